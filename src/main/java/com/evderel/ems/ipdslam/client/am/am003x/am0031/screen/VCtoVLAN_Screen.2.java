package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.swingutil.RolloverSpinnerNumberModel;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Table screen listing VC-to-VLAN mappings, with an SNMP helper and dialog panels to add, modify,
 * view, test and commit entries. It receives SNMP set results through ConfigResultListener.
 */
public class VCtoVLAN_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener{
	private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout2 = new BorderLayout();
  SortTable jTable1 = new SortTable();
  MultiColorTable jTable2 = new MultiColorTable();
  JButton exportBtn = new JButton();
  JButton deleteBtn = new JButton();
  JButton addBtn = new JButton();
  JButton modifyBtn = new JButton();
  JButton showBtn = new JButton();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  JPanel cfgPanel = new JPanel();
  JPanel jPanel3 = new JPanel();
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  JPanel jPanel7 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JButton cancelBtn = new JButton();
  JButton okCfgBtn = new JButton();
  Border border3 = new TitledBorder(border2,"Virtual Channel");
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JComboBox shelfCb = new JComboBox();
  JComboBox slotCb = new JComboBox();
  JComboBox portCb = new JComboBox();
  JComboBox rfc2684modeCb = new JComboBox();
  /**
   * VPI range is 0..255, the 8-bit UNI VPI field.
   */
  JSpinner vpiSpin = new NumberJSpinner(0,0,255,1,"VPI");
  /**
   * VCI starts at 32 because ATM reserves VCIs 0 through 31. The maximum, 65535, is the 16-bit
   * limit.
   */
  JSpinner vciSpin = new NumberJSpinner(32,32,65535,1,"VCI");
  JLabel jLabel7 = new JLabel();
  JComboBox pqCb = new JComboBox();
  JLabel jLabel10 = new JLabel();
  JLabel jLabel11 = new JLabel();
  /**
   * 802.1Q VLAN IDs run from 1 to 4094 because 0 and 4095 are reserved.
   */
  JSpinner vlanidSpin = new NumberJSpinner(1,1,4094,1,"VLAN ID");
  /**
   * The 802.1p user priority is a 3-bit field, so 0..7.
   */
  JSpinner userprSpin = new NumberJSpinner(0,0,7,1,"User Priority");
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JLabel jLabel12 = new JLabel();
  JComboBox macCountCB = new JComboBox();
  JDialog profileDlg = null;
  XDSLIPTrafficProfile profilePanel = new XDSLIPTrafficProfile();
  JButton refreshBtn = new JButton();
  JPanel jPanel8 = new JPanel();
  JLabel jLabel13 = new JLabel();
  JLabel jLabel14 = new JLabel();
  JLabel jLabel15 = new JLabel();
  JComboBox jComboBox1 = new JComboBox();
  JComboBox jComboBox2 = new JComboBox();
  JComboBox jComboBox3 = new JComboBox();
  FlowLayout flowLayout1 = new FlowLayout();
  JComboBox ispCb = new JComboBox();
  JButton jButton1 = new JButton();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JPanel ispPanel = new JPanel();
  BorderLayout borderLayout5 = new BorderLayout();
  JPanel jPanel11 = new JPanel();
  JPanel jPanel12 = new JPanel();
  FlowLayout flowLayout2 = new FlowLayout();
  JButton jButton3 = new JButton();
  JSpinner jSpinner1 = new NumberJSpinner(1,0,4094,1,"VLAN ID"); 
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel16 = new JLabel();
  CustomIPAddressField ipAddressField1 = new CustomIPAddressField();
  JTextField jTextField1 = new JTextField();
  Border border7 = new TitledBorder(border6,"Next-hop Information");
  JButton jButton4 = new JButton();
  GridBagLayout gridBagLayout5 = new GridBagLayout();
  JPanel oamPanel = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  JPanel jPanel10 = new JPanel();
  JPanel jPanel13 = new JPanel();
  JPanel jPanel14 = new JPanel();
  FlowLayout flowLayout3 = new FlowLayout();
  JPanel jPanel15 = new JPanel();
  Border border5 = new TitledBorder(border4,"Virtual Channel");
  Border border9 = new TitledBorder(border8,"Loopback OAM Cell Type");
  GridLayout gridLayout1 = new GridLayout();
  JLabel jLabel17 = new JLabel();
  JLabel jLabel18 = new JLabel();
  JTextField jTextField2 = new JTextField();

  // Builds the main panel and its config, next-hop, OAM and IP dialog panels, wires their listeners and sets up SNMP access.
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel1.setFont(new java.awt.Font("SansSerif", 0, 12));
    jPanel1.setBorder(border1);
    jPanel1.setLayout(borderLayout2);
    jPanel2.setFont(new java.awt.Font("SansSerif", 0, 12));
    jPanel2.setBorder(border1);
    jScrollPane1.setFont(new java.awt.Font("SansSerif", 0, 12));
    exportBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    exportBtn.setText("Export");
    exportBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_exportBtn_keyAdapter(this,this));
    exportBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_exportBtn_actionAdapter(this));
    deleteBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    deleteBtn.setText("Delete");
    deleteBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_deleteBtn_keyAdapter(this,this));
    deleteBtn.setEnabled(false);
    deleteBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_deleteBtn_actionAdapter(this));
    addBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    addBtn.setText("Add");
    addBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_addBtn_keyAdapter(this,this));
    addBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLANCfg_Screen_addBtn_actionAdapter(this));
    modifyBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    modifyBtn.setText("Modify");
    modifyBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_modifyBtn_keyAdapter(this,this));
    modifyBtn.setEnabled(false);
    modifyBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLANCfg_Screen_modifyBtn_actionAdapter(this));
    showBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    showBtn.setText("Detail");
    showBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_showBtn_keyAdapter(this,this));
    showBtn.setEnabled(false);
    showBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLANCfg_Screen_showBtn_actionAdapter(this));
    jPanel3.setFont(new java.awt.Font("SansSerif", 0, 12));
    jPanel3.setBorder(border3);
    jPanel3.setPreferredSize(new Dimension(22, 280));
    jPanel3.setLayout(gridBagLayout1);
    jTabbedPane1.setFont(new java.awt.Font("SansSerif", 0, 12));
    jTabbedPane1.setBorder(border1);
    jPanel4.setFont(new java.awt.Font("SansSerif", 0, 12));
    jPanel4.setBorder(border1);
    jPanel5.setFont(new java.awt.Font("SansSerif", 0, 12));
    jPanel5.setBorder(border1);
    jPanel5.setLayout(gridBagLayout2);
    jPanel6.setFont(new java.awt.Font("SansSerif", 0, 12));
    jPanel6.setBorder(border1);
    jPanel6.setLayout(gridBagLayout3);
    jPanel7.setFont(new java.awt.Font("SansSerif", 0, 12));
    jPanel7.setBorder(border1);
    jPanel7.setLayout(gridBagLayout6);
    cfgPanel.setLayout(borderLayout3);
    cancelBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    cancelBtn.setText("Cancel");
    cancelBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_cancelBtn_keyAdapter(this,this));
    cancelBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLANCfg_Screen_closeCfgBtn_actionAdapter(this));
    okCfgBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    okCfgBtn.setText("OK");
    okCfgBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_okCfgBtn_keyAdapter(this,this));
    okCfgBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_okCfgBtn_actionAdapter(this));
    jLabel1.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel1.setMaximumSize(new Dimension(34, 20));
    jLabel1.setMinimumSize(new Dimension(34, 20));
    jLabel1.setPreferredSize(new Dimension(34, 20));
    jLabel1.setText("Shelf: ");
    jLabel2.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel2.setMaximumSize(new Dimension(27, 20));
    jLabel2.setMinimumSize(new Dimension(27, 20));
    jLabel2.setPreferredSize(new Dimension(27, 20));
    jLabel2.setText("Slot: ");
    jLabel3.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel3.setMaximumSize(new Dimension(28, 20));
    jLabel3.setMinimumSize(new Dimension(28, 20));
    jLabel3.setPreferredSize(new Dimension(28, 20));
    jLabel3.setText("Port: ");
    jLabel4.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel4.setMaximumSize(new Dimension(24, 20));
    jLabel4.setMinimumSize(new Dimension(24, 20));
    jLabel4.setPreferredSize(new Dimension(24, 20));
    jLabel4.setText("VPI: ");
    jLabel5.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel5.setMaximumSize(new Dimension(25, 20));
    jLabel5.setMinimumSize(new Dimension(25, 20));
    jLabel5.setPreferredSize(new Dimension(25, 20));
    jLabel5.setText("VCI: ");
    jLabel6.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel6.setMaximumSize(new Dimension(92, 20));
    jLabel6.setMinimumSize(new Dimension(92, 20));
    jLabel6.setPreferredSize(new Dimension(92, 20));
    jLabel6.setText("RFC2684 Mode: ");
    shelfCb.setFont(new java.awt.Font("SansSerif", 0, 12));
    shelfCb.setMinimumSize(new Dimension(29, 22));
    shelfCb.setPreferredSize(new Dimension(29, 22));
    slotCb.setFont(new java.awt.Font("SansSerif", 0, 12));
    slotCb.setMinimumSize(new Dimension(29, 22));
    slotCb.setPreferredSize(new Dimension(29, 22));
    portCb.setFont(new java.awt.Font("SansSerif", 0, 12));
    portCb.setMinimumSize(new Dimension(29, 22));
    portCb.setPreferredSize(new Dimension(29, 22));
    rfc2684modeCb.setFont(new java.awt.Font("SansSerif", 0, 12));
    rfc2684modeCb.setMinimumSize(new Dimension(29, 22));
    rfc2684modeCb.setPreferredSize(new Dimension(29, 22));
    rfc2684modeCb.addItemListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_rfc2684modeCb_itemAdapter(this));
    vpiSpin.setFont(new java.awt.Font("SansSerif", 0, 12));
    vciSpin.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel7.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel7.setMaximumSize(new Dimension(83, 20));
    jLabel7.setMinimumSize(new Dimension(83, 20));
    jLabel7.setPreferredSize(new Dimension(83, 20));
    jLabel7.setText("IP Traffic Profile: ");
    pqCb.setFont(new java.awt.Font("SansSerif", 0, 12));
    pqCb.setMinimumSize(new Dimension(29, 22));
    pqCb.setPreferredSize(new Dimension(29, 22));
    jLabel10.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel10.setMaximumSize(new Dimension(51, 20));
    jLabel10.setMinimumSize(new Dimension(51, 20));
    jLabel10.setPreferredSize(new Dimension(51, 20));
    jLabel10.setText("VLAN ID: ");
    jLabel11.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel11.setMaximumSize(new Dimension(73, 20));
    jLabel11.setMinimumSize(new Dimension(73, 20));
    jLabel11.setPreferredSize(new Dimension(73, 20));
    jLabel11.setToolTipText("");
    jLabel11.setText("User Priority: ");
    vlanidSpin.setFont(new java.awt.Font("SansSerif", 0, 12));
    userprSpin.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel12.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel12.setMaximumSize(new Dimension(67, 20));
    jLabel12.setMinimumSize(new Dimension(67, 20));
    jLabel12.setPreferredSize(new Dimension(67, 20));
    jLabel12.setText("MAC Count: ");
    macCountCB.setFont(new java.awt.Font("SansSerif", 0, 12));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_refreshBtn_keyAdapter(this,this));
    refreshBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_refreshBtn_actionAdapter(this));
    jLabel13.setText("Port: ");
    jLabel14.setText("Slot: ");
    jLabel15.setText("Shelf: ");
    jPanel8.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.LEFT);
    jComboBox1.setPreferredSize(new Dimension(100, 24));
    // The shelf filter holds only "1" and is disabled, so it cannot be changed.
    jComboBox1.addItem("1");
    jComboBox1.setEnabled(false);
    jComboBox1.setMinimumSize(new Dimension(100, 24));
    jComboBox3.setMinimumSize(new Dimension(100, 24));
    jComboBox3.setPreferredSize(new Dimension(100, 24));
    // The port filter offers Port objects 1 through 48. The condition is i < 49.
    for (int i = 1; i <49; i++){
      jComboBox3.addItem(new Port(i));
    }
    jComboBox2.setMinimumSize(new Dimension(100, 24));
    jComboBox2.setPreferredSize(new Dimension(100, 24));
    // The card filter offers Card objects 1 through 4 inclusive.
    for (int i = 1; i <=4; i++){
      jComboBox2.addItem(new Card(i));
    }
    jButton1.setText("Detail");
    jButton1.addActionListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_jButton1_actionAdapter(this));
    ispPanel.setLayout(borderLayout5);
    jPanel11.setLayout(gridBagLayout5);
    jPanel12.setBorder(border1);
    jPanel12.setLayout(flowLayout2);
    jButton3.setText("Close");
    jButton3.addKeyListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_jButton3_keyAdapter(this,this));
    jButton3.addActionListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_jButton3_actionAdapter(this));
    jSpinner1.setPreferredSize(new Dimension(100, 24));
    // The next-hop VLAN spinner is display-only and stays disabled.
    jSpinner1.setEnabled(false);
    jLabel8.setText("IP Address: ");
    jLabel9.setText("Name: ");
    jLabel16.setText("VLAN ID: ");
    ipAddressField1.setPreferredSize(new Dimension(100, 24));
    // The next-hop fields are display-only and cannot be edited.
    ipAddressField1.setEditable(false);
    jTextField1.setPreferredSize(new Dimension(100, 24));
    jTextField1.setEditable(false);
    jPanel11.setBorder(border7);
    jButton4.setText("Detail");
    jButton4.addActionListener(
		    new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_jButton4_actionAdapter(this));
    // A focus listener on the main table, alongside the mouse listener added below, handles
    // selection-driven behaviour.
    jTable1.addFocusListener(
		    new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_jTable1_focusAdapter(this, this));
    oamPanel.setLayout(borderLayout4);
    jPanel10.setBorder(border1);
    jPanel10.setLayout(flowLayout3);
    jPanel13.setLayout(gridLayout1);
    jPanel15.setBorder(border5);
    jPanel15.setLayout(gridBagLayout7);
    jPanel14.setBorder(border9);
    jPanel14.setLayout(gridBagLayout8);
    // The two rows stack the Virtual Channel box above the loopback cell-type box.
    gridLayout1.setRows(2);
    jLabel17.setText("VPI: ");
    jLabel18.setText("VCI: ");
    jRadioButton1.setText("Segment");
    jRadioButton2.setText("End-to-End");
    jRadioButton3.setText("Both");
    testBtn.setText("Test");
    testBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_testBtn_keyAdapter(this,this));
    testBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_testBtn_actionAdapter(this));
    jButton6.setText("Cancel");
    jButton6.addKeyListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_jButton6_keyAdapter(this,this));
    jButton6.addActionListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_jButton6_actionAdapter(this));
    oamTestBtn.setText("VC OAM Test");
    oamTestBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_oamTestBtn_keyAdapter(this,this));
    oamTestBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_oamTestBtn_actionAdapter(this));
    oamTestBtn.setEnabled(false);
    jTable1.addMouseListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_jTable1_mouseAdapter(this,this));
    jTable2.addMouseListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_jTable2_mouseAdapter(this,this));
    aclBtn.setText("ACL");
    aclBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_aclBtn_keyAdapter(this,this));
    aclBtn.setEnabled(false);
    aclBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_aclBtn_actionAdapter(this));
    jPanel8.setBorder(border1);
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(
        new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_commitBtn_keyAdapter(this, this));
    commitBtn.addActionListener(
        new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_commitBtn_actionAdapter(this));
    jPanel9.setBorder(border1);
    jPanel9.setLayout(gridBagLayout9);
    jLabel19.setText("Service Type: ");
    jLabel20.setText("DHCP IP Limit: ");
    jLabel21.setText("Static IP's Base / Limit: ");
    jComboBox4.addActionListener(
        new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_jComboBox4_actionAdapter(this));
    jLabel22.setText("Administrative State: ");
    jRadioButton4.setText("Enable");
    jRadioButton5.setText("Disable");
    jRadioButton5.addActionListener(
        new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_jRadioButton5_actionAdapter(this));
    jPanel16.setLayout(gridBagLayout10);
    jLabel23.setText("Next-hop Name:");
    jLabel24.setText("Non-aged:");
    jRadioButton6.setText("Enable");
    jRadioButton7.setText("Disable");
    jPanel16.setBorder(border1);
    jButton2.setText("Modify");
    jButton2.addActionListener(
        new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_jButton2_actionAdapter(this));
    jButton5.setText("Add");
    jButton5.addActionListener(
        new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_jButton5_actionAdapter(this));
    jButton7.setText("Delete");
    jButton7.addActionListener(
        new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_jButton7_actionAdapter(this));
    ipaDlgPanel.setLayout(borderLayout6);
    jPanel17.setBorder(BorderFactory.createEtchedBorder());
    jPanel17.setLayout(gridBagLayout11);
    jPanel18.setBorder(BorderFactory.createEtchedBorder());
    jButton8.setText("OK");
    jButton8.addActionListener(
        new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_jButton8_actionAdapter(this));
    jButton9.setText("Cancel");
    jButton9.addActionListener(
        new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_jButton9_actionAdapter(this));
    jLabel25.setText("Count:");
    jLabel26.setText("IP Base:");
    customIPAddressField.setText("jFormattedTextField1");
    jTable2.addFocusListener(
        new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen_jTable2_focusAdapter(this));
    jLabel27.setText("Client Limit:");
    
    // jPanel2 uses its default FlowLayout, so the order of adds sets the left-to-right button
    // order. That order is Refresh, Add, Modify, Delete, Detail, ACL, OAM Test, Commit, Export.
    jPanel2.add(refreshBtn, null); 
    jPanel2.add(addBtn);
    jPanel2.add(modifyBtn); 
    this.add(jPanel1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(deleteBtn); 
    jPanel2.add(showBtn); 
    jPanel2.add(aclBtn);   
    jPanel2.add(oamTestBtn); 
    jPanel2.add(commitBtn); 
    jPanel2.add(exportBtn); 
    this.add(jPanel8, BorderLayout.NORTH);
    jPanel8.add(jLabel15); 
    jPanel8.add(jComboBox1); 
    jPanel8.add(jLabel14); 
    jPanel8.add(jComboBox2); 
    jPanel8.add(jLabel13);
    jPanel8.add(jComboBox3); 
    jPanel4.add(okCfgBtn);
    jPanel4.add(cancelBtn);
    cfgPanel.add(jPanel4, BorderLayout.SOUTH);
    cfgPanel.add(jTabbedPane1, BorderLayout.CENTER);
    cfgPanel.add(jPanel3, BorderLayout.NORTH);  
    // Tabs appear in the order they are added: IP Traffic Profile, 802.1Q / 1P, MAC Control,
    // Service Type, Next-hop.
    jTabbedPane1.add(jPanel5, "IP Traffic Profile");
    jTabbedPane1.add(jPanel6, "802.1Q / 1P");
    jTabbedPane1.add(jPanel7, "MAC Control");
    jPanel6.add(jLabel10, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 30, 0, 0), 0, 0));
    jPanel6.add(jLabel11, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 30, 15, 0), 0, 0));
    jPanel6.add(vlanidSpin, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 60, 0, 60), 0, 0));
    jPanel6.add(userprSpin, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 60, 15, 60), 0, 0));
    jPanel5.add(pqCb,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(54, 11, 47, 0), 122, 0));
    jPanel5.add(jButton1, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
    		,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(54, 17, 47, 23), 0, 0));
    jPanel5.add(jLabel7, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
    		  ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(54, 23, 47, 0), 16, 0));
    jPanel12.add(jButton3); 
    ispPanel.add(jPanel11, BorderLayout.CENTER); 
    ispPanel.add(jPanel12, BorderLayout.SOUTH); 
    jTabbedPane1.add(jPanel9, "Service Type");
    jPanel11.add(jLabel9,                 new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(45, 15, 0, 26), 0, 0));
    jPanel11.add(jTextField1,             new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(45, 48, 0, 30), 136, -2));
    jPanel11.add(jLabel8,                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(34, 15, 0, 0), 0, 0));
    jPanel11.add(jLabel16,                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(29, 15, 60, 12), 0, 0));
    jPanel11.add(ipAddressField1,              new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(30, 48, 0, 30), 136, 0));
    jPanel11.add(jSpinner1,                new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(25, 48, 60, 30), 136, 0));
    oamPanel.add(jPanel10, BorderLayout.SOUTH);
    jPanel10.add(testBtn); 
    jPanel10.add(jButton6); 
    oamPanel.add(jPanel13, BorderLayout.CENTER);
    jPanel13.add(jPanel15, null); 
    jPanel13.add(jPanel14, null); 
    jPanel15.add(jLabel17,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 46, 0, 0), 0, 0));
    jPanel15.add(jLabel18,   new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(26, 46, 21, 0), 0, 0));
    jPanel15.add(jTextField3,        new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(23, 49, 21, 68), 203, 0));
    jPanel15.add(jTextField2,     new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 49, 0, 68), 203, 0));
    // Replacing the model makes this spinner run from 0 to 4094 with a start of 0. The range and
    // start given to the NumberJSpinner constructor no longer apply.
    jSpinner1.setModel(new RolloverSpinnerNumberModel(0,0,4094,1));
    // Grouping makes the OAM cell-type radios mutually exclusive. All three are grouped, across
    // this line and the two after the panel adds.
    buttonGroup1.add(jRadioButton1);
    jPanel14.add(jRadioButton1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(31, 49, 44, 0), 0, 0));
    jPanel14.add(jRadioButton2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
    		,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(31, 38, 44, 0), 0, 0));
    jPanel14.add(jRadioButton3, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
    		,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(31, 37, 44, 71), 0, 0));
    buttonGroup1.add(jRadioButton2);
    buttonGroup1.add(jRadioButton3);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    // The VPI and VCI fields on the OAM test panel are display-only and are not editable.
    jTextField2.setEditable(false);
    jTextField3.setEditable(false);
    // Service types are added in this order, so each entry's combo index follows this sequence.
    jComboBox4.addItem("PPPoE");
    jComboBox4.addItem("DHCP");
    jComboBox4.addItem("PPPoE + DHCP");
    jComboBox4.addItem("Static IP");
    jComboBox4.addItem("PPPoE + Static IP");
    jComboBox4.addItem("Transparent");
    // Enable and Disable admin state share buttonGroup2, so only one can be selected.
    buttonGroup2.add(jRadioButton4);
    jPanel3.add(jLabel1,                 new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 30, 0, 80), 0, 0));
    jPanel3.add(jLabel2,                 new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 30, 0, 87), 0, 0));
    jPanel3.add(jLabel3,                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 30, 0, 86), 0, 0));
    jPanel3.add(jLabel4,                  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 30, 0, 90), 0, 0));
    jPanel3.add(jLabel5,               new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 30, 0, 89), 0, 0));
    jPanel3.add(jLabel6,              new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 30, 0, 22), 0, 0));
    jPanel3.add(shelfCb,                 new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 38, 0, 60), 117, 0));
    jPanel3.add(slotCb,                 new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 38, 0, 60), 117, 0));
    jPanel3.add(portCb,                new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 38, 0, 60), 117, 0));
    jPanel3.add(rfc2684modeCb,               new GridBagConstraints(1, 5, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 38, 0, 60), 117, 0));
    jPanel3.add(jLabel22,                 new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 30, 17, 0), 0, 0));
    jPanel3.add(jRadioButton4,                 new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(8, 38, 17, 0), 0, 0));
    jPanel3.add(jRadioButton5,                 new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(8, 0, 17, 67), 0, 0));
    jPanel3.add(vpiSpin,              new GridBagConstraints(1, 3, 2, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 38, 0, 60), 119, 0));
    jPanel3.add(vciSpin,              new GridBagConstraints(1, 4, 2, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 38, 0, 60), 112, 0));
    buttonGroup2.add(jRadioButton5);
    jTabbedPane1.add(jPanel16, "Next-hop");
    // Non-aged Enable and Disable share buttonGroup3, so only one can be selected.
    buttonGroup3.add(jRadioButton6);
    buttonGroup3.add(jRadioButton7);
    jPanel7.add(jRadioButton6, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(35, 50, 40, 0), 0, 0));
    jPanel7.add(jLabel24, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(39, 37, 40, 11), 0, 0));
    jPanel7.add(jLabel12, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(47, 37, 0, 0), 2, 0));
    jPanel7.add(jRadioButton7, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                                                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(35, 25, 40, 72), 0, 0));
    jPanel7.add(macCountCB, new GridBagConstraints(1, 0, 2, 1, 0.0, 0.0
		    ,	GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(47, 50, 0, 108), 92, 0));
    jPanel16.add(jButton4, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
    		,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(65, 24, 79, 27), 0, 0));
    jPanel16.add(jLabel23,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
    		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(65, 18, 79, 0), 0, 0));
    jPanel16.add(ispCb, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
    		,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(65, 22, 79, 0), 111, 0));
    ipaDlgPanel.add(jPanel18, BorderLayout.SOUTH);
    jPanel18.add(jButton8);
    jPanel18.add(jButton9);
    ipaDlgPanel.add(jPanel17, BorderLayout.CENTER);
    jPanel17.add(jLabel26, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(60, 45, 0, 10), 0, 0));
    jPanel17.add(jLabel25, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(24, 45, 53, 0), 0, 0));
    // The negative ipadx and ipady values shrink the IP field below its preferred size inside this
    // grid cell.
    jPanel17.add(customIPAddressField,     new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(60, 37, 0, 56), -166, -29));
    jPanel17.add(jSpinner3,     new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(24, 37, 53, 56), 60, 0));
    jScrollPane2.getViewport().add(jTable2);   
    jPanel9.add(jLabel19,     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                   ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(63, 10, 0, 52), 0, 0));
    jPanel9.add(jLabel20,                 new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 10, 0, 42), 0, 0));
    jPanel9.add(jLabel21, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 10, 9, 0), 0, 0));
    jPanel9.add(jComboBox4,        new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                                          ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(63, 13, 0, 0), 62, 0));
    jPanel9.add(jButton2, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
                                                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(15, 21, 0, 29), 0, 0));
    jPanel9.add(jButton7, new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0
                                                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(9, 20, 41, 29), 0, 0));
    jPanel9.add(jLabel27,      new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                                     ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 10, 0, 42), 20, 0));
    jPanel9.add(jSpinner4, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                                                  ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 13, 0, 0), 157, 0));
    jPanel9.add(jSpinner2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                                  ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(14, 13, 0, 0), 142, 0));
    jPanel9.add(jButton5, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
                                                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 21, 0, 29), 14, 0));
    // The table's scroll pane spans grid rows 3 to 5 beside the Modify, Add and Delete buttons.
    // The negative padding lets it shrink below its preferred size.
    jPanel9.add(jScrollPane2,             new GridBagConstraints(1, 3, 1, 3, 1.0, 0.0
                                                                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(15, 13, 41, 0), -268, -300));
    // The profile panel's cancel button is relabelled Close, since here it only dismisses the
    // view.
    profilePanel.cancelBtn.setText("Close");
    // Close only hides the profile dialog, so it can be shown again. profileDlg starts null and
    // must be assigned before this button can be pressed.
    profilePanel.cancelBtn.addActionListener(
		    new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					profileDlg.setVisible(false);
				}
    });
    // The profile panel is used here as a read-only view. OK is hidden and its inputs are disabled
    // so the profile cannot be edited from this screen.
    profilePanel.okBtn.setVisible(false);
    profilePanel.jSpinner1.setEnabled(false);
    profilePanel.jComboBox1.setEnabled(false);
    profilePanel.jComboBox2.setEnabled(false);
    profilePanel.jComboBox3.setEnabled(false);
    initTable(jTable1);
    initTable1(jTable2);
    // MAC count choices are 1 through 16, then 32 to 64 in steps of 8. That gives 16 + 5 = 21
    // entries, and each is stored as a string.
    for (int i=1;i<=16;i++)
      macCountCB.addItem(""+i);
    macCountCB.addItem("32");
    macCountCB.addItem("40");
    macCountCB.addItem("48");
    macCountCB.addItem("56");
    macCountCB.addItem("64");
    // Fonts are applied after all components are added so every child gets them. cfgPanel,
    // ispPanel, oamPanel and ipaDlgPanel are not children of this panel, so each needs its own
    // call.
    UIUtil.setAllComponentFont(this);
	UIUtil.setAllComponentFont(cfgPanel);
	UIUtil.setAllComponentFont(ispPanel);
	UIUtil.setAllComponentFont(oamPanel);
	UIUtil.setAllComponentFont(ipaDlgPanel);

    // The SNMP helper is created last, after every panel is built. Results arrive through this
    // class's ConfigResultListener callbacks once setConfigResultListener registers it.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  
}
