package data.enums;

import data.basictypes.Cardinal;

/**
 * Enumeration <code>TSetType</code>.
 * <p>
 * The set types describes the following enum values
 * <p>
 TYPE_INVALID,			0
 _2402,				 	1 
 _2410,					2
 _2420,					3
 _4406,					4
 _4412,					5
 _4424,					6
 _4601,					7
 _4602,					8
 _4606,					9
 _4610,					10
 _4612,					11
 _4620,					12
 _4621, 				13
 _4624,					14
 _5402,					15
 _5410,					16
 _5420,					17
 _5601,					18
 _5602,					19
 _5610,					20
 _5620,					21
 _5621,					22
 _6408,					23
 _6416,					24
 _6424,					25
 _9040_OR_3810,			26
 DECTIP,				27
 T3_CLASSIC,			28
 T3_COMFORT,			29
 T3_COMPACT,			30
 T3_IP_CLASSIC,			31
 T3_IP_COMFORT,			32
 T3_IP_COMPACT,			33
 H323_STANDARD,			34
 UNSUPPORTED_CLASSMARK  35
 _4625					36
 TELECOMMUTER			37
 _9610					38
 _9620					39
 _9630					40
 _9640					41
 _9650					42		
 _1603					43
 _1608					44
 _1616					45
 _1703					46
 _1708					47
 _1716					48
 _1403					49
 _1408					50
 _1416					51
 _1450					52
 */
public class SetTypeEnum extends SSIEnum {

	/**
	 * For serialization
	 */
	private static final long serialVersionUID = 1L;

	/** Invalid type */
	public static final int TYPE_INVALID = 0;
	/** Avaya Digital 2402 type */			
	public static final int _2402 = (TYPE_INVALID + 1);			
	/** Avaya Digital 2410 type */			
	public static final int _2410 = (TYPE_INVALID + 2);			
	/** Avaya Digital 2420 type */			
	public static final int _2420 = (TYPE_INVALID + 3);			

	/** Avaya Digital 4406 type */			
	public static final int _4406 = (TYPE_INVALID + 4);			
	/** Avaya Digital 4412 type */			
	public static final int _4412 = (TYPE_INVALID + 5);			
	/** Avaya Digital 4424 type */			
	public static final int _4424 = (TYPE_INVALID + 6);			

	/** Avaya Digital 4601 type */			
	public static final int _4601 = (TYPE_INVALID + 7);			
	/** Avaya Digital 4602 type */			
	public static final int _4602 = (TYPE_INVALID + 8);			
	/** Avaya Digital 4606 type */			
	public static final int _4606 = (TYPE_INVALID + 9);			
	
	/** Avaya Digital 4610 type */			
	public static final int _4610 = (TYPE_INVALID + 10);			
	/** Avaya Digital 4612 type */			
	public static final int _4612 = (TYPE_INVALID + 11);			
	/** Avaya Digital 4620 type */			
	public static final int _4620 = (TYPE_INVALID + 12);			
	/** Avaya Digital 4621 type */			
	public static final int _4621 = (TYPE_INVALID + 13);			
	/** Avaya Digital 4624 type */			
	public static final int _4624 = (TYPE_INVALID + 14);			

	/** Avaya Digital 5402 type */			
	public static final int _5402 = (TYPE_INVALID + 15);			
	/** Avaya Digital 5410 type */			
	public static final int _5410 = (TYPE_INVALID + 16);			
	/** Avaya Digital 5420 type */			
	public static final int _5420 = (TYPE_INVALID + 17);			
	/** Avaya Digital 5601 type */			
	public static final int _5601 = (TYPE_INVALID + 18);			
	/** Avaya Digital 5602 type */			
	public static final int _5602 = (TYPE_INVALID + 19);			

	/** Avaya Digital 5610 type */			
	public static final int _5610 = (TYPE_INVALID + 20);			
	/** Avaya Digital 5620 type */			
	public static final int _5620 = (TYPE_INVALID + 21);			
	/** Avaya Digital 5621 type */			
	public static final int _5621 = (TYPE_INVALID + 22);			

	/** Avaya Digital 6408 type */			
	public static final int _6408 = (TYPE_INVALID + 23);			
	/** Avaya Digital 6416 type */			
	public static final int _6416 = (TYPE_INVALID + 24);			
	/** Avaya Digital 6424 type */			
	public static final int _6424 = (TYPE_INVALID + 25);			
	
	/** Avaya IP 9040 or 3810 type */	
	public static final int _9040_OR_3810 = (TYPE_INVALID + 26);
	/** Avaya IP DECTIP type */	
	public static final int DECTIP = (TYPE_INVALID + 27);
	/** Avaya IP T3 classic type */	
	public static final int T3_CLASSIC = (TYPE_INVALID + 28);
	/** Avaya IP T3 comfort type */	
	public static final int T3_COMFORT = (TYPE_INVALID + 29);
	/** Avaya IP T3 compact type */	
	public static final int T3_COMPACT = (TYPE_INVALID + 30);
	/** Avaya IP T3IP classic type */	
	public static final int T3_IP_CLASSIC = (TYPE_INVALID + 31);
	/** Avaya IP T3IP comfort type */	
	public static final int T3_IP_COMFORT = (TYPE_INVALID + 32);
	/** Avaya IP T3IP compact type */
	public static final int T3_IP_COMPACT = (TYPE_INVALID + 33);
	/** Avaya IP H323 Standard type*/
	public static final int H323_STANDARD = (TYPE_INVALID + 34);
	/** Unsupported classmark type */
	public static final int UNSUPPORTED_CLASSMARK = (TYPE_INVALID + 35);
	/** Avaya Digital 4625 type */			
	public static final int _4625 = (TYPE_INVALID + 36);
	/** Telecommuter type */			
	public static final int TELECOMMUTER = (TYPE_INVALID + 37);
	
	/** Avaya IP 9610 type */			
	public static final int _9610 = (TYPE_INVALID + 38);			
	/** Avaya IP 9620 type */			
	public static final int _9620 = (TYPE_INVALID + 39);			
	/** Avaya IP 9630 type */			
	public static final int _9630 = (TYPE_INVALID + 40);			
	/** Avaya IP 9640 type */			
	public static final int _9640 = (TYPE_INVALID + 41);			
	/** Avaya IP 9650 type */			
	public static final int _9650 = (TYPE_INVALID + 42);			

	/** Avaya IP 1603 type */			
	public static final int _1603 = (TYPE_INVALID + 43);			
	/** Avaya IP 1608 type */			
	public static final int _1608 = (TYPE_INVALID + 44);			
	/** Avaya IP 1616 type */			
	public static final int _1616 = (TYPE_INVALID + 45);			

	/** Avaya IP 1703 type */			
	public static final int _1703 = (TYPE_INVALID + 46);			
	/** Avaya IP 1708 type */			
	public static final int _1708 = (TYPE_INVALID + 47);			
	/** Avaya IP 1716 type */			
	public static final int _1716 = (TYPE_INVALID + 48);			

	/** Avaya IP 1403 type */			
	public static final int _1403 = (TYPE_INVALID + 49);			
	/** Avaya IP 1408 type */			
	public static final int _1408 = (TYPE_INVALID + 50);			
	/** Avaya IP 1416 type */			
	public static final int _1416 = (TYPE_INVALID + 51);			

	/** Avaya IP 1450 type */			
	public static final int _1450 = (TYPE_INVALID + 52);			

	/** SIP standard type */			
	public static final int SIP_STANDARD = (TYPE_INVALID + 53);				

	/** GXP2000 type */			
	public static final int GXP_2000 = (TYPE_INVALID + 54);				

	/** GXP2020 type */			
	public static final int GXP_2020 = (TYPE_INVALID + 55);				

	/** Soundpoint 320 type */			
	public static final int SP_320 = (TYPE_INVALID + 56);				
	/** Soundpoint 601 type */			
	public static final int SP_601 = (TYPE_INVALID + 57);				
	
	/** Innovaphone IP22 type */			
	public static final int IP_22 = (TYPE_INVALID + 58);				
	/** Innovaphone IP24 type */			
	public static final int IP_24 = (TYPE_INVALID + 59);				

	/** Nokia S60 type */	
	public static final int NOKIA_S60 = (TYPE_INVALID + 60);	
	/** Counterpath EyeBeam type */	
	public static final int EYEBEAM = (TYPE_INVALID + 61);
	/** Patton M-ATA type */	
	public static final int PATTON_MATA = (TYPE_INVALID + 62);
	/** Patton A10-ATA type */	
	public static final int A10_ATA = (TYPE_INVALID + 63);

	/** Innovaphone IP28 type */	
	public static final int IP_28 = (TYPE_INVALID + 64);
	/** Phone Manager IP Set type */
	public static final int PhoneManagerIP = (TYPE_INVALID + 65);

	/** Avaya IP Wireless 1503 type */	
	public static final int _1503 = (TYPE_INVALID + 66);
	/** Avaya IP Wireless 1508 type */	
	public static final int _1508 = (TYPE_INVALID + 67);
	/** Avaya IP Wireless 1516 type */	
	public static final int _1516 = (TYPE_INVALID + 68);

	/** Avaya IP Wireless 1550 type */	
	public static final int _1550 = (TYPE_INVALID + 69);
	
	/** Avaya IP 1603L type */			
	public static final int _1603L = (TYPE_INVALID + 70);			
	/** Avaya IP 1608L type */			
	public static final int _1608L = (TYPE_INVALID + 71);			
	/** Avaya IP 1616L type */			
	public static final int _1616L = (TYPE_INVALID + 72);

	/** SIP SoftPhone type */			
	public static final int SipSoftPhone = (TYPE_INVALID + 73);
	
	/** Avaya ETR6 type */
	public static final int _ETR6 = (TYPE_INVALID + 74);		
	/** Avaya ETR18 type */
	public static final int _ETR18 = (TYPE_INVALID + 75);		
	/** Avaya ETR34 type */
	public static final int _ETR34 = (TYPE_INVALID + 76);		
		
	/** Avaya ETR6D type */
	public static final int _ETR6D = (TYPE_INVALID + 77);		
	/** Avaya ETR18D type */
	public static final int _ETR18D = (TYPE_INVALID + 78);		
	/** Avaya ETR34D type */
	public static final int _ETR34D = (TYPE_INVALID + 79);	

	/** Avaya 9620 SIP type */
	public static final int _9620SIP = (TYPE_INVALID + 80);
	/** Avaya 9630 SIP type */
	public static final int _9630SIP = (TYPE_INVALID + 81);
	/** Avaya 9640 SIP type */
	public static final int _9640SIP = (TYPE_INVALID + 82);
	/** Avaya 9650 SIP type */
	public static final int _9650SIP = (TYPE_INVALID + 83);
	/** Avaya 96xx SIP type */
	public static final int _9600SIP = (TYPE_INVALID + 84);			
	/** Avaya 1603 SIP type */
	public static final int _1603SIP = (TYPE_INVALID + 85);

	/** Avaya IP 9404 type */			
	public static final int _9404 = (TYPE_INVALID + 86);			
	/** Avaya IP 9408 type */			
	public static final int _9408 = (TYPE_INVALID + 87);			
	/** Avaya IP 9504 type */			
	public static final int _9504 = (TYPE_INVALID + 88);			
	/** Avaya IP 9508 type */			
	public static final int _9508 = (TYPE_INVALID + 89);			
	/** Avaya IP 9608 type */			
	public static final int _9608 = (TYPE_INVALID + 90);			
	/** Avaya IP 9611 type */			
	public static final int _9611 = (TYPE_INVALID + 91);			
	/** Avaya IP 9621 type */			
	public static final int _9621 = (TYPE_INVALID + 92);			
	/** Avaya IP 9641 type */			
	public static final int _9641 = (TYPE_INVALID + 93);			

	/** Avaya IP 3720 type */			
	public static final int _3720 = (TYPE_INVALID + 94);			
	/** Avaya IP 3725 type */			
	public static final int _3725 = (TYPE_INVALID + 95);			

	/** Avaya IP 1010 SIP type */			
	public static final int _1010SIP = (TYPE_INVALID + 96);			
	/** Avaya IP 1040 SIP type */			
	public static final int _1040SIP = (TYPE_INVALID + 97);			
	/** Avaya IP 1120E SIP type */			
	public static final int _1120ESIP = (TYPE_INVALID + 98);			
	/** Avaya IP 1140E SIP type */			
	public static final int _1140ESIP = (TYPE_INVALID + 99);			
	/** Avaya IP 1220 SIP type */			
	public static final int _1220SIP = (TYPE_INVALID + 100);			
	/** Avaya IP 1230 SIP type */			
	public static final int _1230SIP = (TYPE_INVALID + 101);			
	/** Avaya IP 1692 SIP type */			
	public static final int _1692SIP = (TYPE_INVALID + 102);			
	
	/** Polycom VVX type */			
	public static final int Polycom_VVX = (TYPE_INVALID + 103);				

	/** Grandstream GXV3140 type */			
	public static final int GXV_3140 = (TYPE_INVALID + 104);				
	
	/** Avaya IP 3740 type */			
	public static final int _3740 = (TYPE_INVALID + 105);
	/** Avaya IP 3749 type */			
	public static final int _3749 = (TYPE_INVALID + 106);
	
	/** Avaya BST standard type */			
	public static final int BST = (TYPE_INVALID + 107);

	/** Avaya T7316E type */			
	public static final int _T7316E = (TYPE_INVALID + 108);
	/** Avaya M7310 type */			
	public static final int _M7310 = (TYPE_INVALID + 109);
	/** Avaya M7310 BLF type */			
	public static final int _M7310BLF = (TYPE_INVALID + 110);
	/** Avaya T7316 type */			
	public static final int _T7316 = (TYPE_INVALID + 111);
	/** Avaya M7324 type */			
	public static final int _M7324 = (TYPE_INVALID + 112);
	/** Avaya BST doorphone type */			
	public static final int BST_DOORPHONE = (TYPE_INVALID + 113);
	/** Avaya T7208 type */			
	public static final int _T7208 = (TYPE_INVALID + 114);
	/** Avaya M7208 type */			
	public static final int _M7208 = (TYPE_INVALID + 115);
	/** Avaya T7100 type */			
	public static final int _T7100 = (TYPE_INVALID + 116);
	/** Avaya M7100 type */			
	public static final int _M7100 = (TYPE_INVALID + 117);
	/** Avaya T7000 type */			
	public static final int _T7000 = (TYPE_INVALID + 118);
	/** Avaya BST DECT type */			
	public static final int BST_DECT = (TYPE_INVALID + 119);
	/** Avaya T7406 type */			
	public static final int _T7406 = (TYPE_INVALID + 120);
	/** Avaya T7406E type */			
	public static final int _T7406E = (TYPE_INVALID + 121);
	/** Avaya M7310N type */			
	public static final int _M7310N = (TYPE_INVALID + 122);
	/** Avaya BST ACU type */			
	public static final int BST_ACU = (TYPE_INVALID + 123);
	/** Avaya M7100N type */			
	public static final int _M7100N = (TYPE_INVALID + 124);
	/** Avaya M7324N type */			
	public static final int _M7324N = (TYPE_INVALID + 125);
	/** Avaya M7208N type */			
	public static final int _M7208N = (TYPE_INVALID + 126);
	/** Avaya B179 type */			
	public static final int _B179 = (TYPE_INVALID + 127);
	/** Avaya BST ATA type */			
	public static final int BST_ATA = (TYPE_INVALID + 128);
	/** Avaya A175 type */			
	public static final int _A175 = (TYPE_INVALID + 129);

	/** ONE_X type */	
	public static final int _ONE_X = (TYPE_INVALID + 130);
	/** FLARE type */	
	public static final int _FLARE = (TYPE_INVALID + 131);	
	/** FLARE_LITE type */	
	public static final int _FLARE_LITE = (TYPE_INVALID + 132);		
	/** D160 SIP DECT */	
	public static final int _D160 = (TYPE_INVALID + 133);
	/** Radvison XT1000 Video Phone */	
	public static final int RAD_XT1000 = (TYPE_INVALID + 134);
	/** Radvison XT1200 Video Phone */	
	public static final int RAD_XT1200 = (TYPE_INVALID + 135);
	/** Radvison XT4000 Video Phone */	
	public static final int RAD_XT4000 = (TYPE_INVALID + 136);
	/** Radvison XT4200 Video Phone */	
	public static final int RAD_XT4200 = (TYPE_INVALID + 137);
	/** Radvison XT5000 Video Phone */	
	public static final int RAD_XT5000 = (TYPE_INVALID + 138);
	/** Radvison XT PIC Video Phone */	
	public static final int RAD_XTPIC = (TYPE_INVALID + 139);	
	/** Radvison Scopia MCU */	
	public static final int RAD_SCOPIA_MCU = (TYPE_INVALID + 140);
	/** Radvison SCOPIA VC240 */	
	public static final int RAD_SCOPIA_VC240 = (TYPE_INVALID + 141);		
	/** One-X Mobile */	
	public static final int _ONE_X_MOBILE = (TYPE_INVALID + 142);
	/** ACCS */	
	public static final int _ACCS = (TYPE_INVALID + 143);
	/** IPOCC */	
	public static final int _IPOCC = (TYPE_INVALID + 144);
	/** SIP E129 */	
	public static final int _E129 = (TYPE_INVALID + 145);
	/** SIP E159 */	
	public static final int _E159 = (TYPE_INVALID + 146);
	/** SIP E169 */	
	public static final int _E169 = (TYPE_INVALID + 147);
	/** one-X MSI */	
	public static final int _ONE_X_MSI = (TYPE_INVALID + 148);
	/** WebRTC */	
	public static final int _WEBRTC = (TYPE_INVALID + 149);
	/** Radvison XT240 Video Phone */	
	public static final int RAD_XT240 = (TYPE_INVALID + 150);
	/** one-X Communicator SoftPhone */	
	public static final int _COMMUNICATOR = (TYPE_INVALID + 151);
	/** one-X Communicator Lite SoftPhone */	
	public static final int _COMMUNICATOR_LITE = (TYPE_INVALID + 152);
	/** Mac SIP SoftPhone type */			
	public static final int SipMacSoftPhone = (TYPE_INVALID + 153);
	/** SIP 3745 */	
	public static final int _3745 = (TYPE_INVALID + 154);
	/** SIP H175 */	
	public static final int _H175 = (TYPE_INVALID + 155);
	/** Avaya J129 SIP */	
	public static final int _J129 = (TYPE_INVALID + 156);
	/** Last defined phone type */
	public static final int LAST_PHONE = (TYPE_INVALID + 156);

	/** Enum string representation */
	private static final String stringRepresentation[] = {
			"Invalid",
			"2402", "2410", "2420", "4406", "4412",
			"4424", "4601", "4602", "4606", "4610",
			"4612", "4620", "4621", "4624", "5402",
			"5410", "5420", "5601", "5602", "5610",
			"5620", "5621", "6408", "6416", "6424",
			"9040or3810", "DECTIP", "T3classic", "T3comfort", "T3compact",
			"T3IPclassic", "T3IPcomfort", "T3IPcompact", "H323Standard", "UnsupportedClassmark",
			"4625", "TeleCommuter", "9610", "9620", "9630",
			"9640", "9650", "1603", "1608", "1616",
			"1703", "1708", "1716", "1403", "1408",
			"1416", "1450", "SIPStandard", "GXP2000", "GXP2020",
			"Soundpoint320", "Soundpoint601", "InnovaphoneIP22", "InnovaphoneIP24", "NokiaS60",
			"CounterPathEyeBeam", "PattonM-ATA", "A10-ATA", "InnovaphoneIP28", "PhoneManagerIP",
			"1503", "1508", "1516", "1550", "1603L",
			"1608L", "1616L", "SipSoftPhone", "ETR6", "ETR18",
			"ETR34", "ETR6D", "ETR18D", "ETR34D", "9620 SIP",
			"9630 SIP", "9640 SIP", "9650 SIP", "96xx SIP", "1603 SIP",
			"9404", "9408", "9504", "9508", "9608",
			"9611", "9621", "9641", "3720", "3725",
			"1010 SIP", "1040 SIP", "1120E SIP", "1140E SIP", "1220 SIP",
			"1230 SIP", "1692 SIP", "Polycom VVX", "Grandstream GXV3140", "3740",
			"3749", "BST", "T7316E", "M7310", "M7310 BLF",
			"T7316", "M7324", "BST Doorphone", "T7208", "M7208",
			"T7100", "M7100", "T7000", "BST DECT", "T7406",
			"T7406E", "M7310N", "BST ACU", "M7100N", "M7324N",
			"M7208N", "B179", "BST ATA", "A175", "Avaya one-X Communicator",
			"Avaya Flare", "Avaya Flare Lite", "D160 SIP DECT", "Radvison XT1000", "Radvison XT1200",
			"Radvison XT4000", "Radvison XT4200", "Radvison XT5000", "Radvison XT Piccolo", "Radvision Scopia MCU",
			"Radvision Scopia VC240", "Avaya One X Mobile", "Avaya ACCS", "Avaya IPOCC", "E129 SIP", "E159 SIP",
			"E169 SIP", "one-X MSI", "Avaya webRTC", "Radvision XT240",
			"Avaya Communicator", "Avaya Communicator Lite", "SipMacSoftPhone", "3745", "Avaya H175", "Avaya J129"
			
	};

/**
* Constructs an empty data object.
*/
	public SetTypeEnum() {
		// Starts at value 0, which toString shows as "Invalid".
		super();
	}

/**
* Constructs a data object with the specified value.
*/
	public SetTypeEnum(Cardinal value) {
		// Values above LAST_PHONE are kept but logged as invalid and shown as "Invalid".
		super(value);
	}

/**
 * @see data.enums.SSIEnum#getLastValue()
 */
	protected int getLastValue() {
		// LAST_PHONE has the same value as _J129 (156), and this is the inclusive bound for valid
		// types. Adding a type needs a new constant at 157, LAST_PHONE moved to it, and its name
		// appended at index 157. Otherwise the new value reads as "Invalid", or the array lookup
		// goes out of bounds.
		return LAST_PHONE;
	}

/**
 * @see data.enums.SSIEnum#getStringRepresentations()
 */
	protected String[] getStringRepresentations() {
		// Index equals value across all 157 entries, e.g. _4625 = 36 gives "4625" and _J129 = 156
		// gives "Avaya J129". Inserting a name in the middle shifts every later type's text.
		return stringRepresentation;
	}

}
