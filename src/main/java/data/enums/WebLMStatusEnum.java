/*
 * Wraps a licensing status code as an SSIEnum subclass, codes 0 to 6, with CONFIG_ERROR as the
 * highest and labels written as readable phrases with spaces.
 */
package data.enums;

import data.basictypes.Cardinal;

public class WebLMStatusEnum extends SSIEnum {
    private static final long serialVersionUID = 1L;

    public static final int INVALID_MODE = 0;
    public static final int IPO_NORMAL = 1;
    public static final int WEBLM_NORMAL = 2;             //Web LM is in Normal
    public static final int WEBLM_ERROR = 3;              //Web LM is in Error Period
    public static final int WEBLM_RESTRICTED = 4;         //Web LM is in Restricted
    public static final int SERVER_ERROR = 5;             
    public static final int CONFIG_ERROR = 6;

    /**
     * Seven entries; the trailing comma adds no element in Java. Index matches code, so IPO_NORMAL
     * (1) shows "License Normal" and SERVER_ERROR (5) shows "License Server Error".
     */
    private static final String[] stringRepresentation = {
    	"Invalid",
    	"License Normal",
    	"WebLM Normal",
    	"WebLM Error",
    	"WebLM Restricted",
    	"License Server Error",
        "License Configuration Error",
    };

    public WebLMStatusEnum() {
    }

    public WebLMStatusEnum(Cardinal value) {
        super(value);
    }

    @Override
    protected int getLastValue() {
        return CONFIG_ERROR;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }
}
