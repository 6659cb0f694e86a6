/*
 * Enumerates applications card alarm causes as int codes 0 to 26 and keeps a 27-entry name table
 * lined up with them. SSIEnum is given FIRMWARE_MISMATCH as the top code, plus the table, through
 * the two overrides. The constructors pass their argument to SSIEnum unchanged, so any change to
 * the codes must also be made in the table and in getLastValue.
 */
package data.enums;

import data.basictypes.Cardinal;

public class ApplicationsCardAlarmTypeEnum extends SSIEnum
{
    private static final long serialVersionUID = 1L;

    /**
     * Codes are contiguous from 0 with no gaps, so each one has its own slot in the name table
     * below.
     */
    public static final int INVALID                     = 0;
    public static final int NO_LICENCE                  = 1;
    public static final int SOFTWARE_MODE               = 2;
    public static final int EXCESS_CARD                 = 3;
    public static final int HEARTBEAT_FAILURE           = 4;
    public static final int POWER_FAILURE               = 5;
    public static final int INTERNAL_ERROR              = 6;
    public static final int RTC_FAILURE                 = 7;
    public static final int BIOS_ERROR                  = 8;
    public static final int FAN_FAILURE                 = 9;
    public static final int CHARGE_FAILURE              = 10;
    public static final int STORAGE                     = 11;
    public static final int BOOTLOADER_FAILED           = 12;
    public static final int SELF_TEST_FAILURE           = 13;
    public static final int SSD_FULL                    = 14;
    public static final int SSD_WRITE_PROTECTED         = 15;
    public static final int SSD_FAULT                   = 16;
    public static final int OS_BOOT_FAILURE             = 17;
    public static final int USB_BOOT_FAILURE            = 18;
    public static final int USB_UPGRADE_FAILURE         = 19;
    public static final int APPS_START_FAILURE          = 20;
    public static final int IPO_COMMS_FAILURE           = 21;     // Applications card failed to establish connection with the IPO
    public static final int APPLICATION_FAILURE         = 22;
    public static final int NO_BOOT_DEVICE              = 23;
    public static final int NO_USB_BOOT_DEVICE          = 24;
    public static final int INSTALLATION_COMPLETION_FAILURE = 25;
    public static final int FIRMWARE_MISMATCH           = 26;

    /**
     * Entry n names code n: HEARTBEAT_FAILURE is 4 and index 4 reads "HeartbeatFailure", and the
     * last entry, index 26, names FIRMWARE_MISMATCH. A name inserted mid-table would shift the
     * text of every later code by one.
     */
    private static final String[] stringRepresentation =
        { "Invalid",
          "NoLicense",
          "SoftwareMode",
          "ExcessCard",
          "HeartbeatFailure",
          "PowerFailure",
          "InternalEror",
          "RTCFailure",
          "BIOSError",
          "FanFailure",
          "ChargeFailure",
          "Storage",
          "BootloaderFailed",
          "SelfTestFailure",
          "SsdFull",
          "SsdWriteProtected",
          "SsdFault",
          "OsBootFailure",
          "UsbBootFailure",
          "UsbUpgradeFailure",
          "AppsStartFailure",
          "IpoCommsFailure",
          "ApplicationFailure",
          "NoBootDevice",
          "NoUSBBootDevice",
          "InstallationCOmpletionFailure",
          "FirmwareMismatch"
        };

    public			ApplicationsCardAlarmTypeEnum() { super(); }
    public			ApplicationsCardAlarmTypeEnum (Cardinal type) {
        super(type);
    }
    /**
     * Returns 26, so appending an alarm after FIRMWARE_MISMATCH means raising this return and
     * adding a trailing name.
     */
    protected   int 	getLastValue() { return FIRMWARE_MISMATCH; }
    protected String[]	getStringRepresentations() { return stringRepresentation; }

}
