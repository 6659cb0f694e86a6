/*
 * Integer codes 0 to 19 name hardware card and module types, and stringRepresentation holds 20
 * labels at the index equal to each code. getLastValue returns S08_MODULE (19) so that SSIEnum
 * receives the top of that range, and the int and Cardinal constructors pass a value through
 * unchanged.
 */
package data.enums;

import data.basictypes.Cardinal;

public class HardwareTypeEnum extends SSIEnum 
{
	private static final long serialVersionUID = 1L;


    public final static int INVALID_CARD = 0; 
    public final static int ETR_CARD = 1; 
    public final static int COMBO_CARD = 2; 
    public final static int CARRIER = 3; 
    public final static int DS_PHONES = 4; 
    public final static int POT_PHONES = 5; 
    public final static int VCM = 6; 
    public final static int FOUR_PORT_EXP = 7; 
    public final static int QUAD_BRI = 8; 
    public final static int DUAL_BRI = 9; 
    public final static int ATM4 = 10; 
    public final static int UPRI = 11; 
    public final static int DUAL_UPRI = 12; 
    public final static int APPS_PROC = 13; 
    public final static int POTS8V1_MODULE = 14; 
    public final static int POTS16V1_MODULE = 15; 
    public final static int POTS30V1_MODULE = 16; 
    public final static int DS16V1_MODULE = 17; 
    public final static int DS30V1_MODULE = 18; 
    public final static int S08_MODULE = 19; 
    
    /**
     * Several labels differ from their constant names, so a search by label will not find the
     * constant: FOUR_PORT_EXP (7) reads "FourPortExpansion", UPRI (11) "UniPRI", DUAL_UPRI (12)
     * "DualUniPRI", and POTS8V1_MODULE (14) drops "V1" in "POTS8Module", while DS16V1_MODULE (17)
     * keeps it in "DS16V1Module".
     */
    private final static String[] stringRepresentation =
            {
              "Invalid",
              "ETRCard",
              "ComboCard",
              "Carrier",
              "DSPhones",
              "POTPhones",
              "VCM",
              "FourPortExpansion",
              "QuadBRI",
              "DualBRI",
              "ATM4",
              "UniPRI",
              "DualUniPRI",
              "AppsProc",
              "POTS8Module",
              "POTS16Module",
              "POTS30Module",
              "DS16V1Module",
              "DS30V1Module",
              "S08Module",
            };
    
    public HardwareTypeEnum() 
     {
        super();
     }

    public HardwareTypeEnum(Cardinal cardinalValue)
    {
       super(cardinalValue);
    }

    public HardwareTypeEnum(int intValue)
    {
       super(intValue);
    }
    
    protected int getLastValue()
    {
        return S08_MODULE;
    }

    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }
}
