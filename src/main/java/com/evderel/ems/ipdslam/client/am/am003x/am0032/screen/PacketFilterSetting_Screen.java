/*
 * Shows and edits three packet filter rows of one device slot over SNMP, on three tabs:
 * Ether-Type-Only, Known and Fully Configured. customInit picks the slot from the "cardIndex"
 * property and starts a background query. run() turns the slot and each tab's filter choice into a
 * group and index, reads sixteen table columns and fills the tabs. Submit runs checkValue, which
 * checks the fields and looks for name clashes on the device, and then config, which writes the
 * same sixteen columns. The device's reply reaches setResult, which queries again on success.
 * setProperties must be called before customInit, because customInit reads props and hands po to
 * the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
 * Runnable so that each query runs on its own thread, and ConfigResultListener so that the helper
 * can report the outcome of setValues back through setResult.
 */
public class PacketFilterSetting_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
	/**
	 * Slot number read from the "cardIndex" property; values 1 to 4 select that slot, and anything
	 * else falls back to the first entry.
	 */
	private int cardIndex;
	/**
	 * Stays null until setProperties runs; customInit reads "cardIndex" from it.
	 */
	Properties props = null;
	boolean isThreadStop = false;
	/**
	 * Filled from props in setProperties and shared with the SNMP helper and with the commit
	 * dialog.
	 */
	private ParameterObject po = new ParameterObject();
	/**
	 * Null when the no-argument constructor is used; it is passed on as is to SNMPUtil and
	 * CommitDialog.
	 */
	private Applet applet = null;
	/**
	 * Created in jbInit and used for every query and set on this screen; this screen is registered
	 * as its config result listener.
	 */
	private SNMPUtil miniDslamUtil = null;
	/**
	 * Points at the thread started most recently; startQueryThread replaces the reference, and
	 * stopQueryThread only waits on the thread held here.
	 */
	private Thread queryThread = null;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	/**
	 * One border instance shared by the button, slot and tab panels.
	 */
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148,145, 140));
	JButton refreshBtn = new JButton();
	JButton submitBtn = new JButton();
	JButton commitBtn = new JButton();
	FlowLayout flowLayout1 = new FlowLayout();
	JLabel jLabel1 = new JLabel();
	/**
	 * Holds four entries for slots 1 to 4; selected index plus one is the slot number put into
	 * every OID.
	 */
	JComboBox slotCb = new JComboBox();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	/**
	 * Its four positions map to group and index pairs in run, checkValue and config, so the order
	 * of its entries carries meaning.
	 */
	JComboBox etherCb_Filter = new JComboBox();
	JRadioButton etherRb_Enable = new JRadioButton();
	JRadioButton etherRb_Disable = new JRadioButton();
	ButtonGroup buttonGroup1 = new ButtonGroup();
	JTextField etherTf_Name = new JTextField();
	JLabel jLabel7 = new JLabel();
	/**
	 * Holds hex digits without a prefix, shown after the "0x" label; run fills it zero-padded to
	 * four digits.
	 */
	JTextField etherTf_Type = new JTextField();
	JComboBox etherCb_Action = new JComboBox();
	JLabel jLabel8 = new JLabel();
	JLabel jLabel9 = new JLabel();
	JLabel jLabel10 = new JLabel();
	JLabel jLabel11 = new JLabel();
	JLabel jLabel12 = new JLabel();
	/**
	 * Five positions map to index 5 to 9 in group 1; the Packet Type field shows a name chosen
	 * locally for the position.
	 */
	JComboBox knownCb_Filter = new JComboBox();
	JRadioButton knownRb_Enable = new JRadioButton();
	JRadioButton knownRb_Disable = new JRadioButton();
	JTextField knownTf_Name = new JTextField();
	/**
	 * Read-only because run fills it from its own table of names, and config never sends it.
	 */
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
	 * Each check box switches one match criterion of the fully configured filter on or off; when a
	 * box is off, config sends -1 or 0 in place of the field value.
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
	 * Prefix length spinners for the port criteria; their values are always sent, and they are set
	 * to 16 when the matching port check box is cleared.
	 */
	NumberJSpinner fullySpinner_SP = new NumberJSpinner(11, 11, 16, 1, "");
	NumberJSpinner fullySpinner_DP = new NumberJSpinner(11, 11, 16, 1, "");
	/**
	 * Tabs 0, 1 and 2 are the Ether-Type-Only, Known and Fully Configured panels; checkValue
	 * selects a tab by these indices to show the field that failed.
	 */
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	BorderLayout borderLayout2 = new BorderLayout();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	GridBagLayout gridBagLayout3 = new GridBagLayout();

	/**
	 * Builds the screen without an applet, as main does; the SNMP helper is then created with a
	 * null applet.
	 */
	public PacketFilterSetting_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps the applet for the SNMP helper and the commit dialog; jbInit runs after it is stored,
	 * since jbInit creates the helper from this field.
	 */
	public PacketFilterSetting_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Component initialization
	private void jbInit() throws Exception {
		// Slot selector goes north, the tabbed filter editors go in the centre and the Refresh,
		// Submit and Commit buttons go south; jPanel6, jPanel5 and jPanel4 are the
		// Ether-Type-Only, Known and Fully Configured tabs.
		setLayout(borderLayout1);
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
		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(submitBtn, null);
		jPanel2.add(commitBtn, null);
		this.add(jPanel3, BorderLayout.NORTH);
		jPanel3.add(jLabel1, null);
		jPanel3.add(slotCb, null);
        // Each tab gets its own group, so Enable and Disable exclude each other within a tab but
        // not across tabs.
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
		// GridBag rows 0 to 4 of each simple tab are Filter, Administrative State, Name, type and
		// Action; labels sit in column 0 and inputs span the columns to their right.
		jPanel6.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 53, 0, 81), 0, 0));
		jPanel6.add(jLabel6, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 53, 119, 75), 0, 0));
		jPanel6.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 53, 0, 0), 0, 0));
		jPanel6.add(jLabel4, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(9, 53, 0, 74), 0, 0));
		jPanel6.add(jLabel5, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 53, 0, 49), 0, 0));
		jPanel6.add(etherCb_Filter, new GridBagConstraints(1, 0, 3, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(14, 15, 0, 123), 60, 0));
		jPanel6.add(etherRb_Enable, new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(9, 15, 0, 0), 0, 0));
		jPanel6.add(etherRb_Disable, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(9, 63, 0, 123), 0, 0));
		jPanel6.add(etherTf_Name, new GridBagConstraints(1, 2, 3, 1, 1.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 15, 0, 123), 191, 0));
		jPanel6.add(jLabel7, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 15, 0, 0), 0, 0));
		jPanel6.add(etherTf_Type, new GridBagConstraints(2, 3, 2, 1, 1.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 9, 0, 123), 170, 0));
		jPanel6.add(etherCb_Action, new GridBagConstraints(1, 4, 3, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 15, 119, 123), 92, 0));
		jPanel5.add(knownCb_Filter, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(14, 15, 0, 123), 76, 0));
		jPanel5.add(jLabel9, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 53, 0, 81), 0, 0));
		jPanel5.add(jLabel10, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 53, 119, 75), 0, 0));
		jPanel5.add(jLabel11, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 53, 0, 0), 0, 0));
		jPanel5.add(jLabel8, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(9, 53, 0, 74), 0, 0));
		jPanel5.add(jLabel12, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 53, 0, 42), 0, 0));
		jPanel5.add(knownRb_Enable, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 15, 0, 0), 0, 0));
		jPanel5.add(knownRb_Disable, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 44, 0, 142), 0, 0));
		jPanel5.add(knownTf_Name, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 15, 0, 123), 191, 0));
		jPanel5.add(knownTf_Type, new GridBagConstraints(1, 3, 2, 1, 1.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 15, 0, 123), 191, 0));
		jPanel5.add(knownCb_Action, new GridBagConstraints(1, 4, 2, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 15, 119, 123), 92, 0));
		jPanel4.add(jLabel13, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(9, 38, 0, 81), 0, 0));
		jPanel4.add(jLabel16, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 38, 18, 75), 0, 0));
		jPanel4.add(jLabel14, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 38, 0, 0), 0, 0));
		jPanel4.add(jLabel15, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 38, 0, 74), 0, 0));
		// On the Fully Configured tab, rows 3 to 6 pair each criterion check box with its text
		// field, and the port rows also carry a prefix spinner in column 3.
		jPanel4.add(fullyCheck_ET, new GridBagConstraints(0, 3, 1, 2, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 38, 31, 26), 0, 0));
		jPanel4.add(fullyCheck_IPP, new GridBagConstraints(0, 4, 1, 2, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(14, 38, 37, 26), 0, 0));
		jPanel4.add(fullyCheck_SP, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(15, 38, 0, 22), 0, 0));
		jPanel4.add(fullyCheck_DP, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 38, 0, 0), 0, 0));
		jPanel4.add(fullyCb_Filter, new GridBagConstraints(2, 0, 2, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(9, 9, 0, 64), 119, 0));
		jPanel4.add(fullyRb_Disable, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 57, 0, 64), 0, 0));
		jPanel4.add(fullyTf_Name, new GridBagConstraints(2, 2, 2, 1, 1.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 9, 0, 64), 250, 0));
		jPanel4.add(jLabel17, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 9, 0, 0), 0, 0));
		jPanel4.add(fullyTf_ET, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(11, 9, 0, 0), 124, 0));
		jPanel4.add(fullyTf_IPP, new GridBagConstraints(2, 4, 1, 1, 1.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 9, 0, 0), 124, 0));
		jPanel4.add(fullyTf_SP, new GridBagConstraints(2, 5, 1, 1, 1.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 9, 0, 0), 124, 0));
		jPanel4.add(fullyTf_DP, new GridBagConstraints(2, 6, 1, 1, 1.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(11, 9, 0, 0), 124, 0));
		jPanel4.add(fullyCb_Action, new GridBagConstraints(2, 7, 2, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(7, 9, 18, 64), 151, 0));
		jPanel4.add(jLabel18, new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(18, 38, 0, 92), 0, 0));
		jPanel4.add(fullyRb_Enable, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 9, 0, 65), 0, 0));
		jPanel4.add(fullySpinner_SP, new GridBagConstraints(3, 5, 1, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(16, 10, 0, 64), 89, 0));
		jPanel4.add(fullySpinner_DP, new GridBagConstraints(3, 6, 1, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 10, 0, 64), 89, 0));
		
		// Item i-1 stands for slot i, which is why slot numbers are later computed as selected
		// index plus one.
		for (int i = 1; i <= 4; i++) {
			slotCb.addItem(new Card(i));
		}
		// The position of each entry is what counts: run, checkValue and config translate the
		// selected index to group and index by position. Adding or reordering entries means
		// changing all three mappings.
		etherCb_Filter.addItem("Upstream Filter 1");
		etherCb_Filter.addItem("Upstream Filter 2");
		etherCb_Filter.addItem("Downstream Filter 1");
		etherCb_Filter.addItem("Dwonstream Filter 2");
		knownCb_Filter.addItem("Upstream Filter 1");
		knownCb_Filter.addItem("Upstream Filter 2");
		knownCb_Filter.addItem("Upstream Filter 3");
		knownCb_Filter.addItem("Upstream Filter 4");
		knownCb_Filter.addItem("Upstream Filter 5");
		fullyCb_Filter.addItem("Upstream Filter 1");
		fullyCb_Filter.addItem("Upstream Filter 2");
		fullyCb_Filter.addItem("Downstream Filter 1");
		fullyCb_Filter.addItem("Dwonstream Filter 2");
		// The action value on the device is the combo index plus one, so match-forward is 1,
		// match-drop 2 and unmatch-drop 3; run selects value v at index v-1.
		etherCb_Action.addItem("match-forward");
		etherCb_Action.addItem("match-drop");
		etherCb_Action.addItem("unmatch-drop");
		knownCb_Action.addItem("match-forward");
		knownCb_Action.addItem("match-drop");
		knownCb_Action.addItem("unmatch-drop");
		fullyCb_Action.addItem("match-forward");
		fullyCb_Action.addItem("match-drop");
		fullyCb_Action.addItem("unmatch-drop");
        // Listeners are attached only after the items are added, so filling the combos during
        // setup does not start queries.
        etherCb_Filter.addActionListener(new PacketFilterSetting_Screen_etherCb_Filter_actionAdapter(this));
        knownCb_Filter.addActionListener(new PacketFilterSetting_Screen_knownCb_Filter_actionAdapter(this));
        fullyCb_Filter.addActionListener(new PacketFilterSetting_Screen_fullyCb_Filter_actionAdapter(this));

        // The helper is created last, once the applet field is set; registering this screen as the
        // result listener routes the outcome of config's setValues to setResult.
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
        UIUtil.setAllComponentFont(this);
	}
	
    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }
    
    /**
     * Both props and po must be set here before customInit, which parses cardIndex from props and
     * passes po to the helper.
     */
    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }
    
    /**
     * Example: cardIndex "3" selects index 2, which is slot 3; "7" or "0" selects index 0. A
     * missing or non-numeric property makes parseInt throw NumberFormatException. The slot
     * listener is added after the selection is set, so the initial selection does not start an
     * extra query; startQueryThread does the first load.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);

	    cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
		if (cardIndex >= 1 && cardIndex <= 4) {
			slotCb.setSelectedIndex(cardIndex - 1);
		} else {
			slotCb.setSelectedIndex(0);
		}
        slotCb.addActionListener(new PacketFilterSetting_Screen_slotCb_actionAdapter(this));

        startQueryThread();
    }

    /**
     * Listeners are removed first, then the query thread is stopped, then the SNMP helper releases
     * its resources.
     */
    public void destroy() {
        RemoveListener.removeAllListener(this);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }
    
    /**
     * Each call starts a new thread running run(); a thread that is already running is not stopped
     * here.
     */
    public void startQueryThread() {
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }
    
    /**
     * Sets the stop flag, interrupts the current query thread and waits for it to finish; any
     * exception, including an interrupt during join, is swallowed and the reference is cleared
     * anyway.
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
    
	public void run() {
		// Controls stay disabled and the fields cleared for the whole query, so a failed query
		// leaves the tabs blank with the controls enabled again.
		setBusyCursor();
		setBtnState(false);
	    clearScreen();
	    
	    int slot;
	    int etherGroup, etherIndex;
	    
	    String knownType = "";
	    int knownGroup, knownIndex;
	    
	    int fullyGroup, fullyIndex;

	    // Combo index 0 to 3 becomes slot 1 to 4.
	    slot = slotCb.getSelectedIndex() + 1;
	    
	    // Example: "Downstream Filter 1" at index 2 gives group 2, index 3, so the OIDs end in
	    // slot.2.3. With no selection (index -1), both stay 0.
	    etherGroup = 0;
	    etherIndex = 0;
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
	    

	    // Known filters always sit in group 1; position 0 to 4 gives index 5 to 9 and the packet
	    // type name shown on the tab.
	    knownGroup = 1;
	    knownIndex = 0;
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
	    

	    // Fully configured filters use index 1 or 2 in group 1 (upstream) or group 2 (downstream),
	    // following the order of the combo entries.
	    fullyGroup = 0;
	    fullyIndex = 0;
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
	    

		// Every OID is the same table prefix, then a column number, then slot.group.index.
		// Example: slot 2 with "Upstream Filter 1" on the Ether-Type-Only tab gives a name OID
		// ending in .4.2.1.3. run reads the results by position 0 to 15, and config sends values
		// in this same order, so the list and both readers must stay aligned.
		String[] ss = new String[]{
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.4." + slot + "." + etherGroup + "." + etherIndex,//name
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.5." + slot + "." + etherGroup + "." + etherIndex,//ether type
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.11." + slot + "." + etherGroup + "." + etherIndex,//action
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.12." + slot + "." + etherGroup + "." + etherIndex,//admin state

				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.4." + slot + "." + knownGroup + "." + knownIndex,//name
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.11." + slot + "." + knownGroup + "." + knownIndex,//action
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.12." + slot + "." + knownGroup + "." + knownIndex,//admin state
				
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.4." + slot + "." + fullyGroup + "." + fullyIndex,//name
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.5." + slot + "." + fullyGroup + "." + fullyIndex,//ether type
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.6." + slot + "." + fullyGroup + "." + fullyIndex,//ip protocol
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.7." + slot + "." + fullyGroup + "." + fullyIndex,//source port
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.8." + slot + "." + fullyGroup + "." + fullyIndex,//source prefix
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.9." + slot + "." + fullyGroup + "." + fullyIndex,//destination port
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.10." + slot + "." + fullyGroup + "." + fullyIndex,//destination prefix
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.11." + slot + "." + fullyGroup + "." + fullyIndex,//action
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.12." + slot + "." + fullyGroup + "." + fullyIndex,//admin state
		};
		// On a null or SnmpNull result, a timeout gets its own message, any other error with text
		// is shown as is, and the screen returns with the fields cleared and the controls enabled
		// again.
		Object result = miniDslamUtil.queryValues(ss, null, SNMPUtil.QUERY_TYPE_MULTI);
        if (result == null || result instanceof SnmpNull) {
		    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
		        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable. if not, please try it again.", 0);
		    } else if (miniDslamUtil.getLastErrorString() != null) {
	            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
		    }
		    setBtnState(true);
		    setNormalCursor();
		    return;
        } else {
        	// Results come back in the same positions as the OIDs in ss: 0 to 3 for the ether tab,
        	// 4 to 6 for the known tab and 7 to 15 for the fully configured tab.
        	SnmpVar[] vars = (SnmpVar[])result;
			etherTf_Name.setText(vars[0].toString());
			// The device returns the ether type as a decimal string; for example "2048" becomes
			// "800", padded to "0800".
			etherTf_Type.setText(get4HexString(vars[1].toString()));
			// Action value v selects combo index v-1; a value outside 1 to 3 makes
			// setSelectedIndex throw.
			etherCb_Action.setSelectedIndex(Integer.parseInt(vars[2].toString()) - 1);

			// Only "1" means enabled; any other admin state value selects Disable.
			if (vars[3].toString().equals("1")) {
				etherRb_Enable.setSelected(true);
			} else {
				etherRb_Disable.setSelected(true);
			}
			
			knownTf_Name.setText(vars[4].toString());
			// The packet type text comes from the local table for the selected Known position, not
			// from the device.
			knownTf_Type.setText(knownType);
			knownCb_Action.setSelectedIndex(Integer.parseInt(vars[5].toString()) - 1);
			if (vars[6].toString().equals("1")) {
				knownRb_Enable.setSelected(true);
			} else {
				knownRb_Disable.setSelected(true);
			}
			
			fullyTf_Name.setText(vars[7].toString());
			// A negative ether type means the criterion is off. setSelected fires no ActionEvent,
			// so the handler is called directly to update editability and the admin radio buttons
			// before the text is set.
			int fullyEtherTypeValue = Integer.parseInt(vars[8].toString());
			if (fullyEtherTypeValue < 0) {
				fullyCheck_ET.setSelected(false);
				fullyCheck_ET_actionPerformed(null);
				fullyTf_ET.setText("0000");
			} else {
				fullyCheck_ET.setSelected(true);
				fullyCheck_ET_actionPerformed(null);
				fullyTf_ET.setText(get4HexString(fullyEtherTypeValue + ""));
			}

			// A negative protocol number means the criterion is off; "0" is shown so that the
			// field still passes the 0 to 255 check in checkValue.
			int fullyIppValue = Integer.parseInt(vars[9].toString());
			if (fullyIppValue < 0) {
				fullyCheck_IPP.setSelected(false);
				fullyCheck_IPP_actionPerformed(null);
				fullyTf_IPP.setText("0");
			} else {
				fullyCheck_IPP.setSelected(true);
				fullyCheck_IPP_actionPerformed(null);
				fullyTf_IPP.setText(fullyIppValue + "");
			}

			// A port of 0 means the criterion is off. "1" is shown instead because checkValue
			// tests the port field whether or not the box is checked, and 1 is inside its 1 to
			// 65535 range.
			int fullySourcePortValue = Integer.parseInt(vars[10].toString());
			if (fullySourcePortValue == 0) {
				fullyCheck_SP.setSelected(false);
				fullyCheck_SP_actionPerformed(null);
				fullyTf_SP.setText("1");
			} else {
				fullyCheck_SP.setSelected(true);
				fullyCheck_SP_actionPerformed(null);
				fullyTf_SP.setText(fullySourcePortValue + "");
			}
			// The prefix is loaded into the spinner even when the port criterion is off.
			fullySpinner_SP.setValue(new Integer(vars[11].toString()));

			int fullyDestPortValue = Integer.parseInt(vars[12].toString());
			if (fullyDestPortValue == 0) {
				fullyCheck_DP.setSelected(false);
				fullyCheck_DP_actionPerformed(null);
				fullyTf_DP.setText("1");
			} else {
				fullyCheck_DP.setSelected(true);
				fullyCheck_DP_actionPerformed(null);
				fullyTf_DP.setText(fullyDestPortValue + "");
			}
			fullySpinner_DP.setValue(new Integer(vars[13].toString()));

			// As on the other tabs, action value v selects index v-1.
			fullyCb_Action.setSelectedIndex(Integer.parseInt(vars[14].toString()) - 1);

			if (vars[15].toString().equals("1")) {
				fullyRb_Enable.setSelected(true);
			} else {
				fullyRb_Disable.setSelected(true);
			}
			
			setBtnState(true);
			setNormalCursor();
			return;
        }
	}

	/**
	 * Parses a decimal string, converts it to lowercase hex and left-pads it to at least four
	 * digits; "255" becomes "00ff". Values above 65535 give more digits, "-1" gives "ffffffff",
	 * and non-numeric input throws NumberFormatException.
	 */
	private String get4HexString(String value) {
		String hex = Integer.toHexString(Integer.parseInt(value));
		for (int i = hex.length(); i < 4; i++) {
			hex = "0" + hex;
		}
		return hex;
	}

	/**
	 * Runs at the start of every query so that stale values from the previous slot or filter are
	 * not shown while the query is in progress.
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
		// Each check box handler is called directly because setSelected fires no ActionEvent; with
		// all four cleared, checkFullyStatus disables the admin radio buttons and selects Disable.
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
	 * Locks only the buttons and the four combos that start queries or writes; the text fields,
	 * radio buttons and check boxes stay editable.
	 */
	public void setBtnState(boolean enabled) {
        refreshBtn.setEnabled(enabled);
        submitBtn.setEnabled(enabled);
        commitBtn.setEnabled(enabled);
        slotCb.setEnabled(enabled);
        etherCb_Filter.setEnabled(enabled);
        fullyCb_Filter.setEnabled(enabled);
        knownCb_Filter.setEnabled(enabled);
	}
	
    /**
     * Called with the outcome of config's setValues. On success it starts a fresh query so the
     * tabs show what the device now holds. On failure it shows a timeout message or the detailed
     * per-variable result and does not query again.
     */
    public void setResult(ConfigResultEvent event) {
    	setBtnState(true);
        Vector configResult = SNMPUtil.getConfigResult(event);
        if (!SNMPUtil.isConfigSuccess(configResult)) {
            if (SNMPUtil.isTimeOut(configResult)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), configResult);
            }
        } else {
        	startQueryThread();
        }
        setNormalCursor();
    }
    
	/**
	 * Standalone test entry that builds the screen without an applet; customInit is never called
	 * here, so no query starts from this code.
	 */
	public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setSize(800, 600);
        PacketFilterSetting_Screen screen = new PacketFilterSetting_Screen();
        frame.getContentPane().add(screen);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        
        SNMPUtil.initForTest(screen);
    }

	/**
	 * A new slot means new rows on every tab, so it reloads everything from the device.
	 */
	public void slotCb_actionPerformed(ActionEvent e) {
        startQueryThread();
	}

	/**
	 * A change to any filter combo reloads all three tabs, not just the tab whose selection
	 * changed.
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
	 * When unchecked, the field shows "0000", which still passes checkValue's hex range test;
	 * config then sends -1 instead of the field value.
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
	 * When unchecked, "0" stays in the field for validation, and config sends -1.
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
	 * When unchecked, the port shows "1" and the prefix resets to 16; config then sends port 0 but
	 * still sends the spinner's 16 as the prefix.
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
	 * The admin radio buttons are usable only while at least one criterion is on. Otherwise
	 * Disable is forced, so a fully configured filter with no criteria is always submitted with
	 * admin state 2.
	 */
	private void checkFullyStatus() {
		if (fullyCheck_ET.isSelected() ||
			fullyCheck_IPP.isSelected() ||
			fullyCheck_SP.isSelected() ||
			fullyCheck_DP.isSelected()
			) {
			fullyRb_Enable.setEnabled(true);
			fullyRb_Disable.setEnabled(true);
		} else {
			fullyRb_Enable.setEnabled(false);
			fullyRb_Disable.setEnabled(false);
			fullyRb_Disable.setSelected(true);
		}
	}

	public void submitBtn_actionPerformed(ActionEvent e) {
		config();
	}

	/**
	 * Checks run in a fixed order and the first failure shows a message and returns false. Names
	 * come first (non-empty, at most 20 characters, allowed by NameCheck), then the numeric
	 * fields, then duplicate names within the screen, and last a device query for name clashes on
	 * the slot. Only the numeric checks switch to the tab that holds the bad field.
	 */
	private boolean checkValue() {
		
		if (etherTf_Name.getText().length() == 0 ||
			fullyTf_Name.getText().length() == 0 ||
			knownTf_Name.getText().length() == 0
				) {
			JOptionPane.showMessageDialog(this, "Data is blank.");
			return false;
		} else if (etherTf_Name.getText().length() > 20 ||
				fullyTf_Name.getText().length() > 20 ||
				knownTf_Name.getText().length() > 20
				) {
			JOptionPane.showMessageDialog(this, "A wrong length error occured.");
			return false;
		} else if (NameCheck.isInvalidName(etherTf_Name.getText()) ||
				NameCheck.isInvalidName(fullyTf_Name.getText()) ||
				NameCheck.isInvalidName(knownTf_Name.getText())
			) {
			JOptionPane.showMessageDialog(this, "Valid characters are in '0'...'9', 'a'...'z', 'A'...'Z', or'-_@./'.");
			return false;
		}
		
		
		try {
			// Parsed as hex: "ffff" is 65535 and passes, while "10000" is 65536 and fails. "-1"
			// parses but fails the lower bound, and empty text throws and gets the same message.
			int value = Integer.parseInt(etherTf_Type.getText().toString(), 16);
			if (value < 0 || value > 65535) {
				jTabbedPane1.setSelectedIndex(0);
				JOptionPane.showMessageDialog(this, "Ether-Type should be between 0x0000 and 0xffff.");
				return false;
			}
		} catch (NumberFormatException e) {
			jTabbedPane1.setSelectedIndex(0);
			JOptionPane.showMessageDialog(this, "Ether-Type should be between 0x0000 and 0xffff.");
			return false;
		}
		

		try {
			int value = Integer.parseInt(fullyTf_ET.getText().toString(), 16);
			if (value < 0 || value > 65535) {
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
			// Parsed as decimal; an unchecked box leaves "0", which passes.
			int value = Integer.parseInt(fullyTf_IPP.getText().toString());
			if (value < 0 || value > 255) {
				jTabbedPane1.setSelectedIndex(2);
				JOptionPane.showMessageDialog(this, "IP Protocol should be between 0 and 255.");
				return false;
			}
		} catch (NumberFormatException e) {
			jTabbedPane1.setSelectedIndex(2);
			JOptionPane.showMessageDialog(this, "IP Protocol should be between 0 and 255.");
			return false;
		}
		try {
			// The placeholder "1" written by the port handlers when unchecked satisfies this lower
			// bound.
			int value = Integer.parseInt(fullyTf_SP.getText().toString());
			if (value < 1 || value > 65535) {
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
			int value = Integer.parseInt(fullyTf_DP.getText().toString());
			if (value < 1 || value > 65535) {
				jTabbedPane1.setSelectedIndex(2);
				JOptionPane.showMessageDialog(this, "Destination Port should be between 1 and 65535.");
				return false;
			}
		} catch (NumberFormatException e) {
			jTabbedPane1.setSelectedIndex(2);
			JOptionPane.showMessageDialog(this, "Destination Port should be between 1 and 65535.");
			return false;
		}
		
		String etherName = etherTf_Name.getText();
		String fullyName = fullyTf_Name.getText();
		String knownName = knownTf_Name.getText();
		
		// The comparison is exact and case-sensitive; for example, names "f1", "F1" and "f2" pass,
		// but "f1" on two tabs is rejected.
		if (etherName.equals(fullyName) ||
			fullyName.equals(knownName) ||
			etherName.equals(knownName)
			) {
			JOptionPane.showMessageDialog(this, "Filter Name is duplicated.");
			return false;
		} else {
		    // Recomputes the same group and index mapping as run and config, so that each tab's
		    // own row can be excluded when names are matched against the device.
		    int slot;
		    int etherGroup, etherIndex;
		    
		    int knownGroup, knownIndex;
		    
		    int fullyGroup, fullyIndex;

		    slot = slotCb.getSelectedIndex() + 1;
		    
		    etherGroup = 0;
		    etherIndex = 0;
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
		    

		    knownGroup = 1;
		    knownIndex = 0;
		    if (knownCb_Filter.getSelectedIndex() == 0) {
		    	knownIndex = 5;
		    } else if (knownCb_Filter.getSelectedIndex() == 1) {
		    	knownIndex = 6;
		    } else if (knownCb_Filter.getSelectedIndex() == 2) {
		    	knownIndex = 7;
		    } else if (knownCb_Filter.getSelectedIndex() == 3) {
		    	knownIndex = 8;
		    }  else if (knownCb_Filter.getSelectedIndex() == 4) {
		    	knownIndex = 9;
		    }

		    fullyGroup = 0;
		    fullyIndex = 0;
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
			// all filter names of the slot
			String[] ss = new String[]{
					".1.3.6.1.4.1.3646.1300.100.16.4.1.1.4." + slot,
			};
			// Reads the whole name column for the slot as rows; each row's first binding holds one
			// stored name and its full OID.
			Object result = miniDslamUtil.queryValues(ss, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
	        if (result == null || result instanceof SnmpNull) {
			    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
			        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable. if not, please try it again.", 0);
			    } else if (miniDslamUtil.getLastErrorString() != null) {
		            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
			    }
			    setBtnState(true);
			    setNormalCursor();
			    return false;
	        } else {
	        	SnmpVarBind[][] binds = (SnmpVarBind[][])result;
				// A stored name that equals one of the three typed names is a clash only if it
				// belongs to another row. Example: when editing slot 1 "Upstream Filter 1" on the
				// ether tab, a row ending .1.1.3 holding the same name is that filter itself,
				// while a row ending .1.1.4 causes a rejection. An empty result passes.
				if (binds != null && binds.length > 0) {
					for (int i = 0; i < binds.length; i++) {
						if (binds[i][0].getVariable().toString().equals(etherName) &&
								!binds[i][0].getObjectID().toString().equals(".1.3.6.1.4.1.3646.1300.100.16.4.1.1.4." + slot + "." + etherGroup + "." + etherIndex)) {
							JOptionPane.showMessageDialog(this, "Ether-Type-Only Filter Name is duplicated.");
							return false;
						}
						if (binds[i][0].getVariable().toString().equals(knownName) &&
								!binds[i][0].getObjectID().toString().equals(".1.3.6.1.4.1.3646.1300.100.16.4.1.1.4." + slot + "." + knownGroup + "." + knownIndex)) {
							JOptionPane.showMessageDialog(this, "Known Filter Name is duplicated.");
							return false;
						}
						if (binds[i][0].getVariable().toString().equals(fullyName) &&
								!binds[i][0].getObjectID().toString().equals(".1.3.6.1.4.1.3646.1300.100.16.4.1.1.4." + slot + "." + fullyGroup + "." + fullyIndex)) {
							JOptionPane.showMessageDialog(this, "Fully Configured Filter Name is duplicated.");
							return false;
						}
					}
				}
				return true;
	        }
		}
	}

	/**
	 * Returns without touching the controls when validation fails. Otherwise it locks the controls
	 * and sends all sixteen values in one set, and the controls unlock when setResult runs.
	 */
	private void config() {
		if (!checkValue()) {
			return;
		}
		setBusyCursor();
		setBtnState(false);

	    int slot;
	    int etherGroup, etherIndex;
	    
	    int knownGroup, knownIndex;
	    
	    int fullyGroup, fullyIndex;

	    // The same slot, group and index mapping as run, so the values are written to the rows
	    // that were displayed.
	    slot = slotCb.getSelectedIndex() + 1;
	    
	    etherGroup = 0;
	    etherIndex = 0;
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
	    

	    knownGroup = 1;
	    knownIndex = 0;
	    if (knownCb_Filter.getSelectedIndex() == 0) {
	    	knownIndex = 5;
	    } else if (knownCb_Filter.getSelectedIndex() == 1) {
	    	knownIndex = 6;
	    } else if (knownCb_Filter.getSelectedIndex() == 2) {
	    	knownIndex = 7;
	    } else if (knownCb_Filter.getSelectedIndex() == 3) {
	    	knownIndex = 8;
	    }  else if (knownCb_Filter.getSelectedIndex() == 4) {
	    	knownIndex = 9;
	    }

	    fullyGroup = 0;
	    fullyIndex = 0;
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

		String[] ss = new String[]{
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.4." + slot + "." + etherGroup + "." + etherIndex,//name
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.5." + slot + "." + etherGroup + "." + etherIndex,//ether type
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.11." + slot + "." + etherGroup + "." + etherIndex,//action
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.12." + slot + "." + etherGroup + "." + etherIndex,//admin state

				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.4." + slot + "." + knownGroup + "." + knownIndex,//name
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.11." + slot + "." + knownGroup + "." + knownIndex,//action
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.12." + slot + "." + knownGroup + "." + knownIndex,//admin state
				
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.4." + slot + "." + fullyGroup + "." + fullyIndex,//name
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.5." + slot + "." + fullyGroup + "." + fullyIndex,//ether type
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.6." + slot + "." + fullyGroup + "." + fullyIndex,//ip protocol
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.7." + slot + "." + fullyGroup + "." + fullyIndex,//source port
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.8." + slot + "." + fullyGroup + "." + fullyIndex,//source prefix
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.9." + slot + "." + fullyGroup + "." + fullyIndex,//destination port
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.10." + slot + "." + fullyGroup + "." + fullyIndex,//destination prefix
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.11." + slot + "." + fullyGroup + "." + fullyIndex,//action
				".1.3.6.1.4.1.3646.1300.100.16.4.1.1.12." + slot + "." + fullyGroup + "." + fullyIndex,//admin state
		};
		
		// Values follow the order of ss exactly. The ether type goes from hex text to int, actions
		// are index plus one, admin state is 1 or 2, criteria that are off send -1 for ether type
		// and protocol or 0 for ports, and both prefixes are always sent; these are the markers
		// run reads back. The parseInt calls rely on the fields having passed checkValue just
		// before.
		SnmpVar[] vars = new SnmpVar[]{
				new SnmpString(etherTf_Name.getText()),
				new SnmpInt(Integer.parseInt(etherTf_Type.getText(), 16)),
				new SnmpInt(etherCb_Action.getSelectedIndex() + 1),
				new SnmpInt(etherRb_Enable.isSelected() ? 1 : 2),
				new SnmpString(knownTf_Name.getText()),
				new SnmpInt(knownCb_Action.getSelectedIndex() + 1),
				new SnmpInt(knownRb_Enable.isSelected() ? 1 : 2),
				new SnmpString(fullyTf_Name.getText()),
				new SnmpInt(!fullyCheck_ET.isSelected() ? -1 : Integer.parseInt(fullyTf_ET.getText(), 16)),
				new SnmpInt(!fullyCheck_IPP.isSelected() ? -1 : Integer.parseInt(fullyTf_IPP.getText())),
				new SnmpInt(!fullyCheck_SP.isSelected() ? 0 : Integer.parseInt(fullyTf_SP.getText())),
				new SnmpInt(Integer.parseInt(fullySpinner_SP.getValue().toString())),
				new SnmpInt(!fullyCheck_DP.isSelected() ? 0 : Integer.parseInt(fullyTf_DP.getText())),
				new SnmpInt(Integer.parseInt(fullySpinner_DP.getValue().toString())),
				new SnmpInt(fullyCb_Action.getSelectedIndex() + 1),
				new SnmpInt(fullyRb_Enable.isSelected() ? 1 : 2),
				};
		try {
	        // If setValues throws, the error is shown and the buttons and cursor are restored here.
	        // On success the buttons re-enable through setResult().
	        miniDslamUtil.setValues(ss, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Config Packet Filter Setting");
		} catch (Exception e) {
			SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", e.toString(), 0);
			setBtnState(true);
			setNormalCursor();
		}
	}

	/**
	 * Uses none of the field values on this screen, only the frame, the applet and the parameter
	 * object from setProperties. The dialog's commit runs before its destroy.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
        CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this), applet);
        dialog.setParameterObject(po);
        dialog.commit();
        dialog.destroy();
	}

}
