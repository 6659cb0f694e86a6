/*
 * Supplies the cell values of an installed-licence table. Each row object is cast to
 * LicenceInfo.InstalledLicence, and getColValue turns it into the text or object for one of eleven
 * columns. It reaches the session, the switch and the connection through the owning InfoLicenses
 * panel's mainPane, and it uses static helpers and the logger on InfoLicenses. Display words come
 * from ViewsProp. Columns 6 to 10 join one newline-separated entry per non-null instance, so one
 * cell holds one line per instance.
 */
package views;

import data.basictypes.AbsoluteTime;
import data.enums.SSIEnum;
import data.objects.Alarm;
import data.objects.LicenceInfo;
import data.objects.Switch;

import prop.ViewsProp;

import views.util.FormattedValue;
import views.util.SSATableModel;

final class InfoLicensesClosure extends SSATableModel {
	private static final long serialVersionUID = -6780950242268409120L;
	/**
	 * The owning panel; it is used to reach the session, the switch and its connection, and to
	 * request a refresh.
	 */
	final InfoLicenses licenses;

	InfoLicensesClosure(InfoLicenses licenses, final String[] columnNames, final boolean sortable) {
		super(columnNames, sortable);
		this.licenses = licenses;
	}

	/**
	 * Returns null when the row or the switch is missing, for unknown columns, and when a column
	 * has nothing to show. Any exception in the switch is logged, and the value set up to that
	 * point is returned.
	 */
	protected Object getColValue(final Object rowData, final int columnIndex) {
		Object value = null;
		final Switch sw = licenses.mainPane.getSession().getSw();
		if (rowData != null && sw != null) {
			// Read once per call; only column 1 takes a different path for branch operation.
			final boolean branch = sw.isBranchOperation();
			try {
				// A row of another type fails this cast; the ClassCastException is caught below
				// and the cell stays null.
				final LicenceInfo.InstalledLicence ilic = (LicenceInfo.InstalledLicence)rowData;
				switch (columnIndex) {
					case 0:
						// Column 0 shows the text InfoLicenses.10 when at least one instance has
						// status code 7, and is empty otherwise; the loop stops at the first
						// match.
						boolean dormant = false;
						if (ilic.getInstances() != null) {
							final LicenceInfo.Instance[] array = (LicenceInfo.Instance[])
								ilic.getInstances().values().toArray(new LicenceInfo.Instance[0]);
							for (int i = 0; i < array.length; i++) {
								if (array[i] != null
									&& array[i].getStatus().getValue().getIntValue()
									 == 7) {
									dormant = true;
									break;
								}
							}
						}
						if (dormant) {
							value = ViewsProp.getString("InfoLicenses.10");
						}
						else {
							value = null;
						}
						break;
					case 1:
						if (branch) {
							// In branch mode, the type text comes from the first instance's
							// licence string when the session is offline or the type code is not
							// 89. Otherwise the panel is asked to refresh, and the cell stays null
							// for this call.
							if (!licenses.mainPane.getSession().isOnline()
								|| ilic.getType() != null && ilic.getType().getValue().getIntValue() != 89) {
								//cached
								final LicenceInfo.Instance[] array = (LicenceInfo.Instance[])
									ilic.getInstances().values().toArray(new LicenceInfo.Instance[0]);
								if (array[0] != null) {
									String s = array[0].getLicenceString().getText();
									// A string starting with Virtual loses its first 8 characters,
									// the seven letters plus the next character; "Virtual ABC"
									// becomes "ABC".
									if (s.startsWith("Virtual")) {
										s = s.substring(8);
									}
									value = s;
								}
							}
							else {
								licenses.refresh();
							}
						}
						else {
							// Outside branch mode, the localized type name is shown. Release
							// licences with type code 102 and an index above 0xFFFF get the upper
							// 16 bits of the index appended.
							value = SSIEnum.toLocalizedString(ilic.getType());
							//special treatment of Release licences
							if (ilic.getType().getValue().getIntValue() == 102
								&& ilic.getIndex() > 0xFFFF) {
								// The shift keeps the upper 16 bits; index 0x30005 gives 3, which
								// getReleaseFromInt may map to a release name appended after a
								// space.
								final String release = InfoLicenses.getReleaseFromInt(ilic.getIndex()>>16, false);
								if (release != "") {
									value = new StringBuffer(String.valueOf(SSIEnum.toLocalizedString(ilic.getType()))).append(" ").append(release).toString();
									break;
								}
								else {
									// When no release name is produced, the number itself is
									// appended, so the text is the type name, a space and 3 in the
									// example above.
									value = new StringBuffer(String.valueOf(SSIEnum.toLocalizedString(ilic.getType()))).append(" ").append(Integer.toString(ilic.getIndex()>>16)).toString();
									break;
								}
							}
						}
						break;
					case 2:
						if (ilic.getInstances() != null) {
							String str;
							// The count is first formatted through availableInstancesFormat; if a
							// later step throws, the FormattedValue stored here is what the cell
							// returns.
							value = new FormattedValue(new Double(ilic.getAvailableInstancesCount()), InfoLicenses.availableInstancesFormat);
							str = value.toString();
							//special treatment of Release licences
							if (ilic.getType() != null && (ilic.getType().equals(60) || ilic.getType().equals(77) || ilic.getType().equals(107))){
								    // For type codes 60, 77 and 107, a suffix derived from the
								    // available count is added; the cast to int drops any
								    // fractional part.
								    str += InfoLicenses.getReleaseSuffixFromInt((int)ilic.getAvailableInstancesCount());
							}
							// A reserved count, when present, is appended in parentheses followed
							// by the InfoLicenses.11 word, for example "5 (2 word)".
							if (ilic.getInstancesReserved() != null){
								str += " (";
								str += ilic.getInstancesReserved().toString();
								str += " ";
								str += ViewsProp.getString("InfoLicenses.11");
								str += ")";
							}
							value = str;
						}
						else {
							// When there is no instance map, the cell shows the InfoLicenses.12
							// text.
							value =ViewsProp.getString("InfoLicenses.12");
						}
						break;
					case 3:
						value = InfoLicenses.getValue(ilic.getInstancesInUse());
						// Adds the same reserved suffix as column 2, here to the in-use value.
						if (ilic.getReservedInUse() != null){
							String str = value.toString();;
							str += " (";
							str += ilic.getReservedInUse().toString();
							str += " ";
							str += ViewsProp.getString("InfoLicenses.11");
							str += ")";
							value = str;
						}
						break;
					case 4:
						if (ilic.getLicenceOversubscribed() != null) {
							final Alarm.ValidLicenceAlarm alarm = ilic.getLicenceOversubscribed();
							// Columns 4 and 5 are filled only when an oversubscription alarm
							// exists; column 4 shows how often it occurred.
							value = InfoLicenses.getValue(alarm.getGenericInfo().getOccurrenceCount());
						}
						break;
					case 5:
						if (ilic.getLicenceOversubscribed() != null) {
							final Alarm.ValidLicenceAlarm alarm = ilic.getLicenceOversubscribed();
							if (sw.getStartTime() != null && alarm.getGenericInfo() != null && alarm.getGenericInfo().getLastOccurrence() != null) {
								// The last occurrence is added as an offset to the clone of the
								// switch start time, and the sum becomes the displayed time; a
								// missing start time, generic info or occurrence leaves the cell
								// null.
								final AbsoluteTime time = (AbsoluteTime)sw.getStartTime().clone();
								time.add(alarm.getGenericInfo().getLastOccurrence());
								value = time;
							}
						}
						break;
					case 6:
						if (ilic.getInstances() != null) {
							final StringBuffer sb = new StringBuffer();
							final LicenceInfo.Instance[] array = (LicenceInfo.Instance[])
								ilic.getInstances().values().toArray(new LicenceInfo.Instance[0]);
							// Builds one line per non-null instance; a newline goes before every
							// entry except the first.
							for (int i = 0; i < array.length; ++i) {
								if (array[i] != null) {
									if (sb.length() > 0) {
										sb.append("\n");
									}
									sb.append(InfoLicenses.getValue(array[i].getLicenceString()));
								}
							}
							value = sb.toString();
						}
						break;
					case 7:
						if (ilic.getInstances() != null) {
							final StringBuffer sb = new StringBuffer();
							final LicenceInfo.Instance[] array = (LicenceInfo.Instance[])
								ilic.getInstances().values().toArray(new LicenceInfo.Instance[0]);
							for (int i = 0; i < array.length; ++i) {
								if (array[i] != null) {
									if (sb.length() > 0) {
										sb.append("\n");
									}
									// The obsolete and virtual checks run only for status code 1;
									// instances with any other status show their localized status
									// name.
									boolean obs = false;
									boolean virtual = false;
									if(array[i].getStatus().getValue().getIntValue() == 1 ){
										// Whether the licence is obsolete depends on the
										// connection's interface version; an obsolete instance
										// shows InfoLicenses.9 even if it is also virtual.
										obs = ilic.IsObsolete(licenses.mainPane.getSession().getConnection().getInterfaceVersion());
										// Source code 4 or 5, or a licence string starting with
										// Virtual, marks the instance as virtual, and it then
										// shows InfoLicenses.13.
										if (array[i].getSource() != null && (array[i].getSource().getValue().getIntValue() == 4
												|| array[i].getSource().getValue().getIntValue() == 5)) {
											virtual = true;
										} else if (array[i].getLicenceString() != null && (array[i].getLicenceString().getText().startsWith("Virtual"))){
											virtual = true;											
										}
									}
									
									if (!obs){
										if (!virtual) {
											sb.append(SSIEnum.toLocalizedString(array[i].getStatus()));
										} else {
											sb.append(ViewsProp.getString("InfoLicenses.13"));
										}
									} else {
										sb.append(ViewsProp.getString("InfoLicenses.9"));
									}
								}
							}
							value = sb.toString();
						}
						break;
					case 8:
						if (ilic.getInstances() != null) {
							final StringBuffer sb = new StringBuffer();
							final LicenceInfo.Instance[] array = (LicenceInfo.Instance[])
								ilic.getInstances().values().toArray(new LicenceInfo.Instance[0]);
							for (int i = 0; i < array.length; ++i) {
								if (array[i] != null) {
									if (sb.length() > 0) {
										sb.append("\n");
									}
									//special treatment of Release licences
									if (ilic.getType() != null && (ilic.getType().equals(60) || ilic.getType().equals(77) || ilic.getType().equals(107))) {
										if (array[i].getInstancesLicensed() != null) {
								            sb.append(array[i].getInstancesLicensed());  
											sb.append(InfoLicenses.getReleaseSuffixFromInt(array[i].getInstancesLicensed().getIntValue()));
										} else {
											sb.append(ViewsProp.getString("InfoLicenses.12"));
										}
									} else {
										if (array[i].getInstancesLicensed() != null) {
										sb.append(array[i].getInstancesLicensed());
										} else {
											sb.append(ViewsProp.getString("InfoLicenses.12"));
										}
									}
								}
							}
							value = sb.toString();
						}
						break;
					case 9:
						if (ilic.getInstances() != null) {
							final StringBuffer sb = new StringBuffer();
							final LicenceInfo.Instance[] array = (LicenceInfo.Instance[])
								ilic.getInstances().values().toArray(new LicenceInfo.Instance[0]);
							for (int i = 0; i < array.length; ++i) {
								if (array[i] != null) {
									if (sb.length() > 0) {
										sb.append("\n");
									}
									// An instance without an expiry shows the InfoLicenses.14 text
									// instead of a date.
									if (array[i].getExpiry() != null) {
										sb.append(array[i].getExpiry().toStringDate());
									}
									else {
										sb.append(ViewsProp.getString("InfoLicenses.14"));
									}
								}
							}
							value = sb.toString();
						}
						break;
					case 10:
						if (ilic.getInstances() != null) {
							final StringBuffer sb = new StringBuffer();
							final LicenceInfo.Instance[] array = (LicenceInfo.Instance[])
								ilic.getInstances().values().toArray(new LicenceInfo.Instance[0]);
							for (int i = 0; i < array.length; ++i) {
								if (array[i] != null) {
									if (sb.length() > 0) {
										sb.append("\n");
									}
									// Each line is the localized name of that instance's source.
									sb.append(SSIEnum.toLocalizedString(array[i].getSource()));
								}
							}
							value = sb.toString();
						}
						break;
					default:
						break;
				}
			}
			catch (final Exception e) {
				// Failures are logged through the InfoLicenses logger and not rethrown; the method
				// still returns normally with the current value.
				InfoLicenses.logger.throwing(getClass().getName(), "getColValue", e);
			}
		}
		return value;
	}

	/**
	 * Returns true without looking at any row data.
	 */
	public boolean updateChilds() {
		return true;
	}
}
