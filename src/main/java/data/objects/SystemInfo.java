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

import java.text.NumberFormat;
import java.util.Iterator;
import java.util.logging.Logger;

import prop.DataProp;

import views.util.FormattedValue;

public class SystemInfo extends DataObject
{
	private static final long serialVersionUID = 1L;

	public static transient Logger logger = Logger.getLogger(SystemInfo.class.getName());

	public static final int ID_RESOURCES = 0;
	public static final int ID_SLOTA = 1;
	public static final int ID_SLOTB = 2;
	public static final int ID_COMPACTFLASH_SLOT = 3;
	public static final int ID_MUSIC_SOURCE = 4;
	public static final int ID_MAX_CONFIG_SIZE = 5;
	public static final int ID_CURRENT_CONFIG_SIZE = 6;
	public static final int ID_AUTHENTICATION_FAILURES = 7;
	public static final int ID_DELTA_SERVER_INFO = 8;
	public static final int ID_OG_CONGESTION_ALARMS = 9;
	public static final int ID_LOST_ALARM = 10;
	public static final int ID_CPU_USAGE = 11;
	public static final int ID_MEMORY_FREE = 12;
	public static final int ID_8KHZ_CLOCK_SOURCE = 13;
	public static final int ID_SET_UPDATE_INTERVAL = 14;
	public static final int ID_OEM_CARD_SLOTS = 15;
	public static final int ID_OPERATING_MODE = 16;
	public static final int ID_EXPANSION_PORTS_DISABLED = 17;
	public static final int ID_LOADER_VERSION = 18;
	public static final int ID_CPU_VERSION = 19;
	public static final int ID_PCB_VERSION = 20;
	public static final int ID_PLD_VERSION = 21;
	public static final int ID_PCB_OPTIONS = 22;
	public static final int ID_FPGAID = 23;
	public static final int ID_FPGA_ISSUE = 24;
	public static final int ID_FPGA_BUILD = 25;
	public static final int ID_NAND_FLASH_SIZE = 26;
	public static final int ID_NAND_FLASH_INFO = 27;
	public static final int ID_RTC_BATTERY_PRESENT = 28;
	public static final int ID_RTC_LAST_UPDATE = 29;
	public static final int ID_LAN1MAC_ADDRESS = 30;
	public static final int ID_LAN2MAC_ADDRESS = 31;
	public static final int ID_EXTERNAL_CONTROL = 32;
	public static final int ID_CONTACT_INFO = 33;
	public static final int ID_CONFIG_ALTERED_LOCALLY = 34;
	public static final int ID_CLOCK_SOURCE_ALARM = 35;
	public static final int ID_BNA_REASON_CODES = 36;
	public static final int ID_MOH_SOURCES = 37;
	public static final int ID_SBCC_INFO = 38;
	public static final int ID_MOH_FILE_ALARM = 39;
	public static final int ID_SYSTEM_COMMAND = 40;
	public static final int ID_COMMAND_IN_PROGRESS = 41;
	public static final int ID_BOOT_LOCATION = 42;
	public static final int ID_SLOT_ALARM_LIST = 43;
	public static final int ID_HARDWARE_ALARM_LIST = 44;
	public static final int ID_CODEC_ALARM_LIST = 45;
	public static final int ID_PORTRANGE_ALARM = 46;
	public static final int ID_EMERGENCY_CALLS = 47;
	public static final int ID_VIRTUALIZATION_ALARM_LIST = 48;
	public static final int ID_HARDDRIVE_ALARM_LIST = 49;
	public static final int ID_TCP_CONGESTION_ALARM_LIST = 50;
	public static final int ID_MEMORY_USED = 51;
	public static final int ID_LOGSTAMPED_ALARM = 52;
	public static final int ID_IPOCC_INFO = 53;
	public static final int ID_GENERAL_ALARM = 54;
	public static final int ID_NON_SELECT_ALARM_LIST = 55;
	public static final int ID_CCR_NOT_SUPPORTED_ALARM = 56;
	public static final int ID_AUTH_SERV_INFO = 57;
	public static final int ID_UPGRADE_STATUS = 58;
	public static final int ID_INSUFFICIENT_RAM_ALARM = 59;
	public static final int ID_EXTERNAL_RECORDER = 60;
	public static final int ID_EXPIRATION_ALARM_LIST = 61;

	/** List of system resources */
	protected SystemResourcesList systemResources = null;

	/** System card slot models */
	protected CardEnum slotA;
	protected CardEnum slotB;
	protected CardEnum cfSlot = null;

	/** Music source */
	protected MusicSourceEnum musicSource;

	/** Max storable configuration size */
	protected Cardinal maxConfigSize;

	/** Current configuration size */
	protected Cardinal currentConfigSize;

	/** List of Authentication Failures */
	protected AuthenticationFailureList authenticationFailures;

	/** The link information for the Delta Manager */
	protected UpdownHistory deltaServerLinkInfo;

	/** List of outgoing congestion alarms */
	protected OGCongestionAlarmList ogCongestionAlarms;

	/** Lost Alarm */
	protected Alarm.LostAlarm lostAlarm;

	/** Current CPU usage */
	protected Cardinal cpuUsage = null;

	/** Current free memory */
	protected Cardinal freeMemory;

	/** Currently active clock source */
	protected Identifier clockSource;

	/** Update interval for system pages */
	protected Command setUpdateInterval;

	/** List of OEM card slots */
	protected OEMCardSlotsList oemCardSlots;

	/** Operating mode of the chassis */
	protected OperatingModeEnum operatingMode;

	/** Reason the expansion ports are disabled */
	protected DisabledReasonEnum expansionPortsDisabled;

	/** System Loader Version */
	protected SSIString loaderVersion;

	/** System CPU version */
	protected SSIString cpuVersion;

	/** System primary motherboard PCB version */
	protected Cardinal pcbVersion;

	/** System primary motherboard PCB Programmable Logic Device version */
	protected Cardinal pldVersion;

	/** System primary motherboard PCB Options */
	protected Cardinal pcbOptions;

	/** Model ID programmed into the FPGA */
	protected Cardinal fpgaId;

	/** FPGA Issue Number */
	protected Cardinal fpgaIssue;

	/** Build Number from which the current FPGA was compiled */
	protected Cardinal fpgaBuild;

	/** Size of the NAND flash memory */
	protected Cardinal nandFlashSize;

	/** Free format information about the NAND flash memory */
	protected SSIString nandFlashInfo;

	/** RTC Battery status */
	protected boolean rtcBatteryPresent;

	/** Local time when RTC was last written */
	protected SwitchTime rtcLastUpdate;

	/** MAC Address Of System's First Motherboard LAN Port */
	protected MACAddress lan1MACAddress;

	/** MAC Address Of System's Second Motherboard LAN Port */
	protected MACAddress lan2MACAddress;

	/** Method used to control the switch */
	protected ControllerTypeEnum externalControl;

	/** Contact information for technical support */
	protected SSIString contactInfo;

	/** When true, the configuration has been altered locally */
	protected boolean configAlteredLocally;

	/** Status for all the clock sources */
	protected Alarm.ClockSourceAlarm clockSourceAlarm;

	/** Table of reason codes */
	protected ReasonCodeList reasonList;

	/** List of available music sources */
	protected MusicSourceList musicSourceList;

	/** The link information for the SBCC */
	protected UpdownHistory sbccLinkInfo;

	/** Status of MOH files */
	protected Alarm.MOHFileAlarm mohFileAlarm;

	/** PRE alarm */
	protected Alarm.PREAlarm preAlarm;

	/** System command */
	protected CardinalCommand systemCommand;

	/** Card command that is currently executing */
	protected CardCommandInProgressTypeEnum commandInProgress;

	/** Location the system was booted from */
	protected BootLocationEnum bootLocation;

	/** List of slot alarms */
	protected SlotAlarmList slotAlarmList;

	/** List of hardware alarms */
	protected HardwareAlarmList hardwareAlarmList;

	/** List of codec alarms */
	protected CodecAlarmList codecAlarmList;

	/** List of emergency call alarms */
	protected EmergencyCallAlarmList emergencyCallList;

	/** List of virtualization alarms */
	protected VirtualizationAlarmList virtualizationAlarmList;

	/** List of harddrive alarms */
	protected HardDriveAlarmList harddriveAlarmList;

	/** List of TCP congestion alarms */
	protected TCPCongestionAlarmList tcpCongestionAlarmList;

	/** Insufficient RAM alarm */
	protected Alarm.InsufficientRAMAlarm insufficientRAMAlarm;

	/** Amount of used memory */
	protected Cardinal usedMemory;

	/** Log stamped alarm */
	protected Alarm.LogStampedAlarm logStampedAlarm;

	/** The link information for the IPOCC */
	protected UpdownHistory ipoccLinkInfo;

	/** General system alarm */
	protected Alarm.GeneralAlarm generalAlarm;

	/** List of Non Select Alarms */
	protected NonSelectAlarmList nonSelectAlarms;

	/** CCR not supported alarm */
	protected Alarm.CCRNotSupportedAlarm ccrNotSupportedAlarm;

	/** The link information for the Authentication Server */
	protected UpdownHistory authServInfo;

	/** Upgrade status of the system */
	protected UpgradeStatusEnum upgradeStatus;

	/** External call recorder */
	protected ExternalRecorder externalRecorder;

	/** List of Expiration Alarms */
	protected ExpirationAlarmList expirationAlarms;

	/**
	 * Creates an empty system info
	 */
	public SystemInfo()
	{
		super();
		this.currentConfigSize = null;
		this.freeMemory = null;
		this.maxConfigSize = null;
		this.musicSource = null;
		this.slotA = null;
		this.slotB = null;
		this.authenticationFailures = null;
		this.deltaServerLinkInfo = null;
		this.ogCongestionAlarms = null;
		this.lostAlarm = null;
		this.clockSource = null;
		this.setUpdateInterval = null;
		this.oemCardSlots = null;
		this.operatingMode = null;
		this.expansionPortsDisabled = null;
		this.loaderVersion = null;
		this.cpuVersion = null;
		this.pcbVersion = null;
		this.pldVersion = null;
		this.pcbOptions = null;
		this.fpgaId = null;
		this.fpgaIssue = null;
		this.fpgaBuild = null;
		this.nandFlashSize = null;
		this.nandFlashInfo = null;
		this.rtcBatteryPresent = false;
		this.rtcLastUpdate = null;
		this.lan1MACAddress = null;
		this.lan2MACAddress = null;
		this.externalControl = null;
		this.contactInfo = null;
		this.configAlteredLocally = false;
		this.clockSourceAlarm = null;
		this.reasonList = null;
		this.musicSourceList = null;
		this.sbccLinkInfo = null;
		this.mohFileAlarm = null;
		this.preAlarm = null;
		this.systemCommand = null;
		this.commandInProgress = null;
		this.bootLocation = null;
		this.slotAlarmList = null;
		this.hardwareAlarmList = null;
		this.codecAlarmList = null;
		this.emergencyCallList = null;
		this.virtualizationAlarmList = null;
		this.harddriveAlarmList = null;
		this.tcpCongestionAlarmList = null;
		this.insufficientRAMAlarm = null;
		this.usedMemory = null;
		this.logStampedAlarm = null;
		this.ipoccLinkInfo = null;
		this.generalAlarm = null;
		this.nonSelectAlarms = null;
		this.ccrNotSupportedAlarm = null;
		this.authServInfo = null;
		this.upgradeStatus = null;
		this.externalRecorder = null;
		this.expirationAlarms = null;
	}

	/**
	 * Returns the system resources
	 *
	 * @return SystemResourcesList
	 */
	public SystemResourcesList getSystemResources()
	{
		return this.systemResources;
	}

	/**
	 * Returns which card is installed in the Compact Flash slot
	 *
	 * @param withInfo - passed on to the card text of the OEM card slot
	 */
	public String getCfSlotText(boolean withInfo)
	{
		String text = null;

		if (this.cfSlot != null)
		{
			text = this.cfSlot.toLocalizedString();
		}
		else if (this.oemCardSlots != null)
		{
			// Find OEMCardSlot object for CF in slot 3
			OEMCardSlot[] cards = (OEMCardSlot[])this.oemCardSlots.values().toArray(new OEMCardSlot[0]);
			for (int i = 0; i < cards.length; i++)
			{
				if (cards[i].getSlot() != null && cards[i].getSlot().equals(3))
				{
					text = cards[i].getCardText(withInfo);
					break;
				}
			}
		}

		return text;
	}

	/**
	 * Returns the current CPU Usage
	 * @return cpuUsage
	 */
	public Cardinal getCpuUsage()
	{
		return this.cpuUsage;
	}

	/**
	 * Returns the current CPU Usage as a FormattedValue
	 * @return cpuUsage
	 */
	public FormattedValue getCpuUsageFormatted()
	{
		if(this.cpuUsage!=null)
		{
			NumberFormat nf = NumberFormat.getPercentInstance();
			nf.setMaximumFractionDigits(2);
			return new FormattedValue(cpuUsage,0.0001,nf);
		}
		else
		{
			return null;
		}
	}


	/**
	 * Returns the current configuration size
	 * @return currentConfigSize
	 */
	public Cardinal getCurrentConfigSize()
	{
		return this.currentConfigSize;
	}

	/**
	 * Returns why the expansion ports are disabled
	 * @return expansionPortsDisabled
	 */
	public DisabledReasonEnum getExpansionPortsDisabled()
	{
		return this.expansionPortsDisabled;
	}

	/**
	 * Returns the current free memory
	 * @return freeMemory
	 */
	public Cardinal getFreeMemory()
	{
		return this.freeMemory;
	}


	/**
	 * Returns the maximum configuration size
	 * @return maxConfigSize
	 */
	public Cardinal getMaxConfigSize()
	{
		return this.maxConfigSize;
	}

	/**
	 * Returns the music source
	 * @return musicSource
	 */
	public MusicSourceEnum getMusicSource()
	{
		return this.musicSource;
	}

	/**
	 * Returns which card is installed in the first slot
	 */
	public String getSlotAText()
	{
		String text = null;

		if (this.slotA != null)
		{
			text = this.slotA.toLocalizedString();
		}
		else if (this.oemCardSlots != null)
		{
			// Find OEMCardSlot object for slot A
			OEMCardSlot[] cards = (OEMCardSlot[])this.oemCardSlots.values().toArray(new OEMCardSlot[0]);
			for (int i = 0; i < cards.length; i++)
			{
				if (cards[i].getSlot() != null && cards[i].getSlot().equals(1))
				{
					text = cards[i].getCardText(false);
					break;
				}
			}
		}

		return text;
	}

	/**
	 * Returns which card is installed in the second slot
	 */
	public String getSlotBText()
	{
		String text = null;

		if (this.slotB != null)
		{
			text = this.slotB.toLocalizedString();
		}
		else if (this.oemCardSlots != null)
		{
			// Find OEMCardSlot object for slot B
			OEMCardSlot[] cards = (OEMCardSlot[])this.oemCardSlots.values().toArray(new OEMCardSlot[0]);
			for (int i = 0; i < cards.length; i++)
			{
				if (cards[i].getSlot() != null && cards[i].getSlot().equals(2))
				{
					text = cards[i].getCardText(false);
					break;
				}
			}
		}

		return text;
	}

	/**
	 * @return Currently active clock source
	 */
	public Identifier getClockSource()
	{
		return this.clockSource;
	}

	/**
	 * @return authenticationFailures
	 */
	public AuthenticationFailureList getAuthenticationFailures()
	{
		return this.authenticationFailures;
	}

	/**
	 * @return link information for the Delta Manager
	 */
	public UpdownHistory getDeltaServerLinkInfo()
	{
		return this.deltaServerLinkInfo;
	}

	/**
	 * Returns the Lost Alarm Object
	 * @return LostAlarm
	 */
	public Alarm.LostAlarm getLostAlarm()
	{
		return this.lostAlarm;
	}

	/**
	 * @return list of outgoing congestion alarms
	 */
	public OGCongestionAlarmList getOGCongestionAlarms()
	{
		return this.ogCongestionAlarms;
	}

	/**
	 * @return System CPU version
	 */
	public SSIString getCPUVersion()
	{
		return this.cpuVersion;
	}

	/**
	 * @return build number from which the current FPGA was compiled
	 */
	public Cardinal getFPGABuild()
	{
		return this.fpgaBuild;
	}

	/**
	 * @return Model ID programmed into the FPGA
	 */
	public Cardinal getFPGAId()
	{
		return this.fpgaId;
	}

	/**
	 * @return FPGA Issue Number
	 */
	public Cardinal getFPGAIssue()
	{
		return this.fpgaIssue;
	}

	/**
	 * Returns the FPGA id, issue and build as a string
	 */
	public String getFPGAText()
	{
		StringBuffer sb = new StringBuffer();

		if (this.fpgaId != null)
		{
			sb.append(DataProp.getString("SystemInfo.0"));
			sb.append('=');
			sb.append(this.fpgaId.toHexString());
		}

		if (this.fpgaIssue != null)
		{
			if (sb.length() > 0) {sb.append(", ");}
			sb.append(DataProp.getString("SystemInfo.2"));
			sb.append('=');
			sb.append(this.fpgaIssue.toHexString());
		}

		if (this.fpgaBuild != null)
		{
			if (sb.length() > 0) {sb.append(", ");}
			sb.append(DataProp.getString("SystemInfo.4"));
			sb.append('=');
			sb.append(this.fpgaBuild.toHexString());
		}

		return sb.toString();
	}

	/**
	 * @return MAC Address Of System's First Motherboard LAN Port
	 */
	public MACAddress getLAN1MACAddress()
	{
		return this.lan1MACAddress;
	}

	/**
	 * @return MAC Address Of System's Second Motherboard LAN Port
	 */
	public MACAddress getLAN2MACAddress()
	{
		return this.lan2MACAddress;
	}

	/**
	 * @return System Loader Version
	 */
	public SSIString getLoaderVersion()
	{
		return this.loaderVersion;
	}

	/**
	 * @return Free format information about the NAND flash memory
	 */
	public SSIString getNANDFlashInfo()
	{
		return this.nandFlashInfo;
	}

	/**
	 * @return Size of the NAND flash memory
	 */
	public Cardinal getNANDFlashSize()
	{
		return this.nandFlashSize;
	}

	/**
	 * Returns a text in which the NAND flash memory information is presented for humans to read
	 */
	public String getNANDFlashText()
	{
		StringBuffer sb = new StringBuffer();

		if (this.nandFlashSize != null)
		{
			sb.append(this.nandFlashSize); sb.append('M'); // MByte
			if (this.nandFlashInfo != null)
			{
				sb.append(", "); sb.append(this.nandFlashInfo);
			}
		}

		return sb.toString();
	}

	/**
	 * @return List of OEM card slots
	 */
	public OEMCardSlotsList getOEMCardSlots()
	{
		return this.oemCardSlots;
	}

	/**
	 * @return Operating mode of the chassis
	 */
	public OperatingModeEnum getOperatingMode()
	{
		return this.operatingMode;
	}

	/**
	 * @return System primary motherboard PCB version
	 */
	public Cardinal getPCBVersion()
	{
		return this.pcbVersion;
	}

	/**
	 * @return System primary motherboard PCB Programmable Logic Device version
	 */
	public Cardinal getPLDVersion()
	{
		return this.pldVersion;
	}

	/**
	 * @return System primary motherboard PCB Options
	 */
	public Cardinal getPCBOptions()
	{
		return this.pcbOptions;
	}

	/**
	 * @return True/false, is the RTC backup battery present.
	 */
	public boolean isRTCBatteryPresent()
	{
		return this.rtcBatteryPresent;
	}

	/**
	 * @return Local time when RTC was last written.
	 */
	public SwitchTime getRTCLastUpdate()
	{
		return this.rtcLastUpdate;
	}

	/**
	 * @return Update interval for system pages
	 */
	public Command getSetUpdateInterval()
	{
		return this.setUpdateInterval;
	}

	/**
	 * @return True when the configuration has been altered locally
	 */
	public boolean isConfigAlteredLocally()
	{
		return this.configAlteredLocally;
	}

	/**
	 * @return Contact information for technical support
	 */
	public SSIString getContactInfo()
	{
		return this.contactInfo;
	}

	/**
	 * @return Method used to control the switch
	 */
	public ControllerTypeEnum getExternalControl()
	{
		return this.externalControl;
	}

	/**
	 * Getter for the clockSourceAlarm property
	 */
	public Alarm.ClockSourceAlarm getClockSourceAlarm()
	{
		return this.clockSourceAlarm;
	}

	/**
	 * Getter for the reasonList property
	 */
	public ReasonCodeList getReasonList()
	{
		return this.reasonList;
	}

	/**
	 * Getter for the musicSourceList property
	 */
	public MusicSourceList getMusicSourceList()
	{
		return this.musicSourceList;
	}

	/**
	 * @return link information for the SBCC
	 */
	public UpdownHistory getSBCCLinkInfo()
	{
		return this.sbccLinkInfo;
	}

	/**
	 * Getter for the mohFileAlarm property
	 */
	public Alarm.MOHFileAlarm getMOHFileAlarm()
	{
		return this.mohFileAlarm;
	}

	/**
	 * @return PRE alarm
	 */
	public Alarm.PREAlarm getPREAlarm()
	{
		return this.preAlarm;
	}

	/**
	 * @return Type of card command that is currently executing
	 */
	public CardCommandInProgressTypeEnum getCardCommandInProgress()
	{
		return this.commandInProgress;
	}

	/**
	 * Returns an indication whether or not a card command is in progress
	 */
	public boolean isCardCommandInProgress()
	{
		boolean status = false;

		if (commandInProgress != null && !this.commandInProgress.equals(1))
		{
			status = true;
		}

		return status;
	}

	/**
	 * @return Location the system was booted from
	 */
	public BootLocationEnum getBootLocation()
	{
		return this.bootLocation;
	}

	/**
	 * @return The list of slot alarms
	 */
	public SlotAlarmList getSlotAlarmList()
	{
		return this.slotAlarmList;
	}

	/**
	 * Getter for the hardwareAlarmList property
	 */
	public HardwareAlarmList getHardwareAlarmList()
	{
		return this.hardwareAlarmList;
	}

	/**
	 * Getter for the codecAlarmList property
	 */
	public CodecAlarmList getCodecAlarmList()
	{
		return this.codecAlarmList;
	}

	/**
	 * Getter for the emergencyCallList property
	 */
	public EmergencyCallAlarmList getEmergencyCallList()
	{
		return this.emergencyCallList;
	}

	/**
	 * @return The amount of memory currently in use
	 */
	public Cardinal getUsedMemory()
	{
		return this.usedMemory;
	}

	/**
	 * @return logStampedAlarm.
	 */
	public Alarm.LogStampedAlarm getLogStampedAlarm()
	{
		return this.logStampedAlarm;
	}

	/**
	 * Getter for the insufficientRAMAlarm property
	 */
	public Alarm.InsufficientRAMAlarm getInsufficientRAMAlarm()
	{
		return this.insufficientRAMAlarm;
	}

	/**
	 * Getter for the ipoccLinkInfo property
	 */
	public UpdownHistory getIPOCCLinkInfo()
	{
		return this.ipoccLinkInfo;
	}

	/**
	 * Getter for the generalAlarm property
	 */
	public Alarm.GeneralAlarm getGeneralAlarm()
	{
		return this.generalAlarm;
	}

	/**
	 * Getter for the ccrNotSupportedAlarm property
	 */
	public Alarm.CCRNotSupportedAlarm getCCRNotSupportedAlarm()
	{
		return this.ccrNotSupportedAlarm;
	}

	/**
	 * @return link information for the Authentication Server
	 */
	public UpdownHistory getAuthServInfo()
	{
		return this.authServInfo;
	}

	/**
	 * @return Upgrade status of the switch
	 */
	public UpgradeStatusEnum getUpgradeStatus()
	{
		return this.upgradeStatus;
	}

	/**
	 * @return External call recorder
	 */
	public ExternalRecorder getExternalRecorder()
	{
		return this.externalRecorder;
	}

	/**
	 * Getter for the expirationAlarms property
	 */
	public ExpirationAlarmList getExpirationAlarms()
	{
		return this.expirationAlarms;
	}

	/**
	 * @return the SD card installed in the system slot (slot 4), if any
	 */
	public OEMCardSlot getSystemSDCard()
	{
		if (this.oemCardSlots != null && !this.oemCardSlots.isEmpty())
		{
			Iterator iter = this.oemCardSlots.values().iterator();
			while (iter.hasNext())
			{
				OEMCardSlot slot = (OEMCardSlot)iter.next();
				if (slot != null && slot.getSlot() != null &&
					slot.getSlot().equals(4) &&
					slot.getCardType() != null &&
					!slot.getCardType().equals(1))
				{
					return slot;
				}
			}
		}
		return null;
	}

	/**
	 * @return the optional SD card (slot 5), if any
	 */
	public OEMCardSlot getOptionalSDCard()
	{
		if (this.oemCardSlots != null && !this.oemCardSlots.isEmpty())
		{
			Iterator iter = this.oemCardSlots.values().iterator();
			while (iter.hasNext())
			{
				OEMCardSlot slot = (OEMCardSlot)iter.next();
				if (slot != null && slot.getSlot() != null &&
					slot.getSlot().equals(5) &&
					slot.getCardType() != null &&
					!slot.getCardType().equals(1))
				{
					return slot;
				}
			}
		}
		return null;
	}

	/**
	 * @return the Compact Flash card installed in the CF slot (slot 3), if any
	 */
	public OEMCardSlot getCompactFlashCard()
	{
		if (this.oemCardSlots != null && !this.oemCardSlots.isEmpty())
		{
			Iterator iter = this.oemCardSlots.values().iterator();
			while (iter.hasNext())
			{
				OEMCardSlot slot = (OEMCardSlot)iter.next();
				if (slot != null && slot.getSlot() != null &&
					slot.getSlot().equals(3) &&
					slot.getCardType() != null &&
					!slot.getCardType().equals(1))
				{
					return slot;
				}
			}
		}
		return null;
	}

	/**
	 * @return True if the system has any memory cards
	 */
	public boolean hasMemoryCards()
	{
		if (getSystemSDCard() != null
			|| getOptionalSDCard() != null
			|| getCompactFlashCard() != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * @return the hard disk drive in slot 6, if any
	 */
	public OEMCardSlot getHardDiskDrive()
	{
		if (this.oemCardSlots != null && !this.oemCardSlots.isEmpty())
		{
			Iterator iter = this.oemCardSlots.values().iterator();
			while (iter.hasNext())
			{
				OEMCardSlot slot = (OEMCardSlot)iter.next();
				if (slot != null && slot.getSlot() != null &&
					slot.getSlot().equals(6) &&
					slot.getCardType() != null &&
					slot.getCardType().equals(6))
				{
					return slot;
				}
			}
		}
		return null;
	}

	/**
	 * @return True if the system has a hard disk drive in its slot
	 */
	public boolean hasHardDrives()
	{
		if (this.getHardDiskDrive() != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * @return True if the switch is considered to be a "server" edition
	 */
	public boolean isServerEdition()
	{
		if (operatingMode != null &&
			(this.operatingMode.equals(8)  ||
			 this.operatingMode.equals(9)  ||
			 this.operatingMode.equals(10) ||
			 this.operatingMode.equals(14) ||
			 this.operatingMode.equals(15) ||
			 this.operatingMode.equals(16) ))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * @return The slot that's used for embedded voicemail storage, if any
	 */
	public OEMCardSlot getStaticEmbeddedVoiceMailSlot()
	{
		if (this.oemCardSlots != null && !this.oemCardSlots.isEmpty())
		{
			Iterator iter = this.oemCardSlots.values().iterator();
			while (iter.hasNext())
			{
				OEMCardSlot slot = (OEMCardSlot)iter.next();
				if (slot != null && slot.getVmailState() != null &&
					(slot.getVmailState().equals(2) ||
					 slot.getVmailState().equals(4)))
				{
					return slot;
				}
			}
		}
		return null;
	}

}
