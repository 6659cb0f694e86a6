/*
 * Integer codes 0 to 5 name IPDECT alarm kinds, from security violation to local and remote
 * overuse, with labels at the index equal to each code, so LOCAL_OVERUSE (4) reads "LocalOveruse".
 * getLastValue returns REMOTE_OVERUSE (5) to match the six labels, and SSIEnum receives both
 * through the protected methods.
 */
package data.enums;

import data.basictypes.Cardinal;

public class IPDECTAlarmTypeEnum extends SSIEnum 
{
	private static final long serialVersionUID = 1L;


    public final static int TYPE_INVALID = 0; 
    public final static int SECURITY_VIOLATION = 1; 
    public final static int FEATURE_UNSUPPORTED = 2; 
    public final static int CONFIGURATION_ERROR = 3; 
    public final static int LOCAL_OVERUSE = 4; 
    public final static int REMOTE_OVERUSE = 5; 
    
    private final static String[] stringRepresentation =
            {
              "Invalid",
              "SecurityViolation",
              "FeatureUnsupported",
              "ConfigurationError",
              "LocalOveruse",
              "RemoteOveruse",
            };
    
    public IPDECTAlarmTypeEnum() 
     {
        super();
     }

    public IPDECTAlarmTypeEnum(Cardinal cardinalValue)
    {
       super(cardinalValue);
    }
    
    protected int getLastValue()
    {
        return REMOTE_OVERUSE;
    }

    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }
}
