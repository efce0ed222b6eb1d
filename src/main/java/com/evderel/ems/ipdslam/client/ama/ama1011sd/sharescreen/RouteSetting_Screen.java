/*
 * Shows a table of gateway routes read from an SNMP device and lets the user add, delete, refresh
 * and commit them. customInit wires the gateway IP parts, builds the table and starts a background
 * thread whose run() reads the VLAN stacking mode and then fills the table in a two-column single
 * layout or a three-column double layout. The mode string and the table's column count chosen
 * there decide which add and delete path runs later. Add and delete send set requests through one
 * SNMPUtil, whose results come back to setResult; setResult re-reads the table when isRefreh was
 * set before the last set request.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpAskeyBits;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAStaticVlan;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

public class RouteSetting_Screen extends JPanel implements CustomInterface,
		Runnable,ConfigResultListener {
	/**
	 * Reset to false at the start of each add OK and delete, and set to true just before the route
	 * set request is issued, so setResult re-reads the table only for operations that got that
	 * far.
	 */
	boolean isRefreh = false;
	/**
	 * Fetched again each time the add dialog is opened over a two-column table, then used for one
	 * lookup.
	 */
	private UserStorageAPI userDbApi = null;
	/**
	 * Created on the first Add click and reused afterwards; its content is addPanel, so all dialog
	 * widgets keep their state between openings.
	 */
	JDialog addDlg = null;

	/**
	 * Replaced in customInit by the parsed DEVICE_TYPE parameter, which defaults to "5"; sent as
	 * deviceType in the user storage lookup.
	 */
	private int deviceType = 3;
	/**
	 * Read from the ManagedObjectName parameter in customInit and sent as deviceName in the user
	 * storage lookup.
	 */
	private String currentManagedObject = null;

	JPanel addPanel = new JPanel();

	JPanel jPanel1 = new JPanel();

	BorderLayout borderLayout1 = new BorderLayout();

	BorderLayout borderLayout2 = new BorderLayout();

	JPanel jPanel2 = new JPanel();

	JPanel jPanel3 = new JPanel();

	Border border1 = BorderFactory.createEtchedBorder(Color.white, new Color(
			148, 145, 140));

	JButton addBtn = new JButton();

	JButton deleteBtn = new JButton();

	JButton refreshBtn = new JButton();

	JButton commitBtn = new JButton();

	/**
	 * Holds the values given to setProperties; getParameter consults it first, and the same object
	 * is handed to miniDslamUtil and to every CommitDialog.
	 */
	private ParameterObject po = new ParameterObject();

	private Applet applet = null;

	/**
	 * A new dialog is built on every commit, so nothing from an earlier commit is carried over.
	 */
	private CommitDialog commitDialog = null;

	/**
	 * Created at the end of jbInit with this panel as its config result listener, so each set
	 * request issued here reports back through setResult.
	 */
	private SNMPUtil miniDslamUtil = null;

	/**
	 * Replaced by a new Thread running run() on every startQueryThread call.
	 */
	private Thread queryThread = null;

	private boolean isThreadStop = false;

	BorderLayout borderLayout3 = new BorderLayout();

	BorderLayout borderLayout4 = new BorderLayout();

	JPanel jPanel4 = new JPanel();

	JPanel jPanel5 = new JPanel();

	JButton addOKBtn = new JButton();

	JLabel jLabel1 = new JLabel();

	JLabel jLabel2 = new JLabel();

	JComboBox cvlanCBox = new JComboBox();

	/**
	 * Its text parts are gathered into ipAddressFieldVec by customInit; the add paths read the
	 * whole address with getText.
	 */
	CustomIPAddressField gatewayIP = new CustomIPAddressField();

	/**
	 * JTextFields found inside gatewayIP in depth-first component order; a part's index here is
	 * the order its key listener uses to move the focus forward.
	 */
	private Vector ipAddressFieldVec = new Vector();

	MultiColorTable jTable1 = new MultiColorTable();

	JScrollPane jScrollPane1 = new JScrollPane();

	BorderLayout borderLayout5 = new BorderLayout();

	JButton cancelBtn = new JButton();

	JLabel jLabel3 = new JLabel();

	JComboBox svlanCBox = new JComboBox();

	/**
	 * Spinners allow 1 to 4095 in steps of 1; they share grid cells with the combo boxes and are
	 * shown only for the three-column layout.
	 */
	JSpinner svlanSP = new NumberJSpinner(1, 1, 4095, 1, "SVLAN ID");

	JSpinner cvlanSP = new NumberJSpinner(1, 1, 4095, 1, "CVLAN ID");
	/**
	 * Empty until run() reads the stacking mode, then "Single" or "Double"; add OK and delete take
	 * the double path for any value other than "Single", the empty string included.
	 */
	String mode = "";

	/**
	 * Used by main; with no applet, getParameter falls back to Utility.getParameter.
	 */
	public RouteSetting_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public RouteSetting_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Values set here take priority over applet and Utility parameters in getParameter.
	 */
	public void setProperties(Properties properties) {
		po.setParameters(properties);
	}

	/**
	 * Looks in the parameter object first, then in the applet or, without one, in Utility, and
	 * only when both give null applies a built-in default. For example "PORT" missing everywhere
	 * yields "161", while an unlisted key yields null.
	 */
	public String getParameter(String str) {
		String value = null;
		if (po != null && po.getParameter(str) != null) {
			value = (String) po.getParameter(str);
			return value;
		}
		value = null;
		if (applet != null) {
			value = applet.getParameter(str);
		} else {
			value = (String) Utility.getParameter(str);
		}
		if (value == null) {
			if (str.equals("HOST"))
				value = "localhost";
			if (str.equals("MS_HOST"))
				value = "localhost";
			if (str.equals("MS_MODE")) //$NON-NLS-1$
				value = "3";
			if (str.equals("PORT"))
				value = "161";
			if (str.equals("MS_PORT")) //$NON-NLS-1$
				value = "9001";
			if (str.equals("DEVICE_TYPE")) //$NON-NLS-1$
				value = String.valueOf(5);
			if (str.equals("CLIENT_CLASS_NAME")) //$NON-NLS-1$
				value = "com.adventnet.management.transport.TcpClientTransportImpl";
			if (str.equals("CLIENT_SERVER")) //$NON-NLS-1$
				value = "TCP";
			if (str.equals("URLPREFIX")) //$NON-NLS-1$
				value = "./projects/MiniDslamChassis/xml";
			if (str.equals("DEVICE_TYPE")) //$NON-NLS-1$
				value = String.valueOf(5);
		}
		return value;
	}

	/**
	 * The steps run in a fixed order: the IP parts are wired, the table is set up and the
	 * parameter object is given to miniDslamUtil before the query thread starts, so the first
	 * query already uses these parameters.
	 */
	public void customInit(Applet applet) {
		getIPAddressField(gatewayIP, ipAddressFieldVec);
		for (int loop = 0; loop < ipAddressFieldVec.size(); loop++) {
			JTextField txtFld = (JTextField) ipAddressFieldVec.get(loop);
			// One listener per part, carrying that part's index so the '.' key can jump to the
			// next part.
			IPAddressField_IPAddressField_conn cmpListener = new IPAddressField_IPAddressField_conn(
					this, txtFld, loop);
			txtFld.addMouseListener(cmpListener);
			txtFld.addFocusListener(cmpListener);
			txtFld.addKeyListener(cmpListener);
		}

		initTableHeader();

		miniDslamUtil.setParameterObject(po);

		currentManagedObject = getParameter("ManagedObjectName");

		// Integer.parseInt throws NumberFormatException if the parameter is not numeric; the "5"
		// default covers the missing case.
		deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));

		startQueryThread();
	}

	/**
	 * Installs a model whose cells cannot be edited and gives it the two single-mode columns;
	 * run() later rebuilds the columns to suit the mode the device reports.
	 */
	void initTableHeader() {
		jTable1.setModel(new javax.swing.table.DefaultTableModel() {
			@Override
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return false;
			}
		});

		DefaultTableModel tblModel = (DefaultTableModel) jTable1.getModel();
		tblModel.addColumn("VLAN ID");

		tblModel.addColumn("Gateway IP");
	}

	/**
	 * Recurses into nested JPanels, so the text fields are added depth-first in their layout
	 * order.
	 */
	public void getIPAddressField(JPanel pnl, Vector vecFields) {
		for (int loop = 0; loop < pnl.getComponentCount(); loop++) {
			Component cmp = pnl.getComponent(loop);

			if (cmp instanceof JTextField) {
				vecFields.add((JTextField) cmp);
			} else if (cmp instanceof JPanel) {
				getIPAddressField((JPanel) cmp, vecFields);
			}
		}
	}

	public void destroy() {
		stopQueryThread();
	}

	/**
	 * Clears the stop flag and starts a fresh thread; the previous thread reference is simply
	 * dropped.
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Sets the stop flag and interrupts the current query thread if there is one.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	/**
	 * Disables the action buttons and delete while the query runs; each fetch method re-enables
	 * them when it succeeds.
	 */
	public void run() {
		setBusyCursor();

		setBtnState(false);
		deleteBtn.setEnabled(false);

		DefaultTableModel tblInterface = (DefaultTableModel) jTable1.getModel();

		Object vbs = null;

		// VLAN stacking mode: 1 = single, otherwise double
		vbs = miniDslamUtil.queryValues(
				".1.3.6.1.4.1.3646.1300.8.1.6.2.30.0", SNMPUtil.QUERY_TYPE_MULTI);
		if (vbs == null || vbs instanceof SnmpNull) {
			System.out.println("get vlan mode failed.");
			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						0);
			// On a failed mode read only Refresh comes back, so the user can retry while Add and
			// Commit stay disabled.
			refreshBtn.setEnabled(true);
			setNormalCursor();
		} else {
			SnmpVar[] snmpVars = (SnmpVar[]) vbs;
			// The first returned variable holds the mode; it is cast to SnmpInt, so a different
			// type would throw ClassCastException here.
			int result = ((SnmpInt) snmpVars[0]).intValue();
			if (result == 1){
				mode = "Single";
				getDataInSingleMode();
			}
			else{
				mode = "Double";
				getDataInDoubleMode();
			}
		}
	}

	/**
	 * Clears rows and columns and rebuilds the two-column layout before walking the route column
	 * under preAdd.
	 */
	public void getDataInSingleMode() {
		DefaultTableModel tblInterface = (DefaultTableModel) jTable1.getModel();
		Object vbs = null;
		tblInterface.setRowCount(0);
		tblInterface.setColumnCount(0);
		tblInterface.addColumn("VLAN ID");
		tblInterface.addColumn("Gateway IP");

		String preAdd = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4";
		// A walk of the column returns rows of var-binds, read below as result[row][column].
		vbs = miniDslamUtil.queryValues(preAdd, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		if (vbs == null || vbs instanceof SnmpNull) {
			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						0);
			else
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
						miniDslamUtil.getLastErrorString(),
						0);
			refreshBtn.setEnabled(true);
		} else {
			SnmpVarBind[][] result = (SnmpVarBind[][]) vbs;
			for (int i = 0; i < result.length; i++) {
				for (int j = 0; j < result[i].length; j++) {
					String prefix = result[i][j].getObjectID() + "";
					// Cuts preAdd and the following dot off the returned OID text, which assumes
					// that text starts with preAdd. Example: suffix "10.0.0.0.0.0.0.0.0" gives
					// vlan "10" and src "0".
					prefix = prefix
							.substring((preAdd).length() + 1, prefix.length());
					StringTokenizer stk = new StringTokenizer(prefix, ".");

					String vlan = stk.nextToken();
					String src = stk.nextToken();

					// Only entries with a positive first index and a zero second index become
					// rows; in the example above the row is 10 with the returned gateway address.
					if (Integer.parseInt(vlan) > 0 && Integer.parseInt(src) == 0) {
						Vector tmpVector = new Vector();
						tmpVector.add(vlan);
						tmpVector.add(result[i][j].getVariable().toString());
						tblInterface.addRow(tmpVector);
					}
				}
			}
			setNormalCursor();

			setBtnState(true);
		}
	}

	/**
	 * Rebuilds the three-column layout, walks the table under route, whose index is svlan.cvlan
	 * and whose value is a route index, and then fetches the gateway for each route index.
	 */
	public void getDataInDoubleMode() {
		DefaultTableModel tblInterface = (DefaultTableModel) jTable1.getModel();
		Object vbs = null;
		tblInterface.setRowCount(0);
		tblInterface.setColumnCount(0);
		tblInterface.addColumn("SVLAN ID");
		tblInterface.addColumn("CVLAN ID");
		tblInterface.addColumn("Gateway IP");
		String route = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3";

		vbs = miniDslamUtil.queryValues(route, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

		// SnmpNull signals a failed walk and shows the error; a null result is treated as an empty
		// table, so the buttons are re-enabled with no rows.
		if (vbs instanceof SnmpNull) {
			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						0);
			else
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
						miniDslamUtil.getLastErrorString(),
						0);
			refreshBtn.setEnabled(true);
		} else if (vbs == null) {
			setNormalCursor();
			setBtnState(true);
		}

		else {

			SnmpVarBind[][] result = (SnmpVarBind[][]) vbs;
			for (int i = 0; i < result.length; i++) {
				for (int j = 0; j < result[i].length; j++) {
					String svlan = result[i][j].getObjectID() + "";
					svlan = svlan
							.substring((route).length() + 1, svlan.length());
					StringTokenizer stk = new StringTokenizer(svlan, ".");

					svlan = stk.nextToken();
					String cvlan = stk.nextToken();

					String index = ((SnmpGauge)result[i][j].getVariable()).toString();

					Vector tmpVector = new Vector();

					// The gateway is read at the route index followed by eight zero
					// sub-identifiers, the same OID form the add paths write; in the example the
					// query ends in ".7.0.0.0.0.0.0.0.0".
					String gatewayIP = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4."+index+".0.0.0.0.0.0.0.0";
					// Reusing vbs does not disturb the outer loops, because result already holds
					// the walk.
					vbs = miniDslamUtil.queryValues(gatewayIP,null, SNMPUtil.QUERY_TYPE_MULTI);
					// A row is added only when its gateway read succeeds; failed reads are skipped
					// without a message.
					if(vbs != null && !(vbs instanceof SnmpNull)){
						SnmpVar[] vars = (SnmpVar[])vbs;
						gatewayIP = ((SnmpIpAddress)vars[0]).toString();
						tmpVector.add(svlan);
						tmpVector.add(cvlan);
						tmpVector.add(gatewayIP);
						tblInterface.addRow(tmpVector);
					}
				}
			}
			setNormalCursor();
			setBtnState(true);
		}
	}

	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Delete is left out here on purpose; it is enabled only by a table click.
	 */
	public void setBtnState(boolean flag) {
		refreshBtn.setEnabled(flag);
		addBtn.setEnabled(flag);
		commitBtn.setEnabled(flag);
	}

	/**
	 * Called by SNMPUtil with the outcome of a set request. The buttons are re-enabled first. A
	 * timeout then disables Add, Delete and Commit, leaving only Refresh, while other failures
	 * show the per-variable result.
	 */
	public void setResult(ConfigResultEvent ev) {
		setBtnState(true);
		Vector configResult = SNMPUtil.getConfigResult(ev);

		if (!SNMPUtil.isConfigSuccess(configResult)) {
			if (SNMPUtil.isTimeOut(configResult)) {
				SNMPUtil.showStatus(
						UIUtil.getFrame(this),
						"Configuration Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						0);
				addBtn.setEnabled(false);
				deleteBtn.setEnabled(false);
				commitBtn.setEnabled(false);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),
						configResult);
			}
			setNormalCursor();
		} else {
			try {
				Thread.sleep(500);
			} catch (Exception ex) {
			}
			// The sleep gives the device 500
			// ms before the table is read again, and only after an add or delete that got as far
			// as its set request.
			if(isRefreh)
				startQueryThread();
		}
	}

	/**
	 * Runs the panel on its own in a frame and lets SNMPUtil.initForTest prepare it for testing.
	 */
	public static void main(String args[]) {
		javax.swing.JFrame jframe = new javax.swing.JFrame();
		jframe.setTitle("IO Control Test");
		jframe.setSize(800, 600);
		RouteSetting_Screen screen = new RouteSetting_Screen();
		jframe.getContentPane().add(screen);
		jframe.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		jframe.setVisible(true);
		jframe.show();

		SNMPUtil.initForTest(screen);
	}

	/**
	 * Builds the layout and hooks each button's action and Enter key handler to the methods below.
	 * miniDslamUtil is created last, so both constructors produce a panel whose SNMP helper exists
	 * before customInit uses it.
	 */
	private void jbInit() throws Exception {

		// The combo boxes start hidden; addBtn_actionPerformed decides per opening whether the
		// combo or the spinners are visible in the shared cells.
		svlanCBox.setVisible(false);
		cvlanCBox.setVisible(false);

		refreshBtn.addActionListener(new RouteSetting_Screen_refreshBtn_actionAdapter(
				this));
		deleteBtn.addActionListener(new RouteSetting_Screen_deleteBtn_actionAdapter(
				this));

		jTable1.addMouseListener(new RouteSetting_Screen_jTable1_mouseAdapter(
				this));

		cancelBtn.setSelectedIcon(null);
		cancelBtn.setText("Cancel");
		cancelBtn
				.addKeyListener(new RouteSetting_Screen_cancelBtn_keyAdapter(
						this));
		cancelBtn
				.addActionListener(new RouteSetting_Screen_cancelBtn_actionAdapter(
						this));
		addOKBtn.addKeyListener(new RouteSetting_Screen_addOKBtn_keyAdapter(
				this));
		refreshBtn
				.addKeyListener(new RouteSetting_Screen_refreshBtn_keyAdapter(
						this));

		addBtn.addKeyListener(new RouteSetting_Screen_addBtn_keyAdapter(this));

		deleteBtn
				.addKeyListener(new RouteSetting_Screen_deleteBtn_keyAdapter(
						this));
		commitBtn
				.addKeyListener(new RouteSetting_Screen_commitBtn_keyAdapter(
						this));
		jLabel3.setText("SVLAN ID:");
		jScrollPane1.getViewport().add(jTable1);
		jPanel2.setBorder(border1);
		jPanel2.setLayout(borderLayout5);
		jPanel3.setBorder(border1);
		jPanel4.setBorder(border1);
		jPanel4.setLayout(gridBagLayout1);
		jPanel5.setBorder(border1);
		this.setLayout(borderLayout1);
		jPanel1.setLayout(borderLayout2);
		jPanel3.setPreferredSize(new Dimension(10, 41));
		addBtn.setText("Add");
		addBtn.addActionListener(new RouteSetting_Screen_addBtn_actionAdapter(
				this));
		deleteBtn.setText("Delete");
		refreshBtn.setText("Refresh");
		commitBtn.setText("Commit");

		commitBtn
				.addActionListener(new RouteSetting_Screen_commitBtn_actionAdapter(
						this));
		addPanel.setLayout(borderLayout4);
		jPanel5.setPreferredSize(new Dimension(10, 41));
		addOKBtn.setText("OK");
		addOKBtn
				.addActionListener(new RouteSetting_Screen_addOKBtn_actionAdapter(
						this));
		jLabel1.setText("CVLAN ID:");
		jLabel2.setText("Gateway IP:");
		add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(refreshBtn, null);
		jPanel3.add(addBtn, null);
		jPanel3.add(deleteBtn, null);
		jPanel3.add(commitBtn, null);
		jPanel1.add(jPanel2, BorderLayout.CENTER);
		addPanel.add(jPanel4, BorderLayout.CENTER);
		addPanel.add(jPanel5, BorderLayout.SOUTH);
		jPanel5.add(addOKBtn, null);
		jPanel5.add(cancelBtn, null);
		jPanel2.add(jScrollPane1, BorderLayout.CENTER);
		jPanel4.add(jLabel2, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						29, 71, 56, 0), 23, -2));
		jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						69, 71, 0, 0), 30, -2));
		jPanel4.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						30, 71, 0, 0), 31, -2));
		// svlanCBox and svlanSP occupy the same cell (1,1), and cvlanCBox and cvlanSP share (1,0);
		// only the visible one of each pair shows.
		jPanel4.add(svlanCBox, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(27, 32, 0, 47), 183, 1));
		jPanel4.add(svlanSP, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(27, 32, 0, 47), 183, 1));
		jPanel4.add(cvlanCBox, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(69, 32, 0, 47), 183, 1));
		jPanel4.add(cvlanSP, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(69, 32, 0, 47), 183, 1));
		jPanel4.add(gatewayIP, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(26, 32, 56, 47), 0, 0));

		UIUtil.setAllComponentFont(this);

		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}

	/**
	 * Returns what the new CommitDialog's commit reports.
	 */
	public boolean commit() {
		commitDialog = new CommitDialog(this, applet);
		commitDialog.setParameterObject(po);
		return commitDialog.commit();
	}

	/**
	 * The cursor is set busy only for the time commit() takes on the calling thread.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();

		commit();

		setNormalCursor();
	}

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	public void addBtn_actionPerformed(ActionEvent e) {
		if (addDlg == null) {
			addDlg = new JDialog(UIUtil.getFrame(this), "Add Route", true);
			final Dimension screenSize = Toolkit.getDefaultToolkit()
					.getScreenSize();
			// This position is computed before setSize, while a new dialog still measures 0 by 0,
			// so on a 1920 by 1080 screen it is placed at (480, 270).
			addDlg.setLocation(new Point(
					(screenSize.width / 2 - addDlg.getSize().width) / 2,
					(screenSize.height / 2 - addDlg.getSize().height) / 2));
			addDlg.setSize(500, 400);
			addDlg.setModal(true);

			addDlg.getContentPane().add(addPanel, BorderLayout.CENTER);
			addDlg.setResizable(false);
			UIUtil.setAllComponentFont(addPanel);
		}
		DefaultTableModel tblRoute = (DefaultTableModel) jTable1.getModel();
		// A two-column table is the single-mode layout, so the dialog offers a VLAN combo box; any
		// other column count shows the SVLAN and CVLAN spinners.
		if(tblRoute.getColumnCount()==2){
			jLabel1.setText("VLAN ID:");
			jLabel3.setVisible(false);
			cvlanCBox.setVisible(true);
			cvlanSP.setVisible(false);
			svlanSP.setVisible(false);

			try {
				cvlanCBox.removeAllItems();
				svlanCBox.removeAllItems();
				// The lookup is narrowed to this device, its type and the cascade port currently
				// shown in AMA1011SDChassis.
				java.util.Properties props = new java.util.Properties();
				props.setProperty("deviceName", currentManagedObject);
				props.setProperty("deviceType", String.valueOf(deviceType));
				props.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort+"");

				userDbApi = ClientAPIUtil.getUserStorageAPI();
				java.util.Vector vect = userDbApi.getObjects("CCAMAStaticVlan",props);
				Enumeration  enumeration = vect.elements();
				while(enumeration.hasMoreElements()){
					CCAMAStaticVlan vlan = (CCAMAStaticVlan)enumeration.nextElement();
					int vlanId = vlan.getVlanIndex();
					boolean isExited = false;
					// VLANs already listed in column 0 are skipped, so the combo offers only VLANs
					// without a route. Example: stored VLANs 1, 2 and 3 with VLAN 2 in the table
					// give the choices 1 and 3.
					for(int i=0;i<jTable1.getRowCount();i++){
						int tm = Integer.parseInt(tblRoute.getValueAt(i, 0)+"");
						if(vlanId ==tm)
							isExited = true;
					}
					if(!isExited){
						cvlanCBox.addItem(vlan.getVlanIndex()+"");
						svlanCBox.addItem(vlan.getVlanIndex()+"");
					}
				}
			} catch (Exception tf) {
				// If the lookup fails the dialog still opens, with whatever items were added
				// before the failure.
				tf.printStackTrace();
			}

			addDlg.setVisible(true);
		}else{
			cvlanCBox.setVisible(false);
			cvlanSP.setVisible(true);
			svlanSP.setVisible(true);
			jLabel1.setText("CVLAN ID:");
			jLabel3.setVisible(true);
			addDlg.setVisible(true);
		}
	}

	// add button-------------------------------------------------------
	public void addOKBtn_actionPerformed(ActionEvent e) {
		// Validates the gateway address before anything is sent; an invalid address leaves the
		// dialog open.
		isRefreh = false;
		if(!gatewayIP.isValidIpAddress()){
			JOptionPane.showMessageDialog(this,
					"Invalid IP Address!","Information",
					JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		if(mode.equals("Single")){		//  single mode
			// With no VLAN left to choose, nothing is sent and the dialog stays open.
			if(cvlanCBox.getItemCount() == 0)return;
			AddInSingleMode();
			addDlg.setVisible(false);
		}else{
			// The dialog closes unless AddInDoubleMode returns false, which happens only when the
			// SVLAN and CVLAN pair is not found.
			if(AddInDoubleMode())				//  double mode
				addDlg.setVisible(false);
		}
	}

	/**
	 * Uses the chosen VLAN ID directly as the route index. The rid entry is created with value 4
	 * only when its read fails or is empty, then gateway, metric -1 and row status 1 are written
	 * in one request. Example: VLAN 10 writes OIDs ending in ".10.0.0.0.0.0.0.0.0".
	 */
	public void AddInSingleMode(){
		try{
			jLabel1.setText("VLAN ID:");
			jLabel3.setVisible(false);
			int vlan = Integer.parseInt(cvlanCBox.getSelectedItem()+"");
			String gatewayip = gatewayIP.getText();
			String[] Src = { ".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2."+vlan };
			SnmpVar[] Srctype = { new SnmpInt(4) };

			Object vbs = miniDslamUtil.queryValues(Src, SNMPUtil.QUERY_TYPE_MULTI);
			if(vbs == null ||(vbs instanceof SnmpNull))
			miniDslamUtil.setValues(Src, Srctype, SNMPUtil.SET_MULTIPLE_VALUE, "Add Rid Config");

			String gatewayIP = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4."+vlan+".0.0.0.0.0.0.0.0";
			String metric = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5."+vlan+".0.0.0.0.0.0.0.0";
			String rowStatus = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11."+vlan+".0.0.0.0.0.0.0.0";

			String[] oids = { gatewayIP, metric, rowStatus};

			SnmpVar[] value = { new SnmpIpAddress(gatewayip),new SnmpInt(-1), new SnmpInt(1)};
			// Set before the route request, so a successful result for it triggers a re-read in
			// setResult.
			isRefreh = true;
			miniDslamUtil.setValues(oids, value, SNMPUtil.SET_MULTIPLE_VALUE, "Route Setting Config");
		}catch(Exception ex){
			ex.printStackTrace();
			setNormalCursor();

		}
	}

	/**
	 * Maps the SVLAN and CVLAN pair to a route index with one read, then writes the same rid and
	 * route entries as single mode, keyed by that index. Example: SVLAN 100 and CVLAN 20 read
	 * ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3.100.20"; a Gauge of 7 leads to writes under index 7.
	 */
	public boolean AddInDoubleMode(){
		try {
			jLabel1.setText("CVLAN ID:");
			jLabel3.setVisible(true);
			int cvlan = Integer.parseInt(cvlanSP.getValue()+"");
			int svlan = Integer.parseInt(svlanSP.getValue()+"");
			String gatewayip = gatewayIP.getText();
			String problemFilter = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3."+svlan+"."+cvlan;

			// search for the problem filter whether it is exist
			// if it is exist then get the index

			Object vbs = miniDslamUtil.queryValues(problemFilter, SNMPUtil.QUERY_TYPE_MULTI);
			if (vbs instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
					SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
				else
					SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",miniDslamUtil.getLastErrorString(),0);
				refreshBtn.setEnabled(true);
				setNormalCursor();
				// A failed read still returns true after the error message, so the dialog closes.
				return true;
			} else if (vbs != null) {
				SnmpVar[] vector = ((SnmpVar[]) vbs);
				// The index arrives as an SnmpGauge and is narrowed to int for building the OIDs.
				int index = (int)((SnmpGauge) vector[0]).longValue();

				// create the rid
				String rId = ".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2."+index;
				SnmpInt rIdType = new SnmpInt(4);
				vbs = miniDslamUtil.queryValues(rId, SNMPUtil.QUERY_TYPE_MULTI);
				// The rid entry is created only when reading it fails or returns nothing, so an
				// existing rid is not written again.
				if(vbs == null ||(vbs instanceof SnmpNull))
					miniDslamUtil.setValues(rId, rIdType, "add rid Configuration");
				String gatewayIP = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4."+index+".0.0.0.0.0.0.0.0";
				String metric = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5."+index+".0.0.0.0.0.0.0.0";
				String rowStatus = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11."+index+".0.0.0.0.0.0.0.0";

				String[] oids = { gatewayIP, metric, rowStatus};

				SnmpVar[] value = { new SnmpIpAddress(gatewayip),new SnmpInt(-1), new SnmpInt(1)};
				isRefreh = true;
				miniDslamUtil.setValues(oids, value, SNMPUtil.SET_MULTIPLE_VALUE, "Route Setting Config");
				return true;
			}else{
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result","The cvlan/svlan is not exist!",0);
				// The pair was not found, so false keeps the dialog open for another choice.
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			setNormalCursor();
		}
		// Reached only after an exception, which also closes the dialog.
		return true;
	}
	/**
	 * Finds the lowest free index under ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3" and sends a gateway,
	 * metric and row status set at the fixed route index 2.
	 */
	public void AddInDoubleMode_old(){
		try {
			jLabel1.setText("CVLAN ID:");
			jLabel3.setVisible(true);
			Object vbs = null;

			String[] index = { ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3" };
			vbs = miniDslamUtil.queryValues(index, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if (vbs == null || (vbs instanceof SnmpNull)) {
				return ;
			}

			int i=0, j=0;
			SnmpVarBind[][] result = (SnmpVarBind[][]) vbs;

			boolean flag = true;
			int min=0;
			// Counts the last sub-identifiers of the walk while they run 1, 2, 3 and so on.
			// Example: indexes 1, 2 and 4 stop at the third with min 3; indexes 1, 2 and 3 leave
			// the flag true, so min becomes 4.
			for (i = 0; i < result.length; i++) {
				for (j = 0; j < result[i].length; j++) {
					if(flag){
						int[]itm=result[i][j].getObjectID().toIntArray();
						int tm = Integer.parseInt(itm[itm.length-1]+"");
						if(tm!=++min)
							flag = false;
					}
				}
			}
			if(flag)min++;

			System.out.println("the min vlan is : "+min);
			// OIDs and values of a new group

			String newMemberDes = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2."+min;
			String newMemberPort = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."+min;
			String newMemberVlan = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4."+min;
			String newMemberSVlan = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."+min;
			String newMemberNull = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20."+min;
			SnmpVar[] newMemberDesVar = { new SnmpString("vlan-"+min)};
			SnmpVar[] newMemberPortVar = { SnmpAskeyBits.getSnmpAskeyBits(com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.VlanCurrentState.translate(""))};
			SnmpVar[] newMemberVlanVar = { SnmpAskeyBits.getSnmpAskeyBits(com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.VlanCurrentState.translate("")) };
			SnmpVar[] newMemberSVlanVar = { SnmpAskeyBits.getSnmpAskeyBits(com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.VlanCurrentState.translate("")) };
			SnmpVar[] newMemberNullVar = { new SnmpInt(4) };

			int cvlan = Integer.parseInt(cvlanSP.getValue()+"");
			int svlan = Integer.parseInt(svlanSP.getValue()+"");
			String gatewayip = gatewayIP.getText();
			String problemFilter = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3."+svlan+"."+cvlan;
			String problemFilter2 = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.4."+svlan+"."+cvlan;
			String gatewayIP = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4.2.0.0.0.0.0.0.0.0";
			String metric = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5.2.0.0.0.0.0.0.0.0";
			String rowStatus = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11.2.0.0.0.0.0.0.0.0";

			String problemFilterSvlan = ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.2."+svlan;
			String problemFilterCvlan = ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.3."+svlan;
			String problemFilterCustomerOption = ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.4."+svlan;
			String problemFilterAgent = ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.5."+svlan;

			String[] problemFilterOids = { problemFilterSvlan,problemFilterCvlan,problemFilterCustomerOption,problemFilterAgent};
			SnmpVar[] value2 = { new SnmpInt(2),new SnmpInt(1), new SnmpInt(2),new SnmpInt(4)};

			String[] oids = { gatewayIP, metric, rowStatus};

			SnmpVar[] value = { new SnmpIpAddress(gatewayip),new SnmpInt(-1), new SnmpInt(1)};
			miniDslamUtil.setValues(oids, value, SNMPUtil.SET_MULTIPLE_VALUE, "Route Setting Config1");

			String[] problemOids = { problemFilter,problemFilter2};
			SnmpVar[] value3 = {new SnmpUnsignedInt(min), new SnmpInt(4)};

		}catch(Exception ex){
			ex.printStackTrace();
			setNormalCursor();
		}
	}

	/**
	 * Re-reads the mode and the table on a new thread.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * Clears isRefreh, then deletes according to the mode read by the last query.
	 */
	public void deleteBtn_actionPerformed(ActionEvent e) {
		isRefreh = false;
		if(mode.equals("Single"))
			DeleteInSingleMode();
		else
			DeleteInDoubleMode();
	}

	/**
	 * Reads the VLAN ID from the selected row and sets its route row status to 2. The rid is then
	 * set to 6 unless the VLAN ID is 1, which keeps that rid. With no selection getSelectedRow
	 * returns -1, and the exception from getValueAt is caught and printed.
	 */
	public void DeleteInSingleMode(){
		try{
			DefaultTableModel tblRoute = (DefaultTableModel) jTable1.getModel();
			int selrow = jTable1.getSelectedRow();
			int vlan = Integer.parseInt(tblRoute.getValueAt(selrow, 0)+"");
			String rowStatus = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11."+vlan+".0.0.0.0.0.0.0.0";
			SnmpInt rIdType = new SnmpInt(2);
			miniDslamUtil.setValues(rowStatus, rIdType, "Route Setting Configuration");
			String rId = ".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2."+vlan;
			SnmpInt rIdType2 = new SnmpInt(6);
			// Set before the VLAN 1 check, so the re-read in setResult happens for that VLAN too.
			isRefreh = true;
			if(vlan==1)return ;
			miniDslamUtil.setValues(rId, rIdType2, "delete rid Configuration");

		}catch(Exception ex){
			ex.printStackTrace();
			setNormalCursor();

		}
	}

	/**
	 * Reads SVLAN from column 0 and CVLAN from column 1, finds their route index, sets that
	 * route's row status to 2 and sets the rid to 6 unless the index is "1". If the index read
	 * fails, nothing is sent and no message appears.
	 */
	public void DeleteInDoubleMode(){
		try {
			DefaultTableModel tblRoute = (DefaultTableModel) jTable1.getModel();
			int selrow = jTable1.getSelectedRow();
			int cvlan = Integer.parseInt(tblRoute.getValueAt(selrow, 1)+"");
			int svlan = Integer.parseInt(tblRoute.getValueAt(selrow, 0)+"");
			String problemFilter = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3."+svlan+"."+cvlan;

			Object vbs = miniDslamUtil.queryValues(problemFilter,null,SNMPUtil.QUERY_TYPE_MULTI);

			if(vbs!=null && !(vbs instanceof SnmpNull)){
			SnmpVar[] vector = ((SnmpVar[]) vbs);
			String index = ((SnmpGauge) vector[0]).toString();
			// remove the route

			String rowStatus = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11."+index+".0.0.0.0.0.0.0.0";
			SnmpOID[] oids  = { new SnmpOID(rowStatus)};
			SnmpVar[] rIdType = { new SnmpInt(2)};
			miniDslamUtil.setValues(oids, rIdType, SNMPUtil.SET_MULTIPLE_VALUE, "Route Setting Configuration");

			// delete the rid
			String rId = ".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2."+index;
			SnmpInt rIdType2 = new SnmpInt(6);
			isRefreh = true;
			if(index.equals("1"))return ;
			miniDslamUtil.setValues(rId, rIdType2, "delete rid Configuration");
			}
		} catch (Exception e) {
			e.printStackTrace();
			setNormalCursor();
		}
	}

	/**
	 * Delete can be enabled only while Refresh is enabled, which is never the case while a query
	 * runs.
	 */
	public void jTable1_mouseClicked(MouseEvent e) {
		if (refreshBtn.isEnabled())
			deleteBtn.setEnabled(true);
	}

	/**
	 * Listener for the parts of the gateway IP field: selects the text and
	 * moves the focus to the next part when '.' is typed.
	 */
	static class IPAddressField_IPAddressField_conn extends MouseAdapter
			implements FocusListener, Serializable, KeyListener {
		/**
		 * One of the gateway IP parts; focusGained and a double click select all of its text.
		 */
		private JTextField textField;
		private boolean isSelectAll;
		/**
		 * This part's index in ipAddressFieldVec.
		 */
		private int order;
		private final RouteSetting_Screen screen;
		public IPAddressField_IPAddressField_conn(RouteSetting_Screen adaptee,
				JTextField field, int a) {
			screen = adaptee;
			textField = null;
			isSelectAll = true;
			order = 0;
			textField = field;
			order = a;
		}

		public void focusLost(FocusEvent focusevent) {
		}

		public void focusGained(FocusEvent focusevent) {
			textField.selectAll();
		}

		public void mousePressed(MouseEvent mouseevent) {
		}

		public void mouseClicked(MouseEvent mouseevent) {
			if (mouseevent.getClickCount() >= 2) {
				textField.selectAll();
			}
		}

		public void mouseExited(MouseEvent mouseevent) {
		}

		public void keyPressed(KeyEvent keyevent) {
			return;
		}

		public void keyReleased(KeyEvent keyevent) {
			// 110 and 46 are the key codes of KeyEvent.VK_DECIMAL and VK_PERIOD. The jump happens
			// only while this part has focus and is not the fourth part, index 3, so the last part
			// keeps focus.
			if (keyevent.getKeyCode() == 110 || keyevent.getKeyCode() == 46) {
				if (((JTextField) screen.ipAddressFieldVec.get(order)).hasFocus() && order != 3) {
					((JTextField) screen.ipAddressFieldVec.get(order + 1)).requestFocus();
				}
			}
		}

		public void keyTyped(KeyEvent keyevent) {
		}
	}

	public void cancelBtn_actionPerformed(ActionEvent e) {
		addDlg.setVisible(false);
	}

	/**
	 * Enter on the focused, enabled OK button runs the same action as a click; the null event is
	 * safe because the action never reads it.
	 */
	public void addOKBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && addOKBtn.hasFocus()
				&& addOKBtn.isEnabled()) {
			addOKBtn_actionPerformed(null);
		}
	}

	/**
	 * Enter on the focused, enabled Cancel button hides the add dialog like a click.
	 */
	public void cancelBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.hasFocus()
				&& cancelBtn.isEnabled()) {
			cancelBtn_actionPerformed(null);
		}
	}

	/**
	 * Enter on the focused, enabled Refresh button starts a new query thread like a click.
	 */
	public void refreshBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus()
				&& refreshBtn.isEnabled()) {
			refreshBtn_actionPerformed(null);
		}
	}

	/**
	 * Enter on the focused, enabled Add button opens the add dialog like a click.
	 */
	public void addBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.hasFocus()
				&& addBtn.isEnabled()) {
			addBtn_actionPerformed(null);
		}
	}

	/**
	 * Enter on the focused, enabled Delete button deletes the selected row according to the
	 * current mode.
	 */
	public void deleteBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.hasFocus()
				&& deleteBtn.isEnabled()) {
			deleteBtn_actionPerformed(null);
		}
	}

	/**
	 * Enter on the focused, enabled Commit button runs commit with the busy cursor, like a click.
	 */
	public void commitBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.hasFocus()
				&& commitBtn.isEnabled()) {
			commitBtn_actionPerformed(null);
		}
	}
}
