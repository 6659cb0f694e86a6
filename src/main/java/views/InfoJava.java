/*
 * Builds a fixed two-column Swing panel listing the SSA version, a constant code base string, the
 * Java version and vendor, the OS name and version, the current look and feel and the default
 * locale. The constructor passes the parameter table to SSAInfoPanel and then calls initialize,
 * which reads every value once, creates a caption label and a value label for each row, and places
 * them with GridBagLayout. The data and monitoring hooks are empty, so the text stays as it was
 * read at construction.
 */
package views;

import comm.SSACommException;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Hashtable;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.UIManager;

import main.SSAViewer;

/**
 * Panel showing SSA, Java, OS, look and feel and locale information.
 */
public class InfoJava extends SSAInfoPanel {

	/**
	 * Fixed text for the code base row; unlike the other values it is not read at run time.
	 */
	private static final String CODE_BASE_DATE = "29 June 2007";
	
	private static final long serialVersionUID = 1L;
	/**
	 * Caption labels hold fixed text for column 0; each has a matching value label in column 1,
	 * filled from the runtime in initialize.
	 */
	private JLabel jJavaVersionLabel = null;
	private JLabel jJavaVendorLabel = null;
	private JLabel jOsNameLabel = null;
	private JLabel jOsVersionLabel = null;
	private JLabel jJavaVersionValueLabel = null;
	private JLabel jJavaVendorValueLabel = null;
	private JLabel jOsNameValueLabel = null;
	private JLabel jOsVersionValueLabel = null;
	private JLabel jLookAndFeelLabel = null;
	private JLabel jLookAndFeelValueLabel = null;
	private JLabel jLocaleLabel = null;
	private JLabel jLocaleValueLabel = null;
	private JLabel jSSAVersionLabel = null;
	private JLabel jSSAVersionValueLabel = null;
	private JLabel jSSACodeBaseLabel = null;
	private JLabel jSSACodeBaseValueLabel = null;

	/**
	 * Empty label placed below the last row to take up spare vertical space.
	 */
	private JLabel jDummyLabel = null;

	/**
	 * InfoJava constructor.
	 * @param params
	 *            Map of panel parameters.
	 */
	public InfoJava(Hashtable params) {
		super(params);
		// Builds all labels and the layout at once, so the panel is complete when the constructor
		// returns.
		initialize();
	}

	/**
	 * This method initializes the component
	 */
	private void initialize() {
		
		// The constraints are created from the bottom up, from the filler row 8 to row 0, and are
		// only applied in the add calls at the end; each row pairs a column-0 caption with a
		// column-1 value.
		GridBagConstraints GridBagConstraints17 = new GridBagConstraints();
		GridBagConstraints17.gridx = 0;
		GridBagConstraints17.fill = GridBagConstraints.VERTICAL;
		// With weighty 1 the filler row gets all extra height, so rows 0 to 7 stay packed at the
		// top instead of being centred vertically, as GridBagLayout does when every weight is
		// zero.
		GridBagConstraints17.weighty = 1.0D;
		GridBagConstraints17.gridy = 8;
		jDummyLabel = new JLabel();
		GridBagConstraints GridBagConstraints15 = new GridBagConstraints();
		GridBagConstraints15.gridy = 7;
		GridBagConstraints15.anchor = GridBagConstraints.WEST;
		GridBagConstraints15.gridx = 1;
		GridBagConstraints GridBagConstraints14 = new GridBagConstraints();
		GridBagConstraints14.gridy = 7;
		// Caption cells get 10 pixels of internal padding in both directions, which widens column
		// 0 and spaces the rows apart.
		GridBagConstraints14.ipadx = 10;
		GridBagConstraints14.anchor = GridBagConstraints.WEST;
		GridBagConstraints14.ipady = 10;
		GridBagConstraints14.gridx = 0;
		GridBagConstraints GridBagConstraints13 = new GridBagConstraints();
		GridBagConstraints13.gridy = 6;
		GridBagConstraints13.anchor = GridBagConstraints.WEST;
		GridBagConstraints13.gridx = 1;
		GridBagConstraints GridBagConstraints12 = new GridBagConstraints();
		GridBagConstraints12.gridy = 6;
		GridBagConstraints12.ipadx = 10;
		GridBagConstraints12.anchor = GridBagConstraints.WEST;
		GridBagConstraints12.ipady = 10;
		GridBagConstraints12.gridx = 0;
		GridBagConstraints GridBagConstraints11 = new GridBagConstraints();
		GridBagConstraints11.gridy = 5;
		GridBagConstraints11.anchor = GridBagConstraints.WEST;
		GridBagConstraints11.gridx = 1;
		GridBagConstraints GridBagConstraints10 = new GridBagConstraints();
		GridBagConstraints10.gridy = 5;
		GridBagConstraints10.ipadx = 10;
		GridBagConstraints10.anchor = GridBagConstraints.WEST;
		GridBagConstraints10.ipady = 10;
		GridBagConstraints10.gridx = 0;
		GridBagConstraints GridBagConstraints9 = new GridBagConstraints();
		GridBagConstraints9.gridy = 4;
		GridBagConstraints9.anchor = GridBagConstraints.WEST;
		GridBagConstraints9.gridx = 1;
		GridBagConstraints GridBagConstraints8 = new GridBagConstraints();
		GridBagConstraints8.gridy = 4;
		GridBagConstraints8.ipadx = 10;
		GridBagConstraints8.anchor = GridBagConstraints.WEST;
		GridBagConstraints8.ipady = 10;
		GridBagConstraints8.gridx = 0;
		GridBagConstraints GridBagConstraints7 = new GridBagConstraints();
		GridBagConstraints7.gridy = 3;
		GridBagConstraints7.anchor = GridBagConstraints.WEST;
		GridBagConstraints7.gridx = 1;
		GridBagConstraints GridBagConstraints6 = new GridBagConstraints();
		GridBagConstraints6.gridy = 3;
		GridBagConstraints6.ipadx = 10;
		GridBagConstraints6.anchor = GridBagConstraints.WEST;
		GridBagConstraints6.ipady = 10;
		GridBagConstraints6.gridx = 0;
		GridBagConstraints GridBagConstraints5 = new GridBagConstraints();
		GridBagConstraints5.gridy = 2;
		GridBagConstraints5.anchor = GridBagConstraints.WEST;
		GridBagConstraints5.gridx = 1;
		GridBagConstraints GridBagConstraints4 = new GridBagConstraints();
		GridBagConstraints4.gridy = 2;
		GridBagConstraints4.ipadx = 10;
		GridBagConstraints4.anchor = GridBagConstraints.WEST;
		GridBagConstraints4.ipady = 10;
		GridBagConstraints4.gridx = 0;
		GridBagConstraints GridBagConstraints3a = new GridBagConstraints();
		GridBagConstraints3a.gridy = 1;
		GridBagConstraints3a.anchor = GridBagConstraints.WEST;
		GridBagConstraints3a.gridx = 1;
		GridBagConstraints GridBagConstraints3 = new GridBagConstraints();
		GridBagConstraints3.gridy = 1;
		GridBagConstraints3.ipadx = 10;
		GridBagConstraints3.anchor = GridBagConstraints.WEST;
		GridBagConstraints3.ipady = 10;
		GridBagConstraints3.gridx = 0;
		GridBagConstraints GridBagConstraints2 = new GridBagConstraints();
		GridBagConstraints2.gridy = 0;
		// Only row 0's value cell has weightx 1 and horizontal fill. GridBagLayout uses the
		// largest weight in a column, so column 1 takes all extra width and the captions keep
		// their preferred width on the left.
		GridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
		GridBagConstraints2.weightx = 1.0D;
		GridBagConstraints2.anchor = GridBagConstraints.WEST;
		GridBagConstraints2.gridx = 1;
		// From here on, the simple name GridBagConstraints refers to this local variable rather
		// than the class, so GridBagConstraints.WEST reads the static constant through the
		// instance.
		GridBagConstraints GridBagConstraints = new GridBagConstraints();
		GridBagConstraints.gridy = 0;
		GridBagConstraints.ipadx = 10;
		GridBagConstraints.anchor = GridBagConstraints.WEST;
		GridBagConstraints.ipady = 10;
		GridBagConstraints.gridx = 0;
		
		jSSAVersionLabel = new JLabel();
		jSSAVersionLabel.setText("SSA Version:");
		jSSAVersionValueLabel = new JLabel();
		// If reading the version fails, the exception message is shown in place of the value, so
		// the panel is still built.
		try {
			jSSAVersionValueLabel.setText(SSAViewer.getVersionString());
		} catch (Exception e) {
			jSSAVersionValueLabel.setText(e.getMessage());
		}
		jSSACodeBaseLabel = new JLabel();
		jSSACodeBaseLabel.setText("SSA Code Base:");
		jSSACodeBaseValueLabel = new JLabel();
		jSSACodeBaseValueLabel.setText(CODE_BASE_DATE);
		jJavaVersionLabel = new JLabel();
		jJavaVersionLabel.setText("Java Version:");
		jJavaVersionValueLabel = new JLabel();
		try {
			// System.getProperty throws SecurityException when a security manager denies access.
			// Every system property below uses the same pattern of catching the exception and
			// showing its message.
			jJavaVersionValueLabel.setText(System.getProperty("java.version"));
		} catch (Exception e) {
			jJavaVersionValueLabel.setText(e.getMessage());
		}
		jJavaVendorLabel = new JLabel();
		jJavaVendorLabel.setText("Java Vendor:");
		jOsNameLabel = new JLabel();
		jOsNameLabel.setText("OS Name:");
		jOsVersionLabel = new JLabel();
		jOsVersionLabel.setText("OS Version:");
		jJavaVendorValueLabel = new JLabel();
		try {
			jJavaVendorValueLabel.setText(System.getProperty("java.vendor"));
		} catch (Exception e) {
			jJavaVendorValueLabel.setText(e.getMessage());
		}
		jOsNameValueLabel = new JLabel();
		try {
			jOsNameValueLabel.setText(System.getProperty("os.name"));
		} catch (Exception e) {
			jOsNameValueLabel.setText(e.getMessage());
		}
		jOsVersionValueLabel = new JLabel();
		try {
			jOsVersionValueLabel.setText(System.getProperty("os.version"));
		} catch (Exception e) {
			jOsVersionValueLabel.setText(e.getMessage());
		}
		
		jLookAndFeelLabel = new JLabel();
		jLookAndFeelLabel.setText("Look & Feel:");
		jLookAndFeelValueLabel = new JLabel();
		// The look and feel description is wrapped in html tags so the JLabel renders it as HTML
		// rather than as plain text.
		jLookAndFeelValueLabel.setText((new StringBuffer("<html>"))
				.append(UIManager.getLookAndFeel().toString()).append("</html>").toString());
		
		jLocaleLabel = new JLabel();
		jLocaleLabel.setText("Locale (Language_Country):");
		jLocaleValueLabel = new JLabel();
		// Shows the locale code, then three spaces, then its display name; for an English US
		// default locale this gives "en_US   English (United States)".
		jLocaleValueLabel.setText((new StringBuffer(String.valueOf(Locale.getDefault().toString())))
				.append("   ").append(Locale.getDefault().getDisplayName()).toString());
		
		// The layout and background are set before any child is added; each add call pairs a label
		// with the constraints built above.
		this.setLayout(new GridBagLayout());
		this.setBackground(Color.white);
		this.add(jSSAVersionLabel, GridBagConstraints);
		this.add(jSSAVersionValueLabel, GridBagConstraints2);
		this.add(jSSACodeBaseLabel, GridBagConstraints3);
		this.add(jSSACodeBaseValueLabel, GridBagConstraints3a);
		this.add(jJavaVersionLabel, GridBagConstraints4);
		this.add(jJavaVersionValueLabel, GridBagConstraints5);
		this.add(jJavaVendorLabel, GridBagConstraints6);
		this.add(jJavaVendorValueLabel, GridBagConstraints7);
		this.add(jOsNameLabel, GridBagConstraints8);
		this.add(jOsNameValueLabel, GridBagConstraints9);
		this.add(jOsVersionLabel, GridBagConstraints10);
		this.add(jOsVersionValueLabel, GridBagConstraints11);
		this.add(jLookAndFeelLabel, GridBagConstraints12);
		this.add(jLookAndFeelValueLabel, GridBagConstraints13);
		this.add(jLocaleLabel, GridBagConstraints14);
		this.add(jLocaleValueLabel, GridBagConstraints15);
		this.add(jDummyLabel, GridBagConstraints17);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see views.SSAInfoPanel#getTitle()
	 */
	public String getTitle() {
		// The title is a constant and does not depend on the panel parameters.
		return "JAVA Info";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see views.SSAInfoPanel#loadInitialData(boolean)
	 */
	public void loadInitialData(boolean onShow) throws SSACommException {
	}

	/**
	 * There is nothing to refresh: every value was read once in initialize, and no field is
	 * updated afterwards.
	 */
	public void refresh(){
	}

	/**
	 * The panel holds no monitoring state, so switching to another node needs no cleanup here.
	 */
	public void stopMonitoring(String newNodeIdent) {
	}

}
