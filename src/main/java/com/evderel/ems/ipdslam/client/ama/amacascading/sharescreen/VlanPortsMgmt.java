/*
 * Shows and edits the per-port VLAN settings (private VLAN ID, acceptable frame type, ingress
 * filtering) of one managed network element over SNMP, with a user-storage table as a local copy.
 * customInit or the Refresh button start a background load in VLANPortsTableModel, which reads the
 * stored AMAVlanPorts rows or, when asked to or when storage is empty, queries the device for the
 * bridge index of every stored PVC and rewrites the stored rows. The load then sorts the table and
 * rebuilds the check tree from the shared bridgesCreated list. Modify opens a modal dialog whose
 * OK sends one grouped SNMP set for every checked bridge; the result listener then patches the
 * table and storage through refreshTable, using the cfgValue and bridgeIndexSelected fields that
 * the set left behind.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.beans.configuration.ConfigEvent;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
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
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVC;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVCRefresh;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAVlanPorts;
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
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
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

public class VlanPortsMgmt extends JPanel implements CustomInterface, ListSelectionListener, ParameterChangeListener, PropertyChangeListener, CheckCellSelectedListener
{
	BorderLayout borderLayout1 = new BorderLayout();
	private ParameterObject po;
    private Applet applet = null;
    private SNMPUtil snmpUtil = null;
    private CommitDialog commitDialog = null;
    JScrollPane jScrollPane1 = new JScrollPane();
    JPanel jPanel1 = new JPanel();
    Border border1;
    JTable jTable1 = new JTable();
    /**
     * Bridge objects found by the last load; the table model refills it and initTree turns each
     * entry into one node of the check tree.
     */
    Vector bridgesCreated = new Vector();
    /**
     * Created in setupDefaultValue, so any method that reaches it needs init to have run first;
     * both constructors ensure this.
     */
    private VLANPortsTableModel tableModel = null;
    JButton RefreshBtn = new JButton();
    JButton cfgBtn = new JButton();
    JPanel cfgPanel = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JButton okBtn = new JButton();
    JButton cancelBtn = new JButton();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JComboBox acceptCb = new JComboBox();
    JComboBox filterCb = new JComboBox();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    Border border2;
    Border border3;
    private JDialog cfgDlg = null;
    private JFrame cfgFrame = null;
    JButton commitBtn = new JButton();
    private boolean registered = false;
    private boolean debug = false;
    JPanel jPanel4 = new JPanel();
    JScrollPane jScrollPane2 = new JScrollPane();
    GridLayout gridLayout1 = new GridLayout();
    Border border4;
    CheckTree checkTree1 = new CheckTree();
    CheckTreeNode rootNode;
    SecurityTreeModel checkTreeModel;
    /**
     * Bridge indexes checked in the tree when OK was pressed; refreshTable later uses them to
     * choose which rows to update.
     */
    private Vector bridgeIndexSelected = null;
    /**
     * The three values of the last accepted set, in the order PVID, frame type, ingress filtering;
     * written by cfgVlanPorts and read back by refreshTable.
     */
    private int[] cfgValue = null;
    private static final Logger logger = AskeyLogger.getLogger(VlanPortsMgmt.class.getName());
    /**
     * Column prefixes that end in a dot, so a bridge index can be appended to form the instance
     * OID, e.g. the prefix plus "385".
     */
    private static final String dot1qPvid = ".1.3.6.1.2.1.17.7.1.4.5.1.1.";
    private static final String dot1qPortAcceptableFrameTypes = ".1.3.6.1.2.1.17.7.1.4.5.1.2.";
    private static final String dot1qPortIngressFiltering = ".1.3.6.1.2.1.17.7.1.4.5.1.3.";
    /**
     * Static, so every instance shares the storage handle that the most recent setupDefaultValue
     * fetched.
     */
    private static UserStorageAPI userDbApi = null;
    /**
     * Name of the managed element whose rows are shown; every storage query and key in this class
     * is narrowed by it together with deviceType.
     */
    private String currentManagedObject = null;
    /**
     * Replaced in customInit by the parsed DEVICE_TYPE parameter, which getParameter defaults to
     * 5.
     */
    private int deviceType = 3;
    /**
     * Storage table holding one record per bridge index; also the name matched against
     * AMAPVCRefresh records.
     */
    private String tableName = "AMAVlanPorts";
    JTextField pvidTF = new JTextField();

    /**
     * Starts with an empty ParameterObject, so getParameter falls through to Utility and the
     * built-in defaults until properties are set.
     */
    public VlanPortsMgmt()
    {
        po = new ParameterObject();
        try {
            init();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With an applet, getParameter reads missing keys from the applet's parameters instead of
     * Utility.
     */
    public VlanPortsMgmt(Applet applet)
    {
        po = new ParameterObject();
        this.applet = applet;
        try {
            init();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * jbInit must come before setupDefaultValue: the second swaps in the model-backed table and
     * applies fonts to panels that the first has already laid out.
     */
    public void init()
    {
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // Runs even when jbInit threw, so the model, SNMP helper and storage handle are still set
        // up.
        setupDefaultValue();
    }

    /**
     * Looks a key up in three places in turn: the ParameterObject, then the applet or Utility,
     * then a fixed default for a few known keys. Any other key with no value anywhere yields null,
     * e.g. "ManagedObjectName" when nothing supplies it.
     */
    public String getParameter(String s)
    {
        // A value in the ParameterObject wins, so properties set through setProperties override
        // applet parameters.
        if(po != null && po.getParameter(s) != null)
            return (String)po.getParameter(s);
        String s1 = null;
        if(applet != null)
            s1 = applet.getParameter(s);
        else
            s1 = (String)Utility.getParameter(s);
        // Only reached when neither source had the key; for example "PORT" then yields "161" and
        // "DEVICE_TYPE" yields "5".
        if(s1 == null)
        {
            if(s.equals("HOST"))
                s1 = "localhost";
            if(s.equals("MS_HOST"))
                s1 = "localhost";
            if(s.equals("MS_MODE"))
                s1 = "3";
            if(s.equals("PORT"))
                s1 = "161";
            if(s.equals("MS_PORT"))
                s1 = "9001";
            if(s.equals("CLIENT_CLASS_NAME"))
                s1 = "com.adventnet.management.transport.TcpClientTransportImpl";
            if(s.equals("CLIENT_SERVER"))
                s1 = "TCP";
            if(s.equals("URLPREFIX"))
                s1 = "./projects/MiniDslamChassis/xml";
            if(s.equals("DEVICE_TYPE"))
                s1 = String.valueOf(5);
        }
        return s1;
    }

    /**
     * Clears the busy cursor, then shows a message only for a failed set: a timeout text when the
     * failure is a timeout, otherwise the per-variable result.
     */
    public void setResult(ConfigResultEvent configresultevent)
    {
        setNormalCursor();
        Vector vector = SNMPUtil.getConfigResult(configresultevent);
        if(!SNMPUtil.isConfigSuccess(vector))
            if(SNMPUtil.isTimeOut(vector))
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result", "Time out. \r\nMaybe device is unreachable \r\nor SNMP community is read only.", "");
            else
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vector);
    }

    /**
     * Copies the given properties into the current ParameterObject; does nothing once po has been
     * set to null.
     */
    public void setProperties(Properties properties)
    {
        if(po != null)
            po.setParameters(properties);
    }

    /**
     * Registers this panel so it is told of parameter changes; destroy removes the same
     * registration.
     */
    private void initializeParameters()
    {
        if(po != null)
            po.addParameterChangeListener(this);
    }

    public void setDebug(boolean flag)
    {
        debug = flag;
        SNMPUtil.setDebug(flag);
    }

    /**
     * Replaces the parameter source and registers with the new one; the old object keeps this
     * panel as a listener.
     */
    public void setParameterObject(ParameterObject parameterobject)
    {
        po = parameterobject;
        initializeParameters();
    }

    /**
     * The argument is not read; everything comes from the ParameterObject. Parsing DEVICE_TYPE
     * throws NumberFormatException if the value is not a number.
     */
    public void customInit(Applet applet1)
    {
        snmpUtil.setParameterObject(po);
        currentManagedObject = getParameter("ManagedObjectName");
        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
        jTable1.updateUI();
        // Storage is the default source; the stale flag below switches this load to the device
        // instead.
        tableModel.setDataSourceFromDB(true);
        // The flag is cleared again by getDataFromDevice, so only the first load after it is
        // raised goes to the device.
        if(needRefresh())
            tableModel.setDataSourceFromDB(false);
        setBtnState(false);
        // Buttons stay off during the background load; run() turns them on again when the data
        // arrives.
        tableModel.refresh();
    }

    /**
     * Reads the AMAPVCRefresh records of this element and returns whether the one for the VLAN
     * ports table asks for a reload. Returns false when there is no such record or the query
     * throws.
     */
    public boolean needRefresh()
    {
        boolean flag = false;
        try
        {
            Properties properties = new Properties();
            properties.setProperty("neName", currentManagedObject);
            properties.setProperty("neType", String.valueOf(deviceType));
            Vector vector = userDbApi.getObjects("AMAPVCRefresh", properties);
            for(Enumeration enumeration = vector.elements(); enumeration.hasMoreElements();)
            {
                AMAPVCRefresh amapvcrefresh = (AMAPVCRefresh)enumeration.nextElement();
                // If several records match, the last one read decides the result.
                if(amapvcrefresh.getTableName().equals("AMAVlanPorts"))
                    flag = amapvcrefresh.getNeedRefresh() == 1 ? true : false;
            }

        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return flag;
    }

    /**
     * Walks the subtree depth first and returns the first node whose user object is a Bridge with
     * the given index, or null when none matches.
     */
    public CheckTreeNode findNode(CheckTreeNode checktreenode, int i)
    {
        CheckTreeNode checktreenode1 = null;
        Enumeration enumeration = checktreenode.depthFirstEnumeration();
        do
        {
            if(!enumeration.hasMoreElements())
                break;
            checktreenode1 = (CheckTreeNode)enumeration.nextElement();
            if(checktreenode1.getUserObject() instanceof Bridge)
            {
                Bridge bridge = (Bridge)checktreenode1.getUserObject();
                if(bridge.getBridgeIndex() == i)
                    return checktreenode1;
            }
        } while(true);
        return null;
    }

    /**
     * Unchecks every node of the tree and reloads the model so the view redraws. Returns without
     * touching any node when the tree is null, the root is null or the root is unchecked.
     */
    public void clearTreeSelection(CheckTree checktree)
    {
        if(checktree == null)
            return;
        CheckTreeNode checktreenode = (CheckTreeNode)checktree.getModel().getRoot();
        if(checktreenode == null || !checktreenode.isChecked())
            return;
        CheckTreeNode checktreenode1 = null;
        for(Enumeration enumeration = checktreenode.depthFirstEnumeration(); enumeration.hasMoreElements();)
        {
            checktreenode1 = (CheckTreeNode)enumeration.nextElement();
            if(checktreenode1.isChecked())
                checktreenode1.setChecked(false);
        }

        ((SecurityTreeModel)checktree.getModel()).reload();
    }

    /**
     * Mirrors the table selection in the tree: it clears all checks, then checks the bridge of
     * each selected row and every node on its path, expanding and scrolling to it.
     */
    public void setDefaultSelect4Tree()
    {
        clearTreeSelection(checkTree1);
        CheckTreeNode checktreenode = (CheckTreeNode)checkTree1.getModel().getRoot();
        int ai[] = jTable1.getSelectedRows();
        for(int i = 0; i < ai.length; i++)
        {
            // Column 5 holds the bridge index; it is hidden in the view but still present in the
            // model, so getValueAt can read it.
            CheckTreeNode checktreenode1 = findNode(checktreenode, Integer.parseInt(jTable1.getValueAt(ai[i], 5).toString()));
            if(checktreenode1 != null)
            {
                checktreenode1.setChecked(true);
                TreePath treepath = new TreePath(checktreenode1.getPath());
                // Ancestors are checked without cascading to their children, so sibling bridges of
                // the selected one stay unchecked.
                for(int j = 0; j < treepath.getPathCount(); j++)
                    ((CheckTreeNode)treepath.getPathComponent(j)).setCheckedNoAffectChild(true);

                checkTree1.expandPath(treepath);
                checkTree1.scrollPathToVisible(treepath);
            }
        }

    }

    /**
     * Returns the bridge index of every checked Bridge node as Integers, in depth-first order; an
     * empty result means nothing is checked, which cfgVlanPorts rejects.
     */
    public Vector getSelectedBridges()
    {
        Vector vector = new Vector();
        CheckTreeNode checktreenode = (CheckTreeNode)checkTree1.getModel().getRoot();
        CheckTreeNode checktreenode1 = null;
        CheckTreeNode checktreenode2 = null;
        for(Enumeration enumeration = checktreenode.depthFirstEnumeration(); enumeration.hasMoreElements();)
        {
            checktreenode1 = (CheckTreeNode)enumeration.nextElement();
            if(checktreenode1.getUserObject() instanceof Bridge)
            {
                checktreenode2 = checktreenode1;
                if(checktreenode2.isChecked())
                {
                    Bridge bridge = (Bridge)checktreenode2.getUserObject();
                    logger.debug(bridge);
                    vector.add(new Integer(bridge.getBridgeIndex()));
                }
            }
        }

        return vector;
    }

    /**
     * The three main buttons are switched together; JTableDoubleClicked relies on this and takes
     * an enabled Commit button to mean the last load succeeded.
     */
    public void setBtnState(boolean flag)
    {
        commitBtn.setEnabled(flag);
        cfgBtn.setEnabled(flag);
        RefreshBtn.setEnabled(flag);
    }

    /**
     * Undoes the listener registration made by initializeParameters.
     */
    public void destroy()
    {
        if(po != null)
            po.removeParameterChangeListener(this);
    }

    public void configPerformed(ConfigEvent configevent)
    {
    }

    public void parameterChanged(ParameterObject parameterobject)
    {
    }

    /**
     * Stand-alone entry point that shows the panel in its own frame and hands it to the SNMP
     * helper's test setup.
     */
    public static void main(String args[])
    {
        VlanPortsMgmt dotqPortCfg = new VlanPortsMgmt();
        dotqPortCfg.setDebug(true);
        JFrame jFrame = new JFrame();
        // Value 3 is JFrame.EXIT_ON_CLOSE, so closing this window ends the program.
        jFrame.setDefaultCloseOperation(3);
        jFrame.getContentPane().add(dotqPortCfg, "Center");
        jFrame.pack();
        jFrame.setVisible(true);
        SNMPUtil.initForTest(dotqPortCfg);
    }

    /**
     * Builds both the main panel (table plus Refresh, Modify and Commit) and cfgPanel, the content
     * of the Modify dialog, which is only placed in a window by showCfgDialog.
     */
    void jbInit()
        throws Exception
    {
        border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        border4 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        RefreshBtn.setToolTipText("");
        RefreshBtn.setText("Refresh");
        RefreshBtn.addKeyListener(new VLANPortsCfgNew_RefreshBtn_keyAdapter(this));
        RefreshBtn.addActionListener(new VLANPortsCfgNew_RefreshBtn_actionAdapter(this));
        cfgBtn.setEnabled(false);
        cfgBtn.setText(" Modify ");
        cfgBtn.addKeyListener(new VLANPortsCfgNew_cfgBtn_keyAdapter(this));
        cfgBtn.addActionListener(new VLANPortsCfgNew_cfgBtn_actionAdapter(this));
        jPanel3.setBorder(border3);
        jPanel3.setDebugGraphicsOptions(0);
        cfgPanel.setLayout(borderLayout2);
        okBtn.setText(" OK ");
        okBtn.addKeyListener(new VLANPortsCfgNew_okBtn_keyAdapter(this));
        okBtn.addActionListener(new VLANPortsCfgNew_okBtn_actionAdapter(this));
        cancelBtn.setText("Cancel");
        cancelBtn.addKeyListener(new VLANPortsCfgNew_cancelBtn_keyAdapter(this));
        cancelBtn.addActionListener(new VLANPortsCfgNew_cancelBtn_actionAdapter(this));
        jPanel2.setLayout(gridBagLayout1);
        jLabel3.setToolTipText("");
        jLabel3.setText("Private VLAN ID: ");
        jLabel4.setText("Acceptable Frame Type: ");
        jLabel5.setToolTipText("");
        jLabel5.setText("Ingress Filtering: ");
        jPanel2.setBorder(border2);
        commitBtn.setEnabled(false);
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new VLANPortsCfgNew_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new VLANPortsCfgNew_commitBtn_actionAdapter(this));
        pvidTF.setToolTipText("1..4095");
        pvidTF.addFocusListener(new VlanPortsMgmt_pvidTF_focusAdapter(this));
        pvidTF.addKeyListener(new VlanPortsMgmt_pvidTF_keyAdapter(this));
        borderLayout2.setHgap(5);
        borderLayout2.setVgap(5);
        jPanel4.setLayout(gridLayout1);
        jScrollPane2.setBorder(border4);
        add(jScrollPane1, "Center");
        jScrollPane1.getViewport().add(jTable1, null);
        add(jPanel1, "South");
        jPanel1.add(RefreshBtn, null);
        jPanel1.add(cfgBtn, null);
        jPanel1.add(commitBtn, null);
        // cfgPanel puts OK and Cancel at the bottom and, above them, a two-cell grid with the
        // bridge tree on the left and the three value fields on the right.
        cfgPanel.add(jPanel3, "South");
        jPanel3.add(okBtn, null);
        jPanel3.add(cancelBtn, null);
        cfgPanel.add(jPanel4, "Center");
        jPanel4.add(jScrollPane2, null);
        jScrollPane2.getViewport().add(checkTree1, null);
        jPanel4.add(jPanel2, null);
        jPanel2.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(acceptCb, new GridBagConstraints(1, 1, 1, 1, 1.0D, 0.0D
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 10, 5), 0, 0));
        jPanel2.add(filterCb, new GridBagConstraints(1, 2, 1, 1, 1.0D, 0.0D
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 10, 5), 0, 0));
        jPanel2.add(pvidTF, new GridBagConstraints(1, 0, 1, 1, 1.0D, 0.0D
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 10, 5), 0, 0));
        // initializeParameters is called here as well, so po is already listening before
        // setupDefaultValue runs.
        setPreferredSize(new Dimension(800, 460));
        initializeParameters();
    }

    /**
     * Completes setup after the layout: fetches the shared storage handle, creates the SNMP helper
     * with its result listener, and replaces the placeholder table with one bound to the VLAN
     * ports model.
     */
    public void setupDefaultValue()
    {
        // Assigned to the static field, so the handle is shared by every instance of this panel.
        userDbApi = ClientAPIUtil.getUserStorageAPI();
        snmpUtil = new SNMPUtil(applet);
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(cfgPanel);
        // Any earlier result listener is removed first, so each set result reaches only
        // VLANPortsCfgNewResultListener.
        snmpUtil.removeConfigResultListener();
        snmpUtil.setConfigResultListener(new VLANPortsCfgNewResultListener());
        tableModel = new VLANPortsTableModel(this);
        // Replaces the table that jbInit placed in the scroll pane; adding it to the same viewport
        // puts it in the old one's place.
        jTable1 = new JTable(tableModel);
        // Mode 0 is single selection, so setDefaultSelect4Tree gets at most one selected row.
        jTable1.setSelectionMode(0);
        jTable1.getSelectionModel().addListSelectionListener(this);
        jTable1.addMouseListener(new VLANPortsCfgNewTable_mouseAdapter(this));
        jScrollPane1.getViewport().add(jTable1);
        // Each header gets a renderer that takes its tooltip from the model's column tip text.
        for(int i = 0; i < jTable1.getTableHeader().getColumnModel().getColumnCount(); i++)
            jTable1.getTableHeader().getColumnModel().getColumn(i).setHeaderRenderer(new TipHeaderCellRenderer(this, tableModel));

        for(int j = 0; j < jTable1.getColumnCount(); j++)
        {
            jTable1.getColumnModel().getColumn(j).setCellRenderer(new MultiColorTableCellRenderer());
            // Columns after index 4, which is only the bridge index column, are squeezed to zero
            // width unless the global debug switch is on; the data stays in the model.
            if(j > 4 && !IPDSLAMConstants.debug)
            {
                jTable1.getColumnModel().getColumn(j).setMinWidth(0);
                jTable1.getColumnModel().getColumn(j).setPreferredWidth(0);
                jTable1.getColumnModel().getColumn(j).setMaxWidth(0);
            }
        }

        cfgFrame = new JFrame("");
        Image image = UIUtil.getFrameIcon();
        cfgFrame.setIconImage(image);
        // The tree starts with just this root; initTree adds one node per bridge after each load.
        rootNode = new CheckTreeNode("Port List", true, false);
        checkTreeModel = new SecurityTreeModel(rootNode);
        checkTree1.setRootVisible(true);
        checkTree1.addTreeSelectionListener(new VLANPortsCfgNew_treeSelectionAdapter(this));
        ((CheckTreeCellEditor)checkTree1.getCellEditor()).addCellSelectListner(this);
        checkTree1.setModel(checkTreeModel);
    }

    public void setBusyCursor()
    {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Opens the modal edit dialog, first filled from row i of the table. The dialog is built, and
     * the combo boxes filled, only on the first call, so their items are never added twice.
     */
    public void showCfgDialog(int i)
    {
        if(cfgDlg == null)
        {
            acceptCb.addItem(new AcceptableFrameType(1));
            acceptCb.addItem(new AcceptableFrameType(2));
            filterCb.addItem(new IngressFiltering(1));
            filterCb.addItem(new IngressFiltering(2));
            cfgDlg = new JDialog(UIUtil.getFrame(this));
            cfgDlg.addComponentListener(new VLANPortsCfgNew_cfgDlg_componentAdapter(this));
            cfgDlg.setSize(600, 420);
            cfgDlg.setTitle("Modify VLAN Ports");
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            Dimension dimension = toolkit.getScreenSize();
            // Centres the dialog on the screen: for a 1280x1024 screen and the 600x420 dialog it
            // is placed at (340, 302).
            cfgDlg.setLocation(new Point(dimension.width / 2 - cfgDlg.getSize().width / 2, dimension.height / 2 - cfgDlg.getSize().height / 2));
            // Being modal, setVisible(true) below blocks until OK or Cancel hides the dialog.
            cfgDlg.setModal(true);
            cfgDlg.getContentPane().add(cfgPanel, "Center");
        }
        // With rows present the dialog shows row i's values and its bridge is checked in the tree;
        // row i must be a valid index here.
        if(jTable1.getRowCount() > 0)
        {
            setDefaultSelect4Tree();
            pvidTF.setText(String.valueOf(tableModel.getPrivateVLANId(i)));
            acceptCb.setSelectedItem(tableModel.getAcceptableFrameTypeObj(i));
            filterCb.setSelectedItem(tableModel.getIngressFilteringObj(i));
        } else
        {
            // With an empty table both combos are left without a selection, so OK will fail
            // validation until the user picks values.
            acceptCb.setSelectedIndex(-1);
            filterCb.setSelectedIndex(-1);
        }
        cfgDlg.setVisible(true);
    }

    /**
     * Checks the dialog input, then queues three SNMP variables for every checked bridge and sends
     * them as one grouped set. Returns false, with the cursor restored and a message shown, when
     * the input is rejected; the set's outcome arrives later in VLANPortsCfgNewResultListener.
     */
    public boolean cfgVlanPorts()
    {
        setBusyCursor();
        bridgeIndexSelected = getSelectedBridges();
        snmpUtil.resetGroupAttributes();
        String as[] = new String[3];
        SnmpVar asnmpvar[] = new SnmpVar[3];
        int i = 0;
        try
        {
        	// PVID must be a whole number from 1 to 4095; "0", "5000" or an empty field all stop
        	// here with an input error.
        	i = Integer.parseInt(pvidTF.getText());
        	if (i < 1 || i > 4095){
        		SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error!", "Please check your input.", 2);
        		setNormalCursor();
        		return false;
        	}
        }
        catch(NumberFormatException numberformatexception)
        {
        	SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error!", "Please check your input.", 2);
        	setNormalCursor();
            return false;
        }
        // Both combo boxes must have a selection here; showCfgDialog clears them to index -1 when
        // the table is empty, so an empty selection is rejected as an input error.
        if(acceptCb.getSelectedItem() == null || filterCb.getSelectedItem() == null)
        {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error!", "Please check your input.", 2);
            setNormalCursor();
            return false;
        }
        cfgValue = (new int[] {
            i, ((AcceptableFrameType)acceptCb.getSelectedItem()).getAcceptableFrameType(), ((IngressFiltering)filterCb.getSelectedItem()).getIngressFiltering()
        });
        // Validation of the values comes first, then the need for at least one checked bridge.
        if(bridgeIndexSelected.size() == 0)
        {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Warning!", "Please select a VPI/VCI.", 2);
            setNormalCursor();
            return false;
        }
        int k = -1;
        // Each checked bridge adds one group of three OIDs; for bridge 385 with PVID 100 the first
        // pair is the PVID prefix plus "385" set to 100.
        for(int l = 0; l < bridgeIndexSelected.size(); l++)
        {
        	int q = ((Integer)bridgeIndexSelected.get(l)).intValue();
            as[0] = new StringBuffer().append(".1.3.6.1.2.1.17.7.1.4.5.1.1.").append(q).toString();
            as[1] = new StringBuffer().append(".1.3.6.1.2.1.17.7.1.4.5.1.2.").append(q).toString();
            as[2] = new StringBuffer().append(".1.3.6.1.2.1.17.7.1.4.5.1.3.").append(q).toString();
            // The PVID goes out as an unsigned integer, while the frame type and filtering values
            // go out as plain integers, matching how getDataFromDevice reads them back.
            asnmpvar[0] = new SnmpUnsignedInt(cfgValue[0]);
            asnmpvar[1] = new SnmpInt(cfgValue[1]);
            asnmpvar[2] = new SnmpInt(cfgValue[2]);
            snmpUtil.addGroupAttribute(as, asnmpvar);
        }

        try
        {
            // Sends every queued group as one named task; the reply is handled asynchronously by
            // the result listener.
            snmpUtil.setValues("ConfigureVLANPortsTask");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            snmpUtil.resetGroupAttributes();
            setNormalCursor();
        }
        return true;
    }

    /**
     * Runs after a successful set: writes the values from cfgValue into every row whose bridge
     * index is in bridgeIndexSelected and updates the matching storage record. Both fields must
     * have been set by cfgVlanPorts first.
     */
    private void refreshTable()
    {
        int i = cfgValue[0];
        int j = cfgValue[1];
        int k = cfgValue[2];
        int l = 0;
        while(l < jTable1.getRowCount()) 
        {
        	int q = tableModel.getBridgeIndex(l);
            // Matching is by bridge index, so rows are found wherever sorting has put them.
            if(bridgeIndexSelected.contains(new Integer(q)))
            {
                tableModel.setValueAt(new Integer(i), l, 2);
                tableModel.setValueAt(new AcceptableFrameType(j), l, 3);
                tableModel.setValueAt(new IngressFiltering(k), l, 4);
                // Storage key is device type, element name and bridge index joined by tabs, e.g.
                // device type 3, element "ne1" and bridge 385 give "3\tne1\t385".
                String s = new StringBuffer().append(deviceType).append("\t").append(currentManagedObject).append("\t").append(q).toString();
                try
                {
                    AMAVlanPorts amavlanports = (AMAVlanPorts)userDbApi.getObject(s, tableName);
                    if(amavlanports != null)
                    {
                        amavlanports.setPvid(i);
                        amavlanports.setFrameType(j);
                        amavlanports.setIngressFilter(k);
                        userDbApi.updateObject(amavlanports, s);
                    }
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                    logger.fatal(exception);
                }
            }
            l++;
        }
        // One change event after the loop redraws every updated row at once.
        tableModel.fireTableDataChanged();
    }

    /**
     * Forces a device reload: it disables the buttons, drops the selection and starts a background
     * load that bypasses storage.
     */
    void RefreshBtn_actionPerformed(ActionEvent actionevent)
    {
        setBtnState(false);
        jTable1.clearSelection();
        jTable1.revalidate();
        // From here on, later loads started by the result listener also go to the device, since
        // the flag stays false.
        tableModel.setDataSourceFromDB(false);
        tableModel.refresh();
    }

    /**
     * Opens the edit dialog for the selected row.
     */
    void cfgBtn_actionPerformed(ActionEvent actionevent)
    {
        int i = jTable1.getSelectedRow();
        // With nothing selected the dialog is filled from the first row.
        if(i < 0)
            i = 0;
        showCfgDialog(i);
    }

    /**
     * Enables Modify once a row is clicked, and opens the dialog on a double click, but only while
     * Commit is enabled, which is after a successful load.
     */
    void JTableDoubleClicked(MouseEvent mouseevent)
    {
        int i = jTable1.getSelectedRow();
        if(i >= 0)
            if(commitBtn.isEnabled())
            {
                cfgBtn.setEnabled(true);
                // A click count of 2 or more counts as a double click.
                if(mouseevent.getClickCount() >= 2)
                    showCfgDialog(i);
            }
    }

    /**
     * Clears the tree checks before hiding, so the next dialog starts from the table selection
     * only.
     */
    void cancelBtn_actionPerformed(ActionEvent actionevent)
    {
        clearTreeSelection(checkTree1);
        cfgDlg.setVisible(false);
    }

    /**
     * Clears the table selection, then tries the set; the dialog stays open when cfgVlanPorts
     * rejects the input.
     */
    void okBtn_actionPerformed(ActionEvent actionevent)
    {
        setBusyCursor();
        jTable1.clearSelection();
        // On rejection cfgVlanPorts has already restored the cursor and shown the message.
        if(!cfgVlanPorts())
        {
            return;
        } else
        {
            cfgDlg.setVisible(false);
            return;
        }
    }

    void commitBtn_actionPerformed(ActionEvent actionevent)
    {
        commit();
    }

    /**
     * Hands the commit to a new CommitDialog sharing this panel's parameters and returns its
     * result, with a busy cursor while it runs.
     */
    public boolean commit()
    {
        setBusyCursor();
        commitDialog = new CommitDialog(this, applet);
        commitDialog.setParameterObject(po);
        boolean flag = commitDialog.commit();
        setNormalCursor();
        return flag;
    }

    public void valueChanged(ListSelectionEvent listselectionevent)
    {
    }

    /**
     * The new value must be a Boolean: true runs the full customInit load, false just disables the
     * buttons.
     */
    public void propertyChange(PropertyChangeEvent propertychangeevent)
    {
        if(((Boolean)propertychangeevent.getNewValue()).booleanValue())
            customInit(null);
        else
            setBtnState(false);
    }

    /**
     * Keeps the dialog at least 600 by 420; a resize to 500x500 is put back to 600x500.
     */
    void cfgDlg_componentResized(ComponentEvent componentevent)
    {
        Component component = componentevent.getComponent();
        component.setSize(new Dimension(component.getSize().width >= 600 ? component.getSize().width : 600, component.getSize().height >= 420 ? component.getSize().height : 420));
    }

    void treeSelection_valueChanged(TreeSelectionEvent treeselectionevent)
    {
    }

    /**
     * Tree check handler: checking a node checks its parents, unchecking one hands the parents to
     * setParentNodeNoChecked.
     */
    public void cellSelected(CheckTreeNode checktreenode)
    {
        if(checktreenode.isChecked())
            checktreenode.setParentNodeChecked();
        else
            checktreenode.setParentNodeNoChecked();
    }

    /**
     * Key code 10 is Enter; the button handlers below each act only when their own button has
     * focus and is enabled, and each calls the matching action handler with a null event.
     */
    public void RefreshBtn_keyPressed(KeyEvent keyevent)
    {
        if(keyevent.getKeyCode() == 10 && RefreshBtn.hasFocus() && RefreshBtn.isEnabled())
            RefreshBtn_actionPerformed(null);
    }

    public void cfgBtn_keyPressed(KeyEvent keyevent)
    {
        if(keyevent.getKeyCode() == 10 && cfgBtn.hasFocus() && cfgBtn.isEnabled())
            cfgBtn_actionPerformed(null);
    }

    public void commitBtn_keyPressed(KeyEvent keyevent)
    {
        if(keyevent.getKeyCode() == 10 && commitBtn.hasFocus() && commitBtn.isEnabled())
            commitBtn_actionPerformed(null);
    }

    public void okBtn_keyPressed(KeyEvent keyevent)
    {
        if(keyevent.getKeyCode() == 10 && okBtn.hasFocus() && okBtn.isEnabled())
            okBtn_actionPerformed(null);
    }

    public void cancelBtn_keyPressed(KeyEvent keyevent)
    {
        if(keyevent.getKeyCode() == 10 && cancelBtn.hasFocus() && cancelBtn.isEnabled())
            cancelBtn_actionPerformed(null);
    }
    
    /**
     * Drops any typed character that is not a digit, so the field takes only digits and backspace
     * from the keyboard.
     */
    public void pvidTF_keyTyped(KeyEvent e){
    	char keychar = e.getKeyChar();
    	// Backspace is let through so the user can delete.
    	if (keychar == '\b') return;
		if (keychar > '9' || keychar < '0'){
			e.consume();
		}
	}
	
	/**
	 * Clamps the field when focus leaves: "0" becomes "1", "5000" becomes "4095", and text that
	 * does not parse as a long, including an empty field, is cleared.
	 */
	public void pvidTF_focusLost(FocusEvent arg0){
		try {
			// Parsing as long lets long digit strings such as "99999999999" still be clamped to
			// 4095 instead of being cleared.
			long value = Long.parseLong(pvidTF.getText());
			if (value < 1L){
				pvidTF.setText("1");
			}
			if (value > 4095L){
				pvidTF.setText("4095");
			}
		} catch (NumberFormatException e) {
			pvidTF.setText("");
		}
	}

    /**
     * Handles the reply to the grouped set: a timeout only shows a message, other failures reload
     * the table and show the per-variable result, and success patches the table through
     * refreshTable.
     */
    class VLANPortsCfgNewResultListener implements ConfigResultListener
    {
        public void setResult(ConfigResultEvent configresultevent)
        {
            Vector vector = SNMPUtil.getConfigResult(configresultevent);
            // The reload on failure uses whichever source the model's flag last chose, storage or
            // device.
            if(!SNMPUtil.isConfigSuccess(vector))
                if(SNMPUtil.isTimeOut(vector))
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                else
                {
                    // Reloading brings the table back in line with the device after a failed set.
                    jTable1.revalidate();
                    tableModel.refresh();
                    SNMPUtil.showSingleConfigResult(UIUtil.getWindow(jPanel1), vector);
                }
            else
                refreshTable();
            // Reached on every path, so the busy cursor set by cfgVlanPorts is always cleared.
            setNormalCursor();
        }

    }
    
    /**
     * Header renderer that reuses one label for every column and shows the column's tip text as a
     * tooltip when the model is a VLANPortsTableModel.
     */
    static class TipHeaderCellRenderer extends JLabel
    implements TableCellRenderer 
	{
		AbstractTableModel tableModel;
	    private final VlanPortsMgmt owner;
	
		public TipHeaderCellRenderer(VlanPortsMgmt owner,
				AbstractTableModel model) 
		{
			this.owner = owner;
			this.tableModel = null;
			this.tableModel = model;
		}
	
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) 
		{
			// Alignment 0 below is SwingConstants.CENTER and font style 0 is plain.
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			setFont(new Font("SansSerif", 0, 12));
			setText(value.toString());
			setHorizontalAlignment(0);
			if (tableModel instanceof VLANPortsTableModel)
				setToolTipText(((VLANPortsTableModel) tableModel)
						.getColumnTipText(column));
			return this;
		}
    }
    
    /**
     * Table model whose rows are Vectors of six cells: Port, PVC, PVID Integer,
     * AcceptableFrameType, IngressFiltering and bridge index Integer. It loads on its own thread
     * from storage or the device, sorts itself through the Sort helper, and fills the owner's
     * bridgesCreated list for the tree.
     */
    static class VLANPortsTableModel extends AbstractTableModel implements
		Runnable, SortInterface
	{
		/**
		 * Six names, one per row cell; getColumnCount is the length of this array.
		 */
		private String columnName[];
		private String oidGroup[];
		private String rootOid;
		private String columnTipText[];
		/**
		 * List of row Vectors; row count and reads lock on it, and refresh clears it under the
		 * same lock before a new load.
		 */
		private Vector db;
		/**
		 * True to try storage first; false sends run() straight to the device.
		 */
		private boolean getDataFromDB;
		private Thread thisThread;
		public void setDataSourceFromDB(boolean flag)
		{
			getDataFromDB = flag;
		}
		/**
		 * oidGroup holds the same three column prefixes as the owner's constants, in the row order
		 * PVID, frame type, ingress filtering.
		 */
		public VLANPortsTableModel(VlanPortsMgmt owner) {
		    this.owner = owner;

		
			columnName = new String[] { "Port ID", "VPI/VCI",
					"Private VLAN ID", "Acceptable Frame Type",
					"Ingress Filtering", "Bridge Index" };
			oidGroup = null;
			rootOid = ".1.3.6.1.2.1.17.7.1.4.5.1.1";
			db = new Vector();
			thisThread = null;
			getDataFromDB = true;
			columnTipText = new String[] {
					"The port index",
					"The PVC",
					"The Private VLAN ID",
					"It presents which type of the frames can be received on the port",
					"This object indicates whether the port use the Ingress Filter or not",
					"" };
			oidGroup = (new String[] {
					".1.3.6.1.2.1.17.7.1.4.5.1.1.",
					".1.3.6.1.2.1.17.7.1.4.5.1.2.",
					".1.3.6.1.2.1.17.7.1.4.5.1.3." });
		}
		public String getColumnTipText(int i) {
			return columnTipText[i];
		}
		/**
		 * Reads the size under the db lock so it can be called from the Swing thread while a load
		 * adds rows.
		 */
		public int getRowCount() {
			int i;
			synchronized (db) {
				i = db.size();
			}
			return i;
		}
		public int getColumnCount() {
			return columnName.length;
		}
		public Object getValueAt(int i, int j) {
			Object obj;
			synchronized (db) {
				obj = ((Vector) db.get(i)).get(j);
			}
			return obj;
		}
		/**
		 * Used by refreshTable for columns 2 to 4; the caller must fire the change event.
		 */
		public void setValueAt(Object obj, int i, int j) {
			((Vector) db.get(i)).set(j, obj);
		}
		/**
		 * Returns the class of the column name, which is String for every column.
		 */
		public Class getColumnClass(int i) {
			return columnName[i].getClass();
		}
		public String getColumnName(int i) {
			return columnName[i];
		}
		/**
		 * Empties the rows, then starts a new background load to fill them.
		 */
		public void refresh() {
			synchronized (db) {
				db.clear();
			}
			start();
		}
		/**
		 * Only one load thread runs at a time: a live one is stopped before the new one starts.
		 */
		public void start() {
			if (thisThread != null && thisThread.isAlive())
				thisThread.stop();
			thisThread = null;
			thisThread = new Thread(this);
			thisThread.start();
		}
		/**
		 * Loads stored rows for the current managed object and device type. Returns false when storage
		 * is missing or holds no rows, which sends run() to the device path instead.
		 */
		public boolean getDataFromDB() {
			if (userDbApi == null)
				return false;
			// The bridge list is rebuilt from the stored rows alone.
			if (owner.bridgesCreated.size() > 0)
				owner.bridgesCreated.removeAllElements();
			AMAVlanPorts ports = null;
			Vector vector = new Vector();
			Properties properties = new Properties();
			properties.setProperty("deviceName", owner.currentManagedObject);
			properties.setProperty("deviceType", String.valueOf(owner.deviceType));
			try {
				vector = userDbApi.getObjects(owner.tableName, properties);
				if (vector == null || vector.size() == 0)
					return false;
				// Each record becomes one table row and one Bridge for the tree.
				for (int q = 0; q < vector.size(); q++) {
					ports = (AMAVlanPorts) vector.elementAt(q);
					Vector vector1 = new Vector();
					vector1.addElement(new Port(ports.getPortId()));
					vector1.addElement(new PVC(ports.getVpi(), ports.getVci()));
					vector1.addElement(new Integer(ports.getPvid()));
					vector1.addElement(new AcceptableFrameType(ports.getFrameType()));
					vector1.addElement(new IngressFiltering(ports.getIngressFilter()));
					vector1.addElement(new Integer(ports.getBridgeId()));
					db.addElement(vector1);
					Bridge bridge = new Bridge(ports.getPortId(),
							ports.getBridgeId(), ports.getVpi(), ports.getVci());
					// A Bridge already in the list, judged by its equals, is not added again.
					if (!owner.bridgesCreated.contains(bridge))
						owner.bridgesCreated.addElement(bridge);
				}
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		/**
		 * Reads from the device only after the index walk has reached its end; if the walk fails,
		 * no rows are read.
		 */
		public boolean getAllDatasFromDevice() {
			if (getAllVlanIndex() && getDataFromDevice())
				return true;
			return false;
		}
		/**
		 * Body of the load thread: picks a source, sets the button state from the result, then
		 * sorts the rows and rebuilds the tree.
		 */
		public void run() {
			owner.setBusyCursor();
			// With the storage flag set but no stored rows, getDataFromDB returns false and the
			// load falls through to the device.
			if (getDataFromDB && getDataFromDB())
				owner.setBtnState(true);
			else if (!getAllDatasFromDevice())
				owner.setBtnState(false);
			else
				owner.setBtnState(true);
			// Sorts by port first and by bridge index within a port, the order that
			// findRowByBridgeIndex relies on.
			owner.tableModel.sort((new int[] { 0, 5 }), true);
			owner.jTable1.updateUI();
			// The tree is rebuilt from bridgesCreated after each load, so earlier checks are lost.
			clearTree();
			initTree();
			owner.checkTree1.updateUI();
			owner.jTable1.revalidate();
			// Refresh is re-enabled even after a failed load so the user can retry.
			owner.RefreshBtn.setEnabled(true);
			owner.setNormalCursor();
		}
		/**
		 * Removes every bridge node but keeps the root.
		 */
		public void clearTree() {
			((CheckTreeNode) owner.checkTree1.getModel().getRoot())
					.removeAllChildren();
		}
		/**
		 * Adds one node per bridge in bridgesCreated, in the order the load added them.
		 */
		public void initTree() {
			CheckTreeNode checktreenode = (CheckTreeNode) owner.checkTree1
					.getModel().getRoot();
			for (int i = 0; i < owner.bridgesCreated.size(); i++)
				owner.checkTreeModel.addBridgeNode((Bridge) owner.bridgesCreated
						.elementAt(i));
		}
		/**
		 * Deletes every stored record of this element and device type, each by its own key; errors
		 * are printed and the rest of the deletes are skipped.
		 */
		public void clearDbTable() {
			try {
				Properties properties = new Properties();
				properties.setProperty("deviceName", owner.currentManagedObject);
				properties.setProperty("deviceType", String
						.valueOf(owner.deviceType));
				Vector vector = new Vector();
				vector = userDbApi.getObjects(owner.tableName, properties);
				if (vector == null || vector.size() == 0)
					return;
				AMAVlanPorts ports = null;
				for (int q = 0; q < vector.size(); q++) {
					ports = (AMAVlanPorts) vector.elementAt(q);
					// The record supplies its own key for the delete.
					String s = ports.getKey();
					logger.debug(new StringBuffer().append(s).append(
							"********************************************")
							.toString());
					userDbApi.deleteObject(ports, s);
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
		/**
		 * Rebuilds the table and storage from the device. It clears the stale flag, drops the
		 * stored rows, then queries the three columns at the bridge index of every stored PVC, and
		 * then at two extra bridge indexes. A timeout clears storage and returns false; any other
		 * failed query skips that bridge.
		 */
		public boolean getDataFromDevice() {
			try {
				Properties properties = new Properties();
				properties.setProperty("neName", owner.currentManagedObject);
				properties.setProperty("neType", String
						.valueOf(owner.deviceType));
				Vector vector = userDbApi.getObjects("AMAPVCRefresh",
						properties);
				for (Enumeration enumeration = vector.elements(); enumeration
						.hasMoreElements();) {
					AMAPVCRefresh amapvcrefresh = (AMAPVCRefresh) enumeration
							.nextElement();
					// Clearing the flag means later loads read storage again until the flag is
					// raised once more.
					if (amapvcrefresh.getTableName().equals("AMAVlanPorts")) {
						amapvcrefresh.setNeedRefresh(0);
						userDbApi.updateObject(amapvcrefresh, amapvcrefresh
								.getKey());
					}
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			// Storage is emptied before the queries, so after a timeout part way through, storage
			// holds nothing.
			clearDbTable();
			if (owner.bridgesCreated.size() > 0)
				owner.bridgesCreated.removeAllElements();
			Vector vector1 = new Vector();
			Properties properties1 = new Properties();
			properties1.setProperty("neName", owner.currentManagedObject);
			properties1.setProperty("neType", String.valueOf(owner.deviceType));
			try {
				vector1 = userDbApi.getObjects("AMAPVC", properties1);
			} catch (Exception exception1) {
				exception1.printStackTrace();
				logger.fatal(exception1);
			}
			// With no stored PVCs nothing is queried, not even the two extra bridges, and true is
			// returned, which leaves an empty table with the buttons on.
			if (vector1 == null || vector1.size() == 0) {
				SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),
						"Information", "Please refresh pvc first.", 0);
				return true;
			} else {
				int q = -1;
				int r = -1;
				int s = -1;
				int t = -1;
				long l = -1L;
				int u = -1;
				int v = -1;
				AMAPVC amapvc = null;
				Enumeration enumeration1 = vector1.elements();
				while (enumeration1.hasMoreElements()) {
					amapvc = (AMAPVC) enumeration1.nextElement();
					q = amapvc.getPortIndex();
					r = amapvc.getBridgeIndex();
					s = amapvc.getVpi();
					t = amapvc.getVci();
					// One OID per column, each the prefix plus this PVC's bridge index.
					SnmpOID asnmpoid[] = new SnmpOID[oidGroup.length];
					for (int k = 0; k < oidGroup.length; k++)
						asnmpoid[k] = new SnmpOID(new StringBuffer().append(
								oidGroup[k]).append(r).toString());

					SnmpVar asnmpvar[] = (SnmpVar[]) owner.snmpUtil
							.queryValues(asnmpoid, SNMPUtil.QUERY_TYPE_MULTI);
					// A null reply that is not a timeout skips only this PVC; it gets no row and
					// no stored record.
					if (asnmpvar == null)
						if (owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
							SNMPUtil
									.showStatus(
											UIUtil.getWindow(owner.jPanel1),
											"Query Result",
											"Time out. Maybe device is unreachable or SNMP community is read only.",
											0);
							clearDbTable();
							return false;
						} else {
							continue;
						}
					// The reply must hold the three values in oidGroup order, with the PVID as an
					// unsigned integer.
					l = ((SnmpUnsignedInt) asnmpvar[0]).longValue();
					u = ((SnmpInt) asnmpvar[1]).intValue();
					v = ((SnmpInt) asnmpvar[2]).intValue();
					Vector vector3 = new Vector();
					vector3.add(new Port(q));
					vector3.add(new PVC(s, t));
					// The unsigned PVID is narrowed to int for the row and the store.
					vector3.add(new Integer((int) l));
					vector3.add(new AcceptableFrameType(u));
					vector3.add(new IngressFiltering(v));
					vector3.add(new Integer(r));
					db.add(vector3);
					owner.jTable1.revalidate();
					Bridge bridge = new Bridge(q, r, s, t);
					owner.bridgesCreated.addElement(bridge);
					// Each row read from the device is also written to storage, so the next load
					// can read it from there.
					saveVlanPorts2DB(owner.deviceType, owner.currentManagedObject,
							q, s, t, r, (int) l, u, v);
				}
			}
			// bridge indexes 385 and 386 belong to ports 49 and 50, which have no PVC
			for (int j1 = 385; j1 <= 386; j1++) {
				// Maps the bridge index to its port number: 385 gives 49, 386 gives 50.
				int i = 0;
				if (j1 == 385) i = 49;
				else i = 50;
				int l1 = 0;
				int i2 = 0;
				SnmpOID asnmpoid1[] = new SnmpOID[oidGroup.length];
				for (int k1 = 0; k1 < oidGroup.length; k1++)
					asnmpoid1[k1] = new SnmpOID(new StringBuffer().append(
							oidGroup[k1]).append(j1).toString());

				SnmpVar asnmpvar1[] = (SnmpVar[]) owner.snmpUtil.queryValues(
						asnmpoid1, SNMPUtil.QUERY_TYPE_MULTI);
				if (asnmpvar1 == null)
					if (owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil
								.showStatus(
										UIUtil.getWindow(owner.jPanel1),
										"Query Result",
										"Time out. Maybe device is unreachable or SNMP community is read only.",
										0);
						clearDbTable();
						return false;
					} else {
						continue;
					}
				long l2 = ((SnmpUnsignedInt) asnmpvar1[0]).longValue();
				int j2 = ((SnmpInt) asnmpvar1[1]).intValue();
				int k2 = ((SnmpInt) asnmpvar1[2]).intValue();
				Vector vector2 = new Vector();
				vector2.add(new Port(i));
				// These rows have no PVC, so VPI and VCI are both shown as 0.
				vector2.add(new PVC(l1, i2));
				vector2.add(new Integer((int) l2));
				vector2.add(new AcceptableFrameType(j2));
				vector2.add(new IngressFiltering(k2));
				vector2.add(new Integer(j1));
				db.add(vector2);
				owner.jTable1.revalidate();
				Bridge bridge2 = new Bridge(i, j1, l1, i2);
				owner.bridgesCreated.addElement(bridge2);
				saveVlanPorts2DB(owner.deviceType, owner.currentManagedObject, i,
						l1, i2, j1, (int) l2, j2, k2);
			}
			// Reached after both extra bridges are read or skipped.
			return true;
		}
		/**
		 * Stores one row as a new AMAVlanPorts record under the key the record builds for itself;
		 * a failed add is printed and the row stays in the table.
		 */
		private void saveVlanPorts2DB(int i, String s, int j, int k, int l,
				int i1, int j1, int k1, int l1) {
			AMAVlanPorts ports = new AMAVlanPorts();
			ports.setDeviceType(i);
			ports.setDeviceName(s);
			ports.setPortId(j);
			ports.setVpi(k);
			ports.setVci(l);
			ports.setBridgeId(i1);
			ports.setPvid(j1);
			ports.setFrameType(k1);
			ports.setIngressFilter(l1);
			String s1 = ports.getKey();
			logger.debug(new StringBuffer().append(s1).append(
					"********************************************").toString());
			try {
				userDbApi.addObject(ports, s1);
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
		/**
		 * Walks a table column with repeated get-next queries until a reply leaves the subtree
		 * prefix. Returns true only when the walk reaches that end; a failed query shows a message
		 * and returns false. The walked rows are not stored.
		 */
		public boolean getAllVlanIndex() 
		{
			boolean flag = false;
			String s = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1";
			SnmpOID asnmpoid[] = { new SnmpOID(
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2") };
			// Each pass asks for the variable after the last OID seen, starting from the column
			// OID itself.
			do {
				if (flag)
					break;
				SnmpVarBind asnmpvarbind[] = (SnmpVarBind[]) owner.snmpUtil
						.queryValues(asnmpoid, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
				if (asnmpvarbind == null) {
					if (owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
						SNMPUtil
								.showStatus(
										UIUtil.getWindow(owner.jPanel1),
										"Query Result",
										"Time out. Maybe device is unreachable or SNMP community is read only.",
										0);
					else
						SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),
								"Query Result", owner.snmpUtil
										.getLastErrorString(), 0);
					break;
				}
				// A reply still inside the prefix moves the walk on to that OID.
				if (asnmpvarbind[0].getObjectID().toString().startsWith(s)) {
					String s1 = asnmpvarbind[0].getObjectID().toString();
					s1.substring(s1.lastIndexOf(".") + 1);
					asnmpoid[0] = asnmpvarbind[0].getObjectID();
				} else {
					// The first reply outside the prefix ends the walk successfully.
					flag = true;
				}
			} while (true);
			return flag;
		}
		/**
		 * The accessors below read a fixed cell of row i: 0 for Port, 1 for PVC, 2 for PVID, 3 and
		 * 4 for the two setting objects, 5 for the bridge index.
		 */
		public int getPortIndex(int i) {
			Port port = (Port) ((Vector) db.get(i)).get(0);
			return port.getIndex();
		}
		public int getBridgeIndex(int i) {
			return ((Integer) ((Vector) db.get(i)).get(5)).intValue();
		}
		public int getVpi(int i) {
			PVC pvc = (PVC) ((Vector) db.get(i)).get(1);
			return pvc.getVpi();
		}
		public int getVci(int i) {
			PVC pvc = (PVC) ((Vector) db.get(i)).get(1);
			return pvc.getVci();
		}
		public int getPrivateVLANId(int i) {
			return ((Integer) ((Vector) db.get(i)).get(2)).intValue();
		}
		public int getAcceptableFrameType(int i) {
			AcceptableFrameType acceptableframetype = (AcceptableFrameType) ((Vector) db
					.get(i)).get(3);
			return acceptableframetype.getAcceptableFrameType();
		}
		public AcceptableFrameType getAcceptableFrameTypeObj(int i) {
			AcceptableFrameType acceptableframetype = (AcceptableFrameType) ((Vector) db
					.get(i)).get(3);
			return acceptableframetype;
		}
		public int getIngressFiltering(int i) {
			IngressFiltering ingressfiltering = (IngressFiltering) ((Vector) db
					.get(i)).get(4);
			return ingressfiltering.getIngressFiltering();
		}
		public IngressFiltering getIngressFilteringObj(int i) {
			IngressFiltering ingressfiltering = (IngressFiltering) ((Vector) db
					.get(i)).get(4);
			return ingressfiltering;
		}
		// binary search
		public int findRowByBridgeIndex(int portIndex, int bridgeIndex) {
			// Searches all rows; returns -1 on an empty table or when the pair is not found.
			return findRowByBridgeIndex(0, getRowCount() - 1, portIndex, bridgeIndex);
		}

		/**
		 * Binary search on port index, which needs rows sorted by port and then bridge index as
		 * run() leaves them. Once the port matches, the search goes on by bridge index inside a
		 * window of at most seven rows on either side of the match. Example with ten rows looking
		 * for port 5: i=4 holds port 3, so it searches 5..9; i=7 holds port 5 with bridge 14,
		 * above the target 12, so it searches max(5, 0)=5 to 6.
		 */
		public int findRowByBridgeIndex(int first, int last, int portIndex, int bridgeIndex) {
		    if (first > last) return -1;
		    int i = (first + last)/2;
		    int currIndex = getBridgeIndex(i);
		    int currPortIndex = getPortIndex(i);
		    // Port decides the half first; bridge index is only compared inside the matching port.
		    if (currPortIndex < portIndex){
		    	return findRowByBridgeIndex(i + 1, last, portIndex, bridgeIndex);
		    }
		    else if (currPortIndex > portIndex){
		    	return findRowByBridgeIndex(first, i - 1, portIndex, bridgeIndex);
		    }
		    else if (currIndex == bridgeIndex) {
		    	return i;
		    }
		    else if (currIndex > bridgeIndex) {
		    	// Window below the current row, never before first.
		    	return findRowByBridgeIndex(Math.max(first, i - 7), i - 1, portIndex, bridgeIndex);
	    	}
		    else {
		    	// Window above the current row, never past last.
		    	return findRowByBridgeIndex(i + 1, Math.min(last, i + 7), portIndex, bridgeIndex);
		    }
		}
		
		 /**
		  * Columns compared in order by lt; set by sort(int[], boolean).
		  */
		 int[] currSortColumn;
		 private final VlanPortsMgmt owner;

		 /**
		  * The sort helper works on row positions, so each element is just its index boxed as an
		  * Integer.
		  */
		 public Object elementAt(int i)
		 {
		     return new Integer(i);
		 }

		 /**
		  * True when row obj sorts before row obj1: compares the sort columns in order and the
		  * first unequal column decides. For rows (port 3, bridge 20) and (port 3, bridge 18)
		  * column 0 ties and column 5 gives 20 > 18, so the result is false.
		  */
		 public boolean lt(Object obj, Object obj1)
		 {
		     if(currSortColumn != null)
		     {
		         for(int i = 0; i < currSortColumn.length; i++)
		         {
		             // The cells in the sort columns must be Comparable, or the cast throws
		             // ClassCastException.
		             int j = ((Comparable)getValueAt(((Integer)obj).intValue(), currSortColumn[i])).compareTo((Comparable)getValueAt(((Integer)obj1).intValue(), currSortColumn[i]));
		             if(j > 0)
		                 return false;
		             if(j < 0)
		                 return true;
		         }
		     }
		     // Equal rows, or no sort columns set, count as not less.
		     return false;
		 }

		 /**
		  * Sorts all rows in place by the given columns; the direction flag is not read, so the
		  * order is always ascending.
		  */
		 public void sort(int ai[], boolean flag)
		 {
		     currSortColumn = ai;
		     // An empty table gives the range 0 to -1.
		     Sort.quickSort(this, 0, getRowCount() - 1);
		 }

		 /**
		  * The single-column sort does nothing; run() uses the multi-column form.
		  */
		 public void sort(int i, boolean flag)
		 {
		 }

		 /**
		  * Swaps two whole row Vectors, so every cell of a row moves together.
		  */
		 public void swap(int i, int j)
		 {
		     Vector vector = db;
		     Object obj = vector.get(i);
		     vector.set(i, vector.get(j));
		     vector.set(j, obj);
		     // Each moved row gets its own update event so the view redraws both.
		     fireTableRowsUpdated(i, i);
		     fireTableRowsUpdated(j, j);
		 }

	}
}
