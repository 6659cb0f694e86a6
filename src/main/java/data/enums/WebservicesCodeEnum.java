/*
 * Wraps a web-services error code as an SSIEnum subclass, with 27 codes from 0 to 26, grouped by
 * the comments into session, inventory, file, staging, proxy and cancel failures. The overrides
 * return FAILED_FILE_CANCELLED as the highest code and a table of message texts indexed by code.
 * Most texts end with ": ", while the two cancel entries end with the word "cancelled".
 */
package data.enums;

import data.basictypes.Cardinal;

public class WebservicesCodeEnum extends SSIEnum {
    private static final long serialVersionUID = 1L;
    //Web Services session errors:
    public static final int TYPE_INVALID = 0;
    /**
     * Numbering runs on across groups without gaps, each group starting where the last stopped, so
     * the message table can stay one flat array.
     */
    public static final int INVALID_SESSION_DIR = 1;
    public static final int INVALID_INVENTORY_FILE = 2;

    //Web Services inventory errors:
    public static final int FAILED_INVENTORY_COMPARISON = 3;
    public static final int FAILED_INVENTORY_PARSE = 4;
    public static final int FAILED_INVENTORY_READONLY = 5;
    public static final int FAILED_INVENTORY_NOSPACE = 6;
    public static final int FAILED_INVENTORY_NOTFOUND = 7;
    public static final int FAILED_INVENTORY_TIMEOUT = 8;
    public static final int FAILED_INVENTORY_ACCESSDENIED = 9;
    public static final int FAILED_INVENTORY_GENERALERROR = 10;
    public static final int FAILED_INVENTORY_UNKNOWNERROR = 11;

    //Web Services file errors:
    public static final int FAILED_FILE_INVALIDDIR = 12;
    public static final int FAILED_FILE_CREATEDIR = 13;
    public static final int FAILED_FILE_MATCHSIZE = 14;
    public static final int FAILED_FILE_MATCHCRC = 15;
    public static final int FAILED_FILE_TIMEOUT = 16;
    public static final int FAILED_FILE_RETRIEVE = 17;
    public static final int FAILED_FILE_UNKNOWNERROR = 18;
    public static final int FAILED_FILE_NOTFOUND = 19;
    public static final int FAILED_FILE_READONLY = 20;
    public static final int FAILED_FILE_NOSPACE = 21;
    public static final int FAILED_FILE_ACCESSDENIED = 22;

    //Web Services Live errors:
    public static final int FAILED_STAGING_LIVE = 23;

    //Web Services proxy errors:
    public static final int FAILED_PROXY_FAILURE = 24;

    // Web Services cancel errors:
    public static final int FAILED_INVENTORY_CANCELLED = 25;
    public static final int FAILED_FILE_CANCELLED = 26;

    /**
     * The trailing comma adds no element, so the table has 27 entries, indices 0 to 26. Order
     * follows the constants exactly: FAILED_FILE_RETRIEVE (17) maps to "Failed to retrieve file
     * error: " and FAILED_PROXY_FAILURE (24) to "Failed to authenticate with proxy: ". An entry
     * inserted or dropped mid-table would pair every later code with the wrong text.
     */
    private static final String[] stringRepresentation = {
        "Invalid",
        "Invalid session dir: ",
        "Invalid inventory file: ",
        "Failed to compare inventory contents: ",
        "Failed to parse inventory file: ",
        "Failed to write inventory file readonly local SD card: ",
        "Failed to write inventory file no space local SD card: ",
        "Failed to retrieve inventory file not found on server: ",
        "Failed to retrieve inventory file connection timeout: ",
        "Failed to retrieve inventory file access denied on server: ",
        "Failed to retrieve inventory file general error: ",
        "Failed to retrieve inventory file unknown error: ",
        "Failed to retrieve data file invalid directory: ",
        "Failed to create data directory: ",
        "Failed to match file size: ",
        "Failed to match file crc: ",
        "Failed to retrieve file connection timeout: ",
        "Failed to retrieve file error: ",
        "Failed to retrieve file unknown error: ",
        "Failed to retrieve file not found: ",
        "Failed to write file readonly local SD card: ",
        "Failed to write file no space local SD card: ",
        "Failed to retrieve file access denied on server: ",
        "Failed to make staging live: ",
        "Failed to authenticate with proxy: ",
        "Failed to retrieve inventory file: cancelled",
        "Failed to retrieve file: cancelled",
    };

    public WebservicesCodeEnum() {
    }

    public WebservicesCodeEnum(Cardinal value) {
        super(value);
    }

    /**
     * Kept equal to the last index of the table above; a code added after FAILED_FILE_CANCELLED
     * means updating both.
     */
    @Override
    protected int getLastValue() {
        return FAILED_FILE_CANCELLED;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }

}
