/*
 * Decodes VPN status from an SSIStream into a tree of data objects. VPNInfo holds a list of
 * tunnels and a list of SSL VPN services. Each list entry wraps one embedded object: a Tunnel or
 * an SSLVPNService. Each SSLVPNService can also hold an alarm list, whose entries each wrap an
 * Alarm.SSLVPNAlarm. The caller invokes decodeFields once per field ID (or once per index for the
 * list classes); a get-ref-object operation returns the referenced child's reply, and any other
 * operation stores the decoded value and returns null. In every class a MessageFormatException
 * becomes SSACommException(13), the same code as an unknown field ID, and a CreateObjectException
 * becomes SSACommException(2).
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
import data.enums.SSIMessagesEnum;
import data.enums.SSLServerTypeEnum;
import data.enums.TransportProtocolEnum;
import data.enums.TunnelTypeEnum;

import java.util.logging.Logger;

/**
 * Root of the tree. Both children start as null and stay null until a field with their ID is
 * decoded, so the getters and toString have to handle null.
 */
public class VPNInfo
	extends DataObject
{
	private static final long serialVersionUID = 1L;

	/**
	 * decodeFields compares these IDs with fieldID.getIntValue(). They must match the IDs the
	 * sender uses, and any other value is rejected with code 13.
	 */
	public static final int ID_TUNNELS = 0x0000;
	public static final int ID_SSL_VPN_SERVICES = 0x0001;

	/**
	 * Assigned only in decodeFields, where the object returned by decodeListField replaces this
	 * reference.
	 */
	protected TunnelsList tunnels = null;
	protected SSLVPNServicesList sslServices = null;

	public VPNInfo ()
	{
		super();
	}

	public VPNInfo (int index)
	{
		super(index);
	}

	/**
	 * Returns null until a non-get-ref-object message for ID_TUNNELS has been decoded.
	 */
	public TunnelsList getTunnels () { return tunnels; }

	public SSLVPNServicesList getSSLVPNServices () { return sslServices; }

	/**
	 * Starts with "Index: n" and adds each non-null list in parentheses, for example "Index: 3,
	 * Tunnels: (...)". A missing list is left out instead of being printed as null. Each call also
	 * writes the text to the log at fine level, so logging happens as a side effect of string
	 * conversion.
	 */
	public String toString ()
	{
		String text = "Index: " + getIndex() ;

		if (tunnels != null)
			text += ", Tunnels: (" + tunnels.toString() + ")";

		if (sslServices != null)
			text += ", SSLVPNServices: (" + sslServices.toString() + ")";

		logger.fine(text);

		return text;
	}

	/**
	 * Handles exactly one field per call, so a message carrying only ID_TUNNELS leaves sslServices
	 * untouched, and the reverse.
	 */
	public DataObjectInterface decodeFields (SSIStream stream, SSIMessagesEnum
		operation, Cardinal fieldID) throws SSACommException,
		InterruptedException
	{
		// The try covers both cases, so a checked decode exception from either helper reaches the
		// caller only as an SSACommException.
		try
		{
			switch (fieldID.getIntValue())
			{
			case ID_TUNNELS:
				// A get-ref-object operation passes the current list, even a null one, straight to
				// decodeGetRefObjectMessage and returns its result at once; tunnels is not
				// reassigned on this path.
				if (operation.isGetRefObject())
					return decodeGetRefObjectMessage(stream, tunnels);
				// The current list and the class name are passed in, and the result replaces the
				// field. The cast needs decodeListField to return a TunnelsList; a
				// ClassCastException is not caught by either catch block.
				tunnels = (TunnelsList)decodeListField(stream, operation,
					tunnels, TunnelsList.class.getName());
				break;
			case ID_SSL_VPN_SERVICES:
				if (operation.isGetRefObject())
					return decodeGetRefObjectMessage(stream, sslServices);
				sslServices = (SSLVPNServicesList)decodeListField(stream,
					operation, sslServices,
					SSLVPNServicesList.class.getName());
				break;
			default:
			{
				// An unrecognised ID is logged with the raw Cardinal and refused with code 13, the
				// same code used below for malformed data.
				logger.warning("Unknwon field: " + fieldID);

				throw new SSACommException(13);
			}
			}
		}
		catch (MessageFormatException e)
		{
			// getFieldIDName turns the numeric ID into a readable name for the log line only; the
			// caller sees just code 13.
			logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) +
				" " + e.getMessage());

			throw new SSACommException(13);
		}
		catch (CreateObjectException e)
		{
			// Object-creation failures are logged at severe rather than warning and reach the
			// caller as code 2, which keeps them apart from format errors.
			logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) +
				" " + e.getMessage());

			throw new SSACommException(2);
		}

		return null; // no message to send back
	}

	/**
	 * Sorted list of TunnelInfo entries. Its decodeFields takes an element index instead of a
	 * field ID, so it has no ID constants or switch.
	 */
	public static class TunnelsList
		extends SortedDataObjectList
	{
		private static final long serialVersionUID = 1928715093900130973L;

		/**
		 * Casts whatever is stored at the index to TunnelInfo; decodeFields names TunnelInfo as
		 * the element class it decodes.
		 */
		public TunnelInfo getElement (int index)
		{
			return (TunnelInfo)super.get(index);
		}

		/**
		 * Puts a newline between entries but not after the last one: two entries give "A\nB", one
		 * entry gives "A", and an empty list gives "". Entries appear in the order values()
		 * returns them.
		 */
		public String toString ()
		{

		    StringBuffer textBuffer = new StringBuffer("");
		    
		    if (!isEmpty())
		    {
			// Takes a snapshot array so the loop can compare idx with the last position when
			// deciding whether to add the separator.
			Object entries[] = values().toArray();
		    
			for (int idx = 0; idx < entries.length; idx++)
			{
			    TunnelInfo entry = (TunnelInfo)(entries[idx]);
			    
			    textBuffer.append(entry.toString());

			    if (idx < entries.length-1)
				textBuffer.append("\n");
			}
		    }

		    logger.fine(textBuffer.toString());

		    return textBuffer.toString();

		}

		/**
		 * The index says which element the message refers to. A get-ref-object operation passes
		 * the index to the inherited reply helper; any other operation decodes a TunnelInfo for
		 * that index.
		 */
		public DataObjectInterface decodeFields (SSIStream stream,
			SSIMessagesEnum operation, Cardinal index)
			throws SSACommException, InterruptedException
		{
			try
			{
				if (operation.isGetRefObject())
					return decodeGetRefObjectMessage(stream, index.getIntValue());
				// The helper's return value is discarded; this method changes no field of its own
				// and returns null on this path.
				decodeListField(stream, operation, TunnelInfo.class.getName(),
					index.getIntValue());
			}
			catch (MessageFormatException e)
			{
				// Logs the list index in place of a field name, since a list has no field IDs.
				logger.warning("Index: " + index.getIntValue() + " " +
					e.getMessage());

				throw new SSACommException(13);
			}
			catch (CreateObjectException e)
			{
				logger.severe("Index: " + index.getIntValue() + " " +
					e.getMessage());

				throw new SSACommException(2);
			}

			return null; // no message to send back
		}

		/**
		 * One logger shared by every TunnelsList; the toString calls above write to it.
		 */
		public static transient Logger logger = Logger.getLogger(TunnelsList.class.getName());
	}

	/**
	 * One slot in TunnelsList, holding exactly one embedded Tunnel under field ID 0.
	 */
	public static class TunnelInfo
		extends DataObject
	{
		private static final long serialVersionUID = 1L;

		public static final int ID_TUNNEL_INFO = 0x0000;

		/**
		 * Null until a non-get-ref-object message for ID_TUNNEL_INFO has been decoded.
		 */
		protected Tunnel tunnelInfo = null;

		public TunnelInfo ()
		{
			super();
		}

		public TunnelInfo (int index)
		{
			super(index);
		}

		public Tunnel getTunnelInfo () { return tunnelInfo; }

		/**
		 * Produces nested text when the tunnel is set, for example "Index: 1, TunnelInfo: (Index:
		 * 1, Name: ..., Associated: true)"; otherwise only "Index: 1".
		 */
		public String toString ()
		{
			String text = "Index: " + getIndex() ;

			if (tunnelInfo != null)
				text += ", TunnelInfo: (" + tunnelInfo.toString() + ")";

			logger.fine(text);

			return text;
		}

		public DataObjectInterface decodeFields (SSIStream stream,
			SSIMessagesEnum operation, Cardinal fieldID)
			throws SSACommException, InterruptedException
		{
			try
			{
				switch (fieldID.getIntValue())
				{
				case ID_TUNNEL_INFO:
					// A get-ref-object operation returns the embedded tunnel's reply and leaves
					// tunnelInfo as it is.
					if (operation.isGetRefObject())
				return decodeGetRefObjectMessage(stream, tunnelInfo);
					// decodeEmbeddedObjectField receives the current Tunnel and the class name,
					// and its result replaces the field.
					tunnelInfo = (Tunnel)decodeEmbeddedObjectField(stream,
						operation, tunnelInfo, Tunnel.class.getName());
					break;
				default:
				{
					logger.warning("Unknwon field: " + fieldID);

					throw new SSACommException(13);
				}
				}
			}
			catch (MessageFormatException e)
			{
				logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) +
					" " + e.getMessage());

				throw new SSACommException(13);
			}
			catch (CreateObjectException e)
			{
				logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) +
					" " + e.getMessage());

				throw new SSACommException(2);
			}

			return null; // no message to send back
		}

		public static transient Logger logger = Logger.getLogger(TunnelInfo.class.getName());
	}	
	
	/**
	 * Data for a single tunnel. Each decodeFields call sets one field, and IDs can arrive in any
	 * order, so each reference field may be null on its own.
	 */
	public static class Tunnel
		extends DataObject
	{
		private static final long serialVersionUID = 1L;

		/**
		 * IDs 0 to 3, one for each field below; any other ID fails with code 13.
		 */
		public static final int ID_NAME = 0x0000;
		public static final int ID_TYPE = 0x0001;
		public static final int ID_REMOTE_ENDPOINT = 0x0002;
		public static final int ID_ASSOCIATED = 0x0003;
		
		protected SSIString name = null;
		protected TunnelTypeEnum type = null;
		protected IPAddress remoteEndpoint = null;
		/**
		 * Defaults to false, so a tunnel for which ID_ASSOCIATED was never decoded reads as not
		 * associated, the same as an explicit false.
		 */
		protected boolean associated = false;

		public Tunnel ()
		{
			super();
		}

		public Tunnel (int index)
		{
			super(index);
		}
		
		public boolean isAssociated () { return associated; }		

		public SSIString getName () { return name; }

		public IPAddress getRemoteEndpoint () { return remoteEndpoint; }		
		
		public TunnelTypeEnum getType () { return type; }

		/**
		 * Null reference fields are skipped, but Associated is always added because a boolean
		 * cannot be null. For example, a tunnel with only a name gives "Index: 2, Name: x,
		 * Associated: false".
		 */
		public String toString ()
		{
		    String text = "Index: " + getIndex() ;

		    if (name != null)
			text += ", Name: " + name.toString();

		    if (type != null)
			text += ", Type: " + type.toString();

		    if (remoteEndpoint != null)
			text += ", RemoteEndpoint: " + remoteEndpoint.toString();
		    
		    text += ", Associated: " + Boolean.toString(associated);	    
		    
		    logger.fine(text);

		    return text;
		}

		public DataObjectInterface decodeFields (SSIStream stream,
			SSIMessagesEnum operation, Cardinal fieldID)
			throws SSACommException, InterruptedException
		{
		    	try
			{
			    // None of these four cases checks for get-ref-object; the operation goes to each
			    // value helper unchanged, and the result overwrites the previous value.
			    switch (fieldID.getIntValue())
			    {
			    case ID_NAME:
				name = decodeSSIStringField(stream, operation);
				break;
			    case ID_TYPE:
				// The cast needs decodeEnumField to return an instance of the enum class it is
				// given.
				type = (TunnelTypeEnum)decodeEnumField(stream, operation,
								       TunnelTypeEnum.class.getName());
				break;		    
			    case ID_REMOTE_ENDPOINT:
				remoteEndpoint = decodeIPAddressField(stream, operation);
				break;	
			    case ID_ASSOCIATED:
				associated = decodeBooleanField(stream, operation);
				break;				
			    default:
				{
	
					logger.warning("Unknwon field: " + fieldID);

					throw new SSACommException(13);
				}
			    }
			}
			catch (MessageFormatException e)
			{
				logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) +
					" " + e.getMessage());

				throw new SSACommException(13);
			}
			catch (CreateObjectException e)
			{
				logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) +
					" " + e.getMessage());

				throw new SSACommException(2);
			}

			return null; // no message to send back
		}

		public static transient Logger logger = Logger.getLogger(Tunnel.class.getName());
	}
	
	/**
	 * Sorted list of SSLVPNServiceInfo entries, decoded by index with the same pattern as
	 * TunnelsList.
	 */
	public static class SSLVPNServicesList
		extends SortedDataObjectList
	{
		private static final long serialVersionUID = 1928715093900130973L;

		/**
		 * Casts the element at the index; decodeFields names SSLVPNServiceInfo as the element
		 * class.
		 */
		public SSLVPNServiceInfo getElement (int index)
		{
			return (SSLVPNServiceInfo)super.get(index);
		}

		/**
		 * Same newline-separated format as TunnelsList; an empty list gives "".
		 */
		public String toString ()
		{
		    StringBuffer textBuffer = new StringBuffer("");
		    
		    if (!isEmpty())
		    {
			Object entries[] = values().toArray();
		    
			for (int idx = 0; idx < entries.length; idx++)
			{
			    SSLVPNServiceInfo entry = (SSLVPNServiceInfo)(entries[idx]);
			    
			    textBuffer.append(entry.toString());

			    if (idx < entries.length-1)
				textBuffer.append("\n");
			}
		    }

		    logger.fine(textBuffer.toString());

		    return textBuffer.toString();
		}

		/**
		 * A get-ref-object operation is answered for the given index; any other operation decodes
		 * an SSLVPNServiceInfo there. The helper's return value is not kept.
		 */
		public DataObjectInterface decodeFields (SSIStream stream,
			SSIMessagesEnum operation, Cardinal index)
			throws SSACommException, InterruptedException
		{
			try
			{
				if (operation.isGetRefObject())
					return decodeGetRefObjectMessage(stream, index.getIntValue());
				decodeListField(stream, operation, SSLVPNServiceInfo.class.getName(),
					index.getIntValue());
			}
			catch (MessageFormatException e)
			{
				// The log line carries the index because list messages have no field IDs.
				logger.warning("Index: " + index.getIntValue() + " " +
					e.getMessage());

				throw new SSACommException(13);
			}
			catch (CreateObjectException e)
			{
				logger.severe("Index: " + index.getIntValue() + " " +
					e.getMessage());

				throw new SSACommException(2);
			}

			return null; // no message to send back
		}

		public static transient Logger logger = Logger.getLogger(SSLVPNServicesList.class.getName());
	}

	/**
	 * One slot in SSLVPNServicesList, holding exactly one embedded SSLVPNService under field ID 0.
	 */
	public static class SSLVPNServiceInfo
		extends DataObject
	{
		private static final long serialVersionUID = 1L;

		public static final int ID_SSL_TUNNEL_INFO = 0x0000;

		/**
		 * Null until a non-get-ref-object message for ID_SSL_TUNNEL_INFO has been decoded; the
		 * getter below returns this field.
		 */
		protected SSLVPNService sslTunnelInfo = null;

		public SSLVPNServiceInfo ()
		{
			super();
		}

		public SSLVPNServiceInfo (int index)
		{
			super(index);
		}

		public SSLVPNService getSSLVPNServiceInfo () { return sslTunnelInfo; }

		/**
		 * Adds the service text in parentheses only when it is set. Because the inner toString can
		 * include a multi-line alarm list, the result can span several lines.
		 */
		public String toString ()
		{
			String text = "Index: " + getIndex() ;

			if (sslTunnelInfo!= null)
				text += ", SSLVPNServiceInfo: (" + sslTunnelInfo.toString() + ")";

			logger.fine(text);

			return text;
		}

		public DataObjectInterface decodeFields (SSIStream stream,
			SSIMessagesEnum operation, Cardinal fieldID)
			throws SSACommException, InterruptedException
		{
			try
			{
				switch (fieldID.getIntValue())
				{
				case ID_SSL_TUNNEL_INFO:
					// A get-ref-object operation returns the embedded service's reply without
					// reassigning sslTunnelInfo.
					if (operation.isGetRefObject())
				return decodeGetRefObjectMessage(stream, sslTunnelInfo);
					// The current service and the class name go to decodeEmbeddedObjectField, and
					// its result replaces the field.
					sslTunnelInfo = (SSLVPNService)decodeEmbeddedObjectField(stream,
						operation, sslTunnelInfo, SSLVPNService.class.getName());
					break;
				default:
				{
					logger.warning("Unknwon field: " + fieldID);

					throw new SSACommException(13);
				}
				}
			}
			catch (MessageFormatException e)
			{
				logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) +
					" " + e.getMessage());

				throw new SSACommException(13);
			}
			catch (CreateObjectException e)
			{
				logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) +
					" " + e.getMessage());

				throw new SSACommException(2);
			}

			return null; // no message to send back
		}

		public static transient Logger logger = Logger.getLogger(SSLVPNServiceInfo.class.getName());
	}
	
	/**
	 * Full state of one SSL VPN service. It has 28 field IDs, 0x00 to 0x1B, and decodeFields maps
	 * each one to one protected field.
	 */
	public static class SSLVPNService
	extends DataObject
	{
		private static final long serialVersionUID = 1L;
	
		/**
		 * The IDs run without gaps from 0x0000 to 0x001B. Adding a field means adding an ID here,
		 * a field, a case in decodeFields and, if it should be printed, a branch in toString.
		 */
		public static final int ID_NAME = 0x0000;
		public static final int ID_SERVER_TYPE = 0x0001;
		public static final int ID_SERVER_ADDRESS = 0x0002;
		public static final int ID_PROTOCOL = 0x0003;
		public static final int ID_LOCAL_TCP_ADDRESS = 0x0004;
		public static final int ID_LOCAL_TCP_PORT = 0x0005;
		public static final int ID_REMOTE_TCP_ADDRESS = 0x0006;
		public static final int ID_REMOTE_TCP_PORT = 0x0007;
		public static final int ID_LOCAL_UDP_ADDRESS = 0x0008;
		public static final int ID_LOCAL_UDP_PORT = 0x0009;
		public static final int ID_REMOTE_UDP_ADDRESS = 0x000A;
		public static final int ID_REMOTE_UDP_PORT = 0x000B;
		public static final int ID_LAST_CONNECT_TIME = 0x000C;
		public static final int ID_MISSED_HEARTBEATS = 0x000D;
		public static final int ID_MISSED_KEEPALIVES = 0x000E;
		public static final int ID_FALLBACK = 0x000F;
		public static final int ID_SET_FALLBACK = 0x0010;
		public static final int ID_LAST_DISCONNECT_TIME = 0x0011;
		public static final int ID_TUNNEL_IP_ADDRESS = 0x0012;
		public static final int ID_TUNNEL_SUBNET_MASK = 0x0013;
		public static final int ID_TUNNEL_GW_ADDRESS = 0x0014;
		public static final int ID_TUNNEL_DOMAIN = 0x0015;
		public static final int ID_PRIMARY_DNS_ADDRESS = 0x0016;
		public static final int ID_SECONDARY_DNS_ADDRESS = 0x0017;
		public static final int ID_PRIMARY_WINS_ADDRESS = 0x0018;
		public static final int ID_SECONDARY_WINS_ADDRESS = 0x0019;
		/**
		 * The alarm list is 0x1A and the account name 0x1B, but toString prints the account name
		 * first.
		 */
		public static final int ID_ALARM_LIST = 0x001A;
		public static final int ID_ACCOUNT_NAME = 0x001B;
		
		protected SSIString name = null;
		protected SSLServerTypeEnum serverType = null;
		protected SSIString serverAddress = null;
		protected TransportProtocolEnum   protocol = null;
	    protected IPAddress localTCPAddress = null;
	    protected Cardinal localTCPPort = null;
	    protected IPAddress remoteTCPAddress = null;
	    protected Cardinal remoteTCPPort = null;
	    protected IPAddress localUDPAddress = null;
	    protected Cardinal localUDPPort = null;
	    protected IPAddress remoteUDPAddress = null;
	    protected Cardinal remoteUDPPort = null;
	    protected SwitchTime    lastConnectTime = null;
	    protected Cardinal      missedHeartbeats = null;
	    protected Cardinal      missedKeepalives = null;    
	    /**
	     * Defaults to false, so a service for which ID_FALLBACK was never decoded reads as not in
	     * fallback.
	     */
	    protected boolean       fallback = false;    
	    /**
	     * A command object, not a plain value. Its get-ref-object requests are answered through
	     * the object in decodeFields, not by overwriting this field.
	     */
	    protected Command      setFallback = null;
	    protected SwitchTime    lastDisconnectTime = null;
	    protected IPAddress tunnelIPAddress = null;
	    protected IPAddress tunnelSubnetMask = null;
	    protected IPAddress tunnelGWAddress = null;
	    protected SSIString tunnelDomain = null;
	    protected IPAddress primaryDNSAddress = null;
	    protected IPAddress secondaryDNSAddress = null;
	    protected IPAddress primaryWINSAddress = null;
	    protected IPAddress secondaryWINSAddress = null;
	    /**
	     * Nested list of alarm entries; it stays null until ID_ALARM_LIST is decoded.
	     */
	    protected SSLVPNAlarmList alarmList = null;
	    protected SSIString accountName = null;		

	    public SSLVPNService ()
		{
			super();
		}

		public SSLVPNService (int index)
		{
			super(index);
		}
		
		public SSIString getName () { return name; }

		public SSLServerTypeEnum getServerType () { return serverType; }
		
		public SSIString getServerAddress () { return serverAddress; }

		public TransportProtocolEnum getProtocol () { return protocol; }

		public IPAddress getLocalTCPAddress () { return localTCPAddress; }

		public Cardinal getLocalTCPPort () { return localTCPPort; }
		
		public IPAddress getRemoteTCPAddress () { return remoteTCPAddress; }

		public Cardinal getRemoteTCPPort () { return remoteTCPPort; }
		
		public IPAddress getLocalUDPAddress () { return localUDPAddress; }

		public Cardinal getLocalUDPPort () { return localUDPPort; }
				
		public IPAddress getRemoteUDPAddress () { return remoteUDPAddress; }

		public Cardinal getRemoteUDPPort () { return remoteUDPPort; }
		
		public SwitchTime getLastConnectionTime () { return lastConnectTime; }

		public Cardinal getMissedHeartbeats () { return missedHeartbeats; }
		
		public Cardinal getMissedKeepalives () { return missedKeepalives; }

		public boolean isInFallback () { return fallback; }

		public Command getFallbackCommand () { return setFallback; }
		
		public SwitchTime getLastDisconnectionTime () { return lastDisconnectTime; }

		public IPAddress getTunnelIPAddress () { return tunnelIPAddress; }

		public IPAddress getTunnelSubnetMask () { return tunnelSubnetMask; }
		
		public IPAddress getTunnelGWAddress () { return tunnelGWAddress; }	
		
		public SSIString getTunnelDomain () { return tunnelDomain; }	
		
		public IPAddress getPrimaryDNSAddress () { return primaryDNSAddress; }
		
		public IPAddress getSecondaryDNSAddress () { return secondaryDNSAddress; }
		
		public IPAddress getPrimaryWINSAddress () { return primaryWINSAddress; }
		
		public IPAddress getSecondaryWINSAddress () { return secondaryWINSAddress; }	

		public SSLVPNAlarmList getAlarmList () { return alarmList; }

		public SSIString getAccountName () { return accountName; }
		
		/**
		 * Adds each non-null field in a fixed order. The enums use toLocalizedString, so that part
		 * of the text depends on the locale, while the other values use toString. Fallback is
		 * always added because it is a primitive. For example, with only the name set the result
		 * is "Index: 0, Name: n, Fallback: false".
		 */
		public String toString ()
		{
		    String text = "Index: " + getIndex() ;
	
		    if (name != null)
			text += ", Name: " + name.toString();
	
		    if (serverType != null)
			text += ", ServerType: " + serverType.toLocalizedString();
		    
		    if (serverAddress != null)
			text += ", ServerAddress: " + serverAddress.toString();
		    
		    if (protocol != null)
			text += ", Protocol: " + protocol.toLocalizedString();
	
		    if (localTCPAddress != null)
			text += ", localTCPAddress: " + localTCPAddress.toString();
	
		    if (localTCPPort != null)
			text += ", localTCPPort: " + localTCPPort.toString();
		    
		    if (remoteTCPAddress != null)
			text += ", EemoteAddress: " + remoteTCPAddress.toString();
	
		    if (remoteTCPPort != null)
			text += ", remoteTCPPort: " + remoteTCPPort.toString();
	
		    if (localUDPAddress != null)
			text += ", LocalUDPAddress: " + localUDPAddress.toString();
	
		    if (localUDPPort != null)
			text += ", LocalUDPPort: " + localUDPPort.toString();
		    
		    if (remoteUDPAddress != null)
			text += ", RemoteUDPAddress: " + remoteUDPAddress.toString();
			
		    if (remoteUDPPort != null)
		    	text += ", RemoteUDPPort: " + remoteUDPPort.toString();
		
	
		    if(lastConnectTime != null)
			text += ", LastConnectTime: " + lastConnectTime.toString();
			
		    if(missedHeartbeats != null)
			text += ", MissedHeartbeats: " + missedHeartbeats.toString();
			
		    if(missedKeepalives != null)
		    	text += ", MissedKeepalives: " + missedKeepalives.toString();
        
		    // Added without a null check, so every result includes a Fallback entry.
		    text += ", Fallback: " + Boolean.toString(fallback);
		    
		    if(setFallback != null)
		    	text += ", SetFallback: " + setFallback.toString();
		    
		    if(lastDisconnectTime != null)
		    	text += ", LastDisconnectTime: " + lastDisconnectTime.toString();
			
		    if(tunnelIPAddress != null)
			text += ", TunnelIPAddress: " + tunnelIPAddress.toString();
		    
		    if(tunnelSubnetMask != null)
			text += ", TunnelSubnetMask: " + tunnelSubnetMask.toString();
				    
		    if(tunnelGWAddress != null)
			text += ", TunnelGWAddress: " + tunnelGWAddress.toString();
			
		    if(tunnelDomain != null)
		        text += ", TunnelDomain: " + tunnelDomain.toString();
		    
		    if(primaryDNSAddress != null)
		    	text += ", PrimaryDNSAddress: " + primaryDNSAddress.toString();	
	
		    if(secondaryDNSAddress != null)
		    	text += ", SecondaryDNSAddress: " + secondaryDNSAddress.toString();	
		    
		    if(primaryWINSAddress != null)
		    	text += ", PrimaryWINSAddress: " + primaryWINSAddress.toString();	    

		    if(secondaryWINSAddress != null)
		    	text += ", SecondaryWINSAddress: " + secondaryWINSAddress.toString();

		    if (accountName != null)
		    	text += ", AccountName: " + accountName.toString();
	
		    // The alarm list comes last, and its entries are separated by newlines, so the output
		    // spans several lines when there is more than one alarm.
		    if(alarmList != null)
		    	text += ", AlarmList: " + alarmList.toString();
	
		    logger.fine(text);
	
		    return text;
		}

		public DataObjectInterface decodeFields (SSIStream stream,
			SSIMessagesEnum operation, Cardinal fieldID)
			throws SSACommException, InterruptedException
		{
		    	try
			{
    				// Scalar cases are overwritten by their matching helper. Only ID_SET_FALLBACK
    				// and ID_ALARM_LIST, which hold objects, check for get-ref-object first.
    				switch (fieldID.getIntValue())
				{
    					case ID_NAME:
						name = decodeSSIStringField(stream, operation);
						break;
	    				case ID_SERVER_TYPE:
						serverType = (SSLServerTypeEnum)decodeEnumField(stream, operation,
										   SSLServerTypeEnum.class.getName());
						break;
					case ID_SERVER_ADDRESS:
						serverAddress = decodeSSIStringField(stream, operation);
						break;
					case ID_PROTOCOL:
						protocol = (TransportProtocolEnum)decodeEnumField(stream, operation,
														     TransportProtocolEnum.class.getName());
						break;
	    				case ID_LOCAL_TCP_ADDRESS:
						localTCPAddress = decodeIPAddressField(stream, operation);
						break;
					case ID_LOCAL_TCP_PORT:
						localTCPPort = decodeCardinalField(stream, operation);
						break;
					case ID_REMOTE_TCP_ADDRESS:
						remoteTCPAddress = decodeIPAddressField(stream, operation);
						break;
					case ID_REMOTE_TCP_PORT:
						remoteTCPPort = decodeCardinalField(stream, operation);
						break;
					case ID_LOCAL_UDP_ADDRESS:
						localUDPAddress = decodeIPAddressField(stream, operation);
						break;
					case  ID_LOCAL_UDP_PORT:
						localUDPPort = decodeCardinalField(stream, operation);
						break;
					case  ID_REMOTE_UDP_ADDRESS:
						remoteUDPAddress = decodeIPAddressField(stream, operation);
						break;
					case  ID_REMOTE_UDP_PORT:
						remoteUDPPort = decodeCardinalField(stream, operation);
						break;	
					case  ID_LAST_CONNECT_TIME:
						lastConnectTime = decodeSwitchTimeField(stream, operation);
						break;
					case  ID_MISSED_HEARTBEATS:
						missedHeartbeats = decodeCardinalField(stream, operation);
						break;	
					case  ID_MISSED_KEEPALIVES:
						missedKeepalives = decodeCardinalField(stream, operation);
						break;
					case  ID_FALLBACK:
						fallback = decodeBooleanField(stream, operation);
						break;	
					case ID_SET_FALLBACK:
						// A get-ref-object operation on the command returns its reply, and
						// setFallback keeps its current reference.
						if (operation.isGetRefObject())
							return decodeGetRefObjectMessage(stream, setFallback);
						// The current command, its class name and two false flags go to
						// decodeCommandField, and its result replaces setFallback.
						setFallback = decodeCommandField(stream, operation,
							setFallback, Command.class.getName(), false, false);
						break;
					case  ID_LAST_DISCONNECT_TIME:
						lastDisconnectTime = decodeSwitchTimeField(stream, operation);
						break;	
					case  ID_TUNNEL_IP_ADDRESS:
						tunnelIPAddress = decodeIPAddressField(stream, operation);
						break;
					case  ID_TUNNEL_SUBNET_MASK:
						tunnelSubnetMask = decodeIPAddressField(stream, operation);
						break;	
					case  ID_TUNNEL_GW_ADDRESS:
						tunnelGWAddress = decodeIPAddressField(stream, operation);
						break;
					case  ID_TUNNEL_DOMAIN:
						tunnelDomain = decodeSSIStringField(stream, operation);
						break;
					case  ID_PRIMARY_DNS_ADDRESS:
						primaryDNSAddress = decodeIPAddressField(stream, operation);
						break;
					case  ID_SECONDARY_DNS_ADDRESS:
						secondaryDNSAddress = decodeIPAddressField(stream, operation);
						break;		
					case  ID_PRIMARY_WINS_ADDRESS:
						primaryWINSAddress = decodeIPAddressField(stream, operation);
						break;	
					case  ID_SECONDARY_WINS_ADDRESS:
						secondaryWINSAddress = decodeIPAddressField(stream, operation);
						break;
					case  ID_ACCOUNT_NAME:
						accountName = decodeSSIStringField(stream, operation);
						break;						
					// Same list pattern as VPNInfo's children: get-ref-object returns the list's
					// reply, and any other operation replaces alarmList with the result of
					// decodeListField.
					case ID_ALARM_LIST:
						if (operation.isGetRefObject())
							return decodeGetRefObjectMessage(stream, alarmList);
						alarmList = (SSLVPNAlarmList)decodeListField(stream, operation,
							alarmList, SSLVPNAlarmList.class.getName());
						break;
				    default:
				    {
					// Any ID above 0x1B, or any other unlisted value, ends up here and fails with
					// code 13.
					logger.warning("Unknwon field: " + fieldID);

					throw new SSACommException(13);
				    }
    				}
			}
			catch (MessageFormatException e)
			{
				logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) +
					" " + e.getMessage());

				throw new SSACommException(13);
			}
			catch (CreateObjectException e)
			{
				logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) +
					" " + e.getMessage());

				throw new SSACommException(2);
			}

			return null; // no message to send back
		}

		public static transient Logger logger = Logger.getLogger(SSLVPNService.class.getName());
	}

	/**
	 * One slot in SSLVPNAlarmList, holding exactly one Alarm.SSLVPNAlarm under field ID 0.
	 */
	public static class SSLVPNAlarmEntry
		extends DataObject
	{
		private static final long serialVersionUID = 1L;

		public static final int ID_ALARM_INFO = 0x0000;

		/**
		 * Null until a non-get-ref-object message for ID_ALARM_INFO has been decoded.
		 */
		protected Alarm.SSLVPNAlarm SSLVPNAlarm = null;

		public SSLVPNAlarmEntry ()
		{
			super();
		}

		public SSLVPNAlarmEntry (int index)
		{
			super(index);
		}

		public Alarm.SSLVPNAlarm getSSLVPNAlarm () { return SSLVPNAlarm; }

		/**
		 * Adds the alarm text in parentheses only when it is set; otherwise the result is just
		 * "Index: n".
		 */
		public String toString ()
		{
		    String text = "Index: " + getIndex() ;

		    if (SSLVPNAlarm!= null)
			text += ", SSLVPNAlarm: (" + SSLVPNAlarm.toString() + ")";

		    logger.fine(text);

		    return text;
		}

		public DataObjectInterface decodeFields (SSIStream stream,
							 SSIMessagesEnum operation, Cardinal fieldID)
		    throws SSACommException, InterruptedException
		{
		    try
		    {
			switch (fieldID.getIntValue())
			{
			    case ID_ALARM_INFO:
				// A get-ref-object operation returns the embedded alarm's reply and leaves the
				// field unchanged.
				if (operation.isGetRefObject())
				    return decodeGetRefObjectMessage(stream, SSLVPNAlarm);
				// The current alarm and the class name go to decodeEmbeddedObjectField, and the
				// cast needs its result to be an Alarm.SSLVPNAlarm.
				SSLVPNAlarm = (Alarm.SSLVPNAlarm)decodeEmbeddedObjectField(stream,
										 operation, SSLVPNAlarm, Alarm.SSLVPNAlarm.class.getName());
			    	break;
			
			    default:
			    {
				logger.warning("Unknwon field: " + fieldID);
				throw new SSACommException(13);
			    }
			}
		    }
		    catch (MessageFormatException e)
		    {
			logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) +
				       " " + e.getMessage());
			throw new SSACommException(13);
		    }
		    catch (CreateObjectException e)
		    {
			logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) +
				      " " + e.getMessage());
			throw new SSACommException(2);
		    }
		    
		    return null; // no message to send back
		}

		public static transient Logger logger = Logger.getLogger(SSLVPNAlarmEntry.class.getName());
	    }

	/**
	 * Sorted list of SSLVPNAlarmEntry objects held by SSLVPNService, decoded by index like the
	 * other two lists.
	 */
	public static class SSLVPNAlarmList
		extends SortedDataObjectList
	{
		private static final long serialVersionUID = -276816124815611858L;

		/**
		 * Casts the stored element; decodeFields names SSLVPNAlarmEntry as the element class.
		 */
		public SSLVPNAlarmEntry getElement (int index)
		{
			return (SSLVPNAlarmEntry)super.get(index);
		}

		/**
		 * Entries are separated by newlines with no trailing newline; an empty list gives "".
		 */
		public String toString ()
		{
		    StringBuffer textBuffer = new StringBuffer("");
		    
		    if (!isEmpty())
		    {
			Object entries[] = values().toArray();
		    
			for (int idx = 0; idx < entries.length; idx++)
			{
			    SSLVPNAlarmEntry entry = (SSLVPNAlarmEntry)(entries[idx]);
			    
			    textBuffer.append(entry.toString());

			    if (idx < entries.length-1)
				textBuffer.append("\n");
			}
		    }

		    logger.fine(textBuffer.toString());

		    return textBuffer.toString();

		
		}

		/**
		 * A get-ref-object operation returns the reply for the given index; any other operation
		 * decodes an SSLVPNAlarmEntry there, and the helper's return value is not kept.
		 */
		public DataObjectInterface decodeFields (SSIStream stream,
			SSIMessagesEnum operation, Cardinal index)
			throws SSACommException, InterruptedException
		{
			try
			{
				if (operation.isGetRefObject())
					return decodeGetRefObjectMessage(stream, index.getIntValue());
				decodeListField(stream, operation, SSLVPNAlarmEntry.class.getName(),
					index.getIntValue());
			}
			catch (MessageFormatException e)
			{
				logger.warning("Index: " + index.getIntValue() + " " +
					e.getMessage());

				throw new SSACommException(13);
			}
			catch (CreateObjectException e)
			{
				logger.severe("Index: " + index.getIntValue() + " " +
					e.getMessage());

				throw new SSACommException(2);
			}

			return null; // no message to send back
		}

		public static transient Logger logger = Logger.getLogger(SSLVPNAlarmList.class.getName());
	}
	
	/**
	 * Logger for VPNInfo itself; each nested class has its own logger named after that class.
	 */
	public static transient Logger logger = Logger.getLogger(VPNInfo.class.getName());
}
