/*
 * Maps service kinds to int codes 1 to 11 and to display names. The top code and the name table
 * reach SSIEnum through the two overrides.
 */
package data.enums;

import data.basictypes.Cardinal;

public class AT_TServiceEnum extends SSIEnum
{
    private static final long serialVersionUID = 1L;
    
    public static final int CALL_BY_CALL   = 1;
    public static final int SDN            = 2;
    public static final int MEGACOM_WATS   = 3;
    public static final int MEGACOM_800    = 4;
    public static final int WATS           = 5;
    public static final int ACCUNET        = 6;
    public static final int PRIVATE_LINE   = 7;
    public static final int MULTIQUEST     = 8;
    public static final int ETN            = 9;
    public static final int I800           = 10;
    public static final int ILDS           = 11;

    /**
     * Index 0 holds "Invalid" even though no constant uses 0, which keeps every code at its own
     * index: ILDS is 11, and index 11, the twelfth entry, is "ILDS".
     */
    private static final String[] stringRepresentation =
        { "Invalid",
		  "CallByCall",   
		  "SDN",          
		  "MegacomWats",  
		  "Megacom800", 
		  "Wats",          
		  "Accunet",       
		  "PrivateLine",   
		  "Multiquest",    
		  "ETN",           
		  "I800",          
		  "ILDS"          
        };

    public			AT_TServiceEnum() { super(); }
    public			AT_TServiceEnum(Cardinal value)
    {
        super(value);
    }
    /**
     * ILDS is the top code, so a code added after it needs both this return and a new trailing
     * name.
     */
    protected   int 	getLastValue() { return ILDS; }
    protected String[]	getStringRepresentations() { return stringRepresentation; }

}
