/*
 * Lists, adds, edits, deletes and loopback-tests the multicast channel entry of one device port
 * over SNMP. The port is chosen with the slot and port combo boxes. After setProperties,
 * customInit builds the dialogs and starts run on a new thread, which reads five columns of the
 * port's row into at most one table row. Add, Modify, Detail and a double-click open the modal
 * configuration dialog, which addlist and refreshdlg fill on background threads; OK calls add or
 * modify, which check limits before an SNMP set. Each set result reaches setResult, which wakes
 * waitForResponce, reports an OAM test, or restores the buttons and reloads the table.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.PvcCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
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
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.XDSLTVChannelProfile;
import com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.MulticastServiceProfileBitMap;

/**
 * Serves as the query body for its own threads through Runnable.run. It also receives the outcome
 * of every SNMP set made through miniDslamUtil as a ConfigResultListener, because jbInit registers
 * this panel with setConfigResultListener.
 */
public class MulticastChannel_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener {
  /**
   * Set to true just before a MAC-limit check request is sent. setResult clears it when the check
   * succeeds, which lets waitForResponce return true.
   */
  private boolean wait=false;
  /**
   * Set by setResult when the MAC-limit check fails, which makes waitForResponce stop polling and
   * return false. add and modify reset it to false before each check.
   */
  private boolean error=false;
  /**
   * Routes the next setResult call. While it holds "Check PVC", the result is treated as the
   * MAC-limit check reply and the buttons are left alone. setResult empties it after handling that
   * reply.
   */
  private String CONFIG_ACTION="";

    /**
     * Two instances of the same adapter: action1 listens on the slot combo and action2 on the port
     * combo. add() removes and re-adds them by these references while it moves the selection.
     */
    MulticastChannel_Screen_jComboBox2_actionAdapter action1 = new MulticastChannel_Screen_jComboBox2_actionAdapter(
        this);
    MulticastChannel_Screen_jComboBox2_actionAdapter action2 = new MulticastChannel_Screen_jComboBox2_actionAdapter(
        this);
  /**
   * Slot and port numbers, 1-based, read from the cardIndex and portIndex properties in
   * customInit. They are used only to choose the initial combo selections.
   */
  private int cardIndex;
  private int portIndex;
  Properties props = null;
  /**
   * Checked once at the start of run, after the OIDs are built. stopQueryThread sets it and
   * startQueryThread clears it.
   */
  boolean isThreadStop = false;
  XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
  JDialog profileDlg4 = null;
  JDialog oamDlg = null;
  JDialog profileDlg = null;
  JDialog cfgDlg = null;
  private boolean isProfileQueryEnd = false;
  private boolean isQueryEnd = false;
  public static final int ADD = 1;
  public static final int MODIFY = 2;
  /**
   * Chooses what okCfgBtn does: ADD calls add() and MODIFY calls modify(). The Add, Modify and
   * double-click handlers set it; Detail leaves it unchanged and hides OK instead.
   */
  private int actionType = ADD;
  /**
   * True from the moment oamTest sends its set until setResult handles the reply, so setResult
   * reports the loopback test instead of reloading the table.
   */
  private boolean isOAMTest = false;
  /**
   * Holds the screen properties given to setProperties. customInit hands it to miniDslamUtil, and
   * commitBtn_actionPerformed hands it to the commit dialog.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;

  ImageIcon enable = new ImageIcon(new StringBuffer().append(IPDSLAMConstants.dir).append("/icons/Enable.png").toString());
  ImageIcon disable = new ImageIcon(new StringBuffer().append(IPDSLAMConstants.dir).append("/icons/Disable.png").toString());

  /**
   * Five table columns read by run, each suffixed with the port's interface index. Results 0 to 3
   * fill the VPI, VCI, VLAN and profile cells, and result 4 gives the status cell, where "1" shows
   * Enable.
   */
  private String[] queryOIDList = {
      ".1.3.6.1.4.1.3646.1300.7.5.2.1.1",
      ".1.3.6.1.4.1.3646.1300.7.5.2.1.2",
      ".1.3.6.1.4.1.3646.1300.7.5.2.1.3",
      ".1.3.6.1.4.1.3646.1300.7.5.2.1.5",
      ".1.3.6.1.4.1.3646.1300.7.5.2.1.6"
  };

  private String[] profileOIDList = {
      ".1.3.6.1.4.1.3646.1300.7.5.1.1.2",
      ".1.3.6.1.4.1.3646.1300.7.5.1.1.3",
      ".1.3.6.1.4.1.3646.1300.7.5.1.1.4"
  };

  XDSLMulticastServiceProfile profilePanel = new XDSLMulticastServiceProfile();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable jTable1 = new JTable();
  JButton deleteBtn = new JButton();
  JButton addBtn = new JButton();
  JButton modifyBtn = new JButton();
  JButton detailsBtn = new JButton();
  Border border1 = BorderFactory.createEtchedBorder(
      EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
  JPanel cfgPanel = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JButton cancelCfgBtn = new JButton();
  JButton okCfgBtn = new JButton();
  Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(148, 145, 140));
  Border border3 = new TitledBorder(border2, "Ethernet over ATM");
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JComboBox shelfCb = new JComboBox();
  JComboBox slotCb = new JComboBox();
  JComboBox portCb = new JComboBox();
  /**
   * The first argument of each spinner matches the value addBtn_actionPerformed resets it to: VPI
   * 0, VLAN 1, VCI 32, and channel limit 1 for countSpin.
   */
  JSpinner vpiSpin = new NumberJSpinner(0, 0, 255, 1, "VPI");
  JSpinner vlanidSpin = new NumberJSpinner(1, 1, 4094, 1, "VLAN ID");
  JSpinner vciSpin = new NumberJSpinner(32, 32, 65535, 1, "VCI");
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel6 = new JPanel();
  JLabel jLabel7 = new JLabel();
  JSpinner countSpin = new NumberJSpinner(1, 1, 5, 1, "Channel Limit");
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  /**
   * Other code relies on these column positions: index 1 holds "LC<slot>-<port>", 2 VPI, 3 VCI, 4
   * VLAN, 5 the profile name and 6 the Enable/Disable text drawn by AdminStatusCellRenderer.
   * initTable also looks columns up by these exact names.
   */
  String[] columnName1 = {"No.","Slot-Port","VPI","VCI","VLAN","Multicast Service Profile","Status"};
  JButton exportBtn = new JButton();
  JButton refreshBtn = new JButton();
  JPanel jPanel7 = new JPanel();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  JComboBox jComboBox1 = new JComboBox();
  JComboBox jComboBox2 = new JComboBox();
  JComboBox jComboBox3 = new JComboBox();
  FlowLayout flowLayout1 = new FlowLayout();
  JLabel jLabel11 = new JLabel();
  JComboBox profileCb = new JComboBox();
  JButton jButton1 = new JButton();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JPanel oamPanel = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  JPanel jPanel8 = new JPanel();
  JPanel jPanel9 = new JPanel();
  JButton testBtn = new JButton();
  JButton jButton3 = new JButton();
  GridLayout gridLayout1 = new GridLayout();
  JPanel jPanel10 = new JPanel();
  JPanel jPanel11 = new JPanel();
  Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
  Border border5 = new TitledBorder(border4, "Virtual Channel");
  Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
  Border border7 = new TitledBorder(border6, "Loopback OAM Cell Type");
  JLabel jLabel12 = new JLabel();
  JLabel jLabel13 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JTextField jTextField2 = new JTextField();
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  JRadioButton jRadioButton3 = new JRadioButton();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  GridBagLayout gridBagLayout5 = new GridBagLayout();
  JButton oamTestBtn = new JButton();
  JButton commitBtn = new JButton();
  JLabel jLabel14 = new JLabel();
  JRadioButton jRadioButton4 = new JRadioButton();
  JRadioButton jRadioButton5 = new JRadioButton();
  ButtonGroup buttonGroup2 = new ButtonGroup();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * Builds the panel without an applet, as main does, so SNMPUtil is created from a null applet
   * field.
   */
  public MulticastChannel_Screen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public MulticastChannel_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds every component and listener once, including the configuration, profile and OAM panels
   * that customInit later puts into dialogs. It also creates miniDslamUtil and registers this
   * panel for set results, so it must run before any query or set.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel1.setLayout(borderLayout2);
    deleteBtn.setText("Delete");
    deleteBtn.addKeyListener(new MulticastChannel_Screen_deleteBtn_keyAdapter(this));
    // Delete, Modify and Detail start disabled. jTable1_focusGained enables them only when a row
    // is selected, because their handlers read the selected row.
    deleteBtn.setEnabled(false);
    deleteBtn.addActionListener(new MulticastChannel_Screen_deleteBtn_actionAdapter(this));
    addBtn.setText("Add");
    addBtn.addKeyListener(new MulticastChannel_Screen_addBtn_keyAdapter(this));
    addBtn.addActionListener(new MulticastChannel_Screen_addBtn_actionAdapter(this));
    modifyBtn.setText("Modify");
    modifyBtn.addKeyListener(new MulticastChannel_Screen_modifyBtn_keyAdapter(this));
    modifyBtn.setEnabled(false);
    modifyBtn.addActionListener(new MulticastChannel_Screen_modifyBtn_actionAdapter(this));
    detailsBtn.setText("Detail");
    detailsBtn.addKeyListener(new MulticastChannel_Screen_detailsBtn_keyAdapter(this));
    detailsBtn.setEnabled(false);
    detailsBtn.addActionListener(new MulticastChannel_Screen_showBtn_actionAdapter(this));
    jPanel1.setBorder(border1);
    jPanel2.setBorder(border1);
    cfgPanel.setLayout(borderLayout3);
    cancelCfgBtn.setText("Cancel");
    cancelCfgBtn.addKeyListener(new MulticastChannel_Screen_cancelCfgBtn_keyAdapter(this));
    cancelCfgBtn.addActionListener(new MulticastChannel_Screen_cancelCfgBtn_actionAdapter(this));
    okCfgBtn.setText("OK");
    okCfgBtn.addKeyListener(new MulticastChannel_Screen_okCfgBtn_keyAdapter(this));
    okCfgBtn.addActionListener(new MulticastChannel_Screen_okCfgBtn_actionAdapter(this));
    jPanel5.setBorder(border1);
    jPanel3.setBorder(border3);
    jPanel3.setPreferredSize(new Dimension(10, 260));
    jPanel3.setLayout(gridBagLayout1);
    jLabel1.setText("Shelf: ");
    jLabel2.setText("Slot: ");
    jLabel3.setText("Port: ");
    jLabel4.setText("VPI: ");
    jLabel5.setText("VCI: ");
    jLabel6.setText("VLAN ID: ");
    shelfCb.setMinimumSize(new Dimension(29, 22));
    shelfCb.setPreferredSize(new Dimension(29, 22));
    slotCb.setMinimumSize(new Dimension(29, 22));
    slotCb.setPreferredSize(new Dimension(29, 22));
    portCb.setMinimumSize(new Dimension(29, 22));
    portCb.setPreferredSize(new Dimension(29, 22));
    jTabbedPane1.setBorder(border1);
    jTabbedPane1.setPreferredSize(new Dimension(9, 250));
    jPanel4.setBorder(null);
    jPanel4.setLayout(gridBagLayout3);
    jPanel6.setLayout(gridBagLayout2);
    jLabel7.setText("Channel Limit: ");
    exportBtn.setText("Export");
    exportBtn.addKeyListener(new MulticastChannel_Screen_exportBtn_keyAdapter(this));
    exportBtn.addActionListener(new MulticastChannel_Screen_exportBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new MulticastChannel_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new MulticastChannel_Screen_refreshBtn_actionAdapter(this));
    jLabel8.setText("Port: ");
    jLabel9.setText("Slot: ");
    jLabel10.setText("Shelf: ");
    jPanel7.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.LEFT);
    // The shelf combo is fixed at "1" and disabled, and customInit hides it. Every interface index
    // in this class is built with shelf "1".
    jComboBox1.setPreferredSize(new Dimension(100, 24));
    jComboBox1.addItem("1");
    jComboBox1.setEnabled(false);
    jComboBox1.setMinimumSize(new Dimension(100, 24));
    jComboBox2.setMinimumSize(new Dimension(100, 24));
    jComboBox2.setPreferredSize(new Dimension(100, 24));
    // Card(1) to Card(14) and Port(1) to Port(48) are added in order, so a combo's selected index
    // plus one is the slot or port number. For example, index 2 in jComboBox2 means slot 3, shown
    // as "LC3" in the table.
    for (int i = 1; i <= 14; i++)
      jComboBox2.addItem(new Card(i));
    jComboBox3.setMinimumSize(new Dimension(100, 24));
    jComboBox3.setPreferredSize(new Dimension(100, 24));
    for (int i = 1; i < 49; i++)
      jComboBox3.addItem(new Port(i));
    jLabel11.setText("Profile: ");
    jButton1.setText("Detail");
    jButton1.addActionListener(new MulticastChannel_Screen_jButton1_actionAdapter(this));
    jTable1.addFocusListener(new MulticastChannel_Screen_jTable1_focusAdapter(this));
    oamPanel.setLayout(borderLayout4);
    testBtn.setText("Test");
    testBtn.addKeyListener(new MulticastChannel_Screen_testBtn_keyAdapter(this));
    testBtn.addActionListener(new MulticastChannel_Screen_testBtn_actionAdapter(this));
    jButton3.setText("Cancel");
    jButton3.addKeyListener(new MulticastChannel_Screen_jButton3_keyAdapter(this));
    jButton3.addActionListener(new MulticastChannel_Screen_jButton3_actionAdapter(this));
    jPanel9.setBorder(border1);
    jPanel8.setLayout(gridLayout1);
    gridLayout1.setRows(2);
    jPanel10.setBorder(border5);
    jPanel10.setLayout(gridBagLayout4);
    jPanel11.setBorder(border7);
    jPanel11.setLayout(gridBagLayout5);
    jLabel12.setText("VPI: ");
    jLabel13.setText("VCI: ");
    jRadioButton1.setText("Segment");
    jRadioButton2.setText("End-to-End");
    jRadioButton3.setText("Both");
    oamTestBtn.setText("VC OAM Test");
    oamTestBtn.addKeyListener(new MulticastChannel_Screen_oamTestBtn_keyAdapter(this));
    oamTestBtn.setEnabled(false);
    oamTestBtn.addActionListener(new MulticastChannel_Screen_oamTestBtn_actionAdapter(this));
    jTable1.addMouseListener(new MulticastChannel_Screen_jTable1_mouseAdapter(this));
    jPanel7.setBorder(border1);
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new MulticastChannel_Screen_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new MulticastChannel_Screen_commitBtn_actionAdapter(this));
    vpiSpin.setMinimumSize(new Dimension(29, 22));
    vpiSpin.setPreferredSize(new Dimension(29, 22));
    vciSpin.setMinimumSize(new Dimension(29, 22));
    vciSpin.setPreferredSize(new Dimension(29, 22));
    vlanidSpin.setMinimumSize(new Dimension(29, 22));
    vlanidSpin.setPreferredSize(new Dimension(29, 22));
    jLabel14.setText("Administrative Status:");
    jRadioButton4.setText("Enable");
    jRadioButton5.setText("Disable");
    this.add(jPanel1, BorderLayout.CENTER);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn);
    jPanel2.add(addBtn);
    jPanel2.add(modifyBtn);
    jPanel2.add(deleteBtn);
    jPanel2.add(detailsBtn);
    jPanel2.add(oamTestBtn);
    jPanel2.add(commitBtn);
    jPanel2.add(exportBtn);
    this.add(jPanel7, BorderLayout.NORTH);
    jPanel7.add(jLabel10);
    jPanel7.add(jComboBox1);
    jPanel7.add(jLabel9);
    jPanel7.add(jComboBox2);
    jPanel7.add(jLabel8);
    jPanel7.add(jComboBox3);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1);
    cfgPanel.add(jPanel5, BorderLayout.SOUTH);
    jPanel5.add(okCfgBtn, null);
    jPanel5.add(cancelCfgBtn, null);
    cfgPanel.add(jPanel3, BorderLayout.NORTH);
    cfgPanel.add(jTabbedPane1, BorderLayout.CENTER);
    jTabbedPane1.add(jPanel4, "Multicast Service Profile");
    jTabbedPane1.add(jPanel6, "Access Control");
    jPanel6.add(countSpin, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(15, 30, 15, 30), 0, 0));
    jPanel6.add(jLabel7, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(15, 15, 15, 30), 0, 0));
    jPanel4.add(jLabel11, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(89, 25, 89, 0), 0, 0));
    jPanel4.add(jButton1, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE,
        new Insets(89, 40, 83, 21), 0, 0));
    jPanel4.add(profileCb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(89, 25, 83, 7), 147, 0));
    oamPanel.add(jPanel8, BorderLayout.CENTER);
    jPanel8.add(jPanel10, null);
    jPanel8.add(jPanel11, null);
    oamPanel.add(jPanel9, BorderLayout.SOUTH);
    jPanel9.add(testBtn, null);
    jPanel9.add(jButton3, null);
    jPanel10.add(jTextField1,
        new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(11, 50, 0, 57), 207, 0));
    jPanel10.add(jTextField2,
        new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(14, 50, 22, 57), 207, 0));
    jPanel10.add(jLabel13,
        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE, new Insets(17, 49, 22, 0), 0, 0));
    jPanel10.add(jLabel12,
        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(11, 49, 0, 0), 0, 0));
    // Closing the profile detail dialog also disables its Detail button. The focus listener below
    // re-enables it only when a row is selected again.
    profilePanel.cancelBtn.setText("Close");
    profilePanel.cancelBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {

             profilePanel.jTable1.selectAll();
            profileDlg.setVisible(false);
            profilePanel.jButton1.setEnabled(false);


      }
    });
    profilePanel.jButton1.setEnabled(false);
    profilePanel.jTable1.addFocusListener(new FocusAdapter() {
      public void focusGained(FocusEvent e) {
        if (profilePanel.jTable1.getSelectedRow() != -1)
          profilePanel.jButton1.setEnabled(true);

      }
    });
    // The channel profile viewer is made read-only: OK is hidden and every field is disabled or
    // not editable, since it only shows values read from the device.
    profilePanel4.okBtn.setVisible(false);
    profilePanel4.cancelBtn.setText("Close");
    profilePanel4.jSpinner1.setEnabled(false);
    profilePanel4.jSpinner2.setEnabled(false);
    profilePanel4.jTextField1.setEditable(false);
    profilePanel4.jComboBox1.setEnabled(false);
    profilePanel4.ipAddressField1.setEditable(false);
    // Reads the channel number from column 1 of the selected profile row and queries five columns
    // of that channel. Results 1 to 4 fill the name, address, combo and second spinner, so result
    // 3 must parse to a valid combo index.
    profilePanel.jButton1.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        Thread t = new Thread(new Runnable() {
          public void run() {
            int index = profilePanel.jTable1.getSelectedRow();
            profilePanel4.jSpinner1.setValue(new Integer(profilePanel.jTable1.
                getValueAt(index, 1).toString()));
            int vid = Integer.parseInt(profilePanel.jTable1.getValueAt(index,1).toString());
            String[] oids = {
                ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.1."+vid,
                ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2."+vid,
                ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3."+vid,
                ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.5."+vid,
                ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.4."+vid
            };
            SnmpVar[] result = (SnmpVar[])miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
            profilePanel4.jTextField1.setText(result[1].toString());
            profilePanel4.ipAddressField1.setText(result[2].toString());
            profilePanel4.jComboBox1.setSelectedIndex(
                Integer.parseInt(result[3].toString()));
            profilePanel4.jSpinner2.setValue(new Integer(result[4].toString()));

          }
        });
        // The fill thread starts before setVisible, because showing a modal dialog blocks this
        // handler until the dialog closes. The fields are therefore filled while the dialog is
        // already open.
        t.start();
        profileDlg4.setTitle("xDSL Multicast Channel Profile");
        UIUtil.centerWindow(profileDlg4);
        profileDlg4.setVisible(true);
      }
    });
    profilePanel4.cancelBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        profileDlg4.setVisible(false);
      }
    });
    profilePanel.okBtn.setVisible(false);
    profilePanel.jTextField1.setEditable(false);

    // Column 6 gets the status renderer and every other column gets the multi-colour renderer.
    // initTable must run first so that the seven columns exist.
    initTable(jTable1, columnName1);
    for( int i=0;i<jTable1.getColumnCount();i++) {
        if(i==6)
          jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
        else
          jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
    }
    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(profilePanel);
    UIUtil.setAllComponentFont(cfgPanel);
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
    queryThread = new Thread(this);
   buttonGroup1.add(jRadioButton1);
     buttonGroup1.add(jRadioButton2);
     buttonGroup1.add(jRadioButton3);
     jPanel11.add(jRadioButton3,
                  new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                                         GridBagConstraints.CENTER,
                                         GridBagConstraints.NONE,
                                         new Insets(27, 36, 41, 61), 0, 0));
     jPanel11.add(jRadioButton2,
                  new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                                         GridBagConstraints.CENTER,
                                         GridBagConstraints.NONE,
                                         new Insets(27, 36, 41, 0), 0, 0));
     jPanel11.add(jRadioButton1,
                  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                         GridBagConstraints.CENTER,
                                         GridBagConstraints.NONE,
                                         new Insets(27, 42, 41, 0), 0, 0));
     jTextField1.setEditable(false);
     jTextField2.setEditable(false);
     UIUtil.setAllComponentFont(oamPanel);
     buttonGroup2.add(jRadioButton4);
     jPanel3.add(slotCb,
                 new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0,
                                        GridBagConstraints.CENTER,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(13, 39, 0, 30), 151, 0));
     jPanel3.add(portCb,
                 new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0,
                                        GridBagConstraints.CENTER,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(13, 39, 0, 30), 151, 0));
     jPanel3.add(shelfCb,
                 new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0,
                                        GridBagConstraints.CENTER,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(8, 39, 0, 30), 151, 0));
     jPanel3.add(jLabel1,
                 new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(8, 21, 0, 84), 0, 0));
     jPanel3.add(jLabel2,
                 new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(10, 21, 0, 91), 0, 10));
     jPanel3.add(jLabel3,
                 new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(15, 21, 0, 90), 0, 0));
     jPanel3.add(jLabel4,
                 new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(10, 21, 0, 94), 0, -1));
     jPanel3.add(jLabel5,
                 new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(10, 21, 0, 93), 0, -1));
     jPanel3.add(jLabel6,
                 new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(10, 21, 0, 67), 0, 0));
     jPanel3.add(jLabel14,
                 new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(10, 21, 11, 0), 0, 0));
     jPanel3.add(jRadioButton4,
                 new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0,
                                        GridBagConstraints.CENTER,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 39, 11, 0), 0, 0));
     jPanel3.add(jRadioButton5,
                 new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0,
                                        GridBagConstraints.CENTER,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 46, 11, 30), 0, 0));
     jPanel3.add(vpiSpin,
                 new GridBagConstraints(1, 3, 2, 1, 1.0, 1.0,
                                        GridBagConstraints.CENTER,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(7, 39, 0, 30), 151, 0));
     jPanel3.add(vciSpin,
                 new GridBagConstraints(1, 4, 2, 1, 1.0, 1.0,
                                        GridBagConstraints.CENTER,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(7, 39, 0, 30), 151, 0));
     jPanel3.add(vlanidSpin,
                 new GridBagConstraints(1, 5, 2, 1, 1.0, 1.0,
                                        GridBagConstraints.CENTER,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(8, 39, 0, 30), 151, 0));
     buttonGroup2.add(jRadioButton5);
}

   /**
    * Puts a panel into a modal dialog. setSize follows pack, so the fixed 450 by 500 size replaces
    * the packed size.
    */
   void initOAMDlg(JDialog dlg,JPanel pan) {
     dlg.getContentPane().add(pan);
     dlg.setModal(true);
     dlg.pack();
     dlg.setSize(450, 500);
    }
   void initCfgDialog(JDialog dlg,JPanel pan) {
     dlg.getContentPane().add(pan);
     dlg.setModal(true);
     dlg.pack();
     dlg.setSize(450, 500);
    }
   public void setBusyCursor(){

     this.setCursor(UIUtil.getBusyCursor());
   }
   public void setNormalCursor(){

     this.setCursor(UIUtil.getNormalCursor());
   }
   /**
    * Enables or disables all eight main buttons together. run and the set paths switch them off
    * while a request is running, and setResult or the error paths switch some of them back on one
    * by one.
    */
   public void setBtnState(boolean b){

     refreshBtn.setEnabled(b);
     detailsBtn.setEnabled(b);
     oamTestBtn.setEnabled(b);
     modifyBtn.setEnabled(b);
     deleteBtn.setEnabled(b);
     addBtn.setEnabled(b);
     exportBtn.setEnabled(b);
     commitBtn.setEnabled(b);
   }
   /**
    * Empties the table model and keeps the column definitions.
    */
   public void clearScreen(){

     DefaultTableModel tablemodel=(DefaultTableModel) jTable1.getModel();
     tablemodel.setRowCount(0);
   }

  /**
   * Called from customInit for the configuration dialog. Besides wrapping cfgPanel, it fills the
   * dialog's slot and port combos with the same Card and Port sequence as the top combos, so
   * indexes can be copied between them. Each call appends another full set of items.
   */
  void initCfgDialog(JDialog dlg) {
    dlg.getContentPane().add(cfgPanel);
    dlg.setModal(true);
    dlg.pack();
    dlg.setSize(450, 500);
    shelfCb.setEnabled(false);
    shelfCb.addItem("1");
    for (int i = 1; i <= 14; i++)
      slotCb.addItem(new Card(i));
    for (int i = 1; i < 49; i++)
      portCb.addItem(new Port(i));
  }

  /**
   * Replaces the model with one whose cells are never editable, sets the column names, then caps
   * the widths of the first five columns. The profile and status columns take the remaining width.
   * getColumn throws IllegalArgumentException for a name that is not a column identifier, so these
   * names must match columnName1.
   */
  void initTable(JTable table, String[] columnToolTips){
	  table.setModel(new DefaultTableModel() {
	      public boolean isCellEditable(int row, int col) {
	          return false;
	      }
	  });

	  ((DefaultTableModel) table.getModel()).setColumnIdentifiers(columnToolTips);
	  jTable1.getColumn("No.").setMaxWidth(60);
	  jTable1.getColumn("No.").setPreferredWidth(60);
	  jTable1.getColumn("Slot-Port").setMaxWidth(100);
	  jTable1.getColumn("Slot-Port").setPreferredWidth(100);
	  jTable1.getColumn("VPI").setMaxWidth(60);
	  jTable1.getColumn("VPI").setPreferredWidth(60);
	  jTable1.getColumn("VCI").setMaxWidth(60);
	  jTable1.getColumn("VCI").setPreferredWidth(60);
	  jTable1.getColumn("VLAN").setMaxWidth(100);
	  jTable1.getColumn("VLAN").setPreferredWidth(100);
	}
  /**
   * Must be called before customInit, which reads cardIndex and portIndex from these properties.
   * It must also precede add or modify, which read DEVICE_TYPE.
   */
  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(this.props);
  }

  /**
   * Hides the shelf label and combos, creates the four dialogs and selects the initial slot and
   * port. cardIndex and portIndex are parsed with Integer.parseInt, so a missing or non-numeric
   * property throws NumberFormatException here and no query starts.
   */
  public void customInit(Applet ab) {
    jLabel1.setVisible(false);

    shelfCb.setVisible(false);
    jComboBox1.setVisible(false);

    jLabel10.setVisible(false);

    miniDslamUtil.setParameterObject(po);

    cfgDlg = new JDialog(UIUtil.getFrame(this));
    initCfgDialog(cfgDlg);
    cfgDlg.setTitle("Multicast Channel");

    oamDlg = new JDialog(UIUtil.getFrame(this));
    profileDlg4 = new JDialog(UIUtil.getFrame(cfgDlg));
    profileDlg = new JDialog(UIUtil.getFrame(cfgDlg));
    oamDlg.getContentPane().add(oamPanel, BorderLayout.CENTER);
    initCfgDialog(profileDlg, profilePanel);
    initOAMDlg(oamDlg, oamPanel);
    initCfgDialog(profileDlg4, profilePanel4);
    // Out-of-range numbers fall back to the first entry: cardIndex 15 selects slot 1 and portIndex
    // 49 selects port 1. portIndex 48 selects index 47, the last port.
    cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
    portIndex = Integer.parseInt(props.getProperty("portIndex"));
    if (cardIndex >= 1 && cardIndex <= 14) {
      jComboBox2.setSelectedIndex(cardIndex - 1);
    }
    else {
      jComboBox2.setSelectedIndex(0);
    }
    if (portIndex >= 1 && portIndex <= 48) {
      jComboBox3.setSelectedIndex(portIndex - 1);
    }
    else {
      jComboBox3.setSelectedIndex(0);
    }
    // The combo listeners are attached only after the initial selection, so the setSelectedIndex
    // calls above start no query threads. The single startQueryThread call then loads the table.
    jComboBox2.addActionListener(action1);
    jComboBox3.addActionListener(action2);
    startQueryThread();
  }
 
  /**
   * Removes listeners from this panel and from the three dialog panels. It stops the query thread
   * before releasing miniDslamUtil.
   */
  public void destroy() {
    RemoveListener.removeAllListener(this);
    RemoveListener.removeAllListener(cfgPanel);
    RemoveListener.removeAllListener(profilePanel4);
    RemoveListener.removeAllListener(profilePanel);
    RemoveListener.removeAllListener(oamPanel);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Synchronized on this panel, so overlapping query threads run one after another, and each
   * clears the table before adding its row. It turns the buttons off, reads the selected port's
   * row and adds at most one row, then re-enables Refresh, Add, Export and Commit. Add goes off
   * again when a row was shown, so Add is offered only while the port has no entry.
   */
  public synchronized void run() {
    setBusyCursor();
    setBtnState(false);
    clearScreen();
    boolean isQueryError = false;

    String[] oids = new String[queryOIDList.length];
    // The interface index is built from shelf "1" and the 1-based slot and port of the top combos.
    // Each column OID then gets "." and this index appended.
    String portIndex = IfIndex.SSPtoIfIndex("1",Integer.toString(jComboBox2.getSelectedIndex() + 1),Integer.toString(jComboBox3.getSelectedIndex() + 1));

	for(int i=0;i<queryOIDList.length;i++)
	  oids[i] = queryOIDList[i]+"."+portIndex;

    try {
      // A stop request is seen only here, before the SNMP query; a thread already past this point
      // completes its query.
      if (isThreadStop) {
        return;
      }
      Object queryResult = miniDslamUtil.queryValues(oids,
          SNMPUtil.QUERY_TYPE_MULTI);

      // A null or SnmpNull result means the row could not be read. A timeout gets its own message,
      // and any other error is shown unless its text starts with "Response". Only that "Response"
      // case goes on to restore the buttons below with an empty table; every other failure returns
      // with only Refresh re-enabled.
      if ( queryResult == null || queryResult instanceof SnmpNull) {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                                 "Query Result",
                                 "Time out. Maybe device is unreachable or SNMP community is read only.",
                                 JOptionPane.ERROR_MESSAGE);
        }
        else if (!miniDslamUtil.getLastErrorString().startsWith("Response")) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              JOptionPane.ERROR_MESSAGE);
        }
        refreshBtn.setEnabled(true);
        setNormalCursor();
        if (miniDslamUtil.getLastErrorString().startsWith("Response")) {
        	isQueryError = true;
        }
        else
          return;
      }

      if(!isQueryError) {
    	SnmpVar[] result = (SnmpVar[])queryResult;
        DefaultTableModel tablemodel = (DefaultTableModel) jTable1.getModel();
        Object[] content = new Object[7];
        // The status cell shows Enable when result 4 equals "1" and Disable for any other value.
        if(result[4].toString().equals("1") )
        	content[6]="Enable";
    	else
    	  content[6]="Disable";
      		  // The row number is the row count plus one, which is 1 after the clear at the start.
      		  // The Slot-Port cell is "LC", the slot, "-" and the port, so slot 3 port 5 gives
      		  // "LC3-5". delete, modify and oamTest turn that cell back into an interface index by
      		  // prefixing "1-".
      		  content[0] = String.valueOf(jTable1.getRowCount()+1);
              content[1] = "LC"+Integer.toString(jComboBox2.getSelectedIndex() + 1)+ "-" + Integer.toString(jComboBox3.getSelectedIndex() + 1 );

	      // VPI, VCI, VLAN and profile go to columns 2..5
	      for (int j = 0; j < content.length-3; j++)
	    	  content[j+2] = result[j].toString();

	      tablemodel.addRow(content);
      }  
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    if (isQueryError) {
          refreshBtn.setEnabled(true);
          addBtn.setEnabled(true);
          exportBtn.setEnabled(true);
          commitBtn.setEnabled(true);
    }
    else {
        refreshBtn.setEnabled(true);
        addBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        commitBtn.setEnabled(true);

    }
    // Any row in the table means the port already has an entry, so Add is switched off again.
    if (jTable1.getRowCount() > 0) {
        addBtn.setEnabled(false);
    }

    setNormalCursor();

  }
  /**
   * Polls every 250 ms until setResult clears wait (returns true), sets error (false), or the
   * counted time exceeds SNMPUtil.CONFIGTASK_TIME_OUT (false). The time check follows the sleep,
   * so with a limit of 1000 the loop sleeps six times, checking at 0, 250, 500, 750, 1000 and
   * 1250, and returns false after 1.5 seconds. An interrupt propagates as InterruptedException.
   */
  boolean waitForResponce() throws InterruptedException {
	  int time = 0;
	  while (true) {
		  Thread.sleep(250);
		  if (error)
			  return false;

		  if (!wait)
			  return true;

	      if (time > SNMPUtil.CONFIGTASK_TIME_OUT)
	    	  return false;
	      else
	    	  time += 250;
	  }
  } 
  /**
   * Called with each SNMP set result. While CONFIG_ACTION is "Check PVC", the result only drives
   * waitForResponce: a failure sets error and shows the reason, a success clears wait, and the
   * buttons are not touched. Any other result re-enables the main buttons, then either reports the
   * OAM loopback test or, for add, modify and delete, shows any failure and reloads the table.
   */
  public void setResult(ConfigResultEvent event){
	  Vector configResult=SNMPUtil.getConfigResult(event);
	  if(CONFIG_ACTION.equals("Check PVC")){
		  if(!SNMPUtil.isConfigSuccess(configResult)) {
			  error=true;
			  if(SNMPUtil.isTimeOut(configResult)) {
			  SNMPUtil.showStatus(UIUtil.getFrame(this),
                                  "Configuration Result",
                                  "Time out. Maybe device is unreachable or SNMP community is read only.",
                                  JOptionPane.ERROR_MESSAGE);
			  }
			  else {
				  SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), configResult);

			  }	          
		  }
		  else {
			  // Clearing wait is what lets the waiting add or modify go on to read the check
			  // result.
			  wait=false;
		  }
		  CONFIG_ACTION="";
          
		  return;
	  }
      // Modify, Delete, Detail and OAM Test are not re-enabled here. They come back through the
      // table focus listener once a row is selected.
      addBtn.setEnabled(true);

      refreshBtn.setEnabled(true);

      exportBtn.setEnabled(true);
      commitBtn.setEnabled(true);
      // Both success and failure reload the table, so after a failed add or delete it shows what
      // the device holds.
      if (!isOAMTest) {

          if (!SNMPUtil.isConfigSuccess(configResult)) {
        	  if(SNMPUtil.isTimeOut(configResult)) {
        	  SNMPUtil.showStatus(UIUtil.getFrame(this),
                                "Configuration Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                JOptionPane.ERROR_MESSAGE);
        	  }
        	  else {
        		  SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), configResult);

        	  }
          }
         startQueryThread();
        }
        else {
          // The OAM reply also ends test mode. isOAMTest is cleared so the next result is handled
          // as an ordinary configuration result, and the dialog controls that oamTest disabled are
          // enabled again.
          if (!SNMPUtil.isConfigSuccess(configResult)) {
            JOptionPane.showMessageDialog(UIUtil.getWindow(oamDlg),
                                          "ATM F5 OAM-Loopback Test failed!");
          }
          else {
            JOptionPane.showMessageDialog(UIUtil.getWindow(oamDlg),
                                          "ATM F5 OAM-Loopback Test success!");
          }
          isOAMTest = false;
          oamDlg.setCursor(UIUtil.getNormalCursor());
          testBtn.setEnabled(true);
          jButton3.setEnabled(true);
          jRadioButton1.setEnabled(true);
          jRadioButton2.setEnabled(true);
           jRadioButton3.setEnabled(true);

        }
        setNormalCursor();


  }
  /**
   * A new query thread is created every time, because a Thread cannot be restarted. Any earlier
   * thread is not stopped here; run is synchronized, so the queries fill the table one after
   * another.
   */
  public void startQueryThread() {
	    isThreadStop = false;
	    queryThread = null;
	    queryThread = new Thread(this);
	    queryThread.start();
    }
  /**
   * Sets the stop flag that run checks before querying, interrupts the current thread, then drops
   * the reference. A query already sent is not cancelled by the flag.
   */
  public void stopQueryThread(){

        isThreadStop = true;
        if (queryThread!= null)
          queryThread.interrupt();
        queryThread = null;
  }

  /**
   * Opens the panel in a frame for a manual check. customInit is not called, so this method builds
   * no dialogs and starts no query.
   */
  public static void main(String args[]) {

    JFrame frame = new JFrame();
    frame.setTitle("Multicast Channel Setting Test");
    frame.setSize(600, 480);
    MulticastChannel_Screen panel = new MulticastChannel_Screen();
    frame.getContentPane().add(panel);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(panel);
  }

  /**
   * Opens the configuration dialog read-only for the selected row. OK is hidden, Cancel reads
   * Close, and slot, port, VPI and VCI are disabled. Without OK, nothing shown here can be sent.
   */
  public void showBtn_actionPerformed(ActionEvent e) {
    okCfgBtn.setVisible(false);
    cancelCfgBtn.setText("Close");

    slotCb.setEnabled(false);
    portCb.setEnabled(false);
    vpiSpin.setEnabled(false);
    vciSpin.setEnabled(false);

    // The dialog always opens on its first tab, the profile selector.
    jTabbedPane1.setSelectedIndex(0);

    // refreshdlg runs on its own thread because cfgDlg is modal and setVisible blocks until it
    // closes, so the fields fill while the dialog is open.
    Thread t = new Thread(new Runnable() {
      public void run() {
          refreshdlg();
      }
    });
    t.start();
    UIUtil.centerWindow(cfgDlg);
    cfgDlg.setVisible(true);
  }

  /**
   * Opens the same dialog in edit mode. Slot, port, VPI and VCI are locked because modify() writes
   * only the VLAN, channel limit, profile and status columns of the existing row.
   */
  public void modifyBtn_actionPerformed(ActionEvent e) {
    okCfgBtn.setVisible(true);
    cancelCfgBtn.setText("Cancel");
    slotCb.setEnabled(false);
    portCb.setEnabled(false);
    vpiSpin.setEnabled(false);

    vciSpin.setEnabled(false);
    jTabbedPane1.setSelectedIndex(0);
    Thread t = new Thread(new Runnable() {
      public void run() {
          refreshdlg();
      }
    });
    t.start();
    actionType = MODIFY;
    UIUtil.centerWindow(cfgDlg);
    cfgDlg.setVisible(true);
  }

  /**
   * Prepares the dialog for a new entry on the port chosen at the top. Slot and port are copied
   * from the top combos and locked, VPI and VCI are editable, and each field is reset to its
   * minimum with status Enable. addlist then loads the profile names on a background thread.
   */
  public void addBtn_actionPerformed(ActionEvent e) {
    okCfgBtn.setVisible(true);
    cancelCfgBtn.setText("Cancel");
    slotCb.setEnabled(false);
    portCb.setEnabled(false);
    vpiSpin.setEnabled(true);
    vciSpin.setEnabled(true);
    jTabbedPane1.setSelectedIndex(0);
    slotCb.setSelectedIndex(jComboBox2.getSelectedIndex());
    portCb.setSelectedIndex(jComboBox3.getSelectedIndex());
    vpiSpin.setValue(new Integer(0));
    vciSpin.setValue(new Integer(32));
    vlanidSpin.setValue(new Integer(1));
    countSpin.setValue(new Integer(1));
    jRadioButton4.setSelected(true);
    Thread t = new Thread(new Runnable() {
      public void run() {
          addlist();
      }
    });
    t.start();
    actionType = ADD;
    UIUtil.centerWindow(cfgDlg);
    cfgDlg.setVisible(true);
  }

  /**
   * Reloads profileCb with every profile name found by walking one profile table column; each name
   * comes from the row's OID rather than from its value. The profile Detail button is enabled only
   * when at least one name was found, so jButton1_actionPerformed always has a selected name to
   * read.
   */
  public void addlist() {
	 profileCb.removeAllItems();
	 String[] oids = {
	          ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2"
	 };
	 String[] queryOIDList = new String[oids.length];
     for(int i=0;i<queryOIDList.length;i++)
    	 queryOIDList[i] = oids[i];
     // The multi-row query gives one array of bindings per row, and element 0 is the single
     // queried column.
     SnmpVarBind[][] result = (SnmpVarBind[][])miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
     if(result != null && result.length >0) {
       for (int i = 0; i < result.length; i++) {
         // the profile name is encoded in the OID suffix, one character per sub-identifier
         int[] oidParts = result[i][0].getObjectID().toIntArray();
         String temp = "";
         // Index 14 is the first sub-identifier after the 14 parts of the queried column OID (1 3
         // 6 1 4 1 3646 1300 7 5 3 2 1 2), so the loop reads only the row index.
         for (int j = 14; j < oidParts.length; j++)
           temp = temp + String.valueOf((char) (byte) oidParts[j]);
         profileCb.addItem(temp);
         queryOIDList[0] = result[i][0].getObjectID().toString();
       }
     }
     if (profileCb.getItemCount() == 0) {

         jButton1.setEnabled(false);

       }
       else {

         jButton1.setEnabled(true);

       }
   }

   public void deleteBtn_actionPerformed(ActionEvent e) {
	   delete();
  }


   /**
    * Asks for confirmation, then sends a single set for the selected row's port, writing the value
    * 6 to the column that add() fills with the admin status. The buttons stay disabled until
    * setResult reports the outcome and reloads the table.
    */
   public void delete() {
	   int select =JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
       "Are you sure to delete?", "Multicast Channel",
       JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
       null);
	   if(select == JOptionPane.YES_OPTION) {
		   	setBusyCursor();
		    setBtnState(false);
		   	int index = jTable1.getSelectedRow();
		    // The Slot-Port cell, such as "LC3-5", becomes "1-LC3-5" before conversion; the prefix
		    // adds the shelf, which the table does not show.
		    String ifIndex = IfIndex.S_S_PtoIfIndex("1-"+jTable1.getValueAt(index, 1).toString());
		    SnmpVar[] vars = new SnmpVar[1];
		    vars[0] = new SnmpInt(6);
		    String[] oids = {
		        ".1.3.6.1.4.1.3646.1300.7.5.2.1.6."+ifIndex
		    };
		    try {
		      miniDslamUtil.setValues(oids,vars,SNMPUtil.SET_MULTIPLE_VALUE,"Multicast Channel Delete");
		    }
		    catch (Exception ex) {
		    	setNormalCursor();
		    }
	   }    		 	      	
  }



   /**
    * Writes the table to the export dialog as a vector of rows. Row 0 holds the seven column names
    * and each following row is one table row, in table order. The dialog also gets a title header
    * and default headers built from props.
    */
   public void exportBtn_actionPerformed(ActionEvent e) {
    // Create an Exporter
	  ExportDialog exportdialog = ExportDialog.getInstance(UIUtil.getWindow(this));
	  exportdialog.addExportHeader("Title", "Multicast Channel");
	  exportdialog.addDefaultExportHeader(props);

    DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
    Vector modeldata = model.getDataVector();
    Vector exportdata = new Vector();
    
    Vector columnNameVec = new Vector();
    for(int i=0; i<model.getColumnCount(); i++)
  	  columnNameVec.add(model.getColumnName(i));
    exportdata.add(0,columnNameVec);
    
    for( int i=0; i<modeldata.size();i++)
    	exportdata.add(i+1,modeldata.get(i));
    
    exportdialog.setExportData(exportdata);
    exportdialog.setVisible(true);
  }


  /**
   * Dispatches on the actionType set when the dialog was opened. add and modify hide the dialog
   * themselves unless a check stops them early; this handler then restores the cursor and moves
   * focus to Refresh.
   */
  public void okCfgBtn_actionPerformed(ActionEvent e) {
    if (actionType == ADD)
      add();
    else if (actionType == MODIFY)
      modify();

    setNormalCursor();
    refreshBtn.requestFocus();
  }

  /**
   * Reads the dialog and checks that a profile is chosen. For an enabled entry it also checks the
   * port's PVC count and the VLAN MAC limit; only then are the six columns of the port's row set
   * in one request. vars[k] is written to oids[k], so the two arrays must keep the same order.
   */
  public void add() {
    String ifIndex = IfIndex.SSPtoIfIndex("1",Integer.toString(slotCb.getSelectedIndex() + 1),Integer.toString(portCb.getSelectedIndex() + 1) );
    // When the spinner holds an Integer, as addBtn_actionPerformed sets it, hashCode returns the
    // wrapped int, so these four lines read the numbers shown.
    int vpi = vpiSpin.getValue().hashCode();
    int vci = vciSpin.getValue().hashCode();
    int vlanId = vlanidSpin.getValue().hashCode();
    int channelCount = countSpin.getValue().hashCode();
    int adminStatus;
    // With no profile chosen, the warning is shown, the dialog stays open and nothing is sent.
    if(profileCb.getSelectedItem() == null) {
        refreshBtn.setEnabled(true);
        setNormalCursor();
        JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel),
        "The profile hasn't been selected!", "Multicast Channel",
        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
        null);
    }
    else {
      String profile = profileCb.getSelectedItem().toString();
      // Enable maps to 1 and Disable to 2; run shows "1" as Enable.
      if(jRadioButton4.isSelected()) 
      	adminStatus = 1;
      else
        adminStatus = 2;
      SnmpVar[] vars = new SnmpVar[6];
      vars[0] = new SnmpInt(vpi);
      vars[1] = new SnmpInt(vci);
      vars[2] = new SnmpInt(vlanId);
      vars[3] = new SnmpInt(channelCount);
      vars[4] = new SnmpString(profile);
      vars[5] = new SnmpInt(adminStatus);
      
      String[] oids = {
          ".1.3.6.1.4.1.3646.1300.7.5.2.1.1."+ifIndex,
          ".1.3.6.1.4.1.3646.1300.7.5.2.1.2."+ifIndex,
          ".1.3.6.1.4.1.3646.1300.7.5.2.1.3."+ifIndex,
          ".1.3.6.1.4.1.3646.1300.7.5.2.1.4."+ifIndex,
          ".1.3.6.1.4.1.3646.1300.7.5.2.1.5."+ifIndex,
          ".1.3.6.1.4.1.3646.1300.7.5.2.1.6."+ifIndex
       };
      	try {
  			// 检查VLAN MAC limit
      		// 只针对add和modify status是enable的做检查
      		if(adminStatus == 1) {
      			// 检查port下可用的PVC和MCAU是否超过8个
      			String mib = ".1.3.6.1.4.1.3646.1300.7.11.1.1.13."+ifIndex;
  				// Walks one column of the port's PVC rows, counting each row whose first value is
  				// "1" as active. For example, 6 active PVCs with a channel limit of 3 give 9,
  				// which is over 8, so the add is refused; a limit of 2 gives 8 and passes.
  				Object result = miniDslamUtil.queryValues(mib,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
  				if (result != null && (!(result instanceof SnmpNull))) {
  					SnmpVarBind[][] bindvars = (SnmpVarBind[][]) result;
  					// Each refusal below shows its message, re-enables Refresh, Add, Commit and
  					// Export, and returns with the dialog still open so the values can be
  					// corrected.
  					if (bindvars.length <= 0) {
  						JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),
  						"This port doesn't have any active PVC!");
  						refreshBtn.setEnabled(true);
  						addBtn.setEnabled(true);
  						commitBtn.setEnabled(true);
  						exportBtn.setEnabled(true);
  						setNormalCursor();
  						return;
  					}
  						int pvcCount = 0;	
  						for (int i = 0; i < bindvars.length; i++) {
  							if(bindvars[i][0].getVariable().toString().equals("1"))
  								pvcCount ++;
  						}
  						if(pvcCount == 0) {
  							JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),
  							"This port doesn't have any active PVC!");
  							refreshBtn.setEnabled(true);
  							addBtn.setEnabled(true);
  							commitBtn.setEnabled(true);
  							exportBtn.setEnabled(true);
  							setNormalCursor();
  							return;
  						}
  						else {
  							if((pvcCount + channelCount) > 8) {
  								 JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),
  								"Sum of enabled PVC and MCAU on port has reached maximum(8)!");
  								refreshBtn.setEnabled(true);
  								addBtn.setEnabled(true);
  								commitBtn.setEnabled(true);
  								exportBtn.setEnabled(true);
  								setNormalCursor();
  								return;
  							}
  						}
  					
  				}
  				else {
  					// When the PVC query fails, a timeout is shown and the checks go on to the
  					// VLAN query. A failure with no error text is treated as a port without active
  					// PVCs and stops here; any other error text also lets the checks continue.
  					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
  			            SNMPUtil.showStatus(UIUtil.getFrame(
  			                this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);		            
  			          }
  					else if (miniDslamUtil.getLastErrorString() == null) {
  						JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),
  		  				"This port doesn't have any active PVC!");
  						refreshBtn.setEnabled(true);
  						addBtn.setEnabled(true);
  						commitBtn.setEnabled(true);
  						exportBtn.setEnabled(true);
  						setNormalCursor();
  						return;
  					}
  				}
  				
      			// Reads two columns of the chosen VLAN's row. Value 1 is compared with "1" to
      			// decide whether the MAC-limit check runs, and value 0 is the limit the total is
      			// compared against.
      			String[] queryOID = {
  					".1.3.6.1.4.1.3646.1300.7.1.16.5.1.1.2."+vlanId,
  					".1.3.6.1.4.1.3646.1300.7.1.16.5.1.1.3."+vlanId
  			    };
  			    Object result0 = miniDslamUtil.queryValues(queryOID,SNMPUtil.QUERY_TYPE_MULTI);
  			    
  			    if (result0 == null || result0 instanceof SnmpNull) {
  			        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
  			          SNMPUtil.showStatus(UIUtil.getFrame(
  			              this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);		            
  			        } else {
  			          JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Check MAC Limit Failed!");
  			        }
  			        return;
  			    }
	  			// A failed VLAN query has returned above with the dialog still open.
	  			SnmpVar[] result1 = (SnmpVar[]) result0;
	  			if(result1[1].toString().equals("1") ) {
	  				// wait, error and CONFIG_ACTION are set before the request goes out, so any
	  				// reply is routed by setResult to the check branch and is not taken as the
	  				// result of the add.
	  				this.wait=true;
	  				this.error=false;
	  				this.CONFIG_ACTION="Check PVC";
	  				PvcCheck.checkMacLimit(miniDslamUtil,vlanId,Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
	  				// A false return, from a failed check or a timeout, leaves the method with the
	  				// dialog open. For a failed check, setResult has already shown the reason.
	  				if(!waitForResponce())
	  					return ;
	  				
	  				// getCheckPvcResult returning -999 is treated as a failed check. Otherwise the
	  				// total plus the new channel limit must not exceed the VLAN's limit: with a
	  				// limit of 10 and a total of 8, a channel limit of 2 passes but 3 is refused.
	  				int totalMac = PvcCheck.getCheckPvcResult(miniDslamUtil,Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
	  				if(totalMac == -999 ) {
	  					JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),
	  	  					  "Check MAC Limit Failed!");
	  					return ;
	  				}
	  				else
	  				{
	  					if((totalMac+channelCount)>Integer.parseInt(result1[0].toString()))
	  					{
	  					  JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),
	  					  "Enabled PVC MAC limit & MCAU channel should not be greater than VLAN MAC!");
	  					  return ;
	  					}
	  				}
	  					
	  			}
	  			
  			}
  			// The buttons go off before the set. setResult turns them back on and reloads the
  			// table when the reply arrives.
  			setBusyCursor();
  			setBtnState(false);
  			miniDslamUtil.setValues(oids,vars,SNMPUtil.SET_MULTIPLE_VALUE,"Multicast Channel Add");
		} 
		catch (Exception ex) {
			ex.printStackTrace();
			refreshBtn.setEnabled(true);
    	    setNormalCursor();
		}
      // The top combos are moved to the slot and port just used while their listeners are
      // detached, so the selection change starts no query threads of its own. The reload comes
      // from setResult.
      cfgDlg.setVisible(false);
      jComboBox2.removeActionListener(action1);
      jComboBox3.removeActionListener(action2);
      jComboBox2.setSelectedIndex(slotCb.getSelectedIndex());
      jComboBox3.setSelectedIndex(portCb.getSelectedIndex());
      jComboBox2.addActionListener(action1);
      jComboBox3.addActionListener(action2);

    }	
  }

  /**
   * Works on the selected table row and writes only the VLAN, channel limit, profile and status
   * columns of that row's port, in that order. The VPI and VCI of an existing entry are left as
   * they are. When the status is Enable, the same PVC and MAC-limit checks as in add run first.
   */
  public void modify() {
    int index = jTable1.getSelectedRow();
    String ifIndex = IfIndex.S_S_PtoIfIndex("1-"+jTable1.getValueAt(index, 1).toString());
	int vpi = vpiSpin.getValue().hashCode();
	int vci = vciSpin.getValue().hashCode();
    int vlanId = vlanidSpin.getValue().hashCode();
    int channelCount = countSpin.getValue().hashCode();
    // An empty string stands in for a missing selection, so toString is never called on null.
    String profile = (profileCb.getSelectedItem() == null) ? "" : profileCb.getSelectedItem().toString();
    int adminStatus;
    if(jRadioButton4.isSelected()) 
    	adminStatus = 1;
    else
      adminStatus = 2;
    SnmpVar[] vars = new SnmpVar[4];
    vars[0] = new SnmpInt(vlanId);
    vars[1] = new SnmpInt(channelCount);
    vars[2] = new SnmpString(profile);
    vars[3] = new SnmpInt(adminStatus);
    String[] oids = {
        ".1.3.6.1.4.1.3646.1300.7.5.2.1.3."+ifIndex,
        ".1.3.6.1.4.1.3646.1300.7.5.2.1.4."+ifIndex,
        ".1.3.6.1.4.1.3646.1300.7.5.2.1.5."+ifIndex,
        ".1.3.6.1.4.1.3646.1300.7.5.2.1.6."+ifIndex
     };
    // Nothing is sent when profileCb has no items. In that case the first tab is shown with a
    // warning, and the dialog is then hidden.
    if(profileCb.getItemCount() != 0) {
      try {
  			// 检查VLAN MAC limit
        // 只针对add和modify status是enable的做检查
        	if(adminStatus == 1) {
        		// 检查port下可用的PVC和MCAU是否超过8个
      			String mib = ".1.3.6.1.4.1.3646.1300.7.11.1.1.13."+ifIndex;
      			Object result = miniDslamUtil.queryValues(mib,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
  				if (result != null && (!(result instanceof SnmpNull))) {
  					SnmpVarBind[][] bindvars = (SnmpVarBind[][]) result;
  					if (bindvars.length <= 0) {
  						JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),
  						"This port doesn't have any active PVC!");
  						refreshBtn.setEnabled(true);
  						addBtn.setEnabled(true);
  						commitBtn.setEnabled(true);
  						exportBtn.setEnabled(true);
  						setNormalCursor();
  						return;
  					}
  						int pvcCount = 0;	
  						for (int i = 0; i < bindvars.length; i++) {
  							if(bindvars[i][0].getVariable().toString().equals("1"))
  								pvcCount ++;
  						}
  						if(pvcCount == 0) {
  							JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),
  							"This port doesn't have any active PVC!");
  							refreshBtn.setEnabled(true);
  							addBtn.setEnabled(true);
  							commitBtn.setEnabled(true);
  							exportBtn.setEnabled(true);
  							setNormalCursor();
  							return;
  						}
  						else {
  							if((pvcCount + channelCount) > 8) {
  								 JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),
  								"Sum of enabled PVC and MCAU on port has reached maximum(8)!");
  								refreshBtn.setEnabled(true);
  								addBtn.setEnabled(true);
  								commitBtn.setEnabled(true);
  								exportBtn.setEnabled(true);
  								setNormalCursor();
  								return;
  							}
  						}
  					
  				}
  				else {
  					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
  			            SNMPUtil.showStatus(UIUtil.getFrame(
  			                this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);		            
  			          }
  					else if (miniDslamUtil.getLastErrorString() == null) {
  						JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),
  		  				"This port doesn't have any active PVC!");
  						refreshBtn.setEnabled(true);
  						addBtn.setEnabled(true);
  						commitBtn.setEnabled(true);
  						exportBtn.setEnabled(true);
  						setNormalCursor();
  						return;
  					}
  				}
      			String[] queryOID = {
  					".1.3.6.1.4.1.3646.1300.7.1.16.5.1.1.2."+vlanId,
  					".1.3.6.1.4.1.3646.1300.7.1.16.5.1.1.3."+vlanId
  			    };
  			    Object result0 = miniDslamUtil.queryValues(queryOID,SNMPUtil.QUERY_TYPE_MULTI);
  			    
  			    if (result0 == null || result0 instanceof SnmpNull) {
  			        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
  			          SNMPUtil.showStatus(UIUtil.getFrame(
  			              this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);		            
  			        } else {
  			          JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Check MAC Limit Failed!");
  			        }
  			        return;
  			    }
	  			SnmpVar[] result1 = (SnmpVar[]) result0;
	  			if(result1[1].toString().equals("1") ) {
	  				this.wait=true;
	  				this.error=false;
	  				this.CONFIG_ACTION="Check PVC";
	  				PvcCheck.checkMacLimit(miniDslamUtil,vlanId,Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
	  				if(!waitForResponce())
	  					return ;
	  				
	  				int totalMac = PvcCheck.getCheckPvcResult(miniDslamUtil,Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
	  				if(totalMac == -999 ) {
	  					JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),
	  	  					  "Check MAC Limit Failed!");
	  					return ;
	  				}
	  				else
	  				{
	  					if((totalMac+channelCount)>Integer.parseInt(result1[0].toString()))
	  					{
	  					  JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),
	  					  "Enabled PVC MAC limit & MCAU channel should not be greater than VLAN MAC!");
	  					  return ;
	  					}
	  				}
	  					
	  			}
        	}
        	
        	setBusyCursor();
      		setBtnState(false);
      		// The result is handled in setResult, which restores the buttons and reloads the
      		// table.
      		miniDslamUtil.setValues(oids,vars,SNMPUtil.SET_MULTIPLE_VALUE,"Multicast Channel Configuration");
       } 
       catch (Exception ex) {
       	ex.printStackTrace();
       	refreshBtn.setEnabled(true);
       	setNormalCursor();
       }
     
    }
    else {
        jTabbedPane1.setSelectedIndex(0);
        JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel),
        "Please select a Multicast Service Profile!", "Multicast Channel",
        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
        null);
    }

    // Reached after a set, after the warning or after an exception. The early returns inside the
    // checks skip it and keep the dialog open.
    cfgDlg.setVisible(false);

  }

  public void cancelCfgBtn_actionPerformed(ActionEvent e) {
    cfgDlg.setVisible(false);
  }

  /**
   * Refresh and both top combos each start a new query thread. Because run is synchronized, quick
   * repeated changes queue up, and the last thread to get the lock decides what the table shows.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
      startQueryThread();
  }


  public void jComboBox3_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  public void jComboBox2_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Shows the members of the selected profile. The fill thread lists every channel in the channel
   * table and sets column 0 to "true" for channels in the profile's channel list and "false" for
   * the rest. As in the other detail handlers, the thread starts before the modal dialog is shown.
   */
  public void jButton1_actionPerformed(ActionEvent e) {
    Thread t = new Thread(new Runnable() {
      public void run() {
        ((DefaultTableModel)profilePanel.jTable1.getModel()).setRowCount(0);
        String profileName = profileCb.getSelectedItem().toString();
        profilePanel.jTextField1.setText(profileName);
        int i = 0;
        String[] oids = {
			".1.3.6.1.4.1.3646.1300.7.5.1.2.1.1",
	    	".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2",
	    	".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3"
	    };
        // Returns one row per channel, holding its three column values in query order.
        SnmpVarBind[][] result = (SnmpVarBind[][]) miniDslamUtil.queryValues(oids, null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        String[][] vids_chLimit= null;

        if (result != null && result.length > 0) {
        	// Each row has seven cells: cells 1 to 3 take the three queried values, column 0 is
        	// set later to "true" or "false", and the rest stay null.
        	vids_chLimit = new String[result.length][7];
        	for (i = 0; i < vids_chLimit.length; i++) {
        		vids_chLimit[i][1]= result[i][0].getVariable().toString();
        		vids_chLimit[i][2]= result[i][1].getVariable().toString();
        		vids_chLimit[i][3]= result[i][2].getVariable().toString();
        		
        		((DefaultTableModel)profilePanel.jTable1.getModel()).addRow(vids_chLimit[i]);
		    }
        }
        
        String[] oids2 = new String[1];
        // The profile name is appended to the column OID through SNMPUtil.strToOid to address that
        // single profile's row.
        oids2[0]=".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2."+SNMPUtil.strToOid(profileName);
        SnmpVar[] resultVar = (SnmpVar[]) miniDslamUtil.queryValues(oids2, SNMPUtil.QUERY_TYPE_MULTI);
        // The trailing comma lets every channel be matched as a whole number followed by a comma.
        String channels = MulticastServiceProfileBitMap.BitMaptoChannel0(resultVar[0].toString())+",";
    	for(int j=0; j<profilePanel.jTable1.getRowCount();j++) {
    		String channel = profilePanel.jTable1.getValueAt(j, 1).toString()+",";
    		// With channels "1,12,", channel 12 becomes "12,", which indexOf(",12,") finds, so it
    		// is marked true. Channel 2 becomes "2," and matches none of the tests: the list does
    		// not start with "2," and ",2," does not occur.
    		if (channels.startsWith(channel) || channels.endsWith(","+channel) || channels.indexOf(","+channel) != -1) {
    			profilePanel.jTable1.setValueAt("true", j, 0);
    		}
    		else 
    			profilePanel.jTable1.setValueAt("false", j, 0);

	    }

      }
    });
    t.start();
    profileDlg.setTitle("xDSL Multicast Service Profile");
    UIUtil.centerWindow(profileDlg);
    profileDlg.setVisible(true);
  }

  /**
   * Turns on the four row actions when the table gains focus with a row selected. Losing focus
   * turns them off only when no row is selected, so a selection survives a click elsewhere.
   */
  public void jTable1_focusGained(FocusEvent e) {

    if (jTable1.getSelectedRow() != -1) {
      detailsBtn.setEnabled(true);
      oamTestBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
    }
  }

  public void jTable1_focusLost(FocusEvent e) {

    if (jTable1.getSelectedRow() == -1) {

      detailsBtn.setEnabled(false);
      oamTestBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
    }

  }

  /**
   * Copies the selected row's VPI and VCI (columns 2 and 3) into the read-only OAM fields and
   * resets the cell type to Segment.
   */
  public void refreshOAMDlg() {

    int index = jTable1.getSelectedRow();
    jTextField1.setText(jTable1.getValueAt(index, 2).toString());
    jTextField2.setText(jTable1.getValueAt(index, 3).toString());
    jRadioButton1.setSelected(true);
    oamDlg.setTitle("OAM Cell Test");
  }

  public void oamTestBtn_actionPerformed(ActionEvent e) {
    refreshOAMDlg();

    UIUtil.centerWindow(oamDlg);
    oamDlg.setVisible(true);
  }



  public void jButton3_actionPerformed(ActionEvent e) {
    oamDlg.setVisible(false);
  }

  /**
   * Locks the OAM dialog and sends one set of four scalar values: interface index, VPI, VCI and
   * cell type. isOAMTest is set before the set, so setResult reports the reply as a loopback
   * result and unlocks the dialog.
   */
  public void oamTest() {
    oamDlg.setCursor(UIUtil.getBusyCursor());
    testBtn.setEnabled(false);
    jButton3.setEnabled(false);
    jRadioButton1.setEnabled(false);
    jRadioButton2.setEnabled(false);
    jRadioButton3.setEnabled(false);

    isOAMTest = true;
    int index = jTable1.getSelectedRow();
    // The row's "LC<slot>-<port>" cell with the "1-" shelf prefix gives the interface index. It is
    // parsed to an int because it is sent here as a value rather than appended to OIDs.
    int interfaceIndex = Integer.parseInt(IfIndex.S_S_PtoIfIndex("1-"+jTable1.getValueAt(index, 1).toString()));
    int vpi = Integer.parseInt(jTable1.getValueAt(index, 2).toString());
    int vci = Integer.parseInt(jTable1.getValueAt(index, 3).toString());
    // The cell type stays 2, the Segment value, when none of the three buttons is selected.
    int oamSegment = 2;
    if (jRadioButton1.isSelected())
      oamSegment = 2; // Segment
    else if (jRadioButton2.isSelected())
      oamSegment = 1; // End-to-End
    else if (jRadioButton3.isSelected())
      oamSegment = 3; // Both
    SnmpVar[] vars = new SnmpVar[4];
    vars[0] = new SnmpInt(interfaceIndex);
    vars[1] = new SnmpInt(vpi);
    vars[2] = new SnmpInt(vci);
    vars[3] = new SnmpInt(oamSegment);
    String[] oids = {
  		".1.3.6.1.4.1.3646.1300.7.1.15.1.1.0",
  		".1.3.6.1.4.1.3646.1300.7.1.15.1.2.0",
  		".1.3.6.1.4.1.3646.1300.7.1.15.1.3.0",
  		".1.3.6.1.4.1.3646.1300.7.1.15.1.4.0"
      };
    try {
      miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE,"OAMTest");
    }
    catch (Exception ex) {
      oamDlg.setCursor(UIUtil.getNormalCursor());
    }
    // A non-zero error code right after setValues is shown at once; otherwise the outcome arrives
    // later through setResult.
    if (miniDslamUtil.getLastErrorCode() != 0) {
      SNMPUtil.showStatus(UIUtil.getFrame(oamDlg), miniDslamUtil.getLastErrorString());
      oamDlg.setCursor(UIUtil.getNormalCursor());
      return;
    }

  }

  public void testBtn_actionPerformed(ActionEvent e) {
    oamTest();
  }

  /**
   * A double-click opens the same read-only view as Detail and leaves actionType at MODIFY.
   */
  public void jTable1_mouseClicked(MouseEvent e) {
    if(e.getClickCount()>=2) {
    	  okCfgBtn.setVisible(false);
          cancelCfgBtn.setText("Close");
          slotCb.setEnabled(false);
          portCb.setEnabled(false);
          vpiSpin.setEnabled(false);
          vciSpin.setEnabled(false);
          jTabbedPane1.setSelectedIndex(0);
          Thread t = new Thread(new Runnable() {
            public void run() {
              refreshdlg();
            }
          });
          t.start();
          actionType = MODIFY;
          UIUtil.centerWindow(cfgDlg);
          cfgDlg.setVisible(true);    	
    }
  }
/**
 * Fills the configuration dialog from the selected row and from three more columns of the port's
 * row. addlist runs first because setSelectedItem on a non-editable JComboBox selects only a name
 * already in its list, so otherwise the profile would not be chosen. Slot and port come from the
 * top combos, which name the same port the single row shows.
 */
public void refreshdlg() {
	
	int index = jTable1.getSelectedRow();
    String[] CID = IfIndex.S_S_PtoSSP("1-"+jTable1.getValueAt(index, 1).toString());
    addlist();
    slotCb.setSelectedIndex(jComboBox2.getSelectedIndex());
    portCb.setSelectedIndex(jComboBox3.getSelectedIndex());
    vpiSpin.setValue(new Integer(jTable1.getValueAt(index, 2).toString()));
    vciSpin.setValue(new Integer(jTable1.getValueAt(index, 3).toString()));
    vlanidSpin.setValue(new Integer(jTable1.getValueAt(index, 4).toString()));
    String ifIndex = IfIndex.S_S_PtoIfIndex("1-"+jTable1.getValueAt(index, 1).toString());

    String[] oids1 = {
      ".1.3.6.1.4.1.3646.1300.7.5.2.1.4."+ifIndex,
      ".1.3.6.1.4.1.3646.1300.7.5.2.1.5."+ifIndex,
      ".1.3.6.1.4.1.3646.1300.7.5.2.1.6."+ifIndex
    };
    // Results 0 to 2 give the channel limit, the profile name and the status; "1" selects Enable
    // and anything else selects Disable.
    SnmpVar[] vars = (SnmpVar[])miniDslamUtil.queryValues(oids1,SNMPUtil.QUERY_TYPE_MULTI);
    countSpin.setValue(new Integer(vars[0].toString()));
    profileCb.setSelectedItem(vars[1].toString());
    if(vars[2].toString().equals("1"))
    	jRadioButton4.setSelected(true);
    else	
        jRadioButton5.setSelected(true);
    
}
  /**
   * Hands the screen's parameters to a commit dialog, runs its commit and destroys it, all in this
   * handler.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog cd = new CommitDialog(UIUtil.getFrame(this),applet);
    cd.setParameterObject(po);
    cd.commit();
    cd.destroy();
  }


  /**
   * Each key handler below lets Enter press its button, but only while the button is enabled, so a
   * disabled action cannot be started from the keyboard.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
    	refreshBtn.doClick();
    }  	
  }

  void addBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled()) {
    	addBtn.doClick();
    }  	
  }

  void modifyBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled()) {
    	modifyBtn.doClick();
    }  	
  }

  void deleteBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled()) {
    	deleteBtn.doClick();
    }  	
  }

  void detailsBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && detailsBtn.isEnabled()) {
    	detailsBtn.doClick();
    }  	
  }

  void oamTestBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && oamTestBtn.isEnabled()) {
    	oamTestBtn.doClick();
    }  	
  }

  void commitBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled()) {
    	commitBtn.doClick();
    }  	
  }

  void exportBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()) {
    	exportBtn.doClick();
    }  	
  }

  /**
   * Enter on OK goes through doClick, so it reaches okCfgBtn_actionPerformed and the add or modify
   * checks exactly as a mouse click does.
   */
  void okCfgBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && okCfgBtn.isEnabled()) {
    	okCfgBtn.doClick();
    }  	
  }

  void cancelCfgBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && cancelCfgBtn.isEnabled()) {
    	cancelCfgBtn.doClick();
    }  	
  }

  /**
   * Enter on Test starts oamTest the same way as a click, and does nothing while oamTest has the
   * button disabled.
   */
  void testBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && testBtn.isEnabled()) {
    	testBtn.doClick();
    }  	
  }

  void jButton3_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton3.isEnabled()) {
    	jButton3.doClick();
    }  	
  }
}
