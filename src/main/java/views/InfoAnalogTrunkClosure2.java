package views;

import data.DataObject;
import data.DataObjectEvent;
import data.DataObjectInterface;
import data.enums.SSIEnum;
import data.objects.Call;
import data.objects.CallEnd;
import data.objects.Switch;
import data.objects.TrunkChannel;
import data.objects.TrunkChannelList;

import prop.ViewsProp;

import views.util.SSATableModel;

/**
 * TableModel for the analog trunk list
 */
final class InfoAnalogTrunkClosure2 extends SSATableModel {
    private static final long serialVersionUID = -7648299315873699628L;
    final InfoAnalogTrunk trunk;

    InfoAnalogTrunkClosure2(InfoAnalogTrunk trunk, String[] args0, boolean args1) {
        super(args0, args1);
        this.trunk = trunk;
    }

    /**
     * Returns the column value of the given trunk channel entry:
     * <tr><td class="desc">Column</td><td class="desc">Content</td></tr>
     * <tr><td class="desc">B-Chan</td><td class="desc">Channel index</td></tr>
     * <tr><td class="desc">Group</td><td class="desc">Line name</td></tr>
     * <tr><td class="desc">Type</td><td class="desc">Analogue signalling type</td></tr>
     * <tr><td class="desc">AdminState</td><td class="desc">AdminState</td></tr>
     * <tr><td class="desc">CallID</td><td class="desc">CallID</td></tr>
     * <tr><td class="desc">Call Conn. State</td><td class="desc">Call Connection State</td></tr>
     * <tr><td class="desc">Timestamp</td><td class="desc">Call Time</td></tr>
     * <tr><td class="desc">Digits to CO</td><td class="desc">Digits To CO</td></tr>
     * <tr><td class="desc">R-End</td><td class="desc">End information of the Call</td></tr>
     * <tr><td class="desc">CO -> PTSE</td><td class="desc">CO to PTSE</td></tr>
     */
    protected Object getColValue(Object entry, int column) {
        Object value = null;
        CallEnd iEndWithTrunk = null;
        Call call = null;
        boolean trunkIsIEnd = false;
        Switch sw = trunk.mainPane.getSession().getSw();
        TrunkChannel tc = ((TrunkChannelList.TrunkChannelEntry)entry).getTrunkChannel();
        if (tc != null) {
            if(tc.getActiveCall() != null) {
                try {
                    call = (Call) sw.getReferencedObject(tc.getActiveCall());
                    iEndWithTrunk = call.isPartOfIEnd(tc, sw);
                    if (iEndWithTrunk == null) {
                        // only trunk REnd Present
                        iEndWithTrunk = call.getREnd();
                    } else {
                        trunkIsIEnd = true;
                    }
                } catch (RuntimeException re) {
                    InfoAnalogTrunk.logger.warning("No (correct) reference to call object: " + re.getLocalizedMessage());
                }
            }
            switch(column) {
            case 0:
                value = "" + tc.getIndex();
                break;
            case 1:
                if (trunk.pGroup != null){
                    value = trunk.pGroup.getLineName(tc.getIndex());
                }
                break;
            case 2:
                String analogueSignallingType = InfoAnalogTrunk.getValueLocalized(tc.getAnalogueSignallingType());
                value = analogueSignallingType;
                break;
            case 3:
                if (tc.getAdminState() != null) {
                    value = tc.getAdminState().toLocalizedString();
                }
                break;
            case 4:
                if (call != null) {
                    value = call.getCallId();
                }
                // update button states
                trunk.fireButtonStateChanged();
                break;
            case 5:
                if (iEndWithTrunk != null) {
                    // only one entry will be used either Idle or Call Connection State
                    value = iEndWithTrunk.getEndStateText();
                } else {
                    value = SSIEnum.toLocalizedString(tc.getIdleChannelState());
                }
                break;
            case 6:
                if (iEndWithTrunk != null) {
                    value = iEndWithTrunk.getModificationTime(sw);
                } else {
                    // show idle time and date
                    value = tc.getIdleEntryTimeComplete(sw);
                }
                break;
            case 7:
                if (call != null) {
                    if (trunkIsIEnd) {
                        String caller = call.getCallerText();
                        if (caller.length() > 0) {
                            value = caller;
                        } else {
                            value = ViewsProp.getString("InfoAnalogTrunk.19");
                        }
                    } else {
                        if (call.getDigitsToCO() != null) {
                            value = call.getDigitsToCO();
                        }
                    }
                }
                break;
            case 8:
                if (call != null) {
                    value = call.getEndInformations(sw, !trunkIsIEnd);
                }
                break;
            case 9:
                if (call != null) {
                    if (trunkIsIEnd) {
                        value = ViewsProp.getString("InfoAnalogTrunk.20");
                    } else {
                        value = ViewsProp.getString("InfoAnalogTrunk.21");
                    }
                }
                break;
            }
        }
        return value;
    }

    public boolean updateChilds() {
        return false;
    }

    /**
     * After updating the row, notify that the trunk channel data was updated
     */
    protected void afterUpdateRow(DataObject entry) {
        TrunkChannel tc = ((TrunkChannelList.TrunkChannelEntry) entry).getTrunkChannel();
        if (tc != null) {
            // trigger event that trunk-data was updated
            trunk.setTrunkChannelData(new DataObjectEvent(tc));
        }
    }

    protected DataObjectInterface getAdditionalObjectToListen(DataObject entry) {
        return ((TrunkChannelList.TrunkChannelEntry) entry).getTrunkChannel();
    }
    /**
 	 * Do not update child lists for additional listener, because it's a single list entry object
     */
    protected boolean updateChildsForAdditionalListener() {
        return false;
    }
}
