package data.objects;
import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.Identifier;
import data.SSIStream;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.basictypes.LongCardinal;
import data.basictypes.MACAddress;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.basictypes.SwitchTime;
import data.enums.BootLocationEnum;
import data.enums.CardCommandInProgressTypeEnum;
import data.enums.CardEnum;
import data.enums.ConnectedStatusEnum;
import data.enums.ControllerTypeEnum;
import data.enums.DisabledReasonEnum;
import data.enums.MusicSourceEnum;
import data.enums.MusicSourceStatusEnum;
import data.enums.OEMCardSlotEnum;
import data.enums.OEMCardStateEnum;
import data.enums.OEMCardTypeEnum;
import data.enums.OEMCardVmailStateEnum;
import data.enums.OperatingModeEnum;
import data.enums.SDCardRegisterFieldTypeEnum;
import data.enums.SDCardRegisterTypeEnum;
import data.enums.SSIMessagesEnum;
import data.enums.UpgradeStatusEnum;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.logging.Logger;

import prop.DataProp;

import views.util.FormattedValue;

/**
 * The SystemInfo class is an extension of DataObject which represents general information
 * about the server. In addition methods to receive attributes of the System Information
 * are provided here
 * Information gathered by the system.
 * Represents global cross-component system information.
 * @see data.DataObject
 * @see data.DataObjectInterface
 */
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

    public DataObjectInterface decodeFields(SSIStream msgStream, SSIMessagesEnum msgCode, Cardinal fieldId  ) 
        throws SSACommException, InterruptedException
    {
        try {
            switch( fieldId.getIntValue()) {
            case 0 :             
                if ( msgCode.isGetRefObject() )
                       return decodeGetRefObjectMessage( msgStream, systemResources );
                 systemResources = (SystemResourcesList ) decodeListField(msgStream, msgCode, systemResources, 
                                SystemResourcesList.class.getName() );
                 break;
            case 1 : 
                 slotA = (CardEnum ) decodeEnumField(msgStream, msgCode,  CardEnum.class.getName());
                 break;
            case 2 : 
                 slotB = (CardEnum ) decodeEnumField(msgStream, msgCode,  CardEnum.class.getName() );
                 break;
            case 3 : 
                 cfSlot = (CardEnum ) decodeEnumField(msgStream, msgCode,  CardEnum.class.getName() );
                 break;
            case 4 : 
                 musicSource = (MusicSourceEnum ) decodeEnumField(msgStream, msgCode,  MusicSourceEnum.class.getName() );
                 break;
            case 5 : 
                maxConfigSize = decodeCardinalField( msgStream, msgCode );
                break;
            case 6 : 
                currentConfigSize = decodeCardinalField( msgStream, msgCode );
                 break;
            case 7 : 
                if ( msgCode.isGetRefObject() )
                       return decodeGetRefObjectMessage( msgStream, authenticationFailures );
                 authenticationFailures = (AuthenticationFailureList ) decodeListField(msgStream, msgCode, authenticationFailures, 
                     AuthenticationFailureList.class.getName() );
                 break;
            case 8 : 
                if ( msgCode.isGetRefObject() )
                       return decodeGetRefObjectMessage( msgStream, deltaServerLinkInfo );
                 deltaServerLinkInfo = (UpdownHistory ) decodeEmbeddedObjectField(msgStream, msgCode, deltaServerLinkInfo, 
                     UpdownHistory.class.getName() );
                 break;
            case 9 : 
                if ( msgCode.isGetRefObject() )
                       return decodeGetRefObjectMessage( msgStream, ogCongestionAlarms );
                 ogCongestionAlarms = (OGCongestionAlarmList ) decodeListField(msgStream, msgCode, ogCongestionAlarms, 
                OGCongestionAlarmList.class.getName() );
                 break;
            case 10 : 
                if ( msgCode.isGetRefObject() )
                       return decodeGetRefObjectMessage( msgStream, lostAlarm );
                 lostAlarm = (Alarm.LostAlarm ) decodeEmbeddedObjectField(msgStream, msgCode, lostAlarm, 
                     Alarm.LostAlarm.class.getName(  ));
                 break;
            case 11 : 
                cpuUsage = decodeCardinalField( msgStream, msgCode );
                break;
            case 12 : 
                freeMemory = decodeCardinalField( msgStream, msgCode );
                 break;
            case 13 : 
                clockSource = decodeRefField( msgStream, msgCode, clockSource ); 
                break;
            case 14 : 
                if ( msgCode.isGetRefObject() )
                       return decodeGetRefObjectMessage( msgStream, setUpdateInterval );
                 setUpdateInterval = decodeCommandField(  msgStream, msgCode, setUpdateInterval, Command.class.getName(), false, false );
                 break;
            case 15 : 
                if ( msgCode.isGetRefObject() )
                       return decodeGetRefObjectMessage( msgStream, oemCardSlots );
                 oemCardSlots = (OEMCardSlotsList ) decodeListField(msgStream, msgCode, oemCardSlots, 
                OEMCardSlotsList.class.getName() );
                 break;
            case 16 : 
                 operatingMode = (OperatingModeEnum ) decodeEnumField(msgStream, msgCode,  OperatingModeEnum.class.getName() );
                 break;
            case 17 : 
                 expansionPortsDisabled = (DisabledReasonEnum ) decodeEnumField(msgStream, msgCode, DisabledReasonEnum.class.getName() );
                 break;
            case 18 : 
                loaderVersion = decodeSSIStringField( msgStream, msgCode);
                break;
            case 19 : 
                cpuVersion= decodeSSIStringField( msgStream, msgCode );
                 break;
            case 20 : 
                pcbVersion = decodeCardinalField( msgStream, msgCode );
                   break;
            case 21 : 
                pldVersion = decodeCardinalField( msgStream, msgCode );
                 break;
            case 22 : 
                pcbOptions = decodeCardinalField( msgStream, msgCode );
                 break;
            case 23 : 
                fpgaId = decodeCardinalField( msgStream, msgCode );
                 break;
            case 24 : 
                fpgaIssue = decodeCardinalField( msgStream, msgCode );
                 break;
            case 25 : 
                fpgaBuild = decodeCardinalField( msgStream, msgCode );
                 break;
            case 26 : 
                nandFlashSize = decodeCardinalField( msgStream, msgCode );
                 break;
            case 27 : 
                nandFlashInfo = decodeSSIStringField( msgStream, msgCode );
                 break;
            case  28 : 
                rtcBatteryPresent = decodeBooleanField( msgStream, msgCode );
                 break;
            case  29 : 
                rtcLastUpdate = decodeSwitchTimeField( msgStream, msgCode );    
                break;
            case 30 : 
                lan1MACAddress = decodeMACAddressField( msgStream, msgCode );    
                break;
            case 31 : 
                lan2MACAddress = decodeMACAddressField( msgStream, msgCode );    
                 break;
            case 32 : 
                 externalControl = (ControllerTypeEnum ) decodeEnumField(msgStream, msgCode,  ControllerTypeEnum.class.getName() );
                 break;
            case 33 : 
                contactInfo = decodeSSIStringField( msgStream, msgCode );
                 break;
            case 34 : 
                configAlteredLocally = decodeBooleanField( msgStream, msgCode );    
                break;
            case 35 : 
                if ( msgCode.isGetRefObject() )
                       return decodeGetRefObjectMessage( msgStream, clockSourceAlarm );
                 clockSourceAlarm = (Alarm.ClockSourceAlarm ) decodeEmbeddedObjectField(msgStream, msgCode, clockSourceAlarm, 
                     Alarm.ClockSourceAlarm.class.getName(  ));
                 break;
            case 36 : 
                if ( msgCode.isGetRefObject() )
                       return decodeGetRefObjectMessage( msgStream, reasonList );
                 reasonList = (ReasonCodeList ) decodeListField(msgStream, msgCode, reasonList, 
                ReasonCodeList.class.getName() );
                 break;
            case 37 : 
                if ( msgCode.isGetRefObject() )
                       return decodeGetRefObjectMessage( msgStream, musicSourceList );
                 musicSourceList = (MusicSourceList ) decodeListField(msgStream, msgCode, musicSourceList, 
                MusicSourceList.class.getName() );
                 break;
            case 38 : 
                if ( msgCode.isGetRefObject() )
                       return decodeGetRefObjectMessage( msgStream, sbccLinkInfo );
                 sbccLinkInfo = (UpdownHistory ) decodeEmbeddedObjectField(msgStream, msgCode, sbccLinkInfo, 
                     UpdownHistory.class.getName() );
                 break;
            case 39 : 
                if ( msgCode.isGetRefObject() )
                       return decodeGetRefObjectMessage( msgStream, mohFileAlarm );
                 mohFileAlarm = (Alarm.MOHFileAlarm ) decodeEmbeddedObjectField(msgStream, msgCode, mohFileAlarm, 
                     Alarm.MOHFileAlarm.class.getName(  ));
                 break;
            case 46 : 
                if ( msgCode.isGetRefObject() )
                       return decodeGetRefObjectMessage( msgStream, preAlarm );
                 preAlarm = (Alarm.PREAlarm ) decodeEmbeddedObjectField(msgStream, msgCode, preAlarm, 
                     Alarm.PREAlarm.class.getName(  ));
                 break;
            case  40:
                if ( msgCode.isGetRefObject() )
                       return decodeGetRefObjectMessage( msgStream, systemCommand );
                 systemCommand = (CardinalCommand) decodeCommandField(  msgStream, msgCode, systemCommand, CardinalCommand.class.getName(), true, false );
                 break;
            case  41:
                 commandInProgress = (CardCommandInProgressTypeEnum ) decodeEnumField(msgStream, msgCode,  CardCommandInProgressTypeEnum.class.getName() );
                 break;
            case  42:
                 bootLocation = (BootLocationEnum ) decodeEnumField(msgStream, msgCode,  BootLocationEnum.class.getName() );
                 break;                 
            case 43: 
                if ( msgCode.isGetRefObject() )
                    return decodeGetRefObjectMessage( msgStream, slotAlarmList );
                slotAlarmList  = (SlotAlarmList ) decodeListField( msgStream, msgCode, slotAlarmList, 
                    SlotAlarmList.class.getName() );
                break;
             case 44: 
                 if ( msgCode.isGetRefObject() )
                     return decodeGetRefObjectMessage( msgStream, hardwareAlarmList );
                 hardwareAlarmList = (HardwareAlarmList ) decodeListField( msgStream, msgCode, hardwareAlarmList, 
                     HardwareAlarmList.class.getName() );
                 break;
            case 45: 
                if ( msgCode.isGetRefObject() )
                    return decodeGetRefObjectMessage( msgStream, codecAlarmList );
                codecAlarmList = (CodecAlarmList ) decodeListField( msgStream, msgCode, codecAlarmList, 
                    CodecAlarmList.class.getName() );
                break;
         case 47: 
             if ( msgCode.isGetRefObject() )
                 return decodeGetRefObjectMessage( msgStream, emergencyCallList );
             emergencyCallList = (EmergencyCallAlarmList ) decodeListField( msgStream, msgCode, emergencyCallList, 
                 EmergencyCallAlarmList.class.getName() );
             break;
         case 48: 
             if ( msgCode.isGetRefObject() )
                 return decodeGetRefObjectMessage( msgStream, virtualizationAlarmList );
             virtualizationAlarmList = (VirtualizationAlarmList ) decodeListField( msgStream, msgCode, virtualizationAlarmList, 
                 VirtualizationAlarmList.class.getName() );
             break;
         case 49: 
             if ( msgCode.isGetRefObject() )
                 return decodeGetRefObjectMessage( msgStream, harddriveAlarmList );
             harddriveAlarmList = (HardDriveAlarmList ) decodeListField( msgStream, msgCode, harddriveAlarmList, 
                 HardDriveAlarmList.class.getName() );
             break;
         case 50: 
              if ( msgCode.isGetRefObject() )
                    return decodeGetRefObjectMessage( msgStream, tcpCongestionAlarmList );
              tcpCongestionAlarmList = (TCPCongestionAlarmList ) decodeListField( msgStream, msgCode, tcpCongestionAlarmList, 
                  TCPCongestionAlarmList.class.getName() );
             break;
         case  51:
             usedMemory = decodeCardinalField( msgStream, msgCode );
             break;
         case 52 : 
             if ( msgCode.isGetRefObject() )
                    return decodeGetRefObjectMessage( msgStream, logStampedAlarm );
             logStampedAlarm = (Alarm.LogStampedAlarm ) decodeEmbeddedObjectField(msgStream, msgCode, logStampedAlarm, 
                 Alarm.LogStampedAlarm.class.getName() );
          break;
         case 53: 
             if ( msgCode.isGetRefObject() )
                 return decodeGetRefObjectMessage( msgStream, ipoccLinkInfo );
             ipoccLinkInfo = (UpdownHistory ) decodeEmbeddedObjectField(msgStream, msgCode, ipoccLinkInfo, 
                 UpdownHistory.class.getName() );
             break;
         case  54:
             if ( msgCode.isGetRefObject() )
                 return decodeGetRefObjectMessage( msgStream, generalAlarm );
             generalAlarm = (Alarm.GeneralAlarm ) decodeEmbeddedObjectField(msgStream, msgCode, generalAlarm, 
                 Alarm.GeneralAlarm.class.getName() );              
             break; 
         case 55: 
              if ( msgCode.isGetRefObject() )
                     return decodeGetRefObjectMessage( msgStream, nonSelectAlarms );
              nonSelectAlarms = (NonSelectAlarmList ) decodeListField( msgStream, msgCode, nonSelectAlarms, 
                  NonSelectAlarmList.class.getName() );
              break;
         case  56:
              if ( msgCode.isGetRefObject() )
                     return decodeGetRefObjectMessage( msgStream, ccrNotSupportedAlarm );
             ccrNotSupportedAlarm = (Alarm.CCRNotSupportedAlarm ) decodeEmbeddedObjectField(msgStream, msgCode, ccrNotSupportedAlarm, 
                 Alarm.CCRNotSupportedAlarm.class.getName() );            
              break;
         case  57:
             if ( msgCode.isGetRefObject() )
                 return decodeGetRefObjectMessage( msgStream, authServInfo );
            authServInfo = (UpdownHistory ) decodeEmbeddedObjectField(msgStream, msgCode, authServInfo, 
                 UpdownHistory.class.getName(  ));              
              break;
         case  58:
             upgradeStatus = (UpgradeStatusEnum ) decodeEnumField(msgStream, msgCode,  UpgradeStatusEnum.class.getName() );
             break;
         case 59 : 
              if ( msgCode.isGetRefObject() )
                     return decodeGetRefObjectMessage( msgStream, insufficientRAMAlarm );
              insufficientRAMAlarm = (Alarm.InsufficientRAMAlarm ) decodeEmbeddedObjectField(msgStream, msgCode, insufficientRAMAlarm, 
                  Alarm.InsufficientRAMAlarm.class.getName() );
              break;
         case 60 : 
             if ( msgCode.isGetRefObject() )
                 return decodeGetRefObjectMessage( msgStream, externalRecorder );
             externalRecorder = (ExternalRecorder ) decodeEmbeddedObjectField(msgStream, msgCode, externalRecorder, 
                 ExternalRecorder.class.getName() );
             break;
         case 61: 
              if ( msgCode.isGetRefObject() )
                     return decodeGetRefObjectMessage( msgStream, expirationAlarms );
              expirationAlarms = (ExpirationAlarmList ) decodeListField( msgStream, msgCode, expirationAlarms, 
                  ExpirationAlarmList.class.getName() );
              break;
            default:
                logger.warning("Unknwon field: " + fieldId);
                throw new SSACommException(13);
            }
        } catch (MessageFormatException mfE ) {
            logger.warning("Field: " + getFieldIDName( fieldId.getIntValue()) + " "+ mfE.getMessage());
            throw new SSACommException(13);
        } catch (CreateObjectException coE) {
            logger.severe("Field: " + getFieldIDName( fieldId.getIntValue()) + " "+ coE.getMessage());
            throw new SSACommException(2);
        }
        return null;
    }

	/** Authentication failure alarms. */
	public static class AuthenticationFailureList extends SortedDataObjectList
	{
		private static final long serialVersionUID = -276816124815611858L;

		public static transient Logger logger = Logger.getLogger(AuthenticationFailureList.class.getName());

		public AuthenticationFailureEntry getElement(int key)
		{
		   return (AuthenticationFailureEntry)super.get(key);
		}

		public String toString()
		{
			String strRep = "";
			if(!isEmpty())
			{
				Object [] authenticationAlarms = (Object [] )values().toArray();
				StringBuffer textBuffer = new StringBuffer("");
				for(int a= 0;a<authenticationAlarms.length;a++)
				{
					AuthenticationFailureEntry authenticationAlarm = (AuthenticationFailureEntry)authenticationAlarms[a];

					textBuffer.append(authenticationAlarm.toString());
					if(a < authenticationAlarms.length-1)
						textBuffer.append("\n");
				}
				strRep = textBuffer.toString();
			}
			logger.fine(strRep);
			return strRep;
		}

		/** Decode this element of any other DataObject. */
		public DataObjectInterface decodeFields(SSIStream stream,
				  								   SSIMessagesEnum message,
			   					                   Cardinal index)
		  throws SSACommException, InterruptedException
		{
			try
			{	
				if (message.isGetRefObject())
				{
					// Create the Ref object.
					return decodeGetRefObjectMessage(stream, index.getIntValue());
				}
				else
				{
					Class objectClass = entryClass;
					if (objectClass == null)
					{
						try	{ objectClass = Class.forName("data.objects.SystemInfo$AuthenticationFailureEntry"); }
						catch (ClassNotFoundException classNotFoundException)
						{ throw new NoClassDefFoundError(classNotFoundException.getMessage()); }
						entryClass = objectClass;
					}
					// Decode the data len and fields.
					decodeListField(stream,
	   					            message,
	   					            objectClass.getName(),
	   					            index.getIntValue());
					return null;
				}
			}
			catch (MessageFormatException e)
			{
				logger.warning( "Index: " + index.getIntValue()+ " " + e.getMessage() );
				throw new SSACommException(13);
			}
			catch (CreateObjectException e)
			{
				logger.severe( "Index: " + index.getIntValue()+ " " + e.getMessage() );
				throw new SSACommException(2);
		    }	
		}
		
		static Class entryClass = null;
	}
	
	/** Authentication failure alarms. */
	public static class AuthenticationFailureEntry extends DataObject
	{
		private static final long serialVersionUID = 1L;

		public static transient Logger logger = Logger.getLogger(AuthenticationFailureEntry.class.getName());

		public static final int ID_AUTHENTICATION_ALARM	= 0;

		public AuthenticationFailureEntry(){}

		public AuthenticationFailureEntry(int index){super(index);}
		
		public Alarm.AuthenticationAlarm getAuthenticationAlarm()
		{return authenticationAlarm;}

		protected Alarm.AuthenticationAlarm	authenticationAlarm	= null;

		public String toString()
		{
			String strRep = "Index: " + getIndex();
			if(authenticationAlarm != null)
				strRep += ", AuthenticationAlarm: (" + authenticationAlarm.toString() + ")";

			logger.fine(strRep);
			return strRep;
		}

		/** Decode the field (or get it from buffer if already decoded).
	     */
		public DataObjectInterface decodeFields(SSIStream stream,
				  SSIMessagesEnum message,
  					       Cardinal field)
			  					  throws SSACommException, InterruptedException
		{
			try
			{
		    	switch (field.getIntValue())
		    	{
		    	case ID_AUTHENTICATION_ALARM:
		    		if (message.isGetRefObject())
		    		{
		    			// Create the Ref object.
		    			return decodeGetRefObjectMessage(stream, authenticationAlarm);
		    		}
		    		else
		    		{
		    			Alarm.AuthenticationAlarm authenticationAlarm = this.authenticationAlarm;

						Class objectClass = alarmClass;
						if (objectClass == null)
						{
							try	{ objectClass = Class.forName("data.objects.Alarm$AuthenticationAlarm"); }
							catch (ClassNotFoundException classNotFoundException)
							{ throw new NoClassDefFoundError(classNotFoundException.getMessage()); }
							alarmClass = objectClass;
						}
						// Decode the data len and fields	
		    			this.authenticationAlarm = (Alarm.AuthenticationAlarm)decodeEmbeddedObjectField( stream,
		    					message,
		    					authenticationAlarm,
		    					objectClass.getName());
		    		}
		    		break;
		    	  default:
		    		logger.warning( "Unknwon field: " + field);
		    		throw new SSACommException(13);
		    	}	
			}
			catch (MessageFormatException e){
				logger.warning( "Field: " + getFieldIDName( field.getIntValue())+ " " + e.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException e){
				logger.severe( "Field: " + getFieldIDName( field.getIntValue())+ " " + e.getMessage());
				throw new SSACommException(2);
			}
			
			// No more fields.
			return null;
		}
		static Class alarmClass = null;
	}
	
	/** Og congestion alarms. */
	public static class OGCongestionAlarmList extends SortedDataObjectList
	{
		private static final long serialVersionUID = -5279585852474494933L;

		public static transient Logger logger = Logger.getLogger(OGCongestionAlarmList.class.getName());

		public OGCongestionAlarmEntry getElement(int key)
		{
		   return (OGCongestionAlarmEntry)super.get(key);
		}

		public String toString()
		{
			String strRep = "";
			if(!isEmpty())
			{
				Object [] oGCongestionAlarms = (Object [] )values().toArray();
				StringBuffer textBuffer = new StringBuffer("");
				for(int a= 0;a<oGCongestionAlarms.length;a++)
				{
					OGCongestionAlarmEntry oGCongestionAlarm = (OGCongestionAlarmEntry)oGCongestionAlarms[a];

					textBuffer.append(oGCongestionAlarm.toString());
					if(a < oGCongestionAlarms.length-1)
						textBuffer.append("\n");
				}
				strRep = textBuffer.toString();
			}
			logger.fine(strRep);
			return strRep;
		}

		/** Decode this element of any other DataObject. */
		public DataObjectInterface decodeFields(SSIStream stream,
				  								   SSIMessagesEnum message,
			   					                   Cardinal index)
		  throws SSACommException, InterruptedException
		{
			try
			{	
				if (message.isGetRefObject())
				{
					// Create the Ref object.
					return decodeGetRefObjectMessage(stream, index.getIntValue());
				}
				else
				{
					Class objectClass = entryClass;
					if (objectClass == null)
					{
						try	{ objectClass = Class.forName("data.objects.SystemInfo$OGCongestionAlarmEntry"); }
						catch (ClassNotFoundException classNotFoundException)
						{ throw new NoClassDefFoundError(classNotFoundException.getMessage()); }
						entryClass = objectClass;
					}
					// Decode the data len and fields.
					decodeListField(stream,
	   					            message,
	   					            objectClass.getName(),
	   					            index.getIntValue());
					return null;
				}
			}
			catch (MessageFormatException e)
			{
				logger.warning( "Index: " + index.getIntValue()+ " " + e.getMessage() );
				throw new SSACommException(13);
			}
			catch (CreateObjectException e)
			{
				logger.severe( "Index: " + index.getIntValue()+ " " + e.getMessage() );
				throw new SSACommException(2);
		    }	
		}
		
		static Class entryClass = null;
	}
	
	/** Og congestion alarms. */
	public static class OGCongestionAlarmEntry extends DataObject
	{
		private static final long serialVersionUID = 1L;

		public static transient Logger logger = Logger.getLogger(OGCongestionAlarmEntry.class.getName());

		public static final int ID_OG_CONGESTION	= 0;

		public OGCongestionAlarmEntry(){}

		public OGCongestionAlarmEntry(int index){super(index);}
		
		public Alarm.OGFullAlarm getOGCongestion()
		{return oGCongestion;}

		protected Alarm.OGFullAlarm	oGCongestion	= null;

		public String toString()
		{
			String strRep = "Index: " + getIndex();
			if(oGCongestion != null)
				strRep += ", OGCongestion: (" + oGCongestion.toString() + ")";

			logger.fine(strRep);
			return strRep;
		}

		/** Decode the field (or get it from buffer if already decoded).
	     */
		public DataObjectInterface decodeFields(SSIStream stream,
				  SSIMessagesEnum message,
  					       Cardinal field)
			  					  throws SSACommException, InterruptedException
		{
			try
			{
		    	switch (field.getIntValue())
		    	{
		    	case ID_OG_CONGESTION:
		    		if (message.isGetRefObject())
		    		{
		    			// Create the Ref object.
		    			return decodeGetRefObjectMessage(stream, oGCongestion);
		    		}
		    		else
		    		{
		    			Alarm.OGFullAlarm oGCongestion = this.oGCongestion;

						Class objectClass = alarmClass;
						if (objectClass == null)
						{
							try	{ objectClass = Class.forName("data.objects.Alarm$OGFullAlarm"); }
							catch (ClassNotFoundException classNotFoundException)
							{ throw new NoClassDefFoundError(classNotFoundException.getMessage()); }
							alarmClass = objectClass;
						}
						// Decode the data len and fields	
		    			this.oGCongestion = (Alarm.OGFullAlarm)decodeEmbeddedObjectField( stream,
		    					message,
		    					oGCongestion,
		    					objectClass.getName());
		    		}
		    		break;
		    	  default:
		    		logger.warning( "Unknwon field: " + field);
		    		throw new SSACommException(13);
		    	}	
			}
			catch (MessageFormatException e){
				logger.warning( "Field: " + getFieldIDName( field.getIntValue())+ " " + e.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException e){
				logger.severe( "Field: " + getFieldIDName( field.getIntValue())+ " " + e.getMessage());
				throw new SSACommException(2);
			}
			
			// No more fields.
			return null;
		}
		static Class alarmClass = null;
	}
	
	/** List of OEM Cards. */
	public static class OEMCardSlotsList extends SortedDataObjectList
	{
		private static final long serialVersionUID = 7302559385014804103L;

		public static transient Logger logger = Logger.getLogger(OEMCardSlotsList.class.getName());

		public OEMCardSlot getElement(int key)
		{
		   return (OEMCardSlot)super.get(key);
		}

		public String toString()
		{
			StringBuffer textBuffer = new StringBuffer("");
			if(!isEmpty())
			{
				Object [] elements = (Object [] )values().toArray();
				for(int a= 0;a<elements.length;a++)
				{
					OEMCardSlot element = (OEMCardSlot)elements[a];

					textBuffer.append(element.toString());
					if(a < elements.length-1)
						textBuffer.append("\n");
				}
			}
			logger.fine(textBuffer.toString());
			return textBuffer.toString();
		}

		/** Decode this element of any other DataObject. */
		public DataObjectInterface decodeFields(SSIStream stream,
				  								   SSIMessagesEnum message,
			   					                   Cardinal index)
		  throws SSACommException, InterruptedException
		{
			try
			{	
				if (message.isGetRefObject())
				{
					// Create the Ref object.
					return decodeGetRefObjectMessage(stream, index.getIntValue());
				}
				else
				{
					Class objectClass = slotClass;
					if (objectClass == null)
					{
						try	{ objectClass = Class.forName("data.objects.SystemInfo$OEMCardSlot"); }
						catch (ClassNotFoundException classNotFoundException)
						{ throw new NoClassDefFoundError(classNotFoundException.getMessage()); }
						slotClass = objectClass;
					}
					// Decode the data len and fields.
					decodeListField(stream,
	   					            message,
	   					            objectClass.getName(),
	   					            index.getIntValue());
					return null;
				}
			}
			catch (MessageFormatException e)
			{
				logger.warning( "Index: " + index.getIntValue()+ " " + e.getMessage() );
				throw new SSACommException(13);
			}
			catch (CreateObjectException e)
			{
				logger.severe( "Index: " + index.getIntValue()+ " " + e.getMessage() );
				throw new SSACommException(2);
			}
		}
		
		static Class slotClass = null;
	}
	
	/** OEM Card Slot. */
	public static class OEMCardSlot extends DataObject
	{
		private static final long serialVersionUID = 1L;

		public static transient Logger logger = Logger.getLogger(OEMCardSlot.class.getName());

		public static final int ID_SLOT			      = 0;
		public static final int ID_CARD_TYPE	      = 1;
		public static final int ID_CARD_SIZE	      = 2;
		public static final int ID_CARD_INFO	      = 3;
		public static final int ID_CARD_FREE_SPACE    = 4;
		public static final int ID_CARD_STATE	      = 5;
		public static final int ID_VM_STATE	    	  = 6;
		public static final int ID_CARD_COMMAND  	  = 7;
		public static final int ID_SD_CARD_INFO       = 8;

		public OEMCardSlotEnum getSlot()
		{return slot;}

		protected OEMCardSlotEnum	slot	        = null;

		public OEMCardTypeEnum getCardType()
		{return cardType;}

		protected OEMCardTypeEnum	cardType	    = null;

		public Cardinal getCardSize()
		{return cardSize;}

		protected Cardinal	cardSize	    = null;

		public SSIString getCardInfo()
		{return cardInfo;}

		protected SSIString cardInfo = null;
		
		public Cardinal getCardFreeSpace() {
			return cardFreeSpace;
		}

		protected Cardinal cardFreeSpace = null;
		
		public OEMCardStateEnum getCardState() {
			return cardState;
		}

		protected OEMCardStateEnum cardState = null;
		
		public OEMCardVmailStateEnum getVmailState() {
			return vmailState;
		}

		protected OEMCardVmailStateEnum vmailState = null;
		
		public CardinalCommand getCardCommand() {
			return cardCommand;
		}

		protected CardinalCommand cardCommand = null;
		
		public SDCardInfo getSDCardInfo()
		{return sdCardInfo;}

		protected SDCardInfo sdCardInfo = null;
		
		public String getManufacturerName()
		{
			String name = "";
			if(sdCardInfo != null && sdCardInfo.getRegisterFields() != null)
			{
				Object [] registerFields = (Object [] )sdCardInfo.getRegisterFields().values().toArray();
				for(int a= 0;a<registerFields.length;a++)
				{
					SDCardRegisterField field = (SDCardRegisterField)registerFields[a];
					// Register field type 1 holds the manufacturer.
					if(field.getType().getValue().getIntValue() == 1 && field.getDecodedValue() != null)
					{
						name = field.getDecodedValue().toString();
						break;
					}
				}
			}
			return name;
		}
		
		/**
		 * Returns a string describing the card type, size and additional info
		 * @param includeCardInfo true if the method must include card information.
		 * @return String
		 */
		public String getCardText(boolean includeCardInfo)
		{
			String text = "";

			if(cardType != null)
			{
				StringBuffer sb = new StringBuffer();

				sb.append(cardType.toString());

				if(cardType.equals(3))
				{
					if(cardSize != null)
					{
						sb.append(' ');
						sb.append(cardSize);
						sb.append('M');
					}

					if(includeCardInfo && cardInfo != null)
					{
						sb.append(", ");
						sb.append(cardInfo);
					}
				}
				else if(cardType.equals(4) && cardInfo != null)
				{
					sb.append(' ');
					sb.append(cardInfo);
				}
				text = sb.toString();
			}
			return text;
		}

		/** Empty Constructor. */
		public OEMCardSlot(){
			cardCommand = null;
			cardFreeSpace = null;
			cardState = null;
			vmailState = null;
		}

		/** Constructor using the index. */
		public OEMCardSlot(int index){
			super(index);
			cardCommand = null;
			cardFreeSpace = null;
			cardState = null;
			vmailState = null;
		}

		public String toString()
		{
			String strRep = "Index: " + getIndex();
			if(slot != null)
				strRep += ", Slot: " + slot.toString();
			if(cardType != null)
				strRep += ", CardType: " + cardType.toString();
			if(cardSize != null)
				strRep += ", CardSize: " + cardSize.toString();
			if(cardInfo != null)
				strRep += ", CardInfo: " + cardInfo.toString();
			if(sdCardInfo != null)
				strRep += ", SDCardInfo: " + sdCardInfo.toString();
			if(cardFreeSpace != null)
				strRep += ", cardFreeSpace: " + cardFreeSpace.toString();
			if(cardState != null)
				strRep += ", CardState: " + cardState.toString();
			if(vmailState != null)
				strRep += ", VmailState: " + vmailState.toString();
			if(cardCommand != null)
				strRep += ", CardCommand: " + cardCommand.toString();
			
			logger.fine(strRep);
			return strRep;
		}

		static Class slotEnumClass = null;  	 
		static Class cardTypeEnumClass = null;  
		static Class cardStateEnumClass = null;
		static Class vmailStateEnumClass = null;  
		static Class cardCommandClass = null;
		static Class sdCardInfoClass = null;

		/** Decode the field (or get it from buffer if already decoded).
	     */
		public DataObjectInterface decodeFields(SSIStream stream,
				  SSIMessagesEnum message,
  					       Cardinal field)
			  					  throws SSACommException, InterruptedException
		{
			try
			{
		    	switch (field.getIntValue())
		    	{
		    	case ID_SLOT:
		    		Class enumClass = slotEnumClass;
		    		if (enumClass == null)
		    		{
		    			try	{ enumClass = Class.forName("data.enums.OEMCardSlotEnum"); }    
		    			catch (ClassNotFoundException classNotFoundException) { throw new NoClassDefFoundError(classNotFoundException.getMessage()); }
		    			slotEnumClass = enumClass;
		    		}
		    		// Decode the enum len and field.
		    		slot = (OEMCardSlotEnum)decodeEnumField(stream, message, enumClass.getName());
		    		break;
		    	case ID_CARD_TYPE:
		    		enumClass = cardTypeEnumClass;
		    		if (enumClass == null)
		    		{
		    			try	{ enumClass = Class.forName("data.enums.OEMCardTypeEnum"); }    
		    			catch (ClassNotFoundException classNotFoundException) { throw new NoClassDefFoundError(classNotFoundException.getMessage()); }
		    			cardTypeEnumClass = enumClass;
		    		}
		    		// Decode the enum len and field.
		    		cardType = (OEMCardTypeEnum)decodeEnumField(stream, message, enumClass.getName());
		    		break;
		    	case ID_CARD_SIZE:
		    		cardSize = decodeCardinalField(stream, message);
		    		break;
		    	case ID_CARD_INFO:
		    		cardInfo = decodeSSIStringField(stream, message);
		    		break;		    		
		    	case ID_CARD_FREE_SPACE:
		    		cardFreeSpace = decodeCardinalField(stream, message);
		    		break;
		    	case ID_CARD_STATE:
		    		enumClass = cardStateEnumClass;
		    		if (enumClass == null)
		    		{
		    			try	{ enumClass = Class.forName("data.enums.OEMCardStateEnum"); }    
		    			catch (ClassNotFoundException classNotFoundException) { throw new NoClassDefFoundError(classNotFoundException.getMessage()); }
		    			cardStateEnumClass = enumClass;
		    		}
		    		// Decode the enum len and field.
		    		cardState = (OEMCardStateEnum)decodeEnumField(stream, message, enumClass.getName());
		    		break;
		    	case ID_VM_STATE:
		    		enumClass = vmailStateEnumClass;
		    		if (enumClass == null)
		    		{
		    			try	{ enumClass = Class.forName("data.enums.OEMCardVmailStateEnum"); }    
		    			catch (ClassNotFoundException classNotFoundException) { throw new NoClassDefFoundError(classNotFoundException.getMessage()); }
		    			vmailStateEnumClass = enumClass;
		    		}
		    		// Decode the enum len and field.
		    		vmailState = (OEMCardVmailStateEnum)decodeEnumField(stream, message, enumClass.getName());
		    		break;
		    	case ID_CARD_COMMAND:
		    		if (message.isGetRefObject())
		    		{
		    			return decodeGetRefObjectMessage(stream, cardCommand);
		    		}
		    		else
		    		{
		    			CardinalCommand cardCommand = this.cardCommand;
		    			
		    			Class objectClass = cardCommandClass;
		    			if (objectClass == null)
		    			{		   		
		    				try	{ objectClass = Class.forName("data.objects.CardinalCommand"); }    
		    				catch (ClassNotFoundException classNotFoundException) { throw new NoClassDefFoundError(classNotFoundException.getMessage()); }
		    				cardCommandClass = objectClass;
		    			}
		    			this.cardCommand = (CardinalCommand)decodeCommandField( stream,
		    					message,
		    					cardCommand,
		    					objectClass.getName(),
		    					true,
		    					false);
		    		}
		    		break;
		    	 case ID_SD_CARD_INFO:
		    		 if (message.isGetRefObject())
			    	 {
			    		 // Create the Ref object.
			    		 return decodeGetRefObjectMessage(stream, sdCardInfo);
			    	 }
			    	 else
			    	 {
			    		 SDCardInfo sdCardInfo = this.sdCardInfo;

			    		 Class objectClass = sdCardInfoClass;
			    		 if (objectClass == null)
			    		 {
			    			 try	{ objectClass = Class.forName("data.objects.SystemInfo$SDCardInfo"); }
			    			 catch (ClassNotFoundException classNotFoundException)
			    			 { throw new NoClassDefFoundError(classNotFoundException.getMessage()); }
			    			 sdCardInfoClass = objectClass;
			    		 }
			    		 // Decode the data len and fields	
			    		 this.sdCardInfo = (SDCardInfo)decodeEmbeddedObjectField(stream, message,
			    				 sdCardInfo, objectClass.getName());
			    	 }
		    		 break;
		    	  default:
		    		logger.warning( "Unknwon field: " + field);
		    		throw new SSACommException(13);
		    	}	
			}
			catch (MessageFormatException e){
				logger.warning( "Field: " + getFieldIDName( field.getIntValue())+ " " + e.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException e){
				logger.severe( "Field: " + getFieldIDName( field.getIntValue())+ " " + e.getMessage());
				throw new SSACommException(2);
			}
			// No more fields.
			return null;
		}
		
	}

	public static class ReasonCode extends DataObject
	{
		private static final long serialVersionUID = 1L;

		public static Logger logger;
		static {
			logger = Logger.getLogger(ReasonCode.class.getName());
		}
		
		public static final int ID_REASON_TEXT = 0;
		
		protected SSIString reasonCode = null;
		
		public ReasonCode() { };
		
		public ReasonCode(int index) {
			super(index);
		}
		
		public SSIString getReasonCode()
		{
			return reasonCode;
		}

		public String toString()
		{
			String text = "Index: " + getIndex();
			
			if (reasonCode != null) {
				text += ", ReasonCode: " + reasonCode.toString();
			}
			
			logger.fine(text);
			
			return text;
		}

		public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum type, Cardinal fieldId)
				throws SSACommException, InterruptedException {

			try {
				switch (fieldId.getIntValue())
				{
					case ID_REASON_TEXT:
						this.reasonCode = decodeSSIStringField(stream, type);
						break;
							
					default:
						logger.warning("Unknwon field: " + fieldId);
						throw new SSACommException(13);
				}

				return null;
			} catch (MessageFormatException e) {
				logger.warning("Field: " + getFieldIDName(fieldId.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(13);
			}
		}
	}
	
	public static class SDCardRegister extends DataObject
	{
		private static final long serialVersionUID = 1L;

		public static transient Logger logger;
		static {
			logger = Logger.getLogger(SDCardRegister.class.getName());
		}
				
		public static final int ID_TYPE = 0;
		public static final int ID_VALUE = 1;
		
		protected SDCardRegisterTypeEnum type = null;
		protected SSIString value = null;
		
		public SDCardRegister() { };
		
		public SDCardRegister(int index) {
			super(index);
		}
		
		public SDCardRegisterTypeEnum getType()
		{
			return type;
		}

		public SSIString getValue()
		{
			return value;
		}

		public String toString()
		{
			String text = "Index: " + getIndex();
			
			if (type != null) {
				text += ", Type: " + type.toString();
			}
			if (value != null) {
				text += ", Value: " + value;
			}
			
			logger.fine(text);
			
			return text;
		}

		public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum type, Cardinal fieldId)
				throws SSACommException, InterruptedException {

			try {
				switch (fieldId.getIntValue())
				{
					case ID_TYPE:
						this.type = (SDCardRegisterTypeEnum) decodeEnumField(stream, type, SDCardRegisterTypeEnum.class.getName());
						break;
						
					case ID_VALUE:
						this.value = decodeSSIStringField(stream, type);
						break;
						
					default:
						logger.warning("Unknwon field: " + fieldId);
						throw new SSACommException(13);
				}

				return null;
			} catch (MessageFormatException e) {
				logger.warning("Field: " + fieldId.getIntValue() + " " + e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Field: " + fieldId.getIntValue() + " " + e.getMessage());
				throw new SSACommException(2);
			}
		}		
	}
	
	public static class SDCardRegisterList extends SortedDataObjectList
	{
		private static final long serialVersionUID = -6106389389027841090L;
		
		public static transient Logger logger;
		
		static {
			logger = Logger.getLogger(SDCardRegisterList.class.getName());
		}
		
		@SuppressWarnings("unchecked")
		public SDCardRegister getElement(int index)
		{
			return (SDCardRegister) super.get(index);
		}

		public String toString()
		{
			StringBuffer text=new StringBuffer("");
			
			if (!this.isEmpty())
			{
				Object[] registers = this.values().toArray();
				for(int i=0;i<registers.length;i++)
				{
					SDCardRegister register = (SDCardRegister) registers[i];
					text.append(register.toString());
					if(i < (registers.length - 1)) text.append("\n");
				}
			}
			logger.fine(text.toString());
			return text.toString();
		}

		public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum type, Cardinal index)
				throws SSACommException, InterruptedException {
			
			try {
				if (type.isGetRefObject()) {
					return decodeGetRefObjectMessage(stream, index.getIntValue());
				} else {
					decodeListField(stream, type, SDCardRegister.class.getName(), index.getIntValue());					
					return null;
				}
			} catch (MessageFormatException e) {
				logger.warning("Index: " + index.getIntValue() + " " + e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Index: " + index.getIntValue() + " " + e.getMessage());
				throw new SSACommException(2);
			}
		}
	}
	
	public static class SDCardRegisterFieldList extends SortedDataObjectList
	{
		private static final long serialVersionUID = -6106389389027841090L;
		
		public static transient Logger logger;
		
		static {
			logger = Logger.getLogger(SDCardRegisterFieldList.class.getName());
		}
		
		@SuppressWarnings("unchecked")
		public SDCardRegisterField getElement(int index)
		{
			return (SDCardRegisterField) super.get(index);
		}

		public String toString()
		{
			StringBuffer text=new StringBuffer("");
			
			if (!this.isEmpty())
			{
				Object[] registers = this.values().toArray();
				for(int i=0;i<registers.length;i++)
				{
					SDCardRegisterField registerField = (SDCardRegisterField) registers[i];
					text.append(registerField.toString());
					if(i < (registers.length - 1)) text.append("\n");
				}
			}
			logger.fine(text.toString());
			return text.toString();
		}

		public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum type, Cardinal index)
				throws SSACommException, InterruptedException {
			
			try {
				if (type.isGetRefObject()) {
					return decodeGetRefObjectMessage(stream, index.getIntValue());
				} else {
					decodeListField(stream, type, SDCardRegisterField.class.getName(), index.getIntValue());
					return null;
				}
			} catch (MessageFormatException e) {
				logger.warning("Index: " + index.getIntValue() + " " + e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Index: " + index.getIntValue() + " " + e.getMessage());
				throw new SSACommException(2);
			}
		}
	}
	
	
	public static class SDCardRegisterField extends DataObject
	{
		private static final long serialVersionUID = 1L;

		public static transient Logger logger;
		static {
			logger = Logger.getLogger(SDCardRegisterField.class.getName());
		}
				
		public static final int ID_TYPE = 0;
		public static final int ID_RAW_VALUE = 1;
		public static final int ID_DECODED_VALUE = 2;
		
		protected SDCardRegisterFieldTypeEnum type = null;
		protected SSIString rawValue = null;
		protected SSIString decodedValue = null;
		
		public SDCardRegisterField() { };
		
		public SDCardRegisterField(int index) {
			super(index);
		}
		
		public SDCardRegisterFieldTypeEnum getType()
		{
			return type;
		}

		public SSIString getRawValue()
		{
			return rawValue;
		}

		public SSIString getDecodedValue()
		{
			return decodedValue;
		}

		/**
		 * Returns the value formatted for display
		 */
		public Object getFormattedValue() {
			if (type != null) {
				if (type.equals(5)) {
					// raw value is hex: year in bits 4-11, month in bits 0-3
					try {			
						String products = rawValue.getText();
						products = products.substring(2); // prune 0x
						int idate = Integer.parseInt(products,16);
						int theyear = (idate >> 4) & 0xff;
						int themonth = idate & 0xf;
	                    Calendar time=Calendar.getInstance();
	                    time.set(theyear+2000,themonth,0);	                    
	                    return time.getTime();				
					} catch (Exception e) {
						logger.warning(e.toString());					 
					}				
				} else if (type.equals(1)) {
					// use decoded value
					if (decodedValue!=null)
					{
						return (decodedValue);
					}
					else
					{
						return "InfoOEMCardState.21";						
					}
				} else if (type.equals(6)) {
					if (rawValue.getText().compareTo("0x00")==0)
					{
						return "InfoOEMCardState.17";
					}
					else
					{
						return "InfoOEMCardState.21";						
					}
					
				} else if (type.equals(7)) {
					if (rawValue.getText().compareTo("0x01")==0)
					{
						return "InfoOEMCardState.18";
					}
					else if (rawValue.getText().compareTo("0x02")==0)
					{
						return "InfoOEMCardState.19";
					}
					else if (rawValue.getText().compareTo("0x03")==0)
					{
						return "InfoOEMCardState.20";
					}
					else if (rawValue.getText().compareTo("0x04")==0)
					{
						return "InfoOEMCardState.24";
					}
					else
					{
						return "InfoOEMCardState.21";						
					}					
				}				
			}
			
			//for default use decoded
			return (getDecodedValue());
		}			

		public String toString()
		{
			String text = "Index: " + getIndex();
			
			if (type != null) {
				text += ", Type: " + type.toString();
			}
			
			if (rawValue != null) {
				text += ", RawValue: " + rawValue;
			}
			
			if (decodedValue != null) {
				text += ", DecodedValue: " + decodedValue;
			}
			
			logger.fine(text);
			
			return text;
		}
		
		public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum type, Cardinal fieldId)
				throws SSACommException, InterruptedException {

			try {
				switch (fieldId.getIntValue())
				{
					case ID_TYPE:
						this.type = (SDCardRegisterFieldTypeEnum) decodeEnumField(stream, type, SDCardRegisterFieldTypeEnum.class.getName());
						break;
					
					case ID_RAW_VALUE:
						this.rawValue = decodeSSIStringField(stream, type);
						break;
						
					case ID_DECODED_VALUE:
						this.decodedValue = decodeSSIStringField(stream, type);
						break;
						
					default:
						logger.warning("Unknwon field: " + fieldId);
						throw new SSACommException(13);
				}

				return null;
			} catch (MessageFormatException e) {
				logger.warning("Field: " + fieldId.getIntValue() + " " + e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Field: " + fieldId.getIntValue() + " " + e.getMessage());
				throw new SSACommException(2);
			}
		}		
	}
	
	public static class SDCardInfo extends DataObject
	{
		private static final long serialVersionUID = 1L;

		public static transient Logger logger;
		static {
			logger = Logger.getLogger(SDCardInfo.class.getName());
		}
				
		public static final int ID_REGISTER_LIST = 0;
		public static final int ID_REGISTER_FIELD_LIST = 1;
		public static final int ID_CARD_READ_COUNT = 2; // Lesezugriff counter
		public static final int ID_CARD_WRITE_COUNT = 3; // Schreibzugriff counter
		
		protected SDCardRegisterList registers = null;
		protected SDCardRegisterFieldList registerFields = null;
		protected LongCardinal cardReadCount = null;
		protected LongCardinal cardWriteCount = null;
		
		public SDCardRegisterList getRegisters()
		{
			return registers;
		}

		public SDCardRegisterFieldList getRegisterFields()
		{
			return registerFields;
		}

		public LongCardinal getCardReadCount()
		{
			return cardReadCount;
		}

		public LongCardinal getCardWriteCount()
		{
			return cardWriteCount;
		}

		public String toString()
		{
			String text = "";
			
			if (registers != null) {
				text += "Registers: " + registers.toString();
			}						
			if (registerFields != null) {
				text += "RegisterFields: " + registerFields.toString();
			}
			if (cardReadCount != null) {
				text += "CardReadCount: " + cardReadCount.toString();
			}			
			if (cardWriteCount != null) {
				text += "CardWriteCount: " + cardWriteCount.toString();
			}
			
			logger.fine(text);
			
			return text;
		}

		public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum type, Cardinal fieldId)
				throws SSACommException, InterruptedException {

			try {
				switch (fieldId.getIntValue())
				{					
					case ID_REGISTER_LIST:
						if (type.isGetRefObject()) {
							return decodeGetRefObjectMessage(stream, this.registers);
						} else {
							this.registers = (SDCardRegisterList) decodeListField(stream, type, this.registers, SDCardRegisterList.class.getName());
						}
						break;
					
					case ID_REGISTER_FIELD_LIST:
						if (type.isGetRefObject()) {
							return decodeGetRefObjectMessage(stream, this.registerFields);
						} else {
							this.registerFields = (SDCardRegisterFieldList) decodeListField(stream, type, this.registerFields, SDCardRegisterFieldList.class.getName());
						}
						break;
						
					case ID_CARD_READ_COUNT:
						this.cardReadCount = decodeLongCardinalField(stream, type);
						break;
					
					case ID_CARD_WRITE_COUNT:
						this.cardWriteCount = decodeLongCardinalField(stream, type);
						break;
						
					default:
						logger.warning("Unknwon field: " + fieldId);
						throw new SSACommException(13);
				}

				return null;
			} catch (Exception e) {
				logger.warning("Field: " + getFieldIDName(fieldId.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(13);				
			}
		}		
	}
	
	public static class ReasonCodeList extends SortedDataObjectList
	{
		private static final long serialVersionUID = 1L;
		
		public static transient Logger logger;
		
		static {
			logger = Logger.getLogger(ReasonCodeList.class.getName());
		}
		
		public ReasonCode getElement(int index)
		{
			return (ReasonCode) super.get(index);
		}

		public String toString()
		{
			StringBuffer text=new StringBuffer("");
			
			if (!this.isEmpty())
			{
				Object[] counters = this.values().toArray();
				for(int i=0;i<counters.length;i++)
				{
					ReasonCode code = (ReasonCode) counters[i];
					text.append(code.toString());
					if(i < (counters.length - 1)) text.append("\n");
				}
			}
			logger.fine(text.toString());
			return text.toString();
		}

		public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum type, Cardinal index)
				throws SSACommException, InterruptedException {
			
			try {
				if (type.isGetRefObject()) {
					return decodeGetRefObjectMessage(stream, index.getIntValue());
				} else {
					decodeListField(stream, type, ReasonCode.class.getName(), index.getIntValue());					
					return null;
				}
			} catch (MessageFormatException e) {
				logger.warning("Index: " + index.getIntValue() + " " + e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Index: " + index.getIntValue() + " " + e.getMessage());
				throw new SSACommException(2);
			}
		}
	}

    /**
     * Lista ordenada de elementos MusicSource
     */
    public static class MusicSourceList extends SortedDataObjectList{

		private static final long serialVersionUID = 1L;

		public static transient Logger logger= Logger.getLogger(MusicSourceList.class.getName());
        
        /**
         * Recupera um elemento da lista dado o seu indice.
         * @param index O valor chave associado ao elemento.
         * @return O elemento da lista com indice passado como parâmetro.
         */
        public MusicSource getElement(int index){
            return (MusicSource)get(index);
        }
        
        /**
         * Forma um String com a informacao do pacote. Faz uma chamada
         * para a funcao toString da classe MusicSource.
         * @return String com a informacao da lista.
         */
        public String toString(){
        	
        	StringBuffer textBuffer = new StringBuffer("");
        	if(!this.isEmpty()){
        		Object[] obj = this.values().toArray();
        		for (int i = 0; i < obj.length; i++){
        			MusicSource entry = (MusicSource) obj[i];
        			textBuffer.append(entry.toString());
        			if ( i < (obj.length - 1) ){
        				textBuffer.append("\n");
        			}
        		}
        	}
			logger.fine(textBuffer.toString());
			return textBuffer.toString();        	
        }
        
        /**
         * Decodifica uma lista de elementos <code>MusicSource</code>
         * @param in Stream utilizado para a decodificacao dos campos
         * @param message Tipo da mensagem
         * @param index Indice do campo
         * @throws SSACommException Falha na decodificacao dos campos
         */
		public DataObjectInterface decodeFields( SSIStream in, SSIMessagesEnum message, Cardinal index )  throws SSACommException, InterruptedException {
			DataObjectInterface decodeObject = null;
			try{
				if (message.isGetRefObject()){
					decodeObject = decodeGetRefObjectMessage(in, index.getIntValue());
				}
				else{
					decodeListField(in, message, MusicSource.class.getName(), index.getIntValue());
				}
			}
			catch (MessageFormatException msgfe){
				logger.warning("Index: " + index.getIntValue()+ " " +  msgfe.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException coe) {
				logger.severe("Index: " + index.getIntValue()+ " "  + coe.getMessage());
				throw new SSACommException(2);
			}
			return decodeObject;
		}
    }
    
    /**
     * Fonte de musica
     */
    public static class MusicSource extends DataObject {
    	
    	private static final long serialVersionUID = 1L;
    	
    	public static Logger logger = Logger.getLogger(MusicSource.class.getName());
        
        public static final int ID_PRIMARY_SOURCE = 0;
        public static final int ID_SOURCE_NAME = 1;
        public static final int ID_SOURCE_FILE = 2;
        public static final int ID_SOURCE_STATUS = 3;
        public static final int ID_SOURCE_TYPE = 4;
        public static final int ID_SOURCE_ALARM = 5;
        
        protected boolean primarySource = false;
		protected SSIString sourceName = null;
		protected SSIString sourceFile = null;
		protected MusicSourceStatusEnum sourceStatus = null;
		protected MusicSourceEnum sourceType  = null;
		protected Alarm.MOHFileAlarm sourceAlarm  = null;

		public MusicSource (){
			super();
		}
		
		public MusicSource (int index){
			super(index);
		}
		
		/**
		 * @return Retorna o primarySource.
		 */
		public boolean getPrimarySource() {
			return primarySource;
		}
		/**
		 * @return Retorna o sourceAlarm.
		 */
		public Alarm.MOHFileAlarm getSourceAlarm() {
			return sourceAlarm;
		}
		/**
		 * @return Retorna o sourceFile.
		 */
		public SSIString getSourceFile() {
			return sourceFile;
		}
		/**
		 * @return Retorna o sourceName.
		 */
		public SSIString getSourceName() {
			return sourceName;
		}
		/**
		 * @return Retorna o sourceStatus.
		 */
		public MusicSourceStatusEnum getSourceStatus() {
			return sourceStatus;
		}
		/**
		 * @return Retorna o sourceType.
		 */
		public MusicSourceEnum getSourceType() {
			return sourceType;
		}
		
		/**
		 * Forma um String com a informacao do pacote
		 * @return String com a informacao
		 */
		public String toString() {
			StringBuffer textBuffer = new StringBuffer ("Index: " + getIndex());
			textBuffer.append(", PrimarySource: ");
			textBuffer.append(Boolean.toString(primarySource));
			if (sourceName != null){
				textBuffer.append(", SourceName: " + sourceName.toString());
			}
			if (sourceFile != null){
				textBuffer.append(", SourceFile: " + sourceFile.toString());
			}
			if (sourceStatus != null){
				textBuffer.append(", SourceStatus: " + sourceStatus.toString());
			}
			if (sourceType != null){
				textBuffer.append(", SourceType: " + sourceType.toString());
			}
			if (sourceAlarm != null){
				textBuffer.append(". SourceAlarm: " + sourceAlarm.toString());
			}
			logger.fine(textBuffer.toString());
			return textBuffer.toString();
		}
		
        public DataObjectInterface decodeFields( SSIStream in, SSIMessagesEnum message, Cardinal index ) 
        									throws SSACommException,InterruptedException {
        	try{
				switch (index.getIntValue()){
					case ID_PRIMARY_SOURCE:
						primarySource = decodeBooleanField(in, message);
						break;
					case ID_SOURCE_NAME:
						sourceName = decodeSSIStringField(in, message);
						break;
					case ID_SOURCE_FILE:
						sourceFile = decodeSSIStringField(in, message);
						break;
					case ID_SOURCE_STATUS:
						sourceStatus = (MusicSourceStatusEnum) decodeEnumField(in, message, MusicSourceStatusEnum.class.getName());
						break;
					case ID_SOURCE_TYPE:
						sourceType = (MusicSourceEnum) decodeEnumField(in, message, MusicSourceEnum.class.getName());
						break;
					case ID_SOURCE_ALARM:
						if (message.isGetRefObject()){
							return decodeGetRefObjectMessage(in, sourceAlarm);
						}
						else{
							sourceAlarm = (Alarm.MOHFileAlarm) decodeEmbeddedObjectField(in, message, sourceAlarm,Alarm.MOHFileAlarm.class.getName());
						}
						break;
					default:
						logger.warning("Unknwon field: " + index);
						throw new SSACommException(13);						
				}
        	}
			catch (MessageFormatException msgfe){
				logger.warning("Field: " +  getFieldIDName(index.getIntValue())+ " " + msgfe.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException coe) {
				logger.severe("Field: " +getFieldIDName(index.getIntValue()) + " "+  coe.getMessage());
				throw new SSACommException(2);
			}
        	return null;
        }
    }
    
    /**
     * Lista ordenada de elementos SlotAlarmInfo
     */
    public static class SlotAlarmList extends SortedDataObjectList {
        
		private static final long serialVersionUID = 7777119235292747175L;
		public static transient Logger logger = Logger.getLogger(SlotAlarmList.class.getName());

		protected void setParent(DataObjectInterface parent){
        	super.setParent(parent);
        }
      
        /**
         * Forma um String com a informacao da lista. Faz uma chamada
         * a funcao toString da classe SlotAlarmInfo. 
         * @return String com a informacao da lista
         */
        public String toString(){
        	
        	StringBuffer textBuffer = new StringBuffer("");
        	if(!this.isEmpty()){
        		Object[] obj = this.values().toArray();
        		for (int i = 0; i < obj.length; i++){
        			SlotAlarmInfo entry = (SlotAlarmInfo) obj[i];
        			textBuffer.append(entry.toString());
        			if ( i < (obj.length - 1) ){
        				textBuffer.append("\n");
        			}
        		}
        	}
			logger.fine(textBuffer.toString());
			return textBuffer.toString();        	
        }
        
        /**
         * Decodifica uma lista de elementos <code>SlotAlarmInfo</code>
         * @param in Stream utilizado para a decodificacao dos campos
         * @param message Tipo da mensagem
         * @param index Indice do campo
         * @throws SSACommException Falha na decodificacao dos campos
         */
		public DataObjectInterface decodeFields( SSIStream in, SSIMessagesEnum message, Cardinal index ) throws SSACommException, InterruptedException {
			DataObjectInterface decodeObject = null;
			try{
				if (message.isGetRefObject()){
					decodeObject = decodeGetRefObjectMessage(in, index.getIntValue());
				}
				else{
					decodeListField(in, message, SlotAlarmInfo.class.getName(), index.getIntValue());
				}
			}
			catch (MessageFormatException msgfe){
				logger.warning("Index: " + index.getIntValue()+ " " +  msgfe.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException coe) {
				logger.severe("Index: " + index.getIntValue()+ " "  + coe.getMessage());
				throw new SSACommException(2);
			}
			return decodeObject;
		}
    }
    
    /**
     * Entrada que encapsula um alarme de slot de placa OEM
     */
    public static class SlotAlarmInfo extends DataObject{

    	private static final long serialVersionUID = 1L;

    	public static transient Logger logger = Logger.getLogger(SlotAlarmInfo.class.getName());
        
        protected Alarm.OEMCardSlotAlarm cardSlotAlarm;
        
        public static final int ID_ALARM_INFO = 0;
        
        /**
         * Construtor
         */
        public SlotAlarmInfo() {
            cardSlotAlarm = null;
        }
        
        public SlotAlarmInfo (DataObjectInterface parent){
        	super();
        	cardSlotAlarm = null;
        	setParent(parent);
        }

        public SlotAlarmInfo (int index){
        	super(index);
        	cardSlotAlarm = null;
        }
        
        public SlotAlarmInfo (int index, DataObjectInterface parent){
        	super(index);
        	cardSlotAlarm = null;
        	setParent(parent);
        }
        
        /**
         * Construtor
         * @param index int
         * @param alarm OEMCardSlotAlarm
         */
        public SlotAlarmInfo(int index, Alarm.OEMCardSlotAlarm alarm, DataObjectInterface parent) {
        	super(index);
            cardSlotAlarm = alarm;
            this.setParent(parent);
        }
        
        /**
         * Retorna o cardSlotAlarm associado a esta instancia da classe
         * @return OEMCardSlotAlarm alarme associado
         */
        public Alarm.OEMCardSlotAlarm getOEMCardSlotAlarm() {
            return cardSlotAlarm;
        }

		public String toString() {
			String textOut = "";
			if (cardSlotAlarm != null)
				textOut += "OEMCardSlotAlarm: (" + cardSlotAlarm.toString() + ")" ;
			else 
				textOut += "OEMCardSlotAlarmEntry: (Index: " + getIndex() + ")" ;
			
			logger.fine(textOut);
			return textOut;
		}
		
        /**
         * Decodifica o campo pedido do stream.
         * @param in Stream utilizado para a decodificacao dos campos
         * @param message Tipo da mensagem
         * @param index identificador do campo
         * @return objeto referenciado para mensagens de referencia, null caso contrario
         */
		public DataObjectInterface decodeFields(SSIStream in,SSIMessagesEnum message, Cardinal index ) throws SSACommException,InterruptedException {
			
			try{
				switch (index.getIntValue()){							
					case ID_ALARM_INFO:
						if (message.isGetRefObject()){
							return decodeGetRefObjectMessage(in, cardSlotAlarm);
						}
						else{
							cardSlotAlarm = (Alarm.OEMCardSlotAlarm) decodeEmbeddedObjectField(in, message, cardSlotAlarm,Alarm.OEMCardSlotAlarm.class.getName());
							if (cardSlotAlarm != null){
								cardSlotAlarm.setIndex(this.getIndex());
							}
						}
						break;
					default:
						logger.warning("Unknwon field: " + index);
						throw new SSACommException(13);						
				}
			}
			catch (MessageFormatException msgfe){
				logger.warning("Field: " +  getFieldIDName(index.getIntValue())+ " " + msgfe.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException coe) {
				logger.severe("Field: " +getFieldIDName(index.getIntValue()) + " "+  coe.getMessage());
				throw new SSACommException(2);
			}
			return null;
		}
    }

    public static class HardwareAlarmList extends SortedDataObjectList {
        
		private static final long serialVersionUID = -276816124815611858L;
		public static transient Logger logger = Logger.getLogger(HardwareAlarmList.class.getName());

		/**
         * Recupera um elemento da lista dado o seu indice.
         * @param index O valor chave associado ao elemento.
         * @return O elemento da lista com indice passado como parâmetro.
         */
        public HardwareAlarmEntry getElement(int index){
            return (HardwareAlarmEntry)get(index);
        }
        
        /**
         * Forma um String com a informacao do pacote. Faz uma chamada
         * para a funcao toString da classe HardwareAlarmEntry.
         * @return String com a informacao da lista.
         */
        public String toString(){
        	
        	StringBuffer textBuffer = new StringBuffer("");
        	if(!this.isEmpty()){
        		Object[] obj = this.values().toArray();
        		for (int i = 0; i < obj.length; i++){
        			HardwareAlarmEntry entry = (HardwareAlarmEntry) obj[i];
        			textBuffer.append(entry.toString());
        			if ( i < (obj.length - 1) ){
        				textBuffer.append("\n");
        			}
        		}
        	}
			logger.fine(textBuffer.toString());
			return textBuffer.toString();        	
        }
        
        /**
         * Decodifica uma lista de elementos <code>HardwareAlarmEntry</code>
         * @param in Stream utilizado para a decodificacao dos campos
         * @param message Tipo da mensagem
         * @param index Indice do campo
         * @throws SSACommException Falha na decodificacao dos campos
         */
		public DataObjectInterface decodeFields( SSIStream in, SSIMessagesEnum message, Cardinal index )  throws SSACommException, InterruptedException {
			DataObjectInterface decodeObject = null;
			try{
				if (message.isGetRefObject()){
					decodeObject = decodeGetRefObjectMessage(in, index.getIntValue());
				}
				else{
					decodeListField(in, message, HardwareAlarmEntry.class.getName(), index.getIntValue());
				}
			}
			catch (MessageFormatException msgfe){
				logger.warning("Index: " + index.getIntValue()+ " " +  msgfe.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException coe) {
				logger.severe("Index: " + index.getIntValue()+ " "  + coe.getMessage());
				throw new SSACommException(2);
			}
			return decodeObject;
		}
    }
    
    public static class HardwareAlarmEntry extends DataObject {
    	
    	private static final long serialVersionUID = 1L;
    	
    	public static transient Logger logger = Logger.getLogger(HardwareAlarmEntry.class.getName());
        
        public static final int ID_HARDWARE_ALARM = 0;
        
        protected Alarm.HardwareAlarm hardwareAlarm = null;

		public HardwareAlarmEntry (){
			super();
		}
		
		public HardwareAlarmEntry (int index){
			super(index);
		}
		
		/**
		 * @return Retorna o HardwareAlarm.
		 */
		public Alarm.HardwareAlarm getHardwareAlarm() {
			return hardwareAlarm;
		}
		
		/**
		 * Forma um String com a informacao do pacote
		 * @return String com a informacao
		 */
		public String toString() {
			StringBuffer textBuffer = new StringBuffer ("Index: " + getIndex());
			if (hardwareAlarm != null){
				textBuffer.append(", HardwareAlarm: (" + hardwareAlarm.toString() + ")");
			}
			logger.fine(textBuffer.toString());
			return textBuffer.toString();
		}
		
        public DataObjectInterface decodeFields( SSIStream in, SSIMessagesEnum message, Cardinal index ) 
        									throws SSACommException,InterruptedException {
        	try{
				switch (index.getIntValue()){
					case ID_HARDWARE_ALARM:
						if (message.isGetRefObject()){
							return decodeGetRefObjectMessage(in, hardwareAlarm);
						}
						else{
							hardwareAlarm = (Alarm.HardwareAlarm) decodeEmbeddedObjectField(in, message, hardwareAlarm,Alarm.HardwareAlarm.class.getName());
						}
						break;
					default:
						logger.warning("Unknwon field: " + index);
						throw new SSACommException(13);						
				}
        	}
			catch (MessageFormatException msgfe){
				logger.warning("Field: " +  getFieldIDName(index.getIntValue())+ " " + msgfe.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException coe) {
				logger.severe("Field: " +getFieldIDName(index.getIntValue()) + " "+  coe.getMessage());
				throw new SSACommException(2);
			}
        	return null;
        }
    }
  
    public static class CodecAlarmList extends SortedDataObjectList {
        
		private static final long serialVersionUID = -276816124815611858L;
		public static transient Logger logger = Logger.getLogger(CodecAlarmList.class.getName());

		/**
         * Recupera um elemento da lista dado o seu indice.
         * @param index O valor chave associado ao elemento.
         * @return O elemento da lista com indice passado como parâmetro.
         */
        public CodecAlarmEntry getElement(int index){
            return (CodecAlarmEntry)get(index);
        }
        
        /**
         * Forma um String com a informacao do pacote. Faz uma chamada
         * para a funcao toString da classe CodecAlarmEntry.
         * @return String com a informacao da lista.
         */
        public String toString(){
        	
        	StringBuffer textBuffer = new StringBuffer("");
        	if(!this.isEmpty()){
        		Object[] obj = this.values().toArray();
        		for (int i = 0; i < obj.length; i++){
        			CodecAlarmEntry entry = (CodecAlarmEntry) obj[i];
        			textBuffer.append(entry.toString());
        			if ( i < (obj.length - 1) ){
        				textBuffer.append("\n");
        			}
        		}
        	}
			logger.fine(textBuffer.toString());
			return textBuffer.toString();        	
        }
        
        /**
         * Decodifica uma lista de elementos <code>CodecAlarmEntry</code>
         * @param in Stream utilizado para a decodificacao dos campos
         * @param message Tipo da mensagem
         * @param index Indice do campo
         * @throws SSACommException Falha na decodificacao dos campos
         */
		public DataObjectInterface decodeFields( SSIStream in, SSIMessagesEnum message, Cardinal index )  throws SSACommException, InterruptedException {
			DataObjectInterface decodeObject = null;
			try{
				if (message.isGetRefObject()){
					decodeObject = decodeGetRefObjectMessage(in, index.getIntValue());
				}
				else{
					decodeListField(in, message, CodecAlarmEntry.class.getName(), index.getIntValue());
				}
			}
			catch (MessageFormatException msgfe){
				logger.warning("Index: " + index.getIntValue()+ " " +  msgfe.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException coe) {
				logger.severe("Index: " + index.getIntValue()+ " "  + coe.getMessage());
				throw new SSACommException(2);
			}
			return decodeObject;
		}
    }

    /**
     * Codec Alarm Entry
     */
    public static class CodecAlarmEntry extends DataObject {
        private static final long serialVersionUID = 1L;
        public static transient Logger logger = Logger.getLogger(CodecAlarmEntry.class.getName());

        /** Index definition of the Alarm field. */
        public static final int ID_CODEC_ALARM = 0;

        /** Alarm <code>Component</code> element field. */
        protected Alarm.InvalidCodecAlarm InvalidCodecAlarm = null;

        /**
         * Default Constructor
         */
        public CodecAlarmEntry() {
            super();
        }

        /**
         * Constructor with index field.
         * @param index        Index value for the element field.
         */
        public CodecAlarmEntry(int index) {
            super(index);
        }

        /**
         * Returns the InvalidCodecAlarm.
         * @return InvalidCodecAlarm
         */
        public Alarm.InvalidCodecAlarm getInvalidCodecAlarm() {
            return InvalidCodecAlarm;
        }

        /**
         * Displays the CodecAlarmEntry.
         * @return textBuffer to String representation
         */
        public String toString() {
            String textBuffer = null;

            textBuffer = new StringBuffer("Index: ").append(getIndex()).toString();
            if (InvalidCodecAlarm != null) {
                textBuffer += ", InvalidCodecAlarm: ("+InvalidCodecAlarm.toString()+")";
            }

            logger.fine(textBuffer);
            return textBuffer;
        }

        /**
         * Decodes the fields of the SSI Message.
         * @param ssiStream      The SSIStream
         * @param action         The action of the SSI message
         * @param fieldID        The field ID to interpret
         * @return objectField   DataObjectInterface representing the fields embedded object
         * @exception SSACommException   If error occurs while decoding message
         * @exception InterruptedException If the thread is interrupted
         */
        public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum action, Cardinal fieldID)
        throws SSACommException, InterruptedException {
            try {
                switch (fieldID.getIntValue()) {
                case ID_CODEC_ALARM:
                    if (action.isGetRefObject()) {
                        return decodeGetRefObjectMessage(ssiStream, InvalidCodecAlarm);
                    } else {
                        InvalidCodecAlarm = (Alarm.InvalidCodecAlarm)this.decodeEmbeddedObjectField(ssiStream, action, InvalidCodecAlarm, Alarm.InvalidCodecAlarm.class.getName());
                    }
                    break;
                default:
                    logger.warning(new StringBuffer("Unknwon field: ").append(fieldID).toString());
                    throw new SSACommException(13);
                } // switch
            } catch(MessageFormatException mf) {
                logger.warning(new StringBuffer("Field: ").append(getFieldIDName(fieldID.getIntValue()))
                                                    .append(" ").append(mf.getMessage()).toString());
                throw new SSACommException(13);
            } catch(CreateObjectException co) {
                logger.severe(new StringBuffer("Field: ").append(getFieldIDName(fieldID.getIntValue()))
                                                    .append(" ").append(co.getMessage()).toString());
                throw new SSACommException(2);
            }
            return null;
        }
    } // class CodecAlarmEntry


/**
 * Emergency Call Alarm Entry
 */
public static class EmergencyCallAlarmEntry extends DataObject {
    private static final long serialVersionUID = 1L;
    public static transient Logger logger = Logger.getLogger(EmergencyCallAlarmEntry.class.getName());

    /** Index definition of the Alarm field. */
    public static final int ID_EMERGENCY_CALL = 0;

    /** Alarm <code>Component</code> element field. */
    protected Alarm.EmergencyCallAlarm emergencyCall = null;

    /**
     * Default Constructor
     */
    public EmergencyCallAlarmEntry() {
        super();
    }

    /**
     * Constructor with index field.
     * @param index        Index value for the element field.
     */
    public EmergencyCallAlarmEntry(int index) {
        super(index);
    }

    /**
     * Returns the emergencyCallAlarm.
     * @return emergencyCallAlarm
     */
    public Alarm.EmergencyCallAlarm getEmergencyCall() {
        return emergencyCall;
    }

    /**
     * Displays the EmergencyCallAlarmEntry.
     * @return valueBuffer to String representation
     */
    public String toString() {
        String textBuffer = null;

        textBuffer = new StringBuffer("Index: ").append(getIndex()).toString();
        if (emergencyCall != null) {
            textBuffer += ", EmergencyCall: ("+emergencyCall.toString()+")";
        }

        logger.fine(textBuffer);
        return textBuffer;
    }

    /**
     * Decodes the fields of the SSI Message.
     * @param ssiStream      The SSIStream
     * @param action         The action of the SSI message
     * @param fieldID        The field ID to interpret
     * @return objectField   DataObjectInterface representing the fields embedded object
     * @exception SSACommException   If error occurs while decoding message
     * @exception InterruptedException If the thread is interrupted
     */
    public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum action, Cardinal fieldID)
    throws SSACommException, InterruptedException {
        try {
            switch (fieldID.getIntValue()) {
            case ID_EMERGENCY_CALL:
                if (action.isGetRefObject()) {
                    return decodeGetRefObjectMessage(ssiStream, emergencyCall);
                } else {
                    emergencyCall = (Alarm.EmergencyCallAlarm)this.decodeEmbeddedObjectField(ssiStream, action, emergencyCall, Alarm.EmergencyCallAlarm.class.getName());
                }
                break;
            default:
                logger.warning(new StringBuffer("Unknwon field: ").append(fieldID).toString());
                throw new SSACommException(13);
            } // switch
        } catch(MessageFormatException mf) {
            logger.warning(new StringBuffer("Field: ").append(getFieldIDName(fieldID.getIntValue()))
                                                .append(" ").append(mf.getMessage()).toString());
            throw new SSACommException(13);
        } catch(CreateObjectException co) {
            logger.severe(new StringBuffer("Field: ").append(getFieldIDName(fieldID.getIntValue()))
                                                .append(" ").append(co.getMessage()).toString());
            throw new SSACommException(2);
        }
        return null;
    }
} // class EmergencyCallAlarmEntry

    /**
     * Virtualization Alarm Entry
     */
    public static class VirtualizationAlarmEntry extends DataObject {
        private static final long serialVersionUID = 1L;
        public static transient Logger logger = Logger.getLogger(VirtualizationAlarmEntry.class.getName());

        /** Index definition of the Alarm field. */
        public static final int ID_VIRTUALIZATION_ALARM = 0;

        /** Alarm <code>Component</code> element field. */
        protected Alarm.VirtualizationAlarm virtualizationAlarm = null;

        /**
         * Default Constructor
         */
        public VirtualizationAlarmEntry() {
            super();
        }

        /**
         * Constructor with index field.
         * @param index        Index value for the element field.
         */
        public VirtualizationAlarmEntry(int index) {
            super(index);
        }

        /**
         * Returns the virtualizationAlarm.
         * @return virtualizationAlarm
         */
        public Alarm.VirtualizationAlarm getVirtualizationAlarm() {
            return virtualizationAlarm;
        }

        /**
         * Displays the VirtualizationAlarmEntry.
         * @return valueBuffer to String representation
         */
        public String toString() {
            String textBuffer = null;

            textBuffer = new StringBuffer("Index: ").append(getIndex()).toString();
            if (virtualizationAlarm != null) {
                textBuffer += ", VirtualizationAlarm: ("+virtualizationAlarm.toString()+")";
            }

            logger.fine(textBuffer);
            return textBuffer;
        }

        /**
         * Decodes the fields of the SSI Message.
         * @param ssiStream      The SSIStream
         * @param action         The action of the SSI message
         * @param fieldID        The field ID to interpret
         * @return objectField   DataObjectInterface representing the fields embedded object
         * @exception SSACommException   If error occurs while decoding message
         * @exception InterruptedException If the thread is interrupted
         */
        public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum action, Cardinal fieldID)
        throws SSACommException, InterruptedException {
            try {
                switch (fieldID.getIntValue()) {
                case ID_VIRTUALIZATION_ALARM:
                    if (action.isGetRefObject()) {
                        return decodeGetRefObjectMessage(ssiStream, virtualizationAlarm);
                    } else {
                        virtualizationAlarm = (Alarm.VirtualizationAlarm)this.decodeEmbeddedObjectField(ssiStream, action, virtualizationAlarm, Alarm.VirtualizationAlarm.class.getName());
                    }
                    break;
                default:
                    logger.warning(new StringBuffer("Unknwon field: ").append(fieldID).toString());
                    throw new SSACommException(13);
                } // switch
            } catch(MessageFormatException mf) {
                logger.warning(new StringBuffer("Field: ").append(getFieldIDName(fieldID.getIntValue()))
                                                    .append(" ").append(mf.getMessage()).toString());
                throw new SSACommException(13);
            } catch(CreateObjectException co) {
                logger.severe(new StringBuffer("Field: ").append(getFieldIDName(fieldID.getIntValue()))
                                                    .append(" ").append(co.getMessage()).toString());
                throw new SSACommException(2);
            }
            return null;
        }
    } // class VirtualizationAlarmEntry
    
    /**
     * HardDrive Alarm Entry
     */
    public static class HardDriveAlarmEntry extends DataObject {
        private static final long serialVersionUID = 1L;
        public static transient Logger logger = Logger.getLogger(HardDriveAlarmEntry.class.getName());

        /** Index definition of the Alarm field. */
        public static final int ID_HARDDRIVE_ALARM = 0;

        /** Alarm <code>Component</code> element field. */
        protected Alarm.HardDriveAlarm harddriveAlarm = null;

        /**
         * Default Constructor
         */
        public HardDriveAlarmEntry() {
            super();
        }

        /**
         * Constructor with index field.
         * @param index        Index value for the element field.
         */
        public HardDriveAlarmEntry(int index) {
            super(index);
        }

        /**
         * Returns the harddriveAlarm.
         * @return harddriveAlarm
         */
        public Alarm.HardDriveAlarm getHardDriveAlarm() {
            return harddriveAlarm;
        }

        /**
         * Displays the HardDriveAlarmEntry.
         * @return valueBuffer to String representation
         */
        public String toString() {
            String textBuffer = null;

            textBuffer = new StringBuffer("Index: ").append(getIndex()).toString();
            if (harddriveAlarm != null) {
                textBuffer += ", HardDriveAlarm: ("+harddriveAlarm.toString()+")";
            }

            logger.fine(textBuffer);
            return textBuffer;
        }

        /**
         * Decodes the fields of the SSI Message.
         * @param ssiStream      The SSIStream
         * @param action         The action of the SSI message
         * @param fieldID        The field ID to interpret
         * @return objectField   DataObjectInterface representing the fields embedded object
         * @exception SSACommException   If error occurs while decoding message
         * @exception InterruptedException If the thread is interrupted
         */
        public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum action, Cardinal fieldID)
        throws SSACommException, InterruptedException {
            try {
                switch (fieldID.getIntValue()) {
                case ID_HARDDRIVE_ALARM:
                    if (action.isGetRefObject()) {
                        return decodeGetRefObjectMessage(ssiStream, harddriveAlarm);
                    } else {
                        harddriveAlarm = (Alarm.HardDriveAlarm)this.decodeEmbeddedObjectField(ssiStream, action, harddriveAlarm, Alarm.HardDriveAlarm.class.getName());
                    }
                    break;
                default:
                    logger.warning(new StringBuffer("Unknwon field: ").append(fieldID).toString());
                    throw new SSACommException(13);
                } // switch
            } catch(MessageFormatException mf) {
                logger.warning(new StringBuffer("Field: ").append(getFieldIDName(fieldID.getIntValue()))
                                                    .append(" ").append(mf.getMessage()).toString());
                throw new SSACommException(13);
            } catch(CreateObjectException co) {
                logger.severe(new StringBuffer("Field: ").append(getFieldIDName(fieldID.getIntValue()))
                                                    .append(" ").append(co.getMessage()).toString());
                throw new SSACommException(2);
            }
            return null;
        }
    } // class HardDriveAlarmEntry

    
/**
 * List of EmergencyCallAlarmEntry
 */
public static class EmergencyCallAlarmList extends SortedDataObjectList {
    private static final long serialVersionUID = -276816124815611858L;
    public static transient Logger logger = Logger.getLogger(EmergencyCallAlarmList.class.getName());

    /**
     * Retrieves a EmergencyCallAlarmEntry from the List by Index
     * @param index
     * @return EmergencyCallAlarmEntry
     */
    public EmergencyCallAlarmEntry getElement(int index) {
        return (EmergencyCallAlarmEntry)super.get(index);
    }

    /**
     * Displays the EmergencyCallAlarmList.
     * @return String representation
     */
    public String toString() {
        StringBuffer textBuffer = new StringBuffer("");
        if (! this.isEmpty()) {
            Object[] list = this.values().toArray();
            for (int idx=0; idx < list.length; idx++) {
                EmergencyCallAlarmEntry entry = (EmergencyCallAlarmEntry)list[idx];  textBuffer.append(entry.toString());
                if (idx < (list.length - 1)) { textBuffer.append("\n");}
            }
        }

        logger.fine(textBuffer.toString());
        return textBuffer.toString();
    }

    /**
     * Decodes the fields of the SSI Message.
     * @param ssiStream      The SSIStream
     * @param action         The action of the SSI message
     * @param fieldID        The field ID to interpret
     * @return objectField   DataObjectInterface representing the fields embedded object
     * @exception SSACommException   If error occurs while decoding message
     * @exception InterruptedException If the thread is interrupted
     */
    public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum action, Cardinal fieldID)
    throws SSACommException, InterruptedException {
        try {
            if (action.isGetRefObject()) {
                return decodeGetRefObjectMessage(ssiStream, fieldID.getIntValue());
            } else {
                this.decodeListField(ssiStream, action, EmergencyCallAlarmEntry.class.getName(), fieldID.getIntValue());
            }
        } catch(MessageFormatException mf) {
            logger.warning(new StringBuffer("Index: ").append(fieldID.getIntValue())
                                                .append(" ").append(mf.getMessage()).toString());
            throw new SSACommException(13);
        } catch(CreateObjectException co) {
            logger.severe(new StringBuffer("Index: ").append(fieldID.getIntValue())
                                                .append(" ").append(co.getMessage()).toString());
            throw new SSACommException(2);
        }
        return null;
    }
} // class EmergencyCallAlarmList

    /**
     * List of HardDriveAlarmEntry
     */
    public static class HardDriveAlarmList extends SortedDataObjectList {
        private static final long serialVersionUID = -276816124815611858L;
        public static transient Logger logger = Logger.getLogger(HardDriveAlarmList.class.getName());

        /**
         * Retrieves a HardDriveAlarmEntry from the List by Index
         * @param index
         * @return HardDriveAlarmEntry
         */
        public HardDriveAlarmEntry getElement(int index) {
            return (HardDriveAlarmEntry)super.get(index);
        }

        /**
         * Displays the HardDriveAlarmList.
         * @return String representation
         */
        public String toString() {
            StringBuffer textBuffer = new StringBuffer("");
            if (! this.isEmpty()) {
                Object[] list = this.values().toArray();
                for (int idx=0; idx < list.length; idx++) {
                    HardDriveAlarmEntry entry = (HardDriveAlarmEntry)list[idx];  textBuffer.append(entry.toString());
                    if (idx < (list.length - 1)) { textBuffer.append("\n");}
                }
            }

            logger.fine(textBuffer.toString());
            return textBuffer.toString();
        }

        /**
         * Decodes the fields of the SSI Message.
         * @param ssiStream      The SSIStream
         * @param action         The action of the SSI message
         * @param fieldID        The field ID to interpret
         * @return objectField   DataObjectInterface representing the fields embedded object
         * @exception SSACommException   If error occurs while decoding message
         * @exception InterruptedException If the thread is interrupted
         */
        public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum action, Cardinal fieldID)
        throws SSACommException, InterruptedException {
            try {
                if (action.isGetRefObject()) {
                    return decodeGetRefObjectMessage(ssiStream, fieldID.getIntValue());
                } else {
                    this.decodeListField(ssiStream, action, HardDriveAlarmEntry.class.getName(), fieldID.getIntValue());
                }
            } catch(MessageFormatException mf) {
                logger.warning(new StringBuffer("Index: ").append(fieldID.getIntValue())
                                                    .append(" ").append(mf.getMessage()).toString());
                throw new SSACommException(13);
            } catch(CreateObjectException co) {
                logger.severe(new StringBuffer("Index: ").append(fieldID.getIntValue())
                                                    .append(" ").append(co.getMessage()).toString());
                throw new SSACommException(2);
            }
            return null;
        }
    } // class HardDriveAlarmList

    /**
     * List of VirtualizationAlarmEntry
     */
    public static class VirtualizationAlarmList extends SortedDataObjectList {
        private static final long serialVersionUID = -276816124815611858L;
        public static transient Logger logger = Logger.getLogger(VirtualizationAlarmList.class.getName());

        /**
         * Retrieves a VirtualizationAlarmEntry from the List by Index
         * @param index
         * @return VirtualizationAlarmEntry
         */
        public VirtualizationAlarmEntry getElement(int index) {
            return (VirtualizationAlarmEntry)super.get(index);
        }

        /**
         * Displays the VirtualizationAlarmList.
         * @return String representation
         */
        public String toString() {
            StringBuffer textBuffer = new StringBuffer("");
            if (! this.isEmpty()) {
                Object[] list = this.values().toArray();
                for (int idx=0; idx < list.length; idx++) {
                    VirtualizationAlarmEntry entry = (VirtualizationAlarmEntry)list[idx];  textBuffer.append(entry.toString());
                    if (idx < (list.length - 1)) { textBuffer.append("\n");}
                }
            }

            logger.fine(textBuffer.toString());
            return textBuffer.toString();
        }

        /**
         * Decodes the fields of the SSI Message.
         * @param ssiStream      The SSIStream
         * @param action         The action of the SSI message
         * @param fieldID        The field ID to interpret
         * @return objectField   DataObjectInterface representing the fields embedded object
         * @exception SSACommException   If error occurs while decoding message
         * @exception InterruptedException If the thread is interrupted
         */
        public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum action, Cardinal fieldID)
        throws SSACommException, InterruptedException {
            try {
                if (action.isGetRefObject()) {
                    return decodeGetRefObjectMessage(ssiStream, fieldID.getIntValue());
                } else {
                    this.decodeListField(ssiStream, action, VirtualizationAlarmEntry.class.getName(), fieldID.getIntValue());
                }
            } catch(MessageFormatException mf) {
                logger.warning(new StringBuffer("Index: ").append(fieldID.getIntValue())
                                                    .append(" ").append(mf.getMessage()).toString());
                throw new SSACommException(13);
            } catch(CreateObjectException co) {
                logger.severe(new StringBuffer("Index: ").append(fieldID.getIntValue())
                                                    .append(" ").append(co.getMessage()).toString());
                throw new SSACommException(2);
            }
            return null;
        }
    } // class VirtualizationAlarmList

    /**
     * List of TCPCongestionAlarmEntry
     */
    public static class TCPCongestionAlarmList extends SortedDataObjectList {
        private static final long serialVersionUID = -276816124815611858L;
        public static transient Logger logger = Logger.getLogger(TCPCongestionAlarmList.class.getName());

        /**
         * Retrieves a TCPCongestionAlarmEntry from the List by Index
         * @param index
         * @return TCPCongestionAlarmEntry
         */
        public TCPCongestionAlarmEntry getElement(int index) {
            return (TCPCongestionAlarmEntry)super.get(index);
        }

        /**
         * Displays the TCPCongestionAlarmList.
         * @return String representation
         */
        public String toString() {
            StringBuffer textBuffer = new StringBuffer("");
            if (! this.isEmpty()) {
                Object[] list = this.values().toArray();
                for (int idx=0; idx < list.length; idx++) {
                    TCPCongestionAlarmEntry entry = (TCPCongestionAlarmEntry)list[idx];  textBuffer.append(entry.toString());
                    if (idx < (list.length - 1)) { textBuffer.append("\n");}
                }
            }

            logger.fine(textBuffer.toString());
            return textBuffer.toString();
        }

        /**
         * Decodes the fields of the SSI Message.
         * @param ssiStream      The SSIStream
         * @param action         The action of the SSI message
         * @param fieldID        The field ID to interpret
         * @return objectField   DataObjectInterface representing the fields embedded object
         * @exception SSACommException   If error occurs while decoding message
         * @exception InterruptedException If the thread is interrupted
         */
        public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum action, Cardinal fieldID)
        throws SSACommException, InterruptedException {
            try {
                if (action.isGetRefObject()) {
                    return decodeGetRefObjectMessage(ssiStream, fieldID.getIntValue());
                } else {
                    this.decodeListField(ssiStream, action, TCPCongestionAlarmEntry.class.getName(), fieldID.getIntValue());
                }
            } catch(MessageFormatException mf) {
                logger.warning(new StringBuffer("Index: ").append(fieldID.getIntValue())
                                                    .append(" ").append(mf.getMessage()).toString());
                throw new SSACommException(13);
            } catch(CreateObjectException co) {
                logger.severe(new StringBuffer("Index: ").append(fieldID.getIntValue())
                                                    .append(" ").append(co.getMessage()).toString());
                throw new SSACommException(2);
            }
            return null;
        }
    } // class TCPCongestionAlarmList

	/**
	 * Class representation of the TCPCongestionAlarmEntry data object definition
	 */
	public static class TCPCongestionAlarmEntry extends DataObject {

		private static final long serialVersionUID = 1L;
		/** Logger of this class */	
		public static transient Logger logger = Logger.getLogger( TCPCongestionAlarmEntry.class.getName() );

		/** DataObject ID for field TCPCongestionAlarm */
		public static final int ID_TCP_CONGESTION_ALARM = 0;

		/** TCPCongestionAlarm attribute of this entry */
		protected Alarm.TCPCongestionAlarm tcpCongestionAlarm = null;


		/** Default constructor */
		public TCPCongestionAlarmEntry() {
			super();
		}


		/** Constructor with data object index
		 * 
		 * @param index index of created element. Could be a database table primary
		 * key to be used as object identifier
		 */
		public TCPCongestionAlarmEntry( int index ) {
			super( index );
		}


		/**
		 * @return the TCPCongestionAlarm value
		 */
		public Alarm.TCPCongestionAlarm getTCPCongestionAlarm() {
			return tcpCongestionAlarm;
		}
  
		
		public String toString() {
			String logMessage = "Index: " + getIndex();
			if ( tcpCongestionAlarm != null ) 
				logMessage += ", TCPCongestionAlarm: (" + tcpCongestionAlarm.toString() + ")";
			logger.fine( logMessage );
			return logMessage;
		}

		public DataObjectInterface decodeFields( SSIStream receivedFrom, SSIMessagesEnum message, 
				Cardinal objectID ) 
			throws SSACommException, InterruptedException {
	
			try {
				switch ( objectID.getIntValue() ) {
				case ID_TCP_CONGESTION_ALARM: {
					if ( message.isGetRefObject() ) 
						return decodeGetRefObjectMessage( 
								receivedFrom, tcpCongestionAlarm );
					else
						/* create the embedded alarm by universal creation method */
						tcpCongestionAlarm = (Alarm.TCPCongestionAlarm)
							decodeEmbeddedObjectField( 
								receivedFrom, message, tcpCongestionAlarm, 
								Alarm.TCPCongestionAlarm.class.getName() );
				} break;				
				default:
					logger.warning( "Unknwon field: " + objectID );
					throw new SSACommException( 13 );
				} // end switch			
				return null;
			} catch ( MessageFormatException me ) {
				logger.warning( "Field: " + getFieldIDName( objectID.getIntValue() ) + " " 
						+ me.getMessage() );
				throw new SSACommException( 13 );
			} catch ( CreateObjectException ce ) {
				logger.severe( "Field: " + getFieldIDName( objectID.getIntValue() ) + " " 
						+ ce.getMessage() );
				throw new SSACommException( 2 );			
			} 
	
		}
		
	} // end TCPCongestionAlarmEntry


	/** 
	 * Class representation of the List data type NonSelectAlarmList
	 * @see NonSelectAlarmEntry
	 */
	public static class NonSelectAlarmList extends SortedDataObjectList {
		  
		private static final long serialVersionUID = -276816124815611858L;
		/** Logger of this class */	
		public static transient Logger logger = Logger.getLogger( NonSelectAlarmList.class.getName() );


		/**
		 * Gets the element of this list
		 * @param objectID The object identifier
		 * @return The identified object
		 */
		public NonSelectAlarmEntry getElement(int objectID) {
			return (NonSelectAlarmEntry) super.get( objectID );
		}

		public String toString() {
			StringBuffer logMessage = new StringBuffer( "" );
			NonSelectAlarmEntry element = null;
			if ( ! isEmpty() ) {
				Object[] list = values().toArray();
				for ( int i = 0; i < list.length; i++ ) {
					element = (NonSelectAlarmEntry) list[i]; 
					logMessage.append( element.toString() );
					if ( i < list.length - 1 ) logMessage.append( "\n" );
				}
			}
			logger.fine( logMessage.toString() );
			return logMessage.toString();
		}
	
		/**
		 * Decodes the fields of an list element which is received as a part of the payload of the message 
		 * @param message Received SSII protocol message
		 * @param objectID ObjectID of the list data type
		 * @param receivedFrom SSII stream where the message was received
		 * @return Field which was received as next object (if deep object graph is received)
		 * @throws SSACommException Thrown in case of communication error
		 * @throws InterruptedException Thrown in case of interruption of this thread
		 */
		public DataObjectInterface decodeFields( SSIStream receivedFrom, SSIMessagesEnum message, 
				Cardinal objectID ) 
			throws SSACommException, InterruptedException {
		
			try {
				if ( message.isGetRefObject() ) 
					return decodeGetRefObjectMessage( 
							receivedFrom, objectID.getIntValue() );
				else {
					/* create a NonSelectAlarmEntry by universal creation method */
					decodeListField( receivedFrom, message, NonSelectAlarmEntry.class.getName(), objectID.getIntValue() );
					return null;
				}
			} catch ( MessageFormatException me ) {
				logger.warning( "Index: " + objectID.getIntValue() + " " + me.getMessage() );
				throw new SSACommException( 13 );
			} catch ( CreateObjectException ce ) {
				logger.severe( "Index: " + objectID.getIntValue() + " " + ce.getMessage() );
				throw new SSACommException( 2 );			
			} 

		}

	} // end NonSelectAlarmList


	/**
	 * Class representation of the NonSelectAlarmEntry data object definition
	 */
	public static class NonSelectAlarmEntry extends DataObject {

		private static final long serialVersionUID = 1L;
		/** Logger of this class */	
		public static transient Logger logger = Logger.getLogger( NonSelectAlarmEntry.class.getName() );

		/** DataObject ID for field NonSelectAlarm */
		public static final int ID_NON_SELECT_ALARM = 0;

		/** NonSelectAlarm attribute of this entry */
		protected Alarm.NonSelectAlarm nonSelectAlarm = null;


		/** Default constructor */
		public NonSelectAlarmEntry() {
			super();
		}


		/** Constructor with data object index
		 * 
		 * @param index index of created element. Could be a database table primary
		 * key to be used as object identifier
		 */
		public NonSelectAlarmEntry( int index ) {
			super( index );
		}


		/**
		 * @return the NonSelectAlarm value
		 */
		public Alarm.NonSelectAlarm getNonSelectAlarm() {
			return nonSelectAlarm;
		}
  
		
		public String toString() {
			String logMessage = "Index: " + getIndex();
			if ( nonSelectAlarm != null ) 
				logMessage += ", NonSelectAlarm: (" + nonSelectAlarm.toString() + ")";
			logger.fine( logMessage );
			return logMessage;
		}

		public DataObjectInterface decodeFields( SSIStream receivedFrom, SSIMessagesEnum message, 
				Cardinal objectID ) 
			throws SSACommException, InterruptedException {
	
			try {
				switch ( objectID.getIntValue() ) {
				case ID_NON_SELECT_ALARM: {
					if ( message.isGetRefObject() ) 
						return decodeGetRefObjectMessage( 
								receivedFrom, nonSelectAlarm );
					else
						/* create the embedded alarm by universal creation method */
						nonSelectAlarm = (Alarm.NonSelectAlarm)
							decodeEmbeddedObjectField( 
								receivedFrom, message, nonSelectAlarm, 
								Alarm.NonSelectAlarm.class.getName() );
				} break;				
				default:
					logger.warning( "Unknwon field: " + objectID );
					throw new SSACommException( 13 );
				} // end switch			
				return null;
			} catch ( MessageFormatException me ) {
				logger.warning( "Field: " + getFieldIDName( objectID.getIntValue() ) + " " 
						+ me.getMessage() );
				throw new SSACommException( 13 );
			} catch ( CreateObjectException ce ) {
				logger.severe( "Field: " + getFieldIDName( objectID.getIntValue() ) + " " 
						+ ce.getMessage() );
				throw new SSACommException( 2 );			
			} 
	
		}
		
	} // end NonSelectAlarmEntry


	/** 
	 * Class representation of the List data type ExpirationAlarmList
	 * @see ExpirationAlarmEntry
	 */
	public static class ExpirationAlarmList extends SortedDataObjectList {
		  
		private static final long serialVersionUID = -276816124815611858L;
		/** Logger of this class */	
		public static transient Logger logger = Logger.getLogger( ExpirationAlarmList.class.getName() );


		/**
		 * Gets the element of this list
		 * @param objectID The object identifier
		 * @return The identified object
		 */
		public ExpirationAlarmEntry getElement(int objectID) {
			return (ExpirationAlarmEntry) super.get( objectID );
		}

		public String toString() {
			StringBuffer logMessage = new StringBuffer( "" );
			ExpirationAlarmEntry element = null;
			if ( ! isEmpty() ) {
				Object[] list = values().toArray();
				for ( int i = 0; i < list.length; i++ ) {
					element = (ExpirationAlarmEntry) list[i]; 
					logMessage.append( element.toString() );
					if ( i < list.length - 1 ) logMessage.append( "\n" );
				}
			}
			logger.fine( logMessage.toString() );
			return logMessage.toString();
		}
	
		/**
		 * Decodes the fields of an list element which is received as a part of the payload of the message 
		 * @param message Received SSII protocol message
		 * @param objectID ObjectID of the list data type
		 * @param receivedFrom SSII stream where the message was received
		 * @return Field which was received as next object (if deep object graph is received)
		 * @throws SSACommException Thrown in case of communication error
		 * @throws InterruptedException Thrown in case of interruption of this thread
		 */
		public DataObjectInterface decodeFields( SSIStream receivedFrom, SSIMessagesEnum message, 
				Cardinal objectID ) 
			throws SSACommException, InterruptedException {
		
			try {
				if ( message.isGetRefObject() ) 
					return decodeGetRefObjectMessage( 
							receivedFrom, objectID.getIntValue() );
				else {
					/* create an ExpirationAlarmEntry by universal creation method */
					decodeListField( receivedFrom, message, ExpirationAlarmEntry.class.getName(), objectID.getIntValue() );
					return null;
				}
			} catch ( MessageFormatException me ) {
				logger.warning( "Index: " + objectID.getIntValue() + " " + me.getMessage() );
				throw new SSACommException( 13 );
			} catch ( CreateObjectException ce ) {
				logger.severe( "Index: " + objectID.getIntValue() + " " + ce.getMessage() );
				throw new SSACommException( 2 );			
			} 

		}

	} // end ExpirationAlarmList


	/**
	 * Class representation of the ExpirationAlarmEntry data object definition
	 */
	public static class ExpirationAlarmEntry extends DataObject {

		private static final long serialVersionUID = 1L;
		/** Logger of this class */	
		public static transient Logger logger = Logger.getLogger( ExpirationAlarmEntry.class.getName() );

		/** DataObject ID for field ExpirationAlarm */
		public static final int ID_EXPIRATION_ALARM = 0;

		/** ExpirationAlarm attribute of this entry */
		protected Alarm.ExpirationAlarm expirationAlarm = null;


		/** Default constructor */
		public ExpirationAlarmEntry() {
			super();
		}


		/** Constructor with data object index
		 * 
		 * @param index index of created element. Could be a database table primary
		 * key to be used as object identifier
		 */
		public ExpirationAlarmEntry( int index ) {
			super( index );
		}


		/**
		 * @return the ExpirationAlarm value
		 */
		public Alarm.ExpirationAlarm getExpirationAlarm() {
			return expirationAlarm;
		}
  
		
		public String toString() {
			String logMessage = "Index: " + getIndex();
			if ( expirationAlarm != null ) 
				logMessage += ", ExpirationAlarm: (" + expirationAlarm.toString() + ")";
			logger.fine( logMessage );
			return logMessage;
		}

		public DataObjectInterface decodeFields( SSIStream receivedFrom, SSIMessagesEnum message, 
				Cardinal objectID ) 
			throws SSACommException, InterruptedException {
	
			try {
				switch ( objectID.getIntValue() ) {
				case ID_EXPIRATION_ALARM: {
					if ( message.isGetRefObject() ) 
						return decodeGetRefObjectMessage( 
								receivedFrom, expirationAlarm );
					else
						/* create the embedded alarm by universal creation method */
						expirationAlarm = (Alarm.ExpirationAlarm)
							decodeEmbeddedObjectField( 
								receivedFrom, message, expirationAlarm, 
								Alarm.ExpirationAlarm.class.getName() );
				} break;				
				default:
					logger.warning( "Unknwon field: " + objectID );
					throw new SSACommException( 13 );
				} // end switch			
				return null;
			} catch ( MessageFormatException me ) {
				logger.warning( "Field: " + getFieldIDName( objectID.getIntValue() ) + " " 
						+ me.getMessage() );
				throw new SSACommException( 13 );
			} catch ( CreateObjectException ce ) {
				logger.severe( "Field: " + getFieldIDName( objectID.getIntValue() ) + " " 
						+ ce.getMessage() );
				throw new SSACommException( 2 );			
			} 
	
		}
		
	} // end ExpirationAlarmEntry


	/**
	 * Class representation of the ExternalRecorder data object definition
	 */
	public static class ExternalRecorder extends DataObject {

		private static final long serialVersionUID = 1L;
		/** Logger of this class */	
		public static Logger logger = Logger.getLogger( ExternalRecorder.class.getName() );

		/** DataObject ID for field recorderName */
		public static final int ID_RECORDER_NAME = 0;
		/** DataObject ID for field recorderStatus */
		public static final int ID_RECORDER_STATUS = 1;

		/** RecorderName attribute of this entry */
		protected SSIString recorderName = null;
		/** RecorderStatus attribute of this entry */
		protected ConnectedStatusEnum recorderStatus = null;


		/**
		 * @return the RecorderName value
		 */
		public SSIString getRecorderName() {
			return recorderName;
		}
  
		
		/**
		 * @return the RecorderStatus value
		 */
		public ConnectedStatusEnum getRecorderStatus() {
			return recorderStatus;
		}


		/**
		 * @return the combined recorder name and status
		 */
		public String getRecorderText() {
			StringBuffer sb = new StringBuffer();
			if( recorderName != null && recorderName.toString().length() != 0 )
			{
				sb.append( recorderName.toString() );
				sb.append( " " );
			}
			sb.append( recorderStatus.toLocalizedString() );
			return sb.toString();
		}


		public String toString() {
			String logMessage = "";
			if ( recorderName != null ) 
				logMessage += ", RecorderName: " + recorderName.toString();
			if ( recorderStatus != null ) 
				logMessage += ", RecorderStatus: " + recorderStatus.toString();
			logger.fine( logMessage );
			return logMessage;
		}

		public DataObjectInterface decodeFields( SSIStream receivedFrom, SSIMessagesEnum message, 
				Cardinal objectID ) 
			throws SSACommException, InterruptedException {
	
			try {
				switch ( objectID.getIntValue() ) {
				case ID_RECORDER_NAME: {
					recorderName = decodeSSIStringField( receivedFrom, message );
				} break;				
				case ID_RECORDER_STATUS: {
					recorderStatus = (ConnectedStatusEnum)
						decodeEnumField( 
							receivedFrom, message, 
							ConnectedStatusEnum.class.getName() );
				} break;				
				default:
					logger.warning( "Unknwon field: " + objectID );
					throw new SSACommException( 13 );
				} // end switch			
				return null;
			} catch ( MessageFormatException me ) {
				logger.warning( "Field: " + getFieldIDName( objectID.getIntValue() ) + " " 
						+ me.getMessage() );
				throw new SSACommException( 13 );
			} catch ( CreateObjectException ce ) {
				logger.severe( "Field: " + getFieldIDName( objectID.getIntValue() ) + " " 
						+ ce.getMessage() );
				throw new SSACommException( 2 );			
			} 
	
		}
		
	} // end ExternalRecorder

}
