/*
 * Gives four call failure causes codes 1 to 4, with 0 invalid, and provides SSIEnum the top code
 * and an index-aligned name table. Both constructors defer to SSIEnum.
 */
package data.enums;

import data.basictypes.Cardinal;

public class CallFailureCauseEnum extends SSIEnum
{
    private static final long serialVersionUID = 1L;

    public static final int TYPE_INVALID         = 0;
    public static final int CALL_BARRED          = 1;
    public static final int CALL_REJECTED        = 2;
    public static final int NO_CHANNEL           = 3;
    public static final int UNSPECIFIED          = 4;

    private static final String[] stringRepresentation =
        { "Invalid",
          "CallBarred",
          "CallRejected",
          "NoChannel",
          "Unspecified"
        };

    public			CallFailureCauseEnum() { super(); }
    public			CallFailureCauseEnum(Cardinal value)
    {
        super(value);
    }
    /**
     * UNSPECIFIED, 4, is last in both code and table, at index 4.
     */
    protected   int 	getLastValue() { return UNSPECIFIED; }
    protected String[]	getStringRepresentations() { return stringRepresentation; }

}
