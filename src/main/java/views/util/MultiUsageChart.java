/*
 * Renders a capacity-usage cell as a small pie or bar followed by a percentage.
 * getTableCellRendererComponent loads the maximum, primary and secondary amounts from a Vector of
 * three Cardinals into fields. paintComponent then draws green for the whole capacity, blue for
 * primary plus secondary, and red for primary on top. getText and the static getTextForValue
 * compute the same percentage, one from the fields and one straight from such a Vector; a maximum
 * of zero or less is replaced by 100 whenever a Vector is read.
 */
package views.util;

import data.basictypes.Cardinal;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.text.NumberFormat;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

public class MultiUsageChart extends JComponent implements TableCellRenderer {
	private static final long serialVersionUID = -3007338110265089647L;
	private static Logger logger = Logger.getLogger(MultiUsageChart.class.getName());

	/**
	 * Amounts in the same unit as maxValue; blue covers primary plus secondary and red covers
	 * primary, so the visible blue shows the secondary amount.
	 */
	private int primaryUsedValue;
	private int secondaryUsedValue;
	private int maxValue;

	/**
	 * Pixels between the chart's right edge and the start of the text.
	 */
	private int textChartGap;
	private int chartType;

	/**
	 * Chart type values for setChartType; any other value draws no chart and logs a warning.
	 */
	public static final int PIE_CHART = 0;	

	public static final int BAR_CHART = 1;
	
	public MultiUsageChart() {
		setOpaque(true);
		textChartGap = 8;
		chartType = PIE_CHART;
	}

	/**
	 * Fixed small preference; the table cell decides the real size.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(10, 10);
	}

	public int getPrimaryUsedValue() {
		return primaryUsedValue;
	}

	public int getSecondaryUsedValue() {
		return secondaryUsedValue;
	}

	public void setPrimaryUsedValue(int usedValue) {
		this.primaryUsedValue = usedValue;
		invalidate();
		repaint();
	}

	public void setSecondaryUsedValue(int usedValue) {
		this.secondaryUsedValue = usedValue;
		invalidate();
		repaint();
	}

	public int getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
		invalidate();
		repaint();
	}

	public int getChartType() {
		return chartType;
	}

	public void setChartType(int chartType) {
		this.chartType = chartType;
		invalidate();
		repaint();
	}

	public String getText() {
		try {
			int primaryUsed = primaryUsedValue;
			int secondaryUsed = secondaryUsedValue;

			// Example: 30 primary and 20 secondary of 200 gives 0.25, formatted for the default
			// locale as 25%.
			double usage = ((double) (primaryUsed + secondaryUsed)) / (double) maxValue;

			NumberFormat fmt = NumberFormat.getPercentInstance();
			return fmt.format(usage);
		} catch (Exception e) {
			logger.fine(e.toString());
			logger.throwing(getClass().getName(), "getText", e);
		}
		return "";
	}

	/**
	 * Expects index 0 max, 1 primary, 2 secondary; a short Vector or a non-Cardinal element is
	 * logged and yields an empty string.
	 */
	public static String getTextForValue(Vector vc) {
		try {
			int primaryUsed = ((Cardinal) vc.elementAt(1)).getIntValue();
			int secondaryUsed = ((Cardinal) vc.elementAt(2)).getIntValue();

			int max = ((Cardinal) vc.elementAt(0)).getIntValue() > 0 ? ((Cardinal) vc
					.elementAt(0)).getIntValue()
					: 100;

			double usage = ((double) (primaryUsed + secondaryUsed)) / (double) max;

			NumberFormat fmt = NumberFormat.getPercentInstance();
			return fmt.format(usage);
		} catch (Exception e) {
			logger.fine(e.toString());
			logger.throwing(MultiUsageChart.class.getName(), "getTextForValue",
					e);
		}
		return "";
	}

	protected void paintComponent(Graphics g) {
		if (isOpaque()) { // paint background
			g.setColor(getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
		}

		Insets insets = getInsets();

		// Work on a copy so the hint and translation changes do not leak into g; the copy is
		// disposed at the end.
		Graphics2D g2d = (Graphics2D) g.create();
		// Saved so antialiasing is switched back before the text is drawn.
		Object aliasing = g2d
				.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g2d.addRenderingHints(new RenderingHints(
				RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON));

		int availableWidth = getWidth() - insets.left - insets.right;
		int availableHeight = getHeight() - insets.top - insets.bottom;
		int ox = 0;
		int oy = 0;
		g2d.translate(insets.left, insets.top);
		int textPosX = 0;

		switch (chartType) {

		case PIE_CHART:

			// Square fitted to the smaller side, 3 pixels smaller to leave room for the 1-pixel
			// offset and the outline; a 60x20 area gives 17.
			int diameter = Math.min(availableWidth, availableHeight) - 3;

			textPosX = diameter + textChartGap;

			g2d.setColor(Color.GREEN);

			g2d.fillArc(ox + 1, oy + 1, diameter, diameter, 0, 360);
			g2d.setColor(Color.BLUE);
			// Arcs start at 90 degrees (the top) and a negative extent runs clockwise; with 50 of
			// 200 used the extent is 50 * -360 / 200 = -90, a quarter. Integer math truncates.
			g2d.fillArc(ox + 1, oy + 1, diameter, diameter, 90, (primaryUsedValue + secondaryUsedValue)
					* -360 / maxValue);

			g2d.setColor(Color.RED);
			// Red is painted over blue, so only the secondary share stays blue.
			g2d.fillArc(ox + 1, oy + 1, diameter, diameter, 90, primaryUsedValue
					* -360 / maxValue);
			g2d.setColor(Color.BLACK);
			g2d.drawArc(ox + 1, oy + 1, diameter, diameter, 0, 360);

			break;

		case BAR_CHART:

			// The bar is at most 10 pixels tall and four times as wide, centred vertically: in a
			// 30-pixel area it is 10 tall, 40 wide, at y 10.
			int barHeight = Math.min(availableHeight - 2, 10);
			int barWidth = barHeight * 4;

			int barPosY = (availableHeight - barHeight) / 2;
			textPosX = barWidth + textChartGap;

			g2d.setColor(Color.GREEN);
			g2d.fillRect(ox + 1, oy + barPosY, barWidth, barHeight);

			g2d.setColor(Color.BLUE);
			g2d.fillRect(ox + 1, oy + barPosY, (primaryUsedValue + secondaryUsedValue)
					* barWidth / maxValue, barHeight);

			g2d.setColor(Color.RED);
			g2d.fillRect(ox + 1, oy + barPosY, primaryUsedValue * barWidth
					/ maxValue, barHeight);
			g2d.setColor(Color.BLACK);

			g2d.drawRect(ox + 1, oy + barPosY, barWidth, barHeight);

			break;

		default:
			logger.warning("Unknown chart type!");
			break;
		}

		g2d.addRenderingHints(new RenderingHints(RenderingHints.KEY_ANTIALIASING, aliasing));

		// Add text
		Rectangle paintTextR = new Rectangle();
		Rectangle paintIconR = new Rectangle();

		// Fits the text into the area right of the chart, clipping it when it is too wide.
		String clippedText = SwingUtilities.layoutCompoundLabel(g2d.getFontMetrics(), getText(), null,
				SwingConstants.CENTER, SwingConstants.LEFT,
				SwingConstants.CENTER, SwingConstants.LEFT, new Rectangle(
						textPosX, 0, availableWidth - textPosX - 1,
						availableHeight - 1), paintIconR, paintTextR,
                0);

		g2d.setColor(getForeground());

		// Baseline that centres the ascent vertically: height 20 and ascent 12 give (20+12)/2-1 =
		// 15.
		g2d.drawString(clippedText, textPosX, (ox + availableHeight + g2d
				.getFontMetrics().getAscent()) / 2 - 1);

		g2d.dispose();
		super.paintComponent(g);
	}

	/**
	 * One instance serves all cells, so each call overwrites the colours, border and usage fields
	 * before painting.
	 */
	public Component getTableCellRendererComponent(javax.swing.JTable table,
			java.lang.Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		// Set colors
		if (isSelected) {
			setForeground(table.getSelectionForeground());
			setBackground(table.getSelectionBackground());
		} else {
			setForeground(table.getForeground());
			setBackground(table.getBackground());
		}

		setFont(table.getFont());

		if (hasFocus) {
			setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
			if (table.isCellEditable(row, column)) {
				setForeground(UIManager.getColor("Table.focusCellForeground"));
				setBackground(UIManager.getColor("Table.focusCellBackground"));
			}
		} else {
			setBorder(new EmptyBorder(1, 1, 1, 1));
		}

		// Set values
		try {
			// If value is not such a Vector, the exception is only logged and the fields keep the
			// previous cell's numbers.
			Vector vUsage = (Vector) value;

			Cardinal maxVal = (Cardinal) vUsage.elementAt(0);
			maxValue = maxVal.getIntValue() > 0 ? maxVal.getIntValue() : 100;

			maxVal = (Cardinal) vUsage.elementAt(1);
			primaryUsedValue = maxVal.getIntValue();

			maxVal = (Cardinal) vUsage.elementAt(2);
			secondaryUsedValue = maxVal.getIntValue();

		} catch (Exception ind) {
			logger.info(ind.toString());
		}

		return this;
	}

	/**
	 * Returns the same percentage text that getText computes from the current fields.
	 */
	public String toString(){
		return getText();
	}
}
