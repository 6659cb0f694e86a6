package util;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import main.SSAViewer;

import prop.UtilProp;

public class AboutDialog extends JDialog {

  private static final long   serialVersionUID  = -5906848543992706004L;

  /**
   * Used to log a failure while creating the OK button.
   */
  public static Logger        logger            = Logger.getLogger( AboutDialog.class.getName() );

  private JPanel              jContentPane      = null;

  private JLabel              jLogoLabel        = null;

  private JLabel              jVersionLabel     = null;

  private JLabel              jNameLabel        = null;

  private JLabel              jIPOLabel         = null;

  private JLabel              jJVMInstalledLabel      = null;

  private JLabel              jCopyrightLabel   = null;

  private JButton             jOKButton         = null;

  /**
   * Built hidden, so it and its text area take no visible space unless something makes it visible.
   */
  private JPanel              jJVMExpectedPanel = null;

  private JTextArea           jJVMExpectedTextArea    = null;

  private JLabel              jJVMInstalledValue      = null;

  /**
   * Builds an ownerless dialog; the layout and size come from initialize.
   */
  public AboutDialog() throws HeadlessException {
    super();
    initialize();
  }

  /**
   * The owner and modality go to JDialog before any component is built.
   */
  public AboutDialog( Frame owner, boolean modal ) throws HeadlessException {
    super( owner, modal );
    initialize();
  }

  /**
   * The title comes from the util bundle.
   */
  private void initialize() {
    setTitle( UtilProp.getString( "AboutDialog.0" ) );
    setContentPane( getJContentPane() );
    try {
      FontMetrics fm = getFontMetrics( jCopyrightLabel.getFont() );
      int width = fm.stringWidth( jCopyrightLabel.getText() );
      fm = getFontMetrics( jOKButton.getFont() );
      width += fm.stringWidth( jOKButton.getText() );
      setSize( width + 160, 292 );
    }
    catch ( Exception e ) {
      setSize( 490, 292 );
    }
    setResizable( false );
  }

  private JPanel getJContentPane() {
    if ( jContentPane == null ) {


      GridBagConstraints constraints = new GridBagConstraints();
      constraints.gridx = 1;
      constraints.gridwidth = 2;
      constraints.gridy = 6;
      jJVMInstalledValue = new JLabel();
      jJVMInstalledValue.setName("jJVMInstalledValue");
      // The text is the vendor and version system properties joined by a space. If either property
      // is absent, concatenation writes "null" in its place.
      jJVMInstalledValue.setText( System.getProperty("java.vendor") + " " + System.getProperty("java.version") );

      GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
      gridBagConstraints5.gridx = 1;
      gridBagConstraints5.gridwidth = 2;
      gridBagConstraints5.insets = new Insets( 0, 10, 0, 10 );
      gridBagConstraints5.gridy = 4;

      // The OK cell is anchored east. ipadx 50 and ipady 5 enlarge the button by 50 and 5 pixels,
      // and the insets add 20 above and to its left.
      GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
      gridBagConstraints4.gridx = 2;
      gridBagConstraints4.anchor = GridBagConstraints.EAST;
      gridBagConstraints4.ipadx = 50;
      gridBagConstraints4.ipady = 5;
      gridBagConstraints4.insets = new Insets( 20, 20, 5, 0 );
      gridBagConstraints4.gridy = 7;

      GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
      gridBagConstraints3.gridx = 1;
      gridBagConstraints3.gridwidth = 1;
      gridBagConstraints3.insets = new Insets( 20, -10, 0, 0 );
      gridBagConstraints3.gridy = 7;
      jCopyrightLabel = new JLabel();
      // The bundle text is passed through assertCopyrightYear before display.
      jCopyrightLabel.setText( SSAViewer.assertCopyrightYear(UtilProp.getString( "AboutDialog.5" )) );
      jCopyrightLabel.setName( "jCopyrightLabel" );

      GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
      gridBagConstraints2.gridx = 1;
      gridBagConstraints2.gridwidth = 2;
      gridBagConstraints2.anchor = GridBagConstraints.CENTER;
      gridBagConstraints2.insets = new Insets( 0, 0, 0, 0 );
      gridBagConstraints2.gridy = 5;
      jJVMInstalledLabel = new JLabel();
      jJVMInstalledLabel.setText( UtilProp.getString( "AboutDialog.7" ) );
      jJVMInstalledLabel.setName( "jJVMInstalledLabel" );

      GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
      gridBagConstraints1.gridx = 1;
      gridBagConstraints1.insets = new Insets( 0, 0, 10, 0 );
      gridBagConstraints1.gridwidth = 2;
      gridBagConstraints1.gridy = 1;
      jIPOLabel = new JLabel();
      jIPOLabel.setFont( new Font( "Dialog", Font.BOLD, 18 ) );
      jIPOLabel.setName( "jIPOLabel" );
      // The branch flag selects between two product-line keys in the util bundle.
      if ( SSAViewer.isBranchVersion() ) {
        jIPOLabel.setText( UtilProp.getString( "AboutDialog.10" ) );
      }
      else {
        jIPOLabel.setText( UtilProp.getString( "AboutDialog.11" ) );
      }

      GridBagConstraints gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 1;
      gridBagConstraints.gridwidth = 2;
      gridBagConstraints.insets = new Insets( 0, 0, 10, 0 );
      gridBagConstraints.gridy = 2;
      jNameLabel = new JLabel();
      jNameLabel.setText( UtilProp.getString( "AboutDialog.12" ) );
      jNameLabel.setName( "jNameLabel" );
      jNameLabel.setFont( new Font( "Dialog", Font.PLAIN, 18 ) );

      GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
      gridBagConstraints6.gridx = 2;
      gridBagConstraints6.insets = new Insets( 0, 0, 20, 0 );
      gridBagConstraints6.anchor = GridBagConstraints.WEST;
      gridBagConstraints6.gridy = 3;

      GridBagConstraints gridBagConstraints61 = new GridBagConstraints();
      gridBagConstraints61.gridx = 1;
      gridBagConstraints61.insets = new Insets( 0, 0, 20, 10 );
      gridBagConstraints61.anchor = GridBagConstraints.CENTER;
      gridBagConstraints61.gridwidth = 2;
      gridBagConstraints61.gridy = 3;
      jVersionLabel = new JLabel();
      // The version line is the bundle label, a space, then the viewer's version string.
      jVersionLabel.setText( UtilProp.getString( "AboutDialog.26" ) + " " + SSAViewer.getVersionString() );
      jVersionLabel.setName( "jVersionLabel" );
      jVersionLabel.setFont( new Font( "Dialog", Font.PLAIN, 14 ) );

      GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
      gridBagConstraints11.gridx = 0;
      // The logo starts in column 0 with a left inset of -100, which shifts it left past its cell.
      gridBagConstraints11.insets = new Insets( 0, -100, 10, 0 );
      gridBagConstraints11.gridwidth = 2;
      gridBagConstraints11.gridy = 0;
      jLogoLabel = new JLabel();
      // The label shows only the icon loaded below.
      jLogoLabel.setText( "" );
      jLogoLabel.setName( "jLogoLabel" );
      jLogoLabel.setIcon( new javax.swing.ImageIcon( getClass().getResource( "/images/logo_avaya.gif" ) ) );

      // The order of add calls does not set position; each component's cell comes only from its
      // constraints.
      jContentPane = new JPanel();
      jContentPane.setName( "jContentPane" );
      jContentPane.setLayout( new GridBagLayout() );
      jContentPane.add( jLogoLabel, gridBagConstraints11 );
      jContentPane.add( jVersionLabel, gridBagConstraints61 );
      jContentPane.add( jJVMInstalledLabel, gridBagConstraints2 );
      jContentPane.add( jNameLabel, gridBagConstraints );
      jContentPane.add( jCopyrightLabel, gridBagConstraints3 );
      jContentPane.add( getJOKButton(), gridBagConstraints4 );
      jContentPane.add( this.jIPOLabel, gridBagConstraints1 );
      // getJPanel also builds the text area, which copies jJVMInstalledLabel's font. That label is
      // created earlier in this method, so this call must stay after it.
      jContentPane.add( getJPanel(), gridBagConstraints5 );
      jContentPane.add( jJVMInstalledValue, constraints );
    }
    return jContentPane;
  }

  /**
   * Built once. If anything throws, a warning is logged and the method returns whatever instance
   * was assigned before the error, which is null if construction itself failed.
   */
  private JButton getJOKButton() {
    if ( jOKButton == null ) {
      try {
        jOKButton = new JButton();
        jOKButton.setText( UtilProp.getString( "AboutDialog.20" ) );
        jOKButton.setName( "jOKButton" );
        jOKButton.setSelected( true );
        jOKButton.setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
        jOKButton.addActionListener( new java.awt.event.ActionListener() {

          public void actionPerformed( java.awt.event.ActionEvent e ) {

            // Hides the dialog without disposing it, so the same instance and components can be
            // shown again.
            setVisible( false );
          }
        } );
      }
      catch ( Throwable e ) {

        logger.warning( "Can't create OK button (Error: " + e.getLocalizedMessage() + ")" );
      }
    }
    return jOKButton;
  }

  /**
   * Creates the hidden panel and adds the text area. Any Throwable is swallowed, and the method
   * returns whatever was assigned.
   */
  private JPanel getJPanel() {
    if ( jJVMExpectedPanel == null ) {
      try {
        jJVMExpectedPanel = new JPanel();
        jJVMExpectedPanel.setName( "jJVMExpectedPanel" );
        jJVMExpectedPanel.setVisible( false );
        jJVMExpectedPanel.add( getJTextArea(), null );
      }
      catch ( Throwable e ) {

      }
    }
    return jJVMExpectedPanel;
  }

  /**
   * The area is read-only, takes no focus, wraps at word boundaries and asks for 3 rows at a
   * preferred 400 x 48. Errors are swallowed, so a partly configured area may be returned.
   */
  private JTextArea getJTextArea() {
    if ( jJVMExpectedTextArea == null ) {
      try {
        jJVMExpectedTextArea = new JTextArea();
        jJVMExpectedTextArea.setText( UtilProp.getString( "AboutDialog.25" ) );
        jJVMExpectedTextArea.setBorder( null );
        jJVMExpectedTextArea.setLineWrap( true );
        jJVMExpectedTextArea.setWrapStyleWord( true );
        jJVMExpectedTextArea.setEditable( false );
        jJVMExpectedTextArea.setFocusable( false );
        jJVMExpectedTextArea.setRequestFocusEnabled( false );
        jJVMExpectedTextArea.setRows( 3 );
        jJVMExpectedTextArea.setPreferredSize( new Dimension( 400, 48 ) );
        jJVMExpectedTextArea.setName( "jJVMExpectedTextArea" );

        // This needs jJVMInstalledLabel to exist already. If it were null, the exception would be
        // swallowed and the area would keep its default font.
        jJVMExpectedTextArea.setFont( jJVMInstalledLabel.getFont() );
      }
      catch ( Throwable e ) {

      }
    }
    return jJVMExpectedTextArea;
  }

}
