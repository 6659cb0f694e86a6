/*
 * Runnable that runs the session's command overload without a CardinalCommand for every identifier
 * of an array, splitting a progress amount of 100 between them.
 */
package views;

import comm.SSACommException;

import data.Identifier;

final class InfoExtensionListClosure7 implements Runnable {

	private final InfoExtensionList list;
	private final Identifier[] ids;
	
	InfoExtensionListClosure7(final InfoExtensionList list, final Identifier[] ids) {
		this.list = list;
		this.ids = ids;
	}
	
	/**
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		try {
			for (int i = 0; i < ids.length; i++) {
				// Integer division gives 33 each for three identifiers. An empty array sends
				// nothing, and one SSACommException ends the loop early.
				list.mainPane.getSession().executeCommand(
						ids[i],
						list.mainPane.getStatusProgressBar(),
						100 / ids.length);
			}
		} catch (SSACommException commException) {
			InfoExtensionList.logger.warning(
				"Can't execute UnsubscribeExtension command: " + commException.getMessage());
		}
	}
	
}
