/*
 * Names the IP DECT feature codes 0 through 8 as integer constants and pairs each one with a
 * display label in a parallel string array, on the SSIEnum base class. An instance is built either
 * with no argument or from a Cardinal, which is handed unchanged to the base. The two protected
 * methods return the highest code and the label array.
 */
package data.enums;

import data.basictypes.Cardinal;

public class IPDECTFeatureTypeEnum extends SSIEnum {

   private static final long serialVersionUID = 1L;

   public final static int TYPE_INVALID                 = 0x00;
   public final static int LINE_2_DISPLAY               = 0x01;
   public final static int PROVISIONING                 = 0x02;
   public final static int EARLY_ENCRYPTION             = 0x03;
   public final static int CALLING_PARTY_NAME           = 0x04;
   public final static int OFF_HOOK                     = 0x05;
   public final static int OFF_HOOK_LOUDSPEAKER         = 0x06;
   public final static int STANDBY_MASTER               = 0x07;
   public final static int REDUNDANT_TRUNK				= 0x08;


   /**
    * Each label sits at the index equal to its code, so index 8 holds "RedundantTrunk" for
    * REDUNDANT_TRUNK. A new constant needs its label appended at the same position.
    */
   private final static String[] stringRepresentation = { "Invalid",
                                                          "Line2Display",
                                                          "Provisioning",
                                                          "EarlyEncryption",
                                                          "CallingPartyName",
                                                          "OffHook",
                                                          "OffHookLoudSpeaker",
                                                          "StandbyMaster",
                                                          "RedundantTrunk" };

   public IPDECTFeatureTypeEnum()
   {
      super();
   }


   public IPDECTFeatureTypeEnum( Cardinal value )
   {
      super( value );
   }


   /**
    * Returns 8, which is also the last index of the nine-entry label array.
    */
   protected int getLastValue()
   {
      // Please always set this field to current last value
       return REDUNDANT_TRUNK;
   }

   protected String[] getStringRepresentations()
   {
      return stringRepresentation;
   }
}
