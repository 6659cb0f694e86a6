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
import data.enums.OEMCardSlotAlarmTypeEnum;
import data.enums.OEMCardSlotEnum;
import data.enums.SSIMessagesEnum;

import java.text.NumberFormat;
import java.util.Iterator;
import java.util.logging.Logger;
import prop.ViewsProp;

import views.util.FormattedValue;

public abstract class Alarm extends DataObject
{
	protected static NumberFormat oneFractionDigit;
	protected static NumberFormat percentTwoFractionDigit;
	protected static String msSuffix; 
	
	protected GenericAlarmInfo genericInfo;

    public static class AgentAlarm extends Alarm
	{
		private static final long serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger(AgentAlarm.class.getName());

        public static final int ID_GROUP_NAME = 1;
		public static final int ID_AGENTS = 2;
	
		protected SSIString								groupName;
		protected AgentsList							agents;
		
		public AgentAlarm()
		{
			super();
			clearAllFields();
		}
		
		public AgentAlarm( int index )
		{
			super( index );
			clearAllFields();
		}
		
		public SSIString getGroupName(){
			return groupName;
		}
		
		public AgentsList getAgents()
		{
			return agents;
		}
		
		protected void clearAllFields()
		{
			groupName = null;
			agents = null;
		}
		
		public String getDescriptionText()
		{ 
			StringBuffer sb = new StringBuffer();
			sb.append(new StringBuffer(String.valueOf(ViewsProp.getString("Alarm.94"))).append("\n").toString());
			if( groupName != null )
			{
				sb.append(new StringBuffer(String.valueOf(ViewsProp.getString("Alarm.95"))).append(" ").
						append(groupName.toString()).append("\n").toString());
			}
			if( agents != null )
			{
				sb.append(new StringBuffer(String.valueOf(ViewsProp.getString("Alarm.96"))).append(" ").toString());
				int count = 0;
				for( Iterator iter = agents.values().iterator(); iter.hasNext(); )
				{
					AgentEntryInfo entry = ( AgentEntryInfo )iter.next();
					if( entry != null && entry.getAgent() != null )
					{
						if( count > 0 )
						{
							sb.append( ", " );
						}
						sb.append( entry.getAgent().toString() );
						count++;
					}
				}
			} 
			if(genericInfo!= null && genericInfo.isCurrent()){
				sb.append("\n");
				sb.append(ViewsProp.getString("Alarm.86"));
			}
			return sb.toString();
		}
		
		public String toString()
		{
			String text = super.toString();
			
			if( groupName != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", GroupName: (")
					.append(groupName.toString()).append(")").toString();
			}
			
			if( agents != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", Agents: (")
					.append( agents.toString() ).append(")").toString();			
			}
			
 			logger.fine( text );
 			
			return text;
		}
		
		public DataObjectInterface decodeFields( SSIStream stream, SSIMessagesEnum message, Cardinal field )
			throws SSACommException, InterruptedException
		{
			try
			{
				switch( field.getIntValue() )
				{
					case 0: 
						if( message.isGetRefObject() )
						{
							return decodeGetRefObjectMessage( stream, genericInfo);
						}
						genericInfo = (GenericAlarmInfo ) decodeEmbeddedObjectField
								(stream, message, genericInfo, GenericAlarmInfo.class.getName());
						break;
					case ID_GROUP_NAME: 
						groupName = decodeSSIStringField( stream, message );
						break;
					case ID_AGENTS: 
						if( message.isGetRefObject() )
						{
							return decodeGetRefObjectMessage( stream, agents );
						}
						agents = ( AgentsList )decodeListField( stream, message, 
												agents, AgentsList.class.getName() );
						break;
					default:
						logger.warning( "Unknwon field: " + field );
						throw new SSACommException( 13 );
				}
			}
			catch( MessageFormatException e )
			{
				logger.warning( "Field: " + getFieldIDName( field.getIntValue() ) + " " + e.getMessage() );
				throw new SSACommException( 13 );
			}
			catch( CreateObjectException e )
			{
				logger.severe( "Field: " + getFieldIDName( field.getIntValue() ) + " " + e.getMessage() );
				throw new SSACommException( 2 );
			}
			return null;
		}
		
		
		public static class AgentsList extends SortedDataObjectList
		{
			private static final long serialVersionUID = 3492825287202537631L;
			public static transient Logger logger = Logger.getLogger( AgentsList.class.getName() );
	
			public AgentEntryInfo getElement( int key)
			{
				return ( AgentEntryInfo )super.get( key );
			}
	
			public String toString()
			{	
			   	StringBuffer txtBuf = new StringBuffer("");
				if( !isEmpty() )
				{
					Object[] elements = values().toArray();
					for( int i = 0; i < elements.length; i++ )
					{
						AgentEntryInfo element = ( AgentEntryInfo )elements[i];
					    txtBuf.append( element.toString());
					    
					    if (i < (elements.length - 1))
					    	txtBuf.append("\n");
					}
				}

				logger.fine( txtBuf.toString() );
				
				return txtBuf.toString();    			    	
					   
			}
			
			public DataObjectInterface decodeFields( SSIStream stream, SSIMessagesEnum message, Cardinal index )
				throws SSACommException, InterruptedException
			{
				try
				{
					if( message.isGetRefObject() )
					{
						return decodeGetRefObjectMessage( stream, index.getIntValue() );
					}

					decodeListField( stream, message, AgentEntryInfo.class.getName(), index.getIntValue() );
				}
				catch( MessageFormatException e )
				{
					logger.warning( "Index: " + index.getIntValue() + " " + e.getMessage() );
					throw new SSACommException( 13 );
				}
				catch( CreateObjectException e )
				{
					logger.severe( "Index: " + index.getIntValue() + " " + e.getMessage() );
					throw new SSACommException( 2 );
				}
				return null;
			}
		}
		
		public static class AgentEntryInfo extends DataObject
		{
			private static final long serialVersionUID = 1L;
			public static transient Logger logger = Logger.getLogger( AgentEntryInfo.class.getName() );
	
			public static final int ID_AGENT = 0;
			
			protected SSIString agent = null;
			
			public AgentEntryInfo() {
				super();
			}
			
			public AgentEntryInfo( int index )
			{
				super( index );
			}
			
			public SSIString getAgent()
			{
				return agent;
			}

			public String toString()
			{
				String text = new StringBuffer("Index: ").append(getIndex()).toString();
				
				if( agent != null )
				{
					text = new StringBuffer(String.valueOf(text)).append(", agent: ").append(agent.toString()).toString();
				}
				
				logger.fine( text );
				
				return text;
			}
			
			public DataObjectInterface decodeFields( SSIStream stream, SSIMessagesEnum message, Cardinal field )
				throws SSACommException, InterruptedException
			{
				try
				{
					switch( field.getIntValue() )
					{
						case ID_AGENT: 
							agent = decodeSSIStringField( stream, message );
							break;
						default:
							logger.warning( "Unknwon field: " + field );
							throw new SSACommException( 13 );
					}
				}
				catch( MessageFormatException e )
				{
					logger.warning( "Field: " + getFieldIDName( field.getIntValue() ) + " " + e.getMessage() );
					throw new SSACommException( 13 );
				}
				return null;
			}
		}
	}
    
    public static class OEMCardSlotAlarm extends Alarm{
		
    	private static final long serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger( OEMCardSlotAlarm.class.getName() );
    	
    	public final static int ID_ALARM_TYPE = 1;
    	public final static int ID_SLOT	= 2;
    	
    	protected OEMCardSlotAlarmTypeEnum	alarmType;
    	protected OEMCardSlotEnum			slot;
    	
    	public OEMCardSlotAlarm()
		{
			super();
			clearAllFields();
		}
		
		public OEMCardSlotAlarm( int index )
		{
			super( index );
			clearAllFields();
		}
    	
    	public OEMCardSlotAlarmTypeEnum getAlarmType()
		{
			return alarmType;
		}
		
		public OEMCardSlotEnum getSlot()
		{
			return slot;
		}
		
		protected void clearAllFields()
		{
			alarmType = null;
			slot = null;
		}
		
		
		public String getDescriptionText(){
			
			StringBuffer sb = new StringBuffer();
			
			if( alarmType != null ){
				if(getAlarmType().equals(1))
					sb.append( ViewsProp.getString( "Alarm.110" ));
				else if(getAlarmType().equals(3))
					sb.append( ViewsProp.getString( "Alarm.112" ));
				else if(getAlarmType().equals(2)){
					sb.append( ViewsProp.getString( "Alarm.111" ));

					if( getParent() != null && getParent().getParent() != null && slot != null)
					{
						sb.append("\n");
						if(slot.equals(4))
							sb.append(ViewsProp.getString( "InfoSystemHardware.191" ));
						else
							sb.append(ViewsProp.getString( "InfoSystemHardware.192" ));
					}
				}
			}
			
			return sb.toString();		   	
		}
		
		public String toString()
		{
			String text = super.toString();
			
			if( alarmType != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", AlarmType: ")
					.append(alarmType.toString()).toString();
			}
			
			if( slot != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", Slot: ")
					.append(slot.toString()).toString();
			}
			
 			logger.fine( text );
 			
			return text;
		}
		
		public DataObjectInterface decodeFields( SSIStream stream, SSIMessagesEnum message, Cardinal field )
			throws SSACommException, InterruptedException
		{
			try
			{
				switch( field.getIntValue() )
				{
					case 0: 
						if( message.isGetRefObject() )
						{
							return decodeGetRefObjectMessage( stream, genericInfo);
						}
						genericInfo = (GenericAlarmInfo ) decodeEmbeddedObjectField
								(stream, message, genericInfo, GenericAlarmInfo.class.getName());
						break;
				
					case ID_ALARM_TYPE:
						alarmType = (OEMCardSlotAlarmTypeEnum)decodeEnumField(
								stream, message, OEMCardSlotAlarmTypeEnum.class.getName());
						break;
				
					case ID_SLOT: 
						slot = (OEMCardSlotEnum)decodeEnumField(
								stream, message, OEMCardSlotEnum.class.getName());
						break;
					default:
						logger.warning( "Unknwon field: " + field );
						throw new SSACommException( 13 );
				}
			}
			catch( MessageFormatException e )
			{
				logger.warning( "Field: " + getFieldIDName( field.getIntValue() ) + " " + e.getMessage() );
				throw new SSACommException( 13 );
			}
			catch( CreateObjectException e )
			{
				logger.severe( "Field: " + getFieldIDName( field.getIntValue() ) + " " + e.getMessage() );
				throw new SSACommException( 2 );
			}
			return null;
		}
    }
 
    public static class CallQoSAlarm extends Alarm
	{
		private static final long serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger( CallQoSAlarm.class.getName() );
		
		public final static int ID_Callid  = 1;
		public final static int ID_IPAddress  = 2;
		public final static int ID_PeerIPAddr  = 3;
		public final static int ID_ExtnNumber = 4;
		public final static int ID_LineNumber  = 5;
		public final static int ID_Jitter  = 6;
		public final static int ID_RoundTripDelay  = 7;
		public final static int ID_PacketLoss   = 8;
		
		protected Cardinal  	callid;
		protected IPAddress		ipaddress;
		protected IPAddress		peerIPAddr;
		protected SSIString		extnNumber;
		protected SSIString		lineNumber;
		protected Cardinal  	jitter;
		protected Cardinal  	roundTripDelay;
		protected Cardinal  	packetLoss;
 	 
		public CallQoSAlarm()
		{
			super();
			clearAllFields();
		}
		
		public CallQoSAlarm( int index )
		{
			super( index );
			clearAllFields();
		}

		public Cardinal getCallid() { return callid; }
		public IPAddress getIPAddress() { return ipaddress; }
		public IPAddress getPeerIPAddress(){return peerIPAddr;}
		public SSIString getExtnNumber(){return extnNumber;}
		public SSIString getLineNumber(){return lineNumber;}

	    public FormattedValue getJitterFormatted(){
	    	return new FormattedValue(jitter, 0.001, oneFractionDigit, null, msSuffix);
	    }	
	    public FormattedValue getRoundTripDelayFormatted(){
	    	return new FormattedValue(roundTripDelay, 0.001, oneFractionDigit, null, msSuffix);
	    }
	    public FormattedValue getPacketLossFractionFormatted(){
	    	return new FormattedValue(packetLoss, 0.0001, percentTwoFractionDigit);
	    }
		
		protected void clearAllFields()
		{
			callid = null;
			ipaddress = null;
			jitter = null;
			roundTripDelay = null;
			packetLoss = null;
			peerIPAddr = null;
			extnNumber = null;
			lineNumber = null;
		}
 	
		
		public String getDescriptionText(){
			StringBuffer sb = new StringBuffer();
			String text = "";
			
			if( callid != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(ViewsProp.getString( "Alarm.98" )).append(" ")
					.append(callid.toString()).toString();
			}
			if( ipaddress != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.99" )).append(" ")
					.append(ipaddress.toString()).toString();
			}
			if( peerIPAddr != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.100" )).append(" ")
					.append(peerIPAddr.toString()).toString();
			}
			if( extnNumber != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.101" )).append(" ")
					.append(extnNumber.toString()).toString();
			}
			if( lineNumber != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.102" )).append(" ")
					.append(lineNumber.toString()).toString();
			}
			if( jitter != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.103" )).append(" ")
					.append(jitter.toString()).toString();
			}
			if( roundTripDelay != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.104" )).append(" ")
					.append(roundTripDelay.toString()).toString();
			}
			if( packetLoss != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.105" )).append(" ")
					.append(packetLoss.toString()).toString();
			}
			sb.append(text);
			
			return sb.toString();
		}
		
		public String toString()
		{
			String text = super.toString();
			
			if( callid != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.98" )).append(" ")
					.append(callid.toString()).toString();
			}
			if( ipaddress != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.99" )).append(" ")
					.append(ipaddress.toString()).toString();
			}
			if( peerIPAddr != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.100" )).append(" ")
					.append(peerIPAddr.toString()).toString();
			}
			if( extnNumber != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.101" )).append(" ")
					.append(extnNumber.toString()).toString();
			}
			if( lineNumber != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.102" )).append(" ")
					.append(lineNumber.toString()).toString();
			}
			if( jitter != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.103" )).append(" ")
					.append(jitter.toString()).toString();
			}
			if( roundTripDelay != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.104" )).append(" ")
					.append(roundTripDelay.toString()).toString();
			}
			if( packetLoss != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.105" )).append(" ")
					.append(packetLoss.toString()).toString();
			}
 			logger.fine( text );
 			
			return text;
		}
				
		public DataObjectInterface decodeFields( SSIStream stream, SSIMessagesEnum message, Cardinal field )
				throws SSACommException, InterruptedException
		{
			try
			{
				switch( field.getIntValue() )
				{
					case 0: 
						if( message.isGetRefObject() )
						{
							return decodeGetRefObjectMessage( stream, genericInfo);
						}
						genericInfo = (GenericAlarmInfo ) decodeEmbeddedObjectField
								(stream, message, genericInfo, GenericAlarmInfo.class.getName());
						break;
						
					case ID_Callid:	
						callid = decodeCardinalField( stream, message ); 
 					break;
					case ID_IPAddress:
						ipaddress = decodeIPAddressField( stream, message );
 					break;
					case ID_PeerIPAddr:
						peerIPAddr = decodeIPAddressField(stream, message);
 					break;
					case ID_ExtnNumber:
						extnNumber = decodeSSIStringField( stream, message );
 					break;
					case ID_LineNumber:
						lineNumber = decodeSSIStringField( stream, message );
 					break;
					case ID_Jitter:
						jitter = decodeCardinalField( stream, message );
 					break;
					case ID_RoundTripDelay:
						roundTripDelay = decodeCardinalField( stream, message );
 					break;
					case ID_PacketLoss:
						packetLoss = decodeCardinalField( stream, message );
 					break;
					default:
						logger.warning( "Unknwon field: " + field );
						throw new SSACommException( 13 );
				}
			}
			catch( MessageFormatException e )
			{
				logger.warning( "Field: " + getFieldIDName( field.getIntValue() ) + " " + e.getMessage() );
				throw new SSACommException( 13 );
			}
			catch( CreateObjectException e )
			{
				logger.severe( "Field: " + getFieldIDName( field.getIntValue() ) + " " + e.getMessage() );
				throw new SSACommException( 2 );
			}
			return null;
		}
	}
}
