/*
 * Supplies the cell values for the active-calls table, where each row element is a
 * CallList.CallInfo whose call reference is looked up through the session's switch to get a Call.
 * Columns 0 to 10 read that call's id, the state, timing and caller details of its originating and
 * receiving ends, and its RTP connection type. Elapsed times are measured against the switchTime
 * held by the owning InfoActiveCalls. The two listen hooks give SSATableModel the resolved call
 * and, second, the call that call references.
 */
package views;

import data.DataObject;
import data.DataObjectInterface;
import data.Identifier;
import data.basictypes.SwitchTime;
import data.objects.Call;
import data.objects.CallList;
import data.objects.Switch;

import views.util.SSATableModel;

/**************************************************************************
 * InfoActiveCallsClosure is a table model that helps to view info about all active calls.<br>
 * <br>
 * @see			InfoActiveCalls
 **************************************************************************/
final class InfoActiveCallsClosure extends SSATableModel {

	private static final long serialVersionUID = 7935613971563260006L;
	final InfoActiveCalls calls;
	
	InfoActiveCallsClosure(InfoActiveCalls calls, String [] columnNames, boolean editable) {
		super(columnNames, editable);
		this.calls=calls;
	}
	
	@Override
	protected Object getColValue(Object element, int columnIndex) {
		Object value=null;
		// The switch is fetched again for every cell; with no switch or no row element the cell
		// shows an empty string rather than null.
		Switch sw = calls.mainPane.getSession().getSw();

		if (element==null || sw==null)
			return "";
		try {

			// A row element that is not a CallList.CallInfo throws here, and the catch below logs
			// it and returns null.
			Identifier id = ((CallList.CallInfo)element).getCallRef();
			if (id==null) {
			
				InfoActiveCalls.logger.fine("Call reference is null for CallList."+ ((CallList.CallInfo)element).getIndex());
				return "";
			}
			Call call = (Call)sw.getReferencedObject(id);
			if (call==null) {

				InfoActiveCalls.logger.fine("Call object is null for ID="+id);
				return "";
			}

			// A column index outside 0 to 10 matches no case and yields null.
			switch (columnIndex) {
				case 0:
					value = call.getCallId();
				 	break;
				case 1: // ORIG: Talking time	
					if (calls.switchTime!=null && call.getCallCreationTime()!=null) {
						// Talking time is the switch time minus the call creation time, clamped at
						// zero: with switch time 5000 and creation 7000 the difference is -2000,
						// so 0 is shown.
						SwitchTime length = new SwitchTime(Math.max(calls.switchTime.getTime() - call.getCallCreationTime().getTime(),0L));
						value = length.toStringTime();
					}
					break;
				case 2: // ORIG: end state
					value = call.getEndInformations(sw, true);
					break;
				case 3: // ORIG: end state text
					if (call.getIEnd()!=null)
						value = call.getIEnd().getEndStateText();
					break;
				case 4: // ORIG: Ringing Time
					if (calls.switchTime!=null && call.getIEnd()!=null && call.getIEnd().getEndModificationTime()!=null) {
						// Ringing time is measured from the end's last modification time, clamped
						// at zero in the same way as the talking time.
						SwitchTime length = new SwitchTime(Math.max(calls.switchTime.getTime() - call.getIEnd().getEndModificationTime().getTime(),0L));
						value = length.toStringTime();
					}
					break;
				case 5: // ORIG: Caller ID
					// The caller text is shown only when the originating end has at least one
					// trunk.
					if (call.getIEnd()!=null && call.getIEnd().getTrunks()!=null && call.getIEnd().getTrunks().size()>0)
						value = call.getCallerText();
					break;
				case 6: // REC: end state
					value = call.getEndInformations(sw, false);
					break;
				case 7: // REC: end state text
					if (call.getREnd()!=null)
						value = call.getREnd().getEndStateText();
					break;
				case 8: // REC: Ringing Time
					if (calls.switchTime!=null && call.getREnd()!=null && call.getREnd().getEndModificationTime()!=null) {
						SwitchTime length = new SwitchTime(Math.max(calls.switchTime.getTime() - call.getREnd().getEndModificationTime().getTime(),0L));
						value = length.toStringTime();
					}
					break;
				case 9: // REC: Connected ID
					if (call.getREnd()!=null && call.getREnd().getTrunks()!=null && call.getREnd().getTrunks().size()>0)
						value = call.getConnectedIdOrDisplayName();
					break;
				case 10: // RTP connection type
					if (call.getRtpConnectionType()!=null)
						value = call.getRtpConnectionType().toLocalizedString();
					break;
			}
		} 
		catch(Exception e) {

			// The exception is logged without being rethrown, so the cell gets whatever value was
			// assigned before it, which is null if nothing was.
			InfoActiveCalls.logger.throwing(getClass().getName(), "getColValue", e);
		}
		return value;
	}

	@Override
	protected DataObjectInterface getAdditionalObjectToListen(DataObject element) {

		DataObjectInterface obj = null;

		if (element!=null) {

			// Unlike getColValue, this does not check the switch for null, so it needs the session
			// to already have a switch.
			Identifier id = ((CallList.CallInfo)element).getCallRef();
			if (id!=null)
				obj=(DataObjectInterface)calls.mainPane.getSession().getSw().getReferencedObject(id);
		}
		return obj;
	}
	
	@Override
	protected DataObjectInterface getSecondAdditionalObjectToListen(DataObject element) {

		DataObjectInterface obj = null;

		if (element!=null) {

			Identifier id = ((CallList.CallInfo)element).getCallRef();
			if (id!=null) {
				Call call = (Call)calls.mainPane.getSession().getSw().getReferencedObject(id);
				if (call!=null) {
					// This follows the resolved call's own reference one step further; a null at
					// any step returns null.
					id=call.getReferencedCall();
					if (id!=null)
						obj=(DataObjectInterface)calls.mainPane.getSession().getSw().getReferencedObject(id);
				} 
			}
		}
		return obj;
	}
}
