/*
 * Switches the footer's blank mode on each event, then calls actionShowBlanks or actionShowZero on
 * the SSAInfoPanel in the scroll pane so the view matches that mode.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure18 implements ActionListener {

    final MainSplitPane.SSAInfoPanelFooter footer;

    MainSplitPaneClosure18(MainSplitPane.SSAInfoPanelFooter footer) {
        this.footer = footer;
    }

    @Override
   public void actionPerformed(ActionEvent e) {
        try {
            // Negating the current blankMode makes successive events alternate between the two
            // displays.
            footer.setBlankMode(!footer.blankMode);
            // Checked after the setter has run: true shows blanks, false shows zeros.
            if (footer.blankMode) {
                ((SSAInfoPanel) footer.jInfoScrollPane.getViewport().getView()).actionShowBlanks();
            } else {
                ((SSAInfoPanel) footer.jInfoScrollPane.getViewport().getView()).actionShowZero();
            }
        } catch (Exception ex) {
            // Failures in the setter or the view call are only logged.
            MainSplitPane.logger.severe("Can't call 'actionShowBlanks/actionShowZero' method in current view: " + ex.getLocalizedMessage());
        }
    }
}
