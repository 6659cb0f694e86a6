/*
 * Supplies cell values for a three-column table of installed licences, reading the session's
 * switch afresh on each getColValue call. Each row object is cast to LicenceInfo.InstalledLicence,
 * and any exception while reading it is logged through InfoVoicemailState.logger, which leaves
 * that cell null.
 */
package views;

import data.enums.SSIEnum;
import data.objects.LicenceInfo;
import data.objects.Switch;

import views.util.FormattedValue;
import views.util.SSATableModel;

final class InfoVoicemailStateClosure extends SSATableModel {

	private static final long serialVersionUID = 1L;
	final InfoVoicemailState state;

	InfoVoicemailStateClosure(InfoVoicemailState state, String[] columnNames,
			boolean b) {
		super(columnNames, b);
		this.state = state;
	}

	protected Object getColValue(Object data, int columnIndex) {
		Object value = null;
		Switch sw = state.mainPane.getSession().getSw();
		if ((data != null) && (sw != null)) {
			try {
				LicenceInfo.InstalledLicence ilic = (LicenceInfo.InstalledLicence) data;
				switch (columnIndex) {
				case 0:
					// In branch operation the first instance's licence string is shown. An empty
					// instance map makes array[0] throw, and the catch below then leaves the cell
					// null.
					if (sw.isBranchOperation()) {
						LicenceInfo.Instance[] array = (LicenceInfo.Instance[]) ilic
								.getInstances().values().toArray(
										new LicenceInfo.Instance[0]);
						if (array[0] != null) {
							value = array[0].getLicenceString();
						}
					} else {
						value = SSIEnum.toLocalizedString(ilic.getType());
					}
					break;
				case 1:
					// A null instance map leaves the count column empty rather than showing zero.
					if (ilic.getInstances() != null) {
						value = new FormattedValue(new Double(ilic
								.getAvailableInstancesCount()),
								InfoVoicemailState.availableInstancesFormat);
					}
					break;
				case 2:
					value = InfoVoicemailState.getValue(ilic
							.getInstancesInUse());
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
}
