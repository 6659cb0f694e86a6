/*
 * Serves as the table model for a trunk's channel list, where each row holds a trunk channel entry
 * and getColValue resolves the channel's active call through the current switch to fill columns 0
 * to 15. The model listens to the channel as its first extra object and to the active call as its
 * second. When that call refers to another call, the referenced call is monitored too, and
 * RefCallListener passes its updates on as updates of the listening call. After each row update,
 * afterUpdateRow rebuilds the QoS monitors for every row and pushes the trunk group to the owning
 * view. The owning InfoVoipTrunk supplies the shared state: session, overload flags, monitor
 * helpers and channel table model.
 */
package views;

import data.DataObject;
import data.DataObjectEvent;
import data.DataObjectInterface;
import data.DataObjectListener;
import data.Identifier;
import data.basictypes.Cardinal;
import data.enums.SSIEnum;
import data.objects.Call;
import data.objects.CallEnd;
import data.objects.RTPQoS;
import data.objects.Switch;
import data.objects.TrunkChannel;
import data.objects.TrunkChannelList;
import data.objects.TrunkGroup;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.SwingUtilities;

import prop.ViewsProp;

import views.util.SSATableModel;

final class InfoVoipTrunkClosure extends SSATableModel {

    private static final long serialVersionUID = -7648299315873699628L;
    /**
     * One listener instance is created in the constructor and handed to the referenced-call
     * monitor for every row.
     */
    private DataObjectListener refCallListener;
    /**
     * Owning view that supplies the session, the overload flags, both monitor helpers and the
     * channel table model.
     */
    final InfoVoipTrunk infoVoipTrunk;

    /**
     * Creates the table model of the trunk channels
     */
    InfoVoipTrunkClosure(InfoVoipTrunk infoVoipTrunk, String[] columnNames, boolean editable) {
        super(columnNames, editable);
        this.infoVoipTrunk = infoVoipTrunk;
        refCallListener = new RefCallListener(this);
    }

    /**
     * Returns the attribute for the specific column
     * 
     * @param rowData   the row data object
     * @param columnIndex    the index of the column   
     * @return  the value, which is not null, or null if the value does not set
     */
    protected Object getColValue(Object rowData, int columnIndex) {
        Object value = null;
        Call activeCall = null;
        CallEnd callEndWithTrunk = null;
        // The switch is fetched from the current session on every call and resolves identifiers to
        // data objects.
        Switch sw = infoVoipTrunk.mainPane.getSession().getSw();
        // The row data must be a TrunkChannelList.TrunkChannelEntry, or the cast throws; if the
        // entry holds no channel, every column returns null.
        TrunkChannel tc = ((TrunkChannelList.TrunkChannelEntry) rowData).getTrunkChannel();
        RTPQoS qos = null;
        // try to get values
        if (tc != null) {
            if (tc.getActiveCall() != null) {
                // A failed lookup, including a ClassCastException from the cast, is logged and
                // leaves activeCall null, so the call-dependent columns render empty instead of
                // failing the row.
                try {
                    activeCall = (Call) sw.getReferencedObject(tc.getActiveCall());
                } catch (RuntimeException e) {
                    InfoVoipTrunk.logger.warning(new StringBuffer("No (correct) reference to call object: ").append(e.getLocalizedMessage()).toString()); //$NON-NLS-1$
                }
            }
            // The case numbers must match the order of the column names passed to the constructor.
            switch (columnIndex) {
            case 0:
                value = new StringBuffer().append(tc.getIndex()).toString();
                break;
            case 1:
                if (activeCall != null) {
                    // The URI group is looked up only when the call has an end, IEnd or REnd, for
                    // this channel.
                    callEndWithTrunk = getCallEndWithTrunk(activeCall, tc, sw);
                    if (callEndWithTrunk != null) {
                        Cardinal uriGroup = activeCall.getURIGroup(tc, sw, callEndWithTrunk);
                        if (uriGroup != null)
                            value = uriGroup.toString();
                    }
                }
                break;
            case 2:
                if (activeCall != null) {
                    value = activeCall.getCallId();
                }
                // Fires on every render of this column, whether or not a call exists, so button
                // states follow the displayed rows.
                infoVoipTrunk.fireButtonStateChanged();
                break;
            case 3:
                // When the view is not in overload, this shows the call end's state text, or the
                // idle channel state if there is no call. In overload, the call end lookup is
                // skipped and a fixed text is shown whenever the channel holds a call reference,
                // even one that could not be resolved.
                if (!infoVoipTrunk.overload) {
                    callEndWithTrunk = getCallEndWithTrunk(activeCall, tc, sw);
                    if (callEndWithTrunk != null) {
                        value = callEndWithTrunk.getEndStateText();
                    } else {
                        value = SSIEnum.toLocalizedString(tc.getIdleChannelState());
                    }
                } else {
                    if (tc.getActiveCall() != null) {
                        value = ViewsProp.getString("InfoVoipTrunk.3"); //$NON-NLS-1$
                    } else {
                        value = SSIEnum.toLocalizedString(tc.getIdleChannelState());
                    }
                }
                break;
            case 4:
                // A busy channel shows the call end's modification time. Without a resolved call,
                // the channel's idle entry time is shown instead.
                callEndWithTrunk = getCallEndWithTrunk(activeCall, tc, sw);
                if (callEndWithTrunk != null) {
                    value = callEndWithTrunk.getModificationTime(sw);
                } else {
                    value = tc.getIdleEntryTimeComplete(sw);
                }
                break;
            case 5:
                // The peer is shown only while a resolved call exists, even if the channel still
                // reports a peer.
                if ((activeCall != null) && (tc.getCallPeer() != null)) {
                    value = tc.getCallPeer();
                }
                break;
            case 6:
                callEndWithTrunk = getCallEndWithTrunk(activeCall, tc, sw);
                if (callEndWithTrunk != null)
                    value = InfoVoipTrunk.getValueLocalized(callEndWithTrunk.getCodecSetting());
                break;
            case 7:
                if (activeCall != null)
                    value = InfoVoipTrunk.getValueLocalized(activeCall.getRtpConnectionType());
                break;
            case 8:
                if (activeCall != null) {
                    // On the IEnd side this shows the caller text, or a fixed fallback when that
                    // text is empty; getCallerText is expected to be non-null. Otherwise it shows
                    // the digits toward the CO, if any.
                    if (activeCall.isPartOfIEnd(tc, sw) != null) {
                        String caller = activeCall.getCallerText();
                        if (caller.length() > 0)
                            value = caller;
                        else
                            value = ViewsProp.getString("InfoVoipTrunk.27"); //$NON-NLS-1$
                    } else if (activeCall.getDigitsToCO() != null) {
                        value = activeCall.getDigitsToCO();
                    }
                }
                break;
            case 9:
                if (activeCall != null) {
                    // The flag is true exactly when this channel is not on the call's IEnd side.
                    value = activeCall.getEndInformations(sw, (activeCall.isPartOfIEnd(tc, sw) == null));
                }
                break;
            case 10:
                if (activeCall != null) {
                    // Picks one of two fixed texts, depending on whether this channel belongs to
                    // the call's IEnd.
                    if (activeCall.isPartOfIEnd(tc, sw) != null)
                        value = ViewsProp.getString("InfoVoipTrunk.28"); //$NON-NLS-1$
                    else
                        value = ViewsProp.getString("InfoVoipTrunk.29"); //$NON-NLS-1$
                }
                break;
            case 11:
                // Columns 11 to 15 share one lookup: call end, then that end's QoS record. A
                // non-null call end implies a non-null activeCall, so getQoS is never reached
                // without a call.
                callEndWithTrunk = getCallEndWithTrunk(activeCall, tc, sw);
                if (callEndWithTrunk != null) {
                    qos = activeCall.getQoS(tc, sw, callEndWithTrunk);
                    if (qos != null) {
                        value = qos.getRoundTripDelayFormatted();
                    }
                }
                break;
            case 12:
                callEndWithTrunk = getCallEndWithTrunk(activeCall, tc, sw);
                if (callEndWithTrunk != null) {
                    qos = activeCall.getQoS(tc, sw, callEndWithTrunk);
                    if (qos != null) {
                        value = qos.getReceiveJitterFormatted();
                    }
                }
                break;
            case 13:
                callEndWithTrunk = getCallEndWithTrunk(activeCall, tc, sw);
                if (callEndWithTrunk != null) {
                    qos = activeCall.getQoS(tc, sw, callEndWithTrunk);
                    if (qos != null) {
                        value = qos.getReceivePacketLossFractionFormatted();
                    }
                }
                break;
            case 14:
                callEndWithTrunk = getCallEndWithTrunk(activeCall, tc, sw);
                if (callEndWithTrunk != null) {
                    qos = activeCall.getQoS(tc, sw, callEndWithTrunk);
                    if (qos != null) {
                        value = qos.getTransmitJitterFormatted();
                    }
                }
                break;
            case 15:
                callEndWithTrunk = getCallEndWithTrunk(activeCall, tc, sw);
                if (callEndWithTrunk != null) {
                    qos = activeCall.getQoS(tc, sw, callEndWithTrunk);
                    if (qos != null) {
                        value = qos.getTransmitPacketLossFractionFormatted();
                    }
                }
                break;
            }
        }
        return value;
    }

    /**
     * Returns the call's IEnd when this channel is part of it, and otherwise the REnd. For
     * example, a channel on the far side makes isPartOfIEnd return null, so the REnd is returned.
     * With no call the result is null.
     */
    private CallEnd getCallEndWithTrunk(Call activeCall, TrunkChannel tc, Switch sw) {
        CallEnd callEndWithTrunk = null;
        if (activeCall != null) {
            callEndWithTrunk = activeCall.isPartOfIEnd(tc, sw);
            if (callEndWithTrunk == null) // if null: no IEnd -> REnd
                callEndWithTrunk = activeCall.getREnd();
        }
        return callEndWithTrunk;
    }

    /**
     * Get if the childs of the SSATableObjects should be updated
     * 
     * @return true if the childs should be shown
     */
    public boolean updateChilds() {
        // Child objects of the rows are never updated by this model.
        return false;
    }

    /**
     * Is run within the dataListener after a row update
     * 
     * @param rowData
     */
    protected void afterUpdateRow(DataObject rowData) {
        // Every row update rebuilds the monitors for all rows, not just this one, before the group
        // data is pushed.
        updateQosMonitors();

        // update the trunk group data
        TrunkChannel tc = ((TrunkChannelList.TrunkChannelEntry) rowData).getTrunkChannel();
        if (tc != null) {
            TrunkGroup tg = tc.getTrunkGroup();
            if (tg != null) {
                // A fresh event wraps the channel's trunk group so the view refreshes its group
                // fields from it.
                infoVoipTrunk.setTrunkGroupData(new DataObjectEvent(tg));
            }
        }
    }

    /**
     * Get an additional object to listen to 
     * @param rowData
     * @return  the another object data object which should be used as reference, otherwise null
     */
    protected DataObjectInterface getAdditionalObjectToListen(DataObject rowData) {
        DataObjectInterface obj = null;
        if (rowData != null) {
            // The channel is listened to as the first extra object, so changes on it refresh the
            // row.
            obj = ((TrunkChannelList.TrunkChannelEntry) rowData).getTrunkChannel();
        }
        return obj;
    }

    /**
     * Get an additional object to listen to 
     * @param rowData
     * @return  the another object data object which should be used as reference, otherwise null
     */
    protected DataObjectInterface getSecondAdditionalObjectToListen(DataObject rowData) {
        DataObjectInterface obj = null;
        if (rowData != null) {
            TrunkChannel tc = ((TrunkChannelList.TrunkChannelEntry) rowData).getTrunkChannel();
            if (tc != null) {
                Identifier ref = tc.getActiveCall();
                if (ref != null) {
                    // The resolved active call is returned as the second extra object. It is
                    // returned even when it is not a Call, but only a Call gets a referenced-call
                    // monitor.
                    obj = (DataObjectInterface) infoVoipTrunk.mainPane.getSession().getSw().getReferencedObject(ref);
                    if (obj instanceof Call) {
                        Call call = (Call) obj;
                        Identifier id = call.getReferencedCall();
                        if (id != null) {
                            // The referenced call is monitored with the shared refCallListener, so
                            // its changes can refresh the row of the call that refers to it.
                            infoVoipTrunk.monitorRefCallHelper.setMonitor(id, refCallListener);
                        }
                    }
                }
            }
        }
        return obj;
    }

    /**
     * Get true the rows should be updated for the additional data object to listen
     * 
     * @return true if and only if the row should be updated if it is listened by the additional data object
     */
    protected boolean updateChildsForAdditionalListener() {
        // Updates from the extra listened objects refresh the row only, never its children.
        return false;
    }

    /**
     * Invalidates the QoS helper, sets a monitor for each QoS identifier of each busy channel's
     * call end, then calls removeUnused. Monitors are set only while the helper does not report
     * overload.
     */
    private void updateQosMonitors() {
        InfoVoipTrunk.logger.entering(getClass().getName(), " updateQosMonitors"); //$NON-NLS-1$
        TrunkChannel tc;
        Call ca;
        CallEnd ce;

        Switch sw = infoVoipTrunk.mainPane.getSession().getSw();

        // QoS monitor handling
        infoVoipTrunk.monitorQoSHelper.invalidate();
        if (!infoVoipTrunk.monitorQoSHelper.isOverload()) {
            // Walks all rows of the view's channel table model, not only the row that changed.
            for (int i = 0; i < infoVoipTrunk.channelTableModel.getRowCount(); i++) {
                try {
                    // Column -1 is used to get the row's entry object rather than a cell value.
                    tc = ((TrunkChannelList.TrunkChannelEntry) infoVoipTrunk.channelTableModel.getValueAt(i, -1)).getTrunkChannel();
                    if (tc != null) {
                        if (tc.getActiveCall() != null) {
                            ca = (Call) sw.getReferencedObject(tc.getActiveCall());
                            if (ca != null) {
                                ce = getCallEndWithTrunk(ca, tc, sw);
                                if (ce != null) {
                                    // Builds the call's identifier from its index;
                                    // getQoSIdentifiers turns it into the QoS identifiers for this
                                    // end.
                                    Identifier callIdentifer = new Identifier(new int[] { 19, 0, ca.getIndex(), 0 });
                                    Vector ids = ce.getQoSIdentifiers(callIdentifer);
                                    Iterator iter = ids.iterator();
                                    while (iter.hasNext()) {
                                        Identifier id = (Identifier) iter.next();
                                        // Monitors are set with no listener.
                                        infoVoipTrunk.monitorQoSHelper.setMonitorUntilDelete(id, null);
                                    }
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    InfoVoipTrunk.logger.warning(new StringBuffer("ModelRow = ").append(i).append(": ").append(e.toString()).toString()); //$NON-NLS-1$ //$NON-NLS-2$
                    InfoVoipTrunk.logger.throwing(getClass().getName(), "updateQosMonitors", e); //$NON-NLS-1$
                }
            }
        } else // monitor overload
        {
            // The overload action runs later on the Swing event thread, and is queued only if the
            // view has not already marked monitor overload.
            if (!infoVoipTrunk.monitorOverload)
                SwingUtilities.invokeLater(new MonitorOverloadTask(this));
        }
        infoVoipTrunk.monitorQoSHelper.removeUnused();
        InfoVoipTrunk.logger.exiting(getClass().getName(), "updateQosMonitors"); //$NON-NLS-1$
    }

    /**
     * Listens for updates of referenced calls and maps each one back to the calls in the model
     * that refer to it.
     */
    final class RefCallListener implements DataObjectListener {

        final InfoVoipTrunkClosure channelModel;

        /**
         * Standard Constructor
         * 
         * @param model
         */
        RefCallListener(InfoVoipTrunkClosure model) {
            this.channelModel = model;
        }

        /**
         * Scans the model's second extra listened objects. For each Call whose referenced call
         * resolves to the same instance as the event source, it passes a new event for the
         * referring call to secondAddListener. Errors on one entry are logged and the scan
         * continues.
         */
        public void dataUpdated(DataObjectEvent e) {
            Switch sw = channelModel.infoVoipTrunk.mainPane.getSession().getSw();
            for (int i = 0; i < channelModel.addObjToListen2.length; i++) {
                try {
                    if (channelModel.addObjToListen2[i] instanceof Call) {
                        Call call = (Call) channelModel.addObjToListen2[i];
                        Identifier id = call.getReferencedCall();
                        if (id != null) {
                            Call refCall = (Call) sw.getReferencedObject(id);
                            if (refCall == e.getSource()) {
                                channelModel.secondAddListener.dataUpdated(new DataObjectEvent(call));
                            }
                        }
                    }
                } catch (Exception e1) {
                    InfoVoipTrunk.logger.warning(e1.toString());
                    InfoVoipTrunk.logger.throwing(getClass().getName(), "dataUpdated-refCallListener", e1); //$NON-NLS-1$
                }
            }
        }

        /**
         * Child objects are not updated for these events.
         */
        public boolean updateChilds() {
            return false;
        }
    }
}
