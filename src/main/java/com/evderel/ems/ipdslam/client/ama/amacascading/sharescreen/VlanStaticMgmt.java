/*
 * Swing panel that lists the static VLAN rows of one managed device and lets the user add, modify,
 * delete and inspect them, sending changes to the device over SNMP. Rows come from
 * VlanStaticTableModel, whose background thread reads the local user-storage table, or walks the
 * device table when storage is empty or flagged for refresh and then stores each row back. After a
 * load, the GetconfiguredBridges thread builds the set of usable bridges from stored PVC records
 * and two GbE probes, then enables the editing buttons. The configure dialog keeps three
 * bridge-index vectors (egress, forbidden, untagged) that are filled through a check-tree picker
 * and reconciled by checkLogic before addVLAN or modifyVLAN sends one multi-value set. Set results
 * come back through setResult, and customInit, usually triggered by propertyChange, must run
 * before loading so the managed object name and device type are known.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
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

/**
 * Implements several listener interfaces so one instance receives table selection, parameter,
 * property, SNMP set result and tree check callbacks. The Swing parts of the main panel and of its
 * four dialogs are fields built once in jbInit and reused every time a dialog opens, so values
 * left in them by one use stay until the next fill.
 */
public class VlanStaticMgmt
        extends JPanel
        implements CustomInterface, ListSelectionListener,
        ParameterChangeListener, PropertyChangeListener,
        ConfigResultListener, CheckCellSelectedListener {
    /**
     * Set to Add_Action or Modify_Action by the Add and Modify buttons; cfgOkBtn_actionPerformed
     * runs its duplicate ID and name check only when this equals Add_Action.
     */
    String action ;
    final String Modify_Action = "modify";
    final String Add_Action = "add" ;
    /**
     * VLAN IDs as strings, rebuilt by both load paths and kept aligned by position with nameVec; a
     * new VLAN's typed ID is compared against every entry.
     */
    Vector indexVec = null;
    /**
     * VLAN names in the same order as indexVec; when adding, a typed name equal to any entry is
     * rejected.
     */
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
    // static vlan table
    JTable staticVLANTable = new JTable();

    /**
     * Created here, so the null test in initParrentFrame finds it set and only applies the icon.
     */
    JFrame parrentFrame = new JFrame();
    /**
     * The configure, details and bridge-picker dialogs are built lazily on first use and then
     * reshown with fresh values each time.
     */
    JDialog cfgDlg = null;
    JDialog detailsDlg = null;
    JDialog selBridgeDlg = null; // dlg for selecting engress bridges/untagged egress bridges

    // cfg dlg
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
    /**
     * Receives only digits through its key listener and is clamped to 1..4095 when it loses focus.
     */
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

    // details dlg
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

    // select bridge dlg gui
    JPanel jPanel1 = new JPanel();
    JButton selectOkBtn = new JButton();
    CheckTree checkTree1 = new CheckTree();
    Border border8;
    /**
     * Read-only views of the three bridge lists in the configure dialog. The picker writes
     * comma-and-space separated indexes into these panes, while the values actually sent come from
     * the bridge vectors, not from this text.
     */
    JEditorPane staticPortsCfgTF = new JEditorPane();
    JEditorPane forbiddenPortsCfgTF = new JEditorPane();
    JEditorPane untaggedPortsCfgTF = new JEditorPane();
    private boolean debug = false;
    /**
     * Created by initSNMPUtil; every table query and set goes through it, and this panel is
     * registered as its result listener.
     */
    SNMPUtil snmpUtil;
    private Applet applet;
    /**
     * Count read from the device before each table walk; -1 means the query failed and was already
     * reported, so run skips the walk.
     */
    private int totalVlanNum = -1;
    /**
     * Every known VLAN ID stored as a String by both loaders, so membership checks must pass
     * strings, as getNewVlanID and cfgOkBtn_actionPerformed do with i + "".
     */
    private Vector vlanAllIndex = new Vector();
    private VlanStaticTableModel tableModel = null;
    private boolean registered = false;

    /**
     * Parameter source that getParameter consults first; it is also handed to the SNMPUtil
     * instances and to each CommitDialog, and setParameterObject replaces it.
     */
    private ParameterObject po = new ParameterObject();

    /**
     * Bridge index to Bridge, rebuilt by GetconfiguredBridges; setDetailsValue uses it to find the
     * port row where each VLAN member belongs.
     */
    private Hashtable<Integer, Bridge> bridgeIndex2Bridge = new Hashtable();
    private static final Logger logger = AskeyLogger.getLogger(VlanStaticMgmt.class.getName());
    /**
     * Integer bridge indexes picked for the VLAN being configured, one vector per list.
     * getSelectedBridgeIndexes refills the one named by currentBridge, and checkLogic trims the
     * forbidden and untagged vectors in place before anything is sent.
     */
    private Vector engressBridges = new Vector();
    private Vector forbiddenBridges = new Vector();
    private Vector untaggedBridges = new Vector();
    /**
     * Bridges the picker may offer, filled by GetconfiguredBridges.getActiveBridge on its own
     * thread and filtered per list by rebuildTree.
     */
    private Vector bridgesCreated = new Vector();

    /**
     * Which list the picker edits, set by portSelectedBtn_actionPerformed to one of the three
     * constants below; -1 until the first pick.
     */
    private int currentBridge = -1;
    private static final int ENGRESS = 1;
    private static final int UNTAGGED = 2;
    private static final int FORBIDDEN = 3;
    // used for get ACTIVE bridges
    private GetconfiguredBridges getPortsTread = null;
    /**
     * Replaced by a new dialog on every commit call.
     */
    private CommitDialog commitDialog = null;
    /**
     * Pane that selectOkBtn_actionPerformed fills with the picked indexes; always set together
     * with currentBridge.
     */
    private JEditorPane curTf = null;

    // for checkedTree
    CheckTreeNode rootNode;
    /**
     * Model behind the picker tree; rebuildTree adds one node per displayed bridge below the root.
     */
    SecurityTreeModel checkTreeModel;
    JScrollPane jScrollPane3 = new JScrollPane();
    JScrollPane jScrollPane4 = new JScrollPane();
    JScrollPane jScrollPane5 = new JScrollPane();
    JScrollPane jScrollPane6 = new JScrollPane();
    JScrollPane jScrollPane7 = new JScrollPane();
    JScrollPane jScrollPane8 = new JScrollPane();

    // for singlevlanstatic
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
    /**
     * Port-by-PVC grid in the second details dialog; setDetailsValue swaps in a new JTable on
     * every call.
     */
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
     * Static, so the static table model and the bridge thread can reach it directly; each instance
     * that runs initSNMPUtil overwrites it.
     */
    private static UserStorageAPI userDbApi = null;
    private String currentManagedObject = null;
    /**
     * Default only until customInit parses DEVICE_TYPE; used as the device type key in every
     * storage lookup.
     */
    private int deviceType = 3;
    /**
     * Storage table holding one AMAStaticVlan record per VLAN and device; read by getDataFromDB
     * and cleared by clearDbTable.
     */
    private String tableName = "AMAStaticVlan";

    /**
     * main for standalone mode
     *
     * @param args String[]
     */
    public static void main(String[] args) {
        // Construction runs init, which creates snmpUtil, so setDebug can forward the flag at
        // once.
        VlanStaticMgmt amaVlanStaticCfg = new VlanStaticMgmt();

        amaVlanStaticCfg.setDebug(true);
        JFrame jFrame = new JFrame();

        jFrame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        jFrame.getContentPane().add(amaVlanStaticCfg, BorderLayout.CENTER);
        jFrame.pack();
        jFrame.setVisible(true);
        // Hands the visible panel to SNMPUtil's test setup, which lets the panel run without a
        // hosting applet.
        SNMPUtil.initForTest(amaVlanStaticCfg);
    }

    /**
     * constructure
     */
    public VlanStaticMgmt() {
        // Failures during setup are printed and the half-built panel is still returned.
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * constructor used for applet
     *
     * @param applet Applet
     */
    public VlanStaticMgmt(Applet applet) {
        // Stored before init because initSNMPUtil and GetconfiguredBridges both build their
        // SNMPUtil from this applet.
        this.applet = applet;

        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the widgets first and then wires models and helpers; an exception in jbInit is
     * printed and initializeAll still runs.
     */
    public void init() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        initializeAll();
    }

    //Component initialization.
    void jbInit() throws Exception {
        // Identical etched borders are created as separate objects, one per panel that uses them.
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

        // The main panel shows the VLAN table in the centre and the button row at the south.
        this.setLayout(borderLayout1);
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new
                VlanStaticCfgNew_refreshBtn_keyAdapter(this));
        // Each button gets a key listener as well as an action listener, so Enter on a focused
        // button behaves like a click; see the *_keyPressed methods.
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

        // cfg dlg gui
        cfgContentPanel.setLayout(gridBagLayout1);
        cfgOkBtn.setText("OK");
        cfgOkBtn.addKeyListener(new
                VlanStaticCfgNew_cfgOkBtn_keyAdapter(this));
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
        // The three status rows are built but stay hidden in every dialog; their labels and combos
        // still occupy grid rows 5 to 7.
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
        // The tooltip states the range that vlanIndexCfgTF_focusLost enforces.
        vlanIndexCfgTF.setToolTipText("1..4095");
        // The focus listener clamps the ID and the key listener drops non-digits; see
        // vlanIndexCfgTF_focusLost and vlanIndexCfgTF_keyTyped.
        vlanIndexCfgTF.addFocusListener(new VlanStaticMgmt_vlanIndexCfgTF_focusAdapter(this));
        vlanIndexCfgTF.addKeyListener(new VlanStaticMgmt_vlanIndexCfgTF_keyAdapter(this));

        vlanNameCfgTF.setText("");

        // details dlg gui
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
        // The details fields only display values copied in by setDetailsDlgValue, so they are made
        // read-only.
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

        // select dlg gui
        selectOkBtn.setText("OK");
        // The picker's OK button is the only way its modal dialog is hidden by this code, which
        // ends the blocking setVisible in setDefaultAndShowPortSelectDlg.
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

        // Preferred size of the whole panel when packed into a frame, as main does.
        this.setPreferredSize(new Dimension(800, 460));
        jScrollPane3.setVerticalScrollBarPolicy(ScrollPaneConstants.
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
        // The status fields of the details dialog stay hidden like the status rows of the
        // configure dialog.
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

        // Add and Modify get their action listeners here rather than beside their other settings;
        // the order does not affect which handler runs.
        addVlanBtn.addActionListener(new VlanStaticMgmt_addVlanBtn_actionAdapter(this));
        modifyVlanBtn.addActionListener(new VlanStaticMgmt_modifyVlanBtn_actionAdapter(this));

        // layout everything togather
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

        // The first table placed here is later replaced by the one built in initVlanTable, which
        // re-adds itself to this viewport.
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
        // The ID and name fields span five columns so the rows line up with the bridge rows, whose
        // ... buttons all end at column 5 anchored east even though they start in different
        // columns.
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
        // Each bridge pane sits in its own scroll pane in column 1, taking a small share of extra
        // height so long lists can scroll.
        cfgContentPanel.add(jScrollPane3, new GridBagConstraints(1, 2, 1, 1, 1.0,
                0.1
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(5, 5, 5, 5), 0, 0));
        jScrollPane3.getViewport().add(staticPortsCfgTF, null);
        cfgContentPanel.add(jScrollPane4, new GridBagConstraints(1, 3, 1, 1, 1.0,
                0.1
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(5, 5, 5, 5), 0, 0));
        jScrollPane4.getViewport().add(forbiddenPortsCfgTF, null);
        cfgContentPanel.add(jScrollPane5, new GridBagConstraints(1, 4, 1, 1, 1.0,
                0.1
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(5, 5, 5, 5), 0, 0));
        jScrollPane5.getViewport().add(untaggedPortsCfgTF, null);

        cfgBtnPanel.add(cfgOkBtn, null);
        cfgBtnPanel.add(cfgCancelBtn, null);
        detailsBtnPanel.add(detailsOkBtn, null);
        jPanel1.add(selectOkBtn, null);
        jScrollPane2.getViewport().add(checkTree1, null);
        // Second details dialog: jPanel3 holds the ID combo and name at the west, jPanel4 the port
        // grid in the centre, and jPanel6 the OK button at the south.
        jPanel3.add(jLabel18,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(30, 5, 10, 5), 0, 0));
        jPanel3.add(jLabel19,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 0, 0));
        jPanel3.add(jLabel20,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 0, 0));
        jPanel3.add(jLabel21,
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 0, 0));
        jPanel3.add(jLabel22,
                new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(10, 5, 30, 5), 0, 0));
        jPanel3.add(jComboBox1,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(30, 5, 10, 5), 0, 0));
        jPanel3.add(jTextField1,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(10, 5, 10, 5), 0, 0));
        jPanel3.add(jTextField2,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(10, 5, 10, 5), 0, 0));
        jPanel3.add(jTextField3,
                new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(10, 5, 10, 5), 0, 0));
        jPanel3.add(jTextField4,
                new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
                        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(10, 5, 30, 5), 0, 0));
        jPanel2.add(jPanel3, BorderLayout.WEST);
        jPanel2.add(jPanel4, BorderLayout.CENTER);
        jPanel4.add(jScrollPane9, null);
        jScrollPane9.getViewport().add(vlanDetailsTable, null);
        jPanel5.add(jPanel6, BorderLayout.SOUTH);
        jPanel6.add(jButton1, null);
        jPanel5.add(jPanel2, BorderLayout.CENTER);
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
        // Requires snmpUtil, which initSNMPUtil creates while the constructor runs.
        this.snmpUtil.setDebug(debug);
    }

    /**
     * set cursor to wait cursor
     */
    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    /**
     * set cursor to default cursor
     */
    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
        // The table header keeps its own cursor, so it is reset separately from the panel.
        this.staticVLANTable.getTableHeader().setCursor(UIUtil.getNormalCursor());
    }

    /**
     * set the button`s enable status
     *
     * @param b boolean
     */
    public void setBtnState(boolean b) {
        // false disables all six buttons; true enables only Add and Commit, leaving Details,
        // Modify and Delete to valueChanged and Refresh to the model thread's run.
        if (b == false) {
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
     * init whole SNMPUtil object
     */
    public void initSNMPUtil() {
        // Created once per panel; later calls reuse it and only re-register the listener.
        if (snmpUtil == null) {
            snmpUtil = new SNMPUtil(applet);
        }

        // set font type
        UIUtil.setAllComponentFont(this);

        // Removing first keeps exactly this panel as the result listener when the method runs
        // again.
        snmpUtil.removeConfigResultListener();
        snmpUtil.setConfigResultListener(this);

        userDbApi = ClientAPIUtil.getUserStorageAPI();
    }

    /**
     * init static vlan table
     */
    public void initVlanTable() {
        // The model survives repeated calls while the table is rebuilt around it.
        if (tableModel == null) {
            tableModel = new VlanStaticTableModel(this);
        }

        // Replaces the table made at field initialisation; adding it to the viewport below swaps
        // the view that is shown.
        staticVLANTable = new JTable(tableModel);
        staticVLANTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        ListSelectionModel rowSM = staticVLANTable.getSelectionModel();

        staticVLANTable.addMouseListener(new
                VlanStaticCfgNew_VlanStaticTableModel_mouseAdapter(this));
        rowSM.addListSelectionListener(this);
        jScrollPane1.getViewport().add(staticVLANTable);

        // Example widths: "VLAN ID" has 7 characters and gets 100, while "Full Bridging Status"
        // has 20 and gets 20 * 10 + 5 = 205.
        for (int i = 0;
                i < staticVLANTable.getTableHeader().getColumnModel().getColumnCount();
                i++) {
            // set all column`s width to 100, 10 for average column name string length plus space
            staticVLANTable.getColumnModel().getColumn(i).
                    setPreferredWidth(tableModel.getColumnName(i).length() > 10 ?
                            tableModel.getColumnName(i).length() * 10 + 5 : 100);

            // add tip text on every table column
            staticVLANTable.getTableHeader().getColumnModel().getColumn(i).
                    setHeaderRenderer(new TipHeaderCellRenderer(this,
                            tableModel));
        }

        for (int k = 0; k < staticVLANTable.getColumnCount(); k++) {
            staticVLANTable.getColumnModel().getColumn(k).setCellRenderer(new
                    MultiColorTableCellRenderer());
            // Columns from index 2 on are squeezed to zero width unless IPDSLAMConstants.debug is
            // set, so users see only ID and name while statuses and bridge lists stay in the model
            // for the dialogs.
            if (k > 1) {
                if (!IPDSLAMConstants.debug) {
                    staticVLANTable.getColumnModel().getColumn(k).setMinWidth(
                            0);
                    staticVLANTable.getColumnModel().getColumn(k).
                            setPreferredWidth(0);
                    staticVLANTable.getColumnModel().getColumn(k).setMaxWidth(0);
                }
            }
        }
    }

    /**
     * private method used to init parent frame
     */
    private void initParrentFrame() {
        // Sets the frame icon from UIUtil; the null branch only applies if the field was cleared.
        if (parrentFrame == null) {
            parrentFrame = new JFrame();
        }

        Image imageIcon = UIUtil.getFrameIcon();

        parrentFrame.setIconImage(imageIcon);
    }

    /**
     * private function to init whole jTree
     */
    private void initCheckTree() {
        // Root labelled Port List; rebuildTree adds bridge nodes below it each time the picker
        // opens.
        rootNode = new CheckTreeNode("Port List", true, false);
        checkTreeModel = new SecurityTreeModel(rootNode);
        this.checkTree1.setRootVisible(true);
        // The tree's cell editor is cast to CheckTreeCellEditor, and through it each check toggle
        // calls cellSelected on this panel.
        CheckCellSelectedListener listener = this;

        ( (CheckTreeCellEditor)this.checkTree1.getCellEditor()).
                addCellSelectListner(listener);
        this.checkTree1.setModel(checkTreeModel);
    }

    /**
     * use this method to process the global commit
     *
     * @return boolean
     */
    public boolean commit() {
        // A new dialog for every commit, given the shared parameter object; the return value is
        // whatever CommitDialog.commit reports.
        commitDialog = new CommitDialog(this, applet);
        commitDialog.setParameterObject(po);

        return commitDialog.commit();
    }

    /**
     * used to init all data
     */
    public void initializeAll() {
        // disable buttons
        setBtnState(false);
        // Buttons stay disabled until GetconfiguredBridges finds bridges. SNMP and storage access
        // must exist before the table model can load, and the check tree must exist before any
        // picker opens.
        initSNMPUtil();
        initVlanTable();
        initParrentFrame();

        initCheckTree();

        // Created once; the model thread starts it after each load attempt.
        if (getPortsTread == null) {
            getPortsTread = new GetconfiguredBridges();
        }
    }

    /**
     * this method is used to clear jtree
     */
    public void clearTree() {
        // Removes all bridge nodes but keeps the root; setDefaultSelect4Tree reloads the model
        // after rebuildTree adds the new ones.
        CheckTreeNode root = ( (CheckTreeNode)this.checkTree1.getModel().
                getRoot());

        if (root.getChildCount() > 0) {
            root.removeAllChildren();
        }
    }

    /**
     * this method is used to clear tree`s selection
     *
     * @param tree CheckTree
     */
    public void clearTreeSelection(CheckTree tree) {
        // Unchecks every node found depth-first; a null root leaves the tree untouched.
        CheckTreeNode root = (CheckTreeNode)tree.getModel().getRoot();

        if (root != null) {
            Enumeration enu = root.depthFirstEnumeration();
            while (enu.hasMoreElements()) {
                CheckTreeNode node = (CheckTreeNode)enu.nextElement();
                if (node.isChecked()) {
                    node.setChecked(false);
                }
            }
        }
    }

    /**
     * used to find the node which contains bridge index
     *
     * @param nodeParent CheckTreeNode
     * @param index int
     * @return CheckTreeNode
     */
    public CheckTreeNode findNode(CheckTreeNode nodeParent, int index) {
        // Returns the first node, in depth-first order, whose user object is a Bridge with the
        // given index, or null; non-Bridge nodes such as the root are skipped.
        Enumeration enu = nodeParent.depthFirstEnumeration();

        while (enu.hasMoreElements()) {
            CheckTreeNode node = (CheckTreeNode)enu.nextElement();
            if (node.getUserObject() instanceof Bridge) {
                if ( ( (Bridge)node.getUserObject()).getBridgeIndex() == index) {
                    return node;
                }
            }
        }

        return null;
    }

    /**
     * get engress bridge index list in engress bridge dlg
     *
     * @return ArrayList
     */
    public ArrayList getSelectedBridgeIndexes() {
        // The vector for the current list is emptied first, so afterwards it holds only what is
        // checked now; with currentBridge -1 no vector changes but checked bridges are still
        // returned.
        switch (currentBridge) {
            case ENGRESS:
                if (!engressBridges.isEmpty()) {
                    engressBridges.removeAllElements();
                }

                break;

            case UNTAGGED:
                if (!untaggedBridges.isEmpty()) {
                    untaggedBridges.removeAllElements();
                }
                break;

            case FORBIDDEN:
                if (!forbiddenBridges.isEmpty()) {
                    forbiddenBridges.removeAllElements();
                }

                break;

            default:
        }

        ArrayList bridgeList = new ArrayList();
        Enumeration enu = ( (CheckTreeNode)this.checkTree1.getModel().getRoot()).
                          depthFirstEnumeration();

        // Example: with currentBridge UNTAGGED and bridges 12 and 385 checked, untaggedBridges
        // ends as those two Integers in enumeration order and the returned list holds both Bridge
        // objects.
        while (enu.hasMoreElements()) {
            CheckTreeNode curNode = (CheckTreeNode)enu.nextElement();
            if ( (curNode.getUserObject() instanceof Bridge) &&
                curNode.isChecked()) {
                Bridge curBridge = (Bridge)curNode.getUserObject();
                int index = curBridge.getBridgeIndex();

                bridgeList.add(curBridge);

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
                }
            }
        }
        return bridgeList;
    }

    /**
     * private method, used get current VLAN Number
     *
     * @return int
     */
    private int getCurVlanNum() {
        // A null or SnmpNull reply shows either a timeout note or the last error string and
        // returns -1, which makes run skip the device walk.
        Object obj = snmpUtil.queryValues(".1.3.6.1.2.1.17.7.1.1.4.0", SNMPUtil.QUERY_TYPE_SCALAR);
        if (obj == null || obj instanceof SnmpNull) {
            if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
            } else {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                    snmpUtil.getLastErrorString(),
                                    0);
            }
            return -1;
        }
        SnmpVar var = (SnmpVar)obj;
        // The scalar's text form is parsed as the VLAN count.
        return Integer.parseInt(var.toString());
    }

    /**
     * Keeps only the bridges whose index appears in the second vector: {5, 9, 12} with [9] gives
     * {9}. Removal works on a clone, so the first vector stays unchanged.
     */
    private Vector getAllBridges(Vector allBridges, Vector forbiddenBridges) {
        Vector retVector = (Vector)allBridges.clone();

        for (Bridge bridge: (Vector<Bridge>) allBridges) {
            if (!forbiddenBridges.contains(new Integer(bridge.getBridgeIndex()))) {
                retVector.remove(bridge);
            }
        }
        return retVector;
    }

    /**
     * Returns a clone of the first vector without the bridges whose index is in the second: {5, 9,
     * 12} less [9] gives {5, 12}.
     */
    private Vector getSubBridges(Vector allBridges, Vector forbiddenBridges) {
        Vector retVector = (Vector)allBridges.clone();

        for (Bridge bridge: (Vector<Bridge>) allBridges) {
            if (forbiddenBridges.contains(new Integer(bridge.getBridgeIndex()))) {
                retVector.remove(bridge);
            }
        }
        return retVector;
    }

    /**
     * What the picker offers depends on the list being edited: egress choices exclude forbidden
     * bridges, forbidden choices exclude egress bridges, and untagged choices are limited to the
     * current egress bridges, so untagged stays a subset of egress.
     */
    private void rebuildTree() {
        clearTree();

        Vector displayBridges = null;
        switch (currentBridge) {
            case ENGRESS:
                displayBridges = getSubBridges(bridgesCreated, forbiddenBridges);
                break;

            case UNTAGGED:
                displayBridges = getAllBridges(bridgesCreated, engressBridges);
                break;

            case FORBIDDEN:
                displayBridges = getSubBridges(bridgesCreated, engressBridges);
                break;

            default:
        }
        for (int i = 0; i < displayBridges.size(); i++) {
            Object o = displayBridges.elementAt(i);
            // Only Bridge elements become tree nodes.
            if (o instanceof Bridge) {
                checkTreeModel.addBridgeNode( (Bridge)o);
            }
        }
    }

    /**
     * this method is used to find and select by default all bridges in ports
     *
     * @param ports String
     */
    public void setDefaultSelect4Tree(String ports) {
        // Rebuilds and reloads the tree, then checks each bridge listed in ports that is present,
        // marks its ancestors checked without changing their other children, and expands and
        // scrolls to it. Listed bridges that rebuildTree did not offer are skipped.
        rebuildTree();

        rootNode = (CheckTreeNode)this.checkTree1.getModel().getRoot();
        checkTreeModel.reload(rootNode);

        CheckTreeNode root = (CheckTreeNode)this.checkTree1.getModel().
                             getRoot();
        TreePath path;
        // VlanBridges turns the pane text into Bridge objects; only their indexes are used for
        // matching.
        VlanBridges vlanBridges = new VlanBridges(ports);
        Vector list = vlanBridges.getBridges();

        for (int i = 0; i < list.size(); i++) {
            CheckTreeNode nodeMatch = findNode(root,
                                               ( (Bridge)list.elementAt(i)).
                                               getBridgeIndex());
            if (nodeMatch != null) {
                nodeMatch.setChecked(true);
            }

            if (nodeMatch != null) {
                //if node not display in treeview, then expands the root
                path = new TreePath(nodeMatch.getPath());

                for (int ii = 0; ii < path.getPathCount(); ii++) {
                    ( (CheckTreeNode)path.getPathComponent(ii)).
                            setCheckedNoAffectChild(true);
                }

                this.checkTree1.expandPath(path);

                checkTree1.scrollPathToVisible(path);
            }
        }
    }

    /**
     * private method, used to check logic
     *
     * @param staticBridges Vector
     * @param forbiddenBridges Vector
     * @param untaggedBridges Vector
     * @return String[]
     */
    private String[] checkLogic(Vector staticBridges, Vector forbiddenBridges,
                                Vector untaggedBridges) {
        // Example: static [3, 7], forbidden [7, 9] and untagged [3, 5] give "3,7", "9" and "3".
        // Because callers pass the field vectors, forbiddenBridges and untaggedBridges are also
        // trimmed in place to [9] and [3].
        String[] newInput = {
                "", "", ""};

        /* the method will automate the vlan static egress ports, forbidden ports, untagged ports
            1. static <= no restricte
            2. forbidden <= forbidden - (static interect forbidden)
            3. untagged <= static interect untagged
         */
        // static
        for (int i = 0; i < staticBridges.size(); i++) {
            // Joined with commas and no spaces, the form VlanCurrentState.translate receives in
            // addVLAN and modifyVLAN.
            if (i == 0) {
                newInput[0] = "" + staticBridges.elementAt(i);
            } else {
                newInput[0] = newInput[0] + "," + staticBridges.elementAt(i);
            }
        }

        // forbidden

        // remove static bridges from forbidden
        for (int i = forbiddenBridges.size() - 1; i >= 0; i--) {
            // Walking backwards keeps the indexes of elements not yet visited valid after
            // removeElementAt.
            Object o = forbiddenBridges.elementAt(i);
            if (staticBridges.contains(o)) {
                forbiddenBridges.removeElementAt(i);
            }
        }
        for (int i = 0; i < forbiddenBridges.size(); i++) {
            if (i == 0) {
                newInput[1] = "" + forbiddenBridges.elementAt(i);
            } else {
                newInput[1] = newInput[1] + "," + forbiddenBridges.elementAt(i);
            }
        }

        // untagged

        // untagged interect static
        for (int i = untaggedBridges.size() - 1; i >= 0; i--) {
            // Same backward walk; here an element is dropped when it is not among the static
            // bridges.
            Object o = untaggedBridges.elementAt(i);
            if (!staticBridges.contains(o)) {
                untaggedBridges.removeElementAt(i);
            }
        }
        for (int i = 0; i < untaggedBridges.size(); i++) {
            if (i == 0) {
                newInput[2] = "" + untaggedBridges.elementAt(i);
            } else {
                newInput[2] = newInput[2] + "," + untaggedBridges.elementAt(i);
            }
        }

        return newInput;
    }

    /**
     * private method
     * user this method to delete static vlan
     *
     * @param rows int[]
     */
    private void deleteSelectedVLAN(int[] rows) {
        // Every selected row becomes one set in a single multi-value request: the VLAN ID from
        // column 0 is the OID suffix and the value is 6. Example: rows with IDs 10 and 20 give two
        // OIDs ending in .9.10 and .9.20.
        int vlanIndex;
        String cfgOid;
        SnmpInt cfgVal;

        // build snmp agent query array
        int n = rows.length;
        String[] oids = new String[n];
        SnmpInt[] vals = new SnmpInt[n];

        for (int i = 0; i < rows.length; i++) {
            vlanIndex = Integer.parseInt(staticVLANTable.getValueAt(rows[i], 0) +
                                         "");
            cfgOid = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.9." + vlanIndex;

            cfgVal = new SnmpInt(6);

            oids[i] = cfgOid;
            vals[i] = cfgVal;
        }

        try {
            // The outcome arrives in setResult, which restores the cursor; only an exception
            // thrown here restores it directly.
            snmpUtil.setValues(oids, vals, SNMPUtil.SET_MULTIPLE_VALUE,
                               "DeleteVLANTask");
        } catch (Exception e) {
            setNormalCursor();
        }

    }

    /**
     * private method, used to add VLAN trail
     *
     * @param vlanId int
     */
    private void addVLAN(int vlanId) {
        // Only the upper bound is checked here; the lower bound comes from the focus-lost clamp on
        // the ID field.
        setBusyCursor();
        //exit the method if the vlan index is outof allowed area
        if (vlanId > 4095) {
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "Input verify", "VLAN Id out of range!",
                                "The VLAN Id cann't exceed 4096");
            return;
        }

        // hide cfgDlg
        cfgDlg.setVisible(false);

        // build oid string array
        String[] oids = {
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + vlanId,
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanId,
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + vlanId,
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanId,
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.9." +
                vlanId};

        // build snmp var array
        String[] newInput = checkLogic(engressBridges, forbiddenBridges,
                                       untaggedBridges);

        // Values match the OIDs by position: the name goes to column 2, the three bridge lists to
        // columns 3 to 5 and 4 to column 9, each OID suffixed with the VLAN ID.
        String vlanName = vlanNameCfgTF.getText();
        String val1 = newInput[0];
        String val2 = newInput[1];
        String val3 = newInput[2];

        // Comma lists become byte arrays through VlanCurrentState.translate, which SnmpAskeyBits
        // then wraps as SNMP values.
        byte[] bits1 = VlanCurrentState.translate(val1);
        byte[] bits2 = VlanCurrentState.translate(val2);
        byte[] bits3 = VlanCurrentState.translate(val3);

        SnmpVar[] vals = {
                new SnmpString(vlanName),
                SnmpAskeyBits.getSnmpAskeyBits(bits1),
                SnmpAskeyBits.getSnmpAskeyBits(bits2),
                SnmpAskeyBits.getSnmpAskeyBits(bits3),
                new SnmpInt(4)};

        // On success setResult reloads the table from the device, so the new row appears only
        // after the agent accepts it.
        try {
            snmpUtil.setValues(oids, vals, SNMPUtil.SET_MULTIPLE_VALUE,
                               "VLANConfigureTask");
        } catch (Exception e) {
            e.printStackTrace();
            setNormalCursor();
        }
    }

    /**
     * private method, used to modify VLAN trail
     *
     * @param vlandId int
     */
    private void modifyVLAN(int vlandId) {
        // Unlike addVLAN, the name is not sent and column 9 receives 1; only the three bridge
        // lists are rewritten for this VLAN ID.
        setBusyCursor();
        // hide cfgDlg
        cfgDlg.setVisible(false);

        // build oid string array
        String[] oids = {
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlandId,
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + vlandId,
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlandId,
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.9." + vlandId
        };

        // build snmp var array
        String[] newInput = checkLogic(engressBridges, forbiddenBridges,
                                       untaggedBridges);

        String val1 = newInput[0];
        String val2 = newInput[1];
        String val3 = newInput[2];

        byte[] bits1 = VlanCurrentState.translate(val1);
        byte[] bits2 = VlanCurrentState.translate(val2);
        byte[] bits3 = VlanCurrentState.translate(val3);

        SnmpVar[] vals = {
                SnmpAskeyBits.getSnmpAskeyBits(bits1),
                SnmpAskeyBits.getSnmpAskeyBits(bits2),
                SnmpAskeyBits.getSnmpAskeyBits(bits3),
                new SnmpInt(1)};

        try {
            snmpUtil.setValues(oids, vals, SNMPUtil.SET_MULTIPLE_VALUE,
                               "VLANConfigureTask");
        } catch (Exception e) {
            e.printStackTrace();
            setNormalCursor();
        }
    }

    /**
     * this method is used to set value to Details Dlg
     *
     * @param vlanID int
     */
    public void setDetailsDlgValue(int vlanID) {
        // Finds the row whose column 0 string equals the ID and copies the name and the hidden
        // bridge columns 5 to 7 into the first details dialog; an ID with no row leaves the fields
        // as they were.
        for (int row = 0; row < staticVLANTable.getRowCount(); row++) {
            Object o = staticVLANTable.getValueAt(row, 0);
            if (o.equals(vlanID + "")) {
                this.vlanIndexDetailsCB.setSelectedItem(vlanID + "");
                this.vlanNameDetailsTF.setText(staticVLANTable.getValueAt(row, 1) + "");
                this.staticDetailsTF.setText(tableModel.getValueAt(row, 5) + "");
                this.forbiddenDetailsTF.setText(tableModel.getValueAt(row, 6) +
                        "");
                this.untaggedDetailsTF.setText(tableModel.getValueAt(row, 7) + "");
                return;
            }
        }
    }

    /**
     * this method is used to popup select bridge dlg
     */
    private void setDefaultAndShowPortSelectDlg(String ports) {
        // Builds the modal picker on first use. Every call then pre-checks the bridges already
        // listed in ports and packs and centres the dialog, and setVisible blocks until
        // selectOkBtn_actionPerformed hides it.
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

        setDefaultSelect4Tree(ports);
        selBridgeDlg.pack();

        // Centring example: a 1280x1024 screen and a 500x400 dialog give location (390, 312).
        Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
        selBridgeDlg.setLocation(new Point(size.width / 2 -
                                           (selBridgeDlg.getSize().width / 2),
                                           size.height / 2 -
                                           (selBridgeDlg.getSize().height / 2)));

        selBridgeDlg.setVisible(true);
    }

    /**
     * this method is used to popup details dlg with selected row
     */
    private void setDefaultAndShowDetailsDlg() {
        // Same flow as showDetailsDlg but for the dialog with text panes: the combo is refilled
        // from vlanAllIndex in stored order, and choosing an item reloads the fields through
        // setDetailsDlgValue.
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

            // The listener is added only when the dialog is first built, so it is never registered
            // twice.
            vlanIndexDetailsCB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    int vlanID = 0;
                    if (vlanIndexDetailsCB.getSelectedItem() != null) {
                        vlanID = Integer.parseInt(vlanIndexDetailsCB.
                                                  getSelectedItem() + "");
                    }
                    setDetailsDlgValue(vlanID);
                }
            });
        }

        if (vlanIndexDetailsCB.getItemCount() > 0) {
            vlanIndexDetailsCB.removeAllItems();
        }
        for (int i = 0; i < vlanAllIndex.size(); i++) {
            vlanIndexDetailsCB.addItem(vlanAllIndex.elementAt(i));
        }

        int selRow = staticVLANTable.getSelectedRow();

        // selRow is between 0 and staticVlanTable.getRowCount(),inclusive
        selRow = selRow > -1 ? selRow : 0;

        // With an empty table the dialog is not shown.
        if (staticVLANTable.getRowCount() > selRow) {
            int staticVlan = Integer.parseInt(staticVLANTable.getValueAt(selRow, 0) +
                                              "");
            setDetailsDlgValue(staticVlan);

            Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
            detailsDlg.setLocation(new Point(size.width / 2 -
                                             (detailsDlg.getSize().width / 2),
                                             size.height / 2 -
                                             (detailsDlg.getSize().height / 2)));
            detailsDlg.setVisible(true);
        }
    }

    /**
     * Opens the grid view of a VLAN. The combo lists every known ID, the selected table row (or
     * the first row) picks the initial VLAN, and the listener redraws the grid whenever another ID
     * is chosen.
     */
    private void showDetailsDlg() {
        if (this.jFrame1 == null) {
            jFrame1 = new JFrame();

            Image imageIcon = UIUtil.getFrameIcon();

            jFrame1.setIconImage(imageIcon);
        }

        if (this.jDialog1 == null) {
            jDialog1 = new JDialog(UIUtil.getFrame(this), "VLAN Details", true);
            jDialog1.setTitle("VLAN Details");
            jDialog1.setSize(800, 500);
            jDialog1.setModal(true);

            jDialog1.getContentPane().add(jPanel5);
            UIUtil.setAllComponentFont(jPanel5);

            jDialog1.addComponentListener(new
                    VlanStaticCfgNew_detailsDlg_componentAdapter(this));
            // Registered once, when the dialog is first built; parsing the combo item assumes it
            // holds a numeric ID string.
            jComboBox1.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    int vlanID = 0;
                    if (jComboBox1.getSelectedItem() != null) {
                        vlanID = Integer.parseInt(jComboBox1.getSelectedItem() + "");
                    }
                    setDetailsValue(vlanID);
                }
            });
        }

        if (jComboBox1.getItemCount() > 0) {
            jComboBox1.removeAllItems();
        }
        // vlanAllIndex holds strings, so the order is textual: "10" comes before "9".
        Collections.sort(this.vlanAllIndex);
        for (int i = 0; i < vlanAllIndex.size(); i++) {
            jComboBox1.addItem(vlanAllIndex.elementAt(i));
        }

        int selRow = staticVLANTable.getSelectedRow();

        // selRow is between 0 and staticVlanTable.getRowCount(),inclusive
        selRow = selRow > -1 ? selRow : 0;

        if (staticVLANTable.getRowCount() > selRow) {
            int staticVlan = Integer.parseInt(staticVLANTable.getValueAt(selRow, 0) +
                                              "");
            setDetailsValue(staticVlan);

            Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
            jDialog1.setLocation(new Point(size.width / 2 -
                                           (jDialog1.getSize().width / 2),
                                           size.height / 2 -
                                           (jDialog1.getSize().height / 2)));
            jDialog1.setVisible(true);
        }

        // Renderers for the main table are reapplied once the modal dialog has closed.
        for (int k = 0; k < staticVLANTable.getColumnCount(); k++) {
            staticVLANTable.getColumnModel().getColumn(k).setCellRenderer(new
                    MultiColorTableCellRenderer());
        }
    }

    /**
     * Builds a 50 by 9 grid for the VLAN whose ID matches column 0. Rows 0 to 47 are Port 1 to
     * Port 48, rows 48 and 49 are GbE 1 and GbE 2, and columns 1 to 8 hold one entry per bridge on
     * that port. Each member is placed through bridgeIndex2Bridge by its port index and marked T
     * for egress but not untagged, U for untagged or F for forbidden, in the first empty cell of
     * its row.
     */
    public void setDetailsValue(int vlanID) {
        for (int row = 0; row < staticVLANTable.getRowCount(); row++) {
            Object o = staticVLANTable.getValueAt(row, 0);
            if (o.equals(vlanID + "")) {
                this.jComboBox1.setSelectedItem(vlanID + "");
                this.jTextField1.setText(staticVLANTable.getValueAt(row, 1) + "");

                String[] col = {
                        "", "PVC 1", "PVC 2", "PVC 3",
                        "PVC 4", "PVC 5", "PVC 6",
                        "PVC 7", "PVC 8"};

                String[][] vals = new String[50][9];
                // Example: i = 49 gives row 48 labelled "GbE 1", which is where bridges with port
                // index 49 land.
                for (int i = 1; i < 51; i++) {
                    Arrays.fill(vals[i - 1], "");
                    if (i < 49) {
                        vals[i - 1][0] = "Port " + i;
                    } else {
                        vals[i - 1][0] = "GbE " + (i - 48);
                    }
                }

                tableModel.getValueAt(row, 5);

                VlanBridges vlanBridges = new VlanBridges(tableModel.getValueAt(
                        row, 5) + "");
                Vector<Bridge> vlanStaticBridges = vlanBridges.getBridges();

                VlanBridges vlanBridges1 = new VlanBridges(tableModel.getValueAt(
                        row, 7) + "");
                Vector<Bridge> vlanUntaggedBridges = vlanBridges1.getBridges();

                // tagged bridges: static bridges that are not untagged
                Vector<Bridge> vec = new Vector();
                Enumeration e = vlanStaticBridges.elements();
                Bridge b = null;

                // Tagged membership depends on Bridge equality in contains.
                while (e.hasMoreElements()) {
                    b = (Bridge)e.nextElement();
                    if (vlanUntaggedBridges.contains(b) == false) {
                        vec.addElement(b);
                        logger.debug(b);
                    }
                }

                for (int j = 0; j < vec.size(); j++) {
                    int bridgeIndex = (vec.elementAt(j)).getBridgeIndex();
                    Bridge br = bridgeIndex2Bridge.get(new Integer(
                            bridgeIndex));
                    // Bridges not in bridgeIndex2Bridge get no cell in the grid.
                    if (br != null) {
                        // Once all eight PVC columns of a port are taken, further entries for that
                        // port are not shown.
                        for (int col1 = 1; col1 < vals[0].length; col1++) {
                            if (vals[br.getPortIndex() - 1][col1] == "" ||
                                vals[br.getPortIndex() - 1][col1].equals("")) {
                                vals[br.getPortIndex() - 1][col1] = br.getPVC() +
                                        "  T";
                                break;
                            }
                        }
                    }
                }

                for (int j = 0; j < vlanUntaggedBridges.size(); j++) {
                    int bridgeIndex = (vlanUntaggedBridges.elementAt(j)).
                            getBridgeIndex();
                    Bridge br = bridgeIndex2Bridge.get(new Integer(
                            bridgeIndex));
                    if (br != null) {
                        for (int col1 = 1; col1 < vals[0].length; col1++) {
                            if (vals[br.getPortIndex() - 1][col1] == "" ||
                                vals[br.getPortIndex() - 1][col1].equals("")) {
                                vals[br.getPortIndex() - 1][col1] = br.getPVC() +
                                        "  U";
                                break;
                            }
                        }
                    }
                }

                VlanBridges vlanBridges2 = new VlanBridges(tableModel.getValueAt(
                        row, 6) + "");
                Vector<Bridge> vlanForbiddenBridges = vlanBridges2.getBridges();

                for (int j = 0; j < vlanForbiddenBridges.size(); j++) {
                    int bridgeIndex = (vlanForbiddenBridges.elementAt(j)).
                            getBridgeIndex();
                    Bridge br = bridgeIndex2Bridge.get(new Integer(
                            bridgeIndex));
                    if (br != null) {
                        // Starts at column 0, which always holds the row label and is passed over,
                        // and stops before column 8, so forbidden entries use columns 1 to 7.
                        for (int col1 = 0; col1 < vals[0].length - 1; col1++) {
                            if (vals[br.getPortIndex() - 1][col1] == "" ||
                                vals[br.getPortIndex() - 1][col1].equals("")) {
                                vals[br.getPortIndex() - 1][col1] = br.getPVC() +
                                        "  F";
                                break;
                            }
                        }
                    }
                }

                DefaultTableModel df = new DefaultTableModel(vals,
                        col);

                vlanDetailsTable = new JTable(df);

                for (int k = 0; k < vlanDetailsTable.getColumnCount(); k++) {
                    vlanDetailsTable.getColumnModel().getColumn(k).setCellRenderer(new
                            MultiColorTableCellRenderer());
                }

                // Disabled so the grid can only be viewed.
                vlanDetailsTable.setEnabled(false);

                // Adding the new table to the viewport replaces the previous grid.
                jScrollPane9.getViewport().add(vlanDetailsTable, null);

                return;
            }
        }
    }

    /**
     * private method, used to get a new vlan id
     *
     * @return int
     */
    private int getNewVlanID() {
        // Returns the lowest ID from 1 to 4093 that is not in vlanAllIndex, or -1 when all are
        // taken. Example: with "1", "2" and "4" present it returns 3.
        int i = 1;
        int ret = -1;

        while (true) {
            if (!this.vlanAllIndex.contains(i + "")) {
                return i;
            }

            if (++i >= 4094) {
                break;
            }
        }

        return ret;
    }

    /**
     * Splits a comma-separated list into Integers: "12,40" gives [12, 40]. An empty string gives
     * an empty vector, and a non-numeric token throws NumberFormatException.
     */
    private Vector getBridges(String bridgeString) {
        Vector v = new Vector();
        StringTokenizer str = new StringTokenizer(bridgeString, ",");
        while (str.hasMoreElements()) {
            String s = (String)str.nextElement();
            v.add(Integer.valueOf(s));
        }
        return v;
    }

    /**
     * private method used to popup configure dlg
     *
     * @param row int, row==-1 means need creation
     */
    private void setDefaultAndShowConfigureDlg(int row) {
        // Builds the modal configure dialog once. For an existing row the ID and name are locked
        // and the three vectors are parsed from hidden columns 5 to 7, so checkLogic starts from
        // the stored lists; for a new VLAN the next free ID and a default name are filled in and
        // the vectors emptied.
        if (cfgDlg == null) {
            cfgDlg = new JDialog(UIUtil.getFrame(this), "", true);
            cfgDlg.setSize(700, 500);
            cfgDlg.setModal(true);
            cfgDlg.getContentPane().add(cfgBtnPanel, BorderLayout.SOUTH);
            cfgDlg.getContentPane().add(cfgContentPanel, BorderLayout.CENTER);
            cfgDlg.addComponentListener(new
                                        VlanStaticCfgNew_cfgDlg_componentAdapter(this));

            // Choices for the hidden status combos; they are added once, along with the dialog.
            bridgeStatusCfgCB.addItem("Restricted");
            bridgeStatusCfgCB.addItem("Unrestricted");
            bridgeStatusCfgCB.addItem("Residential");

            floodStatusCfgCB.addItem("Enable");
            floodStatusCfgCB.addItem("Disable");

            bcStatusCfgCB.addItem("Enable");
            bcStatusCfgCB.addItem("Disable");

            // set font type
            UIUtil.setAllComponentFont(cfgBtnPanel);
            UIUtil.setAllComponentFont(cfgContentPanel);

        }

        int vlanIndex = -1;

        // now set prevsious vlan trail`s value
        if (row >= 0) {
            vlanIndexCfgTF.setText(staticVLANTable.getValueAt(row, 0) + "");
            vlanIndexCfgTF.setEditable(false);
            vlanNameCfgTF.setText(staticVLANTable.getValueAt(row, 1) + "");
            vlanNameCfgTF.setEditable(false);
            staticPortsCfgTF.setText(tableModel.getValueAt(row, 5) + "");
            forbiddenPortsCfgTF.setText(tableModel.getValueAt(row, 6) + "");
            untaggedPortsCfgTF.setText(tableModel.getValueAt(row, 7) + "");

            cfgDlg.setTitle("Modify VLAN");

            // New vectors replace the fields here, so edits to these lists never touch the table
            // model's strings.
            engressBridges = getBridges(tableModel.getValueAt(row, 5) + "");
            forbiddenBridges = getBridges(tableModel.getValueAt(row, 6) + "");
            untaggedBridges = getBridges(tableModel.getValueAt(row, 7) + "");
        } else {
            vlanIndex = getNewVlanID();

            vlanIndexCfgTF.setText(vlanIndex + "");
            vlanIndexCfgTF.setEditable(true);
            // Example: a next free ID of 3 gives the name VLAN-3.
            vlanNameCfgTF.setText("VLAN-" + vlanIndex);
            vlanNameCfgTF.setEditable(true);
            staticPortsCfgTF.setText("");
            forbiddenPortsCfgTF.setText("");
            untaggedPortsCfgTF.setText("");

            cfgDlg.setTitle("Add VLAN");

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

        Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
        cfgDlg.setLocation(new Point(size.width / 2 - (cfgDlg.getSize().width / 2),
                                     size.height / 2 -
                                     (cfgDlg.getSize().height / 2)));
        // Blocks until OK or Cancel hides the dialog.
        cfgDlg.setVisible(true);
    }

    /**
     * Case-sensitive replace of every "Vlan": "Vlan-5" becomes "VLAN-5" while "vlan-5" stays.
     * Applied to names read from the device before display.
     */
    public String getVlanName(String value) {
        String newValue = "";

        // replace string "Vlan" with "VLAN"
        newValue = value.replaceAll("Vlan", "VLAN");
        return newValue;
    }

    /**
     * Forces a device walk instead of a storage read and disables the buttons until the model
     * thread and GetconfiguredBridges enable them again.
     */
    void refreshBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();

        staticVLANTable.revalidate();
        // disable btn
        setBtnState(false);
        tableModel.setDataSourceFromDb(false);
        tableModel.refresh();
    }

    void addVlanBtn_actionPerformed(ActionEvent e) {
        action = Add_Action;
        // Stops at 512 known VLANs before the dialog opens.
        if (vlanAllIndex.size() >= 512) {
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "The system VLAN number has reached maximum");
            return;
        }

        setDefaultAndShowConfigureDlg( -1);
    }

    void delVlanBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        // Deletes every selected row, not only the first; the cursor stays busy until setResult.
        deleteSelectedVLAN(staticVLANTable.getSelectedRows());
        staticVLANTable.revalidate();
    }

    void modifyVlanBtn_actionPerformed(ActionEvent e) {
        action = Modify_Action;
        // The dialog opens for the lowest selected row.
        setDefaultAndShowConfigureDlg(staticVLANTable.getSelectedRow());
    }

    void detailsBtn_actionPerformed(ActionEvent e) {
        showDetailsDlg();
    }

    void commitBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();

        // Runs the commit between busy and normal cursors; its boolean result is not used here.
        this.commit();

        setNormalCursor();
    }

    /**
     * For an add, the typed ID and name must both differ from every loaded entry. Then an ID
     * already in vlanAllIndex is modified and any other ID is added. An ID that does not parse,
     * such as an empty field, shows a message instead.
     */
    void cfgOkBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();

        try {
            int index = Integer.parseInt(vlanIndexCfgTF.getText());
            String indexStr = vlanIndexCfgTF.getText();
            String nameStr = vlanNameCfgTF.getText() ;
            if(this.action.equals(Add_Action)){
                for (int i = 0; i < this.indexVec.size(); i++) {
                    // Compares position by position in indexVec and nameVec, which the loaders
                    // fill in step.
                    if (indexStr.equals(indexVec.get(i)) || nameStr.equals(nameVec.get(i))) {
                        SNMPUtil.showStatus(UIUtil.getWindow(this), "Information",
                                            "Invalid VLAN ID or VLAN Name!", "", 2);
                        return ;
                    }
                }
            }

            if (vlanAllIndex.contains(index + "")) {
                modifyVLAN(index);
            } else {
                addVLAN(index);
            }

            // Clearing the selection disables Details, Modify and Delete through valueChanged.
            this.staticVLANTable.clearSelection();
        } catch (NumberFormatException ex) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Information",
                                "Valid VLAN ID!", "", 2);
        }
    }

    void cfgCancelBtn_actionPerformed(ActionEvent e) {
        setNormalCursor();
        // Closing without sending leaves the bridge vectors as they were edited; the next opening
        // of the dialog resets them.
        cfgDlg.setVisible(false);
    }

    void portSelectedBtn_actionPerformed(ActionEvent e) {
        // The source button decides which pane and which list the picker edits; the pane's current
        // text seeds the check marks.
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

        setDefaultAndShowPortSelectDlg(curTf.getText());
    }

    void treeSelection_valueChanged(TreeSelectionEvent e) {
    }

    /* implement method of CheckCellSelectedListener */
    public void cellSelected(CheckTreeNode node) {
        // Passes a check or uncheck on to the node's parents through CheckTreeNode.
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
     * Reads the checked bridges into the active list. For egress and untagged lists it refuses
     * both GbE bridges together: when bridge 385 on port 49 and bridge 386 on port 50 are both
     * checked, a warning is shown and both leave the list and its vector. The remaining indexes
     * are written to the pane with comma and space, e.g. "12, 40".
     */
    void selectOkBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        selBridgeDlg.setVisible(false);
        ArrayList bridgeList = getSelectedBridgeIndexes();
        if (curTf.equals(forbiddenPortsCfgTF) == false) {
            // add check logic for dual-gbe
            Bridge temp1 = new Bridge(49, 385, -1, -1);
            Bridge temp2 = new Bridge(50, 386, -1, -1);

            // Matching relies on Bridge equality with the two bridges built just above.
            if (bridgeList.contains(temp1) && bridgeList.contains(temp2)) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Warning",
                                    "Cann't add two ethernet ports together for engress ports/untagged egress ports into one VLAN.", 0);

                bridgeList.remove(temp1);
                bridgeList.remove(temp2);
                // Only the egress and untagged vectors reach this branch, since forbidden picks
                // skip the GbE check.
                Vector members = (this.currentBridge == ENGRESS) ? engressBridges : untaggedBridges;
                members.remove(new Integer(temp1.getBridgeIndex()));
                members.remove(new Integer(temp2.getBridgeIndex()));
            }
        }
        String str = "";
        int index = -1;
        Bridge tempBridge;
        for (int i = 0; i < bridgeList.size(); i++) {
            tempBridge = (Bridge)bridgeList.get(i);
            index = tempBridge.getBridgeIndex();

            str += index;
            if (i != bridgeList.size() - 1) {
                str += ", ";
            }

        }

        curTf.setText(str);

        setNormalCursor();
    }

    /* event handle method for double click on the table */
    void VlanStaticTableModel_handleDoubleClick(MouseEvent e) {
        // Needs at least two clicks and an enabled Commit button, which means bridges have been
        // loaded; the dialog opens on the current selection, and the clicked row itself is not
        // used.
        if(e.getClickCount()>=2 &&  commitBtn.isEnabled()){
            staticVLANTable.rowAtPoint(e.getPoint());
            showDetailsDlg();
        }
    }

    /* for Parameter change listener */
    public String getParameter(String param) {
        // Looks in the parameter object first, then in the applet or Utility parameters, and
        // finally in built-in defaults for a fixed set of keys. Example: PORT with no other source
        // yields "161"; any other missing key returns null.
        if (po != null) {
            if (po.getParameter(param) != null) {
                return (String)po.getParameter(param);
            }
        }

        String host = null ;
        if (this.applet != null) {
            host = this.applet.getParameter(param);
        } else {
            host = (String)Utility.getParameter(param);
        }

        if(host ==null) {
            if (param.equals("HOST")) {
                host = "localhost";
            }

            if (param.equals("MS_HOST")){
                host = "localhost";
            }
            if (param.equals("MS_MODE")) {
                host = "3";
            }

            if (param.equals("PORT")) {
                host = "161";
            }

            if (param.equals("MS_PORT")) {
                host = "9001";
            }

            if (param.equals("DEVICE_TYPE")) {
                host = String.valueOf(5);
            }

            if (param.equals("CLIENT_CLASS_NAME")) {
                host = "com.adventnet.management.transport.TcpClientTransportImpl";
            }

            if (param.equals("CLIENT_SERVER")) {
                host = "TCP";
            }

            if (param.equals("URLPREFIX")) {
                host = "./projects/MiniDslamChassis/xml";
            }

            if (param.equals("DEVICE_TYPE")) {
                host = String.valueOf(5);
            }
        }
        return host ;
    }

    /**
     * Entry point once parameters exist: records the managed object name and device type, then
     * loads from storage unless needRefresh asks for a device query. DEVICE_TYPE must parse as an
     * integer, and getParameter falls back to 5 when nothing supplies it.
     */
    public void customInit(Applet applet) {
        snmpUtil.setParameterObject(this.po);
        this.currentManagedObject = this.getParameter("ManagedObjectName");
        this.deviceType = Integer.parseInt(this.getParameter("DEVICE_TYPE"));
        staticVLANTable.revalidate();

        // disable buttons
        setBtnState(false);
        setBusyCursor();

        tableModel.setDataSourceFromDb(!needRefresh());
        tableModel.refresh();
    }

    /**
     * True only when the AMAPVCRefresh record for table AMAStaticVlan, looked up by this device's
     * name and type, has needRefresh 1. No record or a storage error gives false, and the table
     * then loads from storage.
     */
    public boolean needRefresh() {
        boolean b = false;
        try {
            Properties p = new Properties() ;
            p.setProperty("neName", this.currentManagedObject);
            p.setProperty("neType", String.valueOf(deviceType));

            Enumeration e = userDbApi.getObjects("AMAPVCRefresh", p).elements();
            while( e.hasMoreElements()){
                AMAPVCRefresh rf = (AMAPVCRefresh) e.nextElement() ;
                if(rf.getTableName().equals("AMAStaticVlan")){
                    b = rf.getNeedRefresh() == 1 ? true:false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return b ;
    }

    // end for parameter change listener

    public void destroy() {
        // Undoes the registration made in initializeParameters.
        if (po != null) {
            po.removeParameterChangeListener(this);
        }
    }

    /**
     * set parameter object with Product
     *
     * @param properties Properties
     */
    public void setProperties(Properties properties) {
        // Passes the properties into the shared parameter object that getParameter reads first.
        if (po != null) {
            po.setParameters(properties);
        }
    }

    /**
     * Details and Modify need a selected row and an enabled Commit button. Delete also needs the
     * lowest selected row to be past row 0, so the first row of the sorted table cannot be deleted
     * through the button.
     */
    public void valueChanged(ListSelectionEvent e) {
        int sel = staticVLANTable.getSelectedRow();

        if ((sel > -1) && commitBtn.isEnabled()) {
            detailsBtn.setEnabled(true);
            modifyVlanBtn.setEnabled(true);
            if (sel > 0) {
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

    /* implement method of ParameterChangeListener */
    public void parameterChanged(ParameterObject po) {

    }

    public void setParameterObject(ParameterObject po) {
        // Registers this panel as a listener of the new object through initializeParameters.
        this.po = po;
        initializeParameters();
    }

    private void initializeParameters() {
        if (po != null) {
            po.addParameterChangeListener(this);
        }
    }

    /**
     * The new value must be a Boolean: true runs customInit and loads the table, false disables
     * the buttons.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        Boolean b = (Boolean)evt.getNewValue();

        if (b.booleanValue()) {
            customInit(null);
        } else {
            setBtnState(false);
        }
    }

    /** configure result listener interface method */
    public void setResult(ConfigResultEvent e) {
        // A failed set shows a timeout note or the per-variable result. A successful one reloads
        // the table from the device so the display matches the agent, and the cursor is reset
        // either way.
        Vector vector = SNMPUtil.getConfigResult(e);

        if (!SNMPUtil.isConfigSuccess(vector)) {
            if (SNMPUtil.isTimeOut(vector)) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
                                                vector);
            }

        } else {
            // refresh data
            staticVLANTable.revalidate();
            tableModel.setDataSourceFromDb(false);
            tableModel.refresh();
        }

        // set cursor to the default cursor
        setNormalCursor();
    }

    /**
     * Deletes every stored record for this device name and type; a device walk calls it first so
     * rows gone from the device do not remain in storage.
     */
    public void clearDbTable(){
        try{
            Properties p = new Properties();
            p.setProperty("deviceName", this.currentManagedObject);
            p.setProperty("deviceType", String.valueOf(this.deviceType));
            Vector resultVector = new Vector();
            
            Vector data = userDbApi.getObjects(this.tableName, p);
            if(data == null || data.size() == 0 ) return ;

            Iterator it=data.iterator();
            while(it.hasNext()){
                AMAStaticVlan amaStaticVlan = (AMAStaticVlan)it.next();
                String key = amaStaticVlan.getKey();
                userDbApi.deleteObject(amaStaticVlan, key);

            }
        } catch (Exception e){
            e.printStackTrace();
            this.logger.fatal(e);
        }
    }

    /**
     * Keeps the dialog at least 700x500; e.g. a drag to 600x550 snaps back to 700x550.
     */
    void dlg_componentResized(ComponentEvent e) {

        Component comp = e.getComponent();
        Dimension dim = comp.getSize();
        int mWidth = 700;
        int mHeight = 500;
        int width = comp.getSize().width;
        int height = comp.getSize().height;

        dim = new Dimension(width < mWidth ? mWidth : width,
                            height < mHeight ? mHeight : height);

        comp.setSize(dim);
    }

    /**
     * Same floor rule for the picker, at 500x400.
     */
    void selBridgeDlg_componentResized(ComponentEvent e) {
        Component comp = e.getComponent();
        Dimension dim = comp.getSize();
        int mWidth = 500;
        int mHeight = 400;
        int width = comp.getSize().width;
        int height = comp.getSize().height;

        dim = new Dimension(width < mWidth ? mWidth : width,
                            height < mHeight ? mHeight : height);

        comp.setSize(dim);
    }

    void jButton1_actionPerformed(ActionEvent e) {
        jDialog1.setVisible(false);
    }

    /** increase the key response for buttons of panel */
    public void refreshBtn_keyPressed(KeyEvent e) {
        // Enter on a focused, enabled button runs the same handler as a click; the key handlers
        // below follow this pattern and pass a null event where the handler ignores it.
        if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus() &&
            refreshBtn.isEnabled()) {
            refreshBtn_actionPerformed(null);
        }
    }

    public void addVlanBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && addVlanBtn.hasFocus() &&
            addVlanBtn.isEnabled()) {
            addVlanBtn_actionPerformed(null);
        }
    }

    public void delVlanBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && delVlanBtn.hasFocus() &&
            delVlanBtn.isEnabled()) {
            delVlanBtn_actionPerformed(null);
        }
    }

    public void modifyVlanBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && modifyVlanBtn.hasFocus() &&
            modifyVlanBtn.isEnabled()) {
            modifyVlanBtn_actionPerformed(null);
        }
    }

    public void detailsBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && detailsBtn.hasFocus() &&
            detailsBtn.isEnabled()) {
            detailsBtn_actionPerformed(null);
        }
    }

    public void commitBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.hasFocus() &&
            commitBtn.isEnabled()) {
            commitBtn_actionPerformed(null);
        }
    }

    public void staticBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && staticBtn.hasFocus() &&
            staticBtn.isEnabled()) {
            // portSelectedBtn_actionPerformed chooses by event source, so a synthetic event
            // carrying the button is built instead of passing null.
            portSelectedBtn_actionPerformed(new ActionEvent(staticBtn,
                    ActionEvent.ACTION_PERFORMED, null));
        }
    }

    public void forbiddenBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && forbiddenBtn.hasFocus() &&
            forbiddenBtn.isEnabled()) {
            portSelectedBtn_actionPerformed(new ActionEvent(forbiddenBtn,
                    ActionEvent.ACTION_PERFORMED, null));
        }
    }

    public void untaggedBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && untaggedBtn.hasFocus() &&
            untaggedBtn.isEnabled()) {
            portSelectedBtn_actionPerformed(new ActionEvent(untaggedBtn,
                    ActionEvent.ACTION_PERFORMED, null));
        }
    }

    public void detailsOkBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && detailsOkBtn.hasFocus() &&
            detailsOkBtn.isEnabled()) {
            detailsOkBtn_actionPerformed(null);
        }
    }

    public void cfgOkBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && cfgOkBtn.hasFocus() &&
            cfgOkBtn.isEnabled()) {
            cfgOkBtn_actionPerformed(null);
        }
    }

    public void cfgCancelBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && cfgCancelBtn.hasFocus() &&
            cfgCancelBtn.isEnabled()) {
            cfgCancelBtn_actionPerformed(null);
        }
    }

    public void selectOkBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && selectOkBtn.hasFocus() &&
            selectOkBtn.isEnabled()) {
            selectOkBtn_actionPerformed(null);
        }
    }

    public void jButton1_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton1.hasFocus() &&
            jButton1.isEnabled()) {
            jButton1_actionPerformed(null);
        }
    }

    public void vlanIndexCfgTF_keyTyped(KeyEvent e) {
        char c = e.getKeyChar();

        // Backspace passes through, and any other character outside 0 to 9 is consumed, so typing
        // adds only digits.
        if(c == KeyEvent.VK_BACK_SPACE)
            return ;
        if (c > '9' || c < '0') {
            e.consume();
        }
    }

    /**
     * the dialog 'vlan configure' key event
     * @param e FocusEvent
     */
    public void vlanIndexCfgTF_focusLost(FocusEvent e) {
        try{
            // Clamps to 1..4095: "0" becomes "1" and "5000" becomes "4095". Text that does not
            // parse as a long, including an empty field, is cleared.
            long input = Long.parseLong(this.vlanIndexCfgTF.getText());
            if (input < 1)
                this.vlanIndexCfgTF.setText("1");
            if (input > 4095)
                this.vlanIndexCfgTF.setText("4095");
        } catch(NumberFormatException ex){
            this.vlanIndexCfgTF.setText("");
        }
    }

    // table model of the static vlan table
    static class VlanStaticTableModel
            extends AbstractTableModel implements Runnable, SortInterface {

        // colums of table
        private String[] columnName;
        /**
         * Tooltip per column, in the same order as columnName, read by TipHeaderCellRenderer.
         */
        private String[] columnTipText;

        /**
         * The seven column OIDs walked together by getDataFromDevice.
         */
        private String[] oidGroup;
        private String rootoid; // used to detect the end of the table walk
        /**
         * One Vector per row with eight cells in column order: ID string, name, three status
         * texts, and the egress, forbidden and untagged bridge strings. Reads and clearing lock on
         * this vector.
         */
        private Vector db;
        /**
         * The current load thread; start stops a live one before replacing it.
         */
        private Thread thisThread;
        /**
         * true makes run try storage first; callers set it before each refresh.
         */
        private boolean fromDB;
        private boolean gotIt;

        /**
         * The model is a static nested class, so all panel state is reached through this
         * reference.
         */
        private final VlanStaticMgmt owner;

        public void setDataSourceFromDb(boolean b) {
            this.fromDB = b;
        }

        public VlanStaticTableModel(VlanStaticMgmt owner) {
            super();
            this.owner = owner;
            // Column order must match the rows built by both loaders and the indexes 5 to 7 read
            // by the dialogs.
            columnName = new String[] {
                    "VLAN ID", "VLAN Name", "Full Bridging Status",
                    "Flood Support Status", "Bcast Support Status",
                    "Egress Ports", "Forbidden Ports", "Untagged Ports"};

            this.columnTipText = new String[] {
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
            // The walk ends when the name column's OID no longer starts with this prefix.
            rootoid = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2";
            db = new Vector();
            thisThread = null;
            fromDB = true;
            gotIt = false;

            // Order fixes the result positions handled in getDataFromDevice: 0 is the name, 1 to 3
            // the statuses, and 4 to 6 the egress, forbidden and untagged bridges.
            oidGroup = new String[] {
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2",
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.6",
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.7",
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.8",
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3",
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4",
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5"
            };
        }

        public String getColumnTipText(int columnIndex) {
            return columnTipText[columnIndex];
        }

        public int getRowCount() {
            synchronized (db) {
                return db.size();
            }
        }

        public int getColumnCount() {
            return columnName.length;
        }

        public Object getValueAt(int i, int j) {
            synchronized (db) {
                // Reads under the db lock so a concurrent clear or add cannot interleave; a row
                // index past the end throws.
                return ( (Vector)db.get(i)).get(j);
            }
        }

        public Class getColumnClass(int columnIndex) {
            // Every column reports String's class, since the header names are Strings.
            return columnName[columnIndex].getClass();
        }

        /**
         * this method use thread to update db
         */
        public void start() {
            // Stops a still running load before starting a new one, so only one load thread at a
            // time fills db.
            if (thisThread != null && thisThread.isAlive()) {
                thisThread.stop();
            }

            thisThread = null;
            thisThread = new Thread(this);
            thisThread.start();
        }

        public String getColumnName(int column) {
            return columnName[column];
        }

        public void refresh() {
            synchronized (db) {
                // Clears the rows and starts the load thread while holding the db lock; the new
                // thread's own reads of db wait until this block exits.
                db.clear();
                start();
            }
        }

        /**
         * Rebuilds rows and the ID and name lists from the AMAStaticVlan records of this device.
         * Returns false when storage is missing, empty or fails, which makes run query the device
         * instead. Status numbers become text through VlanCurrentState.translate.
         */
        public boolean getDataFromDB() {
            if (userDbApi == null) {
                System.out.println("Internal Error: UserStorageAPI is null!");
                return false;
            }

            if(owner.vlanAllIndex.size()>0)
                owner.vlanAllIndex.removeAllElements();
            Vector v = new Vector();

            Properties p = new Properties();
            p.setProperty("deviceName", owner.currentManagedObject);
            p.setProperty("deviceType", String.valueOf(owner.deviceType));
            try {
                Vector data = userDbApi.getObjects(owner.tableName, p);
                if(data == null || data.size() ==0)
                    return false ;

                Iterator it = data.iterator();
                owner.indexVec = new Vector() ;
                owner.nameVec = new Vector();

                while (it.hasNext()) {
                    AMAStaticVlan pvc = (AMAStaticVlan)it.next();
                    Vector datarow = new Vector();
                    datarow.addElement(pvc.getVlanIndex() + "");
                    owner.indexVec.add(pvc.getVlanIndex() + "");
                    datarow.addElement(pvc.getVlanName());
                    owner.nameVec.add(pvc.getVlanName() + "");
                    datarow.addElement(VlanCurrentState.translate("FullBridgingStatus", pvc.getFullBridgeStatus()));
                    datarow.addElement(VlanCurrentState.translate("FloodSupportStatus", pvc.getFloodSupportStatus()));
                    datarow.addElement(VlanCurrentState.translate("BcastSupportStatus", pvc.getBcastSupportStatus()));
                    datarow.addElement(pvc.getEgressPorts());
                    datarow.addElement(pvc.getForbiddenPorts());
                    datarow.addElement(pvc.getUntaggedPorts());
                    db.addElement(datarow);

                    owner.vlanDetailsTable.revalidate();

                    // Duplicate IDs are kept out of vlanAllIndex.
                    if (!owner.vlanAllIndex.contains(String.valueOf(pvc.getVlanIndex()))) {
                        owner.vlanAllIndex.addElement(String.valueOf(pvc.getVlanIndex()));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            return true;
        }

        //Thread run method
        public void run() {
            // Storage is tried first when fromDB is set and the device second when that yields
            // nothing. The bridge thread starts before a storage read and again after a complete
            // device walk. Finally rows are sorted by ID text, the cursor is restored, Refresh is
            // re-enabled and the selection cleared, which turns off Details, Modify and Delete.
            boolean gotData = false;
            boolean getNewData = false;

            // first try, get data from DB
            if (fromDB) {
                owner.getPortsTread.start();
                gotData = getDataFromDB();
                owner.staticVLANTable.revalidate();
            }

            // second try, we get data from snmpagent
            if (!gotData) {
                owner.totalVlanNum = owner.getCurVlanNum(); // force to update
                // -1 means the count query failed and was already reported, so no walk runs.
                if (owner.totalVlanNum >= 0) {
                    getNewData = getDataFromDevice();
                    if (getNewData) {
                        owner.getPortsTread.start();
                    }

                    owner.staticVLANTable.revalidate();
                }
            }

            // Sorting compares ID strings, so "100" comes before "20".
            owner.tableModel.sort(0, true);
            owner.setNormalCursor();
            owner.refreshBtn.setEnabled(true); // enable refresh button
            // set all btn to unselected status
            owner.staticVLANTable.clearSelection();
        }

        /**
         * Clears the refresh flag, the stored rows and the ID and name lists, then walks the
         * device table with repeated multi-get-next calls on seven columns, each step sending the
         * OIDs the previous one returned. Every row is shown and also written to storage. Returns
         * true only once the walk reaches its end; a failed query shows the error and returns
         * false.
         */
        public boolean getDataFromDevice() {
            // indicate the datequery is finished, the next time comes into application
            // it will load data from db instead of querying the device
            try{
                Properties p = new Properties();
                p.setProperty("neName", owner.currentManagedObject);
                p.setProperty("neType", String.valueOf(owner.deviceType));
                Enumeration e=userDbApi.getObjects("AMAPVCRefresh", p).elements();
                 
                 while(e.hasMoreElements()){
                     AMAPVCRefresh rf=(AMAPVCRefresh)e.nextElement();
                     if(rf.getTableName().equals("AMAStaticVlan")){
                         rf.setNeedRefresh(0);
                         userDbApi.updateObject(rf, rf.getKey()) ;
                     }
                 }
             }catch(Exception e){
                 e.printStackTrace();
             }

            // query data from agent
            int vlanIndex = -1;

            owner.clearDbTable();
            owner.nameVec = new Vector();
            owner.indexVec = new Vector();
            
            if(owner.vlanAllIndex.size()>0)
                owner.vlanAllIndex.removeAllElements();

            boolean done = false ;
            try {
                SnmpOID[] vOid = new SnmpOID[oidGroup.length];

                for (int i = 0; i < oidGroup.length; i++) {
                    vOid[i] = new SnmpOID(oidGroup[i]);
                }

                // walk the table until the returned oid leaves the root
                while (!done) {
                    // Returns one binding per column OID, each holding the next instance after the
                    // OID sent.
                    SnmpVarBind[]  results= (SnmpVarBind [])owner.snmpUtil.queryValues(vOid, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
                    if (results == null) {
                        // query failed
                         if (owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                            SNMPUtil.showStatus(UIUtil.getWindow(
                                    owner.jPanel1), "Query Result",
                                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                                0);
                        } else {
                            SNMPUtil.showStatus(UIUtil.getWindow(
                                    owner.jPanel1), "Query Result",
                                                owner.snmpUtil.getLastErrorString(),
                                                0);
                        }
                        return done;
                    }
                    // Example: a name OID of rootoid plus .100 continues the walk, while one from
                    // another column ends it.
                    if (!results[0].getObjectID().toString().startsWith(rootoid)) {
                        done = true ;
                        continue ;
                    }
                    Vector v = new Vector();
                    String tempOid = results[0].getObjectID().toString();

                    // The last arc is the VLAN ID: an OID ending in .100 gives 100.
                    vlanIndex = Integer.parseInt(
                            tempOid.substring(tempOid.lastIndexOf(".") + 1));

                    owner.indexVec.add(vlanIndex + "");
                    owner.vlanAllIndex.addElement(vlanIndex + "");
                    v.add(vlanIndex + "");
                    // Cells are added in j order, and j 0 to 6 map to name, three statuses and
                    // three bridge lists, so after the ID the row follows model column order.
                    for (int j = 0; j < results.length; j++) {
                        SnmpVar obj = results[j].getVariable();

                        if ( (results[j] == null) || (obj instanceof SnmpNull)) {
                            v.add(null);
                        } else {
                            // Advances this column's cursor for the next request.
                            vOid[j] = results[j].getObjectID();
                            if(j==0){
                                String str = owner.getVlanName(results[j].getVariable().toString());
                                v.add(str);
                                owner.nameVec.add(str);
                            }else if (j == 4) {
                                v.add(new VlanBridges(results[j]).getBridgesString());
                            } else if (j == 5) {
                                v.add(new VlanBridges(results[j]).getBridgesString());
                            } else if (j == 6) {
                                v.add(new VlanBridges(results[j]).getBridgesString());
                            }else if (j == 1) {
                                v.add(VlanCurrentState.translate("FullBridgingStatus",Integer.parseInt(results[j].getVariable().toString())));
                            } else if (j == 2) {
                                v.add(VlanCurrentState.translate("FloodSupportStatus", Integer.parseInt(results[j].getVariable().toString())));
                            } else if (j == 3) {
                                v.add(VlanCurrentState.translate("BcastSupportStatus", Integer.parseInt(results[j].getVariable().toString())));
                            }
                        }
                    }

                    // Pads short replies so that every row still has eight cells.
                    if (results.length < oidGroup.length) {
                        for (int i = results.length; i < oidGroup.length; i++) {
                            v.add(null);
                        }
                    }
                    db.add(v);
                    owner.staticVLANTable.revalidate();

                    // now store details into db object
                    AMAStaticVlan amaStaticVlan = new AMAStaticVlan() ;
                    amaStaticVlan.setDeviceType(owner.deviceType);
                    amaStaticVlan.setDeviceName(owner.currentManagedObject);
                    amaStaticVlan.setVlanIndex(Integer.parseInt(vlanIndex+""));
                    // The stored name is the agent string as is, while the displayed one went
                    // through getVlanName.
                    amaStaticVlan.setVlanName(results[0].getVariable().toString() );
                    amaStaticVlan.setEgressPorts(new VlanBridges(results[4].getVariable()).getBridgesString());
                    amaStaticVlan.setForbiddenPorts(new VlanBridges(results[5].getVariable()).getBridgesString());
                    amaStaticVlan.setUntaggedPorts(new VlanBridges(results[6].getVariable()).getBridgesString());
                    amaStaticVlan.setFullBridgeStatus(Integer.parseInt(results[1].getVariable().toString()));
                    amaStaticVlan.setFloodSupportStatus(Integer.parseInt(results[2].getVariable().toString()));
                    amaStaticVlan.setBcastSupportStatus(Integer.parseInt(results[3].getVariable().toString()));
                    // put amaStaticVlan into db, update it if it already exists
                    String key = amaStaticVlan.getKey();
                    try {
                        AMAStaticVlan amaSV = (AMAStaticVlan)userDbApi.getObject(key, owner.tableName);
                        if(amaSV != null ){
                            userDbApi.updateObject(amaStaticVlan, key);
                        } else{
                            userDbApi.addObject(amaStaticVlan, key);
                        }
                    } catch(UserTransactionException ex){
                        ex.printStackTrace();
                    }
                } // end while
            }
            catch (Exception ee) {
                System.err.println("Snmp Get Failed!");
            }
            return done;
        }

        /**
         * Sort keys are row positions; lt reads the cells of those rows.
         */
        public Object elementAt(int i) {
            return new Integer(i);
        }

        /**
         * True when row i sorts before row j on the first sort column where they differ; equal
         * rows or no sort columns give false. Cells must be non-null Comparables.
         */
        public boolean lt(Object _i,
                          Object _j) {
            Integer I = (Integer)_i;
            Integer J = (Integer)_j;
            int i;
            int j ;
            if (currSortColumn == null) {
                return false;
            }

            for (int k = 0; k < currSortColumn.length; k++) {
                i = I.intValue();
                j = J.intValue();

                Comparable c1 = (Comparable)getValueAt(i, currSortColumn[k]);
                Comparable c2 = (Comparable)getValueAt(j, currSortColumn[k]);

                int ret = c1.compareTo(c2);

                if (ret > 0) {
                    return false;
                }

                if (ret < 0) {
                    return true;
                }
            }

            return false;
        }

        int[] currSortColumn;

        public void sort(int[] sortColumn,
                         boolean direct) {
            // Records the columns for lt, then quick-sorts all rows in place through lt and swap.
            currSortColumn = sortColumn;
            Sort.quickSort(this, 0, getRowCount() - 1);
        }

        public void sort(int sortColumn,
                         boolean direct) {
            // Wraps a single column in an array for the multi-column form.
            sort(new int[] {
                    sortColumn}, direct);
        }

        /**
         * Exchanges two rows in db and notifies the table for both positions.
         */
        public void swap(int i,
                         int j) {
            Vector db = this.db;

            Object temp = db.get(i);
            db.set(i, db.get(j));
            db.set(j, temp);
            fireTableRowsUpdated(i, i);
            fireTableRowsUpdated(j, j);
        }
    }

    /**
     * Background loader of the bridges the picker can offer; when it finds any, it enables Add and
     * Commit, so editing waits until bridge data exists.
     */
    class GetconfiguredBridges
            implements Runnable {
        private Thread thisThread;
        private SNMPUtil snmpUtil;
        private UserStorageAPI storeApi = null;

        public GetconfiguredBridges() {
            thisThread = null;
            // Its own SNMPUtil, separate from the panel's, used for the GbE probes.
            snmpUtil = new SNMPUtil(applet);
        }

        public void start() {
            // Stops a live run before starting a new one, as the table model does.
            if (thisThread != null && thisThread.isAlive()) {
                thisThread.stop();
            }

            thisThread = null;
            thisThread = new Thread(this);
            thisThread.start();
        }

        public void run() {
            // The shared parameter object is passed on at every run; an empty result leaves the
            // buttons disabled.
            snmpUtil.setParameterObject(po);
            storeApi = ClientAPIUtil.getUserStorageAPI();
            bridgeIndex2Bridge = getActiveBridge();
            if( (bridgeIndex2Bridge != null) && (! bridgeIndex2Bridge.isEmpty())){
                setBtnState(true);
            } else{
                System.out.println("Configured bridges is null");
            }
        }

        /**
         * Probes two scalar OIDs ending in 385 and 386, and any non-null reply counts as present.
         * Example: only the first answering gives {385, -1}.
         */
        public int[] getActiveGbeBridge() {
            int[] temp = {
                    -1, -1};
            String gbe = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1.";
            // check if port 49 is 'exist'
            Object obj = snmpUtil.queryValues(gbe + 385, SNMPUtil.QUERY_TYPE_SCALAR);
            if (obj != null) {
                temp[0] = 385;
            }

            // check if port50 is 'exist'
            obj = snmpUtil.queryValues(gbe + 386, SNMPUtil.QUERY_TYPE_SCALAR);
            if (obj != null) {
                temp[1] = 386;
            }

            return temp;
        }

        /**
         * Clears bridgesCreated, then adds a Bridge keyed by bridge index for each stored AMAPVC
         * record of this device with status 2 or less, from the last record to the first. GbE
         * bridges on ports 49 and 50 are added only when at least one AMAPVC record exists. Errors
         * are printed and whatever was gathered is returned.
         */
        public Hashtable getActiveBridge() {
            Hashtable retTable = new Hashtable();
            if (!bridgesCreated.isEmpty()) {
                bridgesCreated.removeAllElements();
            }

            try {
                int bridge ;
                int port ;
                int vpi ;
                int vci ;

                Properties p = new Properties() ;
                p.setProperty("neName", currentManagedObject);

                Vector v = storeApi.getObjects("AMAPVC", p);
                if(v != null && v.size()>0){

                 for (int i = v.size()-1; i >=0 ; i--) {
                    AMAPVC amapvc = (AMAPVC)v.elementAt(i);
                    bridge = amapvc.getBridgeIndex();
                    port = amapvc.getPortIndex() ;
                    vpi = amapvc.getVpi() ;
                    vci = amapvc.getVci() ;

                    Bridge br = new Bridge(port, bridge, vpi, vci);
                    if(amapvc.getStatus()<=2){
                        bridgesCreated.addElement(br);
                        logger.debug("add " +  br);
                        retTable.put(new Integer(bridge), br);
                    }
                 }

                 // also add active gbe bridges
                 int[] temp = getActiveGbeBridge();
                 if (temp[0] != -1) {
                     Bridge br = new Bridge(49, temp[0], -1, -1);
                     bridgesCreated.addElement(br);
                     retTable.put(new Integer(temp[0]), br);
                 }

                 if (temp[1] != -1) {
                     Bridge br = new Bridge(50, temp[1], -1, -1);
                     bridgesCreated.addElement(br);
                     retTable.put(new Integer(temp[1]), br);
                 }

                }

            }
            catch (Exception ee) {
               ee.printStackTrace();
            }
            return retTable;
        }
    }

    /**
     * Header renderer that shows the column name centred, with the look-and-feel header border and
     * the model's tip text as tooltip.
     */
    static class TipHeaderCellRenderer
            extends JLabel implements TableCellRenderer {
        AbstractTableModel tableModel;

        private final VlanStaticMgmt owner;

        public TipHeaderCellRenderer(VlanStaticMgmt owner,
                                     AbstractTableModel tm) {
            super();

            this.owner = owner;
            tableModel = null;
            this.tableModel = tm;
        }

        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row,
                int column) {
            // The same label is reused for every header cell and is updated on each call before it
            // is returned.
            this.setBorder(UIManager.getBorder("TableHeader.cellBorder"));

            this.setFont(new Font("SansSerif", Font.PLAIN, 12));

            this.setText(value.toString());

            this.setHorizontalAlignment(JLabel.CENTER);

            // The tooltip is set only when the model is a VlanStaticTableModel.
            if (tableModel instanceof VlanStaticTableModel) {
                this.setToolTipText( ( (VlanStaticTableModel)tableModel).
                                    getColumnTipText(column));
            }
            return this;
        }
    }
}
