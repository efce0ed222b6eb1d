/*
 * Swing panel that reads and writes the IP settings of one Ethernet port of a managed device over
 * SNMP. The editable settings are address, mask, DHCP flag, interface type, output rate limit,
 * management VLAN ID and priority; speed, duplex and bandwidth are read-only. Choosing a port
 * stores PortIndex in the shared ParameterObject, clears the form and runs an AskeyDataQuery.
 * QueryAdapter writes the answer into the fields and into oldIpConfigParas. Add, Delete and Submit
 * fill an SNMPUtil set group and record actionType; setResult reports the outcome, handles an
 * address change on the port the client connects to, and re-queries. customInit needs a
 * ParameterObject first, since it reads the managed object name, device type and port index from
 * it.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitScreen;
import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.beans.text.IpAddressField;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.nms.util.Ping;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.ama1011.chassis.AMA1011Chassis;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.client.common.util.AskeyDataQuery;
import com.evderel.ems.ipdslam.client.common.util.AskeyQueryAdapter;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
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
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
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
 * Acts as its own listener: ConfigResultListener delivers SNMP set results to setResult,
 * PropertyChangeListener reacts to a Boolean flag in propertyChange, and ParameterChangeListener
 * is registered on the ParameterObject through setParameterObject.
 */
public class EthernetConfigrationScreen extends JPanel implements CustomInterface,
    ConfigResultListener,ParameterChangeListener, PropertyChangeListener{
    /**
     * Starts as an empty ParameterObject, so setProperties works before setParameterObject
     * replaces it. destroy sets it to null, and customInit must not run after that, because it
     * reads from this object directly.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Set once the port names and the combo listener are installed, so repeated customInit calls
     * neither add items nor attach the listener again.
     */
    boolean initCB = false;
    private SNMPUtil snmpUtil = null;
    private AskeyDataQuery query = null;
    private boolean isDebug = false;
    private boolean registered = false;

    /**
     * Filled by setupDefaultValue with the octet text fields of the address component, left to
     * right; the list position is the order value the octet listeners use to move focus.
     */
    private Vector ipAddressFieldVec = new Vector();
    private Vector netMaskFieldVec = new Vector();
    /**
     * Snapshot of the values read by the last query, compared with the form to detect edits: 0
     * address, 1 mask, 2 three-character type bit string, 3 output rate, 4 management VLAN ID, 5
     * priority. The slots stay null until the first successful query.
     */
    private String oldIpConfigParas[] = new String[6];
    /**
     * Set by submit when the typed address differs from snapshot slot 0; setResult reads it after
     * the set succeeds to decide whether stored records must be renamed.
     */
    private boolean isIpChanged = false;
    private final static int ADD_ACTION = 1;
    private final static int DEL_ACTION = 2;
    private final static int UPDATE_ACTION = 3;
    /**
     * Tells setResult which request a result belongs to. Only UPDATE_ACTION triggers the
     * address-change handling; ADD_ACTION and DEL_ACTION just reload the port.
     */
    private int actionType = ADD_ACTION;

    private Applet applet = null;
    JFrame cfgFrame = null;
    private int trfClassPrfID = 0;
    UserStorageAPI userStorageAPI = null;

    private static String osname = System.getProperty("os.name");
    private static String PING_CMD = "ping ";
    private static Runtime rt = Runtime.getRuntime();
    private int num_try = 4;

    /**
     * Builds the panel without an applet, so getParameter falls back to the ParameterObject and
     * Utility.getParameter. Errors from jbInit are printed and leave a partly built panel.
     */
    public EthernetConfigrationScreen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
  }

  public EthernetConfigrationScreen(Applet applet) {
      // The applet is assigned before jbInit because jbInit ends in setupDefaultValue, which hands
      // the applet to SNMPUtil and AskeyDataQuery.
      this.applet = applet;
    try {
      jbInit();
    } catch (Exception e) {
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
IpAddressField ipAddressField = new IpAddressField();
JLabel jLabel3 = new JLabel();
IpAddressField netMaskField = new IpAddressField();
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
private String currentManagedObject ;
private int neType;
JLabel jLabel18 = new JLabel();
JTextField brandwidthField = new JTextField();

void jbInit() throws Exception {
    border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    border4 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    border5 = new TitledBorder(BorderFactory.createLineBorder(Color.lightGray,2),"Packet Type");
    titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(Color.lightGray,1),"Port Speed");
    border6 = BorderFactory.createLineBorder(Color.lightGray,2);
    border7 = BorderFactory.createLineBorder(Color.lightGray,2);
    border8 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    // The top level is a three-row grid: the port selector jPanel1 in row 0, the form jPanel2 in
    // row 1 (the only row that grows vertically), and the button bar jPanel5 in row 2.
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
    // Each button gets a key listener as well as an action listener. The key handlers run the
    // action on Enter only when the button has focus and is enabled.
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
    refreshBtn.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(KeyEvent e) {
            refreshBtn_keyPressed(e);
        }
    });
    refreshBtn.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            refreshBtn_actionPerformed(e);
        }
    });

    jLabel2.setText("IP Address: ");
    jLabel3.setText("Net Mask: ");
    // The DHCP box, the interface type and the speed boxes start disabled. The speed boxes are
    // never enabled anywhere here and only display the queried speed bits. DHCP and type are
    // enabled in Add mode.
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
    outputRateField.setText("");
    jPanel7.setBorder(titledBorder1);
    jPanel7.setLayout(gridBagLayout3);
    ps100MbtCkb.setEnabled(false);
    ps100MbtCkb.setText("");
    ps1000MbtCkb.setEnabled(false);
    ps1000MbtCkb.setText("");
    psAutoCkb.setEnabled(false);
    psAutoCkb.setText("");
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
    this.add(jPanel2, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel5, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    jPanel5.add(refreshBtn, null);
    jPanel5.add(addBtn, null);
    jPanel5.add(delBtn, null);
    jPanel5.add(submitBtn, null);
    jPanel5.add(commitBtn, null);
    jPanel3.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 8, 0, 0), 0, 0));
    jPanel3.add(ipAddressField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel3.add(jLabel3, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    jPanel3.add(netMaskField, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel3.add(dhcpCkb, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    // jPanel2 stacks the address row (jPanel10 wrapping jPanel3) above jPanel4. jPanel4 holds the
    // field grid jPanel9, the speed box jPanel7 and jPanel8 with the hidden setup button.
    jPanel2.add(jPanel4, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel8.add(vlanParameterBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 50, 10, 0), 0, 0));
    jPanel2.add(jPanel10, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    jPanel10.add(jPanel3, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    // jPanel9 is a two-column grid with labels in column 0 and fields in column 1. Its rows are 0
    // interface type, 1 duplex, 2 actual duplex, 3 output rate, 4 management VLAN, 5 priority, 6
    // bandwidth.
    jPanel9.add(outputRateField, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 0, 0));
    jPanel9.add(jLabel7, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 8, 0, 0), 0, 0));
    jPanel9.add(actualDuplexModeField, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 0, 0));
    jPanel9.add(jLabel6, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 8, 0, 0), 0, 0));
    jPanel9.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 8, 0, 0), 0, 0));
    jPanel9.add(ifTypeCbx, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 0, 0));
    jPanel9.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 8, 0, 0), 0, 0));
    jPanel9.add(mgmtVlanIDField, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 0, 0));
    jPanel9.add(jLabel16, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 8, 0, 0), 0, 0));
    jPanel9.add(duplexModeField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 0, 0));
    jPanel9.add(jLabel15, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 8, 0, 0), 0, 0));
    jPanel9.add(jLabel18, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 8, 0, 0), 0, 0));
    jPanel9.add(brandwidthField, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 0, 0));

    jPanel9.add(priorityField, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 0, 0));
    jPanel4.add(jPanel7, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 0, 0, 0), 0, 0));
    jPanel4.add(jPanel9, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(jPanel8, new GridBagConstraints(0, 7, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(psAutoCkb, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(jLabel11, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(ps100MbtCkb, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 0));
    jPanel7.add(jLabel13, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(ps1000MbtCkb, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 0));
    jPanel7.add(jLabel14, new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel1.add(portCmb, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 10, -2, -20), 10, 0));
    jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 12, -2, 0), 0, 0));
    this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 10, 0), 40, 3));
    // Has to stay last: setupDefaultValue collects the text fields inside the address components
    // and applies fonts to every child, so all components must already exist and be added.
    this.setupDefaultValue();
  }

  /**
   * Copies props into the current ParameterObject; the call is ignored once destroy has cleared
   * it.
   */
  public void setProperties(Properties props) {
      if(po!=null){
          po.setParameters(props);
      }
  }
  private void initializeParameters() {
      if (po != null) {
          po.addParameterChangeListener(this);
      }
  }
  public void destroy() {
      if (po != null) {
          po.removeParameterChangeListener(this);
          po = null;
      }
  }
  /**
   * Registers this panel as a parameter listener on the new object.
   */
  public void setParameterObject(ParameterObject po) {
      this.po = po;
      initializeParameters();
  }

  public void parameterChanged(ParameterObject arg0) {
  }

  /**
   * Refresh is not touched, so a caller can keep it usable while the four editing buttons are off,
   * as the path for the HOST port in QueryAdapter does.
   */
  public void setButtonState(boolean state)
  {
      this.addBtn.setEnabled(state);
      this.submitBtn.setEnabled(state);
      this.delBtn.setEnabled(state);
      this.commitBtn.setEnabled(state);
  }
    public void setBusyCursor()
    {
      this.setCursor(UIUtil.getBusyCursor());
    }
    public void setNormalCursor()
    {
      this.setCursor(UIUtil.getNormalCursor());
    }
    public void setScreenSize()
    {
        this.setMinimumSize(new Dimension(600, 0));
        this.setPreferredSize(new Dimension(720, 500));
    }

    /**
     * Walks the panel depth first and appends every JTextField in component order. A text field is
     * not searched further; any other JPanel is entered. For an IpAddressField this yields its
     * octet fields left to right, and that order becomes the index the key listeners use.
     */
    public void getIPAddressField(JPanel panel, Vector fieldVec)
    {
        for( int i = 0; i < panel.getComponentCount(); i++)
        {
            Component component = panel.getComponent(i);
            if( component instanceof JTextField)
                fieldVec.add((JTextField)component);
            else if( component instanceof JPanel)
                getIPAddressField((JPanel)component, fieldVec);
        }
    }

    public void setupDefaultValue()
    {
        // The SNMP helper and the query are created here, so every constructor path has them
        // before customInit or setDebug uses them.
        userStorageAPI = ClientAPIUtil.getUserStorageAPI();
        snmpUtil = new SNMPUtil(applet);
        query = new AskeyDataQuery(applet);
        vlanParameterBtn.setVisible(false);
        setScreenSize();

        UIUtil.setAllComponentFont(this);
        snmpUtil.setConfigResultListener(this);
        // Query answers arrive through QueryAdapter.setQueryResultSet; set results arrive through
        // setResult, registered just above.
        query.addQueryListener(new QueryAdapter(this));
        this.getIPAddressField(ipAddressField,ipAddressFieldVec);
        this.getIPAddressField(netMaskField,netMaskFieldVec);
        // Each octet field gets its own listener that knows its position, so typing a period can
        // move focus to the next octet.
        JTextField field;
        for(int i=0;i<ipAddressFieldVec.size();i++)
        {
            field = (JTextField)ipAddressFieldVec.get(i);
            IPAddressField_IPAddressField_conn connect = new IPAddressField_IPAddressField_conn(this,field,i);
            field.addMouseListener(connect);
            field.addFocusListener(connect);
            field.addKeyListener(connect);
        }
        for(int i=0;i<netMaskFieldVec.size();i++)
        {
            field = (JTextField)netMaskFieldVec.get(i);
            NetMaskAddressField_NetMaskAddressField_conn connect = new NetMaskAddressField_NetMaskAddressField_conn(this,field,i);
            field.addMouseListener(connect);
            field.addFocusListener(connect);
            field.addKeyListener(connect);
        }
        // Item order matters. Add writes the selected index plus one as the interface type, and
        // the query selects an item by matching text looked up in MibParams.gsvEtherIftype.
        ifTypeCbx.addItem("net(uplink)");
        ifTypeCbx.addItem("slave(downlink)");
        ifTypeCbx.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae)
            {
                // Events are ignored while the box is disabled. The programmatic selection changes
                // from clearScreen and from the query therefore leave the DHCP box and address
                // fields alone.
                if(!ifTypeCbx.isEnabled())
                    return;
                // The second type rules out DHCP and forces the address fields open; the first
                // type only lets the user choose DHCP.
                if(ifTypeCbx.getSelectedIndex() == 1)
                {
                    dhcpCkb.setSelected(false);
                    dhcpCkb.setEnabled(false);
                    ipAddressField.setEnabled(true);
                    ipAddressField.setEditable(true);
                    netMaskField.setEnabled(true);
                    netMaskField.setEditable(true);
                }
                else
                {
                    dhcpCkb.setSelected(false);
                    dhcpCkb.setEnabled(true);
                }
            }
        });

    }

    /**
     * The applet argument is not read; callers in this panel pass null. The managed object name
     * and device type are refreshed on every call.
     */
    public void customInit(Applet applet)
    {
        currentManagedObject =(String)po.getParameter("ManagedObjectName");
        // DEVICE_TYPE must parse as an integer. When nothing else supplies it, getParameter
        // returns "5", which also adds the third port entry.
        neType=Integer.parseInt(this.getParameter("DEVICE_TYPE"));
        if(!initCB)
        {
            // Items are added before the listener is attached, so filling the empty combo starts
            // no queries. The combo index plus one is the port number in every OID: GbE 1 is 1,
            // GbE 2 is 2, Mgmt Port is 3.
            portCmb.addItem("GbE 1");
            portCmb.addItem("GbE 2");
            if(neType==5)
                portCmb.addItem("Mgmt Port");
            portCmb.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        // Selecting a port stores its number in PortIndex, clears the form and
                        // disables all five buttons. QueryAdapter enables them again when the
                        // answer arrives.
                        setBusyCursor();
                        po.setParameter("PortIndex",portCmb.getSelectedIndex()+1 + "");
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
        snmpUtil.setParameterObject( po );
        query.setParameterObject(po);

  {
          // Restores the stored port, or port 1 when PortIndex is absent; for example "2" selects
          // GbE 2. setSelectedIndex fires the combo's action listener, and that listener is what
          // starts the query for the port.
          int index = 1;
          if (po.getParameter("PortIndex") != null) {
              index = Integer.parseInt((String) po.getParameter("PortIndex"));
          }
          portCmb.setSelectedIndex(index - 1);
  }


  }

  /**
   * Passes the flag to the query and keeps it for the commit dialog.
   */
  public void setDebug(boolean debug) {
      query.setDebug(debug);
     this.isDebug = debug;
  }

  /**
   * Lookup order: the ParameterObject first, then the applet's parameters when an applet is set,
   * otherwise Utility.getParameter. Built-in defaults are used only when that gives null.
   */
  public String getParameter(String key)
  {
      String param=null;
      if(po!=null)
      {
          if(po.getParameter(key)!=null)
              return (String)po.getParameter(key);
      }
      if(applet!=null)
          param=applet.getParameter(key);
      else
          param=(String)Utility.getParameter(key);
      // Defaults exist only for the nine keys below; for example an unset PORT gives "161" and an
      // unset DEVICE_TYPE gives "5". Any other missing key returns null.
      if(param==null)
      {
          if(key.equals("HOST"))
          param="localhost";
          if(key.equals("MS_HOST"))
          param="localhost";
          if(key.equals("MS_MODE"))
              param = "3";
          if (key.equals("PORT"))
              param="161";
          if(key.equals("MS_PORT"))
              param="9001";
          if(key.equals("CLIENT_CLASS_NAME"))
              param="com.adventnet.management.transport.TcpClientTransportImpl";
          if(key.equals("CLIENT_SERVER"))
              param="TCP";
          if(key.equals("URLPREFIX"))
              param="./projects/MiniDslamChassis/xml";
          if(key.equals("DEVICE_TYPE"))
              param=String.valueOf(5);

      }
      return param;
  }

    /**
     * Stand-alone start: the panel is built without an applet, PortIndex is preset to "2", and
     * SNMPUtil.initForTest receives the panel before it is shown in a frame.
     */
    public static void main(String[] args)
    {
        EthernetConfigrationScreen dialog = new EthernetConfigrationScreen();
        dialog.setDebug(true);
        Properties prop = new Properties();
        prop.setProperty("PortIndex","2");
        dialog.setProperties(prop);
        SNMPUtil.initForTest(dialog);
        JFrame frame=new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(dialog,BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
    }

    public void clearScreen()
    {
        ipAddressField.setEditable(false);
        netMaskField.setEditable(false);
        ifTypeCbx.setEnabled(false);
        addBtn.setText("Add");

        ipAddressField.setText("0.0.0.0");
        netMaskField.setText("0.0.0.0");
        // Index -1 leaves nothing selected. The type listener ignores this event because the box
        // was disabled a few lines above.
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
     * QueryAdapter indexes the answer by position in this list. Entries 0 to 13 are columns 2 to
     * 15 of the port row, entry 14 is column 20, and entry 15 comes from the standard interfaces
     * table. For GbE 2 the first OID ends in .4.2.1.2.2. Reordering the list shifts every
     * result_var index in QueryAdapter.
     */
    public void setQueryOIDs()
    {
        int index = portCmb.getSelectedIndex()+1;
      query.resetOIDs();
      String[] oid={".1.3.6.1.4.1.3646.1300.8.1.4.2.1.2."+ index
              ,".1.3.6.1.4.1.3646.1300.8.1.4.2.1.3."+ index
              ,".1.3.6.1.4.1.3646.1300.8.1.4.2.1.4."+ index
              ,".1.3.6.1.4.1.3646.1300.8.1.4.2.1.5."+ index
              ,".1.3.6.1.4.1.3646.1300.8.1.4.2.1.6."+ index
              ,".1.3.6.1.4.1.3646.1300.8.1.4.2.1.7."+ index
              ,".1.3.6.1.4.1.3646.1300.8.1.4.2.1.8."+ index
              ,".1.3.6.1.4.1.3646.1300.8.1.4.2.1.9." + index
              ,".1.3.6.1.4.1.3646.1300.8.1.4.2.1.10."+ index
              ,".1.3.6.1.4.1.3646.1300.8.1.4.2.1.11."+ index
              ,".1.3.6.1.4.1.3646.1300.8.1.4.2.1.12."+ index
              ,".1.3.6.1.4.1.3646.1300.8.1.4.2.1.13."+ index
              ,".1.3.6.1.4.1.3646.1300.8.1.4.2.1.14."+ index
              ,".1.3.6.1.4.1.3646.1300.8.1.4.2.1.15."+index
              ,".1.3.6.1.4.1.3646.1300.8.1.4.2.1.20."+index
              ,".1.3.6.1.2.1.2.2.1.5."+index
      };
      query.addOIDList(oid,1);
    }

    /**
     * Writes each query answer into the form and the snapshot, then decides which buttons to
     * enable; on failure it reacts by error code.
     */
    class QueryAdapter extends AskeyQueryAdapter
    {
        EthernetConfigrationScreen adaptee = null;
        public QueryAdapter(EthernetConfigrationScreen adaptee){
            this.adaptee = adaptee;
        }

        /**
         * A null array means the query failed, and the query's error code picks the reaction;
         * otherwise the positions follow the OID order of setQueryOIDs.
         */
        public void setQueryResultSet(SnmpVar result_var[], int result_length){
            if( result_var != null)
            {
                int Mask = 0;
                // Snapshot slots 0 and 1 keep the address and mask as read. isIpChanged,
                // isAdminPort and the storage renaming all compare against them.
                ipAddressField.setText(result_var[0].toString());
                oldIpConfigParas[0] = result_var[0].toString();
                netMaskField.setText(result_var[1].toString());
                oldIpConfigParas[1] = result_var[1].toString();
                // Speed is a bit field in the first character of the returned string. Each mask
                // picks one bit, and (c & m)/m is 1 exactly when that bit is set. Example: a first
                // character of value 160 has bits 128 and 32 set, so Auto and 100 Mb/s are ticked
                // and 1000 Mb/s is not. Boxes are only ever ticked here, so clearScreen must
                // untick them first.
                String speedStr = result_var[2].toString();
                char[] speedArray = speedStr.toCharArray();

                Mask = 128;
                if( (speedArray[0] & Mask)/Mask == 1)
                    psAutoCkb.setSelected(true);
                Mask = 64;
                if( (speedArray[0] & Mask)/Mask == 1)
                {
                }
                Mask = 32;
                if( (speedArray[0] & Mask)/Mask == 1)
                    ps100MbtCkb.setSelected(true);
                Mask = 16;
                if( (speedArray[0] & Mask)/Mask == 1)
                    ps1000MbtCkb.setSelected(true);
                // The string "1" in position 3 marks DHCP as in use and locks the address fields;
                // the closing block below applies the same rule again.
                if( result_var[3].toString().equals("1") )
                {
                    ipAddressField.setEditable(false);
                    netMaskField.setEditable(false);
                    dhcpCkb.setSelected(true);
                }
                else
                {
                    ipAddressField.setEditable(true);
                    netMaskField.setEditable(true);
                    dhcpCkb.setSelected(false);
                }
                // Bits 128, 64 and 32 of position 5 become a three-character string in that order.
                // For example, a first character of value 192 gives "110". The string is stored in
                // snapshot slot 2.
                String type;
                char arrtype[]=result_var[5].toString().toCharArray();
                Mask = 128;
                if((arrtype[0] & Mask)/Mask == 1)
                    type = "1";
                else
                    type = "0";
                Mask = 64;
                if((arrtype[0] & Mask)/Mask == 1)
                    type +="1";
                else
                    type +="0";
                Mask = 32;
                if((arrtype[0] & Mask)/Mask == 1)
                    type +="1";
                else
                    type +="0";
                oldIpConfigParas[2] = type;
                // Position 4 indexes MibParams.gsvEtherIftype. The combo is then selected by
                // matching that text, so an item appears selected only when the array entry equals
                // one of the two combo items.
                ifTypeCbx.setSelectedItem(MibParams.gsvEtherIftype[Integer.parseInt(result_var[4].toString())]);

                // display bandwidth
                int Bandwidth = Integer.parseInt(result_var[15].toString());
                // Integer division truncates: a reading of 1000000000 shows 1000, and 1500000
                // shows 1.
                int tempB = Bandwidth/1000000;

                brandwidthField.setText(tempB+"");
                // Device values 1 to 3 map to array entries 1 to 3. Any other value falls back to
                // entry 1 for the configured mode and, below, to entry 3 for the actual mode.
                // Example: a configured value of 7 gives index 0 and shows
                // gsvEtherConfigDuplex[1].
                int duplexIndex =Integer.parseInt(result_var[6].toString())-1;
                if(duplexIndex<0||duplexIndex>2)
                    duplexIndex=0;

                duplexModeField.setText(MibParams.gsvEtherConfigDuplex[duplexIndex+1]);
                duplexIndex = Integer.parseInt(result_var[7].toString())-1;
                if(duplexIndex<0||duplexIndex>2)
                    duplexIndex=2;

                actualDuplexModeField.setText(MibParams.gsvEtherConfigActualDuplexMode[duplexIndex+1]);
                // Rate, VLAN ID and priority go into snapshot slots 3 to 5 as the exact strings
                // shown. setChangedValue compares strings, so only an edit of the text counts as a
                // change.
                outputRateField.setText(result_var[8].toString());
                oldIpConfigParas[3] = result_var[8].toString();
                // Position 9 must arrive as an SnmpInt for this cast.
                trfClassPrfID = ((SnmpInt)(result_var[9])).intValue();
                mgmtVlanIDField.setText(result_var[11].toString());
                oldIpConfigParas[4] = result_var[11].toString();
                priorityField.setText(result_var[12].toString());
                oldIpConfigParas[5] = result_var[12].toString();

                mgmtVlanIDField.setEditable(true);
                priorityField.setEditable(true);
                outputRateField.setEditable(true);
                vlanParameterBtn.setEnabled(true);
                // Delete stays disabled for the port whose queried address matches HOST.
                if( !isAdminPort())
                    delBtn.setEnabled(true);
                submitBtn.setEnabled(true);
                commitBtn.setEnabled(true);
                refreshBtn.setEnabled(true);
                setNormalCursor();



                // The address fields stay locked while the DHCP flag is set. After every query the
                // other fields are editable, unless this is the admin port.
                ipAddressField.setEditable(!dhcpCkb.isSelected());
                netMaskField.setEditable(!dhcpCkb.isSelected());
                outputRateField.setEditable(true);
                priorityField.setEditable(true);
                mgmtVlanIDField.setEditable(true);
                // For the HOST port everything is locked and only Refresh stays enabled;
                // setButtonState(false) undoes the Submit and Commit enabling a few lines above.
                if(isAdminPort())
                {
                    ipAddressField.setEditable(false);
                    netMaskField.setEditable(false);

                    outputRateField.setEditable(false);

                    priorityField.setEditable(false);
                    mgmtVlanIDField.setEditable(false);
                    setButtonState(false);
                    refreshBtn.setEnabled(true);

                }
                if(neType == 5)
                {

                }
            }
            else
            {
                setNormalCursor();
                // Error code 2 relabels Add and enables it, except for the third combo entry, so
                // the port can be created from an empty form; Refresh is enabled as well. Code 22
                // is shown as a time-out with Refresh enabled. Any other code shows the query's
                // own error string.
                if( query.getErrorCode() == 2)
                {
                    addBtn.setText("Add");
                    if(portCmb.getSelectedIndex() != 2)
                        addBtn.setEnabled(true);
                    refreshBtn.setEnabled(true);
                }
                else if( query.getErrorCode() == 22)
                {
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                                    "QUERY Result",
                                    "Time out. Maybe device is unreachable. if not, please try it again.",
                                    0);
                    refreshBtn.setEnabled(true);
                }
                else{
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                                        query.getErrorString());
                }
            }
        }
    }

    public void setResult(ConfigResultEvent cre)
    {
        try {
            // A failed set shows either a time-out or the per-OID result, then stops with the form
            // as the user left it.
            Vector vector = snmpUtil.getConfigResult(cre);

            if( !snmpUtil.isConfigSuccess(vector)) {
                if( snmpUtil.isTimeOut(vector))
                    snmpUtil.showStatus(UIUtil.getWindow(this),
                                        "Configuration Result",
                                        "Time out. Maybe device is unreachable. if not, please try it again.",
                                        0);
                else
                    snmpUtil.showSingleConfigResult(UIUtil.getWindow(this),vector);
                setNormalCursor();
                return;
            }

            // For an update that changed the address of the HOST port, changeIPAddr and
            // modifyStorageTable run before the re-query, because both read the old address from
            // oldIpConfigParas[0], which the next query overwrites. isAdminPort also compares that
            // old address, so at this point it still identifies the port the client is connected
            // to.
            if( actionType == UPDATE_ACTION ) {
                if(!dhcpCkb.isSelected()&&isIpChanged)
                {
                    if(isAdminPort())
                    {
                        changeIPAddr();
                        modifyStorageTable();
                    }
                }
                // customInit re-reads ManagedObjectName and DEVICE_TYPE, which changeIPAddr may
                // have changed in po, and reselects the port; the explicit query below then
                // reloads the form.
                customInit(null);
                setBusyCursor();
                clearScreen();
                setQueryOIDs();
                query.queryValues();
            }else {
                // Add and Delete results just clear and reload the current port.
                setBusyCursor();
                clearScreen();
                setQueryOIDs();
                query.queryValues();
            }

        }catch( Exception e) {
            // Any failure while handling the result is reported, the cursor is restored and
            // Refresh is enabled so the screen can be read again.
            e.printStackTrace();
            setNormalCursor();
            refreshBtn.setEnabled(true);
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "Configuration Result",
                                "The configuration was set, but the screen could not be updated: " + e,
                                1);
        }
    }

    /**
     * The event's new value must be a Boolean: true reloads through customInit, false disables the
     * four editing buttons.
     */
    public void propertyChange(PropertyChangeEvent pce)
    {

        boolean isAlive = ((Boolean)pce.getNewValue()).booleanValue();
        if(isAlive)
            customInit(null);
        else
            setButtonState(false);
    }
    /**
     * Renames the device in seven user-storage tables, from the old address to the one in the
     * field. Each table is handled in its own try block, so a failure in one is printed and the
     * rest still run. The ACL and PVC tables are matched on name and neName; the others on
     * deviceName.
     */
    void modifyStorageTable()
    {
        String oldName = oldIpConfigParas[0];
        String newName =this.ipAddressField.getText();

        modifyACLPVCTable(oldName,newName);
        modifyAMAIGMPSnoopingTable(oldName,newName);
        modifyAMAPVCTable(oldName,newName);
        modifyAMAStaticVlanTable(oldName,newName);
        modifyAMA1011SystemTrapTable(oldName,newName);
        modifyAMAVlanGvrpTable(oldName,newName);
        modifyAMAVlanPortsTable(oldName,newName);
    }

    /**
     * Objects are matched by deviceName. Each one is deleted under its current key, renamed, and
     * added again under the key read after renaming, so the delete must come before setDeviceName.
     * An empty result renames nothing.
     */
    void modifyAMAVlanPortsTable(String oldName,String newName)
    {
        try {
            Properties props = new Properties();
            props.setProperty("deviceName", oldName);
            Vector vec = userStorageAPI.getObjects("CCAMAVlanPorts",
                    props);
            Enumeration enums = vec.elements();
            AMAVlanPorts vlanports;
            while (enums.hasMoreElements()) {
                vlanports = (AMAVlanPorts) enums.nextElement();
                userStorageAPI.deleteObject(vlanports,
                                            vlanports.getKey());
                vlanports.setDeviceName(newName);
                userStorageAPI.addObject(vlanports,
                                         vlanports.getKey());

            }
        }catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Same delete, rename and add sequence for AMAVlanGvrp objects matched by deviceName.
     */
    void modifyAMAVlanGvrpTable(String oldName,String newName)
    {
        try {
            Properties props = new Properties();
            props.setProperty("deviceName", oldName);
            Vector vec = userStorageAPI.getObjects("CCAMAVlanGvrp",
                    props);
            AMAVlanGvrp vlanGvrps;
            Enumeration enums = vec.elements();
            while (enums.hasMoreElements()) {
                vlanGvrps = (AMAVlanGvrp) enums.nextElement();
                userStorageAPI.deleteObject(vlanGvrps,
                                            vlanGvrps.getKey());
                vlanGvrps.setDeviceName(newName);
                userStorageAPI.addObject(vlanGvrps,
                                         vlanGvrps.getKey());

            }
        }catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }


    /**
     * Same delete, rename and add sequence for AMASystemTrap objects matched by deviceName.
     */
    void modifyAMA1011SystemTrapTable(String oldName,String newName)
    {
        try {
            Properties props = new Properties();
            props.setProperty("deviceName", oldName);
            Vector vec = userStorageAPI.getObjects("CCAMASystemTrap",
                    props);
            AMASystemTrap systemTraps;
            Enumeration enums = vec.elements();
            while (enums.hasMoreElements()) {
                systemTraps = (AMASystemTrap) enums.nextElement();
                userStorageAPI.deleteObject(systemTraps,
                                            systemTraps.getKey());
                systemTraps.setDeviceName(newName);
                userStorageAPI.addObject(systemTraps,
                                         systemTraps.getKey());

            }
        }catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * Same delete, rename and add sequence for AMAStaticVlan objects matched by deviceName.
     */
    void modifyAMAStaticVlanTable(String oldName,String newName)
    {
        try {
            Properties props = new Properties();
            props.setProperty("deviceName", oldName);
            Vector vec = userStorageAPI.getObjects("CCAMAStaticVlan",
                    props);
            AMAStaticVlan staticVlans;
            Enumeration enums = vec.elements();
            while (enums.hasMoreElements()) {
                staticVlans = (AMAStaticVlan) enums.nextElement();
                userStorageAPI.deleteObject(staticVlans,
                                            staticVlans.getKey());
                staticVlans.setDeviceName(newName);
                userStorageAPI.addObject(staticVlans,
                                         staticVlans.getKey());

            }
        }catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * PVC objects are matched by neName and renamed through setNeName, with the same
     * delete-before-rename order.
     */
    void modifyAMAPVCTable(String oldName,String newName)
    {
        try {
            Properties props = new Properties();
            props.setProperty("neName", oldName);
            Vector vec = userStorageAPI.getObjects("CCAMAPVC", props);
            AMAPVC pvc;
            Enumeration enums = vec.elements();
            while (enums.hasMoreElements()) {
                pvc = (AMAPVC) enums.nextElement();
                userStorageAPI.deleteObject(pvc, pvc.getKey());
                pvc.setNeName(newName);
                userStorageAPI.addObject(pvc, pvc.getKey());
            }
        }catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * Same delete, rename and add sequence for AMAIGMPSnooping objects matched by deviceName.
     */
    void modifyAMAIGMPSnoopingTable(String oldName,String newName)
    {
        try {
            Properties props = new Properties();
            props.setProperty("deviceName", oldName);
            Vector vec = userStorageAPI.getObjects("CCAMAIGMPSnooping",
                    props);
            AMAIGMPSnooping igmpssc;
            Enumeration enums = vec.elements();
            while (enums.hasMoreElements()) {
                igmpssc = (AMAIGMPSnooping) enums.nextElement();
                userStorageAPI.deleteObject(igmpssc,
                                            igmpssc.getKey());
                igmpssc.setDeviceName(newName);
                userStorageAPI.addObject(igmpssc,
                                         igmpssc.getKey());

            }
        }catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * Works on the CCAMAACL table: objects are matched on name and renamed through setName,
     * deleting under the old key first.
     */
    void modifyACLPVCTable(String oldName,String newName)
    {
        try {
            Properties props = new Properties();
            props.setProperty("name", oldName);
            Vector vec = userStorageAPI.getObjects("CCAMAACL",
                                                   props);
            AMAACL acl;
            Enumeration enums = vec.elements();
            while (enums.hasMoreElements()) {
                acl = (AMAACL) enums.nextElement();
                userStorageAPI.deleteObject(acl,acl.getKey());

                acl.setName(newName);
                userStorageAPI.addObject(acl,acl.getKey());

            }
        }catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * Passes the old and new address and mask, with po, to ChangeMOIPAddr, then updates any
     * enclosing chassis. IPDSLAMChassis gets a new title and HOST; AMA1011Chassis gets this po and
     * HOST. Exceptions from ChangeMOIPAddr propagate to the handler in setResult.
     */
    void changeIPAddr() throws Exception
    {

        String oldIP = oldIpConfigParas[0];
        String oldMask = oldIpConfigParas[1];
        String newIP = ipAddressField.getText();
        ChangeMOIPAddr.changeIPAddr(oldIP,newIP,oldMask,netMaskField.getText(),this.po);
        if(getIPDSLAMChassis()!=null)
         {
           getIPDSLAMChassis().setTitle("IP DSLAM EMS ( Current Device: "+newIP+" )");
           getIPDSLAMChassis().props.setProperty("HOST",newIP);
         }
         if(getAMA1011Chassis()!=null)
         {
           getAMA1011Chassis().po=this.po;

           getAMA1011Chassis().props.setProperty("HOST",newIP);
         }


    }
     /**
      * Walks up the container chain from the direct parent and returns the first AMA1011Chassis,
      * or null when the top is reached without one.
      */
     public AMA1011Chassis getAMA1011Chassis() {
          Container parent = this.getParent();
          while (parent != null) {
              if (parent instanceof AMA1011Chassis) {
                  return (AMA1011Chassis) parent;
              }
              parent = parent.getParent();
          }
          return null;
      }

    /**
     * Same parent walk for IPDSLAMChassis; null when the panel is not inside one.
     */
    public IPDSLAMChassis   getIPDSLAMChassis() {
               Container parent = this.getParent();
               while (parent != null) {
                   if (parent instanceof IPDSLAMChassis) {
                       return (IPDSLAMChassis )parent;
                   }
                   parent = parent.getParent();
               }
               return null;
           }
    /**
     * Resolves both strings with InetAddress, so different spellings of one address compare equal.
     * It uses the address read by the last query, not the edited one. A name that cannot be
     * resolved gives false.
     */
    boolean isAdminPort()
    {
        try{
            return InetAddress.getByName(oldIpConfigParas[0]).equals(InetAddress.getByName((String)po.getParameter("HOST")));
        }
        catch(UnknownHostException e)
        {
            return false;
        }
    }

    /**
     * Compares the typed address and mask with the other GbE port, read live by SNMP: port 1 is
     * checked against row 2, and port 2 against row 1. The third port, and a failed read, give
     * false, so the caller's check passes.
     */
    boolean issamenet(String ipaddr, String netmask)
    {
        int index = portCmb.getSelectedIndex() + 1;
        if(index==1)
        {
            String[] oid={
            ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.2." + 2
            , ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.3." + 2
        };
        Object objs = snmpUtil.queryValues(oid,SNMPUtil.QUERY_TYPE_MULTI);
        if( objs == null)
            return false;
        SnmpVar resultVars[] = (SnmpVar[])objs;
        SnmpIpAddress ipaddrip = new SnmpIpAddress(ipaddr);
        byte[] ipbyte = ipaddrip.toBytes();
        SnmpIpAddress maskip = new SnmpIpAddress(netmask);
        byte[] maskbyte = maskip.toBytes();
        SnmpIpAddress serverip = (SnmpIpAddress)resultVars[0];
        byte[] serverbyte = serverip.toBytes();
        SnmpIpAddress servermaskip = (SnmpIpAddress)resultVars[1];
        byte[] servermaskbyte = servermaskip.toBytes();;
        long ipaddrlong=0,serveriplong=0;
        for(int i=0;i<ipbyte.length;i++)
        {
            ipaddrlong+=(ipbyte[i] & (long)(maskbyte[i]&0xff))*
            (long)Math.pow(255,ipbyte.length-1-i);
            serveriplong+=(serverbyte[i] & (long)(servermaskbyte[i]&0xff))*
            (long)Math.pow(255,ipbyte.length-1-i);
        }
        if(ipaddrlong==serveriplong)
            return true;
        else
            return false;
        }
        else if(index==2)
        {
            String[] oid={
            ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.2." + 1
            , ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.3." + 1

        };
        Object objs = snmpUtil.queryValues(oid,SNMPUtil.QUERY_TYPE_MULTI);
        if( objs == null)
            return false;
        // Same computation with the variable roles swapped; equality is symmetric, so the outcome
        // matches the port 1 branch.
        SnmpVar resultVars[] = (SnmpVar[])objs;
        SnmpIpAddress ipaddrip = new SnmpIpAddress(ipaddr);
        byte[] ipbyte = ipaddrip.toBytes();
        SnmpIpAddress maskip = new SnmpIpAddress(netmask);
        byte[] maskbyte = maskip.toBytes();
        SnmpIpAddress serverip = (SnmpIpAddress)resultVars[0];
        byte[] serverbyte = serverip.toBytes();
        SnmpIpAddress servermaskip = (SnmpIpAddress)resultVars[1];
        byte[] servermaskbyte = servermaskip.toBytes();;
        long ipaddrlong=0,serveriplong=0;
        for(int i=0;i<serverbyte.length;i++)
        {
            ipaddrlong+=(serverbyte[i] & (long)(servermaskbyte[i]&0xff))*
            (long)Math.pow(255,serverbyte.length-1-i);
            serveriplong+=(ipbyte[i] & (long)(maskbyte[i]&0xff))*
            (long)Math.pow(255,serverbyte.length-1-i);
        }
        if(ipaddrlong==serveriplong)
            return true;
        else
            return false;
        }

        return false;
    }
 // true when the host part of the address (outside the mask) is not all zero
 boolean isiptrue(String ipaddr, String netmask) {

     SnmpIpAddress ipaddrip = new SnmpIpAddress(ipaddr);

     byte[] ipbyte = ipaddrip.toBytes();

     SnmpIpAddress maskip = new SnmpIpAddress(netmask);

     byte[] maskbyte = maskip.toBytes();

     long ipaddrlong=0;

     for(int i=0;i<ipbyte.length;i++)
     {
         ipaddrlong+= (ipbyte[i] & (~maskbyte[i]&0xff) &0xff)* (long)Math.pow(255,ipbyte.length-1-i);
     }
     if(ipaddrlong==0)
         return false;
     else
         return true;
 }
boolean isEmptyIP(String iPAddress)
{
   SnmpIpAddress ipaddrip = new SnmpIpAddress(iPAddress);

   byte[] ipbyte = ipaddrip.toBytes();

   boolean isEmptyIP=true;
   for(int i=0;i<ipbyte.length;i++)
   {
       if(ipbyte[i]!=0)
       {
          isEmptyIP=false;
          break;
       }
   }
   return isEmptyIP;
}
    /**
     * Both callers treat a true result as the address already being in use on the network, and
     * refuse the request.
     */
    boolean isPingOk(String ipaddr)
    {
       new Ping();
       return Ping.ping(ipaddr);
   }

    /**
     * Disables all five buttons and shows the busy cursor; QueryAdapter enables the buttons again
     * when the answer arrives.
     */
    void refreshBtn_actionPerformed(ActionEvent e)
    {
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
     * Reloads the current port without touching the cursor or Refresh; only clearScreen disables
     * the editing buttons.
     */
    public void refresh()
    {
        clearScreen();
        setQueryOIDs();
        query.queryValues();
    }
    /**
     * Two-step action keyed on the button text. The first click opens the address, DHCP and type
     * controls and relabels the button Apply. The second validates and sends the create request.
     * clearScreen resets the label to Add.
     */
    void addBtn_actionPerformed(ActionEvent e)
    {
        if( addBtn.getText().trim().equals("Add") )
        {
            addBtn.setText("Apply");
            ipAddressField.setEditable( true );
            netMaskField.setEditable( true );
            dhcpCkb.setEnabled( true );
            ifTypeCbx.setEnabled( true );
            ifTypeCbx.setSelectedIndex(0);
        }
        else
        {
            String oid[] = null;
            SnmpVar oidvar[] = null;
            int index = portCmb.getSelectedIndex() + 1;
            String ipaddr = ipAddressField.getText();
            String netmask = netMaskField.getText();
            boolean isemptyip = false;
            int iftype = ifTypeCbx.getSelectedIndex() + 1;
            // A static address is refused when something answers a ping or the other GbE port is
            // on the same network. With DHCP none of these checks run, and isemptyip stays false.
            if( !dhcpCkb.isSelected() )
            {
                isemptyip = isEmptyIP(ipaddr);

                if( isPingOk(ipaddr) )
                {
                    SNMPUtil.showStatus(UIUtil.getWindow(this),
                                        "Input Verify",
                                        "Error:This IP have existed in the network! Please input another IP.", 1);
                    return;
                }

                if(issamenet(ipaddr, netmask))
                {
                    SNMPUtil.showStatus(UIUtil.getWindow(this),
                                        "Input Verify",
                                        "Error:GbE1 and GbE2 is in the same network!",
                                        1);
                    return;
                }
            }
            // Three request shapes. DHCP writes column 20, the DHCP flag 1 and the type. An
            // all-zero address writes column 20 and the type only. Otherwise column 20, address,
            // mask and type are written. Column 20 gets 4 in each case, and the type is the combo
            // index plus one.
            if(dhcpCkb.isSelected())
            {
                oid = new String[]{".1.3.6.1.4.1.3646.1300.8.1.4.2.1.20."+ index ,
                      ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.5."+ index ,
                      ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.6."+ index};
                oidvar = new SnmpVar[]{new SnmpInt(4),
                               new SnmpInt(1),
                               new SnmpInt(iftype)};
            }
            else if( isemptyip)
            {
                oid = new String[]{".1.3.6.1.4.1.3646.1300.8.1.4.2.1.20."+ index ,
                                  ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.6."+ index};

                oidvar = new SnmpVar[]{new SnmpInt(4),
                                   new SnmpInt(iftype)};
            }
            else
            {
                oid = new String[]{".1.3.6.1.4.1.3646.1300.8.1.4.2.1.20."+ index ,
                              ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.2."+ index,
                              ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.3."+ index,
                              ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.6."+ index};

                oidvar = new SnmpVar[]{new SnmpInt(4),
                                   new SnmpIpAddress(ipAddressField.getText()),
                                   new SnmpIpAddress(netMaskField.getText()),
                                   new SnmpInt(iftype)};
            }
            snmpUtil.resetGroupAttributes();
            snmpUtil.addGroupAttribute(oid,oidvar);

            // Every add also writes 1 to column 7 of the standard interfaces table row for this
            // port, in the same group.
            String oid2[] = new String[]{
			    ".1.3.6.1.2.1.2.2.1.7."+ index
	    };
	SnmpVar[] oidvar2 = new SnmpVar[]{ new SnmpInt(1)};
	    snmpUtil.addGroupAttribute(oid2,oidvar2);
System.out.println("portIndex:"+index);
	    if(index!=3)
	    {
       // For the two GbE ports, bridge-port rows are written at index 384 plus the port number,
       // for example 385 for GbE 1; the third port skips them. Delete uses the same index.
       String bridgePortTemp=(384+index)+"";
       String[] bridgePortPar =new String[]{".1.3.6.1.2.1.17.1.4.1.2."+bridgePortTemp,".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1."+bridgePortTemp};
       SnmpVar[] bridgePortVer=new SnmpVar[]{new SnmpInt(index),new SnmpInt(4)};
       snmpUtil.addGroupAttribute(bridgePortPar,bridgePortVer);
       String[] stpPortPar =new String[]{".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4."+bridgePortTemp};
       SnmpVar[] stpPortVer=new SnmpVar[]{new SnmpInt(1)};
       snmpUtil.addGroupAttribute(stpPortPar,stpPortVer);
	    }
	    setBusyCursor();
            try {
                // actionType is set before the set call, so setResult sees ADD when the result
                // arrives. A failed send only restores the cursor.
                actionType = ADD_ACTION;
                snmpUtil.setValues("IPConfiguration");

            }catch( Exception ee) {
                setNormalCursor();
            }
        }
    }
    /**
     * Collects the forbidden ports of every stored static VLAN of this managed object, and the
     * egress ports of every VLAN except index 1. It then checks whether the bridge-port index is
     * among them; a match needs the vectors to hold Integer elements. A null result or any
     * exception gives false.
     */
    private boolean isInVlan(int index)
{
    try{

        HashSet memberports=new HashSet();
        Properties prop = new Properties();
        prop.setProperty("deviceName",
                         currentManagedObject);
        Vector vlanOBJ= userStorageAPI.getObjects("CCAMAStaticVlan",
            prop);
        if(vlanOBJ==null)
            return false;
        else
        {
          for(int i=0;i<vlanOBJ.size();i++)
          {
             AMAStaticVlan vlanObj=(AMAStaticVlan)vlanOBJ.elementAt(i);

             Vector forbiddenports =vlanObj.forbiddenPorts();
             for(int j=0;j<forbiddenports.size();j++)
               if(!memberports.contains(forbiddenports.elementAt(j)))
                 memberports.add(forbiddenports.elementAt(j));
             if(vlanObj.getVlanIndex()!=1)
             {

                      Vector egressports =vlanObj.egressPorts();
                      for(int j=0;j<egressports.size();j++)
                        if(!memberports.contains(egressports.elementAt(j)))
                          memberports.add(egressports.elementAt(j));

             }
          }
        }

       if(memberports.contains(new Integer(index)))
           return true;
       else
           return false;
    }
    catch(Exception e)
    {
     e.printStackTrace();
     return false;
    }
}

/**
 * True when at least one stored ACL object has this managed object as name and the bridge-port
 * index as bridgeId. A null or empty result, or an exception, gives false.
 */
private boolean isInAcl(int index)
{
    try{
        Properties prop = new Properties();
        prop.setProperty("name",
                         currentManagedObject);
        prop.setProperty("bridgeId",String.valueOf(index));
       Vector aclOBJ= userStorageAPI.getObjects("CCAMAACL",
           prop);
       if(aclOBJ!=null&&aclOBJ.size()>0)
        return true;
       else
        return false;
    }
    catch(Exception e)
    {
     e.printStackTrace();
     return false;
    }
}
    void delBtn_actionPerformed(ActionEvent e)
    {
        int index = portCmb.getSelectedIndex() + 1;
        int newbridgePortIndex=(index+384);
        String oid[] = null;
        SnmpVar oidvar[] = null;

        try {
            // The confirmation dialog has no parent window; any answer other than Yes returns
            // without changes.
            if( JOptionPane.showConfirmDialog(null, "Are you sure to delete Port "+ index +" ?","IP Configuration",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE)!=JOptionPane.YES_OPTION)
                return;
            setBusyCursor();
            // Deletion is refused while the bridge-port index, port number plus 384, is still used
            // by a stored VLAN or ACL entry.
            if(isInVlan(newbridgePortIndex))
            {
               SNMPUtil.showStatus(UIUtil.getWindow(this),
                                   "Pre-Configuration Check",
                                   "GbE"+index+" is configured in VLAN table,please remove it first from the table.",
                                   2);
               setNormalCursor();
               return;
            }
            if(isInAcl(newbridgePortIndex))
            {
               SNMPUtil.showStatus(UIUtil.getWindow(this),
                                   "Pre-Configuration Check",
                                   "GbE"+index+" is configured in ACL table,please remove it first from the table.",
                                   2);
               setNormalCursor();
               return;
            }


            // Both bridge-port columns and column 20 of the port row go into one group, sent by a
            // single setValues call.
            oid = new String[]{".1.3.6.1.2.1.17.1.4.1.2."+newbridgePortIndex ,
                          ".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1."+ newbridgePortIndex};
            oidvar = new SnmpVar[]{new SnmpInt(2), new SnmpInt(6)};

            snmpUtil.resetGroupAttributes();
            snmpUtil.addGroupAttribute(oid,oidvar);

            oid = new String[]{".1.3.6.1.4.1.3646.1300.8.1.4.2.1.20."+ index};

            oidvar = new SnmpVar[]{new SnmpInt(6)};

            snmpUtil.addGroupAttribute(oid,oidvar);

            actionType = DEL_ACTION;
            snmpUtil.setValues("IPConfiguration");
        }catch( Exception ee) {
            ee.printStackTrace();
            setNormalCursor();
        }
    }

    /**
     * Adds to the pending SNMP group only the fields whose text differs from the snapshot: rate to
     * column 10, VLAN ID to 13 and priority to 14. It returns how many were added. Example: rate
     * edited from 100 to 200, with VLAN and priority unchanged, adds one OID and returns 1.
     * Callers must validate the fields first, since they are parsed here, and must reset the group
     * beforehand.
     */
    public int setChangedValue()
    {
        int portIndex = portCmb.getSelectedIndex()+1;
        String temp = "";

        Vector oidVec = new Vector();
        Vector varVec = new Vector();
        byte[] nullbyte = {0,0,0,0};
        if( !oldIpConfigParas[3].equals(outputRateField.getText()) )
        {
            oidVec.add( ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.10." + portIndex);
            varVec.add( new SnmpInt( Integer.parseInt(outputRateField.getText() ) ) );
        }

        if( !oldIpConfigParas[4].equals(mgmtVlanIDField.getText()) )
        {
            oidVec.add( ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.13." + portIndex);
            varVec.add( new SnmpInt( Integer.parseInt(mgmtVlanIDField.getText() ) ) );

        }
        if( !oldIpConfigParas[5].equals(priorityField.getText()) )
        {
            oidVec.add( ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.14." + portIndex);
            varVec.add( new SnmpInt( Integer.parseInt(priorityField.getText() ) ) );
        }
        if( oidVec.size() == 0)
            return 0;
        snmpUtil.addGroupAttribute(oidVec, varVec);
        return oidVec.size();

    }

    /**
     * Compares the typed address with the queried one after resolving both. A resolution failure
     * throws UnknownHostException, which reaches the catch in submit and only restores the cursor.
     */
    public boolean isIpChanged()  throws Exception
    {
        String address = ipAddressField.getText();
        InetAddress inetaddress1 = null;
        InetAddress inetaddress2 = null;
        InetAddress inetaddress3 = null;
        inetaddress1 = InetAddress.getByName(oldIpConfigParas[0]);
        inetaddress2 = InetAddress.getByName(address);
        inetaddress3 = InetAddress.getByName( (String)po.getParameter("HOST") );
        if( inetaddress1.equals(inetaddress2) )
            return false;
        return true;
    }
    /**
     * Checks, in order, output rate 0..300, management VLAN ID 0..4095 and priority 0..7. The
     * first failure, including an empty or non-numeric field, shows a message and returns false.
     * The variable rate holds each value in turn.
     */
    boolean inputVerify()
    {
        int rate = 0;
        try {
	    rate = Integer.parseInt(outputRateField.getText());
            if( rate < 0 || rate > 300) {
                SNMPUtil.showStatus(UIUtil.getWindow(this),
                                    "Input Verify",
                                    "Error:The value of output rate is wrong.\r\nThe correct range is between 0 and 300. Please input another rate.",
                                    1);
                return false;
            }
        }catch( NumberFormatException e) {
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "Input Verify",
                                "Error:The value of output rate is wrong.\r\nPlease input another rate.",
                                1);
            return false;
        }
        try{
            rate = Integer.parseInt(mgmtVlanIDField.getText());
            if( rate < 0 || rate > 4095) {
                SNMPUtil.showStatus( UIUtil.getWindow(this),
                                     "Input Verify",
                                     "Error:The value of Manage VLAN ID is wrong.\r\nThe correct range is between 0 and 4095. Please input another rate.",

                                     1);
            return false;
}
        }catch( NumberFormatException e) {
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "Input Verify",
                                "Error:The value of management VLAN ID is wrong.\r\nPlease input another ID.",
                                1);
            return false;
        }

        try{
            rate = Integer.parseInt(priorityField.getText());
            if( rate < 0 || rate > 7) {
		SNMPUtil.showStatus(UIUtil.getWindow(this),
                                    "Input Verify",
                                    "Error:The value of VLAN priority is wrong.\r\nThe correct range is between 0 and 7. Please input another priority.",
                                    1);
            return false;
            }
        }catch( NumberFormatException e) {
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "Input Verify",
                                "Error:The value of VLAN priority is wrong. Please input another priority.",
                                1);
            return false;
        }
        return true;
    }
    /**
     * Validates the three numeric fields. For a static address, the host bits must be non-zero,
     * the other GbE port must be on another network, and a changed address must not answer a ping.
     * The group is reset, then filled by setChangedValue and, for a changed address, by mask and
     * address. Example: an unchanged address with only priority edited sends one OID.
     */
    void submitBtn_actionPerformed(ActionEvent e)
    {
        if( !inputVerify() )
            return;
        try {
            int portIndex = portCmb.getSelectedIndex()+1;
            isIpChanged = false;
            String[] oid = null;
            SnmpVar[] oidvar = null;
            snmpUtil.resetGroupAttributes();
            int count = 0;
            String ipaddr = ipAddressField.getText();
            String netmask = netMaskField.getText();
            if(!dhcpCkb.isSelected())
            {
                if(!isiptrue(ipaddr,netmask))
                {
                    SNMPUtil.showStatus(UIUtil.getWindow(this),
                                        "Input Verify",
                                        "Error:IP or Netmask is wrong,please check it and input \r\nanother IP or Netmask!",
                                        1);
                return;
                }

                if(issamenet(ipaddr, netmask))
                {
                    SNMPUtil.showStatus(UIUtil.getWindow(this),
                                        "Input Verify",
                                        "Error:GbE1 and GbE2 is in the same network!",
                                        1);
                    return;
                }
                isIpChanged = isIpChanged();
                if( isIpChanged ){
                    if( isPingOk(ipaddr) )
                    {
                        SNMPUtil.showStatus(UIUtil.getWindow(this),
                                            "Input Verify",
                                            "Error:This IP have existed in the network! Please input another IP.",
                                            1);
                        return;
                    }
                }
            }
            count = setChangedValue();
            // With an unchanged static address and nothing else edited, the user is told there is
            // no change. With DHCP selected and nothing edited, the method ends without a message.
            if( !dhcpCkb.isSelected() )
            {
                if( isIpChanged )
                {
                    String[] oid1 = {".1.3.6.1.4.1.3646.1300.8.1.4.2.1.3."+ portIndex
                        , ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.2."+ portIndex

                    };
                    SnmpVar[] oidvar1 = {new SnmpIpAddress(netMaskField.getText())
                                , new SnmpIpAddress(ipAddressField.getText())};
                    snmpUtil.addGroupAttribute(oid1,oidvar1);
                    setBusyCursor();
                    refreshBtn.setEnabled(false);
                    addBtn.setEnabled(false);
                    delBtn.setEnabled(false);
                    commitBtn.setEnabled(false);
                    submitBtn.setEnabled(false);
                }
                else if( count == 0)
                {
                    SNMPUtil.showStatus(UIUtil.getWindow(this),
                                        "Information",
                                        "No any Change!",
                                        "",
                                        2);
                    return;
                }
            }
            // When the HOST port gets a new address, the topology must not already hold a node
            // with that address; a non-null name from getNodeNameByIP aborts the request.
            if( isIpChanged && isAdminPort())
            {
                String chassisName  = ClientAPIUtil.getTopoAPI().getNodeNameByIP(ipaddr);
                if( chassisName != null )
                {
                    SNMPUtil.showStatus(UIUtil.getWindow(this),
                                        "Input Verify",
                                        "Error:This IP address have existed in the database.",
                                        1);
                    return;
                }
            }
            // UPDATE_ACTION is set before sending so setResult runs the address-change steps. Any
            // exception in this method only restores the cursor.
            if( isIpChanged || count != 0) {
                setBusyCursor();
                actionType = UPDATE_ACTION;
                snmpUtil.setValues("IPConfiguration");
            }
        }catch( Exception ee) {
            setNormalCursor();
        }
  }

  /**
   * The busy cursor covers the call to CommitScreen.showCommitDialog, which receives this panel,
   * po and the debug flag.
   */
  void commitBtn_actionPerformed(ActionEvent e)
  {
    setBusyCursor();
    CommitScreen.showCommitDialog(this,null,po,isDebug);
    setNormalCursor();
  }

    /**
     * Selecting DHCP locks the address fields and clearing it unlocks them; clicks while the box
     * is disabled have no effect.
     */
    void dhcpCkb_actionPerformed(ActionEvent e)
    {
        if( dhcpCkb.isEnabled())
        {
            if(dhcpCkb.isSelected()) {
                ipAddressField.setEditable( false );
                netMaskField.setEditable( false );
            }
            else {
                ipAddressField.setEditable( true );
                netMaskField.setEditable( true );
            }
        }
    }

    /**
     * Enter on a focused, enabled button runs the same handler as a click. The handler receives a
     * null event, which none of the action methods read.
     */
    public void refreshBtn_keyPressed(KeyEvent event)
    {
        if( event.getKeyCode() == KeyEvent.VK_ENTER &&
            refreshBtn.hasFocus() &&
            refreshBtn.isEnabled())
            refreshBtn_actionPerformed(null);
    }

    public void addBtn_keyPressed(KeyEvent event)
    {
        if( event.getKeyCode() == KeyEvent.VK_ENTER &&
            addBtn.hasFocus() &&
            addBtn.isEnabled())
            addBtn_actionPerformed(null);
    }

    public void delBtn_keyPressed(KeyEvent event)
    {
        if( event.getKeyCode() == KeyEvent.VK_ENTER &&
            delBtn.hasFocus() &&
            delBtn.isEnabled())
            delBtn_actionPerformed(null);
    }

    public void submitBtn_keyPressed(KeyEvent event)
    {
        if( event.getKeyCode() == KeyEvent.VK_ENTER &&
            submitBtn.hasFocus() &&
            submitBtn.isEnabled())
            submitBtn_actionPerformed(null);
    }

    public void commitBtn_keyPressed(KeyEvent event)
    {
        if( event.getKeyCode() == KeyEvent.VK_ENTER &&
            commitBtn.hasFocus() &&
            commitBtn.isEnabled())
            commitBtn_actionPerformed(null);
    }


    /**
     * One instance per address octet field; order is the field's position in ipAddressFieldVec, 0
     * to 3.
     */
    static class IPAddressField_IPAddressField_conn extends MouseAdapter implements FocusListener, Serializable,KeyListener
    {
        private JTextField textField;
        private boolean isSelectAll;
        private int order;
        private final EthernetConfigrationScreen owner;

        public IPAddressField_IPAddressField_conn(EthernetConfigrationScreen ouser, JTextField component, int order)
        {
            owner = ouser;
            textField = null;
            isSelectAll = true;
            this.order = 0;
            textField = component;
            this.order = order;
        }

        public void focusLost(FocusEvent focusevent)
        {
        }

        /**
         * Focus, or a double click below, selects the whole octet so typing replaces it.
         */
        public void focusGained(FocusEvent focusevent)
        {
            textField.selectAll();
        }

        public void mousePressed(MouseEvent mouseevent)
        {
        }

        public void mouseClicked(MouseEvent e)
        {
            if( e.getClickCount() >= 2)
                textField.selectAll();
        }

        public void mouseExited(MouseEvent mouseevent)
        {
        }
public void keyPressed(KeyEvent e){}
  /**
   * A period or keypad decimal typed in a focused octet moves focus to the next octet. Order 3 is
   * the last octet, so the key does nothing there. This relies on ipAddressFieldVec holding the
   * octets in left-to-right order.
   */
  public void keyReleased(KeyEvent e) {
      if((e.getKeyCode() == KeyEvent.VK_DECIMAL || e.getKeyCode() == KeyEvent.VK_PERIOD)&&((JTextField)owner.ipAddressFieldVec.get(order)).hasFocus()&&order!=3)
          ((JTextField)owner.ipAddressFieldVec.get(order+1)).requestFocus();


  }

  public void keyTyped(KeyEvent e)
{
}
    }

    /**
     * Same focus and key handling for the mask octets, plus a default mask on mouse press.
     */
    static class NetMaskAddressField_NetMaskAddressField_conn extends MouseAdapter implements FocusListener, Serializable,KeyListener
    {
        private JTextField textField;
        private boolean isSelectAll;
        private int order;
        private final EthernetConfigrationScreen owner;

        public NetMaskAddressField_NetMaskAddressField_conn(EthernetConfigrationScreen ouser, JTextField component, int order)
        {
            owner = ouser;
            textField = null;
            isSelectAll = true;
            this.order = 0;
            textField = component;
            this.order = order;
        }

        public void focusLost(FocusEvent focusevent)
        {
        }

        public void focusGained(FocusEvent focusevent)
        {
            textField.selectAll();
        }

        public void mousePressed(MouseEvent mouseevent)
        {
            int firstNetMask;
            try
            {
                firstNetMask = Integer.parseInt(textField.getText());
            }
            catch(Exception e)
            {
                firstNetMask = 0;
            }
            int firstIP = Integer.parseInt(((JTextField)owner.ipAddressFieldVec.get(0)).getText());
            if(firstIP <= 126 && firstIP > 0)
            {
                if(order == 0 && firstNetMask == 0)
                    ((JTextField)owner.netMaskFieldVec.get(0)).setText("255");
            } else
            if(firstIP <= 191 && firstIP >= 128)
            {
                if(order == 0 && firstNetMask == 0)
                {
                    ((JTextField)owner.netMaskFieldVec.get(0)).setText("255");
                    ((JTextField)owner.netMaskFieldVec.get(1)).setText("255");
                }
            } else
            if(firstIP <= 223 && firstIP >= 192 && order == 0 && firstNetMask == 0)
            {
                ((JTextField)owner.netMaskFieldVec.get(0)).setText("255");
                ((JTextField)owner.netMaskFieldVec.get(1)).setText("255");
                ((JTextField)owner.netMaskFieldVec.get(2)).setText("255");
            }
        }

        public void mouseClicked(MouseEvent e)
        {
            if( e.getClickCount() >= 2)
                textField.selectAll();
        }

        public void mouseExited(MouseEvent mouseevent)
        {
        }
public void keyPressed(KeyEvent e){}
  /**
   * A period or keypad decimal in a focused mask octet moves focus to the next one, except from
   * the last octet, order 3.
   */
  public void keyReleased(KeyEvent e) {
      if((e.getKeyCode() == KeyEvent.VK_DECIMAL || e.getKeyCode() == KeyEvent.VK_PERIOD)&&((JTextField)owner.netMaskFieldVec.get(order)).hasFocus()&&order!=3)
          ((JTextField)owner.netMaskFieldVec.get(order+1)).requestFocus();


  }

  public void keyTyped(KeyEvent e)
{
}
    }

}
