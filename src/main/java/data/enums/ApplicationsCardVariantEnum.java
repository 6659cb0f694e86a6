/*
 * Identifies applications card variants as int codes 0 to 8 with an aligned name table. The top
 * code and the table reach SSIEnum through the two overrides, and the constructors forward to it.
 */
package data.enums;

import data.basictypes.Cardinal;

public class ApplicationsCardVariantEnum extends SSIEnum
{
    private static final long serialVersionUID = 1L;

    public static final int INVALID                       = 0;
    public static final int GENERIC                       = 1;
    public static final int PREFERRED_EDITION             = 2;
    public static final int UNKNOWN                       = 3;
    public static final int EXCESS                        = 4;
    public static final int ERRORED                       = 5;
    /**
     * The UCM_V2 group, codes 6 to 8, mirrors GENERIC, EXCESS and ERRORED (codes 1, 4 and 5) in a
     * separate range.
     */
    public static final int UCM_V2                        = 6;
    public static final int UCM_V2_EXCESS                 = 7;
    public static final int UCM_V2_ERRORED                = 8;



    /**
     * UCM_V2_ERRORED, code 8, is at index 8 as "UCMV2Errored".
     */
    private static final String[] stringRepresentation =
        { "Invalid",
          "Generic",
          "PreferredEdition",
          "Unknown",
          "Excess",
          "Errored",
          "UCMV2",
          "UCMV2Excess",
          "UCMV2Errored"
        };

    public ApplicationsCardVariantEnum() { super(); }
    public ApplicationsCardVariantEnum (Cardinal type) {
        super(type);
    }
    protected   int 	getLastValue() { return UCM_V2_ERRORED; }
    protected String[]	getStringRepresentations() { return stringRepresentation; }

}
