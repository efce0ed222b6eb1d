/*
 * Shows which ports of a master agent and its cascaded agents belong to a chosen VLAN, and lists
 * the active PVCs behind any member port. customInit must run after setProperties; it calls
 * refresh, which calls refreshList to walk a VLAN table over SNMP on port 161 and on each port in
 * ports, then fill the VLAN ID list. Selecting a VLAN starts a background thread (run). run reads
 * stored static VLAN records to find which agents carry that VLAN, queries each one's membership,
 * and fills jTable1 with five rows per agent. A double-click on a member cell uses activePorts and
 * pString, both left by run, plus getActiveBridge, to fill the modal detail dialog. The shared
 * ParameterObject po is re-pointed at each agent's SNMP port before every query.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.VLANMembershipTable;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.VlanBridges;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAStaticVlan;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * VLAN Membership 窗
 * 
 * @see SNMPUtil
 * @see VLANMembershipTable
 * @see MultiColorTable
 * @see ConfigResultListener
 * @see CustomInterface
 */
public class VlanMembership extends JPanel implements CustomInterface,
		Runnable, ConfigResultListener {

	/** master device 下相关联的 AMA1011 列表 */
	int[] activePorts = null;
	
	/**
	 * Re-fetched from ClientAPIUtil in run and in getActiveBridge just before each storage read.
	 */
	private UserStorageAPI storeApi = null;
	/** 保存 master device 下各 AMA1011 的 VLAN Membership 信息 */
	String[] pString = null;
	/** master device 下所有级联 AMA1011 的 SNMP 端口 */
	int[] ports = AMA1011SDChassis.snmpPort;
	/** VLAN Membership 信息对话框 */
	JDialog dlg = null;
	/**
	 * Kept from setProperties so the export dialog can add its default header.
	 */
	Properties props = null;
	/** 背景线程结束标志 */
	boolean isThreadStop = false;
	/** 参数对象 */
	private ParameterObject po = new ParameterObject();
	/** VLAN Membership 窗口的 applet */
	private Applet applet = null;
	/** 当前管理的 device name */
	private String currentManagedObject = null;
	/** SNMPUtil 工具类对象 */
	private SNMPUtil miniDslamUtil = null;
	/** 刷新背景线程 */
	private Thread queryThread = null;
	/** VLAN ID 列表为空标志 */
	boolean isTableEmpty = false;

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanel1 = new JPanel();

	JPanel jPanel2 = new JPanel();

	JPanel jPanel3 = new JPanel();

	JButton exportBtn = new JButton();

	BorderLayout borderLayout2 = new BorderLayout();

	JScrollPane jScrollPane1 = new JScrollPane();
	/** Bridge 索引号与 Bridge 的映射 */
	private Hashtable bridgeIndex2Bridge = new Hashtable();

	/**
	 * Main grid: five rows per agent, each row covering ten ports of the range named in its
	 * PortList cell, with "true" or "false" per port.
	 */
	JTable jTable1 = new VLANMembershipTable();

	JLabel jLabel1 = new JLabel();

	/**
	 * Holds VLAN ID strings found by refreshList; its selection drives run.
	 */
	JList jList1 = new JList();

	JLabel jLabel2 = new JLabel();

	JLabel jLabel3 = new JLabel();

	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();

	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));

	JScrollPane jScrollPane2 = new JScrollPane();

	JButton refreshBtn = new JButton();

	/**
	 * Built in jbInit but never added to this panel; customInit places it inside the modal dialog.
	 */
	JPanel detailPanel = new JPanel();

	BorderLayout borderLayout3 = new BorderLayout();

	JPanel jPanel4 = new JPanel();

	JPanel jPanel5 = new JPanel();

	JButton closeBtn = new JButton();

	BorderLayout borderLayout4 = new BorderLayout();

	JScrollPane jScrollPane3 = new JScrollPane();

	/**
	 * One-column table in the detail dialog, refilled on each double-click with matching PVC
	 * descriptions.
	 */
	MultiColorTable jTable2 = new MultiColorTable();

	JPanel jPanel6 = new JPanel();

	JLabel jLabel4 = new JLabel();

	/**
	 * Read-only; the mouse handler writes "parentPort-port" here, e.g. "161-13".
	 */
	JTextField jTextField1 = new JTextField();

	JLabel jLabel5 = new JLabel();

	JTextField jTextField2 = new JTextField();

	FlowLayout flowLayout1 = new FlowLayout();

	/***************************************************************************
	 * 构造方法
	 */
	public VlanMembership() {
		try {
			// A failure in jbInit is only printed, so the panel may be left partly built.
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/***************************************************************************
	 * 构造方法
	 */
	public VlanMembership(Applet applet) {
		// Stored before jbInit because jbInit passes this applet to the SNMPUtil constructor.
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/***************************************************************************
	 * 初始化 VLAN Membership 窗的界面
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel2.setLayout(verticalFlowLayout1);
		jPanel1.setLayout(borderLayout2);
		exportBtn.setFont(new Font("SansSerif", 0, 12));
		exportBtn.setText("Export");
		// The key adapter routes Enter to exportBtn_keyReleased; the action adapter routes clicks
		// to jButton2_actionPerformed.
		exportBtn.addKeyListener(new VLANMembership_Screen_exportBtn_keyAdapter(
				this));
		exportBtn
				.addActionListener(new VLANMembership_Screen_jButton2_actionAdapter(
						this));
		jLabel1.setText("VLAN ID: ");
		jPanel2.setFont(new Font("SansSerif", 0, 12));
		jPanel2.setBorder(border1);
		jPanel2.setPreferredSize(new Dimension(150, 181));
		jLabel2.setFont(new Font("SansSerif", 0, 12));
		jLabel2.setText("Member");
		jLabel3.setFont(new Font("SansSerif", 0, 12));
		jLabel3.setText("Nonmember");
		// Single selection, because run reads only getSelectedValue.
		jList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jPanel1.setBorder(border1);
		jScrollPane2.setMinimumSize(new Dimension(20, 50));
		jScrollPane2.setPreferredSize(new Dimension(136, 300));
		refreshBtn.setText("Refresh");
		refreshBtn
				.addKeyListener(new VLANMembership_Screen_refreshBtn_keyAdapter(
						this));
		refreshBtn
				.addActionListener(new VLANMembership_Screen_refreshBtn_actionAdapter(
						this));
		// Double-clicks on the grid open the detail dialog through jTable1_mouseClicked.
		jTable1.addMouseListener(new VLANMembership_Screen_jTable1_mouseAdapter(
				this));
		detailPanel.setLayout(borderLayout3);
		jPanel5.setBorder(border1);
		jPanel4.setBorder(border1);
		jPanel4.setMinimumSize(new Dimension(10, 10));
		jPanel4.setLayout(borderLayout4);
		closeBtn.setText("Close");
		// Close only hides the modal dialog, so customInit's instance is reused for later clicks.
		closeBtn
				.addActionListener(new VLANMembership_Screen_closeBtn_actionAdapter(
						this));
		jPanel6.setBorder(border1);
		jPanel6.setLayout(flowLayout1);
		jLabel4.setText("Port: ");
		jTextField1.setMinimumSize(new Dimension(80, 24));
		jTextField1.setPreferredSize(new Dimension(80, 24));
		jTextField1.setEditable(false);
		jLabel5.setText("VLAN: ");
		jTextField2.setMinimumSize(new Dimension(80, 24));
		jTextField2.setPreferredSize(new Dimension(80, 24));
		jTextField2.setEditable(false);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		// Grid in the center, VLAN list and legend on the east, Refresh and Export on the south.
		this.add(jPanel1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		this.add(jPanel2, BorderLayout.EAST);
		this.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(refreshBtn, null);
		jPanel3.add(exportBtn, null);
		jPanel2.add(jLabel1, null);
		jPanel2.add(jScrollPane2, null);
		jScrollPane2.getViewport().add(jList1, null);
		jPanel2.add(jLabel2, null);
		jPanel2.add(jLabel3, null);

		jPanel1.add(jScrollPane1, BorderLayout.CENTER);

		// The detail panel is put together here but only becomes visible once customInit puts it
		// in the dialog.
		detailPanel.add(jPanel4, BorderLayout.CENTER);
		detailPanel.add(jPanel5, BorderLayout.SOUTH);
		jPanel5.add(closeBtn, null);
		detailPanel.add(jPanel6, BorderLayout.NORTH);
		jPanel6.add(jLabel4, null);
		jPanel6.add(jTextField1, null);
		jPanel6.add(jLabel5, null);
		jPanel6.add(jTextField2, null);
		jPanel4.add(jScrollPane3, BorderLayout.CENTER);
		jScrollPane3.getViewport().add(jTable2, null);

		// set table
		this.initTableHeader(jTable1);
		ImageIcon imgMem = null;
		ImageIcon imgNomem = null;
		String frontIconDir = (IPDSLAMConstants.debug ? "" : "");
		// The member and non-member icons act as a legend for the grid's cell renderer.
		imgMem = new ImageIcon(new StringBuffer(frontIconDir).append(IPDSLAMConstants.dir)
				.append("/icons/VlanMember.png").toString());
		imgNomem = new ImageIcon(new StringBuffer(frontIconDir).append(IPDSLAMConstants.dir)
				.append("/icons/VlanNonMember.png").toString());
		jLabel2.setIcon(imgMem);
		jLabel3.setIcon(imgNomem);

		// Each settled selection change starts a new query thread, so picking a VLAN reloads the
		// grid.
		jList1.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// 按住鼠标期间不触发
				if (!e.getValueIsAdjusting()) {
					startQueryThread();
				}
			}
		});
		// 初始化 SNMPUtil
		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
		// detailPanel gets its fonts set separately because it is not a child of this panel.
		UIUtil.setAllComponentFont(this);
		UIUtil.setAllComponentFont(detailPanel);
	}

	/***************************************************************************
	 * 设置 VLAN Membership 详细信息表的表头
	 * 
	 */
	void initTableHeader() {
		// Called from customInit; the detail table is read-only with a single column.
		jTable2.setModel(new DefaultTableModel() {
			public boolean isCellEditable(int row, int col) {

				return false;
			}
		});
		((DefaultTableModel) jTable2.getModel())
				.addColumn("Member (VPI / VCI)");
	}

	/***************************************************************************
	 * 设置 VLAN Membership 信息表中每一 AMA1011 的 port list table header
	 * 
	 */
	void initTableHeader(JTable table1) {
		// disable editing
		table1.setModel(new DefaultTableModel() {
			// Read-only so a double-click opens the detail dialog and does not start editing.
			public boolean isCellEditable(int row, int col) {
				return false;
			}
		});

		DefaultTableModel dtable1 = (DefaultTableModel) table1.getModel();

		dtable1.addColumn("SNMP Port");

		dtable1.addColumn("PortList");

		// Column "n" sits at model index n+1 and holds the n-th port of the row's range, e.g.
		// column "3" in row "11-20" is port 13.
		dtable1.addColumn("1");

		dtable1.addColumn("2");

		dtable1.addColumn("3");

		dtable1.addColumn("4");

		dtable1.addColumn("5");

		dtable1.addColumn("6");

		dtable1.addColumn("7");

		dtable1.addColumn("8");

		dtable1.addColumn("9");

		dtable1.addColumn("10");
	}

	/***************************************************************************
	 * main
	 */
	public static void main(String[] args) {

		// Stand-alone test frame; the panel is built without an applet, so getParameter falls back
		// to Utility and its built-in defaults.
		JFrame j = new JFrame();
		j.setTitle("xDSL Port Selection");
		j.setSize(400, 300);
		VlanMembership s = new VlanMembership();
		j.getContentPane().add(s);
		j.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		j.setVisible(true);
		j.show();

		SNMPUtil.initForTest(s);
	}

	/***************************************************************************
	 * 显示执行背景线程状态(等待或刷新)
	 */
	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	/***************************************************************************
	 * 显示执行背景线程结束状态(等待或刷新)
	 */
	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	/***************************************************************************
	 * Used To Set Other Button Enable State
	 * 
	 * @param state
	 */
	public void setBtnState(boolean state) {
		// Only Export and Refresh follow the busy state; the VLAN list is enabled and disabled
		// directly by its callers.
		exportBtn.setEnabled(state);
		refreshBtn.setEnabled(state);
	}

	/***************************************************************************
	 * 刷新 VLAN ID 列表
	 */
	public boolean refreshList() {
		// The list is disabled so a selection cannot start a grid query while the VLAN IDs are
		// reloaded.
		jList1.setEnabled(false);
		setBusyCursor();
		setBtnState(false);
		// 获取 VLAN ID
		String vlanIDstr = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2";
		String port_str = null;
		int port = 161; // to get vlan id list
		Vector vlanIDList = new Vector();
		isTableEmpty = false;
		// Pass 0 queries the master at 161 and pass i queries ports[i-1], so two cascade ports
		// mean three agents.
		for (int i = 0; i < ports.length + 1; i++) {
			if (i == 0) {
				port = 161;
			} else {
				port = ports[i - 1];
			}
			// 设置 SNMP 端口
			Properties p = new Properties();
			port_str = port + "";
			p.setProperty("PORT", port_str);
			po.setParameters(p);
			miniDslamUtil.setParameterObject(po);
			// On success the multi-row query returns an SnmpVarBind[][]; a failure gives null or
			// SnmpNull and the error code and string describe it.
			Object obj = miniDslamUtil.queryValues(vlanIDstr, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if (obj == null || obj instanceof SnmpNull) {
				// Get VLAN ID 错误检查
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									new StringBuffer(
											"Query Result On Port ")
											.append(port).toString(),
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), new StringBuffer(
							"Query Result On Port ").append(port).toString(),
							miniDslamUtil.getLastErrorString(), 0);
				}
				// Only Refresh is re-enabled here, so the user can retry; Export stays disabled.
				refreshBtn.setEnabled(true);
				setNormalCursor();
				// Errors that carry a message stop the refresh and return false. Errors without
				// one skip this port and let the loop continue with the next port.
				if (miniDslamUtil.getLastErrorString() != null) {
					return false;
				}
				// isTableEmpty is set after the loop only when no port returned a VLAN.
				continue;
			}
			// Row k's first binding supplies the VLAN ID through its object identifier.
			SnmpVarBind var_bind[][] = (SnmpVarBind[][]) obj;
			if (!isTableEmpty) {
				for (int k = 0; k < var_bind.length; k++) {
					int[] oidArray = (var_bind[k][0]).getObjectID()
							.toIntArray();

					// The VLAN ID is the value at index 13 of that identifier's integer array.
					String vlanID = new StringBuffer(oidArray[13] + "")
							.toString();
					boolean addme = true;
					// Duplicate check across agents, so a VLAN found on several agents appears
					// once, in first-seen order.
					for (int j = 0; j < vlanIDList.size(); j++) {
						if (vlanIDList.get(j).equals(vlanID)) {
							addme = false;
						}
					}
					if (addme) {
						vlanIDList.add(vlanID);
					}
				}
			}
		}
		// The list is empty only if no agent returned a VLAN row.
		isTableEmpty = vlanIDList.isEmpty();
		jList1.setListData(vlanIDList);

		// If no VLAN was found, Export and Refresh stay disabled after this call.
		if (isTableEmpty == false) {
			setBtnState(true);
		}
		setNormalCursor();
		jList1.setEnabled(true);
		return true;
	}

	/***************************************************************************
	 * Clear screen
	 */
	public void clearScreen() {
		// clear list
		((DefaultTableModel) jTable1.getModel()).setRowCount(0);
	}

	/***************************************************************************
	 * Set Properties
	 * 
	 * @param props
	 */
	public void setProperties(Properties props) {
		// Pushed into po so getParameter finds these values before applet or Utility parameters.
		this.props = props;
		po.setParameters(props);
	}

	/***************************************************************************
	 * Get Parameter
	 * 
	 * @param paramName
	 * @return Parameter
	 */
	public String getParameter(String paramName) {
		// check the ParameterObject
		if (po != null && po.getParameter(paramName) != null) {
			// Values in po win over every other source.
			return (String) po.getParameter(paramName);
		}

		String value = null;
		// Without an applet, parameters come from Utility.
		if (this.applet != null) {
			value = this.applet.getParameter(paramName);
		} else {
			value = (String) Utility.getParameter(paramName);
		}
		// Built-in defaults apply only to the listed names; any other missing name returns null.
		if (value == null) {
			if (paramName.equals("HOST")) {
				value = "localhost";
			}
			if (paramName.equals("MS_HOST")) {
				value = "localhost";
			}
			if (paramName.equals("MS_MODE")) {
				value = "3";
			}
			if (paramName.equals("PORT")) {
				value = "161";
			}
			if (paramName.equals("MS_PORT")) {
				value = "9001";
			}
			if (paramName.equals("DEVICE_TYPE")) {
				value = String.valueOf(5);
			}
			if (paramName.equals("CLIENT_CLASS_NAME")) {
				value = "com.adventnet.management.transport.TcpClientTransportImpl";
			}
			if (paramName.equals("CLIENT_SERVER")) {
				value = "TCP";
			}
			if (paramName.equals("URLPREFIX")) {
				value = "./projects/MiniDslamChassis/xml";
			}
			if (paramName.equals("DEVICE_TYPE")) {
				value = String.valueOf(5);
			}

		}
		return value;
	}

	/***************************************************************************
	 * Initialize UI and InitTable
	 * 
	 * @param applet
	 */
	public void customInit(java.applet.Applet applet) {

		// po must already hold the properties from setProperties, because ManagedObjectName is
		// read through it next.
		miniDslamUtil.setParameterObject(po);
		// The device name becomes the deviceName and neName keys of the storage lookups in run and
		// getActiveBridge.
		currentManagedObject = this.getParameter("ManagedObjectName");
		// set detail table header
		this.initTableHeader();
		// create details dialog
		dlg = new JDialog(UIUtil.getFrame(this));
		dlg.getContentPane().add(detailPanel);
		dlg.setModal(true);
		dlg.pack();
		dlg.setSize(300, 300);
		dlg.setTitle("VLAN Membership");
		refresh();
	}

	/***************************************************************************
	 * Refresh
	 * 
	 */
	public void refresh() {
		// A null port array counts as no cascaded agents, leaving only port 161.
		if(ports == null){
			ports =  new int[0];
		}
		// One block for the master plus one for each cascaded port.
		int slotNum = ports.length + 1;
		// Returns without touching the grid when the VLAN query stopped on an error with a
		// message.
		if (!refreshList()) {
			return;
		}
		// init table
		if (isTableEmpty == false) {
			// Selecting the first VLAN fires the list listener, which fills the grid in the
			// background.
			jList1.setSelectedIndex(0);
		} else {
			// With no VLANs, an all-"false" placeholder grid is built for every agent.
			String[][] rowValues = new String[(slotNum) * 5][13];
			rowValues[0][0] = "161";
			for (int i = 0; i < (slotNum); i++) {
				if (i < (slotNum - 1)) {
					// Each agent label goes on the first row of its block, e.g. ports[0] on row 5
					// and ports[1] on row 10.
					rowValues[(i + 1) * 5][0] = ports[i] + "";
				}
				rowValues[i * 5 + 0][1] = "01-10";
				rowValues[i * 5 + 1][1] = "11-20";
				rowValues[i * 5 + 2][1] = "21-30";
				rowValues[i * 5 + 3][1] = "31-40";
				rowValues[i * 5 + 4][1] = "41-48-GB1-GB2";
			}
			// Columns 2 to 11 are filled in every row except columns 10 and 11 in each block's
			// last row.
			for (int i = 0; i < (slotNum) * 5; i++) {
				for (int j = 2; j < 12; j++) {
					if ((j == 10) || (j == 11)) {
						// 最后一行的第 9、10 列留空
						if ((i + 1) % 5 != 0) {
							rowValues[i][j] = "false";
						}
					} else {
						rowValues[i][j] = "false";
					}
				}
			}

			((DefaultTableModel) jTable1.getModel()).setRowCount(0);
			for (int k = 0; k < (slotNum) * 5; k++) {
				((DefaultTableModel) jTable1.getModel()).addRow(rowValues[k]);
			}
		}
	}

	/***************************************************************************
	 * Destory
	 * 
	 */
	public void destroy() {
		// Stops the background query when the panel is torn down.
		stopQueryThread();
	}

	/***************************************************************************
	 * Start Query Thread
	 * 
	 */
	public void startQueryThread() {
		// Each call starts a fresh thread; the reference to any earlier thread is dropped without
		// stopping it.
		isThreadStop = false;

		queryThread = null;

		queryThread = new Thread(this);

		queryThread.start();
	}

	/***************************************************************************
	 * Stop Query Thread
	 * 
	 */
	public void stopQueryThread() {
		// Sets the flag and interrupts the current thread, then drops the reference.
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	/***************************************************************************
	 * Run
	 * @see Runnable#run()
	 */
	public void run() {
		// Nothing is queried when refreshList found no VLANs, since then no list item is selected.
		if (isTableEmpty == false) {
			jList1.setEnabled(false);
			setBusyCursor();
			setBtnState(false);
			this.clearScreen();
			// The selected list item is the decimal VLAN ID that refreshList stored.
			String vlan_id = jList1.getSelectedValue().toString();
			int vlan_input = Integer.parseInt(vlan_id);
			Vector pvc = new Vector();
			// list activePorts
			try {
				storeApi = ClientAPIUtil.getUserStorageAPI();
				Properties p = new Properties();
				p.setProperty("deviceName", currentManagedObject);

				// For the master and each cascade port, the stored static VLAN records are
				// fetched; the port is added once for each record whose VLAN index matches.
				for (int i = 0; i < this.ports.length + 1; i++) {
					int vlanPort = 161;
					if (i > 0) {
						vlanPort = this.ports[i - 1];
					}
					p.setProperty("amaCascadPort", vlanPort + "");
					Vector vlanList = storeApi.getObjects("CCAMAStaticVlan", p);
					if (vlanList != null && vlanList.size() > 0) {
						for (int j = 0; j < vlanList.size(); j++) {
							if (((CCAMAStaticVlan) vlanList.elementAt(j))
									.getVlanIndex() == vlan_input) {
								pvc.add(vlanPort + "");
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 装载表格资料 init table

			activePorts = new int[pvc.size()];
			// activePorts now lists, in that order, the agents carrying this VLAN; row block i and
			// pString[i] refer to activePorts[i].
			for (int x = 0; x < pvc.size(); x++) {
				activePorts[x] = Integer
						.parseInt(new StringBuffer(pvc.get(x) + "").toString());
			}
			int parentNum = activePorts.length;
			pString = new String[parentNum];
			// Five rows per active agent, with column 0 set only on each block's first row.
			String[][] rowValues = new String[(parentNum) * 5][12];
			for (int i = 0; i < (parentNum); i++) {
				rowValues[i * 5][0] = activePorts[i] + "";
				rowValues[i * 5 + 0][1] = "01-10";
				rowValues[i * 5 + 1][1] = "11-20";
				rowValues[i * 5 + 2][1] = "21-30";
				rowValues[i * 5 + 3][1] = "31-40";
				rowValues[i * 5 + 4][1] = "41-48-GB1-GB2";
			}
			// Every port cell, including columns 10 and 11 of the last row, starts as "false".
			for (int i = 0; i < (parentNum) * 5; i++) {
				for (int j = 2; j < 12; j++) {
					if ((j == 10) || (j == 11)) {
						if ((i + 1) % 5 == 0) {
							rowValues[i][j] = "false";
						} else {
							rowValues[i][j] = "false";
						}
					} else {
						rowValues[i][j] = "false";
					}
				}
			}

			// get current config
			String vlanstr = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlan_id;
			// The OID used below ends with the selected VLAN ID.
			String port_str = null;
			int port = 161; // to set vlan membership

			// Each active agent is queried for the VLAN's member bridges; the comma-separated
			// bridge string is kept in pString[i] for the detail dialog.
			for (int i = 0; i < this.activePorts.length; i++) {
				port = this.activePorts[i];

				Properties p = new Properties();
				port_str = port + "";
				p.setProperty("PORT", port_str);
				po.setParameters(p);
				miniDslamUtil.setParameterObject(po);
				Object target_port_str = miniDslamUtil.queryValues(vlanstr);
				VlanBridges vlanMbp = new VlanBridges(
						(SnmpVar) target_port_str);
				String str = vlanMbp.getBridgesString();
				pString[i] = str;

				StringTokenizer bridgeList = new StringTokenizer(str, ",");
				int bridgeNum;
				int _port;
				int row = 0;
				int _mode;
				int col = 0;
				String _s;

				while (bridgeList.hasMoreTokens()) {
					_s = bridgeList.nextToken().trim();
					bridgeNum = Integer.parseInt(_s);
					// Numbers above 384 map as n-336, e.g. 385 gives 49 (GB1) and 386 gives 50
					// (GB2); others use n % 48 with 0 read as 48, e.g. 100 gives 4 and 96 gives
					// 48.
					if (bridgeNum > 384) {
						_mode = bridgeNum - 336;
					} else {
						_mode = bridgeNum % 48;
						if (_mode == 0) {
							_mode = 48;
						}
					}
					// Port slot p is zero-based: row p/10 of block i, column p%10+2; e.g. mode 13
					// gives p 12, row i*5+1, column 4 (header "3").
					_port = _mode - 1;
					row = (_port / 10) + i * 5;
					col = (_port % 10) + 2;
					rowValues[row][col] = "true";
				}

			}

			((DefaultTableModel) jTable1.getModel()).setRowCount(0);
			// The whole grid is replaced, so only agents carrying this VLAN appear.
			for (int k = 0; k < parentNum * 5; k++) {
				((DefaultTableModel) jTable1.getModel()).addRow(rowValues[k]);
			}

			// Restores the controls that run disabled at its start.
			setBtnState(true);
			setNormalCursor();
			jList1.setEnabled(true);
		}
	}

	/***************************************************************************
	 * On Recieve Result Event
	 * @see com.adventnet.management.config.ConfigResultListener
	 */
	public void setResult(ConfigResultEvent ev) {
		// Called by SNMPUtil with a configuration result; a success reloads the grid for the
		// selected VLAN.
		Vector configSummary = SNMPUtil.getConfigResult(ev);
		if (!SNMPUtil.isConfigSuccess(configSummary)) {
			if (SNMPUtil.isTimeOut(configSummary)) {
				SNMPUtil
						.showStatus(
								UIUtil.getFrame(this),
								"Configuration Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.",
								0);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
						configSummary);
			}
		} else {
			this.startQueryThread();
		}
		this.setNormalCursor();
	}

	/***************************************************************************
	 * Export Event
	 * 
	 * @param e
	 */
	public void jButton2_actionPerformed(ActionEvent e) {
		// The export dialog is shared through getInstance and titled before its data is set.
		ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));
		// Add Title and Window Name before showing exportDialog
		dlg.addExportHeader("Title", "VLAN Membership");
		// Add DefaultHeader
		dlg.addDefaultExportHeader(props);

		// getDataVector holds each table row as a row vector.
		DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
		Vector vector = model.getDataVector();

		// Add Data with Columns
		Vector data = new Vector();
		Vector columns = new Vector();
		for (int i = 0; i < model.getColumnCount(); i++) {
			columns.add(model.getColumnName(i));
		}
		// The first element is the column-name row.
		data.add(0, columns);

		// Add Data
		for (int i = 0; i < vector.size(); i++) {
			// Each model row is wrapped in its own one-element vector, so element i+1 matches grid
			// row i.
			Vector tempData = new Vector();
			tempData.add(0, vector.get(i));
			data.add(i + 1, tempData);
		}
		// Export
		dlg.setExportData(data);
		dlg.setVisible(true);
	}

	/***************************************************************************
	 * VLAN Membership 信息表刷新事件处理
	 * 
	 * @param e
	 */
	public void refreshBtn_actionPerformed(ActionEvent e) {
		// No selection means refreshList found no VLAN or failed, so nothing can be refreshed.
		int row = this.jList1.getSelectedIndex();
		if (row < 0) {
			JOptionPane
					.showMessageDialog(
							this,
							"Get VLAN ID fail, please check the master/remote DSLAM, and then show this page by click top menu!",
							"Warning", JOptionPane.WARNING_MESSAGE);
			return;
		}
		this.startQueryThread();
	}

	/***************************************************************************
	 * 响应表格事件 生成设置对话框
	 * 
	 * @param e
	 */
	public void jTable1_mouseClicked(MouseEvent e) {
		// Only double-clicks on cells showing "true" (member ports) open the dialog.
		int row = jTable1.getSelectedRow();
		int col = jTable1.getSelectedColumn();
		if (e.getClickCount() >= 2) {
			if (String.valueOf(jTable1.getValueAt(row, col)).equals("true")) {
				setBusyCursor();
				((DefaultTableModel) jTable2.getModel()).setRowCount(0);
				String vlan_id = jList1.getSelectedValue().toString();
				// get row in parent table
				int device_row = row / 5;
				// get port index
				int port = row % 5 * 10 + (col - 1);
				// Reverses run's mapping: row 6, column 4 gives block 1 and port 1*10+3 = 13; GB1
				// and GB2 give 49 and 50 and are ignored here.
				if (port > 48) {
					this.setNormalCursor();
					return;
				}
				// set bridge index to bridge mapping
				this.bridgeIndex2Bridge = getActiveBridge(activePorts[device_row]);
				// get bridge list of this device
				Vector bridgeList = (new VlanBridges(pString[device_row]))
						.getBridges();
				// Each bridge in this agent's stored membership string is looked up among the
				// active PVCs; bridges with no active PVC are skipped.
				int bridgeID = -1;
				Bridge bridge = null;
				Vector values = new Vector();
				for (int i = 0; i < bridgeList.size(); i++) {
					bridgeID = ((Bridge) bridgeList.elementAt(i))
							.getBridgeIndex();
					// get port detail info
					bridge = (Bridge) bridgeIndex2Bridge.get(new Integer(
							bridgeID));
					if (bridge == null) {
						continue;
					}
					// The trailing " (" keeps port 1 from matching "Port 13 (" entries.
					StringBuffer buffer = new StringBuffer("Port ").append(port)
							.append(" (");
					if (bridge.toString().startsWith(buffer.toString())) {
						values.add(bridge.toString());
					}
				}
				// Matching PVC texts fill the detail table one per row.
				Object dlgData[][] = new Object[values.size()][1];
				for (int i = 0; i < values.size(); i++) {
					dlgData[i][0] = values.get(i);
					((DefaultTableModel) jTable2.getModel()).addRow(dlgData[i]);
				}

				// The agent's SNMP port comes from column 0 of its block's first row.
				String parentPort = ((DefaultTableModel) jTable1.getModel())
						.getValueAt(device_row * 5, 0)
						+ "";
				jTextField2.setText(vlan_id);
				jTextField1.setText(parentPort + "-" + port);
				this.setNormalCursor();
				// The dialog is modal, so this handler blocks until Close hides it.
				UIUtil.centerWindow(dlg);
				dlg.setVisible(true);
			}
		}
	}

	/***************************************************************************
	 * 获取物理端口上的活动 PVC
	 * 
	 * @return Hashtable
	 */
	public Hashtable getActiveBridge(int port) {
		// Maps bridge index to Bridge for the stored PVC records of one agent port, read from user
		// storage.
		Hashtable map = new Hashtable();
		try {
			Properties p = new Properties();
			p.setProperty("neName", currentManagedObject);
			p.setProperty("amaCascadPort", port + "");

			storeApi = ClientAPIUtil.getUserStorageAPI();

			Vector pvcList = storeApi.getObjects("CCAMAPVC", p);
			if (pvcList != null && pvcList.size() > 0) {
				CCAMAPVC pvc = null;
				Bridge bridge = null;
				// Walks the list backward, so for a repeated bridge index the earliest active
				// record in the list ends up in the map.
				for (int i = pvcList.size() - 1; i >= 0; i--) {
					pvc = (CCAMAPVC) pvcList.elementAt(i);
					bridge = new Bridge(pvc.getPortIndex(), pvc.getBridgeIndex(), pvc
							.getVpi(), pvc.getVci());
					
					// Only records with status 2 or lower go into the map.
					if (pvc.getStatus() <= 2) {// active pvc
						map.put(new Integer(pvc.getBridgeIndex()), bridge);
					}
				}
			} else {
				// No stored PVC records for this agent leads to a prompt to refresh PVCs; the map
				// stays empty.
				SNMPUtil
						.showStatus(UIUtil.getWindow(this.jPanel1),
								"Information", "Please refresh pvc first.", 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// On any exception the map returned holds whatever was added before it.
		return map;
	}

	/***************************************************************************
	 * 关闭 VLAN Membership 信息对话框
	 * 
	 * @param e
	 */
	public void closeBtn_actionPerformed(ActionEvent e) {
		// Hides the shared dialog so the next double-click can show it again.
		dlg.setVisible(false);
	}

	/***************************************************************************
	 * VLAN Membership 信息表刷新按钮的键盘事件处理.满足条件时触发表格的刷新按钮事件
	 * 
	 * @param e
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
		// Enter on the focused button acts as a click, but only while the button is enabled.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (refreshBtn.isEnabled()) {
				refreshBtn.doClick();
			}
		}
	}

	/***************************************************************************
	 * 导出按钮的键盘事件处理.满足条件时触发表格的导出按钮事件
	 * 
	 * @param e
	 */
	void exportBtn_keyReleased(KeyEvent e) {
		// Enter triggers the export action only while Export is enabled.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (exportBtn.isEnabled()) {
				exportBtn.doClick();
			}
		}
	}
}
