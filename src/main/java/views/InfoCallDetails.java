package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.TraceBuffer;
import data.basictypes.SwitchTime;
import data.objects.Call;
import data.objects.ConferenceTable;
import data.objects.Switch;
import data.objects.UniqueCallList;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import main.Session;

import prop.ViewsProp;

import util.PrintManager;

import views.util.CallDetailsScrollPane;
import views.util.MonitorHelper;

/**
 * Panel that shows the details of one call above a live trace area. It listens to three sources:
 * the switch, for call-length ticks; the trace buffer, for new output; and the call's parent
 * CallInfo, for changes to or deletion of the call.
 */
public class InfoCallDetails extends SSAInfoPanel
implements DataObjectListener {
    private static final long serialVersionUID = -1574281739665075884L;
    
    private static Logger logger = Logger.getLogger(InfoCallDetails.class
            .getName());

	// UI variables
	private JLabel jTitleLabel = null;
	private JSplitPane jSplitPane = null;
	private CallDetailsScrollPane jDetailsScrollPane = null;
	private JPanel jTracePanel = null;
	private JLabel jTraceLabel = null;
	private JScrollPane jTraceScrollPane = null;
	private JTextArea jTraceTextArea = null;
	
	// Data variables
	private DataObjectListener switchListener = null;
	private DataObjectListener traceListener = null;
	/**
	 * null until the first switch update arrives.
	 */
	private SwitchTime switchTime = null;
	private boolean pauseMode = false;
	/**
	 * These are built in loadInitialData and stay null until then, which is why stopMonitoring
	 * checks them.
	 */
	private Identifier monitorAllIds[] = null;
	private Identifier monitorCallId[] = null;
	private Identifier callIdentifer = null;
	private Call call = null;

	// Monitor helper
	private MonitorHelper monitorHelper = null;

    /** 
     * This is the default constructor
	 */
	public InfoCallDetails(Hashtable params) {
		super(params);
		initialize();

		// Get the handle to the call which should be shown
		callIdentifer = (Identifier)params.get("Identifier");
		// This stays null if the identifier does not resolve, for example because of insufficient
		// access rights. Later code checks call before using it.
		if (callIdentifer!=null) {
		    // Get the handle to the call
		    call = (Call)mainPane.getSession().getSw().
			getReferencedObject(callIdentifer);
		}

		// Each panel has its own helper, which tracks the QoS monitors registered in refresh.
		monitorHelper = new MonitorHelper(mainPane.getSession());
		
		// Activate help context sensitive help
		CSH.setHelpIDString(this, "calls.overview");
	}
	
	// Initialize the layout of the panel
	private void initialize() {
    	try {
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
    	    gridBagConstraints1.fill = GridBagConstraints.BOTH;
    	    gridBagConstraints1.gridy = 1;
    	    gridBagConstraints1.weightx = 1.0;
    	    gridBagConstraints1.weighty = 1.0;
    	    gridBagConstraints1.gridx = 0;
    	    GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
    	    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    	    gridBagConstraints.weightx = 1.0;
    	    gridBagConstraints.ipadx = 10;
    	    gridBagConstraints.ipady = 10;
    	    // The title sits in row 0 with weighty 0 and keeps its height. The split pane in row 1
    	    // takes all the remaining space.
    	    gridBagConstraints.gridy = 0;
    	    jTitleLabel = new JLabel();
    	    jTitleLabel.setName("jTitleLabel");
    	    jTitleLabel.setText(getTitle());
    	    jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
    	    jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    	    jTitleLabel.setFont(new Font("MS Sans Serif", Font.BOLD, 12));
    	    this.setLayout(new GridBagLayout());
    	    // Only the preferred width is fixed. A height of 0 leaves the vertical size to the
    	    // container.
    	    this.setPreferredSize(new Dimension(452, 0));
    	    this.add(jTitleLabel, gridBagConstraints);
    	    this.add(getJSplitPane(), gridBagConstraints1);
		} catch (Throwable e) {
			// Layout failures are only logged, so the panel may appear without some of its parts.
			logger.warning(e.toString());
			logger.throwing(getClass().getName(),"initializes",e);
		}
	}
	
	public String getTitle() {
		return ViewsProp.getString("InfoCallDetails.13");
	}
	
	/** 
	 * Load initial data of this panel.
	 * 
	 * @param reload
	 *            true if the data should be reloaded
	 * 
	 * @throws SSACommException
	 *             if oe problem occurs while communicate with the switch
	 */
	public void loadInitialData(boolean reload) throws SSACommException {
	    logger.entering(getClass().getName(),"loadInitialData");
	    
	    // Do we have a valid identifier?
	    if (callIdentifer==null) {
	        logger.fine("Field identifer is null!");
	        // Loading is impossible without an identifier. The error code is passed as it is.
	        throw(new SSACommException(14));
	    }
		
	    Session session = mainPane.getSession();
	    Switch sw = session.getSw();
	    
	    // Monitor all stuff (pure call and additional QoS)
	    monitorAllIds = new Identifier[] { 
	    	new Identifier (callIdentifer),
			callIdentifer.concat(new int[] {9}),
			callIdentifer.concat(new int[] {12}) 
		};
	    // Monitor only the call itself
	    monitorCallId = new Identifier[] { 
			new Identifier (callIdentifer) 
		};
	    
	    // Check which view was shown before: "Call Details" or 
	    // "Conference Details". If it was shown "Conference Details" than
	    // we know that we have already fetched all QoS data.
	    String lastIdent = (String)params.get("LastIdent");
	    logger.finest(new StringBuffer("LastIdent=").append(lastIdent).toString());

	    // The three branches must stay in step with stopMonitoring. A reload re-registers
	    // everything. Returning from Conference Details adds only the call ID. Any other entry
	    // detaches the old call, enables timestamping and monitors the call plus its QoS IDs.
	    if (reload) {
	        logger.finer("Reload this view");
	    	try {
	    		// The call can't be removed so we have a chance to find out 
	    		// if it was released...
	    		session.monitorData(monitorAllIds,
	    				mainPane.getStatusProgressBar(),100,true);

	    		if (callIdentifer!=null) {
	    			// Get the handle to the call (Could be restricted because 
	    			// of insufficient access rights !)
	    			call = (Call)sw.getReferencedObject(callIdentifer);
	    		}

	    		// Fill the call list for the trace panel
	    		sw.getTraceEvents().refreshFilterObjects();
	    	} catch (SSACommException e) {
	    		// Registration is undone before rethrowing, so a failed load leaves no IDs
	    		// monitored for this view.
	    		session.stopMonitoringData(monitorAllIds);
	    		throw(e);
	    	}
		} else if (lastIdent!=null && lastIdent.startsWith("sw.21")) {
		    // The conference view left the QoS data monitored, so only the call ID is registered
		    // again here.
		    logger.finer("Last view was 'Conference Details'");
	        try {
	            session.monitorData(monitorCallId,
	                mainPane.getStatusProgressBar(),100,true);
	        } catch (SSACommException e) {
	            session.stopMonitoringData(monitorCallId);
	            throw(e);
	        }
	    } else {
	        // We use the old UniqueCallList.CallInfo object as long we can`t be
	        // sure that the call can be restored by the switch again.
	        if (call != null) {
	            // The stale Call is detached from its CallInfo and dropped, so the lookup after
	            // monitorData resolves a fresh object.
	            UniqueCallList.CallInfo callInfo = (UniqueCallList.CallInfo)call.getParent();
	            if (callInfo!=null) {
	                // Invalidade the call object (because we use
		        // the old one)
	                callInfo.setCall(null);
	                call = null;
	            }
	        }
	    	// Try to monitor the call and the additional data
	        try {
	        	// Timestamping is enabled only on this path. The default branch of stopMonitoring
	        	// disables it again, but the conference and reload transitions do not.
	        	session.enableTimestamping();
	        	session.monitorData(monitorAllIds,
	        	        mainPane.getStatusProgressBar(),100);

	        	if (callIdentifer!=null) {
	        		// Get the handle to the call
	        		call = (Call)sw.getReferencedObject(callIdentifer);
	        	}
	        } catch (SSACommException e) {
	        	session.stopMonitoringData(monitorAllIds);
	        	throw(e);
	        }
	    }
	    logger.exiting(getClass().getName(),"loadInitialData");
	}

	/** 
	 * Start the observation of all relevant containers to get informed
	 * of object changes.
	 */
	public void startDataObjectListeners() {
		logger.entering(getClass().getName(),"startDataObjectListeners");
		
		// Get the handle to switch and session
		Session session = mainPane.getSession();
		Switch sw = session.getSw();

		// Start the trace listener
		traceIsStarted = true; // need to print trace output
		// traceIsStarted is set even when no call is resolved, but the trace buffer is only
		// started for an existing call.
		if (call!=null) {
			sw.getTraceEvents().start(call);
		}

		// Here we listen for the switch time changes
		switchListener = new DataObjectListener() {
			public void dataUpdated(DataObjectEvent e) {
				// While paused, ticks are ignored and switchTime is not advanced. actionResume
				// does a full refresh to catch up.
				if (pauseMode==false) {
					Switch sw = mainPane.getSession().getSw();
					SwitchTime newTime = sw.getSwitchUpTime();
					// switchTime starts as null, so the first tick always refreshes. Later ticks
					// refresh the call length only when the switch up-time actually changed.
					if (newTime.equals(switchTime)==false) {
						switchTime=newTime;
						getJDetailsScrollPane().
						refreshCallLength(switchTime,call);
					}
				}		
			}
			public boolean updateChilds() {
				return(false);
			}    
		};
		sw.addDataObjectListener(switchListener);
		
		// Here we listen for new trace output
		traceListener = new DataObjectListener() {
			public void dataUpdated(DataObjectEvent e) {
				// While paused, trace output is not copied to the text area. It stays in the
				// buffer and appears on the next refresh.
				if (pauseMode==false) {
					setTraceOutput();
				}		
			}
			public boolean updateChilds() {
				return(false);
			}    
		};
		sw.getTraceEvents().addDataObjectListener(traceListener);

		// Get the handle to the call
		if (callIdentifer!=null) {
			// Get the handle to the call
		    call = (Call)sw.getReferencedObject(callIdentifer);
		}

		// We added the listener on the upper CallInfo object...
		if (call!=null) {
			// The listener is registered on the parent CallInfo, not on the Call, so deletion of
			// the call is reported too. updateChilds returning true makes changes below the
			// CallInfo reach dataUpdated.
			UniqueCallList.CallInfo callInfo = 
				(UniqueCallList.CallInfo)call.getParent();

			// For detecting call changes or deletion of the call
			callInfo.addDataObjectListener(this);
			logger.finest("Listener for the call info object added.");
		}
		logger.exiting(getClass().getName(),"startDataObjectListeners");
	}

	/** 
	 * Remove the observation from all containers observed in
	 * <code>startDataObjectListeners</code>.
	 * 
	 * @param newNodeIdent the identifier of the new selected node
	 */
	public void stopDataObjectListeners(String newNodeIdent) {
		logger.entering(getClass().getName(),"stopDataObjectListeners");

		if (switchListener!=null) {
			// Remove our listener from the switch
			mainPane.getSession().getSw().removeDataObjectListener(
					switchListener);
			switchListener = null;
		}
		if (traceListener!=null) {
			// Remove our listener from the trace container
			mainPane.getSession().getSw().getTraceEvents().
			removeDataObjectListener(traceListener);
			traceListener = null;
		}

		if (call!=null) {
			// Stop receiving DataObjects info from the CallInfo object
			// the listener was added to
			UniqueCallList.CallInfo callInfo = 
				(UniqueCallList.CallInfo)call.getParent();
			if (callInfo!=null) {
				callInfo.removeDataObjectListener(this);
			}
			logger.finest("Listener for the call object rewoved.");
		}
		logger.exiting(getClass().getName(),"stopDataObjectListeners");
	}

	// Update the GUI with the data model
	public void refresh() {
	    logger.entering(getClass().getName(),"refresh");

	    try {
	    	// Check if the call still exists
	    	if ((call==null)||(callIdentifer==null)||
	    			(mainPane.getSession().getSw().getReferencedObject(callIdentifer)==null)) {
	    		// Create the reduced window title
	    		call = null;
	    		// The title becomes HTML with a red suffix. getPrintData and doSave detect this
	    		// state only because the label text then differs from getTitle().
	    		StringBuffer sb = new StringBuffer("<html>");
	    		sb.append(getTitle());
	    		sb.append("     <font color=#FF0000>");
	    		sb.append(ViewsProp.getString("InfoCallDetails.26"));
	    		sb.append("</font></html>");
	    		jTitleLabel.setText(sb.toString());

	    		setTraceOutput(); // Call vanished...
	    	} else {
	    		logger.finest(new StringBuffer(
	    				"Refresh display for Call:\n").
	    				append(call).toString());

	    		// Monitor the call and its additional QoS data (IEnd and REnd)
	    		monitorHelper.invalidate();
	    		monitorHelper.setMonitor(call.getReferencedCall(),this);
				if (call.getIEnd()!=null) {
					Vector ids = call.getIEnd().getQoSIdentifiers(callIdentifer);
					for (Iterator iter = ids.iterator();iter.hasNext();) {
						Identifier id = (Identifier)iter.next();
						monitorHelper.setMonitorUntilDelete(id,this);
					}
				}
				if (call.getREnd()!=null) {
					Vector ids = call.getREnd().getQoSIdentifiers(callIdentifer);
					for (Iterator iter = ids.iterator();iter.hasNext();) {
						Identifier id = (Identifier)iter.next();
						monitorHelper.setMonitorUntilDelete(id,this);
					}
				}
				// And remove all QoS IDs no longer used
				monitorHelper.removeUnused();

	    		// Refresh the detail view
	    		jDetailsScrollPane.refresh(call,mainPane.getSession().getSw());

	    		setTraceOutput();
	    	}
	    	// This runs in both branches, so the menu state follows whether call is still set.
	    	fireButtonStateChanged();

	    } catch (Exception e) {
	        logger.warning(e.toString());
	        logger.throwing(getClass().getName(),"refresh",e);
	    }
	    logger.exiting(getClass().getName(),"refresh");
	}
    
	/** 
	 * Stop the monitoring of the current selected node.
	 * 
	 * @param newNodeIdent the identifier of the new selected node
	 */
	public void stopMonitoring(String newNodeIdent) {
	    logger.entering(getClass().getName(),"stopMonitoring",newNodeIdent);
	    try {
	    	// QoS monitors held by the helper are released on every transition, including reload.
	    	monitorHelper.removeAll();

	    	// The "sw.21" prefix must match the check in loadInitialData. When moving to
	    	// Conference Details, only the call ID stops being monitored, and QoS monitoring,
	    	// timestamping and tracing keep running. On the way back, loadInitialData then only
	    	// re-monitors the call ID.
	    	if (newNodeIdent!=null && newNodeIdent.startsWith("sw.21")) {
	    	    // Change to "Conference Details" view: we only need to 
		    // remove the call id from monitoring
		    logger.finer("Change to 'Conference Details' view");
	    	    // This is null if loadInitialData never ran or failed before building the arrays.
	    	    if (monitorCallId!=null) {
	    	        mainPane.getSession().stopMonitoringData(monitorCallId);
	    	    }
	    	} else if (newNodeIdent!=null && newNodeIdent.equals("_RELOAD_")) {
	    	    // Reload of this view is in progress
	    	    logger.finer("Reload of this view is in progress");
	    	} else {
	    	    // No switch for this entry: all monitoring relevant information 
	    	    // should be removed
	    	    if (monitorAllIds!=null) {
	    	        // Leaving for any other node undoes all of loadInitialData: the IDs,
	    	        // timestamping and the trace.
	    	        mainPane.getSession().stopMonitoringData(monitorAllIds);
	    	    }
	    	    // Stop timestamping on the session
	    	    mainPane.getSession().disableTimestamping();

	    	    // Stop trace listener
	    	    mainPane.getSession().getSw().getTraceEvents().stop();
	    	}
	    } catch (SSACommException e) {
	        logger.warning(e.getLocalizedMessage());	        
	        logger.throwing(getClass().getName(),"stopMonitoring",e);
	    }
	    logger.exiting(getClass().getName(),"stopMonitoring");
	}
	
	/** 
	 * This listener is called on call updates.
	 * 
	 * @param e object which caused the update
	 */
	public void dataUpdated(DataObjectEvent e) {
	    logger.entering(getClass().getName(),"dataUpdated");

	    if (pauseMode == false) {
	        refresh();
	    }

	    logger.exiting(getClass().getName(),"dataUpdated");
	}

	/** 
	 * Returns if objects holds more objects which are of interest within
	 * <code>dataUpdated</code> for triggering also the update of this
	 * instances. Default implementation is to return always false. Has be
	 * overwritten by the subclass if it behaves different.
	 * 
	 * @return true if container data should be checked also
	 */
	public boolean updateChilds() {
		// This returns true, unlike the switch and trace listeners, so updates inside the observed
		// CallInfo's children also trigger refresh.
		return(true);
	}
	
	/** 
	 * The user requested to pause the refresh of the panel
	 */
	public void actionPause() {
		pauseMode = true;
	}
	/** 
	 * The user requested to resume the refresh of the panel
	 */
	public void actionResume() {
		pauseMode = false;

		// Start refresh of the view
	    refresh();
	}
	/** 
	 * Returns if the pause/resume mode is possible for this panel.
	 * Here it always returns true.
	 * 
	 * @return true if pause/resume mode is supported
	 */
	public boolean canPauseResume() {
		return(true);
	}
	
	/** 
	 * Returns if the pause/resume mode is possible to set 
	 * @return true if pause/resume is enabled
	 */
	public boolean isPauseResumePossible() {
		// Always return true
		return(true);
	}
    /**
     * Returns if the back function is possible for this panel.
     * Here it always returns true.
     * 
     * @return true if back mode is supported
     */
	public boolean canBack() {
		return(true);
	}
	
	/** 
	 * Returns if the back function is possible to set 
	 * @return true if back is enabled
	 */
	public boolean isBackPossible() {
		// Always return true
		return(true);
	}

	/** 
	 * The user requested the Conference Details
	 */
	public void actionConferenceDetails() {
	    logger.entering(getClass().getName(),"actionConferenceDetails");
	    
	    // Create a handle to the conference item or null if the
	    // reference is not set...
	    if (call!=null) {
	        Identifier confRef = null;
	        // The IEnd conference takes priority over the REnd one. isConferenceDetailsPossible
	        // uses the same condition, so the menu is enabled exactly when a reference exists.
	        if (call.getIEnd()!=null && call.getIEnd().getConferenceId()!=null) {
	            confRef = call.getIEnd().getConferenceId();
	        } else if (call.getREnd()!=null && call.getREnd().getConferenceId()!=null) {
	            confRef = call.getREnd().getConferenceId();
	        }
	        if (confRef!=null) {
	            // Validate the conference reference: is the conference
	            // object still existing
	            ConferenceTable.ConferenceInfo cfInfo =
	                (ConferenceTable.ConferenceInfo)this.mainPane.getSession(). 
	                getSw().getReferencedObject(confRef);
	            // If the referenced conference no longer resolves, the action does nothing.
	            if (cfInfo!=null) {
		        Hashtable params = new Hashtable();
		        params.put("Identifier",confRef);
		        params.put("CallIdentifier",callIdentifer);
		        mainPane.setInfoPanelWithNewNode(InfoConferenceDetails.class.getName(),
		            (ViewsProp.getString("InfoCallDetails.12"))+cfInfo.getConferenceName(),
		            params,confRef.toString());
	            }
	        }
	    }
	    
	    logger.exiting(getClass().getName(),"actionConferenceDetails");
	}
	/** 
	 * Returns if the Conference Details menu item is possible for this panel.
	 * 
	 * @return true if Conference Details mode is supported
	 */
	public boolean canConferenceDetails() {
	    return(true);
	}
	/** 
	 * Returns if the Conference Details menu item is possible to set 
	 * @return true if Conference Details is enabled
	 */
	public boolean isConferenceDetailsPossible() {
	    boolean enabled = false;

	    if ((call!=null) && ((call.getIEnd()!=null &&
		call.getIEnd().getConferenceId()!=null) ||
		(call.getREnd()!=null &&
		call.getREnd().getConferenceId()!=null))) { 
		enabled = true;
	    }
	    return(enabled);
	}
	
	/** 
	 * Returns if the Disconnect menu item is possible for this panel.
	 * Here it always returns true.
	 * 
	 * @return true if Disconnect mode is supported
	 */
    public boolean canDisconnect() {
	    return(true);
	}

	/** 
	 * The user requested the Disconnect Action 
	 */
    public void actionDisconnect() {
        logger.entering(getClass().getName(),"actionDisconnect");
        // Without an identifier the action silently does nothing.
        if (callIdentifer!=null) {
	    // Build the identifier of the disconnect command 
	    final Identifier id = callIdentifer.concat(new int[] {16});
	    
	    // Execute the disconnect command in a non blocking thread 
	    mainPane.startInLoadThread(new Runnable() {
		// The command runs in the load thread so the UI does not block. A failure is only logged,
		// and the panel learns the result through its normal updates.
		public void run() {
		    try {
			mainPane.getSession().executeCommand(id,
			    mainPane.getStatusProgressBar(),100);
		    } catch (SSACommException e) {
		    	logger.warning(new StringBuffer(
		    			"Can't execute disconnect command: ").
		    		append(e.getMessage()).toString());
		    }
		}});
	}
        logger.exiting(getClass().getName(),"actionDisconnect");
	}
	
	/** 
	 * Returns if the Disconnect menu item is possible to set 
	 * @return true if Disconnect is enabled
	 */
	public boolean isDisconnectPossible() {
	    boolean enabled = false;
	    
	    // Is the command avaliable...
	    if (call!=null && call.getClearCall()!=null) {
	    	// Get the command state from the command object
		enabled = call.getClearCall().isEnabled();
	    }
	    return(enabled);
	}

	/** 
	 * Sets the current Trace output into GUI observer.
	 */
	private void setTraceOutput() {
		// Get the handle to the session container depending on the 
		// complete view of the user
		TraceBuffer traces = mainPane.getSession().getSw().getTraceEvents();
		if (traces!=null) {
			String text = traces.getTextOutput();
			jTraceTextArea.setText(text);
			// Moving the caret to the end scrolls the text area to the newest trace line.
			jTraceTextArea.moveCaretPosition(text.length());
		}
	}

	/** 
	 * This method initializes jSplitPane 
	 * @return javax.swing.JSplitPane */    
	private JSplitPane getJSplitPane() {
		if (jSplitPane == null) {
			try {
				jSplitPane = new JSplitPane();
				jSplitPane.setName("jSplitPane");
				jSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
				jSplitPane.setBottomComponent(getJTracePanel());
				jSplitPane.setTopComponent(getJDetailsScrollPane());
				jSplitPane.setBorder(null);
				// The details pane gets 70% of any extra height. If the split grows by 100 px, the
				// top gains 70 and the trace area 30.
				jSplitPane.setResizeWeight(0.7);
		    } catch (Throwable e) {
		    	logger.warning(e.toString());
		    	logger.throwing(getClass().getName(),"getJSplitPane",e);
		    }
		}
		return jSplitPane;
	}
	/** 
	 * This method initializes jDetailsScrollPane 
	 * @return views.util.CallDetailsScrollPane */    
	private CallDetailsScrollPane getJDetailsScrollPane() {
		if (jDetailsScrollPane == null) {
			try {
				jDetailsScrollPane = new CallDetailsScrollPane();
				jDetailsScrollPane.setName("jDetailsScrollPane");
		    } catch (Throwable e) {
		    	logger.warning(e.toString());
				logger.throwing(getClass().getName(),"getJDetailsScrollPane",e);
		    }
		}
		return jDetailsScrollPane;
	}
	/** 
	 * This method initializes jTracePanel 
	 * @return javax.swing.JPanel */    
	private JPanel getJTracePanel() {
		if (jTracePanel == null) {
			try {
				jTraceLabel = new JLabel();
				jTraceLabel.setName("jTraceLabel");
				jTraceLabel.setText(ViewsProp.getString("InfoCallDetails.129"));
				jTracePanel = new JPanel();
				jTracePanel.setName("jTracePanel");
				jTracePanel.setLayout(new BorderLayout());
				jTracePanel.add(jTraceLabel, BorderLayout.NORTH);
				jTracePanel.add(getJTraceScrollPane(), BorderLayout.CENTER);
		    } catch (Throwable e) {
		    	logger.warning(e.toString());
				logger.throwing(getClass().getName(),"getJTracePanel",e);
		    }
		}
		return jTracePanel;
	}
	/** 
	 * This method initializes jTraceScrollPane 
	 * @return javax.swing.JScrollPane */    
	private JScrollPane getJTraceScrollPane() {
		if (jTraceScrollPane == null) {
			try {
				jTraceScrollPane = new JScrollPane();
				jTraceScrollPane.setName("jTraceScrollPane");
				jTraceScrollPane.setViewportView(getJTraceTextArea());
		    } catch (Throwable e) {
		    	logger.warning(e.toString());
				logger.throwing(getClass().getName(),"getJTraceScrollPane",e);
		    }
		}
		return jTraceScrollPane;
	}
	/** 
	 * This method initializes jTraceTextArea 
	 * @return javax.swing.JTextArea */    
	private JTextArea getJTraceTextArea() {
		if (jTraceTextArea == null) {
			try {
				jTraceTextArea = new JTextArea();
				jTraceTextArea.setName("jTraceTextArea");
				jTraceTextArea.setEditable(false);
				jTraceTextArea.setFont(new Font("SansSerif", Font.PLAIN, 11));
	        } catch (Throwable e) {
		    	logger.warning(e.toString());
				logger.throwing(getClass().getName(),"getJTraceTextArea",e);
	        }
		}
		return jTraceTextArea;
	}
	
	/** 
	 * Returns if the print function is possible for this panel.
	 * 
	 * @return true if print mode is supported
	 */
	public boolean canPrint() {
		return(true);
	}
	
	/** 
	 * Returns if the print function is possible to set 
	 * @return true if print is enabled
	 */
	public boolean isPrintPossible() {
		// Always return true
		return(true);
	}

	/** 
	 * Prints the data in this panel via PrintData as Vector
	 * 
	 * @return the data
	 */
	public Vector getPrintData() {
		Vector printData = new Vector();
		String data[];
		String dataSep[] = new String[1];
		dataSep[0] = new String("");

		printData.add(PrintManager.START_H1);
		data = new String[1];
		data[0] = new String(getTitle());
		// A differing label means the call has vanished, so the printed title gets the extra text.
		if (data[0].equalsIgnoreCase(jTitleLabel.getText())==false) {
			data[0]=new StringBuffer(data[0]).append(" ").
		    append(ViewsProp.getString("InfoCallDetails.149")).toString();
		}
		printData.add(data);
		printData.add(PrintManager.END_H1);
		// Add a separator
		printData.add(dataSep);

		// Add first part of details
		jDetailsScrollPane.addPrintData(printData);

		printData.add(dataSep);

        // Add trace output only if the traces panel is visible
        if(jTracePanel.isVisible()) { 
			// Add H1 for the title
			printData.add(PrintManager.START_H1);
	        data = new String[1];
	        data[0] = new String(jTraceLabel.getText());
	        printData.add(data);
	        printData.add(PrintManager.END_H1);
	
	        // Split the trace output by line separation
	        StringTokenizer st = new StringTokenizer(jTraceTextArea.getText(),
	                "\n");
	
	        printData.add(PrintManager.START_COLS);
	        while (st.hasMoreTokens()) {
	            data = new String[1];
	            data[0] = new String(st.nextToken());
	            printData.add(data);
	        }
	
	        printData.add(PrintManager.END_COLS);
		} // End if trace panel values have to be printed

		return(printData);
	}

	/** 
	 * Returns if the save function is possible for this panel.
	 * 
	 * @return true if save mode is supported
	 */
	public boolean canSave() {
		return(true);
	}

	/** 
	 * Returns if the save function is possible to set 
	 * @return true if save is enabled
	 */
	public boolean isSavePossible() {
		// Always return true
		return(true);
	}
	
	/** 
	 * Prints the data in this panel to the PrintWriter in localized fashion
	 * 
	 * @param fos the file stream to print to
	 */
	protected void doSave(FileOutputStream fos) {
		Vector printData = new Vector();
		String text[][];
		Iterator iter;

		PrintWriter out = getLocalizedPrintWriter(fos);
		String title = getTitle();
		// Same vanished-call check as in getPrintData, but with its own text key.
		if (title.equalsIgnoreCase(jTitleLabel.getText())==false) {
			title=new StringBuffer(title).append(" ").
		    append(ViewsProp.getString("InfoCallDetails.154")).toString();
		}
		printData.add(new String(title));
		printData.add(new String(""));

		// Collect detail view data which can be saved
		jDetailsScrollPane.addSaveData(printData);

		if(jTracePanel.isVisible()) {
	        printData.add(new String(""));
		    printData.add(new String(jTraceLabel.getText()));
		    
		    // Output the complete trace text
		    String strTraces = jTraceTextArea.getText();
		    // The whole trace text is saved as one entry, with line breaks, unlike printing, which
		    // splits it into lines.
		    printData.add(strTraces);
		}

		text = null;
		// The title and an empty line are always added, so this is always true here.
		if (printData.size()>0) {
			text = new String[printData.size()][1];
			int i = 0;
			iter = printData.iterator();
			while (iter.hasNext()) {
				String element = (String)iter.next();
				text[i][0] = element;
				i++;
			}
				
			printFormatted(out,text);
			out.flush();
		}
	}

	/** 
	 * Saves the trace output of this panel as CSV.
	 * 
	 * @param fos the file stream to print to
	 */
	protected void doSaveAsCSV(FileOutputStream fos) {
		String text[][];
		PrintWriter out = getLocalizedPrintWriter(fos);

		TraceBuffer traces = mainPane.getSession().getSw().getTraceEvents();
		if (traces!=null) {
			// Get the CSV output from the filtered results
			Vector printData = traces.getCSVOutput();

		    // Format the output for the method printFormatted!
			int i = 0;
			text = new String[printData.size()][1];
			ListIterator iter = printData.listIterator();
			while (iter.hasNext()) {
				String element = (String)iter.next();
				// Null entries are skipped and i advances only for the lines that are kept, so the
				// rows stay compact at the front of the array.
				if (element==null) continue;
				text[i][0] = element;
				i++;
			}

			// Print the data in CSV
			printFormatted(out,text);
			out.flush();
		}
	}
	
	/** 
	 * Returns if the save as CSV function is possible or not.
	 * 
	 * @return true if the save function is possible
	 */
	public boolean isSaveAsCSVPossible() {
		return(true);
	}

	/** 
	 * The user requested the Trace Clear action
     */
	public void actionTraceClear() {
		// Clear the information in the trace container and fire update
		mainPane.getSession().getSw().getTraceEvents().clear();
	}

    /**
     * Returns if the Trace Clear function is possible for this panel.
     * 
     * @return true if it is activated
     */
    public boolean canTraceClear() {
		return(true);
	}

    /**
     * Returns if the Trace Clear function is currently possible to set.
     * 
     * @return if Trace Clear is enabled
     */
    public boolean isTraceClearPossible() {
		// Always return true
		return(true);
	}
}
