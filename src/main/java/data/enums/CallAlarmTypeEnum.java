/*
 * Codes four call-handling alarm causes as 1 to 4, with 0 invalid. SSIEnum receives the top code
 * and the aligned name table, and the constructors only forward.
 */
package data.enums;

import data.basictypes.Cardinal;

public class CallAlarmTypeEnum extends SSIEnum
{
    private static final long serialVersionUID = 1L;

    public static final int TYPE_INVALID                 = 0;
    public static final int NETWORK_INTERCONNECT         = 1;
    public static final int DTMF_RECEIVER                = 2;
    public static final int FNE_NO_MATCH                 = 3;
    public static final int SIP_PACKET_TOO_LARGE_IGNORED = 4;


    /**
     * Names are longer than their constants but keep the same index: FNE_NO_MATCH, 3, reads
     * "FNENoMatchedUser".
     */
    private static final String[] stringRepresentation =
        { "Invalid",
          "NetworkInterconnectFailed",
          "DTMFReceiverAssignmentFailed",
          "FNENoMatchedUser",
          "SIPMessageTooLargeIgnored"
        };

    public			CallAlarmTypeEnum() { super(); }
    public			CallAlarmTypeEnum(Cardinal value)
    {
        super(value);
    }
    protected   int 	getLastValue() { return SIP_PACKET_TOO_LARGE_IGNORED; }
    protected String[]	getStringRepresentations() { return stringRepresentation; }

}
