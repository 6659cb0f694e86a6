/*
 * Labels resource kind codes 0 to 3 for SSIEnum and gives RESOURCE_TYPE_MEMORY (3) as the top
 * value.
 */
package data.enums;

import data.basictypes.Cardinal;

public class OVAResourceTypeEnum extends SSIEnum
{
    public OVAResourceTypeEnum(Cardinal value)
    {
        super(value);
    }

    public OVAResourceTypeEnum()
    {
        super();
    }
    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int RESOURCE_TYPE_CPU = 1;
    public static final int RESOURCE_TYPE_NIC_HD_IO = 2;
    public static final int RESOURCE_TYPE_MEMORY = 3;

    /**
     * Labels are shorter than the constant names; code 2 reads as "NIC/HD IO", with a slash and a
     * space.
     */
    private static final String[] stringRepresentation =
    {
        "Invalid", "CPU", "NIC/HD IO", "Memory"
    };
    
    /**
     * Returns 3, the final index of the four-entry label array.
     */
    protected  int getLastValue()
    {
      return RESOURCE_TYPE_MEMORY;
    }
  
    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }


}
