/*
 * Draws a scatter or line chart of float points inside a Swing component, with axes, tick labels
 * and a title, and rescales the axes as points arrive. AddPoint inserts each point in x order and,
 * when extendrange is set, widens the data range and lets SetRange round it outward to whole
 * ticks. paintComponent redraws everything when extendedrange is set or there are no points,
 * recomputing the pixel plot area x0, x1, h0, h1 from font metrics; otherwise it draws only the
 * last point in the list and its segment, reusing the plot area and scale from the last full
 * paint. GetFormat and DrawTicks share one DecimalFormat to label the ticks.
 */
package views.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JComponent;

import util.SSAColor;

public class LinearChart extends JComponent {

	private static final long serialVersionUID = 8211482165642105129L;

    public class Point {
       public float x, y;

       public Point(float xx, float yy) { x = xx; y = yy; }
    }

    // These are in data units
    private float xtick = 1; // x tick mark interval
    private float ytick = 1; // y tick mark interval
    /**
     * Range shown on the axes; SetRange rounds these outward to multiples of the tick interval, so
     * they can lie beyond the actual data.
     */
    private float xmin = 0;
    private float ymin = 0;
    private float xmax = 10;
    private float ymax = 10;
    /**
     * Shared by both axes; the axis pattern is applied before each use.
     */
    private DecimalFormat df = new DecimalFormat();
    public String formatx = "#.#E#0";
    public String formaty = "#.#E#0";
    /**
     * Starting guesses only; the first full paint with data replaces them with measured sizes.
     */
    int textheight  = 20; // text height in pixels
    int textwidthx  = 30; // longest "x" string in pixels
    int textwidthy  = 30; // longest "y" tick string in pixels

    //
    // These are in screen pixels
    private int x0; // plot area left
    /**
     * Set only by a full paint with data; screen y grows downward, so h0, the bottom, is larger
     * than h1, the top.
     */
    private int x1; // plot area right
    private int h0; // plot area bottom
    private int h1; // plot area top


    // Plotted data
    private ArrayList points = new ArrayList();

    public String xstring = "x";
    public String ystring = "y";
    public String title = "graph";

    public boolean extendrange = true;	// Extend the range when a point falls outside
    							// the range of the existing plot
    public boolean extendedrange = false; // flag if the range has been extended
    public boolean sortx = true;		// Sort points on the x-axis to allow proper joinpoints
    public boolean joinpoints = false;	// join the points
    public int sizepoints = 0; // allows a data point mark

    public  LinearChart() { // constructor. 
        setOpaque(true);
        
        df.setDecimalSeparatorAlwaysShown(false);
        df.setNegativePrefix("-");
        df.setNegativeSuffix("");
        df.setPositivePrefix("-");
        df.setPositiveSuffix("");
        
    }

    /**
     * Only 10 by 10, so the chart takes its size from the container's layout rather than from its
     * own preference.
     */
    public Dimension getPreferredSize() {
        return new Dimension(10,10);
    }

    public void ClearData() {
    	// Forces the next paint onto the full path, which erases the old plot; the range fields
    	// stay until the next AddPoint, which resets them to its point because the list is then
    	// empty.
    	extendedrange = true;
    	points.clear();
        invalidate();
        repaint();
    }

    public int PointCount() { return points.size(); }

    public void AddPoint(float x, float y) {
       Point p = new Point(x,y);
       int count = points.size();
       // First point after a clear: a full redraw is needed, and the checks below use count == 0
       // to reset the range to this point.
       if(count==0)extendedrange = true;
       int j = count;
       if(sortx){
        // Finds the first point with a larger x and inserts before it, so equal x values keep
        // insertion order: inserting x = 2 into 1, 2, 3 gives index 2, after the existing 2.
        for (int i=0;i<count;i++){
        	 if(x < ((Point)points.get(i)).x){
        		 j = i;
        		 break;
        	 }
        }
       }

       if(extendrange){
    	   boolean changed = false;
    	   if(x < xmin || count==0) xmin = x;
    	   changed = true;
    	   if(y < ymin || count==0) ymin = y;
    	   changed = true;
    	   if(x > xmax || count==0) xmax = x;
    	   changed = true;
    	   if(y > ymax || count==0) ymax = y;
    	   changed = true;
    	   // SetRange rounds the new extremes out to tick multiples, e.g. 0 and 47 become 0 and 50
    	   // with a tick of 10.
    	   if(changed)SetRange(xmin,xmax,ymin,ymax);
    	   extendedrange |=changed;
       }


       points.add(j,p);
       invalidate();
       repaint();
     }

    /**
     * The integer bounds widen to float; with extendrange still set, later points outside them
     * widen the range again.
     */
    public void setbounds(int x_min, int x_max, int y_min, int y_max){
    	SetRange(x_min, x_max, y_min, y_max);
    }

     protected void paintComponent(Graphics g) {
      try {
       final Insets insets = getInsets();
       // Hints and the inset translation go on a copy so they don't carry over to g; the copy is
       // disposed at the end.
       Graphics2D g2d = (Graphics2D) g.create();

       Object aliasing
          = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);

       g2d.addRenderingHints(
             new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON));

       // Full path: any range change moves every existing point's pixel position, so the whole
       // plot is drawn again.
       if(extendedrange || points.size()==0){

      // erase background
      g.setColor(getBackground());
      g.fillRect(0, 0, getWidth(), getHeight());

      int width = getWidth() - insets.left - insets.right;
      int height = getHeight() - insets.top - insets.bottom;

      // draw top line by default
      g2d.setColor(SSAColor.LIGHT_BLUE);
      g2d.draw(new Line2D.Double(0,0, width,0));

      // draw the chart if there is any data

       if(points.size()!=0){
           SetRange(xmin, xmax, ymin, ymax); // order the axes correctly, scale and tick marks.

           g2d.translate(insets.left, insets.top); // move w/r to the inset area for the border.

           formatx = GetFormat(xmin, xmax, xtick);
           formaty = GetFormat(ymin, ymax, ytick);
           df.applyPattern( formaty );
           String sv = df.format(ymax);
           Rectangle2D r2d = g2d.getFontMetrics().getStringBounds(sv, g2d);
           df.applyPattern( formatx );
           sv = df.format(xmax);
           Rectangle2D r2d1 = g2d.getFontMetrics().getStringBounds(sv, g2d);
           textheight  = (int)r2d.getHeight();
           textwidthx  = (int)r2d1.getWidth();
           textwidthy  = (int)r2d.getWidth();
           int offset = 3; // offset for margin from border, used many places.
           // E.g. with y labels 30 pixels wide, text 16 high and an area 200 pixels high: x0 = 36,
           // h1 = 38 and h0 = 200 - 38 = 162, leaving room for the title above and the x labels
           // below.
           x0 = textwidthy + 2*offset; // make room for tick marks
           x1 = width - (textwidthx/2) - 2*offset; //  make room for tick marks
           h1 = 2*textheight + 2*offset; // leave room for the title
           h0 = height - 2*textheight - 2*offset; // make room for x-axis label

           g2d.setColor(Color.black);
           g2d.draw(new Line2D.Double(x0,h0, x0,h1));
           g2d.draw(new Line2D.Double(x0,h0, x1,h0));

           if(xstring.length()>0) g2d.drawString(xstring, width/2, height -textheight/2);
           if(ystring.length()>0) g2d.drawString(ystring, offset,textheight);

           if(title.length()>0)g2d.drawString(title, width/2,textheight);

           if( points.size()>0 ) DrawTicks(x0,x1,h0,h1, g2d, offset);

           for (int i=0; i<points.size(); i++) {
               Point pa = (Point)points.get(i);
               this.DrawPoint(pa, g2d);
               // Linear map from data to pixels: with x0 = 36, x1 = 280 and range 0 to 50, x = 25
               // maps to 36 + 244 * 0.5 = 158; for y the factor h1 - h0 is negative, so larger
               // values go up. A zero range maps onto the axis.
               float xxa = (xmax - xmin) > 0.0f ? x0 + (x1 - x0) * (pa.x-xmin) / (xmax - xmin) : x0;
               float yya = (ymax - ymin) > 0.0f ? h0 + (h1 - h0) * (pa.y-ymin) / (ymax - ymin) : h0;
               if(joinpoints && i > 0){
                   Point pb = (Point)points.get(i-1);
            	   float xxb = (xmax - xmin) > 0.0f ? x0 + (x1 - x0) * (pb.x-xmin) / (xmax - xmin) : x0;
            	   float yyb = (ymax - ymin) > 0.0f ? h0 + (h1 - h0) * (pb.y-ymin) / (ymax - ymin) : h0;
                   g2d.draw(new Line2D.Double(xxa,yya, xxb,yyb));
               }
           }



       }
       } else {
    	   // Incremental path: draws only the point at the end of the list and its link to the one
    	   // before it, over the earlier drawing; with sortx that is the largest x, not
    	   // necessarily the newest point, and the pixel bounds come from the last full paint.
    	   if (points.size()>0){
               Point pa = (Point)points.get(points.size()-1);
               this.DrawPoint(pa, g2d);
               float xxa = (xmax - xmin) > 0.0f ? x0 + (x1 - x0) * (pa.x-xmin) / (xmax - xmin) : x0;
               float yya = (ymax - ymin) > 0.0f ? h0 + (h1 - h0) * (pa.y-ymin) / (ymax - ymin) : h0;
               if(joinpoints && points.size() > 1){
                   Point pb = (Point)points.get(points.size()-2);
            	   float xxb = (xmax - xmin) > 0.0f ? x0 + (x1 - x0) * (pb.x-xmin) / (xmax - xmin) : x0;
            	   float yyb = (ymax - ymin) > 0.0f ? h0 + (h1 - h0) * (pb.y-ymin) / (ymax - ymin) : h0;
                   g2d.draw(new Line2D.Double(xxa,yya, xxb,yyb));
               }

    	   }

       }
       g2d.addRenderingHints( new RenderingHints(RenderingHints.KEY_ANTIALIASING, aliasing));
       g2d.dispose();
      } catch (Exception e){}
      super.paintComponent(g);

     }

     protected void DrawPoint(Point p, Graphics2D g2d){
         int size = sizepoints;
         float xx = (xmax - xmin) > 0.0f ? x0 + (x1 - x0) * (p.x-xmin) / (xmax - xmin) : x0;
         float yy = (ymax - ymin) > 0.0f ? h0 + (h1 - h0) * (p.y-ymin) / (ymax - ymin) : h0;
         g2d.draw(new Line2D.Double(xx-size,yy-size, xx+size,yy+size));
         if(size>0) g2d.draw(new Line2D.Double(xx-size,yy+size, xx+size,yy-size));

     }

     /**
      * Takes the power of ten below the range as the tick, e.g. 10 for a range of 47, then rounds
      * the limits to tick multiples. A range under 3 ticks uses a fifth of that, so a range of 2.5
      * gets 0.2. A zero range keeps both limits and uses the value itself as the tick.
      */
     protected void SetRange(float x_min, float x_max, 
    		 				 float y_min, float y_max) {
         float swap;  float l10dx;   int il10dx;  float l10dy;  int il10dy;  float mult;  int temp;
         if(x_min>x_max){ swap = x_min; x_min = x_max; x_max = swap;}
         
         if ( x_max > x_min )  {
             l10dx = (float)(Math.log(x_max-x_min)/Math.log(10.0));
             il10dx = (int)l10dx;
             // (int) truncates toward zero, so a negative log needs one less to reach the floor: a
             // range of 0.5 has log -0.301, which gives -1 and a tick of 0.1.
             if ( l10dx < 0.0 ) {--il10dx; }
             xtick = (float)Math.pow(10.0,il10dx);
             mult = (x_max-x_min)/xtick;
             if (mult < 3.){xtick = xtick/5;}
             if (mult > 10.){xtick = xtick*2;}
             // The maximum goes up to the next multiple unless it is already on one; the minimum
             // is truncated toward zero to a multiple.
             temp = (int)(x_max/xtick);
             if((temp*xtick)!=xmax) {xmax = (1 + temp)*xtick;}
             else xmax = temp*xtick;
             xmin=x_min;
             temp = (int)(x_min/xtick);
             xmin = temp*xtick;
         } else {
             xmax = x_max; xmin = x_min; xtick = x_max;
         }
         if(y_min>y_max){ swap = y_min; y_min = y_max; y_max = swap;}
         if ( y_max > y_min )  {
             l10dy = (float)(Math.log(y_max-y_min)/Math.log(10.0));
             il10dy = (int)l10dy;
             if ( l10dy < 0.0 ) {--il10dy; }
             ytick = (float)Math.pow(10.0,il10dy);
             mult = (y_max-y_min)/ytick;
             if (mult < 3.){ytick = ytick/5;}
             if (mult > 10.){ytick = ytick*2;}
             temp = (int)(y_max/ytick);
             if((temp*ytick)!=ymax) {ymax = (1 + temp)*ytick;}
             else ymax = temp*ytick;
             ymin=y_min;
             temp = (int)(y_min/ytick);
             ymin = temp*ytick;
         } else {
             ymax = y_max; ymin = y_min; ytick = y_max;
         }
     }

     protected String GetFormat(float min, float max, float tick) {
         String form = new String( ); float val;
         if(min==max)tick=max; // only one tick location
     	 if(tick==0) return "#.#";

         float l10 = (float)(Math.log(Math.abs(tick)) / Math.log(10.));
         // Ticks of roughly 10000 or more, or 0.0001 or less, switch to scientific notation.
         if(Math.abs((int)l10)>3) return("0.0E0"); // use scientific notation

         int decimals = 0; int digits = 0;
         // Decimals come from the tick: 0.2 has log -0.7, which truncates to 0 and gives 1
         // decimal.
         if(Math.abs(tick)<1) decimals = -((int)l10) + 1;
         val = Math.abs(max);
         if(Math.abs(min)>val) val = Math.abs(min);

         if(val==0) return "#.#";

         l10 = (float)(Math.log(val) / Math.log(10.));
         digits = ((int)l10)+1;
         // Integer digits of the largest absolute value, plus the point and the decimals: tick 0.2
         // with max 2.5 gives 1 + 1 + 1 = 3 and the pattern ##0.0, while tick 10 with max 50 gives
         // #0.
         if(decimals>0) digits = digits + 1 + decimals;// total digits

         if(digits==0)digits++;
         for (int i = 0; i < (digits-1); i++)
             form = form + "#";
         form = form + "0"; // minimum of 1 digit in format code
         if (decimals>0 || digits <=1) form = form + ".0";
         for (int i = 1; i < decimals; i++)
             form = form + "#";
         return form;
     }


	/**
	 * Draws a tick and a label at each multiple of the tick from min to max; since SetRange left
	 * both limits on multiples, 0 to 50 by 10 gives six ticks. A flat axis gets one tick at the
	 * origin, labelled with its value.
	 */
	protected void DrawTicks(int x0, int x1, int y0, int y1, Graphics2D g2d, int offset) {
          String sv;
          Rectangle2D r2d;
          int isize = 2; // tick mark length
          
   // x-axis
          if(xmax!=xmin){
             int imin = (int)(xmin/xtick);
             int imax = (int)(xmax/xtick);
             for (int i = imin; i <= imax; i++)
             {
                 float xstart = xtick * i;
                 float xx = x0 + ( (x1-x0)*(xstart-xmin)/(xmax-xmin) );
                 g2d.draw(new Line2D.Double(xx,y0, xx,y0+isize));
                 df.applyPattern( formatx );
                 sv = df.format(xstart);
                 r2d = g2d.getFontMetrics().getStringBounds(sv, g2d);
                 g2d.drawString(sv,(int)(xx-r2d.getWidth()/2.), y0 + textheight + offset);
             }
          } else {
              g2d.draw(new Line2D.Double(x0,y0, x0,y0+isize));
              df.applyPattern( formatx );
              sv = df.format(xmax);
              g2d.drawString(sv,x0, y0 + textheight + offset);
          }
   // y-axis
          if(ymax!=ymin) {
             int imin = (int)(ymin/ytick);
             int imax = (int)(ymax/ytick);
             for (int i = imin; i <= imax; i++)
             {
                 float ystart = ytick * i;
                 float yy = y0 + ( (y1-y0)*(ystart-ymin)/(ymax-ymin) );
                 g2d.draw(new Line2D.Double(x0-isize,yy, x0,yy));
                 df.applyPattern( formaty );
                 sv = df.format(ystart);
                 // Labels start textwidthy plus the margin left of the axis, textwidthy being the
                 // width of the formatted ymax, and are shifted down half a text height to sit
                 // roughly level with their tick.
                 g2d.drawString(sv,x0 - textwidthy - offset, yy + textheight/2);
             }
          } else {
              g2d.draw(new Line2D.Double(x0-isize,y0, x0,y0));
              df.applyPattern( formaty );
              sv = df.format(ymax);
              g2d.drawString(sv,x0 - textwidthy - offset, y0 + textheight/2);
          }
     }

  }
