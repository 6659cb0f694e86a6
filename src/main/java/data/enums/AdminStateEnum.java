/*
 * Holds administrative states 0 to 4 with two name tables. The full table is index-aligned with
 * the codes and returned to SSIEnum through a public override. The static table leaves out
 * "Invalid", and an extra int constructor sets the value after default construction.
 */
package data.enums;

import data.basictypes.Cardinal;

public class AdminStateEnum extends SSIEnum
{
    private static final long serialVersionUID = 1L;
    
    public static final int INVALID         = 0;
    public static final int INSERVICE       = 1;
    public static final int OOSERVICE       = 2;
    public static final int MAINTENANCE     = 3;
    public static final int SHUTTING_DOWN   = 4;

    private static final String[] stringRepresentation =
        { "Invalid",
          "INSERVICE",
          "OOSERVICE",
          "MAINTENANCE",
          "SHUTTING_DOWN"
        };

    /**
     * This table is shifted by one against the codes: index 0 is "INSERVICE", whose code is 1, so
     * index i names code i+1.
     */
    private static final String[] valid_stringRepresentation =
        { "INSERVICE",
          "OOSERVICE",
          "MAINTENANCE",
          "SHUTTING_DOWN"
        };

    public			    AdminStateEnum() { super(); }
    public			    AdminStateEnum(Cardinal value)
    {
        super(value);
    }
    /**
     * Starts from the no-argument SSIEnum state, then applies the int through setValue instead of
     * an int superclass constructor.
     */
    public			    AdminStateEnum(int value)
    {
        super();
        setValue(value);
    }
    protected   int 	getLastValue() { return SHUTTING_DOWN; }
    @Override
	public 	String[]	getStringRepresentations() { return stringRepresentation; }
    
    public static String[] getsStringRepresentations() { return valid_stringRepresentation; }   /* this returns a list without "Invalid" option */

}
