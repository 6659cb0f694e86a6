/*
 * Describes a circuit's status as codes 1 to 5, from OUT_OF_SERVICE to UP, each paired with a
 * label under SSIEnum.
 */
package data.enums;

import data.basictypes.Cardinal;

public class CircuitStatusEnum extends SSIEnum {

    private static final long serialVersionUID = 1L;
    public static final int OUT_OF_SERVICE = 1;
    public static final int DOWN = 2;
    public static final int LOCAL_LOOPBACK = 3;
    public static final int REMOTE_LOOPBACK = 4;
    public static final int UP = 5;

    /**
     * Entry i labels code i, so LOCAL_LOOPBACK (3) reads "LocalLoopback". Index 0 has no named
     * constant.
     */
    private static final String[] stringRepresentation = { "Invalid", "OutOfService", "Down", "LocalLoopback",
            "RemoteLoopback", "Up" };

    public CircuitStatusEnum() {}

    public CircuitStatusEnum(Cardinal value) {
        super(value);
    }

    @Override
    protected int getLastValue() {
        return UP;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }
}
