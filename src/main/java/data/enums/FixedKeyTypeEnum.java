/*
 * Integer codes 0 to 7 name the fixed keys hold, transfer, conference, drop, redial, mute and
 * speaker, each with a label at the index equal to its code, so MUTE (6) reads "Mute".
 * getLastValue returns SPEAKER (7) to match the eight-entry table, and both reach SSIEnum through
 * the protected methods.
 */
package data.enums;

import data.basictypes.Cardinal;

public class FixedKeyTypeEnum extends SSIEnum 
{
	private static final long serialVersionUID = 1L;


    public final static int TYPE_INVALID = 0; 
    public final static int HOLD = 1; 
    public final static int TRANSFER = 2; 
    public final static int CONFERENCE = 3; 
    public final static int DROP = 4; 
    public final static int REDIAL = 5; 
    public final static int MUTE = 6; 
    public final static int SPEAKER = 7; 
    
    private final static String[] stringRepresentation =
            {
              "Invalid",
              "Hold",
              "Transfer",
              "Conference",
              "Drop",
              "Redial",
              "Mute",
              "Speaker",
            };
    
    public FixedKeyTypeEnum() 
     {
        super();
     }

    public FixedKeyTypeEnum(Cardinal cardinalValue)
    {
       super(cardinalValue);
    }
    
    protected int getLastValue()
    {
        return SPEAKER;
    }

    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }
}
