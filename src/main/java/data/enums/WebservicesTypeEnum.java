/*
 * Wraps the category of a web-services error as an SSIEnum subclass, codes 0 to 4, naming which
 * stage failed: session setup, inventory fetch, data file fetch or making staging live.
 */
package data.enums;

import data.basictypes.Cardinal;

public class WebservicesTypeEnum extends SSIEnum {
    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int SESSION_ERROR = 1;
    public static final int INVENTORY_FILE_ERROR = 2;
    public static final int GET_FILE_ERROR= 3;
    public static final int STAGING_LIVE_ERROR = 4;

    /**
     * Five entries indexed by code, the trailing comma adding none; each label past "Invalid"
     * carries the "UWS:" prefix, so GET_FILE_ERROR (3) reads "UWS:Fetch data files error".
     */
    private static final String[] stringRepresentation = {
        "Invalid",
        "UWS:Session setup error",
        "UWS:Fetch inventory file error",
        "UWS:Fetch data files error",
        "UWS:Make staging live error",
    };

    public WebservicesTypeEnum() {
    }

    public WebservicesTypeEnum(Cardinal value) {
        super(value);
    }

    @Override
    protected int getLastValue() {
        return STAGING_LIVE_ERROR;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }

}
