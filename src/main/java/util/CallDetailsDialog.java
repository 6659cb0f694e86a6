/*
 * Dialog that shows the details of one call, with a scroll pane in the centre and an OK button
 * below. Each constructor calls initialize, which builds the content pane; the lazy getters create
 * each component on first use and reuse it afterwards, so setData later fills the same scroll
 * pane. Callers pass data with setData and then call resizeAndShow, and the dialog can be shown
 * again because OK only hides it.
 */
package util;

import data.objects.Call;
import data.objects.Switch;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import prop.UtilProp;

import views.util.CallDetailsScrollPane;

public class CallDetailsDialog extends JDialog {

	private static final long serialVersionUID = 426339868825219563L;

    //############################################
    //
    //	statics
    //
    //############################################

	private static Logger			logger = Logger.getLogger(CallDetailsDialog.class.getName());

    //############################################
    //
    //	members
    //
    //############################################

	private JPanel jContentPane = null;
	private CallDetailsScrollPane jDetailsScrollPane = null;
	private JPanel jBottomPanel = null;
	private JButton jOKButton = null;

	public CallDetailsDialog() {
		super();
		initialize();
	}

	public CallDetailsDialog(Frame owner, boolean modal) throws HeadlessException {
		super(owner, modal);
		initialize();
	}

	public CallDetailsDialog(Frame owner) throws HeadlessException {
		super(owner);
		initialize();
	}

	public void setData(Call call, Switch sw) {
		if (call != null) {
		    // The title is the localized prefix followed by the call id; with a null call the
		    // previous title stays, yet the pane is still refreshed with null.
		    setTitle(UtilProp.getString("CallDetailsDialog.0")+call.getCallId());
		}
		getJDetailsScrollPane().refresh(call, sw);
	}

	public void resizeAndShow() {
		// pack sizes the dialog to its contents before it is positioned over the owner, so the
		// placement uses the final size.
		pack();
	    setLocationRelativeTo(getOwner());
	    setVisible(true);
	}

	private void initialize() {
		this.setContentPane(getJContentPane());
		this.setTitle(UtilProp.getString("CallDetailsDialog.1"));
		// Closing from the window frame disposes the dialog, whereas the OK button only hides it.
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
	}

	/**
	 * Building the content pane also creates the scroll pane and the button panel, so after
	 * initialize every lazy field is set unless its creation threw.
	 */
	private JPanel getJContentPane() {
		if(jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setName("jContentPane");
			jContentPane.setLayout(new BorderLayout());
			jContentPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
			jContentPane.add(getJDetailsScrollPane(), BorderLayout.CENTER);
			jContentPane.add(getJBottomPanel(), BorderLayout.SOUTH);
		}
		return jContentPane;
	}

	private JPanel getJBottomPanel() {
		if (jBottomPanel == null) {
			try {
				jBottomPanel = new JPanel();
				jBottomPanel.setName("jBottomPanel");
				jBottomPanel.setLayout(new FlowLayout());
				jBottomPanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
				jBottomPanel.add(getJOKButton(), null);
			}  catch (java.lang.Throwable e) {
				logger.warning(e.toString());
				logger.throwing(this.getClass().getName(), "getJBottomPanel", e);
			}
		}
		return jBottomPanel;
	}

	private CallDetailsScrollPane getJDetailsScrollPane() {
		if (jDetailsScrollPane == null) {
			try {
				jDetailsScrollPane = new CallDetailsScrollPane();
				jDetailsScrollPane.setName("jDetailsScrollPane");
			}  catch (java.lang.Throwable e) {
				logger.warning(e.toString());
				logger.throwing(this.getClass().getName(), "getJDetailsScrollPane", e);
			}
		}
		return jDetailsScrollPane;
	}

	private JButton getJOKButton() {
		if (jOKButton == null) {
			try {
				jOKButton = new JButton();
				jOKButton.setName("jOKButton");
				jOKButton.setText(UtilProp.getString("CallDetailsDialog.4"));
				jOKButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Hides without disposing, so setData and resizeAndShow can display the
						// same dialog again.
						setVisible(false);
					}
				});
			}  catch (java.lang.Throwable e) {
				logger.warning(e.toString());
				logger.throwing(this.getClass().getName(), "getJOKButton", e);
			}
		}
		return jOKButton;
	}
}
