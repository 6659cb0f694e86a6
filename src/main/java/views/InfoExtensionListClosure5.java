/*
 * Runnable that sends one CardinalCommand to each identifier of an array in order through the main
 * pane's session, with the progress amount of 100 split evenly.
 */
package views;

import comm.SSACommException;

import data.Identifier;
import data.objects.CardinalCommand;

final class InfoExtensionListClosure5 implements Runnable {

	private final InfoExtensionList list;
	private final Identifier[] ids;
	private final CardinalCommand cmd;
	
	InfoExtensionListClosure5(final InfoExtensionList list, final Identifier[] ids, final CardinalCommand cmd) {
		this.list = list;
		this.ids = ids;
		this.cmd = cmd;
	}
	
	/**
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		try {
			// Each send gets 100 / ids.length, so four identifiers get 25 each. The loop sits
			// inside the try, so the first failure skips the remaining identifiers.
			for (int i = 0; i < ids.length; i++) {
				list.mainPane.getSession().executeCommand(
						ids[i],
						cmd,
						list.mainPane.getStatusProgressBar(),
						100 / ids.length);
			}
		} catch (SSACommException commException) {
			InfoExtensionList.logger.warning(
				"Can't execute Restart command: " + commException.getMessage());
		}
	}
	
}
