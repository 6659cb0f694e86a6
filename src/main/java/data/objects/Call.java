package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.Identifier;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.IPAddress;
import data.basictypes.IPAddressFormatException;
import data.basictypes.KeypadSequence;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.basictypes.SwitchTime;
import data.enums.RTPConnectionTypeEnum;
import data.enums.SSIMessagesEnum;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.logging.Logger;

/**
 * Call data object.
 * <p>
 * The Call data object represents a call between two call end objects.
 *
 */
public class Call extends DataObject {

    private static final long serialVersionUID = 1L;

    /**
     * Field ID for the Call I-end field.
     */
    public final static int ID_I_END = 0;

    /**
     * Field ID for the Call R-end field.
     */
    public final static int ID_R_END = 1;

    /**
     * Field ID for the Call RTP connection type field.
     */
    public final static int ID_RTP_CONNECTION_TYPE = 2;

    /**
     * Field ID for the Call number dialed field.
     */
    public final static int ID_NUMBER_DIALED = 3;

    /**
     * Field ID for the Call DDI field.
     */
    public final static int ID_DDI = 4;

    /**
     * Field ID for the Call caller id field.
     */
    public final static int ID_CALLER_ID = 5;

    /**
     * Field ID for the Call caller name (unicode) field
     */
    public final static int ID_CALLER_NAME = 6;

    /**
     * Field ID for the Call connected id field
     */
    public final static int ID_CONNECTED_ID = 7;

    /**
     * Field ID for the Call digits to CO field
     */
    public final static int ID_DIGITS_TO_CO = 8;

    /**
     * Field ID for the Call call routing info field
     * 
     * @see CallRoutingInfo
     */
    public final static int ID_CALL_ROUTING_INFO = 9;

    /**
     * Field ID for the Call supplementary info field. This field is not decoded.
     */
    public final static int ID_CALL_SUPPLEMENTARY_INFO = 10;

    /**
     * Field ID for the Call call recording field. If <CODE>true</CODE> the
     * call is recorded.
     */
    public final static int ID_CALL_RECORDING = 11;

    /**
     * Field ID for the Call trace field.
     * 
     * @see TraceEvent
     */
    public final static int ID_TRACE = 12;

    /**
     * Field ID for the Call call id field.
     */
    public final static int ID_CALL_ID = 13;

    /**
     * Field ID for the Call original call id field.
     */
    public final static int ID_ORIGINAL_CALL_ID = 14;

    /**
     * Field ID for the Call call creation time field.
     */
    public final static int ID_CALL_CREATION_TIME = 15;

    /**
     * Field ID for the Call clear call field.
     * 
     * @see Command
     */
    public final static int ID_CLEAR_CALL = 16;

    /**
     * Field ID for the Call called name field.
     */
    public final static int ID_CALLED_NAME = 17;

    /**
     * Field ID for the Call requested name field.
     */
    public final static int ID_REQUESTED_NAME = 18;

    /**
     * Field ID for the display name field.
     */
    public final static int ID_DISPLAY_NAME = 19;

    /**
     * Field ID for the peer endpoint id field.
     */
    public final static int ID_PEER_ENDPOINT_ID = 20;

    /**
     * Field ID for the related call id field.
     */
    public final static int ID_RELATED_CALL_ID = 21;

    /**
     * Field ID for QueueHead (yes if active in queue).
     */
    public final static int ID_QUEUE_HEAD = 22;

    /** The iEnd field */
    protected CallEnd iEnd;

    /** The rEnd field */
    protected CallEnd rEnd;

    /** The RTPConnectionType field. */
    protected RTPConnectionTypeEnum rtpConnectionType;

    /** The NumberDialed field */
    protected KeypadSequence numberDialed;

    /** The DDI field */
    protected KeypadSequence ddi;

    /** The CallerId field */
    protected KeypadSequence callerId;

    /** The CallerName (unicode) field */
    protected SSIString callerName;

    /** The ConnectedId field */
    protected KeypadSequence connectedId;

    /** The DigitsToCO field */
    protected KeypadSequence digitsToCO;

    /** The CallRoutingInfo field */
    protected CallRoutingInfo callRoutingInfo;

    /** The CallRecording field. If <CODE>true</CODE> the call is recorded. */
    protected boolean callRecording;

    /** Trace Fields * */
    protected TraceEvent trace;

    /** The CallId field */
    protected Cardinal callId;

    /** The OriginalCallId field */
    protected Cardinal originalCallId;

    /** The CallCreationTime field */
    protected SwitchTime callCreationTime;

    /** The ClearCall field */
    protected Command clearCall;

    /** The CalledName field */
    protected SSIString calledName;

    /** The RequestedName field */
    protected SSIString requestedName;

    /** The CallDisplayName field */
    protected SSIString displayName;

    /** The PeerEndpointID field */
    protected SSIString peerEndpointId;

    /** The RelatedCallID field */
    protected Cardinal relatedCallId;

    /** The QueueHead field */
    protected boolean queueHead;

    /** counts the references to the object */
    private int refCounter = 0;

    /** temporary container for triggered call events */
    private LinkedHashSet callEvents = new LinkedHashSet();

    /** the different call event trigger values */
    private static final int CALL_STATE_CHANGED = 1;

    /**
     * Event codes are used as set keys and as switch labels in afterDecodeMessage, so each must
     * stay distinct and keep its case there.
     */
    private static final int CALL_RETARGETING = 2;

    private static final int CALL_ALERTING = 3;

    private static final int CALL_ANSWERED = 4;

    private static final int CALL_FIRST_SHORTCODE_MATCH = 5;

    private static final int CALL_LAST_SHORTCODE_MATCH = 6;

    private static final int CALL_DISCONNECT = 7;

    private static final int CALL_ANNOUNCEMENT = 8;

    /** The logger instance. */
    public static transient Logger logger = Logger.getLogger(Call.class.getName());

    /* (non-Javadoc)
     * @see data.DataObject#clear()
     */
    public void clear() {
        // Resets the decoded fields to their empty state. The reference counter and pending call
        // events are left as they are.
        iEnd = null;
        rEnd = null;
        rtpConnectionType = null;
        ddi = null;
        callerId = null;
        callerName = null;
        connectedId = null;
        digitsToCO = null;
        callRoutingInfo = null;
        callRecording = false;
        trace = null;
        callId = null;
        originalCallId = null;
        callCreationTime = null;
        clearCall = null;
        calledName = null;
        requestedName = null;
        displayName = null;
        peerEndpointId = null;
        relatedCallId = null;
        queueHead = false;
    }

    /**
     * Returns the call creation time of the Call data object.
     * 
     * @return the <CODE>SwitchTime</CODE> object.
     */
    public SwitchTime getCallCreationTime() {
        return callCreationTime;
    }

    /**
     * Returns the caller id information of the call.
     * 
     * @return the <CODE>KeypadSequence</CODE> object.
     */
    public KeypadSequence getCallerId() {
        return callerId;
    }

    /**
     * Returns the caller name (unicode) of the call.
     * 
     * @return the <code>SSIString</code> object
     */
    public SSIString getCallerName() {
        return callerName;
    }

    /**
     * 
     * makes a String from callerid and callername
     * 
     * @return callerid, callername or "callerid, callername" if both exists
     */
    public String getCallerText() {
        // Example: caller id "123" and name "Bob" give "123, Bob". An empty name adds nothing and
        // no separator. With neither value set the result is an empty string, never null.
        StringBuffer text = new StringBuffer();
        if (getCallerId() != null) {
            text.append(getCallerId());
        }

        if (getCallerName() != null) {
            String name = getCallerName().toString();
            if (name.length() > 0) {
                // The separator is only needed when the caller id has already produced text.
                if (text.length() > 0) {
                    text.append(", ");
                }

                text.append(name);
            }
        }

        return text.toString();
    }

    /**
     * Returns the call id of the Call data object.
     * 
     * @return the <CODE>Cardinal</CODE> object.
     */
    public Cardinal getCallId() {
        return callId;
    }

    /**
     * Returns <CODE>true</CODE> if the call is currently recorded and <CODE>false</CODE> otherwise.
     * 
     * @return True if the call is recorded and <CODE>false</CODE> otherwise.
     */
    public boolean isCallRecording() {
        return callRecording;
    }

    /**
     * Returns the call routing information of the Call data object.
     * 
     * @return the <CODE>CallRoutingInfo</CODE> object.
     */
    public CallRoutingInfo getCallRoutingInfo() {
        return callRoutingInfo;
    }

    /**
     * Returns the connected id of the Call data object.
     * 
     * @return the <CODE>KeypadSequence</CODE> object.
     */
    public KeypadSequence getConnectedId() {
        return connectedId;
    }

    /**
     * Returns the ddi of the Call data object.
     * 
     * @return the <CODE>KeypadSequence</CODE> object.
     */
    public KeypadSequence getDdi() {
        return ddi;
    }

    /**
     * Returns the digits to CO field of the Call data object.
     * 
     * @return the <CODE>KeypadSequence</CODE> object.
     */
    public KeypadSequence getDigitsToCO() {
        return digitsToCO;
    }

    /**
     * Returns the I-end of the Call data object.
     * 
     * @return the <CODE>CallEnd</CODE> object.
     */
    public CallEnd getIEnd() {
        return iEnd;
    }

    /**
     * Returns the number dialed by the user.
     * 
     * @return the <CODE>KeypadSequence</CODE> field.
     */
    public KeypadSequence getNumberDialed() {
        return numberDialed;
    }

    /**
     * Returns the original call id of the Call data object.
     * 
     * @return the <CODE>Cardinal</CODE> object.
     */
    public Cardinal getOriginalCallId() {
        return originalCallId;
    }

    /**
     * Returns the r-end of the Call data object.
     * 
     * @return the <CODE>CallEnd</CODE> object.
     */
    public CallEnd getREnd() {
        return rEnd;
    }

    /**
     * Returns the RTP Connection Type, adjusted by the media stream types of the call ends.
     * 
     * @return the <CODE>RTPConnectionTypeEnum</CODE> object.
     */
    public RTPConnectionTypeEnum getRtpConnectionType() {
        // Rewrites the stored enum in place according to the media stream values of both ends, so
        // the adjusted value persists. A stored 2 becomes 4 when both ends report 2, or 6 when
        // only one does. A stored 3 becomes 5 when either end reports 5 or 2. A stored 1 becomes 7
        // when both ends report 2. The new values match none of these branches, so later calls
        // return them unchanged.
        if (rtpConnectionType != null && rtpConnectionType.getValue().getIntValue() == 2) {
            if (iEnd != null && iEnd.getMediaStream() != null && iEnd.getMediaStream().getValue().getIntValue() == 2 && rEnd != null
                    && rEnd.getMediaStream() != null && rEnd.getMediaStream().getValue().getIntValue() == 2) {
                rtpConnectionType.setValue(4);
            } else if ((iEnd != null && iEnd.getMediaStream() != null && iEnd.getMediaStream().getValue().getIntValue() == 2) || rEnd != null
                    && rEnd.getMediaStream() != null && rEnd.getMediaStream().getValue().getIntValue() == 2) {
                rtpConnectionType.setValue(6);
            }
        } else if (rtpConnectionType != null && rtpConnectionType.getValue().getIntValue() == 3) {
            // Reads as (I-end has stream 5 or 2) || (R-end has stream 5 or 2); each side carries
            // its own null checks, so a missing end only rules out that side.
            if (iEnd != null && iEnd.getMediaStream() != null
                    && (iEnd.getMediaStream().getValue().getIntValue() == 5 || iEnd.getMediaStream().getValue().getIntValue() == 2) || rEnd != null
                    && rEnd.getMediaStream() != null
                    && (rEnd.getMediaStream().getValue().getIntValue() == 5 || rEnd.getMediaStream().getValue().getIntValue() == 2)) {
                rtpConnectionType.setValue(5);
            }
        } else if (rtpConnectionType != null && rtpConnectionType.getValue().getIntValue() == 1) {
            if (iEnd != null && iEnd.getMediaStream() != null && iEnd.getMediaStream().getValue().getIntValue() == 2 && rEnd != null
                    && rEnd.getMediaStream() != null && rEnd.getMediaStream().getValue().getIntValue() == 2) {
                rtpConnectionType.setValue(7);
            }
        }

        return rtpConnectionType;
    }

    /**
     * 
     * @return Command class containing the clear call reason.
     */
    public Command getClearCall() {
        return clearCall;
    }

    /**
     * Returns the ID of a related call.
     * 
     * @return ID of a related call
     */
    public Cardinal getRelatedCallId() {
        return relatedCallId;
    }

    /**
     * @return whether the call is the first in the queue or not.
     */
    public boolean isQueueHead() {
        return queueHead;
    }

    /**
     * @return called name
     */
    public SSIString getCalledName() {
        return calledName;
    }

    /**
     * @return the called name or the ddi, if the called name is not set
     */
    public String getDdiOrCalledName() {
        String value = null;

        // A set called name wins even when its text is empty. The result is null only when both
        // values are unset.
        if (calledName != null) {
            value = calledName.toString();
        } else if (ddi != null) {
            value = ddi.toString();
        }

        return value;
    }

    /**
     * @return display name
     */
    public SSIString getDisplayName() {
        return displayName;
    }

    /**
     * @return peer ID
     */
    public Cardinal getPeerId() {
        if (peerEndpointId == null) {
            return null;
        }

        String ids = peerEndpointId.toString().substring(0, peerEndpointId.toString().indexOf(":"));

        return new Cardinal(ids);
    }

    /**
     * @return peer IP address or <code>null</code> if it is invalid
     */
    public IPAddress getPeerAddress() {
        if (peerEndpointId == null) {
            return null;
        }

        try {
            String addr = peerEndpointId.toString().substring(peerEndpointId.toString().indexOf(":") + 1);
            return new IPAddress(addr);
        } catch (IPAddressFormatException ex) {
            logger.warning(ex.getMessage());
            return null;
        }
    }

    /**
     * @return the connected id or the display name, if the connected id is not set
     */
    public String getConnectedIdOrDisplayName() {
        String value = null;

        // A set connected id wins over the display name. The result is null when both are unset.
        if (connectedId != null) {
            value = connectedId.toString();
        } else if (displayName != null) {
            value = displayName.toString();
        }

        return value;
    }

    /**
     * @return name requested for call
     */
    public SSIString getRequestedName() {
        return requestedName;
    }

    /**
     * @return requested name or digits to CO
     */
    public String getDigitsToCOOrRequestedName() {
        String value = null;

        // Despite the method name, the requested name is tried first and the digits to CO are the
        // fallback. The result is null when both are unset.
        if (requestedName != null) {
            value = requestedName.toString();
        } else if (digitsToCO != null) {
            value = digitsToCO.toString();
        }

        return value;
    }

    /**
     * Returns if the call endobject is part if a trunk channel or not.
     * 
     * @param trunkPart
     *            trunk part to check
     * @param sw
     *            reference to switch
     * @return r-end of trunk part or null
     */
    public CallEnd isPartOfREnd(DataObject trunkPart, Switch sw) {
        // Returns the matching end itself rather than a boolean, so callers can use it directly;
        // null means no match or no R-end.
        if (rEnd != null && isPartOfCallEnd(trunkPart, sw, rEnd)) {
            return rEnd;
        }

        return null;
    }

    /**
     * Returns if the call endobject is part if a trunk channel or not.
     * 
     * @param trunkPart
     *            trunk part to check
     * @param sw
     *            reference to switch
     * @return i-end of trunk part or null
     */
    public CallEnd isPartOfIEnd(DataObject trunkPart, Switch sw) {
        // Returns the I-end when one of its trunk channels resolves to trunkPart, otherwise null.
        if (iEnd != null && isPartOfCallEnd(trunkPart, sw, iEnd)) {
            return iEnd;
        }

        return null;
    }

    /**
     * Returns false when the end has no trunk map or no entry resolves to trunkPart.
     */
    private boolean isPartOfCallEnd(DataObject trunkPart, Switch sw, CallEnd callEnd) {
        if (callEnd.getTrunks() != null) {
            // Matches by object identity: the trunk channel identifier must resolve through the
            // switch to the same instance as trunkPart.
            for (Iterator iter = callEnd.getTrunks().values().iterator(); iter.hasNext();) {
                CallEnd.TrunkEntry tEntry = (CallEnd.TrunkEntry) iter.next();
                try {
                    if (tEntry != null && tEntry.getTrunkChannel() != null) {
                        if (trunkPart == sw.getReferencedObject(tEntry.getTrunkChannel())) {
                            return true;
                        }
                    }
                } catch (Exception e) {
                    logger.throwing(getClass().getName(), "isPartOfCallEnd", e);
                }
            }

            return false;
        }

        return false;
    }

    /**
     * Returns QoS information for a given trunk
     * 
     * @param trunkPart
     *            trunk part to be checked
     * @param sw
     *            for accessing switch related information
     * @param callEnd
     *            callend to be checked
     * @return QoS information or <code>null</code>
     */
    public RTPQoS getQoS(TrunkChannel trunkPart, Switch sw, CallEnd callEnd) {
        // Like isPartOfCallEnd, but returns the QoS of the first matching trunk entry. It returns
        // null when nothing matches or when every entry throws. callEnd must not be null.
        if (callEnd.getTrunks() != null) {
            for (Iterator iter = callEnd.getTrunks().values().iterator(); iter.hasNext();) {
                CallEnd.TrunkEntry tEntry = (CallEnd.TrunkEntry) iter.next();
                try {
                    if (tEntry != null && tEntry.getTrunkChannel() != null) {
                        if (trunkPart == sw.getReferencedObject(tEntry.getTrunkChannel())) {
                            return tEntry.getQos();
                        }
                    }
                } catch (Exception e) {
                    logger.throwing(getClass().getName(), "getQoS(trunk)", e);
                }
            }

            return null;
        }

        return null;
    }

    /**
     * Returns QoS information for a given user
     * 
     * @param userName
     * @param userNumber
     * @param sw
     *            for accessing switch related information
     * @param callEnd
     *            callend to be checked
     * @return QoS information or <code>null</code>
     */
    public RTPQoS getQoS(SSIString userName, KeypadSequence userNumber, Switch sw, CallEnd callEnd) {
        if (callEnd.getUsers() != null) {
            for (Iterator iter = callEnd.getUsers().values().iterator(); iter.hasNext();) {
                CallEnd.UserEntry userEntry = (CallEnd.UserEntry) iter.next();
                try {
                    // Name and number are compared by their string forms, and both must match. A
                    // null argument or a null field throws inside the try; this is logged per
                    // entry, so the result is null.
                    if (userEntry != null && userEntry.getUserName().toString().equals(userName.toString())
                            && userEntry.getUserNumber().toString().equals(userNumber.toString())) {
                        return userEntry.getQOS();
                    }
                } catch (Exception e) {
                    logger.throwing(getClass().getName(), "getQoS(user)", e);
                }
            }

            return null;
        }

        return null;
    }

    /**
     * Returns uri group for a given trunk.
     * 
     * @param trunkPart
     *            trunk part to be checked
     * @param sw
     *            for accessing switch related information
     * @param callEnd
     *            callend to be checked
     * @return uri group or <code>null</code>
     */
    public Cardinal getURIGroup(TrunkChannel trunkPart, Switch sw, CallEnd callEnd) {
        // Returns the URI group of the first trunk entry that resolves to the same instance as
        // trunkPart, or null.
        if (callEnd.getTrunks() != null) {
            for (Iterator iter = callEnd.getTrunks().values().iterator(); iter.hasNext();) {
                CallEnd.TrunkEntry tEntry = (CallEnd.TrunkEntry) iter.next();
                try {
                    if (tEntry != null && tEntry.getTrunkChannel() != null) {
                        if (trunkPart == sw.getReferencedObject(tEntry.getTrunkChannel())) {
                            return tEntry.getUriGroup();
                        }
                    }
                } catch (Exception e) {
                    logger.throwing(getClass().getName(), "getURIGroup", e);
                }
            }

            return null;
        }

        return null;
    }

    /**
     * Returns a string built from the information of the call end. Depending on the type this can be a trunk, user or announcement.
     * 
     * @param sw
     *            reference to switch
     * @param isIEnd
     *            if <CODE>true</CODE> return end information of I call end, otherwise from R-end.
     * @return text
     */
    public String getEndInformations(Switch sw, boolean isIEnd) {
        // Announcement text is included by default.
        return getEndInformations(sw, isIEnd, true);
    }

    /**
     * Returns a string built from the information of the call end. Depending on the type this can be a trunk, user or announcement.
     * 
     * @param sw
     *            reference to switch
     * @param isIEnd
     *            if <CODE>true</CODE> return end information of I call end, otherwise from R-end.
     * @param withAnnouncementText
     *            if <CODE>true</CODE> the announcement text will be appended to non-flat call ends, otherwise it will be omitted.
     * @return text
     */
    public String getEndInformations(Switch sw, boolean isIEnd, boolean withAnnouncementText) {
        StringBuffer text = new StringBuffer();

        // get call end first
        CallEnd ce = null;

        // Selects the end by flag only; the end may still be null, which leads to the null return
        // below.
        ce = isIEnd ? this.getIEnd() : this.getREnd();

        if (ce != null && ce.getType() != null && ce.getType().getValue() != null) {

            // place info for different call types
            switch (ce.getType().getValue().getIntValue()) {

                // first trunk channel entry only
                case 1:
                    // Only the first non-null trunk entry is shown; the inner break leaves the
                    // loop after it.
                    if (ce.getTrunks() != null) {
                        // Locks the trunk map while iterating, so any writer that also
                        // synchronizes on the map cannot change it mid-loop.
                        synchronized (ce.getTrunks()) {
                            for (Iterator iter = ce.getTrunks().values().iterator(); iter.hasNext();) {
                                CallEnd.TrunkEntry trunkEntry = (CallEnd.TrunkEntry) iter.next();
                                if (trunkEntry != null) {
                                    Identifier id = trunkEntry.getTrunkChannel();
                                    text.append(sw.getTrunkDisplayName(id, trunkEntry.getUriGroup()));
                                    break;
                                }
                            }
                        }
                    }

                    break;

                // first user entry only
                case 2:
                    // Only the first non-null user entry is shown, plus its helper trunk on a
                    // second line if one exists.
                    if (ce.getUsers() != null) {
                        synchronized (ce.getUsers()) {
                            for (Iterator iter = ce.getUsers().values().iterator(); iter.hasNext();) {
                                CallEnd.UserEntry userEntry = (CallEnd.UserEntry) iter.next();
                                if (userEntry == null) {
                                    continue;
                                }
                                text.append(userEntry.getUserText());
                                
                                // add helper trunk if existing
                                if (userEntry.getHelperTrunk() != null) {
                                    text.append("\n");
                                    text.append(userEntry.getHelperTrunkText(sw));
                                }
                                
                                break;
                            }
                        }
                    }

                    break;

                case 3:
                    text.append(ce.getDataServiceText());

                    break;
                case 4:
                    text.append(ce.getVmEntryPointText());

                    break;
                case 5:
                    text.append(ce.getMailboxText());

                    break;
                case 6:
                    text.append(ce.getParkSlotText());

                    break;

                case 7:

                    //look for the conference name
                    if (ce.getConferenceId() != null) {

                        ConferenceTable.ConferenceInfo cfInfo = null;

                        // The conference id is resolved through the switch. A missing entry, or
                        // one with no name, leaves the text empty.
                        cfInfo = (ConferenceTable.ConferenceInfo) sw.getReferencedObject(ce.getConferenceId());

                        if (cfInfo != null && cfInfo.getConferenceName() != null) {
                            text.append(cfInfo.getConferenceName());
                        }
                    }

                    break;

                // Type 8 falls through to type 9, so both list every trunk and then every user,
                // one per line.
                case 8:

                case 9:

                    // step over trunks in the call end
                    if (ce.getTrunks() != null) {
                        synchronized (ce.getTrunks()) {
                            for (Iterator iter = ce.getTrunks().values().iterator(); iter.hasNext();) {
                                CallEnd.TrunkEntry trunkEntry = (CallEnd.TrunkEntry) iter.next();

                                // new line for every entry after first one
                                if (text.length() > 0) {
                                    text.append("\n");
                                }

                                Identifier id = trunkEntry.getTrunkChannel();
                                text.append(sw.getTrunkDisplayName(id, trunkEntry.getUriGroup()));
                            }
                        }
                    }

                    // step over users in the call end
                    if (ce.getUsers() != null) {
                        synchronized (ce.getUsers()) {
                            for (Iterator iter = ce.getUsers().values().iterator(); iter.hasNext();) {
                                CallEnd.UserEntry userEntry = (CallEnd.UserEntry) iter.next();

                                // new line for every entry after first one
                                if (text.length() > 0) {
                                    text.append("\n");
                                }
                                
                                text.append(userEntry.getUserText());
                                
                                // add helper trunk if existing
                                if (userEntry.getHelperTrunk() != null) {
                                    text.append("\n");
                                    text.append(userEntry.getHelperTrunkText(sw));
                                }
                            }
                        }
                    }
                    
                    // add announcement text for the matching type and end state
                    if (withAnnouncementText && ce.getType().equals(8)) {
                        if (ce.getEndState() != null) {
                            if (ce.getEndState().equals(24)) {
                                // new line only if there is text already
                                if (text.length() > 0) {
                                    text.append("\n");
                                }
                                
                                text.append(ce.getAnnouncementText());
                            }
                        }
                    }
                    break;

                case 10:
                    text.append(ce.getAANameText());

                    break;

                case 11:
                    // queue info
                    text.append(ce.getQueueText());

                    // add announcement text for the matching end state
                    if (withAnnouncementText) {
                        if (ce.getEndState() != null) {
                            // Queue ends append the announcement only for end state 25, placed on
                            // its own line after the queue text.
                            if (ce.getEndState().equals(25)) {
                                // new line only if there is text already
                                if (text.length() > 0) {
                                    text.append("\n");
                                }
                                
                                text.append(ce.getAnnouncementText());
                            }
                        }
                    }
                    
                    break;

                case 12:
                    text.append(ce.getCallText());

                    break;

                case 13:
                    text.append(ce.getMulticastText());

                    break;

                case 14:
                    text.append(ce.getAnnouncementText());

                    break;
                case 15:
                    text.append(ce.getTelecommuterHelperText());
                    break;
                
                case 16:
                    text.append(ce.getMobileTwinHelperText());
                    break;
                    
                case 17:
                    // ARS
                    text.append(ce.getARSFormText());
                    break;
                case 18:
                    // external call recorder
                    text.append(ce.getExternalRecordText());
                    break;
                    
                // An unknown type is only logged; the method still returns the text, which is
                // empty at this point.
                default:
                    logger.warning(new StringBuffer("Unknown call end type ").append(ce.getType()).toString());

                    break;
            }

            // Returns an empty string when the end type is known but has nothing to show. Null is
            // returned only when the end, its type or its type value is missing.
            return text.toString();
        }

        // return null if call end type or type value is not present
        return null;
    }

    /**
     * standard getter.
     * 
     * @return refCounter
     */
    public int getRefCounter() {
        return refCounter;
    }

    /**
     * incrementor for reference counter.
     */
    public void incRefCounter() {
        // Not synchronized and unbounded: the counter has no lower limit, and logging happens at
        // finest level on every change.
        refCounter++;
        logger.finest(new StringBuffer("refCounter=").append(refCounter).toString());
    }

    /**
     * decrementor for reference counter.
     */
    public void decRefCounter() {
        // Decrements without any check, so unmatched calls can drive the counter below zero.
        refCounter--;
        logger.finest(new StringBuffer("refCounter=").append(refCounter).toString());
    }

    /**
     * search for the referenced call identifier within the corresponding call ends
     * 
     * @return reference to callId or <code>null</code> if neither i- and r-end has referenced call
     */
    public Identifier getReferencedCall() {
        // return first call id we can find
        if (getIEnd() != null && getIEnd().getCall() != null) {
            return getIEnd().getCall();
        }

        if (getREnd() != null && getREnd().getCall() != null) {
            return getREnd().getCall();
        }

        return null;
    }

    /**
     * triggers a call state changed event
     * 
     * will be thrown after decode step has been finished
     */
    public void triggerCallStateChangedEvent() {
        triggerCallEvent(CALL_STATE_CHANGED);
    }

    /**
     * triggers a call retargeting event
     * 
     * will be thrown after decode step has been finished
     */
    public void triggerCallRetargetingEvent() {
        triggerCallEvent(CALL_RETARGETING);
    }

    /**
     * triggers a call alerting event
     * 
     * will be thrown after decode step has been finished
     */
    public void triggerCallAlertingEvent() {
        triggerCallEvent(CALL_ALERTING);
    }

    /**
     * triggers a call answered event
     * 
     * will be thrown after decode step has been finished
     */
    public void triggerCallAnsweredEvent() {
        triggerCallEvent(CALL_ANSWERED);
    }

    /**
     * triggers a first shortcode matched event
     * 
     * will be thrown after decode step has been finished
     */
    public void triggerCallFirstShortCodeMatchedEvent() {
        triggerCallEvent(CALL_FIRST_SHORTCODE_MATCH);
    }

    /**
     * triggers a last shortcode matched event
     * 
     * will be thrown after decode step has been finished
     */
    public void triggerCallLastShortCodeMatchedEvent() {
        triggerCallEvent(CALL_LAST_SHORTCODE_MATCH);
    }

    /**
     * triggers a call disconnect event
     * 
     * will be thrown after decode step has been finished
     */
    public void triggerCallDisconnectEvent() {
        triggerCallEvent(CALL_DISCONNECT);
    }

    /**
     * triggers a call announcement event
     * 
     * will be thrown after decode step has been finished
     */
    public void triggerCallAnnouncementEvent() {
        triggerCallEvent(CALL_ANNOUNCEMENT);
    }

    /**
     * builds a string as key for the call events linked hashset. if the callEvents container already contains the key, it is removed
     * and re-added again to the end of the list
     * 
     * @param event
     *                call event trigger value
     */
    private void triggerCallEvent(int event) {
        // Events are stored as decimal strings, such as "4" for CALL_ANSWERED. afterDecodeMessage
        // parses them back with Integer.parseInt, so keys must stay plain integers.
        String key = new StringBuffer().append(event).toString();

        // remove old content and re-add at list end
        if (callEvents.contains(key)) {
            callEvents.remove(key);
        }

        callEvents.add(key);
    }

    /**
     * A String representation of the Call object.
     * 
     * @return string representation for logging
     */
    public String toString() {
        // Builds the log text field by field, leaving out unset fields. Callrecording and
        // QueueHead are always included, since they are primitives.
        String text = new StringBuffer("Index: ").append(getIndex()).toString();

        if (iEnd != null) {
            text = new StringBuffer(text).append(", IEnd: (").append(iEnd.toString()).append(")\n").toString();
        }

        if (rEnd != null) {
            text = new StringBuffer(text).append(", REnd: (").append(rEnd.toString()).append(")\n").toString();
        }

        if (rtpConnectionType != null) {
            text = new StringBuffer(text).append(", RTPConnectionType: ").append(rtpConnectionType).toString();
        }

        if (numberDialed != null) {
            text = new StringBuffer(text).append(", NumberDialed: ").append(numberDialed).toString();
        }

        if (ddi != null) {
            text = new StringBuffer(text).append(", DDI: ").append(ddi).toString();
        }

        if (callerId != null) {
            text = new StringBuffer(text).append(", CallerId: ").append(callerId).toString();
        }

        if (callerName != null) {
            text = new StringBuffer(text).append(", CallerName: ").append(callerName).toString();
        }

        if (connectedId != null) {
            text = new StringBuffer(text).append(", ConnectedId: ").append(connectedId).toString();
        }

        if (digitsToCO != null) {
            text = new StringBuffer(text).append(", DigitsToCO: ").append(digitsToCO).toString();
        }

        if (callRoutingInfo != null) {
            text = new StringBuffer(text).append(", CallRoutingInfo: (").append(callRoutingInfo).append(")\n").toString();
        }

        text = new StringBuffer(text).append(", CallRecording: ").append(Boolean.toString(callRecording)).toString();

        if (trace != null) {
            text = new StringBuffer(text).append(", Trace: (").append(trace).append(")\n").toString();
        }

        if (callId != null) {
            text = new StringBuffer(text).append(", CallId: ").append(callId).toString();
        }

        if (originalCallId != null) {
            text = new StringBuffer(text).append(", OriginalCallId: ").append(originalCallId).toString();
        }

        if (callCreationTime != null) {
            text = new StringBuffer(text).append(", CallCreationTime: ").append(callCreationTime).toString();
        }

        if (clearCall != null) {
            text = new StringBuffer(text).append(", ClearCall: ").append("(").append(clearCall.toString()).append(")").toString();
        }

        if (calledName != null) {
            text = new StringBuffer(text).append(", CalledName: ").append(calledName).toString();
        }

        if (requestedName != null) {
            text = new StringBuffer(text).append(", RequestedName: ").append(requestedName).toString();
        }

        if (displayName != null) {
            text = new StringBuffer(text).append(", DisplayName: ").append(displayName).toString();
        }

        if (peerEndpointId != null) {
            text = new StringBuffer(text).append(", PeerEndpointID: ").append(peerEndpointId).toString();
        }

        if (relatedCallId != null) {
            text = new StringBuffer(text).append(", RelatedCallId: ").append(relatedCallId).toString();
        }

        text = new StringBuffer(text).append(", QueueHead: ").append(queueHead).toString();

        // Every call logs the full text at finest level before returning it.
        logger.finest(text);

        return text;
    }

    /**
     * Default constructor for the Call data object.
     */
    public Call() {
        // All object fields start as null and both flags as false until decodeFields sets them.
        super();

        iEnd = null;
        rEnd = null;
        rtpConnectionType = null;
        ddi = null;
        callerId = null;
        callerName = null;
        connectedId = null;
        digitsToCO = null;
        callRoutingInfo = null;
        callRecording = false;
        trace = null;
        callId = null;
        originalCallId = null;
        callCreationTime = null;
        clearCall = null;
        calledName = null;
        requestedName = null;
        displayName = null;
        peerEndpointId = null;
        relatedCallId = null;
        queueHead = false;
    }

    /**
     * Generic constructor for the Call data object.
     * 
     * @param p_index
     *                the index of the Call data object.
     */
    public Call(int p_index) {
        // Same initial state as the default constructor, with the index passed to the superclass.
        super(p_index);

        iEnd = null;
        rEnd = null;
        rtpConnectionType = null;
        ddi = null;
        callerId = null;
        callerName = null;
        connectedId = null;
        digitsToCO = null;
        callRoutingInfo = null;
        callRecording = false;
        trace = null;
        callId = null;
        originalCallId = null;
        callCreationTime = null;
        clearCall = null;
        calledName = null;
        requestedName = null;
        displayName = null;
        peerEndpointId = null;
        relatedCallId = null;
        queueHead = false;
    }

    /**
     * Decode a certain field and set the field of the data object to its new value.
     * 
     * @param p_in
     *                the incoming event stream.
     * @param p_message
     *                the SSIMessagesEnum number.
     * @param p_fieldID
     *                the field id to retrieve the new value.
     * 
     * @throws SSACommException
     *                 if something goes wrong within the communication process.
     * @throws InterruptedException
     */
    public DataObjectInterface decodeFields(SSIStream p_in, SSIMessagesEnum p_message, Cardinal p_fieldID) throws SSACommException,
            InterruptedException {
        // Returns non-null only for GetRefObject messages on the embedded fields (trace, ends,
        // routing info, clear call). Every other path falls through to the final return null.
        try {
            switch (p_fieldID.getIntValue()) {
                case ID_RTP_CONNECTION_TYPE:
                    rtpConnectionType = (RTPConnectionTypeEnum) decodeEnumField(p_in, p_message, RTPConnectionTypeEnum.class.getName());

                    break;

                case ID_NUMBER_DIALED:
                    numberDialed = decodeKeypadSequenceField(p_in, p_message);

                    break;

                case ID_DDI:
                    ddi = decodeKeypadSequenceField(p_in, p_message);

                    break;

                case ID_CALLER_ID:
                    callerId = decodeKeypadSequenceField(p_in, p_message);

                    break;

                case ID_CALLER_NAME:
                    callerName = decodeSSIStringField(p_in, p_message);

                    break;

                case ID_CONNECTED_ID:
                    connectedId = decodeKeypadSequenceField(p_in, p_message);

                    break;

                case ID_DIGITS_TO_CO:
                    digitsToCO = decodeKeypadSequenceField(p_in, p_message);

                    break;

                case ID_CALL_RECORDING:
                    callRecording = decodeBooleanField(p_in, p_message);

                    break;

                case ID_CALL_ID:
                    callId = decodeCardinalField(p_in, p_message);

                    break;

                case ID_ORIGINAL_CALL_ID:
                    originalCallId = decodeCardinalField(p_in, p_message);

                    break;

                case ID_CALL_CREATION_TIME:
                    callCreationTime = decodeSwitchTimeField(p_in, p_message);

                    break;

                case ID_CALLED_NAME:
                    calledName = decodeSSIStringField(p_in, p_message);

                    break;

                case ID_REQUESTED_NAME:
                    requestedName = decodeSSIStringField(p_in, p_message);

                    break;

                case ID_DISPLAY_NAME:
                    displayName = decodeSSIStringField(p_in, p_message);

                    break;

                case ID_PEER_ENDPOINT_ID:
                    peerEndpointId = decodeSSIStringField(p_in, p_message);

                    break;

                case ID_RELATED_CALL_ID:
                    relatedCallId = decodeCardinalField(p_in, p_message);

                    break;

                case ID_QUEUE_HEAD:
                    queueHead = decodeBooleanField(p_in, p_message);

                    break;

                case ID_TRACE:

                    if (p_message.isGetRefObject()) {
                        // For GetRefObject messages the current trace object is handed to the
                        // decoder and its result is returned. The trace field is left unchanged.
                        return (decodeGetRefObjectMessage(p_in, trace));
                    } else {
                        trace = decodeTraceEventField(p_in, p_message, trace);
                    }

                    break;

                case ID_R_END:

                    if (p_message.isGetRefObject()) {
                        return (decodeGetRefObjectMessage(p_in, rEnd));
                    } else {
                        // The current R-end is passed in and the decoded result replaces the
                        // field.
                        rEnd = (CallEnd) decodeEmbeddedObjectField(p_in, p_message, rEnd, CallEnd.class.getName());
                    }

                    break;

                case ID_I_END:

                    if (p_message.isGetRefObject()) {
                        return (decodeGetRefObjectMessage(p_in, iEnd));
                    } else {
                        // The current I-end is passed in and the decoded result replaces the
                        // field.
                        iEnd = (CallEnd) decodeEmbeddedObjectField(p_in, p_message, iEnd, CallEnd.class.getName());
                    }

                    break;

                case ID_CALL_ROUTING_INFO:

                    if (p_message.isGetRefObject()) {
                        return (decodeGetRefObjectMessage(p_in, callRoutingInfo));
                    } else {
                        // The current routing info is passed in and the decoded result replaces
                        // the field.
                        callRoutingInfo = (CallRoutingInfo) decodeEmbeddedObjectField(p_in, p_message, callRoutingInfo,
                                CallRoutingInfo.class.getName());
                    }

                    break;

                case ID_CLEAR_CALL:

                    if (p_message.isGetRefObject()) {
                        return (decodeGetRefObjectMessage(p_in, clearCall));
                    } else {
                        // The current clear call command is passed in and the decoded result
                        // replaces the field.
                        clearCall = decodeCommandField(p_in, p_message, clearCall, Command.class.getName(), false, false);
                    }

                    break;

                case ID_CALL_SUPPLEMENTARY_INFO:
                    // Only logs; no field is set and no exception is thrown, so decoding continues
                    // with the next field.
                    logger.warning(new StringBuffer("field not implemented at the moment: ").append(getFieldIDName(p_fieldID.getIntValue())).toString());

                    break;

                default:
                    logger.warning(new StringBuffer("Unknwon field: ").append(p_fieldID).toString());

                    // An unknown field id aborts decoding with error code 13, the same code used
                    // for message format errors below.
                    throw new SSACommException(13);
            }
        } catch (MessageFormatException e) {
            logger.warning(new StringBuffer("Field: ").append(getFieldIDName(p_fieldID.getIntValue())).append(" ").append(e.getMessage()).toString());
            // Format errors are rethrown as code 13, after logging the field name and the message.
            throw new SSACommException(13);
        } catch (CreateObjectException e) {
            logger.severe(new StringBuffer("Field: ").append(getFieldIDName(p_fieldID.getIntValue())).append(" ").append(e.getMessage()).toString());
            // Object creation errors are logged as severe and rethrown as code 2, which differs
            // from the format error code.
            throw new SSACommException(2);
        }

        return null;
    }

    /**
     * method hook being called after all fields were successfully decoded, but before data object is being send to the environment. In this case the
     * hook is being used to copy the call event trigger values into the trace container and to initiate events.
     */
    protected void afterDecodeMessage() {
        // step through event triggers
        Switch sw = getSw();
        // Without a switch or trace event container nothing is forwarded, yet the set is still
        // cleared below, so events triggered during that decode are dropped.
        if (sw != null && sw.getTraceEvents() != null) {
            // Iterates in LinkedHashSet order, so trace events are added in the order of each
            // kind's last trigger within this decode.
            for (Iterator iter = callEvents.iterator(); iter.hasNext();) {
                String key = (String) iter.next();
                // The default branch only logs; every value set by triggerCallEvent has a case
                // here, and a new event constant needs a matching case.
                int event = Integer.parseInt(key);
                switch (event) {
                    case CALL_STATE_CHANGED:
                        sw.getTraceEvents().addCallStateChange(this);
                        break;
                    case CALL_RETARGETING:
                        sw.getTraceEvents().addCallRetargeting(this);
                        break;
                    case CALL_ALERTING:
                        sw.getTraceEvents().addCallAlerting(this);
                        break;
                    case CALL_ANSWERED:
                        sw.getTraceEvents().addCallAnswered(this);
                        break;
                    case CALL_FIRST_SHORTCODE_MATCH:
                        sw.getTraceEvents().addCallShortcodeMatched(this, true);
                        break;
                    case CALL_LAST_SHORTCODE_MATCH:
                        sw.getTraceEvents().addCallShortcodeMatched(this, false);
                        break;
                    case CALL_DISCONNECT:
                        sw.getTraceEvents().addCallDisconnect(this);
                        break;
                    case CALL_ANNOUNCEMENT:
                        sw.getTraceEvents().addCallAnnouncement(this);
                        break;
                    default:
                        logger.warning("unknown call event trigger");
                }
            }
        }

        // clear event container
        callEvents.clear();
    }
}
