/*
 * Shows the device's ACL entries over SNMP and lets the user permit, deny or delete the selected
 * entry, commit, or export the table. customInit and the Refresh button start a background thread
 * whose run method reads three table columns in one multi-row query and rebuilds the table;
 * slot-port, VPI and VCI come from each row's OID index. Permit, Deny and Delete build one
 * control-state OID from the selected row and pass it to SNMPUtil.setValues, whose outcome arrives
 * later in setResult, which re-enables the buttons. Permit first runs an FDB check and polls the
 * wait and error flags until setResult answers it. Permit reads DEVICE_TYPE from props, so
 * setProperties must have been called first.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * AclNew_Screen class is ACL functionality screen.
 */
public class AclNew_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener{

  // ACL table columns: source MAC address, VLAN ID and control state
  private static final String aclSourceMacOID = ".1.3.6.1.4.1.3646.1300.100.1.9.4.1.1";
  private static final String aclVLanIDOID    = ".1.3.6.1.4.1.3646.1300.100.1.9.4.1.2";
  /**
   * Also the prefix for set requests, indexed as ifIndex.vpi.vci followed by the MAC octets in
   * decimal.
   */
  private static final String fdbControlState = ".1.3.6.1.4.1.3646.1300.100.1.9.4.1.3";

  /**
   * Set true before the FDB check and cleared by setResult when the check succeeds;
   * waitForResponce polls it.
   */
  private boolean          wait              = false;

  /**
   * Set by setResult when the FDB check fails, which makes waitForResponce return false.
   */
  private boolean          error             = false;

  /**
   * Holds "Check FDB" while an FDB check is pending so setResult sends that reply down the check
   * path; otherwise empty.
   */
  private String           CONFIG_ACTION     = "";

  /**
   * Loaded in setProperties, handed to SNMPUtil in customInit and to CommitDialog on commit.
   */
  private ParameterObject  po                = new ParameterObject();

  // using SNMPUtil to execute snmp query, need applet instance
  private Applet           applet            = null;
  /**
   * Built in jbInit from the applet field; this screen is registered as its config result
   * listener.
   */
  private SNMPUtil         miniDslamUtil           = null;

  private Thread           queryThread       = null;
  private boolean          isTimeout         = false;
  /**
   * Checked by run only once, before the query is sent; stopQueryThread sets it.
   */
  private boolean          isThreadStop      = false;
  private Properties props=null;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  MultiColorTable jTable1 = new MultiColorTable();
  JButton refreshBtn = new JButton();
  JButton commitBtn = new JButton();
  JButton exportBtn = new JButton();
  JButton permitBtn = new JButton();
  JButton denyBtn = new JButton();
  JButton deleteBtn = new JButton();

  /**
   * Construct AclNew_Screen
   */
  public AclNew_Screen() {
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  /**
   * The applet is assigned before jbInit because jbInit builds SNMPUtil from it; the no-argument
   * constructor leaves it null.
   */
  public AclNew_Screen(Applet applet) {
    this.applet=applet;
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Standalone harness: shows the screen in a 600x480 frame and prepares SNMPUtil for test use.
   */
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setSize(600, 480);
    AclNew_Screen screen = new AclNew_Screen();
    frame.getContentPane().add(screen);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(screen);
  }

  /**
   * UI initialization
   * @throws Exception
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(borderLayout2);
    jPanel2.setBorder(border1);
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new AclNew_Screen_refreshBtn_actionAdapter(this));
    commitBtn.setText("Commit");
    commitBtn.addActionListener(new AclNew_Screen_commitBtn_actionAdapter(this));
    exportBtn.setText("Export");
    exportBtn.addActionListener(new AclNew_Screen_exportBtn_actionAdapter(this));
    permitBtn.setText("Permit");
    permitBtn.addActionListener(new AclNew_Screen_permitBtn_actionAdapter(this));
    denyBtn.setText("Deny");
    denyBtn.addActionListener(new AclNew_Screen_denyBtn_actionAdapter(this));
    deleteBtn.setText("Delete");
    deleteBtn.addActionListener(new AclNew_Screen_deleteBtn_actionAdapter(this));
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn);
    jPanel2.add(permitBtn);
    jPanel2.add(denyBtn);
    jPanel2.add(deleteBtn);
    jPanel2.add(commitBtn);
    jPanel2.add(exportBtn);
    // Columns must exist before the font pass and before any query fills rows.
    initTableHeader(jTable1);
    UIUtil.setAllComponentFont(this);
    miniDslamUtil = new SNMPUtil(this.applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * initialization of table header
   * @param table JTable
   */
  void initTableHeader(JTable table) {
    // Cells are read-only, so the table changes only through run and clearScreen.
    table.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    });
    DefaultTableModel tableModel = (DefaultTableModel) table.getModel();

    // Column order is relied on: run fills indices 0 to 6 in this order and the action handlers
    // read columns 1, 2, 3 and 5.
    tableModel.addColumn("No.");
    tableModel.addColumn("Slot-Port");
    tableModel.addColumn("VPI");
    tableModel.addColumn("VCI");
    tableModel.addColumn("Control State");
    tableModel.addColumn("Source MAC Address");
    tableModel.addColumn("VLAN ID");

  }

  /**
   * Set Cursor to busy cursor.
   */
  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  /**
   * Set Cursor to Normal cursor.
   */
  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Turned off while a query or set is in flight; run and setResult turn them back on.
   */
  public void setBtnState(boolean state) {
    this.refreshBtn.setEnabled(state);
    this.exportBtn.setEnabled(state);
    this.permitBtn.setEnabled(state);
    this.denyBtn.setEnabled(state);
    this.deleteBtn.setEnabled(state);
    this.commitBtn.setEnabled(state);
  }

  /**
   * Remove all the data of JTable.
   */
  public void clearScreen() {
    ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
  }

  /**
   * if any properties passed to Jar, we could get the properties.
   * @param properties Properties
   */
  public void setProperties(Properties properties) {
    props = properties;
    po.setParameters(properties);
  }

  public void customInit(Applet applet) {
    // SNMPUtil must hold the parameter object before the first query is sent.
    miniDslamUtil.setParameterObject(po);
    startQueryThread();
  }

  /**
   * when screen destroy, we should stop query thread.
   */
  public void destroy() {
    stopQueryThread();
  }

  /**
   * start query thread.
   */
  public void startQueryThread() {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(AclNew_Screen.this);
    queryThread.start();
  }

  /**
   * stop query thread.
   */
  public void stopQueryThread() {
    isThreadStop = true;
    if (queryThread != null) {
      // The interrupt can only stop the worker while it waits inside the query; a finished thread
      // is unaffected.
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * thread execute function
   */
  public void run() {
    setBusyCursor();
    setBtnState(false);
    // Old rows are removed first so a failed query leaves an empty table.
    clearScreen();
    try {
      if (isThreadStop) { // check if stop thread.
        return;
      }
      String[] oids = new String[] {
          aclSourceMacOID,
          aclVLanIDOID,
          fdbControlState};
      // Each row of the multi-row result holds one bind per OID, in the order given: 0 is the MAC,
      // 1 the VLAN ID, 2 the control state.
      Object result = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      // A null or SnmpNull result shows a message, then falls through; the cast below yields null
      // and the row loop is skipped.
      if (result == null || result instanceof SnmpNull) {
        if (miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);
          setBtnState(true);
          setNormalCursor();
        }
        else if (miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
          setBtnState(true);
          setNormalCursor();
        }
      }
      SnmpVarBind[][] binds = (SnmpVarBind[][]) result;
      if (binds != null && binds.length > 0) { // has rules on device
        String[][] data = null;
        data = new String[binds.length][jTable1.getColumnCount()];
        for (int i = 0; i < data.length; i++) { // add rule to JTable row by row
          // The MAC column OID has 14 components (indices 0 to 13), so indices 14, 15 and 16 are
          // the row's ifIndex, VPI and VCI.
          int[] ids = binds[i][0].getObjectID().toIntArray();
          data[i][0] = String.valueOf(i + 1);
          data[i][1] = IfIndex.IfIndextoS_P(ids[14] + "");
          data[i][2] = ids[15] + "";
          data[i][3] = ids[16] + "";
          // State 4 is shown as deny and 5 as permit, the same values the Deny and Permit buttons
          // write; anything else gets a fallback label.
          if(binds[i][2].getVariable().toString().equals("4"))
            data[i][4] = "deny";
          else if(binds[i][2].getVariable().toString().equals("5"))
            data[i][4] = "permit";
          else
            data[i][4] = "unkonwn";
          // The MAC value arrives as raw characters and is shown as colon-separated hex.
          data[i][5] = getMacAddress(binds[i][0].getVariable().toString());
          data[i][6] = binds[i][1].getVariable().toString();
          ((DefaultTableModel) jTable1.getModel()).addRow(data[i]);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Reached after rows are loaded, after an empty or failed query, and after a caught exception.
    setBtnState(true);
    setNormalCursor();
  }

  /**
   * the mac address in snmp value was in different type, so need to format
   * @param address String
   * @return String formated address
   */
  public String getMacAddress(String address){
    // Each character of the value becomes two lowercase hex digits plus a colon, e.g. codes 0, 26,
    // 255 give "00:1a:ff:"; null or empty input returns "".
    String ret="";
    if(address==null||address.equals(""))
      return "";
    char[] macchars = address.toCharArray();
    for(int i=0;i<address.length();i++){
      String tmp=""+Integer.toHexString(macchars[i]);
      // Pads single digits, so code 10 gives "0a" rather than "a".
      if(tmp.length()==1)
        tmp = "0"+tmp;
      ret = ret+tmp+":";
    }
    // Drops the trailing colon added after the last octet.
    if(ret.length()>0)
      return ret.substring(0,ret.length() - 1);
    else
      return ret;
  }

  /**
   * Turns colon-separated hex MAC text into dot-separated decimal OID components.
   */
  private String macToOidIndex(String mac){
    // Reverses the display form, e.g. "00:1a:ff" becomes "0.26.255"; a part that is not hex throws
    // NumberFormatException.
    if(mac.length()==0)
      return mac;
    String[] parts = mac.split(":");
    String ret="";
    for(int i=0;i<parts.length;i++){
      if(i>0)
        ret = ret+".";
      ret = ret+Integer.parseInt(parts[i],16);
    }
    return ret;
  }

  /**
   * Polls every 250 ms; error wins over success, and it gives up once more than
   * CONFIGTASK_TIME_OUT ms have been counted, so the real wait runs a little past the limit.
   */
  boolean waitForResponce() throws InterruptedException {
    int totoalWaitTime=0;
    while(true){
      Thread.sleep(250);
      if(error)
        return false;
      else if(wait==false){
        return true;
      }else if(totoalWaitTime>SNMPUtil.CONFIGTASK_TIME_OUT){
        return false;
      }
      totoalWaitTime=totoalWaitTime+250;
    }
  }

  /**
   * implements ConfigResultListener's method, get set ACL result.
   * @param event ConfigResultEvent
   */
  public void setResult(ConfigResultEvent event) {
    // Called by SNMPUtil when a set or the FDB check completes.
    Vector result= SNMPUtil.getConfigResult(event);
    // The FDB check reply only sets the flags and returns without re-enabling buttons, because
    // Permit still has to send its own set.
    if(CONFIG_ACTION.equals("Check FDB")){
      if(!SNMPUtil.isConfigSuccess(result)){
        this.error = true;
        if(SNMPUtil.isTimeOut(result)){
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);
        }
        else
          SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
      }
      else{
        wait = false;
      }
      // Cleared so that Permit's following set reply takes the normal path below.
      this.CONFIG_ACTION = "";
      return;
    }
    if(!SNMPUtil.isConfigSuccess(result)){
      if(SNMPUtil.isTimeOut(result)){
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
      }
      else
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
    }
    // Buttons come back whether the set succeeded or not.
    setBtnState(true);
    setNormalCursor();
  }

  /**
   * refresh JTable button pressed
   * @param e ActionEvent
   */
  public void refreshBtn_actionPerformed(ActionEvent e){
    startQueryThread();
  }

  /**
   * permit button pressed, will send FDB check to make sure FDB table;
   * then set the controler state to "permit"
   * @param e ActionEvent
   */
  public void permitBtn_actionPerformed(ActionEvent e){
    int selectedRow = jTable1.getSelectedRow();
    if (selectedRow == -1) {
      JOptionPane.showMessageDialog(UIUtil.getWindow(this),"Please select a ACL!");
      return;
    }
    // Converts the displayed slot-port back to the ifIndex used in the OID index.
    String ifIndex = IfIndex.S_PtoIfIndex(jTable1.getValueAt(selectedRow,1).toString());
    String vpi = jTable1.getValueAt(selectedRow,2).toString();
    String vci = jTable1.getValueAt(selectedRow,3).toString();
    // The OID index uses the MAC as dotted decimal octets, but the table shows hex with colons.
    String mac = macToOidIndex(jTable1.getValueAt(selectedRow,5).toString());

    String[] oids=new String[1];
    // For example, ifIndex 3, VPI 0, VCI 35 and MAC "00:1a:ff" give fdbControlState +
    // ".3.0.35.0.26.255".
    oids[0]=fdbControlState+"."+ifIndex+"."+vpi+"."+vci+"."+mac;
    SnmpVar[] values = new SnmpVar[1];
    // 5 is the permit state, matching how run labels rows.
    values[0] = new SnmpInt(5);
    try {
      // Flags are set before the check is sent so a reply that arrives before polling starts is
      // not lost.
      wait = true;
      error = false;
      CONFIG_ACTION = "Check FDB";
      // The check takes the MAC in its colon-separated display form, not the OID form.
      FdbCheck.checkFdb(miniDslamUtil,5,jTable1.getValueAt(selectedRow,5).toString(),Integer.parseInt(ifIndex),Integer.parseInt(vpi),Integer.parseInt(vci),0,Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
      if(!waitForResponce()){
        // Cleared on timeout or failure so a late reply is not taken for a check result.
        CONFIG_ACTION = "";
        return;
      }
      int fdbCheckResult = FdbCheck.getCheckResult(miniDslamUtil,Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
      // -999 means the check result could not be read.
      if(fdbCheckResult==-999){
        JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Check FDB Failed!");
        return;
      }
      else if(FdbCheck.checkResult(UIUtil.getWindow(this),fdbCheckResult)!=-1)
        return;
      // Buttons are disabled only once the set is certain; setResult turns them back on.
      setBtnState(false);
      setBusyCursor();
      miniDslamUtil.setValues(oids, values,SNMPUtil.SET_MULTIPLE_VALUE,"Permit ACL");
    } catch (Exception ex) {
      // Resets the pending action so later replies go down the normal path.
      CONFIG_ACTION = "";
      ex.printStackTrace();
    }
  }

  /**
   * deny button pressed, will set the controler state to "deny"
   * @param e ActionEvent
   */
  public void denyBtn_actionPerformed(ActionEvent e){
    int selectedRow = jTable1.getSelectedRow();
    if (selectedRow == -1) {
      JOptionPane.showMessageDialog(UIUtil.getWindow(this),"Please select a ACL!");
      return;
    }
    String ifIndex = IfIndex.S_PtoIfIndex(jTable1.getValueAt(selectedRow,1).toString());
    String vpi = jTable1.getValueAt(selectedRow,2).toString();
    String vci = jTable1.getValueAt(selectedRow,3).toString();
    String mac = macToOidIndex(jTable1.getValueAt(selectedRow,5).toString());
    String[] oids=new String[1];
    // Same OID as Permit, but no FDB check is made before setting it.
    oids[0]=fdbControlState+"."+ifIndex+"."+vpi+"."+vci+"."+mac;
    SnmpVar[] values = new SnmpVar[1];
    // 4 is the deny state, matching how run labels rows.
    values[0] = new SnmpInt(4);
    try {
      setBtnState(false);
      setBusyCursor();
      miniDslamUtil.setValues(oids, values,SNMPUtil.SET_MULTIPLE_VALUE,"Deny ACL");
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * delete button pressed, will set the controler state to 0
   * @param e ActionEvent
   */
  public void deleteBtn_actionPerformed(ActionEvent e){
    int selectedRow = jTable1.getSelectedRow();
    if (selectedRow == -1) {
      JOptionPane.showMessageDialog(UIUtil.getWindow(this),"Please select a ACL!");
      return;
    }
    String ifIndex = IfIndex.S_PtoIfIndex(jTable1.getValueAt(selectedRow,1).toString());
    String vpi = jTable1.getValueAt(selectedRow,2).toString();
    String vci = jTable1.getValueAt(selectedRow,3).toString();
    String mac = macToOidIndex(jTable1.getValueAt(selectedRow,5).toString());
    String[] oids=new String[1];
    oids[0]=fdbControlState+"."+ifIndex+"."+vpi+"."+vci+"."+mac;
    SnmpVar[] values = new SnmpVar[1];
    // Writing 0 to the control state is how this screen deletes the entry.
    values[0] = new SnmpInt(0);
    try {
      setBtnState(false);
      setBusyCursor();
      miniDslamUtil.setValues(oids, values,SNMPUtil.SET_MULTIPLE_VALUE,"Delete ACL");
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * commit button pressed, will display CommitDialog
   * @param e ActionEvent
   */
  public void commitBtn_actionPerformed(ActionEvent e){
    // The dialog is created, run and destroyed in one call, using the same parameter object as the
    // queries.
    CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this), applet);
    commitDialog.setParameterObject(po);
    commitDialog.commit();
    commitDialog.destroy();
  }

  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog dlg=ExportDialog.getInstance(UIUtil.getWindow(this));
    // export screen's title,and screen info
    dlg.addExportHeader("Title", "Access Control List");
    dlg.addDefaultExportHeader(props);

    // get JTable data
    DefaultTableModel tabelModel = (DefaultTableModel)
        jTable1.getModel();
    // One Vector per table row, in display order.
    Vector data = tabelModel.getDataVector();
    Vector exportData = new Vector();
    Vector columnName = new Vector();
    for (int i = 0; i < tabelModel.getColumnCount(); i++) {
      columnName.add(tabelModel.getColumnName(i));
    }
    // Column names go first, so the exported list holds one more entry than the table has rows.
    exportData.add(0, columnName);
    for (int i = 0; i < data.size(); i++) {
      exportData.add(i + 1, data.get(i));
    }
    dlg.setExportData(exportData);
    dlg.setVisible(true);
  }

}
