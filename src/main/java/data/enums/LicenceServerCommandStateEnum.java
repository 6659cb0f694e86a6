/*
 * Names two licence server command states, idle (1) and renewing (2), plus an invalid code 0, with
 * labels on the SSIEnum base.
 */
package data.enums;

import data.basictypes.Cardinal;

public class LicenceServerCommandStateEnum extends SSIEnum {

   private static final long serialVersionUID = 1L;

   public final static int TYPE_INVALID                 = 0x00;

   public final static int IDLE              = 0x01;
   public final static int RENEWING          = 0x02;


   private final static String[] stringRepresentation = { "Invalid",
                                                          "Idle",
                                                          "Renewing" };

   public LicenceServerCommandStateEnum()
   {
      super();
   }


   public LicenceServerCommandStateEnum( Cardinal value )
   {
      super( value );
   }


   /**
    * Returns 2, which matches "Renewing", the last of the three labels.
    */
   @Override
   protected int getLastValue()
   {
      // Please always set this field to current last value
      return RENEWING;
   }

   @Override
   protected String[] getStringRepresentations()
   {
      return stringRepresentation;
   }
}
