/*
 * Runnable that executes the one command named by id through the owning view's session and gives
 * it the whole progress weight of 100. A communication failure is only logged as a warning.
 */
package views;

import comm.SSACommException;

import data.Identifier;

final class InfoIPDECTSystemStatusClosure4 implements Runnable { 
	final InfoIPDECTSystemStatus status;

	private final Identifier id;
	
	InfoIPDECTSystemStatusClosure4(InfoIPDECTSystemStatus status, Identifier id) {
		this.status = status;
		this.id = id;
	}
	
    public void run() {
        try {
			status.mainPane.getSession().executeCommand(id, status.mainPane.getStatusProgressBar(),100);
		} catch (SSACommException sce) {
			InfoIPDECTSystemStatus.logger.warning("Can't execute UnsubscribeExtension command: " + sce.getMessage());
		}
    }
}
