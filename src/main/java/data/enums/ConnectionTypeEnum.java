/*
 * Names the kinds of connection as codes 0 to 14, with one display label per code, as an SSIEnum
 * subclass.
 */
package data.enums;

import data.basictypes.Cardinal;

public class ConnectionTypeEnum extends SSIEnum {

    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int MANAGER = 1;
    public static final int MONITOR = 2;
    public static final int SSA = 3;
    public static final int RAS = 4;
    public static final int VOICEMAILBOX = 5;
    public static final int VO_IP_EXTENSION = 6;
    public static final int SNMP = 7;
    public static final int USER = 8;
    public static final int DELTA_SERVER = 9;
    public static final int VOICEMAIL_SYSTEM = 10;
    public static final int PC_PARTNER = 11;
    public static final int SOFTWARE_UPGRADE = 12;
    public static final int WEB_SERVICE = 13;
    public static final int VOIP_BLACKLIST = 14;
    
    	    
    /**
     * Holds fifteen labels in code order. Some differ in form from their constants:
     * SOFTWARE_UPGRADE (12) reads "Software Upgrade" with a space, and VO_IP_EXTENSION (6) reads
     * "VoIPExtension". Any new label must go at the index equal to its code.
     */
    private static final String[] stringRepresentation = {"Invalid", "Manager", "Monitor", "SSA", "RAS", "Voicemailbox", 
    "VoIPExtension", "SNMP", "User", "DeltaServer", "VoicemailSystem", "PCPartner","Software Upgrade","WebService","VoipBlacklist"};

    public ConnectionTypeEnum() {}
    public ConnectionTypeEnum(Cardinal value) {super(value);   }

    /**
     * Returns VOIP_BLACKLIST (14), the last labelled code.
     */
    @Override
    protected int getLastValue() {
        return VOIP_BLACKLIST;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }
}
