package data.objects;

import comm.SSACommException;

import data.DataObjectInterface;
import data.Identifier;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.enums.CommandResultEnum;
import data.enums.SSIMessagesEnum;

import java.util.logging.Logger;

/**
 * A Command carrying one text field with ID 0. The text is written by encodeFields and read back
 * by decodeFields.
 */
public class StringCommand extends Command
{
    private static final long serialVersionUID = 1L;

    // Logger.
    public static transient Logger logger = Logger.getLogger(StringCommand.class.getName());

    // Field IDs.
    /**
     * Text.
     */
    public static final int ID_TEXT = 0;


    // Fields.
    /**
     * Text.
     */
    protected SSIString text = null;

    /**
     * Constructor with text.
     * @param text Text of the command.
     */
    public StringCommand(SSIString text)
    {
        super();
        this.text=text;
    }

    /**
     * Constructor, no argument.
     */
    public StringCommand()
    {
        super();
        this.text=null;
    }


    /**
     * Constructor, with field values.
     * @param index Index of the object.
     * @param enabled Enabled flag.
     * @param result Command result.
     * @param instanceTag Instance tag.
     * @param text Text of the string command.
     */
    public StringCommand(
        int index,
        boolean enabled,
        CommandResultEnum result,
        Cardinal instanceTag,
        SSIString text)
    {
        super(index, enabled, result, instanceTag);
        this.enabled=enabled;
        this.result=result;
        this.instanceTag=instanceTag;
        this.text=text;
    }
    /**
     * Get the Text.
     * @return The text of the String command.
     */
    public SSIString getText()
    {
        return this.text;
    }

    /**
     * Set the Text.
     * @param text of the String command.
     */
    public void setText(
        SSIString text)
    {
        this.text=text;
    }

    /**
     * Return a text representation of the instance.
     * @return A text representation of the instance.
     */
    public String toString()
    {
        String result = "Index: " + getIndex();
        // enabled is a boolean, so it is always printed. Result, instance tag and text appear only
        // when set.
        result += ", Enabled: " + this.enabled;
        if(this.result != null)
        {
            result += ", Result: " + this.result.toString();
        }
        if(this.instanceTag != null)
        {
            result += ", Instance tag: " + this.instanceTag.toString();
        }
        if( text != null )
        {
            result += ", Text: " + text.toString();
        }
        logger.fine(result);
        return result;
    }

    /**
     * Decode fields in a byte buffer.
     * Buffer is supposed to be in the correct position.
     * @param ssiStreamObj Buffer containing the encoded object.
     * @param message Message that contains the field.
     * @param id Field ID.
     * @return Always null.
     * @throws InterruptedException
     * @throws SSACommException
     */
    @Override
    public DataObjectInterface decodeFields(
            SSIStream ssiStreamObj,
            SSIMessagesEnum message,
            Cardinal id) throws SSACommException, InterruptedException
    {
        try
        {
            switch (id.getIntValue())
            {
                // This is the same ID that encodeFields writes, so text encoded here decodes back
                // into this field.
                case ID_TEXT: // Text.
                    text = this.decodeSSIStringField(ssiStreamObj, message);
                    break;
                default:
                    logger.warning("Unknwon field: " + id);
                    throw new SSACommException(13);
            }
        }
        catch (MessageFormatException mfe)
        {
            logger.warning(
                    "Field: " + getFieldIDName(id.getIntValue()) + " " +
                    mfe.getMessage());
            throw new SSACommException(13);
        }
        return null;
    }

    /**
     * Encode command.
     * Command is encoded into the underlying ByteBuffer.
     * @param ssiStreamObj Encoding result.
     * @throws SSACommException On communication error.
     */
    public void encodeFields(SSIStream ssiStreamObj)
        throws SSACommException
    {
        // The field count goes first and must match the entries that follow. It is 0, with nothing
        // after it, when text is null, and 1 otherwise.
        if( text == null )
        {
            Cardinal list = new Cardinal(0x00L);
            list.encode(ssiStreamObj);
        }
        else
        {
            Cardinal list = new Cardinal(0x01L);
            list.encode(ssiStreamObj);
            // Each entry is written as field ID, then type code, then value. With text set, the
            // stream holds Cardinal 1, Identifier {0}, Cardinal 8, then the string.
            Identifier id = new Identifier( new int[]{ID_TEXT} );
            id.encode(ssiStreamObj);
            // Field type code of the string field.
            Cardinal type = new Cardinal(8L);
            type.encode(ssiStreamObj);
            text.encode(ssiStreamObj);
        }
    }

}
