/*
 * Distinguishes total, external and internal call limits as int codes 1 to 3, with 0 invalid.
 * SSIEnum gets the top code and the short names through the two overrides.
 */
package data.enums;

import data.basictypes.Cardinal;

public class CACCallLimitTypeEnum  extends SSIEnum
{
    private static final long serialVersionUID = 1L;
    
    public static final int TYPE_INVALID        = 0;
    public static final int TOTAL_CALL_LIMIT    = 1;
    public static final int EXTERNAL_CALL_LIMIT = 2;
    public static final int INTERNAL_CALL_LIMIT = 3;

    /**
     * EXTERNAL_CALL_LIMIT, 2, shows as "External" at index 2.
     */
    private static final String[] stringRepresentation =
        { "Invalid",
          "Total",
          "External",
          "Internal"
        };

    public			CACCallLimitTypeEnum() { super(); }
    public			CACCallLimitTypeEnum(Cardinal value)
    {
        super (value);
    }
    protected   int 	getLastValue() { return INTERNAL_CALL_LIMIT; }
    protected String[]	getStringRepresentations() { return stringRepresentation; }

}
