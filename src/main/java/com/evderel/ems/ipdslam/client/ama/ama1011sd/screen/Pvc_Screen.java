/*
 * Lists, adds and deletes ATM PVCs on the DSL ports of one managed element, for the port page in
 * AMA1011SDChassis.currentPagePort. State is read over SNMP and cached in the NMS user storage. A
 * background thread (run) drives a chain of SNMP table walks; each walk fills in more fields of
 * the shared pvcs array, which sync2db then stores. The visible table is filled only from storage,
 * by refershTableFromDb. Add and delete run on worker threads that send SNMP sets one batch at a
 * time and block in waitForResponce, which polls the wait and error flags updated by the setResult
 * callback. A stored CCAMAIndexEntry records which interface and bridge indexes are already in
 * use, so new PVCs get unused ones.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.management.transaction.UserTransactionException;
import com.adventnet.nms.store.NmsStorageException;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.CommitDialog;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.VlanBridges;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
import com.evderel.ems.ipdslam.client.common.checktree.ConfigResultPanel;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomMACAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpAskeyBits;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAIndexEntry;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVCRefresh;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAStaticVlan;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

/**
 * Serves as the panel, as the Runnable of its own refresh thread, and as the ConfigResultListener
 * that snmpUtil reports every SNMP set result to. customInit must run before any button is used,
 * because only it creates the dialogs and the table model.
 */
public class Pvc_Screen extends JPanel implements CustomInterface, Runnable,ConfigResultListener {
  /**
   * Parameters given through setProperties. getParameter checks them before the applet or Utility,
   * and the same object is handed to snmpUtil in customInit and to CommitDialog on commit.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil snmpUtil = null;
  private Thread queryThread = null;
  private UserStorageAPI usapi = null;
  private String currentManagedObject = "";
  /**
   * Device type used in every storage key and filter and in the AMAIndexUtil lookups. customInit
   * replaces this default with the DEVICE_TYPE parameter, which getParameter itself defaults to 5.
   */
  private int neType = 4;

  /**
   * Handshake between a worker thread and setResult. Before each SNMP set the code names the
   * action, sets wait to true and error to false, then waitForResponce polls until setResult
   * clears wait on success or sets error on failure. CONFIG_ACTION also decides how
   * showConfigErrorMsg reports a failure.
   */
  private String CONFIG_ACTION = "";
  private boolean wait = false;
  private boolean error = false;

  /**
   * PPPoE MAC as colon-separated hex, or empty when unknown. getPPPOAMAC reads it from profile row
   * 1, and the MAC dialog replaces it once its sets succeed. It is copied into the Other column of
   * every PPPOA row and shown in the add dialog.
   */
  public String pppoeMac = "";

  /**
   * Holds 1 or 2 as read by getVlanMode, and -1 when unread or when the device reports any other
   * value. It decides whether the cVLAN alone or an sVLAN/cVLAN pair selects the VLAN; setTagIp
   * refuses to add a PVC while it is -1.
   */
  public int vlanMode = -1;
  public static int VLAN_MODE_SINGLE = 1;
  public static int VLAN_MODE_DOUBLE = 2;

  /**
   * Table of PVCs. Its model is replaced by initTable in customInit, and rows are added only by
   * refershTableFromDb.
   */
  MultiColorTable jTable1 = new MultiColorTable();
  PortVpiVciTableModel tableModel=null;
  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();

  /**
   * Other code depends on this column order. refershTableFromDb fills row[0..8] in this order,
   * okBtn scans column 8 for duplicate IP/MAC text, jButton1 checks column 4 for PPPOA rows, and
   * checkVlan and delete read columns 0 to 2 as the storage filter.
   */
  String[] columnNames = {
      "Port",
      "VPI",
      "VCI",
      "Status",
      "Type",
      "Priority",
      "c/sVLAN ID",
      "VLAN Tag",
      "Other"
  };

  /**
   * First interface index of each range. The SNMP readers subtract these to turn a device ifIndex
   * into a zero-based slot of their 384-entry arrays; for example, AAL5 ifIndex 197 is slot 0 and
   * 580 is slot 383. BRIDGE_START_INDEX is the first bridge port that getTag scans.
   */
  private static final int DSL_START_INDEX = 5;
  private static final int ATM_START_INDEX = 149;
  private static final int AAL5_START_INDEX = 197;
  private static final int EOA_START_INDEX = 582;
  private static final int IPOA_START_INDEX = 967;
  private static final int PPPR_START_INDEX = 1400;
  private static final int PPPOE_START_INDEX = 1784;
  private static final int IPOE_START_INDEX = 2167;
  private static final int BRIDGE_START_INDEX = 1;

	/**
	 * PVCs read from the device by refreshDb. getAal5AtmVpiVci creates one per AAL5 row, and each
	 * later step of the chain reads and extends these same objects before sync2db stores them.
	 */
	CCAMAPVC pvcs[];
  /**
   * Index occupancy for this element and page port, stored under the key neType TAB name TAB port.
   * initAmaIndexEntry resets it, refershTableFromDb marks the indexes of stored PVCs, and addPvc
   * takes new indexes from it and writes it back after each PVC.
   */
  CCAMAIndexEntry amaIndexEntry;

  JDialog cfgDlg;
  JDialog macDlg;

  /**
   * Number of DSL ports offered in the port combos; getStatus also uses it to bound the DSL
   * ifIndexes it reads (5 to 52).
   */
  private static final int TOTAL_PORT = 48;
  private ConfigResultPanel resultPanel = new ConfigResultPanel();
  JDialog resultDlg;

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140));
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JButton refreshBtn = new JButton();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JProgressBar jProgressBar1 = new JProgressBar();
  JButton deleteBtn = new JButton();
  JButton addBtn = new JButton();
  JButton commitBtn = new JButton();
  JPanel cfgPanel = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JButton okBtn = new JButton();
  JButton cancelBtn = new JButton();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JRadioButton eoaRb = new JRadioButton();
  JRadioButton ipoaRb = new JRadioButton();
  JRadioButton pppoaRb = new JRadioButton();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  JLabel jLabel10 = new JLabel();
  JLabel jLabel11 = new JLabel();
  JLabel jLabel12 = new JLabel();
  JLabel jLabel13 = new JLabel();
  JLabel jLabel14 = new JLabel();
  JComboBox portFromCb = new JComboBox();
  JComboBox portToCb = new JComboBox();
  /**
   * The spinner ranges bound the dialog input: VPI 0-255, VCI 0-65535, VLAN IDs 1-4095, priority
   * 0-7. checkInput also rejects 0/0 and 1/36.
   */
  JSpinner vpiSp = new NumberJSpinner(0, 0, 255, 1,"");
  JSpinner vciSp = new NumberJSpinner(0, 0, 65535, 1,"");
  JComboBox vpiCb = new JComboBox();
  JComboBox vciCb = new JComboBox();
  JSpinner cvlanSp = new NumberJSpinner(1, 1, 4095, 1,"");
  JSpinner svlanSp = new NumberJSpinner(1, 1, 4095, 1,"");
  JComboBox tagCb = new JComboBox();
  JSpinner prioritySp = new NumberJSpinner(0, 0, 7, 1,"");
  JComboBox etCb = new JComboBox();
  /**
   * The MAC limit starts at 16 within 1-128; only EOA PVCs send it to the device (createBridge).
   */
  JSpinner macLimitSp = new NumberJSpinner(16, 1, 128, 1,"");
  CustomIPAddressField ipTf = new CustomIPAddressField();
  CustomMACAddressField ipoaMacTf = new CustomMACAddressField();
  CustomMACAddressField pppoaMacTf = new CustomMACAddressField();
  JButton pppoaMacBtn = new JButton();
  JPanel macPanel = new JPanel();
  BorderLayout borderLayout5 = new BorderLayout();
  JPanel jPanel6 = new JPanel();
  JPanel jPanel7 = new JPanel();
  JButton jButton2 = new JButton();
  JButton jButton3 = new JButton();
  JLabel jLabel3 = new JLabel();
  CustomMACAddressField jTextField1 = new CustomMACAddressField();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JLabel jLabel15 = new JLabel();
  /**
   * Number of PVCs per port, items 1 to 8; addPvc reads the selected index plus 1.
   */
  JComboBox numberCb = new JComboBox();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * Builds the widgets only. Without an applet, getParameter falls back to Utility and the
   * built-in defaults.
   */
  public Pvc_Screen() {
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public Pvc_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Fills the combos, wires each button and combo to its adapter, and lays out three panels: the
   * main panel, the PVC dialog panel (cfgPanel) and the MAC panel (macPanel). It then creates
   * snmpUtil and registers this panel as its result listener. The dialogs that hold cfgPanel and
   * macPanel are created later, in initDlg.
   */
  private void jbInit() throws Exception {
    // Combo index i holds port i+1, so addPvc converts a selected index back by adding 1.
    for (int i = 1; i <= TOTAL_PORT; i++) {
      portFromCb.addItem(new Port(i));
      portToCb.addItem(new Port(i));
    }
    for(int i=1;i<=8;i++){
      numberCb.addItem(i+"");
    }
    // Index 1 means Increase, which addPvc turns into a step of 1 for each extra PVC; index 0
    // keeps the same value for every PVC.
    vpiCb.addItem("No Change");
    vpiCb.addItem("Increase");
    vciCb.addItem("No Change");
    vciCb.addItem("Increase");
    // Index 0 is True. addPvc passes the raw index to setTagIp, where 1 (False) puts the bridge in
    // the untagged list, and it stores tag 1 when True was chosen.
    tagCb.addItem("True");
    tagCb.addItem("False");
    // addPvc maps index 0 (llcmux) to encapsulation value 7 and index 1 (vcmux) to 1; getOther
    // later shows these numbers as MUX.
    etCb.addItem("llcmux");
    etCb.addItem("vcmux");

    this.setLayout(borderLayout1);
    jPanel2.setBorder(border1);
    jPanel1.setBorder(null);
    jPanel1.setLayout(borderLayout2);
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new Pvc_Screen_refreshBtn_actionAdapter(this));
    jPanel3.setLayout(borderLayout3);
    jPanel3.setBorder(border1);
    deleteBtn.setText("Delete");
    deleteBtn.addActionListener(new Pvc_Screen_deleteBtn_actionAdapter(this));
    jTable1.addMouseListener(new Pvc_Screen_jTable1_mouseAdapter(this));
    addBtn.setText("Add");
    addBtn.addActionListener(new Pvc_Screen_addBtn_actionAdapter(this));
    commitBtn.setText("Commit");
    commitBtn.addActionListener(new Pvc_Screen_commitBtn_actionAdapter(this));
    cfgPanel.setLayout(borderLayout4);
    jPanel5.setBorder(border1);
    jPanel4.setBorder(border1);
    jPanel4.setLayout(gridBagLayout1);
    okBtn.setText("OK");
    okBtn.addActionListener(new Pvc_Screen_okBtn_actionAdapter(this));
    cancelBtn.setText("Cancel");
    cancelBtn.addActionListener(new Pvc_Screen_cancelBtn_actionAdapter(this));
    jLabel1.setText("Port From:");
    jLabel2.setText("To:");
    jLabel4.setText("VPI:");
    jLabel5.setText("VCI:");
    jLabel6.setText("cVLAN ID:");
    jLabel7.setText("sVLAN ID:");
    jLabel8.setText("VLAN Tag:");
    jLabel9.setText("Priority:");
    eoaRb.setText("EOA");
    eoaRb.addActionListener(new Pvc_Screen_eoaRb_actionAdapter(this));
    ipoaRb.setText("IPOA");
    ipoaRb.addActionListener(new Pvc_Screen_ipoaRb_actionAdapter(this));
    pppoaRb.setText("PPPOA");
    pppoaRb.addActionListener(new Pvc_Screen_pppoaRb_actionAdapter(this));
    jLabel10.setText("Mux:");
    jLabel11.setText("MAC Limit:");
    jLabel12.setText("IP:");
    jLabel13.setText("MAC:");
    jLabel14.setText("MAC:");
    ipoaMacTf.setText("");
    pppoaMacTf.setEditable(false);
    pppoaMacTf.setToolTipText("");
    pppoaMacTf.setText("");
    portFromCb.addActionListener(new Pvc_Screen_portFromCb_actionAdapter(this));
    portToCb.addActionListener(new Pvc_Screen_portToCb_actionAdapter(this));
    pppoaMacBtn.setText("Set PPPOE MAC");
    // The PPPoE MAC button is handled by jButton1_actionPerformed.
    pppoaMacBtn.addActionListener(new Pvc_Screen_jButton1_actionAdapter(this));
    macPanel.setLayout(borderLayout5);
    jPanel7.setBorder(border1);
    jPanel6.setBorder(border1);
    jPanel6.setLayout(gridBagLayout2);
    jButton2.setText("OK");
    jButton2.addActionListener(new Pvc_Screen_jButton2_actionAdapter(this));
    jButton3.setText("Cancel");
    jButton3.addActionListener(new Pvc_Screen_jButton3_actionAdapter(this));
    jLabel3.setText("PPPOA MAC:");
    jLabel15.setText("PVC Number:");
    numberCb.addActionListener(new Pvc_Screen_numberCb_actionAdapter(this));
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(addBtn, null);
    jPanel2.add(deleteBtn, null);
    jPanel2.add(commitBtn, null);
    jPanel2.add(pppoaMacBtn, null);
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    jPanel1.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(jProgressBar1, BorderLayout.CENTER);
    cfgPanel.add(jPanel4, BorderLayout.CENTER);
    cfgPanel.add(jPanel5, BorderLayout.SOUTH);
    jPanel5.add(okBtn, null);
    jPanel5.add(cancelBtn, null);
    // refreshDb ends at 200, so a completed refresh fills the bar; a failed step also sets it to
    // this maximum.
    jProgressBar1.setMaximum(200);
    buttonGroup1.add(eoaRb);
    buttonGroup1.add(ipoaRb);
    buttonGroup1.add(pppoaRb);
    macPanel.add(jPanel6, BorderLayout.CENTER);
    macPanel.add(jPanel7, BorderLayout.SOUTH);
    jPanel7.add(jButton2, null);
    jPanel7.add(jButton3, null);

    // The MAC dialog holds a single label and a single MAC field.
    jPanel6.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(121, 28, 127, 0), 0, 0));
    jPanel6.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(121, 32, 127, 57), 220, 0));

    // cfgPanel grid rows: 0 port range, 1 PVC count, 2 VPI, 3 VCI, 4 cVLAN and sVLAN, 5 tag and
    // priority, 6 EOA with mux and MAC limit, 7 IPOA with IP and MAC, 8 PPPOA with the read-only
    // PPPoE MAC.
    jPanel4.add(jLabel14,
                new GridBagConstraints(1, 8, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(41, 0, 68, 0), 0, 0));
    jPanel4.add(pppoaMacTf,
                new GridBagConstraints(2, 8, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(38, 18, 68, 0), 88, 0));
    jPanel4.add(ipoaRb,
                new GridBagConstraints(0, 7, 1, 2, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(36, 36, 127, 22), 0, 0));
    jPanel4.add(jLabel13,
                new GridBagConstraints(3, 7, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(40, 21, 0, 30), 0, 0));
    jPanel4.add(jLabel12,
                new GridBagConstraints(1, 7, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(40, 0, 0, 14), 0, 0));
    jPanel4.add(ipoaMacTf,
                new GridBagConstraints(4, 7, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(37, 12, 0, 33), 89, 0));
    jPanel4.add(eoaRb,
                new GridBagConstraints(0, 6, 1, 2, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(32, 36, 53, 26), 0, 0));
    jPanel4.add(jLabel11,
                new GridBagConstraints(3, 6, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(36, 21, 0, 0), 0, 0));
    jPanel4.add(jLabel10,
                new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(36, 0, 0, 0), 0, 0));
    jPanel4.add(etCb,
                new GridBagConstraints(2, 6, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(33, 18, 0, 0), 132, 0));
    jPanel4.add(jLabel9,
                new GridBagConstraints(3, 5, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(31, 21, 0, 18), 0, 0));
    jPanel4.add(jLabel8,
                new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(31, 36, 0, 18), 0, 0));
    jPanel4.add(tagCb,
                new GridBagConstraints(2, 5, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(28, 18, 0, 0), 136, 0));
    jPanel4.add(jLabel7,
                new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(32, 21, 0, 0), 0, 0));
    jPanel4.add(jLabel6,
                new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(32, 36, 0, 21), 0, 0));
    jPanel4.add(jLabel5,
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(32, 36, 0, 53), 0, 0));
    jPanel4.add(vciCb,
                new GridBagConstraints(4, 3, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(29, 12, 0, 33), 105, 0));
    jPanel4.add(jLabel4,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(31, 36, 0, 54), 0, 0));
    jPanel4.add(vpiCb,
                new GridBagConstraints(4, 2, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(28, 12, 0, 33), 105, 0));
    jPanel4.add(jLabel15,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(29, 36, 0, 0), 0, 0));
    jPanel4.add(numberCb,
                new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(26, 18, 0, 0), 164, 0));
    jPanel4.add(portToCb,
                new GridBagConstraints(4, 0, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(55, 12, 0, 33), 129, 0));
    jPanel4.add(jLabel2,
                new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(55, 21, 0, 41), 0, 0));
    jPanel4.add(portFromCb,
                new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(55, 18, 0, 0), 128, 0));
    jPanel4.add(jLabel1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(55, 36, 0, 18), 0, 0));
    jPanel4.add(pppoaRb,
                new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(37, 36, 68, 10), 0, 0));
    jPanel4.add(vpiSp, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(29, 18, 0, 0), 140, 1));
    jPanel4.add(vciSp, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(30, 18, 0, 0), 107, 1));
    jPanel4.add(cvlanSp, new GridBagConstraints(2, 4, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(30, 18, 0, 0), 118, 0));
    jPanel4.add(ipTf, new GridBagConstraints(2, 7, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(37, 18, 0, 0), -73, -25));
    jPanel4.add(macLimitSp, new GridBagConstraints(4, 6, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(34, 12, 0, 33), 152, 1));
    jPanel4.add(prioritySp, new GridBagConstraints(4, 5, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(29, 12, 0, 33), 163, 1));
    jPanel4.add(svlanSp, new GridBagConstraints(4, 4, 1, 1, 1.0, 0.0
          ,GridBagConstraints.CENTER, GridBagConstraints.BOTH,
          new Insets(30, 12, 0, 33), 119, 0));
    // snmpUtil is built with the applet (null for the no-argument constructor) and reports every
    // set result back to setResult. It receives the parameter object only later, in customInit.
    snmpUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
	  snmpUtil.setConfigResultListener(this);
    UIUtil.setAllComponentFont(this);
  }

  /**
   * Creates three modal dialogs owned by this panel's frame. The result dialog shows resultPanel,
   * which add and delete fill while their worker threads run.
   */
  void initDlg() {
    cfgDlg = new JDialog(UIUtil.getFrame(this), "", true);
    cfgDlg.setTitle("VPI/VCI");
    cfgDlg.setModal(true);
    cfgDlg.getContentPane().add(cfgPanel, BorderLayout.CENTER);
    cfgDlg.pack();
    UIUtil.centerWindow(cfgDlg);
    UIUtil.setAllComponentFont(cfgPanel);

    macDlg = new JDialog(UIUtil.getFrame(this), "", true);
    macDlg.setTitle("PPPOA MAC");
    macDlg.setModal(true);
    macDlg.getContentPane().add(macPanel, BorderLayout.CENTER);
    macDlg.pack();
    UIUtil.centerWindow(macDlg);
    UIUtil.setAllComponentFont(macPanel);

    resultDlg = new JDialog(UIUtil.getFrame(this), "", true);
    resultDlg.setTitle("Config Result");
    resultDlg.setModal(true);
    resultDlg.getContentPane().add(resultPanel, BorderLayout.CENTER);
    resultDlg.pack();
    UIUtil.centerWindow(resultDlg);
    UIUtil.setAllComponentFont(resultPanel);
  }

  private void appendResultDetails(String result){
    resultPanel.appendResultDetails(result);
  }

  private void appendResult(String result){
    resultPanel.appendResult(result);
  }

  /**
   * Appends the text and then a newline to the summary in resultPanel.
   */
  private void appendResultLine(String result){
    appendResult(result);
    appendResult("\n");
  }

  /**
   * Replaces the model with an empty one holding columnNames; rows are added later by
   * refershTableFromDb.
   */
  void initTable(JTable table){
    tableModel = new PortVpiVciTableModel(columnNames, 0);
    table.setModel(tableModel);
  }

  /**
   * Looks a parameter up in po first, then in the applet, or in Utility when there is no applet.
   * As a last resort it supplies a built-in default for a fixed set of names; any other name with
   * no value returns null.
   */
  public String getParameter(String name) {
    if(po != null && (String)po.getParameter(name) != null) {
      return (String)po.getParameter(name);
    }

    Object s = null;
    String param = null;
    if (applet != null) {
      param = applet.getParameter(name);
    }
    else {
      param = (String) Utility.getParameter(name);
    }
    // Defaults apply only when every source returned null. DEVICE_TYPE falls back to 5 and is
    // parsed as an integer by customInit, so that name must always resolve to a number.
    if (param == null) {
      if (name.equals("MS_HOST")) {
        param = "localhost";
      }
      if (name.equals("WriteCommunity")) {
        param = "<community>";
      }
      if (name.equals("ManagedObjectName")) {
        param = "sample-ne";
      }
      if (name.equals("ReadCommunity")) {
        param = "<community>";
      }
      if (name.equals("URLPREFIX")) {
        param = "./projects/MiniDslamChassis/xml";
      }
      if (name.equals("CLIENT_CLASS_NAME")) {
        param = "com.adventnet.management.transport.TcpClientTransportImpl";
      }
      if (name.equals("CLIENT_SERVER")) {
        param = "TCP";
      }
      if (name.equals("MS_MODE")) {
        param = "3";
      }
      if (name.equals("HOST")) {
        param = "localhost";
      }
      if (name.equals("PORT")) {
        param = "161";
      }
      if (name.equals("MS_PORT")) {
        param = "9001";
      }
      if(name.equals("DEVICE_TYPE")){
        param = String.valueOf(5);
      }
    }
    return param;

  }

  private void setBusyCursor(){
    this.setCursor(UIUtil.getBusyCursor());
  }

  private void setNormalCursor(){
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Stores the properties in po, which getParameter checks first. Call this before customInit so
   * that the element name and type come from these values.
   */
  public void setProperties(Properties pos){
    po.setParameters(pos);
  }

  /**
   * Disables every button and shows the busy cursor while an operation runs.
   */
  private void toStartAction(){
    setBtnState(false);
    setBusyCursor();
  }

  /**
   * Re-enables the buttons but keeps Delete off until a table row is clicked again
   * (jTable1_mouseClicked).
   */
  private void toStopAction(){
    setBtnState(true);
    deleteBtn.setEnabled(false);
    setNormalCursor();
  }

  /**
   * Runs on the caller's thread. It creates the dialogs and model first, then reads the element
   * name and type, then makes two blocking SNMP reads (VLAN mode and PPPoE MAC). If both succeed
   * it resets the index entry and loads the table from storage; that load starts a full device
   * refresh when storage holds no index entry yet.
   */
  public void customInit(Applet applet) {
    initDlg();
    initTable(jTable1);
    currentManagedObject = getParameter("ManagedObjectName");
    neType = Integer.parseInt(getParameter("DEVICE_TYPE"));
    usapi = ClientAPIUtil.getUserStorageAPI();
    snmpUtil.setParameterObject(po);
    toStartAction();
    // If either read fails, the table stays empty and vlanMode or pppoeMac keeps its failure
    // value.
    if (!getVlanMode()){
      toStopAction();
      return;
    }
    if (!getPPPOAMAC()){
      toStopAction();
      return;
    }
    initAmaIndexEntry();
    refershTableFromDb();
    toStopAction();
  }

  /**
   * Appends one table row per stored CCAMAPVC for this element, type and page port, and marks each
   * PVC's indexes in amaIndexEntry. It then saves amaIndexEntry and sorts the table. Returns false
   * only when a storage call throws. Rows are appended, not replaced, so callers clear the table
   * or reset the entry first.
   */
  private boolean refershTableFromDb() {
    // Key example: type 5, element sample-ne and page port 2 give 5 TAB sample-ne TAB 2.
    // refreshOtherTable and addPvc build the same key.
    String key = neType+"\t"+
        this.getParameter("ManagedObjectName")+"\t"+
        AMA1011SDChassis.currentPagePort;
    Object obj=null;
    try {
      obj = usapi.getObject(key, "CCAMAIndexEntry");
      // No index entry means this page has not been read yet. The background thread reads the
      // device and calls back into this method once sync2db has stored the PVCs.
      if(obj==null){
        startQueryThread();
        return true;
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      return false;
    }
    Properties po = new Properties();
    po.setProperty("neName", currentManagedObject);
    po.setProperty("neType", String.valueOf(neType));
    po.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort + "");
    Vector objs = null;
    try {
      objs = usapi.getObjects("CCAMAPVC", po);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    if(pvcs!=null||!objs.isEmpty()){
    Enumeration e = objs.elements();
    CCAMAPVC pvc = null;
    String row[]=new String[9];
    while (e.hasMoreElements()) {
      pvc = (CCAMAPVC) e.nextElement();
      row[0]=new Port(pvc.getPortIndex()).toString();
      row[1]=pvc.getVpi()+"";
      row[2]=pvc.getVci()+"";
      // A stored status of 0 is shown as Up and anything else as Down, matching what getStatus and
      // addPvc store.
      if(pvc.getStatus()==0){
        row[3]="Up";
      }
      else{
        row[3]="Down";
      }
      row[4]=pvc.getType()+"";
      row[5]=pvc.getPriority()+"";
      row[6]=pvc.getCvlan()+" / "+pvc.getSvlan();
      // A stored tag of 1 is shown as True; 0 and -1 are shown as False.
      if(pvc.getTag()==1){
        row[7]="True";
      }
      else{
        row[7]="False";
      }
      row[8]=pvc.getOther()+"";
      tableModel.addRow(row);
      // The second and third indexes depend on the type. EOA passes its EoA and PPPR indexes,
      // PPPOA its PPPoE and PPPR indexes, and IPOA its IPoE and IPOA indexes; rows of any other
      // type mark nothing.
      if(pvc.getType().equals("EOA")){
        amaIndexEntry.occupyIndexs(pvc.getAal5IfIndex(),pvc.getEoaIfIndex(),pvc.getPpprIfIndex(),pvc.getBridgeIndex());
      }
      else if(pvc.getType().equals("PPPOA")){
        amaIndexEntry.occupyIndexs(pvc.getAal5IfIndex(),pvc.getPppoeIfIndex(),pvc.getPpprIfIndex(),pvc.getBridgeIndex());
      }
      else if(pvc.getType().equals("IPOA")){
        amaIndexEntry.occupyIndexs(pvc.getAal5IfIndex(),pvc.getIpoeIfIndex(),pvc.getIpoaIfIndex(),pvc.getBridgeIndex());
      }
    }
    }
    // Adds the entry when none existed under the key; otherwise overwrites it with the occupancy
    // just rebuilt.
    try {
      if(obj==null){
        usapi.addObject(amaIndexEntry, key);
      }
      else{
        usapi.updateObject(amaIndexEntry, key);
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
      return false;
    }
    tableModel.sort();
    return true;
  }

  /**
   * Starts a new occupancy record of strings made entirely of '0' characters: 384 long for EoA and
   * AAL5, 1152 for bridges and 768 for PPPoE, tied to the current page port. refershTableFromDb
   * then marks the indexes of stored PVCs in it.
   */
  private void initAmaIndexEntry(){
    char []aal5=new char[384];
    char []bridge=new char[1152];
    char []eoa=new char[384];
    char []pppoe=new char[768];
    Arrays.fill(aal5,'0');
    Arrays.fill(bridge,'0');
    Arrays.fill(eoa,'0');
    Arrays.fill(pppoe,'0');
    amaIndexEntry = new CCAMAIndexEntry(neType, currentManagedObject,
    String.valueOf(eoa), String.valueOf(aal5),
    String.valueOf(bridge), String.valueOf(pppoe));
    amaIndexEntry.setAmaCascadPort(AMA1011SDChassis.
    currentPagePort);
  }

  /**
   * Reads the MAC of profile row 1 and stores it in pppoeMac as colon-separated hex. On failure it
   * clears pppoeMac, shows the error and returns false so that callers stop.
   */
  public boolean getPPPOAMAC(){
    Object obj = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2.1", SNMPUtil.QUERY_TYPE_MULTI);
    if (obj == null || obj instanceof SnmpNull){
      pppoeMac="";
      showQueryErrorMsg();
      return false;
    }
    SnmpVar vars[] = (SnmpVar[]) obj;
    pppoeMac=trans2MacAddress(vars[0].toString());
    return true;
  }

  /**
   * Turns each character of the octet string into two lowercase hex digits and joins them with
   * colons; for example, characters with codes 0, 17 and 171 give 00:11:ab. Null or empty input
   * returns an empty string.
   */
  public String trans2MacAddress(String str){
    if(str==null||str.equals("")){
      return "";
    }
    String tem="";
    char[] temc=str.toCharArray();
    for(int i=0;i<str.length();i++){
      String xval=Integer.toHexString(temc[i])+"";
      if(xval.length()==1){
        xval="0"+xval;
      }
      tem=tem+xval+":";
    }
    if(tem.length()>0){
      tem=tem.substring(0,tem.length()-1);
    }
    return tem;
  }

  /**
   * Shows the last SNMP error, writes a Timeout or Fail summary into resultPanel, and returns
   * true. When snmpUtil holds neither a timeout code nor error text, it shows nothing and returns
   * false.
   */
  private boolean showQueryErrorMsg(){
    // 22 is the time-out error code
    if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
      SNMPUtil.showStatus(UIUtil.getFrame(
          this),
          "Query Result",
          "Time out. Maybe device is unreachable. if not, please try it again.",
          0);
      appendResultLine(" Timeout");
      appendResultLine("Configuration Finish.");
      appendResultLine("Configuration Result: Timeout.");
      resultPanel.setFinish(true);
      return true;
    }
    else if (snmpUtil.getLastErrorString() != null) {
      SNMPUtil.showStatus(UIUtil.getFrame(
          this),
          "Query Result", snmpUtil.getLastErrorString(), 0);
      appendResultLine(" Fail");
      appendResultLine("Configuration Finish.");
      appendResultLine("Configuration Result: Fail.");
      appendResultDetails(snmpUtil.getLastErrorString());
      resultPanel.setFinish(true);
      return true;
    }
    return false;
  }

  /**
   * Reads the scalar VLAN mode. A failed read sets -1 and returns false; a value other than 1 or 2
   * also sets -1 but returns true.
   */
  private boolean getVlanMode() {
    Object obj=snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.6.2.30.0",SNMPUtil.QUERY_TYPE_MULTI);
    if(obj==null ||obj instanceof SnmpNull){
      vlanMode=-1;
      showQueryErrorMsg();
      return false;
    }
    int mode=((SnmpInt)((SnmpVar[])obj)[0]).intValue();
    if(mode==1){
      vlanMode=VLAN_MODE_SINGLE;
    }
    else if(mode==2){
      vlanMode=VLAN_MODE_DOUBLE;
    }
    else
      vlanMode=-1;
    return true;
  }

  /**
   * Stops the refresh thread when the host disposes of the panel.
   */
  public void destroy() {
    stopQueryThread();
  }

  /**
   * Starts a new refresh thread that runs run(); each call creates its own thread.
   */
  private void startQueryThread() {
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Interrupts the current refresh thread and drops the reference to it.
   */
  private void stopQueryThread() {
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Empties the table without touching storage or pvcs.
   */
  private void clearScreen(){
    ( (DefaultTableModel) jTable1.getModel()).setRowCount(0);
  }

  /**
   * Enables or disables the buttons of the panel and of the PVC dialog together.
   */
  private void setBtnState(boolean b){
    refreshBtn.setEnabled(b);
    deleteBtn.setEnabled(b);
    addBtn.setEnabled(b);
    commitBtn.setEnabled(b);
    okBtn.setEnabled(b);
    cancelBtn.setEnabled(b);
    pppoaMacBtn.setEnabled(b);
  }

  /**
   * Standalone test entry point: shows the panel in an 800x600 frame and lets SNMPUtil set it up
   * for testing.
   */
  public static void main(String[] args) {
    JFrame mainFrame = new JFrame();
    mainFrame.setSize(800, 600);
    Pvc_Screen pvcScreen = new Pvc_Screen();
    mainFrame.getContentPane().add(pvcScreen);
    mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    mainFrame.setVisible(true);
    mainFrame.show();
    SNMPUtil.initForTest(pvcScreen);
  }

  /**
   * snmpUtil calls this with the result of each set; all handling happens in showConfigErrorMsg.
   */
  public void setResult(ConfigResultEvent configResultEvent) {
  showConfigErrorMsg(configResultEvent);
  }

  /**
   * On success it only clears wait, which releases waitForResponce. On failure it sets error,
   * which makes waitForResponce return false, and then reports the failure according to
   * CONFIG_ACTION.
   */
  private void showConfigErrorMsg(ConfigResultEvent configResultEvent) {
    Vector data = SNMPUtil.getConfigResult(configResultEvent);
    if (!SNMPUtil.isConfigSuccess(data)) {
      error = true;
      // Changing the PPPoE MAC uses no result dialog, so its failures go to a plain status window
      // and the buttons are restored here.
      if(CONFIG_ACTION.equals("Delete PPPOA MAC")||CONFIG_ACTION.equals("Add PPPOA MAC")){
        if (SNMPUtil.isTimeOut(data)) {
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
            "Time out. Maybe device is unreachable or SNMP community is read only.",
            0);
        }
        else
          SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), data);
        toStopAction();
        return;
      }
      // For PVC operations, a failure writes the outcome into resultPanel and starts a full device
      // refresh, so the table shows whatever the device now holds after a partial change.
      if (SNMPUtil.isTimeOut(data)) {
        appendResultLine(" Timeout");
        appendResultLine("Configuration Finish.");
        appendResultLine("Configuration Result: Timeout.");
        resultPanel.setFinish(true);
        toStartAction();
        clearScreen();
        startQueryThread();
        toStopAction();
      }
      else {
        appendResultLine(" Fail");
        appendResultLine("Configuration Finish.");
        appendResultLine("Configuration Result: Fail.");
        appendResultDetails(SNMPUtil.getDetailMessage(data));
        resultPanel.setFinish(true);
        toStartAction();
        clearScreen();
        startQueryThread();
        toStopAction();
      }
    }
    else{
      // Success is signalled only by clearing wait; error stays false.
      wait = false;
    }
  }

  /**
   * Full refresh on a background thread. It clears the table and rereads the VLAN mode and PPPoE
   * MAC. It then runs refreshDb to read every PVC table and store the result, flags the related
   * tables for refresh, and rebuilds the occupancy and the table from storage. Any failed step
   * fills the progress bar and stops the refresh.
   */
  public void run() {
    toStartAction();
    clearScreen();
    jProgressBar1.setValue(0);
    if(!getVlanMode()){
      jProgressBar1.setValue(jProgressBar1.getMaximum());
      toStopAction();
      return;
    }
    jProgressBar1.setValue(5);
    if (!getPPPOAMAC()) {
      jProgressBar1.setValue(jProgressBar1.getMaximum());
      toStopAction();
      return;
    }
    jProgressBar1.setValue(10);
    if(!refreshDb()){
      jProgressBar1.setValue(jProgressBar1.getMaximum());
      toStopAction();
      return;
    }
    // refreshOtherTable saves the previous amaIndexEntry first. initAmaIndexEntry and
    // refershTableFromDb then recompute it from the PVCs that sync2db just stored, and save it
    // again.
    refreshOtherTable();
    initAmaIndexEntry();
    refershTableFromDb();
    toStopAction();
  }

  /**
   * Sets needRefresh to 1 on the refresh records of five related tables (ACL, IGMP snooping, GVRP,
   * VLAN ports and static VLAN) for this element and page port. It also stores amaIndexEntry under
   * the index key. Returns false when any storage call throws.
   */
  private boolean refreshOtherTable(){
    try {
        int port = AMA1011SDChassis.currentPagePort;
        CCAMAPVCRefresh ccAMAACLRefresh = new CCAMAPVCRefresh();
        ccAMAACLRefresh.setAmaNEName(currentManagedObject);
        ccAMAACLRefresh.setNeType(neType);
        ccAMAACLRefresh.setNeedRefresh(1);
        ccAMAACLRefresh.setAmaCascadPort(port);
        ccAMAACLRefresh.setTableName("AMAACL");

        CCAMAPVCRefresh ccAMAIGMPSnoopingRefresh = new
            CCAMAPVCRefresh();
        ccAMAIGMPSnoopingRefresh.setAmaNEName(currentManagedObject);
        ccAMAIGMPSnoopingRefresh.setNeType(neType);
        ccAMAIGMPSnoopingRefresh.setNeedRefresh(1);
        ccAMAIGMPSnoopingRefresh.setAmaCascadPort(port);
        ccAMAIGMPSnoopingRefresh.setTableName("AMAIGMPSnooping");

        CCAMAPVCRefresh ccAMAVlanGvrpRefresh = new CCAMAPVCRefresh();
        ccAMAVlanGvrpRefresh.setAmaNEName(currentManagedObject);
        ccAMAVlanGvrpRefresh.setNeType(neType);
        ccAMAVlanGvrpRefresh.setNeedRefresh(1);
        ccAMAVlanGvrpRefresh.setAmaCascadPort(port);
        ccAMAVlanGvrpRefresh.setTableName("AMAVlanGvrp");

        CCAMAPVCRefresh ccAMAVlanPortsRefresh = new CCAMAPVCRefresh();
        ccAMAVlanPortsRefresh.setAmaNEName(currentManagedObject);
        ccAMAVlanPortsRefresh.setNeType(neType);
        ccAMAVlanPortsRefresh.setNeedRefresh(1);
        ccAMAVlanPortsRefresh.setAmaCascadPort(port);
        ccAMAVlanPortsRefresh.setTableName("AMAVlanPorts");

        CCAMAPVCRefresh ccAMAStaticVlanRefresh = new
          CCAMAPVCRefresh();
        ccAMAStaticVlanRefresh.setAmaNEName(currentManagedObject);
        ccAMAStaticVlanRefresh.setNeType(neType);
        ccAMAStaticVlanRefresh.setNeedRefresh(1);
        ccAMAStaticVlanRefresh.setAmaCascadPort(port);
        ccAMAStaticVlanRefresh.setTableName("AMAStaticVlan");

        Properties po = new Properties();
        po.setProperty("amaNEName", this.getParameter("ManagedObjectName"));
        po.setProperty("neType", String.valueOf(neType));
        po.setProperty("amaCascadPort", port + "");
        Vector ccAMAPVCRefreshs =  usapi.getObjects("CCAMAPVCRefresh", po);
        // If no refresh record exists yet for this element and port, all five are added; otherwise
        // all five are overwritten by key.
        if (ccAMAPVCRefreshs == null || ccAMAPVCRefreshs.size() == 0) {
          usapi.addObject(ccAMAACLRefresh, ccAMAACLRefresh.getKey());
          usapi.addObject(ccAMAIGMPSnoopingRefresh,
                          ccAMAIGMPSnoopingRefresh.getKey());
          usapi.addObject(ccAMAVlanGvrpRefresh, ccAMAVlanGvrpRefresh.getKey());
          usapi.addObject(ccAMAVlanPortsRefresh, ccAMAVlanPortsRefresh.getKey());
          usapi.addObject(ccAMAStaticVlanRefresh, ccAMAStaticVlanRefresh.getKey());
        }
        else {
          usapi.updateObject(ccAMAACLRefresh, ccAMAACLRefresh.getKey());
          usapi.updateObject(ccAMAIGMPSnoopingRefresh,
                              ccAMAIGMPSnoopingRefresh.getKey());
          usapi.updateObject(ccAMAVlanGvrpRefresh, ccAMAVlanGvrpRefresh.getKey());
          usapi.updateObject(ccAMAVlanPortsRefresh,
                              ccAMAVlanPortsRefresh.getKey());
          usapi.updateObject(ccAMAStaticVlanRefresh, ccAMAStaticVlanRefresh.getKey());
        }
        String key=neType+"\t"+
            this.getParameter("ManagedObjectName")+"\t"+
            AMA1011SDChassis.currentPagePort;
        Object obj = usapi.getObject(key, "CCAMAIndexEntry");
        if(obj==null){
          usapi.addObject(amaIndexEntry,key);
        }
        else{
          usapi.updateObject(amaIndexEntry,key);
        }
      }
      catch (Exception ex) {
        ex.printStackTrace();
        return false;
      }
      return true;
  }

  /**
   * First step of refreshDb. It walks the AAL5 mapping table and creates one CCAMAPVC per row,
   * holding the port, VPI, VCI and AAL5 ifIndex. Each later step finds its PVCs through these
   * fields.
   */
  private boolean getAal5AtmVpiVci(){
    Object obj = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.1.4.1.12", null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    if (obj == null || obj instanceof SnmpNull) {
      // No rows and no error mean the device has no PVCs. An empty array lets the later steps run
      // over nothing.
      if(snmpUtil.getLastErrorString()==null){
        pvcs = new CCAMAPVC[0];
        return true;
      }
      showQueryErrorMsg();
      return false;
    }
    SnmpVarBind[][] binds = (SnmpVarBind[][])obj;
    pvcs = new CCAMAPVC[(binds.length)];
    for (int i = 0; i < binds.length; i++) {
      for (int k = 0; k < binds[i].length; k++) {
        int[] oid = binds[i][k].getObjectID().toIntArray();
        // Each row's OID ends in ATM ifIndex, VPI and VCI; for example, a tail of 150.0.35 gives
        // ATM ifIndex 150, VPI 0 and VCI 35.
        int lineIndex = oid[oid.length - 3];
        int vpi = oid[oid.length - 2];
        int vci = oid[oid.length - 1];
        int aal5IfIndex = (int) ( (SnmpInt) binds[i][k].getVariable()).longValue();
        pvcs[i] = new CCAMAPVC();
        pvcs[i].setNeName(currentManagedObject);
        pvcs[i].setNeType(neType);
        pvcs[i].setAmaCascadPort(AMA1011SDChassis.currentPagePort);
        pvcs[i].setAal5IfIndex(aal5IfIndex);
        // ATM ifIndex 149 becomes port 1, and 196 becomes port 48.
        pvcs[i].setPortIndex(lineIndex + 1 - ATM_START_INDEX);
        pvcs[i].setVpi(vpi);
        pvcs[i].setVci(vci);
      }
    }
    return true;
  }

  /**
   * Maps each AAL5 ifIndex to the EoA ifIndex stacked on it and stores that on the matching PVC,
   * or -1 when there is none. Rows are keyed by EoA ifIndex and hold the AAL5 ifIndex as their
   * value.
   */
  private boolean getEoa(){
    int indexs[]=new int[384];
    Arrays.fill(indexs,-1);
    Object obj = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.4.1.1.2", null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    if (obj == null || obj instanceof SnmpNull) {
      if(snmpUtil.getLastErrorString()!=null){
        showQueryErrorMsg();
        return false;
      }
    }
    else{
      SnmpVarBind[][] binds = (SnmpVarBind[][])obj;
      for (int i = 0; i < binds.length; i++) {
        for (int k = 0; k < binds[i].length; k++) {
          int[] oid = binds[i][k].getObjectID().toIntArray();
          int eoaIfIndex=oid[oid.length-1];
          int aal5IfIndex = (int) ( (SnmpGauge) binds[i][k].getVariable()).longValue();
          // The slot is the AAL5 ifIndex minus 197; for example, EoA row 582 with value 198 sets
          // slot 1 to 582.
          indexs[aal5IfIndex-AAL5_START_INDEX]= eoaIfIndex;
        }
      }
    }
    // This loop also runs when the table came back empty, so every PVC then gets -1.
    for (int i = 0; i < pvcs.length; i++) {
      pvcs[i].setEoaIfIndex(indexs[pvcs[i].getAal5IfIndex()-AAL5_START_INDEX]);
    }
    return true;
  }

  /**
   * Follows the same pattern as getEoa for the IPOA table: each PVC gets the IPOA ifIndex on its
   * AAL5 interface, or -1. getIpoe and getIpoaIp depend on these values.
   */
  private boolean getIpoa(){
    int indexs[]=new int[384];
    Arrays.fill(indexs,-1);
    Object obj = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.26.1.1.2", null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    if (obj == null || obj instanceof SnmpNull) {
      if(snmpUtil.getLastErrorString()!=null){
        showQueryErrorMsg();
        return false;
      }
    }
    else{
      SnmpVarBind[][] binds = (SnmpVarBind[][])obj;
      for (int i = 0; i < binds.length; i++) {
        for (int k = 0; k < binds[i].length; k++) {
          int[] oid = binds[i][k].getObjectID().toIntArray();
          int ipoaIfIndex=oid[oid.length-1];
          int aal5IfIndex = (int) ( (SnmpGauge) binds[i][k].getVariable()).longValue();
          indexs[aal5IfIndex-AAL5_START_INDEX]= ipoaIfIndex;
        }
      }
    }
    for (int i = 0; i < pvcs.length; i++) {
      pvcs[i].setIpoaIfIndex(indexs[pvcs[i].getAal5IfIndex()-AAL5_START_INDEX]);
    }
    return true;
  }

  /**
   * Follows the same pattern for the PPPR table: each PVC gets the PPPR ifIndex on its AAL5
   * interface, or -1. getPppoe builds on these values.
   */
  private boolean getPppr(){
    int indexs[]=new int[384];
    Arrays.fill(indexs,-1);
    Object obj = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.19.1.1.2", null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    if (obj == null || obj instanceof SnmpNull) {
      if(snmpUtil.getLastErrorString()!=null){
        showQueryErrorMsg();
        return false;
      }
    }
    else{
      SnmpVarBind[][] binds = (SnmpVarBind[][])obj;
      for (int i = 0; i < binds.length; i++) {
        for (int k = 0; k < binds[i].length; k++) {
          int[] oid = binds[i][k].getObjectID().toIntArray();
          int ppprIfIndex=oid[oid.length-1];
          int aal5IfIndex = (int) ( (SnmpGauge) binds[i][k].getVariable()).longValue();
          indexs[aal5IfIndex-AAL5_START_INDEX]= ppprIfIndex;
        }
      }
    }
    for (int i = 0; i < pvcs.length; i++) {
      pvcs[i].setPpprIfIndex(indexs[pvcs[i].getAal5IfIndex()-AAL5_START_INDEX]);
    }
    return true;
  }

  /**
   * Maps an IPOA ifIndex to the IPoE ifIndex whose row value names it, using IPOA_START_INDEX as
   * the slot base; for example, a value of 968 fills slot 1. PVCs without a positive IPOA index
   * get -1.
   */
  private boolean getIpoe(){
    int indexs[]=new int[384];
    Arrays.fill(indexs,-1);
    Object obj = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.26.2.1.2", null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    if (obj == null || obj instanceof SnmpNull) {
      if(snmpUtil.getLastErrorString()!=null){
        showQueryErrorMsg();
        return false;
      }
    }
    else{
      SnmpVarBind[][] binds = (SnmpVarBind[][])obj;
      for (int i = 0; i < binds.length; i++) {
        for (int k = 0; k < binds[i].length; k++) {
          int[] oid = binds[i][k].getObjectID().toIntArray();
          int ipoeIfIndex=oid[oid.length-1];
          int aal5IfIndex = (int) ( (SnmpGauge) binds[i][k].getVariable()).longValue();
          indexs[aal5IfIndex-IPOA_START_INDEX]= ipoeIfIndex;
        }
      }
    }
    for (int i = 0; i < pvcs.length; i++) {
      if(pvcs[i].getIpoaIfIndex()<=0){
        pvcs[i].setIpoeIfIndex(-1);
      }
      else{
        pvcs[i].setIpoeIfIndex(indexs[pvcs[i].getIpoaIfIndex()-IPOA_START_INDEX]);
      }
    }
    return true;
  }

  /**
   * Maps a PPPR ifIndex to the PPPoE ifIndex stacked on it; the slot is the PPPR ifIndex minus
   * 1400, so 1400 is slot 0. PVCs without a positive PPPR index get -1.
   */
  private boolean getPppoe(){
    int indexs[]=new int[384];
    Arrays.fill(indexs,-1);
    Object obj = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.20.3.1.2", null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    if (obj == null || obj instanceof SnmpNull) {
      if(snmpUtil.getLastErrorString()!=null){
        showQueryErrorMsg();
        return false;
      }
    }
    else{
      SnmpVarBind[][] binds = (SnmpVarBind[][])obj;
      for (int i = 0; i < binds.length; i++) {
        for (int k = 0; k < binds[i].length; k++) {
          int[] oid = binds[i][k].getObjectID().toIntArray();
          int pppoeIfIndex=oid[oid.length-1];
          int ppprIfIndex = (int) ( (SnmpGauge) binds[i][k].getVariable()).longValue();
          indexs[ppprIfIndex-PPPR_START_INDEX]= pppoeIfIndex;
        }
      }
    }
    for (int i = 0; i < pvcs.length; i++) {
      if(pvcs[i].getPpprIfIndex()<=0){
        pvcs[i].setPppoeIfIndex(-1);
      }
      else{
        pvcs[i].setPppoeIfIndex(indexs[pvcs[i].getPpprIfIndex()-PPPR_START_INDEX]);
      }
    }
    return true;
  }

  /**
   * Reads the standard BRIDGE-MIB dot1dBasePortIfIndex column, which gives the interface under
   * each bridge port. It sorts bridge ports by whether that interface falls in the EoA, PPPoE or
   * IPoE range, then sets each PVC's type and bridge index from whichever upper interface the PVC
   * has.
   */
  private boolean getBridge(){
    int eoaBridges[]=new int[384];
    Arrays.fill(eoaBridges,-1);
    int ipoeBridges[]=new int[384];
    Arrays.fill(ipoeBridges,-1);
    int pppoeBridges[]=new int[384];
    Arrays.fill(pppoeBridges,-1);
    Object obj = snmpUtil.queryValues(".1.3.6.1.2.1.17.1.4.1.2", null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    if (obj == null || obj instanceof SnmpNull) {
      if(snmpUtil.getLastErrorString()!=null){
        showQueryErrorMsg();
        return false;
      }
    }
    else{
      SnmpVarBind[][] binds = (SnmpVarBind[][])obj;
      for (int i = 0; i < binds.length; i++) {
        for (int k = 0; k < binds[i].length; k++) {
          int[] oid = binds[i][k].getObjectID().toIntArray();
          int index=oid[oid.length-1];
          // Only bridge ports 1 to 384 are considered.
          if(index<=384){
            int ifIndex= (int) ( (SnmpInt) binds[i][k].getVariable()).longValue();
            // Each range holds 384 interfaces: EoA 582-965, PPPoE 1784-2167, IPoE 2167-2550.
            // Interface 2167 matches the PPPoE test first.
            if(ifIndex>=EOA_START_INDEX && ifIndex<966){
              eoaBridges[ifIndex-EOA_START_INDEX]= index;
            }
            else if(ifIndex>=PPPOE_START_INDEX && ifIndex<2168){
              pppoeBridges[ifIndex-PPPOE_START_INDEX]= index;
            }
            else if(ifIndex>=IPOE_START_INDEX && ifIndex<2551){
              ipoeBridges[ifIndex-IPOE_START_INDEX]= index;
            }
          }
        }
      }
    }
    // EoA is checked first, then PPPoE, then IPoE. A PVC with none of them gets no type here, and
    // getOther then gives it an empty Other text.
    for (int i = 0; i < pvcs.length; i++) {
      if(pvcs[i].getEoaIfIndex()!=-1){
        pvcs[i].setType("EOA");
        pvcs[i].setBridgeIndex(eoaBridges[pvcs[i].getEoaIfIndex()-EOA_START_INDEX]);
      }
      else if(pvcs[i].getPppoeIfIndex()!=-1){
        pvcs[i].setType("PPPOA");
        pvcs[i].setBridgeIndex(pppoeBridges[pvcs[i].getPppoeIfIndex()-PPPOE_START_INDEX]);
      }
      else if(pvcs[i].getIpoeIfIndex()!=-1){
        pvcs[i].setType("IPOA");
        pvcs[i].setBridgeIndex(ipoeBridges[pvcs[i].getIpoeIfIndex()-IPOE_START_INDEX]);
      }
    }
    return true;
  }

  /**
   * Reads one value per bridge port 1-384 into slot port-1 and copies it to each PVC's priority;
   * PVCs without a positive bridge index get -1. getMacLimit, getCvlan and getSvlan use the same
   * slot scheme.
   */
  private boolean getPriority(){
    int priorities[]=new int[384];
    Arrays.fill(priorities,-1);
    Object obj = snmpUtil.queryValues(".1.3.6.1.2.1.17.6.1.2.1.1.1", null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    if (obj == null || obj instanceof SnmpNull) {
      if(snmpUtil.getLastErrorString()!=null){
        showQueryErrorMsg();
        return false;
      }
    }
    else{
      SnmpVarBind[][] binds = (SnmpVarBind[][])obj;
      for (int i = 0; i < binds.length; i++) {
        for (int k = 0; k < binds[i].length; k++) {
          int[] oid = binds[i][k].getObjectID().toIntArray();
          int index=oid[oid.length-1];
          if(index<=384){
            priorities[index-1]= (int) ( (SnmpInt) binds[i][k].getVariable()).longValue();
          }
        }
      }
    }
    for (int i = 0; i < pvcs.length; i++) {
      if(pvcs[i].getBridgeIndex()<=0){
        pvcs[i].setPriority(-1);
      }
      else{
        pvcs[i].setPriority(priorities[pvcs[i].getBridgeIndex()-1]);
      }
    }
    return true;
  }

  /**
   * Reads the MAC limit of each bridge port as an unsigned integer; a PVC without a bridge gets
   * -1.
   */
  private boolean getMacLimit(){
    int indexs[]=new int[384];
    Arrays.fill(indexs,-1);
    Object obj = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1", null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    if (obj == null || obj instanceof SnmpNull) {
      if(snmpUtil.getLastErrorString()!=null){
        showQueryErrorMsg();
        return false;
      }
    }
    else{
      SnmpVarBind[][] binds = (SnmpVarBind[][])obj;
      for (int i = 0; i < binds.length; i++) {
        for (int k = 0; k < binds[i].length; k++) {
          int[] oid = binds[i][k].getObjectID().toIntArray();
          int index=oid[oid.length-1];
          if(index<=384){
            indexs[index-1]= (int)( (SnmpUnsignedInt) binds[i][k].getVariable()).longValue();
          }
        }
      }
    }
    for (int i = 0; i < pvcs.length; i++) {
      if(pvcs[i].getBridgeIndex()<=0){
        pvcs[i].setEoamaclimit(-1);
      }
      else{
        pvcs[i].setEoamaclimit(indexs[pvcs[i].getBridgeIndex()-1]);
      }
    }
    return true;
  }

  /**
   * Reads the cVLAN of each bridge port from the standard Q-BRIDGE-MIB dot1qPvid column, which
   * createBridge sets to the cVLAN.
   */
  private boolean getCvlan(){
    int indexs[]=new int[384];
    Arrays.fill(indexs,-1);
    Object obj = snmpUtil.queryValues(".1.3.6.1.2.1.17.7.1.4.5.1.1", null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    if (obj == null || obj instanceof SnmpNull) {
      if(snmpUtil.getLastErrorString()!=null){
        showQueryErrorMsg();
        return false;
      }
    }
    else{
      SnmpVarBind[][] binds = (SnmpVarBind[][])obj;
      for (int i = 0; i < binds.length; i++) {
        for (int k = 0; k < binds[i].length; k++) {
          int[] oid = binds[i][k].getObjectID().toIntArray();
          int index=oid[oid.length-1];
          if(index<=384){
            indexs[index-1]= (int)( (SnmpGauge) binds[i][k].getVariable()).longValue();
          }
        }
      }
    }
    for (int i = 0; i < pvcs.length; i++) {
      if(pvcs[i].getBridgeIndex()<=0){
        pvcs[i].setCvlan(-1);
      }
      else{
        pvcs[i].setCvlan(indexs[pvcs[i].getBridgeIndex()-1]);
      }
    }
    return true;
  }

  /**
   * Reads the sVLAN of each bridge port; createBridge writes this column only in double-VLAN mode.
   */
  private boolean getSvlan(){
    int indexs[]=new int[384];
    Arrays.fill(indexs,-1);
    Object obj = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.16.1.2", null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    if (obj == null || obj instanceof SnmpNull) {
      if(snmpUtil.getLastErrorString()!=null){
        showQueryErrorMsg();
        return false;
      }
    }
    else{
      SnmpVarBind[][] binds = (SnmpVarBind[][])obj;
      for (int i = 0; i < binds.length; i++) {
        for (int k = 0; k < binds[i].length; k++) {
          int[] oid = binds[i][k].getObjectID().toIntArray();
          int index=oid[oid.length-1];
          if(index<=384){
            indexs[index-1]= (int)( (SnmpGauge) binds[i][k].getVariable()).longValue();
          }
        }
      }
    }
    for (int i = 0; i < pvcs.length; i++) {
      if(pvcs[i].getBridgeIndex()<=0){
        pvcs[i].setSvlan(-1);
      }
      else{
        pvcs[i].setSvlan(indexs[pvcs[i].getBridgeIndex()-1]);
      }
    }
    return true;
  }

  /**
   * Reads the egress and untagged port lists of every VLAN row in one walk. Each bridge port
   * becomes 1 (tagged) when it is in egress but not untagged, and 0 when it is in both. Ports that
   * appear in no egress list stay -1, and so do PVCs without a bridge.
   */
  private boolean getTag(){
    int indexs[]=new int[384];
    Arrays.fill(indexs,-1);
    String[] oids = new String[]{".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3",
      ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5"};
    Object obj = snmpUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    if (obj == null || obj instanceof SnmpNull) {
      if(snmpUtil.getLastErrorString()!=null){
        showQueryErrorMsg();
        return false;
      }
    }
    else{
      SnmpVarBind[][] binds = (SnmpVarBind[][])obj;
      for (int i = 0; i < binds.length; i++) {
        // Column 0 of each row is the egress list and column 1 the untagged list, in the order of
        // oids.
        int[] oid = binds[i][0].getObjectID().toIntArray();
        int index=oid[oid.length-1];
        String egress= new VlanBridges(binds[i][0]).getBridgesString();
        String untagged= new VlanBridges(binds[i][1]).getBridgesString();
        // The commas at both ends make each member match as ,n, so port 5 is not found inside 15
        // or 150.
        egress=","+egress+",";
        untagged=","+untagged+",";
        // A port that is in several VLANs takes its value from the last VLAN row whose egress list
        // contains it.
        for(int k=BRIDGE_START_INDEX;k<385;k++){
          if(egress.indexOf(","+(k)+",")>=0 && untagged.indexOf(","+(k)+",")<0){
            indexs[k-1]=1;
          }
          else if(egress.indexOf(","+(k)+",")>=0 && untagged.indexOf(","+(k)+",")>=0){
            indexs[k-1]=0;
          }
        }
      }
    }
    for (int i = 0; i < pvcs.length; i++) {
      if(pvcs[i].getBridgeIndex()<=0){
        pvcs[i].setTag(-1);
      }
      else{
        pvcs[i].setTag(indexs[pvcs[i].getBridgeIndex()-1]);
      }
    }
    return true;
  }

  /**
   * Reads the encapsulation value of each ATM VC into a map keyed by port|VPI|VCI, such as 1|0|35,
   * and copies it to the PVC with the same key. A PVC the device returned no value for gets -1.
   */
  private boolean getEncapsType(){
    HashMap hm=new HashMap();
    Object obj = snmpUtil.queryValues(".1.3.6.1.2.1.37.1.7.1.11", null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    if (obj == null || obj instanceof SnmpNull) {
      if(snmpUtil.getLastErrorString()!=null){
        showQueryErrorMsg();
        return false;
      }
    }
    else{
      SnmpVarBind[][] binds = (SnmpVarBind[][]) obj;
      for(int i = 0; i < binds.length; i++) {
        for (int k = 0; k < binds[i].length; k++) {
          int[] oid=binds[i][0].getObjectID().toIntArray();
          int lineIndex = oid[oid.length - 3];
          int vpi = oid[oid.length - 2];
          int vci = oid[oid.length - 1];
          int type=(int)((SnmpInt)binds[i][k].getVariable()).longValue();
          hm.put(lineIndex+1-ATM_START_INDEX+"|"+vpi+"|"+vci,type+"");
        }
      }
    }
    for (int i = 0; i < pvcs.length; i++) {
      if(hm.get(pvcs[i].getPortIndex()+"|"+pvcs[i].getVpi()+"|"+pvcs[i].getVci())==null){
        pvcs[i].setEncapType(-1);
      }
      else{
        String type=hm.get(pvcs[i].getPortIndex()+"|"+pvcs[i].getVpi()+"|"+pvcs[i].getVci()).toString();
        pvcs[i].setEncapType(Integer.parseInt(type));
      }
    }
    return true;
  }

  /**
   * Reads the standard IF-MIB ifAdminStatus of DSL interfaces 5 to 52 into slots 0-47. Each PVC's
   * status becomes 0 when its port is up (1), and 1 otherwise, including ports with no reading.
   */
  private boolean getStatus(){
    int indexs[]=new int[384];
    Arrays.fill(indexs,-1);
    Object obj = snmpUtil.queryValues(".1.3.6.1.2.1.2.2.1.7", null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    if (obj == null || obj instanceof SnmpNull) {
      if(snmpUtil.getLastErrorString()!=null){
        showQueryErrorMsg();
        return false;
      }
    }
    else{
      SnmpVarBind[][] binds = (SnmpVarBind[][])obj;
      for (int i = 0; i < binds.length; i++) {
        for (int k = 0; k < binds[i].length; k++) {
          int[] oid = binds[i][0].getObjectID().toIntArray();
          int index=oid[oid.length-1];
          if(index>=DSL_START_INDEX && index<DSL_START_INDEX+TOTAL_PORT){
            indexs[index-DSL_START_INDEX]= (int)( (SnmpInt)binds[i][k].getVariable()).longValue();
          }
        }
      }
    }
    for (int i = 0; i < pvcs.length; i++) {
      if(indexs[pvcs[i].getPortIndex()-1]==1){
        pvcs[i].setStatus(0);
      }
      else if(indexs[pvcs[i].getPortIndex()-1]==2){
        pvcs[i].setStatus(1);
      }
      else{
        pvcs[i].setStatus(1);
      }
    }
    return true;
  }

  /**
   * Reads the route entries whose value is an IPoE ifIndex (2167-2550) and maps that ifIndex to
   * the IP taken from the row's index. Each PVC with an IPOA index then gets its IP, or an empty
   * string.
   */
  private boolean getIpoaIp(){
    HashMap hm=new HashMap();
    Object obj = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5", null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    if (obj == null || obj instanceof SnmpNull) {
      if(snmpUtil.getLastErrorString()!=null){
        showQueryErrorMsg();
        return false;
      }
    }
    else{
      SnmpVarBind[][] binds = (SnmpVarBind[][]) obj;
      for(int i = 0; i < binds.length; i++) {
        for (int k = 0; k < binds[i].length; k++) {
          int[] oid=binds[i][0].getObjectID().toIntArray();
          int index = (int)((SnmpInt)binds[i][k].getVariable()).longValue();
          if(index<IPOE_START_INDEX || index>=2551)
            continue;
          // The index ends in the IP and four mask octets, as setSingleIp builds it
          // (vlan.ip.255.255.255.255), so the IP is in the 8th to 5th arcs from the end.
          String ip=oid[oid.length - 8] + "." + oid[oid.length - 7] + "." +
          oid[oid.length - 6] + "." + oid[oid.length - 5];
          hm.put(index+"",ip);
        }
      }
    }
    for (int i = 0; i < pvcs.length; i++) {
      // PVCs whose IPOA index is -1 keep their IP unchanged.
      if(pvcs[i].getIpoaIfIndex()!=-1){
        if(hm.get(pvcs[i].getIpoeIfIndex()+"")==null){
          pvcs[i].setIpoaIP("");
        }
        else{
          String ip=hm.get(pvcs[i].getIpoeIfIndex()+"").toString();
          pvcs[i].setIpoaIP(ip);
        }
      }
    }
    return true;
  }

  /**
   * Finds each IPoE interface's MAC in two steps: profile index to MAC from the profile table,
   * then IPoE ifIndex to profile index from the IPoE row's profile column, which createPvc fills
   * with the profile id.
   */
  private boolean getIpoaMac(){
    HashMap hm=new HashMap();
    HashMap hm2=new HashMap();
    Object obj = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2", null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    // An empty profile table ends this step with success, and no PVC gets a MAC here.
    if (obj == null || obj instanceof SnmpNull) {
      if(snmpUtil.getLastErrorString()!=null){
        showQueryErrorMsg();
        return false;
      }
      else
        return true;
    }
    else{
      SnmpVarBind[][] binds = (SnmpVarBind[][]) obj;
      for(int i = 0; i < binds.length; i++) {
        for (int k = 0; k < binds[i].length; k++) {
          int[] oid=binds[i][0].getObjectID().toIntArray();
          int index = oid[oid.length-1];
          String mac=trans2MacAddress(binds[i][0].getVariable().toString());
          hm.put(index+"",mac);
        }
      }
    }
    // hm2 maps an IPoE ifIndex to the MAC of its profile, or to null when the profile is unknown.
    obj = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.26.2.1.3", null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    if (obj == null || obj instanceof SnmpNull) {
      if(snmpUtil.getLastErrorString()!=null){
        showQueryErrorMsg();
        return false;
      }
    }
    else{
      SnmpVarBind[][] binds = (SnmpVarBind[][]) obj;
      for(int i = 0; i < binds.length; i++) {
        for (int k = 0; k < binds[i].length; k++) {
          int[] oid=binds[i][0].getObjectID().toIntArray();
          int index0 = oid[oid.length-1];
          int index1 = (int)((SnmpInt)binds[i][k].getVariable()).longValue();
          hm2.put(index0+"",hm.get(index1+""));
        }
      }
    }
    for (int i = 0; i < pvcs.length; i++) {
      if(pvcs[i].getIpoaIfIndex()!=-1){
        if(hm2.get(pvcs[i].getIpoeIfIndex()+"")==null){
          pvcs[i].setIpoaMAC("");
        }
        else{
          String mac=hm2.get(pvcs[i].getIpoeIfIndex()+"").toString();
          pvcs[i].setIpoaMAC(mac);
        }
      }
    }
    return true;
  }

  /**
   * Builds the Other column text from fields set by the earlier steps: MUX and MAC limit for EOA,
   * IP and MAC for IPOA, and the shared PPPoE MAC for PPPOA. okBtn relies on the IP:x, MAC:y
   * format for its duplicate checks.
   */
  private boolean getOther(){
    for (int i = 0; i < pvcs.length; i++) {
      if (pvcs[i].getType() == null) {
        pvcs[i].setOther("");
      }
      else if (pvcs[i].getType().equals("EOA")) {
        pvcs[i].setOther("MUX:" + pvcs[i].getEncapType() + ", " + "MAC Limit:" +
                         pvcs[i].getEoamaclimit());
      }
      else if (pvcs[i].getType().equals("IPOA")) {
        pvcs[i].setOther("IP:" + pvcs[i].getIpoaIP() + ", " + "MAC:" +
                         pvcs[i].getIpoaMAC());
      }
      else if (pvcs[i].getType().equals("PPPOA")) {
        pvcs[i].setOther("MAC:" + pppoeMac);
      }
      else {
        pvcs[i].setOther("");
      }
    }
    return true;
  }

  /**
   * Replaces the stored PVCs of this element, type and page port with the pvcs just read: it
   * deletes each stored record, then adds each new one under its own key. Storage exceptions
   * propagate to refreshDb.
   */
  private boolean sync2db() throws UserTransactionException,NmsStorageException,RemoteException{
    Properties ppo = new Properties();
    ppo.setProperty("neName",currentManagedObject);
    ppo.setProperty("neType",String.valueOf(neType));
    ppo.setProperty("amaCascadPort",AMA1011SDChassis.currentPagePort + "");
    Vector objs = usapi.getObjects("CCAMAPVC", ppo);
    if(pvcs!=null||!objs.isEmpty()){
      Enumeration e = objs.elements();
      CCAMAPVC pvc = null;
      while (e.hasMoreElements()) {
        pvc = (CCAMAPVC) e.nextElement();
        usapi.deleteObject(pvc, pvc.getKey());
      }
    }
    String key=null;
    for (int i=0;i<pvcs.length;i++){
      key=pvcs[i].getKey();
      usapi.addObject(pvcs[i],key);
    }
    return true;
  }

  /**
   * Runs the read steps in dependency order and stops at the first failure. The AAL5 step creates
   * the PVCs; the stacked-interface steps need the AAL5, IPOA and PPPR indexes; getBridge needs
   * the upper interfaces; the bridge-attribute steps need the bridge index; getOther needs all of
   * them. The bar advances by 10 per step out of 200.
   */
  private boolean refreshDb(){
    if(!getAal5AtmVpiVci())return false;
    jProgressBar1.setValue(20);
    if(!getEoa())return false;
    jProgressBar1.setValue(30);
    if(!getIpoa())return false;
    jProgressBar1.setValue(40);
    if(!getPppr())return false;
    jProgressBar1.setValue(50);
    if(!getIpoe())return false;
    jProgressBar1.setValue(60);
    if(!getPppoe())return false;
    jProgressBar1.setValue(70);
    if(!getBridge())return false;
    jProgressBar1.setValue(80);
    if(!getPriority())return false;
    jProgressBar1.setValue(90);
    if(!getMacLimit())return false;
    jProgressBar1.setValue(100);
    if(!getCvlan())return false;
    jProgressBar1.setValue(110);
    if(!getSvlan())return false;
    jProgressBar1.setValue(120);
    if(!getTag())return false;
    jProgressBar1.setValue(130);
    if(!getEncapsType())return false;
    jProgressBar1.setValue(140);
    if(!getStatus())return false;
    jProgressBar1.setValue(150);
    if(!getIpoaIp())return false;
    jProgressBar1.setValue(160);
    if(!getIpoaMac())return false;
    jProgressBar1.setValue(170);
    if(!getOther())return false;
    jProgressBar1.setValue(180);
    // Storage errors from sync2db are printed and count as a failed refresh.
    try{
        if (!sync2db()) return false;
    }catch(Exception ex){
      ex.printStackTrace();
      return false;
    }
    jProgressBar1.setValue(200);
    return true;
  }

  /**
   * Starts a full device refresh in the background.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Any click on the table enables Delete; delete acts on whichever rows are selected when it
   * runs.
   */
  public void jTable1_mouseClicked(MouseEvent e) {
    deleteBtn.setEnabled(true);
  }

  /**
   * Checks the selected rows against static VLANs on the event thread, then deletes on a worker
   * thread while the modal result dialog shows progress. The thread is started before setVisible
   * because the modal dialog blocks this handler until it is closed.
   */
  public void deleteBtn_actionPerformed(ActionEvent e) {
    int[] idxs = jTable1.getSelectedRows();
    if(!checkVlan(idxs))return;
    toStartAction();
    if (idxs.length == 0) {
      toStopAction();
      return;
    }
    resultPanel.reset();
    Thread thread=new Thread(new Runnable() {
      public void run() {
        if(!delete()){
          toStopAction();
          return;
        }
        toStopAction();
      }
    });
    thread.start();
    resultDlg.setVisible(true);
  }

  /**
   * Shows an error and returns false when a selected PVC's bridge port appears in the egress list
   * of any stored static VLAN other than Default-Vlan. Missing records skip the check, and an
   * exception while checking also ends in true.
   */
  private boolean checkVlan(int[] idxs){
    String portIndex,vlanId,vpi,vci;
    int bridgeIndex;
    try{
      for(int i=0;i<idxs.length;i++){
        // The port filter is the Port cell text from its sixth character on; delete builds the
        // same filter.
        portIndex=jTable1.getValueAt(idxs[i],0).toString().substring(5);
        vpi=jTable1.getValueAt(idxs[i],1).toString();
        vci=jTable1.getValueAt(idxs[i],2).toString();
        Properties po = new Properties();
        po.setProperty("neName", currentManagedObject);
        po.setProperty("neType", String.valueOf(neType));
        po.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort + "");
        po.setProperty("portIndex", portIndex+"");
        po.setProperty("vpi",vpi+"");
        po.setProperty("vci",vci+"");
        Vector objs = storageAPI.getObjects("CCAMAPVC", po);
        if ((objs == null) || (objs.size() == 0)) {
          System.out.println("(objs == null) || (objs.size() == 0)");
        }
        else{
          Enumeration e1 = objs.elements();
          while (e1.hasMoreElements()) {
            CCAMAPVC pvc = (CCAMAPVC) e1.nextElement();
            bridgeIndex=pvc.getBridgeIndex();
            System.out.println("bridge:"+bridgeIndex);
             //check staticvlan table here,can't delete bridge included in statcvlan except default vlan
            Properties po1 = new Properties();
            po1.setProperty("deviceName", currentManagedObject);
            po1.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort + "");
            Vector vlanobjs = storageAPI.getObjects("CCAMAStaticVlan", po1);
            if ((vlanobjs == null) || (vlanobjs.size() == 0)) {
              System.out.println("(vlanobjs == null) || (vlanobjs.size() == 0)");
              continue;
            }
            Enumeration ve = vlanobjs.elements();
            while (ve.hasMoreElements()) {
              CCAMAStaticVlan vlan = (CCAMAStaticVlan) ve.nextElement();
              String egressPorts=vlan.getEgressPorts();
              System.out.println("egressports:"+egressPorts);
              StringTokenizer st = new StringTokenizer(egressPorts,",");
              while (st.hasMoreTokens()) {
              	if(Integer.parseInt(st.nextToken())==bridgeIndex){
              	  vlanId = vlan.getVlanName();
              	  // Membership in Default-Vlan alone does not block the delete.
              	  if(!vlanId.equals("Default-Vlan")){
                    System.out.println("this is included by staticvlan:"+vlanId);
                    JOptionPane.showMessageDialog(null, "This bridge is reserverd by staticvlan:" + vlanId+",please check first", "Error", JOptionPane.ERROR_MESSAGE);
                    return false;
              	  }
              	}
              }
            }
          }
        }
      }
    }catch(Exception ex){
      ex.printStackTrace();
    }
    return true;
  }

  /**
   * For each selected row it finds the stored PVC and refuses the run if an ACL uses its bridge.
   * Otherwise it removes the bridge from its VLAN, deletes the PVC on the device, removes the
   * stored record and flags the related tables for refresh. A failure stops the loop, and PVCs
   * already deleted stay deleted. On success the table is reloaded from storage.
   */
  private boolean delete(){
    int[] idxs = jTable1.getSelectedRows();
    try {
      appendResultLine("Begin Configuration:");
      for (int i = 0; i < idxs.length; i++) {
        Properties po = new Properties();
        po.setProperty("neName", currentManagedObject);
        po.setProperty("neType", String.valueOf(neType));
        po.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort + "");
        po.setProperty("portIndex", jTable1.getValueAt(idxs[i], 0).toString().substring(5));
        po.setProperty("vpi", jTable1.getValueAt(idxs[i], 1).toString());
        po.setProperty("vci", jTable1.getValueAt(idxs[i], 2).toString());
        Vector objs = usapi.getObjects("CCAMAPVC", po);
        // Rows with no stored match are skipped without a result line.
        if ((objs == null) || (objs.size() == 0)) continue;
        CCAMAPVC pvc = (CCAMAPVC) objs.get(0);
        appendResult("Delete Port " + pvc.getPortIndex() + " (" + pvc.getVpi() + "/" +
                     pvc.getVci() + ") :");
        // An ACL match stops the whole run and starts a full device refresh.
        if (isInAcl(pvc)) {
          appendResultLine(" Fail, may be it used in ACL table.");
          appendResultLine("Configuration Finish.");
          appendResultLine("Configuration Result: Fail.");
          resultPanel.setFinish(true);
          toStartAction();
          clearScreen();
          startQueryThread();
          toStopAction();
          return false;
        }
        // VLAN membership is cleared before the device rows are removed, and storage changes only
        // after both sets are confirmed.
        if (!deleteBridgeFromVlan(pvc))return false;
        if (!deletePvc(pvc)) return false;
        usapi.deleteObject(pvc, pvc.getKey());
        Properties po1 = new Properties();
        po1.setProperty("amaNEName", this.getParameter("ManagedObjectName"));
        po1.setProperty("neType", String.valueOf(neType));
        po1.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort + "");
        Enumeration e1 = usapi.getObjects("CCAMAPVCRefresh", po1).elements();
        while (e1.hasMoreElements()) {
          CCAMAPVCRefresh obj = (CCAMAPVCRefresh) e1.nextElement();
          obj.setNeedRefresh(1);
          usapi.updateObject(obj, obj.getKey());
        }
        appendResultLine(" Success");
      }
      appendResultLine("Configuration Finish.");
      appendResultLine("Configuration Result: Success.");
      resultPanel.setFinish(true);
      toStartAction();
      clearScreen();
      refershTableFromDb();
      return true;
    } catch (Exception ex) {
      ex.printStackTrace();
      return false;
    }
  }

  /**
   * Builds one multi-variable set that removes the PVC's route, bridge port, upper interfaces and
   * ATM VC in that order. When the DSL interface was up, the set takes it down first and brings it
   * back up last. Returns true only when the set is confirmed.
   */
  private boolean deletePvc(CCAMAPVC pvc){
    try{
      int dslIndex=AMAIndexUtil.getDslIfIndexByLinePortIndex(pvc.getPortIndex(),neType);
      int atmIndex=AMAIndexUtil.getAtmIfIndexByLinePortIndex(pvc.getPortIndex(),neType);
      Object obj = snmpUtil.queryValues(".1.3.6.1.2.1.2.2.1.7."+dslIndex, SNMPUtil.QUERY_TYPE_MULTI);
      if (obj == null || obj instanceof SnmpNull) {
        showQueryErrorMsg();
        return false;
      }
      int status = Integer.parseInt(((SnmpVar[]) obj)[0].toString());
      Vector oids=new Vector();
      Vector vars=new Vector();
      // ifAdminStatus 1 is up. The set writes 2 first and 1 last, so the changes in between happen
      // while the port is down.
      if (status == 1) {
        oids.add(".1.3.6.1.2.1.2.2.1.7."+dslIndex);
        vars.add(new SnmpInt(2));
      }
      // An IPOA PVC with an IP also has its route entry removed, indexed by VLAN id and IP as
      // setSingleIp and setDoubleIp create it.
      if(pvc.getType().equals("IPOA")&&pvc.getIpoaIP()!=null&&!pvc.getIpoaIP().equals("")){
        if(vlanMode==VLAN_MODE_SINGLE){
          oids.add(".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11."+pvc.getCvlan()+"."+pvc.getIpoaIP()+".255.255.255.255");
          vars.add(new SnmpInt(2));
        }
        else if(vlanMode==VLAN_MODE_DOUBLE){
          // In double mode, the route's VLAN index is the internal VLAN that the sVLAN.cVLAN table
          // maps to, as setDoubleTag assigns it.
          obj = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3."+pvc.getSvlan()+"."+pvc.getCvlan(), SNMPUtil.QUERY_TYPE_MULTI);
          if (obj == null || obj instanceof SnmpNull) {
            showQueryErrorMsg();
            return false;
          }
          int vlanId = Integer.parseInt(((SnmpVar[]) obj)[0].toString());
          oids.add(".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11."+vlanId+"."+pvc.getIpoaIP()+".255.255.255.255");
          vars.add(new SnmpInt(2));
        }
      }
      // PVCs without a positive bridge index have no bridge row to remove.
      if (pvc.getBridgeIndex() >= 1) {
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1."+pvc.getBridgeIndex());
        vars.add(new SnmpInt(6));
      }
      // Each type removes the rows that createPvc made for it: EoA; IPoE then IPOA; PPPoE then
      // PPPR.
      if(pvc.getType().equals("EOA")){
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.4.1.1.8." + pvc.getEoaIfIndex());
        vars.add(new SnmpInt(6));
      }
      else if(pvc.getType().equals("IPOA")){
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.26.2.1.7." + pvc.getIpoeIfIndex());
        vars.add(new SnmpInt(6));
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.26.1.1.4." + pvc.getIpoaIfIndex());
        vars.add(new SnmpInt(6));
      }
      else if(pvc.getType().equals("PPPOA")){
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.20.3.1.11." + pvc.getPppoeIfIndex());
        vars.add(new SnmpInt(6));
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.19.1.1.9." + pvc.getPpprIfIndex());
        vars.add(new SnmpInt(6));
      }
      oids.add(".1.3.6.1.2.1.37.1.7.1.13."+atmIndex+"."+pvc.getVpi()+"."+pvc.getVci());
      vars.add(new SnmpInt(6));
      if (status == 1) {
        oids.add(".1.3.6.1.2.1.2.2.1.7."+dslIndex);
        vars.add(new SnmpInt(1));
      }
      String[] oids1 = new String[oids.size()];
      for (int j = 0; j < oids.size(); j++) {
        oids1[j] = oids.get(j).toString();
      }
      SnmpVar[] vars1 = new SnmpVar[vars.size()];
      for (int j = 0; j < vars.size(); j++) {
        vars1[j] = (SnmpVar) vars.get(j);
      }
      // Every set follows the same order: name the action, arm wait and error, send, then block in
      // waitForResponce until setResult answers.
      CONFIG_ACTION = "Delete PVC";
      wait = true;
      error = false;
      snmpUtil.setValues(oids1, vars1, SNMPUtil.SET_MULTIPLE_VALUE, CONFIG_ACTION);
      if(waitForResponce()){
        return true;
      }
      return false;
    }catch(Exception e){
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Returns true when storage holds an ACL for this element and page port that uses the PVC's
   * bridge. Storage errors count as not used.
   */
  private boolean isInAcl(CCAMAPVC pvc){
    int bridgeIndex=pvc.getBridgeIndex();
    try{
      Properties po = new Properties();
      po.setProperty("name", currentManagedObject);
      po.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort + "");
      po.setProperty("bridgeId", String.valueOf(bridgeIndex));
      Vector objs = usapi.getObjects("CCAMAACL", po);
      if ((objs != null) && (objs.size() > 0)) {
        return true;
      }
      return false;
    }catch(Exception ex){
      ex.printStackTrace();
    }
    return false;
  }

  /**
   * Removes the PVC's bridge port from the egress and untagged lists of its VLAN and writes the
   * lists back. The VLAN id is the cVLAN in single mode; otherwise it is the internal VLAN found
   * through the sVLAN.cVLAN table.
   */
  private boolean deleteBridgeFromVlan(CCAMAPVC pvc){
    try{
      int vlanId = -1;
      if(vlanMode==VLAN_MODE_SINGLE){
        vlanId=pvc.getCvlan();
      }
      else {
        Object obj = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3."+pvc.getSvlan()+"."+pvc.getCvlan());
        if (obj == null || obj instanceof SnmpNull) {
          showQueryErrorMsg();
          return false;
        }
        vlanId = Integer.parseInt(((SnmpVar) obj).toString());
      }
      String[] oids1 = new String[]{".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanId,
          ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + vlanId,
          ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanId,
          ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + vlanId};
      Object obj = snmpUtil.queryValues(oids1, SNMPUtil.QUERY_TYPE_MULTI);
      if (obj == null || obj instanceof SnmpNull) {
        showQueryErrorMsg();
        return false;
      }
      SnmpVar[] vars1 = (SnmpVar[]) obj;

      // Values 0 and 2 are the egress and untagged lists, in the order of oids1.
      String egress = new VlanBridges(vars1[0]).getBridgesString();
      String untagged = new VlanBridges(vars1[2]).getBridgesString();
      egress = "," + egress + ",";
      untagged = "," + untagged + ",";
      // With egress 3,7,12 and bridge 7, the string ,3,7,12, becomes ,3,12,.
      egress=egress.replaceAll(","+pvc.getBridgeIndex()+",",",");
      untagged=untagged.replaceAll(","+pvc.getBridgeIndex()+",",",");
      // The second list is written empty and the last column set to 1, the same as setSingleTag
      // and setDoubleTag write.
      vars1 = new SnmpVar[]{
          SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(egress)),
          SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate("")),
          SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(untagged)),
          new SnmpInt(1)
      };
      CONFIG_ACTION = "Delete Bridge from VLAN";
      wait = true;
      error = false;
      snmpUtil.setValues(oids1, vars1, SNMPUtil.SET_MULTIPLE_VALUE, CONFIG_ACTION);
      if(waitForResponce()){
        return true;
      }
      return false;
    }catch(Exception e){
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Resets the PVC dialog to its defaults and shows it modally.
   */
  public void addBtn_actionPerformed(ActionEvent e) {
    clearDlg();
    cfgDlg.setVisible(true);
  }

  /**
   * In single-VLAN mode it hides the sVLAN field and relabels cVLAN as VLAN ID; a mode of -1 shows
   * both fields. It then restores each field's default value.
   */
  void clearDlg(){
    if(vlanMode==VLAN_MODE_SINGLE){
      jLabel7.setVisible(false);
      svlanSp.setVisible(false);
      jLabel6.setText("VLAN ID:");
    }else{
      jLabel7.setVisible(true);
      svlanSp.setVisible(true);
      jLabel6.setText("cVLAN ID:");
    }
    numberCb.setSelectedIndex(0);
    portFromCb.setSelectedIndex(0);
    portToCb.setSelectedIndex(0);
    vpiSp.setValue(new Integer(0));
    vpiCb.setSelectedIndex(0);
    vciSp.setValue(new Integer(0));
    vciCb.setSelectedIndex(0);
    cvlanSp.setValue(new Integer(1));
    svlanSp.setValue(new Integer(1));
    tagCb.setSelectedIndex(0);
    prioritySp.setValue(new Integer(0));
    pppoaMacTf.setText(pppoeMac);
    // Clicking EOA runs its handler, which resets the mux, MAC limit, IP and MAC fields and
    // enables the port range.
    eoaRb.doClick();
  }

  /**
   * Hands the commit to CommitDialog with the same parameter object, on the event thread with a
   * busy cursor.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    CommitDialog c = new CommitDialog(this, applet);
    c.setParameterObject(po);
    c.commit();
    setNormalCursor();
  }

  /**
   * Keeps To at or after From by moving To forward.
   */
  public void portFromCb_actionPerformed(ActionEvent e) {
    if (portFromCb.getSelectedIndex() > portToCb.getSelectedIndex()) {
      portToCb.setSelectedIndex(portFromCb.getSelectedIndex());
    }
  }

  /**
   * Keeps From at or before To by moving From back.
   */
  public void portToCb_actionPerformed(ActionEvent e) {
    if (portFromCb.getSelectedIndex() > portToCb.getSelectedIndex()) {
      portFromCb.setSelectedIndex(portToCb.getSelectedIndex());
    }
  }

  /**
   * PPPOA uses neither mux, MAC limit, IP nor IPOA MAC, so those fields are reset and disabled;
   * port ranges and counts stay allowed.
   */
  public void pppoaRb_actionPerformed(ActionEvent e) {
    etCb.setSelectedIndex(0);
    etCb.setEnabled(false);
    macLimitSp.setValue(new Integer(0));
    macLimitSp.setEnabled(false);
    ipTf.setText("0.0.0.0");
    ipTf.setEnabled(false);
    ipoaMacTf.setText("00:00:00:00:00:00");
    ipoaMacTf.setEnabled(false);
    portToCb.setEnabled(true);
    numberCb.setEnabled(true);
  }

  /**
   * IPOA takes one IP and one MAC per PVC, so the port range is reduced to the From port and the
   * count to 1.
   */
  public void ipoaRb_actionPerformed(ActionEvent e) {
    etCb.setSelectedIndex(0);
    etCb.setEnabled(false);
    macLimitSp.setValue(new Integer(0));
    macLimitSp.setEnabled(false);
    ipTf.setText("0.0.0.0");
    ipTf.setEnabled(true);
    ipoaMacTf.setText("00:00:00:00:00:00");
    ipoaMacTf.setEnabled(true);
    portToCb.setEnabled(false);
    numberCb.setEnabled(false);
    portToCb.setSelectedIndex(this.portFromCb.getSelectedIndex());
    numberCb.setSelectedIndex(0);
  }

  /**
   * EOA enables mux and MAC limit and allows port ranges and counts.
   */
  public void eoaRb_actionPerformed(ActionEvent e) {
    etCb.setSelectedIndex(0);
    etCb.setEnabled(true);
    macLimitSp.setValue(new Integer(0));
    macLimitSp.setEnabled(true);
    ipTf.setText("0.0.0.0");
    ipTf.setEnabled(false);
    ipoaMacTf.setText("00:00:00:00:00:00");
    ipoaMacTf.setEnabled(false);
    portToCb.setEnabled(true);
    numberCb.setEnabled(true);
  }

  public void cancelBtn_actionPerformed(ActionEvent e) {
    cfgDlg.setVisible(false);
  }

  /**
   * Rejects the VPI/VCI pairs 0/0 and 1/36, which the message says the device reserves.
   */
  private boolean checkInput(){
    if(Integer.parseInt(vpiSp.getValue().toString())==1&&
       Integer.parseInt(vciSp.getValue().toString())==36){
      SNMPUtil.showStatus(UIUtil.getWindow(this),
                          "VPI/VCI","1/36 is reserved by device!","");
      return false;
    }
    if(Integer.parseInt(vpiSp.getValue().toString())==0&&
       Integer.parseInt(vciSp.getValue().toString())==0){
      SNMPUtil.showStatus(UIUtil.getWindow(this),
                          "VPI/VCI","0/0 is reserved by device!","");
      return false;
    }
    if(pppoaRb.isSelected()){
      if(pppoeMac==null||pppoeMac.equals("")){
        SNMPUtil.showStatus(UIUtil.getWindow(this),
                            "VPI/VCI","Please set PPPOE MAC!","");
      }
    }
    return true;
  }

  /**
   * Validates on the event thread: IP format, duplicate IP or MAC among existing IPOA rows, and
   * reserved VPI/VCI pairs. It then closes the dialog and runs addPvc on a worker thread while the
   * modal result dialog shows progress.
   */
  public void okBtn_actionPerformed(ActionEvent e) {
    if(ipoaRb.isSelected() && !CustomIPAddressField.isIpAddressValid(ipTf.getText())){
      SNMPUtil.showStatus(UIUtil.getFrame(
          this),
          "Query Result", "Invalid IP Address!", 0);
          return;
    }
    if(ipoaRb.isSelected()){
      for (int i = 0; i < jTable1.getRowCount(); i++) {
        String other=jTable1.getValueAt(i,8).toString();
        if(other.indexOf("IP:"+ipTf.getText()+",")!=-1){
          SNMPUtil.showStatus(UIUtil.getFrame(
              this),
              "Query Result", "This IP Address has existed!", 0);
              return;
        }
        if(other.indexOf(", MAC:"+ipoaMacTf.getText())!=-1){
          SNMPUtil.showStatus(UIUtil.getFrame(
              this),
              "Query Result", "This MAC Address has existed!", 0);
              return;
        }
      }
    }
    toStartAction();
    if (!checkInput()) {
      toStopAction();
      return;
    }
    cfgDlg.setVisible(false);
    resultPanel.reset();
    Thread thread=new Thread(new Runnable() {
      public void run() {
        if(!addPvc()){
          toStopAction();
          return;
        }
        toStopAction();
      }
    });
    thread.start();
    resultDlg.setVisible(true);
  }

  /**
   * Polls every 250 ms. A set error returns false, a cleared wait returns true, and otherwise
   * count grows by 250 until it exceeds SNMPUtil.CONFIGTASK_TIME_OUT. With a limit of 1000, the
   * loop sleeps six times (1500 ms) before giving up.
   */
  boolean waitForResponce()throws InterruptedException {
    int count = 0;
    int wait_interval = 250;
    while (true) {
      Thread.sleep(wait_interval);
      if (error)return false;
      if (!wait) return true;
      if (count > SNMPUtil.CONFIGTASK_TIME_OUT)
        return false;
      count += wait_interval;
    }
  }

  /**
   * Returns the index of the MAC profile that holds mac, creating one when none exists; returns -1
   * on any failure. The PPPoE MAC lives in row 1 of the same table, so an IPOA MAC equal to it
   * gets index 1.
   */
  private int getMacProfileId(String mac){
    String [] oids=new String[]{".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2"};
    Object obj = snmpUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    if (obj == null || obj instanceof SnmpNull){
      showQueryErrorMsg();
      return -1;
    }
    SnmpVarBind binds[][] = (SnmpVarBind[][])obj;
    if(binds.length>0){
      for(int i=0;i<binds.length;i++){
        // Profile MACs are compared in the colon-separated hex form that trans2MacAddress
        // produces.
        if(trans2MacAddress(binds[i][0].getVariable().toString()).equals(mac)){
          int[]oid=binds[i][0].getObjectID().toIntArray();
          return oid[oid.length-1];
        }
      }
    }
    // no profile with this MAC yet: create one at the first free index
    int itemp=1;
    // Takes the first gap in ascending row order: rows 1, 2 and 4 give 3, and rows 1 and 2 also
    // give 3.
    for(int i=0;i<binds.length;i++){
      int[]oid=binds[i][0].getObjectID().toIntArray();
      if(oid[oid.length-1]!=itemp)
        break;
      itemp++;
    }
    // The new row gets the MAC in its .2 column and 4 in its .3 column, the same pair that
    // jButton2 writes for the PPPoE row.
    oids=new String[]{".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2."+itemp,
    ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.3."+itemp};
    SnmpVar []vars=new SnmpVar[]{
      new SnmpAskeyBits(mac),
      new SnmpInt(4)
    };
    try{
      CONFIG_ACTION = "Create MAC Profile";
      wait = true;
      error = false;
      snmpUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, CONFIG_ACTION);
      if(!waitForResponce()){
        return -1;
      }
    }catch(Exception e){
      e.printStackTrace();
      return -1;
    }
    // Reads the new row back, so a set that was accepted but did not create the row still fails.
    obj=snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2."+itemp);
    if (obj == null || obj instanceof SnmpNull){
      showQueryErrorMsg();
      return -1;
    }
    return itemp;
  }

  /**
   * Adds number PVCs on each port from portFrom to portTo. The k-th PVC on a port adds k to the VPI
   * and VCI whose step is "Increase". For example, VPI 0, VCI 35 with number 3 and only VCI
   * increasing gives 0/35, 0/36, 0/37. Any failure stops the
   * whole run, and PVCs already added stay.
   */
  private boolean addPvc(){
    int macProfileId=-1;
    String mac=ipoaMacTf.getText();
    if(ipoaRb.isSelected()){
      macProfileId=getMacProfileId(mac);
      if(macProfileId==-1){
        JOptionPane.showMessageDialog(this, "Add MAC Profile Failed.","Failed", JOptionPane.ERROR_MESSAGE);
        return false;
      }
    }
    // Combo indexes are zero-based, while port numbers start at 1.
    int portFrom = portFromCb.getSelectedIndex() + 1;
    int portTo = portToCb.getSelectedIndex() + 1;
    int vpi = Integer.parseInt(vpiSp.getValue().toString());
    int vci = Integer.parseInt(vciSp.getValue().toString());
    int vpiNo = 0;
    // Steps are 0 or 1; with count 3 and VPI increasing from 8, the PVCs use VPI 8, 9 and 10.
    if (vpiCb.getSelectedIndex() == 1) {
      vpiNo = 1;
    }
    int vciNo = 0;
    if (vciCb.getSelectedIndex() == 1) {
      vciNo = 1;
    }
    int adminStatus = -1;
    int mux;
    // 7 and 1 are the values createPvc writes to the VC and getEncapsType reads back.
    if (etCb.getSelectedIndex() == 0) {
      mux = 7;
    }
    else {
      mux = 1;
    }
    String type = "";
    if (eoaRb.isSelected()) {
      type = "EOA";
    }
    else if (ipoaRb.isSelected()) {
      type = "IPOA";
    }
    else if (pppoaRb.isSelected()) {
      type = "PPPOA";
    }
    int cvlanId = Integer.parseInt(cvlanSp.getValue().toString());
    int svlanId = Integer.parseInt(svlanSp.getValue().toString());
    int macLimit = Integer.parseInt(macLimitSp.getValue().toString());
    int priority = Integer.parseInt(prioritySp.getValue().toString());
    String ip = ipTf.getText();
    // Raw combo index: 0 is True and 1 is False. setTagIp receives it unchanged, while storage
    // gets the inverse.
    int tag = tagCb.getSelectedIndex();
    int number=numberCb.getSelectedIndex()+1;
    int aal5IfIndex;
    int eoaIfIndex;
    int ppprIfIndex;
    int bridgeIndex;
    int dslIfIndex;
    int atmIfIndex;
    appendResultLine("Begin Configuration:");
    // The outer loop runs over ports and the inner loop over the count, so ports 1-2 with count 2
    // add four PVCs in the order 1a, 1b, 2a, 2b.
    for (int i = portFrom; i <= portTo; i++) {
      for(int k=0;k<number;k++){
        int tempVpi=vpi+k*vpiNo;
        int tempVci=vci+k*vciNo;
        appendResult("Add Port " + i + " (" + tempVpi + "/" + tempVci + ") :");
        dslIfIndex= AMAIndexUtil.getDslIfIndexByLinePortIndex(i, neType);
        atmIfIndex= AMAIndexUtil.getAtmIfIndexByLinePortIndex(i, neType);
        // Indexes are taken from amaIndexEntry before any set, and the type is passed so the entry
        // can choose by type. For IPOA and PPPOA the eoa and pppr variables hold other interface
        // kinds (see below).
        aal5IfIndex= amaIndexEntry.getAndOccupyMinEmptyAal5IfIndex();
        eoaIfIndex= amaIndexEntry.getAndOccupyMinEmptyEoaIfIndex(type);
        ppprIfIndex= amaIndexEntry.getAndOccupyMinEmptyPpprIfIndex(type);
        bridgeIndex= amaIndexEntry.getAndOccupyMinEmptyBridgeIndex();
        Object obj = snmpUtil.queryValues(".1.3.6.1.2.1.2.2.1.7."+dslIfIndex,SNMPUtil.QUERY_TYPE_MULTI);
        if (obj == null || obj instanceof SnmpNull) {
          showQueryErrorMsg();
          return false;
        }
        // The current DSL admin status tells createPvc whether to wrap its set in a down/up pair.
        adminStatus = Integer.parseInt(((SnmpVar[]) obj)[0].toString());
        // Device order: the PVC stack first, then the bridge port, then VLAN membership and the
        // IPOA route. A false return stops the whole run, and earlier PVCs stay in place.
        if(!createPvc(dslIfIndex,atmIfIndex,aal5IfIndex,eoaIfIndex,ppprIfIndex,adminStatus,
           tempVpi,tempVci,type,mux,macProfileId)){
          return false;
        }
        if(!createBridge(bridgeIndex, eoaIfIndex, cvlanId,
                         svlanId, priority, type, macLimit)){
          return false;
        }
        if(!setTagIp(bridgeIndex,eoaIfIndex,cvlanId,svlanId,tag,ip)){
          return false;
        }
        CCAMAPVC pvc = new CCAMAPVC();
        pvc.setAal5IfIndex(aal5IfIndex);
        pvc.setAmaCascadPort(AMA1011SDChassis.currentPagePort);
        pvc.setBridgeIndex(bridgeIndex);
        pvc.setCvlan(cvlanId);
        pvc.setEncapType(mux);
        pvc.setEoamaclimit(macLimit);
        pvc.setIpoaIP(ip);
        pvc.setIpoaMAC(mac);
        pvc.setNeName(currentManagedObject);
        pvc.setNeType(neType);
        // eoaIfIndex and ppprIfIndex are reused per type: for IPOA they hold the IPoE and IPOA
        // indexes, for PPPOA the PPPoE and PPPR indexes, matching what createPvc writes.
        if(type.equals("EOA")){
          pvc.setOther("MUX:" + mux + ", " + "MAC Limit:" + macLimit);
          pvc.setPppoeIfIndex(-1);
          pvc.setPpprIfIndex(-1);
          pvc.setIpoaIfIndex(-1);
          pvc.setIpoeIfIndex(-1);
          pvc.setEoaIfIndex(eoaIfIndex);
        }
        else if(type.equals("IPOA")){
          pvc.setOther("IP:" + ip + ", " + "MAC:" + mac);
          pvc.setPppoeIfIndex(-1);
          pvc.setPpprIfIndex(-1);
          pvc.setIpoaIfIndex(ppprIfIndex);
          pvc.setIpoeIfIndex(eoaIfIndex);
          pvc.setEoaIfIndex(-1);
        }
        else if(type.equals("PPPOA")){
          pvc.setOther("MAC:" + pppoeMac);
          pvc.setPppoeIfIndex(eoaIfIndex);
          pvc.setPpprIfIndex(ppprIfIndex);
          pvc.setIpoaIfIndex(-1);
          pvc.setIpoeIfIndex(-1);
          pvc.setEoaIfIndex(-1);
        }
        pvc.setPortIndex(i);
        pvc.setPriority(priority);
        // Stored in the form getStatus and getTag produce: status 0 for admin up, and tag 1 when
        // True was chosen.
        pvc.setStatus(adminStatus==1?0:1);
        pvc.setSvlan(svlanId);
        pvc.setTag(tag==0?1:0);
        pvc.setType(type);
        pvc.setVci(tempVci);
        pvc.setVpi(tempVpi);
        // For each PVC, the record and the updated index entry are stored and the related tables
        // flagged, so after a later failure storage matches the PVCs already created.
        String key=pvc.getKey();
        try {
          usapi.addObject(pvc, key);
          key=neType+"\t"+
              this.getParameter("ManagedObjectName")+"\t"+
              AMA1011SDChassis.currentPagePort;
          usapi.updateObject(amaIndexEntry,key);
          Properties po1 = new Properties();
          po1.setProperty("amaNEName", this.getParameter("ManagedObjectName"));
          po1.setProperty("neType", String.valueOf(neType));
          po1.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort + "");
          Enumeration e1 = usapi.getObjects("CCAMAPVCRefresh", po1).elements();
          CCAMAPVCRefresh obj1 = null;
          while (e1.hasMoreElements()) {
            obj1 = (CCAMAPVCRefresh) e1.nextElement();
            obj1.setNeedRefresh(1);
            usapi.updateObject(obj1, obj1.getKey());
          }
        }
        catch (Exception ex) {
          ex.printStackTrace();
          return false;
        }
        appendResultLine(" Success");
      }
    }
    appendResultLine("Configuration Finish.");
    appendResultLine("Configuration Result: Success.");
    resultPanel.setFinish(true);
    // The table is reloaded from storage, and refershTableFromDb marks the stored indexes again in
    // the same amaIndexEntry.
    clearScreen();
    refershTableFromDb();
    return true;
  }

  private static String getNextIp(String ip){
    String temp[]=ip.split("\\.");
    int value[]=new int[4];
    for(int i=0;i<4;i++){
      value[i]=Integer.parseInt(temp[i]);
    }
    if(value[3]!=255){
      return value[0]+"."+value[1]+"."+value[2]+"."+(value[3]+1);
    }
    if(value[2]!=255){
      return value[0]+"."+value[1]+"."+(value[2]+1)+"."+0;
    }
    if(value[1]!=255){
      return value[0]+"."+(value[1]+1)+"."+0+"."+0;
    }
    if(value[0]!=255){
      return (value[0]+1)+"."+0+"."+0+"."+0;
    }
    return "0.0.0.0";
  }

  /**
   * Adds the bridge port to its VLAN and, for IPOA, creates the route entry. Single mode uses the
   * cVLAN directly, and double mode uses the internal VLAN returned by setDoubleTag; any other
   * vlanMode fails.
   */
  private boolean setTagIp(int bridgeIndex,int eoaIfIndex,int cvlanId,int svlanId,int tag,String pduIp){
    if(vlanMode==VLAN_MODE_SINGLE){
      if(!setSingleTag(bridgeIndex,cvlanId,tag)){
        return false;
      }
      if(ipoaRb.isSelected()){
        if(!setSingleIp(eoaIfIndex,cvlanId,pduIp))
          return false;
      }
    }
    else if(vlanMode==VLAN_MODE_DOUBLE){
      int vlanId=setDoubleTag(bridgeIndex,cvlanId,svlanId,tag);
      if(vlanId==-1){
        return false;
      }
      if(ipoaRb.isSelected()){
        if(!setDoubleIp(eoaIfIndex,vlanId,pduIp))
          return false;
      }
    }
    else{
      return false;
    }
    return true;
  }

  private boolean setDoubleIp(int eoaIfIndex,int ridIndex,String pduIp){
    try{
      Object obj=snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2."+ridIndex);
      if (obj == null | obj instanceof SnmpNull){
        if(snmpUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
          SNMPUtil.showStatus(UIUtil.getFrame(
              this),
              "Query Result",
              "Time out. Maybe device is unreachable. if not, please try it again.",
              0);
          return false;
        }
        CONFIG_ACTION = "Create RID";
        wait = true;
        error = false;
        snmpUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2."+ridIndex, new SnmpInt(4), CONFIG_ACTION);
        if(!waitForResponce()){
          return false;
        }
      }
      String[]oids=new String[]{
      ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4."+ridIndex+"."+pduIp+".255.255.255.255",
      ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5."+ridIndex+"."+pduIp+".255.255.255.255",
      ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11."+ridIndex+"."+pduIp+".255.255.255.255"
      };
      SnmpVar[] vars=new SnmpVar[]{
      new SnmpIpAddress(pduIp),
      new SnmpInt(eoaIfIndex),
      new SnmpInt(1)
      };
      CONFIG_ACTION = "Create IPOA IP";
      wait = true;
      error = false;
      snmpUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, CONFIG_ACTION);
      if(waitForResponce()){
        return true;
      }
      return false;
    }catch(Exception e){
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Finds the internal VLAN for an sVLAN/cVLAN pair and creates it when missing: it allocates the
   * lowest free VLAN id, creates that VLAN with empty lists, creates the sVLAN row, maps
   * sVLAN.cVLAN to the new id and reads the mapping back. It then adds the bridge port to that
   * VLAN as setSingleTag does and returns the id, or -1 on any failure.
   */
  private int setDoubleTag(int bridgeIndex,int cvlanId,int svlanId,int tag){
    try{
      String[]oids;
      SnmpVar[] vars;
      int vlanId=-1;
      Object obj = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3."+svlanId+"."+cvlanId);
      if (obj == null | obj instanceof SnmpNull){
        if(snmpUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
          SNMPUtil.showStatus(UIUtil.getFrame(
              this),
              "Query Result",
              "Time out. Maybe device is unreachable. if not, please try it again.",
              0);
          return -1;
        }
        // Used only when the pair is not mapped yet; for example, VLAN rows 1, 2 and 5 give id 3.
        vlanId=getMinVlanId();
        if(vlanId==-1)
          return -1;
        oids = new String[]{".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + vlanId,
            ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanId,
            ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + vlanId,
            ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanId,
            ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + vlanId
        };
        vars = new SnmpVar[]{new SnmpString("vlan-"+vlanId),
            SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate("")),
            SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate("")),
            SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate("")),
            new SnmpInt(4)
        };
        CONFIG_ACTION = "Create VLAN";
        wait = true;
        error = false;
        snmpUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, CONFIG_ACTION);
        if(!waitForResponce()){
          return -1;
        }

        // The sVLAN row gets 2, 1, 2 and 4 in its four columns, whether or not it already exists.
        oids = new String[]{".1.3.6.1.4.1.3646.1300.8.1.3.19.1.2."+svlanId,
            ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.3."+svlanId,
            ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.4."+svlanId,
            ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.5."+svlanId
        };
        vars = new SnmpVar[]{new SnmpInt(2),
            new SnmpInt(1),
            new SnmpInt(2),
            new SnmpInt(4)
        };
        CONFIG_ACTION = "Create sVLAN";
        wait = true;
        error = false;
        snmpUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, CONFIG_ACTION);
        if(!waitForResponce()){
          return -1;
        }
        oids=new String[]{".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3."+svlanId+"."+cvlanId,
            ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.4."+svlanId+"."+cvlanId
        };
        vars=new SnmpVar[]{
          new SnmpGauge(vlanId),
          new SnmpInt(4)
        };
        CONFIG_ACTION = "Create sVLAN.cVLAN";
        wait = true;
        error = false;
        snmpUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, CONFIG_ACTION);
        if(!waitForResponce()){
          return -1;
        }
        obj = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3."+svlanId+"."+cvlanId);
        if (obj == null | obj instanceof SnmpNull){
          showQueryErrorMsg();
          return -1;
        }
      }
      // obj holds either the first read or the read-back, and both carry the mapped VLAN id as a
      // gauge.
      vlanId = (int)((SnmpGauge) ((SnmpVar) obj)).longValue();
      oids = new String[]{".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanId,
          ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + vlanId,
          ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanId,
          ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + vlanId
      };
      obj = snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
      if (obj == null | obj instanceof SnmpNull){
        showQueryErrorMsg();
        return -1;
      }
      SnmpVar[] vars1 = (SnmpVar[]) obj;

      // This read uses four oids, so egress and untagged are at positions 0 and 2; setSingleTag
      // reads five and uses 1 and 3.
      String egress = new VlanBridges(vars1[0]).getBridgesString();
      String untagged = new VlanBridges(vars1[2]).getBridgesString();
      egress = "," + egress + ",";
      untagged = "," + untagged + ",";
      // Appending keeps the comma-wrapped form: ,3, plus 7 becomes ,3,7,.
      if(egress.indexOf(","+bridgeIndex+",")<0){
        egress=egress+bridgeIndex+",";
      }
      // A tag of 1 here is the False choice, so the bridge joins the untagged list; 0 removes it
      // from that list.
      if(tag==1){
        if(untagged.indexOf(","+bridgeIndex+",")<0){
          untagged=untagged+bridgeIndex+",";
        }
      }
      else{
        if(untagged.indexOf(","+bridgeIndex+",")>=0){
          untagged=untagged.replaceAll(","+bridgeIndex+",",",");
        }
      }
      vars1 = new SnmpVar[]{
          SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(egress)),
          SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate("")),
          SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(untagged)),
          new SnmpInt(1)
      };
      CONFIG_ACTION = "Modify VLAN";
      wait = true;
      error = false;
      snmpUtil.setValues(oids, vars1, SNMPUtil.SET_MULTIPLE_VALUE, CONFIG_ACTION);
      if(waitForResponce()){
        return vlanId;
      }
    }catch(Exception e){
      e.printStackTrace();
    }
    return -1;
  }

  /**
   * Walks the VLAN table and returns the first id not present, counting from 1 in ascending row
   * order; rows 1, 2 and 3 give 4. Returns -1 when the read fails.
   */
  private int getMinVlanId(){
    Object obj = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    if (obj == null || obj instanceof SnmpNull){
      showQueryErrorMsg();
      return -1;
    }
    SnmpVarBind binds[][] = (SnmpVarBind[][])obj;
    int vlanId=1;
    for(int i=0;i<binds.length;i++){
      int []oid=binds[i][0].getObjectID().toIntArray();
      if(oid[oid.length-1]!=vlanId){
        return vlanId;
      }
      vlanId++;
    }
    return vlanId;
  }

  /**
   * Same as setDoubleIp but with the cVLAN as the RID index; used in single-VLAN mode.
   */
  private boolean setSingleIp(int eoaIfIndex, int cvlanId, String pduIp){
    try{
      Object obj=snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2."+cvlanId);
      if (obj == null | obj instanceof SnmpNull){
        if(snmpUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
          SNMPUtil.showStatus(UIUtil.getFrame(
              this),
              "Query Result",
              "Time out. Maybe device is unreachable. if not, please try it again.",
              0);
          return false;
        }
        CONFIG_ACTION = "Create RID";
        wait = true;
        error = false;
        snmpUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2."+cvlanId, new SnmpInt(4), CONFIG_ACTION);
        if(!waitForResponce()){
          return false;
        }
      }
      String[]oids=new String[]{
      ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4."+cvlanId+"."+pduIp+".255.255.255.255",
      ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5."+cvlanId+"."+pduIp+".255.255.255.255",
      ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11."+cvlanId+"."+pduIp+".255.255.255.255"
      };
      SnmpVar[] vars=new SnmpVar[]{
      new SnmpIpAddress(pduIp),
      new SnmpInt(eoaIfIndex),
      new SnmpInt(1)
      };
      CONFIG_ACTION = "Create IPOA IP";
      wait = true;
      error = false;
      snmpUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, CONFIG_ACTION);
      if(waitForResponce()){
        return true;
      }
      return false;
    }catch(Exception e){
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Adds the bridge port to VLAN vlanId (the cVLAN). When that VLAN cannot be read, it first
   * creates it, named vlan-<id> with empty lists. It then sets the untagged membership from tag
   * and writes the lists back.
   */
  private boolean setSingleTag(int bridgeIndex,int vlanId,int tag){
    try{
      String []oids = new String[]{".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + vlanId,
          ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanId,
          ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + vlanId,
          ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanId,
          ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + vlanId
      };
      Object obj = snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
      if (obj == null | obj instanceof SnmpNull){
        if(snmpUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
          SNMPUtil.showStatus(UIUtil.getFrame(
              this),
              "Query Result",
              "Time out. Maybe device is unreachable. if not, please try it again.",
              0);
          return false;
        }
        // Creation writes the name, three empty lists and 4; the VLAN is then read again to get
        // its lists.
        SnmpVar[]vars1 = new SnmpVar[]{
            new SnmpString("vlan-"+vlanId),
            SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate("")),
            SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate("")),
            SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate("")),
            new SnmpInt(4)
        };
        CONFIG_ACTION = "Create VLAN";
        wait = true;
        error = false;
        snmpUtil.setValues(oids, vars1, SNMPUtil.SET_MULTIPLE_VALUE, CONFIG_ACTION);
        if(!waitForResponce()){
          return false;
        }
        obj = snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
        if (obj == null | obj instanceof SnmpNull){
          showQueryErrorMsg();
          return false;
        }
      }
      SnmpVar[] vars1 = (SnmpVar[]) obj;

      // This read uses five oids, so egress and untagged are at positions 1 and 3.
      String egress = new VlanBridges(vars1[1]).getBridgesString();
      String untagged = new VlanBridges(vars1[3]).getBridgesString();
      egress = "," + egress + ",";
      untagged = "," + untagged + ",";
      if(egress.indexOf(","+bridgeIndex+",")<0){
        egress=egress+bridgeIndex+",";
      }
      if(tag==1){
        if(untagged.indexOf(","+bridgeIndex+",")<0){
          untagged=untagged+bridgeIndex+",";
        }
      }
      else{
        if(untagged.indexOf(","+bridgeIndex+",")>=0){
          untagged=untagged.replaceAll(","+bridgeIndex+",",",");
        }
      }
      // The write-back leaves out the name column.
      oids = new String[]{".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanId,
          ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + vlanId,
          ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanId,
          ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + vlanId
      };
      vars1 = new SnmpVar[]{
          SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(egress)),
          SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate("")),
          SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(untagged)),
          new SnmpInt(1)
      };
      CONFIG_ACTION = "Modify VLAN";
      wait = true;
      error = false;
      snmpUtil.setValues(oids, vars1, SNMPUtil.SET_MULTIPLE_VALUE, CONFIG_ACTION);
      if(waitForResponce()){
        return true;
      }
      return false;
    }catch(Exception e){
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Creates the bridge port in three confirmed sets. The first writes the port's interface, its
   * cVLAN (and its sVLAN in double mode) and 1 in the .3.7.1.4 column. The second writes 2 in that
   * column along with the priority and, for EOA, the MAC limit. The third writes 1 there again.
   */
  private boolean createBridge(int bridgeIndex,int eoaIfIndex,int cvlanId,int svlanId,int priority,String type,int maclimit){
    try{
      Vector oids=new Vector();
      Vector vars=new Vector();
      // Binds bridge port bridgeIndex to the upper interface in eoaIfIndex, which for IPOA and
      // PPPOA holds the IPoE or PPPoE index.
      oids.add(".1.3.6.1.2.1.17.1.4.1.2."+bridgeIndex);
      vars.add(new SnmpInt(eoaIfIndex));
      oids.add(".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4."+bridgeIndex);
      vars.add(new SnmpInt(1));
      oids.add(".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1."+bridgeIndex);
      vars.add(new SnmpInt(4));
      oids.add(".1.3.6.1.2.1.17.7.1.4.5.1.1."+bridgeIndex);
      vars.add(new SnmpGauge(cvlanId));
      if(vlanMode==VLAN_MODE_DOUBLE){
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.3.16.1.2."+bridgeIndex);
        vars.add(new SnmpGauge(svlanId));
      }
      String[]oids1=new String[oids.size()];
      for(int k=0;k<oids.size();k++){
        oids1[k]=oids.get(k).toString();
      }
      SnmpVar[]vars1=new SnmpVar[vars.size()];
      for(int k=0;k<vars.size();k++){
        vars1[k]=(SnmpVar)vars.get(k);
      }
      CONFIG_ACTION = "Create Bridge";
      wait = true;
      error = false;
      snmpUtil.setValues(oids1, vars1, SNMPUtil.SET_MULTIPLE_VALUE, CONFIG_ACTION);
      if(!waitForResponce()){
        return false;
      }
      oids.clear();
      vars.clear();
      oids.add(".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4."+bridgeIndex);
      vars.add(new SnmpInt(2));
      oids.add(".1.3.6.1.2.1.17.6.1.2.1.1.1."+bridgeIndex);
      vars.add(new SnmpInt(priority));
      if(type.equals("EOA")){
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1."+bridgeIndex);
        vars.add(new SnmpGauge(maclimit));
      }
      oids1=new String[oids.size()];
      for(int k=0;k<oids.size();k++){
        oids1[k]=oids.get(k).toString();
      }
      vars1=new SnmpVar[vars.size()];
      for(int k=0;k<vars.size();k++){
        vars1[k]=(SnmpVar)vars.get(k);
      }
      CONFIG_ACTION = "Set Priority";
      wait = true;
      error = false;
      snmpUtil.setValues(oids1, vars1, SNMPUtil.SET_MULTIPLE_VALUE, CONFIG_ACTION);
      if(!waitForResponce()){
        return false;
      }
      CONFIG_ACTION = "Enable Bridge";
      wait = true;
      error = false;
      snmpUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + bridgeIndex,
                         new SnmpInt(1), CONFIG_ACTION);
      if(waitForResponce()){
        return true;
      }
      return false;
    }catch(Exception ex){
      ex.printStackTrace();
    }
    return false;
 }

  /**
   * Builds one set that creates the ATM interface when it is absent, the AAL5 mapping for the
   * VPI/VCI, the ATM VC with its mux value, and the upper interfaces for the type. When the port
   * was up, the set is wrapped in a DSL down/up pair.
   */
  private boolean createPvc(int dslIfIndex,int atmIfIndex,int aal5IfIndex,int eoaIfIndex,
                            int ppprIfIndex,int adminStatus,int vpi, int vci,
                            String type,int mux,int profileId){
    try {
      Vector oids = new Vector();
      Vector vars = new Vector();
      if (adminStatus == 1) {
        oids.add(".1.3.6.1.2.1.2.2.1.7." + dslIfIndex);
        vars.add(new SnmpInt(2));
      }
      // A read that returns nothing means the ATM interface row is missing, so it is created on
      // dslIfIndex with 4.
      Object obj = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.1.2.1.1." + atmIfIndex,
                                        SNMPUtil.QUERY_TYPE_MULTI);
      if (obj == null || obj instanceof SnmpNull) {
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.1.2.1.1." + atmIfIndex);
        vars.add(new SnmpInt(dslIfIndex));
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.1.2.1.12." + atmIfIndex);
        vars.add(new SnmpInt(4));
      }
      // The AAL5 mapping row, indexed by ATM ifIndex.VPI.VCI, is what getAal5AtmVpiVci reads back
      // later.
      oids.add(".1.3.6.1.4.1.3646.1300.8.1.1.4.1.12." + atmIfIndex + "." + vpi + "." +
               vci);
      vars.add(new SnmpInt(aal5IfIndex));
      oids.add(".1.3.6.1.2.1.37.1.7.1.13." + atmIfIndex + "." + vpi + "." + vci);
      vars.add(new SnmpInt(4));
      oids.add(".1.3.6.1.2.1.37.1.7.1.11." + atmIfIndex + "." + vpi + "." + vci);
      vars.add(new SnmpInt(mux));
      // PPPOA stacks PPPR on AAL5 and PPPoE (held in eoaIfIndex) on PPPR, the chain that getPppr
      // and getPppoe follow.
      if (type.equals("PPPOA")) {
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.19.1.1.2." + ppprIfIndex);
        vars.add(new SnmpGauge(aal5IfIndex));
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.19.1.1.9." + ppprIfIndex);
        vars.add(new SnmpInt(4));
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.20.3.1.2." + eoaIfIndex);
        vars.add(new SnmpGauge(ppprIfIndex));
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.20.3.1.6." + eoaIfIndex);
        vars.add(new SnmpInt(1));
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.20.3.1.11." + eoaIfIndex);
        vars.add(new SnmpInt(4));
      }
      else if (type.equals("IPOA")) {
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.26.1.1.2." + ppprIfIndex);
        vars.add(new SnmpGauge(aal5IfIndex));
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.26.1.1.4." + ppprIfIndex);
        vars.add(new SnmpInt(4));
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.26.2.1.2." + eoaIfIndex);
        vars.add(new SnmpGauge(ppprIfIndex));
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.26.2.1.7." + eoaIfIndex);
        vars.add(new SnmpInt(4));
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.26.2.1.3." + eoaIfIndex);
        vars.add(new SnmpInt(profileId));
      }
      else if (type.equals("EOA")) {
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.4.1.1.2." + eoaIfIndex);
        vars.add(new SnmpGauge(aal5IfIndex));
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.4.1.1.8." + eoaIfIndex);
        vars.add(new SnmpInt(4));
      }
      if (adminStatus == 1) {
        oids.add(".1.3.6.1.2.1.2.2.1.7." + dslIfIndex);
        vars.add(new SnmpInt(1));
      }
      String[] oids1 = new String[oids.size()];
      for (int j = 0; j < oids.size(); j++) {
        oids1[j] = oids.get(j).toString();
      }
      SnmpVar[] vars1 = new SnmpVar[vars.size()];
      for (int j = 0; j < vars.size(); j++) {
        vars1[j] = (SnmpVar) vars.get(j);
      }
      CONFIG_ACTION = "Create PVC";
      wait = true;
      error = false;
      snmpUtil.setValues(oids1, vars1, SNMPUtil.SET_MULTIPLE_VALUE, CONFIG_ACTION);
      if(waitForResponce()){
        return true;
      }
      return false;
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return false;
  }

  /**
   * Opens the PPPoE MAC dialog, prefilled with the current MAC, only when no PPPOA rows remain in
   * the table.
   */
  public void jButton1_actionPerformed(ActionEvent e) {
    for(int i=0;i<jTable1.getRowCount();i++){
      if(jTable1.getValueAt(i,4).toString().equalsIgnoreCase("pppoa")){
        SNMPUtil.showStatus(UIUtil.getFrame(
            this),
            "", "Please delete all PPPOA PVCs first!", 0);
        return;
      }
    }
    jTextField1.setText(pppoeMac);
    macDlg.setVisible(true);
  }

  public void jButton3_actionPerformed(ActionEvent e) {
    macDlg.setVisible(false);
  }

  /**
   * Accepts a MAC whose first octet is even; an odd first octet has the IEEE 802 group (multicast)
   * bit set. Text whose first two characters are not hex is rejected.
   */
  private boolean checkMac(String mac){
    try{
      int i=Integer.parseInt(mac.substring(0,2),16);
      if(i%2==1)
        return false;
    }catch(Exception ex){
      return false;
    }
    return true;
  }

  /**
   * Replaces profile row 1: when a MAC is already known it deletes the existing row, then creates
   * the row with the new MAC and 4.
   */
  public void jButton2_actionPerformed(ActionEvent e) {
    toStartAction();
    if(!checkMac(jTextField1.getText())){
      javax.swing.JOptionPane.showMessageDialog(UIUtil.getWindow(this),"The value is invalid!");
      toStopAction();
      return;
    }
    try {
      if (pppoeMac.equals("") || pppoeMac == null) {
        //do nothing
      }
      else {
        CONFIG_ACTION = "Delete PPPOA MAC";
        wait = true;
        error = false;
        snmpUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.26.5.1.3.1", new SnmpInt(
            6), CONFIG_ACTION);
        if(!waitForResponce()){
          // A failure reported by setResult has already restored the buttons through
          // showConfigErrorMsg, so only a timeout restores them here.
          if(!error)
            toStopAction();
          return;
        }
      }
      // The same row and columns that getPPPOAMAC reads and getMacProfileId scans.
      String[] oids = new String[] {".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2.1",
                       ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.3.1"};
      SnmpVar[] vars = new SnmpVar[] {
                       new SnmpAskeyBits(jTextField1.getText()),
                       new SnmpInt(4)};
      CONFIG_ACTION = "Add PPPOA MAC";
      wait = true;
      error = false;
      snmpUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, CONFIG_ACTION);
      if(!waitForResponce()){
        if(!error)
          toStopAction();
        return;
      }
    }
    catch (Exception ex1) {
      ex1.printStackTrace();
    }
    // The new MAC is kept locally; clearDlg and addPvc use it for new PPPOA rows.
    pppoeMac=jTextField1.getText();
    macDlg.setVisible(false);
    toStopAction();
  }

  /**
   * A single PVC has nothing to increase, so both step combos are reset and locked; larger counts
   * reset them but let the user choose.
   */
  public void numberCb_actionPerformed(ActionEvent e) {
    if(numberCb.getSelectedIndex()==0){
      vpiCb.setSelectedIndex(0);
      vpiCb.setEnabled(false);
      vciCb.setSelectedIndex(0);
      vciCb.setEnabled(false);
    }
    else{
      vpiCb.setSelectedIndex(0);
      vpiCb.setEnabled(true);
      vciCb.setSelectedIndex(0);
      vciCb.setEnabled(true);
    }
  }
}
