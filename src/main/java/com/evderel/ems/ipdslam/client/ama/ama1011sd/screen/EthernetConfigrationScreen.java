/*
 * Shows and edits the IP and Ethernet settings of one device port (GbE 1, GbE 2 and, for device
 * type 5, a management port) through SNMP. Selecting a port clears the form and runs the 16-OID
 * query built by setQueryOIDs. QueryAdapter then fills the fields, snapshots the read values into
 * oldIpConfigParas and enables the usable buttons. Add, Submit and Delete each group OID/value
 * pairs in snmpUtil and send them with one setValues call after recording actionType. The answer
 * arrives in setResult, which may move the chassis and stored records to a new admin-port IP
 * before re-querying. Parameters must be supplied before customInit starts the first query.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.nms.util.Ping;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.ama1011.chassis.AMA1011Chassis;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.ChangeMOIPAddr;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.CommitDialog;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomNetMaskField;
import com.evderel.ems.ipdslam.client.common.util.AskeyDataQuery;
import com.evderel.ems.ipdslam.client.common.util.AskeyQueryAdapter;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAACL;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAIGMPSnooping;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAStaticVlan;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMASystemTrap;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAVlanGvrp;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAVlanPorts;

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
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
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
 * Acts as its own listener for three callbacks: setResult receives the outcome of every SNMP set,
 * propertyChange reacts to a Boolean visibility value by reinitialising or locking the buttons,
 * and parameterChanged is registered on the parameter object but does nothing.
 */
public class EthernetConfigrationScreen extends JPanel implements
        CustomInterface, ConfigResultListener, ParameterChangeListener,
        PropertyChangeListener {
    // for ps1000/100 Mbits/sec
    int speed = 0;

    // Property object
    private ParameterObject po = new ParameterObject();
    /**
     * Set after the first customInit fills portCmb and adds its listener, so later customInit
     * calls (on becoming visible or after an update) neither duplicate the items nor stack a
     * second listener that would query twice.
     */
    boolean initCB = false;

    // Snmp util
    private SNMPUtil snmpUtil = null;
    // query is convenient for querying
    private AskeyDataQuery query = null;
    // debug Flag
    private boolean isDebug = false;
    // mark whether this panel is registered the event
    private boolean registered = false;

    /**
     * Inner text fields of ipAddressField in component order, gathered by getIPAddressField; each
     * field's position is the order index its key and mouse adapter uses to find the next field.
     */
    private Vector ipAddressFieldVec = new Vector();
    /**
     * Same for netMaskField; the net-mask adapter pre-fills entries 0 to 2 with 255 by position.
     */
    private Vector netMaskFieldVec = new Vector();

    /**
     * Values read by the last successful query: 0 IP address, 1 net mask, 2 three-bit Ethernet
     * type string, 3 output rate, 4 management VLAN ID, 5 priority. setChangedValue compares the
     * form with entries 1 and 3 to 5 to send only changed values, and entry 0 keeps the old IP
     * that isIpChanged, isAdminPort, changeIPAddr and modifyStorageTable need until the next query
     * overwrites it.
     */
    private String[] oldIpConfigParas = new String[6];
    /**
     * Set by submitBtn_actionPerformed before the SNMP set and read later in setResult, so it must
     * still describe the submitted change when the result arrives.
     */
    private boolean isIpChanged = false;
    private static final int ADD_ACTION = 1;
    private static final int DEL_ACTION = 2;
    private static final int UPDATE_ACTION = 3;
    /**
     * Written just before each setValues call so setResult can tell an update, which may need the
     * IP migration, from an add or delete, which only re-query.
     */
    private int actionType = ADD_ACTION;
    private Applet applet = null;
    JFrame cfgFrame = null;

    /**
     * Holds the value read at result index 9; this class does not read it back.
     */
    private int trfClassPrfID = 0;
    UserStorageAPI userStorageAPI = null;
    private static String osname = System.getProperty("os.name");
    private static String PING_CMD = "ping ";
    private static Runtime rt = Runtime.getRuntime();
    private int num_try = 4;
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
    JTextField outputRateField = new JTextField();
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
    JTextField mgmtVlanIDField = new JTextField();
    JLabel jLabel16 = new JLabel();
    JTextField priorityField = new JTextField();

    /**
     * ManagedObjectName from the parameters; isInVlan and isInAcl use it as the device-name filter
     * when searching stored VLAN and ACL records.
     */
    private String currentManagedObject;

    // device type, read from the DEVICE_TYPE parameter in customInit
    private int neType;
    JLabel jLabel18 = new JLabel();
    JTextField brandwidthField = new JTextField();

    /**
     * Constructor
     */
    public EthernetConfigrationScreen() {
        try {
            // Any exception while building the form is only printed, which can leave the panel
            // half built.
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Constructor
     * 
     * @param applet
     *            Applet
     */
    public EthernetConfigrationScreen(Applet applet) {
        // Stored before jbInit because jbInit ends in setupDefaultValue, which hands the applet to
        // SNMPUtil and the query; with the no-argument constructor it stays null and getParameter
        // reads from Utility instead.
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // /////////////////////////////////////////////////////////////
    //
    // GUI initialization & management
    //
    // /////////////////////////////////////////////////////////////
    /**
     * Initialize GUI components
     * 
     * @throws Exception
     */
    void jbInit() throws Exception {
        // Identical raised etched borders frame the settings, address, button and header panels;
        // the titled borders label the speed and packet-type groups.
        border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                new Color(148, 145, 140));
        border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                new Color(148, 145, 140));
        border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                new Color(148, 145, 140));
        border4 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                new Color(148, 145, 140));
        border5 = new TitledBorder(BorderFactory.createLineBorder(
                Color.lightGray, 2), "Packet Type");
        titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(
                Color.lightGray, 1), "Port Speed");
        border6 = BorderFactory.createLineBorder(Color.lightGray, 2);
        border7 = BorderFactory.createLineBorder(Color.lightGray, 2);
        border8 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                new Color(148, 145, 140));

        // Outer grid: row 0 holds the port selector (jPanel1), row 1 the settings (jPanel2, which
        // takes all extra space) and row 2 the button bar (jPanel5).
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
        commitBtn.addKeyListener(new java.awt.event.KeyAdapter() {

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
        submitBtn.addKeyListener(new java.awt.event.KeyAdapter() {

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
        delBtn.addKeyListener(new java.awt.event.KeyAdapter() {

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
        addBtn.addKeyListener(new java.awt.event.KeyAdapter() {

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
        refreshBtn
                .addKeyListener(new EthernetConfigrationScreen_refreshBtn_keyAdapter(
                        this));
        refreshBtn
                .addActionListener(new EthernetConfigrationScreen_refreshBtn_actionAdapter(this));
        jLabel2.setText("IP Address: ");
        jLabel3.setText("Net Mask: ");
        // Starts disabled; only Add and the interface-type listener enable it, so for an existing
        // port the DHCP box just reports the state that was read.
        dhcpCkb.setEnabled(false);
        dhcpCkb.setText("Use DHCP");
        dhcpCkb.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                dhcpCkb_actionPerformed(e);
            }
        });
        jLabel4.setText("Interface Type: ");
        // The interface type can only be chosen while adding a port; its listener ignores events
        // while the box is disabled.
        ifTypeCbx.setEnabled(false);
        ifTypeCbx.setEditable(false);
        jLabel5.setText("Duplex Mode: ");
        duplexModeField.setEditable(false);
        duplexModeField.setText("");
        jLabel6.setText("Actual Duplex Mode: ");
        actualDuplexModeField.setEditable(false);
        actualDuplexModeField.setText("");
        jLabel7.setText("Output Rate Limit (Mb/s) (1..300): ");
        outputRateField.setText("");
        jPanel7.setBorder(titledBorder1);
        jPanel7.setLayout(gridBagLayout3);
        // The three speed boxes stay disabled until a query succeeds, and their action handlers
        // keep them mutually exclusive.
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
        mgmtVlanIDField.setText("");
        priorityField.setText("");
        jLabel18.setToolTipText("");
        jLabel18.setText("Current Port Brandwidth (Mbits/sec): ");
        brandwidthField.setEditable(false);
        this.add(jPanel2, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));
        this.add(jPanel5, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0));
        jPanel5.add(refreshBtn, null);
        jPanel5.add(addBtn, null);
        jPanel5.add(delBtn, null);
        jPanel5.add(submitBtn, null);
        jPanel5.add(commitBtn, null);
        jPanel3.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
                        8, 0, 0), 0, 0));
        jPanel3.add(ipAddressField, new GridBagConstraints(1, 0, 1, 1, 1.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(jLabel3, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
                        10, 0, 0), 0, 0));
        jPanel3.add(netMaskField, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(dhcpCkb, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
                        0, 10, 0, 0), 0, 0));
        jPanel2.add(jPanel4, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));
        jPanel8.add(vlanParameterBtn, new GridBagConstraints(0, 0, 1, 1, 0.0,
                0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                new Insets(10, 50, 10, 0), 0, 0));
        jPanel2.add(jPanel10, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0));
        jPanel10.add(jPanel3, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
                        0, 0, 0), 0, 0));

        jPanel9.add(outputRateField, new GridBagConstraints(1, 3, 1, 1, 1.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(10, 100, 0, 0), 0, 0));
        jPanel9.add(jLabel7, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        10, 8, 0, 0), 0, 0));
        jPanel9.add(actualDuplexModeField, new GridBagConstraints(1, 2, 1, 1,
                1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(10, 100, 0, 0), 0, 0));
        jPanel9.add(jLabel6, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        10, 8, 0, 0), 0, 0));
        jPanel9.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        10, 8, 0, 0), 0, 0));
        jPanel9.add(ifTypeCbx, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(10, 100, 0, 0), 0, 0));
        jPanel9.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        10, 8, 0, 0), 0, 0));
        jPanel9.add(mgmtVlanIDField, new GridBagConstraints(1, 4, 1, 1, 1.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(10, 100, 0, 0), 0, 0));
        jPanel9.add(jLabel16, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10,
                        8, 0, 0), 0, 0));
        jPanel9.add(duplexModeField, new GridBagConstraints(1, 1, 1, 1, 1.0,
                0.0, GridBagConstraints.SOUTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 0, 0));
        jPanel9.add(jLabel15, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10,
                        8, 0, 0), 0, 0));
        jPanel9.add(jLabel18, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10,
                        8, 0, 0), 0, 0));
        jPanel9.add(brandwidthField, new GridBagConstraints(1, 6, 1, 1, 1.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(10, 100, 0, 0), 0, 0));
        jPanel9.add(priorityField, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0,
                GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
                new Insets(10, 100, 0, 0), 0, 0));

        jPanel4.add(jPanel7, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(10, 0, 0, 0), 0, 0));
        jPanel4.add(jPanel9, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(jPanel8, new GridBagConstraints(0, 7, 2, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0));
        jPanel7.add(psAutoCkb, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
        jPanel7.add(jLabel11, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
                        0, 0, 0), 0, 0));
        jPanel7.add(ps100MbtCkb, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 20, 0, 0), 0, 0));
        jPanel7.add(jLabel13, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
                        0, 0, 0), 0, 0));
        jPanel7.add(ps1000MbtCkb, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
                        0, 20, 0, 0), 0, 0));
        jPanel7.add(jLabel14, new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
                        0, 0, 0), 0, 0));
        jPanel1.add(portCmb, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2,
                        10, -2, -20), 10, 0));
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2,
                        12, -2, 0), 0, 0));
        this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
                        0, 10, 0), 40, 3));
        // Runs last because it walks the components created above, registers listeners on them and
        // sets their fonts.
        setupDefaultValue();
    }

    // /////////////////////////////////////////////////////////////
    //
    // ParameterChangeListener interface implementation
    //
    // /////////////////////////////////////////////////////////////
    /**
     * Set the properties of this dialog manually
     * 
     * @param properties
     *            java.util.Properties
     */
    public void setProperties(Properties properties) {
        // Copies the given properties into the current parameter object; after destroy the object
        // is null and the call does nothing.
        if (po != null)
            po.setParameters(properties);
    }

    /**
     * Initialize parameters
     */
    private void initializeParameters() {
        // Registers this screen for parameter changes; parameterChanged is empty, so changed
        // values are only seen when the code next reads them.
        if (po != null)
            po.addParameterChangeListener(this);

    }

    /**
     * Shut down this object
     */
    public void destroy() {
        // Detaches from and drops the parameter object; getParameter then falls back to applet or
        // Utility values, while customInit, which reads po directly, can no longer run.
        if (po != null) {
            po.removeParameterChangeListener(this);
            po = null;
        }
    }

    
    /**
     * Connect the ParameterObject to get the value you need from the console<br>
     * This should be used if the system that uses this object is written using
     * the ParameterObject
     * 
     * @param po
     *            ParameterObject
     */
    public void setParameterObject(ParameterObject po) {
        // Replaces the default parameter object and subscribes to it; snmpUtil and query receive
        // the same object only when customInit runs.
        this.po = po;
        initializeParameters();
    }

    /**
     * Called when parameter values are changed
     * 
     * @param po
     *            com.adventnet.apiutils.ParameterObject
     */
    public void parameterChanged(com.adventnet.apiutils.ParameterObject po) {
    }

    /**
     * Enables or disables the Add, Submit, Delete and Commit buttons
     * 
     * @param enabled
     *            boolean
     */
    public void setButtonState(boolean enabled) {
        // Refresh is left out so the user can still re-read the port while editing is locked.
        addBtn.setEnabled(enabled);
        submitBtn.setEnabled(enabled);
        delBtn.setEnabled(enabled);
        commitBtn.setEnabled(enabled);
    }

   
    /**
     * Set the mouse state to busy
     */
    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    /**
     * Sets the mouse shape to normal state
     */
    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Set the screen size
     */
    public void setScreenSize() {
        // Minimum width 600 with a preferred size of 720 by 500 for the hosting window.
        this.setMinimumSize(new Dimension(600, 0));
        this.setPreferredSize(new Dimension(720, 500));
    }

    /**
     * Collects the text fields contained in the panel, recursively
     * 
     * @param jPanel
     *            JPanel
     * @param vec
     *            Vector
     */
    public void getIPAddressField(JPanel jPanel, Vector vec) {
        // Depth-first walk: text fields are appended in component order and nested panels are
        // searched in place, so the vector order follows the order of the octet fields. Components
        // that are neither are skipped.
        for (int i = 0; i < jPanel.getComponentCount(); i++) {
            Component com = jPanel.getComponent(i);
            if (com instanceof JTextField) {
                vec.add((JTextField) com);
            } else if (com instanceof JPanel) {
                getIPAddressField((JPanel) com, vec);
            }
        }
    }

    /**
     * Set default value when open this frame
     */
    public void setupDefaultValue() {
        // Creates the SNMP helpers and wires both callback paths: snmpUtil reports set outcomes to
        // setResult and query reports read results to QueryAdapter.
        userStorageAPI = ClientAPIUtil.getUserStorageAPI();
        // applet is null when the no-argument constructor was used.
        snmpUtil = new SNMPUtil(applet);
        query = new AskeyDataQuery(applet);
        vlanParameterBtn.setVisible(false);
        setScreenSize();
        UIUtil.setAllComponentFont(this);
        snmpUtil.setConfigResultListener(this);
        query.addQueryListener(new QueryAdapter(this));

        // The address widgets are searched as panels, which fills the two vectors the octet
        // adapters index into.
        getIPAddressField(ipAddressField, ipAddressFieldVec);
        getIPAddressField(netMaskField, netMaskFieldVec);

        // Each octet field gets one adapter that knows its position i, used to move focus to field
        // i+1 when a dot is typed.
        for (int i = 0; i < ipAddressFieldVec.size(); i++) {
            JTextField tf = (JTextField) ipAddressFieldVec.get(i);
            IPAddressField_IPAddressField_conn adp = new IPAddressField_IPAddressField_conn(
                    this, tf, i);
            tf.addMouseListener(adp);
            tf.addFocusListener(adp);
            tf.addKeyListener(adp);
        }
        for (int i = 0; i < netMaskFieldVec.size(); i++) {
            JTextField tf = (JTextField) netMaskFieldVec.get(i);
            NetMaskAddressField_NetMaskAddressField_conn adp = new NetMaskAddressField_NetMaskAddressField_conn(
                    this, tf, i);
            tf.addMouseListener(adp);
            tf.addFocusListener(adp);
            tf.addKeyListener(adp);
        }
        // Item order matters: addBtn writes the selected index + 1 as the interface type, so index
        // 0 sends 1 and index 1 sends 2.
        ifTypeCbx.addItem("net(uplink)");
        ifTypeCbx.addItem("slave(downlink)");
        ifTypeCbx.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // clearScreen disables the box before resetting its selection, so that reset is
                // ignored here and DHCP is not re-enabled on a cleared form.
                if (!ifTypeCbx.isEnabled()) {
                    return;
                }
                // A downlink (index 1) cannot use DHCP: the box is cleared and locked and the
                // address fields are opened; an uplink (index 0) re-allows DHCP but leaves it
                // unticked.
                if (ifTypeCbx.getSelectedIndex() == 1) {
                    dhcpCkb.setSelected(false);
                    dhcpCkb.setEnabled(false);
                    ipAddressField.setEnabled(true);
                    ipAddressField.setEditable(true);
                    netMaskField.setEnabled(true);
                    netMaskField.setEditable(true);
                } else {
                    dhcpCkb.setSelected(false);
                    dhcpCkb.setEnabled(true);
                }
            }
        });
    }

    /**
     * To make the code consistant with other screens, customInit is the first
     * method executed. It fills the port list once and selects the port given
     * by the PortIndex parameter, which starts the query
     * 
     * @param parent
     *            Applet
     */
    public void customInit(Applet parent) {

        // Requires a non-null po; the name is used later as the device filter for stored records.
        currentManagedObject = (String) po.getParameter("ManagedObjectName");
        // Goes through getParameter, so a missing DEVICE_TYPE defaults to 5; a non-numeric value
        // throws NumberFormatException.
        neType = Integer.parseInt(this.getParameter("DEVICE_TYPE"));
        // Only the first call fills the port list; the third entry exists only for device type 5,
        // which limits the valid PortIndex values.
        if (!initCB) {
            portCmb.addItem("GbE 1");
            portCmb.addItem("GbE 2");
            if (neType == 5) {
                portCmb.addItem("Mgmt Port");
            }
            portCmb.addActionListener(new ActionListener() {

                // Port switch: the 1-based port number goes into the shared parameter object, the
                // form is cleared, every button including Refresh is locked, and the query for the
                // new port runs; QueryAdapter re-enables buttons when it answers.
                public void actionPerformed(ActionEvent e) {
                    setBusyCursor();
                    po.setParameter("PortIndex", portCmb.getSelectedIndex() + 1
                            + "");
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
        // Both helpers must use the parameter object that holds PortIndex before the selection
        // below triggers the query.
        snmpUtil.setParameterObject(po);
        query.setParameterObject(po);
        // PortIndex defaults to 1 and the combo index is one less, e.g. PortIndex "2" selects
        // index 1, "GbE 2".
        int portIndex = 1;
        if (po.getParameter("PortIndex") != null) {
            portIndex = Integer.parseInt((String) po.getParameter("PortIndex"));
        }
        // JComboBox fires its action listeners even when the index does not change, so this starts
        // a query; a PortIndex outside the list (e.g. 3 when only two ports exist) makes
        // setSelectedIndex throw IllegalArgumentException.
        portCmb.setSelectedIndex(portIndex - 1);

    }

    /**
     * Turn on or off the debug information
     * 
     * @param flag
     *            boolean
     */
    public void setDebug(boolean flag) {
        // Needs query, which exists once the constructor has run setupDefaultValue.
        query.setDebug(flag);
        isDebug = flag;

    }

    /**
     * Get the value of specified parameter from the parameterObject<br>
     * If the parameter is null, it looks from the environment<br>
     * If no paramenter with this name exists in environment also, then it
     * returns default value
     * 
     * @param param
     *            name of the parameter
     * @return value of the parameter
     */
    public String getParameter(String param) {
        // Lookup order: the parameter object, then the applet (or Utility when there is no
        // applet), then the built-in defaults below; a name found in none of these yields null.
        if (po == null || po.getParameter(param) == null) {
            String value = null;
            if (applet != null) {
                value = applet.getParameter(param);
            } else {
                value = (String) Utility.getParameter(param);
            }
            // Defaults exist only for the connection and device settings; e.g. DEVICE_TYPE falls
            // back to "5", which adds the management port in customInit.
            if (value == null) {
                if (param.equals("HOST")) {
                    value = "localhost";
                }
                if (param.equals("MS_HOST")) {
                    value = "localhost";
                }
                if (param.equals("MS_MODE")) {
                    value = "3";
                }
                if (param.equals("PORT")) {
                    value = "161";
                }
                if (param.equals("MS_PORT")) {
                    value = "9001";
                }
                if (param.equals("CLIENT_CLASS_NAME")) {
                    value = "com.adventnet.management.transport.TcpClientTransportImpl";
                }
                if (param.equals("CLIENT_SERVER")) {
                    value = "TCP";
                }
                if (param.equals("URLPREFIX")) {
                    value = "./projects/MiniDslamChassis/xml";
                }
                if (param.equals("DEVICE_TYPE")) {
                    value = String.valueOf(5);
                }
            }
            return value;
        }
        // Reached only when po holds a non-null value for param.
        return (String) po.getParameter(param);
    }

  

    // /////////////////////////////////////////////////////////////
    //
    // Main Method
    //
    // /////////////////////////////////////////////////////////////
    /**
     * Main Method
     * 
     * @param args
     *            String[]
     */
    public static void main(String[] args) {
        // Stand-alone test entry: builds the screen, turns on query debugging, sets PortIndex 2,
        // prepares the SNMP test environment and shows the panel in a frame that exits on close.
        EthernetConfigrationScreen screen = new EthernetConfigrationScreen();
        screen.setDebug(true);
        Properties properties = new Properties();
        properties.setProperty("PortIndex", "2");
        screen.setProperties(properties);

        // setup the environment variables properly to query the snmp agent
        com.evderel.ems.ipdslam.client.common.util.SNMPUtil
                .initForTest(screen);
        JFrame f = new JFrame();
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.getContentPane().add(screen, BorderLayout.CENTER);
        f.pack();
        f.setVisible(true);
    }

    // ////////////////////////////////////////////////////////////////////////
    // Utility Methods
    // ////////////////////////////////////////////////////////////////////////
    /**
     * clear all items in the screen show a blank screen
     */
    public void clearScreen() {
        ipAddressField.setEditable(false);
        netMaskField.setEditable(false);
        ifTypeCbx.setEnabled(false);
        // Resets the two-phase Add button so a half-done add is abandoned when the port changes or
        // is refreshed.
        addBtn.setText("Add");
        ipAddressField.setText("0.0.0.0");
        netMaskField.setText("0.0.0.0");
        // Must stay after ifTypeCbx.setEnabled(false) so the type listener ignores this
        // deselection.
        ifTypeCbx.setSelectedIndex(-1);
        duplexModeField.setText("");
        actualDuplexModeField.setText("");
        outputRateField.setText("");
        mgmtVlanIDField.setText("");
        priorityField.setText("");
        brandwidthField.setText("");
        brandwidthField.setEditable(false);
        outputRateField.setEditable(false);
        mgmtVlanIDField.setEditable(false);
        ps1000MbtCkb.setEnabled(false);
        ps100MbtCkb.setEnabled(false);
        psAutoCkb.setEnabled(false);
        priorityField.setEditable(false);
        dhcpCkb.setEnabled(false);
        dhcpCkb.setSelected(false);
        ps1000MbtCkb.setSelected(false);
        ps100MbtCkb.setSelected(false);
        psAutoCkb.setSelected(false);
        vlanParameterBtn.setEnabled(false);

        // Also disables Add, Delete, Submit and Commit; a successful query re-enables the ones
        // that apply.
        setButtonState(false);
    }

    /**
     * Set the OIDs to be queryed
     */
    public void setQueryOIDs() {
        // The combo index is 0-based and the table index 1-based, e.g. index 1 (GbE 2) gives the
        // suffix ".2".
        int portIndex = portCmb.getSelectedIndex() + 1;
        query.resetOIDs();
        String[] temp = new String[16];
        // The array order defines the result indices QueryAdapter reads: 0 IP, 1 mask, 2 speed
        // bits, 3 DHCP flag, 4 interface type, 5 Ethernet type bits, 6 and 7 duplex values, 8
        // output rate, 9 the value kept in trfClassPrfID, 11 management VLAN ID, 12 priority, 15
        // interface speed. Inserting or reordering an OID shifts all of these.
        temp[0] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.2." + portIndex;
        temp[1] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.3." + portIndex;
        temp[2] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.4." + portIndex;
        temp[3] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.5." + portIndex;
        temp[4] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.6." + portIndex;
        temp[5] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.7." + portIndex;
        temp[6] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.8." + portIndex;
        temp[7] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.9." + portIndex;
        temp[8] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.10." + portIndex;
        temp[9] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.11." + portIndex;
        temp[10] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.12." + portIndex;
        temp[11] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.13." + portIndex;
        temp[12] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.15." + portIndex;
        temp[13] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.16." + portIndex;
        temp[14] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.20." + portIndex;
        // interface speed
        temp[15] = ".1.3.6.1.2.1.2.2.1.5." + portIndex;
        // Replaces any earlier list, since resetOIDs ran first.
        query.addOIDList(temp, 1);
    }

    /**
     * Get results of call SetValues
     * 
     * @param event
     *            ConfigResultEvent
     */
    public void setResult(ConfigResultEvent event) {
        // Receives the outcome of every setValues call from Add, Delete and Submit.
        try {
            Vector vec = SNMPUtil.getConfigResult(event);
            // On failure nothing is re-queried: a time-out gets its own message, other errors show
            // the per-OID result, and the cursor is restored.
            if (!SNMPUtil.isConfigSuccess(vec)) {
                if (SNMPUtil.isTimeOut(vec)) {
                    SNMPUtil.showStatus(UIUtil.getWindow(this),
                            "Configuration Result",
                            "Time out. Maybe device is unreachable. if not, please try it again.",
                            JOptionPane.ERROR_MESSAGE);
                } else {
                    SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vec);
                }
                setNormalCursor();
                return;
            }

            // Only Submit sets UPDATE_ACTION, and only an update can change the address the client
            // talks to.
            if (actionType == UPDATE_ACTION) {
                // The migration applies to a static IP change on the port whose old address equals
                // HOST. isAdminPort must be checked before changeIPAddr rewrites HOST, and both
                // must run before the re-query, which overwrites oldIpConfigParas[0] with the new
                // address.
                if (!dhcpCkb.isSelected() && isIpChanged) {
                    // the admin port ip changed: update the managed object
                    if (isAdminPort()) {
                        changeIPAddr();
                        modifyStorageTable();
                    }
                }
                // customInit re-reads the parameters and reselects the port, and its combo
                // listener starts a query; the lines below clear the form and query again.
                customInit(null);
                setBusyCursor();
                clearScreen();
                setQueryOIDs();
                query.queryValues();

            } else {
                // Add and Delete only re-read the port so the form shows the device's new state.
                setBusyCursor();
                clearScreen();
                setQueryOIDs();
                query.queryValues();
            }

        } catch (Exception e) {
            // An exception after a successful set only affects the display, so Refresh is
            // re-enabled and the user is told the device was configured.
            e.printStackTrace();
            setNormalCursor();
            refreshBtn.setEnabled(true);
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                    "Configuration Result",
                    "The configuration was set, but the screen could not be updated: " + e,
                    JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Expects a Boolean new value: true re-runs customInit, and with it a query; false locks the
     * edit buttons while hidden.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        boolean isVisible = ((Boolean) evt.getNewValue()).booleanValue();
        if (isVisible) {
            customInit(null);
        } else {
            setButtonState(false);
        }
    }

    /**
     * modify the storage table, when changing admin port ip
     */
    void modifyStorageTable() {
        // Rewrites every stored record type that names the device by its old address so it points
        // at the new one; each helper catches its own errors, so one failing table does not stop
        // the others.
        String oldIp = oldIpConfigParas[0];
        String newIp = ipAddressField.getText();

        // ACL
        modifyACLPVCTable(oldIp, newIp);

        // IGMP Snooping
        modifyAMAIGMPSnoopingTable(oldIp, newIp);

        // PVC
        modifyAMAPVCTable(oldIp, newIp);

        // Static Vlan
        modifyAMAStaticVlanTable(oldIp, newIp);

        modifyAMA1011SystemTrapTable(oldIp, newIp);

        modifyAMAVlanGvrpTable(oldIp, newIp);

        modifyAMAVlanPortsTable(oldIp, newIp);
    }

    /**
     * 
     * @param oldDeviceName
     *            String
     * @param newDeviceName
     *            String
     */
    void modifyAMAVlanPortsTable(String oldDeviceName, String newDeviceName) {
        // Finds the VLAN-port records stored under the old device name on the current cascade page
        // port and renames them.
        try {
            CCAMAVlanPorts ccmsv;
            Vector data;
            java.util.Properties prop = new java.util.Properties();
            // Both filters must match, so records with the same name on another cascade port are
            // left alone.
            prop.setProperty("deviceName", oldDeviceName);
            prop.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort
                    + "");
            data = userStorageAPI.getObjects("CCAMAVlanPorts", prop);
            Enumeration e = data.elements();
            while (e.hasMoreElements()) {
                ccmsv = (CCAMAVlanPorts) e.nextElement();
                // The delete uses the key read before the rename and the add uses the key read
                // after it, so the record is stored under whatever key it yields with the new
                // name.
                userStorageAPI.deleteObject(ccmsv, ccmsv.getKey());
                ccmsv.setDeviceName(newDeviceName);
                userStorageAPI.addObject(ccmsv, ccmsv.getKey());
            }
        } catch (Exception e) {
            // A failure mid-loop leaves the records processed so far renamed and the rest
            // unchanged.
            e.printStackTrace();
        }
    }

    /**
     * 
     * @param oldDeviceName
     *            String
     * @param newDeviceName
     *            String
     */
    void modifyAMAVlanGvrpTable(String oldDeviceName, String newDeviceName) {
        // Same delete, rename and re-add pass for the GVRP records.
        try {
            CCAMAVlanGvrp ccmsv;
            Vector data;
            java.util.Properties prop = new java.util.Properties();
            prop.setProperty("deviceName", oldDeviceName);
            prop.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort
                    + "");
            data = userStorageAPI.getObjects("CCAMAVlanGvrp", prop);
            Enumeration e = data.elements();
            while (e.hasMoreElements()) {
                ccmsv = (CCAMAVlanGvrp) e.nextElement();
                userStorageAPI.deleteObject(ccmsv, ccmsv.getKey());
                ccmsv.setDeviceName(newDeviceName);
                userStorageAPI.addObject(ccmsv, ccmsv.getKey());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 
     * @param oldDeviceName
     *            String
     * @param newDeviceName
     *            String
     */
    void modifyAMA1011SystemTrapTable(String oldDeviceName, String newDeviceName) {
        // Same pass for the system trap records.
        try {
            CCAMASystemTrap ccmsv;
            Vector data;
            java.util.Properties prop = new java.util.Properties();
            prop.setProperty("deviceName", oldDeviceName);
            prop.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort
                    + "");
            data = userStorageAPI.getObjects("CCAMASystemTrap", prop);
            Enumeration e = data.elements();

            while (e.hasMoreElements()) {
                ccmsv = (CCAMASystemTrap) e.nextElement();
                userStorageAPI.deleteObject(ccmsv, ccmsv.getKey());
                ccmsv.setDeviceName(newDeviceName);
                userStorageAPI.addObject(ccmsv, ccmsv.getKey());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 
     * @param oldDeviceName
     *            String
     * @param newDeviceName
     *            String
     */
    void modifyAMAStaticVlanTable(String oldDeviceName, String newDeviceName) {
        // Same pass for the static VLAN records.
        try {
            CCAMAStaticVlan ccmsv;
            Vector data;
            java.util.Properties prop = new java.util.Properties();
            prop.setProperty("deviceName", oldDeviceName);
            prop.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort
                    + "");
            data = userStorageAPI.getObjects("CCAMAStaticVlan", prop);
            Enumeration e = data.elements();
            while (e.hasMoreElements()) {
                ccmsv = (CCAMAStaticVlan) e.nextElement();
                userStorageAPI.deleteObject(ccmsv, ccmsv.getKey());
                ccmsv.setDeviceName(newDeviceName);
                userStorageAPI.addObject(ccmsv, ccmsv.getKey());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 
     * @param oldNeName
     *            java.lang.String
     * @param newNeName
     *            java.lang.String
     */
    void modifyAMAPVCTable(String oldNeName, String newNeName) {
        try {
            CCAMAPVC ccmpvc;
            Vector data;
            java.util.Properties prop = new java.util.Properties();
            // PVC records carry the device as neName rather than deviceName, so this filter and
            // setter differ from the other helpers.
            prop.setProperty("neName", oldNeName);
            prop.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort
                    + "");
            data = userStorageAPI.getObjects("CCAMAPVC", prop);
            Enumeration e = data.elements();
            while (e.hasMoreElements()) {
                ccmpvc = (CCAMAPVC) e.nextElement();
                userStorageAPI.deleteObject(ccmpvc, ccmpvc.getKey());
                ccmpvc.setNeName(newNeName);
                userStorageAPI.addObject(ccmpvc, ccmpvc.getKey());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 
     * @param oldDeviceName
     *            java.lang.String
     * @param newDeviceName
     *            java.lang.String
     */
    void modifyAMAIGMPSnoopingTable(String oldDeviceName, String newDeviceName) {
        // Same pass for the IGMP snooping records.
        try {
            CCAMAIGMPSnooping ccmis;
            Vector data;
            java.util.Properties prop = new java.util.Properties();
            prop.setProperty("deviceName", oldDeviceName);
            prop.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort
                    + "");
            data = userStorageAPI.getObjects("CCAMAIGMPSnooping", prop);

            Enumeration e = data.elements();

            while (e.hasMoreElements()) {
                ccmis = (CCAMAIGMPSnooping) e.nextElement();
                userStorageAPI.deleteObject(ccmis, ccmis.getKey());
                ccmis.setDeviceName(newDeviceName);
                userStorageAPI.addObject(ccmis, ccmis.getKey());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * modify the ACL pvc table,when changing admin port ip
     * 
     * @param oldName
     *            String
     * @param newName
     *            String
     */
    void modifyACLPVCTable(String oldName, String newName) {
        try {
            CCAMAACL aacl;
            Vector data;
            java.util.Properties prop = new java.util.Properties();
            // ACL records carry the device in their name field.
            prop.setProperty("name", oldName);
            prop.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort
                    + "");
            data = userStorageAPI.getObjects("CCAMAACL", prop);
            Enumeration e = data.elements();

            while (e.hasMoreElements()) {
                aacl = (CCAMAACL) e.nextElement();
                userStorageAPI.deleteObject(aacl, aacl.getKey());
                aacl.setName(newName);
                userStorageAPI.addObject(aacl, aacl.getKey());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes the managed object's ip and updates the chassis title and HOST
     * property
     * 
     * @throws Exception
     */
    void changeIPAddr() throws Exception {
        // oldIpConfigParas still holds the address and mask read before the update; the new ones
        // come from the form.
        String oldIp = oldIpConfigParas[0];
        String oldMask = oldIpConfigParas[1];
        String newIp = ipAddressField.getText();
        // Moves the managed object from the old address to the new one, using the shared parameter
        // object.
        ChangeMOIPAddr.changeIPAddr(oldIp, newIp, oldMask, netMaskField
                .getText(), po);
        // Only done when the panel sits inside such a chassis; its title and HOST property switch
        // to the new address.
        if (getIPDSLAMChassis() != null) {
            getIPDSLAMChassis().setTitle(
                    "IP DSLAM EMS ( Current Device: " + newIp + " )");
            getIPDSLAMChassis().props.setProperty("HOST", newIp);
        }
        // The AMA1011 chassis also takes this screen's parameter object as its own.
        if (getAMA1011Chassis() != null) {
            getAMA1011Chassis().po = this.po;
            getAMA1011Chassis().props.setProperty("HOST", newIp);
        }
    }

    /**
     * 
     * @return AMA1011Chassis
     */
    public AMA1011Chassis getAMA1011Chassis() {
        // Walks up the container chain and returns the first AMA1011Chassis ancestor, or null when
        // the panel is not inside one, as in main's frame.
        Container c = this.getParent();
        while (c != null) {
            if (c instanceof AMA1011Chassis) {
                return (AMA1011Chassis) c;
            }
            c = c.getParent();
        }
        return null;
    }

    /**
     * 
     * @return IPDSLAMChassis
     */
    public IPDSLAMChassis getIPDSLAMChassis() {
        // Same walk for an IPDSLAMChassis ancestor.
        Container c = this.getParent();
        while (c != null) {
            if (c instanceof IPDSLAMChassis) {
                return (IPDSLAMChassis) c;
            }
            c = c.getParent();
        }
        return null;
    }

    /**
     * 
     * @return boolean
     */
    boolean isAdminPort() {
        // True when the port's last read IP resolves to the same address as the HOST parameter,
        // i.e. the port the client reaches the device through; a name that cannot be resolved
        // gives false.
        try {
            InetAddress oldAddr;
            InetAddress clientAddr;

            // Uses the snapshot from the last query, so after a successful address change it still
            // holds the old address until the port is read again.
            oldAddr = InetAddress.getByName(oldIpConfigParas[0]);

            clientAddr = InetAddress.getByName((String) po
                    .getParameter("HOST"));

            if (oldAddr.equals(clientAddr)) {
                return true;
            }
        } catch (UnknownHostException e) {
            return false;
        }
        return false;
    }

    /*
     * judges whether the given ip and netmask are in the same network as the
     * other GbE port
     */
    boolean issamenet(String str1, String str2) {

        // Only GbE 1 and GbE 2 are compared with each other; for the management port (3) neither
        // branch runs and the result is false.
        int portIndex = portCmb.getSelectedIndex() + 1;
        if (portIndex == 1) {
            String[] temp = new String[2];
            temp[0] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.2.2";
            temp[1] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.3.2";
            // Reads the other port's address and mask live from the device, one extra SNMP round
            // trip per check.
            Object obj = snmpUtil.queryValues(temp, SNMPUtil.QUERY_TYPE_MULTI);
            // A failed read counts as "not in the same network", so it does not block the user.
            if (obj == null) {
                return false;
            }
            SnmpVar[] vars = (SnmpVar[]) obj;
            SnmpIpAddress snmpip1 = new SnmpIpAddress(str1);
            SnmpIpAddress snmpnetmask = new SnmpIpAddress(str2);

            SnmpIpAddress ip2 = (SnmpIpAddress) vars[0];
            SnmpIpAddress netmask2 = (SnmpIpAddress) vars[1];
            // calculate the network number
            long network1 = 0, network2 = 0;
            byte b1[] = snmpip1.toBytes();
            byte b2[] = snmpnetmask.toBytes();
            byte b3[] = ip2.toBytes();
            byte b4[] = netmask2.toBytes();

            for (int i = 0; i < b1.length; i++) {
                network1 = network1 + //
                        ((b2[i] & 0xff) & //
                        (b1[i] & 0xff))
                        * (long) Math.pow(0xff, 3 - i);
                network2 = network2 + //
                        ((b4[i] & 0xff) & //
                        (b3[i] & 0xff))
                        * (long) Math.pow(0xff, 3 - i);
            }

            if (network1 == network2) {
                return true;
            }
        } else if (portIndex == 2) {
            String[] temp = new String[2];
            temp[0] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.2.1";
            temp[1] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.3.1";
            Object obj = snmpUtil.queryValues(temp, SNMPUtil.QUERY_TYPE_MULTI);
            if (obj == null) {
                return false;
            }
            SnmpVar[] vars = (SnmpVar[]) obj;
            SnmpIpAddress snmpip1 = new SnmpIpAddress(str1);
            SnmpIpAddress snmpnetmask = new SnmpIpAddress(str2);

            SnmpIpAddress ip2 = (SnmpIpAddress) vars[0];
            SnmpIpAddress netmask2 = (SnmpIpAddress) vars[1];
            // calculate the network number
            long network1 = 0, network2 = 0;
            byte b1[] = snmpip1.toBytes();
            byte b2[] = snmpnetmask.toBytes();
            byte b3[] = ip2.toBytes();
            byte b4[] = netmask2.toBytes();

            for (int i = 0; i < b3.length; i++) {
                network1 = network1 + //
                        ((b4[i] & 0xff) & //
                        (b3[i] & 0xff))
                        * (long) Math.pow(0xff, 3 - i);
                network2 = network2 + //
                        ((b2[i] & 0xff) & //
                        (b1[i] & 0xff))
                        * (long) Math.pow(0xff, 3 - i);
            }

            if (network1 == network2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks that the host part of the ip (ip and not netmask) is not 0
     * 
     * @param str1
     *            String
     * @param str2
     *            String
     * @return boolean
     */
    boolean isiptrue(String str1, String str2) {

        // Checks that the host part is not zero: each IP byte is ANDed with the inverted mask
        // byte.
        SnmpIpAddress snmpip1 = new SnmpIpAddress(str1);
        SnmpIpAddress snmpip2 = new SnmpIpAddress(str2);
        byte b1[] = snmpip1.toBytes();
        byte b2[] = snmpip2.toBytes();

        long m, n;

        m = 0;
        for (int i = 0; i < b1.length; i++) {
            m = m + //
                    ((~(b2[i] & 0xff)) & 0xff & (b1[i] & 0xff)) * (long) Math
                            .pow(0xff, 3 - i);
        }
        if (m == 0) {

            return false;
        }
        return true;
    }

    /**
     * 
     * @param str
     *            String
     * @return boolean
     */
    boolean isEmptyIP(String str) {

        SnmpIpAddress snmpip1 = new SnmpIpAddress(str);

        byte b1[] = snmpip1.toBytes();

        for (int i = 0; i < b1.length; i++) {
            if (b1[i] != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 
     * @param ip
     *            String
     * @return boolean
     */
    boolean isPingOk(String ip) {
        // Returns whether the address answers a ping; Add and Submit use a reply to reject an
        // address already in use.
        new Ping();
        return Ping.ping(ip);
    }

    /**
     * Clears the screen and queries the selected port again
     * 
     * @param e
     *            ActionEvent
     */
    void refreshBtn_actionPerformed(ActionEvent e) {
        // Same reload as a port switch: clear, lock every button including Refresh, and re-query;
        // QueryAdapter unlocks them.
        clearScreen();
        setBusyCursor();
        addBtn.setEnabled(false);
        delBtn.setEnabled(false);
        refreshBtn.setEnabled(false);
        commitBtn.setEnabled(false);
        submitBtn.setEnabled(false);

        setQueryOIDs();
        query.queryValues();
    }

    /**
     * Used by parent panel
     */
    public void refresh() {
        // Unlike the button handler, sets no busy cursor and leaves the button states to
        // clearScreen.
        clearScreen();
        setQueryOIDs();
        query.queryValues();
    }

    /**
     * The first press enables editing of the ip settings, the second one
     * validates them and creates the port entry
     * 
     * @param e
     *            ActionEvent
     */
    void addBtn_actionPerformed(ActionEvent e) {
        // First phase: opens the address fields, DHCP and interface type for input and turns the
        // button into "Apply"; selecting index 0 fires the type listener, which leaves DHCP
        // enabled and unticked.
        if (addBtn.getText().trim().equals("Add")) {
            addBtn.setText("Apply");
            ipAddressField.setEditable(true);
            netMaskField.setEditable(true);
            dhcpCkb.setEnabled(true);
            ifTypeCbx.setEnabled(true);
            ifTypeCbx.setSelectedIndex(0);
            // The management port keeps the default uplink type.
            if (portCmb.getSelectedItem().equals("Mgmt Port")) {
                System.out.println("portCmb.getSelectedItem()");
                ifTypeCbx.setEnabled(false);
            }
        } else {
            // Second phase: validate, then create the port entry in one grouped set.
            SnmpIpAddress ipaddress = null;
            SnmpIpAddress netmask = null;
            int portIndex = portCmb.getSelectedIndex() + 1;
            String str = ipAddressField.getText();
            String str1 = netMaskField.getText();
            boolean isEmptyIP = false;
            // Combo index 0 or 1 becomes type 1 or 2.
            int type = ifTypeCbx.getSelectedIndex() + 1;
            // With DHCP every address check is skipped.
            if (!dhcpCkb.isSelected()) {
                isEmptyIP = isEmptyIP(str);
                // A ping reply means a host already uses the address; this check runs before the
                // format checks.
                if (isPingOk(str)) {
                    SNMPUtil.showStatus(UIUtil.getWindow(this),
                            "Input Verify",
                            "Error:This IP have existed in the network! Please input another IP.",
                            JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                if (!dhcpCkb.isSelected() && !ipAddressField.isValidIpAddress()) {
                    SNMPUtil
                            .showStatus(
                                    UIUtil.getWindow(this),
                                    "Input Verify",
                                    "Error: IP is wrong. Please check it and input \r\nanother value!",

                                    JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                if (!dhcpCkb.isSelected() && !netMaskField.isValidNetMask()) {
                    SNMPUtil
                            .showStatus(
                                    UIUtil.getWindow(this),
                                    "Input Verify",
                                    "Error: Netmask is wrong. Please check it and input \r\nanother value!",

                                    JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                // Rejects an address in the same network as the other GbE port.
                if (issamenet(str, str1)) {

                    SNMPUtil
                            .showStatus(
                                    UIUtil.getWindow(this),
                                    "Input Verify",
                                    "Error:GbE1 and GbE2 is in the same network!",

                                    JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
            }
            String[] temp;
            SnmpVar var[];
            // Three payload shapes: DHCP sends column 20, a DHCP flag of 1 in column 5 and the
            // type in column 6; an all-zero address sends only columns 20 and 6; otherwise columns
            // 20, 2 (IP), 3 (mask) and 6. The columns match those setQueryOIDs reads.
            if (dhcpCkb.isSelected()) {
                temp = new String[3];
                temp[0] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.20." + portIndex;
                temp[1] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.5." + portIndex;
                temp[2] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.6." + portIndex;
                var = new SnmpVar[3];
                var[0] = new SnmpInt(4);
                var[1] = new SnmpInt(1);
                var[2] = new SnmpInt(type);

            } else if (isEmptyIP) {
                temp = new String[2];
                temp[0] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.20." + portIndex;
                temp[1] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.6." + portIndex;
                var = new SnmpVar[2];
                var[0] = new SnmpInt(4);
                var[1] = new SnmpInt(type);
            } else {
                ipaddress = new SnmpIpAddress(ipAddressField.getText());
                netmask = new SnmpIpAddress(netMaskField.getText());
                temp = new String[4];
                temp[0] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.20." + portIndex;
                temp[1] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.2." + portIndex;
                temp[2] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.3." + portIndex;
                temp[3] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.6." + portIndex;
                var = new SnmpVar[4];
                var[0] = new SnmpInt(4);
                var[1] = ipaddress;
                var[2] = netmask;
                var[3] = new SnmpInt(type);
            }
            // Clears leftovers from an earlier request so each add sends only these groups, all in
            // the single setValues call below.
            snmpUtil.resetGroupAttributes();
            snmpUtil.addGroupAttribute(temp, var);

            // Also sets this port's interface OID to 1.
            temp = new String[1];
            temp[0] = ".1.3.6.1.2.1.2.2.1.7." + portIndex;
            var = new SnmpVar[1];
            var[0] = new SnmpInt(1);
            snmpUtil.addGroupAttribute(temp, var);
            // Ports 1 and 2 also get bridge-port entries; the management port (3) does not.
            if (portIndex != 3) {
                // The bridge index is the port number plus 384, e.g. GbE 2 gives 386;
                // delBtn_actionPerformed uses the same mapping.
                String ifindex = (portIndex + 384) + "";
                temp = new String[2];
                temp[0] = ".1.3.6.1.2.1.17.1.4.1.2." + ifindex;
                temp[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1." + ifindex;
                var = new SnmpVar[2];
                var[0] = new SnmpInt(portIndex);
                var[1] = new SnmpInt(4);
                snmpUtil.addGroupAttribute(temp, var);
                temp = new String[1];
                temp[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + ifindex;
                var = new SnmpVar[1];
                var[0] = new SnmpInt(1);
                snmpUtil.addGroupAttribute(temp, var);
            }
            setBusyCursor();

            try {
                // Set before sending so setResult takes the plain re-query branch.
                actionType = ADD_ACTION;
                snmpUtil.setValues("IPConfiguration");
            } catch (Exception e1) {
                setNormalCursor();
            }
        }
    }

    /**
     * wether this ifindex have being in the vlan
     * 
     * @param ifIndex
     *            int
     * @return boolean
     */
    private boolean isInVlan(int ifIndex) {
        // True when the bridge index appears as a forbidden port of any stored static VLAN of this
        // device, or as an egress port of any VLAN other than VLAN 1; membership in VLAN 1 alone
        // does not block deletion.
        try {

            CCAMAStaticVlan ccasv;
            Vector data;
            java.util.Properties prop = new java.util.Properties();

            prop.setProperty("deviceName", currentManagedObject);
            prop.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort
                    + "");
            data = userStorageAPI.getObjects("CCAMAStaticVlan", prop);

            HashSet hs = new HashSet();
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    ccasv = (CCAMAStaticVlan) data.elementAt(i);
                    Vector vec = ccasv.forbiddenPorts();
                    for (int j = 0; j < vec.size(); j++) {
                        hs.add(vec.elementAt(j));
                    }
                    int vlanId = ccasv.getVlanIndex();
                    if (vlanId != 1) {
                        vec = ccasv.egressPorts();
                        for (int m = 0; m < vec.size(); m++) {
                            hs.add(vec.elementAt(m));
                        }
                    }
                }
            }
            // Relies on the stored port lists holding Integer values; e.g. port 2 is looked up as
            // Integer 386.
            if (hs.contains(new Integer(ifIndex))) {
                return true;
            }
        } catch (Exception e) {
            // A lookup error is printed and counted as "not in a VLAN".
            e.printStackTrace();
        }
        return false;
    }

    /**
     * wether this bridge port have being in the acl
     * 
     * @param bridgePortIndex
     *            int
     * @return boolean
     */
    private boolean isInAcl(int bridgePortIndex) {
        // True when at least one stored ACL record of this device on the current cascade port uses
        // the given bridge index; errors count as false.
        try {

            CCAMAACL ccaacl;
            Vector data;
            java.util.Properties prop = new java.util.Properties();
            prop.setProperty("name", currentManagedObject);
            prop.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort
                    + "");
            prop.setProperty("bridgeId", String.valueOf(bridgePortIndex));

            data = userStorageAPI.getObjects("CCAMAACL", prop);
            if (data != null && data.size() > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Delete the port using the delete oid
     * 
     * @param e
     *            ActionEvent
     */
    void delBtn_actionPerformed(ActionEvent e) {
        // Port number and bridge index follow the same mapping as addBtn_actionPerformed, e.g. GbE
        // 1 gives 385.
        int portIndex = portCmb.getSelectedIndex() + 1;
        int ifIndex = portIndex + 384; // to ifindex
        String[] temp = null;
        SnmpVar var[] = null;
        try {
            // Nothing is sent unless the user confirms with Yes.
            int selOption = JOptionPane.showConfirmDialog(null,
                    "Are you sure to delete Port " + portIndex + " ?",
                    "IP Configuration", JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
            if (selOption != JOptionPane.YES_OPTION) {
                return;
            }
            setBusyCursor();
            // A port still referenced by a stored VLAN or ACL cannot be deleted; the user must
            // remove it there first.
            if (isInVlan(ifIndex)) {
                SNMPUtil
                        .showStatus(
                                UIUtil.getWindow(this),
                                "Pre-Configuration Check",
                                "GbE"
                                        + portIndex
                                        + " is configured in VLAN table,please remove it first from the table.",
                                JOptionPane.WARNING_MESSAGE);
                setNormalCursor();
                return;
            }
            if (isInAcl(ifIndex)) {
                SNMPUtil
                        .showStatus(
                                UIUtil.getWindow(this),
                                "Pre-Configuration Check",
                                "GbE"
                                        + portIndex
                                        + " is configured in ACL table,please remove it first from the table.",
                                JOptionPane.WARNING_MESSAGE);
                setNormalCursor();
                return;
            }
            // The two bridge OIDs and column 20 of the port entry are set in one grouped set.
            temp = new String[2];
            var = new SnmpVar[2];
            temp[0] = ".1.3.6.1.2.1.17.1.4.1.2." + ifIndex;
            temp[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1." + ifIndex;
            var[0] = new SnmpInt(2);
            var[1] = new SnmpInt(6);
            snmpUtil.resetGroupAttributes();
            snmpUtil.addGroupAttribute(temp, var);

            temp = new String[1];
            var = new SnmpVar[1];
            temp[0] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.20." + portIndex;
            var[0] = new SnmpInt(6);
            snmpUtil.addGroupAttribute(temp, var);
            // Set before sending so setResult only re-queries.
            actionType = DEL_ACTION;
            snmpUtil.setValues("IPConfiguration");

        } catch (Exception ex) {
            ex.printStackTrace();
            setNormalCursor();
        }
    }

    /**
     * setChangedValue
     * 
     * @return int
     */
    public int setChangedValue() {

        // Adds to snmpUtil one pair per value that differs from the last query and returns how
        // many OIDs were added; the caller must have reset the group list first.
        int portIndex = portCmb.getSelectedIndex() + 1;
        Vector oids = new Vector();
        Vector var = new Vector();

        String nullIP = "";
        byte nullString[] = { 0x00, 0x00, 0x00, 0x00 };
        // Needs oldIpConfigParas filled by a successful query; the IP itself is not compared here,
        // submitBtn_actionPerformed handles it.
        if (!oldIpConfigParas[1].equals(netMaskField.getText())) {
            oids.add(".1.3.6.1.4.1.3646.1300.8.1.4.2.1.3." + portIndex);
            var.add(new SnmpIpAddress(netMaskField.getText()));
        }
        if (!oldIpConfigParas[3].equals(outputRateField.getText())) {
            oids.add(".1.3.6.1.4.1.3646.1300.8.1.4.2.1.10." + portIndex);
            // The number fields were checked by inputVerify, so parseInt is expected to succeed.
            var.add(new SnmpInt(Integer.parseInt(outputRateField.getText())));
        }

        if (!oldIpConfigParas[4].equals(mgmtVlanIDField.getText())) {
            oids.add(".1.3.6.1.4.1.3646.1300.8.1.4.2.1.13." + portIndex);
            var.add(new SnmpInt(Integer.parseInt(mgmtVlanIDField.getText())));
        }

        if (!oldIpConfigParas[5].equals(priorityField.getText())) {
            oids.add(".1.3.6.1.4.1.3646.1300.8.1.4.2.1.15." + portIndex);
            var.add(new SnmpInt(Integer.parseInt(priorityField.getText())));
        }

        // Speed code 1 is auto, 2 is 100 Mb/s and 3 is 1000 Mb/s, matching what QueryAdapter
        // stored in speed; with no box ticked the auto value is sent.
        int temp = 1;
        String t = "'80:00:00:00'";
        if (ps1000MbtCkb.isSelected()) {
            temp = 3;
            t = "'10:00:00:00'";
        } else if (ps100MbtCkb.isSelected()) {
            temp = 2;
            t = "'20:00:00:00'";
        }
        // E.g. read as 100 Mb/s (speed 2) with 1000 now ticked: temp 3 differs, so the speed
        // string and a value of 1 for the .8 column are both sent and the count rises by 2.
        if (temp != speed) {
            oids.add(".1.3.6.1.4.1.3646.1300.8.1.4.2.1.4." + portIndex);
            var.add(new SnmpString(t));
            oids.add(".1.3.6.1.4.1.3646.1300.8.1.4.2.1.8." + portIndex);
            var.add(new SnmpInt(1));
        }

        // Zero means nothing changed and no group was added.
        if (oids.size() == 0) {
            return 0;
        }
        // Example: only the priority changed from 0 to 5, so one pair is added and 1 is returned.
        snmpUtil.addGroupAttribute(oids, var);
        return oids.size();
    }

    /**
     * isIpChanged.
     * 
     * @return boolean
     * @throws Exception
     */
    public boolean isIpChanged() throws Exception {
        // Compares the last read IP with the form after resolving both with InetAddress.getByName,
        // so two strings for the same address count as unchanged; a value that cannot be resolved
        // throws to the caller, whose catch restores the cursor.
        String newip = ipAddressField.getText();
        InetAddress oldIp = null, newIp = null, clientIp = null;

        oldIp = InetAddress.getByName(oldIpConfigParas[0]);

        newIp = InetAddress.getByName(newip);

        clientIp = InetAddress.getByName((String) po.getParameter("HOST"));

        if (oldIp.equals(newIp)) {
            return false;
        }
        return true;
    }

    /**
     * inputVerify.
     * 
     * @return boolean
     */
    boolean inputVerify() {
        // Checks run in order and stop at the first error with a message: address and mask format
        // (skipped with DHCP), output rate 1..300, management VLAN ID 0..4095, priority 0..7; a
        // non-number fails as well.
        int outputRate = 0;
        if (!dhcpCkb.isSelected() && !ipAddressField.isValidIpAddress()) {
            SNMPUtil
                    .showStatus(
                            UIUtil.getWindow(this),
                            "Input Verify",
                            "Error: IP is wrong. Please check it and input \r\nanother value!",
                            JOptionPane.INFORMATION_MESSAGE);
            return false;
        }

        if (!dhcpCkb.isSelected() && !netMaskField.isValidNetMask()) {
            SNMPUtil
                    .showStatus(
                            UIUtil.getWindow(this),
                            "Input Verify",
                            "Error: Netmask is wrong. Please check it and input \r\nanother value!",
                            JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
        try {

            // E.g. "0" or "301" is out of range and "abc" throws NumberFormatException; all three
            // are rejected.
            outputRate = Integer.parseInt(outputRateField.getText());
            if (outputRate < 1 || outputRate > 300) {
                SNMPUtil
                        .showStatus(
                                UIUtil.getWindow(this),
                                "Input Verify",
                                "Error:The value of output rate is wrong.\r\nThe correct range is between 1 and 300. Please input another rate.",
                                JOptionPane.INFORMATION_MESSAGE);

                return false;
            }
        } catch (NumberFormatException ex) {
            SNMPUtil
                    .showStatus(
                            UIUtil.getWindow(this),
                            "Input Verify",
                            "Error:The value of output rate is wrong.\r\nPlease input another rate.",
                            JOptionPane.INFORMATION_MESSAGE);

            return false;
        }

        try {
            // Same pattern for the VLAN ID, e.g. 4095 passes and 4096 fails.
            int mgmtVlanID = Integer.parseInt(mgmtVlanIDField.getText());
            if (mgmtVlanID < 0 || mgmtVlanID > 4095) {
                SNMPUtil
                        .showStatus(
                                UIUtil.getWindow(this),
                                "Input Verify",
                                "Error:The value of Manage VLAN ID is wrong.\r\nThe correct range is between 0 and 4095. Please input another rate.",
                                JOptionPane.INFORMATION_MESSAGE);

                return false;
            }
        } catch (NumberFormatException ex) {
            SNMPUtil
                    .showStatus(
                            UIUtil.getWindow(this),
                            "Input Verify",
                            "Error:The value of management VLAN ID is wrong.\r\nPlease input another ID.",
                            JOptionPane.INFORMATION_MESSAGE);

            return false;
        }
        try {
            int mPriority = Integer.parseInt(priorityField.getText());
            if (mPriority < 0 || mPriority > 7) {

                SNMPUtil
                        .showStatus(
                                UIUtil.getWindow(this),
                                "Input Verify",
                                "Error:The value of VLAN priority is wrong.\r\nThe correct range is between 0 and 7. Please input another priority.",
                                JOptionPane.INFORMATION_MESSAGE);

                return false;
            }
        } catch (NumberFormatException ex) {
            SNMPUtil
                    .showStatus(
                            UIUtil.getWindow(this),
                            "Input Verify",
                            "Error:The value of VLAN priority is wrong. Please input another priority.",
                            JOptionPane.INFORMATION_MESSAGE);

            return false;
        }
        return true;
    }

    /**
     * Validates the input and sends the changed port settings to the device
     * 
     * @param e
     *            ActionEvent
     */
     void submitBtn_actionPerformed(ActionEvent e) {
        // Order: field checks, static-address checks, collect changed values, add the IP pair if
        // it changed, guard against a duplicate admin address, then send one grouped set;
        // setResult finishes the job.
        if (!inputVerify()) {
            return;
        }
        try {
            int portIndex = portCmb.getSelectedIndex() + 1;

            // Reset so a DHCP submit or an early return does not leave a stale flag for setResult.
            isIpChanged = false;
            SnmpIpAddress ipaddress = null;
            SnmpIpAddress netmask = null;

            // Clears earlier groups before setChangedValue adds the changed ones.
            this.snmpUtil.resetGroupAttributes();
            String str = ipAddressField.getText();
            String str1 = netMaskField.getText();
            if (!dhcpCkb.isSelected()) {
                if (!isiptrue(str, str1)) {
                    SNMPUtil
                            .showStatus(
                                    UIUtil.getWindow(this),
                                    "Input Verify",
                                    "Error:IP or Netmask is wrong,please check it and input \r\nanother IP or Netmask!",
                                    JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                if (issamenet(str, str1)) {
                    SNMPUtil
                            .showStatus(
                                    UIUtil.getWindow(this),
                                    "Input Verify",
                                    "Error:GbE1 and GbE2 is in the same network!",
                                    JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                // Only a new address is pinged for duplicates.
                isIpChanged = isIpChanged();
                if (isIpChanged && isPingOk(str)) {

                    SNMPUtil
                            .showStatus(
                                    UIUtil.getWindow(this),
                                    "Input Verify",
                                    "Error:This IP have existed in the network! Please input another IP.",
                                    JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
            }
            // Runs for DHCP and static ports alike.
            int count = setChangedValue();
            if (!dhcpCkb.isSelected()) {
                // Mask and IP are sent together when the address changes, and all buttons are
                // locked until the answer arrives.
                if (isIpChanged) {
                    String[] oids = new String[2];
                    SnmpVar[] vars = new SnmpVar[2];
                    ipaddress = new SnmpIpAddress(ipAddressField.getText());
                    netmask = new SnmpIpAddress(netMaskField.getText());
                    oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.3." + portIndex;
                    oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.2." + portIndex;
                    vars[0] = netmask;
                    vars[1] = ipaddress;
                    snmpUtil.addGroupAttribute(oids, vars);
                    setBusyCursor();
                    refreshBtn.setEnabled(false);
                    addBtn.setEnabled(false);
                    delBtn.setEnabled(false);
                    commitBtn.setEnabled(false);
                    submitBtn.setEnabled(false);
                } else if (count == 0) {
                    // Nothing to send: a static port with no change stops here with a warning.
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Information",
                            "No any Change!", "", JOptionPane.WARNING_MESSAGE);
                    return;
                }
            }
            // A new admin address must not match a node the topology database already knows by
            // that address.
            if (isIpChanged && isAdminPort()) {
                String name = ClientAPIUtil.getTopoAPI().getNodeNameByIP(
                        ipAddressField.getText());
                if (name != null) {
                    SNMPUtil
                            .showStatus(
                                    UIUtil.getWindow(this),
                                    "Input Verify",
                                    "Error:This IP address have existed in the database.",
                                    JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
            }
            // With DHCP and no changed values nothing is sent and no message appears.
            if (isIpChanged || count != 0) {
                setBusyCursor();
                actionType = UPDATE_ACTION;
                snmpUtil.setValues("IPConfiguration");
            }
        } catch (Exception ex) {
            // An exception while preparing, e.g. an address isIpChanged cannot resolve, only
            // restores the cursor.
            setNormalCursor();
        }

    }

    /**
     * Commits the configuration through the commit dialog
     * 
     * @param e
     *            ActionEvent
     */
    void commitBtn_actionPerformed(ActionEvent e) {

        // commit sets and restores the cursor itself; these calls bracket it again.
        setBusyCursor();
        commit();
        setNormalCursor();
    }

    /**
     * config
     * 
     * @return boolean
     */
    public boolean commit() {
        // Delegates to CommitDialog with this panel and the applet and returns its result.
        this.setBusyCursor();
        CommitDialog cd = new CommitDialog(this, applet);
        cd.setParameterObject(po);
        boolean flag = cd.commit();
        this.setNormalCursor();
        return flag;
    }

    /**
     * While enabled, ticking DHCP makes the address fields read-only and unticking opens them.
     */
    void dhcpCkb_actionPerformed(ActionEvent e) {
        if (dhcpCkb.isEnabled()) {
            if (dhcpCkb.isSelected()) {
                ipAddressField.setEditable(false);
                netMaskField.setEditable(false);
            } else {
                ipAddressField.setEditable(true);
                netMaskField.setEditable(true);
            }
        }
    }

    /**
     * inner class
     */
    class QueryAdapter extends AskeyQueryAdapter {

        /**
         * Receives query results and errors and writes them into the enclosing screen's fields;
         * the code uses the outer instance's fields, not adaptee.
         */
        EthernetConfigrationScreen adaptee = null;

        public QueryAdapter(EthernetConfigrationScreen adaptee) {
            this.adaptee = adaptee;
        }

        /**
         * result indices follow the OID order of setQueryOIDs; a null result means the query
         * failed, and the error branch decides which buttons to offer.
         */
        public void setQueryResultSet(SnmpVar[] result, int mode) {

            if (result != null) {
                SnmpVar multicastValue = null;
                // Display and snapshot are filled together so setChangedValue and isIpChanged
                // compare against exactly what was shown.
                ipAddressField.setText(result[0].toString());
                oldIpConfigParas[0] = result[0].toString();
                netMaskField.setText(result[1].toString());
                oldIpConfigParas[1] = result[1].toString();
                multicastValue = result[2];
                // Only the first character of the speed value is tested, as bits: 0x80 auto, 0x20
                // 100 Mb/s, 0x10 1000 Mb/s; the 0x40 bit changes nothing.
                char[] temps = multicastValue.toString().toCharArray();
                int temp1 = 0;
                // E.g. a first character of 0xA0 has both 0x80 and 0x20 set: auto is ticked, then
                // 100 Mb/s, and speed ends at 2 because the later test wins.
                temp1 = (temps[0] & 0x80) / 128;
                if (temp1 == 1) {
                    psAutoCkb.setSelected(true);
                    speed = 1;
                }
                temp1 = (temps[0] & 0x40) / 64;
                if (temp1 == 1) {
                }
                temp1 = (temps[0] & 0x20) / 32;
                if (temp1 == 1) {
                    ps100MbtCkb.setSelected(true);
                    speed = 2;
                }
                temp1 = (temps[0] & 0x10) / 16;
                if (temp1 == 1) {
                    ps1000MbtCkb.setSelected(true);
                    speed = 3;
                }
                // A DHCP flag of "1" locks the address fields; DHCP stays disabled for existing
                // ports, so this only displays it.
                if (result[3].toString().equals("1")) {
                    ipAddressField.setEditable(false);
                    netMaskField.setEditable(false);
                    dhcpCkb.setSelected(true);
                } else {
                    ipAddressField.setEditable(true);
                    netMaskField.setEditable(true);
                    dhcpCkb.setSelected(false);
                }
                // The top three bits of the first character become a string such as "101", stored
                // in oldIpConfigParas[2].
                temps = result[5].toString().toCharArray();
                
                temp1 = (temps[0] & 0x80) / 128;
                String ethernet_Type_Str = "";
                ethernet_Type_Str = (temp1 == 1) ? "1" : "0";
                temp1 = (temps[0] & 0x40) / 64;
                ethernet_Type_Str += (temp1 == 1) ? "1" : "0";
                temp1 = (temps[0] & 0x20) / 32;
                ethernet_Type_Str += (temp1 == 1) ? "1" : "0";

                oldIpConfigParas[2] = ethernet_Type_Str;

                // The numeric type indexes MibParams.gsvEtherIftype and the matching combo item is
                // selected; the combo is disabled, so its listener ignores this.
                ifTypeCbx
                        .setSelectedItem(MibParams.gsvEtherIftype[Integer
                                .parseInt(result[4].toString())]);
                // The interface speed arrives in bits per second and is shown in Mbit/s, e.g.
                // 1000000000 shows "1000".
                int brandWithTmp = Integer.parseInt(result[15].toString());
                brandwidthField.setText(brandWithTmp / 1000000 + "");
                // Codes 1 to 3 pick the matching duplex label; any other code falls back to the
                // label for 1.
                temp1 = Integer.parseInt(result[6].toString()) - 1;
                if (temp1 < 0 || temp1 > 2) {
                    temp1 = 0;
                }
                duplexModeField
                        .setText(MibParams.gsvEtherConfigDuplex[temp1 + 1]);

                // Same mapping for the actual duplex mode, but unknown codes fall back to the
                // label for 3.
                temp1 = Integer.parseInt(result[7].toString()) - 1;
                if (temp1 < 0 || temp1 > 2) {
                    temp1 = 2;
                }
                actualDuplexModeField
                        .setText(MibParams.gsvEtherConfigActualDuplexMode[temp1 + 1]);
                outputRateField.setText(result[8].toString());
                oldIpConfigParas[3] = result[8].toString();
                // The cast throws ClassCastException if the device returns a non-integer here.
                trfClassPrfID = ((SnmpInt) (result[9])).intValue();

                mgmtVlanIDField.setText(result[11].toString());
                oldIpConfigParas[4] = result[11].toString();
                priorityField.setText(result[12].toString());
                oldIpConfigParas[5] = result[12].toString();
                // Editing opens only after a successful read, so the edits always have a matching
                // snapshot in oldIpConfigParas.
                mgmtVlanIDField.setEditable(true);
                ps1000MbtCkb.setEnabled(true);
                ps100MbtCkb.setEnabled(true);
                psAutoCkb.setEnabled(true);
                priorityField.setEditable(true);
                outputRateField.setEditable(true);

                vlanParameterBtn.setEnabled(true);
                // Delete is offered only for a port other than the admin port.
                if (!isAdminPort()) {
                    delBtn.setEnabled(true);
                }
                submitBtn.setEnabled(true);
                commitBtn.setEnabled(true);
                refreshBtn.setEnabled(true);
                setNormalCursor();
                outputRateField.setEditable(true);
                priorityField.setEditable(true);
                mgmtVlanIDField.setEditable(true);
                ps1000MbtCkb.setEnabled(true);
                ps100MbtCkb.setEnabled(true);
                psAutoCkb.setEnabled(true);
                // The admin port is shown read-only: all edit fields and the Add, Submit, Delete
                // and Commit buttons are locked, leaving only Refresh.
                if (isAdminPort()) {
                    ipAddressField.setEditable(false);
                    netMaskField.setEditable(false);
                    outputRateField.setEditable(false);
                    priorityField.setEditable(false);
                    mgmtVlanIDField.setEditable(false);
                    ps1000MbtCkb.setEnabled(false);
                    ps100MbtCkb.setEnabled(false);
                    psAutoCkb.setEnabled(false);
                    setButtonState(false);
                    refreshBtn.setEnabled(true);
                }
                // For the management port (index 2) output rate and speed stay read-only.
                if (portCmb.getSelectedIndex() == 2) {
                    outputRateField.setEditable(false);
                    ps1000MbtCkb.setEnabled(false);
                    ps100MbtCkb.setEnabled(false);
                    psAutoCkb.setEnabled(false);
                }
                if (neType == 5) {
                }
            } else {

                // The cursor is restored before any message box opens.
                setNormalCursor();
                // Error code 2 is treated as a port with no entry: the form stays clear and Add is
                // offered, for every port.
                if (query.getErrorCode() == 2) {
                    addBtn.setText("Add");
                    if (portCmb.getSelectedIndex() != 2) {
                        addBtn.setEnabled(true);
                    }
                    addBtn.setEnabled(true);
                    refreshBtn.setEnabled(true);
                } else {
                    // Code 22 is reported as a time-out and Refresh is re-enabled; other errors
                    // show the query's error text and leave Refresh disabled.
                    if (query.getErrorCode() == 22) {
                        SNMPUtil
                                .showStatus(
                                        UIUtil.getWindow(jPanel1),
                                        "QUERY Result",
                                        "Time out. Maybe device is unreachable. if not, please try it again.",
                                        JOptionPane.ERROR_MESSAGE);
                        refreshBtn.setEnabled(true);
                    } else {
                        SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), query
                                .getErrorString());
                    }
                }
            }
        }

    }

    /**
     * focusAdapter ,when selected you can repaste new ip
     */
    static class NetMaskAddressField_NetMaskAddressField_conn extends
            MouseAdapter implements FocusListener, Serializable, KeyListener {

        /**
         * The screen whose net-mask and IP vectors the adapter reads, the octet field it is
         * attached to and that field's position in netMaskFieldVec.
         */
        private final EthernetConfigrationScreen screen;
        private JTextField textField = null;
        private boolean isSelectAll = true;
        private int order = 0;

        /**
         * Constructor
         * 
         * @param jtf
         *            JTextField
         */
        public NetMaskAddressField_NetMaskAddressField_conn(EthernetConfigrationScreen screen,
                JTextField jtf, int order) {
            this.screen = screen;
            this.textField = jtf;
            this.order = order;
        }

        public void focusLost(FocusEvent e) {

        }

        /**
         * Selecting all on focus lets a new value replace the octet in one go.
         */
        public void focusGained(FocusEvent e) {
            textField.selectAll();
        }

        /**
         * Pressing into the first mask octet while it reads 0 fills a classful mask from the first
         * IP octet: 1..126 fills one 255, 128..191 two, 192..223 three; e.g. IP 172.16.x.x gives
         * 255.255 in the first two fields. Other first octets leave the mask untouched.
         */
        public void mousePressed(MouseEvent e) {
            int ipNum = 0;
            try {
                ipNum = Integer.parseInt(textField.getText());
            } catch (Exception ex) {
                ipNum = 0;
            }
            int firstIpNum = Integer.parseInt(((JTextField) screen.ipAddressFieldVec
                    .get(0)).getText());
            if (firstIpNum <= 126 && firstIpNum > 0) {
                // A class address
                if (order == 0 && ipNum == 0) {
                    ((JTextField) screen.netMaskFieldVec.get(0)).setText("255");
                }
            } else if (firstIpNum <= 191 && firstIpNum >= 128) {
                // B class address
                if (order == 0 && ipNum == 0) {
                    ((JTextField) screen.netMaskFieldVec.get(0)).setText("255");
                    ((JTextField) screen.netMaskFieldVec.get(1)).setText("255");
                }
            } else if (firstIpNum <= 223 && firstIpNum >= 192) {
                // C class address
                if (order == 0 && ipNum == 0) {
                    ((JTextField) screen.netMaskFieldVec.get(0)).setText("255");
                    ((JTextField) screen.netMaskFieldVec.get(1)).setText("255");
                    ((JTextField) screen.netMaskFieldVec.get(2)).setText("255");
                }
            }

        }

        /**
         * A double click also selects the whole octet.
         */
        public void mouseClicked(MouseEvent e) {
            if (e.getClickCount() >= 2) {
                textField.selectAll();
            }
        }

        public void mouseExited(MouseEvent e) {
        }

        public void keyPressed(KeyEvent e) {
        }

        /**
         * Typing a dot or the keypad decimal in this octet moves focus to the next one; position 3
         * is treated as the last and keeps focus.
         */
        public void keyReleased(KeyEvent e) {
            if ((e.getKeyCode() == KeyEvent.VK_DECIMAL || e
                    .getKeyCode() == KeyEvent.VK_PERIOD)
                    && ((JTextField) screen.netMaskFieldVec.get(order))
                            .hasFocus()) {
                if (order != 3) {
                    ((JTextField) screen.netMaskFieldVec.get(order + 1))
                            .requestFocus();
                }

            }

        }

        public void keyTyped(KeyEvent e) {
        }

    }

    /**
     * Same focus, selection and dot-advance behaviour for the IP octets, without the mask
     * auto-fill; its mousePressed does nothing.
     */
    static class IPAddressField_IPAddressField_conn extends MouseAdapter
            implements FocusListener, Serializable, KeyListener {

        private final EthernetConfigrationScreen screen;
        private JTextField textField = null;
        private boolean isSelectAll = true;
        private int order = 0;

        /**
         * Constructor
         * 
         * @param jtf
         *            JTextField
         */
        public IPAddressField_IPAddressField_conn(EthernetConfigrationScreen screen,
                JTextField jtf, int order) {
            this.screen = screen;
            this.textField = jtf;
            this.order = order;
        }

        public void focusLost(FocusEvent e) {
        }

        public void focusGained(FocusEvent e) {
            textField.selectAll();
        }

        public void mousePressed(MouseEvent e) {
        }

        public void mouseClicked(MouseEvent e) {
            if (e.getClickCount() >= 2) {
                textField.selectAll();
            }
        }

        public void mouseExited(MouseEvent e) {
        }

        public void keyPressed(KeyEvent e) {
        }

        /**
         * Same dot handling over ipAddressFieldVec, stopping at position 3.
         */
        public void keyReleased(KeyEvent e) {

            if ((e.getKeyCode() == KeyEvent.VK_DECIMAL || e
                    .getKeyCode() == KeyEvent.VK_PERIOD)
                    && ((JTextField) screen.ipAddressFieldVec.get(order))
                            .hasFocus()) {
                if (order != 3) {
                    ((JTextField) screen.ipAddressFieldVec.get(order + 1))
                            .requestFocus();
                }

            }

        }

        public void keyTyped(KeyEvent e) {
        }

    }

    /**
     * Enter on the focused, enabled button runs the same action as a click; the action method
     * ignores its event, so null is passed.
     */
    public void refreshBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus()
                && refreshBtn.isEnabled()) {
            refreshBtn_actionPerformed(null);
        }
    }

    /**
     * Same Enter handling for Add; each press advances the two-phase button just like a click.
     */
    public void addBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.hasFocus()
                && addBtn.isEnabled()) {
            addBtn_actionPerformed(null);
        }
    }

    /**
     * Enter on Delete still goes through the confirmation dialog.
     */
    public void delBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && delBtn.hasFocus()
                && delBtn.isEnabled()) {
            delBtn_actionPerformed(null);
        }
    }

    /**
     * Enter on Submit runs the full validation and send.
     */
    public void submitBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && submitBtn.hasFocus()
                && submitBtn.isEnabled()) {
            submitBtn_actionPerformed(null);
        }
    }

    /**
     * Enter on Commit opens the commit dialog as a click does.
     */
    public void commitBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.hasFocus()
                && commitBtn.isEnabled()) {
            commitBtn_actionPerformed(null);
        }
    }

    /**
     * The three speed boxes act like radio buttons: ticking one clears the other two, but
     * unticking the current one leaves none ticked, which setChangedValue sends as auto.
     */
    public void psAutoCkb_actionPerformed(ActionEvent e) {
        ps100MbtCkb.setSelected(false);
        ps1000MbtCkb.setSelected(false);
    }

    /**
     * Choosing 100 Mb/s clears the 1000 Mb/s and auto boxes.
     */
    public void ps100MbtCkb_actionPerformed(ActionEvent e) {
        ps1000MbtCkb.setSelected(false);
        psAutoCkb.setSelected(false);
    }

    /**
     * Choosing 1000 Mb/s clears the 100 Mb/s and auto boxes.
     */
    public void ps1000MbtCkb_actionPerformed(ActionEvent e) {
        ps100MbtCkb.setSelected(false);
        psAutoCkb.setSelected(false);
    }
}
