/*
 * Codes an audit result as 1 for failure, 2 for success with errors or 3 for success, with 0
 * invalid. The top code and the aligned names are returned to SSIEnum.
 */
package data.enums;

import data.basictypes.Cardinal;

public class AuditTrailResultEnum extends SSIEnum
{
    private static final long serialVersionUID = 1L;
    
	public static final int TYPE_INVALID        = 0;
    public static final int FAILURE       		= 1;
    public static final int SUCCESS_WITH_ERRORS	= 2;
    public static final int SUCCESS    			= 3;

    /**
     * Index matches code: SUCCESS_WITH_ERRORS, 2, reads "SuccessWithErrors".
     */
    private static final String[] stringRepresentation =
        { "Invalid",
          "Failure",
          "SuccessWithErrors",
          "Success"
        };

    public			AuditTrailResultEnum() { super(); }
    public			AuditTrailResultEnum(Cardinal value)
    {
        super(value);
    }
    protected   int 	getLastValue() { return SUCCESS; }
    protected String[]	getStringRepresentations() { return stringRepresentation; }

}
