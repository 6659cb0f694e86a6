/*
 * Holds a two-state connection status, CONNECTED (1) and DISCONNECTED (2), with TYPE_INVALID (0)
 * labelled "Invalid". All three are exposed through SSIEnum's hooks.
 */
package data.enums;

import data.basictypes.Cardinal;

public class ConnectedStatusEnum extends SSIEnum {

    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int CONNECTED = 1;
    public static final int DISCONNECTED = 2;

    private static final String[] stringRepresentation = { "Invalid", "Connected", "Disconnected" };

    public ConnectedStatusEnum() {}

    public ConnectedStatusEnum(Cardinal value) {
        super(value);
    }

    /**
     * DISCONNECTED (2) is the top code and matches the last of the three labels.
     */
    @Override
    protected int getLastValue() {
        return DISCONNECTED;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }
}
