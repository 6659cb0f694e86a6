/*
 * Names IP group kinds as codes 0 through 13 with labels, on the SSIEnum base, and declares a
 * logger for the class. The constructors take nothing or a Cardinal. getLastValue returns 13 and
 * getStringRepresentations returns the label array.
 */
package data.enums;

import data.basictypes.Cardinal;

import java.util.logging.Logger;

public class IpGroupTypeEnum extends SSIEnum {

   private static final long serialVersionUID = 1L;

   public static transient Logger logger = Logger.getLogger( IpGroupTypeEnum.class.getName() );


   public static final int UNKNWON_TYPE      = 0;
   public static final int AVAYA_PHONES      = 1;
   public static final int OPEN_H323_PHONES  = 2;
   public static final int DECT_PHONES       = 3;
   public static final int H323_TRUNK        = 4;
   public static final int SIP_TRUNK         = 5;
   public static final int SES_TRUNK         = 6;
   public static final int STD_SIP_PHONES    = 7;
   public static final int AVAYA_SIP_PHONES  = 8;
   public static final int SM_TRUNK          = 9;
   public static final int SIP_DECT_PHONES   = 10;
   public static final int SIP_APPLICATIONS  = 11;
   public static final int IP_OFFICE_TRUNK   = 12;
   public static final int IP_DECT_SYSTEMS   = 13;



   /**
    * Unlike the other label tables, this array is an instance field rather than static. Each new
    * instance therefore creates its own array of fourteen labels, and getStringRepresentations
    * returns that instance's array. Code 0 is named UNKNWON_TYPE but its label is "Invalid".
    * IP_OFFICE_TRUNK (12) shows as "IP Office".
    */
   private String[] stringRepresentation = { "Invalid",
                                             "Avaya Phones",
                                             "Open H.323 Phones",
                                             "DECT Phones",
                                             "H.323 Trunk",
                                             "SIP Trunk",
                                             "SES Trunk",
                                             "Standard SIP Phones",
                                             "Avaya SIP Phones",
                                             "SM Trunk",
                                             "SIP DECT Phones",
                                             "SIP Applications",
                                             "IP Office",
                                             "IP DECT Systems"
   };

   public IpGroupTypeEnum() { super(); }

   public IpGroupTypeEnum( Cardinal type )
   {
      super( type );
   }

   /**
    * Returns 13, the value of IP_DECT_SYSTEMS and the final index of the label array.
    */
   @Override
   protected int getLastValue()
   {
      // Please always set this field to current last value
      return IP_DECT_SYSTEMS;
   }

   @Override
   protected String[] getStringRepresentations()
   {
      return stringRepresentation;
   }
}
