/*
 * Decodes trace events from an SSI stream into plain data objects. TraceEvent holds a single
 * TraceInfo, and its decodeFields sends any of its four field ids to the same embedded-object
 * decode. TraceInfo.decodeFields is then called once per field id and fills one typed member per
 * id. Callers read the result through getters and toString; decode errors become SSACommException
 * codes 13 or 2.
 */
package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.Identifier;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.KeypadSequence;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.enums.CallPartyStateEnum;
import data.enums.CallPartyTypeEnum;
import data.enums.DirectionEnum;
import data.enums.FixedKeyTypeEnum;
import data.enums.ForwardingEnabledEnum;
import data.enums.IdleExtensionStateEnum;
import data.enums.NonCallStateEnum;
import data.enums.OffOnEnum;
import data.enums.Q931MessageTypeEnum;
import data.enums.SSIMessagesEnum;
import data.enums.ShortCodeSourceEnum;
import data.enums.SwitchhookEventTypeEnum;
import data.enums.TraceEventTypeEnum;
import data.enums.VirtualExtensionEnum;

import java.util.logging.Logger;

import prop.DataProp;

/**
 * Wrapper whose only decoded content is one TraceInfo, stored in traceEvent whatever trace field
 * id carried it.
 */
public class TraceEvent extends DataObject {

private static final long serialVersionUID = 1L;

/**
 * Shared by all TraceEvent instances; toString logs every string it builds at fine level.
 */
public static transient Logger logger = Logger.getLogger(data.objects.TraceEvent.class.getName());

public static final int ID_TRACE_EVENT = 0;
 
/**
 * Field ids that TraceEvent.decodeFields accepts; all four are handled by one case, so they select
 * nothing different in this class. ID_TRACE_EVENT above also equals 0.
 */
public static final int ID_EXTENSION_TRACE_EVENT = 0;
 public static final int ID_TRUNK_TRACE_EVENT = 1;
 public static final int ID_Q931H323TRACE_EVENT = 2;
 public static final int ID_SIP_TRACE_EVENT = 3;
 
/**
 * Null until decodeFields or a ref-object decode fills it, so getTraceEventInfo may return null.
 */
protected TraceInfo traceEvent = null;

/**
 * Payload of a trace event: every field id below maps to one member, and any member not present in
 * the stream or constructor stays null.
 */
public static class TraceInfo extends DataObject 
{
private static final long serialVersionUID = 1L;
 public static transient Logger logger = Logger.getLogger(TraceInfo.class.getName());
 /**
  * These values must match the case labels in decodeFields; changing one changes which wire field
  * fills which member.
  */
 public static final int ID_TRACE_EVENT_TYPE = 0;
 public static final int ID_USER_NAME = 1;
 public static final int ID_USER_NUMBER = 2;
 public static final int ID_TRUNK_CHANNEL = 3;
 public static final int ID_CALL = 4;
 public static final int ID_DIRECTION = 5;
 public static final int ID_DIALLED_NUMBER = 6;
 public static final int ID_CALLING_NUMBER = 7;
 public static final int ID_CALLING_NAME = 8;
 public static final int ID_BUTTON_LABEL = 9;
 public static final int ID_SWITCHHOOK_EVENT_TYPE = 10;
 public static final int ID_BUTTON_NUMBER = 11;
 public static final int ID_FIXED_KEY_TYPE = 12;
 public static final int CAUSE_OR_RESPONSE = 13;
 public static final int ID_STATUS = 14;
 public static final int ID_Q931_MESSAGE_TYPE = 15;
 public static final int ID_KEYPAD_FACILITY = 16;
 public static final int ID_LINE_REF = 17;
 public static final int ID_CALLED_NAME = 18;
 public static final int ID_RESPONSE_TEXT = 19;
 public static final int ID_VIRTUAL_EXTENSION  = 20;
 
 /**
  * No constants exist for 21 to 23, so a field id in that range reaches the default case and fails
  * the decode with code 13.
  */
 public static final int ID_SHORTCODE_MATCHED= 24;
 public static final int ID_SHORTCODE_SOURCE = 25;
 public static final int ID_FORWARDING_TYPE = 26;
 public static final int ID_FORWARDING_NUMBER = 27;
 
 public static final int ID_I_STATE = 28;
 public static final int ID_I_END_TYPE = 29;
 public static final int ID_R_STATE = 30;
 public static final int ID_R_END_TYPE = 31;
 public static final int ID_BUTTON_STATE = 32;
 
 public static final int ID_EXTENSION_STATE = 33;
 public static final int ID_BUTTON_LIST = 34;
  public static final int ID_VM_ANNOUNCEMENT = 35;
 public static final int ID_ANNOUNCEMENT_NUMBER = 36;
 public static final int ID_AA_NAME = 37;
 public static final int ID_VM_ENTRY_POINT = 38;
 
 public static final int ID_MAILBOX = 39;
 
 /**
  * Each member holds the last decoded or constructed value for its id; a repeated field id in one
  * stream overwrites the earlier value.
  */
 protected TraceEventTypeEnum traceEventType = null;
 protected SSIString userName = null;
 protected KeypadSequence userNumber = null;
 protected Identifier trunkChannel = null;
 protected Identifier call = null;
 protected DirectionEnum direction = null;
 protected KeypadSequence dialledNumber = null;
 protected KeypadSequence callingNumber = null;
 protected SSIString callingName = null;
 protected SSIString buttonLabel = null;
 protected SwitchhookEventTypeEnum switchhookEventType = null;
 protected Cardinal buttonNumber = null;
 protected FixedKeyTypeEnum fixedKeyType = null;
 
 /**
  * Filled from field id 13 (CAUSE_OR_RESPONSE), which is the only id constant without the ID_
  * prefix.
  */
 protected Cardinal causeOrResponse = null;
 protected OffOnEnum status = null;
 protected SSIString shortcodeMatched = null;
 protected ShortCodeSourceEnum shortcodeSource = null;
 protected ForwardingEnabledEnum forwardingType = null;
 protected KeypadSequence forwardingNumber = null;
 protected CallPartyStateEnum iState = null;
 protected CallPartyTypeEnum iEndType = null;
 
 protected CallPartyStateEnum rState = null;
 protected CallPartyTypeEnum rEndType = null;
 
 protected Q931MessageTypeEnum q931MessageType = null;
 protected KeypadSequence keypadFacility = null;
 
 protected SSIString calledName = null;
 protected SSIString responseText = null;
 
 protected NonCallStateEnum buttonState  = null;
 protected IdleExtensionStateEnum extensionState = null;
 protected SSIString buttonList = null;
 protected SSIString vMAnnouncement = null;
 protected Cardinal announcementNumber = null;
 protected SSIString aAName = null;
 protected SSIString vMEntryPoint = null;
 protected SSIString mailbox = null;
 
 protected Cardinal lineRef  = null;
 protected VirtualExtensionEnum virtualExtension = null;

/**
 * Leaves every member null; the other constructors call it first, then set their own subset.
 */
public TraceInfo()
{
}

/**
 * Passes the id to DataObject; no TraceInfo member is set.
 */
public TraceInfo(int id) {
 super(id);
}

/**
 * Sets the shortcode and call-party members plus the button list; direction, call, dialled number
 * and the others stay null.
 */
public TraceInfo(TraceEventTypeEnum aTraceEventType, KeypadSequence aUserNumber, SSIString aUserName, SSIString aShortcodeMatched, ShortCodeSourceEnum aShortcodeSource, 
                                      CallPartyTypeEnum aIEndType, CallPartyStateEnum aIEndState, 
                                       CallPartyTypeEnum aREndType, CallPartyStateEnum aREndState, SSIString aButtonList)
{
 this();
 traceEventType = aTraceEventType;
 userNumber = aUserNumber;
 userName = aUserName;
 shortcodeMatched = aShortcodeMatched;
 shortcodeSource = aShortcodeSource;
 iEndType = aIEndType;
 iState = aIEndState;
 rEndType = aREndType;
 rState = aREndState;
 buttonList = aButtonList;
}
  /**
   * Sets forwarding, extension-state and button members. Its last three parameters share names
   * with fields, which is why the body assigns through this.
   */
  public TraceInfo(TraceEventTypeEnum aTraceEventType, KeypadSequence aUserNumber, SSIString aUserName, OffOnEnum aStatus, 
          ForwardingEnabledEnum aForwardingType, KeypadSequence aForwardingNumber, IdleExtensionStateEnum extensionState, Cardinal buttonNumber, NonCallStateEnum buttonState)
  {
    this();
    this.traceEventType = aTraceEventType;
    this.userNumber = aUserNumber;
    this.userName = aUserName;
    this.status = aStatus;
    this.forwardingType = aForwardingType;
    this.forwardingNumber = aForwardingNumber;
    this.extensionState = extensionState;
    this.buttonNumber = buttonNumber;
    this.buttonState = buttonState;
  }
 
  /**
   * Only the event type is set, so toString gives just "TraceEventType: ..." until decodeFields
   * adds more.
   */
  public TraceInfo(TraceEventTypeEnum _type)
  {
    this();
    this.traceEventType = _type;
  }
   /**
    * The parameter order is not the field order: the AA name and entry point come before the
    * mailbox, and the announcement text and number come last.
    */
   public TraceInfo(TraceEventTypeEnum aTraceEventType, KeypadSequence aUserNumber, SSIString aUserName, 
        Cardinal aButtonNumber, SSIString aAANme, SSIString aEntryPoint, SSIString aMailbox, SSIString vmMsg, Cardinal announcementNum)
  {
    this();
    this.traceEventType = aTraceEventType;
    this.userNumber = aUserNumber;
    this.userName = aUserName;
    this.buttonNumber = aButtonNumber;
   this.vMAnnouncement = vmMsg;
    this.announcementNumber = announcementNum;
    this.aAName = aAANme;
    this.vMEntryPoint = aEntryPoint;
    this.mailbox = aMailbox;
  }
/**
 * Plain getters return the stored reference, or null if that field was never decoded or set.
 */
public SSIString getButtonLabel() {
 return buttonLabel;
}

public Cardinal getButtonNumber() {
 return buttonNumber;
}

public Identifier getCall() {
 return call;
}

public SSIString getCallingName() {
 return callingName;
}

public KeypadSequence getCallingNumber() {
 return callingNumber;
}

public KeypadSequence getDialledNumber() {
 return dialledNumber;
}

public DirectionEnum getDirection() {
 return direction;
}

public FixedKeyTypeEnum getFixedKeyType() {
 return fixedKeyType;
}

public KeypadSequence getForwardingNumber() {
 return forwardingNumber;
}

public ForwardingEnabledEnum getForwardingType() {
 return forwardingType;
}

public CallPartyTypeEnum getIEndType() {
 return iEndType;
}

public CallPartyStateEnum getIState() {
 return iState;
}
public Cardinal getCauseOrResponse(){
  return  causeOrResponse;
}


public CallPartyTypeEnum getREndType() {
 return rEndType;
}

public CallPartyStateEnum getRState() {
 return rState;
}

public SSIString getShortcodeMatched() {
 return shortcodeMatched;
}

public ShortCodeSourceEnum getShortcodeSource() {
 return shortcodeSource;
}

public OffOnEnum getStatus() {
 return status;
}

public SwitchhookEventTypeEnum getSwitchhookEventType() {
 return switchhookEventType;
}



public TraceEventTypeEnum getTraceEventType() {
 return traceEventType;
}

public Identifier getTrunkChannel() {
 return trunkChannel;
}

/**
 * Unlike the other getters, this one builds and returns a new SSIString on each call instead of
 * the stored field, so changes to the returned object never reach userName.
 */
public SSIString getUserName() { 
  if (userName == null ){
    return null;
  }   
   // StringBuffer.append(Object) uses the name's toString, so the result is the text form of
   // userName, plus the suffix when it applies.
   StringBuffer myBuffer = new StringBuffer();
   myBuffer.append(userName);
   // A failure in the comparison or the property lookup is logged and dropped; the caller then
   // gets the name without the suffix, never an exception.
   try {
     // value 2 marks a virtual extension; its name gets a suffix
     if (virtualExtension != null && virtualExtension.equals(2)) {
         myBuffer.append(" - ");
         myBuffer.append(DataProp.getString("TraceEvent.1"));
     }
   } catch(Exception ex) {
     logger.warning(ex.toString());
     logger.throwing(getClass().getName(), "getUserName", ex);
   }
   // Built after the try block, so this runs whether or not the suffix was added.
   return new SSIString(myBuffer.toString());    

}

public KeypadSequence getUserNumber() {
  return userNumber;
}



public VirtualExtensionEnum getVirtualExtension(){
  return virtualExtension;
}

public KeypadSequence getKeypadFacility(){
  return keypadFacility;
}

public Q931MessageTypeEnum getQ931MessageType(){
  return q931MessageType;
}

public SSIString getCalledName(){
  return calledName;
}

public SSIString getResponseText() {
  return responseText;
}

/**
 * Static, so it needs no instance; it returns 32, the id that decodeFields maps to buttonState.
 */
public static int getID_BUTTON_STATE(){ return ID_BUTTON_STATE;}

public Cardinal getAnnouncementNumber(){ return this.announcementNumber;}

public SSIString getButtonList(){ return this.buttonList;}
public NonCallStateEnum getButtonState(){ return this.buttonState;}

  public IdleExtensionStateEnum getExtensionState() {
    return  extensionState;
  }
  
  public SSIString getMailbox(){ return this.mailbox;}

  public SSIString getVMAnnouncement(){ return this.vMAnnouncement;}
  public SSIString getVMEntryPoint(){ return this.vMEntryPoint;}
  public SSIString getAAName(){ return this.aAName;}
  
  public Cardinal getLineRef(){ return lineRef;}

/**
 * Joins each non-null member as "Label: value" in fixed order. Only the first entry has no ", "
 * before it, so a missing event type makes the string start with a comma. Example: with only call
 * and direction set, the result is ", Call: c, Direction: d".
 */
public String toString() {
    String sdata = "";
    // The checks run in declaration order, not field-id order; lineRef (id 17) and
    // virtualExtension (id 20) are printed last.
    if(traceEventType!= null)
       sdata += "TraceEventType: " + traceEventType.toString();
    if(userName != null)
       sdata += ", UserName: " + userName.toString();
    if(userNumber != null)
       sdata += ", UserNumber: " + userNumber.toString();
    if(trunkChannel != null)
       sdata += ", TrunkChannel: " + trunkChannel.toString();
    if(call != null)
       sdata += ", Call: " + call.toString();
    if(direction != null)
       sdata += ", Direction: " + direction.toString();
    if(dialledNumber != null)
       sdata += ", DialledNumber: " + dialledNumber.toString();
    if(callingNumber!= null)
       sdata += ", CallingNumber: " + callingNumber.toString();
    if(callingName != null)
       sdata += ", CallingName: " + callingName.toString();
    if(buttonLabel != null)
       sdata += ", ButtonLabel: " + buttonLabel.toString();
    if(switchhookEventType!= null)
       sdata += ", SwitchhookEventType: " + switchhookEventType.toString();
    if(buttonNumber != null)
       sdata += ", ButtonNumber: " + buttonNumber.toString();
    if(fixedKeyType!= null)
       sdata += ", FixedKeyType: " + fixedKeyType.toString();
    if (causeOrResponse != null)
        sdata += ", CauseOrResponse: " + causeOrResponse.toString();
    if (status != null)
        sdata += ", Status: " + status.toString();
      if(shortcodeMatched != null)
       sdata += ", ShortcodeMatched: " + shortcodeMatched.toString();
    if(shortcodeSource!= null)
       sdata += ", ShortcodeSource: " + shortcodeSource.toString();
      
      if(forwardingType != null)
       sdata += ", ForwardingType: " + forwardingType.toString();
    if(forwardingNumber!= null)
       sdata += ", ForwardingNumber: " + forwardingNumber.toString();
    if(iState != null)
       sdata += ", IState: " + iState.toString();
    if(iEndType!= null)
       sdata += ", IEndType: " + iEndType.toString();
      
      if(rState != null)
       sdata += ", RState: " + rState.toString();
    if(rEndType!= null)
       sdata += ", REndType: " + rEndType.toString();
    if(q931MessageType != null)
       sdata += ", Q931MessageType: " + q931MessageType.toString();
    if(keypadFacility!= null)
       sdata += ", KeypadFacility: " + keypadFacility.toString();
      if(calledName!= null)
       sdata += ", CalledName: " + calledName.toString();
      
      if(responseText != null)
       sdata += ", ResponseText: " + responseText.toString();
    if(buttonState!= null)
       sdata += ", ButtonState: " + buttonState.toString();
    if (extensionState != null) {
        sdata += ", ExtensionState: " + extensionState.toString();
    }
      
      if(buttonList != null)
       sdata += ", ButtonList: " + buttonList.toString();
    if(vMAnnouncement!= null)
       sdata += ", VMAnnouncement: " + vMAnnouncement.toString();
      
    if(announcementNumber != null)
       sdata += ", AnnouncementNumber: " + announcementNumber.toString();
    if(aAName!= null)
       sdata += ", AAName: " + aAName.toString();
    if(vMEntryPoint != null)
       sdata += ", VMEntryPoint: " + vMEntryPoint.toString();
    if(mailbox!= null)
       sdata += ", Mailbox: " + mailbox.toString();
     
      if(lineRef!= null)
       sdata += ", LineRef: " + lineRef.toString();
     if(virtualExtension!= null)
        sdata += ", VirtualExtension: " + virtualExtension.toString();
      
      // Logs on every call, including calls made by TraceEvent.toString.
      logger.fine(sdata);
      return sdata;
   }
/**
 * Decodes the one field named by field from inStream into the matching member, and picks the
 * decoder by the member's type (enum, SSIString, KeypadSequence, Cardinal or ref). Example: a
 * field value of 27 reads a KeypadSequence into forwardingNumber. Every path that does not throw
 * returns null.
 */
public DataObjectInterface decodeFields(SSIStream inStream, SSIMessagesEnum currentMessage, Cardinal field) throws SSACommException, InterruptedException {
    try {
    // The case order here does not follow the ids; each case only needs to name the right constant
    // and decoder.
    switch(field.getIntValue()) {
    // Enum decodes pass the class name so the helper can build the right enum; the result is cast
    // back, and a result of another type would throw ClassCastException, which neither catch
    // handles.
    case ID_TRACE_EVENT_TYPE:
               traceEventType  = (TraceEventTypeEnum)decodeEnumField(inStream, currentMessage, TraceEventTypeEnum.class.getName());
               break;
    case ID_USER_NAME:
                userName = decodeSSIStringField(inStream, currentMessage);
             break;
    case ID_USER_NUMBER:
                userNumber = decodeKeypadSequenceField(inStream, currentMessage);
        break;
        
    // trunkChannel and call are object references, so they use decodeRefField and yield an
    // Identifier.
    case ID_TRUNK_CHANNEL:
                trunkChannel = decodeRefField(inStream, currentMessage);
        break;
        
    case ID_CALL:
                call = decodeRefField(inStream, currentMessage);
        break;
        
    case ID_DIRECTION:
                          direction  = (DirectionEnum)decodeEnumField(inStream, currentMessage, DirectionEnum.class.getName());
               break;
    case ID_DIALLED_NUMBER:
                dialledNumber = decodeKeypadSequenceField(inStream, currentMessage);
        break;
        
    case ID_CALLING_NUMBER:
                callingNumber = decodeKeypadSequenceField(inStream, currentMessage);
        break;
        
    case ID_CALLING_NAME:
                callingName = decodeSSIStringField(inStream, currentMessage);
             break;
    case ID_BUTTON_LABEL:
                buttonLabel = decodeSSIStringField(inStream, currentMessage);
             break;
    case ID_SWITCHHOOK_EVENT_TYPE:
                         switchhookEventType  = (SwitchhookEventTypeEnum)decodeEnumField(inStream, currentMessage, SwitchhookEventTypeEnum.class.getName());
               break;
    case ID_BUTTON_NUMBER:
                buttonNumber = decodeCardinalField(inStream, currentMessage);
                break;
    case ID_FIXED_KEY_TYPE:
               fixedKeyType  = (FixedKeyTypeEnum)decodeEnumField(inStream, currentMessage, FixedKeyTypeEnum.class.getName());
               break;
        
    case CAUSE_OR_RESPONSE:
        causeOrResponse = decodeCardinalField(inStream, currentMessage);
        break;
        
    case ID_STATUS:
                          status  = (OffOnEnum)decodeEnumField(inStream, currentMessage, OffOnEnum.class.getName());
               break;
    case ID_SHORTCODE_MATCHED:
                shortcodeMatched = decodeSSIStringField(inStream, currentMessage);
        break;
        
    case ID_SHORTCODE_SOURCE:
                          shortcodeSource  = (ShortCodeSourceEnum)decodeEnumField(inStream, currentMessage, ShortCodeSourceEnum.class.getName());
               break;
    case ID_FORWARDING_TYPE:
                          forwardingType  = (ForwardingEnabledEnum)decodeEnumField(inStream, currentMessage, ForwardingEnabledEnum.class.getName());
               break;
    case ID_FORWARDING_NUMBER:
                forwardingNumber = decodeKeypadSequenceField(inStream, currentMessage);
        break;
        
    case ID_I_STATE:
                          iState  = (CallPartyStateEnum)decodeEnumField(inStream, currentMessage, CallPartyStateEnum.class.getName());
               break;
    case ID_I_END_TYPE:
                          iEndType  = (CallPartyTypeEnum)decodeEnumField(inStream, currentMessage, CallPartyTypeEnum.class.getName());
               break;
    case ID_R_STATE:
                          rState  = (CallPartyStateEnum)decodeEnumField(inStream, currentMessage, CallPartyStateEnum.class.getName());
               break;
    case ID_R_END_TYPE:
                          rEndType  = (CallPartyTypeEnum)decodeEnumField(inStream, currentMessage, CallPartyTypeEnum.class.getName());
               break;
    case ID_Q931_MESSAGE_TYPE:
                          q931MessageType  = (Q931MessageTypeEnum)decodeEnumField(inStream, currentMessage, Q931MessageTypeEnum.class.getName());
               break;
    case ID_KEYPAD_FACILITY:
               keypadFacility = decodeKeypadSequenceField(inStream, currentMessage);
              break;
    case ID_CALLED_NAME:
                calledName = decodeSSIStringField(inStream, currentMessage);
        break;
        
    case ID_RESPONSE_TEXT:
                responseText = decodeSSIStringField(inStream, currentMessage);
             break;
    case ID_BUTTON_STATE:
                          buttonState  = (NonCallStateEnum)decodeEnumField(inStream, currentMessage, NonCallStateEnum.class.getName());
               break;
    case ID_EXTENSION_STATE:

        extensionState = (IdleExtensionStateEnum) decodeEnumField(inStream, currentMessage,
                IdleExtensionStateEnum.class.getName());
        break;
    case ID_BUTTON_LIST:
    buttonList = decodeSSIStringField(inStream, currentMessage);
        break;
       
    case ID_VM_ANNOUNCEMENT:
    vMAnnouncement = decodeSSIStringField(inStream, currentMessage);
              break;
    
    case ID_ANNOUNCEMENT_NUMBER:
    announcementNumber = decodeCardinalField(inStream, currentMessage);
             break;
    
    case ID_AA_NAME:
    aAName = decodeSSIStringField(inStream, currentMessage);
             break;
    
    case ID_VM_ENTRY_POINT:
    vMEntryPoint = decodeSSIStringField(inStream, currentMessage);
         break;
    
    case ID_MAILBOX:
    mailbox = decodeSSIStringField(inStream, currentMessage);
         break;
        
    case ID_LINE_REF:
        lineRef = decodeCardinalField(inStream, currentMessage);
        break;
            
    case ID_VIRTUAL_EXTENSION:
    virtualExtension  = (VirtualExtensionEnum)decodeEnumField(inStream, currentMessage, VirtualExtensionEnum.class.getName());
               break;
    // An id with no case, such as 21 to 23 or any value above 39, is logged and fails with code 13
    // before anything is read for it.
    default:
        logger.warning("Unknwon field: " + field);
        throw new SSACommException(13);
    }
    }
    catch(MessageFormatException mfe) {
        // A malformed value is treated like an unknown field and reported with the same code 13.
        logger.warning("Field: " + getFieldIDName(field.getIntValue()) + " " + mfe.getMessage());
        throw new SSACommException(13);
    }
    catch(CreateObjectException coe) {
    // A value that could not be turned into an object is logged as severe and mapped to the
    // separate code 2.
    logger.severe("Field: " + getFieldIDName(field.getIntValue()) + " " + coe.getMessage());
    throw new SSACommException(2);    
    }

    // Reached only after one member was filled; nothing here is returned to the caller.
    return null;
  }
}

/**
 * Leaves traceEvent null until decodeFields runs.
 */
public TraceEvent()
{
}

/**
 * Passes the id to DataObject; traceEvent stays null.
 */
public TraceEvent(int id) {
 super(id);
}

/**
 * Returns the stored TraceInfo itself, or null if no trace field has been decoded yet.
 */
public TraceInfo getTraceEventInfo()
{
  return traceEvent;
}


  /**
   * Example: with index 5 and a decoded payload, the result is "Index: 5, TraceEvent:
   * (TraceEventType: ...)". Building the inner string also logs it, so one call logs twice.
   */
  public String toString() {
    String sdata = "Index: " + getIndex ();
    if(traceEvent != null)
       sdata += ", TraceEvent: (" + traceEvent.toString() + ")";
    logger.fine(sdata);
    return sdata;
  }


/**
 * Accepts only field ids 0 to 3 and decodes each of them into the single traceEvent member. The
 * result of the ref-object decode is returned directly; every other path that does not throw
 * returns null.
 */
public DataObjectInterface decodeFields(SSIStream inStream, SSIMessagesEnum currentMessage, Cardinal field) throws SSACommException, InterruptedException {
    try {
    switch(field.getIntValue()) {
       // ID_TRACE_EVENT shares the value 0 with ID_EXTENSION_TRACE_EVENT, so it is accepted here
       // as well.
       case ID_EXTENSION_TRACE_EVENT:
       case ID_TRUNK_TRACE_EVENT:
       case ID_Q931H323TRACE_EVENT:
       case ID_SIP_TRACE_EVENT:
             // For a get-ref message the helper's result is returned at once, and traceEvent is
             // not reassigned in this branch.
             if(currentMessage.isGetRefObject()) {
                return decodeGetRefObjectMessage(inStream, traceEvent);
             } else {
                // The current traceEvent is handed in, null on the first decode, and the returned
                // object replaces it.
                traceEvent = (TraceInfo)decodeEmbeddedObjectField(inStream, currentMessage, traceEvent, TraceInfo.class.getName());
             }
             break;
       // Any id above 3 or below 0 is logged and ends the decode with code 13.
       default:
          logger.warning("Unknwon field: " + field);
          throw new SSACommException(13);
    }
    }
    catch(MessageFormatException mfe) {
        // Same code as for an unknown field: a bad value and an unexpected id are not told apart
        // by callers.
        logger.warning("Field: " + getFieldIDName(field.getIntValue()) + " " + mfe.getMessage());
        throw new SSACommException(13);
    }
    catch(CreateObjectException coe) {
        // Code 2 here matches the code TraceInfo uses when an object cannot be created.
        logger.severe("Field: " + getFieldIDName(field.getIntValue()) + " " + coe.getMessage());
        throw new SSACommException(2);    
    }

    // Reached only in the embedded-object branch, after traceEvent has been replaced.
    return null;
  }
}
