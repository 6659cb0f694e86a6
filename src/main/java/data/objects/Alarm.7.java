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
import data.enums.CardTypeEnum;
import data.enums.HardwareFailureTypeEnum;
import data.enums.HardwareTypeEnum;
import data.enums.InternalModEnum;
import data.enums.ModuleTypeEnum;
import data.enums.PLDSFileAlarmTypeEnum;
import data.enums.SSIMessagesEnum;
import data.enums.TimeServerAlarmTypeEnum;
import java.util.logging.Logger;
import prop.ViewsProp;

public abstract class Alarm extends DataObject {
  protected GenericAlarmInfo genericInfo;

  /**
   * Class describing hardware failures
   */
  public static class HardwareAlarm extends Alarm {
    private static final long serialVersionUID = 1L;
    public static transient Logger logger = Logger.getLogger(HardwareAlarm.class.getName());

    public static final int ID_HARDWARE_TYPE = 1;
    public static final int ID_FAILURE_TYPE = 2;
    public static final int ID_SLOT = 3;
    protected HardwareTypeEnum hardwareType;
    protected HardwareFailureTypeEnum failureType;
    protected Cardinal slot;

    public HardwareAlarm() {
      clearAllFields();
    }

    public HardwareAlarm(final int _index) {
      super(_index);
      clearAllFields();
    }

    protected void clearAllFields() {
      hardwareType = null;
      failureType = null;
      slot = null;
    }

    /**
     * @return the hardwareType
     */
    public HardwareTypeEnum getHardwareType() {
      return hardwareType;
    }

    /**
     * @return the failureType
     */
    public HardwareFailureTypeEnum getHardwareFailureType() {
      return failureType;
    }

    /**
     * @return the slot
     */
    public Cardinal getSlotNumber() {
      return slot;
    }

    public String getDescriptionText() {
      String sDescription = "";

      switch (failureType.getValue().getIntValue()) {
        case 1:
          sDescription = ViewsProp.getString("InfoAlarmConfiguration.1");
          break;
        case 2:
          sDescription = ViewsProp.getString("InfoAlarmConfiguration.2");
          break;
        case 3:
          sDescription = ViewsProp.getString("InfoAlarmConfiguration.3");
          break;
        case 4:
          sDescription = ViewsProp.getString("InfoAlarmConfiguration.9");
      }// switch
      if (hardwareType != null) {
        sDescription = sDescription + "\n";

        // hardware types are shown through the localized names of the module and card enums
        final InternalModEnum mod = new InternalModEnum();
        final ModuleTypeEnum exp = new ModuleTypeEnum();
        CardTypeEnum card;
        switch (hardwareType.getValue().getIntValue()) {
          case 1:
            mod.setValue(22);
            sDescription = sDescription + mod.toLocalizedString();
            break;
          case 2:
            mod.setValue(23);
            sDescription = sDescription + mod.toLocalizedString();
            break;
          case 3:
            card = new CardTypeEnum();
            card.setValue(1);
            sDescription = sDescription + card.toLocalizedString();
            break;
          case 4:
            mod.setValue(16);
            sDescription = sDescription + mod.toLocalizedString();
            break;
          case 5:
            mod.setValue(15);
            sDescription = sDescription + mod.toLocalizedString();
            break;
          case 6:
            mod.setValue(17);
            sDescription = sDescription + mod.toLocalizedString();
            break;
          case 7:
            mod.setValue(21);
            sDescription = sDescription + mod.toLocalizedString();
            break;
          case 8:
            mod.setValue(10);
            sDescription = sDescription + mod.toLocalizedString();
            break;
          case 9:
            mod.setValue(14);
            sDescription = sDescription + mod.toLocalizedString();
            break;
          case 10:
            mod.setValue(2);
            sDescription = sDescription + mod.toLocalizedString();
            break;
          case 11:
            mod.setValue(19);
            sDescription = sDescription + mod.toLocalizedString();
            break;
          case 12:
            mod.setValue(20);
            sDescription = sDescription + mod.toLocalizedString();
            break;
          case 13:
            mod.setValue(26);
            sDescription = sDescription + mod.toLocalizedString();
            break;
          case 14:
            exp.setValue(9);
            sDescription = sDescription + exp.toLocalizedString();
            break;
          case 15:
            exp.setValue(8);
            sDescription = sDescription + exp.toLocalizedString();
            break;
          case 16:
            exp.setValue(7);
            sDescription = sDescription + exp.toLocalizedString();
            break;
          case 17:
            exp.setValue(3);
            sDescription = sDescription + exp.toLocalizedString();
            break;
          case 18:
            exp.setValue(1);
            sDescription = sDescription + exp.toLocalizedString();
            break;
          case 19:
            exp.setValue(11);
            sDescription = sDescription + exp.toLocalizedString();
            break;
        }// switch
      }

      if (slot != null) {
        sDescription = sDescription + ", ";
        // slot description depends on hardware
        switch (hardwareType.getValue().getIntValue()) {
          case 14:
          case 15:
          case 16:
          case 17:
          case 18:
          case 19:
            sDescription = sDescription + ViewsProp.getString("InfoAlarmConfiguration.8");
            break;
          default:
            sDescription = sDescription + ViewsProp.getString("InfoAlarmConfiguration.4");
        }
        sDescription = sDescription + " ";
        sDescription = sDescription + slot.toString();
      }// if
      return sDescription;
    }

    /**
     * (non-Javadoc)
     * 
     * @see data.objects.Alarm#toString()
     */
    public String toString() {
      String text = super.toString();
      if (hardwareType != null) {
        text = text + ", HardwareType: " + hardwareType.toString();
      }
      if (failureType != null) {
        text = text + ", FailureType: " + failureType.toString();
      }
      if (slot != null) {
        text = text + ", Slot: " + slot.toString();
      }
      logger.fine(text);
      return text;
    }

    public DataObjectInterface decodeFields(final SSIStream _stream, final SSIMessagesEnum _messageType, final Cardinal _fieldID)
        throws SSACommException, InterruptedException {
      try {
        switch (_fieldID.getIntValue()) {
          case 0:
            if (_messageType.isGetRefObject()) {
              return decodeGetRefObjectMessage(_stream, genericInfo);
            }
            genericInfo = (GenericAlarmInfo) decodeEmbeddedObjectField(_stream, _messageType, genericInfo, GenericAlarmInfo.class.getName());
            break;
          case ID_HARDWARE_TYPE:
            hardwareType = (HardwareTypeEnum) decodeEnumField(_stream, _messageType, HardwareTypeEnum.class.getName());
            break;
          case ID_FAILURE_TYPE:
            failureType = (HardwareFailureTypeEnum) decodeEnumField(_stream, _messageType, HardwareFailureTypeEnum.class.getName());
            break;
          case ID_SLOT:
            slot = decodeCardinalField(_stream, _messageType);
            break;
          default:
            logger.warning("Unknwon field: " + _fieldID);
            throw new SSACommException(13);
        }// switch
      } catch (MessageFormatException messageFormatException) {
        logger.warning("Field: " + getFieldIDName(_fieldID.getIntValue()) + " " + messageFormatException.getMessage());
        throw new SSACommException(13);
      } catch (CreateObjectException createObjectException) {
        logger.severe("Field: " + getFieldIDName(_fieldID.getIntValue()) + " " + createObjectException.getMessage());
        throw new SSACommException(2);
      }
      return null;
    }
  }// class HardwareAlarm

  /**
   * Alarm class describing time server failures
   */
  public static class TimeServerAlarm extends Alarm {
    private static final long serialVersionUID = 1L;
    public static transient Logger logger = Logger.getLogger(TimeServerAlarm.class.getName());

    public static final int ID_ALARM_TYPE = 1;
    public static final int ID_SERVER_ADDRESS = 2;
    public static final int ID_HOST_NAME = 3;

    /** time server alarm type */
    protected TimeServerAlarmTypeEnum alarmType;

    /** IP address of the unreachable server */
    protected IPAddress serverAddress;

    /** last known host name */
    protected SSIString hostName;

    public TimeServerAlarm() {
      clearAllFields();
    }

    public TimeServerAlarm(final int _index) {
      super(_index);
      clearAllFields();
    }

    public TimeServerAlarm(final int _index, final GenericAlarmInfo _genericInfo,
        final TimeServerAlarmTypeEnum _alarmType, final IPAddress _serverAddress,
        final SSIString _hostName) {
      super(_index);
      this.genericInfo = _genericInfo;
      this.alarmType = _alarmType;
      this.serverAddress = _serverAddress;
      this.hostName = _hostName;
    }

    /**
     * @return the alarmType
     */
    public TimeServerAlarmTypeEnum getAlarmType() {
      return alarmType;
    }

    /**
     * @return the serverAddress
     */
    public IPAddress getServerAddress() {
      return serverAddress;
    }

    /**
     * @return the hostName
     */
    public SSIString getHostName() {
      return hostName;
    }

    protected void clearAllFields() {
      alarmType = null;
      serverAddress = null;
      hostName = null;
    }

    public String getDescriptionText() {
      StringBuffer text = new StringBuffer("");

      if (alarmType != null) {
        int type = alarmType.getValue().getIntValue();
        switch (type) {
          case 1:
            text.append(ViewsProp.getString("Alarm.115"));
            if (hostName != null) {
              text.append("\n");
              text.append(ViewsProp.getString("Alarm.116"));
              text.append(" ");
              text.append(hostName.toString());
            }
            break;
          case 2:
            text.append(ViewsProp.getString("Alarm.113"));
            if (serverAddress != null) {
              text.append("\n");
              text.append(ViewsProp.getString("Alarm.114"));
              text.append(" ");
              text.append(serverAddress.toString());
            }
        }
      }
      return (text.toString());
    }

    /**
     * (non-Javadoc)
     * 
     * @see data.objects.Alarm#toString()
     */
    public String toString() {
      String text = super.toString();
      if (alarmType != null) {
        text = text + ", Alarm type: " + alarmType.toString();
      }
      if (serverAddress != null) {
        text = text + ", ServerAddress: " + serverAddress.toString();
      }
      if (hostName != null) {
        text = text + ", HostName: " + hostName.toString();
      }
      logger.fine(text);
      return text;
    }

    public DataObjectInterface decodeFields(final SSIStream _stream, final SSIMessagesEnum _messageType, final Cardinal _fieldID)
        throws SSACommException, InterruptedException {
      try {
        switch (_fieldID.getIntValue()) {
          case 0:
            if (_messageType.isGetRefObject()) {
              return decodeGetRefObjectMessage(_stream, genericInfo);
            }
            genericInfo = (GenericAlarmInfo) decodeEmbeddedObjectField(_stream, _messageType, genericInfo, GenericAlarmInfo.class.getName());
            break;
          case ID_ALARM_TYPE:
            alarmType = (TimeServerAlarmTypeEnum) decodeEnumField(_stream, _messageType, TimeServerAlarmTypeEnum.class.getName());
            break;
          case ID_SERVER_ADDRESS:
            serverAddress = decodeIPAddressField(_stream, _messageType);
            break;
          case ID_HOST_NAME:
            hostName = decodeSSIStringField(_stream, _messageType);
            break;
          default:
            logger.warning("Unknwon field: " + _fieldID);
            throw new SSACommException(13);
        }// switch
      } catch (MessageFormatException messageFormatException) {
        logger.warning("Field: " + getFieldIDName(_fieldID.getIntValue()) + " " + messageFormatException.getMessage());
        throw new SSACommException(13);
      } catch (CreateObjectException createObjectException) {
        logger.severe("Field: " + getFieldIDName(_fieldID.getIntValue()) + " " + createObjectException.getMessage());
        throw new SSACommException(2);
      }
      return null;
    }
  }// class TimeServerAlarm

  /**
   * Alarm class describing PLDS file and internal plds alarms
   */
  public static class PLDSFileAlarm extends Alarm {
    private static final long serialVersionUID = 1L;
    public static transient Logger logger = Logger.getLogger(PLDSFileAlarm.class.getName());

    public static final int ID_ALARM_TYPE = 1;

    protected PLDSFileAlarmTypeEnum alarmType;

    public PLDSFileAlarm() {
      clearAllFields();
    }

    public PLDSFileAlarm(final int _index) {
      super(_index);
      clearAllFields();
    }

    /**
     * @return the alarmType
     */
    public PLDSFileAlarmTypeEnum getAlarmType() {
      return alarmType;
    }

    protected void clearAllFields() {
      alarmType = null;
    }

    public String getTypeText() {
      StringBuffer text = new StringBuffer("");

      if (alarmType != null) {
        int type = alarmType.getValue().getIntValue();

        switch (type) {
          case 1:
            text.append(ViewsProp.getString("Alarm.118"));
            break;
          case 2:
            text.append(ViewsProp.getString("Alarm.119"));
            break;
          case 3:
            text.append(ViewsProp.getString("Alarm.119"));
            break;
          case 4:
            text.append(ViewsProp.getString("Alarm.120"));
            break;
          case 5:
            text.append(ViewsProp.getString("Alarm.121"));
            break;
          case 6:
            text.append(ViewsProp.getString("Alarm.122"));
            break;
          case 7:
            text.append(ViewsProp.getString("Alarm.151"));
            break;
          case 8:
            text.append(ViewsProp.getString("Alarm.152"));
            break;
          case 9:
            text.append(ViewsProp.getString("Alarm.153"));
            break;
          case 10:
            text.append(ViewsProp.getString("Alarm.190"));
            break;
        }// switch
      }
      return (text.toString());
    }

    public String getDescriptionText() {
      StringBuffer text = new StringBuffer("");
      if (isFileType()) {
        text.append(ViewsProp.getString("Alarm.117"));
      } else {
        text.append(ViewsProp.getString("Alarm.150"));
      }
      if (alarmType != null && alarmType.getValue() != null) {
        text.append("\n");
        text.append(getTypeText());
      }
      return (text.toString());
    }

    /**
     * @return true if this alarm is a related to file alarm, false otherwise
     */
    public boolean isFileType() {
      if (alarmType != null) {
        int type = alarmType.getValue().getIntValue();
        switch (type) {
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
            return true;
          case 10: // a file alarm unless web licensing is active on ISA hardware
            if (getParent() != null) {
              LicenceInfo lic = (LicenceInfo) getParent();
              if ((lic.getWebLicensing() == null) || (!((Switch) lic.getParent()).isISAHardware())) {
                return true;
              }
            }
        }
      }
      return false;
    }

    /**
     * (non-Javadoc)
     * 
     * @see data.objects.Alarm#toString()
     */
    public String toString() {
      String text = super.toString();
      if (alarmType != null) {
        text = text + ", AlarmType: " + alarmType.toLocalizedString();
      }
      logger.fine(text);
      return text;
    }

    public DataObjectInterface decodeFields(final SSIStream _stream, final SSIMessagesEnum _messageType, final Cardinal _fieldID)
        throws SSACommException, InterruptedException {
      try {
        switch (_fieldID.getIntValue()) {
          case 0:
            if (_messageType.isGetRefObject()) {
              return decodeGetRefObjectMessage(_stream, genericInfo);
            }
            genericInfo = (GenericAlarmInfo) decodeEmbeddedObjectField(_stream, _messageType, genericInfo, GenericAlarmInfo.class.getName());
            break;
          case ID_ALARM_TYPE:
            alarmType = (PLDSFileAlarmTypeEnum) decodeEnumField(_stream, _messageType, PLDSFileAlarmTypeEnum.class.getName());
            break;
          default:
            logger.warning("Unknwon field: " + _fieldID);
            throw new SSACommException(13);
        }// switch
      } catch (MessageFormatException messageFormatException) {
        logger.warning("Field: " + getFieldIDName(_fieldID.getIntValue()) + " " + messageFormatException.getMessage());
        throw new SSACommException(13);
      } catch (CreateObjectException createObjectException) {
        logger.severe("Field: " + getFieldIDName(_fieldID.getIntValue()) + " " + createObjectException.getMessage());
        throw new SSACommException(2);
      }
      return null;
    }
  }// class PLDSFileAlarm
}// class Alarm
