/*
 * Names licence server alarm codes 0 through 5, from allocate and free failures to an invalid
 * response, with labels on the SSIEnum base. The constructors take nothing or a Cardinal.
 */
package data.enums;

import data.basictypes.Cardinal;

public class LicenceServerAlarmTypeEnum extends SSIEnum {

   private static final long serialVersionUID = 1L;

   public final static int TYPE_INVALID                 = 0x00;

   public final static int ALLOCATE_LICENCE_FAILED      = 0x01;
   public final static int FREE_LICENCE_FAILED          = 0x02;
   public final static int LICENCE_EXPIRED              = 0x03;
   public final static int NO_FEATURE_LICENCE           = 0x04;
   public final static int INVALID_RESPONSE             = 0x05;


   /**
    * Each label belongs to the code equal to its position. For example, 3 gives "LicenseExpired",
    * spelled with an s while the constant uses "LICENCE".
    */
   private final static String[] stringRepresentation = { "Invalid",
                                                          "AllocateFailed",
                                                          "FreeFailed",
                                                          "LicenseExpired",
                                                          "NoFeatureLicense",
                                                          "InvalidResponse" };

   public LicenceServerAlarmTypeEnum()
   {
      super();
   }


   public LicenceServerAlarmTypeEnum( Cardinal value )
   {
      super( value );
   }


   /**
    * Returns 5, the last index of the six labels.
    */
   @Override
   protected int getLastValue()
   {
      // Please always set this field to current last value
      return INVALID_RESPONSE;
   }

   @Override
   protected String[] getStringRepresentations()
   {
      return stringRepresentation;
   }
}
