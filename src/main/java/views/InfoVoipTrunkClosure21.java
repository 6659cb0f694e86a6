/*
 * Sends a forced shutdown command with its parameter to the given identifier and reports the
 * outcome. Every communication failure is logged, but only error code 18 also reaches the user,
 * through a message box or a status bar text chosen by the view's errorInMessageBox flag. After
 * success the button states are updated and the view is refreshed; after any failure neither
 * happens.
 */
package views;

import comm.SSACommException;

import data.Identifier;
import data.objects.CardinalCommand;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import main.SSAViewer;

import prop.MainProp;
import prop.ViewsProp;

final class InfoVoipTrunkClosure21 implements Runnable {

    final InfoVoipTrunk infoVoipTrunk;

    private final Identifier identifier;

    private final CardinalCommand command;

    private final Component component;

    /**
     * @param infoVoipTrunk
     * @param identifier
     * @param command
     * @param component
     */
    InfoVoipTrunkClosure21(InfoVoipTrunk infoVoipTrunk, Identifier identifier, CardinalCommand command, Component component) {
        this.infoVoipTrunk = infoVoipTrunk;
        this.identifier = identifier;
        this.command = command;
        this.component = component;
    }

    /**
     * execute the forced shutdown command task
     */
    public void run() {
        // Starts true and is cleared only by the catch block, so a normal return counts as
        // success.
        boolean shutdownSuccess = true;
        try {
            infoVoipTrunk.mainPane.getSession().executeCommand(identifier, command, infoVoipTrunk.mainPane.getStatusProgressBar(), 100);
        } catch (SSACommException e) {
            InfoVoipTrunk.logger.warning(new StringBuffer("Can't execute forced shutdown command: ").append(e.getMessage()).toString()); //$NON-NLS-1$
            shutdownSuccess = false;
            // Other error codes are only logged, with no user feedback.
            if (e.getCode() == 18) {
                if (infoVoipTrunk.errorInMessageBox) {// Error in Messagebox
                    JOptionPane.showMessageDialog(JOptionPane.getFrameForComponent(component), //
                            MainProp.getString("MainSplitPane.121") + "..." + MainProp.getString("MainSplitPane.122"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                            MainProp.getString("MainSplitPane.121"), JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$
                } else { // error in statusbar
                    // The status bar text is temporary and carries an exclamation icon loaded from
                    // the classpath.
                    SSAViewer viewer = infoVoipTrunk.mainPane.getViewer();
                    String text = ViewsProp.getString("CommandResponse.1"); //$NON-NLS-1$
                    viewer.setStatusBarTempText(text, new ImageIcon(SSAViewer.class.getResource("/images/exclamation.gif"))); //$NON-NLS-1$ 
                }
            }
        }
        // success, - if shutdown is succesful perform the Refresh:
        if (shutdownSuccess) {
            // Button states are updated before the refresh, and both are skipped on failure.
            infoVoipTrunk.mainPane.handleButtonStateChanged();
            infoVoipTrunk.refresh();
        }
    }
}
