/*
 * Relays updates of referenced calls to the voicemail port table. On each event, every Call in the
 * owner's addObjToListen1 array whose referenced call resolves to the event source gets a new
 * DataObjectEvent sent to the owner's addListener.
 */
package views;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.objects.Call;
import data.objects.Switch;

final class RefCallListener implements DataObjectListener {
	final InfoVoicemailStateClosure3 owner;

	RefCallListener(InfoVoicemailStateClosure3 owner) {
		this.owner = owner;
	}

	public void dataUpdated(DataObjectEvent e) {
		Switch sw = owner.state.mainPane.getSession().getSw();
		for (int i = 0; i < owner.addObjToListen1.length; i++) {
			try {
				if (owner.addObjToListen1[i] instanceof Call) {
					Call call = (Call) owner.addObjToListen1[i];
					Identifier id = call.getReferencedCall();
					if (id != null) {
						Call refCall = (Call) sw.getReferencedObject(id);
						// This is an identity comparison. A failed lookup or cast for one entry is
						// logged, and the loop moves on to the next entry.
						if (refCall == e.getSource()) {
							owner.addListener.dataUpdated(new DataObjectEvent(
									call));
						}
					}
				}
			} catch (Exception e1) {
				InfoVoicemailState.logger.warning(e1.toString());
				InfoVoicemailState.logger.throwing(getClass().getName(),
						"dataUpdated-refCallListener", e1);
			}
		}
	}

	public boolean updateChilds() {
		return false;
	}
}
