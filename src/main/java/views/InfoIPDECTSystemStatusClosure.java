/*
 * Table model for InfoIPDECTSystemStatus in which each row is an ExtensionGroup.ExtensionEntry.
 * getColValue maps columns 0 to 6 to the default number, user number, user name, set type,
 * location, DECT connection type and subscription state. It reaches the session's switch through
 * the owning view's main pane so that an extension's location reference can be resolved.
 */
package views;

import data.Identifier;
import data.objects.ExtensionGroup;
import data.objects.LocationTable;
import data.objects.Switch;

import main.Session;

import prop.ViewsProp;

import views.util.SSATableModel;

final class InfoIPDECTSystemStatusClosure extends SSATableModel {
	private static final long serialVersionUID = 7935613971563260006L;

	final InfoIPDECTSystemStatus	status;

	InfoIPDECTSystemStatusClosure(InfoIPDECTSystemStatus	status, String [] rowNames, boolean selectable) {
		super(rowNames, selectable);
		this.status = status;
	}

	/**
	 * Returns the value for the columnIndex
	 */
	protected Object getColValue(Object data, int columnIndex) {
		Object value = null;
		Session session = status.mainPane.getSession();
		Switch sw = session.getSw();

		// A null row shows an empty string; any other failure while reading is logged and gives
		// null.
		if(data == null)
			return "";

		try {
			ExtensionGroup.ExtensionEntry ee = (ExtensionGroup.ExtensionEntry)data;

			switch(columnIndex) {
			case 0:
				value = ee.getDefaultNumber();
				break;
			case 1:
				if(ee.getExtensionInfo() != null) 
					value = ee.getExtensionInfo().getUserNumber();
				break;
			case 2:
				if(ee.getExtensionInfo() != null) 
					value = ee.getExtensionInfo().getUserName();
				break;
			case 3:
				value = ee.getSetType();
				break;
			case 4:
				// If the reference resolves to a Location, the cell shows its name through
				// InfoIPDECTSystemStatus.getValue. If it resolves to another ExtensionEntry, it
				// shows key .11. Any other result, or no reference at all, shows key .10.
				if(ee.getLocation() != null) {
					Identifier ref = ee.getLocation();
					Object obj = sw.getReferencedObject(ref);
					if(obj instanceof LocationTable.Location) {
						LocationTable.Location loc = (LocationTable.Location)obj;
						value = InfoIPDECTSystemStatus.getValue(loc.getName());
					} else if(obj instanceof ExtensionGroup.ExtensionEntry) {
						value = ViewsProp.getString("InfoExtensionSummary.11");
					} else {
						value = ViewsProp.getString("InfoExtensionSummary.10");
					}
				} else
					value = ViewsProp.getString("InfoExtensionSummary.10");
				break;
			case 5:
				if(ee.getExtensionInfo() != null) 
					value = ee.getExtensionInfo().getDectConnectionType().toLocalizedString();
				break;
			case 6:
				if(ee.getSubscriptionState() != null)
					value = ee.getSubscriptionState().toLocalizedString();
				break;
			// A column outside 0 to 6 shows an empty string.
			default:
				value = "";
				break;
			}
		}
		catch(Exception e) {
			InfoIPDECTSystemStatus.logger.throwing(getClass().getName(), "getColValue", e);
		}

		return value;
	}

	/**
	 * Only tables that show need updates sublines update themselves.
	 * Don't think I refresh an table here. 
	 * */
	public boolean updateChilds() {
		// Always true.
		return true;
	}
}
