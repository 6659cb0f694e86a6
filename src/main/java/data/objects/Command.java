/*
 * Base command object with an enabled flag, a result and an instance tag. It decodes no fields and
 * encodes a zero field count, and subclasses such as CardinalCommand override these to add fields.
 * equals compares only the three base fields.
 */
package data.objects;

import comm.SSACommException;

import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.enums.CommandResultEnum;
import data.enums.SSIMessagesEnum;

import java.util.logging.Logger;

public class Command extends DataObject {
    private static final long serialVersionUID = 1L;
    public static transient Logger logger = Logger.getLogger(Command.class.getName());

    /**
     * False unless a constructor or setEnabled sets it; the other two members stay null until set.
     */
    protected boolean enabled;
    protected CommandResultEnum result;
    protected Cardinal instanceTag;

    public Command() {
        super();
        this.enabled = false;
        this.result = null;
        this.instanceTag = null;
    }

    public Command(boolean enabled) {
        super();
        this.enabled = enabled;
        this.result = null;
        this.instanceTag = null;
    }

    public Command(int index, boolean enabled, CommandResultEnum result, Cardinal instanceTag) {
        super(index);
        this.enabled = enabled;
        this.result = result;
        this.instanceTag = instanceTag;
    }

    public boolean isEnabled() { return this.enabled; }
    public Cardinal getInstanceTag() { return this.instanceTag; }
    public CommandResultEnum getResult() { return this.result; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setInstanceTag(Cardinal instanceTag) { this.instanceTag = instanceTag; }
    public void setResult(CommandResultEnum result) { this.result = result; };

    public String toString() {
        String text = new StringBuffer("Index: ").append(this.getIndex()).toString();
        text = new StringBuffer(text).append(", Enabled: ").append(enabled).toString();
        if (result != null)
            text = new StringBuffer(text).append(", Result: ").append(result.toString()).toString();
        if (instanceTag != null)
            text = new StringBuffer(text).append(", Instance tag: ").append(instanceTag.toString()).toString();

        Command.logger.fine(text);
        return text;
    }

  @Override
  public boolean equals(Object obj)
  {
    // Equality looks only at instanceTag, result and enabled; index and subclass fields are
    // ignored, so two CardinalCommands with different parameters but the same three values are
    // equal.
    if(!(obj instanceof Command))
      return false;
    
    Command other = (Command)obj;
    
    if(this.instanceTag == null) {
      if(other.instanceTag != null)
        return false;
    }
    else if(!this.instanceTag.equals(other.instanceTag))
      return false;
    
    if(this.result == null) {
      if(other.result != null)
        return false;
    }
    else if(!this.result.equals(other.result))
      return false;
    
    if(this.enabled != other.enabled)
      return false;
    
    return true;
  }
    
    /**
     * Reads nothing from the stream and returns null for any field ID.
     */
    public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum message, Cardinal field) throws SSACommException, InterruptedException {
        return null;
    }

    public void encodeFields(SSIStream stream) throws SSACommException {
        // A count of zero says the command has no fields; subclasses override this to write their
        // own fields.
        Cardinal card = new Cardinal(0L);  // nbrFields
        card.encode(stream);
    }
}
