/*
 * Lays out Swing labels in a GridBagLayout panel as a side effect of construction: nearly every
 * constructor calls the matching JLabel constructor for text, icon and alignment, builds a fresh
 * GridBagConstraints that places the label in cell (x, y), and adds the label to the given panel
 * with it. Unless an overload takes them as arguments, the label is anchored WEST with internal
 * padding of 10 pixels across and 5 down, and fill and gridwidth keep the GridBagConstraints
 * defaults. The constraints only take effect when the panel's layout manager is a GridBagLayout,
 * and each construction adds one more component to the panel.
 */
package views.util;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class JGridBagLabel extends JLabel {

	private static final long serialVersionUID = -2953938974150206011L;

	/**
	 * Plainest variant: an empty label, already placed at column x and row y, that the caller
	 * fills later with setText or setIcon.
	 */
	public JGridBagLabel(JPanel gridPanel, int x, int y) {
		super();
		GridBagConstraints gridBagConstraints;

		// A new constraints object per label keeps one label's settings out of another's;
		// GridBagLayout copies the constraints when the component is added, so every field must be
		// set before the add call.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = x;
		
		/* Used to specify how a component is placed in an area larger than the component.
		 * WEST : The component is placed at the left edge, vertically centered
		 */
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		
		// Specifies the internal padding of the component
		gridBagConstraints.ipadx = 10;
		// ipady adds 5 pixels to the label's minimum height and ipadx adds 10 to its width, so a
		// label whose text needs 40 by 16 pixels asks for at least 50 by 21.
		gridBagConstraints.ipady = 5;
		gridBagConstraints.gridy = y;
		// Adding is the last step, so the label is already a child of gridPanel when the
		// constructor returns and the caller must not add it again.
		gridPanel.add(this, gridBagConstraints);
	}

	public JGridBagLabel(JPanel gridPanel, int x, int y, int gridwidth) {
		super();
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = x;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.ipadx = 10;
		gridBagConstraints.ipady = 5;
		gridBagConstraints.gridy = y;
		// gridwidth lets the label span columns: with x = 1 and gridwidth = 3 it covers columns 1
		// to 3, and GridBagConstraints.REMAINDER makes it the last cell of its row.
		gridBagConstraints.gridwidth = gridwidth;
		gridPanel.add(this, gridBagConstraints);
	}

	public JGridBagLabel(JPanel gridPanel, int x, int y, Insets ins) {
		super();
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = x;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.ipadx = 10;
		gridBagConstraints.ipady = 5;
		gridBagConstraints.gridy = y;
		// Insets leave empty space around the label inside its cell, unlike ipadx and ipady, which
		// enlarge the label itself.
		gridBagConstraints.insets = ins;
		gridPanel.add(this, gridBagConstraints);
	}

	public JGridBagLabel(JPanel gridPanel, int x, int y, String text) {
		super(text);
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = x;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.ipadx = 10;
		gridBagConstraints.ipady = 5;
		gridBagConstraints.gridy = y;
		gridPanel.add(this, gridBagConstraints);
	}

	public JGridBagLabel(JPanel gridPanel, int x, int y, Insets ins, String text) {
		super(text);
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = x;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.ipadx = 10;
		gridBagConstraints.ipady = 5;
		gridBagConstraints.gridy = y;
		gridBagConstraints.insets = ins;
		gridPanel.add(this, gridBagConstraints);
	}

	/**
	 * horizontalAlignment places the text within the label's own bounds, while anchor places the
	 * label within its cell, so the two differ visibly only when the label is wider than its
	 * content, for example with a large ipadx.
	 */
	public JGridBagLabel(JPanel gridPanel, int x, int y, String text, int horizontalAlignment) {
		super(text, horizontalAlignment);
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = x;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.ipadx = 10;
		gridBagConstraints.ipady = 5;
		gridBagConstraints.gridy = y;
		gridPanel.add(this, gridBagConstraints);
	}

	public JGridBagLabel(JPanel gridPanel, int x, int y, Insets ins, String text, int horizontalAlignment) {
		super(text, horizontalAlignment);
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = x;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.ipadx = 10;
		gridBagConstraints.ipady = 5;
		gridBagConstraints.gridy = y;
		gridBagConstraints.insets = ins;
		gridPanel.add(this, gridBagConstraints);
	}

	/**
	 * Icon-only variant; the icon sets the label's natural size, to which the padding is added.
	 */
	public JGridBagLabel(JPanel gridPanel, int x, int y, Icon image) {
		super(image);
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = x;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.ipadx = 10;
		gridBagConstraints.ipady = 5;
		gridBagConstraints.gridy = y;
		gridPanel.add(this, gridBagConstraints);
	}

	public JGridBagLabel(JPanel gridPanel, int x, int y, Insets ins, Icon image) {
		super(image);
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = x;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.ipadx = 10;
		gridBagConstraints.ipady = 5;
		gridBagConstraints.gridy = y;
		gridBagConstraints.insets = ins;
		gridPanel.add(this, gridBagConstraints);
	}

	public JGridBagLabel(JPanel gridPanel, int x, int y, Icon image, int horizontalAlignment) {
		super(image, horizontalAlignment);
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = x;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.ipadx = 10;
		gridBagConstraints.ipady = 5;
		gridBagConstraints.gridy = y;
		gridPanel.add(this, gridBagConstraints);
	}

	public JGridBagLabel(JPanel gridPanel, int x, int y, Insets ins, Icon image, int horizontalAlignment) {
		super(image, horizontalAlignment);
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = x;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.ipadx = 10;
		gridBagConstraints.ipady = 5;
		gridBagConstraints.gridy = y;
		gridBagConstraints.insets = ins;
		gridPanel.add(this, gridBagConstraints);
	}

	public JGridBagLabel(JPanel gridPanel, int x, int y, String text, Icon image, int horizontalAlignment) {
		super(text, image, horizontalAlignment);
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = x;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.ipadx = 10;
		gridBagConstraints.ipady = 5;
		gridBagConstraints.gridy = y;
		gridPanel.add(this, gridBagConstraints);
	}

	public JGridBagLabel(JPanel gridPanel, int x, int y, Insets ins, String text, Icon image, int horizontalAlignment) {
		super(text, image, horizontalAlignment);
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = x;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.ipadx = 10;
		gridBagConstraints.ipady = 5;
		gridBagConstraints.gridy = y;
		gridBagConstraints.insets = ins;
		gridPanel.add(this, gridBagConstraints);
	}

	/**
	 * Unlike the other constructors, this one builds no constraints and adds the label nowhere, so
	 * the caller must add it to a container itself.
	 */
	public JGridBagLabel(String text, Icon image, int horizontalAlignment) {
		super(text, image, horizontalAlignment);
	}

	public JGridBagLabel(JPanel gridPanel, int x, int y, String text, int ipadx, int fill) {
		super(text);
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = x;
		gridBagConstraints.gridy = y;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// fill takes a GridBagConstraints value such as NONE, HORIZONTAL, VERTICAL or BOTH;
		// HORIZONTAL stretches the label to the full width of its cell.
		gridBagConstraints.fill = fill;
		// The caller's ipadx replaces the default of 10; passing 0 gives the label only its
		// natural width.
		gridBagConstraints.ipadx = ipadx;
		gridBagConstraints.ipady = 5;
		gridPanel.add(this, gridBagConstraints);
	}

	public JGridBagLabel(JPanel gridPanel, int x, int y, int gridwidth, String text, int ipadx, int fill) {
		super(text);
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = x;
		gridBagConstraints.gridy = y;
		gridBagConstraints.gridwidth = gridwidth;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = fill;
		gridBagConstraints.ipadx = ipadx;
		gridBagConstraints.ipady = 5;
		gridPanel.add(this, gridBagConstraints);
	}

	/**
	 * Same as the fill variant, but with outer insets instead of a fill, so fill stays at the
	 * default NONE.
	 */
	public JGridBagLabel(JPanel gridPanel, int x, int y, int gridwidth, String text, int ipadx, Insets ins) {
		super(text);
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = x;
		gridBagConstraints.gridy = y;
		gridBagConstraints.gridwidth = gridwidth;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = ins;
		gridBagConstraints.ipadx = ipadx;
		gridBagConstraints.ipady = 5;
		gridPanel.add(this, gridBagConstraints);
	}

	/**
	 * Constructor of the class
	 * 
	 * @param gridPanel
	 * @param x
	 * @param y
	 * @param gridwidth
	 * @param anchor
	 * @param text
	 * @param ipadx
	 * @param ins
	 */
	public JGridBagLabel(JPanel gridPanel, int x, int y, int gridwidth, int anchor, String text, int ipadx, Insets ins) {
		// This constructor and the next are the only ones where the caller picks the anchor, for
		// example GridBagConstraints.EAST to right-align the label in a wider cell, instead of the
		// fixed WEST.
		super(text);
		GridBagConstraints gridBagConstraints; // Contraint of the panel layout
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = x; // x-coodinate
		gridBagConstraints.gridy = y; // y-coordinate
		gridBagConstraints.gridwidth = gridwidth;
		gridBagConstraints.anchor = anchor;
		gridBagConstraints.insets = ins;
		gridBagConstraints.ipadx = ipadx; // internal padding
		gridBagConstraints.ipady = 5; // internal padding
		gridPanel.add(this, gridBagConstraints); // add the label (this) to the panel (gridPanel)
													// andd the contraint (gridBagConstraints)
	}

	/**
	 * Same as the previous constructor without insets, so the label sits against the edges of its
	 * cell apart from its internal padding.
	 */
	public JGridBagLabel(JPanel gridPanel, int x, int y, int gridwidth, int anchor, String text, int ipadx) {
		super(text);
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = x;
		gridBagConstraints.gridy = y;
		gridBagConstraints.gridwidth = gridwidth;
		gridBagConstraints.anchor = anchor;
		gridBagConstraints.ipadx = ipadx;
		gridBagConstraints.ipady = 5;
		gridPanel.add(this, gridBagConstraints);
	}

}
