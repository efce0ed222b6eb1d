/*
 * Swing panel that shows and changes the SNMP ifAdminStatus of one of two ports picked in a combo
 * box. Each query runs on its own thread that reads .1.3.6.1.2.1.2.2.1.7.<port>, writes the status
 * text, and re-enables the controls; queryThread names the latest query, and any older thread
 * drops its result. Enable and Disable write 1 or 2 to the same object through SNMPUtil, and
 * setResult, the config result callback, reports failures and starts a new query so the view
 * matches the device. setProperties must run before customInit, which reads the stored properties
 * and starts the first query.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.borland.jbcl.layout.XYLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 *
 * <p> EthernetPortEnable configuration page.</p>
 *
 */
public class EthernetPortEnable_Screen
    extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

  /**
   * Filled from the properties in setProperties and handed to miniDslamUtil in customInit, before
   * any query is started.
   */
  private ParameterObject po = new ParameterObject();
  /**
   * Kept so customInit can read PortIndex to choose the port that is shown first.
   */
  private Properties props;
  /**
   * Stays null when built with the no-argument constructor, as main does; jbInit passes it to the
   * SNMPUtil constructor.
   */
  private Applet applet = null;
  /**
   * Created in jbInit and used for both the status query in run and the status write in cfgStatus.
   */
  private SNMPUtil miniDslamUtil = null;
  /**
   * Set by stopQueryThread but never read in run; run instead drops its result once queryThread
   * no longer refers to it.
   */
  private boolean isThreadStop = false;

  /**
   * Identity of the newest query thread; run compares itself to it, and volatile makes a change
   * made on the event thread visible to the worker.
   */
  private volatile Thread queryThread = null;
  Border border1;
  Border border2;
  Border border3;
  JPanel jPanel1 = new JPanel();
  JButton refreshBtn = new JButton();
  /**
   * Item index 0 is port 1 and index 1 is port 2; the index plus one becomes the OID suffix.
   */
  JComboBox jComboBox1 = new JComboBox();
  JLabel jLabel2 = new JLabel();
  XYLayout xYLayout1 = new XYLayout();
  JPanel jPanel2 = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JLabel jLabel3 = new JLabel();
  JButton enableBtn = new JButton();
  JButton disableBtn = new JButton();
  /**
   * Read-only status display; run also reads its text back to decide which of Enable or Disable to
   * grey out.
   */
  JTextField jTextField1 = new JTextField();
  Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(158, 158, 158));
  Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
  Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(158, 158, 158));
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * Builds the layout; an exception from jbInit is printed and swallowed, so the panel may be left
   * only partly built.
   */
  public EthernetPortEnable_Screen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public EthernetPortEnable_Screen(Applet applet) {

    // Must be assigned before jbInit, because jbInit hands the applet to the SNMPUtil it creates.
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

  }

  //main() method for test this screen.
  public static void main(String[] args) {

    // Stand-alone test harness that shows the panel in a window and sets up SNMPUtil in test mode.
    JFrame frame = new JFrame();

    frame.setTitle("EthernetPortEnable Test");
    frame.setSize(600, 480);

    EthernetPortEnable_Screen portConfigurationScreen = new EthernetPortEnable_Screen();
    frame.getContentPane().add(portConfigurationScreen);

    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();

    //Initilize for test.
    IPDSLAMConstants.debug = true;
    SNMPUtil.initForTest(portConfigurationScreen);
  }

  /**
   * Initilize the screen.
   * @throws Exception
   */
  private void jbInit() throws Exception {

    border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
    border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
    border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));

    this.setLayout(gridBagLayout2);

    jPanel1.setLayout(gridBagLayout1);
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new
                                 EthernetPortEnable_Screen_refreshBtn_actionAdapter(this));
    jLabel2.setBorder(null);
    jLabel2.setText("Admin status:");
    // Two ports only, so the port index derived from the selection is always 1 or 2.
    jComboBox1.addItem("GbE 1");
    jComboBox1.addItem("GbE 2");
    // Registered after the items are added, so filling the list does not start a query during
    // construction.
    jComboBox1.addActionListener(new
                                 EthernetPortEnable_Screen_jComboBox1_actionAdapter(this));
    jPanel2.setLayout(flowLayout1);
    jPanel2.setBorder(border2);
    jPanel2.setBorder(border5);
    jPanel3.setLayout(borderLayout2);
    jPanel3.setBorder(border4);
    jPanel3.setPreferredSize(new Dimension(180, 150));
    jLabel3.setText("Port:");
    enableBtn.setText("Enable");
    enableBtn.addActionListener(new
                                EthernetPortEnable_Screen_enableBtn_actionAdapter(this));
    disableBtn.setText("Disable");
    disableBtn.addActionListener(new
                                 EthernetPortEnable_Screen_disableBtn_actionAdapter(this));
    // Not editable, so the text changes only when a query result is written.
    jTextField1.setEditable(false);
    jPanel1.setBorder(border6);
    jPanel2.add(refreshBtn);
    jPanel2.add(enableBtn);
    jPanel2.add(disableBtn);
    jPanel3.add(jPanel1, BorderLayout.CENTER);
    jPanel3.add(jPanel2, BorderLayout.SOUTH);
    // Internal padding of 304 by 200 pixels sets the minimum size of the port panel.
    this.add(jPanel3,
             new GridBagConstraints(1, 1, 2, 1, 1.0, 1.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.NONE,
                                    new Insets(0, 0, 0, 0), 304, 200));

    jPanel1.add(jComboBox1,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(112, 38, 0, 52), 165, 2));
    jPanel1.add(jTextField1,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(37, 38, 105, 52), 233, 0));
    jPanel1.add(jLabel3,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(112, 67, 0, 0), 50, 0));
    jPanel1.add(jLabel2,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(36, 67, 105, 0), 0, 6));
    // Runs after every child is added so the font change reaches all of them.
    UIUtil.setAllComponentFont(this);
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);

    // Registers this panel so write outcomes arrive in setResult.
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Query body run on the worker thread; all controls stay disabled until a result or an exception
   * is handled.
   */
  public void run() {
    setBusyCursor();
    setBtnState(false);
    try {

      Object varBinds = null;

      // Example: selecting GbE 2 gives index 1, portIndex 2, and the OID .1.3.6.1.2.1.2.2.1.7.2.
      int portIndex = jComboBox1.getSelectedIndex() + 1;

      /*Query the ifAdminStatus.*/
      String oid = ".1.3.6.1.2.1.2.2.1.7." + portIndex;
      // A null result means the device gave no answer, which is handled as a timeout below.
      SnmpVar result = (SnmpVar)miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_SCALAR);

      // A newer query has replaced this one, so this result is discarded.
      if (Thread.currentThread() != queryThread) {
        return;
      }

      // On timeout the combo box and Refresh come back, but Enable and Disable stay off because
      // the status is unknown.
      if (result == null) {
        setNormalCursor();
        jComboBox1.setEnabled(true);
        setBtnState(false);
        refreshBtn.setEnabled(true);
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        return;
      }
      // Maps the standard ifAdminStatus values 1, 2 and 3; any other value leaves the previous
      // text in place.
      if (result.toString().equals("1")) {
        jTextField1.setText("Enable");
      }
      else if (result.toString().equals("2")) {
        jTextField1.setText("Disable");
      }
      else if (result.toString().equals("3")) {
        jTextField1.setText("Testing");
      }

    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // Reached after a normal result or after an exception; all buttons are re-enabled, then the
    // one matching the current state is greyed.
    setNormalCursor();
    jComboBox1.setEnabled(true);
    setBtnState(true);

    // Example: a result of 1 shows Enable, so the Enable button is disabled and only Disable can
    // be pressed; Testing leaves both enabled.
    if (jTextField1.getText().equals("Enable")) {
      enableBtn.setEnabled(false);
    }
    else if (jTextField1.getText().equals("Disable")) {
      disableBtn.setEnabled(false);
    }

  }

  /**
   * Create a Thread for SNMP query.
   */
  public void startQueryThread() {
    isThreadStop = false;
    // The previous thread is not interrupted; once queryThread points at the new thread, the old
    // one fails the identity check in run and discards its result.
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();

  }

  /**
   * Stoped SNMP query thread.
   */
  public void stopQueryThread() {
    isThreadStop = true;
    if (queryThread != null) {
      // Only interrupts the thread; a blocking SNMP call may still complete, but its result is
      // dropped because queryThread no longer refers to it.
      queryThread.interrupt();
    }

    // Clearing the field makes any running query fail its identity check, so its result is never
    // shown.
    queryThread = null;
  }

  /**
   * Set properties.
   * @param props Properties
   */
  public void setProperties(Properties props) {
    this.props = props;
    // Copies the properties into po, which customInit later gives to miniDslamUtil.
    po.setParameters(props);

  }

  /**
   * Custom init.
   * @param applet Applet
   */
  public void customInit(Applet applet) {
    // Must come before any query, so the SNMP helper has its parameters when run calls it.
    miniDslamUtil.setParameterObject(po);
    // Requires a PortIndex property; only the value 2 selects the second port, and any other value
    // queries port 1, which is already selected.
    if (props.getProperty("PortIndex").equals("2")) {
      // The selection change fires the combo listener, which starts the query.
      jComboBox1.setSelectedIndex(1);
    }
    else {
      startQueryThread();
    }
  }

  /**
   * Destory the SNMP query thread.
   */

  public void destroy() {
    // Stops the current query so a late result is not written to the panel after teardown.
    stopQueryThread();
  }

  /**
   * Each press starts a new query and makes any running one obsolete.
   */
  public void refreshBtn_actionPerformed(ActionEvent actionEvent) {
    startQueryThread();
  }

  /**
   * Fires on each selection, including the programmatic one in customInit, and starts a query for
   * the new port.
   */
  public void jComboBox1_actionPerformed(ActionEvent actionEvent) {
    startQueryThread();
  }

  /**
   * Set the buttons' stauts.
   * @param enabled boolean
   */
  public void setBtnState(boolean enabled) {
    refreshBtn.setEnabled(enabled);
    enableBtn.setEnabled(enabled);
    disableBtn.setEnabled(enabled);
  }

  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Writes state, 1 for up or 2 for down, to ifAdminStatus of the selected port; every control is
   * disabled until a later query re-enables it.
   */
  private void cfgStatus(int state) {
    setBtnState(false);
    jComboBox1.setEnabled(false);
    setBusyCursor();
    // Same index-to-port mapping as run, so the write goes to the port currently shown.
    int portIndex = jComboBox1.getSelectedIndex() + 1;
    String oid = ".1.3.6.1.2.1.2.2.1.7." + portIndex;
    try {
      // The outcome of the write is handled in setResult, the registered ConfigResultListener
      // callback.
      miniDslamUtil.setValues(oid, new SnmpInt(state),
                              "Ethernet Port Status Config");
    }
    catch (Exception e) {
      // If the set throws, no result arrives, so the error is shown and a new query re-enables
      // the buttons and combo box.
      e.printStackTrace();
      setNormalCursor();
      SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                          "Configuration failed: " + e.getMessage(), 0);
      startQueryThread();
    }

  }

  public void applyBtn_actionPerformed(ActionEvent actionEvent) {
  }

  /**
   * Shows nothing on success; on failure it shows a timeout notice or the detailed result. It then
   * always starts a query, whose run restores the cursor and the buttons.
   */
  public void setResult(ConfigResultEvent e) {

    setBusyCursor();

    Vector result = SNMPUtil.getConfigResult(e);
    if (!SNMPUtil.isConfigSuccess(result)) {
      if (SNMPUtil.isTimeOut(result)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
      }
    }
    startQueryThread();
  }

  public void enableBtn_actionPerformed(ActionEvent actionEvent) {
    // 1 is the ifAdminStatus value for up, shown on this screen as Enable.
    cfgStatus(1);
  }

  public void disableBtn_actionPerformed(ActionEvent actionEvent) {
    // 2 is the ifAdminStatus value for down, shown on this screen as Disable.
    cfgStatus(2);
  }
}
