/*
 * Shows and edits the IP interface settings of one port (GbE 1, GbE 2 and, for device type 5, Mgmt
 * Port) over SNMP. Choosing a port clears the form, builds a fixed list of sixteen OIDs in
 * setQueryOIDs and starts an asynchronous read. QueryAdapter fills the fields from that read and
 * keeps a baseline in oldIpConfigParas. Add, Delete and Submit each queue a group of SNMP sets in
 * snmpUtil, record actionType, and call setValues. setResult then receives the outcome. After a
 * successful update that moves the management address, it re-points the enclosing chassis and
 * renames the stored records that used the old address. It then re-reads the port.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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
 *
 * <p>Title: 配置粒度为Port的IP接口配置界面</p>
 */

public class EthernetConfigrationScreen extends JPanel implements CustomInterface,
    ConfigResultListener,ParameterChangeListener,PropertyChangeListener {
  /**
   * Source of PortIndex, HOST, ManagedObjectName and DEVICE_TYPE for this screen; customInit
   * passes it to snmpUtil and the query, setParameterObject replaces it and destroy sets it to
   * null.
   */
  private ParameterObject po = new ParameterObject();


  /**
   * Set once customInit has filled the port list and attached its listener, so repeat calls from
   * propertyChange and setResult add no duplicate items or listeners.
   */
  boolean initCB=false;
  /**
   * Sends the grouped SNMP sets; setupDefaultValue registers this screen as its result listener,
   * so every setValues call ends in setResult.
   */
  private SNMPUtil snmpUtil = null;
  /**
   * Runs the asynchronous read of the OIDs built by setQueryOIDs and reports back through
   * QueryAdapter.setQueryResultSet.
   */
  private AskeyDataQuery query = null;
  private boolean isDebug = false;
  private boolean registered = false;
  /**
   * Filled by getIPAddressField with the octet text fields of the address widget in component
   * order; an element's index is the octet position its listener uses to move focus.
   */
  private Vector ipAddressFieldVec = new Vector();
  /**
   * Same as ipAddressFieldVec but for the net mask widget; the mask listener also reads octet 0 of
   * the address vector to choose a default mask.
   */
  private Vector netMaskFieldVec = new Vector();
  /**
   * Baseline read from the device: [0] IP, [1] mask, [2] three interface-type bits as a string,
   * [3] output rate, [4] management VLAN ID, [5] priority. setChangedValue and isIpChanged compare
   * the form against it. modifyStorageTable uses [0] as the old device name.
   */
  private String oldIpConfigParas[] = new String[6];
  private boolean isIpChanged = false; //判断IP是否改变
  private static final int ADD_ACTION = 1;
  private static final int DEL_ACTION = 2;
  private static final int UPDATE_ACTION = 3;
  /**
   * Tells setResult which kind of set was sent last; it must be assigned before setValues, because
   * only UPDATE_ACTION can lead to the management address and stored records being changed.
   */
  private int actionType = 1;

  /**
   * Stays null with the no-argument constructor; getParameter then falls back to
   * Utility.getParameter, and SNMPUtil and the data query are built with null.
   */
  private Applet applet = null;
  JFrame cfgFrame = null;
  /**
   * Taken from the eleventh queried column (retVars[9]) each time a query succeeds.
   */
  private int trfClassPrfID = 0; //表示一个trf class profile索引

  /**
   * Fetched in setupDefaultValue; used for the VLAN and ACL checks before a delete and for
   * renaming stored records after an address change.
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
  /**
   * Read from ManagedObjectName in customInit; isInVlan and isInAcl use it as the device key of
   * the stored VLAN and ACL records.
   */
  private String currentManagedObject;
  /**
   * Parsed from DEVICE_TYPE in customInit; a value of 5 adds the Mgmt Port entry to the port list.
   */
  private int neType;
  JLabel jLabel18 = new JLabel();

  JTextField brandwidthField = new JTextField();

  /**
   * Used by main; the applet stays null, so all parameters come from the ParameterObject, Utility
   * or the defaults in getParameter.
   */
  public EthernetConfigrationScreen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The applet is stored before jbInit because jbInit ends in setupDefaultValue, which hands the
   * applet to SNMPUtil and the data query.
   */
  public EthernetConfigrationScreen(Applet applet) {
    this.applet = applet;

    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

  }

  //初始化界面
  void jbInit() throws Exception {

	// Builds a three-row layout: the port selector on row 0, the settings panel on row 1 and the
	// button bar on row 2. The settings panel holds the address row (jPanel10), the labelled
	// fields (jPanel9), the speed boxes (jPanel7) and the hidden VLAN button (jPanel8).
	border1 = new EtchedBorder(EtchedBorder.RAISED, 
			Color.white, new Color(148, 145, 140));
	border2 = new EtchedBorder(EtchedBorder.RAISED, 
			Color.white, new Color(148, 145, 140));
	border3 = new EtchedBorder(EtchedBorder.RAISED, 
			Color.white, new Color(148, 145, 140));
	border4 = new EtchedBorder(EtchedBorder.RAISED, 
			Color.white, new Color(148, 145, 140));

    border5 = new TitledBorder(BorderFactory.createLineBorder(Color.lightGray,
        2), "Packet Type");

    titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(Color.
        lightGray, 1), "Port Speed");
    border6 = BorderFactory.createLineBorder(Color.lightGray, 2);
    border7 = BorderFactory.createLineBorder(Color.lightGray, 2);
    border8 = new EtchedBorder(EtchedBorder.RAISED, 
    		Color.white, new Color(148, 145, 140));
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
    submitBtn.addActionListener(new ActionListener() {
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
    delBtn.addActionListener(new ActionListener() {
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
    addBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        addBtn_actionPerformed(e);
      }
    });
    refreshBtn.setMaximumSize(new Dimension(80, 25));
    refreshBtn.setMinimumSize(new Dimension(80, 25));
    refreshBtn.setPreferredSize(new Dimension(80, 25));
    refreshBtn.setText("Refresh");
    // Refresh is wired through the top-level adapter classes at the end of the file; the other
    // buttons use anonymous listeners that forward to the same kind of handlers.
    refreshBtn.addKeyListener(new EthernetConfigrationScreen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new EthernetConfigrationScreen_refreshBtn_actionAdapter(this));
    jLabel2.setText("IP Address: ");
    jLabel3.setText("Net Mask: ");
    // Starts disabled; only the Add button and the interface-type listener enable it, so DHCP can
    // be chosen only while adding a port.
    dhcpCkb.setEnabled(false);
    dhcpCkb.setText("Use DHCP");
    dhcpCkb.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dhcpCkb_actionPerformed(e);
      }
    });
    jLabel4.setText("Interface Type: ");
    // Kept disabled outside Add mode; the listener on this box returns early while it is disabled,
    // so setting its value in code does not change the DHCP state.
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
    // The three speed boxes are display only; QueryAdapter ticks them from the bits of the
    // port-control value.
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
    // Only the settings panel on row 1 takes vertical weight, so extra height goes to it and the
    // button bar keeps its size.
    this.add(jPanel2, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                                             , GridBagConstraints.CENTER,
                                             GridBagConstraints.BOTH,
                                             new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel5, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
                                             , GridBagConstraints.CENTER,
                                             GridBagConstraints.HORIZONTAL,
                                             new Insets(0, 0, 0, 0), 0, 0));
    jPanel5.add(refreshBtn, null);
    jPanel5.add(addBtn, null);
    jPanel5.add(delBtn, null);
    jPanel5.add(submitBtn, null);
    jPanel5.add(commitBtn, null);
    jPanel3.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 8, 0, 0), 0, 0));
    jPanel3.add(ipAddressField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.NONE,
        new Insets(0, 0, 0, 0), 0, 0));
    jPanel3.add(jLabel3, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 10, 0, 0), 0, 0));
    jPanel3.add(netMaskField, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.NONE,
        new Insets(0, 0, 0, 0), 0, 0));
    jPanel3.add(dhcpCkb, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.CENTER,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 10, 0, 0), 0, 0));
    jPanel2.add(jPanel4, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                                                , GridBagConstraints.CENTER,
                                                GridBagConstraints.BOTH,
                                                new Insets(0, 0, 0, 0), 0, 0));
    jPanel8.add(vlanParameterBtn, 
    		new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, 
    				GridBagConstraints.EAST, GridBagConstraints.NONE,
                                               new Insets(10, 50, 10, 0), 0, 0));
    jPanel2.add(jPanel10, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                                 , GridBagConstraints.CENTER,
                                                 GridBagConstraints.HORIZONTAL,
                                                 new Insets(0, 0, 0, 0), 0, 0));
    jPanel10.add(jPanel3, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 0, 0, 0), 0, 0));

    jPanel9.add(outputRateField, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(10, 100, 0, 0), 0, 0));
    jPanel9.add(jLabel7, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST
                                                , GridBagConstraints.NONE,
                                                new Insets(10, 8, 0, 0), 0, 0));
    jPanel9.add(actualDuplexModeField,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(10, 100, 0, 0), 0, 0));
    jPanel9.add(jLabel6, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST
                                                , GridBagConstraints.NONE,
                                                new Insets(10, 8, 0, 0), 0, 0));
    jPanel9.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST
                                                , GridBagConstraints.NONE,
                                                new Insets(10, 8, 0, 0), 0, 0));
    jPanel9.add(ifTypeCbx, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                                  , GridBagConstraints.WEST,
                                                  GridBagConstraints.HORIZONTAL,
                                                  new Insets(10, 100, 0, 0), 0, 0));
    jPanel9.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST
                                                , GridBagConstraints.NONE,
                                                new Insets(10, 8, 0, 0), 0, 0));

    jPanel9.add(mgmtVlanIDField, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(10, 100, 0, 0), 0, 0));
    jPanel9.add(jLabel16, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST
                                                , GridBagConstraints.NONE,
                                                new Insets(10, 8, 0, 0), 0, 0)); 
    jPanel9.add(duplexModeField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
        , GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL,
        new Insets(10, 100, 0, 0), 0, 0));
    jPanel9.add(jLabel15, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST
                                                , GridBagConstraints.NONE,
                                                new Insets(10, 8, 0, 0), 0, 0)); 

    jPanel9.add(jLabel18, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(10, 8, 0, 0), 0, 0));
    jPanel9.add(brandwidthField, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(10, 100, 0, 0), 0, 0));
    jPanel9.add(priorityField, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
        , GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
        new Insets(10, 100, 0, 0), 0, 0));
    jPanel4.add(jPanel7, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
                                                , GridBagConstraints.CENTER,
                                             GridBagConstraints.BOTH,
                                             new Insets(10, 0, 0, 0), 0, 0));
    jPanel4.add(jPanel9, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                                , GridBagConstraints.CENTER,
                                             GridBagConstraints.BOTH,
                                             new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(jPanel8, new GridBagConstraints(0, 7, 2, 1, 1.0, 0.0
                                                , GridBagConstraints.CENTER,
                                                GridBagConstraints.HORIZONTAL,
                                                new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(psAutoCkb, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.CENTER,
                                                  GridBagConstraints.NONE,
                                                  new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(jLabel11, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(ps100MbtCkb, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                                                    , GridBagConstraints.CENTER,
                                                    GridBagConstraints.NONE,
                                                    new Insets(0, 20, 0, 0), 0,
                                                    0));
    jPanel7.add(jLabel13, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(ps1000MbtCkb, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
                                                     , GridBagConstraints.CENTER,
                                                     GridBagConstraints.NONE,
                                                     new Insets(0, 20, 0, 0), 0,
                                                     0));
    jPanel7.add(jLabel14, new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 0, 0, 0), 0, 0));
    jPanel1.add(portCmb, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST
                                                , GridBagConstraints.NONE,
                                                new Insets(2, 10, -2, -20), 10,
                                                0));
    jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST
                                                , GridBagConstraints.NONE,
                                                new Insets(2, 12, -2, 0), 0, 0)
                                                );
    this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                             , GridBagConstraints.WEST,
                                             GridBagConstraints.NONE,
                                             new Insets(0, 0, 10, 0), 40, 3));

    // Runs last, so every component above exists when setupDefaultValue sets fonts and attaches
    // the octet and interface-type listeners.
    setupDefaultValue();
  }

  /**
   * Does nothing after destroy has cleared the ParameterObject.
   */
  public void setProperties(Properties props) {
    if (po != null)
      po.setParameters(props);
  }

  /**
   * Registers this screen for change notices from the ParameterObject given by setParameterObject.
   */
  private void initializeParameters() {
    if (po != null) {
      po.addParameterChangeListener(this);
    }
  }

  /**
   * After this, getParameter no longer sees the screen's own values and reads only from the
   * applet, Utility or its defaults.
   */
  public void destroy(){
    if(po != null){
        po.removeParameterChangeListener(this);
        po = null;
    }
  }

  public void setParameterObject(ParameterObject po) {

    this.po = po;
    initializeParameters();
  }

  public void parameterChanged(ParameterObject po) {

  }

  /**
   * Switches the four editing buttons together; Refresh is left out so the user can still re-read
   * the port when editing is blocked.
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
  
  /**
   * Fixes the minimum width at 600 and the preferred size at 720 by 500.
   */
  public void setScreenSize(){
	  this.setMinimumSize(new Dimension(600, 0));
	  this.setPreferredSize(new Dimension(720, 500));
  }

  /**
   * Walks the panel depth first and appends each JTextField found, going down into nested JPanels.
   * For an address widget with four octet fields this yields those fields in order as elements 0
   * to 3.
   */
  public void getIPAddressField(JPanel testPnl, Vector vec) {
	  
    int count = testPnl.getComponentCount();
    for (int i = 0; i < count; i++) {
      Component component = testPnl.getComponent(i);
      if (component instanceof JTextField) {
        vec.add((JTextField) component);
      } else if (component instanceof JPanel) {
        getIPAddressField((JPanel) component, vec);
      }
    }
  }

  /**
   * Called from jbInit, so it runs once per construction; it creates the SNMP helper and the
   * query, wires them back to this screen, and attaches per-octet and interface-type listeners.
   */
  public void setupDefaultValue() {
    userStorageAPI = ClientAPIUtil.getUserStorageAPI();
    snmpUtil = new SNMPUtil(applet);
    query = new AskeyDataQuery(applet);
    vlanParameterBtn.setVisible(false);

    int i = 0;
    int size = 0;
    
    setScreenSize();
    UIUtil.setAllComponentFont(this);
    
    snmpUtil.setConfigResultListener(this);

    query.addQueryListener(new QueryAdapter(this));

    // The address and mask widgets are passed as JPanels so that their inner octet fields can be
    // collected and given their own listeners.
    getIPAddressField(ipAddressField, ipAddressFieldVec);
    getIPAddressField(netMaskField, netMaskFieldVec);

    size = ipAddressFieldVec.size();

    for (i = 0; i < size; i++) {
      JTextField field = (JTextField) ipAddressFieldVec.get(i);

      // The loop index is the octet position, which keyReleased uses to move focus to the next
      // octet.
      IPAddressField_IPAddressField_conn conn0 = new
          IPAddressField_IPAddressField_conn(this, field, i);
      field.addMouseListener(conn0);
      field.addFocusListener(conn0);

      field.addKeyListener(conn0);
    }

    size = netMaskFieldVec.size();

    for (i = 0; i < size; i++) {
      JTextField field = (JTextField) netMaskFieldVec.get(i);

      NetMaskAddressField_NetMaskAddressField_conn conn1 = new
          NetMaskAddressField_NetMaskAddressField_conn(this, field, i);
      field.addMouseListener(conn1);
      field.addFocusListener(conn1);

      field.addKeyListener(conn1);
    }

    // Item order matters: addBtn sends the selected index plus one, so uplink is written as 1 and
    // downlink as 2.
    ifTypeCbx.addItem("net(uplink)");
    ifTypeCbx.addItem("slave(downlink)");
    ifTypeCbx.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Ignores events while the box is disabled, so clearScreen selecting -1 or QueryAdapter
        // selecting the device's type leaves the DHCP box untouched.
        if (!ifTypeCbx.isEnabled()) {
          return;
        }

        // A downlink interface cannot use DHCP, so DHCP is cleared and the address and mask become
        // editable; choosing uplink instead re-enables the DHCP box, also unticked.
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
   * Reads the managed object name and device type, fills the port list on the first call, hands
   * the ParameterObject to snmpUtil and the query, and selects the port stored in PortIndex.
   * setResult and propertyChange call it again to resynchronise.
   */
  public void customInit(Applet applet) {
	  currentManagedObject = (String)po.getParameter("ManagedObjectName");
	  neType = Integer.parseInt(getParameter("DEVICE_TYPE"));
    if(!initCB){
      portCmb.addItem("GbE 1");
      portCmb.addItem("GbE 2");

      if(neType == 5){
        portCmb.addItem("Mgmt Port");
      }
      // Each selection stores the port as a 1-based PortIndex (choosing "GbE 2" stores "2"). It
      // also blanks the form and disables every button, Refresh included, until QueryAdapter
      // re-enables them. Then it starts a fresh read.
      portCmb.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e) {
        setBusyCursor();
        po.setParameter("PortIndex",(portCmb.getSelectedIndex() + 1) + "");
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
      initCB=true;
    }
    // Done on every call, not only the first, so both helpers follow the ParameterObject that
    // setParameterObject may have replaced.
    snmpUtil.setParameterObject(po);
    query.setParameterObject(po);

    // PortIndex is 1-based while the list is 0-based: no PortIndex selects index 0 (GbE 1), and
    // "3" selects the Mgmt Port entry, which exists only when the device type is 5.
    int portIndex = 1;
    if (po.getParameter("PortIndex") != null) {
      portIndex = Integer.parseInt((String) po.getParameter("PortIndex"));
    }
    portCmb.setSelectedIndex(portIndex - 1);
  }

  /**
   * Relies on the query created in setupDefaultValue; the flag is also passed to the commit
   * dialog.
   */
  public void setDebug(boolean debug) {
    query.setDebug(debug);
    this.isDebug = debug;
  }

  /**
   * Looks up a value in three places in order: the ParameterObject, then the applet or, with no
   * applet, Utility. Only when all three give null is a built-in default used, and only for the
   * keys listed below; any other key yields null.
   */
  public String getParameter(String key) {
    if (po != null) {
      if (po.getParameter(key) != null) {
        return (String) po.getParameter(key);
      }
    }
    String value = null;

    if (applet != null) {
      value = applet.getParameter(key);
    }
    else {
      value = (String) Utility.getParameter(key);
    }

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

      // 161 is the standard SNMP agent port.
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

      // Defaulting DEVICE_TYPE to 5 means a screen without that parameter shows the Mgmt Port
      // entry in customInit.
      if (key.equals("DEVICE_TYPE")) {
        value = String.valueOf(5);
      }
    }
    return value;
  }

  /**
   * Stand-alone start: debug on, PortIndex 2, SNMPUtil test setup, then the panel is shown in a
   * frame that exits the program when closed.
   */
  public static void main(String[] args) {

    EthernetConfigrationScreen eth = new EthernetConfigrationScreen();
    eth.setDebug(true);
    Properties props = new Properties();
    props.setProperty("PortIndex", "2");
    eth.setProperties(props);

    SNMPUtil.initForTest(eth);
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(eth, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);
  }

  /**
   * Returns the form to its no-data state before each read: fields locked and blank, Add
   * relabelled, speed and DHCP boxes cleared, editing buttons off.
   */
  public void clearScreen() {
    ipAddressField.setEditable(false);
    netMaskField.setEditable(false);
    ifTypeCbx.setEnabled(false);

    addBtn.setText("Add");
    //清空文本框
    ipAddressField.setText("0.0.0.0");
    netMaskField.setText("0.0.0.0");
    // Index -1 leaves no type selected; the box is already disabled here, so its listener ignores
    // this change.
    ifTypeCbx.setSelectedIndex( -1);
    duplexModeField.setText("");
    actualDuplexModeField.setText("");
    outputRateField.setText("");
    mgmtVlanIDField.setText("");
    priorityField.setText("");
    brandwidthField.setText("");

    //设置部分文本框不可编辑
    brandwidthField.setEditable(false);
    outputRateField.setEditable(false);
    mgmtVlanIDField.setEditable(false);
    priorityField.setEditable(false);

    //设置DHCP
    dhcpCkb.setEnabled(false);
    dhcpCkb.setSelected(false);

    //设置PortSpeed为未选中
    ps1000MbtCkb.setSelected(false);
    ps100MbtCkb.setSelected(false);
    psAutoCkb.setSelected(false);

    vlanParameterBtn.setEnabled(false);

    //初始状态时
    setButtonState(false);
  }

  /**
   * Builds the read for the selected port: columns 2 to 15 and 20 of the IP configuration row plus
   * ifSpeed, each suffixed with the 1-based port, so GbE 2 ends in ".2". QueryAdapter reads the
   * results by position in this order, so new OIDs must be appended and existing ones left in
   * place.
   */
  public void setQueryOIDs() {

    int port = portCmb.getSelectedIndex() + 1;
    // Clears the previous port's list first, otherwise each refresh would add another sixteen OIDs
    // to the same query.
    query.resetOIDs();

    String[] qOIDs =
        new String[] {
        ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.2." + port,
        ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.3." + port,
        ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.4." + port,
        ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.5." + port,
        ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.6." + port,
        ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.7." + port,
        ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.8." + port,
        ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.9." + port,
        ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.10." + port,
        ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.11." + port,
        ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.12." + port,
        ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.13." + port,
        ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.14." + port,
        ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.15." + port,
        ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.20." + port //以上是原IP配置
        , ".1.3.6.1.2.1.2.2.1.5." + port //ifSpeed
    };

    query.addOIDList(qOIDs, 1);
  }

  /**
   * Receives the outcome of every setValues call. A failure shows a timeout or per-attribute
   * message and stops. After a successful update it may first move the management address and
   * rename stored records. Every successful set then re-reads the port, and QueryAdapter restores
   * the normal cursor when that read returns.
   */
  public void setResult(ConfigResultEvent event) {

    try {
      //得到配置结果
      Vector vRet = SNMPUtil.getConfigResult(event);
      //判断是否配置成功
      boolean isSuccess = SNMPUtil.isConfigSuccess(vRet);
      if (!isSuccess) {
        if (SNMPUtil.isTimeOut(vRet)) {
          SNMPUtil.showStatus(UIUtil.getWindow(this),
                              "Configuration Result",
                              "Time out. Maybe device is unreachable. if not, please try it again.", 0);
        }
        else {
          SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
                                          vRet);
        }

        setNormalCursor();
        return;
      }

      //actionType分别为新增、删除、更新
      if (actionType == UPDATE_ACTION) {
        //如果Ip更新，同时不是dhcp修改，那么除了更新网络外，同时还要修改管理网络的链接
        if (!dhcpCkb.isSelected() && this.isIpChanged && this.isAdminPort()) {
          // Runs before the re-query, while oldIpConfigParas[0] still holds the old address that
          // modifyStorageTable needs as the old device name.
          changeIPAddr();
          modifyStorageTable();
        }
        // Re-reads the ManagedObjectName, the device type and PortIndex, and reselects the port,
        // so the screen follows any HOST change made by changeIPAddr.
        customInit(null);
        setBusyCursor();
        this.clearScreen();
        this.setQueryOIDs();
        query.queryValues();
      }
      else {
        setBusyCursor();
        this.clearScreen();
        this.setQueryOIDs();
        query.queryValues();
      }
    }
    catch (Exception e) {
      // The device has already accepted the set, so only Refresh is re-enabled and the message
      // says the screen could not be updated.
      e.printStackTrace();
      setNormalCursor();
      refreshBtn.setEnabled(true);
      SNMPUtil.showStatus(UIUtil.getWindow(this),
                          "Configuration Result",
                          "The configuration was set, but the screen could not be updated: " + e, 1);
    }
  }

  /**
   * Expects the event's new value to be a Boolean: true re-runs customInit and starts a read;
   * false turns off the four editing buttons.
   */
  public void propertyChange(PropertyChangeEvent p) {
    boolean enabled = ( (Boolean) p.getNewValue()).booleanValue();
    if (enabled) {
      customInit(null);
    }
    else {
      setButtonState(false);
    }
  }

  /**
   * Moves every stored record keyed by the old management address to the new one, table by table.
   * Each helper catches its own exceptions, so a failure in one table leaves the others to run.
   */
  void modifyStorageTable() {

    String oldDeviceName = this.oldIpConfigParas[0];
    String newDeviceName = this.ipAddressField.getText();

    modifyACLPVCTable(oldDeviceName, newDeviceName);

    modifyAMAIGMPSnoopingTable(oldDeviceName, newDeviceName);

    modifyAMAPVCTable(oldDeviceName,newDeviceName);

    modifyAMAStaticVlanTable(oldDeviceName,newDeviceName);

    modifyAMA1011SystemTrapTable(oldDeviceName,newDeviceName);

    modifyAMAVlanGvrpTable(oldDeviceName,newDeviceName);

    modifyAMAVlanPortsTable(oldDeviceName,newDeviceName);

  }

  /**
   * Same pattern in each helper: find the records whose device field equals the old name, then
   * remove each one, rename it and add it again. An exception prints a trace and skips the rest of
   * that table.
   */
  void modifyAMAVlanPortsTable(String oldDeviceName,String newDeviceName) {
    try{
        Properties props = new Properties();
        props.setProperty("deviceName",oldDeviceName);
        Vector vec = userStorageAPI.getObjects("CCAMAVlanPorts",props);
        for(Enumeration en = vec.elements(); en.hasMoreElements();){
            AMAVlanPorts ports = (AMAVlanPorts) en.nextElement();
            // Removal uses the key computed before the rename, and the add uses getKey after it,
            // so a key that contains the device name moves with the record.
            userStorageAPI.deleteObject(ports,ports.getKey());
            ports.setDeviceName(newDeviceName);
            userStorageAPI.addObject(ports,ports.getKey());
        }

    }catch(Exception e){
        e.printStackTrace();
    }
  }

  void modifyAMAVlanGvrpTable(String oldDeviceName,String newDeviceName) {
    try{
        Properties props = new Properties();
        props.setProperty("deviceName",oldDeviceName);
        Vector vec = userStorageAPI.getObjects("CCAMAVlanGvrp",props);
        for(Enumeration en = vec.elements(); en.hasMoreElements();){
            AMAVlanGvrp gvrp = (AMAVlanGvrp)en.nextElement();
            userStorageAPI.deleteObject(gvrp,gvrp.getKey());
            gvrp.setDeviceName(newDeviceName);
            userStorageAPI.addObject(gvrp,gvrp.getKey());
        }

    }catch(Exception e){
        e.printStackTrace();
    }
  }

  void modifyAMA1011SystemTrapTable(String oldDeviceName,String newDeviceName) {
    try{
        Properties props = new Properties();
        props.setProperty("deviceName",oldDeviceName);
        Vector vec = userStorageAPI.getObjects("CCAMASystemTrap",props);
        for(Enumeration en = vec.elements(); en.hasMoreElements();){
            AMASystemTrap trap = (AMASystemTrap)en.nextElement();
            userStorageAPI.deleteObject(trap,trap.getKey());
            trap.setDeviceName(newDeviceName);
            userStorageAPI.addObject(trap,trap.getKey());
        }

    }catch(Exception e){
        e.printStackTrace();
    }
  }

  void modifyAMAStaticVlanTable(String oldDeviceName,String newDeviceName) {
    try{
        Properties props = new Properties();
        props.setProperty("deviceName",oldDeviceName);
        Vector vec = userStorageAPI.getObjects("CCAMAStaticVlan",props);
        for(Enumeration en = vec.elements(); en.hasMoreElements();){
            AMAStaticVlan vlan = (AMAStaticVlan)en.nextElement();
            userStorageAPI.deleteObject(vlan,vlan.getKey());
            vlan.setDeviceName(newDeviceName);
            userStorageAPI.addObject(vlan,vlan.getKey());
        }

    }catch(Exception e){
        e.printStackTrace();
    }
  }

  /**
   * PVC records keep the device under neName rather than deviceName, so both the lookup property
   * and the setter differ here.
   */
  void modifyAMAPVCTable(String oldDeviceName,String newDeviceName) {
    try{
        Properties props = new Properties();
        props.setProperty("neName",oldDeviceName);
        Vector vec = userStorageAPI.getObjects("CCAMAPVC",props);
        for(Enumeration en = vec.elements(); en.hasMoreElements();){
            AMAPVC pvc = (AMAPVC)en.nextElement();
            userStorageAPI.deleteObject(pvc,pvc.getKey());
            pvc.setNeName(newDeviceName);
            userStorageAPI.addObject(pvc,pvc.getKey());
        }

    }catch(Exception e){
        e.printStackTrace();
    }
  }

  void modifyAMAIGMPSnoopingTable(String oldDeviceName,String newDeviceName) {
    try{
        Properties props = new Properties();
        props.setProperty("deviceName",oldDeviceName);
        Vector vec = userStorageAPI.getObjects("CCAMAIGMPSnooping",props);
        for(Enumeration en = vec.elements(); en.hasMoreElements();){
            AMAIGMPSnooping snooping = (AMAIGMPSnooping)en.nextElement();
            userStorageAPI.deleteObject(snooping,snooping.getKey());
            snooping.setDeviceName(newDeviceName);
            userStorageAPI.addObject(snooping,snooping.getKey());
        }

    }catch(Exception e){
        e.printStackTrace();
    }
  }

  /**
   * ACL records keep the device under name, the same field isInAcl queries by.
   */
  void modifyACLPVCTable(String oldDeviceName,String newDeviceName) {
    try{
        Properties props = new Properties();
        props.setProperty("name",oldDeviceName);
        Vector vec = userStorageAPI.getObjects("CCAMAACL",props);
        for(Enumeration en = vec.elements(); en.hasMoreElements();){
            AMAACL acl = (AMAACL)en.nextElement();
            userStorageAPI.deleteObject(acl,acl.getKey());
            acl.setName(newDeviceName);
            userStorageAPI.addObject(acl,acl.getKey());
        }

    }catch(Exception e){
        e.printStackTrace();
    }
  }

  /**
   * Passes old and new address and mask to ChangeMOIPAddr with the ParameterObject, then updates
   * any enclosing chassis: the title and HOST of an IPDSLAMChassis, and the ParameterObject and
   * HOST of an AMA1011Chassis. Both may be found if they are nested.
   */
  void changeIPAddr() throws Exception {
    String oldIP = oldIpConfigParas[0];
    String oldNetMask = oldIpConfigParas[1];
    String newIP = ipAddressField.getText();
    String newNetMask = this.netMaskField.getText();
    ChangeMOIPAddr.changeIPAddr(oldIP, newIP, oldNetMask, newNetMask,po);

    // Each getter walks the parent chain on every call, so each null check and use repeats the
    // search; with no such ancestor nothing is updated.
    if (this.getIPDSLAMChassis() != null) {
      this.getIPDSLAMChassis().setTitle("IP DSLAM EMS ( Current Device: " +
                                               newIP + " )");
      this.getIPDSLAMChassis().props.setProperty("HOST", newIP);
    }

    if (this.getAMA1011Chassis() != null) {
      this.getAMA1011Chassis().po = po;
      this.getAMA1011Chassis().props.setProperty("HOST", newIP);
    }
  }

  /**
   * Returns the nearest ancestor of that type, or null when the panel has no such ancestor.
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

  public IPDSLAMChassis getIPDSLAMChassis() {
    Container parent = this.getParent();
    while (parent != null) {
      if (parent instanceof IPDSLAMChassis) {
        return (IPDSLAMChassis) parent;
      }
      parent = parent.getParent();
    }
    return null;
  }


  /**
   * True when the address read from the port (oldIpConfigParas[0]) resolves to the same
   * InetAddress as HOST, meaning this port carries the management connection. Any
   * UnknownHostException counts as false.
   */
  boolean isAdminPort() {

    try {

    	
      InetAddress addr0 = InetAddress.getByName(oldIpConfigParas[0]);
      InetAddress addr1 = InetAddress.getByName( (String) po.getParameter("HOST"));

      if (addr0.equals(addr1)) {
        return true;
      }
    }
    catch (UnknownHostException ex) {
    }
    return false;
  }

  /**
   * Blocks giving GbE 1 and GbE 2 the same network. It reads the other port's address and mask
   * with a direct SNMP query and masks each address with its own mask. It then compares weighted
   * sums of the masked bytes. A failed read returns false, so the check passes.
   */
  boolean issamenet(String ip, String mask) {
    int portIndex = portCmb.getSelectedIndex() + 1;
    // For GbE 1 the other port is row 2.
    if (portIndex == 1) {
      String[] oids = new String[] {".1.3.6.1.4.1.3646.1300.8.1.4.2.1.2.2",
          ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.3.2"};
      Object ret = snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

      if (ret == null) {
        return false;
      }
      else {
        SnmpVar[] vars = (SnmpVar[]) ret;
        SnmpIpAddress oid0 = new SnmpIpAddress(ip);
        SnmpIpAddress oid1 = new SnmpIpAddress(mask);

        byte[] bip = oid0.toBytes();
        byte[] bmask = oid1.toBytes();
        byte[] bip0 = ( (SnmpIpAddress) vars[0]).toBytes();
        byte[] bmask0 = ( (SnmpIpAddress) vars[1]).toBytes();
        long iip = 0;
        long imask = 0;
        // The 0xff masking turns each signed byte into 0..255; both sums use the same weights, so
        // identical masked bytes give identical sums.
        for (int i = 0; i < bip.length; i++) {
          iip += (0xff & bmask[i] & bip[i]) * (long) Math.pow(255, 3 - i);
          imask += (0xff & bmask0[i] & bip0[i]) * (long) Math.pow(255, 3 - i);
        }

        if (iip == imask) {
          return true;
        }
      }
    }
    else if (portIndex == 2) {
      // For GbE 2 the other port is row 1; any other port, such as Mgmt Port, falls through and
      // returns false.
      String[] oids = new String[] {".1.3.6.1.4.1.3646.1300.8.1.4.2.1.2.1",
          ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.3.1"};
      Object ret = snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

      if (ret == null) {
        return false;
      }
      else {
        SnmpVar[] vars = (SnmpVar[]) ret;
        SnmpIpAddress oid0 = new SnmpIpAddress(ip);
        SnmpIpAddress oid1 = new SnmpIpAddress(mask);

        byte[] bip = oid0.toBytes();
        byte[] bmask = oid1.toBytes();
        byte[] bip0 = ( (SnmpIpAddress) vars[0]).toBytes();
        byte[] bmask0 = ( (SnmpIpAddress) vars[1]).toBytes();
        long iip = 0;
        long imask = 0;
        for (int i = 0; i < bip0.length; i++) {
          iip += (0xff & bmask0[i] & bip0[i]) * (long) Math.pow(255, 3 - i);
          imask += (0xff & bmask[i] & bip[i]) * (long) Math.pow(255, 3 - i);
        }

        if (iip == imask) {
          return true;
        }

      }
    }
    return false;
  }

  boolean isiptrue(String ip, String mask) {
    SnmpIpAddress oid0 = new SnmpIpAddress(ip);
    SnmpIpAddress oid1 = new SnmpIpAddress(mask);

    byte[] bip = oid0.toBytes();
    byte[] bmask = oid1.toBytes();
    long iip = 0;
    //主机部分不能全为0
    for (int i = 0; i < bip.length; i++) {
      iip += (0xff & ( ~bmask[i]) & bip[i]) * (long) Math.pow(255, 3 - i);
    }

    if (iip == 0) {
      return false;
    }
    return true;

  }

  boolean isEmptyIP(String ip) {
    SnmpIpAddress oid0 = new SnmpIpAddress(ip);
    byte[] bip = oid0.toBytes();

    for (int i = 0; i < bip.length; i++) {
      if (bip[i] != 0) {
        return false;
      }
    }
    return true;
  }

  /**
   * Used before assigning an address: an answer means another host already has it, and the caller
   * refuses the address.
   */
  boolean isPingOk(String ip) {
    Ping ping = new Ping();

    return ping.ping(ip);
  }

  /**
   * Blanks the form and disables every button including Refresh; QueryAdapter re-enables them when
   * the read ends, and the busy cursor stays until then.
   */
  void refreshBtn_actionPerformed(ActionEvent e) {

    clearScreen();
    setBusyCursor();
    addBtn.setEnabled(false);
    delBtn.setEnabled(false);
    refreshBtn.setEnabled(false);
    commitBtn.setEnabled(false);
    submitBtn.setEnabled(false);
    //查询数据
    setQueryOIDs();
    query.queryValues();
  }

  /**
   * Re-reads the port without touching the cursor or the Refresh button.
   */
  public void refresh() {
    this.clearScreen();
    this.setQueryOIDs();
    query.queryValues();
  }

  /**
   * Works in two presses. The first turns Add into Apply and unlocks the address, mask, DHCP and
   * type inputs. The second builds one SNMP set group for the port: the row with its address or
   * DHCP mode, admin status up and, for GbE ports, the bridge entries. It sends the group with
   * actionType ADD_ACTION.
   */
  void addBtn_actionPerformed(ActionEvent e) {

    if (addBtn.getText().trim().equals("Add")) {
      addBtn.setText("Apply");
      ipAddressField.setEditable(true);
      netMaskField.setEditable(true);

      dhcpCkb.setEnabled(true);

      ifTypeCbx.setEnabled(true);
      // Selecting index 0 while the box is now enabled fires its listener, which enables and
      // unticks DHCP.
      ifTypeCbx.setSelectedIndex(0);
    }
    else {
      String[] oids = null;
      SnmpVar[] vals = null;
      int portIndex = portCmb.getSelectedIndex() + 1;
      String ipAddress = ipAddressField.getText();
      String netMask = netMaskField.getText();
      boolean bValidIP = false;
      int ipInfMode = ifTypeCbx.getSelectedIndex() + 1;
      // Static addresses are checked first: an address that answers ping, or one on the other GbE
      // port's network, stops the add. bValidIP is true when the address is all zeros.
      if (!dhcpCkb.isSelected()) {
        bValidIP = isEmptyIP(ipAddress);
        if (isPingOk(ipAddress)) {
          SNMPUtil.showStatus(UIUtil.getWindow(this),
                              "Input Verify",
                              "Error:This IP have existed in the network! Please input another IP.",
                              1);
          return;
        }

        if (this.issamenet(ipAddress, netMask)) {
          SNMPUtil.showStatus(UIUtil.getWindow(this),
                              "Input Verify",
                              "Error:GbE1 and GbE2 is in the same network!",
                              1);
          return;
        }
      }

      // Three forms of the row write, each with 4 in column 20 and the interface type in column 6:
      // DHCP adds 1 in column 5, an all-zero address sends nothing more, and otherwise the address
      // and mask go in columns 2 and 3.
      if (dhcpCkb.isSelected()) {
        oids = new String[] {
            ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.20." + portIndex,
            ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.5." + portIndex,
            ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.6." + portIndex
        };
        vals = new SnmpVar[] {
            new SnmpInt(4),
            new SnmpInt(1),
            new SnmpInt(ipInfMode)};
      }
      else if (bValidIP) {
        oids = new String[] {
            ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.20." + portIndex,
            ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.6." + portIndex
        };
        vals = new SnmpVar[] {
            new SnmpInt(4),
            new SnmpInt(ipInfMode)};
      }
      else {
        oids = new String[] {
            ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.20." + portIndex,
            ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.2." + portIndex,
            ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.3." + portIndex,
            ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.6." + portIndex
        };
        vals = new SnmpVar[] {
            new SnmpInt(4),
            new SnmpIpAddress(ipAddressField.getText()),
            new SnmpIpAddress(netMaskField.getText()),
            new SnmpInt(ipInfMode)};
      }

      // The group is cleared before the first batch so attributes left from an earlier attempt are
      // not sent again.
      snmpUtil.resetGroupAttributes();

      snmpUtil.addGroupAttribute(oids, vals);

      //ifAdminStatus
      oids = new String[] {
          ".1.3.6.1.2.1.2.2.1.7." + portIndex
      };
      // Writes 1 to ifAdminStatus for the port's index.
      vals = new SnmpVar[] {
          new SnmpInt(1)
      };

      snmpUtil.addGroupAttribute(oids, vals);

      System.out.println("portIndex:" + portIndex);

      // The bridge and enterprise entries are written only for GbE 1 and GbE 2; the Mgmt Port
      // (index 3) gets the row and admin status only.
      if (portIndex != 3) { //表明GbE1和GbE2
        // Maps the port to its interface index, so GbE 1 becomes 385 and GbE 2 becomes 386.
        int ifIndex = 384 + portIndex; //ifIndex的编号
        String indexStr = ifIndex + "";

        oids = new String[] {".1.3.6.1.2.1.17.1.4.1.2." + indexStr,
                             ".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1." + indexStr
        };
        vals = new SnmpVar[] {new SnmpInt(portIndex),
                              new SnmpInt(4)};

        snmpUtil.addGroupAttribute(oids, vals);

        oids = new String[] {".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + indexStr};
        vals = new SnmpVar[] {new SnmpInt(1)};

        snmpUtil.addGroupAttribute(oids, vals);
      }

      setBusyCursor();
      try {
        // Set before sending, so setResult handles this as an add and only re-reads the port.
        actionType = ADD_ACTION;
        snmpUtil.setValues("IPConfiguration");

      }
      catch (Exception ex) {
        // A failed send leaves actionType as ADD_ACTION and only restores the cursor; no message
        // is shown.
        setNormalCursor();
      }
    }
  }
  //判断是否在vlan表中已经配置
  private boolean isInVlan(int deletePort) {
    // Collects the forbidden ports of every stored static VLAN and the egress ports of every VLAN
    // except index 1. It then checks whether the given interface index is among them. A storage
    // error counts as not configured, so the delete may go ahead.
    try {
      HashSet vlanPorts = new HashSet();
      Properties props = new Properties();
      props.setProperty("deviceName", currentManagedObject);
      Vector dataVec = userStorageAPI.getObjects("CCAMAStaticVlan",props);
      if (dataVec != null) {
        for (int i = 0; i < dataVec.size(); i++) {
          AMAStaticVlan vlan = (AMAStaticVlan)dataVec.elementAt(i);
          Vector forbidSet = vlan.forbiddenPorts();
          for (int j = 0; j < forbidSet.size(); j++) {
            vlanPorts.add(forbidSet.elementAt(j));
          }
          // Egress membership in VLAN 1 is not counted; a port that only belongs to VLAN 1 as an
          // egress port does not block the delete.
          if (vlan.getVlanIndex() != 1) {
            Vector egressSet = vlan.egressPorts();
            for (int j = 0; j < egressSet.size(); j++) {
              vlanPorts.add(egressSet.elementAt(j));
            }
          }
        }
      }
      // The lookup uses an Integer, so it matches only if the stored port numbers are Integers
      // with the same value, such as 385 for GbE 1.
      if (vlanPorts.contains(new Integer(deletePort))) {
        return true;
      }
      else {
        return false;
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  //判断是否在acl表中已经配置
  private boolean isInAcl(int bind) {
    // True when any stored ACL for this device has the given interface index as its bridgeId; a
    // storage error returns false.
    try {
      Properties props = new Properties();
      props.setProperty("name", currentManagedObject);
      props.setProperty("bridgeId", String.valueOf(bind));
      Vector dataVec = userStorageAPI.getObjects("CCAMAACL",props);
      if (dataVec != null && dataVec.size() > 0) {
        return true;
      }
      else {
        return false;
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Asks for confirmation and refuses while the port's interface index is still used in a VLAN or
   * ACL. It then sends one group: 2 and 6 to the bridge and enterprise entries of that index, and
   * 6 to column 20 of the IP row. The result arrives in setResult as a delete.
   */
  void delBtn_actionPerformed(ActionEvent e) {

    int portIndex = portCmb.getSelectedIndex() + 1;
    // Same mapping as in Add: GbE 2 gives 386, which is the value the VLAN and ACL checks look
    // for.
    int ifIndex = 384 + portIndex; //物理接口索引值，ifIndex
    String[] oids = null;
    SnmpVar[] vals = null;

    try {
      // The dialog has no parent component, so it is placed independently of this panel's window.
      int n = JOptionPane.showConfirmDialog( (Component) null,
                                            "Are you sure to delete Port " +
                                            portIndex + " ?",
                                            "IP Configuration",
                                            JOptionPane.YES_NO_OPTION,
                                            JOptionPane.QUESTION_MESSAGE);

      if (n != JOptionPane.YES_OPTION) {
        return;
      }

      this.setBusyCursor();
      // The busy cursor is set before the storage lookups and restored on each early return.
      if (this.isInVlan(ifIndex)) {
        SNMPUtil.showStatus(UIUtil.getWindow(this),
                            "Pre-Configuration Check",
                            "GbE" + portIndex +
                            " is configured in VLAN table,please remove it first from the table.",
                            2);
        this.setNormalCursor();
        return;
      }

      if (this.isInAcl(ifIndex)) {
        SNMPUtil.showStatus(UIUtil.getWindow(this),
                            "Pre-Configuration Check",
                            "GbE" + portIndex +
                            " is configured in ACL table,please remove it first from the table.",
                            2);
        this.setNormalCursor();
        return;
      }
      oids = new String[] {
          ".1.3.6.1.2.1.17.1.4.1.2." + ifIndex,
          ".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1." + ifIndex
      };
      vals = new SnmpVar[] {
          new SnmpInt(2), new SnmpInt(6)};
      snmpUtil.resetGroupAttributes();
      snmpUtil.addGroupAttribute(oids, vals);

      oids = new String[] {
          ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.20." + portIndex
      };
      vals = new SnmpVar[] {
          new SnmpInt(6)
      };

      snmpUtil.addGroupAttribute(oids, vals);

      // Set before sending so setResult does not treat the result as an update.
      actionType = DEL_ACTION;
      snmpUtil.setValues("IPConfiguration");
    }
    catch (Exception ex) {
      ex.printStackTrace();
      this.setNormalCursor();
    }
  }

  /**
   * Appends to the current snmpUtil group only the output rate, management VLAN ID and priority
   * values that differ as text from the baseline. It returns how many were added, 0 when none
   * changed. Run after a successful read has filled oldIpConfigParas and after inputVerify has
   * confirmed the three fields parse as integers.
   */
  public int setChangedValue() {
	  
	  
	  
    int portIndex = portCmb.getSelectedIndex() + 1;
    Vector OIDArray = new Vector();
    Vector SnmpVarArray = new Vector();

    String indexStr = "";
    byte[] eleValues = {
        0, 0, 0, 0};
    //输出速率限制
    if (!oldIpConfigParas[3].equals(outputRateField.getText())) {
      // Compared as strings, so "010" against a baseline "10" counts as a change and is sent as
      // 10.
      OIDArray.add(".1.3.6.1.4.1.3646.1300.8.1.4.2.1.10." + portIndex);
      SnmpVarArray.add(new SnmpInt(Integer.parseInt(outputRateField.getText())));
    }

    //ip配置表中MgmtVLANId
    if (!oldIpConfigParas[4].equals(mgmtVlanIDField.getText())) {
      OIDArray.add(".1.3.6.1.4.1.3646.1300.8.1.4.2.1.13." + portIndex);
      SnmpVarArray.add(new SnmpInt(Integer.parseInt(mgmtVlanIDField.getText())));
    }

    //ip配置表中MgmtPriority
    if (!oldIpConfigParas[5].equals(priorityField.getText())) {
      OIDArray.add(".1.3.6.1.4.1.3646.1300.8.1.4.2.1.14." + portIndex);
      SnmpVarArray.add(new SnmpInt(Integer.parseInt(priorityField.getText())));
    }

    // Returning 0 without touching the group lets submit tell "no change" apart from an
    // address-only change.
    if (OIDArray.size() == 0) {
      return 0;
    }
    else {
      snmpUtil.addGroupAttribute(OIDArray, SnmpVarArray);
      return OIDArray.size();
    }

  }

  /**
   * Compares the typed address with the baseline read from the device after both are resolved with
   * InetAddress, so two spellings of one address count as unchanged. A name that cannot be
   * resolved throws, and submit then stops.
   */
  public boolean isIpChanged() throws Exception {
    String curIP = ipAddressField.getText();

    InetAddress addrCurIP = null, addrDeviceIP = null, addrOldIP = null;
    addrOldIP = InetAddress.getByName(oldIpConfigParas[0]);
    addrCurIP = InetAddress.getByName(curIP);
    addrDeviceIP = InetAddress.getByName( (String) po.getParameter("HOST")); //当前配置的设备的IP
    if (addrOldIP.equals(addrCurIP)) {
      return false;
    }
    return true;
  }

  /**
   * Checks the three editable numbers in turn and stops at the first bad one, showing a message:
   * output rate 0..300, management VLAN ID 0..4095, priority 0..7. A blank or non-numeric field is
   * reported the same way as an out-of-range one.
   */
  boolean inputVerify() {
    int outputRate = 0;
    try {
      outputRate = Integer.parseInt(outputRateField.getText());
      if (outputRate < 0 || outputRate > 300) {
        SNMPUtil.showStatus(UIUtil.getWindow(this),
                            "Input Verify",
                            "Error:The value of output rate is wrong.\r\nThe correct range is between 0 and 300. Please input another rate.",
                            1);
        return false;
      }
    }
    catch (NumberFormatException ne) {
      SNMPUtil.showStatus(UIUtil.getWindow(this),
                          "Input Verify",
                          "Error:The value of output rate is wrong.\r\nPlease input another rate.",
                          1);
      return false;
    }

    try {
      int vlanID = Integer.parseInt(mgmtVlanIDField.getText());
      if (vlanID < 0 || vlanID > 4095) {
        SNMPUtil.showStatus(UIUtil.getWindow(this),
                            "Input Verify",
                            "Error:The value of Manage VLAN ID is wrong.\r\nThe correct range is between 0 and 4095. Please input another rate.",
                            1);
        return false;
      }
    }
    catch (NumberFormatException ne) {
      SNMPUtil.showStatus(UIUtil.getWindow(this),
                          "Input Verify",
                          "Error:The value of management VLAN ID is wrong.\r\nPlease input another ID.",
                          1);
      return false;
    }
    try {
      int priority = Integer.parseInt(priorityField.getText());
      if (priority < 0 || priority > 7) {
        SNMPUtil.showStatus(UIUtil.getWindow(this),
                            "Input Verify",
                            "Error:The value of VLAN priority is wrong.\r\nThe correct range is between 0 and 7. Please input another priority.",
                            1);
        return false;
      }
    }
    catch (NumberFormatException ne) {
      SNMPUtil.showStatus(UIUtil.getWindow(this),
                          "Input Verify",
                          "Error:The value of VLAN priority is wrong. Please input another priority.",
                          1);

      return false;
    }
    return true;
  }

  /**
   * Validates the numbers, then, for a static address, checks the host part, the other port's
   * network and whether the new address answers ping. It queues the changed rate, VLAN and
   * priority values, and the mask and address when the address changed. It sends the group as an
   * update only if something was queued and the management address would not clash with a stored
   * node.
   */
  void submitBtn_actionPerformed(ActionEvent e) {
    if (!inputVerify()) {
      return;
    }
    try {
      int portIndex = portCmb.getSelectedIndex() + 1;
      // Cleared on each press so setResult never acts on an address change from an earlier submit.
      isIpChanged = false;
      String[] oids = null;
      SnmpVar[] vals = null;
      // Reset before setChangedValue adds to the group, so earlier attempts leave nothing behind.
      snmpUtil.resetGroupAttributes();
      String ipAddress = ipAddressField.getText();
      String netMask = netMaskField.getText();

      String curIP = ipAddressField.getText();
      if (!dhcpCkb.isSelected()) {

        if (!this.isiptrue(ipAddress, netMask)) {
          SNMPUtil.showStatus(UIUtil.getWindow(this),
                              "Input Verify",
                              "Error:IP or Netmask is wrong,please check it and input \r\nanother IP or Netmask!",
                              1);
          return;

        }

        if (this.issamenet(ipAddress, netMask)) {
          SNMPUtil.showStatus(UIUtil.getWindow(this),
                              "Input Verify",
                              "Error:GbE1 and GbE2 is in the same network!",
                              1);
          return;
        }

        // The ping check is done only for a new address; the port's own current address would
        // always answer.
        isIpChanged = this.isIpChanged();
        if (isIpChanged) {

          if (this.isPingOk(ipAddress)) {
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "Input Verify",
                                "Error:This IP have existed in the network! Please input another IP.",
                                1);
            return;
          }

        }
      }

      // Counted for DHCP ports too, so a DHCP port can still change its rate, VLAN or priority.
      int size = this.setChangedValue();

      if (!dhcpCkb.isSelected()) {
        if (this.isIpChanged) {
          // The mask is queued before the address in the same group.
          oids = new String[] {
              ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.3." + portIndex,
              ".1.3.6.1.4.1.3646.1300.8.1.4.2.1.2." + portIndex
          };
          vals = new SnmpVar[] {
              new SnmpIpAddress(netMaskField.getText()),
              new SnmpIpAddress(ipAddressField.getText())
          };

          snmpUtil.addGroupAttribute(oids,vals);
          setBusyCursor();
          refreshBtn.setEnabled(false);
          addBtn.setEnabled(false);
          delBtn.setEnabled(false);
          commitBtn.setEnabled(false);
          submitBtn.setEnabled(false);
        }
        else if (size == 0) {
          // Reached only for a static address with nothing changed; with DHCP ticked and no
          // change, the final condition below is false and submit ends with no message.
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Information",
                              "No any Change!", "", 2);
          return;
        }
      }

      //管理端口的新IP已存在于数据库时不允许修改
      if (this.isIpChanged && this.isAdminPort() &&
          ClientAPIUtil.getTopoAPI().getNodeNameByIP(curIP) != null) {
        // Checked only when the management port's address changes: an address already known to the
        // topology database would clash with an existing node.
        SNMPUtil.showStatus(UIUtil.getWindow(this),
                            "Input Verify",
                            "Error:This IP address have existed in the database.",
                            1);
        return;
      }

      //apply修改
      if (isIpChanged || size != 0) {
        // Marked as an update so setResult can move the management connection when the address
        // changed.
        setBusyCursor();
        actionType = UPDATE_ACTION;

        snmpUtil.setValues("IPConfiguration");

      }
    }
    catch (Exception ex) {
      // Any exception, including an unresolvable address in isIpChanged, only restores the cursor;
      // no message is shown.
      setNormalCursor();
    }
  }

  /**
   * The cursor returns to normal when showCommitDialog returns; the dialog gets the
   * ParameterObject and the debug flag.
   */
  void commitBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    CommitScreen.showCommitDialog(this, null, this.po, this.isDebug);
    setNormalCursor();
  }

  //动态配置选择框
  void dhcpCkb_actionPerformed(ActionEvent e) {
    // Acts only while the box is enabled, which in the code shown happens only during Add; ticking
    // it locks the address and mask, unticking unlocks them.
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

  /**
   * Enter on a focused, enabled button runs the same handler as a click with a null event; the
   * five handlers below differ only in the button.
   */
  public void refreshBtn_keyPressed(KeyEvent event) {
    if ( (event.getKeyCode() == KeyEvent.VK_ENTER) &&
        (refreshBtn.hasFocus()) &&
        (refreshBtn.isEnabled())) {
      refreshBtn_actionPerformed(null);
    }
  }

  public void addBtn_keyPressed(KeyEvent event) {
    if ( (event.getKeyCode() == KeyEvent.VK_ENTER) &&
        (addBtn.hasFocus()) &&
        (addBtn.isEnabled())) {
      addBtn_actionPerformed(null);
    }
  }

  public void delBtn_keyPressed(KeyEvent event) {
    if ( (event.getKeyCode() == KeyEvent.VK_ENTER) &&
        (delBtn.hasFocus()) &&
        (delBtn.isEnabled())) {
      delBtn_actionPerformed(null);
    }
  }

  public void submitBtn_keyPressed(KeyEvent event) {
    if ( (event.getKeyCode() == KeyEvent.VK_ENTER) &&
        (submitBtn.hasFocus()) &&
        (submitBtn.isEnabled())) {
      submitBtn_actionPerformed(null);
    }
  }

  public void commitBtn_keyPressed(KeyEvent event) {
    if ( (event.getKeyCode() == KeyEvent.VK_ENTER) &&
        (commitBtn.hasFocus()) &&
        (commitBtn.isEnabled())) {
      commitBtn_actionPerformed(null);
    }
  }

  /**
   * Receives the asynchronous read started by setQueryOIDs and queryValues. A non-null array fills
   * the form and baseline and decides which inputs and buttons the port allows. A null array is
   * turned into a message or the Add prompt using the query's error code.
   */
  class QueryAdapter
      extends AskeyQueryAdapter {

    EthernetConfigrationScreen adaptee = null;

    public QueryAdapter(EthernetConfigrationScreen
                         adaptee) {
      this.adaptee = adaptee;
    }

    /**
     * Indexes follow setQueryOIDs: [0] address, [1] mask, [2] port control, [3] DHCP, [4]
     * interface type, [5] type bits, [6] duplex, [7] actual duplex, [8] output rate, [9] profile,
     * [11] VLAN ID, [12] priority, [15] ifSpeed.
     */
    public void setQueryResultSet(SnmpVar[] retVars, int state) {

      int value = 0;
      if (retVars != null) {
        String oldIP = null;

        // The address and mask go both into the fields and into the baseline that later submits
        // compare against.
        oldIP = retVars[0].toString();
        ipAddressField.setText(oldIP);
        oldIpConfigParas[0] = oldIP;

        String netMask = retVars[1].toString();
        netMaskField.setText(netMask);
        oldIpConfigParas[1] = netMask;

        //端口速率控制位
        String portcontrled = retVars[2].toString();
        // Only the first character of the value's text is used, as a bit field: 0x80 ticks Auto,
        // 0x20 ticks 100Mbt/s and 0x10 ticks 1000Mbt/s. For example 0xA0 ticks Auto and 100Mbt/s,
        // and 0x40 ticks nothing.
        char byte2str = portcontrled.toCharArray()[0];
        int portcontrledInt = byte2str;
        if ( (portcontrledInt & 0x80) / 128 == 1) {
          psAutoCkb.setSelected(true);
        }
        if ( (portcontrledInt & 0x40) / 64 == 1) {
        }
        if ( (portcontrledInt & 0x20) / 32 == 1) {
          ps100MbtCkb.setSelected(true);
        }
        if ( (portcontrledInt & 0x10) / 16 == 1) {
          ps1000MbtCkb.setSelected(true);
        }

        //DHCP状态
        if (retVars[3].toString().equals("1")) {
          // A value of "1" means DHCP, matching the 1 that Add writes to the same column; the
          // address and mask are then locked.
          ipAddressField.setEditable(false);
          netMaskField.setEditable(false);
          dhcpCkb.setSelected(true);
        }
        else {
          ipAddressField.setEditable(true);
          netMaskField.setEditable(true);
          dhcpCkb.setSelected(false);
        }

        String ifTypeStr = "";

        // Turns the top three bits of the first character into a string of digits, most
        // significant first: 0xC0 gives "110" and 0x20 gives "001".
        char byte3str = retVars[5].toString().toCharArray()[0];
        int value3str = byte3str;

        if ( (value3str & 0x80) / 128 == 1) {
          ifTypeStr += "1";
        }
        else {
          ifTypeStr += "0";
        }

        if ( (value3str & 0x40) / 64 == 1) {
          ifTypeStr += "1";
        }
        else {
          ifTypeStr += "0";
        }

        if ( (value3str & 0x20) / 32 == 1) {
          ifTypeStr += "1";
        }
        else {
          ifTypeStr += "0";
        }
        oldIpConfigParas[2] = ifTypeStr;

        // Selects the list entry named by the numeric type; this happens while the box is
        // disabled, so the DHCP state set above is kept.
        ifTypeCbx.setSelectedItem(MibParams.gsvEtherIftype[Integer.parseInt(retVars[
                                  4].toString())]);

        //端口带宽
        value = Integer.parseInt(retVars[15].toString());
        // Converts bits per second to whole megabits: 1000000000 shows as 1000 and 100000000 as
        // 100.
        brandwidthField.setText(value / (1000 * 1000) + "");

        // Values 1 to 3 select entries 1 to 3 of the duplex names; anything else (such as 0 or 7)
        // is shown as entry 1.
        int duplexIndex = Integer.parseInt(retVars[6].toString()) - 1;
        if (duplexIndex < 0 || duplexIndex > 2) {
          duplexIndex = 0;
        }
        duplexModeField.setText(MibParams.gsvEtherConfigDuplex[duplexIndex + 1]);

        // Same mapping for the actual duplex mode, except that out-of-range values are shown as
        // entry 3.
        duplexIndex = Integer.parseInt(retVars[7].toString()) - 1;
        if (duplexIndex < 0 || duplexIndex > 2) {
          duplexIndex = 2;
        }
        actualDuplexModeField.setText(MibParams.gsvEtherConfigActualDuplexMode[
                                      duplexIndex + 1]);

        outputRateField.setText(retVars[8].toString());
        oldIpConfigParas[3] = retVars[8].toString();

        trfClassPrfID = ( (SnmpInt) retVars[9]).intValue();

        //ip配置表中MgmtVLANId
        mgmtVlanIDField.setText(retVars[11].toString());
        oldIpConfigParas[4] = retVars[11].toString();

        //ip配置表中MgmtPriority
        priorityField.setText(retVars[12].toString());
        oldIpConfigParas[5] = retVars[12].toString();

        mgmtVlanIDField.setEditable(true);
        priorityField.setEditable(true);
        outputRateField.setEditable(true);
        vlanParameterBtn.setEnabled(true);

        // The delete button is offered only when the port does not carry the management address
        // HOST points to.
        if (!adaptee.isAdminPort()) {
          delBtn.setEnabled(true);
        }
        submitBtn.setEnabled(true);
        commitBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        setNormalCursor();
        // Address and mask follow the DHCP state; the other three inputs unlock, and the
        // management-port block below can lock them all again.
        ipAddressField.setEditable(!dhcpCkb.isSelected());
        netMaskField.setEditable(!dhcpCkb.isSelected());
        outputRateField.setEditable(true);
        priorityField.setEditable(true);
        mgmtVlanIDField.setEditable(true);

        // For the management port every input is locked and only Refresh stays available.
        if (adaptee.isAdminPort()) {
          ipAddressField.setEditable(false);
          netMaskField.setEditable(false);
          outputRateField.setEditable(false);
          priorityField.setEditable(false);
          mgmtVlanIDField.setEditable(false);
          adaptee.setButtonState(false); //管理端口只能刷新

          refreshBtn.setEnabled(true);
        }

        if (adaptee.neType == 5) {
        }

      }
      else {

        setNormalCursor();

        // An empty result with code 2 means the port has no configuration yet. Add is enabled only
        // for GbE 1 and GbE 2, so the Mgmt Port entry (index 2) can be read but not added.
        if (query.getErrorCode() == 2) { //该端口尚无配置
          addBtn.setText("Add");
          if (portCmb.getSelectedIndex() != 2) {
            addBtn.setEnabled(true);
          }
          refreshBtn.setEnabled(true);
          return;
        }
        else if (query.getErrorCode() == 22) {
          //timeout
          SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                              "QUERY Result",
                              "Time out. Maybe device is unreachable. if not, please try it again.", 0);

          // After a timeout only Refresh comes back, so the user can retry the read.
          refreshBtn.setEnabled(true);
          return;
        }
        // Any other error shows the query's own text and leaves every button disabled.
        SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), query.getErrorString());
      }
    }

  }

  /**
   * Listener for one octet field of the address widget: focus or a double click selects its text.
   * Releasing either of the two checked key codes in octets 0 to 2 moves focus to the next octet,
   * and octet 3 keeps focus.
   */
  static class IPAddressField_IPAddressField_conn extends MouseAdapter
      implements FocusListener, Serializable, KeyListener {
    private JTextField textField = null;
    private boolean isSelectAll = true;
    private int order = 0;
    private final  EthernetConfigrationScreen owner;

    public IPAddressField_IPAddressField_conn(EthernetConfigrationScreen
                                              oParent, JTextField textField,
                                              int order) {
      this.owner = oParent;
      this.textField = textField;
      this.order = order;
    }

    //implements FocusListener
    public void focusLost(FocusEvent e) {
    }

    public void focusGained(FocusEvent e) {
      textField.selectAll();
    }

    //implements MouseListener
    public void mousePressed(MouseEvent e) {
    }

    public void mouseClicked(MouseEvent e) {
      if (e.getClickCount() >= 2) {
        textField.selectAll();
      }
    }

    /**
     * Uses the owner's vector and this listener's position, so focus jumps from element order to
     * order + 1 in the octet order that getIPAddressField collected.
     */
    public void keyReleased(KeyEvent e) {
      if ( ( (e.getKeyCode() == 110) || (e.getKeyCode() == 46)) &&
          ( (JTextField) owner.ipAddressFieldVec.get(order)).hasFocus() &&
          (order != 3)) {
        ( (JTextField) owner.ipAddressFieldVec.get(this.order + 1)).
            requestFocus();
      }
    }

    public void mouseExited(MouseEvent e) {}

    public void keyPressed(KeyEvent e) {}

    public void keyTyped(KeyEvent e) {}
  }

  /**
   * Same focus and selection behaviour for the mask octets, plus a default mask filled in when the
   * first mask octet is pressed.
   */
  static class NetMaskAddressField_NetMaskAddressField_conn
      extends MouseAdapter implements FocusListener, Serializable, KeyListener {
    private JTextField textField = null;
    private boolean isSelectAll = true;
    private int order = 0;
    private final EthernetConfigrationScreen owner;

    public NetMaskAddressField_NetMaskAddressField_conn(EthernetConfigrationScreen
                                                        oParent,
                                                        JTextField textField,
                                                        int order) {
      this.owner = oParent;
      this.textField = textField;
      this.order = order;
    }

    public void focusLost(FocusEvent e) {
    }

    public void focusGained(FocusEvent e) {
      textField.selectAll();
    }

    public void mousePressed(MouseEvent e) { //点击时自动填入数据
      //按IP首段填入默认子网掩码:
      //1.a.b.c - 126.a.b.c        255.0.0.0
      //128.a.b.c - 191.a.b.c      255.255.0.0
      //192.a.b.c - 223.a.b.c      255.255.255.0
      int value = 0;
      int ip = 0;
      String str0 = null;
      // A blank or non-numeric octet counts as 0, so defaults are written only over an empty or
      // zero first octet.
      try {
        str0 = textField.getText();
        value = Integer.parseInt(str0);
      }
      catch (Exception ne) { //null to int， “”，null
        value = 0;
      }
      // The class is chosen from the first address octet, read from the owner's address vector.
      String ip0 = ( (JTextField) owner.ipAddressFieldVec.get(0)).getText();
      ip = Integer.parseInt(ip0);
      // Only the leading 255 octets are set: an address starting with 172 fills the first two mask
      // octets. First octets of 0, 127 or above 223 fill nothing.
      if ( (ip > 0) && (ip <= 126)) {
        if (this.order == 0 && value == 0) {
          ( (JTextField) owner.netMaskFieldVec.get(0)).setText("255");
        }
      }
      else if ( (ip <= 191) && (ip >= 128)) {
        if (this.order == 0 && value == 0) {
          ( (JTextField) owner.netMaskFieldVec.get(0)).setText("255");
          ( (JTextField) owner.netMaskFieldVec.get(1)).setText("255");
        }
      }
      else if ( (ip <= 223) && (ip >= 192)) {
        if (this.order == 0 && value == 0) {
          ( (JTextField) owner.netMaskFieldVec.get(0)).setText("255");
          ( (JTextField) owner.netMaskFieldVec.get(1)).setText("255");
          ( (JTextField) owner.netMaskFieldVec.get(2)).setText("255");
        }
      }
    }

    public void mouseClicked(MouseEvent e) {

      if (e.getClickCount() >= 2) {
        textField.selectAll();
      }
    }

    /**
     * Moves focus along the mask octets the same way as the address listener does.
     */
    public void keyReleased(KeyEvent e) {
      if ( ( (e.getKeyCode() == 110) || (e.getKeyCode() == 46)) &&
          ( (JTextField) owner.netMaskFieldVec.get(order)).hasFocus() &&
          (order != 3)) {
        ( (JTextField) owner.netMaskFieldVec.get(order + 1)).requestFocus();
      }
    }

    public void mouseExited(MouseEvent e) {}

    public void keyTyped(KeyEvent e) {}

    public void keyPressed(KeyEvent e) {}

  }

}

/**
 * Forwards Refresh clicks to the screen's refreshBtn_actionPerformed.
 */
class EthernetConfigrationScreen_refreshBtn_actionAdapter implements java.awt.event.ActionListener {
  EthernetConfigrationScreen adaptee;

  EthernetConfigrationScreen_refreshBtn_actionAdapter(EthernetConfigrationScreen
      adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}

/**
 * Forwards Refresh key presses to refreshBtn_keyPressed, which acts only on Enter while the button
 * has focus and is enabled.
 */
class EthernetConfigrationScreen_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
  EthernetConfigrationScreen adaptee;

  EthernetConfigrationScreen_refreshBtn_keyAdapter(EthernetConfigrationScreen
      adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.refreshBtn_keyPressed(e);
  }
}
