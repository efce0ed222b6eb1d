/*
 * Swing panel that lists one managed device's static VLANs, lets the user add, modify and delete
 * them over SNMP, and shows a per-port view of each VLAN's bridges. VlanStaticTableModel loads
 * rows on its own thread, either from the user storage database or by walking the device's VLAN
 * columns with GETNEXT, and writes walked rows back to the database. GetconfiguredBridges runs
 * separately: it builds the list of selectable bridges and the index-to-bridge map from stored PVC
 * records, and enables Add and Commit once any are found. The configure dialog and the check-tree
 * selector fill three Integer vectors (egress, forbidden, untagged), which addVLAN and modifyVLAN
 * reconcile through checkLogic before sending one multi-variable SET. The outcome arrives in
 * setResult, which reloads the table from the device on success. customInit reads DEVICE_TYPE from
 * the ParameterObject, so that parameter must be set before it runs.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.management.transaction.UserTransactionException;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.SecurityTreeModel;
import com.evderel.ems.ipdslam.client.common.checktree.CheckCellSelectedListener;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTree;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeCellEditor;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode;
import com.evderel.ems.ipdslam.client.common.sorttable.Sort;
import com.evderel.ems.ipdslam.client.common.sorttable.SortInterface;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpAskeyBits;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVC;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVCRefresh;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAStaticVlan;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

public class VlanStaticMgmt extends JPanel implements CustomInterface,
    ListSelectionListener, ParameterChangeListener, PropertyChangeListener,
    ConfigResultListener, CheckCellSelectedListener {
  /**
   * Set to Add_Action or Modify_Action by the Add and Modify buttons; cfgOkBtn_actionPerformed
   * reads it to decide whether the duplicate ID and name check applies.
   */
  String action;
  final String Modify_Action = "modify";
  final String Add_Action = "add";

  /**
   * VLAN IDs and names, as Strings in matching order, from the most recent load; both are created
   * by getDataFromDB or getDataFromDevice, and the add path of cfgOkBtn_actionPerformed needs them
   * to be non-null before it scans them for duplicates.
   */
  Vector indexVec = null;
  Vector nameVec = null;

  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JPanel btnPanel = new JPanel();
  JButton refreshBtn = new JButton();
  JButton addVlanBtn = new JButton();
  JButton delVlanBtn = new JButton();
  JButton modifyVlanBtn = new JButton();
  JButton detailsBtn = new JButton();
  JButton commitBtn = new JButton();
  JTable staticVLANTable = new JTable();
  JFrame parrentFrame = new JFrame();
  JDialog cfgDlg = null;
  JDialog detailsDlg = null;
  JDialog selBridgeDlg = null;
  JPanel cfgContentPanel = new JPanel();
  JPanel cfgBtnPanel = new JPanel();
  JButton cfgOkBtn = new JButton();
  JButton cfgCancelBtn = new JButton();
  Border border1;
  Border border2;
  Border border3;

  JLabel jLabel4 = new JLabel();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JTextField vlanIndexCfgTF = new JTextField();
  JTextField vlanNameCfgTF = new JTextField();
  JComboBox bridgeStatusCfgCB = new JComboBox();
  JComboBox floodStatusCfgCB = new JComboBox();
  JComboBox bcStatusCfgCB = new JComboBox();
  JButton staticBtn = new JButton();
  JButton forbiddenBtn = new JButton();
  JButton untaggedBtn = new JButton();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  Border border4;
  Border border5;
  JPanel detailsContentPanel = new JPanel();
  JPanel detailsBtnPanel = new JPanel();
  JButton detailsOkBtn = new JButton();
  Border border6;
  JLabel jLabel10 = new JLabel();
  JLabel jLabel11 = new JLabel();
  JLabel jLabel12 = new JLabel();
  JLabel jLabel13 = new JLabel();
  JLabel jLabel14 = new JLabel();
  JLabel jLabel15 = new JLabel();
  JLabel jLabel16 = new JLabel();
  JLabel jLabel17 = new JLabel();
  JComboBox vlanIndexDetailsCB = new JComboBox();
  JTextField vlanNameDetailsTF = new JTextField();
  JEditorPane staticDetailsTF = new JEditorPane();
  JEditorPane untaggedDetailsTF = new JEditorPane();
  JEditorPane forbiddenDetailsTF = new JEditorPane();
  JTextField bridgeStatusDetailsTF = new JTextField();
  JTextField floodStatusDetailsTF = new JTextField();
  JTextField bcStatusDetailsTF = new JTextField();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  Border border7;
  JScrollPane jScrollPane2 = new JScrollPane();
  JPanel jPanel1 = new JPanel();
  JButton selectOkBtn = new JButton();
  CheckTree checkTree1 = new CheckTree();
  Border border8;
  JEditorPane staticPortsCfgTF = new JEditorPane();
  JEditorPane forbiddenPortsCfgTF = new JEditorPane();
  JEditorPane untaggedPortsCfgTF = new JEditorPane();
  private boolean debug = false;
  SNMPUtil snmpUtil;
  private Applet applet;
  /**
   * Result of the last getCurVlanNum call made by the table loader; -1 means the scalar query
   * failed, and in that case the device walk is skipped.
   */
  private int totalVlanNum = -1;
  /**
   * Number of DSL ports for the current device type, set in customInit; setDetailsValue labels
   * rows 1..ports as "Port n" from it.
   */
  private int ports;
  /**
   * VLAN IDs held as Strings; they are rebuilt on every load and used for the 512-VLAN cap, the
   * free-ID search, the add-or-modify decision and the details combo boxes.
   */
  private Vector vlanAllIndex = new Vector();
  private VlanStaticTableModel tableModel = null;
  private boolean registered = false;
  private ParameterObject po = new ParameterObject();
  /**
   * Integer bridge index to Bridge, filled by the GetconfiguredBridges thread; setDetailsValue
   * looks up each bridge's port here and skips any index it does not find.
   */
  private Hashtable bridgeIndex2Bridge = new Hashtable();
  private static final Logger logger =
      AskeyLogger.getLogger(VlanStaticMgmt.class.getName());

  /**
   * Integer bridge indexes chosen for the VLAN being edited, one vector per category; the
   * configure dialog seeds them and the bridge selector refills the vector named by currentBridge.
   */
  private Vector engressBridges = new Vector();
  private Vector forbiddenBridges = new Vector();
  private Vector untaggedBridges = new Vector();

  /**
   * Bridge objects that can be offered in the selector tree, rebuilt by
   * GetconfiguredBridges.getActiveBridge from stored PVCs plus any GbE bridges that answer.
   */
  private Vector bridgesCreated = new Vector();
  /**
   * Which category the open selector edits, one of ENGRESS, UNTAGGED or FORBIDDEN; -1 until a
   * "..." button has been pressed, and rebuildTree needs one of the three.
   */
  private int currentBridge = -1;
  private final static int ENGRESS = 1;
  private final static int UNTAGGED = 2;
  private final static int FORBIDDEN = 3;

  /**
   * Background loader for the bridge data; created once in initializeAll and restarted by the
   * table loader after each successful load.
   */
  private GetconfiguredBridges getPortsTread = null;
  private CommitDialog commitDialog = null;
  /**
   * Editor pane that receives the selected bridge list when the selector's OK is pressed; set
   * together with currentBridge in portSelectedBtn_actionPerformed.
   */
  private JEditorPane curTf = null;
  CheckTreeNode rootNode;
  SecurityTreeModel checkTreeModel;
  JScrollPane jScrollPane3 = new JScrollPane();
  JScrollPane jScrollPane4 = new JScrollPane();
  JScrollPane jScrollPane5 = new JScrollPane();
  JScrollPane jScrollPane6 = new JScrollPane();
  JScrollPane jScrollPane7 = new JScrollPane();
  JScrollPane jScrollPane8 = new JScrollPane();
  JFrame jFrame1 = null;
  JDialog jDialog1 = null;
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  JLabel jLabel18 = new JLabel();
  JLabel jLabel19 = new JLabel();
  JLabel jLabel20 = new JLabel();
  JLabel jLabel21 = new JLabel();
  JLabel jLabel22 = new JLabel();
  JComboBox jComboBox1 = new JComboBox();
  JTextField jTextField1 = new JTextField();
  JTextField jTextField2 = new JTextField();
  JTextField jTextField3 = new JTextField();
  JTextField jTextField4 = new JTextField();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JScrollPane jScrollPane9 = new JScrollPane();
  GridLayout gridLayout2 = new GridLayout();
  JTable vlanDetailsTable = new JTable();
  JPanel jPanel5 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel6 = new JPanel();
  JButton jButton1 = new JButton();
  Border border9;
  Border border10;
  Border border11;
  BorderLayout borderLayout3 = new BorderLayout();

  /**
   * Static, so every instance shares the storage handle fetched in initSNMPUtil; the table model,
   * needRefresh and clearDbTable all read it.
   */
  private static UserStorageAPI userDbApi = null;
  private String currentManagedObject = null;
  private int deviceType = 3;

  /**
   * Name of the storage table that holds the AMAStaticVlan records; getDataFromDB, clearDbTable
   * and the device walk all use it.
   */
  private String tableName = "AMAStaticVlan";

  /**
   * Stand-alone launcher: builds the panel in a frame, turns on debug, which also skips the
   * powerOn registration in customInit, and hands the panel to SNMPUtil.initForTest.
   */
  public static void main(String[] args) {
    VlanStaticMgmt myClass = new VlanStaticMgmt();

    myClass.setDebug(true);

    JFrame jf = new JFrame();

    jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    jf.getContentPane().add(myClass, BorderLayout.CENTER);
    jf.pack();
    jf.setVisible(true);
    SNMPUtil.initForTest(myClass);
  }

  public VlanStaticMgmt() {
    try {
      init();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public VlanStaticMgmt(Applet a) {
    this.applet = a;
    try {
      init();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * An exception from jbInit is only printed, and initializeAll still runs, so the SNMP helper,
   * the table and the bridge loader are set up even if the layout failed part way.
   */
  public void init() {
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    initializeAll();
  }

  /**
   * Builds every component and layout: the main table with its button row, the configure panel,
   * the details panel, the selector panel and the grid-style details panel in jPanel5; dialogs are
   * created later, on first use.
   */
  void jbInit() throws Exception {
    border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(165, 163, 151));
    border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(165, 163, 151));
    border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(165, 163, 151));
    border4 = BorderFactory.createLineBorder(new Color(127, 157, 185), 1);
    border5 = BorderFactory.createLineBorder(new Color(127, 157, 185), 1);
    border6 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(165, 163, 151));
    border7 = BorderFactory.createLineBorder(new Color(155, 155, 155), 1);
    border8 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(165, 163, 151));
    border9 = BorderFactory.createEmptyBorder();
    border10 = BorderFactory.createEmptyBorder();
    border11 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                                new Color(165, 163, 151));
    this.setLayout(borderLayout1);
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new VlanStaticCfgNew_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new VlanStaticCfgNew_refreshBtn_actionAdapter(this));
    addVlanBtn.setText("Add");
    addVlanBtn.addKeyListener(new VlanStaticCfgNew_addVlanBtn_keyAdapter(this));
    delVlanBtn.setText("Delete");
    delVlanBtn.addKeyListener(new VlanStaticCfgNew_delVlanBtn_keyAdapter(this));
    delVlanBtn.addActionListener(new VlanStaticCfgNew_delVlanBtn_actionAdapter(this));
    modifyVlanBtn.setText("Modify");
    modifyVlanBtn.addKeyListener(new VlanStaticCfgNew_modifyVlanBtn_keyAdapter(this));
    detailsBtn.setText("Details");
    detailsBtn.addKeyListener(new VlanStaticCfgNew_detailsBtn_keyAdapter(this));
    detailsBtn.addActionListener(new VlanStaticCfgNew_detailsBtn_actionAdapter(this));
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new VlanStaticCfgNew_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new VlanStaticCfgNew_commitBtn_actionAdapter(this));
    cfgContentPanel.setLayout(gridBagLayout1);
    cfgOkBtn.setText("OK");
    cfgOkBtn.addKeyListener(new VlanStaticCfgNew_cfgOkBtn_keyAdapter(this));
    cfgOkBtn.addActionListener(new VlanStaticCfgNew_cfgOkBtn_actionAdapter(this));
    cfgCancelBtn.setText("Cancel");
    cfgCancelBtn.addKeyListener(new VlanStaticCfgNew_cfgCancelBtn_keyAdapter(this));
    cfgCancelBtn.addActionListener(new VlanStaticCfgNew_cfgCancelBtn_actionAdapter(this));
    btnPanel.setBorder(border1);
    cfgBtnPanel.setBorder(border2);
    cfgContentPanel.setBorder(border3);
    jLabel4.setText("jLabel4");
    jLabel1.setText("VLAN ID: ");
    jLabel2.setText("VLAN Name: ");
    jLabel3.setText("Static Egress Bridges:  ");
    jLabel5.setText("Forbidden Egress Bridges:  ");
    jLabel6.setText("Untagged Egress Bridges:  ");
    jLabel7.setText("VLAN Full Bridging Status: ");
    jLabel8.setText("Flood Support Status: ");
    jLabel9.setText("Broadcast Support Status: ");
    // The status rows are built but hidden in the configure, details and grid panels alike, so
    // only ID, name and the three bridge lists can be seen or edited.
    jLabel7.setVisible(false);
    jLabel8.setVisible(false);
    jLabel9.setVisible(false);
    bridgeStatusCfgCB.setVisible(false);
    floodStatusCfgCB.setVisible(false);
    bcStatusCfgCB.setVisible(false);
    staticBtn.setText("...");
    staticBtn.addKeyListener(new VlanStaticCfgNew_staticBtn_keyAdapter(this));
    staticBtn.addActionListener(new VlanStaticCfgNew_staticBtn_actionAdapter(this));
    forbiddenBtn.setText("...");
    forbiddenBtn.addKeyListener(new VlanStaticCfgNew_forbiddenBtn_keyAdapter(this));
    forbiddenBtn.addActionListener(new VlanStaticCfgNew_forbiddenBtn_actionAdapter(this));
    untaggedBtn.setText("...");
    untaggedBtn.addKeyListener(new VlanStaticCfgNew_untaggedBtn_keyAdapter(this));
    untaggedBtn.addActionListener(new VlanStaticCfgNew_untaggedBtn_actionAdapter(this));
    vlanIndexCfgTF.setText("");
    vlanIndexCfgTF.setToolTipText("1..4095");
    vlanIndexCfgTF.addFocusListener(new VlanStaticMgmt_vlanIndexCfgTF_focusAdapter(this));
    vlanIndexCfgTF.addKeyListener(new VlanStaticMgmt_vlanIndexCfgTF_keyAdapter(this));
    vlanNameCfgTF.setText("");
    detailsOkBtn.setText("OK");
    detailsOkBtn.addKeyListener(new
                                VlanStaticCfgNew_detailsOkBtn_keyAdapter(this));
    detailsOkBtn.addActionListener(new
                                   VlanStaticCfgNew_detailsOkBtn_actionAdapter(this));
    detailsContentPanel.setBorder(border6);
    detailsContentPanel.setLayout(gridBagLayout2);
    detailsBtnPanel.setBorder(border6);
    jLabel10.setText("VLAN ID: ");
    jLabel11.setText("VLAN Name: ");
    jLabel12.setText("Current Egress Bridges: ");
    jLabel13.setText("Forbidden Egress Bridges: ");
    jLabel14.setText("Untagged Egress Bridges: ");
    jLabel15.setText("Current Full Bridging Status: ");
    jLabel16.setText("Current Flood Support Status: ");
    jLabel17.setText("Current Broadcast Support Status: ");
    jLabel15.setVisible(false);
    jLabel16.setVisible(false);
    jLabel17.setVisible(false);
    vlanNameDetailsTF.setEditable(false);
    vlanNameDetailsTF.setText("");
    staticDetailsTF.setEnabled(true);
    staticDetailsTF.setBorder(border7);
    staticDetailsTF.setOpaque(false);
    staticDetailsTF.setEditable(false);
    staticDetailsTF.setText("");
    untaggedDetailsTF.setBorder(border7);
    untaggedDetailsTF.setOpaque(false);
    untaggedDetailsTF.setEditable(false);
    untaggedDetailsTF.setText("");
    forbiddenDetailsTF.setEnabled(true);
    forbiddenDetailsTF.setBorder(border7);
    forbiddenDetailsTF.setOpaque(false);
    forbiddenDetailsTF.setEditable(false);
    forbiddenDetailsTF.setText("");
    bridgeStatusDetailsTF.setEditable(false);
    bridgeStatusDetailsTF.setText("");
    floodStatusDetailsTF.setEditable(false);
    floodStatusDetailsTF.setText("");
    bcStatusDetailsTF.setEditable(false);
    bcStatusDetailsTF.setText("");
    selectOkBtn.setText("OK");
    selectOkBtn.addKeyListener(new
                               VlanStaticCfgNew_selectOkBtn_keyAdapter(this));
    selectOkBtn.addActionListener(new
                                  VlanStaticCfgNew_selectOkBtn_actionAdapter(this));
    jPanel1.setBorder(border8);
    staticPortsCfgTF.setBorder(null);
    staticPortsCfgTF.setMinimumSize(new Dimension(200, 18));
    staticPortsCfgTF.setPreferredSize(new Dimension(200, 18));
    staticPortsCfgTF.setEditable(false);
    staticPortsCfgTF.setSelectionStart(12);
    staticPortsCfgTF.setText("");
    forbiddenPortsCfgTF.setBorder(null);
    forbiddenPortsCfgTF.setEditable(false);
    forbiddenPortsCfgTF.setSelectionStart(12);
    forbiddenPortsCfgTF.setText("");
    untaggedPortsCfgTF.setBorder(null);
    untaggedPortsCfgTF.setEditable(false);
    untaggedPortsCfgTF.setSelectionStart(12);
    untaggedPortsCfgTF.setText("");
    this.setPreferredSize(new Dimension(800, 460));
    jScrollPane3.setVerticalScrollBarPolicy(JScrollPane.
                                            VERTICAL_SCROLLBAR_AS_NEEDED);
    jScrollPane3.setMinimumSize(new Dimension(200, 23));
    jScrollPane3.setPreferredSize(new Dimension(200, 20));
    jScrollPane4.setMinimumSize(new Dimension(200, 23));
    jScrollPane5.setMinimumSize(new Dimension(200, 23));
    jPanel2.setLayout(borderLayout3);
    jPanel3.setPreferredSize(new Dimension(240, 10));
    jPanel3.setLayout(gridBagLayout3);
    jLabel18.setText("VLAN ID: ");
    jLabel19.setText("VLAN Name: ");
    jLabel20.setText("Full Bridging Status: ");
    jLabel21.setText("Flood Support Status: ");
    jLabel22.setText("Bcast Support Status: ");
    jLabel20.setVisible(false);
    jLabel21.setVisible(false);
    jLabel22.setVisible(false);
    bridgeStatusDetailsTF.setVisible(false);
    floodStatusDetailsTF.setVisible(false);
    bcStatusDetailsTF.setVisible(false);
    jTextField2.setVisible(false);
    jTextField3.setVisible(false);
    jTextField4.setVisible(false);
    jPanel4.setLayout(gridLayout2);
    jPanel5.setLayout(borderLayout2);
    jButton1.setText("OK");
    jButton1.addKeyListener(new VlanStaticCfgNew_jButton1_keyAdapter(this));
    jButton1.addActionListener(new
                               VlanStaticCfgNew_jButton1_actionAdapter(this));
    jPanel6.setBorder(border11);
    jPanel6.setRequestFocusEnabled(true);
    jPanel2.setBorder(border11);
    jPanel2.setRequestFocusEnabled(true);
    jTextField1.setEditable(false);
    jTextField1.setText("");
    jTextField2.setEditable(false);
    jTextField2.setText("");
    jTextField3.setEditable(false);
    jTextField3.setText("");
    jTextField4.setEditable(false);
    jTextField4.setText("");
    // The Add and Modify action listeners are attached here rather than with the other buttons;
    // each button still gets only one action listener.
    addVlanBtn.addActionListener(new VlanStaticMgmt_addVlanBtn_actionAdapter(this));
    modifyVlanBtn.addActionListener(new
                                    VlanStaticMgmt_modifyVlanBtn_actionAdapter(this));
    detailsContentPanel.add(jLabel10,
                            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                   new Insets(5, 5, 5, 5), 0, 0));
    detailsContentPanel.add(jLabel11,
                            new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                   new Insets(5, 5, 5, 5), 0, 0));
    detailsContentPanel.add(jLabel12,
                            new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                   new Insets(5, 5, 5, 5), 0, 0));
    detailsContentPanel.add(jLabel13,
                            new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                   new Insets(5, 5, 5, 5), 0, 0));
    detailsContentPanel.add(jLabel14,
                            new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                   new Insets(5, 5, 5, 5), 0, 0));
    detailsContentPanel.add(jLabel15,
                            new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                   new Insets(5, 5, 5, 5), 0, 0));
    detailsContentPanel.add(jLabel16,
                            new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                   new Insets(5, 5, 5, 5), 0, 0));
    detailsContentPanel.add(jLabel17,
                            new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                   new Insets(5, 5, 5, 5), 0, 0));
    detailsContentPanel.add(vlanIndexDetailsCB,
                            new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                   new Insets(5, 5, 5, 5), 0, 0));
    detailsContentPanel.add(vlanNameDetailsTF,
                            new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                   new Insets(5, 5, 5, 5), 0, 0));
    detailsContentPanel.add(bridgeStatusDetailsTF,
                            new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                   new Insets(5, 5, 5, 5), 0, 0));
    detailsContentPanel.add(floodStatusDetailsTF,
                            new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                   new Insets(5, 5, 5, 5), 0, 0));
    detailsContentPanel.add(bcStatusDetailsTF,
                            new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                   new Insets(5, 5, 5, 5), 0, 0));
    detailsContentPanel.add(jScrollPane6,
                            new GridBagConstraints(1, 2, 1, 1, 1.0, 0.1
        , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                   new Insets(5, 5, 5, 5), 0, 0));
    jScrollPane6.getViewport().add(staticDetailsTF, null);
    detailsContentPanel.add(jScrollPane7,
                            new GridBagConstraints(1, 3, 1, 1, 1.0, 0.1
        , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                   new Insets(5, 5, 5, 5), 0, 0));
    jScrollPane7.getViewport().add(forbiddenDetailsTF, null);
    detailsContentPanel.add(jScrollPane8,
                            new GridBagConstraints(1, 4, 1, 1, 1.0, 0.1
        , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                   new Insets(5, 5, 5, 5), 0, 0));
    jScrollPane8.getViewport().add(untaggedDetailsTF, null);
    // staticVLANTable is placed here, but initVlanTable later creates a new JTable on the model
    // and puts it into the same viewport.
    this.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(staticVLANTable);
    this.add(btnPanel, BorderLayout.SOUTH);
    btnPanel.add(refreshBtn, null);
    btnPanel.add(addVlanBtn, null);
    btnPanel.add(delVlanBtn, null);
    btnPanel.add(modifyVlanBtn, null);
    btnPanel.add(detailsBtn, null);
    btnPanel.add(commitBtn, null);
    cfgContentPanel.add(jLabel1,
                        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                               new Insets(5, 5, 5, 5), 0, 0));
    cfgContentPanel.add(jLabel2,
                        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                               new Insets(5, 5, 5, 5), 0, 0));
    cfgContentPanel.add(jLabel3,
                        new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                               new Insets(5, 5, 5, 5), 0, 0));
    cfgContentPanel.add(jLabel5,
                        new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                               new Insets(5, 5, 5, 5), 0, 0));
    cfgContentPanel.add(jLabel6,
                        new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                               new Insets(5, 5, 5, 5), 0, 0));
    cfgContentPanel.add(jLabel7,
                        new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                               new Insets(5, 5, 5, 5), 0, 0));
    cfgContentPanel.add(jLabel8,
                        new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                               new Insets(5, 5, 5, 5), 0, 0));
    cfgContentPanel.add(jLabel9,
                        new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                               new Insets(5, 5, 5, 5), 0, 0));
    cfgContentPanel.add(vlanIndexCfgTF,
                        new GridBagConstraints(1, 0, 5, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                               new Insets(5, 5, 5, 5), 0, 0));
    cfgContentPanel.add(vlanNameCfgTF,
                        new GridBagConstraints(1, 1, 5, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                               new Insets(5, 5, 5, 5), 0, 0));
    cfgContentPanel.add(bridgeStatusCfgCB,
                        new GridBagConstraints(1, 5, 5, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                               new Insets(5, 5, 5, 5), 0, 0));
    cfgContentPanel.add(floodStatusCfgCB,
                        new GridBagConstraints(1, 6, 5, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                               new Insets(5, 5, 5, 5), 0, 0));
    cfgContentPanel.add(bcStatusCfgCB,
                        new GridBagConstraints(1, 7, 5, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                               new Insets(5, 5, 5, 5), 0, 0));
    cfgContentPanel.add(staticBtn,
                        new GridBagConstraints(5, 2, 1, 1, 0.0, 0.0
        , GridBagConstraints.EAST, GridBagConstraints.NONE,
                               new Insets(5, 0, 5, 5), 0, 0));
    cfgContentPanel.add(forbiddenBtn,
                        new GridBagConstraints(4, 3, 2, 1, 0.0, 0.0
        , GridBagConstraints.EAST, GridBagConstraints.NONE,
                               new Insets(5, 0, 5, 5), 0, 0));
    cfgContentPanel.add(untaggedBtn,
                        new GridBagConstraints(3, 4, 3, 1, 0.0, 0.0
        , GridBagConstraints.EAST, GridBagConstraints.NONE,
                               new Insets(5, 0, 5, 5), 0, 0));
    cfgContentPanel.add(jScrollPane3,
                        new GridBagConstraints(1, 2, 1, 1, 1.0, 0.1
        , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                               new Insets(5, 5, 5, 5), 0, 0));
    jScrollPane3.getViewport().add(staticPortsCfgTF, null);
    cfgContentPanel.add(jScrollPane4,
                        new GridBagConstraints(1, 3, 1, 1, 1.0, 0.1
        , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                               new Insets(5, 5, 5, 5), 0, 0));
    jScrollPane4.getViewport().add(forbiddenPortsCfgTF, null);
    cfgContentPanel.add(jScrollPane5,
                        new GridBagConstraints(1, 4, 1, 1, 1.0, 0.1
        , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                               new Insets(5, 5, 5, 5), 0, 0));
    jScrollPane5.getViewport().add(untaggedPortsCfgTF, null);
    cfgBtnPanel.add(cfgOkBtn, null);
    cfgBtnPanel.add(cfgCancelBtn, null);
    detailsBtnPanel.add(detailsOkBtn, null);
    jPanel1.add(selectOkBtn, null);
    jScrollPane2.getViewport().add(checkTree1, null);
    jPanel3.add(jLabel18,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                       new Insets(30, 5, 10, 5), 0, 0));
    jPanel3.add(jLabel19,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                       new Insets(5, 5, 5, 5), 0, 0));
    jPanel3.add(jLabel20,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                       new Insets(5, 5, 5, 5), 0, 0));
    jPanel3.add(jLabel21,
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                       new Insets(5, 5, 5, 5), 0, 0));
    jPanel3.add(jLabel22,
                new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                       new Insets(10, 5, 30, 5), 0, 0));
    jPanel3.add(jComboBox1,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                       new Insets(30, 5, 10, 5), 0, 0));
    jPanel3.add(jTextField1,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                       new Insets(10, 5, 10, 5), 0, 0));
    jPanel3.add(jTextField2,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                       new Insets(10, 5, 10, 5), 0, 0));
    jPanel3.add(jTextField3,
                new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                       new Insets(10, 5, 10, 5), 0, 0));
    jPanel3.add(jTextField4,
                new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                       new Insets(10, 5, 30, 5), 0, 0));
    jPanel2.add(jPanel3, BorderLayout.WEST);
    jPanel2.add(jPanel4, BorderLayout.CENTER);
    jPanel4.add(jScrollPane9, null);
    jScrollPane9.getViewport().add(vlanDetailsTable, null);
    jPanel5.add(jPanel6, BorderLayout.SOUTH);
    jPanel6.add(jButton1, null);
    jPanel5.add(jPanel2, BorderLayout.CENTER);
  }

  /**
   * snmpUtil must already exist; the constructors create it through initializeAll and
   * initSNMPUtil, so this only works after construction.
   */
  public void setDebug(boolean debug) {
    this.debug = debug;
    snmpUtil.setDebug(debug);
  }

  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
    this.staticVLANTable.getTableHeader().setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Disabling turns off all six buttons, but enabling turns on only Add and Commit; Details,
   * Modify and Delete follow the row selection in valueChanged, and Refresh is enabled by the
   * table loader when it finishes.
   */
  public void setBtnState(boolean enable) {
    if (!enable) {
      addVlanBtn.setEnabled(false);
      delVlanBtn.setEnabled(false);
      commitBtn.setEnabled(false);
      detailsBtn.setEnabled(false);
      modifyVlanBtn.setEnabled(false);
      refreshBtn.setEnabled(false);
    } else {
      addVlanBtn.setEnabled(true);
      commitBtn.setEnabled(true);
    }
  }

  /**
   * The helper is created once, but the listener is removed and registered again on every call so
   * that configuration results reach setResult; the shared storage handle is also fetched here.
   */
  public void initSNMPUtil() {
    if (snmpUtil == null) {
      snmpUtil = new SNMPUtil(applet);
    }
    UIUtil.setAllComponentFont(this);
    snmpUtil.removeConfigResultListener();
    snmpUtil.setConfigResultListener(this);
    userDbApi = ClientAPIUtil.getUserStorageAPI();
  }

  /**
   * Creates a new JTable on the single model each time, registers the double-click and selection
   * listeners, and places the table in the main scroll pane.
   */
  public void initVlanTable() {
    if (tableModel == null) {
      tableModel = new VlanStaticTableModel(this);
    }
    staticVLANTable = new JTable(tableModel);
    staticVLANTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    ListSelectionModel listSelectionModel0 = staticVLANTable.getSelectionModel();
    staticVLANTable.addMouseListener(new VlanStaticCfgNew_VlanStaticTableModel_mouseAdapter(this));
    listSelectionModel0.addListSelectionListener(this);
    jScrollPane1.getViewport().add(staticVLANTable);

    for (int i = 0; i < staticVLANTable.getTableHeader().getColumnModel().
         getColumnCount(); i++) {
      // Header width comes from the column name: a name longer than 10 characters gets length × 10
      // + 5, otherwise 100; "Egress Ports" (12 chars) gives 125 and "VLAN ID" gives 100.
      staticVLANTable.getColumnModel().getColumn(i).setPreferredWidth(
          tableModel.getColumnName(i).length() > 10 ?
          tableModel.getColumnName(i).length() * 10 + 5 : 100);

      staticVLANTable.getTableHeader().getColumnModel().getColumn(i).
          setHeaderRenderer(new TipHeaderCellRenderer(this,tableModel));
    }

    for (int i = 0; i < staticVLANTable.getColumnCount(); i++) {
      staticVLANTable.getColumnModel().getColumn(i).
          setCellRenderer(new MultiColorTableCellRenderer());
      // Outside debug mode, every column after VLAN ID and VLAN Name is collapsed to zero width,
      // so the status and bridge-list values remain in the model but are not shown.
      if (i > 1 && !IPDSLAMConstants.debug) {
        staticVLANTable.getColumnModel().getColumn(i).setMinWidth(0);
        staticVLANTable.getColumnModel().getColumn(i).setPreferredWidth(0);
        staticVLANTable.getColumnModel().getColumn(i).setMaxWidth(0);
      }
    }

  }

  /**
   * parrentFrame is already created at field initialisation, so in practice this only sets its
   * icon.
   */
  private void initParrentFrame() {
    if (parrentFrame == null) {
      parrentFrame = new JFrame();
    }
    Image icon = UIUtil.getFrameIcon();
    parrentFrame.setIconImage(icon);
  }

  /**
   * The tree starts with only a "Port List" root; bridges are added each time the selector opens,
   * and cell clicks in the editor call back into cellSelected.
   */
  private void initCheckTree() {
    //check tree
    rootNode = new CheckTreeNode("Port List", true,false);
    checkTreeModel = new SecurityTreeModel(rootNode);
    checkTree1.setRootVisible(true);
    ( (CheckTreeCellEditor) checkTree1.getCellEditor()).addCellSelectListner(this);
    checkTree1.setModel(checkTreeModel);
  }

  /**
   * A new CommitDialog is created for each commit with the current ParameterObject, and its result
   * is returned unchanged.
   */
  public boolean commit() {
    commitDialog = new CommitDialog(this,applet);
    commitDialog.setParameterObject(po);
    return commitDialog.commit();
  }

  /**
   * Order matters: buttons are disabled first, the SNMP helper and storage API must exist before
   * the table model can load, and the bridge loader is created only once and reused.
   */
  public void initializeAll() {
    setBtnState(false);
    initSNMPUtil();
    initVlanTable();
    initParrentFrame();
    initCheckTree();
    if(getPortsTread==null)getPortsTread = new GetconfiguredBridges();
  }

  /**
   * Empties the tree under its root; rebuildTree calls this before adding the bridges allowed for
   * the current category.
   */
  public void clearTree() {
    CheckTreeNode rootNode = (CheckTreeNode) checkTree1.getModel().getRoot();
    if (rootNode.getChildCount() > 0) {
      rootNode.removeAllChildren();
    }
  }

  /**
   * Walks the whole tree depth-first and clears every checked node, including the root.
   */
  public void clearTreeSelection(CheckTree tree) {
    CheckTreeNode rootNode = (CheckTreeNode) tree.getModel().getRoot();
    if (rootNode != null) {
      Enumeration emuPath = rootNode.depthFirstEnumeration();
      while (emuPath.hasMoreElements()) {
        CheckTreeNode node = (CheckTreeNode) emuPath.nextElement();
        if (node.isChecked()) {
          node.setChecked(false);
        }
      }
    }
  }

  /**
   * Depth-first search for the first node whose user object is a Bridge with this index; returns
   * null if no such node is found, for example when the category filter left it out.
   */
  public CheckTreeNode findNode(CheckTreeNode findRoot, int bridgeIndex) {
    Enumeration emuPath = findRoot.depthFirstEnumeration();
    while (emuPath.hasMoreElements()) {
      CheckTreeNode node = (CheckTreeNode) emuPath.nextElement();
      if (node.getUserObject() instanceof Bridge &&
          ( (Bridge) node.getUserObject()).getBridgeIndex() == bridgeIndex) {
        return node;
      }
    }
    return null;
  }

  //get port selected
  public ArrayList getSelectedBridgeIndexes() {

    // The vector for the current category is emptied first and then rebuilt from the checked nodes
    // below, so unchecking a bridge removes it from the stored selection.
    switch (currentBridge) {
      case ENGRESS:
        if (!engressBridges.isEmpty())
          engressBridges.removeAllElements();
        break;
      case UNTAGGED:
        if (!untaggedBridges.isEmpty())
          untaggedBridges.removeAllElements();
        break;
      case FORBIDDEN:
        if (!forbiddenBridges.isEmpty())
          forbiddenBridges.removeAllElements();
        break;
      default:
        break;
    }

    ArrayList selectedBridges = new ArrayList();
    CheckTreeNode rootNode = (CheckTreeNode) checkTree1.getModel().getRoot();
    Enumeration emuPath = rootNode.depthFirstEnumeration();
    while (emuPath.hasMoreElements()) {
      CheckTreeNode node = (CheckTreeNode) emuPath.nextElement();

      // Only nodes that hold a Bridge count; the root and any grouping nodes are skipped even when
      // checked.
      if (node.getUserObject() instanceof Bridge &&
          node.isChecked()
        ) {
        Bridge bridge = (Bridge) node.getUserObject();
        int index = bridge.getBridgeIndex();
        selectedBridges.add(bridge);
        switch (currentBridge) {
          case ENGRESS:
            engressBridges.addElement(new Integer(index));
            break;
          case UNTAGGED:
            untaggedBridges.addElement(new Integer(index));
            break;
          case FORBIDDEN:
            forbiddenBridges.addElement(new Integer(index));
            break;
          default:
            break;
        }
      }
    }
    return selectedBridges;
  }

  /**
   * Reads one integer scalar from the device; a null or SnmpNull answer shows either a time-out
   * message or the helper's last error string, and the method returns -1.
   */
  private int getCurVlanNum() {
    int res = -1;
    Object vlanCurNum = snmpUtil.queryValues(".1.3.6.1.2.1.17.7.1.1.4.0", SNMPUtil.QUERY_TYPE_SCALAR);
    if (vlanCurNum != null && !(vlanCurNum instanceof SnmpNull)) {
      res = Integer.parseInt( ( (SnmpVar) vlanCurNum).toString());
    } else {
      if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only."
                            , 0);
      } else {
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                            snmpUtil.getLastErrorString(), 0);
      }
      res = -1;
    }
    return res;
  }

  // keeps only the bridges whose index is in filterV
  private Vector getAllBridges(Vector srcV, Vector filterV) {
    // Returns a copy of srcV that keeps only bridges whose index is in filterV; for example, with
    // bridges 5, 6, 7 and filter [6] the result is [6], and srcV is left unchanged.
    Vector dest = null;
    dest = (Vector) srcV.clone();
    Bridge temp = null;
    for (Iterator i = srcV.iterator(); i.hasNext(); ) {
      temp = (Bridge) i.next();
      if (!filterV.contains(new Integer(temp.getBridgeIndex()))) {
        dest.remove(temp);
      }
    }
    return dest;
  }

  // drops the bridges whose index is in filterV
  private Vector getSubBridges(Vector srcV, Vector filterV) {
    // The reverse of getAllBridges: with bridges 5, 6, 7 and filter [6] it returns [5, 7]; srcV is
    // not modified because removal happens on the clone.
    Vector dest = null;
    dest = (Vector) srcV.clone();
    Bridge temp = null;
    for (Iterator i = srcV.iterator(); i.hasNext(); ) {
      temp = (Bridge) i.next();
      if (filterV.contains(new Integer(temp.getBridgeIndex()))) {
        dest.remove(temp);
      }
    }
    return dest;
  }

  /**
   * Chooses the bridges the selector may offer: egress choices exclude forbidden bridges,
   * forbidden choices exclude egress bridges, and untagged choices are limited to egress bridges.
   * This mirrors the rules checkLogic applies before a SET.
   */
  private void rebuildTree() {
    clearTree();
    Vector temp = null;
    switch (currentBridge) {
      case ENGRESS:
        temp = getSubBridges(bridgesCreated,forbiddenBridges);
        break;
      case UNTAGGED:
        temp = getAllBridges(bridgesCreated, engressBridges);
        break;
      case FORBIDDEN:
        temp = getSubBridges(bridgesCreated, engressBridges);
        break;
      default:
        break;
    }

    // temp stays null when currentBridge is none of the three categories, so a category has to be
    // chosen before the tree is rebuilt.
    for (int i = 0; i < temp.size(); i++) {
      Object b = temp.elementAt(i);
      if (b instanceof Bridge) {
        checkTreeModel.addBridgeNode( (Bridge) b);
      }
    }
  }

  /**
   * Refills the tree for the current category, reloads the model so the view sees the new
   * children, and then checks the bridges parsed from the field's text.
   */
  public void setDefaultSelect4Tree(String portsString) {
    rebuildTree();
    CheckTree tree = checkTree1;
    rootNode = (CheckTreeNode) tree.getModel().getRoot();
    checkTreeModel.reload(rootNode);
    CheckTreeNode root = (CheckTreeNode) tree.getModel().getRoot();
    VlanBridges bridges = new VlanBridges(portsString);
    CheckTreeNode findedNode;
    Vector bridgeV = bridges.getBridges();

    // Bridges in the text that the filtered tree does not contain are skipped, because findNode
    // returns null for them.
    for (int i = 0; i < bridgeV.size(); i++) {
      findedNode = findNode(root, ( (Bridge) bridgeV.elementAt(i)).getBridgeIndex())
          ;
      if (findedNode != null) {
        findedNode.setChecked(true);
        TreePath path = new TreePath(findedNode.getPath());
        // Every node on the path from the root down is marked checked without affecting its
        // children, so the parents show that something below them is selected; the path is then
        // expanded and scrolled into view.
        for (int j = 0; j < path.getPathCount(); j++) {
          ( (CheckTreeNode) path.getPathComponent(j)).setCheckedNoAffectChild(true);
        }
        tree.expandPath(path);
        tree.scrollPathToVisible(path);
      }

    }
  }

  // builds the egress, forbidden and untagged index lists; forbidden bridges
  // that are also egress and untagged bridges that are not egress are dropped
  private String[] checkLogic(Vector egress, Vector forbidden,
                              Vector untagged) {
    // Returns three comma-joined lists in the order egress, forbidden, untagged; a category with
    // nothing selected yields "". The forbidden and untagged argument vectors are edited in place.
    String[] res = {"", "", ""};

    for (int i = 0; i < egress.size(); i++) {
      if (i == 0) {
        res[0] += egress.elementAt(i);
      } else {
        res[0] += ("," + egress.elementAt(i));
      }
    }

    // Walks backwards so that removing an element does not shift the entries still to be checked.
    // Example: egress [1,2,3], forbidden [2,5] leaves forbidden [5], so res[1] is "5".
    for (int i = forbidden.size() - 1; i >= 0; i--) {
      if (egress.contains(forbidden.elementAt(i))) {
        forbidden.removeElementAt(i);
      }
    }
    for (int i = 0; i < forbidden.size(); i++) {
      if (i == 0) {
        res[1] += forbidden.elementAt(i);
      } else {
        res[1] += ("," + forbidden.elementAt(i));
      }
    }
    // Untagged bridges must also be egress bridges: with egress [1,2,3] and untagged [3,7], 7 is
    // dropped and res[2] becomes "3".
    for (int i = untagged.size() - 1; i >= 0; i--) {
      if (!egress.contains(untagged.elementAt(i))) {
        untagged.removeElementAt(i);
      }
    }
    for (int i = 0; i < untagged.size(); i++) {
      if (i == 0) {
        res[2] += untagged.elementAt(i);
      } else {
        res[2] += ("," + untagged.elementAt(i));
      }
    }
    return res;
  }

  /**
   * Sends one multi-variable SET that writes 6 to the .9 column of each selected VLAN; the VLAN ID
   * is read from column 0 of each selected view row.
   */
  private void deleteSelectedVLAN(int[] indexes) {

    int len = indexes.length;
    String[] oidStr = new String[len];
    SnmpInt[] value = new SnmpInt[len];
    for (int j = 0; j < len; j++) {
      int index = Integer.parseInt(staticVLANTable.getValueAt(indexes[j], 0) +
                                   "");
      oidStr[j] = ".1.3.6.1.4.1.4900.1.2.10.3.8.1.9." + index;
      value[j] = new SnmpInt(6);
    }
    try {
      // The result is delivered to setResult, which resets the cursor and reloads the table; only
      // a thrown exception resets the cursor here.
      snmpUtil.setValues(oidStr, value, SNMPUtil.SET_MULTIPLE_VALUE, "DeleteVLANTask");
    } catch (Exception e) {
      this.setNormalCursor();
    }
  }

  /**
   * Creates a VLAN with one SET of five variables: the name, the egress, forbidden and untagged
   * bit strings, and 4 in the .9 column, all indexed by the VLAN ID.
   */
  private void addVLAN(int index1) {
    setBusyCursor();
    // IDs above 4095 are rejected with a status dialog before anything is sent, and the configure
    // dialog stays open.
    if (index1 > 4095) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Input verify",
                          "VLAN Id out of range!",
                          "The VLAN Id cann't exceed 4096");
      return;
    }
    cfgDlg.setVisible(false);
    String[] oids = new String[5];
    oids[0] = ".1.3.6.1.4.1.4900.1.2.10.3.8.1.2." + index1;
    oids[1] = ".1.3.6.1.4.1.4900.1.2.10.3.8.1.3." + index1;
    oids[2] = ".1.3.6.1.4.1.4900.1.2.10.3.8.1.4." + index1;
    oids[3] = ".1.3.6.1.4.1.4900.1.2.10.3.8.1.5." + index1;
    oids[4] = ".1.3.6.1.4.1.4900.1.2.10.3.8.1.9." + index1;
    // checkLogic removes forbidden bridges that are also egress and untagged bridges that are not
    // egress; each resulting list is turned into the device's bit-string form by
    // VlanCurrentState.translate and the bit-string helper.
    String str[] = checkLogic(engressBridges, forbiddenBridges, untaggedBridges);
    SnmpVar[] var = new SnmpVar[5];
    var[0] = new SnmpString(vlanNameCfgTF.getText());
    var[1] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(str[0]));
    var[2] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(str[1]));
    var[3] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(str[2]));
    var[4] = new SnmpInt(4);
    try {
      // The call returns before the device answers; setResult handles the reply and resets the
      // cursor.
      snmpUtil.setValues(oids, var, SNMPUtil.SET_MULTIPLE_VALUE, "VLANConfigureTask");
    } catch (Exception e) {
      e.printStackTrace();
      this.setNormalCursor();
    }
  }

  /**
   * Like addVLAN, but the name is not sent, since it cannot be edited in modify mode; the three
   * bridge bit strings are written along with 1 in the .9 column.
   */
  private void modifyVLAN(int index1) {
    setBusyCursor();
    cfgDlg.setVisible(false);
    String[] oids = new String[4];
    oids[0] = ".1.3.6.1.4.1.4900.1.2.10.3.8.1.3." + index1;
    oids[1] = ".1.3.6.1.4.1.4900.1.2.10.3.8.1.4." + index1;
    oids[2] = ".1.3.6.1.4.1.4900.1.2.10.3.8.1.5." + index1;
    oids[3] = ".1.3.6.1.4.1.4900.1.2.10.3.8.1.9." + index1;
    String str[] = checkLogic(engressBridges, forbiddenBridges, untaggedBridges);
    SnmpVar[] var = new SnmpVar[4];
    var[0] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(str[0]));
    var[1] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(str[1]));
    var[2] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(str[2]));
    var[3] = new SnmpInt(1);
    try {
      snmpUtil.setValues(oids, var, SNMPUtil.SET_MULTIPLE_VALUE, "VLANConfigureTask");
    } catch (Exception e) {
      e.printStackTrace();
      this.setNormalCursor();
    }
  }

  /**
   * Fills the older details panel from the first table row whose ID string equals index1; columns
   * 5 to 7 supply the egress, forbidden and untagged texts. Nothing changes if no row matches.
   */
  public void setDetailsDlgValue(int index1) {
    for (int j = 0; j < staticVLANTable.getRowCount(); j++) {
      if (staticVLANTable.getValueAt(j, 0).equals(index1 + "")) {
        vlanIndexDetailsCB.setSelectedItem(index1 + "");
        vlanNameDetailsTF.setText(staticVLANTable.getValueAt(j, 1) + "");
        staticDetailsTF.setText(tableModel.getValueAt(j, 5) + "");
        forbiddenDetailsTF.setText(tableModel.getValueAt(j, 6) + "");
        untaggedDetailsTF.setText(tableModel.getValueAt(j, 7) + "");
        break;
      }
    }
  }

  /**
   * The modal selector dialog is built on first use and reused afterwards; because it is modal,
   * setVisible(true) blocks until selectOkBtn_actionPerformed hides it.
   */
  private void setDefaultAndShowPortSelectDlg(String ports) {
    if (selBridgeDlg == null) {
      selBridgeDlg = new JDialog(UIUtil.getFrame(this), "Bridge Select", true);
      selBridgeDlg.setTitle("Bridge Select");
      selBridgeDlg.setSize(500, 400);
      selBridgeDlg.setModal(true);
      selBridgeDlg.getContentPane().add(jScrollPane2, BorderLayout.CENTER);
      selBridgeDlg.getContentPane().add(jPanel1, BorderLayout.SOUTH);
      UIUtil.setAllComponentFont(this.jPanel1);
      selBridgeDlg.addComponentListener(new
                                        VlanStaticCfgNew_selBridgeDlg_componentAdapter(this));
    }
    // The tree is rebuilt and pre-checked on every opening, so it always reflects the field's
    // current text and the current filter.
    setDefaultSelect4Tree(ports);

    selBridgeDlg.pack();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    selBridgeDlg.setLocation(new Point(screenSize.width / 2 -
                                       selBridgeDlg.getSize().width / 2,
                                       screenSize.height / 2 -
                                       selBridgeDlg.getSize().height / 2));
    selBridgeDlg.setVisible(true);
  }

  /**
   * Older details dialog: built once, then its combo is refilled from vlanAllIndex and it opens on
   * the selected row, or on row 0 when nothing is selected. With an empty table it is not shown.
   */
  private void setDefaultAndShowDetailsDlg() {
    if (detailsDlg == null) {
      detailsDlg = new JDialog(UIUtil.getFrame(this), "VLAN Details", true);
      detailsDlg.setTitle("VLAN Details");
      detailsDlg.setSize(800, 500);
      detailsDlg.setModal(true);
      detailsDlg.getContentPane().add(detailsContentPanel, BorderLayout.CENTER);
      detailsDlg.getContentPane().add(detailsBtnPanel, BorderLayout.SOUTH);
      UIUtil.setAllComponentFont(this.detailsContentPanel);
      UIUtil.setAllComponentFont(this.detailsBtnPanel);
      detailsDlg.addComponentListener(new
                                      VlanStaticCfgNew_detailsDlg_componentAdapter(this));
      // Changing the combo selection reloads the panel for that ID; a null selection, which occurs
      // while the combo is being cleared, falls back to ID 0, which matches no row.
      vlanIndexDetailsCB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          int index=0;
          if(vlanIndexDetailsCB.getSelectedItem()!=null)
            index = Integer.parseInt(vlanIndexDetailsCB.getSelectedItem() +
                                                 "");
          setDetailsDlgValue(index);
        }
      });
    }
    if (vlanIndexDetailsCB.getItemCount() > 0) {
      vlanIndexDetailsCB.removeAllItems();
    }
    for (int i = 0; i < vlanAllIndex.size(); i++) {
      vlanIndexDetailsCB.addItem(vlanAllIndex.elementAt(i));
    }

    // getSelectedRow returns -1 when nothing is selected, so the dialog then opens on the first
    // row.
    int itemIndex = staticVLANTable.getSelectedRow();
    itemIndex = (itemIndex > -1) ? itemIndex : 0;
    if (staticVLANTable.getRowCount() > itemIndex) {
      int index = Integer.parseInt(staticVLANTable.getValueAt(itemIndex, 0) +
                                   "");
      setDetailsDlgValue(index);
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      detailsDlg.setLocation(new Point(screenSize.width / 2 -
                                       detailsDlg.getSize().width / 2,
                                       screenSize.height / 2 -
                                       detailsDlg.getSize().height / 2));
      detailsDlg.setVisible(true);
    }
  }

  /**
   * Shows the VLAN details dialog.
   */
  private void showDetailsDlg()
  {
    // jFrame1 only receives the frame icon; the dialog itself is parented to the window that
    // contains this panel.
    if (jFrame1 == null) {
      jFrame1 = new JFrame();
      Image icon = UIUtil.getFrameIcon();
      jFrame1.setIconImage(icon);
    }
    // The grid-style details dialog and its combo listener are created only once, so later
    // openings do not add duplicate listeners.
    if (jDialog1 == null)
    {
      jDialog1 = new JDialog(UIUtil.getFrame(this), "VLAN Details", true);
      jDialog1.setTitle("VLAN Details");
      jDialog1.setSize(800, 500);
      jDialog1.setModal(true);
      jDialog1.getContentPane().add(jPanel5);
      UIUtil.setAllComponentFont(this.jPanel5);
      jDialog1.addComponentListener(new
                                    VlanStaticCfgNew_detailsDlg_componentAdapter(this));
      // Each combo change rebuilds the port grid for the chosen VLAN through setDetailsValue; a
      // null item (while clearing) maps to ID 0, which matches no row.
      jComboBox1.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          int index=0;
          if(jComboBox1.getSelectedItem()!=null)
            index =
                Integer.parseInt(jComboBox1.getSelectedItem() + "");
          setDetailsValue(index);
        }

      });
    }
    if (jComboBox1.getItemCount() > 0) {
      jComboBox1.removeAllItems();
    }
    // vlanAllIndex holds Strings, so the sort is lexical; IDs "1", "10", "2" appear in that order
    // in the combo.
    Collections.sort(vlanAllIndex);
    for (int i = 0; i < vlanAllIndex.size(); i++) {
      jComboBox1.addItem(vlanAllIndex.elementAt(i));
    }

    // Opens on the selected table row, or on row 0 if nothing is selected; the dialog is modal, so
    // the renderer loop below runs only after it is closed.
    int itemIndex = staticVLANTable.getSelectedRow();
    itemIndex = (itemIndex > -1) ? itemIndex : 0;
    if (staticVLANTable.getRowCount() > itemIndex) {
      int index = Integer.parseInt(staticVLANTable.getValueAt(itemIndex, 0) +
                                   "");
      setDetailsValue(index);
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      jDialog1.setLocation(new Point(screenSize.width / 2 -
                                     jDialog1.getSize().width / 2,
                                     screenSize.height / 2 -
                                     jDialog1.getSize().height / 2));
      jDialog1.setVisible(true);
    }
    for (int i = 0; i < staticVLANTable.getColumnCount(); i++) {
      staticVLANTable.getColumnModel().getColumn(i).setCellRenderer(new
          MultiColorTableCellRenderer());
    }
  }

  //showDetailsDlg use
  public void setDetailsValue(int index1) {
    // Finds the table row whose ID string equals index1, then builds a 50-row, 9-column grid: one
    // row per port, column 0 as the label and columns 1 to 8 as PVC slots.
    for (int j = 0; j < staticVLANTable.getRowCount(); j++) {
      if (staticVLANTable.getValueAt(j, 0).equals(index1 + "")) {
        jComboBox1.setSelectedItem(index1 + "");
        jTextField1.setText(staticVLANTable.getValueAt(j, 1) + "");
        String[] dst = new String[] {
                          "", "PVC 1", "PVC 2", "PVC 3", "PVC 4",
                          "PVC 5", "PVC 6", "PVC 7", "PVC 8"};
        // Row n−1 stands for port n. Rows up to ports get "Port n", and rows 49 and 50 get "GbE 1"
        // and "GbE 2" when they lie beyond the DSL ports; other rows stay blank and are removed
        // later.
        String[][] dstt = new String[50][9];
        for (int l = 1; l <= 50; l++) {
          Arrays.fill(dstt[l - 1], "");
          if (l < this.ports + 1) {
            dstt[l - 1][0] = "Port " + l;
          } else if ( (l == 50) || (l == 49)) {
            dstt[l - 1][0] = "GbE " + (l - 48);
          }
        }

        // Egress and untagged lists are parsed from the texts in table columns 5 and 7; egress
        // bridges not found in the untagged list are treated as tagged.
        Vector egress = new VlanBridges(tableModel.getValueAt(j, 5) + "").
                        getBridges();

        Vector untagged = new VlanBridges(tableModel.getValueAt(j, 7) + "").
                          getBridges();

        Vector taggedBridges = new Vector();
        Bridge b = null;
        Bridge tempB = null;
        int index = -1;
        Enumeration enu = egress.elements();
        while (enu.hasMoreElements()) {
          b = (Bridge) enu.nextElement();
          if (!untagged.contains(b)) {
            taggedBridges.addElement(b);
            logger.debug(b);
          }
        }

        // Each tagged bridge goes into the first empty PVC slot of its port's row with a "  T"
        // suffix. Example: a bridge on port 3 fills row 2, so "Port 3" shows its PVC followed by "
        // T".
        for (int i = 0; i < taggedBridges.size(); i++) {
          b = (Bridge) taggedBridges.elementAt(i);
          index = b.getBridgeIndex();
          tempB = (Bridge) this.bridgeIndex2Bridge.get(new Integer(index));
          if (tempB != null) {
            for (int k = 1; k < 9; k++) {
              if (dstt[tempB.getPortIndex() - 1][k] == "" ||
                  dstt[tempB.getPortIndex() - 1][k].equals("")) {
                dstt[tempB.getPortIndex() - 1][k] = tempB.getPVC() + "  T";
                break;
              }
            }
          }
        }

        // Untagged bridges are placed in the same way with a "  U" suffix, after the tagged ones,
        // so on a shared port they appear to the right.
        for (int k = 0; k < untagged.size(); k++) {
          b = (Bridge) untagged.elementAt(k);
          index = b.getBridgeIndex();
          tempB = (Bridge) this.bridgeIndex2Bridge.get(new Integer(index));
          if (tempB != null) {
            for (int k1 = 1; k1 < 9; k1++) {
              if (dstt[tempB.getPortIndex() - 1][k1] == "" ||
                  dstt[tempB.getPortIndex() - 1][k1].equals("")) {
                dstt[tempB.getPortIndex() - 1][k1] = tempB.getPVC() + "  U";
                break;
              }
            }
          }
        }

        // The vector is reused to hold the forbidden list from column 6; these entries get an "
        // F" suffix.
        taggedBridges = new VlanBridges(tableModel.getValueAt(j, 6) + "").
                        getBridges();
        for (int k2 = 0; k2 < taggedBridges.size(); k2++) {
          b = (Bridge) taggedBridges.elementAt(k2);
          index = b.getBridgeIndex();
          tempB = (Bridge) this.bridgeIndex2Bridge.get(new Integer(index));
          if (tempB != null) {
            // This scan starts at column 0, but on labelled rows column 0 is already filled, so
            // the entry lands in the first free PVC slot among columns 1 to 7.
            for (int k = 0; k < dstt[1].length - 1; k++) {
              if (dstt[tempB.getPortIndex() - 1][k] == "" ||
                  dstt[tempB.getPortIndex() - 1][k].equals("")) {
                dstt[tempB.getPortIndex() - 1][k] = tempB.getPVC() + "  F";
                break;
              }
            }
          }
        }

        DefaultTableModel st = new DefaultTableModel(dstt, dst);
        vlanDetailsTable = new JTable(st);
        int row_count = st.getRowCount();

        // Rows whose label cell is null or empty are removed; the index advances only when a row
        // is kept, because removeRow moves the next row up into the same position.
        for (int l = 0; l < row_count;) {
          if ( (st.getValueAt(l, 0) != null) && (st.getValueAt(l, 0) != "")) {
            l++;
          } else {
            st.removeRow(l);
            row_count--;
          }
        }
        
        for (int i = 0; i < vlanDetailsTable.getColumnCount(); i++) {
          vlanDetailsTable.getColumnModel().getColumn(i).setCellRenderer(new
              MultiColorTableCellRenderer());
        }

        vlanDetailsTable.setEnabled(false);
        // A new JTable is built on every call and put into the viewport, replacing whatever table
        // was shown before.
        jScrollPane9.getViewport().add(vlanDetailsTable, null);

        break;
      }
    }
  }

  /**
   * Gets the first available VlanID for adding a VLAN.
   *
   * @return the first available VlanID. If there is no available VlanID, return -1.
   */
  private int getNewVlanID()
  {
    // Tries IDs from 1 upward against the String IDs in vlanAllIndex; with "1" and "2" present it
    // returns 3. It gives up with -1 once the counter reaches 4094, so only 1 to 4093 are tried.
    int firstAvailabeID = 1;
    while(true)
    {
      if(!vlanAllIndex.contains(firstAvailabeID + ""))
        return firstAvailabeID;
      firstAvailabeID ++;
      if(firstAvailabeID >= 4094)
        return -1;
    }
  }

  // parses a comma separated list of bridge indexes
  private Vector getBridges(String s) {
    // Turns "3,7" into Integer 3 and 7; an empty string yields an empty vector. Tokens are passed
    // to Integer.valueOf exactly as split, without trimming.
    Vector bridge = new Vector();
    StringTokenizer st = new StringTokenizer(s, ",");
    while (st.hasMoreElements()) {
      String indexStr = (String) st.nextElement();
      bridge.add(Integer.valueOf(indexStr));
    }
    return bridge;
  }

  /**
   * index1 is a view row for Modify, or negative for Add. The modal dialog and its combo items are
   * created only once, so the items are not added again on later openings.
   */
  private void setDefaultAndShowConfigureDlg(int index1) {
    if (cfgDlg == null) {
      cfgDlg = new JDialog(UIUtil.getFrame(this), "", true);
      cfgDlg.setSize(700, 500);
      cfgDlg.setModal(true);
      cfgDlg.getContentPane().add(cfgBtnPanel, BorderLayout.SOUTH);
      cfgDlg.getContentPane().add(cfgContentPanel, BorderLayout.CENTER);
      cfgDlg.addComponentListener(new
                                  VlanStaticCfgNew_cfgDlg_componentAdapter(this));
      bridgeStatusCfgCB.addItem("Restricted");
      bridgeStatusCfgCB.addItem("Unrestricted");
      bridgeStatusCfgCB.addItem("Residential");
      floodStatusCfgCB.addItem("Enable");
      floodStatusCfgCB.addItem("Disable");
      bcStatusCfgCB.addItem("Enable");
      bcStatusCfgCB.addItem("Disable");
      UIUtil.setAllComponentFont(this.cfgBtnPanel);
      UIUtil.setAllComponentFont(this.cfgContentPanel);
    }

    // Modify mode locks the ID and name and copies the row's bridge texts into the fields, and
    // also replaces the three category vectors with freshly parsed Integer lists.
    if (index1 >= 0) {
      vlanIndexCfgTF.setText(staticVLANTable.getValueAt(index1, 0) + "");
      vlanIndexCfgTF.setEditable(false);
      vlanNameCfgTF.setText(staticVLANTable.getValueAt(index1, 1) + "");
      vlanNameCfgTF.setEditable(false);

      String egressPorts = tableModel.getValueAt(index1, 5) + "";
      staticPortsCfgTF.setText(egressPorts);

      egressPorts = tableModel.getValueAt(index1, 6) + "";
      forbiddenPortsCfgTF.setText(egressPorts);

      egressPorts = tableModel.getValueAt(index1, 7) + "";
      untaggedPortsCfgTF.setText(egressPorts);

      cfgDlg.setTitle("Modify VLAN");
      engressBridges = getBridges(tableModel.getValueAt(index1, 5) + "");
      forbiddenBridges = getBridges(tableModel.getValueAt(index1, 6) + "");
      untaggedBridges = getBridges(tableModel.getValueAt(index1, 7) + "");
    } else {
      // Add mode suggests the first free ID and the name "VLAN-" plus that ID, for example
      // "VLAN-3"; if getNewVlanID returns -1, these become "-1" and "VLAN--1".
      int newVlanID = getNewVlanID();
      vlanIndexCfgTF.setText(newVlanID + "");
      vlanIndexCfgTF.setEditable(true);
      vlanNameCfgTF.setText("VLAN-" + newVlanID);
      vlanNameCfgTF.setEditable(true);
      staticPortsCfgTF.setText("");
      forbiddenPortsCfgTF.setText("");
      untaggedPortsCfgTF.setText("");
      cfgDlg.setTitle("Add VLAN");
      if (!engressBridges.isEmpty())
        engressBridges.removeAllElements();
      if (!forbiddenBridges.isEmpty())
        forbiddenBridges.removeAllElements();
      if (!untaggedBridges.isEmpty())
        untaggedBridges.removeAllElements();
    }
    // The dialog is centred on the screen and, being modal, blocks here until OK or Cancel hides
    // it.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    cfgDlg.setLocation(new Point(screenSize.width / 2 -
                                 cfgDlg.getSize().width / 2,
                                 screenSize.height / 2 -
                                 cfgDlg.getSize().height / 2));
    cfgDlg.setVisible(true);
  }

  /**
   * Normalises device names for display only; "Vlan10" becomes "VLAN10". The stored record in
   * getDataFromDevice keeps the raw name.
   */
  public String getVlanName(String vlan) {
    return vlan.replaceAll("Vlan", "VLAN");
  }

  /**
   * Refresh always reloads from the device, never from the database, and keeps the buttons
   * disabled until the loaders enable them again.
   */
  void refreshBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    staticVLANTable.revalidate();
    setBtnState(false);
    tableModel.setDataSourceFromDb(false);
    tableModel.refresh();
  }

  void addVlanBtn_actionPerformed(ActionEvent e) {
    action = Add_Action;
    // Add is refused once 512 VLAN IDs are loaded; otherwise the configure dialog opens in add
    // mode.
    if (vlanAllIndex.size() >= 512) {
      SNMPUtil.showStatus(UIUtil.getWindow(this),
                          "The system VLAN number has reached maximum");
      return;
    } else
      setDefaultAndShowConfigureDlg( -1);
  }

  /**
   * Deletes every selected row in one request; the table reloads once setResult reports success.
   */
  void delVlanBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    deleteSelectedVLAN(staticVLANTable.getSelectedRows());
    staticVLANTable.revalidate();
  }

  /**
   * With no row selected this passes -1, which opens the dialog in add mode even though action is
   * set to modify.
   */
  void modifyVlanBtn_actionPerformed(ActionEvent e) {
    action = Modify_Action;
    setDefaultAndShowConfigureDlg(staticVLANTable.getSelectedRow());
  }

  void detailsBtn_actionPerformed(ActionEvent e) {
    showDetailsDlg();
  }

  void commitBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    commit();
    setNormalCursor();
  }

  /**
   * Parses the ID before anything else; a non-numeric field shows a message and leaves the dialog
   * open.
   */
  void cfgOkBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    try {
      int vlanId = Integer.parseInt(vlanIndexCfgTF.getText());
      String id = vlanIndexCfgTF.getText();
      String name = vlanNameCfgTF.getText();
      // In add mode, an ID or name that equals any loaded entry is rejected. Example: with "5"
      // already present, typing 5 shows "Invalid VLAN ID or VLAN Name!".
      if (action.equals(Add_Action)) {
        for (int i = 0; i < indexVec.size(); i++) {
          if (id.equals(indexVec.get(i)) || name.equals(nameVec.get(i))) {
            snmpUtil.showStatus(UIUtil.getWindow(this), "Information",
                                "Invalid VLAN ID or VLAN Name!", "",
                                2);
            return;
          }
        }
      }
      // The choice between modify and add is made by whether the ID is already known, not by the
      // action field, so adding an ID that is already listed sends a modify.
      if (vlanAllIndex.contains(vlanId + "")) {
        modifyVLAN(vlanId);
      } else {
        addVLAN(vlanId);
      }
      staticVLANTable.clearSelection();
    } catch (NumberFormatException ex) {
      snmpUtil.showStatus(UIUtil.getWindow(this), "Information",
                          "Valid VLAN ID!", "", 2);
      return;
    }
  }

  /**
   * Hides the dialog without sending anything; the bridge vectors keep whatever the selector last
   * put in them.
   */
  void cfgCancelBtn_actionPerformed(ActionEvent e) {
    setNormalCursor();
    cfgDlg.setVisible(false);
  }

  /**
   * The button that fired the event decides which editor pane and category the selector works on;
   * the key handlers build events with the matching source for the same reason.
   */
  void portSelectedBtn_actionPerformed(ActionEvent e) {
    if (e.getSource().equals(staticBtn)) {
      curTf = staticPortsCfgTF;
      currentBridge = ENGRESS;
    } else if (e.getSource().equals(untaggedBtn)) {
      curTf = untaggedPortsCfgTF;
      currentBridge = UNTAGGED;
    } else if (e.getSource().equals(forbiddenBtn)) {
      curTf = forbiddenPortsCfgTF;
      currentBridge = FORBIDDEN;
    }
    // The field's current text pre-checks the tree, so reopening the selector shows the previous
    // choice.
    setDefaultAndShowPortSelectDlg(curTf.getText());
  }

  void treeSelection_valueChanged(TreeSelectionEvent e) {
  }

  /**
   * Called by the tree's cell editor after a click; checking a node marks its parents, and
   * unchecking lets them clear.
   */
  public void cellSelected(CheckTreeNode node) {
    if(node.isChecked()){
      node.setParentNodeChecked();
    }else{
      node.setParentNodeNoChecked();
    }
  }

  void detailsOkBtn_actionPerformed(ActionEvent e) {
    detailsDlg.setVisible(false);
  }

  /**
   * Hides the selector, refreshes the category vector from the checked nodes, and writes their
   * indexes into the target pane joined by ", ", for example "5, 9".
   */
  void selectOkBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    selBridgeDlg.setVisible(false);
    ArrayList selectedList = getSelectedBridgeIndexes();
    if (!curTf.equals(forbiddenPortsCfgTF)) {
      Bridge b1 = new Bridge(49, 385, -1, -1);
      Bridge b2 = new Bridge(50, 386, -1, -1);
    }
    String temp = "";
    for (int i = 0; i < selectedList.size(); i++) {
      temp += ( (Bridge) selectedList.get(i)).getBridgeIndex();
      if (i != selectedList.size() - 1) {
        temp += ", ";
      }
    }
    curTf.setText(temp);
    setNormalCursor();
  }

  /**
   * A double click opens the grid details dialog only while Commit is enabled, which is the state
   * setBtnState(true) sets once bridges have loaded; the dialog uses the current table selection.
   */
  void VlanStaticTableModel_handleDoubleClick(MouseEvent e) {
    if (e.getClickCount() >= 2) {
      if (commitBtn.isEnabled()) {
        int itemIndex = this.staticVLANTable.rowAtPoint(e.getPoint());
        showDetailsDlg();
      }
    }
  }

  /**
   * Lookup order is the ParameterObject, then the applet or the Utility parameters, then fixed
   * defaults for a few keys; for example "PORT" with nothing set returns "161", while unknown keys
   * return null.
   */
  public String getParameter(String parameter) {
    if (po != null) {
      if (po.getParameter(parameter) != null) {
        return (String) po.getParameter(parameter);
      }
    }
    String val = null;
    if (applet != null) {
      val = applet.getParameter(parameter);
    } else {
      val = (String) Utility.getParameter(parameter);
    }
    if (val == null) {
      if (parameter.equals("HOST")) {
        val = "localhost";
      }
      if (parameter.equals("MS_HOST")) {
        val = "localhost";
      }
      if (parameter.equals("MS_MODE")) {
        val = "" + 3;
      }
      if (parameter.equals("PORT")) {
        val = "161";
      }
      if (parameter.equals("MS_PORT")) {
        val = "9001";
      }
      if (parameter.equals("DEVICE_TYPE")) {
        val = String.valueOf(5);
      }
      if (parameter.equals("CLIENT_CLASS_NAME")) {
        val = "com.adventnet.management.transport.TcpClientTransportImpl";
      }
      if (parameter.equals("CLIENT_SERVER")) {
        val = "TCP";
      }
      if (parameter.equals("URLPREFIX")) {
        val = "./projects/MiniDslamChassis/xml";
      }
      if (parameter.equals("DEVICE_TYPE")) {
        val = String.valueOf(5);
      }
    }
    return val;
  }

  /**
   * Entry point for (re)loading. The port count comes from DEVICE_TYPE in the ParameterObject, so
   * that must be set beforehand. The table loads from the database unless needRefresh reports that
   * a device reload is due.
   */
  public void customInit(Applet a) {
    this.ports = IPDSLAMConstants.DeviceTypeConstants.getDslPortNumber(Integer.parseInt(po.getParameter("DEVICE_TYPE").toString()));
    // The powerOn listener is added only once per instance and never in debug mode; destroy
    // removes it under the same debug condition.
    if (!debug && !registered) {
      if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener("powerOn", this);
      registered = true;
    }
    snmpUtil.setParameterObject(po);
    currentManagedObject = getParameter("ManagedObjectName");
    deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
    staticVLANTable.revalidate();
    setBtnState(false);
    setBusyCursor();
    tableModel.setDataSourceFromDb(!this.needRefresh());
    tableModel.refresh();
  }

  /**
   * Returns true only when a stored refresh record for the "AMAStaticVlan" table has needRefresh
   * equal to 1; if several records match, the last one decides. A storage exception yields false.
   */
  public boolean needRefresh() {
    boolean result = false;
    try {
      Properties props = new Properties();
      props.setProperty("neName", currentManagedObject);
      props.setProperty("neType", String.valueOf(deviceType));
      Vector v = userDbApi.getObjects(
          "AMAPVCRefresh", props);
      for (Enumeration en = v.elements(); en.hasMoreElements(); ) {
        AMAPVCRefresh apvc = (AMAPVCRefresh) en.nextElement();
        if (apvc.getTableName().equals("AMAStaticVlan")) {
          result = apvc.getNeedRefresh() == 1;
        }
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return result;
  }

  /**
   * Removes the listeners this panel registered on the ParameterObject and on the card's powerOn
   * property.
   */
  public void destroy() {
    if (po != null) {
      po.removeParameterChangeListener(this);
    }
    if (!debug) {
      if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).removePropertyChangeListener("powerOn", this);
    }
  }

  public void setProperties(Properties props) {
    if (po != null) {
      po.setParameters(props);
    }
  }

  /**
   * Details and Modify follow the selection, but only while Commit is enabled; Delete is further
   * kept off for view row 0.
   */
  public void valueChanged(ListSelectionEvent e) {
    int selRow = staticVLANTable.getSelectedRow();
    if (selRow > -1 && commitBtn.isEnabled()) {
      detailsBtn.setEnabled(true);
      modifyVlanBtn.setEnabled(true);
      if (selRow > 0) {
        delVlanBtn.setEnabled(true);
      } else {
        delVlanBtn.setEnabled(false);
      }
    } else {
      detailsBtn.setEnabled(false);
      modifyVlanBtn.setEnabled(false);
      delVlanBtn.setEnabled(false);
    }
  }

  public void parameterChanged(ParameterObject po) {}

  /**
   * Replacing the ParameterObject also registers this panel as its change listener;
   * parameterChanged does nothing with the notifications.
   */
  public void setParameterObject(ParameterObject po) {
    this.po = po;
    initializeParameters();
  }

  private void initializeParameters() {
    if (po != null) {
      po.addParameterChangeListener(this);
    }
  }

  /**
   * The event's new value must be a Boolean: true re-runs customInit to reload, false disables all
   * buttons.
   */
  public void propertyChange(PropertyChangeEvent e) {
    if (((Boolean)e.getNewValue()).booleanValue()) {
      customInit(null);
    }
    else {
      this.setBtnState(false);
    }
  }

  /**
   * Receives the asynchronous reply to every SET; failures show either a time-out message or the
   * per-variable results, and success reloads the table from the device. The cursor is reset in
   * both cases.
   */
  public void setResult(ConfigResultEvent e) {
    Vector v = SNMPUtil.getConfigResult(e);
    if (!SNMPUtil.isConfigSuccess(v)) {
      if (SNMPUtil.isTimeOut(v)) {
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only."
                            , 0);
      } else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
      }
    } else { // success
      staticVLANTable.revalidate();
      tableModel.setDataSourceFromDb(false);
      tableModel.refresh();
    }
    this.setNormalCursor();
  }

  /**
   * Deletes every stored VLAN record for this device name and type; the device walk calls it
   * before writing fresh rows.
   */
  public void clearDbTable()
  {
    try
    {
      Properties props = new Properties();
      props.setProperty("deviceName", currentManagedObject);
      props.setProperty("deviceType", String.valueOf(deviceType));
      Vector v = userDbApi.getObjects(tableName, props);
      if ( (v == null) || (v.size() == 0)) {
        return;
      }
      for (Iterator iterator = v.iterator(); iterator.hasNext(); ) {
        AMAStaticVlan oldObject = (AMAStaticVlan) iterator.next();
        String key = oldObject.getKey();
        userDbApi.deleteObject(oldObject, key);
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      logger.fatal(ex);
    }
  }

  /**
   * Shared resize handler that keeps the configure and details dialogs at least 700 × 500; smaller
   * sizes are reset.
   */
  void dlg_componentResized(ComponentEvent e) {
    Component src = e.getComponent();
    Dimension size = new Dimension(src.getSize().width < 700 ? 700 :
                                   src.getSize().width,
                                   src.getSize().height < 500 ? 500 :
                                   src.getSize().height);
    src.setSize(size);
  }

  /**
   * Same rule for the selector dialog with a 500 × 400 minimum.
   */
  void selBridgeDlg_componentResized(ComponentEvent e) {
    Component src = e.getComponent();
    Dimension size = new Dimension(src.getSize().width < 500 ? 500 :
                                   src.getSize().width,
                                   src.getSize().height < 400 ? 400 :
                                   src.getSize().height);
    src.setSize(size);
  }

  void jButton1_actionPerformed(ActionEvent e) {
    jDialog1.setVisible(false);
  }

  /**
   * Enter triggers the button's action only when the button has focus and is enabled; the handler
   * receives a null event because the action ignores it.
   */
  public void refreshBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        refreshBtn.hasFocus() &&
        refreshBtn.isEnabled()) {
      refreshBtn_actionPerformed(null);
    }
  }

  public void addVlanBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        addVlanBtn.hasFocus() &&
        addVlanBtn.isEnabled()) {
      addVlanBtn_actionPerformed(null);
    }
  }

  public void delVlanBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        delVlanBtn.hasFocus() &&
        delVlanBtn.isEnabled()) {
      delVlanBtn_actionPerformed(null);
    }
  }

  public void modifyVlanBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        modifyVlanBtn.hasFocus() &&
        modifyVlanBtn.isEnabled()) {
      modifyVlanBtn_actionPerformed(null);
    }
  }

  public void detailsBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        detailsBtn.hasFocus() &&
        detailsBtn.isEnabled()) {
      detailsBtn_actionPerformed(null);
    }
  }

  public void commitBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        commitBtn.hasFocus() &&
        commitBtn.isEnabled()) {
      commitBtn_actionPerformed(null);
    }
  }

  public void staticBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        staticBtn.hasFocus() &&
        staticBtn.isEnabled()) {
      // A synthetic event with the button as source is needed because
      // portSelectedBtn_actionPerformed picks the category from getSource.
      portSelectedBtn_actionPerformed(new ActionEvent(staticBtn,
          ActionEvent.ACTION_PERFORMED, ""));
    }
  }

  public void forbiddenBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        forbiddenBtn.hasFocus() &&
        forbiddenBtn.isEnabled()) {
      portSelectedBtn_actionPerformed(new ActionEvent(forbiddenBtn,
          ActionEvent.ACTION_PERFORMED, ""));
    }
  }

  public void untaggedBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        untaggedBtn.hasFocus() &&
        untaggedBtn.isEnabled()) {
      portSelectedBtn_actionPerformed(new ActionEvent(untaggedBtn,
          ActionEvent.ACTION_PERFORMED, ""));
    }
  }

  public void detailsOkBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        detailsOkBtn.hasFocus() &&
        detailsOkBtn.isEnabled()) {
      detailsOkBtn_actionPerformed(null);
    }
  }

  public void cfgOkBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        cfgOkBtn.hasFocus() &&
        cfgOkBtn.isEnabled()) {
      cfgOkBtn_actionPerformed(null);
    }
  }

  public void cfgCancelBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        cfgCancelBtn.hasFocus() &&
        cfgCancelBtn.isEnabled()) {
      cfgCancelBtn_actionPerformed(null);
    }
  }

  public void selectOkBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        selectOkBtn.hasFocus() &&
        selectOkBtn.isEnabled()) {
      selectOkBtn_actionPerformed(null);
    }
  }

  public void jButton1_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        jButton1.hasFocus() &&
        jButton1.isEnabled()) {
      jButton1_actionPerformed(null);
    }
  }

  /**
   * Only digits and backspace reach the field; KeyEvent.VK_0 to VK_9 share their codes with the
   * characters '0' to '9', so the comparison works on the typed char.
   */
  public void vlanIndexCfgTF_keyTyped(KeyEvent e) {
    char c=e.getKeyChar();
    if(c==KeyEvent.VK_BACK_SPACE)return;
    if(c>KeyEvent.VK_9 || c<KeyEvent.VK_0){
      e.consume();
    }
  }

  /**
   * Clamps the ID to 1..4095 when focus leaves: "0" becomes "1" and "5000" becomes "4095"; empty
   * or unparsable text, including numbers too long for a long, is cleared.
   */
  public void vlanIndexCfgTF_focusLost(FocusEvent e) {
    try{
      long temp = Long.parseLong(vlanIndexCfgTF.getText());
      if(temp<1)
        vlanIndexCfgTF.setText("1");
      if(temp>4095)
        vlanIndexCfgTF.setText("4095");
    }catch(NumberFormatException ex){
      vlanIndexCfgTF.setText("");
    }
  }

  /**
   * Loads selectable bridges on its own thread and its own SNMPUtil instance, so the GbE probes do
   * not go through the panel's helper and its result listener.
   */
  class GetconfiguredBridges implements Runnable {
    private Thread thisThread = null;
    private SNMPUtil bridgeSnmpUtil = new SNMPUtil(applet);
    private UserStorageAPI storeApi = null;
    public GetconfiguredBridges() {}

    /**
     * A thread still running from an earlier start is stopped before a fresh one begins; the table
     * loader calls this after each load.
     */
    public void start() {
      if (thisThread != null && thisThread.isAlive()) {
        thisThread.stop();
      }
      thisThread = null;
      thisThread = new Thread(this);
      thisThread.start();
    }

    /**
     * The panel's current ParameterObject is applied on every run, so a changed device is picked
     * up; Add and Commit are enabled only if at least one bridge was found.
     */
    public void run() {
      this.bridgeSnmpUtil.setParameterObject(VlanStaticMgmt.this.po);
      storeApi = ClientAPIUtil.getUserStorageAPI();
      bridgeIndex2Bridge = getActiveBridge();
      if (bridgeIndex2Bridge == null || bridgeIndex2Bridge.isEmpty()) {
        System.out.println("Configured bridges is null");
      } else {
        VlanStaticMgmt.this.setBtnState(true);
      }
    }

    // checks which GbE uplink bridges (385, 386) exist on the device
    public int[] getActiveGbeBridge() {
      // Each slot stays -1 unless a scalar query for bridge 385 or 386 in the bridge table returns
      // something non-null.
      int[] bridgeIndex = {
                          -1, -1};
      String pathString = ".1.3.6.1.4.1.4900.1.2.10.3.7.1.1";
      if (bridgeSnmpUtil.queryValues(pathString + "." + 385, SNMPUtil.QUERY_TYPE_SCALAR) != null) {
        bridgeIndex[0] = 385;
      }
      if (bridgeSnmpUtil.queryValues(pathString + "." + 386, SNMPUtil.QUERY_TYPE_SCALAR) != null) {
        bridgeIndex[1] = 386;
      }
      return bridgeIndex;
    }

    //get it from collect db
    public Hashtable getActiveBridge() {
      // Clears bridgesCreated and rebuilds it alongside the returned map; on a storage exception
      // the method returns whatever was collected up to that point.
      Hashtable res = new Hashtable();
      if (!bridgesCreated.isEmpty()) {
        bridgesCreated.removeAllElements();
      }
      try {//get configured bridges from collect db
        Properties props = new Properties();
        props.setProperty("neName", VlanStaticMgmt.this.currentManagedObject);
        Vector configuredPVCs = storeApi.getObjects("AMAPVC", props);
        if (configuredPVCs != null && configuredPVCs.size() > 0) {
          Bridge b;
          // Records are taken in reverse order; only PVCs with status 2 or lower become selectable
          // bridges, keyed by their bridge index.
          for(int i=configuredPVCs.size()-1;i>=0;i--){
            AMAPVC pvc = (AMAPVC)configuredPVCs.elementAt(i);
            b = new Bridge(pvc.getPortIndex(),pvc.getBridgeIndex(),pvc.
                           getVpi(),pvc.getVci());
            if (pvc.getStatus() <= 2) {
              bridgesCreated.addElement(b);
              logger.debug("add " + b);
              res.put(new Integer(pvc.getBridgeIndex()), b);
            }
          }
          // GbE bridges are probed only when at least one PVC record exists, and they are assigned
          // to ports 49 and 50 to match the "GbE" rows in setDetailsValue.
          int[] gbeBridges = getActiveGbeBridge();
          if (gbeBridges[0] != -1) {
            b = new Bridge(49, gbeBridges[0], -1, -1);
            bridgesCreated.addElement(b);
            res.put(new Integer(gbeBridges[0]), b);
          }
          if (gbeBridges[1] != -1) {
            b = new Bridge(50, gbeBridges[1], -1, -1);
            bridgesCreated.addElement(b);
            res.put(new Integer(gbeBridges[1]), b);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      return res;
    }
  }

  /**
   * Header renderer that centres the column name and, for the VLAN model, shows that column's long
   * description as a tooltip.
   */
  static class TipHeaderCellRenderer
      extends JLabel implements TableCellRenderer {
    AbstractTableModel tableModel;
    private final VlanStaticMgmt owner;

    public TipHeaderCellRenderer(VlanStaticMgmt owner, AbstractTableModel tableModel)

    {
      this.owner=owner;
      this.tableModel = null;
      this.tableModel = tableModel;
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
  boolean isSelected, boolean hasFocus, int row,int column) {

    // The same label instance is returned for every header cell, so border, font and text are set
    // again on each call.
    this.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
    this.setFont(new Font("SansSerif", Font.PLAIN, 12));
    ( (JLabel)this).setText(value.toString());
    this.setHorizontalAlignment(JLabel.CENTER);
    if (this.tableModel instanceof VlanStaticTableModel) {
      this.setToolTipText( ( (VlanStaticTableModel)tableModel).getColumnTipText(
          column));

    }
    return this;
  }
  }

  /**
   * Table data for the main VLAN list: each row is a Vector of eight values in column order. Rows
   * are filled on a worker thread, and sorting goes through the SortInterface callbacks elementAt,
   * lt and swap.
   */
  static class VlanStaticTableModel extends AbstractTableModel implements
      Runnable, SortInterface {
    private String[] columnName;
    private String[] columnTipText;
    private String[] oidGroup; // columns queried for each row
    private String rootoid;

    private Vector db; //elements in db, each element is a Vector
    private Thread thisThread;
    /**
     * Chooses the source for the next run: true tries the database first, false goes straight to
     * the device.
     */
    private boolean fromDB;
    private boolean gotIt;
    /**
     * Columns compared by lt, in priority order; set by sort.
     */
    int[] currSortColumn;
    private final VlanStaticMgmt owner;

    public void setDataSourceFromDb(boolean b) {
      fromDB = b;
    }

     public VlanStaticTableModel(VlanStaticMgmt owner) {
       this.owner=owner;
       columnName = new String[] {
                    "VLAN ID", "VLAN Name", "Full Bridging Status",
                    "Flood Support Status", "Bcast Support Status"
                    , "Egress Ports", "Forbidden Ports", "Untagged Ports"};
       columnTipText = new String[] {
                       "The VLAN-ID or other identifier referring to this VLAN",
                       "An administratively assigned string, which may be used to identify the VLAN"
                       ,
                       "This specifies the state of full bridging for the Vlan",
                       "This tells if the flooding shall be done for unknown unicast packets for this vlan or not"
                       ,
                       "This tells if the broadcast shall be done for this vlan or not"
                       ,
                       "The set of ports which are transmitting traffic for this VLAN as either tagged or untagged frames"
                       ,
                       "The set of ports which are prohibited by management from being included in the egress list for this VLAN"
                       ,
                       "The set of ports which are transmitting traffic for this VLAN as untagged frames"};
       oidGroup = null;
       // Subtree of the first walked column; the device walk ends when the name column's returned
       // OID no longer starts with this prefix.
       rootoid = ".1.3.6.1.4.1.4900.1.2.10.3.8.1.2";

       db = new Vector();
       thisThread = null;
       fromDB = true;
       gotIt = false;
       // The column order here fixes the meaning of index j in getDataFromDevice: 0 is the name, 1
       // to 3 the statuses, 4 to 6 the egress, forbidden and untagged bit strings.
       oidGroup = new String[] {
                  ".1.3.6.1.4.1.4900.1.2.10.3.8.1.2",
                  ".1.3.6.1.4.1.4900.1.2.10.3.8.1.6",
                  ".1.3.6.1.4.1.4900.1.2.10.3.8.1.7",
                  ".1.3.6.1.4.1.4900.1.2.10.3.8.1.8",
                  ".1.3.6.1.4.1.4900.1.2.10.3.8.1.3",
                  ".1.3.6.1.4.1.4900.1.2.10.3.8.1.4",
                  ".1.3.6.1.4.1.4900.1.2.10.3.8.1.5"};
     }


    public String getColumnTipText(int col) {
      return columnTipText[col];
    }

    public int getRowCount() {
      // Reads of db are synchronised because the loader thread adds rows while Swing is painting
      // the table.
      synchronized (db) {
        return db.size();
      }
    }

    public int getColumnCount() {
      return columnName.length;
    }

    /**
     * row and col index straight into the row Vectors; rows from the device may hold null where a
     * variable came back missing.
     */
    public Object getValueAt(int row, int col) {
      Object temp = null;

      synchronized (db) {
        temp = ( (Vector) db.get(row)).get(col);
      }
      return temp;
    }

    /**
     * Every column reports String.class, since the class of the column name itself is returned.
     */
    public Class getColumnClass(int c) {
      return columnName[c].getClass();
    }

    public String getColumnName(int column) {
      return columnName[column];
    }

    /**
     * If an earlier load is still alive it is stopped, and a new thread then runs run().
     */
    public void start() {
      if (thisThread != null && thisThread.isAlive()) {
        thisThread.stop();
      }
      thisThread = null;
      thisThread = new Thread(this);
      thisThread.start();
    }

    /**
     * db is cleared under its lock before the new load starts, so the table is empty until fresh
     * rows arrive.
     */
    public void refresh() {
      synchronized (db) {
        db.clear();
        start();
      }
    }

     /**
      * Returns false when the storage API is missing, no records match this device name and type,
      * or reading fails; otherwise it fills db, indexVec, nameVec and vlanAllIndex from the stored
      * records.
      */
     public boolean getDataFromDB()
       {
         if (userDbApi == null) {
           System.out.println("Internal Error: UserStorageAPI is null!");
           return false;
         }
         // vlanAllIndex is cleared even if no records are found, so a failed database load leaves
         // it empty until the device walk refills it.
         if (owner.vlanAllIndex.size() > 0) {
           owner.vlanAllIndex.removeAllElements();
         }
         Vector result = new Vector();
         Properties props = new Properties();
         props.setProperty("deviceName", owner.currentManagedObject);
         props.setProperty("deviceType", String.valueOf(owner.deviceType));
         try {
           result = userDbApi.getObjects(owner.tableName, props);
           if ( (result == null) || (result.size() == 0)) {
             return false;
           }
           Iterator iterator = result.iterator();
           owner.indexVec = new Vector();
           owner.nameVec = new Vector();
           while (iterator.hasNext()) {
             AMAStaticVlan oldObject = (AMAStaticVlan) iterator.next();
             Vector row = new Vector();
             row.addElement(oldObject.getVlanIndex() + "");
             owner.indexVec.add(oldObject.getVlanIndex() + "");
             row.addElement(oldObject.getVlanName());
             owner.nameVec.add(oldObject.getVlanName() + "");
             // Stored status integers are turned into display values through VlanCurrentState,
             // while the bridge lists are kept as the stored strings.
             row.addElement(VlanCurrentState.translate("FullBridgingStatus",
                 oldObject.getFullBridgeStatus()));
             row.addElement(VlanCurrentState.translate("FloodSupportStatus",
                 oldObject.getFloodSupportStatus()));
             row.addElement(VlanCurrentState.translate("BcastSupportStatus",
                 oldObject.getBcastSupportStatus()));
             row.addElement(oldObject.getEgressPorts());
             row.addElement(oldObject.getForbiddenPorts());
             row.addElement(oldObject.getUntaggedPorts());
             db.addElement(row);
             owner.vlanDetailsTable.revalidate();
             // An ID is added to vlanAllIndex only if it is not already present, even if several
             // records carry it.
             if (!owner.vlanAllIndex.contains(oldObject.getVlanIndex() + "")) {
               owner.vlanAllIndex.addElement(oldObject.getVlanIndex() + "");
             }
           }
           return true;
         }
         catch (Exception e) {
           e.printStackTrace();
           return false;
         }
       }
/** Loads the table from the database or, failing that, from the device. */
  public void run() {
    // Database-first path: the bridge loader starts at once, and if the database yields rows the
    // device is not queried.
    boolean hasDbData = false;

    if (fromDB) {
      this.owner.getPortsTread.start();
      hasDbData = getDataFromDB();
      owner.staticVLANTable.revalidate();
    }
    // Device path: it runs only if the VLAN count query succeeds, and the bridge loader restarts
    // only after the walk ends cleanly.
    if (!hasDbData) {
      owner.totalVlanNum = owner.getCurVlanNum();
      if (owner.totalVlanNum >= 0) { //success to get
        if (getDataFromDevice()) {
          owner.getPortsTread.start();
        }
        owner.staticVLANTable.revalidate();
      }
    }
    // The rows are always sorted by ID, lexically since IDs are Strings, and the cursor, Refresh
    // button and selection are reset, whichever source was used.
    owner.tableModel.sort(0, true);
    owner.setNormalCursor();
    owner.refreshBtn.setEnabled(true);
    owner.staticVLANTable.clearSelection();
    return;
  }

  /**
   * First clears the refresh-needed flag for this table, then empties the stored VLAN records and
   * the ID and name lists, and rebuilds them from a GETNEXT walk. Returns true only when the walk
   * ends by leaving the subtree.
   */
  public boolean getDataFromDevice() {
    try {
      Properties props = new Properties();
      props.setProperty("neName", owner.currentManagedObject);
      props.setProperty("neType", String.valueOf(owner.deviceType));
      Vector v = userDbApi.getObjects("AMAPVCRefresh", props);
      for (Enumeration en = v.elements(); en.hasMoreElements(); ) {
        AMAPVCRefresh apvc = (AMAPVCRefresh) en.nextElement();
        if (apvc.getTableName().equals("AMAStaticVlan")) {
          apvc.setNeedRefresh(0);
          userDbApi.updateObject(apvc, apvc.getKey());
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    // The stored records are deleted before the walk, so if the walk fails part way, the database
    // holds only the rows written so far.
    owner.clearDbTable();
    owner.nameVec = new Vector();
    owner.indexVec = new Vector();
    if (owner.vlanAllIndex.size() > 0) {
      owner.vlanAllIndex.removeAllElements();
    }

    boolean walkDone = false;
    SnmpOID[] oidVar = new SnmpOID[oidGroup.length];
    try {
      for (int i = 0; i < oidGroup.length; i++) {
        oidVar[i] = new SnmpOID(oidGroup[i]);
      }

      // Each pass issues one multi-variable GETNEXT for all seven columns, using the OIDs returned
      // by the previous pass.
      while (!walkDone) {
        SnmpVarBind[] varBinds = ( (SnmpVarBind[]) owner.snmpUtil.queryValues(oidVar,
            SNMPUtil.QUERY_TYPE_MULTI_NEXT));
        if (varBinds != null) {
          // Only the first column is tested against rootoid; the walk stops as soon as the
          // returned name OID falls outside it.
          if (! (varBinds[0].getObjectID().toString().
                 startsWith(this.rootoid))) {
            walkDone = true;
            break;
          }
          Vector item = new Vector();
          String oid = varBinds[0].getObjectID().toString();
          // The VLAN ID is the last OID component; for rootoid followed by ".5", vlanId is "5".
          String vlanId = oid.substring(oid.lastIndexOf(".") + 1);
          owner.indexVec.add(vlanId);
          owner.vlanAllIndex.addElement(vlanId);
          item.add(vlanId);
          for (int j = 0; j < varBinds.length; j++) {
            SnmpVar value1 = varBinds[j].getVariable();
            if (varBinds[j] != null && !(value1 instanceof SnmpNull)) {
              // Storing the returned OID makes the next GETNEXT continue from this row; a missing
              // or SnmpNull value leaves the old OID and puts null in the row.
              oidVar[j] = varBinds[j].getObjectID();
              String temp = "";
              if (j == 0) {
                // Only the displayed name is normalised by getVlanName; the stored record below
                // keeps the device's raw text.
                String val = owner.getVlanName(varBinds[j].getVariable().toString());
                item.add(val);
                owner.nameVec.add(val);
              } else if (j == 4) {
                item.add(new VlanBridges(varBinds[j]).getBridgesString());
              } else if (j == 5) {
                item.add(new VlanBridges(varBinds[j]).getBridgesString());
              } else if (j == 6) {
                item.add(new VlanBridges(varBinds[j]).getBridgesString());
              } else if (j == 1) {
                item.add(VlanCurrentState.translate("FullBridgingStatus",
                    Integer.parseInt(varBinds[j].getVariable().toString())));
              } else if (j == 2) {
                item.add(VlanCurrentState.translate("FloodSupportStatus",
                    Integer.parseInt(varBinds[j].getVariable().toString())));
              } else if (j == 3) {
                item.add(VlanCurrentState.translate("BcastSupportStatus",
                    Integer.parseInt(varBinds[j].getVariable().toString())));
              }
            } else { //error
              item.add(null);
            }
          }
          // pad the missing columns
          if (varBinds.length < oidGroup.length) {
            for (int j = varBinds.length; j < oidGroup.length; j++) {
              item.add(null);
            }
          }
          db.add(item);
          owner.staticVLANTable.revalidate();

          // store the row in the database
          AMAStaticVlan vlan = new AMAStaticVlan();
          // Each walked row is also saved: an existing record with the same key is updated,
          // otherwise a new one is added.
          vlan.setDeviceType(owner.deviceType);
          vlan.setDeviceName(owner.currentManagedObject);
          vlan.setVlanIndex(Integer.parseInt(vlanId));
          vlan.setVlanName(varBinds[0].getVariable().toString());
          vlan.setEgressPorts(new VlanBridges(varBinds[4].getVariable()).
                              getBridgesString());
          vlan.setForbiddenPorts(new VlanBridges(varBinds[5].getVariable()).
                                 getBridgesString());
          vlan.setUntaggedPorts(new VlanBridges(varBinds[6].getVariable()).
                                getBridgesString());
          vlan.setFullBridgeStatus(Integer.parseInt(varBinds[1].getVariable().
              toString()));
          vlan.setFloodSupportStatus(Integer.parseInt(varBinds[2].getVariable().
              toString()));
          vlan.setBcastSupportStatus(Integer.parseInt(varBinds[3].getVariable().
              toString()));
          String key = vlan.getKey();
          try {
            AMAStaticVlan oldObject = (AMAStaticVlan) userDbApi.
                getObject(key, owner.tableName);
            if (oldObject != null) {
              owner.userDbApi.updateObject(vlan, key);
            } else {
              owner.userDbApi.addObject(vlan, key);
            }
          } catch (UserTransactionException ex1) {
            ex1.printStackTrace();
          }
        } else {
          // A null reply ends the walk with false after showing either a time-out message or the
          // helper's last error.
          if (owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
            SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),
                                "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only."
                                , 0);
          } else {
            SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),
                                "Query Result",
                                owner.snmpUtil.getLastErrorString(),
                                0);
          }
          return walkDone;
        }
      }
    }
    catch (Exception ex) {
      System.err.println("Snmp Get Failed!");
    }
    // Reached after a clean end of the walk (true) or after any exception during it (false).
    return walkDone;
  }

  /**
   * The sort routine works with row positions, so each element is just its row number boxed as an
   * Integer.
   */
  public Object elementAt(int i) {
    return new Integer(i);
  }

  /**
   * Compares two rows column by column in currSortColumn order and returns true only if the first
   * is strictly smaller; equal rows return false. Values must be Comparable, and IDs compare as
   * Strings, so "10" comes before "9".
   */
  public boolean lt(Object first, Object second) {
    Object temp, temp1;
    int comp;

    if (currSortColumn != null) {
      for (int i = 0; i < currSortColumn.length; i++) {
        temp = getValueAt( ( (Integer) first).intValue(), currSortColumn[i]);
        temp1 = getValueAt( ( (Integer) second).intValue(), currSortColumn[i]);

        comp = ( (Comparable) temp).compareTo( (Comparable) temp1);
          if (comp > 0) {
            return false;
          } else if (comp < 0) {
            return true;
          }
        }
      }
      return false;
    }

    /**
     * Sorts the whole db in place from row 0 to the last row; an empty table passes -1 as the
     * upper bound.
     */
    public void sort(int[] column, boolean modifyModel) {
      currSortColumn = column;
      Sort.quickSort(this, 0, this.getRowCount() - 1);
    }

    public void sort(int column, boolean modifyModel) {
      sort(new int[] {
           column},
           modifyModel);
    }

    /**
     * Swaps two row Vectors in db and notifies listeners that both rows changed.
     */
    public void swap(int i, int j) {
      Vector v = db;
      Object temp = v.get(i);
      v.set(i, v.get(j));
      v.set(j, temp);

      this.fireTableRowsUpdated(i, i);
      this.fireTableRowsUpdated(j, j);
    }
  }
}
