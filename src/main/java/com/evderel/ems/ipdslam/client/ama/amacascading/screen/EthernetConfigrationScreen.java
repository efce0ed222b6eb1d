/*
 * A Swing panel that reads and edits, over SNMP, the IP settings of one Ethernet port of the
 * device: address, net mask, DHCP use, interface type, port speed, output rate limit, management
 * VLAN ID and priority. Choosing a port in portCmb builds a fixed list of table OIDs in
 * setQueryOIDs and starts a query; QueryAdapter.setQueryResultSet fills the fields, records the
 * read values in oldIpConfigParas and speed, and enables the controls. Add, Delete and Submit
 * queue SNMP set attributes in snmpUtil, record actionType and send them, and setResult receives
 * the outcome and re-queries the port on success. When the address of the port used to reach the
 * device changes, setResult also moves the managed object, renames the matching records in seven
 * user-storage tables and updates the enclosing chassis window. The ParameterObject po is shared
 * with snmpUtil, query and the commit dialog and carries the managed object name, HOST and
 * PortIndex.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ChangeMOIPAddr;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitDialog;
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
 * setupDefaultValue registers this screen as the config-result listener of snmpUtil, so every set
 * started by Add, Delete or Submit ends in setResult; as a PropertyChangeListener it reacts to a
 * Boolean outcome in propertyChange.
 */
public class EthernetConfigrationScreen extends JPanel implements CustomInterface,
        ConfigResultListener, ParameterChangeListener, PropertyChangeListener {
    /**
     * Port speed code read by the last query: 1 auto, 2 100 Mbit/s, 3 1000 Mbit/s, and 0 before
     * any query. setChangedValue compares the checkbox choice against it to decide whether to
     * write the speed columns.
     */
    int speed = 0;
    private ParameterObject po = new ParameterObject();
    /**
     * Set by the first customInit, so the port items and the portCmb listener are added once,
     * however often customInit runs again after an update or a commit.
     */
    boolean initCB = false;
    private SNMPUtil snmpUtil = null;
    private AskeyDataQuery query = null;
    private boolean isDebug = false;
    private boolean registered = false;
    /**
     * The octet text fields of ipAddressField and netMaskField, in order, filled once in
     * setupDefaultValue; the octet listener classes index into these vectors by position.
     */
    private Vector ipAddressFieldVec = new Vector();
    private Vector netMaskFieldVec = new Vector();
    /**
     * Values as last read from the device, filled by QueryAdapter: 0 address, 1 net mask, 2 a
     * three-character flag string from column 7, 3 output rate, 4 management VLAN ID, 5 priority.
     * Submit compares the fields against these to find changes, and setResult and
     * modifyStorageTable use entry 0 as the old device name.
     */
    private String[] oldIpConfigParas = new String[6];
    /**
     * Computed by submitBtn_actionPerformed and read later in setResult, which runs once the set
     * has finished; nothing may change it between the two calls.
     */
    private boolean isIpChanged = false;
    private static final int ADD_ACTION = 1;
    private static final int DEL_ACTION = 2;
    private static final int UPDATE_ACTION = 3;
    /**
     * Records which request the pending set belongs to; setResult runs the address-change
     * follow-up only for UPDATE_ACTION.
     */
    private int actionType = this.ADD_ACTION;
    private Applet applet = null;
    JFrame cfgFrame = null;
    private int trfClassPrfID = 0;
    /**
     * Client store used to look up and rename the per-device records and to check VLAN and ACL use
     * before a delete; obtained in setupDefaultValue.
     */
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
    /**
     * Composite field made of four octet text fields; getIPAddressField collects them in order
     * into ipAddressFieldVec.
     */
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
     * Managed object name read from po in customInit; isInVlan and isInAcl use it as the device
     * name in their store queries.
     */
    private String currentManagedObject;
    /**
     * Device type parsed from the DEVICE_TYPE parameter; the value 5 adds the third entry 'Mgmt
     * Port' to portCmb.
     */
    private int neType;
    JLabel jLabel18 = new JLabel();
    JTextField brandwidthField = new JTextField();

    /**
     * Without an applet, getParameter falls back to Utility.getParameter and then to built-in
     * defaults; main uses this form for standalone testing.
     */
    public EthernetConfigrationScreen() {
        try {
            this.jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * With an applet, parameters that po does not hold are read from the applet.
     */
    public EthernetConfigrationScreen(Applet applet) {
        this.applet = applet;
        try {
            this.jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the component tree and then calls setupDefaultValue, so the SNMP helper and the query
     * exist once the constructor returns. Exceptions propagate to the constructors, which print
     * them and leave the panel partly built.
     */
    void jbInit() throws Exception {
        border1 =
                new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
        border2 =
                new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
        border3 =
                new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
        border4 =
                new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
        border5 =
                new TitledBorder(BorderFactory.createLineBorder(Color.lightGray,2),"Packet Type");
        titledBorder1 =
                new TitledBorder(BorderFactory.createLineBorder(Color.lightGray, 1),
                                 "Port Speed");
        border6 =
                BorderFactory.createLineBorder(Color.lightGray,2);
        border7 =
                BorderFactory.createLineBorder(Color.lightGray,2);
        border8 =
                new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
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
        commitBtn.addKeyListener(new KeyListener() {
            public void keyPressed(KeyEvent e) {
                commitBtn_keyPressed(e);
            }

            public void keyTyped(KeyEvent e) {}

            public void keyReleased(KeyEvent e) {}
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
        delBtn.addKeyListener(new KeyListener() {

            public void keyPressed(KeyEvent e) {
                delBtn_keyPressed(e);
            }

            public void keyTyped(KeyEvent e) {

            }

            public void keyReleased(KeyEvent e) {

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
        addBtn.addKeyListener(new KeyListener() {

            public void keyPressed(KeyEvent e) {
                addBtn_keyPressed(e);
            }

            public void keyTyped(KeyEvent e) {

            }

            public void keyReleased(KeyEvent e) {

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
        refreshBtn.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                refreshBtn_keyPressed(e);
            }
        });
        refreshBtn.addActionListener(new EthernetConfigrationScreen_refreshBtn_actionAdapter(this));
        jLabel2.setText("IP Address: ");
        jLabel3.setText("Net Mask: ");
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
        // The ranges shown in these labels (1..300, 0..4095, 0..7) are the same ones inputVerify
        // enforces before a submit.
        jLabel7.setText("Output Rate Limit (Mb/s) (1..300): ");
        outputRateField.setText("");
        jPanel7.setBorder(titledBorder1);
        jPanel7.setLayout(gridBagLayout3);
        // The three speed boxes act as one exclusive group through their action handlers and stay
        // disabled until a successful query enables them.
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
        // Root grid: row 0 holds the port selector (jPanel1), row 1 the settings (jPanel2), which
        // takes all extra space, and row 2 the five action buttons (jPanel5). Inside jPanel2 the
        // address row (jPanel10 with jPanel3) sits above jPanel4, which stacks the detail fields
        // (jPanel9), the speed boxes (jPanel7) and the VLAN button panel (jPanel8).
        this.add(jPanel2,
                 new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                                        GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0,
                                        0));
        this.add(jPanel5,
                 new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(0, 0, 0, 0), 0, 0));
        jPanel5.add(refreshBtn, null);
        jPanel5.add(addBtn, null);
        jPanel5.add(delBtn, null);
        jPanel5.add(submitBtn, null);
        jPanel5.add(commitBtn, null);
        jPanel3.add(jLabel2,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(0, 8, 0, 0),
                                           0, 0));
        jPanel3.add(ipAddressField,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
                                           0, 0));
        jPanel3.add(jLabel3,
                    new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(0, 10, 0, 0),
                                           0, 0));
        jPanel3.add(netMaskField,
                    new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
                                           0, 0));
        jPanel3.add(dhcpCkb,
                    new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 10, 0, 0), 0, 0));
        jPanel2.add(jPanel4,
                    new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                                           GridBagConstraints.BOTH, new Insets(0, 0, 0, 0),
                                           0, 0));
        jPanel8.add(vlanParameterBtn,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                                           GridBagConstraints.NONE,
                                           new Insets(10, 50, 10, 0), 0, 0));
        jPanel2.add(jPanel10,
                    new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel10.add(jPanel3,
                     new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                            GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
                                            0, 0));
        jPanel9.add(outputRateField,
                    new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(10, 100, 0, 0), 0, 0));
        jPanel9.add(jLabel7,
                    new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(10, 8, 0, 0),
                                           0, 0));
        jPanel9.add(actualDuplexModeField,
                    new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(10, 100, 0, 0), 0, 0));
        jPanel9.add(jLabel6,
                    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(10, 8, 0, 0),
                                           0, 0));
        jPanel9.add(jLabel5,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(10, 8, 0, 0),
                                           0, 0));
        jPanel9.add(ifTypeCbx,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(10, 100, 0, 0), 0, 0));
        jPanel9.add(jLabel4,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(10, 8, 0, 0),
                                           0, 0));
        jPanel9.add(mgmtVlanIDField,
                    new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(10, 100, 0, 0), 0, 0));
        jPanel9.add(jLabel16,
                    new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(10, 8, 0, 0),
                                           0, 0));
        jPanel9.add(duplexModeField,
                    new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.SOUTHWEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(10, 100, 0, 0), 0, 0));
        jPanel9.add(jLabel15,
                    new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(10, 8, 0, 0),
                                           0, 0));
        jPanel9.add(jLabel18,
                    new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(10, 8, 0, 0),
                                           0, 0));
        jPanel9.add(brandwidthField,
                    new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(10, 100, 0, 0), 0, 0));
        jPanel9.add(priorityField,
                    new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHEAST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(10, 100, 0, 0), 0, 0));
        jPanel4.add(jPanel7,
                    new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                                           GridBagConstraints.BOTH, new Insets(10, 0, 0, 0),
                                           0, 0));
        jPanel4.add(jPanel9,
                    new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                                           GridBagConstraints.BOTH, new Insets(0, 0, 0, 0),
                                           0, 0));
        jPanel4.add(jPanel8,
                    new GridBagConstraints(0, 7, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel7.add(psAutoCkb,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
                                           0, 0));
        jPanel7.add(jLabel11,
                    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
                                           0, 0));
        jPanel7.add(ps100MbtCkb,
                    new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 20, 0, 0), 0, 0));
        jPanel7.add(jLabel13,
                    new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
                                           0, 0));
        jPanel7.add(ps1000MbtCkb,
                    new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 20, 0, 0), 0, 0));
        jPanel7.add(jLabel14,
                    new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
                                           0, 0));
        jPanel1.add(portCmb,
                    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(2, 10, -2, -20), 10, 0));
        jPanel1.add(jLabel1,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(2, 12, -2, 0), 0, 0));
        this.add(jPanel1,
                 new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                        GridBagConstraints.NONE, new Insets(0, 0, 10, 0),
                                        40, 3));
        setupDefaultValue();
    }

    /**
     * Copies the properties into the current po; main uses it to preset PortIndex. Once destroy
     * has cleared po, this does nothing.
     */
    public void setProperties(Properties properties) {
        if (po != null) {
            po.setParameters(properties);
        }
    }

    /**
     * Registers this screen for parameter changes; parameterChanged has an empty body, so the
     * registration has no effect beyond the link that destroy removes.
     */
    private void initializeParameters() {
        if (po != null) {
            po.addParameterChangeListener(this);
        }
    }

    /**
     * After this call po is null, so customInit and the handlers that read po cannot run until
     * setParameterObject supplies a new object.
     */
    public void destroy() {
        if (po != null) {
            po.removeParameterChangeListener(this);
            po = null;
        }
    }

    /**
     * Replaces the shared parameter object; customInit later passes this same object to snmpUtil
     * and query.
     */
    public void setParameterObject(ParameterObject po) {
        this.po = po;
        initializeParameters();
    }

    public void parameterChanged(com.adventnet.apiutils.ParameterObject po) {
    }

    /**
     * Refresh is not part of this group, so a caller that disables the others still leaves a way
     * to re-read the port; QueryAdapter sets Refresh on its own.
     */
    public void setButtonState(boolean state) {
        addBtn.setEnabled(state);
        submitBtn.setEnabled(state);
        delBtn.setEnabled(state);
        commitBtn.setEnabled(state);
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    public void setScreenSize() {
        this.setMinimumSize(new Dimension(600, 0));
        this.setPreferredSize(new Dimension(720, 500));
    }

    /**
     * Depth-first walk that appends every JTextField inside jp, descending into nested JPanels, in
     * component order; components of other types are skipped. For the custom address and mask
     * fields this yields the four octet fields with octet 0 first, and the listener classes rely
     * on that order through their order index.
     */
    public void getIPAddressField(JPanel jp, Vector v) {
        for (int i = 0; i < jp.getComponentCount(); i++) {
            Component com = jp.getComponent(i);
            if (com instanceof JTextField) {
                v.add((JTextField)com);
            } else if (com instanceof JPanel) {
                getIPAddressField((JPanel)com, v);
            }
        }
    }

    /**
     * Creates the SNMP helper and the query bound to applet, registers this screen for set results
     * and QueryAdapter for query results, and attaches focus, mouse and key helpers to each octet
     * field. It runs from jbInit, before customInit; po is handed to the helpers only later, in
     * customInit.
     */
    public void setupDefaultValue() {

        userStorageAPI = ClientAPIUtil.getUserStorageAPI();
        snmpUtil = new SNMPUtil(applet);

        query = new AskeyDataQuery(applet);

        vlanParameterBtn.setVisible(false);
        setScreenSize();
        UIUtil.setAllComponentFont(this);
        snmpUtil.setConfigResultListener(this);
        query.addQueryListener(new QueryAdapter(this));

        getIPAddressField(ipAddressField, ipAddressFieldVec);
        getIPAddressField(netMaskField, netMaskFieldVec);

        // i is the octet position 0..3; the listener uses it to move focus to the next octet when
        // '.' is typed.
        for (int i = 0; i < ipAddressFieldVec.size(); i++) {
            JTextField tf = (JTextField)ipAddressFieldVec.get(i);
            IPAddressField_IPAddressField_conn cl =
                    new IPAddressField_IPAddressField_conn(this, tf, i);
            tf.addMouseListener(cl);
            tf.addFocusListener(cl);
            tf.addKeyListener(cl);
        }

        // The mask octets get the same helpers; the mask helper also fills default mask octets
        // from the first address octet when the mouse is pressed.
        for (int i = 0; i < netMaskFieldVec.size(); i++) {
            JTextField tf = (JTextField)netMaskFieldVec.get(i);
            NetMaskAddressField_NetMaskAddressField_conn cl =
                    new NetMaskAddressField_NetMaskAddressField_conn(this, tf, i);
            tf.addMouseListener(cl);
            tf.addFocusListener(cl);
            tf.addKeyListener(cl);
        }

        // Item order matters: addBtn_actionPerformed sends the selected index plus one, so
        // 'net(uplink)' is written as 1 and 'slave(downlink)' as 2.
        ifTypeCbx.addItem("net(uplink)");
        ifTypeCbx.addItem("slave(downlink)");
        ifTypeCbx.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Selection changes are ignored while the box is disabled, for example clearScreen
                // setting index -1 or QueryAdapter selecting the read type, so only a choice made
                // during Add changes the DHCP and address controls.
                if (!ifTypeCbx.isEnabled()) {
                    return;
                }
                // A slave (downlink) interface is not given DHCP: the DHCP box is cleared and
                // locked and the address and mask fields are opened for manual entry. Choosing the
                // uplink type re-enables the DHCP box but leaves it unchecked.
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
     * Binds the screen to the current managed object and starts a query. po must already exist,
     * and DEVICE_TYPE must parse as an integer or this throws NumberFormatException. The applet
     * argument is not read; callers pass null.
     */
    public void customInit(Applet applet) {
        currentManagedObject = (String)po.getParameter("ManagedObjectName");
        neType = Integer.parseInt(this.getParameter("DEVICE_TYPE"));
        // Items are added before the listener is attached, so the automatic selection of the first
        // added item does not start a query.
        if (!this.initCB) {
            portCmb.addItem("GbE 1");
            portCmb.addItem("GbE 2");
            if (neType == 5){
                portCmb.addItem("Mgmt Port");
            }
            // Each port choice stores the 1-based PortIndex in po, blanks and locks the screen,
            // disables every button including Refresh, and queries that port; QueryAdapter
            // re-enables controls when the answer arrives. Example: choosing 'GbE 2' stores "2"
            // and queries every column with suffix .2.
            portCmb.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    setBusyCursor();
                    po.setParameter("PortIndex",
                                    (portCmb.getSelectedIndex() + 1) + "");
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
            this.initCB = true;
        }
        snmpUtil.setParameterObject(po);
        query.setParameterObject(po);
        // PortIndex defaults to 1. JComboBox fires an action event on setSelectedIndex even when
        // the index does not change, so this line runs the listener above and therefore the query.
        // A PortIndex beyond the available items makes setSelectedIndex throw
        // IllegalArgumentException.
        int index = 1;
        if (po.getParameter("PortIndex") != null)
            index = Integer.parseInt((String)po.getParameter("PortIndex"));
        portCmb.setSelectedIndex(index - 1);
    }

    public void setDebug(boolean isDebug) {
        query.setDebug(isDebug);
        this.isDebug = isDebug;
    }

    /**
     * Lookup order: po first, then the applet if one was given, otherwise Utility.getParameter;
     * the built-in defaults apply only when all of these yield null. Example: with no applet and
     * no setting, DEVICE_TYPE returns "5", so customInit adds the Mgmt Port entry. An unknown name
     * with no value returns null.
     */
    public String getParameter(String param) {
        if (po != null && po.getParameter(param) != null) {
            return (String)po.getParameter(param);
        }
        String returnValue = null;
        if (applet != null) {
            returnValue = applet.getParameter(param);
        } else {
            returnValue = ((String)Utility.getParameter(param));
        }
        if (returnValue == null) {
            if (param.equals("HOST"))
                returnValue = "localhost";
            if (param.equals("MS_HOST"))
                returnValue = "localhost";
            if (param.equals("MS_MODE"))
                returnValue = "3";
            if (param.equals("PORT"))
                returnValue = "161";
            if (param.equals("MS_PORT"))
                returnValue = "9001";
            if (param.equals("CLIENT_CLASS_NAME"))
                returnValue = "com.adventnet.management.transport.TcpClientTransportImpl";
            if (param.equals("CLIENT_SERVER"))
                returnValue = "TCP";
            if (param.equals("URLPREFIX"))
                returnValue = "./projects/MiniDslamChassis/xml";
            if (param.equals("DEVICE_TYPE"))
                returnValue = String.valueOf(5);
        }
        return returnValue;
    }

    /**
     * The main method.
     */
    public static void main(String[] args) {
        // Standalone test harness: without an applet, parameters come from the defaults, PortIndex
        // is preset to 2, and SNMPUtil.initForTest prepares the helpers before the frame is shown.
        EthernetConfigrationScreen simClient = new EthernetConfigrationScreen();
        simClient.setDebug(true);
        Properties properties = new Properties();
        properties.setProperty("PortIndex", "2");
        simClient.setProperties(properties);
        SNMPUtil.initForTest(simClient);
        JFrame f = new JFrame();
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.getContentPane().add(simClient, BorderLayout.CENTER);
        f.pack();
        f.setVisible(true);
    }


    public void clearScreen() {
        ipAddressField.setEditable(false);
        netMaskField.setEditable(false);
        // ifTypeCbx is disabled before its selection is cleared, so its listener ignores the
        // change to index -1.
        ifTypeCbx.setEnabled(false);
        addBtn.setText("Add");
        ipAddressField.setText("0.0.0.0");
        netMaskField.setText("0.0.0.0");
        ifTypeCbx.setSelectedIndex( -1);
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
        setButtonState(false);
    }

    /**
     * Resets the query and requests sixteen columns for the selected port, whose 1-based number is
     * appended to each OID. QueryAdapter reads the answers by position (0 address, 1 mask, 2
     * speed, 3 DHCP, 4 interface type, 5 flag bits, 6 and 7 duplex modes, 8 output rate, 9
     * trfClassPrfID, 11 VLAN ID, 12 priority, 15 IF-MIB ifSpeed), so adding or reordering entries
     * shifts those indexes. Example: port 'GbE 2' puts suffix .2 on every OID.
     */
    public void setQueryOIDs() {
        int index = portCmb.getSelectedIndex() + 1;

        query.resetOIDs();
        String[] ipaddrOIDS = {
                ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.2." + index, //ipaddr
                ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.3." + index, //netmask
                ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.4." + index, //port speed
                ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.5." + index, //usedhcp
                ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.6." + index, //iftype
                ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.7." + index,
                ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.8." + index,
                ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.9." + index,
                ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.10." + index, //outputrate
                ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.11." + index,
                ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.12." + index,
                ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.13." + index, //mgmt vlan id
                ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.15." + index, //mgmt priority
                ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.16." + index,
                ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.20." + index, //active
                ".1.3.6.1.2.1.2.2.1.5." + index
        };
        query.addOIDList(ipaddrOIDS, 1);
    }

    /**
     * Receives the outcome of each set started by Add, Delete or Submit. Both success branches
     * re-read the port. For an update that changed the address of the admin port without DHCP, it
     * first moves the managed object and renames the stored records; this must come before the
     * re-query, because the query overwrites oldIpConfigParas[0], which isAdminPort and
     * modifyStorageTable read as the old address. On failure it shows a timeout message or the
     * per-variable result and restores the cursor.
     */
    public void setResult(ConfigResultEvent cre) {
        try {
            Vector resultVec = SNMPUtil.getConfigResult(cre);
            if (SNMPUtil.isConfigSuccess(resultVec)) {
                if (actionType == UPDATE_ACTION) {
                    if (!dhcpCkb.isSelected()) {
                        if (isIpChanged) {
                            if (isAdminPort()) {
                                changeIPAddr();
                                modifyStorageTable();
                            }
                        }
                    }
                    // customInit re-reads the managed object name and re-selects the stored
                    // PortIndex, which starts a query through the portCmb listener; the lines
                    // below then query once more.
                    customInit(null);
                    setBusyCursor();
                    clearScreen();
                    setQueryOIDs();
                    query.queryValues();
                } else {
                    setBusyCursor();
                    clearScreen();
                    setQueryOIDs();
                    query.queryValues();
                }
            } else {
                if (SNMPUtil.isTimeOut(resultVec)) {
                    SNMPUtil.showStatus(UIUtil.getWindow(this),
                                        "Configuration Result",
                                        "Time out. Maybe device is unreachable. if not, please try it again.",
                                        JOptionPane.ERROR_MESSAGE);
                } else {
                    SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), resultVec);
                }
                setNormalCursor();
            }
        } catch (Exception ex) {
            // Reaching this point means the set already went through but the screen update failed,
            // so the user is told so and Refresh is re-enabled as the way to recover.
            ex.printStackTrace();
            setNormalCursor();
            refreshBtn.setEnabled(true);
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                    "Configuration Result",
                    "The configuration was set, but the screen could not be updated: " + ex,
                    JOptionPane.INFORMATION_MESSAGE);
        }
    }


    /**
     * Expects a Boolean new value: true re-runs customInit, which re-queries the current port, and
     * false disables Add, Submit, Delete and Commit. A value of another type throws
     * ClassCastException, and a null value throws NullPointerException.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        Boolean isCommited = (Boolean)evt.getNewValue();
        if (isCommited.booleanValue()) {
            this.customInit(null);
        } else {
            setButtonState(false);
        }
    }

    /**
     * Renames the device in seven stored tables from the old address to the new one; these records
     * use the address as their device name, so they would otherwise stay filed under the old
     * address. Each helper catches its own exceptions, so a failure in one table does not stop the
     * others. It runs only from setResult, after changeIPAddr.
     */
    void modifyStorageTable() {
        String oldName = oldIpConfigParas[0];
        String newName = ipAddressField.getText();
        modifyACLPVCTable(oldName, newName);
        modifyAMAIGMPSnoopingTable(oldName, newName);
        modifyAMAPVCTable(oldName, newName);
        modifyAMAStaticVlanTable(oldName, newName);
        modifyAMA1011SystemTrapTable(oldName, newName);
        modifyAMAVlanGvrpTable(oldName, newName);
        modifyAMAVlanPortsTable(oldName, newName);
    }

    /**
     * Each rename helper follows the same pattern: select the records by device name and
     * AMA1021SDChassis.currentPagePort, then for each one delete it under the key it has before
     * the rename, set the new name, and add it back under the key it has after the rename. An
     * empty result changes nothing.
     */
    void modifyAMAVlanPortsTable(String oldName, String newName) {
        try {
            Properties prop = new Properties();
            prop.setProperty("deviceName", oldName);
            prop.setProperty("amaCascadPort", AMA1021SDChassis.currentPagePort + "");
            Vector amaVlanPortsVec =
                    userStorageAPI.getObjects("CCAMAVlanPorts", prop);
            Enumeration en = amaVlanPortsVec.elements();
            while (en.hasMoreElements()) {
                CCAMAVlanPorts amaVlanPorts = (CCAMAVlanPorts)en.nextElement();
                userStorageAPI.deleteObject(amaVlanPorts, amaVlanPorts.getKey());
                amaVlanPorts.setDeviceName(newName);
                userStorageAPI.addObject(amaVlanPorts, amaVlanPorts.getKey());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same delete, rename and add-back pattern for the GVRP records of the device.
     */
    void modifyAMAVlanGvrpTable(String oldName, String newName) {
        try {
            Properties prop = new Properties();
            prop.setProperty("deviceName", oldName);
            prop.setProperty("amaCascadPort", AMA1021SDChassis.currentPagePort + "");
            Vector amaVlanGvrpVec =
                    userStorageAPI.getObjects("CCAMAVlanGvrp", prop);
            Enumeration en = amaVlanGvrpVec.elements();
            while (en.hasMoreElements()) {
                CCAMAVlanGvrp amaVlanGvrp = (CCAMAVlanGvrp)en.nextElement();
                userStorageAPI.deleteObject(amaVlanGvrp, amaVlanGvrp.getKey());
                amaVlanGvrp.setDeviceName(newName);
                userStorageAPI.addObject(amaVlanGvrp, amaVlanGvrp.getKey());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same pattern for the system trap records of the device.
     */
    void modifyAMA1011SystemTrapTable(String oldName, String newName) {
        try {
            Properties prop = new Properties();
            prop.setProperty("deviceName", oldName);
            prop.setProperty("amaCascadPort", AMA1021SDChassis.currentPagePort + "");
            Vector amaSystemTrapVec =
                    userStorageAPI.getObjects("CCAMASystemTrap", prop);
            Enumeration en = amaSystemTrapVec.elements();
            while (en.hasMoreElements()) {
                CCAMASystemTrap amaSystemTrap = (CCAMASystemTrap)en.nextElement();
                userStorageAPI.deleteObject(amaSystemTrap, amaSystemTrap.getKey());
                amaSystemTrap.setDeviceName(newName);
                userStorageAPI.addObject(amaSystemTrap, amaSystemTrap.getKey());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same pattern for the static VLAN records, the table that isInVlan also reads.
     */
    void modifyAMAStaticVlanTable(String oldName, String newName) {
        try {
            Properties prop = new Properties();
            prop.setProperty("deviceName", oldName);
            prop.setProperty("amaCascadPort", AMA1021SDChassis.currentPagePort + "");
            Vector amaVlanVec = userStorageAPI.getObjects("CCAMAStaticVlan", prop);
            Enumeration en = amaVlanVec.elements();
            while (en.hasMoreElements()) {
                CCAMAStaticVlan amaStaticVlan = (CCAMAStaticVlan)en.nextElement();
                userStorageAPI.deleteObject(amaStaticVlan, amaStaticVlan.getKey());
                amaStaticVlan.setDeviceName(newName);
                userStorageAPI.addObject(amaStaticVlan, amaStaticVlan.getKey());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same pattern, but PVC records are matched and renamed through neName rather than deviceName.
     */
    void modifyAMAPVCTable(String oldName, String newName) {
        try {
            Properties prop = new Properties();
            prop.setProperty("neName", oldName);
            prop.setProperty("amaCascadPort", AMA1021SDChassis.currentPagePort + "");
            Vector amaPvcVec = userStorageAPI.getObjects("CCAMAPVC", prop);
            Enumeration en = amaPvcVec.elements();
            while (en.hasMoreElements()) {
                CCAMAPVC amaPvc = (CCAMAPVC)en.nextElement();
                userStorageAPI.deleteObject(amaPvc, amaPvc.getKey());
                amaPvc.setNeName(newName);
                userStorageAPI.addObject(amaPvc, amaPvc.getKey());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same pattern for the IGMP snooping records of the device.
     */
    void modifyAMAIGMPSnoopingTable(String oldName, String newName) {
        try {
            Properties prop = new Properties();
            prop.setProperty("deviceName", oldName);
            prop.setProperty("amaCascadPort", AMA1021SDChassis.currentPagePort + "");
            Vector amaIGMPSnoopingVec =
                    userStorageAPI.getObjects("CCAMAIGMPSnooping", prop);
            Enumeration en = amaIGMPSnoopingVec.elements();
            while (en.hasMoreElements()) {
                CCAMAIGMPSnooping amaIGMPSnooping = (CCAMAIGMPSnooping)en.nextElement();
                userStorageAPI.deleteObject(amaIGMPSnooping, amaIGMPSnooping.getKey());
                amaIGMPSnooping.setDeviceName(newName);
                userStorageAPI.addObject(amaIGMPSnooping, amaIGMPSnooping.getKey());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * ACL records are matched and renamed through their name property, the same one isInAcl
     * queries.
     */
    void modifyACLPVCTable(String oldName, String newName) {
        try {
            Properties prop = new Properties();
            prop.setProperty("name", oldName);
            prop.setProperty("amaCascadPort", AMA1021SDChassis.currentPagePort + "");
            Vector amaAclVec = userStorageAPI.getObjects("CCAMAACL", prop);
            Enumeration en = amaAclVec.elements();
            while (en.hasMoreElements()) {
                CCAMAACL amaAcl = (CCAMAACL)en.nextElement();
                userStorageAPI.deleteObject(amaAcl, amaAcl.getKey());
                amaAcl.setName(newName);
                userStorageAPI.addObject(amaAcl, amaAcl.getKey());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Moves the managed object from the old to the new address and mask through ChangeMOIPAddr,
     * then stores the new HOST in any enclosing chassis windows. Exceptions from ChangeMOIPAddr
     * propagate to setResult, whose catch reports that the screen could not be updated.
     */
    void changeIPAddr() throws Exception {
        String oldIp = oldIpConfigParas[0];
        String oldNetMask = oldIpConfigParas[1];
        String newIp = ipAddressField.getText();
        String newNetMask = netMaskField.getText();
        ChangeMOIPAddr.changeIPAddr(oldIp, newIp, oldNetMask, newNetMask, po);
        // Both windows are found by walking up the container chain; when the screen sits in no
        // such window, as in main, these updates are skipped.
        if(getIPDSLAMChassis() != null){
            getIPDSLAMChassis().setTitle("IP DSLAM EMS ( Current Device: " +
                            newIp +
                            " )");
            getIPDSLAMChassis().props.setProperty("HOST", newIp);
        }
        if(getAMA1011Chassis() != null){
            getAMA1011Chassis().po = po;
            getAMA1011Chassis().props.setProperty("HOST", newIp);
        }
    }

    /**
     * Returns the nearest ancestor container that is an AMA1011Chassis, following getParent up to
     * the top, or null if there is none.
     */
    public AMA1011Chassis getAMA1011Chassis(){
        Container parent = this.getParent();
        while(parent !=null){
            if(parent instanceof AMA1011Chassis){
                return (AMA1011Chassis) parent;
            }
            parent = parent.getParent();
        }
        return null;

    }

    /**
     * Same upward walk, looking for the IPDSLAMChassis window whose title shows the current
     * device.
     */
    public IPDSLAMChassis getIPDSLAMChassis(){
        Container parent = this.getParent();
        while(parent !=null){
            if(parent instanceof IPDSLAMChassis){
                return (IPDSLAMChassis) parent;
            }
            parent = parent.getParent();
        }
        return null;

    }


    /**
     * True when the last address read for this port resolves to the same InetAddress as the HOST
     * parameter, meaning this port carries the connection to the device. If either name cannot be
     * resolved, the result is false. QueryAdapter locks such a port and setResult relocates the
     * managed object when its address changes.
     */
    boolean isAdminPort() {
        boolean result = false;
        try {
            result = InetAddress.getByName(oldIpConfigParas[0]).equals(InetAddress.
                    getByName((String)po.getParameter("HOST")));
        } catch (UnknownHostException ex) {}
        return result;
    }

    boolean issamenet(String newIP, String newMask) {
        long oldLong = 0;
        long newLong = 0;
        int index = portCmb.getSelectedIndex() + 1;
        if (index == 1) {
            String[] getoids = {
                    ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.2.2",
                    ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.3.2"};
            Object result = snmpUtil.queryValues(getoids, SNMPUtil.QUERY_TYPE_MULTI);
            if (result == null) {
                return false;
            }
            SnmpVar[] rtObject = (SnmpVar[])result;


            SnmpIpAddress addIP = new SnmpIpAddress(newIP);
            SnmpIpAddress mask = new SnmpIpAddress(newMask);
            SnmpIpAddress oldaddIP = (SnmpIpAddress)rtObject[0];
            SnmpIpAddress oldmask = (SnmpIpAddress)rtObject[1];
            byte[] aynum = addIP.toBytes();
            byte[] aymask = mask.toBytes();
            byte[] anum = oldaddIP.toBytes();
            byte[] amask = oldmask.toBytes();
            for (int i = 0; i < aynum.length; i++) {
                newLong += (long)( (aynum[i] & 0xff) & (aymask[i] & 0xff)) *
                        (long)java.lang.Math.pow(0xff, (3 - i));
                oldLong += (long)( (anum[i] & 0xff) & (amask[i] & 0xff)) *
                        (long)java.lang.Math.pow(0xff, (3 - i));
            }

            if (newLong == oldLong) {
                return true;
            }
        } else if (index == 2) {
            String[] getoids = {
                    ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.2.1",
                    ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.3.1"};
            Object result = snmpUtil.queryValues(getoids, SNMPUtil.QUERY_TYPE_MULTI);
            if (result == null) {
                return false;
            }
            SnmpVar[] rtObject = (SnmpVar[])result;
            SnmpIpAddress addIP = new SnmpIpAddress(newIP);
            SnmpIpAddress mask = new SnmpIpAddress(newMask);
            SnmpIpAddress oldaddIP = (SnmpIpAddress)rtObject[0];
            SnmpIpAddress oldmask = (SnmpIpAddress)rtObject[1];
            byte[] aynum = addIP.toBytes();
            byte[] aymask = mask.toBytes();
            byte[] anum = oldaddIP.toBytes();
            byte[] amask = oldmask.toBytes();
            for (int i = 0; i < anum.length; i++) {

                oldLong += (long) (anum[i] & 0xff & amask[i] & 0xff) *
                        (long)java.lang.Math.pow(0xff, (3 - i));
                newLong += (long)( (aynum[i] & 0xff) & (aymask[i] & 0xff)) *
                        (long)java.lang.Math.pow(0xff, (3 - i));
            }

            if (oldLong == newLong) {
                return true;
            }
        }


        return false;
    }

    // the host part of the address (bits outside the mask) must not be all zeros
    boolean isiptrue(String newIP, String newMask) {
        long oldLong = 0;
        long newLong = 0;
        SnmpIpAddress addIP = new SnmpIpAddress(newIP);
        SnmpIpAddress mask = new SnmpIpAddress(newMask);
        byte[] aynum = addIP.toBytes();
        byte[] aymask = mask.toBytes();
        for (int i = 0; i < aynum.length; i++) {
            int x = aymask[i];
            x = ~x;

            newLong += (long)( (aynum[i] & 0xff) & (x & 0xff)) *
                    (long)java.lang.Math.pow(0xff, (3 - i));
        }

        if (newLong == 0) {
            return false;
        }
        return true;
    }

    boolean isEmptyIP(String newIP) {
        SnmpIpAddress addIP = new SnmpIpAddress(newIP);
        byte[] aynum = addIP.toBytes();
        for (int i = 0; i < aynum.length; i++) {
            if (aynum[i] != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * A reply means a host already answers on that address, and Add and Submit then reject it. The
     * calling thread waits for the Ping result.
     */
    boolean isPingOk(String ip) {
        Ping ping = new Ping();
        return ping.ping(ip);
    }

    /**
     * Locks every button, Refresh included, and re-queries; QueryAdapter unlocks them according to
     * the answer.
     */
    void refreshBtn_actionPerformed(ActionEvent e) {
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
     * Re-queries without changing the cursor or disabling Refresh, for callers outside this panel.
     */
    public void refresh() {
        clearScreen();
        setQueryOIDs();
        query.queryValues();
    }


    /**
     * Two-step handler driven by the button text: the first press changes 'Add' to 'Apply' and
     * opens the address, DHCP and interface type controls, and the second press validates and
     * sends the creation set. clearScreen sets the text back to 'Add'.
     */
    void addBtn_actionPerformed(ActionEvent e) {
        if (addBtn.getText().trim().equals("Add")) {
            addBtn.setText("Apply");
            ipAddressField.setEditable(true);
            netMaskField.setEditable(true);
            dhcpCkb.setEnabled(true);
            ifTypeCbx.setEnabled(true);
            ifTypeCbx.setSelectedIndex(0);
            // The Mgmt Port keeps the first interface type, sent as 1, and the user cannot change
            // it.
            if (portCmb.getSelectedItem().equals("Mgmt Port")) {
                System.out.println("portCmb.getSelectedItem()");
                ifTypeCbx.setEnabled(false);
            }
        } else {
            String[] oids = null;
            SnmpVar[] values = null;
            int index = portCmb.getSelectedIndex() + 1;

            String newIP = ipAddressField.getText();
            String newNetMask = netMaskField.getText();
            boolean iszero = false;
            // Selected index plus one: 'net(uplink)' sends 1 and 'slave(downlink)' sends 2.
            int ifTypeIndex = ifTypeCbx.getSelectedIndex() + 1;
            // The checks apply only to a manual address, in this order: the address gets no ping
            // reply, the address is valid, the mask is valid, and the network differs from the
            // other GbE port. Any failure shows a message and returns before anything is queued.
            if (!dhcpCkb.isSelected()) {
                iszero = isEmptyIP(newIP);
                if (isPingOk(newIP)) {
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Verify",
                                        "Error:This IP have existed in the network! Please input another IP.",
                                        JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                if (!ipAddressField.isValidIpAddress()) {
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Verify",
                                        "Error: IP is wrong. Please check it and input \r\nanother value!",
                                        JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                if (!netMaskField.isValidNetMask()) {
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Verify",
                                        "Error: Netmask is wrong. Please check it and input \r\nanother value!",
                                        JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                if (issamenet(newIP, newNetMask)) {
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Verify",
                                        "Error:GbE1 and GbE2 is in the same network!",
                                        JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
            }

            // The request takes one of three shapes: with DHCP, the .20 column, the DHCP flag 1
            // and the interface type; with an all-zero address, only .20 and the interface type;
            // otherwise .20 plus address, mask and interface type.
            if (dhcpCkb.isSelected()) {
                oids = new String[] {
                        ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.20." + index,
                        ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.5." + index,
                        ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.6." + index
                };
                values = new SnmpVar[] {new SnmpInt(4), new SnmpInt(1),
                                       new SnmpInt(
                        ifTypeIndex)};

            } else if (iszero) {
                oids = new String[] {
                        ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.20." + index,
                        ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.6." + index
                };
                values = new SnmpVar[] {new SnmpInt(4), new SnmpInt(ifTypeIndex)};
            } else {
                oids = new String[] {
                        ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.20." + index,
                        ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.2." + index,
                        ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.3." + index,
                        ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.6." + index
                };
                values = new SnmpVar[] {
                        new SnmpInt(4),
                        new SnmpIpAddress(ipAddressField.getText()),
                        new SnmpIpAddress(netMaskField.getText()),
                        new SnmpInt(ifTypeIndex)
                };
            }
            // The group list is reset before adding, so leftovers from an earlier request that
            // failed or was never sent do not go out with this one.
            snmpUtil.resetGroupAttributes();
            snmpUtil.addGroupAttribute(oids, values);

            // IF-MIB ifAdminStatus for the port, set to 1 (up).
            String[] oids2 = {
                    ".1.3.6.1.2.1.2.2.1.7." + index};
            SnmpVar[] values2 = {new SnmpInt(1)};
            snmpUtil.addGroupAttribute(oids2, values2);

            // The two GbE ports (1 and 2) also get bridge entries under group 384 + port, for
            // example group 386 for port 2, while the Mgmt Port (3) is skipped.
            // delBtn_actionPerformed, isInVlan and isInAcl use the same group number.
            if (index != 3) {
                String group = (384 + index) + "";
                String[] oids3 = {
                        ".1.3.6.1.2.1.17.1.4.1.2." + group,
                        ".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1." + group
                };
                SnmpVar[] values3 = {new SnmpInt(index), new SnmpInt(4)};
                snmpUtil.addGroupAttribute(oids3, values3);

                String[] oids4 = {
                        ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + group
                };
                SnmpVar[] values4 = {new SnmpInt(1)};
                snmpUtil.addGroupAttribute(oids4, values4);
            }
            setBusyCursor();
            try {
                // actionType is set before setValues so that setResult sees ADD_ACTION; on success
                // that branch only re-queries.
                actionType = ADD_ACTION;
                snmpUtil.setValues("IPConfiguration");
            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }

    /**
     * True if the given bridge port number appears in a stored static VLAN of this device and
     * cascade port, either as a forbidden port or as an egress port of a VLAN other than index 1.
     * The match uses Integer equality, so the stored port entries must be Integers to be found.
     * Any exception returns false, which lets the delete go on.
     */
    private boolean isInVlan(int index) {
        try {
            java.util.Set portIndexSet = new HashSet();
            Properties prop = new Properties();
            prop.setProperty("deviceName", currentManagedObject);
            prop.setProperty("amaCascadPort", AMA1021SDChassis.currentPagePort+"");
            Vector amaVlanVec = userStorageAPI.getObjects("CCAMAStaticVlan", prop);
            if(amaVlanVec != null){
                for(int i=0; i< amaVlanVec.size(); i++){
                    CCAMAStaticVlan amaStaticVlan = (CCAMAStaticVlan)amaVlanVec.elementAt(i);
                    Vector forbidden = amaStaticVlan.forbiddenPorts();
                    for(int j=0; j < forbidden.size();j++){
                        portIndexSet.add(forbidden.elementAt(j));
                    }
                    if(amaStaticVlan.getVlanIndex() != 1){
                        Vector egress = amaStaticVlan.egressPorts();
                        for(int y=0; y < egress.size();y++){
                            portIndexSet.add(egress.elementAt(y));
                        }
                    }
                }
            }
            if(portIndexSet.contains(new Integer(index))){
                return true;
            }else{
                return false;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

    }
    /**
     * True if the store holds at least one ACL for this device and cascade port with bridgeId
     * equal to the given group; an error or an empty result returns false.
     */
    private boolean isInAcl(int port) {
        try {
            Properties prop = new Properties();
            prop.setProperty("name", currentManagedObject);
            prop.setProperty("amaCascadPort",AMA1021SDChassis.currentPagePort+"");
            prop.setProperty("bridgeId", port +"");
            Vector amaAclVec = userStorageAPI.getObjects("CCAMAACL", prop);
            if(amaAclVec != null && amaAclVec.size() > 0){
                return true;
            }
            return false;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes the selected port after confirmation, refusing while its bridge port group is used
     * by a stored VLAN or ACL; for example, port 1 checks group 385. The set writes 2 and 6 to the
     * two bridge columns that Add filled with the port number and 4, and 6 to the port's .20
     * column; setResult re-queries on success.
     */
    void delBtn_actionPerformed(ActionEvent e) {

        int index = portCmb.getSelectedIndex() + 1;
        int group = 384 + index;
        String[] oids = null;
        SnmpVar[] values = null;

        try {
            // A null parent makes JOptionPane place the dialog over its default frame rather than
            // this panel's window.
            int i = JOptionPane.showConfirmDialog(null,
                                                  "Are you sure to delete Port " +
                                                  index + " ?",
                                                  "IP Configuration",
                                                  JOptionPane.YES_NO_OPTION,
                                                  JOptionPane.QUESTION_MESSAGE);
            if (i != JOptionPane.YES_OPTION) {
                return;
            }
            setBusyCursor();

            // check whether the port is in vlan table
            if(isInVlan(group)){
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Pre-Configuration Check", "GbE" +index +
                                    " is configured in VLAN table,please remove it first from the table.",
                                    JOptionPane.WARNING_MESSAGE);
                setNormalCursor();
                return;
            }

            if(isInAcl(group)){
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Pre-Configuration Check", "GbE" +index +
                                    " is configured in ACL table,please remove it first from the table.",
                                    JOptionPane.WARNING_MESSAGE);
                setNormalCursor();
                return;
            }

            oids = new String[] {
                    ".1.3.6.1.2.1.17.1.4.1.2." + group,
                    ".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1." + group
            };
            values = new SnmpVar[] {new SnmpInt(2), new SnmpInt(6)};
            snmpUtil.resetGroupAttributes();
            snmpUtil.addGroupAttribute(oids, values);

            oids = new String[] {
                    ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.20." + index
            };
            values = new SnmpVar[] {new SnmpInt(6)};
            snmpUtil.addGroupAttribute(oids, values);
            actionType = DEL_ACTION;
            snmpUtil.setValues("IPConfiguration");
        } catch (Exception ex) {
            ex.printStackTrace();
            setNormalCursor();
        }
    }

    /**
     * Queues a set for each editable value that differs from the last query and returns how many
     * OIDs it queued, so 0 means nothing changed. The address itself is not compared here, since
     * submitBtn handles it. It needs a completed query, because the oldIpConfigParas entries are
     * null before one, and it needs inputVerify to have run, because parseInt here is unguarded.
     * Example: only the priority changed from 0 to 3, so it queues .15 = 3 and returns 1.
     */
    public int setChangedValue() {
        int index = portCmb.getSelectedIndex() + 1;
        Vector oidvec = new Vector();
        Vector valuevec = new Vector();
        String oldMask = oldIpConfigParas[1];
        String mask = netMaskField.getText();
        String oldOutputRateLimit = "";
        oldOutputRateLimit = oldIpConfigParas[3];
        String outputRateLimit = outputRateField.getText();
        String oldMgmtVlanID = "";
        oldMgmtVlanID = oldIpConfigParas[4];
        String mgmtVlanID = mgmtVlanIDField.getText();
        String oldVlanPriority = "";
        oldVlanPriority = oldIpConfigParas[5];
        String vlanPriority = priorityField.getText();

        if (!oldMask.equals(mask)) {
            oidvec.add(".1.3.6.1.4.1.3646.1300.8.1.4.2.1.3." + index);
            valuevec.add(new SnmpIpAddress(mask));

        }
        if (!oldOutputRateLimit.equals(outputRateLimit)) {
            oidvec.add(".1.3.6.1.4.1.3646.1300.8.1.4.2.1.10." + index);
            valuevec.add(new SnmpInt(Integer.parseInt(outputRateLimit)));
        }
        if (!oldMgmtVlanID.equals(mgmtVlanID)) {
            oidvec.add(".1.3.6.1.4.1.3646.1300.8.1.4.2.1.13." + index);
            valuevec.add(new SnmpInt(Integer.parseInt(mgmtVlanID)));
        }
        if (!oldVlanPriority.equals(vlanPriority)) {
            oidvec.add(".1.3.6.1.4.1.3646.1300.8.1.4.2.1.15." + index);
            valuevec.add(new SnmpInt(Integer.parseInt(vlanPriority)));
        }

        // Port Speed: 1 = auto, 2 = 100Mbit/s, 3 = 1000Mbit/s
        int newSpeed = 1;
        // The written speed strings use the same bits that QueryAdapter tests in the first
        // character: 0x80 auto, 0x20 100 Mbit/s, 0x10 1000 Mbit/s. With no box checked, the choice
        // counts as auto.
        String portspeed = "'80:00:00:00'";
        if (ps1000MbtCkb.isSelected()) {
            newSpeed = 3;
            portspeed = "'10:00:00:00'";
        } else if (ps100MbtCkb.isSelected()) {
            newSpeed = 2;
            portspeed = "'20:00:00:00'";
        }
        // A speed change queues two OIDs, the speed string and the value 1 for column .8, so it
        // adds 2 to the count. Example: stored speed 1 with 100 Mbit/s checked gives newSpeed 2
        // and queues '20:00:00:00' plus 1.
        if (newSpeed != speed) {
            oidvec.add(".1.3.6.1.4.1.3646.1300.8.1.4.2.1.4." + index); //port speed
            valuevec.add(new SnmpString(portspeed));

            oidvec.add(".1.3.6.1.4.1.3646.1300.8.1.4.2.1.8." + index); //port speed apply
            valuevec.add(new SnmpInt(1));
        }

        if (oidvec.size() == 0) {
            return 0;
        } else {
            // Appends to the group list that submitBtn_actionPerformed reset just before calling
            // this method.
            snmpUtil.addGroupAttribute(oidvec, valuevec);
            return oidvec.size();
        }
    }

    /**
     * Compares resolved InetAddress values rather than strings, so the same address written
     * differently counts as unchanged. Text that cannot be resolved throws UnknownHostException,
     * which submitBtn_actionPerformed catches by restoring the cursor.
     */
    public boolean isIpChanged() throws Exception {
        String newIP = ipAddressField.getText();
        InetAddress oldIP = InetAddress.getByName(oldIpConfigParas[0]);
        InetAddress nIP = InetAddress.getByName(newIP);
        InetAddress.getByName((String)po.getParameter("HOST"));
        if (oldIP.equals(nIP)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Checks in order and stops at the first failure with a message: address, mask, output rate
     * 1..300, management VLAN ID 0..4095, priority 0..7. Empty or non-numeric number fields are
     * rejected through NumberFormatException. Example: an output rate of 301 fails, and 300
     * passes.
     */
    boolean inputVerify() {
        int num = 0;
        if (!ipAddressField.isValidIpAddress()) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Verify",
                                "Error: IP is wrong. Please check it and input \r\nanother value!",
                                JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
        if (!netMaskField.isValidNetMask()) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Verify",
                                "Error: Netmask is wrong. Please check it and input \r\nanother value!",
                                JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
        try {
            num = Integer.parseInt(outputRateField.getText());
            if (num < 1 || num > 300) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Verify",
                                    "Error:The value of output rate is wrong.\r\nThe correct range is between 1 and 300. Please input another rate.",
                                    JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
        } catch (NumberFormatException ex) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Verify",
                                "Error:The value of output rate is wrong.\r\nPlease input another rate.",
                                JOptionPane.INFORMATION_MESSAGE);
            return false;
        }

        try {
            num = Integer.parseInt(mgmtVlanIDField.getText());
            if (num < 0 || num > 4095) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Verify",
                                    "Error:The value of Manage VLAN ID is wrong.\r\nThe correct range is between 0 and 4095. Please input another rate.",
                                    JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
        } catch (NumberFormatException ex) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Verify",
                                "Error:The value of management VLAN ID is wrong.\r\nPlease input another ID.",
                                JOptionPane.INFORMATION_MESSAGE);
            return false;
        }

        try {
            num = Integer.parseInt(priorityField.getText());
            if (num < 0 || num > 7) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Verify",
                                    "Error:The value of VLAN priority is wrong.\r\nThe correct range is between 0 and 7. Please input another priority.",
                                    JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
        } catch (NumberFormatException ex) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Verify",
                                "Error:The value of VLAN priority is wrong. Please input another priority.",
                                JOptionPane.INFORMATION_MESSAGE);
            return false;
        }

        return true;
    }

    /**
     * Sends changes for an existing port. Order: check the field ranges; reset the group list; for
     * a manual address, require a non-zero host part and a network distinct from the other GbE
     * port, and if the address changed, require that it gets no ping reply; queue the changed
     * values; queue mask and address if the address changed, or stop with 'No any Change!' when
     * nothing differs. With DHCP selected and no change, nothing is sent and no message is shown.
     */
    void submitBtn_actionPerformed(ActionEvent e) {
        if (!inputVerify()) {
            return;
        }

        try {
            int index = portCmb.getSelectedIndex() + 1;
            // Reset first, because setResult reads this flag later and a true left over from an
            // earlier submit would trigger the address-change follow-up.
            isIpChanged = false;

            snmpUtil.resetGroupAttributes();

            String newIP = ipAddressField.getText();
            String newNetMask = netMaskField.getText();
            if (!dhcpCkb.isSelected()) {
                if (!isiptrue(newIP, newNetMask)) {
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Verify",
                                        "Error:IP or Netmask is wrong,please check it and input \r\nanother IP or Netmask!",
                                        JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                if (issamenet(newIP, newNetMask)) {
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Verify",
                                        "Error:GbE1 and GbE2 is in the same network!",
                                        JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                isIpChanged = isIpChanged();
                if (isIpChanged && isPingOk(newIP)) {
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Verify",
                                        "Error:This IP have existed in the network! Please input another IP.",
                                        JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
            }

            int num = setChangedValue();
            if (!dhcpCkb.isSelected()) {
                if (isIpChanged) {
                    String[] oids2 = {
                            ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.3." + index,
                            ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.2." + index};
                    SnmpVar[] values2 = {
                            new SnmpIpAddress(netMaskField.getText()),
                            new SnmpIpAddress(ipAddressField.getText())};
                    snmpUtil.addGroupAttribute(oids2, values2);
                    setBusyCursor();
                    refreshBtn.setEnabled(false);
                    addBtn.setEnabled(false);
                    delBtn.setEnabled(false);
                    commitBtn.setEnabled(false);
                    submitBtn.setEnabled(false);
                } else {
                    if (num == 0) {
                        SNMPUtil.showStatus(UIUtil.getWindow(this),
                                            "Information", "No any Change!", "",
                                            JOptionPane.WARNING_MESSAGE);
                        return;
                    }
                }
            }

            // A new address on the admin port also renames the managed object, so it must not
            // already belong to a node in the topology database.
            if ( (isIpChanged) && isAdminPort()) {
                String oldName = ClientAPIUtil.getTopoAPI().getNodeNameByIP(
                        newIP);
                if (oldName != null) {
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Verify",
                                        "Error:This IP address have existed in the database.",
                                        JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
            }

            // UPDATE_ACTION lets setResult run the address-change follow-up when isIpChanged is
            // set.
            if (isIpChanged || num != 0) {
                setBusyCursor();
                actionType = UPDATE_ACTION;
                snmpUtil.setValues("IPConfiguration");
            }
        } catch (Exception ex) {
            // Any exception, such as an unresolvable address or old values not yet read, only
            // restores the cursor; no message is shown, and the queued attributes remain until the
            // next reset.
            setNormalCursor();
        }
    }

    void commitBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        commit();
        setNormalCursor();
    }

    /**
     * Runs CommitDialog with the shared po and returns the status it reports; the busy cursor
     * covers the whole commit.
     */
    public boolean commit() {
        setBusyCursor();
        CommitDialog dlg = new CommitDialog(this, applet);
        dlg.setParameterObject(po);
        boolean status = dlg.commit();
        setNormalCursor();
        return status;
    }

    /**
     * The address and mask fields stay locked while DHCP is checked and reopen when it is cleared;
     * events that arrive while the box is disabled are ignored.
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
     * Enter on the focused, enabled button runs the same handler as a click. The event argument is
     * passed as null, which is safe because the handlers never read it; the four handlers below
     * follow the same pattern.
     */
    public void refreshBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus() &&
            refreshBtn.isEnabled()) {
            refreshBtn_actionPerformed(null);
        }
    }

    public void addBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.hasFocus() &&
            addBtn.isEnabled()) {
            addBtn_actionPerformed(null);
        }
    }

    public void delBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && delBtn.hasFocus() &&
            delBtn.isEnabled()) {
            delBtn_actionPerformed(null);
        }
    }

    public void submitBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && submitBtn.hasFocus() &&
            submitBtn.isEnabled()) {
            submitBtn_actionPerformed(null);
        }
    }

    public void commitBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.hasFocus() &&
            commitBtn.isEnabled()) {
            commitBtn_actionPerformed(null);
        }
    }

    /**
     * The three speed boxes behave like a radio group: checking one clears the other two.
     * Unchecking the current one leaves none checked, which setChangedValue treats as auto.
     */
    public void psAutoCkb_actionPerformed(ActionEvent e) {
        ps100MbtCkb.setSelected(false);
        ps1000MbtCkb.setSelected(false);
    }

    public void ps100MbtCkb_actionPerformed(ActionEvent e) {
        ps1000MbtCkb.setSelected(false);
        psAutoCkb.setSelected(false);
    }

    public void ps1000MbtCkb_actionPerformed(ActionEvent e) {
        ps100MbtCkb.setSelected(false);
        psAutoCkb.setSelected(false);
    }


    /**
     * Per-octet helper for the four mask fields: it selects the text on focus or on a double
     * click, moves to the next octet on '.', and on a mouse press fills in a default classful mask
     * from the first address octet. order is the octet position 0..3 assigned in
     * setupDefaultValue.
     */
    static class NetMaskAddressField_NetMaskAddressField_conn
            extends MouseAdapter
            implements FocusListener, Serializable, KeyListener {
        private JTextField textField;
        private boolean isSelectAll;
        private int order;
        private final EthernetConfigrationScreen screen;

        public NetMaskAddressField_NetMaskAddressField_conn(
                EthernetConfigrationScreen screen, JTextField jtf, int i) {
            this.screen = screen;
            textField = null;
            isSelectAll = true;
            order = 0;
            textField = jtf;
            order = i;
        }

        public void focusLost(FocusEvent e) {
        }

        public void focusGained(FocusEvent e) {
            textField.selectAll();
        }

        // fills in a default class A/B/C net mask from the first IP octet
        public void mousePressed(MouseEvent e) {
            int ipEnd = 0;

            try {
                ipEnd = Integer.parseInt(textField.getText());
            } catch (Exception ex) {
                ipEnd = 0;
            }
            // An empty or non-numeric first address octet throws NumberFormatException here. First
            // octets 1..126, 128..191 and 192..223 give one, two or three leading 255 octets, but
            // only when the press is on the first mask octet and that octet is 0 or not numeric.
            // Example: address 172.16.x.x fills 255.255 into the first two mask octets, while 127
            // or 224 and above fill nothing.
            int oneByte = Integer.parseInt( ( (JTextField)screen.ipAddressFieldVec.elementAt(
                    0)).
                                           getText());
            if (oneByte <= 126 && oneByte > 0) {
                if (order == 0 && ipEnd == 0) {
                    ( (JTextField)screen.netMaskFieldVec.elementAt(0)).setText(
                            "255");
                }
            } else
            if (oneByte <= 191 && oneByte >= 128) {
                if (order == 0 && ipEnd == 0) {
                    ( (JTextField)screen.netMaskFieldVec.elementAt(0)).setText(
                            "255");
                    ( (JTextField)screen.netMaskFieldVec.elementAt(1)).setText(
                            "255");
                }
            } else
            if (oneByte <= 223 && oneByte >= 192) {
                if (order == 0 && ipEnd == 0) {
                    ( (JTextField)screen.netMaskFieldVec.elementAt(0)).setText(
                            "255");
                    ( (JTextField)screen.netMaskFieldVec.elementAt(1)).setText(
                            "255");
                    ( (JTextField)screen.netMaskFieldVec.elementAt(2)).setText(
                            "255");
                }
            }
        }

        public void mouseClicked(MouseEvent e) {
            if (e.getClickCount() >= 2) {
                textField.selectAll();
            }
        }

        public void mouseExited(MouseEvent event) {
        }

        @Override
        public void keyPressed(KeyEvent e) {

        }

        @Override
        public void keyReleased(KeyEvent e) {
            // Typing '.' on the main keyboard or the keypad jumps to the next octet, except from
            // the last one (order 3).
            if (e.getKeyCode() == KeyEvent.VK_DECIMAL ||
                e.getKeyCode() == KeyEvent.VK_PERIOD) {
                if ( ( (JTextField)screen.netMaskFieldVec.elementAt(order)).hasFocus() &&
                    order != 3) {
                    ( (JTextField)screen.netMaskFieldVec.elementAt(order + 1)).
                            requestFocus();
                }
            }
        }

        @Override
        public void keyTyped(KeyEvent e) {

        }
    }


    /**
     * Gives the four address fields the same per-octet focus, selection and '.' navigation as the
     * mask helper, without any mask filling.
     */
    static class IPAddressField_IPAddressField_conn
            extends MouseAdapter
            implements FocusListener, Serializable, KeyListener {
        private JTextField textField;
        private boolean isSelectAll;
        private int order;
        private final EthernetConfigrationScreen screen;

        public IPAddressField_IPAddressField_conn(
                EthernetConfigrationScreen screen, JTextField jtf, int i) {
            this.screen = screen;
            textField = null;
            isSelectAll = true;
            order = 0;
            textField = jtf;
            order = i;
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

        public void mouseExited(MouseEvent event) {
        }

        @Override
        public void keyPressed(KeyEvent e) {

        }

        @Override
        public void keyReleased(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_DECIMAL ||
                e.getKeyCode() == KeyEvent.VK_PERIOD) {
                if ( ( (JTextField)screen.ipAddressFieldVec.elementAt(order)).hasFocus() &&
                    order != 3) {
                    ( (JTextField)screen.ipAddressFieldVec.elementAt(order + 1)).
                            requestFocus();
                }
            }
        }

        @Override
        public void keyTyped(KeyEvent e) {

        }
    }


    /**
     * Receives the answer to the query started by setQueryOIDs and fills the screen. As an inner
     * class it updates the enclosing screen's fields and oldIpConfigParas directly.
     */
    class QueryAdapter extends AskeyQueryAdapter {
        EthernetConfigrationScreen adaptee = null;

        public QueryAdapter(EthernetConfigrationScreen adaptee) {
            this.adaptee = adaptee;
        }

        /**
         * rtObject is indexed by the OID order in setQueryOIDs. A null array means the query
         * failed, and the error code picks the handling in the else branch.
         */
        public void setQueryResultSet(SnmpVar[] rtObject, int executer) {

            if (rtObject != null) {
                String portspeed = null;
                ipAddressField.setText(rtObject[0].toString());
                // Each read value is saved next to its field so that Submit can tell which ones
                // the user changed.
                oldIpConfigParas[0] = rtObject[0].toString();
                netMaskField.setText(rtObject[1].toString());
                oldIpConfigParas[1] = rtObject[1].toString();
                portspeed = rtObject[2].toString();

                // The speed flags are bits of the first character: 0x80 auto, 0x20 100 Mbit/s,
                // 0x10 1000 Mbit/s, and each division by a power of two turns a set bit into 1.
                // Example: first character 0x20 checks only 100 Mbit/s and sets speed to 2. If
                // several bits are set, every matching box is checked and the last test decides
                // speed, so 1000 beats 100, which beats auto.
                char[] cs = portspeed.toCharArray();
                char cr = cs[0];

                if ( ( (cr & 0x80) / (2 * 2 * 2 * 2 * 2 * 2 * 2)) == 1) {
                    psAutoCkb.setSelected(true);
                    speed = 1;
                }
                if ( ( (cr & 0x20) / (2 * 2 * 2 * 2 * 2)) == 1) {
                    ps100MbtCkb.setSelected(true);
                    speed = 2;
                }
                if ( ( (cr & 0x10) / (2 * 2 * 2 * 2)) == 1) {
                    ps1000MbtCkb.setSelected(true);
                    speed = 3;
                }

                // A DHCP column value of 1 (the value Add writes when DHCP is chosen) makes the
                // address and mask read-only and checks the DHCP box.
                if (rtObject[3].toString().equals("1")) {
                    ipAddressField.setEditable(false);
                    netMaskField.setEditable(false);
                    dhcpCkb.setSelected(true);
                } else {
                    ipAddressField.setEditable(true);
                    netMaskField.setEditable(true);
                    dhcpCkb.setSelected(false);
                }
                // The top three bits of column 7's first character become a three-character string
                // kept in oldIpConfigParas[2]; for example, 0xA0 gives "101".
                cs = rtObject[5].toString().toCharArray();
                cr = cs[0];

                String routeVlanStr = null;
                if ( ( (cr & 0x80) / (2 * 2 * 2 * 2 * 2 * 2 * 2)) == 1) {
                    routeVlanStr = "1";
                } else {
                    routeVlanStr = "0";
                }

                if ( ( (cr & 0x40) / (2 * 2 * 2 * 2 * 2 * 2)) == 1) {
                    routeVlanStr += "1";
                } else {
                    routeVlanStr += "0";
                }
                if ( ( (cr & 0x20) / (2 * 2 * 2 * 2 * 2)) == 1) {
                    routeVlanStr += "1";
                } else {
                    routeVlanStr += "0";
                }
                oldIpConfigParas[2] = routeVlanStr;
                // The raw interface type value indexes MibParams.gsvEtherIftype, and the resulting
                // label is selected if ifTypeCbx contains it; the box is disabled at this point,
                // so its listener ignores the change.
                ifTypeCbx.setSelectedItem(MibParams.gsvEtherIftype[Integer.parseInt(rtObject[
                        4].toString())]);

                // Column 15, IF-MIB ifSpeed in bits per second, is shown in Mbit/s with integer
                // division; for example, 1000000000 gives 1000.
                int brandwidth = Integer.parseInt(rtObject[15].toString());
                brandwidthField.setText(brandwidth/1000000+"");

                // The configured duplex value is shifted to 0..2, falling back to 0 when out of
                // range, and the label is read at index + 1. Example: 2 gives index 1 and label
                // [2], and 9 falls back to label [1].
                int index = Integer.parseInt(rtObject[6].toString()) - 1;
                if (index < 0 || index > 2) {
                    index = 0;
                }
                duplexModeField.setText(MibParams.gsvEtherConfigDuplex[index +
                        1]);

                // The actual duplex uses the same shift but falls back to index 2, which gives
                // label [3].
                index = Integer.parseInt(rtObject[7].toString()) - 1;
                if (index < 0 || index > 2) {
                    index = 2;
                }
                actualDuplexModeField.setText(MibParams.
                                              gsvEtherConfigActualDuplexMode[
                        index + 1]);

                outputRateField.setText(rtObject[8].toString());
                oldIpConfigParas[3] = rtObject[8].toString();

                trfClassPrfID = ((SnmpInt)rtObject[9]).intValue();

                mgmtVlanIDField.setText(rtObject[11].toString());
                oldIpConfigParas[4] = rtObject[11].toString();
                priorityField.setText(rtObject[12].toString());
                oldIpConfigParas[5] = rtObject[12].toString();

                mgmtVlanIDField.setEditable(true);
                ps1000MbtCkb.setEnabled(true);
                ps100MbtCkb.setEnabled(true);
                psAutoCkb.setEnabled(true);
                priorityField.setEditable(true);
                outputRateField.setEditable(true);
                vlanParameterBtn.setEnabled(true);
                // Delete is offered only for ports other than the admin port.
                if (!isAdminPort()) {
                    delBtn.setEnabled(true);
                }
                submitBtn.setEnabled(true);
                commitBtn.setEnabled(true);
                refreshBtn.setEnabled(true);
                setNormalCursor();
                // Address fields follow the DHCP flag read above; the admin-port block below can
                // still lock them.
                ipAddressField.setEditable(!dhcpCkb.isSelected());
                netMaskField.setEditable(!dhcpCkb.isSelected());
                outputRateField.setEditable(true);
                priorityField.setEditable(true);
                mgmtVlanIDField.setEditable(true);
                ps1000MbtCkb.setEnabled(true);
                ps100MbtCkb.setEnabled(true);
                psAutoCkb.setEnabled(true);

                // the port used to reach the device is read-only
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

                // Index 2 is the Mgmt Port: its output rate and speed are shown but stay locked.
                if (portCmb.getSelectedIndex() == 2) {
                    outputRateField.setEditable(false);
                    ps1000MbtCkb.setEnabled(false);
                    ps100MbtCkb.setEnabled(false);
                    psAutoCkb.setEnabled(false);
                }
                if (neType == 5){

                }
            } else {
                setNormalCursor();
                // With error code 2, only Add (its text reset to 'Add') and Refresh are enabled,
                // so the port can be set up through Add.
                if (query.getErrorCode() == 2) {
                    addBtn.setText("Add");
                    if (portCmb.getSelectedIndex() != 2) {
                        addBtn.setEnabled(true);
                    }
                    addBtn.setEnabled(true);
                    refreshBtn.setEnabled(true);
                    return;
                } else if (query.getErrorCode() == 22) {
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                                        "QUERY Result",
                                        "Time out. Maybe device is unreachable. if not, please try it again.",
                                        JOptionPane.ERROR_MESSAGE);
                    refreshBtn.setEnabled(true);
                    return;
                }
                // Any other failure shows the query's error text, and the buttons stay as
                // clearScreen and the caller left them, with Refresh disabled if the caller turned
                // it off.
                SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                                    query.getErrorString());
            }
        }
    }
}
