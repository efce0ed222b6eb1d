/*
 * Swing panel that lists one managed device's static VLANs and lets the user add, modify, delete
 * and inspect them; changes go to the device as SNMP SET requests. Table rows come from the user
 * storage database, or from an SNMP walk of the device that also rewrites those database rows. The
 * walk is used when storage is flagged for refresh, when storage has nothing, when Refresh is
 * pressed, or after a successful SET. A background GetconfiguredBridges thread fills
 * bridgesCreated and bridgeIndex2Bridge with the bridges that may join a VLAN, and enables Add and
 * Commit only when it finds some; Modify, Details and Delete are in turn gated on Commit being
 * enabled. The configure dialog keeps egress, forbidden and untagged membership as vectors of
 * bridge indexes, filled from a check-tree selection dialog and reconciled by checkLogic before
 * the SET. SET outcomes return through setResult.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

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

public class VlanStaticMgmt
    extends JPanel implements CustomInterface, ListSelectionListener,
                              ParameterChangeListener,
                              PropertyChangeListener, ConfigResultListener,
                              CheckCellSelectedListener {
    /**
     * Set to Add_Action or Modify_Action by the Add and Modify buttons; cfgOkBtn_actionPerformed
     * runs its duplicate ID and name check only when it holds Add_Action.
     */
    String action ;
    final String Modify_Action ="modify" ;
    final String Add_Action ="add" ;
    /**
     * Parallel lists of VLAN IDs and names as strings from the last load, rebuilt by both the
     * storage path and the device path; cfgOkBtn_actionPerformed checks the entered ID and name
     * against them.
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
     * Replaced in initVlanTable by a new JTable bound to VlanStaticTableModel; every later
     * reference, including the table model thread, works with that replacement.
     */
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
    /**
     * Bridge selection tree shown in selBridgeDlg; its nodes are rebuilt from bridgesCreated by
     * rebuildTree each time the dialog opens.
     */
    CheckTree checkTree1 = new CheckTree();
    Border border8;
    JEditorPane staticPortsCfgTF = new JEditorPane();
    JEditorPane forbiddenPortsCfgTF = new JEditorPane();
    JEditorPane untaggedPortsCfgTF = new JEditorPane();
    private boolean debug = false;
    SNMPUtil snmpUtil;
    private Applet applet;
    /**
     * Result of getCurVlanNum: -1 until the device has been asked, or when the query fails. The
     * table model walks the device only when this is zero or more.
     */
    private int totalVlanNum = -1;
    /**
     * VLAN IDs as strings, without duplicates, from the last load. They are used to pick a free
     * ID, to cap adds at 512, to choose between add and modify on OK, and to fill the details
     * combo boxes.
     */
    private Vector vlanAllIndex = new Vector();
    private VlanStaticTableModel tableModel = null;
    private boolean registered = false;
    /**
     * Parameter source handed to SNMPUtil, to the bridge loader and to CommitDialog;
     * setParameterObject replaces it and registers this panel as its listener.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Maps an Integer bridge index to its Bridge for every bridge found by GetconfiguredBridges.
     * The loader thread replaces the whole map on each run, and setDetailsValue reads it to place
     * bridges in the port grid.
     */
    private Hashtable bridgeIndex2Bridge = new Hashtable();
    private static final Logger logger = AskeyLogger.getLogger(VlanStaticMgmt.class.getName());
    /**
     * Integer bridge indexes for the static egress, forbidden and untagged lists of the VLAN being
     * configured. They are filled from table columns 5 to 7 in modify mode, emptied in add mode,
     * rewritten by getSelectedBridgeIndexes, and trimmed by checkLogic.
     */
    private Vector engressBridges = new Vector();
    private Vector forbiddenBridges = new Vector();
    private Vector untaggedBridges = new Vector();
    /**
     * Cleared and refilled by getActiveBridge on the loader thread; PVC rows with a status above 2
     * are left out.
     */
    private Vector bridgesCreated = new Vector() ;    // all created bridges will be placed in this Vector.
    /**
     * Which membership list the selection dialog is editing: ENGRESS, UNTAGGED or FORBIDDEN, or -1
     * before any "..." button has been pressed.
     */
    private int currentBridge = -1 ;
    private static final int ENGRESS = 1 ;
    private static final int UNTAGGED = 2 ;
    private static final int FORBIDDEN = 3 ;
    /**
     * One loader per panel, created in initializeAll and started by the table model's run; each
     * start replaces its thread.
     */
    private GetconfiguredBridges getPortsTread = null ;
    private CommitDialog commitDialog = null ;
    /**
     * Port pane of the configure dialog that receives the chosen bridge indexes when the selection
     * dialog is confirmed.
     */
    private JEditorPane curTf = null;
    CheckTreeNode rootNode ;
    SecurityTreeModel checkTreeModel ;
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
     * Static, so every panel instance shares the storage API fetched most recently by
     * initSNMPUtil; the nested table model reads it directly.
     */
    private static UserStorageAPI userDbApi = null;
    /**
     * Managed object name used as the neName or deviceName filter in every storage query; set by
     * customInit.
     */
    private String currentManagedObject = null;
    /**
     * Device type written into stored VLAN rows and used as a storage filter; stays 3 until
     * customInit reads DEVICE_TYPE.
     */
    private int deviceType = 3;
    /**
     * Storage table of static VLAN rows; needRefresh also matches this name against AMAPVCRefresh
     * rows.
     */
    private String tableName = "AMAStaticVlan";

    /**
     * Main function for standalone execute
     *
     * @param args String[] not use
     */
    public static void main(String[] args) {
        // Runs the panel in its own frame with debug output on; SNMPUtil's test initialisation
        // gets the panel only after the frame is packed and visible.
        VlanStaticMgmt mainpanel = new VlanStaticMgmt();
        mainpanel.setDebug(true);
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(mainpanel, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
        SNMPUtil.initForTest(mainpanel);
    }

    /**
     * Construct the panel
     */
    public VlanStaticMgmt() {
        // Exceptions from init are printed and swallowed, so a panel is returned even if building
        // it failed part way.
        try {
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The applet is stored before init, so initSNMPUtil can build SNMPUtil with it and
     * getParameter can fall back to its parameters.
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
     * A failure in jbInit is printed, but initializeAll still runs, so the data side is prepared
     * even with a partly built layout.
     */
    public void init() {
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        initializeAll();
    }

    /**
     * Component initialization
     *
     * @throws Exception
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
        // The three status rows of the configure dialog stay hidden; their combo boxes are filled
        // later, but addVLAN and modifyVLAN send no status values.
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
        // The tooltip range matches the clamp in vlanIndexCfgTF_focusLost and the upper bound that
        // addVLAN checks.
        vlanIndexCfgTF.setToolTipText("1..4095");
        // The focus adapter clamps the ID when the field loses focus and the key adapter filters
        // typed keys; see vlanIndexCfgTF_focusLost and vlanIndexCfgTF_keyTyped.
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
        // The detail panes are read-only, bordered and transparent, so they read as labels but can
        // still be selected and scrolled.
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
        // jTextField2 to jTextField4 are the value fields of the hidden status rows in the
        // jDialog1 details view.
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
        addVlanBtn.addActionListener(new
                                     VlanStaticMgmt_addVlanBtn_actionAdapter(this));
        modifyVlanBtn.addActionListener(new
            VlanStaticMgmt_modifyVlanBtn_actionAdapter(this));
        detailsContentPanel.add(jLabel10,
                                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel11,
                                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel12,
                                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel13,
                                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel14,
                                new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel15,
                                new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel16,
                                new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            ,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel17,
                                new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
            ,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(vlanIndexDetailsCB,
                                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(vlanNameDetailsTF,
                                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(bridgeStatusDetailsTF,
                                new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
            ,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(floodStatusDetailsTF,
                                new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
            ,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(bcStatusDetailsTF,
                                new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0
            ,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jScrollPane6,
                                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.1
            ,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(5, 5, 5, 5), 0, 0));
        jScrollPane6.getViewport().add(staticDetailsTF, null);
        detailsContentPanel.add(jScrollPane7,
                                new GridBagConstraints(1, 3, 1, 1, 1.0, 0.1
            ,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(5, 5, 5, 5), 0, 0));
        jScrollPane7.getViewport().add(forbiddenDetailsTF, null);
        detailsContentPanel.add(jScrollPane8,
                                new GridBagConstraints(1, 4, 1, 1, 1.0, 0.1
            ,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(5, 5, 5, 5), 0, 0));
        jScrollPane8.getViewport().add(untaggedDetailsTF, null);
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
            ,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel2,
                            new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel3,
                            new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel5,
                            new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel6,
                            new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel7,
                            new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel8,
                            new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            ,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel9,
                            new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
            ,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5), 0, 0));
        // A grid width of 5 lets the ID and name fields span the columns used on lower rows by the
        // port panes and the "..." buttons.
        cfgContentPanel.add(vlanIndexCfgTF,
                            new GridBagConstraints(1, 0, 5, 1, 1.0, 0.0
            ,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(vlanNameCfgTF,
                            new GridBagConstraints(1, 1, 5, 1, 1.0, 0.0
            ,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(bridgeStatusCfgCB,
                            new GridBagConstraints(1, 5, 5, 1, 1.0, 0.0
            ,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(floodStatusCfgCB,
                            new GridBagConstraints(1, 6, 5, 1, 1.0, 0.0
            ,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(bcStatusCfgCB,
                            new GridBagConstraints(1, 7, 5, 1, 1.0, 0.0
            ,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(5, 5, 5, 5), 0, 0));
        // All three "..." buttons end in grid column 5 and anchor east. The forbidden and untagged
        // buttons start further left with wider spans, so they still line up at the right edge.
        cfgContentPanel.add(staticBtn,
                            new GridBagConstraints(5, 2, 1, 1, 0.0, 0.0
            ,
            GridBagConstraints.EAST, GridBagConstraints.NONE,
            new Insets(5, 0, 5, 5), 0, 0));
        cfgContentPanel.add(forbiddenBtn,
                            new GridBagConstraints(4, 3, 2, 1, 0.0, 0.0
            ,
            GridBagConstraints.EAST, GridBagConstraints.NONE,
            new Insets(5, 0, 5, 5), 0, 0));
        cfgContentPanel.add(untaggedBtn,
                            new GridBagConstraints(3, 4, 3, 1, 0.0, 0.0
            ,
            GridBagConstraints.EAST, GridBagConstraints.NONE,
            new Insets(5, 0, 5, 5), 0, 0));
        cfgContentPanel.add(jScrollPane3,
                            new GridBagConstraints(1, 2, 1, 1, 1.0, 0.1
            ,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(5, 5, 5, 5), 0, 0));
        jScrollPane3.getViewport().add(staticPortsCfgTF, null);
        cfgContentPanel.add(jScrollPane4,
                            new GridBagConstraints(1, 3, 1, 1, 1.0, 0.1
            ,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(5, 5, 5, 5), 0, 0));
        jScrollPane4.getViewport().add(forbiddenPortsCfgTF, null);
        cfgContentPanel.add(jScrollPane5,
                            new GridBagConstraints(1, 4, 1, 1, 1.0, 0.1
            ,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(5, 5, 5, 5), 0, 0));
        jScrollPane5.getViewport().add(untaggedPortsCfgTF, null);
        cfgBtnPanel.add(cfgOkBtn, null);
        cfgBtnPanel.add(cfgCancelBtn, null);
        detailsBtnPanel.add(detailsOkBtn, null);
        jPanel1.add(selectOkBtn, null);
        // The tree and its OK panel are added to selBridgeDlg later, in
        // setDefaultAndShowPortSelectDlg.
        jScrollPane2.getViewport().add(checkTree1, null);
        jPanel3.add(jLabel18,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(30, 5, 10, 5), 0, 0));
        jPanel3.add(jLabel19,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5), 0, 0));
        jPanel3.add(jLabel20,
                    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5), 0, 0));
        jPanel3.add(jLabel21,
                    new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5), 0, 0));
        jPanel3.add(jLabel22,
                    new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(10, 5, 30, 5), 0, 0));
        jPanel3.add(jComboBox1,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(30, 5, 10, 5), 0, 0));
        jPanel3.add(jTextField1,
                    new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(10, 5, 10, 5), 0, 0));
        jPanel3.add(jTextField2,
                    new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(10, 5, 10, 5), 0, 0));
        jPanel3.add(jTextField3,
                    new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(10, 5, 10, 5), 0, 0));
        jPanel3.add(jTextField4,
                    new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
            ,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(10, 5, 30, 5), 0, 0));
        // jPanel2 and jPanel5 form the jDialog1 details view: the ID combo and name on the left,
        // the port-by-PVC grid in the centre, and the OK button below.
        jPanel2.add(jPanel3, BorderLayout.WEST);
        jPanel2.add(jPanel4, BorderLayout.CENTER);
        jPanel4.add(jScrollPane9, null);
        jScrollPane9.getViewport().add(vlanDetailsTable, null);
        jPanel5.add(jPanel6, BorderLayout.SOUTH);
        jPanel6.add(jButton1, null);
        jPanel5.add(jPanel2, BorderLayout.CENTER);
    }

    /**
     * Also sets SNMPUtil's static debug flag, so both share the setting.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
        SNMPUtil.setDebug(debug);
    }

    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    /**
     * The table header keeps its own cursor, so it is reset separately from the panel.
     */
    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
        staticVLANTable.getTableHeader().setCursor(UIUtil.getNormalCursor());
    }

    /**
     * False disables all six buttons, Refresh included. True enables only Add and Commit; Modify,
     * Details and Delete wait for valueChanged, and Refresh for the end of the table model's run.
     */
    public void setBtnState(boolean loaded) {
        if (!loaded) {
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
     * SNMPUtil is created only once per panel, but each call registers this panel again as the
     * config result listener so SET outcomes reach setResult. The call also fetches the storage
     * API into the shared static field.
     */
    public void initSNMPUtil() {
        if (snmpUtil == null)
            snmpUtil = new SNMPUtil(applet);
        UIUtil.setAllComponentFont(this);
        snmpUtil.removeConfigResultListener();
        snmpUtil.setConfigResultListener(this);
        userDbApi = ClientAPIUtil.getUserStorageAPI();
    }

    /**
     * Builds a fresh JTable over the single table model and places it in the main scroll pane.
     * Preferred width is 100 for column names of up to 10 characters and length*10+5 above that,
     * so "Full Bridging Status" (20 characters) gets 205. Columns after the name are collapsed
     * unless IPDSLAMConstants.debug is true; their cells still hold the statuses and port lists
     * that the dialogs read.
     */
    public void initVlanTable() {
        if (tableModel == null)
            tableModel = new VlanStaticTableModel(this);
        staticVLANTable = new JTable(tableModel);
        staticVLANTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        ListSelectionModel rowSM = staticVLANTable.getSelectionModel();
        staticVLANTable.addMouseListener(new
                VlanStaticCfgNew_VlanStaticTableModel_mouseAdapter(this));
        // Selection changes drive valueChanged, which enables or disables Modify, Details and
        // Delete.
        rowSM.addListSelectionListener(this);
        jScrollPane1.getViewport().add(staticVLANTable);
        for (int i = 0;
             i < staticVLANTable.getTableHeader().getColumnModel().getColumnCount();
             i++) {
            staticVLANTable.getColumnModel().getColumn(i).
                    setPreferredWidth(tableModel.getColumnName(i).length() > 10
                                      ? (tableModel.getColumnName(i).length() * 10 + 5)
                                      : 100);
            staticVLANTable.getTableHeader().getColumnModel().getColumn(i).setHeaderRenderer(new
                VlanStaticMgmt.TipHeaderCellRenderer(this,tableModel));

        }
        for (int i = 0; i < staticVLANTable.getColumnCount(); i++) {
            staticVLANTable.getColumnModel().getColumn(i).setCellRenderer(new
                    MultiColorTableCellRenderer());
            // Pinning minimum, preferred and maximum width to zero keeps columns 2 to 7 collapsed,
            // so only VLAN ID and VLAN Name appear.
            if ( (i>1) && (IPDSLAMConstants.debug != true)) {
                staticVLANTable.getColumnModel().getColumn(i).setMinWidth(0);
                staticVLANTable.getColumnModel().getColumn(i).setPreferredWidth(0);
                staticVLANTable.getColumnModel().getColumn(i).setMaxWidth(0);
            }

        }

    }

    private void initParrentFrame() {
        if (parrentFrame == null) {
            parrentFrame = new JFrame();
        }
        Image icon = UIUtil.getFrameIcon();
        this.parrentFrame.setIconImage(icon);

    }

    /**
     * Registering this panel with the tree's cell editor routes every check box click to
     * cellSelected; the cast requires the tree's editor to be a CheckTreeCellEditor.
     */
    private void initCheckTree() {
        rootNode = new CheckTreeNode("Port List", true, false);
        checkTreeModel = new SecurityTreeModel(rootNode);
        checkTree1.setRootVisible(true);
        ((CheckTreeCellEditor) checkTree1.getCellEditor()).addCellSelectListner(this);

        checkTree1.setModel(checkTreeModel);
    }

    /**
     * A new CommitDialog is built for every commit with the current ParameterObject, and its
     * boolean result is passed back to the caller.
     */
    public boolean commit() {
        commitDialog = new CommitDialog(this, applet);
        commitDialog.setParameterObject(po);
        return commitDialog.commit();
    }

    /**
     * Buttons are disabled first, so nothing can be pressed before data arrives. SNMPUtil and
     * storage are set up before the table, whose load thread uses both. The bridge loader is only
     * created here; the table model's run starts it.
     */
    public void initializeAll() {
        setBtnState(false);
        initSNMPUtil();
        initVlanTable();
        initParrentFrame();
        initCheckTree();
        if (getPortsTread == null)
            getPortsTread = new GetconfiguredBridges();
    }

    /**
     * Removes every bridge node under the root, leaving only the root for rebuildTree to refill.
     */
    public void clearTree() {
        CheckTreeNode rootNode = (CheckTreeNode) checkTree1.getModel().getRoot();
        if (rootNode.getChildCount() > 0)
            rootNode.removeAllChildren();
    }

    /**
     * Unchecks every node of the given tree, root included, in a depth-first walk; a tree without
     * a root is left alone.
     */
    public void clearTreeSelection(CheckTree tree) {
        CheckTreeNode rootNode = (CheckTreeNode) tree.getModel().getRoot();
        if (rootNode != null) {
            Enumeration enum0 = rootNode.depthFirstEnumeration();
            while (enum0.hasMoreElements()) {
                CheckTreeNode checkedNode = (CheckTreeNode) enum0.nextElement();
                if (checkedNode.isChecked())
                    checkedNode.setChecked(false);
            }
        }
    }

    /**
     * Depth-first search from cbn for the first node whose user object is a Bridge with the given
     * index. It returns null when there is none, so callers must check.
     */
    public CheckTreeNode findNode(CheckTreeNode cbn, int bridgeIndex) {
        Enumeration enum0 = cbn.depthFirstEnumeration();
        CheckTreeNode tempNode;
        while (enum0.hasMoreElements()) {
            tempNode = (CheckTreeNode) enum0.nextElement();
            if (tempNode.getUserObject() instanceof Bridge) {
                if (((Bridge) tempNode.getUserObject()).getBridgeIndex() == bridgeIndex) {
                    return tempNode;
                }
            }

        }
        return null;
    }

    /**
     * Clears the membership vector chosen by currentBridge, then refills it with the index of
     * every checked Bridge node found depth-first. The returned list holds the Bridge objects, not
     * indexes. With currentBridge at -1 no vector is touched, but the list is still built.
     */
    public ArrayList getSelectedBridgeIndexes() {
        switch (this.currentBridge) {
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
        ArrayList selectedBridgeList = new ArrayList();
        CheckTreeNode cbn = (CheckTreeNode) checkTree1.getModel().getRoot();
        Enumeration enum0 = cbn.depthFirstEnumeration();
        while (enum0.hasMoreElements()) {
            CheckTreeNode cbn2 = (CheckTreeNode) enum0.nextElement();
            if (cbn2.getUserObject() instanceof Bridge) {
                if (cbn2.isChecked()) {
                    Bridge bridge = (Bridge) cbn2.getUserObject();
                    int selectedBI = bridge.getBridgeIndex();
                    selectedBridgeList.add(bridge);
                    switch (currentBridge) {
                        case UNTAGGED:
                            untaggedBridges.addElement(new Integer(selectedBI));
                            break;
                        case FORBIDDEN:
                            forbiddenBridges.addElement(new Integer(selectedBI));
                            break;
                        case ENGRESS:
                            // ENGRESS falls through into default, which only breaks, so no other
                            // vector is touched.
                            engressBridges.addElement(new Integer(selectedBI));
                        default:
                    break;
                    }
                }
            }
        }
        return selectedBridgeList;
    }

    /**
     * Reads one scalar value and parses it as an int. A null or SnmpNull reply shows a message,
     * with its own text when the last error is SNMPUtil.TIMEOUT, and returns -1, which makes the
     * table model skip the device walk.
     */
    private int getCurVlanNum() {
        Object result = snmpUtil.queryValues(".1.3.6.1.2.1.17.7.1.1.4.0", SNMPUtil.QUERY_TYPE_SCALAR);
        if ((result != null) && !(result instanceof SnmpNull)) {
            int vlanNum = Integer.parseInt(((SnmpVar) result).toString());
            return vlanNum;
        }
        else {
            // error code 22: request timed out
            if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                 "Time out. Maybe device is unreachable or SNMP community is read only.",
                                 0);
            }
            else {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                 snmpUtil.getLastErrorString(), 0);
            }
        }
        return -1;
    }

    /**
     * Returns a copy of totalBridgesVec that keeps only the bridges whose index is in
     * selectedBridgeIndex. For example, bridges 10, 20 and 385 with [20] selected give just bridge
     * 20. The clone lets the loop walk the original while removing from the copy.
     */
    private Vector getAllBridges(Vector totalBridgesVec, Vector selectedBridgeIndex) {
        Vector allBridges = (Vector) totalBridgesVec.clone();
        Bridge bridge = null;
        Iterator iterator = totalBridgesVec.iterator();
        while (iterator.hasNext()) {
            bridge = (Bridge) iterator.next();
            if (!selectedBridgeIndex.contains(new Integer(bridge.getBridgeIndex())))
                allBridges.remove(bridge);
        }

        return allBridges;
    }

    /**
     * The complement of getAllBridges: a copy without any bridge whose index is in indexOfBridges,
     * so 10, 20 and 385 minus [385] leave 10 and 20. The index lists hold Integers, so each lookup
     * wraps the int first.
     */
    private Vector getSubBridges(Vector totalBridgesVec, Vector indexOfBridges) {
        Vector subBridgesCreated = (Vector) totalBridgesVec.clone();
        Bridge bridge = null;
        Iterator iterator = totalBridgesVec.iterator();
        while (iterator.hasNext()) {
            bridge = (Bridge) iterator.next();
            if (indexOfBridges.contains(new Integer(bridge.getBridgeIndex())))
                subBridgesCreated.remove(bridge);
        }
        return subBridgesCreated;
    }

    /**
     * Fills the tree with only the bridges the current list may use. Egress choices exclude
     * forbidden bridges, untagged choices are limited to bridges already in egress, and forbidden
     * choices exclude egress bridges. Egress must therefore be picked before untagged has anything
     * to offer.
     */
    private void rebuildTree() {
        this.clearTree();

        Vector bridgesVec = null;
        switch (currentBridge) {
            case ENGRESS:
                bridgesVec = getSubBridges(this.bridgesCreated, forbiddenBridges);
                break;
            case UNTAGGED:
                bridgesVec = getAllBridges(this.bridgesCreated, engressBridges);
                break;
            // FORBIDDEN falls into the empty default, which has the same effect as a break.
            case FORBIDDEN:
                bridgesVec = getSubBridges(this.bridgesCreated, engressBridges);
            default:
        }
        for (int i = 0; i < bridgesVec.size(); i++) {
            Object obj = bridgesVec.elementAt(i);
            if (obj instanceof Bridge)
                checkTreeModel.addBridgeNode((Bridge) obj);
        }

    }

    /**
     * Rebuilds and reloads the tree, then checks each node whose bridge appears in indexList as
     * parsed by VlanBridges. Every node on the path from the root is marked with
     * setCheckedNoAffectChild, and the path is expanded and scrolled into view. Listed bridges
     * that rebuildTree no longer offers are ignored because findNode returns null for them.
     */
    public void setDefaultSelect4Tree(String indexList) {
        this.rebuildTree();
        rootNode = (CheckTreeNode) checkTree1.getModel().getRoot();
        checkTreeModel.reload(rootNode);
        // The root is read again after the reload, so the search runs over the rebuilt nodes.
        CheckTreeNode rootNode = (CheckTreeNode) checkTree1.getModel().getRoot();
        VlanBridges vbs = new VlanBridges(indexList);

        Vector bridgesVec = vbs.getBridges();
        for (int i = 0; i < bridgesVec.size(); i++) {
            CheckTreeNode node = findNode(rootNode, ((Bridge) bridgesVec.
                                                     elementAt(i)).getBridgeIndex());
            if (node != null) {
                node.setChecked(true);
                TreePath treePath = new TreePath(node.getPath());
                for (int j = 0; j < treePath.getPathCount(); j++) {
                    ( (CheckTreeNode) (treePath.getPathComponent(j))).
                        setCheckedNoAffectChild(true);
                }
                checkTree1.expandPath(treePath);
                checkTree1.scrollPathToVisible(treePath);

            }
        }
    }

    /**
     * Turns the three membership vectors into comma-separated index strings and enforces two
     * rules: a forbidden bridge may not also be egress, and an untagged bridge must also be
     * egress. For example, egress [385, 10], forbidden [10, 20] and untagged [10, 30] give
     * "385,10", "20" and "10". The removals act on the vectors passed in, so forbiddenBridges and
     * untaggedBridges stay trimmed afterwards.
     */
    private String[] checkLogic(Vector engBridgeIndexVec, Vector forBridgeIndexVec,
                                Vector unBridgeIndexVec) {
        String[] resultArray = new String[] {
                               "", "", ""};
        // 0.Check for static egress bridges
        //handle static egress bridges vector
        for (int i = 0; i < engBridgeIndexVec.size(); i++) {
            // The first element gets no leading comma; an empty vector leaves its slot as "".
            if (i == 0)
                resultArray[0] = "" + engBridgeIndexVec.elementAt(i);
            else {
                resultArray[0] = resultArray[0] + "," + engBridgeIndexVec.elementAt(i);
            }
        }

              //1.Check for forbidden egress bridges
         for (int i = forBridgeIndexVec.size() - 1; i >= 0; i--) {
             // The loop runs backwards so that removing an element does not shift the ones still
             // to be checked.
             if (engBridgeIndexVec.contains(forBridgeIndexVec.elementAt(i))) {
                 forBridgeIndexVec.removeElementAt(i);
             }
         }
         for (int i = 0; i < forBridgeIndexVec.size(); i++) {
             if (i == 0) {
                 resultArray[1] = "" + forBridgeIndexVec.elementAt(i);
             }
             else {
                 resultArray[1] = resultArray[1] + "," +
                                  forBridgeIndexVec.elementAt(i);
             }
         }


        //2.Check for untagged egress bridges
        for (int i = unBridgeIndexVec.size() - 1; i >= 0; i--) {

            if (!engBridgeIndexVec.contains(unBridgeIndexVec.elementAt(i))) {
                unBridgeIndexVec.removeElementAt(i);
            }
        }
        for (int i = 0; i < unBridgeIndexVec.size(); i++) {
            if (i == 0) {
                resultArray[2] = "" + unBridgeIndexVec.elementAt(i);
            }
            else {
                resultArray[2] = resultArray[2] + "," +
                                 unBridgeIndexVec.elementAt(i);
            }
        }
        return resultArray;
    }

    /**
     * Sends one multi-value SET with a destroy row status for each selected row, taking the VLAN
     * ID from column 0. The cursor stays busy until setResult handles the outcome; only an
     * exception from setValues restores it here.
     */
    private void deleteSelectedVLAN(int[] selectedRows) {
        int selectedNum = selectedRows.length;
        String[] oid = new String[selectedNum];
        SnmpInt[] value = new SnmpInt[selectedNum];
        String taskName = "DeleteVLANTask";
        int vlanId;
        for (int i = 0; i < oid.length; i++) {
            // Table cells are strings, so the ID is parsed from their text.
            vlanId = Integer.parseInt(staticVLANTable.getValueAt(selectedRows[i], 0) + "");
            oid[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.9." + vlanId;
            // row status 6: destroy
            value[i] = new SnmpInt(6);
        }
        try {
            snmpUtil.setValues(oid, value, SNMPUtil.SET_MULTIPLE_VALUE, taskName);
        }
        catch (Exception ex) {
            setNormalCursor();
        }
    }

    /**
     * Creates a VLAN with one SET of five values under the same ID: the name, the egress,
     * forbidden and untagged lists after checkLogic, and the create row status. For ID 100 each of
     * the five column OIDs ends in ".100". An ID above 4095 shows a message instead, and the
     * dialog stays open.
     */
    private void addVLAN(int vlanIndex) {
        setBusyCursor();
        if (vlanIndex > 4095) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Input verify",
                             "VLAN Id out of range!",
                             "The VLAN Id cann't exceed 4096");
            return;
        }
        // The dialog is hidden only once the range check has passed.
        cfgDlg.setVisible(false);
        String[] oids = new String[5];
        String[] bridges;
        oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + vlanIndex;
        oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanIndex;
        oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + vlanIndex;
        oids[3] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanIndex;
        oids[4] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.9." + vlanIndex;
        String taskName = "VLANConfigureTask";
        // checkLogic runs just before the values are built, so the device never receives a
        // forbidden bridge that is also egress, or an untagged bridge that is not egress.
        bridges = checkLogic(engressBridges, forbiddenBridges, untaggedBridges);
        SnmpVar[] values = new SnmpVar[] {
                           new SnmpString(vlanNameCfgTF.getText()),
                           SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.
                translate(bridges[0])),
                           SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.
                translate(bridges[1])),
                           SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.
                translate(bridges[2])),
                           // row status 4: createAndGo
                           new SnmpInt(4)
        };

        try {
            snmpUtil.setValues(oids,
                               values,
                               SNMPUtil.SET_MULTIPLE_VALUE,
                               taskName);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            setNormalCursor();
        }

    }

    /**
     * Rewrites the three port lists of an existing ID in one SET, together with the active row
     * status. The name is not sent, which matches the locked name field in modify mode.
     */
    private void modifyVLAN(int vlanIndex) {
        setBusyCursor();
        cfgDlg.setVisible(false);
        String[] oids = new String[4];
        String[] bridges;
        oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanIndex;
        oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + vlanIndex;
        oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanIndex;
        oids[3] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.9." + vlanIndex;
        String taskName = "VLANConfigureTask";
        bridges = checkLogic(engressBridges, forbiddenBridges, untaggedBridges); // indexes for bridges
        SnmpVar[] values = new SnmpVar[] {
                           SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.
                translate(bridges[0])),
                           SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.
                translate(bridges[1])),
                           SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.
                translate(bridges[2])),
                           // row status 1: active
                           new SnmpInt(1)
        };

        try {
            snmpUtil.setValues(oids,
                               values,
                               SNMPUtil.SET_MULTIPLE_VALUE,
                               taskName);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            setNormalCursor();
        }
    }

    /**
     * Finds the row whose column 0 string equals the ID and copies its name and its egress,
     * forbidden and untagged cells into the detailsDlg fields. An ID not in the table leaves the
     * fields unchanged.
     */
    public void setDetailsDlgValue(int fromIndex) {
        for (int i = 0; i < staticVLANTable.getRowCount(); i++) {
            if (staticVLANTable.getValueAt(i, 0).equals(fromIndex + ""))
            {
                vlanIndexDetailsCB.setSelectedItem(fromIndex+"");
                vlanNameDetailsTF.setText(staticVLANTable.getValueAt(i,1) + "");
                staticDetailsTF.setText(tableModel.getValueAt(i, 5) + "");
                forbiddenDetailsTF.setText(tableModel.getValueAt(i, 6) + "");
                untaggedDetailsTF.setText(tableModel.getValueAt(i, 7) + "");
                return;
            }
        }
    }

    /**
     * Builds the modal selection dialog once. Each call then rebuilds and pre-checks the tree from
     * portsStr, packs the dialog, centres it on the screen and shows it; being modal, setVisible
     * returns only after the dialog is hidden.
     */
    private void setDefaultAndShowPortSelectDlg(String portsStr) {
        if (selBridgeDlg == null) {
            selBridgeDlg = new JDialog(UIUtil.getFrame(this), "Bridge Select",
                    true);
            selBridgeDlg.setTitle("Bridge Select");
            selBridgeDlg.setSize(500, 400);
            selBridgeDlg.setModal(true);
            selBridgeDlg.getContentPane().add(jScrollPane2, BorderLayout.CENTER);
            selBridgeDlg.getContentPane().add(jPanel1, BorderLayout.SOUTH);
            UIUtil.setAllComponentFont(jPanel1);
            selBridgeDlg.addComponentListener(new
                VlanStaticCfgNew_selBridgeDlg_componentAdapter(this));
        }
        setDefaultSelect4Tree(portsStr);

        selBridgeDlg.pack();
        Dimension dlgSize = selBridgeDlg.getSize();
        Dimension frmSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The dialog is centred on the screen: with a 1024x768 screen and a 500x400 dialog it
        // lands at (262, 184).
        selBridgeDlg.setLocation(new Point( (frmSize.width / 2) -
                                           (dlgSize.width / 2),
                                           (frmSize.height / 2) -
                                           (dlgSize.height / 2)));
        selBridgeDlg.setVisible(true);
    }

    /**
     * Builds the text-field details dialog once, with a combo listener that refills the fields for
     * the chosen ID. Each call refills the combo from vlanAllIndex and shows the selected row, or
     * row 0; when the table is empty, nothing is shown.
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
                    int vlanIndex=0 ;
                    if (vlanIndexDetailsCB.getSelectedItem()!=null)
                        vlanIndex = Integer.parseInt(
                               (vlanIndexDetailsCB.getSelectedItem()) + "");
                    setDetailsDlgValue(vlanIndex) ;
                }
            });
        }

        // Old items are removed first, so IDs from an earlier load do not remain in the list.
        if (vlanIndexDetailsCB.getItemCount() > 0)
            vlanIndexDetailsCB.removeAllItems();

        for (int i = 0; i < vlanAllIndex.size(); i++) {
            vlanIndexDetailsCB.addItem(vlanAllIndex.elementAt(i));
        }

        int currentRow = staticVLANTable.getSelectedRow();

        // With no selection, the first row is shown.
        currentRow = currentRow > -1 ? currentRow : 0;
        if (staticVLANTable.getRowCount() > currentRow) {
            int vlanIndex = Integer.parseInt(
                               (staticVLANTable.getValueAt(currentRow, 0)) + "");
            setDetailsDlgValue(vlanIndex) ;

            Dimension dlgSize = detailsDlg.getSize();
            Dimension frmSize = Toolkit.getDefaultToolkit().getScreenSize();
            detailsDlg.setLocation(new Point( (frmSize.width / 2) -
                                             (dlgSize.width / 2),
                                             (frmSize.height / 2) -
                                             (dlgSize.height / 2)));
            detailsDlg.setVisible(true);


        }
    }

    /**
     * Opens the port grid view of a VLAN in jDialog1, which is built once. The ID combo is
     * refilled from vlanAllIndex after sorting it, and because the IDs are strings they sort as
     * text: "1", "10", "2". The selected row, or row 0, is shown first. The dialog is modal, so
     * the cell renderers of the main table are set again only after it closes.
     */
    private void showDetailsDlg() {
        if (jFrame1 == null) {
            jFrame1 = new JFrame();
            Image icon = UIUtil.getFrameIcon();
                   jFrame1 .setIconImage(icon);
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
                    int vlanIndex=0 ;
                    if (jComboBox1.getSelectedItem()!=null)
                        vlanIndex = Integer.parseInt(
                                       (jComboBox1.getSelectedItem()) + "");
                    setDetailsValue(vlanIndex) ;
                }
            });
        }

        if (jComboBox1.getItemCount() > 0)
            jComboBox1.removeAllItems();
        // This sorts the shared vlanAllIndex itself, so getNewVlanID and the other details dialog
        // see the new order too.
        Collections.sort(vlanAllIndex);

        for (int i = 0; i < vlanAllIndex.size(); i++) {
                jComboBox1.addItem(vlanAllIndex.elementAt(i));
        }

        int currentRow = staticVLANTable.getSelectedRow();
        currentRow = currentRow > -1 ? currentRow : 0;
        if (staticVLANTable.getRowCount() > currentRow) {
            int vlanIndex = Integer.parseInt(
                                         (staticVLANTable.getValueAt(
                    currentRow, 0)) + "");
              setDetailsValue(vlanIndex) ;
              Dimension dlgSize = jDialog1.getSize();
            Dimension frmSize = Toolkit.getDefaultToolkit().getScreenSize();
            jDialog1.setLocation(new Point( (frmSize.width / 2) -
                                           (dlgSize.width / 2),
                                           (frmSize.height / 2) -
                                           (dlgSize.height / 2)));
            jDialog1.setVisible(true);
       }
       
       for (int i = 0; i < staticVLANTable.getColumnCount(); i++) {
           staticVLANTable.getColumnModel().getColumn(i).setCellRenderer(new
                   MultiColorTableCellRenderer());
       }

    }

    /**
     * Builds a 50-row by 9-column grid for one VLAN: rows "Port 1" to "Port 48" and then "GbE 1"
     * and "GbE 2", with columns 1 to 8 as PVC slots. Each bridge is looked up in
     * bridgeIndex2Bridge, and its row is its port index minus 1. The mark is the getPVC value
     * followed by "  T" for egress bridges that are not untagged, "  U" for untagged ones and "
     * F" for forbidden ones. Bridges missing from the map are skipped.
     */
    public void setDetailsValue(int vlanIndex){
         for (int i = 0; i < staticVLANTable.getRowCount(); i++) {
               if ((staticVLANTable.getValueAt(i, 0)).equals(vlanIndex + "")) {
                  jComboBox1.setSelectedItem(vlanIndex+"");
                  jTextField1.setText((staticVLANTable.getValueAt(i, 1)) +
                                "");
                  String[] title= {"","PVC 1","PVC 2","PVC 3","PVC 4","PVC 5","PVC 6","PVC 7","PVC 8"};
                  String[][] data=new String[50][9];

                  // n runs from 1 to 50; n 49 and 50 become "GbE 1" and "GbE 2", matching the port
                  // indexes 49 and 50 that getActiveBridge gives the two GbE bridges.
                  for (int n=1;n<51;n++)
                  {
                      Arrays.fill(data[n-1],"");
                      if (n<49)
                         data[n-1][0]="Port "+n;
                      else
                        data[n-1][0]="GbE "+(n-48);

                  }

                  tableModel.getValueAt(i,5);
                  VlanBridges vbss = new VlanBridges(tableModel.getValueAt(i,5) + "");
                  Vector egressvct = vbss.getBridges();
                  VlanBridges vbDetail1 = new VlanBridges(tableModel.getValueAt(i,7) + "");
                  Vector unegresVec = vbDetail1.getBridges(); 
                  // egress bridges that are not untagged
                  Enumeration enum0 = egressvct.elements();
                  Vector noneUntaggedVec = new Vector();
                  Bridge bg = null ;
                  while (enum0.hasMoreElements()) {
                      bg = (Bridge) enum0.nextElement();
                      if (!unegresVec.contains(bg)) {
                          noneUntaggedVec.addElement(bg);
                          logger.debug(bg);
                      }
                  }
                  //then add tag for egress bridges  ie.for the T
                  bg = null ;
                  Bridge bridge = null ;
                  Bridge tmpBridge = null ;
                  int bridgeIndex = -1 ;
                  for (int j=0;j<noneUntaggedVec.size();j++)   {
                      bridge = (Bridge) noneUntaggedVec.elementAt(j);
                      bridgeIndex = bridge.getBridgeIndex();
                      tmpBridge = (Bridge) bridgeIndex2Bridge.get(
                                                   new Integer(bridgeIndex));
                      // The mark goes into the first empty PVC column of the bridge's row. For
                      // example, a bridge on port index 3 whose columns 1 and 2 are taken lands in
                      // data[2][3], under "PVC 3" of "Port 3".
                      if (tmpBridge != null) {
                          for (int index = 1; index < 9; index++) {
                              // The == test matches the "" literal placed by Arrays.fill, and
                              // equals also matches any other empty string.
                              if (data[tmpBridge.getPortIndex() -
                                             1][index] == "" ||
                                  data[tmpBridge.getPortIndex() -
                                             1][index].equals("")) {
                                  data[tmpBridge.getPortIndex() - 1][index] =
                                              "" + tmpBridge.getPVC() + "  T";
                                  break;
                              }

                          }

                      }
                  }

                  for (int j=0;j<unegresVec.size();j++)   {
                      bridge = (Bridge) unegresVec.elementAt(j);
                      bridgeIndex = bridge.getBridgeIndex();
                      tmpBridge = (Bridge) bridgeIndex2Bridge.get(new Integer(bridgeIndex));
                      if (tmpBridge != null) {
                          for (int index = 1; index < 9; index++) {
                              if (data[tmpBridge.getPortIndex() -
                                             1][index] == "" ||
                                  data[tmpBridge.getPortIndex() -
                                             1][index].equals("")) {
                                  data[tmpBridge.getPortIndex() - 1][index] =
                                              "" + tmpBridge.getPVC() + "  U";
                                  break;
                              }

                          }

                      }
                  }
                  //and last, add F for forbidden bridge
                  VlanBridges vbs = new VlanBridges(tableModel.getValueAt(i,6) + "");
                  Vector forbiddenVec = vbs.getBridges();
                  for (int j=0;j<forbiddenVec.size();j++)   {
                      bridge = (Bridge) forbiddenVec.elementAt(j);
                      bridgeIndex = bridge.getBridgeIndex();
                      tmpBridge = (Bridge) bridgeIndex2Bridge.get(new Integer(bridgeIndex));
                      if (tmpBridge != null) {
                          for (int index = 1; index < 9; index++) {
                              if (data[tmpBridge.getPortIndex() -
                                             1][index - 1] == "" ||
                                  data[tmpBridge.getPortIndex() -
                                             1][index - 1].equals("")) {
                                  data[tmpBridge.getPortIndex() - 1][index - 1] =
                                              "" + tmpBridge.getPVC() + "  F";
                                  break;
                              }

                          }

                      }
                  }

                  
                  // A new model and table are built for each ID and placed in jScrollPane9's
                  // viewport, replacing the previous grid.
                  DefaultTableModel dmd = new DefaultTableModel(data, title);
                  vlanDetailsTable = new JTable(dmd);

          vlanDetailsTable.setEnabled(false);
                  jScrollPane9.getViewport().add(vlanDetailsTable, null);
                  for (int n = 0; n < vlanDetailsTable.getColumnCount(); n++) {
                   vlanDetailsTable.getColumnModel().getColumn(n).setCellRenderer(new
                           MultiColorTableCellRenderer());
                   }
                  // Stops at the first row with a matching ID.
                  break;

               }

         }
     }

    /**
     * Returns the lowest ID from 1 to 4093 that is not in vlanAllIndex, or -1 when all are taken.
     * IDs are stored as strings, hence the vlanID + "" lookup; with "1", "2" and "4" present the
     * result is 3.
     */
    private int getNewVlanID() {
        int vlanID = 1;
        do {
            if (!vlanAllIndex.contains(vlanID + ""))
                return vlanID;
            vlanID++;
        }
        while (vlanID < 4094);
        return -1;
    }

    /**
     * Splits a comma-separated string into Integer bridge indexes, so "385,10" gives [385, 10]; an
     * empty string gives an empty vector.
     */
    private Vector getBridges(String indexlist){
        String key ;
        StringTokenizer st = new StringTokenizer(indexlist,",");
        Vector keys = new Vector();
        while (st.hasMoreElements()){
            key = (String) st.nextElement();
            keys.add(Integer.valueOf(key));
        }
        return keys ;
    }
    /**
     * Builds the modal configure dialog once. A row index of zero or more means modify: the ID and
     * name come from that row and are locked, and the port panes and the three membership vectors
     * come from columns 5 to 7. A negative index means add: a free ID from getNewVlanID is
     * proposed with the name "VLAN-" plus the ID, for example "VLAN-3", and all lists are emptied.
     */
    private void setDefaultAndShowConfigureDlg(int currentRow) {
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

        if (currentRow>=0){
           vlanIndexCfgTF.setText(staticVLANTable.getValueAt(currentRow,0)+"");
           vlanNameCfgTF.setEditable(false) ;
           vlanIndexCfgTF.setEditable(false) ;
           vlanNameCfgTF.setText(staticVLANTable.getValueAt(currentRow,1)+"");
           staticPortsCfgTF.setText(tableModel.getValueAt(currentRow, 5)+"");
           forbiddenPortsCfgTF.setText(tableModel.getValueAt(currentRow, 6)+"");
           untaggedPortsCfgTF.setText(tableModel.getValueAt(currentRow, 7)+"");
           cfgDlg.setTitle("Modify VLAN");
           // The vectors are replaced with the row's stored membership, so the selection dialog
           // and checkLogic start from what the VLAN already has.
           engressBridges = this.getBridges(tableModel.getValueAt(currentRow, 5)+"");
           forbiddenBridges=this.getBridges(tableModel.getValueAt(currentRow, 6)+"");
           untaggedBridges= this.getBridges(tableModel.getValueAt(currentRow, 7)+"");
        }

        else{
          int newVlanID = this.getNewVlanID();
          vlanIndexCfgTF.setText(newVlanID+"");
          vlanIndexCfgTF.setEditable(true) ;
          vlanNameCfgTF.setText("VLAN-"+ newVlanID);
          vlanNameCfgTF.setEditable(true) ;
          staticPortsCfgTF.setText("");
          forbiddenPortsCfgTF.setText("");
              untaggedPortsCfgTF.setText("");
          cfgDlg.setTitle("Add VLAN");
          // In add mode the vectors are emptied in place, so no membership from a previous edit
          // carries over.
          if (!(engressBridges.isEmpty()))
              engressBridges.removeAllElements();
          if (! forbiddenBridges.isEmpty())
              forbiddenBridges.removeAllElements();
          if (!untaggedBridges.isEmpty())
              untaggedBridges.removeAllElements();
          }

        Dimension dlgSize = cfgDlg.getSize();
        Dimension frmSize = Toolkit.getDefaultToolkit().getScreenSize();
        cfgDlg.setLocation(new Point( (frmSize.width / 2) -
                                           (dlgSize.width / 2),
                                           (frmSize.height / 2) -
                                           (dlgSize.height / 2)));
        cfgDlg.setVisible(true);
    }

    /**
     * Replaces every "Vlan" with "VLAN", so "Vlan10" shows as "VLAN10". Only the table cell and
     * nameVec get this form; the stored row keeps the device text.
     */
    public String getVlanName(String vlanName){
          return vlanName.replaceAll("Vlan","VLAN");
    }

    /**
     * Background loader of the bridges that can be VLAN members. It has its own SNMPUtil, built
     * with the panel's applet, for the GbE queries, and writes its results into the outer panel's
     * bridgesCreated and bridgeIndex2Bridge.
     */
    class GetconfiguredBridges
        implements Runnable {

        private Thread thisThread = null;
        private SNMPUtil snmpUtil2 = new SNMPUtil(applet);
        private UserStorageAPI storeApi = null;

        /**
         * A thread still running from an earlier start is stopped before the new one starts, so at
         * most one load of this loader runs at a time.
         */
        public void start() {
            if ( (thisThread != null)) {
                if (thisThread.isAlive()) {
                    thisThread.stop();
                }
            }
            thisThread = null;
            thisThread = new Thread(this);
            thisThread.start();
        }

        /**
         * The map is replaced as a whole. Add and Commit are enabled only when at least one bridge
         * was found; otherwise a line goes to standard output and the buttons keep their state.
         */
        public void run() {
            snmpUtil2.setParameterObject(po);
            storeApi = ClientAPIUtil.getUserStorageAPI();
            bridgeIndex2Bridge = this.getActiveBridge();
            if (bridgeIndex2Bridge == null || bridgeIndex2Bridge.isEmpty()) {
                System.out.println("Configured bridges is null");
            } else {
                setBtnState(true);
            }

        }

        /**
         * Queries bridge indexes 385 and 386 under one OID prefix, counting any non-null reply as
         * present. The result has two slots, each holding its index or -1, for example {385, -1}
         * when only the first answers.
         */
        public int[] getActiveGbeBridge() {
            int[] gbeBridges = new int[] {
                               -1, -1};
            String oid = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1.";

            String oidPrefix = oid + 385; //gbe1
            Object result = this.snmpUtil2.queryValues(oidPrefix, SNMPUtil.QUERY_TYPE_SCALAR);
            if (result != null) { //gbe 1
                gbeBridges[0] = 385;
            }

            oidPrefix = oid + 386;
            result = this.snmpUtil2.queryValues(oidPrefix, SNMPUtil.QUERY_TYPE_SCALAR);
            if (result != null) {
                gbeBridges[1] = 386;
            }
            return gbeBridges;
        }

        /**
         * Rebuilds bridgesCreated and a fresh index-to-Bridge map from the AMAPVC rows stored for
         * this device. Rows with a status above 2 are skipped. The GbE bridges, with port indexes
         * 49 and 50 and -1 for the last two fields, are added only when at least one PVC row
         * exists. A storage exception is printed, and the map built so far is returned.
         */
        public Hashtable getActiveBridge() {
            Hashtable bridgeIndex2BridgeTemp = new Hashtable() ;
            if (!bridgesCreated.isEmpty())
                bridgesCreated.removeAllElements();
            try {
                Properties filterProp = new Properties();
                filterProp.setProperty("neName", currentManagedObject);
                Vector activeBridges = storeApi.getObjects("AMAPVC",
                    filterProp);

                if ( (activeBridges != null) && (activeBridges.size() > 0)) {
                    Bridge bridge = null;
                    // Rows are walked from last to first, so bridgesCreated and the tree list them
                    // in reverse storage order.
                    for (int counter = activeBridges.size() - 1; counter >= 0;
                         counter--) {
                        AMAPVC amapvc = (AMAPVC) activeBridges.
                                                     elementAt(counter);
                        bridge = new Bridge(amapvc.getPortIndex(),
                                            amapvc.getBridgeIndex(),
                                            amapvc.getVpi(),
                                            amapvc.getVci());
                        // The Bridge is built before the status check, but skipped rows never
                        // reach bridgesCreated or the map.
                        if (amapvc.getStatus() > 2)
                            continue;
                        bridgesCreated.addElement(bridge);
                        logger.debug("add "+bridge);
                        bridgeIndex2BridgeTemp.put(new Integer(amapvc.getBridgeIndex()) , bridge );

                    }
                    int[] gbeBridges = this.getActiveGbeBridge();
                    if (gbeBridges[0] != -1) {
                        bridge = new Bridge(49,gbeBridges[0],-1,-1);
                        bridgesCreated.addElement(bridge);
                        bridgeIndex2BridgeTemp.put(new Integer(gbeBridges[0]) , bridge );
                    }
                    if (gbeBridges[1] !=-1){
                        bridge = new Bridge(50,gbeBridges[1],-1,-1);
                        bridgesCreated.addElement(bridge);
                        bridgeIndex2BridgeTemp.put(new Integer(gbeBridges[1]) , bridge );

                    }

                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            return bridgeIndex2BridgeTemp;
        }
    }

    /**
     * Header renderer that draws each column name centred in a plain 12-point SansSerif font and,
     * for a VlanStaticTableModel, sets the column's tooltip from getColumnTipText; initVlanTable
     * creates one per column.
     */
    static class TipHeaderCellRenderer
        extends JLabel
        implements TableCellRenderer {
        AbstractTableModel tableModel;
        private final VlanStaticMgmt owner;

        public TipHeaderCellRenderer(VlanStaticMgmt owner,
                                     AbstractTableModel tableModel) {
             this.owner=owner;
            this.tableModel = null;
            this.tableModel = tableModel;
        }
        public Component getTableCellRendererComponent(JTable table, Object
            value,
            boolean isSelected, boolean hasFocus, int row, int column) {
            setBorder(UIManager.getBorder("TableHeader.cellBorder"));

            setFont(new Font("SansSerif", Font.PLAIN, 12));
            setText(value.toString());
            setHorizontalAlignment(CENTER);

            if (tableModel instanceof VlanStaticTableModel )
               setToolTipText(((VlanStaticTableModel) tableModel).getColumnTipText(column));
            return this;
        }
    }
    /**
     * Row store for the main table. db is a Vector of row Vectors: the VLAN ID string, then the
     * seven values in columnName order, with null for any value the device did not return. It
     * loads on its own thread, either from storage or by walking the device, and sorts itself
     * through SortInterface with lt and swap; every access to db locks db itself.
     */
    static class VlanStaticTableModel
            extends AbstractTableModel implements Runnable, SortInterface {
        private String[] columnName;
        private String[] columnTipText;
        private String[] oidGroup = null;
        /**
         * The walk ends when the first returned OID no longer starts with this prefix, which is
         * the VLAN name column.
         */
        private String rootoid;
        private Vector db;
        private Thread thisThread;
        /**
         * Chooses the source for the next load: storage first when true, the device directly when
         * false.
         */
        private boolean fromDB;
        private boolean gotIt;
        private final VlanStaticMgmt owner;

       public void setDataSourceFromDb(boolean fromDB) {
            this.fromDB = fromDB;
        }

        public VlanStaticTableModel(VlanStaticMgmt owner) {

            this.owner=owner;
            columnName = new String[] {
                         "VLAN ID", 
                         "VLAN Name",
                         "Full Bridging Status",
                         "Flood Support Status",
                         "Bcast Support Status",
                         "Egress Ports",
                         "Forbidden Ports",
                         "Untagged Ports"};
            columnTipText = new String[]{
                            "The VLAN-ID or other identifier referring to this VLAN",
                            "An administratively assigned string, which may be used to identify the VLAN",
                            "This specifies the state of full bridging for the Vlan",
                            "This tells if the flooding shall be done for unknown unicast packets for this vlan or not",
                            "This tells if the broadcast shall be done for this vlan or not",
                            "The set of ports which are transmitting traffic for this VLAN as either tagged or untagged frames",
                            "The set of ports which are prohibited by management from being included in the egress list for this VLAN",
                            "The set of ports which are transmitting traffic for this VLAN as untagged frames"};

            oidGroup = null;
            rootoid = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2";
            db = new Vector();
            thisThread = null;
            fromDB = true;
            gotIt = false;
             // The order matters: getDataFromDevice maps response positions 0 to 6 onto these
             // OIDs, with 0 the name, 1 to 3 the statuses and 4 to 6 the port lists. That puts the
             // cells in columnName order after the ID.
             oidGroup = new String[]{
                 ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2",//vlan name
                 ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.6",//Full Bridging Status
                 ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.7",//Flood Support Status
                 ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.8",//Bcast Support Status
                 ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3",//Egress Ports
                 ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4",//Forbidden Ports
                 ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5"//Untagged Ports
            };

        }

        public String getColumnTipText(int column) {
           return  columnTipText[column] ;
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
         * Reads one cell under the db lock; row and column must be in range, or Vector.get throws.
         */
        public Object getValueAt(int row, int column) {
            Object o = null;
            synchronized (db) {
                o = ( (Vector) db.get(row)).get(column);
            }
            return o;
        }

        /**
         * Every column reports String as its class, because the class is taken from the column
         * name string.
         */
        public Class getColumnClass(int column) {
            return columnName[column].getClass();
        }

        public String getColumnName(int col) {
            return columnName[col];
        }

        public void start() {
            if ( (thisThread != null)) {
                if (thisThread.isAlive()) {
                    thisThread.stop();
                }
            }
            thisThread = null;
            thisThread = new Thread(this);
            thisThread.start();
        }

        /**
         * Empties the rows and starts a new load thread. The lock is held only while clearing and
         * starting, not during the load itself.
         */
        public void refresh() {
            synchronized (db) {
                db.clear();
                start();
            }
        }

        /**
         * Loads this device's rows from storage by name and type, translating the three status
         * codes with VlanCurrentState, and rebuilds indexVec, nameVec and vlanAllIndex. It returns
         * false when the storage API is missing, no rows match, or a storage exception occurs,
         * which sends run on to the device.
         */
        public boolean getDataFromDB() {

            if (VlanStaticMgmt.userDbApi == null) {
                System.out.println("Internal Error: UserStorageAPI is null!");
                return false ;
            }
            if (owner.vlanAllIndex.size() > 0) {
                owner.vlanAllIndex.removeAllElements();
            }

            Properties filterProp = new Properties();
            filterProp.setProperty("deviceName", owner.currentManagedObject);
            filterProp.setProperty("deviceType", String.valueOf(owner.deviceType));
            try {
                Vector objects = userDbApi.getObjects(owner.tableName, filterProp);

                if ( (objects == null) || (objects.size() == 0))
                    return false;
                AMAStaticVlan sv = null;
                Iterator iter = objects.iterator();
                owner.indexVec = new Vector();
                owner.nameVec = new Vector();
                while (iter.hasNext()) {
                    sv = (AMAStaticVlan) iter.next();
                    Vector v = new Vector();
                    v.addElement(sv.getVlanIndex()+"");
                    owner.indexVec.add((sv.getVlanIndex() + ""));
                    v.addElement(sv.getVlanName());
                    owner.nameVec.add( (sv.getVlanName() + ""));
                    v.addElement((VlanCurrentState.
                        translate("FullBridgingStatus", sv.getFullBridgeStatus())));
                    v.addElement(VlanCurrentState.
                        translate("FloodSupportStatus",
                                  sv.getFloodSupportStatus()));
                    v.addElement(VlanCurrentState.
                        translate("BcastSupportStatus",
                                  sv.getBcastSupportStatus()));
                    v.addElement(sv.getEgressPorts());
                    v.addElement(sv.getForbiddenPorts());
                    v.addElement(sv.getUntaggedPorts());
                    db.addElement(v);
                    owner.vlanDetailsTable.revalidate();
                    // Keeps vlanAllIndex free of duplicates even if storage holds the same ID
                    // twice.
                    if (!owner.vlanAllIndex.contains(String.valueOf(sv.getVlanIndex())))
                        owner.vlanAllIndex.addElement(String.valueOf(sv.
                            getVlanIndex()));
                }
                return true;
            }
            catch (Exception sve) {
                sve.printStackTrace();
            }
            return false;
        }

        /**
         * In storage mode the bridge loader starts alongside the load. When storage was skipped or
         * gave nothing, the device is asked for its VLAN count, and only a count of zero or more
         * leads to a walk; after a completed walk the loader starts again. Every path ends by
         * sorting on VLAN ID, restoring the cursor, enabling Refresh and clearing the selection.
         */
        public void run() {
            boolean dbdataAvailable = false;
            if (fromDB) {
                 owner.getPortsTread.start();
                dbdataAvailable = getDataFromDB();
                owner.staticVLANTable.revalidate();
            }
            if (dbdataAvailable == false) {
                owner.totalVlanNum = owner.getCurVlanNum();
                if (owner.totalVlanNum >= 0) {
                    dbdataAvailable = getDataFromDevice();
                    if (dbdataAvailable) {
                            owner.getPortsTread.start();
                    }
                    owner.staticVLANTable.revalidate();
                }
            }
            //- Default sorting.
            owner.tableModel.sort(0, true);
            owner.setNormalCursor();
            owner.refreshBtn.setEnabled(true);
            owner.staticVLANTable.clearSelection();
        }

        /**
         * Walks the device and rewrites storage. It first sets needRefresh to 0 on this device's
         * AMAPVCRefresh rows for "AMAStaticVlan" and deletes the device's stored VLAN rows. Each
         * multi get-next over the seven column OIDs then yields one VLAN, whose ID is the last
         * component of the name OID: "...8.1.2.100" gives "100". The method returns true only when
         * the walk moved past the name column.
         */
        public boolean getDataFromDevice() {
            try {
                Properties prop = new Properties();
                prop.setProperty("neName", owner.currentManagedObject);
                prop.setProperty("neType", String.valueOf(owner.deviceType));

                Vector tempVec = userDbApi.getObjects("AMAPVCRefresh", prop);
                Enumeration enum0 = tempVec.elements();
                while (enum0.hasMoreElements()) {
                    AMAPVCRefresh ar = (AMAPVCRefresh) enum0.nextElement();
                    if (ar.getTableName().equals("AMAStaticVlan")) {
                        ar.setNeedRefresh(0);
                        userDbApi.updateObject(ar, ar.getKey());
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            owner.clearDbTable();

            owner.nameVec = new Vector();
            owner.indexVec = new Vector();
            if (owner.vlanAllIndex.size() > 0) {
                owner.vlanAllIndex.removeAllElements();
            }
            boolean finish = false;
            try {
                SnmpOID []oids = new SnmpOID[oidGroup.length];
                for (int i = 0; i < oidGroup.length; i++) {
                    oids[i] = new SnmpOID(oidGroup[i]);
                }
                SnmpVarBind[] responds ;
                while(!finish){
                    // Each response becomes the next request: oids[i] is advanced to the returned
                    // OID, so the following get-next continues after this VLAN in every column.
                    responds= (SnmpVarBind[])owner.snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
                    if (responds != null) {
                        // The name column is the first OID, so a first binding outside rootoid
                        // marks the end of the VLAN table.
                        if (responds[0].getObjectID().toString().
                            startsWith(rootoid)) {
                            Vector statVlanVec = new Vector();

                            String strObjID = responds[0].getObjectID().
                                              toString();
                            String strVlanIndex = strObjID.substring(strObjID.lastIndexOf(
                                ".") + 1);
                            owner.indexVec.add(strVlanIndex);
                            owner.vlanAllIndex.addElement(strVlanIndex);
                            statVlanVec.add(strVlanIndex);
                             for (int i=0 ; i< responds.length ;i++){
                                SnmpVar snmpvar = responds[i].getVariable();
                                if ((responds[i] != null) && !(snmpvar instanceof SnmpNull)) {
                                    oids[i] = responds[i].getObjectID();
                                     String value="" ;
                                    if (i==0) {
                                        value =
                                            owner.getVlanName(responds[i].getVariable().toString());
                                        statVlanVec.add(value);
                                        owner.nameVec.add(value);
                                    }

                                    else if (i==4){ // egress ports
                                      statVlanVec.add(new VlanBridges(responds[i]).
                                                  getBridgesString());
                                    }
                                    else if (i==5){ //forbidden ports
                                      statVlanVec.add(new VlanBridges(responds[i]).
                                                  getBridgesString());

                                    }
                                    else if (i==6){ //untagged ports
                                      statVlanVec.add(new VlanBridges(responds[i]).
                                                  getBridgesString());

                                    }

                                    else if (i == 1) {
                                        statVlanVec.add(VlanCurrentState.
                                            translate(
                                            "FullBridgingStatus",
                                            Integer.parseInt(responds[i].getVariable().toString())));

                                    }
                                    else if (i == 2) {
                                        statVlanVec.add(VlanCurrentState.
                                            translate(
                                            "FloodSupportStatus",
                                            Integer.parseInt(responds[i].getVariable().toString())));
                                    }
                                    else if (i == 3) {
                                        statVlanVec.add(VlanCurrentState.
                                            translate(
                                            "BcastSupportStatus",
                                            Integer.parseInt(responds[i].getVariable().toString())));
                                    }
                                }
                                else{
                                    // null keeps the cell in its position, so the row still lines
                                    // up with columnName.
                                    statVlanVec.add(null);

                                }

                            }
                            // Pads a short response with nulls, so every row keeps eight cells:
                            // the ID plus seven columns.
                            if (responds.length<oidGroup.length ){  //RECEIVED NULL VALUE
                               for (int j=responds.length;j<oidGroup.length ;j++){
                                   statVlanVec.add(null);
                               }
                            }
                            db.add(statVlanVec);
                            owner.staticVLANTable.revalidate();
                            // Each VLAN is also written to storage under its key, updating an
                            // existing row and adding a new one otherwise; a storage transaction
                            // error is printed and the walk goes on.
                            AMAStaticVlan  amaVlan = new AMAStaticVlan();
                            amaVlan.setDeviceType(owner.deviceType);
                            amaVlan.setDeviceName(owner.currentManagedObject);

                            amaVlan.setVlanIndex(Integer.parseInt(strVlanIndex));
                            // The stored name is the raw device text, without the getVlanName
                            // change applied to the table cell.
                            amaVlan.setVlanName(responds[0].getVariable().toString());
                            amaVlan.setEgressPorts(new VlanBridges(responds[4].getVariable()).getBridgesString());
                            amaVlan.setForbiddenPorts(new VlanBridges(responds[5].getVariable()).getBridgesString());
                            amaVlan.setUntaggedPorts(new VlanBridges(responds[6].getVariable()).getBridgesString());
                            amaVlan.setFullBridgeStatus(Integer.parseInt(responds[1].getVariable().toString()));
                            amaVlan.setFloodSupportStatus(Integer.parseInt(responds[2].getVariable().toString()));
                            amaVlan.setBcastSupportStatus(Integer.parseInt(responds[3].getVariable().toString()));
                            String amavlanKey = amaVlan.getKey();
                            try {
                                AMAStaticVlan exitInDB = (AMAStaticVlan) userDbApi.
                                                      getObject(amavlanKey,
                                                       owner.tableName);
                            if (exitInDB != null) {

                                    userDbApi.updateObject(amaVlan, amavlanKey);

                            }
                            else {

                                userDbApi.addObject(amaVlan, amavlanKey);
                            }
                            }
                            catch (UserTransactionException ex) {
                                ex.printStackTrace();
                            }

                        }else {
                            finish = true ;
                        }
                    }
                    else {
                       // error code 22: request timed out
                       if (owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                                SNMPUtil.showStatus(UIUtil.
                                    getWindow(owner.jPanel1),
                                    "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
                            } else {
                                SNMPUtil.showStatus(UIUtil.
                                    getWindow(owner.jPanel1),
                                    "Query Result",
                                    owner.snmpUtil.getLastErrorString(), 0);
                            }
                            // finish is still false here, so a failed query reports no device data
                            // to run.
                            return finish;

                    }
                }
            }


            catch (Exception e) {
                // Any other exception ends the walk, and the current value of finish is returned.
                System.err.println("Snmp Get Failed!");
            }
            return finish;
        }

        /**
         * Hands out row positions as Integers; lt casts its arguments back to Integer to read the
         * cells.
         */
        public Object elementAt(int row) {
            return new Integer(row);
        }

        /**
         * Compares two rows column by column through currSortColumn; the first column that differs
         * decides, and equal rows are not less. Cells are compared with compareTo, so ID strings
         * order as text and "10" comes before "2".
         */
        public boolean lt(Object a, Object b) {
            if (currSortColumn == null) {
                return false;
            }

            for (int i = 0; i < currSortColumn.length; i++) {
                int col = currSortColumn[i];
                Object va = getValueAt((Integer) a, col);
                Object vb = getValueAt((Integer) b, col);

                int diff = ( (Comparable) va).compareTo( (Comparable) vb);

                if (diff > 0) {
                    return false;
                }
                else if (diff < 0) {
                    return true;
                }
            }

            return false;
        }

        int[] currSortColumn;

        /**
         * Records the sort columns and quick-sorts all rows from 0 to the last.
         */
        public void sort(int[] cols, boolean asc) {
            currSortColumn = cols;
            Sort.quickSort(this, 0, getRowCount() - 1);
        }

        public void sort(int col, boolean asc) {
            sort(new int[] {
                 col}, asc);
        }

        /**
         * Swaps two row Vectors in db and reports both rows as updated, so the view repaints them.
         */
        public void swap(int a, int b) {
            Vector dataVector = db;
            Object tmp = dataVector.get(a);
            dataVector.set(a, dataVector.get(b));
            dataVector.set(b, tmp);

            fireTableRowsUpdated(a, a);
            fireTableRowsUpdated(b, b);
        }

    }


    /**
     * Modify and Details follow the selection only while Commit is enabled, which happens after
     * the bridge loader has found bridges. Delete additionally needs the first selected row to be
     * beyond row 0, which after the default sort holds the textually smallest ID.
     */
    public void valueChanged(ListSelectionEvent e) {
        int row = staticVLANTable.getSelectedRow();
        if ((row > -1) && commitBtn.isEnabled()){
        modifyVlanBtn.setEnabled(true);
        detailsBtn.setEnabled(true);
            if (row>0){
                delVlanBtn.setEnabled(true);
            }
            else {
               delVlanBtn.setEnabled(false); } // the first row cannot be deleted
         }
        else {
          detailsBtn.setEnabled(false);
          modifyVlanBtn.setEnabled(false);
          delVlanBtn.setEnabled(false);
            } // end of else
         }
        /**
         * Disables every button and reloads straight from the device. The end of the table model's
         * run re-enables Refresh, and the bridge loader re-enables Add and Commit.
         */
        void refreshBtn_actionPerformed(ActionEvent e) {
            setBusyCursor();

            staticVLANTable.revalidate();
            setBtnState(false);

            tableModel.setDataSourceFromDb(false);
            tableModel.refresh();

        }

        /**
         * Adding is refused once 512 IDs are loaded; otherwise the configure dialog opens in add
         * mode.
         */
        void addVlanBtn_actionPerformed(ActionEvent e) {
            action = Add_Action ;
            if (vlanAllIndex.size()>=512){
                SNMPUtil.showStatus(UIUtil.getWindow(this), "The system VLAN number has reached maximum");
                return ;
            }
            setDefaultAndShowConfigureDlg(-1);
        }

        /**
         * Deletes every selected row in one SET; the table is reloaded later by setResult.
         */
        void delVlanBtn_actionPerformed(ActionEvent e) {
            setBusyCursor();
            deleteSelectedVLAN(staticVLANTable.getSelectedRows());
            staticVLANTable.revalidate();
        }

        /**
         * Opens the configure dialog in modify mode for the first selected row.
         */
        void modifyVlanBtn_actionPerformed(ActionEvent e) {
            action= Modify_Action ;
            setDefaultAndShowConfigureDlg(staticVLANTable.getSelectedRow());
        }

        /**
         * Details opens the port grid view in jDialog1.
         */
        void detailsBtn_actionPerformed(ActionEvent e) {
           showDetailsDlg();
        }

        /**
         * The cursor is restored as soon as commit returns.
         */
        void commitBtn_actionPerformed(ActionEvent e) {
            setBusyCursor();
            commit();
            setNormalCursor();
        }

        /**
         * The ID must parse as an int; otherwise an information message appears and the dialog
         * stays open. In add mode, any loaded ID or name equal to the entered one rejects the
         * entry. After that, whether vlanAllIndex already has the ID, not the mode, decides
         * between modifyVLAN and addVLAN.
         */
        void cfgOkBtn_actionPerformed(ActionEvent e) {
            setBusyCursor();
            /*
             * Check bridge logic, add VLAN, modify VLAN.
             */
            try {
                int vlanIndex = Integer.parseInt(vlanIndexCfgTF.getText());
                String indexString = vlanIndexCfgTF.getText();
                String nameString = vlanNameCfgTF.getText();
                if(action.equals(Add_Action))
                {
                  for(int i = 0; i < indexVec.size(); i++){
                      if(indexString.equals(indexVec.get(i)) || nameString.equals(nameVec.get(i)))
                      { 
                          SNMPUtil.showStatus(UIUtil.getWindow(this), "Information", "Invalid VLAN ID or VLAN Name!", "", 2);
                          return;
                      }
                  } 
                }
                if (vlanAllIndex.contains(vlanIndex + "")) {
                    modifyVLAN(vlanIndex);
                }
                else {
                    addVLAN(vlanIndex);
                }
                staticVLANTable.clearSelection();
            }
            catch (NumberFormatException ex) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Information",
                                 "Valid VLAN ID!", "", 2);
            }
        }

        /**
         * Only hides the dialog; the membership vectors keep whatever the selection dialog last
         * put in them.
         */
        void cfgCancelBtn_actionPerformed(ActionEvent e) {
            setNormalCursor();
            cfgDlg.setVisible(false);

        }

        /**
         * Records which list is being edited and which pane receives the result, then opens the
         * selection dialog pre-checked from that pane's current text. The source test is why the
         * keyboard handlers build an ActionEvent for these buttons.
         */
        void portSelectedBtn_actionPerformed(ActionEvent e) {
            if (e.getSource().equals(staticBtn)) {
                curTf = staticPortsCfgTF;
                this.currentBridge = ENGRESS;
            }
            else if (e.getSource().equals(untaggedBtn)) {
                curTf = untaggedPortsCfgTF;
                this.currentBridge = UNTAGGED ;
            }
            else if (e.getSource().equals(forbiddenBtn)) {
                curTf = forbiddenPortsCfgTF;
                this.currentBridge = FORBIDDEN ;
            }
            this.setDefaultAndShowPortSelectDlg(curTf.getText());
        }
        void treeSelection_valueChanged(TreeSelectionEvent e) {          
        }

        /**
         * Mirrors a click onto the parents: checking a node calls setParentNodeChecked, and
         * unchecking calls setParentNodeNoChecked.
         */
        public void cellSelected(CheckTreeNode checkBoxNode) {
            if (checkBoxNode.isChecked())
                checkBoxNode.setParentNodeChecked();
            else
                checkBoxNode.setParentNodeNoChecked();
        }
        void detailsOkBtn_actionPerformed(ActionEvent e) {
            detailsDlg.setVisible(false);
        }
        /**
         * Reads the checked bridges into the current list. Outside the forbidden list, picking
         * both GbE bridges (indexes 385 and 386) is refused: a warning is shown and both are
         * dropped from the returned list and from the membership vector. The pane text becomes the
         * remaining indexes joined with ", ", such as "10, 20".
         */
        void selectOkBtn_actionPerformed(ActionEvent e) {
            setBusyCursor();
            selBridgeDlg.setVisible(false);
            ArrayList selectedBridgeIndexes = this.getSelectedBridgeIndexes() ;
            if (! this.curTf.equals(this.forbiddenPortsCfgTF)){
                // These Bridge values exist only to be found by contains and remove, which compare
                // through Bridge.equals.
                Bridge adsl0 = new Bridge(49,385,-1,-1);
               Bridge adsl1 = new Bridge(50,386,-1,-1);
               if (selectedBridgeIndexes.contains(adsl0) && selectedBridgeIndexes.contains(adsl1)){
                   SNMPUtil.showStatus(UIUtil.getWindow(this), "Warning", "Cann't add two ethernet ports together for engress ports/untagged egress ports into one VLAN.", 0);
                   selectedBridgeIndexes.remove(adsl0);
                   selectedBridgeIndexes.remove(adsl1);
                   // Outside the forbidden case, currentBridge is ENGRESS or UNTAGGED, so anything
                   // other than ENGRESS is treated as the untagged list.
                   Vector members = (this.currentBridge == ENGRESS) ? engressBridges : untaggedBridges;
                   members.remove(new Integer(adsl0.getBridgeIndex()));
                   members.remove(new Integer(adsl1.getBridgeIndex()));
                }
            }
            // Builds the text without a trailing separator; an empty selection leaves the pane
            // empty.
            String bridgeIndexString = "";
            for (int j = 0; j < selectedBridgeIndexes.size(); j++) {
               bridgeIndexString += ((Bridge) selectedBridgeIndexes.get(j)).getBridgeIndex();
               if (j !=selectedBridgeIndexes.size()-1)
                   bridgeIndexString +=  ", ";
            }
            this.curTf.setText(bridgeIndexString);
            setNormalCursor();
            }

        /**
         * A double click opens the details view only while Commit is enabled; the view starts at
         * the first selected row, or row 0.
         */
        void VlanStaticTableModel_handleDoubleClick(MouseEvent e) {
           if ((e.getClickCount()>=2) && commitBtn.isEnabled() ){
              staticVLANTable.rowAtPoint(e.getPoint());
              showDetailsDlg();
           }
          }
    /**
     * Looks in the ParameterObject first and returns at once on a hit. Otherwise it reads the
     * applet's parameter, or Utility's when there is no applet, and for some names supplies a
     * default when that also gives null: "PORT" gives "161" and "DEVICE_TYPE" gives "5". Names
     * without a default return null.
     */
    public String getParameter(String name) {
        String p = null;
        if ( (po != null) && (po.getParameter(name) != null)) {
            p = (String) po.getParameter(name);
            return p;
        }
        else {
            p = null;
        }
        if (applet != null) {
            p = applet.getParameter(name);
        }
        else {
            p = (String) Utility.getParameter(name);
        }
        if (p == null) {
            if (name.equals("HOST")) {
                p = "localhost";
            }
            if (name.equals("MS_HOST")) {
                p = "localhost";
            }
            if (name.equals("MS_MODE")) {
                p = "3";
            }
            if (name.equals("PORT")) {
                p = "161";
            }
            if (name.equals("MS_PORT")) {
                p = "9001";
            }
            if (name.equals("DEVICE_TYPE")) {
                p = String.valueOf(5);
            }
            if (name.equals("CLIENT_CLASS_NAME")) {
                p = "com.adventnet.management.transport.TcpClientTransportImpl";
            }
            if (name.equals("CLIENT_SERVER")) {
                p = "TCP";
            }
            if (name.equals("URLPREFIX")) {
                p = "./projects/MiniDslamChassis/xml";
            }
            if (name.equals("DEVICE_TYPE")) {
                p = String.valueOf(5);
            }

        }
        return p;
    }
    /**
     * Needs initSNMPUtil to have run and a ParameterObject to be set. It reads the managed object
     * name and the device type, which must parse as an int, then disables the buttons. The load
     * starts from storage unless storage is flagged for refresh, in which case the device is read.
     */
    public void customInit(Applet applet) {

        snmpUtil.setParameterObject(po);
         this.currentManagedObject = getParameter("ManagedObjectName");
         Object obj = getParameter("DEVICE_TYPE");
         this.deviceType = Integer.parseInt(obj + "");
        staticVLANTable.revalidate();
        setBtnState(false);
                setBusyCursor();
        boolean needRefresh = this.needRefresh();
        tableModel.setDataSourceFromDb(!needRefresh);
        tableModel.refresh();
    }
    /**
     * True when the AMAPVCRefresh row for this device and table has needRefresh equal to 1. With
     * several matching rows the last one decides, and a storage error leaves the result false.
     */
    public boolean needRefresh() {
        boolean refresh = false;
        try {
            UserStorageAPI storeApi = VlanStaticMgmt.userDbApi;
            Properties filterProp = new Properties();
            filterProp.setProperty("neName", currentManagedObject);
            filterProp.setProperty("neType", String.valueOf(deviceType));
            Vector availableVec = new Vector();
            availableVec = storeApi.getObjects("AMAPVCRefresh",
                                                        filterProp);
            Enumeration enum0 = availableVec.elements();
            AMAPVCRefresh vc = null;
            while (enum0.hasMoreElements()) {
                vc = (AMAPVCRefresh) enum0.nextElement();
                String tblname = vc.getTableName();
                if (tblname.equals(this.tableName)) {
                    refresh = (vc.getNeedRefresh() == 1 ? true : false);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return refresh;
    }
     /**
      * Detaches this panel from the ParameterObject's change listeners.
      */
     public void destroy() {
        if (po != null) {
            po.removeParameterChangeListener(this);
        }
    }
     public void setProperties(Properties props) {
        if (po != null) {
            po.setParameters(props);
        }
    }
    public void parameterChanged(ParameterObject pobj) {
    }

    /**
     * Replaces the ParameterObject and registers this panel as its listener; call it before
     * customInit so snmpUtil and getParameter use the new object.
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
       * The new value must be a Boolean: true runs customInit, and false disables every button.
       */
      public void propertyChange(java.beans.PropertyChangeEvent propertyChangeEvent) {
        if (((Boolean) propertyChangeEvent.getNewValue())) {
            customInit(null);
        }
        else {
            setBtnState(false);
        }
    }
 /**
  * Receives the outcome of any SET this panel sent. On failure it shows either a timeout text or
  * the item results and leaves the table as it was. On success it reloads from the device, so the
  * table shows what the device now holds. The cursor is restored either way.
  */
 public void setResult(ConfigResultEvent re) {
        Vector res = SNMPUtil.getConfigResult(re);
        if (!SNMPUtil.isConfigSuccess(res)) {
            if (SNMPUtil.isTimeOut(res)) {
                SNMPUtil.showStatus(UIUtil.getWindow(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), res);
            }
        }
        else {
            staticVLANTable.revalidate();
            tableModel.setDataSourceFromDb(false);
            tableModel.refresh();
        }
        setNormalCursor();
    }
   /**
    * Deletes every stored VLAN row of this device one key at a time, so the following device walk
    * leaves no rows for VLANs gone from the device. An error is printed and logged, and deletion
    * stops at the row that failed.
    */
   public void clearDbTable() {
       try {
           AMAStaticVlan staticvlan = null;
           Properties prop = new Properties();
           prop.setProperty("deviceName", currentManagedObject);
           prop.setProperty("deviceType", String.valueOf(deviceType));
           Vector staticvlanvec = new Vector();
           Vector qvec = userDbApi.getObjects(tableName, prop);
           if ( (qvec == null) || (qvec.size() == 0)) {
               return;
           }
           String key = null;
           for (Iterator iter = qvec.iterator(); iter.hasNext(); ) {
               staticvlan = (AMAStaticVlan) iter.next();
               key = staticvlan.getKey();
               userDbApi.deleteObject(staticvlan, key);
           }
       }
       catch (Exception ex) {
           ex.printStackTrace();
           logger.fatal(ex);
       }
   }
    /**
     * Grows a dialog back to at least 700 by 500 after a resize, so 600 by 550 becomes 700 by 550.
     */
    void dlg_componentResized(ComponentEvent e) {
        Component comp = e.getComponent();
        Dimension minSize = new Dimension(700, 500);
        comp.setSize(new Dimension(
                ( (comp.getSize().width < minSize.width) ? minSize.width :
                 comp.getSize().width),
                ( (comp.getSize().height < minSize.height) ? minSize.height :
                 comp.getSize().height)));
    }
    /**
     * Same rule for the selection dialog with a floor of 500 by 400, so 450 by 600 becomes 500 by
     * 600.
     */
    void selBridgeDlg_componentResized(ComponentEvent e) {
        Component comp = e.getComponent();
        Dimension minSize = new Dimension(500, 400);
        comp.setSize(new Dimension(
           ((comp.getSize().width < minSize.width) ? minSize.width
                                                   : comp.getSize().width),
           ((comp.getSize().height < minSize.height) ? minSize.height
                                                     : comp.getSize().height)));
    }

    void jButton1_actionPerformed(ActionEvent e) {
       jDialog1.setVisible(false);
    }

   
        /**
         * Enter on a focused, enabled button runs the same action as a click; passing null works
         * because these actions do not read their event.
         */
        public void refreshBtn_keyPressed(KeyEvent e) {
            if ((e.getKeyCode() == KeyEvent.VK_ENTER) &&
                    refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
                refreshBtn_actionPerformed(null);
            }
        }

        public void addVlanBtn_keyPressed(KeyEvent e) {
            if ((e.getKeyCode() == KeyEvent.VK_ENTER) &&
                    addVlanBtn.hasFocus() && addVlanBtn.isEnabled()) {
                addVlanBtn_actionPerformed(null);
            }
        }

        public void delVlanBtn_keyPressed(KeyEvent e) {
            if ((e.getKeyCode() == KeyEvent.VK_ENTER) &&
                    delVlanBtn.hasFocus() && delVlanBtn.isEnabled()) {
                delVlanBtn_actionPerformed(null);
            }
        }

        public void modifyVlanBtn_keyPressed(KeyEvent e) {
            if ((e.getKeyCode() == KeyEvent.VK_ENTER) &&
                    modifyVlanBtn.hasFocus() && modifyVlanBtn.isEnabled()) {
                modifyVlanBtn_actionPerformed(null);
            }
        }

        public void detailsBtn_keyPressed(KeyEvent e) {
            if ((e.getKeyCode() == KeyEvent.VK_ENTER) &&
                    detailsBtn.hasFocus() && detailsBtn.isEnabled()) {
                detailsBtn_actionPerformed(null);
            }
        }

        public void commitBtn_keyPressed(KeyEvent e) {
            if ((e.getKeyCode() == KeyEvent.VK_ENTER) &&
                    commitBtn.hasFocus() && commitBtn.isEnabled()) {
                commitBtn_actionPerformed(null);
            }
        }

        /**
         * The port buttons get a built ActionEvent instead of null, because
         * portSelectedBtn_actionPerformed tells them apart by source.
         */
        public void staticBtn_keyPressed(KeyEvent e) {
            if ((e.getKeyCode() == KeyEvent.VK_ENTER) &&
                    staticBtn.hasFocus() && staticBtn.isEnabled()) {
                portSelectedBtn_actionPerformed(new ActionEvent(staticBtn,
                        ActionEvent.ACTION_PERFORMED, ""));
            }
        }

        public void forbiddenBtn_keyPressed(KeyEvent e) {
            if ((e.getKeyCode() == KeyEvent.VK_ENTER) &&
                    forbiddenBtn.hasFocus() && forbiddenBtn.isEnabled()) {
                portSelectedBtn_actionPerformed(new ActionEvent(forbiddenBtn,
                        ActionEvent.ACTION_PERFORMED, ""));
            }
        }

        public void untaggedBtn_keyPressed(KeyEvent e) {
            if ((e.getKeyCode() == KeyEvent.VK_ENTER) &&
                    untaggedBtn.hasFocus() && untaggedBtn.isEnabled()) {
                portSelectedBtn_actionPerformed(new ActionEvent(untaggedBtn,
                        ActionEvent.ACTION_PERFORMED, ""));
            }
        }

        public void detailsOkBtn_keyPressed(KeyEvent e) {
            if ((e.getKeyCode() == KeyEvent.VK_ENTER) &&
                    detailsOkBtn.hasFocus() && detailsOkBtn.isEnabled()) {
                detailsOkBtn_actionPerformed(null);
            }
        }

        public void cfgOkBtn_keyPressed(KeyEvent e) {
            if ((e.getKeyCode() == KeyEvent.VK_ENTER) &&
                    cfgOkBtn.hasFocus() && cfgOkBtn.isEnabled()) {
                cfgOkBtn_actionPerformed(null);
            }
        }

        public void cfgCancelBtn_keyPressed(KeyEvent e) {
            if ((e.getKeyCode() == KeyEvent.VK_ENTER) &&
                    cfgCancelBtn.hasFocus() && cfgCancelBtn.isEnabled()) {
                cfgCancelBtn_actionPerformed(null);
            }
        }

        public void selectOkBtn_keyPressed(KeyEvent e) {
            if ((e.getKeyCode() == KeyEvent.VK_ENTER) &&
                    selectOkBtn.hasFocus() && selectOkBtn.isEnabled()) {
                selectOkBtn_actionPerformed(null);
            }
        }

        public void jButton1_keyPressed(KeyEvent e) {
            if ((e.getKeyCode() == KeyEvent.VK_ENTER) &&
                   jButton1.hasFocus() && jButton1.isEnabled()) {
               jButton1_actionPerformed(null);
            }
        }


    /**
     * Clamps the ID to 1..4095 when the field loses focus: "0" becomes "1" and "5000" becomes
     * "4095". Text that is not a number, an empty field included, is cleared. Parsing as a long
     * lets values beyond the int range still be clamped.
     */
    public void vlanIndexCfgTF_focusLost(FocusEvent e) {
        try {
            long temp = Long.parseLong(vlanIndexCfgTF.getText());
            if (temp < 1) {
                vlanIndexCfgTF.setText("1");
            }
            if (temp > 4095) {
                vlanIndexCfgTF.setText("4095");
            }
        }
        catch (NumberFormatException nfe) {
            vlanIndexCfgTF.setText("");
        }
    }

    /**
     * Consumes every typed character except digits and backspace, so only digits reach the ID
     * field from the keyboard.
     */
    public void vlanIndexCfgTF_keyTyped(KeyEvent e) {
        char key = e.getKeyChar();
        if (key == '\b') {
            return;
        }
        if ( (key > '9') || (key < '0')) {
            e.consume();
        }
    }

}
