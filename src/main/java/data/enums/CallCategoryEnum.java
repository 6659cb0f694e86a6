/*
 * Sorts calls into outgoing, incoming answered and incoming abandoned as codes 1 to 3. The top
 * code and the names are returned to SSIEnum.
 */
package data.enums;

import data.basictypes.Cardinal;

public class CallCategoryEnum extends SSIEnum
{
    private static final long serialVersionUID = 1L;
    
    public static final int OUTGOING                 = 1;
    public static final int INCOMING_ANSWERED        = 2;
    public static final int INCOMING_ABANDONED       = 3;

    /**
     * INCOMING_ANSWERED, code 2, is shown simply as "Incoming", and index 0 stays "Invalid" though
     * no constant uses it.
     */
    private static final String[] stringRepresentation =
        { "Invalid",
          "Outgoing",
          "Incoming",
          "Incoming Abandoned"
        };

    public			CallCategoryEnum() { super(); }
    public			CallCategoryEnum(Cardinal value)
    {
        super(value);
    }
    protected   int 	getLastValue() { return INCOMING_ABANDONED; }
    protected String[]	getStringRepresentations() { return stringRepresentation; }


}
