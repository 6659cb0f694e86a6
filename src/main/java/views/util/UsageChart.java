package views.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.text.NumberFormat;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * custom renderer/cell for displaying channel usage in percentage
 */
public class UsageChart extends JComponent implements TableCellRenderer
{
	
	private static final long serialVersionUID = -3007338110265089647L;

	/**
	 * logger
	 */
	private static Logger logger;
	
	/**
	 * used part of pie
	 */
	private int usedValue;
	
	/**
	 * max part of pie
	 */
	private int maxValue;
	
	/**
	 * gap between chart and text with value in percent
	 */
	private int textChartGap;
	
	/**
	 * pie chart type
	 */
	private int chartType;

	 /**
     * Pie chart
     */
	public static final int PIE_CHART = 0;
	
	/**
     * Bar chart
     */
	public static final int BAR_CHART = 1;
	
	
	/**
	 * constructor
	 */
	public UsageChart()
	{
		super();
		// Opaque means paintComponent must fill the whole background itself.
		setOpaque(true);
		textChartGap = 8;
		chartType = PIE_CHART;
	}
	 
	/**
     * Static code used to define the UsageChart logger.
     */ 
	static Class loggerClass;
    static
    {
    	// loggerClass is still null during class initialization, so the class is resolved by name
    	// and the logger is named views.util.UsageChart.
    	Class c = loggerClass; 
    	if (c == null) {    		 
            try {
                c = Class.forName("views.util.UsageChart");
            } 
            catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage()); 
            }
            loggerClass = c;	            
        }
    	logger = Logger.getLogger(c.getName());
    }
	
	/**
	 * Returns Usage Chart preferred dimension
	 */
	public Dimension getPreferredSize() 
	{
		// Kept tiny so the table cell or the surrounding layout decides the real size.
		return new Dimension(10,10);
	}

	/**
	 * getter for used value
	 * @return
	 */
	public int getUsedValue() {
		return usedValue;
	}

	/**
	 * setter for used value, revalidate and repaints chart
	 * @param value
	 */
	public void setUsedValue(int value) {
		this.usedValue = value;
		this.invalidate();
		this.repaint();
	}

	/**
	 * getter for max value
	 * @return
	 */
	public int getMaxValue() {
		return maxValue;
	}

	/**
	 * @param value
	 */
	public void setMaxValue(int value) {
		this.maxValue = value;
		this.invalidate();
		this.repaint();
	}
	
	/**
	 * getter for Used Chart type
	 * @return
	 */
	public int getChartType() {
		return chartType;
	}

	/**
	 * setter for Used Chart type
	 * @param value
	 */
	public void setChartType(int value) {
		this.chartType=value;
		this.invalidate();
		this.repaint();
	}
	
	/**
	 * returns percentage string
	 * @return
	 */
	public String getText()
	{
		String str = "";

        try
        {
            double usage = (double)this.usedValue;
            usage = usage / (double)maxValue;

            NumberFormat numberformat = NumberFormat.getPercentInstance();
            
            // Values below 1 percent get up to two fraction digits. For example, 3 used of 1000 is
            // 0.003, shown as 0.3% instead of 0%.
            if( (this.usedValue > 0) && ((usage * 100) < 1.0) )
                numberformat.setMaximumFractionDigits(2);

            str = numberformat.format(usage);
        }
        catch (Exception e)
        {
            logger.fine(e.toString());
            logger.throwing(this.getClass().getName(), "getText", e);
        }
        return str;
	}
	 
    /**
     * Draw Usage Chart inside the component
     */
	protected void paintComponent(Graphics graphics) 
	{
		if(isOpaque())
	    {
	        graphics.setColor(getBackground());
	        graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
	    }
		
		//the usable rectangle area of this component, 
		//excluding the border and any internal padding.
		Insets insets = getInsets();
		// Works on a copy so the translation and rendering hints do not leak into the caller's
		// graphics; the copy is disposed at the end.
		Graphics2D g2d = (Graphics2D) graphics.create();
		
		//remember the current antialiasing preference
		Object preference = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		//switch antialiasing on
		g2d.addRenderingHints(new RenderingHints(RenderingHints.KEY_ANTIALIASING,
                								 RenderingHints.VALUE_ANTIALIAS_ON));
		
		//width and height of rectangle available to draw the chart
		int width = this.getWidth()-insets.left-insets.right;
		int height = this.getHeight()-insets.top-insets.bottom;
		int fillWidth =0;

		//Transforms the origin of this graphics context to the specified position.
		g2d.translate(insets.left, insets.top);

		switch(chartType)
		{
		case PIE_CHART:
			//height or width of the smallest chart
			int pieHeightWidth = Math.min(width, height) - 3 ;
			//fill width for text = pie chart width + percentages chart gap
			fillWidth = pieHeightWidth + textChartGap ;
			//pie chart green part
			g2d.setColor(Color.GREEN);
			g2d.fillArc(1, 1, pieHeightWidth, pieHeightWidth, 0, 360);
			//pie chart red part
			g2d.setColor(Color.RED);
			// Red sweeps clockwise from 12 o'clock. For example, 25 used of 100 gives -360*25/100
			// = -90, a quarter of the circle.
			g2d.fillArc(1, 1, pieHeightWidth, pieHeightWidth, 90, -360*usedValue/maxValue);
			//pie chart border
			g2d.setColor(Color.BLACK);
			g2d.drawArc(1, 1, pieHeightWidth, pieHeightWidth, 0,360);
			break;
			
		case BAR_CHART:
			//bar height
			int barHeight = Math.min(height-2, 10);
			int barWidth = barHeight * 4;
			
			int yPos = ((height-barHeight)/2);
			//fill width for text = bar chart width + percentages chart gap
			fillWidth = barWidth + textChartGap ;
			//bar chart full length, green background
			g2d.setColor(Color.GREEN);
			g2d.fillRect(1, yPos, barWidth, barHeight);
			
			//bar char used part, red
			g2d.setColor(Color.RED);
			// Integer arithmetic: 25 used of 100 on a 40-pixel bar fills 25*40/100 = 10 pixels.
			g2d.fillRect(1, yPos, (usedValue*barWidth)/maxValue, barHeight);
			//barchart rectangle, black
			g2d.setColor(Color.BLACK);
			g2d.drawRect(1, yPos, barWidth, barHeight);
			break;
			default:
				logger.warning("Unknown chart type!");
		}
		
		//restore the previous antialiasing preference
		g2d.addRenderingHints(new RenderingHints(RenderingHints.KEY_ANTIALIASING,
                				 preference));
		//paint text
		String clipString = "";
        Rectangle paintTextR = new Rectangle();
        Rectangle paintIconR = new Rectangle();
        // The text area starts right of the chart plus the gap. The label layout shortens the text
        // to fit this rectangle.
        Rectangle fillRect = new Rectangle(fillWidth, 0, width-fillWidth-1, height-1);
        FontMetrics fm = g2d.getFontMetrics();
        clipString = SwingUtilities.layoutCompoundLabel(
            fm, getText(), null, 
            SwingConstants.CENTER, SwingConstants.LEFT,
            SwingConstants.CENTER, SwingConstants.LEFT, 
            fillRect,
            paintIconR, paintTextR, 0);

        // Use label's foreground color
        g2d.setColor(getForeground());
        // The baseline is chosen so the text sits vertically centered.
        g2d.drawString(clipString, fillWidth, (height + fm.getAscent())/2 - 1);
		//free system resources used by g2d
		g2d.dispose();
		super.paintComponent(graphics);
	}

	
	 /**
     * Renderer Interface implementation Method
     * 
     */
	public Component getTableCellRendererComponent(JTable jtable, Object obj, boolean isSelected, boolean hasFocus, int row, int col)
    {
        if(isSelected)
        {
            setForeground(jtable.getSelectionForeground());
            setBackground(jtable.getSelectionBackground());
        } 
        else
        {
            setForeground(jtable.getForeground());
            setBackground(jtable.getBackground());
        }
        setFont(jtable.getFont());
        if(hasFocus)
        {
            setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
            if(jtable.isCellEditable(row, col))
            {
                setForeground(UIManager.getColor("Table.focusCellForeground"));
                setBackground(UIManager.getColor("Table.focusCellBackground"));
            }
        } 
        else
        {
            setBorder(new EmptyBorder(1, 1, 1, 1));
        }

       // Cell values arrive as text such as "45%". The percent sign is stripped and the number is
       // read as used out of 100.
       Integer val = Integer.valueOf((obj.toString()).replace('%',' ').trim());

       // Fields are set directly without invalidate or repaint, because the table paints this
       // shared renderer right after it is returned.
       usedValue = val.intValue();
       maxValue = 100;
       return this;
    }
}
