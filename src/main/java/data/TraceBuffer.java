/*
 * Keeps the client side trace of one switch as a list of TraceEntry lines keyed by a rising index,
 * and renders it as text or CSV. Events enter by two paths: add(TraceEvent, DataObject) for events
 * the switch sends, and the addXxx methods, which build a TraceInfo from the current data objects.
 * Both paths end in addEntry, which drops events while the trace is stopped or paused and keeps
 * only those whose source passes the filter. The filter holds objects or Identifiers, resolved
 * against the switch on each use, plus a cache of matching calls that only grows until the next
 * start. A start call must come first, since nothing is recorded before it and each start clears
 * the lines and the filter.
 */
package data;

import comm.SSACommException;

import data.basictypes.AbsoluteTime;
import data.basictypes.Cardinal;
import data.basictypes.KeypadSequence;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.enums.CallPartyStateEnum;
import data.enums.CallPartyTypeEnum;
import data.enums.OffOnEnum;
import data.enums.SSIEnum;
import data.enums.SSIMessagesEnum;
import data.enums.ShortCodeSourceEnum;
import data.enums.TraceEventTypeEnum;
import data.objects.Call;
import data.objects.CallEnd;
import data.objects.Extension;
import data.objects.ExtensionGroup;
import data.objects.Switch;
import data.objects.TraceEvent;
import data.objects.TrunkChannel;
import data.objects.TrunkGroup;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.Vector;
import java.util.logging.Logger;

import main.SSAViewer;
import prop.DataProp;

/**
 * The client side trace of a switch: the trace events sent by the switch
 * and the events generated from data changes, each with its time stamp.
 * The list is not pushed by the switch; the trace views start, filter and
 * clear it and redraw from {@link #getTextOutput()}.
 */
public class TraceBuffer extends SortedDataObjectList
{
    private static final long serialVersionUID = 1L;
    public static transient Logger logger = Logger.getLogger(TraceBuffer.class.getName());

    /**
     * isStarted and isPaused gate every event in addEntry; add(String) checks only isStarted, so
     * text lines are still recorded while paused.
     */
    private boolean isStarted = false;
    private boolean isPaused = false;
    /**
     * Gates only the events built here from data changes (isGenEventWanted), not the events the
     * switch sends.
     */
    private boolean enableGenEvents = true;

    /** filter objects; null while all events are kept */
    private Vector filterObjects = null;

    /** the calls found on the filter objects */
    private Vector filterCalls = new Vector();

    /** the extension whose number, name and buttons are shown in call events */
    private ExtensionGroup.ExtensionEntry extEntryForCallStateEvents = null;

    /**
     * A new buffer is stopped, so every add is ignored until start is called.
     */
    public TraceBuffer(Switch sw)
    {
        super();
        setParent(sw);
        isStarted = false;
        isPaused = false;
    }

    public void setParent(DataObjectInterface parent)
    {
        super.setParent(parent);
    }

    /**
     * Returns the format of the time stamps of the trace lines.
     */
    public static SimpleDateFormat getTimeStampFormat()
    {
        // Millisecond stamps; each caller gets its own instance, which matters because
        // SimpleDateFormat is not safe to share between threads.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        // absolute times of the switch are held as UTC
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df;
    }

    //
    // Start, stop and filter
    //

    /**
     * Starts a new trace keeping all events.
     */
    public synchronized void start()
    {
        logger.fine("Start trace");
        // A null filter keeps every event; the call cache and the extension for call events are
        // reset with it, so no state carries over from the last trace.
        filterObjects = null;
        filterCalls.clear();
        extEntryForCallStateEvents = null;
        isStarted = true;
        isPaused = false;
        // Runs last, so the update event it fires already sees the new started state and the empty
        // list.
        clear();
    }

    /**
     * Starts a new trace keeping only the events of the filter objects
     * (TrunkChannel, TrunkGroup, Call or Identifier of such an object).
     */
    public synchronized void start(Vector filter)
    {
        // start() leaves filterObjects null, then an empty Vector replaces it; so a null or empty
        // filter keeps no events at all, since isInFilter finds neither a cached call nor a filter
        // object, while add(String) still records text.
        start();
        filterObjects = new Vector();
        for (int i = 0; filter != null && i < filter.size(); i++) {
            // Null entries are skipped by addFilterObject, and each added object may add its
            // current call to the cache at once.
            addFilterObject(filter.get(i));
        }
    }

    /**
     * Starts a new trace of a call.
     */
    public synchronized void start(Call call)
    {
        Vector filter = new Vector();
        filter.add(call);
        start(filter);
    }

    /**
     * Starts a new trace of the events of an extension.
     */
    public synchronized void start(Extension extension)
    {
        Vector filter = new Vector();
        filter.add(extension);
        start(filter);
    }

    /**
     * Adds an object whose events are kept.
     */
    public synchronized void addFilterObject(Object filterObject)
    {
        if (filterObject == null) {
            return;
        }
        // Adding to a keep-all trace turns it into a filtered one: after this only events of the
        // added object pass.
        if (filterObjects == null) {
            filterObjects = new Vector();
        }
        filterObjects.add(filterObject);
        collectFilterCalls();
    }

    /**
     * Looks up again the calls of the filter objects in the current data,
     * after the view was reloaded.
     */
    public synchronized void refreshFilterObjects()
    {
        // Only adds calls to the cache; calls that have left their filter objects stay in it, so
        // their events are still kept.
        collectFilterCalls();
    }

    /**
     * A new call processing epoch of the switch: the filter objects may hold
     * new calls.
     */
    public synchronized void triggerCallEventUpdates()
    {
        // Ignored while stopped, since no events are being filtered then.
        if (isStarted) {
            collectFilterCalls();
        }
    }

    public synchronized void setExtEntryForCallStateEvents(ExtensionGroup.ExtensionEntry extEntry)
    {
        // The entry's extension supplies the number and name shown in call events, and its buttons
        // showing the call are listed; start() sets it back to null.
        extEntryForCallStateEvents = extEntry;
    }

    public synchronized void stop()
    {
        logger.fine("Stop trace");
        // Lines and filter stay in place, so the views can still show them; the next start clears
        // both.
        isStarted = false;
        isPaused = false;
    }

    public synchronized void pause()
    {
        // addEntry drops every event while paused; lines are not removed and no index gap is left.
        isPaused = true;
    }

    public synchronized void resume()
    {
        isPaused = false;
    }

    public boolean isStarted()
    {
        return isStarted;
    }

    public boolean isPaused()
    {
        return isPaused;
    }

    /**
     * Switches the events generated from data changes on or off.
     */
    public void setEnableGenEvents(boolean enable)
    {
        // Not synchronized: a change may take effect one event later for a thread already inside
        // an add method.
        enableGenEvents = enable;
    }

    /**
     * Removes all trace lines.
     */
    public synchronized void clear()
    {
        // Marks the list updated and notifies listeners, so views redraw the empty trace.
        super.clear();
        setUpdate(true);
        fireUpdateEvent(this);
    }

    //
    // Events
    //

    /**
     * Adds a trace event sent by the switch.
     * @param event the decoded trace event
     * @param source the object whose trace field sent it
     */
    public void add(TraceEvent event, DataObject source)
    {
        // Events without TraceInfo are ignored; the rest pass the started, paused and filter
        // checks in addEntry, but never the enableGenEvents switch.
        if (event != null && event.getTraceEventInfo() != null) {
            addEntry(event.getTraceEventInfo(), source);
        }
    }

    /**
     * Adds a line of text.
     */
    public synchronized void add(String text)
    {
        if (!isStarted) {
            return;
        }
        // Empty event and object fields make TraceEntry.getText print only the time stamp and the
        // text; the filter is not applied to text lines.
        TraceEntry entry = new TraceEntry(getNextIndex(), getEventTime(), "", "", text);
        put(entry.getIndex(), entry);
        setUpdate(true);
        fireUpdateEvent(this);
    }

    public void addFeatureDND(Extension extension)
    {
        if (isGenEventWanted()) {
            // The DND status goes in the status field, which getDetailsText prints under its own
            // label.
            addEntry(new TraceEvent.TraceInfo(getEventType(TraceEventTypeEnum.FEATURE_DND),
                    extension.getUserNumber(), extension.getUserName(), extension.getDNDStatus(),
                    null, null, null, null, null), extension);
        }
    }

    public void addFeatureMWI(Extension extension)
    {
        if (isGenEventWanted()) {
            addEntry(new TraceEvent.TraceInfo(getEventType(TraceEventTypeEnum.FEATURE_MWI),
                    extension.getUserNumber(), extension.getUserName(), extension.getMWIStatus(),
                    null, null, null, null, null), extension);
        }
    }

    public void addPhoneState(Extension extension)
    {
        if (isGenEventWanted()) {
            addEntry(new TraceEvent.TraceInfo(getEventType(TraceEventTypeEnum.PHONE_STATE),
                    extension.getUserNumber(), extension.getUserName(), null,
                    null, null, extension.getIdleExtensionState(), null, null), extension);
        }
    }

    /**
     * @param forwardSetting the forwarding set or removed
     * @param on true if the forwarding was set
     */
    public void addFeatureForwarding(Extension.ForwardSetting forwardSetting, boolean on)
    {
        if (isGenEventWanted()) {
            // The forwarding setting is a descendant of its extension, found by walking parents; a
            // setting without an Extension ancestor adds no event.
            Extension extension = (Extension) getAncestor(forwardSetting, Extension.class);
            if (extension != null) {
                // on maps to cardinal 2 and off to 1 in the OffOnEnum status.
                addEntry(new TraceEvent.TraceInfo(getEventType(TraceEventTypeEnum.FEATURE_FORWARDING),
                        extension.getUserNumber(), extension.getUserName(), new OffOnEnum(new Cardinal(on ? 2 : 1)),
                        forwardSetting.getForwardingType(), forwardSetting.getForwardingNumber(), null, null, null),
                        extension);
            }
        }
    }

    public void addButtonState(Extension.AppearanceAndOrCall appearance)
    {
        // Both button methods share addButtonEvent, differing only in the event type.
        addButtonEvent(TraceEventTypeEnum.BUTTON_STATE, appearance);
    }

    public void addButtonIdle(Extension.AppearanceAndOrCall appearance)
    {
        addButtonEvent(TraceEventTypeEnum.BUTTON_IDLE, appearance);
    }

    public void addCallStateChange(Call call)
    {
        addCallEvent(TraceEventTypeEnum.CALL_STATE_CHANGE, call, null, null);
    }

    public void addCallRetargeting(Call call)
    {
        addCallEvent(TraceEventTypeEnum.CALL_RETARGETING, call, null, null);
    }

    public void addCallAlerting(Call call)
    {
        addCallEvent(TraceEventTypeEnum.CALL_ALERTING, call, null, null);
    }

    public void addCallAnswered(Call call)
    {
        addCallEvent(TraceEventTypeEnum.CALL_ANSWERED, call, null, null);
    }

    public void addCallDisconnect(Call call)
    {
        addCallEvent(TraceEventTypeEnum.CALL_DISCONNECT, call, null, null);
    }

    /**
     * @param call the call
     * @param first true for the first, false for the last short code matched
     */
    public void addCallShortcodeMatched(Call call, boolean first)
    {
        // Without routing info there is no short code to show, so no event is added; first picks
        // the first match, otherwise the last.
        if (call != null && call.getCallRoutingInfo() != null) {
            if (first) {
                addCallEvent(TraceEventTypeEnum.CALL_SHORTCODE_MATCH, call,
                        call.getCallRoutingInfo().getFirstShortcodeMatched(),
                        call.getCallRoutingInfo().getFirstShortcodeSource());
            } else {
                addCallEvent(TraceEventTypeEnum.CALL_SHORTCODE_MATCH, call,
                        call.getCallRoutingInfo().getLastShortcodeMatched(),
                        call.getCallRoutingInfo().getLastShortcodeSource());
            }
        }
    }

    public void addCallAnnouncement(Call call)
    {
        if (isGenEventWanted() && call != null) {
            CallEnd end = call.getREnd();
            if (end == null || end.getVmAnnouncement() == null) {
                end = call.getIEnd();
            }
            if (end != null) {
                Extension extension = getExtensionForCallEvents();
                // The cast on null picks which constructor takes the empty status; the entry is
                // recorded against the call so a call filter keeps it.
                addEntry(new TraceEvent.TraceInfo(getEventType(TraceEventTypeEnum.CALL_ANNOUNCEMENT),
                        extension != null ? extension.getUserNumber() : null,
                        extension != null ? extension.getUserName() : null,
                        (Cardinal) null, end.getAAName(), end.getVmEntryPoint(),
                        end.getMailbox(), end.getVmAnnouncement(), end.getAnnouncementNumber()), call);
            }
        }
    }

    /**
     * A trunk of the call end alerts.
     */
    public void addCallAlerting(CallEnd.TrunkEntry trunkEntry)
    {
        if (isGenEventWanted()) {
            // Both the owning call and the switch are needed: the switch gives the display name of
            // the channel or URI group.
            Call call = (Call) getAncestor(trunkEntry, Call.class);
            Switch sw = getSw();
            if (call != null && sw != null) {
                SSIString trunk = new SSIString(sw.getTrunkDisplayName(trunkEntry.getTrunkChannel(), trunkEntry.getUriGroup()));
                // Recorded against the call rather than the trunk entry, so a filter on the call
                // or its trunk keeps it.
                addEntry(getCallInfo(TraceEventTypeEnum.CALL_ALERTING, call, null, trunk, null, null, null), call);
            }
        }
    }

    /**
     * A user of the call end alerts.
     */
    public void addCallAlerting(CallEnd.UserEntry userEntry)
    {
        if (isGenEventWanted()) {
            Call call = (Call) getAncestor(userEntry, Call.class);
            if (call != null) {
                // A missing button leaves the button list null, so getDetailsText omits it.
                SSIString button = userEntry.getButton() != null ? new SSIString(userEntry.getButton().toString()) : null;
                addEntry(getCallInfo(TraceEventTypeEnum.CALL_ALERTING, call, userEntry.getUserNumber(),
                        userEntry.getUserName(), null, null, button), call);
            }
        }
    }

    public void addLinePrealerting(TrunkChannel trunkChannel)
    {
        if (isGenEventWanted()) {
            // Only the type is set, so the line shows the event type and the channel with no
            // details.
            addEntry(new TraceEvent.TraceInfo(getEventType(TraceEventTypeEnum.TRUNK_PREALERTING)), trunkChannel);
        }
    }

    //
    // Output
    //

    /**
     * Returns the trace lines, separated by line feeds.
     */
    public synchronized String getTextOutput()
    {
        // Lines come in the list's order, each ended by a line feed, so a non-empty output ends
        // with one.
        StringBuffer textBuffer = new StringBuffer();
        SimpleDateFormat df = getTimeStampFormat();
        Iterator iter = values().iterator();
        while (iter.hasNext()) {
            textBuffer.append(((TraceEntry) iter.next()).getText(df));
            textBuffer.append('\n');
        }
        return textBuffer.toString();
    }

    /**
     * Returns the CSV lines (Strings) of the trace, the first line holds the
     * column names.
     */
    public synchronized Vector getCSVOutput()
    {
        Vector lines = new Vector();
        // Header labels for the four columns in the same order as each row below: time, event,
        // object, details.
        lines.add(toCSVLine(new String[] { DataProp.getString("TraceBuffer.0"), DataProp.getString("TraceBuffer.1"),
                DataProp.getString("TraceBuffer.2"), DataProp.getString("TraceBuffer.3") }));
        SimpleDateFormat df = getTimeStampFormat();
        Iterator iter = values().iterator();
        while (iter.hasNext()) {
            TraceEntry entry = (TraceEntry) iter.next();
            lines.add(toCSVLine(new String[] { entry.getTimeText(df), entry.event, entry.object, entry.details }));
        }
        return lines;
    }

    public String toString()
    {
        // Also logs the whole trace at fine level, so every toString call pays for a full
        // rendering.
        String text = getTextOutput();
        logger.fine(text);
        return text;
    }

    public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum message, Cardinal index)
        throws SSACommException, InterruptedException
    {
        try {
            // Only get-ref-object messages are decoded here; any other message is logged and
            // yields null.
            if (message.isGetRefObject()) {
                return decodeGetRefObjectMessage(stream, index.getIntValue());
            } else {
                logger.warning("Should not called");
            }
        } catch (MessageFormatException e) {
            // A malformed message is logged with its index and reported as an SSACommException
            // with code 13.
            logger.warning("Index: " + index.getIntValue() + " " + e.getMessage());
            throw new SSACommException(13);
        }
        return null;
    }

    //
    // Internal
    //

    private boolean isGenEventWanted()
    {
        // addEntry checks started and paused again inside its lock, since these flags may change
        // between this check and the add.
        return isStarted && !isPaused && enableGenEvents;
    }

    private static TraceEventTypeEnum getEventType(int type)
    {
        // Turns a TraceEventTypeEnum constant into an enum value for TraceInfo.
        return new TraceEventTypeEnum(new Cardinal(type));
    }

    private void addButtonEvent(int type, Extension.AppearanceAndOrCall appearance)
    {
        if (isGenEventWanted()) {
            // The appearance is kept as the source, so a filter on the appearance passes, and
            // getObjectText shows it as its extension.
            Extension extension = (Extension) getAncestor(appearance, Extension.class);
            if (extension != null) {
                addEntry(new TraceEvent.TraceInfo(getEventType(type), extension.getUserNumber(), extension.getUserName(),
                        null, null, null, null, appearance.getButton(), appearance.getButtonState()), appearance);
            }
        }
    }

    private void addCallEvent(int type, Call call, SSIString shortcodeMatched, ShortCodeSourceEnum shortcodeSource)
    {
        if (isGenEventWanted() && call != null) {
            // Without a chosen extension, number, name and button list are all null and so left
            // out of the details.
            Extension extension = getExtensionForCallEvents();
            addEntry(getCallInfo(type, call, extension != null ? extension.getUserNumber() : null,
                    extension != null ? extension.getUserName() : null, shortcodeMatched, shortcodeSource,
                    getButtonList(extension, call)), call);
        }
    }

    private TraceEvent.TraceInfo getCallInfo(int type, Call call, KeypadSequence number, SSIString name,
        SSIString shortcodeMatched, ShortCodeSourceEnum shortcodeSource, SSIString buttons)
    {
        // A missing end gives null type and state, and getDetailsText then leaves that end out
        // entirely.
        CallEnd iEnd = call.getIEnd();
        CallEnd rEnd = call.getREnd();
        return new TraceEvent.TraceInfo(getEventType(type), number, name, shortcodeMatched, shortcodeSource,
                iEnd != null ? iEnd.getType() : null, iEnd != null ? iEnd.getEndState() : null,
                rEnd != null ? rEnd.getType() : null, rEnd != null ? rEnd.getEndState() : null, buttons);
    }

    private Extension getExtensionForCallEvents()
    {
        return extEntryForCallStateEvents != null ? extEntryForCallStateEvents.getExtensionInfo() : null;
    }

    /**
     * Returns the buttons of the extension on which the call is shown, or null.
     */
    private SSIString getButtonList(Extension extension, Call call)
    {
        // Collects the labels of the extension's buttons whose call resolves to this call; two
        // such buttons A and B give "A, B", none gives null.
        if (extension == null || extension.getAppearanceAndOrCallList() == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        Iterator iter = extension.getAppearanceAndOrCallList().values().iterator();
        while (iter.hasNext()) {
            Extension.AppearanceAndOrCall appearance = (Extension.AppearanceAndOrCall) iter.next();
            if (appearance.getButton() != null && appearance.getCall() != null
                    && isSameObject(resolve(appearance.getCall()), call)) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(appearance.getButton());
            }
        }
        return sb.length() > 0 ? new SSIString(sb.toString()) : null;
    }

    /**
     * Adds an event if the trace runs and its source passes the filter.
     */
    private synchronized void addEntry(TraceEvent.TraceInfo info, Object source)
    {
        // Checked inside the lock so a pause or stop takes effect for every later event.
        if (!isStarted || isPaused) {
            return;
        }
        logger.entering(getClass().getName(), "addEntry");
        try {
            // an event of another object naming a call of the filter belongs to the trace too
            if (isInFilter(source) || (info.getCall() != null && isInFilter(resolve(info.getCall())))) {
                // Index and time are taken under the lock, so indexes rise in the order events are
                // put.
                TraceEntry entry = new TraceEntry(getNextIndex(), getEventTime(),
                        SSIEnum.toLocalizedString(info.getTraceEventType()), getObjectText(source), getDetailsText(info));
                put(entry.getIndex(), entry);
                setUpdate(true);
                fireUpdateEvent(this);
            }
        } catch (Exception e) {
            // Any failure while building the line drops only this event; it is logged and never
            // reaches the caller.
            logger.warning(e.toString());
            logger.throwing(getClass().getName(), "addEntry", e);
        }
        logger.exiting(getClass().getName(), "addEntry");
    }

    private int getNextIndex()
    {
        // One past the last key, or 0 when empty; with keys 0 to 4 the next is 5, and after clear
        // numbering restarts at 0.
        return size() > 0 ? lastKeyAsInt() + 1 : 0;
    }

    private AbsoluteTime getEventTime()
    {
        // Event time is the switch's start time plus its up time; the sum is built on a clone so
        // the switch's own start time stays unchanged.
        Switch sw = getSw();
        if (sw != null && sw.getStartTime() != null && sw.getSwitchUpTime() != null) {
            AbsoluteTime time = (AbsoluteTime) sw.getStartTime().clone();
            time.add(sw.getSwitchUpTime());
            return time;
        }
        // Without a switch or its times the stamp is a fresh AbsoluteTime.
        return new AbsoluteTime();
    }

    /**
     * Returns true if the events of the source are kept.
     */
    private boolean isInFilter(Object source)
    {
        if (filterObjects == null) {
            return true;
        }
        // Cached calls pass at once, even if no filter object shows them any more, e.g. after a
        // trunk channel's active call changed.
        if (source instanceof Call && containsObject(filterCalls, source)) {
            return true;
        }
        for (int i = 0; i < filterObjects.size(); i++) {
            if (isOfFilterObject(source, filterObjects.get(i))) {
                if (source instanceof Call) {
                    // Reached only when the call was not cached, so the cache holds no duplicates;
                    // later events of this call then take the fast path.
                    filterCalls.add(source);
                }
                return true;
            }
        }
        return false;
    }

    private boolean isOfFilterObject(Object source, Object filterObject)
    {
        // Filter objects may be Identifiers; one that no longer resolves matches nothing.
        Object filter = resolve(filterObject);
        if (filter == null || source == null) {
            return false;
        }
        // Events of the filter object itself or of anything below it in the data tree pass, e.g. a
        // channel of a filtered trunk group.
        if (isSameObject(source, filter) || isChildOf(source, filter)) {
            return true;
        }
        // Calls do not sit below extensions or trunks in the tree, so each filter kind is matched
        // through its own link to the call.
        if (source instanceof Call) {
            Call call = (Call) source;
            if (filter instanceof FilterAllCallsFromExt) {
                return ((FilterAllCallsFromExt) filter).isCallOfExtension(call);
            } else if (filter instanceof Extension.AppearanceAndOrCall) {
                return isSameObject(resolve(((Extension.AppearanceAndOrCall) filter).getCall()), call);
            } else if (filter instanceof TrunkChannel) {
                return isSameObject(resolve(((TrunkChannel) filter).getActiveCall()), call) || isCallOnTrunk(call, filter);
            } else if (filter instanceof TrunkGroup) {
                return isCallOnTrunk(call, filter);
            }
        }
        return false;
    }

    /**
     * Returns true if a trunk end of the call is on the trunk channel or on a
     * channel of the trunk group.
     */
    private boolean isCallOnTrunk(Call call, Object trunk)
    {
        // Checks the trunk entries of both ends; a channel matches a trunk group by being its
        // descendant.
        CallEnd[] ends = { call.getIEnd(), call.getREnd() };
        for (int i = 0; i < ends.length; i++) {
            if (ends[i] != null && ends[i].getTrunks() != null) {
                Iterator iter = ends[i].getTrunks().values().iterator();
                while (iter.hasNext()) {
                    Object channel = resolve(((CallEnd.TrunkEntry) iter.next()).getTrunkChannel());
                    if (channel != null && (isSameObject(channel, trunk) || isChildOf(channel, trunk))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Collects the calls now on the filter objects.
     */
    private void collectFilterCalls()
    {
        // Only Call, TrunkChannel and AppearanceAndOrCall filters yield a call; other filter kinds
        // match calls only as events arrive in isInFilter.
        for (int i = 0; filterObjects != null && i < filterObjects.size(); i++) {
            Object filter = resolve(filterObjects.get(i));
            Object call = null;
            if (filter instanceof Call) {
                call = filter;
            } else if (filter instanceof TrunkChannel) {
                call = resolve(((TrunkChannel) filter).getActiveCall());
            } else if (filter instanceof Extension.AppearanceAndOrCall) {
                call = resolve(((Extension.AppearanceAndOrCall) filter).getCall());
            }
            // Skips calls already cached, compared with isSameObject so a rebuilt copy of a cached
            // call is not added twice.
            if (call instanceof Call && !containsObject(filterCalls, call)) {
                filterCalls.add(call);
            }
        }
    }

    /**
     * Returns the object an Identifier refers to in the current data.
     */
    private Object resolve(Object object)
    {
        // With no switch an Identifier resolves to null; any other object is returned as it is.
        if (object instanceof Identifier) {
            Switch sw = getSw();
            return sw != null ? sw.getReferencedObject((Identifier) object) : null;
        }
        return object;
    }

    private static boolean containsObject(Vector objects, Object object)
    {
        for (int i = 0; i < objects.size(); i++) {
            if (isSameObject(objects.get(i), object)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if both are the same object, or the same call, or stand at
     * the same place in the data (the data are built anew after a reconnect).
     */
    private static boolean isSameObject(Object a, Object b)
    {
        if (a == b) {
            return true;
        }
        // Only DataObjects of exactly the same class can match without being the same instance.
        if (a == null || b == null || a.getClass() != b.getClass() || !(a instanceof DataObject)) {
            return false;
        }
        // Calls compare by call id when both have one, regardless of where they sit in the data.
        if (a instanceof Call && ((Call) a).getCallId() != null && ((Call) b).getCallId() != null) {
            return ((Call) a).getCallId().equals(((Call) b).getCallId());
        }
        DataObjectInterface pa = (DataObjectInterface) a;
        DataObjectInterface pb = (DataObjectInterface) b;
        // Walks both parent chains together comparing class and index: two Extensions at index 5
        // under parents of the same classes and indexes up to the Switch match. Chains deeper than
        // 20 levels or never reaching a Switch do not match.
        for (int i = 0; pa != null && pb != null && i < 20; i++) {
            if (pa.getClass() != pb.getClass()) {
                return false;
            }
            if (pa instanceof Switch) {
                return true;
            }
            if (pa instanceof DataObject && ((DataObject) pa).getIndex() != ((DataObject) pb).getIndex()) {
                return false;
            }
            pa = pa.getParent();
            pb = pb.getParent();
        }
        return false;
    }

    private static boolean isChildOf(Object object, Object parent)
    {
        if (!(object instanceof DataObjectInterface)) {
            return false;
        }
        // Starts at the parent, so an object is not its own child; the search stops after 20
        // levels.
        DataObjectInterface ancestor = ((DataObjectInterface) object).getParent();
        for (int i = 0; ancestor != null && i < 20; i++) {
            if (isSameObject(ancestor, parent)) {
                return true;
            }
            ancestor = ancestor.getParent();
        }
        return false;
    }

    private static DataObjectInterface getAncestor(DataObjectInterface object, Class ancestorClass)
    {
        // Starts at the parent and returns the nearest ancestor of the class, or null if none
        // appears within 20 levels.
        DataObjectInterface ancestor = object != null ? object.getParent() : null;
        for (int i = 0; ancestor != null && i < 20; i++) {
            if (ancestorClass.isInstance(ancestor)) {
                return ancestor;
            }
            ancestor = ancestor.getParent();
        }
        return null;
    }

    /**
     * Returns the text naming the traced object.
     */
    private String getObjectText(Object source)
    {
        StringBuffer sb = new StringBuffer();
        // Button appearances are named by their extension; an appearance without one gives an
        // empty text.
        if (source instanceof Extension.AppearanceAndOrCall) {
            source = getAncestor((Extension.AppearanceAndOrCall) source, Extension.class);
        }
        if (source instanceof Extension) {
            sb.append(DataProp.getString("TraceBuffer.4"));
            if (((Extension) source).getUserNumber() != null) {
                sb.append(' ').append(((Extension) source).getUserNumber());
            }
        } else if (source instanceof TrunkChannel) {
            TrunkChannel channel = (TrunkChannel) source;
            if (channel.getNumberOrTrunkGroupNumber() != null) {
                sb.append(DataProp.getString("TraceBuffer.5")).append(' ').append(channel.getNumberOrTrunkGroupNumber()).append(' ');
            }
            // The channel index is always shown, preceded by the line number when the channel has
            // one.
            sb.append(DataProp.getString("TraceBuffer.6")).append(' ').append(channel.getIndex());
        } else if (source instanceof TrunkGroup) {
            sb.append(((TrunkGroup) source).getLineID());
        } else if (source instanceof Call) {
            sb.append(DataProp.getString("TraceBuffer.7"));
            if (((Call) source).getCallId() != null) {
                sb.append(' ').append(((Call) source).getCallId());
            }
        }
        // Sources of any other type give an empty object text, which getText then leaves out.
        return sb.toString();
    }

    /**
     * Returns the fields of the event as text.
     */
    private String getDetailsText(TraceEvent.TraceInfo info)
    {
        // Fields are written in a fixed order as "label: value" joined by ", ", skipping every
        // null or empty field.
        StringBuffer sb = new StringBuffer();
        appendField(sb, "TraceBuffer.8", info.getUserNumber());
        appendField(sb, "TraceBuffer.9", info.getUserName());
        if (info.getTrunkChannel() != null) {
            Switch sw = getSw();
            // Without a switch the raw channel value is printed instead of its display name.
            appendField(sb, "TraceBuffer.10", sw != null ? sw.getTrunkDisplayName(info.getTrunkChannel(), null)
                    : info.getTrunkChannel().toString());
        }
        if (info.getCall() != null) {
            Object call = resolve(info.getCall());
            // A call that no longer resolves has no id, so the call field is left out.
            appendField(sb, "TraceBuffer.7", call instanceof Call ? ((Call) call).getCallId() : null);
        }
        appendField(sb, "TraceBuffer.11", info.getLineRef());
        appendField(sb, "TraceBuffer.12", info.getDirection());
        appendField(sb, "TraceBuffer.13", info.getDialledNumber());
        appendField(sb, "TraceBuffer.14", info.getCallingNumber());
        appendField(sb, "TraceBuffer.15", info.getCallingName());
        appendField(sb, "TraceBuffer.16", info.getCalledName());
        appendField(sb, "TraceBuffer.17", info.getButtonNumber());
        appendField(sb, "TraceBuffer.18", info.getButtonLabel());
        appendField(sb, "TraceBuffer.19", info.getSwitchhookEventType());
        appendField(sb, "TraceBuffer.20", info.getFixedKeyType());
        appendField(sb, "TraceBuffer.21", info.getKeypadFacility());
        appendField(sb, "TraceBuffer.22", info.getQ931MessageType());
        appendField(sb, "TraceBuffer.23", info.getCauseOrResponse());
        appendField(sb, "TraceBuffer.24", info.getResponseText());
        appendField(sb, "TraceBuffer.25", info.getStatus());
        appendField(sb, "TraceBuffer.26", info.getForwardingType());
        appendField(sb, "TraceBuffer.27", info.getForwardingNumber());
        appendField(sb, "TraceBuffer.28", info.getExtensionState());
        appendField(sb, "TraceBuffer.29", info.getButtonState());
        appendField(sb, "TraceBuffer.30", info.getButtonList());
        appendField(sb, "TraceBuffer.31", info.getShortcodeMatched());
        appendField(sb, "TraceBuffer.32", info.getShortcodeSource());
        // An end is printed only when its type or state is known.
        if (info.getIEndType() != null || info.getIState() != null) {
            appendField(sb, "TraceBuffer.33", getEndText(info.getIEndType(), info.getIState()));
        }
        if (info.getREndType() != null || info.getRState() != null) {
            appendField(sb, "TraceBuffer.34", getEndText(info.getREndType(), info.getRState()));
        }
        appendField(sb, "TraceBuffer.35", info.getVMAnnouncement());
        appendField(sb, "TraceBuffer.36", info.getAnnouncementNumber());
        appendField(sb, "TraceBuffer.37", info.getAAName());
        appendField(sb, "TraceBuffer.38", info.getVMEntryPoint());
        appendField(sb, "TraceBuffer.39", info.getMailbox());
        return sb.toString();
    }

    private static String getEndText(CallPartyTypeEnum type, CallPartyStateEnum state)
    {
        // Gives "type (state)", or only the type when there is no state.
        String text = SSIEnum.toLocalizedString(type);
        if (state != null) {
            text += " (" + CallEnd.getEndStateText(state, type) + ")";
        }
        return text;
    }

    private static void appendField(StringBuffer sb, String key, Object value)
    {
        if (value == null) {
            return;
        }
        // Enum values are shown in their localised form; anything else by toString.
        String text = value instanceof SSIEnum ? ((SSIEnum) value).toLocalizedString() : value.toString();
        if (text == null || text.length() == 0) {
            return;
        }
        if (sb.length() > 0) {
            sb.append(", ");
        }
        // The separator goes through localiseConjunction so languages may space it differently.
        sb.append(DataProp.getString(key)).append(SSAViewer.localiseConjunction(": ")).append(text);
    }

    /**
     * Joins the values to a CSV line, each value quoted.
     */
    private static String toCSVLine(String[] values)
    {
        // Every value is quoted and inner quotes are doubled: a and b"c become "a","b""c".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append('"').append(values[i].replaceAll("\"", "\"\"")).append('"');
        }
        return sb.toString();
    }

    /**
     * Filter object for all calls of an extension (also those no button of
     * the extension shows any more).
     */
    public static class FilterAllCallsFromExt
    {
        /**
         * Calls are matched by this extension's user number at the time of each check.
         */
        private Extension extension;

        public FilterAllCallsFromExt(Extension extension)
        {
            this.extension = extension;
        }

        /**
         * Returns true if a user end of the call is the extension.
         */
        protected boolean isCallOfExtension(Call call)
        {
            // An extension without a user number matches no call.
            if (extension == null || extension.getUserNumber() == null) {
                return false;
            }
            CallEnd[] ends = { call.getIEnd(), call.getREnd() };
            for (int i = 0; i < ends.length; i++) {
                if (ends[i] != null && ends[i].getUsers() != null) {
                    Iterator iter = ends[i].getUsers().values().iterator();
                    while (iter.hasNext()) {
                        CallEnd.UserEntry user = (CallEnd.UserEntry) iter.next();
                        if (extension.getUserNumber().equals(user.getUserNumber())) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }

    /**
     * A line of the trace.
     */
    public static class TraceEntry extends DataObject
    {
        private static final long serialVersionUID = 1L;
        public static transient Logger logger = Logger.getLogger(TraceEntry.class.getName());

        /**
         * Text fields are filled once at creation, so later data changes do not alter recorded
         * lines.
         */
        protected AbsoluteTime time;
        protected String event;
        protected String object;
        protected String details;

        /**
         * @param index index in the trace
         * @param time time stamp
         * @param event localised event type, empty for a line of text
         * @param object the traced object
         * @param details the fields of the event, or the text
         */
        public TraceEntry(int index, AbsoluteTime time, String event, String object, String details)
        {
            super(index);
            this.time = time;
            this.event = event;
            this.object = object;
            this.details = details;
        }

        public String getTimeText(SimpleDateFormat df)
        {
            // Entries without a time show an empty stamp.
            return time != null ? df.format(time) : "";
        }

        /**
         * Returns the trace line.
         */
        public String getText(SimpleDateFormat df)
        {
            // An event line reads "time  event (object): details"; a text line with an empty event
            // reads "time  text".
            StringBuffer sb = new StringBuffer(getTimeText(df));
            sb.append("  ");
            if (event.length() > 0) {
                sb.append(event);
                if (object.length() > 0) {
                    sb.append(" (").append(object).append(')');
                }
                if (details.length() > 0) {
                    sb.append(SSAViewer.localiseConjunction(": "));
                }
            }
            sb.append(details);
            return sb.toString();
        }

        public String toString()
        {
            // Used for logging only; the line itself is logged at fine level.
            String text = "Index: " + getIndex();
            if (time != null) {
                text += ", Time: " + time.toString();
            }
            text += ", Event: " + event + ", Object: " + object + ", Details: " + details;
            logger.fine(text);
            return text;
        }

        public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum message, Cardinal field)
            throws SSACommException, InterruptedException
        {
            // Entries are built locally and never decoded from a message, so this only logs and
            // returns null.
            logger.warning("Should not called");
            return null;
        }
    }
}
