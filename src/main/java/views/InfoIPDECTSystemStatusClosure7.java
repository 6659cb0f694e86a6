/*
 * Runnable that sends cmd to the object at id through the session and gives it the full progress
 * weight of 100. When the command succeeds, it updates the main pane's button state and refreshes
 * the status view. When it fails, the failure is logged and nothing is refreshed. Error code 18 is
 * also reported, in a dialog on comp's frame or in the status bar, depending on
 * status.errorInMessageBox.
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

final class InfoIPDECTSystemStatusClosure7 implements Runnable { 
	final InfoIPDECTSystemStatus status;

	private final Identifier id;
	private final CardinalCommand cmd;
	private final Component comp;
	
	InfoIPDECTSystemStatusClosure7(InfoIPDECTSystemStatus status, Identifier id, CardinalCommand cmd, Component comp) {
		this.status = status;
		this.id = id;
		this.cmd = cmd;
		this.comp = comp;
	}

    public void run() {
    	// Cleared only when executeCommand throws, so a failed command never triggers the refresh
    	// below.
    	boolean switchedOver = true;
        try {
			status.mainPane.getSession().executeCommand(id, cmd, status.mainPane.getStatusProgressBar(), 100);
		} catch (SSACommException sce) {
			InfoIPDECTSystemStatus.logger.warning("Can't execute switch to backup command: " + sce.getMessage());
			switchedOver = false;
        	if(sce.getCode() == 18) {
        		if(status.errorInMessageBox) {
			        	JOptionPane.showMessageDialog(
									JOptionPane.getFrameForComponent(comp),
									MainProp.getString("MainSplitPane.121") +
									"..." + 
									MainProp.getString("MainSplitPane.122"),
									MainProp.getString("MainSplitPane.121"),
									JOptionPane.ERROR_MESSAGE);
        		} else {
				    status.mainPane.getViewer().setStatusBarTempText(
						ViewsProp.getString("CommandResponse.1"), 
						new ImageIcon(SSAViewer.class.getResource("/images/exclamation.gif")));
        		}
        	}
    	}
        if(switchedOver) {
			status.mainPane.handleButtonStateChanged();
        	status.refresh();
        }
    }
}
