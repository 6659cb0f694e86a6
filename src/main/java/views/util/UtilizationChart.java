package views.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JComponent;

/**
 * pie chart showing utilization split into three parts
 */
public class UtilizationChart extends JComponent
{
	/**
	 * Class uid
	 */
	private static final long serialVersionUID = 8211482165642105129L;
	
	/**
	 * first part of pie
	 */
	private int greenPieValue;
	
	/**
	 * 2nd part of pie
	 */
	private int bluePieValue;
	
	
	/**
	 * 3rd part of pie
	 */
	private int redPieValue;

	
	/**
	 *  part of pie angle to be filled
	 */
	private int greenPieAngle;
	
	/**
	 * 2nd part of pie angle to be filled
	 */
	private int bluePieAngle;
	
	/**
	 * 3rd part of pie angle to be filled
	 */
	private int redPieAngle;

	/**
	 * left gap between widget and chart
	 */
	private int leftGap;
	
	/**
	 * top gap between widget and chart
	 */
	private int topGap;
	
	/**
	 * gap between chart and text description
	 */
	private int textDescriptionGap;
	
	/**
	 * gap between percentages and chart
	 */
	private int textChartGap;
	
	/**
	 * part size in degrees below which the text position is corrected
	 */
	private int angleTextCorrectionStart;
	
	/**
	 * angle correction of the text position for small parts, degrees
	 */
	private int defaultAngleTextCorrection;
	
	
	/**
	 * text description for pie 1
	 */
	private String greenPieText;

	/**
	 * text description for pie 2
	 */
	private String bluePieText;

	/**
	 * text description for pie 3
	 */
	private String redPieText;

	
	/**
	 * constructor
	 */
	public UtilizationChart()
	{
		super();
		setOpaque(true);
		
		//initialize pie values
		this.greenPieValue = 1;
		// Equal defaults, so each part covers 120 degrees until real values are set.
		this.bluePieValue = 1;
		this.redPieValue = 1;
		
		//initialize pie angles
		this.greenPieAngle = 120;
		this.bluePieAngle = 120;
		this.redPieAngle = 120;
		
		//gap between component borders and pie chart
		this.leftGap = 20;
		this.topGap = 15;
		
		//gap between text description and pie chart
		this.textDescriptionGap = 50;
		
		//gap between pie chart and % values
		this.textChartGap = 5;
		//part angle below which the value text position is corrected
		this.angleTextCorrectionStart = 25;
		//correction to the part degree to display percentage text
		this.defaultAngleTextCorrection = 20;
		
		//pie descriptions
		this.greenPieText = "Green";
		this.bluePieText = "Blue";
		this.redPieText = "Red";
		
		
	}
	 
	/**
	 * Returns preferred dimension of pannel used for pie chart drawing
	 */
	public Dimension getPreferredSize() 
	{
		return new Dimension(10,10);
	}

	/**
	 * setter for first part 
	 * @param int value;
	 * calls Component repaint and invalidate
	 */
	public void setGreenPieValue(int value)
	{
		this.greenPieValue = value;
		this.invalidate();
		this.repaint();
	}
	
	/**
	 * setter for second part 
	 * @param int value;
	 * calls Component repaint and invalidate
	 */
	public void setBluePieValue(int value)
	{
		this.bluePieValue = value;
		this.invalidate();
		this.repaint();
	}
	
	/**
	 * setter for third part 
	 * @param int value;
	 * calls Component repaint and invalidate
	 */
	public void setRedPieValue(int value)
	{
		this.redPieValue = value;
		this.invalidate();
		this.repaint();
	}
	
	/**
	 * setter for first part 
	 * @param int value, String text;
	 * calls Component repaint and invalidate
	 */
	public void setGreenPieValue(int value, String text)
	{
		this.greenPieValue = value;
		this.greenPieText = text;
		this.invalidate();
		this.repaint();
	}
	
	/**
	 * setter for second part 
	 * @param int value, String text;
	 * calls Component repaint and invalidate
	 */
	public void setBluePieValue(int value, String text)
	{
		this.bluePieValue = value;
		this.bluePieText = text;
		this.invalidate();
		this.repaint();
	}
	
	/**
	 * setter for third part 
	 * @param int value, String text;
	 * calls Component repaint and invalidate
	 */
	public void setRedPieValue(int value, String text)
	{
		this.redPieValue = value;
		this.redPieText = text;
		this.invalidate();
		this.repaint();
	}
	
	 
    /**
     * Draw Pie Chart and text inside the component
     */
	protected void paintComponent(Graphics graphics) 
	{
		// Opaque means the whole background must be filled here.
		if(isOpaque())
	    {
	        graphics.setColor(getBackground());
	        graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
	    }
		
		//the usable rectangle area of this component, 
		//excluding the border and any internal padding.
		Insets insets = getInsets();
		// A copy, so translations and hints stay local; it is disposed at the end.
		Graphics2D g2d = (Graphics2D) graphics.create();
		
		//remember the current antialiasing preference
		Object preference = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		//switch antialiasing on
		g2d.addRenderingHints(new RenderingHints(RenderingHints.KEY_ANTIALIASING,
                								 RenderingHints.VALUE_ANTIALIAS_ON));		

		//width and height of rectangle available to draw the chart

		int width = this.getWidth()-insets.left-insets.right;
		int height = this.getHeight()-insets.top-insets.bottom;
		
		int textYPos;
		int textXPos = 0;
		//Transforms the origin of this graphics context to the specified position.
		g2d.translate(insets.left, insets.top);

		//height or width of the smallest chart
		int pieHeightWidth = Math.min(width, height) - Math.min(leftGap, topGap)*2 ;
		//text description position = pie chart width + description gap + left gap
		textXPos = pieHeightWidth + textDescriptionGap + leftGap;
		// The diameter is the short side minus twice the smaller gap. For example, 100 by 80 gives
		// 80-30 = 50, and the legend starts at x = 50+50+20 = 120 with its middle row centered
		// vertically.
		textYPos = (height + g2d.getFontMetrics().getAscent())/2 - 1;
		
		// A sum of zero or less draws a white circle with border, and no value labels, since all
		// angles become 0.
		int sumOfPieces = greenPieValue+bluePieValue+redPieValue;
		if(sumOfPieces > 0)
		{
			//initialize pie angles
			bluePieAngle = 360 * bluePieValue/sumOfPieces;
			// Integer angles truncate. For example, values 1, 2 and 4 give green 51, blue 102 and
			// red 205, which sum to 358. The leftover shows as red because red is painted first as
			// a full circle.
			redPieAngle = 360 * redPieValue/sumOfPieces;
			greenPieAngle = 360 * greenPieValue/sumOfPieces;
			//pie chart red part - full circle, overpainted by the other parts
			g2d.setColor(Color.RED);
			g2d.fillArc(leftGap, topGap, pieHeightWidth, pieHeightWidth, 0, 360);
			//pie green part
			g2d.setColor(Color.GREEN);
			// Angles run clockwise from 12 o'clock (90 degrees); blue starts where green ends.
			g2d.fillArc(leftGap, topGap, pieHeightWidth, pieHeightWidth, 90, -greenPieAngle);
			//pie blue part
			g2d.setColor(new Color(50,50,150));
			g2d.fillArc(leftGap, topGap, pieHeightWidth, pieHeightWidth, 90 - greenPieAngle, -bluePieAngle);
		}
		else
		{
			//initialize pie angles to 0
			bluePieAngle = 0;
			redPieAngle = 0;
			greenPieAngle = 0;
			//pie chart full circle, white to have "white" chart with border when utilizations is 0
			g2d.setColor(Color.WHITE);
			g2d.fillArc(leftGap, topGap, pieHeightWidth, pieHeightWidth, 0, 360);
		}
		//pie chart border
		g2d.setColor(Color.BLACK);
		g2d.drawArc(leftGap, topGap, pieHeightWidth, pieHeightWidth, 0, 360);
		//pie chart descriptions
		//pie chart part 2 (blue)
		drawRectWithText(g2d, textXPos, textYPos, new Color(50,50,150), bluePieText);
		//pie chart part 1 (green)
		drawRectWithText(g2d, textXPos, textYPos - 15, Color.GREEN, greenPieText);
		//pie chart part 3 (red)
		drawRectWithText(g2d, textXPos, textYPos + 15, Color.RED, redPieText);
		
		//transform origin of graphics to the middle of chart to display percentages
		g2d.translate(pieHeightWidth/2 + leftGap, pieHeightWidth/2 + topGap);
		//angle correction to first part degree to take into account text position when first parts size is too small
		int defaultAngleCorrection = 0;
		//position vector angle, degrees
		int angle = 0;
		//set foreground
		g2d.setColor(getForeground());
		//paint text for 1st piechart part
		if(greenPieAngle > 0  )
		{
			//position vector angle to display percentage text
			angle = greenPieAngle/2;
			//first pie part too small, adjust angle
			if(greenPieAngle < angleTextCorrectionStart)
			{
				// A green part under 25 degrees passes a 20-degree shift on to the next labels so
				// they do not overlap.
				defaultAngleCorrection = defaultAngleTextCorrection;
			}
			//position vector y component, relative to circle center
			textYPos =  (int)(-Math.cos(Math.toRadians(angle)) * (pieHeightWidth + textChartGap)/2.0); 
			//position vector x component
			textXPos = (int)(Math.sin(Math.toRadians(angle)) * (pieHeightWidth + textChartGap)/2.0);
			//paint first chart percentage text
	    	drawRectPercentText(g2d,textXPos, textYPos, greenPieValue);	
		}
		//paint text for 2nd piechart part
		if(bluePieAngle > 0 )
		{
			//2nd part too small, adjust angle
			if(bluePieAngle<angleTextCorrectionStart)
			{
				//position vector angle to display percentage text
				angle = greenPieAngle+bluePieAngle/2 + defaultAngleCorrection;
				// The correction keeps growing while consecutive parts stay small. For example,
				// green 10 and blue 10 degrees put the green label at 5 and the blue label at
				// 10+5+20 = 35, leaving a pending correction of 40.
				defaultAngleCorrection += defaultAngleTextCorrection;
			}
			else//second part size is big enough to give chart percentage
			{
				// Label at the middle of the part. The angle is clockwise from 12 o'clock, so x =
				// sin and y = -cos at half of the diameter plus 5, just outside the circle.
				angle = greenPieAngle+bluePieAngle/2;
				// A large blue part clears any pending correction.
				defaultAngleCorrection = 0;
			}
			//position vector y component, relative to circle center
			textYPos =  (int) -(Math.cos(Math.toRadians(angle)) * (pieHeightWidth + textChartGap)/2.0); 
			//position vector x component
			textXPos = (int)(Math.sin(Math.toRadians(angle)) * (pieHeightWidth + textChartGap)/2.0);
			//paint second chart percentage text
    		drawRectPercentText(g2d, textXPos, textYPos, bluePieValue);	
		}
		//paint text for 3rd piechart part
		if(redPieAngle > 0 )
		{
			
			//3rd part too small, adjust angle
			if(redPieAngle<angleTextCorrectionStart)
			{
				//a previous correction is still pending, add it
				if(defaultAngleCorrection > 0 )
				{
					//position vector angle to display percentage text
					angle = (360-redPieAngle/2 + defaultAngleCorrection + defaultAngleTextCorrection);
				}
				else
				{
					//position vector angle to display percentage text
					angle = 360-redPieAngle/2 - defaultAngleTextCorrection ;
				}
			}
			else
			{
				//position vector angle to display percentage text
				angle = 360-redPieAngle/2 + defaultAngleCorrection ;
			}
			// Red ends at 360, so 360 - red/2 is its middle. Corrections can push the angle past
			// 360; it is brought back into range, and exactly 360 is kept.
			angle = (angle > 360) ? angle-360 : angle;
			//position vector y component, relative to circle center, y inversed
			textYPos =  (int)(-Math.cos(Math.toRadians(angle)) * (pieHeightWidth + textChartGap)/2.0); 
			//position vector x component
			textXPos = (int)(Math.sin(Math.toRadians(angle)) * (pieHeightWidth + textChartGap)/2.0);
			//paint third chart percentage text
    		drawRectPercentText(g2d, textXPos, textYPos, redPieValue);	
		}
		//restore the previous antialiasing preference
		g2d.addRenderingHints(new RenderingHints(RenderingHints.KEY_ANTIALIASING,
                				 preference));
		//free system resources used by g2d
		g2d.dispose();
		super.paintComponent(graphics);
	}
	
	/**
	 * Draw utilization rectangle and rectangle description 
	 * @param Graphics2D g2d
	 * @param int x
	 * @param int y
	 * @param Color rectColor
	 * @param String rectText
	 */
	private void drawRectWithText(Graphics2D g2d, int x, int y, Color rectColor, String rectText)
	{
		g2d.setColor(rectColor);
		// A 10-pixel square whose bottom edge sits on the text baseline. The text starts 15 pixels
		// right of it, leaving a 5-pixel gap.
		g2d.fillRect(x,y-10,10,10);
		g2d.setColor(Color.BLACK);
		g2d.drawRect(x,y-10,10,10);
		//set component foreground
		g2d.setColor(getForeground());
		//paint description
		g2d.drawString(rectText, x + 15, y);
	}
	
	/**
	 * Draw text with the value of a part 
	 * Drawn text is positioned based on center of pie as a center 
	 * @param Graphics2D g2d
	 * @param int xPos
	 * @param int yPos
	 * @param long callNumber
	 */
	private void drawRectPercentText(Graphics2D g2d, int xPos, int yPos, long callNumber)
	{
		// Shows the raw part value, not a percentage.
		String text = (new StringBuffer()).append(callNumber).toString();
		
		//below the center, move text down by its ascent
		if(yPos > 0 )
		{
			// Labels below the center move down by the ascent, and labels left of it move left by
			// their width, so the text grows away from the circle.
			yPos += g2d.getFontMetrics().getAscent();
		}
		//left of the center, move text left by its width
		if(xPos < 0)
		{
			xPos -= g2d.getFontMetrics().stringWidth(text);
		}
		//set component foreground
		g2d.setColor(getForeground());

		// The 8-point font stays set on g2d for the labels drawn after this one as well.
		g2d.setFont(g2d.getFont().deriveFont(Font.PLAIN, 8f));
		//paint value
		g2d.drawString(text, xPos, yPos);
	}
}
