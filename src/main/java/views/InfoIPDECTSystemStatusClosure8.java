/*
 * Mouse listener that passes every click event on to the status view's handleMouseClicked.
 */
package views;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class InfoIPDECTSystemStatusClosure8 extends MouseAdapter {

	final InfoIPDECTSystemStatus status;
	
	InfoIPDECTSystemStatusClosure8(InfoIPDECTSystemStatus status) {
		this.status = status;
	}
	
	public void mouseClicked(MouseEvent e) {
		status.handleMouseClicked(e);
	}
}
