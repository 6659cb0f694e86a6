/*
 * Labels route preference codes 0 to 2 for SSIEnum, with PREFER_RIP (2) as the top code.
 */
package data.enums;

import data.basictypes.Cardinal;

public class RoutePreferenceEnum extends SSIEnum
{
    public RoutePreferenceEnum(Cardinal value)
    {
        super(value);
    }

    public RoutePreferenceEnum()
    {
        super();
    }
    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int PREFER_STATIC = 1;
    public static final int PREFER_RIP = 2;


    /**
     * Index equals code: PREFER_STATIC (1) reads "PreferStatic".
     */
    private static final String[] stringRepresentation =
    {
        "Invalid", "PreferStatic", "PreferRIP"
    };
  
    /**
     * Returns 2, the last index of the three entries.
     */
    protected  int getLastValue()
    {
      return PREFER_RIP;
    }
    
    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }


}
