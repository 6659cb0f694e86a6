/*
 * Holds the decoded state of one call server as a tree of child data objects and scalar values,
 * filled one field at a time as SSI messages arrive. decodeFields reads a field id and does one of
 * two things: it replaces the matching member, or, for a reference lookup, it hands the rest of
 * the stream to the child already stored for that id. A Swing timer started in init counts how
 * many up-time updates arrive in each 5-second window and keeps the last 12 counts, which give a
 * 60-second total, so dispose must be called when the object is dropped. Helper predicates
 * classify the hardware and operating mode from the decoded base module and system info.
 * getTrunkDisplayName resolves trunk identifiers through the inherited reference lookup.
 */
package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.Identifier;
import data.SSIStream;
import data.TraceBuffer;
import data.basictypes.AbsoluteTime;
import data.basictypes.Cardinal;
import data.basictypes.IPAddress;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.basictypes.SwitchTime;
import data.enums.RestartReasonEnum;
import data.enums.SSIMessagesEnum;
import data.enums.TerritoryVariantEnum;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.Timer;

import prop.DataProp;

/**
 * Extends DataObject, whose helpers (decodeCardinalField, decodeEmbeddedObjectField,
 * decodeListField, decodeGetRefObjectMessage and others) do the stream-level work; this class only
 * picks the helper for each field id and stores the result.
 */
public class Switch extends DataObject
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Shared by all instances; toString writes each result at FINER, and decode failures are
	 * logged at WARNING or SEVERE with the field's name.
	 */
	public static transient Logger logger = Logger.getLogger(Switch.class.getName());
	
	// ENCODED FIELDS:
	public static final int ID_PORT_GROUPS = 0;
	/**
	 * Field ids as they appear in the stream; decodeFields switches on these values, and the
	 * trailing number on each member below is the id that fills it. The values must stay distinct,
	 * because two equal constants would become duplicate case labels and fail to compile.
	 */
	public static final int ID_TOTAL_EXTENSIONS = 1;
	public static final int ID_TOTAL_TRUNKS = 2;
	public static final int ID_BASE_MODULE_INFO = 3;
	public static final int ID_SWITCH_NAME = 4;
	public static final int ID_SWITCH_ADDRESS = 5;
	public static final int ID_SYSTEM_INFO = 6;
	public static final int ID_START_TIME = 7;
	public static final int ID_SWITCH_UP_TIME = 8;
	public static final int ID_LAST_CONFIG_MERGE = 9;
	public static final int ID_ALARMS = 10;
	public static final int ID_DATA_INTERFACES = 11;
	public static final int ID_DATA_ROUTES = 12;
	public static final int ID_VPN_INFO = 13;
	public static final int ID_LICENCE_INFO = 14;
	public static final int ID_DIRECTORY_INFO = 15;
	public static final int ID_VOICE_MAIL_INFO = 16;
	public static final int ID_TERRITORY_VARIANT = 17;
	public static final int ID_MANAGER_ACCESS_HISTORY = 18;
	public static final int ID_ALL_CALLS = 19;
	public static final int ID_ACTIVE_CALLS = 20;
	public static final int ID_CONFERENCE_TABLE = 21;
	public static final int ID_INCOMING_CALL_ROUTES = 22;
	public static final int ID_PING_RESULTS = 23;
	/**
	 * This id has no member; its case in decodeFields stores nothing.
	 */
	public static final int ID_OFF_SWITCH_EVENT = 24;
	public static final int ID_LAST_RESTART_REASON = 25;
	public static final int ID_RESTARTED_BY = 26;
	public static final int ID_TERMINATION_CAUSE = 27;
	public static final int ID_WAN3_SUPPORTED = 28;
	public static final int ID_CALL_PROCESSING_EPOCHS = 29;
	public static final int ID_SSI_STATS = 30;
	public static final int ID_OFFLINE_UPGRADE_MODE= 31;
	public static final int ID_SBCC_DISK_SPACE = 32;
	public static final int ID_TOTAL_MEMORY_CARDS = 33;
	public static final int ID_TIME_SERVER_INFO = 34;
	public static final int ID_SECURITY_INFO = 35;
	public static final int ID_TEST_ALARM = 36;
	public static final int ID_WEBSERVICES_INFO = 37;
	public static final int ID_OUTDIALER_INFO = 38;
	public static final int ID_LOCATION_TABLE = 39;
	public static final int ID_ACCS_INFO = 40;
	public static final int ID_ORPHAN_IPDECT_ALARMS = 41;

	// --------------- fields -----------------------------
	
	protected PortGroupList portGroups;				// 0
	protected Cardinal totalExtensions;				// 1
	protected Cardinal totalTrunks;					// 2
	/**
	 * Source for getSoftwareLicenceLevel, getSwitchType and the hardware predicates; each of them
	 * returns its default when this is null.
	 */
	protected LoadableModule baseModuleInfo;			// 3
	protected SSIString switchName;					// 4
	protected IPAddress switchAddress;				// 5
	/**
	 * Its operating mode drives isBranchOperation, isApplicationServer, isSelect and
	 * isServerEdition, which all return false while it is null.
	 */
	protected SystemInfo systemInfo;					// 6
	/**
	 * Combined with switchUpTime by getActualTime to give the current switch time.
	 */
	protected AbsoluteTime startTime;				// 7
	/**
	 * Each decode of this field also increments switchTimeUpdates5SecCount, which feeds the
	 * update-rate figures.
	 */
	protected SwitchTime switchUpTime;				// 8
	protected SwitchTime lastConfigMerge;			// 9
	protected AlarmList alarms;						// 10
	protected InterfaceTable dataInterfaces;			// 11
	protected RoutingTable dataRoutes;				// 12
	protected VPNInfo vpnInfo;						// 13
	protected LicenceInfo licences;					// 14
	protected Directory directory; 					// 15
	protected VoiceMailInfo voiceMail;				// 16
	protected TerritoryVariantEnum territory;		// 17
	protected ManagerAccess managerAccessHistory;	// 18
	protected TimeServerInfo timeServer; 			// 34 
	
	// calculated from switchUpTime
	private int switchTimeUpdates5Sec = 0;
	/**
	 * Running count for the window in progress; decodeFields increments it and the timer tick
	 * resets it to 0.
	 */
	private int switchTimeUpdates5SecCount = 0;
	/**
	 * Ring of the last 12 window counts, so the array spans 12 × 5 = 60 seconds; slots not yet
	 * written since construction read as 0.
	 */
	private int[] switchTimeUpdates60Sec = new int[12];
	/**
	 * Index of the next ring slot to write, kept within 0..11 by the wrap check in the timer
	 * listener.
	 */
	private int switchTimeUpdates60SecCount = 0;
	/**
	 * Repeating 5000 ms timer created and started in init; only dispose stops it.
	 */
	private Timer switchTimeUpdatesTimer5Sec;
	
	// behaviour
	private boolean offlineMode = false;

	protected UniqueCallList allCalls;					// 19
	protected CallList activeCalls;						// 20
	protected ConferenceTable conferences;				// 21
	protected ICRTable incomingCallRoutes;				// 22
	protected PingResultsEvent pingResults;				// 23
	protected RestartReasonEnum lastRestartReason;		// 25	
	protected SSIString restartedBy;						// 26
	protected SSIString terminationCause;				// 27
	/**
	 * Primitive, so toString always prints it, while the nullable members are printed only when
	 * set.
	 */
	protected boolean wan3Supported;					// 28
	protected Cardinal callProcessingEpochs;				// 29
	protected SSIStats	ssiStats;						// 30
	protected boolean offlineUpgradeMode;				// 31
	
	/**
	 * Decoded with decodeCommandField rather than the embedded-object helper used for most object
	 * fields.
	 */
	protected CardinalCommand sbccDiskSpaceCmd;			// 32
	protected Cardinal totalMemoryCards;					// 33
	protected SecurityInfo securityInfo;					// 35
	protected TestAlarm testAlarm;						// 36
	protected WebservicesInfo webservicesInfo;			// 37
	protected OutdialerInfo outdialer;					// 38
	protected LocationTable locationTable;				// 39
	protected ACCSInfo accs;								// 40
	/**
	 * Nested list type of VoIpGroup, decoded with decodeListField like portGroups and alarms.
	 */
	protected VoIpGroup.IPDECTAlarmList orphanIpDectAlarmList; // 41
	
	// internal structures
	protected TraceBuffer traceEvents;					// not pushed!
	protected AbandonedCallList abandonedCalls;			// not pushed!
	protected AlarmHistoryList alarmHistoryList;			// not pushed!

	/**
	* Object constructor.
	*/
	public Switch()
	{
		super();
		// init also starts the 5-second timer, so each instance built here needs a matching
		// dispose call.
		init();
	}
	
	public Switch(boolean offlineMode)
	{
		super();
		init();
		// Assigned after init, which does not touch offlineMode, so the timer runs in offline mode
		// as well.
		this.offlineMode = offlineMode;
	}
	
	private void init()
	{
		// Called once by each constructor; sets the members listed here to null or false, builds
		// the internal structures and then starts the rate timer.
		portGroups = null;
		totalExtensions = null; 
		totalTrunks = null;
		baseModuleInfo = null;
		switchAddress = null;
		switchName = null;
		systemInfo = null;
		startTime = null;
		switchUpTime = null;
		lastConfigMerge = null;
		alarms = null;
		dataInterfaces = null;
		dataRoutes = null;
		vpnInfo = null;
		licences = null;
		directory = null;
		voiceMail = null;
		territory = null;
		managerAccessHistory = null;
		timeServer = null;
		
		allCalls = null;
		activeCalls = null;
		conferences = null;
		incomingCallRoutes = null;
		pingResults = null;
		lastRestartReason = null;
		restartedBy = null;
		terminationCause = null;
		wan3Supported = false;
		callProcessingEpochs = null;
		ssiStats = null;
		offlineUpgradeMode = false;
		sbccDiskSpaceCmd = null;
		
		// internal structures
		traceEvents = new TraceBuffer(this);
		abandonedCalls = new AbandonedCallList(this);
		alarmHistoryList = new AlarmHistoryList(this);
		
		totalMemoryCards = null;
		outdialer = null;
		locationTable = null;
		accs = null;
		orphanIpDectAlarmList = null;
		
		//System uptime 5 sec updates calculation
		switchTimeUpdatesTimer5Sec = new Timer(5000, new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// Publish the finished window's count, and also store it in the current ring slot
				// for the 60-second sum.
				switchTimeUpdates5Sec = switchTimeUpdates5SecCount;
				switchTimeUpdates60Sec[switchTimeUpdates60SecCount] = switchTimeUpdates5SecCount;
				
				// Wrap after the last slot: with length 12 the index runs 0, 1, …, 11, 0, so the
				// slot written next is always the oldest one.
				if( switchTimeUpdates60SecCount >= switchTimeUpdates60Sec.length-1 ) {
					switchTimeUpdates60SecCount = 0;
				} else {
					switchTimeUpdates60SecCount++;
				}
				
				// Start the next window at zero; decodeFields counts up from here until the
				// following tick.
				switchTimeUpdates5SecCount = 0;
			}
		});
		
		// Repeats so that the windows follow each other continuously instead of firing only once.
		switchTimeUpdatesTimer5Sec.setRepeats(true);
		switchTimeUpdatesTimer5Sec.start();
		logger.fine("Switch created");
	}
	
	public PortGroupList getPortGroups()
	{
		return portGroups;		
	}
	
	public AbsoluteTime getStartTime()
	{
		return startTime;
	}

	public AbsoluteTime getActualTime()
	{
		// Adds the up-time to the clone of startTime rather than to startTime itself; both
		// startTime and switchUpTime must already be decoded, since neither is checked for null
		// here.
		AbsoluteTime at = (AbsoluteTime)startTime.clone();
		at.add(switchUpTime);
		return at;
	}
	
	public LoadableModule getBaseModuleInfo()
	{
		return baseModuleInfo;
	}

	public int getSoftwareLicenceLevel()
	{
		// Maps the firmware version to a level. Major 10 gives 20, and major 7 gives 5. Majors 9,
		// 8 and 6 give 7, 5 and 3 for minor 0, and 8, 6 and 4 for any other minor. For example,
		// major 9 minor 2 passes the minor-0 check and returns 8. Any other major, or missing
		// module or version info, returns 0.
		if( baseModuleInfo != null && baseModuleInfo.majorFirmwareVersion != null &&
			baseModuleInfo.minorFirmwareVersion != null ) {

			if( baseModuleInfo.majorFirmwareVersion.getIntValue() == 10 ) {
				return 20;
			}
				
			if( baseModuleInfo.majorFirmwareVersion.getIntValue() == 9 ) {
				
				if( baseModuleInfo.minorFirmwareVersion.getIntValue() == 0 ) {
					return 7;
				}
				
				return 8;
			}
			
			if( baseModuleInfo.majorFirmwareVersion.getIntValue() == 8 ) {
				
				if( baseModuleInfo.minorFirmwareVersion.getIntValue() == 0 ) {
					return 5;
				}
				
				return 6;
			}
			
			if( baseModuleInfo.majorFirmwareVersion.getIntValue() == 7 ) {
				return 5;
			}
			
			if( baseModuleInfo.majorFirmwareVersion.getIntValue() == 6 ) {
				
				if( baseModuleInfo.minorFirmwareVersion.getIntValue() == 0 ) {
					return 3;
				}
				
				return 4;
			}
		}

		return 0;
	}

	public String getSwitchType()
	{
		// Starts empty so the method returns "" rather than null when the module info or its type
		// has not been decoded.
		String switchType = "";
	
		// baseModuleInfo can be null
		if ( baseModuleInfo != null && baseModuleInfo.getModuleType() != null)
		{
			switchType = baseModuleInfo.getModuleType().toLocalizedString();
		}
		
		return switchType;
	}

	public SwitchTime getLastConfigMerge()
	{
		return lastConfigMerge;
	}

	/**
	* Returns the IP address of the switch.
	*/
	public IPAddress getSwitchAddress()
	{
		return switchAddress;
	}



	public SSIString getSwitchName()
	{
		return switchName;
	}
	
	public String getSwitchNameText()
	{
		// Builds the name followed by the address in parentheses; the address is added only when a
		// name exists, so without a name the result is empty even if an address is known.
		StringBuffer sb = new StringBuffer();
		
		if( getSwitchName() != null ) {
			
			sb.append(getSwitchName());

			if( getSwitchAddress() != null ) {
				
				sb.append(" (");
				sb.append(getSwitchAddress());
				sb.append(')');
			}
		}
		
		return sb.toString();
	}

	/**
	* Returns the total up-time of the call server.
	*/
	public SwitchTime getSwitchUpTime()
	{
		return switchUpTime;
	}

	public int getSwitchTimeUpdates5Sec()
	{
		// Holds the last completed window only, so it lags the live count by up to 5 seconds.
		return switchTimeUpdates5Sec;
	}

	public int getSwitchTimeUpdates60Sec()
	{
		// Adds all 12 ring slots; during the first minute after construction the unwritten slots
		// add 0. For example, counts 2, 3 and 1 in three ticks give 6. The window still in
		// progress is not included.
		int sum = 0;
		for ( int i=0; i < switchTimeUpdates60Sec.length; i++)
		{
			sum += switchTimeUpdates60Sec[i];
		}
		
		return sum;
	}

	/**
	* Stops the 5 sec updates calculation of a switch that is no longer used.
	*/
	public void dispose()
	{
		// After this the 5- and 60-second figures no longer change, and nothing in this class
		// restarts the timer; while it runs, the timer keeps its listener, and so this object,
		// reachable.
		switchTimeUpdatesTimer5Sec.stop();
	}
	
	public SystemInfo getSystemInfo()
	{
		return systemInfo;
	}
	
	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}

	public Cardinal getTotalExtensions()
	{
		return totalExtensions;
	}

	public Cardinal getTotalTrunks()
	{
		return totalTrunks;
	}
	
	public Cardinal getTotalMemoryCards()
	{
		return totalMemoryCards;
	}

	public RestartReasonEnum getLastRestartReason()
	{
		return lastRestartReason;
	}

	public SSIString getRestartedBy()
	{
		return restartedBy;
	}

	public SSIString getTerminationCause()
	{
		return terminationCause;
	}

	public UniqueCallList getAllCalls()
	{
		return allCalls;
	}

	public CallList getActiveCalls()
	{
		return activeCalls;
	}

	public ConferenceTable getConferences()
	{
		return conferences;
	}

	/*
	 * Incoming Call Routes Table
	 */
	public ICRTable getIncomingCallRoutes()
	{
		return incomingCallRoutes;
	}

	public PingResultsEvent getPingResults()
	{
		return pingResults;
	}

	/**
	* Returns the enum value of the territory variant.
	*/
	public TerritoryVariantEnum getTerritory()
	{
		return territory;
	}
	
	public ManagerAccess getManagerAccessHistory() {
		return managerAccessHistory;
	}

	public void setManagerAccessHistory(ManagerAccess managerAccessHistory) {
		this.managerAccessHistory = managerAccessHistory;
	}
	
	public AlarmList getAlarms() {
		return alarms;
	}

	public SecurityInfo getSecurityInfo() {
		return securityInfo;
	}

	public TestAlarm getTestAlarm() {
		return testAlarm;
	}
	
	public WebservicesInfo getWebservicesInfo() {
		return webservicesInfo;
	}
	
	public OutdialerInfo getOutdialer() {
		return outdialer;
	}

	public void setOutdialer(OutdialerInfo outdialer) {
		this.outdialer = outdialer;
	}
	
	public InterfaceTable getDataInterfaces() {
		return dataInterfaces;
	}

	public void setDataInterfaces(InterfaceTable dataInterfaces) {
		this.dataInterfaces = dataInterfaces;
	}

	public RoutingTable getDataRoutes() {
		return dataRoutes;
	}

	public void setDataRoutes(RoutingTable dataRoutes) {
		this.dataRoutes = dataRoutes;
	}

	public VPNInfo getVpnInfo() {
		return vpnInfo;
	}

	public void setVpnInfo(VPNInfo vpnInfo) {
		this.vpnInfo = vpnInfo;
	}

	public Directory getDirectory() {
		return directory;
	}

	public void setDirectory(Directory directory) {
		this.directory = directory;
	}

	public LicenceInfo getLicences() {
		return licences;
	}

	public void setLicences(LicenceInfo licences) {
		this.licences = licences;
	}

	public VoiceMailInfo getVoiceMail() {
		return voiceMail;
	}

	public void setVoiceMail(VoiceMailInfo voiceMail) {
		this.voiceMail = voiceMail;
	}

	public LocationTable getLocationTable() {
		return locationTable;
	}

	public void setLocationTable(LocationTable locationTable) {
		this.locationTable = locationTable;
	}
	
	public ACCSInfo getACCSInfo() {
		return accs;
	}

	public VoIpGroup.IPDECTAlarmList getOrphanIpDectAlarmList() {
		return orphanIpDectAlarmList;
	}
	
	public void setACCSInfo(ACCSInfo accs) {
		this.accs = accs;
	}

	public boolean isWan3Supported()
	{
		return wan3Supported;
	}
	
	public Cardinal getCallProcessingEpochs() {
		return callProcessingEpochs;
	}

	/**
	 * @return the ssiStats
	 */
	public SSIStats getSSIStats()
	{
		return ssiStats;
	}
	
	public boolean isOfflineUpgradeMode() {
		return offlineUpgradeMode;
	}

	public CardinalCommand getSBCCDiskSpaceCmd() {
		return sbccDiskSpaceCmd;
	}

	public TraceBuffer getTraceEvents()
	{
		return traceEvents;
	}

	public void setTraceEvents(TraceBuffer traceEvents)
	{
		// The argument must not be null, since setParent is called on it at once so that the
		// buffer refers back to this Switch.
		this.traceEvents = traceEvents;
		this.traceEvents.setParent(this);
	}

	public AbandonedCallList getAbandonedCalls()
	{
		return abandonedCalls;
	}
	
	public void setAbandonedCalls(AbandonedCallList abandonedCalls)
	{
		// Same rule as setTraceEvents: a null argument fails on setParent.
		this.abandonedCalls = abandonedCalls;
		this.abandonedCalls.setParent(this);
	}
	
	public AlarmHistoryList getAlarmHistoryList() {
		return alarmHistoryList;
	}
	
	public void setAlarmHistoryList(AlarmHistoryList alarmHistoryList) {
		// Same rule as setTraceEvents: the replacement list is re-parented to this Switch and must
		// not be null.
		this.alarmHistoryList = alarmHistoryList;
		this.alarmHistoryList.setParent(this);
	}
	
	// Returns true if the system is SAMBA v1 or v2 hardware
	public boolean isSAMBAHardware() {
		
		// True when either of the two version checks below matches the base module type.
		if ( isSAMBAV1Hardware() || isSAMBAV2Hardware() ) {
			return true;
		}
		return false;
	}

	// Returns true if the system is SAMBA v1 hardware
	public boolean isSAMBAV1Hardware() {
		
		// Compares the module type with one fixed code; false when the module info or its type is
		// absent.
		if ( this.baseModuleInfo != null &&
			this.baseModuleInfo.getModuleType() != null &&
			this.baseModuleInfo.getModuleType().equals(27) ) {
			return true;
		}
		return false;
	}
	
	// Returns true if the system is SAMBA v2 hardware
	public boolean isSAMBAV2Hardware() {
		
		// Matches any one of three fixed module type codes, with the same null handling as
		// isSAMBAV1Hardware.
		if ( this.baseModuleInfo != null &&
				this.baseModuleInfo.getModuleType() != null &&
				(this.baseModuleInfo.getModuleType().equals(34) || this.baseModuleInfo.getModuleType().equals(42) || this.baseModuleInfo.getModuleType().equals(47)) ) {
				return true;
			}
			return false;
	}

	// Returns true if the system is running as a branch
	public boolean isBranchOperation() {
		
		// True only for one operating mode code; false when the system info or its mode is
		// missing.
		if ( this.systemInfo != null &&
				this.systemInfo.getOperatingMode() != null &&
				this.systemInfo.getOperatingMode().equals(5) ) {
				return true;
			}
			return false;
	}
	
	// Returns true if the system is ISA hardware
	public boolean isISAHardware() {
		
		// Matches any one of five fixed module type codes; false when the module info or its type
		// is absent.
		if ( this.baseModuleInfo != null &&
				this.baseModuleInfo.getModuleType() != null &&
				(this.baseModuleInfo.getModuleType().equals(36) ||
				this.baseModuleInfo.getModuleType().equals(37) ||
				this.baseModuleInfo.getModuleType().equals(35) || this.baseModuleInfo.getModuleType().equals(43) || this.baseModuleInfo.getModuleType().equals(44) ) ) {
				return true;
			}
			return false;
	}
	
	public boolean isApplicationServer()
	{
		// Both checks must pass before the mode is compared, so a switch with no decoded system
		// info reports false.
		if ( this.systemInfo != null &&
				this.systemInfo.getOperatingMode() != null ) {
				
			if ( this.systemInfo.getOperatingMode().equals(11) ||
				this.systemInfo.getOperatingMode().equals(12) ) {
					return true;
			}
		}
		return false;
	}
	
	public boolean isSelect()
	{
		if ( this.systemInfo != null &&
				this.systemInfo.getOperatingMode() != null ) {
				
			// Four operating mode codes; the last three of them also make isServerEdition true, so
			// one switch can satisfy both predicates.
			if ( this.systemInfo.getOperatingMode().equals(13) ||
					this.systemInfo.getOperatingMode().equals(14) ||
					this.systemInfo.getOperatingMode().equals(15) ||
					this.systemInfo.getOperatingMode().equals(16) ) {
					return true;
			}
		}
		return false;
	}
	
	public boolean isServerEdition()
	{
		if ( this.systemInfo != null &&
				this.systemInfo.getOperatingMode() != null ) {
		
			// Six operating mode codes, three of which are shared with isSelect.
			if ( this.systemInfo.getOperatingMode().equals(8) ||
				this.systemInfo.getOperatingMode().equals(9) ||
				this.systemInfo.getOperatingMode().equals(10) ||
				this.systemInfo.getOperatingMode().equals(14) ||
				this.systemInfo.getOperatingMode().equals(15) ||
				this.systemInfo.getOperatingMode().equals(16) ) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns a string representation of this object.
	 *
	 * @return String a string representation of this object
	 */
	public String toString()
	{
		// Appends a labelled part for each non-null member, with collections and embedded objects
		// wrapped in parentheses; every part after port groups brings its own leading ", "
		// separator.
		String result = "";
		if ( null != portGroups ) {
			 result += "Port groups: (" + portGroups.toString() + ")";
		}
		if ( null != totalExtensions ) {
			 result += ", Total extensions: " + totalExtensions.toString();
		}				 
		if ( null != totalTrunks ) {
			 result += ", Total trunks: " + totalTrunks.toString();
		}				 
		if ( null != baseModuleInfo ) {
			 result += ", Base module info: " + baseModuleInfo.toString();
		}				 
		if ( null != switchName ) {
			 result += ", Switch name: " + switchName.toString();
		}				 
		if ( null != switchAddress ) {
			 result += ", Switch address: " + switchAddress.toString();
		}				 
		if ( null != systemInfo ) {
			 result += ", System info: (" + systemInfo.toString() + ")";
		}				 
		if ( null != startTime ) {
			 result += ", Start time: " + startTime.toString();
		}				 
		if ( null != switchUpTime ) {
			 result += ", Switch up time: " + switchUpTime.toString();
		}				 
		if ( null != lastConfigMerge ) {
			 result += ", Last config merge: " + lastConfigMerge.toString();
		}				 
		if ( null != alarms ) {
			 result += ", Alarms: (" + alarms.toString() + ")";
		}				 
		if ( null != dataInterfaces ) {
			 result += ", DataInterfaces: (" + dataInterfaces.toString() + ")";
		}				 
		if ( null != dataRoutes ) {
			 result += ", DataRoutes: (" + dataRoutes.toString() + ")";
		}				 
		if ( null != vpnInfo ) {
			 result += ", VPNInfo: (" + vpnInfo.toString() + ")";
		}				 
		if ( null != licences ) {
			 result += ", LicenceInfo: (" + licences.toString() + ")";
		}				 
		if ( null != directory ) {
			 result += ", DirectoryInfo: (" + directory.toString() + ")";
		}				 
		if ( null != voiceMail ) {
			 result += ", VoiceMailInfo: (" + voiceMail.toString() + ")";
		}				 
		if ( null != territory ) {
			 result += ", Territory: " + territory.toString();
		}				 
		if ( null != managerAccessHistory ) {
			 result += ", ManagerAccessHistory: (" + managerAccessHistory.toString() + ")";
		}				 
		if ( null != allCalls ) {
			 result += ", AllCalls: (" + allCalls.toString() + ")";
		}				 
		if ( null != activeCalls ) {
			 result += ", ActiveCalls: (" + activeCalls.toString() + ")";
		}				 
		if ( null != conferences ) {
			 result += ", Conferences: (" + conferences.toString() + ")";
		}				 
		if ( null != incomingCallRoutes ) {
			 result += ", ICRTable: (" + incomingCallRoutes.toString() + ")";
		}
		if ( null != pingResults ) {
			 result += ", PingResults: (" + pingResults.toString() + ")";
		}				 
		if ( null != lastRestartReason ) {
			 result += ", Last restart reason: " + lastRestartReason.toString();
		}				 
		if ( null != restartedBy ) {
			 result += ", Restarted by: " + restartedBy.toString();
		}				 
		if ( null != terminationCause ) {
			 result += ", Stack dump: " + terminationCause.toString();
		}				 
		
		// The two boolean flags are appended unconditionally, so they appear even when every
		// object member is null.
		result += ", WAN3 supported: " + wan3Supported;
		
		if( null != callProcessingEpochs ) {
			result += ", CallProcessingEpochs: " + callProcessingEpochs.toString();
		}
		
		if( null != ssiStats ) {
			result += ", SSIStats: (" + ssiStats.toString() + ")";
		}
		
		result += ", OfflineUpgradeMode: " + offlineUpgradeMode;
		
		if( traceEvents != null ) {
			result += ", TraceEvents: (" + traceEvents.toString() + ")";
		}
		
		if ( null != abandonedCalls ) {
			 result += ", Abandoned Calls: (" + abandonedCalls.toString() + ")";
		}	
		
		if ( null != alarmHistoryList ) {
			 result += ", Alarm History List: (" + alarmHistoryList.toString() + ")";
		}	
		
		if ( null != totalMemoryCards ) {
			 result += ", TotalMemoryCards: (" + totalMemoryCards.toString() + ")";
		}
		
		if( null != securityInfo ) {
			result += ", SecurityInfo: (" + securityInfo.toString() + ")";
		}
		
		if( null != testAlarm ) {
			result += ", TestAlarm: (" + testAlarm.toString() + ")";
		}
		
		if( null != webservicesInfo ) {
			result += ", WebservicesInfo: (" + webservicesInfo.toString() + ")";
		}
		
		if( null != outdialer ) {
			result += ", Outdialer: (" + outdialer.toString() + ")";
		}
		
		if( null != locationTable ) {
			result += ", LocationTable: (" + locationTable.toString() + ")";
		}
		
		if( null != accs ) {
			result += ", ACCS: (" + accs.toString() + ")";
		}
		
		if( null != orphanIpDectAlarmList ) {
			result += ", OrphanIpDectAlarmList: (" + orphanIpDectAlarmList.toString() + ")";
		}
		
		// The text is built in full before this call, whatever the log level, and is logged on
		// every toString.
		logger.finer(result);
		return result;
	}

  /**
	* Decodes the content of the <code>Switch</code>.
	* The input stream must be positioned <i>before</i> a field encoding
	* for a field of this object.
	*
	* @param _SSIStream  	the SSI byte stream 
	* @param _SSIMessagesEnum of the message from which this object is being decoded. 
	* @param _Cardinal of the field to be decoded for the object.
	* @throws SSACommException
	*/
	public DataObjectInterface decodeFields(SSIStream _SSIStream,
																					SSIMessagesEnum _SSIMessagesEnum,
																					Cardinal _Cardinal )
															 throws SSACommException,
		 																				InterruptedException
	{
    try {
	    // The field id picks the case. Embedded-object and list fields follow one pattern. For a
	    // GetRefObject message, the rest of the stream belongs to the child currently stored for
	    // that id, and that child's result is returned at once. Otherwise the helper receives the
	    // existing child and its class name, and the object it returns replaces the member.
	    // Scalar, string, enum and boolean fields are decoded straight into their member.
	    switch ( _Cardinal.getIntValue() ) {
				case ID_START_TIME:
					startTime = decodeAbsoluteTimeField(_SSIStream,_SSIMessagesEnum);
					break;

				case ID_DATA_INTERFACES:
					if ( _SSIMessagesEnum.isGetRefObject() ) {
						// The current dataInterfaces is passed as it stands, null included; the
						// cases below that follow this pattern do the same with their own member.
						return decodeGetRefObjectMessage(_SSIStream,dataInterfaces);
					} else {
						dataInterfaces = (InterfaceTable)decodeEmbeddedObjectField(_SSIStream,_SSIMessagesEnum,
																																			dataInterfaces,
																																			InterfaceTable.class.getName() );
					}
					break;					
					
				case ID_DATA_ROUTES:
					if ( _SSIMessagesEnum.isGetRefObject() ) {
						return decodeGetRefObjectMessage(_SSIStream,dataRoutes);
					} else {
						dataRoutes = (RoutingTable)decodeEmbeddedObjectField(_SSIStream,_SSIMessagesEnum,
																																dataRoutes,
																																RoutingTable.class.getName() );
					}
					break;

				case ID_VPN_INFO:
					if ( _SSIMessagesEnum.isGetRefObject() ) {
						return decodeGetRefObjectMessage(_SSIStream,vpnInfo);
					}else{
						vpnInfo = (VPNInfo)decodeEmbeddedObjectField(_SSIStream,_SSIMessagesEnum,
																															vpnInfo,
																															VPNInfo.class.getName() );
					}
 					break;

				case ID_LICENCE_INFO:					
					if ( _SSIMessagesEnum.isGetRefObject() ) {
						return decodeGetRefObjectMessage(_SSIStream,licences);
					} else {
						licences = (LicenceInfo)decodeEmbeddedObjectField(_SSIStream,_SSIMessagesEnum,
																															licences,
																															LicenceInfo.class.getName() );
					}
 					break;
					
				case ID_SECURITY_INFO:
				      if(_SSIMessagesEnum.isGetRefObject()) {
				    	  return decodeGetRefObjectMessage(_SSIStream, securityInfo);
				      }
				      else {
				    	  securityInfo = (SecurityInfo)decodeEmbeddedObjectField(_SSIStream, 
				    			  													_SSIMessagesEnum,	
				    			  													securityInfo,
				    			  													SecurityInfo.class.getName());

				      }
				      break;
				      
				case ID_TEST_ALARM:
					if(_SSIMessagesEnum.isGetRefObject()) {
						return decodeGetRefObjectMessage(_SSIStream, testAlarm);
					}
					else {
						testAlarm = (TestAlarm)decodeEmbeddedObjectField(_SSIStream,
																														_SSIMessagesEnum,
																														testAlarm, 
																														TestAlarm.class.getName());
					}
					
					break; 
					
				case ID_WEBSERVICES_INFO:
					if(_SSIMessagesEnum.isGetRefObject())
					{
						return decodeGetRefObjectMessage(_SSIStream, webservicesInfo);
					}
					else
					{
						webservicesInfo = (WebservicesInfo)decodeEmbeddedObjectField(_SSIStream,
																									_SSIMessagesEnum,
																									webservicesInfo,
																									WebservicesInfo.class.getName());
					}
					break;
						
				case ID_DIRECTORY_INFO:
					if ( _SSIMessagesEnum.isGetRefObject() ) {
						return decodeGetRefObjectMessage(_SSIStream,directory);
					} else {
						directory = (Directory)decodeEmbeddedObjectField(_SSIStream,_SSIMessagesEnum,
																															directory,
																															Directory.class.getName() );
					}
 					break;

				case ID_VOICE_MAIL_INFO:
					if ( _SSIMessagesEnum.isGetRefObject() ) {
						return decodeGetRefObjectMessage(_SSIStream,voiceMail);
					} else {
						voiceMail = (VoiceMailInfo)decodeEmbeddedObjectField(_SSIStream,_SSIMessagesEnum,
																																voiceMail,
																																VoiceMailInfo.class.getName() );
					}
 					break;

 				case ID_PORT_GROUPS:
					if ( _SSIMessagesEnum.isGetRefObject() ) {
						return decodeGetRefObjectMessage(_SSIStream,portGroups);
					} else {
						// List fields use decodeListField instead of the embedded-object helper
						// but keep the same GetRefObject split.
						portGroups = (PortGroupList)decodeListField(_SSIStream,_SSIMessagesEnum,
																												portGroups,
																												PortGroupList.class.getName() );
					}
 					break;

				case ID_TOTAL_EXTENSIONS:
 					totalExtensions = decodeCardinalField(_SSIStream,_SSIMessagesEnum);
 					break;

				case ID_TOTAL_TRUNKS:
 					totalTrunks = decodeCardinalField(_SSIStream,_SSIMessagesEnum);
 					break;

				case ID_ALARMS:
					if ( _SSIMessagesEnum.isGetRefObject() ) {
						return decodeGetRefObjectMessage(_SSIStream,alarms);
					} else {
						alarms = (AlarmList)decodeListField(_SSIStream,_SSIMessagesEnum,
																												alarms,
																												AlarmList.class.getName() );
					}
 					break;

				case ID_BASE_MODULE_INFO:
					if ( _SSIMessagesEnum.isGetRefObject() ) {
						return decodeGetRefObjectMessage(_SSIStream,baseModuleInfo);
					} else {
						baseModuleInfo = (LoadableModule)decodeEmbeddedObjectField(_SSIStream,_SSIMessagesEnum,
																																baseModuleInfo,
																																LoadableModule.class.getName() );
					}
 					break;

				case ID_SWITCH_UP_TIME:
 					switchUpTime = decodeSwitchTimeField(_SSIStream,_SSIMessagesEnum);
 					// Counts this update toward the current 5-second window, which the timer tick
 					// reads and resets.
 					switchTimeUpdates5SecCount++;
 					break;

				case ID_SWITCH_ADDRESS:
 					switchAddress = decodeIPAddressField(_SSIStream,_SSIMessagesEnum);
 					break;

 				case ID_SWITCH_NAME:
 					switchName = decodeSSIStringField(_SSIStream,_SSIMessagesEnum);
					break; 					

				case ID_SYSTEM_INFO:
					if ( _SSIMessagesEnum.isGetRefObject() ) {
						return decodeGetRefObjectMessage(_SSIStream,systemInfo);
					} else {
						systemInfo = (SystemInfo)decodeEmbeddedObjectField(_SSIStream,_SSIMessagesEnum,
																															systemInfo,
																															SystemInfo.class.getName() );
					}
 					break;

				case ID_ACTIVE_CALLS:
					if ( _SSIMessagesEnum.isGetRefObject() ) {
						return decodeGetRefObjectMessage(_SSIStream,activeCalls);
					} else {
						activeCalls = (CallList)decodeEmbeddedObjectField(_SSIStream,_SSIMessagesEnum,
																															activeCalls,
																															CallList.class.getName() );
					}
 					break;

				case ID_ALL_CALLS:
					if ( _SSIMessagesEnum.isGetRefObject() ) {
						return decodeGetRefObjectMessage(_SSIStream,allCalls);
					} else {
						allCalls = (UniqueCallList)decodeEmbeddedObjectField(_SSIStream,_SSIMessagesEnum,
																																	allCalls,
																																	UniqueCallList.class.getName() );
					}
 					break;

				case ID_CONFERENCE_TABLE:
					if ( _SSIMessagesEnum.isGetRefObject() ) {
						return decodeGetRefObjectMessage(_SSIStream,conferences);
					} else {
						conferences = (ConferenceTable)decodeEmbeddedObjectField(_SSIStream,_SSIMessagesEnum,
																																		conferences,
																																		ConferenceTable.class.getName() );
					}
 					break;

				case ID_INCOMING_CALL_ROUTES:
					if ( _SSIMessagesEnum.isGetRefObject() ) {
						return decodeGetRefObjectMessage(_SSIStream,incomingCallRoutes);
					} else {
						incomingCallRoutes = (ICRTable)decodeEmbeddedObjectField(_SSIStream,_SSIMessagesEnum,
																																		incomingCallRoutes,
																																		ICRTable.class.getName() );
					}
 					break;

				case ID_PING_RESULTS:
					if ( _SSIMessagesEnum.isGetRefObject() ) {
						return decodeGetRefObjectMessage(_SSIStream,pingResults);
					} else {
						pingResults = (PingResultsEvent)decodeEmbeddedObjectField(_SSIStream,_SSIMessagesEnum,
																																pingResults,
																																PingResultsEvent.class.getName() );
					}
 					break; 					

				case ID_OFF_SWITCH_EVENT:
					logger.warning("field not implemented at the moment: "
												 	+ getFieldIDName(_Cardinal.getIntValue()) );
 					break; 					

				case ID_TERRITORY_VARIANT:
 					// Enum fields are decoded by passing the enum type's class name to
 					// decodeEnumField.
 					territory = (TerritoryVariantEnum)decodeEnumField(_SSIStream,_SSIMessagesEnum,
																														TerritoryVariantEnum.class.getName() );
 					break;

				case ID_MANAGER_ACCESS_HISTORY:
					if ( _SSIMessagesEnum.isGetRefObject() ) {
						return decodeGetRefObjectMessage(_SSIStream,managerAccessHistory);
					} else {
						managerAccessHistory = (ManagerAccess)decodeEmbeddedObjectField(_SSIStream,_SSIMessagesEnum,
																															managerAccessHistory,
																															ManagerAccess.class.getName() );
					}
 					break;

				case ID_LAST_CONFIG_MERGE:
 					lastConfigMerge = decodeSwitchTimeField(_SSIStream,_SSIMessagesEnum);
 					break;

				case ID_LAST_RESTART_REASON:
 					lastRestartReason = (RestartReasonEnum)decodeEnumField(_SSIStream,_SSIMessagesEnum,
																																RestartReasonEnum.class.getName() );
 					break;

				case ID_RESTARTED_BY:
 					restartedBy = decodeSSIStringField(_SSIStream,_SSIMessagesEnum);
 					break;

				case ID_TERMINATION_CAUSE:
 					terminationCause = decodeSSIStringField(_SSIStream,_SSIMessagesEnum);
 					break;
 					
				case ID_WAN3_SUPPORTED:
 					wan3Supported = decodeBooleanField(_SSIStream,_SSIMessagesEnum);
 					break;
 					
				case ID_CALL_PROCESSING_EPOCHS:
  					// Keeps the previous value so that a change can be detected after decoding.
  					Cardinal cpe = callProcessingEpochs;
 					callProcessingEpochs = decodeCardinalFieldNoUpdates(_SSIStream,_SSIMessagesEnum);
 					// Updates are triggered only for a non-null value that differs from the
 					// previous one: a value of 4 followed by 5 triggers them, while 5 followed by
 					// 5 does not.
 					if( callProcessingEpochs != null && !callProcessingEpochs.equals(cpe)) {
 						// epochs changed: trigger call event updates
 						traceEvents.triggerCallEventUpdates();
 					}
 					break;
 					
				case ID_SSI_STATS:
					if ( _SSIMessagesEnum.isGetRefObject() ) {
						
						return decodeGetRefObjectMessage(_SSIStream, ssiStats);
					} else {
						
						ssiStats = (SSIStats)decodeEmbeddedObjectField(
								_SSIStream,
								_SSIMessagesEnum,
								ssiStats,
								SSIStats.class.getName() );
					}
 					break;
 					
				case ID_OFFLINE_UPGRADE_MODE:
 					offlineUpgradeMode = decodeBooleanField(_SSIStream,_SSIMessagesEnum);
 					break;
 					
				case ID_SBCC_DISK_SPACE:
					if ( _SSIMessagesEnum.isGetRefObject() ) {
						
						return decodeGetRefObjectMessage(_SSIStream, sbccDiskSpaceCmd);
					} else {
						
						// Unlike the embedded-object cases, this command field takes two extra
						// boolean arguments, both passed as false.
						sbccDiskSpaceCmd = (CardinalCommand)decodeCommandField(
								_SSIStream, 
								_SSIMessagesEnum, 
								sbccDiskSpaceCmd, 
								CardinalCommand.class.getName(), false, false);
					}
					break;
					
				case ID_TOTAL_MEMORY_CARDS: 
					totalMemoryCards = decodeCardinalField(_SSIStream,_SSIMessagesEnum);
 					break;
 					
 				case ID_TIME_SERVER_INFO:
 					if ( _SSIMessagesEnum.isGetRefObject() ) {
 						
 						return decodeGetRefObjectMessage(_SSIStream, timeServer);
 					} else {
 						
 						timeServer = (TimeServerInfo)decodeEmbeddedObjectField(
 							_SSIStream,
 							_SSIMessagesEnum,
 							timeServer,
 							TimeServerInfo.class.getName());
 					}
 					
 					break;
 					
 				case ID_OUTDIALER_INFO:
					if(_SSIMessagesEnum.isGetRefObject()) {
						return decodeGetRefObjectMessage(_SSIStream, outdialer);
					}
					else {
						outdialer = (OutdialerInfo)decodeEmbeddedObjectField(_SSIStream,
																															 _SSIMessagesEnum,
																															 outdialer, 
																															 OutdialerInfo.class.getName());
					}
					
					break; 
					
 				case ID_LOCATION_TABLE:
					if(_SSIMessagesEnum.isGetRefObject()) {
						return decodeGetRefObjectMessage(_SSIStream, locationTable);
					}
					else {
						locationTable = (LocationTable)decodeEmbeddedObjectField(_SSIStream,
																															 _SSIMessagesEnum,
																															 locationTable, 
																															 LocationTable.class.getName());
					}
					
					break; 
					
 				case ID_ACCS_INFO:
					if(_SSIMessagesEnum.isGetRefObject()) {
						return decodeGetRefObjectMessage(_SSIStream, accs);
					}
					else {
						accs = (ACCSInfo)decodeEmbeddedObjectField(_SSIStream,
																															 _SSIMessagesEnum,
																															 accs, 
																															 ACCSInfo.class.getName());
					}
					
					break;
					
 				case ID_ORPHAN_IPDECT_ALARMS:
 					if ( _SSIMessagesEnum.isGetRefObject() ) {
 						return decodeGetRefObjectMessage(_SSIStream, orphanIpDectAlarmList);
 					} else {
 						orphanIpDectAlarmList = (VoIpGroup.IPDECTAlarmList)decodeListField(_SSIStream,_SSIMessagesEnum,
 												orphanIpDectAlarmList,
 												VoIpGroup.IPDECTAlarmList.class.getName() );
 					}
 					break;
 					
					// An id without a case is logged and rejected with SSACommException(13), the
					// same code used below for format errors.
					default:
	 					logger.warning ("Unknwon field: " + _Cardinal );

 					throw new SSACommException(13);
		  } // end switch
		} catch ( MessageFormatException mfex ) {
			logger.warning("Field: " + getFieldIDName(_Cardinal.getIntValue())
									 + " " + mfex.getMessage() );
			 
			throw new SSACommException(13);

		} catch ( CreateObjectException coex ) {
			logger.severe("Field: " + getFieldIDName(_Cardinal.getIntValue())
									 + " " + coex.getMessage() );
			 
			throw new SSACommException(2);
		}

    // Reached by every case that decodes at this level; only the GetRefObject branches return a
    // child's result instead.
    return null;		
	} // end decodeFields


	public Object getReferencedObject(Identifier _Identifier)
	{
		Object obj = null;
		// Serialises the identifier into a fresh stream marked dontWait, then resolves it through
		// the inherited stream-based getReferencedObject.
		SSIStream SSIStream = new SSIStream();
		
		SSIStream.setDontWait(true);
		_Identifier.encode(SSIStream);

		try {
			obj = getReferencedObject( SSIStream );
		} catch (Exception e) {
			logger.fine("Invalid reference=" + _Identifier );
			logger.throwing(getClass().getName(), "getReferencedObject", e);
		}
		
		return obj;
	}
	
	/*
	 * Returns the Displayname for a certain trunk.
	 * Possebly a TrunkChannel or a TrunkGroup.
	 */
	public String getTrunkDisplayName(Identifier _trunkDest, Cardinal _trunkGroupURIGroup)
	{
		// Stays empty when _trunkDest is null, or when the selector field read below matches
		// neither handled value.
		String dn = "";
		
		if ( null != _trunkDest ) {
	
			try {			
				// The first two identifier fields name the port group, and its analogue flag
				// decides how the rest of the identifier is read.
				PortGroup pg = (PortGroup)getReferencedObject(_trunkDest.getSubIdentifier(0,2));
				if ( pg.isAnalogue() ) {
					// Analogue: the full identifier resolves to a trunk channel, whose number or
					// trunk group number selects the line name.
					TrunkChannel tc = (TrunkChannel)getReferencedObject(_trunkDest);
					Cardinal Number = tc.getNumberOrTrunkGroupNumber();					
					dn = pg.getLineName(Number);
				} else { // should be digital 
					// get the trunkgroup!
					TrunkGroup tg = null;
					// Digital: the sub-identifier taken from position 2 starts with a selector
					// field, and only the values 6 and 7 are handled.
					Identifier subID = _trunkDest.getSubIdentifier(2, -1);
					Cardinal id = subID.getFirstField();
					
					if ( id.getIntValue() == 6 ) {
						// Selector 6 uses the port group's analogue VoIP trunk group; a URI group,
						// when given, is appended after its localized label.
						tg = pg.getAnalogueVoipTrunkGroup();
						dn = pg.getLineName(tg.getNumber());				
						if ( null != _trunkGroupURIGroup ) {
							dn += "  " + DataProp.getString("Switch.62") + " " + _trunkGroupURIGroup;
						}
						//Check if TrunkGroup Digits are present
						if ( _trunkDest.size() >= 5 ) {
							// With five or more identifier fields, the value at position 4 is
							// appended after its own label.
							subID = _trunkDest.getSubIdentifier(4, -1);
							id = subID.getFirstField(); // DigitOrPlaceholder
							dn += "  " + DataProp.getString("Switch.65") + " " + id;
						}	
					} else if ( id.getIntValue() == 7 ) {
						// Selector 7: the next field is the number of a digital trunk group. For
						// example, fields a, b, 7, 3 select group 3, and because the size 4 is
						// below 7, only its line name is returned.
						tg = pg.getDigitalTrunkGroups().getTrunkGroup(subID.getNextField().getIntValue());
						//Check if TrunkGroup Digits are present
						if ( _trunkDest.size() >= 7 ) {
							// With seven or more fields, the value at position 6 is appended to
							// the line name after a localized label.
							subID = _trunkDest.getSubIdentifier(6, -1);
							id = subID.getFirstField(); // DigitOrPlaceholder
							dn = pg.getLineName(tg.getNumber()) + "  " + DataProp.getString("Switch.68") + " " + id;
						} else {
							dn = pg.getLineName(tg.getNumber());
						}
					}
				}
			} catch (Exception e) {
				// Any failure while resolving, such as a failed cast or a null returned by
				// getReferencedObject, produces the fixed text "!Invalid Ref" instead of an
				// exception.
				logger.warning("Invalid reference " +  _trunkDest.toString() );
				logger.throwing(getClass().getName(), "getTrunkDisplayName", e);
				dn = new String("!Invalid Ref");
			}
		}

		return dn;
	}
	
	public boolean isOfflineMode() {
		// Fixed at construction by the boolean constructor; the class has no setter for it.
		return offlineMode;
	}

	public void setPortGroups(PortGroupList portGroups) {
		this.portGroups = portGroups;
	}

	public TimeServerInfo getTimeServer() {
		return timeServer;
	}

	public void setTimeServer(TimeServerInfo timeServer) {
		this.timeServer = timeServer;
	}
}
