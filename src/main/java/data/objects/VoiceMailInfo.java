package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.Identifier;
import data.SSIStream;
import data.SortedDataObjectList;
import data.basictypes.AbsoluteTime;
import data.basictypes.Cardinal;
import data.basictypes.KeypadSequence;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.enums.ActiveStatusEnum;
import data.enums.EmbeddedVoicemailDebugLevelEnum;
import data.enums.OffOnEnum;
import data.enums.SSIMessagesEnum;
import data.enums.VMEmailModeEnum;
import data.enums.VoiceMailTypeEnum;

import java.util.logging.Logger;

/**
 * This object is to provide information about the Embedded Voicemail feature.
 * This includes the information about the list of mailboxes.
 * 
 */

public class VoiceMailInfo extends DataObject {
	private static final long serialVersionUID = 1L;
	public static transient Logger logger = Logger.getLogger( VoiceMailInfo.class.getName() );

	/** Id of the field <code>voiceMailType</code>. The Type of Voice Mail. */
	public static final int ID_VOICE_MAIL_TYPE = 0;

	/**
	 * Id of the field <code>mailboxes</code>. The List of the Voice Mailboxes in the Embedded Voicemail system or empty
	 * if there are no Voice Mailboxes.
	 */
	public static final int ID_MAILBOXES = 1;

	/**
	 * Id of the field <code>activeVoiceMailPorts</code>. The Active Ports in the Embedded Voicemail system. This list
	 * will be empty if no Voicemail ports are allocated.
	 */
	public static final int ID_ACTIVE_VOICE_MAIL_PORTS = 2;

	/**
	 * Id of the field <code>voicemailEvent</code>. An Embedded Voicemail event
	 * has activated a device. This is a read only field that contains the number that activated the voicemail.
	 */
	public static final int ID_VOICEMAIL_EVENT = 3;

	/** Id of the field <code>storageSpaceUsed</code>. The percentage of voicemail disk space that is used. */
	public static final int ID_STORAGE_SPACE_USED = 4;

	/**
	 * Id of the field <code>storageSpaceAlarm</code>. The alarm for storage space currently in use and number of
	 * voicemails affected by the alarm.
	 */
	public static final int ID_STORAGE_SPACE_ALARM = 5;

	/**
	 * Id of the field <code>vMLinkInfo</code>. The information about the up/down history for the Voicemail over TCP/IP
	 * link.
	 */
	public static final int ID_VM_LINK_INFO = 6;

	/**
	 * Id of the field <code>smtpLinkInfo</code>. The information about the up/down history for the SMTP over TCP/IP
	 * link
	 */
	public static final int ID_SMTP_LINK_INFO = 7;

	/** Id of the field <code>embeddedInfo</code>. Embedded Voicemail information. */
	public static final int ID_EMBEDDED_SERVICES_INFO = 8;

	/**
	 * Id of the field <code>serverStatus</code>. The status of the embedded voicemail servers.
	 */
	public static final int ID_SERVER_STATUS = 9;

	/** Id of the field <code>activateServer</code>. Activates the server. */
	public static final int ID_ACTIVATE_SERVER = 10;

	/**
	 * Id of the field <code>mwiLines</code>. A list of all lines that are configured for Message Waiting Indication
	 * (MWI).
	 */
	public static final int ID_MWI_LINES = 11;

	/** Id of the field <code>evmCommand</code>. Allows the user to change the state of the EVM card. */
	public static final int ID_EVM_COMMAND = 12;

	/** Id of the field <code>evmDebugLevel</code>. Allows the user to change the debug level of the EVM card. */
	public static final int ID_EVM_DEBUG_LEVEL = 13;

	/**
	 * Every field stays null until a message carrying its id is decoded, so each getter may return
	 * null.
	 */
	protected VoiceMailTypeEnum voiceMailType = null;
	protected MailboxesList mailboxes = null;
	protected ActiveVoiceMailPortsList activeVoiceMailPorts = null;
	protected VoicemailEvent voicemailEvent = null;
	protected Cardinal storageSpaceUsed = null;
	protected Alarm.StorageAlarm storageSpaceAlarm = null;
	protected UpdownHistory vMLinkInfo = null;
	protected UpdownHistory smtpLinkInfo = null;
	protected EmbeddedServicesInfo embeddedInfo = null;
	protected ActiveStatusEnum serverStatus = null;
	protected Command activateServer = null;
	protected MWILinesList mwiLines = null;
	protected CardinalCommand evmCommand = null;
	protected EmbeddedVoicemailDebugLevelEnum evmDebugLevel = null;

public VoiceMailInfo() {
	super();
}
	/**
	 * The index is passed to DataObject, and toString prints it first.
	 */
	public VoiceMailInfo(int index) {
		super(index);
	}
	/**
	 * The Active Ports in the Embedded Voicemail system.
	 */
public ActiveVoiceMailPortsList getActiveVoiceMailPorts() {
	return activeVoiceMailPorts;
}
	/**
	 * The List of the Voice Mailboxes in the Embedded Voicemail system or empty if there are no Voice Mailboxes.
	 */
public MailboxesList getMailboxes() {
	return mailboxes;
}
	/**
	 * The List of the Voice Mailboxes in the Embedded Voicemail system or empty if there are no Voice Mailboxes.
	 */
public void setMailboxes(MailboxesList mailboxes) {
	this.mailboxes = mailboxes;
}
	public Alarm.StorageAlarm getStorageSpaceAlarm() {
		return storageSpaceAlarm;
	}
	public Cardinal getStorageSpaceUsed() {
		return storageSpaceUsed;
	}
	public UpdownHistory getVMLinkInfo() {
		return vMLinkInfo;
	}
	public VoicemailEvent getVoicemailEvent() {
		return voicemailEvent;
	}
	/**
	 * The Type of Voice Mail.
	 */
public VoiceMailTypeEnum getVoiceMailType() {
	return voiceMailType;
}
	/**
	 * The information about the up/down history for the SMTP over TCP/IP link
	 */
public UpdownHistory getSMTPLinkInfo() {
	return smtpLinkInfo;
}
	/**
	 * Embedded Voicemail information.
	 */
public EmbeddedServicesInfo getEmbeddedServices() {
	return embeddedInfo;
}
	/**
	 * The status of the embedded voicemail servers.
	 */
	public ActiveStatusEnum getServerStatus() {
		return serverStatus;
	}
	
	/**
	 * Activates the embedded voicemail servers.
	 */
	public Command getActivateServer() {
		return activateServer;
	}
	
	/**
	 * Indicates all lines that are configured for message waiting.
	 */
	public MWILinesList getMWILines() {
		return mwiLines;
	}
	/**
	 * Allows the user to change the state of the EVM card.
	 */
    public Command getEVMCommand() {
        return evmCommand;
    }
    
    /**
     * Allows the user to change the debug level of the EVM card.
     */
    public EmbeddedVoicemailDebugLevelEnum getEVMDebugLevel() {
        return evmDebugLevel;
    }
    
    /**
     * Checks if the type of Voice Mail is one of the voicemail-over-SIP types (values 7, 8 or 10).
     * This method does not check if the voicemail over SIP is administered.
     * It also does not check if the VoiceMail HW is present.
     * @return true if VoiceMail type is a voicemail-over-SIP type.
     */
    public boolean isVoicemailOverSIP() {
        // A null type counts as not SIP. The three values are matched through
        // VoiceMailTypeEnum.equals with int arguments, so the result rests on how that class
        // compares itself with a number.
        if((voiceMailType != null) && 
                (voiceMailType.equals(7) || 
                        voiceMailType.equals(8) ||
                        voiceMailType.equals(10))){
            return true;
        }
        return false;
    }
    /**
     * Checks if the type of VoiceMail is AnalogTrunk Voicemail (value 11). 
     * 
     * @return true if VoiceMail type = AnalogTrunk
     */
    public boolean isAnalogTrunkVoicemail() {
        // Same rule as isVoicemailOverSIP: a null type gives false, otherwise only value 11 gives
        // true.
        if (voiceMailType != null && voiceMailType.equals(11)) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Starts with the index and adds only fields that are not null. Nested objects and lists are
     * wrapped in parentheses and followed by a newline. Plain values are not wrapped, apart from
     * serverStatus.
     */
    public String toString() {
        String text = new StringBuffer("Index: ").append(getIndex()).toString();
        if (voiceMailType != null)
            text += new StringBuffer(", VoiceMailType: ").append(voiceMailType.toString()).toString();
        if (mailboxes != null)
            text += new StringBuffer(", Mailboxes: (").append(mailboxes.toString()).append(")\n").toString();
        if (activeVoiceMailPorts != null)
            text += new StringBuffer(", ActiveVoiceMailPorts: (").append(activeVoiceMailPorts.toString()).append(")\n").toString();
        if (voicemailEvent != null)
            text += new StringBuffer(", VoicemailEvent: (").append(voicemailEvent.toString()).append(")\n").toString();
        if (storageSpaceUsed != null)
            text += new StringBuffer(", StorageSpaceUsed: ").append(storageSpaceUsed.toString()).toString();
        if (storageSpaceAlarm != null)
            text += new StringBuffer(", StorageSpaceAlarm: (").append(storageSpaceAlarm.toString()).append(")\n").toString();
        if (vMLinkInfo != null)
            text += new StringBuffer(", VMLinkInfo: (").append(vMLinkInfo.toString()).append(")\n").toString();
        if (smtpLinkInfo != null)
            text += new StringBuffer(", SMTPLinkInfo: (").append(smtpLinkInfo.toString()).append(")\n").toString();
        if (embeddedInfo != null)
            text += new StringBuffer(", EmbeddedInfo: (").append(embeddedInfo.toString()).append(")\n").toString();
        if (serverStatus != null)
            text += new StringBuffer(", ServerStatus: (").append(serverStatus.toString()).append(")\n").toString();
        if (activateServer != null)
            text += new StringBuffer(", ActivateServer: (").append(activateServer.toString()).append(")\n").toString();
        if (mwiLines != null)
            text += new StringBuffer(", MWILines: (").append(mwiLines.toString()).append(")\n").toString();
        if (evmDebugLevel != null)
            text += new StringBuffer(", EVMDebugLevel: (").append(evmDebugLevel.toString()).append(")\n").toString();
        
        // Each call logs its text at FINE. The nested toString calls above log their own text as
        // well, so one call writes the nested parts to the log more than once.
        logger.fine( text );
        return text;
    }
	/**
	 * Decodes one field of this object from the stream, chosen by the field id in c. For a
	 * get-ref-object message, the list and embedded fields return the result of
	 * decodeGetRefObjectMessage for their current value and are left unchanged. Every other path
	 * stores the decoded value and returns null. An unknown id or a MessageFormatException ends in
	 * SSACommException(13), and a CreateObjectException ends in SSACommException(2), each logged
	 * with the field name first.
	 */
	public DataObjectInterface decodeFields(
		SSIStream stream,
		SSIMessagesEnum messages,
		Cardinal c)
		throws SSACommException, InterruptedException {

		try {
			switch (c.getIntValue()) {
				case ID_VOICE_MAIL_TYPE :
					voiceMailType = (VoiceMailTypeEnum) decodeEnumField(stream, messages, VoiceMailTypeEnum.class.getName());
					break;
				case ID_MAILBOXES :
					// The check comes before decoding, so a reference request is answered from the
					// current value, which may still be null, instead of replacing it.
					if (messages.isGetRefObject())
						return decodeGetRefObjectMessage(stream, mailboxes);
					// The current list is handed to decodeListField along with the class name. The
					// cast must name the same class as that string.
					mailboxes =
						(MailboxesList) decodeListField(
							stream, messages, mailboxes, MailboxesList.class.getName());
					break;
				case ID_ACTIVE_VOICE_MAIL_PORTS :
					if (messages.isGetRefObject())
						return decodeGetRefObjectMessage(stream, activeVoiceMailPorts);
					activeVoiceMailPorts =
						(ActiveVoiceMailPortsList) decodeListField(
							stream, messages, activeVoiceMailPorts, ActiveVoiceMailPortsList.class.getName());
					break;
				case ID_VOICEMAIL_EVENT :
					if (messages.isGetRefObject())
						return decodeGetRefObjectMessage(stream, voicemailEvent);
					voicemailEvent =
						(VoicemailEvent) decodeEmbeddedObjectField(
							stream, messages, voicemailEvent, VoicemailEvent.class.getName());
					break;
				case ID_STORAGE_SPACE_USED :
					// Storage use is a plain Cardinal. Like the enum fields it has no
					// get-ref-object branch and is always replaced by the decoded value.
					storageSpaceUsed = decodeCardinalField(stream, messages);
					break;
				case ID_STORAGE_SPACE_ALARM :
					if (messages.isGetRefObject())
						return decodeGetRefObjectMessage(stream, storageSpaceAlarm);
					storageSpaceAlarm =
						(Alarm.StorageAlarm) decodeEmbeddedObjectField(
							stream, messages, storageSpaceAlarm, Alarm.StorageAlarm.class.getName());
					break;
				case ID_VM_LINK_INFO :
					if (messages.isGetRefObject())
						return decodeGetRefObjectMessage(stream, vMLinkInfo);
					vMLinkInfo =
						(UpdownHistory) decodeEmbeddedObjectField(
							stream, messages, vMLinkInfo, UpdownHistory.class.getName());
					break;
				case ID_SMTP_LINK_INFO :
					if (messages.isGetRefObject())
						return decodeGetRefObjectMessage(stream, smtpLinkInfo);
					smtpLinkInfo =
						(UpdownHistory) decodeEmbeddedObjectField(
							stream, messages, smtpLinkInfo, UpdownHistory.class.getName());
					break;
				case ID_EMBEDDED_SERVICES_INFO :
					if (messages.isGetRefObject())
						return decodeGetRefObjectMessage(stream, embeddedInfo);
					embeddedInfo =
						(EmbeddedServicesInfo) decodeEmbeddedObjectField(
							stream, messages, embeddedInfo, EmbeddedServicesInfo.class.getName());
					break;
				case ID_SERVER_STATUS :
					serverStatus = (ActiveStatusEnum) decodeEnumField(stream, messages, ActiveStatusEnum.class.getName());
					break;
					
				case ID_ACTIVATE_SERVER :
					if (messages.isGetRefObject())
						return decodeGetRefObjectMessage(stream, activateServer);
					// No cast is needed here because the field type is Command itself. The same
					// two false flags are passed for both command fields.
					activateServer =
						decodeCommandField(stream, messages, activateServer, Command.class.getName(), false, false);
					break;
				case ID_MWI_LINES :
					if (messages.isGetRefObject())
						return decodeGetRefObjectMessage(stream, mwiLines);
					mwiLines =
						(MWILinesList) decodeListField(
							stream, messages, mwiLines, MWILinesList.class.getName());
					break;
				case ID_EVM_COMMAND :
					if (messages.isGetRefObject())
						return decodeGetRefObjectMessage(stream, evmCommand);
					// evmCommand is stored as a CardinalCommand, so the class name passed in must
					// stay CardinalCommand for this cast to hold. getEVMCommand still returns it
					// typed as Command.
					evmCommand =
					    (CardinalCommand) decodeCommandField(stream, messages, evmCommand, CardinalCommand.class.getName(), false, false);
					break;
				case ID_EVM_DEBUG_LEVEL :
					evmDebugLevel =
						(EmbeddedVoicemailDebugLevelEnum) decodeEnumField(stream, messages, EmbeddedVoicemailDebugLevelEnum.class.getName());
					break;
				default :
					logger.warning( new StringBuffer( "Unknwon field: ").append( c ).toString() );
					// Unknown ids are rejected rather than skipped. A new field needs both an ID_
					// constant and a case here, and the constants must keep the numbers the stream
					// uses for each field.
					throw new SSACommException(13);
			}
			return null;
		} catch (MessageFormatException e) {
			// getFieldIDName is used only for the log text. The exception code thrown does not
			// depend on it.
			logger.warning( new StringBuffer("Field: ").append(getFieldIDName(c.getIntValue())).append( " ").append(e.getMessage()).toString() );
			throw new SSACommException(13);
		} catch (CreateObjectException e) {
			logger.severe( new StringBuffer("Field: ").append(getFieldIDName(c.getIntValue())).append( " ").append(e.getMessage()).toString() );
			throw new SSACommException(2);
		}
	}
	
//////////////////////////////////////////////////////////////////////////////////
////////////////////Embedded classes//////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////////
/**
 * ActiveVoiceMailPort embedded class.
 */
public static class ActiveVoiceMailPort extends DataObject {
	private static final long serialVersionUID = 1L;
	public static transient Logger logger = Logger.getLogger( ActiveVoiceMailPort.class.getName() );
	/** ID of the field <code>call</code>. */
	public static final int ID_CALL = 0;
	protected Identifier call = null;
public ActiveVoiceMailPort(){
	super();
}
public ActiveVoiceMailPort(int index ){
	super(index);
}
public Identifier getCall() {
	return call;
}
public String toString() {
	String text = new StringBuffer("Index: ").append(getIndex()).toString();
	if(call != null)
		text += new StringBuffer(", Call: ").append(call.toString()).toString();
	logger.fine(text);
	return text;
}

/**
 * @see data.DataObject#decodeFields(SSIStream, SSIMessagesEnum, Cardinal)
 */
public DataObjectInterface decodeFields(SSIStream stream,
SSIMessagesEnum messages, Cardinal c) 
throws SSACommException, InterruptedException {
	try{
		switch (c.getIntValue()) {
			case ID_CALL:
				// The call is held as a reference Identifier rather than an embedded object. The
				// previous value is passed to the decoder.
				call = decodeRefField(stream, messages, call);
				break;


			default:
				logger.warning( new StringBuffer("Unknwon field: ").append(c).toString() );
				throw new SSACommException(13);
		}
		return null;
	}catch (MessageFormatException e) {
		logger.warning( new StringBuffer("Field: ").append(getFieldIDName(c.getIntValue())).append( " ").append(e.getMessage()).toString() );
		throw new SSACommException(13);
	}
}
}

/**
 * The container of the ActivePorts.
 */
public static class ActiveVoiceMailPortsList extends SortedDataObjectList {
	private static final long serialVersionUID = 7294959506922165087L;
	public static transient Logger logger = Logger.getLogger( ActiveVoiceMailPortsList.class.getName() );
/**
 * The cast assumes every element was decoded as an ActiveVoiceMailPort by decodeFields below.
 */
public ActiveVoiceMailPort getElement(int i) {
	return (ActiveVoiceMailPort) super.get(i);
}
public String toString(){
	StringBuffer textBuffer = new StringBuffer("");
	if (!this.isEmpty()) {
		// Elements are printed in the order of values(), separated by newlines with none after the
		// last. An empty list gives "".
		Object[] values = values().toArray();
		for (int i = 0; i < values.length; i++) {
			ActiveVoiceMailPort change = ((ActiveVoiceMailPort)values[i]);
			textBuffer.append(change.toString());
			if (i < values.length -1)
			textBuffer.append("\n");
		}
	}
	logger.fine(textBuffer.toString());
	return textBuffer.toString();
}
	/**
	 * @see data.DataObject#decodeFields( SSIStream, SSIMessagesEnum, Cardinal )
	 */
	public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum messages, Cardinal index) 
			throws SSACommException, InterruptedException {
		// Here the Cardinal is the index of a list element, not a field id. A get-ref-object
		// message returns the reference for that index. Otherwise the element at that index is
		// decoded as an ActiveVoiceMailPort.
		try {
			if (messages.isGetRefObject())
				return decodeGetRefObjectMessage(stream, index.getIntValue());
			// The element class is given by name. Keep it naming the same class as the cast in
			// getElement.
			decodeListField(stream, messages, ActiveVoiceMailPort.class.getName(), index.getIntValue());
			return null;
		}catch (MessageFormatException e) {
			logger.warning( new StringBuffer("Index: ").append(index.getIntValue()).append( " ").append(e.getMessage()).toString() );
			throw new SSACommException(13);
		} catch (CreateObjectException e) {
			logger.severe( new StringBuffer("Index: ").append(index.getIntValue()).append( " ").append(e.getMessage()).toString() );
			throw new SSACommException(2);
		}
	}
}
/**
 * VoicemailEvent embedded class
 */
public static class VoicemailEvent extends DataObject {
	private static final long serialVersionUID = 1L;
	public static transient Logger logger = Logger.getLogger( VoicemailEvent.class.getName() );
	/** ID of the field <code>number</code>. */
	public static final int ID_NUMBER = 0;
	protected KeypadSequence number = null;
	public VoicemailEvent(){
		super();
	}
	public VoicemailEvent(int index ){
		super(index);
	}
	public KeypadSequence getNumber() {
		return number;
	}
	public String toString() { 
		String text = new StringBuffer("Index: ").append(getIndex()).toString();
		if(number != null)
			text += new StringBuffer(", Number: ").append(number.toString()).toString();
		logger.fine(text);
		return text;
	}

	/**
	 * @see data.DataObject#decodeFields(SSIStream, SSIMessagesEnum, Cardinal)
	 */
	public DataObjectInterface decodeFields(SSIStream stream,
	SSIMessagesEnum messages, Cardinal c) 
	throws SSACommException, InterruptedException {
		try{
			switch (c.getIntValue()) {
				case ID_NUMBER:
					// The number arrives as a keypad sequence. A newly decoded value replaces the
					// old one.
					number = decodeKeypadSequenceField(stream,messages);
					break;


				default:
					logger.warning( new StringBuffer("Unknwon field: ").append(c).toString() );
					throw new SSACommException(13);
			}
			return null;
		}catch (MessageFormatException e) {
			logger.warning( new StringBuffer("Field: ").append(getFieldIDName(c.getIntValue())).append( " ").append(e.getMessage()).toString() );
			throw new SSACommException(13);
		}
	}
}

/** Embedded Voicemail Status info. */
public static class EmbeddedServicesInfo extends DataObject {
	private static final long serialVersionUID = 1L;
	public static transient Logger logger = Logger.getLogger( ActiveVoiceMailPort.class.getName() );
	/** ID of the field <code>serverStatus</code>. */
	public static final int ID_SERVER_STATUS = 0;
	/** ID of the field <code>activePorts</code>. */
	public static final int ID_ACTIVE_PORTS = 1;

	/**
	 * Without initializers these still start as null, so toString skips them until they are
	 * decoded.
	 */
	protected ActiveStatusEnum serverStatus;
	protected ActiveVoiceMailPortsList activePorts;

	/**
	 * The Active Ports in the Embedded Voicemail system.
	 */
	public ActiveVoiceMailPortsList getActivePorts() {
		return activePorts;
	}

	/**
	 * The status of the embedded voicemail servers.
	 */
	public ActiveStatusEnum getServerStatus() {
		return serverStatus;
	}

	public String toString() {
		String text = new StringBuffer("Index: ").append(getIndex()).toString();
		if (serverStatus != null)
			text += new StringBuffer(", ServerStatus: ").append(serverStatus.toString()).toString();

		if (activePorts != null)
			text += new StringBuffer(", ActivePorts: (").append(activePorts.toString()).append(")\n").toString();

		logger.fine(text);
		return text;
	}

	/**
	 * @see data.DataObject#decodeFields( SSIStream, SSIMessagesEnum, Cardinal )
	 */
	public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum messages, Cardinal c) throws SSACommException, InterruptedException {
		try {
			switch (c.getIntValue()) {
				case ID_SERVER_STATUS :
					serverStatus = (ActiveStatusEnum) decodeEnumField(stream, messages, ActiveStatusEnum.class.getName());
					break;

				// The braces only scope this case. The break after them still ends it, and without
				// that break control would fall into default and throw.
				case ID_ACTIVE_PORTS : {
					if (messages.isGetRefObject())
						return decodeGetRefObjectMessage(stream, activePorts);
					activePorts =
					(ActiveVoiceMailPortsList) decodeListField(
					stream, messages, activePorts, ActiveVoiceMailPortsList.class.getName());
				}
				break;

				default :
					logger.warning( new StringBuffer("Unknwon field: ").append(c).toString() );
					throw new SSACommException(13);
			}
			return null;
		} catch (MessageFormatException e) {
			logger.warning( new StringBuffer("Field: ").append(getFieldIDName(c.getIntValue())).append( " ").append(e.getMessage()).toString() );
			throw new SSACommException(13);
		} catch (CreateObjectException e) {
			logger.severe( new StringBuffer("Field: ").append(getFieldIDName(c.getIntValue())).append( " ").append(e.getMessage()).toString() );
			throw new SSACommException(2);
		}
	}
}


/**
 * The container of the MWI lines.
 */
public static class MWILinesList extends SortedDataObjectList {
	private static final long serialVersionUID = 7294959506922165087L;
	public static transient Logger logger = Logger.getLogger( MWILinesList.class.getName() );
/**
 * Same cast rule as ActiveVoiceMailPortsList: elements are decoded under the MWILine class name in
 * decodeFields below.
 */
public MWILine getElement(int i) {
	return (MWILine) super.get(i);
}

    public String toString(){
        StringBuffer textBuffer = new StringBuffer("");
        if (!this.isEmpty()) {
            Object[] values = values().toArray();
            for (int i = 0; i < values.length; i++) {
                MWILine change = ((MWILine)values[i]);
                textBuffer.append(change.toString());
                if (i < values.length -1)
                textBuffer.append("\n");
            }
        }
        logger.fine(textBuffer.toString());
        return textBuffer.toString();
    }
    /**
     * @see data.DataObject#decodeFields( SSIStream, SSIMessagesEnum, Cardinal )
     */
    public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum messages, Cardinal index) 
            throws SSACommException, InterruptedException {
        try {
            // The Cardinal is a list index here. Reference requests return early, and everything
            // else decodes an MWILine at that index.
            if (messages.isGetRefObject())
                return decodeGetRefObjectMessage(stream, index.getIntValue());
            decodeListField(stream, messages, MWILine.class.getName(), index.getIntValue());
            return null;
        }catch (MessageFormatException e) {
            logger.warning( new StringBuffer("Index: ").append(index.getIntValue()).append( " ").append(e.getMessage()).toString() );
            throw new SSACommException(13);
        } catch (CreateObjectException e) {
            logger.severe( new StringBuffer("Index: ").append(index.getIntValue()).append( " ").append(e.getMessage()).toString() );
            throw new SSACommException(2);
        }
    }
}

/** Message Waiting Indication (MWI) configured line. */
public static class MWILine extends DataObject {
	private static final long serialVersionUID = 1L;
	public static transient Logger logger = Logger.getLogger( MWILine.class.getName() );
	/** ID of the field <code>line</code>. */
	public static final int ID_LINE = 0;

	protected Identifier line;

	public MWILine() {
		super();
	}

	public MWILine(int index) {
		super(index);
	}

	/**
	 * The line configured for Message Waiting Indication.
	 */
	public Identifier getLine() {
		return line;
	}

	public String toString() {
		String text = new StringBuffer("Index: ").append(getIndex()).toString();
		if (line != null)
			text += new StringBuffer(", Line: ").append(line.toString()).toString();
		logger.fine(text);
		return text;
	}

	/**
	 * @see data.DataObject#decodeFields( SSIStream, SSIMessagesEnum, Cardinal )
	 */
	public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum messages, Cardinal c)	throws SSACommException, InterruptedException {

		try {
			switch (c.getIntValue()) {
				case ID_LINE :
					// The line is a reference Identifier, decoded with its previous value passed
					// in.
					line = decodeRefField(stream, messages, line);
					break;

				default :
					logger.warning( new StringBuffer("Unknwon field: ").append(c).toString() );
					throw new SSACommException(13);
			}
			return null;
		} catch (MessageFormatException e) {
			logger.warning( new StringBuffer("Field: ").append(getFieldIDName(c.getIntValue())).append( " ").append(e.getMessage()).toString() );
			throw new SSACommException(13);
		}
	}
}

/**
 * VoiceMailBox embedded class
 */
public static class VoiceMailBox extends DataObject {
	private static final long serialVersionUID = 1L;
	public static transient Logger logger = Logger.getLogger( VoiceMailBox.class.getName());
	/** The voice mail box name. */
	public static final int ID_NAME = 0;

	/**
	 * The voice mail box is enabled.
	 */
	public static final int ID_ENABLED = 1;

	/** The voice mail box broadcast flag. */
	public static final int ID_BROADCAST = 2;

	/** The voice mail box email mode. */
	public static final int ID_EMAIL_MODE = 3;

	/** The voice mail box email address. */
	public static final int ID_EMAIL_ADDRESS = 4;

	/** The voice mail box email reading flag. */
	public static final int ID_EMAIL_READING = 5;

	/** The number of new messages in the voice mail box. */
	public static final int ID_NUMBER_NEW_MESSAGES = 6;

	/** The number of saved messages in the voice mail box. */
	public static final int ID_NUMBER_SAVED_MESSAGES = 7;

	/**
	 * The number of old messages in the voice mail box.
	 */
	public static final int ID_NUMBER_OLD_MESSAGES = 8;

	/** The last time the mailbox was accessed. */
	public static final int ID_LAST_ACCESS_TIME = 9;


	protected SSIString name = null;
	/**
	 * Primitive booleans start as false. A mailbox whose enabled or email reading flag was never
	 * decoded therefore reads as false, the same as one that was decoded as false.
	 */
	protected boolean enabled = false;
	protected OffOnEnum broadcast = null;
	protected VMEmailModeEnum emailMode = null;
	protected SSIString emailAddress = null;
	protected boolean emailReading = false;
	protected Cardinal numberNewMessages = null;
	protected Cardinal numberSavedMessages = null;
	protected Cardinal numberOldMessages = null;
	protected AbsoluteTime lastAccessTime = null;
	
public VoiceMailBox(){
	super();
}

public VoiceMailBox(int index ){
	super(index);
}

/**
 * The voice mail box broadcast flag.
 */
public OffOnEnum getBroadcast() {
	return broadcast;
}

/**
 * The voice mail box email address.
 */
public SSIString getEmailAddress() {
	return emailAddress;
}

/**
 * The voice mail box email mode.
 */
public VMEmailModeEnum getEmailMode() {
	return emailMode;
}

/**
 * The voice mail box email reading flag.
 */
public boolean isEmailReading() {
	return emailReading;
}

/**
 * The voice mail box is enabled.
 */
public boolean isEnabled() {
	return enabled;
}

/**
 * The last time, the mailbox was accessed.
 */
public AbsoluteTime getLastAccessTime() {
	return lastAccessTime;
}

/**
 * The voice mail box name.
 */
public SSIString getName() {
	return name;
}

/**
 * The number of new messages in the voice mail box.
 */
public Cardinal getNumberNewMessages() {
	return numberNewMessages;
}

/**
 * The number of old messages in the voice mail box.
 */
public Cardinal getNumberOldMessages() {
	return numberOldMessages;
}

/**
 * The number of saved messages in the voice mail box.
 */
public Cardinal getNumberSavedMessages() {
	return numberSavedMessages;
}

public String toString() {
	String text = new StringBuffer("Index: ").append(getIndex()).toString();
	if(name != null)
		text += new StringBuffer(", Name: ").append(name.toString()).toString();
	// Printed without a null check because a primitive boolean has no null state. Enabled and
	// EmailReading always appear in the text.
	text += new StringBuffer(", Enabled: ").append(Boolean.toString(enabled)).toString();
	if(broadcast != null)
		text += new StringBuffer(", Broadcast: ").append(broadcast.toString()).toString();


	if(emailMode != null)
		text += new StringBuffer(", EmailMode: ").append(emailMode.toString()).toString();
	if(emailAddress != null)
		text += new StringBuffer(", EmailAddress: ").append(emailAddress.toString()).toString();
	text += new StringBuffer(", EmailReading: ").append(Boolean.toString(emailReading)).toString();
	if(numberNewMessages != null)
		text += new StringBuffer(", NumberNewMessages: ").append(numberNewMessages.toString()).toString();
	if(numberSavedMessages != null)
		text += new StringBuffer(", NumberSavedMessages: ").append(numberSavedMessages.toString()).toString();
	if(numberOldMessages != null)
		text += new StringBuffer(", NumberOldMessages: ").append(numberOldMessages.toString()).toString();
	if(lastAccessTime != null)
		text += new StringBuffer(", LastAccessTime: ").append(lastAccessTime.toString()).toString();

	logger.fine(text);
	return text;
}

/**
 * @see data.DataObject#decodeFields(SSIStream, SSIMessagesEnum, Cardinal)
 */
public DataObjectInterface decodeFields(SSIStream stream,
SSIMessagesEnum messages, Cardinal c) 
throws SSACommException, InterruptedException {
	try {
		switch (c.getIntValue()) {
			case ID_NAME :
				name = decodeSSIStringField(stream, messages);
				break;

			case ID_ENABLED :
				enabled = decodeBooleanField(stream, messages);
				break;

			case ID_BROADCAST :
				broadcast = (OffOnEnum)decodeEnumField(stream, messages, OffOnEnum.class.getName());
				break;
				
			case ID_EMAIL_MODE :
				emailMode = (VMEmailModeEnum)decodeEnumField(stream, messages, VMEmailModeEnum.class.getName());
				break;

			case ID_EMAIL_ADDRESS :
				emailAddress = decodeSSIStringField(stream, messages);
				break;
			case ID_EMAIL_READING :
				emailReading = decodeBooleanField(stream, messages);
				break;

			// The three message counters are separate Cardinals with no relation checked between
			// them. Any of them may stay null while the others are set.
			case ID_NUMBER_NEW_MESSAGES :
				numberNewMessages = decodeCardinalField(stream, messages);
				break;

			case ID_NUMBER_SAVED_MESSAGES :
				numberSavedMessages = decodeCardinalField(stream, messages);
				break;
				
			case ID_NUMBER_OLD_MESSAGES :
				numberOldMessages = decodeCardinalField(stream, messages);
				break;

			case ID_LAST_ACCESS_TIME :
				// The access time is decoded as an AbsoluteTime and replaces any earlier value.
				lastAccessTime = decodeAbsoluteTimeField(stream, messages);
				break;

			default:
				logger.warning( new StringBuffer("Unknwon field: ").append(c).toString() );
				throw new SSACommException(13);
		}
		return null;
	} catch (MessageFormatException e) {
		logger.warning( new StringBuffer("Field: ").append(getFieldIDName(c.getIntValue())).append( " ").append(e.getMessage()).toString() );
		throw new SSACommException(13);
	} catch(CreateObjectException e){
		logger.severe( new StringBuffer("Field: ").append(getFieldIDName(c.getIntValue())).append( " ").append(e.getMessage()).toString() );
		throw new SSACommException(2);
	}
}
}

/**
 * Wrapper holding one VoiceMailBox as its only field. MailboxesList elements are of this type, so
 * the mailbox data sits one level down.
 */
public static class VoiceMailBoxInfo extends DataObject {
	private static final long serialVersionUID = 1L;
	public static transient Logger logger = Logger.getLogger( VoiceMailBoxInfo.class.getName());
	/** ID of the field <code>voiceMailBoxInfo</code>. */
	public static final int ID_VOICE_MAIL_BOX_INFO = 0;
	protected VoiceMailBox voiceMailBoxInfo = null;
public VoiceMailBoxInfo(){
	super();
}
public VoiceMailBoxInfo(int index ){
	super(index);
}
public VoiceMailBox getVoiceMailBoxInfo() {
	return voiceMailBoxInfo;
}
public String toString() {
	String text = new StringBuffer("Index: ").append(getIndex()).toString();
	if(voiceMailBoxInfo != null)
		text += new StringBuffer(", VoiceMailBoxInfo: (").append(voiceMailBoxInfo.toString()).append(")").toString();
	
	logger.fine(text);
	return text;
}

/**
 * @see data.DataObject#decodeFields(SSIStream, SSIMessagesEnum, Cardinal)
 */
public DataObjectInterface decodeFields(SSIStream stream,
SSIMessagesEnum messages, Cardinal c) 
throws SSACommException, InterruptedException {
	try {
		switch (c.getIntValue()) {
			case ID_VOICE_MAIL_BOX_INFO :

				// A reference request returns from the current mailbox, which may be null.
				// Otherwise the embedded VoiceMailBox is decoded with the current one passed in.
				if (messages.isGetRefObject())
					return decodeGetRefObjectMessage(stream, voiceMailBoxInfo);
				voiceMailBoxInfo =
				(VoiceMailBox) decodeEmbeddedObjectField(
				stream, messages, voiceMailBoxInfo, VoiceMailBox.class.getName());
				break;

			default:
				logger.warning( new StringBuffer("Unknwon field: ").append(c).toString() );
				throw new SSACommException(13);
		}
		return null;
	} catch (MessageFormatException e) {
		logger.warning( new StringBuffer("Field: ").append(getFieldIDName(c.getIntValue())).append( " ").append(e.getMessage()).toString() );
		throw new SSACommException(13);
	} catch (CreateObjectException e) {
		logger.severe( new StringBuffer("Field: ").append(getFieldIDName(c.getIntValue())).append( " ").append(e.getMessage()).toString() );
		throw new SSACommException(2);
	}
}
}

public static class MailboxesList extends SortedDataObjectList {
	private static final long serialVersionUID = -6534234123657741292L;
	public static transient Logger logger = Logger.getLogger( MailboxesList.class.getName() );

/**
 * Returns the wrapper. Call getVoiceMailBoxInfo on it to reach the mailbox fields.
 */
public VoiceMailBoxInfo getElement(int i) {
	return (VoiceMailBoxInfo) super.get(i);
}

public String toString(){
	StringBuffer textBuffer = new StringBuffer("");
	if (!this.isEmpty()) {
		Object[] values = values().toArray();
		for (int i = 0; i < values.length; i++) {
			VoiceMailBoxInfo change = ((VoiceMailBoxInfo)values[i]);
			textBuffer.append(change.toString());
			if (i < values.length -1)
			textBuffer.append("\n");
		}
	}
	logger.fine(textBuffer.toString());
	return textBuffer.toString();
}

/**
 * @see data.DataObject#decodeFields(SSIStream, SSIMessagesEnum, Cardinal)
 */
public DataObjectInterface decodeFields(SSIStream stream,
SSIMessagesEnum messages, Cardinal c) 
throws SSACommException, InterruptedException {
	try {
		// c is the index of a mailbox element here, not a field id, so there is no default case
		// and no unknown-field error.
		if(messages.isGetRefObject())
			return decodeGetRefObjectMessage(stream, c.getIntValue());
		// Elements are decoded under the VoiceMailBoxInfo class name, which must match the cast in
		// getElement.
		decodeListField(stream, messages, VoiceMailBoxInfo.class.getName(), c.getIntValue());
		return null;
	} catch (MessageFormatException e) {
		// List errors are logged with the index rather than a field name, since a list has no
		// field ids. The exception codes are the same as in the other decoders.
		logger.warning( new StringBuffer("Index: ").append(c.getIntValue()).append( " ").append(e.getMessage()).toString() );
		throw new SSACommException(13);
	} catch (CreateObjectException e) {
		logger.severe( new StringBuffer("Index: ").append(c.getIntValue()).append( " ").append(e.getMessage()).toString() );
		throw new SSACommException(2);
	}
}
}

}
