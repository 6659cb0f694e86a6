package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.IPAddress;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.enums.ACCSAlarmTypeEnum;
import data.enums.CACCallLimitTypeEnum;
import data.enums.HardDriveStatusEnum;
import data.enums.HardDriveTypeEnum;
import data.enums.OVAResourceStatusEnum;
import data.enums.OVAResourceTypeEnum;
import data.enums.SSIMessagesEnum;
import java.util.logging.Logger;

import main.SSAViewer;
import prop.ViewsProp;

public abstract class Alarm extends DataObject {

	public static class InsufficientRAMAlarm extends Alarm {
		private static final long      serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger(InsufficientRAMAlarm.class.getName());
    public InsufficientRAMAlarm() {
    }
    public InsufficientRAMAlarm(int alarmID) {
      super(alarmID);
    }
    protected void clearAllFields() {
    }
    public String getDescriptionText() {
      String sDescription = ViewsProp.getString("InfoAlarmService.234");
      return sDescription;
    }
  }

  protected GenericAlarmInfo genericInfo;

  public static class LocationAlarm extends Alarm {
	
    private static final long serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger(LocationAlarm.class.getName());
	
    public static final int ID_LIMIT_TYPE        = 1;

    protected CACCallLimitTypeEnum limitType;

    public LocationAlarm() {
      clearAllFields();
    }
    public LocationAlarm(int alarmID) {
      super(alarmID);
      clearAllFields();
    }
    public CACCallLimitTypeEnum getLimitType() {
      return limitType;
    }
    protected void clearAllFields() {
      limitType = null;
    }
		public String toString() {
      String s_res = super.toString();
      s_res = (limitType == null) ? s_res : s_res + ", LimitType: (" + limitType.toString() + ")";
			logger.fine(s_res);
      return s_res;
		}
    public DataObjectInterface decodeFields(SSIStream destination, SSIMessagesEnum messageType, Cardinal fieldID) throws SSACommException, InterruptedException {
      try {
				DataObjectInterface o_tmp = null;
        switch(fieldID.getIntValue()) {
          // field 0 carries the generic alarm info shared by all alarm kinds
          case 0: {
            if(messageType.isGetRefObject()) {
              o_tmp = decodeGetRefObjectMessage(destination, genericInfo);
            } else {
              genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(destination, messageType, genericInfo, GenericAlarmInfo.class.getName());
            }
            break;
          }
          case ID_LIMIT_TYPE:        limitType = (CACCallLimitTypeEnum)decodeEnumField(destination, messageType, CACCallLimitTypeEnum.class.getName()); break;
          default: {
            logger.warning("Unknwon field: " + fieldID);
            throw new SSACommException(13);
          }
        }
				return o_tmp;
      } catch(MessageFormatException e) {
        logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
        throw new SSACommException(13);
      } catch(CreateObjectException e) {
        logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
        throw new SSACommException(2);
      }
    }
    public String getDescriptionText() {
      StringBuffer sDescription = new StringBuffer("");
      sDescription.append(ViewsProp.getString("Alarm.180"));
      if((getParent() != null) && (getParent().getParent() != null) && (getParent().getParent().getParent() != null)) {
        LocationTable.Location loc = (LocationTable.Location) (getParent().getParent().getParent());
        if((loc != null) && (loc.getName() != null)) {
          sDescription.append("\n");
          sDescription.append(ViewsProp.getString("Alarm.181")).append(" ");
          sDescription.append(loc.getName().toString());
          if(limitType != null) {
            sDescription.append("\n");
            sDescription.append(ViewsProp.getString("Alarm.182")).append(" ");
            sDescription.append(limitType.toLocalizedString());
          }
        }
      }
      return sDescription.toString();
    }
  }

  public static class VirtualizationAlarm extends Alarm {
	
    private static final long serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger(VirtualizationAlarm.class.getName());
	
    public static final int ID_RESOURCE_TYPE     = 1;
    public static final int ID_CURRENT_STATUS    = 2;

    protected OVAResourceTypeEnum   resourceType;
    protected OVAResourceStatusEnum currentStatus;

    public VirtualizationAlarm() {
      clearAllFields();
    }
    public VirtualizationAlarm(int alarmID) {
      super(alarmID);
      clearAllFields();
    }
    public OVAResourceTypeEnum getResourceType() {
      return resourceType;
    }
    public OVAResourceStatusEnum getCurrentStatus() {
      return currentStatus;
    }
    protected void clearAllFields() {
      resourceType = null;
      currentStatus = null;
    }
		public String toString() {
      String s_res = super.toString();
      s_res = (resourceType == null) ? s_res : s_res + ", ResourceType: (" + resourceType.toString() + ")";
      s_res = (currentStatus == null) ? s_res : s_res + ", CurrentStatus: (" + currentStatus.toString() + ")";
			logger.fine(s_res);
      return s_res;
		}
    public DataObjectInterface decodeFields(SSIStream destination, SSIMessagesEnum messageType, Cardinal fieldID) throws SSACommException, InterruptedException {
      try {
				DataObjectInterface o_tmp = null;
        switch(fieldID.getIntValue()) {
          case 0: {
            if(messageType.isGetRefObject()) {
              o_tmp = decodeGetRefObjectMessage(destination, genericInfo);
            } else {
              genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(destination, messageType, genericInfo, GenericAlarmInfo.class.getName());
            }
            break;
          }
          case ID_RESOURCE_TYPE:     resourceType = (OVAResourceTypeEnum)decodeEnumField(destination, messageType, OVAResourceTypeEnum.class.getName()); break;
          case ID_CURRENT_STATUS:    currentStatus = (OVAResourceStatusEnum)decodeEnumField(destination, messageType, OVAResourceStatusEnum.class.getName()); break;
          default: {
            logger.warning("Unknwon field: " + fieldID);
            throw new SSACommException(13);
          }
        }
				return o_tmp;
      } catch(MessageFormatException e) {
        logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
        throw new SSACommException(13);
      } catch(CreateObjectException e) {
        logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
        throw new SSACommException(2);
      }
    }
    public String getDescriptionText() {
      StringBuffer sDescription = new StringBuffer("");
      sDescription.append(resourceType.toLocalizedString());
      sDescription.append(" ");
      sDescription.append(currentStatus.toLocalizedString());
      return sDescription.toString();
    }
  }

  public static class ACCSAlarm extends Alarm {
	
    private static final long     serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger(ACCSAlarm.class.getName());

    public static final int ID_ALARM_TYPE        = 1;
    public static final int ID_HOST_NAME         = 2;
  
    protected ACCSAlarmTypeEnum alarmType;
		protected SSIString         hostName;
    public ACCSAlarm() {
      clearAllFields();
    }
    public ACCSAlarm(int alarmID) {
      super(alarmID);
      clearAllFields();
    }
		public ACCSAlarm(
        int                  alarmID,
        GenericAlarmInfo     newGenericInfo,
        ACCSAlarmTypeEnum    newAlarmType,
				SSIString            newHostName
    ) {
      super(alarmID);
			genericInfo = newGenericInfo;
			alarmType = newAlarmType;
			hostName = newHostName;
		}
    public ACCSAlarmTypeEnum getAlarmType() {
      return alarmType;
    }
		public SSIString getHostName() {
			return hostName;
		}
    protected void clearAllFields() {
      alarmType = null;
			hostName = null;
    }
		public String getDescriptionText() {
			StringBuffer sDescription = new StringBuffer("");
			if(alarmType != null)
			switch(alarmType.getValue().getIntValue()) {
				case 1: {
					sDescription.append(ViewsProp.getString("Alarm.200"));
					break;
				}
				case 2: {
					sDescription.append(ViewsProp.getString("Alarm.201"));
					break;
				}
				case 3: {
					sDescription.append(ViewsProp.getString("Alarm.202"));
					if(hostName != null) {
						sDescription.append("\n");
						sDescription.append(ViewsProp.getString("Alarm.116")).append(" ");
						sDescription.append(hostName.toString());
					}
					break;
				}
				case 4: {
					sDescription.append(ViewsProp.getString("Alarm.203"));
					break;
				}
				default: {
					break;	
				}
			}
			return sDescription.toString();
		}
		public String toString() {
      String s_res = super.toString();
      s_res = (alarmType == null) ? s_res : s_res + ", Alarm type: " + alarmType.toString();
      s_res = (hostName == null) ? s_res : s_res + ", HostName: " + hostName.toString();
			logger.fine(s_res);
      return s_res;
		}
    public DataObjectInterface decodeFields(SSIStream destination, SSIMessagesEnum messageType, Cardinal fieldID) throws SSACommException, InterruptedException {
      try {
				DataObjectInterface o_tmp = null;
        switch(fieldID.getIntValue()) {
          case 0: {
            if(messageType.isGetRefObject()) {
              o_tmp = decodeGetRefObjectMessage(destination, genericInfo);
            } else {
              genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(destination, messageType, genericInfo, GenericAlarmInfo.class.getName());
            }
            break;
          }
          case ID_ALARM_TYPE:        alarmType = (ACCSAlarmTypeEnum)decodeEnumField(destination, messageType, ACCSAlarmTypeEnum.class.getName()); break;
          case ID_HOST_NAME:         hostName = decodeSSIStringField(destination, messageType); break;
          default: {
            logger.warning("Unknwon field: " + fieldID);
            throw new SSACommException(13);
          }
        }
				return o_tmp;
      } catch(MessageFormatException e) {
        logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
        throw new SSACommException(13);
      } catch(CreateObjectException e) {
        logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
        throw new SSACommException(2);
      }
    }
  }

  public static class HardDriveAlarm extends Alarm {
	
    private static final long serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger(HardDriveAlarm.class.getName());

    public static final int ID_HDD_TYPE          = 1;
    public static final int ID_CURRENT_STATUS    = 2;

    protected HardDriveTypeEnum   harddriveType;
    protected HardDriveStatusEnum currentStatus;
    public HardDriveAlarm() {
      clearAllFields();
    }
    public HardDriveAlarm(int alarmID) {
      super(alarmID);
      clearAllFields();
    }
    public HardDriveTypeEnum getHardDriveType() {
      return harddriveType;
    }
    public HardDriveStatusEnum getCurrentStatus() {
      return currentStatus;
    }
    protected void clearAllFields() {
      harddriveType = null;
      currentStatus = null;
    }
		public String toString() {
      String s_res = super.toString();
      s_res = (harddriveType == null) ? s_res : s_res + ", HarddriveType: (" + harddriveType.toString() + ")";
      s_res = (currentStatus == null) ? s_res : s_res + ", CurrentStatus: (" + currentStatus.toString() + ")";
			logger.fine(s_res);
      return s_res;
		}
    public DataObjectInterface decodeFields(SSIStream destination, SSIMessagesEnum messageType, Cardinal fieldID) throws SSACommException, InterruptedException {
      try {
				DataObjectInterface o_tmp = null;
        switch(fieldID.getIntValue()) {
          case 0: {
            if(messageType.isGetRefObject()) {
              o_tmp = decodeGetRefObjectMessage(destination, genericInfo);
            } else {
              genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(destination, messageType, genericInfo, GenericAlarmInfo.class.getName());
            }
            break;
          }
          case ID_HDD_TYPE:          harddriveType = (HardDriveTypeEnum)decodeEnumField(destination, messageType, HardDriveTypeEnum.class.getName()); break;
          case ID_CURRENT_STATUS:    currentStatus = (HardDriveStatusEnum)decodeEnumField(destination, messageType, HardDriveStatusEnum.class.getName()); break;
          default: {
            logger.warning("Unknwon field: " + fieldID);
            throw new SSACommException(13);
          }
        }
				return o_tmp;
      } catch(MessageFormatException e) {
        logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
        throw new SSACommException(13);
      } catch(CreateObjectException e) {
        logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
        throw new SSACommException(2);
      }
    }
    public String getDescriptionText() {
      StringBuffer sDescription = new StringBuffer("");
      sDescription.append(harddriveType.toLocalizedString());
      sDescription.append(SSAViewer.localiseConjunction(": "));
      sDescription.append(currentStatus.toLocalizedString());
      return sDescription.toString();
    }
  }

  public static class TCPCongestionAlarm extends Alarm {
	
    private static final long serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger(TCPCongestionAlarm.class.getName());

    public static final int ID_PEER_ADDRESS      = 1;
    public static final int ID_PEER_PORT         = 2;

    protected IPAddress peerAddress;
    protected Cardinal  peerPort;
    public TCPCongestionAlarm() {
      clearAllFields();
    }
    public TCPCongestionAlarm(int alarmID) {
      super(alarmID);
      clearAllFields();
    }
    public IPAddress getPeerAddress() {
      return peerAddress;
    }
    public Cardinal getPeerPort() {
      return peerPort;
    }
    protected void clearAllFields() {
      peerAddress = null;
      peerPort = null;
    }
		public String toString() {
      String s_res = super.toString();
      s_res = (peerAddress == null) ? s_res : s_res + ", PeerAddress: (" + peerAddress.toString() + ")";
      s_res = (peerPort == null) ? s_res : s_res + ", PeerPort: (" + peerPort.toString() + ")";
			logger.fine(s_res);
      return s_res;
		}
    public DataObjectInterface decodeFields(SSIStream destination, SSIMessagesEnum messageType, Cardinal fieldID) throws SSACommException, InterruptedException {
      try {
				DataObjectInterface o_tmp = null;
        switch(fieldID.getIntValue()) {
          case 0: {
            if(messageType.isGetRefObject()) {
              o_tmp = decodeGetRefObjectMessage(destination, genericInfo);
            } else {
              genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(destination, messageType, genericInfo, GenericAlarmInfo.class.getName());
            }
            break;
          }
          case ID_PEER_ADDRESS:      peerAddress = decodeIPAddressField(destination, messageType); break;
          case ID_PEER_PORT:         peerPort = decodeCardinalField(destination, messageType); break;
          default: {
            logger.warning("Unknwon field: " + fieldID);
            throw new SSACommException(13);
          }
        }
				return o_tmp;
      } catch(MessageFormatException e) {
        logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
        throw new SSACommException(13);
      } catch(CreateObjectException e) {
        logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
        throw new SSACommException(2);
      }
    }
    public String getDescriptionText() {
      StringBuffer sDescription = new StringBuffer("");
      sDescription.append(ViewsProp.getString("InfoLinkAlarms.14"));
      sDescription.append("\n");
      if(getPeerAddress() != null) {
        sDescription.append(ViewsProp.getString("Alarm.100"));
        sDescription.append(getPeerAddress().toString());
        if(getPeerPort() != null) {
          sDescription.append("\n");
          sDescription.append(ViewsProp.getString("Alarm.40"));
          sDescription.append(getPeerPort().toString());
        }
      }
      return sDescription.toString();
    }
  }
}
