/*
 * Shows a device's static VLANs in a table and lets the user add, modify, delete and inspect them
 * over SNMP. VlanStaticTableModel fills the table on its own thread, either from cached
 * CCAMAStaticVlan records in user storage or by walking the device's VLAN table, which also
 * rewrites that cache. Writes go out through snmpUtil, and setResult reloads the table from the
 * device after a successful set. GetconfiguredBridges loads bridges from stored PVC records into
 * bridgesCreated and bridgeIndex2Bridge, and the configure, bridge-select and details dialogs all
 * draw on these. The configure and bridge-select dialogs also share the egress, forbidden and
 * untagged vectors, with currentBridge naming the one being edited. Construction runs jbInit and
 * then initializeAll; customInit comes later, once a parameter object is set, because it reads
 * ManagedObjectName and DEVICE_TYPE through getParameter.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.management.transaction.UserTransactionException;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpGauge;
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
import javax.swing.JOptionPane;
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

public class VlanMgmt extends JPanel implements CustomInterface, ListSelectionListener,
        ParameterChangeListener, PropertyChangeListener, ConfigResultListener, CheckCellSelectedListener {
    /**
     * Set to "add" or "modify" by the Add and Modify buttons; cfgOkBtn_actionPerformed checks for
     * duplicate IDs and names only when this equals Add_Action.
     */
    String action;

    final String Modify_Action = "modify";

    final String Add_Action = "add";

    /**
     * VLAN IDs as strings, rebuilt on every load by getDataFromDB or getDataFromDevice;
     * cfgOkBtn_actionPerformed reads nameVec.get(i) for each index of this vector, so nameVec must
     * hold at least as many entries.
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

    /**
     * The three dialogs are created on first use and then reused, so their listeners and combo
     * items are added only once.
     */
    JDialog cfgDlg = null;

    JDialog detailsDlg = null;

    JDialog selBridgeDlg = null;

    JPanel cfgContentPanel = new JPanel();

    JPanel cfgBtnPanel = new JPanel();

    JButton cfgOkBtn = new JButton();

    JButton cfgCancelBtn = new JButton();

    Border border1, border2, border3;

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

    Border border4, border5;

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
     * Holds the last getCurVlanNum result; -1 means the count query failed, and the model's run
     * then skips the device walk.
     */
    private int totalVlanNum = -1;

    /**
     * Every known VLAN ID as a String. It drives the 512-VLAN limit in addVlanBtn_actionPerformed,
     * the free-ID search in getNewVlanID, the add-or-modify choice in cfgOkBtn_actionPerformed and
     * the ID combo in the details dialogs.
     */
    private Vector vlanAllIndex = new Vector();

    private VlanStaticTableModel tableModel = null;

    private boolean registered = false;

    /**
     * Consulted first by getParameter and handed to snmpUtil, the bridge loader's SNMPUtil and
     * CommitDialog; setParameterObject replaces it.
     */
    private ParameterObject po = new ParameterObject();

    /**
     * Bridge index (Integer) to Bridge. It is replaced as a whole by GetconfiguredBridges.run on
     * the loader thread, and setDetailsValue reads it to place each bridge in its port row with
     * its PVC.
     */
    private Hashtable bridgeIndex2Bridge = new Hashtable();

    private static final Logger logger = AskeyLogger.getLogger(VlanMgmt.class.getName());

    /**
     * The three vectors hold Integer bridge indexes. setDefaultAndShowConfigureDlg reloads them
     * from a table row or empties them, getSelectedBridgeIndexes refills the one chosen by
     * currentBridge, and checkLogic edits forbiddenBridges and untaggedBridges in place before a
     * set.
     */
    private Vector engressBridges = new Vector();

    private Vector forbiddenBridges = new Vector();

    private Vector untaggedBridges = new Vector();

    /**
     * Bridge objects from PVC records plus any GbE bridges found; rebuildTree filters this list to
     * fill the selection tree.
     */
    private Vector bridgesCreated = new Vector();

    /**
     * Picks which of the three vectors the bridge-select dialog edits; -1 until a "..." button is
     * pressed, and with -1 the switches in getSelectedBridgeIndexes change nothing.
     */
    private int currentBridge = -1;

    private static final int ENGRESS = 1;

    private static final int UNTAGGED = 2;

    private static final int FORBIDDEN = 3;

    /**
     * Created once in initializeAll and started by the table model's run, so each table load also
     * reloads the bridges.
     */
    private GetconfiguredBridges getPortsTread = null;

    private CommitDialog commitDialog = null;

    /**
     * The read-only pane that selectOkBtn_actionPerformed writes the chosen bridge list into; set
     * by portSelectedBtn_actionPerformed.
     */
    private JEditorPane curTf = null;

    CheckTreeNode rootNode;

    SecurityTreeModel checkTreeModel;

    /**
     * Test harness: builds the panel in a frame with debug on. setDebug is safe here because the
     * constructor has already created snmpUtil through initializeAll.
     */
    static public void main(String srgs[]) {
        VlanMgmt pvcMgmt = new VlanMgmt();
        pvcMgmt.setDebug(true);
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(pvcMgmt, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
        SNMPUtil.initForTest(pvcMgmt);
    }

    /**
     * jbInit runs once, inside init(), so every button has one listener.
     */
    public VlanMgmt() {
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The applet is stored before init so initSNMPUtil and the bridge loader, whose SNMPUtil field
     * is built inside initializeAll, both receive it; getParameter also reads applet parameters
     * from it.
     */
    public VlanMgmt(Applet applet) {
        this.applet = applet;
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failure in jbInit is only printed, and initializeAll still runs, so the panel may come up
     * partly laid out.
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
     * Builds every component and the contents of all three dialogs. The fields used here that are
     * declared near the end of the class, such as jScrollPane3 and jPanel2, are already non-null
     * because Java runs all field initializers before a constructor body, whatever their place in
     * the source.
     */
    void jbInit() throws Exception {
        border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
        border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
        border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
        border4 = BorderFactory.createLineBorder(new Color(127, 157, 185), 1);
        border5 = BorderFactory.createLineBorder(new Color(127, 157, 185), 1);
        border6 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
        border7 = BorderFactory.createLineBorder(new Color(155, 155, 155), 1);
        border8 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));

        // border9 and border10 are assigned but not attached to any component in this method.
        border9 = BorderFactory.createEmptyBorder();
        border10 = BorderFactory.createEmptyBorder();
        border11 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));

        this.setLayout(borderLayout1);
        refreshBtn.setText("Refresh");
        // Each button gets a key adapter that routes Enter to the matching *_keyPressed method,
        // which calls the action handler directly.
        refreshBtn.addKeyListener(new VlanCfgNew_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new VlanCfgNew_refreshBtn_actionAdapter(this));
        addVlanBtn.setText("Add");
        addVlanBtn.addKeyListener(new VlanCfgNew_addVlanBtn_keyAdapter(this));

        delVlanBtn.setText("Delete");
        delVlanBtn.addKeyListener(new VlanCfgNew_delVlanBtn_keyAdapter(this));
        delVlanBtn.addActionListener(new VlanCfgNew_delVlanBtn_actionAdapter(this));
        modifyVlanBtn.setText("Modify");
        modifyVlanBtn.addKeyListener(new VlanCfgNew_modifyVlanBtn_keyAdapter(this));

        detailsBtn.setText("Details");
        detailsBtn.addKeyListener(new VlanCfgNew_detailsBtn_keyAdapter(this));
        detailsBtn.addActionListener(new VlanCfgNew_detailsBtn_actionAdapter(this));

        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new VlanCfgNew_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new VlanCfgNew_commitBtn_actionAdapter(this));
        cfgContentPanel.setLayout(gridBagLayout1);
        cfgOkBtn.setText("OK");
        cfgOkBtn.addKeyListener(new VlanCfgNew_cfgOkBtn_keyAdapter(this));
        cfgOkBtn.addActionListener(new VlanCfgNew_cfgOkBtn_actionAdapter(this));
        cfgCancelBtn.setText("Cancel");
        cfgCancelBtn.addKeyListener(new VlanCfgNew_cfgCancelBtn_keyAdapter(this));
        cfgCancelBtn.addActionListener(new VlanCfgNew_cfgCancelBtn_actionAdapter(this));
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
        // The three status rows are built but hidden; addVLAN and modifyVLAN send no status
        // values, so the combos have no effect on a set.
        jLabel7.setVisible(false);
        jLabel8.setVisible(false);
        jLabel9.setVisible(false);
        bridgeStatusCfgCB.setVisible(false);
        floodStatusCfgCB.setVisible(false);
        bcStatusCfgCB.setVisible(false);
        staticBtn.setText("...");
        staticBtn.addKeyListener(new VlanCfgNew_staticBtn_keyAdapter(this));
        staticBtn.addActionListener(new VlanCfgNew_staticBtn_actionAdapter(this));
        forbiddenBtn.setText("...");
        forbiddenBtn.addKeyListener(new VlanCfgNew_forbiddenBtn_keyAdapter(this));
        forbiddenBtn.addActionListener(new VlanCfgNew_forbiddenBtn_actionAdapter(this));
        untaggedBtn.setText("...");
        untaggedBtn.addKeyListener(new VlanCfgNew_untaggedBtn_keyAdapter(this));
        untaggedBtn.addActionListener(new VlanCfgNew_untaggedBtn_actionAdapter(this));
        vlanIndexCfgTF.setText("");
        // The tooltip range matches the clamp in vlanIndexCfgTF_focusLost, which turns 0 into 1
        // and 5000 into 4095.
        vlanIndexCfgTF.setToolTipText("1..4095");
        vlanIndexCfgTF.addFocusListener(new VlanMgmt_vlanIndexCfgTF_focusAdapter(this));
        vlanIndexCfgTF.addKeyListener(new VlanMgmt_vlanIndexCfgTF_keyAdapter(this));
        vlanNameCfgTF.setText("");

        detailsOkBtn.setText("OK");
        detailsOkBtn.addKeyListener(new VlanCfgNew_detailsOkBtn_keyAdapter(this));
        detailsOkBtn.addActionListener(new VlanCfgNew_detailsOkBtn_actionAdapter(this));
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
        selectOkBtn.addKeyListener(new VlanCfgNew_selectOkBtn_keyAdapter(this));
        selectOkBtn.addActionListener(new VlanCfgNew_selectOkBtn_actionAdapter(this));
        jPanel1.setBorder(border8);
        staticPortsCfgTF.setBorder(null);
        staticPortsCfgTF.setMinimumSize(new Dimension(200, 18));
        staticPortsCfgTF.setPreferredSize(new Dimension(200, 18));
        // The bridge panes are read-only; their text changes only through the bridge-select dialog
        // or when a row is loaded for Modify.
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
        jButton1.addKeyListener(new VlanCfgNew_jButton1_keyAdapter(this));
        jButton1.addActionListener(new VlanCfgNew_jButton1_actionAdapter(this));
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

        // Add and Modify get their action adapters here, after the key adapters added above.
        addVlanBtn.addActionListener(new VlanMgmt_addVlanBtn_actionAdapter(this));
        modifyVlanBtn.addActionListener(new VlanMgmt_modifyVlanBtn_actionAdapter(this));

        // Details dialog grid: labels in column 0 and values in column 1, one row per field; rows
        // 5 to 7 hold the hidden status fields.
        detailsContentPanel.add(jLabel10, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel11, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel12, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel13, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel14, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel15, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel16, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(jLabel17, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

        detailsContentPanel.add(vlanIndexDetailsCB, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(vlanNameDetailsTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(bridgeStatusDetailsTF, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(floodStatusDetailsTF, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        detailsContentPanel.add(bcStatusDetailsTF, new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));

        // The small vertical weight (.1) lets the three bridge-list panes take the extra height
        // when the dialog grows, while the single-line rows keep theirs.
        detailsContentPanel.add(jScrollPane6, new GridBagConstraints(1, 2, 1, 1, 1.0, .1
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        jScrollPane6.getViewport().add(staticDetailsTF, null);
        detailsContentPanel.add(jScrollPane7, new GridBagConstraints(1, 3, 1, 1, 1.0, .1
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        jScrollPane7.getViewport().add(forbiddenDetailsTF, null);
        detailsContentPanel.add(jScrollPane8, new GridBagConstraints(1, 4, 1, 1, 1.0, .1
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        jScrollPane8.getViewport().add(untaggedDetailsTF, null);
        // This staticVLANTable is replaced by a new JTable in initVlanTable, which puts the new
        // one into the same viewport.
        this.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(staticVLANTable);
        this.add(btnPanel, BorderLayout.SOUTH);
        btnPanel.add(refreshBtn, null);
        btnPanel.add(addVlanBtn, null);
        btnPanel.add(delVlanBtn, null);
        btnPanel.add(modifyVlanBtn, null);
        btnPanel.add(detailsBtn, null);
        btnPanel.add(commitBtn, null);
        cfgContentPanel.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel5, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel6, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel7, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel8, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(jLabel9, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(vlanIndexCfgTF, new GridBagConstraints(1, 0, 5, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(vlanNameCfgTF, new GridBagConstraints(1, 1, 5, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(bridgeStatusCfgCB, new GridBagConstraints(1, 5, 5, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(floodStatusCfgCB, new GridBagConstraints(1, 6, 5, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        cfgContentPanel.add(bcStatusCfgCB, new GridBagConstraints(1, 7, 5, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        // The three "..." buttons start at columns 5, 4 and 3 with widths 1, 2 and 3, so each ends
        // at column 5 and they line up on the right edge, while the bridge panes sit in column 1.
        cfgContentPanel.add(staticBtn, new GridBagConstraints(5, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
        cfgContentPanel.add(forbiddenBtn, new GridBagConstraints(4, 3, 2, 1, 0.0, 0.0
                , GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
        cfgContentPanel.add(untaggedBtn, new GridBagConstraints(3, 4, 3, 1, 0.0, 0.0
                , GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
        cfgContentPanel.add(jScrollPane3, new GridBagConstraints(1, 2, 1, 1, 1.0, .1
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        jScrollPane3.getViewport().add(staticPortsCfgTF, null);
        cfgContentPanel.add(jScrollPane4, new GridBagConstraints(1, 3, 1, 1, 1.0, .1
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        jScrollPane4.getViewport().add(forbiddenPortsCfgTF, null);
        cfgContentPanel.add(jScrollPane5, new GridBagConstraints(1, 4, 1, 1, 1.0, .1
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        jScrollPane5.getViewport().add(untaggedPortsCfgTF, null);
        cfgBtnPanel.add(cfgOkBtn, null);
        cfgBtnPanel.add(cfgCancelBtn, null);
        detailsBtnPanel.add(detailsOkBtn, null);

        jPanel1.add(selectOkBtn, null);

        jScrollPane2.getViewport().add(checkTree1, null);

        // Builds the second details dialog (jDialog1): ID combo and name on the left in jPanel3,
        // the per-port PVC grid (vlanDetailsTable) in jPanel4; this is the dialog the Details
        // button opens.
        jPanel3.add(jLabel18, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(30, 5, 10, 5), 0, 0));
        jPanel3.add(jLabel19, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel3.add(jLabel20, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel3.add(jLabel21, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel3.add(jLabel22, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 30, 5), 0, 0));
        jPanel3.add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(30, 5, 10, 5), 0, 0));
        jPanel3.add(jTextField1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 10, 5), 0, 0));
        jPanel3.add(jTextField2, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 10, 5), 0, 0));
        jPanel3.add(jTextField3, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 10, 5), 0, 0));
        jPanel3.add(jTextField4, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 30, 5), 0, 0));

        jPanel2.add(jPanel3, BorderLayout.WEST);
        jPanel2.add(jPanel4, BorderLayout.CENTER);
        jPanel4.add(jScrollPane9, null);
        jScrollPane9.getViewport().add(vlanDetailsTable, null);
        jPanel5.add(jPanel6, BorderLayout.SOUTH);
        jPanel6.add(jButton1, null);
        jPanel5.add(jPanel2, BorderLayout.CENTER);
    }

    /**
     * Needs snmpUtil to exist, so it must follow initSNMPUtil.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
        snmpUtil.setDebug(debug);
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    /**
     * The table header keeps its own cursor, so it is reset separately.
     */
    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
        staticVLANTable.getTableHeader().setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Enables the add and commit buttons, or disables all action buttons.
     *
     * @param enable
     */
    public void setBtnState (boolean enable) {
        // Disabling covers every action button, Refresh included; the model's run enables Refresh
        // again when a load ends.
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
     * Creates snmpUtil only once and reattaches this panel as its config-result listener, so SNMP
     * set outcomes reach setResult.
     */
    public void initSNMPUtil() {
        if (snmpUtil == null) {
            snmpUtil = new SNMPUtil(applet);
        }
        UIUtil.setAllComponentFont(this);
        snmpUtil.removeConfigResultListener();
        snmpUtil.setConfigResultListener(this);
        // userDbApi is static, so every instance and the static table model share the storage
        // handle set here.
        userDbApi = ClientAPIUtil.getUserStorageAPI();
    }

    /**
     * Builds a new JTable on the model each time and installs it in jScrollPane1. A header longer
     * than 10 characters gets length × 10 + 5 pixels, so "Full Bridging Status" (20) gets 205;
     * shorter ones get 100, so "VLAN ID" gets 100.
     */
    public void initVlanTable() {
        if (tableModel == null) {
            tableModel = new VlanStaticTableModel(this);
        }
        staticVLANTable = new JTable(tableModel);
        staticVLANTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        ListSelectionModel rowSelectionModel = staticVLANTable.getSelectionModel();
        staticVLANTable.addMouseListener(new VlanCfgNew_VlanStaticTableModel_mouseAdapter(this));
        rowSelectionModel.addListSelectionListener(this);
        jScrollPane1.getViewport().add(staticVLANTable);
        for (int i = 0 ; i< staticVLANTable.getTableHeader().getColumnModel().getColumnCount(); i++) {
            staticVLANTable.getColumnModel().getColumn(i).setPreferredWidth(
                    tableModel.getColumnName(i).length() > 10 ? tableModel.getColumnName(i).length() * 10 + 5 : 100);
            staticVLANTable.getTableHeader().getColumnModel().getColumn(i).setHeaderRenderer(new TipHeaderCellRenderer(this, tableModel));
        }

        // columns after the name are hidden unless debugging
        for (int i = 0; i < staticVLANTable.getColumnCount(); i++) {
            staticVLANTable.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            if (i > 1 && !IPDSLAMConstants.debug) {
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
        Image image1 = UIUtil.getFrameIcon();
        parrentFrame.setIconImage(image1);
    }

    private void initCheckTree() {
        rootNode = new CheckTreeNode("Port List", true, false);
        checkTreeModel = new SecurityTreeModel(rootNode);

        // Registering this panel with the cell editor makes cellSelected run on each check toggle,
        // and that propagates the state to parent nodes.
        checkTree1.setRootVisible(true);
        ((CheckTreeCellEditor) checkTree1.getCellEditor()).addCellSelectListner(this);
        checkTree1.setModel(checkTreeModel);
    }

    /**
     * A new CommitDialog is built on every call with the current parameter object; its result is
     * returned unchanged.
     */
    public boolean commit() {
        commitDialog = new CommitDialog(this, applet);
        commitDialog.setParameterObject(po);
        return commitDialog.commit();
    }

    /**
     * Buttons start disabled and stay so until GetconfiguredBridges finds bridges and calls
     * setBtnState(true).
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
    }

    /**
     * Removes child nodes without telling the model; setDefaultSelect4Tree calls reload after
     * rebuilding, which refreshes the view.
     */
    public void clearTree() {
        CheckTreeNode rootNode = (CheckTreeNode) checkTree1.getModel().getRoot();
        if (rootNode.getChildCount() > 0) {
            rootNode.removeAllChildren();
        }
    }

    /**
     * Walks every node depth-first and clears each check mark; the tree's structure is left as it
     * is.
     */
    public void clearTreeSelection(CheckTree tree) {
    	CheckTreeNode rootnode = (CheckTreeNode) tree.getModel().getRoot();
    	if (rootnode != null) {
        	Enumeration enumeration = rootnode.depthFirstEnumeration();
        	while (enumeration.hasMoreElements()) {
            	CheckTreeNode node = (CheckTreeNode) enumeration.nextElement();
            	if (node.isChecked()) {
                	node.setChecked(false);
            	}
        	}
    	}
    }

    /**
     * Returns the first node in depth-first order whose Bridge user object has the given index, or
     * null when no node matches; nodes without a Bridge are passed over.
     */
    public CheckTreeNode findNode(CheckTreeNode rootNode, int bridgeIndex) {
        Enumeration enumeration = rootNode.depthFirstEnumeration();
        while (enumeration.hasMoreElements()) {
            CheckTreeNode node = (CheckTreeNode) enumeration.nextElement();
            if (node.getUserObject() instanceof Bridge) {
                if (((Bridge) node.getUserObject()).getBridgeIndex() == bridgeIndex) {
                    return node;
                }
            }
        }
        return null;
    }

    /**
     * Empties the vector picked by currentBridge, then refills it with the Integer index of each
     * checked Bridge node. The returned list holds the Bridge objects themselves, in depth-first
     * order, not their indexes.
     */
    public ArrayList getSelectedBridgeIndexes() {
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
            ;
            break;
        }
        ArrayList selBridgesIndexesList = new ArrayList();
        Enumeration enumeration = ((CheckTreeNode) checkTree1.getModel().getRoot()).depthFirstEnumeration();
        while (enumeration.hasMoreElements()) {
            CheckTreeNode node = (CheckTreeNode) enumeration.nextElement();
            if (node.getUserObject() instanceof Bridge) {
                if (node.isChecked()) {
                    Bridge bridge = (Bridge) node.getUserObject();
                    int bridgeIndex = bridge.getBridgeIndex();
                    selBridgesIndexesList.add(bridge);
                    switch (currentBridge) {
                    case ENGRESS:
                        engressBridges.addElement(new Integer(bridgeIndex));
                        break;
                    case UNTAGGED:
                        untaggedBridges.addElement(new Integer(bridgeIndex));
                        break;
                    case FORBIDDEN:
                        forbiddenBridges.addElement(new Integer(bridgeIndex));
                        break;
                    default:
                        ;
                        break;
                    }
                }
            }
        }
        return selBridgesIndexesList;
    }

    /**
     * Reads a scalar count from the device on the caller's thread, which is the model's loader
     * thread. It returns -1 after showing a timeout or error message, and run then skips the walk.
     */
    private int getCurVlanNum() {
        String oid = ".1.3.6.1.2.1.17.7.1.1.4.0";
        Object res_1 = snmpUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR);
        if (res_1 != null && !(res_1 instanceof SnmpNull)) {
            return Integer.parseInt(((SnmpVar) res_1).toString());
        }
        if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
                    0);
        } else {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", snmpUtil.getLastErrorString(), 0);
        }
        return -1;
    }

    /**
     * Keeps only the bridges whose index appears in the second vector. Example: created {385, 386,
     * 401} with engress [385] gives [385]. The test wraps the index in an Integer so
     * Vector.contains matches by equals.
     */
    private Vector getAllBridges(Vector vlanAllEngressBridges, Vector vlanEngressBridges) {
        Vector restBridgesVlan = (Vector) vlanAllEngressBridges.clone();
        Bridge bridge = null;
        for (Iterator iter = vlanAllEngressBridges.iterator(); iter.hasNext();) {
            bridge = (Bridge) iter.next();
            if (!vlanEngressBridges.contains(new Integer(bridge.getBridgeIndex()))) {
                restBridgesVlan.remove(bridge);
            }
        }
        return restBridgesVlan;
    }

    /**
     * Removes the bridges whose index appears in the second vector. Example: created {385, 386,
     * 401} with forbidden [386] gives {385, 401}. The clone keeps the caller's vector unchanged.
     */
    private Vector getSubBridges(Vector vlanAllEngressBridges, Vector vlanEngressBridges) {
        Vector restBridgesVlan = (Vector) vlanAllEngressBridges.clone();
        Bridge bridge = null;
        for (Iterator iter = vlanAllEngressBridges.iterator(); iter.hasNext();) {
            bridge = (Bridge) iter.next();
            if (vlanEngressBridges.contains(new Integer(bridge.getBridgeIndex()))) {
                restBridgesVlan.remove(bridge);
            }
        }
        return restBridgesVlan;
    }

    /**
     * Offers only the bridges that fit the list being edited: egress choices exclude forbidden
     * ones, untagged choices are limited to current egress bridges, and forbidden choices exclude
     * egress ones, so a bridge cannot be both egress and forbidden.
     */
    private void rebuildTree() {
        clearTree();
        Vector tmpBridgesVec = null;
        switch (currentBridge) {
        case ENGRESS:
            tmpBridgesVec = getSubBridges(bridgesCreated, forbiddenBridges);
            break;
        case UNTAGGED:
            tmpBridgesVec = getAllBridges(bridgesCreated, engressBridges);
            break;
        case FORBIDDEN:
            tmpBridgesVec = getSubBridges(bridgesCreated, engressBridges);
            break;
        default:
            ;
            break;
        }
        for (int i = 0; i < tmpBridgesVec.size(); i++) {
            Object obj = tmpBridgesVec.elementAt(i);
            if (obj instanceof Bridge) {
                checkTreeModel.addBridgeNode((Bridge) obj);
            }
        }
    }

    /**
     * Rebuilds and reloads the tree, then parses the pane's text with VlanBridges and checks each
     * listed bridge that is still offered. Listed bridges missing from the rebuilt tree, such as a
     * forbidden bridge when editing egress, are skipped silently.
     */
    public void setDefaultSelect4Tree(String bridgeString) {
        rebuildTree();
        this.rootNode = (CheckTreeNode) checkTree1.getModel().getRoot();
        checkTreeModel.reload(rootNode);

        CheckTreeNode root = (CheckTreeNode) checkTree1.getModel().getRoot();
        VlanBridges vlanBridges = new VlanBridges(bridgeString);
        Vector vlanbridges = vlanBridges.getBridges();
        for (int i = 0; i < vlanbridges.size(); i++) {
            CheckTreeNode bridgeNode = findNode(root, ((Bridge) vlanbridges.elementAt(i)).getBridgeIndex());
            if (bridgeNode != null) {
                bridgeNode.setChecked(true);
                TreePath treePath = new TreePath(bridgeNode.getPath());
                // Marks every node on the path from the root as checked without changing their
                // other children, then expands and scrolls to the bridge.
                for (int j = 0; j < treePath.getPathCount(); j++) {
                    ((CheckTreeNode) treePath.getPathComponent(j)).setCheckedNoAffectChild(true);
                }
                checkTree1.expandPath(treePath);
                checkTree1.scrollPathToVisible(treePath);
            }
        }
    }

    /**
     * Joins each vector with commas into str[0..2] for egress, forbidden and untagged. It also
     * edits the caller's vectors: forbidden loses any egress bridge, and untagged keeps only
     * egress bridges. Example: en [1,2], forbidden [2,3], untagged [1,4] gives {"1,2", "3", "1"},
     * leaving forbidden as [3] and untagged as [1].
     */
    private String[] checkLogic(Vector enBridges, Vector forbiddenBridges, Vector untagBridges) {
        String[] str = {"", "", ""};
        for (int i = 0; i < enBridges.size(); i++) {
            if (i == 0) {
                str[0] += enBridges.elementAt(i);
            } else {
                str[0] = str[0] + "," + enBridges.elementAt(i);
            }
        }

        // Walks backwards so removeElementAt does not shift entries that are still to be visited.
        for (int i = forbiddenBridges.size() - 1; i >= 0; i--) {
            if (enBridges.contains(forbiddenBridges.elementAt(i))) {
                // Remove duplicate bridges between engress and forbidden
                forbiddenBridges.removeElementAt(i);
            }
        }

        for (int i = 0; i < forbiddenBridges.size(); i++) {
            if (i == 0) {
                str[1] += forbiddenBridges.elementAt(i);
            } else {
                str[1] = str[1] + "," + forbiddenBridges.elementAt(i);
            }
        }

        for (int i = untagBridges.size() - 1; i >= 0; i--) {
            if (!enBridges.contains(untagBridges.elementAt(i))) {
                // Remove untagged bridges not in engress
                untagBridges.removeElementAt(i);
            }
        }

        for (int i = 0; i < untagBridges.size(); i++) {
            if (i == 0) {
                str[2] += untagBridges.elementAt(i);
            } else {
                str[2] = str[2] + "," + untagBridges.elementAt(i);
            }
        }

        return str;
    }

    /**
     * Builds one OID per selected row from the VLAN ID in column 0 and writes 6 to column .20 for
     * all of them in one multi-value set. The cursor is reset here only if setValues throws;
     * otherwise setResult resets it.
     */
    private void deleteSelectedVLAN(int[] selectRow) {
        int len = selectRow.length;
        String[] oids = new String[len];
        SnmpInt[] values = new SnmpInt[len];

        for (int i = 0; i < len; i++) {
            int j = Integer.parseInt(staticVLANTable.getValueAt(selectRow[i], 0) + "");
            oids[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + j;
            values[i] = new SnmpInt(6);
        }

        try {
            snmpUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "DeleteVLANTask");
        } catch (Exception e) {
            setNormalCursor();
        }
    }

    /**
     * Above 4095 it shows a message and returns while the dialog stays open. Otherwise it hides
     * the dialog and sets five columns in one request: the name, the egress, forbidden and
     * untagged bit values built from checkLogic's strings, and 4 in column .20. Array order must
     * match the OIDs.
     */
    private void addVLAN(int vlanID) {
        setBusyCursor();
        if (vlanID > 4095) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Input verify", "VLAN Id out of range!", "The VLAN Id cann't exceed 4096");
            return;
        }
        cfgDlg.setVisible(false);

        String[] oids = {".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + vlanID, ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanID,
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + vlanID, ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanID,
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + vlanID

        };

        String[] str = checkLogic(engressBridges, forbiddenBridges, untaggedBridges);
        SnmpVar[] vlanVal = {new SnmpString(vlanNameCfgTF.getText()), SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(str[0])) , SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(str[1])) , SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(str[2])) ,new SnmpInt(4)
        };

        try {
            snmpUtil.setValues(oids, vlanVal, SNMPUtil.SET_MULTIPLE_VALUE, "VLANConfigureTask");
        } catch (Exception e) {
            e.printStackTrace();
            setNormalCursor();
        }
    }

    /**
     * Like addVLAN but without the name column, and it writes 1 instead of 4 to column .20;
     * checkLogic runs first, so the forbidden and untagged vectors are trimmed before the bit
     * values are built.
     */
    private void modifyVLAN(int vlanID) {
        setBusyCursor();
        cfgDlg.setVisible(false);
        String[] oids = {".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanID, ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + vlanID,
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanID, ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + vlanID};
        String[] str = checkLogic(engressBridges, forbiddenBridges, untaggedBridges);
        SnmpVar[] vlanVal = {SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(str[0])),
                SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(str[1])) ,SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(str[2])) ,new SnmpInt(1)
        };

        try {
            snmpUtil.setValues(oids, vlanVal, SNMPUtil.SET_MULTIPLE_VALUE, "VLANConfigureTask");
        } catch (Exception e) {
            e.printStackTrace();
            setNormalCursor();
        }
    }

    /**
     * Finds the row whose column 0 equals the ID as text, then copies its name and its three
     * bridge columns (model columns 5 to 7) into the older details dialog; an ID with no row
     * leaves the fields unchanged.
     */
    public void setDetailsDlgValue(int vlansID) {
        int size = staticVLANTable.getRowCount();
        for (int i = 0; i < size; i++) {
            if (staticVLANTable.getValueAt(i, 0).equals("" + vlansID)) {
                vlanIndexDetailsCB.setSelectedItem("" + vlansID);

                vlanNameDetailsTF.setText(staticVLANTable.getValueAt(i, 1) + "");
                staticDetailsTF.setText(tableModel.getValueAt(i,5) + "");
                forbiddenDetailsTF.setText(tableModel.getValueAt(i,6) + "");
                untaggedDetailsTF.setText(tableModel.getValueAt(i,7) + "");
                break;
            }
        }
    }

    /**
     * Modal, so setVisible blocks until selectOkBtn_actionPerformed hides the dialog. Centering
     * takes half the screen minus half the packed size: a 500×400 dialog on a 1280×1024 screen
     * lands at (390, 312).
     */
    private void setDefaultAndShowPortSelectDlg(String bridgeindexes) {
        if (selBridgeDlg == null) {
            selBridgeDlg = new JDialog(UIUtil.getFrame(this), "Bridge Select", true);
            selBridgeDlg.setTitle("Bridge Select");
            selBridgeDlg.setSize(500, 400);
            selBridgeDlg.setModal(true);
            selBridgeDlg.getContentPane().add(jScrollPane2, BorderLayout.CENTER);
            selBridgeDlg.getContentPane().add(jPanel1, BorderLayout.SOUTH);
            selBridgeDlg.addComponentListener(new VlanCfgNew_selBridgeDlg_componentAdapter(this));
            UIUtil.setAllComponentFont(jPanel1);
        }
        setDefaultSelect4Tree(bridgeindexes);
        selBridgeDlg.pack();
        Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
        selBridgeDlg.setLocation(new Point((int) dimension.getWidth() / 2 - (int) selBridgeDlg.getSize().getWidth() / 2, (int) dimension
                .getHeight()
                / 2
                - (int) selBridgeDlg.getSize().getHeight() / 2));
        selBridgeDlg.setVisible(true);
    }

    /**
     * Reloads the ID combo from vlanAllIndex and shows the selected row, or row 0 when nothing is
     * selected. With an empty table the dialog is not shown at all.
     */
    private void setDefaultAndShowDetailsDlg() {
        if (detailsDlg == null) {
            detailsDlg = new JDialog(UIUtil.getFrame(this), "VLAN Details", true);
            detailsDlg.setTitle("VLAN Details");
            detailsDlg.setSize(800, 500);
            detailsDlg.setModal(true);
            detailsDlg.getContentPane().add(detailsContentPanel, BorderLayout.CENTER);
            detailsDlg.getContentPane().add(detailsBtnPanel, BorderLayout.SOUTH);
            UIUtil.setAllComponentFont(detailsContentPanel);
            UIUtil.setAllComponentFont(detailsBtnPanel);
            detailsDlg.addComponentListener(new VlanCfgNew_detailsDlg_componentAdapter(this));
            vlanIndexDetailsCB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    int vlanID = 0;
                    if (vlanIndexDetailsCB.getSelectedItem() != null) {
                        vlanID = Integer.parseInt(vlanIndexDetailsCB.getSelectedItem() + "");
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
        int row = staticVLANTable.getSelectedRow();
        row = row > -1 ? row : 0;
        int size = staticVLANTable.getRowCount();
        if (size > row) {
            int vlanID = Integer.parseInt(staticVLANTable.getValueAt(row, 0) + "");
            setDetailsDlgValue(vlanID);
            Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
            detailsDlg.setLocation(new Point((int) dimension.getWidth() / 2 - (int) detailsDlg.getSize().getWidth() / 2, (int) dimension
                    .getHeight()
                    / 2 - (int) detailsDlg.getSize().getHeight() / 2));
            detailsDlg.setVisible(true);
        }
    }

    /**
     * Backs the Details button and table double-click; the dialog is created once, with its combo
     * listener redrawing the grid whenever the chosen ID changes.
     */
    private void showDetailsDlg() {
        if (jFrame1 == null) {
            jFrame1 = new JFrame();
            Image image1 = UIUtil.getFrameIcon();
            jFrame1.setIconImage(image1);
        }
        if (jDialog1 == null) {
            jDialog1 = new JDialog(UIUtil.getFrame(this), "VLAN Details", true);
            jDialog1.setTitle("VLAN Details");
            jDialog1.setSize(800, 500);
            jDialog1.setModal(true);
            jDialog1.getContentPane().add(jPanel5);
            UIUtil.setAllComponentFont(jPanel5);
            jDialog1.addComponentListener(new VlanCfgNew_detailsDlg_componentAdapter(this));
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

        // vlanAllIndex holds Strings, so this sort is textual: "10" comes before "9".
        Collections.sort(this.vlanAllIndex);
        for (int i = 0; i < vlanAllIndex.size(); i++) {
            jComboBox1.addItem(vlanAllIndex.elementAt(i));
        }
        int row = staticVLANTable.getSelectedRow();
        row = row > -1 ? row : 0;
        int size = staticVLANTable.getRowCount();
        // The dialog is modal, so the renderer reset below runs only after the user closes it.
        if (size > row) {
            int vlanID = Integer.parseInt(staticVLANTable.getValueAt(row, 0) + "");
            setDetailsValue(vlanID);
            Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
            jDialog1.setLocation(new Point((int) dimension.getWidth() / 2 - (int) jDialog1.getSize().getWidth() / 2, (int) dimension
                    .getHeight() / 2 - (int) jDialog1.getSize().getHeight() / 2));
            jDialog1.setVisible(true);
        }

        for (int i = 0; i < staticVLANTable.getColumnCount(); i++) {
            staticVLANTable.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
        }
    }

    /**
     * Builds a 50-row grid, one row per port, with up to 8 PVC cells per row. Egress bridges that
     * are not untagged get "T", untagged ones "U" and forbidden ones "F". Each bridge index is
     * looked up in bridgeIndex2Bridge, so unknown indexes are skipped. Example: a tagged bridge on
     * port 3 with PVC 1 puts "1  T" in row 2, column 1.
     */
    public void setDetailsValue(int vlansID) {
        int size = staticVLANTable.getRowCount();
        for (int i = 0; i < size; i++) {
            if (staticVLANTable.getValueAt(i, 0).equals("" + vlansID)) {
                jComboBox1.setSelectedItem("" + vlansID);
                jTextField1.setText(staticVLANTable.getValueAt(i, 1) + "");

                String[] tableHeader = { "", "PVC 1" ,"PVC 2" ,"PVC 3" ,"PVC 4" ,"PVC 5" ,"PVC 6" ,"PVC 7" ,"PVC 8" };

                // 48 DSL ports followed by 2 GbE ports
                String[][] data = new String[50][9];

                // Rows 0 to 47 get "Port 1" to "Port 48" and rows 48 and 49 get "GbE 1" and "GbE
                // 2"; every other cell starts as "", which the fill loops below treat as free.
                for (int j = 1; j < 51; j++) {
                	Arrays.fill(data[j - 1], "");
                	if (j < 49) {
                        data[j - 1][0] = "Port " + j;
                    } else {
                        data[j - 1][0] = "GbE " + (j - 48);
                    }
                }

                tableModel.getValueAt(i, 5);
                VlanBridges vlanBridges = new VlanBridges (tableModel.getValueAt(i, 5) + "");
                Vector engressBridgesVec = vlanBridges.getBridges();
            	vlanBridges = new VlanBridges (tableModel.getValueAt(i, 7) + "");
            	Vector untaggedBridgesVec = vlanBridges.getBridges();
            	// Static here means egress minus untagged; the match uses Vector.contains on
            	// Bridge objects, so it relies on Bridge's equals.
            	Vector staticBridgesVec = new Vector();
            	Enumeration enumeration = engressBridgesVec.elements();
            	Bridge bridge = null;
            	while (enumeration.hasMoreElements()) {
            	    bridge = (Bridge) enumeration.nextElement();
            	    if (!untaggedBridgesVec.contains(bridge)) {
            	        staticBridgesVec.addElement(bridge);
                        logger.debug(bridge);
            	    }
            	}
                bridge = null;
                int dataIndex = -1;
                // Each bridge goes into the first empty cell of its port row (portIndex - 1); a
                // ninth bridge on the same port finds no free cell and is dropped.
                for (int j = 0; j < staticBridgesVec.size(); j++) {
                    int bridgeIndex = ((Bridge) staticBridgesVec.elementAt(j)).getBridgeIndex();
                    bridge = (Bridge) bridgeIndex2Bridge.get(new Integer(bridgeIndex));
                    if (bridge != null) {
                        for (int m = 1; m < 9; m++) {
                            if (data[bridge.getPortIndex() - 1][m] == "" || data[bridge.getPortIndex() - 1][m].equals("")) {
                                data[bridge.getPortIndex() - 1][m] = bridge.getPVC() + "  T";
                                break;
                            }
                        }
                    }
                }

                for (int j = 0; j < untaggedBridgesVec.size(); j++) {
                	int bridgeIndex = ((Bridge) untaggedBridgesVec.elementAt(j)).getBridgeIndex();
                	bridge = (Bridge) bridgeIndex2Bridge.get(new Integer(bridgeIndex));
                	if (bridge != null) {
                    	for (int m = 1; m < 9; m++) {
                        	if (data[bridge.getPortIndex() - 1][m] == "" || data[bridge.getPortIndex() - 1][m].equals("")) {
                        	   	data[bridge.getPortIndex() - 1][m] = bridge.getPVC() + "  U";
                        	   	break;
                        	}
                    	}
                	}
            	}

            vlanBridges = new VlanBridges (tableModel.getValueAt(i, 6) + "");
                Vector forbiddenBridgesVec = vlanBridges.getBridges();
            	for (int j = 0; j < forbiddenBridgesVec.size(); j++) {
            	    int bridgeIndex = ((Bridge) forbiddenBridgesVec.elementAt(j)).getBridgeIndex();
            	    bridge = (Bridge) bridgeIndex2Bridge.get(new Integer(bridgeIndex));
            	    if (bridge != null) {
                        // Column 0 already holds the port label and is never empty, so this search
                        // can fill only columns 1 to 7.
                        for (int m = 0; m < 8; m++) {
                            if (data[bridge.getPortIndex() - 1][m] == "" || data[bridge.getPortIndex() - 1][m].equals("")) {
                                data[bridge.getPortIndex() - 1][m] = bridge.getPVC() + "  F";
                                break;
                            }
                        }
                	}
                }

                // A new read-only JTable is built and placed in the viewport on each call; the
                // vlanDetailsTable field then points to this latest one.
                DefaultTableModel dftModel = new DefaultTableModel(data, tableHeader);
                vlanDetailsTable = new JTable(dftModel);
                for (int f = 0; f < vlanDetailsTable.getColumnCount(); f++) {
                    vlanDetailsTable.getColumnModel().getColumn(f).setCellRenderer(new MultiColorTableCellRenderer());
                }
                vlanDetailsTable.setEnabled(false);
                jScrollPane9.getViewport().add(vlanDetailsTable, null);

                break;
            }
        }
    }

    /**
     * Returns the smallest ID from 1 upward that is not in vlanAllIndex; with {1, 2, 4} it returns
     * 3. The check against 4094 comes after the increment, so only 1 to 4093 are tried, and -1
     * comes back when all of them are taken.
     */
    private int getNewVlanID() {
        int vlanID = 1;
        while (true) {
            if(!vlanAllIndex.contains(vlanID+"")) {
                return vlanID;
            } else {
                vlanID ++;
            }
            if (vlanID >= 4094) {
                return -1;
            }
        }
    }

    /**
     * Splits a comma list into Integers; an empty string gives an empty vector. A token that is
     * not a plain integer, such as one with a leading space, makes Integer.valueOf throw
     * NumberFormatException.
     */
    private Vector getBridges(String allBridges) {
        Vector vlBridgesVec = new Vector();
        StringTokenizer tokens = new StringTokenizer(allBridges, ",");
        while (tokens.hasMoreElements()) {
            vlBridgesVec.add(Integer.valueOf((String) tokens.nextElement()));
        }
        return vlBridgesVec;
    }

    /**
     * A row index of 0 or more opens Modify, with ID and name locked and the three bridge vectors
     * replaced from that row's text. -1 opens Add with the next free ID, a default name of "VLAN-"
     * plus the ID, and the vectors emptied in place. modifyVlanBtn passes getSelectedRow, but
     * valueChanged keeps Modify disabled while no row is selected.
     */
    private void setDefaultAndShowConfigureDlg(int selRow) {
        if (cfgDlg == null) {
            cfgDlg = new JDialog(UIUtil.getFrame(this), "", true);
            cfgDlg.setSize(700, 500);
            cfgDlg.setModal(true);
            cfgDlg.getContentPane().add(cfgBtnPanel, BorderLayout.SOUTH);
            cfgDlg.getContentPane().add(cfgContentPanel, BorderLayout.CENTER);
            cfgDlg.addComponentListener(new VlanCfgNew_cfgDlg_componentAdapter(this));
            // The hidden status combos are filled only here, when the dialog is first built, so
            // repeated opens do not add duplicate items.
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
        if (selRow >= 0) {
            vlanIndexCfgTF.setText(staticVLANTable.getValueAt(selRow, 0) + "");
            vlanIndexCfgTF.setEditable(false);
            vlanNameCfgTF.setText(staticVLANTable.getValueAt(selRow, 1) + "");
            vlanNameCfgTF.setEditable(false);
            staticPortsCfgTF.setText(tableModel.getValueAt(selRow, 5) + "");
            forbiddenPortsCfgTF.setText(tableModel.getValueAt(selRow, 6) + "");
            untaggedPortsCfgTF.setText(tableModel.getValueAt(selRow, 7) + "");
            cfgDlg.setTitle("Modify VLAN");

            // These assignments replace the vector objects, while the Add branch below empties the
            // existing ones; either way later code reaches them only through the fields.
            engressBridges = this.getBridges(tableModel.getValueAt(selRow, 5) + "");
            forbiddenBridges = this.getBridges(tableModel.getValueAt(selRow, 6) + "");
            untaggedBridges = this.getBridges(tableModel.getValueAt(selRow, 7) + "");

        } else {
            // When getNewVlanID finds no free ID, the field shows "-1" and the default name
            // becomes "VLAN--1".
            String vlanID = getNewVlanID() + "";
            vlanIndexCfgTF.setText(vlanID);
            vlanIndexCfgTF.setEditable(true);
            vlanNameCfgTF.setText("VLAN-" + vlanID);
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

        Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
        cfgDlg.setLocation(new Point((int) dimension.getWidth() / 2 - (int) cfgDlg.getSize().getWidth() / 2, (int) dimension.getHeight() / 2
                - (int) cfgDlg.getSize().getHeight() / 2));
        cfgDlg.setVisible(true);
    }

    /**
     * Replaces "Vlan" with "VLAN" in the given VLAN name.
     */
    public String getVlanName(String oldVlanName) {
        return oldVlanName.replaceAll("Vlan", "VLAN");
    }

    /**
     * Forces a device read (fromDB false), so the cache is rewritten; buttons stay disabled until
     * the loader and the bridge reload finish.
     */
    void refreshBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        staticVLANTable.revalidate();
        setBtnState(false);
        tableModel.setDataSourceFromDb(false);
        tableModel.refresh();
    }

    void addVlanBtn_actionPerformed(ActionEvent e) {
        action = "add";
        // The 512 limit counts the IDs now held in vlanAllIndex, that is, the last loaded table.
        if (vlanAllIndex.size() >= 512) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "The system VLAN number has reached maximum");
            return;
        }
        setDefaultAndShowConfigureDlg(-1);
    }

    /**
     * All selected VLANs are checked before any is deleted; one failure stops the whole delete,
     * and nothing is sent.
     */
    void delVlanBtn_actionPerformed(ActionEvent e) {
        int[] selectRows = staticVLANTable.getSelectedRows();
        if (checkSelectedVlan(selectRows)) {
            setBusyCursor();
            deleteSelectedVLAN(selectRows);
            staticVLANTable.revalidate();
        }
    }

    /**
     * Stops at the first VLAN that fails; checkRoute queries the double-tag mode again for every
     * VLAN in the selection.
     */
    private boolean checkSelectedVlan(int[] selectRow) {
        // check vlan
        int VlanId = 0;
        for (int i = 0; i < selectRow.length; i++) {
            VlanId = Integer.parseInt(staticVLANTable.getValueAt(selectRow[i], 0) + "");

            if (!checkRoute(VlanId)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the device's double-tag mode. A failed query is reported, Refresh is re-enabled, the
     * cursor is reset and false is returned. A value of 1 checks the route table; any other value
     * checks the VLAN map table.
     */
    private boolean checkRoute(int VlanId) {
        final String VLANDOUBLETAGMODE_OID = ".1.3.6.1.4.1.3646.1300.8.1.6.2.30.0";
        // check Double Tag mode
        Object doubleTagMode = snmpUtil.queryValues(VLANDOUBLETAGMODE_OID, SNMPUtil.QUERY_TYPE_MULTI);
        if (doubleTagMode == null || doubleTagMode instanceof SnmpNull) {
            System.out.println("get vlan mode failed.");
            if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
                        0);
            } else {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", snmpUtil.getLastErrorString(), 0);
            }
            refreshBtn.setEnabled(true);
            setNormalCursor();
            return false;
        } else if (((SnmpInt) ((SnmpVar[]) doubleTagMode)[0]).intValue() == 1) {
            // The query result is taken as an SnmpVar array whose first element is an SnmpInt;
            // another type would throw ClassCastException here.
            return checkDataInSingleMode(VlanId);
        } else { // Double Tag mode
            return checkDataInDoubleMode(VlanId);
        }
    }

    /**
     * Walks the route table; the first index component of each OID is the VLAN ID. A failed walk
     * is reported and returns false, so the delete does not go ahead.
     */
    public boolean checkDataInSingleMode(int vlanId) {
        // Rows are read with a multi-row query on this column; each binding's OID index starts
        // with the VLAN ID.
        String topoRouteOid = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4";
        Object resultObj = snmpUtil.queryValues(topoRouteOid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        // A null result with no error code is an empty route table and allows the delete.
        if ((resultObj == null && snmpUtil.getLastErrorCode() != 0) || resultObj instanceof SnmpNull) {
            if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
                        0);
            } else {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", snmpUtil.getLastErrorString(), 0);
            }
            return false;
        } else if (resultObj != null) {
            SnmpVarBind rstVB[][] = (SnmpVarBind[][]) resultObj;
            for (int i = 0; i < rstVB.length; i++) {
                for (int j = 0; j < rstVB[i].length; j++) {
                    // the first index component is the vlan id
                    String objID = "" + rstVB[i][j].getObjectID();
                    // Cuts the root and the following dot from the OID. Example: root + ".100.1.2"
                    // gives index "100.1.2", and the first token, "100", is compared with vlanId.
                    String index = objID.substring(topoRouteOid.length() + 1, objID.length());
                    String vlan = new StringTokenizer(index, ".").nextToken();
                    if (Integer.parseInt(vlan) == vlanId) {
                        JOptionPane.showMessageDialog(null, "Vlan " + vlan + " is reserved by route configuration", "Error", JOptionPane.ERROR_MESSAGE);
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Unlike the route check, this one compares each map entry's value, read as an SnmpGauge, with
     * vlanId, not the OID index. The first match shows an error and returns false; a failed query
     * re-enables Refresh and returns false.
     */
    public boolean checkDataInDoubleMode(int vlanId) {
        String oVlanMapOID = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3";
        Object resultObj = snmpUtil.queryValues(oVlanMapOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        String vlan = null;
        if ((resultObj == null && snmpUtil.getLastErrorCode() != 0) || resultObj instanceof SnmpNull) {
            if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
                        0);
            } else {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", snmpUtil.getLastErrorString(), 0);
            }
            refreshBtn.setEnabled(true);
            return false;
        } else if (resultObj != null) {
            SnmpVarBind rstVB[][] = (SnmpVarBind[][]) resultObj;
            for (int i = 0; i < rstVB.length; i++) {
                for (int j = 0; j < rstVB[i].length; j++) {
                    String objID = "" + rstVB[i][j].getObjectID();
                    String index = objID.substring(oVlanMapOID.length() + 1, objID.length());
                    vlan = new StringTokenizer(index, ".").nextToken();

                    // Compared as text: a gauge printing "100" matches vlanId 100.
                    String gotVlan = ((SnmpGauge) rstVB[i][j].getVariable()).toString();
                    if (gotVlan.equals("" + vlanId)) {
                        JOptionPane.showMessageDialog(null, "Vlan " + gotVlan + " is in use by some entry in Virtual VLAN Map Table!", "Error",
                                JOptionPane.ERROR_MESSAGE);
                        return false;
                    }

                }
            }
        }
        return true;
    }

    /**
     * A variant of checkDataInDoubleMode that compares the first index component of each map row
     * rather than its value. When the result is SnmpNull it shows the error but still returns
     * true, and a null result also returns true.
     */
    public boolean checkDataInDoubleMode0(int vlanId) {
        String oVlanMapOID = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3";
        Object resultObj = snmpUtil.queryValues(oVlanMapOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        String vlan = null;
        if (resultObj instanceof SnmpNull) {
            if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
                        0);
            } else {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", snmpUtil.getLastErrorString(), 0);
            }
            refreshBtn.setEnabled(true);
        } else if (resultObj != null) {
            SnmpVarBind rstVB[][] = (SnmpVarBind[][]) resultObj;
            for (int i = 0; i < rstVB.length; i++) {
                for (int j = 0; j < rstVB[i].length; j++) {
                    String objID = "" + rstVB[i][j].getObjectID();
                    String index = objID.substring(oVlanMapOID.length() + 1, objID.length());
                    vlan = new StringTokenizer(index, ".").nextToken();

                    String gotVlan = ((SnmpGauge) rstVB[i][j].getVariable()).toString();

                    String virVlanMapRstOID = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4." + gotVlan + ".0.0.0.0.0.0.0.0";
                    snmpUtil.queryValues(virVlanMapRstOID, null, SNMPUtil.QUERY_TYPE_MULTI);

                    if (Integer.parseInt(vlan) == vlanId) {
                        JOptionPane.showMessageDialog(null, "Vlan " + vlan + " is reserved by route configuration", "Error", JOptionPane.ERROR_MESSAGE);
                        return false;
                    }

                }
            }
        }
        return true;
    }

    /**
     * Stores the mode first, because cfgOkBtn_actionPerformed reads it to decide whether to run
     * the duplicate check.
     */
    void modifyVlanBtn_actionPerformed(ActionEvent e) {
        action = "modify";
        setDefaultAndShowConfigureDlg(staticVLANTable.getSelectedRow());
    }

    void detailsBtn_actionPerformed(ActionEvent e) {
        showDetailsDlg();
    }

    /**
     * The cursor is reset right after commit returns, so the wait covers only the commit call
     * itself.
     */
    void commitBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        commit();
        setNormalCursor();
    }

    /**
     * Parses the ID first, so a non-numeric entry goes to the NumberFormatException message. In
     * Add mode an ID or a name equal to an entry of indexVec or nameVec is refused, and the dialog
     * stays open. The add-or-modify choice then depends only on whether vlanAllIndex already has
     * the ID.
     */
    void cfgOkBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        try {
        int vlanID = Integer.parseInt(vlanIndexCfgTF.getText());

        String vlanId = vlanIndexCfgTF.getText();
        String vlanName = vlanNameCfgTF.getText();
            // Example: adding name "VLAN-3" while "VLAN-3" already sits in nameVec shows "Invalid
            // VLAN ID or VLAN Name!" and returns.
            if(this.action.equals(this.Add_Action)) {
                for (int i = 0;i<this.indexVec.size();i++) {
                    if (vlanId.equals(this.indexVec.get(i))||vlanName.equals(this.nameVec.get(i))) {
                        SNMPUtil.showStatus(UIUtil.getWindow(this), "Information","Invalid VLAN ID or VLAN Name!", "",
                        2);
                        return;
                    }
                }
            }
        if (vlanAllIndex.contains(vlanID + "")) {
            modifyVLAN(vlanID);
        } else {
            addVLAN(vlanID);
        }
        staticVLANTable.clearSelection();
        } catch (NumberFormatException ne) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Information","Valid VLAN ID!", "",
            2);
            return;
        }
    }

    void cfgCancelBtn_actionPerformed(ActionEvent e) {
        setNormalCursor();
        cfgDlg.setVisible(false);
    }

    /**
     * Picks the target pane and list kind from the event source; key handlers build a synthetic
     * ActionEvent with the button as source so this still works. The pane's current text seeds the
     * tree's check marks.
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
        setDefaultAndShowPortSelectDlg(curTf.getText());
    }

    void treeSelection_valueChanged(TreeSelectionEvent e) {
    }

    /**
     * Passes each check or uncheck on to parent nodes through CheckTreeNode, keeping parent marks
     * in line with their children.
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
     * Hides the dialog, refreshes the current vector through getSelectedBridgeIndexes, and writes
     * the chosen indexes joined by ", " into curTf. Example: bridges 385 and 401 give "385, 401".
     */
    void selectOkBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        selBridgeDlg.setVisible(false);
        ArrayList netportsList = getSelectedBridgeIndexes();
        if (!curTf.equals(forbiddenPortsCfgTF)) {
            Bridge gbe1Bridge = new Bridge(49, 385, -1, -1);
            Bridge gbe2Bridge = new Bridge(50, 386, -1, -1);
            if (netportsList.contains(gbe1Bridge) && netportsList.contains(gbe2Bridge)) {
            }
        }
        String selectedBrigdesStr = "";
        for (int i = 0; i < netportsList.size(); i++) {
            selectedBrigdesStr += ((Bridge) netportsList.get(i)).getBridgeIndex();
            if (i != netportsList.size() - 1) {
                selectedBrigdesStr += ", ";
            }
        }
        curTf.setText(selectedBrigdesStr);
        setNormalCursor();
    }
    /**
     * Opens the details dialog on a double click only while Commit is enabled, that is, once
     * bridges have loaded; the dialog shows the selected row, or row 0 when nothing is selected.
     */
    void VlanStaticTableModel_handleDoubleClick(MouseEvent e) {
        if (e.getClickCount() >= 2 && commitBtn.isEnabled()) {
            int row = staticVLANTable.rowAtPoint(e.getPoint());
            showDetailsDlg();
        }
    }

    /**
     * Lookup order is the parameter object, then the applet, then Utility. Only when all give null
     * does a fixed default apply for the listed keys: "PORT" becomes "161" and "HOST" becomes
     * "localhost". Any other key, such as ManagedObjectName, stays null.
     */
    public String getParameter(String key) {
        if (po != null && po.getParameter(key) != null)
            return (String) po.getParameter(key);
        String value = null;
        if (applet != null) {
            value = applet.getParameter(key);
        } else {
            value = (String) Utility.getParameter(key);
        }
        if (value == null) {
            if (key.equals("HOST"))
                value = "localhost";
            if (key.equals("MS_HOST"))
                value = "localhost";
            if (key.equals("MS_MODE"))
                value = "3";
            if (key.equals("PORT"))
                value = "161";
            if (key.equals("MS_PORT"))
                value = "9001";
            if (key.equals("DEVICE_TYPE")) {
                value = String.valueOf(5);
            }
            if (key.equals("CLIENT_CLASS_NAME"))
                value = "com.adventnet.management.transport.TcpClientTransportImpl";
            if (key.equals("CLIENT_SERVER"))
                value = "TCP";
            if (key.equals("URLPREFIX")) {
                value = "./projects/MiniDslamChassis/xml";
            }
            if (key.equals("DEVICE_TYPE")) {
                value = String.valueOf(5);
            }
        }
        return value;
    }

    /**
     * Must follow setParameterObject, since snmpUtil gets po here and the device name and type are
     * read through getParameter. A storage flag decides the source: needRefresh true loads from
     * the device, otherwise from the cache.
     */
    public void customInit(Applet applet) {
        snmpUtil.setParameterObject(po);
        this.currentManagedObject = getParameter("ManagedObjectName");
        this.deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
        staticVLANTable.revalidate();

        setBtnState(false);
        setBusyCursor();
        if (needRefresh()) {
            tableModel.setDataSourceFromDb(false);
        } else {
            tableModel.setDataSourceFromDb(true);
        }
        tableModel.refresh();
    }

    /**
     * Reads the refresh records for this device, type and port and uses the one whose table name
     * is "AMAStaticVlan"; when several match, the last one decides. Any exception, including a
     * null result list, leaves the answer false, so the cache is used.
     */
    public boolean needRefresh() {
        boolean result = false;
        try {
            Properties props = new Properties();
            props.setProperty("amaNEName", currentManagedObject);
            props.setProperty("neType", String.valueOf(deviceType));
            props.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort + "");
            Vector vlanVec = userDbApi.getObjects("CCAMAPVCRefresh", props);
            for (Enumeration vlanEnum = vlanVec.elements(); vlanEnum.hasMoreElements();) {
                CCAMAPVCRefresh vlanTemp = (CCAMAPVCRefresh )vlanEnum.nextElement();
                if (vlanTemp.getTableName().equals("AMAStaticVlan")) {
                    result = (vlanTemp.getNeedRefresh() == 1);
                }
            }

        } catch(Exception e) {
            e.printStackTrace();
        }
    return result;
    }

    /**
     * Detaches this panel from the parameter object.
     */
    public void destroy() {
        if (po != null)
            po.removeParameterChangeListener(this);
    }

    public void setProperties(Properties properties) {
        if (po != null) {
            po.setParameters(properties);
        }
    }

    /**
     * Details, Modify and Delete need a selected row and an enabled Commit. Delete is also kept
     * off when getSelectedRow, the first selected row, is 0: selecting rows 0 and 3 disables it.
     * After the sort in run, row 0 holds the textually smallest ID.
     */
    public void valueChanged(ListSelectionEvent e) {
        int row = staticVLANTable.getSelectedRow();
        if (row > -1 && commitBtn.isEnabled()) {
            detailsBtn.setEnabled(true);
            modifyVlanBtn.setEnabled(true);
            if (row > 0) {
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
    //For ParameterChangeListener callback.
    public void parameterChanged(ParameterObject po) {
    }

    /**
     * Registers this panel as a listener on the new object; a previous object is not detached
     * here.
     */
    public void setParameterObject(ParameterObject po) {
        this.po = po;
        initializeParameters();
    }
    private void initializeParameters() {
        if (po != null)
            po.addParameterChangeListener(this);
    }

    //For PropertyChangeListener.
    public void propertyChange(PropertyChangeEvent evt) {
        // The new value must be a Boolean, or the cast throws. True runs customInit to reload;
        // false disables the buttons.
        if (((Boolean) evt.getNewValue()).booleanValue()) {
            this.customInit(null);
        } else {
            setBtnState(false);
        }
    }

    /**
     * On failure it shows a timeout or per-binding result. On success it reloads from the device,
     * not the cache, so the cache is rewritten with the changed VLANs. Either way the busy cursor
     * set before the request is cleared.
     */
    public void setResult(ConfigResultEvent configResultEvent) {
        Vector cfgResult = SNMPUtil.getConfigResult(configResultEvent);
        if (!SNMPUtil.isConfigSuccess(cfgResult)) {
            if (SNMPUtil.isTimeOut(cfgResult))
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            else
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), cfgResult);
        } else {
            staticVLANTable.revalidate();
            tableModel.setDataSourceFromDb(false);
            tableModel.refresh();
        }
        setNormalCursor();
    }

    /**
     * Deletes every cached static-VLAN record for this device, type and port; getDataFromDevice
     * calls it before it writes the fresh rows back.
     */
    public void clearDbTable() {
        try {
            Properties prop = new Properties();
            prop.setProperty("deviceName", currentManagedObject);
            prop.setProperty("deviceType", String.valueOf(deviceType));
            prop.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort + "");

            Vector vlanVec = new Vector();
            vlanVec = userDbApi.getObjects(tableName, prop);
            if (vlanVec == null || vlanVec.size() == 0) {
                return;
            }
            String key = null;
            for (Iterator it = vlanVec.iterator(); it.hasNext(); ) {
                CCAMAStaticVlan vlan = (CCAMAStaticVlan)it.next();
                key = vlan.getKey();
                userDbApi.deleteObject(vlan, key);
            }

        } catch (Exception e) {
            e.printStackTrace();
            logger.fatal(e);
        }
    }

    /**
     * Static, so the static table model can read it directly; it is null until some instance runs
     * initSNMPUtil, and getDataFromDB returns false while it is.
     */
    static private UserStorageAPI userDbApi = null;
    private String currentManagedObject = null;
    /**
     * Used only until customInit replaces it with DEVICE_TYPE, whose default in getParameter is 5.
     */
    private int deviceType = 3;
    private String tableName = "CCAMAStaticVlan";

    /**
     * Holds resized dialogs at 700×500 or more in each direction: a 600×550 resize becomes
     * 700×550.
     */
    void dlg_componentResized(ComponentEvent e) {
        Component dlg = e.getComponent();
        dlg.setSize(new Dimension(dlg.getSize().width < 700 ? 700 : dlg.getSize().width, dlg.getSize().height < 500 ? 500 : dlg.getSize().height));
    }

    /**
     * Same rule with a 500×400 floor: a 450×600 resize becomes 500×600.
     */
    void selBridgeDlg_componentResized(ComponentEvent e) {
        Component dlg = e.getComponent();
        dlg.setSize(new Dimension(dlg.getSize().width < 500 ? 500 : dlg.getSize().width, dlg.getSize().height < 400 ? 400 : dlg.getSize().height));

    }

    void jButton1_actionPerformed(ActionEvent e) {
        jDialog1.setVisible(false);
    }

    /**
     * Loads the bridges that can be picked for a VLAN from stored PVC records on its own thread,
     * and on success enables Add and Commit.
     */
    class GetconfiguredBridges implements Runnable {
        private Thread thisThread = null;
        private SNMPUtil snmpUtil2 = new SNMPUtil(applet);
        private UserStorageAPI storeApi = null;
        /**
         * A second start while a load is running stops the old thread before a new one begins, so
         * only the latest load fills the shared fields.
         */
        public void start() {
            if (thisThread != null && thisThread.isAlive()) {
                thisThread.stop();
            }
            thisThread = null;
            thisThread = new Thread(this);
            thisThread.start();
        }

        public void run() {
            snmpUtil2.setParameterObject(po);
            storeApi = ClientAPIUtil.getUserStorageAPI();
            bridgeIndex2Bridge = getActiveBridge();
            // An empty result keeps the buttons disabled and asks the user to refresh the PVC data
            // first.
            if (bridgeIndex2Bridge == null || bridgeIndex2Bridge.isEmpty()) {
                SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Information", "Please refresh pvc first.", 0);
                System.out.println("Configured bridges is null");
            } else {
                setBtnState(true);
            }
        }

        /**
         * Probes the two fixed bridge indexes 385 and 386 with a scalar query; any non-null
         * answer, even SnmpNull, counts as present, and absent ones stay -1.
         */
        public int[] getActiveGbeBridge() {
            int[] gbeBridgeIndexes = {-1, -1};
            String oid_1 = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1.";
            if (snmpUtil2.queryValues(oid_1 + 385, SNMPUtil.QUERY_TYPE_SCALAR) != null) {
                gbeBridgeIndexes[0] = 385;
            }

            if (snmpUtil2.queryValues(oid_1 + 386, SNMPUtil.QUERY_TYPE_SCALAR) != null) {
                gbeBridgeIndexes[1] = 386;
            }
            return gbeBridgeIndexes;
        }

        /**
         * Empties bridgesCreated and refills it from stored PVC records for this device and port,
         * keeping only status 2 or below, and builds the index-to-bridge map in the same pass. GbE
         * bridges (ports 49 and 50) are added only when PVC records exist. An exception is printed
         * and whatever was gathered so far is returned.
         */
        public Hashtable getActiveBridge() {
            Hashtable bridgeHashTable = new Hashtable();
            if (!bridgesCreated.isEmpty()) {
                bridgesCreated.removeAllElements();
            }
            try {
                Bridge bridge = null;
                Properties props = new Properties();
                props.setProperty("neName", currentManagedObject);
                props.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort + "");
                Vector vlanVec = storeApi.getObjects("CCAMAPVC", props);
                if (vlanVec != null && vlanVec.size() > 0) {
                    System.out.println("PVC.Size:" + vlanVec.size() + "  , proxy port: " + AMA1011SDChassis.currentPagePort);
                    // Walks the records backwards, so bridgesCreated, and therefore the tree,
                    // lists them in reverse of the stored order.
                    for (int i = vlanVec.size() - 1; i >= 0; i--) {
                        CCAMAPVC vlan = (CCAMAPVC) vlanVec.elementAt(i);
                        bridge = new Bridge(vlan.getPortIndex(),vlan.getBridgeIndex(), vlan.getVpi(), vlan.getVci());
                        if (vlan.getStatus() <= 2) {
                            bridgesCreated.addElement(bridge);
                            logger.debug("add " + bridge);
                            bridgeHashTable.put(new Integer(vlan.getBridgeIndex()), bridge);
                        }
                    }
                    int [] gbeBridgeIndexes = getActiveGbeBridge();
                    // add a fake gbe1 bridge to put it into the bridgeIndex2Bridge
                    if (gbeBridgeIndexes[0] != -1) {
                        bridge = new Bridge(49, gbeBridgeIndexes[0], -1, -1);
                        bridgesCreated.addElement(bridge);
                        bridgeHashTable.put(new Integer(gbeBridgeIndexes[0]), bridge);
                    }
                    // add a fake gbe2 bridge to put it into the bridgeIndex2Bridge
                    if (gbeBridgeIndexes[1] != -1) {
                        bridge = new Bridge(50, gbeBridgeIndexes[1], -1, -1);
                        bridgesCreated.addElement(bridge);
                        bridgeHashTable.put(new Integer(gbeBridgeIndexes[1]), bridge);
                    }

                } else {
                    System.out.println("PVC table is empty!  ,current proxy port: " + AMA1011SDChassis.currentPagePort );
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bridgeHashTable;
        }

    }


    /**
     * Header renderer that centers the column name in a plain 12-point font and shows the model's
     * tip text as a tooltip.
     */
    static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer {
        AbstractTableModel tableModel = null;

        public TipHeaderCellRenderer(VlanMgmt vlanMgmt, AbstractTableModel tableModel) {
            this.tableModel = tableModel;
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            setFont(new Font("SansSerif", Font.PLAIN, 12));
            setText(value.toString());
            setHorizontalAlignment(SwingConstants.CENTER);
            if (tableModel instanceof VlanStaticTableModel) {
                setToolTipText(((VlanStaticTableModel) tableModel).getColumnTipText(column));
            }
            return this;
        }
    }

    /**
     * Table model of eight text columns: ID, name, three status texts, and the egress, forbidden
     * and untagged bridge lists. Row access and refresh lock on db, while run fills it on a
     * separate thread. Sorting swaps row vectors in place.
     */
    static class VlanStaticTableModel extends AbstractTableModel implements Runnable, SortInterface {
        private String[] columnName, columnTipText;

        private String[] oidGroup = null;

        private String rootoid;

        private Vector db;

        private Thread thisThread;

        /**
         * True at construction; set before each refresh to choose between storage and the device.
         */
        private boolean fromDB;

        private boolean gotIt;

        /**
         * Columns compared by lt in order, the first unequal one deciding; set by sort.
         */
        int[] currSortColumn;

        private final VlanMgmt vlanMgmt;

        public void setDataSourceFromDb(boolean isFromDb) {
            fromDB = isFromDb;
        }

        public VlanStaticTableModel(VlanMgmt vlanMgmt) {
            this.vlanMgmt = vlanMgmt;
            columnName = new String[]{"VLAN ID", "VLAN Name", "Full Bridging Status", "Flood Support Status", "Bcast Support Status",
                    "Egress Ports", "Forbidden Ports", "Untagged Ports"};
            columnTipText = new String[]{"The VLAN-ID or other identifier referring to this VLAN",
                    "An administratively assigned string, which may be used to identify the VLAN",
                    "This specifies the state of full bridging for the Vlan",
                    "This tells if the flooding shall be done for unknown unicast packets for this vlan or not",
                    "This tells if the broadcast shall be done for this vlan or not",
                    "The set of ports which are transmitting traffic for this VLAN as either tagged or untagged frames",
                    "The set of ports which are prohibited by management from being included in the egress list for this VLAN",
                    "The set of ports which are transmitting traffic for this VLAN as untagged frames"};
            oidGroup = null;

            // Same as the first oidGroup entry; the walk ends once the returned OID for that
            // column no longer starts with it.
            rootoid = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2";
            db = new Vector();
            thisThread = null;
            fromDB = true;
            gotIt = false;
            // Order of the walked columns: name, three statuses, then egress, forbidden and
            // untagged; getDataFromDevice maps binding i to row column i + 1.
            oidGroup = new String[]{".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2", ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.6",
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.7", ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.8", ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3",
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4", ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5"};
        }

        public String getColumnTipText(int col) {
            return columnTipText[col];
        }

        public int getRowCount() {
            // Locked because the loader thread adds rows while the event thread reads the count.
            synchronized (db) {
                return db.size();
            }
        }

        public int getColumnCount() {
            return columnName.length;
        }

        public Object getValueAt(int row, int col) {
            Object temp = null;
            synchronized (db) {
                temp = ((Vector) db.get(row)).get(col);
            }
            return temp;
        }

        /**
         * Every column reports String.class, since the name array holds Strings.
         */
        public Class getColumnClass(int c) {
            return columnName[c].getClass();
        }

        public String getColumnName(int column) {
            return columnName[column];
        }

        public void start() {
            if (thisThread != null && thisThread.isAlive()) {
                thisThread.stop();
            }
            thisThread = null;
            thisThread = new Thread(this);
            thisThread.start();
        }

        /**
         * Clears the rows under the lock and starts the loader, which refills db; the table shows
         * no rows until then.
         */
        public void refresh() {
            synchronized (db) {
                db.clear();
                start();
            }
        }

        /**
         * Returns false when the storage handle is null, no records exist or an exception occurs,
         * and run then falls back to the device. On success it rebuilds indexVec, nameVec and
         * vlanAllIndex from the records.
         */
        public boolean getDataFromDB() {
            if (userDbApi == null) {
                System.out.println("Internal Error: UserStorageAPI is null!");
                return false;
            }
            if (vlanMgmt.vlanAllIndex.size() > 0 ) {
                vlanMgmt.vlanAllIndex.removeAllElements();
            }

            Vector vlanVec = new Vector();
            Properties prop = new Properties();
            prop.setProperty("deviceName", vlanMgmt.currentManagedObject);
            prop.setProperty("deviceType", String.valueOf(vlanMgmt.deviceType));
            prop.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort + "");
            try {
                vlanVec = userDbApi.getObjects(vlanMgmt.tableName, prop);
                if (vlanVec == null || vlanVec.size() == 0) {
                    return false;
                }
                Vector row = null;
                CCAMAStaticVlan vlan = null;
                Iterator it = vlanVec.iterator();
                vlanMgmt.indexVec = new Vector();
                vlanMgmt.nameVec = new Vector();
                while (it.hasNext()) {

                    vlan = (CCAMAStaticVlan)it.next();

                    row = new Vector();

                    row.addElement(vlan.getVlanIndex() + "");
                    vlanMgmt.indexVec.add(vlan.getVlanIndex()+"");
                    row.addElement(vlan.getVlanName());
                    vlanMgmt.nameVec.add(vlan.getVlanName()+"");

                    // Status integers are stored raw and turned into display text here, the same
                    // way as in the device walk.
                    row.addElement(VlanCurrentState.translate("FullBridgingStatus", vlan.getFullBridgeStatus()));
                    row.addElement(VlanCurrentState.translate("FloodSupportStatus", vlan.getFloodSupportStatus()));
                    row.addElement(VlanCurrentState.translate("BcastSupportStatus", vlan.getBcastSupportStatus()));

                    row.addElement(vlan.getEgressPorts());

                    row.addElement(vlan.getForbiddenPorts());

                    row.addElement(vlan.getUntaggedPorts());

                    db.addElement(row);
                    vlanMgmt.vlanDetailsTable.revalidate();
                    if (!vlanMgmt.vlanAllIndex.contains(String.valueOf(vlan.getVlanIndex()))) {
                        vlanMgmt.vlanAllIndex.addElement(String.valueOf(vlan.getVlanIndex()));
                    }

                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
            return true;
        }

        /**
         * Storage path first: start the bridge loader and read the cache. If that gives nothing or
         * fromDB is false, query the VLAN count and, when it is 0 or more, walk the device,
         * restarting the loader on success. Last, sort by ID, reset the cursor, re-enable Refresh
         * and clear the selection.
         */
        public void run() {
            boolean vlanFromDB = false;
            if (fromDB) {
                vlanMgmt.getPortsTread.start();
                vlanFromDB = getDataFromDB();
                vlanMgmt.staticVLANTable.revalidate();
            }
            if (!vlanFromDB) {
                vlanMgmt.totalVlanNum = vlanMgmt.getCurVlanNum();
                if (vlanMgmt.totalVlanNum >= 0) {
                    boolean successGetData = getDataFromDevice();
                    if (successGetData) {
                        vlanMgmt.getPortsTread.start();
                    }
                    vlanMgmt.staticVLANTable.revalidate();
                }
            }
            // Column 0 holds text, so "10" sorts before "9".
            vlanMgmt.tableModel.sort(0, true);
            vlanMgmt.setNormalCursor();
            vlanMgmt.refreshBtn.setEnabled(true);
            vlanMgmt.staticVLANTable.clearSelection();
        }

        /**
         * Clears the refresh flag and the cached rows, then walks seven columns with GETNEXT, one
         * VLAN per step. Each row goes into db and is added to or updated in storage. It returns
         * true only when the walk leaves the table normally; a timeout or error shows a message
         * and returns false.
         */
        public boolean getDataFromDevice() {

            //update needrefresh field
            try {
                Properties props = new Properties();
                props.setProperty("amaNEName", vlanMgmt.currentManagedObject);
                props.setProperty("neType", String.valueOf(vlanMgmt.deviceType));
                props.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort + "");
                // Setting the flag to 0 makes the next customInit read from the cache again.
                Vector vlanVec = userDbApi.getObjects("CCAMAPVCRefresh", props);
                for (Enumeration vlanEnum = vlanVec.elements(); vlanEnum.hasMoreElements();) {
                    CCAMAPVCRefresh vlanTemp = (CCAMAPVCRefresh ) vlanEnum.nextElement();
                    if (vlanTemp.getTableName().equals("AMAStaticVlan")) {
                        vlanTemp.setNeedRefresh(0);
                        userDbApi.updateObject(vlanTemp, vlanTemp.getKey());
                    }
                }
            } catch(Exception e) {
                e.printStackTrace();
            }

        //Clear DS table
        vlanMgmt.clearDbTable();
        //Set up new data

            vlanMgmt.nameVec = new Vector();
            vlanMgmt.indexVec = new Vector();
        if (vlanMgmt.vlanAllIndex.size() > 0) {
                vlanMgmt.vlanAllIndex.removeAllElements();
        }
        boolean gotIt = false;
        try {
            // The OID array is reused: after each step it holds the last returned OIDs, so the
            // next GETNEXT continues from there.
            SnmpOID varBindingOID[] = new SnmpOID[oidGroup.length];
            for (int i = 0; i < oidGroup.length; i++) {
                varBindingOID[i] = new SnmpOID(oidGroup[i]);
            }
            SnmpVarBind varBinding[] = null;
            while (true) {
                varBinding = (SnmpVarBind[]) vlanMgmt.snmpUtil.queryValues(varBindingOID, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
                if (varBinding != null) {
                    // the walk is finished when the table column is left
                    if (!varBinding[0].getObjectID().toString().startsWith(rootoid)) {
                        gotIt = true;
                        break;
                    }
                    Vector vRow = new Vector();
                    String indexx = varBinding[0].getObjectID().toString();
                    // The VLAN ID is the last OID component: "….3.8.1.2.100" gives "100".
                    String vIndex = indexx.substring(indexx.lastIndexOf(".") + 1);
                    vlanMgmt.indexVec.add(vIndex);
                    vlanMgmt.vlanAllIndex.addElement(vIndex);
                    vRow.add(vIndex);
                    for (int i = 0; i < varBinding.length; i++) {
                        SnmpVar var = varBinding[i].getVariable();
                        if (varBinding[i] == null || var instanceof SnmpNull) {
                            vRow.add(null);
                        } else {
                            // Only columns that returned a value move forward; a column that gave
                            // SnmpNull is asked again from its previous OID.
                            varBindingOID[i] = varBinding[i].getObjectID();
                            String tempValue = "";
                            if (i == 0) {
                                // Display text goes through getVlanName, so "Vlan10" shows as
                                // "VLAN10", but the cache at 2161 stores the raw device name.
                                tempValue =  vlanMgmt.getVlanName(varBinding[i].getVariable().toString());
                                vRow.add(tempValue);
                                vlanMgmt.nameVec.add(tempValue);
                            } else if (i == 4) {
                                tempValue= new VlanBridges(varBinding[i]).getBridgesString();
                                vRow.add(tempValue);
                            } else if (i == 5) {
                                tempValue = new VlanBridges(varBinding[i]).getBridgesString();
                                vRow.add(tempValue);
                            } else if (i == 6) {
                                tempValue = new VlanBridges(varBinding[i]).getBridgesString();
                                vRow.add(tempValue);
                            } else if (i == 1) {
                                tempValue = VlanCurrentState.translate("FullBridgingStatus", Integer
                                        .parseInt(varBinding[i].getVariable().toString()));
                                vRow.add(tempValue);
                            } else if (i == 2) {
                               tempValue = VlanCurrentState.translate("FloodSupportStatus", Integer
                                       .parseInt(varBinding[i].getVariable().toString()));
                                vRow.add(tempValue);
                            } else if (i == 3) {
                                tempValue = VlanCurrentState.translate("BcastSupportStatus", Integer
                                        .parseInt(varBinding[i].getVariable().toString()));
                                vRow.add(tempValue);
                            }
                        }
                    }
                    // Pads short answers with nulls so every row keeps eight columns.
                    if (varBinding.length < oidGroup.length) {
                        for (int i = varBinding.length; i < oidGroup.length; i++) {
                            vRow.add(null);
                        }
                    }
                    db.add(vRow);
                    vlanMgmt.staticVLANTable.revalidate();
                        //Save the data

                        CCAMAStaticVlan vlan = new CCAMAStaticVlan();
                        vlan.setDeviceType(vlanMgmt.deviceType);
                        vlan.setDeviceName(vlanMgmt.currentManagedObject);
                        vlan.setVlanIndex(Integer.parseInt(vIndex));
                        vlan.setVlanName(varBinding[0].getVariable().toString());
                        vlan.setEgressPorts(new VlanBridges(varBinding[4].getVariable()).getBridgesString());
                        vlan.setForbiddenPorts(new VlanBridges(varBinding[5].getVariable()).getBridgesString());
                        vlan.setUntaggedPorts(new VlanBridges(varBinding[6].getVariable()).getBridgesString());
                        vlan.setFullBridgeStatus(Integer.parseInt(varBinding[1].getVariable().toString()));
                        vlan.setFloodSupportStatus(Integer.parseInt(varBinding[2].getVariable().toString()));
                        vlan.setBcastSupportStatus(Integer.parseInt(varBinding[3].getVariable().toString()));
                        vlan.setAmaCascadPort(AMA1011SDChassis.currentPagePort);

                        // Upsert by key: add when no record exists, update otherwise; a
                        // transaction error on one row is printed and the walk continues.
                        String key = vlan.getKey();
                        try {
                            CCAMAStaticVlan pvc = (CCAMAStaticVlan)userDbApi.getObject(key, vlanMgmt.tableName);
                            if (pvc == null) {
                                userDbApi.addObject(vlan, key);
                            } else {
                                userDbApi.updateObject(vlan, key);
                            }
                        } catch (UserTransactionException ex) {
                            ex.printStackTrace();
                        }
                } else if (vlanMgmt.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getWindow(vlanMgmt.jPanel1), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                    break;
                } else {
                    SNMPUtil.showStatus(UIUtil.getWindow(vlanMgmt.jPanel1), "Query Result", vlanMgmt.snmpUtil.getLastErrorString(),
                            0);
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception ends the walk; the method returns false unless the end of the table
            // had already been reached.
            System.err.println("Snmp Get Failed!");
            return gotIt;
        }
        return gotIt;
        }

        /**
         * The sort works on row positions: each element is its index, boxed, and lt turns it back
         * into a row.
         */
        public Object elementAt(int idx) {
            return new Integer(idx);
        }

        /**
         * Compares the two rows column by column in currSortColumn order; the first unequal pair
         * decides, and fully equal rows give false. Values compare as Strings, so "10" is less
         * than "9".
         */
        public boolean lt(Object r1, Object r2) {
            // the R1 R2 are always integers.
            if (currSortColumn != null) {
                for (int i = 0; i < currSortColumn.length; i++) {
                    Comparable c1 = (Comparable) getValueAt(((Integer) r1).intValue(), currSortColumn[i]);
                    Comparable c2 = (Comparable) getValueAt(((Integer) r2).intValue(), currSortColumn[i]);
                    int value = c1.compareTo(c2);
                    if (value > 0)
                        return false;
                    if (value < 0)
                        return true;
                }
            }
            return false;
        }

        /**
         * Stores the columns and sorts the full row range 0 to getRowCount() - 1.
         */
        public void sort(int[] column, boolean descending) {
            currSortColumn = column;
            Sort.quickSort(this, 0, getRowCount() - 1);
        }

        public void sort(int column, boolean descending) {
            int[] columns = { column };
            sort(columns, descending);
        }

        /**
         * Swaps the two row vectors in db and fires an update for each row so the table repaints
         * both.
         */
        public void swap(int i, int j) {
            Vector v = db;
            Object o = v.get(i);
            v.set(i, v.get(j));
            v.set(j, o);
            fireTableRowsUpdated(i, i);
            fireTableRowsUpdated(j, j);
        }

    }
    /**
     * These fields sit after the methods but are initialized, like all field initializers, before
     * the constructor body runs, so jbInit can use them.
     */
    JScrollPane jScrollPane3 = new JScrollPane();
    JScrollPane jScrollPane4 = new JScrollPane();
    JScrollPane jScrollPane5 = new JScrollPane();
    JScrollPane jScrollPane6 = new JScrollPane();
    JScrollPane jScrollPane7 = new JScrollPane();
    JScrollPane jScrollPane8 = new JScrollPane();
    /**
     * Created in showDetailsDlg and given the frame icon; the details dialog itself is owned by
     * the panel's frame.
     */
    JFrame jFrame1 = null;
    JDialog jDialog1 = null;
    BorderLayout borderLayout3 = new BorderLayout();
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
     * Replaced by a new JTable every time setDetailsValue runs; getDataFromDB calls revalidate on
     * whichever table is current.
     */
    JTable vlanDetailsTable = new JTable();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    JButton jButton1 = new JButton();
    Border border9;
    Border border10;
    Border border11;

    /**
     * Enter fires the handler only while the button has focus and is enabled. Passing null is fine
     * because these handlers do not read their event.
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

    /**
     * The port buttons need a real event, because portSelectedBtn_actionPerformed picks its target
     * pane from the event source.
     */
    public void staticBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && staticBtn.hasFocus() && staticBtn.isEnabled()) {
            portSelectedBtn_actionPerformed(new ActionEvent(staticBtn, ActionEvent.ACTION_PERFORMED, null));
        }
    }

    public void forbiddenBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && forbiddenBtn.hasFocus() && forbiddenBtn.isEnabled()) {
            portSelectedBtn_actionPerformed(new ActionEvent(forbiddenBtn, ActionEvent.ACTION_PERFORMED, null));
        }
    }

    public void untaggedBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && untaggedBtn.hasFocus() && untaggedBtn.isEnabled()) {
            portSelectedBtn_actionPerformed(new ActionEvent(untaggedBtn, ActionEvent.ACTION_PERFORMED, null));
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

    /**
     * Lets only digits and backspace into the ID field; any other typed character is consumed.
     */
    public void vlanIndexCfgTF_keyTyped(KeyEvent e) {
        char keyChar = e.getKeyChar();
        if(keyChar == KeyEvent.VK_BACK_SPACE){
            return;
        }
        if (keyChar > '9' || keyChar < '0') {
            e.consume();
        }
    }

    /**
     * Clamps the ID to 1..4095 on focus loss: "0" becomes "1" and "5000" becomes "4095". Text that
     * does not parse as a long, including an empty field, is cleared.
     */
    public void vlanIndexCfgTF_focusLost(FocusEvent e) {
        try {
            long value = Long.parseLong(vlanIndexCfgTF.getText());
            if(value < 1) {
                vlanIndexCfgTF.setText("1");
            }
            if(value > 4095){
                vlanIndexCfgTF.setText("4095");
            }
        } catch(NumberFormatException ne) {
            vlanIndexCfgTF.setText("");
        }
    }
}

