/*
 * Shows a read-only table of forwarding entries read from the device over SNMP, with one row per
 * entry giving MAC address, port, VLAN ID and status. customInit builds the table and the SNMP
 * helper, then starts a background thread. That thread's run method clears the table, loads the
 * PVC bridge list from user storage, then queries one table column. Each returned OID index is
 * split into bridge index, VLAN and MAC, and the bridge index is matched against the loaded
 * bridges to label the port. Table changes are posted to the Swing event thread, and the Refresh
 * button stays disabled while a query runs.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.ama10x1sd.util.AMA10x1SD_ChassicConstants;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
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
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Acts as its own query Runnable and as the SNMP helper's config result listener. setProperties
 * must supply the ManagedObjectName parameter before a query thread starts, because getBridge
 * reads it to pick the stored PVCs.
 */
public class UnicastForwarding_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {


  /**
   * Builds the widgets without an applet, so the SNMP helper later created in init is given a null
   * applet. Layout errors are printed, not thrown.
   */
  public UnicastForwarding_Screen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Keeps the applet for init, which hands it to the SNMP helper.
   */
  public UnicastForwarding_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  Properties props = null;
  /**
   * Parameter holder filled by setProperties; it supplies ManagedObjectName to getBridge and is
   * passed to the SNMP helper in customInit.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  /**
   * Created in init, so it is null until customInit has run; getNeValue depends on it.
   */
  private SNMPUtil miniDslamUtil = null;
  /**
   * Thread running the latest query; it is replaced on every start and cleared by stopQueryThread.
   */
  private Thread queryThread = null;

  /**
   * Main Method Just for Testing
   * @param args String[]
   */
  public static void main(final String[] args) {
    // Test harness that shows the screen in a frame without an applet and then passes it to
    // SNMPUtil.initForTest.
    final JFrame testFrame = new JFrame();
    testFrame.setTitle("Access Control List");
    testFrame.setSize(400, 360);
    final UnicastForwarding_Screen again = new UnicastForwarding_Screen();
    testFrame.getContentPane().add(again);
    testFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    testFrame.setVisible(true);
    testFrame.show();
    SNMPUtil.initForTest(again);
  }

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));

  JButton refreshBtn = new JButton();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * Its model is replaced in initTable; until then it has no columns for run to fill.
   */
  MultiColorTable jTable1 = new MultiColorTable();

  /**
   * Puts the table, inside a scroll pane, in the centre and the Refresh button in a bottom panel;
   * both panels share one etched border.
   */
  private void jbInit() throws Exception {

    setLayout(borderLayout1);
    jPanel2.setBorder(border1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(borderLayout2);
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new UnicastForwarding_Screen_refreshBtn_actionAdapter(this));
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn);
  }

  /**
   * Loads the stored PVC records for this element and cascade port and turns each one into a
   * Bridge of port index, bridge index, VPI and VCI. Returns null when nothing is stored or the
   * lookup throws, and run then asks the user to refresh PVCs first.
   */
  private Vector getBridge() {
    final Properties props = new Properties();
    props.setProperty("neName", po.getParameter("ManagedObjectName").toString());
    // The cascade port is read from a static in AMA10x1SD_ChassicConstants, so the result depends
    // on its value at the moment the thread runs.
    props.setProperty("amaCascadPort", AMA10x1SD_ChassicConstants.currentPagePort + "");
    final UserStorageAPI userAPI = ClientAPIUtil.getUserStorageAPI();
    try {
      final Vector bridges = userAPI.getObjects("CCAMAPVC", props);
      final Vector newBridges = new Vector();
      if (bridges == null || bridges.size() <= 0) {
        return null;
      }
      for (int i = 0; i < bridges.size(); i++) {
        newBridges.add(new Bridge( ( (CCAMAPVC) bridges.get(i)).getPortIndex(),
                                  ( (CCAMAPVC) bridges.get(i)).getBridgeIndex(),
                                  ( (CCAMAPVC) bridges.get(i)).getVpi(),
                                  ( (CCAMAPVC) bridges.get(i)).getVci()));
      }
      return newBridges;
    }
    catch (Exception ex) {
      ex.printStackTrace();
      return null;
    }
  }

  public SnmpVarBind[][] getNeValue() {
    final String staticOid =
        ".1.3.6.1.4.1.3646.1300.8.1.3.13.1.4";

    final String[] strOids = {
        staticOid};
    try {
      // The result is an array of rows; run uses element 0 of each row, whose OID carries the
      // entry index.
      final Object result = miniDslamUtil.queryValues(strOids, null, 6);
      // A null or SnmpNull result means failure. Error code 22 is shown as a timeout; otherwise
      // the helper's last error text, if any, is shown. Either way null is returned and run stops.
      if (result == null || result instanceof SnmpNull) {
        if (miniDslamUtil.getLastErrorCode() == 22) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
                              JOptionPane.ERROR_MESSAGE);
        }
        else if (miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              JOptionPane.ERROR_MESSAGE);
        }
        return null;
      }
      return ( (SnmpVarBind[][]) result);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      return null;
    }
  }

  /**
   * Runs on queryThread. The clear is queued on the event thread before any row is added, so the
   * previous rows are gone before new ones appear. Every exit path re-enables the button and
   * restores the cursor.
   */
  public void run() {
    setBusyCursor();
    setBtnState(false);
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        clearScreen();
      }
    });
    // Without a bridge list the query stops before any SNMP request, since ports could not be
    // labelled.
    final Vector bridges = getBridge();
    if (bridges == null) {
      SNMPUtil.showStatus(UIUtil.getWindow(this),
                          "Information",
                          "Please refresh pvc first!",
                          JOptionPane.ERROR_MESSAGE);
      setBtnState(true);
      setNormalCursor();
      return;
    }
    // getNeValue has already shown any error dialog, so only the controls are restored here.
    final SnmpVarBind[][] vbs = getNeValue();
    if (vbs == null) {
      setBtnState(true);
      setNormalCursor();
      return;
    }
    for (int i = 0; i < vbs.length; i++) {
      // the OID index ends with bridge index, VLAN ID and the six MAC bytes
      final int[] index = vbs[i][0].getObjectID().toIntArray();
      final String[] row = new String[4];
      // Example: an index ending 385, 10, 0, 17, 34, 51, 68, 85 gives MAC 00:11:22:33:44:55, port
      // GE 1 and VLAN ID 10.
      row[0] = getMacAddress(new int[] {
                             index[index.length - 6],
                             index[index.length - 5],
                             index[index.length - 4],
                             index[index.length - 3],
                             index[index.length - 2],
                             index[index.length - 1]});
      // Bridge indexes 385 and 386 are labelled GE 1 and GE 2. Any other index is looked up among
      // the PVC bridges, and if none matches, the port cell stays null.
      if (index[index.length - 8] == 385) {
        row[1] = "GE 1";
      }
      else if (index[index.length - 8] == 386) {
        row[1] = "GE 2";
      }
      else {
        for (int j = 0; j < bridges.size(); j++) {
          if (index[index.length - 8] == ( (Bridge) bridges.get(j)).getBridgeIndex()) {
            row[1] = ( (Bridge) bridges.get(j)).toString();
            break;
          }
        }
      }
      row[2] = index[index.length - 7] + "";
      row[3] = "";
      // Status values 1, 3 and 5 become other, learned and mgmt; any other value leaves the cell
      // as an empty string.
      if (vbs[i][0].getVariable().toString().equals("1")) {
        row[3] = "other";
      }
      else if (vbs[i][0].getVariable().toString().equals("3")) {
        row[3] = "learned";
      }
      else if (vbs[i][0].getVariable().toString().equals("5")) {
        row[3] = "mgmt";
      }
      // row is a new final array for each entry, so each queued add sees its own values.
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          ( (DefaultTableModel) jTable1.getModel()).addRow(row);
        }
      });
    }
    setNormalCursor();
    setBtnState(true);
  }

  /**
   * Joins the values as two-digit lowercase hex separated by colons; for example, {0, 26, 255}
   * gives 00:1a:ff. Only single hex digits are padded, so values are expected to lie within 0 to
   * 255. An empty array gives an empty string.
   */
  public String getMacAddress(int[] mac) {
    String macAddress = "";
    for (int i = 0; i < mac.length; i++) {
      String temp = "" + Integer.toHexString(mac[i]);
      if (temp.length() == 1) {
        temp = "0" + temp;
      }
      macAddress += temp + ":";
    }
    // Drops the colon added after the last byte.
    if (macAddress.length() > 0) {
      return macAddress.substring(0, macAddress.length() - 1);
    }
    else {
      return "";
    }
  }

  /*====================================================================================
                           implements  Interface
     ===================================================================================*/

  public void setResult(ConfigResultEvent arg0) {}

  /**
   * Stores the properties and copies them into po, which getBridge and the SNMP helper read.
   */
  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  /**
   * Installs a model whose cells are never editable, with four columns in the same order as the
   * row array built in run.
   */
  void initTable() {
    jTable1.setModel(new DefaultTableModel() {
      public boolean isCellEditable(final int row, final int column) {
        return false;
      }
    });
    final DefaultTableModel tableModel = (DefaultTableModel) jTable1.getModel();
    tableModel.addColumn("MAC Address");
    tableModel.addColumn("Port (VPI/VCI)");
    tableModel.addColumn("VLAN ID");
    tableModel.addColumn("Status");
  }

  /**
   * Order matters: the table model must exist before the query thread adds rows, and the SNMP
   * helper must exist before getNeValue runs.
   */
  private void init() {
    initTable();
    UIUtil.setAllComponentFont(this);
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  public void clearScreen() {
    final DefaultTableModel tableModel = (DefaultTableModel) jTable1.getModel();
    tableModel.setRowCount(0);
  }

  /**
   * Entry point for the host: builds the table and SNMP helper, gives the helper the parameters,
   * then starts the first query.
   */
  public void customInit(final Applet ap) {
    init();
    miniDslamUtil.setParameterObject(po);
    startQueryThread();
  }

  public void destroy() {
    stopQueryThread();
  }

  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Starts a new thread running run on each call; run disables the Refresh button itself and
   * re-enables it at every exit.
   */
  public void startQueryThread() {
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Interrupts the query thread, if any, and forgets it, so a later start creates a new one.
   */
  public void stopQueryThread() {
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  public void setBtnState(boolean enable) {
    refreshBtn.setEnabled(enable);
  }

  /**
   * Disables the button at once, so a second click does not start another query before run has
   * begun.
   */
  public void refreshBtn_actionPerformed(final ActionEvent e) {
    setBtnState(false);
    startQueryThread();
  }
}
