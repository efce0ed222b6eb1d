/*
 * Shows and edits IGMP snooping settings for the bridges of one managed device over SNMP. A table
 * lists each bridge's status and leave mode, and a modal dialog is used to change them. The table
 * model loads its rows on its own thread, either from the user storage database or, when that is
 * empty or flagged for refresh, by querying each bridge listed in the stored PVC records and
 * saving the answers back. The dialog's check tree holds the same bridges; on OK, cfgIGMPSnooping
 * compares the chosen values with the current ones and sends grouped SNMP sets, sometimes together
 * with a system-wide enable or disable sequence. The config result listener then re-reads the
 * system status and updates the changed rows in both the table and the database. init must run
 * before customInit, because it creates the SNMP helper, the table model and the tree model that
 * the later calls use.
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

public class IGMPSnoopingMgmt extends JPanel
		implements CustomInterface, ListSelectionListener,
		ParameterChangeListener, PropertyChangeListener,
		CheckCellSelectedListener {
	BorderLayout borderLayout1 = new BorderLayout();
	/**
	 * Parameter source that getParameter checks first; initializeParameters registers this panel
	 * as a change listener on it.
	 */
	private ParameterObject po = new ParameterObject();
	/**
	 * Stays null when the panel is built without an applet; getParameter then falls back to
	 * Utility.getParameter.
	 */
	private Applet applet = null;
	/**
	 * Created in setupDefaultValue. customInit and every query or set in this class use it, so it
	 * must exist before they run.
	 */
	private SNMPUtil snmpUtil = null;

	/**
	 * A new dialog is created on every commit call; this field only keeps the most recent one.
	 */
	CommitDialog commitDialog = null;

	JScrollPane jScrollPane1 = new JScrollPane();
	JPanel jPanel1 = new JPanel();
	Border border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
			new Color(165, 163, 151));
	/**
	 * Only a placeholder: setupDefaultValue replaces it with a table bound to tableModel and adds
	 * the new table to the same viewport.
	 */
	JTable jTable1 = new JTable();

	/**
	 * Bridge objects gathered while the table model loads rows; initTree turns each one into a
	 * node of the check tree. Both loaders empty it before refilling.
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
	Border border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
			new Color(165, 163, 151));
	Border border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
			new Color(165, 163, 151));
	private JDialog cfgDlg = null;
	private JFrame cfgFrame = null;

	JPanel jPanel4 = new JPanel();
	JLabel jLabel6 = new JLabel();
	JComboBox sysIgmpCb = new JComboBox();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JPanel jPanel5 = new JPanel();
	JLabel jLabel5 = new JLabel();
	JButton commitBtn = new JButton();
	Border border4 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
			new Color(165, 163, 151));
	Border border5 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
			new Color(165, 163, 151));
	Border border6 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
			new Color(165, 163, 151));
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	boolean cfgSysIgmpOnly = false;
	boolean cfgPortIgmpOnly = false;
	Vector cfgResult = new Vector();
	/**
	 * Holds the translated system status text. showCfgDialog and cfgIGMPSnooping read it back,
	 * treating exactly "Enable" as enabled and any other text, including the empty string, as
	 * disabled.
	 */
	JTextField deviceIgmpTF = new JTextField();
	private boolean registered = false;
	private boolean debug = false;
	boolean runLastSysIgmpEnable = false;
	private static final int ENABLE = 1;
    private static final int DISABLE = 0;

	JScrollPane jScrollPane2 = new JScrollPane();
	JPanel jPanel6 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	CheckTree checkTree1 = new CheckTree();
	/**
	 * The "Port List" root and its tree model are created in setupDefaultValue; clearTree and
	 * initTree rebuild the children under this root on each load.
	 */
	CheckTreeNode rootNode;
	SecurityTreeModel checkTreeModel;

	/**
	 * Set from the ManagedObjectName parameter in customInit. It names the device in every
	 * database query and key used here.
	 */
	private String currentManagedObject = null;
	/**
	 * Replaced in customInit by the parsed DEVICE_TYPE parameter; used in database filters and in
	 * the row key built by refreshTable.
	 */
	private int deviceType = 3;
	private String tableName = "AMAIGMPSnooping";

	/**
	 * Static, so every instance shares the last value set by setupDefaultValue.
	 */
	private static UserStorageAPI userDbApi = null;

	private final Logger logger = AskeyLogger.getLogger(IGMPSnoopingMgmt.class
			.getName());

	/**
	 * The builders append these indexes and the interface string as OID index parts; for example,
	 * the map row OID becomes gsvGfltrIntfMapRowStatusOid followed by "4294967295.1.1".
	 */
	private static final int RULE_ID = 1;
	private static final int SUB_RULE_ID = 1;
	private static final int STAGE_ID = 1;
	private static final String MAP_INTERFACE = "4294967295";

	/**
	 * Values applied by the last getBridgeIGMPCfgOids run that had both combo boxes set;
	 * refreshTable copies them into the rows listed in cfgBridges. They stay -1 until such a run.
	 */
	private int newIgmpStatus = -1;
	private int newLeaveMode = -1;
	/**
	 * Bridge indexes stored as strings, so refreshTable can look them up with contains(bridgeIndex
	 * + ""). Null until the first dialog run.
	 */
	private Vector cfgBridges = null;

	/**
	 * The only full scalar OID here; the port-config and filter prefixes below end with a dot so
	 * that an index can be appended.
	 */
	private static final String gsvIgmpSnoopStatusOid = ".1.3.6.1.4.1.3646.1300.8.1.8.1.6.0";
	private static final String gsvIgmpSnoopPortConfigStatusOid = ".1.3.6.1.4.1.3646.1300.8.1.8.2.1.2.";
	private static final String gsvIgmpSnoopPortConfigLeaveModeOid = ".1.3.6.1.4.1.3646.1300.8.1.8.2.1.3.";
	private static final String gsvGfltrRuleActionOid = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2.";
	private static final String gsvGfltrRuleDescriptionOid = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3.";
	private static final String gsvGfltrRuleStatsStatusOid = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6.";
	private static final String gsvGfltrRuleRowStatusOid = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.12.";
	private static final String gsvGfltrIpSubruleProtoTypeFromOid = ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.7.";
	private static final String gsvGfltrIpSubruleDstPortCmpTypeOid = ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.11.";
	private static final String gsvGfltrIpSubruleRowStatusOid = ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.16.";
	private static final String gsvGfltrRuleStatusOid = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.5.";
	private static final String gsvGfltrIntfMapRowStatusOid = ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5.";
	private static final String dhcpRelayGroupRelayEnableOid = ".1.3.6.1.4.1.3646.1300.8.2.1.1.1.0";
	JLabel jLabel1 = new JLabel();
	JComboBox portLeaveModeCb = new JComboBox();

	/**
	 * Lays out the main panel (system status on top, table in the center, buttons at the bottom)
	 * and the separate cfgPanel that showCfgDialog later puts into the dialog. Modify and Commit
	 * start disabled.
	 */
	void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel1.setBorder(border1);
		RefreshBtn.setToolTipText("");
		RefreshBtn.setText("Refresh");
		RefreshBtn
				.addKeyListener(new IGMPSnoopingCfgNew_RefreshBtn_keyAdapter(this));
		RefreshBtn
				.addActionListener(new IGMPSnoopingCfgNewTable_RefreshBtn_actionAdapter(
						this));
		// Enabled again by JTableDoubleClicked once a row is clicked while Commit is enabled, or
		// by setBtnState(true) after a load.
		cfgBtn.setEnabled(false);
		cfgBtn.setText(" Modify ");
		cfgBtn
				.addKeyListener(new IGMPSnoopingCfgNew_cfgBtn_keyAdapter(this));
		cfgBtn
				.addActionListener(new IGMPSnoopingCfgNewTable_cfgBtn_actionAdapter(
						this));
		jPanel3.setBorder(border3);
		jPanel3.setDebugGraphicsOptions(0);
		cfgPanel.setLayout(borderLayout2);
		okBtn.setText(" OK ");
		okBtn.addKeyListener(new IGMPSnoopingCfgNew_okBtn_keyAdapter(this));
		okBtn
				.addActionListener(new IGMPSnoopingCfgNew_okBtn_actionAdapter(
						this));
		cancelBtn.setText("Cancel");
		cancelBtn
				.addKeyListener(new IGMPSnoopingCfgNew_cancelBtn_keyAdapter(
						this));
		cancelBtn
				.addActionListener(new IGMPSnoopingCfgNew_cancelBtn_actionAdapter(
						this));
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
		commitBtn
				.addKeyListener(new IGMPSnoopingCfgNew_commitBtn_keyAdapter(
						this));
		commitBtn
				.addActionListener(new IGMPSnoopingCfgNew_commitBtn_actionAdapter(
						this));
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
		jPanel4.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						5, 5, 5, 0), 0, 0));
		jPanel4.add(sysIgmpCb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 10, 10, 5), 0, 0));
		jPanel2.add(jScrollPane2, BorderLayout.CENTER);
		jScrollPane2.getViewport().add(checkTree1, null);
		jPanel2.add(jPanel6, BorderLayout.SOUTH);
		this.add(jPanel5, BorderLayout.NORTH);
		jPanel5.add(jLabel5, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						5, 100, 5, 5), 0, 0));
		jPanel5.add(deviceIgmpTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel1.add(commitBtn, null);
		jPanel6.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						5, 5, 0, 0), 0, 0));
		jPanel6.add(portIgmpCb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 0, 1), 0, 0));
		jPanel6.add(portLeaveModeCb, new GridBagConstraints(1, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 0), 0, 0));
		jPanel6.add(jLabel1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 0), 0, 0));
		this.setPreferredSize(new Dimension(800, 460));
		// Runs last, so this panel listens on whatever ParameterObject is in po at this point.
		initializeParameters();
	}

	/**
	 * Both constructors run init; any exception is printed, which can leave the panel only partly
	 * built.
	 */
	public IGMPSnoopingMgmt() {
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public IGMPSnoopingMgmt(Applet comp) {
		this.applet = comp;
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * setupDefaultValue still runs when jbInit throws, because that exception is caught here
	 * first.
	 */
	public void init() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		setupDefaultValue();
	}

	/**
	 * Looks the key up in po, then in the applet or Utility, and only when all return null applies
	 * a fixed default. For example, MS_PORT missing everywhere gives "9001"; a key with no default
	 * below gives null.
	 */
	public String getParameter(String key) {
		if ((po != null) && (po.getParameter(key) != null)) {
			return (String) po.getParameter(key);
		}
		String st = null;
		if (applet != null) {
			st = applet.getParameter(key);
		} else {
			st = (String) Utility.getParameter(key);
		}
		if (st == null) {
			// Each default is tied to one key, so at most one of these branches assigns st.
			if (key.equals("HOST"))
				st = "localhost";
			if (key.equals("MS_HOST"))
				st = "localhost";
			if (key.equals("MS_MODE"))
				st = "3";
			if (key.equals("PORT"))
				st = "161";
			if (key.equals("MS_PORT"))
				st = "9001";
			if (key.equals("CLIENT_CLASS_NAME"))
				st = "com.adventnet.management.transport.TcpClientTransportImpl";
			if (key.equals("CLIENT_SERVER"))
				st = "TCP";
			if (key.equals("URLPREFIX")) {
				st = "./projects/MiniDslamChassis/xml";
			}

			// customInit parses this value into deviceType when no source supplies DEVICE_TYPE.
			if (key.equals("DEVICE_TYPE"))
				st = String.valueOf(5);
		}
		return st;
	}

	/**
	 * Shows one configuration result in the window that contains this panel.
	 */
	public void setResult(ConfigResultEvent cEvent) {
		SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), cEvent);
	}

	public void setProperties(Properties props) {
		if (po != null) {
			po.setParameters(props);
		}
	}

	/**
	 * Registration is skipped when po is null, so no parameter change events arrive in that case.
	 */
	private void initializeParameters() {
		if (po != null)
			po.addParameterChangeListener(this);
	}

	// Called by the main() method
	public void setDebug(boolean rdebug) {
		debug = rdebug;
		SNMPUtil.setDebug(debug);
	}

	/**
	 * Registers this panel as a listener on the new object as well.
	 */
	public void setParameterObject(ParameterObject paramObj) {
		this.po = paramObj;
		initializeParameters();
	}

	/**
	 * Needs setupDefaultValue to have run, because snmpUtil and tableModel are created there; the
	 * applet argument is not read. It disables the buttons, loads the device name and type, picks
	 * the load source and starts the loader thread. A DEVICE_TYPE that is not numeric makes
	 * parseInt throw NumberFormatException.
	 */
	public void customInit(Applet applet) {
		snmpUtil.setParameterObject(po);
		setBtnState(false);
		deviceIgmpTF.setText("");
		currentManagedObject = getParameter("ManagedObjectName");
		deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
		jTable1.updateUI();
		// The database is the default source; the device is queried only when the stored refresh
		// flag asks for it.
		tableModel.setFromDB(true);
		if (needRefresh()) {
			tableModel.setFromDB(false);
		}
		tableModel.refresh();
	}

	/**
	 * Scans the AMAPVCRefresh records for this device name and type. For example, a record with
	 * table name "AMAIGMPSnooping" and needRefresh 1 gives true; if several records match, the
	 * last one wins. Any exception, such as a null userDbApi, is printed and the result is false.
	 */
	public boolean needRefresh() {
		boolean need = false;
		try {

			Properties c_properties = new Properties();
			c_properties.setProperty("neName", currentManagedObject);
			c_properties.setProperty("neType", String.valueOf(deviceType));
			Enumeration enumeration = userDbApi.getObjects("AMAPVCRefresh",
					c_properties).elements();
			while (enumeration.hasMoreElements()) {
				AMAPVCRefresh pvcrefresh = (AMAPVCRefresh) enumeration
						.nextElement();
				String table = pvcrefresh.getTableName();
				if (table.equals("AMAIGMPSnooping")) {
					need = (pvcrefresh.getNeedRefresh() == 1);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return need;
	}

	public void setBtnState(boolean b) {
		commitBtn.setEnabled(b);
		cfgBtn.setEnabled(b);
		RefreshBtn.setEnabled(b);
	}

	/**
	 * Removes the listener that initializeParameters added to po.
	 */
	public void destroy() {
		if (po != null) {
			po.removeParameterChangeListener(this);
		}
	}

	/**
	 * These three callbacks are required by the implemented interfaces and do nothing here.
	 */
	public void configPerformed(ConfigEvent ce) {
	}

	public void parameterChanged(ParameterObject pO) {
	}

	public void valueChanged(ListSelectionEvent e) {

	}

	/**
	 * Walks the tree depth first, including the root, and returns the first node whose text equals
	 * text, or null if none matches.
	 */
	public CheckTreeNode findNode(CheckTreeNode root, String text) {
		Enumeration e = root.depthFirstEnumeration();
		while (e.hasMoreElements()) {
			CheckTreeNode chld = (CheckTreeNode) e.nextElement();
			if (chld.getText().equals(text)) {
				return chld;
			}
		}
		return null;
	}

	/**
	 * Main Method for the test
	 */
	public static void main(String[] args) {
		IGMPSnoopingMgmt table = new IGMPSnoopingMgmt();
		table.setDebug(true);
		JFrame f = new JFrame();
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.getContentPane().add(table, BorderLayout.CENTER);
		f.pack();
		f.setVisible(true);
		SNMPUtil.initForTest(table);
	}

	/**
	 * Setup default value
	 */
	public void setupDefaultValue() {
		// Creates the SNMP helper first, since the result listener and every later query depend on
		// it.
		snmpUtil = new SNMPUtil(applet);
		UIUtil.setAllComponentFont(this);
		UIUtil.setAllComponentFont(cfgPanel);
		// Removes any listener already registered before adding this one, so config results go
		// only to IGMPSnoopingCfgResultListener.
		snmpUtil.removeConfigResultListener();
		snmpUtil
				.setConfigResultListener(new IGMPSnoopingCfgResultListener());

		userDbApi = ClientAPIUtil.getUserStorageAPI();

		tableModel = new IGMPSnoopingTableModel(this);
		jTable1 = new JTable(tableModel);
		jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jTable1.getSelectionModel().addListSelectionListener(this);
		jTable1
				.addMouseListener(new IGMPSnoopingCfgNewTable_mouseAdapter(
						this));
		jScrollPane1.getViewport().add(jTable1);

		// Each header column gets its own renderer, which takes its tooltip from the model by
		// column index.
		for (int i = 0; i < jTable1.getTableHeader().getColumnModel()
				.getColumnCount(); i++) {
			jTable1
					.getTableHeader()
					.getColumnModel()
					.getColumn(i)
					.setHeaderRenderer(
							new TipHeaderCellRenderer(this, tableModel));
		}
		for (int i = 0; i < jTable1.getColumnCount(); i++) {
			jTable1.getColumnModel().getColumn(i).setCellRenderer(
					new MultiColorTableCellRenderer());
			// Only column 4, Bridge Index, has an index above 3. It is collapsed to zero width
			// unless IPDSLAMConstants.debug is set, but it stays in the model for getBridgeIndex.
			if (i > 3 && (!IPDSLAMConstants.debug)) {
				jTable1.getColumnModel().getColumn(i).setMaxWidth(0);
				jTable1.getColumnModel().getColumn(i).setMinWidth(0);
				jTable1.getColumnModel().getColumn(i).setPreferredWidth(0);
			}
		}
		rootNode = new CheckTreeNode("Port List", true, false);
		checkTreeModel = new SecurityTreeModel(rootNode);
		checkTree1.setRootVisible(true);
		checkTree1
				.addTreeSelectionListener(new IgmpSnoopingCfgNew_treeSelectionAdapter(
						this));
		((CheckTreeCellEditor) checkTree1.getCellEditor())
				.addCellSelectListner(this);
		checkTree1.setModel(checkTreeModel);
	}

	/**
	 * Set busy cursor
	 */
	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
		this.jTable1.setCursor(UIUtil.getBusyCursor());
	}

	/**
	 * Set normal cursor
	 */
	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
		this.jTable1.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Commit the request
	 */
	public boolean commit() {
		// The cursor is restored only after commitDialog.commit returns, and its boolean result is
		// passed back unchanged.
		setBusyCursor();
		commitDialog = new CommitDialog(this, applet);
		commitDialog.setParameterObject(po);
		boolean ok = commitDialog.commit();
		setNormalCursor();
		return ok;

	}

	/**
	 * Show the dialog for configuration
	 * 
	 * @param selectRow
	 *            - selected Row by user
	 */
	public void showCfgDialog(int selectRow) {
		// cfgFrame only serves as a once-only flag here: the combo items are added on the first
		// call, so later calls do not add duplicates. The status items are 1 then 0, and the leave
		// mode items are 2, 1, 3.
		if (cfgFrame == null) {
			cfgFrame = new JFrame("Modify IGMP Snooping");
			Image icon = UIUtil.getFrameIcon();
			cfgFrame.setIconImage(icon);

			sysIgmpCb.addItem(new IGMPStatus(1));
			sysIgmpCb.addItem(new IGMPStatus(0));
			portIgmpCb.addItem(new IGMPStatus(1));
			portIgmpCb.addItem(new IGMPStatus(0));
			portLeaveModeCb.addItem(new LeaveMode(2));
			portLeaveModeCb.addItem(new LeaveMode(1));
			portLeaveModeCb.addItem(new LeaveMode(3));
			
		}
		// The dialog is built once and centered on the screen. For a 1920x1080 screen and a
		// 600x420 dialog, the location is (960-300, 540-210) = (660, 330).
		if (cfgDlg == null) {
			cfgDlg = new JDialog(UIUtil.getFrame(this));
			cfgDlg
					.addComponentListener(new IGMPSnoopingCfgNew_cfgDlg_componentAdapter(
							this));
			cfgDlg.setSize(600, 420);
			cfgDlg.setTitle("Modify IGMP Snooping Status");
			Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
			cfgDlg.setLocation(new Point(d.width / 2
					- cfgDlg.getSize().width / 2, d.height / 2
					- cfgDlg.getSize().height / 2));
			cfgDlg.setModal(true);
			cfgDlg.getContentPane().add(cfgPanel, BorderLayout.CENTER);
		}
		// With rows present, the tree is checked from the table selection and the combo boxes copy
		// the given row; cfgBtn passes row 0 when nothing is selected. With an empty table both
		// combo boxes are cleared, and getBridgeIGMPCfgOids then returns no bridge sets.
		if (jTable1.getRowCount() > 0) {
			setDefaultSelect4Tree();
			portIgmpCb.setSelectedItem((IGMPStatus) jTable1.getValueAt(
					selectRow, 2));
			portLeaveModeCb.setSelectedItem((LeaveMode) jTable1.getValueAt(
					selectRow, 3));		
		} else {
			portIgmpCb.setSelectedIndex(-1);
			portLeaveModeCb.setSelectedIndex(-1);
		}

		int dIgmp = deviceIgmpTF.getText().equals("Enable") ? ENABLE : DISABLE;

		sysIgmpCb.setSelectedItem(new IGMPStatus(dIgmp));

		// The dialog is modal, so this call blocks until OK or Cancel hides it.
		cfgDlg.setVisible(true);
	} // end of showCfgDialog

	/**
	 * Clear Check Tree Selected Nodes
	 */
	public void clearTreeSelection(CheckTree tree) {
		// Unchecks every node, root included, by a depth-first walk. An empty model with a null
		// root is left alone.
		CheckTreeNode rootNode = (CheckTreeNode) tree.getModel().getRoot();
		CheckTreeNode checkNode = null;
		if (rootNode == null) {
			return;
		}
		Enumeration em = rootNode.depthFirstEnumeration();
		while (em.hasMoreElements()) {
			checkNode = (CheckTreeNode) em.nextElement();
			if (checkNode.isChecked()) {
				checkNode.setChecked(false);
			}
		}
	}

	/**
	 * Setup default selection for Check Tree
	 */
	public void setDefaultSelect4Tree() {
		// The tree is cleared, reloaded and cleared again, then only the bridges of the selected
		// table rows are checked. Because the table uses single selection, at most one bridge is
		// checked this way.
		clearTreeSelection(checkTree1);
		checkTreeModel.reload(rootNode);
		clearTreeSelection(checkTree1);
		CheckTreeNode root = (CheckTreeNode) checkTree1.getModel().getRoot();
		int[] a = jTable1.getSelectedRows();
		for (int i = 0; i < a.length; i++) {
			int bridgeIndex = tableModel.getBridgeIndex(a[i]);
			CheckTreeNode node = findNode(root, bridgeIndex);
			if (node != null) {
				node.setChecked(true);
				TreePath tp = new TreePath(node.getPath());
				// The path runs from the root to the node, so every ancestor is marked checked
				// without changing its other children.
				for (int index = 0; index < tp.getPathCount(); index++) {
					((CheckTreeNode) tp.getPathComponent(index))
							.setCheckedNoAffectChild(true);
				}
				checkTree1.addSelectionPath(tp);
				checkTree1.expandPath(tp);
				checkTree1.scrollPathToVisible(tp);
			}
		}
	}

	/**
	 * Find the Node for Check Tree
	 * 
	 * @param rootNode
	 * @param bridgeIndex
	 * @return CheckTreeNode
	 */
	public CheckTreeNode findNode(CheckTreeNode rootNode, int bridgeIndex) {
		// Only nodes whose user object is a Bridge are compared. The first match in depth-first
		// order is returned, or null when no bridge has that index.
		Enumeration e = rootNode.depthFirstEnumeration();
		while (e.hasMoreElements()) {
			CheckTreeNode chld = (CheckTreeNode) e.nextElement();
			if (chld.getUserObject() instanceof Bridge) {
				Bridge bridge = (Bridge) chld.getUserObject();
				if (bridge.getBridgeIndex() == bridgeIndex) {
					return chld;
				}
			}
		}
		return null;
	}

	/**
	 * Get System IGMP Snoop Status
	 * 
	 * @return the status, or -1 if the query failed
	 */
	public int getSysIgmpStatus() {
		// The -1 sentinel tells run and the result listener that the query failed; the error is
		// logged here and each caller decides what to show.
		Object obj = snmpUtil.queryValues(gsvIgmpSnoopStatusOid, SNMPUtil.QUERY_TYPE_SCALAR);
		if (obj == null) {
			logger.error(snmpUtil.getLastErrorString());
			return -1;
		}
		int igmpStatus = ((SnmpInt) obj).intValue();
		return igmpStatus;

	}

	/**
	 * Returns six groups, each a Vector of {SnmpOID, SnmpVar} pairs, in this order: rule row,
	 * sub-rule row, rule status, interface map row, relay enable, and the system IGMP status last.
	 * cfgIGMPSnooping may add a seventh group holding bridge sets.
	 */
	private Vector getEnableSysIGMPStatusOIDs(int ruleId, int subRuleId,
			int stageId, String mapInterface) {
		Vector group = new Vector();
		Vector oids = new Vector();
		Object[] o = null;

		Vector rule = new Vector();
		o = new Object[2];
		// All four varbinds of the rule group share the same ruleId index, so with RULE_ID 1 each
		// OID ends in ".1".
		o[0] = new SnmpOID(gsvGfltrRuleActionOid + ruleId); // MIB for Rule
		o[1] = new SnmpInt(4);
		rule.add(o);
		o = new Object[2];
		o[0] = new SnmpOID(gsvGfltrRuleDescriptionOid + ruleId); // MIB for Rule
		o[1] = new SnmpString("IGMP");
		rule.add(o);
		o = new Object[2];
		o[0] = new SnmpOID(gsvGfltrRuleStatsStatusOid + ruleId); // MIB for Rule
		o[1] = new SnmpInt(1);
		rule.add(o);
		o = new Object[2];
		o[0] = new SnmpOID(gsvGfltrRuleRowStatusOid + ruleId); // MIB for Rule
		o[1] = new SnmpInt(4);
		rule.add(o);
		oids.add(rule);

		Vector subRule = new Vector();
		o = new Object[2];
		// Sub-rule OIDs are indexed by rule then sub-rule, for example prefix + "1.1".
		o[0] = new SnmpOID(gsvGfltrIpSubruleProtoTypeFromOid + ruleId + "."
				+ subRuleId); // MIB for SubRule
		o[1] = new SnmpInt(2);
		subRule.add(o);
		o = new Object[2];
		o[0] = new SnmpOID(gsvGfltrIpSubruleDstPortCmpTypeOid + ruleId + "."
				+ subRuleId);
		o[1] = new SnmpInt(1);
		subRule.add(o);
		o = new Object[2];
		o[0] = new SnmpOID(gsvGfltrIpSubruleRowStatusOid + ruleId + "."
				+ subRuleId);
		o[1] = new SnmpInt(4);
		subRule.add(o);
		oids.add(subRule);

		Vector gfltrRuleStatus = new Vector();
		o = new Object[2];
		o[0] = new SnmpOID(gsvGfltrRuleStatusOid + ruleId);
		o[1] = new SnmpInt(1);
		gfltrRuleStatus.add(o);
		oids.add(gfltrRuleStatus);

		Vector gfltrIntfMap = new Vector();
		o = new Object[2];
		o[0] = new SnmpOID(gsvGfltrIntfMapRowStatusOid + mapInterface + "."
				+ stageId + "." + ruleId);
		o[1] = new SnmpInt(4);
		gfltrIntfMap.add(o);
		oids.add(gfltrIntfMap);

		// The relay enable scalar is set to ENABLE as part of this same sequence.
		Vector dhcpRelay = new Vector();
		o = new Object[2];
		o[0] = new SnmpOID(dhcpRelayGroupRelayEnableOid);
		o[1] = new SnmpInt(ENABLE);
		dhcpRelay.add(o);
		oids.add(dhcpRelay);

		Vector igmp = new Vector();
		o = new Object[2];
		o[0] = new SnmpOID(gsvIgmpSnoopStatusOid);
		o[1] = new SnmpInt(ENABLE);
		igmp.add(o);
		oids.add(igmp);
		return oids;
	}

	/**
	 * Returns five groups: the system IGMP status goes to DISABLE first, then the map row, rule
	 * status, sub-rule row and rule row follow, which reverses the order the enable builder uses
	 * for those rows.
	 */
	private Vector getDisableSysIGMPStatusOIDs(int ruleId, int subRuleId,
			int stageId, String mapInterface) {
		Vector group = new Vector();
		Vector oids = new Vector();
		Object[] o = null;

		Vector igmp = new Vector();
		o = new Object[2];
		o[0] = new SnmpOID(gsvIgmpSnoopStatusOid);
		o[1] = new SnmpInt(DISABLE);
		igmp.add(o);
		oids.add(igmp);

		Vector gfltrIntfMapRowStatus = new Vector();
		o = new Object[2];
		o[0] = new SnmpOID(gsvGfltrIntfMapRowStatusOid + mapInterface + "."
				+ stageId + "." + ruleId);
		o[1] = new SnmpInt(6);
		gfltrIntfMapRowStatus.add(o);
		oids.add(gfltrIntfMapRowStatus);

		Vector gfltrRuleStatus = new Vector();
		o = new Object[2];
		o[0] = new SnmpOID(gsvGfltrRuleStatusOid + ruleId);
		o[1] = new SnmpInt(2);
		gfltrRuleStatus.add(o);
		oids.add(gfltrRuleStatus);

		gfltrRuleStatus = new Vector();
		o = new Object[2];
		o[0] = new SnmpOID(gsvGfltrIpSubruleRowStatusOid + ruleId + "."
				+ subRuleId);
		o[1] = new SnmpInt(6);
		gfltrRuleStatus.add(o);
		oids.add(gfltrRuleStatus);

		gfltrRuleStatus = new Vector();
		o = new Object[2];
		o[0] = new SnmpOID(gsvGfltrRuleRowStatusOid + ruleId); // MIB for Rule
		o[1] = new SnmpInt(6);
		gfltrRuleStatus.add(o);
		oids.add(gfltrRuleStatus);
		return oids;
	}

	/**
	 * Builds set requests only for checked bridges whose current status or leave mode differs from
	 * the values chosen in the dialog. Each differing field gets its own varbind. The bridge index
	 * is recorded in cfgBridges, and refreshTable() uses that list after success. With no
	 * selection in either combo box no bridge values are sent.
	 */
	private Vector getBridgeIGMPCfgOids() {
		// The list is cleared even when the method returns early, so refreshTable never sees
		// bridges left from an earlier dialog run.
		if (cfgBridges == null) {
			cfgBridges = new Vector();
		} else {
			cfgBridges.clear();
		}
		if (portIgmpCb.getSelectedItem() == null || portLeaveModeCb.getSelectedItem() == null)
			return new Vector();
		int applyIgmpStatus = ((IGMPStatus) portIgmpCb.getSelectedItem())
				.getIGMPStatus();
		int applyLeaveMode = ((LeaveMode) portLeaveModeCb.getSelectedItem())
				.getLeaveMode();
		// Stored before the loop whether or not any bridge differs; refreshTable reads them only
		// for bridges listed in cfgBridges.
		newIgmpStatus = applyIgmpStatus;
		newLeaveMode = applyLeaveMode;
		Vector oids = new Vector();
		Vector selectedBridge = getSelectedBridge();
		Object[] o = null;
		int portIndex = -1;
		int bridgeIndex = -1;
		int igmpStatus = -1;
		int rowIndex = -1;
		int leaveMode = -1;
		for (Enumeration em = selectedBridge.elements(); em.hasMoreElements();) {
			Bridge selectedBridge_ = (Bridge) em.nextElement();
			bridgeIndex = 	selectedBridge_.getBridgeIndex();
			portIndex = selectedBridge_.getPortIndex();
			logger.debug("selected bridge: "+selectedBridge_+"; portIndex: "+portIndex+"; bridgeIndex: "+bridgeIndex);
			// Uses the linear lookup, so the bridge's row is found no matter how the table is
			// sorted. A bridge with no row gives -1, and the reads below then throw from
			// Vector.get.
			rowIndex = tableModel.findRowByBridgeIndex(bridgeIndex);
			logger.debug("selected rowIndex: "+rowIndex );
			igmpStatus = tableModel.getIgmpStatus(rowIndex);
			leaveMode = tableModel.getLeaveMode(rowIndex);
			// config only the bridges that differ from the applied values
			if (igmpStatus != applyIgmpStatus || leaveMode != applyLeaveMode) {
				cfgBridges.add(bridgeIndex + "");
				if (igmpStatus != applyIgmpStatus) {
					o = new Object[2];
					o[0] = new SnmpOID(gsvIgmpSnoopPortConfigStatusOid
							+ bridgeIndex);
					o[1] = new SnmpInt(applyIgmpStatus);
					oids.add(o);
				}

				// config Leave Mode except match
				if (leaveMode != applyLeaveMode) {
					o = new Object[2];
					o[0] = new SnmpOID(gsvIgmpSnoopPortConfigLeaveModeOid
							+ bridgeIndex);
					o[1] = new SnmpInt(applyLeaveMode);
					oids.add(o);
				}
			}
		}
		return oids;
	}

	/**
	 * Turns each group, a Vector of {oid, var} pairs, into an Object[2][] of parallel arrays:
	 * index 0 holds the SnmpOID array and index 1 the SnmpVar array. A group of four pairs becomes
	 * two arrays of length 4, and group order is kept.
	 */
	private static Vector covertResultVector(Vector v) {
		Vector resultVector = new Vector();

		for (int i = 0; i < v.size(); i++) {
			Vector o = (Vector) v.elementAt(i);
			int count = o.size();
			Object[][] resultObject = new Object[2][];
			resultObject[0] = new SnmpOID[count];
			resultObject[1] = new SnmpVar[count];
			for (int j = 0; j < count; j++) {
				Object[] tempObject = (Object[]) o.elementAt(j);
				resultObject[0][j] = (SnmpOID) tempObject[0];
				resultObject[1][j] = (SnmpVar) tempObject[1];
			}
			resultVector.add(resultObject);
		}
		return resultVector;
	}

	/**
	 * Collects the Bridge objects of all checked nodes in depth-first order. Checked nodes that
	 * carry no Bridge, such as the root, are skipped.
	 */
	public Vector getSelectedBridge() {
		Vector selectedBridge = new Vector();
		CheckTreeNode rootNode = (CheckTreeNode) checkTree1.getModel()
				.getRoot();
		Enumeration em = rootNode.depthFirstEnumeration();
		while (em.hasMoreElements()) {
			CheckTreeNode node = (CheckTreeNode) em.nextElement();
			String text = node.getText();
			if (node.isChecked()) {
				if (node.getUserObject() instanceof Bridge) {
					selectedBridge.add((Bridge) node.getUserObject());
				}
			}
		}
		return selectedBridge;

	}

	/**
	 * config Igmp Snooping
	 */

	public void cfgIGMPSnooping() {
		setBusyCursor();
		boolean needSet = false;
		// The current system state comes from the displayed text, not from a new query, so an
		// empty field counts as disabled.
		int dIgmp = deviceIgmpTF.getText().equals("Enable") ? ENABLE : DISABLE;

		int cIgmp = ((IGMPStatus) sysIgmpCb.getSelectedItem()).getIGMPStatus();
		// Clears earlier groups so that only the groups built below are sent.
		snmpUtil.resetGroupAttributes();
		Vector v = null;
		// Turning the system on sends the enable sequence and then the bridge group. Turning it
		// off sends the disable sequence and then the bridge group. With no system change, only a
		// non-empty bridge group is sent.
		if (dIgmp == DISABLE && cIgmp == ENABLE) {
			Vector configOID = null;
			Vector b1 = getEnableSysIGMPStatusOIDs(RULE_ID, SUB_RULE_ID,
					STAGE_ID, MAP_INTERFACE);
			configOID = getBridgeIGMPCfgOids();
			if (configOID != null && configOID.size() > 0) {
				b1.add(configOID);
			}
			v = covertResultVector(b1);
			needSet = true;
		} else if (dIgmp == ENABLE && cIgmp == DISABLE) {
			Vector configOID = null;
			Vector b1 = getDisableSysIGMPStatusOIDs(RULE_ID, SUB_RULE_ID,
					STAGE_ID, MAP_INTERFACE);
			configOID = getBridgeIGMPCfgOids();
			if (configOID != null && configOID.size() > 0) {
				b1.add(configOID);
			}
			v = covertResultVector(b1);
			needSet = true;
		} else {
			Vector configOID = null;
			Vector b1 = new Vector();
			configOID = getBridgeIGMPCfgOids();
			if (configOID != null && configOID.size() > 0) {
				b1.add(configOID);
				v = covertResultVector(b1);
				// When no bridge differs and the system status is unchanged, nothing is sent and
				// the cursor is restored in the else branch below.
				needSet = true;
			}
		}

		try {
			if (needSet) {
				snmpUtil.addGroupAttributes(v);
				// The result arrives later through IGMPSnoopingCfgResultListener, which restores
				// the normal cursor. If an exception is thrown here, the groups are discarded and
				// the cursor is restored at once.
				snmpUtil.setValues("ConfigureIGMPTask");
			} else
				setNormalCursor();
		} catch (Exception e) {
			e.printStackTrace();
			snmpUtil.resetGroupAttributes();
			setNormalCursor();
		}
	}

	/**
	 * Disables the buttons until the loader thread enables them again, and always reads from the
	 * device rather than the database.
	 */
	void RefreshBtn_actionPerformed(ActionEvent e) {
		setBtnState(false);
		jTable1.clearSelection();
		deviceIgmpTF.setText("");
		jTable1.revalidate();
		tableModel.setFromDB(false);
		tableModel.refresh();
	}

	/**
	 * Uses row 0 when nothing is selected, so the dialog still has values to preset.
	 */
	void cfgBtn_actionPerformed(ActionEvent e) {
		int currentIndex = jTable1.getSelectedRow();
		this.showCfgDialog(currentIndex >= 0 ? currentIndex : 0);
	}

	/**
	 * Modify becomes enabled only when a row is selected and Commit is enabled, which run sets
	 * after a successful load; a double click also opens the dialog for that row.
	 */
	void JTableDoubleClicked(MouseEvent e) {
		int currentIndex = jTable1.getSelectedRow();
		if ((currentIndex >= 0) && commitBtn.isEnabled()) {
			cfgBtn.setEnabled(true);
			if (e.getClickCount() >= 2) {
				this.showCfgDialog(currentIndex);
			}
		}
	}

	/**
	 * Only hides the dialog; tree checks and combo choices stay as they were for the next opening.
	 */
	void cancelBtn_actionPerformed(ActionEvent e) {
		cfgDlg.setVisible(false);
	}

	/**
	 * Hides the dialog before sending, so the modal showCfgDialog call returns; cfgIGMPSnooping
	 * then runs on the event thread.
	 */
	void okBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		jTable1.clearSelection();
		cfgDlg.setVisible(false);
		this.cfgIGMPSnooping();
	}

	void commitBtn_actionPerformed(ActionEvent e) {
		commit();
	}

	/**
	 * The new value must be a Boolean: true reloads everything through customInit, and false only
	 * disables the buttons.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		boolean b = ((Boolean) evt.getNewValue()).booleanValue();
		if (b) {
			customInit(null);
		} else {
			setBtnState(false);
		}
	}

	/**
	 * Keeps the dialog from shrinking below 600x420; for example, a resize to 500x500 becomes
	 * 600x500.
	 */
	void cfgDlg_componentResized(ComponentEvent e) {
		Component c = e.getComponent();
		c.setSize(new Dimension(c.getSize().width < 600 ? 600 : c.getSize().width, c
				.getSize().height < 420 ? 420 : c.getSize().height));
	}

	void treeSelection_valueChanged(TreeSelectionEvent e) {
	}

	/**
	 * Handles every result of the sets started in cfgIGMPSnooping and restores the cursor in all
	 * three branches.
	 */
	class IGMPSnoopingCfgResultListener implements ConfigResultListener {
		public void setResult(ConfigResultEvent cEvent) {
			Vector v = SNMPUtil.getConfigResult(cEvent);
			// On success the system status is re-queried, and only the rows named in cfgBridges
			// are updated, both in the table and in the database, without reloading from the
			// device.
			if (SNMPUtil.isConfigSuccess(v)) {
				int dIgmp = getSysIgmpStatus();
				if (dIgmp != -1) {
					deviceIgmpTF.setText(MibParams.translate("IGMP Snooping",
							dIgmp));
				} else {
					deviceIgmpTF.setText("");
				}
				tableModel.refreshTable();
			} else if (SNMPUtil.isTimeOut(v)) {
				SNMPUtil
						.showStatus(
								UIUtil.getWindow(jPanel1),
								"Configuration Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.",
								0);
			} else {
				// On any other failure the table is reloaded from the source currently chosen by
				// fromDb, and then the result is shown.
				tableModel.refresh();
				jTable1.revalidate();
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(jPanel1), v);
				setNormalCursor();
			}

			setNormalCursor();

		}

	}

	/**
	 * Checking a node also marks its parent, and unchecking marks its parent as not checked.
	 */
	public void cellSelected(CheckTreeNode node) {
		if (node.isChecked()) {
			node.setParentNodeChecked();
		} else
			node.setParentNodeNoChecked();

	}

	/**
	 * Enter triggers the action only when this button has focus and is enabled; the action is
	 * called with a null event, which it does not read. The four key handlers below follow the
	 * same pattern.
	 */
	public void RefreshBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (RefreshBtn.hasFocus()) {
				if (RefreshBtn.isEnabled()) {
					this.RefreshBtn_actionPerformed(null);
				}
			}
		}
	}

	public void cfgBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (cfgBtn.hasFocus()) {
				if (cfgBtn.isEnabled()) {
					this.cfgBtn_actionPerformed(null);
				}
			}
		}
	}

	public void commitBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (commitBtn.hasFocus()) {
				if (commitBtn.isEnabled()) {
					this.commitBtn_actionPerformed(null);
				}
			}
		}
	}

	public void okBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (okBtn.hasFocus()) {
				if (okBtn.isEnabled()) {
					this.okBtn_actionPerformed(null);
				}
			}
		}
	}

	public void cancelBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (cancelBtn.hasFocus()) {
				if (cancelBtn.isEnabled()) {
					cancelBtn_actionPerformed(null);
				}
			}
		}
	}

	/**
	 * One instance renders each header column and reuses itself as the returned component, so it
	 * resets its border, font, text and alignment on every call.
	 */
	static class TipHeaderCellRenderer extends JLabel implements
			TableCellRenderer {
		AbstractTableModel tableModel = null;
		private final IGMPSnoopingMgmt mgmt;

		public TipHeaderCellRenderer(IGMPSnoopingMgmt mgmt,
				AbstractTableModel model) {
			this.mgmt = mgmt;
			tableModel = model;
		}

		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			setFont(new Font("SansSerif", 0, 12));
			setText(value.toString());
			setHorizontalAlignment(SwingConstants.CENTER);
			// Tooltips come from the model's columnTipText by column index; column 4 has an empty
			// tip.
			if (tableModel instanceof IGMPSnoopingTableModel) {
				setToolTipText(((IGMPSnoopingTableModel) tableModel)
						.getColumnTipText(column));
			}
			return this;
		}
	}

	/**
	 * Each row in db is a Vector of [Port, PVC, IGMPStatus, LeaveMode, Integer bridge index], and
	 * the getters below read these fixed positions. Rows are filled by run on a separate thread,
	 * and the row count and cell reads synchronize on db.
	 */
	static class IGMPSnoopingTableModel extends AbstractTableModel implements
			Runnable, SortInterface {
		private String[] columnName;
		private String[] oidGroup = null;
		private String rootOid = ".1.3.6.1.4.1.3646.1300.8.1.8.2.1.2.";
		private Vector db = new Vector();
		private Thread thisThread = null;
		/**
		 * Chooses the source for the next run: true tries the database first, false goes straight
		 * to the device.
		 */
		private boolean fromDb = true;
		/**
		 * Column indexes that lt compares in order; set by sort(int[], boolean).
		 */
		int[] currSortColumn;
		private String[] columnTipText = null;

		private final IGMPSnoopingMgmt mgmt;

		public IGMPSnoopingTableModel(IGMPSnoopingMgmt mgmt) {
			this.mgmt = mgmt;
			columnName = new String[] { "Port ID", "VPI/VCI",
					"IGMP Snooping Status", "Leave Mode", "Bridge Index" };

			columnTipText = new String[] {
					"The port index",
					"The pvc",
					"This object specifies whether or not IGMP Snooping is to be enabled on the port",
					"This object specifies Igmp Snooping Leave message processing mode for the port",
					"" };
			// The order matters: getDataFromDevice reads the reply's index 0 as the status and
			// index 1 as the leave mode.
			oidGroup = new String[] { gsvIgmpSnoopPortConfigStatusOid,
					gsvIgmpSnoopPortConfigLeaveModeOid };
		}

		public String getColumnTipText(int index) {
			return (columnTipText[index]);
		}

		public int getPortIndex(int row) {
			return ((Port) ((Vector) db.get(row)).get(0)).getIndex();
		}

		public int getBridgeIndex(int row) {
			return ((Integer) ((Vector) db.get(row)).get(4)).intValue();
		}

		public int getVpi(int row) {
			return ((PVC) ((Vector) db.get(row)).get(1)).getVpi();
		}

		public int getVci(int row) {
			return ((PVC) ((Vector) db.get(row)).get(1)).getVci();
		}

		public int getIgmpStatus(int row) {
			return ((IGMPStatus) ((Vector) db.get(row)).get(2)).getIGMPStatus();
		}
		
		public int getLeaveMode(int row) {
			return ((LeaveMode) ((Vector) db.get(row)).get(3)).getLeaveMode();
		}

		public void setFromDB(boolean fromDb) {
			this.fromDb = fromDb;
		}

		public int getRowCount() {
			int size = 0;
			synchronized (db) {
				size = db.size();
			}
			return size;
		}

		public int getColumnCount() {
			return columnName.length;
		}

		public Object getValueAt(int row, int col) {
			Object value = null;
			synchronized (db) {
				value = ((Vector) db.get(row)).get(col);
			}
			return value;
		}

		/**
		 * Does not lock db and fires no event; refreshTable calls fireTableDataChanged after all
		 * of its updates.
		 */
		public void setValueAt(Object value, int row, int col) {
			((Vector) db.get(row)).set(col, value);
		}

		/**
		 * Every column reports String.class, since columnName holds Strings.
		 */
		public Class getColumnClass(int col) {
			return columnName[col].getClass();
		}

		public String getColumnName(int col) {
			return columnName[col];
		}

		/**
		 * Empties the rows under the lock and starts a new loader thread, which fills them again.
		 */
		public void refresh() {
			synchronized (db) {
				db.clear();
			}
			start();
		}

		/**
		 * Linear scan that returns the first row with this bridge index, or -1 when there is none.
		 */
		public int findRowByBridgeIndex(int bridgeIndex) {
			int rows = getRowCount();
			int rowIndex=-1;
			for(int i=0;i< rows; i++){
				if(bridgeIndex==getBridgeIndex(i)){
					rowIndex = i;
					break;
				}
			}
			return rowIndex;
		}

		/**
		 * Ports above 48 are looked for only in rows 0 and 1. Other ports use the binary search
		 * over rows 1 to the last row, which assumes rows are sorted by port and then by bridge
		 * index, as run leaves them.
		 */
		public int findRowByBridgeIndex(int portIndex, int bridgeIndex) {
			int rowIndex = -1;
			if (portIndex > 48) {
				rowIndex = findRowWhenSamePortIndex(0, 1, portIndex,
						bridgeIndex);
			} else {
				rowIndex = findRowByBridgeIndex(1, getRowCount()-1, portIndex,
						bridgeIndex);
			}
			return rowIndex;
		}

		/**
		 * Halves the range by port index. Once the port matches, it searches at most 7 rows away
		 * from mid. For example, with a middle row at the same port and bridge 20, a search for
		 * bridge 18 continues in rows max(left, mid-7) to mid-1.
		 */
		public int findRowByBridgeIndex(int left, int right, int portIndex, int bridgeIndex) {
			if (left > right) {
				return -1;
			}
			int mid = (left + right) / 2;
			int midBridge = getBridgeIndex(mid);
			int midPort = getPortIndex(mid);
			if (midPort < portIndex) {
				return findRowByBridgeIndex(mid + 1, right, portIndex, bridgeIndex);
			} else if (midPort > portIndex) {
				return findRowByBridgeIndex(left, mid - 1, portIndex, bridgeIndex);
			} else {
				if (midBridge == bridgeIndex) {
					return mid;
				} else if (midBridge > bridgeIndex) {
					return findRowByBridgeIndex(Math.max(left, mid - 7), mid - 1,
							portIndex, bridgeIndex);
				} else {
					return findRowByBridgeIndex(mid + 1, Math
							.min(right, mid + 7), portIndex, bridgeIndex);
				}
			}
		}

		/**
		 * Checks rows start to end inclusive and returns the first row matching both the port and
		 * the bridge, or -1.
		 */
		private int findRowWhenSamePortIndex(int start, int end,
				int portIndex, int bridgeIndex) {
			int i, currBridgeIndex;
			for (i = start; i <= end; i++) {
				currBridgeIndex = getBridgeIndex(i);
				if (getPortIndex(i) == portIndex
						&& currBridgeIndex == bridgeIndex)
					return i;
			}
			return -1;
		}

		/**
		 * A loader that is still running is stopped before a new one starts, so only one thread
		 * fills db at a time.
		 */
		public void start() {
			if (thisThread != null && thisThread.isAlive()) {
				thisThread.stop();
			}
			thisThread = null;
			thisThread = new Thread(this);
			thisThread.start();
		}

		/**
		 * Loads from the database when fromDb is set, then always queries the system status. If
		 * that query fails, it shows a message and returns with only Refresh enabled. The device
		 * is read only when the database load was skipped or failed.
		 */
		public void run() {
			mgmt.setBusyCursor();
			int dIgmp = -1;
			boolean loadedFromDB = false;

			if (fromDb) {
				loadedFromDB = getDataFromDB();
				if (loadedFromDB == true) {
					// Sorts by Port and then by bridge index, so the tree and the table both
					// follow that order.
					mgmt.tableModel.sort(new int[] { 0, 4 }, true);
					mgmt.jTable1.updateUI();
					clearTree();
					initTree();
					mgmt.checkTree1.updateUI();
					mgmt.setBtnState(true);
				}
			}

			dIgmp = mgmt.getSysIgmpStatus();
			if (dIgmp == -1) {
				// error code 22 is a timeout
				if (mgmt.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(
									UIUtil.getWindow(mgmt.jPanel1),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
				} else {
					SNMPUtil.showStatus(UIUtil.getWindow(mgmt.jPanel1),
							"Query Result", mgmt.snmpUtil.getLastErrorString(),
							0);
				}

				mgmt.setBtnState(false);
				mgmt.RefreshBtn.setEnabled(true);
				mgmt.deviceIgmpTF.setText("");
				mgmt.setNormalCursor();
				return;
			}

			mgmt.deviceIgmpTF.setText(MibParams.translate("IGMP Snooping", dIgmp));
			if (loadedFromDB == false) {
				boolean loadedFromDevice = getDataFromDevice();
				if (loadedFromDevice) {
					mgmt.tableModel.sort(new int[] { 0, 4 }, true);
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
		 * Sets both the new status and the new leave mode on the rows of bridges that were sent.
		 * The other value already equaled the applied one, because a bridge is listed only when at
		 * least one differed.
		 */
		private void refreshTable() {
			for (int i = 0; i < mgmt.jTable1.getRowCount(); i++) {
				int bridgeIndex = mgmt.tableModel.getBridgeIndex(i);
				if (mgmt.cfgBridges
						.contains(bridgeIndex + "")) {
					mgmt.tableModel.setValueAt(new IGMPStatus(
							mgmt.newIgmpStatus), i, 2);
					mgmt.tableModel.setValueAt(new LeaveMode(
							mgmt.newLeaveMode), i, 3);
					try {
						// The key is device type, device name and bridge index joined by tabs, for
						// example "3\tNE1\t12". Missing records are skipped, and failures are
						// printed and logged.
						String key = mgmt.deviceType + "\t" + mgmt.currentManagedObject + "\t"
								+ bridgeIndex;
						AMAIGMPSnooping dbObj = (AMAIGMPSnooping) userDbApi
								.getObject(key, mgmt.tableName);
						if (dbObj != null) {
							dbObj.setIgmpStatus(mgmt.newIgmpStatus);
							dbObj.setLeaveMode(mgmt.newLeaveMode);
							userDbApi.updateObject(dbObj, key);
						}

					} catch (Exception e) {
						e.printStackTrace();
						mgmt.logger.fatal(e);
					}
				}
			}
			mgmt.tableModel.fireTableDataChanged();
		}

		/**
		 * Deletes every AMAIGMPSnooping record for this device name and type before a device load
		 * writes fresh ones.
		 */
		public void clearDbTable() {
			try {
				Properties c_properties = new Properties();
				c_properties.setProperty("deviceName", mgmt.currentManagedObject);
				c_properties.setProperty("deviceType", String.valueOf(mgmt.deviceType));
				Vector dbVectorObject = new Vector();
				dbVectorObject = userDbApi.getObjects(mgmt.tableName, c_properties);
				if (dbVectorObject == null || dbVectorObject.size() == 0) {
					return;
				}
				AMAIGMPSnooping existDb = null;
				for (int i = 0; i < dbVectorObject.size(); i++) {
					existDb = (AMAIGMPSnooping) dbVectorObject.elementAt(i);
					userDbApi.deleteObject(existDb, existDb.getKey());
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		public void clearTree() {
			CheckTreeNode rootNode = (CheckTreeNode) mgmt.checkTree1.getModel()
					.getRoot();
			rootNode.removeAllChildren();
		}

		/**
		 * Adds one tree node per collected Bridge through the tree model; clearTree must run
		 * first, or the nodes are added twice.
		 */
		public void initTree() {
			CheckTreeNode rootNode = (CheckTreeNode) mgmt.checkTree1.getModel()
					.getRoot();
			for (int i = 0; i < mgmt.bridgesCreated.size(); i++) {
				mgmt.checkTreeModel.addBridgeNode((Bridge) mgmt.bridgesCreated
						.elementAt(i));
			}
		}

		/**
		 * Filters the records by device name only. It returns false when the storage API is null,
		 * when no records exist, or on any exception, so that run falls back to the device. db
		 * itself is not cleared here; refresh clears it before the thread starts.
		 */
		public boolean getDataFromDB() {
			Vector dbVectorObject = new Vector();
			if (userDbApi == null)
				return false;
			if (mgmt.bridgesCreated.size() > 0) {
				mgmt.bridgesCreated.removeAllElements();
			}
			dbVectorObject.clear();
			Properties c_properties = new Properties();
			c_properties.setProperty("deviceName", mgmt.currentManagedObject);
			try {
				dbVectorObject = userDbApi.getObjects(mgmt.tableName, c_properties);
				if (dbVectorObject == null || dbVectorObject.size() == 0) {
					return false;
				}
				AMAIGMPSnooping existDb = null;
				Vector vv = null;
				int bridgeIndex = -1;
				int portIndex = -1;
				for (int i = 0; i < dbVectorObject.size(); i++) {
					existDb = (AMAIGMPSnooping) dbVectorObject.elementAt(i);
					vv = new Vector();
					portIndex = existDb.getPortIndex();
					bridgeIndex = existDb.getBridgeId();
					vv.addElement(new Port(portIndex));
					vv.addElement(new PVC(existDb.getVpi(), existDb.getVci()));
					
					vv.addElement(new IGMPStatus(existDb.getIgmpStatus()));
					vv.addElement(new LeaveMode(existDb.getLeaveMode()));
					vv.addElement(new Integer(bridgeIndex));
					db.addElement(vv);
					mgmt.jTable1.revalidate();

					Bridge bridge = new Bridge(portIndex, bridgeIndex, existDb
							.getVpi(), existDb.getVci());
					// Bridges already collected, as judged by Vector.contains, are not added to
					// the tree list again.
					if (!mgmt.bridgesCreated.contains(bridge)) {
						mgmt.bridgesCreated.addElement(bridge);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}

			return true;
		}

		/**
		 * Builds one record from the given values and stores it under the record's own key; a
		 * failed add is only printed.
		 */
		private void saveIGMPSnooping2DB(int deviceType, String deviceName,
				int portIndex, int vpi, int vci, int bridgeId, int igmpStatus,
				int leaveMode) {
			AMAIGMPSnooping adb = new AMAIGMPSnooping();
			adb.setDeviceType(deviceType);
			adb.setDeviceName(deviceName);
			adb.setPortIndex(portIndex);
			adb.setVpi(vpi);
			adb.setVci(vci);
			adb.setBridgeId(bridgeId);
			adb.setIgmpStatus(igmpStatus);
			adb.setLeaveMode(leaveMode);
			String key = adb.getKey();
			try {
				userDbApi.addObject(adb, key);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		/**
		 * Clears this device's refresh flag and its stored rows, then queries status and leave
		 * mode for every bridge in the stored PVC records and for two fixed bridges. Each answer
		 * becomes a table row, a tree bridge and a new database record.
		 */
		public boolean getDataFromDevice() {
			try {
				Properties c_properties = new Properties();
				c_properties.setProperty("neName", mgmt.currentManagedObject);
				c_properties.setProperty("neType", String.valueOf(mgmt.deviceType));
				Enumeration enumeration = userDbApi.getObjects("AMAPVCRefresh",
						c_properties).elements();

				while (enumeration.hasMoreElements()) {
					AMAPVCRefresh pvcrefresh = (AMAPVCRefresh) enumeration
							.nextElement();
					String table = pvcrefresh.getTableName();
					if (table.equals("AMAIGMPSnooping")) {
						// The flag is cleared before the query starts, so the next customInit
						// reads from the database even if this load stops early.
						pvcrefresh.setNeedRefresh(0);
						userDbApi.updateObject(pvcrefresh, pvcrefresh.getKey());
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			clearDbTable();
			if (mgmt.bridgesCreated.size() > 0) {
				mgmt.bridgesCreated.removeAllElements();
			}

			Vector pvcVectorObject = new Vector();

			Properties c_properties = new Properties();
			c_properties.setProperty("neName", mgmt.currentManagedObject);
			c_properties.setProperty("neType", String.valueOf(mgmt.deviceType));
			try {
				pvcVectorObject = userDbApi.getObjects("AMAPVC", c_properties);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// With no PVC records, the method shows a hint and returns true, so run still enables
			// the buttons with an empty table.
			if (pvcVectorObject == null || pvcVectorObject.size() == 0) {
				SNMPUtil
						.showStatus(UIUtil.getWindow(mgmt.jPanel1),
								"Information", "Please refresh pvc first.", 0);
				return true;
			}

			Vector aIgmpStatusOids = null;

			int vpi = -1;
			int vci = -1;
			int portIndex = -1;
			int bridgeIndex = -1;
			int igmpStatus = -1;
			int leaveMode = -1;

			AMAPVC pvcobj = null;
			Object[] objs = null;
			for (int i = 0; i < pvcVectorObject.size(); i++) {
				pvcobj = (AMAPVC) pvcVectorObject.elementAt(i);
				portIndex = pvcobj.getPortIndex();
				bridgeIndex = pvcobj.getBridgeIndex();
				vpi = pvcobj.getVpi();
				vci = pvcobj.getVci();
				SnmpOID[] oids = new SnmpOID[oidGroup.length];
				for (int j = 0; j < oidGroup.length; j++) {
					oids[j] = new SnmpOID(oidGroup[j] + bridgeIndex);
				}

				objs = (SnmpVar[]) mgmt.snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
				// A timeout ends the whole load and returns false, keeping the rows and records
				// already added; any other error skips only this bridge.
				if (objs == null) {
					// error code 22 is a timeout
					if (mgmt.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil
								.showStatus(
										UIUtil
												.getWindow(mgmt.jPanel1),
										"Query Result",
										"Time out. Maybe device is unreachable or SNMP community is read only.",
										0);
						return false;
					}

					continue;
				}

				// Both replies are expected to be SnmpInt values; any other type makes this cast
				// throw.
				igmpStatus = ((SnmpInt) objs[0]).intValue();
				leaveMode = ((SnmpInt) objs[1]).intValue();
				Vector v = new Vector();
				v.add(new Port(portIndex));
				v.add(new PVC(vpi, vci));
				v.add(new IGMPStatus(igmpStatus));
				v.add(new LeaveMode(leaveMode));
				v.add(new Integer(bridgeIndex));
				db.add(v);
				mgmt.jTable1.revalidate();

				Bridge bridge = new Bridge(portIndex, bridgeIndex, vpi, vci);
				mgmt.bridgesCreated.addElement(bridge);

				saveIGMPSnooping2DB(mgmt.deviceType, mgmt.currentManagedObject,
						portIndex, vpi, vci, bridgeIndex, igmpStatus, leaveMode);
			}
			
			// bridges 385 and 386 belong to ports 49 and 50
			for(int bdgIndex=385; bdgIndex<=386; bdgIndex++){
				int iPortIndex=bdgIndex==385 ? 49:50;
				// These rows have no PVC record, so their VPI and VCI are stored as 0.
				vpi = 0;
				vci = 0;
				SnmpOID[] oids = new SnmpOID[oidGroup.length];
				for (int j = 0; j < oidGroup.length; j++) {
					oids[j] = new SnmpOID(oidGroup[j] + bdgIndex);
				}

				objs = (SnmpVar[]) mgmt.snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
				if (objs == null) {
					if (mgmt.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil
								.showStatus(
										UIUtil
												.getWindow(mgmt.jPanel1),
										"Query Result",
										"Time out. Maybe device is unreachable or SNMP community is read only.",
										0);
						return false;
					}

					continue;
				}

				igmpStatus = ((SnmpInt) objs[0]).intValue();
				leaveMode = ((SnmpInt) objs[1]).intValue();
				Vector v = new Vector();
				v.add(new Port(iPortIndex));
				v.add(new PVC(vpi, vci));
				v.add(new IGMPStatus(igmpStatus));
				v.add(new LeaveMode(leaveMode));
				v.add(new Integer(bdgIndex));
				db.add(v);
				mgmt.jTable1.revalidate();

				Bridge bridge = new Bridge(iPortIndex, bdgIndex, vpi, vci);
				mgmt.bridgesCreated.addElement(bridge);

				saveIGMPSnooping2DB(mgmt.deviceType, mgmt.currentManagedObject,
						iPortIndex, vpi, vci, bdgIndex, igmpStatus, leaveMode);
			}
			return true;
		}

		/**
		 * Sort works on row positions: each element is its index, which lt and swap then use.
		 */
		public Object elementAt(int index) {
			return new Integer(index);
		}

		/**
		 * Compares two rows column by column in currSortColumn order, and the first difference
		 * decides. With {0, 4}, rows with equal ports are ordered by bridge index; fully equal
		 * rows give false.
		 */
		public boolean lt(Object o1, Object o2) {
			Integer c1 = (Integer) o1;
			Integer c2 = (Integer) o2;
			int cp;
			int i;
			if (currSortColumn != null) {
				for (i = 0; i < currSortColumn.length; i++) {
					cp = ((Comparable) getValueAt(c1, currSortColumn[i]))
							.compareTo(((Comparable) getValueAt(c2,
									currSortColumn[i])));
					if (cp > 0) {
						return false;
					} else if (cp < 0)
						return true;
				}
			}
			return false;
		}

		/**
		 * The asc flag is ignored and the order is always ascending. An empty table passes a right
		 * bound of -1.
		 */
		public void sort(int[] c, boolean asc) {
			currSortColumn = c;
			Sort.quickSort(this, 0, getRowCount() - 1);
		}

		public void sort(int c, boolean asc) {

		}

		/**
		 * Swaps two rows in place and fires an update event for both positions.
		 */
		public void swap(int a, int b) {
			Vector v = db;
			Object o1 = v.get(a);
			Object t = v.get(b);
			v.set(b, o1);
			v.set(a, t);
			fireTableRowsUpdated(a, a);
			fireTableRowsUpdated(b, b);
		}
	}

}
