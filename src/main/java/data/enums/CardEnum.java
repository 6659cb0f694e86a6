/*
 * Names the kinds of card found as codes 1 to 5 with display labels under SSIEnum. Code 0 has no
 * named constant here but keeps the "Invalid" label at index 0.
 */
package data.enums;

import data.basictypes.Cardinal;

import java.util.logging.Logger;

/**
 * Enumeration class for DCard.Type
 */
public class CardEnum extends SSIEnum {

    private static final long serialVersionUID = 1L;
    public static transient Logger logger = Logger.getLogger(CardEnum.class.getName());

    public static final int EMPTY = 1;
    public static final int UNSUPPORTED = 2;
    public static final int COMPACT_FLASH_64M = 3;
    public static final int WIFI_AVAYA_11B = 4;
    public static final int COMPACT_FLASH_512M = 5;
    

    /**
     * Index 0 is the unnamed invalid code, so EMPTY (1) maps to "Empty" and COMPACT_FLASH_512M (5)
     * maps to "Compact flash 512M".
     */
    private static final String[] stringRepresentation = {
        "Invalid",
        "Empty",
        "Unsupported device",
        "Compact flash 64M",
        "WiFi Avaya 11b",
        "Compact flash 512M"
    };

    public CardEnum() {}

    public CardEnum(Cardinal type) {
        super(type);
    }

    @Override
    protected int getLastValue() {
        return COMPACT_FLASH_512M;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }

}
