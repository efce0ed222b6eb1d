/*
 * Shows and edits an alarm I/O setting of one SNMP device as a Swing panel. customInit loads
 * parameters into the shared ParameterObject and starts run on a background thread. run reads five
 * integers in one query and unpacks their low four bits into the combo boxes and read-only fields
 * of columns Index1 to Index4. Submit packs the four profile choices back into two masks and sends
 * them, with the output choice, as one multi-value set. The set result arrives in setResult, which
 * re-runs the query on success; Commit goes through a new CommitDialog that shares the same
 * ParameterObject.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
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

/**
 * Alarm IO Control panel
 */
public class AlarmIOControl_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

  /**
   * Overwritten in customInit from the DEVICE_TYPE parameter.
   */
  private int deviceType = 3;

  private String currentManagedObject = null;

  /**
   * Etched border shared by the field panel jPanel2 and the button panel jPanel3.
   */
  Border border1 =BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
  /**
   * getParameter consults this before the applet or Utility; setProperties loads values into it,
   * and customInit and commit hand it to SNMPUtil and CommitDialog.
   */
  private ParameterObject po = new ParameterObject();
  /**
   * Null when the panel is built with the no-argument constructor; getParameter then falls back to
   * Utility.getParameter, and SNMPUtil is created with null.
   */
  private Applet applet = null;
  private CommitDialog commitDialog = null;
  /**
   * Created at the end of jbInit, so it exists before customInit or any query runs; it carries
   * this panel as its config result listener.
   */
  private SNMPUtil miniDslamUtil = null;
  /**
   * Replaced on every startQueryThread; stopQueryThread interrupts it and clears the reference.
   */
  private Thread queryThread = null;
  private boolean isThreadStop = false;
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JButton refreshBtn = new JButton();
  JButton submitBtn = new JButton();
  JButton commitBtn = new JButton();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JComboBox outputCB = new JComboBox();
  JComboBox Box1 = new JComboBox();
  JComboBox Box2 = new JComboBox();
  JComboBox Box3 = new JComboBox();
  JComboBox Box4 = new JComboBox();
  JTextField jTextField1 = new JTextField();
  JTextField jTextField2 = new JTextField();
  JTextField jTextField3 = new JTextField();
  JTextField jTextField4 = new JTextField();
  JTextField jTextField5 = new JTextField();
  JTextField jTextField6 = new JTextField();
  JTextField jTextField7 = new JTextField();
  JTextField jTextField8 = new JTextField();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * Only builds the widgets; customInit or the Refresh button starts the first query.
   */
  public AlarmIOControl_Screen() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public AlarmIOControl_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Must follow construction, because miniDslamUtil is created in jbInit. DEVICE_TYPE is parsed as
   * an int: when no source has it, getParameter returns 5, but a non-numeric value throws
   * NumberFormatException before the query starts.
   */
  public void customInit(Applet applet) {
    miniDslamUtil.setParameterObject(po);
    currentManagedObject = getParameter("ManagedObjectName");
    deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));

    startQueryThread();
  }

  public void destroy() {
    stopQueryThread();
  }

  /**
   * Each call creates and starts a fresh thread running run; Refresh, customInit and a successful
   * setResult all come through here.
   */
  public void startQueryThread() {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  public void stopQueryThread() {
    isThreadStop = true;
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }


  /**
   * Runs off the event thread and reads five values in the OID order below. vars[0] holds the
   * input bits, vars[1] the output mode, vars[2] and vars[3] the two profile masks that Submit
   * writes, and vars[4] the alarm status bits.
   */
  public void run() {
    setBusyCursor();
    setBtnState(false);
    String[] oids = {
        ".1.3.6.1.4.1.3646.1300.8.2.2.1.1.0", ".1.3.6.1.4.1.3646.1300.8.2.2.1.2.0",
        ".1.3.6.1.4.1.3646.1300.8.2.2.1.3.0", ".1.3.6.1.4.1.3646.1300.8.2.2.1.4.0",
        ".1.3.6.1.4.1.3646.1300.8.2.2.1.5.0"};
    Object result = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
    // A null or SnmpNull result means the query failed. A timeout gets a fixed hint, any other
    // error shows SNMPUtil's last error text, and in this branch only Refresh is re-enabled.
    if (result == null || result instanceof SnmpNull) {
      if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      }
      else {
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
      }
      refreshBtn.setEnabled(true);
    }
    else {
      // Each element is cast to SnmpInt, so a non-integer reply throws ClassCastException out of
      // run.
      SnmpVar[] vars = (SnmpVar[]) result;
      int aWDInput = ( (SnmpInt) vars[0]).intValue();
      int aWDOutput = ( (SnmpInt) vars[1]).intValue();

      int Profile = ( (SnmpInt) vars[2]).intValue();
      int Profile1 = ( (SnmpInt) vars[3]).intValue();
      int Profile2 = ( (SnmpInt) vars[4]).intValue();
      // Each counter counts how many of the two masks have that index's bit set, from 8 for Index1
      // down to 1 for Index4. The count is the combo position: 0 disable, 1 open, 2 close.
      // Example: Profile 8 and Profile1 12 give index1 2, index2 1, index3 0 and index4 0.
      int index1 = 0;
      int index2 = 0;
      int index3 = 0;
      int index4 = 0;
      //Parse Alarm profile
      if (Profile1 >= 8) {
        Profile1 = Profile1 - 8;
        index1++;
      }
      if (Profile >= 8) {
        Profile = Profile - 8;
        index1++;
      }
      if (Profile1 >= 4) {
        Profile1 = Profile1 - 4;
        index2++;
      }
      if (Profile >= 4) {
        Profile = Profile - 4;
        index2++;
      }
      if (Profile1 >= 2) {
        Profile1 = Profile1 - 2;
        index3++;
      }
      if (Profile >= 2) {
        Profile = Profile - 2;
        index3++;
      }
      if (Profile1 >= 1) {
        Profile1 = Profile1 - 1;
        index4++;
      }
      if (Profile >= 1) {
        Profile = Profile - 1;
        index4++;
      }
      Box1.setSelectedIndex(index1);
      Box2.setSelectedIndex(index2);
      Box3.setSelectedIndex(index3);
      Box4.setSelectedIndex(index4);

      //Input value
      int remain = aWDInput;
      // All four fields start as open(0), and each bit of aWDInput flips one field to close(1),
      // from bit 8 for Index1 to bit 1 for Index4; for example, 5 closes Index2 and Index4.
      jTextField1.setText("open(0)");
      jTextField2.setText("open(0)");
      jTextField3.setText("open(0)");
      jTextField4.setText("open(0)");
      if (remain >= 8) {
        jTextField1.setText("close(1)");
        remain = remain - 8;
      }
      if (remain >= 4) {
        jTextField2.setText("close(1)");
        remain = remain - 4;
      }
      if (remain >= 2) {
        jTextField3.setText("close(1)");
        remain = remain - 2;
      }
      if (remain >= 1) {
        jTextField4.setText("close(1)");
        remain = remain - 1;
      }

      //Alarm STATUS
      int remain1 = Profile2;
      // vars[4] is decoded top-down in the same way, into clean(0) or set(1); for example, 10 sets
      // Index1 and Index3.
      jTextField5.setText("clean(0)");
      jTextField6.setText("clean(0)");
      jTextField7.setText("clean(0)");
      jTextField8.setText("clean(0)");
      if (remain1 >= 8) {
        jTextField5.setText("set(1)");
        remain1 = remain1 - 8;
      }
      if (remain1 >= 4) {
        jTextField6.setText("set(1)");
        remain1 = remain1 - 4;
      }
      if (remain1 >= 2) {
        jTextField7.setText("set(1)");
        remain1 = remain1 - 2;
      }
      if (remain1 >= 1) {
        jTextField8.setText("set(1)");
      }

      // The device value is used directly as the combo position, so it must be 0 to 3, matching
      // the four items added in jbInit; JComboBox throws IllegalArgumentException otherwise.
      outputCB.setSelectedIndex(aWDOutput);
      setBtnState(true);
    }
    setNormalCursor();
  }

  /**
   * Looks up key in the ParameterObject first, then in the applet parameters or, without an
   * applet, in Utility.getParameter. If both give null, a few known keys get built-in defaults and
   * any other key returns null.
   */
  public String getParameter(String key) {
    if (po != null && po.getParameter(key) != null) {
      return (String) po.getParameter(key);
    }
    String result = null;
    if (applet != null) {
      result = applet.getParameter(key);
    }
    else {
      result = (String) Utility.getParameter(key);
    }
    if (result == null) {
      if (key.equals("HOST")) {
        result = "localhost";
      }
      if (key.equals("MS_HOST")) {
        result = "localhost";
      }
      if (key.equals("MS_MODE")) {
        result = "3";
      }
      if (key.equals("PORT")) {
        result = "161";
      }
      if (key.equals("MS_PORT")) {
        result = "9001";
      }
      if (key.equals("DEVICE_TYPE")) {
        result = String.valueOf(5);
      }
      if (key.equals("CLIENT_CLASS_NAME")) {
        result = "com.adventnet.management.transport.TcpClientTransportImpl";
      }
      if (key.equals("CLIENT_SERVER")) {
        result = "TCP";
      }
      if (key.equals("URLPREFIX")) {
        result = "./projects/MiniDslamChassis/xml";
      }
      if (key.equals("DEVICE_TYPE")) {
        result = String.valueOf(5);
      }
    }

    return result;
  }

  /**
   * Loads prop into the ParameterObject, so these values win over applet or Utility values in
   * getParameter.
   */
  public void setProperties(java.util.Properties prop) {
    po.setParameters(prop);
  }

  public void setBtnState(boolean enabled) {
  }

  /**
   * Receives the outcome of the set sent by submitBtn_actionPerformed. On failure it shows a
   * timeout hint or the per-OID result, re-enables Refresh and restores the cursor. On success it
   * starts a new query so the panel shows what the device now holds.
   */
  public void setResult(ConfigResultEvent event) {
    Vector oidVector = SNMPUtil.getConfigResult(event);
    if (!SNMPUtil.isConfigSuccess(oidVector)) {
      if (SNMPUtil.isTimeOut(oidVector)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), oidVector);
      }
      refreshBtn.setEnabled(true);
      setNormalCursor();
    }
    else {
      startQueryThread();
    }
  }

  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Standalone test entry: builds the panel with the no-argument constructor, so no applet is set,
   * shows it in an 800 by 600 frame, then passes it to SNMPUtil.initForTest.
   */
  public static void main(String[] args) {
    AlarmIOControl_Screen frame1 = new AlarmIOControl_Screen();
    JFrame frame = new javax.swing.JFrame();
    frame.setTitle("IO Control Test");
    frame.setSize(800, 600);
    frame.getContentPane().add(frame1);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();

    SNMPUtil.initForTest(frame1);
  }


  /**
   * Builds and lays out the widgets, then creates miniDslamUtil; both constructors call this, so
   * the utility exists before customInit uses it.
   */
  private void jbInit() throws Exception {


    // Item order matters: the selected index is what Submit writes as the output value, and run
    // selects the position equal to the device value.
    outputCB.addItem("0 (always output 0)");
    outputCB.addItem("1 (always output 1)");
    outputCB.addItem("0alarm (output 0 when alarm, output 1 when no alarm)");
    outputCB.addItem("1alarm (output 1 when alarm, output 0 when no alarm)");
    String sSingle[] = {"open(0)       ", "close(1)      "};
    String sAlarm[] = {"clean(0)      ", "set(1)           "};
    for (int i = 0; i < 2; i++) {
      for (int j = 0; j < 2; j++) {
        for (int r = 0; r < 2; r++) {
          for (int k = 0; k < 2; k++) {
          }
        }
      }
    }
    // Each profile combo's item order is the code that run and Submit use: index 0 disable, 1
    // open, 2 close.
    Box1.addItem("disable");
    Box1.addItem("open");
    Box1.addItem("close");
    Box2.addItem("disable");
    Box2.addItem("open");
    Box2.addItem("close");
    Box3.addItem("disable");
    Box3.addItem("open");
    Box3.addItem("close");
    Box4.addItem("disable");
    Box4.addItem("open");
    Box4.addItem("close");
    jPanel2.setBorder(border1);
    jPanel2.setLayout(gridBagLayout1);
    jPanel3.setBorder(border1);
    this.setLayout(borderLayout1);
    jPanel1.setLayout(borderLayout2);
    jPanel3.setPreferredSize(new Dimension(10, 41));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new AlarmIOControl_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new AlarmIOControl_Screen_refreshBtn_actionAdapter(this));
    submitBtn.setText("Submit");
    submitBtn.addKeyListener(new AlarmIOControl_Screen_submitBtn_keyAdapter(this));
    submitBtn.addActionListener(new AlarmIOControl_Screen_submitBtn_actionAdapter(this));
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new AlarmIOControl_Screen_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new AlarmIOControl_Screen_commitBtn_actionAdapter(this));
    jLabel1.setText("Input value:");
    jLabel2.setText("Output value:");
    jLabel3.setText("Alarm profile");
    jLabel5.setText("Alarm status");
    jTextField1.setEditable(false);
    jTextField2.setEditable(false);
    jTextField3.setEditable(false);
    jTextField4.setEditable(false);
    jTextField5.setEditable(false);
    jTextField6.setEditable(false);
    jTextField7.setEditable(false);
    jTextField8.setEditable(false);
    jLabel4.setText("Index1");
    jLabel6.setText("Index2");
    jLabel7.setText("Index3");
    jLabel8.setText("Index4");
    this.add(jPanel1, BorderLayout.CENTER);

    jPanel1.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(refreshBtn, null);
    jPanel3.add(submitBtn, null);
    jPanel3.add(commitBtn, null);

    // jPanel2 grid: row 0 holds the Index labels, row 1 the profile combos, row 2 the input
    // fields, row 3 the status fields and row 4 the output combo. Columns 1 to 4 match Index1 to
    // Index4, and column 0 holds the row labels.
    jPanel1.add(jPanel2, BorderLayout.CENTER);
    // Output value
    jPanel2.add(jLabel2,
                new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(21, 49, 151, 0), 15, 0));
    jPanel2.add(outputCB,
                new GridBagConstraints(1, 4, 4, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(18, 8, 151, 23), 19, 0));
    // Alarm Status
    jPanel2.add(jLabel5,
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(24, 49, 0, 0), 18, 0));
    // Input Alarm profile Box1
    jPanel2.add(Box1,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(8, 8, 0, 0), 5, 0));
    jPanel2.add(Box2,
                new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(8, 20, 0, 0), 5, 0));
    jPanel2.add(Box3,
                new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(8, 19, 0, 0), 5, 0));
    jPanel2.add(Box4,
                new GridBagConstraints(4, 1, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(8, 20, 0, 23), 6, 0));

    // Alarm Profile
    jPanel2.add(jLabel3,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(10, 49, 0, 0), 18, 0));

    // Input value
    jPanel2.add(jLabel1,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(20, 49, 0, 0), 24, 0));
    jPanel2.add(jTextField1,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(18, 8, 0, 0), 59, -1));
    jPanel2.add(jTextField2,
                new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(18, 20, 0, 0), 59, -1));
    jPanel2.add(jTextField3,
                new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(18, 19, 0, 0), 59, -1));
    jPanel2.add(jTextField4,
                new GridBagConstraints(4, 2, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(18, 20, 0, 23), 59, -1));
    // Alarm STATUS Panel
    jPanel2.add(jTextField5,
                new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(22, 8, 0, 0), 59, -1));
    jPanel2.add(jTextField6,
                new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(22, 20, 0, 0), 59, -1));
    jPanel2.add(jTextField7,
                new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(22, 19, 0, 0), 59, -1));
    jPanel2.add(jTextField8,
                new GridBagConstraints(4, 3, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(22, 20, 0, 23), 59, -1));

    // Index No.1 ~ No.4
    jPanel2.add(jLabel4,
                new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(111, 23, 0, 14), 5, 0));
    jPanel2.add(jLabel6,
                new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(111, 35, 0, 14), 5, 0));
    jPanel2.add(jLabel7,
                new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(111, 34, 0, 14), 5, 0));
    jPanel2.add(jLabel8,
                new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(111, 35, 0, 38), 5, 0));
    UIUtil.setAllComponentFont(this);
    // Created with the applet, which may be null, and given this panel as listener, so set results
    // come back through setResult.
    miniDslamUtil = new SNMPUtil(applet);
    miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Creates a new CommitDialog on every call, gives it the shared ParameterObject and returns its
   * commit result; it runs on the caller's thread.
   */
  public boolean commit() {
    commitDialog = new CommitDialog(this, applet);
    commitDialog.setParameterObject(po);
    return commitDialog.commit();
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Packs the four profile combos into two 4-bit masks and sends them, with the output combo
   * index, as one multi-value set; the outcome is reported later through setResult.
   */
  public void submitBtn_actionPerformed(ActionEvent e) {
    setBtnState(false);
    try {

      int wdProfile1 = 0;
      int wdAlarmStatus1 = 0;
      // Joins the selected indices, each 0, 1 or 2, into a four-digit string with Index1 first.
      // The loop below reads and drops the first digit on each pass while dev halves from 8 to 1.
      // Example: close, open, disable, close gives 2102, so profile 9 and status 13.
      String wdAlarm = Box1.getSelectedIndex() + "" + Box2.getSelectedIndex()
          + "" + Box3.getSelectedIndex() + "" + Box4.getSelectedIndex();
      int dev = 8;

      // Each box contributes one bit (8, 4, 2, 1): "open" sets the status bit, "close" sets both profile and status bits
      for (int j = 0; j < 4; j++) {
        if (wdAlarm.startsWith("1")) {
          wdAlarmStatus1 += dev;
        }
        else if (wdAlarm.startsWith("2")) {
          wdProfile1 += dev;
          wdAlarmStatus1 += dev;
        }
        dev = dev / 2;
        wdAlarm = wdAlarm.substring(1);
      }

      // These are the second, third and fourth OIDs that run reads, so the next query shows the
      // output mode and both new masks in the same positions.
      String[] oids = {
          ".1.3.6.1.4.1.3646.1300.8.2.2.1.2.0",
          ".1.3.6.1.4.1.3646.1300.8.2.2.1.3.0",
          ".1.3.6.1.4.1.3646.1300.8.2.2.1.4.0"
      };
      SnmpVar[] vars = new SnmpVar[3];
      vars[0] = new SnmpInt(outputCB.getSelectedIndex());
      vars[1] = new SnmpInt(wdProfile1);
      vars[2] = new SnmpInt(wdAlarmStatus1);
      miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE,
                              "Alarm I/O Control Config");
    }
    catch (Exception ex) {
      ex.printStackTrace();
      setNormalCursor();
    }
  }

  /**
   * The busy cursor stays on for the whole commit call, which runs here on the calling thread.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    commit();
    setNormalCursor();
  }

  /**
   * Enter on the focused, enabled Refresh button triggers the same action as a click;
   * refreshBtn_actionPerformed never reads the null event.
   */
  public void refreshBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
        refreshBtn_actionPerformed(null);
      }
    }
  }

  /**
   * Same Enter handling for Submit; submitBtn_actionPerformed never reads its event, so the null
   * argument has no effect.
   */
  public void submitBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (submitBtn.hasFocus() && submitBtn.isEnabled()) {
        submitBtn_actionPerformed(null);
      }
    }
  }

  /**
   * Same Enter handling for Commit; commitBtn_actionPerformed ignores the null event.
   */
  public void commitBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (commitBtn.hasFocus() && commitBtn.isEnabled()) {
        commitBtn_actionPerformed(null);
      }
    }
  }
}
