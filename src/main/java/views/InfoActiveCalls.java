/*
 * Shows a switch's active calls in a table, with an optional abandoned-calls table below it and a
 * statistics-only display for overload mode. The constructor builds the components through the
 * lazy get… methods, then wraps each table model in a TableSorter. loadInitialData must run before
 * startDataObjectListeners, so the monitored call list exists when the listeners attach.
 * Data-object events, the switch listener, the statistic timer and the page buttons all lead to
 * refresh, which runs at most once per 200 ms and reads the shared Switch from the session each
 * time. stopMonitoring and stopDataObjectListeners undo that set-up, and updateView chains the
 * stop and start steps to reload the view.
 */
package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.SortedDataObjectList;
import data.basictypes.SwitchTime;
import data.objects.AbandonedCallList;
import data.objects.Call;
import data.objects.CallList;
import data.objects.Switch;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import main.SSAViewer;
import main.Session;

import prop.ViewsProp;

import util.CallDetailsDialog;

import views.util.MultiLineCellRenderer;
import views.util.MultiLineCellRenderer2;
import views.util.SSAHeaderRenderer;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;

public class InfoActiveCalls  extends SSAInfoPanel implements DataObjectListener
{

	private static final long serialVersionUID = 8340906711006013159L;

    static Logger  logger = Logger.getLogger( InfoActiveCalls.class.getName() );

    /**
     * active calls table columns
     */

    private static final int CALL_ID                    = 0;
    /**
     * Column indexes into columnNames and into the table's column model. The cols and columnWidths
     * arrays in initTable depend on this order, and loadInitialData removes index 10 by number.
     */
    private static final int CALL_LENGTH_COLUMN         = 1;

    private static final int ORIGINATOR_PARTY           = 2;
    private static final int ORIGINATOR_STATE           = 3;
    private static final int ORIGINATOR_TIME            = 4;
  
    private static final int CALLER_ID                  = 5;

    private static final int DESTINATION_PARTY          = 6;
    private static final int DESTINATION_STATE          = 7;
    private static final int DESTINATION_TIME           = 8;

    private static final int CONNECTED_ID               = 9;
    private static final int CONNECTION_TYPE            = 10;

    /**
     * Header texts in column order. Java runs field initialisers in textual order, so this array
     * is filled before the model field further down is built from it.
     */
    private String[] columnNames = {
            ViewsProp.getString( "InfoActiveCalls.0" ),
            ViewsProp.getString( "InfoActiveCalls.1" ),
            ViewsProp.getString( "InfoActiveCalls.2" ),
            ViewsProp.getString( "InfoActiveCalls.3" ),
            ViewsProp.getString( "InfoActiveCalls.4" ),
            ViewsProp.getString( "InfoActiveCalls.5" ),
            ViewsProp.getString( "InfoActiveCalls.6" ),
            ViewsProp.getString( "InfoActiveCalls.7" ),
            ViewsProp.getString( "InfoActiveCalls.8" ),
            ViewsProp.getString( "InfoActiveCalls.9" ),
            ViewsProp.getString( "InfoActiveCalls.11" )
    };

    /**
     * abandoned calls table columns
     */

    private static final int ABCALL_TIME                = 0;
    /**
     * Indexes of the six abandoned-call columns, in the same order as abandonedCallsColumnNames
     * and the widths set in initAbandonedCallsTable.
     */
    private static final int ABCALL_FROM_TRUNK          = 1;
    private static final int ABCALL_CALLER_ID           = 2;
    private static final int ABCALL_DID                 = 3;
    private static final int ABCALL_RINGING_AT          = 4;
    private static final int ABCALL_WAIT                = 5;

    /**
     * Header texts for the abandoned-calls table. Declared before abandonedCallsModel so the array
     * exists when that model is created from it.
     */
    private String[] abandonedCallsColumnNames = {
            ViewsProp.getString( "InfoActiveCalls.56" ),
            ViewsProp.getString( "InfoActiveCalls.57" ),
            ViewsProp.getString( "InfoActiveCalls.58" ),
            ViewsProp.getString( "InfoActiveCalls.59" ),
            ViewsProp.getString( "InfoActiveCalls.60" ),
            ViewsProp.getString( "InfoActiveCalls.61" )
    };

    /**
     * Identifier set passed to Session.monitorData when the full view is shown. The static block
     * builds it once for the class.
     */
    private static final Identifier   MONITOR_IDS[];

    static  {
        Identifier tidMain = new Identifier(  new int[] { 20, 0, -1, 0 } );
        Identifier tidList = new Identifier(  new int[] { 20 } );

        MONITOR_IDS = new Identifier[] {  tidMain, tidList } ;
    }
    /**
     * One-element identifier set monitored instead of MONITOR_IDS while in overload mode.
     * Whichever set was chosen is kept in monitoredIds so the same set can be stopped later.
     */
    private static final Identifier   MONITOR_SUMMARY_ONLY_IDS[] = { new Identifier(  new int[] { 20 } ) };

    
    private JLabel  jTitleLabel = null;

    private JSplitPane     jSplitPane   = null;

    private JScrollPane jScrollPane = null;

    private SSATable    jTable = null;

    /**
     * Statistic labels and values, visible only in overload mode. refresh toggles them against the
     * split pane, so the two are never shown together.
     */
    private JLabel          jInitiatedCallsLabel = null;
    private JLabel          jInitiatedCallsValue = null;
    private JLabel          jClearedCallsLabel = null;
    private JLabel          jClearedCallsValue = null;

    private JPanel    jAbandonedCallsPanel = null;
    JLabel           jAbandonedCallsLabel = null;
    private JLabel    			jPagesLabel = null;
    /**
     * Page button currently drawn in bold. The page button listener, updatePageButtons and refresh
     * keep it in step with currentPage.
     */
    private JButton   			jCurrentButton = null;
    private JScrollPane         jAbandonedCallsScrollPane = null;
    private SSATable       jAbandonedCallsTable = null;
	private JPanel jPaginationPanel;

    /**
     * Last switch up-time seen. The switch listener compares each new value with it, so the time
     * columns are redrawn only when the time has changed.
     */
    SwitchTime  switchTime   = null;
    /**
     * While true, data events and statistic ticks do not call refresh. actionPause sets it;
     * actionResume and updateView clear it.
     */
    private boolean     pauseMode = false;

	/**
	 * Listener on the Switch object, created only outside overload mode. The instance is kept so
	 * stopDataObjectListeners can remove exactly that listener.
	 */
	private DataObjectListener switchListener  = null;
	
	/**
	 * Identifier set currently being monitored. It is null once monitoring has been stopped
	 * successfully, so a repeated stopMonitoring does not stop the same set twice.
	 */
	private Identifier[] monitoredIds = null;

	/**
	 * Five-second timer that exists only in overload mode. It is created in
	 * startDataObjectListeners and stopped and cleared in stopDataObjectListeners.
	 */
	private Timer statisticTimer = null;
	/**
	 * Call counts from the last statistic tick, held as text. refresh copies them into the value
	 * labels in overload mode.
	 */
	private String  initiatedCalls         = "";
	private String  clearedCalls         = "";

	/**
	 * The same flag also decides whether the call-id column shows info icons and which path
	 * actionCallDetails takes.
	 */
	private boolean capturingAbandonedCalls = false;  // are we capturing abandoned calls?

	/**
	 * refresh compares this time with the current one so that it runs fully at most once per 200
	 * ms.
	 */
	private long lastUpdate = 0;  // time jTable's model was updated last time
	/**
	 * One-shot timer that replays a refresh skipped by the throttle. stopMonitoring sets it to
	 * null, and startDataObjectListeners creates a new one when it is null.
	 */
	private Timer updateTimer = null;

	/**
	 * Page being shown, counted from 1. The value 0 means the calls fit on one page and pagination
	 * is off.
	 */
	private int               currentPage   = 0;
	/**
	 * Page size. refresh turns paging on only when the call count is greater than this value.
	 */
	private int               callsPerPage  = 500;

	/**
	 * List last handed to the model. A new list is compared with it so that updateDataOptimised is
	 * called only when the content changed.
	 */
	private SortedDataObjectList currentPageList = null;

	/**
	 * Renders the call-id column centred. It adds an info icon to non-empty cells while abandoned
	 * calls are being captured, which is when actionCallDetails opens a details dialog instead of
	 * a separate view.
	 */
	protected static class CallIdTableCellRenderer
		extends DefaultTableCellRenderer
	{
		private static final long serialVersionUID = -777641541296374395L;
		/**
		 * Owning view. Its capture flag is read each time a cell is painted.
		 */
		final private InfoActiveCalls infoPanel;
		private Icon infoIcon;
		
		public CallIdTableCellRenderer( final InfoActiveCalls panel )
		{
			super();
			
			infoPanel = panel;
			infoIcon  = new ImageIcon( main.SSAViewer.class.getResource("/images/info.gif") );
			setHorizontalAlignment( DefaultTableCellRenderer.CENTER );
		}

		@Override
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) 
		{
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			// The icon is decided again on every call because one renderer instance paints every
			// cell of the column. actionAbandonedCalls refreshes column 0 so the icons appear as
			// soon as capture starts.
			setIcon( infoPanel.capturingAbandonedCalls && value != null ? infoIcon : null   );
			return this;
		}
	}
	
    /**
     * Active-calls model, created in the field initialiser. It therefore exists before the
     * constructor body runs initTable, which wraps it in a TableSorter.
     */
    private SSATableModel model = new InfoActiveCallsClosure( this, columnNames, true );

    /**
     * Abandoned-calls model, created the same way so that initAbandonedCallsTable can wrap it.
     */
    private SSATableModel abandonedCallsModel = new InfoActiveCallsClosure2( this, abandonedCallsColumnNames, true );

    /**
     * Creates the view
     * 
     * @param p parameter table
     */
    public InfoActiveCalls( Hashtable p ) {
        super( p );
        // initialize creates jTable and jAbandonedCallsTable through the lazy getters. It must run
        // before initTable and initAbandonedCallsTable, which configure those same instances.
        initialize();
        // A failure during table set-up is logged and the view is still built. updateTimer then
        // stays null until startDataObjectListeners creates it.
        try {
            initTable();
            initAbandonedCallsTable();
            updateTimer = newUpdateTimer();
        }
        catch( Exception e ) {
        	logger.warning( e.toString() );
        	logger.throwing( this.getClass().getName(), "InfoActiveCalls", e );
        }
        // Registers the JavaHelp context id, so context-sensitive help for this panel opens the
        // "active_calls" topic.
        CSH.setHelpIDString( this, "active_calls" );
    }

    /**
     * Returns a timer that refreshes the view once, 200 ms after it is started.
     */
    private Timer newUpdateTimer() {
        // Fires once, 200 ms after being started, which matches the refresh throttle. A refresh
        // deferred at time t therefore runs again at about t+200, when the throttle window has
        // passed.
        Timer timer = new Timer( 200, new ActionListener() {
        		public void actionPerformed( ActionEvent ae ) {
        			refresh();
        		}
        });
        // Non-repeating. refresh starts it again only when a later update is throttled.
        timer.setRepeats( false );
        return timer;
    }

    /**
     * Wraps the model in a TableSorter, installs it on jTable and tells the model which table
     * shows it. Renderers and widths are then set by column index, so the column constants, the
     * cols array and columnWidths must stay in step with columnNames.
     */
    private void initTable() {
        TableSorter sorter = new TableSorter( model );

        jTable.setModel( sorter );
        model.setShowingTable( jTable );

        sorter.setTableHeader( jTable.getTableHeader() );

        DefaultTableCellRenderer renderer;
// !!! do not forget to change if you place header or columns #
        int[] cols = { CALL_LENGTH_COLUMN,
                   	   ORIGINATOR_STATE, 
                   	   ORIGINATOR_TIME,
                   	   CALLER_ID,
                   	   DESTINATION_STATE, 
                   	   DESTINATION_TIME, 
                   	   CONNECTED_ID,
                   	   CONNECTION_TYPE };
        
        // Gives each listed column its own centred renderer. Column 0 and the two party columns
        // are left out because they get the special renderers set below.
        for( int i = 0; i < cols.length; i++ )  {
            renderer = new DefaultTableCellRenderer();
            renderer.setHorizontalAlignment( DefaultTableCellRenderer.CENTER );
            jTable.getColumnModel().getColumn( cols[i] ).setCellRenderer( renderer );
        }
        
        // Column 0 is CALL_ID. Its renderer holds this view so it can read the capture flag while
        // painting.
        jTable.getColumnModel().getColumn( 0 ).setCellRenderer( new CallIdTableCellRenderer( this ) );

        // One multi-line renderer instance serves both party columns.
        MultiLineCellRenderer2 l2_cell_renderer = new MultiLineCellRenderer2();
        jTable.getColumnModel().getColumn( ORIGINATOR_PARTY ).setCellRenderer( l2_cell_renderer );
        jTable.getColumnModel().getColumn( DESTINATION_PARTY ).setCellRenderer( l2_cell_renderer );
        
        // set initial table column widths properly
// !!! do not forget to change if you place header or columns #
        int[] columnWidths = { 40, 65, 120, 70, 70, 85, 120, 70, 65, 70, 90 };
        // The 11 widths map to columns 0 through 10 in order. This runs from the constructor,
        // while all 11 columns are still in the column model; loadInitialData may later remove
        // column 10.
        for( int i = 0; i < columnWidths.length; i++ ) {
            jTable.getColumnModel().getColumn( i ).setPreferredWidth( columnWidths[i] );
        }
    }

    /**
     * Same set-up as initTable for the abandoned-calls table, except that sorting starts off and
     * the table scrolls to its end. actionPause and actionResume toggle both settings.
     */
    private void initAbandonedCallsTable()
    {
        TableSorter sorter = new TableSorter( abandonedCallsModel );

        jAbandonedCallsTable.setModel( sorter );
        abandonedCallsModel.setShowingTable( jAbandonedCallsTable );
        sorter.setTableHeader( jAbandonedCallsTable.getTableHeader() );
        sorter.setSortingAllowed( false ); // no any sorting for this table (!)

        DefaultTableCellRenderer renderer;

        // Centres the ABCALL_TIME, ABCALL_CALLER_ID, ABCALL_DID and ABCALL_WAIT columns.
        // ABCALL_FROM_TRUNK keeps the table's default renderer, and ABCALL_RINGING_AT gets a
        // multi-line renderer below.
        int[] cols = { ABCALL_TIME, ABCALL_CALLER_ID, ABCALL_DID, ABCALL_WAIT   };

        for( int i = 0; i < cols.length; i++ )  {
            renderer = new DefaultTableCellRenderer();
            renderer.setHorizontalAlignment( DefaultTableCellRenderer.CENTER );
            jAbandonedCallsTable.getColumnModel().getColumn( cols[i] ).setCellRenderer( renderer );
        }

        jAbandonedCallsTable.getColumnModel().getColumn( ABCALL_RINGING_AT ).setCellRenderer( new MultiLineCellRenderer() );
        
        // set initial table column widths properly

        int[] columnWidths = { 100, 120, 70, 70, 120, 70 };
        // Six widths, one for each abandoned-call column in index order.
        for( int i = 0; i < columnWidths.length; i++ ) {
            jAbandonedCallsTable.getColumnModel().getColumn( i ).setPreferredWidth( columnWidths[i] );
        }

        // Keeps the newest abandoned call in view as rows are appended. actionPause turns this
        // off.
        jAbandonedCallsTable.setAutoScrollToEnd(true);
    }

    /**
     * This method initializes this view
     */
    private void initialize() 
    {
        // Builds a GridBagLayout in rows. Row 0 holds the title, row 1 the pagination panel, row 2
        // the split pane together with the initiated-calls statistic, and row 3 the cleared-calls
        // statistic. refresh shows the split pane and the statistic labels alternately, so their
        // shared row does not clash. Any Throwable is logged and leaves a partly built panel.
        try {
            GridBagConstraints cInitiatedCalls = new GridBagConstraints();
            cInitiatedCalls.gridx = 0;
            cInitiatedCalls.ipadx = 20;
            cInitiatedCalls.ipady = 5;
            cInitiatedCalls.anchor = GridBagConstraints.WEST;
            cInitiatedCalls.gridy = 2;
            GridBagConstraints cInitiatedValue = new GridBagConstraints();
            cInitiatedValue.gridx = 1;
            cInitiatedValue.anchor = GridBagConstraints.WEST;
            cInitiatedValue.ipady = 5;
            cInitiatedValue.gridy = 2;
            GridBagConstraints cClearedCalls = new GridBagConstraints();
            cClearedCalls.gridx = 0;
            cClearedCalls.ipadx = 20;
            cClearedCalls.ipady = 5;
            cClearedCalls.anchor = GridBagConstraints.NORTHWEST;
            cClearedCalls.gridy = 3;
            GridBagConstraints cClearedValue = new GridBagConstraints();
            cClearedValue.gridx = 1;
            cClearedValue.anchor = GridBagConstraints.NORTHWEST;
            cClearedValue.ipady = 5;
            cClearedValue.gridy = 3;
            // Vertical weight on the last statistic cell lets row 3 take spare height. The
            // NORTHWEST anchors keep the cleared-calls cells at the top of that row.
            cClearedValue.weighty = 1.0D;

            // Split pane constraints: the pane spans three grid columns and fills both directions
            // with full weight, so the tables take the remaining space.
            GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            gridBagConstraints3.fill = GridBagConstraints.BOTH;
            gridBagConstraints3.gridy = 2;
            gridBagConstraints3.weightx = 1.0;
            gridBagConstraints3.weighty = 1.0;
            gridBagConstraints3.gridwidth = 3;
            gridBagConstraints3.gridx = 0;
            // Title constraints: the title spans three grid columns and stretches only
            // horizontally, with internal padding of 10 pixels.
            GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            gridBagConstraints2.gridx = 0;
            gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints2.weightx = 1.0;
            gridBagConstraints2.ipadx = 10;
            gridBagConstraints2.ipady = 10;
            gridBagConstraints2.gridwidth = 3;
            gridBagConstraints2.gridy = 0;

            // Pagination panel constraints: row 1, anchored west, with 5 pixels of vertical
            // padding.
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx		= 0;
			gridBagConstraints.ipadx		= 0;
			gridBagConstraints.ipady		= 5;
			gridBagConstraints.anchor		= GridBagConstraints.WEST;
			gridBagConstraints.gridy		= 1;

            // All four statistic labels start hidden. refresh shows them only in overload mode.
            jClearedCallsValue = new JLabel();
            jClearedCallsValue.setName( "jClearedCallsValue" );
            jClearedCallsValue.setText( "" );
            jClearedCallsValue.setVisible( false );

            jClearedCallsLabel = new JLabel();
            jClearedCallsLabel.setName( "jClearedCallsLabel" );
            jClearedCallsLabel.setText( ViewsProp.getString( "InfoActiveCalls.21" ) );
            jClearedCallsLabel.setVisible( false );

            jInitiatedCallsValue = new JLabel();
            jInitiatedCallsValue.setName( "jInitiatedCallsValue" );
            jInitiatedCallsValue.setText( "" );
            jInitiatedCallsValue.setVisible( false );

            jInitiatedCallsLabel = new JLabel();
            jInitiatedCallsLabel.setName( "jInitiatedCallsLabel" );
            jInitiatedCallsLabel.setText( ViewsProp.getString( "InfoActiveCalls.23" ) );
            jInitiatedCallsLabel.setVisible( false );

            jTitleLabel = new JLabel();
            jTitleLabel.setName( "jTitleLabel" );
            jTitleLabel.setText( getTitle() );
            jTitleLabel.setHorizontalAlignment( SwingConstants.CENTER );
            jTitleLabel.setHorizontalTextPosition( SwingConstants.CENTER );
            jTitleLabel.setFont( new java.awt.Font( "MS Sans Serif", java.awt.Font.BOLD,
                    12 ) );
            setLayout( new GridBagLayout() );
            // A preferred height of 0 leaves the height to the enclosing layout; only the width of
            // 452 is requested.
            setPreferredSize( new java.awt.Dimension( 452, 0 ) );
            add( jTitleLabel, gridBagConstraints2 );

            add(getJPaginationPanel(),gridBagConstraints);
            add( getJSplitPane(), gridBagConstraints3 );
            add( jInitiatedCallsLabel, cInitiatedCalls );
            add( jInitiatedCallsValue, cInitiatedValue );
            add( jClearedCallsLabel, cClearedCalls );
            add( jClearedCallsValue, cClearedValue );
            
        }
        catch( Throwable e ) {
        	logger.warning( e.toString() );
        	logger.throwing( this.getClass().getName(), "initializes", e );
        }
       
    }

    @Override
    public String getTitle()
    {
        return( ViewsProp.getString( "InfoActiveCalls.27" ) );
    }

    /**
     * Created once. The top part holds the active-calls table and the bottom part holds the
     * abandoned-calls panel, which starts hidden. Divider size 0 hides the divider until
     * actionAbandonedCalls sets it to 5, and a resize weight of 0.5 shares extra height evenly
     * between the two parts.
     */
    private JSplitPane getJSplitPane() 
    {
        if( jSplitPane == null ) {
            try {
                jSplitPane = new JSplitPane();
                jSplitPane.setName( "jSplitPane" );
                jSplitPane.setOrientation( JSplitPane.VERTICAL_SPLIT );
                jSplitPane.setTopComponent( getJScrollPane() );
                jSplitPane.setBottomComponent( getAbandonedCallsPanel() );
                jSplitPane.setBorder( null );
                jSplitPane.setDividerSize( 0 );
                jSplitPane.setResizeWeight( 0.5D );
            }
            catch( Throwable e ) {
            	logger.warning( e.toString() );
            	logger.throwing( this.getClass().getName(), "getJSplitPane", e );
            }
        }

        return( jSplitPane );
    }

    /**
     * This method initializes jScrollPane
     * 
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getJScrollPane() 
    {
        if( jScrollPane == null ) {
            try {
                jScrollPane = new JScrollPane();
                jScrollPane.setName( "jScrollPane" );
                jScrollPane.setViewportView( getJTable() );
            }
            catch( Throwable e ) {
            	logger.severe( e.toString() );
            	logger.throwing( this.getClass().getName(), "getJScrollPane", e );
            }
        }

        return( jScrollPane );
    }

    /**
     * This method initializes jTable
     * 
     * @return javax.swing.JTable
     */
    private JTable getJTable() 
    {
        // Built once and reused. initTable, loadInitialData and the call actions all rely on this
        // same instance.
        if( jTable == null ) {
            try {
                jTable = new SSATable();
                jTable.setName( "jTable" );
                jTable.getTableHeader().setDefaultRenderer( new SSAHeaderRenderer( SwingConstants.LEFT, true ) );
                jTable.getTableHeader().setOpaque( false );
                // Single selection matches the call actions, which read only getSelectedRow.
                jTable.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
                jTable.setIgnoreRepaint( true );
                jTable.setDoubleBuffered( true );
                jTable.setRowHeight( 18 );

                // Each selection change tells the host that action states may have changed.
                // isCallDetailsPossible and isDisconnectPossible depend on the selected row.
                jTable.getSelectionModel().addListSelectionListener( new ListSelectionListener(){

						public void valueChanged( ListSelectionEvent arg0 )
						{
							logger.finest( "ListSelectionEvent" );
							fireButtonStateChanged();
						}
                	
                });

                jTable.addMouseListener( new InfoActiveCallsClosure5( this ) );
                
            }
            catch( Throwable e ) {
            	logger.severe( e.toString() );
            	logger.throwing( this.getClass().getName(), "getJTable", e );
            }
        }

        return( jTable );
    }

    /**
     * This method initializes jAbandonedCallsPanel
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getAbandonedCallsPanel() 
    {
        // Starts hidden. actionAbandonedCalls shows the panel and stopMonitoring hides it again.
        if( jAbandonedCallsPanel == null ) {
            try {
                jAbandonedCallsLabel = new JLabel();
                jAbandonedCallsLabel.setName( "jAbandonedCallsLabel" );
                jAbandonedCallsLabel.setText( getAbandonedCallsTitle() );
                jAbandonedCallsLabel.setHorizontalAlignment( SwingConstants.CENTER );
                jAbandonedCallsLabel.setHorizontalTextPosition( SwingConstants.CENTER );
                jAbandonedCallsLabel.setFont( new java.awt.Font( "MS Sans Serif", java.awt.Font.BOLD, 12 ) );
                jAbandonedCallsLabel.setBorder( BorderFactory.createEmptyBorder( 10, 0, 5, 0 ) );

                jAbandonedCallsPanel = new JPanel();
                jAbandonedCallsPanel.setName( "jAbandonedCallsPanel" );
                jAbandonedCallsPanel.setLayout( new java.awt.BorderLayout() );
                jAbandonedCallsPanel.setVisible( false );
                jAbandonedCallsPanel.add( jAbandonedCallsLabel, "North" );
                jAbandonedCallsPanel.add( getJAbandonedCallsScrollPane(), "Center" );
            }
            catch( Throwable e ) {
            	logger.warning( e.toString() );
            	logger.throwing( this.getClass().getName(), "getAbandonedCallsPanel", e );
            }
        }

        return( jAbandonedCallsPanel );
    }

    /**
     * Builds the abandoned-calls heading from the list's size and start time. For example, a list
     * of 3 entries gives "3", a space, the localised text, a space and the start date-time. While
     * capture is off the result is an empty string. If reading the list throws, a fixed localised
     * text is returned instead.
     */
    final String getAbandonedCallsTitle()  
    {
        StringBuffer sb = new StringBuffer();

        try {
            if( capturingAbandonedCalls ) {
                AbandonedCallList list = mainPane.getSession().getSw().getAbandonedCalls();

                sb.append( list.size() )
                    .append( ' ' )
                    .append( ViewsProp.getString( "InfoActiveCalls.62" ) )
                    .append( ' ' )
                    .append( list.getStartTime().toStringDateTime() );
            }
        }
        catch( Exception e ) {
        	logger.warning( e.toString() );
        	logger.throwing( this.getClass().getName(), "getAbandonedCallsTitle", e );
        	return( ViewsProp.getString( "InfoActiveCalls.64" ) );
        }

        return( sb.toString() );
    }

    /**
     * This method initializes jAbandonedCallsScrollPane
     * 
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getJAbandonedCallsScrollPane() {
        if( jAbandonedCallsScrollPane == null ) {
            try {
                jAbandonedCallsScrollPane = new JScrollPane();
                jAbandonedCallsScrollPane.setName( "jAbandonedCallsScrollPane" );
                jAbandonedCallsScrollPane.setViewportView( getJAbandonedCallsTable() );
            }
            catch( Throwable e ) {
            	logger.warning( e.toString() );
            	logger.throwing( this.getClass().getName(), "getAbandonedCallsScrollPane", e );
            }
        }

        return( jAbandonedCallsScrollPane );
    }

    /**
     * This method initializes jAbandonedCallsTable
     */
    private JTable getJAbandonedCallsTable() 
    {
        if( jAbandonedCallsTable == null ) {
            try {
                jAbandonedCallsTable = new SSATable();
                jAbandonedCallsTable.setName( "jAbandonedCallsTable" );
                jAbandonedCallsTable.getTableHeader().setDefaultRenderer( new SSAHeaderRenderer( SwingConstants.LEFT, true ) );
                jAbandonedCallsTable.getTableHeader().setOpaque( false );
                // Rows cannot be selected; none of the actions reads a selection from this table.
                jAbandonedCallsTable.setRowSelectionAllowed( false );
            }
            catch( Throwable e ) {
            	logger.severe( e.toString() );
            	logger.throwing( this.getClass().getName(), "getJAbandonedCallsTable", e );
            }
        }

        return( jAbandonedCallsTable );
    }

	/**
     * This method creates a page button labelled with pageNumber
     * @param pageNumber number of page represent by button
     * @return new created JButton
     */
    private JButton getJPageButton(final int pageNumber) 
    {
    	try {
	    	JButton jPageButton = new JButton();
	        
	        jPageButton.setName("jPageOneButton");
	        jPageButton.setActionCommand(new StringBuffer("Page").append(pageNumber).toString());
	        jPageButton.setText(Integer.toString(pageNumber));
	        jPageButton.setPreferredSize( new java.awt.Dimension( 18, 18 ) );
	        
	        jPageButton.setBorderPainted(false);
	        jPageButton.setFocusPainted(false);
	        jPageButton.setContentAreaFilled(false);
	        
	        if(currentPage == pageNumber) {
	        	jPageButton.setFont(jPageButton.getFont().deriveFont(Font.BOLD));
	        }
	       jPageButton.addActionListener(new ActionListener() 
	       {

				public void actionPerformed(ActionEvent e) {
					int	number		= 0;
					
					JButton	jPageButton	= (JButton) e.getSource();
					// Index 0 is the pages label, so the button at index n belongs to page n. For
					// example, the third button sits at index 3.
					for(int i=1;i<jPaginationPanel.getComponentCount();i++) {
						Component c = (Component)jPaginationPanel.getComponent(i);
						if(c==jPageButton) {
							number=i;
						}
					}
		
					// Clicking the page already shown does nothing. Otherwise the bold marker
					// moves to the clicked button and refresh shows the new page, possibly up to
					// 200 ms later because of the throttle.
					if(currentPage!=number) {
						currentPage = number;
						
						if(jCurrentButton != null) {
							jCurrentButton.setFont(jCurrentButton.getFont().deriveFont(Font.PLAIN));
						}
						jCurrentButton = jPageButton;
						jPageButton.setFont(jPageButton.getFont().deriveFont(Font.BOLD));
						
						refresh();
						
					}
				}
			});
    	   return( jPageButton );
    	}
        catch( Throwable e ) {
        	logger.warning( e.toString() );
        	logger.throwing( this.getClass().getName(), "getJButtonOne", e );
        }
    	
    	return( null ); 
    }
	
    /**
     * This method initializes the top panel with page control components
     * @return panel with the page buttons
     */
    private JPanel getJPaginationPanel() {
    	// One-row GridLayout with a cell for each component: the pages label first, then one
    	// button per page, added by updatePageButtons. refresh hides the panel unless paging is
    	// needed.
    	if( jPaginationPanel == null ) {
            try {
            	jPaginationPanel= new JPanel(new GridLayout(1,0));
            	jPaginationPanel.setName( "jPaginationPanel" );
            	jPagesLabel = new JLabel();
            	jPagesLabel.setName( "jPagesLabel" );
            	jPagesLabel.setText( ViewsProp.getString( "InfoActiveCalls.70" ) );
                jPaginationPanel.setPreferredSize( new java.awt.Dimension(452,0) );
                jPaginationPanel.add(jPagesLabel);
            }
            catch( Throwable e ) {
            	logger.severe( e.toString() );
            	logger.throwing( this.getClass().getName(), "getJPaginationPanel", e );
            }
        }
    	
    	return(jPaginationPanel);
    }
    
	/**
     * This method adds or removes page buttons so that there is one button per page
     * @param pages number of pages
     */
    private void updatePageButtons(int pages) 
    {
    	// count is the number of page buttons, because the label takes one component. Example:
    	// with 4 buttons and pages 2, buttons 4 and 3 are removed. If page 4 was current, the bold
    	// marker first falls back to button 3, then to button 2, and currentPage is read from that
    	// button's text. With 2 buttons and pages 5, buttons 3, 4 and 5 are appended. Equal counts
    	// leave the panel unchanged.
    	int	count 	= jPaginationPanel.getComponentCount() - 1;
    	
    	if(pages < count) {
    		while(jPaginationPanel.getComponentCount()!=pages+1) {
    			Component c = jPaginationPanel.getComponent(jPaginationPanel.getComponentCount()-1);
    			if(c instanceof JButton) {
    				JButton button = (JButton) c;
    				jPaginationPanel.remove(button);
    				if(jCurrentButton==button) {
    					c = jPaginationPanel.getComponent(jPaginationPanel.getComponentCount()-1);
    					if(c instanceof JButton ) {
    	    				jCurrentButton = (JButton) c;
    	    				jCurrentButton.setFont(jCurrentButton.getFont().deriveFont(Font.BOLD));
    	    				currentPage = Integer.parseInt(jCurrentButton.getText());
	    				}
    					else
    						jCurrentButton = null;
    				}
    			}
    		}
    	}
    	else
    		if(pages > count) {
	    		// New buttons are numbered on from the last existing one, so index and page number
	    		// stay equal.
	    		for(int i=count+1;i<=pages;i++) {
	    			jPaginationPanel.add(getJPageButton(i));
	    		}
    		}
    }

    /**
     * Starts monitoring the call list data
     * 
     * @param reload if false, or if no abandoned calls are captured,
     *          the old call lists are deleted first
     * @throws SSACommException
     */
    public void loadInitialData( boolean reload ) 
    	throws SSACommException
    {
        logger.entering( this.getClass().getName(), "loadInitialData" );

        // Interface version, capture state and overload mode together decide what is cleared and
        // which identifiers are monitored.
        Session session = mainPane.getSession();
        Switch sw = session.getSw();

        // hide the CONNECTION_TYPE column for interface versions below 16
        if (session.getConnection().getInterfaceVersion() < 16)
        {
        	// JTable.removeColumn removes the column only from the view's column model; the data
        	// model keeps it. After one removal the count is 10, so the check stops a repeated
        	// call from removing another column.
        	if ( getJTable().getColumnCount() > 10 )
		        getJTable().removeColumn(getJTable().getColumnModel().getColumn(10)); // CONNECTION_TYPE
        } 
        
        // Old lists are kept only when reload is true and abandoned calls are being captured. In
        // every other case both call lists are emptied before monitoring starts. Errors here are
        // logged at fine level and do not stop the load.
        if( !capturingAbandonedCalls || !reload ) {
	        // just delete old ones if any
	        try {
	            if( sw.getActiveCalls() != null ) {
	                sw.getActiveCalls().setCallList( null );
	            }
	            if( sw.getAllCalls() != null ) {
	                sw.getAllCalls().setCallList( null );
	            }
	        }
	        catch( Exception e ) {
	        	logger.fine( "Error while deleting old objects: " + e.toString() );
	        }
        }

        // overload comes from SSAInfoPanel. The chosen set is stored so that stopMonitoring and
        // the failure path below stop exactly that set.
        monitoredIds = this.overload ? MONITOR_SUMMARY_ONLY_IDS : MONITOR_IDS;

        // retrieve data
        try {
            session.monitorData( monitoredIds,  mainPane.getStatusProgressBar(), 100);
        }
        catch( SSACommException e ) {
            // Monitoring of the same set is stopped before the exception is rethrown, so the
            // caller sees the failure.
            session.stopMonitoringData(monitoredIds);
            throw( e ); // re-throw to signal failure
        }
        logger.exiting( this.getClass().getName(), "loadInitialData" );
    }

    /**
     * Attaches listeners after loadInitialData. This view is added to the active call list if it
     * exists, and a Switch listener is added outside overload mode. A five-second statistic timer
     * starts in overload mode, and this view listens to the abandoned-call list while capturing.
     * It also recreates updateTimer after stopMonitoring has cleared it.
     */
    public void startDataObjectListeners()
    {
    	logger.entering( this.getClass().getName(), "startDataObjectListeners" );
        
        Session session = mainPane.getSession();
        Switch sw = session.getSw();

        if( sw.getActiveCalls() != null ) {
            // add listener for call list object
            sw.getActiveCalls().addDataObjectListener( this );
            logger.fine( "Listener for ActiveCallList object added." );
        }
        
        // Cleared so that, in overload mode, stopDataObjectListeners finds no listener left over
        // from an earlier start.
        switchListener = null;

        if (!this.overload) 
        {
        	// add listener for switch object to get switch time change
            // used to update all "time" columns
	        switchListener = new DataObjectListener() {
	            public void dataUpdated( DataObjectEvent event )
	            {
	                Switch sw = mainPane.getSession().getSw();
	                SwitchTime newTime = sw.getSwitchUpTime();
	                // newTime is compared with the value stored by refresh or by an earlier event;
	                // only a change triggers the column refresh.
	                if( ! newTime.equals( switchTime ) ) {
	                    switchTime = newTime;
	                    // force update for column of call length and all cells of time
	                    model.refreshColumns( new int[] { CALL_LENGTH_COLUMN, ORIGINATOR_TIME, DESTINATION_TIME } );
	                }
	    
	                CallList cl = sw.getActiveCalls();
	                if( cl != null ) {
	                    cl.addDataObjectListener( InfoActiveCalls.this );
	                }
	            }
	    
	            public boolean updateChilds()
	            {
	                return( false );
	            }
	            
	        };
	        sw.addDataObjectListener(switchListener);
        }

        if( overload ) {
            // start statistic timer through 5 seconds
            statisticTimer = new Timer( 5000, new ActionListener() {

                    public void actionPerformed( ActionEvent evt )
                    {

        		try {
                        initiatedCalls       = "0";
                        clearedCalls       = "0";

                        Switch sw = mainPane.getSession().getSw();

                        if( sw.getActiveCalls() != null ) {
                            CallList.CallListList callList = sw.getActiveCalls().getCallList();
                            if( callList != null ) {
                        	initiatedCalls = "" + callList.getAddedCount();
                        	clearedCalls = "" + callList.getDeletedCount();
        			// reset statistic
        			callList.resetCounts();
                            }
                        }
                        logger.fine( "Calls initiated/cleared in last 5 seconds: " + initiatedCalls + "/" + clearedCalls );
                	if (overload && !pauseMode)
        			refresh();
        		} catch (Exception e){
        			logger.warning( "Error while getting call statistics" );
        			logger.fine( e.toString() );
        			logger.throwing( this.getClass().getName(), "actionPerformed", e );
        		}
                    }
                } );
            statisticTimer.start();
            logger.finer( "Statistic timer started" );
            // Counters are reset when the timer starts, so the first tick counts only from this
            // moment.
            if (sw.getActiveCalls() != null && sw.getActiveCalls().getCallList() != null)
            	sw.getActiveCalls().getCallList().resetCounts();
        }
        
        // Capture may already be running, for example after a reload that kept it. This view then
        // listens to the abandoned-call list again.
        if( capturingAbandonedCalls ) {
            mainPane.getSession().getSw().getAbandonedCalls().addDataObjectListener( this );
        }
        
        if( updateTimer == null ) {
            updateTimer = newUpdateTimer();
        }
        
        logger.exiting( this.getClass().getName(), "startDataObjectListeners" );
    }

    /**
     * Removes what startDataObjectListeners added, tells the model to stop data updates and stops
     * the statistic timer. newNodeIdent is not read here.
     */
    public void stopDataObjectListeners( String newNodeIdent )
    {
        logger.entering( this.getClass().getName(), "stopDataObjectListeners" );

        Switch sw = mainPane.getSession().getSw();
        
        // The abandoned-call listener is removed only while capturing; stopMonitoring clears the
        // flag only after calling stopp on the list.
        if( capturingAbandonedCalls ) {
            mainPane.getSession().getSw().getAbandonedCalls().removeDataObjectListener( this );
        }

        // remove the switch listener
        if (switchListener!= null)
        {
	        sw.removeDataObjectListener( switchListener );
	        switchListener = null;
        }
        // cleanup listener
        if( sw.getActiveCalls() != null ) {
            sw.getActiveCalls().removeDataObjectListener( this );
        }
        model.stopDataUpdates();
        // remove timer
        if( statisticTimer != null ) {
        	statisticTimer.stop();
        	statisticTimer = null;
            logger.finer( "Statistic timer stopped" );
        }
        
        logger.exiting( this.getClass().getName(), "stopDataObjectListeners" );
    }
    
    @Override
    public void refresh() 
    {
        logger.entering( this.getClass().getName(), "refresh" );

        // Throttle: a full refresh runs only when more than 200 ms have passed since the last one.
        // Otherwise the idle one-shot updateTimer is started, so the skipped update runs about 200
        // ms later. Example: refreshes at 0 ms and 120 ms; the second one starts the timer, which
        // fires at about 320 ms, and that refresh goes through because 320 is more than 200.
        long timeNow = System.currentTimeMillis();
        if( (timeNow - lastUpdate) > 200 ) {
	        // A pending replay is cancelled, since this run already shows the current data.
	        if( updateTimer != null ) {
	        	updateTimer.stop();
	        }
	        lastUpdate = timeNow;
	        
            Switch    sw = mainPane.getSession().getSw();

            // refresh switchUpTime for this view
            switchTime  = sw.getSwitchUpTime();

            // refresh view title
            int callsCount = 0;
            if( sw.getActiveCalls() != null && sw.getActiveCalls().getCallList() != null ) {
            	callsCount = sw.getActiveCalls().getCallList().size();
            }
            // The title shows the raw size of the call list, for example the title, the localised
            // ": " and 42. A page range may be appended further down.
            jTitleLabel.setText( getTitle() + SSAViewer.localiseConjunction( ": " ) + callsCount );

            // hide pagination unless it is needed
            jPaginationPanel.setVisible( false );
            
            // show or hide the tables depending on the overload state  
            jSplitPane.setVisible( !overload );
            
            // statistic labels
            // show or hide calls statistic components depending on the overload state  
            jInitiatedCallsLabel.setVisible( overload );
            jInitiatedCallsValue.setVisible( overload );
            jClearedCallsLabel.setVisible( overload );
            jClearedCallsValue.setVisible( overload );
            if( overload ) {
                jInitiatedCallsValue.setText( initiatedCalls );
                jClearedCallsValue.setText( clearedCalls );
            }
            else {

            	// Paging example: 1201 calls at 500 per page gives 1201/500 = 2, plus 1 for the
            	// remainder of 201, so 3 pages.
            	if( callsCount > this.callsPerPage ) 
            	{
            		jPaginationPanel.setVisible( true );
            		int pages = callsCount/this.callsPerPage+(callsCount%this.callsPerPage!=0 ? 1 : 0);
			
            		this.updatePageButtons( pages );
					
            		// The first time paging turns on, page 1 is selected. Its button sits at index
            		// 1, after the label, and is drawn bold.
            		if(currentPage==0) {
            			currentPage = 1;
            			// select the first page button, second component in this.jPaginationPanel
            			Component c = jPaginationPanel.getComponent(1);
            			if(c instanceof JButton) {
            				if(jCurrentButton!=null) {
            					jCurrentButton.setFont(jCurrentButton.getFont().deriveFont(Font.PLAIN));
		    				}
            				jCurrentButton = (JButton) c;
            				jCurrentButton.setFont(jCurrentButton.getFont().deriveFont(Font.BOLD));
            			}
            		}
            	}
            	else {
            		// Dropping back to one page sets currentPage to 0, which makes the code below
            		// show the whole list. The page buttons stay in the hidden panel.
            		this.currentPage = 0;
            	}

                // refresh active calls table data model without resorting it
                if( sw.getActiveCalls() != null && sw.getActiveCalls().getCallList() != null ) 
                {
                	// Store callinfo sorted by call id
                	Collection 	calls = sw.getActiveCalls().getCallList().values();
                	SortedDataObjectList sortedList = new SortedDataObjectList();
                	
                	// Iteration holds the call list's monitor, which keeps out only code that
                	// synchronises on the same list object.
                	synchronized(sw.getActiveCalls().getCallList()) {
	                	Iterator 	iter 	= calls.iterator();
	                	
	                	while(iter.hasNext())
	                	{
	                		Object obj = iter.next();
		                	if( obj instanceof CallList.CallInfo ) {
		                		CallList.CallInfo   info = (CallList.CallInfo) obj;
		                		
				                // Entries are left out when they have no call reference, when
				                // their Call cannot be resolved or when the call has no id. The
				                // table can therefore show fewer rows than the count in the title.
				                if( info.getCallRef() != null ) {
				                	Call call = (Call) sw.getReferencedObject( info.getCallRef() );
				
				                	if(call != null && call.getCallId() != null)
				                		sortedList.put( call.getCallId().getIntValue(), info); 
				                }
		                	}
	                	}
                	}
                	
                	if(this.currentPage != 0) 
                	{// Show only calls for current page
                		// Skips (currentPage-1)*callsPerPage entries of the ordered list and
                		// copies up to callsPerPage of the rest, keyed 0, 1, 2 and so on by
                		// position. Example: page 3 with 500 per page skips 1000 entries and
                		// copies the next 500 at most.
                		int ikey = 0;
                		int iskipped = 0;
                		int iskipend = ((this.currentPage-1) * this.callsPerPage);
                		SortedDataObjectList lst = new SortedDataObjectList();                
                		calls = sortedList.values();

                		Iterator 	iter 	= calls.iterator();

                		while(iter.hasNext())
                		{
                			Object obj = iter.next();
                			// iskipped counts every entry, including any that are not CallInfo, so
                			// the skip is by position in the sorted list.
                			if(iskipped++ < iskipend) continue;
		                	if( obj instanceof CallList.CallInfo ) {
		                		
		                		CallList.CallInfo   info = (CallList.CallInfo) obj;
		                		if ( ikey >= this.callsPerPage ) break;
		                		lst.put( ikey++, info);                   
		                	}
                		}
                		
                		// Add label with call range for current page
                		String  text = jTitleLabel.getText();
                		// Appends the row range. For example, page 3 holding 201 rows shows "1001
                		// - 1201", while a page with a single row shows only its first number.
                		text += " (";
                		text += ViewsProp.getString( "InfoActiveCalls.71" );
                		text += " ";
                		text += Integer.toString( iskipend+1 );
                		if(ikey > 1) {
                			text += " - ";
                			text += Integer.toString( iskipend+(ikey) );
                		}
                		text += ")";
                		jTitleLabel.setText( text );
                		
                		// The model gets the page list only when it differs from the list last
                		// shown, so an unchanged table is not rebuilt. currentPageList then holds
                		// what the model shows.
                		if( currentPageList == null || currentPageList.listDiffers( lst ) ) {
                			currentPageList = lst;
                			model.updateDataOptimised( currentPageList );
                		}
               		}
                	else {
                		// Unpaged case, with the same change check applied to the full ordered
                		// list.
                		if( currentPageList == null ||  currentPageList.listDiffers( sortedList ) ) {
                			currentPageList = sortedList;
                			model.updateDataOptimised( currentPageList );
                		}
                	}
                }

                // The abandoned-calls heading and table are refreshed only while capturing, and
                // only outside overload mode.
                if( capturingAbandonedCalls ) {
                    jAbandonedCallsLabel.setText( getAbandonedCallsTitle() );

                    // refresh table data; the table scrolls to the end to show the newest entries
                    abandonedCallsModel.updateData( sw.getAbandonedCalls() );
                }

            }

        	logger.exiting( this.getClass().getName(), "refresh" );
        }
        else if( updateTimer != null && !updateTimer.isRunning() ) {
        	updateTimer.start();
        }
    }

    /**
     * Stops monitoring, except during a reload: when newNodeIdent is "_RELOAD_" while abandoned
     * calls are captured, capture and monitors stay as they are. Otherwise capture stops and its
     * panel is hidden, the monitored set is stopped and cleared, and updateTimer is stopped and
     * set to null.
     */
    public void stopMonitoring( String newNodeIdent )
    {
        logger.entering( this.getClass().getName(), "stopMonitoring" );
        if( capturingAbandonedCalls && newNodeIdent != null && newNodeIdent.equals("_RELOAD_") ) {
            logger.finer( "Reload of this view with capturing abandoned calls is in progress" );
        }
        else {
            if( capturingAbandonedCalls ) {
                mainPane.getSession().getSw().getAbandonedCalls().stopp();
                capturingAbandonedCalls = false;
                // Divider and border return to the state set in getJSplitPane.
                jSplitPane.setDividerSize( 0 );
                jSplitPane.setBorder( null );
                jAbandonedCallsPanel.setVisible( false );
            }

            try {
	            if( monitoredIds != null ) {
	                mainPane.getSession().stopMonitoringData( monitoredIds );
	                monitoredIds = null;
            }
            }
            catch( SSACommException e ) {
            	logger.warning( e.getLocalizedMessage() );
	            logger.throwing( this.getClass().getName(), "stopMonitoring", e );
            }
            
            // cleanup timer
            if( updateTimer != null ) {
            	updateTimer.stop();
            	updateTimer = null;
            }
        }
    }

    /**
     * Called by every data object this view listens to, namely the active call list and the
     * abandoned-call list. Each event becomes a throttled refresh unless paused.
     */
    public void dataUpdated( DataObjectEvent ev )
    {
        logger.entering( this.getClass().getName(), "dataUpdated" );
        
        if( ! pauseMode ) {
            refresh();
        }
        
        logger.exiting( this.getClass().getName(), "dataUpdated" );
    }

    public boolean updateChilds()
    {
        return( true );
    }


    /**
     * Freezes both models. For the abandoned table it also enables sorting and stops the scroll to
     * the end; actionResume reverses all of this and refreshes at once.
     */
    public void actionPause()
    {
        pauseMode = true;
        model.setPauseMode( true );
        abandonedCallsModel.setPauseMode( true );

        ((TableSorter) jAbandonedCallsTable.getModel()).setSortingAllowed( true );
        jAbandonedCallsTable.setAutoScrollToEnd(false);
    }

    public void actionResume()
    {
        pauseMode = false;
        model.setPauseMode( false );
        abandonedCallsModel.setPauseMode( false );

        ((TableSorter) jAbandonedCallsTable.getModel()).setSortingAllowed( false );
        jAbandonedCallsTable.setAutoScrollToEnd(true);                                // autoscroll enable

        refresh();
    }

    /**
     * Pause is offered only outside overload mode, where the tables are shown.
     */
    public boolean canPauseResume()
    {
        return( ! overload );
    }

    public boolean isPauseResumePossible()
    {
        return( true );
    }

    public void actionCallDetails()
    {
        logger.entering( this.getClass().getName(), "actionCallDetails" );

        // Works on the selected row. getValueAt with column -1 is expected to return the row's
        // CallList.CallInfo; any other object is ignored.
        int row = jTable.getSelectedRow();
        if( row != -1 ) {
            Object    obj = jTable.getValueAt( row, -1 );

            if( obj instanceof CallList.CallInfo ) {
                CallList.CallInfo info = (CallList.CallInfo) obj;

                final Identifier id = info.getCallRef();
                if( id != null )  {
                    // While capturing, more data for the call is retrieved on the load thread,
                    // using the call reference extended by one element. A CallDetailsDialog then
                    // opens on the event dispatch thread. Otherwise the application moves to an
                    // InfoCallDetails view for the call.
                    if( capturingAbandonedCalls ) {
                        final Switch sw = mainPane.getSession().getSw();
                        // The Call is resolved before the background task starts, and the dialog
                        // receives that same object after retrieval.
                        final Call call = (Call) sw.getReferencedObject( info.getCallRef() );

                        if( call != null ) {
                            mainPane.startInLoadThread( new Runnable() {
                                    public void run()  {
                                        try {
                                            Identifier    idCRI = id.concat( new int[] { 9 } );

                                            mainPane.getSession().retrieveData(new Identifier[] { idCRI }, mainPane.getStatusProgressBar(), 100, true );

                                            SwingUtilities.invokeLater( new Runnable()    // show the dialog on the event dispatch thread
                                                    {
                                                        public void run()
                                                        {
                                                            CallDetailsDialog dlg = new CallDetailsDialog( JOptionPane.getFrameForComponent( InfoActiveCalls.this ), true );
                                                            dlg.setName( "callDetailsDialog" );
                                                            dlg.setData( call, sw );
                                                            dlg.resizeAndShow();
                                                        }
                                                    } );
                                        }
                                        catch( SSACommException e ) {
                                        	  logger.warning( e.toString() );
                                        	  logger.throwing( this.getClass().getName(), "actionCallDetails-run", e );
                                        }
                                    }
                                } );
                        }
                    }
                    else {
                        // The call reference is passed under the key "Identifier". The node title
                        // combines a localised label with the value in column 0, and id.toString()
                        // is passed as the last argument.
                        Hashtable   params = new Hashtable();

                        // pass id of the call to the call details view
                        params.put( "Identifier", id );

                        mainPane.setInfoPanelWithNewNode( InfoCallDetails.class.getName(),
                                                          ViewsProp.getString( "InfoActiveCalls.55" ) + " = " + jTable.getValueAt( row, 0 ).toString(),
                                                          params, id.toString() );
                    }
                }
            }
        }

        logger.exiting( this.getClass().getName(), "actionCallDetails" );
    }

    public boolean canCallDetails()
    {
        return( ! overload );
    }

    public boolean isCallDetailsPossible()
    {
       // True whenever any row is selected. The row's content is checked only when the action
       // runs.
       if( jTable.getSelectedRowCount() > 0 )
       		return( true );
       else
         return( false );
    }

    public void actionDisconnect()
    {
        logger.entering( this.getClass().getName(), "actionDisconnect" );

        // Builds the command identifier by extending the selected call's reference with one
        // element. executeCommand then runs on the load thread, and a failure is only logged.
        int row = jTable.getSelectedRow();
        if( row != -1 ) {
            Object    obj = jTable.getValueAt( row, -1 );

            if( obj instanceof CallList.CallInfo ) {
                CallList.CallInfo info = (CallList.CallInfo) obj;
                Identifier callID = info.getCallRef();
                if( callID != null ) {
                    final Identifier id = callID.concat( new int[] { 16 } );

                    mainPane.startInLoadThread(
                            new Runnable()
                            {
                                public void run() {
                                    try {
                                        mainPane.getSession().executeCommand( id, mainPane.getStatusProgressBar(), 50 );
                                    }
                                    catch( SSACommException e ) {
                                    	logger.warning( "Can't execute disconnect command: " + e.getMessage() );
                                    }
                                }
                            }
                            );
                }
            }
        }

        logger.exiting( this.getClass().getName(), "actionDisconnect" );
    }
    
    public boolean canDisconnect()
    {
        return( ! overload );
    }

    public boolean isDisconnectPossible()
    {
       // Enabled only when the selected row resolves to a Call whose clear-call object exists and
       // reports enabled. Every other case gives false.
       boolean bResult = false;
       Switch sw = mainPane.getSession().getSw();

       int row = jTable.getSelectedRow();
       if( row != -1 ) {
           Object    obj = jTable.getValueAt( row, -1 );

           if( obj instanceof CallList.CallInfo ) {
               CallList.CallInfo info = (CallList.CallInfo) obj;
               Identifier callID     = info.getCallRef();
               Call       call       = (Call) ((Switch) sw).getReferencedObject( callID );

               if( ( call != null ) && ( call.getClearCall() != null ) ) {
            	   bResult = ( call.getClearCall().isEnabled() );
               }
           }
       }
       return bResult;
    }
    
    /**
     * Full restart of the view: monitors and listeners are stopped on the calling thread. The load
     * thread then reloads with reload set to false, so the old call lists are always cleared, and
     * registers the listeners again. Finally the event dispatch thread leaves pause mode,
     * refreshes and updates the action states, even when loading failed.
     */
    public void updateView()
    {
        // stop monitor and listener first
        stopMonitoring( null );
        stopDataObjectListeners( null );

        // start in separate thread to don't freeze main interface
        mainPane.startInLoadThread( new Runnable() {
                public void run()
                {
                    try {
                    	loadInitialData( false );
                    	startDataObjectListeners();
                    }
                    catch( SSACommException e ) {
                    	logger.warning( "Starting new monitors failed" );
                        logger.throwing( this.getClass().getName(), "updateView", e );
                    }
                    SwingUtilities.invokeLater( new Runnable() {
                            public void run()
                            {
                            	if(pauseMode)
                            		pauseMode = false;
                                refresh();
                                fireButtonStateChanged();
                            }
                        } );
                }
            } );
    }
    
    /**
     * Switches this view into overload protection mode
     * 
     */
    @Override
    public void setOverload( boolean overload )
    {
    	// Acts only on a change from normal to overload mode. A call with false, or with true
    	// while already in overload, does nothing; leaving overload goes through
    	// actionFullDetails.
    	if ( !this.overload && overload ) // switch to overload
    	{
    		logger.fine( "Switch to overload protection" );
    		this.overload = overload;
    		updateView();
    		fireButtonStateChanged();
    	}
    }

    public boolean refreshAfterConfigChange()
    {
        return( false );
    }
    
    /**
     * Full details are offered only in overload mode, as the way back to the tables.
     */
    public boolean canFullDetails()
    {
        return( overload );
    }

    public boolean isFullDetailsPossible()
    {
        return( true );
    }
    
    public void actionFullDetails()
    {
    	// Leaves overload mode and reloads, so the full identifier set, listeners and tables
    	// return.
    	this.overload = false;
    	this.updateView();
    	fireButtonStateChanged();
    }

    public void actionAbandonedCalls()
    {
        // Starts capture on the switch's abandoned-call list and listens to it. The flag is set
        // before the heading is built, because getAbandonedCallsTitle returns an empty string
        // while it is false.
        mainPane.getSession().getSw().getAbandonedCalls().start();
        mainPane.getSession().getSw().getAbandonedCalls().addDataObjectListener( this );

        capturingAbandonedCalls = true;

        jAbandonedCallsLabel.setText( getAbandonedCallsTitle() );

        // Shows the lower panel with a 5-pixel divider placed at half the split pane's height.
        // Column 0 is then redrawn so the info icons appear.
        jSplitPane.setDividerSize( 5 );
        jSplitPane.setDividerLocation( Math.max( jSplitPane.getHeight() / 2, 0 ) );
        jAbandonedCallsPanel.setVisible( true );

        model.refreshColumn( 0 );

        fireButtonStateChanged();
    }

    public boolean canAbandonedCalls()
    {
        // Capture can be started only once until stopMonitoring ends it, and not in overload mode.
        return ( ( !capturingAbandonedCalls ) && !overload );
    }

    public boolean isAbandonedCallsPossible()
    {
        return( true );
    }

    public void actionClearAbandonedCalls()
    {
         // Empties the captured list. This is offered only while capturing, as the two methods
         // below report.
         mainPane.getSession().getSw().getAbandonedCalls().clearAll();
    }

    public boolean canClearAbandonedCalls()
    {
        return( capturingAbandonedCalls );
    }

    public boolean isClearAbandonedCallsPossible()
    {
        return( capturingAbandonedCalls );
    }

}
