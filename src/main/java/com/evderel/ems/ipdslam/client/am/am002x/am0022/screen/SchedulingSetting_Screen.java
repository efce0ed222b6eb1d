/*
 * Reads and writes one trunk port's scheduling row over SNMP from a Swing panel. customInit fills
 * the port list from DEVICE_TYPE and starts a background thread whose run fetches the mode and
 * four weights in one multi-value query, then shows them in the radio buttons and spinners. Submit
 * sends all five values in one multi-value set, and its outcome arrives later through setResult,
 * which reports any failure and starts a fresh query. Commit passes the shared ParameterObject to
 * CommitDialog. setProperties must come before customInit, and destroy stops the query thread
 * before releasing the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Scheduling setting of a trunk (GE) port: how its four priority queues share the port, either
 * strict priority (jRadioButton1) or weighted round robin (jRadioButton2) with one weight per
 * queue. jComboBox6 picks the port (GE1 is interface 21); the AM0022 and AM0032 have four GE
 * ports, the AM0021 and AM0031 two.
 *
 * The setting is the row <enterprise>.11.7.1.1.<column>.<ifIndex>: column 2 the mode (1 strict
 * priority, 2 weighted round robin), columns 3..6 the weights of the low, medium, high and highest
 * queue; the enterprise subtree is the device type's.
 */
public class SchedulingSetting_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

  /**
   * Device parameters from setProperties. While this is null, entOid falls back to the AM0021
   * subtree and customInit shows two ports.
   */
  Properties props = null;
  /**
   * Wraps the same properties. It is handed to the SNMP helper in customInit and to CommitDialog
   * on commit.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  /**
   * Created in jbInit with this panel as its config result listener, so every set it starts
   * reports back through setResult.
   */
  private SNMPUtil miniDslamUtil = null;
  /**
   * Holds only the latest thread; startQueryThread does not stop an earlier one.
   */
  private Thread queryThread = null;
  /**
   * Set by stopQueryThread. run checks it once, after the query returns, and if it is set the
   * result is dropped.
   */
  boolean isThreadStop = false;

  BorderLayout borderLayout1 = new BorderLayout();
  XYLayout xYLayout1 = new XYLayout();
  /**
   * Shared by jPanel1's titled border and jPanel2's plain border.
   */
  Border border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  /** Trunk port. */
  JComboBox jComboBox6 = new JComboBox();
  /** Strict priority. */
  JRadioButton jRadioButton1 = new JRadioButton();
  /** Weighted round robin. */
  JRadioButton jRadioButton2 = new JRadioButton();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  NumberJSpinner jSpinner1 = new NumberJSpinner(1, 1, 15, 1, "Low Queue Weight");
  NumberJSpinner jSpinner2 = new NumberJSpinner(2, 1, 15, 1, "Medium Queue Weight");
  NumberJSpinner jSpinner3 = new NumberJSpinner(4, 1, 15, 1, "High Queue Weight");
  NumberJSpinner jSpinner4 = new NumberJSpinner(8, 1, 15, 1, "Highest Queue Weight");
  JButton refreshBtn = new JButton();
  JButton submitBtn = new JButton();
  JButton commitBtn = new JButton();

  /**
   * Constructor used by main. An error in jbInit is printed, not thrown, which can leave a partly
   * built panel.
   */
  public SchedulingSetting_Screen() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public SchedulingSetting_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Lays out components at absolute XY positions and wires every listener except the port list's,
   * which customInit adds. The SNMP helper is created last, from the applet the constructor
   * stored; this is null with the no-argument constructor.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel1.setBorder(new TitledBorder(border1, "Scheduling"));
    jPanel1.setLayout(xYLayout1);
    jPanel2.setBorder(border1);
    jLabel1.setText("Port:");
    jLabel2.setText("Scheduling Mode:");
    jLabel3.setText("Queue Weights (WRR)");
    jLabel4.setText("Low:");
    jLabel5.setText("Medium:");
    jLabel6.setText("High:");
    jLabel7.setText("Highest:");
    jRadioButton1.setText("Strict Priority");
    jRadioButton1.addActionListener(new SchedulingSetting_Screen_jRadioButton1_actionAdapter(this));
    jRadioButton2.setText("Weighted Round Robin");
    jRadioButton2.addActionListener(new SchedulingSetting_Screen_jRadioButton2_actionAdapter(this));
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new SchedulingSetting_Screen_refreshBtn_actionAdapter(this));
    refreshBtn.addKeyListener(new SchedulingSetting_Screen_refreshBtn_keyAdapter(this));
    submitBtn.setText("Submit");
    submitBtn.addActionListener(new SchedulingSetting_Screen_submitBtn_actionAdapter(this));
    submitBtn.addKeyListener(new SchedulingSetting_Screen_submitBtn_keyAdapter(this));
    commitBtn.setText("Commit");
    commitBtn.addActionListener(new SchedulingSetting_Screen_commitBtn_actionAdapter(this));
    commitBtn.addKeyListener(new SchedulingSetting_Screen_commitBtn_keyAdapter(this));
    jPanel1.add(jLabel1, new XYConstraints(40, 24, -1, -1));
    jPanel1.add(jComboBox6, new XYConstraints(170, 20, 100, -1));
    jPanel1.add(jLabel2, new XYConstraints(40, 60, -1, -1));
    jPanel1.add(jRadioButton1, new XYConstraints(170, 56, -1, -1));
    jPanel1.add(jRadioButton2, new XYConstraints(300, 56, -1, -1));
    jPanel1.add(jLabel3, new XYConstraints(40, 100, -1, -1));
    jPanel1.add(jLabel4, new XYConstraints(60, 130, -1, -1));
    jPanel1.add(jSpinner1, new XYConstraints(170, 126, 80, -1));
    jPanel1.add(jLabel5, new XYConstraints(60, 160, -1, -1));
    jPanel1.add(jSpinner2, new XYConstraints(170, 156, 80, -1));
    jPanel1.add(jLabel6, new XYConstraints(60, 190, -1, -1));
    jPanel1.add(jSpinner3, new XYConstraints(170, 186, 80, -1));
    jPanel1.add(jLabel7, new XYConstraints(60, 220, -1, -1));
    jPanel1.add(jSpinner4, new XYConstraints(170, 216, 80, -1));
    this.add(jPanel1, BorderLayout.CENTER);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(submitBtn, null);
    jPanel2.add(commitBtn, null);
    // setSelected fires no ActionEvent, so the handler is called by hand to start with the weight
    // spinners disabled.
    jRadioButton1.setSelected(true);
    jRadioButton1_actionPerformed(null);
    UIUtil.setAllComponentFont(this);

    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /** Enterprise subtree of the device type in props: 1 AM0021, 2 AM0031, 11 AM0022, 12 AM0032. */
  private String entOid() {
    // If props or DEVICE_TYPE is missing, the AM0021 subtree is used. A non-numeric DEVICE_TYPE
    // makes parseInt throw NumberFormatException.
    String type = props == null ? null : props.getProperty("DEVICE_TYPE");
    return type == null ? IPDSLAMConstants.DeviceTypeConstants.AM0021_SYSOID
        : IPDSLAMConstants.DeviceTypeConstants.getSysOID(Integer.parseInt(type));
  }

  /** Mode, then the four weights, of the selected port (GE1 is interface 21). */
  private String[] getOids() {
    // With no selection the index is -1, which is clamped to 0. For example, GE3 has index 2,
    // which gives ifIndex 23 and OIDs from ...11.7.1.1.2.23 to ...11.7.1.1.6.23.
    int ifIndex = 21 + Math.max(jComboBox6.getSelectedIndex(), 0);
    String[] oids = new String[5];
    // c 0 gives column 2 (the mode) and c 1..4 give columns 3..6 (the weights), the order that run
    // and submit rely on.
    for (int c = 0; c < 5; c++) {
      oids[c] = entOid() + ".11.7.1.1." + (c + 2) + "." + ifIndex;
    }
    return oids;
  }

  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Locks the buttons and the port list while a query or set is running. The radio buttons and
   * spinners are left as they are.
   */
  public void setBtnState(boolean b) {
    refreshBtn.setEnabled(b);
    submitBtn.setEnabled(b);
    commitBtn.setEnabled(b);
    jComboBox6.setEnabled(b);
  }

  /**
   * Must be called before customInit, which reads props for the port count and hands po to the
   * SNMP helper.
   */
  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  public void customInit(Applet applet) {
    miniDslamUtil.setParameterObject(po);
    String type = props == null ? null : props.getProperty("DEVICE_TYPE");
    // DEVICE_TYPE 11 or 12 gives GE1..GE4; anything else, including missing props, gives GE1..GE2.
    int ports = ("11".equals(type) || "12".equals(type)) ? 4 : 2;
    for (int i = 1; i <= ports; i++) {
      jComboBox6.addItem("GE" + i);
    }
    // Added after the items, so filling the list starts no query; the first one starts below.
    jComboBox6.addActionListener(new SchedulingSetting_Screen_jComboBox6_actionAdapter(this));
    startQueryThread();
  }

  /**
   * A query still inside queryValues is only interrupted; if it returns, the isThreadStop check in
   * run discards its result.
   */
  public void destroy() {
    RemoveListener.removeAllListener(this);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Clears the stop flag and starts a new thread on run. It is called on init, on a port change,
   * on Refresh and after each set result.
   */
  public void startQueryThread() {
    isThreadStop = false;
    queryThread = new Thread(this);
    queryThread.start();
  }

  public void stopQueryThread() {
    isThreadStop = true;
    // The interrupt only ends blocking waits that respond to it; run itself checks the flag.
    if (queryThread != null)
      queryThread.interrupt();
    queryThread = null;
  }

  /**
   * Queries all five OIDs of the selected port in one request, then maps values[0] to the mode
   * radio buttons and values[1..4] to the four spinners.
   */
  public void run() {
    setBusyCursor();
    setBtnState(false);
    try {
      Object obj = miniDslamUtil.queryValues(getOids(), SNMPUtil.QUERY_TYPE_MULTI);
      // Checked only after the blocking query, so a stopped panel shows neither the values nor an
      // error dialog.
      if (isThreadStop)
        return;
      // On failure only Refresh and the port list are re-enabled, so Submit and Commit stay off
      // until a query succeeds.
      if (obj == null || obj instanceof SnmpNull) {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
              "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        else
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
        refreshBtn.setEnabled(true);
        jComboBox6.setEnabled(true);
        setNormalCursor();
        return;
      }
      SnmpVar[] values = (SnmpVar[]) obj;
      // Any mode other than 2, including an unexpected value, shows as strict priority.
      if ("2".equals(values[0].toString())) {
        jRadioButton2.setSelected(true);
        jRadioButton2_actionPerformed(null);
      } else {
        jRadioButton1.setSelected(true);
        jRadioButton1_actionPerformed(null);
      }
      NumberJSpinner[] weights = { jSpinner1, jSpinner2, jSpinner3, jSpinner4 };
      // The length check stops at the weights actually returned. For example, a three-value reply
      // fills only Low and Medium.
      for (int q = 0; q < weights.length && q + 1 < values.length; q++) {
        // A non-numeric value throws here. The catch below prints it, leaves the later spinners
        // unchanged, and the buttons are still re-enabled.
        weights[q].setValue(new Integer(Integer.parseInt(values[q + 1].toString())));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Reached after success or after a caught exception.
    setBtnState(true);
    setNormalCursor();
  }

  /** Writes the mode and the four weights of the selected port. */
  public void submitBtn_actionPerformed(ActionEvent e) {
    // Sends mode 2 if weighted round robin is selected, otherwise 1. The weights are sent in both
    // modes, read from the spinners even when they are disabled.
    SnmpVar[] vars = new SnmpVar[] { new SnmpInt(jRadioButton2.isSelected() ? 2 : 1),
        new SnmpInt(Integer.parseInt(jSpinner1.getValue().toString())),
        new SnmpInt(Integer.parseInt(jSpinner2.getValue().toString())),
        new SnmpInt(Integer.parseInt(jSpinner3.getValue().toString())),
        new SnmpInt(Integer.parseInt(jSpinner4.getValue().toString())) };
    // The buttons stay disabled until setResult reports back. Only an exception thrown by
    // setValues itself re-enables them here.
    setBusyCursor();
    setBtnState(false);
    try {
      miniDslamUtil.setValues(getOids(), vars, SNMPUtil.SET_MULTIPLE_VALUE, "Scheduling Setting");
    } catch (Exception ex) {
      ex.printStackTrace();
      setBtnState(true);
      setNormalCursor();
    }
  }

  /**
   * Called by the SNMP helper when a set finishes. It re-queries after failures too, so the panel
   * shows what the device now holds.
   */
  public void setResult(ConfigResultEvent event) {
    setBtnState(true);
    Vector v = SNMPUtil.getConfigResult(event);
    if (!SNMPUtil.isConfigSuccess(v)) {
      if (SNMPUtil.isTimeOut(v))
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      else
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
    }
    // This query disables the buttons again until it completes.
    startQueryThread();
    setNormalCursor();
  }

  /** Strict priority: the weights are not used. */
  public void jRadioButton1_actionPerformed(ActionEvent e) {
    setWeightsEnabled(false);
  }

  /** Weighted round robin: the weights share the port. */
  public void jRadioButton2_actionPerformed(ActionEvent e) {
    setWeightsEnabled(true);
  }

  private void setWeightsEnabled(boolean b) {
    jSpinner1.setEnabled(b);
    jSpinner2.setEnabled(b);
    jSpinner3.setEnabled(b);
    jSpinner4.setEnabled(b);
  }

  /**
   * Each port change re-reads the new port's row, so spinner edits not yet submitted for the old
   * port are lost.
   */
  public void jComboBox6_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Uses the same ParameterObject as the SNMP helper. destroy runs as soon as commit returns, and
   * this path does not lock the buttons.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this), applet);
    commitDialog.setParameterObject(po);
    commitDialog.commit();
    commitDialog.destroy();
  }

  /** Enter on a focused button clicks it. */
  void refreshBtn_keyReleased(KeyEvent e) {
    // The isEnabled check keeps Enter from clicking a button that is locked during a query or set.
    if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
      refreshBtn.doClick();
  }

  void submitBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && submitBtn.isEnabled())
      submitBtn.doClick();
  }

  void commitBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled())
      commitBtn.doClick();
  }

  /**
   * Standalone frame for testing. main itself calls neither setProperties nor customInit; any
   * further setup is left to SNMPUtil.initForTest.
   */
  public static void main(String[] args) {
    JFrame f = new JFrame();
    f.setTitle("Scheduling Setting");
    f.setSize(500, 400);
    SchedulingSetting_Screen screen = new SchedulingSetting_Screen();
    f.getContentPane().add(screen);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.setVisible(true);
    SNMPUtil.initForTest(screen);
  }
}
