/*
 * Integer codes 0 to 6 name the embedded voicemail debug levels, and stringRepresentation keeps
 * one label per code at the index equal to that code, so WARNING (4) reads "Warning". The two
 * protected methods hand SSIEnum the highest code and that table, so a new level needs a constant,
 * a label at its index and, if it becomes the top, a changed getLastValue.
 */
package data.enums;

import data.basictypes.Cardinal;

public class EmbeddedVoicemailDebugLevelEnum extends SSIEnum 
{
	private static final long serialVersionUID = 1L;


    public final static int TYPE_INVALID = 0; 
    public final static int NONE = 1; 
    public final static int CRITICAL = 2; 
    public final static int ERROR = 3; 
    public final static int WARNING = 4; 
    public final static int INFORMATION = 5; 
    public final static int VERBOSE = 6; 
    
    private final static String[] stringRepresentation =
            {
              "Invalid",
              "None",
              "Critical",
              "Error",
              "Warning",
              "Information",
              "Verbose",
            };
    
    public EmbeddedVoicemailDebugLevelEnum() 
     {
        super();
     }

    public EmbeddedVoicemailDebugLevelEnum(Cardinal cardinalValue)
    {
       super(cardinalValue);
    }

    /**
     * Passes the int straight to SSIEnum; this class does no range check of its own.
     */
    public EmbeddedVoicemailDebugLevelEnum(int intValue)
    {
       super(intValue);
    }
    
    protected int getLastValue()
    {
        return VERBOSE;
    }

    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }
}
