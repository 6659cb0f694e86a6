/*
 * Holds the routing history of one call, decoded field by field from a message stream: first and
 * last targets, short-code matches and the feature and number tied to them, retarget, transfer,
 * no-answer and overflow counters, voicemail marker text and the last account code. decodeFields
 * takes a field number, reads the matching value from the stream and stores it, replacing any
 * earlier value. Three of those fields also raise an event on the parent Call after the value is
 * stored. The getters, the three *Text methods and toString only read these fields; none of them
 * change state.
 */
package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.GUID;
import data.basictypes.KeypadSequence;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.enums.FeatureIdEnum;
import data.enums.SSIMessagesEnum;
import data.enums.ShortCodeSourceEnum;

import java.util.logging.Logger;

import prop.DataProp;

/**
 * One instance per call, attached under a parent object reached through getParent; decodeFields
 * expects that parent, when present, to be a Call.
 */
public class CallRoutingInfo extends DataObject {
	private static final long serialVersionUID = 1L;
    /**
     * Shared by every instance: toString logs each string it builds at FINE, and decodeFields logs
     * unknown or badly formed fields at WARNING or SEVERE.
     */
    public static transient Logger logger = Logger.getLogger (CallRoutingInfo.class.getName());
    // Field IDs
    public static final int ID_FIRST_ICRGUID = 0;
    /**
     * Each ID_ constant is a wire field number matched against fldnum in decodeFields, so changing
     * a value changes which field a decoded value is stored into.
     */
    public static final int ID_FIRST_USER_TARGET = 1;
    public static final int ID_FIRST_GROUP_TARGET = 2;
    public static final int ID_FIRST_AA_TARGET = 3;
    public static final int ID_FIRST_SHORTCODE_SOURCE = 4;
    public static final int ID_FIRST_SHORTCODE_MATCHED = 5;
    public static final int ID_FIRST_SHORTCODE_FEATURE = 6;
    public static final int ID_FIRST_SHORTCODE_OGG = 7;

    /**
     * The last-* numbers repeat the first-* group except for the GUID, so the last group holds
     * seven values against eight in the first.
     */
    public static final int ID_LAST_USER_TARGET = 8;
    public static final int ID_LAST_GROUP_TARGET = 9;
    public static final int ID_LAST_AA_TARGET = 10;
    public static final int ID_LAST_SHORTCODE_SOURCE = 11;
    public static final int ID_LAST_SHORTCODE_MATCHED = 12;
    public static final int ID_LAST_SHORTCODE_FEATURE = 13;
    public static final int ID_LAST_SHORTCODE_OGG = 14;
    public static final int ID_TARGETTING_COUNT = 15;
    public static final int ID_TRANSFER_COUNT = 16;
    public static final int ID_R_END_REDIRECTING_USER = 17;
    public static final int ID_R_END_ROUTED_TO_TWIN = 18;
    public static final int ID_R_END_SCN_ROUTED = 19;
    public static final int ID_LAST_VM_MARKER_TOPIC = 20;
    public static final int ID_LAST_VM_MARKER_SUBJECT = 21;
    public static final int ID_LAST_VM_MARKER_ANNOT = 22;
    public static final int ID_COMPLETED_AT_VOICE_MAIL = 23;
    /**
     * Fields 24 and 25 both fill lastAccountCode, field 24 in keypad form and field 25 as a plain
     * string, so whichever is decoded later wins.
     */
    public static final int ID_LAST_ACCOUNT_CODE = 24;
    public static final int ID_LAST_ACCOUNT_CODE_STR = 25;
    public static final int ID_SOURCE_GROUP_TARGET = 26;
    public static final int ID_NO_ANSWER_COUNT = 27;
    public static final int ID_OVERFLOW_COUNT = 28;

    /**
     * Object fields stay null until their field number has been decoded; toString leaves out any
     * that are still null.
     */
    protected GUID firstICRGUID = null;
    protected SSIString firstUserTarget = null;
    protected SSIString firstGroupTarget = null;
    protected SSIString firstAATarget = null;
    protected ShortCodeSourceEnum firstShortcodeSource = null;
    protected SSIString firstShortcodeMatched = null;
    protected FeatureIdEnum firstShortcodeFeature = null;
    protected Cardinal firstShortcodeOGG = null;
    protected SSIString lastUserTarget = null;
    protected SSIString lastGroupTarget = null;
    protected SSIString lastAATarget = null;
    protected ShortCodeSourceEnum lastShortcodeSource = null;
    protected SSIString lastShortcodeMatched = null;
    protected FeatureIdEnum lastShortcodeFeature = null;
    protected Cardinal lastShortcodeOGG = null;
    protected Cardinal targettingCount = null;
    protected Cardinal transferCount = null;
    protected SSIString rEndRedirectingUser = null;
    /**
     * The three primitive flags start false, so a flag that has not been decoded cannot be told
     * apart from one decoded as false.
     */
    protected boolean rEndRoutedToTwin = false;
    protected boolean rEndSCNRouted = false;
    protected SSIString lastVMMarkerTopic = null;
    protected SSIString lastVMMarkerSubject = null;
    protected SSIString lastVMMarkerAnnot = null;
    protected boolean completedAtVoiceMail = false;
    protected SSIString lastAccountCode = null;
    protected SSIString sourceGroupTarget = null;
    protected Cardinal noAnswerCount = null;
    protected Cardinal overflowCount = null;

	public boolean isCompletedAtVoiceMail() {
		return completedAtVoiceMail;
	}

	public SSIString getFirstAATarget() {
		return firstAATarget;
	}

	/**
	 * Builds a label looked up from DataProp by key, then a space, then the target; when
	 * firstAATarget is still null, StringBuffer.append(Object) writes the word null after the
	 * label.
	 */
	public String getFirstAATargetText() {
        StringBuffer sb = new StringBuffer();
        sb.append(DataProp.getString("CallRoutingInfo.0"));
        sb.append(' ');
        sb.append(firstAATarget);
        return sb.toString();
	}

	public SSIString getFirstGroupTarget() {
		return firstGroupTarget;
	}

    /**
     * Same label, space and value layout as getFirstAATargetText, using a different DataProp key
     * and firstGroupTarget.
     */
    public String getFirstGroupTargetText() {
        StringBuffer sb = new StringBuffer();
        sb.append(DataProp.getString("CallRoutingInfo.1"));
        sb.append(' ');
        sb.append(firstGroupTarget);
        return sb.toString();
    }

	public GUID getFirstICRGUID() {
		return firstICRGUID;
	}

	public FeatureIdEnum getFirstShortcodeFeature() {
		return firstShortcodeFeature;
	}

	public SSIString getFirstShortcodeMatched() {
		return firstShortcodeMatched;
	}

	public Cardinal getFirstShortcodeOGG() {
		return firstShortcodeOGG;
	}

	public ShortCodeSourceEnum getFirstShortcodeSource() {
		return firstShortcodeSource;
	}

	public SSIString getFirstUserTarget() {
		return firstUserTarget;
	}

	/**
	 * Same layout again, for firstUserTarget with its own DataProp key.
	 */
	public String getFirstUserTargetText() {
        StringBuffer sb = new StringBuffer();
        sb.append(DataProp.getString("CallRoutingInfo.2"));
        sb.append(' ');
        sb.append(firstUserTarget);
        return sb.toString();
	}

	public SSIString getLastAATarget() {
		return lastAATarget;
	}

	public SSIString getLastAccountCode() {
		return lastAccountCode;
	}

	public SSIString getLastGroupTarget() {
		return lastGroupTarget;
	}

	public FeatureIdEnum getLastShortcodeFeature() {
		return lastShortcodeFeature;
	}

	public SSIString getLastShortcodeMatched() {
		return lastShortcodeMatched;
	}

	public Cardinal getLastShortcodeOGG() {
		return lastShortcodeOGG;
	}

	public ShortCodeSourceEnum getLastShortcodeSource() {
		return lastShortcodeSource;
	}

	public SSIString getLastUserTarget() {
		return lastUserTarget;
	}

	public SSIString getLastVMMarkerAnnot() {
		return lastVMMarkerAnnot;
	}

	public SSIString getLastVMMarkerSubject() {
		return lastVMMarkerSubject;
	}

	public SSIString getLastVMMarkerTopic() {
		return lastVMMarkerTopic;
	}

	public SSIString getREndRedirectingUser() {
		return rEndRedirectingUser;
	}

	public boolean isREndRoutedToTwin() {
		return rEndRoutedToTwin;
	}

	public boolean isREndSCNRouted() {
		return rEndSCNRouted;
	}

	public Cardinal getTargettingCount() {
		return targettingCount;
	}

	public Cardinal getTransferCount() {
		return transferCount;
	}

	public SSIString getSourceGroupTarget()
	{
		return sourceGroupTarget;
	}

	public Cardinal getNoAnswerCount() {
		return noAnswerCount;
	}

	public Cardinal getOverflowCount() {
		return overflowCount;
	}

	/**
	 * Starts with the index and appends ", Name: value" for each non-null field in declaration
	 * order; the three boolean flags are always printed. For example, with index 3 and only
	 * firstICRGUID set, the result is "Index: 3, FirstICRGUID: <guid text>, REndRoutedToTwin:
	 * false, REndSCNRouted: false, CompletedAtVoiceMail: false".
	 */
	public String toString() {
    String strval = new StringBuffer("Index: "). append(getIndex()).toString();
    if (firstICRGUID != null) {
        strval= new StringBuffer(strval).append(", FirstICRGUID: ").append(firstICRGUID.toString()).toString();
    }
    if (firstUserTarget != null) {
        strval= new StringBuffer(strval).append(", FirstUserTarget: ").append(firstUserTarget.toString()).toString();
    }
    if (firstGroupTarget != null) {
        strval= new StringBuffer(strval).append(", FirstGroupTarget: ").append(firstGroupTarget.toString()).toString();
    }
    if (firstAATarget != null) {
        strval= new StringBuffer(strval).append(", FirstAATarget: ").append(firstAATarget.toString()).toString();
    }
    if (firstShortcodeSource != null) {
        strval= new StringBuffer(strval).append(", FirstShortcodeSource: ").append(firstShortcodeSource.toString()).toString();
    }
    if (firstShortcodeMatched != null) {
        strval= new StringBuffer(strval).append(", FirstShortcodeMatched: ").append(firstShortcodeMatched.toString()).toString();
    }
    if (firstShortcodeFeature != null) {
        strval= new StringBuffer(strval).append(", FirstShortcodeFeature: ").append(firstShortcodeFeature.toString()).toString();
    }
    if (firstShortcodeOGG != null) {
        strval= new StringBuffer(strval).append(", FirstShortcodeOGG: ").append(firstShortcodeOGG.toString()).toString();
    }
    if (lastUserTarget != null) {
        strval= new StringBuffer(strval).append(", LastUserTarget: ").append(lastUserTarget.toString()).toString();
    }
    if (lastGroupTarget != null) {
        strval= new StringBuffer(strval).append(", LastGroupTarget: ").append(lastGroupTarget.toString()).toString();
    }
    if (lastAATarget != null) {
        strval= new StringBuffer(strval).append(", LastAATarget: ").append(lastAATarget.toString()).toString();
    }
    if (lastShortcodeSource != null) {
        strval= new StringBuffer(strval).append(", LastShortcodeSource: ").append(lastShortcodeSource.toString()).toString();
    }
    if (lastShortcodeMatched != null) {
        strval= new StringBuffer(strval).append(", LastShortcodeMatched: ").append(lastShortcodeMatched.toString()).toString();
    }
    if (lastShortcodeFeature != null) {
        strval= new StringBuffer(strval).append(", LastShortcodeFeature: ").append(lastShortcodeFeature.toString()).toString();
    }
    if (lastShortcodeOGG != null) {
        strval= new StringBuffer(strval).append(", LastShortcodeOGG: ").append(lastShortcodeOGG.toString()).toString();
    }
    if (targettingCount != null) {
        strval= new StringBuffer(strval).append(", TargettingCount: ").append(targettingCount.toString()).toString();
    }
    if (transferCount != null) {
        strval= new StringBuffer(strval).append(", TransferCount: ").append(transferCount.toString()).toString();
    }
    if (rEndRedirectingUser != null) {
        strval= new StringBuffer(strval).append(", REndRedirectingUser: ").append(rEndRedirectingUser.toString()).toString();
    }
    // Primitives have no unset state, so both routing flags are appended without a null check.
    strval= new StringBuffer(strval).append(", REndRoutedToTwin: ").append (Boolean.toString (rEndRoutedToTwin)).toString();
    strval= new StringBuffer(strval).append(", REndSCNRouted: ").append (Boolean.toString (rEndSCNRouted)).toString();
    if (lastVMMarkerTopic != null) {
        strval= new StringBuffer(strval).append(", LastVMMarkerTopic: ").append(lastVMMarkerTopic.toString()).toString();
    }
    if (lastVMMarkerSubject != null) {
        strval= new StringBuffer(strval).append(", LastVMMarkerSubject: ").append(lastVMMarkerSubject.toString()).toString();
    }
    if (lastVMMarkerAnnot != null) {
        strval= new StringBuffer(strval).append(", LastVMMarkerAnnot: ").append(lastVMMarkerAnnot.toString()).toString();
    }
    strval= new StringBuffer(strval).append(", CompletedAtVoiceMail: ").append (Boolean.toString (completedAtVoiceMail)).toString();
    if (lastAccountCode != null) {
        strval= new StringBuffer(strval).append(", LastAccountCode: ").append(lastAccountCode.toString()).toString();
    }
    if (sourceGroupTarget != null) {
        strval= new StringBuffer(strval).append(", SourceGroupTarget: ").append(sourceGroupTarget.toString()).toString();
    }
    if (noAnswerCount != null) {
        strval= new StringBuffer(strval).append(", NoAnswerCount: ").append(noAnswerCount.toString()).toString();
    }
    if (overflowCount != null) {
        strval= new StringBuffer(strval).append(", OverflowCount: ").append(overflowCount.toString()).toString();
    }
    // The string is logged on every call, so calling toString has a side effect whenever FINE
    // logging is enabled.
    logger.fine (strval);
    return strval;
}

    /**
     * Reads one field's value from buf with the base-class decoder that matches the field's type
     * and stores it, overwriting any value decoded earlier for that field; ret is never
     * reassigned, so the result is always null and callers read the outcome through the getters.
     */
    public DataObjectInterface decodeFields (SSIStream buf, SSIMessagesEnum origMsg, Cardinal fldnum)
    	    throws SSACommException, InterruptedException {
        DataObjectInterface ret = null;
    	try {
    	    // The Cardinal field number is turned into an int so it can be switched on; any number
    	    // without a case reaches default.
    	    switch (fldnum.getIntValue()) {
            case ID_FIRST_ICRGUID:
                firstICRGUID = decodeGUIDField (buf, origMsg);
                break;
            case ID_FIRST_USER_TARGET:
                firstUserTarget = decodeSSIStringField (buf, origMsg);
                break;
            case ID_FIRST_GROUP_TARGET:
                firstGroupTarget = decodeSSIStringField (buf, origMsg);
                break;
            case ID_FIRST_AA_TARGET:
                firstAATarget = decodeSSIStringField (buf, origMsg);
                break;
            case ID_FIRST_SHORTCODE_SOURCE:
                // decodeEnumField is told which enum to build by its fully qualified class name,
                // and the cast must name the same class or it throws ClassCastException.
                firstShortcodeSource = (ShortCodeSourceEnum) decodeEnumField (buf, origMsg, "data.enums.ShortCodeSourceEnum");
                break;
            case ID_FIRST_SHORTCODE_MATCHED:
                firstShortcodeMatched = decodeSSIStringField (buf, origMsg);
            	// The value is stored before the event fires, so the new match is already in place
            	// when the Call handles it; if the parent is not a Call the cast throws, and with
            	// no parent the event is skipped.
            	Call call = (Call) getParent();
                if (call != null) {
                    call.triggerCallFirstShortCodeMatchedEvent();
                }
                break;
            case ID_FIRST_SHORTCODE_FEATURE:
                firstShortcodeFeature = (FeatureIdEnum) decodeEnumField (buf, origMsg, "data.enums.FeatureIdEnum");
                break;
            case ID_FIRST_SHORTCODE_OGG:
                firstShortcodeOGG = decodeCardinalField (buf, origMsg);
                break;
            case ID_LAST_USER_TARGET:
                lastUserTarget = decodeSSIStringField (buf, origMsg);
                break;
            case ID_LAST_GROUP_TARGET:
                lastGroupTarget = decodeSSIStringField (buf, origMsg);
                break;
            case ID_LAST_AA_TARGET:
                lastAATarget = decodeSSIStringField (buf, origMsg);
                break;
            case ID_LAST_SHORTCODE_SOURCE:
                lastShortcodeSource = (ShortCodeSourceEnum) decodeEnumField (buf, origMsg, "data.enums.ShortCodeSourceEnum");
                break;
            case ID_LAST_SHORTCODE_MATCHED:
                lastShortcodeMatched = decodeSSIStringField (buf, origMsg);
                // call is the local declared in the ID_FIRST_SHORTCODE_MATCHED case; a switch body
                // is one scope, so it is reassigned here, not redeclared.
                call = (Call) getParent();
                if (call != null) {
                    call.triggerCallLastShortCodeMatchedEvent();
                }
                break;
            case ID_LAST_SHORTCODE_FEATURE:
                lastShortcodeFeature = (FeatureIdEnum) decodeEnumField (buf, origMsg, "data.enums.FeatureIdEnum");
                break;
            case ID_LAST_SHORTCODE_OGG:
                lastShortcodeOGG = decodeCardinalField (buf, origMsg);
                break;
            case ID_TARGETTING_COUNT:
                targettingCount = decodeCardinalField (buf, origMsg);
                call = (Call) getParent();
                // The retargeting event fires only for a positive count: a decoded 0 stores the
                // value and stays silent, while 2 stores it and triggers the event; the null check
                // keeps getValue from being called on a missing value.
                if (call != null && targettingCount != null && targettingCount.getValue() > 0) {
                    call.triggerCallRetargetingEvent();
                }
                break;
            case ID_TRANSFER_COUNT:
                transferCount = decodeCardinalField (buf, origMsg);
                break;
            case ID_R_END_REDIRECTING_USER:
                rEndRedirectingUser = decodeSSIStringField (buf, origMsg);
                break;
            case ID_R_END_ROUTED_TO_TWIN:
                // Boolean fields are stored directly into the primitive flags, so a decode
                // overwrites whatever was there before.
                rEndRoutedToTwin = decodeBooleanField (buf, origMsg);
                break;
            case ID_R_END_SCN_ROUTED:
                rEndSCNRouted = decodeBooleanField (buf, origMsg);
                break;
            case ID_LAST_VM_MARKER_TOPIC:
                lastVMMarkerTopic = decodeSSIStringField (buf, origMsg);
                break;
            case ID_LAST_VM_MARKER_SUBJECT:
                lastVMMarkerSubject = decodeSSIStringField (buf, origMsg);
                break;
            case ID_LAST_VM_MARKER_ANNOT:
                lastVMMarkerAnnot = decodeSSIStringField (buf, origMsg);
                break;
            case ID_COMPLETED_AT_VOICE_MAIL:
                completedAtVoiceMail = decodeBooleanField (buf, origMsg);
                break;
            case ID_LAST_ACCOUNT_CODE:
                // the account code arrives as a KeypadSequence
            	KeypadSequence kSeq = decodeKeypadSequenceField(buf, origMsg);
            	// Converting the keypad sequence through toString keeps lastAccountCode an
            	// SSIString, whichever of the two account-code fields supplied it.
            	lastAccountCode = new SSIString(kSeq.toString());
                break;
            case ID_LAST_ACCOUNT_CODE_STR:
            	// Overwrites any keypad-derived account code stored earlier, and field 24 can
            	// overwrite this in turn.
            	lastAccountCode = decodeSSIStringField(buf, origMsg);
            	break;
            case ID_SOURCE_GROUP_TARGET:
            	sourceGroupTarget = decodeSSIStringField (buf, origMsg);
            	break;
   	    case ID_NO_ANSWER_COUNT:
                noAnswerCount = decodeCardinalField (buf, origMsg);
                break;
            case ID_OVERFLOW_COUNT:
                overflowCount = decodeCardinalField (buf, origMsg);
                break;
            // An unknown field number is logged and reported as SSACommException 13, the same code
            // used for a badly formed value below, and no field is changed.
            default:
                logger.warning (new StringBuffer("Unknwon field: "). append(fldnum).toString());
                throw new SSACommException (13);
            }
        } catch (MessageFormatException e) {
            // When decoding fails the assignment never happens, so the field keeps its previous
            // value; the field's name comes from getFieldIDName, and the error is rethrown as code
            // 13.
            logger.warning (new StringBuffer("Field: "). append(getFieldIDName(fldnum.getIntValue())). append(" "). append(e.getMessage()).toString());
            throw new SSACommException (13);
        } catch (CreateObjectException e) {
            // A failure to create the decoded object is logged at SEVERE, one level above format
            // errors, and mapped to code 2 so callers can tell the two cases apart.
            logger.severe (new StringBuffer("Field: "). append(getFieldIDName(fldnum.getIntValue())). append(" "). append(e.getMessage()).toString());
            throw new SSACommException (2);
        }
        // Reached only when a known field decoded without an exception.
        return ret;
    }
}
