/*
 * Turns resource status codes 0 to 3 into labels for SSIEnum, with RESOURCE_EXHAUSTED (3) as the
 * highest code.
 */
package data.enums;

import data.basictypes.Cardinal;

public class OVAResourceStatusEnum extends SSIEnum
{
    public OVAResourceStatusEnum(Cardinal value)
    {
        super(value);
    }

    public OVAResourceStatusEnum()
    {
        super();
    }
    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int RESOURCE_OKAY = 1;
    public static final int RESOURCE_NEAR_CAPACITY = 2;
    public static final int RESOURCE_EXHAUSTED = 3;

    /**
     * Index equals code: RESOURCE_NEAR_CAPACITY (2) reads as "ResourceNearCapacity".
     */
    private static final String[] stringRepresentation =
    {
        "Invalid", "ResourceOkay", "ResourceNearCapacity", "ResourceExhausted"
    };
    
    /**
     * Returns 3, matching the array's last index so no code runs past the table.
     */
    protected  int getLastValue()
    {
      return RESOURCE_EXHAUSTED;
    }
   
    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }


}
