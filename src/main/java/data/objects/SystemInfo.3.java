package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.Identifier;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.MACAddress;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.basictypes.SwitchTime;
import data.enums.BootLocationEnum;
import data.enums.CardCommandInProgressTypeEnum;
import data.enums.CardEnum;
import data.enums.ControllerTypeEnum;
import data.enums.DisabledReasonEnum;
import data.enums.MusicSourceEnum;
import data.enums.OperatingModeEnum;
import data.enums.SSIMessagesEnum;
import data.enums.UpgradeStatusEnum;
import java.util.logging.Logger;

/**
  * Represents global cross-component system information.
  */
public class SystemInfo extends DataObject
{
    public static transient Logger logger;
    
    protected SystemResourcesList systemResources = null;
    protected CardEnum slotA;
    protected CardEnum slotB;
    protected CardEnum cfSlot = null;
    protected MusicSourceEnum musicSource;
    protected Cardinal maxConfigSize;
    protected Cardinal currentConfigSize;
    protected AuthenticationFailureList authenticationFailures;
    protected UpdownHistory deltaServerLinkInfo;
    protected OGCongestionAlarmList ogCongestionAlarms;
    protected Alarm.LostAlarm lostAlarm;
    protected Cardinal cpuUsage = null;
    protected Cardinal freeMemory;
    protected Identifier clockSource;
    protected Command setUpdateInterval;
    protected OEMCardSlotsList oemCardSlots;
    protected OperatingModeEnum operatingMode;
    protected DisabledReasonEnum expansionPortsDisabled;
    protected SSIString loaderVersion;
    protected SSIString cpuVersion;
    protected Cardinal pcbVersion;
    protected Cardinal pldVersion;
    protected Cardinal pcbOptions;
    protected Cardinal fpgaId;
    protected Cardinal fpgaIssue;
    protected Cardinal fpgaBuild;
    protected Cardinal nandFlashSize;
    protected SSIString nandFlashInfo;           
    protected boolean rtcBatteryPresent;
    protected SwitchTime rtcLastUpdate;
    protected MACAddress lan1MACAddress;
    protected MACAddress lan2MACAddress;
    protected ControllerTypeEnum externalControl;
    protected SSIString contactInfo;
    protected boolean configAlteredLocally;
    protected Alarm.ClockSourceAlarm clockSourceAlarm;
    protected ReasonCodeList reasonList;
    protected MusicSourceList musicSourceList;
    protected UpdownHistory sbccLinkInfo;
    protected Alarm.MOHFileAlarm mohFileAlarm;
    protected Alarm.PREAlarm preAlarm;
    protected CardinalCommand systemCommand;
    protected CardCommandInProgressTypeEnum commandInProgress;
    protected BootLocationEnum bootLocation;
    protected SlotAlarmList slotAlarmList;
    protected HardwareAlarmList hardwareAlarmList;
    protected CodecAlarmList codecAlarmList;
    protected EmergencyCallAlarmList emergencyCallList;
    protected VirtualizationAlarmList virtualizationAlarmList;
    protected HardDriveAlarmList harddriveAlarmList;
    protected TCPCongestionAlarmList tcpCongestionAlarmList;
    protected Alarm.InsufficientRAMAlarm insufficientRAMAlarm;
    protected Cardinal usedMemory;
    protected Alarm.LogStampedAlarm logStampedAlarm;
    protected UpdownHistory ipoccLinkInfo; 
    protected Alarm.GeneralAlarm generalAlarm;
    protected NonSelectAlarmList nonSelectAlarms;
    protected Alarm.CCRNotSupportedAlarm ccrNotSupportedAlarm; 
    protected UpdownHistory authServInfo;
    protected UpgradeStatusEnum upgradeStatus;
    protected ExternalRecorder externalRecorder;
    protected ExpirationAlarmList expirationAlarms;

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
    
}
