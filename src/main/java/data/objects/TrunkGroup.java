/*
 * Holds one row of the SSI TrunkGroup table and fills it field by field from an SSIStream through
 * decodeFields. Each field ID selects one member, and the decoded value replaces it. For
 * referenced objects, a GetRefObject message returns the stored object and leaves the field
 * unchanged. The nested AlarmInfo/AlarmList and CodecListEntry/TrunkCodecList types decode the
 * alarm list and the codec preference list in the same way, keyed by list index. Many read-only
 * helpers (line ID, port number, trunk counts, lowest and highest channel) are computed from the
 * shared channelInfos list. The owning PortGroup is found by walking up the parent chain, so those
 * helpers only give meaningful results after decoding and after the object has been attached to a
 * parent.
 */
package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.basictypes.IPAddress;
import data.basictypes.MessageFormatException;
import data.enums.AdminStateEnum;
import data.enums.CCSTypeEnum;
import data.enums.CarrierEnum;
import data.enums.CircuitStatusEnum;
import data.enums.DigitalTrunkTypeEnum;
import data.enums.DisabledReasonEnum;
import data.enums.FaxTransportTypeEnum;
import data.enums.LineNetworkingLevelEnum;
import data.enums.LoopBackSourceEnum;
import data.enums.LoopBackStatusEnum;
import data.enums.R2LocaleEnum;
import data.enums.SCNStatusEnum;
import data.enums.SSIMessagesEnum;
import data.enums.TrunkPrecedenceEnum;
import data.enums.VoIPCompressionEnum;

import java.util.logging.Logger;

import prop.DataProp;

/**
 * This class implements the TrunkGroup table of the SSI protocol.
 * Many fields are associations to other tables 
 */
public class TrunkGroup extends DataObject {

	private static final long serialVersionUID = 1L;
	/**
	 * Field ID of the last decodeFields call that decoded and stored a value. It stays at -1 until
	 * such a call succeeds, and it is not updated by GetRefObject calls or by calls that throw.
	 */
	private int lastupdatedfieldid = -1;
	/**
	 * Shared logger used by TrunkGroup, AlarmInfo and AlarmList. CodecListEntry and TrunkCodecList
	 * each have their own logger.
	 */
	public static transient Logger logger = 
		Logger.getLogger(TrunkGroup.class.getName());

	/**
	 * One entry of the trunk group's alarm list. Only the field ID ID_ALARM_INFO fills a reference
	 * (trunkGroupAlarm). The channel and loopback references are set only through the
	 * constructors.
	 */
	static public class AlarmInfo extends DataObject {

		private static final long serialVersionUID = 1L;
		/**
		 * Field IDs accepted by AlarmInfo.decodeFields. Any other ID is rejected with
		 * SSACommException code 13.
		 */
		public static final int ID_ALARM_INFO = 0;
		public static final int ID_CHANNEL_ALARM_INFO = 10;
		public static final int ID_LOOPBACK_ALARM_INFO = 11;

	     // Object references
        protected Alarm.TrunkGroupAlarm trunkGroupAlarm;
		/**
		 * At most one of the three alarm references is set by any constructor. The default and
		 * index-only constructors leave all three null.
		 */
		protected Alarm.TrunkChannelAlarm trunkChannelAlarm;
		protected Alarm.LoopbackAlarm loopbackAlarm;

		/**
		 * Creates an entry with no index, no parent and no alarm.
		 */
		public AlarmInfo() {
		       this.trunkGroupAlarm    = null;
		       this.trunkChannelAlarm = null;
		       this.loopbackAlarm     = null;
		}

		/**
		 * Creates an unindexed entry and attaches it to the given parent through setParent.
		 */
		public AlarmInfo(DataObjectInterface parent) {
		       this.trunkGroupAlarm    = null;
		       this.trunkChannelAlarm = null;
		       this.loopbackAlarm     = null;
		       setParent(parent);
		}

		/**
		 * Passes the list index to DataObject so the entry can be keyed in its list.
		 */
		public AlarmInfo(int index) {
			super(index);
		       this.trunkGroupAlarm    = null;
		       this.trunkChannelAlarm = null;
		       this.loopbackAlarm     = null;
		}

		public AlarmInfo(int index, DataObjectInterface parent) {
			super(index);
		       this.trunkGroupAlarm    = null;
		       this.trunkChannelAlarm = null;
		       this.loopbackAlarm     = null;
		       setParent(parent);
		}

		/**
		 * Wraps an existing trunk group alarm. The two other references stay null, so toString
		 * prints only this alarm.
		 */
		public AlarmInfo(int index, Alarm.TrunkGroupAlarm alarm, DataObjectInterface parent) {
			super(index);
		       this.trunkGroupAlarm    = alarm;
		       this.trunkChannelAlarm = null;
		       this.loopbackAlarm     = null;
		       setParent(parent);
		}

	
		/**
		 * Wraps a channel alarm. Because trunkGroupAlarm stays null, toString prints the index
		 * placeholder first and then the channel alarm.
		 */
		public AlarmInfo(int index, Alarm.TrunkChannelAlarm alarm, DataObjectInterface parent) {
			super(index);
		       this.trunkGroupAlarm    = null;
		       this.trunkChannelAlarm = alarm;
		       this.loopbackAlarm     = null;
		       setParent(parent);
		}

		/**
		 * Wraps a loopback alarm. As with the channel variant, toString starts with the index
		 * placeholder.
		 */
		public AlarmInfo(int index, Alarm.LoopbackAlarm alarm, DataObjectInterface parent) {
			super(index);
		       this.trunkGroupAlarm    = null;
		       this.trunkChannelAlarm = null;
		       this.loopbackAlarm     = alarm;
		       setParent(parent);
		}

		  // Methods to access the object references
		public Alarm.TrunkGroupAlarm getTrunkGroupAlarm() {
			return this.trunkGroupAlarm;
		}

		public Alarm.TrunkChannelAlarm getTrunkChannelAlarm() {
			return this.trunkChannelAlarm;
		}

		public Alarm.LoopbackAlarm getLoopbackAlarm() {
			return this.loopbackAlarm;
		}

		/**
		 * Builds a one-line description and logs it at FINE level on every call. Example: an entry
		 * at index 4 holding only a loopback alarm prints "TrunkGroupAlarmEntry: (Index: 4),
		 * LoopbackAlarm: (...)".
		 */
		public String toString() {
			String text = "";
			// The trunk group alarm, or the index placeholder when it is absent, always leads the
			// text, so the output is never empty.
			if (trunkGroupAlarm != null)
				text += "TrunkGroupAlarm: (" + trunkGroupAlarm.toString() + ")";
			else
				 text += "TrunkGroupAlarmEntry: (Index: " + getIndex() + ")";

			if (trunkChannelAlarm != null)
				text += ", TrunkChannelAlarm: (" + trunkChannelAlarm.toString() + ")";
			if (loopbackAlarm != null)
				text += ", LoopbackAlarm: (" + loopbackAlarm.toString() + ")";
			TrunkGroup.logger.fine(text);
			return text;
		}

		/**
		 * Decodes one field of this entry from the stream. On success it returns null. For a
		 * GetRefObject message it instead returns the result of decodeGetRefObjectMessage for the
		 * referenced alarm.
		 */
		public DataObjectInterface decodeFields(SSIStream is, SSIMessagesEnum msgType, Cardinal fieldID) throws SSACommException, InterruptedException 
		{
			try 
			{
				switch (fieldID.getIntValue()) 
				{
					case ID_ALARM_INFO :
						// A GetRefObject request resolves to the existing alarm object, and
						// nothing is read into this entry.
						if (msgType.isGetRefObject()) 
							return decodeGetRefObjectMessage(is, trunkGroupAlarm);

						// decodeEmbeddedObjectField receives the current object and the class name
						// to instantiate. The cast relies on it returning a TrunkGroupAlarm.
						trunkGroupAlarm = (Alarm.TrunkGroupAlarm)decodeEmbeddedObjectField(is,msgType, trunkGroupAlarm, Alarm.TrunkGroupAlarm.class.getName()); 

						// Make sure the index value is set after creation
						if (trunkGroupAlarm != null) 
							trunkGroupAlarm.setIndex(getIndex());
						// The embedded alarm's index is set to this entry's index, so the alarm
						// and its list slot share the same key.
						break;

				    // These two IDs are accepted but change no field. Because they fall through to
				    // break, they do not raise the unknown-field error.
				    case ID_CHANNEL_ALARM_INFO:
				    case ID_LOOPBACK_ALARM_INFO:
				      break;

					default :
						TrunkGroup.logger.warning("Unknwon field: " + fieldID);
						// An unrecognised field ID is logged and reported as SSACommException code
						// 13, the same code used for malformed messages below.
						throw new SSACommException(13);
				}
			} catch (MessageFormatException mfe) {
				// Format errors become code 13 and object creation failures become code 2. The
				// field is named by getFieldIDName so the log shows which field failed.
				TrunkGroup.logger.warning("Field: " + this.getFieldIDName(fieldID.getIntValue()) + " " + mfe.getMessage());
				throw new SSACommException(13);
			} 
			catch (CreateObjectException coe) 
			{
				TrunkGroup.logger.severe("Field: " + this.getFieldIDName(fieldID.getIntValue()) + " " + coe.getMessage());
				throw new SSACommException(2);
			}
			// A normal, non-reference decode returns null to tell the caller no object reference
			// was produced.
			return null;
		}
	}

	/**
	 * List of the alarm entries of a trunk group.
	 */

	static public class AlarmList extends SortedDataObjectList {

		private static final long serialVersionUID = 7777119235292747175L;
		/**
		 * Entries are stored keyed by index in the SortedDataObjectList parent class. This class
		 * adds only AlarmInfo-specific decoding and printing.
		 */
		public AlarmList() {	}

		/**
		 * Overridden only to make setParent callable from TrunkGroup.setAlarms, which lives in the
		 * same package.
		 */
		protected void setParent(DataObjectInterface parent) {
			super.setParent(parent);
		}

	    /**
	     * Joins each entry's toString with newlines and no trailing newline. An empty list gives
	     * "". Every AlarmInfo.toString call also logs its own line, and the joined text is logged
	     * again here.
	     */
	    public String toString() {
	        StringBuffer textBuffer = new StringBuffer("");

	        if (!isEmpty()) {
	            // values() gives the entries in the list's own ordering. The cast to AlarmInfo
	            // assumes only AlarmInfo objects are stored.
	            Object[] entries = values().toArray();

	            for (int i = 0; i < entries.length; i++) {
	                AlarmInfo entry = (AlarmInfo) entries[i];

	                textBuffer.append(entry.toString());

	                // The separator is added only between entries: three entries produce two
	                // newlines.
	                if (i < (entries.length - 1))
	                    textBuffer.append("\n");
	            }
	        }
	        TrunkGroup.logger.fine(textBuffer.toString());
	        return textBuffer.toString();
	    }

		/**
		 * Here the Cardinal parameter is the list index, not a field ID. A GetRefObject message
		 * returns the entry stored at that index. Otherwise decodeListField creates or updates the
		 * AlarmInfo at that index, and the method returns null.
		 */
		public DataObjectInterface decodeFields(SSIStream is, SSIMessagesEnum msgType, Cardinal index) throws SSACommException, InterruptedException {
			try {
				if (msgType.isGetRefObject()) {
					return decodeGetRefObjectMessage(is, index.getIntValue());
				} else { 
					decodeListField(is,msgType,AlarmInfo.class.getName(),index.getIntValue());
					return null;
				}
			} catch (MessageFormatException mfe) {
				// Errors are mapped to the same codes as the field-level decoders: 13 for format
				// problems and 2 for creation failures.
				TrunkGroup.logger.warning("Index: " + index.getIntValue() + " " + mfe.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException coe) {
				TrunkGroup.logger.severe("Index: " + index.getIntValue() + " " + coe.getMessage());
				throw new SSACommException(2);
			}
		} 
	}

	/**
	 * One slot of the codec preference list, holding a single VoIP compression type keyed by its
	 * index.
	 */
	static public class CodecListEntry extends DataObject {
		private static final long serialVersionUID = 1L;
		/**
		 * A separate logger for codec entries, so their FINE output can be filtered apart from
		 * TrunkGroup's.
		 */
		public static transient Logger logger = Logger.getLogger(CodecListEntry.class.getName());
		/**
		 * The only field ID this entry accepts. Any other ID raises code 13.
		 */
		public static final int ID_CODEC = 0;

		/**
		 * Null until the ID_CODEC field has been decoded.
		 */
		protected VoIPCompressionEnum codec;

		public CodecListEntry() { codec = null; }

		public CodecListEntry(int index) {
	        super(index);
			codec = null;
		}

		public VoIPCompressionEnum getCodec() { return codec; }

		/**
		 * Prints the index and, once decoded, the codec, for example "Index: 0, Codec: ...". The
		 * text is logged at FINE level.
		 */
		public String toString() {
			String text = "Index: " + getIndex();
			if (codec != null) text += ", Codec: " + codec.toString();
	        logger.fine(text);
			return text;
		}

		/**
		 * Reads the codec enum for ID_CODEC and returns null. Errors follow the same code mapping
		 * as the other decoders in this table.
		 */
		public DataObjectInterface decodeFields(SSIStream is, SSIMessagesEnum msgType, Cardinal fieldID) throws SSACommException, InterruptedException {
			try {
				switch (fieldID.getIntValue()) {
					case ID_CODEC: codec = (VoIPCompressionEnum)decodeEnumField(is,msgType, VoIPCompressionEnum.class.getName());
						break;
					default:
	                    logger.warning("Unknwon field: " + fieldID);
						throw new SSACommException(13);
				}
			} catch (MessageFormatException mfe) {
				logger.warning("Field: " + this.getFieldIDName(fieldID.getIntValue())  + " " + mfe.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException coe) {
				logger.severe("Field: " + this.getFieldIDName(fieldID.getIntValue())  + " " + coe.getMessage());
				throw new SSACommException(2);
			}
			return null;
		}
	}

	/**
	 * Ordered list of CodecListEntry objects forming the trunk's compression preferences, keyed by
	 * index.
	 */
	static public class TrunkCodecList extends SortedDataObjectList {

		private static final long serialVersionUID = 3492825287202537631L;
		public static transient Logger logger = Logger.getLogger(TrunkCodecList.class.getName());

		public TrunkCodecList() {
		}

		/**
		 * Looks up the entry stored under the given key. The cast assumes only CodecListEntry
		 * objects are stored.
		 */
		public CodecListEntry getElement(int key)
		{
			return (CodecListEntry) get(key);
		}

	    /**
	     * Newline-joined entry texts with no trailing separator. An empty list gives "".
	     */
	    public String toString() {
	        StringBuffer textBuffer = new StringBuffer("");

	        if (!isEmpty()) {
	            Object[] entries = values().toArray();

	            for (int i = 0; i < entries.length; i++) {
	                CodecListEntry entry = (CodecListEntry) entries[i];

	                textBuffer.append(entry.toString());

	                if (i < (entries.length - 1))
	                    textBuffer.append("\n");
	            }
	        }
	        logger.fine(textBuffer.toString());
	        return textBuffer.toString();
	    }

		/**
		 * The index parameter chooses the list slot. A GetRefObject message returns the entry at
		 * that slot. Otherwise decodeListField creates or updates a CodecListEntry there, and the
		 * method returns null.
		 */
		public DataObjectInterface decodeFields(SSIStream is, SSIMessagesEnum msgType, Cardinal index) throws SSACommException, InterruptedException {
			try {
				if (msgType.isGetRefObject()) {
					return decodeGetRefObjectMessage(is, index.getIntValue());
				} else { 
					decodeListField(is,msgType,CodecListEntry.class.getName(),index.getIntValue());
					return null;
				}
			} catch (MessageFormatException mfe) {
				logger.warning("Index: " + index.getIntValue() + " " + mfe.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException coe) {
				logger.severe("Index: " + index.getIntValue() + " " + coe.getMessage());
				throw new SSACommException(2);
			}
		} 
	}

	// TrunkGroup Table field IDs
    public static final int ID_TRUNK_NUMBER               =  0;
    /**
     * Wire field IDs for the TrunkGroup table. Each one selects exactly one case in decodeFields,
     * and IDs 0 through 38 are all handled.
     */
    public static final int ID_CIRCUIT_TYPE               =  1;
    public static final int ID_CCS_PROTOCOL_TYPE          =  2;
    public static final int ID_R2_LOCALE                  =  3;
    public static final int ID_CARRIER                    =  4;
    public static final int ID_TRUNK_PEER_ADRESS          =  5;
    public static final int ID_TRUNK_GATEWAY_ADRESS       =  6;
    public static final int ID_COMPRESSION_OFFERED        =  7;
    public static final int ID_DIRECT_MEDIA_ALLOWED       =  8;
    public static final int ID_ENABLE_FAST_START          =  9;
    public static final int ID_SILENCE_SUPPRESSION        = 10;
    public static final int ID_SCN_STATUS                 = 11;
	public static final int ID_CIRCUIT_STATUS             = 12;
	public static final int ID_EXCHANGE_HELD_CALL_LIST    = 13;
	public static final int ID_CHANNEL_INFO_LIST          = 14;
	public static final int ID_CALLS_BY_CATEGORY          = 15;
	public static final int ID_PERFORMANCE_HISTORY        = 16;
	public static final int ID_ALARM_LIST                 = 17;
	public static final int ID_LOOPBACK_ALARM             = 18;
	public static final int ID_PING_PEER                  = 19;
	public static final int ID_TRACE                      = 20;
	public static final int ID_TRUNK_GROUP_DISABLED       = 21;
	public static final int ID_TRUNK_PRECEDENCE           = 22;
	public static final int ID_LOOPBACK_STATUS            = 23;
	public static final int ID_LOOPBACK_SOURCE            = 24;
	public static final int ID_SET_LOOPBACK               = 25;
	public static final int ID_ADMIN_STATE                = 26;
	public static final int ID_SET_ADMIN_STATE            = 27;
	public static final int ID_TRUNKTEST                  = 28;
	public static final int ID_SET_TRUNK_TEST             = 29;
	public static final int ID_TRISTATE_RESET             = 30;
	public static final int ID_INJECT_ERROR               = 31;
	public static final int ID_COMPRESSION_PREFS          = 32;
	public static final int ID_NETWORKING_LEVEL           = 33;
	public static final int ID_FAX_TRANSPORT              = 34;
	public static final int ID_REMOTE_CLIENT_BEHIND_NAT   = 35;
	public static final int ID_LOCAL_SERVER_BEHIND_NAT    = 36;
	public static final int ID_LOCAL_CLIENT_BEHIND_NAT    = 37;
	public static final int ID_PUBLIC_IP_ADDRESS          = 38;

	/**
	 * Each member below is filled by the decodeFields case with the matching ID. Enum, object and
	 * address members stay null and boolean members stay false until their field is decoded.
	 */
	protected Cardinal           		number;
    protected DigitalTrunkTypeEnum      digitalType;
    protected CCSTypeEnum               qsigType;
    protected R2LocaleEnum      		r2Locale;
    protected CarrierEnum               carrier;
    protected IPAddress          		peerIPAddress;
    protected IPAddress          		gatewayIPAddress;
    protected VoIPCompressionEnum       compression;
    protected boolean           		directMediaAllowed;
    protected boolean           		enableFastStart;
    protected boolean           		silenceSuppression;
	protected SCNStatusEnum      		scnStatus;
    protected CircuitStatusEnum  		circuitStatus;
	/**
	 * The list and table members are replaced as whole objects when decoded. A GetRefObject
	 * request returns the current object instead of replacing it.
	 */
	protected CallList           		exchangeHeldCalls;
	/**
	 * The channel list is the shared source for the line ID, port number, counts and lowest and
	 * highest channel helpers. All of them treat a null list as having no channels.
	 */
	protected TrunkChannelList   		channelInfos;
	protected TrunkStatsTable    		performanceHistory;
	protected CallsByCategory    		callsByCategory;
	protected AlarmList                  alarms;
	protected Alarm.LoopbackAlarm       loopbackAlarm;
	/**
	 * Command members are decoded through decodeCommandField. pingPeer is decoded with different
	 * flag arguments from the other commands.
	 */
	protected Command					pingPeer;
	protected TraceEvent                 trace;
	protected DisabledReasonEnum         trunkGroupDisabled;
	protected TrunkPrecedenceEnum        trunkPrecedence;
    protected LoopBackStatusEnum         loopBackStatus;
	protected LoopBackSourceEnum         loopBackSource;
	protected Command                   setLoopBackCMD;
	protected Command					setTrunkTestCMD;
	protected TrunkTest                  trunkTest;
	protected AdminStateEnum			adminState;
	protected Command					setAdminStateCMD;
	protected Command					tristateReset;
	protected Command					injectError;
	protected TrunkCodecList			compressionPreferences;
	protected LineNetworkingLevelEnum	networkingLevel;
	protected FaxTransportTypeEnum		faxTransport;
	protected boolean					remoteClientIpoBehindNat;
	protected boolean					localServerIpoBehindNat;
	protected boolean					localClientIpoBehindNat;
	/**
	 * The three NAT flags and publicIPAddress are decoded from IDs 35 to 38 and are printed by
	 * toString.
	 */
	protected IPAddress					publicIPAddress;
	
/**
 * Creates an empty, unindexed trunk group, with every reference null and every flag false, ready
 * to be filled by decodeFields.
 */
public TrunkGroup()
{
	super();
    number              = null;
	digitalType         = null;
	qsigType            = null;
	r2Locale            = null;
	carrier             = null;
	peerIPAddress       = null;
	gatewayIPAddress    = null;
	compression         = null;
	directMediaAllowed  = false;
	enableFastStart     = false;
	silenceSuppression  = false;
	scnStatus           = null;
	circuitStatus       = null;
	exchangeHeldCalls   = null;
	channelInfos        = null;
	performanceHistory  = null;
	callsByCategory     = null;
	alarms              = null;
	loopbackAlarm       = null;
	pingPeer            = null;
	trace               = null;
	trunkGroupDisabled  = null;
	loopBackStatus      = null;
	loopBackSource      = null;
	adminState          = null;
	setAdminStateCMD	= null;
    setLoopBackCMD      = null;
	trunkPrecedence     = null;
	setTrunkTestCMD      = null;
	trunkTest           = null;
	tristateReset		= null;
	injectError			= null;
	compressionPreferences = null;
	networkingLevel		= null;
	faxTransport		= null;
	remoteClientIpoBehindNat = false;
	localServerIpoBehindNat  = false;
	localClientIpoBehindNat  = false;
	publicIPAddress     = null;
}

/**
 * Same empty state as the default constructor, but keyed by the given table index.
 */
public TrunkGroup(int index)
{
	super(index);
    number                  = null;
	digitalType             = null;
	qsigType                = null;
	r2Locale                = null;
	carrier                 = null;
	peerIPAddress           = null;
	gatewayIPAddress        = null;
	compression             = null;
	directMediaAllowed      = false;
	enableFastStart         = false;
	silenceSuppression      = false;
	scnStatus               = null;
	circuitStatus           = null;
	exchangeHeldCalls       = null;
	channelInfos            = null;
	performanceHistory      = null;
	callsByCategory         = null;
	alarms                  = null;
	loopbackAlarm           = null;
	pingPeer                = null;
	trace                   = null;
	trunkGroupDisabled      = null;
	loopBackStatus          = null;
	loopBackSource          = null;
    setLoopBackCMD          = null;
	adminState              = null;
	setAdminStateCMD        = null;
	trunkPrecedence         = null;
	setTrunkTestCMD			 = null;
	trunkTest               = null;
	tristateReset			= null;
	injectError				= null;
	compressionPreferences	= null;
	networkingLevel			= null;
	faxTransport			= null;
	remoteClientIpoBehindNat = false;
	localServerIpoBehindNat  = false;
	localClientIpoBehindNat  = false;
	publicIPAddress         = null;
}

/**
 * Builds a fully populated trunk group from explicit values. The parameter named pingable is
 * stored as pingPeer.
 */
public TrunkGroup(int index, Cardinal number, DigitalTrunkTypeEnum digitalType,
         CCSTypeEnum qsigType, R2LocaleEnum locale,
         CarrierEnum carrier, IPAddress peerIPAddress,
         IPAddress gatewayIPAddress, VoIPCompressionEnum compression,
         boolean directMediaAllowed, boolean enableFastStart,
         boolean silenceSuppression,
         SCNStatusEnum scnStatus,
         CircuitStatusEnum circuitStatus,
         CallList exchangeHeldCalls,
         TrunkChannelList channelInfos,
         TrunkStatsTable performanceHistory,
         CallsByCategory callsByCategory, AlarmList alarms,
         Alarm.LoopbackAlarm loopbackAlarm, Command pingable, TraceEvent trace,
         DisabledReasonEnum trunkGroupDisabled,
         LoopBackStatusEnum loopBackStatus, LoopBackSourceEnum loopBackSource,
         Command setLoopBack, AdminStateEnum adminState, Command setAdminStateCMD,
		 Command setTrunkTestCMD, TrunkTest trunkTest, Command tristateReset, Command injectError,
         TrunkCodecList compressionPreferences, LineNetworkingLevelEnum networkingLevel,
         FaxTransportTypeEnum faxTransport, boolean remoteClientIpoBehindNat,
		 boolean localServerIpoBehindNat, boolean localClientIpoBehindNat,
		 IPAddress publicIPAddress)
{
	super(index);
    this.number             = number;
	this.digitalType        = digitalType;
	this.qsigType           = qsigType;
	this.r2Locale           = locale;
	this.carrier            = carrier;
	this.peerIPAddress      = peerIPAddress;
	this.gatewayIPAddress   = gatewayIPAddress;
	this.compression        = compression;
	this.directMediaAllowed = directMediaAllowed;
	this.enableFastStart    = enableFastStart;
	this.silenceSuppression = silenceSuppression;
	this.scnStatus          = scnStatus;
	this.circuitStatus      = circuitStatus;
	this.exchangeHeldCalls  = exchangeHeldCalls;
	this.channelInfos       = channelInfos;
	this.performanceHistory = performanceHistory;
	this.callsByCategory    = callsByCategory;
	this.alarms             = alarms;
	this.loopbackAlarm      = loopbackAlarm;
    this.pingPeer           = pingable;
	this.trace              = trace;
	this.trunkGroupDisabled = trunkGroupDisabled;
    this.loopBackStatus     = loopBackStatus;
    this.loopBackSource     = loopBackSource;
    this.setLoopBackCMD     = setLoopBack;
    this.adminState         = adminState;
	this.setAdminStateCMD   = setAdminStateCMD;
	// There is no precedence parameter, so trunkPrecedence always starts null here. Only
	// decodeFields with ID_TRUNK_PRECEDENCE sets it.
	this.trunkPrecedence    = null;
	this.setTrunkTestCMD      = setTrunkTestCMD;
    this.trunkTest          = trunkTest;
	this.tristateReset		= tristateReset;
	this.injectError		= injectError;
	this.compressionPreferences = compressionPreferences;
	this.networkingLevel	= networkingLevel;
	this.faxTransport		= faxTransport;
	this.remoteClientIpoBehindNat = remoteClientIpoBehindNat;
	this.localServerIpoBehindNat  = localServerIpoBehindNat;
	this.localClientIpoBehindNat  = localClientIpoBehindNat;
	this.publicIPAddress    = publicIPAddress;
}

/**
 * Method to access alarms object reference.
 */

public AlarmList getAlarms() { return alarms; } 

/**
 * Set the alarms variable and make this trunk group its parent.
 */

public void setAlarms(AlarmList alarms) 
{ 
    // The list must not be null, because setParent is called on it right away. The list's parent
    // becomes this trunk group.
    this.alarms = alarms; 
    this.alarms.setParent(this);
}

public CallsByCategory getCallsByCategory() { return callsByCategory; }

public CarrierEnum getCarrier() { return carrier; }

public TrunkChannelList getChannelInfos() { return channelInfos; }

/**
 * Remove (de-associate) the channelInfo entries object.
 */

public void deleteChannelInfos()
{
    // Dropping the channel list makes every channel-derived helper behave as if there were no
    // channels. For example, getTrunkCount returns "" and getLowestPort returns 1000.
    channelInfos = null;
}

public CircuitStatusEnum getCircuitStatus() { return circuitStatus; }
public LoopBackStatusEnum getLoopBackStatus() { return loopBackStatus; }
public LoopBackSourceEnum getLoopBackSource() { return loopBackSource; }
public VoIPCompressionEnum getCompression() { return compression; }
public DigitalTrunkTypeEnum getDigitalType() { return digitalType; }
public TrunkTest getTrunkTest() { return trunkTest; }
public Command getTrunkTestCmd() { return setTrunkTestCMD;}
public boolean isDirectMediaAllowed() { return directMediaAllowed; }
public boolean isEnableFastStart() { return enableFastStart; }
public Alarm.LoopbackAlarm getLoopbackAlarm() { return loopbackAlarm; }

/**
 * Replaces the loopback alarm reference directly. Unlike setAlarms, no parent is set on it.
 */
public void setLoopbackAlarm(Alarm.LoopbackAlarm loopbackAlarm) 
{ 
    this.loopbackAlarm = loopbackAlarm; 
}

public Cardinal  getNumber() { return number; }

/**
 * Builds a display label. If a trunk number exists, the result is the "TrunkGroup.21" resource
 * text followed by the number. Otherwise it is the "TrunkGroup.22" resource text followed by a
 * channel range, for example "<text> 1 - 30" for channels numbered 1 to 30.
 */
public String getLineID()
{
	String id = "";
	
	if (number != null)
	{
		id = DataProp.getString("TrunkGroup.21") + " ";
		id += this.number;
    }
	else
	{
		id = DataProp.getString("TrunkGroup.22") + " ";
		// Both ends come from the channel numbers, not the indices, so the range can differ from
		// the one in getPortNumber.
		TrunkChannel tlChannel = getLowestChannel();
		TrunkChannel thChannel = getHighestChannel();
		if (tlChannel != null)
		{
			id += tlChannel.getNumber();
		}
		// The dash is always added, so a group with no numbered channels produces just the label
		// followed by " - ".
		id += " - ";
		if (thChannel != null)
		{
			id += thChannel.getNumber();
		}
	}

	return id;

}

/**
 * Same logic as getLineID without the resource label. It returns the trunk number as text, or a
 * channel number range such as "1 - 30". With no channels the result is " - ".
 */
public String getLineNumber()
{
	String id = "";
	
	if (number != null)
	{
		id = "" + number;
    }
	else
	{
		id = "";
		TrunkChannel tlChannel = getLowestChannel();
		TrunkChannel thChannel = getHighestChannel();
		if (tlChannel != null)
		{
			id += tlChannel.getNumber();
		}
		id += " - ";
		if (thChannel != null)
		{
			id += thChannel.getNumber();
		}
	}

	return id;
}

/**
 * Gives a port label that depends on the owning port group. A digital group returns this trunk's
 * own index, and an analog group returns the lowest to highest channel index, for example "1 - 8".
 * Any other group type gives "". A parent port group must be reachable, because pGroup is used
 * without a null check.
 */
public String getPortNumber()
{
	String port = "";
	PortGroup pGroup = getParentPortGroup();
	if(pGroup.isDigitalTrunkGroup())
	{
		port = "" + this.getIndex();
	}
	else if(pGroup.isAnalogTrunkGroup())
	{
		// Port range bounds come from channel indices (getIndex), not channel numbers.
		port = getLowestPort() + " - " + getHighestPort();
	}
	
	return port;
}

/**
 * Finds the owning PortGroup by exact class-name comparison, so a subclass of PortGroup or of
 * TrunkGroupList.TrunkGroupEntry is not recognised and gives null. getPortGroup below uses
 * instanceof instead.
 */
public PortGroup getParentPortGroup()
{
	Object parent = getParent();
	if (parent != null)
	{
		if (parent.getClass().getName().equals(PortGroup.class.getName()))
		{
			return (PortGroup) parent;
		}
		else if (parent.getClass().getName().equals(TrunkGroupList.TrunkGroupEntry.class.getName()))
		{
			// When the trunk group sits inside a TrunkGroupList entry, the port group is two
			// levels above that entry: entry, then list, then port group.
			return (PortGroup) ((TrunkGroupList.TrunkGroupEntry)parent).getParent().getParent();
		}
	}
	return null;
}

public IPAddress getPeerIPAddress() { return peerIPAddress; }

public IPAddress getGatewayIPAddress() { return gatewayIPAddress; }

public TrunkStatsTable getPerformanceHistory() { return performanceHistory; }

public void setPerformanceHistory(TrunkStatsTable performanceHistory) 
{ 
    this.performanceHistory = performanceHistory; 
}

/**
 * True only when the port group is reachable and is digital, and the circuit type has been decoded
 * and does not compare equal to 8. An analog group or an undecoded digitalType gives false.
 */
public boolean hasPerformanceHistory() 
{ 
	// getPortGroup is called twice. Both calls walk the same parent chain, so they give the same
	// group unless the parent changes in between.
	if(getPortGroup() != null
	   && getPortGroup().isDigitalTrunkGroup() 
	   && getDigitalType() != null 
	   && !getDigitalType().equals(8))
	{
		return true;
	}
	else
	{
	    return false; 
	}
}

public Command getPingPeer() { return pingPeer; }
public Command getSetLoopBackCMD() { return setLoopBackCMD; }
public Command getTristateResetCMD() { return tristateReset; }
public Command getSetAdminStateCMD() { return setAdminStateCMD; }
public Command getInjectError() { return injectError; }
public CCSTypeEnum getQsigType() { return qsigType; }
public R2LocaleEnum getR2Locale() { return r2Locale; }
public SCNStatusEnum getScnStatus() { return scnStatus; }
public boolean isSilenceSuppression() { return silenceSuppression; }
public CallList getExchangeHeldCalls() { return exchangeHeldCalls; }

/**
 * Remove (de-associate) the exchangeHeldCalls object.
 */

public void deleteExchangeHeldCalls()
{
    // Dropping the held-call list means getExchangeHeldCalls returns null until the list is
    // decoded again.
    exchangeHeldCalls = null;
}

/**
 * Returned as a DataObject even though the member is a TraceEvent.
 */
public DataObject getTrace() { return trace; }
public DisabledReasonEnum getTrunkGroupDisabled() { return trunkGroupDisabled; }
public TrunkPrecedenceEnum getTrunkPrecedence() { return trunkPrecedence; }
public TrunkCodecList getCompressionPreferences() { return compressionPreferences; }
public LineNetworkingLevelEnum getNetworkingLevel() { return networkingLevel; }
public FaxTransportTypeEnum getFaxTransport() { return faxTransport; }
public boolean isRemoteClientIpoBehindNat() { return remoteClientIpoBehindNat; }
public boolean isLocalServerIpoBehindNat() { return localServerIpoBehindNat; }
public boolean isLocalClientIpoBehindNat() { return localClientIpoBehindNat; }

public IPAddress getPublicIPAddress() 
{ 
    return publicIPAddress; 
}

/**
 * Returns the channel entry count as text, including entries that have no TrunkChannel. It returns
 * "" rather than "0" when there is no channel list.
 */
public String getTrunkCount()
{
    String count = "";
    if(channelInfos != null)
    {
        count = "" + channelInfos.size();
    }
    return count;
}

/**
 * Counts the channels treated as administered. A channel with an idle state counts unless that
 * state equals 3. A channel without an idle state counts only if it has an active call. For
 * example, idle states 1 and 3 and one stateless busy channel give "2". With no list the result is
 * "0".
 */
public String getAdminTrunkCount()
{
	int count = 0;
    if(channelInfos != null)
    {
		// Copying values() into an array lets the loop index entries directly. The cast assumes
		// every list value is a TrunkChannelEntry.
		TrunkChannelList.TrunkChannelEntry[] tcEntry = (TrunkChannelList.TrunkChannelEntry[]) channelInfos.values().toArray(new TrunkChannelList.TrunkChannelEntry[0]);
		for(int i = 0; i < tcEntry.length; i++)
		{
			TrunkChannel tChannel = tcEntry[i].getTrunkChannel();
			if(tChannel != null)
			{
				if(tChannel.getIdleChannelState() != null)
				{
					// When an idle state is present, it alone decides the result and the active
					// call is not checked.
					if(!tChannel.getIdleChannelState().equals(3))
					{
						count++;
					}
				}
				else if(tChannel.getActiveCall() != null)
				{
					count++;
				}
			}
        }
    }
	return "" + count;
}

/**
 * Counts the channels in use. The active call is checked first; otherwise idle states equal to 2
 * or 5 also count. For example, one busy channel plus channels in idle states 2, 3 and 5 give "3".
 */
public String getUsedTrunkCount()
{
	int count = 0;
    if(channelInfos != null)
    {
		TrunkChannelList.TrunkChannelEntry[] tcEntry = (TrunkChannelList.TrunkChannelEntry[]) channelInfos.values().toArray(new TrunkChannelList.TrunkChannelEntry[0]);
		for(int i = 0; i < tcEntry.length; i++)
		{
			TrunkChannel tChannel = tcEntry[i].getTrunkChannel();
			if(tChannel != null)
			{
				if(tChannel.getActiveCall() != null)
				{
					count++;
				}
				else if(tChannel.getIdleChannelState() != null
						&& (tChannel.getIdleChannelState().equals(2)
							|| tChannel.getIdleChannelState().equals(5)))
				{
					count++;
				}
			}
        }
    }
	return "" + count;
}

/**
 * Linear search for the first channel whose number equals lineNumber. Returns null when nothing
 * matches, when the list is absent, or when lineNumber is null, because a non-null number never
 * equals null here.
 */
public TrunkChannel getChannel(Cardinal lineNumber)
{
    if(channelInfos != null)
    {
		TrunkChannelList.TrunkChannelEntry[] tcEntry = (TrunkChannelList.TrunkChannelEntry[]) channelInfos.values().toArray(new TrunkChannelList.TrunkChannelEntry[0]);
		for(int i = 0; i < tcEntry.length; i++)
		{
			TrunkChannel tChannel = tcEntry[i].getTrunkChannel();
			if(tChannel != null)
			{
				Cardinal channelNumber = tChannel.getNumber();
				if((channelNumber != null)
					&& (channelNumber.equals(lineNumber)))
				{
					return tChannel;
				}
			}
        }
		return null;
    }
    else
    {
        return null;
    }
}

/**
 * Looks up the channel by its list key rather than by channel number. Null is returned for a
 * missing list, an empty list, an absent key, or an entry with no TrunkChannel.
 */
public TrunkChannel getChannel(int index)
{
    TrunkChannel tc = null;
    if(channelInfos !=  null && !channelInfos.isEmpty())
    {
        // containsKey is checked before get, so an absent key gives null without a lookup.
        if(channelInfos.containsKey(index))
        {
            TrunkChannelList.TrunkChannelEntry tce = (TrunkChannelList.TrunkChannelEntry)channelInfos.get(index);
            if(tce != null)
            {
                tc = tce.getTrunkChannel();
            }
            else
            {
                tc = null;
            }
        }
        else
        {
            tc = null;
        }
    }
    else
    {
      tc = null;
    }
    return tc;
}

/**
 * Returns the channel with the smallest channel number. The entry at position 0 seeds the minimum,
 * and each later entry replaces it only if its number is strictly smaller. For numbers 5, 2, 9 the
 * result is the channel numbered 2. For equal numbers the earlier entry is kept.
 */
public TrunkChannel getLowestChannel()
{
	// The 1000 remains the comparison bound only while the first entry has not set a real value.
	int lowestNumber = 1000;
	TrunkChannel lowestTC = null;
    if(channelInfos != null)
    {
		TrunkChannelList.TrunkChannelEntry[] tcEntry = (TrunkChannelList.TrunkChannelEntry[]) channelInfos.values().toArray(new TrunkChannelList.TrunkChannelEntry[0]);
		for(int i = 0; i < tcEntry.length; i++)
		{
			TrunkChannel tChannel = tcEntry[i].getTrunkChannel();
			if(tChannel != null)
			{
				Cardinal channelNumber = tChannel.getNumber();
				if(channelNumber != null)
				{
					if(i == 0)
					{
						lowestNumber = channelNumber.getIntValue();
						lowestTC = tChannel;
					}
					else if(lowestNumber > channelNumber.getIntValue())
					{
						lowestNumber = channelNumber.getIntValue();
						lowestTC = tChannel;
					}
				}
			}
        }
		// Null when the list is empty or no channel carries a number.
		return lowestTC;
    }
    else
    {
		return lowestTC;
    }
}

/**
 * Smallest channel index (getIndex, not channel number), seeded from the first entry. For indices
 * 3, 1, 4 it returns 1. It returns 1000 when the list is null or empty, and getPortNumber prints
 * that value as it is.
 */
public int getLowestPort()
{
	int lowestNumber = 1000;
    if(channelInfos != null)
    {
		TrunkChannelList.TrunkChannelEntry[] tcEntry = (TrunkChannelList.TrunkChannelEntry[]) channelInfos.values().toArray(new TrunkChannelList.TrunkChannelEntry[0]);
		for(int i = 0; i < tcEntry.length; i++)
		{
			TrunkChannel tChannel = tcEntry[i].getTrunkChannel();
			if(tChannel != null)
			{
				int channelNumber = tChannel.getIndex();
				if(i == 0)
				{
					lowestNumber = channelNumber;
				}
				else if(lowestNumber > channelNumber)
				{
					lowestNumber = channelNumber;
				}
			}
        }
		return lowestNumber;
    }
    else
    {
		return lowestNumber;
    }
}

/**
 * Mirror of getLowestChannel. The first entry seeds the maximum, and later entries replace it only
 * if strictly larger, so numbers 5, 2, 9 give the channel numbered 9. The result is null for an
 * empty list.
 */
public TrunkChannel getHighestChannel()
{
    int highestNumber = 0;
	TrunkChannel highestTC = null;
    if(channelInfos != null)
    {
		TrunkChannelList.TrunkChannelEntry[] tcEntry = (TrunkChannelList.TrunkChannelEntry[]) channelInfos.values().toArray(new TrunkChannelList.TrunkChannelEntry[0]);
		for(int i = 0; i < tcEntry.length; i++)
		{
			TrunkChannel tChannel = tcEntry[i].getTrunkChannel();
			if(tChannel != null)
			{
				Cardinal channelNumber = tChannel.getNumber();
				if(channelNumber != null)
				{
					if(i == 0)
					{
						highestNumber = channelNumber.getIntValue();
						highestTC = tChannel;
					}
					else if(highestNumber < channelNumber.getIntValue())
					{
						highestNumber = channelNumber.getIntValue();
						highestTC = tChannel;
					}
				}
			}
        }
		return highestTC;
    }
    else
    {
		return highestTC;
    }
}

/**
 * Largest channel index, seeded from the first entry. For indices 3, 1, 4 it returns 4. It returns
 * 0 for a null or empty list.
 */
public int getHighestPort()
{
	int highestNumber = 0;
    if(channelInfos != null)
    {
		TrunkChannelList.TrunkChannelEntry[] tcEntry = (TrunkChannelList.TrunkChannelEntry[]) channelInfos.values().toArray(new TrunkChannelList.TrunkChannelEntry[0]);
		for(int i = 0; i < tcEntry.length; i++)
		{
			TrunkChannel tChannel = tcEntry[i].getTrunkChannel();
			if(tChannel != null)
			{
				int channelNumber = tChannel.getIndex();
				if(i == 0)
				{
					highestNumber = channelNumber;
				}
				else if(highestNumber < channelNumber)
				{
					highestNumber = channelNumber;
				}
			}
        }
		return highestNumber;
    }
    else
    {
		return highestNumber;
    }
}

// Provide the port group this trunk group belongs to
public PortGroup getPortGroup()
{
    // Uses instanceof, so subclasses of PortGroup are accepted as direct parents.
    if (getParent() != null)
    {
        if (getParent() instanceof PortGroup)
            return (PortGroup) getParent();
        else
        {
            // Any other parent is assumed to be a list entry whose grandparent is a PortGroup. The
            // cast fails at runtime if that object is of another type.
            if (getParent().getParent() != null)
            {
                return (PortGroup) getParent().getParent().getParent();
            }
            else
                return null;
        }
    }
    else
        return null;
}

/**
 * Looks only at the first channel entry. True when that entry has a TrunkChannel with analog test
 * statistics. It returns false for a null or empty list even if later channels have statistics.
 */
public boolean supportsAnalogTestStats()
{
	if (this.channelInfos != null) {
		TrunkChannelList.TrunkChannelEntry[] tcEntries = (TrunkChannelList.TrunkChannelEntry[])this.channelInfos.values().toArray(new TrunkChannelList.TrunkChannelEntry[0]);
		if (tcEntries.length > 0 && tcEntries[0].getTrunkChannel() != null && tcEntries[0].getTrunkChannel().getAnalogTrunkTestStats() != null)
			return true;
	} 

	return false; 
}

/**
 * Builds a one-line description. Null members are left out, while the booleans are always printed.
 * The text is logged at FINE level, and nested objects add their own log lines through their
 * toString calls.
 */
public String toString() {
	String text = "Index: " + this.getIndex();
	
	if (number != null) text += ", Number: " + number.toString();
	if (digitalType != null) text += ", Digital trunk type: " + digitalType.toString();
	if (qsigType != null) text += ", CCS type: " + qsigType.toString();
	if (r2Locale != null) text += ", R2 locale: " + r2Locale.toString();
	if (carrier != null) text += ", Carrier: " + carrier.toString();
	if (peerIPAddress != null) text += ", Peer IP address: " + peerIPAddress.toString();
	if (gatewayIPAddress != null) text += ", Gateway IP address: " + gatewayIPAddress.toString();
	if (compression != null) text += ", Compression: " + compression.toString();
	text += ", Direct media allowed: " + directMediaAllowed;
	text += ", Enable fast start: "    + enableFastStart;
	text += ", Silence suppression: "  + silenceSuppression;
	if (scnStatus != null) text += ", SCN status: " + scnStatus.toString();
	if (circuitStatus != null) text += ", Circuit status: " + circuitStatus.toString();
	if (exchangeHeldCalls != null) text += ", Exchange held calls: (" + exchangeHeldCalls.toString() + ")";
	if (channelInfos != null) text += ", Trunk channel infos: (" + channelInfos.toString() + ")";
	if (callsByCategory != null) text += ", Calls by category: (" + callsByCategory.toString() + ")";
	if (performanceHistory != null) text += ", Performance history: (" + performanceHistory.toString() + ")";
	if (alarms != null) text += ", Alarm list: (" + alarms.toString() + ")";
	if (loopbackAlarm != null) text += ", Loopback alarm: (" + loopbackAlarm.toString() + ")";
	if (pingPeer != null) text += ", PingPeer: (" + pingPeer.toString() + ")";
	if (trace != null) text += ", Trace: "  + trace.toString();
	if (trunkGroupDisabled != null) text += ", TrunkGroupDisabled: "  + trunkGroupDisabled.toString();
	if (loopBackStatus != null) text += ", loopBackStatus: (" + loopBackStatus.toString() + ")";
	if (loopBackSource != null) text += ", loopBackSource: (" + loopBackSource.toString() + ")";
    if (setLoopBackCMD != null) text += ", SetCircuitstatus: (" + setLoopBackCMD.toString() + ")";
	if (adminState != null) text += ", adminState: (" + adminState.toString() + ")";
	if (setAdminStateCMD != null) text += ", setAdminStateCMD: (" + setAdminStateCMD.toString() + ")";
	if (tristateReset != null) text += ", tristateReset: (" + tristateReset.toString() + ")";
	if (injectError != null) text += ", injectError: (" + injectError.toString() + ")";
	if (compressionPreferences != null) text += ", CompressionPreferences: "  + compressionPreferences.toString();
	if (networkingLevel != null) text += ", NetworkingLevel: "  + networkingLevel.toString();
	if (faxTransport != null) text += ", FaxTransport: "  + faxTransport.toString();
	text += ", RemoteClientIpoBehindNat: "  + remoteClientIpoBehindNat;
	text += ", LocalServerIpoBehindNat: "  + localServerIpoBehindNat;
	text += ", LocalClientIpoBehindNat: "  + localClientIpoBehindNat;
	if (publicIPAddress != null) text += ", PublicIPAddress: "  + publicIPAddress.toString();
	logger.fine(text);
	
	return text;
}

/**
 * Overloads rather than overrides equals(Object), so callers typed as Object and the collections
 * use the inherited method instead. When both trunk numbers are present, equal numbers give true
 * and different numbers give false. If either number is null, the decision passes to
 * DataObject.equals.
 */
public boolean equals(TrunkGroup tGroup)
{
    
    if (tGroup != null)
    {
        Cardinal number1 = this.getNumber();
        Cardinal number2 = tGroup.getNumber();
        
        if (number1 != null && number2 != null)
        {
            if (number1.equals(number2))
                return true;
        }
        else
            return super.equals(tGroup);
    }
    return false;
}

/**
 * Decodes the value for one field ID and stores it in the matching member, then records the ID in
 * lastupdatedfieldid and returns null. For list, table, alarm, command, trace and trunk test
 * fields, a GetRefObject message returns the stored object instead and leaves lastupdatedfieldid
 * unchanged.
 */
public DataObjectInterface decodeFields(SSIStream is, SSIMessagesEnum msgType, Cardinal fieldID) throws SSACommException, InterruptedException {
   try {
      switch (fieldID.getIntValue()) {
         case ID_TRUNK_NUMBER: number = decodeCardinalField(is,msgType); break;
		 case ID_CIRCUIT_TYPE: digitalType = (DigitalTrunkTypeEnum) decodeEnumField(is, msgType, DigitalTrunkTypeEnum.class.getName()); break;
		 case ID_CCS_PROTOCOL_TYPE: qsigType = (CCSTypeEnum) decodeEnumField(is,msgType, CCSTypeEnum.class.getName()); break;
		 case ID_R2_LOCALE: r2Locale = (R2LocaleEnum) decodeEnumField(is,msgType, R2LocaleEnum.class.getName()); break;
		 case ID_CARRIER: carrier = (CarrierEnum) decodeEnumField(is,msgType, CarrierEnum.class.getName()); break;
		 case ID_TRUNK_PEER_ADRESS: peerIPAddress = decodeIPAddressField(is,msgType); break;
		 case ID_TRUNK_GATEWAY_ADRESS: gatewayIPAddress = decodeIPAddressField(is,msgType); break;
		 case ID_COMPRESSION_OFFERED: compression = (VoIPCompressionEnum) decodeEnumField(is,msgType, VoIPCompressionEnum.class.getName()); break;
		 case ID_DIRECT_MEDIA_ALLOWED: directMediaAllowed = decodeBooleanField(is,msgType); break;
		 case ID_ENABLE_FAST_START: enableFastStart = decodeBooleanField(is,msgType); break;
		 case ID_SILENCE_SUPPRESSION: silenceSuppression = decodeBooleanField(is,msgType); break;
		 case ID_SCN_STATUS:scnStatus = (SCNStatusEnum) decodeEnumField(is,msgType, SCNStatusEnum.class.getName()); break;
		 case ID_CIRCUIT_STATUS: circuitStatus = (CircuitStatusEnum) decodeEnumField(is,msgType, CircuitStatusEnum.class.getName()); break;
		 // Each reference case first checks for GetRefObject and returns the current object, which
		 // may be null if it has not been decoded yet. Only a non-reference message replaces the
		 // member.
		 case ID_EXCHANGE_HELD_CALL_LIST:
		 	if (msgType.isGetRefObject())
		 		return decodeGetRefObjectMessage(is, exchangeHeldCalls);
			else 
		    	exchangeHeldCalls = (CallList) decodeEmbeddedObjectField(is, msgType, exchangeHeldCalls,CallList.class.getName()); break;
		 // List fields go through decodeListField, which receives the current list so it can be
		 // updated rather than rebuilt. Embedded objects use decodeEmbeddedObjectField in the same
		 // way.
		 case ID_CHANNEL_INFO_LIST: 
		 	if (msgType.isGetRefObject())
		 		return decodeGetRefObjectMessage(is, channelInfos);
			else 
		 		channelInfos = (TrunkChannelList) decodeListField(is,msgType, channelInfos, TrunkChannelList.class.getName()); break;
		 case ID_CALLS_BY_CATEGORY:
		 	if (msgType.isGetRefObject())
		 		return decodeGetRefObjectMessage(is, callsByCategory);
			else 
			 	callsByCategory = (CallsByCategory) decodeEmbeddedObjectField(is,msgType, callsByCategory, CallsByCategory.class.getName());
			break;
		 case ID_PERFORMANCE_HISTORY:
		 	if (msgType.isGetRefObject())
		 		return decodeGetRefObjectMessage(is, performanceHistory);
			else 
				performanceHistory = (TrunkStatsTable) decodeEmbeddedObjectField(is, msgType, performanceHistory, TrunkStatsTable.class.getName());
			break;
		 case ID_ALARM_LIST:
		 	if (msgType.isGetRefObject())
		 		return decodeGetRefObjectMessage(is, alarms);
			else 
				alarms = (AlarmList) decodeListField(is,msgType, alarms, AlarmList.class.getName());
			break;
		 case ID_LOOPBACK_ALARM: 
		 	if (msgType.isGetRefObject())
		 		return decodeGetRefObjectMessage(is, loopbackAlarm);
			else 
				loopbackAlarm = (Alarm.LoopbackAlarm) decodeEmbeddedObjectField(is,msgType, loopbackAlarm, Alarm.LoopbackAlarm.class.getName());
			break;
		 // Commands are decoded by decodeCommandField with the existing Command passed in.
		 // pingPeer is the only one decoded with the first flag set to true.
		 case ID_PING_PEER:
		 	if (msgType.isGetRefObject())
		 		return decodeGetRefObjectMessage(is, pingPeer);
			else 
				pingPeer = (Command)decodeCommandField(is,msgType,pingPeer ,Command.class.getName(),true,false);
			break;
		 case ID_TRACE: 
		 	if (msgType.isGetRefObject())
		 		return decodeGetRefObjectMessage(is, trace);
			else 
				trace = (TraceEvent)decodeTraceEventField(is,msgType,trace);
			break;
		 case ID_TRUNK_GROUP_DISABLED: trunkGroupDisabled = (DisabledReasonEnum) decodeEnumField(is,msgType, DisabledReasonEnum.class.getName()); break;
		 case ID_TRUNK_PRECEDENCE: trunkPrecedence = (TrunkPrecedenceEnum) decodeEnumField(is,msgType, TrunkPrecedenceEnum.class.getName()); break;
		 case ID_LOOPBACK_STATUS: loopBackStatus = (LoopBackStatusEnum) decodeEnumField(is,msgType, LoopBackStatusEnum.class.getName()); break;
		 case ID_LOOPBACK_SOURCE: loopBackSource = (LoopBackSourceEnum) decodeEnumField(is,msgType, LoopBackSourceEnum.class.getName()); break;
		 // setLoopBackCMD, setAdminStateCMD, setTrunkTestCMD, tristateReset and injectError all
		 // use the same decodeCommandField flags (false, false).
		 case ID_SET_LOOPBACK:
		 	if (msgType.isGetRefObject())
		 		return decodeGetRefObjectMessage(is, setLoopBackCMD);
			else 
				setLoopBackCMD = (Command)decodeCommandField(is,msgType,setLoopBackCMD ,Command.class.getName(),false,false);
			break;
		 case ID_ADMIN_STATE: adminState = (AdminStateEnum) decodeEnumField(is,msgType, AdminStateEnum.class.getName()); break;
		 case ID_SET_ADMIN_STATE:
			if(msgType.isGetRefObject())
				return decodeGetRefObjectMessage(is, setAdminStateCMD);
			else
					setAdminStateCMD = (Command)decodeCommandField(is, msgType, setAdminStateCMD, Command.class.getName(), false, false);
			break;
		 case ID_TRUNKTEST:
			if(msgType.isGetRefObject())
				return decodeGetRefObjectMessage(is, trunkTest);
			else
				trunkTest = (TrunkTest)decodeEmbeddedObjectField(is, msgType, trunkTest, TrunkTest.class.getName());
			break;
		 case ID_SET_TRUNK_TEST:
			if(msgType.isGetRefObject())
				return decodeGetRefObjectMessage(is, setTrunkTestCMD);
			else
					setTrunkTestCMD = (Command)decodeCommandField(is, msgType, setTrunkTestCMD, Command.class.getName(), false, false);
			break;
		case ID_TRISTATE_RESET:
			if(msgType.isGetRefObject())
				return decodeGetRefObjectMessage(is, tristateReset);
			else
				tristateReset = (Command)decodeCommandField(is, msgType, tristateReset, Command.class.getName(), false, false);
			break;
		case ID_INJECT_ERROR:
			if(msgType.isGetRefObject())
				return decodeGetRefObjectMessage(is, injectError);
			else
				injectError = (Command)decodeCommandField(is, msgType, injectError, Command.class.getName(), false, false);
			break;
        case ID_COMPRESSION_PREFS:
			if(msgType.isGetRefObject())
				return decodeGetRefObjectMessage(is, compressionPreferences);
			else
				compressionPreferences = (TrunkCodecList) decodeListField(is, msgType, compressionPreferences, TrunkCodecList.class.getName()); break;
		case ID_NETWORKING_LEVEL: networkingLevel = (LineNetworkingLevelEnum) decodeEnumField(is,msgType, LineNetworkingLevelEnum.class.getName()); break;
		case ID_FAX_TRANSPORT: faxTransport = (FaxTransportTypeEnum) decodeEnumField(is,msgType, FaxTransportTypeEnum.class.getName()); break;
        case ID_REMOTE_CLIENT_BEHIND_NAT: remoteClientIpoBehindNat = decodeBooleanField(is,msgType); break;
		case ID_LOCAL_SERVER_BEHIND_NAT: localServerIpoBehindNat = decodeBooleanField(is,msgType); break;
		case ID_LOCAL_CLIENT_BEHIND_NAT: localClientIpoBehindNat = decodeBooleanField(is,msgType); break;
		case ID_PUBLIC_IP_ADDRESS: publicIPAddress = decodeIPAddressField(is,msgType); break;
		// Any ID outside 0 to 38 is logged and raised as code 13 before lastupdatedfieldid is
		// touched.
		default:
			logger.warning("Unknwon field: " + fieldID);
			throw new SSACommException(13);
      }
   } catch (MessageFormatException mfe) {
      // A malformed field value becomes code 13 and a failed object creation becomes code 2. In
      // both cases the member keeps its earlier value, because the assignment never completes.
      logger.warning("Field: " + this.getFieldIDName(fieldID.getIntValue())  + " " + mfe.getMessage());
      throw new SSACommException(13);
   } catch (CreateObjectException coe) {
      logger.severe("Field: " + this.getFieldIDName(fieldID.getIntValue())  + " " + coe.getMessage());
      throw new SSACommException(2);
   }
   // Reached only after a successful non-reference decode. For example, a message for
   // ID_ADMIN_STATE sets this to 26.
   lastupdatedfieldid = fieldID.getIntValue();
   return null;
}

/**
 * Returns the ID stored by the last successful non-reference decode, or -1 if there has been none.
 */
public int LastUpdateField()
{
  return lastupdatedfieldid;
}

/**
 * Null until field ID_ADMIN_STATE has been decoded or a value has been passed to the full
 * constructor.
 */
public AdminStateEnum getAdminState()
{
	return adminState;
}

}
