/*
 * Runnable that executes one command for each identifier, in array order, and splits the progress
 * weight of 100 by integer division, so three identifiers get 33 each. The first communication
 * failure stops the remaining commands and is logged.
 */
package views;

import comm.SSACommException;

import data.Identifier;

final class InfoIPDECTSystemStatusClosure5 implements Runnable { 
	final InfoIPDECTSystemStatus status;

	private final Identifier ids[];
	
	InfoIPDECTSystemStatusClosure5(InfoIPDECTSystemStatus status, Identifier ids[]) {
		this.status = status;
		this.ids = ids;
	}
	
    public void run() {
        try {
			for(int i = 0; i < ids.length; i++) {
				status.mainPane.getSession().executeCommand(
						ids[i], status.mainPane.getStatusProgressBar(), 100 / ids.length);
			}
		} catch (SSACommException sce) {
			InfoIPDECTSystemStatus.logger.warning("Can't execute UnsubscribeExtension command: " + sce.getMessage());
    	}
    }
}
