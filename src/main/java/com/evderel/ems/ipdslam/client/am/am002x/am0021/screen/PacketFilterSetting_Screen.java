/*
 * Edits the packet filter settings of one card slot over SNMP, on three tabs: an Ether-Type-Only
 * filter, a Known filter and a Fully Configured filter. Each tab picks a row of one device table
 * through a combo box whose position maps to a group and index. The host calls setProperties, then
 * customInit, which selects the slot and starts the first background query; run reads sixteen OID
 * columns for the three chosen rows and fills the form. Submit runs checkValue, which also walks
 * the slot's names on the device, then config writes the same sixteen OIDs, and setResult re-reads
 * on success; Commit and destroy finish the cycle.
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

/**
 * Implements CustomInterface so the host can drive it through setProperties, customInit and
 * destroy. Runnable lets run be the body of the query thread, and ConfigResultListener lets
 * setResult receive the outcome of the write made in config.
 */
public class PacketFilterSetting_Screen extends JPanel implements
		CustomInterface, Runnable, ConfigResultListener {
	/**
	 * Properties handed in by setProperties. customInit reads the cardIndex key from them, so
	 * setProperties must come first or customInit fails with a NullPointerException.
	 */
	Properties props = null;
	/**
	 * Set by stopQueryThread just before it interrupts and joins the query thread.
	 */
	boolean isThreadStop = false;
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	/**
	 * SNMP helper built at the end of jbInit, with this screen registered as its config result
	 * listener. Every query and write on this screen goes through it, and destroy releases it.
	 */
	private SNMPUtil miniDslamUtil = null;
	/**
	 * Thread most recently started by startQueryThread; stopQueryThread interrupts and joins only
	 * this latest one.
	 */
	private Thread queryThread = null;
	/**
	 * Slot number parsed from the cardIndex property; only customInit reads it, to preselect
	 * slotCb.
	 */
	private int cardIndex;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	JButton refreshBtn = new JButton();
	JButton submitBtn = new JButton();
	JButton commitBtn = new JButton();
	FlowLayout flowLayout1 = new FlowLayout();
	JLabel jLabel1 = new JLabel();
	JComboBox slotCb = new JComboBox();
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
	 * Prefix-bit spinners for the source and destination port. run loads them from the .8 and .10
	 * OID columns of the fully configured row, and config writes them back. When a port is
	 * unchecked, its checkbox handler locks its spinner at 16.
	 */
	NumberJSpinner fullySpinner_SP = new NumberJSpinner(11,
			11, 16, 1, "");
	NumberJSpinner fullySpinner_DP = new NumberJSpinner(11,
			11, 16, 1, "");

	/**
	 * No-argument form used by main. applet stays null, and jbInit passes that null to the
	 * SNMPUtil constructor.
	 */
	public PacketFilterSetting_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps the applet so that jbInit can build SNMPUtil around it and commitBtn_actionPerformed
	 * can hand it to CommitDialog. Exceptions from jbInit are printed and not rethrown, so a
	 * failure leaves the panel only partly built.
	 */
	public PacketFilterSetting_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Java runs these field initializers before any constructor body, despite where they sit in
	 * the source, so jbInit finds the tab pane and layouts already created.
	 */
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	BorderLayout borderLayout2 = new BorderLayout();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	GridBagLayout gridBagLayout3 = new GridBagLayout();

	/**
	 * Builds the whole form: the slot picker on top, the three filter tabs in the centre, and
	 * Refresh, Submit and Commit at the bottom. It then fills the combo boxes and creates the SNMP
	 * helper last. No query runs here; customInit starts the first one.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel3.setBorder(border1);
		jPanel3.setLayout(flowLayout1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(borderLayout2);
		jPanel2.setBorder(border1);
		refreshBtn.setText("Refresh");
		refreshBtn
				.addActionListener(new PacketFilterSetting_Screen_refreshBtn_actionAdapter(
						this));
		submitBtn.setText("Submit");
		submitBtn
				.addActionListener(new PacketFilterSetting_Screen_submitBtn_actionAdapter(
						this));
		commitBtn.setText("Commit");
		commitBtn
				.addActionListener(new PacketFilterSetting_Screen_commitBtn_actionAdapter(
						this));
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
		fullyCheck_ET
				.addActionListener(new PacketFilterSetting_Screen_fullyCheck_ET_actionAdapter(
						this));
		fullyCheck_IPP.setText("IP Protocol");
		fullyCheck_IPP
				.addActionListener(new PacketFilterSetting_Screen_fullyCheck_IPP_actionAdapter(
						this));
		fullyCheck_SP.setText("Source Port");
		fullyCheck_SP
				.addActionListener(new PacketFilterSetting_Screen_fullyCheck_SP_actionAdapter(
						this));
		fullyCheck_DP.setText("Destination Port");
		fullyCheck_DP
				.addActionListener(new PacketFilterSetting_Screen_fullyCheck_DP_actionAdapter(
						this));
		jLabel17.setText("0x");
		jLabel18.setText("Prefix Bits");
		jPanel6.setBorder(border1);
		// Border layout of the screen: jPanel3 goes north with the slot picker, jPanel1 sits in
		// the centre holding the tabs, and jPanel2 goes south holding the three buttons.
		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(submitBtn, null);
		jPanel2.add(commitBtn, null);
		this.add(jPanel3, BorderLayout.NORTH);
		jPanel3.add(jLabel1, null);
		jPanel3.add(slotCb, null);
		buttonGroup1.add(etherRb_Enable);
		buttonGroup1.add(etherRb_Disable);
		buttonGroup2.add(knownRb_Enable);
		buttonGroup2.add(knownRb_Disable);
		buttonGroup3.add(fullyRb_Enable);
		buttonGroup3.add(fullyRb_Disable);
		jPanel1.add(jTabbedPane1, BorderLayout.CENTER);
		// Tab order matters: checkValue selects tab 0 for Ether-Type-Only errors and tab 2 for
		// Fully Configured errors.
		jTabbedPane1.add(jPanel6, "Ether-Type-Only");
		jTabbedPane1.add(jPanel5, "Known");
		jTabbedPane1.add(jPanel4, "Fully Configured");
		jPanel6.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						14, 53, 0, 81), 0, 0));
		jPanel6.add(jLabel6, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						13, 53, 119, 75), 0, 0));
		jPanel6.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						13, 53, 0, 0), 0, 0));
		jPanel6.add(jLabel4, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(9,
						53, 0, 74), 0, 0));
		jPanel6.add(jLabel5, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						13, 53, 0, 49), 0, 0));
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
		jPanel5.add(knownTf_Name,  new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 15, 0, 123), 191, 0));
		jPanel5.add(knownTf_Type,   new GridBagConstraints(1, 3, 2, 1, 1.0, 0.0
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
		// Adds slots 1 to 4 in order. Everywhere on this screen the slot number is the selected
		// index plus one, and customInit relies on this when it selects cardIndex - 1.
		for (int i = 1; i <= 4; i++) {
			slotCb.addItem(new Card(i));
		}
		// Item position is the lookup key that run, checkValue and config each translate. Position
		// 0 gives group 1, index 3; position 1 gives 1, 4; position 2 gives 2, 3; position 3 gives
		// 2, 4.
		etherCb_Filter.addItem("Upstream Filter 1");
		etherCb_Filter.addItem("Upstream Filter 2");
		etherCb_Filter.addItem("Downstream Filter 1");
		etherCb_Filter.addItem("Dwonstream Filter 2");

		// All five Known entries sit in group 1, and their positions 0 to 4 map to row indexes 5
		// to 9. run also turns the position into the Packet Type label.
		knownCb_Filter.addItem("Upstream Filter 1");
		knownCb_Filter.addItem("Upstream Filter 2");
		knownCb_Filter.addItem("Upstream Filter 3");
		knownCb_Filter.addItem("Upstream Filter 4");
		knownCb_Filter.addItem("Upstream Filter 5");

		// Positions 0 to 3 map to group and index pairs 1.1, 1.2, 2.1 and 2.2 of the fully
		// configured rows.
		fullyCb_Filter.addItem("Upstream Filter 1");
		fullyCb_Filter.addItem("Upstream Filter 2");
		fullyCb_Filter.addItem("Downstream Filter 1");
		fullyCb_Filter.addItem("Dwonstream Filter 2");

		// Actions are written as the selected index plus one, so match-forward is 1 and
		// unmatch-drop is 3. run reverses this by selecting the device value minus one.
		etherCb_Action.addItem("match-forward");
		etherCb_Action.addItem("match-drop");
		etherCb_Action.addItem("unmatch-drop");

		knownCb_Action.addItem("match-forward");
		knownCb_Action.addItem("match-drop");
		knownCb_Action.addItem("unmatch-drop");

		fullyCb_Action.addItem("match-forward");
		fullyCb_Action.addItem("match-drop");
		fullyCb_Action.addItem("unmatch-drop");

		// The listeners are attached only after the items are added. Adding the first item to an
		// empty combo box selects it and fires an action event, which would otherwise start a
		// query thread before miniDslamUtil exists.
		etherCb_Filter
				.addActionListener(new PacketFilterSetting_Screen_etherCb_Filter_actionAdapter(
						this));
		knownCb_Filter
				.addActionListener(new PacketFilterSetting_Screen_knownCb_Filter_actionAdapter(
						this));
		fullyCb_Filter
				.addActionListener(new PacketFilterSetting_Screen_fullyCb_Filter_actionAdapter(
						this));
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
		UIUtil.setAllComponentFont(this);
	}

	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	// Implement CustomInterface
	public void setProperties(Properties props) {
		this.props = props;
		this.po.setParameters(props);
	}

	/**
	 * Requires setProperties first. A cardIndex outside 1 to 4 falls back to slot 1; for example,
	 * 7 selects index 0. A missing or non-numeric value makes parseInt throw. The slot listener is
	 * added after setSelectedIndex so that this selection does not start a query of its own;
	 * startQueryThread below then runs the single first query.
	 */
	public void customInit(Applet applet) {
		miniDslamUtil.setParameterObject(po);
		cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
		if (cardIndex >= 1 && cardIndex <= 4) {
			slotCb.setSelectedIndex(cardIndex - 1);
		} else {
			slotCb.setSelectedIndex(0);
		}
		slotCb
				.addActionListener(new PacketFilterSetting_Screen_slotCb_actionAdapter(
						this));
		startQueryThread();
	}

	/**
	 * Removes the listeners, then waits for the latest query thread to end, and only then releases
	 * the SNMP helper that the thread uses.
	 */
	public void destroy() {
		RemoveListener.removeAllListener(this);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * Each call starts run on a new thread. The field remembers only the newest thread, and
	 * nothing here waits for an earlier run to finish.
	 */
	public void startQueryThread() {
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Interrupts the thread and joins it, so the caller returns only after run has ended. Any
	 * exception from this sequence is ignored, and in that case the field is not cleared.
	 */
	public void stopQueryThread() {
		try {
			isThreadStop = true;
			if (queryThread != null) {
				queryThread.interrupt();
				queryThread.join();
			}
			queryThread = null;
		} catch (Exception e) {

		}
	}

	// Implement Runnable
	public void run() {
		setBusyCursor();
		setBtnState(false);
		clearScreen();
		String knownType = "";
		// Each tab's selection becomes an OID suffix of the form slot.group.index. For example,
		// slot 2 with Downstream Filter 1 on the first tab gives the suffix 2.2.3.
		int slotNo = slotCb.getSelectedIndex() + 1;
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
		// Known filters always use group 1. knownType is only a label for the read-only Packet
		// Type field, and config never writes it back.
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
		// Sixteen OIDs in a fixed order: four for the Ether-Type-Only row, three for the Known row
		// and nine, columns .4 to .12, for the Fully Configured row. The i-th answer is read as
		// vars[i] below, and config writes the same list in the same order, so all three places
		// must change together.
		String[] oids = {
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.4." + slotNo + "."
						+ etherGroup + "." + etherIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.5." + slotNo + "."
						+ etherGroup + "." + etherIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.11." + slotNo + "."
						+ etherGroup + "." + etherIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.12." + slotNo + "."
						+ etherGroup + "." + etherIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.4." + slotNo + "."
						+ knownGroup + "." + knownIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.11." + slotNo + "."
						+ knownGroup + "." + knownIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.12." + slotNo + "."
						+ knownGroup + "." + knownIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.4." + slotNo + "."
						+ fullyGroup + "." + fullyIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.5." + slotNo + "."
						+ fullyGroup + "." + fullyIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.6." + slotNo + "."
						+ fullyGroup + "." + fullyIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.7." + slotNo + "."
						+ fullyGroup + "." + fullyIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.8." + slotNo + "."
						+ fullyGroup + "." + fullyIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.9." + slotNo + "."
						+ fullyGroup + "." + fullyIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.10." + slotNo + "."
						+ fullyGroup + "." + fullyIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.11." + slotNo + "."
						+ fullyGroup + "." + fullyIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.12." + slotNo + "."
						+ fullyGroup + "." + fullyIndex };
		// A null or SnmpNull result means the query failed. A timeout gets a fixed message, any
		// other error gets the helper's own text, and if there is neither, nothing is shown.
		Object result = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI);
		if (result == null || (result instanceof SnmpNull)) {
			// error code 22 is a timeout
			if(this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable. if not, please try it again.", 0);
			}else if(this.miniDslamUtil.getLastErrorString() != null) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", this.miniDslamUtil.getLastErrorString(), 0);
			}
			setBtnState(true);
			setNormalCursor();
			return;
		}
		// The device's Ether-Type arrives as a decimal number and is shown as at least four hex
		// digits; for example, 2048 becomes 0800.
		SnmpVar[] vars = (SnmpVar[]) result;
		etherTf_Name.setText(vars[0].toString());
		etherTf_Type.setText(get4HexString(vars[1].toString()));
		// Actions arrive as 1 to 3 and become combo index 0 to 2. An admin state of 1 selects
		// Enable, and any other value selects Disable.
		etherCb_Action.setSelectedIndex(Integer.parseInt(vars[2].toString()) - 1);
		if (vars[3].toString().equals("1")) {
			etherRb_Enable.setSelected(true);
		} else
			etherRb_Disable.setSelected(true);
		knownTf_Name.setText(vars[4].toString());
		knownTf_Type.setText(knownType);
		knownCb_Action.setSelectedIndex(Integer.parseInt(vars[5].toString()) - 1);
		if (vars[6].toString().equals("1")) {
			knownRb_Enable.setSelected(true);
		} else
			knownRb_Disable.setSelected(true);
		fullyTf_Name.setText(vars[7].toString());
		// A negative Ether-Type or IP Protocol, or a port of 0, marks that criterion as unused.
		// setSelected does not fire an ActionEvent, so each branch calls the checkbox handler
		// directly to set editability and the admin-state lock. The text is set only afterwards,
		// because the handler overwrites it with its placeholder.
		int fullyEtherType = Integer.parseInt(vars[8].toString());
		if (fullyEtherType < 0) {
			fullyCheck_ET.setSelected(false);
			fullyCheck_ET_actionPerformed(null);
			fullyTf_ET.setText("0000");
		} else {
			fullyCheck_ET.setSelected(true);
			fullyCheck_ET_actionPerformed(null);
			fullyTf_ET.setText(get4HexString(fullyEtherType + ""));
		}
		int fullyIpp = Integer.parseInt(vars[9].toString());
		if (fullyIpp < 0) {
			fullyCheck_IPP.setSelected(false);
			fullyCheck_IPP_actionPerformed(null);
			fullyTf_IPP.setText("0");
		} else {
			fullyCheck_IPP.setSelected(true);
			fullyCheck_IPP_actionPerformed(null);
			fullyTf_IPP.setText(fullyIpp + "");
		}
		int fullySourcePort = Integer.parseInt(vars[10].toString());
		if (fullySourcePort == 0) {
			fullyCheck_SP.setSelected(false);
			fullyCheck_SP_actionPerformed(null);
			fullyTf_SP.setText("1");
		} else {
			fullyCheck_SP.setSelected(true);
			fullyCheck_SP_actionPerformed(null);
			fullyTf_SP.setText(fullySourcePort + "");
		}
		// The prefix bits are loaded after the source-port handler has run; otherwise, for an
		// unused port, that handler's reset to 16 would replace the device value.
		fullySpinner_SP.setValue(new Integer(vars[11].toString()));
		int fullyDestPort = Integer.parseInt(vars[12].toString());
		if (fullyDestPort == 0) {
			fullyCheck_DP.setSelected(false);
			fullyCheck_DP_actionPerformed(null);
			fullyTf_DP.setText("1");
		} else {
			fullyCheck_DP.setSelected(true);
			fullyCheck_DP_actionPerformed(null);
			fullyTf_DP.setText(fullyDestPort + "");
		}
		fullySpinner_DP.setValue(new Integer(vars[13].toString()));
		fullyCb_Action.setSelectedIndex(Integer.parseInt(vars[14].toString()) - 1);
		if (vars[15].toString().equals("1")) {
			fullyRb_Enable.setSelected(true);
		} else
			fullyRb_Disable.setSelected(true);
		setBtnState(true);
		setNormalCursor();
	}

	/**
	 * Parses a decimal string and left-pads its lowercase hex form with zeros to at least four
	 * digits. For example, 255 gives 00ff, while 70000 gives 11170, which is neither padded nor
	 * cut. A non-numeric string throws NumberFormatException.
	 */
	private String get4HexString(String value) {
		String result = Integer.toHexString(Integer.parseInt(value));
		

		for (int i = result.length(); i < 4; i++)
			result = "0" + result;

		return result;
	}

	/**
	 * Blanks every field before each query, so values from the previous slot or filter are not
	 * left on screen. The checkbox handlers run after each uncheck so editability and the
	 * admin-state lock follow. The text fields are blanked afterwards, which replaces the
	 * placeholders the handlers wrote.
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
	 * @param enable
	 *            boolean
	 */
	public void setBtnState(boolean enable) {
		this.refreshBtn.setEnabled(enable);
		this.submitBtn.setEnabled(enable);
		this.commitBtn.setEnabled(enable);
		this.slotCb.setEnabled(enable);
		this.etherCb_Filter.setEnabled(enable);
		this.fullyCb_Filter.setEnabled(enable);
		this.knownCb_Filter.setEnabled(enable);
	}

	/**
	 * Receives the outcome of the write started in config and re-enables the controls in every
	 * case. On success it starts a fresh query, so the form shows what the device now holds. A
	 * timeout names unreachability or a read-only community as possible causes, and other failures
	 * are listed by SNMPUtil.
	 */
	public void setResult(ConfigResultEvent event) {
		setBtnState(true);
		Vector configResult = SNMPUtil.getConfigResult(event);
		if (SNMPUtil.isConfigSuccess(configResult)) {
			startQueryThread();
		} else if (SNMPUtil.isTimeOut(configResult)) {
			SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
		}else {
			SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), configResult);
		}
		setNormalCursor();
	}

	/**
	 * Stand-alone harness: shows the screen in an 800 by 600 frame, built without an applet, then
	 * passes the screen to SNMPUtil.initForTest. customInit is not called here.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setSize(800, 600);
		PacketFilterSetting_Screen packetFilterSetting_Screen = new PacketFilterSetting_Screen();
		frame.getContentPane().add(packetFilterSetting_Screen);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(packetFilterSetting_Screen);
	}

	/**
	 * Any change of slot or filter, and Refresh, re-reads all three tabs, because run always
	 * queries the three selected rows together.
	 */
	public void slotCb_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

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
	 * Unchecking makes the field read-only and writes 0000, a value that passes checkValue's hex
	 * range test. config sends -1 instead of the field's value for an unchecked Ether-Type. Every
	 * handler ends by re-evaluating the admin-state lock.
	 */
	public void fullyCheck_ET_actionPerformed(ActionEvent e) {
		if (fullyCheck_ET.isSelected()) {
			fullyTf_ET.setEditable(true);
		} else {
			fullyTf_ET.setEditable(false);
			fullyTf_ET.setText("0000");
		}
		this.checkFullyStatus();
	}

	/**
	 * When unchecked, the field shows the placeholder 0, which passes the 0 to 255 check; config
	 * sends -1 in its place.
	 */
	public void fullyCheck_IPP_actionPerformed(ActionEvent e) {
		if (fullyCheck_IPP.isSelected()) {
			fullyTf_IPP.setEditable(true);
		} else {
			fullyTf_IPP.setEditable(false);
			fullyTf_IPP.setText("0");
		}
		this.checkFullyStatus();
	}

	/**
	 * When unchecked, the source port shows 1 so that it passes checkValue's 1 to 65535 test, and
	 * the spinner is locked at 16. config then sends port 0 but still sends the spinner's value.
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
		this.checkFullyStatus();
	}

	/**
	 * Same rule for the destination port: placeholder 1, spinner locked at 16, and port 0 sent by
	 * config while unchecked.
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
		this.checkFullyStatus();
	}

	/**
	 * When none of the four criteria is checked, the admin state is forced to Disable and both
	 * radios are locked. Checking any one criterion unlocks them without changing the current
	 * choice.
	 */
	private void checkFullyStatus() {
		if (!fullyCheck_ET.isSelected() && !fullyCheck_IPP.isSelected()
				&& !fullyCheck_SP.isSelected() && !fullyCheck_DP.isSelected()) {
			fullyRb_Enable.setEnabled(false);
			fullyRb_Disable.setEnabled(false);
			fullyRb_Disable.setSelected(true);
		} else {
			fullyRb_Enable.setEnabled(true);
			fullyRb_Disable.setEnabled(true);
		}
	}
	/**
	 * Starts validation and the write on the thread that delivered the button event.
	 */
	public void submitBtn_actionPerformed(ActionEvent e) {
		config();
	}
	
	/**
	 * Checks run in this order and stop at the first failure, showing a message: all three names
	 * non-blank and at most 20 characters; NameCheck on each name; both Ether-Types from 0 to
	 * 0xffff; IP Protocol from 0 to 255; both ports from 1 to 65535; three distinct names; and no
	 * clash with other rows on the device. The placeholders written by the checkbox handlers let
	 * unchecked criteria pass.
	 */
	private boolean checkValue() {
		if (etherTf_Name.getText().length() == 0 || fullyTf_Name.getText().length() == 0 || knownTf_Name.getText().length() == 0 ) {
    		JOptionPane.showMessageDialog(this, "Data is blank.");
    		return false;
    	}
    	if (etherTf_Name.getText().length() > 20 || fullyTf_Name.getText().length() > 20 || knownTf_Name.getText().length() > 20) {
    		JOptionPane.showMessageDialog(this, "A wrong length error occured.");
    		return false;
    	}
    	boolean ifTfName1Invalid = NameCheck.isInvalidName(etherTf_Name.getText());
    	boolean ifTfName2Invalid = NameCheck.isInvalidName(fullyTf_Name.getText());
    	boolean ifTfName3Invalid = NameCheck.isInvalidName(knownTf_Name.getText());
    	if (ifTfName1Invalid || ifTfName2Invalid || ifTfName3Invalid) {
    		JOptionPane.showMessageDialog(this, "Valid characters are in '0'...'9', 'a'...'z', 'A'...'Z', or'-_@./'.");
    		return false;
    	}
		try {
			// Parsed as hex without a prefix, since the label already shows 0x. For example, 1ffff
			// is 131071 and fails, and -1 parses but fails the lower bound.
			int ether = Integer.parseInt(etherTf_Type.getText().toString(),16);
			if (ether < 0 || ether > 65535) {
				jTabbedPane1.setSelectedIndex(0);
	    		JOptionPane.showMessageDialog(this, "Ether-Type should be between 0x0000 and 0xffff.");
	    		return false;
	    	}
		}catch(NumberFormatException ne) {
			jTabbedPane1.setSelectedIndex(0);
    		JOptionPane.showMessageDialog(this, "Ether-Type should be between 0x0000 and 0xffff.");
    		return false;
		}
		try {
			int ether = Integer.parseInt(fullyTf_ET.getText().toString(),16);
			if (ether < 0 || ether > 65535) {
				jTabbedPane1.setSelectedIndex(2);
	    		JOptionPane.showMessageDialog(this, "Ether-Type should be between 0x0000 and 0xffff.");
	    		return false;
	    	}
		}catch(NumberFormatException ne) {
			jTabbedPane1.setSelectedIndex(2);
    		JOptionPane.showMessageDialog(this, "Ether-Type should be between 0x0000 and 0xffff.");
    		return false;
		}
		try {
			// Parsed as decimal, unlike the Ether-Type fields; for example, 0x11 fails to parse
			// and is rejected.
			int ip = Integer.parseInt(fullyTf_IPP.getText().toString());
			if (ip < 0 || ip > 255) {
				jTabbedPane1.setSelectedIndex(2);
	    		JOptionPane.showMessageDialog(this, "IP Protocol should be between 0 and 255.");
	    		return false;
	    	}
		}catch(NumberFormatException ne) {
			jTabbedPane1.setSelectedIndex(2);
    		JOptionPane.showMessageDialog(this, "IP Protocol should be between 0 and 255.");
    		return false;
		}
		try {
			int sp = Integer.parseInt(fullyTf_SP.getText().toString());
			if (sp < 1 || sp > 65535) {
				jTabbedPane1.setSelectedIndex(2);
	    		JOptionPane.showMessageDialog(this, "Source Port should be between 1 and 65535.");
	    		return false;
	    	}
		}catch(NumberFormatException ne) {
			jTabbedPane1.setSelectedIndex(2);
    		JOptionPane.showMessageDialog(this, "Source Port should be between 1 and 65535.");
    		return false;
		}
		try {
			int dp = Integer.parseInt(fullyTf_DP.getText().toString());
			if (dp < 1 || dp > 65535) {
				jTabbedPane1.setSelectedIndex(2);
	    		JOptionPane.showMessageDialog(this, "Destination Port should be between 1 and 65535.");
	    		return false;
	    	}
		}catch(NumberFormatException ne) {
			jTabbedPane1.setSelectedIndex(2);
    		JOptionPane.showMessageDialog(this, "Destination Port should be between 1 and 65535.");
    		return false;
		}   	
    	String etherName = etherTf_Name.getText();
    	String fullyName = fullyTf_Name.getText();
    	String knownName = knownTf_Name.getText();
    	// The names must differ across the three tabs; for example, all three set to f1 fails on
    	// the first comparison.
    	if (etherName.equals(fullyName) || fullyName.equals(knownName) || etherName.equals(knownName)) {
    		JOptionPane.showMessageDialog(this, "Filter Name is duplicated.");
    		return false;
    	}
    	// The group and index are computed again exactly as in run, so each device row found below
    	// can be compared with the row this tab edits.
    	int slotNo = slotCb.getSelectedIndex() + 1;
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
		// walk all filter names of the slot to detect duplicates
		String[] oid = {
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.4." + slotNo};
		// Row-wise query over the name column of the selected slot. On failure it shows the error
		// and returns false, so config stops before writing anything.
		Object result = miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		if (result == null || (result instanceof SnmpNull)) {
			if(this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable. if not, please try it again.", 0);
			}else if(this.miniDslamUtil.getLastErrorString() != null) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", this.miniDslamUtil.getLastErrorString(), 0);
			}
			setBtnState(true);
			setNormalCursor();
			return false;
		}
		// Only the first binding of each row is read. A name that matches a row other than the one
		// this tab edits is a clash; for example, name f1 found at suffix 1.1.4 while the first
		// tab edits 1.1.3. A match at the tab's own OID is its current name and passes.
		SnmpVarBind[][] binds = (SnmpVarBind[][]) result;
		if (binds != null && binds.length > 0) {
			for (int j = 0; j < binds.length; j++) {
				if(binds[j][0].getVariable().toString().equals(etherName)) {
					if(!binds[j][0].getObjectID().toString().equals(".1.3.6.1.4.1.3646.1300.7.16.4.1.1.4." + slotNo + "." + etherGroup + "." + etherIndex)) {
						JOptionPane.showMessageDialog(this, "Ether-Type-Only Filter Name is duplicated.");
			    		return false;
					}
				}
				if(binds[j][0].getVariable().toString().equals(knownName)) {
					if(!binds[j][0].getObjectID().toString().equals(".1.3.6.1.4.1.3646.1300.7.16.4.1.1.4." + slotNo + "." + knownGroup + "." + knownIndex)) {
						JOptionPane.showMessageDialog(this, "Known Filter Name is duplicated.");
			    		return false;
					}
				}
				if(binds[j][0].getVariable().toString().equals(fullyName)) {
					if(!binds[j][0].getObjectID().toString().equals(".1.3.6.1.4.1.3646.1300.7.16.4.1.1.4." + slotNo + "." + fullyGroup + "." + fullyIndex)) {
						JOptionPane.showMessageDialog(this, "Fully Configured Filter Name is duplicated.");
			    		return false;
					}
				}
			}
		}
		return true;
	}
	/**
	 * Runs only after checkValue passes, then disables the controls until setResult reports back.
	 * The OID list and its order match run's, and each SnmpVar below pairs with the OID at the
	 * same position.
	 */
	private void config() {
		if(!checkValue())
			return;
		setBusyCursor();
		setBtnState(false);
		int slotNo = slotCb.getSelectedIndex() + 1;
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
		String[] oids = {
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.4." + slotNo + "."
						+ etherGroup + "." + etherIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.5." + slotNo + "."
						+ etherGroup + "." + etherIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.11." + slotNo + "."
						+ etherGroup + "." + etherIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.12." + slotNo + "."
						+ etherGroup + "." + etherIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.4." + slotNo + "."
						+ knownGroup + "." + knownIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.11." + slotNo + "."
						+ knownGroup + "." + knownIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.12." + slotNo + "."
						+ knownGroup + "." + knownIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.4." + slotNo + "."
						+ fullyGroup + "." + fullyIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.5." + slotNo + "."
						+ fullyGroup + "." + fullyIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.6." + slotNo + "."
						+ fullyGroup + "." + fullyIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.7." + slotNo + "."
						+ fullyGroup + "." + fullyIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.8." + slotNo + "."
						+ fullyGroup + "." + fullyIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.9." + slotNo + "."
						+ fullyGroup + "." + fullyIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.10." + slotNo + "."
						+ fullyGroup + "." + fullyIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.11." + slotNo + "."
						+ fullyGroup + "." + fullyIndex,
				".1.3.6.1.4.1.3646.1300.7.16.4.1.1.12." + slotNo + "."
						+ fullyGroup + "." + fullyIndex };
		// Actions are sent as index plus one, and admin state as 1 for Enable and 2 otherwise.
		// Unchecked Ether-Type and IP Protocol are sent as -1 and unchecked ports as 0, the same
		// markers that run reads back as unused.
		SnmpVar[] vars = { 
				new SnmpString(etherTf_Name.getText()),
				new SnmpInt(Integer.parseInt(etherTf_Type.getText(), 16)), 
				new SnmpInt(etherCb_Action.getSelectedIndex() + 1),
				new SnmpInt(etherRb_Enable.isSelected()?1:2), 
				new SnmpString(knownTf_Name.getText()),
				new SnmpInt(knownCb_Action.getSelectedIndex() + 1), 
				new SnmpInt(knownRb_Enable.isSelected()?1:2),
				new SnmpString(fullyTf_Name.getText()), 
				new SnmpInt(!fullyCheck_ET.isSelected()?-1:Integer.parseInt(fullyTf_ET.getText(), 16)),
				new SnmpInt(!fullyCheck_IPP.isSelected()?-1:Integer.parseInt(fullyTf_IPP.getText())), 
				new SnmpInt(!fullyCheck_SP.isSelected()?0:Integer.parseInt(fullyTf_SP.getText())),
				new SnmpInt(Integer.parseInt(fullySpinner_SP.getValue()
						.toString())),
				new SnmpInt(!fullyCheck_DP.isSelected()?0:Integer.parseInt(fullyTf_DP.getText())),
				new SnmpInt(Integer.parseInt(fullySpinner_DP.getValue()
						.toString())),
				new SnmpInt(fullyCb_Action.getSelectedIndex() + 1),
				new SnmpInt(fullyRb_Enable.isSelected()?1:2) };
		// Only the exception path re-enables the controls here. After a normal call they stay
		// disabled until setResult runs.
		try{
			miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE,
					"Config Packet Filter Setting");
		}catch (Exception e) {
			SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", e.toString(), 0);
			setBtnState(true);
			setNormalCursor();
		}
	}
	/**
	 * Hands the parameter object filled by setProperties to a CommitDialog, runs commit and then
	 * destroys the dialog, all on the calling thread. The form is not re-read afterwards.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this),
				applet);
		commitDialog.setParameterObject(po);
		commitDialog.commit();
		commitDialog.destroy();
	}

}
