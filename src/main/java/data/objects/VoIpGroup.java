/*
 * Holds the decoded state of one VoIP group and the records nested in it: a sorted list of SIP
 * registrations, and an embedded IP-DECT system that carries a command and a sorted list of alarm
 * entries. Each class's decodeFields takes one field ID, or an element index for the two lists,
 * and uses a switch or branch to pick a typed decode helper. The helper reads that value from the
 * SSIStream and the result is stored in a protected field. Get-ref-object messages for nested
 * objects return the referenced child instead of null. The other methods only read the decoded
 * fields: getters, tests that classify the group by its numeric type, and toString methods whose
 * text is also logged at fine level.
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
import data.basictypes.SSIString;
import data.basictypes.SwitchTime;
import data.enums.DNSResolutionStatusEnum;
import data.enums.IPDECTStatusEnum;
import data.enums.IPDECTTypeEnum;
import data.enums.IpGroupTypeEnum;
import data.enums.MediaStreamEnum;
import data.enums.SIPRegistrationStatusEnum;
import data.enums.SSIMessagesEnum;
import data.enums.TransportProtocolEnum;

import prop.DataProp;

/** 
  * The <code>VoIpGroup</code> class represents a VoIP group data object.
  */
public class VoIpGroup extends data.DataObject
{
    private static final long serialVersionUID = 1L;

    /** Class specific logger for logging */
    public static transient java.util.logging.Logger logger =
	java.util.logging.Logger.getLogger(VoIpGroup.class.getName());
 
    /** Field ID definitions */
    public static final int ID_IP_GROUP_TYPE           = 0;
    public static final int ID_TRUNK_GATEWAY_ADDRESS   = 1;
    public static final int ID_DOMAIN_NAME             = 2;
    public static final int ID_SIP_PRIMARY             = 3;
    public static final int ID_SIP_SECONDARY           = 4;
    public static final int ID_DEVICE_FEATURES         = 5;
    public static final int ID_SIP_REGISTRATIONS       = 6;
    public static final int ID_RESOLVED_ADDRESS        = 7;
    public static final int ID_RESOLUTION_STATUS       = 8;
    public static final int ID_MEDIASTREAM             = 9;
    public static final int ID_TRANSPORT_PROTOCOL      = 10;
    public static final int ID_TRUNK_GATEWAY_PORT      = 11;
    public static final int ID_IP_DECT_SYSTEM          = 12;

    /**
     * Each field below stays null until decodeFields sees its ID, so every getter here can return
     * null, and each toString branch checks for null before appending.
     */
    protected IpGroupTypeEnum ipGroupType = null;
    protected IPAddress trunkGatewayAddress = null;
    protected SSIString domainName = null;
    protected SIPRegistrationStatusEnum sipPrimaryRegistration = null;
    protected SIPRegistrationStatusEnum sipSecondaryRegistration = null;
    protected SSIString deviceFeatures = null;
    /**
     * On each list message this current list is handed to decodeListField, and the object it
     * returns replaces the field.
     */
    protected SIPRegistrationList registrations = null;
    protected IPAddress resolvedAddress = null;
    protected DNSResolutionStatusEnum resolutionStatus = null;
    protected MediaStreamEnum mediaStream = null;
    protected TransportProtocolEnum transportProtocol = null;
    protected Cardinal trunkGatewayPort = null;
    /**
     * Filled through decodeEmbeddedObjectField, which receives the current instance, rather than
     * through a plain value decoder.
     */
    protected IPDECTSystem ipDectSystem = null;


    /**
     * The default <code>VoIpGroup</code> constructor
     */
    public VoIpGroup()
    {
	// These assignments repeat the null initializers; trunkGatewayAddress is not listed but still
	// starts null from its own initializer.
	ipGroupType = null;
	domainName = null;
	sipPrimaryRegistration = null;
	sipSecondaryRegistration = null;
	deviceFeatures = null;
	registrations = null;
	resolvedAddress = null;
	resolutionStatus = null;
	mediaStream = null;
	transportProtocol = null;
	trunkGatewayPort = null;
	ipDectSystem = null;
	return;
    }   

    /**
     * Constructs a <code>VoIpGroup</code> using the given index value
     * @param index the index value to use
     */
    public VoIpGroup(int index)
    {
	// Passes the index to the DataObject base; toString reads it back through getIndex.
	super(index);
	ipGroupType = null;
	domainName = null;
	sipPrimaryRegistration = null;
	sipSecondaryRegistration = null;
	deviceFeatures = null;
	registrations = null;
	resolvedAddress = null;
	resolutionStatus = null;
	mediaStream = null;
	transportProtocol = null;
	trunkGatewayPort = null;
	ipDectSystem = null;
	return;
    }

    /**
     * Returns the address decoded for ID_TRUNK_GATEWAY_ADDRESS, not resolvedAddress, which comes
     * from a separate field ID.
     */
    public IPAddress getIpAddress()
    {
	return trunkGatewayAddress;
    }
    
    public IpGroupTypeEnum getIpGroupType()
    {
	return ipGroupType;
    }
    
    public SSIString getDomainName()
    {
	return domainName;
    }
    
    public MediaStreamEnum getMediaStream()
    {
	return mediaStream;
    }

    public SIPRegistrationStatusEnum getPrimaryRegistrationStatus()
    {
	return sipPrimaryRegistration;
    }
    
    public SIPRegistrationStatusEnum getSecondaryRegistrationStatus()
    {
	return sipSecondaryRegistration;
    }
    
    public SSIString getDeviceFeatures()
    {
	return deviceFeatures;
    }

    /**
     * Returns the field's current list; it stays null until a list message for
     * ID_SIP_REGISTRATIONS has been decoded.
     */
    public SIPRegistrationList getSIPRegistrations()
    {
	return registrations;
    }
   
    public IPAddress getResolvedAddress()
    {
	return resolvedAddress;
    }

    public DNSResolutionStatusEnum getResolutionStatus()
    {
	return resolutionStatus;
    }

    public TransportProtocolEnum getTransportProtocol()
    {
	return transportProtocol;
    }

    /**
     * Returns the port decoded for ID_TRUNK_GATEWAY_PORT; it pairs with getIpAddress, not with
     * getResolvedAddress.
     */
    public Cardinal getIpPort()
    {
	return trunkGatewayPort;
    }

    public IPDECTSystem getIpDectSystem()
    {
	return ipDectSystem;
    }

    /**
     * True only for group type values 4, 5, 6, 9 and 12, and false when no type has been decoded.
     * For example, type 9 gives true here and in isSIPFamilyTrunk, while type 10 gives false here
     * but true in isSipDect and isExtension.
     */
    public boolean isTrunk()
    {
	boolean trunk = false;
	
	if (ipGroupType != null)
	{
	    // IpGroupTypeEnum.equals is called with a plain int, so each test compares the enum's
	    // numeric value with the literal.
	    if (ipGroupType.equals(4) || 
		ipGroupType.equals(5) ||
		ipGroupType.equals(6) ||
		ipGroupType.equals(9) ||
		ipGroupType.equals(12))
	    {
		trunk = true;
	    }
	}
	
	return trunk;
    }

    /**
     * Only group type value 10 counts; a null type gives false.
     */
    public boolean isSipDect()
    {
	boolean isDect = false;
	
	if (ipGroupType != null)
	{
	    if (ipGroupType.equals(10))
	    {
		isDect = true;
	    }
	}

	return isDect;
    }

    /**
     * Returns true if the group type is one of the SIP family trunk types.
     */
    public boolean isSIPFamilyTrunk()
    {
	// The values 5, 6 and 9 are a subset of the ones isTrunk accepts, so any group true here is
	// also a trunk, but types 4 and 12 are trunks without being in this family.
	boolean family = false;
	
	if (ipGroupType != null)
	{
	    if (ipGroupType.equals(5) || 
		ipGroupType.equals(6) ||
		ipGroupType.equals(9))
	    {
		family = true;
	    }
	}

	return family;
    }

    public String getTrunkTypeText()
    {
	// The empty string is returned both for a null type and for any type outside the five trunk
	// values, so callers cannot tell those cases apart. The mapping is 5 to key VoIpGroup.1, 6 to
	// VoIpGroup.2, 4 to VoIpGroup.3, 9 to VoIpGroup.4 and 12 to VoIpGroup.5, each looked up
	// through DataProp.getString.
	String trunkTypeText = "";

	if (ipGroupType != null)
	{
	    if (ipGroupType.equals(5))
	    {
		trunkTypeText = DataProp.getString("VoIpGroup.1");
	    }
	    else if (ipGroupType.equals(6))
	    {
		trunkTypeText = DataProp.getString("VoIpGroup.2");
	    }
	    else if (ipGroupType.equals(4))
	    {
		trunkTypeText = DataProp.getString("VoIpGroup.3");
	    }
	    else if (ipGroupType.equals(9))
	    {
		trunkTypeText = DataProp.getString("VoIpGroup.4");
	    }
	    else if (ipGroupType.equals(12))
	    {
		trunkTypeText = DataProp.getString("VoIpGroup.5");
	    }
	}
	
	return trunkTypeText;
    }

    /**
     * Accepts type values 1, 2, 3, 7, 8 and 10, a set that shares no value with isTrunk. Value 10
     * is both an extension and SIP-DECT, and values such as 0 or 11 fall in neither class.
     */
    public boolean isExtension()
    {
	boolean extension = false;

	if (ipGroupType != null)
	{
	    if (ipGroupType.equals(1) ||
		ipGroupType.equals(3) ||
		ipGroupType.equals(2) ||
		ipGroupType.equals(7) ||
		ipGroupType.equals(8) ||
		ipGroupType.equals(10))
	    {
		extension = true;
	    }
	}

	return extension;
    }
    
    public SSIString getRemoteSystemName()
    {
	// Null is returned when no transport protocol has been decoded or it is any other value. For 7
	// or 8, domainName is returned and is itself null if ID_DOMAIN_NAME never arrived.
	SSIString remoteName = null;
	
	// only transport protocols 7 and 8 use the domain name as remote system name
	if (transportProtocol != null && 
	    (transportProtocol.getValue().getIntValue() == 7 ||
	     transportProtocol.getValue().getIntValue() == 8))
	{
	    remoteName = domainName;
	}

	return remoteName;
    }


    /**
     * Appends only the non-null fields as comma-separated label and value pairs, logs the result
     * at fine level on every call, then returns it.
     */
    public String toString()
    {
        String text = "Index: " + getIndex();
	if (ipGroupType != null)
	{
	    text = "Group Type: " + ipGroupType;
	}
	if (trunkGatewayAddress != null)
	{
	    text += ", IP Address: " + trunkGatewayAddress;
	}
	if (domainName != null)
        {
	    text += ", Domain Name: " + domainName;
	}
	if ( sipPrimaryRegistration != null)
        {
	    text += ", SIP Primary Registration: " + sipPrimaryRegistration.toString();
	}
	if ( sipSecondaryRegistration != null)
        {
	    text += ", SIP Secondary Registration: " + sipSecondaryRegistration.toString();
	}
	if ( deviceFeatures != null)
        {
	    text += ", DeviceFeatures: " + deviceFeatures.toString();
	}
	if ( registrations != null)
        {
	    text += ", SIPRegistrations: " + registrations.toString();
	}
	if ( resolvedAddress != null)
        {
	    text += ", ResolvedAddress: " + resolvedAddress.toString();
	}
	if ( resolutionStatus != null)
        {
	    text += ", ResolutionStatus: " + resolutionStatus.toString();
	}
	if ( mediaStream != null)
        {
	    text += ", Media Stream: " + mediaStream.toString();
	}
	if ( transportProtocol != null)
        {
	    text += ", Transport Protocol: " + transportProtocol.toString();
	}
	if ( trunkGatewayPort != null)
        {
	    text += ", IP Port: " + trunkGatewayPort.toString();
	}
	if ( ipDectSystem != null)
        {
	    text += ", IpDectSystem: " + ipDectSystem.toString();
	}

        logger.fine(text);

        return text;
    }

    /**
     * Decodes the incoming buffered SSIStream into the correct
     * fields within this VoIpGroup object.
     * @param in the input buffer
     * @param currentMessage the current message being processed
     * @param currentID the current Field ID to decode
     * @throws SSACommException when there is a problem with the stream
     * @throws InterruptedException
     */
    public DataObjectInterface decodeFields(SSIStream in,
					    SSIMessagesEnum currentMessage,
					    Cardinal currentID)
	throws SSACommException,
	       InterruptedException
    {
	try
	{
	    // Each call decodes exactly one field. The ID picks one case, the matching helper reads
	    // that field's value from the stream, and the result overwrites whatever the field held
	    // before.
	    switch (currentID.getIntValue())
	    {
	    case ID_IP_GROUP_TYPE:
		// Enum fields go through one generic decoder given the enum class name, so the result must
		// be cast back to the field's type.
		ipGroupType = (IpGroupTypeEnum)
		    decodeEnumField(in, currentMessage,
				    IpGroupTypeEnum.class.getName());
		break;
	    case ID_TRUNK_GATEWAY_ADDRESS:
		trunkGatewayAddress =
		    decodeIPAddressField(in, currentMessage);
		break;
	    case ID_DOMAIN_NAME:
		domainName =
		    decodeSSIStringField(in, currentMessage);
		break;
	    case ID_SIP_PRIMARY:
		sipPrimaryRegistration = (SIPRegistrationStatusEnum)
		    decodeEnumField(in, currentMessage,
				    SIPRegistrationStatusEnum.class.getName());
		break;
	    case ID_SIP_SECONDARY:
		sipSecondaryRegistration = (SIPRegistrationStatusEnum)
		    decodeEnumField(in, currentMessage,
				    SIPRegistrationStatusEnum.class.getName());
		break;
	    case ID_DEVICE_FEATURES:
		deviceFeatures =
		    decodeSSIStringField(in, currentMessage);
		break;
	    case ID_SIP_REGISTRATIONS:
		// A get-ref-object message leaves registrations unchanged and returns what
		// decodeGetRefObjectMessage gives for the current list. The early return skips both the
		// break and the final return null.
		if (currentMessage.isGetRefObject())
		    {
			return decodeGetRefObjectMessage(in, registrations);
		    }
		else
		    {
			// The current list may still be null on the first list message; the object
			// decodeListField returns becomes the stored list.
			registrations = (SIPRegistrationList)
			    decodeListField(in, currentMessage,
					    registrations,
					    SIPRegistrationList.class.getName());
		    }
		break;
	    case ID_RESOLVED_ADDRESS:
		resolvedAddress =
		    decodeIPAddressField(in, currentMessage);
		break;
	    case ID_RESOLUTION_STATUS:
		resolutionStatus = (DNSResolutionStatusEnum)
		    decodeEnumField(in, currentMessage,
				    DNSResolutionStatusEnum.class.getName());
		break;
	    case ID_MEDIASTREAM:
		mediaStream = (MediaStreamEnum)
		    decodeEnumField(in, currentMessage,
				    MediaStreamEnum.class.getName());
		break;
	    case ID_TRANSPORT_PROTOCOL:
		transportProtocol = (TransportProtocolEnum)
		    decodeEnumField(in, currentMessage,
				    TransportProtocolEnum.class.getName());
		break;
	    case ID_TRUNK_GATEWAY_PORT:
		trunkGatewayPort = 
		    decodeCardinalField(in, currentMessage);
		break;
	    case ID_IP_DECT_SYSTEM:
		// As with the registrations, a ref message returns the current embedded system instead of
		// decoding into it.
		if (currentMessage.isGetRefObject())
		    {
			return decodeGetRefObjectMessage(in, ipDectSystem);
		    }
		else
		    {
			// The existing instance, or null on first arrival, is passed in together with the
			// class name, and the returned object is stored.
			ipDectSystem = (IPDECTSystem)
			    decodeEmbeddedObjectField(in, currentMessage,
						      ipDectSystem,
						      IPDECTSystem.class.getName());
		    }
		break;
	    default:
		// An unknown ID is logged and reported with the same code 13 used for message format
		// errors, so callers see one code for both.
		logger.warning("Unknwon field: " + currentID);
		throw new SSACommException(13);
	    }
	}
	catch (MessageFormatException e)
	{
	    // A MessageFormatException from any helper becomes SSACommException code 13; only its
	    // message reaches the log.
	    logger.warning("Field: " + currentID.getIntValue() + " " + e.getMessage());
	    throw new SSACommException(13);
	}
	catch (CreateObjectException e)
	{
	    // A CreateObjectException is logged at severe and rethrown as code 2, separate from format
	    // problems.
	    logger.severe("Field: " + currentID.getIntValue() + " " + e.getMessage());
	    throw new SSACommException(2);	    
	}
	
	// Reached by every case that is not a get-ref-object message, so plain field updates always
	// return null.
	return null;
    }
    
  
    /**
     * The <code>SIPRegistrationList</code> class represents an ordered set of <code>SIPRegistration</code>'s
     * objects as a composite. 
     * 
     */
    public static class SIPRegistrationList extends SortedDataObjectList
    {
	private static final long serialVersionUID = -6106389389027841090L;

	/** Class specific logger for logging */
	public static transient java.util.logging.Logger logger =
	    java.util.logging.Logger.getLogger(SIPRegistrationList.class.getName());

	/**
	 * Returns the element stored under the given key in this list.
	 * @param key key of element to return.
	 * @return element stored under the given key in this list.
	 */
	public SIPRegistration getElement(int key)
        {
	    // Casts whatever get returns for this key; an element of another type would raise
	    // ClassCastException here.
	    return (SIPRegistration)get(key);
        }

	public String toString()
	{
	    // Joins element texts with newlines and no newline after the last one, in the order
	    // values() returns them. An empty list yields the empty string, which is still logged.
	    StringBuffer textBuffer = new StringBuffer("");
	    if (!isEmpty())
	    {
		Object[] elements = values().toArray();
		for (int i=0; i<elements.length; i++)
		{
		    SIPRegistration sipReg = (SIPRegistration)elements[i];
		    // Each element's toString also logs its own line at fine level, so one call here
		    // writes the entries and then the joined text.
		    textBuffer.append(sipReg.toString());
		    if (i<elements.length-1)
		    {
			textBuffer.append("\n");
		    }
		}    
	    }
	    
	    logger.fine(textBuffer.toString());

	    return textBuffer.toString();
	}

	/** 
	 * Decodes the input buffered stream into this list.
	 * @param in the input buffered stream
	 * @param currentMessage the current message being processed
	 * @param currentID the index of the list element
	 * @return null object for list notifications.
	 * @throws SSACommException when there is a problem with the stream
	 */
	public DataObjectInterface decodeFields(SSIStream in,
						SSIMessagesEnum currentMessage,
						Cardinal currentID)
	    throws SSACommException,
		   InterruptedException
	{
	    try
	    {
		// Here currentID is an element index, not a field ID. A ref message returns the element at
		// that index, and any other message is decoded for that index with SIPRegistration named
		// as the element class.
		if (currentMessage.isGetRefObject())
		    {
			return decodeGetRefObjectMessage(in, currentID.getIntValue());
		    }
		else
		    {
			decodeListField(in, currentMessage,
					SIPRegistration.class.getName(),
					currentID.getIntValue());
			// List updates return null whether the element was new or already present.
			return null;
		    }
	    }
	    catch (MessageFormatException e)
	    {
		logger.warning("Index: " + currentID.getIntValue() + " " + e.getMessage());
		throw new SSACommException(13);
	    }
	    catch (CreateObjectException e)
	    {
		logger.severe("Index: " + currentID.getIntValue() + " " + e.getMessage());
		throw new SSACommException(2);
	    }
	}
    }

    /** 
     * The <code>SIPRegistration</code> class represents a single IP Group 
     * registration with a remote server.
     */
    public static class SIPRegistration extends DataObject
    {
	private static final long serialVersionUID = 1L;

	/** Class specific logger for logging */
	public static transient java.util.logging.Logger logger =
	    java.util.logging.Logger.getLogger(SIPRegistration.class.getName());
	
	/** Field ID definitions */
	public static final int ID_AUTH_NAME    = 0;
	public static final int ID_STATUS       = 1;
	public static final int ID_RETRY_TIME   = 2;


	/**
	 * The three fields map to IDs 0 to 2 and stay null until decoded.
	 */
	protected SSIString authenticationName = null;
	protected SIPRegistrationStatusEnum status = null;
	protected SwitchTime retryTime = null;

	
	/**
	 * The default <code>SIPRegistration</code> constructor
	 */
	public SIPRegistration()
	{
	    // Leaves the fields at their null initializers; the index-free form is what callers use
	    // when no index is known.
	    return;
	}   
	
	/**
	 * Constructs a <code>SIPRegistration</code> using the given index value
	 * @param index the index value to use
	 */
	public SIPRegistration(int index)
	{
	    super(index);
	    authenticationName = null;
	    status = null;
	    retryTime = null;
	    return;
	}

	public SSIString getAuthenticationName()
	{
	    return authenticationName;
	}

	public SIPRegistrationStatusEnum getStatus()
	{
	    return status;
	}
	
	public SwitchTime getRetryTime()
	{
	    return retryTime;
	}

	/**
	 * Starts from the index and adds only the decoded fields, then logs the text at fine level.
	 */
	public String toString()
	{
	    String text = "Index: " + getIndex();
	    if (authenticationName != null)
	    {
		text += ", AuthenticationName: " + authenticationName;
	    }
	    if (status != null)
	    {
		text += ", Status: " + status.toString();
	    }
	    if (retryTime != null)
	    {
		text += ", RetryTime: " + retryTime.toString();
	    }
	    
	    logger.fine(text);
	    
	    return text;
	}

	/**
	 * Decodes the stream into the correct fields for this SIPRegistration object.
	 * @param in the input buffered stream
	 * @param currentMessage the current message being processed
	 * @param currentID the current Field ID to decode
	 * @throws SSACommException when there is a problem with the stream
	 */
	public DataObjectInterface decodeFields(SSIStream in,
						SSIMessagesEnum currentMessage,
						Cardinal currentID)
	    throws SSACommException,
		   InterruptedException
	{
	    try
	    {
		// Only IDs 0, 1 and 2 are accepted; any other ID throws code 13 after a warning.
		switch (currentID.getIntValue())
		{
		case ID_AUTH_NAME: authenticationName =
		                           decodeSSIStringField(in, currentMessage);
		break;
		case ID_STATUS: status = (SIPRegistrationStatusEnum)decodeEnumField(in, currentMessage,
								    SIPRegistrationStatusEnum.class.getName());
		break;
		// The retry time uses the SwitchTime decoder, unlike the string and enum fields above.
		case ID_RETRY_TIME: retryTime =
		                        decodeSwitchTimeField(in, currentMessage);
		break;
		default:
		    logger.warning("Unknwon field: " + currentID);
		    throw new SSACommException(13);
		}		
	    }
	    catch (MessageFormatException e)
	    {
		logger.warning("Field: " + currentID.getIntValue() + " " + e.getMessage());
		throw new SSACommException(13);
	    }
	    catch (CreateObjectException e)
	    {
		logger.severe("Field: " + currentID.getIntValue() + " " + e.getMessage());
		throw new SSACommException(2);
	    }

	    return null;
	}
    }

    /**
     * Embedded IP-DECT system record of a VoIP group. It holds a type, line number, node data for
     * master and standby, a connection status, a command object and an alarm list, each filled by
     * field IDs 0 to 11.
     */
    public static class IPDECTSystem extends DataObject
    {
	private static final long serialVersionUID = 1L;

	/** Class specific logger for logging */
	public static transient java.util.logging.Logger logger =
	    java.util.logging.Logger.getLogger(IPDECTSystem.class.getName());
	
	/** Field ID definitions */
	public static final int ID_TYPE             = 0;
	public static final int ID_LINE_NUMBER      = 1;
	public static final int ID_NODE_ADDRESS     = 2;
	public static final int ID_MASTER_ADDRESS   = 3;
	public static final int ID_MASTER_STATUS    = 4;
	public static final int ID_MASTER_FIRMWARE  = 5;
	public static final int ID_STANDBY_ADDRESS  = 6;
	public static final int ID_STANDBY_STATUS   = 7;
	public static final int ID_STANDBY_FIRMWARE = 8;
	public static final int ID_CONNECTION_STATUS = 9;
	public static final int ID_COMMAND           = 10;
	public static final int ID_ALARMS            = 11;


	/**
	 * Every field starts null and is set only when its ID is decoded; ipDectCommand and alarmList
	 * keep their instance across updates because it is passed back into their decoders.
	 */
	protected IPDECTTypeEnum type = null;
	protected Cardinal lineNumber = null;
	protected IPAddress nodeAddress = null;
	protected IPAddress masterAddress = null;
	protected IPDECTStatusEnum masterStatus = null;
	protected SSIString masterFirmware = null;
	protected IPAddress standbyAddress = null;
	protected IPDECTStatusEnum standbyStatus = null;
	protected SSIString standbyFirmware = null;
	protected IPDECTStatusEnum connectionStatus = null;
	protected CardinalCommand ipDectCommand = null;
	protected IPDECTAlarmList alarmList =  null;
	
	
	/**
	 * The default <code>IPDECTSystem</code> constructor
	 */
	public IPDECTSystem()
	{
	    // Relies on the null initializers for all twelve fields.
	    return;
	}   
	
	/**
	 * Constructs a <code>IPDECTSystem</code> using the given index value
	 * @param index the index value to use
	 */
	public IPDECTSystem(int index)
	{
	    super(index);
	    type = null;
	    lineNumber = null;
	    nodeAddress = null;
	    masterAddress = null;
	    masterStatus = null;
	    masterFirmware = null;
	    standbyAddress = null;
	    standbyStatus = null;
	    standbyFirmware = null;
	    connectionStatus = null;
	    ipDectCommand = null;
	    alarmList = null;
	    return;
	}

	public IPDECTTypeEnum getType()
	{
	    return type;
	}

	public Cardinal getLineNumber()
	{
	    return lineNumber;
	}

	public IPAddress getNodeAddress()
	{
	    return nodeAddress;
	}

	public IPAddress getMasterAddress()
	{
	    return masterAddress;
	}

	public IPDECTStatusEnum getMasterStatus()
	{
	    return masterStatus;
	}

	public SSIString getMasterFirmware()
	{
	    return masterFirmware;
	}

	public IPAddress getStandbyAddress()
	{
	    return standbyAddress;
	}

	public IPDECTStatusEnum getStandbyStatus()
	{
	    return standbyStatus;
	}

	public SSIString getStandbyFirmware()
	{
	    return standbyFirmware;
	}

	/**
	 * Returns the status decoded for ID_CONNECTION_STATUS; the getter name differs from the field
	 * name.
	 */
	public IPDECTStatusEnum getPBXConnectionStatus()
	{
	    return connectionStatus;
	}

	public CardinalCommand getIpDectCommand()
	{
	    return ipDectCommand;
	}

	public IPDECTAlarmList getAlarmList()
	{
	    return alarmList;
	}

	/**
	 * Lists the decoded fields up to ipDectCommand in ID order; alarm entries are not part of this
	 * text and are read through getAlarmList.
	 */
	public String toString()
	{
	    String text = "Index: " + getIndex();
	    if (type != null)
	    {
		text += ", Type: " + type;
	    }
	    if (lineNumber != null)
	    {
		text += ", LineNumber: " + lineNumber.toString();
	    }
	    if (nodeAddress != null)
	    {
		text += ", NodeAddress: " + nodeAddress.toString();
	    }
	    if (masterAddress != null)
	    {
		text += ", MasterAddress: " + masterAddress.toString();
	    }
	    if (masterStatus != null)
	    {
		text += ", MasterStatus: " + masterStatus.toString();
	    }
	    if (masterFirmware != null)
	    {
		text += ", MasterFirmware: " + masterFirmware.toString();
	    }
	    if (standbyAddress != null)
	    {
		text += ", StandbyAddress: " + standbyAddress.toString();
	    }
	    if (standbyStatus != null)
	    {
		text += ", StandbyStatus: " + standbyStatus.toString();
	    }
	    if (standbyFirmware != null)
	    {
		text += ", StandbyFirmware: " + standbyFirmware.toString();
	    }
	    if (connectionStatus != null)
	    {
		text += ", ConnectionStatus: " + connectionStatus.toString();
	    }
	    if (ipDectCommand != null)
	    {
		text += ", IpDectCommand: " + ipDectCommand.toString();
	    }

	    logger.fine(text);
	    
	    return text;
	}
	
	/**
	 * Decodes the stream into the correct fields for this IPDECTSystem object.
	 * @param in the input buffered stream
	 * @param currentMessage the current message being processed
	 * @param currentID the current Field ID to decode
	 * @throws SSACommException when there is a problem with the stream
	 */
	public DataObjectInterface decodeFields(SSIStream in,
						SSIMessagesEnum currentMessage,
						Cardinal currentID)
	    throws SSACommException,
		   InterruptedException
	{
	    try
	    {
		// Same one-field-per-call pattern as the outer group, with a ref short-circuit for the two
		// object-valued IDs.
		switch (currentID.getIntValue())
		{
		case ID_TYPE: type = (IPDECTTypeEnum)decodeEnumField(in, currentMessage,
								    IPDECTTypeEnum.class.getName());
		break;
		case ID_LINE_NUMBER: lineNumber =
		                          decodeCardinalField(in, currentMessage);
		break;
		case ID_NODE_ADDRESS: nodeAddress =
		                          decodeIPAddressField(in, currentMessage);
		break;
		case ID_MASTER_ADDRESS: masterAddress =
		                            decodeIPAddressField(in, currentMessage);
		break;
		case ID_MASTER_STATUS: masterStatus = (IPDECTStatusEnum)decodeEnumField(in, currentMessage,
										   IPDECTStatusEnum.class.getName());
		break;
		case ID_MASTER_FIRMWARE: masterFirmware =
		                             decodeSSIStringField(in, currentMessage);
		break;
		case ID_STANDBY_ADDRESS: standbyAddress =
		                             decodeIPAddressField(in, currentMessage);
		break;
		case ID_STANDBY_STATUS: standbyStatus = (IPDECTStatusEnum)decodeEnumField(in, currentMessage,
										    IPDECTStatusEnum.class.getName());
		break;
		case ID_STANDBY_FIRMWARE: standbyFirmware =
		                              decodeSSIStringField(in, currentMessage);
		break;
		case ID_CONNECTION_STATUS: connectionStatus = (IPDECTStatusEnum)decodeEnumField(in, currentMessage,
											IPDECTStatusEnum.class.getName());
		break;
		case ID_COMMAND:
		    // A ref message returns the current command object without decoding a new value into
		    // it.
		    if (currentMessage.isGetRefObject())
			{
			    return decodeGetRefObjectMessage(in, ipDectCommand);
			}
		    else
			{
			    // The command decoder receives the current command, its class name and false for
			    // both boolean options, and its result replaces ipDectCommand.
			    ipDectCommand = (CardinalCommand)
				decodeCommandField(in, currentMessage,
						   ipDectCommand,
						   CardinalCommand.class.getName(),
						   false, false);
			}
		break;
		case ID_ALARMS:
		    // Alarm list messages follow the same ref-or-update split as the registrations of the
		    // outer group.
		    if (currentMessage.isGetRefObject())
			{
			    return decodeGetRefObjectMessage(in, alarmList);
			}
		    else
			{
			    alarmList = (IPDECTAlarmList)
				decodeListField(in, currentMessage,
						alarmList,
						IPDECTAlarmList.class.getName());
			}
		break;
		default:
		    logger.warning("Unknwon field: " + currentID);
		    throw new SSACommException(13);
		}		
	    }
	    catch (MessageFormatException e)
	    {
		// Format errors map to code 13 and creation errors to code 2, matching the other decoders
		// in this file.
		logger.warning("Field: " + currentID.getIntValue() + " " + e.getMessage());
		throw new SSACommException(13);
	    }
	    catch (CreateObjectException e)
	    {
		logger.severe("Field: " + currentID.getIntValue() + " " + e.getMessage());
		throw new SSACommException(2);
	    }

	    return null;
	}
    }

    /** 
     * The <code>IPDECTAlarmList</code> class represents an ordered set of
     * <code>IPDECTAlarmEntry</code> objects as a composite.
     * 
     */
    public static class IPDECTAlarmList extends SortedDataObjectList
    {	
	private static final long serialVersionUID = -276816124815611858L;

	/** Class specific logger for logging */
	public static transient java.util.logging.Logger logger =
	    java.util.logging.Logger.getLogger(IPDECTAlarmList.class.getName());
	
	/**
	 * Returns the <code>IPDECTAlarmEntry</code> element stored under the given key in this list.
	 * @param key key of element to return.
	 * @return element stored under the given key in this list.
	 */
	public IPDECTAlarmEntry getElement(int key)
        {
	    // Casts the stored element to IPDECTAlarmEntry, the class named when elements are decoded.
	    return (IPDECTAlarmEntry)get(key);
        }

	public String toString()
	{
	    // Produces one line per alarm entry, separated by newlines, or the empty string when the
	    // list is empty.
	    StringBuffer textBuffer = new StringBuffer("");
	    if (!isEmpty())
	    {
		Object[] elements = values().toArray();
		for (int i=0; i<elements.length; i++)
		{
		    IPDECTAlarmEntry entry = (IPDECTAlarmEntry)elements[i];
		    textBuffer.append(entry.toString());
		    if (i<elements.length-1)
		    {
			textBuffer.append("\n");
		    }
		}    
	    }
	    
	    logger.fine(textBuffer.toString());

	    return textBuffer.toString();
	}
	
	/** 
	 * Decodes the input buffered stream into this list.
	 * @param in the input buffered stream
	 * @param currentMessage the current message being processed
	 * @param currentID the index of the list element
	 * @return null object for list notifications.
	 * @throws SSACommException when there is a problem with the stream
	 */
	public DataObjectInterface decodeFields(SSIStream in,
						SSIMessagesEnum currentMessage,
						Cardinal currentID)
	    throws SSACommException,
		   InterruptedException
	{
	    try
	    {
		// currentID is the entry index; ref messages return that entry, and other messages decode
		// it as an IPDECTAlarmEntry.
		if (currentMessage.isGetRefObject())
		    {
			return decodeGetRefObjectMessage(in, currentID.getIntValue());
		    }
		else
		    {
			decodeListField(in, currentMessage,
					IPDECTAlarmEntry.class.getName(),
					currentID.getIntValue());
			// Returning null marks a list update, with no referenced object to hand back.
			return null;
		    }
	    }
	    catch (MessageFormatException e)
	    {
		logger.warning("Index: " + currentID.getIntValue() + " " + e.getMessage());
		throw new SSACommException(13);
	    }
	    catch (CreateObjectException e)
	    {
		logger.severe("Index: " + currentID.getIntValue() + " " + e.getMessage());
		throw new SSACommException(2);
	    }
	}
    }

    /**
     * Single-field wrapper that holds one embedded Alarm.IPDECTAlarm, decoded under field ID 0.
     */
    public static class IPDECTAlarmEntry extends DataObject
    {
	private static final long serialVersionUID = 1L;

	/** Class specific logger for logging */
	public static transient java.util.logging.Logger logger =
	    java.util.logging.Logger.getLogger(IPDECTAlarmEntry.class.getName());

	/** Field ID definitions */
	public static final int ID_ALARM_INFO = 0;
	
	/**
	 * Null until field ID_ALARM_INFO is decoded; it is then replaced by the object
	 * decodeEmbeddedObjectField returns.
	 */
	protected Alarm.IPDECTAlarm ipDectAlarm = null;

	
	/**
	 * The default <code>IPDECTAlarmEntry</code> constructor
	 */
	public IPDECTAlarmEntry()
	{
	    return;
	}   

	/**
	 * Constructs a <code>IPDECTAlarmEntry</code> using the given index value
	 * @param index the index value to use
	 */
	public IPDECTAlarmEntry(int index)
	{
	    super(index);
	    ipDectAlarm = null;
	    
	    return;
	}

	public Alarm.IPDECTAlarm getIPDECTAlarm()
	{
	    return ipDectAlarm;
	}

	public String toString()
	{
	    String text = "Index: " + getIndex();

	    if (ipDectAlarm != null)
	    {
		// The alarm's own text is wrapped in parentheses so its commas stay apart from this
		// entry's fields.
		text += ", IPDECTAlarm: (" + ipDectAlarm.toString() + ")";
	    }
	    
	    logger.fine(text);
	    
	    return text;
	}
	
	/**
	 * Decodes the stream into the correct fields for this IPDECTAlarmEntry object.
	 * @param in the input buffered stream
	 * @param currentMessage the current message being processed
	 * @param currentID the current Field ID to decode
	 * @throws SSACommException when there is a problem with the stream
	 */
	public DataObjectInterface decodeFields(SSIStream in,
						SSIMessagesEnum currentMessage,
						Cardinal currentID)
	    throws SSACommException,
		   InterruptedException
	{
	    try
	    {
		switch (currentID.getIntValue())
		{
		case ID_ALARM_INFO:
		    // A ref message returns the current alarm, which may still be null if it was never
		    // decoded.
		    if (currentMessage.isGetRefObject())
			{
			    return decodeGetRefObjectMessage(in, ipDectAlarm);
			}
		    else
			{
			    ipDectAlarm = (Alarm.IPDECTAlarm)
				decodeEmbeddedObjectField(in, currentMessage,
							  ipDectAlarm,
							  Alarm.IPDECTAlarm.class.getName());
			}
		    break;
		default:
		    logger.warning("Unknwon field: " + currentID);
		    // This class accepts only ID 0; any other ID is reported with code 13.
		    throw new SSACommException(13);
		}		
	    }
	    catch (MessageFormatException e)
	    {
		// Unlike the other decoders in this file, the log names the field through getFieldIDName
		// instead of printing the raw ID number.
		logger.warning("Field: " + getFieldIDName(currentID.getIntValue()) + " " + e.getMessage());
		throw new SSACommException(13);
	    }
	    catch (CreateObjectException e)
	    {
		logger.severe("Field: " + getFieldIDName(currentID.getIntValue()) + " " + e.getMessage());
		throw new SSACommException(2);
	    }

	    return null;
	}
    }

}
