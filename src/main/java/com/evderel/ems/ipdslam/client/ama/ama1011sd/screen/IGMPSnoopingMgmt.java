/*
 * Swing panel that shows the IGMP snooping status and leave mode of each bridge over SNMP and lets
 * the user change them, together with the system-wide snooping switch. The nested table model
 * loads rows on a worker thread. It reads them from the user-storage store, or, when the store is
 * empty or flagged stale, it queries the device for the bridge index of each stored PVC and saves
 * the answers back. Each load refills bridgesCreated, which feeds the check tree in the modify
 * dialog. OK turns the dialog choices into grouped OID/value batches that SNMPUtil sends as one
 * task, and the result listener then re-reads the system status and patches the changed rows in
 * the table and the store. customInit, run from propertyChange, sets the managed object name and
 * device type that every store query and key uses, so loads depend on it having run.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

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
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.CommitDialog;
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
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAIGMPSnooping;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVCRefresh;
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
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

/**
 * Of the listener methods here, only propertyChange and cellSelected do any work; valueChanged,
 * parameterChanged and configPerformed have empty bodies.
 */
public class IGMPSnoopingMgmt extends JPanel implements CustomInterface,ListSelectionListener,ParameterChangeListener,PropertyChangeListener,CheckCellSelectedListener {
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * getParameter consults this first; setParameterObject replaces it and registers the panel as
     * its change listener.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet=null;
    /**
     * Created in setupDefaultValue, so every query or set needs the constructor to have finished;
     * customInit hands it the current ParameterObject.
     */
    private SNMPUtil snmpUtil=null;
    CommitDialog commitDialog = null;
    JScrollPane jScrollPane1 = new JScrollPane();

    JPanel jPanel1 = new JPanel();
    Border border1;
    JTable jTable1 = new JTable();
    /**
     * Rebuilt by each load; initTree turns each entry into a bridge node of the check tree.
     */
    Vector bridgesCreated = new Vector(); // the bridges's attribute which include portIndex, bridgeIndex, vpi, vci.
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
    private boolean registered	= false;
    private boolean debug = false;
    boolean runLastSysIgmpEnable = false;
    /**
     * ENABLE is also combo index 0, because both status combos are filled with ENABLE first.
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
	private String currentManagedObject = null ;
	/**
	 * Default value only until customInit parses DEVICE_TYPE; it goes into every store query and
	 * record key.
	 */
	private int deviceType = 3;
	/**
	 * Store table holding one CCAMAIGMPSnooping record per bridge for the current device and
	 * cascade port.
	 */
	private String tableName = "CCAMAIGMPSnooping";
	/**
	 * Static, so all instances share it; each instance reassigns it in setupDefaultValue, and it
	 * is null until then.
	 */
	private static UserStorageAPI userDbApi = null;
	private Logger logger = AskeyLogger.getLogger(IGMPSnoopingMgmt.class.getName());
	/**
	 * Index parts of the filter OIDs: the sub-rule OIDs end in RULE_ID.SUB_RULE_ID, giving
	 * .1000.1000, and the map row OID ends in MAP_INTERFACE.STAGE_ID.RULE_ID, giving
	 * MAP_INTERFACE.1.1000.
	 */
	private static final int RULE_ID=1000;
	private static final int SUB_RULE_ID=1000;
	private static final int STAGE_ID=1;
	private static final String MAP_INTERFACE = "4294967295";
	/**
	 * Status and leave mode last requested for the bridges in cfgBridges; -1 until
	 * getBridgeIGMPCfgOids records a choice, and read by refreshTable after a successful set.
	 */
	private int newIgmpStatus = -1;
	private int newLeaveMode = -1;
    /**
     * Indices of the bridges changed by the last configuration, stored as strings; refreshTable
     * matches rows with contains(bridgeIndex+""), so entries must stay strings.
     */
    private Vector cfgBridges=null;
    /*..............Some OID to enable IGMP Snooping.................*/
	private static final String gsvIgmpSnoopStatusOid=".1.3.6.1.4.1.3646.1300.8.1.8.1.6.0";
	/**
	 * Per-bridge prefixes that take the bridge index as suffix: bridge 385 gives ...8.2.1.2.385
	 * for status and ...8.2.1.3.385 for leave mode.
	 */
	private static final String gsvIgmpSnoopPortConfigStatusOid =".1.3.6.1.4.1.3646.1300.8.1.8.2.1.2.";
	private static final String gsvIgmpSnoopPortConfigLeaveModeOid =".1.3.6.1.4.1.3646.1300.8.1.8.2.1.3."; 
    /**
     * The rule prefixes take RULE_ID as suffix, the sub-rule prefixes take RULE_ID.SUB_RULE_ID,
     * and the map row prefix takes MAP_INTERFACE.STAGE_ID.RULE_ID.
     */
    private static final String gsvGfltrRuleActionOid =".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2."; 
	private static final String gsvGfltrRuleDescriptionOid=".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3.";
	private static final String gsvGfltrRuleStatsStatusOid=".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6.";
	private static final String gsvGfltrRuleRowStatusOid=".1.3.6.1.4.1.3646.1300.8.1.10.1.1.15.";
	private static final String gsvGfltrIpSubruleProtoTypeFromOid=".1.3.6.1.4.1.3646.1300.8.1.10.3.1.7.";
	private static final String gsvGfltrIpSubruleDstPortCmpTypeOid=".1.3.6.1.4.1.3646.1300.8.1.10.3.1.11.";
	private static final String gsvGfltrIpSubruleRowStatusOid=".1.3.6.1.4.1.3646.1300.8.1.10.3.1.20.";
	private static final String gsvGfltrRuleStatusOid=".1.3.6.1.4.1.3646.1300.8.1.10.1.1.5.";
	private static final String gsvGfltrIntfMapRowStatusOid=".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5.";
	private static final String dhcpRelayGroupRelayEnableOid = ".1.3.6.1.4.1.3646.1300.8.2.1.1.1.0"; // DHCP Relay Enable 
   
    JLabel jLabel1 = new JLabel();
    JComboBox portLeaveModeCb = new JComboBox();
    
    /**
     * Builds the main panel (status field on top, table in the centre, Refresh/Modify/Commit at
     * the bottom) and cfgPanel, which showCfgDialog later places in the modify dialog. Modify and
     * Commit start disabled until a load succeeds. The method ends by registering the panel on po.
     */
    void jbInit() throws Exception {
        border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        border4 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        border5 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        border6 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        this.setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        RefreshBtn.setToolTipText("");
        RefreshBtn.setText("Refresh");
        // Each button gets a key adapter besides its action adapter; the key handlers further down
        // act only on Enter while the button has focus and is enabled.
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
        // setupDefaultValue later replaces the table added here with one bound to
        // IGMPSnoopingTableModel.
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
        jPanel4.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
        jPanel4.add(sysIgmpCb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 5), 0, 0));
        jPanel2.add(jScrollPane2, BorderLayout.CENTER);
        jScrollPane2.getViewport().add(checkTree1, null);
        jPanel2.add(jPanel6, BorderLayout.SOUTH);
        this.add(jPanel5, BorderLayout.NORTH);
        jPanel5.add(jLabel5, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 100, 5, 5), 0, 0));
        jPanel5.add(deviceIgmpTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel1.add(commitBtn, null);
        jPanel6.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        jPanel6.add(portIgmpCb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 1), 0, 0));
        jPanel6.add(portLeaveModeCb, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 0), 0, 0));
        jPanel6.add(jLabel1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
        this.setPreferredSize(new Dimension(800, 460));
        initializeParameters();
    }
    
    /**
     * Without an applet, getParameter falls back to Utility and the built-in defaults, which main
     * relies on.
     */
    public IGMPSnoopingMgmt() {
    	try {
    		init();
    	}
    	catch(Exception e) {
    		e.printStackTrace();
    	}
    }

    public IGMPSnoopingMgmt(Applet applet) {
    	this.applet=applet;
        try {
            init();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * setupDefaultValue still runs when jbInit throws, so the model and snmpUtil exist either way.
     * It must come after jbInit because it rebinds jTable1 and the check tree built there.
     */
    public void init(){
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        setupDefaultValue();
    }
	/**
	 * Looks up a key in three places in turn: the ParameterObject, then the applet's parameters
	 * (or Utility when there is no applet), then a fixed default for a few connection keys. For
	 * example, PORT with no value anywhere gives "161", and a key outside the default list gives
	 * null.
	 */
	public String getParameter(String key) {
	    if (po != null && po.getParameter(key) != null) 
	      return (String) po.getParameter(key);
	    else {
	      String s = null;
	      if (applet != null) {
	        s = applet.getParameter(key);
	      }
	      else {
	        s = (String) Utility.getParameter(key);
	      }
	      if(s==null) {
	        if(key.equals("HOST"))
	          s = "localhost";
	        if(key.equals("MS_HOST"))
	          s = "localhost";
	        if(key.equals("MS_MODE"))
	          s = "3";
	        if(key.equals("PORT"))
	          s = "161";
	        if(key.equals("MS_PORT"))
	          s = "9001";
	        if(key.equals("CLIENT_CLASS_NAME"))
	          s = "com.adventnet.management.transport.TcpClientTransportImpl";
	        if(key.equals("CLIENT_SERVER"))
	          s = "TCP";
	        if(key.equals("URLPREFIX"))
	          s = "./projects/MiniDslamChassis/xml";
	        if(key.equals("DEVICE_TYPE"))
	          s = String.valueOf(5);
	      }
	      return s;
	    }
	}
    
	/**
	 * Shows a configuration result with this panel's window as parent; results of the panel's own
	 * sets go to IGMPSnoopingCfgResultListener, which setupDefaultValue registers.
	 */
	public void setResult(ConfigResultEvent configresultevent) {
		SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),configresultevent);
	}
    public void setProperties(Properties properties){
        if(po!=null)
            po.setParameters(properties);
    }
    private void initializeParameters(){
       if(po!=null){
            po.addParameterChangeListener(this);
       }
    }
    public void setDebug(boolean enable){
        debug = enable;
        SNMPUtil.setDebug(debug);
    }
    public void setParameterObject(ParameterObject paramparmetrobject) {
        po = paramparmetrobject;
        initializeParameters();        
    }
   
    /**
     * Starts a load for the managed object named in the parameters. The load reads the store by
     * default and reads the device only when needRefresh finds the stored flag set. refresh then
     * empties the rows and starts the loader thread. DEVICE_TYPE must parse as an int, otherwise
     * this throws NumberFormatException.
     */
    public void customInit(Applet apt) {
    	snmpUtil.setParameterObject(this.po);
    	// The buttons stay off until the loader thread succeeds and re-enables them.
    	setBtnState(false);
    	deviceIgmpTF.setText("");
		currentManagedObject = getParameter("ManagedObjectName");
		deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));	
		jTable1.updateUI();
		tableModel.setFromDB(true);
    	if(needRefresh()){
    		tableModel.setFromDB(false);
    	}
    	tableModel.refresh();
    }  	
   
    /**
     * Looks up the refresh flags stored for this device, type and cascade port, and returns true
     * when the AMAIGMPSnooping entry has needRefresh 1. If several entries match, the last one
     * wins; no entry, or any exception (a null userDbApi included), gives false.
     */
    public boolean needRefresh(){
		boolean refresh = false;
    	try {
    		Properties poNeedRefresh = new Properties();
    		poNeedRefresh.setProperty("amaNEName",currentManagedObject);
    		poNeedRefresh.setProperty("neType", String.valueOf(deviceType));
    		poNeedRefresh.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort+"");
			Vector objects = userDbApi.getObjects("CCAMAPVCRefresh",poNeedRefresh);
			Enumeration objEnumeration = objects.elements();
			while (objEnumeration.hasMoreElements()){
				CCAMAPVCRefresh t = (CCAMAPVCRefresh)objEnumeration.nextElement();
				if (t.getTableName().equals("AMAIGMPSnooping")){
					refresh = t.getNeedRefresh() == 1 ? true:false;
				}
			}
    	}catch (Exception e) {
    	e.printStackTrace();
		}
    	return refresh;
    }
    
    public void setBtnState(boolean enable){
		commitBtn.setEnabled(enable);
		cfgBtn.setEnabled(enable);
		RefreshBtn.setEnabled(enable);
    }
    public void destroy() {   	
      if(po != null)
      	po.removeParameterChangeListener(this);
    }
	public void configPerformed(ConfigEvent configevent) {
	}   
    public void parameterChanged(ParameterObject paramparmetrobject) {
    }   
    public void valueChanged(ListSelectionEvent listselectionevent) {
    }
	/**
	 * Returns the first node, in the root's depthFirstEnumeration order, whose text equals the
	 * argument, or null. Node text must be non-null, since equals is called on it.
	 */
	public CheckTreeNode findNode(CheckTreeNode root,String text){
		Enumeration chidren = root.depthFirstEnumeration();
		CheckTreeNode node = null;
		while(chidren.hasMoreElements()){
			node = (CheckTreeNode) chidren.nextElement();
			if(node.getText().equals(text))
				return node;
		}
			return null;
	}   
    /**
     * Stand-alone run in a frame; parameters then come from Utility or from the defaults in
     * getParameter.
     */
    public static void main(String[] args) {
        IGMPSnoopingMgmt igmpSnoopingMgmt = new IGMPSnoopingMgmt();
        igmpSnoopingMgmt.setDebug(true);
        JFrame jframe = new JFrame();
        jframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jframe.getContentPane().add(igmpSnoopingMgmt, BorderLayout.CENTER);
        jframe.pack();
        jframe.setVisible(true);
        SNMPUtil.initForTest(igmpSnoopingMgmt);
    }
    /**
     * Creates the SNMP helper with this panel's result listener, fetches the store API, and binds
     * a new table to IGMPSnoopingTableModel. Columns with an index above 3 are shrunk to width 0
     * unless IPDSLAMConstants.debug is set. With five columns this hides only Bridge Index, which
     * code still reads through getBridgeIndex. The check tree gets a root labelled Port List, and
     * initTree adds its children after each load.
     */
    public void setupDefaultValue(){
    	snmpUtil = new SNMPUtil(applet);
		UIUtil.setAllComponentFont(this);        
    	UIUtil.setAllComponentFont(cfgPanel);
		snmpUtil.removeConfigResultListener();
		snmpUtil.setConfigResultListener(new IGMPSnoopingCfgResultListener());
		
		userDbApi = ClientAPIUtil.getUserStorageAPI() ;	
    	// create the table
    	tableModel= new IGMPSnoopingTableModel(this);
        jTable1 = new JTable(tableModel);
        jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jTable1.getSelectionModel().addListSelectionListener(this);
        jTable1.addMouseListener(new IGMPSnoopingCfgNewTable_mouseAdapter(this));        
       jScrollPane1.getViewport().add(jTable1);
        
        // header renderer that shows a tooltip for each column
        for(int i = 0; i < jTable1.getTableHeader().getColumnModel().getColumnCount(); i++) {
            jTable1.getTableHeader().getColumnModel().getColumn(i).setHeaderRenderer(
               new TipHeaderCellRenderer(this,tableModel));
        }
        
        for (int i = 0; i < jTable1.getColumnCount(); i++) {
	        jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
			if (i > 3 && !IPDSLAMConstants.debug ) {
				jTable1.getColumnModel().getColumn(i).setMaxWidth(0);
				jTable1.getColumnModel().getColumn(i).setMinWidth(0);
				jTable1.getColumnModel().getColumn(i).setPreferredWidth(0);
			}
        }
    	
        rootNode = new CheckTreeNode("Port List",true,false);
        checkTreeModel=new SecurityTreeModel(rootNode);
        checkTree1.setRootVisible(true);
        // Checkbox changes in the tree come back through cellSelected, which pushes the state up
        // to parent nodes.
        checkTree1.addTreeSelectionListener(new IgmpSnoopingCfgNew_treeSelectionAdapter(this));
        ((CheckTreeCellEditor) checkTree1.getCellEditor()).addCellSelectListner(this);
        checkTree1.setModel(checkTreeModel);


    }
   	public void setBusyCursor(){
   		setCursor(UIUtil.getBusyCursor());
   		jTable1.setCursor(UIUtil.getBusyCursor());
   	}
   	public void setNormalCursor(){
   		setCursor(UIUtil.getNormalCursor());
   		jTable1.setCursor(UIUtil.getNormalCursor());
   	}
   	
	/**
	 * Runs CommitDialog with the current ParameterObject and returns its result, showing the busy
	 * cursor meanwhile.
	 */
	public boolean commit() {
		setBusyCursor();
		commitDialog = new CommitDialog(this,applet);
		commitDialog.setParameterObject(po);
		boolean success=commitDialog.commit();
		setNormalCursor();		
		return success;		
	}

    /**
     * Fills the combos on the first call only, while cfgFrame is still null, and builds the modal
     * dialog once. It then presets the controls from the given table row and from the status text
     * before showing the dialog. Because the dialog is modal, setVisible blocks until OK or Cancel
     * hides it.
     */
    public void showCfgDialog(int selRowIndex){     
        if(cfgFrame==null){
        	cfgFrame = new JFrame("Modify IGMP Snooping");
        	Image image = UIUtil.getFrameIcon();
    		cfgFrame.setIconImage(image);
            // Both status combos list ENABLE first, so index 0 means enable in
            // getBridgeIGMPCfgOids; the leave modes are listed in the order 2, 1, 3.
            sysIgmpCb.addItem(new IGMPStatus(ENABLE));
            sysIgmpCb.addItem(new IGMPStatus(DISABLE));
            portIgmpCb.addItem(new IGMPStatus(ENABLE));
            portIgmpCb.addItem(new IGMPStatus(DISABLE));
            portLeaveModeCb.addItem(new LeaveMode(2));
            portLeaveModeCb.addItem(new LeaveMode(1));
            portLeaveModeCb.addItem(new LeaveMode(3)); 
        }
        if(cfgDlg==null){
            cfgDlg = new JDialog(UIUtil.getFrame(this));
            cfgDlg.addComponentListener(new IGMPSnoopingCfgNew_cfgDlg_componentAdapter(this));
            cfgDlg.setSize(600, 420);
            cfgDlg.setTitle("Modify IGMP Snooping Status");
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();       
            // Centres the 600x420 dialog: on a 1280x1024 screen it lands at (340, 302).
            cfgDlg.setLocation(new Point((screenSize.width / 2) - (cfgDlg.getSize().width / 2),
                (screenSize.height / 2) - (cfgDlg.getSize().height / 2)));
            cfgDlg.setModal(true);
            cfgDlg.getContentPane().add(cfgPanel, BorderLayout.CENTER);
        }    
        // When there are rows, the tree is checked from the table selection and the combos take
        // columns 2 and 3 of selRowIndex, matched by equals against the combo items. With no rows,
        // both combos are cleared, and an empty leave mode later makes getBridgeIGMPCfgOids send
        // no bridge values.
        if(jTable1.getRowCount()>0){
            setDefaultSelect4Tree();
            portIgmpCb.setSelectedItem((IGMPStatus)jTable1.getValueAt(selRowIndex,2));
            portLeaveModeCb.setSelectedItem((LeaveMode)jTable1.getValueAt(selRowIndex,3));
        }else{
        	portIgmpCb.setSelectedIndex(-1);
        	portLeaveModeCb.setSelectedIndex(-1);
        }
        // The system status comes from the text field, not from the device. Only the exact text
        // Enable counts as enabled, so an empty field after a failed read presets Disable.
        int igmpStatus = deviceIgmpTF.getText().equals("Enable") ? ENABLE:DISABLE;
        sysIgmpCb.setSelectedItem(new IGMPStatus(igmpStatus));
        cfgDlg.setVisible(true);
    }

    /**
     * Unchecks every node from the root down; returns at once when the model has no root.
     */
    public void clearTreeSelection(CheckTree tree){
    	CheckTreeNode root = (CheckTreeNode)tree.getModel().getRoot();
    	if (root == null)
    		return ;
    	Enumeration enu = root.depthFirstEnumeration();
    	while(enu.hasMoreElements()){
    		CheckTreeNode node = (CheckTreeNode)enu.nextElement();
    		if (node.isChecked()){
    			node.setChecked(false);
    		}
    	}
    }// clearTreeSelection(CheckTree tree)

    /**
     * Checks the tree nodes of the bridges in the selected table rows. The model is reloaded from
     * rootNode between the two clears.
     */
    public void setDefaultSelect4Tree(){
    //     get the bridges selected by user and set them to the tree as default
    	clearTreeSelection(checkTree1);
    	checkTreeModel.reload(rootNode);
    	clearTreeSelection(checkTree1);
		CheckTreeNode root = (CheckTreeNode)checkTree1.getModel().getRoot();
    	int list[]=jTable1.getSelectedRows();
    	for (int i=0;i<list.length;i++){
    		int bridgeIndex=tableModel.getBridgeIndex(list[i]);
    		// Only rows whose bridge has a node get checked; a bridge with no node is passed over.
    		CheckTreeNode node=findNode(root, bridgeIndex);
    		if (node != null){
    			node.setChecked(true);
    			TreePath treePath = new TreePath(node.getPath());
    			// Each node on the path from the root to the bridge is marked checked without
    			// affecting its other children, so the parent port node also shows as checked.
    			for (int k = 0; k < treePath.getPathCount(); k++) { 
    			((CheckTreeNode) treePath.getPathComponent(k)).setCheckedNoAffectChild(true);
    			}   
    			checkTree1.addSelectionPath(treePath);
    			checkTree1.expandPath(treePath);
    			checkTree1.scrollPathToVisible(treePath);
    		}
    	}    	
    }

/**
 * Returns the first node, in depthFirstEnumeration order, whose user object is a Bridge with this
 * index, or null; the instanceof test passes over root and port nodes.
 */
public CheckTreeNode findNode(CheckTreeNode root,int bridgeIndex){
		Enumeration children = root.depthFirstEnumeration();
		CheckTreeNode node;
		while(children.hasMoreElements()){
			node = (CheckTreeNode) children.nextElement();
			if((node.getUserObject()instanceof Bridge) && (((Bridge)(node.getUserObject())).getBridgeIndex()==bridgeIndex))
				return node;
		}
		return null;
}    

    /**
     * Reads the system snooping scalar and returns its integer value. When the query gives null,
     * it logs the helper's last error and returns -1, which callers treat as a failed read.
     */
    public int getSysIgmpStatus(){
		Object var=snmpUtil.queryValues(gsvIgmpSnoopStatusOid,SNMPUtil.QUERY_TYPE_SCALAR);
		if( var == null ){
			logger.error( snmpUtil.getLastErrorString() );
			return -1;
		}
		else
		    return ((SnmpInt)var).intValue();
    }

	/* Rule and subRule settings used when IGMP snooping is enabled:
.1.3.6.1.4.1.3646.1300.8.1.10.1.1.2.RULE_ID : 4(createAndWait)
.1.3.6.1.4.1.3646.1300.8.1.10.1.1.3.RULE_ID : IGMP (SnmpString)
.1.3.6.1.4.1.3646.1300.8.1.10.1.1.6.RULE_ID : 1(traffic statistic disable)
.1.3.6.1.4.1.3646.1300.8.1.10.1.1.15.RULE_ID : 4(createAndWait)

.1.3.6.1.4.1.3646.1300.8.1.10.3.1.7.RULE_ID.SUB_RULE_ID(protocol type fromogy): 
          2(IP type filter)
.1.3.6.1.4.1.3646.1300.8.1.10.3.1.11.RULE_ID.SUB_RULE_ID(destination port compare type): 
          1(discard this port)
.1.3.6.1.4.1.3646.1300.8.1.10.3.1.20.RULE_ID.SUB_RULE_ID(subrule row status): 4(createAndWait)
.1.3.6.1.4.1.3646.1300.8.1.10.1.1.5.RULE_ID : 1(enable)

.1.3.6.1.4.1.3646.1300.8.1.10.10.1.5.MapInterf.STAGE_ID.RULE_ID (row status): 4(createAndWait)
   */	
private Vector getEnableSysIGMPStatusOIDs(int ruleId, int subRuleId, int stageId,String mapInterface) {
		// Builds the enable sequence as a list of groups, each a Vector of {SnmpOID, value} pairs
		// that covertResultVector turns into separate batches. The groups follow the order
		// described above: rule row, sub-rule row, rule status, interface-map row, and last the
		// snooping scalar set to 1. Each later group is indexed by the RULE_ID used in the earlier
		// ones.
		Vector oids=new Vector();
		Vector result=new Vector();
		Object subOids[]=null;
		Vector subOidsVector=new Vector();
// .1.3.6.1.4.1.3646.1300.8.1.10.1.1.2.RULE_ID : 4(createAndWait)
		subOids=new Object[2];
		subOids[0] = new SnmpOID(gsvGfltrRuleActionOid + ruleId );
		subOids[1] = new SnmpInt(4);
		subOidsVector.add(subOids);

// .1.3.6.1.4.1.3646.1300.8.1.10.1.1.3.RULE_ID : IGMP (SnmpString)
		subOids=new Object[2];
		subOids[0] = new SnmpOID(gsvGfltrRuleDescriptionOid + ruleId );
		subOids[1] = new SnmpString("IGMP");
		subOidsVector.add(subOids);

// .1.3.6.1.4.1.3646.1300.8.1.10.1.1.6.RULE_ID : 1(traffic statistic disable)
		subOids=new Object[2];
		subOids[0] = new SnmpOID(gsvGfltrRuleStatsStatusOid + ruleId );
		subOids[1] = new SnmpInt(1);
		subOidsVector.add(subOids);

// .1.3.6.1.4.1.3646.1300.8.1.10.1.1.15.RULE_ID : 4(createAndWait)
		subOids=new Object[2];
		subOids[0] = new SnmpOID(gsvGfltrRuleRowStatusOid  + ruleId );
		subOids[1] = new SnmpInt(4);
		subOidsVector.add(subOids);
		
		// Closing a group: the pairs so far become one entry of result, and a fresh Vector starts
		// the next group.
		result.add(subOidsVector);
		subOidsVector=new Vector();

// .1.3.6.1.4.1.3646.1300.8.1.10.3.1.7.RULE_ID.SUB_RULE_ID(protocol type fromogy): 2(IP type filter)
		subOids=new Object[2];
		subOids[0] = new SnmpOID(gsvGfltrIpSubruleProtoTypeFromOid + ruleId + "."+ subRuleId);
		subOids[1] = new SnmpInt(2);
		subOidsVector.add(subOids);

// .1.3.6.1.4.1.3646.1300.8.1.10.3.1.11.RULE_ID.SUB_RULE_ID(destination port compare type): 1(discard this port)
		subOids=new Object[2];
		subOids[0] = new SnmpOID(gsvGfltrIpSubruleDstPortCmpTypeOid + ruleId + "."+  subRuleId);
		subOids[1] = new SnmpInt(1);
		subOidsVector.add(subOids);

// .1.3.6.1.4.1.3646.1300.8.1.10.3.1.20.RULE_ID.SUB_RULE_ID(subrule row status): 4(createAndWait)
		subOids=new Object[2];
		subOids[0] = new SnmpOID(gsvGfltrIpSubruleRowStatusOid + ruleId + "."+  subRuleId);
		subOids[1] = new SnmpInt(4);
		subOidsVector.add(subOids);

		result.add(subOidsVector);
		subOidsVector=new Vector();
 
// .1.3.6.1.4.1.3646.1300.8.1.10.1.1.5.RULE_ID : 1(enable)
		subOids=new Object[2];
		subOids[0] = new SnmpOID(gsvGfltrRuleStatusOid + ruleId );
		subOids[1] = new SnmpInt(1);
		subOidsVector.add(subOids);

		result.add(subOidsVector);
		subOidsVector=new Vector();

// .1.3.6.1.4.1.3646.1300.8.1.10.10.1.5.MapInterf.STAGE_ID.RULE_ID (row status): 4(createAndWait)
		subOids=new Object[2];
		subOids[0] = new SnmpOID(gsvGfltrIntfMapRowStatusOid + mapInterface + "."+stageId + "."+ruleId );
		subOids[1] = new SnmpInt(4);
		subOidsVector.add(subOids);

		result.add(subOidsVector);
		subOidsVector=new Vector();

		subOids=new Object[2];
		subOids[0] = new SnmpOID(dhcpRelayGroupRelayEnableOid);
		subOids[1] = new SnmpInt(1);
		subOidsVector.add(subOids);
		
		subOidsVector=new Vector();

		subOids=new Object[2];
		subOids[0] = new SnmpOID(gsvIgmpSnoopStatusOid);
		subOids[1] = new SnmpInt(1);
		subOidsVector.add(subOids);

		result.add(subOidsVector);
		return result;		
}//getEnableSysIGMPStatusOIDs(int ruleId, int subRuleId, int stageId, String mapInterface)

/**
 * Builds the teardown in reverse of the enable order: the rule status is set to 2 first; then the
 * interface-map row, the sub-rule row and the rule row are each set to 6 in their own group; last,
 * the snooping scalar is set to 0. Rows indexed under RULE_ID are thus removed before the rule row
 * itself.
 */
private Vector getDisableSysIGMPStatusOIDs(int ruleId, int subRuleId, int stageId,String mapInterface) {
	Vector oids=new Vector();
	Vector result=new Vector();
	Object subOids[]=null;
	Vector subOidsVector=new Vector();

// .1.3.6.1.4.1.3646.1300.8.1.10.1.1.5.RULE_ID : 2(disable)
	subOids=new Object[2];
	subOids[0] = new SnmpOID(gsvGfltrRuleStatusOid + ruleId );
	subOids[1] = new SnmpInt(2);
	subOidsVector.add(subOids);

	result.add(subOidsVector);
	subOidsVector=new Vector();

// .1.3.6.1.4.1.3646.1300.8.1.10.10.1.5.MapInterf.STAGE_ID.RULE_ID (row status): 6(destroy)
	subOids=new Object[2];
	subOids[0] = new SnmpOID(gsvGfltrIntfMapRowStatusOid + mapInterface + "."+ stageId + "." + ruleId );
	subOids[1] = new SnmpInt(6);
	subOidsVector.add(subOids);

	result.add(subOidsVector);
	subOidsVector=new Vector();

// .1.3.6.1.4.1.3646.1300.8.1.10.3.1.20.RULE_ID.SUB_RULE_ID(subrule row status): 6(destroy)
	subOids=new Object[2];
	subOids[0] = new SnmpOID(gsvGfltrIpSubruleRowStatusOid + ruleId + "."+  subRuleId);
	subOids[1] = new SnmpInt(6);
	subOidsVector.add(subOids);

	result.add(subOidsVector);
	subOidsVector=new Vector();
	
	// .1.3.6.1.4.1.3646.1300.8.1.10.1.1.15.RULE_ID : 6(destroy)
	subOids=new Object[2];
	subOids[0] = new SnmpOID(gsvGfltrRuleRowStatusOid  + ruleId );
	subOids[1] = new SnmpInt(6);
	subOidsVector.add(subOids);
	
	result.add(subOidsVector);
	subOidsVector=new Vector();
	
	subOids=new Object[2];
	subOids[0] = new SnmpOID(gsvIgmpSnoopStatusOid);
	subOids[1] = new SnmpInt(0);
	subOidsVector.add(subOids);

	result.add(subOidsVector);
	return result;		
}//getDisableSysIGMPStatusOIDs(int ruleId, int subRuleId, int stageId, String mapInterface)

	//.1.3.6.1.4.1.3646.1300.8.1.8.2.1.2.bridgeId status(SnmpInt)
	//.1.3.6.1.4.1.3646.1300.8.1.8.2.1.3.bridgeId leaveMode(SnmpInt)
	private Vector getBridgeIGMPCfgOids(int oldSysStatus,int sysStatus){
		// Compares the dialog's bridge status and leave mode with the table row of each checked
		// bridge. It returns {OID, value} pairs only for values that differ and records those
		// bridges in cfgBridges. It returns an empty Vector when no leave mode is selected. It
		// returns null, after a warning, when enabling checked bridges while sysStatus (the new
		// system status passed in) is DISABLE; callers then stop and leave the dialog open.
		if (this.cfgBridges == null)
			cfgBridges=new Vector();
		else
			cfgBridges.removeAllElements();
		// Index 0 is ENABLE; any other index, including -1 for no selection, gives DISABLE.
		int portStatus= (portIgmpCb.getSelectedIndex() ==0)?ENABLE:DISABLE;
		// With no selection in the leave-mode combo no bridge values are sent.
		if (portLeaveModeCb.getSelectedItem() == null)
			return new Vector();
		int leaveMode= ((LeaveMode)this.portLeaveModeCb.getSelectedItem()).getLeaveMode();
		// Recorded before any bridge is compared; after a successful set, refreshTable applies
		// these two values to every bridge in cfgBridges.
		newIgmpStatus = portStatus;
		newLeaveMode = leaveMode;
		Vector bridgeOids = new Vector();
		Vector bridgeSelected=getSelectedBridge();
		if (bridgeSelected.size() != 0 && bridgeSelected != null){//bridge be selected
		 	// For example, with the system combo on Disable, the bridge combo on Enable and at
		 	// least one bridge checked, this warns and returns null, whatever the device's current
		 	// system status.
		 	if (portStatus == ENABLE && sysStatus == DISABLE) {
				JOptionPane.showMessageDialog(this,"Please enable system IGMP first!","Warning",JOptionPane.WARNING_MESSAGE);
			 	return null;
			}
		}
		Object[] eachBridgeOids = null;
		int portIndex = -1;
		int bridgeIndex = -1;
		int status = -1;
		int mode = -1;
		int rowIndex = -1;
		
		Enumeration menum=bridgeSelected.elements();
		while (menum.hasMoreElements()){
			Bridge tmp=(Bridge)menum.nextElement();
			bridgeIndex=tmp.getBridgeIndex();
			portIndex=tmp.getPortIndex();
			logger.debug("selected bridge: "+tmp +"; portIndex: " + portIndex+ "; bridgeIndex: " +bridgeIndex);
			// The row is found by bridge index alone, with a linear scan.
			rowIndex = tableModel.findRowByBridgeIndex(bridgeIndex);
			logger.debug("selected rowIndex: " + rowIndex);
			int tableStatus=tableModel.getIgmpStatus(rowIndex);
			int tableMode=tableModel.getLeaveMode(rowIndex);
			
			// A bridge joins cfgBridges when either value differs, but only the differing OIDs are
			// sent: a bridge with status already 1 whose mode changes from 2 to 3 yields a single
			// leave-mode pair.
			if (tableStatus != portStatus || tableMode != leaveMode){
			cfgBridges.add(bridgeIndex+"");
			
				if (tableStatus != portStatus) {
			    	eachBridgeOids = new Object[2];
		    		eachBridgeOids[0] = new SnmpOID(gsvIgmpSnoopPortConfigStatusOid + bridgeIndex);
			        eachBridgeOids[1] = new SnmpInt(portStatus);
					bridgeOids.add(eachBridgeOids);		    	
		        }
			    if (tableMode != leaveMode) {
			    	eachBridgeOids = new Object[2];
		    		eachBridgeOids[0] = new SnmpOID(gsvIgmpSnoopPortConfigLeaveModeOid + bridgeIndex);
			        eachBridgeOids[1] = new SnmpInt(leaveMode);
					bridgeOids.add(eachBridgeOids);		    	
			    }			    	
			}
		} // end while
					
		return bridgeOids;
	}

	// Splits each group of OID/value pairs into chunks of at most 48 varbinds.
	private  static Vector covertResultVector(Vector inputV){
		// Each output entry is an Object[2][] of parallel arrays, SnmpOID[] at index 0 and
		// SnmpVar[] at index 1. Groups never share a chunk: a group of 100 pairs becomes chunks of
		// 48, 48 and 4, a group of 3 stays one chunk of 3, and an empty group adds nothing.
		Vector outputV=new Vector();
        int size=0;
        int offset=0;
        Vector subOids=null;
        Object[] subObj=null;
		for (int i=0;i<inputV.size();i++){
            subOids=(Vector)inputV.elementAt(i);
            size=subOids.size();
            offset=0;
			while (size>48){	
				Object[][] oids=new Object[2][];
				oids[0]=new SnmpOID[48];
				oids[1]=new SnmpVar[48];
				for (int j=0;j<48;j++){
				    subObj=(Object[])subOids.elementAt(offset+j);
				    oids[0][j]=(SnmpOID)subObj[0];
				    oids[1][j]=(SnmpVar)subObj[1];
				}
				outputV.add(oids);					
				size=size-48;					
				offset=offset+48;
			}
			if (size>0){	
				Object[][] oids=new Object[2][];
				oids[0]=new SnmpOID[size];
				oids[1]=new SnmpVar[size];
				for (int j=0;j<size;j++){
				    subObj=(Object[])subOids.elementAt(offset+j);
				    oids[0][j]=(SnmpOID)subObj[0];
				    oids[1][j]=(SnmpVar)subObj[1];
				}
				outputV.add(oids);					
			}
		}	
		return outputV;		
	}

    /**
     * Collects the Bridge user objects of checked nodes in depthFirstEnumeration order, leaving
     * out checked port and root nodes. An unchecked tree gives an empty Vector, never null.
     */
    public Vector getSelectedBridge(){
    	Vector selectedBridges=new Vector();
    	CheckTreeNode root = (CheckTreeNode)checkTree1.getModel().getRoot();
    	Enumeration enu = root.depthFirstEnumeration();
    	while(enu.hasMoreElements()){
    		CheckTreeNode node = (CheckTreeNode)enu.nextElement();
    		String nodeText=node.getText();
    		if (node.isChecked() && (node.getUserObject()instanceof Bridge)){
				selectedBridges.add((Bridge)node.getUserObject());
				}
    	}
			return  selectedBridges;
    }//getSelectedBridge()

    /**
     * Applies the dialog. The current system status comes from the status field and the new one
     * from the system combo. A change either way puts the full enable or disable sequence ahead of
     * any bridge pairs; with no system change, only bridge pairs go out. When nothing differs, the
     * dialog closes and nothing is sent.
     */
    public void cfgIGMPSnooping(){
	    boolean isAvailableForCommit = false;

    	int sysStatus = (this.deviceIgmpTF.getText().equals("Enable")) ? ENABLE:DISABLE;
    	int newStatus = ((IGMPStatus)sysIgmpCb.getSelectedItem()).getIGMPStatus();

		// Drops batches left from an earlier attempt before new ones are added.
		snmpUtil.resetGroupAttributes();
		Vector vec = null;
		if ((sysStatus == DISABLE) && (newStatus==ENABLE)){
		    Vector gvrOids=getEnableSysIGMPStatusOIDs(RULE_ID, SUB_RULE_ID,STAGE_ID,MAP_INTERFACE);
		    Vector va=getBridgeIGMPCfgOids(sysStatus,newStatus);
			if (va == null)
					return;
			// The bridge pairs become one extra group after the system sequence, so they are
			// placed after the snooping scalar.
			if (va != null && va.size()>0)
			    gvrOids.add(va);
			vec = covertResultVector(gvrOids);

			isAvailableForCommit = true;
		  
		}
		else if ((sysStatus == ENABLE) && (newStatus == DISABLE)){
		    Vector gvrOids=getDisableSysIGMPStatusOIDs(RULE_ID, SUB_RULE_ID,STAGE_ID,MAP_INTERFACE);
		    Vector va=getBridgeIGMPCfgOids(sysStatus,newStatus);
			if (va == null)
				return;
			if (va != null && va.size()>0)
			    gvrOids.add(va);
			vec = covertResultVector(gvrOids);

			isAvailableForCommit = true;
		}
		 else{//sysstatus= enable and new status=enable or sysStatus= disable and new status= disable	
		   		Vector allBridgeOids=new Vector();
			   	Vector bridgeOids=getBridgeIGMPCfgOids(sysStatus,newStatus);
					
				if (bridgeOids== null)
						return;	// system IGMP has to be enabled first
				if(bridgeOids!=null && bridgeOids.size()>0){
					allBridgeOids.add(bridgeOids);
					vec=covertResultVector(allBridgeOids);
					isAvailableForCommit = true;
				}			
		}

		// Reached only when getBridgeIGMPCfgOids did not return null; the dialog is hidden before
		// the set starts.
		cfgDlg.setVisible(false);
		setBusyCursor();
		
		try{
		  // IGMPSnoopingCfgResultListener clears the busy cursor once the task reports back; it is
		  // cleared here instead when there is nothing to send or the call throws.
		  if(isAvailableForCommit){
		  	snmpUtil.addGroupAttributes(vec);
			snmpUtil.setValues("ConfigureIGMPTask");	  				
		  }
		  else
		      setNormalCursor();
		}catch(Exception ex){
		    ex.printStackTrace();
			snmpUtil.resetGroupAttributes();
			setNormalCursor();
		}
    }//cfgIGMPSnooping()

     /**
      * Forces a device read: with fromDb false, the loader skips the store, queries every bridge
      * and rewrites the stored records. The buttons stay off until the loader finishes.
      */
     void RefreshBtn_actionPerformed(ActionEvent actionevent) {
		setBtnState(false);
		jTable1.clearSelection();
		deviceIgmpTF.setText("");
		jTable1.revalidate();
		tableModel.setFromDB(false);
		tableModel.refresh();
		
     }

     void cfgBtn_actionPerformed(ActionEvent actionevent) {
         int currRowIndex=jTable1.getSelectedRow();
         // With no row selected, the dialog is preset from row 0.
         int selRowIndex = currRowIndex>=0?currRowIndex:0;
         showCfgDialog(selRowIndex);
     }
     
     /**
      * Acts only when a load has enabled Commit and a row is selected. A single click enables
      * Modify, and a click count of 2 or more opens the dialog for that row.
      */
     void JTableDoubleClicked(MouseEvent e){
        int currRowIndex=jTable1.getSelectedRow();
        if(currRowIndex>=0 && commitBtn.isEnabled()){
        	cfgBtn.setEnabled(true);
			if(e.getClickCount()>=2){
			    showCfgDialog(currRowIndex);
            }
       }
     }

     void cancelBtn_actionPerformed(ActionEvent actionevent) {
         cfgDlg.setVisible(false);
     }

     void okBtn_actionPerformed(ActionEvent actionevent) {
     	jTable1.clearSelection();
        cfgIGMPSnooping();
     }
     
     void commitBtn_actionPerformed(ActionEvent actionevent) {
        commit();
     }
    /**
     * A true new value starts a load through customInit; any other value disables the three main
     * buttons. The value must be a Boolean.
     */
    public void propertyChange(PropertyChangeEvent propertychangeevent) {
        if(((Boolean)propertychangeevent.getNewValue()).booleanValue()==true)
            customInit(null);
        else            
            setBtnState(false);
    }
    
    /**
     * Keeps the dialog at least 600x420: resizing it to 500x500 snaps it back to 600x500.
     */
    void cfgDlg_componentResized(ComponentEvent componentevent) {
        
        Component c = componentevent.getComponent();
        c.setSize(new java.awt.Dimension((c.getSize().width)<600?600:c.getSize().width,
        (c.getSize().height)<420?420:c.getSize().height));
    }
    
    /**
     * Handles the outcome of the ConfigureIGMPTask set. On success, it re-reads the system status
     * and patches only the changed rows through refreshTable. On timeout, it shows a message. On
     * any other failure, it reloads the table and shows the per-varbind results. All paths end by
     * restoring the normal cursor.
     */
    class IGMPSnoopingCfgResultListener implements ConfigResultListener{

		public void setResult(ConfigResultEvent configresultevent) {
		      Vector result = SNMPUtil.getConfigResult(configresultevent);
		      if(SNMPUtil.isConfigSuccess(result)){
			    int sysStatus=getSysIgmpStatus();
			    if(sysStatus!=-1)
			        deviceIgmpTF.setText(MibParams.translate("IGMP Snooping",sysStatus));
			    else
			        deviceIgmpTF.setText("");      
			    // Writes newIgmpStatus and newLeaveMode to the bridges in cfgBridges, both in the
			    // table and in their stored records, without a new device read.
			    tableModel.refreshTable();
		      }
		      else if(SNMPUtil.isTimeOut(result)){
				SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
		      }else
			  {
			  	// refresh reloads with whatever fromDb value the model last had.
			  	tableModel.refresh();
				jTable1.revalidate();
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(jPanel1),result);
	    		setNormalCursor();		
			  }
    		setNormalCursor();		
		}
    }
    void treeSelection_valueChanged(TreeSelectionEvent treeselectionevent) {

    }
    
    /**
     * Propagates a checkbox change upward: checking a node marks its parents, and unchecking calls
     * setParentNodeNoChecked on it.
     */
    public void cellSelected(CheckTreeNode cktreenode) {
        if(cktreenode.isChecked()){
            cktreenode.setParentNodeChecked();
        }else{
            cktreenode.setParentNodeNoChecked();
        }
    }
    
   	/**
   	 * Enter on a focused, enabled button runs the same action as a click; the action methods
   	 * ignore the null event they get.
   	 */
   	public void RefreshBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && RefreshBtn.hasFocus()&& RefreshBtn.isEnabled()) 
			RefreshBtn_actionPerformed(null);
	}	

	public void cfgBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && cfgBtn.hasFocus()&& cfgBtn.isEnabled()) 
			cfgBtn_actionPerformed(null);
	}	
	public void commitBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && commitBtn.hasFocus()&& commitBtn.isEnabled()) 
			commitBtn_actionPerformed(null);
	}	
	public void okBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && okBtn.hasFocus()&& okBtn.isEnabled()) 
			okBtn_actionPerformed(null);
	}	
	public void cancelBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && cancelBtn.hasFocus()&& cancelBtn.isEnabled()) 
			cancelBtn_actionPerformed(null);
	}	

	/**
	 * Header renderer that draws each column name centred in 12-point SansSerif and sets the
	 * tooltip from IGMPSnoopingTableModel.getColumnTipText for that column index.
	 */
	static class  TipHeaderCellRenderer extends JLabel
		implements TableCellRenderer 
	{
		AbstractTableModel tableModel=null;
		public TipHeaderCellRenderer(IGMPSnoopingMgmt frame,AbstractTableModel tabModel) {
			tableModel=tabModel;
		}
		public Component getTableCellRendererComponent(JTable table,
			Object value,
			boolean isSelected,
			boolean hasFocus,
			int row,
			int column) 
		{
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			setFont(new Font("SansSerif", Font.PLAIN, 12));
			setText(value.toString());
			setHorizontalAlignment(SwingConstants.CENTER);
			if (tableModel instanceof IGMPSnoopingTableModel)
				setToolTipText(((IGMPSnoopingTableModel)tableModel).getColumnTipText(column));
			return this;
		}
	}	

/**
 * Row store for the table. db holds one Vector per bridge with Port, PVC, IGMPStatus, LeaveMode
 * and an Integer bridge index in columns 0 to 4. getRowCount, getValueAt and refresh lock db
 * because the loader thread fills it while Swing reads it. SortInterface lets Sort.quickSort order
 * the rows.
 */
static class IGMPSnoopingTableModel extends AbstractTableModel implements Runnable, SortInterface {
	private String[] columnName;
	/**
	 * The constructor fills oidGroup with the status and leave-mode prefixes. getDataFromDevice
	 * appends a bridge index to each and reads values[0] as status and values[1] as leave mode, so
	 * the order matters.
	 */
	private String[] oidGroup = null;
	private String rootOid = ".1.3.6.1.4.1.3646.1300.8.1.8.2.1.2.";
	private Vector db;
	private Thread thisThread;
	/**
	 * Picks the loader's first source; customInit and RefreshBtn_actionPerformed set it before
	 * each refresh.
	 */
	private boolean fromDb = true;
	/**
	 * Column indices that lt compares in turn; set by sort(int[], boolean).
	 */
	int [] currSortColumn;
	private String [] columnTipText;

	private IGMPSnoopingMgmt outer;
	public IGMPSnoopingTableModel(IGMPSnoopingMgmt frame) {
		outer = frame;
		columnName = new String[] {
			"Port ID","VPI/VCI","IGMP Snooping Status","Leave Mode","Bridge Index" 
		};
		oidGroup = null;
		rootOid = ".1.3.6.1.4.1.3646.1300.8.1.8.2.1.2.";
		db = new Vector();
		thisThread=null;
		fromDb=true;
		// Indexed like columnName; the hidden Bridge Index column has an empty tip.
		columnTipText = new String[] {
				"The port index",
				"The pvc",
				"This object specifies whether or not IGMP Snooping is to be enabled on the port",
				"This object specifies Igmp Snooping Leave message processing mode for the port",
				""
			};
		//   .1.3.6.1.4.1.3646.1300.8.1.8.2.1.2.bridgeId status(SnmpInt)
		//   .1.3.6.1.4.1.3646.1300.8.1.8.2.1.3.bridgeId leaveMode(SnmpInt)

		oidGroup = new String[] {
				".1.3.6.1.4.1.3646.1300.8.1.8.2.1.2.",
				".1.3.6.1.4.1.3646.1300.8.1.8.2.1.3."
		};
	}
	public String getColumnTipText(int col) {
		return columnTipText[col];
	}
	/**
	 * Typed row accessors; each casts its fixed column (0 Port, 1 PVC, 2 IGMPStatus, 3 LeaveMode,
	 * 4 Integer) and throws ArrayIndexOutOfBoundsException for a row outside db.
	 */
	public int getPortIndex(int rowIndex) {
		return ((Port)((Vector)db.get(rowIndex)).get(0)).getIndex();
	}
	public int getBridgeIndex(int rowIndex) {
		return ((Integer)((Vector)db.get(rowIndex)).get(4)).intValue();
	}
	public int getVpi(int rowIndex) {
		return ((PVC)((Vector)db.get(rowIndex)).get(1)).getVpi();
	}
	public int getVci(int rowIndex) {
		return ((PVC)((Vector)db.get(rowIndex)).get(1)).getVci();
	}
	public int getIgmpStatus(int rowIndex) {
		return ((IGMPStatus)((Vector)db.get(rowIndex)).get(2)).getIGMPStatus();
	}
	public int getLeaveMode(int rowIndex) {
		return ((LeaveMode)((Vector)db.get(rowIndex)).get(3)).getLeaveMode();
	}
	public void setFromDB(boolean param) {
		fromDb=param;
	}
	public int getRowCount() {
		int count=0;
		synchronized (db) {
			count=db.size();
		}
		return count;

	}

	public int getColumnCount() {
		return columnName.length;
	}

	public Object getValueAt(int row, int column) {
		Object obj;
	    synchronized (db) {
	        obj=((Vector)db.get(row)).get(column);
	    }
		return obj;

	}

	/**
	 * Replaces a cell without firing an event; refreshTable calls fireTableDataChanged after its
	 * updates.
	 */
	public void setValueAt(Object value, int row, int column) {
		((Vector)db.get(row)).set(column ,value);
	}

	public Class getColumnClass(int columnIndex) {
		return columnName[columnIndex].getClass();
	}

	public String getColumnName(int column) {
		return columnName[column];
	}
    /**
     * Empties the rows under the db lock, then starts a new loader. Both loaders only append to
     * db, so this clear keeps a reload from duplicating rows.
     */
    public void refresh(){
    	synchronized(db) {
    		db.clear();
    	}
    	start();
    }

	/**
	 * Returns the first row whose bridge index matches, or -1; being a linear scan, it needs no
	 * sort order.
	 */
	public int findRowByBridgeIndex(int bridgeIndex) {
		int last=getRowCount()-1;
		int mid=-1;
		for(int i=0;i<=last;i++)
			if (bridgeIndex == getBridgeIndex(i))
			    return i;
		return -1;
	}
/**
 * Dispatches by port. Ports above 48 are looked for only in rows 0 and 1, by linear scan; other
 * ports go to the ranged search over rows 1 to the last row, which leaves row 0 out.
 */
public int findRowByBridgeIndex(int portIndex,int bridgeIndex) {
			if (portIndex > 48)
	    	    return findRowWhenSamePortIndex(0,1,portIndex,bridgeIndex);// multicast port ids 49 and 50 are only looked up in the first two rows
	    	else
				return findRowByBridgeIndex(1,getRowCount()-1,portIndex,bridgeIndex);
}
/**
 * Binary search on port index over rows fr..to, relying on the rows being sorted by port and then
 * bridge index, as run leaves them. Once a row with the right port is hit, a different bridge
 * index narrows the search to at most seven rows on one side. For example, mid 20 holding a larger
 * bridge index searches rows max(fr,13) to 19. Returns -1 once fr passes to.
 */
public int findRowByBridgeIndex(int fr,int to,int portIndex,int bridgeIndex) {
		
    	if (fr > to)
    		return -1;
    	int mid=(fr+to)/2;
		int midBridgeId=getBridgeIndex(mid);
		int midPortId=getPortIndex(mid);
		
		if (midPortId < portIndex)
		    return findRowByBridgeIndex(mid+1, to,portIndex,bridgeIndex);
		if (midPortId > portIndex)
		    return findRowByBridgeIndex(fr, mid-1,portIndex,bridgeIndex);
		if (midBridgeId == bridgeIndex)
		    return mid;	
		if (midBridgeId > bridgeIndex){
			mid=findRowByBridgeIndex(Math.max(fr,mid-7), mid-1,portIndex, bridgeIndex);
			return mid;
		}
		if (midBridgeId < bridgeIndex){
			mid=findRowByBridgeIndex(mid+1,Math.min(to,mid+7), portIndex,bridgeIndex);
			return mid;
		}
		return -1;	
}
    
// linear search of the rows fr..to for a row with the given port and bridge index
private int findRowWhenSamePortIndex(int fr,int to,int portIndex,int bridgeIndex) {
		int bridgeId=-1;
		for (int i=fr;i<=to;i++){
			bridgeId=getBridgeIndex(i);
			if (getPortIndex(i)== portIndex)
			    if (bridgeId == bridgeIndex)
					return i;					
		}	
		return -1;			
}
    
	/**
	 * Stops a still-running loader with Thread.stop, then starts a fresh thread that runs this
	 * model's run.
	 */
	public void start() {
		if (thisThread != null && thisThread.isAlive())
			thisThread.stop();
		thisThread=null;
		thisThread=new Thread(this);
		thisThread.start();		
	}
	
	/**
	 * Loader thread. With fromDb set, it first tries the store; it then always reads the system
	 * status. A failed status read shows a timeout or error message, leaves only Refresh enabled,
	 * and stops before any device read. Only when the store gave nothing, or fromDb is false, does
	 * it read the bridges from the device. A successful load sorts the rows, rebuilds the tree
	 * from bridgesCreated and enables the buttons.
	 */
	public void run() {
		outer.setBusyCursor();
        boolean getDBSuccess = false;
		if(fromDb) {
	        getDBSuccess=getDataFromDB();

       	   if(getDBSuccess) {
		        // Sorting on columns 0 and 4 gives the port-then-bridge order that the ranged
		        // findRowByBridgeIndex expects.
		        outer.tableModel.sort(new int[]{0,4},true);
		        // The updateUI calls are queued to the Swing event thread through invokeLater.
		        javax.swing.SwingUtilities.invokeLater(new Runnable() { public void run() { outer.jTable1.updateUI(); } });
		        clearTree();
				initTree();	
				javax.swing.SwingUtilities.invokeLater(new Runnable() { public void run() { outer.checkTree1.updateUI(); } });
				outer.setBtnState(true);
        	}
	    }
	    int status=outer.getSysIgmpStatus();

        if(status!=-1)
            outer.deviceIgmpTF.setText(MibParams.translate("IGMP Snooping",status));
        else {
        	if (outer.snmpUtil.getLastErrorCode()== SNMPUtil.TIMEOUT){
       			SNMPUtil.showStatus(UIUtil.getWindow(outer.jPanel1),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
       		}else
		       SNMPUtil.showStatus(UIUtil.getWindow(outer.jPanel1),"Query Result",outer.snmpUtil.getLastErrorString(),0);
            outer.setBtnState(false);
            outer.RefreshBtn.setEnabled(true);
            outer.deviceIgmpTF.setText("");
            outer.setNormalCursor();
            
            return;
        }
        		
        
        if(!getDBSuccess) {
        // get data from device return true, db already updated, so no need to update db 
        	if( getDataFromDevice()) {
		        outer.tableModel.sort(new int[]{0,4},true);
				javax.swing.SwingUtilities.invokeLater(new Runnable() { public void run() { outer.jTable1.updateUI(); } });		        				        
		        clearTree();
				initTree();	
				javax.swing.SwingUtilities.invokeLater(new Runnable() { public void run() { outer.checkTree1.updateUI(); } });
				outer.setBtnState(true);
        	}        
        }

   		outer.jTable1.revalidate();        
		outer.RefreshBtn.setEnabled(true);
		outer.setNormalCursor();		
	}
	
   /**
    * After a successful set, writes newIgmpStatus and newLeaveMode into the table rows whose
    * bridge index is in cfgBridges, and into the matching stored record. The record is found by
    * deviceType, managed object name, cascade port and bridge index joined by tabs. A missing
    * record is skipped, and a store error is logged, not rethrown.
    */
   private void refreshTable(){
	   for(int i=0;i<outer.jTable1.getRowCount();i++){
			int temBridgeIndex =outer.tableModel.getBridgeIndex(i);
			if(outer.cfgBridges.contains(temBridgeIndex+"")){
				outer.tableModel.setValueAt(new IGMPStatus(outer.newIgmpStatus),i,2);
				outer.tableModel.setValueAt(new LeaveMode(outer.newLeaveMode),i,3);
				
				try{
					String key = outer.deviceType+"\t" + outer.currentManagedObject +"\t"+ AMA1011SDChassis.currentPagePort+"\t"+temBridgeIndex;	
					CCAMAIGMPSnooping t = (CCAMAIGMPSnooping)outer.userDbApi.getObject(key,outer.tableName);
					if(t != null){
						t.setIgmpStatus(outer.newIgmpStatus);
						t.setLeaveMode(outer.newLeaveMode);
						outer.userDbApi.updateObject(t,key);
					}
		    	}catch(Exception ex){
		    		ex.printStackTrace();
		        	outer.logger.fatal(ex);
		    	}

			}
	   }//end for
	   outer.tableModel.fireTableDataChanged();
   }//end refreshTable()

	/**
	 * Deletes the stored snooping records for this device name, type and cascade port. An error is
	 * printed and ends the loop, so later records stay.
	 */
	public void clearDbTable(){
		try{
			Properties prop =new Properties();
			prop.setProperty("deviceName",outer.currentManagedObject);
			prop.setProperty("deviceType",String.valueOf(outer.deviceType));
            prop.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort+"");

			Vector v = new Vector();
			v= outer.userDbApi.getObjects(outer.tableName,prop);
			if(v==null || v.size()==0)
				return;
			Object obj=null;
			for(int i=0;i<v.size();i++){
				obj=(CCAMAIGMPSnooping)v.elementAt(i);
				outer.userDbApi.deleteObject(obj,((CCAMAIGMPSnooping)obj).getKey());
			} 
		}catch(Exception ex){
    		ex.printStackTrace();
		}    	  	
    } 
	/**
	 * Removes all bridge and port nodes under the root; run calls it before initTree so that nodes
	 * are not added twice.
	 */
	public void clearTree(){
		CheckTreeNode root = (CheckTreeNode)outer.checkTree1.getModel().getRoot();
		root.removeAllChildren();
	}    
	/**
	 * Adds one bridge node per bridgesCreated entry through SecurityTreeModel.addBridgeNode.
	 */
	public void initTree(){
	    CheckTreeNode root = (CheckTreeNode)outer.checkTree1.getModel().getRoot();
		for(int i=0;i<outer.bridgesCreated.size();i++){
					outer.checkTreeModel.addBridgeNode((Bridge)outer.bridgesCreated.elementAt(i));
		}

	}
	/**
	 * Returns false when there is no store, when it has no rows, or on any error, so the caller
	 * falls back to the device. Rows are queried by deviceName, deviceType and cascade port.
	 */
	public boolean getDataFromDB() 
	{
		if(outer.userDbApi==null)
			return false;

		// bridgesCreated is rebuilt from the stored rows; contains leaves out a Bridge equal to
		// one already added.
		if(outer.bridgesCreated.size() > 0) {
			outer.bridgesCreated.removeAllElements();
		}	
				
		Vector   v = new Vector();

		Properties prop =new Properties();
		prop.setProperty("deviceName",outer.currentManagedObject);
		prop.setProperty("deviceType",String.valueOf(outer.deviceType));
		prop.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort+"");
		try{
			v=outer.userDbApi.getObjects(outer.tableName,prop);
			if(v==null || v.size()==0)
				return false;
				
			Object obj=null;
			Vector row=null;
				
			for(int i=0;i<v.size();i++){
				obj=(CCAMAIGMPSnooping)v.elementAt(i);
					
				CCAMAIGMPSnooping t=(CCAMAIGMPSnooping)obj;
				
				    // The row layout must match the column order: Port, PVC, IGMPStatus,
				    // LeaveMode, bridge index.
				    row = new Vector();	
					int bridgeIndex1 = t.getBridgeId();
					int portIndex =(t.getPortIndex());		
					int bridgeStatus  =t.getIgmpStatus();
					int bridgeLeaveMode = t.getLeaveMode();
					row.addElement(new Port(portIndex));
					row.addElement(new PVC(t.getVpi(),t.getVci()));
					row.addElement(new IGMPStatus(bridgeStatus));
					row.addElement(new LeaveMode(bridgeLeaveMode));
					row.addElement(new Integer(bridgeIndex1));
					db.addElement(row);
					outer.jTable1.revalidate();
					Bridge key =  new Bridge(portIndex,bridgeIndex1,t.getVpi(),t.getVci());
					if(!outer.bridgesCreated.contains(key)){
						outer.bridgesCreated.addElement(key);	
					}
				
			}//end for
		}catch(Exception ex){
    		ex.printStackTrace();
			return false;
		}    

		return true;
             
	} // end getDataFromDB
	
	/**
	 * Adds one record for the bridge under the current cascade port, keyed by the record's own
	 * getKey. A failed add is only printed, so the table can show a row the store lacks.
	 */
	private void saveIGMPSnooping2DB(int deviceType, String managedName, int portId, int vpi, int vci, int bridgeIndex,int igmpStatus,int leaveMode){
	    CCAMAIGMPSnooping table= new CCAMAIGMPSnooping();	
	    table.setDeviceType(deviceType);
		table.setDeviceName(managedName);
		table.setPortIndex(portId);
		table.setAmaCascadPort(AMA1011SDChassis.currentPagePort);
		table.setVpi(vpi);
		table.setVci(vci);
		table.setBridgeId(bridgeIndex);
		table.setIgmpStatus(igmpStatus);
		table.setLeaveMode(leaveMode);
	    
	    String key=table.getKey();
		try{
			outer.userDbApi.addObject(table,key);
		}catch(Exception ex){
    		ex.printStackTrace();
		}    	
	}

	/**
	 * Rebuilds the rows from the device. It first clears the AMAIGMPSnooping refresh flag and
	 * deletes the stored snooping records. It then walks the stored PVC records, querying status
	 * and leave mode for each bridge index and appending a row and a stored record for each
	 * answer. A timeout shows a message and returns false partway, keeping the rows read so far. A
	 * null answer without a timeout skips that bridge. With no stored PVC records, it asks the
	 * user to refresh PVCs first and returns false.
	 */
	public boolean getDataFromDevice() 
	{
		try {
    		Properties poNeedRefresh = new Properties();
    		poNeedRefresh.setProperty("amaNEName",outer.currentManagedObject);
    		poNeedRefresh.setProperty("neType", String.valueOf(outer.deviceType));
    		poNeedRefresh.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort+"");
    		Vector objects = userDbApi.getObjects("CCAMAPVCRefresh",poNeedRefresh);
			Enumeration objEnumeration = objects.elements();
			while (objEnumeration.hasMoreElements()){
				CCAMAPVCRefresh t = (CCAMAPVCRefresh)objEnumeration.nextElement();
				if(t.getTableName().equals("AMAIGMPSnooping")) {
					// Zeroing the flag makes the next customInit read the store instead of the
					// device.
					t.setNeedRefresh(0);
					userDbApi.updateObject(t,t.getKey());
				}
			}
    	}catch (Exception e) {
    	e.printStackTrace();
		}
		
		clearDbTable() ;	

		if(outer.bridgesCreated.size() > 0) {

			outer.bridgesCreated.removeAllElements();
		}	
		Vector v=null;

			Properties prop =new Properties();
			prop.setProperty("neName",outer.currentManagedObject);
			prop.setProperty("neType",String.valueOf(outer.deviceType));
            prop.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort+"");
            try{
				v= outer.userDbApi.getObjects("CCAMAPVC",prop);
			}catch(Exception ex){
	    		ex.printStackTrace();
			}    
			if(v==null || v.size()==0){
				SNMPUtil.showStatus(UIUtil.getWindow(outer.jPanel1),"Information","Please refresh pvc first.",0);
				return false;
			}
			int portIndex = -1;
			int bridgeIndex = -1;
			int vpi = -1;
			int vci = -1;
			int status = -1;
			int mode = -1;
			Object obj=null;
			Vector row=null;
			for(int i=0;i<v.size();i++){
				obj=(CCAMAPVC)v.elementAt(i);
				CCAMAPVC t=(CCAMAPVC)obj;
				portIndex = t.getPortIndex();
				bridgeIndex = t.getBridgeIndex();
				vpi = t.getVpi();
				vci = t.getVci();
				//find status and mode
		    	
		    	SnmpOID[] oids = new SnmpOID[oidGroup.length];
				for ( int j = 0; j < oidGroup.length; j++)
					oids[j] = new SnmpOID( oidGroup[j] + bridgeIndex );
				SnmpVar[] values = (SnmpVar[])(outer.snmpUtil.queryValues( oids, SNMPUtil.QUERY_TYPE_MULTI));

				if( values != null ){
					status = ((SnmpInt)values[0]).intValue();
					mode = ((SnmpInt)values[1]).intValue();
				    row = new Vector();
					row.add(new Port(portIndex));
					row.add(new PVC(vpi,vci));
					row.add(new IGMPStatus(status));
					row.add(new LeaveMode(mode));
					row.add(new Integer(bridgeIndex));
				
					db.add(row);
					outer.jTable1.revalidate();
					Bridge key = new Bridge(portIndex,bridgeIndex,vpi,vci);
					outer.bridgesCreated.addElement(key);
                
					saveIGMPSnooping2DB(outer.deviceType,outer.currentManagedObject,portIndex,vpi,vci,bridgeIndex,status,mode);
				}else{
					if( outer.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT ){
						SNMPUtil.showStatus(UIUtil.getWindow(outer.jPanel1),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
						return false;			
					}
					else // Some bridges of devide are not created.
					{
					// do nothing
					}
				}				
							
			}//end for(int i=0;i<v.size();i++)


			// Two bridges outside the PVC records are read as well: bridge 385 is shown as port 49
			// and bridge 386 as port 50, both with VPI/VCI 0.
			for(int i=385;i<=386;i++){
				portIndex = (i==385)?49:50;
				bridgeIndex = i;
				vpi = 0;
				vci = 0;
				//find status and mode

		    	SnmpOID[] oids = new SnmpOID[oidGroup.length];
				for ( int j = 0; j < oidGroup.length; j++)
					oids[j] = new SnmpOID( oidGroup[j] + bridgeIndex );
				SnmpVar[] values = (SnmpVar[])(outer.snmpUtil.queryValues( oids, SNMPUtil.QUERY_TYPE_MULTI));

				if( values != null ){
					status = ((SnmpInt)values[0]).intValue();
					mode = ((SnmpInt)values[1]).intValue();
					row = new Vector();
					row.add(new Port(portIndex));
					row.add(new PVC(vpi,vci));
					row.add(new IGMPStatus(status));
					row.add(new LeaveMode(mode));
					row.add(new Integer(bridgeIndex));
					
					db.add(row);
					outer.jTable1.revalidate();
					Bridge key = new Bridge(portIndex,bridgeIndex,vpi,vci);
					outer.bridgesCreated.addElement(key);
				
					saveIGMPSnooping2DB(outer.deviceType,outer.currentManagedObject,portIndex,vpi,vci,bridgeIndex,status,mode);
				}else{
					if( outer.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT ){
						SNMPUtil.showStatus(UIUtil.getWindow(outer.jPanel1),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
						return false;
					}
					else // Some bridges of devide are not created.
					{
					// do nothing
					}
				}								
			}//end for
			return true;
	}//end getDataFromDevice
	
	
 	/**
 	 * Sorting works on row positions: each element is just its index, and lt compares the rows at
 	 * those positions.
 	 */
 	public Object elementAt(int index){
 		return new Integer(index);
 	}
 	/**
 	 * True when row obj1 sorts before row obj2. The columns in currSortColumn are compared in turn
 	 * with compareTo, and the first non-zero result decides; equal rows, or no sort columns set,
 	 * give false. Cell values are cast to Comparable.
 	 */
 	public boolean lt(Object obj1,Object obj2){
		if(currSortColumn!=null){
			for(int i=0;i<currSortColumn.length;i++){
				Comparable value1=(Comparable)getValueAt(((Integer)obj1).intValue(),currSortColumn[i]);
				Comparable value2=(Comparable)getValueAt(((Integer)obj2).intValue(),currSortColumn[i]);
				int result=value1.compareTo(value2);
				if( result>0)
				    return false;
				else if(result <0)		    	
				    return true;	    		    
			}
		}    		
    		return false;
    }
    public void sort(int column ,boolean order){
    	return;
    }
	/**
	 * Stores the columns for lt, then quick-sorts rows 0 to getRowCount()-1 through elementAt, lt
	 * and swap.
	 */
	public void sort(int [] column,boolean order) {
		this.currSortColumn = column;		
    	Sort.quickSort((SortInterface)this, 0, getRowCount()-1);
	}
    /**
     * Exchanges two row Vectors in db and fires an update event for each of the two rows.
     */
    public void swap(int i, int j) {

		Vector ve = db;

		Object tempSwap=ve.get(i);
		ve.set(i,ve.get(j));
		ve.set(j,tempSwap);
			fireTableRowsUpdated(i,i);
			fireTableRowsUpdated(j,j);			
    }	
}




}
