package util;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * 
 * Component listener that resizes the preview label
 * whenever the observed component is resized.
 * 
 */
final class PrintManagerClosure extends ComponentAdapter {
	/**
	 * Receives every resize so the preview label can follow the observed component's size.
	 */
	private final PrintManager printManager;

	/**
	 * Resize listener for preview panel.
	 * 
	 * @param printManager        the parent manager.
	 */
	PrintManagerClosure(PrintManager printManager) {
		super();
		
		this.printManager = printManager;
	}

	/**
	 * Fires after each size change, so the preview is recalculated whenever the component's bounds
	 * change.
	 */
	public void componentResized(ComponentEvent e) {
		printManager.resizePreviewLabel();
	}

}
