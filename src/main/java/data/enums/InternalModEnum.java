/*
 * Enumerates internal module kinds as codes 1 through 33 (0x01 to 0x21), on the SSIEnum base. It
 * keeps a 34-entry label array whose positions match those codes. An instance is built empty or
 * from a Cardinal forwarded to the base. getLastValue returns the highest code and
 * getStringRepresentations returns the labels.
 */
package data.enums;

import data.basictypes.Cardinal;

public class InternalModEnum extends SSIEnum {

	private static final long serialVersionUID = 1L;

	public final static int EMPTY = 0x01;

	public final static int ATM4 = 0x02;

	public final static int ATM4U = 0x03;

	public final static int T1 = 0x04;

	public final static int DUAL_T1 = 0x05;

	public final static int E1 = 0x06;

	public final static int DUAL_E1 = 0x07;

	public final static int E1R2 = 0x08;

	public final static int DUAL_E1R2 = 0x09;

	public final static int QUAD_BRI = 0x0A;

	public final static int J1 = 0x0B;

	public final static int DUAL_J1 = 0x0C;

	public final static int INDEX = 0x0D;

	public final static int DUAL_BRI = 0x0E;

	public final static int POT_PHONES = 0x0F;

	public final static int DS_PHONES = 0x10;

	public final static int VCM = 0x11;

	public final static int MODEM = 0x12;

	public final static int UNIVERSAL_PRI = 0x13;

	public final static int DUAL_UNIVERSAL_PRI = 0x14;

	public final static int FOUR_PORT_EXPANSION = 0x15;

	public final static int ETR_PHONES = 0x16;

	public final static int COMBO = 0x17;

	public final static int SOFT_MEDIA_SERVER = 0x18;

	public final static int TCM_PHONES = 0x19;

	public final static int APPS_PROCESSOR = 0x1A;

	public final static int VCM_V2      = 0x1B;

	public final static int ATM4_V2     = 0x1C;

	public final static int ATM4_V2_GS = 0x1D;

	public final static int ONE_X_PORTAL = 0x1E;

	public final static int VOICEMAIL_PRO = 0x1F;

	public final static int CONTACT_RECORDER = 0x20;

	public final static int APPS_PROCESSOR_V2 = 0x21;
	
	/**
	 * Position equals code. Index 0 is "Invalid", 13 is "INDeX" for INDEX (0x0D), 30 is
	 * "one-XPortal" for ONE_X_PORTAL (0x1E) and 33 is "AppsProcessorV2". Adding a module means
	 * appending its constant and its label at the same position. Some labels differ in spacing or
	 * case from their constant names, such as "Contact Recorder".
	 */
	private final static String[] stringRepresentation = { "Invalid", "Empty", "ATM4", "ATM4U",
			"T1", "DualT1", "E1", "DualE1", "E1R2", "DualE1R2", "QuadBRI", "J1",
			"DualJ1", "INDeX", "DualBRI", "POTPhones", "DSPhones", "VCM",
			"Modem", "UniversalPRI" , "DualUniversalPRI", "FourPortExpansion", "ETRPhones", "Combo", "SoftMediaServer", "TCMPhones", "AppsProcessor", "VCMV2", "ATM4V2", "ATM4V2GS", "one-XPortal", "VoicemailPro", "Contact Recorder", "AppsProcessorV2" };

	public InternalModEnum() {
		super();
	}

	public InternalModEnum(Cardinal value) {
		super(value);
	}

	/**
	 * Returns 33, so the codes run from 1 to 33 and the label array has length 34.
	 */
	@Override
	protected int getLastValue() {
		// Please always set this field to current last value
		return APPS_PROCESSOR_V2;
	}

	@Override
	protected String[] getStringRepresentations() {
		return stringRepresentation;
	}
}
