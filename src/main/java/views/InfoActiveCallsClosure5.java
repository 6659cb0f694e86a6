package views;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**************************************************************************
 * InfoActiveCallsClosure5 is a MouseAdapter class that opens call details on double click.<br>
 * <br>
 * @see			InfoActiveCalls
 **************************************************************************/
final class InfoActiveCallsClosure5 extends MouseAdapter {

	final InfoActiveCalls calls;

	InfoActiveCallsClosure5(InfoActiveCalls calls) {
		this.calls=calls;
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {
		
		// Only a click count of exactly 2 opens details. Single clicks and the third click of a
		// triple click are ignored.
		if(e.getClickCount() == 2) {
			calls.actionCallDetails();
		}
	}

}
