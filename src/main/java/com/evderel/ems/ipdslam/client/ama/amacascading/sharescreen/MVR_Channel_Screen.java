/*
 * Lists multicast group channels read over SNMP in a table of VLAN ID and group IP, and lets the
 * user add or delete a channel and edit which bridge ports belong to it. A background thread
 * started by startQueryThread refills the table. The add, delete and modify paths send SNMP sets
 * and then block in waitForResponce until setResult, the asynchronous config callback, either
 * clears wait or sets error. CONFIG_ACTION tells setResult which step answered, so it can stay
 * quiet on the static VLAN steps and reload the table after a channel add or delete. setProperties
 * must come before customInit, and customInit before anything else, because init creates the SNMP
 * helper, the table model and both dialogs.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.IpCheck;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMAChassis;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.EoaBridge;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.SecurityTreeModel;
import com.evderel.ems.ipdslam.client.common.checktree.CheckCellSelectedListener;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTree;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeCellEditor;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpAskeyBits;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.TreePath;

public class MVR_Channel_Screen
    extends JPanel implements CustomInterface, Runnable, ConfigResultListener,CheckCellSelectedListener{

  /**
   * Name of the last SNMP set sent. setResult matches its ending to choose how to report a failure
   * and whether to reload the table afterwards.
   */
  private String CONFIG_ACTION = "";
  /**
   * Set true before each set and cleared by setResult on success; waitForResponce polls it to know
   * the set finished.
   */
  boolean wait = true; //SNMP setRequest
  /**
   * Set by setResult when a set fails, so waitForResponce returns false; every set resets it to
   * false first.
   */
  boolean error = false;//SNMP setRequest

  CheckTree checkTree1 = new CheckTree();
  /**
   * Root of the port tree in the view dialog; refreshViewDlg reassigns it from the tree model
   * after each rebuild.
   */
  CheckTreeNode rootNode;
  SecurityTreeModel checkTreeModel ;

  Properties props = null;
  /**
   * Receives the screen properties in setProperties and is handed to the SNMP helper in
   * customInit; getEoaBridge reads ManagedObjectName from it.
   */
  private ParameterObject po = new ParameterObject();
  private java.applet.Applet applet = null;
  /**
   * Created only in init, so every query and set here depends on customInit having run first.
   */
  private com.evderel.ems.ipdslam.client.common.util.SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  private JDialog cfgDlg = null,viewDlg = null;
  /**
   * Set only by the three-argument constructor; getEoaBridge reads currentPagePort from it, so the
   * View path needs that constructor.
   */
  AMAChassis chassis;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  JButton addBtn = new JButton();
  JButton refreshBtn = new JButton();
  JButton deleteBtn = new JButton();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * Rows hold the VLAN ID in column 0 and the group IP in column 1; delete, view and the OK
   * duplicate check read them by those positions.
   */
  MultiColorTable jTable1 = new MultiColorTable();
  JPanel cfgPanel = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  JButton okBtn = new JButton();
  JButton cancelBtn = new JButton();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  NumberJSpinner jSpinner1 = new NumberJSpinner(1,1,4095,1,"");
  CustomIPAddressField customIPAddressField1 = new CustomIPAddressField();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JPanel viewPanel = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  JPanel jPanel7 = new JPanel();
  JButton applyBtn = new JButton();
  JButton refreshBtn0 = new JButton();
  JButton cancelBtn0 = new JButton();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  /**
   * Read-only group IP of the channel open in the view dialog; refresh and modify read it back as
   * the group to work on.
   */
  JTextField jTextField1 = new JTextField();
  /**
   * Read-only VLAN ID of the channel open in the view dialog, read back by refresh and modify.
   */
  JTextField jTextField2 = new JTextField();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  BorderLayout borderLayout5 = new BorderLayout();
  JScrollPane jScrollPane2 = new JScrollPane();
  JButton viewBtn = new JButton();

  /**
   * Without an applet, init later builds the SNMP helper with a null applet and no chassis is set.
   */
  public MVR_Channel_Screen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public MVR_Channel_Screen(java.applet.Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public MVR_Channel_Screen(java.applet.Applet applet,AMAChassis chassis) {
    this.chassis = chassis;
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Standalone test harness: shows the panel in a frame and passes it to SNMPUtil.initForTest.
   */
  public static void main(String[] args) {
        JFrame f =new JFrame();
    f.setSize(400,360);
    MVR_Channel_Screen p =  new MVR_Channel_Screen();
    f.getContentPane().add(p);
    f.setDefaultCloseOperation(f.EXIT_ON_CLOSE);
    f.setVisible(true);
    f.show();
    com.evderel.ems.ipdslam.client.common.util.SNMPUtil.initForTest(p);

  }
  /**
   * Builds the layouts and wires the buttons for the main panel and for the two panels used as
   * dialog content; the dialogs themselves are created later in init.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(borderLayout2);
    jPanel2.setBorder(border1);
    addBtn.setText("Add");
    addBtn.addActionListener(new MVR_Channel_Screen_addBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new MVR_Channel_Screen_refreshBtn_actionAdapter(this));
    deleteBtn.setText("Delete");
    deleteBtn.addActionListener(new MVR_Channel_Screen_deleteBtn_actionAdapter(this));
    cfgPanel.setLayout(borderLayout3);
    jPanel3.setBorder(border1);
    jPanel3.setLayout(gridBagLayout1);
    jPanel4.setBorder(border1);
    okBtn.setText("OK");
    okBtn.addActionListener(new MVR_Channel_Screen_okBtn_actionAdapter(this));
    cancelBtn.setText("Cancel");
    cancelBtn.addActionListener(new MVR_Channel_Screen_cancelBtn_actionAdapter(this));
    jLabel1.setText("Multicast VLAN ID:");
    jLabel2.setText("Group IP:");
    jSpinner1.setPreferredSize(new Dimension(150, 22));
    viewPanel.setLayout(borderLayout4);
    jPanel5.setBorder(border1);
    jPanel5.setLayout(borderLayout5);
    jPanel6.setBorder(border1);
    jPanel6.setPreferredSize(new Dimension(1, 100));
    jPanel6.setLayout(gridBagLayout2);
    jPanel7.setBorder(border1);
    applyBtn.setText("OK");
    applyBtn.addActionListener(new MVR_Channel_Screen_applyBtn_actionAdapter(this));
    refreshBtn0.setText("Refresh");
    refreshBtn0.addActionListener(new MVR_Channel_Screen_refreshBtn0_actionAdapter(this));
    cancelBtn0.setText("Cancel");
    cancelBtn0.addActionListener(new MVR_Channel_Screen_cancelBtn0_actionAdapter(this));
    jLabel3.setText("Group IP:");
    jLabel4.setText("Multicast Vlan ID:");
    jTextField1.setPreferredSize(new Dimension(150, 22));
    jTextField1.setEditable(false);
    jTextField1.setText("");
    jTextField2.setEditable(false);
    jTextField2.setText("");
    viewBtn.setText("View");
    viewBtn.addActionListener(new MVR_Channel_Screen_viewBtn_actionAdapter(this));
    // Main panel: table in the centre, Refresh, Add, Delete and View along the bottom.
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(addBtn, null);
    jPanel2.add(deleteBtn, null);
    jPanel2.add(viewBtn, null);
    // Add dialog content: VLAN spinner and group IP field in a grid, OK and Cancel below.
    cfgPanel.add(jPanel3, BorderLayout.CENTER);
    cfgPanel.add(jPanel4, BorderLayout.SOUTH);
    jPanel4.add(okBtn, null);
    jPanel4.add(cancelBtn, null);
    jPanel3.add(jLabel1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(37, 30, 0, 0), 0, 0));
    jPanel3.add(jLabel2,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(32, 30, 52, 45), 0, 0));
    jPanel3.add(jSpinner1,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
                                       , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(37, 12, 0, 37), 0, 0));
    jPanel3.add(customIPAddressField1,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                                       , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(29, 14, 52, 37), -116, -27));
    // View dialog content: port tree in the centre, read-only group IP and VLAN fields on top,
    // Refresh, OK and Cancel below.
    viewPanel.add(jPanel5, BorderLayout.CENTER);
    jPanel5.add(jScrollPane2, BorderLayout.CENTER);
    jScrollPane2.getViewport().add(checkTree1, null);
    viewPanel.add(jPanel6, BorderLayout.NORTH);
    viewPanel.add(jPanel7, BorderLayout.SOUTH);
    jPanel7.add(refreshBtn0, null);
    jPanel7.add(applyBtn, null);
    jPanel7.add(cancelBtn0, null);
    jPanel6.add(jLabel3,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 50, 0, 38), 0, 0));
    jPanel6.add(jLabel4,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(19, 50, 17, 0), 0, 0));
    jPanel6.add(jTextField2,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 8, 17, 100), 144, 0));
    jPanel6.add(jTextField1,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(22, 8, 0, 100), 0, 0));
  }

  /**
   * Body of the query thread. It empties the table, reads one channel column for every row and
   * rebuilds the rows; buttons stay disabled meanwhile and each exit path restores them and the
   * cursor.
   */
  public void run() {
    setBusyCursor();
    setBtnState(false);
    clearScreen();

    String[] oids = new String[] {
                    ".1.3.6.1.4.1.3646.1300.8.1.8.5.1.5"};
    try {
      // The result comes back as one SnmpVarBind array per row; null or SnmpNull means the query
      // failed.
      Object result = miniDslamUtil.queryValues(oids, null, 6);
      if ( (result == null) || (result instanceof SnmpNull)) {
        // Error code 22 is reported as a timeout; any other failure shows the helper's last error
        // text when there is one.
        if (miniDslamUtil.getLastErrorCode() == 22) {

          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);
        }
        else {
          if (miniDslamUtil.getLastErrorString() != null) {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
          }
        }
        setNormalCursor();
        setBtnState(true);

        return;
      }
      SnmpVarBind[][] intfTable = (SnmpVarBind[][])result;

      if (intfTable != null && intfTable.length > 0) {

        for (int i = 0; i < intfTable.length; i++) {

          String[] cols = new String[2];

          // the group IP is taken from the row's OID index
          int[] ids = intfTable[i][0].getObjectID().toIntArray();
          // The bound value of the row is shown as its VLAN ID.
          cols[0] = intfTable[i][0].getVariable().toString();
          // The row index is the group IP followed by five zeros, the same form the set OIDs use,
          // so the four octets sit nine to six places from the end. Example: an OID ending
          // 224.1.1.1.0.0.0.0.0 gives 224.1.1.1.
          cols[1] = ids[ids.length - 9] + "." + ids[ids.length - 8] + "." + ids[ids.length - 7] + "." + ids[ids.length - 6];

          ( (DefaultTableModel)jTable1.getModel()).addRow(cols);
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    setNormalCursor();
    setBtnState(true);
  }

  /**
   * Config callback for every set sent by this screen. It either sets error and restores the
   * buttons, or clears wait so the blocked caller can go on.
   */
  public void setResult(ConfigResultEvent event) {
    Vector rtn = SNMPUtil.getConfigResult(event);

    if (!SNMPUtil.isConfigSuccess(rtn)) {
      error = true;

      // A failed static VLAN step is not reported here; the buttons come back and the caller's
      // waitForResponce returns false.
      if (CONFIG_ACTION.endsWith("Add MVR Channel Static VLAN") ||
          CONFIG_ACTION.endsWith("Delete MVR Channel Static VLAN")) {
            setBtnState(true);
            setNormalCursor();
        return;
      }
      else if (SNMPUtil.isTimeOut(rtn)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);

      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), rtn);
      }

      setBtnState(true);
      setNormalCursor();
      return;
    }
    wait = false;
    // Only the channel add and delete reload the table. The names ending in "Static VLAN" and
    // "Modify MVR Channel" do not match these endings.
    if (CONFIG_ACTION.endsWith("Add MVR Channel") || CONFIG_ACTION.endsWith("Delete MVR Channel")) {
      startQueryThread();
    }

  }

  /**
   * Must run before customInit, which hands po to the SNMP helper.
   */
  public void setProperties(Properties prop) {
    this.props = prop;
    po.setParameters(prop);
  }

  /**
   * Installs a model whose cells can't be edited, with the two columns the rest of the screen
   * reads by index.
   */
  void initTable() {
    jTable1.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    });

    DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
    model.addColumn("Multicast VLAN ID");
    model.addColumn("Group IP");
  }

  /**
   * Builds the table model, both dialogs and the port tree, then the SNMP helper, which is
   * registered as the source of setResult callbacks.
   */
  private void init() {

    initTable();

    cfgDlg = new JDialog(UIUtil.getFrame(this), "Add MVR Channel");
    viewDlg = new JDialog(UIUtil.getFrame(this),"MVR VLAN View");
    initDlg();

    initCheckTree();

    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(cfgPanel);
    UIUtil.setAllComponentFont(viewPanel);
    miniDslamUtil = new SNMPUtil(applet);

    com.evderel.ems.ipdslam.client.common.util.SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

 /**
  * Registers this screen with the tree's cell editor so that cellSelected runs when a check box
  * changes.
  */
 private void initCheckTree(){

  rootNode = new CheckTreeNode("Port List",true,false);
  checkTreeModel = new SecurityTreeModel(rootNode);
  checkTree1.setRootVisible(true);
  ( (CheckTreeCellEditor)checkTree1.getCellEditor()).addCellSelectListner(this);

  checkTree1.setModel(checkTreeModel);

 }

  /**
   * Both dialogs are modal, so setVisible(true) blocks the caller until the dialog is hidden.
   */
  void initDlg() {
    viewDlg.getContentPane().add(viewPanel);
    viewDlg.setModal(true);
    viewDlg.setSize(400,500);
    viewDlg.setResizable(false);
    UIUtil.centerWindow(viewDlg);

    cfgDlg.getContentPane().add(cfgPanel);
    cfgDlg.setModal(true);
    cfgDlg.setSize(350, 250);
    cfgDlg.setResizable(false);
    UIUtil.centerWindow(cfgDlg);
  }

  public void clearScreen() {
    ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
  }

  /**
   * Order matters: init creates the helper, the helper gets the parameters, and only then is the
   * first table query started.
   */
  public void customInit(java.applet.Applet applet) {
    init();
    miniDslamUtil.setParameterObject(po);
    startQueryThread();
  }

  public void destroy() {
    stopQueryThread();
  }

  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Each call starts a fresh thread running run(), and only the newest thread is kept in
   * queryThread.
   */
  public void startQueryThread() {
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Interrupts the current query thread, if any, and drops the reference.
   */
  public void stopQueryThread() {
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Covers only the main panel buttons; the dialog buttons stay enabled.
   */
  public void setBtnState(boolean b) {
    refreshBtn.setEnabled(b);
    addBtn.setEnabled(b);
    deleteBtn.setEnabled(b);
    viewBtn.setEnabled(b);
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Shows a warning over the window that holds the given panel.
   */
  public void showMessage(String msg, JPanel parent) {
    JOptionPane.showConfirmDialog(UIUtil.getWindow(parent), msg, "Filter Rule", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
  }

  /**
   * Deletes in two steps: first the channel row indexed by group IP, then the static VLAN by VLAN
   * ID. The second step runs only if the first succeeds and no other channel in the table uses
   * that VLAN ID.
   */
  public void deleteBtn_actionPerformed(ActionEvent e) {
    int row = jTable1.getSelectedRow();
    if(row<0){
      showMessage("Please select a VLAN Group!",this);
      return;
    }

    setBusyCursor();
    setBtnState(false);

    try{
      int vlanid = Integer.parseInt(jTable1.getValueAt(row,0).toString());
      boolean shared = false;
      for(int i=0;i<jTable1.getRowCount();i++){
        if(i!=row && Integer.parseInt(jTable1.getValueAt(i,0).toString())==vlanid){
          shared = true;
        }
      }
      SnmpVar[] values = new SnmpVar[]{
         (new SnmpInt(6))
      };
      // Channel row index: group IP followed by five zeros, the form run parses back.
      String[] oids = new String[]{
         ".1.3.6.1.4.1.3646.1300.8.1.8.5.1.7."+jTable1.getValueAt(row,1).toString()+".0.0.0.0.0"
      };
      CONFIG_ACTION = "Delete MVR Channel";
      wait = true;
      error =false;
      miniDslamUtil.setValues(oids,values,2,"Delete MVR Channel");

      // False on a failed or timed-out set; a failure has already restored the buttons in
      // setResult.
      if(!waitForResponce()){
        return;
      }

      if(shared){
        setNormalCursor();
        setBtnState(true);
        return;
      }

      values = new SnmpVar[]{
         (new SnmpInt(6))
      };
      // The static VLAN row is indexed by the VLAN ID alone.
      oids = new String[]{
         ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20."+vlanid
      };
      CONFIG_ACTION = "Delete MVR Channel Static VLAN";
      wait = true;
      error =false;
      miniDslamUtil.setValues(oids,values,2,"Delete MVR Channel Static VLAN");
      if(!waitForResponce()){
        return;
      }

    }catch(Exception ex){
      ex.printStackTrace();
    }

    setNormalCursor();
    setBtnState(true);
  }

  /**
   * Resets the fields and opens the modal add dialog; add runs from its OK button while the dialog
   * is still open.
   */
  public void addBtn_actionPerformed(ActionEvent e) {
    jSpinner1.setValue(new Integer(1));
    customIPAddressField1.setText("0.0.0.0");
    cfgDlg.setVisible(true);
  }

  public void cancelBtn_actionPerformed(ActionEvent e) {
    cfgDlg.setVisible(false);
  }

  public void okBtn_actionPerformed(ActionEvent e) {
    String ip = customIPAddressField1.getText();
    for(int i=0;i<jTable1.getRowCount();i++){
      if(jTable1.getValueAt(i,1).toString().equals(ip)){
        showMessage("The IP Address has existed!",cfgPanel);
        return;
      }
    }

    if(!IpCheck.isMulticastIp(ip)){
      showMessage("Invalid IP Address!",cfgPanel);
      return;
    }

    add();
  }

  /**
   * Polls every 250 ms, checking error before wait, and gives up once the counted time exceeds
   * CONFIGTASK_TIME_OUT. Example: with a limit of 1000 the check sees totals 0 through 1250, so it
   * returns false after six sleeps, about 1.5 s. It blocks the calling thread throughout.
   */
  boolean waitForResponce() throws InterruptedException{
    int total =0;
    while (true) {
      Thread.sleep(250);
      if(error){
        return false;
      }
      if (!wait) {
        return true;
      }
      if(total>SNMPUtil.CONFIGTASK_TIME_OUT){
        return false;
      }
      total+=250;
    }
  }

  /**
   * Makes sure the static VLAN exists, creating it if needed, then creates the channel row for the
   * entered group IP. The dialog is closed only when both steps pass or an exception occurs.
   */
  private void add(){
    setBusyCursor();
    setBtnState(false);

    try{
      int vlanid = Integer.parseInt(jSpinner1.getValue().toString());
      String[] oids = new String[]{
           ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20."+vlanid
       };
      // Reads one column of the static VLAN row for this VLAN ID to find out whether the VLAN
      // already exists.
      Object result = miniDslamUtil.queryValues(oids, null, 2);
      if ( (result == null) || (result instanceof SnmpNull)) {
        // Only a timeout aborts here; other failures fall through.
        if (miniDslamUtil.getLastErrorCode() == 22) {
          SNMPUtil.showStatus(UIUtil.getWindow(cfgPanel), "Query Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);
          setNormalCursor();
          setBtnState(true);
          return;
        }
      }

      // create the static VLAN first when it does not exist yet
      SnmpVar[] lv = (result instanceof SnmpVar[]) ? (SnmpVar[])result : null;
      // Any empty or non-array result, including a failed query other than a timeout, leads to
      // creating the VLAN with the name "mcvlan-" plus its ID, e.g. "mcvlan-100".
      if(lv==null || lv.length<=0){
        SnmpVar[] values = new SnmpVar[]{
           (new SnmpInt(4)),
           (new SnmpString("mcvlan-"+vlanid))
        };
        oids = new String[]{
           ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20."+vlanid,
           ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2."+vlanid
        };
        CONFIG_ACTION = "Add MVR Channel Static VLAN";
        wait = true;
        error =false;
        miniDslamUtil.setValues(oids,values,2,"Add MVR Channel Static VLAN");
        // A failed VLAN step stops before the channel is created and leaves the dialog open.
        if(!waitForResponce()){
          return;
        }
      }

      // The VLAN ID is written as an unsigned value into the channel column that run later reads
      // back as the VLAN ID.
      SnmpVar[] values = new SnmpVar[] {
          (new SnmpInt(4)),
          (new SnmpUnsignedInt(vlanid))
      };
      oids = new String[]{
          ".1.3.6.1.4.1.3646.1300.8.1.8.5.1.7."+customIPAddressField1.getText()+".0.0.0.0.0",
          ".1.3.6.1.4.1.3646.1300.8.1.8.5.1.5."+customIPAddressField1.getText()+".0.0.0.0.0",
      };
      CONFIG_ACTION = "Add MVR Channel";
      wait = true;
      error =false;
      miniDslamUtil.setValues(oids,values,2,"Add MVR Channel");
      if(!waitForResponce()){
        return;
      }
    }catch(Exception ex){
      ex.printStackTrace();
    }

      // Also reached after an exception, so the dialog closes even when the set threw.
      cfgDlg.setVisible(false);
    setNormalCursor();
    setBtnState(true);
  }

  public void cancelBtn0_actionPerformed(ActionEvent e) {
    viewDlg.setVisible(false);
  }

  /**
   * Copies the selected row into the read-only fields and fills the tree before opening the modal
   * dialog; if filling fails, the dialog is not shown.
   */
  public void viewBtn_actionPerformed(ActionEvent e) {
    int row = jTable1.getSelectedRow();
    if(row<0){
      showMessage("Please select a VLAN Group!",this);
      return;
    }

    String vlanid = jTable1.getValueAt(row,0).toString();
    String groupip = jTable1.getValueAt(row,1).toString();
    jTextField1.setText(groupip);
    jTextField2.setText(vlanid);

    if(!refreshViewDlg(groupip,vlanid)){
      setBtnState(true);
      setNormalCursor();
      return;
    }

    viewDlg.setVisible(true);

  }

  /**
   * Loads the stored EOA PVC records for this element and the chassis page port from user storage
   * and wraps each one as an EoaBridge. It returns null both when there are no records and on an
   * exception.
   */
  private Vector getEoaBridge(){
    Vector rtn = new Vector();
    Properties props = new Properties();
    props.setProperty("neName",po.getParameter("ManagedObjectName").toString());
    props.setProperty("amaCascadPort",chassis.currentPagePort + "");
    props.setProperty("type","EOA");

    UserStorageAPI useAPI = ClientAPIUtil.getUserStorageAPI();
    try{
      Vector data = useAPI.getObjects("CCAMAPVC",props);
      rtn = new Vector();
      if(data == null || data.size()<=0){
        return null;
      }

      for(int i=0;i<data.size();i++){
        rtn.add(new EoaBridge(((CCAMAPVC)data.get(i)).getPortIndex(),
                              ((CCAMAPVC)data.get(i)).getBridgeIndex(),
                              ((CCAMAPVC)data.get(i)).getVpi(),
                              ((CCAMAPVC)data.get(i)).getVci(),
                              ((CCAMAPVC)data.get(i)).getEoaIfIndex()));
      }
    }catch(Exception ex){
      ex.printStackTrace();
      return null;
    }

    return rtn;

  }

  /**
   * Removes the root's children without notifying the model; refreshViewDlg reloads the model
   * afterwards.
   */
  public void clearTree(){
    CheckTreeNode root = (CheckTreeNode) checkTree1.getModel().getRoot();
    if (root.getChildCount() > 0) {
      root.removeAllChildren();
    }
  }

  /**
   * Adds two fixed bridges with indexes 385 and 386, then every stored EOA bridge, as tree nodes.
   * It returns false, after asking the user to refresh the PVCs, when getEoaBridge yields null.
   */
  private boolean rebuildTree(){
    clearTree();

    Vector bridges = new Vector();
    bridges.add(new EoaBridge(49,385,-1,-1,1));
    bridges.add(new EoaBridge(50,386,-1,-1,2));

    Vector eoas = getEoaBridge();
    if(eoas==null){
      SNMPUtil.showStatus(UIUtil.getWindow(this),"Information","Please refresh pvc first!",0);
      return false;
    }

    for(int i=0;i<eoas.size();i++){
      bridges.add(eoas.get(i));
    }

    Object bridgeObject;
    Bridge bridge;

    for(int j = 0; j < bridges.size(); j++) {

      bridgeObject = bridges.elementAt(j);

      if (bridgeObject instanceof Bridge) {
        // add bridge nodes.
        bridge = (Bridge) bridgeObject;
        checkTreeModel.addBridgeNode(bridge);
      }

    }

    return true;
  }

  /**
   * Rebuilds and reloads the tree, then reads the channel's member value and ticks the node of
   * each member bridge. It returns false on any failure so callers can restore the buttons.
   */
  private boolean refreshViewDlg(String groupip,String vlanid){
    if(!rebuildTree()){
      return false;
    }

    rootNode = (CheckTreeNode) checkTree1.getModel().getRoot();
    // Reload is needed so the tree shows the nodes added by rebuildTree.
    checkTreeModel.reload(rootNode);

    String[] oids = new String[]{
            ".1.3.6.1.4.1.3646.1300.8.1.8.5.1.6."+groupip+".0.0.0.0.0"
    };

    try{
      Object result = miniDslamUtil.queryValues(oids, null, 2);
      if ( (result == null) || (result instanceof SnmpNull)) {
        if (miniDslamUtil.getLastErrorCode() == 22) {

          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);
        }
        else {
          if (miniDslamUtil.getLastErrorString() != null) {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
          }
        }
        setNormalCursor();
        setBtnState(true);

        return false;
      }

      SnmpVar[] lv = (SnmpVar[])result;

      // VlanBridges decodes the member value of the first var into a list of Bridge objects.
      Vector bindex = new VlanBridges(lv[0]).getBridges();

      int bindexIndex;
      CheckTreeNode cnode;
      TreePath path;
      for(int j=0;j<bindex.size();j++){
        bindexIndex = ((Bridge)bindex.get(j)).getBridgeIndex();
        // Members without a matching node are skipped.
        cnode = findNode(rootNode,bindexIndex);
        if(cnode!=null){
          cnode.setChecked(true);
          path = new TreePath(cnode.getPath());
          // Ancestors are marked without touching their children, so sibling ports stay unticked.
          for(int i=0;i<path.getPathCount();i++){
            ((CheckTreeNode)path.getPathComponent(i)).setCheckedNoAffectChild(true);
          }
          checkTree1.expandPath(path);
          checkTree1.scrollPathToVisible(path);
        }
      }

    }catch(Exception e){
      e.printStackTrace();
      return false;
    }

    return true;
  }

  /**
   * Walks depth-first and returns the first node holding an EoaBridge with that bridge index, or
   * null when none matches; other node types are ignored.
   */
  public CheckTreeNode findNode(CheckTreeNode root,int bindexIndex){
    Enumeration e = root.depthFirstEnumeration();

    while(e.hasMoreElements()){
      CheckTreeNode node = (CheckTreeNode)e.nextElement();
      if(node.getUserObject() instanceof EoaBridge){
        if(((EoaBridge)node.getUserObject()).getBridgeIndex() == bindexIndex){
          return node;
        }
      }
    }

    return null;
  }

  /**
   * Keeps the parent nodes' check state in step with the node that changed.
   */
  public void cellSelected(CheckTreeNode n) {
    if (n.isChecked()) {
      n.setParentNodeChecked();
    }else{
      n.setParentNodeNoChecked();
    }
  }

  /**
   * Reloads the tree for the group and VLAN shown in the dialog's read-only fields.
   */
  public void refreshBtn0_actionPerformed(ActionEvent e) {
    String vlanid = jTextField2.getText();
    if(!refreshViewDlg(jTextField1.getText(),vlanid)){
      setBtnState(true);
      setNormalCursor();
      return;
    }
  }

  public void applyBtn_actionPerformed(ActionEvent e) {
    modify();
  }

  /**
   * Collects the Bridge objects of the ticked nodes, depth-first.
   */
  public ArrayList getSelectedBridgeIndexes() {
    ArrayList result = new ArrayList();
    CheckTreeNode adslRoot = (CheckTreeNode) checkTree1.getModel().getRoot();
    Enumeration e = adslRoot.depthFirstEnumeration();
    // process each element of the tree.
    while (e.hasMoreElements()) {
      // object is the node itself.
      CheckTreeNode o = (CheckTreeNode) e.nextElement();
      if (o.getUserObject() instanceof Bridge) {

        if (!o.isChecked()) {
          continue;
        }
        else {
          Bridge bridge = (Bridge) o.getUserObject();

          int bindex = bridge.getBridgeIndex();
          // Bridges 385 and 386 are kept only if a value can be read for them; otherwise the user
          // is warned and the bridge is skipped.
          if(bindex==385){
            Object r = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.8.2.1.7.385",1);
            if ( (r == null) || (r instanceof SnmpNull)) {
              showMessage("GbE 1 will not be configured ,because GbE 1 is not configured in IP Configuration!",jPanel1);
              continue;
            }
          }

          if(bindex==386){
            Object r = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.8.2.1.7.386",1);
            if ( (r == null) || (r instanceof SnmpNull)) {
              showMessage("GbE 2 will not be configured ,because GbE 2 is not configured in IP Configuration!",jPanel1);
              continue;
            }
          }

          result.add(bridge);
        }
      }
    }
    return result;
  }

  /**
   * Writes the ticked ports as the channel's members and makes the VLAN's members cover every
   * channel on that VLAN. The dialog closes on success or after an exception, and stays open when
   * the set fails.
   */
  private void modify(){
    setBusyCursor();
    setBtnState(false);

    try{

      String gip = jTextField1.getText(),vid = jTextField2.getText();
      ArrayList selected = getSelectedBridgeIndexes();
      // Comma-separated index list such as "385, 386, 401", the text form
      // VlanCurrentState.translate converts into a member byte array.
      String bindexes = "";

      for(int i=0;i<selected.size();i++){
        bindexes+=((Bridge)selected.get(i)).getBridgeIndex();
        if(i!=selected.size()-1){
          bindexes+=", ";
        }
      }

      byte[] vlanMem = VlanCurrentState.translate(bindexes);

      String[] oids = new String[] {
                      ".1.3.6.1.4.1.3646.1300.8.1.8.5.1.5",
                      ".1.3.6.1.4.1.3646.1300.8.1.8.5.1.6"
                      };

      // Reads the VLAN ID and member columns of every channel; in each row the first bind is the
      // VLAN ID and the second is the member value.
      Object result = miniDslamUtil.queryValues(oids, null, 6);
      if ( (result == null) || (result instanceof SnmpNull)) {
        if (miniDslamUtil.getLastErrorCode() == 22) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);
        }
        else {
          if (miniDslamUtil.getLastErrorString() != null) {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
          }
        }
        setNormalCursor();
        setBtnState(true);
        return;
      }
      SnmpVarBind[][] binds = (SnmpVarBind[][])result;

      // the VLAN members are the union of all groups sharing the same VLAN
      if (binds != null && binds.length > 0) {
        byte[] mems;
        String vlan,ip;
        for (int i = 0; i < binds.length; i++) {
          int[] ids = binds[i][0].getObjectID().toIntArray();
          ip = ids[ids.length - 9] + "." + ids[ids.length - 8] + "." + ids[ids.length - 7] + "." + ids[ids.length - 6];
          vlan = binds[i][0].getVariable().toString();
          // Only other channels on the same VLAN count; this group's stored members are replaced
          // by the new selection.
          if(vlan.equals(vid) && !ip.equals(gip)){
            // The inner translate turns the SNMP value into the index-list text, and the outer one
            // turns that text into a byte array.
            mems = VlanCurrentState.translate(VlanCurrentState.translate(binds[i][1]));
            // ORs byte by byte over vlanMem's length. Example: this group selects 385 and another
            // group on the VLAN has 386; the VLAN ends up with both.
            for(int j=0;j<vlanMem.length;j++){
              vlanMem[j]|=mems[j];
            }
          }
        }
      }

      // The channel gets a fresh translation of only its own selection, while both VLAN columns
      // get the union.
      SnmpVar[] values = new SnmpVar[]{
            SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(bindexes)),
            SnmpAskeyBits.getSnmpAskeyBits(vlanMem),
            SnmpAskeyBits.getSnmpAskeyBits(vlanMem)
        };
      oids = new String[]{
          ".1.3.6.1.4.1.3646.1300.8.1.8.5.1.6."+gip+".0.0.0.0.0",
          ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."+vid,
          ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."+vid
      };

      CONFIG_ACTION = "Modify MVR Channel";
      wait = true;
      error =false;
      miniDslamUtil.setValues(oids,values,2,"Modify MVR Channel");
      if(!waitForResponce()){
        return;
      }
    } catch(Exception e){
      e.printStackTrace();
    }

    viewDlg.setVisible(false);
    setNormalCursor();
    setBtnState(true);
  }

}
