/*
 * Shows and edits the VLAN settings of each bridge (port VLAN ID, acceptable frame type, ingress
 * filtering) in a table, read from the user storage table or by SNMP from the device. customInit
 * picks the source from a refresh flag in storage. tableModel.refresh then clears the rows and
 * starts a background thread that fills them, sorts them by port and bridge index, and rebuilds
 * the check tree from bridgesCreated. The modal Modify dialog collects new values for the bridges
 * checked in the tree. cfgVlanPorts queues one SNMP set per bridge, and the result listener either
 * writes the values into the rows and storage (refreshTable) or reloads the table. The panel and
 * its nested table model share bridgesCreated, bridgeIndexSelected, cfgValue, the SNMP helper and
 * the storage handle.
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

import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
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
 * Main panel with the table and the Refresh/Modify/Commit buttons. cfgPanel is built here too but
 * is only shown inside the dialog that showCfgDialog creates.
 */
public class VlanPortsMgmt extends JPanel
		implements
			CustomInterface,
			ListSelectionListener,
			ParameterChangeListener,
			PropertyChangeListener,
			CheckCellSelectedListener {
	BorderLayout borderLayout1 = new BorderLayout();
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	private SNMPUtil snmpUtil = null;
	private CommitDialog commitDialog = null;
	JScrollPane jScrollPane1 = new JScrollPane();
	JPanel jPanel1 = new JPanel();
	Border border1;
	JTable jTable1 = new JTable();
	/**
	 * One Bridge per loaded row. Each load in the table model empties and refills it, and initTree
	 * turns it into the check tree's nodes.
	 */
	Vector bridgesCreated = new Vector(); // element ===> Bridge
	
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
	
	/**
	 * Set once the power-on listener has been added, so repeated customInit calls do not register
	 * it twice.
	 */
	private boolean registered = false;
	/**
	 * In debug mode no power-on listener is registered or removed, because the panel may have no
	 * card above it.
	 */
	private boolean debug = false;
	JPanel jPanel4 = new JPanel();
	JScrollPane jScrollPane2 = new JScrollPane();
	GridLayout gridLayout1 = new GridLayout();
	Border border4;
	CheckTree checkTree1 = new CheckTree();
	CheckTreeNode rootNode;
	SecurityTreeModel checkTreeModel;
	/**
	 * Bridge indexes checked when OK was pressed. They are kept so refreshTable can update the
	 * matching rows after the SNMP result arrives.
	 */
	private Vector bridgeIndexSelected = null;
	/**
	 * Holds {pvid, frame type, ingress filtering} from the last accepted dialog input, in that
	 * order; refreshTable reads it back by position.
	 */
	private int[] cfgValue = null;
	
	private static final Logger logger = AskeyLogger.getLogger(VlanPortsMgmt.class.getName());
	/**
	 * Each OID prefix ends in a dot so a bridge index can be appended directly; bridge 12 gives
	 * the dot1qPvid instance ".1.3.6.1.2.1.17.7.1.4.5.1.1.12".
	 */
	private static final String dot1qPvid
			= ".1.3.6.1.2.1.17.7.1.4.5.1.1" + '.';
	private static final String dot1qPortAcceptableFrameTypes
			= ".1.3.6.1.2.1.17.7.1.4.5.1.2" + '.';
	private static final String dot1qPortIngressFiltering
			= ".1.3.6.1.2.1.17.7.1.4.5.1.3" + '.';
	/**
	 * Static, so every instance shares the storage handle that the latest setupDefaultValue call
	 * fetched.
	 */
	private static UserStorageAPI userDbApi = null; //application data
	private String currentManagedObject = null;
	/**
	 * Placeholder until customInit parses DEVICE_TYPE. That value also goes into storage queries
	 * and keys.
	 */
	private int deviceType = 3;
	private String tableName = "AMAVlanPorts";
	JTextField pvidTF = new JTextField();


	/**
	 * Lays out the main panel and the dialog content, and wires each button and the PVID field to
	 * its adapter. The table added here is replaced in setupDefaultValue.
	 */
	void jbInit() throws Exception {
		border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
		border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
		border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
		border4 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
		this.setLayout(borderLayout1);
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
		jLabel3.setText("Port VLAN ID: ");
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
		this.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		this.add(jPanel1, BorderLayout.SOUTH);
		jPanel1.add(RefreshBtn, null);
		jPanel1.add(cfgBtn, null);
		jPanel1.add(commitBtn, null);
		cfgPanel.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(okBtn, null);
		jPanel3.add(cancelBtn, null);
		cfgPanel.add(jPanel4, BorderLayout.CENTER);
		jPanel4.add(jScrollPane2, null);
		jScrollPane2.getViewport().add(checkTree1, null);
		jPanel4.add(jPanel2, null);
		jPanel2.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPanel2.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPanel2.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPanel2.add(acceptCb, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 10, 5), 0, 0));
		jPanel2.add(filterCb, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 10, 5), 0, 0));
		jPanel2.add(pvidTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 10, 5), 0, 0));
		this.setPreferredSize(new Dimension(800,460));
		// Registers this panel on the current ParameterObject; setParameterObject repeats this for
		// a new object.
		initializeParameters();

	}
/** Constructors **/
	public VlanPortsMgmt() {
		try {
			init();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public VlanPortsMgmt(Applet applet) {
		this.applet = applet;
		try {
			init();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

/** Initializes the panel **/
	public void init() {
		try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
		// Runs even when jbInit threw. It creates the SNMP helper, the table model and the
		// model-backed table that customInit later needs.
		setupDefaultValue();
	}

/** Gets the parameter as specified in the Applet tag **/
	public String getParameter(String key) {
		// Lookup order is the ParameterObject, then the applet tag (or the global Utility store
		// when there is no applet), then built-in defaults for a fixed set of keys. Any other key
		// missing everywhere yields null. For example, with nothing set, DEVICE_TYPE yields "5".
		if(po != null && (po.getParameter(key)) != null) {
			return (String) po.getParameter(key);
		} else {
			String value = null;
			if(applet != null) {
				value = applet.getParameter(key);
			} else {
				value = (String) Utility.getParameter(key);
			}
			if (value == null) {
				if (key.equals("HOST")) value = "localhost";
				if (key.equals("MS_HOST")) value = "localhost";
				if (key.equals("MS_MODE")) value = "3";
				if (key.equals("PORT")) value = "161";
				if (key.equals("MS_PORT")) value = "9001";
				if (key.equals("CLIENT_CLASS_NAME")) value = "com.adventnet.management.transport.TcpClientTransportImpl";
				if (key.equals("CLIENT_SERVER")) value = "TCP";
				if(key.equals("URLPREFIX")) {
					value = "./projects/MiniDslamChassis/xml";
				}
				if (key.equals("DEVICE_TYPE")) value = String.valueOf(5);
			}
			return value;
		}
	}

/** To set the Configuration Result (taskResult). **/
	public void setResult (ConfigResultEvent cfged) {
		// Restores the cursor and reports failures only: a timeout gets a fixed message, other
		// failures the per-item result. A successful result shows nothing.
		setNormalCursor();
		Vector taskResult = SNMPUtil.getConfigResult(cfged);
		if (!SNMPUtil.isConfigSuccess(taskResult)) {
			if (SNMPUtil.isTimeOut(taskResult)) {
				SNMPUtil.showStatus(UIUtil.getWindow(this),
						"Configuration Result",
						"Time out. \r\nMaybe device is unreachable \r\nor SNMP community is read only.", "");
			} else {
			SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), taskResult);
			}
		}
	}

/** Specified by CustomInterface, to set the properties of this panel. **/
	public void setProperties(Properties props) {
		if(po != null) {
			po.setParameters(props);
		}
	}

/** Initialize the parameters **/
	private void initializeParameters() {
		if (po != null) {
			po.addParameterChangeListener(this);
		}
	}

/** To enable the debugging mode **/
	public void setDebug(boolean debug) {
		this.debug = debug;
		SNMPUtil.setDebug(debug);
	}

/** Method used in any other Java classes to call this panel as a Class. **/
	public void setParameterObject(ParameterObject po) {
		this.po = po;
		initializeParameters();
	}


	public void customInit(Applet applet) {
		// Runs once per panel and never in debug mode. The card lookup may return null, in which
		// case nothing is registered, yet registered is still set.
		if(!debug && !registered) {
			if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener("powerOn", this);
			registered = true;
		}
		// snmpUtil exists only after setupDefaultValue, so init must have run before customInit.
		snmpUtil.setParameterObject(po);
		currentManagedObject = getParameter("ManagedObjectName");
		// Integer.parseInt throws if DEVICE_TYPE is not numeric; when the key is unset everywhere
		// getParameter supplies "5".
		deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
		jTable1.updateUI();
		// Storage is the default source. It is switched to the device only when the stored refresh
		// flag for this table equals 1.
		tableModel.setDataSourceFromDB(true); //default is fetch data from DB
		if(needRefresh()) {
			tableModel.setDataSourceFromDB(false);
		}
		// Buttons stay disabled until the load thread's run enables them according to the load
		// result.
		setBtnState(false);
		tableModel.refresh();               //refresh data from DB or device
	}

	public boolean needRefresh() {
		// Reads the refresh records for this element and keeps the value of the last one whose
		// table name is AMAVlanPorts (true only when it is 1). If there is no such record, or any
		// exception occurs, the result is false, so data is read from storage.
		boolean flag = false;
		try {
			Properties p = new Properties();
			p.setProperty("neName", currentManagedObject);
			p.setProperty("neType", String.valueOf(deviceType));
			Vector objects = userDbApi.getObjects("AMAPVCRefresh", p);
			Enumeration e = objects.elements();
			while(e.hasMoreElements()) {
				AMAPVCRefresh arfs = (AMAPVCRefresh) e.nextElement();
				String tn = arfs.getTableName();
				if(tn.equals("AMAVlanPorts")) {
					int nr = arfs.getNeedRefresh();
					flag = (nr == 1)? true: false;
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	public CheckTreeNode findNode(CheckTreeNode rootNode, int bridgeIndex) {
		// Depth-first walk returning the first node whose user object is a Bridge with the given
		// index, or null; nodes holding other objects are passed over.
		Enumeration e1 = rootNode.depthFirstEnumeration();
		while(e1.hasMoreElements()) {
			CheckTreeNode node = (CheckTreeNode) e1.nextElement();
			if(node.getUserObject() instanceof Bridge) {
				if(((Bridge) node.getUserObject()).getBridgeIndex() == bridgeIndex) {
					return node;
				}
			}
		}
		return null;
	}

	public void clearTreeSelection(CheckTree ct) {
		if(ct == null) return;
		CheckTreeNode root = (CheckTreeNode) ct.getModel().getRoot();
		if(root == null) return;
		// The walk and reload run only when the root itself is checked. Reloading the model makes
		// the tree repaint the cleared boxes.
		if(root.isChecked()) {
			Enumeration e1 = root.depthFirstEnumeration();
			while(e1.hasMoreElements()) {
				CheckTreeNode node = (CheckTreeNode) e1.nextElement();
				if(node.isChecked()) {
					node.setChecked(false);
				}
			}
			SecurityTreeModel stm = (SecurityTreeModel) ct.getModel();
			stm.reload();
		}
	}

	public void setDefaultSelect4Tree() {
		// Starts from an empty tree, then checks the node of each selected row (hidden column 5
		// holds the bridge index). The table is single-selection, so at most one node is checked.
		clearTreeSelection(checkTree1);
		CheckTreeNode root = (CheckTreeNode) checkTree1.getModel().getRoot();
		int[] rows = jTable1.getSelectedRows();
		for(int i=0; i<rows.length; i++) {
			CheckTreeNode found = findNode(root,
					Integer.parseInt(jTable1.getValueAt(rows[i], 5).toString()));
			if(found != null) {
				found.setChecked(true);
				TreePath tpnew = new TreePath(found.getPath());
				// Marks every node on the path, root to bridge, as checked without touching their
				// other children, so ancestors show the partial selection and sibling bridges stay
				// unchecked.
				for(int k=0; k<tpnew.getPathCount(); k++) {
					CheckTreeNode ctn = (CheckTreeNode) tpnew.getPathComponent(k);
					ctn.setCheckedNoAffectChild(true);
				}
				checkTree1.expandPath(tpnew);
				checkTree1.scrollPathToVisible(tpnew);
			}
		}
	}

/** To get the selected bridges in the Tree **/
	public Vector getSelectedBridges() {
		// Collects the bridge index of every checked Bridge node in depth-first order; checked
		// root or port nodes add nothing. An empty result makes cfgVlanPorts refuse to configure.
		Vector selectedBridges = new Vector();
		CheckTreeNode root = (CheckTreeNode) checkTree1.getModel().getRoot();
		Enumeration e1 = root.depthFirstEnumeration();
		while(e1.hasMoreElements()) {
			CheckTreeNode node = (CheckTreeNode) e1.nextElement();
			if(node.getUserObject() instanceof Bridge) {
				if(node.isChecked()) {
					Bridge b = (Bridge) node.getUserObject();
					logger.debug(b);
					selectedBridges.add(new Integer(b.getBridgeIndex()));
				}
			}
		}
		return selectedBridges;
	}

/** To enable/disable the multiple buttons **/
	public void setBtnState(boolean f) {
		// The three buttons are always switched together. The load thread uses this to block
		// actions until data is present, and Refresh is re-enabled separately at the end of each
		// load.
		commitBtn.setEnabled(f);
		cfgBtn.setEnabled(f);
		RefreshBtn.setEnabled(f);
	}

/** Removes the Parameter Change Listener and the power-on listener from this panel. **/
	public void destroy() {
		// Undoes initializeParameters and the power-on registration from customInit; the debug
		// check mirrors the one at registration.
		if(po != null) {
			po.removeParameterChangeListener(this);
		}
		if(!debug) {
			if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).removePropertyChangeListener("powerOn", this);
		}
	}

	public void configPerformed(ConfigEvent ce) {
	}

	/**
	 * @param po ParameterObject
	 */
	public void parameterChanged(ParameterObject po) {
	}

/** To commit the changes to MIBs. **/
	public boolean commit() {
		// The commit itself is delegated to a new CommitDialog bound to the current parameters;
		// its boolean result is passed back unchanged.
		setBusyCursor();
		commitDialog = new CommitDialog(this, applet);
		commitDialog.setParameterObject(po);
		boolean b = commitDialog.commit();
		setNormalCursor();
		return b;
	}

/** ListSelectionListener's method. **/
	public void valueChanged (ListSelectionEvent lse) {
	}

	/**
	 * Stand-alone test window. Debug is set before anything else so no power-on listener is looked
	 * up.
	 */
	public static void main(String[] args) {
		VlanPortsMgmt vpm = new VlanPortsMgmt();
		vpm.setDebug(true);

		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(vpm, BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);
		SNMPUtil.initForTest(vpm);
	}

	public void setupDefaultValue() {
		// Also refreshes the static handle shared by all instances of this panel.
		userDbApi = ClientAPIUtil.getUserStorageAPI();
		snmpUtil = new SNMPUtil(applet);
		UIUtil.setAllComponentFont(this);
		UIUtil.setAllComponentFont(cfgPanel);
		// Removing first leaves a single result listener, so each configuration result is handled
		// once.
		snmpUtil.removeConfigResultListener();
		snmpUtil.setConfigResultListener(new VLANPortsCfgNewResultListener());
		tableModel = new VLANPortsTableModel(this);
		// Replaces the plain table from the field initializer. The new table must be added to the
		// viewport again, as done below.
		jTable1 = new JTable(tableModel);
		jTable1.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
		jTable1.getSelectionModel().addListSelectionListener(this);
		jTable1.addMouseListener(new VLANPortsCfgNewTable_mouseAdapter(this));
		jScrollPane1.getViewport().add(jTable1);
		// Every header gets its own renderer so the column tooltips come from the model's tip
		// texts.
		for (int i=0; i<jTable1.getTableHeader().getColumnModel().getColumnCount(); i++) {
			jTable1.getTableHeader().getColumnModel().getColumn(i).setHeaderRenderer(new TipHeaderCellRenderer(this, tableModel));
		}
		for (int i=0; i<jTable1.getColumnCount(); i++) {
			jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
			// hide the bridge index column unless debugging
			if (i>4 && !IPDSLAMConstants.debug) {
				jTable1.getColumnModel().getColumn(i).setMinWidth(0);
				jTable1.getColumnModel().getColumn(i).setPreferredWidth(0);
				jTable1.getColumnModel().getColumn(i).setMaxWidth(0);
			}
		}
		cfgFrame = new JFrame("");
		Image frameIcon = UIUtil.getFrameIcon();
		cfgFrame.setIconImage(frameIcon);
		// The root starts with no children; each load's initTree adds the bridge nodes under it.
		rootNode = new CheckTreeNode("Port List", true, false);
		checkTreeModel = new SecurityTreeModel(rootNode);
		checkTree1.setRootVisible(true);
		checkTree1.addTreeSelectionListener(new VLANPortsCfgNew_treeSelectionAdapter(this));
		((CheckTreeCellEditor) checkTree1.getCellEditor()).addCellSelectListner(this);
		// The cell editor's listener calls cellSelected, which keeps parent check boxes in line
		// with their children.
		checkTree1.setModel(checkTreeModel);
	}

	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	public void showCfgDialog(int row) {
		// The dialog and its combo items are built on first use only, so reopening it never
		// duplicates the two choices in each combo.
		if (cfgDlg == null) {
			acceptCb.addItem(new AcceptableFrameType(1));
			acceptCb.addItem(new AcceptableFrameType(2));
			filterCb.addItem(new IngressFiltering(1));
			filterCb.addItem(new IngressFiltering(2));
			cfgDlg = new JDialog(UIUtil.getFrame(this));
			cfgDlg.addComponentListener(new VLANPortsCfgNew_cfgDlg_componentAdapter(this));
			// Matches the minimum size that cfgDlg_componentResized enforces.
			cfgDlg.setSize(600, 420);
			cfgDlg.setTitle("Modify VLAN Ports");
			//Center the window
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension frameSize = cfgDlg.getSize();
			cfgDlg.setLocation(
					new Point(screenSize.width / 2 - (frameSize.width / 2),
					screenSize.height / 2 - (frameSize.height / 2)));
			// Modal, so setVisible(true) below blocks until OK or Cancel hides the dialog.
			cfgDlg.setModal(true);
			cfgDlg.getContentPane().add(cfgPanel, BorderLayout.CENTER);
		}
		// With rows present, the fields are prefilled from the given row and its bridge is
		// checked. With an empty table both combos lose their selection, and cfgVlanPorts then
		// rejects the input.
		if (jTable1.getRowCount()>0) {
			setDefaultSelect4Tree();
			pvidTF.setText(String.valueOf(tableModel.getPrivateVLANId(row)));
			acceptCb.setSelectedItem(tableModel.getAcceptableFrameTypeObj(row));
			filterCb.setSelectedItem(tableModel.getIngressFilteringObj(row));
		} else {
			acceptCb.setSelectedIndex(-1);
			filterCb.setSelectedIndex(-1);
		}
		cfgDlg.setVisible(true);
	}

	public boolean cfgVlanPorts() {
		setBusyCursor();
		// Snapshot of the checked bridges, kept in a field for refreshTable once the device
		// answers.
		bridgeIndexSelected = getSelectedBridges();
		// Clears attributes left from an earlier task, so only this request's sets are sent.
		snmpUtil.resetGroupAttributes();
		String[] oids = new String[3];
		SnmpVar[] varBinds = new SnmpVar[3];

		int pvid;
		try {
			pvid = Integer.parseInt(pvidTF.getText());
			// PVID must be 1..4095; anything outside, or non-numeric text, shows an input error
			// and leaves the dialog open.
			if (pvid<1 || pvid>4095) {
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error!",
						"Please check your input.", 2);
				setNormalCursor();
				return false;
			}
		} catch (NumberFormatException e) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error!",
					"Please check your input.", 2);
			setNormalCursor();
			return false;
		}
		// The combo casts need an item selected; when the table is empty both combos are set
		// to index -1, and the empty selection is rejected as an input error.
		if (acceptCb.getSelectedItem() == null || filterCb.getSelectedItem() == null) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error!",
					"Please check your input.", 2);
			setNormalCursor();
			return false;
		}
		cfgValue = new int[]{pvid,
				((AcceptableFrameType) acceptCb.getSelectedItem()).getAcceptableFrameType(),
				((IngressFiltering) filterCb.getSelectedItem()).getIngressFiltering()};
		// The bridge check runs after the values are validated, so bad input is reported before a
		// missing selection.
		if(bridgeIndexSelected.size() == 0) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Warning!",
					"Please select a VPI/VCI.", 2);
			setNormalCursor();
			return false;
		}
		// Adds one group of three sets per selected bridge, each OID suffixed with that bridge's
		// index. For example, bridge 12 with PVID 100 sets dot1qPvid.12 to unsigned 100, and sets
		// the frame type and filtering columns at .12 to the chosen codes.
		for(int i = -1, j = 0, k = bridgeIndexSelected.size(); j<k; j++) {
			i = ((Integer) bridgeIndexSelected.get(j)).intValue();
			oids[0] = dot1qPvid + i;
			oids[1] = dot1qPortAcceptableFrameTypes + i;
			oids[2] = dot1qPortIngressFiltering + i;
			// PVID goes out as an unsigned integer and the other two as integers, the same types
			// getDataFromDevice casts the replies to.
			varBinds[0] = new SnmpUnsignedInt(cfgValue[0]);
			varBinds[1] = new SnmpInt(cfgValue[1]);
			varBinds[2] = new SnmpInt(cfgValue[2]);
			snmpUtil.addGroupAttribute(oids, varBinds);
		}
		try {
			// The device's answer is handled asynchronously by VLANPortsCfgNewResultListener,
			// which also restores the cursor on that path.
			snmpUtil.setValues("ConfigureVLANPortsTask"); // execute config task
		} catch (Exception e) {
			e.printStackTrace();
			snmpUtil.resetGroupAttributes();
			setNormalCursor();
		}
		// True means the input was accepted and the task was started, so the OK handler closes the
		// dialog.
		return true;
	}

	/**
	 * Called after a successful set. It copies cfgValue into each row whose bridge index is in
	 * bridgeIndexSelected, so the table matches the device without a reload.
	 */
	private void refreshTable() {
		int pvid = cfgValue[0], aft = cfgValue[1], iff = cfgValue[2];
		int ri;
		Object o;
		for(int i=0, k=jTable1.getRowCount(); i<k; i++) {
			ri = tableModel.getBridgeIndex(i);
			o = new Integer(ri);
			// Vector.contains compares with Integer.equals, so a row matches when its hidden
			// bridge index equals a selected index.
			if(bridgeIndexSelected.contains(o)) {
				tableModel.setValueAt(new Integer(pvid), i, 2);
				tableModel.setValueAt(new AcceptableFrameType(aft), i, 3);
				tableModel.setValueAt(new IngressFiltering(iff), i, 4);
				//sync to DB
				String keyPrev = deviceType + "\t" + currentManagedObject + "\t" + ri;
				try {
					AMAVlanPorts avp = (AMAVlanPorts) userDbApi.getObject(keyPrev, tableName);
					if(avp != null) {
						avp.setPvid(pvid);
						avp.setFrameType(aft);
						avp.setIngressFilter(iff);
						userDbApi.updateObject(avp, keyPrev);
					}
				} catch(Exception e) {
					e.printStackTrace();
					logger.fatal(e);
				}
			}
		}
		// setValueAt fires no events, so a single data-changed event after the loop repaints all
		// updated rows.
		tableModel.fireTableDataChanged();
	}

/* The following actionPerformed methods are for buttons
 * RefreshBtn, cfgBtn, cancelBtn, okBtn and commitBtn.
 */
	void RefreshBtn_actionPerformed(ActionEvent actionEvent) {
		// Disables the buttons, clears the selection and reloads. A manual refresh always reads
		// the device, which also rewrites storage.
		setBtnState(false);
		jTable1.clearSelection();
		jTable1.revalidate();
		tableModel.setDataSourceFromDB(false); //manual operation always fetch data from device
		tableModel.refresh();
	}

	void cfgBtn_actionPerformed(ActionEvent actionEvent) {
		int row = jTable1.getSelectedRow();
		// With no selection the dialog is prefilled from the first row; showCfgDialog ignores the
		// row when the table is empty.
		if(row < 0) {
			row = 0;
		}
		showCfgDialog(row);
	}

	void JTableDoubleClicked(MouseEvent mouseEvent) {
		int row = jTable1.getSelectedRow();
		// An enabled Commit button means the last load succeeded. A single click then enables
		// Modify and a double click opens the dialog on that row.
		if(row >= 0 && commitBtn.isEnabled()) {
			cfgBtn.setEnabled(true);
			if (mouseEvent.getClickCount() >= 2) {
				showCfgDialog(row);
			}
		}
	}

	void cancelBtn_actionPerformed(ActionEvent actionEvent) {
		// Unchecks the tree before hiding, so the next open starts from the table selection again.
		clearTreeSelection(checkTree1);
		cfgDlg.setVisible(false);
	}

	void okBtn_actionPerformed(ActionEvent actionEvent) {
		setBusyCursor();
		jTable1.clearSelection();
		// On rejected input the dialog stays open for correction; cfgVlanPorts has already
		// restored the cursor on every path that returns false.
		if(!cfgVlanPorts()) return;
		cfgDlg.setVisible(false);
	}

	void commitBtn_actionPerformed(ActionEvent actionEvent) {
		commit();
	}

	public void propertyChange(PropertyChangeEvent pe) {
		// Handles the card's powerOn change. Unboxing the new value assumes it is a Boolean; true
		// reloads the panel and false blocks the buttons.
		if((Boolean)pe.getNewValue()) {
			customInit(null);
		} else {
			setBtnState(false);
		}
	}

	void cfgDlg_componentResized(ComponentEvent componentEvent) {
		Component component = componentEvent.getComponent();
		Dimension orignal = component.getSize();
		// Clamps each dimension to at least 600x420; a resize to 500x450 becomes 600x450.
		Dimension limit = new Dimension(600, 420);
		Dimension fixed = new Dimension(
				(orignal.width < limit.width)? limit.width: orignal.width,
				(orignal.height < limit.height)? limit.height: orignal.height);
		component.setSize(fixed);
	}

	void treeSelection_valueChanged(TreeSelectionEvent treeSelectionEvent) {
	}

	public void cellSelected(CheckTreeNode node) {
		// Propagates a click on a check box up the tree, so parents are checked or unchecked in
		// step with the clicked node.
		if(node.isChecked()) {
			node.setParentNodeChecked();
		} else {
			node.setParentNodeNoChecked();
		}
	}

	/**
	 * Enter on a focused, enabled button runs the same handler as a click, with a null event. The
	 * four handlers below follow the same rule for their buttons.
	 */
	public void RefreshBtn_keyPressed(KeyEvent keyEvent) {
		if(keyEvent.getKeyCode() == KeyEvent.VK_ENTER &&
				RefreshBtn.hasFocus() && RefreshBtn.isEnabled()) {
			RefreshBtn_actionPerformed(null);
		}
	}

	public void cfgBtn_keyPressed(KeyEvent keyEvent) {
		if(keyEvent.getKeyCode() == KeyEvent.VK_ENTER &&
				cfgBtn.hasFocus() && cfgBtn.isEnabled()) {
			cfgBtn_actionPerformed(null);
		}
	}

	public void commitBtn_keyPressed(KeyEvent keyEvent) {
		if(keyEvent.getKeyCode() == KeyEvent.VK_ENTER &&
				commitBtn.hasFocus() && commitBtn.isEnabled()) {
			commitBtn_actionPerformed(null);
		}
	}

	public void okBtn_keyPressed(KeyEvent keyEvent) {
		if(keyEvent.getKeyCode() == KeyEvent.VK_ENTER &&
				okBtn.hasFocus() && okBtn.isEnabled()) {
			okBtn_actionPerformed(null);
		}
	}

	public void cancelBtn_keyPressed(KeyEvent keyEvent) {
		if(keyEvent.getKeyCode() == KeyEvent.VK_ENTER &&
				cancelBtn.hasFocus() && cancelBtn.isEnabled()) {
			cancelBtn_actionPerformed(null);
		}
	}

	public void pvidTF_keyTyped(KeyEvent keyEvent) {
		// Lets only the digits 0-9 and backspace reach the field; any other typed character is
		// consumed.
		char ch = keyEvent.getKeyChar();
		if(ch == KeyEvent.VK_BACK_SPACE) {
			return;
		}
		if(ch > '9' || ch < '0') {
			keyEvent.consume();
		}
	}

	public void pvidTF_focusLost(FocusEvent focusEvent) {
		// Clamps the typed PVID on focus loss: "0" becomes "1" and "5000" becomes "4095". Text
		// that is empty or too long to parse is cleared, which cfgVlanPorts then rejects.
		long value;
		try {
			value = Long.parseLong(pvidTF.getText());
			if(value < 1L) {
				pvidTF.setText("1");
			}
			if(value > 4095L) {
				pvidTF.setText("4095");
			}
		} catch(NumberFormatException e) {
			pvidTF.setText("");
		}

	}

	/**
	 * Receives the result of the set task that cfgVlanPorts starts. Only success leads to
	 * refreshTable, and the cursor is restored in every branch.
	 */
	class VLANPortsCfgNewResultListener implements ConfigResultListener {
		public void setResult (ConfigResultEvent cfged) {
			Vector taskResult = SNMPUtil.getConfigResult(cfged);
			if (!SNMPUtil.isConfigSuccess(taskResult)) {
			if (SNMPUtil.isTimeOut(taskResult)) {
						SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
								"Configuration Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				} else {
					// On a non-timeout failure the table is reloaded from its current source
					// before the per-item result is shown.
					jTable1.revalidate();
					tableModel.refresh();
					SNMPUtil.showSingleConfigResult(UIUtil.getWindow(jPanel1), taskResult);
				}
			} else { //sync reselted data to view table
				refreshTable();
			}
			setNormalCursor();
		}
	}

	/**
	 * One label instance per column is reused for every paint of that header. It takes its tooltip
	 * from the model's tip text when the model is a VLANPortsTableModel.
	 */
	static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer {
		AbstractTableModel tableModel;
		private final VlanPortsMgmt owner;
		
		public TipHeaderCellRenderer(VlanPortsMgmt owner, AbstractTableModel tm) {
			this.owner = owner;
			tableModel = null;
			tableModel = tm;
		}

		public Component getTableCellRendererComponent(
				JTable jTable1, Object value, boolean isSelected, boolean hasFocus,
				int row, int column) {
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			setFont(new Font("SansSerif", Font.PLAIN, 12));
			setText(value.toString());
			setHorizontalAlignment(SwingConstants.CENTER);
			if(tableModel instanceof VLANPortsTableModel) {
				VLANPortsTableModel vptm = (VLANPortsTableModel) tableModel;
				setToolTipText(vptm.getColumnTipText(column));
			}
			return this;
		}
	}

	/**
	 * Each row is a six-element Vector: Port, PVC, Integer PVID, AcceptableFrameType,
	 * IngressFiltering, Integer bridge index, and the getters below rely on these positions. Rows
	 * are filled on a separate thread, and SortInterface lets Sort.quickSort reorder them by
	 * comparing row indexes.
	 */
	static class VLANPortsTableModel extends AbstractTableModel
			implements Runnable, SortInterface {
		private String[] columnName;
		private String[] oidGroup;
		private String rootOid;

		private Vector db;
		private Thread thisThread;
		/**
		 * True means the next load tries storage first; run falls back to the device when storage
		 * yields nothing.
		 */
		private boolean getDataFromDB;
		/**
		 * Column indexes compared in order by lt; set by sort(int[], boolean).
		 */
		int[] currSortColumn;
		private String[] columnTipText;
		private final VlanPortsMgmt owner;

		public void setDataSourceFromDB(boolean isFromDB) {
			getDataFromDB = isFromDB;
		}

		public VLANPortsTableModel(VlanPortsMgmt owner) {
			this.owner = owner;
			columnName = new String[] {"Port ID", "VPI/VCI","Port VLAN ID",
							 "Acceptable Frame Type", "Ingress Filtering", "Bridge Index"};
			oidGroup = null;                       //private attribute
			rootOid = ".1.3.6.1.2.1.17.7.1.4.5.1.1"; //private attribute
			db = new Vector();
			thisThread = null;
			getDataFromDB = true;
			columnTipText = new String[] {"The port index", "The PVC",
											"The Port VLAN ID",
											"It presents which type of the frames can be received on the port",
											"This object indicates whether the port use the Ingress Filter or not",
											""};
			// The order fixes the reply positions: index 0 is read as an unsigned PVID, indexes 1
			// and 2 as integers.
			oidGroup = new String[] {dot1qPvid, dot1qPortAcceptableFrameTypes,
										 dot1qPortIngressFiltering};
		}

		public String getColumnTipText(int column) {
			// Column must be 0..5; the hidden bridge index column has an empty tip.
			return columnTipText[column];
		}

		public int getRowCount() {
			// Reads lock db, because the load thread fills it while the table paints.
			synchronized (db) {
				return db.size();
			}
		}

		public int getColumnCount() {
			return columnName.length;
		}

		public Object getValueAt(int row, int col) {
			synchronized (db) {
				return ((Vector) db.get(row)).get(col);
			}
		}

		public void setValueAt(Object val, int row, int col) {
			((Vector) db.get(row)).set(col, val);
		}

		public Class getColumnClass(int c) {
			// Every column reports String as its class, because the class is taken from the column
			// name itself.
			return (columnName[c]).getClass();
		}

		public String getColumnName(int column) {
			return columnName[column];
		}

		public void refresh() {
			// The rows are cleared before the load starts, so the table is empty while the thread
			// runs.
			synchronized (db) {
				db.clear();
			}
			start();
		}

		public void start() {
			// Any load still running is stopped before a new one starts, so a single thread fills
			// db.
			if(thisThread != null && thisThread.isAlive()) {
				thisThread.stop();
			}
			thisThread = null;
			thisThread = new Thread(this);
			thisThread.start();
		}

		/**
		 * Reads rows filtered by deviceName/deviceType using the managed object name, as the other
		 * queries on the store do.
		 */
		public boolean getDataFromDB() { //it is only a fast method for list vlan port
			// Returns false when storage is unavailable, has no rows for this element, or throws;
			// run then reads the device instead.
			if(owner.userDbApi == null) return false;
			if(owner.bridgesCreated.size() > 0) {
				owner.bridgesCreated.removeAllElements();
			}
			Vector dbResult = null;
			Properties p = new Properties();
			p.setProperty("deviceName", owner.currentManagedObject);
			p.setProperty("deviceType", String.valueOf(owner.deviceType));
			try {
				dbResult = owner.userDbApi.getObjects(owner.tableName, p);
				// Storage rows are matched on deviceName and deviceType.
				if(dbResult == null || dbResult.size() == 0) return false;
				Vector eachRow = null;
				int k = dbResult.size();
				AMAVlanPorts avp = null;
				Port port = null;
				PVC pvc = null;
				Bridge bridge = null;
				for(int i=0; i<k; i++) {
					avp = (AMAVlanPorts) dbResult.elementAt(i);
					eachRow = new Vector();
					port = new Port(avp.getPortId());
					eachRow.addElement(port); //  port
					pvc = new PVC(avp.getVpi(),avp.getVci()); //pvc
					eachRow.addElement(pvc); //  pvc
					eachRow.addElement(new Integer(avp.getPvid()));    // pvid
					eachRow.addElement(new AcceptableFrameType(avp.getFrameType())); // AcceptableFrameType
					// iff
					eachRow.addElement(new IngressFiltering(avp.getIngressFilter()));
					eachRow.addElement(new Integer(avp.getBridgeId())); // bridge index (hide field)
					db.addElement(eachRow);
					bridge = new Bridge(avp.getPortId(), avp.getBridgeId(),avp.getVpi(),avp.getVci());
					// Bridges equal to one already listed are skipped, so the tree gets each once.
					if (!owner.bridgesCreated.contains(bridge)) {
						owner.bridgesCreated.addElement(bridge);
					}
				}
				return true;
			} catch(Exception e) {
				e.printStackTrace();
			}
			return false;
		}

		public boolean getAllDatasFromDevice() { //include set all datas to DB
			// Short-circuit: rows are read only after the index walk succeeds, and both must
			// succeed for a true result.
			if (getAllVlanIndex() &&
					getDataFromDevice()) {
				return true;
			} else {
				return false;
			}
		}

		public void run() {
			owner.setBusyCursor();
			// The storage path is used only when it is selected and returns rows. Otherwise the
			// device is read, and the buttons follow its result.
			if(getDataFromDB && getDataFromDB() == true) {
				owner.setBtnState(true);
			} else {
				if(getAllDatasFromDevice() == false) {
					owner.setBtnState(false);
				} else {
					owner.setBtnState(true);
				}
			}
			// Sorting by port, then by bridge index, is the order findRowByBridgeIndex assumes.
			owner.tableModel.sort(new int[]{0, 5}, true);
			// updateUI re-installs the table and tree UIs; off the event thread it races a paint in progress.
			javax.swing.SwingUtilities.invokeLater(new Runnable() { public void run() { owner.jTable1.updateUI(); } });
			// The tree is rebuilt from the bridges this load collected, so it always matches the
			// current rows.
			clearTree();
			initTree();
			javax.swing.SwingUtilities.invokeLater(new Runnable() { public void run() { owner.checkTree1.updateUI(); } });
			owner.jTable1.revalidate();
			// Refresh is enabled even after a failed load, so the user can retry.
			owner.RefreshBtn.setEnabled(true);
			owner.setNormalCursor();
		}

		public void clearTree() {
			CheckTreeNode root = (CheckTreeNode) owner.checkTree1.getModel().getRoot();
			// Removing the children leaves only the root; initTree adds the bridge nodes back.
			root.removeAllChildren();
		}

		public void initTree() {
			CheckTreeNode root = (CheckTreeNode) owner.checkTree1.getModel().getRoot();
			for(int j=0; j<owner.bridgesCreated.size(); j++) {
				owner.checkTreeModel.addBridgeNode((Bridge) owner.bridgesCreated.elementAt(j));
			}
		}

		/**
		 * Deletes every stored row for this device name and type, each by its own key. Errors are
		 * printed and the deletion stops at the failing row.
		 */
		public void clearDbTable() {
			try {
				Properties p = new Properties();
				p.setProperty("deviceName", owner.currentManagedObject);
				p.setProperty("deviceType", String.valueOf(owner.deviceType));
				Vector dbResult = new Vector();
				dbResult = owner.userDbApi.getObjects(owner.tableName, p);
				if(dbResult == null || dbResult.size() == 0) return;
				int k = dbResult.size();
				AMAVlanPorts avp = null;
				for(int i=0; i<k; i++) {
					avp = (AMAVlanPorts) dbResult.elementAt(i);
					String key = avp.getKey();
					logger.debug(key + "********************************************");
					owner.userDbApi.deleteObject(avp, key);
				}
				return;
			} catch(Exception e) {
				e.printStackTrace();
			}
		}

		public boolean getDataFromDevice() {
			try {
				Properties p = new Properties();
				p.setProperty("neName", owner.currentManagedObject);
				p.setProperty("neType", String.valueOf(owner.deviceType));
				// Clears the refresh flag on the AMAVlanPorts record, so the next customInit reads
				// storage. This happens before the device read, whatever its outcome.
				Vector objects = owner.userDbApi.getObjects("AMAPVCRefresh", p);
				Enumeration e = objects.elements();
				while(e.hasMoreElements()) {
					AMAPVCRefresh arfs = (AMAPVCRefresh) e.nextElement();
					String tn = arfs.getTableName();
					if(tn.equals("AMAVlanPorts")) {
						//set zero before we try to fetch data from actual device
						arfs.setNeedRefresh(0);
						owner.userDbApi.updateObject(arfs, arfs.getKey());
						//end setting
					}
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
			// Stored rows for this element are deleted before the device is read; if a timeout then
			// stops the read, the rows saved so far are deleted again.
			clearDbTable();
			//clear bridgesCreated
			if(owner.bridgesCreated.size() > 0) {
				owner.bridgesCreated.removeAllElements();
			}

			Vector avps = new Vector();
			Properties properties = new Properties();
			properties.setProperty("neName", owner.currentManagedObject);
			properties.setProperty("neType", String.valueOf(owner.deviceType));
			try {
				// The PVC records already stored for this element supply the port, VPI/VCI and
				// bridge index to query; there is no walk of the device.
				avps = owner.userDbApi.getObjects("AMAPVC", properties);
			} catch(Exception e) {
				e.printStackTrace();
				logger.fatal(e);
			}
			// With no stored PVCs the method shows a notice and returns true. The load then counts
			// as successful with an empty table.
			if(avps != null && avps.size() != 0) {
				int port = -1, bridge = -1, vpi = -1, vci = -1;
				long vlan = -1;
				int at = -1, ff = -1;
				Enumeration e = avps.elements();
				AMAPVC apvc = null;
				while(e.hasMoreElements()) {
					apvc = (AMAPVC) e.nextElement();
					port = apvc.getPortIndex();
					bridge = apvc.getBridgeIndex();
					vpi = apvc.getVpi();
					vci = apvc.getVci();
					SnmpOID[] oid = new SnmpOID[oidGroup.length];
					for(int i=0; i<oidGroup.length; i++) {
						oid[i] = new SnmpOID(oidGroup[i] + bridge);
					}
					SnmpVar [] vbs = (SnmpVar[]) owner.snmpUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI);
					if(vbs != null) {
						// Reply positions follow oidGroup: unsigned PVID first, then the two
						// integer codes.
						vlan = ((SnmpUnsignedInt) vbs[0]).longValue();
						at = ((SnmpInt) vbs[1]).intValue();
						ff = ((SnmpInt) vbs[2]).intValue();
					} else {
						vlan = -1;
					}

					// A vlan of -1 marks a failed query. Only successful bridges become rows, tree
					// entries and stored records.
					if(vlan != -1) {
						Vector newRow = null;
						newRow = new Vector();
						//set the attribute of a row in vlanPorts tab
						newRow.add(new Port(port));
						newRow.add(new PVC(vpi, vci));
						newRow.add(new Integer((int) vlan));
						newRow.add(new AcceptableFrameType(at));
						newRow.add(new IngressFiltering(ff));
						newRow.add(new Integer(bridge));

						db.add(newRow);
						owner.jTable1.revalidate();

						//keep bridgesCreated
						Bridge bb1 = new Bridge(port,bridge,vpi,vci);
						owner.bridgesCreated.addElement(bb1);
						saveVlanPorts2DB(owner.deviceType, owner.currentManagedObject, port, vpi, vci,
								bridge, (int) vlan, at, ff);
					} else {
						// Error code 22 from the query aborts the whole load with a time-out
						// message and deletes the rows already saved to the store; any other
						// error only skips this bridge.
						if(owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
								SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),
										"Query Result",
										"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
							clearDbTable();
							return false;
						}
					}
					// Reset so a value from this bridge cannot carry into the next iteration.
					vlan = -1;
				}
				// application VLAN bridges 385 and 386 are shown as ports 49 and 50
				for(int j=-1, i = 385; i<=386; i++) {
					// Bridge 385 is shown as port 49 and bridge 386 as port 50, both with PVC 0/0;
					// they are queried even though no stored PVC lists them.
					j = (i == 385)? 49: 50;
					vpi = 0;
					vci = 0;
					SnmpOID[] oid = new SnmpOID[oidGroup.length];
					for(int k=0; k<oidGroup.length; k++) {
						oid[k] = new SnmpOID(oidGroup[k] + i);
					}
					SnmpVar [] vbs = (SnmpVar[]) owner.snmpUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI);
					if(vbs != null) {
						vlan = ((SnmpUnsignedInt) vbs[0]).longValue();
						at = ((SnmpInt) vbs[1]).intValue();
						ff = ((SnmpInt) vbs[2]).intValue();
					} else {
						vlan = -1;
					}

					if(vlan != -1) {
						Vector newRow = null;
						newRow = new Vector();
						//set the attribute of a row in vlanPorts tab
						newRow.add(new Port(j));
						newRow.add(new PVC(vpi, vci));
						newRow.add(new Integer((int) vlan));
						newRow.add(new AcceptableFrameType(at));
						newRow.add(new IngressFiltering(ff));
						newRow.add(new Integer(i));

						db.add(newRow);
						owner.jTable1.revalidate();

						//keep bridgesCreated
						Bridge bb1 = new Bridge(j,i,vpi,vci);
						owner.bridgesCreated.addElement(bb1);
						saveVlanPorts2DB(owner.deviceType, owner.currentManagedObject, j, vpi, vci,
								i, (int) vlan, at, ff);
					} else {
						if(owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
								SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),
										"Query Result",
										"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
							clearDbTable();
							return false;
						}
					}
					vlan = -1;
				}
				// Reached when no query timed out; other errors only skip rows.
				return true;
			} else {
				SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),
						"Information",
						"Please refresh pvc first.", 0);
				return true;
			}
		}

		/**
		 * Stores one row keyed by the record's own getKey(). A failed add is printed only, and the
		 * row still stays in the table.
		 */
		private void saveVlanPorts2DB(int deviceType, String deviceName, int port, int vpi, int vci,
							  int bridge, int vv, int vl, int as) { //vv: pvid vl: accpetframetypes as:ingress filtering
			AMAVlanPorts avp = new AMAVlanPorts();
			avp.setDeviceType(deviceType);
			avp.setDeviceName(deviceName);
			avp.setPortId(port);
			avp.setVpi(vpi);
			avp.setVci(vci);
			avp.setBridgeId(bridge);
			avp.setPvid(vv);
			avp.setFrameType(vl);
			avp.setIngressFilter(as);
			String key = avp.getKey();
			logger.debug(key + "********************************************");
			try {
				owner.userDbApi.addObject(avp, key);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}

		public boolean getAllVlanIndex() {
			// Walks the table with get-next, starting from its .2 column, until a reply falls
			// outside the subtree. That gives true; a failed query shows its error and gives
			// false. Only completion matters, since no rows are built from the walk.
			boolean done = false;
			String objectId = ".1.3.6.1.4.1.4900.1.2.10.3.8.1";
			SnmpOID[] oid = new SnmpOID[] {new SnmpOID(objectId + ".2")};

			while(done == false) {
				SnmpVarBind[] vbs = (SnmpVarBind[]) owner.snmpUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
				if(vbs != null) {
					String tb = vbs[0].getObjectID().toString();
					if(tb.startsWith(objectId)) {
						String rs = tb;
						oid[0] = vbs[0].getObjectID();
						String pvc = rs.substring(rs.lastIndexOf(".")+1);
					} else {
						done = true;
					}
				} else {
					if(owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
							SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
					} else {
							SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),
									"Query Result",
									owner.snmpUtil.getLastErrorString(), 0);
					}
					return done;
				}
			}
			return done;
		}

		/**
		 * Row accessors read fixed positions from the row layout; an index outside the current
		 * rows throws.
		 */
		public int getPortIndex(int row) {
			Vector avp = (Vector) db.get(row);
			return ((Port) avp.get(0)).getIndex();
		}

		public int getBridgeIndex(int row) {
			Vector avp = (Vector) db.get(row);
			return ((Integer) avp.get(5)).intValue();
		}

		public int getVpi(int row) {
			Vector avp = (Vector) db.get(row);
			return ((PVC) avp.get(1)).getVpi();
		}

		public int getVci(int row) {
			Vector avp = (Vector) db.get(row);
			return ((PVC) avp.get(1)).getVci();
		}

		public int getPrivateVLANId(int row) {
			Vector avp = (Vector) db.get(row);
			return ((Integer) avp.get(2)).intValue();
		}

		public int getAcceptableFrameType(int row) {
			Vector avp = (Vector) db.get(row);
			return ((AcceptableFrameType) avp.get(3)).getAcceptableFrameType();
		}

		public AcceptableFrameType getAcceptableFrameTypeObj(int row) {
			Vector avp = (Vector) db.get(row);
			return (AcceptableFrameType) avp.get(3);
		}

		public int getIngressFiltering(int row) {
			Vector avp = (Vector) db.get(row);
			return ((IngressFiltering) avp.get(4)).getIngressFiltering();
		}

		public IngressFiltering getIngressFilteringObj(int row) {
			Vector avp = (Vector) db.get(row);
			return (IngressFiltering) avp.get(4);
		}

		public int findRowByBridgeIndex(int port, int bridge) {
			// Searches all rows; requires the port-then-bridge order that run establishes.
			return findRowByBridgeIndex(0, getRowCount() - 1, port, bridge);
		}

		public int findRowByBridgeIndex(int low, int high, int port, int bridge) {
			// Binary search on port. Once a row with the port is found, the search for the bridge
			// is limited to at most 7 rows on the side where it can lie: if mid is 20 and its
			// bridge is too large, rows max(low,13)..19 are searched. Returns -1 when no row
			// matches.
			if (low > high) {
				return -1;
			}
			int mid = (low+high) / 2;
			int t_bridge = getBridgeIndex(mid);
			int t_port = getPortIndex(mid);
			if (t_port < port) {
				return findRowByBridgeIndex((mid+1), high, port, bridge);
			} else if (t_port > port) {
				return findRowByBridgeIndex(low, (mid-1), port, bridge);
			} else {
				if (t_bridge == bridge) {
						return mid;
				}
				if (t_bridge > bridge) {
					return findRowByBridgeIndex(Math.max(low, (mid-7)), (mid-1), port, bridge);
				} else {
					return findRowByBridgeIndex((mid+1), Math.min(high, (mid+7)), port, bridge);
				}
			}
		}

// concrete implementation of SortInterface
		public Object elementAt(int index) {
			// Sort items are row indexes, so lt and swap work directly on db positions.
			return new Integer(index);
		}

		public boolean lt(Object first, Object second) {
			// Compares two rows column by column in currSortColumn order; the first unequal column
			// decides, and fully equal rows are not less. With {0, 5}, rows with the same port are
			// ordered by bridge index.
			if (currSortColumn == null) {
				return false;
			}
			int currColumn;
			for (int i=0; i<currSortColumn.length; i++) {
				currColumn = currSortColumn[i];
				// Each cell compared must be Comparable, or the cast throws.
				int tmp = ((Comparable) getValueAt(((Integer) first).intValue(), currColumn)).compareTo
							 (((Comparable) getValueAt(((Integer) second).intValue(), currColumn)));
				if (tmp>0) {
					return false;
				} else if (tmp <0) {
					return true;
				} else {
					// do nothing for equal case
				}
			}
			return false;
		}

		public void sort(int column, boolean isAcsending) {
			//no call this method
		}

		public void sort(int[] columns, boolean isAcsending) {
			// The direction flag is not read; the order comes from lt alone. An empty table gives
			// the range 0..-1.
			currSortColumn = columns;
			Sort.quickSort(this, 0, getRowCount()-1);
		}

		public void swap(int first, int second) {
			// Swaps the two row Vectors in place and reports both rows as updated.
			Vector v = db;
			Object tmp = v.get(first);
			v.set(first, v.get(second));
			v.set(second, tmp);
			fireTableRowsUpdated(first, first);
			fireTableRowsUpdated(second, second);
		}
// end of implementation of SortInterface
	}

}
