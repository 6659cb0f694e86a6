/*
 * Table model for an extension's appearance/call rows: getColValue turns each
 * Extension.AppearanceAndOrCall row into cell values, looking up its Call on the session's switch.
 * The special DUMMY_AOC row shows the extension's own ringback or idle state instead of a button.
 * getAdditionalObjectToListen makes the base model also listen to the row's Call, and, if that
 * call references another call, hooks refCallListener onto the referenced one so its changes
 * refresh the referencing row. After each row update, afterUpdateRow re-syncs the QoS and RTP
 * address monitors for all rows and refills the QoS labels from the extension's active call.
 */
package views;

import data.DataObject;
import data.DataObjectEvent;
import data.DataObjectInterface;
import data.DataObjectListener;
import data.Identifier;
import data.basictypes.Cardinal;
import data.basictypes.IPAddress;
import data.basictypes.SwitchTime;
import data.enums.IdleExtensionStateEnum;
import data.enums.SSIEnum;
import data.objects.Call;
import data.objects.CallEnd;
import data.objects.Extension;
import data.objects.RTPQoS;
import data.objects.Switch;

import java.util.Iterator;
import java.util.Vector;

import main.Session;

import prop.ViewsProp;

import views.util.SSATableModel;

final class InfoExtensionStateClosure3 extends SSATableModel {

    private static final long serialVersionUID = -6780950242268409120L;
    
    /**
     * Listener registered on referenced calls; it turns an update of a referenced call into an
     * update of every listened call that points at it.
     */
    private DataObjectListener refCallListener;

    private final InfoExtensionState state;

    /**
     * constructor
     * 
     * @param state
     *            owning view
     * @param colNames
     *            column names
     * @param colSorterActive
     *            use sorting for columns
     */
    InfoExtensionStateClosure3(final InfoExtensionState state, final String[] colNames,
        final boolean colSorterActive) {
        super(colNames, colSorterActive);
        this.state = state;
        refCallListener = new DataObjectListener() {

            /**
             * @see data.DataObjectListener#dataUpdated(data.DataObjectEvent)
             */
            public void dataUpdated(final DataObjectEvent dataObjectEvent) {
                // The switch is read once per event; if it is null, the lookup below throws for
                // each Call entry, and each throw is logged while the loop goes on.
                Switch sw = InfoExtensionStateClosure3.this.state.mainPane.getSession().getSw();

                // addObjToListen1 and addListener are inherited from SSATableModel; each Call
                // among the listened objects is checked against the event source.
                for (int i = 0; i < addObjToListen1.length; i++) {
                    try {
                        if (addObjToListen1[i] instanceof Call) {
                            Call call = (Call) addObjToListen1[i];

                            Identifier id = call.getReferencedCall();
                            if (null != id) {
                                Call refCall = (Call) sw.getReferencedObject(id);
                                // Reference comparison: only the exact object fired by the event
                                // matches, and the referencing call is then reported as changed
                                // itself.
                                if (refCall == dataObjectEvent.getSource()) {
                                    addListener.dataUpdated(new DataObjectEvent(call));
                                }
                            }
                        }
                    } catch (Exception e) {
                        InfoExtensionState.logger.warning(e.toString());
                        InfoExtensionState.logger.throwing(getClass().getName(),
                                       "dataUpdated-refCallListener",
                                       e);
                    }
                }
            }

            /**
             * @see data.DataObjectListener#updateChilds()
             */
            public boolean updateChilds() {
                // false keeps this listener from being told about child updates, unlike the model
                // itself, whose updateChilds returns true.
                return false;
            }
        };
    }

    /**
     * @see views.util.SSATableModel#getColValue(java.lang.Object, int)
     */
    protected Object getColValue(final Object data, final int col) {
        Object result = null;

        // A null row or a missing switch short-circuits to an empty string rather than null, so
        // the cell shows blank text.
        Switch sw = state.mainPane.getSession().getSw();
        if ((null != data) && (null != sw)) {
            try {
                // A row that is not an AppearanceAndOrCall makes this cast throw; the catch at the
                // end logs it and the cell stays null.
                Extension.AppearanceAndOrCall aoc = (Extension.AppearanceAndOrCall) data;
                Identifier id = null;
                Call call = null;
                CallEnd ce = null;
                switch (col) {
                    case 0 : {
                        // The DUMMY_AOC row has no button, so columns 0, 1, 2 and 5 to 7 stay null
                        // for it.
                        if (aoc != InfoExtensionState.DUMMY_AOC) {
                            // A row without a button shows the localized placeholder text under
                            // key InfoExtensionState.89 instead of an empty cell.
                            if (aoc.getButton() == null) {
                                result = ViewsProp
                                    .getString("InfoExtensionState.89");
                            } else {
                                result = aoc.getButton();
                            }
                        }
                        break;
                    }

                    case 1 : {
                        if (aoc != InfoExtensionState.DUMMY_AOC) {
                            result = aoc.getButtonType();
                        }
                        break;
                    }

                    case 2 : {
                        // The call is looked up on the switch by its identifier; if the lookup
                        // returns null, getCallId throws and the catch leaves the cell null.
                        if ((aoc != InfoExtensionState.DUMMY_AOC) && (null != aoc.getCall())) {
                            id = aoc.getCall();
                            call = (Call) sw.getReferencedObject(id);
                            result = call.getCallId();
                        }
                        break;
                    }

                    case 3 : {
                        // For the dummy row the extension's ringback state, when set, takes
                        // priority over its idle state.
                        if (aoc == InfoExtensionState.DUMMY_AOC) {
                            if ((null != state.currentExtensionEntry)
                                && (null != state.currentExtensionEntry
                                    .getExtensionInfo())) {
                                if (state.currentExtensionEntry.getExtensionInfo()
                                    .getRingbackState() != null) {
                                    result = SSIEnum
                                        .toLocalizedString(state.currentExtensionEntry
                                            .getExtensionInfo()
                                            .getRingbackState());
                                } else {
                                    result = SSIEnum
                                        .toLocalizedString(state.currentExtensionEntry
                                            .getExtensionInfo()
                                            .getIdleExtensionState());
                                }
                            }
                        } else {
                            // Priority for a real row: the button state if present, otherwise the
                            // end-state text of this extension's end of the call, otherwise the
                            // extension's idle state.
                            if (aoc.getButtonState() != null) {
                                result = SSIEnum.toLocalizedString(aoc
                                    .getButtonState());
                            } else {
                                if (null != aoc.getCall()) {
                                    id = aoc.getCall();
                                    call = (Call) sw.getReferencedObject(id);
                                    ce = state.getCallEnd(call, true);
                                    if (null != ce) {
                                        result = ce.getEndStateText();
                                    }
                                } else {
                                    if ((null != state.currentExtensionEntry)
                                        && (null != state.currentExtensionEntry
                                            .getExtensionInfo())) {
                                        IdleExtensionStateEnum extStateEnum = state.currentExtensionEntry
                                            .getExtensionInfo()
                                            .getIdleExtensionState();
                                        // A missing idle state is shown as the enum built from
                                        // Cardinal 1, which the code labels pure idle.
                                        if (extStateEnum == null) {
                                            // pure idle
                                            extStateEnum 
                                                = new IdleExtensionStateEnum(
                                                new Cardinal(1L));
                                        }
                                        result = SSIEnum
                                            .toLocalizedString(extStateEnum);
                                    }
                                }
                            }
                        }

                        break;
                    }
                    case 4 : {
                        if (aoc == InfoExtensionState.DUMMY_AOC) {
                            if ((null != state.currentExtensionEntry)
                                && (null != state.currentExtensionEntry
                                    .getExtensionInfo())) {
                                if (state.currentExtensionEntry.getExtensionInfo()
                                    .getRingbackState() != null) {
                                    // Elapsed time is switch time minus entry time, clamped at
                                    // zero: switch time 10000 and entry 9000 give 1000; an entry
                                    // of 10500 gives 0 rather than a negative span.
                                    SwitchTime _time = new SwitchTime(Math
                                        .max(state.switchTime.getTime()
                                            - state.currentExtensionEntry
                                                .getExtensionInfo()
                                                .getRingbackEntryTime()
                                                .getTime(), 0L));
                                    result = _time.toStringTime();
                                } else {
                                    if (state.currentExtensionEntry.getExtensionInfo()
                                        .getIdleEntryTime() != null) {
                                        SwitchTime _time = new SwitchTime(Math
                                            .max(state.switchTime.getTime()
                                                - state.currentExtensionEntry
                                                    .getExtensionInfo()
                                                    .getIdleEntryTime()
                                                    .getTime(), 0L));
                                        result = _time.toStringTime();
                                    }
                                }
                            }
                        } else {
                            // Same order as column 3: button state change time first, then the
                            // call end's last modification time, then the idle entry time.
                            if (aoc.getButtonState() != null) {
                                SwitchTime _time = new SwitchTime(Math
                                    .max(state.switchTime.getTime()
                                        - aoc.getButtonStateChangeTime()
                                            .getTime(), 0L));
                                result = _time.toStringTime();
                            } else {
                                if (null != aoc.getCall()) {
                                    id = aoc.getCall();
                                    call = (Call) sw.getReferencedObject(id);
                                    ce = state.getCallEnd(call, true);
                                    if (null != ce) {
                                        SwitchTime _time = new SwitchTime(Math
                                            .max(state.switchTime.getTime()
                                                - ce
                                                    .getEndModificationTime()
                                                    .getTime(), 0L));
                                        result = _time.toStringTime();
                                    }
                                } else {
                                    // The idle duration is shown on one row only: the row whose
                                    // index equals the first key of the extension's appearance
                                    // list, and only if that list is non-empty and an idle entry
                                    // time exists.
                                    if ((null != state.currentExtensionEntry)
                                        && (null != state.currentExtensionEntry
                                            .getExtensionInfo())
                                        && (null != state.currentExtensionEntry
                                            .getExtensionInfo()
                                            .getIdleEntryTime())
                                        && (null != state.currentExtensionEntry
                                            .getExtensionInfo()
                                            .getAppearanceAndOrCallList())
                                        && (0 < state.currentExtensionEntry
                                            .getExtensionInfo()
                                            .getAppearanceAndOrCallList().size())
                                        && (state.currentExtensionEntry
                                            .getExtensionInfo()
                                            .getAppearanceAndOrCallList()
                                            .firstKeyAsInt() == aoc.getIndex())) {
                                        SwitchTime _time = new SwitchTime(Math
                                            .max(state.switchTime.getTime()
                                                - state.currentExtensionEntry
                                                    .getExtensionInfo()
                                                    .getIdleEntryTime()
                                                    .getTime(), 0L));
                                        result = _time.toStringTime();
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case 5 : {
                        if (aoc != InfoExtensionState.DUMMY_AOC) {
                            if (aoc.getButtonState() == null) {
                                if (null != aoc.getCall()) {
                                    id = aoc.getCall();
                                    call = (Call) sw.getReferencedObject(id);
                                    ce = state.getCallEnd(call, true);
                                    if (null != ce) {
                                        // If this extension holds the call's IEnd, the dialled
                                        // digits or requested name are shown; otherwise the caller
                                        // text.
                                        if (ce == call.getIEnd()) {
                                            result = call
                                                .getDigitsToCOOrRequestedName();
                                        } else {
                                            result = call.getCallerText();
                                        }
                                    }
                                }
                            }
                        }

                        break;
                    }

                    case 6 : {
                        if (aoc != InfoExtensionState.DUMMY_AOC) {
                            if (aoc.getButtonState() == null) {
                                if (null != aoc.getCall()) {
                                    id = aoc.getCall();
                                    call = (Call) sw.getReferencedObject(id);
                                    ce = state.getCallEnd(call, true);
                                    if (null != ce) {
                                        // Picks one of two localized strings by the same IEnd test
                                        // as column 5.
                                        if (ce == call.getIEnd()) {
                                            result = ViewsProp
                                                .getString("InfoExtensionState.10");
                                        } else {
                                            result = ViewsProp
                                                .getString("InfoExtensionState.11");
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    }

                    case 7 : {
                        if (aoc != InfoExtensionState.DUMMY_AOC) {
                            if (aoc.getButtonState() == null) {
                                if (null != aoc.getCall()) {
                                    id = aoc.getCall();
                                    call = (Call) sw.getReferencedObject(id);
                                    // Here getCallEnd is called with false, unlike columns 3 to 6,
                                    // and the IEnd comparison is passed on to getEndInformations.
                                    ce = state.getCallEnd(call, false);
                                    if ((null != call) && (null != ce)) {
                                        result = call.getEndInformations(sw, ce == call.getIEnd());
                                    }
                                }
                            }
                        }
                        break;
                    }

                    default : {
                        result = null;
                        break;
                    }
                }
            } catch (Exception e) {
                // Any failure while building a cell is logged with throwing and the cell keeps
                // whatever result held at that moment, usually null.
                InfoExtensionState.logger.throwing(getClass().getName(), "getColValue", e);
            }
        } else {
            result = "";
        }

        return result;
    }

    /**
     * @see views.util.SSATableModel#updateChilds()
     */
    public boolean updateChilds() {
        // true makes the base model pass child updates through, which refCallListener opts out of.
        return true;
    }
    
    /**
     * @see views.util.SSATableModel#afterUpdateRow(data.DataObject)
     */
    protected void afterUpdateRow(final DataObject element) {        
        // Monitors are refreshed first, then all six value labels are cleared so stale values
        // never survive when there is no active call or no QoS data.
        updateQosMonitors();
        state.jQOSPacketLossValue.setText("");
        state.jQOSJitterValue.setText("");
        state.jQOSRoundTripDelayValue.setText("");
        state.jCodecValue.setText("");
        state.jRTPConnectionTypeValue.setText("");
        state.jRTPAddressValue.setText("");

        // currentExtensionEntry is dereferenced directly here, so this method needs an entry to be
        // set.
        Extension extension = state.currentExtensionEntry.getExtensionInfo();
        // The label block is filled and shown only when the extension exists and its device
        // setting is not 7; otherwise the labels stay empty and their visibility is unchanged.
        if ((null != extension)
                && ((null == extension.getDeviceSetting())
                        || (!extension.getDeviceSetting().equals(7)))) {
            Call activecall = extension.GetActiveCall();

            if (null != activecall) {
                // call quality of service
                Session session = state.mainPane.getSession();
                Switch sw = session.getSw();
                // With true this gives the extension's own end; QoS, packet loss, jitter, delay
                // and codec come from that end.
                CallEnd ce = state.getCallEnd(activecall, true);
                
                if (null != ce) {
                    RTPQoS qos = activecall.getQoS(
                            extension.getUserName(),
                            extension.getUserNumber(),
                            sw,
                            ce);

                    // A null QoS leaves the three QoS labels empty, but the codec is still shown.
                    if (qos != null) {
                        state.jQOSPacketLossValue.setText(qos.getTransmitPacketLossFractionFormatted().toString());
                        state.jQOSJitterValue.setText(qos.getTransmitJitterFormatted().toString());
                        state.jQOSRoundTripDelayValue.setText(qos.getRoundTripDelayFormatted().toString());
                    }
    
                    state.jCodecValue.setText(InfoExtensionState.getValueLocalized(ce.getCodecSetting()));
                } 
                // With false this is the end used for the RTP address, which is shown only when it
                // is present.
                CallEnd oce = state.getCallEnd(activecall, false);
                if (null != oce) {
                    IPAddress addr = oce.getRTPAddress();
                    if (null != addr) {
                        state.jRTPAddressValue.setText(addr.toString());
                    }
                }
                                                
                state.jRTPConnectionTypeValue.setText(InfoExtensionState.getValueLocalized(activecall.getRtpConnectionType()));
            }
            
            // Labels are made visible even without an active call, so they appear empty rather
            // than hidden.
            state.jQOSPacketLossText.setVisible(true);
            state.jQOSPacketLossValue.setVisible(true);
            state.jQOSJitterText.setVisible(true);
            state.jQOSJitterValue.setVisible(true);
            state.jQOSRoundTripDelayText.setVisible(true);
            state.jQOSRoundTripDelayValue.setVisible(true);
            state.jRTPAddressText.setVisible(true);
            state.jCodecText.setVisible(true);
            state.jRTPConnectionTypeText.setVisible(true);
            state.jCodecValue.setVisible(true);
            state.jRTPConnectionTypeValue.setVisible(true);
            state.jRTPAddressValue.setVisible(true);
        }
    }

    /**
     * @see views.util.SSATableModel#getAdditionalObjectToListen(data.DataObject)
     */
    protected DataObjectInterface getAdditionalObjectToListen(final DataObject element) {
        // The returned Call becomes an extra object for the base model to listen to; rows without
        // a call or null elements return null.
        DataObjectInterface obj = null;

        if (null != element) {
            Identifier id = ((Extension.AppearanceAndOrCall) element).getCall();
            if (null != id) {
                // A non-Call result is still returned as is; only a Call is checked for a
                // referenced call.
                obj = (DataObjectInterface) state.mainPane.getSession().getSw()
                    .getReferencedObject(id);

                if (obj instanceof Call) {
                    Call call = (Call) obj;
                    id = call.getReferencedCall();
                    if (null != id) {
                        // Hooks refCallListener onto the referenced call so its changes refresh
                        // this row through the listener in the constructor.
                        state.monitorHelper.setMonitor(id, refCallListener);
                    }
                }
            }
        }
        return obj;
    }
    
    /**
     * Registers QoS and RTP address monitors for the calls of all table rows
     * and drops the monitors no longer in use.
     */
    private void updateQosMonitors() {
        InfoExtensionState.logger.entering(getClass().getName(), "updateQosMonitors");
        Switch sw = state.mainPane.getSession().getSw();

        // Mark and sweep: invalidate marks every monitor, each setMonitorUntilDelete in the loop
        // re-marks one still in use, and removeUnused after the loop drops the rest. Calling
        // removeUnused before the loop would drop all monitors.
        state.monitorQOSHelper.invalidate();
        state.monitorRTPAddressHelper.invalidate();

        // The rows are read back from state.model, using column -1 for the row object, not from
        // this instance.
        for (int i = 0; i < state.model.getRowCount(); i++) {
            try {
                Extension.AppearanceAndOrCall aoc = (Extension.AppearanceAndOrCall) state.model.getValueAt(i, -1);
                if ((aoc != null) && (aoc.getCall() != null)) {
                    Call call = (Call)sw.getReferencedObject(aoc.getCall());
                    if (call != null) {
                        // Built from the call index: call index 5 gives [19, 0, 5, 0], and the end
                        // identifiers below append [endType, 17].
                        Identifier callIdentifer 
                            = new Identifier(new int[] {19,
                                0,
                                call.getIndex(),
                                0});
                        if (call.getIEnd() != null) {
                            Vector v = call.getIEnd().getQoSIdentifiers(callIdentifer);
                            Iterator iter = v.iterator();
                            while (iter.hasNext()) {
                                Identifier id = (Identifier)iter.next();
                                state.monitorQOSHelper.setMonitorUntilDelete(id, null);
                            }
                            int endType = 0;
                            // End type 0 is used for IEnd, so call index 5 gives [19, 0, 5, 0, 0,
                            // 17].
                            Identifier ceid = callIdentifer.concat(new int[] {endType, 17});
                            state.monitorRTPAddressHelper.setMonitorUntilDelete(ceid, null);
                        }
                        if (call.getREnd() != null) {
                            Vector v = call.getREnd().getQoSIdentifiers(callIdentifer);
                            Iterator iter = v.iterator();
                            while (iter.hasNext()) {
                                Identifier id = (Identifier)iter.next();
                                state.monitorQOSHelper.setMonitorUntilDelete(id, null);
                            }
                            // End type 1 is used for REnd, giving [19, 0, 5, 0, 1, 17] for call
                            // index 5.
                            int endType = 1;
                            Identifier ceid = callIdentifer.concat(new int[] {endType, 17});
                            state.monitorRTPAddressHelper.setMonitorUntilDelete(ceid, null);
                        }
                    }
                }
            } catch (Exception e) {
                // A failing row is logged with its index and skipped; later rows are still
                // processed before the sweep.
                InfoExtensionState.logger.warning("ModelRow = " + i + ": " + e.toString());
                InfoExtensionState.logger.throwing(getClass().getName(), "updateQosMonitors", e);
            }
        }
        // Both helpers are swept only after every row has re-marked its monitors.
        state.monitorQOSHelper.removeUnused();
        state.monitorRTPAddressHelper.removeUnused();
        InfoExtensionState.logger.exiting(getClass().getName(), "updateQosMonitors");
    }

}
