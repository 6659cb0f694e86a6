package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.basictypes.AbsoluteTime;
import data.basictypes.SwitchTime;
import data.objects.Switch;
import data.objects.TimeServerInfo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import main.Session;

import prop.ViewsProp;

/**
 * Panel zum Anzeigen der Daten des Time-Servers.
 * 
 */
public class InfoTimeServer extends SSAInfoPanel implements DataObjectListener
{
  
  private final static long serialVersionUID = 1;
  
  /** Logger */
  private static Logger logger =
      Logger.getLogger(InfoExtensionState.class.getName());
  
  /** Realisiert den Listener fuer die Aenderungen in dem Switch-Dataobject */
  private DataObjectListener switchListener = new DataObjectListener()
  {
    // Listens on the Switch itself, for example when its TimeServerInfo is replaced. It refreshes
    // unless paused, like dataUpdated.
    public void dataUpdated(DataObjectEvent e)
    {
      if (!pauseMode)
      {
        refresh();
      }
    }
    
    // Changes below the Switch are not needed here, because the TimeServerInfo has its own
    // listener.
    public boolean updateChilds()
    {
      // Kein detailliertes Listening noetig
      return false;
    }
  };
  
  /** Attribut zum speichern der Monitor-Objekt-IDs, der Time-Server-Daten */
  private Identifier[] monitorIds = null;
  
  /**
   * Wird gesetzt wenn der Pause-Modus aktiv ist, Anzeige wird nicht
   * akutalisiert
   */
  private boolean pauseMode = false;
  
  private JLabel jTitleLabel = null;
  private JScrollPane jCommonScrollPane = null;
  private JPanel jCommonPanel = null;

  private JLabel jDummyLabel = null;
  private JLabel jDateTimeText =  null;
  private JLabel jDateTimeValue =  null;
  private JLabel jTimeSourceText =  null;
  private JLabel jTimeSourceValue =  null;
  private JLabel jLastPollResultText =  null;
  private JLabel jLastPollResultValue =  null;
  private JLabel jLastPollTimeText =  null;
  private JLabel jLastPollTimeValue =  null;
  private JLabel jServerAddressText =  null;
  private JLabel jServerAddressValue =  null;
  private JLabel jServerIndexText =  null;
  private JLabel jServerIndexValue =  null;
  private JLabel jCurrentOffsetText =  null;
  private JLabel jCurrentOffsetValue =  null;
  private JLabel jDSTText =  null;
  private JLabel jDSTValue =  null;

  /**
   * Konstruktor, Parameter an die Oberklasse weitergeben; Views
   * erzeugen.
   * 
   * @param param
   *          Hashtable mit gesetzten Verbindungsparamtern
   */
  public InfoTimeServer(Hashtable param)
  {
    // The superclass gets the connection parameters first. initialize uses getTitle and the
    // properties only after that.
    super(param);
    
    // Views erzeugen/initialisieren
    initialize();
    
    // Setzen die ID fuer die Kontentsensitive Hilfe
    CSH.setHelpIDString(this, "time");
  }

  /** Generiere die GUI-Elemente */
  private void initialize()
  {
    // Any Throwable while building the panel is only logged, so the panel can end up partly built.
    // refresh then fails on missing labels and logs that too.
    try
    {
      this.setLayout(new BorderLayout());
      // A preferred height of 0 leaves the height to the enclosing layout. The width is fixed at
      // 452.
      this.setPreferredSize(new java.awt.Dimension(452,0));
      
      // Ueberschrift Ober-Panel
      jTitleLabel = new JLabel();
      jTitleLabel.setText(this.getTitle());
      jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
      jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
      jTitleLabel.setName("jTitleLabel");
      jTitleLabel.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
      this.add(jTitleLabel, BorderLayout.NORTH);
      this.add(getJCommonScrollPane(), BorderLayout.CENTER);
    }
    catch (Throwable e)
    {
      logger.warning(e.toString());
      logger.throwing(this.getClass().getName(), "initializes", e);
    }
  }
  
  /**
   * Liefert den Typnamen der Info zurueck.
   * <br>
   * Der Name dient als Titel der Info.
   * 
   * @return Name der Information.
   */
  public String getTitle()
  {
    // The title text comes from the properties, so initialize reads it once when the panel is
    // built.
    return (ViewsProp.getString("InfoTimeServer.0") );
  }

  /**
   * Loescht die alten Time-Server-Daten und startet das Monitoring der
   * Time-Server-Daten.
   * 
   * @throws SSACommException
   *           Verbindungsfehler waehrend der Kommunikation oder Typfehler
   */
  public void loadInitialData(boolean reload) throws SSACommException
  {
    logger.entering(this.getClass().getName(), "loadInitialData");
    
    // Daten-Objekt Referenz besorgen
    Session session = mainPane.getSession();
    Switch sw = session.getSw();
    
    try
    {
      // Loeschen alle vorherigen abhaengigen Objekte
      // Achtung: Monitor-Mechanismus generiert alle Objekte neu
      sw.setTimeServer(null);
    }
    catch (Exception e)
    {
      logger.fine("Error while deleting old objects: " + e.toString());
    }
    
    // IDs der zu ueberwachenden Time-Server-Daten
    monitorIds = new Identifier[] {new Identifier(new int[] {34}), };
    
    // Monitoring der Daten starten
    try
    {
      // If monitoring fails, it is stopped for the same ids before the exception is rethrown. That
      // way no half-started monitoring is left behind.
      session.monitorData(monitorIds, mainPane.getStatusProgressBar(), 100);
    }
    catch (SSACommException e)
    {
      // Monitor Mechanismus ist ausgefallen, Monitoring stoppen und Fehler
      // weitergeben.
      session.stopMonitoringData(monitorIds);
      throw (e);
    }
    logger.exiting(this.getClass().getName(), "loadInitialData");
  }
  
  /**
   * Startet die Data-Object-Listeners fuer das Hauptobjekt und alle abhaengigen
   * Objekte.
   */
  public void startDataObjectListeners()
  {
    logger.entering(this.getClass().getName(), "startDataObjectListeners");
    
    // Referenz der Objekte besorgen
    Session session = mainPane.getSession();
    Switch sw = session.getSw();
    
    if(sw != null)
    {
      // Listener fuer dieses und alle Objekte in der Kette starten
      if(sw.getTimeServer() != null)
      {
        sw.getTimeServer().addDataObjectListener(this);
        logger.finest("Listener for the TimeServerInfo object added.");
      }

      // Added on every call, so calling this twice without stopDataObjectListeners in between
      // registers the listener on the Switch again.
      sw.addDataObjectListener(switchListener);
      logger.finest("Listener for the Switch object added.");
    }
    logger.exiting(this.getClass().getName(), "startDataObjectListeners");
  }
  
  /**
   * Refresh die Anzeige der Info auf dem neusten Stand
   */
  public void refresh()
  {
    logger.entering(this.getClass().getName(), "refresh");
    
    try
    {
      // Referenz der Objekte besorgen
      Switch sw = mainPane.getSession().getSw();
      // If there is no TimeServerInfo yet, a later call throws. The catch below only logs it, and
      // labels not yet reached keep their previous text and visibility.
      TimeServerInfo tsi = sw.getTimeServer();

      // Aktualisieren aller alle Einzlefelder
      jDateTimeValue.setText(sw.getActualTime().toStringDateTime());

      jTimeSourceValue.setText(tsi.getSource().toLocalizedString());
      // Source codes are compared by number. The names local (1), ntpd (4) and sntp (3, further
      // down) decide which rows are shown. Any other value counts as neither local nor ntpd.
      boolean local = tsi.getSource().equals(1);
      boolean ntpd =  tsi.getSource().equals(4);

      if (ntpd)
      {
        // These two labels are only ever hidden here, never made visible again in this method.
        // Once an ntpd source has been seen, they stay hidden for the life of the panel.
        jTimeSourceText.setVisible(false);
        jTimeSourceValue.setVisible(false);
      }

      // Poll result, poll time and server address are shown only when the source is neither local
      // nor ntpd. The offset is hidden only for local, so ntpd still shows it.
      jLastPollResultText.setVisible(!local && !ntpd);
      jLastPollResultValue.setVisible(!local && !ntpd);
      jLastPollTimeText.setVisible(!local && !ntpd);
      jLastPollTimeValue.setVisible(!local && !ntpd);
      jServerAddressText.setVisible(!local && !ntpd);
      jServerAddressValue.setVisible(!local && !ntpd);
      jCurrentOffsetText.setVisible(!local);
      jCurrentOffsetValue.setVisible(!local);

      if (!local && !ntpd)
      {
        jLastPollResultValue.setText(tsi.getLastPollResult().toLocalizedString());
        // A poll time of zero gets a fixed text from the properties instead of a date. Any other
        // value is an offset from the switch start time.
        if (tsi.getLastPollTime().getTime() == 0)
        {
          jLastPollTimeValue.setText(ViewsProp.getString("InfoTimeServer.9"));
        }
        else
        {
          // Die Last Poll Time relativ zur Switch Start Time, deswegen um
          // die Zeitdifferenz erweitern.
          AbsoluteTime time = (AbsoluteTime)sw.getStartTime().clone();
          time.add(tsi.getLastPollTime());
          jLastPollTimeValue.setText(time.toStringDateTime());
        }
        if (tsi.getServerAddress() != null)
        {
          jServerAddressValue.setText(tsi.getServerAddress().toString());
        }
        else
        {
          jServerAddressValue.setText("");
        }
      }

      if (!local)
      {
        String text = "";
        if (tsi.getCurrentOffset() != null)
        {
          // The offset is in seconds. The sign is written separately and the magnitude is
          // formatted as a time. For example, -90 gives "-" plus 90000 ms formatted by
          // toStringTimeShort. A value of 0 gets no sign, and a null offset leaves the field
          // empty.
          int val = tsi.getCurrentOffset().getIntValue();
          if (val > 0)
          {
            text += "+";
          }
          else if (val < 0)
          {
            text += "-";
          }
          SwitchTime offset = new SwitchTime(0);
          // The factor 1000 turns seconds into the milliseconds that SwitchTime.add expects here.
          offset.add(Math.abs(val)*1000); // in milliseconds
          text += offset.toStringTimeShort();
        }
        jCurrentOffsetValue.setText(text);
      }

      boolean sntp = tsi.getSource().equals(3);
      jServerIndexText.setVisible(sntp);
      jServerIndexValue.setVisible(sntp);

      // The DST row is shown for sntp and ntpd, while the server index row is shown for sntp only.
      // Their values are set only when the object provides them, so otherwise the previous text
      // stays.
      jDSTText.setVisible(sntp || ntpd);
      jDSTValue.setVisible(sntp || ntpd);
      if (sntp && tsi.getServerIndex() != null)
      {
        jServerIndexValue.setText(tsi.getServerIndex().toString());
      }
      if ((sntp || ntpd) && tsi.getDaylightSavings() != null)
      {
        jDSTValue.setText(tsi.getDaylightSavings().toLocalizedString());
      }
    }
    catch (Exception e)
    {
      logger.warning(e.toString());
      logger.throwing(this.getClass().getName(), "refresh", e);
    }
    logger.exiting(this.getClass().getName(), "refresh");
  }
  
  /**
   * Beendet das Monitoring der Time-Server-Daten.
   * 
   * @param newNodeIdent
   *          Id des neuen Senders
   */
  public void stopMonitoring(String newNodeIdent)
  {
    logger.entering(this.getClass().getName(), "stopMonitoring");
    
    try
    {
      // monitorIds is set only by loadInitialData. Before that call there is nothing to stop.
      if (monitorIds != null)
      {
        mainPane.getSession().stopMonitoringData(monitorIds);
      }
    }
    catch (SSACommException e)
    {
      // Errors while stopping are logged and not passed on, so the caller can carry on switching.
      logger.warning(e.getLocalizedMessage());
      logger.throwing(this.getClass().getName(), "stopMonitoring", e);
    }
    logger.exiting(this.getClass().getName(), "stopMonitoring");
  }
  
  /**
   * Entfernt die Data-Object-Listener vom Hauptobjekt und allen abhaengigen
   * Objekten.
   * 
   * @param newNodeIdent
   *          Id des neuen Senders
   */
  public void stopDataObjectListeners(String newNodeIdent)
  {
    logger.entering(this.getClass().getName(), "stopDataObjectListeners");
    
    // Referenz der Objekte besorgen
    Switch sw = mainPane.getSession().getSw();

    if(sw != null)
    {
      // Listener vom Hauptobjekt entfernen
      sw.removeDataObjectListener(switchListener);

      // Listener von allen abhaengigen Objekten entfernen
      if(sw.getTimeServer() != null)
      {
        sw.getTimeServer().removeDataObjectListener(this);
      }
    }
    
    logger.exiting(this.getClass().getName(), "stopDataObjectListeners");
  }
  
  /**
   * Listener-Methode, die durch den DataOjbectMonitor die anzuzeigenden
   * Daten erhaelt. Aktualisiert die Anzeige, sofern der Pause-Modus nicht
   * aktiv ist.
   * 
   * @param e
   *          DataObjectEvent mit dem Event-Objekt, das Ereignis des
   *          Event-Objektes und dem dazugehoerigen Identifier
   */
  public void dataUpdated(DataObjectEvent e)
  {
    logger.entering(this.getClass().getName(), "dataUpdated");
    // While paused, updates are dropped rather than queued. actionResume refreshes once to catch
    // up.
    if(!pauseMode) refresh();
    logger.exiting(this.getClass().getName(), "dataUpdated");
  }

  /**
   * Liefert den Wert zurueck, ob detailliertes Monitoring notwendig ist.
   * 
   * @return true, ist kindliches Monitoring noetig, sonst false.
   */
  public boolean updateChilds()
  {
    // Asks the monitor for updates of child objects as well, unlike the Switch listener.
    return true;
  }
  
  /**
   * Realisiert die Standard-Funktionalitaet der pause/resume-Funktionalitaet
   * des Applets. Setzt das Applet auf pause mode.
   */
  public void actionPause()
  {
    pauseMode = true;
  }
  
  /**
   * Realisiert die Standard-Funktionalitaet der pause/resume-Funktionalitaet
   * des Applets. Setzt das Applet aus dem pause mode wieder in den aktiven
   * Modus.
   */
  public void actionResume()
  {
    pauseMode = false;
    // Refreshes right away so that changes skipped during the pause become visible.
    this.refresh();
  }
  
  /**
   * Liefert true zurueck, falls die pause/resume Funktionalitaet des
   * Applets vom Infotyp unterstuetzt wird.
   * 
   * @return boolean true falls pause/resume von diesem Infotyp unterstuetzt
   *         wird
   */
  public boolean canPauseResume()
  {
    return true;
  }
  
  /**
   * Liefert true zurueck falls die pause/resume Funktionalitaet des
   * Applets jetzt verfuegbar ist. Fuer diesen Infotyp immer verfuegbar.
   * 
   * @return boolean true falls pause/resume moeglich ist sonst false
   */
  public boolean isPauseResumePossible()
  {
    // Pausing is always allowed, since pauseMode only decides whether a refresh happens.
    return true;
  }
  
  /**
   * Gibt die JScrollPane jCommonScrollPane zurueck
   * 
   * @return JScrollPane jCommonScrollPane
   */
  private JScrollPane getJCommonScrollPane()
  {
    // Built once on first use, together with the panel it scrolls.
    if (jCommonScrollPane == null)
    {
      try
      {
        jCommonScrollPane = new JScrollPane();
        jCommonScrollPane.setName("jCommonScrollPane");
        jCommonScrollPane.setViewportView(getJCommonPanel());
      }
      catch (Throwable e)
      {
        logger.warning(e.toString());
        logger.throwing(this.getClass().getName(), "getJCommonScrollPane", e);
      }
    }
    return jCommonScrollPane;
  } 

  /**
   * Gibt das JPanel jCommonPanel zurueck
   * 
   * @return JPanel jCommonPanel
   */
  private JPanel getJCommonPanel()
  {
    // Built once. All value labels referenced by refresh are created here, so refresh must not run
    // before this has completed.
    if (jCommonPanel == null)
    {
      try
      {
        // Das Hauptpanel auf dem die Anzeige-Labels liegen werden
        jCommonPanel = new JPanel();
        jCommonPanel.setName("jCommonPanel");
        jCommonPanel.setLayout(new GridBagLayout());
        
        // Dummy label
        GridBagConstraints gridBagConstraints61 = new GridBagConstraints();
        // The empty label in column 2, row 9 takes all spare width and height. This keeps rows 1
        // to 8 packed in the top left corner.
        gridBagConstraints61.gridx = 2;
        gridBagConstraints61.gridy = 9;
        gridBagConstraints61.weightx = 1.0;
        gridBagConstraints61.weighty = 1.0;
        gridBagConstraints61.fill = GridBagConstraints.BOTH;
        jDummyLabel = new JLabel();
        jDummyLabel.setText("");

        // Aktuelle DST Label
        GridBagConstraints gridBagConstraints16 = new java.awt.GridBagConstraints();
        // Rows 1 to 8 each hold a text label in column 0 and its value in column 1, in the order
        // in which they are added below.
        gridBagConstraints16.gridx = 1;
        gridBagConstraints16.ipadx = 10;
        gridBagConstraints16.ipady = 5;
        gridBagConstraints16.anchor = GridBagConstraints.WEST;
        gridBagConstraints16.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints16.gridy = 8;
        jDSTValue = new JLabel();
        jDSTValue.setName("jDSTValue");

        // Aktuellebeschreibung Current DST
        GridBagConstraints gridBagConstraints15 = new java.awt.GridBagConstraints();
        gridBagConstraints15.gridx = 0;
        gridBagConstraints15.ipadx = 10;
        gridBagConstraints15.ipady = 5;
        gridBagConstraints15.anchor = GridBagConstraints.WEST;
        // Text labels get a left inset of 5 and value labels none, so only the left edge of the
        // grid is indented.
        gridBagConstraints15.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints15.gridy = 8;
        jDSTText = new JLabel();
        jDSTText.setName("jDSTText");
        jDSTText.setText(ViewsProp.getString("InfoTimeServer.8"));

        // Aktuelle Offset Label
        GridBagConstraints gridBagConstraints14 = new java.awt.GridBagConstraints();
        gridBagConstraints14.gridx = 1;
        gridBagConstraints14.ipadx = 10;
        gridBagConstraints14.ipady = 5;
        gridBagConstraints14.anchor = GridBagConstraints.WEST;
        gridBagConstraints14.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints14.gridy = 7;
        jCurrentOffsetValue = new JLabel();
        jCurrentOffsetValue.setName("jCurrentOffsetValue");

        // Aktuellebeschreibung Current Offset
        GridBagConstraints gridBagConstraints13 = new java.awt.GridBagConstraints();
        gridBagConstraints13.gridx = 0;
        gridBagConstraints13.ipadx = 10;
        gridBagConstraints13.ipady = 5;
        gridBagConstraints13.anchor = GridBagConstraints.WEST;
        gridBagConstraints13.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints13.gridy = 7;
        jCurrentOffsetText = new JLabel();
        jCurrentOffsetText.setName("jCurrentOffsetText");
        jCurrentOffsetText.setText(ViewsProp.getString("InfoTimeServer.7"));

        // Server Index Label
        GridBagConstraints gridBagConstraints12 = new java.awt.GridBagConstraints();
        gridBagConstraints12.gridx = 1;
        gridBagConstraints12.ipadx = 10;
        gridBagConstraints12.ipady = 5;
        gridBagConstraints12.anchor = GridBagConstraints.WEST;
        gridBagConstraints12.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints12.gridy = 6;
        jServerIndexValue = new JLabel();
        jServerIndexValue.setName("jServerIndexValue");

        // Label Server Index
        GridBagConstraints gridBagConstraints11 = new java.awt.GridBagConstraints();
        gridBagConstraints11.gridx = 0;
        gridBagConstraints11.ipadx = 10;
        gridBagConstraints11.ipady = 5;
        gridBagConstraints11.anchor = GridBagConstraints.WEST;
        gridBagConstraints11.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints11.gridy = 6;
        jServerIndexText = new JLabel();
        jServerIndexText.setName("jServerIndexText");
        jServerIndexText.setText(ViewsProp.getString("InfoTimeServer.6"));

        // Server Address Label
        GridBagConstraints gridBagConstraints10 = new java.awt.GridBagConstraints();
        gridBagConstraints10.gridx = 1;
        gridBagConstraints10.ipadx = 10;
        gridBagConstraints10.ipady = 5;
        gridBagConstraints10.anchor = GridBagConstraints.WEST;
        gridBagConstraints10.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints10.gridy = 5;
        jServerAddressValue = new JLabel();
        jServerAddressValue.setName("jServerAddressValue");

        // Server Address Label
        GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();
        gridBagConstraints9.gridx = 0;
        gridBagConstraints9.ipadx = 10;
        gridBagConstraints9.ipady = 5;
        gridBagConstraints9.anchor = GridBagConstraints.WEST;
        gridBagConstraints9.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints9.gridy = 5;
        jServerAddressText = new JLabel();
        jServerAddressText.setName("jServerAddressText");
        jServerAddressText.setText(ViewsProp.getString("InfoTimeServer.5"));

        // Last Poll Time Label
        GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
        gridBagConstraints8.gridx = 1;
        gridBagConstraints8.ipadx = 10;
        gridBagConstraints8.ipady = 5;
        gridBagConstraints8.anchor = GridBagConstraints.WEST;
        gridBagConstraints8.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints8.gridy = 4;
        jLastPollTimeValue = new JLabel();
        jLastPollTimeValue.setName("jLastPollTimeValue");

        // Label Last Poll Time
        GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
        gridBagConstraints7.gridx = 0;
        gridBagConstraints7.ipadx = 10;
        gridBagConstraints7.ipady = 5;
        gridBagConstraints7.anchor = GridBagConstraints.WEST;
        gridBagConstraints7.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints7.gridy = 4;
        jLastPollTimeText = new JLabel();
        jLastPollTimeText.setName("jLastPollTimeText");
        jLastPollTimeText.setText(ViewsProp.getString("InfoTimeServer.4"));

        // Last Poll Result Info Label
        GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
        gridBagConstraints6.gridx = 1;
        gridBagConstraints6.ipadx = 10;
        gridBagConstraints6.ipady = 5;
        gridBagConstraints6.anchor = GridBagConstraints.WEST;
        gridBagConstraints6.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints6.gridy = 3;
        jLastPollResultValue = new JLabel();
        jLastPollResultValue.setName("jLastPollResultValue");

        // Label Last Poll Result
        GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.ipadx = 10;
        gridBagConstraints5.ipady = 5;
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        gridBagConstraints5.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints5.gridy = 3;
        jLastPollResultText = new JLabel();
        jLastPollResultText.setName("jLastPollResultText");
        jLastPollResultText.setText(ViewsProp.getString("InfoTimeServer.3"));

        // Time Source Info Label
        GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
        gridBagConstraints4.gridx = 1;
        gridBagConstraints4.ipadx = 10;
        gridBagConstraints4.ipady = 5;
        gridBagConstraints4.anchor = GridBagConstraints.WEST;
        gridBagConstraints4.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints4.gridy = 2;
        jTimeSourceValue = new JLabel();
        jTimeSourceValue.setName("jDateTimeValue");

        // Label time Source
        GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.ipadx = 10;
        gridBagConstraints3.ipady = 5;
        gridBagConstraints3.anchor = GridBagConstraints.WEST;
        gridBagConstraints3.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints3.gridy = 2;
        jTimeSourceText = new JLabel();
        jTimeSourceText.setName("jTimeSourceText");
        jTimeSourceText.setText(ViewsProp.getString("InfoTimeServer.2"));

        // Date Time Info Label
        GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.ipadx = 10;
        gridBagConstraints2.ipady = 5;
        gridBagConstraints2.anchor = GridBagConstraints.WEST;
        gridBagConstraints2.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints2.gridy = 1;
        jDateTimeValue = new JLabel();
        jDateTimeValue.setName("jDateTimeValue");

        // Label Date Time
        GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.ipadx = 10;
        gridBagConstraints1.ipady = 5;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints1.gridy = 1;
        jDateTimeText = new JLabel();
        jDateTimeText.setName("jDateTimeText");
        jDateTimeText.setText(ViewsProp.getString("InfoTimeServer.1"));
        
        // Jetzt alle Element zusammen bauen
        jCommonPanel.add(jDateTimeText, gridBagConstraints1);
        jCommonPanel.add(jDateTimeValue, gridBagConstraints2);
        jCommonPanel.add(jTimeSourceText, gridBagConstraints3);
        jCommonPanel.add(jTimeSourceValue, gridBagConstraints4);
        jCommonPanel.add(jLastPollResultText, gridBagConstraints5);
        jCommonPanel.add(jLastPollResultValue, gridBagConstraints6);
        jCommonPanel.add(jLastPollTimeText, gridBagConstraints7);
        jCommonPanel.add(jLastPollTimeValue, gridBagConstraints8);
        jCommonPanel.add(jServerAddressText, gridBagConstraints9);
        jCommonPanel.add(jServerAddressValue, gridBagConstraints10);
        jCommonPanel.add(jServerIndexText, gridBagConstraints11);
        jCommonPanel.add(jServerIndexValue, gridBagConstraints12);
        jCommonPanel.add(jCurrentOffsetText, gridBagConstraints13);
        jCommonPanel.add(jCurrentOffsetValue, gridBagConstraints14);
        jCommonPanel.add(jDSTText, gridBagConstraints15);
        jCommonPanel.add(jDSTValue, gridBagConstraints16);

        // Jetzt das Dummy Label um das Layout entsprechend anzupassen
        jCommonPanel.add(jDummyLabel, gridBagConstraints61);
      }
      catch (Throwable e)
      {
        logger.warning(e.toString());
        logger.throwing(this.getClass().getName(), "getjCommonPanel", e);
      }
    }
    return jCommonPanel;
  }
}
