/*
 * Tracks where a DNS lookup stands as codes 1 to 3 (resolving, resolved or failed), with 0
 * labelled "Invalid".
 */
package data.enums;

import data.basictypes.Cardinal;

public class DNSResolutionStatusEnum extends SSIEnum {

    private static final long serialVersionUID = 1L;
    
    public static final int TYPE_INVALID = 0;
    public static final int RESOLVING = 1;
    public static final int RESOLVED = 2;
    public static final int RESOLUTION_FAILURE = 3;
    
    /**
     * Index equals code, so RESOLUTION_FAILURE (3) reads "ResolutionFailure", the last of four
     * entries.
     */
    private static final String[] stringRepresentation = {"Invalid", "Resolving", "Resolved", "ResolutionFailure"};

    public DNSResolutionStatusEnum() {}

    public DNSResolutionStatusEnum(Cardinal type) {
        super(type);
    }

    @Override
    protected int getLastValue() {
        return RESOLUTION_FAILURE;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }

}
