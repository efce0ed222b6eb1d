/*
 * Lists MVR channels read from a device over SNMP, one table row per channel with its multicast
 * VLAN ID and group IP, and lets the user add and delete channels and edit the bridges of a
 * channel. customInit must run first: it builds the table, the two modal dialogs, the check tree
 * and the SNMPUtil that carries every query and set. Table loads run on a background thread
 * through run(). Each configuration step sets CONFIG_ACTION, wait and error, sends a set, then
 * polls waitForResponce until setResult, called back by SNMPUtil, clears wait or raises error.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.IpCheck;
import com.evderel.ems.ipdslam.client.ama.ama10x1sd.util.AMA10x1SD_ChassicConstants;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.EoaBridge;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.SecurityTreeModel;
import com.evderel.ems.ipdslam.client.common.checktree.CheckCellSelectedListener;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTree;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeCellEditor;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpAskeyBits;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.TreePath;

/**
 * Main panel holding the channel table and its Refresh, Add, Delete and View buttons. It
 * implements CustomInterface through setProperties, customInit and destroy. As
 * ConfigResultListener it receives set outcomes in setResult, and as CheckCellSelectedListener it
 * keeps parent checks in step in the view dialog's tree.
 */
public class MVR_Channel_Screen extends JPanel
	implements
		CustomInterface,
		Runnable,
		ConfigResultListener,
		CheckCellSelectedListener {

	/**
	 * Label of the set now in flight. setResult matches its ending to decide whether to refresh
	 * the table or stay silent on failure, so it is assigned before each setValues call.
	 */
	private String CONFIG_ACTION = "";
	/**
	 * Handshake flags between the handler blocked in waitForResponce and setResult. wait stays
	 * true until a success arrives, and error turns true on a failure. Both are reset before every
	 * set.
	 */
	boolean wait = true;
	boolean error = false;

	CheckTree checkTree1 = new CheckTree();
	/**
	 * Root of the port tree; refreshViewDlg reassigns it from the tree model.
	 */
	CheckTreeNode rootNode;

	/**
	 * Model that turns Bridge objects into tree nodes through addBridgeNode.
	 */
	SecurityTreeModel checkTreeModel;

	Properties props = null;
	/**
	 * Holds the properties given to setProperties. customInit hands it to SNMPUtil, and
	 * getEoaBridge reads ManagedObjectName from it.
	 */
	private ParameterObject po = new ParameterObject();

	private Applet applet = null;
	/**
	 * Created in init, so every handler that queries or sets needs customInit to have run.
	 */
	private SNMPUtil miniDslamUtil = null;
	/**
	 * Newest background query thread, kept so stopQueryThread can interrupt it.
	 */
	private Thread queryThread = null;
	private JDialog cfgDlg = null;
	private JDialog viewDlg = null;

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(0, Color.white,
			new Color(148, 145, 140));
	JButton addBtn = new JButton();
	JButton refreshBtn = new JButton();
	JButton deleteBtn = new JButton();
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	/**
	 * Column 0 holds the VLAN ID and column 1 the dotted group IP. The add, delete, view and
	 * modify paths read these columns by index.
	 */
	MultiColorTable jTable1 = new MultiColorTable();
	JPanel cfgPanel = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JButton okBtn = new JButton();
	JButton cancelBtn = new JButton();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	/**
	 * VLAN ID entry of the add dialog; add() parses its value as an int.
	 */
	NumberJSpinner jSpinner1 = new NumberJSpinner(1, 1, 4095, 1, "");
	CustomIPAddressField customIPAddressField1 = new CustomIPAddressField();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JPanel viewPanel = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	JButton applyBtn = new JButton();
	JButton refreshBtn0 = new JButton();
	JButton cancelBtn0 = new JButton();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	/**
	 * Read-only fields of the view dialog holding the group IP (jTextField1) and VLAN ID
	 * (jTextField2) of the channel being viewed. The dialog's Refresh and OK read them back
	 * instead of the table selection.
	 */
	JTextField jTextField1 = new JTextField();
	JTextField jTextField2 = new JTextField();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	BorderLayout borderLayout5 = new BorderLayout();
	JScrollPane jScrollPane2 = new JScrollPane();
	JButton viewBtn = new JButton();

	public MVR_Channel_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps the applet for the SNMPUtil that init creates; like the no-argument form, it only
	 * builds the widgets.
	 */
	public MVR_Channel_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Standalone launcher that shows the panel in a frame; close operation 3 is
	 * JFrame.EXIT_ON_CLOSE.
	 */
	public static void main(String[] args) {
		JFrame jf = new JFrame();
		jf.setSize(400, 360);
		MVR_Channel_Screen screen = new MVR_Channel_Screen();
		jf.getContentPane().add(screen);
		jf.setDefaultCloseOperation(3);
		jf.setVisible(true);
		jf.show();
		SNMPUtil.initForTest(screen);
	}

	/**
	 * Lays out three areas: the main panel (table over the button row), cfgPanel for the add
	 * dialog (VLAN spinner and group IP field over OK/Cancel) and viewPanel for the view dialog
	 * (read-only fields, port tree, Refresh/OK/Cancel). initDlg places the last two into their
	 * dialogs later.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(borderLayout2);
		jPanel2.setBorder(border1);
		addBtn.setText("Add");
		addBtn.addActionListener(new MVR_Channel_Screen_addBtn_actionAdapter(
				this));
		refreshBtn.setText("Refresh");
		refreshBtn
				.addActionListener(new MVR_Channel_Screen_refreshBtn_actionAdapter(
						this));
		deleteBtn.setText("Delete");
		deleteBtn
				.addActionListener(new MVR_Channel_Screen_deleteBtn_actionAdapter(
						this));
		cfgPanel.setLayout(borderLayout3);
		jPanel3.setBorder(border1);
		jPanel3.setLayout(gridBagLayout1);
		jPanel4.setBorder(border1);
		okBtn.setText("OK");
		okBtn.addActionListener(new MVR_Channel_Screen_okBtn_actionAdapter(
				this));
		cancelBtn.setText("Cancel");
		cancelBtn
				.addActionListener(new MVR_Channel_Screen_cancelBtn_actionAdapter(
						this));
		jLabel1.setText("Multicast VLAN ID:");
		jLabel2.setText("Group IP:");
		jSpinner1.setPreferredSize(new Dimension(150, 22));
		viewPanel.setLayout(borderLayout4);
		jPanel5.setBorder(border1);
		jPanel5.setLayout(borderLayout5);
		jPanel6.setBorder(border1);
		jPanel6.setPreferredSize(new Dimension(1, 100));
		jPanel6.setLayout(gridBagLayout2);
		jPanel7.setBorder(border1);
		applyBtn.setText("OK");
		applyBtn
				.addActionListener(new MVR_Channel_Screen_applyBtn_actionAdapter(
						this));
		refreshBtn0.setText("Refresh");
		refreshBtn0
				.addActionListener(new MVR_Channel_Screen_refreshBtn0_actionAdapter(
						this));
		cancelBtn0.setText("Cancel");
		cancelBtn0
				.addActionListener(new MVR_Channel_Screen_cancelBtn0_actionAdapter(
						this));
		jLabel3.setText("Group IP:");
		jLabel4.setText("Multicast Vlan ID:");
		jTextField1.setPreferredSize(new Dimension(150, 22));
		jTextField1.setEditable(false);
		jTextField1.setText("");
		jTextField2.setEditable(false);
		jTextField2.setText("");
		viewBtn.setText("View");
		viewBtn
				.addActionListener(new MVR_Channel_Screen_viewBtn_actionAdapter(
						this));
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn);
		jPanel2.add(addBtn);
		jPanel2.add(deleteBtn);
		jPanel2.add(viewBtn);
		cfgPanel.add(jPanel3, BorderLayout.CENTER);
		cfgPanel.add(jPanel4, BorderLayout.SOUTH);
		jPanel4.add(okBtn);
		jPanel4.add(cancelBtn);
		jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						37, 30, 0, 0), 0, 0));
		jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						32, 30, 52, 45), 0, 0));
		jPanel3.add(jSpinner1, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(37, 12, 0, 37), 0, 0));
		jPanel3.add(customIPAddressField1,
				new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
						GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
						new Insets(29, 14, 52, 37), -116, -27));
		viewPanel.add(jPanel5, BorderLayout.CENTER);
		jPanel5.add(jScrollPane2, BorderLayout.CENTER);
		jScrollPane2.getViewport().add(checkTree1);
		viewPanel.add(jPanel6, BorderLayout.NORTH);
		viewPanel.add(jPanel7, BorderLayout.SOUTH);
		jPanel7.add(refreshBtn0);
		jPanel7.add(applyBtn);
		jPanel7.add(cancelBtn0);
		jPanel6.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						22, 50, 0, 38), 0, 0));
		jPanel6.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						19, 50, 17, 0), 0, 0));
		jPanel6.add(jTextField2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(16, 8, 17, 100), 144, 0));
		jPanel6.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(22, 8, 0, 100), 0, 0));
	}

	/**
	 * Reloads the table on the query thread. Buttons are disabled and rows cleared first, then
	 * column .5 of the channel table is walked and each returned row becomes one table row. Every
	 * exit path, including a query failure or an exception, re-enables the buttons and restores
	 * the cursor.
	 */
	public void run() {
		setBusyCursor();
		setBtnState(false);
		clearScreen();
		// Only column .5 (the VLAN ID) is walked; the group IP is recovered from each row's OID
		// index rather than read as a value.
		String[] oids = {".1.3.6.1.4.1.3646.1300.8.1.8.5.1.5"};
		Object result = null;
		try {
			result = miniDslamUtil.queryValues(oids, null, 6);
			if (result == null || result instanceof SnmpNull) {
				int err_code = miniDslamUtil.getLastErrorCode();
				// 22 is the error code this screen reports as a timeout. Other failures show the
				// library's error string when it has one, and nothing otherwise.
				if (err_code == 22) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
									0);
				} else {
					if (miniDslamUtil.getLastErrorString() != null) {
						SNMPUtil.showStatus(UIUtil.getFrame(this),
								"Query Result",
								miniDslamUtil.getLastErrorString(),
								0);
					}
				}
				setNormalCursor();
				setBtnState(true);
				return;
			}
			SnmpVarBind[][] vbtable = (SnmpVarBind[][]) result;
			if (vbtable != null) {
				if (vbtable.length > 0) {
					for (int index = 0; index < vbtable.length; index++) {
						String value[] = new String[2];
						// The index is the four IP octets followed by five zeros. For an OID
						// ending ...5.1.5.239.1.1.1.0.0.0.0.0 the octets sit at length-9 to
						// length-6, so the row shows 239.1.1.1.
						int[] vbitem = vbtable[index][0].getObjectID()
								.toIntArray();
						value[0] = vbtable[index][0].getVariable().toString();
						// the group IP is part of the row index in the OID
						value[1] = vbitem[vbitem.length - 9] + "."
								+ vbitem[vbitem.length - 8] + "."
								+ vbitem[vbitem.length - 7] + "."
								+ vbitem[vbitem.length - 6];
						((DefaultTableModel)jTable1.getModel()).addRow(value);						
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		setNormalCursor();
		setBtnState(true);
	}

	/**
	 * Called with the outcome of each setValues. Success clears wait, and for the channel add and
	 * delete steps it also restarts the table query; static VLAN steps and modify do not refresh.
	 * Failure raises error so that waitForResponce returns false. A failed static VLAN step only
	 * restores the buttons and shows no message. Other failures show a timeout notice or the
	 * per-variable result, then restore the buttons.
	 */
	public void setResult(ConfigResultEvent result) {
		Vector errorVector = SNMPUtil.getConfigResult(result);
		if (SNMPUtil.isConfigSuccess(errorVector)) {
			wait = false;
			// "Add MVR Channel Static VLAN" does not end with "Add MVR Channel", so the static
			// VLAN steps fall outside this test.
			if (CONFIG_ACTION.endsWith("Add MVR Channel")
					|| CONFIG_ACTION.endsWith("Delete MVR Channel")) {
				startQueryThread();
			}
			return;
		}
		error = true;
		if (CONFIG_ACTION.endsWith("Add MVR Channel Static VLAN")
				|| CONFIG_ACTION.endsWith("Delete MVR Channel Static VLAN")) {
			setBtnState(true);
			setNormalCursor();
			return;
		}

		if (SNMPUtil.isTimeOut(errorVector)) {
			SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
					"Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
					0);
		} else {
			SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), errorVector);
		}

		setBtnState(true);
		setNormalCursor();
	}

	/**
	 * Stores the element's properties. The same ParameterObject is later passed to SNMPUtil and
	 * read by getEoaBridge.
	 */
	public void setProperties(Properties ps) {
		props = ps;
		po.setParameters(props);
	}

	/**
	 * Installs a read-only model with the two columns that run() fills, in that order.
	 */
	void initTable() {
		jTable1.setModel(new DefaultTableModel(){
			public boolean isCellEditable(int row, int col){
				return false;
			}
		});
		DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
		model.addColumn("Multicast VLAN ID");
		model.addColumn("Group IP");
	}

	/**
	 * Order matters here. The table model must exist before any query fills it, and initDlg needs
	 * both dialogs. SNMPUtil is created last and registers this panel so that setResult receives
	 * set outcomes.
	 */
	private void init() {
		initTable();

		cfgDlg = new JDialog(UIUtil.getFrame(this), "Add MVR Channel");
		viewDlg = new JDialog(UIUtil.getFrame(this), "MVR VLAN View");
		initDlg();
		initCheckTree();
		UIUtil.setAllComponentFont(this);
		UIUtil.setAllComponentFont(cfgPanel);
		UIUtil.setAllComponentFont(viewPanel);

		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}

	/**
	 * The root is the only node until rebuildTree adds bridges. The cast requires the tree's
	 * editor to be a CheckTreeCellEditor so that clicking a cell reaches cellSelected.
	 */
	private void initCheckTree() {
		rootNode = new CheckTreeNode("Port List", true, false);
		checkTreeModel = new SecurityTreeModel(rootNode);
		checkTree1.setRootVisible(true);
		((CheckTreeCellEditor) checkTree1.getCellEditor())
				.addCellSelectListner(this);
		checkTree1.setModel(checkTreeModel);
	}

	/**
	 * Both dialogs are modal, so setVisible(true) blocks the caller until the dialog is hidden
	 * again.
	 */
	void initDlg() {
		viewDlg.getContentPane().add(viewPanel);
		viewDlg.setModal(true);
		viewDlg.setSize(400, 500);
		viewDlg.setResizable(false);
		UIUtil.centerWindow(viewDlg);

		cfgDlg.getContentPane().add(cfgPanel);
		cfgDlg.setModal(true);
		cfgDlg.setSize(350, 250);
		cfgDlg.setResizable(false);
		UIUtil.centerWindow(cfgDlg);
	}

	public void clearScreen() {
		((DefaultTableModel)jTable1.getModel()).setRowCount(0);
	}

	/**
	 * Builds everything in init, passes the parameters to SNMPUtil, then starts the first table
	 * load.
	 */
	public void customInit(Applet applet) {
		init();
		miniDslamUtil.setParameterObject(po);
		startQueryThread();
	}

	public void destroy() {
		stopQueryThread();
	}

	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Each call starts a fresh thread running run(). A thread already running is not interrupted,
	 * and the field keeps only the newest one.
	 */
	public void startQueryThread() {
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	public void stopQueryThread() {
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	/**
	 * Toggles only the four main-panel buttons; the dialog buttons are left as they are.
	 */
	public void setBtnState(boolean state) {
		refreshBtn.setEnabled(state);
		addBtn.setEnabled(state);
		deleteBtn.setEnabled(state);
		viewBtn.setEnabled(state);
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * Modal warning with a single OK option, placed over the window that holds p. Passing cfgPanel
	 * keeps it above the add dialog.
	 */
	public void showMessage(String alert, JPanel p) {
		JOptionPane.showConfirmDialog(UIUtil.getWindow(p), alert,
				"Filter Rule", JOptionPane.DEFAULT_OPTION,
				JOptionPane.WARNING_MESSAGE, null);
	}

	/**
	 * Deletes in two steps, the channel row first and then the static VLAN row for its VLAN ID,
	 * unless another channel in the table uses that VLAN ID. If
	 * the first step fails or times out, the second is not sent, and setResult is left to restore
	 * the buttons.
	 */
	public void deleteBtn_actionPerformed(ActionEvent e) {
		int row = jTable1.getSelectedRow();

		if (row < 0) {
			showMessage("Please select a VLAN Group!", this);
			return;
		}

		setBusyCursor();
		setBtnState(false);
		try {
			int vlanId = Integer.parseInt(jTable1.getValueAt(row, 0).toString());
			boolean vlanShared = false;
			for (int i = 0; i < jTable1.getRowCount(); i++) {
				if (i != row && jTable1.getValueAt(i, 0).toString()
						.equals(jTable1.getValueAt(row, 0).toString())) {
					vlanShared = true;
				}
			}

			SnmpVar[] snmpVars = { new SnmpInt(6) };
			// The channel row index is the group IP plus five zero sub-identifiers, matching how
			// run() decodes it.
			String[] oids = { ".1.3.6.1.4.1.3646.1300.8.1.8.5.1.7."
					+ jTable1.getValueAt(row, 1).toString() + ".0.0.0.0.0" };
			CONFIG_ACTION = "Delete MVR Channel";
			wait = true;
			error = false;
			miniDslamUtil.setValues(oids, snmpVars, 2,
					"Delete MVR Channel");
			if (!waitForResponce()) {
				return;
			}
			if (!vlanShared) {
				// The static VLAN row is indexed by the VLAN ID alone, e.g. ...3.8.1.20.100 for
				// VLAN 100.
				SnmpVar[] snmpVars1 = { new SnmpInt(6) };
				String[] oids1 = {
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + vlanId };
				CONFIG_ACTION = "Delete MVR Channel Static VLAN";
				wait = true;
				error = false;
				miniDslamUtil.setValues(oids1, snmpVars1, 2,
						"Delete MVR Channel Static VLAN");
				if (!waitForResponce()) {
					return;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		setNormalCursor();
		setBtnState(true);
	}
	
	public void addBtn_actionPerformed(ActionEvent e) {
		jSpinner1.setValue(new Integer(1));
		customIPAddressField1.setText("0.0.0.0");
		cfgDlg.setVisible(true);
	}

	public void cancelBtn_actionPerformed(ActionEvent e) {
		cfgDlg.setVisible(false);
	}

	/**
	 * The checks run in order: a group IP already in the table is rejected by exact text match
	 * before IpCheck tests the address as multicast. Only an address that passes both reaches
	 * add().
	 */
	public void okBtn_actionPerformed(ActionEvent e) {
		String ip = customIPAddressField1.getText();
		for(int i=0; i<jTable1.getRowCount(); i++) {
			if(jTable1.getValueAt(i, 1).toString().equals(ip)) {
				showMessage("The IP Address has existed!", cfgPanel);
				return;
			}
		}
		if(!IpCheck.isMulticastIp(ip)) {
			showMessage("Invalid IP Address!", cfgPanel);
			return;
		}
		add();
	}

	/**
	 * Polls every 250 ms and checks error before wait, so a failure reported by setResult wins.
	 * The counter adds 250 per sleep, and the loop gives up once it passes
	 * SNMPUtil.CONFIGTASK_TIME_OUT. An interrupt during the sleep throws InterruptedException out
	 * to the caller.
	 */
	boolean waitForResponce() throws InterruptedException {
		int timeout = 0;
		while (true) {
			Thread.sleep(250);
			if (error) {
				return false;
			}
			if (!wait) {
				return true;
			}
			if (timeout > SNMPUtil.CONFIGTASK_TIME_OUT) {
				return false;
			}
			timeout += 250;
		}
	}

	private void add() {
		setBusyCursor();
		setBtnState(false);
		try {		
			int vlanId = Integer.parseInt(jSpinner1.getValue().toString());
			String[] oids = { ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + vlanId };
			Object result = miniDslamUtil.queryValues(oids, null,
					2);
			// Only a timeout aborts here. Any other empty result is treated as a missing VLAN, so
			// the create step follows.
			if ((result == null || result instanceof SnmpNull)
					&& (miniDslamUtil.getLastErrorCode() == 22)) {
				SNMPUtil
						.showStatus(
								UIUtil.getWindow(cfgPanel),
								"Query Result",
								"Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
								0);
				setNormalCursor();
				setBtnState(true);
				return;
			}
			// A result that is not a SnmpVar array counts as no existing row.
			SnmpVar[] vlanIndexRows = (result instanceof SnmpVar[]) ? (SnmpVar[]) result : null;
			// the static VLAN is created first when it does not exist yet
			if (vlanIndexRows == null || vlanIndexRows.length <= 0) {
				SnmpVar[] snmpVars1 = { new SnmpInt(4),
						new SnmpString("mcvlan-" + vlanId) };
				String[] oids1 = {
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + vlanId,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + vlanId };
				CONFIG_ACTION = "Add MVR Channel Static VLAN";
				wait = true;
				error = false;
				miniDslamUtil.setValues(oids1, snmpVars1, 2,
						"Add MVR Channel Static VLAN");
				// On failure or timeout the dialog stays open with the buttons disabled; setResult
				// restores them when a failure is reported.
				if (!waitForResponce()) {
					return;
				}
			}
			
			SnmpVar[] snmpVars = { new SnmpInt(4),
					new SnmpUnsignedInt(vlanId) };
			String[] oids1 = {
					".1.3.6.1.4.1.3646.1300.8.1.8.5.1.7."
							+ customIPAddressField1.getText() + ".0.0.0.0.0", 
					".1.3.6.1.4.1.3646.1300.8.1.8.5.1.5."
							+ customIPAddressField1.getText() + ".0.0.0.0.0" };
			CONFIG_ACTION = "Add MVR Channel";	
			wait = true;
			error = false;
			miniDslamUtil.setValues(oids1, snmpVars, 2,
					"Add MVR Channel");
			if (!waitForResponce()) {
				return;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Reached after success or after an exception. The table refresh itself comes from
		// setResult.
		cfgDlg.setVisible(false);
		setNormalCursor();
		setBtnState(true);
	}

	public void cancelBtn0_actionPerformed(ActionEvent e) {
		viewDlg.setVisible(false);
	}

	/**
	 * Copies the selected row into the read-only fields, then loads the tree. The dialog opens
	 * only if that load succeeds.
	 */
	public void viewBtn_actionPerformed(ActionEvent e) { 
		int row = jTable1.getSelectedRow();
		
		if(row < 0) {
			showMessage("Please select a VLAN Group!", this);
			return;
		}
	
		String vlanId = jTable1.getValueAt(row, 0).toString();
		String groupIp = jTable1.getValueAt(row, 1).toString();
		jTextField1.setText(groupIp);
		jTextField2.setText(vlanId);
		
		if (!refreshViewDlg(groupIp, vlanId)) {
			setBtnState(true);
			setNormalCursor();
			return;
		}
		viewDlg.setVisible(true);
	}
	
	/**
	 * Reads the stored CCAMAPVC records for this element, the current page port and type EOA, and
	 * turns each record into an EoaBridge. A null result means none were stored or the read threw;
	 * rebuildTree reports that by asking for a PVC refresh first.
	 */
	private Vector getEoaBridge() {
		Properties p = new Properties();
		p.setProperty("neName", po.getParameter("ManagedObjectName").toString());
		p.setProperty("amaCascadPort", AMA10x1SD_ChassicConstants.currentPagePort + "");
		p.setProperty("type", "EOA");
		UserStorageAPI CUSTOM_USAPI = ClientAPIUtil.getUserStorageAPI();
		try {
			Vector cc_objects = CUSTOM_USAPI.getObjects("CCAMAPVC", p);
			Vector eoaBridgeVector = new Vector();
			if ((cc_objects != null) && (cc_objects.size() > 0)) {
				for (int i = 0; i < cc_objects.size(); i++) {
					eoaBridgeVector.add(new EoaBridge(((CCAMAPVC) cc_objects
							.get(i)).getPortIndex(),
							((CCAMAPVC) cc_objects.get(i))
									.getBridgeIndex(), ((CCAMAPVC) cc_objects
									.get(i)).getVpi(), ((CCAMAPVC) cc_objects
									.get(i)).getVci(), ((CCAMAPVC) cc_objects
									.get(i)).getEoaIfIndex()));
				}
				return eoaBridgeVector;

			} else {
				return null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Removes the root's children without notifying the model; the reload in refreshViewDlg makes
	 * the tree show the change.
	 */
	public void clearTree() {
		CheckTreeNode rootNode = (CheckTreeNode) checkTree1.getModel()
				.getRoot();
		if (rootNode.getChildCount() > 0) {
			rootNode.removeAllChildren();
		}
	}
	
	/**
	 * Adds two fixed bridges first, then the stored EOA bridges. If none are stored, the tree is
	 * left cleared and false is returned. Only Bridge instances reach addBridgeNode.
	 */
	private boolean rebuildTree() {
		clearTree();
		Vector allSelectedBridges = new Vector();

		Bridge adslBridge = new EoaBridge(49, 385, -1, -1, 1);
		allSelectedBridges.add(adslBridge);
		Bridge vdslBridge = new EoaBridge(50, 386, -1, -1, 2);
		allSelectedBridges.add(vdslBridge);
		
		Vector eoaBridgeVector = getEoaBridge();
		
		if(eoaBridgeVector == null) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Information", "Please refresh pvc first!",
					0);
			return false;
		}
		
		for (int i = 0; i < eoaBridgeVector.size(); i++) {
			allSelectedBridges.add(eoaBridgeVector.get(i));
		}

		Object bridgeObject;
		for (int j = 0; j < allSelectedBridges.size(); j++) {
			bridgeObject = allSelectedBridges.elementAt(j);
			if (bridgeObject instanceof Bridge) {
				checkTreeModel.addBridgeNode((Bridge) bridgeObject);
			}

		}				
		return true;
	}
	
	/**
	 * Rebuilds the tree, then reads column .6 of the group's channel row and marks each bridge it
	 * lists. The node and every ancestor are marked through setCheckedNoAffectChild, then the path
	 * is expanded and scrolled into view. Bridges with no node in the tree are skipped. Returns
	 * false when the tree build, the query or the decoding fails.
	 */
	private boolean refreshViewDlg(String groupIp, String vlanId) {
		if (!rebuildTree()){
			return false;
		}

		rootNode = (CheckTreeNode) checkTree1.getModel().getRoot();
		checkTreeModel.reload(rootNode);
		
		String[] oids = { ".1.3.6.1.4.1.3646.1300.8.1.8.5.1.6." + groupIp + ".0.0.0.0.0" };
		Object result = null;
		try {
			result = miniDslamUtil.queryValues(oids, null, 2);
			if (result == null || result instanceof SnmpNull) {
				int err_code = miniDslamUtil.getLastErrorCode();
				if (err_code == 22) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),
							"Query Result",
							"Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
							0);
				} else {
					if (miniDslamUtil.getLastErrorString() != null) {
						SNMPUtil.showStatus(UIUtil.getFrame(this),
								"Query Result",
								miniDslamUtil.getLastErrorString(),
								0);
					}
				}
				setNormalCursor();
				setBtnState(true);
				return false;
			}
			SnmpVar[] vbList = (SnmpVar[])result;
			// Only the first returned value is decoded; VlanBridges turns it into the Bridge list.
			Vector vector = new VlanBridges(vbList[0]).getBridges();
			for(int i=0; i<vector.size(); i++) {
				int bridgeIndex = ((Bridge)vector.get(i)).getBridgeIndex();
				CheckTreeNode checkNode = findNode(rootNode, bridgeIndex) ;
				if(checkNode != null) {
					checkNode.setChecked(true);
					TreePath path = new TreePath(checkNode.getPath());
					for(int j=0; j<path.getPathCount(); j++) {
						((CheckTreeNode)path.getPathComponent(j)).setCheckedNoAffectChild(true);
					}
					checkTree1.expandPath(path);
					checkTree1.scrollPathToVisible(path);
				}
			}
		}	 catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	
	/**
	 * Depth-first search that considers only nodes holding an EoaBridge, the two fixed bridges
	 * included. The first node with a matching index wins, and null means no match.
	 */
	public CheckTreeNode findNode(CheckTreeNode rootNode, int bridgeIndex) {
		Enumeration nodes = rootNode.depthFirstEnumeration();
		while (nodes.hasMoreElements()) {
			CheckTreeNode node = (CheckTreeNode) nodes.nextElement();
			if(node.getUserObject() instanceof EoaBridge) {
				if(((EoaBridge)node.getUserObject()).getBridgeIndex() == bridgeIndex) {
					return node;
				}
			}
		}
		return null;
	}

	/**
	 * Keeps ancestors in step after a click: checking marks the parents, and unchecking calls
	 * setParentNodeNoChecked.
	 */
	public void cellSelected(CheckTreeNode node) {
		if (node.isChecked()) {
			node.setParentNodeChecked();
		} else {
			node.setParentNodeNoChecked();
		}
	}

	/**
	 * Reloads the tree for the channel shown in the read-only fields, not the current table
	 * selection.
	 */
	public void refreshBtn0_actionPerformed(ActionEvent e) {
		String vlanId = jTextField2.getText();
		if (!refreshViewDlg(jTextField1.getText(), vlanId)) {
			setBtnState(true);
			setNormalCursor();
			return;
		}
	}

	public void applyBtn_actionPerformed(ActionEvent e) {
		modify();
	}

	/**
	 * Returns the checked Bridge objects themselves, in depth-first order; any node whose user
	 * object is a Bridge counts.
	 */
	public ArrayList getSelectedBridgeIndexes() {
		ArrayList a = new ArrayList();
 
		Enumeration nodes = ((CheckTreeNode) checkTree1.getModel().getRoot())
				.depthFirstEnumeration();
		while (nodes.hasMoreElements()) {
			CheckTreeNode node = (CheckTreeNode) nodes.nextElement();
			Object obj = node.getUserObject();
			if (obj instanceof Bridge) {
				if (node.isChecked()) {
					Bridge bridge =  (Bridge) node.getUserObject();
					int index = bridge.getBridgeIndex();
					a.add(bridge);
				}
			}
		}
		return a;
	}
	
	/**
	 * Builds a comma-separated index list from the checked bridges, e.g. "385, 386, 17", which
	 * VlanCurrentState.translate turns into bytes. It then walks columns .5 and .6 of every
	 * channel and ORs in the bridge bytes of each other group with the same VLAN ID. The group's
	 * own column .6 gets only its checked bridges, while columns .3 and .5 of the static VLAN row
	 * get the union. If group A checks 385 and group B on the same VLAN has 386, A's row gets 385
	 * and the VLAN gets both.
	 */
	private void modify() {
		setBusyCursor();
		setBtnState(false);		
		try {
			String groupIp = jTextField1.getText();
			String vlanId = jTextField2.getText();
			
			ArrayList bridgeVector = getSelectedBridgeIndexes();
			
			String bridgeIndexes = "";
			for(int i=0; i<bridgeVector.size(); i++) {
				bridgeIndexes += ((Bridge)bridgeVector.get(i)).getBridgeIndex();
				if(i != bridgeVector.size() - 1) {
					bridgeIndexes += ", ";
				}
			}
			
			byte[] bridges = VlanCurrentState.translate(bridgeIndexes);
			System.out.println(bridgeIndexes);
			System.out.println(SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(bridgeIndexes)));
			
			String[] oids = { ".1.3.6.1.4.1.3646.1300.8.1.8.5.1.5", ".1.3.6.1.4.1.3646.1300.8.1.8.5.1.6"};
			Object result = miniDslamUtil.queryValues(oids, null, 6);
			if ((result == null || result instanceof SnmpNull)) {
				int err_code = miniDslamUtil.getLastErrorCode();
				if (err_code == 22) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),
							"Query Result",
							"Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
							0);
				} else {
					if (miniDslamUtil.getLastErrorString() != null) {
						SNMPUtil.showStatus(UIUtil.getFrame(this),
								"Query Result",
								miniDslamUtil.getLastErrorString(),
								0);
					}
				}
				setNormalCursor();
				setBtnState(true);
				return;
			}
			SnmpVarBind[][] vbtable = (SnmpVarBind[][]) result;
			// merge in the bridges of the other groups that share this VLAN
			if (vbtable != null) {
				if (vbtable.length > 0) {
					for (int index = 0; index < vbtable.length; index++) {
						int[] vbitem = vbtable[index][0].getObjectID()
								.toIntArray();
						String ip = vbitem[vbitem.length - 9] + "."
						+ vbitem[vbitem.length - 8] + "."
						+ vbitem[vbitem.length - 7] + "."
						+ vbitem[vbitem.length - 6];
						// A row is merged when it has the same VLAN ID text and a different group
						// IP, so the edited channel's old bridges are left out. vbtable[index][1]
						// holds that row's column .6 value because of the order of the walked
						// OIDs.
						if(vbtable[index][0].getVariable().toString().equals(vlanId)) {
							if(!ip.equals(groupIp)) {
								byte[] otherBridges = VlanCurrentState.translate(VlanCurrentState.translate(vbtable[index][1]));
								for(int i=0; i<bridges.length; i++) {									
									bridges[i] = (byte)(bridges[i] | otherBridges[i]);
								}
							}
						}					
					}
				}
			}
					
			// The first value is rebuilt from the selected list alone, so the merge above never
			// reaches the group's own row.
			SnmpVar[] vars = new SnmpVar[] { 
				SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(bridgeIndexes)),
				SnmpAskeyBits.getSnmpAskeyBits(bridges),
				SnmpAskeyBits.getSnmpAskeyBits(bridges)};
			String[] oids1 = {
					".1.3.6.1.4.1.3646.1300.8.1.8.5.1.6." + groupIp + ".0.0.0.0.0",
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanId,
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanId };			
			CONFIG_ACTION = "Modify MVR Channel";
			wait = true;
			error = false;
			miniDslamUtil.setValues(oids1, vars, 2, "Modify MVR Channel");

			if (!waitForResponce()) {
				return;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}	
		// Closes the view dialog after success or an exception; the table is not requeried.
		viewDlg.setVisible(false);
		setNormalCursor();
		setBtnState(true);
	}
}

/**
 * Each of these adapters forwards its button's action event to the matching handler on the screen.
 */
class MVR_Channel_Screen_deleteBtn_actionAdapter implements
		java.awt.event.ActionListener {
	private MVR_Channel_Screen adaptee;

	MVR_Channel_Screen_deleteBtn_actionAdapter(MVR_Channel_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.deleteBtn_actionPerformed(e);
	}
}

class MVR_Channel_Screen_addBtn_actionAdapter implements
		java.awt.event.ActionListener {
	private MVR_Channel_Screen adaptee;

	MVR_Channel_Screen_addBtn_actionAdapter(MVR_Channel_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.addBtn_actionPerformed(e);
	}
}

class MVR_Channel_Screen_cancelBtn_actionAdapter implements
		java.awt.event.ActionListener {
	private MVR_Channel_Screen adaptee;

	MVR_Channel_Screen_cancelBtn_actionAdapter(MVR_Channel_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cancelBtn_actionPerformed(e);
	}
}

class MVR_Channel_Screen_okBtn_actionAdapter implements
		java.awt.event.ActionListener {
	private MVR_Channel_Screen adaptee;

	MVR_Channel_Screen_okBtn_actionAdapter(MVR_Channel_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.okBtn_actionPerformed(e);
	}
}

class MVR_Channel_Screen_refreshBtn_actionAdapter implements
		java.awt.event.ActionListener {
	private MVR_Channel_Screen adaptee;

	MVR_Channel_Screen_refreshBtn_actionAdapter(MVR_Channel_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}

/**
 * Bound to the Refresh button of the view dialog, not to the main panel's Refresh.
 */
class MVR_Channel_Screen_refreshBtn0_actionAdapter implements
		java.awt.event.ActionListener {
	private MVR_Channel_Screen adaptee;

	MVR_Channel_Screen_refreshBtn0_actionAdapter(MVR_Channel_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn0_actionPerformed(e);
	}
}

/**
 * Bound to the view dialog's OK button, which saves through modify.
 */
class MVR_Channel_Screen_applyBtn_actionAdapter implements
		java.awt.event.ActionListener {
	private MVR_Channel_Screen adaptee;

	MVR_Channel_Screen_applyBtn_actionAdapter(MVR_Channel_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.applyBtn_actionPerformed(e);
	}
}

class MVR_Channel_Screen_cancelBtn0_actionAdapter implements
		java.awt.event.ActionListener {
	private MVR_Channel_Screen adaptee;

	MVR_Channel_Screen_cancelBtn0_actionAdapter(MVR_Channel_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cancelBtn0_actionPerformed(e);
	}
}

class MVR_Channel_Screen_viewBtn_actionAdapter implements
		java.awt.event.ActionListener {
	private MVR_Channel_Screen adaptee;

	MVR_Channel_Screen_viewBtn_actionAdapter(MVR_Channel_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.viewBtn_actionPerformed(e);
	}
}
