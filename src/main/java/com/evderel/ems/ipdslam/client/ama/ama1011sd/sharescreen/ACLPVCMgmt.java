/*
 * Shows a check tree of bridges and the MAC addresses each bridge lets through, and adds or
 * removes those MAC entries on a device by SNMP while mirroring them into user storage as AMAACL
 * records. Loading is a chain: customInit or Refresh starts the Ethernet port walk in
 * EthPortTable, whose clean end calls LineEoaPortTable to add PVC bridges from storage, which then
 * calls PvcAclTable to add MAC nodes from storage or from a device walk. Add and Delete build one
 * SNMP attribute per bridge or MAC, grouped by the user object of the node above each bridge, in
 * both a ConfigHelper and configGroup, and send the first group. Each result arrives in setResult,
 * which drops failed rows and calls configNext for the next group until the helper is finished.
 * addResultToTree then applies the surviving nodes to the tree and to storage.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitScreen;
import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.MacAddressField;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.ACLTreeModel;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.ConfigHelper;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.MacAddress;
import com.evderel.ems.ipdslam.client.common.checktree.CheckCellSelectedListener;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTree;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeCellEditor;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeModel;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode;
import com.evderel.ems.ipdslam.client.common.checktree.ConfigResultDialog;
import com.evderel.ems.ipdslam.client.common.util.AskeySnmpTable;
import com.evderel.ems.ipdslam.client.common.util.AskeySnmpTableListener;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpMACAddress;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAACL;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVC;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVCRefresh;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

public class ACLPVCMgmt  extends JPanel  implements CustomInterface ,  ConfigResultListener ,  ParameterChangeListener  , PropertyChangeListener , CheckCellSelectedListener{
    /**
     * Holds the managed object's parameters. customInit reads ManagedObjectName and HOST from it,
     * so setParameterObject or setProperties must have run first; destroy sets it to null.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Static, so a debug setting made through one instance is seen by all of them; it is also
     * passed on to the commit dialog.
     */
    private static boolean isDebug = false;

    /**
     * Null when the no-argument constructor is used; getParameter then falls back to Utility, and
     * the SNMP helpers are created with a null applet.
     */
    private Applet applet = null;

    private LineEoaPortTable lineEoaPortTable = null;
    private EthPortTable ethPortTable = null;
    private PvcAclTable pvcAclTable = null;

    private SNMPUtil snmpUtil = null;

    /**
     * Combined with the HOST parameter in customInit to label the tree root.
     */
    private String TREEROOTLABEL = "MAC Address List";

    /**
     * Overwritten in customInit from the DEVICE_TYPE parameter; it tags every AMAACL record and is
     * part of the AMAPVCRefresh lookup.
     */
    private int deviceType = 3;

    private static final Logger logger = AskeyLogger.getLogger(ACLPVCMgmt.class.getName());

    /**
     * Maps a PVC bridge index (Integer) to the Bridge built by LineEoaPortTable. Both ACL loaders
     * look up bridge indexes of 384 or below here, so it must be filled before PvcAclTable.refresh
     * runs.
     */
    private HashMap bridgeIndexMapBridge = new HashMap();

    private static final int ADD_ACTION = 0, DEL_ACTION = 1;


    /**
     * Chooses how addResultToTree applies a finished run: ADD inserts a MAC node under each bridge
     * node in configGroup, DEL removes each MAC node in it.
     */
    private int actionType = ADD_ACTION;

    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    CheckTree checkTree = new CheckTree();
    JButton commitBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton delBtn = new JButton();
    JButton addBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    MacAddressField macAddrField = new MacAddressField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();

    /**
     * Created in customInit; collects the per-group progress lines and the final result of each
     * add or delete run.
     */
    private ConfigResultDialog resultDialog = null;


    UserStorageAPI userStorageAPI = null;

    private String currentManagedObject;

    private static final int REFRESH_FROM_DEVICE = 0, REFRESH_FROM_DB = 1;

    /**
     * Source that PvcAclTable.refresh loads from. customInit picks the database unless needRefresh
     * reports that the stored copy is stale, and the Refresh button always picks the device.
     */
    private int refreshType;

    private ACLTreeModel treeModel;

    private CheckTreeNode rootNode;

    /**
     * When true, MAC nodes loaded from storage are shown already checked.
     */
    private boolean checkNewNode = false;

    /**
     * Maps each group key to the Vector of tree nodes sent in that group: bridge nodes on add, MAC
     * nodes on delete. It is rebuilt at the start of each add or delete run.
     */
    private Hashtable configGroup;

    /**
     * MAC address of the current add run; addResultToTree inserts it under every bridge left in
     * configGroup.
     */
    private MacAddress configAddress;

    /**
     * Queues the SNMP attributes per group and sends one group per configNext call; finished()
     * marks the end of the run.
     */
    private ConfigHelper helper;

    /**
     * Key of the group sent last. setResult records it as sent, and removeFailedAttribute uses it
     * to find which node list to trim.
     */
    private Object currentConfigIndex;

    /**
     * Keys of the groups already sent in the current run.
     */
    private Vector sentConfigIndexes = new Vector();

    /**
     * Cleared by any failed group and read once to print the final Success or Fail line; each run
     * sets it back to true just before its first send.
     */
    private boolean configSuccess = true;

    /**
     * Upper bound on MAC entries across all bridges in the tree, checked when adding.
     */
    private static final int maxEntries = 1024;

    /**
     * Exceptions from building the layout are only printed, which can leave a partly built panel.
     */
    public ACLPVCMgmt() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ACLPVCMgmt(Applet applet){
        this.applet = applet;
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the layout: the check tree fills a scrollable top panel that takes all extra space,
     * and a bottom row holds the MAC field and the four 80x25 buttons, each wired to both an
     * action adapter and an Enter-key adapter. It ends by calling setupDefaultValue and fetching
     * the user storage API that the load and save paths use.
     */
    void jbInit() throws Exception {
        this.setLayout(gridBagLayout3);
        jPanel1.setLayout(gridBagLayout1);
        jPanel2.setLayout(gridBagLayout2);
        commitBtn.setMaximumSize(new Dimension(80, 25));
        commitBtn.setMinimumSize(new Dimension(80, 25));
        commitBtn.setPreferredSize(new Dimension(80, 25));
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new ACLPVC_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new ACLPVC_Screen_commitBtn_actionAdapter(this));
        refreshBtn.setMaximumSize(new Dimension(80, 25));
        refreshBtn.setMinimumSize(new Dimension(80, 25));
        refreshBtn.setPreferredSize(new Dimension(80, 25));
        refreshBtn.setActionCommand("Refresh");
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new ACLPVC_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new ACLPVC_Screen_refreshBtn_actionAdapter(this));
        delBtn.setMaximumSize(new Dimension(80, 25));
        delBtn.setMinimumSize(new Dimension(80, 25));
        delBtn.setPreferredSize(new Dimension(80, 25));
        delBtn.setToolTipText("");
        delBtn.setSelectedIcon(null);
        delBtn.setText("Delete");
        delBtn.addKeyListener(new ACLPVC_Screen_delBtn_keyAdapter(this));
        delBtn.addActionListener(new ACLPVC_Screen_delBtn_actionAdapter(this));
        addBtn.setMaximumSize(new Dimension(80, 25));
        addBtn.setMinimumSize(new Dimension(80, 25));
        addBtn.setPreferredSize(new Dimension(80, 25));
        addBtn.setText("Add");
        addBtn.addKeyListener(new ACLPVC_Screen_addBtn_keyAdapter(this));
        addBtn.addActionListener(new ACLPVC_Screen_addBtn_actionAdapter(this));
        jLabel1.setText("MAC Address: ");
        macAddrField.setMinimumSize(new Dimension(120, 22));
        macAddrField.setPreferredSize(new Dimension(120, 22));
        macAddrField.setText("");
        this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(jScrollPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jScrollPane1.getViewport().add(checkTree, null);
        this.add(jPanel2, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 11, 0), 0, 0));
        jPanel2.add(macAddrField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 11, 0), 0, 0));
        jPanel2.add(addBtn, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 5, 11, 0), 0, 0));
        jPanel2.add(delBtn, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 5, 11, 0), 0, 0));
        jPanel2.add(refreshBtn, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 5, 11, 0), 0, 0));
        jPanel2.add(commitBtn, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 5, 11, 0), 0, 0));
        setupDefaultValue();

        userStorageAPI = ClientAPIUtil.getUserStorageAPI();
    }

    /**
     * Copies the properties into the parameter object, and does nothing once destroy has cleared
     * it.
     */
    public void setProperties(Properties properties) {
        if (po != null)
            po.setParameters(properties);
    }

    private void initializeParameters() {
        if (po != null)
            po.addParameterChangeListener(this);
    }

    /**
     * Unregisters this panel as a parameter listener and drops the parameter object; afterwards
     * getParameter goes straight to the applet or Utility lookup.
     */
    public void destroy() {
        if (po != null) {
            po.removeParameterChangeListener(this);
            po = null;
        }

        if (ethPortTable != null){

        }

        if (pvcAclTable != null){

        }

        if (snmpUtil != null){

        }
    }

    /**
     * Replaces the parameter object and registers this panel for its changes. Call it before
     * customInit, which reads from it.
     */
    public void setParameterObject(ParameterObject po) {
        this.po = po;
        initializeParameters();
    }

    public void parameterChanged(ParameterObject po) {

    }

    /**
     * Toggles Add, Delete and Commit together. EthPortTable switches Refresh on its own, so a
     * reload can still be started while these are off.
     */
    public void setButtonState(boolean state){
        addBtn.setEnabled(state);
        delBtn.setEnabled(state);
        commitBtn.setEnabled(state);
    }


    /**
     * Sets the busy cursor on the tree as well as the panel; setNormalCursor undoes both.
     */
    public void setBusyCursor() {
        checkTree.setCursor(UIUtil.getBusyCursor());//Set busy cursor
        this.setCursor(UIUtil.getBusyCursor());//Set busy cursor
    }


    public void setNormalCursor(){
        checkTree.setCursor(UIUtil.getNormalCursor());
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Turns on SNMP debug output and sets the static flag that is passed to the commit dialog.
     */
    public void setDebug(boolean debug){
        SNMPUtil.setDebug(debug);
        isDebug = debug;
    }

    /**
     * Standalone test entry: it shows the panel in a frame in debug mode and lets
     * SNMPUtil.initForTest set it up. Closing the frame exits the JVM.
     */
    public static void main(String[] args){

        SNMPUtil.setDebug(true);
        JFrame frame = new JFrame();
        frame.setIconImage(UIUtil.getFrameIcon());
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        isDebug = true;
        ACLPVCMgmt acl = new ACLPVCMgmt();
        frame.getContentPane().add(acl,BorderLayout.CENTER);
        acl.setDebug(true);
        SNMPUtil.initForTest(acl);
        frame.pack();
        frame.setVisible(true);
    }


    public void setScreenSize(){
        this.setMinimumSize(new Dimension(500,300));
        this.setPreferredSize(new Dimension(500,300));
    }

    /**
     * Creates the SNMP helper and registers this panel as its config result listener, so each
     * group sent by configNext reports back through setResult. The cast requires the tree's cell
     * editor to be a CheckTreeCellEditor. The table helpers are built with the applet field as it
     * stands here, so the no-argument constructor gives them null.
     */
    public void setupDefaultValue(){
        setScreenSize();

        snmpUtil = new SNMPUtil(applet);

        snmpUtil.setConfigResultListener(this);
        UIUtil.setAllComponentFont(this);
        checkTree.setRootVisible(true);
        checkTree.addTreeSelectionListener(new ACLPVC_Screen_treeSelectionAdapter(this));
        ((CheckTreeCellEditor)checkTree.getCellEditor()).addCellSelectListner(this);

        lineEoaPortTable = new LineEoaPortTable();
        ethPortTable = new EthPortTable();
        pvcAclTable = new PvcAclTable();
    }


    /**
     * Starts a load for the current managed object. It rebuilds the tree model with a fresh root
     * labelled with the HOST and hands po to the SNMP helper and both walkers. It then picks the
     * ACL source (the database, or the device when needRefresh says so) and starts the load chain
     * with the Ethernet port walk, which goes on to LineEoaPortTable and PvcAclTable.
     */
    public void customInit(Applet applet){
        System.out.println("customInit");
        setBusyCursor();
        currentManagedObject = (String) po.getParameter("ManagedObjectName");
        // DEVICE_TYPE goes through getParameter, so when po lacks it the value comes from the
        // applet, from Utility, or from the default of 5.
        deviceType = Integer.parseInt(this.getParameter("DEVICE_TYPE"));
        resultDialog = new ConfigResultDialog(UIUtil.getFrame(this),
                                              "Configuring " +
                                              currentManagedObject);

        rootNode = new CheckTreeNode(TREEROOTLABEL + " (" + po.getParameter("HOST").toString() + ")" ,true);
        treeModel = new ACLTreeModel(rootNode);
        checkTree.setModel(treeModel);
        refreshType = REFRESH_FROM_DB;
        snmpUtil.setParameterObject(po);

        ethPortTable.setParameterObject(po);
        pvcAclTable.setParameterObject(po);

        checkNewNode = false;

        // A stale flag in storage switches the ACL source to the device for this load only.
        if (needRefresh()) {
            refreshType = REFRESH_FROM_DEVICE;
        }

        ethPortTable.refresh();
    }

    /**
     * Looks up the AMAPVCRefresh records for this element name and device type, and returns true
     * only when the record for table AMAACL has its flag at 1; if several match, the last one
     * decides. Any exception is printed and yields false, so the load then reads from the
     * database.
     */
    public boolean needRefresh() {
        boolean needRefresh = false;
        try {
            Properties prop = new Properties();
            prop.setProperty("neName", currentManagedObject);
            prop.setProperty("neType", String.valueOf(deviceType));
            Vector v = userStorageAPI.getObjects("AMAPVCRefresh", prop);
            Enumeration e = v.elements();
            while (e.hasMoreElements()) {
                AMAPVCRefresh refresh = (AMAPVCRefresh) e.nextElement();
                if (refresh.getTableName().equals("AMAACL")) {
                    needRefresh = refresh.getNeedRefresh() == 1 ? true : false;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return needRefresh;
    }

    /**
     * Resolves a parameter in this order: the parameter object, then the applet if there is one or
     * Utility if not, then a fixed default for a few known names, such as localhost for HOST, 161
     * for PORT or 5 for DEVICE_TYPE. Any other name that has no value returns null.
     */
    public String getParameter(String param){
        if (po != null && po.getParameter(param) != null)
            return (String)po.getParameter(param);

        String value = null;

        if (applet != null)
            value = applet.getParameter(param);
        else
            value = (String)Utility.getParameter(param);

         if (value == null){
            if (param.equals("HOST")){
                value = "localhost";
            }

            if (param.equals("MS_HOST")){
                value = "localhost";
            }
            if (param.equals("MS_MODE")){
                value = "3";
            }

            if (param.equals("PORT")){
                value = "161";
            }

            if (param.equals("MS_PORT")){
                value = "9001";
            }

            if (param.equals("DEVICE_TYPE")){
                value = String.valueOf(5);
            }

            if (param.equals("CLIENT_CLASS_NAME"))
                value = "com.adventnet.management.transport.TcpClientTransportImpl";

            if (param.equals("CLIENT_SERVER"))
                value = "TCP";

            if (param.equals("URLPREFIX"))
                value = "./projects/MiniDslamChassis/xml";

        }

        return value;

    }

    /**
     * Called once for each group sent. The current key is recorded as sent before the outcome is
     * read, so it always counts in the timeout trim below. A failure other than a timeout removes
     * the failed rows from this group, marks the run as failed and moves on; a success moves on
     * directly.
     */
    public void setResult(ConfigResultEvent evnt){
        java.util.Vector result = SNMPUtil.getConfigResult(evnt);
        sentConfigIndexes.add(currentConfigIndex);

        if (!SNMPUtil.isConfigSuccess(result)){
            // A timeout ends the run without calling configNext, so later groups are never sent.
            if (SNMPUtil.isTimeOut(result)){
                resultDialog.appendResult(" Timeout\n");
                resultDialog.appendResult("\n");
                resultDialog.appendResult(" Configuration Result: Timeout");
                resultDialog.appendResult("\r\n");
                resultDialog.setFinish(true);
                setButtonState(false);
                processConfigResult(result);
                setNormalCursor();
                setButtonState(false);
                // Removing keys through keySet removes the entries from configGroup, so only
                // groups already sent reach addResultToTree: this one, less its failed rows, and
                // the ones before it. For example, with groups A, B and C and a timeout on B, C is
                // dropped and A and B are applied.
                configGroup.keySet().retainAll(sentConfigIndexes);
                addResultToTree();
            }
            else{
                resultDialog.appendResult(" Fail\n");
                resultDialog.appendResultDetails(SNMPUtil.getDetailMessage(result));
                resultDialog.appendResultDetails("\n");
                processConfigResult(result);
                configSuccess = false;
                configNext();
            }
        }
        else{
            resultDialog.appendResult(" Success\n");
            configNext();
        }
    }

    /**
     * Walks the subtree depth first, expanding and scrolling to every node that holds a
     * MacAddress, which makes each MAC entry visible along with the path to it.
     */
    private void expandTree(CheckTreeNode rootNode) {

        Enumeration e = rootNode.depthFirstEnumeration();
        while (e.hasMoreElements()) {
            CheckTreeNode node = (CheckTreeNode) e.nextElement();
            if (node.getUserObject()instanceof MacAddress) {
                checkTree.expandPath(new TreePath(node.getPath()));
                checkTree.scrollPathToVisible(new TreePath(node.getPath()));
            }
        }

    }



    /**
     * When the helper has no more groups, writes the overall result, restores the cursor and
     * buttons, and applies configGroup to the tree and storage. Otherwise it sends the next group
     * and remembers its key for setResult. If sending throws, the run ends with an Exception
     * result and addResultToTree is not called, so neither the tree nor storage is updated for
     * that run.
     */
    private void configNext(){
        if (helper.finished()){
            resultDialog.appendResult("\r\n");
            resultDialog.appendResult("Configuration Result: " +
                (configSuccess ? "Success" : "Fail"));
            resultDialog.appendResult("\r\n");

            resultDialog.setFinish(true);

            setNormalCursor();
            setButtonState(true);

            addResultToTree();
        }
        else{
            try{
                currentConfigIndex = helper.configNext(snmpUtil);

                resultDialog.appendResult("Configuring " +  currentConfigIndex + ":");
            }
            catch(Exception ee){
                ee.printStackTrace();
                resultDialog.appendResult(" Exception");
                resultDialog.appendResult("\r\n");
                resultDialog.appendResult("Configuration Result: Exception");
                resultDialog.appendResult("\r\n");
                setNormalCursor();
                setButtonState(true);
                resultDialog.setFinish(true);
            }
        }
    }

    /**
     * Turns the failure report into a table from group index to the row indexes that failed,
     * reading only the entries listed under this panel's HOST, and then trims the current group.
     * Returns at once when nothing failed.
     */
    private void processConfigResult(Vector result){
        if (SNMPUtil.getFailCount(result) == 0)
            return;

        Hashtable groupAttr = SNMPUtil.getFailAttributes(result);

        Hashtable index = new Hashtable();

        Vector v = (Vector)groupAttr.get(po.getParameter("HOST"));

        for (int i = 0 , n= v.size(); i < n; i++){
            Hashtable h = (Hashtable)v.elementAt(i);
            Integer groupIndex = (Integer) h.get("index");
            Vector rowIndex = new Vector();
            index.put(groupIndex,rowIndex);

            Vector elements = (Vector)h.get("group");
            for (int j = 0, m = elements.size(); j < m; j++){
                Hashtable e = (Hashtable)elements.elementAt(j);
                rowIndex.add((Integer)e.get("index"));
            }
        }

        removeFailedAttribute(index);
    }

    /**
     * Takes the first row list in the table, sorts it ascending, and removes those positions from
     * the current group's node list, starting with the highest, so that lower positions stay in
     * place. This relies on the nodes having been added to configGroup in the same order as their
     * attributes to the helper. Example: with nodes [a, b, c, d] and failed rows 3 and 1, index 3
     * (d) goes first, then 1 (b), leaving [a, c].
     */
    private void removeFailedAttribute(Hashtable index){

        Vector v = (Vector)configGroup.get(currentConfigIndex);

        Enumeration e = index.elements();

        Vector v2 = null;
        if (e.hasMoreElements())
            v2 = (Vector)e.nextElement();

        if (v2 != null){
            Collections.sort(v2);
        }


        for (int i = v2.size() - 1; i >= 0; i--){
            Integer i2 = (Integer)v2.elementAt(i);
            v.remove(i2.intValue());
        }
    }

    /**
     * Applies a finished run. Editing is cancelled and the selection cleared first, so that no
     * editor or selection refers to nodes that are being inserted or removed. On add, each node is
     * a bridge and gets a child for configAddress plus an AMAACL record for its bridge index and
     * the MAC. On delete, each node is a MAC entry: its record is deleted using the parent
     * bridge's index, and then the node is removed. An exception stops the loop, and later nodes
     * are not applied.
     */
    private void addResultToTree(){

        try{
            checkTree.cancelEditing();
            checkTree.removeSelectionPaths(checkTree.getSelectionPaths());
            Enumeration e = configGroup.elements();
            while (e.hasMoreElements()){
                Vector v = (Vector)e.nextElement();
                for (int i = 0; i < v.size(); i++){
                    CheckTreeNode node = (CheckTreeNode)v.elementAt(i);

                    if (actionType == ADD_ACTION) {
                        treeModel.insertNode(node, configAddress, true);

                        AMAACL acl = new AMAACL();
                        acl.setDeviceType(deviceType);
                        acl.setName(currentManagedObject);
                        acl.setBridgeId(((Bridge)node.getUserObject()).getBridgeIndex());
                        acl.setMacAddress(configAddress.toString());
                        userStorageAPI.addObject(acl,acl.getKey());
                    }
                    else {
                        AMAACL acl = new AMAACL();
                        CheckTreeNode parent = (CheckTreeNode)node.getParent();
                        acl.setName(currentManagedObject);
                        acl.setDeviceType(deviceType);
                        acl.setBridgeId( ((Bridge)parent.getUserObject()).getBridgeIndex());
                        acl.setMacAddress(((MacAddress)node.getUserObject()).toString());
                        userStorageAPI.deleteObject(acl,acl.getKey());

                        treeModel.removeNodeFromParent(node);
                    }
                }
            }
        }
        catch(Exception ee){
            ee.printStackTrace();
        }
    }

    /**
     * Expects a Boolean new value: true starts a full reload through customInit, and false
     * disables Add, Delete and Commit.
     */
    public void propertyChange(PropertyChangeEvent e) {
        boolean needInit = ((Boolean) e.getNewValue()).booleanValue();
        if (needInit) {
            customInit(null);
        }
        else {
            setButtonState(false);
        }
    }

    public void treeSelection_valueChanged(TreeSelectionEvent e) {

    }

    /**
     * Keeps the parent's check state in step with a toggled cell by calling the node's own parent
     * update for the checked or unchecked case.
     */
    public void cellSelected(CheckTreeNode cellNode) {
        if (cellNode.isChecked())
            cellNode.setParentNodeChecked();
        else
            cellNode.setParentNodeNoChecked();
    }

    /**
     * Adds the MAC in the text field to every checked bridge. The checks run in order: text
     * format, then group bit and all-zero address, then at least one bridge checked, then the
     * total-entry limit, then a confirm for bridges that already hold eight entries. Each bridge
     * with room that does not yet hold the MAC gets one attribute: an OID made of the prefix, the
     * bridge index and the six octets in decimal, with the value 4. Nothing is sent unless at
     * least one attribute was built and the user confirms.
     */
    void addBtn_actionPerformed(ActionEvent e){
        final String prefix = ".1.3.6.1.4.1.3646.1300.8.1.13.2.1.3.";
        String macaddress = macAddrField.getText();

        try {
            if (!SnmpMACAddress.isMACAddress(macaddress)){
                JOptionPane.showMessageDialog(this,
                    "Error:The format of MAC address " + macaddress +
                    " is wrong!", "Warning", JOptionPane.WARNING_MESSAGE);
                return;
            }

            byte[] value = SnmpMACAddress.toByte(macaddress);

            // Rejects addresses with the low bit of the first octet set, which IEEE 802 uses for
            // group (multicast and broadcast) addresses, and rejects the all-zero address.
            if ( (value[0] & 0x01) != 0 || macaddress.equals("00:00:00:00:00:00")) {
                JOptionPane.showMessageDialog(this,
                    "Error:The MAC address " + macaddress + " is invalid!",
                    "Warning", JOptionPane.WARNING_MESSAGE);
                return;
            }

            // Checked level-2 nodes are bridges, as the Bridge cast below relies on, and their
            // parents serve as the group keys.
            Vector v = treeModel.getCheckedNodes(2);

            if (v.size() == 0) {
                JOptionPane.showMessageDialog(this,
                                              "Error:Please select at least one bridge.",
                                              "Warning",
                                              JOptionPane.WARNING_MESSAGE);
                return;
            }

            // Resets configGroup, the sent list and the SNMP group attributes before anything is
            // queued, so nothing from an earlier run mixes in, even if this run is later
            // cancelled.
            beginConfig();

            configAddress = new MacAddress(macaddress);

            int currentCount = 0;
            // Current number of level-3 (MAC) nodes across the whole tree.
            int totalCount = treeModel.getTotalCount(3);

            helper = new ConfigHelper();


            int count = 0;

            StringBuffer buf = new StringBuffer();

            for (int j = 0; j < v.size(); j++) {
                CheckTreeNode node = (CheckTreeNode) v.elementAt(j);
                CheckTreeNode lp = (CheckTreeNode) node.getParent();

                // A bridge with eight or more MAC children is full. It is listed for the warning
                // and counted, so that the limit check below leaves it out.
                if (node.getChildCount() >= 8) {
                    count++;
                    buf.append(lp.getText());
                    buf.append(' ');
                    buf.append(node.getText());
                    buf.append("\r\n");
                }
            }

            // Full bridges add nothing, so only the others count toward the limit. Example: 1020
            // entries and 6 checked bridges, 1 of them full, give 1020 + 6 - 1 = 1025, which is
            // above 1024, so the add is refused.
            if (totalCount + v.size() - count > maxEntries){
                JOptionPane.showMessageDialog(this,
                                              "Error:The total number has exceded max entry number(" +
                                              maxEntries + ")\r\nPlease deselect some bridges.",
                                              "Warning",
                                              JOptionPane.WARNING_MESSAGE);
                return;
            }


            if (count != 0){
                if (JOptionPane.showConfirmDialog(this,
                    "Error:The max configurable entry number(8) of the following bridges have reached  \r\n" +
                    buf.toString() +"If continue, these bridges will be excluded.\r\n" +
                    "Continue?",
                    "Warning",
                    JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
                return ;
            }


            for (int j = 0; j < v.size(); j++) {
                CheckTreeNode node = (CheckTreeNode) v.elementAt(j);
                CheckTreeNode lp = (CheckTreeNode) node.getParent();
                int index = ( (Bridge) node.getUserObject()).getBridgeIndex();

                if (node.getChildCount() >= 8)
                    continue;

                // A bridge that already lists this MAC is skipped, so adding it again sends no
                // duplicate set and creates no duplicate node.
                CheckTreeNode macNode = treeModel.getNodeByUserObject(node, configAddress);
                if (macNode != null) {
                    continue;
                }

                StringBuffer buffer = new StringBuffer();
                buffer.append(prefix);
                buffer.append(index);
                buffer.append(".");



                buffer.append(SnmpMACAddress.toDecString(macaddress,'.'));

                SnmpVar[] values = new SnmpVar[2];
                values[0] = new SnmpOID(buffer.toString());
                values[1] = new SnmpInt(4);
                // The attribute and the node go to the same key in the same order, which
                // removeFailedAttribute relies on when it maps failed row positions back to nodes.
                helper.addAttribute(lp.getUserObject(),values);
                addConfigGroup(lp.getUserObject(),node);
            }


            // If every checked bridge was full or already held the MAC, configGroup is empty and
            // the method ends without any message.
            if (configGroup.size() > 0) {
                if (JOptionPane.showConfirmDialog(this,
                                                  "This action will allow the packages from " +
                                                  configAddress.toString() +
                                                  "  passing through these selected bridge.\r\n" +
                                                  "Are you sure to do so?",
                                                  "Warning",
                                                  JOptionPane.OK_CANCEL_OPTION) ==
                    JOptionPane.OK_OPTION) {
                    actionType = ADD_ACTION;
                    setBusyCursor();
                    setButtonState(false);

                    snmpUtil.setTaskName("ACL Configuration");

                    // Only the first group is sent here; setResult and configNext send the rest,
                    // one per result.
                    currentConfigIndex = helper.configNext(snmpUtil);

                    resultDialog.reset();

                    UIUtil.centerWindow(resultDialog);

                    configSuccess = true;

                    resultDialog.appendResult("Configuring " + currentConfigIndex + ":");
                    resultDialog.setVisible(true);
                }

            }

        }
            catch(Exception ee){
                // Any exception restores the cursor but leaves Add, Delete and Commit disabled.
                ee.printStackTrace();
                setNormalCursor();
                setButtonState(false);
            }
    }

    private void beginConfig(){
        configGroup = new Hashtable();
        sentConfigIndexes.clear();
        snmpUtil.resetGroupAttributes();
    }

    /**
     * Appends the node to the list for its key, creating the list on first use, so each key keeps
     * its nodes in the order they were added.
     */
    private void addConfigGroup(Object index,CheckTreeNode node){
        Vector v = (Vector)configGroup.get(index);
        if (v== null){
            v = new Vector();
            configGroup.put(index,v);
        }
        v.add(node);
    }

    /**
     * Removes every checked MAC entry from its bridge. Each checked level-3 node is a MAC whose
     * parent is the bridge and whose grandparent supplies the group key. Its attribute uses the
     * same OID layout as Add, with the value 6. When nothing is checked, a status message is shown
     * and nothing is queued.
     */
    void delBtn_actionPerformed(ActionEvent e){
        final String prefix = ".1.3.6.1.4.1.3646.1300.8.1.13.2.1.3.";
        try{

            snmpUtil.resetGroupAttributes();

            Vector v = treeModel.getCheckedNodes(3);

            if (v.size() == 0){
                SNMPUtil.showStatus(UIUtil.getWindow(this), "",
                            "Error:At least one MAC Address must be selected",
                            0);
                setNormalCursor();
                return;
            }

            // Resets the same run state that beginConfig resets on the add path; the SNMP group
            // attributes were already reset above.
            configGroup = new Hashtable();
            sentConfigIndexes.clear();
            helper = new ConfigHelper();

            for (int i = 0; i < v.size(); i++){
                CheckTreeNode node = (CheckTreeNode)v.elementAt(i);

                MacAddress address = (MacAddress)node.getUserObject();

                CheckTreeNode bridgeNode = (CheckTreeNode)node.getParent();
                CheckTreeNode lpNode = (CheckTreeNode)bridgeNode.getParent();

                Bridge bridge = (Bridge)bridgeNode.getUserObject();

                String macAddrDecString = SnmpMACAddress.toDecString(address.byteValues(),'.');
                String oidStr = prefix + bridge.getBridgeIndex() + "." + macAddrDecString;

                Object[] values = new Object[2];
                values[0] = new SnmpOID(oidStr);
                values[1] = new SnmpInt(6);

                helper.addAttribute(lpNode.getUserObject(), values);
                addConfigGroup(lpNode.getUserObject(),node);
            }

            if (v.size() != 0){
                actionType = DEL_ACTION;
                if (JOptionPane.showConfirmDialog(this,
                            "This action will block the package from the selected MAC addresses passing.\r\n" +
                            "Are you sure to do so?",
                            "Warning",
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.QUESTION_MESSAGE,
                            null) == JOptionPane.YES_OPTION){

                    setBusyCursor();
                    setButtonState(false);

                    configSuccess = true;
                    snmpUtil.setTaskName("ACL Configuration");

                    resultDialog.reset();

                    resultDialog.pack();

                    UIUtil.centerWindow(resultDialog);;

                    currentConfigIndex = helper.configNext(snmpUtil);

                    resultDialog.appendResult("Configuring " + currentConfigIndex + ":");
                    resultDialog.setVisible(true);

                }
            }

        }catch(Exception ee){
                ee.printStackTrace();
                setNormalCursor();
            }

    }

    /**
     * Empties the tree under the current root and reruns the load chain against the device: the
     * Ethernet walk, then PVC bridges from storage, then the ACL walk, which also rewrites the
     * stored entries when it finishes cleanly.
     */
    void refreshBtn_actionPerformed(ActionEvent e){
        setBusyCursor();

        CheckTreeNode rootNode = (CheckTreeNode)checkTree.getModel().getRoot();
        CheckTreeModel model = (CheckTreeModel)checkTree.getModel();

        rootNode.removeAllChildren();
        model.reload(rootNode);

        checkNewNode = false;
        refreshType = REFRESH_FROM_DEVICE;
        ethPortTable.refresh();
    }

    /**
     * Opens the commit dialog for the current parameter object; the busy cursor is reset only once
     * that call returns.
     */
    void commitBtn_actionPerformed(ActionEvent e){
        setBusyCursor();
        CommitScreen.showCommitDialog(this, null, po, isDebug);

        setNormalCursor();
    }

    /**
     * Enter on the focused, enabled button runs the same action as a click, passing a null event.
     */
    public void addBtn_keyPressed(KeyEvent e){
        if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.hasFocus() && addBtn.isEnabled()){
            addBtn_actionPerformed(null);
        }

    }
    public void delBtn_keyPressed(KeyEvent e){
        if (e.getKeyCode() == KeyEvent.VK_ENTER && delBtn.hasFocus() && delBtn.isEnabled()){
            delBtn_actionPerformed(null);
        }
    }
    public void refreshBtn_keyPressed(KeyEvent e){
        if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus() && refreshBtn.isEnabled()){
            refreshBtn_actionPerformed(null);
        }
    }

    public void commitBtn_keyPressed(KeyEvent e){
        if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.hasFocus() && commitBtn.isEnabled()){
            commitBtn_actionPerformed(null);
        }
    }

    /**
     * Loads the MAC entries under each bridge, either from stored AMAACL records or by walking one
     * SNMP column whose row OIDs carry the bridge index and the MAC.
     */
    class PvcAclTable  implements AskeySnmpTableListener{
        private String[] aclOIDList = null;
        private AskeySnmpTable table = null;


        public PvcAclTable(){
            aclOIDList = new String[]{".1.3.6.1.4.1.3646.1300.8.1.13.2.1.3"};
            table = new AskeySnmpTable(applet);
            table.setOIDList(aclOIDList,aclOIDList[0]);
            table.addTableListener(this);
        }

        public void setParameterObject(ParameterObject po){
            table.setParameterObject(po);
        }

        /**
         * With the database as source, each stored AMAACL record for this element becomes a MAC
         * node under its bridge; if there are none, it switches to the device and walks the table
         * instead. With the device as source, it starts the walk and clears the stored
         * AMAPVCRefresh flag for AMAACL, so the next customInit reads from storage again.
         */
        public void refresh(){
            try {
                if (refreshType == REFRESH_FROM_DB) {
                    Properties p = new Properties();
                    p.setProperty("name", currentManagedObject);
                    Vector v = userStorageAPI.getObjects("AMAACL", p);

                    String prevMacaddress = null;
                    Bridge prevBridge = null;
                    if (v != null && v.size() > 0) {
                        for (int j = 0; j < v.size(); j++) {
                            AMAACL acl = (AMAACL) v.elementAt(j);

                            int index = acl.getBridgeId();
                            Bridge b = null;

                            // Bridge indexes above 384 are Ethernet ones, which EthPortTable
                            // offsets by 384, and they are rebuilt directly: 385 gives port 49 and
                            // any higher value gives port 50, so 386 gives Bridge(50, 386, 0, 0).
                            // Lower indexes are looked up in the map that LineEoaPortTable filled.
                            if (index > 384) {
                                int portIndex = (index == 385) ? 49 : 50;
                                b = new Bridge(portIndex, index, 0, 0);
                            }
                            else
                                b = (Bridge) bridgeIndexMapBridge.get(new Integer(index));

                            String macaddress = acl.getMacAddress();
                            CheckTreeNode node = treeModel.addMACNode(b, macaddress);
                            if (checkNewNode) {
                                node.setChecked(true);
                                treeModel.nodeChanged(node);
                            }


                        }
                        expandTree(rootNode);
                        setButtonState(true);
                        setNormalCursor();
                    }
                    else {
                        refreshType = REFRESH_FROM_DEVICE;
                        table.refreshTable();
                    }
                }
                else {
                    // Rows from this walk come back through tableChanged.
                    table.refreshTable();
                    Properties prop = new Properties();
                    prop.setProperty("neName", currentManagedObject);
                    prop.setProperty("neType", String.valueOf(deviceType));
                    Vector v = userStorageAPI.getObjects("AMAPVCRefresh", prop);
                    Enumeration e = v.elements();
                    while (e.hasMoreElements()) {
                        AMAPVCRefresh refresh = (AMAPVCRefresh) e.nextElement();
                        if (refresh.getTableName().equals("AMAACL")) {
                            refresh.setNeedRefresh(0);
                            userStorageAPI.updateObject(refresh, refresh.getKey());
                        }
                    }

                }
            }catch(Exception e){
                e.printStackTrace();
                setButtonState(true);
                setNormalCursor();
            }

        }


        /**
         * Replaces the stored ACL for this element with the contents of the tree: it deletes every
         * AMAACL record with this name, then adds one record per MAC node, using its parent
         * bridge's index. An exception part way through leaves storage holding only what was
         * written up to that point.
         */
        private void syncDataBase(){

            try {
                Properties p = new Properties();
                p.setProperty("name", currentManagedObject);
                Vector v = userStorageAPI.getObjects("AMAACL", p);

                Enumeration e = v.elements();
                while (e.hasMoreElements()){
                    AMAACL acl = (AMAACL)e.nextElement();
                    userStorageAPI.deleteObject(acl,acl.getKey());
                }

                Vector nodes = treeModel.getAllNodes(3);

                int size = nodes.size();
                for (int i = 0; i < size; i++){
                    CheckTreeNode node = (CheckTreeNode)nodes.elementAt(i);
                    int bridgeId = ((Bridge)((CheckTreeNode)node.getParent()).getUserObject()).getBridgeIndex();;
                    String macAddress = node.getUserObject().toString();
                    AMAACL acl = new AMAACL();
                    acl.setName(currentManagedObject);
                    acl.setBridgeId(bridgeId);
                    acl.setMacAddress(macAddress);
                    acl.setDeviceType(deviceType);
                    logger.debug(acl);
                    userStorageAPI.addObject(acl,acl.getKey());
                }
            }
            catch(Exception e){
                e.printStackTrace();
            }

        }


        /**
         * Called once per row, then once with null when the walk ends. In a row OID, position 14
         * is the bridge index and positions 15 to 20 are the six MAC octets, the same layout
         * addBtn builds.
         */
        public void tableChanged(SnmpVarBind[] vbs){
            // Each row resolves its bridge the same way as the database path in refresh, so PVC
            // bridges must already be in the map.
            System.out.println("tableChanged");
            try {
                if (vbs != null){
                    int[] rowIndex = vbs[0].getObjectID().toIntArray();
                    for (int i = 0; i < rowIndex.length; i++){
                        System.out.println(i + ":" + rowIndex[i]);
                    }

                    int index = rowIndex[14];
                    int[] macByte = new int[6];
                    for (int i = 0; i < macByte.length; i++){
                        System.out.println( (i + 15) + ":" +
                                           rowIndex[i + 15]);
                        macByte[i] = rowIndex[i + 15];
                    }

                    Bridge b = null;

                    if (index > 384) {
                        int portIndex = (index == 385) ? 49 : 50;
                        b = new Bridge(portIndex, index, 0, 0);
                    }
                    else
                        b = (Bridge) bridgeIndexMapBridge.get(new Integer(index));

                    // The six octets are joined as hex with colons, and the node is added under
                    // the resolved bridge.
                    treeModel.addMACNode( b, SnmpMACAddress.toHexString(macByte,':'));

                }
                else{
                    // At the end of the walk, error code 22 shows the table's error text and
                    // leaves Add, Delete and Commit disabled; any other code enables them again.
                    if (table.getErrorCode() == 22){
                        setNormalCursor();
                        setButtonState(false);

                        SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                                            table.getErrorString());
                    }
                    else {
                        setButtonState(true);
                        setNormalCursor();
                    }

                    // After a clean device walk, storage is rewritten to match the tree. A database
                    // load never reaches this path.
                    if (refreshType == REFRESH_FROM_DEVICE){
                        if (table.getErrorCode() == 0)
                            syncDataBase();
                        expandTree((CheckTreeNode)checkTree.getModel().getRoot());

                    }
                }
            }catch(Exception e){
                e.printStackTrace();
                setButtonState(true);
                setNormalCursor();
            }
        }

        public void releaseResource(){
            table.releaseResources();
        }
    }

    /**
     * Walks one SNMP column of Ethernet ports and adds one bridge node per row; it is the first
     * step of every load.
     */
    class EthPortTable  implements AskeySnmpTableListener {
        private String[] ethPortOIDList = null;
        private AskeySnmpTable table = null;

        public EthPortTable(){
            ethPortOIDList = new String[]{".1.3.6.1.4.1.3646.1300.8.1.4.2.1.16"};
            table = new AskeySnmpTable(applet);
            table.setOIDList(ethPortOIDList,ethPortOIDList[0]);
            table.addTableListener(this);
        }

        public void setParameterObject(ParameterObject po){
            table.setParameterObject(po);
        }

        /**
         * Disables every button, Refresh included, until the walk ends in tableChanged.
         */
        public void refresh(){
            setButtonState(false);
            refreshBtn.setEnabled(false);
            table.refreshTable();
        }

        /**
         * Each row adds one Ethernet bridge and enables the buttons again; the final null call
         * decides whether the load chain continues.
         */
        public void tableChanged(SnmpVarBind[] vbs){
            System.out.println("tableChanged 22");
            if (vbs != null){
                int[] rowIndex = vbs[0].getObjectID().toIntArray();
                // Row position 14 is offset by 384 so these bridge indexes do not overlap with PVC
                // bridge indexes. For example, 1 becomes 385, which maps to port 49; any other
                // value maps to port 50.
                int index  = rowIndex[14];
                index += 384;
                int portIndex = (index == 385) ? 49 : 50;
                treeModel.addBridgeNode(new Bridge(portIndex,index,0,0));
                expandTree(rootNode);
                setButtonState(true);
                refreshBtn.setEnabled(true);
            }
            else{
                 // On a clean end, the chain moves on to the PVC bridges. With code 22 it stops
                 // and shows the error. With any other code it also stops but enables the buttons
                 // again, so PVC bridges and ACL entries are not loaded.
                 checkTree.expandPath(new TreePath(rootNode));
                if (table.getErrorCode() == 0){
                    lineEoaPortTable.refresh();
                }
                else if (table.getErrorCode() == 22){
                    setNormalCursor();
                    setButtonState(false);
                    refreshBtn.setEnabled(true);
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                                        table.getErrorString());
                }
                else{
                    refreshBtn.setEnabled(true);
                    setButtonState(true);
                }

            }
        }

        public void releaseResource(){
            table.releaseResources();
        }
    }

    /**
     * Adds PVC bridges from stored AMAPVC records, and then starts the ACL load.
     */
    class LineEoaPortTable {

        public LineEoaPortTable(){}

        /**
         * Rebuilds bridgeIndexMapBridge from the AMAPVC records for this element, reading them
         * from last to first and keeping only those with a status of 2 or lower. Each one kept is
         * added as a bridge node and mapped by its bridge index. pvcAclTable.refresh runs only
         * after the map is filled, because it resolves stored bridge indexes through it; an
         * exception skips that call and ends the load.
         */
        public void refresh(){
            if (bridgeIndexMapBridge == null)
                bridgeIndexMapBridge = new HashMap();

            bridgeIndexMapBridge.clear();

            try {

                Properties p = new Properties();
                p.setProperty("neName",currentManagedObject);
                Vector vector = userStorageAPI.getObjects("AMAPVC",p);


                if (vector != null && vector.size() > 0) {
                    AMAPVC pvc = null;
                    int bridgeIndex = 0;
                    int portIndex = 0;
                    Bridge bridge = null;
                    for (int i = vector.size() - 1; i >= 0; i--) {
                        pvc = (AMAPVC) vector.elementAt(i);
                        if (pvc.getStatus() <= 2 ){
                            bridgeIndex = pvc.getBridgeIndex();
                            portIndex = pvc.getPortIndex();
                            bridge = new Bridge(portIndex,
                                                bridgeIndex,
                                                pvc.getVpi(),
                                                pvc.getVci());
                            treeModel.addBridgeNode(bridge);
                            bridgeIndexMapBridge.put(new Integer(bridgeIndex),
                                                     bridge);
                        }
                    }
                }

                expandTree(rootNode);

                pvcAclTable.refresh();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
}
