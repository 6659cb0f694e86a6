/*
 * Gives the card-slot alarm codes 0 to 3 their labels and reports 3 as the highest code to the
 * SSIEnum base.
 */
package data.enums;

import data.basictypes.Cardinal;

public class OEMCardSlotAlarmTypeEnum extends SSIEnum
{
    public OEMCardSlotAlarmTypeEnum(Cardinal value)
    {
        super(value);
    }

    public OEMCardSlotAlarmTypeEnum()
    {
        super();
    }
    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int BOOT_LOCATION = 1;
    public static final int INVALID_SD = 2;
    public static final int INVALID_FEATURE_KEY = 3;

    /**
     * Indexed by code: INVALID_SD (2) lines up with "InvalidSD", the third entry after "Invalid"
     * and "BootLocation".
     */
    private static final String[] stringRepresentation =
    {
        "Invalid", "BootLocation", "InvalidSD", "InvalidFeatureKey"
    };
    
    /**
     * Kept equal to the last array index, 3; adding a code needs both a constant and a label.
     */
    protected  int getLastValue()
    {
      return INVALID_FEATURE_KEY;
    }
  
    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }


}
