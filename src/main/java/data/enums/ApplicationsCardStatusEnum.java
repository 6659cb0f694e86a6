/*
 * Models the applications card life cycle as int codes 0 to 26. These cover shutdown, startup,
 * boot, OS and application start, USB boot and upgrade, installation and web manager upgrade
 * states, many in pairs of an activity and its fault. A 27-entry name table is kept index-aligned
 * with the codes, and SSIEnum receives it and the top code through the two overrides. The
 * constructors simply forward to SSIEnum.
 */
package data.enums;

import data.basictypes.Cardinal;

public class ApplicationsCardStatusEnum extends SSIEnum
{
    private static final long serialVersionUID = 1L;

    /**
     * Fault states mostly follow the step they belong to, e.g. OS_BOOTING 10 then OS_BOOT_FAULT
     * 11. New states appended at the end leave existing codes untouched.
     */
    public static final int INVALID                           = 0;
    public static final int SHUTDOWN                          = 1;
    public static final int STARTING                          = 2;
    public static final int RUNNING                           = 3;
    public static final int SHUTTING_DOWN                     = 4;
    public static final int BOOTING                           = 5;
    public static final int BOOT_FAILED                       = 6;
    public static final int HEARTBEAT_LOST                    = 7;
    public static final int INITIALISING                      = 8;
    public static final int INITIALISATION_FAULT              = 9;
    public static final int OS_BOOTING                        = 10;
    public static final int OS_BOOT_FAULT                     = 11;
    public static final int APPS_STARTING                     = 12;
    public static final int APPS_START_FAULT                  = 13;
    public static final int OPERATIONAL                       = 14;
    public static final int OPERATIONAL_HW_FAULT              = 15;
    public static final int OPERATIONAL_SW_FAULT              = 16;
    public static final int USB_BOOTING                       = 17;
    public static final int USB_BOOT_FAULT                    = 18;
    public static final int USB_UPGRADE                       = 19;
    public static final int USB_UPGRADE_FAULT                 = 20;
    public static final int IDLE                              = 21;
    public static final int NO_BOOT_DEVICE                    = 22;
    public static final int NO_USB_BOOT_DEVICE                = 23;
    public static final int COMPLETING_INSTALLATION           = 24;
    public static final int INSTALLATION_COMPLETION_FAULT     = 25;
    public static final int WEB_MANAGER_UPGRADE               = 26;

    /**
     * Position equals code: USB_UPGRADE is 19 and index 19 holds "UsbUpgrading", while index 26,
     * the last, holds "WebManagerUpgrade".
     */
    private static final String[] stringRepresentation =
        { "Invalid",
          "Shutdown",
          "Starting",
          "Running",
          "ShuttingDown",
          "Booting",
          "BootFailed",
          "HeartbeatLost",
          "Initialising",
          "InitialisationFault",
          "OsBooting",
          "OsBootFault",
          "AppsStarting",
          "AppsStartFault",
          "Operational",
          "OperationalHwFault",
          "OperationalSwFault",
          "UsbBooting",
          "UsbBootFault",
          "UsbUpgrading",
          "UsbUpgradeFault",
          "Idle",
          "NoBootDevice",
          "NoUSBBootDevice",
          "CompletingInstallation",
          "InstallationCompletionFault",
          "WebManagerUpgrade"
        };

    public			ApplicationsCardStatusEnum() { super(); }
    public			ApplicationsCardStatusEnum (Cardinal type) {
        super(type);
    }
    /**
     * This is the highest code, 26, and it must grow together with the table length.
     */
    protected   int 	getLastValue() { return WEB_MANAGER_UPGRADE; }
    protected String[]	getStringRepresentations() { return stringRepresentation; }

}
