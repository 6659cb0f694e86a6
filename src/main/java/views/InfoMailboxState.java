package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.enums.SSIEnum;
import data.objects.Switch;
import data.objects.VoiceMailInfo;
import data.objects.VoiceMailInfo.VoiceMailBox;
import data.objects.VoiceMailInfo.VoiceMailBoxInfo;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import main.Session;

import prop.ViewsProp;

import views.util.FormattedValue;
import views.util.SSAHeaderRenderer;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;

/**
 * This PlugIn panel holds information about the state 
 * of all voice mailboxes
 */
public class InfoMailboxState extends SSAInfoPanel implements DataObjectListener 
{

  ///////////////////PRIVATE ATTRIBUTES/////////////////

  static Logger logger = 
    Logger.getLogger(InfoMailboxState.class.getName());
  
  /**
   * title label in this panel
   */
  private JLabel    jTitleLabel = null;
  
  /**
   * label "Total Number" on top of the table
   */
  private JLabel    jTotalNumberText = null;
  
  /**
   * scroll frame around the table
   */
  private JScrollPane  jScrollPane = null;
 
  /**
   * total number of mailboxes displayed in the top right corner
   */
  private JLabel jTotalNumberValue = null;
  
  /**
   * table of the mailboxes
   */
  private SSATable jTable = null;    
    
  /**
   * Shared by all instances and replaced each time a panel is constructed. The constructor sets
   * its NaN symbol to a localized text, so counts mapped to NaN show that text instead of the
   * default NaN sign.
   */
  static NumberFormat maxVoicemailMessages = null;

  /**
   * Monitor IDs that are to be monitored for this info panel
   */
  private Identifier[] monitorIds = null;

  /**
   * flag for pause mode (don't fire updates while pause mode is active)
   */
  private boolean pauseMode = false;
	  
  // column indices of the mailbox table
	private static final int MAILBOX_NAME = 0;
	/**
	 * These indices are model column positions. They must match the order of columnNames and of
	 * the width array in initTable.
	 */
	private static final int VOICEMAIL_STATUS = 1;
	private static final int HUNT_GROUP_BROADCAST = 2;
	private static final int EMAIL_OPTIONS = 3;
	private static final int EMAIL_ADDRESS = 4;
	private static final int TEXT_TO_SPEECH = 5;
	private static final int NO_NEW_MESSAGES = 6;
	private static final int NO_READ_MESSAGES = 7;
	private static final int NO_SAVED_MESSAGES = 8;
	private String[] columnNames = {ViewsProp.getString("InfoMailboxState.0"), //$NON-NLS-1$
      ViewsProp.getString("InfoMailboxState.1"), //$NON-NLS-1$
      ViewsProp.getString("InfoMailboxState.2"), //$NON-NLS-1$
      ViewsProp.getString("InfoMailboxState.3"), //$NON-NLS-1$
      ViewsProp.getString("InfoMailboxState.4"), //$NON-NLS-1$
      ViewsProp.getString("InfoMailboxState.5"), //$NON-NLS-1$
      ViewsProp.getString("InfoMailboxState.6"), //$NON-NLS-1$
      ViewsProp.getString("InfoMailboxState.7"), //$NON-NLS-1$
      ViewsProp.getString("InfoMailboxState.8") //$NON-NLS-1$
  };
 
	private static final long serialVersionUID = 1L;
  // the table model
  private SSATableModel model = new SSATableModel(columnNames, true) {

	  private static final long serialVersionUID = 1L;

		// Returns null for a missing row or a missing switch, which leaves the cell blank. Any
		// exception, such as a failed cast of the row object, is logged and also gives a blank
		// cell.
		protected Object getColValue(Object data, int columnIndex) {
  		Object result = null;
  		
  		Switch sw = mainPane.getSession().getSw();
  		if (data == null || sw == null ){
  			return null;
  		}
  		
  		// interpret objects from GUI Interface
  		try {
  			VoiceMailBoxInfo row = (VoiceMailBoxInfo) data;
  			VoiceMailBox mb = row.getVoiceMailBoxInfo();
  			
  			switch(columnIndex) {
  				case MAILBOX_NAME:
  					result = mb.getName();
  					break;
  				case(VOICEMAIL_STATUS):
  					result = mb.isEnabled() ? ViewsProp.getString("InfoMailboxState.9") : //$NON-NLS-1$
  						ViewsProp.getString("InfoMailboxState.10"); //$NON-NLS-1$
  					break;
  				case(HUNT_GROUP_BROADCAST):
  					if(mb.getBroadcast()==null)
  						result = ViewsProp.getString("InfoMailboxState.11");  //$NON-NLS-1$
  					else
  						result = SSIEnum.toLocalizedString(mb.getBroadcast());
  					break;
  				case(EMAIL_OPTIONS):
  					result = SSIEnum.toLocalizedString(mb.getEmailMode());
  					break;
  				case(EMAIL_ADDRESS):
  					result = mb.getEmailAddress();
  					break;
  				case(TEXT_TO_SPEECH):
  					result = mb.isEmailReading() ? ViewsProp.getString("InfoMailboxState.12") : ViewsProp.getString("InfoMailboxState.13"); //$NON-NLS-1$ //$NON-NLS-2$
  					break;
  				case(NO_NEW_MESSAGES):
            // While the voicemail type is unknown, the three message count columns stay blank.
            if (sw.getVoiceMail().getVoiceMailType() == null){
              break;
            }
  					if (mb.getNumberNewMessages() != null) {
  						// Counts above 250 become NaN and render as the localized NaN text. For
  						// example, 12 shows as "12", while 251 shows the replacement text.
  						result = new FormattedValue(new Double(getMaxVoicemailMessages(mb
  								.getNumberNewMessages().getIntValue())),
  								maxVoicemailMessages);
  					} 

  					break;
  				case(NO_READ_MESSAGES):
            if (sw.getVoiceMail().getVoiceMailType() == null){
              break;
            }
  					if (mb.getNumberOldMessages() != null) {
  						result = new FormattedValue(new Double(getMaxVoicemailMessages(mb
  								.getNumberOldMessages().getIntValue())),
  								maxVoicemailMessages);
  					} 
  					break;
  				case(NO_SAVED_MESSAGES):
            if (sw.getVoiceMail().getVoiceMailType() == null){
              break;
            }
  					if (mb.getNumberSavedMessages() != null) {
  						result = new FormattedValue(new Double(getMaxVoicemailMessages(mb
  								.getNumberSavedMessages().getIntValue())),
  								maxVoicemailMessages);
  					}
            break;
  					
  			}
  		} catch (Exception e) {
  			logger.throwing(getClass().getName(), "getColValue", e);   //$NON-NLS-1$
  		}
  		
  		return result;
  	}
  	
  	public boolean updateChilds() {
  		return true;
  	}
  };

	public String getTitle() {
		return ViewsProp.getString("InfoMailboxState.15"); //$NON-NLS-1$
  }

	/**
	 * Builds the number format, then the components, then the table. This order is needed because
	 * initTable uses jTable and maxVoicemailMessages, which are both created beforehand.
	 */
	public InfoMailboxState(Hashtable params) {
    super(params);
		
		 DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		 symbols.setNaN(ViewsProp.getString("InfoMailboxState.16")); //$NON-NLS-1$
		 // The pattern "#0" prints whole numbers with at least one digit, so 0 shows as "0" rather
		 // than an empty string.
		 maxVoicemailMessages = new DecimalFormat("#0", symbols); //$NON-NLS-1$
		
    // initialize creates jTable through getJScrollPane. If initTable ran first it would find
    // jTable null, and the exception would only be logged.
    initialize();
    // initialize the mailbox table
    initTable();
    CSH.setHelpIDString(this,"voicemail.mailboxes");
  }
	
	private void initTable() {
    try {
      // define the model for the table to be sortable
      TableSorter sorter = new TableSorter(model);
      // The table shows the sorter, not the model. Row indices seen by the table are sorted view
      // positions.
      jTable.setModel(sorter);
      sorter.setTableHeader(jTable.getTableHeader());

      // register the SSATableModel with the Table to handle internally
      // added / removed / changed Row correctly
      model.setShowingTable(jTable);
      
      // set centered alignment of some values from the table
      int[] columns = new int[] {
      		MAILBOX_NAME, VOICEMAIL_STATUS, HUNT_GROUP_BROADCAST, EMAIL_OPTIONS,
      		EMAIL_ADDRESS,TEXT_TO_SPEECH,NO_NEW_MESSAGES,NO_READ_MESSAGES,NO_SAVED_MESSAGES
      };
      
      for (int i = 0; i < columns.length; i++) {
        DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();
        dtcr.setHorizontalAlignment(SwingConstants.CENTER);
        jTable.getColumnModel().getColumn(columns[i]).setCellRenderer(dtcr);
      }
      
      // set the column width to hide unnecessary details
      int[] utilColumnWidth = new int[] {
          100, 70, 100, 70, 100, 70, 100, 100, 100};
      // Widths are applied by index 0 to 8. This must happen before any column is removed, because
      // removal shifts the view indices.
      for (int i = 0; i < utilColumnWidth.length; i++) {
        jTable.getColumnModel().getColumn(i).setPreferredWidth(utilColumnWidth[i]);
      }	
      
      // A null switch or voicemail object throws here. The exception is logged and all columns are
      // kept.
      Switch sw = mainPane.getSession().getSw();
      if (sw.getVoiceMail().getVoiceMailType() == null){
        return;
      }
      else if(sw.getVoiceMail().getVoiceMailType().equals(6))
      {
    	  // For voicemail type 6, only the saved messages column is hidden. Columns are removed
    	  // from the view only; the model still provides their values. This check runs only at
    	  // construction, so a later type change does not restore or hide columns.
    	  getJTable().removeColumn(getJTable().getColumnModel().getColumn(NO_SAVED_MESSAGES));
    	  return;
      }
      else {
    	  if(sw.getVoiceMail().isVoicemailOverSIP())
    	  {
    			  // Saved (index 8) is removed before read (index 7). Removing 7 first would leave
    			  // no column at view index 8, and the second call would throw.
    			  getJTable().removeColumn(getJTable().getColumnModel().getColumn(NO_SAVED_MESSAGES));
    			  getJTable().removeColumn(getJTable().getColumnModel().getColumn(NO_READ_MESSAGES));
    	  }
      }
    }
    catch (Exception e) {
      logger.warning(e.toString());
      logger.throwing(getClass().getName(), "InfoMailboxState", e);  //$NON-NLS-1$
    }
  }
	/**
	 * initializes this SSAInfoPanel by creating/initializing it's GUI components
	 */
	private void initialize() {
    try {
      // Grid layout: row 0 holds the title across two columns, row 1 holds the total label and
      // value, and row 2 holds the table across two columns. Weights of 1.0 give the table all
      // extra space.
      GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
      gridBagConstraints3.fill = GridBagConstraints.BOTH;
      gridBagConstraints3.gridy = 2;
      gridBagConstraints3.weightx = 1.0;
      gridBagConstraints3.weighty = 1.0;
      gridBagConstraints3.gridwidth = 2;
      gridBagConstraints3.gridx = 0;
      gridBagConstraints3.insets = new Insets(10, 0, 0, 0);
      GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
      gridBagConstraints2.gridx = 1;
      gridBagConstraints2.ipadx = 10;
      gridBagConstraints2.ipady = 5;
      gridBagConstraints2.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints2.insets = new Insets(0, 10, 0, 0);
      gridBagConstraints2.gridy = 1;
      gridBagConstraints2.fill = GridBagConstraints.BOTH;
      jTotalNumberValue = new JLabel();
      jTotalNumberValue.setName("jTotalNumberValue"); //$NON-NLS-1$
      GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.ipadx = 20;
      gridBagConstraints1.ipady = 5;
      gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints1.gridy = 1;
      gridBagConstraints1.insets = new Insets(0, 10, 0, 0);
      jTotalNumberText = new JLabel();
      jTotalNumberText.setName("jTotalNumberText"); //$NON-NLS-1$
      jTotalNumberText.setText(ViewsProp.getString("InfoMailboxState.14"));  //$NON-NLS-1$
      GridBagConstraints gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.weightx = 1.0;
      gridBagConstraints.ipadx = 10;
      gridBagConstraints.ipady = 10;
      gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints.gridwidth = 2;
      gridBagConstraints.gridy = 0;
      jTitleLabel = new JLabel();
      jTitleLabel.setName("jTitleLabel"); //$NON-NLS-1$
      jTitleLabel.setText(getTitle());
      jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
      jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
      jTitleLabel.setFont(new Font("MS Sans Serif", Font.BOLD, 12)); //$NON-NLS-1$
      this.setLayout(new GridBagLayout());
      this.setPreferredSize(new Dimension(452, 200));
      this.setName("InfoMailboxState"); //$NON-NLS-1$
      this.add(jTitleLabel, gridBagConstraints);
      this.add(jTotalNumberText, gridBagConstraints1);
      this.add(jTotalNumberValue, gridBagConstraints2);
      this.add(getJScrollPane(), gridBagConstraints3);
    }
    catch (Throwable e) {
      logger.warning(e.toString());
      logger.throwing(getClass().getName(), "initializes", e);  //$NON-NLS-1$
    }
  }
	
	/**
	 * Values up to and including 250 pass through unchanged. Anything larger returns NaN.
	 */
	public double getMaxVoicemailMessages(int value){
		if(value>250){
			return Double.NaN;
		}
		return value;
	}
	
	
  /**
   * loads the initial (necessary for displaying Info) data
   * by starting to monitor the voicemail mailbox nodes
   *  
   * @param bChangesOccured  are Changes to the ChildNodeList before
   * @throws SSACommException
   */
	public void loadInitialData(boolean bChangesOccured) throws SSACommException {
    logger.entering(getClass().getName(), "loadInitialData"); //$NON-NLS-1$
    
    Session session = mainPane.getSession();
    Switch sw = session.getSw();
    
    try{
      // Old mailboxes are cleared before monitoring starts, so stale entries are not shown. A
      // failure here is only logged, and loading continues.
      if (sw.getVoiceMail() != null){
        sw.getVoiceMail().setMailboxes(null);
      }
    } catch (Exception e) {
      logger.fine(new StringBuffer("Error while deleting old objects: ").append(e.toString()).toString());  //$NON-NLS-1$
    }
    
    // get dependency nodes to Switch
    monitorIds = new Identifier[] 
    {                                 
      // Mailboxes
      new Identifier(new int[] {16
      }),
      new Identifier(new int[] {16, 1, -1, 0
      })
    };
    
    try {
      // If monitoring fails, the identifiers are released before the exception is passed on to the
      // caller.
      session.monitorData(monitorIds, mainPane.getStatusProgressBar(), 100);
    } catch(SSACommException wrongNode) {
      session.stopMonitoringData(monitorIds);
      throw wrongNode;
    }
    
    logger.exiting(getClass().getName(), "loadInitialData"); //$NON-NLS-1$
  }	

  /**
   * overridden method of class SSAInfoPanel to start listeners to the
   * server via the in the loadInitialData() resolved DataObjects
   */
  public void startDataObjectListeners(){
    logger.entering(getClass().getName(), "startDataObjectListeners"); //$NON-NLS-1$

    // get the switch data object
    Session session = mainPane.getSession();
    Switch sw = session.getSw();
    
    // add listener for the voicemail object 
    if (sw.getVoiceMail() != null){
      sw.getVoiceMail().addDataObjectListener(this);
    }
        
    // add listeners to the mailboxes
    if ( (sw.getVoiceMail() != null) && 
        (sw.getVoiceMail().getMailboxes() != null) ) {
      sw.getVoiceMail().getMailboxes().addDataObjectListener(this);
      for(int i = 0; i < sw.getVoiceMail().getMailboxes().size(); i++){
        VoiceMailBoxInfo dataObject = sw.getVoiceMail().getMailboxes().getElement(i);
        if (dataObject != null){
          dataObject.addDataObjectListener(this);
          
          if (dataObject.getVoiceMailBoxInfo() != null){
            dataObject.getVoiceMailBoxInfo().addDataObjectListener(this);
          }
        }
      }
      logger.finest("Listener for the Mailboxes object added."); //$NON-NLS-1$
    }
    
    logger.exiting(getClass().getName(), "startDataObjectListeners"); //$NON-NLS-1$
  }
 
  /**
   * refreshes the voicemail information this Panel shows
   * data objects should be initialized and refreshed already 
   *  
   */
  public void refresh() { 
    logger.entering(getClass().getName(), "refresh"); //$NON-NLS-1$

    try{
      // get voicemail data object
      VoiceMailInfo vm = mainPane.getSession().getSw().getVoiceMail();
      
      // update number of mailboxes
      int number = 0;
      // A missing mailbox list shows a total of 0. A null voicemail object throws before any
      // change, so the previous display remains.
      if (vm.getMailboxes() != null) {
        number = vm.getMailboxes().size();
      }
      jTotalNumberValue.setText(new StringBuffer().append(number).toString ());
      
      model.invalidateAll();
      model.updateData(vm.getMailboxes());
    }
    catch (Exception e) {
      logger.warning(e.toString());
      logger.throwing(getClass().getName(), "refresh", e); //$NON-NLS-1$
    }

    logger.exiting(getClass().getName(), "refresh"); //$NON-NLS-1$
  }
	
	public void stopMonitoring(String newNodeIdent) {
    logger.entering(getClass().getName(), "stopMonitoring"); //$NON-NLS-1$
    try {
      // Null until loadInitialData has run, in which case there is nothing to stop.
      if(monitorIds != null) {
        mainPane.getSession().stopMonitoringData(monitorIds);
      }
    }catch(SSACommException dataObjectStillMonitored){
      logger.warning(dataObjectStillMonitored.getLocalizedMessage());
      logger.throwing(getClass().getName(), "stopMonitoring", dataObjectStillMonitored);  //$NON-NLS-1$
    }
    logger.exiting(getClass().getName(), "stopMonitoring"); //$NON-NLS-1$
  }

  /**
   * overridden method of class SSAInfoPanel to stop listeners to the
   * server via the in the loadInitialData() resolved DataObjects.
   *   
   * @param newNodeIdent node Identification of the new to be displayed Info Panel
   */
  public void stopDataObjectListeners(String newNodeIdent) {
    logger.entering(getClass().getName(), "stopDataObjectListeners"); //$NON-NLS-1$

    // get the switch data object
    Switch sw = mainPane.getSession().getSw();
    
    // remove listener for the voicemail object 
    if (sw.getVoiceMail() != null){
      sw.getVoiceMail().removeDataObjectListener(this);
    }
    
    // remove listeners to the mailboxes
    if ( (sw.getVoiceMail() != null) && 
        (sw.getVoiceMail().getMailboxes() != null) ) {
      sw.getVoiceMail().getMailboxes().removeDataObjectListener(this);
      for(int i = 0; i < sw.getVoiceMail().getMailboxes().size(); i++){
        VoiceMailBoxInfo dataObject = sw.getVoiceMail().getMailboxes().getElement(i);
        if (dataObject != null){
          dataObject.removeDataObjectListener(this);
          if (dataObject.getVoiceMailBoxInfo() != null) {
            dataObject.getVoiceMailBoxInfo().removeDataObjectListener(this);
          }
        }
      }
    }
    
    // The table model stops its updates only after all listeners have been removed.
    model.stopDataUpdates();

    logger.exiting(getClass().getName(), "stopDataObjectListeners"); //$NON-NLS-1$
  }
  
  /** 
   * Reacts on updates of the DataObjects.
   * Refreshes the View.
   *   
   * @see DataObjectListener#dataUpdated(DataObjectEvent)  
   */
  public void dataUpdated(DataObjectEvent e) {
    logger.entering(getClass().getName(), "dataUpdated"); //$NON-NLS-1$
        
    // do not refresh in PAUSE MODE
    if(!pauseMode) {
       refresh();
    }

    logger.exiting(getClass().getName(), "dataUpdated"); //$NON-NLS-1$
  }
  
  /** 
   * called to determine, whether the displayed data of the <code>InfoPanel</code> 
   * depends on data of child nodes or not.
   */
  public boolean updateChilds() {
    // The panel itself reports false, while its table model reports true.
    return false;
  }
	
	/**
	 * Created once. If creation fails, the failure is logged and null may be returned.
	 */
	private JScrollPane getJScrollPane() {
    if (jScrollPane == null) {
      try {
        jScrollPane = new JScrollPane();
        jScrollPane.setName("jScrollPane"); //$NON-NLS-1$
        jScrollPane.setPreferredSize(new Dimension(300,100));
        jScrollPane.setViewportView(getJTable());
      }
      catch (Throwable e) {
        logger.severe(e.toString());
        logger.throwing(getClass().getName(), "getJScrollPane", e); //$NON-NLS-1$
      }
    }
    return jScrollPane;
  }
	
  /**
   * Created once, on the first call. If creation fails, the failure is logged and null may be
   * returned.
   */
  private JTable getJTable() {
    if (jTable == null) {
      try {
      	jTable = new SSATable();
      	jTable.setName("jTable");  //$NON-NLS-1$
      	jTable.getTableHeader().setDefaultRenderer(new SSAHeaderRenderer(3, true));
      	jTable.getTableHeader().setOpaque(false);
      	jTable.setRowSelectionAllowed(false);
      }
      catch (Throwable e) {
        logger.severe(e.toString());
        logger.throwing(getClass().getName(), "getJTable", e); //$NON-NLS-1$
      }
    }
    return jTable;
  }
	
  /*
   * (non-Javadoc)
   * @see views.SSAInfoPanel#actionPause()
   */
  public void actionPause() {
    // The panel flag and the model's pause mode must be switched together.
    pauseMode = true;
    // put the table model into pause mode
    model.setPauseMode(true);
  }

  /*
   * (non-Javadoc)
   * @see views.SSAInfoPanel#actionResume()
   */
  public void actionResume() {
    pauseMode = false;
    // put the table model into normal mode again
    model.setPauseMode(false);
    // now force refresh
    refresh();
  }
  
  /*
   * (non-Javadoc)
   * @see views.SSAInfoPanel#canPauseResume()
   */
  public boolean canPauseResume() {
    return true;
  }
  
  /*
   * (non-Javadoc)
   * @see views.SSAInfoPanel#isPauseResumePossible()
   */
  public boolean isPauseResumePossible() {
    return true;
  }
}
