package util;

import java.awt.Graphics;

import javax.swing.JLabel;

/**
 * PrintManagerClosure2 is a simple class for drawing the preview label.
 * 
 */
final class PrintManagerClosure2 extends JLabel {

	/**
	 * Label whose painting is delegated to its PrintManager, which draws the preview on it.
	 */
	private static final long serialVersionUID = -4570365273064422957L;
	private final PrintManager printManager;

	/**
	 * Constructor for setting the print manager who owns this label.
	 * 
	 * @param printManager        the manager responsible for this label.
	 */
	PrintManagerClosure2(PrintManager printManager) {
		super();

		this.printManager = printManager;
	}
	
	/**
	 * Method paintComponent(Graphics)
	 * 
	 * Paints the preview label to the underlying graphics context.
	 * 
	 * @param graphics                 the graphics engine.
	 */
	protected void paintComponent(Graphics graphics) {
		// The normal label painting runs first; the preview is then drawn over it, so swapping
		// these calls would hide the preview.
		super.paintComponent(graphics);
		printManager.paintPreview(graphics);
	}
}
