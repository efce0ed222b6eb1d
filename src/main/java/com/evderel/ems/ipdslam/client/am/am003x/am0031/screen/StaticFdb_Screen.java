/*
 * Shows a device's static filtering database entries in a read-only table, read over SNMP through
 * SNMPUtil, and lets the user add, delete, commit and export them. setProperties must run before
 * customInit, which hands the parameters to SNMPUtil, builds the modal add dialog, queries one
 * device setting that can hide the VLAN column, and then starts the background query that fills
 * the table. Adding an entry first runs an FDB check through FdbCheck and blocks in
 * waitForResponce until setResult, the registered config-result callback, clears the wait or error
 * flags. Adding and deleting both send SNMP sets, and a successful set result restarts the table
 * query.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.MacAddressField;
import com.evderel.ems.ipdslam.client.am.amcommon.util.FdbCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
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
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public
class StaticFdb_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

  /**
   * Set true just before an FDB check in okBtn_actionPerformed; only setResult clears it, on a
   * successful check, which lets waitForResponce return true.
   */
  private boolean wait = false;

  /**
   * Set by setResult when the FDB check fails; waitForResponce tests it before wait, so a failure
   * ends the poll even though wait is still true.
   */
  private boolean error = false;

  /**
   * Routes the next setResult call: "Check FDB" selects the check branch, which resets it to "" so
   * later add and delete results take the general branch.
   */
  private String CONFIG_ACTION = "";

  /**
   * Supplied through setProperties; read for the DEVICE_TYPE entry when adding and for the export
   * header, so it must be set before either.
   */
  Properties props = null;

  /**
   * Cleared by startQueryThread and set by stopQueryThread; run reads it once, before it issues
   * the query.
   */
  boolean isThreadStop = false;

  /**
   * Filled from props in setProperties, then given to SNMPUtil in customInit and to each
   * CommitDialog.
   */
  private ParameterObject po = new ParameterObject();

  /**
   * Stays null when the no-argument constructor is used, as main does; it is passed on to SNMPUtil
   * and CommitDialog.
   */
  private Applet applet = null;

  private SNMPUtil miniDslamUtil = null;

  private Thread queryThread = null;

  /**
   * Created in customInit with cfgPanel as its content, so the Add button relies on customInit
   * having run.
   */
  JDialog cfgDlg = null;

  BorderLayout borderLayout1 = new BorderLayout();

  JPanel jPanel1 = new JPanel();

  JPanel jPanel2 = new JPanel();

  javax.swing.border.Border border1 = BorderFactory.
      createEtchedBorder(0, Color.white, new Color(148, 145, 140));

  JButton refreshBtn = new JButton();

  JButton addBtn = new JButton();

  JButton deleteBtn = new JButton();

  JButton commitBtn = new JButton();

  JButton exportBtn = new JButton();

  BorderLayout borderLayout2 = new BorderLayout();

  JScrollPane jScrollPane1 = new JScrollPane();

  MultiColorTable jTable1 = new MultiColorTable();

  /**
   * Content of the add dialog: the field grid in the center and the OK/Cancel row at the bottom.
   */
  JPanel cfgPanel = new JPanel();

  BorderLayout borderLayout3 = new BorderLayout();

  JPanel jPanel3 = new JPanel();

  JPanel jPanel4 = new JPanel();

  JButton okBtn = new JButton();

  JButton cancelBtn = new JButton();

  JLabel jLabel1 = new JLabel();

  JLabel jLabel2 = new JLabel();

  JLabel jLabel3 = new JLabel();

  JLabel jLabel4 = new JLabel();

  JLabel jLabel5 = new JLabel();

  JLabel jLabel6 = new JLabel();

  JComboBox shelfCb = new JComboBox();

  JComboBox slotCb = new JComboBox();

  JComboBox portCb = new JComboBox();

  /**
   * VPI field, from 0 to 255 in steps of 1, starting at 0.
   */
  NumberJSpinner vpiSpinner = new NumberJSpinner(0, 0, 255, 1, "");

  /**
   * VCI field, from 32 to 65535 in steps of 1, starting at 32; addBtn_actionPerformed resets it to
   * this minimum.
   */
  NumberJSpinner vciSpinner = new NumberJSpinner(32, 32, 65535, 1, "");

  MacAddressField macTf = new MacAddressField();

  GridBagLayout gridBagLayout1 = new GridBagLayout();

   /**
    * Leaves applet null; used by the standalone main.
    */
   public
  StaticFdb_Screen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

   public
  StaticFdb_Screen(Applet pa) {
    applet = pa;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the main panel and the dialog panel, fills the fixed choice lists, and creates SNMPUtil
   * with this panel as its config-result listener, which is how setResult receives the outcome of
   * every check and set.
   */
  private
  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel2.setBorder(border1);
    jPanel1.setBorder(border1);
    jPanel1.setMinimumSize(new Dimension(10, 10));
    jPanel1.setLayout(borderLayout2);
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new
                                 StaticFdb_Screen_refreshBtn_actionAdapter(this));
    addBtn.setText("Add");
    addBtn.addActionListener(new StaticFdb_Screen_addBtn_actionAdapter(this));
    deleteBtn.setText("Delete");
    deleteBtn.addActionListener(new
                                StaticFdb_Screen_deleteBtn_actionAdapter(this));
    commitBtn.setText("Commit");
    commitBtn.addActionListener(new
                                StaticFdb_Screen_commitBtn_actionAdapter(this));
    exportBtn.setText("Export");
    exportBtn.addActionListener(new
                                StaticFdb_Screen_exportBtn_actionAdapter(this));
    cfgPanel.setLayout(borderLayout3);
    jPanel4.setBorder(border1);
    jPanel3.setBorder(border1);
    jPanel3.setLayout(gridBagLayout1);
    okBtn.setText("OK");
    okBtn.addActionListener(new StaticFdb_Screen_okBtn_actionAdapter(this));
    cancelBtn.setText("Cancel");
    cancelBtn.addActionListener(new
                                StaticFdb_Screen_cancelBtn_actionAdapter(this));
    jLabel1.setText("Shelf:");
    jLabel2.setText("Slot:");
    jLabel3.setText("Port:");
    jLabel4.setText("VPI:");
    jLabel5.setText("VCI:");
    jLabel6.setText("MAC Address:");
    macTf.setText("");
    jTable1.addMouseListener(new StaticFdb_Screen_jTable1_mouseAdapter(this));
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn);
    jPanel2.add(addBtn);
    jPanel2.add(deleteBtn);
    jPanel2.add(commitBtn);
    jPanel2.add(exportBtn);
    cfgPanel.add(jPanel4, BorderLayout.SOUTH);
    jPanel4.add(okBtn);
    jPanel4.add(cancelBtn);
    cfgPanel.add(jPanel3, BorderLayout.CENTER);
    jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(25, 44, 0, 43), 0, 0));
    jPanel3.add(jLabel6, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(19, 44, 18, 0), 0, 0));
    jPanel3.add(shelfCb,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(25, 39, 0, 66), 149, 0));
    jPanel3.add(slotCb,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(19, 39, 0, 66), 149, 0));
    jPanel3.add(portCb,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(17, 39, 0, 66), 149, 0));
    jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(22, 44, 0, 50), 0, 0));
    jPanel3.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(20, 44, 0, 49), 0, 0));
    jPanel3.add(jLabel4, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(19, 44, 0, 52), 0, 0));
    jPanel3.add(jLabel5, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(20, 44, 0, 51), 0, 0));
    jPanel3.add(macTf, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0,
                                              GridBagConstraints.WEST,
                                              GridBagConstraints.HORIZONTAL,
                                              new Insets(16, 39, 18, 66), 170, 0));
    jPanel3.add(vpiSpinner,
                new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(16, 39, 0, 66), 149, 0));
    jPanel3.add(vciSpinner,
                new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(17, 39, 0, 66), 149, 0));
    // The shelf is fixed to "1" and disabled; both the add and delete paths also assume shelf 1
    // when building an ifIndex.
    shelfCb.addItem("1");
    shelfCb.setEnabled(false);
    // Slot and port items are added in order from 1, so selected index plus one equals the number
    // that okBtn_actionPerformed sends.
    for (int i = 1; i <= 4; i++) {
      slotCb.addItem(new Card(i));
    }
    for (int i = 1; i <= 48; i++) {
      portCb.addItem(new Port(i));
    }
    initTableHeader(jTable1);
    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(cfgPanel);
    miniDslamUtil = new SNMPUtil(applet);
    miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Installs a model whose cells cannot be edited and defines seven columns. Their order matters:
   * run fills indices 0 to 6, deleteBtn_actionPerformed reads indices 1 to 4, and getTag may hide
   * index 5.
   */
  void initTableHeader(JTable table) {
    table.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    });
    DefaultTableModel dtm = (DefaultTableModel) table.getModel();
    dtm.addColumn("No.");
    dtm.addColumn("Slot-Port");
    dtm.addColumn("VPI");
    dtm.addColumn("VCI");
    dtm.addColumn("MAC Address");
    dtm.addColumn("VLAN ID");
    dtm.addColumn("Status");
  }

   public
  void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

   public
  void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

   public
  void setBtnState(boolean state) {
    refreshBtn.setEnabled(state);
    addBtn.setEnabled(state);
    deleteBtn.setEnabled(state);
    commitBtn.setEnabled(state);
    exportBtn.setEnabled(state);
  }

   /**
    * Empties the table by setting the model's row count to zero.
    */
   public
  void clearScreen() {
    ( (DefaultTableModel) jTable1.getModel()).setRowCount(0);
  }

   public
  void setProperties(Properties properties) {
    props = properties;
    po.setParameters(props);
  }

   /**
    * The order matters: the parameter object must reach SNMPUtil before getTag queries, and the
    * dialog is built here because its owner frame is only known once the panel sits in a window.
    */
   public
  void customInit(Applet pa) {
    miniDslamUtil.setParameterObject(po);
    cfgDlg = new JDialog(UIUtil.getFrame(this));
    initCfgDialog(cfgDlg, cfgPanel);
    getTag();
    startQueryThread();
  }

   /**
    * Reads one value from the device. A null or SnmpNull result shows a timeout or error message
    * and re-enables only Refresh. Otherwise a first value of "2" hides the VLAN ID column. Add,
    * delete and commit stay disabled here until run re-enables them.
    */
   public
  void getTag() {
    setBusyCursor();
    setBtnState(false);
    try {
      Object rlt = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.1.11.1.18.10500", null, SNMPUtil.QUERY_TYPE_MULTI);
      if (rlt == null || rlt instanceof SnmpNull) {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              JOptionPane.ERROR_MESSAGE);
        }
        else if (miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              JOptionPane.ERROR_MESSAGE);
        } //get error message
        refreshBtn.setEnabled(true);
        setNormalCursor();
        return;
      }
      // QUERY_TYPE_MULTI returns an array of values, and only the first element is examined.
      SnmpVar[] rltVb = (SnmpVar[]) rlt;
      // a value of 2 hides the VLAN ID column
      if (rltVb[0].toString().equals("2")) {
        // Min, max and preferred width are all set to zero, so the column takes no space; turning
        // off resizing keeps the user from dragging it open again.
        jTable1.getColumnModel().getColumn(5).setMinWidth(0);
        jTable1.getColumnModel().getColumn(5).setMaxWidth(0);
        jTable1.getColumnModel().getColumn(5).setPreferredWidth(0);
        jTable1.getColumnModel().getColumn(5).setResizable(false);
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    refreshBtn.setEnabled(true);
    exportBtn.setEnabled(true);
    setNormalCursor();
  }

  /**
   * The dialog is modal, so the setVisible call in addBtn_actionPerformed blocks until OK or
   * Cancel hides it; setSize after pack overrides the packed size with 450 by 450.
   */
  void initCfgDialog(JDialog dlg, JPanel p) {
    dlg.getContentPane().add(p);
    dlg.setTitle("Static Filtering Database");
    dlg.setModal(true);
    dlg.pack();
    dlg.setSize(450, 450);
  }

   /**
    * Detaches listeners from both panels, stops the query thread and releases SNMPUtil resources.
    */
   public
  void destroy() {
    RemoveListener.removeAllListener(this);
    RemoveListener.removeAllListener(cfgPanel);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

   /**
    * Each call creates and starts a fresh thread running run on this panel.
    */
   public
  void startQueryThread() {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

   /**
    * Sets the stop flag and interrupts the thread; run checks the flag only once, before its
    * query.
    */
   public
  void stopQueryThread() {
    isThreadStop = true;
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Runs on the query thread. It clears the table, queries three columns as rows, and adds one
   * table row per result row. At the end it re-enables every button except Delete, which only a
   * table click enables.
   */
  public
  void run() {
    setBusyCursor();
    setBtnState(false);
    clearScreen();
    try { //get data
      if (isThreadStop) {
        return;
      }
      String oid[] = {
          ".1.3.6.1.4.1.3646.1300.6.1.9.6.1.1", ".1.3.6.1.4.1.3646.1300.6.1.9.6.1.2",
          ".1.3.6.1.4.1.3646.1300.6.1.9.6.1.3"};
      Object rltOID = miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      // After an error message, the method returns only when an error string exists. Otherwise it
      // continues, and a null result leaves rltVbs null, so the row loop is skipped.
      if (rltOID == null || rltOID instanceof SnmpNull) {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              JOptionPane.ERROR_MESSAGE);
        }
        else if (miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              JOptionPane.ERROR_MESSAGE);
        } //get error message
        refreshBtn.setEnabled(true);
        setNormalCursor();
        if (miniDslamUtil.getLastErrorString() != null) {
          return;
        }
      }
      SnmpVarBind rltVbs[][] = (SnmpVarBind[][]) (rltOID);
      String newData[][] = null;
      if (rltVbs != null && rltVbs.length > 0) {
        newData = new String[rltVbs.length][jTable1.getColumnCount()];
        for (int i = 0; i < newData.length; i++) {
          // the row index of the OID holds ifIndex, VPI and VCI
          int id[] = rltVbs[i][0].getObjectID().toIntArray();
          // Column 0 is a 1-based row counter, not a device value.
          newData[i][0] = String.valueOf(i+1);
          // The ifIndex becomes the slot-port text of column 1; deleteBtn_actionPerformed prefixes
          // "1-" to that text to turn it back into an ifIndex.
          newData[i][1] = IfIndex.IfIndextoS_P("" + id[14]);
          newData[i][2] = "" + id[15];
          newData[i][3] = "" + id[16];
          // The first queried column holds the MAC as a raw octet string, which is converted to
          // hex text.
          newData[i][4] = getMacAddress(rltVbs[i][0].getVariable().toString());
          // The third queried column is shown as the VLAN ID, and the second is mapped to a status
          // label.
          newData[i][5] = rltVbs[i][2].getVariable().toString();
          newData[i][6] = getAMFdbConfigType(rltVbs[i][1].getVariable().toString());
          ( (DefaultTableModel) jTable1.getModel()).addRow(newData[i]);
        }
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    // Buttons are re-enabled even after an exception, because the catch only prints the stack
    // trace.
    refreshBtn.setEnabled(true);
    addBtn.setEnabled(true);
    commitBtn.setEnabled(true);
    exportBtn.setEnabled(true);
        setNormalCursor();
  }

  /**
   * Maps a status code to its label: "4" becomes "ACL Deny", "5" "ACL Permit", "7" "Static" and
   * "8" "Learned Unique Non-aged"; any other code, including the empty string, gives "".
   */
  public
  String getAMFdbConfigType(String str) {
    if (str.equals("4")) {
      return "ACL Deny";
    }
    else if (str.equals("5")) {
      return "ACL Permit";
    }
    else if (str.equals("7")) {
      return "Static";
    }
    else if (str.equals("8")) {
      return "Learned Unique Non-aged";
    }
    else {
      return "";
    }
  }

  /**
   * Turns each character into lowercase hex, pads single digits with a zero, joins the parts with
   * colons and drops the trailing colon. For example, characters with codes 0, 17 and 171 give
   * "00:11:ab". A null or empty input gives "".
   */
  public
  String getMacAddress(String str) {
    if (str == null || str.equals("")) {
      return "";
    }
    String rltValue = "";
    String tempValue = "";
    char[] ch = str.toCharArray();
    for (int i = 0; i < str.length(); i++) {
      tempValue = "" + Integer.toHexString(ch[i]);
      if (tempValue.length() == 1) {
        tempValue = "0" + tempValue;
      }
      rltValue += tempValue + ":";
    }
    if (rltValue.length() > 0) {
      rltValue = rltValue.substring(0, rltValue.length() - 1);
    }
    return rltValue;
  }

  /**
   * Polls every 250 ms, sleeping before the first check. It returns false as soon as error is set,
   * true once wait is cleared, and false once the elapsed count passes
   * SNMPUtil.CONFIGTASK_TIME_OUT, which is roughly the timeout plus one poll. An interrupt
   * propagates as InterruptedException.
   */
  boolean waitForResponce() throws InterruptedException {
    long t = 0;
    while (true) {
      Thread.sleep(250);
      if (error) {
        return false;
      }
      if (!wait) {
        break;
      }
      if (t > SNMPUtil.CONFIGTASK_TIME_OUT) {
        return false;
      }
      t += 250;
    }
    return true;
  }

   /**
    * Receives config results from SNMPUtil. In the check branch it only sets error or clears wait,
    * leaving the buttons as they are. In the general branch it re-enables the buttons, reports any
    * failure, and on success restarts the query thread so the table shows the device's new
    * contents.
    */
   public
  void setResult(ConfigResultEvent e) {
    Vector result = SNMPUtil.getConfigResult(e);
    if (CONFIG_ACTION.equals("Check FDB")) { //Check the FDB
      if (!SNMPUtil.isConfigSuccess(result)) {
        error = true;
        if (SNMPUtil.isTimeOut(result)) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              JOptionPane.ERROR_MESSAGE);
        }
        else {
          SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
        }
      }
      else {
        wait = false;
      }
      // Resetting the action here means the following add or delete result is handled by the
      // general branch below.
      CONFIG_ACTION = "";
      return;
    }
    //dispaly configure error message
    setBtnState(true);
    if (!SNMPUtil.isConfigSuccess(result)) {
      if (SNMPUtil.isTimeOut(result)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
      }
    }
    else { //configure success
      startQueryThread();
    }
    setNormalCursor();
  }

  /**
   * Opens the panel in its own frame without an applet.
   */
  public static void main(String args[]) {
    JFrame frame = new JFrame();
    frame.setTitle("Filtering Database Entry List");
    frame.setSize(800, 600);
    StaticFdb_Screen screen = new StaticFdb_Screen();
    frame.getContentPane().add(screen);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(screen);
  }

   /**
    * Hands the shared parameter object to a CommitDialog and destroys the dialog once commit
    * returns.
    */
   public
  void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this), applet);
    dialog.setParameterObject(po);
    dialog.commit();
    dialog.destroy();
  }

   /**
    * Builds the export data as a vector whose element 0 is the list of column names, followed by
    * the model's own row vectors in table order, and passes it with a title and the default
    * headers from props.
    */
   public
  void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));
    dialog.addExportHeader("Title", "Bridge Filtering Database");
    dialog.addDefaultExportHeader(props);

    DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
    // getDataVector returns the model's live row vectors, so the export holds the same objects
    // shown in the table.
    Vector rowData = model.getDataVector();
    Vector colData = new Vector();
    Vector vecHr = new Vector();
    for (int m = 0; m < model.getColumnCount(); m ++) {
      vecHr.add(model.getColumnName(m));
    }
    colData.add(0, vecHr);
    for(int n = 0; n < rowData.size(); n++) {
      colData.add(n + 1, rowData.get(n));
    }
    dialog.setExportData(colData);
    dialog.setVisible(true);
  }

   public
  void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

   /**
    * Resets the dialog fields to their defaults, with VPI and VCI at the spinners' minimums and an
    * all-zero MAC text, and then shows the modal dialog, which blocks until it is hidden.
    */
   public
  void addBtn_actionPerformed(ActionEvent e) {
    slotCb.setSelectedIndex(0);
    portCb.setSelectedIndex(0);
    vpiSpinner.setValue(new Integer(0));
    vciSpinner.setValue(new Integer(32));
    macTf.setText("00:00:00:00:00:00");
    UIUtil.centerWindow(cfgDlg);
    cfgDlg.setVisible(true);
  }

   /**
    * Deletes only after the user confirms, and does nothing more if no row is selected. All
    * selected rows go out in one multi-value set, and the buttons stay disabled until setResult
    * re-enables them.
    */
   public
  void deleteBtn_actionPerformed(ActionEvent e) {
    if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                      "Are you sure to delete?",
                                      "Static Filtering Database",
                                      JOptionPane.YES_NO_OPTION,
                                      JOptionPane.QUESTION_MESSAGE, null) ==
        JOptionPane.YES_OPTION) {
      setBusyCursor();
      setBtnState(false);
      int[] rltRow = jTable1.getSelectedRows();
      if (rltRow.length == 0) {
        setBtnState(true);
        setNormalCursor();
        return;
      }
      // The arrays are sized to all selected rows and are sent together in one request after the
      // loop.
      String oids[] = new String[rltRow.length];
      SnmpVar newVbs[] = new SnmpVar[rltRow.length];
      for (int i = 0; i < newVbs.length; i++) {
        int row = rltRow[i];
        // The table shows only slot and port, so shelf "1-" is prefixed before converting back to
        // an ifIndex.
        String ifIndex = IfIndex.S_S_PtoIfIndex("1-" + jTable1.getValueAt(row, 1).toString());
        String vpi = jTable1.getValueAt(row, 2).toString();
        String vci = jTable1.getValueAt(row, 3).toString();
        String mac = jTable1.getValueAt(row, 4).toString();
        // The MAC text is expected to split into six hex parts; each one is parsed to decimal for
        // the OID index.
        String macv[] = mac.split(":");
        newVbs[i] = new SnmpInt(6);
        // The index is ifIndex.VPI.VCI followed by the six MAC bytes in decimal; for example,
        // "00:1a:2b:3c:4d:5e" adds ".0.26.43.60.77.94" at the end.
        oids[i] = ".1.3.6.1.4.1.3646.1300.6.1.9.6.1.4." + ifIndex + "." +
            vpi + "." +
            vci + "."
            + Integer.parseInt(macv[0], 16)
            + "." + Integer.parseInt(macv[1], 16) + "." +
            Integer.parseInt(macv[2], 16) + "." +
            Integer.parseInt(macv[3], 16)
            + "." + Integer.parseInt(macv[4], 16) + "." +
            Integer.parseInt(macv[5], 16);
      }
      try {
        miniDslamUtil.setValues(oids, newVbs, SNMPUtil.SET_MULTIPLE_VALUE,
                                "Static Filtering Database Delete");
      }
      catch (Exception ex) {
          // On an exception only the cursor is restored; the buttons keep the state set above.
          setNormalCursor();      
      }
    }
  }

   /**
    * Any click on the table enables Delete, which run leaves disabled.
    */
   public
  void jTable1_mouseClicked(MouseEvent e) {
    deleteBtn.setEnabled(true);
  }

   public
  void cancelBtn_actionPerformed(ActionEvent e) {
    // Hiding the modal dialog returns control to addBtn_actionPerformed; nothing is sent.
    cfgDlg.setVisible(false);
  }

   /**
    * Builds the entry's OID from the dialog and checks the FDB before setting anything. The check
    * must report success, and FdbCheck.checkResult must return -1, before the set is sent. Every
    * early return leaves the dialog open so the user can change the values.
    */
   public
  void okBtn_actionPerformed(ActionEvent e) {
    // Shelf is fixed at "1", and slot and port are the selected indexes plus one; for example,
    // slot index 1 and port index 4 give slot "2" and port "5".
    String ifIndex = IfIndex.SSPtoIfIndex("1",
                                          Integer.toString(slotCb.
        getSelectedIndex() + 1),
                                          Integer.toString(portCb.
        getSelectedIndex() + 1));
    // hashCode of an Integer equals its int value, so this gives the spinner's number when
    // getValue returns an Integer.
    int vpi = vpiSpinner.getValue().hashCode();
    int vci = vciSpinner.getValue().hashCode();
    String mac = macTf.getText().toString();
    // The MAC is parsed before the try block, so text without six hex parts throws out of this
    // handler instead of reaching the catch below.
    String macv[] = mac.split(":");
    SnmpVar newVbs[] = new SnmpVar[1];
    String oids[] = new String[1];
    newVbs[0] = new SnmpInt(1);
    oids[0] = ".1.3.6.1.4.1.3646.1300.6.1.9.6.1.4." + ifIndex + "." + vpi + "." +
        vci + "."
        + Integer.parseInt(macv[0], 16)
        + "." + Integer.parseInt(macv[1], 16) + "." +
        Integer.parseInt(macv[2], 16) + "." +
        Integer.parseInt(macv[3], 16)
        + "." + Integer.parseInt(macv[4], 16) + "." +
        Integer.parseInt(macv[5], 16);
    try {
        // The flags and action are set before checkFdb so that its result, delivered through
        // setResult, is routed to the check branch and seen by waitForResponce.
        wait = true; 
        error = false;
        CONFIG_ACTION = "Check FDB";
        // DEVICE_TYPE must be present in props and parse as an integer; a NumberFormatException is
        // caught below, which restores the cursor and hides the dialog.
        FdbCheck.checkFdb(miniDslamUtil, 7, macTf.getText().toString(), Integer.parseInt(ifIndex), vpi, vci, 0, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
        if (!waitForResponce()) {
            return;
        }
        int result = FdbCheck.getCheckResult(miniDslamUtil, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
        // -999 is the value this code treats as a failed check.
        if (result == -999) {
            JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Check FDB Failed!");
            return;
        }
        if (FdbCheck.checkResult(UIUtil.getWindow(cfgPanel), result) != -1) {
            return;
        }
      setBusyCursor();
      setBtnState(false);
      // The table is emptied before the set. Only a successful result reloads it through
      // setResult, so after a failed set it stays empty until Refresh.
      clearScreen();
      miniDslamUtil.setValues(oids, newVbs, SNMPUtil.SET_MULTIPLE_VALUE,
                              "Static Filtering Database Add");
    }
    catch (Exception ex) {
        setNormalCursor();
    }
    // Reached after the set is sent or after an exception, but not after the early returns above.
    cfgDlg.setVisible(false);
  }
}
