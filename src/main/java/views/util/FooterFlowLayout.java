package views.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

/**
 * A FlowLayout for the footer button bar: its preferred size wraps the
 * visible components into as many rows as the available width needs, so that
 * none of them is clipped.
 */
public class FooterFlowLayout extends FlowLayout {
	private static final long serialVersionUID = 4366915226213896735L;

	public FooterFlowLayout() {
		super();
	}

	public Dimension preferredLayoutSize(Container target) {
		return layoutSize(target, true);
	}

	public Dimension minimumLayoutSize(Container target) {
		return layoutSize(target, false);
	}

	/**
	 * Computes the size of the rows the components are wrapped into.
	 */
	private Dimension layoutSize(Container target, boolean preferred) {
		synchronized (target.getTreeLock()) {
			// the footer spans the width of its parent (BorderLayout.SOUTH);
			// the parent's width is the new one already while the footer's
			// own width is still the old one
			int targetWidth = target.getWidth();
			Container parent = target.getParent();
			if (parent != null && parent.getWidth() > 0) {
				Insets parentInsets = parent.getInsets();
				targetWidth = parent.getWidth() - parentInsets.left - parentInsets.right;
			}
			if (targetWidth <= 0) {
				targetWidth = Integer.MAX_VALUE;
			}
			Insets insets = target.getInsets();
			int maxWidth = targetWidth - (insets.left + insets.right + getHgap() * 2);

			Dimension dim = new Dimension(0, 0);
			int rowWidth = 0;
			int rowHeight = 0;
			int rows = 0;
			int widest = 0;
			for (int i = 0; i < target.getComponentCount(); i++) {
				Component c = target.getComponent(i);
				if (c.isVisible()) {
					Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
					// the same rule as FlowLayout.layoutContainer()
					if (rowWidth > 0 && rowWidth + d.width > maxWidth) {
						dim.width = Math.max(dim.width, rowWidth);
						dim.height += rowHeight;
						rows++;
						rowWidth = 0;
						rowHeight = 0;
					}
					if (rowWidth > 0) {
						rowWidth += getHgap();
					}
					rowWidth += d.width;
					widest = Math.max(widest, d.width);
					rowHeight = Math.max(rowHeight, d.height);
				}
			}
			dim.width = Math.max(dim.width, rowWidth);
			dim.height += rowHeight;
			rows++;
			// the buttons wrap: the footer may get as narrow as its widest one
			if (!preferred) {
				dim.width = widest;
			}

			dim.width += insets.left + insets.right + getHgap() * 2;
			dim.height += insets.top + insets.bottom + getVgap() * (rows + 1);
			return dim;
		}
	}
}
