/*
 * Prints the SSAInfoPanel shown in the footer's scroll pane through a PrintManager held on the
 * main split pane, creating that manager the first time it is needed.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import util.PrintManager;

import views.SSAInfoPanel;

final class MainSplitPaneClosure13 implements ActionListener {

    final MainSplitPane.SSAInfoPanelFooter footer;

    MainSplitPaneClosure13(MainSplitPane.SSAInfoPanelFooter footer) {
        this.footer = footer;
    }

    @Override
   public void actionPerformed(ActionEvent e) {
        try {
            // Created only while the field is null, so later print events reuse the same instance.
            if (footer.mainSplitPane.printManager == null) {
                footer.mainSplitPane.printManager = new PrintManager();
            }
            // The name is set again on every event, including for a reused manager.
            footer.mainSplitPane.printManager.setName("printManager");
            ((SSAInfoPanel) footer.jInfoScrollPane.getViewport().getView()).actionPrint(footer.mainSplitPane.printManager);
        } catch (Exception ex) {
            // Failures creating the manager or printing are logged only.
            MainSplitPane.logger.severe("Can't call 'actionPrint' method in current view: " + ex.getLocalizedMessage());
        }
    }
}
