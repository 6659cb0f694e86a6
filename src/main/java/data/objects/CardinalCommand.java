/*
 * Builds commands that carry a list of Cardinal parameters. The parameters are written to an SSI
 * stream but not read back. encodeFields writes the number of parameters and then, for each one,
 * its position as a field ID, a zero type marker and its value. The constants name the operation
 * codes for different targets.
 */
package data.objects;

import comm.SSACommException;

import data.DataObjectInterface;
import data.Identifier;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.enums.CommandResultEnum;
import data.enums.SSIMessagesEnum;

import java.util.logging.Logger;

public class CardinalCommand extends Command {
    private static final long serialVersionUID = 1L;
    public static transient Logger logger = Logger.getLogger(CardinalCommand.class.getName());

    /**
     * Codes are grouped by target, and values repeat across groups (0x01 is a system, card, trunk
     * and others), so a code only has meaning together with the object it is sent to.
     */
    public static final int SYSTEM_SHUTDOWN_CMD = 0x01;
    public static final int SYSTEM_BACKUP_CMD = 0x02;
    public static final int SYSTEM_RESTORE_CMD = 0x03;
    public static final int SYSTEM_UPGRADE_BIN_CMD = 0x04;
    public static final int SYSTEM_UPGRADE_CFG_CMD = 0x05;
    public static final int SYSTEM_CLEAR_BOOT_FLAGS = 0x06;

    public static final int CARD_SHUTDOWN_CMD = 0x01;
    public static final int CARD_RESTART_CMD  = 0x02;
    public static final int CARD_COPY_CMD     = 0x03;
    public static final int CARD_FORMAT_CMD   = 0x04;
    public static final int CARD_UPDATE_CMD   = 0x05;   

    public static final int ACCS_COMMAND_SYNCHRONIZE = 1;  

    public static final int SIP_TRUNK_GRACEFUL_SHUTDOWN = 1;  
    public static final int SIP_TRUNK_FORCE_OUT_OF_SERVICE = 2;  
    public static final int SIP_TRUNK_CANCEL_SHUTDOWN = 3;  
    public static final int SIP_TRUNK_FORCE_IN_SERVICE = 4;

    public static final int IP_DECT_SWITCH_TO_PRIMARY = 1;  
    public static final int IP_DECT_SWITCH_TO_BACKUP = 2;  
    public static final int IP_DECT_SWITCH_TO_MASTER = 3;  
    public static final int IP_DECT_SWITCH_TO_STANDBY = 4;  

    public static final int EXTN_COMMAND_REREGISTER = 1;  
    public static final int EXTN_COMMAND_RESTART = 2;  

    public static final int LICENCE_COMMAND_RENEW = 1; 

    public static final int APPS_PROCESSOR_ALTERNATE_BOOT = 1; 

    /**
     * The only field ID that decodeFields accepts.
     */
    public static final int ID_PARAMETERS                     = 0;

    public static final int DYNAMIC_LOC_TEST_API = 0x01;
    public static final int DYNAMIC_LOC_CLOSE_API = 0x02;
    public static final int DYNAMIC_LOC_CLEAR_ALL = 0x03;

    public static final int EXTENSION_ENTRY_DYN_LOC_CLEAR_SEL = 0x01;

    public static final int EVM_COMMAND_STOP = 0x01;
    public static final int EVM_COMMAND_START = 0x02;
    public static final int EVM_COMMAND_SET_DEBUG_LEVEL = 0x03;

    /**
     * Null or empty means a zero field count is encoded; every element must be non-null, because
     * toString and encodeFields call methods on each one.
     */
    protected Cardinal[] params;

    public CardinalCommand() {
        super();
        this.params = null;
    }

    /**
     * Wraps one parameter; index, enabled, result and tag keep the defaults from Command().
     */
    public CardinalCommand(Cardinal card) {
        super();
        this.params = new Cardinal[] {card};
    }

    public CardinalCommand(int index, boolean enabled, CommandResultEnum result, Cardinal instanceTag, Cardinal card) {
        super(index, enabled, result, instanceTag);
        this.enabled = enabled;
        this.result = result;
        this.instanceTag = instanceTag;
        this.params = new Cardinal[] {card};
    }

    public Cardinal[] getParameters() { return this.params; }

    /**
     * The given array itself is stored, so later changes to it show up in toString and
     * encodeFields.
     */
    public void setParameters(Cardinal[] card) { this.params = card; }

    public String toString() {
        String text = new StringBuffer("Index: ").append(this.getIndex()).toString();
        text = new StringBuffer(text).append(", Enabled: ").append(enabled).toString();
        if (result != null)
            text = new StringBuffer(text).append(", Result: ").append(result.toString()).toString();
        if (instanceTag != null)
            text = new StringBuffer(text).append(", Instance tag: ").append(instanceTag.toString()).toString();
        if (params != null)
            for (int i = 0; i < params.length; i++) {
                // Each parameter is listed with its position, e.g. ", Parameter 0: ..." and then
                // ", Parameter 1: ...".
                text = new StringBuffer(text).append(", Parameter ").append(Integer.toString(i)).append(": ").append(params[i].toString()).toString();
            }

        CardinalCommand.logger.fine(text);
        return text;
    }

    public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum message, Cardinal field) throws SSACommException, InterruptedException {
        try {
            switch (field.getIntValue()) {
            case ID_PARAMETERS:
                // Parameters are not decoded
                break;
            default:
                CardinalCommand.logger.warning(new StringBuffer("Unknwon field: ").append(field).toString());
                throw new SSACommException(13);
            }
            return null;
        }
        catch (Exception ex) {
            CardinalCommand.logger.warning(new StringBuffer("Field: ").append(this.getFieldIDName(field.getIntValue())).append(" ").append(ex.getMessage()).toString());
            throw new SSACommException(13);
        }
    }

    public void encodeFields(SSIStream stream) throws SSACommException {
        // Null and empty arrays both produce just one zero count.
        if ((params == null) || (params.length == 0)) {
            Cardinal card = new Cardinal(0L);  // nbrFields
            card.encode(stream);
        }
        else {
            Cardinal card = new Cardinal(params.length);  // nbrFields
            card.encode(stream);
            // Each parameter is written as field ID, type, then value. Two parameters give: count
            // 2, (ID 0, type 0, first value), (ID 1, type 0, second value).
            for (int i = 0; i < params.length; i++) {
                // The field ID is the array position i, so the order of the array sets the
                // numbering the receiver sees.
                Identifier fieldID = new Identifier(new int[] {i});
                fieldID.encode(stream);  // fieldID
                Cardinal type = new Cardinal(0L);  // type
                type.encode(stream);
                params[i].encode(stream);  // value
            }
        }
    }
}
