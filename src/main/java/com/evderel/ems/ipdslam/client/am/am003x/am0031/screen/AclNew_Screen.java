/*
 * Reads rows over SNMP into a table of slot-port, VPI, VCI, control state, MAC and VLAN, and
 * writes a new control state for the selected row. setProperties fills the ParameterObject, then
 * customInit hands it to SNMPUtil and starts run on its own thread, which reads three columns and
 * refills the table model. Permit, Deny and Delete each build one OID from the selected row and
 * call setValues; the outcome comes back later through setResult, which reports failures and
 * re-enables the buttons. Permit first runs an FDB check and blocks in waitForResponce until
 * setResult clears wait or sets error under the "Check FDB" action.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.FdbCheck;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class AclNew_Screen extends JPanel implements CustomInterface, Runnable,
    ConfigResultListener {
  /**
   * Handshake between the permit handler, which polls these in waitForResponce, and setResult,
   * which clears wait after a successful FDB check or sets error after a failed one.
   */
  private boolean wait = false;
  private boolean error = false;

  /**
   * Holds "Check FDB" while an FDB check is pending so setResult sends its result to the handshake
   * branch; it is cleared there, on a wait timeout and in the permit handler's catch.
   */
  private String CONFIG_ACTION = "";
  /**
   * Filled from the screen properties in setProperties and shared with SNMPUtil in customInit and
   * with CommitDialog in commitBtn_actionPerformed.
   */
  private ParameterObject po = new ParameterObject();

  /**
   * Applet reference.
   */
  private Applet applet = null;

  /**
   * SNMP utility.
   */
  private SNMPUtil miniDslamUtil = null;

  /**
   * Screen quere data thread.
   */
  private Thread queryThread = null;

  /**
   * The time out flag of update thread.
   */
  private boolean isTimeout = false;

  /**
   * The stop flag of Screen query thread.
   */
  private boolean isThreadStop = false;

  /**
   * Screen properties.
   */
  private Properties props = null;

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(0, Color.white,
      new Color(148, 145, 140));
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * Cells are read by column position, so run, the row handlers and export all depend on the
   * column order set in initTableHeader.
   */
  MultiColorTable jTable1 = new MultiColorTable();
  JButton refreshBtn = new JButton();
  JButton commitBtn = new JButton();
  JButton exportBtn = new JButton();
  JButton permitBtn = new JButton();
  JButton denyBtn = new JButton();
  JButton deleteBtn = new JButton();

  public AclNew_Screen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public AclNew_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Test harness that shows the panel in a 600x480 frame without an applet, so applet stays null,
   * and then passes the panel to SNMPUtil.initForTest.
   */
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setSize(600, 480);
    AclNew_Screen frame_screen = new AclNew_Screen();
    frame.getContentPane().add(frame_screen);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(frame_screen);
  }

  /**
   * Component initialization.
   *
   * @throws Exception
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(borderLayout2);
    jPanel2.setBorder(border1);
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new
                                 AclNew_Screen_refreshBtn_actionAdapter(this));
    commitBtn.setText("Commit");
    commitBtn.addActionListener(new
                                AclNew_Screen_commitBtn_actionAdapter(this));
    exportBtn.setText("Export");
    exportBtn.addActionListener(new
                                AclNew_Screen_exportBtn_actionAdapter(this));
    permitBtn.setText("Permit");
    permitBtn.addActionListener(new
                                AclNew_Screen_permitBtn_actionAdapter(this));
    denyBtn.setText("Deny");
    denyBtn.addActionListener(new AclNew_Screen_denyBtn_actionAdapter(this));
    deleteBtn.setText("Delete");
    deleteBtn.addActionListener(new
                                AclNew_Screen_deleteBtn_actionAdapter(this));
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(permitBtn, null);
    jPanel2.add(denyBtn, null);
    jPanel2.add(deleteBtn, null);
    jPanel2.add(commitBtn, null);
    jPanel2.add(exportBtn, null);
    this.initTableHeader(this.jTable1);

    UIUtil.setAllComponentFont(this);
    // Created after the widgets, with this panel registered as its config result listener, so
    // setValues outcomes come back through setResult.
    miniDslamUtil = new SNMPUtil(this.applet);
    this.miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Installs a read-only model with seven columns: 0 is the 1-based row number, then 1 Slot-Port,
   * 2 VPI, 3 VCI, 4 Control State, 5 MAC and 6 VLAN ID.
   */
  void initTableHeader(JTable table) {
    table.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int rowIndex, int mColIndex) {
        return false;
      }
    });
    DefaultTableModel model1 = (DefaultTableModel) table.getModel();
    model1.addColumn("No.");
    model1.addColumn("Slot-Port");
    model1.addColumn("VPI");
    model1.addColumn("VCI");
    model1.addColumn("Control State");
    model1.addColumn("Source MAC Address");
    model1.addColumn("VLAN ID");
  }

  /**
   * Set the screen to busy cursor.
   */
  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  /**
   * Set the screen to normal cursor.
   */
  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Set the button state.
   */
  public void setBtnState(boolean state) {
    refreshBtn.setEnabled(state);
    exportBtn.setEnabled(state);
    permitBtn.setEnabled(state);
    denyBtn.setEnabled(state);
    deleteBtn.setEnabled(state);
    commitBtn.setEnabled(state);
  }

  /**
   * Remove all rows from the table.
   */
  public void clearScreen() {
    DefaultTableModel tableModel = (DefaultTableModel) jTable1.getModel();
    tableModel.setRowCount(0);
  }

  /**
   * Set screen properties.
   *
   * @param prop Properties
   */
  public void setProperties(Properties prop) {
    this.props = prop;

    po.setParameters(prop);
  }

  /**
   * Pass the parameters to the SNMP utility and start querying.
   *
   * @param applet Applet
   */
  public void customInit(Applet applet) {

    // setProperties should run first so that po holds the screen's parameters when it is handed
    // over.
    miniDslamUtil.setParameterObject(po);
    this.startQueryThread();
  }

  /**
   * Stop the query thread.
   */
  public void destroy() {
    this.stopQueryThread();
  }

  /**
   * Start Screen query data thread.
   */
  public void startQueryThread() {
    this.isThreadStop = false;
    queryThread = null;
    // A new Thread is made on each call because a Java Thread can be started only once.
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Stop Screen query data thread.
   */
  public void stopQueryThread() {
    // run checks isThreadStop only once, before the query starts.
    this.isThreadStop = true;
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Query screen data.
   */
  public void run() {
    // Runs on the query thread: the buttons stay disabled and the table stays empty until the
    // query is done.
    setBusyCursor();
    setBtnState(false);
    clearScreen();

    try {
      if (isThreadStop) {
        return;
      }
      // These three columns are queried together, and the code reads them in this order for each
      // row as values[i][0], [1] and [2].
      String[] oids = {
          ".1.3.6.1.4.1.3646.1300.6.1.9.4.1.1",
          ".1.3.6.1.4.1.3646.1300.6.1.9.4.1.2",
          ".1.3.6.1.4.1.3646.1300.6.1.9.4.1.3"
      };
      Object objResult = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

      // A null or SnmpNull result means the query failed; the last error code separates a timeout
      // from other errors, and each is shown in a status dialog.
      if (objResult == null || objResult instanceof SnmpNull) {
        // query error.
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);
          setBtnState(true);
          setNormalCursor();
        }
        else if (miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result", miniDslamUtil.getLastErrorString(),
                              0);
          setBtnState(true);
          setNormalCursor();
        }
      }

      SnmpVarBind[][] values = (SnmpVarBind[][]) objResult;

      String[][] currentDatas = null;

      if (values != null && values.length > 0) {

        currentDatas = new String[values.length][this.jTable1.
            getColumnCount()];
        for (int i = 0; i < currentDatas.length; i++) {
          // The column OID has 14 elements, so index[14], [15] and [16] are the first three
          // row-suffix elements, shown as Slot-Port (through IfIndex.IfIndextoS_P), VPI and VCI.
          int[] index = values[i][0].getObjectID().toIntArray();
          currentDatas[i][0] = String.valueOf(i + 1);
          currentDatas[i][1] = IfIndex.IfIndextoS_P(index[14] + "");
          currentDatas[i][2] = index[15] + "";
          currentDatas[i][3] = index[16] + "";
          // These match the values the handlers write: 4 shows "deny" and 5 shows "permit", while
          // any other value gets the fallback text.
          if (values[i][2].getVariable().toString().equals("4")) {
            currentDatas[i][4] = "deny";
          }
          else if (values[i][2].getVariable().toString().equals("5")) {
            currentDatas[i][4] = "permit";
          }
          else {
            currentDatas[i][4] = "unkonwn";
          }
          currentDatas[i][5] = this.getMacAddress(values[i][0].getVariable().
              toString());
          currentDatas[i][6] = values[i][1].getVariable().toString();

          ( (DefaultTableModel) jTable1.getModel()).addRow(currentDatas[i]);
        }
      }

    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // Reached both after normal completion and after a caught exception, so the controls come back
    // in either case.
    setBtnState(true);
    setNormalCursor();
  }

  /**
   * Converts each char to its code in hex, zero-padded to two digits, and joins them with colons;
   * chars with codes 10 and 255 give "0a:ff". Null or empty input gives "", and a code above 255
   * gives more than two digits.
   */
  public String getMacAddress(String value) {
    if (value == null || value.equals("")) {
      return "";
    }
    String retValue = "";
    char[] c = value.toCharArray();
    for (int i = 0; i < value.length(); i++) {
      String b = "" + Integer.toHexString(c[i]);
      if (b.length() == 1) {
        b = "0" + b;
      }
      retValue += b + ":";
    }
    if (retValue.length() > 0) {
      retValue = retValue.substring(0, retValue.length() - 1);
    }
    else {
      return "";
    }
    return retValue;
  }

  // convert a ":"-joined hex MAC into dotted decimal OID elements
  private String macToOidIndex(String mac) {
    if (mac == null || mac.equals("")) {
      return "";
    }
    // Each part is parsed as hex and written in decimal, so "0a:ff" becomes "10.255", the reverse
    // of getMacAddress for codes below 256; a part that is not hex makes parseInt throw
    // NumberFormatException.
    String[] parts = mac.split(":");
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < parts.length; i++) {
      if (i > 0) {
        sb.append(".");
      }
      sb.append(Integer.parseInt(parts[i], 16));
    }
    return sb.toString();
  }

  /**
   * Polls every 250 ms and returns false once error is set, true once wait is cleared, and false
   * when count passes SNMPUtil.CONFIGTASK_TIME_OUT. Error is checked first, so a failure wins.
   * Because count grows after the check, a limit of 1000 returns false after the sixth sleep,
   * about 1500 ms.
   */
  boolean waitForResponce() throws InterruptedException {
    int count = 0; //CONFIGTASK_TIME_OUT
    while (true) {
      Thread.sleep(250);
      if (error) {
        return false;
      }
      if (wait == false) {
        return true;
      }
      if (count > SNMPUtil.CONFIGTASK_TIME_OUT) {
        return false;
      }
      count += 250;
    }
  }

  /**
   * Receives the FDB check result and also the setValues results from permit, deny and delete;
   * CONFIG_ACTION decides which path handles each one.
   */
  public void setResult(ConfigResultEvent event) {
    Vector configResultVec = SNMPUtil.getConfigResult(event);

    /* Result of the FDB check started by the permit action */
    if (CONFIG_ACTION.equals("Check FDB")) {
      // A failed check sets error, so waitForResponce returns false and permit stops; success
      // clears wait. The buttons are not touched here because permit has not disabled them yet.
      if (!SNMPUtil.isConfigSuccess(configResultVec)) {
        error = true;
        if (SNMPUtil.isTimeOut(configResultVec)) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Configuration Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);
        }
        else {
          SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
                                          configResultVec);
        }
      }
      else {
        wait = false;
      }
      // Cleared so that the later setValues result from permit takes the general path below.
      CONFIG_ACTION = "";
      return;
    }

    // Failures are shown in a dialog and success is silent; either way, the controls disabled by
    // the row handlers are enabled again.
    if (!SNMPUtil.isConfigSuccess(configResultVec)) {
      if (SNMPUtil.isTimeOut(configResultVec)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
                                        configResultVec);
      }
    }
    this.setBtnState(true);
    setNormalCursor();
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {
    this.startQueryThread();
  }

  public void permitBtn_actionPerformed(ActionEvent e) {
    // All three row handlers act on the single selected row and stop with a message if nothing is
    // selected.
    int r = jTable1.getSelectedRow();
    if (r == -1) {
      JOptionPane.showMessageDialog(UIUtil.getWindow(this),
                                    "Please select a ACL!");
      return;
    }
    // The result must be numeric, because it is parsed with Integer.parseInt for the FDB check.
    String devindex = IfIndex.S_PtoIfIndex(jTable1.getValueAt(r, 1).toString());
    String vpi = jTable1.getValueAt(r, 2).toString();
    String vci = jTable1.getValueAt(r, 3).toString();
    // The OID row suffix is ifIndex.VPI.VCI followed by the MAC, each hex octet as a decimal element.
    String macaddress = macToOidIndex(jTable1.getValueAt(r, 5).toString());

    // Example: index D, VPI 0, VCI 35 and MAC "00:0a:ff" give the third queried column's OID
    // followed by .D.0.35.0.10.255.
    String[] oids = new String[] {
        ".1.3.6.1.4.1.3646.1300.6.1.9.4.1.3." + devindex + "." + vpi + "." +
        vci + "." + macaddress};
    // 5 is the value that run shows as "permit".
    SnmpVar[] param = new SnmpVar[] {
        new SnmpInt(5)};
    try {
      // Set before checkFdb so that a result reaching setResult goes to the FDB branch and the
      // wait starts with both flags clean.
      wait = true;
      error = false;
      CONFIG_ACTION = "Check FDB";
      // Needs props to hold a numeric DEVICE_TYPE, because a missing or non-numeric value throws
      // into the catch below. The MAC is passed in colon form, not OID form.
      FdbCheck.checkFdb(miniDslamUtil, 5, jTable1.getValueAt(r, 5).toString(),
                        Integer.parseInt(devindex),
                        Integer.parseInt(vpi),
                        Integer.parseInt(vci),
                        0,
                        Integer.parseInt(
          props.getProperty("DEVICE_TYPE").toString()));
      // Blocks the calling thread until setResult answers or the limit passes; if the result is
      // false, permit gives up without sending a set.
      boolean result = this.waitForResponce();
      if (!result) {
        CONFIG_ACTION = "";
        return;
      }
      int checkfdbresult = FdbCheck.getCheckResult(miniDslamUtil,
          Integer.parseInt(
          props.getProperty(
          "DEVICE_TYPE").toString()));
      // -999 is treated as a failed check; otherwise only a checkResult return of -1 lets the
      // permit go ahead.
      if (checkfdbresult == -999) {
        JOptionPane.showMessageDialog(UIUtil.getWindow(this),
                                      "Check FDB Failed!");
        return;
      }
      else {
        if (FdbCheck.checkResult(UIUtil.getWindow(this), checkfdbresult) !=
            -1) {
          return;
        }
      }

      // Disabled here and enabled again by setResult when the outcome of the set arrives.
      this.setBtnState(false);
      setBusyCursor();
      miniDslamUtil.setValues(oids, param, SNMPUtil.SET_MULTIPLE_VALUE, "Permit ACL");

    }
    catch (Exception exc) {
      // Resetting CONFIG_ACTION stops a later result from being handled as an FDB check.
      CONFIG_ACTION = "";
      exc.printStackTrace();
    }
  }

  public void denyBtn_actionPerformed(ActionEvent e) {
    int r = jTable1.getSelectedRow();
    if (r == -1) {
      JOptionPane.showMessageDialog(UIUtil.getWindow(this),
                                    "Please select a ACL!");
      return;
    }
    // Same row-to-OID mapping as permit, but with no FDB check before the set.
    String devindex = IfIndex.S_PtoIfIndex(jTable1.getValueAt(r, 1).toString());
    String vpi = jTable1.getValueAt(r, 2).toString();
    String vci = jTable1.getValueAt(r, 3).toString();
    String macaddress = macToOidIndex(jTable1.getValueAt(r, 5).toString());

    String[] oids = new String[] {
        ".1.3.6.1.4.1.3646.1300.6.1.9.4.1.3." + devindex + "." + vpi + "." +
        vci
        + "." + macaddress};
    // 4 is the value that run shows as "deny".
    SnmpVar[] param = new SnmpVar[] {
        new SnmpInt(4)};
    try {
      this.setBtnState(false);
      setBusyCursor();
      miniDslamUtil.setValues(oids, param, SNMPUtil.SET_MULTIPLE_VALUE, "Deny ACL");

    }
    catch (Exception exc) {
      exc.printStackTrace();
    }
  }

  public void deleteBtn_actionPerformed(ActionEvent e) {
    int r = jTable1.getSelectedRow();
    if (r == -1) {
      JOptionPane.showMessageDialog(UIUtil.getWindow(this),
                                    "Please select a ACL!");
      return;
    }
    String devindex = IfIndex.S_PtoIfIndex(jTable1.getValueAt(r, 1).toString());
    String vpi = jTable1.getValueAt(r, 2).toString();
    String vci = jTable1.getValueAt(r, 3).toString();
    String macaddress = macToOidIndex(jTable1.getValueAt(r, 5).toString());

    String[] oids = new String[] {
        ".1.3.6.1.4.1.3646.1300.6.1.9.4.1.3." + devindex + "." + vpi + "." +
        vci
        + "." + macaddress};
    // 0 is neither deny (4) nor permit (5), so run would show such a row with the fallback text.
    SnmpVar[] param = new SnmpVar[] {
        new SnmpInt(0)};
    try {
      this.setBtnState(false);
      setBusyCursor();
      miniDslamUtil.setValues(oids, param, SNMPUtil.SET_MULTIPLE_VALUE, "Delete ACL");

    }
    catch (Exception exc) {
      exc.printStackTrace();
    }
  }

  public void commitBtn_actionPerformed(ActionEvent e) {
    // The commit gets the same ParameterObject as the queries, and the dialog is destroyed right
    // after commit returns.
    CommitDialog obj = new CommitDialog(UIUtil.getFrame(this), this.applet);
    obj.setParameterObject(po);
    obj.commit();
    obj.destroy();
    obj = null;
  }

  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
    exportDialog.addExportHeader("Title", "Access Control List");
    exportDialog.addDefaultExportHeader(this.props);

    DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
    // getDataVector returns the model's own row vectors, one Vector per row, so the export holds
    // the same row objects as the table.
    Vector dataVector = model.getDataVector();
    Vector vecData = new Vector();

    // add table column header
    Vector vecRow = new Vector();
    for (int i = 0; i < model.getColumnCount(); i++) {
      vecRow.add(model.getColumnName(i));
    }
    // Column names go in as entry 0 and row i as entry i + 1, so a table with three rows exports
    // four entries.
    vecData.add(0, vecRow);

    for (int i = 0; i < dataVector.size(); i++) {
      vecData.add(i + 1, dataVector.get(i));
    }
    exportDialog.setExportData(vecData);

    exportDialog.setVisible(true);

  }
}
