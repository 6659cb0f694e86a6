package main;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import prop.MainProp;
import util.SSAColor;

public class SplashScreen extends JFrame {

  private static final long serialVersionUID = 1L;

  /**
   * Set by the constructor, but every paint replaces it with SSAViewer.getVersionString() before
   * drawing, so the drawn version always comes from the viewer.
   */
  String version = null;

  private JPanel jContentPane = null;

  /**
   * Reassigned on every paint with whichever background image the branch and locale checks select.
   */
  ImageIcon img = null;


  JLabel jLabel = null;

  boolean isOpened = false;

  public SplashScreen( String version ) {
    super();
    this.version = version;
    initialize();
  }

  /**
   * The size is set before setLocationRelativeTo(null), so centering uses the 540x400 bounds
   * rather than an empty window.
   */
  private void initialize() {
    this.setSize( new Dimension( 540, 400 ) );
    this.setUndecorated( true );
    this.setResizable( false );
    this.setIconImage( Toolkit.getDefaultToolkit().getImage( this.getClass().getResource( "/images/icon.gif" ) ) );
    // A disabled window ignores mouse and keyboard input, so the splash cannot be interacted with
    // while it is shown.
    this.setEnabled( false );
    this.setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
    this.setBackground( SSAColor.WHITE );
    this.setContentPane( getJContentPane() );
    this.setTitle( SSAViewer.getApplicationTitle() );
    this.setLocationRelativeTo( null );
    this.addWindowListener( new WindowAdapter() {

      // Called only the first time the window becomes visible, so the flag goes from false to true
      // once and stays true.
      public void windowOpened( WindowEvent e ) {
        SplashScreen.this.isOpened = true;
      }
    } );
  }

  /**
   * Built once; the first call also creates jLabel, whose paint code reads its own font back
   * through SplashScreen.this.jLabel.
   */
  private JPanel getJContentPane() {
    if ( jContentPane == null ) {
      jLabel = new JLabel() {

        private static final long serialVersionUID = -2105878963018108679L;

        protected void paintComponent( Graphics g ) {

          // The alternate background is used for the branch version or a default locale language
          // of zh or ru; the same flag later widens the text clip.
          boolean abgImage = SSAViewer.isBranchVersion() || Locale.getDefault().getLanguage() == "zh"
              || Locale.getDefault().getLanguage() == "ru";

          if ( abgImage ) {
            SplashScreen.this.img = new ImageIcon( Toolkit.getDefaultToolkit().getImage(
                getClass().getResource( "/images/medium_1pixel_abg.gif" ) ) );

          }
          else {
            SplashScreen.this.img = new ImageIcon( Toolkit.getDefaultToolkit().getImage(
                getClass().getResource( "/images/medium_1pixel.gif" ) ) );

          }
          g.drawImage( SplashScreen.this.img.getImage(), 0, 0, null );

          // The text band starts at x 47, y 164 and is 90 high, covering baselines 185, 215 and
          // 245. It is 320 wide (x 47 to 367) with the alternate image and 260 wide (x 47 to 307)
          // otherwise, so longer text is cut off at that edge.
          if ( abgImage ) {
            g.setClip( 47, 164, 320, 90 );
          }
          else {
            g.setClip( 47, 164, 260, 90 );
          }

          Font font = null;

          // Chinese uses the label's own font made bold at 20 pt. Every other language uses a
          // fixed family name at bold 20 pt.
          if ( Locale.getDefault().getLanguage() == "zh" ) {

            font = SplashScreen.this.jLabel.getFont().deriveFont( Font.BOLD );
            font = font.deriveFont( 20.0f );
          }
          else {
            font = new Font( "Gotham", Font.BOLD, 20 );
          }

          g.setFont( font );
          if ( SSAViewer.isBranchVersion() ) {
            g.drawString( MainProp.getString( "SplashScreen.7" ), 50, 185 );
          }
          else {
            g.drawString( MainProp.getString( "SplashScreen.4" ), 50, 185 );

          }
          // Only the Graphics font becomes plain here; the local font variable stays bold, and the
          // zh branch below derives from it.
          g.setFont( font.deriveFont( Font.PLAIN ) );
          g.drawString( MainProp.getString( "SplashScreen.5" ), 50, 215 );

          SplashScreen.this.version = SSAViewer.getVersionString();
          g.drawString( MainProp.getString( "SplashScreen.6" ) + " " + SplashScreen.this.version, 50, 245 );

          g.setClip( 20, 350, 500, 49 );

          if ( Locale.getDefault().getLanguage() == "zh" ) {

            font = font.deriveFont( Font.PLAIN );
            font = font.deriveFont( 11.0f );
          }
          else {
            font = new Font( "Verdana", Font.PLAIN, 11 );
          }
          g.setFont( font );
          g.setColor( Color.WHITE );
          g.drawString( SSAViewer.assertCopyrightYear( MainProp.getString( "SplashScreen.9" ) ), 135, 390 );
        }

      };

      // The wait cursor is set on the label and the pane as well, so it shows over the painted
      // content as well as over the frame.
      this.jLabel.setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
      this.jLabel.setOpaque( true );
      this.jLabel.setName( "jLabel" );

      jContentPane = new JPanel();
      jContentPane.setName( "jContentPane" );
      jContentPane.setLayout( new BorderLayout() );
      jContentPane.setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
      jContentPane.add( this.jLabel, java.awt.BorderLayout.CENTER );
    }
    return jContentPane;
  }

  /**
   * Returns false until the first windowOpened event has been handled.
   */
  public boolean isOpened() {
    return this.isOpened;
  }
}
