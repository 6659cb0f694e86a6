package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.enums.ApplicationsCardAlarmTypeEnum;
import data.enums.LicenceServerAlarmTypeEnum;
import data.enums.LicenceTypeEnum;
import data.enums.SSIMessagesEnum;
import data.enums.SSLVPNAlarmTypeEnum;
import java.util.logging.Logger;
import prop.ViewsProp;

public abstract class Alarm
	extends DataObject
{
	protected GenericAlarmInfo genericInfo;

	public static class ProcessorAlarm
		extends Alarm
	{
		private static final long serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger(ProcessorAlarm.class.getName());

		public static final int ID_ALARM_TYPE = 0x01;
		public static final int ID_SLOT = 0x02;

		protected ApplicationsCardAlarmTypeEnum alarmType;
		protected Cardinal slot;
	
		public ProcessorAlarm()
		{
			super();
			clearAllFields();
		}
	
		public ProcessorAlarm(int objID)
		{
			super(objID);
			clearAllFields();
		}
	
		protected void clearAllFields()
		{
			alarmType = null;
			slot = null;
		}

		public ApplicationsCardAlarmTypeEnum getAlarmType()
		{ return alarmType; }

		public Cardinal getSlotNumber()
		{ return slot; }

		public String getDescriptionText()
		{
			String sDescription = "";
			
			switch (alarmType.getValue().getIntValue())
			{
			case 1 :
				sDescription = ViewsProp.getString("InfoAlarmConfiguration.5");
				break;
			case 2 :
				sDescription = ViewsProp.getString("InfoAlarmConfiguration.6");
				break;
			case 3 :
				sDescription = ViewsProp.getString("InfoAlarmConfiguration.7");
				break;
			case 4 :
				sDescription = ViewsProp.getString("InfoAlarmService.90");
				break;
			case 5 :
				sDescription = ViewsProp.getString("InfoAlarmService.91");
				break;
			case 6 :
				sDescription = ViewsProp.getString("InfoAlarmService.92");
				break;
			case 7 :
				sDescription = ViewsProp.getString("InfoAlarmService.93");
				break;
			case 8 :
				sDescription = ViewsProp.getString("InfoAlarmService.94");
				break;
			case 9 :
				sDescription = ViewsProp.getString("InfoAlarmService.95");
				break;
			case 10 :
				sDescription = ViewsProp.getString("InfoAlarmService.96");
				break;
			case 11 :
				sDescription = ViewsProp.getString("InfoAlarmService.97");
				break;
			case 12 :
				sDescription = ViewsProp.getString("InfoAlarmService.98");
				break;
			case 13 :
				sDescription = ViewsProp.getString("InfoAlarmService.99");
				break;
			case 14 :
				sDescription = ViewsProp.getString("InfoAlarmService.121");
				break;
			case 15 :
				sDescription = ViewsProp.getString("InfoAlarmService.122");
				break;
			case 16 :
				sDescription = ViewsProp.getString("InfoAlarmService.123");
				break;
			case 17 :
				sDescription = ViewsProp.getString("InfoAlarmService.124");
				break;
			case 18 :
				sDescription = ViewsProp.getString("InfoAlarmService.125");
				break;
			case 19 :
				sDescription = ViewsProp.getString("InfoAlarmService.126");
				break;
			case 20 :
				sDescription = ViewsProp.getString("InfoAlarmService.127");
				break;
			case 21 :
				sDescription = ViewsProp.getString("InfoAlarmService.128");
				break;
			case 22 :
				sDescription = ViewsProp.getString("InfoAlarmService.129");
				break;
			case 23 :
				sDescription = ViewsProp.getString("InfoAlarmService.230");
				break;
			case 24 :
				sDescription = ViewsProp.getString("InfoAlarmService.231");
				break;
			case 25 :
				sDescription = ViewsProp.getString("InfoAlarmService.232");
				break;
			case 26 :
				sDescription = ViewsProp.getString("InfoAlarmConfiguration.10");
				break;
			}
			if (slot != null)
			{
				sDescription += " ";
				sDescription += ViewsProp.getString("InfoAlarmConfiguration.4");
				sDescription += " ";
				sDescription += slot.toString();
			}
			return sDescription;
		}
	
		public String toString()
		{
			String sText;
			
			sText = super.toString();
			if (alarmType != null)
			{
				sText += ", AlarmType: ";
				sText += alarmType.toString();
			}
			if (slot != null)
			{
				sText += ", Slot: ";
				sText += slot.toString();
			}
			logger.fine(sText);
			return sText;
		}
	
		public DataObjectInterface decodeFields(
			SSIStream data,
			SSIMessagesEnum ssiMessage,
			Cardinal fieldID)
			throws SSACommException, InterruptedException
		{
			try
			{
				switch (fieldID.getIntValue())
				{
				case 0 :
					if (ssiMessage.isGetRefObject())
						return decodeGetRefObjectMessage(data, genericInfo);
					else
						genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(data, ssiMessage, genericInfo, GenericAlarmInfo.class.getName());
					break;
				case Alarm.ProcessorAlarm.ID_ALARM_TYPE :
					alarmType = (ApplicationsCardAlarmTypeEnum)decodeEnumField(data, ssiMessage, ApplicationsCardAlarmTypeEnum.class.getName());
					break;
				case Alarm.ProcessorAlarm.ID_SLOT :
					slot = decodeCardinalField(data, ssiMessage);
					break;
				default :
					logger.warning("Unknwon field: " + String.valueOf(fieldID));
					throw new SSACommException(13);
				}
			}
			catch (MessageFormatException e)
			{
				logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException e)
			{
				logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(2);
			}
			return null;
		}
	};

	public static class LicenceServerAlarm
		extends Alarm
	{
		private static final long serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger(LicenceServerAlarm.class.getName());

		public static final int ID_ALARM_TYPE = 0x01;
		public static final int ID_LICENCE_TYPE = 0x02;
		public static final int ID_INSTANCES = 0x03;
		public static final int ID_AVAILABLE = 0x04;

		protected LicenceServerAlarmTypeEnum alarmType;
		protected LicenceTypeEnum licenceType;
		protected Cardinal instances;
		protected Cardinal available;
	
		public LicenceServerAlarm()
		{
			super();
			clearAllFields();
		}
	
		public LicenceServerAlarm(int objID)
		{
			super(objID);
			clearAllFields();
		}
	
		public LicenceServerAlarmTypeEnum getAlarmType()
		{return alarmType;}

		public LicenceTypeEnum getLicenceType()
		{return licenceType;}

		public Cardinal getInstanceCount()
		{return instances;}

		public Cardinal getAvailableCount()
		{return available;}

		protected void clearAllFields()
		{
			alarmType = null;
			licenceType = null;
			instances = null;
			available = null;
		}

		public String getDescriptionText()
		{
			StringBuffer sbuText;
			int iAlarmType;

			sbuText = new StringBuffer("");
			if (alarmType != null)
			{
				iAlarmType = alarmType.getValue().getIntValue();
				switch (iAlarmType)
				{
				case 1 :
					sbuText.append(ViewsProp.getString("InfoAlarmService.100"));
					break;
				case 2 :
					sbuText.append(ViewsProp.getString("InfoAlarmService.101"));
					break;
				case 3 :
					sbuText.append(ViewsProp.getString("InfoAlarmService.102"));
					break;
				case 4 :
					sbuText.append(ViewsProp.getString("InfoAlarmService.103"));
					break;
				case 5 :
					sbuText.append(ViewsProp.getString("InfoAlarmService.104"));
					break;
				}
				
				// licence details are printed only when the licence type is known
				if (licenceType != null)
				{
					sbuText.append("\n");
					sbuText.append(ViewsProp.getString("InfoAlarmService.72"));
					sbuText.append(" ");
					sbuText.append(licenceType.toLocalizedString());
					// print also Instances when present
					if (instances != null)
					{
						sbuText.append("\n");
						sbuText.append(ViewsProp.getString("InfoAlarmService.110"));
						sbuText.append(" ");
						sbuText.append(instances.toString());
						// print also Available when present
						if (available != null)
						{
							sbuText.append("\n");
							sbuText.append(ViewsProp.getString("InfoAlarmService.111"));
							sbuText.append(" ");
							sbuText.append(available.toString());
						}
					}
				}
			}
			return sbuText.toString();
		}
		
		public String toString()
		{
			String sText;
			
			sText = super.toString();
			if (alarmType != null)
			{
				sText += ", AlarmType: ";
				sText += alarmType.toLocalizedString();
			}
			if (licenceType != null)			
			{
				sText += ", LicenceType: ";
				sText += licenceType.toLocalizedString();
			}
			if (instances != null)			
			{
				sText += ", Instances: ";
				sText += instances.toString();
			}
			if (available != null)			
			{
				sText += ", Available: ";
				sText += available.toString();
			}
			logger.fine(sText);
			return sText;
		}

		public DataObjectInterface decodeFields(
			SSIStream data,
			SSIMessagesEnum ssiMessage,
			Cardinal fieldID)
			throws SSACommException, InterruptedException
		{
			try
			{
				switch (fieldID.getIntValue())
				{
				case 0 :
					if (ssiMessage.isGetRefObject())
						return decodeGetRefObjectMessage(data, genericInfo);
					else
						genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(data, ssiMessage, genericInfo, GenericAlarmInfo.class.getName());
					break;
				case Alarm.LicenceServerAlarm.ID_ALARM_TYPE :
					alarmType = (LicenceServerAlarmTypeEnum)decodeEnumField(data, ssiMessage, LicenceServerAlarmTypeEnum.class.getName());
					break;
				case Alarm.LicenceServerAlarm.ID_LICENCE_TYPE :
					licenceType = (LicenceTypeEnum)decodeEnumField(data, ssiMessage, LicenceTypeEnum.class.getName());
					break;
				case Alarm.LicenceServerAlarm.ID_INSTANCES :
					instances = decodeCardinalField(data, ssiMessage);
					break;
				case Alarm.LicenceServerAlarm.ID_AVAILABLE :
					available = decodeCardinalField(data, ssiMessage);
					break;
				default :
					logger.warning("Unknwon field: " + String.valueOf(fieldID));
					throw new SSACommException(13);
				}
			}
			catch (MessageFormatException e)
			{
				logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException e)
			{
				logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(2);
			}
			return null;
		}
	};

		public static class AlarmTestAlarm
		extends Alarm
	{
		private static final long serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger(AlarmTestAlarm.class.getName());

		public AlarmTestAlarm()
		{
			super();
		}
	
		public AlarmTestAlarm(int objID)
		{
			super(objID);
			clearAllFields();
		}
	
		protected void clearAllFields()
		{
			// no any field here
		}

		public String getDescriptionText()
		{
			return ViewsProp.getString("InfoAlarmService.120");
		}
		
		public String toString()
		{
			String sText;
			
			sText = super.toString();
			logger.fine(sText);
			return sText;
		}
	
		public DataObjectInterface decodeFields(
			SSIStream data,
			SSIMessagesEnum ssiMessage,
			Cardinal fieldID)
			throws SSACommException, InterruptedException
		{
			try
			{
				switch (fieldID.getIntValue())
				{
				case 0 :
					if (ssiMessage.isGetRefObject())
						return decodeGetRefObjectMessage(data, genericInfo);
					else
						genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(data, ssiMessage, genericInfo, GenericAlarmInfo.class.getName());
					break;
				default :
					logger.warning("Unknwon field: " + String.valueOf(fieldID));
					throw new SSACommException(13);
				}
			}
			catch (MessageFormatException e)
			{
				logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException e)
			{
				logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(2);
			}
			return null;
		}
	};

	public static class SSLVPNAlarm
		extends Alarm
	{
		private static final long serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger(SSLVPNAlarm.class.getName());

		public static final int ID_ALARM_TYPE = 0x01;
		public static final int ID_NAME = 0x02;

		protected SSLVPNAlarmTypeEnum alarmType;
		protected SSIString name;
	
		public SSLVPNAlarm()
		{
			super();
			clearAllFields();
		}
	
		public SSLVPNAlarm(int objID)
		{
			super(objID);
			clearAllFields();
		}
	
		protected void clearAllFields()
		{
			alarmType = null;
			name = null;
		}

		public SSLVPNAlarmTypeEnum getAlarmType()
		{ return alarmType; }

		public SSIString getServiceName()
		{ return name; }

		public String getDescriptionText()
		{
			String sDescription = "";
			
			switch (alarmType.getValue().getIntValue())
			{
			case 1 :
				sDescription = ViewsProp.getString("InfoAlarmService.131");
				break;
			case 2 :
				sDescription = ViewsProp.getString("InfoAlarmService.132");
				break;
			case 3 :
				sDescription = ViewsProp.getString("InfoAlarmService.133");
				break;
			case 4 :
				sDescription = ViewsProp.getString("InfoAlarmService.134");
				break;
			case 5 :
				sDescription = ViewsProp.getString("InfoAlarmService.135");
				break;
			case 6 :
				sDescription = ViewsProp.getString("InfoAlarmService.136");
				break;
			case 7 :
				sDescription = ViewsProp.getString("InfoAlarmService.137");
				break;
			case 8 :
				sDescription = ViewsProp.getString("InfoAlarmService.138");
				break;
			case 9 :
				sDescription = ViewsProp.getString("InfoAlarmService.139");
				break;
			case 10 :
				sDescription = ViewsProp.getString("InfoAlarmService.140");
				break;
			case 11 :
				sDescription = ViewsProp.getString("InfoAlarmService.141");
				break;
			case 12 :
				sDescription = ViewsProp.getString("InfoAlarmService.142");
				break;
			}
			if (name != null)
			{
				sDescription += "\n";
				sDescription += ViewsProp.getString("InfoAlarmService.130");
				sDescription += " ";
				sDescription += name.toString();
			}
			return sDescription;
		}

		public String toString()
		{
			String sText;
			
			sText = super.toString();
			if (alarmType != null)
			{
				sText += ", AlarmType: ";
				sText += alarmType.toString();
			}
			if (name != null)
			{
				sText += ", Name: ";
				sText += name.toString();
			}
			logger.fine(sText);
			return sText;
		}

		public DataObjectInterface decodeFields(
			SSIStream data,
			SSIMessagesEnum ssiMessage,
			Cardinal fieldID)
			throws SSACommException, InterruptedException
		{
			try
			{
				switch (fieldID.getIntValue())
				{
				case 0 :
					if (ssiMessage.isGetRefObject())
						return decodeGetRefObjectMessage(data, genericInfo);
					else
						genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(data, ssiMessage, genericInfo, GenericAlarmInfo.class.getName());
					break;
				case SSLVPNAlarm.ID_ALARM_TYPE :
					alarmType = (SSLVPNAlarmTypeEnum)decodeEnumField(data, ssiMessage, SSLVPNAlarmTypeEnum.class.getName());
					break;
				case SSLVPNAlarm.ID_NAME :
					name = decodeSSIStringField(data, ssiMessage);
					break;
				default :
					logger.warning("Unknwon field: " + String.valueOf(fieldID));
					throw new SSACommException(13);
				}
			}
			catch (MessageFormatException e)
			{
				logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException e)
			{
				logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(2);
			}
			return null;
		}
	};
};
