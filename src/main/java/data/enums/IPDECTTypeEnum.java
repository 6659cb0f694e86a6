/*
 * Maps the two IP DECT kinds, legacy and DECT R4, to labels on the SSIEnum base. The constructors
 * accept nothing, a Cardinal or an int.
 */
package data.enums;

import data.basictypes.Cardinal;

public class IPDECTTypeEnum extends SSIEnum {

   private static final long serialVersionUID = 1L;

   public final static int LEGACY               = 0x01;
   public final static int DECT_R4             = 0x02;


   /**
    * Index 0 is "Invalid" and has no matching constant, so "DECT R4" sits at index 2, the value of
    * DECT_R4.
    */
   private final static String[] stringRepresentation = { "Invalid",
                                                          "Legacy",
                                                          "DECT R4" };

   public IPDECTTypeEnum()
   {
      super();
   }


   public IPDECTTypeEnum( Cardinal value )
   {
      super( value );
   }

   public IPDECTTypeEnum( int value ) {
	   super( value );
   }
   
   @Override
   protected int getLastValue()
   {
      // Please always set this field to current last value
      return DECT_R4;
   }

   @Override
   protected String[] getStringRepresentations()
   {
      return stringRepresentation;
   }
}
