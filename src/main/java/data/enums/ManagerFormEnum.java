/*
 * Lists the configuration forms as codes 0 to 24 and maps each one to a label by array position,
 * so code 3 (EXTENSION) reads as "Extension". SSIEnum stores the value and uses the two overridden
 * methods for the upper bound and the label table.
 */
package data.enums;

import data.basictypes.Cardinal;

/**
 * Manager Form enum.
*/
public class ManagerFormEnum extends SSIEnum
{
   private static final long serialVersionUID = 1L;
   /**
    * Codes run without gaps from 0, and each new form needs its label at the same array position.
    */
   public static final int TYPE_INVALID = 0;
   public static final int SYSTEM = 1;
   public static final int LINE = 2;
   public static final int EXTENSION = 3;
   public static final int USER = 4;
   public static final int HUNT_GROUP = 5;
   public static final int SHORT_CODE = 6;
   public static final int SERVICE = 7;
   public static final int RAS = 8;
   public static final int INCOMING_CALL_ROUTE = 9;
   public static final int WAN_PORT = 10;
   public static final int DIRECTORY = 11;
   public static final int TIME_PROFILE = 12;
   public static final int FIREWALL = 13;
   public static final int IP_ROUTE = 14;
   public static final int ARS = 15;
   public static final int LICENSE = 16;
   public static final int ACCT_CODE = 17;
   public static final int WIRELESS = 18;
   public static final int USER_RIGHTS = 19;
   public static final int LOGICAL_LAN = 20;
   public static final int TUNNEL = 21;
   public static final int AUTO_ATT = 22;
   public static final int E911 = 23;
   public static final int LOCATION = 24;

   /**
    * String representation of manager forms.
    */
   private static final String[] stringRepresentation =
   {
      "Invalid",
      "System",
      "Line",
      "Extension",
      "User",
      "HuntGroup",
      "ShortCode",
      "Service",
      "RAS",
      "IncomingCallRoute",
      "WANPort",
      "Directory",
      "TimeProfile",
      "Firewall",
      "IPRoute",
      "ARS",
      "License",
      "AcctCode",
      "Wireless",
      "UserRights",
      "LogicalLAN",
      "Tunnel",
      "AutoAtt",
      "E911",
      "Location",
   };

   public ManagerFormEnum() {
   }

   /**
    * @param value to set the enum to.
    */
   public ManagerFormEnum(Cardinal value) {
      super(value);
   }

   /**
    * Get the last value allowed by the enum class.
    *
    * @return last value
    */
   protected int getLastValue()
   {
      // The bound follows the last constant, LOCATION (24), which is also the last array index; if
      // a form is added, point this at the new last constant.
      return LOCATION;
   }

   /**
    * Gets the string representation values.
    *
    * @return The string representation values.
    */
   protected String[] getStringRepresentations()
   {
      // Returns the shared static table directly, so writing into it changes the labels for all
      // instances.
      return stringRepresentation;
   }
}
