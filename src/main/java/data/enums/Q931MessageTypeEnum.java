/*
 * Lists thirty-three Q.931 call-control message kinds as codes 1 to 33 and gives SSIEnum a label
 * for each, plus "Invalid" at index 0. The codes are numbered consecutively in list order, not by
 * the protocol's own message-type values. UNSUPPORTED_TYPE (33) is reported as the highest code.
 */
package data.enums;

import data.basictypes.Cardinal;

public class Q931MessageTypeEnum extends SSIEnum
{
    public Q931MessageTypeEnum(Cardinal value)
    {
        super(value);
    }

    /**
     * The empty body still calls SSIEnum's no-argument constructor implicitly.
     */
    public Q931MessageTypeEnum()
    {
    }
    
    
    private static final long serialVersionUID = 1L;
    /**
     * No constant is declared for 0, yet the label table reserves index 0 for "Invalid", so
     * numbering starts at 1.
     */
    public static final int ALERTING=1;
    public static final int CALL_PROCEEDING=2;
    public static final int CONNECT=3;
    public static final int CONNECT_ACK=4;
    public static final int PROGRESS=5;
    public static final int SETUP=6;
    public static final int SETUP_ACK=7;
    public static final int RESUME=8;
    public static final int RESUME_ACK=9;
    public static final int RESUME_REJ=10;
    public static final int SUSPEND=11;
    public static final int SUSPEND_ACK=12;
    public static final int SUSPEND_REJ=13;
    public static final int USER_INFORMATION=14;
    public static final int DISCONNECT=15;
    public static final int RELEASE=16;
    public static final int RELEASE_COMPLETE=17;
    public static final int RESTART=18;
    public static final int RESTART_ACK=19;
    public static final int SEGMENT=20;
    public static final int CONEGSTION_CONTROL=21;
    public static final int INFORMATION=22;
    public static final int FACILITY=23;
    public static final int NOTIFY=24;
    public static final int STATUS=25;
    public static final int STATUS_ENQUIRY=26;
    public static final int HOLD=27;
    public static final int HOLD_ACK=28;
    public static final int HOLD_REJ=29;
    public static final int RETRIEVE=30;
    public static final int RETRIEVE_ACK=31;
    public static final int RETRIEVE_REJ=32;
    public static final int UNSUPPORTED_TYPE=33;
      
  
    /**
     * Thirty-four labels for codes 0 to 33, each at the index of its constant. For example, SETUP
     * (6) reads "Setup", HOLD_ACK (28) reads "HoldAck" and UNSUPPORTED_TYPE (33) reads
     * "UnsupportedType". Any insertion must keep both lists in the same order.
     */
    private static final String[] stringRepresentation =
    {
        "Invalid",
        "Alerting",
        "CallProceeding",
        "Connect",
        "ConnectAck",
        "Progress",
        "Setup",
        "SetupAck",
        "Resume",
        "ResumeAck",
        "ResumeRej",
        "Suspend",
        "SuspendAck",
        "SuspendRej",
        "UserInformation",
        "Disconnect",
        "Release",
        "ReleaseComplete",
        "Restart",
        "RestartAck",
        "Segment",
        "CongestionControl",
        "Information",
        "Facility",
        "Notify",
        "Status",
        "StatusEnquiry",
        "Hold",
        "HoldAck",
        "HoldRej",
        "Retrieve",
        "RetrieveAck",
        "RetrieveRej",
        "UnsupportedType"
    };
    
    /**
     * Returns 33, the final index of the thirty-four-entry table.
     */
    protected  int getLastValue()
    {
      return UNSUPPORTED_TYPE;
    }


    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }


}
