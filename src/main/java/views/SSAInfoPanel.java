package views;

import comm.SSACommException;

import data.basictypes.AbsoluteTime;
import data.basictypes.IPAddress;
import data.enums.SSIEnum;
import data.objects.Switch;

import java.awt.Component;
import java.awt.print.PageFormat;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;

import main.MainSplitPane;
import main.SSAViewer;

import prop.ViewsProp;

import util.FileFilter;
import util.PrintManager;
import util.SSAFileChooser;

/** The views used in this package also have properties, abilities and 
 * methods that are important for various user interface elements like the 
 * toolbar, the menubar or functional icons in tree nodes. 
 * 
 * All of them are declared here with default implementations, so derived 
 * views only override what they support. 
 */
public abstract class SSAInfoPanel extends JPanel
{

    private static final long serialVersionUID = -22109590847395571L;
    private static final Logger logger = Logger.getLogger(SSAInfoPanel.class.getName());
	
	/**
	 * Guarded by this panel's monitor; fireButtonStateChanged reads it only through a copy.
	 */
	private Vector infoPanelListeners = new Vector();
	
	protected Hashtable params;
	/**
	 * Transient, so it is not serialized. After deserialization it is null until setMainPane sets
	 * it again.
	 */
	transient MainSplitPane mainPane;

	/** Once trace is started for this view, some info (especially node table) 
	 * becomes dynamic, therefore diferent handling is needed. 
	 */
	protected boolean traceIsStarted = false;
	
	/** Indicates that current view displays overloaded data.
	 */
	protected boolean overload = false;

	/** Set once a message box about an error in the derived implementation 
	 * was shown, so that the same message box is not shown repeatedly. 
	 */
	protected boolean errorInMessageBox = false;
	
	private SSAFileChooser fc = null;


	/** Table cell renderer that shows an info icon in non-empty cells 
	 * while trace is started. 
	 */
	protected static class CallIdTableCellRenderer extends DefaultTableCellRenderer 
	{
        private static final long serialVersionUID = -777641541296374395L;
        private Icon infoIcon;
		final SSAInfoPanel owner;
		
		public CallIdTableCellRenderer(SSAInfoPanel panel) 
		{
			super();
			this.owner = panel;
			infoIcon = null;
			infoIcon = new ImageIcon (SSAViewer.class.getResource("/images/info.gif"));
			setHorizontalAlignment(CENTER);
		}
		
		/* (non-Javadoc)
		 * @see javax.swing.table.DefaultTableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
		 */
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus,
				int row, int column) 
		{
			// One renderer instance paints every cell, so the icon has to be set on every call.
			// Leaving it unset for empty cells would carry the icon over from the cell painted
			// before.
			super.getTableCellRendererComponent(table,value, isSelected, hasFocus, row, column);
			// The icon shows only while trace is started and the cell value is non-null. The
			// owner's flag is read on every paint, so a change takes effect without rebuilding the
			// renderer.
			this.setIcon(owner.traceIsStarted && value != null ? infoIcon : null);
			return this;
		}
	}
	
	public SSAInfoPanel(Hashtable params) 
	{
		super();
		this.params = params; 
		// With null params, mainPane stays null until setMainPane is called. actionSave,
		// actionPrint and actionBack all dereference it.
		if (params != null)
			mainPane = (MainSplitPane)params.get("MainSplitPane");
	}

	/**
	 * Loads the initial data of this view.
	 * @param checkOnly flag whether it should just verify if the view 
	 * is still available, or load it
	 * @throws SSACommException if communication to switch fails
	 */
	public abstract void loadInitialData(boolean checkOnly) throws SSACommException;
	public abstract void refresh();

	/** 
	 * @param newNodeIdent identifier of the node that is opened next
	 */
	public abstract void stopMonitoring(String newNodeIdent);
		
	
	public abstract String getTitle();

	/**
	 * This method determines whether actionDelete is processed, 
	 * i.e. button is enabled or disabled. Determination which kind 
	 * of information will actually be deleted is done by method 
	 * isDeletePossible. For solving the hierarchy, we may rename those.
	 * TODO: rename these methods (maybe)
	 */
	public boolean canDelete() {return false;}	
	
	/**
	 * Determines whether current selection is possible to
	 * delete selected information 
	 */
	public boolean isDeletePossible()
	{
		return false;
	}
	
	public void actionDelete() 
	{
		logger.fine("Action delete not implemented in derived info panel");
	}

	/**
	 * This method determines whether actionDeleteAll is processed, 
	 * i.e. button is enabled or disabled. Determination which kind 
	 * of information will actually be deleted is done by method 
	 * isDeleteAllPossible. For solving the hierarchy, we may rename those.
	 * TODO: rename these methods (maybe)
	 */
	public boolean canDeleteAll() {return false;}	
	
	/**
	 * Determines whether current selection is possible to
	 * delete selected information 
	 */
	public boolean isDeleteAllPossible()
	{
		return false;
	}
	
	public void actionDeleteAll() 
	{
		logger.fine("Delete all not implemented in derived info panel");
	}

	
	/**
	 * This method determines whether actionTrace is processed, 
	 * i.e. button is enabled or disabled. Determination which kind 
	 * of information will actually be traced is done by method 
	 * isTracePossible. For solving the hierarchy, we may rename those.
	 * TODO: rename these methods (maybe)
	 */
	public boolean canTrace() {return false;}	
	
	/**
	 * Determines whether current selection is possible to
	 * trace selected information 
	 */
	public boolean isTracePossible()
	{
		return false;
	}
	
	public void actionTrace() 
	{
		logger.fine("Trace not implemented in derived info panel");
	}

	/**
     * This method determines whether actionTraceAll is processed, 
     * i.e. button is enabled or disabled. Determination which kind 
     * of information will actually be traced is done by method 
     * isTraceAllPossible. For solving the hierarchy, we may rename those.
     * TODO: rename these methods (maybe)
     */
    public boolean canTraceAll() {return false;}    
    
    /**
     * Determines whether current selection is possible to
     * trace selected information 
     */
    public boolean isTraceAllPossible()
    {
        return false;
    }
    
    public void actionTraceAll() 
    {
        logger.fine("Trace all not implemented in derived info panel");
    }

    /**
	 * This method determines whether actionTraceClear is processed, 
	 * i.e. button is enabled or disabled. Determination which kind 
	 * of information will actually be traceClear is done by method 
	 * isTraceClearPossible. For solving the hierarchy, we may rename those.
	 * TODO: rename these methods (maybe)
	 */
	public boolean canTraceClear() {return false;}	
	
	/**
	 * Determines whether current selection is possible to
	 * traceClear all information 
	 */
	public boolean isTraceClearPossible()
	{
		return false;
	}

	public void actionTraceClear() 
	{
		logger.fine("Trace Clear not implemented in derived info panel");
	}

	/** Restarts the trace monitors of this view. 
	 * Each view has its own monitors, so the view must take care of 
	 * itself.  
	 */
	public void restartTraceMonitors()
	{}
	
	/**
	 * This method determines whether actionSave is processed, 
	 * i.e. button is enabled or disabled. Determination what exactly 
	 * will actually be saved is done by method isSavePossible. 
	 */
	public boolean canSave() {return false;}	
	
	/**
	 * Determines whether current selection is possible to
	 * save selected information 
	 */
	public boolean isSavePossible()
	{
		return false;
	}
	
	/**
	 * Determines whether current selection is possible to
	 * save data info as CSV  
	 */
	public boolean isSaveAsCSVPossible()
	{
		return false;
	}
	
	public void actionSave() 
	{
		AbsoluteTime currentDate = new AbsoluteTime();
		
		Switch sw = mainPane.getSession().getSw();
		StringBuffer fileName = new StringBuffer();
		DateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
		// Starting as true drops any leading characters that are not allowed, so the name never
		// begins with an underscore.
		boolean lastWasUnderscore = true;
		StringBuffer sb = new StringBuffer();
		// Formatting in UTC keeps the stamp in the file name independent of the local time zone.
		df.setTimeZone(TimeZone.getTimeZone("UTC"));
		// The up time is added to the clone, not to the object returned by getStartTime. The stamp
		// is the switch start time plus its up time, not the local clock, and the third header
		// line reuses it.
		currentDate = (AbsoluteTime)sw.getStartTime().clone();
		currentDate.add(sw.getSwitchUpTime());
		// The switch name is preferred and the address is the fallback. With neither, the name
		// starts with the title.
		if (sw.getSwitchName() != null)
		{
			sb.append(sw.getSwitchName()).append('_'); 
		}
		else if (sw.getSwitchAddress() != null)
		{
			sb.append(sw.getSwitchAddress()).append('_'); 
		}
		sb.append(getTitle()).append('_');
		String temp = sb.toString();
		// keep only letters, digits and dots, collapsing anything else into single underscores
		for (int i=0; i< temp.length(); i++)
		{
			// Only ASCII letters, digits and dots pass, so non-ASCII letters are replaced too.
			// Each run of other characters becomes one underscore. Example: name "Core SW - 1" and
			// title "Call List" give "Core SW - 1_Call List_", which becomes
			// "Core_SW_1_Call_List_".
			if ((temp.charAt(i) >= 'A' && temp.charAt(i) <= 'Z') ||
				(temp.charAt(i) >= 'a' && temp.charAt(i) <= 'z') ||
				(temp.charAt(i) >= '0' && temp.charAt(i) <= '9') ||
				temp.charAt(i) == '.')
			{
				fileName.append(temp.charAt(i));
				lastWasUnderscore = false;
			}
			else
			{
				if (lastWasUnderscore == false)
				{
					fileName.append('_');
					lastWasUnderscore = true;
				}
			}
		}
		// The stamp follows the underscore kept from the separator after the title, e.g.
		// "Core_SW_1_Call_List_yyyyMMdd_HHmmss.txt".
		fileName.append(df.format(currentDate));
		fileName.append(".txt");
				
		FileFilter filterTXT = new FileFilter();
        filterTXT.addExtension("txt");
        filterTXT.setDescription(ViewsProp.getString("SSAInfoPanel.8")); //$NON-NLS-1$
        // The CSV filter is offered only when the view reports CSV support. TXT is always offered
        // and is preselected below.
        FileFilter filterCSV = null;
        if (isSaveAsCSVPossible())
        {
            filterCSV = new FileFilter();
            filterCSV.addExtension("csv");
            filterCSV.setDescription(ViewsProp.getString("SSAInfoPanel.10")); //$NON-NLS-1$
        }

		// A new chooser is created on each save; it opens in the last used directory with the
		// suggested name.
		fc = new SSAFileChooser(SSAViewer.SSAPreferences.getLastUsedFilePath());
		fc.setName("fc");
		fc.setSelectedFile(new File(fileName.toString()));
		fc.addChoosableFileFilter(filterTXT);
		if (filterCSV != null)
		{
		    fc.addChoosableFileFilter(filterCSV);
		}
		fc.setFileFilter(filterTXT);
		int returnVal = fc.showSaveDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) 
		{
			// Failing to remember the directory is only logged; the save still goes ahead.
			try
			{
				SSAViewer.SSAPreferences.saveLastUsedFilePath(fc.getSelectedFile().getParent());
			}
			catch (Exception e)
			{
				logger.info("Could not save last used file path");
				logger.fine(e.toString());
				logger.throwing(this.getClass().getName(), "actionSave", e);
			}
			try
			{
				// Opening the stream creates the file, or truncates an existing one, before the
				// format is known.
				FileOutputStream fos = new FileOutputStream(fc.getSelectedFile());

				String strFileName = fc.getSelectedFile().getName();
				String strExtension = "";
				// The format is chosen by the typed name, not by the selected filter: only a name
				// ending in ".csv" (any case) is written as CSV. A name of four characters or
				// fewer, such as ".csv" itself, always takes the text route.
				if (strFileName.length() > 4)
				{
					strExtension = strFileName.substring(strFileName.length() - 4, strFileName.length());
				}
							  
				// CSV output gets no header; doSaveAsCSV writes the whole content.
				if (strExtension.equalsIgnoreCase(".csv"))
				{
				    doSaveAsCSV(fos);
					fos.close();
				}
				else
				{
					PrintWriter out = getLocalizedPrintWriter(fos);
					
					// The header has four rows and one column: full path, title with switch name
					// and address, switch time, and a rule. printFormatted widens the "-" row to
					// the longest of the other rows, e.g. a 40 character path gives 40 dashes.
					String[][] text = new String[4][1];
					text[0][0] = fc.getSelectedFile().getAbsoluteFile().toString();
					// With a name, the address is appended in parentheses if known. Without a name
					// only the title is printed, even when an address exists.
					if (sw.getSwitchName() != null)
					{
						String name = sw.getSwitchName().toString();
						IPAddress ipAddr = sw.getSwitchAddress();
						if (ipAddr != null)
						{
							name = name + " (" + ipAddr.toString() + ")";
						}
						text[1][0] = new String(getTitle() + ", " + name );
					}
					else
					{
						text[1][0] = new String(getTitle());
					}
					text[2][0] = currentDate.toStringDateTime();
					text[3][0] = "-";
										
					printFormatted(out, text);
					out.println();
					// The header goes through the PrintWriter's buffer, while doSave writes to the
					// raw stream. This flush must therefore come first, or the header would land
					// after the body or be lost when fos is closed.
					out.flush();
					
					
					doSave(fos);
					fos.close();
				}		
			}
			catch (FileNotFoundException e)
		    {
		        logger.warning(e.toString());
		        logger.throwing(this.getClass().getName(), "actionSave", e);
		        JOptionPane.showMessageDialog(this, e.getLocalizedMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
		    }	
		    catch (IOException  e)
		    {
		        logger.warning(e.toString());
		        logger.throwing(this.getClass().getName(), "actionSave", e);
		        JOptionPane.showMessageDialog(this, e.getLocalizedMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
		    }
		}  
	}
	

	protected void doSave(FileOutputStream fos)
	{
	}
	

	protected void doSaveAsCSV(FileOutputStream fos)
	{
	}
	
	/**
	 * This method determines whether actionPrint is processed, 
	 * i.e. button is enabled or disabled.  
	 * Determination what exactly will actually be printed is done 
	 * by method isPrintPossible. 
	 */
	public boolean canPrint() {return false;}	
	
	/**
	 * Determines whether current selection is possible to
	 * print selected information
	 */
	public boolean isPrintPossible()
	{
		return false;
	}
	
	public void actionPrint(PrintManager pm) 
	{
		try
		{
		    Component root = SwingUtilities.getRoot(this);
		    // Any failure here, including a null pm or a panel without mainPane, is logged and the
		    // print dialog is disposed. Errors from dispose are ignored.
		    pm.setPrintSource(this, mainPane.getSession().getSw());
		    pm.setLocationRelativeTo(root);
	        pm.setVisible(true);
		}
	    catch (Exception e)
	    {
	        logger.warning("Printing failed!");
	        logger.throwing(this.getClass().getName(), "actionPrint", e);
	        try
	        {
	        	// pm may be null when that is what caused the failure.
	        	if(pm != null) {
	        		pm.dispose();
	        	}
	        }
	        catch (Exception x){}
	    }
	}	
	
	public Vector getPrintData()
	{
		return null;
	}
	
	public int getPrintPageOrientation()
	{
		return PageFormat.PORTRAIT;
	}	
	

	/**
	 * This method determines whether actionRefresh is processed, 
	 * i.e. button is enabled or disabled.  
	 * Determination what exactly will actually be refreshed is done 
	 * by method isRefreshPossible. 
	 */
	public boolean canRefresh() {return false;}	
	
	public boolean isRefreshPossible()
	{
		return false;
	}
	
	public void actionRefresh() 
	{
		// Unlike the other defaults this one does work: it calls the abstract refresh without
		// checking canRefresh or isRefreshPossible.
		refresh();
	}
	
	/**
	 * This method determines whether actionReset is processed, 
	 * i.e. button is enabled or disabled.  
	 * Determination what exactly will actually be reset is done 
	 * by method isResetPossible. 
	 */
	public boolean canReset() {return false;}	
	
	public boolean isResetPossible()
	{
		return false;
	}
	
	public void actionReset() 
	{
		logger.fine("Action reset not implemented in derived info panel");
	}
	
	/**
	 * This method determines whether actionTristateTrunk is processed, 
	 * i.e. button is enabled or disabled. 
	 */
	public boolean isTristateTrunkPossible()
    {
        return false;
    }
	
	/**
     * This method determines whether actionTristateTrunk is possible in the first place,
     * and this is transmitted to menu. 
     */
    public boolean canTristateTrunk()
    {
        return false;
    }
    
    public void actionTristateTrunk()
    {
        logger.fine("Action TristateTrunk not implemented in derived info panel");
    }
	
	/**
	 * This method determines whether method that pauses or resumes 
	 * is processed, i.e. button is enabled or disabled.  
	 * That selection is done by method isPauseResumePossible. 
	 */
	public boolean canPauseResume() {return false;}	
	
	/**
	 * Determines whether current monitor is possible to
	 * pause or resume 
	 */
	public boolean isPauseResumePossible()
	{
		return false;
	}
	public void actionPause() 
	{
		logger.fine("actionPause not implemented in derived info panel");
	}
	public void actionResume() 
	{
		logger.fine("actionResume not implemented in derived info panel");
	}
	

	/**
	 * This method determines whether actionPing is processed, 
	 * i.e. button is enabled or disabled.  
	 * Determination what exactly will actually be pinged is done 
	 * by method isPingPossible. 
	 */
	public boolean canPing() {return false;}	
	
	public boolean isPingPossible()
	{
		return false;
	}
	
	public void actionPing() 
	{
		logger.fine("actionPing not implemented in derived info panel");
	}
	

	/**
	 * This method determines whether actionBack is processed, 
	 * i.e. button is enabled or disabled.  
	 */
	public boolean canBack() {return false;}	
	
	/**
	 * Determines whether Back navigation to the parent node 
	 * is possible. 
	 */
	public boolean isBackPossible()
	{
		return false;
	}
	
    public void actionBack() 
	{
	    logger.entering(this.getClass().getName(), "actionBack");
	    // Needs mainPane set and runs without checking isBackPossible.
	    mainPane.navigateToParent();
	    logger.exiting(this.getClass().getName(), "actionBack");
	}
	

	public boolean canDisconnect() {return false;}	
	public boolean isDisconnectPossible()
	{
		return false;
	}
	public void actionDisconnect() 
	{
		logger.fine("actionDisconnect not implemented in derived info panel");
	}
		

	public boolean canConferenceDetails() {return false;}	
	public boolean isConferenceDetailsPossible()
	{
		return false;
	}
	public void actionConferenceDetails() 
	{
		logger.fine("actionConferenceDetails not implemented in derived info panel");
	}

	public boolean canCallDetails() {return false;}	
	public boolean isCallDetailsPossible()
	{
		return false;
	}
	public void actionCallDetails() 
	{
		logger.fine("actionCallDetails not implemented in derived info panel");
	}
		

	public boolean canBlankMode() {return false;}	
	public boolean isBlankModePossible()
	{
		return false;
	}
	public void actionShowBlanks() 
	{
		logger.fine("actionShowBlanks not implemented in derived info panel");
	}
	public void actionShowZero() 
	{
		logger.fine("actionShowZero not implemented in derived info panel");
	}
	
	public boolean canTimeMode() {return false;}	
	public boolean isTimeModePossible()
	{
		return false;
	}
	public void actionRelativeTime() 
	{
		logger.fine("actionRelativeTime not implemented in derived info panel");
	}
	public void actionAbsoluteTime() 
	{
		logger.fine("actionAbsoluteTime not implemented in derived info panel");
	}
	
	public boolean canSummaryOnly() {return false;}	
	public boolean isSummaryOnlyPossible()
	{
		return false;
	}
	public void actionSummaryOnly() 
	{
		logger.fine("actionSummaryOnly not implemented in derived info panel");
	}

	public boolean canDetailsMode() {return false;}	
	public boolean isDetailsModePossible()
	{
		return false;
	}
	public void actionDetails() 
	{
		logger.fine("actionDetails not implemented in derived info panel");
	}
	public void actionSummary() 
	{
		logger.fine("actionSummary not implemented in derived info panel");
	}


	public boolean canFullDetails() {return false;}	
	public boolean isFullDetailsPossible()
	{
		return false;
	}
	public void actionSelect() 
	{
	    logger.fine("actionSelect not implemented in derived info panel");
	}
    public boolean canSelect() {return false;}   
    public boolean isSelectPossible()
    {
        return false;
    }
	public void actionFullDetails() 
	{
		logger.fine("actionFullDetails not implemented in derived info panel");
	}
	
	/**
	 * This method determines whether actionAbandonedCalls is processed, 
	 * i.e. button is enabled or disabled.  
	 * Determination what exactly is affected is done by 
	 * method isAbandonedCallsPossible. 
	 */
	public void actionAbandonedCalls() 
	{
		logger.fine("actionAbandonedCalls not implemented in derived info panel");
	}
	public boolean canAbandonedCalls() {return false;}	
	public boolean isAbandonedCallsPossible()
	{
		return false;
	}
	
	/**
	 * This method determines whether actionClearAbandonedCalls is processed, 
	 * i.e. button is enabled or disabled.  
	 * Determination what exactly will actually be cleared is done by 
	 * method isClearAbandonedCallsPossible. 
	 */
	public void actionClearAbandonedCalls() 
	{
		logger.fine("actionClearAbandonedCalls not implemented in derived info panel");
	}
	public boolean canClearAbandonedCalls() {return false;}	
	public boolean isClearAbandonedCallsPossible()
	{
		return false;
	}
	
	
	/**
	 * This method determines whether actionMembership is processed, 
	 * i.e. button is enabled or disabled.  
	 * Determination what exactly is affected is done by 
	 * method isMembershipPossible. 
	 */
	public void actionMembership() 
	{
		logger.fine("actionMembership not implemented in derived info panel");
	}
	public boolean canMembership() {return false;}	
	public boolean isMembershipPossible()
	{
		return false;
	}
	
	/**
     * This method determines whether actionConflicts is processed, 
     * i.e. button is enabled or disabled.  
     * Determination what exactly is affected is done by 
     * method isConflictsPossible. 
     */
    public void actionConflicts() 
    {
        logger.fine("actionConflicts not implemented in derived info panel");
    }
    public boolean canConflicts() {return false;}   
    public boolean isConflictsPossible()
    {
        return false;
    }


	
	/**
	 * This method determines whether actionAlarmHistory is processed, 
	 * i.e. button is enabled or disabled.  
	 * Determination what exactly is affected is done by 
	 * method isAlarmHistoryPossible. 
	 */
	public void actionAlarmHistory() 
	{
		logger.fine("actionAlarmHistory not implemented in derived info panel");
	}
	public boolean canAlarmHistory() {return false;}	
	public boolean isAlarmHistoryPossible()
	{
		return false;
	}
	
	/**
	 * This method determines whether actionClearAlarmHistory is processed, 
	 * i.e. button is enabled or disabled.  
	 * Determination what exactly will actually be cleared is done by 
	 * method isClearAlarmHistoryPossible. 
	 */
	public void actionClearAlarmHistory() 
	{
		logger.fine("actionClearAlarmHistory not implemented in derived info panel");
	}
	public boolean canClearAlarmHistory() {return false;}	
	public boolean isClearAlarmHistoryPossible()
	{
		return false;
	}
	
	public void actionResetExtension() 
	{
		logger.fine("actionResetExtension not implemented in derived info panel");
	}
	public boolean canResetExtension() {return false;}	
	public boolean isResetExtensionPossible()
	{
		return false;
	}


	
	public boolean canShutdown() {return false;}	
	public boolean isShutdownPossible()
	{
		return false;
	}
	public void actionShutdown() 
	{
		logger.fine("actionShutdown not implemented in derived info panel");
	}
	

	public boolean canBackup() {return false;}	
	public boolean isBackupPossible()
	{
		return false;
	}
	public void actionBackup() 
	{
		logger.fine("actionBackupnot implemented in derived info panel");
	}
	
	public boolean canRestore() {return false;}	
	public boolean isRestorePossible()
	{
		return false;
	}
	public void actionRestore() 
	{
		logger.fine("actionRestore not implemented in derived info panel");
	}

	public boolean canUpgradeBin() {return false;}	
	public boolean isUpgradeBinPossible()
	{
		return false;
	}
	public void actionUpgradeBin() 
	{
		logger.fine("actionUpgradeBin not implemented in derived info panel");
	}

	public boolean canUpgradeCfg() {return false;}	
	public boolean isUpgradeCfgPossible()
	{
		return false;
	}
	public void actionUpgradeCfg() 
	{
		logger.fine("actionUpgradeCfg not implemented in derived info panel");
	}


	public boolean canRestart() {return false;}	
	public boolean isRestartPossible()
	{
		return false;
	}
	public void actionRestart() 
	{
		logger.fine("actionRestart not implemented in derived info panel");
	}

	public boolean canCopy() {return false;}	
	public boolean isCopyPossible()
	{
		return false;
	}
	public void actionCopy() 
	{
		logger.fine("actionCopy not implemented in derived info panel");
	}


	public boolean canFormat() {return false;}	
	public boolean isFormatPossible()
	{
		return false;
	}
	public void actionFormat() 
	{
		logger.fine("actionFormat not implemented in derived info panel");
	}
	
	
	/**
     * This method determines whether actionClearBootFlags is processed, 
     * i.e. button is enabled or disabled.  
     * Determination what exactly will actually be cleared is done by 
     * method isClearBootFlagsPossible. 
     */
	public boolean canClearBootFlags() {return false;}	
	public boolean isClearBootFlagsPossible()
	{
		return false;
	}
	public void actionClearBootFlags() 
	{
		logger.fine("actionClearBootFlags not implemented in derived info panel");
	}
	
	/**
	 * This method determines whether actionChangeAdminState is processed, 
	 * i.e. button is enabled or disabled.  
	 * Determination what exactly will actually be changed is done by 
	 * method isChangeAdminStatePossible. 
	 */
	public boolean canChangeAdminState() {return false;}
	
	/**
	 * Determines whether the admin state of current selection 
	 * can be changed. 
	 */
	public boolean isChangeAdminStatePossible()
	{
		return false;
	}
	public void actionChangeAdminState() 
	{
		logger.fine("actionChangeAdminState not implemented in derived info panel");
	}
	
	
	/**
	 * This method determines whether actionStartStop is processed, 
	 * i.e. button is enabled or disabled.  
	 * Determination what exactly will actually be started or stopped 
	 * is done by method isStartStopPossible. 
	 */

	public boolean canStartStop() {return false;}
	public boolean isStartStopPossible()
	{
		return false;
	}
	public void actionStartStop() 
	{
		logger.fine("actionStartStop not implemented in derived info panel");
	}
		

	public boolean canInjectError() {return false;}
	public boolean isInjectErrorPossible()
	{
		return false;
	}
	public void actionInjectError() 
	{
		logger.fine("actionInjectError not implemented in derived info panel");
	}
	

	public void actionUnsubscribeExtension() {
		logger.fine("actionResetExtension not implemented in derived info panel");
	}
	public boolean canUnsubscribeExtension() {return false;}	
	public boolean isUnsubscribeExtensionPossible() {
		return false;
	}
	

	/**
	 * This method determines whether actionChangeServiceStatus is processed, 
	 * i.e. button is enabled or disabled.  
	 * Determination what exactly will actually be changed is done by 
	 * method isChangeServiceStatusPossible. 
	 */
	public void actionChangeServiceStatus() 
	{
		logger.fine("actionChangeServiceStatus not implemented in derived info panel");
	}
	public boolean canChangeServiceStatus() {return false;}   
	public boolean isChangeServiceStatusPossible()
	{
		return false;
	}
		
		
	public void actionTestAlarm() 
	{
		logger.fine("actionTestAlarm not implemented in derived info panel");
	}
	public boolean canTestAlarm() {return false;}	
	public boolean isTestAlarmPossible()
	{
		return false;
	}

	
	public void actionAllowReg() 
    {
        logger.fine("actionAllowReg not implemented in derived info panel");
    }
	public boolean canAllowReg() {return false;}	
	public boolean isAllowRegPossible()
	{
		return false;
	}
	

	public void actionResetBase() 
    {
        logger.fine("actionResetBase not implemented in derived info panel");
    }
	public boolean canResetBase() {return false;}	
	public boolean isResetBasePossible()
	{
		return false;
	}
	
    public void actionResetBaseToFactory() 
    {
        logger.fine("actionResetBaseToFactory not implemented in derived info panel");
    }
    public boolean canResetBaseToFactory() {return false;}  
    public boolean isResetBaseToFactoryPossible()
    {
        return false;
    }
    
    public void actionResetBaseAdminPass() 
    {
        logger.fine("actionResetBaseAdminPass not implemented in derived info panel");
    }
    public boolean canResetBaseAdminPass() {return false;}  
    public boolean isResetBaseAdminPassPossible()
    {
        return false;
    }
	
	public void actionUnregisterHandset() 
	{
		logger.fine("actionUnregisterHandset not implemented in derived info panel");
	}
	public boolean canUnregisterHandset() {return false;}	
	public boolean isUnregisterHandsetPossible()
	{
		return false;
	}
	
	public void actionResetHandset() 
	{
		logger.fine("actionResetHandset not implemented in derived info panel");
	}
	public boolean canResetHandset() {return false;}	
	public boolean isResetHandsetPossible()
	{
		return false;
	}
	
	public void actionUnregisterAllHandsets() 
	{
		logger.fine("actionUnregisterAllHandsets not implemented in derived info panel");
	}
	public boolean canUnregisterAllHandsets() {return false;}	
	public boolean isUnregisterAllHandsetsPossible()
	{
		return false;
	}

	public void actionResetAllHandsets() 
	{
		logger.fine("actionResetAllHandsets not implemented in derived info panel");
	}
	public boolean canResetAllHandsets() {return false;}	
	public boolean isResetAllHandsetsPossible()
	{
		return false;
	}

	
	public void actionActivateVoicemailServer() 
	{
		logger.fine("actionActivateVoicemailServer not implemented in derived info panel");
	}
	public boolean canActivateVoicemailServer() {return false;}	
	public boolean isActivateVoicemailServerPossible()
	{
		return false;
	}

	public boolean canSynchronize() {return false;}   
	public boolean isSynchronizePossible()
	{
		return false;
	}
	public void actionSynchronize() 
	{
		logger.fine("actionSynchronize not implemented in derived info panel");
	}
	
	public void actionSwitchToPrimary() 
	{
		logger.fine("actionSwitchToPrimary not implemented in derived info panel");
	}
	public boolean canSwitchToPrimary() {return false;}   
	public boolean isSwitchToPrimaryPossible()
	{
		return false;
	}

	public void actionSwitchToBackup() 
	{
		logger.fine("actionSwitchToBackup not implemented in derived info panel");
	}
	public boolean canSwitchToBackup() {return false;}   
	public boolean isSwitchToBackupPossible()
	{
		return false;
	}
	
	
	
	
	
	public void actionRenew() 
	{
		logger.fine("actionRenew not implemented in derived info panel");
	}
	public boolean canRenew() {return false;}   
	public boolean isRenewPossible()
	{
		return false;
	}


	
	public void actionAlternateBoot() 
	{
		logger.fine("actionAlternateBoot not implemented in derived info panel");
	}
	public boolean canAlternateBoot() {return false;}   
	public boolean isAlternateBootPossible()
	{
		return false;
	}




	public boolean canClearDynLoc() {return false;}   
	public boolean isClearDynLocPossible()
	{
		return false;
	}
	public void actionClearDynLoc() 
	{
		logger.fine("actionClearDynLoc not implemented in derived info panel");
	}

	public boolean canClearSelLoc() {return false;}   
    public boolean isClearSelLocPossible()
    {
        return false;
    }
    public void actionClearSelLoc() 
    {
        logger.fine("actionClearSelLoc not implemented in derived info panel");
    }

    public boolean canTestLocApi() {return false;}   
    public boolean isTestLocApiPossible()
    {
        return false;
    }
    public void actionTestLocApi() 
    {
        logger.fine("actionTestLocApi not implemented in derived info panel");
    }

    
    public boolean canCloseLocApi() {return false;}   
    public boolean isCloseLocApiPossible()
    {
        return false;
    }
    public void actionCloseLocApi() 
    {
        logger.fine("actionCloseLocApi not implemented in derived info panel");
    }

    public void actionSetDebugLevel() 
    {
        logger.fine("actionSetDebugLevel not implemented in derived info panel");
    }
    public boolean canSetDebugLevel() {return false;}
    public boolean isSetDebugLevelPossible()
    {
        return false;
    }
    
    
	public synchronized void addInfoPanelListener(InfoPanelListener l)
	{
		// A listener already registered is not added again, so each one is notified once per
		// event.
		if (infoPanelListeners.contains(l))
		{
			return;
		}
		infoPanelListeners.addElement(l);
	}

	public synchronized void removeInfoPanelListener(InfoPanelListener l)
	{
		infoPanelListeners.removeElement(l);
	}
	

	protected void fireButtonStateChanged()
	{
		Vector tl;
		synchronized (this)
		{
			// Listeners are copied under the lock and called outside it. A listener may then add
			// or remove listeners while being notified without changing this loop, and the panel's
			// monitor is not held while listener code runs.
			tl = (Vector)infoPanelListeners.clone();
		}
		int size = tl.size();
		// No event object is created when nobody listens.
		if (size == 0) return;
		InfoPanelEvent event = new InfoPanelEvent(this);
		for (int i = 0; i < size; i++)
		{
			InfoPanelListener listener = (InfoPanelListener)tl.elementAt(i);
			listener.buttonStateChanged(event);
		}
	}
	
	/** Prints rows of text in aligned columns. Each cell may contain 
	 * several lines separated by '\n'; a cell consisting of "-" only 
	 * is filled with dashes to the column width. A null row prints 
	 * an empty line.     
	 * @param out PrintWriter to print to
	 * @param text 2D String array, indexed by row and column
	 */
	public static void printFormatted(PrintWriter out, String[][]text)
	{
		// The column count comes from the first row. text[0] must therefore not be null, and no
		// row may have more cells than it. Every cell must be non-null, since StringTokenizer does
		// not take null. Rows with fewer cells are fine.
		int colWidth[] = new int[text[0].length];
		Arrays.fill(colWidth,0);
		for (int i=0;i<text.length;i++)
		{
			if (text[i] != null)
			for (int j=0;j<text[i].length;j++)
			{
				// StringTokenizer skips empty tokens. Blank lines inside a cell, as in "a\n\nb",
				// are dropped, and an empty cell adds nothing to the column width.
				StringTokenizer st = new StringTokenizer(
					text[i][j],"\n");
				while (st.hasMoreTokens())
					colWidth[j] = Math.max(colWidth[j],
						st.nextToken().length());
			}
		}
		for (int i=0;i<text.length;i++)
		{
			if (text[i] != null)
			{
				StringTokenizer st[] = new StringTokenizer[
				    text[i].length];
				for (int j=0;j<text[i].length;j++)
				{
					st[j] =  new StringTokenizer(
						text[i][j],"\n");
				}
				boolean moreTokens = true;
				// A row prints as many lines as its tallest cell, with shorter cells padded by
				// spaces. The loop runs at least once, so a row of empty cells still prints one
				// line.
				while (moreTokens)
				{
					moreTokens = false;
					for (int j=0;j<text[i].length;j++)
					{
						StringBuffer temp = new StringBuffer(
							st[j].hasMoreTokens()? st[j].nextToken():"");
						// Only a line that is exactly "-" is stretched with dashes; "--" or "-x"
						// are padded with spaces.
						char fillChar = temp.toString().equals("-")?'-':' ';
						int w = colWidth[j];
						// Two spaces separate columns. The last column is padded to its width but
						// gets no gap. Example: widths {5, 3} and row {"ab", "c"} print "ab" plus
						// 5 spaces, then "c" plus 2 spaces.
						if (j < text[i].length-1) w += 2;
						while(temp.length() < w)
						{
							temp.append(fillChar);	
						}
						out.print(temp.toString());
						moreTokens |= st[j].hasMoreTokens();
					}
					out.println();
				}
			}
			else
			{
				out.println();
			}
		}
	}


	/**
	 * @param jTable JTable whose content is converted to Vector 
	 * @return printData Vector, in which table is converted to Vector. 
	 * Cell values are processed with toString, and indexed by column and row.
	 */
	public static Vector getTableData(JTable jTable)
	{
		Vector printData = new Vector();
		// The result holds START_TABLE, then a String[] of column names, then one String[] per
		// table row, then END_TABLE. Null cells become "". Indices are view indices, so columns
		// come out in the order shown on screen.
		printData.add(PrintManager.START_TABLE);
			
		String[] data = new String[jTable.getColumnCount()];
		
		// add title 
		for (int i=0; i< jTable.getColumnCount(); i++)
		{
			data[i] = new String(jTable.getColumnName(i));
		}
		printData.add(data);
		
		// add data
		for (int row=0; row < jTable.getRowCount(); row++)
		{
			data = new String[jTable.getColumnCount()];
			for (int i=0; i< jTable.getColumnCount(); i++)
			{
				Object value = jTable.getValueAt(row, i);
				if (value != null)
					data[i] = new String(value.toString());
				else
					data[i] ="";
			}
			printData.add(data);
		}
		printData.add(PrintManager.END_TABLE);
		return printData;
	}
	
	
	/**
	 * @param obj Object value (e.g. from DataObject) 
	 * @return textual form of the value, or "" if it is null
	 */
    final static public String getValue(Object obj)
	{
		return obj != null ? obj.toString() : "";
	}
    
    /** Similar to getValue(Object), for object of different type. 
     * 
     * @param obj SSIEnum object
     * @return String localized textual form of SSI Enum value, or "" if it is null
     */
    final static public String getValueLocalized(SSIEnum obj)
    {
        return obj != null ? obj.toLocalizedString() : "";
    }

    
	public boolean isTraceIsStarted() {
		return traceIsStarted;
	}
	
	/** Builds the HTML title of this view, followed by the 
	 * "no longer present" text in red. 
	 */
	protected String getNoLongerPresentText()
	{
		StringBuffer sb = new StringBuffer();
		// The text is HTML so that a Swing label renders the red part.
		sb.append("<html>"); 
		sb.append(getTitle());
		sb.append("  -  <font color=#FF0000>");			
		sb.append(ViewsProp.getString("SSAInfoPanel.43")); 
		sb.append("</font></html>");
		return sb.toString();
	}
	
	

	
	public boolean isOverload() {
		return overload;
	}

	public void setOverload(boolean overload) {
		this.overload = overload;
	}
    
    
	/** Starts the data object listeners of this view. 
	 * Instead of abstract
	 */
	public void startDataObjectListeners() {};
	
	/** Stops all listeners added in startDataObjectListeners.
	 */
	public void stopDataObjectListeners(String newNodeIdent) {};

    public void setMainPane(MainSplitPane mainPane)
    {
        this.mainPane = mainPane;
    }
    
    public boolean refreshAfterConfigChange() {
    	return true;   
	  }
    
    
    /** Creates a PrintWriter for the stream, using UTF-8 when 
     * resource strings are transcoded.
     * 
     * @param fos stream to write to
     * @return localized PrintWriter
     */
    public PrintWriter getLocalizedPrintWriter (FileOutputStream fos)
    {
    	PrintWriter out = null;
    	// Without transcoding, the platform default charset is used. The
    	// UnsupportedEncodingException branch also falls back to it, though every Java platform
    	// must support UTF-8.
    	if (SSAViewer.transcodeResourceStrings())
    	{
	    	try
			{
	    		OutputStreamWriter osw = new OutputStreamWriter(fos,"UTF-8");
	    		out  = new PrintWriter(osw);
			}
			catch (UnsupportedEncodingException e)
			{
				out = new PrintWriter(fos);
			}
    	}
    	else
    	{
    		out = new PrintWriter(fos);
    	}
    	return out;
    }
}
