/*
 * Holds the queue mode of a directory entry as codes 1 to 3, with display labels that differ from
 * the constant names.
 */
package data.enums;

import data.basictypes.Cardinal;

public class DirectoryEntryQueueModeEnum extends SSIEnum {

    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int QUEUING_OFF = 1;
    public static final int ON_ANSWER = 2;
    public static final int ON_ALERTING = 3;

    /**
     * ON_ANSWER (2) is shown as "AssignOnAgentAnswer" and ON_ALERTING (3) as "AssignOnAgentAlert".
     * The order follows the codes.
     */
    private static final String[] stringRepresentation = { "Invalid", "QueuingOff", "AssignOnAgentAnswer",
            "AssignOnAgentAlert" };

    public DirectoryEntryQueueModeEnum() {}

    public DirectoryEntryQueueModeEnum(Cardinal value) {
        super(value);
    }

    @Override
    protected int getLastValue() {
        return ON_ALERTING;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }
}
