package data.enums;

import data.basictypes.Cardinal;

/**
 * Types of system resources
 */
public class SysResourceTypeEnum extends SSIEnum {

    
    /**
     * Values run without gaps from 0 to RTP_MEDIA_CHANNEL (9).
     */
    private static final long serialVersionUID = 1L;
    
    /** Invalid type */
    public static final int TYPE_INVALID = 0;

    /** Data channels */
    public final static int DATA_CHANNEL = 1;

    /** VCM channel */
    public final static int VCM_CHANNEL = 2;

    /** VM channel */
    public final static int VM_CHANNEL = 3;

    /** Modem channel */
    public final static int MODEM_CHANNEL = 4;

    /** Conference channel */
    public final static int CONFERENCE_CHANNEL = 5;

    /** Embedded */
    public final static int EMBEDDED_CHANNEL = 6;

    /** High quality conference channel */
    public final static int HQ_CONFERENCE_CHANNEL = 7;

    /** VM Outdialer channel */
    public final static int OUTDIALER_VM_CHANNEL = 8;

    /** RTP Channel */
    public final static int RTP_MEDIA_CHANNEL = 9;

    /**
     * Entry i names value i. The ten entries cover 0 to 9, so index 7 is the name for
     * HQ_CONFERENCE_CHANNEL.
     */
    private static final String[] stringRepresentation =
    {"Invalid",
     "DataChannel",
     "VCMChannel",
     "VMChannel",
     "ModemChannel",
     "ConferenceChannel",
     "EmbeddedChannel",
     "HighQualityConferenceChannel",
     "OutdialerVMChannel",
     "RTPMediaChannel",
    };

    /**
     * Default constructor is required for reflection to work. Normal objects should be
     * created with the constructor taking a <code>Cardinal</code> value.
     */
    public SysResourceTypeEnum() {
    }

    /**
     * Constructor
     * @param Cardinal value
     */
    public SysResourceTypeEnum(Cardinal value) {
        super(value);
    }

    /**
     * This must be the highest constant. A resource added after RTP_MEDIA_CHANNEL needs this and
     * the name list updated together.
     */
    protected int getLastValue() { return RTP_MEDIA_CHANNEL; }

    protected String[] getStringRepresentations() { return stringRepresentation; }
}
