/*
 * Shows and changes a device's IGMP snooping settings over SNMP: one system-wide switch, plus a
 * status and a leave mode for each bridge, listed in a table and chosen for editing through a
 * check tree. Construction builds the widgets, the SNMP helper and the table model. customInit
 * then reads the managed object name and device type and starts the model's background loader. The
 * loader fills rows from user storage, or, when the refresh flag is set or nothing is stored,
 * queries the device for each stored PVC bridge and saves what it reads. The Modify dialog turns
 * the chosen values into ordered groups of SNMP sets. The result listener then updates the status
 * field, the changed rows and their stored copies, using the pending-change fields that the panel,
 * the loader thread and the listener share.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.beans.configuration.ConfigEvent;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.PVC;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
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
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAIGMPSnooping;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVC;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVCRefresh;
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
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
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
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

/**
 * Panel that implements the host's custom-screen, parameter and property-change callbacks, and
 * listens to the tree's check-box cell editor.
 */
public class IGMPSnoopingMgmt extends JPanel implements CustomInterface, ListSelectionListener, ParameterChangeListener, PropertyChangeListener, CheckCellSelectedListener {
    BorderLayout borderLayout1 = new BorderLayout();
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil snmpUtil = null;
    CommitDialog commitDialog = null;
    JScrollPane jScrollPane1 = new JScrollPane();
    JPanel jPanel1 = new JPanel();
    Border border1;
    JTable jTable1 = new JTable();
    /**
     * Bridge objects built while loading rows; initTree turns each one into a node of the check
     * tree, so it is emptied before every load.
     */
    Vector bridgesCreated = new Vector();
    private IGMPSnoopingTableModel tableModel = null;

	JButton RefreshBtn = new JButton();
    JButton cfgBtn = new JButton();
    JPanel cfgPanel = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JButton okBtn = new JButton();
    JButton cancelBtn = new JButton();
    JLabel jLabel3 = new JLabel();
    JComboBox portIgmpCb = new JComboBox();
    Border border2;
    Border border3;
    private JDialog cfgDlg = null;
    private JFrame cfgFrame = null;
    JPanel jPanel4 = new JPanel();
    JLabel jLabel6 = new JLabel();
    JComboBox sysIgmpCb = new JComboBox();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JPanel jPanel5 = new JPanel();
    JLabel jLabel5 = new JLabel();
    JButton commitBtn = new JButton();
    Border border4;
    Border border5;
    Border border6;
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    boolean cfgSysIgmpOnly = false;
    boolean cfgPortIgmpOnly = false;
    Vector cfgResult = new Vector();
    JTextField deviceIgmpTF = new JTextField();
    private boolean registered = false;
	private boolean debug = false;
    boolean runLastSysIgmpEnable = false;
    /**
     * Values written to the system snooping status OID; cfgIGMPSnooping also compares the
     * displayed and chosen system status against them.
     */
    private static final int ENABLE = 1;
    private static final int DISABLE = 0;
    JScrollPane jScrollPane2 = new JScrollPane();
    JPanel jPanel6 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    CheckTree checkTree1 = new CheckTree();
    CheckTreeNode rootNode;
    SecurityTreeModel checkTreeModel;
    private String currentManagedObject = null;
    /**
     * Overwritten in customInit from the DEVICE_TYPE parameter, which getParameter defaults to 5;
     * it becomes part of storage keys and queries.
     */
    private int deviceType = 3;
    private String tableName = "AMAIGMPSnooping";
    /**
     * Static, so every instance shares the storage handle that the latest setupDefaultValue call
     * obtained.
     */
    private static UserStorageAPI userDbApi = null;
    private Logger logger = AskeyLogger.getLogger(IGMPSnoopingMgmt.class.getName());

    /**
     * Fixed indexes that the enable and disable sequences append to the filter OIDs; both
     * sequences must use the same values so that disabling removes the entries that enabling
     * created.
     */
    private static final int RULE_ID = 1;
    private static final int SUB_RULE_ID = 1;
    private static final int STAGE_ID = 1;
    /**
     * Interface part of the interface-map row index, joined as MAP_INTERFACE.STAGE_ID.RULE_ID.
     */
    private static final String MAP_INTERFACE = "4294967295";

	/**
	 * Values chosen in the dialog, saved by getBridgeIGMPCfgOids so that refreshTable can copy
	 * them into the table and storage once the device confirms the set.
	 */
	private int newIgmpStatus = -1;
	private int newLeaveMode = -1;
	/**
	 * Bridge indexes, kept as strings, whose status or leave mode differs from the table in the
	 * last built request; refreshTable updates only these rows.
	 */
	private Vector cfgBridges = null;

    /**
     * Scalar OID (ending in .0) for system-wide snooping; it is read by getSysIgmpStatus and
     * written last when enabling, first when disabling.
     */
    private static final String gsvIgmpSnoopStatusOid = ".1.3.6.1.4.1.3646.1300.8.1.8.1.6.0";
    /**
     * Per-bridge table column prefixes; the bridge index is appended, e.g. bridge 12 gives
     * ...8.2.1.2.12 for the status and ...8.2.1.3.12 for the leave mode.
     */
    private static final String gsvIgmpSnoopPortConfigStatusOid = ".1.3.6.1.4.1.3646.1300.8.1.8.2.1.2.";
    private static final String gsvIgmpSnoopPortConfigLeaveModeOid = ".1.3.6.1.4.1.3646.1300.8.1.8.2.1.3.";
    /**
     * Filter rule column prefixes take the rule id as their index, so with RULE_ID 1 the action
     * OID ends in ...10.1.1.2.1.
     */
    private static final String gsvGfltrRuleActionOid = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2.";
    private static final String gsvGfltrRuleDescriptionOid = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3.";
    private static final String gsvGfltrRuleStatsStatusOid = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6.";
    private static final String gsvGfltrRuleRowStatusOid = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.12.";
    /**
     * Subrule column prefixes take the index rule.subrule, e.g. ...10.3.1.7.1.1 with both ids 1.
     */
    private static final String gsvGfltrIpSubruleProtoTypeFromOid = ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.7.";
    private static final String gsvGfltrIpSubruleDstPortCmpTypeOid = ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.11.";
    private static final String gsvGfltrIpSubruleRowStatusOid = ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.16.";
    private static final String gsvGfltrRuleStatusOid = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.5.";
    /**
     * Interface map row status prefix indexed by interface, stage and rule, giving
     * ...10.10.1.5.4294967295.1.1 with the constants above.
     */
    private static final String gsvGfltrIntfMapRowStatusOid = ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5.";
    private static final String dhcpRelayGroupRelayEnableOid = ".1.3.6.1.4.1.3646.1300.8.2.1.1.1.0";

	JLabel jLabel1 = new JLabel();
	JComboBox portLeaveModeCb = new JComboBox();

    /**
     * Lays out two component trees: the main panel (system status field on top, the table in the
     * middle, Refresh/Modify/Commit below) and cfgPanel (system combo on top, the check tree and
     * bridge combos in the middle, OK/Cancel below). cfgPanel is placed into the dialog only when
     * showCfgDialog first runs.
     */
    void jbInit() throws Exception {
        border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
        border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
        border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
        border4 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
        border5 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
        border6 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
        // Each button gets both an action listener and a key listener so that Enter on the focused
        // button behaves like a click.
        this.setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        RefreshBtn.setToolTipText("");
        RefreshBtn.setText("Refresh");
        RefreshBtn.addKeyListener(new IGMPSnoopingCfgNew_RefreshBtn_keyAdapter(this));
        RefreshBtn.addActionListener(new IGMPSnoopingCfgNewTable_RefreshBtn_actionAdapter(this));
        cfgBtn.setEnabled(false);
        cfgBtn.setText(" Modify ");
        
        cfgBtn.addKeyListener(new IGMPSnoopingCfgNew_cfgBtn_keyAdapter(this));
        cfgBtn.addActionListener(new IGMPSnoopingCfgNewTable_cfgBtn_actionAdapter(this));
        jPanel3.setBorder(border3);
        jPanel3.setDebugGraphicsOptions(0);
        cfgPanel.setLayout(borderLayout2);
        okBtn.setText(" OK ");
        okBtn.addKeyListener(new IGMPSnoopingCfgNew_okBtn_keyAdapter(this));
        okBtn.addActionListener(new IGMPSnoopingCfgNew_okBtn_actionAdapter(this));
        cancelBtn.setText("Cancel");
        cancelBtn.addKeyListener(new IGMPSnoopingCfgNew_cancelBtn_keyAdapter(this));
        cancelBtn.addActionListener(new IGMPSnoopingCfgNew_cancelBtn_actionAdapter(this));
        jPanel2.setLayout(borderLayout3);
        jLabel3.setMinimumSize(new Dimension(180, 16));
        jLabel3.setPreferredSize(new Dimension(180, 16));
        jLabel3.setText("Bridge IGMP Snooping Status: ");
        jPanel2.setBorder(border2);
        jLabel6.setBorder(null);
        jLabel6.setMinimumSize(new Dimension(180, 20));
        jLabel6.setPreferredSize(new Dimension(180, 40));
        jLabel6.setText("System IGMP Snooping Status: ");
        jPanel4.setLayout(gridBagLayout2);
        jLabel5.setMaximumSize(new Dimension(105, 25));
        jLabel5.setMinimumSize(new Dimension(180, 25));
        jLabel5.setPreferredSize(new Dimension(180, 16));
        jLabel5.setText("System IGMP Snooping Status:");
        commitBtn.setEnabled(false);
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new IGMPSnoopingCfgNew_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new IGMPSnoopingCfgNew_commitBtn_actionAdapter(this));
        jPanel4.setBorder(border5);
        jPanel5.setBorder(border6);
        jPanel5.setMinimumSize(new Dimension(356, 50));
        jPanel5.setPreferredSize(new Dimension(356, 50));
        jPanel5.setLayout(gridBagLayout3);
        deviceIgmpTF.setEditable(false);
        deviceIgmpTF.setSelectionStart(11);
        deviceIgmpTF.setText("");
        borderLayout2.setHgap(2);
        borderLayout2.setVgap(2);
        jScrollPane2.setAutoscrolls(false);
        jPanel6.setLayout(gridBagLayout1);
		jLabel1.setText("Bridge Leave Mode:");
        // The table added here is replaced in setupDefaultValue by one built on the real model.
        this.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        this.add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(RefreshBtn, null);
        jPanel1.add(cfgBtn, null);
        cfgPanel.add(jPanel2, BorderLayout.CENTER);
        cfgPanel.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(okBtn, null);
        jPanel3.add(cancelBtn, null);
        cfgPanel.add(jPanel4, BorderLayout.NORTH);
        jPanel4.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
        jPanel4.add(sysIgmpCb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 5), 0, 0));
        jPanel2.add(jScrollPane2, BorderLayout.CENTER);
        jScrollPane2.getViewport().add(checkTree1, null);
        jPanel2.add(jPanel6, BorderLayout.SOUTH);
        this.add(jPanel5, BorderLayout.NORTH);
        jPanel5.add(jLabel5, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 100, 5, 5), 0, 0));
        jPanel5.add(deviceIgmpTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel1.add(commitBtn, null);
        jPanel6.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        jPanel6.add(portIgmpCb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 1), 0, 0));
      jPanel6.add(portLeaveModeCb,         new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 0), 0, 0));
        jPanel6.add(jLabel1,        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
        this.setPreferredSize(new Dimension(800, 460));
    // Registers this panel on the current parameter object; setParameterObject repeats this for a
    // replacement object.
    initializeParameters();
    }

    /**
     * Used without an applet, as by main; getParameter then falls back to the library's Utility
     * lookup.
     */
    public IGMPSnoopingMgmt() {
        try {
            init();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the applet so that getParameter reads applet parameters and the SNMP helper is created
     * for it.
     */
    public IGMPSnoopingMgmt(Applet applet) {
    	this.applet = applet;
    	try {
    		init();
    	}
    	catch (Exception e) {
    		e.printStackTrace();
    	}
    }

    /**
     * jbInit must run before setupDefaultValue because the latter adds the new table into the
     * scroll pane and fonts to components that jbInit placed; errors in jbInit are printed and
     * setup still continues.
     */
    public void init() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        setupDefaultValue();
    }

    /**
     * Looks up a key in three places in order: the parameter object, then the applet or the
     * Utility store, then built-in defaults for a few keys. For example, with nothing set, "HOST"
     * yields "localhost", "PORT" "161" and "DEVICE_TYPE" "5"; any other missing key yields null.
     */
    public String getParameter( String key )  {
    	// A value in the parameter object takes precedence over every other source.
    	if( po != null && po.getParameter( key ) != null ){
    		return (String) po.getParameter( key );
    	}
    	String retValue=null;
    	if (applet != null)
    		retValue = applet.getParameter(key);
    	else
    		retValue = (String) (Utility.getParameter(key));

    	if (retValue == null) {
    		if (key.equals("HOST"))
    			retValue = "localhost";

    		if (key.equals("MS_HOST"))
    			retValue = "localhost";

    		if (key.equals("MS_MODE"))
    			retValue = "3";

    		if (key.equals("PORT"))
    			retValue = "161";

    		if (key.equals("MS_PORT"))
    			retValue = "9001";

    		if (key.equals("CLIENT_CLASS_NAME"))
    			retValue = "com.adventnet.management.transport.TcpClientTransportImpl";

    		if (key.equals("CLIENT_SERVER"))
    			retValue = "TCP";

    		if (key.equals("URLPREFIX"))
    			retValue = "./projects/MiniDslamChassis/xml";

    		if (key.equals("DEVICE_TYPE"))
    			retValue = String.valueOf(5);
    	}
    	return retValue;
    }

    /**
     * Shows a configuration result in a dialog attached to the window that contains this panel.
     */
    public void setResult( ConfigResultEvent e){
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), e);
    }

    public void setProperties( Properties props ){
    	if( po != null )
    		po.setParameters(props);
    }

    /**
     * Guarded because setParameterObject may pass null.
     */
    private void initializeParameters()   {
    	if(po != null)
    	      po.addParameterChangeListener(this);
    }

	public void setDebug( boolean debug ) {
		this.debug = debug;
		SNMPUtil.setDebug( debug );
	}

    /**
     * Replaces the parameter object; customInit later hands it to the SNMP helper.
     */
    public void setParameterObject( ParameterObject parametersObject )  {
        po=parametersObject;
        initializeParameters();
    }

    /**
     * Must run after construction, since it uses snmpUtil and tableModel created in
     * setupDefaultValue. Buttons stay disabled until the loader thread re-enables them after a
     * successful load.
     */
    public void customInit(Applet applet) {
        snmpUtil.setParameterObject(po);
        setBtnState(false);
        deviceIgmpTF.setText("");
        currentManagedObject = getParameter("ManagedObjectName");
        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
        jTable1.updateUI();
        // Prefers stored rows; needRefresh switches to a device query when the refresh flag is
        // set.
        tableModel.setFromDB(true);
        if (needRefresh())
            tableModel.setFromDB(false);
        tableModel.refresh();
    }

    /**
     * Reads the refresh records for this element and type and reports whether the IGMP snooping
     * table is flagged. If several records match, the last one decides; any storage error gives
     * false, so stored data is used.
     */
    public boolean needRefresh() {
        boolean needRefresh = false;
        try{
            Properties props = new Properties();
            props.setProperty("neName", currentManagedObject);
            props.setProperty("neType", String.valueOf(deviceType));
            Vector refreshObjs = IGMPSnoopingMgmt.userDbApi.getObjects("AMAPVCRefresh", props);
            Enumeration e = refreshObjs.elements();
            while (e.hasMoreElements()){
                AMAPVCRefresh pvcRefresh = (AMAPVCRefresh) e.nextElement();
                if (pvcRefresh.getTableName().equals("AMAIGMPSnooping"))
                    needRefresh = pvcRefresh.getNeedRefresh() == 1;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return needRefresh;
    }

    /**
     * Enables or disables the Commit, Modify and Refresh buttons together; JTableDoubleClicked
     * uses Commit's state to decide whether editing is allowed.
     */
    public void setBtnState( boolean enable){
        commitBtn.setEnabled(enable);
        cfgBtn.setEnabled(enable);
        RefreshBtn.setEnabled(enable);
    }

    public void destroy() {
        if( po != null )
            po.removeParameterChangeListener(this);
        }

    public void configPerformed(ConfigEvent e) {
    }
    public void parameterChanged(ParameterObject po){
    }

    public void valueChanged(ListSelectionEvent e) {

    }

    /**
     * Depth-first search by node text; returns the first match, or null. The int overload below
     * searches by bridge index instead.
     */
    public CheckTreeNode findNode(CheckTreeNode root, String strNode) {
        Enumeration aEnumeration = root.depthFirstEnumeration();
        while (aEnumeration.hasMoreElements()) {
            CheckTreeNode currentNode = (CheckTreeNode) aEnumeration.nextElement();
            if (currentNode.getText().equals(strNode)) {
                return currentNode;
            }
        }
        return null;
}

    /**
     * Runs the panel alone in a frame with debug output, using the SNMP helper's test setup.
     */
    public static void main(String args[]) {
        IGMPSnoopingMgmt vmgt = new IGMPSnoopingMgmt();
        vmgt.setDebug( true );
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(vmgt, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
        SNMPUtil.initForTest(vmgt);
    }
    /**
     * Creates the SNMP helper and replaces its result listener with this panel's, so set results
     * reach IGMPSnoopingCfgResultListener. It then obtains the storage handle, builds the
     * model-backed table and sets up the tree root.
     */
    public void setupDefaultValue(){
        snmpUtil = new SNMPUtil(applet);
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont( cfgPanel );
        snmpUtil.removeConfigResultListener();
        snmpUtil.setConfigResultListener(new IGMPSnoopingCfgResultListener());

        userDbApi = ClientAPIUtil.getUserStorageAPI();
        tableModel = new IGMPSnoopingTableModel(this);
        // A new table replaces the one added in jbInit; the viewport add below puts it on screen.
        jTable1= new JTable(tableModel);

        jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jTable1.getSelectionModel().addListSelectionListener(this);
        jTable1.addMouseListener(new IGMPSnoopingCfgNewTable_mouseAdapter(this));
        jScrollPane1.getViewport().add(jTable1);
        // Header renderers show each column's tooltip text from the model.
        for (int i = 0; i < jTable1.getTableHeader().getColumnModel().getColumnCount(); i++){
            jTable1.getTableHeader().getColumnModel().getColumn(i).setHeaderRenderer(new TipHeaderCellRenderer(this, tableModel));
        }

		for(int i=0;i< jTable1.getColumnCount();i++)
		{
			jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
			// Columns from index 4 onward (the bridge index) are squeezed to zero width unless the
			// global debug flag is set, so the value stays in the model for lookups but is not
			// shown.
			if(i>3 && !IPDSLAMConstants.debug)
			{
				jTable1.getColumnModel().getColumn(i).setMaxWidth(0);
				jTable1.getColumnModel().getColumn(i).setMinWidth(0);
				jTable1.getColumnModel().getColumn(i).setPreferredWidth(0);
			}
		}
        // Root of the check tree; the loader fills it with bridge nodes through initTree, and the
        // cell editor reports check changes to cellSelected.
        rootNode = new CheckTreeNode("Port List", true, false);

        checkTreeModel = new SecurityTreeModel(rootNode);
        checkTree1.setRootVisible(true);
        checkTree1.addTreeSelectionListener(new IgmpSnoopingCfgNew_treeSelectionAdapter(this));
        ((CheckTreeCellEditor) checkTree1.getCellEditor()).addCellSelectListner(this);
        checkTree1.setModel(checkTreeModel);
    }

    public void setBusyCursor() {
        setCursor( UIUtil.getBusyCursor() );
        jTable1.setCursor( UIUtil.getBusyCursor() );
    }

    public void setNormalCursor() {
        setCursor( UIUtil.getNormalCursor() );
        jTable1.setCursor( UIUtil.getNormalCursor() );
    }

    /**
     * Opens the commit dialog with the current parameters and returns its outcome, with a busy
     * cursor while it runs.
     */
    public boolean commit() {
    	setBusyCursor();
        commitDialog = new CommitDialog(this, applet);
        commitDialog.setParameterObject( po );
        boolean save = commitDialog.commit();
        setNormalCursor();
        return save;
    }

    /**
     * Fills and shows the modal edit dialog, preset from the given table row. With a non-empty
     * table, the bridge combos take that row's status and leave mode, and the tree checks the
     * selected row's bridge. With an empty table, both combos are cleared to index -1, which makes
     * getBridgeIGMPCfgOids send no bridge values.
     */
    public void showCfgDialog(int row) {
        // cfgFrame works as a first-call flag, so the combo items are added once and not
        // duplicated when the dialog is opened again.
        if (cfgFrame == null){
	        cfgFrame = new JFrame("Modify IGMP Snooping");
	        Image frameIcon = UIUtil.getFrameIcon();
            cfgFrame.setIconImage(frameIcon);
			sysIgmpCb.addItem(new IGMPStatus(1));
	        sysIgmpCb.addItem(new IGMPStatus(0));

			portIgmpCb.addItem(new IGMPStatus(1));
			portIgmpCb.addItem(new IGMPStatus(0));

			portLeaveModeCb.addItem(new LeaveMode(2));
			portLeaveModeCb.addItem(new LeaveMode(1));
			portLeaveModeCb.addItem(new LeaveMode(3));
        }

        if( cfgDlg == null ){
            cfgDlg = new JDialog(UIUtil.getFrame(this));
            cfgDlg.addComponentListener(new IGMPSnoopingCfgNew_cfgDlg_componentAdapter(this));
            cfgDlg.setSize(600, 420);
            cfgDlg.setTitle("Modify IGMP Snooping Status");
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            cfgDlg.setLocation( new Point( screenSize.width/2-cfgDlg.getSize().width/2, screenSize.height/2-cfgDlg.getSize().height/2));
            cfgDlg.setModal(true);
            cfgDlg.getContentPane().add(cfgPanel, BorderLayout.CENTER);
        }

        // JComboBox selects the item equal to the given object, so these lines rely on how
        // IGMPStatus and LeaveMode compare.
        if( jTable1.getRowCount() > 0 ){
            setDefaultSelect4Tree();
            portIgmpCb.setSelectedItem((IGMPStatus) jTable1.getValueAt(row, 2));
			portLeaveModeCb.setSelectedItem((LeaveMode) jTable1.getValueAt(row, 3));
        }
        else{
            portIgmpCb.setSelectedIndex(-1);
			portLeaveModeCb.setSelectedIndex(-1);
        }

        // The system combo is preset from the displayed text: only "Enable" counts as 1, and any
        // other text, including the empty text after a failed query, counts as 0.
        int enable =  (deviceIgmpTF.getText().equals("Enable"))? 1: 0;
        sysIgmpCb.setSelectedItem(new IGMPStatus(enable));


        cfgDlg.setVisible(true);
    }

    /**
     * Unchecks every node of the tree, depth first; an empty model (null root) is left alone.
     */
    public void clearTreeSelection(CheckTree aCheckTree) {
        CheckTreeNode root = (CheckTreeNode) aCheckTree.getModel().getRoot();
        if (root != null) {
            Enumeration aEnumeration = root.depthFirstEnumeration();
            while (aEnumeration.hasMoreElements()) {
                CheckTreeNode currentNode = (CheckTreeNode) aEnumeration.nextElement();
                if (currentNode.isChecked()) {
                    currentNode.setChecked(false);
                }
            }
        }
    }

    /**
     * Clears the check marks, reloads the model, and then checks the bridge of each selected table
     * row together with all nodes on its path, selecting, expanding and scrolling to it. The table
     * allows single selection, so at most one bridge is checked this way.
     */
    public void setDefaultSelect4Tree() {
        clearTreeSelection(checkTree1);
        checkTreeModel.reload(rootNode);
        clearTreeSelection(checkTree1);
        CheckTreeNode root = (CheckTreeNode) checkTree1.getModel().getRoot();
	    int[] rows = jTable1.getSelectedRows();
	    // getBridgeIndex returns an int, so this calls the bridge-index overload of findNode, not
	    // the text one.
	    for( int i = 0; i < rows.length; i ++){
	    	CheckTreeNode targetNode = findNode(root, tableModel.getBridgeIndex(rows[i]));
	    	if( targetNode != null ){
	    		targetNode.setChecked(true);
	            TreePath path = new TreePath(targetNode.getPath());
	            // setCheckedNoAffectChild marks the ancestors without changing their other
	            // children.
	            for( int j = 0; j < path.getPathCount(); j ++ )
	        		((CheckTreeNode)path.getPathComponent(j)).setCheckedNoAffectChild(true);
	        	checkTree1.addSelectionPath(path);
	            checkTree1.expandPath(path);
	            checkTree1.scrollPathToVisible(path);
	    	}
	    }
    }

    /**
     * Matches only nodes whose user object is a Bridge, comparing bridge indexes; returns null if
     * none matches.
     */
    public CheckTreeNode findNode(CheckTreeNode root, int bridgeIndex) {
        Enumeration aEnumeration = root.depthFirstEnumeration();
        while (aEnumeration.hasMoreElements()) {
            CheckTreeNode currentNode = (CheckTreeNode) aEnumeration.nextElement();
            if (currentNode.getUserObject() instanceof Bridge) {
                Bridge bridge = (Bridge) currentNode.getUserObject();
                if (bridge.getBridgeIndex() == bridgeIndex)
                    return currentNode;
            }
        }
        return null;
    }

    /**
     * Reads the system snooping scalar; returns -1 on any failure after logging the helper's
     * error. Callers treat -1 as "device not answering".
     */
    public int getSysIgmpStatus(){
		Object status = snmpUtil.queryValues(gsvIgmpSnoopStatusOid, SNMPUtil.QUERY_TYPE_SCALAR);
		if( status == null ){
				logger.error(snmpUtil.getLastErrorString());
				return -1;
		}
		else
			return ((SnmpInt)status).intValue();
	}
    /**
     * Builds the enable sequence as six groups sent in this order: the filter rule row (four
     * values), its IP subrule (three values), the rule status, the interface map row, the relay
     * enable scalar, and finally the system snooping status set to ENABLE. Each entry is an Object
     * pair of OID and value, which covertResultVector later splits into parallel arrays.
     */
    private Vector getEnableSysIGMPStatusOIDs(int ruleId, int subRuleId, int stageId, String mapInterface){
		Vector oidGroups = new Vector();
		Vector oidGroup = null;

		oidGroup = new Vector();
		Object result[] = new Object[2];
		result[0] = new SnmpOID(gsvGfltrRuleActionOid + ruleId);
	    result[1] = new SnmpInt(4);
	    oidGroup.add(result);

		result = new Object[2];
	    result[0] = new SnmpOID(gsvGfltrRuleDescriptionOid + ruleId);
	    result[1] = new SnmpString("IGMP");
	    oidGroup.add(result);

		result = new Object[2];
	    result[0] = new SnmpOID(gsvGfltrRuleStatsStatusOid + ruleId);
	    result[1] = new SnmpInt(1);
	    oidGroup.add(result);

		result = new Object[2];
	    result[0] = new SnmpOID(gsvGfltrRuleRowStatusOid + ruleId);
	    result[1] = new SnmpInt(4);
	    oidGroup.add(result);
		// Each oidGroup vector becomes one group of the set request; the groups keep the order in
		// which they are added here.
		oidGroups.add(oidGroup);

		oidGroup = new Vector();
		result = new Object[2];
	    // Subrule OIDs are indexed by rule and subrule, e.g. suffix "1.1" for the fixed ids.
	    result[0] = new SnmpOID(gsvGfltrIpSubruleProtoTypeFromOid + ruleId + "." + subRuleId);
	    result[1] = new SnmpInt(2);
	    oidGroup.add(result);

		result = new Object[2];
	    result[0] = new SnmpOID(gsvGfltrIpSubruleDstPortCmpTypeOid + ruleId + "." + subRuleId);
	    result[1] = new SnmpInt(1);
	    oidGroup.add(result);

		result = new Object[2];
	    result[0] = new SnmpOID(gsvGfltrIpSubruleRowStatusOid + ruleId + "." + subRuleId);
	    result[1] = new SnmpInt(4);
	    oidGroup.add(result);
		oidGroups.add(oidGroup);

		//Rule Enable
		oidGroup = new Vector();
		result = new Object[2];
	    result[0] = new SnmpOID(gsvGfltrRuleStatusOid + ruleId);
	    result[1] = new SnmpInt(1);
	    oidGroup.add(result);
		oidGroups.add(oidGroup);

		//IntfMap
		oidGroup = new Vector();
		result = new Object[2];
	    result[0] = new SnmpOID(gsvGfltrIntfMapRowStatusOid + mapInterface + "." + stageId + "." + ruleId);
	    result[1] = new SnmpInt(4);
	    oidGroup.add(result);
		oidGroups.add(oidGroup);

		//Enable Relay
		oidGroup = new Vector();
		result = new Object[2];
	    // The relay enable OID is a scalar, so no index is appended.
	    result[0] = new SnmpOID(dhcpRelayGroupRelayEnableOid);
	    result[1] = new SnmpInt(1);
	    oidGroup.add(result);
		oidGroups.add(oidGroup);

		oidGroup = new Vector();
		result = new Object[2];
	    result[0] = new SnmpOID(gsvIgmpSnoopStatusOid);
	    result[1] = new SnmpInt(ENABLE);
	    oidGroup.add(result);
		oidGroups.add(oidGroup);
		return oidGroups;
	}

	/**
	 * Builds the disable sequence as five single-value groups. It switches system snooping off
	 * first and then removes the entries in the reverse of the enable order: interface map row,
	 * rule status, subrule row, rule row. The relay scalar is left as it is.
	 */
	private Vector getDisableSysIGMPStatusOIDs(int ruleId, int subRuleId, int stageId, String mapInterface){
		Vector oidGroups = new Vector();
		Vector oidGroup = null;

		oidGroup = new Vector();
		Object result[] = new Object[2];
		result[0] = new SnmpOID(gsvIgmpSnoopStatusOid);
	    result[1] = new SnmpInt(DISABLE);
	    oidGroup.add(result);
		oidGroups.add(oidGroup);

		//IntfMap
		oidGroup = new Vector();
		result = new Object[2];
	    result[0] = new SnmpOID(gsvGfltrIntfMapRowStatusOid + mapInterface + "." + stageId + "." + ruleId);
	    result[1] = new SnmpInt(6);
	    oidGroup.add(result);
		oidGroups.add(oidGroup);

		//Rule Disable
		oidGroup = new Vector();
		result = new Object[2];
	    result[0] = new SnmpOID(gsvGfltrRuleStatusOid + ruleId);
	    result[1] = new SnmpInt(2);
	    oidGroup.add(result);
		oidGroups.add(oidGroup);

		oidGroup = new Vector();
		result = new Object[2];
	    result[0] = new SnmpOID(gsvGfltrIpSubruleRowStatusOid + ruleId + "." + subRuleId);
	    result[1] = new SnmpInt(6);
	    oidGroup.add(result);
		oidGroups.add(oidGroup);

		oidGroup = new Vector();
		result = new Object[2];
	    result[0] = new SnmpOID(gsvGfltrRuleRowStatusOid + ruleId);
	    result[1] = new SnmpInt(6);
	    oidGroup.add(result);
		oidGroups.add(oidGroup);
		return oidGroups;
	}

	/**
	 * Collects the per-bridge changes from the dialog. For each checked bridge, it compares the
	 * chosen status and leave mode with that bridge's table row and adds a value only for the
	 * field that differs. Example: bridge 12 shows status 1 and leave mode 2; choosing status 0
	 * and leave mode 2 yields one pair, status OID ...8.2.1.2.12 = 0, and cfgBridges becomes
	 * ["12"]. All pairs go into one flat vector, which the caller adds as a single group.
	 */
	private Vector getBridgeIGMPCfgOids(){
		if( cfgBridges == null)
			cfgBridges = new Vector();
		else
			cfgBridges.clear();
		// With no selection in either combo box no bridge values are sent. showCfgDialog clears
		// them with index -1 when the table is empty.
		if( portIgmpCb.getSelectedItem() == null || portLeaveModeCb.getSelectedItem() == null )
			return new Vector();
		// The chosen values are saved in fields so that the result listener can apply them after a
		// successful set.
		int newStatus = ((IGMPStatus) portIgmpCb.getSelectedItem()).getIGMPStatus();
		int newLeaveMode = ((LeaveMode) portLeaveModeCb.getSelectedItem()).getLeaveMode();

		newIgmpStatus = newStatus;
		this.newLeaveMode = newLeaveMode;

		Vector oidGroups = new Vector();

	    Vector selectedBridges = getSelectedBridge();
		Object oids[] = null;

		int bridgeIndex = -1;
		int rowIndex = -1;
		int portIndex = -1;
		int oldStatus1 = -1;
		int oldLeaveMode1 = -1;
	    for (Enumeration e = selectedBridges.elements(); e.hasMoreElements(); ){

			Bridge selectedBridge = (Bridge)e.nextElement();
			portIndex = selectedBridge.getPortIndex();
	        bridgeIndex = selectedBridge.getBridgeIndex();
            logger.debug("selected bridge: " + selectedBridge + "; portIndex: "+ portIndex + "; bridgeIndex: " + bridgeIndex);

			// The row is looked up by a linear scan on bridge index, so it does not depend on the
			// table's sort order.
			rowIndex = tableModel.findRowByBridgeIndex(bridgeIndex);
            logger.debug("selected rowIndex: " + rowIndex);
			oldStatus1 = tableModel.getIgmpStatus(rowIndex);
			oldLeaveMode1 = tableModel.getLeaveMode(rowIndex);

			// Bridges where both values already match add nothing and are not recorded in
			// cfgBridges.
			if( (oldStatus1 != newStatus) || (oldLeaveMode1 != newLeaveMode)){
				cfgBridges.add(bridgeIndex + "");
				if( oldStatus1 != newStatus){
					oids = new Object[2];
		 			oids[0] = new SnmpOID(gsvIgmpSnoopPortConfigStatusOid + bridgeIndex);
					oids[1] = new SnmpInt(newStatus);
					oidGroups.add(oids);
				}
				if( oldLeaveMode1 != newLeaveMode){
					oids = new Object[2];
		 			oids[0] = new SnmpOID(gsvIgmpSnoopPortConfigLeaveModeOid + bridgeIndex);
					oids[1] = new SnmpInt(newLeaveMode);
					oidGroups.add(oids);
				}
			}
	    }
		return oidGroups;
	}

	/**
	 * Converts each group, a vector of {SnmpOID, SnmpVar} pairs, into an Object[2][] whose first
	 * array holds the OIDs and second the values at matching positions. A group of four pairs
	 * becomes one SnmpOID[4] and one SnmpVar[4]; group order is kept.
	 */
	private static Vector covertResultVector(Vector aGroups){
		Vector groups = new Vector();
		Vector aGroup = null;
		int aGroupLength = -1;
		Object oids[][] = null;
		for( int i = 0; i < aGroups.size(); i ++){
			aGroup = (Vector)aGroups.elementAt(i);
			aGroupLength = aGroup.size();
			oids = new Object[2][];
			oids[0] = new SnmpOID[aGroupLength];
			oids[1] = new SnmpVar[aGroupLength];

			for(int j = 0; j < aGroupLength; j ++){
				Object unit[] = (Object[])aGroup.elementAt(j);
				oids[0][j] = (SnmpOID)unit[0];
				oids[1][j] = (SnmpVar)unit[1];
			}
			groups.add(oids);
		}
		return groups;
	}

    /**
     * Returns the Bridge objects of all checked tree nodes, in depth-first order; checked nodes
     * without a Bridge user object are skipped.
     */
    public Vector getSelectedBridge() {
        CheckTreeNode root = (CheckTreeNode) checkTree1.getModel().getRoot();
        Vector selectedBridges = new Vector();
        for (Enumeration enum1 = root.depthFirstEnumeration(); enum1.hasMoreElements(); ) {
            CheckTreeNode currentNode = (CheckTreeNode) enum1.nextElement();
            currentNode.getText();

            if (currentNode.isChecked() && currentNode.getUserObject() instanceof Bridge) {
                selectedBridges.add((Bridge) currentNode.getUserObject());
            }
        }
        return selectedBridges;
    }

	/**
	 * Sends the dialog's choices as one grouped SNMP set and returns immediately; the result
	 * arrives through IGMPSnoopingCfgResultListener. Which system groups are sent depends on the
	 * displayed status versus the chosen one. Example: the field shows "Enable" and the combo
	 * holds 0, so the five disable groups are sent, followed by one bridge group if any bridge
	 * changed.
	 */
	public void cfgIGMPSnooping() {

		setBusyCursor();
		boolean isConfigured = false;

		// The current system status is taken from the displayed text rather than read again from
		// the device.
		int sysIGMPStatus = (deviceIgmpTF.getText().equals("Enable"))? 1: 0;
	    //get config sys igmp enable/disable
	    int newSysIGMPStatus = ((IGMPStatus) sysIgmpCb.getSelectedItem()).getIGMPStatus();

		Vector oidGroups = null;
		Vector oids = null;
		Vector bridgeGroups = null;
	    // Clears leftover groups from a previous request before new ones are added.
	    snmpUtil.resetGroupAttributes();
        if ((sysIGMPStatus == DISABLE) && (newSysIGMPStatus == ENABLE)){

			oidGroups = getEnableSysIGMPStatusOIDs(RULE_ID, SUB_RULE_ID, STAGE_ID, MAP_INTERFACE);
			bridgeGroups = getBridgeIGMPCfgOids();
			if( bridgeGroups != null )
			{
				if( bridgeGroups.size() > 0 )
					oidGroups.add(bridgeGroups);
			}
			// Any bridge changes ride as the last group, after the system enable steps.
			oids = covertResultVector(oidGroups);

			isConfigured = true;
		}
		else if((sysIGMPStatus == ENABLE) && (newSysIGMPStatus == DISABLE)){

			oidGroups = getDisableSysIGMPStatusOIDs(RULE_ID, SUB_RULE_ID, STAGE_ID, MAP_INTERFACE);
			bridgeGroups = getBridgeIGMPCfgOids();
			if( bridgeGroups != null )
			{
				if( bridgeGroups.size() > 0 )
					oidGroups.add(bridgeGroups);
			}
			oids = covertResultVector(oidGroups);
			isConfigured = true;

		}
		else{
			// With the system status unchanged, a request goes out only when at least one bridge
			// changed; otherwise oids stays null and isConfigured false.
			oidGroups = new Vector();
			bridgeGroups = getBridgeIGMPCfgOids();
			if( bridgeGroups != null )
			{
				if( bridgeGroups.size() > 0 ){
					oidGroups.add(bridgeGroups);
					oids = covertResultVector(oidGroups);
					isConfigured = true;
				}
			}
        }

        try {
            // The busy cursor is cleared here when nothing is sent or on an exception. Otherwise it
            // is cleared by the config result listener when the device answers.
            if (isConfigured){
            	snmpUtil.addGroupAttributes(oids);
            	snmpUtil.setValues("ConfigureIGMPTask");
        	}
            else
            	setNormalCursor();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            snmpUtil.resetGroupAttributes();
            setNormalCursor();
        }
	}

    /**
     * Empties the table and forces a device query; buttons stay disabled until the loader
     * re-enables them.
     */
    void RefreshBtn_actionPerformed(ActionEvent e) {
        setBtnState(false);
        jTable1.clearSelection();
        deviceIgmpTF.setText("");
        jTable1.revalidate();
        tableModel.setFromDB(false);
        tableModel.refresh();
    }

    void cfgBtn_actionPerformed(ActionEvent e) {
        int index = jTable1.getSelectedRow();
        // With no selected row, the dialog is preset from row 0.
        int row = (index >= 0)? index :0;
        this.showCfgDialog(row);
    }

    /**
     * A click on a row enables Modify, and a double click opens the dialog, but only after a load
     * has enabled Commit.
     */
    void JTableDoubleClicked(MouseEvent e) {
        int row = jTable1.getSelectedRow();
        // commitBtn's enabled state serves as the "data loaded" flag set by setBtnState.
        if( row >= 0 && commitBtn.isEnabled() ){
            cfgBtn.setEnabled(true);
            if (e.getClickCount() >= 2)
                this.showCfgDialog(row);
        }

    }

	/**
	 * Hides the dialog without sending anything; the tree checks and combo choices remain for the
	 * next opening.
	 */
	void cancelBtn_actionPerformed(ActionEvent e) {
	    cfgDlg.setVisible(false);
	}

	/**
	 * The dialog is modal, so hiding it first lets the handler continue into the SNMP set.
	 */
	void okBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
        jTable1.clearSelection();
	    cfgDlg.setVisible(false);
		cfgIGMPSnooping();
	}

    /**
     * Delegates to commit(); the returned flag is not used here.
     */
    void commitBtn_actionPerformed(ActionEvent e) {
        this.commit();
    }

	/**
	 * The event's new value must be a Boolean: true reinitialises and reloads the screen, false
	 * only disables the buttons.
	 */
	public void propertyChange(PropertyChangeEvent e) {
		if( ((Boolean)e.getNewValue()).booleanValue() ){
			this.customInit(null);
		} else
            setBtnState(false);
	}

    /**
     * Enforces the dialog's 600 by 420 minimum size, the same size that showCfgDialog sets
     * initially.
     */
    void cfgDlg_componentResized(ComponentEvent e) {
        Component srcDlg = e.getComponent();
        srcDlg.setSize(new Dimension(srcDlg.getSize().width < 600 ? 600:srcDlg.getSize().width,srcDlg.getSize().height < 420 ? 420:srcDlg.getSize().height));
    }

    void treeSelection_valueChanged(TreeSelectionEvent e) {
    }

    /**
     * Passes each check change on to the node's parent-update methods: setParentNodeChecked when
     * the node is checked, setParentNodeNoChecked otherwise.
     */
    public void cellSelected(CheckTreeNode currentTreeNode) {
        if (currentTreeNode.isChecked()) {
            currentTreeNode.setParentNodeChecked();
        } else {
            currentTreeNode.setParentNodeNoChecked();
        }
    }

    // Enter on a focused button triggers its action
    public void RefreshBtn_keyPressed(KeyEvent e) {
		// The action methods ignore their event argument, so passing null is allowed.
		if( 	(e.getKeyCode() == KeyEvent.VK_ENTER)
				&& RefreshBtn.hasFocus()
				&& RefreshBtn.isEnabled())
            RefreshBtn_actionPerformed(null);
    }

    public void cfgBtn_keyPressed(KeyEvent e) {
		if( 	(e.getKeyCode() == KeyEvent.VK_ENTER)
				&& cfgBtn.hasFocus()
				&& cfgBtn.isEnabled())
            cfgBtn_actionPerformed(null);
    }

    public void commitBtn_keyPressed(KeyEvent e) {
		if( 	(e.getKeyCode() == KeyEvent.VK_ENTER)
				&& commitBtn.hasFocus()
				&& commitBtn.isEnabled())
            commitBtn_actionPerformed(null);
    }

    public void okBtn_keyPressed(KeyEvent e) {
		if( 	(e.getKeyCode() == KeyEvent.VK_ENTER)
				&& okBtn.hasFocus()
				&& okBtn.isEnabled())
            okBtn_actionPerformed(null);
    }

    public void cancelBtn_keyPressed(KeyEvent e) {
		if( 	(e.getKeyCode() == KeyEvent.VK_ENTER)
				&& cancelBtn.hasFocus()
				&& cancelBtn.isEnabled())
            cancelBtn_actionPerformed(null);
    }

     /**
      * Handles the reply to the set that cfgIGMPSnooping sent. Success re-reads the system status
      * and applies the cached bridge changes. A timeout shows a message. Any other failure reloads
      * the table and shows the detailed result.
      */
     class IGMPSnoopingCfgResultListener
        implements ConfigResultListener
    {

        public void setResult(ConfigResultEvent e) {
            Vector result = SNMPUtil.getConfigResult(e);
            // On success the table is updated in place from cfgBridges and the saved new values
            // rather than reloaded from the device.
            if (SNMPUtil.isConfigSuccess(result)) {
                int status = getSysIgmpStatus();
                if (status != -1)
                    deviceIgmpTF.setText(MibParams.translate("IGMP Snooping", status));
                else
                    deviceIgmpTF.setText("");

				tableModel.refreshTable();
            } else if(SNMPUtil.isTimeOut( result)) {
                SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only." , 0);
            } else {
            	// After a failure, reloading shows what the device actually holds.
            	tableModel.refresh();
                jTable1.revalidate();
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(jPanel1), result);
                setNormalCursor();
            }
			// Always restores the cursor that cfgIGMPSnooping left busy.
			setNormalCursor();
        }
    }

     /**
      * Header renderer that shows the column name centred and, for the IGMP table model, that
      * column's tooltip text.
      */
     static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer {
         AbstractTableModel tableModel = null;
         private final IGMPSnoopingMgmt mgmt;

         public TipHeaderCellRenderer(IGMPSnoopingMgmt mgmt, AbstractTableModel tableModel){
             this.mgmt = mgmt;
             this.tableModel = tableModel;
         }

         public Component getTableCellRendererComponent(JTable table,
                                                        Object value,
                                                        boolean isSelected,
                                                        boolean hasFocus,
                                                        int row,
                                                        int column) {

             this.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
             this.setFont(new Font("SansSerif", 0, 12));
             this.setText(value.toString());
             this.setHorizontalAlignment(CENTER);
             if (tableModel instanceof IGMPSnoopingTableModel)
                this.setToolTipText(((IGMPSnoopingTableModel)tableModel).getColumnTipText(column));
             return this;
         }
     }

    /**
     * Table model whose rows are five-element vectors: Port, PVC, IGMPStatus, LeaveMode and an
     * Integer bridge index. It also acts as the loader thread's Runnable and as the sort target
     * for Sort.quickSort.
     */
    static class IGMPSnoopingTableModel extends AbstractTableModel implements Runnable, SortInterface {
        private String columnName[] = {"Port ID", "VPI/VCI", "IGMP Snooping Status", "Leave Mode", "Bridge Index"};
        private String oidGroup[] = null;
        private String rootOid = ".1.3.6.1.4.1.3646.1300.8.1.8.2.1.2.";
        /**
         * Read under its own lock, because the loader thread fills it while the event thread
         * paints the table.
         */
        private Vector db = new Vector();
        private Thread thisThread = null;
        /**
         * Chooses the load source for the next run: stored rows when true, a device query when
         * false.
         */
        private boolean fromDb = true;
        /**
         * Column indexes compared in order during sorting; set by sort(int[], boolean).
         */
        int[] currSortColumn;
        private String[] columnTipText = new String[]{
	    		"The port index",
	    		"The pvc",
	    		"This object specifies whether or not IGMP Snooping is to be enabled on the port",
	    		"This object specifies Igmp Snooping Leave message processing mode for the port",
                ""
	    	};

    	private final IGMPSnoopingMgmt mgmt;
        public String getColumnTipText(int column){
            return columnTipText[column];
        }

        public IGMPSnoopingTableModel(IGMPSnoopingMgmt mgmt)
        {
        	this.mgmt = mgmt;
            oidGroup = null;
            // Prefixes for the per-bridge status and leave-mode columns; the loader appends each
            // bridge index and reads results in this order, so results[0] is the status and
            // results[1] the leave mode.
            oidGroup = new String[]{".1.3.6.1.4.1.3646.1300.8.1.8.2.1.2.", ".1.3.6.1.4.1.3646.1300.8.1.8.2.1.3."};
        }

   		public int getPortIndex( int row ){
   			return ((Port) ((Vector) db.get(row)).get(0)).getIndex();
   		}

   		public int getBridgeIndex( int row ){
   			// Column 4 holds the Integer bridge index, unboxed to int here.
   			return ((Integer) ((Vector) db.get(row)).get(4));
   		}

   		public int getVpi( int row ){
   			return ((PVC) ((Vector) db.get(row)).get(1)).getVpi();
   		}

   		public int getVci( int row ){
   			return ((PVC) ((Vector) db.get(row)).get(1)).getVci();
   		}

   		public int getIgmpStatus( int row ){
   			return ((IGMPStatus) ((Vector) db.get(row)).get(2)).getIGMPStatus();
   		}

		public int getLeaveMode( int row ){
   			return ((LeaveMode) ((Vector) db.get(row)).get(3)).getLeaveMode();
   		}

        public void setFromDB( boolean fromDb ){
            this.fromDb = fromDb;
        }

        public int getRowCount()
        {
            int size = 0;
            // Row count and cell reads lock db so that a size change by the loader cannot happen
            // between the check and the read.
            synchronized (db) {
                size = db.size();
            }
            return size;
        }

        public int getColumnCount()
        {
            return columnName.length;
        }

        public Object getValueAt(int row, int column)
        {
            Object value = null;
            synchronized (db) {
                value = ((Vector) db.get(row)).get(column);
            }
            return value;
        }

        /**
         * Used by refreshTable to replace cells of rows that already exist.
         */
        public void setValueAt(Object value, int row, int column){
            ((Vector) db.get(row)).set(column, value);
        }

        /**
         * Each column reports the class of its name, so every column reports String.
         */
        public Class getColumnClass(int c) {
            return columnName[c].getClass();
        }

        public String getColumnName(int column)
        {
            return columnName[column];
        }

        /**
         * Empties the rows and starts a new loader thread; the table stays empty until the loader
         * adds rows.
         */
        public void refresh(){
             synchronized (db) {
                db.clear();
             }
             start();
        }

        /**
         * Linear scan for the first row with the given bridge index; returns -1 when none matches.
         */
        public int findRowByBridgeIndex( int bridgeIndex ){
        	int endCmpRow = getRowCount() - 1;
        	for( int i = 0; i <= endCmpRow; i ++){
        		int cmpBridgeIndex =  getBridgeIndex(i);
        		if( bridgeIndex == cmpBridgeIndex)
        			return i;
        	}
        	return -1;
        }

        public int findRowByBridgeIndex( int portIndex, int bridgeIndex ){
            if( portIndex > 48)
	        	return findRowWhenSamePortIndex(0, 1, portIndex, bridgeIndex);
	        else
	        	return findRowByBridgeIndex(1, getRowCount() - 1, portIndex, bridgeIndex);
        }

        /**
         * Binary search over rows sorted by port index and then bridge index. Once a row with the
         * wanted port is found, it searches only up to seven rows on the side where the bridge
         * index lies. Example: over rows 1..9, if mid row 5 has the wanted port 3 but bridge 18
         * while bridge 20 is wanted, the next search covers rows 6..min(9, 12) = 9.
         */
        public int findRowByBridgeIndex( int start, int end, int portIndex, int bridgeIndex ){
        	if( start > end)
        		return -1;
        	int mid = (start + end)/2;
        	int cmpBridgeIndex =  getBridgeIndex(mid);
	        int cmpPortIndex = getPortIndex(mid);
        	if( cmpPortIndex < portIndex)
	        	return findRowByBridgeIndex( mid + 1, end, portIndex, bridgeIndex);
        	else if( cmpPortIndex > portIndex)
        		return findRowByBridgeIndex( start, mid - 1, portIndex, bridgeIndex);
        	else{
	        	if( cmpBridgeIndex == bridgeIndex )
	        		return mid;
	        	else if( cmpBridgeIndex >  bridgeIndex)
	        		return findRowByBridgeIndex( Math.max(start, mid - 7), mid - 1, portIndex, bridgeIndex);
	        	else
	        		return findRowByBridgeIndex( mid + 1, Math.min(end, mid + 7), portIndex, bridgeIndex);
	        }
        }

        /**
         * Linear scan of rows start..end for a row that matches both port and bridge index.
         */
        private int findRowWhenSamePortIndex(int start, int end, int portIndex, int bridgeIndex){
	      	for( int i = start; i <= end; i ++){
	      		int cmpBridgeIndex = getBridgeIndex(i);
	      		if( (getPortIndex(i) == portIndex) && cmpBridgeIndex == bridgeIndex)
	      			return i;
	      	}
	      	return -1;
        }

        /**
         * A loader still running on this model is stopped before the new thread is started.
         */
        public void start()
        {
            if (thisThread != null && thisThread.isAlive())
                thisThread.stop();
            thisThread = null;
            thisThread = new Thread(this);
            thisThread.start();
        }


        /**
         * Loader body, run on its own thread. When fromDb is set and stored rows exist, it shows
         * them first. It then always reads the system status: a failure ends the load with an
         * error message and only Refresh enabled. Otherwise, if no stored rows were shown, it
         * queries the device for the rows. Each successful load sorts by port and then bridge
         * index, rebuilds the tree and enables the buttons.
         */
        public void run()
        {
            mgmt.setBusyCursor();
            boolean dbLoaded = false;
            if( fromDb ){
                if (getDataFromDB()){
                    // Sorting by columns 0 and 4 gives the order that the binary-search lookups
                    // expect.
                    mgmt.tableModel.sort(new int[]{0, 4}, true);
                    mgmt.jTable1.updateUI();
                    clearTree();
                    initTree();
                    mgmt.checkTree1.updateUI();
                    mgmt.setBtnState(true);
                    dbLoaded = true;
                }
            }
            // This query runs even after a database load, so the system status field always
            // reflects the device.
            int sysIgmpStatus = mgmt.getSysIgmpStatus();
            if( sysIgmpStatus == -1){
                if (mgmt.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus(UIUtil.getWindow(mgmt.jPanel1), "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only." , 0);
                else
                    SNMPUtil.showStatus(UIUtil.getWindow(mgmt.jPanel1), "Query Result",
                                    mgmt.snmpUtil.getLastErrorString(), 0);
                // Leaves only Refresh usable, so the user can retry.
                mgmt.setBtnState(false);
                mgmt.RefreshBtn.setEnabled(true);
                mgmt.deviceIgmpTF.setText("");
                mgmt.setNormalCursor();
                return ;
            }
            mgmt.deviceIgmpTF.setText(MibParams.translate("IGMP Snooping", sysIgmpStatus));
            if( !dbLoaded){
                if (getDataFromDevice()){
                    mgmt.tableModel.sort(new int[]{0, 4}, true);
                    mgmt.jTable1.updateUI();
                    clearTree();
                    initTree();
                    mgmt.checkTree1.updateUI();
                    mgmt.setBtnState(true);
                }
            }
            mgmt.jTable1.revalidate();
            mgmt.RefreshBtn.setEnabled(true);
            mgmt.setNormalCursor();

        }

        /**
         * Applies the saved new status and leave mode to every table row whose bridge index is in
         * cfgBridges, and writes the same values to the stored object keyed by type, device name
         * and bridge index, joined by tabs, e.g. "5\tne1\t12". Storage errors are logged and the
         * remaining rows are still processed.
         */
        private void refreshTable(){
        	for( int i = 0; i < mgmt.jTable1.getRowCount(); i ++ ){
                int bridgeIndex = mgmt.tableModel.getBridgeIndex(i);

				// cfgBridges holds strings, so the index is turned into a string before the
				// lookup.
				if( mgmt.cfgBridges.contains(bridgeIndex + "") ){

					mgmt.tableModel.setValueAt(new IGMPStatus(mgmt.newIgmpStatus), i, 2);
					mgmt.tableModel.setValueAt(new LeaveMode(mgmt.newLeaveMode), i, 3);
					try {
						String key = mgmt.deviceType + "\t" + mgmt.currentManagedObject + "\t" + bridgeIndex;
						AMAIGMPSnooping value = (AMAIGMPSnooping) userDbApi.getObject(key, mgmt.tableName);
						if( value != null ){
							value.setIgmpStatus(mgmt.newIgmpStatus);
							value.setLeaveMode(mgmt.newLeaveMode);
							userDbApi.updateObject(value, key);
						}
					} catch (Exception e) {
						e.printStackTrace();
						mgmt.logger.fatal( e );
					}
				}
			}
			mgmt.tableModel.fireTableDataChanged();
        }

        /**
         * Deletes every stored IGMP snooping row for this device name and type; storage errors are
         * printed and leave the remaining rows.
         */
        public void clearDbTable(){
        	try{
                Properties props = new Properties();
                props.setProperty("deviceName", mgmt.currentManagedObject);
                props.setProperty("deviceType", String.valueOf(mgmt.deviceType));
                Vector dbTable = userDbApi.getObjects(mgmt.tableName, props);
                if (dbTable == null || dbTable.size() == 0)
                    return;
                for( int i = 0; i < dbTable.size(); i ++){
                	AMAIGMPSnooping objCheck = (AMAIGMPSnooping)dbTable.elementAt(i);
                	userDbApi.deleteObject(objCheck, objCheck.getKey());
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        /**
         * Removes all bridge nodes under the tree root; initTree adds them again from
         * bridgesCreated.
         */
        public void clearTree(){
            CheckTreeNode rootNode = (CheckTreeNode)mgmt.checkTree1.getModel().getRoot();
      		rootNode.removeAllChildren();
        }

        /**
         * Adds one tree node for each collected bridge, in list order.
         */
        public void initTree(){
            for( int i = 0; i < mgmt.bridgesCreated.size(); i ++){
                mgmt.checkTreeModel.addBridgeNode((Bridge)mgmt.bridgesCreated.elementAt(i));
            }
        }

        /**
         * Fills rows from storage for this device name. Returns false when storage is unavailable,
         * has no rows or fails, which makes run query the device instead. bridgesCreated is
         * emptied first, so the tree shows only this load's bridges.
         */
        public boolean getDataFromDB() {
            if (userDbApi == null)
                return false;
            if (mgmt.bridgesCreated.size() > 0)
               mgmt.bridgesCreated.removeAllElements();
            AMAIGMPSnooping misIGMPSnooping = null;
            Properties props = new Properties();
            props.setProperty("deviceName", mgmt.currentManagedObject);
            Vector row = null;
            try {
                Vector dbTable = userDbApi.getObjects(mgmt.tableName, props);
                if (dbTable == null || dbTable.size() == 0)
                    return false;
                int portIndex = -1;
                int bridgeID = -1;
                Object objCheck = null;
                Bridge bridge = null;
                for (int i = 0; i < dbTable.size(); i++) {

                	objCheck = dbTable.elementAt(i);
                	misIGMPSnooping = (AMAIGMPSnooping) objCheck;
                    row = new Vector();
					bridgeID = misIGMPSnooping.getBridgeId();
					portIndex = misIGMPSnooping.getPortIndex();

                    row.addElement(new Port(portIndex));
                    row.addElement(new PVC(misIGMPSnooping.getVpi(), misIGMPSnooping.getVci()));
                    row.addElement(new IGMPStatus(misIGMPSnooping.getIgmpStatus()));
					row.addElement(new LeaveMode(misIGMPSnooping.getLeaveMode()));
		            row.addElement(new Integer(bridgeID));
                    db.addElement(row);
                    mgmt.jTable1.revalidate();
                    bridge = new Bridge(portIndex, bridgeID
                    		, misIGMPSnooping.getVpi(), misIGMPSnooping.getVci() );
                    // Duplicate bridges are skipped by Vector.contains, which relies on Bridge's
                    // equals.
                    if (!mgmt.bridgesCreated.contains(bridge))
                        mgmt.bridgesCreated.addElement(bridge);
                }
                return true;
            }
            catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        private void saveIGMPSnooping2DB(int deviceType, String deviceName, int portIndex, int vpi, int vci
				, int bridgeID, int igmpStatus, int leaveMode){
            AMAIGMPSnooping misObj = new AMAIGMPSnooping();
            misObj.setDeviceType(deviceType);
            misObj.setDeviceName(deviceName);
            misObj.setPortIndex(portIndex);
            misObj.setVpi(vpi);
            misObj.setVci(vci);
            misObj.setBridgeId(bridgeID);
            misObj.setIgmpStatus(igmpStatus);
            misObj.setLeaveMode(leaveMode);
            String key = misObj.getKey();
            try{
                userDbApi.addObject(misObj, key);
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        /**
         * Rebuilds the rows from the device. It first clears this table's refresh flag and its
         * stored rows, then, for each stored PVC, queries the status and leave mode of its bridge,
         * adds a row and saves it. After that it adds the two CPU bridges. A timeout on any query
         * shows a message and returns false, keeping the rows already added; other query failures
         * skip that bridge.
         */
        public boolean getDataFromDevice() {
        	try{
                Properties props = new Properties();
                props.setProperty("neName", mgmt.currentManagedObject);
                props.setProperty("neType", String.valueOf(mgmt.deviceType));
                Vector refreshObjs = userDbApi.getObjects("AMAPVCRefresh", props);
                Enumeration e = refreshObjs.elements();
                while (e.hasMoreElements()){
                    AMAPVCRefresh pvcRefresh = (AMAPVCRefresh) e.nextElement();
                    // The flag is cleared before the query, so a later customInit reads storage
                    // even if this query stops partway.
                    if (pvcRefresh.getTableName().equals("AMAIGMPSnooping")){
                        pvcRefresh.setNeedRefresh(0);
                        userDbApi.updateObject(pvcRefresh, pvcRefresh.getKey());
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }
            // Old stored rows are deleted up front; each successful query below saves a fresh row.
            clearDbTable();
            if( mgmt.bridgesCreated.size() > 0)
	 			mgmt.bridgesCreated.removeAllElements();
			Vector pvcs = new Vector();
	        Properties props = new Properties();
            props.setProperty("neName", mgmt.currentManagedObject);
        	props.setProperty("neType", String.valueOf(mgmt.deviceType));
        	try{
	            pvcs = userDbApi.getObjects("AMAPVC", props);
        	}catch(Exception e){
	            e.printStackTrace();
	        }
	        // Without stored PVCs there are no bridges to query. The method still returns true, so
	        // run shows an empty table with the buttons enabled.
	        if( pvcs == null || pvcs.size() == 0){
	            SNMPUtil.showStatus(UIUtil.getWindow(mgmt.jPanel1),
	                                                              "Information",
	                                                              "Please refresh pvc first.",
	                                                              0);
	            return true;
	        }
            SnmpOID oidGrp[] = null;
			SnmpVar results[] = null;
            Vector aRow = null;
            int portIndex = -1;
            int bridgeIndex = -1;
            int igmpStatus = -1;
			int leaveMnode = -1;
            Bridge bridge = null;
            int vpi = -1;
            int vci = -1;
            AMAPVC pvc = null;
	        for( int i = 0; i < pvcs.size(); i ++){
	        	pvc = (AMAPVC)pvcs.elementAt(i);
	        	portIndex = pvc.getPortIndex();
	        	bridgeIndex = pvc.getBridgeIndex();
	        	vpi = pvc.getVpi();
		        vci = pvc.getVci();

				oidGrp = new SnmpOID[oidGroup.length];
				for( int x = 0; x < oidGroup.length; x ++)
					oidGrp[x] = new SnmpOID( oidGroup[x] + bridgeIndex);
				// Both OIDs are fetched in one multi-value request; a null result means the query
				// failed.
				results = (SnmpVar[])mgmt.snmpUtil.queryValues(oidGrp, SNMPUtil.QUERY_TYPE_MULTI);
				if( results != null){
					igmpStatus = ((SnmpInt)results[0]).intValue();
					leaveMnode = ((SnmpInt)results[1]).intValue();
					aRow = new Vector();
			        aRow.add(new Port(portIndex));
			        aRow.add(new PVC(vpi, vci));
			        aRow.add(new IGMPStatus(igmpStatus));
					aRow.add(new LeaveMode(leaveMnode));
					aRow.add(new Integer(bridgeIndex));
			        db.add(aRow);
			        mgmt.jTable1.revalidate();
			        bridge = new Bridge(portIndex, bridgeIndex, vpi, vci);
		            mgmt.bridgesCreated.addElement(bridge);
					saveIGMPSnooping2DB(mgmt.deviceType, mgmt.currentManagedObject, portIndex, vpi, vci, bridgeIndex, igmpStatus, leaveMnode);
				}
				else{
					if (mgmt.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
						SNMPUtil.showStatus(UIUtil.getWindow(mgmt.jPanel1), "Query Result",
		                                "Time out. Maybe device is unreachable or SNMP community is read only." , 0);
						return false;
		            }
		        }
			}
			// CPU bridges 385 and 386 are shown as ports 49 and 50
			for( int j = 385; j <= 386; j ++){
				// The CPU bridges get zero VPI and VCI, so their PVC column shows 0/0.
				portIndex = (j == 385) ? 49 : 50;
				bridgeIndex = j;
				vpi = 0;
				vci = 0;

				oidGrp = new SnmpOID[oidGroup.length];
				for( int x = 0; x < oidGroup.length; x ++)
					oidGrp[x] = new SnmpOID( oidGroup[x] + bridgeIndex);
				results = (SnmpVar[])mgmt.snmpUtil.queryValues(oidGrp, SNMPUtil.QUERY_TYPE_MULTI);
				if( results != null){
					igmpStatus = ((SnmpInt)results[0]).intValue();
					leaveMnode = ((SnmpInt)results[1]).intValue();
					aRow = new Vector();
			        aRow.add(new Port(portIndex));
			        aRow.add(new PVC(vpi, vci));
			        aRow.add(new IGMPStatus(igmpStatus));
					aRow.add(new LeaveMode(leaveMnode));
					aRow.add(new Integer(bridgeIndex));
			        db.add(aRow);
			        mgmt.jTable1.revalidate();
			        bridge = new Bridge(portIndex, bridgeIndex, vpi, vci);
		            mgmt.bridgesCreated.addElement(bridge);
					saveIGMPSnooping2DB(mgmt.deviceType, mgmt.currentManagedObject, portIndex, vpi, vci, bridgeIndex, igmpStatus, leaveMnode);
				}
				else{
					if (mgmt.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
						SNMPUtil.showStatus(UIUtil.getWindow(mgmt.jPanel1), "Query Result",
		                                "Time out. Maybe device is unreachable or SNMP community is read only." , 0);
						return false;
		            }
		        }
			}
            // Reaching here means no query timed out, even if some bridges were skipped.
            return true;
        }

    	//-----sort----
    	public Object elementAt(int i) {
			// Sort.quickSort works on row positions, so each element is just its row index, later
			// passed to lt and swap.
			return new Integer(i);
		} /* elementAt() */

		/**
		 * Compares two rows column by column in currSortColumn order and returns at the first
		 * difference. Example: with columns {0, 4}, rows on the same port are ordered by bridge
		 * index. Cell values are cast to Comparable, so the sorted columns must hold comparable
		 * objects.
		 */
		public boolean lt(Object a, Object b) {
			if (currSortColumn != null) {
				for (int i = 0; i < currSortColumn.length; i++) {
					int diff = ((Comparable)this.getValueAt(((Integer)a).intValue(), currSortColumn[i])).compareTo((Comparable)this.getValueAt(((Integer)b).intValue(), currSortColumn[i]));
					if (diff > 0) {
						return false;
					}
					else if (diff < 0)
						return true;
				}
			}
			return false;
		} /* lt() */

   	    /**
   	     * Single-column sorting does nothing; only the multi-column form is used.
   	     */
   	    public void sort(int column, boolean toggle) {}
		/**
		 * Sorts all rows in place; an empty table gives the range 0..-1.
		 */
		public void sort(int[] columns, boolean toggle) {
			currSortColumn = columns;
			Sort.quickSort(this, 0, this.getRowCount() - 1);
		} /* sort() */

		/**
		 * Swaps two row vectors in db directly and fires an update for each row, so the table
		 * repaints both positions.
		 */
		public void swap(int a, int b) {
			Vector vector = db;

			Object tmp = vector.get(a);
			vector.set(a, vector.get(b));
			vector.set(b, tmp);

			fireTableRowsUpdated(a, a);
			fireTableRowsUpdated(b, b);
		} /* swap() */
    }
}
