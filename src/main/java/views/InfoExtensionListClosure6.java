/*
 * Runnable that runs the session's executeCommand overload taking no CardinalCommand for one
 * identifier, with the whole progress amount of 100, and logs a failure as a warning.
 */
package views;

import comm.SSACommException;

import data.Identifier;

final class InfoExtensionListClosure6 implements Runnable {

	private final InfoExtensionList list;
	private final Identifier id;
	
	InfoExtensionListClosure6(final InfoExtensionList list, final Identifier id) {
		this.list = list;
		this.id = id;
	}
	
	/**
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		try {
			// No command object is passed here, unlike the other closures; the identifier alone is
			// sent.
			list.mainPane.getSession().executeCommand(
					id,
					list.mainPane.getStatusProgressBar(),
					100);
		} catch (SSACommException commException) {
			InfoExtensionList.logger.warning(
				"Can't execute UnsubscribeExtension command: " + commException.getMessage());
		}
	}
	
}
