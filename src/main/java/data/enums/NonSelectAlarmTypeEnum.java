/*
 * Maps the integer codes 0 to 4 for limit-reached alarms onto display labels. It hands the SSIEnum
 * base the highest valid code and the label table through two protected overrides, and constructs
 * from a Cardinal or with no argument.
 */
package data.enums;

import data.basictypes.Cardinal;

public class NonSelectAlarmTypeEnum extends SSIEnum
{
    public NonSelectAlarmTypeEnum(Cardinal value)
    {
        super(value);
    }

    public NonSelectAlarmTypeEnum()
    {
    }
    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int LOCAL_REGISTERED_ENDPOINTS_REACHED = 1;
    public static final int GLOBAL_REGISTERED_ENDPOINTS_REACHED = 2;
    public static final int UC_USERS_LIMIT_REACHED = 3;
    public static final int SCN_NODES_LIMIT_REACHED = 4;

    /**
     * The label at index n is the text for constant n, so a new code means a new constant and a
     * label appended here in the same order.
     */
    private static final String[] stringRepresentation =
    {
        "Invalid", "LocalRegisteredEndpointLimitReached", "GlobalRegisteredEndpointLimitReached", "UCUsersLimitReached", "SCNNodesLimitReached"
    };
  
    /**
     * Returns 4; this must stay equal to the last constant and to the array's final index.
     */
    protected  int getLastValue()
    {
      return SCN_NODES_LIMIT_REACHED;
    }

    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }


}
