/*
 * Table whose tooltip for model column 1 shows the localized button type of the
 * AppearanceAndOrCall under the mouse, and uses the default SSATable tooltip for every other cell.
 */
package views;

import data.objects.Extension;

import views.util.SSATable;

/**
 * @see views.util.SSATable#getToolTipText(java.awt.event.MouseEvent)
 */
final class InfoExtensionStateClosure12 extends SSATable {

	private static final long serialVersionUID = 8742365651647250471L;

	private final InfoExtensionState state;

	InfoExtensionStateClosure12(final InfoExtensionState state) {
		this.state = state;
	}

	public String getToolTipText(java.awt.event.MouseEvent e) {
		String text = null;

		try {
			text = super.getToolTipText(e);
			java.awt.Point p =
				e.getPoint();
			int r =
				rowAtPoint(p);
			int c =
				columnAtPoint(p);
			int c1 =
				convertColumnIndexToModel(c);

			// The view column is converted to a model index so the check still holds after columns
			// are moved. Model column -1 gives the row object. Any exception is swallowed and
			// leaves the default text.
			if (c1 == 1) {
				Extension.AppearanceAndOrCall aoc =
					(Extension.AppearanceAndOrCall) getModel().getValueAt(r, -1);
				if ((aoc != null) && (null != aoc.getButtonType())) {
					text = aoc.getButtonType().toLocalizedString();
				}
			}
		} catch (Exception ex) {
		}

		return text;
	}
}
