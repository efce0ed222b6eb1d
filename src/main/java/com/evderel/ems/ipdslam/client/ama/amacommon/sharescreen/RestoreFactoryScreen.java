/*
 * Swing panel that restores the device's factory configuration over SNMP and waits for the device
 * to come back, showing the wait on a progress bar. A click or Enter on the button asks for
 * confirmation and then calls configure, which writes two values in one request. The outcome of
 * that request arrives in setResult. On success, setResult sets the restore flag and start() runs
 * a one-second timer that drives task. The wait ends when the chassis card fires powerOn=true,
 * which propertyChange handles, or after stepCount ticks, when task gives up with a warning.
 * setParameterObject and customInit connect the panel to its parameter object and card, and
 * destroy removes both registrations.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMADslamCard;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;
import java.util.Timer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class RestoreFactoryScreen extends JPanel implements ParameterChangeListener, CustomInterface,
    ConfigResultListener, PropertyChangeListener {
  private Applet applet = null;
  /**
   * Starts as an empty object, so setProperties works before setParameterObject is called. destroy
   * sets it to null, after which setProperties and initializeParameters skip it.
   */
  private ParameterObject po = new ParameterObject();
  private SNMPUtil miniDslamUtil = null;
  private AMADslamCard card;
  /**
   * True from a successful set in setResult until either power-on or the timeout. Only while it is
   * set does propertyChange announce a successful restore.
   */
  boolean restore = false;
  /**
   * Lets customInit add this listener to the card only on its first call, so calling customInit
   * again does not register it twice.
   */
  private boolean firsttime = true;

  /**
   * Two OIDs written together in one request. configure builds a value array in the same order: 1
   * for the first and 2 for the second.
   */
  private final static String[] oidList = {".1.3.6.1.4.1.4900.1.2.10.6.6.1.0", ".1.3.6.1.4.1.4900.1.2.10.6.6.2.0"};

  /**
   * Ticks counted since the countdown began. stop() resets it, and so does start() while a
   * countdown is already running, which extends the wait.
   */
  int count = 0;
  int step = 10;
  int maxValue = 1000;
  /**
   * Computed once, when the object is built: 1000 / 10 = 100 ticks of one second, so the timeout
   * warning comes after about 100 seconds. Changing maxValue or step later does not update it.
   */
  int stepCount = maxValue / step;
  /**
   * Lets a second start() during a countdown only reset count, and makes stop() return at once
   * when no countdown runs.
   */
  private boolean running = false;
  /**
   * A java.util.Timer cannot be rescheduled once cancelled, so start() makes a fresh timer for
   * each countdown.
   */
  Timer timer = new Timer();
  // advances the progress bar once a second until the device reports power on or the time runs out
  private java.util.TimerTask task = new java.util.TimerTask() {
    public void run() {
      count++;
      // Adds a step only while it still fits, so the bar stops at maxValue. At 990 it moves to
      // 1000; at 1000 it stays.
      if (jProgressBar1.getValue() <= maxValue - step) {
        jProgressBar1.setValue(jProgressBar1.getValue() + step);
      }
      // The timeout has passed with no powerOn event. The flag and bar are cleared so that a later
      // power-on does not report success for this attempt.
      if (count >= stepCount) {
        SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Restore Status",
            "Maybe restore failed; or restore success, but can not access the device now.", "",
                            JOptionPane.WARNING_MESSAGE);
        setNormalCursor();
        restore = false;
        jProgressBar1.setValue(0);
        // Cancels the timer and clears running, so a later start() begins a new countdown.
        stop();
        return;
      }
    }
  };

  JPanel upPanel = new JPanel();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JButton restoreBtn = new JButton();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  GridLayout gridLayout1 = new GridLayout();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
      new Color(165, 163, 151));
  Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
      new Color(165, 163, 151));
  Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
      new Color(165, 163, 151));
  JEditorPane jEditorPane1 = new JEditorPane();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JLabel jLabel1 = new JLabel();
  JProgressBar jProgressBar1 = new JProgressBar(0, maxValue);
  GridBagLayout gridBagLayout2 = new GridBagLayout();

  /**
   * An exception while building the UI is printed, and the panel keeps whatever had been built up
   * to that point.
   */
  public RestoreFactoryScreen(Applet applet) {
    try {
      this.applet = applet;
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * for test
   * @param args String[]
   */
  public static void main(String[] args) {
    // Runs the screen in its own frame with a null applet; paraInit passes that applet on to
    // SNMPUtil.
    RestoreFactoryScreen shell = new RestoreFactoryScreen(null);
    javax.swing.JFrame f = new javax.swing.JFrame();
    f.setTitle("NE Configuration Backup File List");
    f.setSize(576, 380);
    f.getContentPane().add(shell);
    f.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
    f.setVisible(true);
    SNMPUtil.initForTest(shell);
    f.show();
  }

  /**
   * Lays out the text pane in the centre, with the status label and progress bar under it and the
   * button in the south panel. paraInit runs last, so the SNMP helper exists before the button can
   * fire.
   */
  private void jbInit() throws Exception {
    this.setLayout(gridBagLayout1);
    upPanel.setBorder(border1);
    upPanel.setMinimumSize(new Dimension(495, 360));
    upPanel.setPreferredSize(new Dimension(495, 360));
    upPanel.setLayout(borderLayout1);
    restoreBtn.setText("Restore");
    restoreBtn.addActionListener(new RestoreFactoryScreen_restoreBtn_actionAdapter(this));
    restoreBtn.addKeyListener(new RestoreFactoryScreen_restoreBtn_keyAdapter(this));
    jPanel1.setLayout(new BorderLayout());
    gridLayout1.setColumns(1);
    gridLayout1.setRows(0);
    jPanel2.setBorder(border1);
    jPanel3.setBorder(border2);
    jPanel3.setLayout(gridBagLayout1);
    jPanel4.setBorder(border3);
    jPanel4.setLayout(gridBagLayout2);
    jEditorPane1.setBackground(SystemColor.control);
    jEditorPane1.setBackground(UIManager.getColor("Label.background"));
    jEditorPane1.setBorder(BorderFactory.createEtchedBorder());
    jEditorPane1.setDisabledTextColor(Color.black);
    jEditorPane1.setEditable(false);
    jEditorPane1.setText(
        "The system will use default factory configuration while booting up. Please wait about 90 seconds for \"Restore\" action.");
    jLabel1.setText("Restore status: ");
    this.add(upPanel);
    jPanel3.setPreferredSize(new Dimension(491, 400));
    upPanel.add(jPanel1, BorderLayout.CENTER);
    upPanel.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(restoreBtn);
    jPanel1.add(jPanel3, BorderLayout.CENTER);
    jPanel1.add(jPanel4, BorderLayout.SOUTH);
    jPanel3.add(jEditorPane1,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(45, 12, 45, 12), 0, 26));
    jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(45, 15, 0, 373), 0, 0));
    jPanel4.add(jProgressBar1,
                new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(6, 12, 45, 12), 0, 0));
    paraInit();
  }

  /**
   * Does nothing unless a countdown is running; a later start() uses a new timer.
   */
  public void stop() {
    System.out.println("stop show");
    if (!running) {
      return;
    }
    // Clearing count means the next start() waits a full 100 ticks again.
    count = 0;
    running = false;
    timer.cancel();
  }

  /**
   * Begins the countdown, or only restarts its count if one is already running. The old timer is
   * cancelled and replaced. A new wrapper TimerTask is made each time because java.util.Timer will
   * not schedule a TimerTask instance that was scheduled before, while the shared task keeps its
   * counting logic in one place.
   */
  public void start() {
    System.out.println("start show");
    if (running) {
      count = 0;
      return;
    }
    running = true;
    timer.cancel();
    timer = new Timer();
    // A delay of 0 runs the first tick at once, and later ticks follow every 1000 ms.
    timer.schedule(new java.util.TimerTask() {
      public void run() {
        task.run();
      }
    }, 0, 1000);
  }

  /**
   * Creates the SNMP helper with this panel as its result listener, so setResult receives the
   * outcome of configure.
   */
  private void paraInit() {
    this.setPreferredSize(new Dimension(576, 385));
    this.setSize(new Dimension(576, 385));
    this.setBorder(BorderFactory.createEtchedBorder());
    miniDslamUtil = new SNMPUtil(applet);
    UIUtil.setAllComponentFont(this);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Sends both values as one request named RestoreFactoryConfiguration; its outcome is reported to
   * setResult. If setValues throws, this method undoes the busy cursor and disabled button that
   * restoreBtn_actionPerformed set.
   */
  private void configure() {
    // The order matches oidList: the first value goes to the first OID, the second to the second.
    SnmpVar[] value = new SnmpVar[] {
        new SnmpInt(1), new SnmpInt(2)
    };

    try {
      miniDslamUtil.setValues(oidList, value, SNMPUtil.SET_MULTIPLE_VALUE,
                              "RestoreFactoryConfiguration");
    }
    catch (Exception ex) {
      setNormalCursor();
      restoreBtn.setEnabled(true);
      ex.printStackTrace();
    }
  }

  private void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  final void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Asks for confirmation first. On yes, the button stays disabled until configure fails,
   * setResult reports a failure, or propertyChange sees the device power on.
   */
  public void restoreBtn_actionPerformed(ActionEvent e) {
    if (JOptionPane.showConfirmDialog(this,
                                      "Are you sure that you want to \"Reboot\" system to factory configuration?",
                                      "Confirm Restore",
                                      JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) ==
        JOptionPane.YES_OPTION) {
      setBusyCursor();
      restoreBtn.setEnabled(false);
      configure();
    }
    else {
      restoreBtn.setEnabled(true);
    }
  }

  /**
   * To initializeParameters
   */
  private void initializeParameters() {
    if (po != null) {
      po.addParameterChangeListener(this);
    }
  }

  /**
   * Reacts only to the card's powerOn property. True ends a pending restore with a status message,
   * clears the flag and cursor, and enables the button in every case. False disables the button
   * while the device is down. The progress bar is not reset on this path.
   */
  public void propertyChange(PropertyChangeEvent evt) {
    System.out.println("propertyChange");
    if (evt.getPropertyName().equals("powerOn")) {
      System.out.println("powerOn");
      if ( (Boolean) evt.getNewValue()) {
        if (restore) {
          System.out.println("isRestore");
          // The countdown is stopped before the message, so the timeout warning is not reached
          // after a success.
          stop();
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Restore Success.");
          restore = false;
          setNormalCursor();
        }
        restoreBtn.setEnabled(true);
      }
      else if ( (Boolean) evt.getNewValue() == false) {
        System.out.println("powerOff");
        restoreBtn.setEnabled(false);
      }
    }
  }

  /**
   * To deregister the PropertyList listeners.
   */
  public void destroy() {
    if (po != null) {
      po.removeParameterChangeListener(this);
      po = null;
    }
    // Looks the card up again; null in debug mode (no chassis).
    if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).removePropertyChangeListener("powerOn", this);
  }

  /**
   * If parameters are changed, recreate the SNMP helper.
   * @param parameterobject ParameterObject
   */
  public void parameterChanged(ParameterObject parameterobject) {
    // New helper is registered as result listener, like the one set up in paraInit.
    miniDslamUtil = new SNMPUtil(applet);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Stores the parameter object and subscribes to its changes, which then arrive in
   * parameterChanged.
   */
  public void setParameterObject(ParameterObject parameterobject) {
    po = parameterobject;
    initializeParameters();
  }

  /**
   * Passes the properties on to the parameter object; does nothing once destroy has cleared it.
   */
  public void setProperties(Properties properties) {
    if (po != null) {
      po.setParameters(properties);
    }
  }

  /**
   * customInit
   * @param applet Applet
   */
  public void customInit(Applet applet) {

    // Gives the current parameter object to the SNMP helper before any request is sent.
    if (miniDslamUtil != null) {
      miniDslamUtil.setParameterObject(po);
    }
    // Looked up once and kept, because setResult reads its power state to decide whether to enable
    // the button again.
    if (card == null) {
      card = UIUtil.getDslamCard(this);
    }
    // Enabled here without checking power state; later powerOn events decide it from then on.
    restoreBtn.setEnabled(true);

    if (firsttime) {
      // UIUtil.getDslamCard returns null in debug mode (no chassis): nothing to listen to.
      if (card != null) card.addPropertyChangeListener(this);
      firsttime = false;
    }
  }

  /**
   * On success the countdown starts and the button stays disabled until power-on. On failure the
   * result is shown, and the button is enabled only when the card reports power on; it stays
   * disabled when there is no card.
   */
  public void setResult(ConfigResultEvent configresultevent) {
    System.out.println("setResult returned");
    if (SNMPUtil.isConfigSuccess(configresultevent)) {
      System.out.println("setResult success");
      restore = true;
      start();
    }
    else {
      System.out.println("setResult Failed");
      restore = false;
      SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), configresultevent);
      if (card != null) {
        restoreBtn.setEnabled(card.isPowerOn());
      }
      else {
        restoreBtn.setEnabled(false);
      }
      setNormalCursor();
    }
  }

  /**
   * Fills the bar in 100 steps of 10, one per second, reaching 1000 after about 100 seconds, then
   * warns and restores the cursor. It ignores the restore flag, and only an interrupt ends it
   * early.
   */
  static class ShowRebootStatusThread extends Thread {
    private final RestoreFactoryScreen screen;

    ShowRebootStatusThread(RestoreFactoryScreen screen) {
      this.screen = screen;
    }

    public void run() {
      try {
        for (int i = 1; i <= 100; i++) {
          screen.jProgressBar1.setValue(i * 10);
          Thread.sleep(1000);
        }
        SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1), "Restore Status",
            "Maybe restore failed, or can not access device now.", "",
                            JOptionPane.WARNING_MESSAGE);
        screen.setNormalCursor();
      }
      catch (InterruptedException ex) {
        ex.printStackTrace();
      }
    }
  }

  /**
   * Enter on the focused, enabled button takes the same confirmation path as a click;
   * restoreBtn_actionPerformed never reads the null event.
   */
  public void restoreBtn_keyPressed(KeyEvent e) {
    int keyCode = e.getKeyCode();
    if (keyCode == KeyEvent.VK_ENTER && this.restoreBtn.hasFocus() && this.restoreBtn.isEnabled()) {
      restoreBtn_actionPerformed(null);
    }
  }
}
