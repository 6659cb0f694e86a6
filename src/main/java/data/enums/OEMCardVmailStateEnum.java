/*
 * Pairs the voicemail state codes 0 to 4 with labels and reports STATIC_DYNAMIC (4) as the top
 * code to SSIEnum.
 */
package data.enums;

import data.basictypes.Cardinal;

public class OEMCardVmailStateEnum extends SSIEnum
{
    public OEMCardVmailStateEnum(Cardinal value)
    {
        super(value);
    }

    /**
     * The body is empty, but Java still calls SSIEnum's no-argument constructor implicitly, just
     * as an explicit super() would.
     */
    public OEMCardVmailStateEnum()
    {
    }
    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int NOT_APPLICABLE = 1;
    public static final int STATIC = 2;
    public static final int DYNAMIC = 3;
    public static final int STATIC_DYNAMIC = 4;

    /**
     * Index 4, "StaticDynamic", is the label for STATIC_DYNAMIC; entries must stay in constant
     * order.
     */
    private static final String[] stringRepresentation =
    {
        "Invalid", "NotApplicable", "Static", "Dynamic", "StaticDynamic"
    };
  
    protected  int getLastValue()
    {
      return STATIC_DYNAMIC;
    }
    
    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }


}
