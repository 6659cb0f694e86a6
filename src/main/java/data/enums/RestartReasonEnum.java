/*
 * Maps restart reason codes 0 to 5 to readable labels and reports SOFTWARE_UPGRADE (5) as the
 * highest code to SSIEnum. It constructs from a Cardinal reason or with no argument, and also
 * declares a class-level logger.
 */
package data.enums;

import data.basictypes.Cardinal;

import java.util.logging.Logger;

/**
 * Represents the Reason for Restart of a module.
 */
public class RestartReasonEnum extends SSIEnum
{
    
    private static final long serialVersionUID = 1L;
    /**
     * Logger for this class
     */
    public static transient Logger logger = Logger.getLogger(RestartReasonEnum.class.getName());
    
    /**
     * Code 0 is named UNKNWON here, but its label at index 0 is "Invalid".
     */
    public static final int UNKNWON                = 0;
    public static final int USER_INITIATED         = 1;
    public static final int NEW_CONFIGURATION      = 2;
    public static final int ABNORMAL_TERMINATION   = 3;
    public static final int NORMAL_POWERUP         = 4;
    public static final int SOFTWARE_UPGRADE       = 5;
    
    
    /**
     * This is an instance field rather than a static one, so each object builds its own six-entry
     * array. For example, ABNORMAL_TERMINATION (3) reads "Abnormal termination".
     */
    private String[] stringRepresentation = 
    {
        "Invalid", "User initiated", "New configuration", "Abnormal termination","Normal powerup","Software Upgrade"
    };
    
    protected Cardinal  reason;
    
    public RestartReasonEnum(Cardinal reason)
    {
        super(reason);
    }

    public RestartReasonEnum()
    {
        super();

    }

    /**
     * Returns 5, the final index of the six labels.
     */
    protected  int getLastValue()
    {
      return SOFTWARE_UPGRADE;
    }
  
    
    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }
}
