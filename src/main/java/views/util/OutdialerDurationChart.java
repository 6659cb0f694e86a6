/*
 * Draws a four-slice pie chart with a colored legend and percentage labels in a Swing component.
 * The setters only store a value, text or color and request a repaint. paintComponent turns each
 * stored percentage into a whole-degree slice angle, fills the slices clockwise from twelve
 * o'clock, and draws the legend to the right of the pie. It then places each percentage label just
 * outside the rim through drawRectPercentText. The angle fields are written at the start of each
 * paint and read later in the same paint, so their initial values are never drawn.
 */
package views.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.JComponent;

/**
 * The OutdialerDurationChart class represents a duration chart. The chart
 * consists of four pie values. Each pie value has the percentage, text
 * description and color. 
 * <br>
 * The OutdialerDurationChart class is extension of the JComponent class.
 */
public class OutdialerDurationChart extends JComponent {

	private static final long serialVersionUID = 8211482165642105129L;
	/**
	 * Slice percentages on a 0 to 100 scale; the defaults 85, 5, 5, 5 give angles of 306, 18, 18
	 * and 18 degrees on the first paint.
	 */
	private double firstPieValue = 85;
	private double secondPieValue = 5;
	private double thirdPieValue = 5;
	private double fourthPieValue = 5;
	/**
	 * Whole-degree slice extents, recomputed from the percentages at the start of every paint.
	 */
	private int firstPieAngle = 90;
	private int secondPieAngle = 90;
	private int thirdPieAngle = 90;
	private int fourthPieAngle = 90;
	/**
	 * Gaps in pixels: leftGap and topGap offset the pie's bounding square, and the smaller of the
	 * two is taken twice off the diameter. textDescriptionGap separates the pie from the legend,
	 * and textChartGap widens the label circle's diameter, so labels sit half of it outside the
	 * rim.
	 */
	private int leftGap = 20;
	private int topGap = 10;
	private int bottomGap = 0;
	private int textDescriptionGap = 50;
	private int textChartGap = 5;
	/**
	 * A slice narrower than angleTextCorrectionStart degrees has its label pushed clockwise by a
	 * running correction that grows by defaultAngleTextCorrection for each consecutive narrow
	 * slice, so neighboring labels do not overlap.
	 */
	private int angleTextCorrectionStart = 25;
	private int defaultAngleTextCorrection = 20;
	private String firstPieText = "First";
	private String secondPieText = "Second";
	private String thirdPieText = "Third";
	private String fourthPieText = "Fourth";
	private Color firstPieColor = new Color(0xFF, 0, 0);
	private Color secondPieColor = new Color(0, 0xFF, 0);
	private Color thirdPieColor = new Color(0, 0, 0xFF);
	private Color fourthPieColor = new Color(0, 0xFF, 0xFF);

	/**
	 * Creates the OutdialerDurationChart component.
	 */
	public OutdialerDurationChart() {
		// Opaque, so paintComponent fills the whole background before drawing.
		setOpaque(true);
	}

	public Dimension getPreferredSize() {
		// A fixed 10x10 hint whatever the values; at that size the diameter computes to 10 - 20 =
		// -10, so a usable pie needs the container to give more room.
		return new Dimension(10, 10);
	}

	public int getBottomGap() {
		return bottomGap;
	}

	/**
	 * bottomGap only shrinks the diameter, leaving room below the pie; there is no repaint here,
	 * so the change shows at the next paint.
	 */
	public void setBottomGap(int gap) {
		this.bottomGap = gap;
	}

	/**
	 * Sets first pie percentage 
	 * @param pieValue double value percents. 
	 */
	public void setFirstPieValue(double pieValue) {
		this.firstPieValue = pieValue;
		// Angles are derived only in paintComponent, so the repaint is what makes the new value
		// visible.
		invalidate();
		repaint();
	}
	
	/**
	 * Sets second pie percentage 
	 * @param pieValue double value percents. 
	 */
	public void setSecondPieValue(double pieValue) {
		this.secondPieValue = pieValue;
		invalidate();
		repaint();
	}
	
	/**
	 * Sets third pie percentage 
	 * @param pieValue double value percents. 
	 */
	public void setThirdPieValue(double pieValue) {
		this.thirdPieValue = pieValue;
		invalidate();
		repaint();
	}
	
	/**
	 * Sets fourth pie percentage 
	 * @param pieValue double value percents. 
	 */
	public void setFourthPieValue(double pieValue) {
		this.fourthPieValue = pieValue;
		invalidate();
		repaint();
	}
	
	/**
	 * Sets first pie percentage and text description.
	 * @param pieValue double value percents. 
	 * @param pieText text description of first pie.
	 */
	public void setFirstPieValue(double pieValue, String pieText) {
		this.firstPieValue = pieValue;
		this.firstPieText = pieText;
		invalidate();
		repaint();
	}
	
	/**
	 * Sets second pie percentage and text description.
	 * @param pieValue double value percents. 
	 * @param pieText text description of second pie.
	 */
	public void setSecondPieValue(double pieValue, String pieText) {
		this.secondPieValue = pieValue;
		this.secondPieText = pieText;
		invalidate();
		repaint();
	}
	
	/**
	 * Sets third pie percentage and text description.
	 * @param pieValue double value percents. 
	 * @param pieText text description of third pie.
	 */
	public void setThirdPieValue(double pieValue, String pieText) {
		this.thirdPieValue = pieValue;
		this.thirdPieText = pieText;
		invalidate();
		repaint();
	}
	
	/**
	 * Sets fourth pie percentage and text description.
	 * @param pieValue double value percents. 
	 * @param pieText text description.
	 */
	public void setFourthPieValue(double pieValue, String pieText) {
		this.fourthPieValue = pieValue;
		this.fourthPieText = pieText;
		invalidate();
		repaint();
	}
	
	/**
	 * Sets first pie color
	 * @param pieColor Color first pie color
	 */
	public void setFirstPieColor(Color pieColor) {
		this.firstPieColor = pieColor;
		invalidate();
		repaint();
	}
	
	/**
	 * Sets second pie color 
	 * @param pieColor Color second pie color
	 */
	public void setSecondPieColor(Color pieColor) {
		this.secondPieColor = pieColor;
		invalidate();
		repaint();
	}
	
	/**
	 * Sets third pie color
	 * @param pieColor Color third pie color
	 */
	public void setThirdPieColor(Color pieColor) {
		this.thirdPieColor = pieColor;
		invalidate();
		repaint();
	}
	
	/**
	 * Sets fourth pie color
	 * @param pieColor Color fourth pie color
	 */
	public void setFourthPieColor(Color pieColor) {
		this.fourthPieColor = pieColor;
		invalidate();
		repaint();
	}
	
	protected void paintComponent(Graphics g) {

		if (isOpaque()) {
			g.setColor(getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		Insets insets = getInsets();
		// Works on a copy of the graphics so that the translations, the antialiasing hint and the
		// label font set below do not reach the caller's context; the copy is disposed at the end.
		Graphics2D g2d = (Graphics2D) g.create();
		Object aliasing = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g2d.addRenderingHints(new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON));
		int width = getWidth() - insets.left - insets.right;
		int height = getHeight() - insets.top - insets.bottom;
		g2d.translate(insets.left, insets.top);
		// For a 200x150 area with the default gaps, diameter = 150 - 10 * 2 - 0 = 130, and the
		// legend starts at x = 130 + 50 + 20 = 200.
		int diameter = Math.min(width, height) - Math.min(leftGap, topGap) * 2 - bottomGap;
		int textPosX = diameter + textDescriptionGap + leftGap;
		// Baseline that centers one line of text vertically; the four legend rows are placed 14
		// pixels apart around it, from first at -21 down to fourth at +21.
		int textPosY = (height + g2d.getFontMetrics().getAscent()) / 2 - 1;
		
		// Any positive value below 1 still gets a 1-degree slice. Otherwise the value is capped at
		// 100, truncated to an int and scaled, so 12.7 becomes 12 * 360 / 100 = 43 degrees.
		if (firstPieValue > 0 && firstPieValue < 1)
			this.firstPieAngle = 1;
		else
			this.firstPieAngle = (int)Math.min(firstPieValue, 100) * 360 / 100;

		if (secondPieValue > 0 && secondPieValue < 1)
			this.secondPieAngle = 1;
		else
			this.secondPieAngle = (int)Math.min(secondPieValue, 100) * 360 / 100;

		if (thirdPieValue > 0 && thirdPieValue < 1)
			this.thirdPieAngle = 1;
		else
			this.thirdPieAngle = (int)Math.min(thirdPieValue, 100) * 360 / 100;
		
		if (fourthPieValue > 0 && fourthPieValue < 1)
			this.fourthPieAngle = 1;
		else
			this.fourthPieAngle = (int)Math.min(fourthPieValue, 100) * 360 / 100;

		g2d.setColor(firstPieColor);
		// Java arcs run counterclockwise for positive extents, so a start of 90 with a negative
		// extent fills clockwise from twelve o'clock; each later slice starts where the sum of the
		// earlier ones ended.
		g2d.fillArc(leftGap, topGap, diameter, diameter, 90, - firstPieAngle);
		g2d.setColor(secondPieColor);
		g2d.fillArc(leftGap, topGap, diameter, diameter, 90 - firstPieAngle, - secondPieAngle);
		g2d.setColor(thirdPieColor);
		g2d.fillArc(leftGap, topGap, diameter, diameter, 90 - firstPieAngle - secondPieAngle, - thirdPieAngle);	
		g2d.setColor(fourthPieColor);
		g2d.fillArc(leftGap, topGap, diameter, diameter, 90 - firstPieAngle - secondPieAngle - thirdPieAngle, - fourthPieAngle);	
		g2d.setColor(Color.BLACK);
		g2d.drawArc(leftGap, topGap, diameter, diameter, 0, 360);
		drawRectWithText(g2d, textPosX, textPosY - 7, secondPieColor ,secondPieText);
		drawRectWithText(g2d, textPosX, textPosY + 7, thirdPieColor ,thirdPieText);
		drawRectWithText(g2d, textPosX, textPosY - 21, firstPieColor, firstPieText);
		drawRectWithText(g2d, textPosX, textPosY + 21, fourthPieColor, fourthPieText);
		// Moves the origin to the pie center so the labels can be placed in polar form. For an
		// angle a, measured clockwise from twelve o'clock, x = sin(a) * r and y = -cos(a) * r,
		// where r = (diameter + textChartGap) / 2.
		g2d.translate(diameter / 2 + leftGap, diameter / 2 + topGap);
		int angleTextCorrection = 0;
		int angle = 0;
		
		g2d.setColor(getForeground());

		if (firstPieAngle > 0) {
			// The first label sits at the middle of its slice; a narrow first slice starts the
			// correction at 20 for the next label, but its own label is not shifted.
			angle = firstPieAngle / 2;
			if (firstPieAngle < this.angleTextCorrectionStart)
				angleTextCorrection = this.defaultAngleTextCorrection;
			textPosY = ((int) - (Math.cos(Math.toRadians(angle)) * (double)(diameter + textChartGap) / 2));
			textPosX = ((int) ((Math.sin(Math.toRadians(angle)) * (double)(diameter + textChartGap) / 2)));
			drawRectPercentText(g2d, textPosX, textPosY, firstPieValue);
		}
		
		if (secondPieAngle > 0) {
			// With the defaults 306, 18, 18, 18 the first slice is wide, so the correction is 0
			// and this label goes to 306 + 9 = 315 degrees, after which the correction becomes 20.
			// A wide slice resets the correction to 0 instead.
			if (secondPieAngle < this.angleTextCorrectionStart) {
				angle = firstPieAngle + secondPieAngle / 2 + angleTextCorrection;
				angleTextCorrection = angleTextCorrection + this.defaultAngleTextCorrection;
			} else {
				angle = firstPieAngle + secondPieAngle / 2;
				angleTextCorrection = 0;
			}
			textPosY = ((int) - (Math.cos(Math.toRadians(angle)) * (double)(diameter + textChartGap) / 2));
			textPosX = ((int) ((Math.sin(Math.toRadians(angle)) * (double)(diameter + textChartGap) / 2)));
			drawRectPercentText(g2d,textPosX, textPosY, secondPieValue);
		}
		
		if (thirdPieAngle > 0) {
			// Continuing the default case, the third label goes to 306 + 18 + 9 + 20 = 353 degrees
			// and the correction becomes 40.
			if (thirdPieAngle < this.angleTextCorrectionStart) {
				angle = firstPieAngle + secondPieAngle + thirdPieAngle / 2 + angleTextCorrection;
				angleTextCorrection = angleTextCorrection + this.defaultAngleTextCorrection;
			} else {
				angle = firstPieAngle + secondPieAngle + thirdPieAngle / 2;
				angleTextCorrection = 0;
			}
			textPosY = ((int) - (Math.cos(Math.toRadians(angle)) * (double)(diameter + textChartGap) / 2));
			textPosX = ((int) ((Math.sin(Math.toRadians(angle)) * (double)(diameter + textChartGap) / 2)));
			drawRectPercentText(g2d, textPosX, textPosY, thirdPieValue);
		}
		
		if (fourthPieAngle > 0) {
			// The fourth label is measured back from 360 by half its slice, not forward from the
			// earlier slices. A narrow slice after shifted labels moves a further 20 degrees
			// clockwise, so the defaults give 360 - 9 + 40 + 20 = 411. A narrow slice with no
			// pending correction moves 20 degrees counterclockwise instead.
			if (fourthPieAngle < this.angleTextCorrectionStart) {
				if (angleTextCorrection > 0)
					angle = 360 - fourthPieAngle / 2 + angleTextCorrection + this.defaultAngleTextCorrection;
				else
					angle = 360 - fourthPieAngle / 2 - this.defaultAngleTextCorrection;
			} else
				angle = 360 - fourthPieAngle / 2 + angleTextCorrection;
			
			// Folds one full turn back, so the 411 above becomes 51 degrees.
			angle = (angle > 360) ? angle - 360 : angle;
			textPosY = ((int) - (Math.cos(Math.toRadians(angle)) * (double)(diameter + textChartGap) / 2));
			textPosX = ((int) ((Math.sin(Math.toRadians(angle)) * (double)(diameter + textChartGap) / 2)));
			drawRectPercentText(g2d, textPosX, textPosY, fourthPieValue);
		}
		
		g2d.addRenderingHints(new RenderingHints(RenderingHints.KEY_ANTIALIASING, aliasing));
		g2d.dispose();
		super.paintComponent(g);
	}

	/**
	 * Draws one legend row: a 10-pixel swatch with a black outline, its bottom edge on the text
	 * baseline y, followed by the text 15 pixels to the right.
	 */
	private void drawRectWithText(Graphics2D g2d, int x, int y, Color color, String text) {
		g2d.setColor(color);
		g2d.fillRect(x, y - 10, 10, 10);
		g2d.setColor(Color.BLACK);
		g2d.drawRect(x, y - 10, 10, 10);
		g2d.setColor(this.getForeground());
		g2d.drawString(text, x + 15, y);		
	}
	
	private void drawRectPercentText(Graphics2D g2d, int x, int y, double percent) {
		// With a DecimalFormat the multiplier is set to 1, so the value is taken as already in
		// percent: 5.8 is truncated and printed as 5 percent, and anything below 1 prints with a
		// leading "<" before the formatted 1 percent.
		NumberFormat nf = NumberFormat.getPercentInstance();
		String text = "";
		
		if (nf instanceof DecimalFormat) {
			((DecimalFormat)nf).setMultiplier(1);						
			if (percent < 1)
				text = new StringBuffer("<").append(nf.format(1)).toString();
			else
				text = nf.format((long)percent);
		} else
			text = nf.format((long)percent / 100);
		
		// The point lies on the label circle relative to the center. Labels in the lower half move
		// down by the ascent, and labels in the left half move left by their width, so the text
		// extends away from the pie.
		if (y > 0)
			y = y + g2d.getFontMetrics().getAscent();
		
		if (x < 0)
			x = x - g2d.getFontMetrics().stringWidth(text);
		
		g2d.setColor(this.getForeground());
		// Sets an 8-point plain font on the graphics copy, so every later label and measurement in
		// the same paint uses it too.
		g2d.setFont(g2d.getFont().deriveFont(Font.PLAIN, 8));
		g2d.drawString(text, x, y);					
	}
	
}
