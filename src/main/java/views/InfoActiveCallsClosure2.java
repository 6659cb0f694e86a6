/*
 * Supplies the cell values for the abandoned-calls table, where each row element is an
 * AbandonedCallList.AbandonedCall and columns 0 to 5 read its fields directly. After each row
 * update it refreshes the owning InfoActiveCalls' label with the current abandoned-calls title.
 */
package views;

import data.DataObject;
import data.objects.AbandonedCallList;
import data.objects.Switch;

import views.util.SSATableModel;

/**************************************************************************
 * InfoActiveCallsClosure2 is a table model that helps to view info about all abandoned calls.<br>
 * <br>
 * @see			InfoActiveCalls
 **************************************************************************/
final class InfoActiveCallsClosure2  extends SSATableModel {

	private static final long serialVersionUID = 3880796059445674847L;
	final InfoActiveCalls calls;

	InfoActiveCallsClosure2(InfoActiveCalls calls, String [] columnNames, boolean editable) {
		super(columnNames, editable);
		this.calls=calls;
	}
	
	@Override
	protected Object getColValue(Object element, int columnIndex) {

		Object value = null;
		Switch sw = calls.mainPane.getSession().getSw();

		if (element==null || sw==null)
			return "";		
		try {
			// A row of another type, or a null wait time in column 5, throws; the catch logs it
			// and the cell stays null.
			AbandonedCallList.AbandonedCall abcall = (AbandonedCallList.AbandonedCall)element;
			
			switch (columnIndex) {
				case 0: // Time 
					value = abcall.getCallCreationTime();
					break;
				case 1: // Trunk
					value = abcall.getFromTrunk();
					break;
				case 2: // Caller Nr.
					value = abcall.getCallerID();
					break;
				case 3: // DID
					value = abcall.getDID();
					break;
				case 4: // Ringing At 
					value = abcall.getRingingAt();
					break;
				case 5: // Waiting time
					value= abcall.getWait().toStringTime();
					break;
			}
		}
		catch(Exception e) {

			InfoActiveCalls.logger.throwing(getClass().getName(), "getColValue", e);
		}
		return value;
	}

	@Override
	protected void afterUpdateRow(DataObject data) {
		// The label is reset after every row update so that its title follows the changes to the
		// list.
		calls.jAbandonedCallsLabel.setText(calls.getAbandonedCallsTitle());
	}
}
