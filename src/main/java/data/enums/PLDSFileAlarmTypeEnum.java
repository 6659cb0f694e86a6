/*
 * Names the alarm codes 0 to 10 raised for file and licence-server checks, and gives SSIEnum their
 * labels and NO_SELECT (10) as the highest code.
 */
package data.enums;

import data.basictypes.Cardinal;

public class PLDSFileAlarmTypeEnum extends SSIEnum
{
    public PLDSFileAlarmTypeEnum(Cardinal value)
    {
        super(value);
    }

    public PLDSFileAlarmTypeEnum()
    {
        super();
    }
    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int NOT_FOUND = 1;
    public static final int NO_TAGS = 2;
    public static final int INVALID_SIGNATURE = 3;
    public static final int INVALID_NAME = 4;
    public static final int INVALID_VERSION = 5;
    public static final int INVALID_HOST_ID = 6;
    public static final int SERVER_NOT_RESPONDING = 7;
    public static final int SERVER_NO_PRODUCT_LICENCE = 8;
    public static final int SERVER_INVALID_PRODUCT_VERSION = 9;
    public static final int NO_SELECT = 10;

    /**
     * Eleven labels, one per code from 0 to 10. For example, SERVER_NOT_RESPONDING is 7 and the
     * eighth entry is "ServerNotResponding", and NO_SELECT (10) maps to the final "NoSelect".
     * Inserting a label anywhere but the end would shift every later code onto the wrong text.
     */
    private static final String[] stringRepresentation =
    {
        "Invalid", "NotFound", "NoTags", "InvalidSignature", "InvalidName", "InvalidVersion", "InvalidHosID", "ServerNotResponding", "ServerNoProductLicence", "ServerInvalidProductVersion", "NoSelect"
    };
    
    /**
     * Returns 10, the last index of the eleven-entry table.
     */
    protected  int getLastValue()
    {
      return NO_SELECT;
    }
  
    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }


}
