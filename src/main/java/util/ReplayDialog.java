/*
 * Builds a Swing dialog that steers the replay of a recorded session held by Session. The six
 * fixed-step buttons and the play-until button pass a span in milliseconds to session.setRunTo,
 * the stop button calls session.stopReplay, and the rewind controls restore a ReplayMarker through
 * session.rewind. A marker pairs a temp file holding a serialized Switch with the navigation tree
 * state and byte offset taken from MainSplitPane and Session; the combo box keeps markers ordered
 * by bytes replayed and is handed back to the session as a Vector when the window closes.
 * displayState and displaySwitchTime are public and are also called by initialize and the rewind
 * handler; they switch the controls between a locked layout (replaying) and an unlocked one, and
 * recompute the shown time as the switch start time plus its up time. The widget fields are
 * created lazily by the getJ... builders, so the content pane must be built before anything reads
 * them.
 */
package util;

import comm.OfflineConnection;
import comm.SSACommException;

import data.TraceBuffer;
import data.basictypes.AbsoluteTime;
import data.basictypes.SwitchTime;
import data.objects.Switch;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import main.MainSplitPane;
import main.Session;

import prop.UtilProp;

import views.SSAInfoPanel;

/**
 * This class provides a replay dialog to replay a
 *         saved SSA session.
 * 
 */
public class ReplayDialog extends JDialog {
	private static final long serialVersionUID = 4451277941136696429L;
	// Defines the replay replayState
	public static final int REPLAYSTATE_START = 0;
	/**
	 * Values accepted by displayState: 0 start, 1 paused, 2 replaying, 3 no more messages; any
	 * other value sets the state text to "???".
	 */
	public static final int REPLAYSTATE_PAUSED = 1;
	public static final int REPLAYSTATE_REPLAYING = 2;
	public static final int REPLAYSTATE_NOMOREMESSAGES = 3;
	private JPanel jPanel = null;
	/**
	 * Cast from the session's connection in the second constructor; initialize calls readUpdates
	 * on it once and reports a failure only to the log.
	 */
	private OfflineConnection comm = null;
	private Session session = null;
	/**
	 * Switch whose start time plus up time gives the displayed replay time; reassigned from
	 * session.getSw() after a successful rewind, while addReplayMarker reads session.getSw() into
	 * a local of the same name.
	 */
	private Switch sw = null;
	private MainSplitPane msp = null;
	private JLabel jDispViewLabel = null;
	private JLabel CurrentSwitchTimejLabel = null;
	private JPanel jPlayPanel = null;
	private JButton j100msButton = null;
	private JButton jOneSecButton = null;
	private JButton jTenSecButton = null;
	private JButton jOneMinButton = null;
	private JButton jTenMinButton = null;
	private JButton jOneHourButton = null;
	private JButton jStopButton = null;
	private JPanel jRewindPanel = null;
	private JButton jRewindToButton = null;
	private JButton jSetRewindMarkerButton = null;
	private JComboBox jRewindMarkerComboBox = null;
	private JPanel jPlayUntilPanel = null;
	private JButton jPlayUntilButton = null;
	private JTextField jPUyearTextField = null;
	private JTextField jPUmonthTextField = null;
	private JTextField jPUdayTextField = null;
	private JTextField jPUhourTextField = null;
	private JTextField jPUminTextField = null;
	private JTextField jPUsecTextField = null;
	private JLabel jPUDateSep1Label = null;
	private JLabel jPUDateSep2Label = null;
	private JLabel jPUTimeSep1Label = null;
	private JLabel jPUTimeSep2Label = null;
	/**
	 * Absolute replay time last computed by updatePlayUntilTime or addReplayMarker; the play-until
	 * handler subtracts it from the typed target to get the span to run.
	 */
	private AbsoluteTime currentTime = null;
	private JLabel jSystemUpTimeInMillisLabel = null;
	private JButton jDeleteMarkerButton = null;
	/**
	 * Icon-only label that shows the idle image while enabled and the busy image as its disabled
	 * icon, so lockPanel disabling it switches the picture to busy.
	 */
	private JLabel jstateLabel = null;
	/**
	 * Text label for the replay state; displayState does nothing until getJPlayPanel has created
	 * it.
	 */
	private JLabel jStateLabel = null;
	/**
	 * Vector of ReplayMarker given by the caller; initialize copies it into the combo box, and
	 * getMarker clears and refills this same instance from the combo box.
	 */
	private Vector marker = null;

	private static Logger logger = Logger.getLogger(ReplayDialog.class
			.getName());

	// Replay Marker Class
	public class ReplayMarker implements Serializable {
		private static final long serialVersionUID = -7692266397212735520L;
		private String fileName = null;
		private String boxName = null;
		private String currentViewTitle = null;
		private Vector expandedTreeNodes = null;
		private DefaultMutableTreeNode lastSelectedNode = null;
		private String treeIdent = "";
		/**
		 * Position in the replay stream when the marker was made; 0 marks the start marker, whose
		 * deletion asks for confirmation, and the combo box is ordered by this value.
		 */
		private long bytesReplayed = 0L;
		private boolean traceIsStarted = false;
		private boolean traceAllIsStarted = false;
		private long switchUpTime = 0L;

		// Constructor
		public ReplayMarker() {
		} // ReplayMarker ()

		/**
		 * Both trace flags start false here; addReplayMarker sets them straight after
		 * construction.
		 */
		public ReplayMarker(String fileName, String boxName,
				String currentViewTitle, String treeIdent,
				Vector expandedTreeNodes, DefaultMutableTreeNode lastSelectedNode,
				long bytesReplayed, long switchUpTime) {
			this.fileName = fileName;
			this.boxName = boxName;
			this.currentViewTitle = currentViewTitle;
			this.treeIdent = treeIdent;
			this.expandedTreeNodes = expandedTreeNodes;
			this.lastSelectedNode = lastSelectedNode;
			this.bytesReplayed = bytesReplayed;
			this.switchUpTime = switchUpTime;
			this.traceIsStarted = false;
			this.traceAllIsStarted = false;
		} // ReplayMarker ()

		// Methods
		public String toString() {
			// JComboBox renders items through toString, so the box name is what the user sees and
			// is also what the duplicate check in addReplayMarker compares.
			return boxName;
		} // toString ()

		public String getBoxName() {
			return boxName;
		} // getBoxName ()

		public String getFileName() {
			return fileName;
		} // getFileName ()

		public void setBoxName (String boxName) {
			this.boxName=boxName;
		}
		
		public void setFileName (String fileName) {
			this.fileName=fileName;
		}
		
		public String getCurrentViewTitle() {
			return currentViewTitle;
		} // getCurrentViewTitle ()

		public void setCurrentViewTitle (String currentViewTitle) {
			this.currentViewTitle=currentViewTitle;
		}

		public long getBytesReplayed () {
			return (bytesReplayed);
		} // getBytesReplayed ()

		public String getTreeIdent() {
			return treeIdent;
		} // getTreeIdent ()

		public void setTreeIdent(String treeIdent) {
			this.treeIdent = treeIdent;
		} // setTreeIdent ()

	    public Vector getExpandedTreeNodes() {
	        return expandedTreeNodes;
	    } // getExpandedTreeNodes ()

	    public void setExpandedTreeNodes (Vector expandedTreeNodes) {
	        this.expandedTreeNodes = expandedTreeNodes;
	    } // setExpandedTreeNodes ()

		public DefaultMutableTreeNode getLastSelectedNode() {
			return lastSelectedNode;
		} // getLastSelectedNode ()

		public void setLastNode(DefaultMutableTreeNode lastSelectedNode) {
			this.lastSelectedNode = lastSelectedNode;
		} // setLastNode ()

		public boolean isTraceIsStarted() {
			return traceIsStarted;
		} // isTraceIsStarted ()

		public void setTraceIsStarted(boolean traceIsStarted) {
			this.traceIsStarted = traceIsStarted;
		} // setTraceIsStarted ()

		public boolean isTraceAllIsStarted() {
			return traceAllIsStarted;
		} // isTraceAllIsStarted ()

		public void setTraceAllIsStarted(boolean traceAllIsStarted) {
			this.traceAllIsStarted = traceAllIsStarted;
		} // setTraceAllIsStarted ()

		public long getSwitchUpTime() {
			return (switchUpTime);
		} // getSwitchUpTime ()

		public void setSwitchUpTime(long switchUpTime) {
			this.switchUpTime = switchUpTime;
		} // setSwitchUpTime ()

	} // ReplayMarker class

	/**
	 * This is the default constructor
	 * 
	 * @throws HeadlessException
	 */
	public ReplayDialog() throws HeadlessException {
		super();
		initialize();
	}

	/**
	 * Second constructor
	 * 
	 * @param frame
	 * @param modal
	 * @param session
	 * @param msp
	 * @param marker
	 * @throws HeadlessException
	 */
	public ReplayDialog(Frame frame, boolean modal, Session session,
			MainSplitPane msp, Vector marker) throws HeadlessException {
		super(frame, modal);
		this.session = session;
		// The session's connection must be an OfflineConnection; any other type makes this cast
		// throw ClassCastException.
		this.comm = (OfflineConnection) session.getConnection();
		this.sw = session.getSw();
		this.msp = msp;
		this.marker = marker;
		// session, comm, sw, msp and marker are all set before initialize reads them.
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		// Width follows the default locale's language code as the branches test it: 419 for en, nl
		// or zh, 485 for es, 460 for any other; the height is 364 in every branch.
		if (Locale.getDefault().getLanguage() != "en"
				&& Locale.getDefault().getLanguage() != "nl"
				&& Locale.getDefault().getLanguage() != "zh") {
			if (Locale.getDefault().getLanguage() == "es") {
				this.setSize(485, 364);
			} else {
				this.setSize(460, 364);
			}
		} else {
			this.setSize(419, 364);
		}
		this.setTitle(UtilProp.getString("ReplayDialog.0"));
		this.setResizable(false);
		// The content pane has to exist before the next two calls, because displaySwitchTime and
		// displayState only act once the labels they update have been created.
		this.setContentPane(getJReplayPanel());
		displaySwitchTime(sw.getSwitchUpTime());
		displayState(ReplayDialog.REPLAYSTATE_START);

		try {
			// A read failure is logged and the dialog still opens.
			comm.readUpdates();
		} catch (SSACommException e1) {
			logger.severe(e1.getLocalizedMessage());
			logger.throwing(this.getClass().getName(), "initialize", e1);
		}

		// Get replay marker from the main window
		if (marker != null) {
			// Inserting each marker at its own index i keeps the order of the caller's vector.
			for (int i = 0; i < marker.size(); i++) {
				this.jRewindMarkerComboBox.insertItemAt(marker.get(i), i);
			}
			if (this.jRewindMarkerComboBox.getItemCount() > 0) {
				this.jRewindMarkerComboBox.setSelectedIndex(0);
			}
			// Rewind, delete and the list itself are enabled only when at least one marker was
			// restored.
			this.jRewindMarkerComboBox
					.setEnabled(this.jRewindMarkerComboBox.getItemCount() > 0);
			this.jRewindToButton
					.setEnabled(this.jRewindMarkerComboBox.getItemCount() > 0);
			this.jDeleteMarkerButton
					.setEnabled(this.jRewindMarkerComboBox.getItemCount() > 0);
		} else {
			// Add replay marker
			if (session.getBytesReplayed() == 0L) {
				addReplayMarker(UtilProp.getString("ReplayDialog.57"));
			}
		}

		// Catch windows closing
		this.addWindowListener(new WindowListener() {
			public void windowActivated(WindowEvent e) {
			}

			public void windowClosing(WindowEvent e) {
				if (session != null) {
					// Closing the window hands the current combo box contents, gathered by
					// getMarker, back to the session.
					session.replayTerminated(getMarker());
				}
			}

			public void windowDeactivated(WindowEvent e) {
			}

			public void windowDeiconified(WindowEvent e) {
			}

			public void windowIconified(WindowEvent e) {
			}

			public void windowOpened(WindowEvent e) {
			}

			public void windowClosed(WindowEvent e) {
			}
		}); // Window Listener

	} // initialize ()

	/**
	 * This method initializes jReplayPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJReplayPanel() {
		// Built once and cached. Row 0 holds the title label across columns 1 and 2, row 1 the
		// current time in column 1 and the millisecond up time in column 2, row 2 the play panel,
		// and rows 3 and 4 the rewind panel.
		if (jPanel == null) {
			GridBagConstraints gridBagConstraints30 = new GridBagConstraints();
			gridBagConstraints30.gridx = 2;
			gridBagConstraints30.insets = new Insets(5, 10, 5, 0);
			gridBagConstraints30.anchor = GridBagConstraints.WEST;
			gridBagConstraints30.gridy = 1;
			jSystemUpTimeInMillisLabel = new JLabel();
			jSystemUpTimeInMillisLabel.setName("jSystemUpTimeInMillisLabel");
			jSystemUpTimeInMillisLabel.setText(UtilProp
					.getString("ReplayDialog.1"));
			GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
			gridBagConstraints20.gridx = 1;
			gridBagConstraints20.gridwidth = 2;
			gridBagConstraints20.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints20.gridheight = 2;
			gridBagConstraints20.gridy = 3;
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.gridx = 1;
			gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints6.gridwidth = 2;
			gridBagConstraints6.weightx = 1.0;
			gridBagConstraints6.gridy = 2;
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.gridx = 1;
			gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints3.gridwidth = 2;
			gridBagConstraints3.insets = new Insets(5, 0, 5, 0);
			gridBagConstraints3.gridy = 0;
			jDispViewLabel = new JLabel();
			jDispViewLabel.setName("jDispViewLabel");
			jDispViewLabel.setText(" "
					+ UtilProp.getString("ReplayDialog.5"));
			jDispViewLabel.setFont(new Font("MS Sans Serif", Font.BOLD, 12));
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 1;
			gridBagConstraints2.fill = GridBagConstraints.NONE;
			gridBagConstraints2.gridwidth = 1;
			gridBagConstraints2.insets = new Insets(5, 0, 5, 0);
			gridBagConstraints2.anchor = GridBagConstraints.WEST;
			gridBagConstraints2.gridy = 1;
			CurrentSwitchTimejLabel = new JLabel();
			CurrentSwitchTimejLabel.setName("CurrentSwitchTimejLabel");
			CurrentSwitchTimejLabel.setText(UtilProp.getString("ReplayDialog.8"));
			CurrentSwitchTimejLabel.setFont(new Font("MS Sans Serif",
					Font.BOLD, 12));
			jPanel = new JPanel();
			jPanel.setName("jPanel");
			jPanel.setLayout(new GridBagLayout());
			jPanel.setSize(406, 345);
			jPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10,
					10));
			jPanel.add(CurrentSwitchTimejLabel, gridBagConstraints2);
			jPanel.add(jDispViewLabel, gridBagConstraints3);
			jPanel.add(getJPlayPanel(), gridBagConstraints6);
			jPanel.add(getJRewindPanel(), gridBagConstraints20);
			jPanel.add(jSystemUpTimeInMillisLabel, gridBagConstraints30);
		}
		return jPanel;
	} // getJReplayPanel ()

	/**
	 * This method initializes j100msButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJ100msButton() {
		if (j100msButton == null) {
			j100msButton = new JButton();
			j100msButton.setName("j100msButton");
			j100msButton.setText(UtilProp.getString("ReplayDialog.10"));
			j100msButton.setPreferredSize(new Dimension(100, 20));
			j100msButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) { // Run 100ms
					// Each fixed-step button passes session.setRunTo a span in milliseconds, the
					// same unit the play-until handler computes; here 100 ms.
					session.setRunTo(100L);
				} // ActionPerformed
			});
		}
		return j100msButton;
	} // getJ100msButton ()

	/**
	 * This method initializes jOneSecButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJOneSecButton() {
		if (jOneSecButton == null) {
			jOneSecButton = new JButton();
			jOneSecButton.setName("jOneSecButton");
			jOneSecButton.setText(UtilProp.getString("ReplayDialog.11"));
			jOneSecButton.setPreferredSize(new Dimension(100, 20));
			jOneSecButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// 1000 ms, one second.
					session.setRunTo(1000L);
				} // ActionPerformed
			});
		}
		return jOneSecButton;
	} // getJOneSecButton ()

	/**
	 * This method initializes jTenSecButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJTenSecButton() {
		if (jTenSecButton == null) {
			jTenSecButton = new JButton();
			jTenSecButton.setName("jTenSecButton");
			jTenSecButton.setText(UtilProp.getString("ReplayDialog.12"));
			jTenSecButton.setPreferredSize(new Dimension(100, 20));
			jTenSecButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// 10000 ms = 10 × 1000.
					session.setRunTo(10000L);
				} // ActionPerformed
			});
		}
		return jTenSecButton;
	} // getJTenSecButton ()

	/**
	 * This method initializes jOneMinButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJOneMinButton() {
		if (jOneMinButton == null) {
			jOneMinButton = new JButton();
			jOneMinButton.setName("jOneMinButton");
			jOneMinButton.setText(UtilProp.getString("ReplayDialog.13"));
			jOneMinButton.setPreferredSize(new Dimension(100, 20));
			jOneMinButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// 60000 ms = 60 × 1000.
					session.setRunTo(60000L);
				} // ActionPerformed
			});
		}
		return jOneMinButton;
	} // getJOneMinButton ()

	/**
	 * This method initializes jTenMinButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJTenMinButton() {
		if (jTenMinButton == null) {
			jTenMinButton = new JButton();
			jTenMinButton.setName("jTenMinButton");
			jTenMinButton.setText(UtilProp.getString("ReplayDialog.14"));
			jTenMinButton.setPreferredSize(new Dimension(100, 20));
			jTenMinButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// 600000 ms = 10 × 60 × 1000.
					session.setRunTo(600000L);
				} // ActionPerformed
			});
		}
		return jTenMinButton;
	} // getJTenMinButton ()

	/**
	 * This method initializes jOneHourButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJOneHourButton() {
		if (jOneHourButton == null) {
			jOneHourButton = new JButton();
			jOneHourButton.setName("jOneHourButton");
			jOneHourButton.setText(UtilProp.getString("ReplayDialog.15"));
			jOneHourButton.setPreferredSize(new Dimension(100, 20));
			jOneHourButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// 3600000 ms = 60 × 60 × 1000.
					session.setRunTo(3600000L);
				} // ActionPerformed
			});
		}
		return jOneHourButton;
	} // getJOneHourButton ()

	/**
	 * Update switch time label.
	 * 
	 * @param swTime
	 *            the current switch time
	 */
	public void displaySwitchTime(SwitchTime swTime) {
		// Shows swTime as an absolute timestamp plus its raw millisecond count; nothing changes if
		// the label is not built yet or if sw, its start time or swTime is null.
		Long upTime_ms = null;
		SimpleDateFormat df = TraceBuffer.getTimeStampFormat();
		if (this.CurrentSwitchTimejLabel != null) {
			AbsoluteTime time = null;
			if ((sw != null) && (sw.getStartTime() != null) && (swTime != null)) {
				// The up time is added to a clone of the start time, not to the switch's own start
				// time object.
				time = (AbsoluteTime) (sw.getStartTime()).clone();
				time.add(swTime);
			}
			if (time == null) {
				return;
			}
			// swTime is non-null here, since time was only set when swTime was present.
			upTime_ms = new Long(swTime.getTime());

			String msText = UtilProp.getString("ReplayDialog.53");
			// A leading space is added when the suffix property lacks one, so the timestamp and
			// the suffix do not run together.
			if (!msText.startsWith(" "))
				msText = " " + msText;

			String upTime = df.format(time) + msText;

			// For swTime.getTime() of 12345 the label reads "(" + ReplayDialog.55 + " 12345 " +
			// ReplayDialog.56 + ")".
			String upTimeMillis = "(" + UtilProp.getString("ReplayDialog.55") + " "
					+ upTime_ms.toString() + " "
					+ UtilProp.getString("ReplayDialog.56") + ")";

			this.CurrentSwitchTimejLabel.setText(" " + upTime);
			this.jSystemUpTimeInMillisLabel.setText(upTimeMillis);

		}

	} // displaySwitchTime ()

	/**
	 * This method prints the replay replayState of SSA to dialog status.
	 */
	public void displayState(int state) {
		// Does nothing until getJPlayPanel has created jStateLabel; lockPanel and unlockPanel each
		// write their own state text, so the order of calls in each case decides which text
		// remains.
		if (this.jStateLabel != null) {
			switch (state) {
			case REPLAYSTATE_REPLAYING:
				lockPanel();
				break;
			// End of data: the panel is locked, then stop is disabled again and the rewind button,
			// set-marker button and list are re-enabled, with focus on rewind; delete stays as
			// lockPanel left it.
			case REPLAYSTATE_NOMOREMESSAGES:
				lockPanel();
				updatePlayUntilTime();
				jStateLabel.setText(UtilProp.getString("ReplayDialog.22"));
				jStopButton.setEnabled(false);
				jstateLabel.setEnabled(false);
				jRewindToButton.setEnabled(true);
				jSetRewindMarkerButton.setEnabled(true);
				jRewindMarkerComboBox.setEnabled(true);
				jRewindToButton.grabFocus();
				break;
			case REPLAYSTATE_PAUSED:
				// Paused: the play-until fields are refreshed to the new current time before the
				// controls are re-enabled.
				updatePlayUntilTime();
				unlockPanel();
				logger.finer("Bytes replayed so far: " + session.getBytesReplayed());
				break;
			case REPLAYSTATE_START:
				jStateLabel.setText(UtilProp.getString("ReplayDialog.19"));
				// Set new time in input labels
				updatePlayUntilTime();
				unlockPanel();
				break;
			default:
				jStateLabel.setText("???");
			}
		}
	} // displayState ()

	/**
	 * Updating play until time.
	 */
	private void updatePlayUntilTime() {
		// Fills the six play-until fields with start time plus up time, broken down in UTC and
		// zero-padded; e.g. 2007-03-05 14:07:09 UTC gives 2007, 03, 05, 14, 07, 09. If any of the
		// three values is null, nothing is written and currentTime keeps its previous value.
		if ((sw != null) && (sw.getStartTime() != null)
				&& (sw.getSwitchUpTime() != null)) {
			currentTime = (AbsoluteTime) (sw.getStartTime()).clone();
			currentTime.add(sw.getSwitchUpTime());
			DecimalFormat df = new DecimalFormat("00");
			DecimalFormat dfYear = new DecimalFormat("0000");
			Calendar date = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
			date.setTime(currentTime);
			jPUyearTextField.setText(dfYear.format(date.get(Calendar.YEAR)));
			// Calendar months count from 0, so 1 is added for display; the play-until handler
			// subtracts it again.
			jPUmonthTextField.setText(df.format(date.get(Calendar.MONTH) + 1));
			jPUdayTextField
					.setText(df.format(date.get(Calendar.DAY_OF_MONTH)));
			jPUhourTextField.setText(df.format(date.get(Calendar.HOUR_OF_DAY)));
			jPUminTextField.setText(df.format(date.get(Calendar.MINUTE)));
			jPUsecTextField.setText(df.format(date.get(Calendar.SECOND)));

		}
	} // updatePlayUntilTime ()

	/**
	 * This method initializes jStopButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJStopButton() {
		if (jStopButton == null) {
			jStopButton = new JButton();
			jStopButton.setName("jStopButton");
			jStopButton.setText(UtilProp.getString("ReplayDialog.24"));
			jStopButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					session.stopReplay();
					// Controls are re-enabled straight after the stop request rather than through
					// a later displayState call.
					unlockPanel();
				} // ActionPerformed
			});
		}
		return jStopButton;
	} // getJStopButton ()

	/**
	 * This method initializes jRewindToButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJRewindToButton() {
		if (jRewindToButton == null) {
			jRewindToButton = new JButton();
			jRewindToButton.setName("jRewindToButton");
			jRewindToButton.setText(UtilProp.getString("ReplayDialog.25"));
			jRewindToButton.setEnabled(false);
			jRewindToButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Reads back the Switch snapshot that addReplayMarker serialized into the
					// marker's file, and lets session.rewind restore it together with the marker's
					// tree and byte state.
					ReplayMarker rm = (ReplayMarker) jRewindMarkerComboBox
							.getSelectedItem();
					try {
						// Open an input stream
						FileInputStream fis = new FileInputStream(rm
								.getFileName());
						ObjectInputStream ois = new ObjectInputStream(fis);
						Switch sw_temp = null;
						sw_temp = (Switch) ois.readObject();

						// Action
						if (session.rewind(sw_temp, rm)) {
							sw = session.getSw();
							sw_temp = null;
							displaySwitchTime(sw.getSwitchUpTime());
							updatePlayUntilTime();
						} else {
							JOptionPane
									.showMessageDialog(
											null,
											UtilProp.getString("ReplayDialog.60"),
											UtilProp.getString("ReplayDialog.29"),
											JOptionPane.ERROR_MESSAGE);
						}
						// Close the stream
						ois.close();
					} catch (IOException ex) {
						// Read and deserialization failures are only logged; the dialog state is
						// left as it was.
						logger
								.severe("Can't read object : "
										+ ex.getMessage());
					} catch (ClassNotFoundException ex) {
						logger.severe("Class not found : " + ex.getMessage());
					}

				} // ActionPerformed
			});
		}
		return jRewindToButton;
	} // getJRewindToButton ()

	/**
	 * This method initializes jSetRewindMarkerButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJSetRewindMarkerButton() {
		if (jSetRewindMarkerButton == null) {
			jSetRewindMarkerButton = new JButton();
			jSetRewindMarkerButton.setName("jSetRewindMarkerButton");
			jSetRewindMarkerButton.setText(UtilProp
					.getString("ReplayDialog.26"));
			jSetRewindMarkerButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// An empty name makes addReplayMarker derive the marker name from the selected
					// tree path and record the session's bytes replayed.
					addReplayMarker("");
				} // ActionPerformed
			});
		}
		return jSetRewindMarkerButton;
	} // getJSetRewindMarkerButton ()

	/**
	 * This method initializes jRewindMarkerComboBox
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJRewindMarkerComboBox() {
		if (jRewindMarkerComboBox == null) {
			jRewindMarkerComboBox = new JComboBox();
			jRewindMarkerComboBox.setName("jRewindMarkerComboBox");
			jRewindMarkerComboBox.setEditable(false);
		}
		return jRewindMarkerComboBox;
	} // getJRewindMarkerComboBox ()

	/**
	 * This method initializes jPlayUntilButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJPlayUntilButton() {
		if (jPlayUntilButton == null) {
			jPlayUntilButton = new JButton();
			jPlayUntilButton.setName("jPlayUntilButton");
			jPlayUntilButton.setText(UtilProp.getString("ReplayDialog.27"));
			jPlayUntilButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Parses the six fields into a UTC Calendar, checking each in turn; an
					// out-of-range field ends the handler with no message, a non-numeric one shows
					// the ReplayDialog.28 error.
					Integer i = null;
					Calendar date = Calendar.getInstance(TimeZone
							.getTimeZone("UTC"));
					String s = jPUyearTextField.getText();
					try {
						// year
						i = new Integer(s);
						// Years are accepted only from 2006 to 2099.
						if (i.intValue() < 2006 || i.intValue() > 2099) {
							// Out of range; do nothing
							return;
						}
						date.set(Calendar.YEAR, i.intValue());

						// month
						s = jPUmonthTextField.getText();
						i = new Integer(s);
						if (i.intValue() < 1 || i.intValue() > 12) {
							// Out of range; do nothing
							return;
						}
						// Converted back to Calendar's 0-based month.
						date.set(Calendar.MONTH, i.intValue() - 1);

						// day
						s = jPUdayTextField.getText();
						i = new Integer(s);
						if (i.intValue() < 1 || i.intValue() > 31) {
							// Out of range; do nothing
							return;
						}
						date.set(Calendar.DAY_OF_MONTH, i.intValue());

						// hour
						s = jPUhourTextField.getText();
						i = new Integer(s);
						if (i.intValue() < 0 || i.intValue() > 23) {
							// Out of range; do nothing
							return;
						}
						date.set(Calendar.HOUR_OF_DAY, i.intValue());

						// minute
						s = jPUminTextField.getText();
						i = new Integer(s);
						if (i.intValue() < 0 || i.intValue() > 59) {
							// Out of range; do nothing
							return;
						}
						date.set(Calendar.MINUTE, i.intValue());

						// second
						s = jPUsecTextField.getText();
						i = new Integer(s);
						if (i.intValue() < 0 || i.intValue() > 59) {
							// Out of range; do nothing
							return;
						}
						date.set(Calendar.SECOND, i.intValue());

						// Runs only when the target is later than the current replay time, passing
						// the difference of the two instants in milliseconds, about 90000 for a
						// target 1 min 30 s ahead; an earlier or equal target does nothing.
						if (currentTime.getTime() < date.getTimeInMillis()) {
							session.setRunTo(date.getTimeInMillis()
									- currentTime.getTime());
						}
					} catch (NumberFormatException ex) {
						JOptionPane
								.showMessageDialog(
										null,
										UtilProp.getString("ReplayDialog.28"),
										UtilProp.getString("ReplayDialog.29"),
										JOptionPane.ERROR_MESSAGE);
					}
				} // ActionPerformed
			});
		}
		return jPlayUntilButton;
	} // getJPlayUntilButton ()

	/**
	 * Each play-until field holds zero placeholders until updatePlayUntilTime writes the current
	 * time into it.
	 */
	private JTextField getJPUyearTextField() {
		if (jPUyearTextField == null) {
			jPUyearTextField = new JTextField();
			jPUyearTextField.setText("0000");
			jPUyearTextField.setToolTipText(UtilProp.getString("ReplayDialog.31"));
			jPUyearTextField.addKeyListener(new ReplayDialogClosure12(this));
			jPUyearTextField.setPreferredSize(new Dimension(40, 20));
		}
		return jPUyearTextField;
	} // getJPUyearTextField ()

	/**
	 * Month as typed, 1 to 12; the value is checked only when the play-until button runs.
	 */
	private JTextField getJPUmonthTextField() {
		if (jPUmonthTextField == null) {
			jPUmonthTextField = new JTextField();
			jPUmonthTextField.setToolTipText(UtilProp.getString("ReplayDialog.32"));
			jPUmonthTextField.setText("00");
			jPUmonthTextField.addKeyListener(new ReplayDialogClosure13(this));
			jPUmonthTextField.setPreferredSize(new Dimension(25, 20));
		}
		return jPUmonthTextField;
	} // getJPUmonthTextField ()

	/**
	 * Day as typed, 1 to 31, checked in the play-until handler.
	 */
	private JTextField getJPUdayTextField() {
		if (jPUdayTextField == null) {
			jPUdayTextField = new JTextField();
			jPUdayTextField.setToolTipText(UtilProp.getString("ReplayDialog.34"));
			jPUdayTextField.setText("00");
			jPUdayTextField.addKeyListener(new ReplayDialogClosure14(this));
			jPUdayTextField.setPreferredSize(new Dimension(25, 20));
		}
		return jPUdayTextField;
	} // getJPUdayTextField ()

	/**
	 * Hour in 24-hour form, 0 to 23, interpreted as UTC.
	 */
	private JTextField getJPUhourTextField() {
		if (jPUhourTextField == null) {
			jPUhourTextField = new JTextField();
			jPUhourTextField.setToolTipText(UtilProp.getString("ReplayDialog.36"));
			jPUhourTextField.setText("00");
			jPUhourTextField.addKeyListener(new ReplayDialogClosure15(this));
			jPUhourTextField.setPreferredSize(new Dimension(25, 20));
		}
		return jPUhourTextField;
	} // getJPUhourTextField ()

	/**
	 * Minute, 0 to 59.
	 */
	private JTextField getJPUminTextField() {
		if (jPUminTextField == null) {
			jPUminTextField = new JTextField();
			jPUminTextField.setToolTipText(UtilProp.getString("ReplayDialog.38"));
			jPUminTextField.setText("00");
			jPUminTextField.addKeyListener(new ReplayDialogClosure16(this));
			jPUminTextField.setPreferredSize(new Dimension(25, 20));
		}
		return jPUminTextField;
	} // getJPUminTextField ()

	/**
	 * Second, 0 to 59.
	 */
	private JTextField getJPUsecTextField() {
		if (jPUsecTextField == null) {
			jPUsecTextField = new JTextField();
			jPUsecTextField.setToolTipText(UtilProp.getString("ReplayDialog.40"));
			jPUsecTextField.setText("00");
			jPUsecTextField.addKeyListener(new ReplayDialogClosure17(this));
			jPUsecTextField.setPreferredSize(new Dimension(25, 20));
		}
		return jPUsecTextField;
	} // getJPUsecTextField ()

	/**
	 * This method initializes jPlayPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPlayPanel() {
		// Fixed-step buttons sit in three columns: 100 ms, 1 s and 10 s on row 0, and 1 min, 10
		// min and 1 h on row 1. Row 3 holds the play-until button and the date fields; row 4 holds
		// the stop button, the state text and the busy icon. Any throwable during construction is
		// logged, and the method returns whatever was built, possibly null.
		if (jPlayPanel == null) {
			try {
				GridBagConstraints gridBagConstraints33 = new GridBagConstraints();
				gridBagConstraints33.gridx = 1;
				gridBagConstraints33.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints33.gridwidth = 2;
				gridBagConstraints33.insets = new Insets(0, 0, 0, 10);
				gridBagConstraints33.gridy = 4;
				jStateLabel = new JLabel();
				jStateLabel.setName("jStateLabel");
				jStateLabel.setHorizontalTextPosition(SwingConstants.LEFT);
				jStateLabel
						.setText(UtilProp.getString("ReplayDialog.7"));
				GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
				gridBagConstraints19.gridx = 3;
				gridBagConstraints19.fill = GridBagConstraints.NONE;
				gridBagConstraints19.anchor = GridBagConstraints.CENTER;
				gridBagConstraints19.gridy = 4;
				jstateLabel = new JLabel();
				jstateLabel.setName("jstateLabel");
				jstateLabel.setDisabledIcon(new ImageIcon(getClass()
						.getResource("/images/Busy.GIF")));
				jstateLabel.setText("");
				jstateLabel.setIcon(new ImageIcon(this.getClass()
						.getResource("/images/Idle.GIF")));
				TitledBorder titledBorder = BorderFactory.createTitledBorder(
						null, UtilProp.getString("ReplayDialog.42"),
						TitledBorder.DEFAULT_JUSTIFICATION,
						TitledBorder.DEFAULT_POSITION, new Font(
								"MS Sans Serif", Font.PLAIN, 11), Color.black);
				// setTitle replaces the ReplayDialog.42 title given at creation with
				// ReplayDialog.44.
				titledBorder.setTitle(UtilProp.getString("ReplayDialog.44"));
				GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
				gridBagConstraints16.gridx = 1;
				gridBagConstraints16.insets = new Insets(5, 10, 5, 0);
				gridBagConstraints16.gridwidth = 3;
				gridBagConstraints16.gridy = 3;
				GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
				gridBagConstraints15.fill = GridBagConstraints.NONE;
				gridBagConstraints15.gridx = 0;
				gridBagConstraints15.gridy = 4;
				gridBagConstraints15.anchor = GridBagConstraints.WEST;
				gridBagConstraints15.insets = new Insets(5, 0, 5, 0);
				GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
				gridBagConstraints14.fill = GridBagConstraints.NONE;
				gridBagConstraints14.gridx = 0;
				gridBagConstraints14.gridy = 3;
				gridBagConstraints14.anchor = GridBagConstraints.EAST;
				gridBagConstraints14.insets = new Insets(5, 10, 5, 0);
				GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
				gridBagConstraints10.anchor = GridBagConstraints.WEST;
				gridBagConstraints10.insets = new Insets(5, 10, 5, 0);
				gridBagConstraints10.gridx = 2;
				gridBagConstraints10.gridy = 1;
				gridBagConstraints10.fill = GridBagConstraints.VERTICAL;
				GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
				gridBagConstraints9.anchor = GridBagConstraints.WEST;
				gridBagConstraints9.insets = new Insets(5, 10, 5, 0);
				gridBagConstraints9.gridx = 2;
				gridBagConstraints9.gridy = 0;
				gridBagConstraints9.fill = GridBagConstraints.VERTICAL;
				GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
				gridBagConstraints8.anchor = GridBagConstraints.WEST;
				gridBagConstraints8.insets = new Insets(5, 10, 5, 0);
				gridBagConstraints8.gridx = 1;
				gridBagConstraints8.gridy = 1;
				gridBagConstraints8.fill = GridBagConstraints.VERTICAL;
				GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
				gridBagConstraints11.anchor = GridBagConstraints.WEST;
				gridBagConstraints11.insets = new Insets(5, 10, 5, 0);
				gridBagConstraints11.gridx = 1;
				gridBagConstraints11.gridy = 0;
				gridBagConstraints11.fill = GridBagConstraints.VERTICAL;
				GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
				gridBagConstraints18.anchor = GridBagConstraints.WEST;
				gridBagConstraints18.insets = new Insets(5, 10, 5, 0);
				gridBagConstraints18.gridx = 0;
				gridBagConstraints18.gridy = 1;
				gridBagConstraints18.fill = GridBagConstraints.VERTICAL;
				GridBagConstraints gridBagConstraints38 = new GridBagConstraints();
				gridBagConstraints38.anchor = GridBagConstraints.WEST;
				gridBagConstraints38.insets = new Insets(5, 10, 5, 1);
				gridBagConstraints38.gridx = 0;
				gridBagConstraints38.gridy = 0;
				gridBagConstraints38.fill = GridBagConstraints.VERTICAL;
				jPlayPanel = new JPanel();
				jPlayPanel.setName("jPlayPanel");
				jPlayPanel.setLayout(new GridBagLayout());
				jPlayPanel.setBorder(titledBorder);
				jPlayPanel.add(getJ100msButton(), gridBagConstraints38);
				jPlayPanel.add(getJOneMinButton(), gridBagConstraints18);
				jPlayPanel.add(getJOneSecButton(), gridBagConstraints11);
				jPlayPanel.add(getJTenMinButton(), gridBagConstraints8);
				jPlayPanel.add(getJTenSecButton(), gridBagConstraints9);
				jPlayPanel.add(getJOneHourButton(), gridBagConstraints10);
				jPlayPanel.add(getJPlayUntilButton(), gridBagConstraints14);
				jPlayPanel.add(getJStopButton(), gridBagConstraints15);
				jPlayPanel.add(getJPlayUntilPanel(), gridBagConstraints16);
				jPlayPanel.add(jstateLabel, gridBagConstraints19);
				jPlayPanel.add(jStateLabel, gridBagConstraints33);
			} catch (Throwable e) {
				logger.severe(e.getLocalizedMessage());
				logger.throwing(this.getClass().getName(), "getJPlayPanel", e);
			}
		}
		return jPlayPanel;
	} // getJPlayPanel ()

	/**
	 * This method initializes jPlayUntilPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPlayUntilPanel() {
		// Ten columns in one row: year, "-", month, "-", day, hour, ":", minute, ":", second; the
		// day and hour fields sit in adjacent columns with no separator label between them.
		if (jPlayUntilPanel == null) {
			try {
				GridBagConstraints gridBagConstraints35 = new GridBagConstraints();
				gridBagConstraints35.gridx = 8;
				gridBagConstraints35.gridy = 0;
				jPUTimeSep2Label = new JLabel();
				jPUTimeSep2Label.setName("jPUTimeSep2Label");
				jPUTimeSep2Label.setText(":");
				GridBagConstraints gridBagConstraints34 = new GridBagConstraints();
				gridBagConstraints34.gridx = 6;
				gridBagConstraints34.gridy = 0;
				jPUTimeSep1Label = new JLabel();
				jPUTimeSep1Label.setName("jPUTimeSep1Label");
				jPUTimeSep1Label.setText(":");
				GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
				gridBagConstraints32.gridx = 3;
				gridBagConstraints32.gridy = 0;
				jPUDateSep2Label = new JLabel();
				jPUDateSep2Label.setText("-");
				GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
				gridBagConstraints31.gridx = 1;
				gridBagConstraints31.gridy = 0;
				jPUDateSep1Label = new JLabel();
				jPUDateSep1Label.setName("jPUDateSep1Label");
				jPUDateSep1Label.setText("-");
				GridBagConstraints gridBagConstraints28 = new GridBagConstraints();
				gridBagConstraints28.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints28.gridx = 9;
				gridBagConstraints28.gridy = 0;
				gridBagConstraints28.weightx = 1.0;
				gridBagConstraints28.insets = new Insets(5, 5, 5, 5);
				GridBagConstraints gridBagConstraints27 = new GridBagConstraints();
				gridBagConstraints27.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints27.gridx = 7;
				gridBagConstraints27.gridy = 0;
				gridBagConstraints27.weightx = 1.0;
				gridBagConstraints27.insets = new Insets(5, 5, 5, 5);
				GridBagConstraints gridBagConstraints26 = new GridBagConstraints();
				gridBagConstraints26.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints26.gridx = 5;
				gridBagConstraints26.gridy = 0;
				gridBagConstraints26.weightx = 1.0;
				gridBagConstraints26.insets = new Insets(5, 5, 5, 5);
				GridBagConstraints gridBagConstraints25 = new GridBagConstraints();
				gridBagConstraints25.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints25.gridx = 4;
				gridBagConstraints25.gridy = 0;
				gridBagConstraints25.weightx = 1.0;
				gridBagConstraints25.insets = new Insets(5, 5, 5, 5);
				GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
				gridBagConstraints24.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints24.gridx = 2;
				gridBagConstraints24.gridy = 0;
				gridBagConstraints24.weightx = 1.0;
				gridBagConstraints24.insets = new Insets(5, 5, 5, 5);
				GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
				gridBagConstraints23.anchor = GridBagConstraints.EAST;
				gridBagConstraints23.insets = new Insets(5, 0, 5, 5);
				gridBagConstraints23.gridx = 0;
				gridBagConstraints23.gridy = 0;
				gridBagConstraints23.weightx = 1.0;
				gridBagConstraints23.fill = GridBagConstraints.NONE;
				jPlayUntilPanel = new JPanel();
				jPlayUntilPanel.setName("jPlayUntilPanel");
				jPlayUntilPanel.setLayout(new GridBagLayout());
				jPlayUntilPanel.add(getJPUyearTextField(),
						gridBagConstraints23);
				jPlayUntilPanel.add(getJPUmonthTextField(),
						gridBagConstraints24);
				jPlayUntilPanel.add(getJPUdayTextField(), gridBagConstraints25);
				jPlayUntilPanel.add(getJPUhourTextField(),
						gridBagConstraints26);
				jPlayUntilPanel.add(getJPUminTextField(), gridBagConstraints27);
				jPlayUntilPanel.add(getJPUsecTextField(), gridBagConstraints28);
				jPlayUntilPanel.add(jPUDateSep1Label, gridBagConstraints31);
				jPlayUntilPanel.add(jPUDateSep2Label, gridBagConstraints32);
				jPlayUntilPanel.add(jPUTimeSep1Label, gridBagConstraints34);
				jPlayUntilPanel.add(jPUTimeSep2Label, gridBagConstraints35);
			} catch (Throwable e) {
				logger.severe(e.getLocalizedMessage());
				logger.throwing(this.getClass().getName(), "jPlayUntilPanel", e);
			}
		}
		return jPlayUntilPanel;
	} // getJPlayUntilPanel ()

	/**
	 * This method initializes jRewindPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJRewindPanel() {
		// Row 0 holds the rewind button and the marker list across five columns; row 1 holds the
		// set-marker button on the left and the delete button in column 5.
		if (jRewindPanel == null) {
			try {
				GridBagConstraints gridBagConstraints37 = new GridBagConstraints();
				gridBagConstraints37.gridx = 5;
				gridBagConstraints37.anchor = GridBagConstraints.WEST;
				gridBagConstraints37.insets = new Insets(5, 10, 5, 5);
				gridBagConstraints37.gridy = 1;
				GridBagConstraints gridBagConstraints36 = new GridBagConstraints();
				gridBagConstraints36.anchor = GridBagConstraints.EAST;
				gridBagConstraints36.insets = new Insets(5, 10, 5, 5);
				gridBagConstraints36.gridx = 0;
				gridBagConstraints36.gridy = 1;
				gridBagConstraints36.fill = GridBagConstraints.NONE;
				GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
				gridBagConstraints22.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints22.gridwidth = 5;
				gridBagConstraints22.gridx = 1;
				gridBagConstraints22.gridy = 0;
				gridBagConstraints22.weightx = 1.0;
				gridBagConstraints22.insets = new Insets(5, 0, 5, 0);
				GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
				gridBagConstraints21.anchor = GridBagConstraints.EAST;
				gridBagConstraints21.insets = new Insets(5, 0, 5, 5);
				gridBagConstraints21.gridx = 0;
				gridBagConstraints21.gridy = 0;
				gridBagConstraints21.fill = GridBagConstraints.NONE;
				jRewindPanel = new JPanel();
				jRewindPanel.setName("jRewindPanel");
				jRewindPanel.setLayout(new GridBagLayout());
				jRewindPanel.setBorder(BorderFactory.createTitledBorder(null,
						UtilProp.getString("ReplayDialog.49"),
						TitledBorder.DEFAULT_JUSTIFICATION,
						TitledBorder.DEFAULT_POSITION, new Font(
								"MS Sans Serif", Font.PLAIN, 11), Color.black));
				jRewindPanel.add(getJRewindToButton(), gridBagConstraints21);
				jRewindPanel
						.add(getJRewindMarkerComboBox(), gridBagConstraints22);
				jRewindPanel.add(getJSetRewindMarkerButton(),
						gridBagConstraints36);
				jRewindPanel.add(getJDeleteMarkerButton(), gridBagConstraints37);
			} catch (Throwable e) {
				logger.severe(e.getLocalizedMessage());
				logger.throwing(this.getClass().getName(), "jRewindPanel", e);
			}
		}
		return jRewindPanel;
	} // getJRewindPanel ()

	/**
	 * Locking panel
	 */
	private void lockPanel() {
		// Disables every control that could start a run, rewind or change markers, leaving only
		// stop enabled and focused; it dereferences each widget field, so it must not run before
		// the content pane is built.
		this.j100msButton.setEnabled(false);
		this.jOneSecButton.setEnabled(false);
		this.jTenSecButton.setEnabled(false);
		this.jOneMinButton.setEnabled(false);
		this.jTenMinButton.setEnabled(false);
		this.jOneHourButton.setEnabled(false);
		this.jPlayUntilButton.setEnabled(false);
		this.jPUyearTextField.setEnabled(false);
		this.jPUmonthTextField.setEnabled(false);
		this.jPUdayTextField.setEnabled(false);
		this.jPUhourTextField.setEnabled(false);
		this.jPUminTextField.setEnabled(false);
		this.jPUsecTextField.setEnabled(false);
		// The locked state text is ReplayDialog.51 unless displayState overwrites it afterwards.
		this.jStateLabel.setText(UtilProp.getString("ReplayDialog.51"));
		this.jstateLabel.setEnabled(false);
		this.jRewindToButton.setEnabled(false);
		this.jSetRewindMarkerButton.setEnabled(false);
		this.jRewindMarkerComboBox.setEnabled(false);
		this.jDeleteMarkerButton.setEnabled(false);

		this.jStopButton.setEnabled(true);
		this.jStopButton.grabFocus();
	} // lockPanel ()

	/**
	 * Unlocking panel
	 */
	private void unlockPanel() {
		// Mirrors lockPanel, except that rewind and delete are enabled only when the list holds at
		// least one marker; focus goes to the play-until button.
		this.j100msButton.setEnabled(true);
		this.jOneSecButton.setEnabled(true);
		this.jTenSecButton.setEnabled(true);
		this.jOneMinButton.setEnabled(true);
		this.jTenMinButton.setEnabled(true);
		this.jOneHourButton.setEnabled(true);
		this.jPUyearTextField.setEnabled(true);
		this.jPUmonthTextField.setEnabled(true);
		this.jPUdayTextField.setEnabled(true);
		this.jPUhourTextField.setEnabled(true);
		this.jPUminTextField.setEnabled(true);
		this.jPUsecTextField.setEnabled(true);
		this.jStopButton.setEnabled(false);
		this.jStateLabel.setText(UtilProp.getString("ReplayDialog.52"));
		this.jstateLabel.setEnabled(true);
		this.jRewindToButton.setEnabled(this.jRewindMarkerComboBox
				.getItemCount() > 0);
		this.jDeleteMarkerButton.setEnabled(this.jRewindMarkerComboBox
				.getItemCount() > 0);
		this.jSetRewindMarkerButton.setEnabled(true);
		this.jRewindMarkerComboBox.setEnabled(true);
		this.jPlayUntilButton.setEnabled(true);
		this.jPlayUntilButton.grabFocus();
	} // unlockPanel ()

	/**
	 * Adding a new ReplayMarker.
	 * 
	 * @param comboBoxName
	 *            name of marker shown in combo box.
	 */
	private void addReplayMarker(String comboBoxName) {
		// Reads the session's Switch into a local that hides the field; the whole method does
		// nothing unless that Switch has both a start time and an up time.
		Switch sw = session.getSw();
		long bytesReplayed = 0L;

		try {
			// Save state
			if ((sw != null) && (sw.getStartTime() != null)
					&& (sw.getSwitchUpTime() != null)) {
				// Captures the trace flag, view title, selected node ident and expanded nodes from
				// the main split pane; session.rewind later receives them inside the marker.
				SSAInfoPanel sip = msp.getInfoPanel();
				boolean traceIsStarted = sip.isTraceIsStarted();
				String currentViewTitle = sip.getTitle();
				JTree tree = msp.getJNavTree();
				DefaultMutableTreeNode lastSelectedNode = (DefaultMutableTreeNode) tree
						.getLastSelectedPathComponent();
				String treeIdent = "";
				if (lastSelectedNode != null) {
					// The selected node's user object must be a MainSplitPane.SSATreeNode; with
					// nothing selected the ident stays empty.
					treeIdent = ((MainSplitPane.SSATreeNode) lastSelectedNode.getUserObject()).getIdent();
				}
				Vector expandedTreeNodes = msp.getExpandedNodes();
				String boxName = "";

				// Only an empty name triggers the derived name; any other text is used as the
				// prefix as given.
				if (comboBoxName.equalsIgnoreCase("")) {
					// Build marker name from the tree path
					TreePath tp = msp.getTreePathForIdent(treeIdent);
					if (tp != null) {
						// For a path printing as [root, A, B c] the steps give " root, A, B c ",
						// then "root,A,Bc", then "A,Bc"; spaces inside node names are removed as
						// well.
						boxName = tp.toString();
						boxName = boxName.replace('[', ' ');
						boxName = boxName.replace(']', ' ');
						boxName = boxName.replaceAll(" ", "");
						boxName = boxName.replaceFirst("root,", "");
					} else {
						// Without a path for the ident, the raw ident, possibly empty, is used
						// instead.
						boxName = treeIdent;
					}
					boxName = boxName + " ";
					boxName = boxName
							+ UtilProp.getString("ReplayDialog.61");
					boxName = boxName + " ";
					// Only derived-name markers record the byte position; a named marker such as
					// the start marker keeps 0.
					bytesReplayed = session.getBytesReplayed();
				} else {
					boxName = comboBoxName + " ";
				}

				currentTime = (AbsoluteTime) (sw.getStartTime()).clone();
				currentTime.add(sw.getSwitchUpTime());
				SimpleDateFormat dfBox = TraceBuffer.getTimeStampFormat();
				String msText = UtilProp.getString("ReplayDialog.53");
				if (!msText.startsWith(" "))
					msText = " " + msText;
				// The name ends with the formatted replay time and the millisecond suffix, so
				// markers taken at the same tree node but different moments get different names.
				boxName = boxName + dfBox.format(currentTime) + msText;

				// Check if marker is already set
				ReplayMarker rm = null;
				// Names are compared ignoring case; a match shows an information box and returns
				// before any temp file is created.
				for (int i = 0; i < jRewindMarkerComboBox.getItemCount(); i++) {
					rm = (ReplayMarker) jRewindMarkerComboBox.getItemAt(i);
					if (rm.getBoxName().equalsIgnoreCase(boxName)) {
						// Already exists
						JOptionPane
								.showMessageDialog(
										null,
										UtilProp.getString("ReplayDialog.62"),
										UtilProp.getString("ReplayDialog.63"),
										JOptionPane.INFORMATION_MESSAGE);
						return;
					}
				}

				// Create file name
				File f = File.createTempFile("SSA_", null);
				// Open an output stream
				FileOutputStream fos = new FileOutputStream(f);
				ObjectOutputStream oos = new ObjectOutputStream(fos);
				// The whole Switch is serialized so that the rewind handler can read it back with
				// ObjectInputStream.
				oos.writeObject(sw);
				// Close the stream
				oos.close();
				// The up time in milliseconds is stored in the marker as switchUpTime.
				long t = sw.getSwitchUpTime().getTime();

				rm = new ReplayMarker(f.getAbsolutePath(), boxName,
						currentViewTitle, treeIdent, expandedTreeNodes,
						lastSelectedNode, bytesReplayed, t);
				rm.setTraceIsStarted(traceIsStarted);
				rm.setTraceAllIsStarted(false);
				// Insert marker into combo box
				if (jRewindMarkerComboBox.getItemCount() != 0) {
					for (int i = 0; i < jRewindMarkerComboBox.getItemCount();
						 i++) {
						ReplayMarker rmOld = (ReplayMarker) jRewindMarkerComboBox
								.getItemAt(i);
						// The new marker goes in front of the first entry whose bytes replayed is
						// less than or equal to its own, so the list runs from most to least
						// replayed; e.g. existing 5000, 2000, 0 and a new 3000 gives index 1 and
						// 5000, 3000, 2000, 0.
						if (rmOld.getBytesReplayed() <= rm.getBytesReplayed()) {
							long br = rm.getBytesReplayed();
							jRewindMarkerComboBox.insertItemAt(rm, i);
							logger.info("Rewind marker inserted at : " + i
									+ " Bytes replayed: " + br);
							jRewindMarkerComboBox.setSelectedIndex(i);
							break;
						} // if
					} // for
				} else {
					jRewindMarkerComboBox.insertItemAt(rm, 0);
					jRewindMarkerComboBox.setSelectedIndex(0);
				}
				// Enabled here because the list may have been empty before this insert.
				jRewindToButton.setEnabled(true);
				jDeleteMarkerButton.setEnabled(true);
			}
		} catch (IOException ex) {
			// A write failure is logged and the marker is not added.
			logger.severe("Can't save replay marker object : "
					+ ex.getLocalizedMessage());
		}
	} // addReplayMarker ()

	/**
	 * This method initializes jDeleteMarkerButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJDeleteMarkerButton() {
		if (jDeleteMarkerButton == null) {
			jDeleteMarkerButton = new JButton();
			jDeleteMarkerButton.setName("jDeleteMarkerButton");
			jDeleteMarkerButton.setText(UtilProp.getString("ReplayDialog.64"));
			jDeleteMarkerButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					ReplayMarker rm = (ReplayMarker) jRewindMarkerComboBox
							.getSelectedItem();
					if (rm != null) {
						// Deleting the start marker needs confirmation
						if (rm.getBytesReplayed() == 0L) {
							int answer = JOptionPane
									.showConfirmDialog(
											null,
											UtilProp.getString("ReplayDialog.65")
													+ "\r\n"
													+ UtilProp.getString("ReplayDialog.66"),
											UtilProp.getString("ReplayDialog.64"),
											JOptionPane.YES_NO_OPTION);
							if (answer != JOptionPane.YES_OPTION) {
								return;
							}
						}

						// The marker leaves the list first; a failed file delete is only logged,
						// so the temp file can stay on disk.
						jRewindMarkerComboBox.removeItem(rm);
						File f = new File(rm.getFileName());
						try {
							if (f.delete() == false) {
								logger
										.severe("Delete replay marker file failed");
							}
						} catch (SecurityException ex) {
							logger
									.severe("Can't delete replay marker file : "
											+ ex.getLocalizedMessage());
						}
						// With the list empty, rewind and delete are disabled, while set-marker
						// stays usable.
						if (jRewindMarkerComboBox.getItemCount() <= 0) {
							jRewindToButton.setEnabled(false);
							jDeleteMarkerButton.setEnabled(false);
						}
					}

				} // ActionPerformed ()
			});
			jDeleteMarkerButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("actionPerformed()");
				}
			});
		}
		return jDeleteMarkerButton;
	} // getJDeleteMarkerButton ()

	/**
	 * Clears and refills the caller's vector, or a new one when none was given, with the combo box
	 * items in display order, so the instance passed to the constructor reflects the list after
	 * each call; the window-closing handler uses it.
	 */
	public Vector getMarker() {
		if (this.marker == null) {
			this.marker = new Vector();
		} else {
			this.marker.clear();
		}

		if (this.jRewindMarkerComboBox.getItemCount() > 0) {
			for (int i = 0; i < this.jRewindMarkerComboBox.getItemCount(); i++)
				this.marker.add(jRewindMarkerComboBox.getItemAt(i));
		}
		return this.marker;
	} // getMarker ()

}
