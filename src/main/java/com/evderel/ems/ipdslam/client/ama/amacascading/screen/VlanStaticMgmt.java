/*
 * Shows the static VLANs of one managed device, which is reached over SNMP through port 161 and
 * through a list of extra proxy ports, and lets the user add, modify, delete and inspect them.
 * customInit finds which extra ports answer, re-reads from the device any port whose stored
 * refresh flag is set, and then starts VlanStaticTableModel's background thread. That thread reads
 * the stored CCAMAStaticVlan records port by port, merges them into one row per VLAN with three
 * bridge columns per port, and starts one GetconfiguredBridges worker per port to collect the
 * bridges that can be chosen. The configure dialog and the bridge-selection tree fill per-port
 * egress, forbidden and untagged vectors, and OK sends one SNMP set per port. Each set's result
 * comes back through setResult, which re-reads every port and reloads the table, so port lists,
 * index tables and per-port arrays must exist before any dialog is opened.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitDialog;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanBridges;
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
import javax.swing.SwingConstants;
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

public class VlanStaticMgmt
        extends JPanel
        implements CustomInterface,
        ListSelectionListener, ParameterChangeListener,
        PropertyChangeListener,
        ConfigResultListener, CheckCellSelectedListener {
    /**
     * Set to Add_Action or Modify_Action by the Add and Modify handlers just before the configure
     * dialog opens. cfgOkBtn_actionPerformed reads it to decide whether the duplicate ID/name
     * check runs.
     */
    String action;
    final String Modify_Action = "modify";
    final String Add_Action = "add";
    /**
     * The VLAN IDs and names, as strings, from the rows stored under port 161. getDataFromDB
     * rebuilds both in step, so equal positions belong to the same VLAN. getDataFromDevice resets
     * them to empty vectors, and cfgOkBtn reads them to reject duplicates in Add mode.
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
    /**
     * Only a placeholder: initVlanTable replaces it with a table bound to tableModel and puts that
     * table in jScrollPane1's viewport.
     */
    JTable staticVLANTable = new JTable();
    JFrame parrentFrame = new JFrame();
    JDialog cfgDlg = null,detailsDlg = null,selBridgeDlg = null;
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
    /**
     * snmpUtil serves port 161 and all reads from the device. snmpUtils serves the extra ports.
     * getActiveSNMPPort probes with snmpUtils[k] for the k-th chassis port, while the write loops
     * use snmpUtils[i] for loop position i >= 1.
     */
    SNMPUtil snmpUtil;
    /**
     * Fixed at ten entries; both getActiveSNMPPort and the write loops index into it directly.
     */
    SNMPUtil[] snmpUtils = new SNMPUtil[10];
    /**
     * The extra ports (not 161) that answered the probe in getActiveSNMPPort, in chassis order.
     * Null until that runs. Every per-port loop runs ports.length + 1 times, with position 0
     * meaning port 161 and position k meaning activePorts[k-1].
     */
    int[] activePorts = null;
    private Applet applet;
    private int totalVlanNum = -1;
    /**
     * Every VLAN ID, as a string, seen while loading, with no duplicates. It decides add versus
     * modify on OK, supplies the suggested new ID, enforces the 512 limit, and fills both details
     * combo boxes.
     */
    private Vector vlanAllIndex = new Vector();
    private VlanStaticTableModel tableModel = null;
    private boolean registered = false;
    /**
     * Shared by every SNMP helper and by getParameter. Each per-port operation overwrites its
     * "PORT" property, so after a loop it holds the last port used.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Looked up by bridge index in setDetailsValue to find a bridge's port row and PVC.
     */
    private Hashtable bridgeIndex2Bridge = new Hashtable();
    /**
     * One table per port position, mapping bridge index to Bridge, filled by
     * GetconfiguredBridges.run. A non-empty table is what turns the Add and Commit buttons back
     * on.
     */
    private Hashtable[] index2Bridge = null;
    /**
     * Maps an Integer port to its Integer position: 161 to 0, and activePorts[k] to k+1. For
     * activePorts {6001, 6003}, 6003 maps to 2, and its bridge columns in a table row start at
     * 2*3+5 = 11.
     */
    Hashtable portToIndexHash = new Hashtable();

    private static final Logger logger = AskeyLogger.getLogger(VlanStaticMgmt.class.
            getName());

    /**
     * Merged egress, forbidden and untagged bridge indexes for the dialog now open.
     * getSelectedBridgeIndexes refills them from the tree, and Modify mode reloads them from the
     * port-161 columns.
     */
    private Vector engressBridges = new Vector();
    private Vector forbiddenBridges = new Vector();
    private Vector untaggedBridges = new Vector();
    /**
     * Per-port versions of the three merged lists, indexed by port position and allocated in
     * getDataFromDB. checkLogic turns them into each port's SNMP values.
     */
    private Vector[] allEngBridges = null;
    private Vector[] allForBridges = null;
    private Vector[] allUntBridges = null;
    /**
     * Bridges found by the most recent getActiveBridge call. allBridgeCreated keeps them per port
     * position, and rebuildTree draws its choices from allBridgeCreated.
     */
    private Vector bridgesCreated = new Vector();
    private Vector[] allBridgeCreated = null;
    /**
     * Which list the bridge dialog is editing: ENGRESS, UNTAGGED or FORBIDDEN. It is -1 until one
     * of the three "..." buttons is pressed, and it is read by getSelectedBridgeIndexes,
     * rebuildTree and selectOkBtn_actionPerformed.
     */
    private int currentBridge = -1;
    private static final int ENGRESS = 1;
    private static final int UNTAGGED = 2;
    private static final int FORBIDDEN = 3;
    /**
     * getDataFromDB starts getPortsTreads[i] for port position i, which limits it to 12 positions.
     * getPortsTread is created but not started anywhere in this class.
     */
    private GetconfiguredBridges getPortsTread = null;
    private GetconfiguredBridges[] getPortsTreads = new GetconfiguredBridges[12];
    private CommitDialog commitDialog = null;
    /**
     * The editor pane the bridge dialog was opened for. selectOkBtn_actionPerformed writes the new
     * selection text back into it.
     */
    private JEditorPane curTf = null;
    CheckTreeNode rootNode,deviceNode;
    SecurityTreeModel checkTreeModel,deviceTreeModel;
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
     * Static, so every instance of this panel uses the one storage API fetched last by
     * initSNMPUtil.
     */
    private static UserStorageAPI userDbApi = null;
    private String currentManagedObject = null;
    /**
     * Replaced by the DEVICE_TYPE parameter in customInit. It is part of every storage query and
     * of each stored VLAN record.
     */
    private int deviceType = 3;
    /**
     * The storage table that holds one CCAMAStaticVlan record per VLAN per port.
     */
    private String tableName = "CCAMAStaticVlan";

    /**
     * Standalone run: shows the panel in its own frame, turns on debug output, and hands the panel
     * to SNMPUtil's test initialiser after the frame is visible.
     */
    public static void main(String[] args) {
        VlanStaticMgmt vlanStaticCfg = new VlanStaticMgmt();

        vlanStaticCfg.setDebug(true);

        JFrame nFrame = new JFrame();

        nFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        nFrame.getContentPane().add(vlanStaticCfg, BorderLayout.CENTER);

        nFrame.pack();
        nFrame.setVisible(true);

        SNMPUtil.initForTest(vlanStaticCfg);
    }

    /**
     * The no-argument form is used by main for standalone testing. init() calls jbInit().
     */
    public VlanStaticMgmt() {
        try {
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The applet is stored before init runs because initSNMPUtil passes it to every SNMPUtil it
     * creates, and getParameter later reads parameters from it.
     */
    public VlanStaticMgmt(Applet applet) {
        this.applet = applet;
        try {
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * If jbInit throws, the trace is printed and initializeAll still runs, so the panel is partly
     * built but still wired to SNMP and the table model.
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
     * Builds the widgets and layouts for five surfaces: the main panel, the configure-dialog
     * content, the older details content, the bridge-selection panel, and the newer details panel
     * jPanel5. The dialogs that hold them are made later, on first use. The bridging, flood and
     * broadcast status rows are created but hidden throughout.
     */
    void jbInit() throws Exception {
        // Hidden, so the details dialog can only be reached through this button's key or action
        // handler if the button is made visible elsewhere.
        detailsBtn.setVisible(false);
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
        // Each button gets a key adapter as well as an action adapter, and the matching
        // *_keyPressed method runs the click handler when Enter is pressed on the focused, enabled
        // button.
        refreshBtn.addKeyListener(new
                VlanStaticCfgNew_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new
                VlanStaticCfgNew_refreshBtn_actionAdapter(this));
        addVlanBtn.setText("Add");
        addVlanBtn.addKeyListener(new
                VlanStaticCfgNew_addVlanBtn_keyAdapter(this));
        delVlanBtn.setText("Delete");
        delVlanBtn.addKeyListener(new
                VlanStaticCfgNew_delVlanBtn_keyAdapter(this));
        delVlanBtn.addActionListener(new
                VlanStaticCfgNew_delVlanBtn_actionAdapter(this));
        modifyVlanBtn.setText("Modify");
        modifyVlanBtn.addKeyListener(new
                VlanStaticCfgNew_modifyVlanBtn_keyAdapter(this));
        detailsBtn.setText("Details");
        detailsBtn.addKeyListener(new
                VlanStaticCfgNew_detailsBtn_keyAdapter(this));
        detailsBtn.addActionListener(new
                VlanStaticCfgNew_detailsBtn_actionAdapter(this));
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new
                VlanStaticCfgNew_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new
                VlanStaticCfgNew_commitBtn_actionAdapter(this));
        cfgContentPanel.setLayout(gridBagLayout1);
        cfgOkBtn.setText("OK");
        cfgOkBtn.addKeyListener(new VlanStaticCfgNew_cfgOkBtn_keyAdapter(this));
        cfgOkBtn.addActionListener(new
                                   VlanStaticCfgNew_cfgOkBtn_actionAdapter(this));
        cfgCancelBtn.setText("Cancel");
        cfgCancelBtn.addKeyListener(new
                                    VlanStaticCfgNew_cfgCancelBtn_keyAdapter(this));
        cfgCancelBtn.addActionListener(new
                VlanStaticCfgNew_cfgCancelBtn_actionAdapter(this));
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
        staticBtn.addKeyListener(new
                                 VlanStaticCfgNew_staticBtn_keyAdapter(this));
        staticBtn.addActionListener(new
                                    VlanStaticCfgNew_staticBtn_actionAdapter(this));
        forbiddenBtn.setText("...");
        forbiddenBtn.addKeyListener(new
                                    VlanStaticCfgNew_forbiddenBtn_keyAdapter(this));
        forbiddenBtn.addActionListener(new
                VlanStaticCfgNew_forbiddenBtn_actionAdapter(this));
        untaggedBtn.setText("...");
        untaggedBtn.addKeyListener(new
                                   VlanStaticCfgNew_untaggedBtn_keyAdapter(this));
        untaggedBtn.addActionListener(new
                VlanStaticCfgNew_untaggedBtn_actionAdapter(this));
        vlanIndexCfgTF.setText("");
        // The tooltip states the range that vlanIndexCfgTF_focusLost enforces by clamping and that
        // addVLAN checks again at its upper end.
        vlanIndexCfgTF.setToolTipText("1..4095");
        vlanIndexCfgTF.addFocusListener(new
                VlanStaticMgmt_vlanIndexCfgTF_focusAdapter(this));
        vlanIndexCfgTF.addKeyListener(new
                                      VlanStaticMgmt_vlanIndexCfgTF_keyAdapter(this));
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
        // This preferred size is what the standalone frame in main packs to.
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
        jButton1.addKeyListener(new
                                VlanStaticCfgNew_jButton1_keyAdapter(this));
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

        addVlanBtn.addActionListener(new VlanStaticMgmt_addVlanBtn_actionAdapter(this));
        modifyVlanBtn.addActionListener(new VlanStaticMgmt_modifyVlanBtn_actionAdapter(this));
        detailsContentPanel.add(jLabel10,
                                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel11,
                                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel12,
                                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel13,
                                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel14,
                                new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel15,
                                new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel16,
                                new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel17,
                                new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(vlanIndexDetailsCB,
                                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(vlanNameDetailsTF,
                                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(bridgeStatusDetailsTF,
                                new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(floodStatusDetailsTF,
                                new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(bcStatusDetailsTF,
                                new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jScrollPane6,
                                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.1,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(5, 5, 5, 5), 0, 0));
        jScrollPane6.getViewport().add(staticDetailsTF, null);
        detailsContentPanel.add(jScrollPane7,
                                new GridBagConstraints(1, 3, 1, 1, 1.0, 0.1,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(5, 5, 5, 5), 0, 0));
        jScrollPane7.getViewport().add(forbiddenDetailsTF, null);
        detailsContentPanel.add(jScrollPane8,
                                new GridBagConstraints(1, 4, 1, 1, 1.0, 0.1,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(5, 5, 5, 5), 0, 0));
        jScrollPane8.getViewport().add(untaggedDetailsTF, null);
        // At this point staticVLANTable is still the empty placeholder. initVlanTable adds the
        // model-backed table to the same viewport later.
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
                            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel2,
                            new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel3,
                            new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel5,
                            new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel6,
                            new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel7,
                            new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel8,
                            new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel9,
                            new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(vlanIndexCfgTF,
                            new GridBagConstraints(1, 0, 5, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(vlanNameCfgTF,
                            new GridBagConstraints(1, 1, 5, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(bridgeStatusCfgCB,
                            new GridBagConstraints(1, 5, 5, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(floodStatusCfgCB,
                            new GridBagConstraints(1, 6, 5, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(bcStatusCfgCB,
                            new GridBagConstraints(1, 7, 5, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(5, 5, 5, 5), 0, 0));
        // The three "..." buttons start in different columns with different widths but all end at
        // column 5 and anchor EAST, so they line up on the right beside the stretched bridge panes
        // in column 1.
        cfgContentPanel.add(staticBtn,
                            new GridBagConstraints(5, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE,
                new Insets(5, 0, 5, 5), 0, 0));
        cfgContentPanel.add(forbiddenBtn,
                            new GridBagConstraints(4, 3, 2, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE,
                new Insets(5, 0, 5, 5), 0, 0));
        cfgContentPanel.add(untaggedBtn,
                            new GridBagConstraints(3, 4, 3, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE,
                new Insets(5, 0, 5, 5), 0, 0));
        // A weighty of 0.1 lets the three bridge panes share spare vertical space while the
        // single-line rows keep their height.
        cfgContentPanel.add(jScrollPane3,
                            new GridBagConstraints(1, 2, 1, 1, 1.0, 0.1,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(5, 5, 5, 5), 0, 0));
        jScrollPane3.getViewport().add(staticPortsCfgTF, null);
        cfgContentPanel.add(jScrollPane4,
                            new GridBagConstraints(1, 3, 1, 1, 1.0, 0.1,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(5, 5, 5, 5), 0, 0));
        jScrollPane4.getViewport().add(forbiddenPortsCfgTF, null);
        cfgContentPanel.add(jScrollPane5,
                            new GridBagConstraints(1, 4, 1, 1, 1.0, 0.1,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(5, 5, 5, 5), 0, 0));
        jScrollPane5.getViewport().add(untaggedPortsCfgTF, null);
        cfgBtnPanel.add(cfgOkBtn, null);
        cfgBtnPanel.add(cfgCancelBtn, null);
        detailsBtnPanel.add(detailsOkBtn, null);
        jPanel1.add(selectOkBtn, null);
        jScrollPane2.getViewport().add(checkTree1, null);
        jPanel3.add(jLabel18,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(30, 5, 10, 5), 0, 0));
        jPanel3.add(jLabel19,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel3.add(jLabel20,
                    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel3.add(jLabel21,
                    new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel3.add(jLabel22,
                    new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(10, 5, 30, 5), 0, 0));
        jPanel3.add(jComboBox1,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(30, 5, 10, 5), 0, 0));
        jPanel3.add(jTextField1,
                    new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(10, 5, 10, 5), 0, 0));
        jPanel3.add(jTextField2,
                    new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(10, 5, 10, 5), 0, 0));
        jPanel3.add(jTextField3,
                    new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(10, 5, 10, 5), 0, 0));
        jPanel3.add(jTextField4,
                    new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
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
     * Also switches SNMPUtil's static debug flag, so the setting reaches every SNMP helper in the
     * process.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
        SNMPUtil.setDebug(debug);
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
        staticVLANTable.getTableHeader().setCursor(UIUtil.getNormalCursor());
    }

    /**
     * false disables all six buttons. true enables only Add and Commit; Modify, Delete and Details
     * then follow the selection in valueChanged, and Refresh is enabled again by the table model's
     * thread.
     */
    public void setBtnState(boolean val) {
        if (!val) {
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
     * One helper for port 161 plus ten for extra ports. Each has removeConfigResultListener called
     * and then this panel set as its result listener, so setResult handles the outcome of writes
     * on any port.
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
        // Fetched here, once per init, into the static field shared by all instances.
        userDbApi = ClientAPIUtil.getUserStorageAPI();
    }

    /**
     * Builds the visible table on tableModel, registers this panel for selection changes, and
     * sizes each column from its header text. A header longer than 10 characters gets length*10+5
     * pixels, otherwise 100: "Forbidden Ports" (15) gets 155 and "VLAN ID" gets 100.
     */
    public void initVlanTable() {
        if (tableModel == null) {
            tableModel = new VlanStaticTableModel(this);
        }
        staticVLANTable = new JTable(tableModel);
        staticVLANTable.setSelectionMode(ListSelectionModel.
                                         MULTIPLE_INTERVAL_SELECTION);
        ListSelectionModel rowSM = staticVLANTable.getSelectionModel();

        staticVLANTable.addMouseListener(new
                VlanStaticCfgNew_VlanStaticTableModel_mouseAdapter(this));
        rowSM.addListSelectionListener(this);

        jScrollPane1.getViewport().add(staticVLANTable);
        for (int i = 0;
                     i < staticVLANTable.getTableHeader().getColumnModel().getColumnCount();
                     i++) {
            staticVLANTable.getColumnModel().getColumn(i)
                    .setPreferredWidth(tableModel.getColumnName(i).length() > 10 ?
                                       tableModel.getColumnName(i).length() * 10 + 5 : 100);
            staticVLANTable.getTableHeader().getColumnModel().getColumn(i).
                    setHeaderRenderer(new TipHeaderCellRenderer(this,tableModel));
        }

        // Hidden columns still hold their data in the model. The dialogs read columns 5 to 7 and
        // the per-port groups by number through tableModel, not through the view.
        for(int j = 0; j < this.staticVLANTable.getColumnCount(); j++)
        {
            this.staticVLANTable.getColumnModel().getColumn(j).setCellRenderer(new MultiColorTableCellRenderer());
            // only the ID and name columns are shown unless debugging
            if(j > 1)
            {
                if(!IPDSLAMConstants.debug)
                {
                    staticVLANTable.getColumnModel().getColumn(j).setMinWidth(0);
                    staticVLANTable.getColumnModel().getColumn(j).setPreferredWidth(0);
                    staticVLANTable.getColumnModel().getColumn(j).setMaxWidth(0);
                }
            }
        }

    }

    private void initParrentFrame() {
        if (parrentFrame == null) {
            parrentFrame = new JFrame();
        }
        Image icon = UIUtil.getFrameIcon();
        parrentFrame.setIconImage(icon);
    }

    /**
     * The root is labelled "Port List" and is shown. This panel registers with the cell editor so
     * that cellSelected keeps parent check marks in step when a node is toggled.
     */
    private void initCheckTree() {

        rootNode = new CheckTreeNode("Port List", true, false);
        checkTreeModel = new SecurityTreeModel(rootNode);
        checkTree1.setRootVisible(true);
        ((CheckTreeCellEditor) checkTree1.getCellEditor()).addCellSelectListner(this);
        checkTree1.setModel(checkTreeModel);

    }

    /**
     * A new CommitDialog is made on every call and given the shared parameter object. Its commit()
     * result is returned.
     */
    public boolean commit() {
        commitDialog = new CommitDialog(this, applet);
        commitDialog.setParameterObject(po);
        return commitDialog.commit();
    }

    /**
     * Buttons are disabled first and stay so until a GetconfiguredBridges worker finds bridges.
     * The SNMP helpers must exist before the table model and workers. The workers are created once
     * and reused on every reload.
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
     * Only detaches children. setDefaultSelect4Tree calls reload on the model afterwards so the
     * view matches.
     */
    public void clearTree() {
        CheckTreeNode rootNode = (CheckTreeNode) checkTree1.getModel().getRoot();
        if (rootNode.getChildCount() > 0) {
            rootNode.removeAllChildren();
        }
    }

    /**
     * Walks the whole tree and unchecks every node, the root included. Children are changed one by
     * one, not through parent propagation.
     */
    public void clearTreeSelection(CheckTree tree) {
        CheckTreeNode rootNode = (CheckTreeNode) tree.getModel().getRoot();
        if (rootNode != null) {
            Enumeration em = rootNode.depthFirstEnumeration();

            while (em.hasMoreElements()) {
                CheckTreeNode node = (CheckTreeNode) em.nextElement();
                if (node.isChecked()) {
                    node.setChecked(false);
                }
            }
        }
    }

    /**
     * Returns the first node holding a Bridge with this index in the enumeration's depth-first
     * order. If the same index appears under several ports, only the first one met is returned.
     * Returns null when there is none.
     */
    public CheckTreeNode findNode(CheckTreeNode rootNode, int bridge) {
        Enumeration em = rootNode.depthFirstEnumeration();
        while (em.hasMoreElements()) {
            CheckTreeNode childNode = (CheckTreeNode) em.nextElement();
            if (childNode.getUserObject() instanceof Bridge &&
                ((Bridge) childNode.getUserObject()).getBridgeIndex() == bridge) {
                return childNode;
            }
        }

        return null;
    }

    /**
     * Bridge nodes sit two levels below their port node, so a node matches when its grandparent's
     * text equals the port and its Bridge has the given index. Any exception is printed and null
     * is returned.
     */
    public CheckTreeNode findNode(CheckTreeNode rootNode, String port, int bridge) {
        try {
            Enumeration em = rootNode.depthFirstEnumeration();
            while (em.hasMoreElements()) {
                CheckTreeNode childNode = (CheckTreeNode) em.nextElement();
                Object obj = childNode.getUserObject();
                String text = childNode.getText().toString();
                // skip the proxy port nodes (161, 600x)
                if (text.startsWith("600") || text.startsWith("16")) {
                    continue;
                }
                if (childNode.getParent().getParent().toString().equals(port) &&
                    obj instanceof Bridge &&
                    ((Bridge) childNode.getUserObject()).getBridgeIndex() == bridge) {
                    return childNode;
                }
            }
            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * For the list being edited, clears the per-port and merged vectors, then walks the tree and
     * adds each checked Bridge node to the slot of its port's position. Returns one list of Bridge
     * objects per position, for selectOkBtn_actionPerformed to turn into text. Requires
     * getDataFromDB to have allocated the per-port arrays.
     */
    public ArrayList[] getSelectedBridgeIndexes() {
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
        // Sized from allUntBridges, which getDataFromDB allocates with one slot per port position,
        // the same size as the other per-port arrays.
        ArrayList[] listAr = new ArrayList[allUntBridges.length];
        for (int i = 0; i < allUntBridges.length; i++) {
            listAr[i] = new ArrayList();
        }
        CheckTreeNode rootNode = (CheckTreeNode) checkTree1.getModel().getRoot();
        Enumeration em = rootNode.depthFirstEnumeration();

        while (em.hasMoreElements()) {
            CheckTreeNode node = (CheckTreeNode) em.nextElement();

            if (node.getUserObject() instanceof Bridge && node.isChecked()) {
                // The grandparent is the port node, and its text is the port number, such as "161"
                // or "6001".
                String portStr = node.getParent().getParent().toString();
                // The map value is turned into a string and parsed back into a position. A port
                // missing from the map becomes "null" and throws NumberFormatException.
                int port = Integer.parseInt(portToIndexHash.get(new Integer(portStr)) + "");
                Bridge bridge = (Bridge) node.getUserObject();

                int bridgeIndex = bridge.getBridgeIndex();
                list.add(bridge);
                listAr[port].add(bridge);
                switch (currentBridge) {
                case ENGRESS:
                    allEngBridges[port].addElement(new Integer(bridgeIndex));
                    engressBridges.addElement(new Integer(bridgeIndex));
                    break;
                case UNTAGGED:
                    allUntBridges[port].addElement(new Integer(bridgeIndex));
                    untaggedBridges.addElement(new Integer(bridgeIndex));
                    break;
                case FORBIDDEN:
                    allForBridges[port].addElement(new Integer(bridgeIndex));
                    forbiddenBridges.addElement(new Integer(bridgeIndex));
                    break;
                default:
                    break;
                }
            }
        }

        return listAr;
    }

    /**
     * Reads a single scalar and parses it as an int. On a null or SnmpNull answer it shows a
     * timeout message or the helper's last error text, then returns -1.
     */
    private int getCurVlanNum() {
        Object var = snmpUtil.queryValues(
                ".1.3.6.1.2.1.17.7.1.1.4.0", SNMPUtil.QUERY_TYPE_SCALAR);
        if(var != null && !(var instanceof SnmpNull)) {
            return Integer.parseInt(var.toString());
        } else {
            if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only."
                         , 0);
            } else {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                    snmpUtil.getLastErrorString(),
                                    0);
            }
            return -1;
        }
    }

    /**
     * Intersection: keeps only bridges whose index is in indexVec. For bridges 1, 2, 3 and
     * indexVec {2}, the result is [2]. It removes from a clone so the original can be iterated
     * safely.
     */
    private Vector getAllBridges(Vector vector, Vector indexVec) {
        Vector temp = (Vector) vector.clone();
        Bridge bridge = null;

        for (Iterator i = vector.iterator(); i.hasNext(); ) {
            bridge = (Bridge) i.next();
            if (!indexVec.contains(new Integer(bridge.getBridgeIndex()))) {
                temp.remove(bridge);
            }
        }

        return temp;
    }

    /**
     * Difference: drops bridges whose index is in indexVec. For bridges 1, 2, 3 and indexVec {2},
     * the result is [1, 3].
     */
    private Vector getSubBridges(Vector vector, Vector indexVec) {
        Vector temp = (Vector) vector.clone();
        Bridge bridge = null;

        for (Iterator i = vector.iterator(); i.hasNext(); ) {
            bridge = (Bridge) i.next();
            if (indexVec.contains(new Integer(bridge.getBridgeIndex()))) {
                temp.remove(bridge);
            }
        }

        return temp;
    }

    /**
     * Rebuilds the choices port by port. Egress offers created bridges not already forbidden,
     * forbidden offers created bridges not already egress, and untagged offers only created
     * bridges that are already egress. So one bridge can never be both egress and forbidden, and
     * untagged stays a subset of egress. currentBridge must already be set.
     */
    private void rebuildTree() {
        clearTree();
        int[] ports = activePorts;
        for (int i = 0; i < ports.length + 1; i++) {
            Integer port = new Integer(161);
            if (i > 0) {
                port = new Integer(ports[i - 1]);
            }
            // Position 0 is port 161 and the rest follow activePorts, the same order getDataFromDB
            // used when filling portToIndexHash.
            int index = Integer.parseInt(portToIndexHash.get(port) + "");
            Vector vector = null;
            switch (currentBridge) {
            case ENGRESS:
                vector = getSubBridges(allBridgeCreated[index], allForBridges[index]);
                break;
            case UNTAGGED:
                vector = getAllBridges(allBridgeCreated[index], allEngBridges[index]);
                break;
            case FORBIDDEN:
                vector = getSubBridges(allBridgeCreated[index], allEngBridges[index]);
                break;
            default:
                break;
            }


            // Each bridge is added under its port's label, which is the text findNode later
            // matches against the grandparent node.
            for (int j = 0; j < vector.size(); j++) {
                Object obj = vector.elementAt(j);
                if (obj instanceof Bridge) {
                    checkTreeModel.addBridgeNode(port + "", (Bridge) obj);
                }
            }
        }
    }

    /**
     * Rebuilds the tree for the current list, then checks the bridges named in str. str holds one
     * segment per port position, in the order 161 then activePorts, separated by "|". For
     * "385|1,2|", the trailing bar is dropped, bridge 385 is checked under 161, and bridges 1 and
     * 2 are checked under activePorts[0].
     */
    public void setDefaultSelect4Tree(String str) {
        rebuildTree();
        // clearTree only detached the old children, and rebuildTree only added new ones. reload
        // makes the view show the new tree.
        rootNode = (CheckTreeNode) checkTree1.getModel().getRoot();
        checkTreeModel.reload(rootNode);
        CheckTreeNode rootNode = (CheckTreeNode) checkTree1.getModel().getRoot();
        int[] ports = activePorts;
        int port_event = 0;
        // Texts built by selectOkBtn_actionPerformed and by the configure dialog end with "|".
        // Without this step the split would produce one extra empty segment and, through the ports
        // lookup, read past activePorts.
        if (str.endsWith("|")) {
            str = str.substring(0, str.length() - 1);
        }
        // Empty segments are kept, so later segments still line up with their ports.
        String[] segments = str.split("\\|", -1);
        while (port_event < segments.length) {
            int port = 161;
            if (port_event > 0) {
                port = ports[port_event - 1];
            }
            str = segments[port_event];
            port_event++;
            if (str.equals("")) {
                continue;
            }
            // VlanBridges parses the comma-separated segment into Bridge objects. Only their
            // indexes are used here.
            VlanBridges bridges = new VlanBridges(str);
            Vector vector = bridges.getBridges();
            for (int i = 0; i < vector.size(); i++) {
                int bridgeIndex = ((Bridge) vector.elementAt(i)).getBridgeIndex();
                CheckTreeNode node = findNode(rootNode, port + "", bridgeIndex);
                if (node != null) {
                    node.setChecked(true);
                    // Every node on the path, root included, is marked with
                    // setCheckedNoAffectChild, so ancestors show as checked without checking the
                    // sibling bridges below them. The path is then expanded and scrolled into
                    // view.
                    TreePath parentPath = new TreePath(node.getPath());
                    for (int j = 0; j < parentPath.getPathCount(); j++) {
                        ((CheckTreeNode) parentPath.getPathComponent(j)).setCheckedNoAffectChild(true);
                    }
                    checkTree1.expandPath(parentPath);
                    checkTree1.scrollPathToVisible(parentPath);
                }
            }
        }
    }

    /**
     * Joins each list into a comma string and returns {egress, forbidden, untagged}. It mutates
     * the forbidden and untagged vectors it is given. For egress [1,2], forbidden [2,3] and
     * untagged [1,4], it returns "1,2", "3" and "1", and the passed vectors become [3] and [1].
     */
    private String[] checkLogic(Vector engressBridges, Vector forbiddenBridges,
                                Vector untaggedBridges) {
        String[] results = new String[] {
                           "", "", ""};
        //remove the ones from forbidden if it exists in engress
        for (int i = 0; i < engressBridges.size(); i++) {
            if (i == 0) {
                results[0] = "" + engressBridges.elementAt(i);
            } else {
                results[0] += "," + engressBridges.elementAt(i);
            }
        }
        // Both pruning loops walk backwards so that removeElementAt does not shift elements that
        // have not yet been checked.
        for (int i = forbiddenBridges.size() - 1; i >= 0; i--) {
            if (engressBridges.contains(forbiddenBridges.elementAt(i))) {
                forbiddenBridges.removeElementAt(i);
            }
        }
        for (int i = 0; i < forbiddenBridges.size(); i++) {
            if (i == 0) {
                results[1] = "" + forbiddenBridges.elementAt(i);
            } else {
                results[1] += "," + forbiddenBridges.elementAt(i);
            }
        }
        //remove the ones from untagged if it does not exists in engress
        for (int i = untaggedBridges.size() - 1; i >= 0; i--) {
            if (!engressBridges.contains(untaggedBridges.elementAt(i))) {
                untaggedBridges.removeElementAt(i);
            }
        }
        for (int i = 0; i < untaggedBridges.size(); i++) {
            if (i == 0) {
                results[2] = "" + untaggedBridges.elementAt(i);
            } else {
                results[2] += "," + untaggedBridges.elementAt(i);
            }
        }
        return results;
    }

    /**
     * Builds one OID per selected row at column 20 with the value 6, then sends the same batch
     * once per port position. Port 161 goes through snmpUtil and position i through snmpUtils[i],
     * after "PORT" in po is set to that port. With 2 rows selected and 3 positions, that makes
     * three multi-value sets of two varbinds each. Each reply reaches setResult, which restores
     * the cursor.
     */
    private void deleteSelectedVLAN(int[] selectedRow) {
        int len = selectedRow.length;
        String[] oids = new String[len];
        SnmpInt[] vals = new SnmpInt[len];
        int[] ports = activePorts;
        try {
            for (int i = 0; i < ports.length + 1; i++) {
                Integer port = new Integer(161);
                if (i > 0) {
                    port = new Integer(ports[i - 1]);
                }

                for (int j = 0; j < len; j++) {
                    int vlanID = Integer.parseInt(staticVLANTable.
                            getValueAt(selectedRow[j], 0) + "");

                    // The VLAN ID is read from view column 0, which holds the ID as a string, and
                    // is appended as the row index.
                    oids[j] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + vlanID;
                    vals[j] = new SnmpInt(6);
                }
                Properties properties = new Properties();
                properties.setProperty("PORT",port + "");

                po.setParameters(properties);
                System.out.println("-----DeleteVLAN---" + port +
                                   "");
                if (i == 0) {

                    snmpUtil.setParameterObject(po);
                    snmpUtil.setValues(oids, vals, SNMPUtil.SET_MULTIPLE_VALUE, "DeleteVLANTask");

                } else {

                    snmpUtils[i].setParameterObject(po);
                    snmpUtils[i].setValues(oids, vals, SNMPUtil.SET_MULTIPLE_VALUE, "DeleteVLANTask");
                }

                // The calling thread, here the event thread, is blocked.
                long s = 1000;
                try {
                    Thread.sleep(s);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this.setNormalCursor();
        }
    }

    /**
     * Creates the VLAN on every port position. It writes five columns: the name, three bridge
     * bit-strings built from that port's own per-port vectors, and the value 4 in column 20. IDs
     * above 4095 are refused with a message while the dialog is still open. After each port the
     * event thread sleeps 2 s, so three positions hold the UI for at least 6 s.
     */
    private void addVLAN(int vlanID) {

        String[] oids = null;
        SnmpVar[] vals = null;

        this.setBusyCursor();
        // Checked before the dialog is hidden, so the user can correct the ID and press OK again.
        if (vlanID > 4095) {
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "Input verify",
                                "VLAN Id out of range!",
                                "The VLAN Id cann't exceed 4096");
            return;
        }
        cfgDlg.setVisible(false);
        oids = new String[] {
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + vlanID,
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanID,
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + vlanID,
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanID,
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + vlanID};
        int[] ports = activePorts;

        try {

            for (int i = 0; i < ports.length + 1; i++) {
                Integer port = new Integer(161);
                if (i > 0) {
                    port = new Integer(ports[i - 1]);
                }
                // Each port gets its own bridge sets. The strings from checkLogic are turned into
                // bit values by VlanCurrentState.translate and then into SNMP bit-string
                // variables.
                int portIndex = Integer.parseInt(portToIndexHash.get(port) + "");
                String[] results = checkLogic(allEngBridges[portIndex],
                                              allForBridges[portIndex],
                                              allUntBridges[portIndex]);


                vals = new SnmpVar[] {
                 new SnmpString(vlanNameCfgTF.getText()),
                 SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(results[0])),
                 SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(results[1])),
                 SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(results[2])),
                 new SnmpInt(4)

                };

                // Only the port-161 helper gets an explicit target port here. The other helpers
                // rely on the "PORT" property in po.
                snmpUtil.setTargetPort(port + "");
                Properties properties = new Properties();
                properties.setProperty("PORT",port + "");

                po.setParameters(properties);

                System.out.println("-----addVLAN---" + port +
                        "");
                if (i == 0) {

                    snmpUtil.setParameterObject(po);
                    snmpUtil.setValues(oids, vals, SNMPUtil.SET_MULTIPLE_VALUE,
                                       "VLANConfigureTask");

                } else {

                    snmpUtils[i].setParameterObject(po);
                    snmpUtils[i].setValues(oids, vals, SNMPUtil.SET_MULTIPLE_VALUE, "VLANConfigureTask");
                }

                long s = 2000;
                try {
                    Thread.sleep(s);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this.setNormalCursor();
        }

    }

    /**
     * Updates the three bridge columns and writes 1 to column 20 on each port where storage
     * already holds this VLAN. On a port where it is missing, it sends the full create instead,
     * the same five columns and value 4 that addVLAN uses. For VLAN 10 stored under 161 and 6001
     * but not 6002, the first two ports get the update and 6002 gets the create.
     */
    private void modifyVLAN(int vlanID) {
        String[] oids = null;
        SnmpVar[] vals = null;

        this.setBusyCursor();
        cfgDlg.setVisible(false);
        oids = new String[] {
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanID,
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + vlanID,
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanID,
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + vlanID};

        int[] ports = activePorts;
        try {

            for (int i = 0; i < ports.length + 1; i++) {
                boolean isExistVlanID = false;

                Integer port = new Integer(161);
                if (i > 0) {
                    port = new Integer(ports[i - 1]);
                }

                Vector<CCAMAStaticVlan> staticVlanVec = new Vector<CCAMAStaticVlan>();
                Properties properties = new Properties();
                properties.setProperty("deviceName", currentManagedObject);
                properties.setProperty("deviceType", String.valueOf(deviceType));
                properties.setProperty("amaCascadPort", port + "");
                // Presence is decided from storage, not from the device, so it is only as current
                // as the last read from the device.
                staticVlanVec = userDbApi.getObjects(tableName, properties);
                CCAMAStaticVlan staticVlan = null;
                for (Iterator it = staticVlanVec.iterator(); it.hasNext(); ) {
                    staticVlan = (CCAMAStaticVlan) it.next();
                    if (staticVlan.getVlanIndex() == vlanID) {
                        isExistVlanID = true;
                    }
                }
                int portIndex = Integer.parseInt(portToIndexHash.get(port) + "");
                String[] results = checkLogic(allEngBridges[portIndex],
                                              allForBridges[portIndex],
                                              allUntBridges[portIndex]);
                vals = new SnmpVar[] {
                       SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(results[0])),
                       SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(results[1])),
                       SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(results[2])),
                        new SnmpInt(1)
                };
                Properties properties1 = new Properties();
                properties1.setProperty("PORT", port + "");
                po.setParameters(properties1);
                // Starts as the four update OIDs and is swapped for the five create OIDs only on a
                // port where the VLAN is missing. The shared oids array is never changed.
                String[] portOids = oids;

                // the VLAN is missing on this port, so create it instead
                if (!isExistVlanID) {
                    System.out.println("-----in fact addVLAN---" + port +
                                       "");
                    portOids = new String[] {
                            ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + vlanID,
                            ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanID,
                            ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + vlanID,
                            ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanID,
                            ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + vlanID};
                    vals = new SnmpVar[] {
                           new SnmpString(vlanNameCfgTF.getText()),
                           SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(results[0])),
                           SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(results[1])),
                           SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(results[2])),
                           new SnmpInt(4)
                    };

                }

                System.out.println(
                        "-----modifyVLAN---" +
                        port + "");
                if (i == 0) {

                    snmpUtil.setParameterObject(po);
                    snmpUtil.setValues(portOids, vals, SNMPUtil.SET_MULTIPLE_VALUE, "VLANConfigTask:modify " + port);

                } else {
                    snmpUtils[i].setParameterObject(po);
                    snmpUtils[i].setValues(portOids, vals, SNMPUtil.SET_MULTIPLE_VALUE, "VLANConfigureTask" +
                                           ":" +
                                           "modify " +
                                           port);
                }


                 long s = 2000;
                try {
                    Thread.sleep(s);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this.setNormalCursor();
        }
    }

    /**
     * Finds the table row whose ID column matches and copies its name and its port-161 bridge
     * columns (5 to 7) into the older details dialog. If no row matches, the fields are left
     * unchanged.
     */
    public void setDetailsDlgValue(int vlanIndex) {
        String vlanId = null;
        for (int i = 0; i < staticVLANTable.getRowCount(); i++) {
            vlanId = staticVLANTable.getValueAt(i, 0) + "";
            if (vlanId.equals(vlanIndex + "")) {
                vlanIndexDetailsCB.setSelectedItem(vlanIndex + "");
                vlanNameDetailsTF.setText(staticVLANTable.getValueAt(i, 1) +
                                          "");
                staticDetailsTF.setText(tableModel.getValueAt(i, 5) + "");
                forbiddenDetailsTF.setText(tableModel.getValueAt(i, 6) + "");
                untaggedDetailsTF.setText(tableModel.getValueAt(i, 7) + "");
                break;
            }
        }
    }

    /**
     * The modal dialog is built on first use, and its size listener keeps it at least 500x400. The
     * tree is rebuilt and pre-checked from checked on every call. setVisible(true) blocks until
     * selectOkBtn hides the dialog.
     */
    private void setDefaultAndShowPortSelectDlg(String checked) {
        if (selBridgeDlg == null) {
            selBridgeDlg = new JDialog(UIUtil.getFrame(this),
                                       "Bridge Select", true);
            selBridgeDlg.setTitle("Bridge Select");
            selBridgeDlg.setSize(500, 400);
            selBridgeDlg.setModal(true);
            selBridgeDlg.getContentPane().add(jScrollPane2,
                    BorderLayout.CENTER);
            selBridgeDlg.getContentPane().add(jPanel1,
                    BorderLayout.SOUTH);
            UIUtil.setAllComponentFont(jPanel1);
            selBridgeDlg.addComponentListener(new
                    VlanStaticCfgNew_selBridgeDlg_componentAdapter(this));

        }
        setDefaultSelect4Tree(checked);
        selBridgeDlg.pack();
        // Centres the dialog: on a 1920x1080 screen a 500x400 dialog lands at (710, 340).
        Dimension aDim = Toolkit.getDefaultToolkit().getScreenSize();
        selBridgeDlg.setLocation(new Point(aDim.width / 2 -
                                           selBridgeDlg.getSize().width / 2,
                                           aDim.height / 2 -
                                           selBridgeDlg.getSize().height / 2));
        selBridgeDlg.setVisible(true);

    }

    /**
     * The older details dialog, showing only the port-161 bridge strings. Its combo listener is
     * added only when the dialog is first created, so repeat calls do not stack listeners. The
     * dialog opens only if the table has a row at the selected index, or at row 0 when nothing is
     * selected.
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
            detailsDlg.getContentPane().add(detailsBtnPanel,
                    BorderLayout.SOUTH);
            UIUtil.setAllComponentFont(detailsContentPanel);
            UIUtil.setAllComponentFont(detailsBtnPanel);
            detailsDlg.addComponentListener(new
                    VlanStaticCfgNew_detailsDlg_componentAdapter(this));
            vlanIndexDetailsCB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    int vlanIndex = 0;
                    if (vlanIndexDetailsCB.getSelectedItem() != null) {
                        vlanIndex = Integer.parseInt(vlanIndexDetailsCB.
                                getSelectedItem() + "");
                    }
                    setDetailsDlgValue(vlanIndex);
                }
            });

        }
        if (vlanIndexDetailsCB.getItemCount() > 0) {
            vlanIndexDetailsCB.removeAllItems();
        }
        for (int i = 0; i < vlanAllIndex.size(); i++) {
            vlanIndexDetailsCB.addItem(vlanAllIndex.elementAt(i));
        }

        // With no selection, getSelectedRow gives -1 and row 0 is shown. With an empty table,
        // nothing opens.
        int selRow = staticVLANTable.getSelectedRow();
        selRow = selRow > -1 ? selRow : 0;
        if (staticVLANTable.getRowCount() > selRow) {
            setDetailsDlgValue(Integer.parseInt(staticVLANTable.getValueAt(
                    selRow, 0) + ""));
            Dimension aDim = Toolkit.getDefaultToolkit().getScreenSize();
            detailsDlg.setLocation(new Point(aDim.width / 2 -
                                             detailsDlg.getSize().width / 2,
                                             aDim.height / 2 -
                                             detailsDlg.getSize().height / 2));
            detailsDlg.setVisible(true);
        }
    }

    /**
     * Details dialog used by the Details button. It lists every known VLAN ID, sorted, and shows a
     * per-port PVC grid for the chosen one. Collections.sort orders the ID strings by text, so
     * ["2","10","1"] becomes ["1","10","2"].
     */
    private void showDetailsDlg() {

        if (jFrame1 == null) {
            jFrame1 = new JFrame();
            Image icon = UIUtil.getFrameIcon();
            jFrame1.setIconImage(icon);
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
                    int vlanIndex = 0;
                    if (jComboBox1.getSelectedItem() != null) {
                        vlanIndex = Integer.parseInt(jComboBox1.
                                getSelectedItem() + "");
                    }
                    setDetailsValue(vlanIndex);
                }
            });

        }
        if (jComboBox1.getItemCount() > 0) {
            jComboBox1.removeAllItems();
        }
        Collections.sort(vlanAllIndex);
        for (int i = 0; i < vlanAllIndex.size(); i++) {
            jComboBox1.addItem(vlanAllIndex.elementAt(i));
        }

        int selRow = staticVLANTable.getSelectedRow();
        selRow = selRow > -1 ? selRow : 0;
        if (staticVLANTable.getRowCount() > selRow) {
            setDetailsValue(Integer.parseInt(staticVLANTable.getValueAt(
                    selRow, 0) + ""));
            Dimension aDim = Toolkit.getDefaultToolkit().getScreenSize();
            jDialog1.setLocation(new Point(aDim.width / 2 -
                                           jDialog1.getSize().width / 2,
                                           aDim.height / 2 -
                                           jDialog1.getSize().height / 2));
            jDialog1.setVisible(true);
        }
        // Puts a fresh MultiColorTableCellRenderer on every column of the main table once the
        // modal dialog has closed.
        for (int j = 0; j < this.staticVLANTable.getColumnCount(); j++) {
            this.staticVLANTable.getColumnModel().getColumn(j).
                    setCellRenderer(new MultiColorTableCellRenderer());
        }
    }

    /**
     * Fills the newer details panel for one VLAN. The grid has one row per front port plus the two
     * GbE rows, and each bridge from the port-161 columns is placed in the first empty PVC slot of
     * its port's row. Egress bridges that are not untagged are marked "  T", untagged ones "  U",
     * and forbidden ones "  F".
     */
    public void setDetailsValue(int vlanIndex) {
        String vlanId = null;
        for (int i = 0; i < staticVLANTable.getRowCount(); i++) {
            vlanId = staticVLANTable.getValueAt(i, 0) + "";
            if (vlanId.equals(vlanIndex + "")) {
                jComboBox1.setSelectedItem(vlanIndex + "");
                jTextField1.setText(staticVLANTable.getValueAt(i, 1) + "");
                String[] columnNames = {
                        "", "PVC 1", "PVC 2", "PVC 3", "PVC 4", "PVC 5",
                        "PVC 6", "PVC 7", "PVC 8"};
                // 50 rows by 9 columns: column 0 is the row label and columns 1 to 8 match the
                // "PVC 1".."PVC 8" headers.
                String[][] data = new String[50][9];
                for (int j = 1; j < 51; j++) {
                    Arrays.fill(data[j - 1], "");
                    // j from 1 to 48 labels "Port 1".."Port 48", and j = 49 and 50 label "GbE 1"
                    // and "GbE 2". Bridge port index n therefore lands in row n-1.
                    if (j < 49) {
                        data[j - 1][0] = "Port " + j;
                    } else {
                        data[j - 1][0] = "GbE " + (j-48);
                    }
                }

                // Columns 5 to 7 of the model row are the bridge strings stored for port 161.
                String allEgStr = tableModel.getValueAt(i, 5) + "";
                VlanBridges allEgBridges = new VlanBridges(allEgStr + "");
                String untStr = tableModel.getValueAt(i, 7) + "";
                VlanBridges untBridges = new VlanBridges(untStr + "");
                Vector allEgVec = allEgBridges.getBridges();
                Vector untVec = untBridges.getBridges();
                Vector engVec = new Vector();
                // Egress minus untagged, matched through Bridge.equals, so a bridge that is both
                // is drawn once as "  U" rather than twice.
                for (Enumeration en = allEgVec.elements(); en.
                             hasMoreElements(); ) {
                    Bridge bridge = (Bridge) en.nextElement();
                    if (!untVec.contains(bridge)) {
                        engVec.addElement(bridge);
                        logger.debug(bridge);
                    }
                }

                Bridge bridge = null;
                int bridgeIndex;
                int portNum = -1;
                // Bridges are resolved through bridgeIndex2Bridge to get their port and PVC. An
                // index with no entry there is skipped.
                for (int j = 0; j < engVec.size(); j++) {
                    bridgeIndex = ( (Bridge) engVec.elementAt(j)).
                                  getBridgeIndex();
                    bridge = (Bridge) bridgeIndex2Bridge.get(new Integer(
                            bridgeIndex));
                    if (bridge != null) {
                        for (int k = 1; k < 9; k++) {
                            // Both an identity test and equals are used to decide whether a slot
                            // is empty. Once a bridge is placed, the loop breaks so it fills only
                            // one slot. A row with all 8 slots taken leaves the bridge out.
                            if (data[bridge.getPortIndex() - 1][k] == "" ||
                                data[bridge.getPortIndex() - 1][k].equals("")) {
                                data[bridge.getPortIndex() - 1][k] = bridge.
                                        getPVC() + "" + "  T"; //engress
                                break;
                            }
                        }
                    }
                    bridge = null;
                }
                for (int j = 0; j < untVec.size(); j++) {
                    bridgeIndex = ( (Bridge) untVec.elementAt(j)).getBridgeIndex();
                    bridge = (Bridge) bridgeIndex2Bridge.get(new Integer(
                            bridgeIndex));
                    if (bridge != null) {
                        for (int k = 1; k < 9; k++) {
                            if (data[bridge.getPortIndex() - 1][k] == "" ||
                                data[bridge.getPortIndex() - 1][k].equals("")) {
                                data[bridge.getPortIndex() - 1][k] = bridge.
                                        getPVC() + "" + "  U";
                                break;
                            }
                        }
                    }
                    bridge = null;
                }

                // Forbidden bridges come from column 6, port 161's forbidden string.
                String forStr = tableModel.getValueAt(i, 6) + "";
                VlanBridges forBridges = new VlanBridges(forStr + "");
                Vector forVec = forBridges.getBridges();
                for (int j = 0; j < forVec.size(); j++) {
                    bridgeIndex = ( (Bridge) forVec.elementAt(j)).getBridgeIndex();
                    bridge = (Bridge) bridgeIndex2Bridge.get(new Integer(
                            bridgeIndex));
                    if (bridge != null) {
                        for (int k = 0; k < 8; k++) {
                            if (data[bridge.getPortIndex() - 1][k] == "" ||
                                data[bridge.getPortIndex() - 1][k].equals("")) {
                                data[bridge.getPortIndex() - 1][k] = bridge.
                                        getPVC() + "" + "  F";
                                break;
                            }
                        }
                    }
                    bridge = null;
                }

                // A new table is created on each call and added to jScrollPane9's viewport. The
                // local tableModel here hides the field of the same name.
                DefaultTableModel tableModel = new DefaultTableModel(data,
                        columnNames);
                vlanDetailsTable = new JTable(tableModel);
                for (int j = 0; j < this.vlanDetailsTable.getColumnCount(); j++) {
                	this.vlanDetailsTable.getColumnModel().getColumn(j).
                            setCellRenderer(new MultiColorTableCellRenderer());
                }
                vlanDetailsTable.setEnabled(false);
                jScrollPane9.getViewport().add(vlanDetailsTable, null);
                return;
            }
        }
    }

    /**
     * Returns the lowest unused ID from 1 to 4093, or -1 if every one is taken. With {"1","2","4"}
     * used, it returns 3. The lookup converts the number to a string because vlanAllIndex holds
     * strings.
     */
    private int getNewVlanID() {
        int vlanID = 1;
        do {
            if (!vlanAllIndex.contains(vlanID + "")) {
                return vlanID;
            }
            vlanID += 1;
        } while (vlanID < 4094);

        return -1;
    }

    /**
     * Turns a comma list into Integers: "3,7" gives [3, 7] and "" gives an empty vector. A
     * non-numeric token, a "|" included, throws NumberFormatException.
     */
    private Vector getBridges(String str) {
        Vector vect = new Vector();
        StringTokenizer stTk = new StringTokenizer(str, ",");
        while (stTk.hasMoreElements()) {
            vect.add(Integer.valueOf( (String) stTk.nextElement()));
        }
        return vect;
    }

    /**
     * Opens the configure dialog for row selRow, or for a new VLAN when selRow is negative. In
     * Modify mode, ID and name are read-only, each port's three bridge columns are parsed into the
     * per-port vectors, and the panes show one "|"-terminated segment per port. For 161 egress
     * "1,2" and 6001 egress "3", the egress pane reads "1,2|3|". setVisible blocks until OK or
     * Cancel hides the modal dialog.
     */
    private void setDefaultAndShowConfigureDlg(int selRow) {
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
        // The combo items above are added only when the dialog is created, so they are not
        // repeated on later opens.
        if (selRow >= 0) {
            String allegress = "";
            String forbidden = "";
            String untagged = "";
            vlanIndexCfgTF.setText(staticVLANTable.getValueAt(selRow, 0) +
                                   "");
            vlanIndexCfgTF.setEditable(false);
            vlanNameCfgTF.setText(staticVLANTable.getValueAt(selRow, 1) +
                                  "");
            vlanNameCfgTF.setEditable(false);
            staticPortsCfgTF.setText(tableModel.getValueAt(selRow, 5) + "");
            forbiddenPortsCfgTF.setText(tableModel.getValueAt(selRow, 6) + "");
            untaggedPortsCfgTF.setText(tableModel.getValueAt(selRow, 7) + "");

            cfgDlg.setTitle("Modify VLAN");
            int[] ports = activePorts;
            for (int i = 0; i < ports.length + 1; i++) {
                int port = 161;
                if (i > 0) {
                    port = ports[i - 1];
                }

                // Finds the port's column group: port 161 is group 0 (columns 5 to 7), and the
                // port at position k is group k (columns 3k+5 to 3k+7).
                int index = Integer.parseInt(portToIndexHash.get(new Integer(
                        port)) + "");

                allEngBridges[i] = getBridges(tableModel.getValueAt(
                        selRow, index * 3 + 5) + "");
                allForBridges[i] = getBridges(tableModel.getValueAt(
                        selRow, index * 3 + 6) + "");
                allUntBridges[i] = getBridges(tableModel.getValueAt(
                        selRow, index * 3 + 7) + "");

                // Each segment ends in "|" even when empty, so the pane text keeps one segment per
                // port, which setDefaultSelect4Tree relies on.
                allegress += tableModel.getValueAt(selRow, index * 3 + 5) + "" +
                        "|";
                forbidden += tableModel.getValueAt(selRow, index * 3 + 6) + "" +
                        "|";
                untagged += tableModel.getValueAt(selRow, index * 3 + 7) + "" +
                        "|";
            }
            staticPortsCfgTF.setText(allegress);
            forbiddenPortsCfgTF.setText(forbidden);
            untaggedPortsCfgTF.setText(untagged);

            // The merged lists are seeded from the port-161 group only.
            engressBridges = getBridges(tableModel.getValueAt(selRow,
                    5) + "");
            forbiddenBridges = getBridges(tableModel.getValueAt(
                    selRow, 6) + "");
            untaggedBridges = getBridges(tableModel.getValueAt(selRow,
                    7) + "");
        } else {

            // Add mode suggests the lowest free ID and names it "VLAN-" plus that ID. Both fields
            // stay editable.
            int vlanID = getNewVlanID();
            vlanIndexCfgTF.setText(vlanID + "");
            vlanIndexCfgTF.setEditable(true);
            vlanNameCfgTF.setText("VLAN-" + vlanID);
            vlanNameCfgTF.setEditable(true);
            staticPortsCfgTF.setText("");
            forbiddenPortsCfgTF.setText("");
            untaggedPortsCfgTF.setText("");
            cfgDlg.setTitle("Add VLAN");
            // In Add mode the per-port lists and the merged lists are cleared.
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
        // Centred the same way as the other dialogs.
        Dimension aDim = Toolkit.getDefaultToolkit().getScreenSize();
        cfgDlg.setLocation(new Point(aDim.width / 2 - cfgDlg.getSize().width / 2,
                                     aDim.height / 2 -
                                     cfgDlg.getSize()
                                     .height / 2));
        cfgDlg.setVisible(true);
    }

    /**
     * Replaces every "Vlan" with "VLAN", case-sensitively: "Vlan-5" becomes "VLAN-5", while
     * "vlan-5" is unchanged. It is applied only to names shown in the table, not to those saved to
     * storage.
     */
    public String getVlanName(String vlanName) {
        String vlanName1 = vlanName;
        vlanName1 = vlanName1.replaceAll("Vlan", "VLAN");
        return vlanName1;
    }

    /**
     * Reads every port from the device synchronously on the event thread, then reloads the table
     * from storage on the model's thread. That thread restores the cursor and re-enables Refresh.
     * Add and Commit come back once a bridge worker finds bridges.
     */
    void refreshBtn_actionPerformed(ActionEvent e) {
        this.setBusyCursor();
        staticVLANTable.revalidate();
        this.setBtnState(false);
        refreshAllFromDevice();
        tableModel.setDataSourceFromDb(true);
        int[] ports = activePorts;
        tableModel.refresh(ports);
    }

    /**
     * The 512 limit counts distinct VLAN IDs across all ports, as gathered in vlanAllIndex.
     */
    void addVlanBtn_actionPerformed(ActionEvent e) {
        action = Add_Action;
        if (vlanAllIndex.size() >= 512) {
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "The system VLAN number has reached maximum");
            return;
        }

        setDefaultAndShowConfigureDlg( -1);
    }

    /**
     * Deletes every selected row on every port. The cursor goes back to normal in setResult once
     * results arrive.
     */
    void delVlanBtn_actionPerformed(ActionEvent e) {
        this.setBusyCursor();
        deleteSelectedVLAN(staticVLANTable.getSelectedRows());
        staticVLANTable.revalidate();
    }

    /**
     * Uses the first selected row. The button is enabled only while a row is selected.
     */
    void modifyVlanBtn_actionPerformed(ActionEvent e) {
        action = Modify_Action;
        setDefaultAndShowConfigureDlg(staticVLANTable.getSelectedRow());
    }

    void detailsBtn_actionPerformed(ActionEvent e) {
        showDetailsDlg();
    }

    /**
     * The cursor is set back as soon as commit() returns.
     */
    void commitBtn_actionPerformed(ActionEvent e) {
        this.setBusyCursor();
        commit();
        this.setNormalCursor();
    }

    /**
     * In Add mode it rejects an ID or name already stored under port 161. Then it modifies if the
     * ID is known on any port and adds otherwise. A non-numeric ID shows a message and keeps the
     * dialog open.
     */
    void cfgOkBtn_actionPerformed(ActionEvent e) {
        this.setBusyCursor();
        try {
            int vlanID = Integer.parseInt(vlanIndexCfgTF.getText());
            String strVlanIndex = vlanIndexCfgTF.getText();
            String strVlanName = vlanNameCfgTF.getText();
            // indexVec holds ID strings, so the raw field text is compared, not the parsed number.
            if (action.equals(Add_Action)) {
                for (int i = 0; i < indexVec.size(); i++) {
                    if (strVlanIndex.equals(indexVec.get(i)) ||
                        strVlanName.equals(nameVec.get(i))) {

                        SNMPUtil.showStatus(UIUtil.getWindow(this),
                                            "Information",
                                            "Invalid VLAN ID or VLAN Name!", ""
                                            , 2);
                        return;
                    }
                }
            }
            // The ID set spans every port, so an ID present only on an extra port is modified here
            // rather than added.
            if (vlanAllIndex.contains(vlanID + "")) {
                modifyVLAN(vlanID);
            } else {
                addVLAN(vlanID);
            }
            staticVLANTable.clearSelection();
        } catch (NumberFormatException ex) {
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "Information",
                                "Valid VLAN ID!", "", 2);
            return;
        }
    }

    /**
     * The cursor is reset here because the OK path may have set it busy before returning with a
     * message.
     */
    void cfgCancelBtn_actionPerformed(ActionEvent e) {
        this.setNormalCursor();
        cfgDlg.setVisible(false);
    }

    /**
     * Maps the pressed "..." button to its pane and list kind. The pane's current text then seeds
     * the tree's check marks.
     */
    void portSelectedBtn_actionPerformed(ActionEvent e) {
        String str = "";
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
        // This is the pipe-separated text from the configure dialog or from the last bridge
        // selection.
        str = curTf.getText();

        setDefaultAndShowPortSelectDlg(str);
    }

    void treeSelection_valueChanged(TreeSelectionEvent e) {

    }

    /**
     * Called by the tree's cell editor after a node is toggled. The parent's check state is then
     * updated through the node's own methods.
     */
    public void cellSelected(CheckTreeNode node) {

        if (node.isChecked()) {
            node.setParentNodeChecked();
        } else {
            node.setParentNodeNoChecked();
        }
    }

    void detailsOkBtn_actionPerformed(ActionEvent e) {
        detailsDlg.setVisible(false);
    }

    /**
     * Hides the dialog, collects the checked bridges per port position and writes them back as
     * "a,b|" segments, one per position. For egress or untagged, bridges 385 (port 49) and 386
     * (port 50) may not both be chosen for one position. If they are, a warning is shown and both
     * are dropped: [385, 386, 7] at position 0 becomes "7|".
     */
    void selectOkBtn_actionPerformed(ActionEvent e) {
        this.setBusyCursor();
        selBridgeDlg.setVisible(false);
        String str = "";
        ArrayList bridges[] = getSelectedBridgeIndexes();
        for (int i = 0; i < bridges.length; i++) {
            // The GbE rule applies only to the egress and untagged panes, not to the forbidden
            // one.
            if (!curTf.equals(forbiddenPortsCfgTF)) {
                // both GbE bridges may not be egress/untagged members of one VLAN
                Bridge br1 = new Bridge(49, 385, -1, -1);
                Bridge br2 = new Bridge(50, 386, -1, -1);
                // contains relies on Bridge.equals matching the checked nodes' Bridge objects to
                // these newly built ones.
                if (bridges[i].contains(br1) &&
                    bridges[i].contains(br2)) {
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Warning",
                                        "Cann't add two ethernet ports together for engress ports/untagged egress ports into one VLAN.", 0);
                    bridges[i].remove(br1);
                    bridges[i].remove(br2);
                    // Only egress or untagged can reach this point, so the vector is one of those
                    // two. The indexes are removed as Integer objects, so Vector.remove(Object) is
                    // called, not remove(int).
                    Vector members = (currentBridge == ENGRESS) ? allEngBridges[i] : allUntBridges[i];
                    members.remove(new Integer(br1.getBridgeIndex()));
                    members.remove(new Integer(br2.getBridgeIndex()));
                }
            }
            for (int j = 0; j < bridges[i].size(); j++) {
                str += "" + ( (Bridge) bridges[i].get(j)).getBridgeIndex();
                if (j != bridges[i].size() - 1) {
                    str += ",";
                }
            }
            // Every position gets a closing "|", even when empty, so the text keeps one segment
            // per port for the next setDefaultSelect4Tree.
            str += "|";
        }

        curTf.setText(str);
        this.setNormalCursor();
    }

    void VlanStaticTableModel_handleDoubleClick(MouseEvent e) {
        if (e.getClickCount() >= 2) {
            if (commitBtn.isEnabled()) {
                int sel = staticVLANTable.rowAtPoint(e.getPoint());
            }
        }
    }

    /**
     * Looks up the name in the parameter object, then the applet or Utility, and falls back to
     * built-in defaults for a few known names. With nothing set, "PORT" gives "161". Once a
     * per-port operation has run, "PORT" returns the last port written into po.
     */
    public String getParameter(String str) {
        if (po != null && po.getParameter(str) != null) {
            return (String) po.getParameter(str);
        }
        String param = null;

        if (applet != null) {
            param = applet.getParameter(str);
        } else {
            param = (String) Utility.getParameter(str);
        }
        // Names with no default stay null. "ManagedObjectName" has none, so without a source it
        // stays null.
        if (param == null) {
            if (str.equals("HOST")) {
                param = "localhost";
            }
            if (str.equals("MS_HOST")) {
                param = "localhost";
            }
            if (str.equals("MS_MODE")) {
                param = "3";
            }
            if (str.equals("PORT")) {
                param = "161";
            }
            if (str.equals("MS_PORT")) {
                param = "9001";
            }
            if (str.equals("DEVICE_TYPE")) {
                param = String.valueOf(5);
            }
            if (str.equals("CLIENT_CLASS_NAME")) {
                param = "com.adventnet.management.transport.TcpClientTransportImpl";
            }
            if (str.equals("CLIENT_SERVER")) {
                param = "TCP";
            }
            if (str.equals("URLPREFIX")) {
                param = "./projects/MiniDslamChassis/xml";
            }
            if (str.equals("DEVICE_TYPE")) {
                param = String.valueOf(5);
            }
        }
        return param;
    }

    /**
     * Must run after initializeAll. Order matters: active ports first, then the device name and
     * type used as storage keys, then a re-read of any port flagged for refresh, then the
     * background reload. With no source for DEVICE_TYPE, the default "5" is parsed.
     */
    public void customInit(Applet applet) {

        snmpUtil.setParameterObject(po);
        // activePorts must be known before any per-port loop below, all of which dereference it.
        this.getActiveSNMPPort();
        currentManagedObject = getParameter("ManagedObjectName");
        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
        staticVLANTable.revalidate();
        this.setBtnState(false);
        this.setBusyCursor();
        // Runs synchronously, reading flagged ports from the device before the table reloads from
        // storage.
        needRefresh();
        tableModel.setDataSourceFromDb(true);
        int[] ports = activePorts;
        tableModel.refresh(ports);
    }

    /**
     * Probes each port in the chassis's static snmpPort array with a scalar query and keeps those
     * that answer with neither null nor SnmpNull. For {6001, 6002, 6003} with 6002 silent,
     * activePorts becomes {6001, 6003}. A null chassis array gives an empty list, so only port 161
     * is used.
     */
    public void getActiveSNMPPort() {
        try {
            Vector vec = new Vector();
            int[] ports = null;
            int len = 0;
            if (AMA1021SDChassis.snmpPort != null) {
                len = AMA1021SDChassis.snmpPort.length;
            }
            ports = AMA1021SDChassis.snmpPort;


            // snmpUtils[i] is paired with the i-th chassis port, and po's "PORT" is set before
            // each query.
            for (int i = 0; i < len; i++) {
                int port = ports[i];
                Properties properties = new Properties();
                properties.setProperty("PORT", port + "");
                po.setParameters(properties);
                snmpUtils[i].setParameterObject(po);

                Object var = null;
                var = snmpUtils[i].queryValues(".1.3.6.1.2.1.1.7.0");
                if (var == null || var instanceof SnmpNull) {
                    continue;
                } else {
                    vec.add(port + "");
                }
            }
            // Rebuilt only when the loop finishes. If an exception is caught first, activePorts
            // keeps its earlier value.
            activePorts = new int[vec.size()];
            for (int i = 0; i < vec.size(); i++) {
                int port = Integer.parseInt(vec.get(i) + "");
                activePorts[i] = port;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * For each port, reads its stored refresh records and re-reads the port from the device only
     * when the "AMAStaticVlan" record has needRefresh equal to 1. getDataFromDevice then sets the
     * flag back to 0, so the next startup skips that port.
     */
    public void needRefresh() {
        int recordSizeTemp = 0;
        try {
            int port = 161;
            int[] ports = activePorts;

            for (int i = 0; i < ports.length + 1; i++) 
            {
                if (i == 0) {
                    port = 161;
                } else {
                    port = ports[i - 1];
                }

                Properties properties = new Properties();
                properties.setProperty("amaNEName", currentManagedObject);
                properties.setProperty("neType", String.valueOf(deviceType));
                properties.setProperty("amaCascadPort",
                                       port + "");
                // The query keys here are amaNEName, neType and amaCascadPort, which differ from
                // the deviceName/deviceType keys used for the VLAN table.
                Vector objectsVec = userDbApi.getObjects("CCAMAPVCRefresh",
                        properties);
                CCAMAPVCRefresh ccamapvcRefresh = null;
                for (Enumeration e = objectsVec.elements();
                             e.hasMoreElements(); ) {
                    ccamapvcRefresh = (CCAMAPVCRefresh) e.nextElement();
                    if(ccamapvcRefresh.getTableName().equals("AMAStaticVlan")){
                        if(ccamapvcRefresh.getNeedRefresh() == 1)
                         if(tableModel.getDataFromDevice(port)) recordSizeTemp++;
                }
             }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Re-reads every port from the device unconditionally, 161 first and then activePorts in
     * order, on the calling thread. The return value of each read is not acted on.
     */
    public void refreshAllFromDevice() {
        try {

            int[] ports = activePorts;
            for (int i = 0; i < ports.length + 1; i++) {
                int port = 161;
                if (i == 0) {
                    port = 161;
                } else {
                    port = ports[i - 1];
                }

                if(tableModel.getDataFromDevice(port)) 
                { 
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Stops po from calling parameterChanged on this panel.
     */
    public void destroy() {
        if (po != null) {
            po.removeParameterChangeListener(this);
        }
    }

    public void setProperties(Properties prop) {
        if (po != null) {
            po.setParameters(prop);
        }
    }

    /**
     * Modify and Details need a selected row and an enabled Commit button, which is on only once
     * bridges have loaded. Delete is also refused when the lead selected row is row 0, which after
     * the load's sort holds the ID string that sorts first.
     */
    public void valueChanged(ListSelectionEvent e) {
        int selRow = staticVLANTable.getSelectedRow();
        if (selRow >  -1 && commitBtn.isEnabled()) {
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

    public void parameterChanged(ParameterObject p) {
    }

    /**
     * Replaces the shared parameter object and registers this panel as its listener.
     */
    public void setParameterObject(ParameterObject p) {
        this.po = p;
        initializeParameters();
    }

    private void initializeParameters() {
        if (po != null) {
            po.addParameterChangeListener(this);
        }
    }

    /**
     * Expects a Boolean new value: true runs the full customInit and false disables the buttons.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        boolean val = ( (Boolean) evt.getNewValue()).booleanValue();
        if (val) {
            customInit(null);
        } else {
            setBtnState(false);
        }
    }

    /**
     * Called once per SNMP set, so a change sent to three ports triggers three results and three
     * full refreshes. A failure first shows a timeout message or the per-varbind result. Both
     * outcomes then re-read every port from the device, reload the table and reset the cursor.
     */
    public void setResult(ConfigResultEvent e) {
        Vector resultVec = SNMPUtil.getConfigResult(e);
        if (!SNMPUtil.isConfigSuccess(resultVec)) {
            if (SNMPUtil.isTimeOut(resultVec)) {
                SNMPUtil.showStatus(UIUtil.getWindow(this),
                                    "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only."
                         , 0);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
                        resultVec);
            }

            // The device is re-read even after a failure so the table shows what the device
            // actually holds.
            staticVLANTable.revalidate();
            refreshAllFromDevice();
            tableModel.setDataSourceFromDb(true);
            int[] ports = activePorts;
            tableModel.refresh(ports);
        } else {
            staticVLANTable.revalidate();
            refreshAllFromDevice();
            tableModel.setDataSourceFromDb(true);
            int[] ports = activePorts;
            tableModel.refresh(ports);
        }
        this.setNormalCursor();
    }

    /**
     * Deletes every stored VLAN record for this device, type and port. getDataFromDevice calls it
     * before walking the device, so VLANs removed on the device vanish from storage too. An empty
     * result or an exception leaves storage as it was.
     */
    public void clearDbTable(int port) {
        try {
            Properties properties = new Properties();
            properties.setProperty("deviceName", currentManagedObject);
            properties.setProperty("deviceType", String.valueOf(deviceType));
            properties.setProperty("amaCascadPort",
                                   port + "");
            Vector objectsVec = new Vector();
            objectsVec = userDbApi.getObjects(tableName, properties);
            if (objectsVec == null || objectsVec.size() == 0) {
                return;
            }
            CCAMAStaticVlan ccamaStaticVlan = null;
            for (Enumeration e = objectsVec.elements();
                         e.hasMoreElements(); ) {
                ccamaStaticVlan = (CCAMAStaticVlan) e.nextElement();
                String key = ccamaStaticVlan.getKey();
                userDbApi.deleteObject(ccamaStaticVlan, key);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            logger.fatal(ex);
        }
    }

    /**
     * Keeps the configure and details dialogs at least 700x500: a resize to 600x520 becomes
     * 700x520.
     */
    void dlg_componentResized(ComponentEvent e) {
        Component c = e.getComponent();
        c.setSize(new Dimension(c.getSize().width < 700 ? 700 :
                                c.getSize().width,
                                c.getSize().height < 500 ? 500 :
                                c.getSize().height));
    }

    /**
     * Same clamp for the bridge dialog, at 500x400.
     */
    void selBridgeDlg_componentResized(ComponentEvent e) {
        Component c = e.getComponent();
        c.setSize(new Dimension(c.getSize().width < 500 ? 500 :
                                c.getSize().width,
                                c.getSize().height < 400 ? 400 :
                                c.getSize().height));
    }

    /**
     * Closes the newer details dialog, which returns control to showDetailsDlg.
     */
    void jButton1_actionPerformed(ActionEvent e) {
        jDialog1.setVisible(false);

    }

    /**
     * Each *_keyPressed handler runs the click handler on Enter when the button is focused and
     * enabled. Passing null is fine because those handlers ignore the event.
     */
    public void refreshBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
                refreshBtn_actionPerformed(null);
            }
        }
    }

    public void addVlanBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (addVlanBtn.hasFocus() && addVlanBtn.isEnabled()) {
                addVlanBtn_actionPerformed(null);
            }
        }
    }

    public void delVlanBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (delVlanBtn.hasFocus() && delVlanBtn.isEnabled()) {
                delVlanBtn_actionPerformed(null);
            }
        }
    }

    public void modifyVlanBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (modifyVlanBtn.hasFocus() && modifyVlanBtn.isEnabled()) {
                modifyVlanBtn_actionPerformed(null);
            }
        }
    }

    public void detailsBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (detailsBtn.hasFocus() && detailsBtn.isEnabled()) {
                detailsBtn_actionPerformed(null);
            }
        }
    }

    public void commitBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (commitBtn.hasFocus() && commitBtn.isEnabled()) {
                commitBtn_actionPerformed(null);
            }
        }
    }

    /**
     * The "..." buttons get a real ActionEvent because portSelectedBtn_actionPerformed reads
     * getSource to know which list to edit.
     */
    public void staticBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (staticBtn.hasFocus() && staticBtn.isEnabled()) {
                portSelectedBtn_actionPerformed(new ActionEvent(staticBtn,
                        ActionEvent.ACTION_PERFORMED, ""));
            }
        }
    }

    public void forbiddenBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (forbiddenBtn.hasFocus() && forbiddenBtn.isEnabled()) {
                portSelectedBtn_actionPerformed(new ActionEvent(forbiddenBtn,
                        ActionEvent.ACTION_PERFORMED, ""));
            }
        }
    }

    public void untaggedBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (untaggedBtn.hasFocus() && untaggedBtn.isEnabled()) {
                portSelectedBtn_actionPerformed(new ActionEvent(untaggedBtn,
                        ActionEvent.ACTION_PERFORMED, ""));
            }
        }
    }

    public void detailsOkBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (detailsOkBtn.hasFocus() && detailsOkBtn.isEnabled()) {
                detailsOkBtn_actionPerformed(null);
            }
        }
    }

    public void cfgOkBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (cfgOkBtn.hasFocus() && cfgOkBtn.isEnabled()) {
                cfgOkBtn_actionPerformed(null);
            }
        }
    }

    public void cfgCancelBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (cfgCancelBtn.hasFocus() && cfgCancelBtn.isEnabled()) {
                cfgCancelBtn_actionPerformed(null);
            }
        }
    }

    public void selectOkBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (selectOkBtn.hasFocus() && selectOkBtn.isEnabled()) {
                selectOkBtn_actionPerformed(null);
            }
        }
    }

    public void jButton1_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (jButton1.hasFocus() && jButton1.isEnabled()) {
                jButton1_actionPerformed(null);
            }
        }
    }

    /**
     * Lets only digits and backspace into the ID field; other typed characters are consumed.
     * Pasted text is not filtered here but is cleaned up by vlanIndexCfgTF_focusLost.
     */
    public void vlanIndexCfgTF_keyTyped(KeyEvent e) {
        char ch = e.getKeyChar();
        if (ch == KeyEvent.VK_BACK_SPACE) {
            return;
        }
        if (ch > '9' || ch < '0') {
            e.consume();
        }
    }

    /**
     * Clamps the typed ID to 1..4095 when the field loses focus: "0" becomes "1", "5000" becomes
     * "4095", and "abc" is cleared. Parsing as long lets large digit strings clamp instead of
     * being cleared.
     */
    public void vlanIndexCfgTF_focusLost(FocusEvent e) {
        try {
            long vlanId = Long.parseLong(vlanIndexCfgTF.getText());
            if (vlanId < 1) {
                vlanIndexCfgTF.setText("1");
            }
            if (vlanId > 4095) {
                vlanIndexCfgTF.setText("4095");
            }
        } catch (NumberFormatException ex) {
            vlanIndexCfgTF.setText("");
        }
    }

    /**
     * Background worker that collects the bridges available on one port. start(port) stops any
     * thread still running from before and launches a new one. run() fills index2Bridge for that
     * port's position and then enables Add and Commit or tells the user to refresh PVCs.
     */
    class GetconfiguredBridges implements Runnable {
        /**
         * The port this worker reads; start sets it before launching the thread.
         */
        int curPort = 161;
        int portIndex = 0;
        private Thread thisThread = null;
        /**
         * Each worker has its own SNMP helper, so parallel workers do not share a target port.
         */
        private SNMPUtil snmpUtil2 = new SNMPUtil(applet);
        private UserStorageAPI storeApi = null;

        public GetconfiguredBridges() {

        }

        public void start(int port) {
            curPort = port;
            // A reload that restarts a port stops the earlier thread before replacing it.
            if (thisThread != null && thisThread.isAlive()) {
                thisThread.stop();
            }
            thisThread = null;
            thisThread = new Thread(this);

            thisThread.start();
        }

        public void run() {
            // The helper takes the shared parameter object as it stands at the time the thread
            // runs.
            snmpUtil2.setParameterObject(po);
            try {
                // Calls getUserStorageAPI again and again, without pause, until it returns
                // non-null.
                while (storeApi == null) {
                    storeApi = ClientAPIUtil.getUserStorageAPI();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The port must already be in portToIndexHash. getDataFromDB puts it there immediately
            // before starting this worker.
            int index = Integer.parseInt(portToIndexHash.get(new Integer(
                    curPort)) + "");
            portIndex = index;
            // getActiveBridge uses portIndex, which is set just above, so the order of these lines
            // matters.
            index2Bridge[index] = getActiveBridge();
            if (index2Bridge[index] != null && !index2Bridge[index].isEmpty()) {
                setBtnState(true);
            } else {
                SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                                    "Information",
                                    "Please refresh pvc first on all snmp port(161/6001-6009).",
                                    0);
                System.out.println("Configured bridges is null");
            }
        }

        /**
         * Checks the two GbE bridges by querying column 1 at indexes 385 and 386 on this worker's
         * port. A non-null answer marks that bridge as present. Returns {-1, -1} when neither
         * answers.
         */
        public int[] getActiveGbeBridge() {
            snmpUtil2.setTargetPort(curPort + "");
            int[] bridges = new int[] {
                            -1, -1};
            String oid = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1.";

            if (snmpUtil2.queryValues(oid + 385, SNMPUtil.QUERY_TYPE_SCALAR) != null) {
                bridges[0] = 385;
            }
            if (snmpUtil2.queryValues(oid + 386, SNMPUtil.QUERY_TYPE_SCALAR) != null) {
                bridges[1] = 386;
            }
            return bridges;
        }

        /**
         * Lists this port's usable bridges: the stored PVC records for the device and port with
         * status 2 or lower, plus the GbE bridges, which are added as ports 49 and 50. It fills
         * allBridgeCreated for this position and the shared bridgesCreated, and returns a map from
         * bridge index to Bridge. GbE bridges are added only when at least one PVC record exists.
         */
        public Hashtable getActiveBridge() {
            Hashtable bridges = new Hashtable();
            // Both lists are cleared first, so a reload does not add duplicates to what an earlier
            // run left there.
            if (!allBridgeCreated[portIndex].isEmpty()) {
                allBridgeCreated[portIndex].removeAllElements();
            }
            if (!bridgesCreated.isEmpty()) {
                bridgesCreated.removeAllElements();
            }
            try {
                Vector vec = null;
                Properties properties = new Properties();
                properties.setProperty("neName", currentManagedObject);
                properties.setProperty("amaCascadPort",
                                       curPort + "");
                // The keys here are neName and amaCascadPort.
                vec = storeApi.getObjects("CCAMAPVC", properties);
                if (vec != null && vec.size() > 0) {
                    System.out.println("PVC.Size:" + vec.size() +
                                       "  ," +
                                       "current proxy port: " +
                                       curPort + "");
                    // Records are walked from last to first, so the bridge lists hold them in
                    // reverse storage order.
                    for (int i = vec.size() - 1; i >= 0; i--) 
                    {
                        CCAMAPVC ccamaPvc = (CCAMAPVC) vec.elementAt(i);

                        Bridge bridge = null;
                        bridge = new Bridge(ccamaPvc.getPortIndex(), ccamaPvc.getBridgeIndex(),ccamaPvc.getVpi(),ccamaPvc.getVci());
                        if (ccamaPvc.getStatus() <= 2) 
                        {
                            bridgesCreated.addElement(bridge);
                            allBridgeCreated[portIndex].addElement(bridge);
                            logger.debug("add " + bridge);
                            bridges.put(new Integer(ccamaPvc.getBridgeIndex()), bridge);
                        }
                    }

                    //Vector of Active Ethernet Bridge;
                    int[] etherbridges = getActiveGbeBridge();
                    Bridge bridge = null;
                    if(etherbridges[0] != -1){
                    	 bridge = new Bridge(49, etherbridges[0],-1,-1);
                    	 bridgesCreated.addElement(bridge);
                         allBridgeCreated[portIndex].addElement(bridge);
                         bridges.put(new Integer(etherbridges[0]), bridge);
                    }
                    if(etherbridges[1] != -1){
                   	 bridge = new Bridge(50, etherbridges[1],-1,-1);
                   	 bridgesCreated.addElement(bridge);
                        allBridgeCreated[portIndex].addElement(bridge);
                        bridges.put(new Integer(etherbridges[1]), bridge);
                   }               
                } else {
                    System.out.println("PVC table is empty!  ," + "current proxy port: " + curPort + "");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return bridges;
        }
    }

    /**
     * Header renderer that centres the column name in a fixed 12-point SansSerif font. When the
     * model is a VlanStaticTableModel, it shows that column's tip text as the tooltip.
     */
    static class TipHeaderCellRenderer
            extends JLabel
            implements TableCellRenderer {
        AbstractTableModel tableModel = null;
        private final VlanStaticMgmt owner;
        public TipHeaderCellRenderer(VlanStaticMgmt profileCfg,AbstractTableModel amod) {
            owner = profileCfg;
        	this.tableModel = null;
            this.tableModel = amod;
        }

        public Component getTableCellRendererComponent(
                JTable table, Object value, boolean isSelected, boolean hasFocus,
                int row, int column) {
            setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            setFont(new Font("SansSerif", Font.PLAIN, 12));

            setText(value.toString());
            setHorizontalAlignment(SwingConstants.CENTER);

        	if(tableModel instanceof VlanStaticTableModel)
        		this.setToolTipText(((VlanStaticTableModel)tableModel).getColumnTipText(column));
            return this;
        }
    }

    /**
     * Row store for the main table. Each row is a Vector: [0] the ID string, [1] the name, [2..4]
     * the status texts, then three bridge strings (egress, forbidden, untagged) per port position,
     * at 3p+5..3p+7. Only eight column names exist, so the view shows port 161's group. The
     * dialogs reach the other groups through getValueAt. Reads and reloads lock on db.
     */
    static class VlanStaticTableModel
            extends AbstractTableModel
            implements Runnable, SortInterface {
        /**
         * The ports the background load walks. refresh(int[]) replaces it with the current
         * activePorts.
         */
        int[] curPort;

        private String[] columnName;
        private String[] columnTipText;
        private String oidGroup[];
        private String rootoid;
        private Vector db;
        private Thread thisThread;
        private boolean fromDB;
        private boolean gotIt;
        /**
         * The columns lt compares in order; set by sort.
         */
        int[] currSortColumn;

        private final VlanStaticMgmt owner;

        /**
         * When false, run skips the storage load and only re-sorts and restores the UI.
         */
        public void setDataSourceFromDb(boolean fromDb) {
            fromDB = fromDb;
        }

        public VlanStaticTableModel(VlanStaticMgmt profileCfg) {
            owner = profileCfg;
        	// Taken from the owner at construction, which is before customInit has found any
        	// ports. The value actually used comes from refresh(ports).
        	curPort = owner.activePorts;
            columnName = new String[] {"VLAN ID", "VLAN Name","Full Bridging Status","Flood Support Status","Bcast Support Status", "Egress Ports",
            		                              "Forbidden Ports", "Untagged Ports"};

            columnTipText = new String[]
            							{"The VLAN-ID or other identifier referring to this VLAN",
            							 "An administratively assigned string, which may be used to identify the VLAN",
            							 "This specifies the state of full bridging for the Vlan",
            							 "This tells if the flooding shall be done for unknown unicast packets for this vlan or not",
            							 "This tells if the broadcast shall be done for this vlan or not",
            							 "The set of ports which are transmitting traffic for this VLAN as either tagged or untagged frames",
            							 "The set of ports which are prohibited by management from being included in the egress list for this VLAN",
            							 "The set of ports which are transmitting traffic for this VLAN as untagged frames"};
            oidGroup = null;
            // The walk over the device table ends when the first returned OID no longer starts
            // with this prefix.
            rootoid = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2";
            db = new Vector();

            thisThread = null;
            fromDB = true;
            gotIt = false;
            // The order fixes each position in getDataFromDevice's walk: 0 the name, 1 to 3 the
            // three status values, 4 to 6 the egress, forbidden and untagged bridge sets.
            oidGroup = new String[] {".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2",
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.6",
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.7",
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.8",
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3",
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4",
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5"};
        }

        public String getColumnTipText(int column) {
		 return columnTipText[column];
	}

        /**
         * Locks db so the view does not count rows while a reload is clearing or filling it.
         */
        public int getRowCount() {
            synchronized (db) {
                return db.size();
            }
        }

        public int getColumnCount() {
            return columnName.length;
        }

        /**
         * Columns past 7 exist only in the row vectors, so getValueAt(row, 8) and beyond works for
         * rows that have extra port groups, even though getColumnCount stays 8.
         */
        public Object getValueAt(int row, int column) {
            Object obj = null;
            synchronized (db) {
                Vector temp = null;
                temp = (Vector) db.get(row);
                obj = temp.get(column);
                return obj;
            }
        }

        /**
         * Every name is a String, so each column reports String.class.
         */
        public Class getColumnClass(int columnIndex) {
            return columnName[columnIndex].getClass();
        }

        public String getColumnName(int columnIndex) {
            return columnName[columnIndex];
        }

        /**
         * Stops a load that is still running before starting a new one, so two threads do not fill
         * db at once.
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
         * Takes the latest port list, empties db and starts the load thread while holding the lock
         * on db.
         */
        public void refresh(int[] ports) {
            curPort = ports;
            synchronized (db) {
                db.clear();
                start();
            }

        }

        /**
         * Reloads with the port list from the last refresh(int[]) call.
         */
        public void refresh() {
            synchronized (db) {
                db.clear();
                start();
            }

        }

        /**
         * Builds all rows from storage. Port 161's records set the row count and create the rows.
         * Each extra port appends its three bridge strings to the row with the same ID, and rows
         * with no record on that port get three "". It also rebuilds portToIndexHash, the per-port
         * arrays, the ID/name lists and vlanAllIndex, and starts one bridge worker per port. A
         * VLAN stored under an extra port but not under 161 gets no row.
         */
        public boolean getDataFromDB() {

            if (userDbApi == null) {
                System.out.println("Internal Error: UserStorageAPI is null!");
                return false;
            }

            // vlanAllIndex is cleared here and refilled below from every port's records.
            if (owner.vlanAllIndex.size() > 0) {
                owner.vlanAllIndex.removeAllElements();

            }
            try {
                Vector allPvcs = new Vector();
                Properties properties = new Properties();
                properties.setProperty("deviceName", owner.currentManagedObject);
                properties.setProperty("deviceType", String.valueOf(owner.deviceType));
                properties.setProperty("amaCascadPort", "161");
                allPvcs = userDbApi.getObjects(owner.tableName, properties);
                // num is port 161's record count and fixes how many rows are built.
                int num = allPvcs.size();
                Vector[] dataRow = new Vector[num];
                owner.allUntBridges = new Vector[num];
                for (int i = 0; i < num; i++) {
                    dataRow[i] = new Vector();
                }

                int[] ports = curPort;
                // One slot per port: 161 plus each active port.
                int totolPort = ports.length + 1;
                owner.index2Bridge = new Hashtable[totolPort];
                owner.allBridgeCreated = new Vector[totolPort];
                owner.allEngBridges = new Vector[totolPort];
                owner.allForBridges = new Vector[totolPort];
                owner.allUntBridges = new Vector[totolPort];
                // Every per-port slot gets an empty container before the loop, so later code can
                // clear or fill any position without checking for null.
                for (int i = 0; i < totolPort; i++) {
                    owner.allEngBridges[i] = new Vector();
                    owner.allForBridges[i] = new Vector();
                    owner.allUntBridges[i] = new Vector();
                    owner.allBridgeCreated[i] = new Vector();
                    owner.index2Bridge[i] = new Hashtable();
                }
                owner.indexVec = new Vector();
                owner.nameVec = new Vector();
                int ii = 0;
                // A fresh map is built and then filled inside the loop, one port at a time.
                owner.portToIndexHash = new Hashtable();
                for (int i = 0; i < ports.length + 1; i++) {
                    int port = 161;
                    if (i == 0) {
                        port = 161;
                        owner.portToIndexHash.put(new Integer(161), new Integer(0));
                    } else {
                        port = ports[i - 1];
                        owner.portToIndexHash.put(new Integer(port), new Integer(i));
                    }
                    // The worker reads portToIndexHash for this port, which was put there just
                    // above.
                    owner.getPortsTreads[i].start(port);
                    Vector vec = null;
                    Properties properties1 = new Properties();
                    properties1.setProperty("deviceName", owner.currentManagedObject);
                    properties1.setProperty("deviceType",
                                           String.valueOf(owner.deviceType));
                    properties1.setProperty("amaCascadPort",
                                           port + "");
                    vec = userDbApi.getObjects(owner.tableName, properties1);
                    CCAMAStaticVlan ccamastaticvlan = null;
                    for (Iterator it = vec.iterator(); it.hasNext(); ) {
                        ccamastaticvlan = (CCAMAStaticVlan) it.next();
                        // the first port builds the rows, the others append their port columns
                        if (i == 0) {
                            // indexVec and nameVec are added to together, so each name sits at the
                            // same position as its ID.
                            owner.indexVec.add(ccamastaticvlan.getVlanIndex() + "");
                            owner.nameVec.add(ccamastaticvlan.getVlanName() + "");
                            dataRow[ii].addElement(ccamastaticvlan.
                                    getVlanIndex() + "");
                            ii++;
                            dataRow[ii - 1].addElement(ccamastaticvlan.
                                    getVlanName());
                            dataRow[ii - 1].addElement(VlanCurrentState.translate("FullBridgingStatus", ccamastaticvlan.getFullBridgeStatus()));
                            dataRow[ii - 1].addElement(VlanCurrentState.translate("FloodSupportStatus", ccamastaticvlan.getFloodSupportStatus()));
                            dataRow[ii - 1].addElement(VlanCurrentState.translate("BcastSupportStatus", ccamastaticvlan.getBcastSupportStatus()));
                            dataRow[ii - 1].addElement(ccamastaticvlan.getEgressPorts());
                            dataRow[ii - 1].addElement(ccamastaticvlan.getForbiddenPorts());
                            dataRow[ii - 1].addElement(ccamastaticvlan.getUntaggedPorts());
                        } else {
                            // Finds the row whose ID column matches this record. If none matches,
                            // the three strings go into a throwaway vector and no row changes.
                            Vector vec1 = new Vector();
                            for (int tt = 0; tt < num; tt++) {
                                if (dataRow[tt].get(0).equals(ccamastaticvlan.
                                        getVlanIndex() + "")) {
                                    vec1 = dataRow[tt];
                                }
                            }
                            vec1.addElement(ccamastaticvlan.getEgressPorts());
                            vec1.addElement(ccamastaticvlan.getForbiddenPorts());
                            vec1.addElement(ccamastaticvlan.getUntaggedPorts());
                        }

                        // Adds IDs from every port, each only once.
                        if (!owner.vlanAllIndex.contains(String.valueOf(
                                ccamastaticvlan.getVlanIndex()))) {
                            owner.vlanAllIndex.addElement(String.valueOf(
                                    ccamastaticvlan.getVlanIndex()));
                        }
                    }
                    // pad rows that have no entry on this port
                    for (int h = 0; h < num; h++) {
                        // After port position i, a complete row has (i+1)*3+5 entries. After
                        // position 1 that is 11, so a row still at 8 gets three "".
                        if (dataRow[h].size() < ( ( (i + 1) * 3) + 5)) {
                            dataRow[h].add("");
                            dataRow[h].add("");
                            dataRow[h].add("");
                        }
                    }
                }

                // Rows go into db only after every port is merged, so the table never shows a row
                // that is only half built.
                for (int i = 0; i < dataRow.length; i++) {
                    db.addElement(dataRow[i]);
                    owner.vlanDetailsTable.revalidate();
                }
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        }


        /**
         * Runs on the model's thread. It loads from storage when fromDB is set, then sorts by
         * column 0 ascending, resets the cursor, enables Refresh and clears the selection.
         */
        public void run() {
            if (fromDB) {
                getDataFromDB();

                owner.staticVLANTable.revalidate();
            }
            // Column 0 holds strings, so the sort compares text: "10" sorts before "9".
            owner.tableModel.sort(0, true);
            owner.setNormalCursor();
            owner.refreshBtn.setEnabled(true);
            owner.staticVLANTable.clearSelection();
        }

        /**
         * Re-reads one port from the device into storage. It points snmpUtil at the port, sets
         * that port's "AMAStaticVlan" refresh flag to 0, deletes its stored VLANs, and then walks
         * the VLAN table, saving one record per row. Returns true when the walk runs past the
         * table's end. Returns false after a failed query, with a message shown, or after an
         * exception.
         */
        public boolean getDataFromDevice(int port) {
            int currentPort = port;
            Properties properties = new Properties();
            properties.setProperty("PORT", currentPort + "");
            // The port is set in po, through the property overload and through the string
            // overload, so every path the helper might use targets this port.
            owner.po.setParameters(properties);

            owner.snmpUtil.setParameterObject(owner.po);
            owner.snmpUtil.setTargetPort(currentPort + "");
            owner.snmpUtil.setTargetPort(properties);
            try {
                Properties properties1 = new Properties();
                properties1.setProperty("amaNEName", owner.currentManagedObject);
                properties1.setProperty("neType", String.valueOf(owner.deviceType));
                properties1.setProperty("amaCascadPort",
                                       currentPort + "");
                // Every refresh record for this NE and port whose table name is "AMAStaticVlan"
                // has its flag set to 0 and is saved.
                Enumeration<CCAMAPVCRefresh> pvcRefreshEnum = owner.userDbApi.
                        getObjects("CCAMAPVCRefresh", properties1).elements();
                while (pvcRefreshEnum.hasMoreElements()) {
                    CCAMAPVCRefresh pvcRefresh = pvcRefreshEnum.nextElement();
                    if(pvcRefresh.getTableName().equals("AMAStaticVlan")){
                        pvcRefresh.setNeedRefresh(0);
                        owner.userDbApi.updateObject(pvcRefresh, pvcRefresh.getKey());
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The stored records are removed before the walk, so a VLAN no longer on the device is
            // not kept.
            owner.clearDbTable(currentPort);
            // These are only emptied here. getDataFromDB refills them on the next reload from
            // storage.
            owner.nameVec = new Vector();
            owner.indexVec = new Vector();
            if (owner.vlanAllIndex.size() > 0) {
                owner.vlanAllIndex.removeAllElements();
            }
            int rowTemp = 0;
            int rowNum = 0;
            boolean isOutTable = false;
            try {
                SnmpOID[] oids = new SnmpOID[oidGroup.length];
                SnmpVarBind[] varBinds = null;
                for (int i = 0; i < oidGroup.length; i++) {
                    oids[i] = new SnmpOID(oidGroup[i]);
                }
                // Each pass fetches the next row across all seven columns. It stops when column
                // 0's OID leaves the table or a query returns nothing.
                while (!isOutTable) {
                    varBinds = (SnmpVarBind[]) owner.snmpUtil.queryValues(oids,
                            SNMPUtil.QUERY_TYPE_MULTI_NEXT);
                    if (varBinds != null) {
                        // Only the first varbind's OID decides whether the walk is still inside
                        // the table.
                        if (varBinds[0].getObjectID().toString().startsWith(
                                rootoid)) {

                            Vector tempVector = new Vector();
                            String str = varBinds[0].getObjectID().toString();
                            // The VLAN ID is the OID's last arc: an OID ending in ".2.10" gives
                            // "10".
                            String allStr = str.
                                            substring(str.lastIndexOf(".") + 1);
                            tempVector.add(allStr);
                            // tempVector is a display row. Names go through getVlanName, status
                            // integers through VlanCurrentState.translate, and bridge sets through
                            // VlanBridges. Null or SnmpNull values are stored as null.
                            for (int j = 0; j < varBinds.length; j++) {
                                SnmpVar var = varBinds[j].getVariable();
                                if (varBinds[j] == null || var instanceof SnmpNull) {
                                    tempVector.add(null);
                                } else {
                                    // Each column's OID moves forward to the one just returned, so
                                    // the next multi-next query continues from this row.
                                    oids[j] = varBinds[j].getObjectID();
                                    String res = "";
                                    if (j == 0) {
                                        tempVector.add(owner.getVlanName(varBinds[j].
                                                getVariable()
                                                .toString()));
                                    } else if (j == 4) {
                                        VlanBridges bridge = new VlanBridges(varBinds[j]);
                                        tempVector.add(bridge.getBridgesString());
                                    } else if (j == 5) {
                                        VlanBridges bridge = new VlanBridges(varBinds[j]);
                                        tempVector.add(bridge.getBridgesString());
                                    } else if (j == 6) {
                                        VlanBridges bridge = new VlanBridges(varBinds[j]);
                                        tempVector.add(bridge.getBridgesString());
                                    }else if (j == 1) {
                                        tempVector.add(VlanCurrentState.translate("FullBridgingStatus", Integer.parseInt(varBinds[j].getVariable().toString())));
                                    }else if (j == 2) {
                                        tempVector.add(VlanCurrentState.translate("FloodSupportStatus", Integer.parseInt(varBinds[j].getVariable().toString())));
                                    }
                                    else if (j == 3) {
                                        tempVector.add(VlanCurrentState.translate("BcastSupportStatus", Integer.parseInt(varBinds[j].getVariable().toString())));
                                    }
                                }
                            }
                            // Pads with null so the row still has one entry per requested column
                            // when the agent returns fewer varbinds.
                            if (varBinds.length < oidGroup.length) {
                                for (int z = varBinds.length;
                                             z < oidGroup.length; z++) {
                                    tempVector.add(null);
                                }
                            }

                            // The stored record keeps the raw name, not the getVlanName form, and
                            // is tagged with this port so the per-port queries can find it.
                            CCAMAStaticVlan ccamastaticvlan = new CCAMAStaticVlan();
                            ccamastaticvlan.setDeviceType(owner.deviceType);
                            ccamastaticvlan.setDeviceName(owner.currentManagedObject);
                            ccamastaticvlan.setVlanIndex(Integer.parseInt(allStr));
                            ccamastaticvlan.setVlanName(varBinds[0].getVariable().
                                    toString());
                            ccamastaticvlan.setEgressPorts(new VlanBridges(varBinds[4].getVariable()).getBridgesString());
                            ccamastaticvlan.setForbiddenPorts(new VlanBridges(varBinds[5].getVariable()).getBridgesString());
                            ccamastaticvlan.setUntaggedPorts(new VlanBridges(varBinds[6].getVariable()).getBridgesString());
                            ccamastaticvlan.setFullBridgeStatus(Integer.parseInt(varBinds[1].getVariable().toString()));
                            ccamastaticvlan.setFloodSupportStatus(Integer.parseInt(varBinds[2].getVariable().toString()));
                            ccamastaticvlan.setBcastSupportStatus(Integer.parseInt(varBinds[3].getVariable().toString()));
                            ccamastaticvlan.setAmaCascadPort(currentPort);
                            String key = ccamastaticvlan.getKey();
                            // Updates the record when one exists under its key and adds it
                            // otherwise. Since clearDbTable has just run for this port, the add
                            // path is the usual one.
                            try {
                                CCAMAStaticVlan oldccamastaticvlan = (CCAMAStaticVlan) userDbApi.
                                        getObject(key, owner.tableName);
                                if (oldccamastaticvlan != null) {
                                    userDbApi.updateObject(ccamastaticvlan,
                                            key);
                                } else {
                                    userDbApi.addObject(ccamastaticvlan, key);
                                }
                            } catch (UserTransactionException ex1) {
                                ex1.printStackTrace();
                            }

                        } else {
                            //表结束
                            isOutTable = true;
                        }
                    } else {
                        // A null answer ends the walk for this port. A message naming the port
                        // shows a timeout or the helper's last error.
                        if (owner.snmpUtil.getLastErrorCode() ==
                            SNMPUtil.TIMEOUT) {
                            SNMPUtil.showStatus(UIUtil.getWindow(owner.
                                    jScrollPane1),
                                    "Query Result on Port " + currentPort,
                                    "Time out. Maybe device is unreachable or SNMP community is read only."
                                    , 0);
                        } else {
                            SNMPUtil.showStatus(UIUtil.getWindow(owner.jScrollPane1),
                                    "Query Result on Port " + currentPort,
                                    owner.snmpUtil.getLastErrorString(),
                                    0);
                        }
                        // isOutTable is still false here, so a failed query returns false.
                        return isOutTable;
                    }
                }

            } catch (Exception ex) {
                System.err.println("Snmp Get Failed!");
            }
            // Also reached after a caught exception, which returns whatever isOutTable held at
            // that point.
            return isOutTable;
        }

        /**
         * Sorting works on row positions: each element is its own index, which lt and swap then
         * resolve against db.
         */
        public Object elementAt(int index) {
            return new Integer(index);
        }

        /**
         * Compares two rows column by column through Comparable. The first unequal column decides,
         * and equal rows return false. For column 0, "10" is less than "9" because the values are
         * strings.
         */
        public boolean lt(Object obj1, Object obj2) {
            if (currSortColumn != null) {
                for (int i = 0; i < currSortColumn.length; i++) {
                    int value = ( (Comparable) getValueAt(((Integer) obj1).
                            intValue(),
                            currSortColumn[i])).compareTo(getValueAt(
                                    ( (Integer) obj2).intValue(),
                                    currSortColumn[i]));
                    if (value > 0) {
                        return false;
                    }
                    if (value < 0) {
                        return true;
                    }
                }
            }

            return false;
        }

        /**
         * Records the key columns and quick-sorts every row with lt and swap. With no rows, the
         * range passed is 0 to -1.
         */
        public void sort(int[] columns, boolean increasing) {
            currSortColumn = columns;
            Sort.quickSort(this, 0, getRowCount() - 1);
        }

        public void sort(int column, boolean increasing) {
            sort(new int[] {
                 column}, increasing);
        }

        /**
         * Exchanges two rows in db and tells the view that both changed.
         */
        public void swap(int rowIndex1, int rowIndex2) {
            Vector ll = db;
            Object temp = ll.get(rowIndex1);
            ll.set(rowIndex1, ll.get(rowIndex2));
            ll.set(rowIndex2, temp);
            fireTableRowsUpdated(rowIndex1, rowIndex1);
            fireTableRowsUpdated(rowIndex2, rowIndex2);
        }
    }

}
