/*
 * Swing panel that lists, adds and deletes ATM PVCs on one cascaded port of a device's DSL line
 * ports over SNMP, and keeps a copy of each PVC in user storage. A background query (run) walks a
 * fixed sequence of SNMP tables and joins them through shared interface and bridge indexes into
 * CCAMAPVC objects. It then replaces the stored copies, and refershTableFromDb rebuilds the table
 * from storage while marking used indexes in a CCAMAIndexEntry. Add and delete run on worker
 * threads behind a modal result dialog; each SNMP set raises CONFIG_ACTION, wait and error, and
 * waitForResponce polls those flags until setResult clears or fails them. vlanMode, read before
 * anything else, decides whether VLAN work uses the cVLAN directly or a sVLAN/cVLAN mapping.
 * customInit must run before any button is used, because it builds the dialogs, the table model
 * and the index entry.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitDialog;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanBridges;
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
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Also serves as the Runnable for the device query and as the ConfigResultListener that jbInit
 * registers on snmpUtil, so set results for every configuration step arrive at this same instance.
 */
public class Pvc_Screen
    extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

  //common vars
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil snmpUtil = null;
  private Thread queryThread = null;
  private UserStorageAPI usapi = null;
  private String currentManagedObject = "";
  /**
   * Replaced in customInit by DEVICE_TYPE, which getParameter defaults to 5; together with the
   * managed object name and the cascaded port it keys every storage lookup in this panel.
   */
  private int neType = 4;
  /**
   * Label of the SNMP set in flight; showConfigErrorMsg uses it to send failures of the two PPPOA
   * MAC actions to a dialog and failures of every other action to the result panel.
   */
  private String CONFIG_ACTION = "";
  /**
   * wait and error form a handshake with setResult: each sender clears error and raises wait, a
   * successful result clears wait, a failed one raises error, and waitForResponce reads both.
   */
  private boolean wait = false;
  private boolean error = false;
  /**
   * MAC read from profile 1 by getPPPOAMAC as colon-separated hex, or empty when the read failed;
   * shown in PPPOA rows, prefilled in the MAC dialog, and it decides whether that dialog removes
   * the old profile first.
   */
  public String pppoeMac = "";
  /**
   * Stays -1 until getVlanMode reads the device; any value other than single or double makes
   * setTagIp return false, so no add can complete in that state.
   */
  public int vlanMode = -1;
  public static int VLAN_MODE_SINGLE = 1;
  public static int VLAN_MODE_DOUBLE = 2;

  //main screen vars
  MultiColorTable jTable1 = new MultiColorTable();
  /**
   * Created in initTable; its sort is called after each rebuild in refershTableFromDb.
   */
  PortVpiVciTableModel tableModel = null;
  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
  String[] columnNames = new String[] {"Port", "VPI", "VCI", "Status", "Type",
      "Priority", "c/sVLAN ID", "VLAN Tag", "Other"};
  /**
   * Base interface indexes of each layer's index range; subtracting a base turns an ifIndex into a
   * zero-based slot. Example: AAL5 ifIndex 198 is slot 0 and 581 is slot 383, the last of the 384
   * (8 × 48) slots the per-layer arrays hold; ATM ifIndex 150 becomes line port 1 through the +1
   * in getAal5AtmVpiVci.
   */
  private static final int DSL_START_INDEX = 6;
  private static final int ATM_START_INDEX = 150;
  private static final int AAL5_START_INDEX = 198;
  private static final int EOA_START_INDEX = 583;
  private static final int IPOA_START_INDEX = 968;
  private static final int PPPR_START_INDEX = 1401;
  private static final int PPPOE_START_INDEX = 1785;
  private static final int IPOE_START_INDEX = 2170;
  private static final int BRIDGE_START_INDEX = 1;
  /**
   * Result of the last device query: getAal5AtmVpiVci creates one entry per AAL5 row and each
   * later step in refreshDb fills more fields; sync2db writes the array to storage.
   */
  CCAMAPVC[] pvcs;
  /**
   * Occupancy record of interface and bridge indexes for this element and cascaded port, stored
   * under neType, name and port joined by tabs; addPvc draws every new index from it.
   */
  CCAMAIndexEntry amaIndexEntry;

  //config screen vars
  JDialog cfgDlg;
  JDialog macDlg;

  /**
   * Fills both port combo boxes and bounds the DSL ifIndex range, 6 to 53, that getStatus reads.
   */
  private static final int TOTAL_PORT = 48;

  private ConfigResultPanel resultPanel = new ConfigResultPanel();
  JDialog resultDlg;

  //main screen ui
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(148, 145, 140));
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JButton refreshBtn = new JButton();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JProgressBar jProgressBar1 = new JProgressBar();
  JButton deleteBtn = new JButton();
  JButton addBtn = new JButton();
  JButton commitBtn = new JButton();

  //config screen ui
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
   * Spinner bounds are the only input ranges enforced: VPI 0–255, VCI 0–65535, VLAN IDs 1–4095,
   * priority 0–7 and MAC limit 0–16.
   */
  JSpinner vpiSp = new NumberJSpinner(0, 0, 255, 1, "");
  JSpinner vciSp = new NumberJSpinner(0, 0, 65535, 1, "");
  JComboBox vpiCb = new JComboBox();
  JComboBox vciCb = new JComboBox();
  JSpinner cvlanSp = new NumberJSpinner(1, 1, 4095, 1, "");
  JSpinner svlanSp = new NumberJSpinner(1, 1, 4095, 1, "");
  JComboBox tagCb = new JComboBox();
  JSpinner prioritySp = new NumberJSpinner(0, 0, 7, 1, "");
  JComboBox etCb = new JComboBox();
  JSpinner macLimitSp = new NumberJSpinner(0, 0, 16, 1, "");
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
  JComboBox numberCb = new JComboBox();

  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * Leaves applet null, so snmpUtil is built without one and getParameter falls back to Utility
   * and its defaults.
   */
  public Pvc_Screen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public Pvc_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Fills the combo boxes, wires every listener and lays out the main panel plus the two panels
   * the dialogs will hold; the dialogs themselves are only created in initDlg.
   */
  private void jbInit() throws Exception {

    // Combo index i holds port i+1, so addPvc gets the port number back by adding 1 to the
    // selected index.
    for (int i = 1; i <= TOTAL_PORT; i++) {
      portFromCb.addItem(new Port(i));
      portToCb.addItem(new Port(i));
    }
    // PVC counts 1 to 8 per port; numberCb_actionPerformed unlocks the VPI/VCI step combos only
    // for counts above 1.
    for (int i = 1; i <= 8; i++) {
      numberCb.addItem(i + "");
    }
    // Index 1 of each step combo is Increase, which addPvc tests by index, so the order of these
    // items matters.
    vpiCb.addItem("No Change");
    vpiCb.addItem("Increase");
    vciCb.addItem("No Change");
    vciCb.addItem("Increase");
    // Index 0 True means tagged; addPvc passes the index to the VLAN setters and stores tag 1 for
    // index 0, 0 otherwise.
    tagCb.addItem("True");
    tagCb.addItem("False");
    // addPvc sends index 0 (llcmux) as encapsulation 7 and index 1 (vcmux) as 1, so the order is
    // part of the device encoding.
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
    // The bar runs 0–200: run sets 5 and 10, refreshDb steps 20 to 180 by tens and sets 200 once
    // storage is synced.
    jProgressBar1.setMaximum(200);
    buttonGroup1.add(eoaRb);
    buttonGroup1.add(ipoaRb);
    buttonGroup1.add(pppoaRb);

    macPanel.add(jPanel6, BorderLayout.CENTER);
    macPanel.add(jPanel7, BorderLayout.SOUTH);
    jPanel7.add(jButton2, null);
    jPanel7.add(jButton3, null);
    jPanel6.add(jLabel3,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(121, 28, 127, 0), 0, 0));
    jPanel6.add(jTextField1,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(121, 32, 127, 57), 220, 0));
    jPanel4.add(jLabel14,
                new GridBagConstraints(1, 8, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(41, 0, 68, 0), 0, 0));
    jPanel4.add(pppoaMacTf,
                new GridBagConstraints(2, 8, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(38, 18, 68, 0), 88, 0));
    jPanel4.add(ipoaRb,
                new GridBagConstraints(0, 7, 1, 2, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(36, 36, 127, 22), 0, 0));
    jPanel4.add(jLabel13,
                new GridBagConstraints(3, 7, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(40, 21, 0, 30), 0, 0));
    jPanel4.add(jLabel12,
                new GridBagConstraints(1, 7, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(40, 0, 0, 14), 0, 0));
    jPanel4.add(ipoaMacTf,
                new GridBagConstraints(4, 7, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(37, 12, 0, 33), 89, 0));
    jPanel4.add(eoaRb,
                new GridBagConstraints(0, 6, 1, 2, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(32, 36, 53, 26), 0, 0));
    jPanel4.add(jLabel11,
                new GridBagConstraints(3, 6, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(36, 21, 0, 0), 0, 0));
    jPanel4.add(jLabel10,
                new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(36, 0, 0, 0), 0, 0));
    jPanel4.add(etCb,
                new GridBagConstraints(2, 6, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(33, 18, 0, 0), 132, 0));
    jPanel4.add(jLabel9,
                new GridBagConstraints(3, 5, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(31, 21, 0, 18), 0, 0));
    jPanel4.add(jLabel8,
                new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(31, 36, 0, 18), 0, 0));
    jPanel4.add(tagCb,
                new GridBagConstraints(2, 5, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(28, 18, 0, 0), 136, 0));
    jPanel4.add(jLabel7,
                new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(32, 21, 0, 0), 0, 0));
    jPanel4.add(jLabel6,
                new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(32, 36, 0, 21), 0, 0));
    jPanel4.add(jLabel5,
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(32, 36, 0, 53), 0, 0));
    jPanel4.add(vciCb,
                new GridBagConstraints(4, 3, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(29, 12, 0, 33), 105, 0));
    jPanel4.add(jLabel4,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(31, 36, 0, 54), 0, 0));
    jPanel4.add(vpiCb,
                new GridBagConstraints(4, 2, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(28, 12, 0, 33), 105, 0));
    jPanel4.add(jLabel15,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(29, 36, 0, 0), 0, 0));
    jPanel4.add(numberCb,
                new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(26, 18, 0, 0), 164, 0));
    jPanel4.add(portToCb,
                new GridBagConstraints(4, 0, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(55, 12, 0, 33), 129, 0));
    jPanel4.add(jLabel2,
                new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(55, 21, 0, 41), 0, 0));
    jPanel4.add(portFromCb,
                new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(55, 18, 0, 0), 128, 0));
    jPanel4.add(jLabel1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(55, 36, 0, 18), 0, 0));
    jPanel4.add(pppoaRb,
                new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(37, 36, 68, 10), 0, 0));
    jPanel4.add(vpiSp,
                new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.BOTH,
                                       new Insets(29, 18, 0, 0), 140, 1));
    jPanel4.add(vciSp,
                new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.BOTH,
                                       new Insets(30, 18, 0, 0), 107, 1));
    jPanel4.add(cvlanSp,
                new GridBagConstraints(2, 4, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.BOTH,
                                       new Insets(30, 18, 0, 0), 118, 0));
    jPanel4.add(ipTf,
                new GridBagConstraints(2, 7, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.BOTH,
                                       new Insets(37, 18, 0, 0), -73, -25));
    jPanel4.add(macLimitSp,
                new GridBagConstraints(4, 6, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.BOTH,
                                       new Insets(34, 12, 0, 33), 152, 1));
    jPanel4.add(prioritySp,
                new GridBagConstraints(4, 5, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.BOTH,
                                       new Insets(29, 12, 0, 33), 163, 1));
    jPanel4.add(svlanSp,
                new GridBagConstraints(4, 4, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.BOTH,
                                       new Insets(30, 12, 0, 33), 119, 0));

    // Registering this panel as the result listener is what lets setResult release waitForResponce
    // after each set.
    snmpUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    snmpUtil.setConfigResultListener(this);

    UIUtil.setAllComponentFont(this);
  }

  /**
   * Builds the three modal dialogs, for PVC input, the PPPOA MAC and the configuration result,
   * around panels laid out in jbInit; customInit calls it, and the Add, Delete and MAC handlers
   * need it to have run.
   */
  void initDlg() {
    //config screen init
    cfgDlg = new JDialog(UIUtil.getFrame(this), "", true);
    cfgDlg.setTitle("VPI/VCI");
    cfgDlg.setModal(true);
    cfgDlg.getContentPane().add(cfgPanel, BorderLayout.CENTER);
    cfgDlg.pack();
    UIUtil.centerWindow(cfgDlg);
    UIUtil.setAllComponentFont(cfgPanel);

    //mac screen init
    macDlg = new JDialog(UIUtil.getFrame(this), "", true);
    macDlg.setTitle("PPPOA MAC");
    macDlg.setModal(true);
    macDlg.getContentPane().add(macPanel, BorderLayout.CENTER);
    macDlg.pack();
    UIUtil.centerWindow(macDlg);
    UIUtil.setAllComponentFont(macPanel);

    //command result screen init
    resultDlg = new JDialog(UIUtil.getFrame(this), "", true);
    resultDlg.setTitle("Config Result");
    resultDlg.setModal(true);
    resultDlg.getContentPane().add(resultPanel, BorderLayout.CENTER);
    resultDlg.pack();
    UIUtil.centerWindow(resultDlg);
    UIUtil.setAllComponentFont(resultPanel);
  }

  private void appendResultDetails(String msg) {
    resultPanel.appendResultDetails(msg);
  }

  private void appendResult(String msg) {
    resultPanel.appendResult(msg);
  }

  private void appendResultLine(String msg) {
    appendResult(msg);
    appendResult("\n");
  }

  /**
   * Installs an empty model with the nine column names; refershTableFromDb appends rows in the
   * same column order.
   */
  void initTable(JTable jtable1) {
    tableModel = new PortVpiVciTableModel(columnNames, 0);
    jtable1.setModel(tableModel);
  }

  /**
   * Looks the name up first in the ParameterObject given to setProperties, then in the applet, or
   * in Utility when there is no applet. When the value is still null, a fixed default is supplied
   * for the names listed below, and any other name returns null. Example: DEVICE_TYPE falls back
   * to "5", which customInit parses into neType.
   */
  public String getParameter(String param) {

    String value = null;
    if (po != null && po.getParameter(param) != null) {
      return (String) po.getParameter(param);
    }
    if (applet != null) {
      value = applet.getParameter(param);
    }
    else {
      value = (String) Utility.getParameter(param);
    }

    if (value == null) {
      if (param.equals("MS_HOST")) {
        value = "localhost";
      }
      if (param.equals("WriteCommunity")) {
        value = "COMMUNITY_PLACEHOLDER";
      }
      if (param.equals("ManagedObjectName")) {
        value = "sample-ne";
      }
      if (param.equals("ReadCommunity")) {
        value = "COMMUNITY_PLACEHOLDER";
      }
      if (param.equals("URLPREFIX")) {
        value = "./projects/MiniDslamChassis/xml";
      }
      if (param.equals("CLIENT_CLASS_NAME")) {
        value = "com.adventnet.management.transport.TcpClientTransportImpl";
      }
      if (param.equals("CLIENT_SERVER")) {
        value = "TCP";
      }
      if (param.equals("MS_MODE")) {
        value = "3";
      }
      if (param.equals("HOST")) {
        value = "localhost";
      }
      if (param.equals("PORT")) {
        value = "161";
      }
      if (param.equals("MS_PORT")) {
        value = "9001";
      }
      if (param.equals("DEVICE_TYPE")) {
        value = String.valueOf(5);
      }
    }
    return value;
  }

  private void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  private void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  public void setProperties(Properties properties) {
    po.setParameters(properties);
  }

  /**
   * Disables every button, including the dialog OK and Cancel, and shows the busy cursor while a
   * query or configuration runs; toStopAction undoes both.
   */
  private void toStartAction() {
    setBtnState(false);
    setBusyCursor();
  }

  /**
   * Delete is switched off again after every action; only a click on the table in
   * jTable1_mouseClicked turns it back on.
   */
  private void toStopAction() {
    setBtnState(true);
    deleteBtn.setEnabled(false);
    setNormalCursor();
  }

  /**
   * Builds dialogs and the table model, loads the element name and type, then reads the VLAN mode
   * and the PPPOA MAC from the device, stopping with buttons re-enabled if either read fails. On
   * success it seeds an empty index entry and fills the table from storage, which starts a full
   * device query when nothing is stored yet.
   */
  public void customInit(Applet applet) {
    initDlg();
    initTable(jTable1);
    currentManagedObject = getParameter("ManagedObjectName");
    neType = Integer.parseInt(getParameter("DEVICE_TYPE"));

    usapi = ClientAPIUtil.getUserStorageAPI();
    snmpUtil.setParameterObject(po);

    toStartAction();

    if (!getVlanMode()) {
      toStopAction();
      return;
    }
    if (!getPPPOAMAC()) {
      toStopAction();
      return;
    }
    initAmaIndexEntry();
    refershTableFromDb();
    toStopAction();
  }

  /**
   * Rebuilds the table from the stored CCAMAPVC objects for this element and cascaded port. If no
   * index entry is stored under the key, it starts the background query and returns true, and run
   * calls back here once storage is filled. Otherwise each stored PVC adds a row and marks its
   * indexes, and the updated entry is written back before sorting. Example key: type 5, element
   * sample-ne, port 2 gives "5\tsample-ne\t2".
   */
  private boolean refershTableFromDb() {
    Object amaPVCIndex;
    String key = neType + "\t" + this.getParameter("ManagedObjectName") + "\t" +
        AMA1021SDChassis.currentPagePort;
    try {
      amaPVCIndex = usapi.getObject(key, "CCAMAIndexEntry");
      if (amaPVCIndex == null) {
        startQueryThread();
        return true;
      }
    }
    catch (Exception ex) {
      // A storage error returns false before the table or the index entry is touched.
      ex.printStackTrace();
      return false;
    }

    Properties prop = new Properties();
    prop.setProperty("neName", this.currentManagedObject);
    prop.setProperty("neType", String.valueOf(neType));
    prop.setProperty("amaCascadPort", AMA1021SDChassis.currentPagePort + "");
    Vector pvcobjs = null;
    try {
      pvcobjs = usapi.getObjects("CCAMAPVC", prop);
    }
    catch (Exception ex1) {
      ex1.printStackTrace();
    }
    // Columns follow columnNames: status 0 shows Up and any other value Down, tag 1 shows True,
    // and c/sVLAN is written as "cvlan / svlan".
    if (pvcs != null || !pvcobjs.isEmpty()) {
      for (Enumeration en = pvcobjs.elements(); en.hasMoreElements(); ) {
        CCAMAPVC pvc = (CCAMAPVC) en.nextElement();
        String[] rowData = new String[9];
        rowData[0] = new Port(pvc.getPortIndex()).toString();
        rowData[1] = pvc.getVpi() + "";
        rowData[2] = pvc.getVci() + "";
        if (pvc.getStatus() == 0) {
          rowData[3] = "Up";
        }
        else {
          rowData[3] = "Down";
        }
        rowData[4] = pvc.getType() + "";
        rowData[5] = pvc.getPriority() + "";
        rowData[6] = pvc.getCvlan() + " / " + pvc.getSvlan();
        if (pvc.getTag() == 1) {
          rowData[7] = "True";
        }
        else {
          rowData[7] = "False";
        }
        rowData[8] = pvc.getOther() + "";
        tableModel.addRow(rowData);
        // Each type fills the two middle pools differently: IPOA passes its IPOE index second and
        // its IPOA index third, the same pools addPvc drew them from. A PVC with no known type
        // marks nothing.
        if (pvc.getType().equals("EOA")) {
          amaIndexEntry.occupyIndexs(pvc.getAal5IfIndex(), pvc.getEoaIfIndex(),
                                     pvc.getPpprIfIndex(), pvc.getBridgeIndex());
        }
        else if (pvc.getType().equals("PPPOA")) {
          amaIndexEntry.occupyIndexs(pvc.getAal5IfIndex(),
                                     pvc.getPppoeIfIndex(),
                                     pvc.getPpprIfIndex(), pvc.getBridgeIndex());
        }
        else if (pvc.getType().equals("IPOA")) {
          amaIndexEntry.occupyIndexs(pvc.getAal5IfIndex(), pvc.getIpoeIfIndex(),
                                     pvc.getIpoaIfIndex(), pvc.getBridgeIndex());
        }
      }
    }
    try {
      if (amaPVCIndex == null) {
        usapi.addObject(amaIndexEntry, key);
      }
      else {
        usapi.updateObject(amaIndexEntry, key);
      }
    }
    catch (Exception ex2) {
      ex2.printStackTrace();
      return false;
    }
    // Sorting follows the model's own order, after all rows are in.
    tableModel.sort();
    return true;
  }

  /**
   * Seeds a fresh index entry whose four occupancy strings are all '0': 384 characters for AAL5
   * and for the third pool, 1152 for the second pool and 768 for bridges. refershTableFromDb marks
   * the PVCs it loads on top of this, so it has to run after this method.
   */
  private void initAmaIndexEntry() {
    char[] aal5IfIndexs = new char[8 * 48];
    char[] eoaIfIndexs = new char[8 * 48 * 3];
    char[] ppprIfIndexs = new char[8 * 48];
    char[] bridgeIndexs = new char[16 * 48];
    Arrays.fill(aal5IfIndexs, '0');
    Arrays.fill(eoaIfIndexs, '0');
    Arrays.fill(ppprIfIndexs, '0');
    Arrays.fill(bridgeIndexs, '0');
    amaIndexEntry = new CCAMAIndexEntry(neType, this.currentManagedObject,
                                        String.valueOf(ppprIfIndexs),
                                        String.valueOf(aal5IfIndexs),
                                        String.valueOf(eoaIfIndexs),
                                        String.valueOf(bridgeIndexs));
    amaIndexEntry.setAmaCascadPort(AMA1021SDChassis.currentPagePort);
  }

  /** Reads the PPPOE MAC stored in MAC profile 1 of the device. */
  public boolean getPPPOAMAC() {

    // Reads one value and turns its raw bytes into hex text; a null or SnmpNull reply clears
    // pppoeMac, reports the error and returns false, which stops both customInit and run.
    String nodeOID = ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2.1";
    Object obj = snmpUtil.queryValues(nodeOID, SNMPUtil.QUERY_TYPE_MULTI);
    SnmpVar[] deviceType = null;
    if (obj != null && !(obj instanceof SnmpNull)) {
      deviceType = (SnmpVar[]) obj;
      pppoeMac = trans2MacAddress(deviceType[0].toString());
    }
    else {
      pppoeMac = "";
      showQueryErrorMsg();
      return false;
    }
    return true;
  }

  /**
   * Turns each character's code into lowercase hex, padded to two digits, joined by colons.
   * Example: the six characters with codes 0, 17, 34, 51, 68 and 255 give "00:11:22:33:44:ff".
   * Null or empty input gives an empty string, and a code above 255 yields more than two digits
   * for that position.
   */
  public String trans2MacAddress(String str) {
    if (str == null || str.equals("")) {
      return "";
    }
    else {
      String tempStr = "";
      char[] strArray = str.toCharArray();
      for (int i = 0; i < str.length(); i++) {
        String hexStr = "" + Integer.toHexString(strArray[i]);
        if (hexStr.length() == 1) {
          hexStr = "0" + hexStr;
        }
        tempStr = tempStr + hexStr + ":";
      }
      if (tempStr.length() > 0) {
        tempStr = tempStr.substring(0, tempStr.length() - 1);
      }
      else {
        tempStr = "";
      }
      return tempStr;
    }
  }

  /**
   * Reports the last SNMP error in a dialog and as a finished Timeout or Fail block in the result
   * panel. Returns true when there was a timeout or an error string, false, showing nothing, when
   * the last query left neither; the callers in this panel do not use the result.
   */
  private boolean showQueryErrorMsg() {
    if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
      SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                          "Time out. Maybe device is unreachable. if not, please try it again.",
                          JOptionPane.ERROR_MESSAGE);
      appendResultLine(" Timeout");
      appendResultLine("Configuration Finish.");
      appendResultLine("Configuration Result: Timeout.");
      resultPanel.setFinish(true);
      return true;
    }
    else if (snmpUtil.getLastErrorString() != null) {
      SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                          snmpUtil.getLastErrorString(),
                          JOptionPane.ERROR_MESSAGE);
      appendResultLine(" Fail");
      appendResultLine("Configuration Finish.");
      appendResultLine("Configuration Result: Fail.");
      appendResultDetails(snmpUtil.getLastErrorString());
      resultPanel.setFinish(true);
      return true;
    }
    return false;
  }

  //system vlan mode
  private boolean getVlanMode() {
    // Mode 1 is single, 2 double and any other value -1; only a missing or SnmpNull reply returns
    // false, so an unknown mode still lets loading go on.
    Object retval = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.6.2.30.0",
                                         SNMPUtil.QUERY_TYPE_MULTI);
    if (retval != null && !(retval instanceof SnmpNull)) {
      SnmpVar[] vs = (SnmpVar[]) retval;
      int mode = ( (SnmpInt) vs[0]).intValue();
      if (mode == 1) {
        vlanMode = VLAN_MODE_SINGLE;
      }
      else if (mode == 2) {
        vlanMode = VLAN_MODE_DOUBLE;
      }
      else {
        vlanMode = -1;
      }
    }
    else {
      vlanMode = -1;
      showQueryErrorMsg();
      return false;
    }
    return true;
  }

  /**
   * Teardown hook: interrupts the query thread, if any, and drops the reference.
   */
  public void destroy() {
    stopQueryThread();
  }

  /**
   * The previous thread reference is only replaced, not stopped; run itself disables the buttons
   * once it starts.
   */
  private void startQueryThread() {
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  private void stopQueryThread() {
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * The cast requires the model installed by initTable to be a DefaultTableModel.
   */
  private void clearScreen() {
    DefaultTableModel dtm = (DefaultTableModel) jTable1.getModel();
    dtm.setRowCount(0);
  }

  private void setBtnState(boolean state) {
    refreshBtn.setEnabled(state);
    deleteBtn.setEnabled(state);
    addBtn.setEnabled(state);
    commitBtn.setEnabled(state);
    okBtn.setEnabled(state);
    cancelBtn.setEnabled(state);
    pppoaMacBtn.setEnabled(state);
  }

  /**
   * Standalone harness: shows the panel in an 800×600 frame and hands it to SNMPUtil.initForTest.
   */
  public static void main(String[] args) {
    JFrame f = new JFrame();
    f.setSize(800, 600);

    Pvc_Screen pvc = new Pvc_Screen();
    f.getContentPane().add(pvc);

    f.setDefaultCloseOperation(
        WindowConstants.EXIT_ON_CLOSE);
    f.setVisible(true);
    f.show();
    SNMPUtil.initForTest(pvc);
  }

  /**
   * Callback from snmpUtil for every set request sent by this panel; all handling is in
   * showConfigErrorMsg.
   */
  public void setResult(ConfigResultEvent event) {
    showConfigErrorMsg(event);
  }

  /**
   * Success only clears wait, letting waitForResponce return true. Failure sets error so the
   * waiting worker returns false; a PPPOA MAC action then shows a dialog and re-enables buttons.
   * Any other action writes Timeout or Fail to the result panel, marks it finished and starts a
   * fresh device query, which re-reads whatever the partial change left on the device.
   */
  private void showConfigErrorMsg(ConfigResultEvent event) {
    Vector eventVector = SNMPUtil.getConfigResult(event);
    if (!SNMPUtil.isConfigSuccess(eventVector)) {
      error = true;
      // These strings have to match the CONFIG_ACTION values set in jButton2_actionPerformed, or
      // MAC failures would be written to the result panel instead.
      if ( (CONFIG_ACTION.equals("Delete PPPOA MAC")) || CONFIG_ACTION.equals("Add PPPOA MAC")) {
        if (SNMPUtil.isTimeOut(eventVector)) {
          SNMPUtil.showStatus(UIUtil.getWindow(this),
                              "Configuration Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              JOptionPane.ERROR_MESSAGE);
        }
        else {
          SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
                                          eventVector);
        }
        toStopAction();
      }
      //delete pvc,add pvc fail,show fail context
      else {
        if (SNMPUtil.isTimeOut(eventVector)) {
          appendResultLine(" Timeout");
          appendResultLine("Configuration Finish.");
          appendResultLine("Configuration Result: Timeout.");
          resultPanel.setFinish(true);
          // toStopAction runs right after the new thread starts; run calls toStartAction itself,
          // so buttons end up disabled during the query.
          toStartAction();
          clearScreen();
          startQueryThread();
          toStopAction();
        }
        else {
          appendResultLine(" Fail");
          appendResultLine("Configuration Finish.");
          appendResultLine("Configuration Result: Fail.");
          appendResultDetails(SNMPUtil.getDetailMessage(eventVector));
          resultPanel.setFinish(true);
          toStartAction();
          clearScreen();
          startQueryThread();
          toStopAction();
        }
      }
    }
    else {
      wait = false;
    }
  }

  /**
   * Background device query in fixed order: VLAN mode, PPPOA MAC, then the full PVC walk in
   * refreshDb, which replaces the stored PVCs. Any failure fills the progress bar and re-enables
   * buttons. On success the dependent tables are flagged, a fresh index entry is built and the
   * table is rebuilt from storage, which marks the indexes in use.
   */
  public void run() {
    this.toStartAction();
    clearScreen();
    jProgressBar1.setValue(0);
    if (!getVlanMode()) {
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
    if (!refreshDb()) {
      jProgressBar1.setValue(jProgressBar1.getMaximum());
      toStopAction();
      return;
    }
    // refreshOtherTable stores an index entry under the key, so the lookup in refershTableFromDb
    // finds one and does not start another query; the rebuilt entry then overwrites it.
    refreshOtherTable();
    initAmaIndexEntry();
    refershTableFromDb();
    toStopAction();
  }

  /**
   * Writes one CCAMAPVCRefresh object with needRefresh 1 for each of five table names at this
   * element and port. All five are added when none are stored for the element and port, otherwise
   * all five are updated. It also stores amaIndexEntry under the tab-joined key. Any storage
   * exception returns false, which run does not check.
   */
  private boolean refreshOtherTable() {
    try {
      int port = AMA1021SDChassis.currentPagePort;
      CCAMAPVCRefresh acl = new CCAMAPVCRefresh();
      acl.setAmaNEName(currentManagedObject);
      acl.setNeType(neType);
      acl.setNeedRefresh(1);
      acl.setAmaCascadPort(port);
      acl.setTableName("AMAACL");

      CCAMAPVCRefresh igmp = new CCAMAPVCRefresh();
      igmp.setAmaNEName(currentManagedObject);
      igmp.setNeType(neType);
      igmp.setNeedRefresh(1);
      igmp.setAmaCascadPort(port);
      igmp.setTableName("AMAIGMPSnooping");

      CCAMAPVCRefresh gvrp = new CCAMAPVCRefresh();
      gvrp.setAmaNEName(currentManagedObject);
      gvrp.setNeType(neType);
      gvrp.setNeedRefresh(1);
      gvrp.setAmaCascadPort(port);
      gvrp.setTableName("AMAVlanGvrp");

      CCAMAPVCRefresh portvlan = new CCAMAPVCRefresh();
      portvlan.setAmaNEName(currentManagedObject);
      portvlan.setNeType(neType);
      portvlan.setNeedRefresh(1);
      portvlan.setAmaCascadPort(port);
      portvlan.setTableName("AMAVlanPorts");

      CCAMAPVCRefresh staticvlan = new CCAMAPVCRefresh();
      staticvlan.setAmaNEName(currentManagedObject);
      staticvlan.setNeType(neType);
      staticvlan.setNeedRefresh(1);
      staticvlan.setAmaCascadPort(port);
      staticvlan.setTableName("AMAStaticVlan");

      Properties prop = new Properties();
      prop.setProperty("amaNEName", this.getParameter("ManagedObjectName"));
      prop.setProperty("neType", String.valueOf(neType));
      prop.setProperty("amaCascadPort", port + "");
      Vector objs = usapi.getObjects("CCAMAPVCRefresh", prop);
      if (objs == null || objs.size() == 0) {
        usapi.addObject(acl, acl.getKey());
        usapi.addObject(igmp, igmp.getKey());
        usapi.addObject(gvrp, gvrp.getKey());
        usapi.addObject(portvlan, portvlan.getKey());
        usapi.addObject(staticvlan, staticvlan.getKey());
      }
      else {
        usapi.updateObject(acl, acl.getKey());
        usapi.updateObject(igmp, igmp.getKey());
        usapi.updateObject(gvrp, gvrp.getKey());
        usapi.updateObject(portvlan, portvlan.getKey());
        usapi.updateObject(staticvlan, staticvlan.getKey());
      }

      String key = neType + "\t" + this.getParameter("ManagedObjectName") +
          "\t" +
          AMA1021SDChassis.currentPagePort;
      Object amaPVCIndex = usapi.getObject(key, "CCAMAIndexEntry");
      if (amaPVCIndex == null) {
        usapi.addObject(amaIndexEntry, key);
      }
      else {
        usapi.updateObject(amaIndexEntry, key);
      }
    }
    catch (Exception ex2) {
      ex2.printStackTrace();
      return false;
    }
    return true;
  }

  /**
   * Walks one column whose rows are indexed atmIfIndex.vpi.vci and whose value is the AAL5
   * ifIndex, creating one CCAMAPVC per row. Example: suffix 151.0.35 with value 199 gives port 2,
   * VPI 0, VCI 35, AAL5 ifIndex 199. No reply and no error string means the device has no PVCs, so
   * pvcs becomes empty, not null, and the later steps loop over nothing.
   */
  private boolean getAal5AtmVpiVci() {
    String nodeOID = ".1.3.6.1.4.1.3646.1300.8.1.1.4.1.12";
    Object retval = snmpUtil.queryValues(nodeOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    SnmpVarBind[][] bindString = null;
    if (retval != null && !(retval instanceof SnmpNull)) {
      bindString = (SnmpVarBind[][]) retval;
      pvcs = new CCAMAPVC[bindString.length];
      for (int i = 0; i < bindString.length; i++) {
        // With a single column queried, each row holds one binding, which builds pvcs[i].
        for (int j = 0; j < bindString[i].length; j++) {
          int[] oid = bindString[i][j].getObjectID().toIntArray();
          int portIndex = oid[oid.length - 3];
          int vpi = oid[oid.length - 2];
          int vci = oid[oid.length - 1];
          int aal5IfIndex = (int) ( (SnmpInt) bindString[i][j].getVariable()).
              longValue();
          pvcs[i] = new CCAMAPVC();
          pvcs[i].setNeName(this.currentManagedObject);
          pvcs[i].setNeType(neType);
          pvcs[i].setAmaCascadPort(AMA1021SDChassis.currentPagePort);
          pvcs[i].setAal5IfIndex(aal5IfIndex);
          pvcs[i].setPortIndex(portIndex + 1 - ATM_START_INDEX);
          pvcs[i].setVpi(vpi);
          pvcs[i].setVci(vci);
        }
      }
    }
    else {
      if (snmpUtil.getLastErrorString() == null) {
        pvcs = new CCAMAPVC[0];
      }
      else {
        showQueryErrorMsg();
        return false;
      }
    }
    return true;
  }

  /**
   * Builds an AAL5-slot to EOA table: each row's value is the AAL5 ifIndex it sits on and its last
   * OID number is the EOA ifIndex. Example: EOA row 600 on AAL5 200 sets slot 2 to 600. PVCs whose
   * slot has no row keep -1, which getBridge reads as not EOA; an empty walk with no error string
   * is accepted.
   */
  private boolean getEoa() {
    int[] eoaIndex = new int[8 * 48];
    Arrays.fill(eoaIndex, -1);

    String nodeOID = ".1.3.6.1.4.1.3646.1300.8.1.4.1.1.2";
    Object obj = snmpUtil.queryValues(nodeOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    SnmpVarBind[][] result = null;
    if (obj != null && !(obj instanceof SnmpNull)) {
      result = (SnmpVarBind[][]) obj;
      for (int i = 0; i < result.length; i++) {
        for (int j = 0; j < result[i].length; j++) {
          int[] oid = result[i][j].getObjectID().toIntArray();
          int rowindex = oid[oid.length - 1];
          int aal5index = (int) ( (SnmpGauge) result[i][j].getVariable()).
              longValue();
          eoaIndex[aal5index - AAL5_START_INDEX] = rowindex;
        }
      }
    }
    else {
      if (snmpUtil.getLastErrorString() != null) {
        showQueryErrorMsg();
        return false;
      }
    }

    for (int i = 0; i < pvcs.length; i++) {
      pvcs[i].setEoaIfIndex(eoaIndex[pvcs[i].getAal5IfIndex() -
                            AAL5_START_INDEX]);
    }
    return true;
  }

  /**
   * Same join as getEoa for IPOA rows; the IPOA ifIndex found here is what getIpoe looks up next,
   * and -1 means the PVC has no IPOA layer.
   */
  private boolean getIpoa() {
    int[] ipoaIndex = new int[8 * 48];
    Arrays.fill(ipoaIndex, -1);

    String nodeOID = ".1.3.6.1.4.1.3646.1300.8.1.26.1.1.2";
    Object obj = snmpUtil.queryValues(nodeOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    SnmpVarBind[][] result = null;
    if (obj != null && !(obj instanceof SnmpNull)) {
      result = (SnmpVarBind[][]) obj;
      for (int i = 0; i < result.length; i++) {
        for (int j = 0; j < result[i].length; j++) {
          int[] oid = result[i][j].getObjectID().toIntArray();
          int rowindex = oid[oid.length - 1];
          int aal5index = (int) ( (SnmpGauge) result[i][j].getVariable()).
              longValue();
          ipoaIndex[aal5index - AAL5_START_INDEX] = rowindex;
        }
      }
    }
    else {
      if (snmpUtil.getLastErrorString() != null) {
        showQueryErrorMsg();
        return false;
      }
    }

    for (int i = 0; i < pvcs.length; i++) {
      pvcs[i].setIpoaIfIndex(ipoaIndex[pvcs[i].getAal5IfIndex() -
                             AAL5_START_INDEX]);
    }
    return true;
  }

  /**
   * Same join for PPPR rows; the PPPR ifIndex found here is the key getPppoe uses.
   */
  private boolean getPppr() {
    int[] ppprIndex = new int[8 * 48];
    Arrays.fill(ppprIndex, -1);

    String nodeOID = ".1.3.6.1.4.1.3646.1300.8.1.19.1.1.2";
    Object obj = snmpUtil.queryValues(nodeOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    SnmpVarBind[][] result = null;
    if (obj != null && !(obj instanceof SnmpNull)) {
      result = (SnmpVarBind[][]) obj;
      for (int i = 0; i < result.length; i++) {
        for (int j = 0; j < result[i].length; j++) {
          int[] oid = result[i][j].getObjectID().toIntArray();
          int rowindex = oid[oid.length - 1];
          int aal5index = (int) ( (SnmpGauge) result[i][j].getVariable()).
              longValue();
          ppprIndex[aal5index - AAL5_START_INDEX] = rowindex;
        }
      }
    }
    else {
      if (snmpUtil.getLastErrorString() != null) {
        showQueryErrorMsg();
        return false;
      }
    }

    for (int i = 0; i < pvcs.length; i++) {
      pvcs[i].setPpprIfIndex(ppprIndex[pvcs[i].getAal5IfIndex() -
                             AAL5_START_INDEX]);
    }
    return true;
  }

  /**
   * Second hop of the IPOA chain: IPOE rows point at an IPOA ifIndex, so the slot is that value
   * minus IPOA_START_INDEX. Example: IPOE row 2171 on IPOA 969 fills slot 1. PVCs with no positive
   * IPOA index get -1 without a lookup, which keeps the subtraction from producing a negative
   * slot.
   */
  private boolean getIpoe() {
    int[] ipoeIndex = new int[8 * 48];
    Arrays.fill(ipoeIndex, -1);

    String nodeOID = ".1.3.6.1.4.1.3646.1300.8.1.26.2.1.2";
    Object obj = snmpUtil.queryValues(nodeOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    SnmpVarBind[][] result = null;
    if (obj != null && !(obj instanceof SnmpNull)) {
      result = (SnmpVarBind[][]) obj;
      for (int i = 0; i < result.length; i++) {
        for (int j = 0; j < result[i].length; j++) {
          int[] oid = result[i][j].getObjectID().toIntArray();
          int rowindex = oid[oid.length - 1];
          int ipoaIndex = (int) ( (SnmpGauge) result[i][j].getVariable()).
              longValue();
          ipoeIndex[ipoaIndex - IPOA_START_INDEX] = rowindex;
        }
      }
    }
    else {
      if (snmpUtil.getLastErrorString() != null) {
        showQueryErrorMsg();
        return false;
      }
    }

    for (int i = 0; i < pvcs.length; i++) {
      if(pvcs[i].getIpoaIfIndex()<=0)
        pvcs[i].setIpoeIfIndex( -1);
      else
        pvcs[i].setIpoeIfIndex(ipoeIndex[pvcs[i].getIpoaIfIndex() - IPOA_START_INDEX]);
    }
    return true;
  }

  /**
   * Second hop of the PPPOA chain, keyed by PPPR ifIndex minus PPPR_START_INDEX; PVCs without a
   * positive PPPR index get -1 without a lookup.
   */
  private boolean getPppoe() {
    int[] pppoeIndex = new int[8 * 48];
    Arrays.fill(pppoeIndex, -1);

    String nodeOID = ".1.3.6.1.4.1.3646.1300.8.1.20.3.1.2";
    Object obj = snmpUtil.queryValues(nodeOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    SnmpVarBind[][] result = null;
    if (obj != null && !(obj instanceof SnmpNull)) {
      result = (SnmpVarBind[][]) obj;
      for (int i = 0; i < result.length; i++) {
        for (int j = 0; j < result[i].length; j++) {
          int[] oid = result[i][j].getObjectID().toIntArray();
          int rowindex = oid[oid.length - 1];
          int ppprIndex = (int) ( (SnmpGauge) result[i][j].getVariable()).
              longValue();
          pppoeIndex[ppprIndex - PPPR_START_INDEX] = rowindex;
        }
      }
    }
    else {
      if (snmpUtil.getLastErrorString() != null) {
        showQueryErrorMsg();
        return false;
      }
    }

    for (int i = 0; i < pvcs.length; i++) {
      if(pvcs[i].getPpprIfIndex()<=0)
        pvcs[i].setPppoeIfIndex( -1);
      else
        pvcs[i].setPppoeIfIndex(pppoeIndex[pvcs[i].getPpprIfIndex() -
                              PPPR_START_INDEX]);
    }
    return true;
  }

  /**
   * Reads the bridge port table, whose last OID number is the bridge index and whose value is the
   * interface behind it, and files each bridge under the EOA, PPPOE or IPOE range of that
   * interface. Each PVC's type is then the first of EOA, PPPOA and IPOA whose upper index is set,
   * and its bridge comes from that type's array. Example: bridge 12 on interface 590 fills
   * eoaBridgeIndex[7], so a PVC with EOA ifIndex 590 becomes EOA with bridge 12.
   */
  private boolean getBridge() {
    int[] eoaBridgeIndex = new int[8 * 48];
    Arrays.fill(eoaBridgeIndex, -1);
    int[] ipoeBridgeIndex = new int[8 * 48];
    Arrays.fill(ipoeBridgeIndex, -1);
    int[] pppoeBridgeIndex = new int[8 * 48];
    Arrays.fill(pppoeBridgeIndex, -1);

    String nodeOID = ".1.3.6.1.2.1.17.1.4.1.2";
    Object obj = snmpUtil.queryValues(nodeOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    SnmpVarBind[][] result = null;
    if (obj != null && !(obj instanceof SnmpNull)) {
      result = (SnmpVarBind[][]) obj;
      for (int i = 0; i < result.length; i++) {
        for (int j = 0; j < result[i].length; j++) {
          int[] oid = result[i][j].getObjectID().toIntArray();
          int rowindex = oid[oid.length - 1];
          if (rowindex > 8 * 48) {
            continue; //skip bridge rows outside the pvc range
          }
          int portIndex = (int) ( (SnmpInt) result[i][j].getVariable()).
              longValue();

          if (portIndex >= EOA_START_INDEX && portIndex < EOA_START_INDEX + 384) {
            eoaBridgeIndex[portIndex - EOA_START_INDEX] = rowindex;
          }
          else if (portIndex >= PPPOE_START_INDEX &&
                   portIndex < PPPOE_START_INDEX + 384) {
            pppoeBridgeIndex[portIndex - PPPOE_START_INDEX] = rowindex;
          }
          else if (portIndex >= IPOE_START_INDEX &&
                   portIndex < IPOE_START_INDEX + 384) {
            ipoeBridgeIndex[portIndex - IPOE_START_INDEX] = rowindex;
          }
        }
      }
    }
    else {
      if (snmpUtil.getLastErrorString() != null) {
        showQueryErrorMsg();
        return false;
      }
    }

    // A PVC matching no type keeps a null type and gets no bridge here; getOther then gives it
    // empty Other text.
    for (int i = 0; i < pvcs.length; i++) {
      if (pvcs[i].getEoaIfIndex() != -1) {
        pvcs[i].setType("EOA");
        pvcs[i].setBridgeIndex(eoaBridgeIndex[pvcs[i].getEoaIfIndex() -
                               EOA_START_INDEX]);
      }
      else if (pvcs[i].getPppoeIfIndex() != -1) {
        pvcs[i].setType("PPPOA");
        pvcs[i].setBridgeIndex(pppoeBridgeIndex[pvcs[i].getPppoeIfIndex() -
                               PPPOE_START_INDEX]);
      }
      else if (pvcs[i].getIpoeIfIndex() != -1) {
        pvcs[i].setType("IPOA");
        pvcs[i].setBridgeIndex(ipoeBridgeIndex[pvcs[i].getIpoeIfIndex() -
                               IPOE_START_INDEX]);
      }
    }
    return true;
  }

  /**
   * Bridge-indexed values are stored at bridge index minus 1, so bridge 1 is slot 0, and PVCs with
   * no positive bridge index get -1; getMacLimit, getCvlan, getSvlan and getTag follow the same
   * pattern.
   */
  private boolean getPriority() {
    int[] priority = new int[8 * 48];
    Arrays.fill(priority, -1);

    String nodeOID = ".1.3.6.1.2.1.17.6.1.2.1.1.1";
    Object obj = snmpUtil.queryValues(nodeOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    SnmpVarBind[][] result = null;
    if (obj != null && !(obj instanceof SnmpNull)) {
      result = (SnmpVarBind[][]) obj;
      for (int i = 0; i < result.length; i++) {
        for (int j = 0; j < result[i].length; j++) {
          int[] oid = result[i][j].getObjectID().toIntArray();
          int rowindex = oid[oid.length - 1];
          if (rowindex > 8 * 48) {
            continue; //skip bridge rows outside the pvc range
          }
          int priorityValue = (int) ( (SnmpInt) result[i][j].getVariable()).
              longValue();
          priority[rowindex - 1] = priorityValue;
        }
      }
    }
    else {
      if (snmpUtil.getLastErrorString() != null) {
        showQueryErrorMsg();
        return false;
      }
    }

    for (int i = 0; i < pvcs.length; i++) {
      if(pvcs[i].getBridgeIndex()<=0)
        pvcs[i].setPriority( -1);
      else
        pvcs[i].setPriority(priority[pvcs[i].getBridgeIndex()-1]);
    }
    return true;
  }

  /**
   * Limits are read as unsigned integers for every bridge, whatever the PVC type; only EOA rows
   * show the value in getOther.
   */
  private boolean getMacLimit() {
    int[] macLimit = new int[8 * 48];
    Arrays.fill(macLimit, -1);

    String nodeOID = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1";

    Object obj = snmpUtil.queryValues(nodeOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    SnmpVarBind[][] result = null;
    if (obj != null && !(obj instanceof SnmpNull)) {
      result = (SnmpVarBind[][]) obj;
      for (int i = 0; i < result.length; i++) {
        for (int j = 0; j < result[i].length; j++) {
          int[] oid = result[i][j].getObjectID().toIntArray();
          int rowindex = oid[oid.length - 1];
          if (rowindex > 8 * 48) {
            continue; //skip bridge rows outside the pvc range
          }
          int macLimitvalue = (int) ( (SnmpUnsignedInt) result[i][j].getVariable()).
              longValue();
          macLimit[rowindex - 1] = macLimitvalue;
        }
      }
    }
    else {
      if (snmpUtil.getLastErrorString() != null) {
        showQueryErrorMsg();
        return false;
      }
    }

    for (int i = 0; i < pvcs.length; i++) {
      if(pvcs[i].getBridgeIndex()<=0)
        pvcs[i].setEoamaclimit(-1);
      else
        pvcs[i].setEoamaclimit(macLimit[pvcs[i].getBridgeIndex()-1]);
    }
    return true;
  }

  /**
   * cVLAN per bridge port, read as a gauge; in single mode deletePvc and deleteBridgeFromVlan use
   * this value directly as the VLAN id.
   */
  private boolean getCvlan() {
    int[] cvlan = new int[8 * 48];
    Arrays.fill(cvlan, -1);

    String nodeOID = ".1.3.6.1.2.1.17.7.1.4.5.1.1";

    Object obj = snmpUtil.queryValues(nodeOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    SnmpVarBind[][] result = null;
    if (obj != null && !(obj instanceof SnmpNull)) {
      result = (SnmpVarBind[][]) obj;
      for (int i = 0; i < result.length; i++) {
        for (int j = 0; j < result[i].length; j++) {
          int[] oid = result[i][j].getObjectID().toIntArray();
          int rowindex = oid[oid.length - 1];
          if (rowindex > 8 * 48) {
            continue; //skip bridge rows outside the pvc range
          }
          int cvlanvalue = (int) ( (SnmpGauge) result[i][j].getVariable()).
              longValue();
          cvlan[rowindex - 1] = cvlanvalue;
        }
      }
    }
    else {
      if (snmpUtil.getLastErrorString() != null) {
        showQueryErrorMsg();
        return false;
      }
    }

    for (int i = 0; i < pvcs.length; i++) {
      if(pvcs[i].getBridgeIndex()<=0)
        pvcs[i].setCvlan( -1);
      else
        pvcs[i].setCvlan(cvlan[pvcs[i].getBridgeIndex()-1]);
    }
    return true;
  }

  /**
   * sVLAN per bridge port; in double mode deletion combines it with the cVLAN to read the mapped
   * VLAN id.
   */
  private boolean getSvlan() {
    int[] svlan = new int[8 * 48];
    Arrays.fill(svlan, -1);

    String nodeOID = ".1.3.6.1.4.1.3646.1300.8.1.3.16.1.2";

    Object obj = snmpUtil.queryValues(nodeOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    SnmpVarBind[][] result = null;
    if (obj != null && !(obj instanceof SnmpNull)) {
      result = (SnmpVarBind[][]) obj;
      for (int i = 0; i < result.length; i++) {
        for (int j = 0; j < result[i].length; j++) {
          int[] oid = result[i][j].getObjectID().toIntArray();
          int rowindex = oid[oid.length - 1];
          if (rowindex > 8 * 48) {
            continue; //skip bridge rows outside the pvc range
          }
          int svlanvalue = (int) ((SnmpGauge) result[i][j].getVariable()).longValue();
          svlan[rowindex - 1] = svlanvalue;
        }
      }
    }
    else {
      if (snmpUtil.getLastErrorString() != null) {
        showQueryErrorMsg();
        return false;
      }
    }

    for (int i = 0; i < pvcs.length; i++) {
      if(pvcs[i].getBridgeIndex()<=0)
        pvcs[i].setSvlan( -1);
      else
        pvcs[i].setSvlan(svlan[pvcs[i].getBridgeIndex()-1]);
    }
    return true;
  }

  /**
   * Walks VLAN rows with two columns, egress and untagged bridge lists, and derives each bridge's
   * tag: in egress but not untagged gives 1 (tagged), in both gives 0, absent from egress leaves
   * the earlier value. Lists are wrapped in commas so that ",5," cannot match 15. Example: egress
   * "1,5" and untagged "5" give bridge 1 tag 1 and bridge 5 tag 0; a bridge in several VLANs takes
   * its value from the last such row.
   */
  private boolean getTag() {
    int[] tag = new int[8 * 48];
    Arrays.fill(tag, -1);

    String[] nodeOID = new String[] {".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3",
        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5"};

    Object obj = snmpUtil.queryValues(nodeOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    SnmpVarBind[][] bindString = null;
    if (obj != null && !(obj instanceof SnmpNull)) {
      bindString = (SnmpVarBind[][]) obj;
      for (int i = 0; i < bindString.length; i++) {
        int[] oid = bindString[i][0].getObjectID().toIntArray();
        int rowindex = oid[oid.length - 1];

        String b = new VlanBridges(bindString[i][0]).getBridgesString(); //egress ports
        String unb = new VlanBridges(bindString[i][1]).getBridgesString(); //untagged ports

        String bs = "," + b + ",";
        String unbs = "," + unb + ",";

        for (int bridgeId = 1; bridgeId < 48 * 8 + 1; bridgeId++) {
          if ( (bs.indexOf("," + bridgeId + ",") >= 0) &&
              (unbs.indexOf("," + bridgeId + ",") < 0)) {
            tag[bridgeId - 1] = 1;
          }
          else if ( (bs.indexOf("," + bridgeId + ",") >= 0) &&
                   (unbs.indexOf("," + bridgeId + ",") >= 0)) {
            tag[bridgeId - 1] = 0;
          }
        }
      }
    }
    else {
      if (snmpUtil.getLastErrorString() != null) {
        showQueryErrorMsg();
        return false;
      }
    }

    for (int i = 0; i < pvcs.length; i++) {
      if(pvcs[i].getBridgeIndex()<=0)
        pvcs[i].setTag( -1);
      else
        pvcs[i].setTag(tag[pvcs[i].getBridgeIndex()-1]);
    }
    return true;
  }

  /**
   * Keys encapsulation values by "port|vpi|vci", with the port computed from the ATM ifIndex as in
   * getAal5AtmVpiVci, then copies them to PVCs by the same key; PVCs with no entry get -1.
   * Example: row 150.0.35 with value 7 is stored as "1|0|35" → "7".
   */
  private boolean getEncapsType() {
    HashMap map = new HashMap();

    String nodeOID = ".1.3.6.1.2.1.37.1.7.1.11";
    Object obj = snmpUtil.queryValues(nodeOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    SnmpVarBind[][] result = null;
    if (obj != null && !(obj instanceof SnmpNull)) {
      result = (SnmpVarBind[][]) obj;
      for (int i = 0; i < result.length; i++) {
        for (int j = 0; j < result[i].length; j++) {
          int[] oid = result[i][0].getObjectID().toIntArray();
          int portIndex = oid[oid.length - 3] + 1 - ATM_START_INDEX;
          int vpi = oid[oid.length - 2];
          int vci = oid[oid.length - 1];
          int encapValue = (int) ( (SnmpInt) result[i][j].getVariable()).
              longValue();
          map.put(portIndex + "|" + vpi + "|" + vci, encapValue + "");
        }
      }
    }
    else {
      if (snmpUtil.getLastErrorString() != null) {
        showQueryErrorMsg();
        return false;
      }
    }

    for (int i = 0; i < pvcs.length; i++) {
      if (map.get(pvcs[i].getPortIndex() + "|" + pvcs[i].getVpi() + "|" +
                  pvcs[i].getVci()) == null) {
        pvcs[i].setEncapType( -1);
      }
      else {
        String encaputypeStr = map.get(pvcs[i].getPortIndex() + "|" +
                                       pvcs[i].getVpi() + "|" +
                                       pvcs[i].getVci()) + "";
        pvcs[i].setEncapType(Integer.parseInt(encaputypeStr));
      }
    }
    return true;
  }

  /**
   * Admin status for DSL ifIndex 6 to 53 is stored at ifIndex minus 6, so line port 1 is slot 0
   * and is read back at port index minus 1.
   */
  private boolean getStatus() {
    int[] state = new int[8 * 48];
    Arrays.fill(state, -1);

    String nodeOID = ".1.3.6.1.2.1.2.2.1.7";
    Object obj = snmpUtil.queryValues(nodeOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    SnmpVarBind[][] result = null;
    if (obj != null && !(obj instanceof SnmpNull)) {
      result = (SnmpVarBind[][]) obj;
      for (int i = 0; i < result.length; i++) {
        for (int j = 0; j < result[i].length; j++) {
          int[] oid = result[i][0].getObjectID().toIntArray();
          int rowindex = oid[oid.length - 1];
          if (rowindex >= DSL_START_INDEX &&
              rowindex < DSL_START_INDEX + TOTAL_PORT) {
            state[rowindex - DSL_START_INDEX] = (int) ( (SnmpInt) result[i][j].
                getVariable()).longValue();
          }
        }
      }
    }
    else {
      if (snmpUtil.getLastErrorString() != null) {
        showQueryErrorMsg();
        return false;
      }
    }

    //admin status 1 (up) maps to pvc status 0, anything else to 1
    for (int i = 0; i < pvcs.length; i++) {
      if (state[pvcs[i].getPortIndex() - 1] == 1) {
        pvcs[i].setStatus(0);
      }
      else if (state[pvcs[i].getPortIndex() - 1] == 2) {
        pvcs[i].setStatus(1);
      }
      else {
        pvcs[i].setStatus(1);
      }
    }

    return true;
  }

  private boolean getIpoaIp() {
    HashMap map = new HashMap();
    String nodeOID = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5";
    Object obj = snmpUtil.queryValues(nodeOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    SnmpVarBind[][] result = null;
    if (obj != null && !(obj instanceof SnmpNull)) {
      result = (SnmpVarBind[][]) obj;
      for (int i = 0; i < result.length; i++) {
        for (int j = 0; j < result[i].length; j++) {
          int[] oid = result[i][0].getObjectID().toIntArray();
          int ifIndex = (int) ( (SnmpInt) result[i][j].getVariable()).
              longValue();
          if (ifIndex >= IPOE_START_INDEX && ifIndex < IPOE_START_INDEX + 384) {
            String ipaddr = oid[oid.length - 8] + "." +
                oid[oid.length - 7] + "." +
                oid[oid.length - 6] + "." +
                oid[oid.length - 5];
            map.put(ifIndex + "", ipaddr);
          }
        }
      }
    }
    else {
      if (snmpUtil.getLastErrorString() != null) {
        showQueryErrorMsg();
        return false;
      }
    }
    for (int i = 0; i < pvcs.length; i++) {
      if(pvcs[i].getIpoaIfIndex()!=-1){
          if (map.get(pvcs[i].getIpoeIfIndex() + "") == null) {
            pvcs[i].setIpoaIP("");
          }
          else {
            String ips = map.get(pvcs[i].getIpoeIfIndex() + "") + "";
            pvcs[i].setIpoaIP(ips);
          }
      }
    }
    return true;
  }

  /**
   * Two-step join: first MAC profile index to MAC text, then each IPOE row's profile id to that
   * MAC, keyed by IPOE ifIndex. PVCs with an IPOA index take the MAC found for their IPOE index,
   * or an empty string. If the profile walk returns nothing and no error string, the whole join is
   * skipped and IPOA MACs stay unset.
   */
  private boolean getIpoaMac() {
    HashMap bindex_mac = new HashMap();
    HashMap ipoaIndex_mac = new HashMap();

    String nodeOID = ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2";
    Object obj = snmpUtil.queryValues(nodeOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    SnmpVarBind[][] result = null;
    if (obj != null && !(obj instanceof SnmpNull)) {
      result = (SnmpVarBind[][]) obj;
      for (int i = 0; i < result.length; i++) {
        for (int j = 0; j < result[i].length; j++) {
          int[] oid = result[i][0].getObjectID().toIntArray();
          int index = oid[oid.length - 1];
          String mac = trans2MacAddress(result[i][0].getVariable().toString());
          bindex_mac.put(index + "", mac);
        }
      }

      nodeOID = ".1.3.6.1.4.1.3646.1300.8.1.26.2.1.3"; //get ipoe profile id
      obj = snmpUtil.queryValues(nodeOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      result = null;
      if (obj != null && !(obj instanceof SnmpNull)) {
        result = (SnmpVarBind[][]) obj;
        for (int i = 0; i < result.length; i++) {
          for (int j = 0; j < result[i].length; j++) {
            int[] oid = result[i][0].getObjectID().toIntArray();
            int rowindex = oid[oid.length - 1];
            int macindex = (int) ((SnmpInt) result[i][j].getVariable()).
                longValue();

            ipoaIndex_mac.put(rowindex + "", bindex_mac.get(macindex + ""));
          }
        }
      }
      else {
        if (snmpUtil.getLastErrorString() != null) {
          showQueryErrorMsg();
          return false;
        }
      }
      for (int i = 0; i < pvcs.length; i++) {
        if(pvcs[i].getIpoaIfIndex()!=-1){
            if (ipoaIndex_mac.get(pvcs[i].getIpoeIfIndex() + "") == null) {
              pvcs[i].setIpoaMAC("");
            }
            else {
              String macs = ipoaIndex_mac.get(pvcs[i].getIpoeIfIndex() + "") + "";
              pvcs[i].setIpoaMAC(macs);
            }
        }
      }
    }
    else {
      if (snmpUtil.getLastErrorString() != null) {
        showQueryErrorMsg();
        return false;
      }
    }
    return true;
  }

  /**
   * Builds the Other column text from the type: EOA shows mux and MAC limit, IPOA shows IP and
   * MAC, PPPOA shows the shared pppoeMac, and a missing or unknown type shows nothing. Example:
   * EOA with encapsulation 7 and limit 4 gives "MUX:7, MAC Limit:4".
   */
  private boolean getOther() {
    for (int i = 0; i < pvcs.length; i++) {
      if (pvcs[i].getType() == null) {
        pvcs[i].setOther("");
      }
      else if (pvcs[i].getType().equals("EOA")) {
        pvcs[i].setOther("MUX:" + pvcs[i].getEncapType() + ", " +
                         "MAC Limit:" +
                         pvcs[i].getEoamaclimit());
      }
      else if (pvcs[i].getType().equals("IPOA")) {
        pvcs[i].setOther("IP:" + pvcs[i].getIpoaIP() + ", " +
                         "MAC:" + pvcs[i].getIpoaMAC());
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
   * Replaces this element and port's stored PVCs with pvcs: every stored CCAMAPVC found is
   * deleted, then each queried one is added under its own key. Storage exceptions pass up to
   * refreshDb, which returns false.
   */
  private boolean sync2db() throws UserTransactionException, NmsStorageException,
      RemoteException {
    Properties pro = new Properties();
    pro.setProperty("neName", this.currentManagedObject);
    pro.setProperty("neType", String.valueOf(neType));
    pro.setProperty("amaCascadPort", AMA1021SDChassis.currentPagePort + "");
    Vector db = usapi.getObjects("CCAMAPVC", pro);
    if (pvcs != null || !db.isEmpty()) {
      for (Enumeration en = db.elements(); en.hasMoreElements(); ) {
        CCAMAPVC dbobj = (CCAMAPVC) en.nextElement();
        usapi.deleteObject(dbobj, dbobj.getKey());
      }
    }
    for (int i = 0; i < pvcs.length; i++) {
      String key = pvcs[i].getKey();
      usapi.addObject(pvcs[i], key);
    }
    return true;
  }

  /**
   * Runs the SNMP steps in dependency order: AAL5 rows create pvcs; EOA, IPOA and PPPR, then IPOE
   * and PPPOE, fill the interface chain; getBridge needs those to pick type and bridge; the
   * bridge-indexed reads need the bridge; getOther needs every earlier value. Any false stops the
   * chain with storage unchanged, because sync2db comes last.
   */
  private boolean refreshDb() {
    if (!getAal5AtmVpiVci()) {
      return false;
    }

    jProgressBar1.setValue(20);
    if (!getEoa()) {
      return false;
    }
    jProgressBar1.setValue(30);
    if (!getIpoa()) {
      return false;
    }
    jProgressBar1.setValue(40);
    if (!getPppr()) {
      return false;
    }
    jProgressBar1.setValue(50);
    if (!getIpoe()) {
      return false;
    }
    jProgressBar1.setValue(60);
    if (!getPppoe()) {
      return false;
    }
    jProgressBar1.setValue(70);
    if (!getBridge()) {
      return false;
    }
    jProgressBar1.setValue(80);
    if (!getPriority()) {
      return false;
    }
    jProgressBar1.setValue(90);
    if (!getMacLimit()) {
      return false;
    }
    jProgressBar1.setValue(100);
    if (!getCvlan()) {
      return false;
    }
    jProgressBar1.setValue(110);
    if (!getSvlan()) {
      return false;
    }
    jProgressBar1.setValue(120);
    if (!getTag()) {
      return false;
    }
    jProgressBar1.setValue(130);
    if (!getEncapsType()) {
      return false;
    }
    jProgressBar1.setValue(140);
    if (!getStatus()) {
      return false;
    }
    jProgressBar1.setValue(150);
    if (!getIpoaIp()) {
      return false;
    }
    jProgressBar1.setValue(160);
    if (!getIpoaMac()) {
      return false;
    }
    jProgressBar1.setValue(170);
    if (!getOther()) {
      return false;
    }
    jProgressBar1.setValue(180);

    try {
      if (!sync2db()) {
        return false;
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
      return false;
    }
    jProgressBar1.setValue(200);
    return true;
  }

  /**
   * Re-reads everything from the device on the background thread and refills the table.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  public void jTable1_mouseClicked(MouseEvent e) {
    deleteBtn.setEnabled(true);
  }

  /**
   * Runs checkVlan on the event thread and deletes on a worker. The worker starts before resultDlg
   * is shown because the modal setVisible call blocks the event thread until the dialog closes. An
   * empty selection passes checkVlan and returns here with buttons restored.
   */
  public void deleteBtn_actionPerformed(ActionEvent e) {
    int[] selectIndex = jTable1.getSelectedRows();
    if (this.checkVlan(selectIndex)) {

      this.toStartAction();
      if (selectIndex.length == 0) {
        toStopAction();
        return;
      }

      resultPanel.reset();
      new Thread(new Runnable() {
        public void run() {
          if (!Pvc_Screen.this.delete()) {
            Pvc_Screen.this.toStopAction();
            return;
          }
          Pvc_Screen.this.toStopAction();
        }
      }).start();
      resultDlg.setVisible(true);
    }
  }

  /**
   * Returns false after an error dialog when a selected PVC's stored bridge index appears in the
   * egress list of any stored static VLAN other than "Default-Vlan" for this element and port.
   * Selected rows with no stored PVC, or with no stored VLANs, are skipped; an exception is
   * printed and the check returns true.
   */
  private boolean checkVlan(int[] selectIndex) {
    Vector objs = null;
    Vector vlanobjs = null;
    String portIndexStr;
    String pvcVpiStr;
    String pvcVciStr;
    try {
      for (int i = 0; i < selectIndex.length; i++) {
        // Takes the Port cell text after its first five characters as the port number, which must
        // equal the stored portIndex for the lookup to match; delete reads the cell the same way.
        portIndexStr = jTable1.getValueAt(selectIndex[i], 0).toString().
            substring(5);
        pvcVpiStr = jTable1.getValueAt(selectIndex[i], 1).toString();
        pvcVciStr = jTable1.getValueAt(selectIndex[i], 2).toString();

        Properties p = new Properties();
        p.setProperty("neName", this.currentManagedObject);
        p.setProperty("neType", String.valueOf(neType));
        p.setProperty("amaCascadPort",
                      AMA1021SDChassis.currentPagePort + "");
        p.setProperty("portIndex", "" + portIndexStr);
        p.setProperty("vpi", "" + pvcVpiStr);
        p.setProperty("vci", "" + pvcVciStr);
        objs = this.storageAPI.getObjects("CCAMAPVC", p);
        if ( (objs == null) || (objs.size() == 0)) {
          System.out.println("(objs == null) || (objs.size() == 0)");
          continue;
        }
        for (CCAMAPVC pvc : (Vector<CCAMAPVC>) objs) {
          int bridge = pvc.getBridgeIndex();
          System.out.println("bridge:" + bridge);
          //check if this bridge included by staticvlan
          Properties ps = new Properties();
          ps.setProperty("deviceName", this.currentManagedObject);
          ps.setProperty("amaCascadPort",
                         AMA1021SDChassis.currentPagePort + "");
          vlanobjs = this.storageAPI.getObjects("CCAMAStaticVlan", ps);
          if ( (vlanobjs == null) || (vlanobjs.size() == 0)) {
            System.out.println("(vlanobjs == null) || (vlanobjs.size() == 0)");
            continue;
          }
          for (CCAMAStaticVlan vlan : (Vector<CCAMAStaticVlan>) vlanobjs) {
            String vlanbridgeids = vlan.getEgressPorts();
            System.out.println("egressports:" + vlanbridgeids);
            StringTokenizer st = new StringTokenizer(vlanbridgeids, ",");
            while (st.hasMoreTokens()) {
              if (Integer.parseInt(st.nextToken()) == bridge) {
                String vlanname = vlan.getVlanName();
                if (!vlanname.equals("Default-Vlan")) {
                  System.out.println(
                      "this is included by staticvlan:" + vlanname);
                  JOptionPane.showMessageDialog(null,
                                                "This bridge is reserverd by staticvlan:" +
                                                vlanname + ",please check first",
                                                "Error",
                                                JOptionPane.ERROR_MESSAGE);
                  return false;
                }
              }
            }
          }
        }
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return true;
  }

  /**
   * For each selected row, looks up the stored PVC by port, VPI and VCI and removes it in order:
   * ACL check, bridge out of its VLAN, device rows, stored copy, then refresh flags. An ACL hit
   * ends the run as Fail and starts a device re-query. An SNMP failure returns false, its report
   * already made by showConfigErrorMsg. On success the table is rebuilt from storage.
   */
  private boolean delete() {
    //delete pvc from device
    int[] selectIndex = jTable1.getSelectedRows();
    try {
      appendResultLine("Begin Configuration:");

      for (int i = 0; i < selectIndex.length; i++) {
        Properties prop = new Properties();
        prop.setProperty("neName", this.currentManagedObject);
        prop.setProperty("neType", String.valueOf(neType));
        prop.setProperty("amaCascadPort",
                         AMA1021SDChassis.currentPagePort + "");
        String portIndexStr = jTable1.getValueAt(selectIndex[i], 0).toString().
            substring(5);
        String pvcVpiStr = jTable1.getValueAt(selectIndex[i], 1).toString();
        String pvcVciStr = jTable1.getValueAt(selectIndex[i], 2).toString();
        prop.setProperty("portIndex", portIndexStr);
        prop.setProperty("vpi", pvcVpiStr);
        prop.setProperty("vci", pvcVciStr);
        Vector objs = usapi.getObjects("CCAMAPVC", prop);
        if (objs == null || objs.size() == 0) {
          continue;
        }
        // Only the first stored match for the port, VPI and VCI is removed.
        CCAMAPVC pvc = (CCAMAPVC) objs.get(0);
        appendResult("Delete Port " + pvc.getPortIndex() + " ("
                     + pvc.getVpi() + "/" + pvc.getVci() + ") :");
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
        //delete bridge from vlan
        if (!deleteBridgeFromVlan(pvc)) {
          return false;
        }

        //delete pvc from device
        if (!deletePvc(pvc)) {
          return false;
        }

        //delete pvc from db
        usapi.deleteObject(pvc, pvc.getKey());

        //mark refresh
        Properties prop1 = new Properties();
        prop1.setProperty("amaNEName", this.getParameter("ManagedObjectName"));
        prop1.setProperty("neType", String.valueOf(neType));
        prop1.setProperty("amaCascadPort",
                          AMA1021SDChassis.currentPagePort + "");
        Vector objs1 = usapi.getObjects("CCAMAPVCRefresh", prop1);
        // Every refresh flag for this element and port is set again, so the dependent tables are
        // re-read after the change.
        for (Enumeration en = objs1.elements(); en.hasMoreElements(); ) {
          CCAMAPVCRefresh obj = (CCAMAPVCRefresh) en.nextElement();
          obj.setNeedRefresh(1);
          usapi.updateObject(obj, obj.getKey());
        }

        appendResultLine(" Success");
      }
      appendResultLine("Configuration Finish.");
      appendResultLine("Configuration Result: Success.");
      resultPanel.setFinish(true);
      // Buttons go off here; the worker's toStopAction turns them back on after the table is
      // rebuilt.
      toStartAction();
      clearScreen();
      this.refershTableFromDb();
    }
    catch (Exception ex1) {
      ex1.printStackTrace();
      return false;
    }
    return true;
  }

  /**
   * Sends one multi-value set that removes the PVC's layers from the top down, wrapped in a
   * disable and re-enable of the DSL port when its admin status was 1. Binding order: port down,
   * IPOA binding, bridge port, EOA or IPOE+IPOA or PPPOE+PPPR rows, ATM VCL, port up. Value 6 is
   * written for every removal, and the admin status read must succeed first.
   */
  private boolean deletePvc(CCAMAPVC pvc) {
    try {
      int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(pvc.
          getPortIndex(), neType);
      int atmIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(pvc.
          getPortIndex(),
          neType);
      Object obj = snmpUtil.queryValues(
          ".1.3.6.1.2.1.2.2.1.7." + dslIfIndex, SNMPUtil.QUERY_TYPE_MULTI);
      if (obj == null | obj instanceof SnmpNull) {
        showQueryErrorMsg();
        return false;
      }
      SnmpVar[] vs = (SnmpVar[]) obj;
      int adminStatus = Integer.parseInt(vs[0].toString());

      Vector oidV = new Vector();
      Vector valV = new Vector();

      //disable dsl port if necessary
      if (adminStatus == 1) {
        oidV.add(".1.3.6.1.2.1.2.2.1.7." + dslIfIndex);
        valV.add(new SnmpInt(2));
      }

      //delete dhcp binding
      if (pvc.getType().equals("IPOA") && pvc.getIpoaIP() != null &&
          !pvc.getIpoaIP().equals("")) {
        if (vlanMode == VLAN_MODE_SINGLE) {
          oidV.add(".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11." + pvc.getCvlan() +
                   "." + pvc.getIpoaIP() + ".255.255.255.255");
          valV.add(new SnmpInt(2));
        }
        else if (vlanMode == VLAN_MODE_DOUBLE) {
          obj = snmpUtil.queryValues(
              ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3." + pvc.getSvlan() + "." +
              pvc.getCvlan(), SNMPUtil.QUERY_TYPE_MULTI);
          if (obj == null | obj instanceof SnmpNull) {
            showQueryErrorMsg();
            return false;
          }
          vs = (SnmpVar[]) obj;
          int rid = Integer.parseInt(vs[0].toString());
          oidV.add(".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11." + rid + "." +
                   pvc.getIpoaIP() + ".255.255.255.255");
          valV.add(new SnmpInt(2));
        }
      }
      //delete bridge port
      if (pvc.getBridgeIndex() >= 1) {
        oidV.add(".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1." + pvc.getBridgeIndex());
        valV.add(new SnmpInt(6));
      }

      //delete eoa,ipoa,pppoa
      if (pvc.getType().equals("EOA")) {
        oidV.add(".1.3.6.1.4.1.3646.1300.8.1.4.1.1.8." + pvc.getEoaIfIndex());
        valV.add(new SnmpInt(6));
      }
      else if (pvc.getType().equals("IPOA")) {
        oidV.add(".1.3.6.1.4.1.3646.1300.8.1.26.2.1.7." + pvc.getIpoeIfIndex());
        valV.add(new SnmpInt(6));
        oidV.add(".1.3.6.1.4.1.3646.1300.8.1.26.1.1.4." + pvc.getIpoaIfIndex());
        valV.add(new SnmpInt(6));
      }
      else if (pvc.getType().equals("PPPOA")) {
        oidV.add(".1.3.6.1.4.1.3646.1300.8.1.20.3.1.11." +
                 pvc.getPppoeIfIndex());
        valV.add(new SnmpInt(6));
        oidV.add(".1.3.6.1.4.1.3646.1300.8.1.19.1.1.9." +
                 pvc.getPpprIfIndex());
        valV.add(new SnmpInt(6));
      }

      //delete atm vcl
      oidV.add(".1.3.6.1.2.1.37.1.7.1.13." + atmIfIndex + "." + pvc.getVpi() +
               "." + pvc.getVci());
      valV.add(new SnmpInt(6));

      //enable dsl port after delete pvc
      if (adminStatus == 1) {
        oidV.add(".1.3.6.1.2.1.2.2.1.7." + dslIfIndex);
        valV.add(new SnmpInt(1));
      }

      // oidV and valV grow in step, so entry k of each array forms one binding.
      String[] oids = new String[oidV.size()];
      for (int j = 0; j < oidV.size(); j++) {
        oids[j] = oidV.get(j).toString();
      }
      SnmpVar[] vals = new SnmpVar[valV.size()];
      for (int k = 0; k < valV.size(); k++) {
        vals[k] = (SnmpVar) valV.get(k);
      }

      //ama send
      CONFIG_ACTION = "Delete PVC";
      // wait and error must be reset before setValues, since the result can arrive on another
      // thread before waitForResponce starts polling.
      this.wait = true;
      error = false;
      snmpUtil.setValues(oids, vals, SNMPUtil.SET_MULTIPLE_VALUE, "Delete PVC");
      if (this.waitForResponce()) {
        return true;
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
      return false;
    }
    return false;
  }

  /**
   * True when storage holds any CCAMAACL for this element, port and bridge id; a storage error is
   * printed and the bridge is treated as not in use.
   */
  private boolean isInAcl(CCAMAPVC pvc) {
    int bridgeIndex = pvc.getBridgeIndex();
    try {
      Properties prop = new Properties();
      prop.setProperty("name", this.currentManagedObject);
      prop.setProperty("amaCascadPort",
                       AMA1021SDChassis.currentPagePort + "");
      prop.setProperty("bridgeId", String.valueOf(bridgeIndex));
      Vector v = usapi.getObjects("CCAMAACL", prop);
      if (v != null && v.size() > 0) {
        return true;
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return false;
  }

  /**
   * Finds the bridge's VLAN: the cVLAN in single mode, or the id mapped from sVLAN.cVLAN in double
   * mode. It reads the VLAN's egress and untagged lists, removes the bridge from both and writes
   * back all four columns, forbidden list empty and status 1. Example: egress "3,5,15" without
   * bridge 5 becomes ",3,15,", the commas keeping 15 intact. Any query or set failure returns
   * false.
   */
  private boolean deleteBridgeFromVlan(CCAMAPVC pvc) {
    try {
      int tempVlanId = -1;
      if (vlanMode == VLAN_MODE_SINGLE) {
        tempVlanId = pvc.getCvlan();
      }
      else {
        Object obj = snmpUtil.queryValues(
            ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3." + pvc.getSvlan() + "." +
            pvc.getCvlan());
        if (obj == null | obj instanceof SnmpNull) {
          showQueryErrorMsg();
          return false;
        }
        tempVlanId = Integer.parseInt(((SnmpVar) obj).toString());
      }

      // The same four OIDs are read and then written, so the value array below has to keep this
      // column order.
      String[] oids = new String[4];
      //get the vlan the bridge is to be removed from
      oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + tempVlanId;
      oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + tempVlanId;
      oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + tempVlanId;
      oids[3] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + tempVlanId;
      Object obj = snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
      if (obj == null | obj instanceof SnmpNull) {
        showQueryErrorMsg();
        return false;
      }
      SnmpVar[] str = (SnmpVar[]) obj;
      VlanBridges vb_egressPorts = new VlanBridges(str[0]);
      VlanBridges vb_untaggedPorts = new VlanBridges(str[2]);

      String egressPorts = vb_egressPorts.getBridgesString();
      String untaggedPorts = vb_untaggedPorts.getBridgesString();

      egressPorts = "," + egressPorts + ",";
      untaggedPorts = "," + untaggedPorts + ",";

      egressPorts = egressPorts.replaceAll("," + pvc.getBridgeIndex() + ",", ",");
      untaggedPorts = untaggedPorts.replaceAll("," + pvc.getBridgeIndex() + ",",
          ",");

      //delete port from vlan
      SnmpVar[] queryVbs = new SnmpVar[] {
          SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(egressPorts)),
          SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate("")),
          SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(
          untaggedPorts)),
          new SnmpInt(1)};

      //ama send
      CONFIG_ACTION = "Delete Bridge from VLAN";
      this.wait = true;
      error = false;
      snmpUtil.setValues(oids, queryVbs, SNMPUtil.SET_MULTIPLE_VALUE, "Delete Bridge from VLAN");
      if (this.waitForResponce()) {
        return true;
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return false;
  }

  public void addBtn_actionPerformed(ActionEvent e) {
    this.clearDlg();
    cfgDlg.setVisible(true);
  }

  /**
   * Resets the add dialog each time it opens: sVLAN input hidden in single mode, first entries
   * selected, VPI/VCI 0, VLANs 1, priority 0. eoaRb.doClick fires the EOA handler, which sets the
   * fields that depend on the type.
   */
  void clearDlg() {
    if (vlanMode == VLAN_MODE_SINGLE) {
      jLabel7.setVisible(false);
      svlanSp.setVisible(false);
      jLabel6.setText("VLAN ID:");
    }
    else {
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
    eoaRb.doClick();
  }

  /**
   * Hands the commit to CommitDialog with the same parameters; the busy cursor only covers the
   * commit call itself.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    this.setBusyCursor();
    CommitDialog cd = new CommitDialog(this, applet);
    cd.setParameterObject(po);
    cd.commit();
    this.setNormalCursor();
  }

  /**
   * Keeps From no later than To by moving To up to From.
   */
  public void portFromCb_actionPerformed(ActionEvent e) {
    if (this.portFromCb.getSelectedIndex() > this.portToCb.getSelectedIndex()) {
      this.portToCb.setSelectedIndex(this.portFromCb.getSelectedIndex());
    }
  }

  /**
   * Keeps From no later than To by moving From down to To.
   */
  public void portToCb_actionPerformed(ActionEvent e) {
    if (this.portFromCb.getSelectedIndex() > this.portToCb.getSelectedIndex()) {
      this.portFromCb.setSelectedIndex(this.portToCb.getSelectedIndex());
    }
  }

  /**
   * PPPOA uses none of the extra fields: mux, MAC limit, IP and MAC are reset and locked, and its
   * MAC comes from pppoeMac.
   */
  public void pppoaRb_actionPerformed(ActionEvent e) {
    this.etCb.setSelectedIndex(0);
    this.etCb.setEnabled(false);
    this.macLimitSp.setValue(new Integer(0));
    this.macLimitSp.setEnabled(false);
    this.ipTf.setText("0.0.0.0");
    this.ipTf.setEnabled(false);
    this.ipoaMacTf.setText("00:00:00:00:00:00");
    this.ipoaMacTf.setEnabled(false);
  }

  /**
   * IPOA allows only the IP and MAC fields; its mux stays at index 0, sent as 7.
   */
  public void ipoaRb_actionPerformed(ActionEvent e) {
    this.etCb.setSelectedIndex(0);
    this.etCb.setEnabled(false);
    this.macLimitSp.setValue(new Integer(0));
    this.macLimitSp.setEnabled(false);
    this.ipTf.setText("0.0.0.0");
    this.ipTf.setEnabled(true);
    this.ipoaMacTf.setText("00:00:00:00:00:00");
    this.ipoaMacTf.setEnabled(true);
  }

  /**
   * EOA allows only mux and MAC limit; the IP and MAC fields are reset and locked.
   */
  public void eoaRb_actionPerformed(ActionEvent e) {
    this.etCb.setSelectedIndex(0);
    this.etCb.setEnabled(true);
    this.macLimitSp.setValue(new Integer(0));
    this.macLimitSp.setEnabled(true);
    this.ipTf.setText("0.0.0.0");
    this.ipTf.setEnabled(false);
    this.ipoaMacTf.setText("00:00:00:00:00:00");
    this.ipoaMacTf.setEnabled(false);
  }

  public void cancelBtn_actionPerformed(ActionEvent e) {
    cfgDlg.setVisible(false);
  }

  /**
   * Rejects VPI/VCI 1/36 and 0/0, which the messages name as reserved by the device; all other
   * values within the spinner ranges pass.
   */
  private boolean checkInput() {
    if (Integer.parseInt(vpiSp.getValue().toString()) == 1 &&
        Integer.parseInt(vciSp.getValue().toString()) == 36) {
      SNMPUtil.showStatus(UIUtil.getWindow(this),
                          "VPI/VCI",
                          "1/36 is reserved by device!",
                          "");
      return false;
    }
    if (Integer.parseInt(vpiSp.getValue().toString()) == 0 &&
        Integer.parseInt(vciSp.getValue().toString()) == 0) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "VPI/VCI",
                          "0/0 is reserved by device!",
                          "");
      return false;
    }
    if (pppoaRb.isSelected() && (pppoeMac == null || pppoeMac.equals(""))) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "VPI/VCI",
                          "Please set PPPOE MAC!",
                          "");
    }
    return true;
  }

  /**
   * Validates on the event thread, hides the input dialog and runs addPvc on a worker; the worker
   * starts before the modal result dialog, because showing that dialog blocks this thread.
   */
  public void okBtn_actionPerformed(ActionEvent e) {
    this.toStartAction();
    if (!this.checkInput()) {
      toStopAction();
      return;
    }

    cfgDlg.setVisible(false);

    resultPanel.reset();
    new Thread(new Runnable() {
      public void run() {
        if (!Pvc_Screen.this.addPvc()) {
          Pvc_Screen.this.toStopAction();
          return;
        }
        Pvc_Screen.this.toStopAction();
      }
    }).start();
    resultDlg.setVisible(true);
  }

  /**
   * Polls every 250 ms: error is checked first, then a cleared wait means success, and once the
   * summed sleep time passes SNMPUtil.CONFIGTASK_TIME_OUT it returns false. Callers must raise
   * wait and clear error before sending, or a stale flag from the previous request ends the wait
   * at once. Example with a limit of 1000: false comes after the sixth sleep, about 1500 ms.
   */
  boolean waitForResponce() throws InterruptedException {
    int time = 0;
    int sleepTime = 250;
    while (true) {
      Thread.sleep(sleepTime);
      if (error) {
        return false;
      }
      if (!wait) {
        return true;
      }
      if (time > SNMPUtil.CONFIGTASK_TIME_OUT) {
        return false;
      }
      time += sleepTime;
    }
  }

  /**
   * Returns the index of a MAC profile whose text equals mac as trans2MacAddress renders it,
   * lowercase and colon-separated, creating one if none does. The free-index search expects rows
   * in ascending index order: indexes 1, 2, 4 give 3; 1, 2, 3 give 4; no rows give 1. After
   * creating the row with value 4 on its second column it re-reads it, and -1 is returned if the
   * row is missing or any step fails.
   */
  private int getMacProfileId(String mac) {

    //query old mac profile
    String[] traverseOID = new String[] {
        ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2"
        };
    Object obj = snmpUtil.queryValues(traverseOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    SnmpVarBind[][] bindvalues = null;
    if (obj == null || obj instanceof SnmpNull) {
      showQueryErrorMsg();
      return -1;
    }
    bindvalues = (SnmpVarBind[][]) obj;
    if (bindvalues.length > 0) {
      for (int i = 0; i < bindvalues.length; i++) {
        String amac = this.trans2MacAddress(bindvalues[i][0].getVariable().toString());
        if (amac.equals(mac)) {
          int[] oid = bindvalues[i][0].getObjectID().toIntArray();
          return oid[oid.length - 1];
        }
      }
    }

    //first free profile index
    int eIndex = 1;
    for (int i = 0; i < bindvalues.length; i++) {
      int[] oid = bindvalues[i][0].getObjectID().toIntArray();
      if (oid[oid.length - 1] == eIndex) {
        eIndex++;
      }
      else {
        break;
      }
    }

    String[] oids = new String[2];
    oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2." + eIndex;
    oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.3." + eIndex;
    SnmpVar[] vs = new SnmpVar[] {
        new SnmpAskeyBits(mac),
        new SnmpInt(4)};

    try {
      //ama send
      CONFIG_ACTION = "Create MAC Profile";
      this.wait = true;
      error = false;
      snmpUtil.setValues(oids, vs, SNMPUtil.SET_MULTIPLE_VALUE, "Create MAC Profile");
      if (!this.waitForResponce()) {
        return -1;
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
      return -1;
    }

    obj = snmpUtil.queryValues(
        ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2." + eIndex);
    if (obj != null && !(obj instanceof SnmpNull)) {
      return eIndex;
    }
    showQueryErrorMsg();
    return -1;
  }

  /**
   * Adds number PVCs on each port from From to To. For each PVC: take AAL5, upper-layer and bridge
   * indexes from amaIndexEntry, read the DSL admin status, then run createPvc, createBridge and
   * setTagIp, and finally store the CCAMAPVC, the index entry and refresh flags. Any failure
   * returns false at once; PVCs already added stay on the device and in storage.
   */
  private boolean addPvc() {
    int profileId = -1;
    int adminStatus;
    String ipoaMac = ipoaMacTf.getText();

    //create MAC profile
    if (ipoaRb.isSelected()) {
      // A MAC profile is needed only for IPOA; createPvc writes its id into the IPOE row.
      profileId = this.getMacProfileId(ipoaMac);
      if (profileId == -1) {
        JOptionPane.showMessageDialog(this, "Add MAC Profile Failed.", "Failed",
                                      JOptionPane.ERROR_MESSAGE);
        return false;
      }
    }

    int portFrIndex = this.portFromCb.getSelectedIndex() + 1;
    int portToIndex = this.portToCb.getSelectedIndex() + 1;

    //starting vpi/vci
    int startVpi = Integer.parseInt(this.vpiSp.getValue().toString());
    int startVci = Integer.parseInt(this.vciSp.getValue().toString());
    boolean increaseVpi = false;
    if (this.vpiCb.getSelectedIndex() == 1) {
      increaseVpi = true;
    }

    boolean increaseVci = false;
    if (this.vciCb.getSelectedIndex() == 1) {
      increaseVci = true;
    }

    int etIndex;
    if (this.etCb.getSelectedIndex() == 0) {
      etIndex = 7;
    }
    else {
      etIndex = 1;
    }

    String type = "";
    if (this.eoaRb.isSelected()) {
      type = "EOA";
    }
    else if (this.ipoaRb.isSelected()) {
      type = "IPOA";
    }
    else if (this.pppoaRb.isSelected()) {
      type = "PPPOA";
    }

    int cvlan = Integer.parseInt(this.cvlanSp.getValue().toString());
    int svlan = Integer.parseInt(this.svlanSp.getValue().toString());
    int macLimit = Integer.parseInt(this.macLimitSp.getValue().toString());
    int priority = Integer.parseInt(this.prioritySp.getValue().toString());
    String ipaddr = ipTf.getText();
    int tagIndex = this.tagCb.getSelectedIndex(); //0:true

    // Combo index 0 means one PVC per port.
    int number = this.numberCb.getSelectedIndex()+1;

    appendResultLine("Begin Configuration:");
    // Every port in the range gets `number` PVCs. VPI and VCI go up by 1 per PVC where their step
    // is "Increase"; for example, start 0/35 with number 3 and only VCI increasing gives 0/35,
    // 0/36 and 0/37.
    for (int i = portFrIndex; i <= portToIndex; i++) {
      for (int j = 0; j < number; j++) {
        int vpi = startVpi + (increaseVpi ? j : 0);
        int vci = startVci + (increaseVci ? j : 0);

        appendResult("Add Port " + i + " (" + vpi + "/" + vci + ") :");

        int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(i, neType);
        int atmIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(i, neType);
        // Indexes are taken and marked used before the device is touched; the second and third
        // pools depend on type, giving EOA, PPPOE or IPOE indexes and PPPR or IPOA indexes
        // respectively.
        int aal5IfIndex = amaIndexEntry.getAndOccupyMinEmptyAal5IfIndex();
        int eoaIfIndex = amaIndexEntry.getAndOccupyMinEmptyEoaIfIndex(type);
        int ppprIfIndex = amaIndexEntry.getAndOccupyMinEmptyPpprIfIndex(type);
        int bridgeIndex = amaIndexEntry.getAndOccupyMinEmptyBridgeIndex();

        //check dsl adminstatus
        Object retval = snmpUtil.queryValues(
            ".1.3.6.1.2.1.2.2.1.7." + dslIfIndex, SNMPUtil.QUERY_TYPE_MULTI);
        // A failed status read ends the whole add; the indexes just taken for this PVC stay marked
        // in memory.
        if (retval == null || retval instanceof SnmpNull) {
          showQueryErrorMsg();
          return false;
        }
        SnmpVar[] vs = (SnmpVar[]) retval;
        adminStatus = Integer.parseInt(vs[0].toString());

        //create pvc
        if (!createPvc(dslIfIndex, atmIfIndex, aal5IfIndex, eoaIfIndex,
                       ppprIfIndex,
                       adminStatus, vpi, vci, type, etIndex, profileId)) {
          return false;
        }

        //create bridge
        if (!createBridge(bridgeIndex, eoaIfIndex, cvlan, svlan,
                          priority, type, macLimit)) {
          return false;
        }

        //init vlan,ipoa ip
        if (!setTagIp(bridgeIndex, eoaIfIndex, cvlan, svlan, tagIndex,
                      ipaddr)) {
          return false;
        }

        //sync db
        CCAMAPVC pvc = new CCAMAPVC();
        pvc.setAal5IfIndex(aal5IfIndex);
        pvc.setAmaCascadPort(AMA1021SDChassis.currentPagePort);
        pvc.setBridgeIndex(bridgeIndex);
        pvc.setCvlan(cvlan);
        pvc.setEncapType(etIndex);
        pvc.setEoamaclimit(macLimit);
        pvc.setIpoaIP(ipaddr);
        pvc.setIpoaMAC(ipoaMac);
        pvc.setNeName(this.currentManagedObject);
        pvc.setNeType(neType);
        if (type.equals("EOA")) {
          pvc.setOther("MUX:" + etIndex + ", " + "MAC Limit:" + macLimit);
          pvc.setPppoeIfIndex(-1);
          pvc.setPpprIfIndex(-1);
          pvc.setIpoaIfIndex(-1);
          pvc.setIpoeIfIndex( -1);
          pvc.setEoaIfIndex(eoaIfIndex);
        }
        else if (type.equals("IPOA")) {
          pvc.setOther("IP:" + ipaddr + ", " + "MAC:" + ipoaMac);
          pvc.setPppoeIfIndex( -1);
          pvc.setPpprIfIndex( -1);
          pvc.setIpoaIfIndex(ppprIfIndex);
          pvc.setIpoeIfIndex(eoaIfIndex);
          pvc.setEoaIfIndex( -1);
        }
        else if (type.equals("PPPOA")) {
          pvc.setOther("MAC:" + pppoeMac);
          pvc.setPppoeIfIndex(eoaIfIndex);
          pvc.setPpprIfIndex(ppprIfIndex);
          pvc.setIpoaIfIndex( -1);
          pvc.setIpoeIfIndex( -1);
          pvc.setEoaIfIndex( -1);
        }
        pvc.setPortIndex(i);
        pvc.setPriority(priority);
        // Admin status 1 is stored as PVC status 0 (Up), the same mapping getStatus uses when
        // reading.
        pvc.setStatus(adminStatus == 1 ? 0 : 1);
        pvc.setSvlan(svlan);
        pvc.setTag(tagIndex == 0 ? 1 : 0); //0:true, 1:false
        pvc.setType(type);
        pvc.setVci(vci);
        pvc.setVpi(vpi);
        String key = pvc.getKey();
        try {
          usapi.addObject(pvc, key);

          //update index
          String cmIndexKey = neType + "\t" + this.getParameter("ManagedObjectName") +
              "\t" + AMA1021SDChassis.currentPagePort;
          // The index entry is stored after every PVC, so indexes used so far stay recorded even
          // if a later PVC fails.
          usapi.updateObject(amaIndexEntry, cmIndexKey);

          //update refresh
          Properties prop = new Properties();
          prop.setProperty("amaNEName", this.getParameter("ManagedObjectName"));
          prop.setProperty("neType", String.valueOf(neType));
          prop.setProperty("amaCascadPort",
                           AMA1021SDChassis.currentPagePort + "");
          Vector objs = usapi.getObjects("CCAMAPVCRefresh", prop);
          for (Enumeration en = objs.elements(); en.hasMoreElements(); ) {
            CCAMAPVCRefresh obj = (CCAMAPVCRefresh) en.nextElement();
            obj.setNeedRefresh(1);
            usapi.updateObject(obj, obj.getKey());
          }
        }
        catch (Exception ex2) {
          ex2.printStackTrace();
          return false;
        }

        appendResultLine(" Success");
      }
    }
    appendResultLine("Configuration Finish.");
    appendResultLine("Configuration Result: Success.");
    resultPanel.setFinish(true);
    // The table is cleared and rebuilt on the worker thread; toStopAction in the worker's run
    // re-enables the buttons afterwards.
    this.clearScreen();
    this.refershTableFromDb();
    return true;
  }

  private static String getNextIp(String ip) {

    String[] sips = ip.split("\\.");
    int[] iips = new int[4];
    for (int i = 0; i < 4; i++) {
      iips[i] = Integer.parseInt(sips[i]);
    }

    if (iips[3] != 255) {
      return iips[0] + "." + iips[1] + "." + iips[2] + "." + (iips[3] + 1);
    }
    else {
      if (iips[2] != 255) {
        return iips[0] + "." + iips[1] + "." + (iips[2] + 1) + "." + (0);
      }
      else {
        if (iips[1] != 255) {
          return iips[0] + "." + (iips[1] + 1) + "." + (0) + "." + (0);
        }
        else {
          if (iips[0] != 255) {
            return (iips[0] + 1) + "." + (0) + "." + (0) + "." + (0);
          }
          else {
            return "0.0.0.0";
          }
        }
      }
    }
  }

  /**
   * Puts the bridge into its VLAN and, for IPOA, creates the IP binding. In single mode the cVLAN
   * is both the VLAN id and the binding index; in double mode setDoubleTag returns the VLAN id
   * mapped from sVLAN.cVLAN, which becomes the binding index. A vlanMode of -1 fails the add here.
   */
  private boolean setTagIp(int bridgeIndex, int ipoeIndex,
                           int cvlan, int svlan, int tagIndex, String ipaddr) {

    if (vlanMode == VLAN_MODE_SINGLE) {
      //single vlan mode
      if (!this.setSingleTag(bridgeIndex, cvlan, tagIndex)) {
        return false;
      }
      if (ipoaRb.isSelected()) {
        if (!this.setSingleIp(ipoeIndex, cvlan, ipaddr)) {
          return false;
        }
      }
    }
    else if (vlanMode == VLAN_MODE_DOUBLE) {
      //double vlan mode
      int ridIndex = this.setDoubleTag(bridgeIndex, cvlan, svlan, tagIndex);
      if (ridIndex == -1) {
        return false;
      }
      if (ipoaRb.isSelected()) {
        if (!this.setDoubleIp(ipoeIndex, ridIndex, ipaddr)) {
          return false;
        }
      }
    }
    else {
      return false;
    }
    return true;
  }

  private boolean setDoubleIp(int ipoeIndex, int ridIndex, String ipaddr) {
    try {
      Object obj = snmpUtil.queryValues(
          ".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2." + ridIndex);
      if (obj == null | obj instanceof SnmpNull) {
        if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              "Time out. Maybe device is unreachable. if not, please try it again.",
                              JOptionPane.ERROR_MESSAGE);
          return false;
        }

        CONFIG_ACTION = "Create RID";
        this.wait = true;
        error = false;
        snmpUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2." + ridIndex,
                           new SnmpInt(4),
                           "Create RID");
        if (!this.waitForResponce()) {
          return false;
        }
      }

      String[] oids = new String[3];
      oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4." + ridIndex + "." +
          ipaddr +
          ".255.255.255.255";
      oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5." + ridIndex + "." +
          ipaddr +
          ".255.255.255.255"; //FAIfIndex
      oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11." + ridIndex + "." +
          ipaddr +
          ".255.255.255.255";

      SnmpVar[] vb = new SnmpVar[] {
          new SnmpIpAddress(ipaddr),
          new SnmpInt(ipoeIndex),
          new SnmpInt(1)};

      CONFIG_ACTION = "Create IPOA IP";
      this.wait = true;
      error = false;
      snmpUtil.setValues(oids, vb, SNMPUtil.SET_MULTIPLE_VALUE, "Create IPOA IP");
      if (this.waitForResponce()) {
        return true;
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return false;
  }

  /**
   * Returns the VLAN id mapped from svlan.cvlan, creating the mapping when absent: a new VLAN at
   * the lowest free id named "vlan-N" with empty port lists, the sVLAN row, then the svlan.cvlan
   * row pointing at that VLAN, read back to confirm. It then adds the bridge to the VLAN's egress
   * list, sets its untagged state from tagIndex, and returns -1 on any failure.
   */
  private int setDoubleTag(int bridgeIndex, int cvlan, int svlan,
                           int tagIndex) {
    int vlanId = -1;
    try {
      Object obj = snmpUtil.queryValues(
          ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3." + svlan +
          "." + cvlan);
      if (obj == null | obj instanceof SnmpNull) {
        if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              "Time out. Maybe device is unreachable. if not, please try it again.",
                              JOptionPane.ERROR_MESSAGE);
          return -1;
        }

        //get vlanid
        int tempVlanId = this.getMinVlanId();
        if (tempVlanId == -1) {
          return -1;
        }

        //create vlan
        String[] oids = new String[5];
        oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + tempVlanId; //name
        oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + tempVlanId; //egressports
        oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + tempVlanId; //forbiddenports
        oids[3] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + tempVlanId; //untaggedports
        oids[4] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + tempVlanId; //rowstatus

        SnmpVar[] vb = new SnmpVar[] {
            new SnmpString("vlan-" + tempVlanId),
            SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate("")),
            SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate("")),
            SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate("")),
            new SnmpInt(4)};

        CONFIG_ACTION = "Create VLAN";
        this.wait = true;
        error = false;
        snmpUtil.setValues(oids, vb, SNMPUtil.SET_MULTIPLE_VALUE, "Create VLAN");
        if (!this.waitForResponce()) {
          return -1;
        }

        //modify sdsm
        oids = new String[4];
        oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.2." + svlan;
        oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.3." + svlan;
        oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.4." + svlan;
        oids[3] = ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.5." + svlan; //rowstatus

        vb = new SnmpVar[] {
            new SnmpInt(2), new SnmpInt(1), new SnmpInt(2),
            new SnmpInt(4)};

        CONFIG_ACTION = "Create sVLAN";
        this.wait = true;
        error = false;
        snmpUtil.setValues(oids, vb, SNMPUtil.SET_MULTIPLE_VALUE, "Create sVLAN");
        if (!this.waitForResponce()) {
          return -1;
        }

        //map svlan.cvlan to the new vlan
        oids = new String[2];
        oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3." + svlan + "." +
            cvlan; //tempVlanId
        oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.4." + svlan + "." +
            cvlan; //rowstatus

        vb = new SnmpVar[] {
            new SnmpGauge(tempVlanId),
            new SnmpInt(4)};

        CONFIG_ACTION = "Create sVLAN.cVLAN";
        this.wait = true;
        error = false;
        snmpUtil.setValues(oids, vb, SNMPUtil.SET_MULTIPLE_VALUE, "Create sVLAN.cVLAN");
        if (!this.waitForResponce()) {
          return -1;
        }

        obj = snmpUtil.queryValues(
            ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3." + svlan +
            "." + cvlan);
        if (obj == null | obj instanceof SnmpNull) {
          showQueryErrorMsg();
          return -1;
        }
      }

      // The mapping value is a gauge holding the VLAN id, the same type the create step above
      // writes.
      vlanId = (int) ( (SnmpGauge) (SnmpVar) obj).longValue();

      String[] oids = new String[4];
      oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanId; //egressports
      oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + vlanId; //forbiddenports
      oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanId; //untaggedports
      oids[3] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + vlanId; //rowstatus

      obj = snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
      if (obj == null | obj instanceof SnmpNull) {
        showQueryErrorMsg();
        return -1;
      }

      SnmpVar[] queryVbs = (SnmpVar[]) obj;

      VlanBridges vb_egressPorts = new VlanBridges(queryVbs[0]);
      VlanBridges vb_untaggedPorts = new VlanBridges(queryVbs[2]);

      String egressPorts = vb_egressPorts.getBridgesString();
      String untaggedPorts = vb_untaggedPorts.getBridgesString();

      egressPorts = "," + egressPorts + ",";
      untaggedPorts = "," + untaggedPorts + ",";

      // tagIndex 1 (False) adds the bridge to the untagged list and 0 (True) removes it. Example:
      // untagged ",4,7," with bridge 7 and tagIndex 0 becomes ",4,".
      if (egressPorts.indexOf("," + bridgeIndex + ",") < 0) {
        egressPorts += bridgeIndex + ",";
      }
      if (tagIndex == 1) {
        if (untaggedPorts.indexOf("," + bridgeIndex + ",") < 0) {
          untaggedPorts += bridgeIndex + ",";
        }
      }
      else {
        if (untaggedPorts.indexOf("," + bridgeIndex + ",") >= 0) {
          untaggedPorts = untaggedPorts.replaceAll("," + bridgeIndex + ",", ",");
        }
      }

      // The forbidden list is written empty and status 1 is sent together with the new egress and
      // untagged lists.
      queryVbs = new SnmpVar[] {
          SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(egressPorts)),
          SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate("")),
          SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(
          untaggedPorts)),
          new SnmpInt(1)};

      CONFIG_ACTION = "Modify VLAN";
      this.wait = true;
      error = false;
      snmpUtil.setValues(oids, queryVbs, SNMPUtil.SET_MULTIPLE_VALUE, "Modify VLAN");
      if (this.waitForResponce()) {
        return vlanId;
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return -1;
  }

  /**
   * Lowest VLAN id not in use, by the same ascending-gap search as getMacProfileId: ids 1, 2, 5
   * give 3, and ids 1, 2, 3 give 4. A null or SnmpNull walk is reported as an error and gives -1.
   */
  private int getMinVlanId() {

    Object obj = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3",
                                      SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    if (obj != null && !(obj instanceof SnmpNull)) {
      int eIndex = 1;
      SnmpVarBind[][] result = (SnmpVarBind[][]) obj;
      for (int i = 0; i < result.length; i++) {
        int[] oid = result[i][0].getObjectID().toIntArray();
        if (oid[oid.length - 1] == eIndex) {
          eIndex++;
        }
        else {
          return eIndex;
        }
      }
      return eIndex;
    }
    else {
      showQueryErrorMsg();
      return -1;
    }
  }

  /**
   * Same steps as setDoubleIp; in single mode the ridIndex passed in is the cVLAN.
   */
  private boolean setSingleIp(int ipoeIndex, int ridIndex, String ipaddr) {
    try {
      Object obj = snmpUtil.queryValues(
          ".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2." + ridIndex);
      if (obj == null | obj instanceof SnmpNull) {
        if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              "Time out. Maybe device is unreachable. if not, please try it again.",
                              JOptionPane.ERROR_MESSAGE);
          return false;
        }

        CONFIG_ACTION = "Create RID";
        this.wait = true;
        error = false;
        snmpUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2." + ridIndex,
                           new SnmpInt(4),
                           "Create RID");
        if (!this.waitForResponce()) {
          return false;
        }
      }

      String[] oids = new String[3];
      oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4." + ridIndex + "." +
          ipaddr + ".255.255.255.255";
      oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5." + ridIndex + "." +
          ipaddr + ".255.255.255.255"; //FAIfIndex
      oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11." + ridIndex + "." +
          ipaddr + ".255.255.255.255";

      SnmpVar[] vb = new SnmpVar[] {
          new SnmpIpAddress(ipaddr),
          new SnmpInt(ipoeIndex),
          new SnmpInt(1)};

      CONFIG_ACTION = "Create IPOA IP";
      this.wait = true;
      error = false;
      snmpUtil.setValues(oids, vb, SNMPUtil.SET_MULTIPLE_VALUE, "Create IPOA IP");
      if (this.waitForResponce()) {
        return true;
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return false;
  }

  /**
   * Reads the VLAN row for vlanId, creating it as "vlan-N" with empty lists when the read returns
   * nothing and was not a timeout. It then adds the bridge to egress and sets its untagged state
   * from tagIndex as in setDoubleTag. The read includes the name column, so egress and untagged
   * sit at positions 1 and 3 of the reply, not 0 and 2.
   */
  private boolean setSingleTag(int bridgeIndex, int vlanId, int tagIndex) {
    try {
      //query vlan
      String[] oids = new String[5];
      oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + vlanId; //name
      oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanId; //egressports
      oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + vlanId; //forbiddenports
      oids[3] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanId; //untaggedports
      oids[4] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + vlanId; //rowstatus
      Object obj = snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
      if (obj == null | obj instanceof SnmpNull) {
        if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              "Time out. Maybe device is unreachable. if not, please try it again.",
                              JOptionPane.ERROR_MESSAGE);
          return false;
        }

        //create vlan
        SnmpVar[] vb = new SnmpVar[] {
            new SnmpString("vlan-" + vlanId),
            SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate("")),
            SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate("")),
            SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate("")),
            new SnmpInt(4)};

        CONFIG_ACTION = "Create VLAN";
        this.wait = true;
        error = false;
        snmpUtil.setValues(oids, vb, SNMPUtil.SET_MULTIPLE_VALUE, "Create VLAN");
        if (!this.waitForResponce()) {
          return false;
        }

        //query vlan
        obj = snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
        if (obj == null | obj instanceof SnmpNull) {
          showQueryErrorMsg();
          return false;
        }
      }
      SnmpVar[] queryVbs = (SnmpVar[]) obj;

      VlanBridges vb_egressPorts = new VlanBridges(queryVbs[1]);
      VlanBridges vb_untaggedPorts = new VlanBridges(queryVbs[3]);

      String egressPorts = vb_egressPorts.getBridgesString();
      String untaggedPorts = vb_untaggedPorts.getBridgesString();

      egressPorts = "," + egressPorts + ",";
      untaggedPorts = "," + untaggedPorts + ",";

      if (egressPorts.indexOf("," + bridgeIndex + ",") < 0) {
        egressPorts += bridgeIndex + ",";
      }
      if (tagIndex == 1) {
        if (untaggedPorts.indexOf("," + bridgeIndex + ",") < 0) {
          untaggedPorts += bridgeIndex + ",";
        }
      }
      else {
        if (untaggedPorts.indexOf("," + bridgeIndex + ",") >= 0) {
          untaggedPorts = untaggedPorts.replaceAll("," + bridgeIndex + ",", ",");
        }
      }

      // The write leaves the name column out, so the OIDs are rebuilt with four entries matching
      // the value array below.
      oids = new String[] {
          ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanId, //egressports
          ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + vlanId, //forbiddenports
          ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanId, //untaggedports
          ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + vlanId, //rowstatus
      };
      SnmpVar[] vb = new SnmpVar[] {
          SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(egressPorts)),
          SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate("")),
          SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(
          untaggedPorts)),
          new SnmpInt(1)};

      CONFIG_ACTION = "Modify VLAN";
      this.wait = true;
      error = false;
      snmpUtil.setValues(oids, vb, SNMPUtil.SET_MULTIPLE_VALUE, "Modify VLAN");
      if (this.waitForResponce()) {
        return true;
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return false;
  }

  /**
   * Three sets, each awaited: first the bridge row bound to the upper interface with the cVLAN
   * (plus the sVLAN in double mode) and the column the code labels mac learning at 1; then that
   * column at 2 with the priority and, for EOA only, the MAC limit; then that column back at 1.
   * For IPOA and PPPOA the eoaIfIndex argument carries the IPOE or PPPOE index.
   */
  private boolean createBridge(int bridgeIndex, int eoaIfIndex, int cvlan,
                               int svlan, int priority, String type, int macLimit) {
    try {
      Vector oids = new Vector();
      Vector oidVr = new Vector();

      oids.add(".1.3.6.1.2.1.17.1.4.1.2." + bridgeIndex); //port ifindex
      oidVr.add(new SnmpInt(eoaIfIndex));

      oids.add(".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + bridgeIndex); //mac learning
      oidVr.add(new SnmpInt(1));

      oids.add(".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1." + bridgeIndex);
      oidVr.add(new SnmpInt(4));

      oids.add(".1.3.6.1.2.1.17.7.1.4.5.1.1." + bridgeIndex); //cvlan
      oidVr.add(new SnmpGauge(cvlan));

      if (vlanMode == VLAN_MODE_DOUBLE) {
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.3.16.1.2." + bridgeIndex);
        oidVr.add(new SnmpGauge(svlan));
      }

      String[] oida = new String[oids.size()];
      for (int j = 0; j < oids.size(); j++) {
        oida[j] = oids.get(j).toString();
      }
      SnmpVar[] vs = new SnmpVar[oidVr.size()];
      for (int k = 0; k < oidVr.size(); k++) {
        vs[k] = (SnmpVar) oidVr.get(k);
      }

      CONFIG_ACTION = "Create Bridge";
      this.wait = true;
      error = false;
      snmpUtil.setValues(oida, vs, SNMPUtil.SET_MULTIPLE_VALUE, "Create Bridge");
      if (!this.waitForResponce()) {
        return false;
      }

      //set priority
      oids.clear();
      oidVr.clear();
      oids.add(".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + bridgeIndex); //mac learning
      oidVr.add(new SnmpInt(2));

      oids.add(".1.3.6.1.2.1.17.6.1.2.1.1.1." + bridgeIndex);
      oidVr.add(new SnmpInt(priority));

      if (type.equals("EOA")) {
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1." + bridgeIndex);
        oidVr.add(new SnmpGauge(macLimit));
      }

      oida = new String[oids.size()];
      for (int j = 0; j < oids.size(); j++) {
        oida[j] = oids.get(j).toString();
      }
      vs = new SnmpVar[oidVr.size()];
      for (int k = 0; k < oidVr.size(); k++) {
        vs[k] = (SnmpVar) oidVr.get(k);
      }

      CONFIG_ACTION = "Set Priority";
      this.wait = true;
      error = false;
      snmpUtil.setValues(oida, vs, SNMPUtil.SET_MULTIPLE_VALUE, "Set Priority");
      if (!this.waitForResponce()) {
        return false;
      }

      //enable bridge
      CONFIG_ACTION = "Enable Bridge";
      this.wait = true;
      error = false;
      snmpUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + bridgeIndex, //mac learning
                         new SnmpInt(1),
                         "Enable Bridge");
      if (this.waitForResponce()) {
        return true;
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return false;
  }

  /**
   * Builds one multi-value set for the lower layers: DSL port disabled when it was up, the ATM row
   * when the device has none yet, the AAL5 mapping for vpi.vci, the VCL and its encapsulation, the
   * type's upper rows, and the port re-enabled last. The last parameter carries the MAC profile id
   * from addPvc and is only sent for IPOA.
   */
  private boolean createPvc(int dslIfIndex, int atmIfIndex, int aal5IfIndex,
                            int eoaIfIndex,
                            int ppprIfIndex, int adminStatus, int vpi, int vci,
                            String type,
                            int etIndex, int pppoeIndex) {
    try {
      Vector oids = new Vector();
      Vector oidVr = new Vector();

      if (adminStatus == 1) {
        oids.add(".1.3.6.1.2.1.2.2.1.7." + dslIfIndex);
        oidVr.add(new SnmpInt(2));
      }

      Object obj = snmpUtil.queryValues(
          ".1.3.6.1.4.1.3646.1300.8.1.1.2.1.1." + atmIfIndex,
          SNMPUtil.QUERY_TYPE_MULTI);
      // The ATM interface row is added only when the read finds none, binding it to the DSL
      // ifIndex.
      if (obj == null || obj instanceof SnmpNull) {
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.1.2.1.1." + atmIfIndex);
        oidVr.add(new SnmpInt(dslIfIndex));

        oids.add(".1.3.6.1.4.1.3646.1300.8.1.1.2.1.12." + atmIfIndex);
        oidVr.add(new SnmpInt(4));
      }

      oids.add(".1.3.6.1.4.1.3646.1300.8.1.1.4.1.12." + atmIfIndex + "." + vpi +
               "." + vci);
      oidVr.add(new SnmpInt(aal5IfIndex));

      oids.add(".1.3.6.1.2.1.37.1.7.1.13." + atmIfIndex + "." + vpi + "." +
               vci); //atm
      oidVr.add(new SnmpInt(4));

      oids.add(".1.3.6.1.2.1.37.1.7.1.11." + atmIfIndex + "." + vpi + "." +
               vci); //encaptype
      oidVr.add(new SnmpInt(etIndex));

      // Each upper row points at the layer below: PPPR to AAL5 and PPPOE to PPPR, IPOA to AAL5 and
      // IPOE to IPOA, EOA to AAL5. These are the links getEoa, getPppr, getPppoe, getIpoa and
      // getIpoe follow back when reading.
      if (type.equals("PPPOA")) {

        //ppprdb
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.19.1.1.2." + ppprIfIndex);
        oidVr.add(new SnmpGauge(aal5IfIndex));

        oids.add(".1.3.6.1.4.1.3646.1300.8.1.19.1.1.9." + ppprIfIndex);
        oidVr.add(new SnmpInt(4));

        //pppoedb
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.20.3.1.2." + eoaIfIndex);
        oidVr.add(new SnmpGauge(ppprIfIndex));

        oids.add(".1.3.6.1.4.1.3646.1300.8.1.20.3.1.6." + eoaIfIndex);
        oidVr.add(new SnmpInt(1));

        oids.add(".1.3.6.1.4.1.3646.1300.8.1.20.3.1.11." + eoaIfIndex);
        oidVr.add(new SnmpInt(4));
      }
      else if (type.equals("IPOA")) {

        //ipoadb
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.26.1.1.2." + ppprIfIndex);
        oidVr.add(new SnmpGauge(aal5IfIndex));

        oids.add(".1.3.6.1.4.1.3646.1300.8.1.26.1.1.4." + ppprIfIndex);
        oidVr.add(new SnmpInt(4));

        //ipoedb
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.26.2.1.2." + eoaIfIndex);
        oidVr.add(new SnmpGauge(ppprIfIndex));

        oids.add(".1.3.6.1.4.1.3646.1300.8.1.26.2.1.7." + eoaIfIndex);
        oidVr.add(new SnmpInt(4));

        //PROFILE
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.26.2.1.3." + eoaIfIndex);
        oidVr.add(new SnmpInt(pppoeIndex));
      }
      else if (type.equals("EOA")) {

        //eoadb
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.4.1.1.2." + eoaIfIndex);
        oidVr.add(new SnmpGauge(aal5IfIndex));

        oids.add(".1.3.6.1.4.1.3646.1300.8.1.4.1.1.8." + eoaIfIndex);
        oidVr.add(new SnmpInt(4));
      }

      if (adminStatus == 1) {
        oids.add(".1.3.6.1.2.1.2.2.1.7." + dslIfIndex);
        oidVr.add(new SnmpInt(1));
      }

      String[] oida = new String[oids.size()];
      for (int j = 0; j < oids.size(); j++) {
        oida[j] = oids.get(j).toString();
      }
      SnmpVar[] vs = new SnmpVar[oidVr.size()];
      for (int k = 0; k < oidVr.size(); k++) {
        vs[k] = (SnmpVar) oidVr.get(k);
      }

      CONFIG_ACTION = "Create PVC";
      this.wait = true;
      error = false;
      snmpUtil.setValues(oida, vs, SNMPUtil.SET_MULTIPLE_VALUE, "Create PVC");
      if (this.waitForResponce()) {
        return true;
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return false;
  }

  /**
   * Opens the MAC dialog prefilled with the current PPPOA MAC.
   */
  public void jButton1_actionPerformed(ActionEvent e) {
    jTextField1.setText(this.pppoeMac);
    macDlg.setVisible(true);
  }

  public void jButton3_actionPerformed(ActionEvent e) {
    macDlg.setVisible(false);
  }

  /**
   * Accepts only when the first two characters parse as a hex octet with its low bit clear; in
   * Ethernet an odd first octet marks a group address. Example: "02:11:..." passes, "01:..."
   * fails, and text that does not parse fails.
   */
  private boolean checkMac(String mac) {
    try {
      int value = Integer.parseInt(mac.substring(0, 2), 16);
      if (value % 2 == 1) {
        return false;
      }
      else {
        return true;
      }
    }
    catch (Exception ex) {}
    return false;
  }

  /**
   * Replaces MAC profile 1: when a MAC is known it first removes the row with value 6, then
   * creates it with the new MAC and value 4. When a wait fails with error set, showConfigErrorMsg
   * has already re-enabled the buttons, so only the timeout case re-enables them here. pppoeMac
   * and the dialog are updated after the sets.
   */
  public void jButton2_actionPerformed(ActionEvent e) {
    this.toStartAction();
    if (!this.checkMac(jTextField1.getText())) {
      JOptionPane.showMessageDialog(UIUtil.getWindow(this),
                                    "The value is invalid!");
      this.toStopAction();
      return;
    }

    try {
      if (!pppoeMac.equals("") && pppoeMac != null) {
        CONFIG_ACTION = "Delete PPPOA MAC";
        this.wait = true;
        error = false;
        snmpUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.26.5.1.3.1",
                           new SnmpInt(6),
                           "Delete PPPOA MAC");
        if (!this.waitForResponce()) {
          if (!error) {
            this.toStopAction();
          }
          return;
        }
      }
      String[] oid = new String[2];
      oid[0] = ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2.1";
      oid[1] = ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.3.1";
      SnmpVar[] vs = new SnmpVar[] {
          new SnmpAskeyBits(jTextField1.getText()),
          new SnmpInt(4)};
      CONFIG_ACTION = "Add PPPOA MAC";
      this.wait = true;
      error = false;
      snmpUtil.setValues(oid, vs, SNMPUtil.SET_MULTIPLE_VALUE, "Add PPPOA MAC");
      if (!this.waitForResponce()) {
        if (!error) {
          this.toStopAction();
        }
        return;
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

    pppoeMac = jTextField1.getText();
    macDlg.setVisible(false);
    this.toStopAction();
  }


  /**
   * With one PVC per port there is nothing to step, so both step combos reset to No Change and
   * lock; larger counts unlock them, still reset to No Change.
   */
  public void numberCb_actionPerformed(ActionEvent e) {
    if(this.numberCb.getSelectedIndex()==0){
      this.vpiCb.setSelectedIndex(0);
      this.vpiCb.setEnabled(false);
      this.vciCb.setSelectedIndex(0);
      this.vciCb.setEnabled(false);
    }
    else{
      this.vpiCb.setSelectedIndex(0);
      this.vpiCb.setEnabled(true);
      this.vciCb.setSelectedIndex(0);
      this.vciCb.setEnabled(true);
    }
  }
}
