/*
 * Represents a two-state switch for SSIEnum, with codes 1 and 2 for off and on and 0 kept for an
 * invalid value.
 */
package data.enums;

import data.basictypes.Cardinal;

public class OffOnEnum extends SSIEnum
{
    public OffOnEnum(Cardinal value)
    {
        super(value);
    }

    public OffOnEnum()
    {
        super();
    }
    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int OFF = 1;
    public static final int ON = 2;

    /**
     * Off is 1, not 0, so a zero value is labelled "Invalid" rather than "Off".
     */
    private static final String[] stringRepresentation =
    {
        "Invalid", "Off", "On"
    };
  
    /**
     * Returns 2, the last index of the three labels.
     */
    protected  int getLastValue()
    {
      return ON;
    }
    
    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }


}
