/*
 * Labels R2 locale codes 1 to 6 for SSIEnum and reports KOREA (6) as the highest code.
 */
package data.enums;

import data.basictypes.Cardinal;

public class R2LocaleEnum extends SSIEnum
{
    public R2LocaleEnum(Cardinal value)
    {
        super(value);
    }

    public R2LocaleEnum()
    {
    }
    private static final long serialVersionUID = 1L;
    /**
     * There is no named constant for 0, but index 0 of the table still holds "Invalid".
     */
    public static final int OTHER = 1;
    public static final int MEXICO = 2;
    public static final int BRAZIL = 3;
    public static final int ARGENTINA = 4;
    public static final int CHINA = 5;
    public static final int KOREA = 6;
    
    /**
     * Seven labels: OTHER (1) reads "Other" and BRAZIL (3) reads "Brazil", each at its code's
     * index.
     */
    private static final String[] stringRepresentation =
    {
        "Invalid",
        "Other",
        "Mexico",
        "Brazil",
        "Argentina",
        "China", 
        "Korea"
    };
  
    /**
     * Returns 6, the last index of the seven entries.
     */
    protected  int getLastValue()
    {
      return KOREA;
    }
   
    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }


}
