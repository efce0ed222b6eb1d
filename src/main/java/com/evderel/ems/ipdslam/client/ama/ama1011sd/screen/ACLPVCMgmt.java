/*
 * A Swing panel for managing a device's MAC access list per bridge, shown as a check tree of group
 * nodes, bridge nodes and MAC address nodes. A refresh chains three loaders: an SNMP walk of
 * Ethernet ports adds fixed bridges, then stored PVC records add the remaining bridges, then the
 * ACL entries come either from user storage or from a second SNMP walk, which afterwards rewrites
 * storage. Add and Delete build one SNMP request group per parent node in a ConfigHelper and send
 * the groups one at a time. Each result arrives in setResult, which sends the next group until all
 * are done and then applies the surviving nodes to both the tree and user storage.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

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
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.CommitDialog;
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

public class ACLPVCMgmt extends JPanel implements CustomInterface, ConfigResultListener, ParameterChangeListener,
		PropertyChangeListener, CheckCellSelectedListener {
	/**
	 * Shared parameter source: it is passed to the SNMP helper and both SNMP tables in customInit,
	 * and getParameter reads it before any applet or global lookup.
	 */
	private ParameterObject po = new ParameterObject();

	private static boolean isDebug = false;

	private Applet applet = null;

	private LineEoaPortTable lineEoaPortTable = null;

	private EthPortTable ethPortTable = null;

	private PvcAclTable pvcAclTable = null;

	private SNMPUtil snmpUtil = null;

	private String TREEROOTLABEL = "MAC Address List";

	/**
	 * Overwritten in customInit from the DEVICE_TYPE parameter, which defaults to 5 when nothing
	 * supplies it.
	 */
	private int deviceType = 3;

	private static final Logger logger = AskeyLogger.getLogger(ACLPVCMgmt.class.getName());

	/**
	 * Maps an Integer bridge index to the Bridge built from a stored PVC record; it is rebuilt on
	 * each LineEoaPortTable refresh and read when ACL rows name a bridge index of 384 or below.
	 */
	private HashMap bridgeIndexMapBridge = new HashMap();

	private static final int ADD_ACTION = 0;

	private static final int DEL_ACTION = 1;

	/**
	 * Decides how addResultToTree applies the finished groups: as new MAC children and stored
	 * records, or as removals.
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
	 * Chooses where PvcAclTable.refresh takes the ACL entries from, and whether the end of its
	 * SNMP walk rewrites storage.
	 */
	private int refreshType;

	private ACLTreeModel treeModel;

	private CheckTreeNode rootNode;

	/**
	 * When true, MAC nodes loaded from storage are created already checked; customInit and the
	 * Refresh button reset it to false.
	 */
	private boolean checkNewNode = false;

	/**
	 * Group key (the user object of the node above the changed nodes) mapped to a Vector of tree
	 * nodes; it holds the same grouping as the requests queued in helper, so results can be
	 * matched back to nodes.
	 */
	private Hashtable configGroup;

	/**
	 * MAC address being added; addResultToTree inserts it under every bridge node left in
	 * configGroup.
	 */
	private MacAddress configAddress;

	/**
	 * Holds the queued SNMP request groups; each configNext call sends one group and returns its
	 * key.
	 */
	private ConfigHelper helper;

	/**
	 * Key of the group whose request is in flight; setResult and removeFailedAttribute use it to
	 * find the matching node list.
	 */
	private Object currentConfigIndex;

	/**
	 * Reset to true when a batch starts and cleared by any failed group, so the closing summary
	 * reports Fail if even one group failed.
	 */
	private boolean configSuccess = true;

	/**
	 * Keys of groups that have produced a result in the current batch; after a timeout, only these
	 * groups are applied to the tree.
	 */
	private Vector sentConfigIndices = new Vector();

	/**
	 * Upper bound on MAC entries across all bridges, checked in addBtn_actionPerformed together
	 * with a per-bridge limit of 8.
	 */
	private static final int maxEntries = 1024;

	public ACLPVCMgmt() {
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ACLPVCMgmt(Applet applet) {
		// Assigned before jbInit because setupDefaultValue, reached from jbInit, hands this applet
		// to the SNMP helper and both SNMP tables.
		this.applet = applet;
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Component initialization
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
		this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(jScrollPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		jScrollPane1.getViewport().add(checkTree, null);
		this.add(jPanel2, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(10, 0, 11, 0), 0, 0));
		jPanel2.add(macAddrField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(10, 0, 11, 0), 0, 0));
		jPanel2.add(addBtn, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(10, 5, 11, 0), 0, 0));
		jPanel2.add(delBtn, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(10, 5, 11, 0), 0, 0));
		jPanel2.add(refreshBtn, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(10, 5, 11, 0), 0, 0));
		jPanel2.add(commitBtn, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(10, 5, 11, 0), 0, 0));
		setupDefaultValue();
		// Every refresh, needRefresh and result-handling path reads or writes through this storage
		// API, so customInit must not run before construction ends.
		userStorageAPI = ClientAPIUtil.getUserStorageAPI();
	}

	/**
	 * Loads the given properties into the current parameter object; it does nothing once destroy
	 * has cleared the object.
	 */
	public void setProperties(Properties prop) {
		if (po != null) {
			po.setParameters(prop);
		}
	}

	private void initializeParameters() {
		if (po != null) {
			po.addParameterChangeListener(this);
		}
	}

	/**
	 * Unregisters this panel and drops the parameter object, after which getParameter only uses
	 * the applet or global parameters and their built-in defaults.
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

	/**
	 * Must be called before customInit, which reads ManagedObjectName and HOST from this object
	 * and forwards it to the SNMP helper and tables.
	 */
	public void setParameterObject(ParameterObject po) {
		this.po = po;
		initializeParameters();
	}

	public void parameterChanged(ParameterObject po) {
	}

	/**
	 * The Refresh button is not included; EthPortTable disables and re-enables it separately
	 * around its walk.
	 */
	public void setButtonState(boolean enableState) {
		addBtn.setEnabled(enableState);
		delBtn.setEnabled(enableState);
		commitBtn.setEnabled(enableState);
	}

	public void setBusyCursor() {
		checkTree.setCursor(UIUtil.getBusyCursor());
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		checkTree.setCursor(UIUtil.getNormalCursor());
		this.setCursor(UIUtil.getNormalCursor());
	}

	public void setDebug(boolean debug) {
		SNMPUtil.setDebug(debug);
		ACLPVCMgmt.isDebug = debug;
	}

	/**
	 * Standalone test entry: debug output is enabled before the panel is built and SNMPUtil is put
	 * in test mode for this panel.
	 */
	public static void main(String[] args) {
		SNMPUtil.setDebug(true);
		JFrame frame = new JFrame();
		frame.setIconImage(UIUtil.getFrameIcon());
		frame.setDefaultCloseOperation(frame.EXIT_ON_CLOSE);
		isDebug = true;
		ACLPVCMgmt aclPVCMgmt = new ACLPVCMgmt();
		frame.getContentPane().add(aclPVCMgmt, BorderLayout.CENTER);
		aclPVCMgmt.setDebug(true);
		SNMPUtil.initForTest(aclPVCMgmt);
		frame.pack();
		frame.setVisible(true);
	}

	public void setScreenSize() {
		this.setMinimumSize(new Dimension(500, 300));
		this.setPreferredSize(new Dimension(500, 300));
	}

	public void setupDefaultValue() {
		setScreenSize();
		// Registering this panel as the config result listener is what routes every SNMP set
		// outcome to setResult.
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
	 * Starts a full reload: it reads the managed object and device type, builds a fresh tree
	 * rooted at a label with the host name, and starts the Ethernet port walk, whose end triggers
	 * the PVC and ACL loads.
	 */
	public void customInit(Applet a) {
		setBusyCursor();
		currentManagedObject = (String) po.getParameter("ManagedObjectName");
		deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
		resultDialog = new ConfigResultDialog(UIUtil.getFrame(this), "Configuring " + currentManagedObject);
		rootNode = new CheckTreeNode(TREEROOTLABEL + " (" + po.getParameter("HOST").toString() + ")", true);
		treeModel = new ACLTreeModel(rootNode);
		checkTree.setModel(treeModel);
		// ACL entries come from storage unless the stored refresh flag says the device data must
		// be re-read.
		refreshType = REFRESH_FROM_DB;
		snmpUtil.setParameterObject(po);
		ethPortTable.setParameterObject(po);
		pvcAclTable.setParameterObject(po);
		checkNewNode = false;
		if (needRefresh()) {
			refreshType = REFRESH_FROM_DEVICE;
		}
		ethPortTable.refresh();
	}

	/**
	 * Looks up the refresh records for this managed object, device type and cascade port; among
	 * those whose table name is AMAACL the last one decides, a flag of 1 meaning true. No match or
	 * any exception yields false.
	 */
	public boolean needRefresh() {
		boolean needRefresh = false;
		try {
			
			Properties filter = new Properties();
			filter.setProperty("amaNEName", currentManagedObject);
			filter.setProperty("neType", String.valueOf(deviceType));
			filter.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort + "");
			Enumeration enumeration = 
				userStorageAPI.getObjects("CCAMAPVCRefresh", filter).elements();
			while (enumeration.hasMoreElements()){
			 CCAMAPVCRefresh refresh =
					(CCAMAPVCRefresh)enumeration.nextElement();
			 if (refresh.getTableName().equals("AMAACL")){
				 needRefresh = refresh.getNeedRefresh() == 1;
			 }
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return needRefresh;
	}

	/**
	 * Looks the key up in the parameter object first, then in the applet, or in the global Utility
	 * parameters when there is no applet.
	 */
	public String getParameter(String s) {
		if (po != null && po.getParameter(s) != null) {
			return (String) po.getParameter(s);
		}
		else {
			String value = null;
			if (applet != null) {
				value = applet.getParameter(s);
			}
			else {
				value = (String) Utility.getParameter(s);
			}
			// Built-in defaults apply only when no source has the key; for example DEVICE_TYPE
			// falls back to "5" and PORT to "161", while unknown keys stay null.
			if (value == null) {
				if (s.equals("HOST")) {
					value = "localhost";
				}
				if (s.equals("MS_HOST")) {
					value = "localhost";
				}
				if (s.equals("MS_MODE")) {
					value = "3";
				}
				if (s.equals("PORT")) {
					value = "161";
				}
				if (s.equals("MS_PORT")) {
					value = "9001";
				}
				if (s.equals("DEVICE_TYPE")) {
					value = String.valueOf(5);
				}
				if (s.equals("CLIENT_CLASS_NAME")) {
					value = "com.adventnet.management.transport.TcpClientTransportImpl";
				}
				if (s.equals("CLIENT_SERVER")) {
					value = "TCP";
				}
				if (s.equals("URLPREFIX")) {
					value = "./projects/MiniDslamChassis/xml";
				}
			}
			return value;
		}
	}

	/**
	 * Called once per sent group. On success or plain failure it moves to the next group; on
	 * timeout it stops the batch and applies only the groups already answered.
	 */
	public void setResult(ConfigResultEvent event) {
		Vector results = SNMPUtil.getConfigResult(event);
		// Recorded before the outcome is checked, so the current group counts as sent even when it
		// timed out.
		sentConfigIndices.add(currentConfigIndex);
		if (!SNMPUtil.isConfigSuccess(results)) {
			// Timeout path: the dialog is closed off here and configNext is not called, so later
			// queued groups are never sent.
			if (SNMPUtil.isTimeOut(results)) {
				resultDialog.appendResult(" Timeout\n");
				resultDialog.appendResult("\n");
				resultDialog.appendResult(" Configuration Result: Timeout");
				resultDialog.appendResult("\r\n");
				resultDialog.setFinish(true);
				setButtonState(false);
				processConfigResult(results);
				// Drops every group that never got a result, so addResultToTree does not change
				// nodes whose request was not sent.
				configGroup.keySet().retainAll(sentConfigIndices);
				setNormalCursor();
				setButtonState(false);
				addResultToTree();
			}
			else {
				// A failed group only has its failing entries removed from its node list; the
				// batch then continues with the next group.
				resultDialog.appendResult(" Fail" + "\n");
				resultDialog.appendResultDetails(SNMPUtil.getDetailMessage(results));
				resultDialog.appendResultDetails("\n");
				processConfigResult(results);
				configSuccess = false;
				configNext();
			}
		}
		else {
			resultDialog.appendResult(" Success" + "\n");
			configNext();
		}
	}

	/**
	 * Walks the whole subtree depth-first and expands and scrolls to the path of each node holding
	 * a MacAddress, so every bridge that has MAC children is opened.
	 */
	private void expandTree(CheckTreeNode rootNode_) {
		Enumeration enumeration = rootNode_.depthFirstEnumeration();
		while (enumeration.hasMoreElements()) {
			CheckTreeNode currentNode = (CheckTreeNode) enumeration.nextElement();
			Object userObject = currentNode.getUserObject();
			if (userObject instanceof MacAddress) {
				checkTree.expandPath(new TreePath(currentNode.getPath()));
				checkTree.scrollPathToVisible(new TreePath(currentNode.getPath()));
			}
		}
	}

	/**
	 * Either closes the batch, writing the overall result and applying configGroup to the tree and
	 * storage, or sends the next group and records its key. An exception while sending ends the
	 * batch with an Exception summary.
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
			catch (Exception e) {
				e.printStackTrace();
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
	 * Turns the failure data for this host into a table from group index to the list of failed
	 * attribute indices within that group, then strips those entries from the current group's node
	 * list.
	 */
	private void processConfigResult(Vector result) {
		if (SNMPUtil.getFailCount(result) != 0) {
			Hashtable failedGroupToAttribute = new Hashtable();
			Hashtable failAttributes = SNMPUtil.getFailAttributes(result);
			// Failure data is keyed by the HOST parameter; each element describes one group and
			// holds its own "index" plus a "group" vector of failed attributes.
			Vector vec = (Vector) failAttributes.get(po.getParameter("HOST"));
			int size = vec.size();
			for (int i = 0; i < size; i++) {
				Hashtable attribute = (Hashtable) vec.elementAt(i);
				Integer group = (Integer) attribute.get("index");
				Vector attributeIndices = new Vector();
				failedGroupToAttribute.put(group, attributeIndices);
				Vector tmp = (Vector) attribute.get("group");
				for (int j = 0; j < tmp.size(); j++) {
					Hashtable insideAttribute = (Hashtable) tmp.elementAt(j);
					attributeIndices.add((Integer) insideAttribute.get("index"));
				}
			}
			removeFailedAttribute(failedGroupToAttribute);
		}
	}

	/**
	 * Only the first list in the failure table is used, and it is applied to the node list of the
	 * group in flight, whose positions match the attribute positions in its request.
	 */
	private void removeFailedAttribute(Hashtable failedAttributes) {
		Vector currentRequest = (Vector) configGroup.get(currentConfigIndex);
		Enumeration enumeration = failedAttributes.elements();
		Vector failAtts = null;
		if (enumeration.hasMoreElements()) {
			failAtts = (Vector) enumeration.nextElement();
		}
		if (failAtts != null) {
			Collections.sort(failAtts);
		}
		// Removal runs from the highest index down so earlier positions do not shift: for nodes
		// [a, b, c] with failed indices [0, 2], removing 2 gives [a, b], then removing 0 gives
		// [b].
		for (int i = failAtts.size() - 1; i >= 0; i--) {
			currentRequest.remove(((Integer) failAtts.elementAt(i)).intValue());
		}
	}

	/**
	 * Applies every group left in configGroup to the tree and to stored ACL records; editing is
	 * cancelled and the selection cleared first, before any node is inserted or removed.
	 */
	private void addResultToTree() {
		try {
			checkTree.cancelEditing();
			checkTree.removeSelectionPaths(checkTree.getSelectionPaths());
			Enumeration enumeration = configGroup.elements();
			while (enumeration.hasMoreElements()) {
				Vector group = (Vector) enumeration.nextElement();
				for (int i = 0; i < group.size(); i++) {
					CheckTreeNode node = (CheckTreeNode) group.elementAt(i);
					// For an add, each node in a group is a bridge node that receives
					// configAddress as a new MAC child, and a matching record keyed by device,
					// cascade port, bridge and MAC is stored.
					if (actionType == ADD_ACTION) {
						treeModel.insertNode(node, configAddress, true);
						CCAMAACL acl = new CCAMAACL();
						acl.setDeviceType(deviceType);
						acl.setName(currentManagedObject);
						acl.setAmaCascadPort(AMA1011SDChassis.currentPagePort);
						acl.setBridgeId(((Bridge) node.getUserObject()).getBridgeIndex());
						acl.setMacAddress(configAddress.toString());
						userStorageAPI.addObject(acl, acl.getKey());
					}
					else {
						CCAMAACL acl = new CCAMAACL();
						CheckTreeNode parent = (CheckTreeNode) node.getParent();
						acl.setName(currentManagedObject);
						acl.setDeviceType(deviceType);
						acl.setAmaCascadPort(AMA1011SDChassis.currentPagePort);
						acl.setBridgeId(((Bridge) parent.getUserObject()).getBridgeIndex());
						acl.setMacAddress(((MacAddress) node.getUserObject()).toString());
						userStorageAPI.deleteObject(acl, acl.getKey());
						treeModel.removeNodeFromParent(node);
					}
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The event value is expected to be a Boolean: true reloads the whole screen, false only
	 * disables the editing buttons.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		if (((Boolean) evt.getNewValue()).booleanValue()) {
			customInit(null);
		}
		else {
			setButtonState(false);
		}
	}

	public void treeSelection_valueChanged(TreeSelectionEvent e) {
	}

	/**
	 * Passes a checkbox change on to the node's parent-update helpers, using the checked or
	 * unchecked variant according to the node's new state.
	 */
	public void cellSelected(CheckTreeNode selectedNode) {
		if (selectedNode.isChecked()) {
			selectedNode.setParentNodeChecked();
		}
		else {
			selectedNode.setParentNodeNoChecked();
		}
	}

	/**
	 * Validates the typed MAC, checks the entry limits, queues one request per checked bridge that
	 * lacks this MAC, and after confirmation sends the first group; setResult drives the rest.
	 */
	void addBtn_actionPerformed(ActionEvent e) {
		String bridgeIndexOID = ".1.3.6.1.4.1.3646.1300.8.1.13.2.1.3.";
		String macAddr = macAddrField.getText();
		try {
			if (!SnmpMACAddress.isMACAddress(macAddr)) {
				JOptionPane.showMessageDialog(this, "Error:The format of MAC address " + macAddr + " is wrong!", "Warning",
						JOptionPane.WARNING_MESSAGE);
				return;
			}
			if (!macAddrField.isValidMACAddress()) {
				JOptionPane.showMessageDialog(this, "Error:The MAC address " + macAddr + " is invalid!", "Warning",
						JOptionPane.WARNING_MESSAGE);
				return;
			}
			// Rejects addresses whose first byte has its lowest bit set (group addresses such as
			// 01:00:5E:00:00:01) and the all-zero address.
			if (((SnmpMACAddress.toByte(macAddr))[0] & 1) != 0 || macAddr.equals("00:00:00:00:00:00")) {
				JOptionPane.showMessageDialog(this, "Error:The MAC address " + macAddr + " is invalid!", "Warning",
						JOptionPane.WARNING_MESSAGE);
				return;
			}
			// Depth 2 yields the checked bridge nodes; their parents are the group nodes used as
			// request keys.
			Vector bridges = treeModel.getCheckedNodes(2);
			if (bridges.size() == 0) {
				String msg = "Error:Please select at least one bridge.";
				JOptionPane.showMessageDialog(this, msg, "Warning", JOptionPane.WARNING_MESSAGE);
				return;
			}
			beginConfig();
			configAddress = new MacAddress(macAddr);
			int bridgeIndex;
			// Current number of MAC nodes across the tree, used with maxEntries below.
			int totalCount = treeModel.getTotalCount(3);
			helper = new ConfigHelper();
			int exceededCount = 0;
			StringBuffer checkTreeNode;
			checkTreeNode = new StringBuffer();
			for (int i = 0; i < bridges.size(); i++) {
				CheckTreeNode node = ((CheckTreeNode) bridges.elementAt(i));
				CheckTreeNode eoaNode = (CheckTreeNode) node.getParent();
				// A bridge that already holds 8 MAC children cannot take another; such bridges are
				// listed for the warning and later skipped.
				if (node.getChildCount() >= 8) {
					exceededCount++;
					checkTreeNode.append(eoaNode.getText());
					checkTreeNode.append(' ');
					checkTreeNode.append(node.getText());
					checkTreeNode.append("\r\n");
				}
			}
			// Only bridges below their own limit add an entry: with 1020 entries, 6 checked
			// bridges and 2 of them full, 1020 + 6 - 2 = 1024 passes, while a seventh non-full
			// bridge would give 1025 and be refused.
			if (totalCount + bridges.size() - exceededCount > maxEntries) {
				checkTreeNode = new StringBuffer();
				checkTreeNode.append("Error:The total number has exceded ").append("max entry number").append("(").append(
						maxEntries).append(")").append("\r\nPlease deselect some bridges.");
				JOptionPane.showMessageDialog(this, checkTreeNode.toString(), "Warning", JOptionPane.WARNING_MESSAGE);
				return;
			}
			if (exceededCount != 0) {
				StringBuffer msg = new StringBuffer();
				msg.append("Error:").append("The max configurable entry number").append("(").append(
						8).append(") of the following bridges").append(" have reached  \r\n")
						.append(checkTreeNode.toString()).append("If continue, these bridges will be excluded.\r\n").append(
								"Continue?");
				// Any answer other than Yes (0) cancels the whole add.
				if (JOptionPane.showConfirmDialog(this, msg.toString(), "Warning", JOptionPane.YES_NO_OPTION) != 0) {
					return;
				}
			}
			StringBuffer eoaNames = null;
			for (int i = 0; i < bridges.size(); i++) {
				CheckTreeNode node = ((CheckTreeNode) bridges.elementAt(i));
				CheckTreeNode eoaNode = (CheckTreeNode) node.getParent();
				Bridge bridge = (Bridge) node.getUserObject();
				bridgeIndex = bridge.getBridgeIndex();
				if (node.getChildCount() < 8) {
					// Bridges that already list this MAC get no request, so if every checked
					// bridge has it, configGroup stays empty and nothing is sent.
					if ((treeModel.getNodeByUserObject(node, configAddress)) == null) {
						eoaNames = new StringBuffer();
						// The row OID is the prefix, the bridge index and the six MAC bytes in
						// decimal: bridge 386 with 00:11:22:33:44:55 gives the prefix followed by
						// 386.0.17.34.51.68.85.
						eoaNames.append(bridgeIndexOID);
						eoaNames.append(bridgeIndex);
						eoaNames.append('.');
						eoaNames.append(SnmpMACAddress.toDecString(macAddr, '.'));

						SnmpVar[] variables = new SnmpVar[2];
						variables[0] = new SnmpOID(eoaNames.toString());
						variables[1] = new SnmpInt(4);
						// The request and the bridge node are filed under the same group key, so a
						// result for that group maps back to its nodes.
						helper.addAttribute(eoaNode.getUserObject(), variables);
						addConfigGroup(eoaNode.getUserObject(), node);
					}
				}
			}
			if (configGroup.size() > 0) {
				String msg = "This action will allow the packages from " + configAddress.toString()
						+ "  passing through these selected bridge.\r\n" + "Are you sure to do so?";
				int result = JOptionPane.showConfirmDialog(this, msg, "Warning", JOptionPane.OK_CANCEL_OPTION);
				// OK (0) sends the first group; Cancel leaves the queued requests unsent, and the
				// next add or delete replaces them.
				if (result == 0) {
					actionType = ADD_ACTION;
					setBusyCursor();
					setButtonState(false);
					snmpUtil.setTaskName("ACL Configuration");
					currentConfigIndex = helper.configNext(snmpUtil);
					resultDialog.reset();
					UIUtil.centerWindow(resultDialog);
					configSuccess = true;
					resultDialog.appendResult("Configuring " + currentConfigIndex + ":");
					resultDialog.setVisible(true);
				}
			}
		}
		catch (Exception ex) {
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

	private void addConfigGroup(Object groupIndex, CheckTreeNode attributeData) {
		Vector group = (Vector) configGroup.get(groupIndex);
		if (group == null) {
			group = new Vector();
			configGroup.put(groupIndex, group);
		}
		group.add(attributeData);
	}

	/**
	 * Queues one request per checked MAC node, grouped by the node two levels above it, and after
	 * confirmation sends the first group; results flow through setResult like an add.
	 */
	void delBtn_actionPerformed(ActionEvent e) {
		String oidString = ".1.3.6.1.4.1.3646.1300.8.1.13.2.1.3.";
		try {
			snmpUtil.resetGroupAttributes();
			// Depth 3 yields the checked MAC nodes, whose parents are bridge nodes and whose
			// grandparents supply the group key.
			Vector macNodes = treeModel.getCheckedNodes(3);
			if (macNodes.size() == 0) {
				SNMPUtil.showStatus(UIUtil.getWindow(this), "", "Error:At least one MAC Address must be selected",
						JOptionPane.ERROR_MESSAGE);
				setNormalCursor();
				return;
			}
			CheckTreeNode bridgeNode;
			MacAddress mac;
			CheckTreeNode eoaNode;
			configGroup = new Hashtable();
			sentConfigIndices.clear();
			Bridge bridge;
			Object[] infos;
			helper = new ConfigHelper();
			for (int i = 0; i < macNodes.size(); i++) {
				bridgeNode = (CheckTreeNode) macNodes.elementAt(i);
				mac = (MacAddress) bridgeNode.getUserObject();
				eoaNode = (CheckTreeNode) bridgeNode.getParent();
				CheckTreeNode parent = (CheckTreeNode) eoaNode.getParent();
				bridge = (Bridge) eoaNode.getUserObject();
				// The row OID is built the same way as in an add, from the parent bridge index and
				// the MAC bytes in decimal.
				String macStr = SnmpMACAddress.toDecString(mac.byteValues(), '.');
				String rowNumOid = oidString + bridge.getBridgeIndex() + "." + macStr;
				infos = new Object[2];
				infos[0] = new SnmpOID(rowNumOid);
				infos[1] = new SnmpInt(6);
				helper.addAttribute(parent.getUserObject(), infos);
				addConfigGroup(parent.getUserObject(), bridgeNode);
			}
			if (macNodes.size() != 0) {
				actionType = DEL_ACTION;
				String msg = "This action will block the package from the selected MAC addresses passing.\r\n"
						+ "Are you sure to do so?";
				int status = JOptionPane.showConfirmDialog(this, msg, "Warning", JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE, null);
				// Only Yes (0) sends; otherwise the queued requests stay unsent until the next
				// action resets them.
				if (status == 0) {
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
	 * Clears the tree and forces a device read: the port walk, the PVC load and the ACL walk run
	 * again, and the ACL walk rewrites storage when it ends without error.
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
	 * Delegates to a CommitDialog built for this panel and the shared parameters, and returns its
	 * overall result.
	 */
	public boolean commit() {
		setBusyCursor();
		CommitDialog dialog = new CommitDialog(this, applet);
		dialog.setParameterObject(po);
		boolean overall = dialog.commit();
		setNormalCursor();
		return overall;
	}

	/**
	 * Enter fires the action only while the button has focus and is enabled; the null event is
	 * fine because the action methods never read it.
	 */
	public void addBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && (addBtn.hasFocus()) && (addBtn.isEnabled())) {
			addBtn_actionPerformed(null);
		}
	}

	public void delBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && (delBtn.hasFocus()) && (delBtn.isEnabled())) {
			delBtn_actionPerformed(null);
		}
	}

	public void refreshBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && (refreshBtn.hasFocus()) && (refreshBtn.isEnabled())) {
			refreshBtn_actionPerformed(null);
		}
	}

	public void commitBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && (commitBtn.hasFocus()) && (commitBtn.isEnabled())) {
			commitBtn_actionPerformed(null);
		}
	}

	/**
	 * Second stage of a refresh: adds bridges from stored PVC records for this managed object and
	 * cascade port, then starts the ACL load.
	 */
	class LineEoaPortTable {

		public LineEoaPortTable() {
		}

		public void refresh() {
			if (bridgeIndexMapBridge == null) {
				bridgeIndexMapBridge = new HashMap();
			}
			// The map is emptied on each pass so ACL rows only resolve to bridges from the current
			// load.
			bridgeIndexMapBridge.clear();
			try {
				Properties filter = new Properties();
				filter.setProperty("neName", currentManagedObject);
				filter.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort + "");
				Vector bridgeLst = userStorageAPI.getObjects("CCAMAPVC", filter);
				if (bridgeLst != null && bridgeLst.size() > 0) {
					Bridge bridge = null;
					for (int n = bridgeLst.size() - 1; n >= 0; n--) {
						CCAMAPVC pvc = (CCAMAPVC) bridgeLst.elementAt(n);
						// Only records with status 2 or lower become bridge nodes and map entries;
						// the list is walked from its last element to its first.
						if (pvc.getStatus() <= 2) {
							int bridgeIndex = pvc.getBridgeIndex();
							int portIndex = pvc.getPortIndex();
							bridge = new Bridge(portIndex, bridgeIndex, pvc.getVpi(), pvc.getVci());
							treeModel.addBridgeNode(bridge);
							bridgeIndexMapBridge.put(new Integer(bridgeIndex), bridge);
						}
					}
				}
				expandTree(rootNode);
				pvcAclTable.refresh();
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * First stage of a refresh: an SNMP walk of one Ethernet port column, turning each row into a
	 * bridge node; the end of the walk starts the PVC stage.
	 */
	class EthPortTable implements AskeySnmpTableListener {

		private String[] ethPortOIDList = { ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.16" };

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
		 * Locks every button, Refresh included, until the walk reports back in tableChanged.
		 */
		public void refresh() {
			ACLPVCMgmt.this.setButtonState(false);
			ACLPVCMgmt.this.refreshBtn.setEnabled(false);
			table.refreshTable();
		}

		/**
		 * Called once per row with its var binds, then once with null when the walk ends or fails.
		 */
		public void tableChanged(SnmpVarBind[] varBind) {
			if (varBind != null) {
				// Sub-identifier 14 of the row OID is the Ethernet port index; index 3 is skipped
				// and never becomes a bridge node.
				int index = varBind[0].getObjectID().toIntArray()[14];
				if (index == 3) {
					return;
				}
				Bridge bridge = null;
				// Port rows map to fixed bridges: index 1 gives bridge 385 on port 49, index 2
				// gives bridge 386 on port 50, each with VPI and VCI 0.
				int bridgeIndex = index + 384;
				int portIndex = (bridgeIndex == 385 ? 49 : 50);
				bridge = new Bridge(portIndex, bridgeIndex, 0, 0);
				treeModel.addBridgeNode(bridge);
				expandTree(rootNode);
				ACLPVCMgmt.this.setButtonState(true);
				ACLPVCMgmt.this.refreshBtn.setEnabled(true);
			}
			else {
				checkTree.expandPath(new TreePath(rootNode));
				// Error code 22 leaves editing disabled, allows only Refresh and shows the table's
				// error text; the PVC stage is not started.
				if (table.getErrorCode() == 22) {
					ACLPVCMgmt.this.setNormalCursor();
					setButtonState(false);
					refreshBtn.setEnabled(true);
					SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), table.getErrorString());
				}
				else if (table.getErrorCode() == 0) {
					lineEoaPortTable.refresh();
				}
				else {
					refreshBtn.setEnabled(true);
					ACLPVCMgmt.this.setButtonState(true);
				}
			}
		}

		public void releaseResource() {
			table.releaseResources();
		}
	}

	/**
	 * Third stage of a refresh: fills MAC nodes either from stored ACL records or from an SNMP
	 * walk of the ACL column, and after a clean walk rewrites stored ACL records to match the
	 * tree.
	 */
	class PvcAclTable implements AskeySnmpTableListener {

		private String[] aclOIDList = { ".1.3.6.1.4.1.3646.1300.8.1.13.2.1.3" };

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
		 * In database mode an empty result switches to device mode and starts the walk, so a
		 * screen with no stored entries always reads the device once.
		 */
		public void refresh() {
			try {
				if (refreshType == REFRESH_FROM_DB) {
					Properties filter = new Properties();
					filter.setProperty("name", currentManagedObject);
					filter.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort + "");
					Vector vec = userStorageAPI.getObjects("CCAMAACL", filter);
					if (vec != null && vec.size() > 0) {
						for (int n = 0; n < vec.size(); n++) {
							CCAMAACL acl = (CCAMAACL) vec.elementAt(n);
							int bridgeIndex = acl.getBridgeId();
							Bridge bridge;
							// Bridge indexes above 384 are the fixed Ethernet bridges and are
							// rebuilt the same way as in EthPortTable; lower indexes are looked up
							// among the bridges loaded from PVC records.
							if (bridgeIndex > 384) {
							    int portIndex = (bridgeIndex == 385 ? 49 : 50);
								bridge = new Bridge(portIndex, bridgeIndex, 0, 0);
							} else {
								bridge = (Bridge) bridgeIndexMapBridge.get(new Integer(bridgeIndex));
							}
							String macAddress = acl.getMacAddress();
							CheckTreeNode newNode = treeModel.addMACNode(bridge, macAddress);
							if (checkNewNode) {
								newNode.setChecked(true);
								treeModel.nodeChanged(newNode);
							}
						}
						ACLPVCMgmt.this.expandTree(rootNode);
						ACLPVCMgmt.this.setButtonState(true);
						ACLPVCMgmt.this.setNormalCursor();
					}
					else {
						refreshType = REFRESH_FROM_DEVICE;
						table.refreshTable();
					}
				}
				else {
					// In device mode the stored AMAACL refresh flag is set to 0 within the same
					// call that starts the walk, so needRefresh reports false on the next
					// initialisation.
					table.refreshTable();		
					Properties filter = new Properties();
					filter.setProperty("amaNEName", currentManagedObject);
					filter.setProperty("neType", String.valueOf(deviceType));
					filter.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort + "");
					Enumeration enumeration = 
						userStorageAPI.getObjects("CCAMAPVCRefresh", filter).elements();
					while (enumeration.hasMoreElements()){
					 CCAMAPVCRefresh refresh =
							(CCAMAPVCRefresh)enumeration.nextElement();
					 if (refresh.getTableName().equals("AMAACL")){
						 refresh.setNeedRefresh(0);
						 userStorageAPI.updateObject(refresh, refresh.getKey());
					 }
					}
				}
			}
			catch (Exception e) {
				e.printStackTrace();
				ACLPVCMgmt.this.setButtonState(true);
				ACLPVCMgmt.this.setNormalCursor();
			}
		}

		/**
		 * Replaces every stored ACL record for this managed object and cascade port with one
		 * record per MAC node now in the tree, tagged with the current device type.
		 */
		private void syncDataBase() {
			try {
				
				Properties filter = new Properties();
				filter.setProperty("name", currentManagedObject);
				filter.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort + "");
				Enumeration enumeration = 
					userStorageAPI.getObjects("CCAMAACL", filter).elements();
				while (enumeration.hasMoreElements()){
				 CCAMAACL aCCAMAACL =
						(CCAMAACL)enumeration.nextElement();
				 userStorageAPI.deleteObject(aCCAMAACL, aCCAMAACL.getKey());
				}
				// Depth 3 holds the MAC nodes; each record takes its bridge index from the parent
				// bridge node.
				Vector vec = treeModel.getAllNodes(3);
				int size = vec.size();
				int bridgeIndex;
				String mac;
				for (int n = 0; n < size; n++) {
					CheckTreeNode macNode = (CheckTreeNode) vec.elementAt(n);
					CheckTreeNode eoaNode = (CheckTreeNode) macNode.getParent();
					Bridge bridge = (Bridge) eoaNode.getUserObject();
					bridgeIndex = bridge.getBridgeIndex();
					mac = macNode.getUserObject().toString();
					CCAMAACL acl = new CCAMAACL();
					acl.setName(currentManagedObject);
					acl.setBridgeId(bridgeIndex);
					acl.setAmaCascadPort(AMA1011SDChassis.currentPagePort);
					acl.setMacAddress(mac);
					acl.setDeviceType(deviceType);
					logger.debug(acl);
					userStorageAPI.addObject(acl, acl.getKey());
				}
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		/**
		 * Each row adds one MAC node; the final null call restores the buttons and, after a clean
		 * device walk, syncs storage and expands the tree.
		 */
		public void tableChanged(SnmpVarBind[] varBind) {
			try {
				if (varBind != null) {
					System.out.println("-----------1---------------");
					int[] intArr = varBind[0].getObjectID().toIntArray();
					// Sub-identifier 14 is the bridge index and the last six are the MAC bytes: a
					// row ending .386.0.17.34.51.68.85 gives bridge 386 and MAC 00:11:22:33:44:55.
					int bridgeIndex = intArr[14];
					int[] macArr = new int[6];
					System.out.println(intArr.length);
					for (int n = 0; n < macArr.length; n++) {
						macArr[n] = intArr[intArr.length - macArr.length + n];
					}
					
					Bridge bridge = null;
					if (bridgeIndex > 384) {
					    int portIndex = (bridgeIndex == 385 ? 49 : 50);
						bridge = new Bridge(portIndex, bridgeIndex, 0, 0);
					} else {
						bridge = (Bridge) bridgeIndexMapBridge.get(new Integer(bridgeIndex));
					}
					String macAddress = SnmpMACAddress.toHexString(macArr, ':');					
					treeModel.addMACNode(bridge, macAddress);

				}
				else {
					System.out.println("-----------2---------------");
					// Error code 22 keeps editing disabled and shows the table's error text; any
					// other code re-enables the buttons.
					if (table.getErrorCode() == 22) {
						ACLPVCMgmt.this.setNormalCursor();
						setButtonState(false);
						SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), table.getErrorString());
					}
					else {
						ACLPVCMgmt.this.setButtonState(true);
						ACLPVCMgmt.this.setNormalCursor();
					}
					// The database is synced only after a device walk has finished without error,
					// never after a database load.
					if (refreshType == REFRESH_FROM_DEVICE && table.getErrorCode() == 0) {
						syncDataBase();
						expandTree((CheckTreeNode) checkTree.getModel().getRoot());
					}
				}
			}
			catch (Exception ex) {
				ex.printStackTrace();
				ACLPVCMgmt.this.setButtonState(true);
				ACLPVCMgmt.this.setNormalCursor();
			}
		}

		/**
		 * Releases the resources held by this table's SNMP walker.
		 */
		public void releaseResource() {
			table.releaseResources();
		}
	}
}
