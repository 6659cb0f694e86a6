/*
 * Calls actionCallDetails on the owning voicemail state only when a click count is exactly two, so
 * single and triple clicks do nothing.
 */
package views;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class InfoVoicemailStateClosure7 extends MouseAdapter {
	final InfoVoicemailState state;

	InfoVoicemailStateClosure7(InfoVoicemailState state) {
		this.state = state;
	}

	public void mouseClicked(MouseEvent e) {
		if (e.getClickCount() == 2) {
			state.actionCallDetails();
		}
	}
}
