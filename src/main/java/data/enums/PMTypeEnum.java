/*
 * Gives the PM type codes 0 to 3 labels for SSIEnum, with IP (3) as the top code.
 */
package data.enums;

import data.basictypes.Cardinal;

public class PMTypeEnum extends SSIEnum
{
    public PMTypeEnum(Cardinal value)
    {
        super(value);
    }

    public PMTypeEnum()
    {
        super();
    }
    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int LITE = 1;
    public static final int PRO = 2;
    public static final int IP = 3;

    /**
     * Index equals code: LITE (1) reads "Lite" and PRO (2) reads "Pro".
     */
    private static final String[] stringRepresentation =
    {
        "Invalid", "Lite", "Pro", "IP"
    };
    
    /**
     * Returns 3, the final index of the four labels.
     */
    protected  int getLastValue()
    {
     return IP;
    }
    
    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }


}
