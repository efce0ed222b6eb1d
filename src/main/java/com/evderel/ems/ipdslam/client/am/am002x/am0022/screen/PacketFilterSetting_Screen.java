/*
 * Reads and writes one slot's packet filter settings over SNMP, spread across three tabs:
 * Ether-Type-Only, Known and Fully Configured. A query thread starts when the screen opens, when
 * the slot or any tab's filter selection changes, when Refresh is pressed, and after a successful
 * set. That thread's run() maps the current selections to kind/index pairs, fetches sixteen OIDs
 * in one request and fills all three tabs. Submit runs checkValue(), which validates every tab and
 * walks the slot's filter names on the device; config() then writes the same sixteen OIDs back,
 * and the outcome arrives later in setResult(). setProperties() must precede customInit(), and
 * destroy() stops the thread and releases the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * Runnable lets run() do the SNMP query on its own thread; ConfigResultListener is how the SNMP
 * helper hands back the outcome of setValues through setResult.
 */
public class PacketFilterSetting_Screen extends JPanel implements
		CustomInterface, Runnable, ConfigResultListener {

	/**
	 * Set by setProperties; customInit reads cardIndex from it, so setProperties must be called
	 * first or customInit fails on a null reference.
	 */
	Properties props = null;

	/**
	 * Raised by stopQueryThread just before the query thread is interrupted and joined; nothing in
	 * this class sets it back to false.
	 */
	boolean isThreadStop = false;

	/**
	 * Filled from props in setProperties and handed both to the SNMP helper in customInit and to
	 * the commit dialog, so gets, sets and commits use the same parameters.
	 */
	private ParameterObject po = new ParameterObject();

	/**
	 * Stays null when the no-argument constructor is used, as in main; it is passed to SNMPUtil in
	 * jbInit and to CommitDialog on commit.
	 */
	private Applet applet = null;

	/**
	 * Performs every SNMP get and set of this screen; jbInit registers this panel as its result
	 * listener, so set outcomes come back through setResult.
	 */
	private SNMPUtil miniDslamUtil = null;

	/**
	 * Holds only the most recently started query thread; stopQueryThread interrupts and joins that
	 * one.
	 */
	private Thread queryThread = null;

	public PacketFilterSetting_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Field initializers have already run, and applet is stored before jbInit so that the SNMPUtil
	 * built there receives objA.
	 */
	public PacketFilterSetting_Screen(Applet objA) {
		this.applet = objA;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanel1 = new JPanel();

	JPanel jPanel2 = new JPanel();

	JPanel jPanel3 = new JPanel();

	/**
	 * One border instance shared by the slot row, button row, tab container and all three tab
	 * panels.
	 */
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
			148, 145, 140));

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
	 * Prefix-bits spinner paired with the source port field; unchecking Source Port disables it
	 * and sets 16, clearScreen sets it to 0, and its value is sent on every submit.
	 */
	NumberJSpinner fullySpinner_SP = new NumberJSpinner(11, 11, 16, 1, "");

	NumberJSpinner fullySpinner_DP = new NumberJSpinner(11, 11, 16, 1, "");

	/**
	 * Tab positions matter: checkValue switches to index 0 for Ether-Type-Only errors and to index
	 * 2 for Fully Configured errors.
	 */
	JTabbedPane jTabbedPane1 = new JTabbedPane();

	BorderLayout borderLayout2 = new BorderLayout();

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	GridBagLayout gridBagLayout2 = new GridBagLayout();
 
	GridBagLayout gridBagLayout3 = new GridBagLayout();

	/**
	 * Builds the slot row (north), the tabs (centre) and the button row (south), fills every combo
	 * box, and only then wires the filter combo listeners and creates the SNMP helper. The slot
	 * combo listener is added later in customInit, not here.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel3.setBorder(border1);
		jPanel3.setLayout(flowLayout1);
		jPanel1.setBorder(border1);
        
		jPanel1.setLayout(borderLayout2);
		this.jPanel2.setBorder(border1);
		this.refreshBtn.setText("Refresh");
		this.refreshBtn
				.addActionListener(new PacketFilterSetting_Screen_refreshBtn_actionAdapter(
						this));
		this.submitBtn.setText("Submit");
		this.submitBtn
				.addActionListener(new PacketFilterSetting_Screen_submitBtn_actionAdapter(
						this));
		this.commitBtn.setText("Commit");
		this.commitBtn
				.addActionListener(new PacketFilterSetting_Screen_commitBtn_actionAdapter(
						this));

		this.jLabel1.setText("Slot:");
		this.flowLayout1.setAlignment(FlowLayout.LEFT);
		this.slotCb.setPreferredSize(new Dimension(120,24));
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
		// The Known name is editable, but the packet type field is read-only: run fills it from a
		// fixed name per filter selection, and config never sends it.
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
		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);
		this.jPanel2.add(refreshBtn);
		this.jPanel2.add(submitBtn);
		this.jPanel2.add(commitBtn);
		this.add(jPanel3, BorderLayout.NORTH);
		this.jPanel3.add(jLabel1);
		this.jPanel3.add(slotCb);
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
		
		// Ether-Type-Only tab: labels sit in column 0, rows 0 to 4, with inputs spanning columns 1
		// to 3. The 0x label sits beside the type field, so the field holds only hex digits.
		jPanel6.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 53, 0,
						81), 0, 0));
		jPanel6.add(jLabel6, new GridBagConstraints(0, 4, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 53, 119,
						75), 0, 0));
		jPanel6.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 53, 0, 0),
				0, 0));
		jPanel6.add(jLabel4, new GridBagConstraints(0, 2, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(9, 53, 0, 74),
				0, 0));
		jPanel6.add(jLabel5, new GridBagConstraints(0, 3, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 53, 0, 49),
				0, 0));
		jPanel6.add(etherCb_Filter, new GridBagConstraints(1, 0, 3, 1, 1, 0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(14,
						15, 0, 123), 60, 0));
		jPanel6.add(etherRb_Enable, new GridBagConstraints(1, 1, 2, 1, 0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(9, 15, 0, 0), 0, 0));
		jPanel6.add(etherRb_Disable, new GridBagConstraints(3, 1, 1, 1, 0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(9, 63, 0,
						123), 0, 0));
		jPanel6.add(etherTf_Name, new GridBagConstraints(1, 2, 3, 1, 1, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6,
						15, 0, 123), 191, 0));
		jPanel6.add(jLabel7, new GridBagConstraints(1, 3, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 15, 0,
						0), 0, 0));
		jPanel6.add(etherTf_Type, new GridBagConstraints(2, 3, 2, 1, 1, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10,
						9, 0, 123), 170, 0));
		jPanel6.add(etherCb_Action, new GridBagConstraints(1, 4, 3, 1, 1, 0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10,
						15, 119, 123), 92, 0));
		// Known tab uses the same five-row grid as the first tab, with the read-only packet type
		// in row 3 instead of an Ether-Type field.
		jPanel5.add(knownCb_Filter, new GridBagConstraints(1, 0, 2, 1, 1, 0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(14,
						15, 0, 123), 76, 0));
		jPanel5.add(jLabel9, new GridBagConstraints(0, 0, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 53, 0,
						81), 0, 0));
		jPanel5.add(jLabel10, new GridBagConstraints(0, 4, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 53, 119,
						75), 0, 0));
		jPanel5.add(jLabel11, new GridBagConstraints(0, 1, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 53, 0,
						0), 0, 0));
		jPanel5.add(jLabel8, new GridBagConstraints(0, 2, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(9, 53, 0, 74),
				0, 0));
		jPanel5.add(jLabel12, new GridBagConstraints(0, 3, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 53, 0,
						42), 0, 0));
		jPanel5.add(knownRb_Enable, new GridBagConstraints(1, 1, 1, 1, 0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 15, 0, 0),
				0, 0));
		jPanel5.add(knownRb_Disable, new GridBagConstraints(2, 1, 1, 1, 0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 44, 0,
						142), 0, 0));
		jPanel5.add(knownTf_Name, new GridBagConstraints(1, 2, 2, 1, 1, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6,
						15, 0, 123), 191, 0));
		jPanel5.add(knownTf_Type, new GridBagConstraints(1, 3, 2, 1, 1, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10,
						15, 0, 123), 191, 0));
		jPanel5.add(knownCb_Action, new GridBagConstraints(1, 4, 2, 1, 1, 0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(10, 15, 119, 123), 92, 0));
		jPanel4.add(jLabel13, new GridBagConstraints(0, 0, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(9, 38, 0,
						81), 0, 0));
		jPanel4.add(jLabel16, new GridBagConstraints(0, 7, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 38, 18,
						75), 0, 0));
		jPanel4.add(jLabel14, new GridBagConstraints(0, 1, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 38, 0,
						0), 0, 0));
		jPanel4.add(jLabel15, new GridBagConstraints(0, 2, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 38, 0,
						74), 0, 0));
		// Fully Configured tab: the four check boxes in column 0 act as row labels; each decides
		// whether its field is editable and whether its value or a sentinel is sent.
		jPanel4.add(fullyCheck_ET, new GridBagConstraints(0, 3, 1, 2, 0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 38, 31,
						26), 0, 0));
		jPanel4.add(fullyCheck_IPP, new GridBagConstraints(0, 4, 1, 2, 0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(14, 38, 37,
						26), 0, 0));
		jPanel4.add(fullyCheck_SP, new GridBagConstraints(0, 5, 1, 1, 0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(15, 38, 0, 22),
				0, 0));
		jPanel4.add(fullyCheck_DP, new GridBagConstraints(0, 6, 1, 1, 0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 38, 0, 0),
				0, 0));
		jPanel4.add(fullyCb_Filter, new GridBagConstraints(2, 0, 2, 1, 1, 0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(9, 9, 0,
						64), 119, 0));
		jPanel4.add(fullyRb_Disable, new GridBagConstraints(3, 1, 1, 1, 0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(6, 57, 0, 64), 0, 0));
		jPanel4.add(fullyTf_Name, new GridBagConstraints(2, 2, 2, 1, 1, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
						9, 0, 64), 250, 0));
		jPanel4.add(jLabel17, new GridBagConstraints(1, 3, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 9, 0,
						0), 0, 0));
		jPanel4.add(fullyTf_ET, new GridBagConstraints(2, 3, 1, 1, 1, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(11,
						9, 0, 0), 124, 0));
		jPanel4.add(fullyTf_IPP, new GridBagConstraints(2, 4, 1, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(15, 9, 0, 0), 124, 0));
		jPanel4.add(fullyTf_SP, new GridBagConstraints(2, 5, 1, 1, 1, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 9,
						0, 0), 124, 0));
		jPanel4.add(fullyTf_DP, new GridBagConstraints(2, 6, 1, 1, 1, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(11, 9,
						0, 0), 124, 0));
		jPanel4.add(fullyCb_Action, new GridBagConstraints(2, 7, 2, 1, 1, 0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(7, 9,
						18, 64), 151, 0));
		jPanel4.add(jLabel18, new GridBagConstraints(3, 4, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(18, 38, 0, 92), 0, 0));
		jPanel4.add(fullyRb_Enable, new GridBagConstraints(2, 1, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 9, 0,
						65), 0, 0));
		jPanel4.add(fullySpinner_SP, new GridBagConstraints(3, 5, 1, 1, 1, 0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(16, 10, 0, 64), 89, 0));
		jPanel4.add(fullySpinner_DP, new GridBagConstraints(3, 6, 1, 1, 1, 0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(11, 10, 0, 64), 89, 0));

		// Fourteen slot entries built from 1 to 14, so a selected index i stands for slot i+1
		// everywhere in this class; for example, index 2 is slot 3.
		for (int i = 1; i <= 14; i++) {
			this.slotCb.addItem(new Card(i));
		}

		// This item order fixes the kind/index pair that run, checkValue and config each derive.
		// Index 0 and 1 give kind 1 with index 3 and 4; index 2 and 3 give kind 2 with index 3 and
		// 4.
		etherCb_Filter.addItem("Upstream Filter 1");
		etherCb_Filter.addItem("Upstream Filter 2");
		etherCb_Filter.addItem("Downstream Filter 1");
		etherCb_Filter.addItem("Dwonstream Filter 2");
		
		// Known selection index i maps to kind 1 and row index i+5, so 0 gives 5 and 4 gives 9.
		// run also shows a fixed packet type name for each.
		knownCb_Filter.addItem("Upstream Filter 1");
		knownCb_Filter.addItem("Upstream Filter 2");
		knownCb_Filter.addItem("Upstream Filter 3");
		knownCb_Filter.addItem("Upstream Filter 4");
		knownCb_Filter.addItem("Upstream Filter 5");
		
		// Index 0 and 1 map to kind 1 with index 1 and 2; index 2 and 3 map to kind 2 with index 1
		// and 2.
		fullyCb_Filter.addItem("Upstream Filter 1");
		fullyCb_Filter.addItem("Upstream Filter 2");
		fullyCb_Filter.addItem("Downstream Filter 1");
		fullyCb_Filter.addItem("Dwonstream Filter 2");
		
		// Action index i is read from and written to the device as i+1, so match-drop travels as 2
		// and unmatch-drop as 3.
		etherCb_Action.addItem("match-forward");
		etherCb_Action.addItem("match-drop");
		etherCb_Action.addItem("unmatch-drop");
		
		knownCb_Action.addItem("match-forward");
		knownCb_Action.addItem("match-drop");
		knownCb_Action.addItem("unmatch-drop");
		
		fullyCb_Action.addItem("match-forward");
		fullyCb_Action.addItem("match-drop");
		fullyCb_Action.addItem("unmatch-drop");
		
		// Added after the items are filled, so selecting the first item during construction does
		// not start a query.
		etherCb_Filter.addActionListener(new PacketFilterSetting_Screen_etherCb_Filter_actionAdapter(this));
		knownCb_Filter.addActionListener(new PacketFilterSetting_Screen_knownCb_Filter_actionAdapter(this));
		fullyCb_Filter.addActionListener(new PacketFilterSetting_Screen_fullyCb_Filter_actionAdapter(this));
		
		// Built last so it receives the applet the constructor already stored.
		miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
        // Runs after every component has been added so the font reaches all of them.
        UIUtil.setAllComponentFont(this);
	}

	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Must be called before customInit, which reads cardIndex from these properties and passes po
	 * to the SNMP helper.
	 */
	public void setProperties(Properties p) {
		this.props = p;
		po.setParameters(props);
	}

	/**
	 * Parsed from the cardIndex property in customInit; it only picks the initially selected slot.
	 */
	private int cardIndex;

	/**
	 * Sets the initial slot before adding the slot listener, so that selection starts no query of
	 * its own; the one startQueryThread call at the end does the first load. A missing or
	 * non-numeric cardIndex makes parseInt throw NumberFormatException.
	 */
	public void customInit(Applet objA) {
		// The parameter object must reach the helper before the first query starts below.
		miniDslamUtil.setParameterObject(po);
		// get card index from properties
		cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
		// Only card indexes 1 to 14 are carried over to the slot box; any other value falls back to
		// slot 1.
		if (cardIndex >= 1 && cardIndex <= 14) {
			this.slotCb.setSelectedIndex(cardIndex - 1);
		} else {
			this.slotCb.setSelectedIndex(0);
		}
		slotCb.addActionListener(new PacketFilterSetting_Screen_slotCb_actionAdapter(this));
		startQueryThread();
	}

	/**
	 * Listeners are removed before the thread is stopped, and the helper is released last, once
	 * the query thread has been joined.
	 */
	public void destroy() {
		RemoveListener.removeAllListener(this);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * Each call starts a fresh thread running run(); the previous reference is replaced without
	 * being interrupted. Slot, filter and Refresh events, customInit and a successful setResult
	 * all come here.
	 */
	public void startQueryThread() {
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * join waits until run() returns. Any exception, including InterruptedException, is swallowed,
	 * and if join throws, queryThread is left set.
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

	/**
	 * Disables the controls and clears all three tabs before querying, so old values never sit
	 * beside a new slot or filter. Both the failure exit and the normal end re-enable the controls
	 * and restore the cursor.
	 */
	public void run() {
		setBusyCursor();
        setBtnState(false);
        clearScreen();
 
        // Filled from the Known selection below and shown as-is; the device is not asked for it.
        String knownType = "";
        
		int slot = slotCb.getSelectedIndex() + 1;
		
		// Same mapping as checkValue and config. For example, Downstream Filter 1 (index 2) gives
		// kind 2 and index 3.
		int etherKind = 0;
		int etherIndex = 0;
		if(etherCb_Filter.getSelectedIndex() == 0){
			etherKind = 1;
			etherIndex = 3;
		}else if(etherCb_Filter.getSelectedIndex() == 1){
			etherKind = 1;
			etherIndex = 4;
		}else if(etherCb_Filter.getSelectedIndex() == 2){
			etherKind = 2;
			etherIndex = 3;
		}else if(etherCb_Filter.getSelectedIndex() == 3){
			etherKind = 2;
			etherIndex = 4;
		}
		
		// Known filters always use kind 1; only the index varies from 5 to 9.
		int knownKind = 1;
		int knownIndex = 0;
		if(knownCb_Filter.getSelectedIndex() == 0){
			knownIndex = 5;
			knownType = "BOOTP";
		}else if(knownCb_Filter.getSelectedIndex() == 1){
			knownIndex = 6;
			knownType = "ARP / RARP";
		}else if(knownCb_Filter.getSelectedIndex() == 2){
			knownIndex = 7;
			knownType = "PPPoE";
		}else if(knownCb_Filter.getSelectedIndex() == 3){
			knownIndex = 8;
			knownType = "IGMP";
		}else if(knownCb_Filter.getSelectedIndex() == 4){
			knownIndex = 9;
			knownType = "multicast";
		}
		
		// For example, Dwonstream Filter 2 (index 3) gives kind 2 and index 2.
		int fullyKind = 0;
		int fullyIndex = 0;
		if(fullyCb_Filter.getSelectedIndex() == 0){
			fullyKind = 1;
			fullyIndex = 1;
		}else if(fullyCb_Filter.getSelectedIndex() == 1){
			fullyKind = 1;
			fullyIndex = 2;
		}else if(fullyCb_Filter.getSelectedIndex() == 2){
			fullyKind = 2;
			fullyIndex = 1;
		}else if(fullyCb_Filter.getSelectedIndex() == 3){
			fullyKind = 2;
			fullyIndex = 2;
		}
		
		// Each OID is a column number followed by slot.kind.index, and this order is the order of
		// vars below: 0 to 3 Ether-Type-Only, 4 to 6 Known, 7 to 15 Fully Configured. For example,
		// slot 3 with Upstream Filter 2 ends the first OID in .3.1.4.
		String[] oids = {
		    ".1.3.6.1.4.1.3646.1300.101.16.4.1.1.4." + slot + "." + etherKind + "." + etherIndex,
            ".1.3.6.1.4.1.3646.1300.101.16.4.1.1.5." + slot + "." + etherKind + "." + etherIndex,
			".1.3.6.1.4.1.3646.1300.101.16.4.1.1.11." + slot + "." + etherKind + "." + etherIndex,
			".1.3.6.1.4.1.3646.1300.101.16.4.1.1.12." + slot + "." + etherKind + "." + etherIndex,
			
			".1.3.6.1.4.1.3646.1300.101.16.4.1.1.4." + slot + "." + knownKind + "." + knownIndex,
			".1.3.6.1.4.1.3646.1300.101.16.4.1.1.11." + slot + "." + knownKind + "." + knownIndex,
			".1.3.6.1.4.1.3646.1300.101.16.4.1.1.12." + slot + "." + knownKind + "." + knownIndex,
			
			".1.3.6.1.4.1.3646.1300.101.16.4.1.1.4." + slot + "." + fullyKind + "." + fullyIndex,
            ".1.3.6.1.4.1.3646.1300.101.16.4.1.1.5." + slot + "." + fullyKind + "." + fullyIndex,
            ".1.3.6.1.4.1.3646.1300.101.16.4.1.1.6." + slot + "." + fullyKind + "." + fullyIndex,
            ".1.3.6.1.4.1.3646.1300.101.16.4.1.1.7." + slot + "." + fullyKind + "." + fullyIndex,
            ".1.3.6.1.4.1.3646.1300.101.16.4.1.1.8." + slot + "." + fullyKind + "." + fullyIndex,
            ".1.3.6.1.4.1.3646.1300.101.16.4.1.1.9." + slot + "." + fullyKind + "." + fullyIndex,
            ".1.3.6.1.4.1.3646.1300.101.16.4.1.1.10." + slot + "." + fullyKind + "." + fullyIndex,
            ".1.3.6.1.4.1.3646.1300.101.16.4.1.1.11." + slot + "." + fullyKind + "." + fullyIndex,
            ".1.3.6.1.4.1.3646.1300.101.16.4.1.1.12." + slot + "." + fullyKind + "." + fullyIndex
		};
		// On success the result is an SnmpVar array in the same order as oids; it is cast that way
		// below.
		Object result = this.miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI);
		// A timeout gets a fixed message, any other failure shows the helper's last error string,
		// and if neither applies nothing is shown. Controls are restored in every case before
		// returning.
		if (result == null || result instanceof SnmpNull) {
            if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                        "Query Result", "Time out. Maybe device is unreachable. if not, please try it again.",
                        JOptionPane.ERROR_MESSAGE);
            }else if (miniDslamUtil.getLastErrorString() != null) {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                        "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
            }
            setBtnState(true);
            setNormalCursor();
            return;
        }
		SnmpVar[] vars = (SnmpVar[])result;
		etherTf_Name.setText(vars[0].toString());
		// The device returns the Ether-Type as a decimal number, shown as at least four hex
		// digits; for example, 2048 becomes 0800.
		etherTf_Type.setText(get4HexString(vars[1].toString()));
		// Device action values 1 to 3 map back to combo indexes 0 to 2.
		etherCb_Action.setSelectedIndex(Integer.parseInt(vars[2].toString()) -1);
		// Only the string 1 selects Enable; any other value selects Disable.
		if(vars[3].toString().equals("1")){
			etherRb_Enable.setSelected(true);
		}else{
			etherRb_Disable.setSelected(true);
		}

		knownTf_Name.setText(vars[4].toString());
        knownTf_Type.setText(knownType);
        knownCb_Action.setSelectedIndex(Integer.parseInt(vars[5].toString()) -1);
        if(vars[6].toString().equals("1")){
            knownRb_Enable.setSelected(true);
        }else{
            knownRb_Disable.setSelected(true);
        }
        
        fullyTf_Name.setText(vars[7].toString());
        // A negative Ether-Type means the field is not matched, so the box is left unchecked and
        // the field shows the 0000 placeholder.
        int fullyEtherType = Integer.parseInt(vars[8].toString());
        if(fullyEtherType < 0){
            this.fullyCheck_ET.setSelected(false);
            // setSelected fires no action event, so the handler is called directly to update
            // editability, the placeholder and the admin state radios.
            fullyCheck_ET_actionPerformed(null);
            fullyTf_ET.setText("0000");
        }else{
            this.fullyCheck_ET.setSelected(true);
            fullyCheck_ET_actionPerformed(null);
            // A set value such as 34525 is shown as 86dd.
            fullyTf_ET.setText(get4HexString(fullyEtherType + ""));
        }
        // A negative IP protocol also means not matched; the 0 placeholder passes the 0 to 255
        // check in checkValue.
        int fullyIpProtocol = Integer.parseInt(vars[9].toString());
        if(fullyIpProtocol < 0){
            this.fullyCheck_IPP.setSelected(false);
            fullyCheck_IPP_actionPerformed(null);
            fullyTf_IPP.setText("0");
        }else{
            this.fullyCheck_IPP.setSelected(true);
            fullyCheck_IPP_actionPerformed(null);
            fullyTf_IPP.setText(fullyIpProtocol + "");
        }
        // For ports, 0 means not matched; the field shows 1 because checkValue requires 1 to 65535
        // even for an unchecked port.
        int fullySrcPort = Integer.parseInt(vars[10].toString());
        if(fullySrcPort == 0){
            this.fullyCheck_SP.setSelected(false);
            fullyCheck_SP_actionPerformed(null);
            fullyTf_SP.setText("1");
        }else{
            this.fullyCheck_SP.setSelected(true);
            fullyCheck_SP_actionPerformed(null);
            fullyTf_SP.setText(fullySrcPort + "");
        }
        // Set after the handler, so the device's prefix bits replace the 16 that an unchecked box
        // writes into the spinner.
        fullySpinner_SP.setValue(new Integer(vars[11].toString()));
        int fullyDstPort = Integer.parseInt(vars[12].toString());
        if(fullyDstPort == 0){
            this.fullyCheck_DP.setSelected(false);
            fullyCheck_DP_actionPerformed(null);
            fullyTf_DP.setText("1");
        }else{
            this.fullyCheck_DP.setSelected(true);
            fullyCheck_DP_actionPerformed(null);
            fullyTf_DP.setText(fullyDstPort + "");
        }
        fullySpinner_DP.setValue(new Integer(vars[13].toString()));
        // Action and admin state use the same 1-based and 1-means-Enable rules as the other two
        // tabs.
        fullyCb_Action.setSelectedIndex(Integer.parseInt(vars[14].toString()) -1);
        if(vars[15].toString().equals("1")){
            fullyRb_Enable.setSelected(true);
        }else{
            fullyRb_Disable.setSelected(true);
        }
        
        // Reached only when all sixteen values were applied.
        setBtnState(true);
        setNormalCursor();
	}
	
	/**
	 * Parses a decimal string and returns its lowercase hex form left-padded with zeros to at
	 * least four digits; for example, 255 becomes 00ff. Longer results are not cut, negative input
	 * gives eight hex digits, and non-numeric input throws NumberFormatException.
	 */
	private String get4HexString(String originString)
    {
        String destString = Integer.toHexString(Integer.parseInt(originString));
        for (int i = destString.length(); i < 4; i++)
        {
            destString = "0" + destString;
        }
        return destString;
    }
	
	 /**
	  * Resets all three tabs before a query. The Fully Configured boxes are unchecked through
	  * their handlers so field editability and the admin radio state follow. After that the text
	  * fields and spinners are overwritten with empty text and 0.
	  */
	 private void clearScreen()
	    {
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
	 * Toggles every control that can start a query or a set, including the slot and filter combos;
	 * the tabs' edit fields are left as they are.
	 */
	public void setBtnState(boolean state) {
		this.refreshBtn.setEnabled(state);
		this.submitBtn.setEnabled(state);
		this.commitBtn.setEnabled(state);
		this.slotCb.setEnabled(state);
		etherCb_Filter.setEnabled(state);
		fullyCb_Filter.setEnabled(state);
		knownCb_Filter.setEnabled(state);
	}

	/**
	 * Called by the SNMP helper when a set from config finishes. Controls come back first; on
	 * success a fresh query reloads the tabs from the device, and on failure the edited values
	 * stay on screen while the result is reported.
	 */
	public void setResult(ConfigResultEvent evt) {
		setBtnState(true);
		Vector result = SNMPUtil.getConfigResult(evt);
		if (!SNMPUtil.isConfigSuccess(result)) {
			if (SNMPUtil.isTimeOut(result)) { // Time out
				SNMPUtil.showStatus(UIUtil
						.getFrame(this), "Configuration Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						JOptionPane.ERROR_MESSAGE);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
			}
		} else {
			startQueryThread();
		}
		setNormalCursor();
	}

	/*
	 * For debug
	 */
	public static void main(String[] args) {
		// customInit is never called here, so no query starts from this method; test setup is left
		// to SNMPUtil.initForTest.
		JFrame frame = new JFrame();
		frame.setSize(800, 600);
		PacketFilterSetting_Screen pc = new PacketFilterSetting_Screen();
		frame.getContentPane().add(pc);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(pc);
	}

	/**
	 * Every OID carries the slot, so a new slot reloads all three tabs.
	 */
	public void slotCb_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	public void etherCb_Filter_actionPerformed(ActionEvent e) 
    {
        // Changing the filter on any one tab re-queries all three tabs, so unsaved edits on the
        // other tabs are replaced.
        startQueryThread();
    }
	
	public void knownCb_Filter_actionPerformed(ActionEvent e) 
    {
        startQueryThread();
    }
	
	public void fullyCb_Filter_actionPerformed(ActionEvent e) 
    {
        startQueryThread();
    }

	/**
	 * Discards any unsaved edits and reloads the current slot and filter selections.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}
	
	/**
	 * The event is ignored, which lets run and clearScreen call this with null after changing the
	 * box in code. Unchecked, the field becomes read-only and shows 0000; that passes checkValue's
	 * hex check, and config sends -1 instead.
	 */
	public void fullyCheck_ET_actionPerformed(ActionEvent e) {
	    if(fullyCheck_ET.isSelected()){
	        fullyTf_ET.setEditable(true);
	    }else{
	        fullyTf_ET.setEditable(false);
	        fullyTf_ET.setText("0000");
	    }
	    checkFullyStatus();
	}
	
	/**
	 * Unchecked, the field shows 0, which passes checkValue's range check, while config sends -1
	 * for it.
	 */
	public void fullyCheck_IPP_actionPerformed(ActionEvent e) {
       if(fullyCheck_IPP.isSelected()){
           fullyTf_IPP.setEditable(true);
       }else{
           fullyTf_IPP.setEditable(false);
           fullyTf_IPP.setText("0");
       }
       checkFullyStatus();
   }
	
	/**
	 * Unchecked, the port shows 1 and is sent as 0, the spinner is disabled and set to 16, and
	 * that spinner value is still sent by config.
	 */
	public void fullyCheck_SP_actionPerformed(ActionEvent e) {
       if(fullyCheck_SP.isSelected()){
           fullyTf_SP.setEditable(true);
           fullySpinner_SP.setEnabled(true);
       }else{
           fullyTf_SP.setEditable(false);
           fullyTf_SP.setText("1");
           fullySpinner_SP.setEnabled(false);
           fullySpinner_SP.setValue(new Integer(16));
       }
       checkFullyStatus();
   }
	
	/**
	 * Mirrors the source port handler for the destination port field and its spinner.
	 */
	public void fullyCheck_DP_actionPerformed(ActionEvent e) {
       if(fullyCheck_DP.isSelected()){
           fullyTf_DP.setEditable(true);
           fullySpinner_DP.setEnabled(true);
       }else{
           fullyTf_DP.setEditable(false);
           fullyTf_DP.setText("1");
           fullySpinner_DP.setEnabled(false);
           fullySpinner_DP.setValue(new Integer(16));
       }
       checkFullyStatus();
   }
	
	/**
	 * With no match field checked, the Fully Configured filter is forced to Disable and its state
	 * cannot be changed. Checking any box re-enables both radios without changing which one is
	 * selected.
	 */
	private void checkFullyStatus(){
	    if(fullyCheck_ET.isSelected() || fullyCheck_IPP.isSelected() || fullyCheck_SP.isSelected() || fullyCheck_DP.isSelected()){
	        fullyRb_Enable.setEnabled(true);
            fullyRb_Disable.setEnabled(true);
	    }else{
	        fullyRb_Enable.setEnabled(false);
	        fullyRb_Disable.setEnabled(false);
	        fullyRb_Disable.setSelected(true);
	    }
	}

	/**
	 * Validation and the set both happen in config, on the event thread.
	 */
	public void submitBtn_actionPerformed(ActionEvent e) {
		config();
	}
	
	/**
	 * Checks run in order and stop at the first failure, each with its own message: blank names,
	 * names over 20 characters, names NameCheck rejects, number ranges, equal names across tabs,
	 * then a device walk for names held by other filter rows of this slot. Read-only fields are
	 * checked too, which is why unchecked fields hold in-range placeholders.
	 */
	private boolean checkValue(){
        // All three tabs' names are checked whichever tab is showing.
        if(etherTf_Name.getText().length() == 0 || fullyTf_Name.getText().length() == 0 || knownTf_Name.getText().length() == 0){
            JOptionPane.showMessageDialog(this, "Data is blank.");
            return false;
        }
        if(etherTf_Name.getText().length() > 20 || fullyTf_Name.getText().length() > 20 || knownTf_Name.getText().length() > 20){
            JOptionPane.showMessageDialog(this, "A wrong length error occured.");
            return false;
        }
        if(NameCheck.isInvalidName(etherTf_Name.getText()) || NameCheck.isInvalidName(fullyTf_Name.getText()) || NameCheck.isInvalidName(knownTf_Name.getText())){
            JOptionPane.showMessageDialog(this, "Valid characters are in '0'...'9', 'a'...'z', 'A'...'Z', or'-_@./'.");
            return false;
        }
        try{
            // Parsed in base 16 without the 0x shown by the label, so 86dd gives 34525. A sign
            // parses, so -1 reaches the range check, and overlong input throws and is caught
            // below.
            int value = Integer.parseInt(etherTf_Type.getText().toString(), 16);
            if (value < 0 || value > 65535){
                // Switches to the offending tab before showing the message so the user sees the
                // field.
                jTabbedPane1.setSelectedIndex(0);
                JOptionPane.showMessageDialog(this, "Ether-Type should be between 0x0000 and 0xffff.");
                return false;
            }
        }catch(java.lang.NumberFormatException e){
            jTabbedPane1.setSelectedIndex(0);
            JOptionPane.showMessageDialog(this, "Ether-Type should be between 0x0000 and 0xffff.");
            return false;
        }
        
        try{
            int value = Integer.parseInt(fullyTf_ET.getText().toString(), 16);
            if (value < 0 || value > 65535){
                jTabbedPane1.setSelectedIndex(2);
                JOptionPane.showMessageDialog(this, "Ether-Type should be between 0x0000 and 0xffff.");
                return false;
            }
        }catch(java.lang.NumberFormatException e){
            jTabbedPane1.setSelectedIndex(2);
            JOptionPane.showMessageDialog(this, "Ether-Type should be between 0x0000 and 0xffff.");
            return false;
        }
        
        try{
            // IP protocol and both ports are parsed as decimal, unlike the two Ether-Type fields.
            int value = Integer.parseInt(fullyTf_IPP.getText().toString());
            if (value < 0 || value > 255){
                jTabbedPane1.setSelectedIndex(2);
                JOptionPane.showMessageDialog(this, "IP Protocol should be between 0 and 255.");
                return false;
            }
        }catch(java.lang.NumberFormatException e){
            jTabbedPane1.setSelectedIndex(2);
            JOptionPane.showMessageDialog(this, "IP Protocol should be between 0 and 255.");
            return false;
        }
        
        try{
            int value = Integer.parseInt(fullyTf_SP.getText().toString());
            if (value < 1 || value > 65535){
                jTabbedPane1.setSelectedIndex(2);
                JOptionPane.showMessageDialog(this, "Source Port should be between 1 and 65535.");
                return false;
            }
        }catch(java.lang.NumberFormatException e){
            jTabbedPane1.setSelectedIndex(2);
            JOptionPane.showMessageDialog(this, "Source Port should be between 1 and 65535.");
            return false;
        }
        
        try{
            int value = Integer.parseInt(fullyTf_DP.getText().toString());
            if (value < 1 || value > 65535){
                jTabbedPane1.setSelectedIndex(2);
                JOptionPane.showMessageDialog(this, "Destination Port should be between 1 and 65535.");
                return false;
            }
        }catch(java.lang.NumberFormatException e){
            jTabbedPane1.setSelectedIndex(2);
            JOptionPane.showMessageDialog(this, "Destination Port should be between 1 and 65535.");
            return false;
        }
        
        // Names are compared case-sensitively, both here and in the device walk below.
        String etherName = etherTf_Name.getText();
        String fullyName = fullyTf_Name.getText();
        String knownName = knownTf_Name.getText();
        if(etherName.equals(fullyName) || fullyName.equals(knownName) || etherName.equals(knownName)){
            JOptionPane.showMessageDialog(this, "Filter Name is duplicated.");
            return false;
        }
        
        // Must map selections exactly as run and config do, or the own-row OIDs compared in the
        // walk would not match.
        int slot = slotCb.getSelectedIndex() + 1;
        
        int etherKind = 0;
        int etherIndex = 0;
        if(etherCb_Filter.getSelectedIndex() == 0){
            etherKind = 1;
            etherIndex = 3;
        }else if(etherCb_Filter.getSelectedIndex() == 1){
            etherKind = 1;
            etherIndex = 4;
        }else if(etherCb_Filter.getSelectedIndex() == 2){
            etherKind = 2;
            etherIndex = 3;
        }else if(etherCb_Filter.getSelectedIndex() == 3){
            etherKind = 2;
            etherIndex = 4;
        }
        
        int knownKind = 1;
        int knownIndex = 0;
        if(knownCb_Filter.getSelectedIndex() == 0){
            knownIndex = 5;
        }else if(knownCb_Filter.getSelectedIndex() == 1){
            knownIndex = 6;
        }else if(knownCb_Filter.getSelectedIndex() == 2){
            knownIndex = 7;
        }else if(knownCb_Filter.getSelectedIndex() == 3){
            knownIndex = 8;
        }else if(knownCb_Filter.getSelectedIndex() == 4){
            knownIndex = 9;
        }
        
        int fullyKind = 0;
        int fullyIndex = 0;
        if(fullyCb_Filter.getSelectedIndex() == 0){
            fullyKind = 1;
            fullyIndex = 1;
        }else if(fullyCb_Filter.getSelectedIndex() == 1){
            fullyKind = 1;
            fullyIndex = 2;
        }else if(fullyCb_Filter.getSelectedIndex() == 2){
            fullyKind = 2;
            fullyIndex = 1;
        }else if(fullyCb_Filter.getSelectedIndex() == 3){
            fullyKind = 2;
            fullyIndex = 2;
        }
        
        // walk all filter names of the slot to find names used by other filters
        String[] oids = {
            ".1.3.6.1.4.1.3646.1300.101.16.4.1.1.4." + slot
        };
        // With multi-row querying the result is cast to a two-dimensional varbind array, and the
        // first column of each row is used below.
        Object result = this.miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        // Returning false stops config before anything is sent; config has not yet disabled
        // controls here, so these calls leave them enabled.
        if (result == null || result instanceof SnmpNull) {
            if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                        "Query Result", "Time out. Maybe device is unreachable. if not, please try it again.",
                        JOptionPane.ERROR_MESSAGE);
            }else if (miniDslamUtil.getLastErrorString() != null) {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                        "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
            }
            setBtnState(true);
            setNormalCursor();
            return false;
        }else{
            SnmpVarBind[][] result2 = (SnmpVarBind[][])result;
            // No rows means no names exist on the slot, so nothing can clash.
            if(result2 == null || result2.length <= 0)
            {
                return true;
            }
            // A name clashes only when it is found at a different OID than the row being edited,
            // so a filter can keep its own name. For example, while editing slot 3 Upstream Filter
            // 1, finding etherName at the OID ending .3.1.3 is that filter's own row.
            for(int k = 0; k < result2.length; k++){
                if(result2[k][0].getVariable().toString().equals(etherName) && !result2[k][0].getObjectID().toString().equals(".1.3.6.1.4.1.3646.1300.101.16.4.1.1.4." + slot + "." + etherKind + "." + etherIndex))
                {
                    JOptionPane.showMessageDialog(this, "Ether-Type-Only Filter Name is duplicated.");
                    return false;
                }
                if(result2[k][0].getVariable().toString().equals(knownName) && !result2[k][0].getObjectID().toString().equals(".1.3.6.1.4.1.3646.1300.101.16.4.1.1.4." + slot + "." + knownKind + "." + knownIndex))
                {
                    JOptionPane.showMessageDialog(this, "Known Filter Name is duplicated.");
                    return false;
                }
                if(result2[k][0].getVariable().toString().equals(fullyName) && !result2[k][0].getObjectID().toString().equals(".1.3.6.1.4.1.3646.1300.101.16.4.1.1.4." + slot + "." + fullyKind + "." + fullyIndex))
                {
                    JOptionPane.showMessageDialog(this, "Fully Configured Filter Name is duplicated.");
                    return false;
                }
            }
        }
        return true;
    }

	/**
	 * Validates first, then disables controls. The set's outcome arrives in setResult, which
	 * re-enables them; the catch below does so if setValues throws.
	 */
	private void config() {
		if(checkValue() == false)
		{
			return;
		}
		
		setBusyCursor();
        setBtnState(false);
        
		// Same selection-to-index mapping as run and checkValue.
		int slot = slotCb.getSelectedIndex() + 1;
		
		int etherKind = 0;
        int etherIndex = 0;
        if(etherCb_Filter.getSelectedIndex() == 0){
            etherKind = 1;
            etherIndex = 3;
        }else if(etherCb_Filter.getSelectedIndex() == 1){
            etherKind = 1;
            etherIndex = 4;
        }else if(etherCb_Filter.getSelectedIndex() == 2){
            etherKind = 2;
            etherIndex = 3;
        }else if(etherCb_Filter.getSelectedIndex() == 3){
            etherKind = 2;
            etherIndex = 4;
        }
        
        int knownKind = 1;
        int knownIndex = 0;
        if(knownCb_Filter.getSelectedIndex() == 0){
            knownIndex = 5;
        }else if(knownCb_Filter.getSelectedIndex() == 1){
            knownIndex = 6;
        }else if(knownCb_Filter.getSelectedIndex() == 2){
            knownIndex = 7;
        }else if(knownCb_Filter.getSelectedIndex() == 3){
            knownIndex = 8;
        }else if(knownCb_Filter.getSelectedIndex() == 4){
            knownIndex = 9;
        }
        
        int fullyKind = 0;
        int fullyIndex = 0;
        if(fullyCb_Filter.getSelectedIndex() == 0){
            fullyKind = 1;
            fullyIndex = 1;
        }else if(fullyCb_Filter.getSelectedIndex() == 1){
            fullyKind = 1;
            fullyIndex = 2;
        }else if(fullyCb_Filter.getSelectedIndex() == 2){
            fullyKind = 2;
            fullyIndex = 1;
        }else if(fullyCb_Filter.getSelectedIndex() == 3){
            fullyKind = 2;
            fullyIndex = 2;
        }
		
		// Same sixteen OIDs in the same order as run, paired one-to-one with varBinds. Action
		// index i is sent as i+1, Enable as 1, any other state as 2, and both Ether-Type fields
		// are parsed as hex.
		String[] oids = {
			".1.3.6.1.4.1.3646.1300.101.16.4.1.1.4." + slot + "." + etherKind + "." + etherIndex,
			".1.3.6.1.4.1.3646.1300.101.16.4.1.1.5." + slot + "." + etherKind + "." + etherIndex,
			".1.3.6.1.4.1.3646.1300.101.16.4.1.1.11." + slot + "." + etherKind + "." + etherIndex,
            ".1.3.6.1.4.1.3646.1300.101.16.4.1.1.12." + slot + "." + etherKind + "." + etherIndex,
            
            ".1.3.6.1.4.1.3646.1300.101.16.4.1.1.4." + slot + "." + knownKind + "." + knownIndex,
            ".1.3.6.1.4.1.3646.1300.101.16.4.1.1.11." + slot + "." + knownKind + "." + knownIndex,
            ".1.3.6.1.4.1.3646.1300.101.16.4.1.1.12." + slot + "." + knownKind + "." + knownIndex,
            
            ".1.3.6.1.4.1.3646.1300.101.16.4.1.1.4." + slot + "." + fullyKind + "." + fullyIndex,
            ".1.3.6.1.4.1.3646.1300.101.16.4.1.1.5." + slot + "." + fullyKind + "." + fullyIndex,
            ".1.3.6.1.4.1.3646.1300.101.16.4.1.1.6." + slot + "." + fullyKind + "." + fullyIndex,
            ".1.3.6.1.4.1.3646.1300.101.16.4.1.1.7." + slot + "." + fullyKind + "." + fullyIndex,
            ".1.3.6.1.4.1.3646.1300.101.16.4.1.1.8." + slot + "." + fullyKind + "." + fullyIndex,
            ".1.3.6.1.4.1.3646.1300.101.16.4.1.1.9." + slot + "." + fullyKind + "." + fullyIndex,
            ".1.3.6.1.4.1.3646.1300.101.16.4.1.1.10." + slot + "." + fullyKind + "." + fullyIndex,
            ".1.3.6.1.4.1.3646.1300.101.16.4.1.1.11." + slot + "." + fullyKind + "." + fullyIndex,
            ".1.3.6.1.4.1.3646.1300.101.16.4.1.1.12." + slot + "." + fullyKind + "." + fullyIndex
		};

		// unchecked fields are sent as -1 (Ether-Type, IP Protocol) or 0 (ports)
		SnmpVar[] varBinds = {
				new SnmpString(etherTf_Name.getText()),
				new SnmpInt(Integer.parseInt(etherTf_Type.getText(), 16)),
				new SnmpInt(etherCb_Action.getSelectedIndex() + 1),
				new SnmpInt(this.etherRb_Enable.isSelected() ? 1 : 2),
				
				new SnmpString(this.knownTf_Name.getText()),
				new SnmpInt(this.knownCb_Action.getSelectedIndex() + 1),
				new SnmpInt(this.knownRb_Enable.isSelected() ? 1 : 2),
				
				new SnmpString(this.fullyTf_Name.getText()),
				new SnmpInt(this.fullyCheck_ET.isSelected() ? Integer.parseInt(fullyTf_ET.getText(), 16) : -1),
				new SnmpInt(this.fullyCheck_IPP.isSelected() ? Integer.parseInt(fullyTf_IPP.getText()) : -1),
				new SnmpInt(this.fullyCheck_SP.isSelected() ? Integer.parseInt(fullyTf_SP.getText()) : 0),
				new SnmpInt(Integer.parseInt(fullySpinner_SP.getValue().toString())),
				new SnmpInt(this.fullyCheck_DP.isSelected() ? Integer.parseInt(fullyTf_DP.getText()) : 0),
				new SnmpInt(Integer.parseInt(fullySpinner_DP.getValue().toString())),
	            new SnmpInt(this.fullyCb_Action.getSelectedIndex() + 1),
	            new SnmpInt(this.fullyRb_Enable.isSelected() ? 1 : 2)
				
				};
		// If setValues throws, the error is shown and the buttons and cursor are restored here.
		try 
		{
			// The label names this operation for the helper; completion is reported asynchronously
			// through setResult.
			miniDslamUtil.setValues(oids, varBinds, SNMPUtil.SET_MULTIPLE_VALUE,
					"Config Packet Filter Setting");
		} 
		catch (Exception e) 
		{
			SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", e.toString(), JOptionPane.ERROR_MESSAGE);
			setBtnState(true);
			setNormalCursor();
		}
	}
	
	/**
	 * Commit runs with the same po as queries and sets, so it uses the same parameters; the dialog
	 * is destroyed as soon as commit returns.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		CommitDialog cd = new CommitDialog(UIUtil.getFrame(this), applet);
		cd.setParameterObject(po);
		cd.commit();
		cd.destroy();
	}
}
