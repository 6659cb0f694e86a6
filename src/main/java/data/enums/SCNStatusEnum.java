/*
 * Labels status codes 1 to 3 for SSIEnum and reports DOWN (3) as the top code.
 */
package data.enums;

import data.basictypes.Cardinal;

public class SCNStatusEnum extends SSIEnum
{
    public SCNStatusEnum(Cardinal value)
    {
        super(value);
    }

    public SCNStatusEnum()
    {
        super();
    }
    private static final long serialVersionUID = 1L;
    /**
     * There is no constant for 0, but the table still labels it "Invalid".
     */
    public static final int NOT_ENABLED = 1;
    public static final int UP = 2;
    public static final int DOWN = 3;

  
    private static final String[] stringRepresentation =
    {
        "Invalid", "NotEnabled", "Up", "Down"
    };

    /**
     * Returns 3, the last index of the four labels.
     */
    protected  int getLastValue()
    {
      return DOWN;
    }
    
    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }


}
