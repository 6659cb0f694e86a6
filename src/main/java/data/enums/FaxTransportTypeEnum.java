/*
 * Integer codes 0 to 5 name fax transport modes, and stringRepresentation keeps a label at each
 * code's index, so T38_FALLBACK (4) reads "T38Fallback". NONE (1) is a defined value separate from
 * TYPE_INVALID (0). The highest code, RELAY, and the table are returned to SSIEnum through the two
 * protected methods.
 */
package data.enums;

import data.basictypes.Cardinal;

public class FaxTransportTypeEnum extends SSIEnum 
{
	private static final long serialVersionUID = 1L;


    public final static int TYPE_INVALID = 0; 
    public final static int NONE = 1; 
    public final static int G711 = 2; 
    public final static int T38 = 3; 
    public final static int T38_FALLBACK = 4; 
    public final static int RELAY = 5; 
    
    private final static String[] stringRepresentation =
            {
              "Invalid",
              "None",
              "G711",
              "T38",
              "T38Fallback",
              "Relay",
            };
    
    public FaxTransportTypeEnum() 
     {
        super();
     }

    public FaxTransportTypeEnum(Cardinal cardinalValue)
    {
       super(cardinalValue);
    }
    
    protected int getLastValue()
    {
        return RELAY;
    }

    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }
}
