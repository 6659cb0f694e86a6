/*
 * Names licence server roles primary, secondary and proxy as codes 1 to 3 with labels, on the
 * SSIEnum base. The constructors take nothing or a Cardinal.
 */
package data.enums;

import data.basictypes.Cardinal;

public class LicenceServerTypeEnum extends SSIEnum {

   private static final long serialVersionUID = 1L;

   public final static int PRIMARY_SERVER                = 0x01;
   public final static int SECONDARY_SERVER              = 0x02;
   public final static int PROXY_SERVER                  = 0x03;


   /**
    * Index 0 "Invalid" has no constant, which keeps "Proxy" at 3, the value of PROXY_SERVER.
    */
   private final static String[] stringRepresentation = { "Invalid",
                                                          "Primary",
                                                          "Secondary",
                                                          "Proxy" };

   public LicenceServerTypeEnum()
   {
      super();
   }


   public LicenceServerTypeEnum( Cardinal value )
   {
      super( value );
   }


   /**
    * Returns 3, the last index of the four-entry array.
    */
   @Override
   protected int getLastValue()
   {
      // Please always set this field to current last value
      return PROXY_SERVER;
   }

   @Override
   protected String[] getStringRepresentations()
   {
      return stringRepresentation;
   }
}
