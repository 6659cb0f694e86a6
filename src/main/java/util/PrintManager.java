/*
 * Shows a print preview window for a panel's print data and prints that data through the Java
 * print API, with one page renderer serving both. setPrintSource supplies the source panel, the
 * switch whose start time plus up time stamps the page header, and a Vector of String[] rows in
 * which shared marker arrays switch between plain lines, bordered tables, borderless columns and
 * bold underlined headings. print lays out the rows from the first one on every call, counting
 * page breaks and drawing only the rows that land on the requested page, then adds a two-line
 * header and a page-number footer. The preview scales that same output onto a label, and
 * calculatePages counts pages by calling print until it reports no such page. The Print button
 * hands this object to the PrinterJob and closes the window once the job returns.
 */
package util;

import data.basictypes.AbsoluteTime;
import data.objects.Switch;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.text.BreakIterator;
import java.util.Arrays;
import java.util.ListIterator;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import prop.UtilProp;

import views.SSAInfoPanel;

public class PrintManager extends JFrame implements Printable {

    private static final long serialVersionUID = -4373409348281863187L;

    /** <code>Logger</code> for this class */
    private static Logger logger = Logger.getLogger(PrintManager.class.getName());

    /**
     * Marker rows are detected with equals on arrays, which compares identity, so data must hold
     * these exact instances; a fresh array containing the same tag is printed as an ordinary row.
     * START_TABLE opens a bordered block whose first row is repeated as a header after each page
     * break.
     */
    public static final String[] START_TABLE = new String[] { "<table>" };

    public static final String[] END_TABLE = new String[] { "</table>" };

    /**
     * Opens a borderless column block: columns are sized like a table but drawn without lines,
     * with a 10 pixel gap on the right of each cell and no repeated header.
     */
    public static final String[] START_COLS = new String[] { "<cols>" };

    public static final String[] END_COLS = new String[] { "</cols>" };

    /**
     * Switches to a bold font and underlines every drawn line until END_H1; the marker rows
     * themselves take no vertical space.
     */
    public static final String[] START_H1 = new String[] { "<h1>" };

    public static final String[] END_H1 = new String[] { "</h1>" };

    /**
     * Lower bound in pixels below which calcColumnsWidth will not shrink a column that is too
     * wide.
     */
    private static final int MIN_COL_WIDTH = 30;

    private JPanel jContentPane = null;

    private JPanel jControlPanel = null;

    private JPanel jPreviewPanel = null;

    private JButton jPrinterSetupButton = null;

    private JButton jPageSetupButton = null;

    private JPanel jFooterPanel = null;

    private JButton jCancelButton = null;

    private JButton jPrintButton = null;

    private JLabel jPreviewLabel = null;

    private JButton jPrevPageButton = null;

    private JTextField jPageTextField = null;

    private JButton jNextPageButton = null;

    /**
     * job and pf are created in the constructor only after initialize has built the components, so
     * anything triggered during setup sees pf as null; resizePreviewLabel and paintPreview check
     * for that.
     */
    protected PrinterJob job = null;

    protected PageFormat pf = null;

    protected SSAInfoPanel src = null;

    /**
     * Rows to print, each a String[] of cells; a null entry is an empty line, and the marker
     * arrays above change the layout mode of the rows that follow.
     */
    protected Vector data = null;

    /**
     * One-based number of the page shown in the preview; print receives it as currentPage - 1.
     */
    protected int currentPage = 1;

    /**
     * Number of pages, or -1 while not yet counted; setPrintSource resets it and the next
     * paintPreview recounts via calculatePages.
     */
    protected int lastPage = -1;

    private JLabel jDummyLabel = null;

    protected Switch sw = null;

    /**
     * Replaced on every print call by the switch start time plus its up time, which is what the
     * header shows.
     */
    private AbsoluteTime timeStamp = null;

    public PrintManager() {
        super();
        initialize();
        // The default page format comes from the job, so page size and margins follow the platform
        // default until the page setup dialog changes them.
        job = PrinterJob.getPrinterJob();
        pf = job.defaultPage();
    }

    /**
     * This method initializes this
     */
    private void initialize() {
        timeStamp = new AbsoluteTime();
        this.setSize(400, 600);
        this.setName("PrintManager");
        this.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
        this.setTitle(UtilProp.getString("PrintManager.7")); //$NON-NLS-1$
        this.setContentPane(getJContentPane());
    }

    /**
     * This method initializes jContentPane	
     * 	
     * @return javax.swing.JPanel	
     */
    private JPanel getJContentPane() {
        if (jContentPane == null) {
            jContentPane = new JPanel();
            jContentPane.setName("jContentPane");
            // Control buttons go on top, the page preview fills the center, and Print and Cancel
            // sit at the bottom.
            jContentPane.setLayout(new BorderLayout());
            jContentPane.add(getJControlPanel(), BorderLayout.NORTH);
            jContentPane.add(getJContentPanel(), BorderLayout.CENTER);
            jContentPane.add(getJFooterPanel(), BorderLayout.SOUTH);
        }
        return jContentPane;
    }

    /**
     * This method initializes jControlPanel	
     * 	
     * @return javax.swing.JPanel	
     */
    private JPanel getJControlPanel() {
        if (jControlPanel == null) {
            try {
                FlowLayout flowLayout = new FlowLayout();
                flowLayout.setAlignment(java.awt.FlowLayout.LEFT);
                jControlPanel = new JPanel();
                jControlPanel.setName("jControlPanel");
                jControlPanel.setLayout(flowLayout);
                jControlPanel.add(getJPrinterSetupButton(), null);
                jControlPanel.add(getJPageSetupButton(), null);
                jControlPanel.add(getJPrevPageButton(), null);
                jControlPanel.add(getJPageTextField(), null);
                jControlPanel.add(getJNextPageButton(), null);
            } catch (Throwable e) {
                logger.warning(e.toString());
                logger.throwing(this.getClass().getName(), "getJControlPanel", e); //$NON-NLS-1$
            }
        }
        return jControlPanel;
    }

    /**
     * This method initializes jPreviewPanel	
     * 	
     * @return javax.swing.JPanel	
     */
    private JPanel getJContentPanel() {
        if (jPreviewPanel == null) {
            try {
                // The dummy label is never shown; calculatePages borrows its Graphics so pages can
                // be laid out and counted without painting anything visible.
                jDummyLabel = new JLabel();
                jDummyLabel.setName("jDummyLabel");
                jDummyLabel.setText("JDummyLabel"); //$NON-NLS-1$
                jDummyLabel.setLocation(5, 5);
                jDummyLabel.setSize(10, 10);
                jDummyLabel.setVisible(false);
                jPreviewPanel = new JPanel();
                jPreviewPanel.setName("jPreviewPanel");
                // With a null layout the preview label has no managed size, so its bounds are set
                // only by resizePreviewLabel.
                jPreviewPanel.setLayout(null);
                jPreviewPanel.setBackground(SSAColor.COOL_GRAY);
                jPreviewPanel.setBorder(BorderFactory.createLineBorder(Color.black, 1));
                jPreviewPanel.addComponentListener(new PrintManagerClosure(this));
                jPreviewLabel = new PrintManagerClosure2(this);
                jPreviewLabel.setName("jPreviewLabel");
                jPreviewLabel.setBorder(BorderFactory.createMatteBorder(1, 1, 3, 3, Color.gray));
                jPreviewLabel.setBackground(Color.white);
                jPreviewLabel.setOpaque(true);
                jPreviewPanel.add(jPreviewLabel, null);
                jPreviewPanel.add(jDummyLabel, null);
            } catch (Throwable e) {
                logger.warning(e.toString());
                logger.throwing(this.getClass().getName(), "getJContentPane", e); //$NON-NLS-1$
            }
        }
        return jPreviewPanel;
    }

    /**
     * Keeps the preview at the page's aspect ratio inside a 5 pixel margin and centers it
     * horizontally. For example, a 400 by 600 panel and a 595 by 842 page give height 590 and
     * width 590 * 595 / 842 = 416; (400 - 416) / 2 is negative, so x is held at 5 and the label is
     * slightly wider than the panel.
     */
    protected void resizePreviewLabel() {
        if (pf != null && jPreviewLabel != null) {
            int height = jPreviewPanel.getHeight() - 10;
            int width = (int) ((height * pf.getWidth()) / pf.getHeight());
            jPreviewLabel.setBounds(Math.max(5, (jPreviewPanel.getWidth() - width) / 2), 5, width, height);
        }
    }

    /**
     * Renders the current page into a copy of the given Graphics, so the scale and rendering hint
     * set here do not leak to the caller.
     */
    protected void paintPreview(Graphics g) {
        Graphics2D g2d = (Graphics2D) g.create();
        if (pf != null) {
            // The first paint after setPrintSource counts the pages, so the footer and the
            // next-page limit use a real total.
            if (lastPage == -1) {
                calculatePages();
            }
            // Scales page units to label pixels by height only; resizePreviewLabel keeps the width
            // in the same ratio. A 590 pixel label and an 842 point page give a factor of about
            // 0.70.
            double factor = jPreviewLabel.getHeight() / pf.getHeight();
            g2d.scale(factor, factor);
            g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
            try {
                print(g2d, pf, currentPage - 1);
            } catch (PrinterException e) {
                logger.warning(e.toString());
                logger.throwing(this.getClass().getName(), "paintPreview", e); //$NON-NLS-1$
            }
        }
    }

    /**
     * This method initializes jPrinterSetupButton	
     * 	
     * @return javax.swing.JButton	
     */
    private JButton getJPrinterSetupButton() {
        if (jPrinterSetupButton == null) {
            try {
                jPrinterSetupButton = new JButton();
                jPrinterSetupButton.setName("jPrinterSetupButton");
                jPrinterSetupButton.setText(UtilProp.getString("PrintManager.12")); //$NON-NLS-1$
                jPrinterSetupButton.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // The dialog's return value is ignored; choices made in it stay on the job
                        // that startPrinting later uses.
                        job.printDialog();
                    }
                });
            } catch (Throwable e) {
                logger.warning(e.toString());
                logger.throwing(this.getClass().getName(), "getJPrinterSetupButton", e); //$NON-NLS-1$
            }
        }
        return jPrinterSetupButton;
    }

    /**
     * This method initializes jPageSetupButton	
     * 	
     * @return javax.swing.JButton	
     */
    private JButton getJPageSetupButton() {
        if (jPageSetupButton == null) {
            try {
                jPageSetupButton = new JButton();
                jPageSetupButton.setName("jPageSetupButton");
                jPageSetupButton.setText(UtilProp.getString("PrintManager.14")); //$NON-NLS-1$
                jPageSetupButton.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // pageDialog returns the original format when cancelled, otherwise an
                        // edited copy; a new size or orientation changes both the page count and
                        // the preview's aspect ratio, hence the recount and resize.
                        pf = job.pageDialog(pf);
                        calculatePages();
                        resizePreviewLabel();
                    }
                });
            } catch (Throwable e) {
                logger.warning(e.toString());
                logger.throwing(this.getClass().getName(), "getJPageSetupButton", e); //$NON-NLS-1$
            }
        }
        return jPageSetupButton;
    }

    /**
     * This method initializes jFooterPanel	
     * 	
     * @return javax.swing.JPanel	
     */
    private JPanel getJFooterPanel() {
        if (jFooterPanel == null) {
            try {
                FlowLayout footerLayout = new FlowLayout();
                footerLayout.setAlignment(java.awt.FlowLayout.CENTER);
                jFooterPanel = new JPanel();
                jFooterPanel.setName("jFooterPanel");
                jFooterPanel.setLayout(footerLayout);
                jFooterPanel.add(getJPrintButton(), null);
                jFooterPanel.add(getJCancelButton(), null);
            } catch (Throwable e) {
                logger.warning(e.toString());
                logger.throwing(this.getClass().getName(), "getJFooterPanel", e); //$NON-NLS-1$
            }
        }
        return jFooterPanel;
    }

    /**
     * This method initializes jCancelButton	
     * 	
     * @return javax.swing.JButton	
     */
    private JButton getJCancelButton() {
        if (jCancelButton == null) {
            try {
                jCancelButton = new JButton();
                jCancelButton.setName("jCancelButton");
                jCancelButton.setText(UtilProp.getString("PrintManager.17")); //$NON-NLS-1$
                jCancelButton.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        closePrintManager();
                    }
                });
            } catch (Throwable e) {
                logger.warning(e.toString());
                logger.throwing(this.getClass().getName(), "getJCancelButton", e); //$NON-NLS-1$
            }
        }
        return jCancelButton;
    }

    /**
     * Cancel and a finished print job both close the window through this method.
     */
    protected void closePrintManager() {
        this.dispose();
    }

    /**
     * This method initializes jPrintButton	
     * 	
     * @return javax.swing.JButton	
     */
    private JButton getJPrintButton() {
        if (jPrintButton == null) {
            try {
                jPrintButton = new JButton();
                jPrintButton.setName("jPrintButton");
                jPrintButton.setText(UtilProp.getString("PrintManager.19")); //$NON-NLS-1$
                jPrintButton.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        startPrinting();
                    }
                });
            } catch (Throwable e) {
                logger.warning(e.toString());
                logger.throwing(this.getClass().getName(), "getJPrintButton", e); //$NON-NLS-1$
            }
        }
        return jPrintButton;
    }

    /**
     * Registers this object as the printable with the current format; job.print then calls print
     * with page indices 0, 1, 2 and so on until NO_SUCH_PAGE is returned.
     */
    protected void startPrinting() {
        try {
            job.setPrintable(this, pf);
            job.print();
            // The window closes only when print returns normally; on an exception it is logged and
            // the window stays open.
            closePrintManager();
        } catch (Exception e) {
            logger.warning(e.toString());
            logger.throwing(this.getClass().getName(), "startPrinting", e); //$NON-NLS-1$
        }
    }

    /**
     * Reserves the top of the imageable area for two header lines and a rule, and the bottom for
     * the footer, then walks every row from the start, tracking yPos and a page counter. Rows are
     * measured on every page but drawn only when the counter equals pageIndex, so each call costs
     * a pass over all rows. Any exception is logged and reported as NO_SUCH_PAGE.
     */
    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException {
        Insets inset = new Insets(0, 0, 0, 0);
        int lineThickness = 0;

        try {
            String[] header = new String[2];
            AbsoluteTime time = null;
            // The start time is cloned before add so the switch's own start time is not changed.
            time = (AbsoluteTime) sw.getStartTime().clone();
            time.add(sw.getSwitchUpTime());
            timeStamp = time;
            header[0] = new StringBuffer(String.valueOf(src.getTitle())).append("\t") //$NON-NLS-1$
                    .append(timeStamp.toStringDateTime()).toString();
            header[1] = sw.getSwitchNameText();

            // Footer reads the localized page label plus the one-based page number; the "/total"
            // part is appended whenever lastPage is not 0, including the -1 it holds during the
            // counting pass.
            String footer = new StringBuffer(String.valueOf(UtilProp.getString("PrintManager.23"))).append(" ") //$NON-NLS-1$ //$NON-NLS-2$
                    .append(pageIndex + 1).toString();
            if (lastPage != 0) {
                footer = new StringBuffer(String.valueOf(footer)).append("/").append(lastPage).toString(); //$NON-NLS-1$
            }

            Graphics2D g2 = (Graphics2D) graphics;
            g2.setColor(Color.black);
            // For a Chinese default locale the current font family is kept and only set to plain;
            // all other locales use 9 point SansSerif.
            if ("zh".equals(Locale.getDefault().getLanguage())) {
                g2.setFont(g2.getFont().deriveFont(Font.PLAIN));
            } else {
                g2.setFont(new Font("SansSerif", Font.PLAIN, 9)); //$NON-NLS-1$
            }

            int height = (int) pageFormat.getImageableHeight();
            int width = (int) pageFormat.getImageableWidth();
            FontMetrics fm = g2.getFontMetrics();
            // Five line heights are taken from the page: two header lines and one rule line above
            // the content, plus two below for the footer. With a 700 point imageable height and a
            // 12 point line, content gets 640 points and starts 36 points below the imageable top.
            int contentHeight = height - fm.getHeight() * (3 + header.length);
            g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY() + fm.getHeight() *
                    (1 + header.length));
            g2.setClip(0, 0, width, contentHeight);

            // Every call restarts from the first row, because which page a row lands on depends on
            // the heights of all rows before it.
            ListIterator iter = data.listIterator();
            boolean somethingToPrint = false;
            int page = 0;
            int[] colsX = (int[]) null;
            int[] colsWidth = (int[]) null;
            int yPos = 0;
            boolean tableStart = false;
            // Index in data of the current table's header row, or -1 outside a table and inside
            // column blocks, where no header is repeated.
            int indexOfTableHeader = -1;
            // Iterator position at the last page break; seeing it again means a row was moved to a
            // fresh page and still does not fit.
            int lastPageBreakOnRow = -1;
            boolean underlined = false;
            // Clip covering the content area, restored after each cell's own clip.
            Shape defaultClip = g2.getClip();

            while (iter.hasNext()) {
                String[] element = (String[]) iter.next();
                // A null row only advances yPos by one line, even at a page boundary.
                if (element == null) {
                    yPos += fm.getHeight();
                    continue;
                }
                // Entering a table sets a one-pixel border with small insets and sizes the columns
                // from the rows up to END_TABLE before any of them is drawn.
                if (element.equals(START_TABLE)) {
                    inset = new Insets(1, 2, 1, 2);
                    lineThickness = 1;
                    colsWidth = calcColumnsWidth(data, iter.nextIndex(), END_TABLE, fm, width, inset, lineThickness);
                    colsX = calcColumnsXPos(colsWidth, inset, lineThickness);
                    tableStart = true;
                    // The row right after the marker is the table header.
                    indexOfTableHeader = iter.nextIndex();
                    continue;
                }
                if (element.equals(END_TABLE)) {
                    inset = new Insets(0, 0, 0, 0);
                    lineThickness = 0;
                    colsX = (int[]) null;
                    colsWidth = (int[]) null;
                    tableStart = false;
                    indexOfTableHeader = -1;
                    continue;
                }
                if (element.equals(START_COLS)) {
                    inset = new Insets(0, 0, 0, 10);
                    lineThickness = 0;
                    // Sized over the rows up to END_COLS; no border lines, so lineThickness is 0.
                    colsWidth = calcColumnsWidth(data, iter.nextIndex(), END_COLS, fm, width, inset, lineThickness);
                    colsX = calcColumnsXPos(colsWidth, inset, lineThickness);
                    indexOfTableHeader = -1;
                    continue;
                }
                if (element.equals(END_COLS)) {
                    inset = new Insets(0, 0, 0, 0);
                    lineThickness = 0;
                    colsX = (int[]) null;
                    colsWidth = (int[]) null;
                    indexOfTableHeader = -1;
                    continue;
                }
                // The font change is made before measuring, so heading rows are sized with the
                // bold metrics.
                if (element.equals(START_H1)) {
                    g2.setFont(g2.getFont().deriveFont(Font.BOLD));
                    fm = g2.getFontMetrics();
                    underlined = true;
                    continue;
                }
                if (element.equals(END_H1)) {
                    g2.setFont(g2.getFont().deriveFont(Font.PLAIN));
                    fm = g2.getFontMetrics();
                    underlined = false;
                    continue;
                }

                // A row is at least one line high; the loop below raises it to its tallest cell.
                int rowHeight = fm.getHeight();

                // page break
                boolean repeat = false;
                // Measures the row and decides whether it starts a new page. When a table header
                // must be repeated, the header replaces the row, is measured again, and the loop
                // runs once more.
                do {
                    for (int i = 0; i < element.length; i++) {
                        String text = (colsWidth == null) ? element[i] : layoutText(element[i], fm, colsWidth[i]);
                        StringTokenizer st = new StringTokenizer(text, "\n");
                        // Cells in a column block are wrapped to their column width first, so each
                        // wrapped line counts toward the row height.
                        rowHeight = Math.max(rowHeight, st.countTokens() * fm.getHeight());
                    }
                    rowHeight += inset.top + inset.bottom + lineThickness;
                    if (yPos + rowHeight > contentHeight) {
                        // If the repeated header alone overflows, or the same row breaks a second
                        // time, the row is logged and left on the current page, where the clip
                        // cuts it off, instead of looping forever.
                        if (repeat || lastPageBreakOnRow == iter.nextIndex()) {
                            logger.severe(new StringBuffer("Deadlock detected (row index=").append(lastPageBreakOnRow -
                                    1).append(")!").toString());
                            break;
                        }
                        page++;
                        yPos = 0;
                        lastPageBreakOnRow = iter.nextIndex();
                        // Steps the iterator back so the row that overflowed is read again on the
                        // next pass, after the header has been placed at the top of the new page.
                        if (indexOfTableHeader != -1) { // repeat table header
                            iter.previous();
                            element = (String[]) data.get(indexOfTableHeader);
                            tableStart = true;
                            rowHeight = fm.getHeight();
                            repeat = true;
                        }
                    } else {
                        repeat = false;
                    }
                } while (repeat);

                // print horizontal line at the beginning of the table
                if (tableStart) {
                    tableStart = false;
                    if (lineThickness > 0) {
                        if (pageIndex == page) {
                            g2.drawLine(0, yPos, width, yPos);
                        }
                        // yPos moves past the rule on every page, drawn or not, so row positions
                        // stay the same in counting and drawing passes.
                        yPos++;
                    }
                }

                // Rows on other pages are measured but not drawn; somethingToPrint records that
                // this page got content.
                if (pageIndex == page) {

                    // draw cell and text
                    somethingToPrint = true;

                    //
                    // outerHLine							--- thickness=lineThickness
                    // 			outerVLine				|	--- thickness=lineThickness
                    // 			  		spaceTop		|	---	thickness=inset.top
                    // 					columnText 		|	--- thickness=--
                    //		  	  		spaceBottom		|	--- thickness=inset.bottom
                    //			innerVLine			|
                    //		  		spaceTop		|
                    //				columnText 		|
                    //		  		spaceBottom		|	|xPos1|spaceLeft|--- text --|spaceRight|outerVLine|spaceLeft|--- text --|spaceRight|outerVLine|....
                    //=====================================
                    //
                    //xPos[column] --^      ^                           ^               ^           ^       ^         ^                          ^
                    //empty_space_left -----                            ^               |           |       |         |                          |
                    //text_available_width ---------------------------> ^               |           |       |         |                          |
                    //spaceRight ---------------------------------------               ^           |       |         |                          |
                    //outerVLine -------------------------------------------------------           ^       |         |                          |
                    //spaceLeft -------------------------------------------------------------------       ^         |                          |
                    //text --------------------------------------------------------------------------------^         |                          |
                    //spaceRight --------------------------------------------------------------------------------------                          |
                    //outerVLine -------------------------------------------------------------------------------------------------------------->   |

                    // draw left border and bottom line of the row
                    if (lineThickness > 0) {
                        // Each row draws only its own left edge and bottom rule; the top comes
                        // from the previous row or from the table's top rule.
                        g2.drawLine(0, yPos, 0, yPos + rowHeight);
                        g2.drawLine(0, yPos + rowHeight, width, yPos + rowHeight);
                    }

                    if (colsX != null) {
                        for (int i = 0; i < element.length; i++) {
                            // Columns that start beyond the page width are skipped entirely.
                            if (colsX[i] < width) {
                                // A cell may not run past the page's right edge; the last column
                                // is also widened to reach it, so tables span the full width.
                                int colWidth = Math.min(colsWidth[i], width - colsX[i] - inset.right - lineThickness);
                                if (i == colsX.length - 1) {
                                    colWidth = Math.max(colWidth, width - colsX[i] - inset.right - lineThickness);
                                }
                                // draw text for every cell separately
                                g2.setClip(colsX[i], yPos + inset.top, colWidth, rowHeight - inset.top - inset.bottom -
                                        lineThickness);
                                // Text starts at the top inset plus the ascent, giving the first
                                // line's baseline.
                                int y = yPos + inset.top + fm.getAscent();
                                // The text is wrapped again here to the clamped colWidth, which
                                // can differ from the width used when measuring the row; the cell
                                // clip keeps any extra lines inside the row.
                                StringTokenizer st = new StringTokenizer(layoutText(element[i], fm, colWidth), "\n");
                                while (st.hasMoreElements()) {
                                    String temp = st.nextToken();
                                    g2.drawString(temp, colsX[i], y);
                                    if (underlined) {
                                        g2.drawLine(colsX[i], y + fm.getDescent(), colsX[i] + fm.stringWidth(temp), y +
                                                fm.getDescent());
                                    }
                                    y += fm.getHeight();
                                }
                                // Restores the content clip so borders and later cells are not cut
                                // to this cell's area.
                                g2.setClip(defaultClip);

                                // draw outer vertical line [like ||||||||||]
                                if (lineThickness > 0) {
                                    // Right border sits after the text width, the right inset and
                                    // the line thickness, at the x where calcColumnsXPos places
                                    // the next column's left inset.
                                    g2.drawLine(colsX[i] + colWidth + inset.right + lineThickness, yPos, colsX[i] +
                                            colWidth + inset.right + lineThickness, yPos + rowHeight);
                                }
                            }
                        }
                    } else {
                        // print text only in the first cell
                        int y = yPos + inset.top + fm.getAscent();
                        // Without columns only the first cell is printed, with no wrapping;
                        // embedded newlines still start new lines.
                        StringTokenizer st = new StringTokenizer(element[0], "\n");
                        while (st.hasMoreElements()) {
                            g2.drawString(st.nextToken(), inset.left, y);
                            y += fm.getHeight();
                        }
                    }
                }
                // yPos advances for every row on every page, because the page counter depends on
                // it.
                yPos += rowHeight;
            }

            // Page 0 is always reported as existing, even with no rows, so a job or preview gets
            // at least one page carrying header and footer.
            if (pageIndex != 0 && !somethingToPrint) {
                return Printable.NO_SUCH_PAGE;
            }

            //print footer && header
            g2.translate(0, fm.getHeight() * -(1 + header.length));
            g2.setClip(0, 0, width, height);
            for (int i = 0; i < header.length; i++) {
                // A tab splits a header line into a left part and a right-aligned part, such as
                // the title and the date-time.
                StringTokenizer st = new StringTokenizer(header[i], "\t");
                g2.drawString(st.nextToken(), 0, fm.getHeight() * i + fm.getAscent());
                if (st.hasMoreTokens()) {
                    String text = st.nextToken();
                    g2.drawString(text, width - fm.stringWidth(text), fm.getHeight() * i + fm.getAscent());
                }
            }
            // Rule under the header lines, in the reserved third line above the content.
            g2.drawLine(0, fm.getHeight() * (header.length), width, fm.getHeight() * (header.length));

            int footerWidth = g2.getFontMetrics().stringWidth(footer);
            // Footer rule one line above the bottom, with the footer text centered so its descent
            // touches the bottom edge.
            g2.drawLine(0, height - fm.getHeight(), width, height - fm.getHeight());
            g2.drawString(footer, (width - footerWidth) / 2, height - fm.getDescent());

            return Printable.PAGE_EXISTS;
        } catch (Exception e) {
            logger.warning(e.toString());
            logger.throwing(this.getClass().getName(), "print", e); //$NON-NLS-1$
        }
        return Printable.NO_SUCH_PAGE;
    }

    /**
     * Returns pixel widths for the rows from start up to endElement, or null when there are none.
     * Each column starts at its widest cell line; if the total exceeds maxWidth minus insets and
     * borders, the widest columns that exceed their average width are shrunk, but never below
     * their average or MIN_COL_WIDTH. The result can therefore still be wider than the page, which
     * print handles by clamping and skipping cells.
     */
    protected int[] calcColumnsWidth(Vector data, int start, String[] endElement, FontMetrics fm, int maxWidth,
            Insets inset, int lineThickness) {
        ListIterator iterHelp = data.listIterator(start);
        int[] colsWidth = (int[]) null;
        int[] colsAvrWidth = (int[]) null; // (sum) / (number of rows);
        int count = 0;

        while (iterHelp.hasNext()) {
            String[] e = (String[]) iterHelp.next();
            if (e == null) {
                continue;
            }
            // The end marker is matched by identity, like the markers in print.
            if (e.equals(endElement)) {
                break;
            }
            if (colsWidth == null) {
                colsWidth = new int[e.length];
                Arrays.fill(colsWidth, 0);
                colsAvrWidth = new int[e.length];
                Arrays.fill(colsAvrWidth, 0);
            }
            // The column count is the longest row in the block; shorter rows leave the extra
            // columns at 0 and add nothing to their sums.
            if (e.length > colsWidth.length) {
                int[] temp = colsWidth;
                colsWidth = new int[e.length];
                Arrays.fill(colsWidth, 0);
                System.arraycopy(temp, 0, colsWidth, 0, temp.length);
                temp = colsAvrWidth;
                colsAvrWidth = new int[e.length];
                Arrays.fill(colsAvrWidth, 0);
                System.arraycopy(temp, 0, colsAvrWidth, 0, temp.length);
            }
            for (int i = 0; i < e.length; i++) {
                int w = 0;
                StringTokenizer st = new StringTokenizer(e[i], "\n");
                while (st.hasMoreTokens()) {
                    w = Math.max(w, fm.stringWidth(st.nextToken()));
                }
                colsWidth[i] = Math.max(colsWidth[i], w);
                colsAvrWidth[i] += w;
            }
            count++;
        }
        if (colsWidth == null) {
            return null;
        }
        // (sum) / (number of rows)
        for (int i = 0; i < colsAvrWidth.length; i++) {
            colsAvrWidth[i] /= count;
        }

        // Space left for text after each column's left and right inset and its right border, plus
        // the left border. A three-column table on a 500 pixel page with insets 2 and 2 and a 1
        // pixel line gets 500 - 5 * 3 - 1 = 484.
        int maxColsWidth = maxWidth - (inset.left + inset.right + lineThickness) * colsWidth.length - lineThickness;

        // A single column is simply clamped to the available width.
        if (colsWidth.length == 1) {
            colsWidth[0] = Math.min(colsWidth[0], maxColsWidth);
        }
        int w = 0;
        for (int i = 0; i < colsWidth.length; i++) {
            w += colsWidth[i];
        }

        // maxColsWidth < w
        for (int j = 0; j < colsWidth.length && w > maxColsWidth; j++) {

            // find a column which average is lower than its width and get the highest one
            int col = -1;
            int max = 0;
            for (int i = 0; i < colsWidth.length; i++) {
                // The >= test means that among equally wide candidates the later column is chosen.
                if (colsWidth[i] >= max && colsWidth[i] > colsAvrWidth[i] && colsWidth[i] > MIN_COL_WIDTH) {
                    max = colsWidth[i];
                    col = i;
                }
            }

            // When no column can shrink further, the widths are returned even though they exceed
            // maxColsWidth.
            if (col == -1) {
                return colsWidth;
            }

            // Takes the whole overflow from this column, limited by its average and by
            // MIN_COL_WIDTH; the total is then updated by the actual reduction.
            int temp = Math.max(colsWidth[col] - (w - maxColsWidth), colsAvrWidth[col]);
            temp = Math.max(temp, MIN_COL_WIDTH);
            w = w - colsWidth[col] + temp;
            colsWidth[col] = temp;
        }
        return colsWidth;
    }

    /**
     * Returns the x of each column's text start: the left border, then for every column its left
     * inset, with the previous columns' width, right inset and border added before it. Widths 50
     * and 80 with insets 2, 2 and a 1 pixel line give 1 + 2 = 3 and 3 + 50 + 2 + 1 + 2 = 58. A
     * null input yields null and an empty one an empty array.
     */
    protected int[] calcColumnsXPos(int[] colsWidth, Insets inset, int lineThickness) {
        int[] colsX = (int[]) null;
        if (colsWidth != null) {
            colsX = new int[colsWidth.length];
            if (colsWidth.length > 0) {
                int xPos = lineThickness;
                colsX = new int[colsWidth.length];
                for (int i = 0; i < colsX.length; i++) {
                    xPos += inset.left;
                    colsX[i] = xPos;
                    xPos += colsWidth[i] + inset.right + lineThickness;
                }
                return colsX;
            }
        }
        return colsX;
    }

    /**
     * Only a source not equal to the current one updates the switch, job name, page orientation
     * and window size; orientations other than the three listed leave the size alone. The page
     * count is reset and the rows reloaded on every call.
     */
    public void setPrintSource(SSAInfoPanel src, Switch sw) {
        if (this.src == null || !this.src.equals(src)) {
            this.src = src;
            this.sw = sw;
            job.setJobName(src.getTitle());
            int orientation = src.getPrintPageOrientation();
            pf.setOrientation(orientation);
            switch (orientation) {
                case PageFormat.LANDSCAPE:
                case PageFormat.REVERSE_LANDSCAPE:
                    this.setSize(800, 600);
                    break;
                case PageFormat.PORTRAIT:
                    this.setSize(600, 800);
                    break;
            }
        }
        lastPage = -1;
        data = src.getPrintData();
    }

    /**
     * Counts pages by running print on a throwaway Graphics of page size with increasing indices;
     * lastPage ends as the number of indices that returned PAGE_EXISTS. Nothing is counted while
     * the frame has no Graphics, leaving lastPage at -1, so paintPreview tries again on its next
     * paint.
     */
    protected void calculatePages() {
        if (pf != null && getGraphics() != null) {
            Graphics g = jDummyLabel.getGraphics().create(0, 0, (int) pf.getWidth(), (int) pf.getHeight());
            try {
                int i;
                for (i = 0; print(g, pf, i) == Printable.PAGE_EXISTS; i++) {
                    lastPage = i + 1;
                }
            } catch (PrinterException e) {
                logger.warning(e.toString());
                logger.throwing(this.getClass().getName(), "calculatePages", e); //$NON-NLS-1$
            }
            g.dispose();
        }
    }

    /**
     * This method initializes jPrevPageButton	
     * 	
     * @return javax.swing.JButton	
     */
    private JButton getJPrevPageButton() {
        if (jPrevPageButton == null) {
            try {
                jPrevPageButton = new JButton();
                jPrevPageButton.setName("jPrevPageButton");
                jPrevPageButton.setText("\u25c4"); //$NON-NLS-1$
                jPrevPageButton.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent e) {
                        // Going back stops at page 1; the field is updated and the preview
                        // repainted to show the new page.
                        currentPage = Math.max(1, currentPage - 1);
                        jPageTextField.setText(new String(new StringBuffer().append(currentPage).toString()));
                        jPreviewLabel.repaint();
                    }
                });
                jPrevPageButton.setMargin(new Insets(2, 2, 2, 2));
            } catch (Throwable e) {
                logger.warning(e.toString());
                logger.throwing(this.getClass().getName(), "getJPrevPageButton", e); //$NON-NLS-1$
            }
        }
        return jPrevPageButton;
    }

    /**
     * This method initializes jPageTextField	
     * 	
     * @return javax.swing.JTextField	
     */
    private JTextField getJPageTextField() {
        // The field only shows the page number written by the navigation buttons; no listener
        // reads typed input.
        if (jPageTextField == null) {
            try {
                jPageTextField = new JTextField();
                jPageTextField.setName("jPageTextField");
                jPageTextField.setText("1"); //$NON-NLS-1$
                jPageTextField.setPreferredSize(new Dimension(23, 20));
                jPageTextField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            } catch (Throwable e) {
                logger.warning(e.toString());
                logger.throwing(this.getClass().getName(), "getJPageTextField", e); //$NON-NLS-1$
            }
        }
        return jPageTextField;
    }

    /**
     * This method initializes jNextPageButton	
     * 	
     * @return javax.swing.JButton	
     */
    private JButton getJNextPageButton() {
        if (jNextPageButton == null) {
            try {
                jNextPageButton = new JButton();
                jNextPageButton.setName("jNextPageButton");
                jNextPageButton.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                jNextPageButton.setMargin(new Insets(2, 2, 2, 2));
                jNextPageButton.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent e) {
                        // Going forward is capped at lastPage, so it relies on the count computed
                        // by calculatePages.
                        currentPage = Math.min(lastPage, currentPage + 1);
                        jPageTextField.setText(new String(new StringBuffer().append(currentPage).toString()));
                        jPreviewLabel.repaint();
                    }
                });
                jNextPageButton.setText("\u25ba"); //$NON-NLS-1$
            } catch (Throwable e) {
                logger.warning(e.toString());
                logger.throwing(this.getClass().getName(), "getJNextPageButton", e); //$NON-NLS-1$
            }
        }
        return jNextPageButton;
    }

    /**
     * Wraps text to width pixels at line-break opportunities found by BreakIterator and joins the
     * lines with newlines. A word wider than width on its own is cut short and given "..." so it
     * fits. Example: when "hello world" fits but "hello world foo" does not, the result is "hello
     * world", a newline, then "foo".
     */
    protected String layoutText(String text, FontMetrics fm, int width) {
        StringBuffer buffer = new StringBuffer();
        BreakIterator boundary = BreakIterator.getLineInstance();
        // Existing newlines split the text first, and StringTokenizer drops empty pieces, so blank
        // lines do not survive.
        StringTokenizer st = new StringTokenizer(text, "\n");
        while (st.hasMoreElements()) {
            String token = new String(st.nextToken());
            boundary.setText(token);
            int start = boundary.first();
            int lastEnd = start;
            int end = boundary.next();
            while (end != BreakIterator.DONE) {
                // start marks the beginning of the current output line and lastEnd the last
                // boundary that still fitted; end is the boundary being tried.
                if (fm.stringWidth(token.substring(start, end).trim()) > width) {
                    // break at word boundaries (outside conjunction)
                    if (start != lastEnd) {
                        if (buffer.length() > 0) {
                            buffer.append("\n");
                        }
                        // Emits the part that fitted and starts a new line at lastEnd; continue
                        // tests the same end again, since the shorter segment may still be too
                        // wide.
                        buffer.append(token.substring(start, lastEnd).trim());
                        start = lastEnd;
                        // re-check the same boundary from the new line start
                        continue;
                        // break inside conjunction (long string - can't be divided into words)
                    } else {
                        // Removes characters from the end until the text plus "..." fits, stopping
                        // at one character even if it still does not fit.
                        String temp = token.substring(start, end).trim();
                        while (temp.length() > 1) {
                            temp = temp.substring(0, temp.length() - 1);
                            if (fm.stringWidth(new StringBuffer(String.valueOf(temp)).append("...").toString()) <=
                                    width) {
                                break;
                            }
                        }
                        if (buffer.length() > 0) {
                            buffer.append("\n");
                        }
                        buffer.append(temp);
                        buffer.append("...");
                        // The rest of the cut word is dropped; the next line starts at the
                        // following boundary.
                        start = end;
                    }
                }
                lastEnd = end;
                end = boundary.next();
            }
            // Whatever remains after the last boundary becomes the final line, unless it is only
            // whitespace.
            if (token.substring(start).trim().length() > 0) {
                if (buffer.length() > 0) {
                    buffer.append("\n");
                }
                buffer.append(token.substring(start).trim());
            }
        }
        return buffer.toString();
    }
}
