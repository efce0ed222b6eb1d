/*
 * Shows and edits, over SNMP, which VLANs the two Ethernet trunk ports belong to; the device's
 * bridge lists name these ports 385 and 386. It supports a single-VLAN layout and a double layout
 * with separate CVLAN and SVLAN columns. A background thread started by startQueryThread runs run,
 * which reads the mode value and fills the table through getDataInSingleMode or
 * getDataInDoubleMode. The table's column count (three or five) then acts as the shared mode
 * marker that the add, modify and delete handlers branch on. Add and Modify share one lazily built
 * modal dialog, and ACTION tells okBtn_actionPerformed which of them opened it. Writes go through
 * the SNMPUtil helper built in jbInit, whose results come back to setResult.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpAskeyBits;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

public class TrunkVlan_Screen
    extends JPanel implements CustomInterface, Runnable,
    ConfigResultListener {
  /**
   * Set to "ADD" or "MODIFY" by the button that opens the shared dialog; okBtn_actionPerformed
   * treats any value other than "ADD" as a modify.
   */
  String ACTION = "";
  /**
   * Starts at 3 and is overwritten in customInit from DEVICE_TYPE, which getParameter defaults to
   * 5 when no source supplies it.
   */
  private int deviceType = 3;
  /**
   * Filled from the ManagedObjectName parameter in customInit and null until then.
   */
  private String currentManagedObject = null;
  Border border1 = BorderFactory.createEtchedBorder(Color.white,
      new Color(148, 145, 140));
  /**
   * Parameters given through setProperties; getParameter consults it first, and it is handed to
   * the SNMP helper and to each CommitDialog.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  /**
   * Replaced by a new dialog on every commit call.
   */
  private CommitDialog commitDialog = null;
  /**
   * Created in jbInit with the applet, which is null when the no-argument constructor is used;
   * every query and write in the panel goes through it.
   */
  private SNMPUtil miniDslamUtil = null;
  /**
   * Thread currently running run; replaced on every startQueryThread and cleared by
   * stopQueryThread.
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
  /**
   * Index 0 is Single VLAN and 1 is Double VLAN; Submit writes index plus one as the mode, and run
   * selects the index from the mode it reads back.
   */
  JComboBox vlanModeCB = new JComboBox();
  /**
   * Its model's column count, 3 for single mode and 5 for double, is what Add, Modify, Delete and
   * OK use to tell the current mode.
   */
  MultiColorTable jTable1 = new MultiColorTable();
  JLabel jLabel7 = new JLabel();
  JPanel jPanel4 = new JPanel();
  JButton addBtn = new JButton();
  JButton deleteBtn = new JButton();
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout3 = new BorderLayout();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JButton modifyBtn = new JButton();
  /**
   * Modal dialog shared by Add and Modify, built on the first use of either and reused afterwards
   * with addPanel as its content.
   */
  JDialog addDlg = null;
  JPanel addPanel = new JPanel();
  JLabel jLabel2 = new JLabel();
  /**
   * Index 0 maps to bridge entry 385 and index 1 to 386, through the sum 385 + selected index used
   * in the OK handler.
   */
  JComboBox ethCB = new JComboBox();
  JLabel jLabel3 = new JLabel();
  /**
   * CVLAN id input; hidden while the table is in single mode.
   */
  NumberJSpinner cvlanSP = new NumberJSpinner(1, 1, 4095, 1, "");
  JLabel jLabel4 = new JLabel();
  /**
   * SVLAN id in double mode and the plain VLAN id in single mode, where its label is renamed to
   * match.
   */
  NumberJSpinner svlanSP = new NumberJSpinner(1, 1, 4095, 1, "");
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  /**
   * Index 0 is Tagged and 1 UnTagged; handlers test the selected text with startsWith("U") and set
   * the index from the table's "Un" prefix.
   */
  JComboBox cvlanTgCB = new JComboBox();
  JComboBox svlanTgCB = new JComboBox();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  JButton okBtn = new JButton();
  JButton cancelBtn = new JButton();
  Border border2 = BorderFactory.createEtchedBorder(Color.white,
      new Color(148, 145, 140));

  /**
   * Builds the UI only; with no applet, getParameter falls back to Utility and the built-in
   * defaults. main uses this form.
   */
  public TrunkVlan_Screen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Keeps the applet so getParameter can read its parameters and the SNMP helper is created with
   * it; customInit must still be called before any data is loaded.
   */
  public TrunkVlan_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Must run after construction: it sets the five-column header, gives the helper the parameter
   * object, reads ManagedObjectName and DEVICE_TYPE, then starts the first query. A DEVICE_TYPE
   * that is not an integer makes parseInt throw before the query starts.
   */
  public void customInit(Applet applet) {
    this.initTableHeader();
    miniDslamUtil.setParameterObject(po);
    currentManagedObject = getParameter("ManagedObjectName");
    deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
    this.startQueryThread();
  }

  /**
   * Installs a model whose cells are never editable, so rows change only through code, then adds
   * the five double-mode columns; getDataInSingleMode later swaps them for three.
   */
  void initTableHeader() {
    jTable1.setModel(
        new DefaultTableModel() {
      public boolean isCellEditable(int row, int col) {
        return false;
      }
    });
    DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
    model.addColumn("Ethernet Port");
    model.addColumn("CVLAN ID");
    model.addColumn("SVLAN ID");
    model.addColumn("CVLAN Tagged");
    model.addColumn("SVLAN Tagged");
  }

  /**
   * Stops a running query thread when the host tears the panel down.
   */
  public void destroy() {
    stopQueryThread();
  }

  /**
   * Each call starts a fresh thread on run; because run is synchronized on this panel, a thread
   * started while another is still querying waits until the first finishes and then queries again.
   */
  public void startQueryThread() {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Raises the stop flag, interrupts the current query thread if there is one, and drops the
   * reference so the next start creates a new thread.
   */
  public void stopQueryThread() {
    isThreadStop = true;
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Runs on the query thread: it locks the buttons, empties the table, reads the mode and hands
   * off to the single or double reader, which re-enable the buttons on success. Modify and Delete
   * stay off until a row is clicked again.
   */
  public synchronized void run() {
    this.setBusyCursor();
    setBtnState(false);
    deleteBtn.setEnabled(false);
    modifyBtn.setEnabled(false);
    DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
    // Rows are cleared before the query, so a failed read leaves an empty table rather than stale
    // rows.
    model.setRowCount(0);

    String oid = ".1.3.6.1.4.1.3646.1300.8.1.6.2.30.0"; //mode single:1 Double:2
    // On success the reply is an SnmpVar array; null or SnmpNull marks a failed read.
    Object var = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI);
    if (var != null && !(var instanceof SnmpNull)) {
      // Mode 1 selects single; any other value, 2 included, is handled as double.
      int mode = ( (SnmpInt) ( (SnmpVar[]) var)[0]).intValue();
      if (mode == 1) {
        vlanModeCB.setSelectedIndex(0);
        getDataInSingleMode();
      }
      else {
        vlanModeCB.setSelectedIndex(1);
        getDataInDoubleMode();
      }
    }
    else {
      // On failure only Refresh is re-enabled, so the user can retry while Add and Commit stay
      // off.
      if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      }
      else {
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
      }
      refreshBtn.setEnabled(true);
    }
    setNormalCursor();
  }

  //分步获取数据：把要取的 OID 按两个一组，每组查询一次

  public SnmpVar[] getMutiDataByMultiTimes(String[] oid) {
    // With an odd count the last OID is never queried and its slot stays null. Any pair that fails
    // makes the whole call return null and discards pairs already read. Example: six OIDs take
    // three queries, filling slots 0-1, 2-3 and 4-5.
    SnmpVar[] allValue = new SnmpVar[oid.length];
    String[] s = new String[2];
    for (int i = 0; i < oid.length / 2; i++) {
      s[0] = oid[2 * i];
      s[1] = oid[2 * i + 1];
      Object obj = miniDslamUtil.queryValues(s, SNMPUtil.QUERY_TYPE_MULTI);
      if (obj == null || obj instanceof SnmpNull) {
        return null;
      }
      SnmpVar[] result = (SnmpVar[]) obj;
      allValue[2 * i] = result[0];
      allValue[2 * i + 1] = result[1];
    }
    return allValue;
  }

  /**
   * Builds the five-column table from three reads. The first is the aggregation table, whose row
   * indexes carry SVLAN and CVLAN ids and whose values are VLAN table indexes. The second is the
   * per-port SVLAN tag values for 385 and 386. The third fetches, two OIDs per aggregation row,
   * the bridge and untagged lists of each VLAN that row references.
   */
  public void getDataInDoubleMode() {

    DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
    // The columns are reset to five here, so later handlers see double mode even when the previous
    // view was single.
    model.setColumnCount(0);
    model.addColumn("Ethernet Port");
    model.addColumn("CVLAN ID");
    model.addColumn("SVLAN ID");
    model.addColumn("CVLAN Tagged");
    model.addColumn("SVLAN Tagged");

    Vector e1Data = new Vector();
    Vector e2Data = new Vector();

    String oid = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3";
    // Multi-row walk of the aggregation column, a SnmpVarBind[][] on success; its outcome is
    // checked only after the port tag read below.
    Object obj = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    //******** SVLAN tag of each ethernet port
    String pvidOid = ".1.3.6.1.4.1.3646.1300.8.1.3.16.1.3.385";
    String pvidOid_e2 = ".1.3.6.1.4.1.3646.1300.8.1.3.16.1.3.386";
    String[] pvid = {pvidOid, pvidOid_e2};
    // Both ports in one request: result[0] is port 385 and result[1] port 386.
    Object pvidObj = miniDslamUtil.queryValues(pvid, SNMPUtil.QUERY_TYPE_MULTI);
    if (pvidObj == null || pvidObj instanceof SnmpNull) {
      if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      }
      else {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
      }
      // Without the port values no row can be built, so the whole read stops here.
      refreshBtn.setEnabled(true);
      setNormalCursor();
      return;
    }
    SnmpVar[] pvid_result = (SnmpVar[]) pvidObj;
    String e1Pvid = "Tagged";
    String e2Pvid = "Tagged";
    // 1 means tagged and 2 means untagged; any other value is shown as Tagged.
    int pvid_e1 = ( (SnmpInt) pvid_result[0]).intValue(); //1 表示tagged,2表示untagged
    int pvid_e2 = ( (SnmpInt) pvid_result[1]).intValue();
    if (pvid_e1 == 2) {
      e1Pvid = "Untagged";
    }
    if (pvid_e2 == 2) {
      e2Pvid = "Untagged";
    }
    //******************ends
    if (obj instanceof SnmpNull) {
      if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      }
      else {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
      }
      refreshBtn.setEnabled(true);
      setNormalCursor();
      return;
    }
    else if (obj == null) {
      // A null walk result is treated as an empty table rather than an error: the buttons come
      // back with no message shown.
      refreshBtn.setEnabled(true);
      setNormalCursor();
      setBtnState(true);
      return;
    }

    Vector cIds = new Vector();
    Vector trunkIds = new Vector();
    Vector sIds = new Vector();
    SnmpVarBind[][] bindings = (SnmpVarBind[][]) obj;
    for (int i = 0; i < bindings.length; i++) {
      for (int j = 0; j < bindings[i].length; j++) {
        // The value is the VLAN table index the row points to; the last two sub-identifiers of the
        // row's OID are the SVLAN and CVLAN ids. Example: an OID ending in .100.20 with value 5
        // gives SVLAN 100, CVLAN 20 and index 5.
        String value = bindings[i][j].getVariable().toString();
        cIds.add(value); //vlan table index

        int[] xx = bindings[i][j].getObjectID().toIntArray();
        String oidValue = xx[xx.length - 2] + ""; //SVLAN ID
        String trunkValue = xx[xx.length - 1] + "";
        trunkIds.add(trunkValue);
        sIds.add(oidValue);
      }
    }
    // With no aggregation rows this returns early with the table left empty.
    if (cIds.size() == 0) {
      setBtnState(true);
      return;
    }
    // Two OIDs per index, bridges at even slots and untagged lists at odd slots, so
    // getMutiDataByMultiTimes fetches one VLAN per request.
    String[] cBridgeOid = new String[cIds.size() * 2];
    for (int i = 0; i < cIds.size(); i++) {
      cBridgeOid[2 * i] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + cIds.get(i);
      cBridgeOid[2 * i + 1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + cIds.get(i);
    }

    // A failure on any pair drops the whole table, not just that VLAN.
    SnmpVar[] result = getMutiDataByMultiTimes(cBridgeOid);
    if (result == null) {
      if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      }
      else {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
      }
      refreshBtn.setEnabled(true);
      setNormalCursor();
      return;
    }

    Vector datas = new Vector();
    for (int i = 0; i < cIds.size(); i++) { //i stands for cvlan index
      // result[2i] is the VLAN's bridge list and result[2i+1] its untagged list; despite its name,
      // bridges_e2 is the untagged list shared by both ports.
      String bridges_e1 = (new VlanBridges(result[2 * i])).getBridgesString();
      String bridges_e2 = (new VlanBridges(result[2 * i + 1])).
          getBridgesString();
      // A port row is added only when its number is in the bridge list. The untagged list decides
      // the CVLAN Tagged column, while the SVLAN Tagged column comes from the port-level value
      // read earlier.
      if (bridges_e1.indexOf("385") > -1) {
        Vector v = new Vector();
        v.add("Ethernet-1");
        v.add(trunkIds.get(i));
        v.add(sIds.get(i));

        if (bridges_e2.indexOf("385") > -1) { //in the untagged list
          v.add("Untagged");
          v.add(e1Pvid);
        }
        else {
          v.add("Tagged");
          v.add(e1Pvid);
        }
        e1Data.add(v);
      } //if bridges.index....ends
      if (bridges_e1.indexOf("386") > -1) {
        Vector v = new Vector();
        v.add("Ethernet-2");
        v.add(trunkIds.get(i));
        v.add(sIds.get(i));

        if (bridges_e2.indexOf("386") > -1) { //in the untagged list
          v.add("Untagged");
          v.add(e2Pvid);
        }
        else {
          v.add("Tagged");
          v.add(e2Pvid);
        }
        e2Data.add(v);
      } //if bridges.index....ends
    } //for ends

    //set value to table
    for (int i = 0; i < e1Data.size(); i++) {
      model.addRow( (Vector) e1Data.get(i));
    } //for ends
    for (int i = 0; i < e2Data.size(); i++) {
      model.addRow( (Vector) e2Data.get(i));
    } //for ends
    setBtnState(true);
  }

  /**
   * Walks the bridge and untagged columns of the VLAN table together, so each binding row holds
   * [0] bridges and [1] untagged for one VLAN. Each VLAN yields at most two rows, one per port
   * present in its bridge list, in a three-column table.
   */
  public void getDataInSingleMode() {
    String[] oid = {".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3",
        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5"};
    Object obj = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    if (obj == null || obj instanceof SnmpNull) {
      if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      }
      else {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
      }
      refreshBtn.setEnabled(true);
      setNormalCursor();
      return;
    }
    //成功获取
    SnmpVarBind[][] bindings = (SnmpVarBind[][]) obj;
    Vector e1Data = new Vector();
    Vector e2Data = new Vector();
    for (int i = 0; i < bindings.length; i++) {
      String oidValue = "";
      // The inner loop body runs once with j at 0; both lists are read by fixed positions of row
      // i, and the VLAN id is the last sub-identifier, e.g. 12 for an OID ending in .12.
      for (int j = 0; j < 1; j++) {
        int[] tt = bindings[i][j].getObjectID().toIntArray();
        oidValue = tt[tt.length - 1] + ""; //vlan's id
        String bridge = (new VlanBridges(bindings[i][0])).getBridgesString();
        String tagged = (new VlanBridges(bindings[i][1])).getBridgesString();
        Vector v = new Vector();
        // A VLAN whose bridge list holds neither 385 nor 386 adds no row.
        if (bridge.indexOf("385") > -1) {
          v.add("Ethernet-1");
          v.add(oidValue);
          if (tagged.indexOf("385") > -1) { //in the untagged list
            v.add("Untagged");
          }
          else {
            v.add("Tagged");
          }
          e1Data.add(v);
        } //if 385 ends
        // A fresh vector, so a port 2 row never shares cells with the port 1 row.
        v = new Vector();

        if (bridge.indexOf("386") > -1) {
          v.add("Ethernet-2");
          v.add(oidValue);
          if (tagged.indexOf("386") > -1) { //in the untagged list
            v.add("Untagged");
          }
          else {
            v.add("Tagged");
          }
          e2Data.add(v);
        } //if 386 ends
      }
    }
    // The model is rebuilt with three columns after the reads; that count is what marks single
    // mode for Add, Modify and Delete.
    DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
    model.setRowCount(0);
    model.setColumnCount(0);
    model.addColumn("Ethernet port");
    model.addColumn("VLAN ID");
    model.addColumn("VLAN Tagged");

    for (int i = 0; i < e1Data.size(); i++) {
      model.addRow( (Vector) e1Data.get(i));
    }
    for (int i = 0; i < e2Data.size(); i++) {
      model.addRow( (Vector) e2Data.get(i));
    }
    setBtnState(true);
  }

  /**
   * Looks a name up in order: the parameter object, then the applet (or Utility when there is
   * none), then built-in defaults for a fixed set of names. Any other name missing from both
   * sources returns null.
   */
  public String getParameter(String variable) {
    if (po != null && po.getParameter(variable) != null) {
      return (String) po.getParameter(variable);
    }
    Object obj = null;
    String cmd = null;
    if (applet != null) {
      cmd = applet.getParameter(variable);
    }
    else {
      cmd = (String) Utility.getParameter(variable);
    }
    if (cmd == null) {
      // Defaults apply only when neither source had the name; DEVICE_TYPE is checked twice with
      // the same result.
      if (variable.equals("HOST")) {
        cmd = "localhost";
      }
      if (variable.equals("MS_HOST")) {
        cmd = "localhost";
      }
      if (variable.equals("MS_MODE")) {
        cmd = "3";
      }
      if (variable.equals("PORT")) {
        cmd = "161";
      }
      if (variable.equals("MS_PORT")) {
        cmd = "9001";
      }
      if (variable.equals("DEVICE_TYPE")) {
        cmd = String.valueOf(5);
      }
      if (variable.equals("CLIENT_CLASS_NAME")) {
        cmd = "com.adventnet.management.transport.TcpClientTransportImpl";
      }
      if (variable.equals("CLIENT_SERVER")) {
        cmd = "TCP";
      }
      if (variable.equals("URLPREFIX")) {
        cmd = "./projects/MiniDslamChassis/xml";
      }
      if (variable.equals("DEVICE_TYPE")) {
        cmd = String.valueOf(5);
      }
    }
    return cmd;
  }

  /**
   * Replaces the parameters that getParameter consults first; to affect customInit it has to be
   * called before it.
   */
  public void setProperties(Properties properties) {
    po.setParameters(properties);
  }

  /**
   * Covers Refresh, Add and Commit only; Delete and Modify are turned on by a table click and off
   * at the start of each run.
   */
  public void setBtnState(boolean st) {
    refreshBtn.setEnabled(st);
    addBtn.setEnabled(st);
    commitBtn.setEnabled(st);
  }

  /**
   * Receives write results from the SNMP helper, registered in jbInit. Success starts a new query,
   * which redraws the table and re-enables the buttons. Failure shows a timeout note or the
   * helper's per-item result and re-enables only Refresh.
   */
  public void setResult(ConfigResultEvent event) {
    Vector vector = SNMPUtil.getConfigResult(event);
    if (!SNMPUtil.isConfigSuccess(vector)) {
      if (SNMPUtil.isTimeOut(vector)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), vector);
      }
      refreshBtn.setEnabled(true);
      this.setNormalCursor();
    }
    else {
      this.startQueryThread();
    }
  }

  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Stand-alone test window; SNMPUtil.initForTest is given the panel after the frame is shown.
   */
  public static void main(String[] args) {
    TrunkVlan_Screen testPanel = new TrunkVlan_Screen();
    javax.swing.JFrame jFrame = new javax.swing.JFrame();
    jFrame.setTitle("IO Control Test");
    jFrame.setSize(800, 600);
    jFrame.getContentPane().add(testPanel);
    jFrame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
    jFrame.setVisible(true);
    jFrame.show();
    SNMPUtil.initForTest(testPanel);
  }

  /**
   * Builds both the main panel and the dialog content. jPanel5, the centre of addPanel, has a null
   * layout, so every dialog control relies on its setBounds rectangle. The method ends by creating
   * the SNMP helper and registering this panel as its result listener, so construction has to
   * finish before customInit.
   */
  private void jbInit() throws Exception {
    // The border2 settings on jPanel2 and jPanel3 are replaced by border1 further down; jPanel4 to
    // jPanel6 keep border2.
    jPanel2.setBorder(border2);
    jPanel3.setBorder(border2);
    jPanel4.setBorder(border2);
    jPanel5.setBorder(border2);
    jPanel6.setBorder(border2);
    ethCB.addItem("Ethernet port-1");
    ethCB.addItem("Ethernet port-2");
    // Only the untagged choice starts with "U", which is the test the OK handler applies to the
    // selected text.
    cvlanTgCB.addItem("Tagged");
    cvlanTgCB.addItem("UnTagged");
    svlanTgCB.addItem("Tagged");
    svlanTgCB.addItem("UnTagged");
    vlanModeCB.addItem("Single VLAN");
    vlanModeCB.addItem("Double VLAN");

    modifyBtn.setText("Modify");
    // Each button gets a key adapter for Enter and an action adapter, both forwarding to the
    // matching handler below; a table click goes to jTable1_mouseClicked.
    modifyBtn.addKeyListener(new
                             TrunkVlan_Screen_modifyBtn_keyAdapter(this));
    modifyBtn.addActionListener(new
        TrunkVlan_Screen_modifyBtn_actionAdapter(this));
    jTable1.addMouseListener(new
                             TrunkVlan_Screen_jTable1_mouseAdapter(this));
    addPanel.setLayout(borderLayout4);
    jLabel2.setText("Ethernet Port:");
    jLabel2.setBounds(new Rectangle(111, 79, 111, 18));
    jLabel3.setText("CVLAN:");
    jLabel3.setBounds(new Rectangle(111, 124, 111, 18));
    jLabel4.setText("SVLAN:");
    jLabel4.setBounds(new Rectangle(111, 170, 111, 18));
    jLabel5.setText("CVLAN Tagged:");
    jLabel5.setBounds(new Rectangle(109, 215, 111, 18));
    jLabel6.setText("SVLAN Tagged:");
    jLabel6.setBounds(new Rectangle(111, 260, 111, 18));
    jPanel6.setPreferredSize(new Dimension(10, 40));
    okBtn.setText("OK");
    okBtn.addKeyListener(new TrunkVlan_Screen_okBtn_keyAdapter(this));
    okBtn.addActionListener(new TrunkVlan_Screen_okBtn_actionAdapter(this));
    cancelBtn.setText("Cancel");
    cancelBtn.addKeyListener(new TrunkVlan_Screen_cancelBtn_keyAdapter(this));
    cancelBtn.addActionListener(new
                                TrunkVlan_Screen_cancelBtn_actionAdapter(this));
    jPanel5.setLayout(null);
    cvlanSP.setBounds(new Rectangle(245, 122, 131, 22));
    cvlanTgCB.setBounds(new Rectangle(245, 213, 131, 22));
    svlanTgCB.setBounds(new Rectangle(245, 258, 131, 22));
    svlanSP.setBounds(new Rectangle(245, 168, 131, 22));
    ethCB.setBounds(new Rectangle(245, 77, 131, 22));
    submitBtn.addKeyListener(new
                             TrunkVlan_Screen_submitBtn_keyAdapter(this));
    refreshBtn.addKeyListener(new
                              TrunkVlan_Screen_refreshBtn_keyAdapter(this));
    addBtn.addKeyListener(new TrunkVlan_Screen_addBtn_keyAdapter(this));
    deleteBtn.addKeyListener(new
                             TrunkVlan_Screen_deleteBtn_keyAdapter(this));
    commitBtn.addKeyListener(new
                             TrunkVlan_Screen_commitBtn_keyAdapter(this));
    jScrollPane1.getViewport().add(jTable1);  
    jPanel2.setBorder(border1);
    jPanel2.setPreferredSize(new Dimension(1, 58));
    jPanel2.setLayout(gridBagLayout1);
    jPanel3.setBorder(border1);
    this.setLayout(borderLayout1);
    jPanel1.setLayout(borderLayout2);
    jPanel3.setPreferredSize(new Dimension(10, 41));
    refreshBtn.setText("Refresh"); //刷新按钮
    refreshBtn.addActionListener(new
                                 TrunkVlan_Screen_refreshBtn_actionAdapter(this));
    submitBtn.setText("Submit");
    submitBtn.addActionListener(new
                                TrunkVlan_Screen_submitBtn_actionAdapter(this));
    commitBtn.setText("Commit");
    commitBtn.addActionListener(new
                                TrunkVlan_Screen_commitBtn_actionAdapter(this));
    jLabel1.setText("VLAN mode:");
    jLabel7.setText("It'll work after commit and reboot.");
    addBtn.setText("Add");
    addBtn.addActionListener(new TrunkVlan_Screen_addBtn_actionAdapter(this));
    deleteBtn.setText("Delete");
    deleteBtn.addActionListener(new
                                TrunkVlan_Screen_deleteBtn_actionAdapter(this));
    jPanel4.setLayout(borderLayout3);
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(refreshBtn, null);
    jPanel3.add(addBtn, null);
    jPanel3.add(deleteBtn, null);
    jPanel3.add(modifyBtn, null);
    jPanel3.add(commitBtn, null);
    jPanel1.add(jPanel4, BorderLayout.CENTER);
    jPanel1.add(jPanel2, BorderLayout.NORTH);
    jPanel4.add(jScrollPane1, BorderLayout.CENTER);
    jPanel2.add(jLabel7, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(16, 12, 11, 0), 16,
                                                4));
    jPanel2.add(submitBtn,
                new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(16, 55, 11, 6), 0, 0));
    jPanel2.add(jLabel1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.EAST,
                                       GridBagConstraints.NONE,
                                       new Insets(16, 35, 11, 0), 18, 0));
    jPanel2.add(vlanModeCB, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.NONE,
        new Insets(16, 14, 11, 0), 40, 1));
    jPanel5.add(ethCB, null);
    jPanel5.add(svlanSP, null);
    jPanel5.add(cvlanSP, null);
    jPanel5.add(cvlanTgCB, null);
    jPanel5.add(svlanTgCB, null);
    jPanel5.add(jLabel6, null);
    jPanel5.add(jLabel2, null);
    jPanel5.add(jLabel4, null);
    jPanel5.add(jLabel3, null);
    jPanel5.add(jLabel5, null);
    addPanel.add(jPanel5, BorderLayout.CENTER);
    addPanel.add(jPanel6, BorderLayout.SOUTH);
    jPanel6.add(okBtn, null);
    jPanel6.add(cancelBtn, null);
    UIUtil.setAllComponentFont(this);
    miniDslamUtil = new SNMPUtil(applet);
    miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Builds a new CommitDialog on each call and returns its commit outcome;
   * commitBtn_actionPerformed ignores the returned value.
   */
  public boolean commit() {
    commitDialog = new CommitDialog(this, applet);
    commitDialog.setParameterObject(po);
    return commitDialog.commit();
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {
    this.startQueryThread();
  }

  /**
   * Writes the selected mode as 1 for Single or 2 for Double, then re-queries. For a click this
   * handler runs on the event thread, so the wait below holds the whole UI.
   */
  public void submitBtn_actionPerformed(ActionEvent e) {
    try {
      String[] oid = {".1.3.6.1.4.1.3646.1300.8.1.6.2.30.0"}; //mode:Single|double
      SnmpVar[] varMode = {new SnmpInt(1 + vlanModeCB.getSelectedIndex())}; //mode
      miniDslamUtil.setValues(oid, varMode, SNMPUtil.SET_MULTIPLE_VALUE, "Trunk vlan mode setting");
      // This pauses the calling thread for one second before the
      // re-query.
      Thread.sleep(1000);
      this.startQueryThread();
    }
    catch (Exception e1) {
      e1.printStackTrace();
    }
  }

  /**
   * The busy cursor spans only the commit call itself.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    this.setBusyCursor();
    commit();
    this.setNormalCursor();
  }


  /**
   * Prepares the shared dialog for a new entry. The port and id fields are enabled again because
   * Modify disables them, and the CVLAN controls are shown or hidden by the table's column count.
   */
  public void addBtn_actionPerformed(ActionEvent e) {

    ACTION = "ADD";
    if (addDlg == null) {
      addDlg = new JDialog(UIUtil.getFrame(this), "Add Trunk VLAN", true);
      java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().
          getScreenSize();
      // getSize is still zero here because setSize comes later, so the dialog's corner lands at a
      // quarter of the screen: on a 1920 by 1080 screen it sits at 480, 270.
      addDlg.setLocation(new Point( (screenSize.width / 2 -
                                     addDlg.getSize().width) / 2,
                                   (screenSize.height / 2 -
                                    addDlg.getSize().height) / 2));
      addDlg.setSize(500, 400);
      addDlg.setModal(true);
      addDlg.getContentPane().add(addPanel, BorderLayout.CENTER);
      addDlg.setResizable(false);
      UIUtil.setAllComponentFont(addPanel);
    }

    DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
    int tempCount = model.getColumnCount();
    // Three columns means single mode: only one VLAN id and its tagging are asked for, using the
    // SVLAN controls relabelled VLAN.
    if (tempCount == 3) {
      jLabel3.setVisible(false);
      cvlanSP.setVisible(false);
      jLabel5.setVisible(false);
      cvlanTgCB.setVisible(false);
      svlanTgCB.setEnabled(true);
      jLabel4.setText("VLAN:");
      jLabel6.setText("VLAN Tagged:");
    }
    else {
      jLabel3.setVisible(true);
      cvlanSP.setVisible(true);
      jLabel5.setVisible(true);
      cvlanTgCB.setVisible(true);
      // In double mode the SVLAN tagged choice is disabled for a new entry; Modify turns it back
      // on.
      svlanTgCB.setEnabled(false);
      jLabel4.setText("SVLAN:");
      jLabel6.setText("SVLAN Tagged:");
    } //if ends
    ethCB.setEnabled(true);
    cvlanSP.setEnabled(true);
    svlanSP.setEnabled(true);
    addDlg.setTitle("Add Trunk VLAN");
    addDlg.setVisible(true);
  }

  /**
   * Writes a fixed VLAN at index 119 in one request: a name equal to the index, a bridge list
   * holding port 385, empty 8.1.4 and untagged lists, and row status 4. It uses the same
   * five-column layout as the OK handler's VLAN creation.
   */
  public void TestForCreateVLAN() {
    try {
      String idx = "119";
      String[] oids = new String[5];
      SnmpVar[] vars = new SnmpVar[5];
      oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + idx;
      vars[0] = new SnmpString(idx);

      oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + idx;
      vars[1] = SnmpAskeyBits.getSnmpAskeyBits(
          com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.VlanCurrentState.
          translate("385"));

      oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + idx;
      vars[2] = SnmpAskeyBits.getSnmpAskeyBits(
          com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.VlanCurrentState.
          translate(""));

      oids[3] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + idx;
      vars[3] = SnmpAskeyBits.getSnmpAskeyBits(
          com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.VlanCurrentState.
          translate(""));

      oids[4] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + idx;
      vars[4] = new SnmpInt(4); //create and go

      miniDslamUtil.setValues(
          oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "TestForCreateVLAN in Trunk vlan");
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Needs a selected row: with none, getSelectedRow gives -1, getValueAt throws and the catch
   * prints it. In single mode it edits the VLAN's bridge and untagged lists. In double mode it
   * writes 6 to the row status of the aggregation row keyed by SVLAN and CVLAN.
   */
  public void deleteBtn_actionPerformed(ActionEvent e) {
    try {

      DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
      int columnCount = model.getColumnCount();

      if (columnCount == 3) {
        //Single vlan delete
        String currentTag = "385";
        String ethPort = model.getValueAt(jTable1.getSelectedRow(), 0) + "";
        String tag = model.getValueAt(jTable1.getSelectedRow(), 2) + "";
        if (ethPort.equals("Ethernet-2")) {
          currentTag = "386";
        } //ethernet_2's tag is 386
        Integer vlan_id = Integer.valueOf(model.getValueAt(jTable1.
            getSelectedRow(), 1) + ""); ;
        String oid1 = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlan_id; // vlan bridges
        String oid2 = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlan_id; //vlan untagged

        String[] tempOid = {
            oid1, oid2};
        // The lists are re-read from the device rather than taken from the table, so the edit
        // starts from the device's current state.
        Object tempObj = miniDslamUtil.queryValues(tempOid, SNMPUtil.QUERY_TYPE_MULTI);
        if (tempObj != null && !(tempObj instanceof SnmpNull)) {
          SnmpVar[] tempVar = (SnmpVar[]) tempObj;
          String all = (new VlanBridges(tempVar[0])).getBridgesString();
          String Unall = new VlanBridges(tempVar[1]).getBridgesString();
          System.out.println("all:" + all + "||||,un: " + Unall);
          //only when all contains the port there is something to remove
          if (all.indexOf(currentTag) > -1) {
            // Removal assumes three-character entries joined by single commas. Example: removing
            // 386 from "385,386" finds index 4 and keeps substring(0,3) plus substring(7), leaving
            // "385"; removing 385 finds index 0 and keeps substring(4), leaving "386".
            int allIdx = all.indexOf(currentTag);
            if (all.equals(currentTag)) { //just one tag
              all = ""; //empty
            }
            else {
              if (allIdx == 0) {
                all = all.substring(4, all.length());
              } //remove first
              else {
                all = all.substring(0, allIdx - 1) + all.substring(allIdx + 3, all.length());
              }
            } //if equals ends

            if (tag.startsWith("U")) { //current tag is untagged, so remove it from the untagged list too
              System.out.println("tag:" + tag);
              if (Unall.indexOf(currentTag) > -1) { //unall also contains it
                int unIdx = Unall.indexOf(currentTag);
                if (Unall.equals(currentTag)) { //one tag in unall
                  Unall = ""; //empty
                }
                else {
                  if (unIdx == 0) {
                    Unall = Unall.substring(4, Unall.length());
                  }
                  else {
                    Unall = Unall.substring(0, unIdx - 1) +
                        Unall.substring(unIdx + 3, Unall.length());
                  }
                } //if equls else ends
              }
              System.out.println("UN: all:" + all + "||||,un: " + Unall);
              // The untagged list is written before the bridge list, both in one request.
              String[] setOid = {
                  oid2, oid1};
              SnmpVar[] setVar = {
                  SnmpAskeyBits.getSnmpAskeyBits(
                  com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.
                  VlanCurrentState.translate(Unall)),
                  SnmpAskeyBits.getSnmpAskeyBits(
                  com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.
                  VlanCurrentState.translate(all))};
              miniDslamUtil.setValues(setOid, setVar, SNMPUtil.SET_MULTIPLE_VALUE,
                                      "Trunk vlan config"); //setvalues end
            } //tag is untag
            else { //current is tagged
              // A tagged port is absent from the untagged list, so only the bridge list is
              // rewritten.
              System.out.println("Tag: all:" + all + "||||,un: ");
              String[] setOid = {
                  oid1};
              System.out.println("all" + all);
              SnmpVar[] setVar = {
                  SnmpAskeyBits.getSnmpAskeyBits(
                  com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.
                  VlanCurrentState.translate(all)),
              };
              miniDslamUtil.setValues(setOid, setVar, SNMPUtil.SET_MULTIPLE_VALUE, "Trunk vlan config");
            } //else ends
          } //if contains ends
        }
      } //if column ==3
      else {
        // Column 1 is the CVLAN id and column 2 the SVLAN id, so the row OID ends in SVLAN.CVLAN,
        // the same split getDataInDoubleMode used when reading it.
        Integer id = Integer.valueOf(model.getValueAt(jTable1.getSelectedRow(),
            1) + "");
        Integer svlanId = Integer.valueOf(model.getValueAt(jTable1.
                                              getSelectedRow(), 2) + "");

        String[] oid = {".1.3.6.1.4.1.3646.1300.8.1.3.20.1.4." +
            svlanId + "." + id};
        SnmpVar[] var = new SnmpVar[] {
            new SnmpInt(6)}; //destroy
        miniDslamUtil.setValues(oid, var, SNMPUtil.SET_MULTIPLE_VALUE, "Trunk vlan config");
        // The busy cursor and locked buttons last until the re-query's run finishes; the
        // single-mode branch skips this step.
        this.setBusyCursor();
        setBtnState(false);
      } //else ends
      // Both branches then wait and re-query on the thread that called the handler.
      Thread.sleep(1000);
      this.startQueryThread();
    }
    catch (Exception ex) {
      ex.printStackTrace();
      this.setNormalCursor();
    }
  }

  /**
   * Opens the shared dialog preloaded from the selected row, with the port and ids locked so only
   * the tagged choices can change. Like Delete, it needs a selected row.
   */
  public void modifyBtn_actionPerformed(ActionEvent e) {
    try {
      this.ACTION = "MODIFY";
      if (addDlg == null) {
        // Same lazy set-up and placement as in addBtn_actionPerformed, whichever of the two runs
        // first.
        addDlg = new JDialog(UIUtil.getFrame(this), "Modify Trunk VLAN", true);
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().
            getScreenSize();
        addDlg.setLocation(new Point( (screenSize.width / 2 -
                                       addDlg.getSize().width) / 2,
                                     (screenSize.height / 2 -
                                      addDlg.getSize().height) / 2));
        addDlg.setSize(500, 400);
        addDlg.setModal(true);
        addDlg.getContentPane().add(addPanel, BorderLayout.CENTER);
        addDlg.setResizable(false);
        UIUtil.setAllComponentFont(addPanel);
      }
      ethCB.setEnabled(false);
      cvlanSP.setEnabled(false);
      svlanSP.setEnabled(false);
      addDlg.setTitle("Modify Trunk VLAN");
      //****************
      DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
      int columnCount = model.getColumnCount();

      String ethPort = model.getValueAt(jTable1.getSelectedRow(), 0) + "";
      // Single mode: column 1 is the VLAN id, shown in the SVLAN spinner relabelled VLAN, and
      // column 2 is the row's tagging.
      if (columnCount == 3) {
        jLabel3.setVisible(false);
        cvlanSP.setVisible(false);
        jLabel5.setVisible(false);
        cvlanTgCB.setVisible(false);
        svlanTgCB.setEnabled(true);
        jLabel4.setText("VLAN:");
        jLabel6.setText("VLAN Tagged:");

        Integer id = Integer.valueOf(model.getValueAt(jTable1.getSelectedRow(),
            1) + ""); ; //vlan id
        String tagged = model.getValueAt(jTable1.getSelectedRow(), 2) + "";
        if (tagged.startsWith("Un")) {
          svlanTgCB.setSelectedIndex(1);
        }
        else {
          svlanTgCB.setSelectedIndex(0);
        }
        // Any port text other than Ethernet-1 selects index 1.
        if (ethPort.equals("Ethernet-1")) {
          ethCB.setSelectedIndex(0);
        }
        else {
          ethCB.setSelectedIndex(1);
        }

        svlanSP.setValue(id);
      } //if ends(表头只有一个VLAN的情况)
      else { //表头是2个VLAN的情况
        // Double mode: columns 1 to 4 are CVLAN id, SVLAN id, CVLAN tagged and SVLAN tagged; the
        // SVLAN tagged choice is enabled here although Add disables it.
        svlanTgCB.setEnabled(true);
        jLabel3.setVisible(true);
        cvlanSP.setVisible(true);
        jLabel5.setVisible(true);
        cvlanTgCB.setVisible(true);
        jLabel4.setText("SVLAN:");
        jLabel6.setText("SVLAN Tagged:");
        Integer id = Integer.valueOf(model.getValueAt(jTable1.getSelectedRow(),
            1) + "");
        Integer svlanId = Integer.valueOf(model.getValueAt(jTable1.
                                              getSelectedRow(), 2) + "");
        String cVlanTagged = model.getValueAt(jTable1.getSelectedRow(), 3) +
            "";
        String sVlanTagged = model.getValueAt(jTable1.getSelectedRow(), 4) +
            "";
        if (cVlanTagged.startsWith("Un")) {
          cvlanTgCB.setSelectedIndex(1);
        }
        else {
          cvlanTgCB.setSelectedIndex(0);
        }
        if (sVlanTagged.startsWith("Un")) {
          svlanTgCB.setSelectedIndex(1);
        }
        else {
          svlanTgCB.setSelectedIndex(0);
        }

        if (ethPort.equals("Ethernet-1")) {
          ethCB.setSelectedIndex(0);
        }
        else {
          ethCB.setSelectedIndex(1);
        }
        cvlanSP.setValue(id);
        svlanSP.setValue(svlanId);
      } //else ends
      //*****************
      addDlg.setVisible(true);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void jTable1_mouseClicked(MouseEvent e) {
    modifyBtn.setEnabled(true);
    deleteBtn.setEnabled(true);
  }

  /**
   * Branches on ACTION: "ADD" creates entries from the dialog's inputs, and anything else modifies
   * the selected row. Single-mode add writes the VLAN table, double-mode add creates a VLAN at the
   * lowest free index and links it to the SVLAN/CVLAN pair, and modify changes only tagging.
   * Unless a branch returns early, it ends with a busy cursor, locked buttons and the dialog
   * hidden.
   */
  public void okBtn_actionPerformed(ActionEvent e) {
    try {
      DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
      int colcount = model.getColumnCount();
      if (this.ACTION.equals("ADD")) {
        if (colcount == 3) {
          // Five columns of the VLAN-table row whose index is the entered VLAN id; the same array
          // both tests for the row and, when it is missing, creates it.
          String oid1 = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." +
              svlanSP.getValue();
          String oid2 = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." +
              svlanSP.getValue();
          String oid3 = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." +
              svlanSP.getValue();
          String oid4 = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." +
              svlanSP.getValue();
          String oid5 = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." +
              svlanSP.getValue();
          String[] oids = {
              oid1,
              oid2,
              oid3,
              oid4,
              oid5};
          Object svlanExist = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
          // A null or SnmpNull reply is read as "no such VLAN", whatever caused the failed read.
          if (svlanExist == null || svlanExist instanceof SnmpNull) //not exist
          {
            String bridge = "";
            String untagged = "";
            // 385 + index gives 385 for Ethernet port-1 and 386 for port-2; the untagged list gets
            // the same port only when UnTagged is chosen.
            bridge = 385 + ethCB.getSelectedIndex() + "";
            if (svlanTgCB.getSelectedItem().toString().startsWith("U")) {
              untagged = 385 + ethCB.getSelectedIndex() + "";
            }
            SnmpVar[] setVar = {
                new SnmpString("vlan-" + svlanSP.getValue()),
                SnmpAskeyBits.getSnmpAskeyBits(
                com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.
                VlanCurrentState.
                translate(bridge)),
                SnmpAskeyBits.getSnmpAskeyBits(
                com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.
                VlanCurrentState.
                translate("")),
                SnmpAskeyBits.getSnmpAskeyBits(
                com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.
                VlanCurrentState.
                translate(untagged)),
                new SnmpInt(4)}; //create and go
            miniDslamUtil.setValues(oids, setVar, SNMPUtil.SET_MULTIPLE_VALUE,
                                    "Trunk vlan config");
          } //if returns bindings is null ends
          else { //if exists then process with xx...bridges
            String oidBridge = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." +
                svlanSP.getValue();
            String oidTag = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." +
                svlanSP.getValue();
            String oidUn = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." +
                svlanSP.getValue();
            String oidRow = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." +
                svlanSP.getValue();
            String[] setOid = {
                oidBridge,
                oidTag, oidUn, oidRow};
            // exist follows the oids order: [0] name, [1] bridges, [2] the 8.1.4 list, [3]
            // untagged, [4] row status.
            SnmpVar[] exist = (SnmpVar[]) svlanExist;
            String bridge_1 = (new VlanBridges(exist[1])).getBridgesString();
            // The 8.1.4 list is written back exactly as read.
            String tagged_1 = (new VlanBridges(exist[2])).getBridgesString();
            String untagged_1 = (new VlanBridges(exist[3])).getBridgesString();
            // A non-empty bridge list gets a comma and the port appended; an empty one becomes
            // just the port.
            if (bridge_1.equals("")) { //empty
              bridge_1 = 385 + ethCB.getSelectedIndex() + "";
            }
            else {
              bridge_1 = bridge_1 + "," + (385 + ethCB.getSelectedIndex()) +
                  "";
            } //bridge_1 ends
            if (svlanTgCB.getSelectedItem().toString().startsWith("U")) {
              if (untagged_1.equals("")) { //empty
                untagged_1 = 385 + ethCB.getSelectedIndex() + "";
              }
              else {
                untagged_1 = untagged_1 + "," +
                    (385 + ethCB.getSelectedIndex()) + ""; //add untagged
              } //if untagged etc ends
            } //if untagged in combox ends
            else {
              String sTest = 385 + ethCB.getSelectedIndex() + "";
              if (untagged_1.indexOf(sTest) > -1) { //add tagged means remove it from untagged
                if (untagged_1.equals(sTest)) {
                  untagged_1 = "";
                }
                else {
                  if (untagged_1.indexOf(sTest) == 0) { //at first
                    untagged_1 = untagged_1.substring(4, untagged_1.length());
                  }
                  else {
                    int pos = untagged_1.indexOf(sTest);
                    untagged_1 = untagged_1.substring(0, pos - 1) +
                        untagged_1.substring(pos + 3, untagged_1.length());
                  } //else ends
                } //if equals ends
              } //if untagged_1.indexOf(sTest)>-1
            } //else ends
            SnmpVar[] setVar = {
                SnmpAskeyBits.getSnmpAskeyBits(
                com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.
                VlanCurrentState.translate(bridge_1)),
                SnmpAskeyBits.getSnmpAskeyBits(
                com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.
                VlanCurrentState.translate(tagged_1)),
                SnmpAskeyBits.getSnmpAskeyBits(
                com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.
                VlanCurrentState.translate(untagged_1)),
                new SnmpInt(1)};
            miniDslamUtil.setValues(setOid, setVar, SNMPUtil.SET_MULTIPLE_VALUE,
                                    "Trunk vlan config");
          } //else ends
        } //if colcount==3 ends
        else {
          // Double-mode add first finds the lowest VLAN index not in use by walking the bridge
          // column; a failed walk returns with the dialog still open.
          String[] oidGetEtherValue = {".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3"};
          Object obj = miniDslamUtil.queryValues(oidGetEtherValue, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
          if (obj == null || obj instanceof SnmpNull) {
            return;
          }
          SnmpVarBind[][] temp = (SnmpVarBind[][]) obj;
          //find the lowest free vlan index
          int count = 0;
          boolean flag = true;
          // Indexes are assumed to arrive in ascending order. Example: 1, 2, 4 leaves count at 3
          // with flag false, so 3 is used; 1, 2, 3 leaves count at 3 with flag true, which then
          // becomes 4; a first index of 2 gives 1.
          for (int i = 0; i < temp.length; i++) {
            for (int j = 0; j < temp[i].length; j++) {
              if (flag) {
                int[] tt = temp[i][j].getObjectID().toIntArray();
                if (tt[tt.length - 1] == count + 1) {
                  //真正的VLAN的 index
                }
                else {
                  flag = false;
                }
                count++;
              } //if flag in process
            }
          } //for (int i = ends
          if (flag) {
            count++; //if flag true, so should ++
          }
          System.out.println("the min vlan is : " + count);
          String oid1 = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + count;
          String oid2 = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + count;
          String oid3 = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + count;
          String oid4 = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + count;
          String oid5 = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + count;
          String[] oids = {
              oid1, oid2, oid3, oid4, oid5};
          // The new VLAN bridges only the chosen port, and lists it as untagged when the CVLAN
          // choice is UnTagged.
          SnmpVar[] vars = {
              new SnmpString("vlan-" + count),
              SnmpAskeyBits.getSnmpAskeyBits(
              com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.
              VlanCurrentState.translate(385 +
              ethCB.getSelectedIndex() + "")),
              SnmpAskeyBits.getSnmpAskeyBits(
              com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.
              VlanCurrentState.translate("")),
              SnmpAskeyBits.getSnmpAskeyBits(
              com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.
              VlanCurrentState.translate(
              cvlanTgCB.getSelectedItem().toString().startsWith(
              "U") ? (385 + ethCB.getSelectedIndex() + "") : "")),
              new SnmpInt(4)}; //创建
          miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE,
                                  "Trunk vlan config");
          int eth_1 = 385 + ethCB.getSelectedIndex();
          int sTg = 1;
          if (svlanTgCB.getSelectedItem().toString().startsWith("U")) {
            sTg = 2;
          }
          // Taken from the spinners; together they form the SVLAN.CVLAN index of the new
          // aggregation row.
          String cTag = cvlanSP.getValue() + "";
          String sTag = svlanSP.getValue() + "";

          // The table-19 row keyed by the SVLAN id is created in its own request with fixed values
          // that do not depend on the dialog.
          String oidMaxVlanId = ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.2." + sTag;
          String oidMinVlanId = ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.3." + sTag;
          String oidQInQ = ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.4." + sTag;
          String oidCTagDestri = ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.5." +
              sTag;
          String[] oid_svlan = {
              oidMaxVlanId, oidMinVlanId, oidQInQ, oidCTagDestri};
          SnmpVar[] ov = {
              new SnmpInt(2), new SnmpInt(1), new SnmpInt(2), new SnmpInt(4)}; //create and go
          miniDslamUtil.setValues(oid_svlan, ov, SNMPUtil.SET_MULTIPLE_VALUE,
                                  "trunk Setting");

          // Links the pair last: aggregation row SVLAN.CVLAN gets the new VLAN index count, the
          // value getDataInDoubleMode later follows to the VLAN's lists.
          String oidGg = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3." +
              sTag + "." + cTag;
          String oidRowStatus = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.4." +
              sTag + "." + cTag;

          String[] g12 = {
              oidGg, oidRowStatus};
          SnmpVar[] v56 = {
              new SnmpUnsignedInt(count), new SnmpInt(4)}; //create and go
          miniDslamUtil.setValues(g12, v56, SNMPUtil.SET_MULTIPLE_VALUE,
                                  "Trunk vlan config");
        } //else ends
      } //if ADD over
      else { //Modify
        // Single-mode modify reads and rewrites only the VLAN's untagged list; its bridge list
        // stays as it is.
        if (colcount == 3) {
          String currentTag = "385";
          String ethPort12 = model.getValueAt(jTable1.getSelectedRow(), 0) + "";
          if (ethPort12.equals("Ethernet-2")) {
            currentTag = "386";
          }
          String vlanId = model.getValueAt(jTable1.
              getSelectedRow(), 1) + "";
          String oid_id = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." +
              vlanId; //from untagged

          String[] vlanOids = {
              oid_id};
          Object r = miniDslamUtil.queryValues(vlanOids, SNMPUtil.QUERY_TYPE_MULTI);
          if (r != null && !(r instanceof SnmpNull)) {
            SnmpVar[] var = (SnmpVar[]) r;
            String gauge1 = new VlanBridges(var[0]).getBridgesString();
            // Choosing UnTagged when the port is already listed, or Tagged when it is not, closes
            // the dialog with no write and without locking the buttons.
            if (svlanTgCB.getSelectedItem().toString().startsWith("U")) { //add untagged tag
              if (gauge1.indexOf(currentTag) >= 0) {
                addDlg.setVisible(false);
                return;
              }
              else {
                int idx = gauge1.indexOf(currentTag);
                String gauge2 = "";
                if (gauge1.equals("")) {
                  gauge2 = currentTag;
                }
                else {
                  gauge2 = gauge1 + "," + currentTag;
                }
                String[] testOid = {
                    oid_id};
                SnmpVar[] testVar = {
                    SnmpAskeyBits.getSnmpAskeyBits(
                    com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.
                    VlanCurrentState.translate(gauge2))};
                miniDslamUtil.setValues(testOid, testVar, SNMPUtil.SET_MULTIPLE_VALUE,
                                        "Trunk vlan config");
              }
            }
            else { //tagged, so remove it from untagged
              if (gauge1.indexOf(currentTag) > -1) {
                int idx = gauge1.indexOf(currentTag);
                String gauge2 = "";
                if (gauge1.equals(currentTag)) {
                  gauge2 = "";
                }
                else {
                  if (idx == 0) {
                    gauge2 = gauge1.substring(4, gauge1.length()); //begin with first
                  }
                  else {
                    gauge2 = gauge1.substring(0, idx - 1) +
                        gauge1.substring(idx + 3, gauge1.length()); //delete in middle
                  } //gauge2 in else ends
                } //if equals ends
                String[] testOid = {
                    oid_id};
                SnmpVar[] testVar = {
                    SnmpAskeyBits.getSnmpAskeyBits(
                    com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.
                    VlanCurrentState.translate(gauge2))};
                miniDslamUtil.setValues(testOid, testVar, SNMPUtil.SET_MULTIPLE_VALUE,
                                        "Trunk vlan config");
              } //if in.of>-1
              else {
                addDlg.setVisible(false);
                return;
              }
            } //else ends
          }
          else {
            // On a failed read the helper's error is shown and the dialog closes.
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                miniDslamUtil.getLastErrorString(), 0);
            addDlg.setVisible(false);
            return;
          }
        } //colcount ==3 ones;
        else { //colcount ==5
          // Double-mode modify changes tagging in two places: the port-level value shown as SVLAN
          // Tagged, and the port's entry in the untagged list of the VLAN that the selected
          // aggregation row points to.
          String currentTag = "385";
          String ethPort12 = model.getValueAt(jTable1.getSelectedRow(), 0) + "";
          if (ethPort12.equals("Ethernet-2")) {
            currentTag = "386";
          }
          // tTg is 1 for Tagged and 2 for UnTagged, the same coding run reads back for the SVLAN
          // Tagged column.
          int tTg = 1;
          if (svlanTgCB.getSelectedItem().toString().startsWith("U")) {
            tTg = 2;
          }
          //step 1: set bridge to 2
          miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + currentTag,
                         new SnmpInt(2), "disable bridge");
          //step 2: set svlan tag
          miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.3.16.1.3." + currentTag,
                         new SnmpInt(tTg), "svlan tag setting");
          //step 3: set bridge back to 1
          miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + currentTag,
                         new SnmpInt(1), "disable bridge");

          String cTag = model.getValueAt(jTable1.getSelectedRow(), 1) + "";
          String sTag = model.getValueAt(jTable1.getSelectedRow(), 2) + "";

          String oidAGG = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3." +
              sTag + "." +
              cTag;
          // The aggregation row's value is the VLAN index, which selects the untagged list to
          // edit.
          Object obj = miniDslamUtil.queryValues(oidAGG, SNMPUtil.QUERY_TYPE_MULTI);
          if (obj == null || obj instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
              SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                  "Time out. Maybe device is unreachable or SNMP community is read only.",
                                  0);
            }
            else {
              SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                  miniDslamUtil.getLastErrorString(), 0);
            }
            // A failed read returns before the re-query, with the port-level change already
            // written.
            refreshBtn.setEnabled(true);
            setNormalCursor();
            return;
          }
          SnmpVar[] bindings = (SnmpVar[]) obj;
          // gg is the VLAN index as text, appended to form the untagged-list OID.
          String gg = bindings[0].toString();
          String untaggedOid = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." +
              gg;
          String[] untagOid = {
              untaggedOid};
          Object vlanRet = miniDslamUtil.queryValues(untagOid, SNMPUtil.QUERY_TYPE_MULTI);
          if (vlanRet != null && !(vlanRet instanceof SnmpNull)) {
            SnmpVar[] varEths = (SnmpVar[]) vlanRet;
            String valueBridges = (new VlanBridges(varEths[0])).getBridgesString();
            // The CVLAN choice drives the untagged list: UnTagged adds the port if absent, Tagged
            // removes it if present, and nothing is written when the list already matches.
            if (cvlanTgCB.getSelectedItem().toString().startsWith("U")) {
              if (valueBridges.indexOf(currentTag) < 0) { //no current tag,so add it
                String updateBridges = "";
                if (valueBridges.equals("")) {
                  updateBridges = currentTag;
                }
                else {
                  updateBridges = valueBridges + "," + currentTag;
                }
                String[] setOids = {
                    untaggedOid};
                SnmpVar[] setVars = {
                    SnmpAskeyBits.getSnmpAskeyBits(
                    com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.
                    VlanCurrentState.translate(updateBridges))};
                miniDslamUtil.setValues(setOids, setVars, SNMPUtil.SET_MULTIPLE_VALUE,
                                        "Trunk vlan config");
              }
            }
            else { //tagged, remove it from untagged
              if (valueBridges.indexOf(currentTag) > -1) { //current tag,so removed it
                String updateBridges = "";
                int bi = valueBridges.indexOf(currentTag);
                if (valueBridges.equals(currentTag)) {
                  updateBridges = "";
                }
                else {
                  if (bi == 0) {
                    updateBridges = valueBridges.substring(4,
                        valueBridges.length()); //begin with first
                  }
                  else {
                    updateBridges = valueBridges.substring(0, bi - 1) +
                        valueBridges.substring(bi + 3, valueBridges.length()); //delete in middle
                  }
                }
                String[] setOids = {
                    untaggedOid};
                SnmpVar[] setVars = {
                    SnmpAskeyBits.getSnmpAskeyBits(
                    com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.
                    VlanCurrentState.translate(updateBridges))};
                miniDslamUtil.setValues(setOids, setVars, SNMPUtil.SET_MULTIPLE_VALUE,
                                        "Trunk vlan config");
              }
            } //else ends
          }

          /*sync data*/
          Thread.sleep(1000);
          this.startQueryThread();
        }
      } //for modify over
      // Reached after every branch that does not return. Add paths and single-mode modify start no
      // re-query here, so their buttons come back with the run that setResult starts after a
      // successful write.
      this.setBusyCursor();
      setBtnState(false);
      addDlg.setVisible(false);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      this.setNormalCursor();
    }
  }

  /**
   * Hides the dialog without writing; its fields keep their values for the next opening, which Add
   * and Modify partly reset.
   */
  public void cancelBtn_actionPerformed(ActionEvent e) {
    addDlg.setVisible(false);
  }

  /**
   * Enter on the focused, enabled button runs the same handler as a click; the handlers never read
   * the null event passed in.
   */
  public void submitBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        submitBtn.hasFocus() && submitBtn.isEnabled()) {
      submitBtn_actionPerformed(null);
    }
  }

  public void refreshBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
      refreshBtn_actionPerformed(null);
    }
  }

  public void addBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        addBtn.hasFocus() && addBtn.isEnabled()) {
      addBtn_actionPerformed(null);
    }
  }

  public void deleteBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        deleteBtn.hasFocus() && deleteBtn.isEnabled()) {
      deleteBtn_actionPerformed(null);
    }
  }

  public void modifyBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        modifyBtn.hasFocus() && modifyBtn.isEnabled()) {
      modifyBtn_actionPerformed(null);
    }
  }

  public void commitBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        commitBtn.hasFocus() && commitBtn.isEnabled()) {
      commitBtn_actionPerformed(null);
    }
  }

  /**
   * Enter on OK applies the dialog exactly as a click does, network writes included.
   */
  public void okBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        okBtn.hasFocus() && okBtn.isEnabled()) {
      okBtn_actionPerformed(null);
    }
  }

  public void cancelBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        cancelBtn.hasFocus() && cancelBtn.isEnabled()) {
      cancelBtn_actionPerformed(null);
    }
  }
}
