/*
 * Opens call details in InfoAlarmTrunks on a double click; single clicks do nothing here.
 */
package views;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class InfoAlarmTrunksClosure6 extends MouseAdapter {
	final InfoAlarmTrunks infoAlarmTrunks;

	InfoAlarmTrunksClosure6(InfoAlarmTrunks trunks) {
		infoAlarmTrunks = trunks;
	}

	public void mouseClicked(MouseEvent e) {
		if (e.getClickCount() == 2) {
			infoAlarmTrunks.actionCallDetails();
		}
	}
}
