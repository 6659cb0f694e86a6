/*
 * Names the seven card slot codes, 0 through 6, and hands SSIEnum the matching label table and HDD
 * (6) as the top code.
 */
package data.enums;

import data.basictypes.Cardinal;

public class OEMCardSlotEnum extends SSIEnum
{
    public OEMCardSlotEnum(Cardinal value)
    {
        super(value);
    }

    public OEMCardSlotEnum()
    {
        super();
    }
    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int PCMCIA_SLOT_A = 1;
    public static final int PCMCIA_SLOT_B = 2;
    public static final int COMPACT_FLASH = 3;
    public static final int SDC1 = 4;
    public static final int SDC2 = 5;
    public static final int HDD = 6;

    /**
     * Seven labels for codes 0 to 6; for example, SDC1 has value 4 and sits at index 4, after
     * "Invalid", the two PCMCIA slots and "CompactFlash".
     */
    private static final String[] stringRepresentation =
    {
        "Invalid", "PCMCIASlotA", "PCMCIASlotB", "CompactFlash", "SDC1", "SDC2", "HDD"
    };
    
    protected  int getLastValue()
    {
      return HDD;
    }
  
    /**
     * Hands back the one shared static array rather than a copy, so callers must treat it as
     * read-only.
     */
    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }


}
