/*
 * Lists the card commands that can be in progress as codes 0 to 20 with labels. Several operations
 * come as a slot 1 code followed directly by a slot 2 code, for example UPGRADE_SLOT1 (4) and
 * UPGRADE_SLOT2 (5).
 */
package data.enums;

import data.basictypes.Cardinal;

public class CardCommandInProgressTypeEnum extends SSIEnum {

    private static final long serialVersionUID = 1L;

    public static final int TYPE_INVALID = 0;
    /**
     * NONE (1) is a labelled code of its own, distinct from TYPE_INVALID (0) and its "Invalid"
     * label.
     */
    public static final int NONE = 1;
    public static final int BACKUP =  2;
    public static final int RESTORE = 3;
    public static final int UPGRADE_SLOT1 = 4;
    public static final int UPGRADE_SLOT2 = 5;
    public static final int COPY_SLOT1 = 6;
    public static final int COPY_SLOT2 = 7;
    public static final int STARTUP_SLOT1 = 8;
    public static final int STARTUP_SLOT2 = 9;
    public static final int SHUTDOWN_SLOT1 = 10;
    public static final int SHUTDOWN_SLOT2 = 11;
    public static final int FORMAT_SLOT1 = 12;
    public static final int FORMAT_SLOT2 = 13;
    public static final int STARTUP_EVM = 14;
    public static final int SHUTDOWN_EVM = 15;
    public static final int LOCK = 16;
    public static final int REMOVE_TMP_FILES_SLOT1 = 17;
    public static final int REMOVE_TMP_FILES_SLOT2 = 18;
    public static final int MAKESTAGINGLIVE_SLOT1 = 19;
    public static final int MAKESTAGINGLIVE_SLOT2 = 20;
   
    
    /**
     * Holds one label per code in code order, 21 in all, so LOCK (16) reads "Lock" and
     * REMOVE_TMP_FILES_SLOT2 (18) reads "RemoveTmpFileSlot2".
     */
    private static final String[] stringRepresentation = {
    "Invalid", "None", "Backup", "Restore",
    "UpgradeSlot1", "UpgradeSlot2",
    "CopySlot1", "CopySlot2", 
    "StartupSlot1", "StartupSlot2", "ShutdownSlot1", "ShutdownSlot2",
    "FormatSlot1", "FormatSlot2", "StartupEVM", "ShutdownEVM", "Lock", "RemoveTmpFileSlot1", "RemoveTmpFileSlot2", "MakeStagingLiveSlot1","MakeStagingLiveSlot2" };

    public CardCommandInProgressTypeEnum() {}
    public CardCommandInProgressTypeEnum(Cardinal value) {super(value);    }

    /**
     * Returns MAKESTAGINGLIVE_SLOT2 (20), the last code with a label.
     */
    @Override
    protected int getLastValue() {
        return MAKESTAGINGLIVE_SLOT2;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }
}
