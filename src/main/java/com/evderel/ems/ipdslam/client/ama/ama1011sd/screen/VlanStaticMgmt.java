package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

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
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.CommitDialog;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.VlanBridges;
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
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVCRefresh;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAStaticVlan;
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
import javax.swing.table.TableColumn;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

public class VlanStaticMgmt
    extends JPanel
    implements
        CustomInterface,
        ListSelectionListener,
        ParameterChangeListener,
        PropertyChangeListener,
        ConfigResultListener,
        CheckCellSelectedListener {

    // data member
    String action;
    /**
     * The action field above holds one of these two values, set by the Add and Modify buttons;
     * cfgOkBtn_actionPerformed runs its duplicate ID and name check only when action equals
     * Add_Action, and action stays null until one of those buttons is pressed.
     */
    final String Modify_Action = "modify";
    final String Add_Action = "add";
    /**
     * IDs and names of the VLANs stored for port 161, filled in step by getDataFromDB so that
     * position i of one matches position i of the other; the Add check compares the typed ID and
     * name against them. getDataFromDevice replaces both with empty vectors, so they are only
     * complete after the next storage load.
     */
    Vector indexVec = null;
    Vector nameVec = null;

    // GUI data member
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
    /**
     * Each dialog is created on first use by its setDefaultAndShow method and then reused, so its
     * listeners and content are attached only once.
     */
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
    /**
     * Bridge selection tree shown in selBridgeDlg; rebuildTree fills it with one branch per SNMP
     * port, and getSelectedBridgeIndexes reads its checked bridge nodes back, taking each bridge's
     * port from the node two levels above it.
     */
    CheckTree checkTree1 = new CheckTree();
    Border border8;
    /**
     * Read-only fields of the Add/Modify dialog holding the egress, forbidden and untagged choices
     * as text: comma-separated bridge indexes per port, with each port's group ended by '|' in
     * port-index order, for example "3,5||7|". setDefaultSelect4Tree parses this text back into
     * tree checks when a selector opens.
     */
    JEditorPane staticPortsCfgTF = new JEditorPane();
    JEditorPane forbiddenPortsCfgTF = new JEditorPane();
    JEditorPane untaggedPortsCfgTF = new JEditorPane();

    private boolean debug = false;

    SNMPUtil snmpUtil;
    /**
     * Ten extra SNMP helpers. getActiveSNMPPort uses slot i for the i-th entry of the chassis port
     * list, and the add, modify and delete loops use slot m for active port m-1 while their pass 0
     * uses snmpUtil; so the chassis list may hold at most ten ports and the active list at most
     * nine.
     */
    SNMPUtil[] snmpUtils = new SNMPUtil[10];
    /**
     * Cascade ports that answered the probe in getActiveSNMPPort, in chassis order; null until
     * that runs. Every per-port loop treats pass 0 as port 161 and pass i above 0 as
     * activePorts[i-1], so it makes length plus one passes.
     */
    int[] activePorts = null;
    private Applet applet;
    private int totalVlanNum = -1;
    /**
     * VLAN IDs as strings, the union over all ports read by getDataFromDB; it can hold an ID whose
     * VLAN is stored only on a cascade port and therefore has no table row. It drives the 512
     * limit, the free-ID search and the choice between add and modify.
     */
    private Vector vlanAllIndex = new Vector();
    /**
     * Created once in initVlanTable and reused; each refresh empties and refills its rows rather
     * than replacing the model.
     */
    private VlanStaticTableModel tableModel = null;
    private boolean registered = false;
    /**
     * Single parameter object shared by the panel, every SNMP helper and the loader threads;
     * callers overwrite its PORT property right before handing it to a helper, and getParameter
     * consults it before the applet parameters.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Bridge index to Bridge map that setDetailsValue uses to find each bridge's port row and PVC;
     * an index it does not hold is skipped there.
     */
    private Hashtable bridgeIndex2Bridge = new Hashtable();
    /**
     * Per port index, the map returned by a loader thread's getActiveBridge; getDataFromDB sizes
     * it to the port count before it starts the loaders that store into it.
     */
    private Hashtable[] index2Bridge = null;
    /**
     * Maps an SNMP port number to its port index, 161 to 0 and activePorts[i-1] to i, rebuilt by
     * getDataFromDB; per-port arrays and tree branches are all resolved through it. A port it
     * lacks yields the text "null" at the parse sites, where Integer.parseInt throws
     * NumberFormatException.
     */
    Hashtable portToIndexHash = new Hashtable();
    private static final Logger logger = AskeyLogger.getLogger(VlanStaticMgmt.class.getName());

    /**
     * Bridge indexes chosen in the current dialog across all ports, one flat vector per kind;
     * getSelectedBridgeIndexes refills the one matching currentBridge, and
     * setDefaultAndShowConfigureDlg loads them from port 161's columns for Modify or empties them
     * for Add.
     */
    private Vector engressBridges = new Vector();
    private Vector forbiddenBridges = new Vector();
    private Vector untaggedBridges = new Vector();

    /**
     * Per-port-index Integer bridge indexes for egress, forbidden and untagged, each array sized
     * port count plus one by getDataFromDB. addVLAN and modifyVLAN send these, rebuildTree filters
     * the tree by them, and checkLogic trims the forbidden and untagged vectors in place.
     */
    private Vector[] allEngBridges = null;
    private Vector[] allForBridges = null;
    private Vector[] allUntBridges = null;
    
    /**
     * Bridges built from stored PVC records plus the GbE bridges; every loader thread empties it
     * before adding its own, so it reflects whichever loader wrote last. allBridgeCreated keeps
     * the same bridges per port index and is what rebuildTree offers.
     */
    private Vector bridgesCreated = new Vector();
    private Vector[] allBridgeCreated = null;

    /**
     * Which list the bridge selector is editing, ENGRESS, UNTAGGED or FORBIDDEN, set by
     * portSelectedBtn_actionPerformed; it holds -1 until the first '...' button is pressed.
     */
    private int currentBridge = -1;
    private static final int ENGRESS = 1;
    private static final int UNTAGGED = 2;
    private static final int FORBIDDEN = 3;

    private GetconfiguredBridges getPortsTread = null;
    /**
     * Loader runnables created once in initializeAll; getDataFromDB restarts slot i for port index
     * i, so the number of ports, 161 included, must stay within twelve.
     */
    private GetconfiguredBridges[] getPortsTreads = new GetconfiguredBridges[12];

    private CommitDialog commitDialog = null;

    /**
     * Dialog text field the bridge selector writes back to; set together with currentBridge in
     * portSelectedBtn_actionPerformed and compared against forbiddenPortsCfgTF in
     * selectOkBtn_actionPerformed to decide whether the GbE pair check applies.
     */
    private JEditorPane curTf = null;
    CheckTreeNode rootNode;
    CheckTreeNode deviceNode;
    SecurityTreeModel checkTreeModel;
    SecurityTreeModel deviceTreeModel;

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
     * Static, so every instance shares the storage handle fetched last by initSNMPUtil;
     * getDataFromDB returns false while it is still null.
     */
    private static UserStorageAPI userDbApi = null;
    private String currentManagedObject = null;
    /**
     * Default until customInit replaces it with the DEVICE_TYPE parameter; together with
     * currentManagedObject it selects which stored records belong to this device.
     */
    private int deviceType = 3;
    /**
     * Storage table of the per-port VLAN records that getDataFromDevice writes and getDataFromDB,
     * modifyVLAN and clearDbTable read or delete.
     */
    private String tableName = "CCAMAStaticVlan";

    /**
     * Test entry point: shows the panel in a frame with debug output on, then hands the panel to
     * SNMPUtil.initForTest.
     */
    public static void main(String[] args) {
        VlanStaticMgmt config = new VlanStaticMgmt();
        config.setDebug(true);

        JFrame f = new JFrame();
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.getContentPane().add(config, BorderLayout.CENTER);
        f.pack();
        f.setVisible(true);

        SNMPUtil.initForTest(config);
    }

    /**
     * Both constructors build widgets and helpers through init; an exception there is printed and
     * leaves a partly built panel instead of failing construction.
     */
    public VlanStaticMgmt() {
        try {
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public VlanStaticMgmt(Applet applet) {
        // The applet is stored before init because initSNMPUtil and the loader objects pass it to
        // every SNMPUtil they create; with the no-argument constructor they receive null.
        this.applet = applet;
        try {
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Layout runs first so that initVlanTable inside initializeAll can place its new table in the
     * scroll pane that layout created; a layout failure is printed and initializeAll still runs.
     */
    public void init() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initializeAll();

    }

    /**
     * Builds every widget: the main table and button bar, the Add/Modify dialog content, two forms
     * of VLAN details and the bridge selection panel, attaching key and action adapters to the
     * buttons. The three status rows exist in each form but are hidden, and the Details button
     * starts hidden.
     */
    void jbInit()
        throws Exception {
        detailsBtn.setVisible(false);
        border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
        border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
        border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
        border4 = BorderFactory.createLineBorder(new Color(127, 157, 185));
        border5 = BorderFactory.createLineBorder(new Color(127, 157, 185));
        border6 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
        border7 = BorderFactory.createLineBorder(new Color(155, 155, 155));
        border8 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
        border9 = BorderFactory.createEmptyBorder();
        border10 = BorderFactory.createEmptyBorder();
        border11 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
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
        detailsOkBtn.addKeyListener(new VlanStaticCfgNew_detailsOkBtn_keyAdapter(this));
        detailsOkBtn.addActionListener(new VlanStaticCfgNew_detailsOkBtn_actionAdapter(this));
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
        selectOkBtn.addKeyListener(new VlanStaticCfgNew_selectOkBtn_keyAdapter(this));
        selectOkBtn.addActionListener(new VlanStaticCfgNew_selectOkBtn_actionAdapter(this));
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
        jScrollPane3.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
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
        jButton1.addActionListener(new VlanStaticCfgNew_jButton1_actionAdapter(this));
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
        addVlanBtn.addActionListener(new VlanStaticMgmt_addVlanBtn_actionAdapter(this));
        modifyVlanBtn.addActionListener(new VlanStaticMgmt_modifyVlanBtn_actionAdapter(this));
        detailsContentPanel.add(jLabel10, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel11, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel12, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel13, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel14, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel15, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel16, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel17, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(vlanIndexDetailsCB, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(vlanNameDetailsTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(bridgeStatusDetailsTF, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(floodStatusDetailsTF, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(bcStatusDetailsTF, new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jScrollPane6, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        jScrollPane6.getViewport().add(staticDetailsTF, null);
        detailsContentPanel.add(jScrollPane7, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        jScrollPane7.getViewport().add(forbiddenDetailsTF, null);
        detailsContentPanel.add(jScrollPane8, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        jScrollPane8.getViewport().add(untaggedDetailsTF, null);
        // The field-initialised table goes into the scroll pane here, but initVlanTable later
        // replaces it with a new JTable bound to the model.
        this.add(jScrollPane1, BorderLayout.CENTER);

        jScrollPane1.getViewport().add(staticVLANTable);
        this.add(btnPanel, BorderLayout.SOUTH);
        btnPanel.add(refreshBtn, null);
        btnPanel.add(addVlanBtn, null);
        btnPanel.add(delVlanBtn, null);
        btnPanel.add(modifyVlanBtn, null);
        btnPanel.add(detailsBtn, null);
        btnPanel.add(commitBtn, null);
        cfgContentPanel.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel5, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel6, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel7, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel8, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel9, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(vlanIndexCfgTF, new GridBagConstraints(1, 0, 5, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(vlanNameCfgTF, new GridBagConstraints(1, 1, 5, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(bridgeStatusCfgCB, new GridBagConstraints(1, 5, 5, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(floodStatusCfgCB, new GridBagConstraints(1, 6, 5, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(bcStatusCfgCB, new GridBagConstraints(1, 7, 5, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(staticBtn, new GridBagConstraints(5, 2, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
        cfgContentPanel.add(forbiddenBtn, new GridBagConstraints(4, 3, 2, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
        cfgContentPanel.add(untaggedBtn, new GridBagConstraints(3, 4, 3, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
        cfgContentPanel.add(jScrollPane3, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        jScrollPane3.getViewport().add(staticPortsCfgTF, null);
        cfgContentPanel.add(jScrollPane4, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        jScrollPane4.getViewport().add(forbiddenPortsCfgTF, null);
        cfgContentPanel.add(jScrollPane5, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        jScrollPane5.getViewport().add(untaggedPortsCfgTF, null);
        cfgBtnPanel.add(cfgOkBtn, null);
        cfgBtnPanel.add(cfgCancelBtn, null);
        detailsBtnPanel.add(detailsOkBtn, null);
        jPanel1.add(selectOkBtn, null);
        jScrollPane2.getViewport().add(checkTree1, null);
        jPanel3.add(jLabel18, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(30, 5, 10, 5), 0, 0));
        jPanel3.add(jLabel19, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel3.add(jLabel20, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel3.add(jLabel21, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel3.add(jLabel22, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 30, 5), 0, 0));
        jPanel3.add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(30, 5, 10, 5), 0, 0));
        jPanel3.add(jTextField1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 10, 5), 0, 0));
        jPanel3.add(jTextField2, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 10, 5), 0, 0));
        jPanel3.add(jTextField3, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 10, 5), 0, 0));
        jPanel3.add(jTextField4, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 30, 5), 0, 0));
        jPanel2.add(jPanel3, java.awt.BorderLayout.WEST);
        jPanel2.add(jPanel4, java.awt.BorderLayout.CENTER);
        jPanel4.add(jScrollPane9, null);
        jScrollPane9.getViewport().add(vlanDetailsTable, null);

        jPanel5.add(jPanel6, java.awt.BorderLayout.SOUTH);
        jPanel6.add(jButton1, null);

        jPanel5.add(jPanel2, java.awt.BorderLayout.CENTER);
    }

    /**
     * SNMPUtil.setDebug is static, so the flag reaches every SNMP helper in the process, not only
     * this panel's.
     */
    public void setDebug(boolean enabled) {
        debug = enabled;
        SNMPUtil.setDebug(enabled);
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
        staticVLANTable.getTableHeader().setCursor(UIUtil.getNormalCursor());
    }

    /**
     * false disables all six buttons; true enables only Add and Commit. Delete, Modify and Details
     * are then left to valueChanged, which requires Commit to be enabled and a row selected, and
     * Refresh to the table model's run. The loader threads call this with true once a port has
     * bridges.
     */
    public void setBtnState(boolean flag) {
        if (!flag) {
            addVlanBtn.setEnabled(false);
            delVlanBtn.setEnabled(false);
            commitBtn.setEnabled(false);
            detailsBtn.setEnabled(false);
            modifyVlanBtn.setEnabled(false);
            refreshBtn.setEnabled(false);
        }
        else {
            addVlanBtn.setEnabled(true);
            commitBtn.setEnabled(true);
        }
    }

    /**
     * Creates the main helper once but replaces the ten port helpers on each call; each helper has
     * any earlier result listener removed before this panel is set, so every SET result arrives in
     * setResult. It also fetches the storage handle into the static userDbApi.
     */
    public void initSNMPUtil() {
        if (snmpUtil == null) {
            snmpUtil = new SNMPUtil(applet);
        }
        for (int i = 0; i < 10; i++) {
            snmpUtils[i] = new SNMPUtil(applet);
            snmpUtils[i].removeConfigResultListener();
            snmpUtils[i].setConfigResultListener(this);
        }
        UIUtil.setAllComponentFont(this);
        snmpUtil.removeConfigResultListener();
        snmpUtil.setConfigResultListener(this);
        userDbApi = ClientAPIUtil.getUserStorageAPI();

    }

    /**
     * Binds a new JTable to the model with multi-row selection, which Delete relies on, and
     * registers the panel for selection changes and the mouse adapter for clicks.
     */
    public void initVlanTable() {
        if (tableModel == null) {
            tableModel = new VlanStaticTableModel(this);
        }

        staticVLANTable = new JTable(tableModel);
        staticVLANTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        ListSelectionModel rowSM = staticVLANTable.getSelectionModel();
        staticVLANTable.addMouseListener(new VlanStaticCfgNew_VlanStaticTableModel_mouseAdapter(this));
        rowSM.addListSelectionListener(this);
        jScrollPane1.getViewport().add(staticVLANTable);

        // Default column width
        int colNum = staticVLANTable.getTableHeader().getColumnModel()
            .getColumnCount();

        // Headers longer than ten characters get ten pixels per character plus five, others 100:
        // "Full Bridging Status" has 20 characters and gets 205. Each header also gets a renderer
        // that shows the model's tip text.
        for (int i = 0; i < colNum; i++) {
            staticVLANTable.getColumnModel().getColumn(i).setPreferredWidth(
                tableModel.getColumnName(i).length() > 10 ?
                tableModel.getColumnName(i).length() * 10 + 5 : 100);
            staticVLANTable.getTableHeader().getColumnModel().getColumn(i).
                setHeaderRenderer(new TipHeaderCellRenderer(this, tableModel));
        }

        TableColumn tc = null;
        // Every column gets the multi-colour cell renderer, hidden or not, so switching the debug
        // flag only changes widths.
        for (int i = 0; i < staticVLANTable.getColumnCount(); i++) {
            tc = staticVLANTable.getColumnModel().getColumn(i);
            tc.setCellRenderer(new MultiColorTableCellRenderer());

            // Only ID and name are visible unless debugging
            if (i > 1 && !IPDSLAMConstants.debug) {
                tc = staticVLANTable.getColumnModel().getColumn(i);
                // Minimum, preferred and maximum are all set to zero so the user cannot drag a
                // hidden column back open.
                tc.setMinWidth(0);
                tc.setPreferredWidth(0);
                tc.setMaxWidth(0);
            }
        }
    }

    private void initParrentFrame() {
        if (parrentFrame == null) {
            parrentFrame = new JFrame();
        }
        Image logo = UIUtil.getFrameIcon();
        parrentFrame.setIconImage(logo);
    }

    /**
     * Starts the tree with only the "Port List" root and registers this panel with the cell
     * editor, so each check click reaches cellSelected; rebuildTree adds the port branches later.
     */
    private void initCheckTree() {
        rootNode = new CheckTreeNode("Port List", true, false);

        checkTreeModel = new SecurityTreeModel(rootNode);
        checkTree1.setRootVisible(true);
        ( (CheckTreeCellEditor) checkTree1.getCellEditor()).addCellSelectListner(this);
        checkTree1.setModel(checkTreeModel);

    }

    /**
     * A new CommitDialog is made for each call and given the shared parameter object; its result
     * is returned as is.
     */
    public boolean commit() {
        commitDialog = new CommitDialog(this, applet);
        commitDialog.setParameterObject(po);

        return commitDialog.commit();
    }

    /**
     * Buttons start disabled and stay so until a loader thread finds bridges. The SNMP helpers are
     * made before the table and tree, and the loader objects are created here but first run from
     * getDataFromDB.
     */
    public void initializeAll() {
        setBtnState(false);
        initSNMPUtil();
        initVlanTable();
        initParrentFrame();
        initCheckTree();

        if (getPortsTread == null) {
            getPortsTread = new GetconfiguredBridges();
        }
        for (int i = 0; i < getPortsTreads.length; i++) {
            if (getPortsTreads[i] == null) {
                getPortsTreads[i] = new GetconfiguredBridges();
            }
        }

    }

    /**
     * Only detaches the port branches from the root; the model is not notified, so callers must
     * reload it afterwards, as setDefaultSelect4Tree does.
     */
    public void clearTree() {
        CheckTreeNode root = (CheckTreeNode) checkTree1.getModel().getRoot();
        if (root.getChildCount() > 0) {
            root.removeAllChildren();
        }
    }

    /**
     * Unchecks every node of the given tree, root included; a null root does nothing.
     */
    public void clearTreeSelection(CheckTree tree) {
        CheckTreeNode root = (CheckTreeNode) tree.getModel().getRoot();
        if (root != null) {
            for (Enumeration e = root.depthFirstEnumeration();
                 e.hasMoreElements(); ) {
                CheckTreeNode node = (CheckTreeNode) e.nextElement();
                if (node.isChecked()) {
                    node.setChecked(false);
                }
            }
        }
    }

    /**
     * Returns the first node in post-order whose Bridge carries the index, whatever port it sits
     * under, or null; the overload below also matches the port.
     */
    public CheckTreeNode findNode(CheckTreeNode treeNode, int bridgeIndex) {
        for (Enumeration e = treeNode.depthFirstEnumeration();
             e.hasMoreElements(); ) {
            CheckTreeNode node = (CheckTreeNode) e.nextElement();
            if (node.getUserObject() instanceof Bridge) {
                if ( ( (Bridge) node.getUserObject()).getBridgeIndex() == bridgeIndex) {
                    return node;
                }
            }
        }
        return null;
    }

    /**
     * Matches a Bridge node by bridge index and by the text of its grandparent, which must equal
     * portName; nodes whose text starts with "600" or "16" are not examined. Post-order
     * enumeration reaches the root last, and its missing grandparent throws into the catch, which
     * prints the trace and returns null.
     */
    public CheckTreeNode findNode(CheckTreeNode treeNode, String portName,
                                  int bridgeIndex) {
        try {
            for (Enumeration e = treeNode.depthFirstEnumeration();
                 e.hasMoreElements(); ) {
                CheckTreeNode node = (CheckTreeNode) e.nextElement();
                Object obj = node.getUserObject();
                String nodeText = node.getText().toString();
                if (!nodeText.startsWith("600") &&
                    !nodeText.startsWith("16")) {
                    if (node.getParent().getParent().toString().equals(
                        portName)) {
                        if (obj instanceof Bridge) {
                            if ( ( (Bridge) node.getUserObject()).
                                getBridgeIndex() == bridgeIndex) {
                                return node;
                            }
                        }
                    }
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Rebuilds the current kind's per-port and flat index vectors from the checked bridge nodes,
     * leaving the other two kinds as they are, and returns the checked Bridges grouped by port
     * index: checks on bridges 3 and 5 under port 161 and 7 under the first active port give lists
     * [3,5] and [7] at indexes 0 and 1. The result is sized from allUntBridges, so getDataFromDB
     * must have allocated the per-port arrays.
     */
    public ArrayList[] getSelectedBridgeIndexes() {
        // Remove CurrentBridge Port value when re-select Egress/Untagged/Forbidden from selectedPortDlg
        switch (currentBridge) {
            case ENGRESS:
                for (int i = 0; i < allEngBridges.length; i++) {
                    allEngBridges[i].removeAllElements();
                }
                if (!engressBridges.isEmpty()) {
                    engressBridges.removeAllElements();
                }
                break;
            case UNTAGGED:
                for (int i = 0; i < allUntBridges.length; i++) {
                    allUntBridges[i].removeAllElements();
                }
                if (!untaggedBridges.isEmpty()) {
                    untaggedBridges.removeAllElements();
                }
                break;
            case FORBIDDEN:
                for (int i = 0; i < allForBridges.length; i++) {
                    allForBridges[i].removeAllElements();
                }
                if (!forbiddenBridges.isEmpty()) {
                    forbiddenBridges.removeAllElements();
                }
                break;
            default:
                break;
        }

        ArrayList list = new ArrayList();
        ArrayList[] bridgeLists = new ArrayList[allUntBridges.length];
        for (int i = 0; i < allUntBridges.length; i++) {
            bridgeLists[i] = new ArrayList();
        }
        CheckTreeNode root = (CheckTreeNode) checkTree1.getModel().getRoot();
        for (Enumeration e = root.depthFirstEnumeration();
             e.hasMoreElements(); ) {
            CheckTreeNode node = (CheckTreeNode) e.nextElement();
            if (node.getUserObject() instanceof Bridge) {
                if (node.isChecked()) {
                    // The grandparent node names the SNMP port
                    String portName = node.getParent().getParent().toString();
                    // The grandparent's text must be a port number present in portToIndexHash;
                    // otherwise new Integer or parseInt throws.
                    int currentPort = Integer.parseInt("" +
                        portToIndexHash.get(new Integer(portName)));
                    Bridge b = (Bridge) node.getUserObject();
                    int bridgeIndex = b.getBridgeIndex();
                    list.add(b);
                    bridgeLists[currentPort].add(b);
                    switch (currentBridge) {
                        case ENGRESS: {
                            allEngBridges[currentPort].addElement(new Integer(bridgeIndex));
                            engressBridges.addElement(new Integer(bridgeIndex));
                        }
                            break;
                        case UNTAGGED: {
                            allUntBridges[currentPort].addElement(new Integer(bridgeIndex));
                            untaggedBridges.addElement(new Integer(bridgeIndex));
                        }
                            break;
                        case FORBIDDEN: {
                            allForBridges[currentPort].addElement(new Integer(bridgeIndex));
                            forbiddenBridges.addElement(new Integer(bridgeIndex));
                        }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        return bridgeLists;
    }

    private int getCurVlanNum() {
        Object obj = snmpUtil.queryValues(".1.3.6.1.2.1.17.7.1.1.4.0", SNMPUtil.QUERY_TYPE_SCALAR);
        if (obj != null && !(obj instanceof SnmpNull)) {
            return Integer.parseInt(((SnmpVar) obj).toString());
        }
        else if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                0);
        }
        else {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                snmpUtil.getLastErrorString(),
                                0);
        }

        return -1;
    }

    /**
     * Keeps the created bridges whose index is in the given Integer set, working on a clone so the
     * source vector is unchanged: created bridges 3, 5 and 7 with set {5} give just 5. rebuildTree
     * uses it to offer only a port's egress bridges as untagged choices.
     */
    private Vector getAllBridges(Vector allBridgeCreated,
                                 Vector allEngBridges) {
        Vector returnVector = (Vector) allBridgeCreated.clone();
        Bridge bridge = null;
        for (Iterator e = allBridgeCreated.iterator(); e.hasNext(); ) {
            bridge = (Bridge) e.next();
            if (!allEngBridges.
                contains(new Integer(bridge.getBridgeIndex()))) {
                returnVector.remove(bridge);
            }
        }
        return returnVector;
    }

    /**
     * The complement of getAllBridges: created bridges 3, 5 and 7 with set {5} give 3 and 7.
     * rebuildTree uses it to hide forbidden bridges from egress choices and egress bridges from
     * forbidden choices.
     */
    private Vector getSubBridges(Vector allBridgeCreated,
                                 Vector allEngBridges) {
        Vector returnVector = (Vector) allBridgeCreated.clone();
        Bridge bridge = null;
        for (Iterator e = allBridgeCreated.iterator(); e.hasNext(); ) {
            bridge = (Bridge) e.next();
            if (allEngBridges.
                contains(new Integer(bridge.getBridgeIndex()))) {
                returnVector.remove(bridge);
            }
        }
        return returnVector;
    }

    /**
     * Clears the tree and adds, for port 161 and each active port, only the bridges the current
     * kind may use: egress leaves out that port's forbidden bridges, untagged is limited to its
     * egress bridges, and forbidden leaves out its egress bridges. Each Bridge is added under the
     * port number as text, which findNode and getSelectedBridgeIndexes read back from the
     * grandparent.
     */
    private void rebuildTree() {
        clearTree();
        int[] curPorts = activePorts;
        for (int i = 0; i < curPorts.length + 1; i++) {
            Integer key = new Integer(161);
            if (i > 0) {
                key = new Integer(curPorts[i - 1]);
            }
            int portIndex = Integer.parseInt("" + portToIndexHash.get(key));

            Vector filterBridges = null;

            switch (currentBridge) {
                case ENGRESS:
                    filterBridges = getSubBridges(allBridgeCreated[portIndex],
                                                  allForBridges[portIndex]);
                    break;
                case UNTAGGED:
                    filterBridges = getAllBridges(allBridgeCreated[portIndex],
                        allEngBridges[portIndex]);
                    break;
                case FORBIDDEN:
                    filterBridges = getSubBridges(allBridgeCreated[portIndex],
                                                  allEngBridges[portIndex]);
                    break;
                default:
                    break;
            }
            for (int j = 0; j < filterBridges.size(); j++) {
                Object obj = filterBridges.elementAt(j);
                if (obj instanceof Bridge) {
                    checkTreeModel.addBridgeNode(key + "",
                                                 (Bridge) obj);
                }
            }
        }
    }

    /**
     * Rebuilds and reloads the tree, then checks the bridges listed in the '|'-separated text,
     * group k applying to port index k. Each matched node's path is marked checked without
     * touching children, then expanded and scrolled into view; a bridge that rebuildTree filtered
     * out has no node and is skipped.
     */
    public void setDefaultSelect4Tree(String defaultSelectString) {
        rebuildTree();

        rootNode = (CheckTreeNode) checkTree1.getModel().getRoot();
        checkTreeModel.reload(rootNode);
        CheckTreeNode root = (CheckTreeNode) checkTree1.getModel().getRoot();
        int[] curPorts = activePorts;
        int index = 0;

        // Dropping one trailing '|' keeps one group per port: "5,6||7|" becomes groups "5,6", ""
        // and "7" for port 161, the first active port and the second.
        if (defaultSelectString.endsWith("|")) {
            defaultSelectString = defaultSelectString.substring(0,
                defaultSelectString.length() - 1);
        }

        // With a leading '|' a space is put in front, so port 161's group is " " rather than ""
        // and goes through VlanBridges parsing instead of being skipped.
        if (defaultSelectString.startsWith("|")) {
            defaultSelectString = " " + defaultSelectString;
        }

        // One '|'-separated group per SNMP port, starting with port 161
        String[] groups = defaultSelectString.split("\\|", -1);

        // The text must hold no more groups than there are ports, because each group past the
        // first reads activePorts[index-1] before its emptiness is checked.
        while (index < groups.length) {
            int portNum = 161;
            if (index > 0) {
                portNum = curPorts[index - 1];
            }
            String bcString = groups[index];
            index++;
            if (!bcString.equals("")) {
                // Only the bridge indexes of the parsed Bridges are used, each looked up under
                // this group's port.
                VlanBridges vb = new VlanBridges(bcString);
                Vector bridgesTemp = vb.getBridges();
                for (int j = 0; j < bridgesTemp.size(); j++) {
                    int bridgeIndex = ( (Bridge) bridgesTemp.elementAt(j)).
                        getBridgeIndex();
                    CheckTreeNode node = findNode(root, portNum + "",
                                                  bridgeIndex);
                    if (node != null) {
                        node.setChecked(true);
                        TreePath treePath = new TreePath(node.getPath());
                        for (int m = 0; m < treePath.getPathCount(); m++) {
                            ( (CheckTreeNode) treePath.getPathComponent(m)).
                                setCheckedNoAffectChild(true);
                        }
                        checkTree1.expandPath(treePath);
                        checkTree1.scrollPathToVisible(treePath);
                    }
                }
            }
        }
    }

    /**
     * Produces the three comma lists sent to the device while forcing forbidden to exclude egress
     * and untagged to be a subset of egress: egress [3,5], forbidden [5,7] and untagged [3,9] give
     * "3,5", "7" and "3". The forbidden and untagged vectors passed in are trimmed in place, so
     * the per-port arrays keep the trimmed sets after a send.
     */
    private String[] checkLogic(Vector engBridges, Vector forBridges,
                                Vector untBridges) {
        // engBridges - engress bridges
        // forBridges - Forbidden bridges
        // untBridges - Untagged bridges
        String[] bridges = {
            "", "", ""};

        for (int j = 0; j < engBridges.size(); j++) {
            if (j == 0) {
                bridges[0] = bridges[0] + engBridges.elementAt(j);
            }
            else {
                bridges[0] += "," + engBridges.elementAt(j);
            }
        }

        // Removal runs from the end so that removing one element does not shift the ones still to
        // be checked.
        for (int j = forBridges.size() - 1; j >= 0; j--) {
            if (engBridges.contains(forBridges.elementAt(j))) {
                forBridges.removeElementAt(j);
            }
        }
        for (int j = 0; j < forBridges.size(); j++) {
            if (j == 0) {
                bridges[1] = bridges[1] + forBridges.elementAt(j);
            }
            else {
                bridges[1] += "," + forBridges.elementAt(j);
            }
        }

        for (int j = untBridges.size() - 1; j >= 0; j--) {
            if (!engBridges.contains(untBridges.elementAt(j))) {
                untBridges.removeElementAt(j);
            }
        }
        for (int j = 0; j < untBridges.size(); j++) {
            if (j == 0) {
                bridges[2] = bridges[2] + untBridges.elementAt(j);
            }
            else {
                bridges[2] += "," + untBridges.elementAt(j);
            }
        }
        return bridges;
    }

    /**
     * For each port, sends one multi-value SET writing the integer 6 to column 20 of every
     * selected VLAN's row, the first port through snmpUtil and port pass m through snmpUtils[m].
     * Each SET's result reaches setResult, which restores the cursor and refreshes, so deleting on
     * three ports triggers three refreshes. A one-second sleep follows each port, on the calling
     * thread.
     */
    private void deleteSelectedVLAN(int[] rows) {
        int vlanID;
        int len = rows.length;
        String[] oids = new String[len];
        SnmpInt[] values = new SnmpInt[len];
        int[] curPorts = activePorts;
        try {
            for (int m = 0; m < curPorts.length + 1; m++) {
                Integer key = new Integer(161);
                if (m > 0) {
                    key = new Integer(curPorts[m - 1]);
                }

                // The OID and value arrays are the same on every pass; they are rebuilt from
                // column 0 of the selected rows, which holds the VLAN ID as text.
                for (int i = 0; i < len; i++) {
                    vlanID = Integer.parseInt(staticVLANTable.getValueAt(rows[i], 0) +
                                              "");
                    oids[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + vlanID;
                    values[i] = new SnmpInt(6);
                }

                // PORT in the shared parameter object is set just before the helper is handed that
                // object, so this pass's SET carries this port.
                Properties po2 = new Properties();
                po2.setProperty("PORT", key + "");

                po.setParameters(po2);

                System.out.println("-----DeleteVLAN---" + key);
                if (m == 0) {
                    snmpUtil.setParameterObject(po);
                    snmpUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "DeleteVLANTask");
                }
                else {
                    snmpUtils[m].setParameterObject(po);
                    snmpUtils[m].setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "DeleteVLANTask");
                }
                long millis=1000;
                try {
                     Thread.sleep(millis);
                 } catch(InterruptedException e) {
                     e.printStackTrace();
                 }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            setNormalCursor();
        }
    }

    /**
     * Creates the VLAN on each port with one SET of five columns: the name, the egress, forbidden
     * and untagged bit values built from that port's lists after checkLogic, and the integer 4 in
     * column 20. Columns 3, 4 and 5 are the ones the table model reads back as egress, forbidden
     * and untagged. IDs above 4095 are refused with a message before the dialog closes, and
     * two-second sleeps separate the ports.
     */
    private void addVLAN(int vlanID) {
        setBusyCursor();
        if (vlanID > 4095) {
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "Input verify",
                                "VLAN Id out of range!",
                                "The VLAN Id cann't exceed 4096");
            return;
        }
        cfgDlg.setVisible(false);
        String[] oids = {
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + vlanID,
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanID,
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + vlanID,
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanID,
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + vlanID, };

        int[] curPorts = activePorts;
        try {
            for (int i = 0; i < curPorts.length + 1; i++) {
                Integer key = new Integer(161);
                if (i > 0) {
                    key = new Integer(curPorts[i - 1]);
                }

                int portIndex = Integer.parseInt("" + portToIndexHash.get(key));
                // The lists are taken at this port's index from portToIndexHash; checkLogic trims
                // the stored forbidden and untagged sets as a side effect.
                String[] bridges = checkLogic(allEngBridges[portIndex],
                                              allForBridges[portIndex],
                                              allUntBridges[portIndex]);
                SnmpVar[] values = {
                        new SnmpString(vlanNameCfgTF.getText()),
                        SnmpAskeyBits.getSnmpAskeyBits(
                    VlanCurrentState.translate(bridges[0])),
                        SnmpAskeyBits.getSnmpAskeyBits(
                    VlanCurrentState.translate(bridges[1])),
                        SnmpAskeyBits.getSnmpAskeyBits(
                        VlanCurrentState.translate(bridges[2])),
                        new SnmpInt(4)
                };

                snmpUtil.setTargetPort(key + "");
                Properties po2 = new Properties();
                po2.setProperty("PORT", key + "");
                po.setParameters(po2);
                System.out.println("-----addVLAN---" + key);

                if (i == 0) {
                    snmpUtil.setParameterObject(po);
                    snmpUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "VLANConfigureTask");
                }
                else {
                    snmpUtils[i].setParameterObject(po);
                    snmpUtils[i].setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "VLANConfigureTask");
                }

                long millis=2000;
                 try {
                      Thread.sleep(millis);
                 } catch(InterruptedException e) {
                     e.printStackTrace();
                 }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            setNormalCursor();
        }

    }

    /**
     * For each port, looks in storage for this VLAN on that port. If it is there, sends egress,
     * forbidden and untagged bit values with 1 in column 20; if not, sends the five-column create
     * that addVLAN uses, name included, so a modify also adds the VLAN to ports that lack it.
     * Results arrive in setResult once per port.
     */
    private void modifyVLAN(int vlanID) {
        setBusyCursor();
        cfgDlg.setVisible(false);
        String[] oids = {
                        
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanID,
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + vlanID,
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanID,
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + vlanID, };

        int[] curPorts = activePorts;
        try {
            for (int i = 0; i < curPorts.length + 1; i++) {
                boolean bExists = false;
                Integer port = new Integer(161);
                if (i > 0) {
                    port = new Integer(curPorts[i - 1]);
                }
                
                Vector obtRefresh = new Vector();
                Properties props = new Properties();
                props.setProperty("deviceName",
                                  currentManagedObject);

                props.setProperty("deviceType",
                                  String.valueOf(deviceType));

                props.setProperty("amaCascadPort",
                                  port + "");

                // Existence is judged from stored records, so it is only as current as the last
                // device walk for this port.
                obtRefresh = userDbApi.getObjects(tableName,
                                                  props);

                CCAMAStaticVlan item = null;

                for (Iterator e = obtRefresh.iterator(); e.hasNext(); ) {
                    item = (CCAMAStaticVlan) e.next();
                    if (item.getVlanIndex() == vlanID) {
                        bExists = true;
                    }
                }
                
                int portIndex = Integer.parseInt("" + portToIndexHash.get(port));
                String[] bridges;

                // checkLogic runs once per port, and the create branch below reuses the same three
                // strings.
                bridges = checkLogic(allEngBridges[portIndex],
                                     allForBridges[portIndex],
                                     allUntBridges[portIndex]);
                SnmpVar[] values = {
                        SnmpAskeyBits.getSnmpAskeyBits(
                    VlanCurrentState.translate(bridges[0])),
                        SnmpAskeyBits.getSnmpAskeyBits(
                    VlanCurrentState.translate(bridges[1])),
                        SnmpAskeyBits.getSnmpAskeyBits(
                        VlanCurrentState.translate(bridges[2])),
                        new SnmpInt(1),
                };

                Properties po2 = new Properties();
                po2.setProperty("PORT", port + "");
                po.setParameters(po2);
                
                // portOids and values default to the modify form and are swapped for the create
                // form only when the VLAN was not found on this port.
                String[] portOids = oids;
                // The VLAN is missing on this port, so create it there instead
                if (!bExists) {
                    System.out.println("-----in fact addVLAN---" + port);
                    portOids = new String[] {
                            
                            ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + vlanID,
                            ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanID,
                            ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + vlanID,
                            ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanID,
                            ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + vlanID, };

                    values = new SnmpVar[] {
                            new SnmpString(vlanNameCfgTF.getText()),
                            SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.
                        translate(bridges[0])),
                            SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.
                        translate(bridges[1])),
                            SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.
                        translate(bridges[2])),
                            new SnmpInt(4),
                    };
                }

                System.out.println("-----modifyVLAN---" + port);
                if (i == 0) {
                    snmpUtil.setParameterObject(po);
                    snmpUtil.setValues(portOids, values, SNMPUtil.SET_MULTIPLE_VALUE, "VLANConfigTask:modify" + " " + port);
                }
                else {
                    snmpUtils[i].setParameterObject(po);
                    snmpUtils[i].setValues(portOids, values, SNMPUtil.SET_MULTIPLE_VALUE, "VLANConfigureTask:modify" + " " + port);
                }
                long millis=2000;
                 try {
                     Thread.sleep(millis);
                 } catch(InterruptedException e) {
                     e.printStackTrace();
                 }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            setNormalCursor();
        }
    }

    /**
     * Finds the row whose ID text equals vlanID and fills the details view from port 161's columns
     * 5 to 7; an ID with no row leaves the fields as they were.
     */
    public void setDetailsDlgValue(int vlanID) {
        int rows = staticVLANTable.getRowCount();
        for (int index = 0; index < rows; index++) {
            if (staticVLANTable.getValueAt(index, 0).equals("" + vlanID)) {
                vlanIndexDetailsCB.setSelectedItem("" + vlanID);
                vlanNameDetailsTF.setText(staticVLANTable.getValueAt(index, 1) +
                                          "");
                staticDetailsTF.setText("" + tableModel.getValueAt(index, 5));
                forbiddenDetailsTF.setText("" + tableModel.getValueAt(index, 6));
                untaggedDetailsTF.setText("" + tableModel.getValueAt(index, 7));
                break;
            }
        }
    }

    /**
     * Builds the modal selector once, then preselects from the given text, packs, centres and
     * shows it; setVisible blocks here until the dialog is hidden, as selectOkBtn_actionPerformed
     * does.
     */
    private void setDefaultAndShowPortSelectDlg(String str) {
        if (selBridgeDlg == null) {
            selBridgeDlg = new JDialog(UIUtil.getFrame(this),
                                       "Bridge Select", true);
            selBridgeDlg.setTitle("Bridge Select");
            selBridgeDlg.setSize(500, 400);
            selBridgeDlg.setModal(true);
            selBridgeDlg.getContentPane().add(jScrollPane2, BorderLayout.CENTER);

            selBridgeDlg.getContentPane().add(jPanel1, BorderLayout.SOUTH);
            UIUtil.setAllComponentFont(jPanel1);

            selBridgeDlg.addComponentListener(new
                VlanStaticCfgNew_selBridgeDlg_componentAdapter(this));
        }

        setDefaultSelect4Tree(str);
        selBridgeDlg.pack();

        // Centres by halving screen and dialog sizes: a 500x400 dialog on a 1280x1024 screen lands
        // at (390, 312).
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = selBridgeDlg.getSize();
        selBridgeDlg.setLocation(new Point(screenSize.width / 2 - frameSize.width /
                                           2,
                                           screenSize.height / 2 - frameSize.height /
                                           2));
        selBridgeDlg.setVisible(true);
    }

    /**
     * Builds the modal details dialog once and hooks its ID combo to setDetailsDlgValue, refills
     * the combo from vlanAllIndex, then shows the selected row or row 0. With an empty table the
     * dialog is not shown at all.
     */
    private void setDefaultAndShowDetailsDlg() {
        if (detailsDlg == null) {
            detailsDlg = new JDialog(UIUtil.getFrame(this),
                                     "VLAN Details", true);
            detailsDlg.setTitle("VLAN Details");

            detailsDlg.setSize(800, 500);
            detailsDlg.setModal(true);
            detailsDlg.getContentPane().add(detailsContentPanel,
                                            BorderLayout.CENTER);
            detailsDlg.getContentPane().add(detailsBtnPanel, BorderLayout.SOUTH);

            UIUtil.setAllComponentFont(detailsContentPanel);
            UIUtil.setAllComponentFont(detailsBtnPanel);
            detailsDlg.addComponentListener(new
                VlanStaticCfgNew_detailsDlg_componentAdapter(this));

            vlanIndexDetailsCB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    int vlanID = 0;
                    if (vlanIndexDetailsCB.getSelectedItem() != null) {
                        vlanID =
                            Integer.parseInt("" +
                                             vlanIndexDetailsCB.getSelectedItem() +
                                             "");
                    }
                    setDetailsDlgValue(vlanID);
                }
            });
        }

        // Refilling fires the combo's action listener as its selection changes; a null selection
        // becomes ID 0, which matches no row and changes nothing.
        if (vlanIndexDetailsCB.getItemCount() > 0) {
            vlanIndexDetailsCB.removeAllItems();
        }

        for (int i = 0; i < vlanAllIndex.size(); i++) {
            vlanIndexDetailsCB.addItem(vlanAllIndex.elementAt(i));
        }

        int selectedRowIndex = staticVLANTable.getSelectedRow();
        int defaultRowIndex = 0;
        if (selectedRowIndex > -1) {
            defaultRowIndex = selectedRowIndex;
        }

        if (staticVLANTable.getRowCount() > defaultRowIndex) {
            setDetailsDlgValue(Integer.parseInt(staticVLANTable.
                                                getValueAt(defaultRowIndex, 0) +
                                                ""));

            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension frameSize = detailsDlg.getSize();
            detailsDlg.setLocation(new Point(screenSize.width / 2 - frameSize.width /
                                             2,
                                             screenSize.height / 2 - frameSize.height /
                                             2));
            detailsDlg.setVisible(true);

        }
    }

    /**
     * Grid form of the details: builds jDialog1 once with its combo hooked to setDetailsValue,
     * refills the combo from vlanAllIndex sorted as text, and shows the selected row or row 0;
     * nothing is shown for an empty table. The main table's cell renderers are set again
     * afterwards.
     */
    private void showDetailsDlg() {
        if (jFrame1 == null) {
            jFrame1 = new JFrame();
            Image logo = UIUtil.getFrameIcon();
            jFrame1.setIconImage(logo);
        }

        if (jDialog1 == null) {
            jDialog1 = new JDialog(UIUtil.getFrame(this),
                                   "VLAN Details", true);
            jDialog1.setTitle("VLAN Details");

            jDialog1.setSize(800, 500);
            jDialog1.setModal(true);
            jDialog1.getContentPane().add(jPanel5);
            UIUtil.setAllComponentFont(jPanel5);

            jDialog1.addComponentListener(new
                VlanStaticCfgNew_detailsDlg_componentAdapter(this));

            jComboBox1.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    int vlanID = 0;
                    if (jComboBox1.getSelectedItem() != null) {
                        vlanID =
                            Integer.parseInt("" + jComboBox1.getSelectedItem() + "");
                    }
                    setDetailsValue(vlanID);
                }
            });
        }

        if (jComboBox1.getItemCount() > 0) {
            jComboBox1.removeAllItems();
        }
        // Collections.sort orders the ID strings lexically, so "10" comes before "9", and it
        // reorders vlanAllIndex itself.
        Collections.sort(vlanAllIndex);
        for (int i = 0; i < vlanAllIndex.size(); i++) {
            jComboBox1.addItem(vlanAllIndex.elementAt(i));
        }

        int selectedRowIndex = staticVLANTable.getSelectedRow();
        int defaultRowIndex = 0;

        if (selectedRowIndex > -1) {
            defaultRowIndex = selectedRowIndex;
        }

        if (staticVLANTable.getRowCount() > defaultRowIndex) {
            setDetailsValue(Integer.parseInt(staticVLANTable.
                                             getValueAt(defaultRowIndex, 0) +
                                             ""));

            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension frameSize = jDialog1.getSize();
            jDialog1.setLocation(new Point(screenSize.width / 2 - frameSize.width /
                                           2,
                                           screenSize.height / 2 - frameSize.height /
                                           2));
            jDialog1.setVisible(true);
        }

         for (int i = 0; i < staticVLANTable.getColumnCount(); i++) {
         staticVLANTable.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
         }
    }

    /**
     * For the row with this ID, rebuilds the PVC grid from port 161's columns: each egress bridge
     * that is not untagged is marked with its PVC and "T", each untagged one with "U", each
     * forbidden one with "F", placed in the first empty cell of the row for the bridge's port
     * index. A fresh JTable replaces the grid on each call and is added to the viewport.
     */
    public void setDetailsValue(int vlanID) {
        int rows = staticVLANTable.getRowCount();
        for (int index = 0; index < rows; index++) {
            if (staticVLANTable.getValueAt(index, 0).equals("" + vlanID)) {
                jComboBox1.setSelectedItem("" + vlanID);
                jTextField1.setText(staticVLANTable.getValueAt(index, 1) +
                                          "");

                String[] head = { "",
                    "PVC 1", "PVC 2", "PVC 3", "PVC 4", "PVC 5", "PVC 6", "PVC 7", "PVC 8", };
                // 48 ADSL port rows plus 2 GbE rows
                String[][] body = new String[50][9];
                // Row r-1 holds port index r, so a bridge with port index 49 lands on row 48,
                // labelled "GbE 1".
                for (int index1 = 1; index1 < 51; index1++) {
                    Arrays.fill(body[index1 - 1], "");
                    if (index1 < 49)
                        body[index1 - 1][0] = "Port " + index1;
                    else
                        body[index1 - 1][0] = "GbE " + (index1 - 48);

                }

                tableModel.getValueAt(index,5);

                VlanBridges vb = new VlanBridges(tableModel.getValueAt(
                    index, 5) + "");
                VlanBridges vbu = new VlanBridges(tableModel.getValueAt(
                    index, 7) + "");

                Vector vbsE = vb.getBridges();
                Vector vbsU = vbu.getBridges();
                // Egress bridges that are not untagged, i.e. tagged ones
                Vector vbsEu = new Vector();
                Enumeration enu = vbsE.elements();
                Bridge b = null;
                for (; enu.hasMoreElements(); ) {
                    b = (Bridge) enu.nextElement();
                    // contains relies on Bridge's equals to match an egress bridge with an
                    // untagged one.
                    if (!vbsU.contains(b)) {
                        vbsEu.addElement(b);
                        logger.debug(b);
                    }
                }

                Bridge pvc1;

                for (int i = 0; i < vbsEu.size(); i++) {
                    int bridgeIndex = ( (Bridge) vbsEu.elementAt(i)).
                        getBridgeIndex();

                    // Port index and PVC come from bridgeIndex2Bridge, not from the parsed bridge;
                    // an index it lacks is skipped.
                    pvc1 = (Bridge) bridgeIndex2Bridge.get(new Integer(
                        bridgeIndex));
                    if (pvc1 == null) {
                        continue;
                    }

                    // Only columns 1 to 8 are searched; "T" marks are placed first, so "U" and "F"
                    // marks share the cells the "T" marks leave.
                    for (int j = 1; j < 9; j++)
                        if (body[pvc1.getPortIndex() - 1][j] == "" ||
                            body[pvc1.getPortIndex() - 1][j].equals("")) {
                            body[pvc1.getPortIndex() - 1][j] = pvc1.getPVC() +
                                "  T";
                            break;
                        }
                }
                for (int i = 0; i < vbsU.size(); i++) {
                    int bridgeIndex = ( (Bridge) vbsU.elementAt(i)).
                        getBridgeIndex();
                    Bridge bu;
                    bu = (Bridge) bridgeIndex2Bridge.get(new Integer(
                        bridgeIndex));
                    if (bu == null) {
                        continue;
                    }
                    for (int j = 1; j < 9; j++)
                        if (body[bu.getPortIndex() - 1][j] == "" ||
                            body[bu.getPortIndex() - 1][j].equals("")) {
                            body[bu.getPortIndex() - 1][j] = bu.getPVC() +
                                "  U";
                            break;
                        }
                }

                VlanBridges vbf = new VlanBridges(tableModel.getValueAt(
                    index, 6) + "");
                Vector vbsF = vbf.getBridges();

                for (int i = 0; i < vbsF.size(); i++) {
                    int bridgeIndex = ( (Bridge) vbsF.elementAt(i)).
                        getBridgeIndex();
                    Bridge bf;
                    bf = (Bridge) bridgeIndex2Bridge.get(new Integer(
                        bridgeIndex));
                    if (bf == null) {
                        continue;
                    }
                    for (int j = 0; j < 8; j++)
                        if (body[bf.getPortIndex() - 1][j] == "" ||
                            body[bf.getPortIndex() - 1][j].equals("")) {
                            body[bf.getPortIndex() - 1][j] = bf.getPVC() +
                                "  F";
                            break;
                        }
                }

                // The grid is disabled so its cells cannot be edited or selected.
                DefaultTableModel dm = new DefaultTableModel(body, head);
                vlanDetailsTable = new JTable(dm);
                for (int i = 0; i < vlanDetailsTable.getColumnCount(); i++) {
                    vlanDetailsTable.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
                }

                vlanDetailsTable.setEnabled(false);
                jScrollPane9.getViewport().add(vlanDetailsTable, null);
                break;
            }
        }
    }

    /**
     * Returns the lowest ID from 1 to 4093 missing from vlanAllIndex, compared as text: with "1",
     * "2" and "4" present it returns 3. When every one is taken it returns -1, which the Add
     * dialog then shows as the ID.
     */
    private int getNewVlanID() {
        for (int i = 1; i < 4094; i++) {

            boolean b = vlanAllIndex.contains(i + "");
            if (!b) {
                return i;
            }

        }
        return -1;
    }

    /**
     * Splits comma-separated bridge indexes into Integers: "3,5" gives [3, 5] and "" gives an
     * empty vector. A token that is not a plain integer, one with spaces included, throws
     * NumberFormatException.
     */
    private Vector getBridges(String str) {

        Vector bridges = new Vector();
        StringTokenizer s = new StringTokenizer(str, ",");
        while (s.hasMoreElements()) {
            bridges.add(Integer.valueOf( (String) s.nextElement()));

        }
        return bridges;
    }

    /**
     * Shows the modal Add/Modify dialog. A row index of 0 or more fills it from that row for
     * modification and loads every port's lists; a negative index prepares an Add with the lowest
     * free ID, the name "VLAN-" plus that ID and all lists emptied. The dialog and its combo
     * entries are built only on the first call.
     */
    private void setDefaultAndShowConfigureDlg(int rowIndex) {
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
            UIUtil.setAllComponentFont(cfgBtnPanel);
            UIUtil.setAllComponentFont(cfgContentPanel);
        }

        if (rowIndex >= 0) {
            String engBridges = "";
            String forBridges = "";
            String untBridges = "";

            // ID and name are read-only when modifying; the unchanged ID is what
            // cfgOkBtn_actionPerformed uses to choose modifyVLAN.
            vlanIndexCfgTF.setText(staticVLANTable.getValueAt(rowIndex, 0) +
                                   "");
            vlanIndexCfgTF.setEditable(false);
            vlanNameCfgTF.setText(staticVLANTable.getValueAt(rowIndex, 1) +
                                  "");
            vlanNameCfgTF.setEditable(false);
            // These texts hold port 161's lists only until the loop below replaces them with the
            // joined per-port strings.
            staticPortsCfgTF.setText(tableModel.getValueAt(rowIndex, 5) + "");
            forbiddenPortsCfgTF.setText(tableModel.getValueAt(rowIndex, 6) + "");
            untaggedPortsCfgTF.setText(tableModel.getValueAt(rowIndex, 7) + "");

            cfgDlg.setTitle("Modify VLAN");
            int[] curPorts = activePorts;
            for (int i = 0; i < curPorts.length + 1; i++) {
                int curPort = 161;
                if (i > 0) {
                    curPort = curPorts[i - 1];
                }
                // Each port contributes three columns: egress, forbidden, untagged
                int portIndex = Integer.parseInt(portToIndexHash.get(new Integer(
                    curPort)) + "");
                // Port index p's three lists sit at columns 3p+5, 3p+6 and 3p+7 of the row vector,
                // beyond the eight the model exposes: port index 1 reads columns 8, 9 and 10.
                allEngBridges[i] = getBridges(tableModel.getValueAt(rowIndex,
                    portIndex * 3 + 5) + "");
                allForBridges[i] = getBridges(tableModel.getValueAt(rowIndex,
                    portIndex * 3 + 6) + "");
                allUntBridges[i] = getBridges(tableModel.getValueAt(rowIndex,
                    portIndex * 3 + 7) + "");

                // Each port's text ends with '|', so with two ports the egress field reads for
                // example "3,5|7|", the format setDefaultSelect4Tree splits.
                engBridges += tableModel.getValueAt(rowIndex,
                                                    portIndex * 3 + 5) + "|";
                forBridges += tableModel.getValueAt(rowIndex,
                                                    portIndex * 3 + 6) + "|";
                untBridges += tableModel.getValueAt(rowIndex,
                                                    portIndex * 3 + 7) + "|";
            }
            staticPortsCfgTF.setText(engBridges);
            forbiddenPortsCfgTF.setText(forBridges);
            untaggedPortsCfgTF.setText(untBridges);

            // The flat vectors take port 161's lists only.
            engressBridges = getBridges(tableModel.getValueAt(rowIndex, 5) + "");
            forbiddenBridges = getBridges(tableModel.getValueAt(rowIndex, 6) +
                                          "");
            untaggedBridges = getBridges(tableModel.getValueAt(rowIndex, 7) + "");

        }
        else {
            // For Add, the free ID and default name are editable, and every per-port and flat list
            // is emptied so nothing chosen in an earlier dialog is sent.
            int newVlanID = getNewVlanID();
            vlanIndexCfgTF.setText(newVlanID + "");
            vlanIndexCfgTF.setEditable(true);
            vlanNameCfgTF.setText(new StringBuffer("VLAN-").append(newVlanID).
                                  toString());
            vlanNameCfgTF.setEditable(true);
            staticPortsCfgTF.setText("");
            forbiddenPortsCfgTF.setText("");
            untaggedPortsCfgTF.setText("");
            cfgDlg.setTitle("Add VLAN");
            for (int i = 0; i < allEngBridges.length; i++) {
                allEngBridges[i].removeAllElements();
                allForBridges[i].removeAllElements();
                allUntBridges[i].removeAllElements();
            }
            if (!engressBridges.isEmpty()) {
                engressBridges.removeAllElements();
            }
            if (!forbiddenBridges.isEmpty()) {
                forbiddenBridges.removeAllElements();
            }
            if (!untaggedBridges.isEmpty()) {
                untaggedBridges.removeAllElements();
            }

        }
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = cfgDlg.getSize();
        cfgDlg.setLocation(new Point(screenSize.width / 2 - frameSize.width / 2,
                                     screenSize.height / 2 - frameSize.height / 2));
        cfgDlg.setVisible(true);
    }

    /**
     * Normalizes "Vlan" to "VLAN" in a name read from the device.
     */
    public String getVlanName(String originString) {
        String str = "Vlan";
        String target = "VLAN";

        return originString.replaceAll(str, target);
    }

    /**
     * Re-walks every port on the device synchronously, rewriting storage, then reloads the table
     * from storage on the model's thread, whose run re-enables Refresh and restores the cursor;
     * Add and Commit return only when a loader thread finds bridges.
     */
    void refreshBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();

        staticVLANTable.revalidate();

        setBtnState(false);
        refreshAllFromDevice();
        tableModel.setDataSourceFromDb(true);
        int[] activePorts = this.activePorts;
        tableModel.refresh(activePorts);
    }

    /**
     * Refuses a new VLAN once vlanAllIndex holds 512 IDs, counting IDs stored for every port.
     */
    void addVlanBtn_actionPerformed(ActionEvent e) {
        action = Add_Action;
        if (this.vlanAllIndex.size() >= 512) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "The system VLAN number has reached maximum");

            return;
        }
        setDefaultAndShowConfigureDlg( -1);
    }

    /**
     * Deletes every selected row; the busy cursor stays until setResult handles the answer.
     */
    void delVlanBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        deleteSelectedVLAN(staticVLANTable.getSelectedRows());
        staticVLANTable.revalidate();
    }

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
     * Chooses modifyVLAN when the typed ID is already in vlanAllIndex and addVLAN otherwise, so an
     * Add whose ID exists only on a cascade port becomes a modify. For Add, an ID or name equal to
     * any port-161 VLAN is rejected first; text that is not an integer shows a message instead.
     */
    void cfgOkBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        int vlanID = 0;
        try {

            vlanID = Integer.parseInt(vlanIndexCfgTF.getText());
            String vlanIndex = vlanIndexCfgTF.getText();
            String vlanName = vlanNameCfgTF.getText();

            if (this.action.equals(this.Add_Action)) {
                for (int i = 0; i < indexVec.size(); i++) {
                    if (vlanIndex.equals(indexVec.get(i)) ||
                        vlanName.equals(nameVec.get(i))) {
                        SNMPUtil.showStatus(UIUtil.getWindow(this),
                                            "Information",
                                            "Invalid VLAN ID or VLAN Name!", "",
                                            2);
                        return;
                    }
                }
            }

            if (vlanAllIndex.contains(vlanID + "")) {
                modifyVLAN(vlanID);
            }
            else {
                addVLAN(vlanID);
            }
            staticVLANTable.clearSelection();
        }
        catch (NumberFormatException e1) {
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "Information",
                                "Valid VLAN ID!", "",
                                2);
        }
    }

    void cfgCancelBtn_actionPerformed(ActionEvent e) {
        setNormalCursor();
        cfgDlg.setVisible(false);
    }

    /**
     * Maps the pressed '...' button to its text field and list kind, then opens the selector
     * preselected from that field's current text; any other source leaves the previous field and
     * kind in place.
     */
    void portSelectedBtn_actionPerformed(ActionEvent e) {
        if (e.getSource().equals(staticBtn)) {
            curTf = staticPortsCfgTF;
            currentBridge = ENGRESS;
        }
        else if (e.getSource().equals(untaggedBtn)) {
            curTf = untaggedPortsCfgTF;
            currentBridge = UNTAGGED;
        }
        else if (e.getSource().equals(forbiddenBtn)) {
            curTf = forbiddenPortsCfgTF;
            currentBridge = FORBIDDEN;
        }

        setDefaultAndShowPortSelectDlg(curTf.getText());
    }

    void treeSelection_valueChanged(TreeSelectionEvent e) {
    }

    /**
     * Called by the tree's cell editor on each check change; hands the node's new state to
     * CheckTreeNode's parent-update methods.
     */
    public void cellSelected(CheckTreeNode node) {
        if (node.isChecked()) {
            node.setParentNodeChecked();
        }
        else {
            node.setParentNodeNoChecked();
        }
    }

    void detailsOkBtn_actionPerformed(ActionEvent e) {
        detailsDlg.setVisible(false);
    }

    /**
     * Hides the selector, rebuilds the current kind's lists from the tree, and writes them to the
     * target field as comma lists with one '|' per port: lists [3,5], [] and [7] give "3,5||7|".
     */
    void selectOkBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        selBridgeDlg.setVisible(false);

        String bridges = "";
        ArrayList[] bridgeLists = getSelectedBridgeIndexes();
        for (int i = 0; i < bridgeLists.length; i++) {
            // Both GbE bridges may not be egress/untagged members of one VLAN
            if (!curTf.equals(forbiddenPortsCfgTF)) {
                // Bridges 385 and 386 with port indexes 49 and 50 mirror the GbE bridges
                // getActiveBridge creates; contains depends on Bridge's equals to match them.
                Bridge p0 = new Bridge(49, 385, -1, -1);
                Bridge p1 = new Bridge(50, 386, -1, -1);
                if (bridgeLists[i].contains(p0) && bridgeLists[i].contains(p1)) {
                    SNMPUtil.showStatus(UIUtil.getWindow(this),
                                        "Warning",
                                        "Cann't add two ethernet ports together for engress ports/untagged egress ports into one VLAN.",
                                        0);

                    // Both are dropped from the text and from this port's egress or untagged
                    // membership vector; passing Integer objects selects Vector.remove(Object),
                    // which removes by value, not by position.
                    bridgeLists[i].remove(p0);
                    bridgeLists[i].remove(p1);
                    Vector members = (currentBridge == ENGRESS) ? allEngBridges[i] : allUntBridges[i];
                    members.remove(new Integer(p0.getBridgeIndex()));
                    members.remove(new Integer(p1.getBridgeIndex()));
                }
            }

            for (int j = 0; j < bridgeLists[i].size(); j++) {
                bridges += ( (Bridge) bridgeLists[i].get(j)).getBridgeIndex();
                if (j != bridgeLists[i].size() - 1) {
                    bridges += ",";
                }
            }
            bridges += "|";
        }

        curTf.setText(bridges);
        setNormalCursor();
    }

    void VlanStaticTableModel_handleDoubleClick(MouseEvent e) {
        if (e.getClickCount() >= 2) {
            if (commitBtn.isEnabled()) {
                int index = staticVLANTable.rowAtPoint(e.getPoint());
            }
        }
    }

    /**
     * Looks the name up in the shared parameter object first, then in the applet or, without one,
     * through Utility; a name still unresolved gets a fixed default for the known connection keys,
     * such as PORT 161 or MS_PORT 9001, and stays null otherwise.
     */
    public String getParameter(String parameter) {
        String value = null;

        if (po != null && po.getParameter(parameter) != null) {
            return (String) po.getParameter(parameter);
        }
        else {
            value = null;
        }

        if (applet != null) {
            value = applet.getParameter(parameter);
        }
        else {
            value = (String) Utility.getParameter(parameter);
        }

        if (value == null) {
            if (parameter.equals("HOST")) {
                value = "localhost";
            }

            if (parameter.equals("MS_HOST")) {
                value = "localhost";
            }

            if (parameter.equals("MS_MODE")) {
                value = "3";
            }

            if (parameter.equals("PORT")) {
                value = "161";
            }

            if (parameter.equals("MS_PORT")) {
                value = "9001";
            }

            if (parameter.equals("DEVICE_TYPE")) {
                value = String.valueOf(5);
            }

            if (parameter.equals("CLIENT_CLASS_NAME")) {
                value = "com.adventnet.management.transport.TcpClientTransportImpl";
            }

            if (parameter.equals("CLIENT_SERVER")) {
                value = "TCP";
            }

            if (parameter.equals("URLPREFIX")) {
                value = "./projects/MiniDslamChassis/xml";
            }

            if (parameter.equals("DEVICE_TYPE")) {
                value = String.valueOf(5);
            }
        }

        return value;
    }

    /**
     * Order matters: the port probe sets activePorts, which needRefresh and the table reload
     * iterate, and the managed object name and device type must be set before either reads
     * storage. Ports flagged for refresh are re-walked synchronously; the table reload then runs
     * on the model's thread.
     */
    public void customInit(Applet applet) {
        snmpUtil.setParameterObject(po);

        getActiveSNMPPort();

        currentManagedObject = getParameter("ManagedObjectName");
        deviceType =
            Integer.parseInt(getParameter("DEVICE_TYPE"));

        staticVLANTable.revalidate();

        setBtnState(false);
        setBusyCursor();
        needRefresh();
        tableModel.setDataSourceFromDb(true);
        int[] activePorts = this.activePorts;
        tableModel.refresh(activePorts);
    }

    /**
     * Probes each port of the chassis port list with a GET through snmpUtils[i], setting PORT in
     * the shared parameter object first, and keeps the ports that answer with a value that is
     * neither null nor SnmpNull. Without a chassis list activePorts becomes empty; an exception
     * leaves its previous value.
     */
    public void getActiveSNMPPort() {
        try {
            Vector<String> vector = new Vector<String>();
            int[] snmpPort = AMA1011SDChassis.snmpPort;
            int portLen = 0;
            if (AMA1011SDChassis.snmpPort != null) {
                portLen = AMA1011SDChassis.snmpPort.length;
            }
            // A port counts as active when it answers sysServices
            for (int i = 0; i < portLen; i++) {
                int port = snmpPort[i];
                Properties props = new Properties();
                props.setProperty("PORT", "" + port);
                po.setParameters(props);
                snmpUtils[i].setParameterObject(po);
                Object obj = snmpUtils[i].queryValues(".1.3.6.1.2.1.1.7.0");

                if ( (obj != null) && ! (obj instanceof SnmpNull)) {
                    vector.add(port + "");
                }
            }

            activePorts = new int[vector.size()];
            for (int i = 0; i < vector.size(); i++) {
                int port = Integer.parseInt(vector.get(i).toString());

                activePorts[i] = port;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * For port 161 and each active port, reads the refresh-flag records stored for this device and
     * port, and re-walks the device only where the record for table AMAStaticVlan has its flag at
     * 1; getDataFromDevice resets that flag.
     */
    public void needRefresh() {
        int port = 0;
        try {
            int[] curPorts = activePorts;
            for (int i = 0; i < curPorts.length + 1; i++) {
                port = 161;
                if (i > 0) {
                    port = curPorts[i - 1];
                }

                Properties props = new Properties();

                props.setProperty("amaNEName",
                                  currentManagedObject);

                props.setProperty("neType",
                                  deviceType + "");

                props.setProperty("amaCascadPort",
                                  port +
                                  "");

                Vector obtRefresh = userDbApi.getObjects("CCAMAPVCRefresh",
                    props);
                CCAMAPVCRefresh item = null;

                for (Enumeration e = obtRefresh.elements();
                     e.hasMoreElements(); ) {
                    item = (CCAMAPVCRefresh) e.nextElement();
                    if (item.getTableName().equals("AMAStaticVlan")) {
                        boolean isNeedRefresh = (item.getNeedRefresh() == 1);

                        if (isNeedRefresh) {
                            if (tableModel.getDataFromDevice(port)) {

                            }
                        }
                    }
                }
            }
        }
        catch (Exception ep) {
            ep.printStackTrace();
        }

    }

    /**
     * Re-walks every port regardless of flags; each walk first deletes the port's stored VLAN
     * rows. Runs on the calling thread, including from setResult.
     */
    public void refreshAllFromDevice() {
        int port = 0;
        try {
            int[] curPorts = activePorts;
            for (int i = 0; i < curPorts.length + 1; i++) {
                port = 161;
                if (i > 0) {
                    port = curPorts[i - 1];
                }
                if (tableModel.getDataFromDevice(port)) {

                }
            }
        }
        catch (Exception ep) {
            ep.printStackTrace();
        }
    }

    public void destroy() {
        if (po != null) {
            po.removeParameterChangeListener(this);
        }
    }

    public void setProperties(java.util.Properties p) {
        if (po != null) {
            po.setParameters(p);
        }
    }

    /**
     * Commit's enabled state acts as the ready flag here: while it is off, selecting a row enables
     * nothing.
     */
    public void valueChanged(ListSelectionEvent e) {
        int row = staticVLANTable.getSelectedRow();

        if (row > -1 && commitBtn.isEnabled()) {
            detailsBtn.setEnabled(true);

            modifyVlanBtn.setEnabled(true);
            // The first row cannot be deleted
            if (row > 0) {
                delVlanBtn.setEnabled(true);
            }
            else {
                delVlanBtn.setEnabled(false);
            }

        }
        else {
            detailsBtn.setEnabled(false);
            modifyVlanBtn.setEnabled(false);
            delVlanBtn.setEnabled(false);
        }
    }

    public void parameterChanged(ParameterObject p) {
    }

    /**
     * Registers this panel as a listener on the new object; parameterChanged ignores the calls.
     * The SNMP helpers receive the object only when a request hands it to them.
     */
    public void setParameterObject(ParameterObject p) {
        po = p;
        initializeParameters();
    }

    private void initializeParameters() {
        if (po != null) {
            po.addParameterChangeListener(this);
        }
    }

    /**
     * The event's new value must be a Boolean: true runs customInit and a full load, false only
     * disables the buttons.
     */
    public void propertyChange(PropertyChangeEvent e) {
        Boolean isActive = (Boolean) e.getNewValue();
        if (isActive.booleanValue()) {
            customInit(null);
        }
        else {
            setBtnState(false);
        }
    }

    /**
     * Runs once per SET task, for example once per port in an add. Success and failure both
     * re-walk all ports and reload the table; failure first shows a timeout message or the
     * per-variable result.
     */
    public void setResult(ConfigResultEvent e) {
        Vector configReuslt = SNMPUtil.getConfigResult(e);
        if (SNMPUtil.isConfigSuccess(configReuslt)) {
            staticVLANTable.revalidate();
            refreshAllFromDevice();
            tableModel.setDataSourceFromDb(true);
            int[] activePorts = this.activePorts;
            tableModel.refresh(activePorts);
        }
        else {
            if (SNMPUtil.isTimeOut(configReuslt)) {
                SNMPUtil.showStatus(UIUtil.getWindow(this),
                                    "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);

            }
            else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
                                                configReuslt);
            }
            staticVLANTable.revalidate();
            refreshAllFromDevice();
            tableModel.setDataSourceFromDb(true);
            int[] activePorts = this.activePorts;
            tableModel.refresh(activePorts);
        }
        setNormalCursor();
    }

    /**
     * Deletes every stored VLAN record for this device, type and port so that a device walk can
     * rewrite them; a null or empty result does nothing and storage errors are logged.
     */
    public void clearDbTable(int port) {
        try {
            Properties props = new Properties();

            props.setProperty("deviceName",
                              currentManagedObject);

            props.setProperty("deviceType",
                              deviceType + "");

            props.setProperty("amaCascadPort",
                              port +
                              "");

            Vector obtRefresh = new Vector();
            obtRefresh = userDbApi.getObjects(tableName,
                                              props);

            if (obtRefresh == null || obtRefresh.size() == 0) {
                // Nothing stored for this port
                return;
            }
            CCAMAStaticVlan item = null;
            for (Enumeration e = obtRefresh.elements(); e.hasMoreElements(); ) {

                item = (CCAMAStaticVlan) e.nextElement();
                String key = item.getKey();
                userDbApi.deleteObject(item, key);
            }

        }
        catch (Exception objex) {
            objex.printStackTrace();
            logger.fatal(objex);
        }

    }

    /**
     * Grows the dialog back to at least 700x500 whenever a resize makes it smaller in either
     * dimension: 600x550 becomes 700x550.
     */
    void dlg_componentResized(ComponentEvent e) {
        Component c = e.getComponent();
        c.setSize(new Dimension(c.getSize().width < 700 ? 700 : c.getSize().width,
                                c.getSize().height < 500 ? 500 : c.getSize().height));
    }

    /**
     * Same rule with a 500x400 minimum for the bridge selector: 480x300 becomes 500x400.
     */
    void selBridgeDlg_componentResized(ComponentEvent e) {
        Component c = e.getComponent();
        c.setSize(new Dimension(c.getSize().width < 500 ? 500 : c.getSize().width,
                                c.getSize().height < 400 ? 400 : c.getSize().height));
    }

    void jButton1_actionPerformed(ActionEvent e) {
        jDialog1.setVisible(false);
    }

    /**
     * Enter on the focused, enabled button runs its action with a null event, so the action
     * handlers reached this way must not read the event.
     */
    public void refreshBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
            refreshBtn_actionPerformed(null);
        }
    }

    public void addVlanBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && addVlanBtn.hasFocus() && addVlanBtn.isEnabled()) {
            addVlanBtn_actionPerformed(null);
        }
    }

    public void delVlanBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && delVlanBtn.hasFocus() && delVlanBtn.isEnabled()) {
            delVlanBtn_actionPerformed(null);
        }
    }

    public void modifyVlanBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && modifyVlanBtn.hasFocus() && modifyVlanBtn.isEnabled()) {
            modifyVlanBtn_actionPerformed(null);
        }
    }

    public void detailsBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && detailsBtn.hasFocus() && detailsBtn.isEnabled()) {
            detailsBtn_actionPerformed(null);
        }
    }

    public void commitBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.hasFocus() && commitBtn.isEnabled()) {
            commitBtn_actionPerformed(null);
        }
    }

    public void staticBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && staticBtn.hasFocus() && staticBtn.isEnabled()) {
            // portSelectedBtn_actionPerformed reads the event source, so a real event naming this
            // button is built instead of passing null.
            portSelectedBtn_actionPerformed(new ActionEvent(staticBtn, ActionEvent.ACTION_PERFORMED, ""));
        }
    }

    public void forbiddenBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && forbiddenBtn.hasFocus() && forbiddenBtn.isEnabled()) {
            portSelectedBtn_actionPerformed(new ActionEvent(forbiddenBtn, ActionEvent.ACTION_PERFORMED, ""));
        }
    }

    public void untaggedBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && untaggedBtn.hasFocus() && untaggedBtn.isEnabled()) {
            portSelectedBtn_actionPerformed(new ActionEvent(untaggedBtn, ActionEvent.ACTION_PERFORMED, ""));
        }
    }

    public void detailsOkBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && detailsOkBtn.hasFocus() && detailsOkBtn.isEnabled()) {
            detailsOkBtn_actionPerformed(null);
        }
    }

    public void cfgOkBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && cfgOkBtn.hasFocus() && cfgOkBtn.isEnabled()) {
            cfgOkBtn_actionPerformed(null);
        }
    }

    public void cfgCancelBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && cfgCancelBtn.hasFocus() && cfgCancelBtn.isEnabled()) {
            cfgCancelBtn_actionPerformed(null);
        }
    }

    public void selectOkBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && selectOkBtn.hasFocus() && selectOkBtn.isEnabled()) {
            selectOkBtn_actionPerformed(null);
        }
    }

    public void jButton1_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton1.hasFocus() && jButton1.isEnabled()) {
            jButton1_actionPerformed(null);
        }
    }

    public void vlanIndexCfgTF_keyTyped(KeyEvent e) {
        // Only digits and backspace are accepted
        char c = e.getKeyChar();
        if (c == '\b') {
            return;
        }
        if (c > '9' || c < '0') {
            e.consume();
        }
    }

    /**
     * Clamps the typed ID into 1..4095 when focus leaves: "0" becomes "1" and "5000" becomes
     * "4095". Parsing as long lets long digit strings clamp too; text that is empty or too long
     * for a long is cleared.
     */
    public void vlanIndexCfgTF_focusLost(FocusEvent e) {
        try {
            long value = Long.parseLong(vlanIndexCfgTF.getText());
            if (value < 1L) {
                vlanIndexCfgTF.setText("1");
            }
            if (value > 4095L) {
                vlanIndexCfgTF.setText("4095");
            }
        }
        catch (NumberFormatException ex) {
            vlanIndexCfgTF.setText("");
        }
    }

    /**
     * Loads the bridges one SNMP port can use, on its own thread: stored PVC records with status 2
     * or lower plus any GbE bridge the device answers for, filling allBridgeCreated and
     * index2Bridge at the port's index. Each run also empties the shared bridgesCreated.
     */
    class GetconfiguredBridges
        implements Runnable {
        int curPort = 161;
        int portIndex = 0;
        private Thread thisThread = null;
        /**
         * Created with the loader object in initializeAll, after the constructor has stored the
         * applet.
         */
        private SNMPUtil snmpUtil2 = new SNMPUtil(applet);

        private UserStorageAPI storeApi = null;

        /**
         * Stops any run still going for this object and starts a new thread for the given port;
         * curPort is set first so the new run reads it.
         */
        public void start(int curPort) {
            this.curPort = curPort;
            if (thisThread != null && thisThread.isAlive()) {
                thisThread.stop();
            }
            thisThread = null;
            thisThread = new Thread(this);
            thisThread.start();
        }

        /**
         * Polls until a storage handle is obtained, resolves the port index, and loads the
         * bridges; this.portIndex is assigned before getActiveBridge because that method reads the
         * field. Finding bridges enables Add and Commit, finding none shows a prompt to refresh
         * PVCs.
         */
        public void run() {
            snmpUtil2.setParameterObject(po);

            try {
                while (storeApi == null) {
                    storeApi = ClientAPIUtil.getUserStorageAPI();
                }

            }
            catch (Exception ex) {
                ex.printStackTrace();
            }

            int portIndex = Integer.parseInt(portToIndexHash.get(new Integer(
                curPort)) + "");

            this.portIndex = portIndex;
            index2Bridge[portIndex] = getActiveBridge();

            if (index2Bridge[portIndex] != null &&
                !index2Bridge[portIndex].isEmpty()) {
                setBtnState(true);
            }
            else {
                SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                                    "Information",
                                    "Please refresh pvc first on all snmp port(161/6001-6009).",
                                    0);
                System.out.println("Configured bridges is null");
            }
        }

        /**
         * Queries bridge entries 385 and 386 under the given table on this port; any non-null
         * answer marks the index present, otherwise -1 stays: only 386 answering gives {-1, 386}.
         */
        public int[] getActiveGbeBridge() {
            snmpUtil2.setTargetPort(curPort + "");
            int[] gbeBridgeIndex = {
                -1, -1
            };
            String root = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1.";
            if (snmpUtil2.queryValues(root + 385, SNMPUtil.QUERY_TYPE_SCALAR) != null) {
                gbeBridgeIndex[0] = 385;
            }
            if (snmpUtil2.queryValues(root + 386, SNMPUtil.QUERY_TYPE_SCALAR) != null) {
                gbeBridgeIndex[1] = 386;
            }
            return gbeBridgeIndex;
        }

        /**
         * Rebuilds this port's created-bridge list from the CCAMAPVC records for the managed
         * object and port, walking them from last to first and keeping those with status 2 or
         * lower. The GbE bridges are added with port indexes 49 and 50 only when PVC records
         * exist. Returns bridge index to Bridge, empty when there are no records or on an error.
         */
        public Hashtable getActiveBridge() {
            Hashtable index2bridge1350 = new Hashtable();
            if (!allBridgeCreated[portIndex].isEmpty()) {
                allBridgeCreated[portIndex].removeAllElements();
            }
            if (!bridgesCreated.isEmpty()) {
                bridgesCreated.removeAllElements();
            }
            try {
                CCAMAPVC item = null;
                Properties props = new Properties();

                props.setProperty("neName",
                                  currentManagedObject);

                props.setProperty("amaCascadPort",
                                  curPort +
                                  "");

                Vector obtRefresh = storeApi.getObjects("CCAMAPVC", props);
                if (obtRefresh != null && obtRefresh.size() > 0) {
                    System.out.println(
                        "PVC.Size:" + obtRefresh.size() +
                        "  ,current proxy port: " +
                        curPort);
                    // Walking backwards puts the bridges into the lists in reverse storage order.
                    for (int i = obtRefresh.size() - 1; i >= 0; i--)
                    {
                        item = (CCAMAPVC) obtRefresh.elementAt(i);
                        Bridge b = new Bridge(item.getPortIndex(),
                                              item.getBridgeIndex(),
                                              item.getVpi(), item.getVci());
                        if (item.getStatus() <= 2) {
                            bridgesCreated.addElement(b);
                            allBridgeCreated[portIndex].addElement(b);
                            logger.debug("add " + b);

                            index2bridge1350.put(new Integer(item.
                                getBridgeIndex()),
                                                 b);
                        }

                    }

                    int[] curGbeBridgeIndex = getActiveGbeBridge();

                    if (curGbeBridgeIndex[0] != -1) {
                        Bridge bAtm = new Bridge(49,
                                                 curGbeBridgeIndex[0], -1, -1);
                        bridgesCreated.addElement(bAtm);
                        allBridgeCreated[portIndex].addElement(bAtm);
                        index2bridge1350.put(new Integer(curGbeBridgeIndex[0]),
                                             bAtm);
                    }
                    if (curGbeBridgeIndex[1] != -1) {
                        Bridge bEth = new Bridge(50,
                                                 curGbeBridgeIndex[1], -1, -1);
                        bridgesCreated.addElement(bEth);
                        allBridgeCreated[portIndex].addElement(bEth);
                        index2bridge1350.put(new Integer(curGbeBridgeIndex[1]),
                                             bEth);
                    }

                }
                else {
                    System.out.println("PVC table is empty!  ," +
                                       "current proxy port: " + curPort);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            return index2bridge1350;
        }

    }

    /**
     * Header renderer that centres the column name and, for a VlanStaticTableModel, shows that
     * column's tip text as its tooltip; each column gets its own instance, which returns itself.
     */
    static class TipHeaderCellRenderer
        extends JLabel
        implements TableCellRenderer {
        AbstractTableModel tableModel;

        public TipHeaderCellRenderer(VlanStaticMgmt vlan,
                                     AbstractTableModel model) {
            super();
            tableModel = null;
            tableModel = model;
        }

        public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row,
            int column) {
            setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            setFont(new Font("SansSerif", Font.PLAIN, 12));
            setText(value.toString());
            setHorizontalAlignment(JLabel.CENTER);

            if (tableModel instanceof VlanStaticTableModel) {
                setToolTipText( ( (VlanStaticTableModel) tableModel).
                               getColumnTipText(column));
            }
            return this;
        }

    }

    /**
     * Row store for the VLAN grid: each row is a Vector of eight entries for port 161 followed by
     * three per further port, though getColumnCount exposes only the first eight and the rest are
     * read through getValueAt by column number. Rows are filled on a background thread from
     * storage and sorted by ID after each load; db is the lock for row reads.
     */
    class VlanStaticTableModel
        extends AbstractTableModel
        implements Runnable, SortInterface {
        /**
         * Active ports used by getDataFromDB, replaced by each refresh(int[]).
         */
        int[] curPort;
        private String[] columnName;
        private String[] columnTipText;
        private String[] oidGroup;
        /**
         * Name column of the device table; the walk in getDataFromDevice stops once the first
         * returned OID no longer starts with it.
         */
        private String rootoid;
        private Vector db;

        private Thread thisThread;
        /**
         * When false, run skips loading and only sorts and resets the controls.
         */
        private boolean fromDB;
        private boolean gotIt;
        /**
         * Column numbers lt compares in order; null makes every comparison false.
         */
        int[] currSortColumn;
        private final VlanStaticMgmt owner;

        public void setDataSourceFromDb(boolean fromDB) {
            this.fromDB = fromDB;
        }

        public VlanStaticTableModel(VlanStaticMgmt owner) {
            super();
            this.owner = owner;
            curPort = owner.activePorts;
            columnName = new String[] {
                "VLAN ID", "VLAN Name", "Full Bridging Status",
                "Flood Support Status", "Bcast Support Status",
                "Egress Ports", "Forbidden Ports", "Untagged Ports"
            };

            columnTipText = new String[] {
                "The VLAN-ID or other identifier referring to this VLAN",
                "An administratively assigned string, which may be used to identify the VLAN",
                "This specifies the state of full bridging for the Vlan",
                "This tells if the flooding shall be done for unknown unicast packets for this vlan or not",
                "This tells if the broadcast shall be done for this vlan or not",
                "The set of ports which are transmitting traffic for this VLAN as either tagged or untagged frames",
                "The set of ports which are prohibited by management from being included in the egress list for this VLAN",
                "The set of ports which are transmitting traffic for this VLAN as untagged frames"

            };

            oidGroup = null;
            rootoid = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2";
            db = new Vector();
            thisThread = null;
            fromDB = true;
            gotIt = false;
            // name, bridge/flood/bcast status, egress/forbidden/untagged ports
            oidGroup = new String[] {
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2", ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.6",
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.7", ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.8",
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3", ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4",
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5"
            };
        }

        public String getColumnTipText(int column) {
            return columnTipText[column];
        }

        public int getRowCount() {
            synchronized (db) {
                return db.size();
            }
        }

        public int getColumnCount() {
            return columnName.length;
        }

        /**
         * Cascade columns exist only once getDataFromDB has padded every row, so a column past a
         * row's length throws.
         */
        public Object getValueAt(int row, int col) {
            Object value = null;
            synchronized (db) {
                value = ( (Vector) db.get(row)).get(col);
            }
            return value;
        }

        /**
         * Every column reports String.class, the class of its name.
         */
        public Class getColumnClass(int c) {
            return columnName[c].getClass();
        }

        public String getColumnName(int column) {
            return columnName[column];
        }

        /**
         * Asks a still-running load thread to stop before starting another on this model.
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
         * Clears the rows and starts the load thread while still holding the db lock; the thread's
         * row additions, which lock the same Vector, wait until refresh returns.
         */
        public void refresh(int[] port) {
            curPort = port;
            synchronized (db) {
                db.clear();
                start();
            }
        }

        public void refresh() {
            synchronized (db) {
                db.clear();
                this.start();
            }
        }

        /**
         * Rebuilds the grid and all per-port state from storage: sizes the per-port arrays and
         * portToIndexHash for port 161 plus curPort, restarts one bridge loader per port, makes a
         * row for each VLAN stored for port 161, then appends three list columns per further port.
         * Returns false without storage or on any exception.
         */
        public boolean getDataFromDB() {
            if (userDbApi == null) {
                System.out.println("Internal Error: UserStorageAPI is null!");
                return false;
            }

            if (owner.vlanAllIndex.size() > 0) {
                owner.vlanAllIndex.removeAllElements();
            }

            try {
                Vector obtRefresh = new Vector();

                Properties props = new Properties();

                props.setProperty("deviceName",
                                  owner.currentManagedObject);

                props.setProperty("deviceType",
                                  owner.deviceType +
                                  "");

                props.setProperty("amaCascadPort",
                                  "161");
                obtRefresh = userDbApi.getObjects(owner.tableName,
                    props);

                // One table row per VLAN stored for port 161
                int tableSize = obtRefresh.size();
                Vector[] lineData = new Vector[tableSize];
                owner.allUntBridges = new Vector[tableSize];
                int qq = 0;
                for (qq = 0; qq < tableSize; qq++) {
                    lineData[qq] = new Vector();
                }

                int usedPort = curPort.length;
                owner.index2Bridge = new Hashtable[usedPort + 1];
                owner.allBridgeCreated = new Vector[usedPort + 1];
                owner.allEngBridges = new Vector[usedPort + 1];
                owner.allForBridges = new Vector[usedPort + 1];
                owner.allUntBridges = new Vector[usedPort + 1];
                int i = 0;
                for (i = 0; i < usedPort + 1; i++) {
                    owner.allEngBridges[i] = new Vector();
                    owner.allForBridges[i] = new Vector();
                    owner.allUntBridges[i] = new Vector();
                    owner.allBridgeCreated[i] = new Vector();
                    owner.index2Bridge[i] = new Hashtable();
                }

                owner.indexVec = new Vector();
                owner.nameVec = new Vector();

                int index = 0;
                owner.portToIndexHash = new Hashtable();

                // Pass i is both the port index stored in portToIndexHash and the loader slot
                // started for that port.
                for (i = 0; i < curPort.length + 1; i++) {
                    int port = 161;
                    if (i == 0) {
                        port = 161;
                        owner.portToIndexHash.put(new Integer(161),
                                                  new Integer(0));
                    }
                    else {
                        port = curPort[i - 1];
                        owner.portToIndexHash.put(new Integer(port), new Integer(i));
                    }

                    // The loader for this port starts before its VLAN records are read, so bridge
                    // loading runs alongside the table build.
                    owner.getPortsTreads[i].start(port);

                    // Retriving data
                    Vector obtRefresh1 = new Vector();

                    Properties props1 = new Properties();

                    props1.setProperty("deviceName",
                                       owner.currentManagedObject);

                    props1.setProperty("deviceType",
                                       owner.deviceType +
                                       "");

                    props1.setProperty("amaCascadPort",
                                       port + "");
                    obtRefresh1 = userDbApi.getObjects(owner.tableName,
                                                       props1);

                    if (obtRefresh1 != null && obtRefresh1.size() == 0) {}

                    CCAMAStaticVlan item = null;

                    for (Enumeration e = obtRefresh1.elements();
                         e.hasMoreElements(); ) {
                        item = (CCAMAStaticVlan) e.nextElement();

                        // Port 161's records create the rows in storage order and fill indexVec
                        // and nameVec in step; the three statuses are turned into display text
                        // through VlanCurrentState.
                        if (i == 0) {
                            owner.indexVec.add(item.getVlanIndex() + "");
                            owner.nameVec.add(item.getVlanName() + "");

                            Vector tempVector = lineData[index];
                            index++;
                            tempVector.addElement(item.getVlanIndex() +
                                                  "");
                            tempVector.addElement(item.getVlanName());
                            tempVector.addElement(VlanCurrentState.
                                                  translate(
                                "FullBridgingStatus",
                                item.getFullBridgeStatus()));
                            tempVector.addElement(VlanCurrentState.
                                                  translate(
                                "FloodSupportStatus",
                                item.getFloodSupportStatus()));
                            tempVector.addElement(VlanCurrentState.
                                                  translate(
                                "BcastSupportStatus",
                                item.getBcastSupportStatus()));
                            tempVector.addElement(item.getEgressPorts());
                            tempVector.addElement(item.getForbiddenPorts());
                            tempVector.addElement(item.getUntaggedPorts());
                        }
                        else {
                            // Append this port's columns to the row of the same VLAN
                            Vector v = new Vector();
                            // A VLAN with no port-161 row leaves v as a fresh vector, so its
                            // columns are dropped, though its ID still enters vlanAllIndex.
                            for (int v1 = 0; v1 < tableSize; v1++) {
                                if (lineData[v1].get(0).equals(item.
                                    getVlanIndex() + "")) {
                                    v = lineData[v1];
                                }
                            }
                            v.addElement(item.getEgressPorts());
                            v.addElement(item.getForbiddenPorts());
                            v.addElement(item.getUntaggedPorts());
                        }

                        if (!owner.vlanAllIndex.contains(
                            String.valueOf(item.getVlanIndex()))) {
                            owner.vlanAllIndex.addElement(String.valueOf(item.
                                getVlanIndex()));
                        }
                    }

                    // Pad rows of VLANs missing on this port
                    for (int w = 0; w < tableSize; w++) {
                        // After pass i a complete row has 3i+8 entries; with port 161 and one
                        // active port, a VLAN missing on the active port grows from 8 to 11
                        // entries.
                        if ( (lineData[w].size()) < (i * 3) + 8) {
                            lineData[w].add("");
                            lineData[w].add("");
                            lineData[w].add("");
                        }
                    }

                }
                // Rows reach db only after every port has been read.
                for (int j = 0; j < lineData.length; j++) {
                    db.addElement(lineData[j]);
                    owner.vlanDetailsTable.revalidate();
                }
                return true;

            }
            catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * Loads from storage when fromDB is set, sorts rows by ID, then restores the cursor,
         * enables Refresh and clears the selection, all from this background thread.
         */
        public void run() {
            if (fromDB) { // get from Database
                getDataFromDB();
                owner.staticVLANTable.revalidate();
            }
            // Sorting compares ID strings, so "10" sorts before "9".
            owner.tableModel.sort(0, true);

            owner.setNormalCursor();
            owner.refreshBtn.setEnabled(true);
            owner.staticVLANTable.clearSelection();
        }

        /**
         * Re-reads one port's VLAN table into storage: points the main helper and shared
         * parameters at the port, resets the port's refresh flag, deletes its stored rows, clears
         * the ID and name lists, then walks the table with GETNEXT and adds or updates one stored
         * record per VLAN. Returns true only when the walk passes the end of the name column; a
         * timeout or other error shows a message and returns false after the old rows are already
         * deleted.
         */
        public boolean getDataFromDevice(int port) {
            Properties po2 = new Properties();
            po2.setProperty("PORT", port + "");

            owner.po.setParameters(po2);
            owner.snmpUtil.setParameterObject(owner.po);
            owner.snmpUtil.setTargetPort(port + "");

            owner.snmpUtil.setTargetPort(po2);

            try {
                Properties props = new Properties();

                props.setProperty("amaNEName",
                                  owner.currentManagedObject);

                props.setProperty("neType",
                                  owner.deviceType +
                                  "");

                props.setProperty("amaCascadPort",
                                  port + "");

                Vector obtRefresh = userDbApi.
                    getObjects("CCAMAPVCRefresh", props);
                CCAMAPVCRefresh item = null;

                for (Enumeration e = obtRefresh.elements();
                     e.hasMoreElements(); ) {
                    item = (CCAMAPVCRefresh) e.nextElement();

                    if (item.getTableName().equals("AMAStaticVlan")) {
                        // The flag is reset before the walk, whatever the walk's outcome.
                        item.setNeedRefresh(0);

                        String key = item.getKey();

                        userDbApi.updateObject(item, key);

                    }
                }
            }
            catch (Exception exp) {
                exp.printStackTrace();
            }

            owner.clearDbTable(port);

            owner.nameVec = new Vector();
            owner.indexVec = new Vector();
            if (owner.vlanAllIndex.size() > 0) {
                owner.vlanAllIndex.removeAllElements();
            }

            boolean returnFlag = false;

            try {
                SnmpOID[] snmpOID = new SnmpOID[oidGroup.length];
                for (int m = 0; m < oidGroup.length; m++) {
                    snmpOID[m] = new SnmpOID(oidGroup[m]);
                }
                SnmpVarBind[] returnBind;
                // Walk the VLAN table row by row until leaving the name column
                while (!returnFlag) {
                    // Each request asks for the next instance of all seven columns at once.
                    returnBind = (SnmpVarBind[]) owner.snmpUtil.
                        queryValues(snmpOID,
                                    SNMPUtil.QUERY_TYPE_MULTI_NEXT);
                    if (returnBind != null) {

                        if (returnBind[0].getObjectID().toString().startsWith(
                            rootoid)) {
                            Vector tempVector = new Vector();
                            String resultStr = returnBind[0].getObjectID().
                                toString();
                            // The instance is the last OID component, the VLAN ID: a name OID
                            // ending in ".100" gives "100".
                            String instanceId = resultStr.substring(
                                resultStr.lastIndexOf(".")
                                + 1);
                            tempVector.add(instanceId);

                            for (int m = 0; m < returnBind.length; m++) {

                                SnmpVar variable = returnBind[m].getVariable();
                                if (returnBind[m] != null && !(variable instanceof SnmpNull)) {

                                    // Storing each returned OID as the next start moves the walk
                                    // on by one row; a column that came back null or SnmpNull
                                    // keeps its old OID.
                                    snmpOID[m] = returnBind[m].getObjectID();
                                    if (m == 0) {

                                        tempVector.add(owner.getVlanName(
                                            returnBind[m].getVariable().
                                            toString()));
                                    }
                                    else if (m == 4) {
                                        tempVector.add(new VlanBridges(
                                            returnBind[m]).
                                            getBridgesString()
                                            );
                                    }
                                    else if (m == 5) {

                                        tempVector.add(new VlanBridges(
                                            returnBind[m]).
                                            getBridgesString()
                                            );

                                    }
                                    else if (m == 6) {

                                        tempVector.add(new VlanBridges(
                                            returnBind[m]).
                                            getBridgesString()

                                                );

                                    }
                                    else if (m == 1) {

                                        tempVector.add(VlanCurrentState.
                                            translate(
                                                "FullBridgingStatus",
                                                Integer.parseInt(returnBind[m].
                                            getVariable().toString())));
                                    }
                                    else if (m == 2) {

                                        tempVector.add(VlanCurrentState.
                                            translate(
                                                "FloodSupportStatus",
                                                Integer.parseInt(returnBind[m].
                                            getVariable().toString())));
                                    }
                                    else if (m == 3) {

                                        tempVector.add(VlanCurrentState.
                                            translate(
                                                "BcastSupportStatus",
                                                Integer.parseInt(returnBind[m].
                                            getVariable().toString())));
                                    }
                                }
                                else {
                                    tempVector.add(null);
                                }

                            }
                            if (returnBind.length < oidGroup.length) {
                                for (int n = returnBind.length;
                                     n < oidGroup.length; n++) {
                                    tempVector.add(null);
                                }
                            }
                            // Response entries 4, 5 and 6 carry egress, forbidden and untagged,
                            // and 1 to 3 the three statuses, in oidGroup order.
                            CCAMAStaticVlan item = new CCAMAStaticVlan();
                            item.setDeviceType(owner.deviceType);
                            item.setDeviceName(owner.currentManagedObject);

                            item.setVlanIndex(Integer.parseInt(instanceId));
                            item.setVlanName(returnBind[0].getVariable().toString());
                            item.setEgressPorts(new VlanBridges(returnBind[4].
                                getVariable()).
                                                getBridgesString());
                            item.setForbiddenPorts(new VlanBridges(returnBind[5].
                                getVariable()).
                                                   getBridgesString());
                            item.setUntaggedPorts(new VlanBridges(returnBind[6].
                                getVariable()).
                                getBridgesString());
                            item.setFullBridgeStatus(Integer.parseInt(returnBind[
                                1].getVariable().toString()));
                            item.setFloodSupportStatus(Integer.parseInt(
                                returnBind[2].getVariable().toString()));
                            item.setBcastSupportStatus(Integer.parseInt(
                                returnBind[3].getVariable().toString()));
                            item.setAmaCascadPort(port);

                            // The record key decides between update and add, so re-walking a port
                            // replaces records with the same key rather than duplicating them.
                            String key = item.getKey();

                            try {
                                CCAMAStaticVlan obj =
                                    (CCAMAStaticVlan) userDbApi.
                                    getObject(key,
                                              owner.tableName);

                                if (obj != null) {
                                    userDbApi.updateObject(item, key);
                                }
                                else {
                                    userDbApi.addObject(item, key);
                                }
                            }
                            catch (UserTransactionException Ex) {
                                Ex.printStackTrace();
                            }

                        }
                        else {

                            returnFlag = true;
                        }
                    }
                    else if (owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        {
                            SNMPUtil.showStatus(UIUtil.getWindow(owner.
                                jScrollPane1),
                                                "Query Result on Port " + port,
                                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                                0);

                            return returnFlag;
                        }
                    }
                    else {
                        SNMPUtil.showStatus(UIUtil.getWindow(owner.jScrollPane1),
                                            "Query Result on Port " + port,
                                            owner.snmpUtil.getLastErrorString(),
                                            0);

                        return returnFlag;
                    }
                }
            }
            catch (Exception Ex) {
                System.err.println("Snmp Get Failed!");
                return returnFlag;
            }

            return returnFlag;
        }

        // SortInterface methods
        public Object elementAt(int t) {
            return new Integer(t);
        }

        /**
         * True when row a's first differing sort column is smaller than row b's; equal rows give
         * false. Values must be Comparable and non-null.
         */
        public boolean lt(Object a, Object b) {
            if (currSortColumn == null) {
                return false;
            }
            for (int i = 0; i < currSortColumn.length; i++) {
                Comparable c1 = ( (Comparable) getValueAt( ( (Integer) a).
                                                          intValue(),
                                                          currSortColumn[i]));
                Comparable c2 = ( (Comparable) getValueAt( ( (Integer) b).
                                                          intValue(),
                                                          currSortColumn[i]));

                int c = c1.compareTo(c2);
                if (c > 0) {
                    return false;
                }
                else if (c < 0) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Sorts all rows in place with the shared quicksort over row indexes 0 to count minus 1.
         */
        public void sort(int[] col, boolean ascending) {
            currSortColumn = col;
            Sort.quickSort(this, 0, getRowCount() - 1);
        }

        public void sort(int col, boolean ascending) {
            sort(new int[] {
                col
            },
                 (ascending));
        }

        /**
         * Exchanges two row vectors in db and reports both rows as updated so the table repaints
         * them.
         */
        public void swap(int a, int b) {
            Vector v = db;
            Object o = v.get(a);
            v.set(a, v.get(b));
            v.set(b, o);
            fireTableRowsUpdated(a, a);
            fireTableRowsUpdated(b, b);
        }

    }
}
