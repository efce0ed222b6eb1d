/*
 * Reads a device's DHCP relay settings over SNMP, shows them in editable Swing widgets, and writes
 * changes back as ordered groups of SNMP sets; a second section edits a remote ID for one PVC at a
 * time. The constructor builds the layout and helpers, and customInit must then run to wire the
 * octet listeners, resolve the managed object name and start the background Query. Query fills the
 * widgets and snapshots the device values into oldValue, and the Submit handlers diff the widgets
 * against that snapshot to build OID/value groups. covertResultVector reshapes those groups for
 * snmpUtil, whose answer arrives in setResult, which reports failures and re-queries. The PVC list
 * is loaded from the user-storage database, sorted by port, with pvcOIDs kept parallel to the
 * combo box items.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.beans.text.IpAddressField;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.AskeyDataQuery;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVC;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

/**
 * Receives set outcomes through setResult once jbInit and ParameterInit register it with snmpUtil;
 * parameterChanged and propertyChange have empty bodies, so parameter changes are not acted on
 * here.
 */
public class DHCPRelayMgmt extends JPanel implements
		CustomInterface, ConfigResultListener,
		ParameterChangeListener, PropertyChangeListener {

	/**
	 * Created in customInit; refresh buttons, setResult and destroy all call through it, so they
	 * need customInit to have run first.
	 */
	private Query newquery = null;
	/**
	 * Guards setBoxAction so the combo box gets exactly one action listener no matter how many
	 * times Query.getValue finishes.
	 */
	boolean pvcBoxAction = false;
	/**
	 * Set after the first successful getDataFromDB; Query.getValue checks it so the PVC list is
	 * filled only once, since getDataFromDB appends items rather than replacing them.
	 */
	boolean refreshFromDB = false;
	/**
	 * These three constants index the filter tables; enable and disable both build their OIDs from
	 * them, so they always address the same rows.
	 */
	private static final int RULE_ID = 301;
	private static final int SUB_RULE_ID = 1;
	private static final int STAGE_ID = 1;
	private static final String MAP_INTERFACE = "4294967294";

	/**
	 * The five relay scalars; refresh, Query and the oldValue snapshot all read results by
	 * position, so indexes 0 to 4 must keep this order.
	 */
	private static final String dhcpRelayGroupRelayEnableOid = ".1.3.6.1.4.1.3646.1300.8.2.1.1.1.0";
	private static final String dhcpRelayGroupOption82Oid = ".1.3.6.1.4.1.3646.1300.8.2.1.1.2.0";
	private static final String dhcpRelayGroupDHCPServerOid = ".1.3.6.1.4.1.3646.1300.8.2.1.1.3.0";
	private static final String dhcpRelayGroupDHCPAgentOid = ".1.3.6.1.4.1.3646.1300.8.2.1.1.4.0";
	private static final String dhcpRelayGroupCircuitID = ".1.3.6.1.4.1.3646.1300.8.2.1.1.5.0";
	/**
	 * Column prefixes end with a dot so a row index can be appended, e.g. gsvGfltrRuleActionOid +
	 * RULE_ID gives a row OID ending in .301.
	 */
	private static final String gsvGfltrRuleActionOid = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2.";
	private static final String gsvGfltrRuleDescriptionOid = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3.";
	private static final String gsvGfltrRuleStatsStatusOid = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6.";
	private static final String gsvGfltrRuleRowStatusOid = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.12.";    
	private static final String gsvGfltrUdpSubruleDstPortFromOid = ".1.3.6.1.4.1.3646.1300.8.1.10.7.1.5.";
	private static final String gsvGfltrUdpSubruleDstPortCmpTypeOid = ".1.3.6.1.4.1.3646.1300.8.1.10.7.1.8.";
	private static final String gsvGfltrUdpSubruleRowStatusOid = ".1.3.6.1.4.1.3646.1300.8.1.10.7.1.11.";
	private static final String gsvGfltrRuleStatusOid = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.5.";
	private static final String gsvGfltrIntfMapRowStatusOid = ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5.";
	/**
	 * Appended with an AMAPVC bridge index in getDataFromDB to form one remote-ID OID per PVC.
	 */
	private static final String remoteIdOid = ".1.3.6.1.4.1.3646.1300.8.2.1.2.1.2.";

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	ButtonGroup dhcpGroup = new ButtonGroup();
	JRadioButton disableRB = new JRadioButton();
	JRadioButton enableRB = new JRadioButton();
	JCheckBox optionCB = new JCheckBox();
	JCheckBox serverCB = new JCheckBox();
	JCheckBox agentCB = new JCheckBox();
	JLabel jLabel1 = new JLabel();
	IpAddressField serverIP = new IpAddressField();
	IpAddressField agentIP = new IpAddressField();

	private boolean pvcresult;
	private Logger logger = AskeyLogger.getLogger(DHCPRelayMgmt.class.getName());
	private ParameterObject po = new ParameterObject();
	private static UserStorageAPI userDbApi = null;
	private SNMPUtil snmpUtil = null;
	private String currentManagedObject = null;
	private AskeyDataQuery query = null;
	private java.applet.Applet applet = null;
	Properties props = null;

	/**
	 * Device values as last read: 0 relay enable, 1 option 82, 2 server IP, 3 agent IP, 4 circuit
	 * ID, all as strings; the OID builders compare widgets against them, so a query must fill them
	 * before Submit is used.
	 */
	String[] oldValue = new String[5];
	/**
	 * Remote ID last read for the selected PVC; remoteApplyBtn skips the set when the text still
	 * equals it.
	 */
	String oldRemoteID = null;
	private boolean isDebug = false;
	private boolean registered = false;
	/**
	 * Octet text fields of serverIP and agentIP in component order; the listeners' order index
	 * points into these vectors.
	 */
	private Vector ipAddressFieldVec1 = new Vector();
	private Vector ipAddressFieldVec2 = new Vector();
	/**
	 * Holds one remote-ID OID per pvcBox item at the same index, so the selected index picks the
	 * OID to read or set.
	 */
	private Vector pvcOIDs = null;
	JTextField circuitText = new JTextField();
	JButton dhcpApplyBtn = new JButton();
	JPanel jPanel4 = new JPanel();
	JButton refreshBtn = new JButton();
	JButton commitBtn = new JButton();
	JComboBox pvcBox = new JComboBox();
	JLabel jLabel2 = new JLabel();
	JTextField remoteText = new JTextField();
	JButton remoteApplyBtn = new JButton();
	TitledBorder titleborder1 = new TitledBorder(BorderFactory
			.createEtchedBorder(Color.white, new Color(44, 44, 44)),
	"DHCP Realy");
	TitledBorder titleborder2 = new TitledBorder(BorderFactory
			.createEtchedBorder(Color.white, new Color(44, 44, 44)),
	"Remote ID");
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout2 = new GridBagLayout();

	/**
	 * Synchronous counterpart of Query.getValue: reads the five relay scalars, fills the widgets
	 * and snapshot, then reloads the PVC list and remote ID. Unlike getValue it skips the
	 * refreshFromDB check and leaves the button state alone.
	 */
	public void refresh() {
		try {
			String[] oidList = { dhcpRelayGroupRelayEnableOid, dhcpRelayGroupOption82Oid, dhcpRelayGroupDHCPServerOid, dhcpRelayGroupDHCPAgentOid, dhcpRelayGroupCircuitID };
			SnmpVar[] valueList = query.queryValuesSynch(oidList);

			// A null result means the query failed: error code 2 returns silently, 22 gets the
			// time-out message, any other code shows the query's own error string.
			if (valueList == null) {
				setNormalCursor();
				if (query.getErrorCode() == 2) {
					return;
				}
				if (query.getErrorCode() == 22) {
					SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "QUERY Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
					return;
				}
				SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), query.getErrorString());
				return;
			}
			else {
				// The snapshot is taken before the widgets change so later diffs compare against
				// device values, not against edits.
				oldValue[0] = ((SnmpInt)valueList[0]).toString();
				oldValue[1] = ((SnmpInt)valueList[1]).toString();
				oldValue[2] = ((SnmpString)valueList[2]).toString();
				oldValue[3] = ((SnmpString)valueList[3]).toString();
				oldValue[4] = ((SnmpString)valueList[4]).toString();

				int relayEnable = ((SnmpInt)valueList[0]).intValue();
				int option82Enable = ((SnmpInt)valueList[1]).intValue();
				String serverIP = ((SnmpString)valueList[2]).toString();
				String agentIP = ((SnmpString)valueList[3]).toString();
				String circuitID = ((SnmpString)valueList[4]).toString();

				// Only 0 selects the disabled layout; any other value is treated as enabled.
				if (relayEnable == 0) {
					disableRB.setSelected(true);
					optionCB.setEnabled(false);
					optionCB.setSelected(false);
					serverCB.setEnabled(false);
					serverCB.setSelected(false);
					agentCB.setEnabled(false);
					agentCB.setSelected(false);
					this.serverIP.setEditable(false);
					this.agentIP.setEditable(false);
					circuitText.setEditable(false);
					this.serverIP.setText("0.0.0.0");
					this.agentIP.setText("0.0.0.0");
					circuitText.setText("");
				} else {
					enableRB.setSelected(true);
					serverCB.setEnabled(true);
					agentCB.setEnabled(true);
					optionCB.setEnabled(true);
					optionCB.setSelected(option82Enable == 1);
					// The local serverIP and agentIP strings shadow the widget fields, hence the
					// explicit this. to reach the widgets.
					if (null != serverIP) {
						this.serverIP.setText(serverIP);
						this.serverCB.setSelected(true);
						this.serverIP.setEditable(true);
					}
					if (null != agentIP) {
						this.agentIP.setText(agentIP);
						this.agentCB.setSelected(true);
						this.agentIP.setEditable(true);
					}
					circuitText.setText(circuitID);
					circuitText.setEditable(true);
				}
			}
		}
		catch (NullPointerException e) {
			logger.fatal(e);
		}

		// With no PVC rows the user is told to refresh PVCs and the remote ID is not read.
		if (!getDataFromDB()) {
			return;
		}
		//给remoteandpvc赋值
		refreshRemote();
	}

	//collects the JTextFields inside the panel, searching nested panels too
	public void getIPAddressField(JPanel jPanel, Vector vec) {
		for (int count = 0; count < jPanel.getComponentCount(); count++) {
			Component cp = jPanel.getComponent(count);
			if (cp instanceof JTextField) {
				vec.add(cp);
			}
			else if (cp instanceof JPanel) {
				getIPAddressField((JPanel)cp, vec);
			}
		}
	}

	/**
	 * jbInit must precede ParameterInit because ParameterInit sets fonts on the components jbInit
	 * adds; exceptions are only printed, so a partly built panel can still be returned.
	 */
	public DHCPRelayMgmt() {
		try {
			jbInit();
			ParameterInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Keeps the applet so getParameter and the SNMP helpers can read applet parameters; the
	 * no-argument form leaves it null and falls back to Utility.
	 */
	public DHCPRelayMgmt(java.applet.Applet applet) {
		this.applet = applet;
		try {
			jbInit();
			ParameterInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
	}

	/**
	 * Stops the query thread and detaches this from the parameter object, then drops it so later
	 * parameter lookups fall through to the applet or Utility.
	 */
	public void destroy() {
		newquery.stop();
		if (po != null) {
			po.removeParameterChangeListener(this);
			po = null;
		}
		if (query != null) {
		}
		if (snmpUtil != null) {
		}
	}

	public void parameterChanged(ParameterObject parameterObject) {
	}

	/**
	 * Registers this as a listener on the new object; the old object's registration is left in
	 * place.
	 */
	public void setParameterObject(ParameterObject po) {
		this.po = po;
		initializeParameters();
	}

	private void initializeParameters() {
		if (po != null) {
			po.addParameterChangeListener(this);
		}
	}

	private void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	private void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Called by snmpUtil after a set; failures show either the time-out text or the per-OID
	 * result. The re-query runs either way, and it is what re-enables the buttons that Submit
	 * disabled.
	 */
	public void setResult(ConfigResultEvent cre) {
		Vector result = SNMPUtil.getConfigResult(cre);
		if (!SNMPUtil.isConfigSuccess(result)) {
			if (SNMPUtil.isTimeOut(result)) {
				SNMPUtil.showStatus(UIUtil.getFrame(this),
						"Configuration Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
			}
			else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
			}
		}
		newquery.refresh();
	}

	public void setProperties(Properties props) {
		if (po != null) {
			po.setParameters(props);
		}
	}

	/**
	 * Used to block new requests while a query or set is in flight; all four buttons toggle
	 * together.
	 */
	public void setBtnState(boolean state) {
		dhcpApplyBtn.setEnabled(state);
		remoteApplyBtn.setEnabled(state);
		commitBtn.setEnabled(state);
		refreshBtn.setEnabled(state);
	}

	/**
	 * The listener is added only after the first fill, so the action events that addItem and
	 * setSelectedIndex fire while loading do not trigger extra remote-ID reads.
	 */
	public void setBoxAction() {
		if (pvcBoxAction)
			return;
		pvcBox.addActionListener(new DHCPRelayMgmt_pvcBox_actionAdapter(this));
		pvcBoxAction = true;
	}

	/**
	 * Wires each octet field of both IP widgets to its listener, then hands the parameter object
	 * to snmpUtil and query and starts the first background read. Must run after
	 * setParameterObject, since the managed object name is read from po first.
	 */
	public void customInit(Applet applet) {
		getIPAddressField(serverIP, ipAddressFieldVec1);
		for (int count = 0; count < ipAddressFieldVec1.size(); count++) {
			JTextField source = (JTextField)ipAddressFieldVec1.get(count);
			IPAddressField_IPAddressField_conn conn = new IPAddressField_IPAddressField_conn(
					this, source, count);
			source.addMouseListener(conn);
			source.addFocusListener(conn);
			source.addKeyListener(conn);
		}
		getIPAddressField(agentIP, ipAddressFieldVec2);
		for (int count = 0; count < ipAddressFieldVec2.size(); count++) {
			JTextField source = (JTextField)ipAddressFieldVec2.get(count);
			sIPAddressField_IPAddressField_conn conn = new sIPAddressField_IPAddressField_conn(
					this, source, count);
			source.addMouseListener(conn);
			source.addFocusListener(conn);
			source.addKeyListener(conn);
		}

		snmpUtil.setParameterObject(po);
		currentManagedObject = getParameter("ManagedObjectName");
		query.setParameterObject(po);
		newquery = new Query();
		newquery.refresh();

	}

	/**
	 * Loads AMAPVC rows whose neName is the managed object. A lookup exception is only printed and
	 * leaves the empty vector, so it ends in the same message and false return as no rows.
	 */
	public boolean getDataFromDB() {
		Vector result = new Vector();
		Properties prop = new Properties();
		prop.setProperty("neName", currentManagedObject);
		try {
			result = userDbApi.getObjects("AMAPVC", prop);
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		if ((result == null) || (result.size() == 0)) {
			SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Information", "Please refresh pvc first.", 0);
			return false;
		}
		else {
			int pvcID = -1, vci = -1, vpi = -1, port = -1;
			Object objAMAPVC = null;

			int[] orderArray = new int[result.size()];
			String[] pvcInfo = new String[result.size()];
			String[] pvcOID = new String[result.size()]; //可能1,2,3,4....指向3,1,4,2...
			// Each row yields a label and an OID, e.g. port 3, vpi 0, vci 35, bridge 7 gives "port
			// 3 (0/35)" and remoteIdOid + "7".
			for (int count = 0; count < result.size(); count++) {
				objAMAPVC = result.elementAt(count);
				port = ((AMAPVC)objAMAPVC).getPortIndex();
				pvcID = ((AMAPVC)objAMAPVC).getBridgeIndex();
				vpi = ((AMAPVC)objAMAPVC).getVpi();
				vci = ((AMAPVC)objAMAPVC).getVci();
				String pvcInformation =  "port " + port + " (" + vpi + "/" + vci + ")";
				orderArray[count] = port;
				pvcOID[count] = remoteIdOid + pvcID;
				pvcInfo[count] = pvcInformation;
			}
			int size = result.size();
			int temp1 = 0;
			String temp2 = null;
			String temp3 = null;
			//bubble sort by port index
			for (int count = 0; count < size - 1; count++) {
				for (int count2 = 0; count2 < size - 1 - count; count2++) {
					if (orderArray[count2] > orderArray[count2 + 1]) {
						temp1 = orderArray[count2];
						orderArray[count2] = orderArray[count2 + 1];
						orderArray[count2 + 1] = temp1;
						temp2 = pvcOID[count2];
						pvcOID[count2] = pvcOID[count2 + 1];
						pvcOID[count2 + 1] = temp2;
						temp3 = pvcInfo[count2];
						pvcInfo[count2] = pvcInfo[count2 + 1];
						pvcInfo[count2 + 1] = temp3;
					}
				}
			}

			// pvcOIDs is rebuilt while items are appended to pvcBox, so the two stay index-aligned
			// only when the box starts empty, which refreshFromDB ensures on the Query path.
			pvcOIDs = new Vector();
			for (int count = 0; count < size; count++) {
				pvcBox.addItem(pvcInfo[count]);
				pvcOIDs.add(pvcOID[count]);
			}
			// Selects the first item so refreshRemote reads index 0.
			pvcBox.setSelectedIndex(0);
			refreshFromDB = true;
			return true;
		}
	}

	/**
	 * Lookup order is the parameter object, then the applet, then Utility; only the listed keys
	 * get a default, so any other missing key returns null.
	 */
	public String getParameter(String key) {
		if ((po != null) && (po.getParameter(key) != null)) {
			return (String)po.getParameter(key);
		}
		String value = null;
		if (applet != null) {
			value = applet.getParameter(key);
		}
		else {
			value = (String)Utility.getParameter(key);
		}
		// Default values set here
		if (value == null) {
			if (key.equals("HOST")) {
				value = "localhost";
			}
			if (key.equals("MS_HOST")) {
				value = "localhost";
			}
			if (key.equals("MS_MODE")) {
				value = "3";
			}
			if (key.equals("PORT")) {
				value = "161";
			}
			if (key.equals("MS_PORT")) {
				value = "9001";
			}
			if (key.equals("CLIENT_CLASS_NAME")) {
				value = "com.adventnet.management.transport.TcpClientTransportImpl";
			}
			if (key.equals("CLIENT_SERVER")) {
				value = "TCP";
			}
			if (key.equals("URLPREFIX")) {
				value = "./projects/MiniDslamChassis/xml";
			}
		}
		return value;
	}

	//parametersinit method
	private void ParameterInit() {
		snmpUtil = new SNMPUtil(applet);
		query = new AskeyDataQuery(applet);
		userDbApi = ClientAPIUtil.getUserStorageAPI();
		UIUtil.setAllComponentFont(this);
		snmpUtil.setConfigResultListener(this);
	}

	/**
	 * Also stored so the commit dialog gets the same debug flag.
	 */
	public void setDebug(boolean enable) {
		query.setDebug(enable);
		isDebug = enable;
	}

	public static void main(String[] args) {

		int[] a = { 10, 9, 8, 7, 6, 5, 4, 3, 2, 1 };

		int temp = 0;

		for (int count = 0; count < 9; count++) {
			for (int count2 = 0; count2 < 9 - count; count2++) {
				if (a[count2] > a[count2 + 1]) {
					temp = a[count2];
					a[count2] = a[count2 + 1];
					a[count2 + 1] = temp;
				}
			}
		}

		// Runs the panel on its own in a 600x450 frame in debug mode; closing the frame exits the
		// JVM.
		DHCPRelayMgmt test = new DHCPRelayMgmt();
		test.setDebug(true);
		SNMPUtil.initForTest(test);
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(test, BorderLayout.CENTER);
		frame.pack();
		frame.setSize(600, 450);
		frame.setVisible(true);
	}

	/**
	 * Layout: jPanel1 fills the panel, with the relay section jPanel2 north, the remote-ID section
	 * jPanel3 center and the button bar jPanel4 south. Each button gets both an action adapter and
	 * a key adapter so Enter on a focused button acts too.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);

		jPanel2.setBorder(titleborder1);
		jPanel3.setBorder(titleborder2);

		optionCB.setText("Enable Option 82");
		serverCB.setText("Server IP Address");
		serverCB.addActionListener(new DHCPRelayMgmt_serverCB_actionAdapter(this));
		agentCB.setText("Agent IP Address");
		agentCB.addActionListener(new DHCPRelayMgmt_agentCB_actionAdapter(this));
		jLabel1.setText("Circuit ID:");
		dhcpApplyBtn.setText("Submit");
		dhcpApplyBtn.addKeyListener(new DHCPRelayMgmt_dhcpApplyBtn_keyAdapter(this));
		dhcpApplyBtn.addActionListener(new DHCPRelayMgmt_dhcpApplyBtn_actionAdapter(this));
		jPanel4.setPreferredSize(new Dimension(10, 40));
		jPanel4.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED), "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", 0, 12), new Color(102, 102, 153)));
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new DHCPRelayMgmt_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new DHCPRelayMgmt_refreshBtn_actionAdapter(this));
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new DHCPRelayMgmt_commitBtn_keyAdapter(this));
		commitBtn.addActionListener(new DHCPRelayMgmt_commitBtn_actionAdapter(this));
		jLabel2.setText("Remote ID:");
		remoteApplyBtn.setText("Submit");
		remoteApplyBtn.addKeyListener(new DHCPRelayMgmt_remoteApplyBtn_keyAdapter(this));
		remoteApplyBtn.addActionListener(new DHCPRelayMgmt_remoteApplyBtn_actionAdapter(this));
		enableRB.addActionListener(new DHCPRelayMgmt_enableRB_actionAdapter(this));
		disableRB.addActionListener(new DHCPRelayMgmt_disableRB_actionAdapter(this));
		// The group makes the two radio buttons exclusive, so the disable and enable handlers only
		// run on the one that became selected.
		dhcpGroup.add(disableRB);
		dhcpGroup.add(enableRB);
		jPanel1.setLayout(borderLayout2);
		jPanel2.setPreferredSize(new Dimension(10, 240));
		jPanel2.setLayout(gridBagLayout2);
		jPanel3.setLayout(gridBagLayout1);
		disableRB.setText("DHCP Relay disable");
		enableRB.setText("DHCP Relay enable");
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jPanel4, BorderLayout.SOUTH);
		jPanel4.add(refreshBtn);
		jPanel4.add(commitBtn);
		jPanel1.add(jPanel3, BorderLayout.CENTER);
		jPanel1.add(jPanel2, BorderLayout.NORTH);

		jPanel3.add(remoteApplyBtn, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(16, 29, 41, 28), 10, -4));
		jPanel2.add(dhcpApplyBtn, new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 29, 19, 28), 10, -4));
		circuitText.setToolTipText("Format : ipdslam-port-vpi-vci");
		jPanel2.add(agentIP, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), -98, -26));
		jPanel2.add(serverIP, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(9, 10, 0, 10), -98, -26));
		jPanel2.add(optionCB, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(13, 85, 0, 0), 20, -11));
		jPanel2.add(serverCB, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(12, 85, 0, 0), 16, -11));
		jPanel2.add(agentCB, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(13, 85, 0, 0), 20, -11));
		jPanel2.add(enableRB, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(13, 42, 0, 26), 19, -11));
		jPanel2.add(disableRB, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(-1, 42, 0, 26), 15, -11));
		jPanel2.add(jLabel1, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(13, 105, 19, 14), 55, -2));
		jPanel2.add(circuitText, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 10, 19, 10), 112, -1));
		jPanel3.add(pvcBox, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 60, 0, 50), 90, -1));
		jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 108, 41, 14), 58, 5));
		jPanel3.add(remoteText, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, -10, 39, 10), 320, 1));

		snmpUtil = new SNMPUtil(applet);
		snmpUtil.setConfigResultListener(this);
	}

	/**
	 * Enables the option and IP check boxes without selecting them, and uses setEnabled on the IP
	 * widgets where the other handlers use setEditable.
	 */
	public void enableRB_actionPerformed(ActionEvent e) {
		if (enableRB.isSelected()) {
			optionCB.setEnabled(true);
			serverCB.setEnabled(true);
			agentCB.setEnabled(true);
			serverIP.setEnabled(true);
			agentIP.setEnabled(true);
			circuitText.setEditable(true);
		}
	}

	public void serverCB_actionPerformed(ActionEvent e) {
		if (serverCB.isSelected()) {
			serverIP.setEditable(true);
		}
		else {
			serverIP.setEditable(false);
			serverIP.setText("0.0.0.0");
		}
	}

	public void agentCB_actionPerformed(ActionEvent e) {
		if (agentCB.isSelected()) {
			agentIP.setEditable(true);
		}
		else {
			agentIP.setEditable(false);
			agentIP.setText("0.0.0.0");
		}
	}

	public void disableRB_actionPerformed(ActionEvent e) {
		if (disableRB.isSelected()) {
			optionCB.setEnabled(false);
			optionCB.setSelected(false);
			serverCB.setEnabled(false);
			agentCB.setEnabled(false);
			serverIP.setEditable(false);
			serverCB.setSelected(false);
			agentIP.setEditable(false);
			agentCB.setSelected(false);
			circuitText.setEditable(false);
			serverIP.setText("0.0.0.0");
			agentIP.setText("0.0.0.0");
			circuitText.setText("");
		}
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		newquery.refresh();
	}

	/**
	 * Buttons and cursor are restored once showCommitDialog returns.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		setBtnState(false);
		setBusyCursor();
		CommitScreen.showCommitDialog(this, applet, po, isDebug);
		setNormalCursor();
		setBtnState(true);
	}

	/**
	 * Accepts exactly four dash-separated tokens whose last three are digits only; the first is
	 * unrestricted. StringTokenizer drops empty tokens, so "a--1-2-3" passes while a trailing dash
	 * is caught explicitly. Examples: "ipdslam-1-0-35" true, "a-1-2" false, "a-1-2-3-4" false on
	 * the fifth token.
	 */
	public boolean circuitIDVerifier() {
		int i;
		String str = circuitText.getText();

		if (str.endsWith("-")) {
			return false;
		}

		StringTokenizer st = new StringTokenizer(str, "-");
		String[] strArray = new String[4];
		i = 0;

		while (st.hasMoreTokens()) {
			if (i == 4)
				return false;
			strArray[i++] = st.nextToken();
		}
		if (i < 4)
			return false; //没有4段

		for (i = 1; i < 4; i++) {
			if (!isInteger(strArray[i]))
				return false;
		}

		return true;
	}

	/**
	 * Checks each char against ASCII 48 to 57; an empty string returns true, and there is no sign
	 * or range check.
	 */
	public boolean isInteger(String number) {
		boolean answer = true;
		char c;
		int i = 0;
		int length = number.length();
		while (i < length) {
			c = number.charAt(i);
			if ((c < 48) || (c > 57)) {
				answer = false;
				break;
			}
			i++;
		}
		return answer;
	}

	/**
	 * Disabled relay sends the teardown groups; enabled relay requires both IP check boxes checked
	 * or both unchecked. A null group list means nothing differs from oldValue. After a successful
	 * send the buttons stay disabled until setResult's re-query re-enables them.
	 */
	public void dhcpApplyBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		setBtnState(false);

		Vector result2 = new Vector();
		if (disableRB.isSelected()) {
			result2 = getDisableDHCPOIDs();
		}
		else {
			if (agentCB.isSelected() != serverCB.isSelected()) {
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Information", "Server IP and agent IP must be set to [x.x.x.x] both or none of them.", "", 2);
				setNormalCursor();
				setBtnState(true);
				return;
			}
			else
				result2 = getEnableDHCPOIDs();
		}
		if (result2 == null) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Information", "No any Change!", "", 2);
			setNormalCursor();
			setBtnState(true);
			return;
		}
		Vector result = covertResultVector(result2);

		try {
			snmpUtil.resetGroupAttributes();
			snmpUtil.addGroupAttributes(result);
			snmpUtil.setValues("DHCPTask");
		}
		catch (Exception e1) {
			e1.printStackTrace();
			snmpUtil.resetGroupAttributes();
			setNormalCursor();
			setBtnState(true);
		}
	}

	/**
	 * Sends one group with one pair, the selected PVC's OID and the typed text; an unchanged text
	 * returns before any request.
	 */
	public void remoteApplyBtn_actionPerformed(ActionEvent e) {
		if (remoteText.getText().equals(oldRemoteID)) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Information", "No any Change!", "", 2);
			return;
		}
		setBusyCursor();
		setBtnState(false);

		int index = pvcBox.getSelectedIndex();
		Vector result = new Vector();
		Vector attrGroup = new Vector();
		Object[] temp2 = new Object[2];
		temp2[0] = new SnmpOID(pvcOIDs.get(index).toString());
		temp2[1] = new SnmpString(remoteText.getText());
		attrGroup.add(temp2);

		result.add(attrGroup);
		result = covertResultVector(result);

		try {
			snmpUtil.resetGroupAttributes();
			snmpUtil.addGroupAttributes(result);
			snmpUtil.setValues("RemoteTask");
		}
		catch (Exception e1) {
			e1.printStackTrace();
			snmpUtil.resetGroupAttributes();
			setNormalCursor();
			setBtnState(true);
		}
	}

	/**
	 * Returns null when the device already reports 0. Otherwise five one-pair groups, sent in list
	 * order, tear down the map row, rule status, subrule row and rule row before clearing relay
	 * enable, roughly the reverse of the enable path.
	 */
	public Vector getDisableDHCPOIDs() {
		if (Integer.parseInt(oldValue[0]) == 0) {
			return null;
		}

		Vector result = new Vector();
		Vector attrGroup;
		
		//set map interface row status (destroy)
		attrGroup = new Vector();
		Object[] temp3 = new Object[2];
		temp3[0] = new SnmpOID(gsvGfltrIntfMapRowStatusOid + MAP_INTERFACE + "." + STAGE_ID + "." + RULE_ID);	//1300.8.1.10.10.1.5.4294967294.1.301
		temp3[1] = new SnmpInt(6);
		attrGroup.add(temp3);
		result.add(attrGroup);
		
		//set disable
		attrGroup = new Vector();
		temp3 = new Object[2];
		temp3[0] = new SnmpOID(gsvGfltrRuleStatusOid + RULE_ID);	//1300.8.1.10.1.1.5.301
		temp3[1] = new SnmpInt(2);
		attrGroup.add(temp3);
		result.add(attrGroup);

		//set subRule
		attrGroup = new Vector();
		temp3 = new Object[2];
		temp3[0] = new SnmpOID(gsvGfltrUdpSubruleRowStatusOid + RULE_ID + "." + SUB_RULE_ID);	//1300.8.1.10.7.1.11.301.1
		temp3[1] = new SnmpInt(6);
		attrGroup.add(temp3);
		result.add(attrGroup);

		//set rule (destroy)
		attrGroup = new Vector();
		temp3 = new Object[2];
		temp3[0] = new SnmpOID(gsvGfltrRuleRowStatusOid + RULE_ID);	//1300.8.1.10.1.1.12.301
		temp3[1] = new SnmpInt(6);
		attrGroup.add(temp3);
		result.add(attrGroup);

		//set relay disable
		attrGroup = new Vector();
		temp3 = new Object[2];
		temp3[0] = new SnmpOID(dhcpRelayGroupRelayEnableOid);
		temp3[1] = new SnmpInt(0);
		attrGroup.add(temp3);
		result.add(attrGroup);

		return result;
	}

	/**
	 * When oldValue[0] is "1" only the settings group is built; any other value takes the full
	 * path that creates the filter rows first. Both return null when nothing differs, e.g. relay
	 * already on, option 82 unchanged, no IP edits, same circuit ID.
	 */
	private Vector getEnableDHCPOIDs() {
		if (Integer.parseInt(oldValue[0]) == 1) {
			boolean setflag = false;
			Vector result = new Vector();
			Vector attrGroup = null;
			
			//add option82
			attrGroup = new Vector();
			// A checked box gives 1, compared as the string "1" with the snapshot; option 82 and
			// circuit ID are always sent, the addresses only when checked and changed.
			int temp = ((optionCB.isSelected() == true) ? 1 : 0);
			if (!oldValue[1].equals(temp + "")) {
				setflag = true;
			}
			Object[] temp3 = new Object[2];
			temp3[0] = new SnmpOID(dhcpRelayGroupOption82Oid);
			temp3[1] = new SnmpInt(temp);
			attrGroup.add(temp3);
			if (serverCB.isSelected() && !oldValue[2].equals(serverIP.getText())) {
				setflag = true;
				temp3 = new Object[2];
				temp3[0] = new SnmpOID(dhcpRelayGroupDHCPServerOid);
				temp3[1] = new SnmpIpAddress(serverIP.getText());
				attrGroup.add(temp3);
			}
			if (agentCB.isSelected() && !oldValue[3].equals(agentIP.getText())) {
				setflag = true;
				temp3 = new Object[2];
				temp3[0] = new SnmpOID(dhcpRelayGroupDHCPAgentOid);
				temp3[1] = new SnmpIpAddress(agentIP.getText());
				attrGroup.add(temp3);
			}
			if (!oldValue[4].equals(circuitText.getText())) {
				setflag = true;
			}
			temp3 = new Object[2];
			temp3[0] = new SnmpOID(dhcpRelayGroupCircuitID);
			temp3[1] = new SnmpString(circuitText.getText());
			attrGroup.add(temp3);
			result.add(attrGroup);
			
			if (setflag == false) {
				result = null;
			}
			return result;
		}

		else {
			// Groups go rule, subrule, rule status, map row, relay enable, then settings, each
			// group its own set so earlier rows exist before later ones reference them.
			boolean setflag = false;
			Vector result = new Vector();

			//add rule
			Vector attrGroup = new Vector();
			Object[] temp3 = new Object[2];
			temp3[0] = new SnmpOID(gsvGfltrRuleActionOid + RULE_ID);	//1300.8.1.10.1.1.2.301
			temp3[1] = new SnmpInt(4);
			attrGroup.add(temp3);
			temp3 = new Object[2];
			temp3[0] = new SnmpOID(gsvGfltrRuleDescriptionOid + RULE_ID);	//1300.8.1.10.1.1.3.301
			temp3[1] = new SnmpString("dhcp");
			attrGroup.add(temp3);
			temp3 = new Object[2];
			temp3[0] = new SnmpOID(gsvGfltrRuleStatsStatusOid + RULE_ID);	//1300.8.1.10.1.1.6.301
			temp3[1] = new SnmpInt(1);
			attrGroup.add(temp3);
			temp3 = new Object[2];
			temp3[0] = new SnmpOID(gsvGfltrRuleRowStatusOid + RULE_ID);
			temp3[1] = new SnmpInt(4);
			attrGroup.add(temp3);
			result.add(attrGroup);

			//add subrule
			attrGroup = new Vector();
			temp3 = new Object[2];
			temp3[0] = new SnmpOID(gsvGfltrUdpSubruleDstPortFromOid + RULE_ID + "." + SUB_RULE_ID);	//1300.8.1.10.7.1.5.301.1
			temp3[1] = new SnmpInt(67);
			attrGroup.add(temp3);
			temp3 = new Object[2];
			temp3[0] = new SnmpOID(gsvGfltrUdpSubruleDstPortCmpTypeOid + RULE_ID + "." + SUB_RULE_ID );	//1300.8.1.10.7.1.8.301.1
			temp3[1] = new SnmpInt(1);
			attrGroup.add(temp3);
			temp3 = new Object[2];
			temp3[0] = new SnmpOID(gsvGfltrUdpSubruleRowStatusOid + RULE_ID + "." + SUB_RULE_ID);	//1300.8.1.10.7.1.11.301.1
			temp3[1] = new SnmpInt(4);
			attrGroup.add(temp3);
			result.add(attrGroup);

			attrGroup = new Vector();
			temp3 = new Object[2];
			temp3[0] = new SnmpOID(gsvGfltrRuleStatusOid + RULE_ID);	//1300.8.1.10.1.1.5.301
			temp3[1] = new SnmpInt(1);
			attrGroup.add(temp3);
			result.add(attrGroup);

			attrGroup = new Vector();
			temp3 = new Object[2];
			temp3[0] = new SnmpOID(gsvGfltrIntfMapRowStatusOid + MAP_INTERFACE + "." + STAGE_ID + "." + RULE_ID);	//1300.8.1.10.10.1.5.4294967294.1.301
			temp3[1] = new SnmpInt(4);
			attrGroup.add(temp3);
			result.add(attrGroup);
			
			
			attrGroup = new Vector();
			// Turning relay on from 0 counts as a change, so the build is sent even when no
			// setting changed.
			if (Integer.parseInt(oldValue[0]) == 0) {
				setflag = true;
			}
			Object[] temp2 = new Object[2];
			temp2[0] = new SnmpOID(dhcpRelayGroupRelayEnableOid);
			temp2[1] = new SnmpInt(1);
			attrGroup.add(temp2);
			result.add(attrGroup);
			
			//add option82
			attrGroup = new Vector();
			int temp = ((optionCB.isSelected() == true) ? 1 : 0);
			if (!oldValue[1].equals(temp + "")) {
				setflag = true;
			}
			temp2 = new Object[2];
			temp2[0] = new SnmpOID(dhcpRelayGroupOption82Oid);
			temp2[1] = new SnmpInt(temp);
			attrGroup.add(temp2);
			if (serverCB.isSelected() && !oldValue[2].equals(serverIP.getText())) {
				setflag = true;
				temp2 = new Object[2];
				temp2[0] = new SnmpOID(dhcpRelayGroupDHCPServerOid);
				temp2[1] = new SnmpIpAddress(serverIP.getText());
				attrGroup.add(temp2);
			}
			if (agentCB.isSelected() && !oldValue[3].equals(agentIP.getText())) {
				setflag = true;
				temp2 = new Object[2];
				temp2[0] = new SnmpOID(dhcpRelayGroupDHCPAgentOid);
				temp2[1] = new SnmpIpAddress(agentIP.getText());
				attrGroup.add(temp2);
			}
			if (!oldValue[4].equals(circuitText.getText())) {
				setflag = true;
			}
			temp2 = new Object[2];
			temp2[0] = new SnmpOID(dhcpRelayGroupCircuitID);
			temp2[1] = new SnmpString(circuitText.getText());
			attrGroup.add(temp2);
			result.add(attrGroup);

			if (setflag == false) {
				return null;
			}
			else {
				return result;
			}
		}
	}

	/**
	 * Turns each group of Object[]{SnmpOID, SnmpVar} pairs into Object[2][] holding parallel OID
	 * and value arrays; e.g. a group of three pairs becomes oids[3] and vars[3]. Group boundaries
	 * and order are kept.
	 */
	private static Vector covertResultVector(Vector result) {
		Vector gn = new Vector();
		for (int i = 0; i < result.size(); i++) {
			Vector v1 = (Vector)result.elementAt(i);
			int len = v1.size();
			Object[][] temp = new Object[2][];
			temp[0] = new SnmpOID[len];
			temp[1] = new SnmpVar[len];
			for (int j = 0; j < len; j++) {
				Object[] tt = (Object[])v1.elementAt(j);
				temp[0][j] = (SnmpOID)tt[0];
				temp[1][j] = (SnmpVar)tt[1];
			}
			gn.add(temp);
		}
		return gn;
	}

	/**
	 * Reads the remote ID for the newly selected PVC with the buttons locked during the
	 * synchronous query.
	 */
	public void pvcBox_actionPerformed(ActionEvent e) {
		setBtnState(false);
		setBusyCursor();
		refreshRemote();
		setNormalCursor();
		setBtnState(true);
	}

	/**
	 * Any failure, such as no selection (index -1), no loaded OIDs or an empty answer, lands in
	 * the catch and shows the refresh-PVC message; oldRemoteID then keeps its previous value.
	 */
	public void refreshRemote() {
		try {

			int index = pvcBox.getSelectedIndex();
			String[] oidList = { pvcOIDs.get(index).toString() };
			SnmpVar[] valueList = query.queryValuesSynch(oidList);
			remoteText.setText((valueList[0]).toString());
			oldRemoteID = (valueList[0]).toString();
		}
		catch (Exception exc) {
			SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Information", "Please refresh pvc first.", 0);
			exc.printStackTrace();
			logger.fatal(exc);
		}
	}

	/**
	 * The four key handlers run their button's action on Enter only when that button has focus and
	 * is enabled; the actions ignore the event, so null is passed.
	 */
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

	public void remoteApplyBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (remoteApplyBtn.hasFocus() && remoteApplyBtn.isEnabled()) {
				remoteApplyBtn_actionPerformed(null);
			}
		}
	}

	public void dhcpApplyBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (dhcpApplyBtn.hasFocus() && dhcpApplyBtn.isEnabled()) {
				dhcpApplyBtn_actionPerformed(null);
			}
		}
	}

	/**
	 * Runs the relay read off the caller's thread, one thread per refresh; isStop lets stop() tell
	 * a finishing read to skip updating the widgets.
	 */
	class Query implements Runnable {

		private Thread thisThread = null;
		private String[] oidList = {
				dhcpRelayGroupRelayEnableOid, dhcpRelayGroupOption82Oid,
				dhcpRelayGroupDHCPServerOid, dhcpRelayGroupDHCPAgentOid,  dhcpRelayGroupCircuitID };
		boolean isStop = false;

		public void refresh() {
			start();
		}

		public void queryValue() {
			start();
		}

		public void stop() {
			if (thisThread != null) {
				isStop = true;
				thisThread.interrupt();
			}
		}

		/**
		 * A still-running read is stopped before a new thread starts, so two reads never fill the
		 * widgets and oldValue at once.
		 */
		public void start() {
			if ((thisThread != null) && thisThread.isAlive()) {
				thisThread.stop();
			}
			thisThread = null;
			isStop = false;
			thisThread = new Thread(this);
			thisThread.start();
		}

		/**
		 * Buttons are disabled here and re-enabled inside getValue, fully on success, only Refresh
		 * on failure or stop.
		 */
		public void run() {
			setBusyCursor();
			setBtnState(false);
			getValue();
			setNormalCursor();

		}

		/**
		 * Same widget and snapshot fill as refresh, using snmpUtil's multi-OID query. Afterwards
		 * it loads the PVC list once, reads the selected PVC's remote ID, and only then attaches
		 * the combo listener.
		 */
		public void getValue() {
			Object result = snmpUtil.queryValues(oidList, SNMPUtil.QUERY_TYPE_MULTI);
			if (isStop) {
				refreshBtn.setEnabled(true);
				return;
			}

			// A null or SnmpNull answer is a failed read; the time-out code gets a fixed message
			// and other errors show snmpUtil's last error string.
			if ((result == null) || (result instanceof SnmpNull)) {
				if(snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
					  SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),"Query Result",
					  "Time out. Maybe device is unreachable or SNMP community is read only.",0);
				  } else {
					  SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),"Query Result",
					  snmpUtil.getLastErrorString(),0);
				  }
				refreshBtn.setEnabled(true);
				return;
			}
			else {
				setBtnState(true);

				SnmpVar[] valueList = (SnmpVar[])result;

				oldValue[0] = ((SnmpInt)valueList[0]).toString();
				oldValue[1] = ((SnmpInt)valueList[1]).toString();
				oldValue[2] = ((SnmpString)valueList[2]).toString();
				oldValue[3] = ((SnmpString)valueList[3]).toString();
				oldValue[4] = ((SnmpString)valueList[4]).toString();

				int relayEnable = ((SnmpInt)valueList[0]).intValue();
				int option82Enable = ((SnmpInt)valueList[1]).intValue();
				String serverIP = ((SnmpString)valueList[2]).toString();
				String agentIP = ((SnmpString)valueList[3]).toString();
				String circuitID = ((SnmpString)valueList[4]).toString();

				if (relayEnable == 0) {
					disableRB.setSelected(true);
					optionCB.setEnabled(false);
					optionCB.setSelected(false);
					serverCB.setEnabled(false);
					serverCB.setSelected(false);
					agentCB.setEnabled(false);
					agentCB.setSelected(false);
					DHCPRelayMgmt.this.serverIP.setEditable(false);
					DHCPRelayMgmt.this.agentIP.setEditable(false);
					circuitText.setEditable(false);
					DHCPRelayMgmt.this.serverIP.setText("0.0.0.0");
					DHCPRelayMgmt.this.agentIP.setText("0.0.0.0");
					circuitText.setText("");
				} else {
					enableRB.setSelected(true);
					serverCB.setEnabled(true);
					agentCB.setEnabled(true);
					optionCB.setEnabled(true);
					optionCB.setSelected(option82Enable == 1);
					if (null != serverIP) {
						DHCPRelayMgmt.this.serverIP.setText(serverIP);
						serverCB.setSelected(true);
						DHCPRelayMgmt.this.serverIP.setEditable(true);
					}
					if (null != agentIP) {
						DHCPRelayMgmt.this.agentIP.setText(agentIP);
						agentCB.setSelected(true);
						DHCPRelayMgmt.this.agentIP.setEditable(true);
					}
					circuitText.setText(circuitID);
					circuitText.setEditable(true);
				}
			}

			//fill the pvc box from the DB once
			if (!refreshFromDB) {
				if (!getDataFromDB()) {
					return;
				} //取得对应DB的PVC资讯
			}

			//给remoteandpvc赋值	        
			refreshRemote();

			//给box添加actionListener
			setBoxAction();
		}
	}

	/**
	 * Per-octet listener for serverIP: focus or a double click selects the whole octet, and
	 * releasing a period or keypad decimal in octet 0 to 2 moves focus to the next one, e.g.
	 * typing "192." jumps from octet 0 to 1. Octet 3 stays put.
	 */
	static class IPAddressField_IPAddressField_conn extends MouseAdapter
	implements FocusListener, Serializable, KeyListener {
		private JTextField adaptee = null;
		private boolean isSelectAll = true;
		private int order = 0;
		private final DHCPRelayMgmt mgmt;

		public IPAddressField_IPAddressField_conn(DHCPRelayMgmt mgmt, JTextField adaptee, int order) {
			this.mgmt = mgmt;
			this.adaptee = adaptee;
			this.order = order;
		}

		public void focusLost(FocusEvent e) {
		}

		public void focusGained(FocusEvent e) {
			adaptee.selectAll();
		}

		public void mousePressed(MouseEvent e) {
		}

		public void mouseClicked(MouseEvent e) {
			if (e.getClickCount() >= 2) {
				adaptee.selectAll();
			}
		} //end of mouseClicked()

		public void mouseExited(MouseEvent e) {
		}

		public void keyPressed(KeyEvent e) {
		}

		//a typed dot moves the focus to the next octet field
		public void keyReleased(KeyEvent e) {
			if ((e.getKeyCode() == KeyEvent.VK_PERIOD) || (e.getKeyCode() == KeyEvent.VK_DECIMAL)) {
				if (((JTextField)mgmt.ipAddressFieldVec1.get(order)).hasFocus()) {
					if (order == 3) {
					}
					else {
						((JTextField)mgmt.ipAddressFieldVec1.get(order + 1)).requestFocus();
					}
				}
			}
		}

		public void keyTyped(KeyEvent e) {
		}
	}

	/**
	 * Same behaviour as the serverIP listener, but indexes the agentIP octets in
	 * ipAddressFieldVec2.
	 */
	static class sIPAddressField_IPAddressField_conn extends MouseAdapter
	implements FocusListener, Serializable, KeyListener {
		private JTextField adaptee = null;
		private int order = 0;
		private final DHCPRelayMgmt mgmt;

		public sIPAddressField_IPAddressField_conn(DHCPRelayMgmt mgmt, JTextField adaptee, int order) {
			this.mgmt = mgmt;
			this.adaptee = adaptee;
			this.order = order;
		}

		public void focusLost(FocusEvent e) {
		}

		public void focusGained(FocusEvent e) {
			adaptee.selectAll();
		}

		public void mousePressed(MouseEvent e) {
		}

		public void mouseClicked(MouseEvent e) {
			if (e.getClickCount() >= 2) {
				adaptee.selectAll();
			}
		} //end of mouseClicked()

		public void mouseExited(MouseEvent e) {
		}

		public void keyPressed(KeyEvent e) {
		}

		//a typed dot moves the focus to the next octet field
		public void keyReleased(KeyEvent e) {
			if ((e.getKeyCode() == KeyEvent.VK_PERIOD) || (e.getKeyCode() == KeyEvent.VK_DECIMAL)) {
				if (((JTextField)mgmt.ipAddressFieldVec2.get(order)).hasFocus()) {
					if (order == 3) {
					}
					else {
						((JTextField)mgmt.ipAddressFieldVec2.get(order + 1)).requestFocus();
					}
				}
			}
		}

		public void keyTyped(KeyEvent e) {
		}
	}
}
