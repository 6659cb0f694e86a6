package data.objects;

import data.DataObject;
import data.Identifier;
import data.basictypes.Cardinal;
import data.basictypes.MACAddress;
import data.basictypes.SSIString;
import data.basictypes.SwitchTime;
import data.enums.BootLocationEnum;
import data.enums.CardCommandInProgressTypeEnum;
import data.enums.CardEnum;
import data.enums.ControllerTypeEnum;
import data.enums.DisabledReasonEnum;
import data.enums.MusicSourceEnum;
import data.enums.OperatingModeEnum;
import data.enums.UpgradeStatusEnum;
import java.util.Iterator;
import java.util.logging.Logger;

/**
 * Information gathered by the system.
 */
public class SystemInfo extends DataObject {

  public static transient Logger logger;

  /* List of system resources statistics */
  protected SystemResourcesList systemResources = null;

  /* Type of card installed in slot A */
  protected CardEnum slotA;

  /* Type of card installed in slot B */
  protected CardEnum slotB;

  /* Type of card installed in the CompactFlash slot */
  protected CardEnum cfSlot = null;

  /* Music source currently in use */
  protected MusicSourceEnum musicSource;

  /* Maximum configuration size */
  protected Cardinal maxConfigSize;

  /* Current configuration size */
  protected Cardinal currentConfigSize;

  /* List of authentication failure alarms */
  protected AuthenticationFailureList authenticationFailures;

  /* Information about the Delta server link */
  protected UpdownHistory deltaServerLinkInfo;

  /* List of OG congestion alarms */
  protected OGCongestionAlarmList ogCongestionAlarms;

  /* Information about the Lost Alarm generator */
  protected Alarm.LostAlarm lostAlarm;

  /* CPU usage */
  protected Cardinal cpuUsage = null;

  /* Free memory */
  protected Cardinal freeMemory;

  /* Clock source currently in use */
  protected Identifier clockSource;

  /* Command setting the update interval */
  protected Command setUpdateInterval;

  /* OEM card slots */
  protected OEMCardSlotsList oemCardSlots;

  /* Operating mode */
  protected OperatingModeEnum operatingMode;

  /* Reason why expansion ports have been disabled */
  protected DisabledReasonEnum expansionPortsDisabled;

  /* Loader version */
  protected SSIString loaderVersion;

  /* CPU version */
  protected SSIString cpuVersion;

  /* PCB version */
  protected Cardinal pcbVersion;

  /* PLD version */
  protected Cardinal pldVersion;

  /* PCB options */
  protected Cardinal pcbOptions;

  /* FPGA Id */
  protected Cardinal fpgaId;

  /* FPGA issue level */
  protected Cardinal fpgaIssue;

  /* FPGA build level */
  protected Cardinal fpgaBuild;

  /* Size of NAND flash memory */
  protected Cardinal nandFlashSize;

  /* NAND flash information */
  protected SSIString nandFlashInfo;

  /* Battery presence on the RTC chip */
  protected boolean rtcBatteryPresent;

  /* Time when the RTC was last updated */
  protected SwitchTime rtcLastUpdate;

  /* MAC address of LAN 1 */
  protected MACAddress lan1MACAddress;

  /* MAC address of LAN 2 */
  protected MACAddress lan2MACAddress;

  /* Type of external control interface */
  protected ControllerTypeEnum externalControl;

  /* Contact information for the system */
  protected SSIString contactInfo;

  /* Whether the configuration has been altered locally */
  protected boolean configAlteredLocally;

  /* Clock source alarm */
  protected Alarm.ClockSourceAlarm clockSourceAlarm;

  /* Reason list */
  protected ReasonCodeList reasonList;

  /* Music source list */
  protected MusicSourceList musicSourceList;

  /* Link information to the SBCC */
  protected UpdownHistory sbccLinkInfo;

  /* MOH file alarm */
  protected Alarm.MOHFileAlarm mohFileAlarm;

  /* PRE alarm */
  protected Alarm.PREAlarm preAlarm;

  /* System command */
  protected CardinalCommand systemCommand;

  /* Card command in progress */
  protected CardCommandInProgressTypeEnum commandInProgress;

  /* Boot location */
  protected BootLocationEnum bootLocation;

  /* Slot alarm list */
  protected SlotAlarmList slotAlarmList;

  /* Hardware alarm list */
  protected HardwareAlarmList hardwareAlarmList;

  /* Codec alarm list */
  protected CodecAlarmList codecAlarmList;

  /* Emergency call alarm list */
  protected EmergencyCallAlarmList emergencyCallList;

  /* Virtualization alarm list */
  protected VirtualizationAlarmList virtualizationAlarmList;

  /* Hard drive alarm list */
  protected HardDriveAlarmList harddriveAlarmList;

  /* TCP congestion alarm list */
  protected TCPCongestionAlarmList tcpCongestionAlarmList;

  /* Insufficient ram alarm */
  protected Alarm.InsufficientRAMAlarm insufficientRAMAlarm;

  /* used memory*/
  protected Cardinal usedMemory;

  /* Log stamped alarm */
  protected Alarm.LogStampedAlarm logStampedAlarm;
  
  /* IPOCC link information */
  protected UpdownHistory ipoccLinkInfo;

  /* General purpose alarm */
  protected Alarm.GeneralAlarm generalAlarm;

  /* Non select alarm list */
  protected NonSelectAlarmList nonSelectAlarms;

  /* CCR Not Supported alarm */
  protected Alarm.CCRNotSupportedAlarm ccrNotSupportedAlarm;

  /* Authentication server status */
  protected UpdownHistory authServInfo;

  /* Upgrade status */
  protected UpgradeStatusEnum upgradeStatus;

  /*  Information about the external recorder */
  protected ExternalRecorder externalRecorder;

  /* Expiration alarm list */
  protected ExpirationAlarmList expirationAlarms;

  /**
	 * @return the OEM card slot whose voicemail state is 3 or 4,
	 *  or null if there is none
	 */
	public OEMCardSlot getDynamicEmbeddedVoiceMailSlot() {
		// Find the embedded voicemail card (if any)
		if (oemCardSlots != null && !oemCardSlots.isEmpty()) {
			Iterator iter = oemCardSlots.values().iterator();
			OEMCardSlot slot;
			while (iter.hasNext()) {
				slot = (OEMCardSlot) iter.next();
				if (slot != null && slot.getVmailState() != null
						&& (slot.getVmailState().equals(3) 
								|| slot.getVmailState().equals(4)))
					return slot;
			}
		}
		return null;
	}
  
  public String toString() {
    String result = "";
    if (systemResources != null)
      result += "systemResources: (" + systemResources.toString() + ")" + "\n";
    if (slotA != null)
      result += ", slotA: " + slotA;
    if (slotB != null)
      result += ", slotB: " + slotB;
    if (cfSlot != null)
      result += ", cfSlot: " + cfSlot;
    if (musicSource != null)
      result += ", musicSource: " + musicSource;
    if (maxConfigSize != null)
      result += ", maxConfigSize: " + maxConfigSize;
    if (currentConfigSize != null)
      result += ", currentConfigSize: " + currentConfigSize;
    if (authenticationFailures != null)
      result += ", AuthenticationFailures: ("
          + authenticationFailures.toString() + ")" + "\n";
    if (deltaServerLinkInfo != null)
      result += ", DeltaServerLinkInfo: ("
          + deltaServerLinkInfo.toString() + ")";
    if (ogCongestionAlarms != null)
      result += ", OGCongestionAlarms: (" + ogCongestionAlarms.toString()
          + ")" + "\n";
    if (lostAlarm != null)
      result += ", LostAlarm: (" + lostAlarm.toString() + ")";
    if (cpuUsage != null)
      result += ", cpuUsage: " + cpuUsage;
    if (freeMemory != null)
      result += ", freeMemory: " + freeMemory;
    if (clockSource != null)
      result += ", Clock source: " + clockSource;
    if (setUpdateInterval != null)
      result += ", SetUpdateInterval: " + "("
          + setUpdateInterval.toString() + ")";
    if (oemCardSlots != null)
      result += ", OEMCardSlots: (" + oemCardSlots.toString() + ")" + "\n";
    if (operatingMode != null)
      result += ", OperatingMode: " + operatingMode.toString();
    if (expansionPortsDisabled != null)
      result += ", ExpansionPortsDisabled: "
          + expansionPortsDisabled.toString();
    if (loaderVersion != null)
      result += ", LoaderVersion: " + loaderVersion.toString();
    if (cpuVersion != null)
      result += ", CPUVersion: " + cpuVersion.toString();
    if (pcbVersion != null)
      result += ", PCBVersion: " + pcbVersion.toString();
    if (pldVersion != null)
      result += ", PLDVersion: " + pldVersion.toString();
    if (pcbOptions != null)
      result += ", PCBOptions: " + pcbOptions.toString();
    if (fpgaId != null)
      result += ", FPGAId: " + fpgaId.toString();
    if (fpgaIssue != null)
      result += ", FPGAIssue: " + fpgaIssue.toString();
    if (fpgaBuild != null)
      result += ", FPGABuild: " + fpgaBuild.toString();
    if (nandFlashSize != null)
      result += ", NANDFlashSize: " + nandFlashSize.toString();
    if (nandFlashInfo != null)
      result += ", NANDFlashInfo: " + nandFlashInfo.toString();
    result += ", RTCBatteryPresent: " + Boolean.toString(rtcBatteryPresent);
    if (rtcLastUpdate != null)
      result += ", RTCLastUpdate: " + rtcLastUpdate.toString();
    if (lan1MACAddress != null)
      result += ", LAN1MACAddress: " + lan1MACAddress.toString();
    if (lan2MACAddress != null)
      result += ", LAN2MACAddress: " + lan2MACAddress.toString();
    if (externalControl != null)
      result += ", ExternalControl: " + externalControl.toString();
    if (contactInfo != null)
      result += ", ContactInfo: " + contactInfo.toString();
    result += ", ConfigAlteredLocally: " + Boolean.toString(configAlteredLocally);
    if (clockSourceAlarm != null)
      result += ", ClockSourceAlarm: (" + clockSourceAlarm.toString() + ")";
    if (reasonList != null)
      result += ", ReasonCodeList: (" + reasonList.toString() + ")";
    if (musicSourceList != null)
      result += ", MusicSourceList: (" + musicSourceList.toString() + ")";
    if (sbccLinkInfo != null)
      result += ", SBCCLinkInfo: (" + sbccLinkInfo.toString() + ")";
    if (mohFileAlarm != null)
      result += ", MOHFileAlarm: (" + mohFileAlarm.toString() + ")";
    if (systemCommand != null) {
      result += ", SystemCommand: (" + systemCommand.toString() + ")";
    }
    if (commandInProgress != null) {
      result += ", CommandInProgress: ("
        + commandInProgress.toString() + ")";
    }
    if (bootLocation != null) {
      result += ", BootLocation: (" + bootLocation.toString() + ")";
    }
    if (slotAlarmList != null) {
      result += ", SlotAlarmList: (" + slotAlarmList.toString() + ")";
    }
    if (hardwareAlarmList != null) {
      result += ", HardwareAlarmList: (" + hardwareAlarmList.toString() + ")";
    }
    if (codecAlarmList != null) {
      result += ", CodecAlarmList: (" + codecAlarmList.toString() + ")";
    }
    if (preAlarm != null) {
      result += ", PREAlarm: (" + preAlarm.toString() + ")";
    }
    if (emergencyCallList != null) {
      result += ", EmergencyCallList: ("
        + emergencyCallList.toString() + ")";
    }
    if (virtualizationAlarmList != null) {
      result += ", VirtualizationAlarmList: ("
        + virtualizationAlarmList.toString() + ")";
    }
    if (harddriveAlarmList != null) {
      result += ", HardDriveAlarmList: ("
        + harddriveAlarmList.toString() + ")";
    }
    logger.fine(result);

    if (tcpCongestionAlarmList != null) {
      result += ", TCPCongestionAlarmList: ("
        + tcpCongestionAlarmList.toString() + ")";
    }
    if (insufficientRAMAlarm != null) {
      result += ", InsufficientRAMAlarm: (" + insufficientRAMAlarm.toString() + ")";
    }
    if (usedMemory != null)
      result += ", UsedMemory: " + usedMemory;
    if (logStampedAlarm != null) {
      result += ", LogStampedAlarm: (" + logStampedAlarm.toString() + ")";
    }
    logger.fine(result);
    if (ipoccLinkInfo != null) {
      result += ", IPOCCLinkInfo: (" + ipoccLinkInfo.toString() + ")";
    }
    if (generalAlarm != null) {
      result += ", GeneralAlarm: (" + generalAlarm.toString() + ")";
    }
    if (nonSelectAlarms != null) {
      result += ", NonSelectAlarms: ("
        + nonSelectAlarms.toString() + ")";
    }
    if (ccrNotSupportedAlarm != null) {
      result += ", CCRNotSupportedAlarm: ("
        + ccrNotSupportedAlarm.toString() + ")";
    }
    if (authServInfo != null) {
      result += ", AuthServInfo: (" + authServInfo.toString() + ")";
    }
    if (upgradeStatus != null) {
      result += ", UpgradeStatus: ("
        + upgradeStatus.toString() + ")";
    }
    if (externalRecorder != null) {
      result += ", ExternalRecorder: ("
        + externalRecorder.toString() + ")";
    }
    if (expirationAlarms != null) {
      result += ", ExpirationAlarms: ("
        + expirationAlarms.toString() + ")";
    }
    return result;
  }
}
