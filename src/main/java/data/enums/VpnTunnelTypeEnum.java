/*
 * Wraps a VPN tunnel type code as an SSIEnum subclass with codes 0 to 3, L2TP being the highest.
 */
package data.enums;

import data.basictypes.Cardinal;

public class VpnTunnelTypeEnum extends SSIEnum {
    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int IPSecDES = 1;
    public static final int IPSec3DES = 2;
    public static final int L2TP = 3;
    
    /**
     * Labels follow the constants by index, so IPSec3DES (2) reads "IPSec3DES".
     */
    private static final String[] stringRepresentation = {
        "Invalid", "IPSecDES", "IPSec3DES", "L2TP"
    };
    
    public VpnTunnelTypeEnum() {
    }
    
    public VpnTunnelTypeEnum(Cardinal value) {
        super(value);
    }

    @Override
    protected int getLastValue() {
        return L2TP;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }

}
