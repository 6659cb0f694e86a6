/*
 * Supplies cell values for a table of message-waiting lines. Each row is a VoiceMailInfo.MWILine
 * whose line identifier is resolved through the session switch to a TrunkChannel. The channel
 * gives the line name, the admin state and the MWI status. getAdditionalObjectToListen hands back
 * that same channel for each row.
 */
package views;

import data.DataObject;
import data.DataObjectInterface;
import data.Identifier;
import data.objects.Switch;
import data.objects.TrunkChannel;
import data.objects.VoiceMailInfo;

import views.util.SSATableModel;

final class InfoVoicemailStateClosure2 extends SSATableModel {

	private static final long serialVersionUID = 1L;
	final InfoVoicemailState state;

	InfoVoicemailStateClosure2(InfoVoicemailState state, String[] columnNames, boolean b) {
		super(columnNames, b);
		this.state = state;
	}

	protected Object getColValue(Object data, int columnIndex) {
		Object value = null;
		Switch sw = state.mainPane.getSession().getSw();
		if ((data != null) && (sw != null)) {
			try {
				// If the identifier does not resolve to a TrunkChannel, the cast or a null chan
				// throws, and the catch leaves the cell null.
				TrunkChannel chan = (TrunkChannel) sw
						.getReferencedObject(((VoiceMailInfo.MWILine) data)
								.getLine());
				switch (columnIndex) {
				case 0:
					value = chan.getParentPortGroup().getLineName(
							chan.getIndex());
					break;
				case 1:
					value = chan.getAdminState().toLocalizedString();
					// an out-of-service line whose idle channel state is offline
					// shows the idle channel state instead
					if (chan.getAdminState().getValue().getIntValue() == 1) {
						// The null check keeps a channel that has no idle state on its admin-state
						// text.
						if (chan.getIdleChannelState() != null && chan.getIdleChannelState().getValue().getIntValue() == 3 ) {
							value = chan.getIdleChannelState().toLocalizedString();

						}
					}

					break;
				case 2:
					value = chan.getMWIStatus().toLocalizedString();
					break;
				}
			} catch (Exception e) {
				InfoVoicemailState.logger.throwing(getClass().getName(),
						"getColValue", e);
			}
			return value;
		}
		return null;
	}

	public boolean updateChilds() {
		return true;
	}

	protected DataObjectInterface getAdditionalObjectToListen(
			DataObject element) {
		DataObjectInterface obj = null;
		if (element != null) {
			Identifier id = ((VoiceMailInfo.MWILine) element).getLine();
			if (id != null) {
				// The switch is read without a null check here, unlike in getColValue, so this
				// relies on the session having a switch.
				obj = (DataObjectInterface) state.mainPane.getSession().getSw()
						.getReferencedObject(id);
			}
		}
		return obj;
	}
}
