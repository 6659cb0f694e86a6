/*
 * Supplies the cell text for one SCN server row of the licence table owned by InfoSCNLicenses.
 * Each call casts the row object to an SCNServerEntry and picks a licence list element by column.
 * Columns 1 to 6 show requested and allocated counts, 8 to 13 the totals available, and 15 to 20
 * what remains after reserved and unreserved requests. Columns 7 and 14 hold fixed localized
 * labels. Counts arrive as objects and are turned into text or parsed as integers.
 */
package views;

import data.objects.LicenceInfo;
import data.objects.Switch;

import prop.ViewsProp;

import views.util.SSATableModel;

final class InfoSCNLicensesClosure extends SSATableModel
{
	private static final long serialVersionUID = -6780950242268409120L;

	/**
	 * Gives access to the main pane, whose session switch must be present for any cell to be
	 * filled.
	 */
	final InfoSCNLicenses owner;
	
	InfoSCNLicensesClosure(InfoSCNLicenses owner, String[] colm, String[] toolTipString, boolean isSortable)
	{
		super(colm, toolTipString, isSortable);
		this.owner=owner;
	}

	protected Object getColValue(Object data1, int columnIndex)
	{
		Object value = null;
		
		Switch sw = owner.mainPane.getSession().getSw();
		
		// Returns null for every column when there is no row object or the session has no switch;
		// the switch is not read further.
		if ((data1 == null) || (sw == null))
		{
			return null;
		}
		
		try {
			LicenceInfo.SCNServerEntry server_data = (LicenceInfo.SCNServerEntry) data1;
			LicenceInfo.SCNLicenceList licence_list = server_data.getSCNLicenceList();

			// Used only by columns 15 to 20 and reset on every call.
			int totalAvail = 0, totalReqRes = 0, totalReqUnRes = 0;
			
			// Columns 1–6, 8–13 and 15–20 each read licence elements 1, 5, 2, 3, 4 and 6 in that
			// order, so adding a licence kind means adding a case in all three ranges.
			switch (columnIndex)
			{
			case 0: // PBX
				value = server_data.getPbx().toString();
				break;
				
			case 1: // Analog Ports
				// A positive unreserved request value switches the first line from the reserved
				// count to "1 " plus the release text built from that value. For 0 or a negative
				// value the reserved count is shown. The allocated count is the second line in
				// both forms.
				int release = Integer.parseInt(
							licence_list.getElement(1).getLicenceReqUnRes().toString());
				if (release > 0)
				{
					value = new StringBuffer().append("1 ").
						append(InfoLicenses.getReleaseFromInt(release, false)).
						append('\n').
						append(licence_list.getElement(1).getLicenceAlloc().toString()).toString();
				}
				else
				{
				value = new StringBuffer().append(licence_list.getElement(1).getLicenceReqRes().toString()).
						append('\n').
						append(licence_list.getElement(1).getLicenceAlloc().toString()).toString();
				}
				break;
				
			case 2: // Subscribers
				value = new StringBuffer().append(licence_list.getElement(5).getLicenceReqRes().toString()).
						append('\n').
						append(licence_list.getElement(5).getLicenceAlloc().toString()).toString();
				break;
				
			case 3: // DSP Resources
				value = new StringBuffer().append(licence_list.getElement(2).getLicenceReqRes().toString()).
						append('\n').
						append(licence_list.getElement(2).getLicenceAlloc().toString()).toString();
				break;
				
			case 4: // Simplex Ports
				// Simplex and duplex ports show three lines (reserved, unreserved, allocated),
				// where the other kinds show two.
				value = new StringBuffer().append(licence_list.getElement(3).getLicenceReqRes().toString()).
						append('\n').
						append(licence_list.getElement(3).getLicenceReqUnRes().toString()).
						append('\n').
						append(licence_list.getElement(3).getLicenceAlloc().toString()).toString();
				break;
				
			case 5: // Duplex Ports
				value = new StringBuffer().append(licence_list.getElement(4).getLicenceReqRes().toString()).
						append('\n').
						append(licence_list.getElement(4).getLicenceReqUnRes().toString()).
						append('\n').
						append(licence_list.getElement(4).getLicenceAlloc().toString()).toString();
				break;
				
				
			case 6: //HGW
				value = new StringBuffer().append(licence_list.getElement(6).getLicenceReqRes().toString()).
						append('\n').
						append(licence_list.getElement(6).getLicenceAlloc().toString()).toString();
				break;
				
			// A fixed localized label, not taken from the entry.
			case 7:
				value = ViewsProp.getString("InfoSCNLicenses.22");
				break;
				
			case 8: // Total Analog
				value = licence_list.getElement(1).getLicenceTotalAvailable().toString();
				break;
				
			case 9: // Total Subscribers
				value = licence_list.getElement(5).getLicenceTotalAvailable().toString();
				break;
				
			case 10: // DSP Resources
				value = licence_list.getElement(2).getLicenceTotalAvailable().toString();
				break;
				
			case 11: // Simlpex Ports
				value = licence_list.getElement(3).getLicenceTotalAvailable().toString();
				break;
				
			case 12: // Total Duplex
				value = licence_list.getElement(4).getLicenceTotalAvailable().toString();
				break;
				
			case 13: // Total HGW
				value = licence_list.getElement(6).getLicenceTotalAvailable().toString();
				break;
				
			case 14:
				value = ViewsProp.getString("InfoSCNLicenses.23");
				break;
				
			case 15: // Available Analog Ports
				// Remaining = total available − total reserved − total unreserved. For example, 10
				// available with 3 reserved and 2 unreserved shows "5". The result goes negative
				// if the requests exceed the total.
				totalAvail = Integer.parseInt(
							licence_list.getElement(1).getLicenceTotalAvailable().toString());
				totalReqRes = Integer.parseInt(
							licence_list.getElement(1).getLicenceTotalReqRes().toString());
				totalReqUnRes = Integer.parseInt(
							licence_list.getElement(1).getLicenceTotalReqUnRes().toString());
				value = Integer.toString(totalAvail - totalReqRes - totalReqUnRes);
				break;
				
			case 16: // Available Subscribers
				totalAvail = Integer.parseInt(
							licence_list.getElement(5).getLicenceTotalAvailable().toString());
				totalReqRes = Integer.parseInt(
							licence_list.getElement(5).getLicenceTotalReqRes().toString());
				totalReqUnRes = Integer.parseInt(
							licence_list.getElement(5).getLicenceTotalReqUnRes().toString());
				value = Integer.toString(totalAvail - totalReqRes - totalReqUnRes);
				break;
				
			case 17: // Available DSP Resources
				totalAvail = Integer.parseInt(
							licence_list.getElement(2).getLicenceTotalAvailable().toString());
				totalReqRes = Integer.parseInt(
							licence_list.getElement(2).getLicenceTotalReqRes().toString());
				totalReqUnRes = Integer.parseInt(
							licence_list.getElement(2).getLicenceTotalReqUnRes().toString());
				value = Integer.toString(totalAvail - totalReqRes - totalReqUnRes);
				break;
				
			case 18: // Available Simplex Ports
				totalAvail = Integer.parseInt(
							licence_list.getElement(3).getLicenceTotalAvailable().toString());
				totalReqRes = Integer.parseInt(
							licence_list.getElement(3).getLicenceTotalReqRes().toString());
				totalReqUnRes = Integer.parseInt(
							licence_list.getElement(3).getLicenceTotalReqUnRes().toString());
				value = Integer.toString(totalAvail - totalReqRes - totalReqUnRes);
				break;
				
			case 19: // Available Duplex Ports
				totalAvail = Integer.parseInt(
							licence_list.getElement(4).getLicenceTotalAvailable().toString());
				totalReqRes = Integer.parseInt(
							licence_list.getElement(4).getLicenceTotalReqRes().toString());
				totalReqUnRes = Integer.parseInt(
							licence_list.getElement(4).getLicenceTotalReqUnRes().toString());
				value = Integer.toString(totalAvail - totalReqRes - totalReqUnRes);
				break;
				
			case 20: // Available HGW
				totalAvail = Integer.parseInt(
							licence_list.getElement(6).getLicenceTotalAvailable().toString());
				totalReqRes = Integer.parseInt(
							licence_list.getElement(6).getLicenceTotalReqRes().toString());
				totalReqUnRes = Integer.parseInt(
							licence_list.getElement(6).getLicenceTotalReqUnRes().toString());
				value = Integer.toString(totalAvail - totalReqRes - totalReqUnRes);
				break;	
							
			default:
				// Any other column shows an empty string.
				value = new String("");
				break;
			}
		} catch (Exception e) {
			// A parse failure, a wrong row type or a missing element is logged and leaves the cell
			// null.
			InfoSCNLicenses.logger.throwing(getClass().getName(), "getColValue", e);
		}
		
		return value;
	}
	
	public boolean updateChilds()
	{
		return true;
	}
}
