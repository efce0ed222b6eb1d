/*
 * Reads and writes three packet filter entries of one card slot over SNMP: an Ether-Type-only
 * filter, a known packet-type filter and a fully configured filter, each shown on its own tab.
 * Changing a filter combo box or the slot selector, pressing Refresh, or a successful set starts a
 * thread running run(). That thread clears the form, builds sixteen OIDs from the slot and the
 * three selected filters, fetches them in one query and fills the widgets. Submit goes through
 * checkValue(), which checks the fields and the device's existing names; config() then writes the
 * same sixteen OIDs, and the outcome comes back later through setResult(). setProperties() must
 * run before customInit(), which reads cardIndex from the properties and starts the first query.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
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
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * Runnable supplies the body of the background query in run(), and ConfigResultListener lets the
 * SNMP helper report the outcome of config() through setResult().
 */
public class PacketFilterSetting_Screen extends JPanel implements CustomInterface, Runnable,ConfigResultListener {
  /**
   * Set by setProperties(); customInit() reads "cardIndex" from it, so a call to customInit()
   * before setProperties() fails on the null reference.
   */
  Properties props = null;
  boolean isThreadStop = false;
  /**
   * Filled from props in setProperties(); customInit() hands it to the SNMP helper and
   * commitBtn_actionPerformed() hands it to the CommitDialog, so both use the same connection
   * parameters.
   */
  private ParameterObject po = new ParameterObject();
  /**
   * Stays null when the no-argument constructor is used, as in main(); the value is passed on to
   * SNMPUtil and CommitDialog.
   */
  private Applet applet = null;
  /**
   * Created in jbInit() with this panel registered as its config-result listener; every query and
   * set on this screen goes through it.
   */
  private SNMPUtil miniDslamUtil = null;
  /**
   * Holds the thread most recently started by startQueryThread(); stopQueryThread() interrupts and
   * joins this one thread.
   */
  private Thread queryThread = null;
  /**
   * Slot number taken from the properties; values 1 to 4 pick the matching slotCb entry, and
   * anything else falls back to the first slot.
   */
  private int cardIndex;


  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  /**
   * A single etched border object shared by every bordered panel on the screen.
   */
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  JButton refreshBtn = new JButton();
  JButton submitBtn = new JButton();
  JButton commitBtn = new JButton();
  FlowLayout flowLayout1 = new FlowLayout();
  JLabel jLabel1 = new JLabel();
  JComboBox slotCb = new JComboBox();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JComboBox etherCb_Filter = new JComboBox();
  JRadioButton etherRb_Enable = new JRadioButton();
  JRadioButton etherRb_Disable = new JRadioButton();
  /**
   * Each of the three button groups pairs one tab's Enable and Disable radio buttons so at most
   * one is selected; config() writes 1 when Enable is selected and 2 otherwise.
   */
  ButtonGroup buttonGroup1 = new ButtonGroup();
  JTextField etherTf_Name = new JTextField();
  JLabel jLabel7 = new JLabel();
  JTextField etherTf_Type = new JTextField();
  JComboBox etherCb_Action = new JComboBox();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  JLabel jLabel11 = new JLabel();
  JLabel jLabel12 = new JLabel();
  JComboBox knownCb_Filter = new JComboBox();
  JRadioButton knownRb_Enable = new JRadioButton();
  JRadioButton knownRb_Disable = new JRadioButton();
  JTextField knownTf_Name = new JTextField();
  JTextField knownTf_Type = new JTextField();
  JComboBox knownCb_Action = new JComboBox();
  JLabel jLabel13 = new JLabel();
  JComboBox fullyCb_Filter = new JComboBox();
  ButtonGroup buttonGroup2 = new ButtonGroup();
  JLabel jLabel14 = new JLabel();
  JRadioButton fullyRb_Enable = new JRadioButton();
  JRadioButton fullyRb_Disable = new JRadioButton();
  ButtonGroup buttonGroup3 = new ButtonGroup();
  JLabel jLabel15 = new JLabel();
  JTextField fullyTf_Name = new JTextField();
  JLabel jLabel16 = new JLabel();
  JComboBox fullyCb_Action = new JComboBox();
  /**
   * These check boxes choose which match criteria the fully configured filter uses; clearing one
   * makes its text field read-only with a placeholder, and config() then writes a sentinel (-1 or
   * 0) instead of the field's value.
   */
  JCheckBox fullyCheck_ET = new JCheckBox();
  JCheckBox fullyCheck_IPP = new JCheckBox();
  JCheckBox fullyCheck_SP = new JCheckBox();
  JCheckBox fullyCheck_DP = new JCheckBox();
  JLabel jLabel17 = new JLabel();
  JTextField fullyTf_ET = new JTextField();
  JTextField fullyTf_IPP = new JTextField();
  JTextField fullyTf_SP = new JTextField();
  JTextField fullyTf_DP = new JTextField();
  JLabel jLabel18 = new JLabel();
  /**
   * Prefix-bit spinners for the source and destination ports; the SP and DP check-box handlers
   * enable them, or disable them and reset them to 16.
   */
  NumberJSpinner fullySpinner_SP = new NumberJSpinner(11,11,16,1,"");
  NumberJSpinner fullySpinner_DP = new NumberJSpinner(11,11,16,1,"");
  /**
   * Tab order is 0 Ether-Type-Only, 1 Known, 2 Fully Configured; checkValue() selects a tab by
   * these indexes to show the user which field failed.
   */
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  BorderLayout borderLayout2 = new BorderLayout();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  GridBagLayout gridBagLayout3 = new GridBagLayout();



  /**
   * Builds the panel with no applet; main() uses it for stand-alone testing. Exceptions from
   * jbInit() are printed, not rethrown, so a partly built panel can be returned.
   */
  public PacketFilterSetting_Screen() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Keeps the applet before jbInit() runs, because jbInit() passes it to the SNMPUtil constructor.
   */
  public PacketFilterSetting_Screen(Applet applet) {
    this.applet = applet;

    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Lays out the three tabs, fills the combo boxes, wires the listeners and creates the SNMP
   * helper. The slot selector's listener is not added here but in customInit(), after the first
   * slot has been chosen.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel3.setBorder(border1);
    jPanel3.setLayout(flowLayout1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(borderLayout2);
    jPanel2.setBorder(border1);
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new PacketFilterSetting_Screen_refreshBtn_actionAdapter(this));
    submitBtn.setText("Submit");
    submitBtn.addActionListener(new PacketFilterSetting_Screen_submitBtn_actionAdapter(this));
    commitBtn.setText("Commit");
    commitBtn.addActionListener(new PacketFilterSetting_Screen_commitBtn_actionAdapter(this));
    jLabel1.setText("Slot:");
    flowLayout1.setAlignment(FlowLayout.LEFT);
    slotCb.setPreferredSize(new Dimension(120, 24));
    jPanel6.setLayout(gridBagLayout1);
    jPanel5.setBorder(border1);
    jPanel5.setLayout(gridBagLayout2);
    jPanel4.setBorder(border1);
    jPanel4.setLayout(gridBagLayout3);
    jLabel2.setText("Filter:");
    jLabel3.setText("Administrative State:");
    jLabel4.setText("Name:");
    jLabel5.setText("Ether-Type:");
    jLabel6.setText("Action:");
    etherRb_Enable.setText("Enable");
    etherRb_Disable.setText("Disable");
    etherTf_Name.setText("");
    jLabel7.setText("0x");
    etherTf_Type.setText("");
    jLabel8.setText("Name:");
    jLabel9.setText("Filter:");
    jLabel10.setText("Action:");
    jLabel11.setText("Administrative State:");
    jLabel12.setText("Packet Type:");
    knownRb_Enable.setText("Enable");
    knownRb_Disable.setText("Disable");
    knownTf_Name.setEditable(true);
    knownTf_Name.setText("");
    knownTf_Type.setEditable(false);
    knownTf_Type.setText("");
    jLabel13.setText("Filter:");
    jLabel14.setText("Administrative State:");
    fullyRb_Enable.setText("Enable");
    fullyRb_Disable.setText("Disable");
    jLabel15.setText("Name:");
    jLabel16.setText("Action:");
    fullyCheck_ET.setToolTipText("");
    fullyCheck_ET.setText("Ether-Type");
    fullyCheck_ET.addActionListener(new PacketFilterSetting_Screen_fullyCheck_ET_actionAdapter(this));
    fullyCheck_IPP.setText("IP Protocol");
    fullyCheck_IPP.addActionListener(new PacketFilterSetting_Screen_fullyCheck_IPP_actionAdapter(this));
    fullyCheck_SP.setText("Source Port");
    fullyCheck_SP.addActionListener(new PacketFilterSetting_Screen_fullyCheck_SP_actionAdapter(this));
    fullyCheck_DP.setText("Destination Port");
    fullyCheck_DP.addActionListener(new PacketFilterSetting_Screen_fullyCheck_DP_actionAdapter(this));
    jLabel17.setText("0x");
    jLabel18.setText("Prefix Bits");
    jPanel6.setBorder(border1);
    add(jPanel1, BorderLayout.CENTER);
    add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(submitBtn, null);
    jPanel2.add(commitBtn, null);
    add(jPanel3, BorderLayout.NORTH);
    jPanel3.add(jLabel1, null);
    jPanel3.add(slotCb, null);
    buttonGroup1.add(etherRb_Enable);
    buttonGroup1.add(etherRb_Disable);
    buttonGroup2.add(knownRb_Enable);
    buttonGroup2.add(knownRb_Disable);
    buttonGroup3.add(fullyRb_Enable);
    buttonGroup3.add(fullyRb_Disable);
    jPanel1.add(jTabbedPane1, BorderLayout.CENTER);
    jTabbedPane1.add(jPanel6, "Ether-Type-Only");
    jTabbedPane1.add(jPanel5, "Known");
    jTabbedPane1.add(jPanel4, "Fully Configured");
    jPanel6.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 53, 0, 81), 0, 0));
    jPanel6.add(jLabel6, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 53, 119, 75), 0, 0));
    jPanel6.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 53, 0, 0), 0, 0));
    jPanel6.add(jLabel4, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(9, 53, 0, 74), 0, 0));
    jPanel6.add(jLabel5, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 53, 0, 49), 0, 0));
    jPanel6.add(etherCb_Filter, new GridBagConstraints(1, 0, 3, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(14, 15, 0, 123), 60, 0));
    jPanel6.add(etherRb_Enable, new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(9, 15, 0, 0), 0, 0));
    jPanel6.add(etherRb_Disable, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(9, 63, 0, 123), 0, 0));
    jPanel6.add(etherTf_Name, new GridBagConstraints(1, 2, 3, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 15, 0, 123), 191, 0));
    jPanel6.add(jLabel7, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 15, 0, 0), 0, 0));
    jPanel6.add(etherTf_Type, new GridBagConstraints(2, 3, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 9, 0, 123), 170, 0));
    jPanel6.add(etherCb_Action, new GridBagConstraints(1, 4, 3, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 15, 119, 123), 92, 0));
    jPanel5.add(knownCb_Filter, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(14, 15, 0, 123), 76, 0));
    jPanel5.add(jLabel9, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 53, 0, 81), 0, 0));
    jPanel5.add(jLabel10, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 53, 119, 75), 0, 0));
    jPanel5.add(jLabel11, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 53, 0, 0), 0, 0));
    jPanel5.add(jLabel8, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(9, 53, 0, 74), 0, 0));
    jPanel5.add(jLabel12, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 53, 0, 42), 0, 0));
    jPanel5.add(knownRb_Enable, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 15, 0, 0), 0, 0));
    jPanel5.add(knownRb_Disable, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 44, 0, 142), 0, 0));
    jPanel5.add(knownTf_Name, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 15, 0, 123), 191, 0));
    jPanel5.add(knownTf_Type, new GridBagConstraints(1, 3, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 15, 0, 123), 191, 0));
    jPanel5.add(knownCb_Action, new GridBagConstraints(1, 4, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 15, 119, 123), 92, 0));
    jPanel4.add(jLabel13, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(9, 38, 0, 81), 0, 0));
    jPanel4.add(jLabel16, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 38, 18, 75), 0, 0));
    jPanel4.add(jLabel14, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 38, 0, 0), 0, 0));
    jPanel4.add(jLabel15, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 38, 0, 74), 0, 0));
    jPanel4.add(fullyCheck_ET, new GridBagConstraints(0, 3, 1, 2, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 38, 31, 26), 0, 0));
    jPanel4.add(fullyCheck_IPP, new GridBagConstraints(0, 4, 1, 2, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(14, 38, 37, 26), 0, 0));
    jPanel4.add(fullyCheck_SP, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(15, 38, 0, 22), 0, 0));
    jPanel4.add(fullyCheck_DP, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 38, 0, 0), 0, 0));
    jPanel4.add(fullyCb_Filter, new GridBagConstraints(2, 0, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(9, 9, 0, 64), 119, 0));
    jPanel4.add(fullyRb_Disable, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 57, 0, 64), 0, 0));
    jPanel4.add(fullyTf_Name, new GridBagConstraints(2, 2, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 9, 0, 64), 250, 0));
    jPanel4.add(jLabel17, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 9, 0, 0), 0, 0));
    jPanel4.add(fullyTf_ET, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(11, 9, 0, 0), 124, 0));
    jPanel4.add(fullyTf_IPP, new GridBagConstraints(2, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 9, 0, 0), 124, 0));
    jPanel4.add(fullyTf_SP, new GridBagConstraints(2, 5, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 9, 0, 0), 124, 0));
    jPanel4.add(fullyTf_DP, new GridBagConstraints(2, 6, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(11, 9, 0, 0), 124, 0));
    jPanel4.add(fullyCb_Action, new GridBagConstraints(2, 7, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(7, 9, 18, 64), 151, 0));
    jPanel4.add(jLabel18, new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(18, 38, 0, 92), 0, 0));
    jPanel4.add(fullyRb_Enable, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 9, 0, 65), 0, 0));
    jPanel4.add(fullySpinner_SP, new GridBagConstraints(3, 5, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(16, 10, 0, 64), 89, 0));
    jPanel4.add(fullySpinner_DP, new GridBagConstraints(3, 6, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 10, 0, 64), 89, 0));
        // Four slot entries; everywhere on the screen the slot number is the selected index plus
        // one, so entry 0 is slot 1.
        for (int j = 1; j <= 4; j++) {
                slotCb.addItem(new Card(j));
        }

    // The entry order matters: run(), checkValue() and config() turn the selected index into an
    // OID group and index, e.g. index 2 becomes group 2, index 3.
    etherCb_Filter.addItem("Upstream Filter 1");
    etherCb_Filter.addItem("Upstream Filter 2");
    etherCb_Filter.addItem("Downstream Filter 1");
    etherCb_Filter.addItem("Dwonstream Filter 2");

    // Five entries; the selected index plus five becomes the OID index (5 to 9), with the group
    // fixed at 1.
    knownCb_Filter.addItem("Upstream Filter 1");
    knownCb_Filter.addItem("Upstream Filter 2");
    knownCb_Filter.addItem("Upstream Filter 3");
    knownCb_Filter.addItem("Upstream Filter 4");
    knownCb_Filter.addItem("Upstream Filter 5");

    fullyCb_Filter.addItem("Upstream Filter 1");
    fullyCb_Filter.addItem("Upstream Filter 2");
    fullyCb_Filter.addItem("Downstream Filter 1");
    fullyCb_Filter.addItem("Dwonstream Filter 2");

    // The action entry order follows the device value minus one: run() selects value-1 and
    // config() writes index+1, so index 1 ("match-drop") is written as 2.
    etherCb_Action.addItem("match-forward");
    etherCb_Action.addItem("match-drop");
    etherCb_Action.addItem("unmatch-drop");

    knownCb_Action.addItem("match-forward");
    knownCb_Action.addItem("match-drop");
    knownCb_Action.addItem("unmatch-drop");

    fullyCb_Action.addItem("match-forward");
    fullyCb_Action.addItem("match-drop");
    fullyCb_Action.addItem("unmatch-drop");
    // The filter listeners are added after the items. On an empty JComboBox, addItem selects the
    // first item and fires an action event, so adding the listeners earlier would start queries
    // during construction.
    etherCb_Filter.addActionListener(new PacketFilterSetting_Screen_etherCb_Filter_actionAdapter(this));
    knownCb_Filter.addActionListener(new PacketFilterSetting_Screen_knownCb_Filter_actionAdapter(this));
    fullyCb_Filter.addActionListener(new PacketFilterSetting_Screen_fullyCb_Filter_actionAdapter(this));


    // setConfigResultListener(this) routes the result of setValues() in config() back to
    // setResult().
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);

    // Runs last so the font reaches every component added above.
    UIUtil.setAllComponentFont(this);
  }

  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Keeps the properties and also loads them into po, which customInit() later gives to the SNMP
   * helper.
   */
  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }
  /**
   * Integer.parseInt throws NumberFormatException when "cardIndex" is missing or not numeric. A
   * value of "3" selects index 2 (slot 3), and "7" falls back to index 0.
   */
  public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
        if((cardIndex >= 1) && (cardIndex <= 4)) {
            slotCb.setSelectedIndex(cardIndex - 1);
        } else {
            slotCb.setSelectedIndex(0);
        }
        // registered after the initial selection so it does not trigger an extra query
        slotCb.addActionListener(new PacketFilterSetting_Screen_slotCb_actionAdapter(this));

        // The initial query for the chosen slot and the default filter selections.
        startQueryThread();
  }

  /**
   * Listeners are removed first so no event can start a new query while the running one is
   * stopped; after that the SNMP helper's resources are released.
   */
  public void destroy () {
    RemoveListener.removeAllListener(this);
    stopQueryThread();
    this.miniDslamUtil.releaseResources();
  }

  /**
   * Each call creates and starts a new Thread on run(); the field keeps a reference to the newest
   * one only.
   */
  public void startQueryThread() {
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Sets the stop flag, interrupts the thread and waits for it to end. Any exception, such as an
   * interrupted join, is swallowed, and the field is cleared when no exception occurs.
   */
  public void stopQueryThread() {
    try {
      isThreadStop = true;
      if(queryThread != null) {
        queryThread.interrupt();
        queryThread.join();
      }

      queryThread = null;
    }
    catch (Exception ex) {
    }
  }

  /**
   * Body of the background query. Buttons and selectors are disabled first because the selected
   * slot and filters determine the OIDs being read; every exit path enables them again and
   * restores the cursor.
   */
  public void run() {
    setBusyCursor();
    setBtnState(false);
    // The form is cleared before querying, so when the query fails the fields are left blank
    // instead of showing the values of the previously selected filter.
    clearScreen();

    String knownType = "";
    int slot = slotCb.getSelectedIndex() + 1;
    int etherGroup = 0;
    int etherIndex = 0;
    // Ether-Type-only filters use indexes 3 and 4 within group 1 or 2; e.g. "Upstream Filter 2"
    // (index 1) maps to group 1, index 4.
    if (etherCb_Filter.getSelectedIndex() == 0) {
      etherGroup = 1;
      etherIndex = 3;
    } else if (etherCb_Filter.getSelectedIndex() == 1) {
      etherGroup = 1;
      etherIndex = 4;
    } else if (etherCb_Filter.getSelectedIndex() == 2) {
      etherGroup = 2;
      etherIndex = 3;
    } else if (etherCb_Filter.getSelectedIndex() == 3) {
      etherGroup = 2;
      etherIndex = 4;
    }
    // Known filters are always in group 1 and use indexes 5 to 9. The packet-type label is taken
    // from this mapping, not read from the device; e.g. selection 2 gives index 7 and "PPPoE".
    int knownGroup = 1;
    int knownIndex = 0;
    if (knownCb_Filter.getSelectedIndex() == 0) {
      knownIndex = 5;
      knownType = "BOOTP";
    } else if (knownCb_Filter.getSelectedIndex() == 1) {
      knownIndex = 6;
      knownType = "ARP / RARP";
    } else if (knownCb_Filter.getSelectedIndex() == 2) {
      knownIndex = 7;
      knownType = "PPPoE";
    } else if (knownCb_Filter.getSelectedIndex() == 3) {
      knownIndex = 8;
      knownType = "IGMP";
    } else if (knownCb_Filter.getSelectedIndex() == 4) {
      knownIndex = 9;
      knownType = "multicast";
    }
    int fullyGroup = 0;
    int fullyIndex = 0;
    // Fully configured filters use indexes 1 and 2 within group 1 or 2; e.g. selection 3 gives
    // group 2, index 2.
    if (fullyCb_Filter.getSelectedIndex() == 0) {
      fullyGroup = 1;
      fullyIndex = 1;
    } else if (fullyCb_Filter.getSelectedIndex() == 1) {
      fullyGroup = 1;
      fullyIndex = 2;
    } else if (fullyCb_Filter.getSelectedIndex() == 2) {
      fullyGroup = 2;
      fullyIndex = 1;
    } else if (fullyCb_Filter.getSelectedIndex() == 3) {
      fullyGroup = 2;
      fullyIndex = 2;
    }

    // Each OID is a column of the same table followed by slot.group.index. The array order fixes
    // the meaning of results[0..15] below and must match the oids and vars arrays in config();
    // e.g. slot 2 with the first Ether-Type filter makes the first OID end in ".4.2.1.3".
    String[] oids =
      {".1.3.6.1.4.1.3646.1300.6.16.4.1.1.4." + slot + "." + etherGroup + "." + etherIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.5." + slot + "." + etherGroup + "." + etherIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.11." + slot + "." + etherGroup + "." + etherIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.12." + slot + "." + etherGroup + "." + etherIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.4." + slot + "." + knownGroup + "." + knownIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.11." + slot + "." + knownGroup + "." + knownIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.12." + slot + "." + knownGroup + "." + knownIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.4." + slot + "." + fullyGroup + "." + fullyIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.5." + slot + "." + fullyGroup + "." + fullyIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.6." + slot + "." + fullyGroup + "." + fullyIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.7." + slot + "." + fullyGroup + "." + fullyIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.8." + slot + "." + fullyGroup + "." + fullyIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.9." + slot + "." + fullyGroup + "." + fullyIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.10." + slot + "." + fullyGroup + "." + fullyIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.11." + slot + "." + fullyGroup + "." + fullyIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.12." + slot + "." + fullyGroup + "." + fullyIndex};
    // With QUERY_TYPE_MULTI the result is cast to SnmpVar[] below and read by position, one value
    // per OID in the order above.
    Object ret = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI);// one value per OID
    // On failure a timeout gets its own message; another error is shown only if the helper kept an
    // error string. Either way the controls are re-enabled and the form stays blank.
    if (ret == null || ret instanceof SnmpNull) {
      if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable. if not, please try it again.", JOptionPane.ERROR_MESSAGE);
      } else if (miniDslamUtil.getLastErrorString() != null) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
      }
      setBtnState(true);
      setNormalCursor();
      return;
    }

    SnmpVar[] results = (SnmpVar[])ret;
    etherTf_Name.setText(results[0].toString());
    // Column 5 arrives as a decimal number and is shown as at least four hex digits after the "0x"
    // label, e.g. 2048 becomes "0800".
    etherTf_Type.setText(get4HexString(results[1].toString()));
    // The device's action value 1 to 3 selects combo index 0 to 2; a value outside that range
    // makes setSelectedIndex throw.
    etherCb_Action.setSelectedIndex(Integer.parseInt(results[2].toString())-1);
    // The value "1" selects Enable; any other value selects Disable.
    if (results[3].toString().equals("1"))
        etherRb_Enable.setSelected(true);
    else
        etherRb_Disable.setSelected(true);
    knownTf_Name.setText(results[4].toString());
    knownTf_Type.setText(knownType);
    knownCb_Action.setSelectedIndex(Integer.parseInt(results[5].toString())-1);
    if (results[6].toString().equals("1"))
        knownRb_Enable.setSelected(true);
    else
        knownRb_Disable.setSelected(true);
    fullyTf_Name.setText(results[7].toString());
    // A negative Ether-Type stands for no Ether-Type criterion, matching the -1 that config()
    // writes for an unchecked box; the field then shows the placeholder "0000".
    int temp = Integer.parseInt(results[8].toString());
    if (temp < 0) {
      fullyCheck_ET.setSelected(false);
      // setSelected does not fire an action event, so the handler is called directly to update
      // editability and the fully tab's radio buttons.
      fullyCheck_ET_actionPerformed(null);
      fullyTf_ET.setText("0000");
    } else {
      fullyCheck_ET.setSelected(true);
      fullyCheck_ET_actionPerformed(null);
      fullyTf_ET.setText(get4HexString(""+temp));
    }
    // A negative IP protocol likewise means the criterion is off, with "0" as the placeholder.
    temp = Integer.parseInt(results[9].toString());
    if (temp < 0) {
      fullyCheck_IPP.setSelected(false);
      fullyCheck_IPP_actionPerformed(null);
      fullyTf_IPP.setText("0");
    } else {
      fullyCheck_IPP.setSelected(true);
      fullyCheck_IPP_actionPerformed(null);
      fullyTf_IPP.setText(""+temp);
    }
    // For ports, 0 means the criterion is off, matching what config() writes; the field shows "1"
    // so it still passes the 1 to 65535 check in checkValue().
    temp = Integer.parseInt(results[10].toString());
    if (temp == 0) {
      fullyCheck_SP.setSelected(false);
      fullyCheck_SP_actionPerformed(null);
      fullyTf_SP.setText("1");
    } else {
      fullyCheck_SP.setSelected(true);
      fullyCheck_SP_actionPerformed(null);
      fullyTf_SP.setText(""+temp);
    }
    // Set after the check-box handler, which resets the spinner to 16 when unchecked, so the value
    // read from the device is the one displayed.
    fullySpinner_SP.setValue(new Integer(results[11].toString()));
    temp = Integer.parseInt(results[12].toString());
    if (temp == 0) {
      fullyCheck_DP.setSelected(false);
      fullyCheck_DP_actionPerformed(null);
      fullyTf_DP.setText("1");
    } else {
      fullyCheck_DP.setSelected(true);
      fullyCheck_DP_actionPerformed(null);
      fullyTf_DP.setText(""+temp);
    }
    fullySpinner_DP.setValue(new Integer(results[13].toString()));
    // Like the other actions, the device value minus one is used as the combo index.
    fullyCb_Action.setSelectedIndex(Integer.parseInt(results[14].toString())-1);
    if (results[15].toString().equals("1"))
        fullyRb_Enable.setSelected(true);
    else
        fullyRb_Disable.setSelected(true);

setBtnState(true);
setNormalCursor();
  }

  /**
   * Parses s as a decimal int, converts it to lowercase hex and left-pads it with zeros to four
   * characters, e.g. "255" to "ff" to "00ff". Longer results are not cut (70000 gives "11170"), a
   * negative value gives the eight-digit two's complement form, and a non-numeric s throws
   * NumberFormatException.
   */
  private String get4HexString(String s) {
    String ss = Integer.toHexString(Integer.parseInt(s));
    int size = ss.length();
    for (int k = size; k < 4; k++)
      ss = "0" + ss;
    return ss;
  }

  /**
   * Resets all three tabs to their defaults. The fully configured check-box handlers are called
   * directly because setSelected fires no action event, and those calls make the criteria fields
   * read-only and update the Enable/Disable pair.
   */
  private void clearScreen() {
    etherCb_Action.setSelectedIndex(0);
    etherRb_Disable.setSelected(false);
    etherRb_Enable.setSelected(false);
    etherTf_Name.setText("");
    etherTf_Type.setText("");

    knownCb_Action.setSelectedIndex(0);
    knownRb_Disable.setSelected(false);
    knownRb_Enable.setSelected(false);
    knownTf_Name.setText("");
    knownTf_Type.setText("");

    fullyCb_Action.setSelectedIndex(0);
    fullyCheck_DP.setSelected(false);
    fullyCheck_DP_actionPerformed(null);
    fullyCheck_ET.setSelected(false);
    fullyCheck_ET_actionPerformed(null);
    fullyCheck_IPP.setSelected(false);
    fullyCheck_IPP_actionPerformed(null);
    fullyCheck_SP.setSelected(false);
    fullyCheck_SP_actionPerformed(null);
    fullyRb_Disable.setSelected(false);
    fullyRb_Enable.setSelected(false);
    fullySpinner_DP.setValue(new Integer(0));
    fullySpinner_SP.setValue(new Integer(0));
    fullyTf_DP.setText("");
    fullyTf_ET.setText("");
    fullyTf_IPP.setText("");
    fullyTf_Name.setText("");
    fullyTf_SP.setText("");
  }

  /**
   * Only the buttons and the four selector combos are toggled; the value fields stay editable
   * while a query or set is running.
   */
  public void setBtnState(boolean newState) {
    this.refreshBtn.setEnabled(newState);
    this.submitBtn.setEnabled(newState);
    this.commitBtn.setEnabled(newState);

    this.slotCb.setEnabled(newState);
    this.etherCb_Filter.setEnabled(newState);
    this.fullyCb_Filter.setEnabled(newState);
    this.knownCb_Filter.setEnabled(newState);
  }

  /**
   * Callback for the set started in config(). The controls are re-enabled first in every branch. A
   * failure shows a timeout message or the per-variable result, while success re-queries so the
   * form shows what the device now holds.
   */
  public void setResult(ConfigResultEvent configResultEvent) {
    setBtnState(true);
    Vector result = SNMPUtil.getConfigResult(configResultEvent);
    if(!SNMPUtil.isConfigSuccess(result)) {
      if(SNMPUtil.isTimeOut(result)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
      } else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
      }
    } else {
       startQueryThread();
    }
    setNormalCursor();

  }

  // for testing.
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setSize(800, 600);

    PacketFilterSetting_Screen panel = new PacketFilterSetting_Screen();
    frame.getContentPane().add(panel);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    frame.setVisible(true);
    frame.show();

    SNMPUtil.initForTest(panel);
  }

  /**
   * Any change of slot re-reads all three filters, because the slot is part of every OID.
   */
  public void slotCb_actionPerformed(ActionEvent e) {
    startQueryThread();
  }
  /**
   * Changing one filter selection also re-reads the other two tabs, because run() always fetches
   * all sixteen OIDs together.
   */
  public void etherCb_Filter_actionPerformed(ActionEvent e) {
    startQueryThread();
  }
  public void knownCb_Filter_actionPerformed(ActionEvent e) {
    startQueryThread();
  }
  public void fullyCb_Filter_actionPerformed(ActionEvent e) {
    startQueryThread();
  }
  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Unchecked, the field becomes read-only and is set to "0000". checkValue() parses this field as
   * hex even when the box is clear, so the placeholder must stay a valid value; config() writes -1
   * in that case.
   */
  public void fullyCheck_ET_actionPerformed(ActionEvent e) {
    if (fullyCheck_ET.isSelected()) {
      fullyTf_ET.setEditable(true);
    } else {
      fullyTf_ET.setEditable(false);
      fullyTf_ET.setText("0000");
    }
    checkFullyStatus();
  }

  /**
   * The placeholder "0" keeps the unchecked field inside checkValue()'s 0 to 255 range; config()
   * writes -1 instead.
   */
  public void fullyCheck_IPP_actionPerformed(ActionEvent e) {
    if (fullyCheck_IPP.isSelected()) {
      fullyTf_IPP.setEditable(true);
    } else {
      fullyTf_IPP.setEditable(false);
      fullyTf_IPP.setText("0");
    }
    checkFullyStatus();
  }

  /**
   * Unchecked, the port field shows "1" to pass the 1 to 65535 check, and the prefix spinner is
   * disabled and set to 16. config() then writes 0 for the port but still sends the spinner value.
   */
  public void fullyCheck_SP_actionPerformed(ActionEvent e) {
    if (fullyCheck_SP.isSelected()) {
      fullyTf_SP.setEditable(true);
      fullySpinner_SP.setEnabled(true);
    } else {
      fullyTf_SP.setEditable(false);
      fullyTf_SP.setText("1");
      fullySpinner_SP.setEnabled(false);
      fullySpinner_SP.setValue(new Integer(16));
    }
    checkFullyStatus();
  }

  /**
   * Same handling as the source port: placeholder "1", spinner disabled and reset to 16, and
   * config() writes 0 for the port.
   */
  public void fullyCheck_DP_actionPerformed(ActionEvent e) {
    if (fullyCheck_DP.isSelected()) {
      fullyTf_DP.setEditable(true);
      fullySpinner_DP.setEnabled(true);
    } else {
      fullyTf_DP.setEditable(false);
      fullyTf_DP.setText("1");
      fullySpinner_DP.setEnabled(false);
      fullySpinner_DP.setValue(new Integer(16));
    }
    checkFullyStatus();
  }

  /**
   * With no criterion checked, the Enable/Disable pair is disabled and Disable is selected, so
   * config() writes 2 for the fully configured filter's state. Once any box is checked, both
   * buttons can be used again.
   */
  private void checkFullyStatus() {
    if (!fullyCheck_ET.isSelected() && !fullyCheck_IPP.isSelected() && !fullyCheck_SP.isSelected() && !fullyCheck_DP.isSelected()) {
      fullyRb_Enable.setEnabled(false);
      fullyRb_Disable.setEnabled(false);
      fullyRb_Disable.setSelected(true);
    } else {
      fullyRb_Enable.setEnabled(true);
      fullyRb_Disable.setEnabled(true);
    }
  }
  /**
   * Validation and the write both happen in config(); nothing is sent when checkValue() fails.
   */
  public void submitBtn_actionPerformed(ActionEvent e) {
    config();
  }

  /**
   * Runs the checks in order and stops at the first failure, shows a dialog and returns false. The
   * last check queries the device for every name in the slot, so it can also fail on a query
   * error.
   */
  private boolean checkValue() {
    // All three names must be non-empty, even for tabs the user did not edit, because config()
    // writes all three.
    if (etherTf_Name.getText().length() == 0 || fullyTf_Name.getText().length() == 0 || knownTf_Name.getText().length() == 0) {
      JOptionPane.showMessageDialog(this, "Data is blank.");
      return false;
    }
    // Names longer than 20 characters are rejected.
    if (etherTf_Name.getText().length() > 20 || fullyTf_Name.getText().length() > 20 || knownTf_Name.getText().length() > 20) {
      JOptionPane.showMessageDialog(this, "A wrong length error occured.");
      return false;
    }
    if (NameCheck.isInvalidName(etherTf_Name.getText()) || NameCheck.isInvalidName(fullyTf_Name.getText()) ||
        NameCheck.isInvalidName(knownTf_Name.getText())) {
      JOptionPane.showMessageDialog(this, "Valid characters are in '0'...'9', 'a'...'z', 'A'...'Z', or'-_@./'.");
      return false;
    }
    // Parsed with radix 16 and without the "0x" prefix, which is a separate label. "800" passes as
    // 0x0800, and a leading minus sign parses but fails the range check.
    try {
      int iTemp = Integer.parseInt(etherTf_Type.getText().toString(), 16);
      if (iTemp < 0 || iTemp > 0xffff) {
        jTabbedPane1.setSelectedIndex(0);
        JOptionPane.showMessageDialog(this, "Ether-Type should be between 0x0000 and 0xffff.");
        return false;
      }
    } catch (NumberFormatException e) {
      jTabbedPane1.setSelectedIndex(0);
      JOptionPane.showMessageDialog(this, "Ether-Type should be between 0x0000 and 0xffff.");
      return false;
    }
    // This field is checked even when its check box is clear; the handler's "0000" placeholder is
    // what lets it pass then.
    try {
      int iTemp = Integer.parseInt(fullyTf_ET.getText().toString(), 16);
      if (iTemp < 0 || iTemp > 0xffff) {
        jTabbedPane1.setSelectedIndex(2);
        JOptionPane.showMessageDialog(this, "Ether-Type should be between 0x0000 and 0xffff.");
        return false;
      }
    } catch (NumberFormatException e) {
      jTabbedPane1.setSelectedIndex(2);
      JOptionPane.showMessageDialog(this, "Ether-Type should be between 0x0000 and 0xffff.");
      return false;
    } 
    try {
      int iTemp = Integer.parseInt(fullyTf_IPP.getText().toString());
      if (iTemp < 0 || iTemp > 255) {
        jTabbedPane1.setSelectedIndex(2);
        JOptionPane.showMessageDialog(this, "IP Protocol should be between 0 and 255.");
        return false;
      }
    } catch (NumberFormatException e) {
      jTabbedPane1.setSelectedIndex(2);
      JOptionPane.showMessageDialog(this, "IP Protocol should be between 0 and 255.");
      return false;
    }
    // Ports are parsed as decimal and must be 1 to 65535; the placeholder "1" covers the unchecked
    // case.
    try {
      int iTemp = Integer.parseInt(fullyTf_SP.getText().toString());
      if (iTemp < 1 || iTemp > 65535) {
        jTabbedPane1.setSelectedIndex(2);
        JOptionPane.showMessageDialog(this, "Source Port should be between 1 and 65535.");
        return false;
      }
    } catch (NumberFormatException e) {
      jTabbedPane1.setSelectedIndex(2);
      JOptionPane.showMessageDialog(this, "Source Port should be between 1 and 65535.");
      return false;
    }
    try {
      int iTemp = Integer.parseInt(fullyTf_DP.getText().toString());
      if (iTemp < 1 || iTemp > 65535) {
        jTabbedPane1.setSelectedIndex(2);
        JOptionPane.showMessageDialog(this, "Destination Port should be between 1 and 65535.");
        return false;
      }
    } catch (NumberFormatException e) {
      jTabbedPane1.setSelectedIndex(2);
      JOptionPane.showMessageDialog(this, "Destination Port should be between 1 and 65535.");
      return false;
    }

    // The three names on screen must differ from one another; e.g. "f1", "f2", "f1" fails on the
    // first and third.
    String etherName = etherTf_Name.getText();
    String fullyName = fullyTf_Name.getText();
    String knownName = knownTf_Name.getText();
    if (etherName.equals(fullyName) || fullyName.equals(knownName) || etherName.equals(knownName)) {
      JOptionPane.showMessageDialog(this, "Filter Name is duplicated.");
      return false;
    }

    // Same selection-to-group/index mapping as run() and config(); it must match them so that each
    // name's own entry is recognised below.
    int slot = slotCb.getSelectedIndex() + 1;
    int etherGroup = 0;
    int etherIndex = 0;
    if (etherCb_Filter.getSelectedIndex() == 0) {
      etherGroup = 1;
      etherIndex = 3;
    } else if (etherCb_Filter.getSelectedIndex() == 1) {
      etherGroup = 1;
      etherIndex = 4;
    } else if (etherCb_Filter.getSelectedIndex() == 2) {
      etherGroup = 2;
      etherIndex = 3;
    } else if (etherCb_Filter.getSelectedIndex() == 3) {
      etherGroup = 2;
      etherIndex = 4;
    }
    int knownGroup = 1;
    int knownIndex = 0;
    if (knownCb_Filter.getSelectedIndex() == 0) {
      knownIndex = 5;
    } else if (knownCb_Filter.getSelectedIndex() == 1) {
      knownIndex = 6;
    } else if (knownCb_Filter.getSelectedIndex() == 2) {
      knownIndex = 7;
    } else if (knownCb_Filter.getSelectedIndex() == 3) {
      knownIndex = 8;
    } else if (knownCb_Filter.getSelectedIndex() == 4) {
      knownIndex = 9;
    }
    int fullyGroup = 0;
    int fullyIndex = 0;
    if (fullyCb_Filter.getSelectedIndex() == 0) {
      fullyGroup = 1;
      fullyIndex = 1;
    } else if (fullyCb_Filter.getSelectedIndex() == 1) {
      fullyGroup = 1;
      fullyIndex = 2;
    } else if (fullyCb_Filter.getSelectedIndex() == 2) {
      fullyGroup = 2;
      fullyIndex = 1;
    } else if (fullyCb_Filter.getSelectedIndex() == 3) {
      fullyGroup = 2;
      fullyIndex = 2;
    }

    // A single column OID for this slot; with QUERY_TYPE_MULTI_ROWS the result is cast below to
    // rows of SnmpVarBind, and only the first binding of each row is looked at.
    String[] oids =
      {".1.3.6.1.4.1.3646.1300.6.16.4.1.1.4." + slot};
    Object ret = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);// all filter names of this slot
    // A failed name query blocks the submit: the error is shown and false is returned.
    if (ret == null || ret instanceof SnmpNull) {
      if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable. if not, please try it again.", JOptionPane.ERROR_MESSAGE);
      } else if (miniDslamUtil.getLastErrorString() != null) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
      }
      setBtnState(true);
      setNormalCursor();
      return false;
    }
    SnmpVarBind[][] values = (SnmpVarBind[][])ret;
    if (values != null && values.length > 0) {
      for (int k = 0; k < values.length; k++) {
        // A name already held by another entry of the slot is rejected. The entry being edited is
        // skipped by comparing OIDs, so keeping a filter's current name passes, while "abc" on the
        // Known tab fails if a different entry of the slot already has "abc".
        if (values[k][0].getVariable().toString().equals(etherName) &&
            !values[k][0].getObjectID().toString().equals(".1.3.6.1.4.1.3646.1300.6.16.4.1.1.4." + slot + "." + etherGroup + "." + etherIndex)) {
          JOptionPane.showMessageDialog(this, "Ether-Type-Only Filter Name is duplicated.");
          return false;
        } else if (values[k][0].getVariable().toString().equals(knownName) &&
            !values[k][0].getObjectID().toString().equals(".1.3.6.1.4.1.3646.1300.6.16.4.1.1.4." + slot + "." + knownGroup + "." + knownIndex)) {
          JOptionPane.showMessageDialog(this, "Known Filter Name is duplicated.");
          return false;
        } else if (values[k][0].getVariable().toString().equals(fullyName) &&
            !values[k][0].getObjectID().toString().equals(".1.3.6.1.4.1.3646.1300.6.16.4.1.1.4." + slot + "." + fullyGroup + "." + fullyIndex)) {
          JOptionPane.showMessageDialog(this, "Fully Configured Filter Name is duplicated.");
          return false;
        }
      }
    }
    return true;
  }
  // for submit.
  private void config() {
    // Writes the form to the device after validation. The busy cursor and disabled controls come
    // only after checkValue() passes, so its dialogs leave the screen usable.
    if (!checkValue())
      return;
    setBusyCursor();
    setBtnState(false);

    // Same mapping as run(), so the write goes to the same entries that were last read and
    // displayed.
    int slot = slotCb.getSelectedIndex() + 1;
    int etherGroup = 0;
    int etherIndex = 0;
    if (etherCb_Filter.getSelectedIndex() == 0) {
      etherGroup = 1;
      etherIndex = 3;
    } else if (etherCb_Filter.getSelectedIndex() == 1) {
      etherGroup = 1;
      etherIndex = 4;
    } else if (etherCb_Filter.getSelectedIndex() == 2) {
      etherGroup = 2;
      etherIndex = 3;
    } else if (etherCb_Filter.getSelectedIndex() == 3) {
      etherGroup = 2;
      etherIndex = 4;
    }
    int knownGroup = 1;
    int knownIndex = 0;
    if (knownCb_Filter.getSelectedIndex() == 0) {
      knownIndex = 5;
    } else if (knownCb_Filter.getSelectedIndex() == 1) {
      knownIndex = 6;
    } else if (knownCb_Filter.getSelectedIndex() == 2) {
      knownIndex = 7;
    } else if (knownCb_Filter.getSelectedIndex() == 3) {
      knownIndex = 8;
    } else if (knownCb_Filter.getSelectedIndex() == 4) {
      knownIndex = 9;
    }
    int fullyGroup = 0;
    int fullyIndex = 0;
    if (fullyCb_Filter.getSelectedIndex() == 0) {
      fullyGroup = 1;
      fullyIndex = 1;
    } else if (fullyCb_Filter.getSelectedIndex() == 1) {
      fullyGroup = 1;
      fullyIndex = 2;
    } else if (fullyCb_Filter.getSelectedIndex() == 2) {
      fullyGroup = 2;
      fullyIndex = 1;
    } else if (fullyCb_Filter.getSelectedIndex() == 3) {
      fullyGroup = 2;
      fullyIndex = 2;
    }

    // Same sixteen OIDs in the same order as run(); vars below must keep this order one-to-one.
    String[] oids =
      {".1.3.6.1.4.1.3646.1300.6.16.4.1.1.4." + slot + "." + etherGroup + "." + etherIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.5." + slot + "." + etherGroup + "." + etherIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.11." + slot + "." + etherGroup + "." + etherIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.12." + slot + "." + etherGroup + "." + etherIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.4." + slot + "." + knownGroup + "." + knownIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.11." + slot + "." + knownGroup + "." + knownIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.12." + slot + "." + knownGroup + "." + knownIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.4." + slot + "." + fullyGroup + "." + fullyIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.5." + slot + "." + fullyGroup + "." + fullyIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.6." + slot + "." + fullyGroup + "." + fullyIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.7." + slot + "." + fullyGroup + "." + fullyIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.8." + slot + "." + fullyGroup + "." + fullyIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.9." + slot + "." + fullyGroup + "." + fullyIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.10." + slot + "." + fullyGroup + "." + fullyIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.11." + slot + "." + fullyGroup + "." + fullyIndex,
       ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.12." + slot + "." + fullyGroup + "." + fullyIndex};

    // Converts the form back into device values: the Ether-Type fields parse as hex (e.g. "0800"
    // gives 2048), actions are index+1, and state is 1 for Enable or 2 otherwise. Unchecked
    // criteria send -1 (Ether-Type, IP protocol) or 0 (ports), which run() reads back as cleared
    // boxes.
    SnmpVar[] vars =
      {new SnmpString(etherTf_Name.getText()),
       new SnmpInt(Integer.parseInt(etherTf_Type.getText(), 16)),
       new SnmpInt(etherCb_Action.getSelectedIndex() + 1),
       new SnmpInt(etherRb_Enable.isSelected() ? 1 : 2),
       new SnmpString(knownTf_Name.getText()),
       new SnmpInt(knownCb_Action.getSelectedIndex() + 1),
       new SnmpInt(knownRb_Enable.isSelected() ? 1 : 2),
       new SnmpString(fullyTf_Name.getText()),
       new SnmpInt(fullyCheck_ET.isSelected() ? Integer.parseInt(fullyTf_ET.getText(), 16) : -1),
       new SnmpInt(fullyCheck_IPP.isSelected() ? Integer.parseInt(fullyTf_IPP.getText()) : -1),
       new SnmpInt(fullyCheck_SP.isSelected() ? Integer.parseInt(fullyTf_SP.getText()) : 0),
       new SnmpInt(Integer.parseInt(fullySpinner_SP.getValue().toString())),
       new SnmpInt(fullyCheck_DP.isSelected() ? Integer.parseInt(fullyTf_DP.getText()) : 0),
       new SnmpInt(Integer.parseInt(fullySpinner_DP.getValue().toString())),
       new SnmpInt(fullyCb_Action.getSelectedIndex() + 1),
       new SnmpInt(fullyRb_Enable.isSelected() ? 1 : 2)};
    // When the call throws, the error is shown and the buttons and cursor are restored. On success
    // the buttons are re-enabled later by setResult(), which receives the outcome through the
    // ConfigResultListener.
    try {
      miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Config Packet Filter Setting");
    } catch (Exception e) {
      SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", e.toString(), JOptionPane.ERROR_MESSAGE);
      setBtnState(true);
      setNormalCursor();
    }
  }

  /**
   * Builds a CommitDialog on this screen's frame and applet, gives it the shared parameter object,
   * then calls commit() and destroy() in that order; the buttons are not disabled meanwhile.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this), this.applet);
    dlg.setParameterObject(this.po);

    dlg.commit();
    dlg.destroy();
  }
}
