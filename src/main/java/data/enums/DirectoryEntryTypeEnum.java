/*
 * Names the directory entry kinds as codes 1 to 4 (user, hunt group, LDAP, local directory), with
 * labels and TYPE_INVALID at 0.
 */
package data.enums;

import data.basictypes.Cardinal;

public class DirectoryEntryTypeEnum extends SSIEnum {

    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int USER = 1;
    public static final int HUNT_GROUP = 2;
    public static final int LDAP = 3;
    public static final int LOCAL_DIRECTORY = 4;
    
    /**
     * Holds five labels in code order, so LDAP (3) reads "LDAP" and LOCAL_DIRECTORY (4) reads
     * "LocalDirectory".
     */
    private static final String[] stringRepresentation = {
	"Invalid",
	"User",
    	"HuntGroup",
    	"LDAP",
    	"LocalDirectory"
    };

    public DirectoryEntryTypeEnum() {}
    public DirectoryEntryTypeEnum(Cardinal value) { super(value); }

    /**
     * LOCAL_DIRECTORY (4) is the last labelled code.
     */
    @Override
    protected int getLastValue() {
	return LOCAL_DIRECTORY;
    }
    
    @Override
    protected String[] getStringRepresentations() {
	return stringRepresentation;
    }

}
