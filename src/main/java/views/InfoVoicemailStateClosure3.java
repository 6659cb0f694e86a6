/*
 * Supplies cell values for a seven-column table of active voicemail ports. Each row's call is
 * resolved through the session switch and described from the voicemail side by
 * InfoVoicemailState.VMPortInfo. Under voicemail over SIP, two ports can reference one call, and
 * the port with the higher index passes useREnd as true. For listening, each row returns its call,
 * and any call that call references is registered with the state's monitorHelper against
 * refCallListener, which re-fires its updates as events on the row's call.
 */
package views;

import data.DataObject;
import data.DataObjectInterface;
import data.DataObjectListener;
import data.Identifier;
import data.basictypes.SwitchTime;
import data.objects.Call;
import data.objects.Switch;
import data.objects.VoiceMailInfo;

import java.util.Iterator;

import prop.ViewsProp;

import views.util.SSATableModel;

final class InfoVoicemailStateClosure3 extends SSATableModel {

	private static final long serialVersionUID = 1L;
	/**
	 * One listener instance is shared by every referenced call registered in
	 * getAdditionalObjectToListen.
	 */
	private DataObjectListener refCallListener;
	final InfoVoicemailState state;

	InfoVoicemailStateClosure3(InfoVoicemailState state, String[] columnNames,
			boolean b) {
		super(columnNames, b);
		this.state = state;
		refCallListener = new RefCallListener(this);
	}

	protected Object getColValue(Object data, int columnIndex) {
		Object value = null;
		Switch sw = state.mainPane.getSession().getSw();
		if ((data != null) && (sw != null)) {
			try {
				VoiceMailInfo.ActiveVoiceMailPort avp = (VoiceMailInfo.ActiveVoiceMailPort) data;
				Call ca = null;
				InfoVoicemailState.VMPortInfo info = null;
				boolean useREnd = false;
				// ca stays null for a port with no call. Column 0 then stays empty, and columns
				// that dereference ca end in the catch with a null cell.
				if (avp.getCall() != null) {
					ca = (Call) sw.getReferencedObject(avp.getCall());
					// With voicemail over SIP, another port may share the same call
					VoiceMailInfo vmi = sw.getVoiceMail();
					if (vmi != null && vmi.isVoicemailOverSIP()) {
						Iterator iter = vmi.getActiveVoiceMailPorts().values().iterator();
						while (iter.hasNext()) {
							VoiceMailInfo.ActiveVoiceMailPort other = (VoiceMailInfo.ActiveVoiceMailPort) iter.next();
							if (other != null) {
								Call otherCall = other.getCall() != null ? (Call) sw.getReferencedObject(other.getCall()) : null;
								// Example: ports 2 and 5 share a call. For row 5 the loop finds
								// port 2, and since 2 < 5, useREnd is true; for row 2 it finds
								// port 5 and useREnd stays false. Only the first matching port is
								// considered.
								if ((otherCall != null) && otherCall.equals(ca) && (other.getIndex() != avp.getIndex())) {
									useREnd = (other.getIndex() < avp.getIndex());
									break;
								}
							}
						}
					}
				}
				switch (columnIndex) {
				case 0:
					if (ca != null) {
						value = ca.getCallId();
					}
					break;
				case 1:
					info = new InfoVoicemailState.VMPortInfo(ca, useREnd);
					value = info.getServiceType();
					break;
				case 2:
					info = new InfoVoicemailState.VMPortInfo(ca, useREnd);
					value = info.getName();
					break;
				case 3:
					info = new InfoVoicemailState.VMPortInfo(ca, useREnd);
					value = info.getVmEnd().getEndStateText();
					break;
				case 4:
					info = new InfoVoicemailState.VMPortInfo(ca, useREnd);
					// Duration is switchTime minus the end's last modification time, clamped at 0.
					// For example, 10500 and 10000 give 500, and a modification time later than
					// switchTime gives 0. Any missing value leaves the cell empty.
					if (state.switchTime != null && info.getVmEnd() != null && info.getVmEnd().getEndModificationTime() != null) {
						
						SwitchTime length = new SwitchTime(Math.max(state.switchTime.getTime()
								- info.getVmEnd().getEndModificationTime().getTime(), 0L));
						value = length.toStringTime();
					}
					break;
				case 5:
					info = new InfoVoicemailState.VMPortInfo(ca, useREnd);
					// The ends are compared by reference: the first string is used when the
					// voicemail end is the call's IEnd, otherwise the second.
					value = info.getVmEnd() == ca.getIEnd() ? ViewsProp
							.getString("InfoVoicemailState.22") : ViewsProp
							.getString("InfoVoicemailState.23");
					break;
				case 6:
					info = new InfoVoicemailState.VMPortInfo(ca, useREnd);
					if (info.getOtherEnd() != null) {
						if (info.getOtherEnd() == ca.getREnd()
								&& InfoVoicemailState.VMPortInfo
										.isCallEndSMTrunk(info.getOtherEnd())
								&& info.getOtherEnd().getMailbox() != null) {
							// Display the target mailbox instead of call information.
							value = info.getOtherEnd().getMailboxText();
						} else {
							// The flag tells getEndInformations whether the other end is the
							// call's IEnd.
							value = ca.getEndInformations(state.mainPane.getSession().getSw(), info.otherEnd == ca.getIEnd());
						}

					}
					break;
				default:
					InfoVoicemailState.logger
							.warning("Unknown column index");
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
		return false;
	}

	protected DataObjectInterface getAdditionalObjectToListen(
			DataObject element) {
		DataObjectInterface obj = null;
		if (element != null) {
			Identifier id = ((VoiceMailInfo.ActiveVoiceMailPort) element)
					.getCall();
			if (id != null) {
				obj = (DataObjectInterface) state.mainPane.getSession().getSw()
						.getReferencedObject(id);
				// When the row's call points to another call, that call is monitored with
				// refCallListener so its changes can reach this row. Only the row's own call is
				// returned.
				if (obj instanceof Call) {
					Call call = (Call) obj;
					id = call.getReferencedCall();
					if (id != null) {
						state.monitorHelper.setMonitor(id, refCallListener);
					}
				}
			}
		}
		return obj;
	}
}
