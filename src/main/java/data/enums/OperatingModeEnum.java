/*
 * Lists seventeen operating mode codes, 0 to 16, and their display labels for SSIEnum. Codes 13 to
 * 16 are the Select variants of mode 4 and of modes 8 to 10, and BUSINESS_EXPANSION_SELECT (16) is
 * reported as the highest code.
 */
package data.enums;

import data.basictypes.Cardinal;

public class OperatingModeEnum extends SSIEnum
{
    public OperatingModeEnum(Cardinal value)
    {
        super(value);
    }

    /**
     * The empty body still runs SSIEnum's no-argument constructor implicitly.
     */
    public OperatingModeEnum()
    {
    }
    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int IP_OFFICE_LITE = 1;
    public static final int IP_OFFICE_FULL = 2;
    public static final int IP_OFFICE_BASIC_PARTNER = 3;
    public static final int IP_OFFICE = 4;
    public static final int IP_OFFICE_BRANCH = 5;
    public static final int IP_OFFICE_BASIC_NORSTAR = 6;
    public static final int IP_OFFICE_BASIC = 7;
    public static final int BUSINESS_PRIMARY_SERVER = 8;
    public static final int BUSINESS_SECONDARY_SERVER = 9;
    public static final int BUSINESS_EXPANSION = 10;
    public static final int APPLICATION_SERVER_PC = 11;
    public static final int APPLICATION_SERVER_UCM = 12;
    public static final int IP_OFFICE_SELECT = 13;
    public static final int BUSINESS_PRIMARY_SERVER_SELECT = 14;
    public static final int BUSINESS_SECONDARY_SERVER_SELECT = 15;
    public static final int BUSINESS_EXPANSION_SELECT = 16;
    
    /**
     * One label per code in constant order, and labels may differ from constant names. For
     * example, IP_OFFICE_BASIC_PARTNER (3) reads "Basic(Partner)", IP_OFFICE_BRANCH (5) reads
     * "BranchEdition", and BUSINESS_PRIMARY_SERVER (8) reads "Business (Primary)". Labels may
     * contain spaces and parentheses.
     */
    private static final String[] stringRepresentation =
    {
        "Invalid",
        "IPOfficeLite",
        "IPOfficeFull",
        "Basic(Partner)",
        "IPOffice",
        "BranchEdition",
        "Basic(Norstar)",
        "Basic", 
        "Business (Primary)",
        "Business (Secondary)",
        "Business (Expansion)",
        "Application Server(PC)",
        "Application Server(UCM)",
        "IPOffice Select",
        "Business (Primary) Select",
        "Business (Secondary) Select",
        "Business (Expansion) Select"
    };
  
    /**
     * Returns 16; the array holds seventeen entries, so its last index is 16 as well.
     */
    protected  int getLastValue()
    {
      return BUSINESS_EXPANSION_SELECT;
    }

    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }


}
