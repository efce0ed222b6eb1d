/*
 * Swing panel that shows and edits a per-bridge list of MAC addresses for one cascaded device
 * port, as a check tree of a root, bridge nodes and MAC address nodes. Loading runs as a chain:
 * customInit or Refresh starts an SNMP walk in EthPortTable, and a clean end of that walk makes
 * LineEoaPortTable add bridges from stored PVC records, which then calls PvcAclTable to fill MAC
 * nodes from user storage or from a device walk. Add and Delete build SNMP set groups in a
 * ConfigHelper and send the first one; setResult receives each result and calls configNext until
 * the helper is finished. The nodes that were configured are then added to or removed from the
 * tree and from the stored CCAMAACL records. Every storage lookup is keyed by the static
 * AMA1021SDChassis.currentPagePort.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitDialog;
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
import com.evderel.ems.ipdslam.client.common.swingutil.CustomMACAddressField;
import com.evderel.ems.ipdslam.client.common.util.AskeySnmpTable;
import com.evderel.ems.ipdslam.client.common.util.AskeySnmpTableListener;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpMACAddress;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAACL;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVCRefresh;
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
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

/**
 * The panel is its own SNMP config result listener (setResult), check-cell listener
 * (cellSelected), parameter listener and property listener (propertyChange).
 */
public class ACLPVCMgmt extends JPanel implements CustomInterface, ConfigResultListener, ParameterChangeListener, PropertyChangeListener,
	CheckCellSelectedListener {
    /**
     * Source of ManagedObjectName, HOST and DEVICE_TYPE; customInit reads it directly, so it must
     * be set before customInit runs.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Static, so setDebug on any instance changes it for all instances.
     */
    private static boolean isDebug = false;
    private Applet applet = null;

    private LineEoaPortTable lineEoaPortTable = null;
    private EthPortTable ethPortTable = null;
    private PvcAclTable pvcAclTable = null;
    private SNMPUtil snmpUtil = null;
    private String TREEROOTLABEL = "MAC Address List";
    /**
     * Replaced in customInit by the DEVICE_TYPE parameter, which getParameter defaults to 5 when
     * nothing supplies it.
     */
    private int deviceType = 3;
    private static final Logger logger = AskeyLogger.getLogger(ACLPVCMgmt.class.getName());
    /**
     * Maps a bridge index to the Bridge built from a stored PVC record; LineEoaPortTable fills it,
     * and PvcAclTable looks up indices of 384 or less in it.
     */
    private HashMap bridgeIndexMapBridge = new HashMap();
    private static final int ADD_ACTION = 0;
    private static final int DEL_ACTION = 1;
    /**
     * Decides what addResultToTree does with finished groups: insert nodes and store records for
     * ADD_ACTION, delete records and remove nodes otherwise.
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
    CustomMACAddressField macAddrField = new CustomMACAddressField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    private ConfigResultDialog resultDialog = null;
    UserStorageAPI userStorageAPI = null;
    private String currentManagedObject;
    private static final int REFRESH_FROM_DEVICE = 0;
    private static final int REFRESH_FROM_DB = 1;
    /**
     * REFRESH_FROM_DB makes PvcAclTable read stored ACL records; REFRESH_FROM_DEVICE makes it walk
     * the device and, after a walk that ends without error, rewrite storage from the tree.
     */
    private int refreshType;
    private ACLTreeModel treeModel;
    private CheckTreeNode rootNode;
    /**
     * When true, MAC nodes loaded from storage are shown checked; customInit and the Refresh
     * button both set it false.
     */
    private boolean checkNewNode = false;
    /**
     * Group key to the Vector of tree nodes changed by that group's SNMP sets. Failed sets are
     * stripped from it and a timeout drops unsent groups, so whatever remains is applied to the
     * tree and storage.
     */
    private Hashtable configGroup;
    /**
     * Address being added; addResultToTree inserts it under every bridge node left in configGroup.
     */
    private MacAddress configAddress;

    private ConfigHelper helper;
    /**
     * Group key returned by the last helper.configNext call, so setResult and
     * removeFailedAttribute know which group a result belongs to.
     */
    private Object currentConfigIndex;
    /**
     * Keys of groups that have received a result in the current run; used to trim configGroup
     * after a timeout.
     */
    private Vector sentConfigIndices = new Vector();
    /**
     * Cleared by any non-timeout failure; configNext reports it once the helper is finished.
     */
    private boolean configSuccess = true;
    /**
     * Upper limit on the number of MAC nodes in the whole tree, checked before an add is sent.
     */
    private final static int maxEntries = 1024;

    public ACLPVCMgmt() {
	try {
	    jbInit();
	}
	catch (Exception e) {
	    e.printStackTrace();
	}
    }

    /**
     * The applet is stored before jbInit because setupDefaultValue hands it to SNMPUtil and the
     * table helpers; the no-argument constructor leaves it null. Exceptions from jbInit are only
     * printed, so the panel can come out partly built.
     */
    public ACLPVCMgmt(Applet applet) {
	this.applet = applet;
	try {
	    jbInit();
	}
	catch (Exception e) {
	    e.printStackTrace();
	}
    }

    /**
     * Places the tree in a scroll pane that fills the upper cell and puts the MAC field and four
     * buttons in a row below it. It ends by creating the helpers in setupDefaultValue and fetching
     * the user storage API that every storage call uses.
     */
    void jbInit() throws Exception {
	this.setLayout(gridBagLayout3);
	jPanel1.setLayout(gridBagLayout1);
	jPanel2.setLayout(gridBagLayout2);
	commitBtn.setMaximumSize(new Dimension(80, 25));
	commitBtn.setMinimumSize(new Dimension(80, 25));
	commitBtn.setPreferredSize(new Dimension(80, 25));
	commitBtn.setText("Commit");
	// Each button also gets a key listener so that Enter on the focused, enabled button runs the
	// same handler as a click.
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
	this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
		, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
	jPanel1.add(jScrollPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
		, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
	jScrollPane1.getViewport().add(checkTree, null);
	this.add(jPanel2, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
		, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
	jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
		, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 11, 0), 0, 0));
	jPanel2.add(macAddrField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
		, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 11, 0), 0, 0));
	jPanel2.add(addBtn, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
		, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 5, 11, 0), 0, 0));
	jPanel2.add(delBtn, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
		, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 5, 11, 0), 0, 0));
	jPanel2.add(refreshBtn, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
		, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 5, 11, 0), 0, 0));
	jPanel2.add(commitBtn, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
		, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 5, 11, 0), 0, 0));
	this.setupDefaultValue();
	userStorageAPI = ClientAPIUtil.getUserStorageAPI();
    }

    public void setProperties(Properties prop) {
	if (po != null) {
	    po.setParameters(prop);
	}
    }

    /**
     * Only registers for changes; parameterChanged does nothing with them.
     */
    private void initializeParameters() {
	if (po != null) {
	    po.addParameterChangeListener(this);
	}
    }

    /**
     * Unregisters and drops the parameter object. After this, customInit can no longer be used,
     * because it reads po without a null check.
     */
    public void destroy() {
	if (po != null) {
	    po.removeParameterChangeListener(this);
	    po = null;
	}
	if (ethPortTable != null) {

	}
	if (pvcAclTable != null) {

	}
	if (snmpUtil != null) {

	}
    }

    public void setParameterObject(ParameterObject po) {
	this.po = po;
	initializeParameters();
    }

    public void parameterChanged(ParameterObject po) {
    }

    /**
     * Leaves the Refresh button alone; EthPortTable enables and disables that one separately.
     */
    public void setButtonState(boolean bool) {
	addBtn.setEnabled(bool);
	delBtn.setEnabled(bool);
	commitBtn.setEnabled(bool);
    }

    public void setBusyCursor() {
	checkTree.setCursor(UIUtil.getBusyCursor());
	this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
	checkTree.setCursor(UIUtil.getNormalCursor());
	this.setCursor(UIUtil.getNormalCursor());
    }

    public void setDebug(boolean isDebug) {
	SNMPUtil.setDebug(isDebug);
	this.isDebug = isDebug;
    }

    /**
     * Stand-alone test frame: the panel is built without an applet and SNMPUtil.initForTest takes
     * over its setup.
     */
    public static void main(String[] args) {
	SNMPUtil.setDebug(true);
	JFrame jFrame = new JFrame();
	jFrame.setIconImage(UIUtil.getFrameIcon());
	jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	isDebug = true;
	ACLPVCMgmt test = new ACLPVCMgmt();
	jFrame.getContentPane().add(test, BorderLayout.CENTER);
	test.setDebug(true);
	SNMPUtil.initForTest(test);

	jFrame.pack();
	jFrame.setVisible(true);
    }

    public void setScreenSize() {
	this.setMinimumSize(new Dimension(500, 300));
	this.setPreferredSize(new Dimension(500, 300));
    }

    /**
     * The SNMPUtil created here reports each set result to setResult. The three table helpers are
     * also built here, before customInit passes the parameter object to two of them.
     */
    public void setupDefaultValue() {
	setScreenSize();
	snmpUtil = new SNMPUtil(applet);
	snmpUtil.setConfigResultListener(this);
	UIUtil.setAllComponentFont(this);
	checkTree.setRootVisible(true);
	checkTree.addTreeSelectionListener(new ACLPVC_Screen_treeSelectionAdapter(this));
	((CheckTreeCellEditor) checkTree.getCellEditor()).addCellSelectListner(this);
	lineEoaPortTable = new LineEoaPortTable();
	ethPortTable = new EthPortTable();
	pvcAclTable = new PvcAclTable();


    }

    /**
     * Requires a parameter object with ManagedObjectName and HOST; the applet argument is not
     * used. A new root and model replace the old tree on every call. The source is storage unless
     * needRefresh reports that the stored ACL data is stale.
     */
    public void customInit(Applet applet) {
	setBusyCursor();
	currentManagedObject = (String) po.getParameter("ManagedObjectName");
	deviceType = Integer.parseInt(this.getParameter("DEVICE_TYPE"));
	resultDialog = new ConfigResultDialog(UIUtil.getFrame(ACLPVCMgmt.this), "Configuring " + currentManagedObject);
	rootNode = new CheckTreeNode(TREEROOTLABEL + " (" + po.getParameter("HOST").toString() + ")", true);

	treeModel = new ACLTreeModel(rootNode);
	checkTree.setModel(treeModel);

	refreshType = REFRESH_FROM_DB;
	snmpUtil.setParameterObject(po);
	ethPortTable.setParameterObject(po);
	pvcAclTable.setParameterObject(po);
	checkNewNode = false;
	if (needRefresh()) {
	    refreshType = REFRESH_FROM_DEVICE;
	}
	// Starts the load chain; the buttons stay disabled until the walk reports rows or its end.
	ethPortTable.refresh();
    }

    /**
     * Reads CCAMAPVCRefresh records for this device name, type and port. The flag of the last
     * record whose table name is AMAACL wins, and 1 means a device refresh is needed. No matching
     * record, or any exception, gives false.
     */
    public boolean needRefresh() {
	boolean refresh = false;
	try {
	    Properties prop = new Properties();
	    prop.setProperty("amaNEName", currentManagedObject);
	    prop.setProperty("neType", String.valueOf(deviceType));
	    prop.setProperty("amaCascadPort", AMA1021SDChassis.currentPagePort + "");
	    Vector v = userStorageAPI.getObjects(CCAMAPVCRefresh.class.getSimpleName(), prop);
	    Enumeration enu = v.elements();
	    while (enu.hasMoreElements()) {
		CCAMAPVCRefresh pvcRefresh = (CCAMAPVCRefresh) enu.nextElement();
		if (pvcRefresh.getTableName().equals("AMAACL")) {
		    refresh = (pvcRefresh.getNeedRefresh() == 1);
		}   	
	    }
	} 
	catch (Exception ex) {
	    ex.printStackTrace();
	}
	return refresh;
    }

    /**
     * Lookup order: parameter object, then applet, then Utility. Only when all of them give null
     * do the built-in defaults below apply, and a key that has no default returns null.
     */
    public String getParameter(String strvalue) {
	if (po != null&& po.getParameter(strvalue)!=null) {return (String) po.getParameter(strvalue); }
	String s = null;
	if (applet!=null) {
	    s = applet.getParameter(strvalue);
	} else {
	    s = (String) Utility.getParameter(strvalue);
	}
	if (s == null) {
	    if (strvalue.equals("HOST")) {s = "localhost"; }
	    if (strvalue.equals("MS_HOST")) {s = "localhost"; }
	    if (strvalue.equals("MS_MODE")) {s = "3"; }
	    if (strvalue.equals("PORT")) {s = "161"; }
	    if (strvalue.equals("MS_PORT")) {s = "9001"; }
	    if (strvalue.equals("DEVICE_TYPE")) {s = String.valueOf(5); }
	    if (strvalue.equals("CLIENT_CLASS_NAME")) {s = "com.adventnet.management.transport.TcpClientTransportImpl"; }
	    if (strvalue.equals("CLIENT_SERVER")) {s = "TCP"; }
	    if (strvalue.equals("URLPREFIX")) {s = "./projects/MiniDslamChassis/xml"; }
	}
	return s;
    }

    /**
     * Called once for each group sent. Example: groups A, B and C where A succeeds and B fails
     * without a timeout. A's success sends B; B's failure strips its failed nodes, clears
     * configSuccess and sends C; when the helper is finished, configNext applies the surviving
     * nodes.
     */
    public void setResult(ConfigResultEvent event) {
	Vector result = SNMPUtil.getConfigResult(event);
	// Recorded before branching so the timeout branch can keep exactly the groups that have been
	// answered.
	sentConfigIndices.add(currentConfigIndex);

	if (!SNMPUtil.isConfigSuccess(result)) {
	    // A timeout ends the whole run: no further configNext, and the buttons stay disabled. The
	    // failed nodes of the current group are stripped, and retainAll on the key set drops
	    // groups never sent. With A sent, B timed out and C unsent, only A and the rest of B are
	    // applied.
	    if (SNMPUtil.isTimeOut(result)) {
		resultDialog.appendResult(" Timeout\n");
		resultDialog.appendResult("\n");
		resultDialog.appendResult(" Configuration Result: Timeout");
		resultDialog.appendResult("\r\n");
		resultDialog.setFinish(true);
		setButtonState(false);
		processConfigResult(result);
		configGroup.keySet().retainAll(sentConfigIndices);
		setNormalCursor();
		setButtonState(false);
		addResultToTree();
	    }
	    else {
		// A non-timeout failure logs the details, removes the failed nodes from the current group,
		// marks the run failed and still moves on to the next group.
		resultDialog.appendResult(" Fail\n");
		resultDialog.appendResultDetails(SNMPUtil.getDetailMessage(result));
		resultDialog.appendResultDetails("\n");
		processConfigResult(result);
		configSuccess = false;
		configNext();
	    }
	}
	else {
	    resultDialog.appendResult(" Success\n");
	    configNext();
	}
    }

    /**
     * Walks the subtree depth-first and expands and scrolls to each node holding a MacAddress,
     * which opens its bridge and root above it.
     */
    private void expandTree(CheckTreeNode root) {
	Enumeration e = root.depthFirstEnumeration();

	while (e.hasMoreElements()) {
	    CheckTreeNode node = (CheckTreeNode) e.nextElement();

	    if (node.getUserObject() instanceof MacAddress) {
		checkTree.expandPath(new TreePath(node.getPath()));
		checkTree.scrollPathToVisible(new TreePath(node.getPath()));
	    }
	}
    }

    /**
     * When the helper is finished, the result is reported, the buttons are re-enabled and the
     * surviving nodes are applied. Otherwise the next group is sent and its key recorded. An
     * exception while sending ends the run without applying anything to the tree or storage.
     */
    private void configNext() {
	if (helper.finished()) {
	    resultDialog.appendResult("\r\n");
	    resultDialog.appendResult("Configuration Result: " + (configSuccess ? "Success" : "Fail"));
	    resultDialog.appendResult("\r\n");
	    resultDialog.setFinish(true);
	    setNormalCursor();
	    setButtonState(true);

	    addResultToTree();
	}
	else {
	    try {
		currentConfigIndex = helper.configNext(snmpUtil);
		resultDialog.appendResult("Configuring " + currentConfigIndex + ":");
	    }
	    catch (Exception ex) {
		ex.printStackTrace();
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
     * For the device named by HOST, builds a table from each failed action index to the positions,
     * inside that group, of the var binds that failed. Nothing changes when the fail count is 0.
     */
    private void processConfigResult(Vector result) {
	int fail = SNMPUtil.getFailCount(result);

	if (fail != 0) {
	    Hashtable h = new Hashtable();
	    Vector failed_attrs = (Vector) SNMPUtil.getFailAttributes(result).get(po.getParameter("HOST"));
	    int size = failed_attrs.size();
	    for (int j = 0; j < size; j++) {
		Hashtable failed_attr = (Hashtable) failed_attrs.elementAt(j);

		Integer failed_action_index = (Integer) failed_attr.get("index");
		Vector last_set = new Vector();
		h.put(failed_action_index, last_set);
		Vector failed_oids = (Vector) failed_attr.get("group");
		for (int k = 0; k < failed_oids.size(); k++) {
		    last_set.add((Integer) ((Hashtable) failed_oids.elementAt(k)).get("index"));
		}
	    }
	    removeFailedAttribute(h);
	}
    }

    /**
     * Uses the first position list the enumeration yields and removes those positions from the
     * current group's node Vector, highest first. Example: positions [3,1] sort to [1,3]; removing
     * 3 and then 1 from [a,b,c,d,e] leaves [a,c,e], whereas removing 1 first would shift d into
     * position 3. Positions match because addConfigGroup adds nodes in the same order the sets
     * were given to the helper.
     */
    private void removeFailedAttribute(Hashtable failed_attrs) {
	Vector lastSet = (Vector) configGroup.get(currentConfigIndex);
	Enumeration e = failed_attrs.elements();

	Vector j = null;

	if (e.hasMoreElements()) {
	    j = (Vector) e.nextElement();
	}
	if (j != null) {
	    Collections.sort(j);
	}
	for (int k = j.size() - 1; k >= 0; k--) {
	    int l = ( (Integer) j.elementAt(k)).intValue();
	    lastSet.remove(l);
	}
    }

    /**
     * Editing is cancelled and the selection cleared before the model changes. For an add, each
     * node is a bridge node: configAddress is inserted under it and a CCAMAACL record is stored.
     * For a delete, each node is a MAC node: the record keyed by its parent bridge and address is
     * deleted and the node removed. An exception stops the loop, and changes already made stay.
     */
    private void addResultToTree() {
	try {
	    checkTree.cancelEditing();
	    checkTree.removeSelectionPaths(checkTree.getSelectionPaths());

	    Enumeration e = configGroup.elements();
	    while (e.hasMoreElements()) {
		Vector configs = (Vector) e.nextElement();

		for (int i = 0; i < configs.size(); i++) {
		    CheckTreeNode node = (CheckTreeNode) configs.elementAt(i);

		    if (actionType == ADD_ACTION) {
			treeModel.insertNode(node, configAddress, true);
			CCAMAACL ccamaacl = new CCAMAACL();
			ccamaacl.setDeviceType(deviceType);
			ccamaacl.setName(currentManagedObject);
			ccamaacl.setAmaCascadPort(AMA1021SDChassis.currentPagePort);
			ccamaacl.setBridgeId(((Bridge) node.getUserObject()).getBridgeIndex());
			ccamaacl.setMacAddress(configAddress.toString());
			userStorageAPI.addObject(ccamaacl, ccamaacl.getKey());

		    }
		    else {
			CCAMAACL ccamaacl = new CCAMAACL();
			CheckTreeNode parent = (CheckTreeNode) node.getParent();
			ccamaacl.setName(currentManagedObject);
			ccamaacl.setDeviceType(deviceType);
			ccamaacl.setAmaCascadPort(AMA1021SDChassis.currentPagePort);
			ccamaacl.setBridgeId(((Bridge) parent.getUserObject()).getBridgeIndex());
			ccamaacl.setMacAddress(((MacAddress) node.getUserObject()).toString());
			userStorageAPI.deleteObject(ccamaacl, ccamaacl.getKey());
			treeModel.removeNodeFromParent(node);
		    }
		}
	    }
	}
	catch (Exception ex) {
	    ex.printStackTrace();
	}
    }

    /**
     * The new value must be a Boolean. True reloads the whole screen, anything else disables
     * editing.
     */
    public void propertyChange(PropertyChangeEvent e) {
	if ( (Boolean) e.getNewValue() == true) {
	    customInit(null);
	}
	else {
	    setButtonState(false);
	}
    }

    public void treeSelection_valueChanged(TreeSelectionEvent e) {
    }

    /**
     * Pushes the node's checked state up to its parent.
     */
    public void cellSelected(CheckTreeNode checkNode) {
	if (checkNode.isChecked()) {
	    checkNode.setParentNodeChecked();
	}
	else {
	    checkNode.setParentNodeNoChecked();
	}

    }

    /**
     * Validates the address, collects the checked bridge nodes, enforces the per-bridge limit of 8
     * and the overall limit of 1024, and builds one SNMP set with value 4 for each remaining
     * bridge. After confirmation it sends the first group; the rest follow through setResult.
     */
    void addBtn_actionPerformed(ActionEvent e) {
	String oidPrefix = ".1.3.6.1.4.1.3646.1300.8.1.13.2.1.3.";
	String macAddressStr = macAddrField.getText();
	try {
	    //validate macAddress
	    if (!SnmpMACAddress.isMACAddress(macAddressStr)) {
		JOptionPane.showMessageDialog(this, "Error:The format of MAC address " + macAddressStr + " is wrong!",
			"Warning", 2);
		return;
	    }
	    if (!macAddrField.isValidMACAddress()) {
		JOptionPane.showMessageDialog(this, "Error:The MAC address " + macAddressStr + " is invalid!", "Warning", 2);
		return;
	    }
	    byte[] macAddressArray = SnmpMACAddress.toByte(macAddressStr);
	    // The low bit of the first octet is the group (multicast) bit, so multicast and broadcast
	    // addresses are refused, as is the all-zero address.
	    if ( (macAddressArray[0] & 0x1) != 0 || macAddressStr.equals("00:00:00:00:00:00")) {
		JOptionPane.showMessageDialog(this, "Error:The MAC address " + macAddressStr + " is invalid!", "Warning", 2);
		return;
	    }
	    // Depth-2 nodes are bridge nodes, whose user object is a Bridge.
	    Vector macNodes = treeModel.getCheckedNodes(2);
	    if (macNodes.size() == 0) {
		JOptionPane.showMessageDialog(this, "Error:Please select at least one bridge.", "Warning", 2);
		return;
	    }

	    // Resets configGroup, sentConfigIndices and SNMPUtil's pending attributes before any group
	    // is built. If a later check returns early, nothing has been sent.
	    beginConfig();
	    configAddress = new MacAddress(macAddressStr);
	    String decMacStr = "";
	    String bridgeIndex = "";
	    //check entry number
	    int entryNumber = 0;
	    // Count of every MAC node currently in the tree.
	    int totalNumber = treeModel.getTotalCount(3);
	    helper = new ConfigHelper();
	    Vector excludeNodes = new Vector();
	    StringBuffer excludeText = new StringBuffer();

	    for (int i = 0; i < macNodes.size(); i++) {
		CheckTreeNode macNode = (CheckTreeNode) macNodes.elementAt(i);
		CheckTreeNode parent = (CheckTreeNode) macNode.getParent();
		int count = macNode.getChildCount();
		// A bridge that already holds 8 or more addresses is excluded instead of stopping the
		// whole add.
		if (count >= 8) {
		    excludeNodes.add(macNode);
		    excludeText.append(parent.getText()).
			append(' ').append(macNode.getText()).append("\r\n");
		}
	    }
	    // Excluded bridges do not count toward the limit. Example: 1020 existing, 6 bridges
	    // checked, 1 excluded gives 1025 > 1024, which is refused. Bridges that already hold the
	    // address are still counted here, although they are skipped below.
	    if (totalNumber + macNodes.size() - excludeNodes.size() > maxEntries) {
		JOptionPane.showMessageDialog(this,
					      "Error:The total number has exceded max entry number(" + maxEntries + ")\r\n" +
					      "Please deselect some bridges.", "Warning", 2);
		return;
	    }

	    if (excludeNodes.size() != 0) {
		int option = JOptionPane.showConfirmDialog(this,
							   "Error:The max configurable entry number(8) of the following bridges have reached  \r\n"
							   + excludeText.toString() + "If continue, these bridges will be excluded.\r\n" +
							   "Continue?", "Warning",
							   JOptionPane.YES_NO_OPTION);
		// JOptionPane.YES_OPTION and OK_OPTION are both 0, so answering Yes continues.
		if (option != JOptionPane.OK_OPTION) {
		    return;
		}
	    }
	    for (int i = 0; i < macNodes.size(); i++) {
		CheckTreeNode macNode = (CheckTreeNode) macNodes.elementAt(i);
		CheckTreeNode parent = (CheckTreeNode) macNode.getParent();
		Bridge bridge = (Bridge) macNode.getUserObject();
		bridgeIndex = String.valueOf(bridge.getBridgeIndex());
		if (excludeNodes.contains(macNode)) {
		    continue;
		}
		// A bridge that already lists this address is skipped. If every bridge is skipped,
		// configGroup stays empty and nothing is sent.
		if (treeModel.getNodeByUserObject(macNode, configAddress) != null) {
		    continue;
		}
		decMacStr = SnmpMACAddress.toDecString(macAddressStr, '.');
		// Index 14 of this OID is the bridge index and the last six sub-identifiers are the
		// address bytes in decimal, the same layout PvcAclTable.tableChanged reads back.
		String oid = oidPrefix + bridgeIndex + "." + decMacStr;
		SnmpVar vars[] = new SnmpVar[] { new SnmpOID(oid), new SnmpInt(4)};

		// The set and the node are keyed by the bridge node's parent user object, so bridges under
		// one parent form one group and a single result.
		helper.addAttribute(parent.getUserObject(), vars);
		addConfigGroup(parent.getUserObject(), macNode);
	    }
	    if (configGroup.size() > 0 &&
		JOptionPane.showConfirmDialog(this, "This action will allow the packages from "
					      + configAddress.toString() + "  passing through these selected bridge.\r\nAre you sure to do so?",
					      "Warning", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
		actionType = ADD_ACTION;
		setBusyCursor();
		setButtonState(false);
		snmpUtil.setTaskName("ACL Configuration");
		// Sends the first group and records its key; its result arrives in setResult.
		currentConfigIndex = helper.configNext(snmpUtil);
		resultDialog.reset();
		UIUtil.centerWindow(resultDialog);
		configSuccess = true;
		resultDialog.appendResult("Configuring " + currentConfigIndex + ":");
		resultDialog.setVisible(true);
	    }
	}
	catch (Exception ex) {
	    // On an exception the buttons stay disabled and no group is applied.
	    ex.printStackTrace();
	    setNormalCursor();
	    setButtonState(false);
	}

    }

    private void beginConfig() {
	configGroup = new Hashtable();
	sentConfigIndices.clear();
	snmpUtil.resetGroupAttributes();
    }

    /**
     * Nodes keep the order in which they were added, which removeFailedAttribute relies on to map
     * failed positions back to nodes.
     */
    private void addConfigGroup(Object groupKey, CheckTreeNode macNode) {
	Vector group = (Vector) configGroup.get(groupKey);
	if (group == null) {
	    group = new Vector();
	    configGroup.put(groupKey, group);
	}
	group.add(macNode);
    }

    /**
     * Builds a set with value 6 for each checked MAC node (depth 3), keyed by the node's
     * grandparent user object. It repeats beginConfig's resets inline, and after confirmation it
     * sends the first group.
     */
    void delBtn_actionPerformed(ActionEvent e) {
	String oidPrefix = ".1.3.6.1.4.1.3646.1300.8.1.13.2.1.3.";

	try {
	    snmpUtil.resetGroupAttributes();
	    Vector vecMACNodes = treeModel.getCheckedNodes(3);
	    if (vecMACNodes.size() == 0) {
		// With no MAC node checked, nothing is reset beyond SNMPUtil's attributes and no group is
		// built.
		SNMPUtil.showStatus(UIUtil.getWindow(this), "", "Error:At least one MAC Address must be selected", 0);
		setNormalCursor();
		return;
	    }
	    configGroup = new Hashtable();
	    sentConfigIndices.clear();
	    helper = new ConfigHelper();
	    for (int i = 0; i < vecMACNodes.size(); i++) {
		CheckTreeNode macNode = (CheckTreeNode) vecMACNodes.elementAt(i);
		MacAddress macAddress = (MacAddress) macNode.getUserObject();
		CheckTreeNode parent = (CheckTreeNode) macNode.getParent();
		CheckTreeNode root = (CheckTreeNode) parent.getParent();
		Bridge bridge = (Bridge) parent.getUserObject();
		String decAddr = SnmpMACAddress.toDecString(macAddress.byteValues(), '.');
		String oid = oidPrefix + bridge.getBridgeIndex() + "." + decAddr;
		SnmpVar vars[] = new SnmpVar[] { new SnmpOID(oid), new SnmpInt(6)};
		helper.addAttribute(root.getUserObject(), vars);
		addConfigGroup(root.getUserObject(), macNode);
	    }
	    if (vecMACNodes.size() == 0) {
		return;
	    }
	    else {
		actionType = DEL_ACTION;
		// 0 and 3 are JOptionPane.YES_NO_OPTION and QUESTION_MESSAGE, and a return of 0 means Yes.
		int option = JOptionPane.showConfirmDialog(this, "This action will block the package from the selected MAC addresses passing.\r\n" +
							   "Are you sure to do so?", "Warning", 0, 3, null);
		if (option == 0) {
		    setBusyCursor();
		    setButtonState(false);
		    configSuccess = true;
		    snmpUtil.setTaskName("ACL Configuration");
		    resultDialog.reset();
		    resultDialog.pack();
		    UIUtil.centerWindow(resultDialog);
		    currentConfigIndex = helper.configNext(snmpUtil);
		    resultDialog.appendResult("Configuring " + currentConfigIndex + ":");
		    resultDialog.setVisible(true);
		}
	    }
	}
	catch (Exception ex) {
	    ex.printStackTrace();
	    setNormalCursor();
	}
    }

    /**
     * Removes every node under the root and forces a device walk, then restarts the chain at
     * EthPortTable. Bridges are re-added by the walk and by the stored PVC records.
     */
    void refreshBtn_actionPerformed(ActionEvent e) {
	setBusyCursor();
	CheckTreeNode root = (CheckTreeNode) checkTree.getModel().getRoot();
	CheckTreeModel model = (CheckTreeModel) checkTree.getModel();
	root.removeAllChildren();
	model.reload(root);
	checkNewNode = false;
	refreshType = REFRESH_FROM_DEVICE;
	ethPortTable.refresh();
    }

    void commitBtn_actionPerformed(ActionEvent e) {
	setBusyCursor();
	commit();
	setNormalCursor();
    }

    /**
     * The CommitDialog does the work; its boolean result is passed back unchanged.
     */
    public boolean commit() {
	setBusyCursor();
	CommitDialog commitDialog = new CommitDialog(this, applet);
	commitDialog.setParameterObject(po);
	boolean retBool = commitDialog.commit();
	setNormalCursor();
	return retBool;
    }

    /**
     * Enter runs the click handler only when this button has focus and is enabled; the handler
     * gets a null event, which it does not read.
     */
    public void addBtn_keyPressed(KeyEvent e) {
	if (e.getKeyCode() == KeyEvent.VK_ENTER) {
	    if (addBtn.hasFocus() && addBtn.isEnabled()) {
		addBtn_actionPerformed(null);
	    }
	}
    }

    public void delBtn_keyPressed(KeyEvent e) {
	if (e.getKeyCode() == KeyEvent.VK_ENTER) {
	    if (delBtn.hasFocus() && delBtn.isEnabled()) {
		delBtn_actionPerformed(null);
	    }
	}
    }

    public void refreshBtn_keyPressed(KeyEvent e) {
	if (e.getKeyCode() == KeyEvent.VK_ENTER) {
	    if (refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
		refreshBtn_actionPerformed(null);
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
     * Walks the single ACL column on the device and turns each row into a MAC node under its
     * bridge; it also reads and rewrites the stored CCAMAACL records for this port.
     */
    class PvcAclTable implements AskeySnmpTableListener {
	private String[] aclOIDList = {".1.3.6.1.4.1.3646.1300.8.1.13.2.1.3"};
	private AskeySnmpTable table = null;

	public PvcAclTable() {
	    table = new AskeySnmpTable(applet);
	    table.setOIDList(aclOIDList, aclOIDList[0]);
	    table.addTableListener(this);
	}

	public void setParameterObject(ParameterObject po) {
	    table.setParameterObject(po);
	}

	/**
	 * Runs last in the load chain, after LineEoaPortTable has filled bridgeIndexMapBridge.
	 */
	public void refresh() {
	    try {
		if (refreshType == REFRESH_FROM_DB) {
		    Properties prop = new Properties();
		    prop.setProperty("name", currentManagedObject);
		    prop.setProperty("amaCascadPort", AMA1021SDChassis.currentPagePort + "");
		    Vector v = userStorageAPI.getObjects(CCAMAACL.class.getSimpleName(), prop);
		    CCAMAACL ccamaacl = null;
		    Bridge bridge = null;
		    if (v != null && v.size() > 0) {
			for (int i = 0; i < v.size(); i++) {
			    ccamaacl = (CCAMAACL) v.elementAt(i);
			    int bridgeIndex = ccamaacl.getBridgeId();
			    // Indices above 384 are built directly with the same mapping EthPortTable uses:
			    // 385 gets base port 49, and any higher index gets 50. Lower indices come from the
			    // stored PVC map.
			    if (bridgeIndex > 384) {
				int basePort = bridgeIndex == 385 ? 49 : 50;
				bridge = new Bridge(basePort, bridgeIndex, 0, 0);
			    }
			    else {
				bridge = (Bridge) bridgeIndexMapBridge.get(new Integer(bridgeIndex));
			    }
			    String mac = ccamaacl.getMacAddress();
			    CheckTreeNode macNode = treeModel.addMACNode(bridge, mac);
			    if (checkNewNode) {
				macNode.setChecked(true);
				treeModel.nodeChanged(macNode);
			    }
			}
			expandTree(rootNode);
			setButtonState(true);
			setNormalCursor();
		    }
		    else {
			// With no stored records, the method falls back to a device walk. It switches
			// refreshType so that the end of the walk rewrites storage.
			refreshType = REFRESH_FROM_DEVICE;
			table.refreshTable();
		    }
		}
		else {
		    // The walk only starts here and rows arrive later in tableChanged. The AMAACL
		    // need-refresh flag is reset to 0 right away, before the walk's outcome is known.
		    table.refreshTable();
		    Properties prop = new Properties();
		    prop.setProperty("amaNEName", currentManagedObject);
		    prop.setProperty("neType", String.valueOf(deviceType));
		    prop.setProperty("amaCascadPort", AMA1021SDChassis.currentPagePort + "");
		    Vector v = userStorageAPI.getObjects(CCAMAPVCRefresh.class.getSimpleName(), prop);
		    Enumeration enu = v.elements();
		    while (enu.hasMoreElements()) {
			CCAMAPVCRefresh pvcRefresh = (CCAMAPVCRefresh) enu.nextElement();
			if (pvcRefresh.getTableName().equals("AMAACL")) {
			    pvcRefresh.setNeedRefresh(0);
			    userStorageAPI.updateObject(pvcRefresh, pvcRefresh.getKey());
			}
		    }
		}

	    }
	    catch (Exception ex) {
		ex.printStackTrace();
		setButtonState(true);
		setNormalCursor();
	    }

	}

	/**
	 * Replaces all stored CCAMAACL records for this device name and port with one record per MAC
	 * node now in the tree, each keyed by its parent bridge's index.
	 */
	private void syncDataBase() {
	    try {
		Properties prop = new Properties();
		prop.setProperty("name", currentManagedObject);
		prop.setProperty("amaCascadPort", AMA1021SDChassis.currentPagePort + "");
		Vector v = userStorageAPI.getObjects(CCAMAACL.class.getSimpleName(), prop);
		Enumeration enu = v.elements();
		while (enu.hasMoreElements()) {
		    CCAMAACL ccamaacl = (CCAMAACL) enu.nextElement();
		    userStorageAPI.deleteObject(ccamaacl, ccamaacl.getKey());
		}
		Vector allMacAddressNodes = treeModel.getAllNodes(3);
		int allMacAddressNodesSize = allMacAddressNodes.size();
		for (int i = 0; i < allMacAddressNodesSize; i++) {
		    CheckTreeNode node = (CheckTreeNode) allMacAddressNodes.elementAt(i);
		    int bridgeId = ( (Bridge) ( (CheckTreeNode) node.getParent()).getUserObject()).getBridgeIndex();
		    String macAddress = node.getUserObject().toString();
		    CCAMAACL ccamaacl = new CCAMAACL();
		    ccamaacl.setName(currentManagedObject);
		    ccamaacl.setBridgeId(bridgeId);
		    ccamaacl.setAmaCascadPort(AMA1021SDChassis.currentPagePort);
		    ccamaacl.setMacAddress(macAddress);
		    ccamaacl.setDeviceType(deviceType);
		    logger.debug(ccamaacl);
		    userStorageAPI.addObject(ccamaacl, ccamaacl.getKey());
		}
	    }
	    catch (Exception ex) {
		ex.printStackTrace();
	    }
	}

	/**
	 * A non-null array is one row. The ACL column OID has 14 sub-identifiers, so index 14 is the
	 * bridge index and the last six are the address bytes, joined with ':' as hex. A null array
	 * marks the end of the walk.
	 */
	public void tableChanged(SnmpVarBind[] snmpVarBinds) {
	    try {
		if (snmpVarBinds != null) {
		    System.out.println("-----------1---------------");
		    int[] oid = snmpVarBinds[0].getObjectID().toIntArray();
		    int bridgeIndex = oid[14];
		    int[] macArray = new int[6];
		    System.out.println(oid.length);
		    for (int i = 0; i < macArray.length; i++) {
			macArray[i] = oid[oid.length - 6 + i];
		    }
		    Bridge bdg = null;
		    if (bridgeIndex > 384) {
			int basePort = bridgeIndex == 385 ? 49 : 50;
			bdg = new Bridge(basePort, bridgeIndex, 0, 0);
		    }
		    else {
			bdg = (Bridge) bridgeIndexMapBridge.get(new Integer(bridgeIndex));
		    }
		    String macAddress = SnmpMACAddress.toHexString(macArray, ':');
		    treeModel.addMACNode(bdg, macAddress);
		}
		else {
		    System.out.println("-----------2---------------");
		    // Error code 22 leaves the buttons disabled and shows the table's error string; any
		    // other end re-enables them.
		    if (table.getErrorCode() == 22) {
			setNormalCursor();
			setButtonState(false);
			SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), table.getErrorString());
		    }
		    else {
			setButtonState(true);
			setNormalCursor();
		    }
		    // The database is rebuilt from the tree only after a full device walk that ended
		    // without error, so it mirrors what the device reported.
		    if (refreshType == REFRESH_FROM_DEVICE && table.getErrorCode() == 0) {
			syncDataBase();
			expandTree((CheckTreeNode) checkTree.getModel().getRoot());
		    }
		}
	    }
	    catch (Exception ex) {
		ex.printStackTrace();
		setButtonState(true);
		setNormalCursor();
	    }
	}

	public void releaseResource() {
	    table.releaseResources();
	}
    }

    /**
     * Walks one device column whose rows give the bridge indices above 384. A clean end of the
     * walk continues the load chain with LineEoaPortTable.
     */
    class EthPortTable implements AskeySnmpTableListener {
	private String[] ethPortOIDList = {".1.3.6.1.4.1.3646.1300.8.1.4.2.1.16"};
	private AskeySnmpTable table = null;

	public EthPortTable() {
	    table = new AskeySnmpTable(applet);
	    table.setOIDList(ethPortOIDList, ethPortOIDList[0]);
	    table.addTableListener(this);
	}

	public void setParameterObject(ParameterObject po) {
	    table.setParameterObject(po);
	}

	/**
	 * All buttons, Refresh included, stay disabled until the first row or the end of the walk.
	 */
	public void refresh() {
	    setButtonState(false);
	    refreshBtn.setEnabled(false);
	    table.refreshTable();
	}

	/**
	 * Each row adds one bridge node. The sub-identifier at position 14 is taken and offset by 384,
	 * so 1 becomes 385 (base port 49) and any other value becomes 386 or more (base port 50). A
	 * value of 3 adds no node.
	 */
	public void tableChanged(SnmpVarBind[] snmpVarBinds) {
	    if (snmpVarBinds != null) {
		int[] bridgeNameOID = snmpVarBinds[0].getObjectID().toIntArray();
		int bridgeIndex = bridgeNameOID[14];
		if (bridgeIndex == 3) {
		    return;
		}
		bridgeIndex += 384;
		int basePort = bridgeIndex == 385 ? 49 : 50;
		// Every row re-enables the buttons, so editing can start before the rest of the chain has
		// finished.
		treeModel.addBridgeNode(new Bridge(basePort, bridgeIndex, 0, 0));
		expandTree(rootNode);
		setButtonState(true);
		refreshBtn.setEnabled(true);
	    }
	    else {
		// Only error code 0 continues the chain. On any error, the PVC bridges and the MAC
		// addresses are not loaded.
		checkTree.expandPath(new TreePath(rootNode));
		if (table.getErrorCode() == 0) {
		    lineEoaPortTable.refresh();
		}
		else if (table.getErrorCode() == 22) {
		    setNormalCursor();
		    setButtonState(false);
		    refreshBtn.setEnabled(true);
		    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), table.getErrorString());
		}
		else {
		    refreshBtn.setEnabled(true);
		    setButtonState(true);
		}
	    }
	}

	public void releaseResource() {
	    table.releaseResources();
	}
    }

    /**
     * Reads stored PVC records instead of walking the device, and supplies the bridge nodes and
     * the index map that PvcAclTable needs.
     */
    class LineEoaPortTable {
	public LineEoaPortTable() {
	}

	public void refresh() {
	    if (bridgeIndexMapBridge == null) {
		bridgeIndexMapBridge = new HashMap();
	    }
	    // Cleared on each load so indices from an earlier load don't remain; tree nodes are not
	    // cleared here.
	    bridgeIndexMapBridge.clear();
	    try {
		Properties prop = new Properties();
		prop.setProperty("neName", currentManagedObject);
		prop.setProperty("amaCascadPort", AMA1021SDChassis.currentPagePort + "");
		Vector v = userStorageAPI.getObjects(CCAMAPVC.class.getSimpleName(), prop);
		if (v != null && v.size() > 0) {
		    CCAMAPVC ccamapvc = null;
		    Bridge bridge = null;
		    int bridgeIndex = 0;
		    // Records are taken from last to first, and only those with status 2 or less become
		    // bridge nodes.
		    for (int i = v.size() - 1; i >= 0; i--) {
			ccamapvc = (CCAMAPVC) v.elementAt(i);
			if (ccamapvc.getStatus() <= 2) {
			    bridgeIndex = ccamapvc.getBridgeIndex();
			    int portIndex = ccamapvc.getPortIndex();
			    bridge = new Bridge(portIndex, bridgeIndex, ccamapvc.getVpi(), ccamapvc.getVci());
			    treeModel.addBridgeNode(bridge);
			    bridgeIndexMapBridge.put(new Integer(bridgeIndex), bridge);
			}
		    }
		}
		expandTree(rootNode);
		// The ACL load starts only after the map is filled; an exception above skips it, which
		// leaves the MAC nodes unloaded.
		pvcAclTable.refresh();
	    }
	    catch (Exception ex) {
		ex.printStackTrace();
	    }
	}



    }

}
