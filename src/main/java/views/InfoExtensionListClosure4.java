/*
 * Runnable that sends one CardinalCommand to one identifier through the main pane's session, shows
 * progress on its status bar and logs a failure as a warning naming Restart.
 */
package views;

import comm.SSACommException;

import data.Identifier;
import data.objects.CardinalCommand;

final class InfoExtensionListClosure4 implements Runnable {

	private final InfoExtensionList list;
	private final Identifier id;
	private final CardinalCommand cmd;
	
	InfoExtensionListClosure4(final InfoExtensionList list, final Identifier id, final CardinalCommand cmd) {
		this.list = list;
		this.id = id;
		this.cmd = cmd;
	}
	
	/**
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		try {
			// A fixed progress amount of 50 is used for this single send; an SSACommException is
			// logged and not rethrown.
			list.mainPane.getSession().executeCommand(
					id,
					cmd,
					list.mainPane.getStatusProgressBar(),
					50);
		} catch (SSACommException commException) {
			InfoExtensionList.logger.warning(
				"Can't execute Restart command: " + commException.getMessage());
		}
	}
	
}
