/*
 * Shows one ping result in a non-modal window that the user cannot resize: the target and source
 * addresses, packets sent and lost, and the minimum, maximum and average round-trip times. The
 * three-argument constructor stores the result before calling initialize. initialize builds the
 * panel, which creates the value labels, and then fills those labels from the result. Each label
 * is set only when its field in the result is non-null, so a missing field leaves a blank label.
 * The lost count is derived as sent minus received, and the OK button only hides the window.
 */
package util;

import data.objects.PingResultsEvent;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import prop.UtilProp;

import views.util.JGridBagLabel;

/**
 * PingResultsDialog is a dialog for displaying the results of a ping operation.
 * 
 */
public class PingResultsDialog extends JDialog {

	private static final long serialVersionUID = -6071406510696513205L;
	/**
	 * Holds every heading, caption and value label plus the OK button in one GridBagLayout; it is
	 * created once and reused on later calls.
	 */
	private JPanel jPingResultsPanel = null;
	private JButton jOKButton = null;
	/**
	 * Stays null when the default constructor is used, in which case initialize leaves every value
	 * label empty.
	 */
	private PingResultsEvent pingResult = null;
	private JLabel jAddressLabel = null;
	private JLabel jTargetLabel = null;
	private JLabel jTargetValue = null;
	private JLabel JSourceLabel = null;
	private JLabel jPacketsLabel = null;
	private JLabel jSentLabel = null;
	private JLabel jSentValue = null;
	private JLabel JSourceValue = null;
	private JLabel jLostLabel = null;
	private JLabel jLostValue = null;
	private JLabel jRoundTripLabel = null;
	private JLabel jMinimumLabel = null;
	private JLabel jMinimumValue = null;
	private JLabel jMaximumLabel = null;
	private JLabel jMaximumValue = null;
	private JLabel jAverageLabel = null;
	private JLabel jAverageValue = null;

	/**
	 * Default constructor.
	 */
	public PingResultsDialog() {
		super();
		initialize();
	}
	
	/**
	 * Constructor for a Ping Results Dialog.
	 * 
	 * @param owner            the owner frame of this dialog box.
	 * @param modal            whether or not this dialog should be modal.
	 * @param pingResult       a reference to the ping results to display.
	 * 
	 * @exception  HeadlessException java AWT library reason.
	 */
	public PingResultsDialog(Frame owner, boolean modal, PingResultsEvent pingResult)
		throws HeadlessException {
		
		super(owner, modal);
		// Must be assigned before initialize runs, because initialize reads it to fill the value
		// labels; swapping these two lines would show an empty dialog.
		this.pingResult = pingResult;
		initialize();
	}

	/**
	 * Method initialize
	 * 
	 * Initialize this specific class.
	 */
	private void initialize() {
		// Overrides the modal argument given to the constructor, so the dialog is never modal and
		// never blocks its owner frame.
		setModal(false);
		setLocation(0, 0);
		setResizable(false);
		// Building the panel here is what creates jTargetValue and the other value labels; the
		// setText calls below would throw NullPointerException if they ran before this line.
		this.setContentPane(getJPingResultsPanel());
        this.setTitle(UtilProp.getString("PingResultsDialog.0")); //$NON-NLS-1$
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        
        if (pingResult != null) {
        	if (pingResult.getPingTarget() != null)
	        	jTargetValue.setText(pingResult.getPingTarget().toString());
        	if (pingResult.getSenderAddress() != null)
        		JSourceValue.setText(pingResult.getSenderAddress().toString());
        	if (pingResult.getPacketsSent() != null)
        		jSentValue.setText(pingResult.getPacketsSent().toString());

        	// Both counts are needed; for example, 5 packets sent and 3 responses received gives 5
        	// - 3 = 2 lost. If either count is null, the lost label stays blank.
        	if ((pingResult.getPacketsSent() != null)&&
        		(pingResult.getResponsesReceived() != null)) {
        		int packetsLost = 	pingResult.getPacketsSent().getIntValue() - 
						    		pingResult.getResponsesReceived().getIntValue();
        		// Converts the int difference to text for the label.
        		jLostValue.setText(new StringBuffer().append(packetsLost).toString());
        	}

        	if (pingResult.getMinimumTripTime() != null)
        		jMinimumValue.setText(pingResult.getMinimumTripTime().toString());
        	if (pingResult.getMaximumTripTime() != null)
        		jMaximumValue.setText(pingResult.getMaximumTripTime().toString());
        	if (pingResult.getAverageTripTime() != null)
        		jAverageValue.setText(pingResult.getAverageTripTime().toString());
        }
        // Runs after the labels are filled, so the window is sized to the actual value text. Since
        // resizing is disabled, text set after this point could be clipped.
        pack();
	}

	/**
	 * Method getJPingResultsPanel 
	 * 
	 * This method sets up and returns the GUI panel for this dialog. This should NOT
	 * be called by clients of this class - it is handled by the 
	 * constructor.
	 */
	private javax.swing.JPanel getJPingResultsPanel() {
		if (jPingResultsPanel == null) {
			jPingResultsPanel = new javax.swing.JPanel();
			jPingResultsPanel.setName("jPingResultsPanel"); //$NON-NLS-1$
			jPingResultsPanel.setLayout(new GridBagLayout());
			// Row 0 holds a bold heading spanning both columns. Rows 1 and 2 hold target and
			// source, row 3 is the packets heading, rows 4 and 5 hold sent and lost, row 6 is the
			// round-trip heading, rows 7 to 9 hold minimum, maximum and average, and row 10 holds
			// the OK button.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridwidth = 2;
			// The 5-pixel top and bottom insets set each section heading apart from the rows
			// around it; the same spacing is used for the other headings.
			gridBagConstraints.insets = new Insets(5, 0, 5, 0);
			gridBagConstraints.gridy = 0;
			jAddressLabel = new JLabel();
			jAddressLabel.setText(UtilProp.getString("PingResultsDialog.3")); //$NON-NLS-1$
			jAddressLabel.setName("jAddressLabel"); //$NON-NLS-1$
			// The font is derived from the label's current font, so only the weight changes and
			// the size stays the same.
			jAddressLabel.setFont(jAddressLabel.getFont().deriveFont(Font.BOLD));
			jPingResultsPanel.add(jAddressLabel, gridBagConstraints);
			JSourceLabel = new JGridBagLabel(jPingResultsPanel, 0, 2, new Insets(0, 10, 0, 0), UtilProp.getString("PingResultsDialog.5")); //$NON-NLS-1$
			JSourceLabel.setName("JSourceLabel"); //$NON-NLS-1$
			JSourceValue = new JGridBagLabel(jPingResultsPanel, 1, 2);
			JSourceValue.setName("JSourceValue"); //$NON-NLS-1$
			jTargetLabel = new JGridBagLabel(jPingResultsPanel, 0, 1, new Insets(0, 10, 0, 0), UtilProp.getString("PingResultsDialog.8")); //$NON-NLS-1$
			jTargetLabel.setName("jTargetLabel"); //$NON-NLS-1$
			jTargetValue = new JGridBagLabel(jPingResultsPanel, 1, 1);
			jTargetValue.setName("jTargetValue"); //$NON-NLS-1$
			GridBagConstraints constraints1 = new GridBagConstraints();
			constraints1.gridx = 0;
			constraints1.anchor = GridBagConstraints.CENTER;
			constraints1.insets = new Insets(5, 0, 5, 0);
			constraints1.gridwidth = 2;
			constraints1.gridy = 3;
			jPacketsLabel = new JLabel();
			jPacketsLabel.setText(UtilProp.getString("PingResultsDialog.11")); //$NON-NLS-1$
			jPacketsLabel.setName("jPacketsLabel"); //$NON-NLS-1$
			jPacketsLabel.setFont(jPacketsLabel.getFont().deriveFont(Font.BOLD));
			jPingResultsPanel.add(jPacketsLabel, constraints1);
			jSentLabel = new JGridBagLabel(jPingResultsPanel, 0, 4, new Insets(0, 10, 0, 0), UtilProp.getString("PingResultsDialog.13")); //$NON-NLS-1$
			jSentLabel.setName("jSentLabel"); //$NON-NLS-1$
			jSentValue = new JGridBagLabel(jPingResultsPanel, 1, 4);
			jSentValue.setName("jSentValue"); //$NON-NLS-1$
			jLostLabel = new JGridBagLabel(jPingResultsPanel, 0, 5, new Insets(0, 10, 0, 0), UtilProp.getString("PingResultsDialog.16")); //$NON-NLS-1$
			jLostLabel.setName("jLostLabel"); //$NON-NLS-1$
			jLostValue = new JGridBagLabel(jPingResultsPanel, 1, 5);
			jLostValue.setName("jLostValue"); //$NON-NLS-1$
			GridBagConstraints constraints = new GridBagConstraints();
			constraints.gridx = 0;
			constraints.gridwidth = 2;
			constraints.insets = new Insets(5, 0, 5, 0);
			constraints.gridy = 6;
			jRoundTripLabel = new JLabel();
			jRoundTripLabel.setText(UtilProp.getString("PingResultsDialog.19")); //$NON-NLS-1$
			jRoundTripLabel.setName("jRoundTripLabel"); //$NON-NLS-1$
			jRoundTripLabel.setFont(jRoundTripLabel.getFont().deriveFont(Font.BOLD));
			jPingResultsPanel.add(jRoundTripLabel, constraints);
			jMinimumLabel = new JGridBagLabel(jPingResultsPanel, 0, 7, new Insets(0, 10, 0, 0), UtilProp.getString("PingResultsDialog.21")); //$NON-NLS-1$
			jMinimumLabel.setName("jMinimumLabel"); //$NON-NLS-1$
			jMinimumValue = new JGridBagLabel(jPingResultsPanel, 1, 7);
			jMinimumValue.setName("jMinimumValue"); //$NON-NLS-1$
			jMaximumLabel = new JGridBagLabel(jPingResultsPanel, 0, 8, new Insets(0, 10, 0, 0), UtilProp.getString("PingResultsDialog.24")); //$NON-NLS-1$
			jMaximumLabel.setName("jMaximumLabel"); //$NON-NLS-1$
			jMaximumValue = new JGridBagLabel(jPingResultsPanel, 1, 8);
			jMaximumValue.setName("jMaximumValue"); //$NON-NLS-1$
			jAverageLabel = new JGridBagLabel(jPingResultsPanel, 0, 9, new Insets(0, 10, 0, 0), UtilProp.getString("PingResultsDialog.27")); //$NON-NLS-1$
			jAverageLabel.setName("jAverageLabel"); //$NON-NLS-1$
			jAverageValue = new JGridBagLabel(jPingResultsPanel, 1, 9);
			jAverageValue.setName("jAverageValue"); //$NON-NLS-1$
			GridBagConstraints constraints3 = new GridBagConstraints();
			constraints3.insets = new Insets(10, 0, 5, 0);
			constraints3.gridx = 0;
			constraints3.gridwidth = 2;
			constraints3.gridy = 10;
			constraints3.ipady = 5;
			// Placed on the last row across both columns; the extra top inset and ipady of 5 make
			// the button taller and separate it from the average row.
			jPingResultsPanel.add(getJOKButton(), constraints3);
		}
		return jPingResultsPanel;
	}
	
	//	 OK button for closing window
	private JButton getJOKButton() {
		if (jOKButton == null) {
			jOKButton = new JButton();
			jOKButton.setName("jOKButton"); //$NON-NLS-1$
			jOKButton.setText(UtilProp.getString("PingResultsDialog.30")); //$NON-NLS-1$
			jOKButton.setSelected(true);
			jOKButton.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			// A fixed preferred size keeps the button at 100 by 20 pixels no matter how long the
			// localized text is.
			jOKButton.setPreferredSize(new Dimension(100, 20));
			jOKButton.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Only hides the dialog and does not dispose it. Closing through the window
					// frame disposes it instead, because of the DISPOSE_ON_CLOSE setting.
					setVisible(false);
				}
			
			});
		}
		return jOKButton;
	}

}
