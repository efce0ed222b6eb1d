/*
 * Shows and edits the IP settings of one Ethernet port of a managed device over SNMP, inside a
 * Swing panel. customInit fills the port combo and selects the port named by PortIndex; each
 * selection clears the form, loads a fixed list of sixteen OIDs into the AskeyDataQuery and runs
 * it, and QueryAdapter then fills the widgets and records the values read in oldIpConfigParas.
 * Add, Delete and Submit build a group of SNMP sets on SNMPUtil, record actionType and call
 * setValues; SNMPUtil reports back through setResult, which either reloads through customInit or
 * requeries. When a submit changes the address the client itself connects to, the old and new
 * addresses go to ChangeMOIPAddr, the enclosing chassis gets the new HOST and seven user storage
 * tables are renamed before the reload. The ParameterObject must be set before customInit, which
 * reads it without a null check.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.nms.util.Ping;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.ama1011.chassis.AMA1011Chassis;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.ChangeMOIPAddr;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomNetMaskField;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.AskeyDataQuery;
import com.evderel.ems.ipdslam.client.common.util.AskeyQueryAdapter;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpAskeyBits;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAACL;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAIGMPSnooping;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVC;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAStaticVlan;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMASystemTrap;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAVlanGvrp;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAVlanPorts;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Plays four roles at once: a CustomInterface screen driven by customInit and destroy, the
 * ConfigResultListener that SNMPUtil calls with the outcome of each set, a ParameterChangeListener
 * on po, and a PropertyChangeListener for the card's "powerOn" property.
 */
public class EthernetConfigrationScreen extends JPanel implements CustomInterface,
 		ConfigResultListener, ParameterChangeListener, PropertyChangeListener {
	/**
	 * Carries ManagedObjectName, DEVICE_TYPE, PortIndex and HOST for this screen and is shared
	 * with snmpUtil and query in customInit. setParameterObject replaces it and destroy sets it to
	 * null, after which customInit would throw on its first po.getParameter call.
	 */
	private ParameterObject po = new ParameterObject();
	/**
	 * Guards the one-time filling of portCmb and the adding of its listener, so the repeated
	 * customInit calls made after power-on and after an update add no duplicate items or
	 * listeners.
	 */
	boolean initCB = false;
	private SNMPUtil snmpUtil = null;
	private AskeyDataQuery query = null;
	private boolean isDebug = false;
	/**
	 * Pairs the "powerOn" listener added in customInit with its removal in destroy, so the
	 * listener is registered at most once and removed only if it was added.
	 */
	private boolean registered = false;
	/**
	 * Holds the values last read from the device, filled by QueryAdapter. setChangedValue compares
	 * the form against them so that only changed columns are written, and the address and mask
	 * slots are the "old" side for isAdminPort, isIpChanged, changeIPAddr and modifyStorageTable.
	 * Slot 2 holds a three-character string of '0' and '1', not the raw bits.
	 */
	private String[] oldIpConfigParas = new String[6];
	// 0 = IP Address
	// 1 = Net Mask
	// 2 = PortStateBits
	// 3 = OutputRate
	// 4 = VlanID
	// 5 = VlanPriorityMask
	private boolean isIpChanged = false;
	/**
	 * Codes for the set that is in progress; the handler stores one in actionType just before
	 * setValues, and setResult only tells UPDATE_ACTION apart from the other two.
	 */
	private static final int ADD_ACTION = 1 ;
	private static final int DEL_ACTION = 2 ;
	private static final int UPDATE_ACTION = 3 ;
	private int actionType = ADD_ACTION;
	private Applet applet = null;
	JFrame cfgFrame = null;
	private int trfClassPrfID=0;
	UserStorageAPI userStorageAPI = null;
	private static String osname = System.getProperty("os.name");
	private static String PING_CMD = "ping ";
	private static Runtime rt = Runtime.getRuntime();
	private int num_try = 4;
	/**
	 * Builds the layout through jbInit, which ends in setupDefaultValue. Any exception is only
	 * printed, so a partly built panel can be returned. With this constructor applet stays null,
	 * so SNMPUtil and AskeyDataQuery are created with a null applet.
	 */
	public EthernetConfigrationScreen() {
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The applet is stored before jbInit runs because setupDefaultValue, reached from jbInit,
	 * passes this.applet to the new SNMPUtil and AskeyDataQuery; assigning it afterwards would
	 * leave both bound to null.
	 */
	public EthernetConfigrationScreen(Applet applet) {
		this.applet = applet ;
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JLabel jLabel1 = new JLabel();
	JComboBox portCmb = new JComboBox();
	JPanel jPanel3 = new JPanel();
	Border border1;
	Border border2;
	JPanel jPanel4 = new JPanel();
	Border border3;
	JPanel jPanel5 = new JPanel();
	Border border4;
	JButton commitBtn = new JButton();
	JButton submitBtn = new JButton();
	JButton delBtn = new JButton();
	JButton addBtn = new JButton();
	JButton refreshBtn = new JButton();
	JLabel jLabel2 = new JLabel();
	CustomIPAddressField ipAddressField = new CustomIPAddressField();
	JLabel jLabel3 = new JLabel();
	CustomNetMaskField netMaskField = new CustomNetMaskField();
	JCheckBox dhcpCkb = new JCheckBox();
	JLabel jLabel4 = new JLabel();
	JComboBox ifTypeCbx = new JComboBox();
	JLabel jLabel5 = new JLabel();
	JTextField duplexModeField = new JTextField();
	JLabel jLabel6 = new JLabel();
	JTextField actualDuplexModeField = new JTextField();
	JLabel jLabel7 = new JLabel();
	NumberJSpinner outputRateField = new NumberJSpinner(300, 1, 300, 1, "");
	Border border5;
	JPanel jPanel7 = new JPanel();
	TitledBorder titledBorder1;
	JCheckBox ps1000MbtCkb = new JCheckBox();
	JCheckBox ps100MbtCkb = new JCheckBox();
	JCheckBox psAutoCkb = new JCheckBox();
	JLabel jLabel11 = new JLabel();
	JLabel jLabel13 = new JLabel();
	JLabel jLabel14 = new JLabel();
	JButton vlanParameterBtn = new JButton();
	JPanel jPanel8 = new JPanel();
	Border border6;
	JPanel jPanel9 = new JPanel();
	Border border7;
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	GridBagLayout gridBagLayout5 = new GridBagLayout();
	GridBagLayout gridBagLayout7 = new GridBagLayout();
	JPanel jPanel10 = new JPanel();
	Border border8;
	GridBagLayout gridBagLayout6 = new GridBagLayout();
	GridBagLayout gridBagLayout8 = new GridBagLayout();
	GridBagLayout gridBagLayout9 = new GridBagLayout();
	GridBagLayout gridBagLayout10 = new GridBagLayout();
	JLabel jLabel15 = new JLabel();
	NumberJSpinner mgmtVlanIDField = new NumberJSpinner(0, 0, 4095, 1, "");
	JLabel jLabel16 = new JLabel();
	NumberJSpinner priorityField = new NumberJSpinner(0, 0, 7, 1, "");
	private String currentManagedObject;
	private int neType;
	JLabel jLabel18 = new JLabel();
	JTextField brandwidthField = new JTextField();

	/**
	 * Builds the widget tree: this holds jPanel1 (port label and combo) in row 0, jPanel2 in row 1
	 * and the button bar jPanel5 in row 2. jPanel2 holds jPanel10 with jPanel3 (address, mask,
	 * DHCP box) above jPanel4, which stacks jPanel9 (a two-column grid of labels and values in
	 * rows 0 to 6), jPanel7 (port speed boxes) and jPanel8 (the hidden VLAN button).
	 */
	void jbInit() throws Exception {
		border1 = new EtchedBorder(0, Color.white, new Color(148, 145, 140));
		border2 = new EtchedBorder(0, Color.white, new Color(148, 145, 140));
		border3 = new EtchedBorder(0, Color.white, new Color(148, 145, 140));
		border4 = new EtchedBorder(0, Color.white, new Color(148, 145, 140));
		border5 = new TitledBorder(BorderFactory.createLineBorder(Color.lightGray,2),"Packet Type");
		titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(Color.lightGray,1),"Port Speed");
		border6 = BorderFactory.createLineBorder(Color.lightGray,2);
		border7 = BorderFactory.createLineBorder(Color.lightGray,2);
		border8 = new EtchedBorder(0, Color.white, new Color(148, 145, 140));
		this.setLayout(gridBagLayout10);
		jPanel1.setLayout(gridBagLayout7);
		jPanel2.setBorder(border1);
		jPanel2.setMinimumSize(new Dimension(460, 0));
		jPanel2.setPreferredSize(new Dimension(460, 0));
		jPanel2.setLayout(gridBagLayout9);
		jLabel1.setText("Port: ");
		jPanel3.setBorder(null);
		jPanel3.setLayout(gridBagLayout6);
		jPanel4.setBorder(border3);
		jPanel4.setLayout(gridBagLayout5);
		jPanel5.setBorder(border4);
		commitBtn.setMaximumSize(new Dimension(80, 25));
		commitBtn.setMinimumSize(new Dimension(80, 25));
		commitBtn.setPreferredSize(new Dimension(80, 25));
		commitBtn.setText("Commit");
		// Each button gets a key listener as well as an action listener; the key handlers run the
		// same action method when Enter is pressed on the focused, enabled button.
		commitBtn.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				commitBtn_keyPressed(e);
			}
		});
		commitBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				commitBtn_actionPerformed(e);
			}
		});
		submitBtn.setMaximumSize(new Dimension(80, 25));
		submitBtn.setMinimumSize(new Dimension(80, 25));
		submitBtn.setPreferredSize(new Dimension(80, 25));
		submitBtn.setText("Submit");
		submitBtn.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				submitBtn_keyPressed(e);
			}
		});
		submitBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				submitBtn_actionPerformed(e);
			}
		});

		delBtn.setMaximumSize(new Dimension(80, 25));
		delBtn.setMinimumSize(new Dimension(80, 25));
		delBtn.setPreferredSize(new Dimension(80, 25));
		delBtn.setText("Delete");
		delBtn.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				delBtn_keyPressed(e);
			}
		});
		delBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				delBtn_actionPerformed(e);
			}
		});
		addBtn.setMaximumSize(new Dimension(80, 25));
		addBtn.setMinimumSize(new Dimension(80, 25));
		addBtn.setPreferredSize(new Dimension(80, 25));
		addBtn.setText("Add");
		addBtn.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				addBtn_keyPressed(e);
			}
		});
		addBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addBtn_actionPerformed(e);
			}
		});
		refreshBtn.setMaximumSize(new Dimension(80, 25));
		refreshBtn.setMinimumSize(new Dimension(80, 25));
		refreshBtn.setPreferredSize(new Dimension(80, 25));
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new EthernetConfigrationScreen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new EthernetConfigrationScreen_refreshBtn_actionAdapter(this));
		jLabel2.setText("IP Address: ");
		jLabel3.setText("Net Mask: ");
		// Starts disabled; it becomes usable only through Add mode or through the interface type
		// listener set up in setupDefaultValue.
		dhcpCkb.setEnabled(false);
		dhcpCkb.setText("Use DHCP");
		dhcpCkb.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dhcpCkb_actionPerformed(e);
			}
		});
		jLabel4.setText("Interface Type: ");
		ifTypeCbx.setEnabled(false);
		ifTypeCbx.setEditable(false);
		jLabel5.setText("Duplex Mode: ");
		duplexModeField.setEditable(false);
		duplexModeField.setText("");
		jLabel6.setText("Actual Duplex Mode: ");
		actualDuplexModeField.setEditable(false);
		actualDuplexModeField.setText("");
		jLabel7.setText("Output Rate Limit (Mb/s) (1..300): ");
		jPanel7.setBorder(titledBorder1);
		jPanel7.setLayout(gridBagLayout3);
		// The three speed boxes start disabled and are enabled by QueryAdapter only after a
		// successful read, because doClick on a disabled button does nothing.
		ps100MbtCkb.setEnabled(false);
		ps100MbtCkb.setText("");
		ps100MbtCkb.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ps100MbtCkb_actionPerformed(e);
			}
		});
		ps1000MbtCkb.setEnabled(false);
		ps1000MbtCkb.setText("");
		ps1000MbtCkb.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ps1000MbtCkb_actionPerformed(e);
			}
		});
		psAutoCkb.setEnabled(false);
		psAutoCkb.setText("");
		psAutoCkb.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				psAutoCkb_actionPerformed(e);
			}
		});
		jLabel11.setText("Auto");
		jLabel13.setText("100Mbt/s");
		jLabel14.setText("1000Mbt/s");
		vlanParameterBtn.setText("Control Packet Instance Setup");
		jPanel8.setBorder(border6);
		jPanel8.setLayout(gridBagLayout4);
		jPanel9.setBorder(border7);
		jPanel9.setDebugGraphicsOptions(0);
		jPanel9.setLayout(gridBagLayout1);
		netMaskField.setMinimumSize(new Dimension(120, 22));
		netMaskField.setPreferredSize(new Dimension(120, 22));
		ipAddressField.setMinimumSize(new Dimension(120, 22));
		ipAddressField.setPreferredSize(new Dimension(120, 22));
		jPanel10.setBorder(border8);
		jPanel10.setLayout(gridBagLayout8);
		portCmb.setMinimumSize(new Dimension(80, 22));
		portCmb.setPreferredSize(new Dimension(80, 22));
		jLabel15.setText("Management VLAN ID (0..4095): ");
		jLabel16.setText("Tagged PDU Management Priority (0..7): ");
		jLabel18.setToolTipText("");
		jLabel18.setText("Current Port Brandwidth (Mbits/sec): ");
		brandwidthField.setEditable(false);
		// jPanel2 has weights 1.0 and fills both ways, so it takes all spare space while the
		// button bar in row 2 only stretches across.
		this.add(jPanel2, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
			   ,GridBagConstraints.CENTER, GridBagConstraints.BOTH,
												 new Insets(0, 0, 0, 0), 0, 0));
		this.add(jPanel5, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
			   ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
												 new Insets(0, 0, 0, 0), 0, 0));
		jPanel5.add(refreshBtn, null);
		jPanel5.add(addBtn, null);
		jPanel5.add(delBtn, null);
		jPanel5.add(submitBtn, null);
		jPanel5.add(commitBtn, null);
		jPanel3.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			   ,GridBagConstraints.WEST, GridBagConstraints.NONE,
												new Insets(0, 8, 0, 0), 0, 0));
		jPanel3.add(ipAddressField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
			   ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
												new Insets(0, 0, 0, 0), 0, 0));
		jPanel3.add(jLabel3, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE,
											   new Insets(0, 10, 0, 0), 0, 0));
		jPanel3.add(netMaskField, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
			   ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
												new Insets(0, 0, 0, 0), 0, 0));
		jPanel3.add(dhcpCkb, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
			   ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
												new Insets(0, 10, 0, 0), 0, 0));
		jPanel2.add(jPanel4, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
			   ,GridBagConstraints.CENTER, GridBagConstraints.BOTH,
												 new Insets(0, 0, 0, 0), 0, 0));
		jPanel8.add(vlanParameterBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			   ,GridBagConstraints.EAST, GridBagConstraints.NONE,
													 new Insets(10, 50, 10, 0), 0, 0));
		jPanel2.add(jPanel10, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
			   ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
													   new Insets(0, 0, 0, 0), 0, 0));
		jPanel10.add(jPanel3, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
			   ,GridBagConstraints.WEST, GridBagConstraints.NONE,
												   new Insets(0, 0, 0, 0), 0, 0));
		jPanel9.add(outputRateField, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
			   ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
													new Insets(10, 100, 0, 0), 0, 0));
		jPanel9.add(jLabel7, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE,
											   new Insets(10, 8, 0, 0), 0, 0));
		jPanel9.add(actualDuplexModeField, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
			   ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
													new Insets(10, 100, 0, 0), 0, 0));
		jPanel9.add(jLabel6, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE,
											   new Insets(10, 8, 0, 0), 0, 0));
		jPanel9.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE,
											   new Insets(10, 8, 0, 0), 0, 0));
		jPanel9.add(ifTypeCbx, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
			   ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
												 new Insets(10, 100, 0, 0), 0, 0));
		jPanel9.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE,
											   new Insets(10, 8, 0, 0), 0, 0));
		jPanel9.add(mgmtVlanIDField, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
			   ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
													 new Insets(10, 100, 0, 0), 0, 0));
		jPanel9.add(jLabel16, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE,
											   new Insets(10, 8, 0, 0), 0, 0));
		jPanel9.add(duplexModeField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
			   ,GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL,
													new Insets(10, 100, 0, 0), 0, 0));
		jPanel9.add(jLabel15, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE,
											   new Insets(10, 8, 0, 0), 0, 0));
		jPanel9.add(jLabel18, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE,
											   new Insets(10, 8, 0, 0), 0, 0));
		jPanel9.add(brandwidthField, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
			   ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
													 new Insets(10, 100, 0, 0), 0, 0));
		jPanel9.add(priorityField, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
			   ,GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
													new Insets(10, 100, 0, 0), 0, 0));
		jPanel4.add(jPanel7, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
			   ,GridBagConstraints.CENTER, GridBagConstraints.BOTH,
												  new Insets(10, 0, 0, 0), 0, 0));
		jPanel4.add(jPanel9, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
			   ,GridBagConstraints.CENTER, GridBagConstraints.BOTH,
												  new Insets(0, 0, 0, 0), 0, 0));
		jPanel4.add(jPanel8, new GridBagConstraints(0, 7, 2, 1, 1.0, 0.0
			   ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
												  new Insets(0, 0, 0, 0), 0, 0));
		jPanel7.add(psAutoCkb, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			   ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
												 new Insets(0, 0, 0, 0), 0, 0));
		jPanel7.add(jLabel11, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE,
											   new Insets(0, 0, 0, 0), 0, 0));
		jPanel7.add(ps100MbtCkb, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
			   ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
												   new Insets(0, 20, 0, 0), 0, 0));
		jPanel7.add(jLabel13, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE,
											   new Insets(0, 0, 0, 0), 0, 0));
		jPanel7.add(ps1000MbtCkb, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
			   ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
													new Insets(0, 20, 0, 0), 0, 0));
		jPanel7.add(jLabel14, new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE,
											   new Insets(0, 0, 0, 0), 0, 0));
		// The negative bottom and right insets pull the combo closer to its neighbours; the label
		// added next sits in column 0 to its left.
		jPanel1.add(portCmb, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
			   ,GridBagConstraints.WEST, GridBagConstraints.NONE,
												 new Insets(2, 10, -2, -20), 10, 0));
		jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE,
											   new Insets(2, 12, -2, 0), 0, 0));
		this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
			   ,GridBagConstraints.WEST, GridBagConstraints.NONE,
												 new Insets(0, 0, 10, 0), 40, 3));
		// Must stay last: it creates snmpUtil and query and applies the font to every component,
		// so it needs the whole tree built first.
		setupDefaultValue();
	}

	/**
	 * Copies the given properties into the existing po, leaving the screen's own object in place;
	 * main uses it to preset PortIndex.
	 */
	public void setProperties(Properties prop) {
		if(po != null) {
			po.setParameters(prop);
		}
	}

	/**
	 * Only registers this screen for change events; parameterChanged is empty, so a change to po
	 * does not redraw anything by itself.
	 */
	private void initializeParameters() {
		if( po != null) {
			po.addParameterChangeListener(this);
		}
	}

	/**
	 * Undoes the registrations made by setParameterObject and customInit. The "powerOn" listener
	 * is removed only when it was added, that is when not in debug mode and registered is true.
	 */
	public void destroy() {
		if(po != null) {
			po.removeParameterChangeListener(this);
			po = null;
		}
		if (!isDebug && registered) {
			registered = false;
			if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).removePropertyChangeListener(
					"powerOn", this);
		}
	}

	public void setParameterObject(ParameterObject po){
		this.po = po;
		initializeParameters();
	}

	public void parameterChanged(ParameterObject po){
	}

	/**
	 * Refresh is left alone so the user can still reload while Add, Submit, Delete and Commit are
	 * switched off.
	 */
	public void setButtonState(boolean flag) {
		addBtn.setEnabled(flag);
		submitBtn.setEnabled(flag);
		delBtn.setEnabled(flag);
		commitBtn.setEnabled(flag);
	}

	public void setBusyCursor(){
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor(){
		this.setCursor(UIUtil.getNormalCursor());
	}

	public void setScreenSize(){
		this.setMinimumSize(new Dimension(600, 0));
		this.setPreferredSize(new Dimension(720, 500));
   }
	/**
	 * Walks the panel depth first and appends every JTextField it finds, including those in nested
	 * JPanels, to v; components that are neither are skipped, and v is not cleared first.
	 */
	public void getIPAddressField(JPanel jp,Vector v){
	  for (int i=0;i<jp.getComponentCount() ;i++){
		Component comp=jp.getComponent(i);
		if (comp instanceof JTextField){
		   v.add((JTextField)comp);
	   }else if (comp instanceof JPanel)
		  getIPAddressField((JPanel)comp,v);
	 }
  }

	/**
	 * Creates the SNMP helpers bound to the stored applet and wires their callbacks: set results
	 * come back to setResult and query results to QueryAdapter. The interface type combo gets two
	 * items whose index plus one is the value written by Add, so "net(uplink)" gives 1 and
	 * "slave(downlink)" gives 2.
	 */
	public void setupDefaultValue() {
		userStorageAPI = ClientAPIUtil.getUserStorageAPI();
		snmpUtil = new SNMPUtil(this.applet);
		query = new AskeyDataQuery(this.applet);
		vlanParameterBtn.setVisible(false);
		setScreenSize();
		UIUtil.setAllComponentFont(this);
		snmpUtil.setConfigResultListener(this);
		query.addQueryListener(new QueryAdapter(this));
		ifTypeCbx.addItem("net(uplink)");
		ifTypeCbx.addItem("slave(downlink)");
		ifTypeCbx.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// The combo is disabled whenever QueryAdapter sets it from device data, so this
				// early return keeps those programmatic selections from changing the DHCP box;
				// only user choices in Add mode get through.
				if (!ifTypeCbx.isEnabled())
					return;
				// A downlink interface forces manual entry: DHCP is cleared and locked and the
				// address and mask are unlocked. Choosing the uplink only unlocks the DHCP box and
				// leaves it cleared.
				if (ifTypeCbx.getSelectedIndex() == 1) {
					dhcpCkb.setSelected(false);
					dhcpCkb.setEnabled(false);
					ipAddressField.setEnabled(true);
					ipAddressField.setEditable(true);
					netMaskField.setEnabled(true);
					netMaskField.setEditable(true);
				}
				else {
					dhcpCkb.setSelected(false);
					dhcpCkb.setEnabled(true);
				}
			}
		});
	}

	/**
	 * Registers for power events once, reads the managed object name and device type, fills the
	 * port combo once, then selects the port from PortIndex. The selection fires the combo's
	 * action listener, which starts the query that fills the screen.
	 */
	public void customInit(Applet applet){
		if (!isDebug && !registered) {
			registered = true;
			if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener(
					"powerOn", this);
		}
		
		currentManagedObject = (String) po.getParameter("ManagedObjectName");
		// Integer.parseInt throws for a missing or non-numeric type; getParameter falls back to
		// "5" when no source supplies DEVICE_TYPE.
		neType = Integer.parseInt(getParameter("DEVICE_TYPE"));
		if (!initCB) {
			portCmb.addItem("GbE 1");
			portCmb.addItem("GbE 2");
			// Only device type 5 gets a third entry, so combo index 2 and PortIndex 3 exist only
			// for that type; selecting index 2 on other types throws IllegalArgumentException.
			if (neType ==5){
				portCmb.addItem("Mgmt Port");
			}
			portCmb.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					setBusyCursor();
					// Combo positions map to the 1-based port index the OIDs use, e.g. "GbE 2" at
					// index 1 gives PortIndex "2". It is written back into po so the next
					// customInit selects the same port again.
					po.setParameter("PortIndex", ((portCmb.getSelectedIndex() + 1) + ""));
					clearScreen();
					commitBtn.setEnabled(false);
					submitBtn.setEnabled(false);
					delBtn.setEnabled(false);
					addBtn.setEnabled(false);
					refreshBtn.setEnabled(false);
					setQueryOIDs();
					query.queryValues();
				}
			});
			initCB = true;
		}
		snmpUtil.setParameterObject(po);
		query.setParameterObject(po);
		// With no PortIndex the first port is shown: index 1 gives setSelectedIndex(0), "GbE 1".
		int index = 1;
		if (po.getParameter("PortIndex") != null) {
			index = Integer.parseInt((String) po.getParameter("PortIndex"));
		}
		portCmb.setSelectedIndex(index - 1);
	}

	/**
	 * query is created in the constructor path, so this can be called right after construction. In
	 * debug mode customInit skips the power listener registration.
	 */
	public void setDebug(boolean isDebug) {
		query.setDebug(isDebug);
		this.isDebug = isDebug;
	}

	/**
	 * Looks in po first, then the applet parameters, or Utility when there is no applet, and
	 * finally a fixed default for a few known keys. Any other key that none of them supplies
	 * returns null, e.g. a missing "DEVICE_TYPE" becomes "5" and a missing "PORT" becomes "161".
	 */
	public String getParameter(String paramName) {
		if (po != null && po.getParameter(paramName) != null) {
			return (String) po.getParameter(paramName);
		}
		String paramValue = null;
		if (applet != null) {
			paramValue = applet.getParameter(paramName);
		}
		else {
			paramValue = (String) Utility.getParameter(paramName);
		}
		if (paramValue == null) {
			if (paramName.equals("HOST")) {
				paramValue = "localhost";
			}
			if (paramName.equals("MS_HOST")) {
				paramValue = "localhost";
			}
			if (paramName.equals("MS_MODE")) {
				paramValue = "3";
			}
			if (paramName.equals("PORT")) {
				paramValue = "161";
			}
			if (paramName.equals("MS_PORT")) {
				paramValue = "9001";
			}
			if (paramName.equals("CLIENT_CLASS_NAME")) {
				paramValue = "com.adventnet.management.transport.TcpClientTransportImpl";
			}
			if (paramName.equals("CLIENT_SERVER")) {
				paramValue = "TCP";
			}
			if (paramName.equals("URLPREFIX")) {

				paramValue = "./projects/MiniDslamChassis/xml";
			}
			if (paramName.equals("DEVICE_TYPE")) {
				paramValue = String.valueOf(5);
			}
		}
		return paramValue;
	}
	/**
	 * Runs the panel alone in a frame with debug on and PortIndex preset to 2, after
	 * SNMPUtil.initForTest has set up the SNMP side for the screen.
	 */
	public static void main(String[] args){
		EthernetConfigrationScreen screen = new EthernetConfigrationScreen();
		screen.setDebug(true);
		Properties prop = new Properties();
		prop.setProperty("PortIndex","2");
		screen.setProperties(prop);
		SNMPUtil.initForTest(screen);
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(screen,BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * Resets every value to a placeholder and locks the form before each read, so no values from
	 * the previous port stay visible if the query fails. addBtn is set back to "Add" so its next
	 * press starts the two-step add again.
	 */
	public void clearScreen() {
		ipAddressField.setEditable(false);
		netMaskField.setEditable(false);
		ifTypeCbx.setEnabled(false);
		addBtn.setText("Add");
		ipAddressField.setText("0.0.0.0");
		netMaskField.setText("0.0.0.0");
		ifTypeCbx.setSelectedIndex( -1);
		duplexModeField.setText("");
		actualDuplexModeField.setText("");
		outputRateField.setValue(new Integer(300));
		mgmtVlanIDField.setValue(new Integer(0));
		priorityField.setValue(new Integer(0));
		brandwidthField.setText("");
		brandwidthField.setEditable(false);
		outputRateField.setEnabled(false);
		mgmtVlanIDField.setEnabled(false);
		priorityField.setEnabled(false);
		dhcpCkb.setEnabled(false);
		dhcpCkb.setSelected(false);
		vlanParameterBtn.setEnabled(false);
		setButtonState(false);
	}

	/**
	 * QueryAdapter reads the result by position, so this order is the contract: position n holds
	 * table column n+2 for positions 0 to 14 (e.g. position 11 is the VLAN id in column 13), and
	 * position 15 is the interface speed. Each OID ends in the port index, so GbE 2 reads
	 * ".1.3.6.1.4.1.4900.1.2.10.4.2.1.2.2" for its address.
	 */
	public void setQueryOIDs() {
		String[] oids = null;
		int portIndex = portCmb.getSelectedIndex() + 1;
		// Clears the previous port's OIDs; without this the new list would be added after the old
		// one and the positions would no longer match.
		query.resetOIDs();
		oids = new String[] {
				//ipConfigIPAdr
				".1.3.6.1.4.1.4900.1.2.10.4.2.1.2." + portIndex,
				//ipConfigNetMask
				".1.3.6.1.4.1.4900.1.2.10.4.2.1.3." + portIndex,
				//ipConfigPortStateBits
				".1.3.6.1.4.1.4900.1.2.10.4.2.1.4." + portIndex,
				".1.3.6.1.4.1.4900.1.2.10.4.2.1.5." + portIndex,
				".1.3.6.1.4.1.4900.1.2.10.4.2.1.6." + portIndex,
				".1.3.6.1.4.1.4900.1.2.10.4.2.1.7." + portIndex,
				//ipConfigDuplex
				".1.3.6.1.4.1.4900.1.2.10.4.2.1.8." + portIndex,
				".1.3.6.1.4.1.4900.1.2.10.4.2.1.9." + portIndex,
				//ipConfigOutputRate
				".1.3.6.1.4.1.4900.1.2.10.4.2.1.10." + portIndex,
				".1.3.6.1.4.1.4900.1.2.10.4.2.1.11." + portIndex,
				".1.3.6.1.4.1.4900.1.2.10.4.2.1.12." + portIndex,
				//ipConfigVlanId
				".1.3.6.1.4.1.4900.1.2.10.4.2.1.13." + portIndex,
				//ipConfigVlanPriority
				".1.3.6.1.4.1.4900.1.2.10.4.2.1.14." + portIndex,
				".1.3.6.1.4.1.4900.1.2.10.4.2.1.15." + portIndex,
				//ipConfigIPAdrStatus
				".1.3.6.1.4.1.4900.1.2.10.4.2.1.16." + portIndex,
				// port speed, shown as the current bandwidth
				".1.3.6.1.2.1.2.2.1.5." + portIndex
		};
		query.addOIDList(oids, 1);
	}

	/**
	 * Runs when SNMPUtil finishes a set. A failure shows a timeout or result dialog and stops
	 * without reloading. After an update the address change is carried over when needed and the
	 * screen reloads through customInit; after an add or delete the current port is queried again
	 * directly.
	 */
	public void setResult(ConfigResultEvent event) {
		try {
			Vector resultVector = SNMPUtil.getConfigResult(event);
			if (!SNMPUtil.isConfigSuccess(resultVector)) {
				if (SNMPUtil.isTimeOut(resultVector)) {
					SNMPUtil.showStatus(UIUtil.getWindow(this),
										"Configuration Result",
										"Time out. Maybe device is unreachable. if not, please try it again.",
										JOptionPane.ERROR_MESSAGE);
				} else {
					SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
													resultVector);
				}
				this.setNormalCursor();
				return;
			}
			if (actionType == UPDATE_ACTION){
				if(!dhcpCkb.isSelected()){
					// Only a static address that really changed and belongs to the port the client
					// is connected through needs the object and storage moved.
					if(isIpChanged && isAdminPort()){
						 // changeIPAddr and modifyStorageTable both read the old address from
						 // oldIpConfigParas[0] and the new one from the field, so they must run
						 // before customInit starts the query that overwrites both.
						 changeIPAddr();
						 modifyStorageTable();
					 }
				}
				// customInit reselects the port from PortIndex. That fires the port combo
				// listener, which requeries; a second query here would stop that query's thread
				// (Thread.stop) while it may hold the AWT lock, hanging the UI.
				customInit(null);
			}else{
				setBusyCursor();
				clearScreen();
				setQueryOIDs();
				query.queryValues();
			}
		}catch(Exception e){
			// The set itself already succeeded here, so the message says so and Refresh is enabled
			// again for a manual reload.
			e.printStackTrace();
			this.setNormalCursor();
			refreshBtn.setEnabled(true);
			SNMPUtil.showStatus(UIUtil.getWindow(this),
								"Configuration Result",
								"The configuration was set, but the screen could not be updated: " + e,
								JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * The new value is cast to Boolean and unboxed, so a null value throws NullPointerException.
	 * Power on rebuilds the screen through customInit; power off only switches off the edit
	 * buttons and leaves the shown values in place.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		Boolean isPowerOn = (Boolean) evt.getNewValue();
		if(isPowerOn.booleanValue()){
			customInit(null);
		}else{
			setButtonState(false);
		}
	}

	/**
	 * Renames the device in seven storage tables from the old address to the one in the field.
	 * Each helper catches its own errors, so a failure in one table does not stop the others.
	 */
	void modifyStorageTable(){

		String oldDevName = oldIpConfigParas[0];
		String newDevName = ipAddressField.getText();
		modifyACLPVCTable(oldDevName,newDevName);
		modifyAMAIGMPSnoopingTable(oldDevName,newDevName);
		modifyAMAPVCTable(oldDevName,newDevName);
		modifyAMAStaticVlanTable(oldDevName,newDevName);
		modifyAMA1011SystemTrapTable(oldDevName,newDevName);
		modifyAMAVlanGvrpTable(oldDevName,newDevName);
		modifyAMAVlanPortsTable(oldDevName,newDevName);
	}
	/**
	 * Each record is deleted under the key it had before the rename and added again under the key
	 * it has after setDeviceName; an exception stops the rest of this table but is only printed.
	 */
	void modifyAMAVlanPortsTable(String oldDevName, String newDevName){
		try{
			Properties condition = new Properties();
			condition.setProperty("deviceName",oldDevName);
			Vector records = userStorageAPI.getObjects("AMAVlanPorts",condition);
			 Enumeration entries = records.elements();
			 while(entries.hasMoreElements()){
				AMAVlanPorts sa = (AMAVlanPorts)entries.nextElement();
				userStorageAPI.deleteObject(sa,sa.getKey());
				sa.setDeviceName(newDevName);
				userStorageAPI.addObject(
					sa,sa.getKey());
			 }
		  }catch(Exception e){
			 e.printStackTrace();
		  }
	}
	void modifyAMAVlanGvrpTable(String oldDevName, String newDevName){
		try{
			Properties condition = new Properties();
			condition.setProperty("deviceName",oldDevName);
			Vector records = userStorageAPI.getObjects("AMAVlanGvrp",condition);
			 Enumeration entries = records.elements();
			 while(entries.hasMoreElements()){
				AMAVlanGvrp sa = (AMAVlanGvrp)entries.nextElement();
				userStorageAPI.deleteObject(sa,sa.getKey());
				sa.setDeviceName(newDevName);
				userStorageAPI.addObject(
					sa,sa.getKey());
			 }
		  }catch(Exception e){
			 e.printStackTrace();
		  }
	}
	void modifyAMA1011SystemTrapTable(String oldDevName, String newDevName){
		try{
			Properties condition = new Properties();
			condition.setProperty("deviceName",oldDevName);
			Vector records = userStorageAPI.getObjects("AMASystemTrap", condition);
			Enumeration entries = records.elements();
			while(entries.hasMoreElements()){
				AMASystemTrap pt = (AMASystemTrap)entries.nextElement();
				userStorageAPI.deleteObject(pt,pt.getKey());
				pt.setDeviceName(newDevName);
				userStorageAPI.addObject(
						   pt,pt.getKey());
			}
		 }catch(Exception e){
			 e.printStackTrace();
		 }
	}
	void modifyAMAStaticVlanTable(String oldDevName, String newDevName){

		 try{
			Properties condition = new Properties();
			condition.setProperty("deviceName",oldDevName);
			Vector records = userStorageAPI.getObjects("AMAStaticVlan", condition);
			Enumeration entries = records.elements();
			while(entries.hasMoreElements()){
				AMAStaticVlan sv = (AMAStaticVlan)entries.nextElement();
				userStorageAPI.deleteObject(sv,sv.getKey());
				sv.setDeviceName(newDevName);
				userStorageAPI.addObject(
						   sv,sv.getKey());
			}
		 }catch(Exception e){
			 e.printStackTrace();
		 }
	}
	/**
	 * PVC records keep the device in the neName field, so the condition and the setter differ from
	 * the other tables.
	 */
	void modifyAMAPVCTable(String oldDevName, String newDevName){
		try{
			 Properties condition = new Properties();
			 condition.setProperty("neName",oldDevName);
			 Vector records = userStorageAPI.getObjects("AMAPVC", condition);
			Enumeration entries = records.elements();
			while(entries.hasMoreElements()){
			   AMAPVC pvc = (AMAPVC)entries.nextElement();
				userStorageAPI.deleteObject(pvc,pvc.getKey());
				pvc.setNeName(newDevName);
				userStorageAPI.addObject(
						   pvc,pvc.getKey());
			}
		 }catch(Exception e){
			e.printStackTrace();
		 }
	 }
	void modifyAMAIGMPSnoopingTable(String oldDevName, String newDevName){
		 try{
			 Properties condition = new Properties();
			 condition.setProperty("deviceName",oldDevName);
			 Vector  igmpEntries = userStorageAPI.getObjects("AMAIGMPSnooping",condition);
			 Enumeration entries = igmpEntries.elements();
			 while(entries.hasMoreElements()){
				AMAIGMPSnooping etry = (AMAIGMPSnooping)entries.nextElement();
				userStorageAPI.deleteObject(etry,etry.getKey());
				etry.setDeviceName(newDevName);
				userStorageAPI.addObject(
						   etry,etry.getKey());
			 }
		 }catch(Exception e){
			e.printStackTrace();
		}
	 }
	/**
	 * ACL records keep the device in the name field, the same field isInAcl filters on.
	 */
	void modifyACLPVCTable(String oldDevName, String newDevName){
		try{
			Properties condition = new Properties();
			condition.setProperty("name",oldDevName);
			Vector records = userStorageAPI.getObjects("AMAACL",condition);
			Enumeration entries = records.elements();
			while(entries.hasMoreElements()){
				AMAACL aclp = (AMAACL)entries.nextElement();
				userStorageAPI.deleteObject(aclp,aclp.getKey());
				aclp.setName(newDevName);
				userStorageAPI.addObject(
		   aclp,aclp.getKey());
			}
		}catch(Exception e){
			e.printStackTrace();
		}
    }

	/**
	 * Hands the old and new address and mask to ChangeMOIPAddr together with po, then points
	 * whichever chassis encloses this panel at the new HOST. Either chassis may be absent, and
	 * each is checked on its own.
	 */
	void changeIPAddr() throws Exception {
		String oldIP = oldIpConfigParas[0];
		String oldMask = oldIpConfigParas[1];
		String ip = ipAddressField.getText();
		ChangeMOIPAddr.changeIPAddr(oldIP,ip,oldMask,netMaskField.getText(),po);
		if (getIPDSLAMChassis() != null) {
			getIPDSLAMChassis().setTitle(
										 "IP DSLAM EMS ( Current Device: " + ip +
										 " )");
			getIPDSLAMChassis().props.setProperty("HOST", ip);
		}
		if (getAMA1011Chassis() != null) {
			getAMA1011Chassis().po = po;
			getAMA1011Chassis().props.setProperty("HOST", ip);
		}
	}

	/**
	 * Walks up the parent chain and returns the nearest AMA1011Chassis, or null when the panel is
	 * not inside one, as in the standalone main.
	 */
	public AMA1011Chassis getAMA1011Chassis() {
		Container parent = this.getParent();
		while (parent != null) {
			if (parent instanceof AMA1011Chassis) {
				return (AMA1011Chassis)parent;
			}
			parent = parent.getParent();
		}
		return null;
	}

	public IPDSLAMChassis getIPDSLAMChassis() {
		Container parent = this.getParent();
		while (parent != null) {
			if (parent instanceof IPDSLAMChassis) {
				return (IPDSLAMChassis)parent;
			}
			parent = parent.getParent();
		}
		return null;
	}
	/**
	 * 判断该地址是否为当前Client访问的地址
	 * @return false 不是adminip时
	 */
	boolean isAdminPort(){
		try{
			 // Compares resolved addresses, not text, so two spellings of the same address are
			 // equal. An unresolvable name counts as not the admin port.
			 if(InetAddress.getByName(oldIpConfigParas[0]).equals(InetAddress.getByName((String)po.getParameter("HOST")))){
				   return true;
			}else{
				   return false;
			}
	  }catch(UnknownHostException e){
		   return false;
	  }
   }
	/**
	 * 判断需要设置的地址是否与其他端口同一个网段
	 *@param ipaddr String
	 *@param nextmask String
	 *@return boolean 如果设置IP与其他端口同一个网段,则返回true
	 */
	boolean issamenet(String ipaddr,String nextmask){
			 // Compares the entered address with the other GbE port's settings read synchronously
			 // over SNMP; ports other than 1 and 2 are never compared and give false.
			 int portIndex = portCmb.getSelectedIndex()+1;
			 //false means not same net
			 //trure means same net
		if(portIndex==1){
			String[] oids = new String[] {
								//ipConfigIPAdr
								".1.3.6.1.4.1.4900.1.2.10.4.2.1.2.2",
								//ipConfigNetMask
								".1.3.6.1.4.1.4900.1.2.10.4.2.1.3.2"
			};
			Object results=snmpUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
			// A failed read gives false, so the same-network check lets the input through.
			if(results==null){
				return false;
			}
			SnmpVar[] snmpVar=(SnmpVar[])results;
			byte[] g1IpAddr=new SnmpIpAddress(ipaddr).toBytes();
			byte[] g1NetMask=new SnmpIpAddress(nextmask).toBytes();
			byte[] g2IpAddr=((SnmpIpAddress)snmpVar[0]).toBytes();
			byte[] g2NetMask=((SnmpIpAddress)snmpVar[1]).toBytes();

			long netid1=0;
			long netid2=0;
			for(int i=0;i<g1IpAddr.length;i++){
				netid1 += (long)(g1NetMask[i] & 0xff & g1IpAddr[i]) * (long)(Math.pow(0xFF,3-i));
				netid2 += (long)(g2NetMask[i] & 0xff & g2IpAddr[i]) * (long)(Math.pow(0xFF,3-i));
			}
			if(netid1==netid2){	return true;}

		}else if(portIndex==2){
			String[] oids = new String[] {
								//ipConfigIPAdr
								".1.3.6.1.4.1.4900.1.2.10.4.2.1.2.1",
								//ipConfigNetMask
								".1.3.6.1.4.1.4900.1.2.10.4.2.1.3.1"
			};
			Object results=snmpUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
			if(results==null){
				return false;
			}
			SnmpVar[] snmpVar=(SnmpVar[])results;
			byte[] g2IpAddr=new SnmpIpAddress(ipaddr).toBytes();
			byte[] g2NetMask=new SnmpIpAddress(nextmask).toBytes();
			byte[] g1IpAddr=((SnmpIpAddress)snmpVar[0]).toBytes();
			byte[] g1NetMask=((SnmpIpAddress)snmpVar[1]).toBytes();

			long netid1=0;
			long netid2=0;
			for(int i=0;i<g1IpAddr.length;i++){
				netid1 += (long)(g1NetMask[i] & 0xff & g1IpAddr[i]) * (long)(Math.pow(0xFF,3-i));
				netid2 += (long)(g2NetMask[i] & 0xff & g2IpAddr[i]) * (long)(Math.pow(0xFF,3-i));
			}
			if(netid1==netid2){	return true;}

		}
		return false;
 }
	/**
	 * 判断IP地址与掩码是否匹配
	 * 如果匹配true,不匹配false
	 * @param ipaddr String
	 * @param nextmask String
	 * @return boolean
	 */
	boolean isiptrue(String ipaddr,String nextmask){
		byte[]     ipBytes=new SnmpIpAddress(ipaddr).toBytes();
		byte[]     maskBytes=new SnmpIpAddress(nextmask).toBytes();
		long     netid=0;
		for(int i=0;i<ipBytes.length;i++){
			netid += (long)(~maskBytes[i] &0xff & ipBytes[i])* (long)(Math.pow(0xFF,3-i));
		}
		if(netid==0){
			return false;
		}else{
			return true;
   }
  }
	boolean isEmptyIP(String ipaddr){
		byte[] ipBytes=new SnmpIpAddress(ipaddr).toBytes();
		for(int i=0;i<ipBytes.length;i++){
			if (ipBytes[i]!=0)
				return false;
		}
		return true;
	}

	boolean isPingOk(String ip) {
		// A reply means the address is already in use; Add and Submit both reject the input when
		// this returns true.
		Ping ping1 = new Ping();
		if (ping1.ping(ip)) {
			return true;
		}
		else
			return false;
	}

	/**
	 * Clears the form and locks every button, Refresh included; QueryAdapter enables them again
	 * when the read finishes or fails.
	 */
	void refreshBtn_actionPerformed(ActionEvent e) {
		this.clearScreen();
		this.setBusyCursor();
		addBtn.setEnabled(false);
		delBtn.setEnabled(false);
		refreshBtn.setEnabled(false);
		commitBtn.setEnabled(false);
		submitBtn.setEnabled(false);
		setQueryOIDs();
		query.queryValues();
	}

	/**
	 * Unlike the button handler it leaves the cursor and the Refresh button as they are;
	 * clearScreen still locks the other buttons.
	 */
	public void refresh()
	{
		this.clearScreen();
		setQueryOIDs();
		query.queryValues();
	}
	/**
	 * Works in two steps: the first press only switches to "Apply" and unlocks the address, mask,
	 * DHCP and type inputs; the second press checks the input and sends one grouped set. The
	 * address checks run only without DHCP, and the address and mask are written only when they
	 * are not all zeros.
	 */
	void addBtn_actionPerformed(ActionEvent e) {
		if (addBtn.getText().trim().equals("Add")) {
			addBtn.setText("Apply");
			ipAddressField.setEditable(true);
			netMaskField.setEditable(true);
			dhcpCkb.setEnabled(true);
			ifTypeCbx.setEnabled(true);
			ifTypeCbx.setSelectedIndex(0);
		}
		else {
			String[] oids = null;
			SnmpVar[] var = null;
			int portIndex = portCmb.getSelectedIndex() + 1;
			String ip = ipAddressField.getText();
			String mask = netMaskField.getText();
			boolean isGetIPFromServer = false;
			int ifType = ifTypeCbx.getSelectedIndex()+1;
			if (!dhcpCkb.isSelected()) {
		  isGetIPFromServer = isEmptyIP(ip);
				if(isPingOk(ip)){
					SNMPUtil.showStatus(UIUtil.getWindow(this),
										"Input Verify",
										"Error:This IP have existed in the network! Please input another IP.",
										JOptionPane.INFORMATION_MESSAGE);
					return;
				}
				if (issamenet(ip,mask))	{
					SNMPUtil.showStatus(UIUtil.getWindow(this),
										"Input Verify",
										"Error:GbE1 and GbE2 is in the same network!",
										JOptionPane.INFORMATION_MESSAGE);
					return;
				}
			}
			// With DHCP, column 5 is written as 1, the same value QueryAdapter reads back as the
			// DHCP flag.
			if (dhcpCkb.isSelected()) {
				oids = new String[] {
					".1.3.6.1.4.1.4900.1.2.10.4.2.1.16." + portIndex,
					".1.3.6.1.4.1.4900.1.2.10.4.2.1.5." + portIndex,
					".1.3.6.1.4.1.4900.1.2.10.4.2.1.6." + portIndex,
				};
				var = new SnmpVar[] {
					new SnmpInt(4), new SnmpInt(1), new SnmpInt(ifType)
				};
			}
			//If is IP Address is all "0" then use the dhcp method get IP
			else if (isGetIPFromServer){
				oids = new String[] {
					".1.3.6.1.4.1.4900.1.2.10.4.2.1.16." + portIndex,
					//ipConfigIftype
					".1.3.6.1.4.1.4900.1.2.10.4.2.1.6." + portIndex
				};
				var = new SnmpVar[] {
					new SnmpInt(4), new SnmpInt(ifType)

				};
			}
			else {
				oids = new String[] {
					".1.3.6.1.4.1.4900.1.2.10.4.2.1.16." + portIndex,
					//ipConfigIPAdr
					".1.3.6.1.4.1.4900.1.2.10.4.2.1.2." + portIndex,
					//ipConfigNetMask
					".1.3.6.1.4.1.4900.1.2.10.4.2.1.3." + portIndex,
					//ipConfigIftype
					".1.3.6.1.4.1.4900.1.2.10.4.2.1.6." + portIndex
				};

				var = new SnmpVar[] {
					new SnmpInt(4),
					new SnmpIpAddress(ipAddressField.getText()),
					new SnmpIpAddress(netMaskField.getText()),
					new SnmpInt(ifType)
				};
			}
			// The group is cleared first so that sets left from an earlier action are not sent
			// again.
			snmpUtil.resetGroupAttributes();
			snmpUtil.addGroupAttribute(oids, var);
			oids = new String[] {
				 ".1.3.6.1.2.1.2.2.1.7."+portIndex
			};
			var = new SnmpVar[] {
				new SnmpInt(1)
			};
			snmpUtil.addGroupAttribute(oids, var);

			// Java adds before it concatenates here: port 1 gives 384 + 1 = 385 and the string
			// "385", not "3841". Delete derives the same number as bridgeID.
			String portTemp = 384 + portIndex + "";
			oids = new String[] {
					".1.3.6.1.2.1.17.1.4.1.2." + portTemp,
					".1.3.6.1.4.1.4900.1.2.10.3.1.1.1." + portTemp
			};
		        var = new SnmpVar[] {
					new SnmpInt(portIndex),
					new SnmpInt(4)
			};
			snmpUtil.addGroupAttribute(oids, var);

			oids = new String[] {
					".1.3.6.1.4.1.4900.1.2.10.3.7.1.4."+portTemp
			};
		        var = new SnmpVar[] {
					new SnmpInt(1)
			};
			snmpUtil.addGroupAttribute(oids, var);
			setBusyCursor();
			try{
				// actionType is set just before setValues because setResult reads it when the
				// reply arrives; on an exception only the cursor is restored.
				actionType = ADD_ACTION;
				snmpUtil.setValues("IPConfiguration");
			}catch(Exception ex){
				this.setNormalCursor();
			}
		}
	}

	private boolean isInVlan(int bridgeID) {
		try {
			HashSet ports = new HashSet();
			Properties p = new Properties();
			p.setProperty("deviceName", currentManagedObject);
			Vector vectors = userStorageAPI.getObjects("AMAStaticVlan", p);
			if (vectors != null) {
				for (int i = 0; i < vectors.size(); i++) {
					AMAStaticVlan s = (AMAStaticVlan)vectors.elementAt(i);
					Vector v = s.forbiddenPorts();
					for (int j = 0; j < v.size(); j++) {
						ports.add(v.elementAt(j));
					}
					if (s.getVlanIndex() != 1) {
						Vector v2 = s.egressPorts();
						for (int j = 0; j < v2.size(); j++) {
							ports.add(v2.elementAt(j));
						}
					}
				}
			}
			if (!ports.contains(new Integer(bridgeID))) {
				return false;
			}
			else {
				return true;
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * True when any ACL record for this managed object names the bridge id; a failed lookup counts
	 * as not used, so the delete goes ahead.
	 */
	private boolean isInAcl(int bridgeID) {
		try {
			Properties p = new Properties();
			p.setProperty("name", currentManagedObject);
			p.setProperty("bridgeId", String.valueOf(bridgeID));
			Vector v = userStorageAPI.getObjects("AMAACL", p);
			if (v == null || v.size() <=0) {
				return false;
			}
			else {
				return true;
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * Deletes the port after a confirm dialog, using bridge id 384 + port index, e.g. 386 for GbE
	 * 2. A port still used in the ACL table is refused with a warning; otherwise the bridge entry,
	 * the Ethernet entry (6 = destroy) and the IP entry (6 = destroy) are removed in one grouped
	 * set.
	 */
	void delBtn_actionPerformed(ActionEvent e) {
		int portIndex = portCmb.getSelectedIndex() + 1;
		int bridgeID = 384 + portIndex;
		String[] oids = null;
		SnmpVar[] var = null;
		try {
			if (JOptionPane.showConfirmDialog( null,
											  "Are you sure to delete Port " +
											  portIndex +
											  " ?",
											  "IP Configuration",
											  JOptionPane.YES_NO_OPTION,
											  JOptionPane.QUESTION_MESSAGE) !=
				JOptionPane.YES_OPTION) {
				 return;
		  }
		  setBusyCursor();
			 if(!isInAcl(bridgeID)){
				oids = new String []{
				 ".1.3.6.1.2.1.17.1.4.1.2."+bridgeID,
				 //wprEthernetStatus
				 ".1.3.6.1.4.1.4900.1.2.10.3.1.1.1."+bridgeID
			};
			var = new SnmpVar[] {
				new SnmpInt(2),

				//wprEthernetStatus--destroy
				new SnmpInt(6)
            }; snmpUtil.resetGroupAttributes();
             snmpUtil.addGroupAttribute(oids,var);

			//ipConfigIPAdrStatus destroy
			oids = new String[]{
			".1.3.6.1.4.1.4900.1.2.10.4.2.1.16."+ portIndex,
			};
			var = new SnmpVar[] {new SnmpInt(6),};
			snmpUtil.addGroupAttribute(oids,var);
			actionType = DEL_ACTION;
			snmpUtil.setValues("IPConfiguration");
		  }else{
			 SNMPUtil.showStatus(UIUtil.getWindow(this),
								 "Pre-Configuration Check",
								 "GbE"+ portIndex +" is configured in ACL table,please remove it first from the table.",
								 JOptionPane.WARNING_MESSAGE);
			 this.setNormalCursor();
		  }
		}catch(Exception ex){
			ex.printStackTrace();
			this.setNormalCursor();
		}
	}

	/**
	 * Adds to snmpUtil only the columns whose value differs from oldIpConfigParas and returns how
	 * many were added; it does not clear the group, so callers reset it first. Only the first byte
	 * of the state bits is used, with Auto taking priority over 100 and 100 over 1000, e.g. 100
	 * alone gives 0x20.
	 */
	public int setChangedValue() {
		int portIndex = portCmb.getSelectedIndex() + 1;
		Vector oids = new Vector();
		Vector var = new Vector();
		String str = "";
		byte[] stateBits = {0x00, 0x00, 00, 00};
		if (this.psAutoCkb.isSelected()) {
			stateBits[0] = (byte) (stateBits[0] | 0x80);
		}
		else if (this.ps100MbtCkb.isSelected()) {
			stateBits[0] = (byte) (stateBits[0] | 0x20);
		}
		else if (this.ps1000MbtCkb.isSelected()) {
			stateBits[0] = (byte) (stateBits[0] | 0x10);
		}
		if (!oldIpConfigParas[2].equals(str)) {
			//ipConfigPortStateBits
			oids.add(".1.3.6.1.4.1.4900.1.2.10.4.2.1.4." + portIndex);
			var.add(SnmpAskeyBits.getSnmpAskeyBits(stateBits));
		}
		// Compared as text, so a read value "300" and a spinner value of 300 count as unchanged
		// and nothing is sent.
		if (!oldIpConfigParas[3].equals(outputRateField.getValue().toString())) {
			//ipConfigOutputRate
            oids.add(".1.3.6.1.4.1.4900.1.2.10.4.2.1.10." + portIndex);
            var.add(new SnmpInt(Integer.parseInt(outputRateField.getValue().toString())));
		}
		if (!oldIpConfigParas[4].equals(mgmtVlanIDField.getValue().toString())) {
			//ipConfigVlanId
			oids.add(".1.3.6.1.4.1.4900.1.2.10.4.2.1.13." + portIndex);
			var.add(new SnmpInt(Integer.parseInt(mgmtVlanIDField.getValue().toString())));
		}
		if (!oldIpConfigParas[5].equals(priorityField.getValue().toString())) {
			//ipConfigVlanPriority
			oids.add(".1.3.6.1.4.1.4900.1.2.10.4.2.1.14." + portIndex);
			var.add(new SnmpInt(Integer.parseInt(priorityField.getValue().toString())));
		}

		// Returns 0 without touching snmpUtil; submit uses the count to decide whether anything
		// needs sending.
		if (oids.size() == 0) {
			return 0;
		}
		snmpUtil.addGroupAttribute(oids, var);
		return oids.size();
	}

	/**
	 * Compares resolved addresses, so the same address written two ways counts as unchanged. Text
	 * that cannot be resolved throws UnknownHostException, which submit catches by only restoring
	 * the cursor.
	 */
	public boolean isIpChanged() throws Exception {
		String ip = ipAddressField.getText();
		InetAddress currentIp = null, newIp = null;
		InetAddress currentMask = null, newMask = null;
		currentIp = InetAddress.getByName(oldIpConfigParas[0]);
		newIp = InetAddress.getByName(ip);
		InetAddress.getByName((String)po.getParameter("HOST"));
		currentMask = InetAddress.getByName(oldIpConfigParas[1]);
		newMask = InetAddress.getByName(netMaskField.getText());
		 if (currentIp.equals(newIp) && currentMask.equals(newMask))
			return false;
			return true;
		}

	/**
	 * Checks the three spinner values in turn and stops at the first bad one with a dialog: output
	 * rate 0 to 300, VLAN id 0 to 4095, priority 0 to 7.
	 */
	boolean inputVerify() {
		int outputRateValue = 0;
		try {
			outputRateValue = Integer.parseInt(outputRateField.getValue().toString());
			if (outputRateValue < 0 || outputRateValue > 300) {
				SNMPUtil.showStatus(UIUtil.getWindow(this),
									"Input Verify",
									"Error:The value of output rate is wrong.\r\nThe correct range is between 0 and 300. Please input another rate.",
									JOptionPane.INFORMATION_MESSAGE);
				return false;
			}
		}
		catch (NumberFormatException ex) {
			SNMPUtil.showStatus(UIUtil.getWindow(this),
								"Input Verify",
								"Error:The value of output rate is wrong.\r\nPlease input another rate.",
								JOptionPane.INFORMATION_MESSAGE);
			return false;
		}
		try {
			outputRateValue = Integer.parseInt(mgmtVlanIDField.getValue().
											   toString());
			if (outputRateValue < 0 || outputRateValue > 4095) {
				SNMPUtil.showStatus(UIUtil.getWindow(this),
									"Input Verify",
									"Error:The value of Manage VLAN ID is wrong.\r\nThe correct range is between 0 and 4095. Please input another rate.",
									JOptionPane.INFORMATION_MESSAGE);
				return false;
			}
		}
		catch (NumberFormatException ex) {
			SNMPUtil.showStatus(UIUtil.getWindow(this),
								"Input Verify",
								"Error:The value of management VLAN ID is wrong.\r\nPlease input another ID.",
								JOptionPane.INFORMATION_MESSAGE);
			return false;
		}
		try {
			outputRateValue = Integer.parseInt(priorityField.getValue().toString());
			if (outputRateValue < 0 || outputRateValue > 7) {
				SNMPUtil.showStatus(UIUtil.getWindow(this),
									"Input Verify",
									"Error:The value of VLAN priority is wrong.\r\nThe correct range is between 0 and 7. Please input another priority.",
									JOptionPane.INFORMATION_MESSAGE);
				return false;
			}
		}
		catch (NumberFormatException ex) {
			SNMPUtil.showStatus(UIUtil.getWindow(this),
								"Input Verify",
								"Error:The value of VLAN priority is wrong. Please input another priority.",
								JOptionPane.INFORMATION_MESSAGE);
			return false;
		}
		return true;
	}

	/**
	 * Verifies the spinners, clears the group, then for a static address checks host bits, the
	 * other port's network and, if the address changed, whether it already answers ping.
	 * setChangedValue then adds the changed columns, and a changed address appends the mask and
	 * address. With DHCP and nothing changed, nothing is sent and no message appears.
	 */
	void submitBtn_actionPerformed(ActionEvent e) {
		if (!inputVerify()) {
			return;
		}
		try{
			int portIndex = portCmb.getSelectedIndex()+1;
			// Reset per submit because setResult reads this flag later; with DHCP it stays false.
			isIpChanged = false;
			String ip;
			String nextmask;
			this.snmpUtil.resetGroupAttributes();
			ip = ipAddressField.getText();
			nextmask = netMaskField.getText();
			if(!dhcpCkb.isSelected()){
				if (!isiptrue(ip,nextmask)){
					SNMPUtil.showStatus(UIUtil.getWindow(this),
										"Input Verify",
										"Error:IP or Netmask is wrong,please check it and input \r\nanother IP or Netmask!",
										JOptionPane.INFORMATION_MESSAGE);
					return;
		 }
				if(issamenet(ip, nextmask)){
				   SNMPUtil.showStatus(UIUtil.getWindow(this),
									   "Input Verify",
									   "Error:GbE1 and GbE2 is in the same network!",
									   JOptionPane.INFORMATION_MESSAGE);
				   return;
				}
		isIpChanged = isIpChanged();
				if (isIpChanged&&isPingOk(ip)){
					SNMPUtil.showStatus(UIUtil.getWindow(this),
										"Input Verify",
										"Error:This IP have existed in the network! Please input another IP.",
										JOptionPane.INFORMATION_MESSAGE);
					return;
				}
			}
			int count =setChangedValue();
			if (!dhcpCkb.isSelected()) {
				if (isIpChanged) {
					// The mask is placed before the address within the group.
					String[] oids = new String[] {
						//ipConfigNetMask
						".1.3.6.1.4.1.4900.1.2.10.4.2.1.3." + portIndex,
						//ipConfigIPAdr
						".1.3.6.1.4.1.4900.1.2.10.4.2.1.2." + portIndex,
					};
					SnmpVar[] var = new SnmpVar[] {
						new SnmpIpAddress(netMaskField.getText()),
						new SnmpIpAddress(ipAddressField.getText())
					};
					snmpUtil.addGroupAttribute(oids, var);
					setBusyCursor();
					refreshBtn.setEnabled(false);
					addBtn.setEnabled(false);
					delBtn.setEnabled(false);
					commitBtn.setEnabled(false);
					submitBtn.setEnabled(false);
				}
				else if (count == 0) {
					SNMPUtil.showStatus(UIUtil.getWindow(this),
										"Information",
										"No any Change!",
										"", JOptionPane.WARNING_MESSAGE);
					return;
				}
			}
			//check duplicate ip
			if(isIpChanged && isAdminPort() && ClientAPIUtil.getTopoAPI().getNodeNameByIP(ip)!=null){
				SNMPUtil.showStatus(UIUtil.getWindow(this),
									"Input Verify",
									"Error:This IP address have existed in the database.",
									JOptionPane.INFORMATION_MESSAGE);
				return;
			}
			if (isIpChanged || count != 0) {
				setBusyCursor();
				actionType = UPDATE_ACTION;
				snmpUtil.setValues("IPConfiguration");
			}
		}catch(Exception ex){
		   this.setNormalCursor();
		}
	}

	void commitBtn_actionPerformed(ActionEvent e) {
		 this.setBusyCursor();
		 // The busy cursor is set before the dialog's commit call and cleared right after it
		 // returns.
		 CommitDialog dialog=new CommitDialog(this, this.applet);
		 dialog.setParameterObject(po);
		 dialog.commit();
		 this.setNormalCursor();
	}

	void dhcpCkb_actionPerformed(ActionEvent e) {
		// Only changes made while the box is enabled lock or unlock the address and mask; DHCP
		// locks both.
		if (dhcpCkb.isEnabled()) {
			if (dhcpCkb.isSelected()) {
				ipAddressField.setEditable(false);
				netMaskField.setEditable(false);
			}
			else {
				ipAddressField.setEditable(true);
				netMaskField.setEditable(true);
			}
		}
	}

	public void refreshBtn_keyPressed(KeyEvent e) {
		// Enter on the focused, enabled button runs the click handler with a null event, which the
		// handlers do not use.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
				refreshBtn_actionPerformed(null);
			}
		}
	}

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

	public void submitBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (submitBtn.hasFocus() && submitBtn.isEnabled()) {
				submitBtn_actionPerformed(null);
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
	 * The three speed boxes act as one exclusive group: each handler selects its own box and
	 * clears the others, so clicking a selected box leaves it selected.
	 */
	public void psAutoCkb_actionPerformed(ActionEvent e) {
		psAutoCkb.setSelected(true);
		ps100MbtCkb.setSelected(false);
		ps1000MbtCkb.setSelected(false);
	}

	public void ps100MbtCkb_actionPerformed(ActionEvent e) {
		psAutoCkb.setSelected(false);
		ps100MbtCkb.setSelected(true);
		ps1000MbtCkb.setSelected(false);
	}

	public void ps1000MbtCkb_actionPerformed(ActionEvent e) {
		psAutoCkb.setSelected(false);
		ps100MbtCkb.setSelected(false);
		ps1000MbtCkb.setSelected(true);
	}

	/**
	 * Receives the asynchronous query result for the current port and fills the form from it, or
	 * reports why nothing could be read.
	 */
	class QueryAdapter
			extends AskeyQueryAdapter {
		EthernetConfigrationScreen adaptee = null;
		public QueryAdapter(EthernetConfigrationScreen adaptee) {
			this.adaptee = adaptee;
		}

		public void setQueryResultSet(SnmpVar[] snmpVarList, int tableType) {
			if (snmpVarList != null) {
				// Enabled first because doClick on a disabled button does nothing, and the state
				// bits below select a box through doClick.
				psAutoCkb.setEnabled(true);
				ps100MbtCkb.setEnabled(true);
				ps1000MbtCkb.setEnabled(true);
				ipAddressField.setText(snmpVarList[0].toString());
				oldIpConfigParas[0] = snmpVarList[0].toString();
				netMaskField.setText(snmpVarList[1].toString());
				oldIpConfigParas[1] = snmpVarList[1].toString();
				//get state bits
				char b1;
				// Only the first character of the state bits is tested: 0x80 selects Auto, 0x20
				// 100 and 0x10 1000. If several are set the last click wins, e.g. 0x90 ends with
				// 1000 selected.
				String s1 = snmpVarList[2].toString();
				b1 = s1.toCharArray()[0];
				if ((b1 & 0x80) / 128 == 1) {
					psAutoCkb.doClick();
				}
				if ((b1 & 0x40) / 64 == 1) {
				}
				if ((b1 & 0x20) / 32 == 1) {
					ps100MbtCkb.doClick();
				}
				if ((b1 & 0x10) / 16 == 1) {
					ps1000MbtCkb.doClick();
				}
				// Column 5 equal to "1" means DHCP, the value Add writes in DHCP mode, so the
				// address and mask are locked.
				if (snmpVarList[3].toString().equals("1") ) {
					ipAddressField.setEditable(false);
					netMaskField.setEditable(false);
					dhcpCkb.setSelected(true);
				}
				else {
					ipAddressField.setEditable(true);
					netMaskField.setEditable(true);
					dhcpCkb.setSelected(false);
				}
				// The top three bits of column 7 become a three-character string, e.g. 0xA0 gives
				// "101"; this is the value kept in slot 2.
				char[] bb = snmpVarList[5].toString().toCharArray();
				String s = "";
				if ((bb[0] & 0x80) / 128 == 1) {
					s = "1";
				}
				else {
					s = "0";
				}
				if ((bb[0] & 0x40) / 64 == 1) {
					s += "1";
				}
				else {
					s += "0";
				}
				if ((bb[0] & 0x20) / 32 == 1) {
					s += "1";
				}
				else {
					s += "0";
				}
				oldIpConfigParas[2] = s;
				// The combo is disabled at this point, so this selection does not reach the DHCP
				// logic in its listener.
				ifTypeCbx.setSelectedItem(MibParams.
										  gsvEtherIftype[ (Integer.parseInt(
						snmpVarList[4].toString()))]);
				// The interface speed is in bits per second and shown in Mbit/s, e.g. 1000000000
				// shows "1000".
				int portBandWidth = Integer.parseInt(snmpVarList[15].toString());
				brandwidthField.setText(portBandWidth/1000000+"");

				// Raw values 1 to 3 map to table entries 1 to 3, e.g. raw 2 gives entry 2.
				// Out-of-range values fall back to entry 1 for the configured mode and entry 3 for
				// the actual mode.
				int dupMiEx = Integer.parseInt(snmpVarList[6].toString()) - 1;
				if (dupMiEx < 0 || dupMiEx > 2) {
					dupMiEx = 0;
				}
				duplexModeField.setText(MibParams.gsvEtherConfigDuplex[dupMiEx + 1]);
				dupMiEx = Integer.parseInt(snmpVarList[7].toString()) - 1;
				if (dupMiEx < 0 || dupMiEx > 2) {
					dupMiEx = 2;
				}
				actualDuplexModeField.setText(MibParams.
											  gsvEtherConfigActualDuplexMode[
						dupMiEx + 1]);
				outputRateField.setValue(new Integer(snmpVarList[8].toString()));
				oldIpConfigParas[3] = snmpVarList[8].toString();
				trfClassPrfID=((SnmpInt)snmpVarList[9]).intValue();
				mgmtVlanIDField.setValue(new Integer(snmpVarList[11].toString()));
				oldIpConfigParas[4] = snmpVarList[11].toString();
				priorityField.setValue(new Integer(snmpVarList[12].toString()));
				oldIpConfigParas[5] = snmpVarList[12].toString();
				mgmtVlanIDField.setEnabled(true);
				priorityField.setEnabled(true);
			outputRateField.setEnabled(true);
				vlanParameterBtn.setEnabled(true);
				// Delete is offered only when the port's address differs from the client's HOST.
				if(!isAdminPort()){
					delBtn.setEnabled(true);
				}
				submitBtn.setEnabled(true);
				commitBtn.setEnabled(true);
				refreshBtn.setEnabled(true);
				setNormalCursor();
	// Brings the address and mask locks back in line with the DHCP flag just read, after the
	// button changes above.
	ipAddressField.setEditable(!dhcpCkb.isSelected());
	netMaskField.setEditable(!dhcpCkb.isSelected());
	outputRateField.setEnabled(true);
	priorityField.setEnabled(true);
	mgmtVlanIDField.setEnabled(true);
				// For the port the client is connected through, everything read above is shown but
				// locked, and only Refresh stays usable.
				if (isAdminPort()){
					psAutoCkb.setEnabled(false);
ps100MbtCkb.setEnabled(false);
ps1000MbtCkb.setEnabled(false);
	ipAddressField.setEditable(false);
	netMaskField.setEditable(false);
	outputRateField.setEnabled(false);
	priorityField.setEnabled(false);
	mgmtVlanIDField.setEnabled(false);
					setButtonState(false);
					refreshBtn.setEnabled(true);
				}
				if (neType == 5){
				}
			}
			else {
				psAutoCkb.setEnabled(false);
ps100MbtCkb.setEnabled(false);
ps1000MbtCkb.setEnabled(false);
				setNormalCursor();
				// Error code 2 leaves Add available, except on the Mgmt Port entry at index 2;
				// code 22 is reported as a timeout; any other code shows the query's error string.
				if (query.getErrorCode() == 2) {
					addBtn.setText("Add");
					if (portCmb.getSelectedIndex()!=2){
						addBtn.setEnabled(true);
					}
					refreshBtn.setEnabled(true);
				}
				else if (query.getErrorCode() == 22) {
					SNMPUtil.showStatus(UIUtil.
										getWindow(jPanel1),
										"QUERY Result",
										"Time out. Maybe device is unreachable. if not, please try it again.",
										JOptionPane.ERROR_MESSAGE);
					refreshBtn.setEnabled(true);
				}
				else {
					SNMPUtil.showStatus(UIUtil.
										getWindow(jPanel1),
										query.getErrorString());
				}}}
	}
}
