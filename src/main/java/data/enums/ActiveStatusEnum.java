/*
 * Lists activity states as int codes 0 to 6 with a matching name table. SSIEnum receives the
 * highest code and the table through the two overrides, and both constructors defer to it.
 */
package data.enums;

import data.basictypes.Cardinal;

public class ActiveStatusEnum extends SSIEnum
{
    private static final long serialVersionUID = 1L;
    
    public static final int TYPE_INVALID    = 0;
    public static final int ACTIVE          = 1;
    public static final int INACTIVE        = 2;
    public static final int BACKUP_ACTIVE   = 3;
    public static final int UNKNOWN         = 4;
    public static final int BACKUP_PENDING  = 5;
    public static final int BACKUP_IMMINENT = 6;

    /**
     * The table is ordered by code, so BACKUP_PENDING (5) reads index 5, "BackupPending".
     */
    private static final String[] stringRepresentation =
        { "Invalid",
          "Active",
          "Inactive",
          "BackupActive",
          "Unknown",
          "BackupPending",
          "BackupImminent"
        };

    public			ActiveStatusEnum() { super(); }
    public			ActiveStatusEnum(Cardinal value)
    {
        super(value);
    }
    protected   int 	getLastValue() { return BACKUP_IMMINENT; }
    protected String[]	getStringRepresentations() { return stringRepresentation; }

}
