/*
 * Maps card state codes 0 to 3 to labels for SSIEnum, reporting INACTIVE (3) as the highest value.
 */
package data.enums;

import data.basictypes.Cardinal;

public class OEMCardStateEnum extends SSIEnum
{
    public OEMCardStateEnum(Cardinal value)
    {
        super(value);
    }

    public OEMCardStateEnum()
    {
        super();
    }
    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int NOT_PRESENT = 1;
    public static final int ACTIVE = 2;
    public static final int INACTIVE = 3;

    /**
     * Order matters: "Active" must stay at index 2 to match ACTIVE, and "Inactive" at index 3 to
     * match INACTIVE.
     */
    private static final String[] stringRepresentation =
    {
        "Invalid", "NotPresent", "Active", "Inactive"
    };
    
    /**
     * Returns 3, which is both INACTIVE and the final index of the label array.
     */
    protected  int getLastValue()
    {
      return INACTIVE;
    }
  
    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }


}
