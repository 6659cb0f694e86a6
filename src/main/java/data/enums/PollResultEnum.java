/*
 * Labels a poll outcome, OK (1) or FAILED (2), for SSIEnum, with 0 labelled "Invalid".
 */
package data.enums;

import data.basictypes.Cardinal;

public class PollResultEnum extends SSIEnum
{
    public PollResultEnum(Cardinal value)
    {
        super(value);
    }

    public PollResultEnum()
    {
    }
    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int OK = 1;
    public static final int FAILED = 2;


    /**
     * Three entries, so code 2 is both FAILED and the last index.
     */
    private static final String[] stringRepresentation =
    {
        "Invalid", "OK", "Failed"
    };
    
    /**
     * Returns FAILED (2) as the highest code.
     */
    protected  int getLastValue()
    {
      return FAILED;
    }
    
    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }


}
