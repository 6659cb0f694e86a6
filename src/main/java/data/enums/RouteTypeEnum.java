/*
 * Maps route origin codes 0 to 6 to labels and gives SSIEnum SSL_VPN_TUNNEL (6) as the highest
 * code.
 */
package data.enums;

import data.basictypes.Cardinal;

public class RouteTypeEnum extends SSIEnum
{
    public RouteTypeEnum(Cardinal value)
    {
        super(value);
    }

    public RouteTypeEnum()
    {
        super();
    }
    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int DIRECTLY_ATTACHED = 1;
    public static final int STATIC = 2;
    public static final int DHCP_RAS = 3;
    public static final int RIP_LEARNT = 4;
    public static final int IP_SEC_TUNNEL = 5;
    public static final int SSL_VPN_TUNNEL = 6;

    /**
     * Seven labels in code order. For example, DHCP_RAS (3) reads "DHCPras" and IP_SEC_TUNNEL (5)
     * reads "IPSecTunnel".
     */
    private static final String[] stringRepresentation =
    {
        "Invalid", "DirectlyAttached", "Static", "DHCPras", "RIPLearnt", "IPSecTunnel", "SSLVPNTunnel"
    };
   
    /**
     * Returns 6, matching the table's final index.
     */
    protected  int getLastValue()
    {
      return SSL_VPN_TUNNEL;
    }
    
    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }


}
