/*
 * Names IP DECT status codes 1 through 6 and their labels on the SSIEnum base. The constructors
 * take nothing, a Cardinal or a plain int, and each passes its argument unchanged to the base.
 */
package data.enums;

import data.basictypes.Cardinal;

public class IPDECTStatusEnum extends SSIEnum {

   private static final long serialVersionUID = 1L;

   public final static int ACTIVE             = 0x01;
   public final static int UP                 = 0x02;
   public final static int DOWN               = 0x03;
   public final static int NOT_APPLICABLE     = 0x04;
   public final static int ACTIVE_ON_REMOTE   = 0x05;
   public final static int UP_ON_REMOTE       = 0x06;



   /**
    * Slot 0 holds "Invalid" although no constant has the value 0. This keeps every label at the
    * index of its code, for example "Down" at 3.
    */
   private final static String[] stringRepresentation = { "Invalid",
                                                          "Active",
                                                          "Up",
                                                          "Down",
                                                          "Not_App",
                                                          "ActiveOnRemote",
                                                          "UpOnRemote" };

   public IPDECTStatusEnum()
   {
      super();
   }


   public IPDECTStatusEnum( Cardinal value )
   {
      super( value );
   }

   public IPDECTStatusEnum( int value ) {
	   super( value );
   }
   
   /**
    * Returns 6, the last index of the seven-entry label array.
    */
   @Override
   protected int getLastValue()
   {
      // Please always set this field to current last value
      return UP_ON_REMOTE;
   }

   @Override
   protected String[] getStringRepresentations()
   {
      return stringRepresentation;
   }
}
