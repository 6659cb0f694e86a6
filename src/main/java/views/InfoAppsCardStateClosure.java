/*
 * Supplies the cell values of the application table. Each row entry is cast to an application
 * record: column 0 shows its localized type, and column 1 shows its version text with the first
 * "build" replaced by a localized word. Values are produced only while the owning state view's
 * session has a switch. Otherwise, and whenever an exception is thrown, the cell stays null.
 */
package views;

import data.objects.ApplicationsProcessor;
import data.objects.Switch;

import prop.MainProp;

import views.util.SSATableModel;

/**
 * Table Model of the Application Data Table
 */
final class InfoAppsCardStateClosure extends SSATableModel {
	private static final long serialVersionUID = 1L;
	final InfoAppsCardState state;

	InfoAppsCardStateClosure(InfoAppsCardState state,
			String[] args0, boolean args1) {
		super(args0, args1);
        this.state = state;
	}

	/**
     * Returns the columnvalue of the given data
     * <AL>
     * <li value=0>ApplicationType
     * <li value=1>ApplicationVersion
     * </AL>
     */
    protected Object getColValue(Object entry, int column) {
        Object value = null;
        Switch sw = state.mainPane.getSession().getSw();
        // The switch is only checked for presence and is not read further. A null entry or a
        // missing switch yields an empty cell.
        if (entry != null && sw != null) {
            try {
                ApplicationsProcessor.Application app = (ApplicationsProcessor.Application) entry;
                switch(column) {
                case 0:
                    if (app.getApplicationType() != null) {
                        value = app.getApplicationType().toLocalizedString();
                    } 
                    break;
                case 1:
                    if (app.getApplicationVersion() != null) {
                        String buildInfo = app.getApplicationVersion().getText();
                        // replaceFirst treats its arguments as a regular expression and a
                        // replacement, so only the first occurrence changes. For example, "2.1
                        // build 7" keeps "2.1 " and " 7" around the localized word.
                        buildInfo = buildInfo.replaceFirst("build", MainProp.getString("SSAViewer.44"));
                        value = buildInfo;
                    }
                    break;
                }
            } catch (Exception e) {
                // A row entry of another type fails the cast here. It is logged and the cell stays
                // null instead of breaking the table.
                InfoAppsCardState.logger.throwing(this.getClass().getName(), "getColValue", e);
            }
        }
        return value;
    }

    public boolean updateChilds() {
        return true;
    }      
}
