/*
 * Swing panel that lists MAC addresses per bridge in a check tree, adds or deletes them on a
 * device over SNMP, and keeps a user-storage copy in step. On activation it reads its parameters
 * from po and then loads data in a chain. EthPortTable walks one SNMP column to add bridge nodes,
 * and LineEoaPortTable adds bridges from stored AMAPVC records. PvcAclTable then fills MAC nodes
 * either from stored AMAACL records or from an SNMP walk that is written back to storage. Add and
 * Delete queue SNMP sets in a ConfigHelper, grouped by tree parent, and send one group per result
 * callback. When the run finishes or times out, addResultToTree applies the sent groups to the
 * tree and storage.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

/**
 * Acts as its own SNMP config-result, parameter, property-change and tree-cell listener, so all
 * callbacks land on this instance and share the config state fields below.
 */
public class ACLPVCMgmt extends JPanel implements CustomInterface, ConfigResultListener,
		ParameterChangeListener, PropertyChangeListener, CheckCellSelectedListener {

	/**
	 * Source of ManagedObjectName, HOST, DEVICE_TYPE and the other keys read by getParameter and
	 * customInit. destroy sets it to null, after which setProperties does nothing.
	 */
	private ParameterObject po = new ParameterObject();
	/**
	 * Static, so setDebug on one panel changes the flag for every instance;
	 * commitBtn_actionPerformed passes it on to the commit dialog.
	 */
	private static boolean isDebug = false;
	/**
	 * Passed to SNMPUtil and both AskeySnmpTable helpers when they are built, and consulted by
	 * getParameter when po lacks a key.
	 */
	private Applet applet = null;

	private LineEoaPortTable lineEoaPortTable = null;
	private EthPortTable ethPortTable = null;
	private PvcAclTable pvcAclTable = null;

	private SNMPUtil snmpUtil = null;

	/**
	 * Prefix of the root node text; customInit appends the HOST parameter in parentheses.
	 */
	private String TREEROOTLABEL = "MAC Address List";

	/**
	 * Replaced in customInit by the parsed DEVICE_TYPE parameter; used in storage lookups and
	 * written into every AMAACL record.
	 */
	private int deviceType = 3;

	private final static Logger logger = AskeyLogger.getLogger(ACLPVCMgmt.class
			.getName());

	/**
	 * Maps an Integer bridge index to the Bridge built from a stored AMAPVC record. Both ACL
	 * loaders use it to resolve bridge indices of 384 or less.
	 */
	private HashMap bridgeIndexMapBridge = new HashMap();

	/**
	 * addResultToTree reads actionType to choose between inserting nodes and removing nodes, so
	 * each button handler sets it before sending.
	 */
	private final static int ADD_ACTION = 0;
	private final static int DEL_ACTION = 1;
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
	 * Created in customInit with the managed object name in its title; reused and reset for every
	 * add or delete run.
	 */
	private ConfigResultDialog resultDialog = null;

	UserStorageAPI userStorageAPI = null;

	/**
	 * Name of the managed network element, used as the storage key (neName or name) for every
	 * record read or written here.
	 */
	private String currentManagedObject;
	private final static int REFRESH_FROM_DEVICE = 0;
	private final static int REFRESH_FROM_DB = 1;
	/**
	 * Chooses where PvcAclTable.refresh gets MAC entries: REFRESH_FROM_DB reads stored AMAACL
	 * records, and REFRESH_FROM_DEVICE walks the SNMP table and then rewrites storage.
	 */
	private int refreshType;
	private ACLTreeModel treeModel;
	private CheckTreeNode rootNode;
	/**
	 * When true, MAC nodes loaded from storage are created already checked; both shown callers set
	 * it to false before a load.
	 */
	private boolean checkNewNode = false;

	/**
	 * Maps each config key (a tree parent's user object) to a Vector of the tree nodes that key's
	 * SNMP sets will change. The add and delete loops fill it in step with helper.addAttribute, so
	 * a failed attribute position equals a node position.
	 */
	private Hashtable configGroup;
	/**
	 * MAC address of the current add run; addResultToTree inserts it under every bridge node that
	 * stays in configGroup.
	 */
	private MacAddress configAddress;
	/**
	 * Holds the queued SNMP sets of one run; configNext sends the next group and finished reports
	 * when none remain.
	 */
	private ConfigHelper helper;
	/**
	 * Key of the group most recently sent; setResult records it and removeFailedAttribute uses it
	 * to find the matching node vector.
	 */
	private Object currentConfigIndex;
	/**
	 * Keys of every group that got a result in this run. On timeout configGroup is cut down to
	 * these keys, so unsent groups never reach the tree or storage.
	 */
	private Vector sentConfigIndices = new Vector();
	/**
	 * Reset to true when a run starts and set false by any failed group; decides the Success or
	 * Fail line of the final summary.
	 */
	private boolean configSuccess = true;		
	
	/**
	 * Limit on the total MAC entries across all bridges, checked in addBtn_actionPerformed before
	 * any set is queued.
	 */
	private final static int maxEntries = 1024;

	public ACLPVCMgmt() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
	}

	/**
	 * The applet must be stored before jbInit, because jbInit runs setupDefaultValue, which hands
	 * the applet to SNMPUtil and the table helpers.
	 */
	public ACLPVCMgmt(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Builds the layout: the tree fills a scroll pane that takes all spare space, and a single row
	 * below holds the label, the MAC field and four 80x25 buttons. Enter key and click both call
	 * the same handler for each button.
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
		commitBtn.addActionListener(new ACLPVC_Screen_commitBtn_actionAdapter(
				this));
		refreshBtn.setMaximumSize(new Dimension(80, 25));
		refreshBtn.setMinimumSize(new Dimension(80, 25));
		refreshBtn.setPreferredSize(new Dimension(80, 25));
		refreshBtn.setActionCommand("Refresh");
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new ACLPVC_Screen_refreshBtn_keyAdapter(this));
		refreshBtn
				.addActionListener(new ACLPVC_Screen_refreshBtn_actionAdapter(
						this));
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
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(jScrollPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		jScrollPane1.getViewport().add(checkTree, null);
		this.add(jPanel2, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 0, 11, 0), 0, 0));
		jPanel2.add(macAddrField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 0, 11, 0), 0, 0));
		jPanel2.add(addBtn, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(10, 5, 11, 0), 0, 0));
		jPanel2.add(delBtn, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(10, 5, 11, 0), 0, 0));
		jPanel2.add(refreshBtn, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(10, 5, 11, 0), 0, 0));
		jPanel2.add(commitBtn, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(10, 5, 11, 0), 0, 0));

		// Must come after the components exist, because it registers listeners on checkTree and
		// its cell editor and sets fonts on every child.
		this.setupDefaultValue();

		// Storage access used by every AMAACL, AMAPVC and AMAPVCRefresh read and write in this
		// class.
		userStorageAPI = ClientAPIUtil.getUserStorageAPI();
	}

	public void setProperties(Properties prop) {
		if (po != null)
			po.setParameters(prop);
	}

	private void initializeParameters() {
		if (po != null) {
			po.addParameterChangeListener(this);
		}
	}

	/**
	 * Unregisters from po and drops it; the three table references are checked but nothing is
	 * released here.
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
	 * Replacing po also registers this panel as its change listener; parameterChanged does nothing
	 * with the event.
	 */
	public void setParameterObject(ParameterObject po) {
		this.po = po;

		initializeParameters();
	}

	public void parameterChanged(ParameterObject po) {
	}

	/**
	 * Refresh is left out on purpose; the table loaders enable and disable it on their own around
	 * an SNMP walk.
	 */
	public void setButtonState(boolean enabled) {
		addBtn.setEnabled(enabled);
		delBtn.setEnabled(enabled);
		commitBtn.setEnabled(enabled);
	}

	public void setBusyCursor() {
		checkTree.setCursor(UIUtil.getBusyCursor());
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		checkTree.setCursor(UIUtil.getNormalCursor());
		setCursor(UIUtil.getNormalCursor());
	}

	public void setDebug(boolean isDebug) {
		SNMPUtil.setDebug(isDebug);
		ACLPVCMgmt.isDebug = isDebug;
	}

	/**
	 * Standalone launch: enables SNMP debug, shows the panel in a frame, and lets
	 * SNMPUtil.initForTest prepare the panel, since no po is set here.
	 */
	public static void main(String args[]) {
		SNMPUtil.setDebug(true);

		JFrame frame = new JFrame();
		frame.setIconImage(UIUtil.getFrameIcon());
		frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		isDebug = true;

		ACLPVCMgmt panel = new ACLPVCMgmt();
		frame.getContentPane().add(panel, BorderLayout.CENTER);
		panel.setDebug(true);
		SNMPUtil.initForTest(panel);
		frame.pack();
		frame.setVisible(true);
	}

	public void setScreenSize() {
		setMinimumSize(new Dimension(500, 300));
		setPreferredSize(new Dimension(500, 300));
	}

	/**
	 * Creates the SNMP helper with this panel as result listener, so every set sent by
	 * helper.configNext reports back through setResult.
	 */
	public void setupDefaultValue() {
		setScreenSize();
		snmpUtil = new SNMPUtil(applet);
		snmpUtil.setConfigResultListener(this);
		UIUtil.setAllComponentFont(this);
		checkTree.setRootVisible(true);

		checkTree.addTreeSelectionListener(new ACLPVC_Screen_treeSelectionAdapter(this));
		((CheckTreeCellEditor) checkTree.getCellEditor()).addCellSelectListner(this);

		// The three loaders are inner classes that share this panel's tree model, bridge map and
		// refresh mode.
		lineEoaPortTable = new LineEoaPortTable();
		ethPortTable = new EthPortTable();
		pvcAclTable = new PvcAclTable();
	}

	/**
	 * Runs on each activation (see propertyChange). It builds a new root node and model, so any
	 * earlier tree contents are discarded before the load chain starts.
	 */
	public void customInit(Applet applet) {
	    System.out.println("customInit");
		setBusyCursor();

		currentManagedObject = (String) po.getParameter("ManagedObjectName");
		// Integer.parseInt throws if DEVICE_TYPE cannot be read as a number; getParameter supplies
		// 5 when no source has the key.
		deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));

		resultDialog = new ConfigResultDialog(UIUtil.getFrame(this),
				"Configuring " + currentManagedObject);

		rootNode = new CheckTreeNode(TREEROOTLABEL + " ("
				+ po.getParameter("HOST").toString() + ")", true);
		treeModel = new ACLTreeModel(rootNode);
		checkTree.setModel(treeModel);

		// Storage is the default source; a set refresh flag switches this load to the device.
		refreshType = REFRESH_FROM_DB;
		snmpUtil.setParameterObject(po);
		ethPortTable.setParameterObject(po);
		pvcAclTable.setParameterObject(po);

		checkNewNode = false;
		if (needRefresh() == true) {
			this.refreshType = REFRESH_FROM_DEVICE;
		}

		// Starts the load chain: the Ethernet walk, then stored PVC bridges, then MAC entries,
		// each started from the previous step's completion.
		ethPortTable.refresh();
	}

	/**
	 * Looks up AMAPVCRefresh records for this element and device type and returns true if the
	 * AMAACL record's flag is 1. With several AMAACL records the last one read wins, and any
	 * exception gives false.
	 */
	public boolean needRefresh() {
		boolean needRefresh = false;
		try {
			Properties prop = new Properties();
			prop.setProperty("neName", currentManagedObject);
			prop.setProperty("neType", String.valueOf(deviceType));

			Vector tmpVector = userStorageAPI
					.getObjects("AMAPVCRefresh", prop);

			for (Enumeration objEnum = tmpVector.elements(); objEnum
					.hasMoreElements();) {
				AMAPVCRefresh refreshRecord = (AMAPVCRefresh) objEnum
						.nextElement();
				if (refreshRecord.getTableName().equals("AMAACL")) {
					needRefresh = refreshRecord.getNeedRefresh() == 1;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return needRefresh;
	}

	/**
	 * Lookup order is po first, then the applet, then Utility. Built-in defaults apply only when
	 * all three give null, and any key not listed below then returns null.
	 */
	public String getParameter(String key) {
		if (po != null && po.getParameter(key) != null)
			return (String) po.getParameter(key);
		String value = null;
		if (applet != null)
			value = applet.getParameter(key);
		else
			value = (String) Utility.getParameter(key);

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
			if (key.equals("DEVICE_TYPE"))
				value = String.valueOf(5);
			if (key.equals("CLIENT_CLASS_NAME"))
				value = "com.adventnet.management.transport.TcpClientTransportImpl";
			if (key.equals("CLIENT_SERVER"))
				value = "TCP";
			if (key.equals("URLPREFIX"))
				value = "./projects/MiniDslamChassis/xml";
		}

		return value;
	}

	/**
	 * Called once per sent group. Timeout stops the run and applies what was sent. Failure drops
	 * the failed attributes, marks the run failed and goes on. Success goes straight to the next
	 * group.
	 */
	public void setResult(ConfigResultEvent event) {
		Vector result = SNMPUtil.getConfigResult(event);
		// Recorded before anything else so that the timeout branch counts the group that just
		// timed out as sent.
		sentConfigIndices.add(currentConfigIndex);

		if (!SNMPUtil.isConfigSuccess(result)) {
			if (SNMPUtil.isTimeOut(result)) {
				resultDialog.appendResult(" Timeout\n");
				resultDialog.appendResult("\n");
				resultDialog.appendResult(" Configuration Result: Timeout");
				resultDialog.appendResult("\r\n");
				resultDialog.setFinish(true);
				setButtonState(false);
				processConfigResult(result);
				// Keeps only the groups that were sent. For example, if groups A and B were sent
				// and C was still queued, C is dropped and its nodes are not added or removed.
				configGroup.keySet().retainAll(sentConfigIndices);

				setNormalCursor();
				setButtonState(false);

				addResultToTree();
			} else {
				resultDialog.appendResult(" Fail\n");
				resultDialog
						.appendResultDetails(SNMPUtil.getDetailMessage(result));
				resultDialog.appendResultDetails("\n");
				processConfigResult(result);
				configSuccess = false;
				configNext();
			}
		} else {
			resultDialog.appendResult(" Success\n");
			configNext();
		}
	}

	/**
	 * Expands and scrolls to every node whose user object is a MacAddress, so each MAC entry
	 * becomes visible in the tree.
	 */
	private void expandTree(CheckTreeNode pNode) {
		Enumeration treeNodes = pNode.depthFirstEnumeration();
		while (treeNodes.hasMoreElements()) {
			CheckTreeNode child = (CheckTreeNode) treeNodes.nextElement();
			if (child.getUserObject() instanceof MacAddress) {
				checkTree.expandPath(new TreePath(child.getPath()));
				checkTree.scrollPathToVisible( new TreePath(child.getPath()));
			}
		}
	}

	/**
	 * Either writes the final summary and applies results once the helper reports finished, or
	 * sends the next group and records its key. If sending throws, the run ends without calling
	 * addResultToTree.
	 */
	private void configNext() {
		if (helper.finished()) {
			resultDialog.appendResult("\r\n");
			resultDialog.appendResult("Configuration Result: "
					+ (configSuccess ? "Success" : "Fail"));
			resultDialog.appendResult("\r\n");
			resultDialog.setFinish(true);
			setNormalCursor();
			setButtonState(true);

			addResultToTree();
		} else {
			try {
				currentConfigIndex = helper.configNext(snmpUtil);
				resultDialog.appendResult("Configuring " + currentConfigIndex
						+ ":");
			} catch (Exception e) {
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
	 * Builds a map from each failed entry's index to the list of its failed group-member indices,
	 * read from the fail attributes listed under this HOST, then removes those members from the
	 * current group.
	 */
	private void processConfigResult(Vector result) {
		if (SNMPUtil.getFailCount(result) != 0) {
			Hashtable groupMap = new Hashtable();

			Vector fails = (Vector) SNMPUtil.getFailAttributes(result).get(
					po.getParameter("HOST"));
			int size = fails.size();
			for (int i = 0; i < size; i++) {
				Hashtable fail = (Hashtable) fails.elementAt(i);
				Integer index = (Integer) fail.get("index");
				Vector groups = new Vector();
				groupMap.put(index, groups);
				Vector tmpGroups = (Vector) fail.get("group");
				for (int j = 0; j < tmpGroups.size(); j++) {
					Hashtable group = (Hashtable) tmpGroups.elementAt(j);
					groups.add((Integer) group.get("index"));
				}
			}

			removeFailedAttribute(groupMap);
		}
	}

	/**
	 * Takes the first vector that groupMap's enumeration yields and removes those positions from
	 * the current group's node vector.
	 */
	private void removeFailedAttribute(Hashtable groupMap) {
		Vector attributes = (Vector) configGroup.get(currentConfigIndex);
		Enumeration keys = groupMap.elements();
		Vector groups = null;
		if (keys.hasMoreElements()) {
			groups = (Vector) keys.nextElement();
		}
		if (groups != null) {
			// Sorted ascending and removed from the highest position down, so earlier removals do
			// not shift later ones. For positions [1, 3] in a five-node vector, 3 goes first, then
			// 1.
			Collections.sort(groups);
		}
		for (int i = groups.size() - 1; i >= 0; i--) {
			attributes.remove(((Integer) groups.elementAt(i)).intValue());
		}
	}

	/**
	 * Applies a finished run. For an add, each remaining bridge node gets a child for
	 * configAddress and a stored AMAACL record. For a delete, each remaining MAC node's record is
	 * deleted and the node is removed.
	 */
	private void addResultToTree() {
		try {
			// Editing is cancelled and selection cleared before nodes are inserted or removed, so
			// no editor or selection keeps a path to a changed node.
			checkTree.cancelEditing();
			checkTree.removeSelectionPaths(checkTree.getSelectionPaths());
			for (Enumeration configGroups = configGroup.elements(); configGroups
					.hasMoreElements();) {
				Vector groups = (Vector) configGroups.nextElement();
				for (int i = 0; i < groups.size(); i++) {
					CheckTreeNode node = (CheckTreeNode) groups
							.elementAt(i);
					if (actionType == ADD_ACTION) {
						treeModel.insertNode(node, configAddress, true);
						AMAACL acl = new AMAACL();
						acl.setDeviceType(deviceType);
						acl.setName(currentManagedObject);
						acl.setBridgeId(((Bridge) node.getUserObject())
								.getBridgeIndex());
						acl.setMacAddress(configAddress.toString());
						userStorageAPI.addObject(acl, acl.getKey());
					} else {
						AMAACL acl = new AMAACL();
						CheckTreeNode grandNode = (CheckTreeNode) node
								.getParent();
						acl.setName(currentManagedObject);
						acl.setDeviceType(deviceType);
						acl.setBridgeId(((Bridge) grandNode.getUserObject())
								.getBridgeIndex());
						acl
								.setMacAddress(((MacAddress) node
										.getUserObject()).toString());
						userStorageAPI.deleteObject(acl, acl.getKey());
						treeModel.removeNodeFromParent(node);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The new value is taken as a Boolean: true reloads the whole screen through customInit, and
	 * false only disables the add, delete and commit buttons.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		Boolean isSelected = (Boolean) evt.getNewValue();

		if (isSelected.booleanValue() == true) // active screen
		{
			customInit(null);
		} else // non active screen
		{
			setButtonState(false);
		}
	}

	public void treeSelection_valueChanged(TreeSelectionEvent e) {
	}

	/**
	 * Copies the check state of a clicked node to its parent through the node's own methods.
	 */
	public void cellSelected(CheckTreeNode node) {
		if (node.isChecked()) {
			node.setParentNodeChecked();
		} else {
			node.setParentNodeNoChecked();
		}
	}

	/**
	 * Validates the MAC and the checked bridge nodes, checks entry limits, and queues one SNMP set
	 * per bridge that lacks this MAC. Nothing is sent until the user confirms.
	 */
	void addBtn_actionPerformed(ActionEvent e) {
		String itemOid = ".1.3.6.1.4.1.3646.1300.8.1.13.2.1.3.";
		String address = macAddrField.getText();
		try {
			if (!SnmpMACAddress.isMACAddress(address)) {
				JOptionPane.showMessageDialog(this, "Error:The format of MAC address "
								+ address + " is wrong!", "Warning",
						JOptionPane.WARNING_MESSAGE);
				return;
			}
			// Example: a first octet of 0x03 has its low bit set and is rejected, while 0x02
			// passes.
			byte[] bytes = SnmpMACAddress.toByte(address);
			// reject multicast/broadcast and all-zero addresses
			if ((bytes[0] & 0x1) != 0 || address.equals("00:00:00:00:00:00")) {
				JOptionPane.showMessageDialog(this, "Error:The MAC address "
								+ address + " is invalid!", "Warning",
						JOptionPane.WARNING_MESSAGE);
				return;
			}
			// Level 2 holds the bridge nodes, whose user objects are Bridge; their parents supply
			// the config group keys.
			Vector selectedNodes = treeModel
					.getCheckedNodes(2);
			if (selectedNodes.size() == 0) {
				JOptionPane.showMessageDialog(this, "Error:Please select at least one bridge.", "Warning", JOptionPane.WARNING_MESSAGE);
				return;
			}

			beginConfig();

			configAddress = new MacAddress(address);
			int count = 0;
			// Level 3 holds the MAC nodes, so this is the current total of entries across all
			// bridges.
			int previousCount = treeModel
					.getTotalCount(3);

			helper = new ConfigHelper();

			int maxCount = 0;

			StringBuffer bridgeList = new StringBuffer();
			for (int i = 0; i < selectedNodes.size(); i++) {
				CheckTreeNode node = (CheckTreeNode) selectedNodes
						.elementAt(i);
				CheckTreeNode parentNode = (CheckTreeNode) node.getParent();
				// A bridge with 8 or more MAC children is full; it is counted and listed for the
				// warning and skipped later.
				if (node.getChildCount() >= 8) {
					maxCount++;
					bridgeList.append(parentNode.getText()).append(' ').append(
							node.getText()).append("\r\n");
				}
			}

			// Example: 1020 existing entries, 5 selected bridges and 2 full ones give 1020 + 5 - 2
			// = 1023, which is allowed. With no full bridges the total is 1025 and the add is
			// refused.
			if (previousCount + selectedNodes.size() - maxCount > maxEntries) {
				JOptionPane.showMessageDialog(this, "Error:The total number has exceded max entry number(1024)\r\n"
								+ "Please deselect some bridges.", "Warning",
						JOptionPane.WARNING_MESSAGE);
				return;
			}

			if (maxCount != 0) {
				int result = JOptionPane.showConfirmDialog(this,
						"Error:The max configurable entry number(8"
								+ ") of the following bridges have reached  \r\n"
								+ bridgeList.toString()
								+ "If continue, these bridges will be excluded.\r\n"
								+ "Continue?", "Warning",
						JOptionPane.YES_NO_OPTION);
				if (result != JOptionPane.YES_OPTION) {
					return;
				}
			}

			for (int i = 0; i < selectedNodes.size(); i++) {
				CheckTreeNode node = (CheckTreeNode) selectedNodes
						.elementAt(i);
				CheckTreeNode parentNode = (CheckTreeNode) node.getParent();
				int bridgeIndex = ((Bridge) node.getUserObject())
						.getBridgeIndex();

				// Bridges that are full or already hold this MAC get no set and no config group
				// entry, so they are left out of the run.
				if (node.getChildCount() < 8
						&& treeModel.getNodeByUserObject(node, configAddress) == null) {
					// The row index is the bridge index followed by the six MAC octets in decimal,
					// separated by dots. The value written is 4 here and 6 in the delete handler.
					String oid = itemOid + bridgeIndex + "."
							+ SnmpMACAddress.toDecString(address, '.');

					SnmpVar[] values = new SnmpVar[2];
					values[0] = new SnmpOID(oid);
					values[1] = new SnmpInt(4);

					helper.addAttribute(parentNode.getUserObject(), values);
					addConfigGroup(parentNode.getUserObject(), node);
				}
			}

			// If every selected bridge was skipped, configGroup is empty and nothing is sent or
			// asked.
			if (configGroup.size() > 0) {
				int result = JOptionPane.showConfirmDialog(this,
						"This action will allow the packages from "
								+ configAddress.toString()
								+ "  passing through these selected bridge.\r\n"
								+ "Are you sure to do so?", "Warning",
						JOptionPane.OK_CANCEL_OPTION);
				if (result == JOptionPane.OK_OPTION) {
					actionType = ADD_ACTION;
					setBusyCursor();
					setButtonState(false);
					snmpUtil.setTaskName("ACL Configuration");
					// Sends the first group; the remaining groups are sent one by one from
					// setResult through configNext.
					currentConfigIndex = helper.configNext(snmpUtil);
					resultDialog.reset();
					UIUtil.centerWindow(resultDialog);
					configSuccess = true;
					resultDialog.appendResult("Configuring "+ currentConfigIndex + ":");
					resultDialog.setVisible(true);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			setNormalCursor();
			setButtonState(false);
		}
	}

	/**
	 * Starts a run with no groups, no sent keys and no attributes left in SNMPUtil from an earlier
	 * run.
	 */
	private void beginConfig() {
		configGroup = new Hashtable();
		sentConfigIndices.clear();
		this.snmpUtil.resetGroupAttributes();
	}

	/**
	 * Adds the node to the vector for this key, creating the vector on first use, so nodes keep
	 * the order of the matching helper.addAttribute calls.
	 */
	private void addConfigGroup(Object key, CheckTreeNode node) {
		Vector configNodes = (Vector) configGroup.get(key);
		if (configNodes == null) {
			configNodes = new Vector();
			configGroup.put(key, configNodes);
		}
		configNodes.add(node);
	}

	/**
	 * Queues a set with value 6 for each checked MAC node and sends them after confirmation. The
	 * tree and storage change only through addResultToTree when the run ends.
	 */
	void delBtn_actionPerformed(ActionEvent e) {
		String itemOid = ".1.3.6.1.4.1.3646.1300.8.1.13.2.1.3.";
		try {
			this.snmpUtil.resetGroupAttributes();

			Vector selectedNodes = treeModel
					.getCheckedNodes(3);
			if (selectedNodes.size() == 0) {
				SNMPUtil.showStatus(UIUtil
						.getWindow(this), "",
						"Error:At least one MAC Address must be selected", 0);
				setNormalCursor();
				return;
			}

			this.configGroup = new Hashtable();
			sentConfigIndices.clear();
			this.helper = new ConfigHelper();

			for (int i = 0; i < selectedNodes.size(); i++) {
				CheckTreeNode node = (CheckTreeNode) selectedNodes
						.elementAt(i);
				// The node's parent holds the Bridge, and the grandparent's user object is the
				// config group key.
				MacAddress address = (MacAddress) node.getUserObject();
				CheckTreeNode macNode = (CheckTreeNode) node.getParent();
				CheckTreeNode bridgeNode = (CheckTreeNode) macNode.getParent();
				Bridge bridge = (Bridge) macNode.getUserObject();
				String mac = SnmpMACAddress.toDecString(address.byteValues(),
						'.');
				String oid = itemOid + bridge.getBridgeIndex() + "." + mac;
				Object[] values = new Object[2];
				values[0] = new SnmpOID(oid);
				values[1] = new SnmpInt(6);

				helper.addAttribute(bridgeNode.getUserObject(), values);

				addConfigGroup(bridgeNode.getUserObject(), node);
			}

			// Always true here, because an empty selection already returned above.
			if (selectedNodes.size() != 0) {
				actionType = DEL_ACTION;
				int result = JOptionPane.showConfirmDialog(this,
						"This action will block the package from the selected MAC addresses passing.\r\n"
								+ "Are you sure to do so?", "Warning",
						JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
						null);
				if (result == JOptionPane.YES_OPTION) {
					setBusyCursor();
					setButtonState(false);
					configSuccess = true;
					snmpUtil.setTaskName("ACL Configuration");

					resultDialog.reset();
					resultDialog.pack();
					UIUtil.centerWindow(resultDialog);
					currentConfigIndex = helper.configNext(snmpUtil);
					resultDialog.appendResult("Configuring "+ currentConfigIndex + ":");
					resultDialog.setVisible(true);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			setNormalCursor();
		}
	}

	/**
	 * Empties the tree and forces the next MAC load to come from the device, then restarts the
	 * load chain with the Ethernet walk.
	 */
	void refreshBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		CheckTreeNode root = (CheckTreeNode) ((CheckTreeModel) checkTree
				.getModel()).getRoot();
		CheckTreeModel model = (CheckTreeModel) checkTree.getModel();
		root.removeAllChildren();
		model.reload(root);
		checkNewNode = false;
		refreshType = REFRESH_FROM_DEVICE;
		this.ethPortTable.refresh();
	}

	/**
	 * The cursor is restored once showCommitDialog returns.
	 */
	void commitBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		CommitScreen.showCommitDialog(this, null, po, isDebug);
		setNormalCursor();
	}

	/**
	 * Enter on the focused, enabled button runs the same handler as a click, with a null event.
	 */
	public void addBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
			if (addBtn.hasFocus()) {
				if (addBtn.isEnabled())
					addBtn_actionPerformed(null);
			}
	}

	public void delBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
			if (delBtn.hasFocus()) {
				if (delBtn.isEnabled())
					delBtn_actionPerformed(null);
			}
	}

	public void refreshBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
			if (refreshBtn.hasFocus()) {
				if (refreshBtn.isEnabled())
					refreshBtn_actionPerformed(null);
			}
	}

	public void commitBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
			if (commitBtn.hasFocus()) {
				if (commitBtn.isEnabled())
					commitBtn_actionPerformed(null);
			}
	}

	/**
	 * Loads bridges from stored AMAPVC records of this element into the tree and the index map,
	 * then starts the MAC load.
	 */
	class LineEoaPortTable {
		public LineEoaPortTable() {
		}

		public void refresh() {
			// The map is cleared before each load, so bridge indices from an earlier element do
			// not remain.
			if (bridgeIndexMapBridge == null) {
				bridgeIndexMapBridge = new HashMap();
			}

			bridgeIndexMapBridge.clear();
			try {
				Properties prop = new Properties();
				prop.setProperty("neName", currentManagedObject);

				Vector eoaPortRecords = userStorageAPI.getObjects("AMAPVC",
						prop);

				if (eoaPortRecords != null && eoaPortRecords.size() > 0) {
					Object tmpPortEntry = null;
					AMAPVC eoaPortRecord = null;
					// Records are read from last to first; only records with status 2 or lower
					// become bridges.
					for (int i = eoaPortRecords.size() - 1; i >= 0; i--) {

						eoaPortRecord = (AMAPVC) eoaPortRecords
								.elementAt(i);
						if (eoaPortRecord.getStatus() <= 2) {
							int bridgeIndex = eoaPortRecord.getBridgeIndex();
							int portIndex = eoaPortRecord.getPortIndex();

							Bridge bridge = new Bridge(portIndex, bridgeIndex,
									eoaPortRecord.getVpi(), eoaPortRecord
											.getVci());
							treeModel.addBridgeNode(bridge);
							bridgeIndexMapBridge
									.put(new Integer(bridgeIndex), bridge);
						}
					}
				}

				// Runs after the bridges are in the tree, so pvcAclTable can place MAC nodes under
				// them by bridge index.
				expandTree(rootNode);
				pvcAclTable.refresh();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Walks one SNMP column and adds a bridge node for each row. When the walk ends without error
	 * it hands over to the stored-PVC loader.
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
		 * Disables every button, including Refresh, until tableChanged reports the end of the
		 * walk.
		 */
		public void refresh() {
			setButtonState(false);
			refreshBtn.setEnabled(false);
			table.refreshTable();
		}

		/**
		 * A non-null varBind is handled as one row; null is handled as the end of the walk, where
		 * getErrorCode picks the next step.
		 */
		public void tableChanged(SnmpVarBind[] varBind) {
		    System.out.println("tableChanged 22");
			if (varBind != null) {
				// Sub-identifier 14 of the row OID plus 384 gives the bridge index; for example a
				// value of 1 gives 385, which maps to port 49, and any other value maps to port
				// 50.
				int bridgeIndex = varBind[0].getObjectID().toIntArray()[14] + 384;

				int port = 50;
				if (bridgeIndex == 385) {
					port = 49;
				}

				treeModel.addBridgeNode(new Bridge(port, bridgeIndex, 0, 0));

				ACLPVCMgmt.this.expandTree(rootNode);
				setButtonState(true);
				refreshBtn.setEnabled(true);
			} else {
				// Error code 0 continues the load chain. Code 22 shows the table's error text and
				// leaves add, delete and commit disabled. Any other code re-enables the buttons
				// but does not load stored PVCs or MAC entries.
				checkTree.expandPath(new TreePath(rootNode));
				if (table.getErrorCode() == 0) {
					lineEoaPortTable.refresh();
				} else if (table.getErrorCode() == 22) {
					setNormalCursor();
					ACLPVCMgmt.this.setButtonState(false);
					refreshBtn.setEnabled(true);
					SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), table
							.getErrorString());
				} else {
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
	 * Fills MAC nodes for the current element from storage or from an SNMP walk of the ACL column,
	 * depending on refreshType.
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
		 * In storage mode with no stored records, it switches to device mode and walks the device
		 * instead. In device mode it starts the walk and clears the element's AMAACL refresh flag.
		 */
		public void refresh() {
			try {
				if (refreshType == REFRESH_FROM_DB) {
					Properties prop = new Properties();
					prop.setProperty("name", currentManagedObject);

					Vector aclRecords = userStorageAPI.getObjects("AMAACL",
							prop);
					AMAACL tmp = null;
					AMAACL aclRecord = null;
					if (aclRecords != null && aclRecords.size() > 0) {

						for (int i = 0; i < aclRecords.size(); i++) {
							aclRecord = (AMAACL) aclRecords.elementAt(i);
							int bridgeIndex = aclRecord.getBridgeId();
							Bridge bridge = null;
							// Indices above 384 are built directly (385 gives port 49, any other
							// gives port 50); lower indices come from the bridge map loaded from
							// AMAPVC records.
							if (bridgeIndex > 384) {
								int port = 50;
								if (bridgeIndex == 385) {
									port = 49;
								}

								bridge = new Bridge(port, bridgeIndex, 0, 0);

							} else {
								bridge = (Bridge) bridgeIndexMapBridge
										.get(new Integer(bridgeIndex));
							}
							String address = aclRecord.getMacAddress();
							CheckTreeNode addNode = treeModel.addMACNode(
									bridge, address);

							if (checkNewNode == true) {
								addNode.setChecked(true);
								treeModel.nodeChanged(addNode);
							}
						}

						expandTree(rootNode);
						setButtonState(true);
						setNormalCursor();
					} else {
						refreshType = REFRESH_FROM_DEVICE;
						table.refreshTable();
					}
				} else {
					table.refreshTable();

					Properties prop = new Properties();
					prop.setProperty("neName", currentManagedObject);
					prop.setProperty("neType", String.valueOf(deviceType));

					Vector tmpVector = userStorageAPI.getObjects(
							"AMAPVCRefresh", prop);
					// Clears the AMAACL refresh flag right after starting the walk, so the next
					// customInit reads from storage unless something sets the flag again.
					for (Enumeration objEnum = tmpVector.elements(); objEnum
							.hasMoreElements();) {
						AMAPVCRefresh refreshRecord = (AMAPVCRefresh) objEnum
								.nextElement();
						if (refreshRecord.getTableName().equals("AMAACL")) {
							refreshRecord.setNeedRefresh(0);
							userStorageAPI.updateObject(refreshRecord,
									refreshRecord.getKey());
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				setButtonState(true);
				setNormalCursor();
			}
		}

		/**
		 * Replaces this element's stored ACL records with the tree: it deletes every AMAACL record
		 * for the name, then adds one record per level-3 MAC node, with the bridge index taken
		 * from that node's parent Bridge.
		 */
		private void syncDataBase() {
			try {
				Properties prop = new Properties();
				prop.setProperty("name", currentManagedObject);
				Vector tmpVector = userStorageAPI.getObjects("AMAACL", prop);

				Enumeration objEnum = tmpVector.elements();
				AMAACL aclRecord = null;
				while (objEnum.hasMoreElements()) {
					aclRecord = (AMAACL) objEnum.nextElement();
					userStorageAPI.deleteObject(aclRecord, aclRecord.getKey());
				}

				Vector allAddressNodes = treeModel
						.getAllNodes(3);
				int count = allAddressNodes.size();
				for (int i = 0; i < count; i++) {
					CheckTreeNode node = (CheckTreeNode) allAddressNodes.elementAt(i);
					int bridgeId = ((Bridge) ((CheckTreeNode) node.getParent())
							.getUserObject()).getBridgeIndex();
					String mac = node.getUserObject().toString();
					aclRecord = new AMAACL();

					aclRecord.setName(currentManagedObject);
					aclRecord.setBridgeId(bridgeId);
					aclRecord.setMacAddress(mac);
					aclRecord.setDeviceType(deviceType);
					logger.debug(aclRecord);
					userStorageAPI.addObject(aclRecord, aclRecord.getKey());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Each row adds one MAC node under the bridge given by the OID. The end call restores the
		 * buttons and, after an error-free device walk, syncs storage.
		 */
		public void tableChanged(SnmpVarBind[] varBind) {
		    System.out.println("tableChanged");
			try {
				if (varBind != null) {
					int bridgeId = -1;
					String macString;
					// Row OID layout: sub-identifier 14 is the bridge index and the next six are
					// the MAC octets, so the OID must have at least 21 sub-identifiers or the
					// reads below throw.
					int[] values = varBind[0].getObjectID().toIntArray();
					for (int i = 0; i < values.length ; i++){
					    System.out.println(i + ":" + values[i]);
					}
					
					int byteHop = 14;
					bridgeId = values[byteHop];
					int[] macByte = new int[6];
					for (int i = 0; i < macByte.length; i++) {
					    System.out.println((i+byteHop+1) + ":" + values[i + byteHop + 1]);
						macByte[i] = values[i + byteHop + 1];
					}
					// Formats the six octets as a colon-separated hexadecimal MAC string, the same
					// form the storage path passes to addMACNode.
					macString = SnmpMACAddress.toHexString(macByte, ':');

					Bridge bridge = null;
					// Uses the same bridge mapping as the storage path, so a MAC lands under the
					// same node whichever source it came from.
					if (bridgeId > 384) {
						int port = 50;
						if (bridgeId == 385)
							port = 49;

						bridge = new Bridge(port, bridgeId, 0, 0);
					} else {
						bridge = (Bridge) bridgeIndexMapBridge
								.get(new Integer(bridgeId));
					}

					treeModel.addMACNode(bridge, macString);
				} else {
					if (table.getErrorCode() == 22) {
						setNormalCursor();
						setButtonState(false);
						SNMPUtil.showStatus(UIUtil
								.getWindow(ACLPVCMgmt.this.jPanel1), table
								.getErrorString());

					} else {
						setButtonState(true);
						setNormalCursor();
					}

					// Only a device refresh that ended without error writes the tree back to
					// storage; a refresh that came from storage leaves it as it was.
					if (refreshType == REFRESH_FROM_DEVICE && table.getErrorCode() == 0) {
						syncDataBase();
						expandTree((CheckTreeNode) checkTree.getModel()
								.getRoot());
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				setButtonState(true);
				setNormalCursor();
			}
		}

		public void releaseResource() {
			table.releaseResources();
		}
	}

	/**
	 * Loads a class by name and rethrows ClassNotFoundException as NoClassDefFoundError with the
	 * same message.
	 */
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException notFound) {
			throw new NoClassDefFoundError(notFound.getMessage());
		}
	}
}
