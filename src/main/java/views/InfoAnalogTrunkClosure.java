/*
 * Supplies the cell values for the analog trunk test history table. Each trunk channel list entry
 * becomes values for six columns, taken from the channel's index and its analog trunk test
 * statistics. A cell is null, and so left empty, when there is no switch in the session, no entry,
 * no channel or no statistics, or when the lookup fails.
 */
package views;

import data.objects.Switch;
import data.objects.TrunkChannel;
import data.objects.TrunkChannelList;

import prop.ViewsProp;

import views.util.SSATableModel;

/**
 * TableModel for the analog trunk testing history table
 */
final class InfoAnalogTrunkClosure extends SSATableModel {
	private static final long serialVersionUID = 1L;
    final InfoAnalogTrunk trunk;

	InfoAnalogTrunkClosure(InfoAnalogTrunk trunk, String[] args0,
			boolean args1) {
		super(args0, args1);
        this.trunk = trunk;
	}

	/**
     * Returns the columnvalue of the given data
     */
    protected Object getColValue(Object entry, int column) {
        Object value = null;
        // The switch is fetched from the session on every call, and without one no column gets a
        // value.
        Switch sw = trunk.mainPane.getSession().getSw();
        if (entry != null && sw != null) {
            TrunkChannel tc = ((TrunkChannelList.TrunkChannelEntry)entry).getTrunkChannel();
            if (tc != null) {
                // ignore test data (except the index) if the idle channel state is 3
                if ((column != 0) && (tc.getIdleChannelState() != null) && (tc.getIdleChannelState().getValue().getIntValue() == 3)) {
                    return null;
                }
                TrunkChannel.AnalogTrunkTestStats stats = tc.getAnalogTrunkTestStats();
                if (stats != null) {
                    // A throwing statistics getter is logged and the cell stays null, because
                    // value is only assigned after the getter returns.
                    try {
                        // Column numbers above 5 match no case and leave the cell null.
                        switch(column) {
                        case 0:
                            // Concatenating with the empty string turns the numeric index into
                            // text, e.g. index 7 becomes "7".
                            value = "" + tc.getIndex();
                            break;
                        case 1:
                            // The voltage is shown as its integer value followed by a space and
                            // the unit text from the ViewsProp key.
                            value = "" + stats.getVoltage().getIntValue() + " " + ViewsProp.getString("InfoAnalogTrunk.31");
                            break;
                        case 2:
                            value = stats.getImpedance().toLocalizedString();
                            break;
                        case 3:
                            value = stats.getERL();
                            break;
                        case 4:
                            value = stats.getERLAfterEchoReduction();
                            break;
                        case 5:
                            value = stats.getERLAfterEchoCancellation();
                            break;
                        }
                    } catch (Exception e) {
                        InfoAnalogTrunk.logger.throwing(getClass().getName(), "getColValue", e);
                    }
                }
            }
        }
        return value;
    }

    public boolean updateChilds() {
        return true;
    }
}
