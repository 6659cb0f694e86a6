/*
 * Supplies the four cells of one SCN client row for the licence table owned by InfoSCNLicenses,
 * returning null for every column when the row object or the session switch is missing.
 */
package views;

import data.objects.LicenceInfo;
import data.objects.Switch;

import views.util.SSATableModel;

final class InfoSCNLicensesClosure2 extends SSATableModel
{
	private static final long serialVersionUID = -678095024226840827L;
	final InfoSCNLicenses owner;
	
	InfoSCNLicensesClosure2(InfoSCNLicenses owner, String[] colm, boolean isSortable)
	{
		super(colm, isSortable);
		this.owner=owner;
		
	}

	protected Object getColValue(Object data1, int columnIndex)
	{
		Object value = null;
		
		Switch sw = owner.mainPane.getSession().getSw();
		
		if ((data1 == null) || (sw == null))
		{
			return null;
		}
		
		try {
			LicenceInfo.SCNClientEntry client_data = (LicenceInfo.SCNClientEntry) data1;			
			switch (columnIndex)
			{
			case 0: // Licence Type
				value = client_data.getLicenceType().toString();
				break;
			case 1: // Current Allocation
				value = client_data.getCurrentAlloc().toString();
				break;
			case 2: // Resource Need
				value = client_data.getResNeed().toString();
				break;
				// For licence types 101, 103, 114, 126, 106 and 115 always show 0.
			case 3: // Un-Resource Need
				// When the licence type's integer value matches any of the six listed types, the
				// cell is "0" and the unreserved need is not read at all.
				if (client_data.getLicenceType().getValue().getIntValue() == 101 ||
						client_data.getLicenceType().getValue().getIntValue() == 103 ||
						client_data.getLicenceType().getValue().getIntValue() == 114 ||
						client_data.getLicenceType().getValue().getIntValue() == 126 ||
						client_data.getLicenceType().getValue().getIntValue() == 106 ||
						client_data.getLicenceType().getValue().getIntValue() == 115 ) {
					value = "0";
				}
				else {
					value = client_data.getUnResNeed().toString();
				}
				break;
			default:
				value = new String("");
				break;
			}
		} catch (Exception e) {
			// A wrong row type or a missing field is logged and leaves the cell null.
			InfoSCNLicenses.logger.throwing(getClass().getName(), "getColValue", e);
		}
		
		return value;
	}
	
	public boolean updateChilds()
	{
		return true;
	}
}
