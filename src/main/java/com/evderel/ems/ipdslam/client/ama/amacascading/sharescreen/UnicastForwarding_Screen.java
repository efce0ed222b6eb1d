/*
 * Shows entries read from the device over SNMP in a four-column table: MAC address, port, VLAN ID
 * and status. Each entry's bridge index is matched against the PVC records stored for the
 * chassis's current port. customInit builds the table and the SNMP helper and then starts a query
 * thread, and the Refresh button starts another. run() loads the stored records through getBridge,
 * then reads one SNMP column through getNeValue. It decodes each row's OID suffix and value into a
 * table row, and the button stays disabled while the query runs. setProperties must be called
 * before a query, because po supplies the managed object name and is handed to the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMAChassis;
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

public class UnicastForwarding_Screen
    extends JPanel
    implements CustomInterface,Runnable,ConfigResultListener {
  /**
   * Holds the properties last passed to setProperties.
   */
  Properties props = null;
  /**
   * Wraps props; getBridge reads ManagedObjectName from it, and customInit hands it to the SNMP
   * helper.
   */
  private ParameterObject po = new ParameterObject();

  private Applet applet = null;
  /**
   * Created in init, so it stays null until customInit runs, and getNeValue needs it.
   */
  private SNMPUtil miniDslamUtil = null;
  /**
   * The most recently started query thread; each start replaces it.
   */
  private Thread queryThread = null;
  //////////////////////////////////////////////
  AMAChassis chassis;
  //////////////////////////////////////////////
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  /**
   * One border instance is shared by both panels.
   */
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
      new Color(148, 145, 140));
  JButton refreshBtn = new JButton();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * Gets its model and columns in initTable, not in jbInit.
   */
  MultiColorTable jTable1 = new MultiColorTable();

  ///////////////////////////////////////////////////////////////////////////

  public UnicastForwarding_Screen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Leaves chassis null, so getBridge, which reads chassis.currentPagePort, needs the
   * three-argument form.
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

  public UnicastForwarding_Screen(Applet applet, AMAChassis chassis) {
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
   * Test harness that shows the panel in a frame and then hands it to SNMPUtil.initForTest.
   */
  public static void main(String[] args) {
    JFrame f = new JFrame();
    f.setTitle("Access Control List");
    f.setSize(400, 360);
    UnicastForwarding_Screen panel = new UnicastForwarding_Screen();
    f.getContentPane().add(panel);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.setVisible(true);
    f.show();

    SNMPUtil.initForTest(panel);
  }

//component initialization
  private void jbInit() throws Exception {
    // The table sits in a scroll pane in the center and the Refresh button in the south panel.
    this.setLayout(borderLayout1);
    jPanel2.setBorder(border1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(borderLayout2);
    refreshBtn.setText("Refresh");

    // Clicks reach refreshBtn_actionPerformed through the adapter class.
    refreshBtn.addActionListener(new
                                 UnicastForwarding_Screen_refreshBtn_actionAdapter(this));
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn);
  }

  /**
   * Fetches the stored CCAMAPVC records whose neName and amaCascadPort match, and copies each
   * record's port index, bridge index, VPI and VCI into a Bridge. It returns null both when none
   * are stored and when the lookup throws, so run shows the same "refresh pvc first" message in
   * both cases.
   */
  private Vector getBridge() {
    Properties temp = new Properties();
    temp.setProperty("neName",po.getParameter("ManagedObjectName").toString());
    // Properties values must be strings, so the port number is concatenated with an empty string.
    temp.setProperty("amaCascadPort",chassis.currentPagePort + "");
    UserStorageAPI userAPI = ClientAPIUtil.getUserStorageAPI();
    try {
      Vector bridge = userAPI.getObjects("CCAMAPVC", temp);
      Vector resultVec = new Vector();
      if ( (bridge != null) && (bridge.size() > 0)) {
        for (int i = 0; i < bridge.size(); i++) {
          resultVec.add(new Bridge(((CCAMAPVC) bridge.get(i)).getPortIndex(),
                                   ((CCAMAPVC) bridge.get(i)).getBridgeIndex(),
                                   ((CCAMAPVC) bridge.get(i)).getVpi(),
                                   ((CCAMAPVC) bridge.get(i)).getVci()));
        }
      }
      else { //no stored PVCs for this port
        return null;
      }

      return resultVec;
    }
    catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Walks the single OID column through the helper and returns rows whose first element is the
   * variable binding that run decodes. On a null or SnmpNull result it shows the timeout text when
   * the helper reports error code 22, or otherwise the helper's last error string if there is one,
   * and then returns null. Exceptions also return null, with no message shown.
   */
  public SnmpVarBind[][] getNeValue() {
    String[] oids = new String[1];
    oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.13.1.4";
    try {
      Object rSet = miniDslamUtil.queryValues(oids, null, 6);
      if (rSet == null || rSet instanceof SnmpNull) {
        if (miniDslamUtil.getLastErrorCode() == 22) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              "Time out. Maybe device is unreachable or "
                              + "SNMP community is wrong.\r\n",
                              JOptionPane.ERROR_MESSAGE);
        }
        else {
          if (miniDslamUtil.getLastErrorString() != null) {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                miniDslamUtil.getLastErrorString(),
                                JOptionPane.ERROR_MESSAGE);
          }
        }

        return null;
      }
      else {
        return (SnmpVarBind[][]) rSet;
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  ////////////////////////////////////////////////////////////////////////////////////////
  public void run() {
    // Runs on the query thread. Cursor and button changes are made directly, but the table is
    // touched only through invokeLater. The clear is queued before any addRow, so the old rows are
    // gone before new ones arrive.
    setBusyCursor();
    setBtnState(false);
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        clearScreen();
      }
    });

    //step one
    Vector bridge = getBridge();
    // Ends the query early and restores the button and cursor; the same restore is needed on every
    // exit path, or the button stays disabled.
    if (bridge == null) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Information",
                          "Please refresh pvc first!",
                          JOptionPane.ERROR_MESSAGE);
      setBtnState(true);
      setNormalCursor();
      return;
    }
    //step 2
    SnmpVarBind[][] neValue = getNeValue();
    // getNeValue has already shown any error, so this path only restores the UI.
    if (neValue == null) {
      setBtnState(true);
      setNormalCursor();
      return;
    }
    int[] tempOid = null;
    for (int i = 0; i < neValue.length; i++) {
      // Fields are read counting back from the end of the OID. The last six sub-identifiers give
      // the MAC address, the one at -7 gives the VLAN ID and the one at -8 gives the port or
      // bridge index. For example, a suffix of 385,10,0,17,34,51,68,85 becomes MAC
      // 00:11:22:33:44:55, port "GE 1" and VLAN "10".
      tempOid = neValue[i][0].getObjectID().toIntArray();
      // A fresh final array is made for each row, so each queued Runnable adds its own row and not
      // the last one.
      final String[] oneRecord = new String[4];
      oneRecord[0] = getMacAddress(new int[] {
                                   tempOid[tempOid.length - 6],
                                   tempOid[tempOid.length - 5],
                                   tempOid[tempOid.length - 4],
                                   tempOid[tempOid.length - 3],
                                   tempOid[tempOid.length - 2],
                                   tempOid[tempOid.length - 1]});
      // Indices 385 and 386 get fixed labels. Any other index is looked up by bridge index in the
      // stored list, and if nothing matches the port cell stays null.
      if (tempOid[tempOid.length - 8] == 385) {
        oneRecord[1] = "GE 1";
      }
      else if (tempOid[tempOid.length - 8] == 386) {
        oneRecord[1] = "GE 2";
      }
      else {
        for (int j = 0; j < bridge.size(); j++) {
          if (tempOid[tempOid.length - 8] == ( (Bridge) bridge.get(j)).getBridgeIndex()) {
            oneRecord[1] = bridge.get(j).toString();
            break;
          }
        }
      }
      oneRecord[2] = tempOid[tempOid.length - 7] + "";
      // Status stays empty for any value other than 1, 3 or 5.
      oneRecord[3] = "";
      if ( ( (SnmpVarBind) neValue[i][0]).getVariable().toString().equals("1")) {
        oneRecord[3] = "other";
      }
      else if ( ( (SnmpVarBind) neValue[i][0]).getVariable().toString().equals(
          "3")) {
        oneRecord[3] = "learned";
      }
      else if ( ( (SnmpVarBind) neValue[i][0]).getVariable().toString().equals(
          "5")) {
        oneRecord[3] = "mgmt";
      }

      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          ( (DefaultTableModel) jTable1.getModel()).addRow(oneRecord);
        }
      });
    }
    // Runs after all rows are queued, though they may not have been added to the table yet.
    setNormalCursor();
    setBtnState(true);
  }

  /**
   * Turns each int into lowercase hex, pads it to two digits and joins the parts with colons, then
   * cuts off the trailing colon. For example, {0,26,255,1,2,171} gives "00:1a:ff:01:02:ab", and an
   * empty array gives "". A value above 255 gives more than two digits.
   */
  public String getMacAddress(int[] IP) {
    String strIP = "";
    for (int i = 0; i < IP.length; i++) {
      String oneIP = "" + Integer.toHexString(IP[i]);
      if (oneIP.length() == 1) {
        oneIP = "0" + oneIP;
      }
      strIP += oneIP + ":";
    }
    if (strIP.length() > 0) {
      strIP = strIP.substring(0, strIP.length() - 1);
    }
    return strIP;
  }

  /**
   * Registered as the helper's listener in init, but does nothing with the results.
   */
  public void setResult(ConfigResultEvent cevt) {
  }

  public void setProperties(Properties obj) {
    this.props = obj;
    po.setParameters(props);
  }

  /**
   * Installs a model whose cells are all read-only. It must run before any query, because run and
   * clearScreen cast the model to DefaultTableModel.
   */
  void initTable() {
    jTable1.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int row, int col) {
        return false;
      }
    });

    //info table
    DefaultTableModel tm = (DefaultTableModel) jTable1.getModel();
    tm.addColumn("MAC Address");
    tm.addColumn("Port (VPI/VCI)");
    tm.addColumn("VLAN ID");
    tm.addColumn("Status");
  }

  /**
   * Builds the table, applies fonts and creates the SNMP helper from the applet field set by the
   * constructor.
   */
  private void init() {
    initTable();
    UIUtil.setAllComponentFont(this);
    miniDslamUtil = new SNMPUtil(applet);
    miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Setting the row count to zero removes every row while keeping the columns.
   */
  public void clearScreen() {
    ( (DefaultTableModel) jTable1.getModel()).setRowCount(0);
  }

  /**
   * init must run first, because it creates the helper that setParameterObject is called on; the
   * query then starts at once.
   */
  public void customInit(Applet applet) {
    this.init();
    miniDslamUtil.setParameterObject(po);

    startQueryThread();
  }

  /**
   * Interrupts the current query thread and drops the reference to it.
   */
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
   * Each call starts a new thread running this panel's run().
   */
  public void startQueryThread() {
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  public void stopQueryThread() {
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  public void setBtnState(boolean enable) {
    //////////////////////////////////////////////
    refreshBtn.setEnabled(enable);
  }

  /**
   * Disables the button before starting the thread, so further clicks are ignored until run
   * re-enables it.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
    setBtnState(false);
    startQueryThread();
  }
}
