package data.enums;

import data.basictypes.Cardinal;

/**
 * This represents tunnel types that can be used.
 */
public class TunnelTypeEnum extends SSIEnum {

    
    private static final long serialVersionUID = 1L;
    
    /** Unknown type */
    public static final int TYPE_INVALID = 0;
    /** IP SEC */
    public final static int IP_SEC = 1;
    /** L2TP*/
    public final static int L2TP = 2;

    /**
     * Entry i names value i. The three entries cover 0 to L2TP (2).
     */
    private static final String[] stringRepresentation =
    {"Invalid",
     "IPSec",
     "L2TP",
    };

    /**
     * Default constructor is required for reflection to work. Normal objects should be
     * created with the constructor taking a <code>Cardinal</code> value.
     */
    public TunnelTypeEnum() {
    }

    /**
     * Constructor
     * @param Cardinal value
     */
    public TunnelTypeEnum(Cardinal value) {
        super(value);
    }

    /**
     * This must be the highest constant. A tunnel type added after L2TP needs this and the name
     * list updated together.
     */
    protected int getLastValue() { return L2TP; }

    protected String[] getStringRepresentations() { return stringRepresentation; }
}
