/*
 * A Swing panel that lists each bridge of a DSL device with its IGMP snooping status and leave
 * mode, and changes those values together with the device-wide IGMP snooping switch over SNMP. The
 * inner table model loads rows on its own thread. It reads them from user-storage records, or,
 * when a refresh flag is set or the user presses Refresh, it queries the device for every bridge
 * in the stored PVC records and rewrites storage. The modify dialog works on the bridges checked
 * in a tree built from the same rows. Pressing OK sends one grouped SNMP set, and its result
 * listener patches the changed rows in the table and in storage. setupDefaultValue, run from the
 * constructors, must come before customInit, which needs the parameter object and starts the load.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.beans.configuration.ConfigEvent;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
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
import javax.swing.JOptionPane;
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
 * Serves as a pluggable screen through CustomInterface: the host sets properties or a parameter
 * object, then calls customInit. It also listens for the card's "powerOn" property and for
 * check-tree cell clicks.
 */
public class IGMPSnoopingMgmt extends JPanel
                               implements CustomInterface,
                                          ListSelectionListener,
                                          ParameterChangeListener,
                                          PropertyChangeListener,
                                          CheckCellSelectedListener
{

    /**
     * DSL port count for the device type, set in customInit. The two-index row lookup in the table
     * model uses it to choose between a short linear scan and a binary search.
     */
    private int ports;
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Parameter source that getParameter checks before the applet or the global utility;
     * setParameterObject replaces it.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil snmpUtil = null;
    
    /**
     * A new dialog is created on each commit; the field holds only the latest one.
     */
    CommitDialog commitDialog = null;
    JScrollPane jScrollPane1 = new JScrollPane();
    JPanel jPanel1 = new JPanel();
    Border border1;
    JTable jTable1 = new JTable();
    /**
     * Bridges found by the last load, in load order; initTree builds the check-tree nodes from
     * this list, so it must be filled before the tree is rebuilt.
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
    /**
     * Bridge-level status choices in the modify dialog; showCfgDialog adds its items the first
     * time it runs.
     */
    JComboBox portIgmpCb = new JComboBox();
    Border border2;
    Border border3;
    /**
     * Created once and reused; showCfgDialog adds cfgPanel to it on creation.
     */
    private JDialog cfgDlg = null;
    /**
     * Created on the first showCfgDialog call; its null test guards the one-time filling of the
     * three combo boxes.
     */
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
    /**
     * Read-only display of the device-wide status text; showCfgDialog and cfgIGMPSnooping compare
     * it with "Enable" to infer the current device state, so an empty text counts as disabled.
     */
    JTextField deviceIgmpTF = new JTextField();
    /**
     * Keeps customInit from adding the "powerOn" listener again on later calls.
     */
    private boolean registered = false;
    /**
     * When true, customInit and destroy skip the "powerOn" listener handling; main sets it for
     * standalone runs.
     */
    private boolean debug = false;
    
    boolean runLastSysIgmpEnable = false;
    /**
     * The integer values carried by IGMPStatus items and compared with what the device returns for
     * the status objects.
     */
    private static final int ENABLE = 1;
    private static final int DISABLE = 0;
    JScrollPane jScrollPane2 = new JScrollPane();
    JPanel jPanel6 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    CheckTree checkTree1 = new CheckTree();
    /**
     * Fixed root of the check tree; clearTree and initTree replace only its children.
     */
    CheckTreeNode rootNode;
    SecurityTreeModel checkTreeModel;

    /**
     * Device name taken from the "ManagedObjectName" parameter; it forms part of every storage
     * query and record key.
     */
    private String currentManagedObject = null;
    /**
     * Replaced in customInit by the DEVICE_TYPE parameter; it is used in storage queries and in
     * the key built in refreshTable.
     */
    private int deviceType = 3;
    /**
     * Name of the storage table for per-bridge IGMP records, used by the load, save, update and
     * clear steps.
     */
    private String tableName = "AMAIGMPSnooping";

    /**
     * Static, so it is shared by every instance of the panel; setupDefaultValue fetches it and
     * needRefresh and the table model use it.
     */
    private static UserStorageAPI userDbApi =null;

    private Logger logger = AskeyLogger.getLogger(IGMPSnoopingMgmt.class.getName());

    /**
     * Fixed indexes appended to the filter-rule OIDs; with RULE_ID 1 the rule row status OID
     * becomes gsvGfltrRuleRowStatusOid + "1".
     */
    private static final int RULE_ID = 1;
    private static final int SUB_RULE_ID = 1;
    private static final int STAGE_ID = 1;
    private static final String MAP_INTERFACE = "4294967295";

    /**
     * Values chosen in the dialog, recorded by getBridgeIGMPCfgOids so that refreshTable can apply
     * them after the device reports success.
     */
    private int newIgmpStatus = -1;
    private int newLeaveMode = -1;
    /**
     * Bridge indexes, as strings, whose values were actually sent in the last set; refreshTable
     * matches rows against it with bi + "".
     */
    private Vector cfgBridges=null;

    /**
     * Ends in ".0" and is queried as a scalar; the prefixes below end in "." and get a row index
     * appended.
     */
    private static final String gsvIgmpSnoopStatusOid                  = ".1.3.6.1.4.1.4900.1.2.10.8.1.6.0";
    private static final String gsvIgmpSnoopPortConfigStatusOid        = ".1.3.6.1.4.1.4900.1.2.10.8.2.1.2.";
    private static final String gsvIgmpSnoopPortConfigLeaveModeOid     = ".1.3.6.1.4.1.4900.1.2.10.8.2.1.3.";
    private static final String gsvGfltrRuleActionOid = ".1.3.6.1.4.1.4900.1.2.10.10.1.1.2.";
    private static final String gsvGfltrRuleDescriptionOid = ".1.3.6.1.4.1.4900.1.2.10.10.1.1.3.";
    private static final String gsvGfltrRuleStatsStatusOid = ".1.3.6.1.4.1.4900.1.2.10.10.1.1.6.";
    private static final String gsvGfltrRuleRowStatusOid = ".1.3.6.1.4.1.4900.1.2.10.10.1.1.12.";
    private static final String gsvGfltrIpSubruleProtoTypeFromOid = ".1.3.6.1.4.1.4900.1.2.10.10.3.1.7.";
    private static final String gsvGfltrIpSubruleDstPortCmpTypeOid = ".1.3.6.1.4.1.4900.1.2.10.10.3.1.11.";
    private static final String gsvGfltrIpSubruleRowStatusOid = ".1.3.6.1.4.1.4900.1.2.10.10.3.1.16.";
    private static final String gsvGfltrRuleStatusOid = ".1.3.6.1.4.1.4900.1.2.10.10.1.1.5.";
    private static final String gsvGfltrIntfMapRowStatusOid = ".1.3.6.1.4.1.4900.1.2.10.10.10.1.5.";
    private static final String dhcpRelayGroupRelayEnableOid = ".1.3.6.1.4.1.3646.1300.300.8.1.1.1.0";

    JLabel jLabel1 = new JLabel();
    JComboBox portLeaveModeCb = new JComboBox();
    /**
     * Builds the UI and helpers through init; any exception is printed, not rethrown.
     */
    public IGMPSnoopingMgmt()
    {
        try
        {
            init();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    public IGMPSnoopingMgmt(Applet applet)
    {
        // Stored before init so that setupDefaultValue hands this applet to the new SNMP helper.
        this.applet = applet;
        try
        {
            init();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * setupDefaultValue runs even when jbInit throws, so the SNMP helper and table model still
     * exist after a layout failure.
     */
    public void init()
    {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
        setupDefaultValue();
    }
    /**
     * Lookup order is the parameter object, then the applet (or the global utility when there is
     * no applet), then the fixed defaults below. For example, with neither source set, "PORT"
     * yields "161" and "DEVICE_TYPE" yields "5"; a name with no default returns null.
     */
    public String getParameter(String paraName)
    {
        if(po!=null && po.getParameter(paraName)!=null)
        {
            return (String)po.getParameter(paraName);
        }
        String value = null;
        if(applet!=null)
            value = applet.getParameter(paraName);
        else
            value = (String)Utility.getParameter(paraName);
        if(value==null)
        {
            if(paraName.equals("HOST"))
                value="localhost";
            if(paraName.equals("MS_HOST"))
                value="localhost";
            if(paraName.equals("MS_MODE"))
                value="3";
            if(paraName.equals("PORT"))
                value="161";
            if(paraName.equals("MS_PORT"))
                value="9001";
            if(paraName.equals("CLIENT_CLASS_NAME"))
                value="com.adventnet.management.transport.TcpClientTransportImpl";
            if(paraName.equals("CLIENT_SERVER"))
                value="TCP";
            if(paraName.equals("URLPREFIX"))
                value = "./projects/MiniDslamChassis/xml";
            if(paraName.equals("DEVICE_TYPE"))
                value = String.valueOf(5);
        }
        return value;
    }
    public void setResult(ConfigResultEvent event)
    {
        // Shows the outcome of a configuration event in a dialog owned by this panel's window.
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), event);
    }
    public void setProperties(Properties prop)
    {
        // The properties go to the parameter object, where getParameter finds them before any
        // applet value.
        if(po!=null)
            po.setParameters(prop);
    }
    private void initializeParameters()
    {
        // Called from jbInit for the default parameter object and from setParameterObject for a
        // replacement one.
        if(po!=null)
            po.addParameterChangeListener(this);
    }
    public void setDebug(boolean debug)
    {
        this.debug = debug;
        SNMPUtil.setDebug(debug);
    }

    public void setParameterObject(ParameterObject po)
    {
        // Only the current object is unregistered in destroy, so a replaced object keeps this
        // listener.
        this.po = po;
        initializeParameters();
    }

    public void customInit(Applet applet)
    {
        // Reads DEVICE_TYPE straight from the parameter object without the getParameter defaults,
        // so the parameter must be present here or parsing fails.
        ports = IPDSLAMConstants.DeviceTypeConstants.getDslPortNumber( Integer.parseInt(po.getParameter( "DEVICE_TYPE" ).toString()));
        if(!(debug||registered))
        {
            // Registers only once per panel and never in debug mode; a card that later reports
            // power on calls customInit again through propertyChange.
            if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener("powerOn", this);
            registered = true;
        }
        snmpUtil.setParameterObject(po);
        // Buttons stay disabled until a load succeeds; the loader thread re-enables them.
        setBtnState(false);
        deviceIgmpTF.setText("");
        currentManagedObject = getParameter("ManagedObjectName" );
        deviceType = Integer.parseInt(getParameter( "DEVICE_TYPE" ));
        // jTable1 here is the table created in setupDefaultValue, which swapped out the one from
        // jbInit.
        jTable1.updateUI();
        // Storage is the default source; a set refresh flag switches this load to the device.
        // refresh then clears the rows and starts the loader thread.
        tableModel.setFromDB(true);
        if(needRefresh())
            tableModel.setFromDB(false);
        tableModel.refresh();
    }
    /**
     * Reads this device's refresh records and returns true when the record for "AMAIGMPSnooping"
     * holds 1. If several records match, the last one decides; any exception, including a missing
     * storage API, yields false.
     */
    public boolean needRefresh()
    {
        boolean refresh = false;
        try{
            Properties p = new Properties();
            p.setProperty("neName",currentManagedObject);
            p.setProperty("neType",String.valueOf(deviceType));
            Vector dbVector = userDbApi.getObjects("AMAPVCRefresh",p);
            Enumeration elements = dbVector.elements();

            while(elements.hasMoreElements())
            {
                AMAPVCRefresh pvcRefresh = (AMAPVCRefresh) elements.nextElement();
                String tn = pvcRefresh.getTableName();
                if(tn.equals("AMAIGMPSnooping"))
                    refresh = (pvcRefresh.getNeedRefresh()==1);
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return refresh;
    }

    public void setBtnState(boolean flag)
    {
        // Commit, Modify and Refresh are toggled together; the loader sometimes re-enables Refresh
        // alone after a failed status query.
        commitBtn.setEnabled(flag);
        cfgBtn.setEnabled(flag);
        RefreshBtn.setEnabled(flag);

    }
    public void destroy()
    {
        // Stops parameter callbacks and, outside debug mode, the "powerOn" callback, so a
        // destroyed panel no longer reloads itself.
        if(po!=null)
            po.removeParameterChangeListener(this);
        if(!debug)
        {
            if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).removePropertyChangeListener("powerOn", this);
        }

    }
    /**
     * Lays out the main screen: the table in the centre, the Refresh, Modify and Commit buttons at
     * the bottom and the device status at the top. It also builds cfgPanel for the dialog: the
     * system combo on top, the check tree with the bridge combos in the middle and OK and Cancel
     * at the bottom.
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
        RefreshBtn.addKeyListener(new IGMPSnoopingCfgNew_RefreshBtn_keyAdapter(this));
        RefreshBtn.addActionListener(new IGMPSnoopingCfgNewTable_RefreshBtn_actionAdapter(this));
        // Modify and Commit start disabled; setBtnState enables them once data has loaded.
        cfgBtn.setEnabled(false);
        cfgBtn.setText( " Modify ");
        cfgBtn.addKeyListener(new IGMPSnoopingCfgNew_cfgBtn_keyAdapter(this));
        cfgBtn.addActionListener(new IGMPSnoopingCfgNewTable_cfgBtn_actionAdapter(this));
        jPanel3.setBorder(border3);
        jPanel3.setDebugGraphicsOptions(0);
        cfgPanel.setLayout(borderLayout2);
        okBtn.setText( " OK ");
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
        commitBtn.setText( "Commit");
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
        // The table added here is later replaced in setupDefaultValue by one bound to the table
        // model.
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
        // In the dialog, column 0 holds labels and column 1 holds combos that stretch horizontally
        // (weightx 1.0).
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
        // The panel asks for 800x460; the dialog size is set separately in showCfgDialog.
        this.setPreferredSize(new Dimension(800, 460));
        initializeParameters();
    }
    
//ListSelectionListener Interface
    public void valueChanged(ListSelectionEvent listSelectionEvent)
    {
    }
    //ConfigListener Interface
    public void configPerformed(ConfigEvent configEvent)
    {
    }
//ParameterChangeListener Interface
    public void parameterChanged(ParameterObject parameterObject)
    {
    }

    /**
     * Walks the subtree depth first and returns the first node whose text equals objName, or null
     * when no node matches.
     */
    public CheckTreeNode findNode(
        CheckTreeNode node , String objName)
    {
        Enumeration en = node.depthFirstEnumeration();
        while (en.hasMoreElements()) {
            CheckTreeNode treeNode = (CheckTreeNode)en.nextElement();
            if(treeNode.getText().equals(objName))
                return treeNode;
        }
        return null;

    }





    /**
     * Runs the panel alone in a frame; debug mode skips the card power listener, and
     * SNMPUtil.initForTest prepares the helper for the run.
     */
    public static void main(String[] args)
    {
            IGMPSnoopingMgmt classBeanIGMPSnoopingCfgNew = new IGMPSnoopingMgmt();
            classBeanIGMPSnoopingCfgNew.setDebug(true);
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(classBeanIGMPSnoopingCfgNew, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
        SNMPUtil.initForTest(classBeanIGMPSnoopingCfgNew);
    }

//Custom function
    public void setupDefaultValue() {
        // Creates the SNMP helper and table model, binds a new table to the model, sets the header
        // and cell renderers and builds the check tree's model and listeners. Both constructors
        // call it through init.
        snmpUtil = new SNMPUtil(applet);
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(cfgPanel);
        // Any earlier result listener is removed so that set results reach only
        // IGMPSnoopingCfgResultListener.
        snmpUtil.removeConfigResultListener();
        snmpUtil.setConfigResultListener(new IGMPSnoopingCfgResultListener());
        userDbApi = ClientAPIUtil.getUserStorageAPI();

        tableModel = new IGMPSnoopingTableModel(this);
        // Replaces the field's table so that selections, mouse clicks and renderers all belong to
        // the model-backed table shown in the scroll pane.
        jTable1 = new JTable(tableModel);
        jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jTable1.getSelectionModel().addListSelectionListener(this);
        jTable1.addMouseListener(new IGMPSnoopingCfgNewTable_mouseAdapter(this));
        jScrollPane1.getViewport().add(jTable1);
        for(int i=0;i<jTable1.getTableHeader().getColumnModel().getColumnCount();i++)
        {
            // Each header gets its own renderer, which takes its tooltip from the model's tip text
            // for that column.
            jTable1.getTableHeader().getColumnModel().getColumn(i).setHeaderRenderer(
                    new TipHeaderCellRenderer(this,tableModel));
        }
        for(int i=0;i<jTable1.getColumnCount();i++)
        {
            jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            // With five columns only index 4 (Bridge Index) qualifies; outside debug builds a zero
            // width hides it while its value stays readable from the model.
            if(i > 3 && !IPDSLAMConstants.debug)
            {
                jTable1.getColumnModel().getColumn(i).setMaxWidth(0);
                jTable1.getColumnModel().getColumn(i).setMinWidth(0);
                jTable1.getColumnModel().getColumn(i).setPreferredWidth(0);
            }
        }

        // The tree model wraps this fixed root; the loader adds bridge nodes under it through
        // addBridgeNode.
        rootNode = new CheckTreeNode("Port List", true, false);
        checkTreeModel = new SecurityTreeModel(rootNode);
        checkTree1.setRootVisible(true);
        checkTree1.addTreeSelectionListener(new IgmpSnoopingCfgNew_treeSelectionAdapter(this));
        ((CheckTreeCellEditor)checkTree1.getCellEditor()).addCellSelectListner(this);
        checkTree1.setModel(checkTreeModel);
    }

    public void setBusyCursor() {
        // Both the panel and the table get the busy cursor because the table shows its own cursor
        // over its area.
        setCursor(UIUtil.getBusyCursor());
        jTable1.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
        jTable1.setCursor(UIUtil.getNormalCursor());
    }
    public boolean commit(){
        // The busy cursor stays until CommitDialog.commit returns, and its result is passed back
        // unchanged.
        setBusyCursor();
        commitDialog = new CommitDialog(this, applet);
        commitDialog.setParameterObject(po);
        boolean res = commitDialog.commit();
        setNormalCursor();
        return res;
    }
    /**
     * Pre-fills and shows the modal dialog for the given row: the tree is checked from the table's
     * selection and the bridge combos take that row's values. setVisible blocks until OK or Cancel
     * hides the dialog.
     */
    public void showCfgDialog(int rowIndex)
    {
        if(cfgFrame == null)
        {
            cfgFrame = new JFrame("Modify IGMP Snooping");
            Image loadImage = UIUtil.getFrameIcon();
            cfgFrame.setIconImage(loadImage);
            // Runs once, so repeated opens do not add duplicate items; the leave-mode items are
            // added in the order 2, 1, 3.
            sysIgmpCb.addItem(new IGMPStatus(ENABLE));
            sysIgmpCb.addItem(new IGMPStatus( DISABLE ));
            portIgmpCb.addItem(new IGMPStatus( ENABLE ));
            portIgmpCb.addItem(new IGMPStatus(DISABLE));

            portLeaveModeCb.addItem(new LeaveMode( 2 ));
            portLeaveModeCb.addItem(new LeaveMode( 1 ));
            portLeaveModeCb.addItem(new LeaveMode( 3 ));


        }

        if(cfgDlg == null)
        {
            cfgDlg = new JDialog(UIUtil.getFrame(this));
            cfgDlg.addComponentListener(new IGMPSnoopingCfgNew_cfgDlg_componentAdapter(this));
            cfgDlg.setSize(600, 420);
            cfgDlg.setTitle( "Modify IGMP Snooping Status" );
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            // Centres the dialog; for example, on a 1280x1024 screen a 600x420 dialog is placed at
            // (340, 302).
            cfgDlg.setLocation(new Point((screenSize.width/2 - cfgDlg.getSize().width/2), (screenSize.height/2 - cfgDlg.getSize().height/2) ));
            cfgDlg.setModal(true);
            cfgDlg.getContentPane().add(cfgPanel, BorderLayout.CENTER);
        }
        // With an empty table both bridge combos are cleared to index -1, which makes
        // getBridgeIGMPCfgOids send no bridge values.
        if(jTable1.getRowCount()>0){
            setDefaultSelect4Tree();
            // The selection applies only if a combo item equals the table cell object; otherwise
            // the combo's selection is left unchanged.
            portIgmpCb.setSelectedItem((IGMPStatus)jTable1.getValueAt(rowIndex, 2));
            portLeaveModeCb.setSelectedItem((LeaveMode)jTable1.getValueAt(rowIndex,3));
        }else{
            portIgmpCb.setSelectedIndex(-1);
            portLeaveModeCb.setSelectedIndex(-1);
        }

        // Any text other than "Enable", including the empty text left after a failed query,
        // preselects DISABLE.
        int v = deviceIgmpTF.getText().equals("Enable")?ENABLE:DISABLE;
        sysIgmpCb.setSelectedItem( new IGMPStatus(v));
        cfgDlg.setVisible(true);
    }
    /**
     * Unchecks every node in the tree, root included; an empty model with no root is left
     * untouched.
     */
    public void clearTreeSelection(CheckTree tree)
    {
        CheckTreeNode root = (CheckTreeNode) tree.getModel().getRoot();
        if(root!=null)
        {
        Enumeration en = root.depthFirstEnumeration();
        while (en.hasMoreElements()) {
            CheckTreeNode treeNode = (CheckTreeNode)en.nextElement();
            if(treeNode.isChecked()) treeNode.setChecked(false);
        }
        }

    }

    public void setDefaultSelect4Tree()
    {
        // The tree is cleared, reloaded so it shows the current children, then cleared again
        // before the selected rows are checked.
        clearTreeSelection(checkTree1);
        checkTreeModel.reload(rootNode);
        clearTreeSelection(checkTree1);
        CheckTreeNode root = (CheckTreeNode) checkTree1.getModel().getRoot();
        // The table is in single-selection mode, so this holds at most one row.
        int[] sr = jTable1.getSelectedRows();
        for(int i=0;i<sr.length;i++)
        {
          // The row's bridge index from column 4 finds the tree node; a row with no node is
          // skipped.
          int j=tableModel.getBridgeIndex(sr[i]);
          CheckTreeNode node = findNode(root,j);
          if(node==null) continue;
          node.setChecked(true);
          TreePath tp = new TreePath(node.getPath());
          for(int k=0;k<tp.getPathCount();k++){
            CheckTreeNode path = (CheckTreeNode)tp.getPathComponent(k);
            // Marks every node on the path, from the root to the bridge itself, as checked without
            // changing the checks of their other children.
            path.setCheckedNoAffectChild(true);
        }
        checkTree1.addSelectionPath(tp);
        checkTree1.expandPath(tp);
        checkTree1.scrollPathToVisible(tp);
      }
    }
    /**
     * Depth-first search for a node whose user object is a Bridge with this index; other nodes
     * such as the root are ignored, and null means no match.
     */
    public CheckTreeNode findNode(CheckTreeNode node, int bridgeIndex)
    {
        Enumeration en = node.depthFirstEnumeration();
        while (en.hasMoreElements()) {
            CheckTreeNode treeNode = (CheckTreeNode)en.nextElement();
            if(treeNode.getUserObject() instanceof Bridge)
            {
                int i = ((Bridge)treeNode.getUserObject()).getBridgeIndex();
                if (i == bridgeIndex) return treeNode;
            }
        }
        return null;
    }



    public int getSysIgmpStatus(){
        // Reads the device-wide scalar; a null reply is logged and reported as -1, which every
        // caller treats as a failed query.
        Object o = snmpUtil.queryValues( gsvIgmpSnoopStatusOid, SNMPUtil.QUERY_TYPE_SCALAR );
        if( o == null ){
            logger.error(snmpUtil.getLastErrorString());
            return -1;
        }
        SnmpInt retInt = (SnmpInt)o;
        return retInt.intValue();
    }

    /**
     * Returns a list of groups, each a list of {SnmpOID, SnmpVar} pairs. When the rule row status
     * reads as null or SnmpNull, four groups come first: rule, sub-rule, rule enable and interface
     * map. The DHCP relay and system-enable groups always follow, giving six or two groups in this
     * order.
     */
    private Vector getEnableSysIGMPStatusOIDs(int ruleIndex, int subRuleIndex, int stageID, String mapInterface)
    {
        Vector returnVector = new Vector();
        Vector cfgIGMPOids = new Vector();
        Vector entity = null;
        Object[] tempOids = null;
        int snmpStatus = 0;
//get gsvGfltrRuleRowStatus
        Object ruleRowSt = snmpUtil.queryValues( gsvGfltrRuleRowStatusOid + ruleIndex, SNMPUtil.QUERY_TYPE_MULTI );
        if ((ruleRowSt == null)||(ruleRowSt instanceof SnmpNull)){
                //cfg gsvGfltrRuleAction
                entity = new Vector();
                tempOids = new Object[2];
                tempOids[0] = new SnmpOID( gsvGfltrRuleActionOid + ruleIndex);
                // The rule's action, description, statistics status and row status (value 4) go
                // into one group, so they travel together in one set.
                tempOids[1] = new SnmpInt( 4 );
                entity.add(tempOids);
                //cfg gsvGfltrRuleDescription
                tempOids = new Object[2];
                tempOids[0] = new SnmpOID( gsvGfltrRuleDescriptionOid + ruleIndex );
                tempOids[1] = new SnmpString( "IGMP" );
                entity.add(tempOids);

                //cfg gsvGfltrRuleStatsStatus
                tempOids = new Object[2];
                tempOids[0] = new SnmpOID( gsvGfltrRuleStatsStatusOid + ruleIndex );
                tempOids[1] = new SnmpInt( 1 );
                entity.add(tempOids);

                //cfg gsvGfltrRuleRowStatus
                tempOids = new Object[2];
                tempOids[0] = new SnmpOID( gsvGfltrRuleRowStatusOid + ruleIndex );
                tempOids[1] = new SnmpInt( 4 );
                entity.add(tempOids);
                cfgIGMPOids.add(entity);
            //rule is not created, so we must create sub rule entity
            //cfg sub rule gsvGfltrIpSubruleProtoTypeFrom
            entity = new Vector();
            tempOids = new Object[2];
            // Sub-rule OIDs take both indexes; with 1 and 1 the suffix is "1.1".
            tempOids[0] = new SnmpOID( gsvGfltrIpSubruleProtoTypeFromOid + ruleIndex + "." + subRuleIndex );
            tempOids[1] = new SnmpInt( 2 );
            entity.add(tempOids);
            //cfg sub rule gsvGfltrIpSubruleDstPortCmpType
            tempOids = new Object[2];
            tempOids[0] = new SnmpOID( gsvGfltrIpSubruleDstPortCmpTypeOid + ruleIndex + "." + subRuleIndex );
            tempOids[1] = new SnmpInt( 1 );
            entity.add(tempOids);
            //cfg sub rule gsvGfltrIpSubruleRowStatus
            tempOids = new Object[2];
            tempOids[0] = new SnmpOID( gsvGfltrIpSubruleRowStatusOid + ruleIndex + "." + subRuleIndex );
            tempOids[1] = new SnmpInt( 4 );
            entity.add(tempOids);
            cfgIGMPOids.add(entity);
            //cfg rule status to enable
            entity = new Vector();
            tempOids = new Object[2];
            tempOids[0] = new SnmpOID( gsvGfltrRuleStatusOid + ruleIndex );
            tempOids[1] = new SnmpInt( 1 );
            entity.add(tempOids);
            cfgIGMPOids.add(entity);
            //cfg gsvGfltrIntfMapRowStatus
            entity = new Vector();
            tempOids = new Object[2];
            // The map row is indexed by interface, stage and rule; with the constants here the
            // suffix is "4294967295.1.1".
            tempOids[0] = new SnmpOID( gsvGfltrIntfMapRowStatusOid+ mapInterface +"." + stageID + "." + ruleIndex );
            tempOids[1] = new SnmpInt( 4 );
            entity.add(tempOids);
            cfgIGMPOids.add(entity);
        }
        //end if(ruleRowSt ...

        //enable dhcp relay
        entity = new Vector();
        // Added whether or not the rule already existed, just before the system-enable group.
        tempOids = new Object[2];
        tempOids[0] = new SnmpOID( dhcpRelayGroupRelayEnableOid );
        tempOids[1] = new SnmpInt( 1 );
        entity.add(tempOids);
        cfgIGMPOids.add(entity);

            //enable system igmp
            entity = new Vector();
            tempOids = new Object[2];
            tempOids[0] = new SnmpOID( gsvIgmpSnoopStatusOid );
            tempOids[1] = new SnmpInt( 1 );
            entity.add(tempOids);
        cfgIGMPOids.add(entity);

        return cfgIGMPOids;
    }


    /**
     * Always returns five single-pair groups without checking what exists on the device: system
     * IGMP off first, then the interface map row is deleted (6), the rule is disabled (2), and the
     * sub-rule and the rule are deleted (6). This is the reverse of the creation order in
     * getEnableSysIGMPStatusOIDs.
     */
    private Vector getDisableSysIGMPStatusOIDs(int ruleIndex, int subRuleIndex, int stageID, String mapInterface)
    {
        Vector returnVector = new Vector();
        Vector cfgIGMPOids = new Vector();
        Vector entity = null;
        int snmpStatus = 0;
        Object[] tempOids;



            //disable system igmp
            entity = new Vector();
            tempOids = new Object[2];
            tempOids[0] = new SnmpOID( gsvIgmpSnoopStatusOid );
            tempOids[1] = new SnmpInt( 0 );
            entity.add(tempOids);
        cfgIGMPOids.add(entity);

        //delete gsvGfltrIntfMapRowStatus
        entity = new Vector();
        tempOids = new Object[2];
        tempOids[0] = new SnmpOID( gsvGfltrIntfMapRowStatusOid+ mapInterface +"." + stageID + "." + ruleIndex );
        tempOids[1] = new SnmpInt( 6 );
        entity.add(tempOids);
        cfgIGMPOids.add(entity);

        //disable rule status
        entity = new Vector();
        tempOids = new Object[2];
        tempOids[0] = new SnmpOID( gsvGfltrRuleStatusOid + ruleIndex );
        tempOids[1] = new SnmpInt( 2 );
        entity.add(tempOids);
        cfgIGMPOids.add(entity);

        //delete subrule
        entity = new Vector();
        tempOids = new Object[2];
        tempOids[0] = new SnmpOID( gsvGfltrIpSubruleRowStatusOid + ruleIndex + "." + subRuleIndex );
        tempOids[1] = new SnmpInt( 6 );
        entity.add(tempOids);
        cfgIGMPOids.add(entity);

        //delete rule
        entity = new Vector();
        tempOids = new Object[2];
        tempOids[0] = new SnmpOID( gsvGfltrRuleRowStatusOid + ruleIndex );
        tempOids[1] = new SnmpInt( 6 );
        entity.add(tempOids);
        cfgIGMPOids.add(entity);

        return cfgIGMPOids;
    }


    /**
     * Unlike the system builders, this returns one flat group of {SnmpOID, SnmpVar} pairs, which
     * the caller adds as a single group. For each checked bridge, it sends only the columns that
     * differ from the bridge's table row and records that bridge in cfgBridges.
     */
    private Vector getBridgeIGMPCfgOids()
    {
        if(cfgBridges==null)
            cfgBridges = new Vector();
        else
            cfgBridges.clear();
        // With an empty table showCfgDialog sets both combo boxes to index -1; with no selection
        // no bridge values are sent.
        if(portIgmpCb.getSelectedItem()==null || portLeaveModeCb.getSelectedItem()==null)
            return new Vector();
        // Both chosen values are stored for every call, even when no bridge ends up changing.
        int igmpStatus = ((IGMPStatus)portIgmpCb.getSelectedItem()).getIGMPStatus();
        int leaveMode =  ((LeaveMode)portLeaveModeCb.getSelectedItem()).getLeaveMode();
        newIgmpStatus = igmpStatus;
        newLeaveMode = leaveMode;
        Vector cfgIGMPOids = new Vector();
        Vector bridges = getSelectedBridge();
        Enumeration be = bridges.elements();
        Vector entity = null;
        Object[] tempOids = null;
        int portIndex = -1;
        int bridgeIndex = -1;
        int rowIndex = -1;
        int vpi = -1;
        int vci = -1;

        while (be.hasMoreElements())
        {
            Bridge bridge = (Bridge) be.nextElement();
            bridgeIndex = bridge.getBridgeIndex();
            portIndex = bridge.getPortIndex();
            logger.debug("selected bridge: "+bridge+"; portIndex: "+portIndex+"; bridgeIndex: "+bridgeIndex);
            // Looks up the table row for the bridge, so each checked bridge is expected to have a
            // row in the current table.
            rowIndex=tableModel.findRowByBridgeIndex(bridgeIndex);
            logger.debug("selected rowIndex: "+rowIndex);
            int oldIgmpStatus=tableModel.getIgmpStatus(rowIndex);
            int oldLeaveMode=tableModel.getLeaveMode(rowIndex);
            // A bridge already at both chosen values adds nothing and is not recorded for the
            // post-success table update.
            if((oldIgmpStatus==igmpStatus)&&(oldLeaveMode==leaveMode)) continue;
            cfgBridges.add(bridgeIndex+"");

            // For example, bridge 12 going from status 0 to 1 while its leave mode already matches
            // adds only gsvIgmpSnoopPortConfigStatusOid + "12" with value 1.
            if(oldIgmpStatus!=igmpStatus){
                tempOids = new Object[2];
                tempOids[0] = new SnmpOID( gsvIgmpSnoopPortConfigStatusOid + bridgeIndex );
                tempOids[1] = new SnmpInt( igmpStatus);
                cfgIGMPOids.add(tempOids);
            }
            if(oldLeaveMode!=leaveMode){
                tempOids = new Object[2];
                tempOids[0] = new SnmpOID( gsvIgmpSnoopPortConfigLeaveModeOid + bridgeIndex );
                tempOids[1] = new SnmpInt( leaveMode);
                cfgIGMPOids.add(tempOids);
            }
        }
        return cfgIGMPOids;
    }

    /**
     * Turns each group of {oid, var} pairs into an Object[2][] that holds parallel SnmpOID[] and
     * SnmpVar[] arrays, keeping group and pair order. For example, a group of three pairs becomes
     * two arrays of length 3. An element of another type fails its cast.
     */
    private static Vector covertResultVector(Vector vResult )
    {
        Vector cfgIGMPOids = new Vector();
        for( int i=0; i<vResult.size(); i++ ){
            Vector vSigle = (Vector)vResult.elementAt( i );
            int size= vSigle.size();
            Object[][] oidsandvars = new Object[ 2 ][];
            oidsandvars[ 0 ] = new SnmpOID[ size ];
            oidsandvars[ 1 ] = new SnmpVar[ size ];
            for( int j=0; j<size; j++ ){
                Object[] oids = (Object[])vSigle.elementAt( j );
                oidsandvars[ 0 ][ j ] = (SnmpOID)oids[ 0 ];
                oidsandvars[ 1 ][ j ] = (SnmpVar)oids[ 1 ];
            }
            cfgIGMPOids.add( oidsandvars );
        }
        return cfgIGMPOids;
    }

    public Vector getSelectedBridge()
    {
        Vector selBridges= new Vector();
        // Collects in depth-first order every checked node whose user object is a Bridge; checked
        // parent nodes without a Bridge are ignored.
        Enumeration en = ((CheckTreeNode)checkTree1.getModel().getRoot()).depthFirstEnumeration();
        while ( en.hasMoreElements() )
        {
            CheckTreeNode node = (CheckTreeNode) en.nextElement();
            String text = node.getText();
            if((node.isChecked())&&(node.getUserObject() instanceof Bridge))
            {
                Bridge b = (Bridge) node.getUserObject();
                selBridges.add(b);
            }


        }
        return selBridges;
    }

    /**
     * Chooses what to send from the shown device state and the system combo. Turning on a disabled
     * device sends the enable groups, and turning off an enabled one sends the disable groups;
     * bridge changes ride along in both cases. Otherwise only bridge changes are sent, and with
     * none nothing is sent and the cursor is restored here.
     */
    public void cfgIGMPSnooping()
    {
        setBusyCursor();
        boolean needEnableDhcpRelay=false;
        // True when the device is not shown as enabled: text "Enable" gives ENABLE, which is not
        // DISABLE, so false; text "" gives true.
        needEnableDhcpRelay=(deviceIgmpTF.getText().equals( "Enable" )?ENABLE:DISABLE)==DISABLE;
        int igmpStatus = ((IGMPStatus)sysIgmpCb.getSelectedItem()).getIGMPStatus();
        // Clears groups left from an earlier set so that only this call's groups are sent.
        snmpUtil.resetGroupAttributes();
        Vector oidsandvars = null;

        if( needEnableDhcpRelay && (igmpStatus==ENABLE) ){
            int gsvGfltrRuleIndex=-1;

            int gsvGfltrSubRuleIndex=-1;
            gsvGfltrRuleIndex=RULE_ID;
            gsvGfltrSubRuleIndex=SUB_RULE_ID;

            int stageID=STAGE_ID;

            Vector groups = getEnableSysIGMPStatusOIDs( gsvGfltrRuleIndex, gsvGfltrSubRuleIndex, stageID, MAP_INTERFACE );
            Vector cfgIGMPOids=getBridgeIGMPCfgOids();
            if(cfgIGMPOids!=null&&cfgIGMPOids.size()>0)
                groups.add(cfgIGMPOids);
            oidsandvars = covertResultVector( groups );
        }else if( (!needEnableDhcpRelay) && (igmpStatus==DISABLE) ){
            int gsvGfltrRuleIndex=-1;
            int gsvGfltrSubRuleIndex=-1;
            gsvGfltrRuleIndex=RULE_ID;
            gsvGfltrSubRuleIndex=SUB_RULE_ID;

            int stageID=STAGE_ID;

            Vector groups = getDisableSysIGMPStatusOIDs( gsvGfltrRuleIndex, gsvGfltrSubRuleIndex, stageID, MAP_INTERFACE );
            Vector cfgIGMPOids=getBridgeIGMPCfgOids();
            if(cfgIGMPOids!=null&&cfgIGMPOids.size()>0)
                groups.add(cfgIGMPOids);
            oidsandvars = covertResultVector( groups );
        }else{
            Vector groups = new Vector();
            Vector cfgIGMPOids=getBridgeIGMPCfgOids();
            if(cfgIGMPOids!=null&&cfgIGMPOids.size()>0)
            {
                groups.add(cfgIGMPOids);
                oidsandvars = covertResultVector( groups );
            }
        }
        try{
            if(oidsandvars!=null)
            {
                // The set runs as task "ConfigureIGMPTask"; its outcome reaches
                // IGMPSnoopingCfgResultListener, which restores the cursor.
                snmpUtil.addGroupAttributes( oidsandvars );
                snmpUtil.setValues("ConfigureIGMPTask");
            }else{
                setNormalCursor();
            }
        }catch( Exception ee ){
            ee.printStackTrace();
            // On failure the pending groups are dropped so the next call starts empty.
            snmpUtil.resetGroupAttributes();
            setNormalCursor();
        }
    }
    //Table Action Method
    void RefreshBtn_actionPerformed(ActionEvent actionEvent)
    {
        // Forces a device read with setFromDB(false); the buttons stay disabled until the loader
        // thread re-enables them.
        setBtnState(false);
        jTable1.clearSelection();
        deviceIgmpTF.setText( "" );
        jTable1.revalidate();
        tableModel.setFromDB( false );
        tableModel.refresh();
    }

    void cfgBtn_actionPerformed(ActionEvent actionEvent)
    {
        // With no selected row, row 0 is passed; showCfgDialog handles an empty table by clearing
        // the bridge combos.
        int cr = jTable1.getSelectedRow();
        showCfgDialog(cr>=0?cr:0);
    }
    void JTableDoubleClicked(MouseEvent mouseEvent)
    {
        int cr = jTable1.getSelectedRow();
        // Acts only after a load has enabled Commit; a single click enables Modify and a double
        // click opens the dialog for that row.
        if((cr >= 0) && commitBtn.isEnabled())
        {
            cfgBtn.setEnabled(true);
            if(mouseEvent.getClickCount()>=2)
                showCfgDialog(cr);
        }
    }
//cfgDlg Action method
    void cancelBtn_actionPerformed(ActionEvent actionEvent)
    {
        cfgDlg.setVisible(false);
    }

    void okBtn_actionPerformed(ActionEvent actionEvent)
    {
        // The dialog is hidden before the set is built; cfgIGMPSnooping still reads the combos and
        // tree, which keep their state after hiding.
        setBusyCursor();
        jTable1.clearSelection();
        cfgDlg.setVisible(false);
        cfgIGMPSnooping();
    }

    /**
     * On success it re-reads the device status and patches only the changed rows through
     * refreshTable, without reloading. On timeout it shows a message. On any other failure it
     * reloads the whole table and shows the per-item result. The cursor is reset at the end in
     * every case.
     */
    class IGMPSnoopingCfgResultListener implements ConfigResultListener
    {
        public void setResult( ConfigResultEvent cre )
        {
            Vector vResult = SNMPUtil.getConfigResult( cre );
            if( SNMPUtil.isConfigSuccess( vResult )){
        int status = getSysIgmpStatus();
                if( status != -1 ){
                    // Re-reading the status keeps the text field current, because cfgIGMPSnooping
                    // depends on it the next time.
                    deviceIgmpTF.setText( MibParams.translate( "IGMP Snooping" , status )  );
        }else{
                    deviceIgmpTF.setText( "" );
                }
                tableModel.refreshTable();
            }
            else if( SNMPUtil.isTimeOut( vResult )){
                SNMPUtil.showStatus( UIUtil.getWindow( jPanel1 ), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE );
            }else{
                tableModel.refresh();
                jTable1.revalidate();
                SNMPUtil.showSingleConfigResult( UIUtil.getWindow( jPanel1 ), vResult );
                setNormalCursor();
            }
            setNormalCursor();
        }
    }

    void commitBtn_actionPerformed(ActionEvent actionEvent)
    {
        // Delegates to commit, which runs CommitDialog with this panel's parameter object.
        commit();
    }
        //PropertyChangeListener Interface
    public void propertyChange(PropertyChangeEvent evt)
    {
        // The new value is unboxed as a Boolean, so a null or non-Boolean value throws here. True
        // re-runs customInit to reload; false only disables the buttons.
        if((Boolean)evt.getNewValue())
        {
            customInit(null);
        }
        else
        {
            setBtnState(false);
        }
    }
    void cfgDlg_componentResized(ComponentEvent e) //keep the dialog at least 600x420
    {
        Component c = e.getComponent();
        // For example, a drag to 500x500 is reset to 600x500.
        c.setSize(new Dimension(c.getSize().width < 600? 600:c.getSize().width , c.getSize().height  <420?420:c.getSize().height )) ;
    }
    void treeSelection_valueChanged(TreeSelectionEvent e)
    {                                                                              
    }
    public void cellSelected(CheckTreeNode checkTreeNode)
    {
          // Checking a cell calls setParentNodeChecked and unchecking calls
          // setParentNodeNoChecked, so the parent's state follows each click.
          if(checkTreeNode.isChecked())
            checkTreeNode.setParentNodeChecked();
          else
            checkTreeNode.setParentNodeNoChecked();
    }
    /**
     * Enter on the focused, enabled button runs the same action as a click; the action method does
     * not read the null event it receives.
     */
    public void RefreshBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          if (RefreshBtn.hasFocus() && RefreshBtn.isEnabled()) {
            this.RefreshBtn_actionPerformed(null);
          }
        }
      }
/**
 * cfgBtn_keyPressed
 * Handles the case when the cfgBtn button is pressed using the keyboard.
 * @param e KeyEvent - the key pressed event.
 */
public void cfgBtn_keyPressed(KeyEvent e) {
  if (e.getKeyCode() == KeyEvent.VK_ENTER) {
    if (cfgBtn.hasFocus() && cfgBtn.isEnabled()) {
      this.cfgBtn_actionPerformed(null);
    }
  }
}

/**
 * commitBtn_keyPressed
 * Handles the case when the commitBtn button is pressed using the keyboard.
 * @param e KeyEvent - the key pressed event.
 */
public void commitBtn_keyPressed(KeyEvent e) {
  if (e.getKeyCode() == KeyEvent.VK_ENTER) {
    if (commitBtn.hasFocus() && commitBtn.isEnabled()) {
      this.commitBtn_actionPerformed(null);
    }
  }
  }
/**
 * okBtn_keyPressed
 * Handles the case when the okBtn button is pressed using the keyboard.
 * @param e KeyEvent - the key pressed event.
 */
public void okBtn_keyPressed(KeyEvent e) {
  if (e.getKeyCode() == KeyEvent.VK_ENTER) {
    if (okBtn.hasFocus() && okBtn.isEnabled()) {
      this.okBtn_actionPerformed(null);
    }
  }
}

/**
 * cancelBtn_keyPressed
 * Handles the case when the cancelBtn button is pressed using the keyboard.
 * @param e KeyEvent - the key pressed event.
 */
public void cancelBtn_keyPressed(KeyEvent e) {
  if (e.getKeyCode() == KeyEvent.VK_ENTER) {
    if (cancelBtn.hasFocus() && cancelBtn.isEnabled()) {
      this.cancelBtn_actionPerformed(null);
    }
  }
}


    /**
     * Draws each header cell as a centred label with the table-header border and the model's tip
     * text for that column as its tooltip.
     */
    static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer
    {
            AbstractTableModel tableModel;
            private final IGMPSnoopingMgmt mgmt;

            public TipHeaderCellRenderer(IGMPSnoopingMgmt igmpSnoopingMgmt,AbstractTableModel tableModel)
            {
                    mgmt=igmpSnoopingMgmt;
                this.tableModel=null;
                    this.tableModel = tableModel;
            }
            public Component getTableCellRendererComponent(JTable table,Object value, boolean isSelected,boolean hasFocus, int row, int column)
            {
                    final int columnIndex= column;

                    setBorder(UIManager.getBorder("TableHeader.cellBorder"));
                    setFont(new Font("SansSerif",Font.PLAIN,12));
                    // value is the header value, here the column name from the model.
                    setText(value.toString());
                    setHorizontalAlignment(CENTER);
                if(tableModel instanceof IGMPSnoopingTableModel)
                    setToolTipText(((IGMPSnoopingTableModel)tableModel).getColumnTipText(columnIndex));
                    return this;
            }

    }




   /**
    * Each row in db is a Vector of five cells: Port, PVC, IGMPStatus, LeaveMode and an Integer
    * bridge index. Rows are filled by run on a separate thread; the row count, value and refresh
    * methods lock db. For sorting, Sort.quickSort works on row indexes through elementAt, lt and
    * swap.
    */
   static class IGMPSnoopingTableModel extends AbstractTableModel implements Runnable,SortInterface
   {
       private String[] columnName = {"Port ID","VPI/VCI","IGMP Snooping Status","Leave Mode","Bridge Index"};
       /**
        * Column prefixes for status and leave mode, in the order whose replies getDataFromDevice
        * reads as temp[0] and temp[1].
        */
       private String[] oidGroup = null;
       private String  rootOid = ".1.3.6.1.4.1.4900.1.2.10.8.2.1.2.";
       private Vector db = new Vector();
       /**
        * The current loader thread; start stops a live one before launching a new one.
        */
       private Thread thisThread = null;
       /**
        * Chooses the storage source for the next run; run falls back to the device when storage
        * yields no rows.
        */
       private boolean fromDb = true;
       /**
        * Columns compared in order by lt; set by sort(int[], boolean).
        */
       int[] currSortColumn;
           private final IGMPSnoopingMgmt mgmt;
           private String[] columnTipText =
                { "The port index",
                                "The pvc",
                                "This object specifies whether or not IGMP Snooping is to be enabled on the port",
                                "This object specifies Igmp Snooping Leave message processing mode for the port",
                                ""
                        };


            public String getColumnTipText(int columnIndex)
            {
               // Indexes the five tips directly; a column index outside 0..4 throws.
               return columnTipText[columnIndex];
            }

       public int getPortIndex(int rowIndex)
       {
             // The getters below cast the cell at a fixed column, so they depend on the five-cell
             // row layout.
             return (((Port)((Vector)db.get(rowIndex)).get(0)).getIndex());
       }
       public int getBridgeIndex(int rowIndex)
       {
             return (((Integer)((Vector)db.get(rowIndex)).get(4)).intValue());
       }
       public int getVpi(int rowIndex){
           return ( (PVC)((Vector)db.get( rowIndex )).get(1)).getVpi();
       }
       public int getVci(int rowIndex){
           return ( (PVC)((Vector)db.get( rowIndex )).get(1)).getVci();
       }
       public int getIgmpStatus(int rowIndex){
           return ( (IGMPStatus)((Vector)db.get( rowIndex )).get(2)).getIGMPStatus();
       }
       public int getLeaveMode(int rowIndex){
           return ( (LeaveMode)((Vector)db.get( rowIndex )).get(3)).getLeaveMode();
       }
    /**
     * Re-sets the same defaults as the field initializers, then sets oidGroup, which has no
     * initializer value.
     */
    public IGMPSnoopingTableModel(IGMPSnoopingMgmt igmpSnoopingMgmt)
    {
            mgmt= igmpSnoopingMgmt;
            columnName = new String[]{"Port ID","VPI/VCI","IGMP Snooping Status" ,"Leave Mode","Bridge Index"};
            oidGroup = null;
            rootOid = ".1.3.6.1.4.1.4900.1.2.10.8.2.1.2.";
            db = new Vector();
            thisThread = null;
            fromDb = true;
            columnTipText =
            new String[] { "The port index",
                                    "The pvc",
                                    "This object specifies whether or not IGMP Snooping is to be enabled on the port",
                                    "This object specifies Igmp Snooping Leave message processing mode for the port",
                                    ""
                            };

            oidGroup = new String[]{".1.3.6.1.4.1.4900.1.2.10.8.2.1.2.",".1.3.6.1.4.1.4900.1.2.10.8.2.1.3."};
        }
       public void setFromDB(boolean fromDb)
       {
           this.fromDb = fromDb;
       }
       public int getRowCount()
       {
           // Locks db because the loader thread appends to it while the event thread asks for the
           // count.
           synchronized(db)
           {
             return db.size();
           }
       }

       public int getColumnCount()
       {
           return columnName.length;
       }

       public Object getValueAt(int row, int column)
       {
           synchronized(db)
           {
               return ((Vector)db.get(row)).get(column);
           }
       }
       /**
        * Fires no event; refreshTable calls fireTableDataChanged once after all of its updates.
        */
       public void setValueAt( Object aValue, int rowIndex, int columnIndex ) {
           ((Vector)db.get(rowIndex)).set(columnIndex,aValue);
       }

           public Class getColumnClass(int col) {
             // Returns String.class for every column, since every column name is a String.
             return columnName[col].getClass();
           }


       public String getColumnName(int column)
       {
           return columnName[column];
       }

      /**
       * Empties the rows, so the table shows nothing until the new loader thread has filled them.
       */
      public void refresh()
      {
          synchronized(db)
          {
              db.clear();
          }
          start();

      }
      /**
       * Linear scan that returns the first row with this bridge index, or -1.
       */
      public int findRowByBridgeIndex( int bridgeIndex )
      {
            int rc=getRowCount();
            int r=-1;
            for(int row=0;row<rc;row++)
            {
                int cbi = getBridgeIndex(row);
                if(bridgeIndex == cbi)
                {
                        return row;
                }
            }
         return -1;
      }

      /**
       * For a port above the DSL port count, only rows 0 and 1 are scanned linearly; otherwise a
       * binary search covers rows 1 through the last.
       */
      public int findRowByBridgeIndex( int portIndex, int bridgeIndex )
    {
        if(portIndex>mgmt.ports)
            return findRowWhenSamePortIndex( 0, 1, portIndex, bridgeIndex );
         return findRowByBridgeIndex( 1, getRowCount()-1, portIndex, bridgeIndex );
    }
    /**
     * Binary search that needs rows sorted by port and then by bridge index. It first narrows on
     * the port. Once the port matches, it searches at most 7 rows toward the target bridge. For
     * example, with lo 1, hi 9 and middle 5 with a higher bridge index, the next range is max(1,
     * -2)..4, that is rows 1..4.
     */
    public int findRowByBridgeIndex( int lo, int hi, int portIndex, int bridgeIndex )
    {
      if( lo > hi ){
          return -1;
      }
      int middle = (lo + hi) / 2;
      int bi = getBridgeIndex( middle );
      int tempPortIndex = getPortIndex( middle );
      if (tempPortIndex  < portIndex)
      {
          return findRowByBridgeIndex( middle + 1, hi, portIndex, bridgeIndex );
      }
      else if (tempPortIndex  > portIndex)
      {
        return findRowByBridgeIndex( lo,middle - 1, portIndex, bridgeIndex );
      }
      else
      {
        if (bi == bridgeIndex)
            return middle;
        else if (bi > bridgeIndex)
            return findRowByBridgeIndex( Math.max(lo,middle - 7), middle - 1 , portIndex, bridgeIndex );
        else if (bi < bridgeIndex)
            return findRowByBridgeIndex( middle + 1,Math.min(hi,middle + 7), portIndex, bridgeIndex );
      }
      return -1;
    }

    private int findRowWhenSamePortIndex( int lo, int hi, int portIndex, int bridgeIndex )
    {
        // Checks rows lo to hi inclusive for the exact port and bridge pair.
        for( int i=lo; i<=hi; i++){
            int bi = getBridgeIndex( i );
            int pIndex = getPortIndex( i );
            if(( pIndex == portIndex )&&( bi == bridgeIndex ))
                return i;
        }
        return -1;
    }



      public void start()
      {
          // A loader that is still running is stopped, so only the latest refresh fills db.
          if(thisThread != null && thisThread.isAlive())
          {

                thisThread.stop();

          }
          thisThread = null;
          thisThread = new Thread(this);
          thisThread.start();
      }


       /**
        * Loads from storage when fromDb is set and records exist. It then queries the device
        * status; if that fails, it shows the error, leaves only Refresh enabled and returns.
        * Otherwise it shows the status, and if storage gave nothing it reads the bridges from the
        * device. Each successful load is sorted, the tree rebuilt and the buttons enabled.
        */
       public void run()
       {
               mgmt.setBusyCursor();
               int status = 0;
               boolean hadQueried = false;
               if(fromDb)
               {
                   boolean ok = getDataFromDB();
                   if(ok)
                   {
                        hadQueried = ok;
                        // Sorts by port, then bridge index, which the binary row search relies on.
                        mgmt.tableModel.sort(new int[]{0, 4},true);
                        // updateUI swaps the look-and-feel delegates, so it runs on the event thread
                        javax.swing.SwingUtilities.invokeLater(new Runnable() { public void run() { mgmt.jTable1.updateUI(); } });
                        // The tree is rebuilt from bridgesCreated, which getDataFromDB has just
                        // refilled.
                        clearTree();
                        initTree();
                        javax.swing.SwingUtilities.invokeLater(new Runnable() { public void run() { mgmt.checkTree1.updateUI(); } });
                        mgmt.setBtnState(true );
                   }
               }
               status = mgmt.getSysIgmpStatus();
               if( status == -1 ){
                   if(mgmt.snmpUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
                        SNMPUtil.showStatus(UIUtil.getWindow(mgmt.jPanel1),
                                                    "Query Result",
                                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                                    JOptionPane.ERROR_MESSAGE);
                   }else{
                       SNMPUtil.showStatus(UIUtil.getWindow(mgmt.jPanel1),
                                                    "Query Result",
                                                    mgmt.snmpUtil.getLastErrorString(),
                                                    JOptionPane.ERROR_MESSAGE);
                   }
                   mgmt.setBtnState(false);
                   mgmt.RefreshBtn.setEnabled(true);
                   mgmt.deviceIgmpTF.setText("");
                   mgmt.setNormalCursor();
                   return;
               }


               // The display text is translated from the raw status; cfgIGMPSnooping later
               // compares it with "Enable".
               mgmt.deviceIgmpTF.setText( MibParams.translate( "IGMP Snooping" , status )  );

               // Reached only after a good status query, so device rows are read only when the
               // device answered.
               if(!hadQueried)
               {
                   boolean ok = getDataFromDevice();
                   if(ok)
                   {
                        mgmt.tableModel.sort(new int[]{0, 4},true);
                        // updateUI swaps the look-and-feel delegates, so it runs on the event thread
                        javax.swing.SwingUtilities.invokeLater(new Runnable() { public void run() { mgmt.jTable1.updateUI(); } });
                        clearTree();
                        initTree();
                        javax.swing.SwingUtilities.invokeLater(new Runnable() { public void run() { mgmt.checkTree1.updateUI(); } });
                        mgmt.setBtnState(true );
                   }
               }

               // Runs after both paths, so Refresh is enabled again even when neither source
               // loaded rows.
               mgmt.jTable1.revalidate();
               mgmt.RefreshBtn.setEnabled(true);
               mgmt.setNormalCursor();
       }
       /**
        * After a successful set, updates every row whose bridge index is in cfgBridges with the
        * recorded new status and leave mode. It then updates the matching storage record, keyed as
        * device type, name and bridge joined by tabs, for example "5\tNE1\t12". A missing record
        * is skipped, and errors are logged without stopping the loop.
        */
       private void refreshTable(){
           for(int i=0;i<mgmt.jTable1.getRowCount();i++)
           {
                int bi = mgmt.tableModel.getBridgeIndex(i);
                if(mgmt.cfgBridges.contains(bi+""))
                {
                    mgmt.tableModel.setValueAt(new IGMPStatus(mgmt.newIgmpStatus), i, 2 );
                    mgmt.tableModel.setValueAt(new LeaveMode(mgmt.newLeaveMode), i, 3 );
                    try {
                        String keyStr = new StringBuffer().append(mgmt.deviceType).append("\t")
                                                           .append(mgmt.currentManagedObject).append("\t").append(bi).toString();
                        AMAIGMPSnooping dbIgmp = (AMAIGMPSnooping)userDbApi.getObject( keyStr, mgmt.tableName );
                        if(dbIgmp != null){
                            dbIgmp.setIgmpStatus(mgmt.newIgmpStatus);
                            dbIgmp.setLeaveMode(mgmt.newLeaveMode);
                            userDbApi.updateObject( dbIgmp, keyStr);
                        }
                    } catch (Exception e) {
                      e.printStackTrace();
                          mgmt.logger.fatal(e);
                    }
                }
            }

           // One event after all updates makes the table repaint the changed rows.
           mgmt.tableModel.fireTableDataChanged();
       }

    /**
     * Deletes every stored IGMP record for this device name and type; it returns quietly when
     * there are none and only prints exceptions.
     */
    public void clearDbTable(){

       try{
            Properties p = new Properties();
            p.setProperty("deviceName", mgmt.currentManagedObject );
            p.setProperty("deviceType", String.valueOf(mgmt.deviceType));

            Vector igmps = new Vector();
            igmps  = userDbApi.getObjects( mgmt.tableName, p );
            if(igmps==null||igmps.size()==0)
                return;

           AMAIGMPSnooping dbIgmp=null;
           for(int i=0;i<igmps.size();i++)
           {
                dbIgmp= (AMAIGMPSnooping)igmps.elementAt(i);
                userDbApi.deleteObject( dbIgmp, dbIgmp.getKey() );
           }
          }catch(Exception e){
              e.printStackTrace();
          }

    }
    public void clearTree()
    {
        CheckTreeNode root = (CheckTreeNode) mgmt.checkTree1.getModel().getRoot();
        // Removes the bridge nodes but keeps the root; initTree adds them back from
        // bridgesCreated.
        root.removeAllChildren();
    }
    public void initTree()
    {
        CheckTreeNode root = (CheckTreeNode) mgmt.checkTree1.getModel().getRoot();
        // Each Bridge is added through the tree model's addBridgeNode, in list order.
        for(int i=0;i<mgmt.bridgesCreated.size();i++)
            mgmt.checkTreeModel.addBridgeNode((Bridge)mgmt.bridgesCreated.elementAt(i));
    }

    /**
     * Appends one row per stored record for this device name; the query does not filter on device
     * type. It returns false when the storage API is missing, no records exist or an exception
     * occurs, and run then reads from the device.
     */
    public boolean  getDataFromDB()
    {
            if( userDbApi == null )
            {
                return false;
            }
            // Clears the bridge list but not db; refresh has already emptied db before the thread
            // started.
            if(mgmt.bridgesCreated.size()>0)
                mgmt.bridgesCreated.removeAllElements();
            Vector dbVector = new Vector();
            Properties p = new Properties();
            p.setProperty("deviceName", mgmt.currentManagedObject );
            try{
           dbVector  = userDbApi.getObjects( mgmt.tableName, p );
           if(dbVector==null||dbVector.size()==0)
               return false;

           AMAIGMPSnooping dbIgmp=null;
           Bridge bridge = null;
           int bi = -1;
           for(int i=0;i<dbVector.size();i++)
           {
                dbIgmp= (AMAIGMPSnooping)dbVector.elementAt(i);
                Vector vNew = new Vector();

                bi = dbIgmp.getBridgeId();
                int tempPortIndex = dbIgmp.getPortIndex();
                vNew.addElement(new Port(tempPortIndex));
                vNew.addElement(new PVC (dbIgmp.getVpi(),dbIgmp.getVci()));
                vNew.addElement( new IGMPStatus( dbIgmp.getIgmpStatus()) );
                vNew.addElement( new LeaveMode( dbIgmp.getLeaveMode()) );
                vNew.addElement(new Integer(bi));
                db.addElement(vNew);
                mgmt.jTable1.revalidate();
                bridge = new Bridge(tempPortIndex,bi,dbIgmp.getVpi(),dbIgmp.getVci());
                // contains relies on Bridge equality, so duplicate bridges add rows but only one
                // tree entry.
                if(!mgmt.bridgesCreated.contains(bridge))
                  mgmt.bridgesCreated.addElement(bridge);
            }
            return true;
            }catch(Exception e){
                e.printStackTrace();
                return false;
            }
        }
    /**
     * Builds a record from the values read from the device and stores it under the record's own
     * key; an insert failure is only printed.
     */
    private void saveIGMPSnooping2DB(int deviceType, String deviceName, int portIndex, int vpi, int vci,
                                     int bridgeId, int igmpStatus, int leaveMode)
    {
         AMAIGMPSnooping dbIgmp = new AMAIGMPSnooping();
         dbIgmp.setDeviceType(deviceType);
         dbIgmp.setDeviceName(deviceName);
         dbIgmp.setPortIndex(portIndex);
         dbIgmp.setVpi(vpi);
         dbIgmp.setVci(vci);
         dbIgmp.setBridgeId(bridgeId);
         dbIgmp.setIgmpStatus(igmpStatus);
         dbIgmp.setLeaveMode(leaveMode);
         String key = dbIgmp.getKey();
         try {
             userDbApi.addObject(dbIgmp,  key);
          } catch (Exception e) {
             e.printStackTrace();
          }
    }
    /**
     * First clears the refresh flag for this table, then deletes the stored rows and queries
     * status and leave mode for the bridge of every stored PVC record. Each answer adds a row and
     * a bridge and is saved to storage; a timeout aborts with false, and other failed queries skip
     * that PVC. If no PVC records exist, it shows a message and returns true with no rows.
     */
    public boolean getDataFromDevice()
    {
        try{

            Properties p = new Properties();

            p.setProperty("neName",mgmt.currentManagedObject);
            p.setProperty("neType",String.valueOf(mgmt.deviceType));

            Vector dbVector = userDbApi.getObjects("AMAPVCRefresh",p);
            Enumeration elements = dbVector.elements();
            while(elements.hasMoreElements())
            {
                AMAPVCRefresh pvcRefresh = (AMAPVCRefresh) elements.nextElement();
                String tn = pvcRefresh.getTableName();
                if(tn.equals("AMAIGMPSnooping")){
                        // Clearing the flag here means the next customInit loads from storage
                        // again rather than the device.
                        pvcRefresh.setNeedRefresh(0);
                    userDbApi.updateObject(pvcRefresh, pvcRefresh.getKey());
                }
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        // Storage is emptied before the device is read, so records are re-saved only for bridges
        // that answer.
        clearDbTable();
        if(mgmt.bridgesCreated.size()>0)
            mgmt.bridgesCreated.removeAllElements();

        Vector dbVector = new Vector();
        Properties p = new Properties();
        p.setProperty("neName",mgmt.currentManagedObject);
        p.setProperty("neType",String.valueOf(mgmt.deviceType));
        try {
            dbVector = userDbApi.getObjects("AMAPVC",p);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(dbVector==null||dbVector.size()==0){
            SNMPUtil.showStatus(UIUtil.getWindow(mgmt.jPanel1),
                                "Information",
                                "Please refresh pvc first.",
                                JOptionPane.ERROR_MESSAGE);
            // Returning true makes run enable the buttons over an empty table.
            return true;
        }
        int vpi = -1;
        int vci = -1;
        int bridgeIndex = -1;
        int portIndex = -1;
        SnmpOID[] oids = null;
        Object[] dValues = null;
        SnmpVar[] temp = null;

        Port port = null;
        Bridge bridge = null;
        PVC pvc = null;
        AMAPVC dbPvc;

        for(int i=0;i<dbVector.size();i++)
        {
            dbPvc = (AMAPVC)dbVector.elementAt(i);
            portIndex = dbPvc.getPortIndex();
            bridgeIndex = dbPvc.getBridgeIndex();
            vpi = dbPvc.getVpi();
            vci = dbPvc.getVci();

            oids= new SnmpOID[oidGroup.length];
            for(int j=0;j<oidGroup.length;j++)
            {
                // For bridge 12 this gives ".1.3.6.1.4.1.4900.1.2.10.8.2.1.2.12" and
                // ".1.3.6.1.4.1.4900.1.2.10.8.2.1.3.12", sent in one query.
                oids[j]=new SnmpOID(oidGroup[j]+bridgeIndex);
            }
            temp = (SnmpVar[]) mgmt.snmpUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);

            if(temp!=null){
                // Reply order follows oidGroup: temp[0] is the status and temp[1] the leave mode.
                int igmpStatus=( (SnmpInt)temp[0]).intValue() ;
                int leaveMode = ( (SnmpInt)temp[1]).intValue() ;
                        Vector v = new Vector();
                v.add(new Port(portIndex));
                v.add(new PVC (vpi,vci));
                v.add(new IGMPStatus(igmpStatus));
                v.add(new LeaveMode(leaveMode));
                v.add(new Integer(bridgeIndex));
                db.add(v);
                mgmt.jTable1.revalidate();
                bridge = new Bridge(portIndex,bridgeIndex,vpi,vci);
                mgmt.bridgesCreated.addElement( bridge );
                saveIGMPSnooping2DB(mgmt.deviceType, mgmt.currentManagedObject, portIndex, vpi, vci, bridgeIndex, igmpStatus, leaveMode);
             }
          else{
                    if(mgmt.snmpUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
                        SNMPUtil.showStatus( UIUtil.getWindow( mgmt.jPanel1 ), "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    JOptionPane.ERROR_MESSAGE );
                        // Rows already added stay in db, but run then skips sorting, the tree
                        // rebuild and enabling the buttons.
                        return false;
            }
          }
        }
        // These two bridges are queried whether or not PVC records exist, with VPI and VCI both
        // set to 0.
        for(int i=385;i<=386;i++)
        {                  //bridges 385 and 386 belong to ports 49 and 50
            portIndex = (i==385?49:50);
            vpi = 0;
            vci = 0;
            bridgeIndex= i;

            oids= new SnmpOID[oidGroup.length];
            for(int j=0;j<oidGroup.length;j++)
            {
                oids[j]=new SnmpOID(oidGroup[j]+bridgeIndex);
            }
            temp = (SnmpVar[]) mgmt.snmpUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);

            if(temp!=null){
                int igmpStatus= ((SnmpInt)temp[0]).intValue() ;
                int leaveMode = ((SnmpInt)temp[1]).intValue() ;
                        Vector v = new Vector();
                v.add(new Port(portIndex));
                v.add(new PVC (vpi,vci));
                v.add(new IGMPStatus(igmpStatus));
                v.add(new LeaveMode(leaveMode));
                v.add(new Integer(bridgeIndex));
                db.add(v);
                mgmt.jTable1.revalidate();
                bridge = new Bridge(portIndex,bridgeIndex,vpi,vci);
                mgmt.bridgesCreated.addElement( bridge );
                saveIGMPSnooping2DB(mgmt.deviceType, mgmt.currentManagedObject, portIndex, vpi, vci, bridgeIndex, igmpStatus, leaveMode);
             }
          else{
                    if(mgmt.snmpUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
                        SNMPUtil.showStatus( UIUtil.getWindow( mgmt.jPanel1 ), "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    JOptionPane.ERROR_MESSAGE );
                        return false;
            }
          }
        }
                // Reached when no query timed out, even if some bridges failed and were skipped.
                return true;
        }

      public Object elementAt(int size)
      {
          // Sort works on row positions; the Integer returned here is what lt receives and turns
          // back into a row index.
          return new Integer(size);
      }
      /**
       * Compares two rows column by column through each cell's compareTo, and the first unequal
       * column decides. For example, with columns {0, 4}, rows on the same port are ordered by
       * bridge index. Rows equal in every column, or a sort with no columns set, return false.
       */
      public boolean lt(Object ob1, Object ob2)
      {
        if (currSortColumn == null)
          return false;
        for (int i = 0; i < currSortColumn.length; i++) {

          int result = ((Comparable) getValueAt(((Integer)ob1).intValue(), currSortColumn[i])).compareTo((Comparable) getValueAt(((Integer)ob2).intValue(), currSortColumn[i]));
          if (result > 0)
            return false;
          else if (result < 0)
            return true;
        }
        return false;
      }
      public void sort(int col, boolean asc)
      {
      }
    public void sort(int[] cols, boolean asc)
    {
      // Sorts every row from 0 to getRowCount() - 1; the columns must be set first because lt
      // reads them.
      this.currSortColumn = cols;
      Sort.quickSort(this, 0, getRowCount() - 1);
    }

    public void swap( int i, int j )
    {
            // Swaps whole row vectors in db and reports both rows as updated so the table redraws
            // them.
            Vector v = db;
            Object t=v.get(i);
            v.set(i,v.get(j) );
            v.set(j,t);
            fireTableRowsUpdated(i, i);
            fireTableRowsUpdated(j, j);

    }

   }
}
