/*
 * Names the source types for directory data as codes 1 to 3, plus TOTAL at 4, each with a label
 * and reported through SSIEnum's hooks.
 */
package data.enums;

import data.basictypes.Cardinal;

/**
 * Enumeration class for DLdapServer.Type
 */
public class DirectorySourceTypeEnum extends SSIEnum {

    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int LOCAL_DIRECTORY = 1;
    public static final int LDAP = 2;
    public static final int HTTP = 3;
    /**
     * TOTAL (4) has its own "Total" label and is the value getLastValue reports. It therefore sits
     * inside the labelled range, not past it.
     */
    public static final int TOTAL = 4;

    private static final String[] stringRepresentation = {
        "Invalid",
        "LocalDirectory",
        "LDAP",
        "HTTP",
        "Total"
    };

    public DirectorySourceTypeEnum() {}
    public DirectorySourceTypeEnum(Cardinal value) { super(value); }

    @Override
    protected int getLastValue() {
        return TOTAL;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }
}
