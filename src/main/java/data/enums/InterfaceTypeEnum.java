package data.enums;

import data.basictypes.Cardinal;

public class InterfaceTypeEnum extends SSIEnum
{

  private static final long serialVersionUID = 1L;

  /**
   * Invalid type
   */
  public final static int   TYPE_INVALID = 0x00;

  /**
   * LAN type
   */
  public final static int   LAN = 0x01;


  /**
   * Physical WAN type
   */
  public final static int   PHYSICAL_WAN = 0x02;

  /**
   * Virtual WAN type
   */
  public final static int   VIRTUAL_WAN = 0x03;

  /**
   * Dial-up type
   */
  public final static int   DIAL_UP = 0x04;

  /**
   * Logical LAN type
   */
  public final static int   LOGICAL_LAN = 0x05;

  /**
   * L2TP Tunnel type
   */
  public final static int   L2TPTUNNEL = 0x06;

  /**
   * SSL VPN type
   */
  public final static int   SSL_VPN = 0x07;



  /**
   * One name per code by position, 8 entries for 0x00 to 0x07. SSL_VPN reads "SSLVPN". A new type
   * needs an entry here and a new getLastValue result.
   */
  private final static String[] stringRepresentation = { "Invalid", "LAN",
                                                         "PhysicalWAN", "VirtualWAN", "DialUp", "LogicalLAN", "L2TPTunnel" , "SSLVPN" };

  public InterfaceTypeEnum()
  {
    super();
  }


  public InterfaceTypeEnum(Cardinal value)
  {
    super(value);
  }

  @Override
  protected int getLastValue()
  {
    // Please always set this field to current last value
    return SSL_VPN;
  }

  @Override
  protected String[] getStringRepresentations()
  {
    return stringRepresentation;
  }
}
