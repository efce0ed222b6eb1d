/*
 * Shows and edits one upstream and one downstream packet-filter group of a chosen slot on the
 * device, over SNMP. Any refresh button, selector change or successful submit starts a thread that
 * runs run(): it clears the form, reads 32 values in one multi-get and fills the group name, the
 * admin-state radios, the filter checkboxes and the read-only name and state of every filter.
 * Submit runs config(), which checks both names and writes six values back. The result arrives
 * later in setResult, which re-runs the query on success. Filter membership is an integer bit
 * mask, decoded by parseUsgFilters and parseDsgFilters and rebuilt by getUsgFilters and
 * getDsgFilters with the same bit order. setProperties must be called before customInit, which
 * supplies the parameters and starts the first query.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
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
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * The query body is run(), started on a new thread by startQueryThread, and the result of a set
 * started by config() comes back through setResult.
 */
public class PacketFilterGroup_Screen extends JPanel implements
		CustomInterface, Runnable, ConfigResultListener
{
	/**
	 * Slot number read from the "cardIndex" property in customInit; only 1 to 14 is used to select
	 * a slot, and anything else falls back to slot 1.
	 */
	private int cardIndex;

	/**
	 * Set by setProperties; customInit reads "cardIndex" from it, so customInit needs
	 * setProperties to have run first.
	 */
	Properties props = null;

	boolean isThreadStop = false;

	/**
	 * Filled from props in setProperties, then given to miniDslamUtil in customInit and to the
	 * CommitDialog on every commit.
	 */
	private ParameterObject po = new ParameterObject();

	/**
	 * Stays null when the no-argument constructor is used, so SNMPUtil and CommitDialog then
	 * receive null.
	 */
	private Applet applet = null;

	/**
	 * Created in jbInit with this screen as its result listener; it serves both the query in run
	 * and the set in config, and destroy releases it.
	 */
	private SNMPUtil miniDslamUtil = null;

	/**
	 * Holds the thread started last; startQueryThread replaces it and stopQueryThread joins it.
	 */
	private Thread queryThread = null;

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanel1 = new JPanel();

	JPanel jPanel2 = new JPanel();

	JPanel jPanel3 = new JPanel();

	/**
	 * One border instance shared by several panels, including the outer panel, the button bar, the
	 * slot bar and both tabs.
	 */
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));

	FlowLayout flowLayout1 = new FlowLayout();

	JLabel jLabel1 = new JLabel();

	/**
	 * One Card entry per slot 1 to 14, added in jbInit; the selected index plus one is the slot
	 * number used in every OID.
	 */
	JComboBox slotCb = new JComboBox();

	JButton refreshBtn = new JButton();

	JButton submitBtn = new JButton();

	JButton commitBtn = new JButton();

	BorderLayout borderLayout2 = new BorderLayout();

	JTabbedPane jTabbedPane1 = new JTabbedPane();

	JPanel usgPanel = new JPanel();

	JPanel dsgPanel = new JPanel();

	BorderLayout borderLayout3 = new BorderLayout();

	BorderLayout borderLayout4 = new BorderLayout();

	JPanel jPanel4 = new JPanel();

	FlowLayout flowLayout2 = new FlowLayout();

	JLabel jLabel2 = new JLabel();

	/**
	 * Items USG1 to USG3; the selected index plus one is the upstream group number that ends the
	 * group OIDs.
	 */
	JComboBox usgCb = new JComboBox();

	JPanel jPanel5 = new JPanel();

	BorderLayout borderLayout5 = new BorderLayout();

	JPanel jPanel6 = new JPanel();

	JPanel jPanel7 = new JPanel();

	JLabel jLabel3 = new JLabel();

	JLabel jLabel4 = new JLabel();

	/**
	 * Admin state of the upstream group; config sends 1 when Enable is selected and 2 otherwise.
	 */
	JRadioButton usgRb_Enable = new JRadioButton();

	JRadioButton usgRb_Disable = new JRadioButton();

	ButtonGroup buttonGroup1 = new ButtonGroup();

	/**
	 * Editable upstream group name; config rejects it when empty, longer than 20 characters or
	 * refused by NameCheck.
	 */
	JTextField usgTf_Name = new JTextField();

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));

	Border border3 = new TitledBorder(border2, "Upstream Packet Filters");

	JLabel jLabel5 = new JLabel();

	JLabel jLabel6 = new JLabel();

	JLabel jLabel7 = new JLabel();

	/**
	 * Each upstream checkbox stands for one bit of the group's filter mask: f1, f2, e1 and e2 are
	 * bits 0 to 3, and k1 to k5 are bits 4 to 8.
	 */
	JCheckBox usgCheckBox_e1 = new JCheckBox();

	JCheckBox usgCheckBox_e2 = new JCheckBox();

	JCheckBox usgCheckBox_f1 = new JCheckBox();

	JCheckBox usgCheckBox_f2 = new JCheckBox();

	JCheckBox usgCheckBox_k1 = new JCheckBox();

	JCheckBox usgCheckBox_k2 = new JCheckBox();

	JCheckBox usgCheckBox_k3 = new JCheckBox();

	JCheckBox usgCheckBox_k4 = new JCheckBox();

	JCheckBox usgCheckBox_k5 = new JCheckBox();

	/**
	 * The admin and name fields of the filters are read-only; run fills them, and config never
	 * reads them.
	 */
	JTextField usgTf_eAdmin1 = new JTextField();

	JTextField usgTf_eAdmin2 = new JTextField();

	JTextField usgTf_fAdmin1 = new JTextField();

	JTextField usgTf_fAdmin2 = new JTextField();

	JTextField usgTf_kAdmin1 = new JTextField();

	JTextField usgTf_kAdmin2 = new JTextField();

	JTextField usgTf_kAdmin3 = new JTextField();

	JTextField usgTf_kAdmin4 = new JTextField();

	JTextField usgTf_kAdmin5 = new JTextField();

	JTextField usgTf_eName1 = new JTextField();

	JTextField usgTf_eName2 = new JTextField();

	JTextField usgTf_fName1 = new JTextField();

	JTextField usgTf_fName2 = new JTextField();

	JTextField usgTf_kName1 = new JTextField();

	JTextField usgTf_kName2 = new JTextField();

	JTextField usgTf_kName3 = new JTextField();

	JTextField usgTf_kName4 = new JTextField();

	JTextField usgTf_kName5 = new JTextField();

	JPanel jPanel8 = new JPanel();

	JPanel jPanel9 = new JPanel();

	FlowLayout flowLayout3 = new FlowLayout();

	JLabel jLabel8 = new JLabel();

	/**
	 * Items DSG1 to DSG4; the selected index plus one is the downstream group number.
	 */
	JComboBox dsgCb = new JComboBox();

	BorderLayout borderLayout6 = new BorderLayout();

	JPanel jPanel10 = new JPanel();

	JPanel jPanel11 = new JPanel();

	JLabel jLabel9 = new JLabel();

	JLabel jLabel10 = new JLabel();

	JRadioButton dsgRb_Enable = new JRadioButton();

	JRadioButton dsgRb_Disable = new JRadioButton();

	ButtonGroup buttonGroup2 = new ButtonGroup();

	JTextField dsgTf_Name = new JTextField();

	GridBagLayout gridBagLayout3 = new GridBagLayout();

	Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));

	Border border5 = new TitledBorder(border4, "Downstream Packet Filters");

	JLabel jLabel11 = new JLabel();

	JLabel jLabel12 = new JLabel();

	JLabel jLabel13 = new JLabel();

	/**
	 * The downstream checkboxes use the lowest four bits: f1 is 1, f2 is 2, e1 is 4 and e2 is 8.
	 */
	JCheckBox dsgCheckBox_f1 = new JCheckBox();

	JTextField dsgTf_eName2 = new JTextField();

	JTextField dsgTf_fName2 = new JTextField();

	JCheckBox dsgCheckBox_f2 = new JCheckBox();

	JTextField dsgTf_eName1 = new JTextField();

	JTextField dsgTf_fName1 = new JTextField();

	JCheckBox dsgCheckBox_e2 = new JCheckBox();

	JTextField dsgTf_eAdmin1 = new JTextField();

	JCheckBox dsgCheckBox_e1 = new JCheckBox();

	JTextField dsgTf_eAdmin2 = new JTextField();

	JTextField dsgTf_fAdmin1 = new JTextField();

	JTextField dsgTf_fAdmin2 = new JTextField();

	GridBagLayout gridBagLayout2 = new GridBagLayout();

	GridBagLayout gridBagLayout4 = new GridBagLayout();

	/**
	 * Used by main; the applet stays null, and exceptions from building the UI are only printed.
	 */
	public PacketFilterGroup_Screen()
	{
		try
		{
			jbInit();
		} catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	public PacketFilterGroup_Screen(Applet applet)
	{
		this.applet = applet;
		try
		{
			jbInit();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Builds the whole form once. It fills the selectors before attaching the usgCb and dsgCb
	 * listeners, and creates the SNMP helper last.
	 */
	private void jbInit() throws Exception
	{
		this.setLayout(borderLayout1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(borderLayout2);
		jPanel2.setBorder(border1);
		jPanel3.setBorder(border1);
		jPanel3.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		jLabel1.setText("Slot:");
		slotCb.setPreferredSize(new Dimension(120, 24));
		refreshBtn.setText("Refresh");
		refreshBtn
				.addActionListener(new PacketFilterGroup_Screen_refreshBtn_actionAdapter(
						this));
		submitBtn.setText("Submit");
		submitBtn
				.addActionListener(new PacketFilterGroup_Screen_submitBtn_actionAdapter(
						this));
		commitBtn.setText("Commit");
		commitBtn
				.addActionListener(new PacketFilterGroup_Screen_commitBtn_actionAdapter(
						this));
		usgPanel.setLayout(borderLayout3);
		dsgPanel.setLayout(borderLayout4);
		jPanel4.setBorder(null);
		jPanel4.setLayout(flowLayout2);
		usgPanel.setBorder(border1);
		dsgPanel.setBorder(border1);
		jLabel2.setText("Upstream Filter Group:");
		flowLayout2.setAlignment(FlowLayout.LEFT);
		usgCb.setPreferredSize(new Dimension(150, 24));
		jPanel5.setLayout(borderLayout5);
		jPanel6.setLayout(gridBagLayout4);
		jPanel7.setBorder(null);
		jPanel7.setPreferredSize(new Dimension(10, 60));
		jPanel7.setLayout(gridBagLayout1);
		jLabel3.setText("Administrative State:");
		jLabel4.setText("Name:");
		usgRb_Enable.setText("Enable");
		usgRb_Disable.setText("Disable");
		jPanel5.setBorder(border1);
		usgTf_Name.setText("");
		jLabel5.setText("Filter");
		jLabel6.setText("Administrative State");
		jLabel7.setText("Name");
		usgCheckBox_e1.setText("Ether-Type-Only Filter 1");
		usgCheckBox_e2.setText("Ether-Type-Only Filter 2");
		usgCheckBox_f1.setText("Fully Configured Filter 1");
		usgCheckBox_f2.setText("Fully Configured Filter 2");
		usgCheckBox_k1.setText("Known Filter 1");
		usgCheckBox_k2.setText("Known Filter 2");
		usgCheckBox_k3.setText("Known Filter 3");
		usgCheckBox_k4.setText("Known Filter 4");
		usgCheckBox_k5.setText("Known Filter 5");
		usgTf_eAdmin1.setEnabled(true);
		usgTf_eAdmin1.setEditable(false);
		usgTf_eAdmin1.setText("");
		usgTf_eAdmin2.setEditable(false);
		usgTf_eAdmin2.setText("");
		usgTf_fAdmin1.setEditable(false);
		usgTf_fAdmin1.setText("");
		usgTf_fAdmin2.setEditable(false);
		usgTf_fAdmin2.setText("");
		usgTf_kAdmin1.setEditable(false);
		usgTf_kAdmin1.setText("");
		usgTf_kAdmin2.setEditable(false);
		usgTf_kAdmin2.setText("");
		usgTf_kAdmin3.setEditable(false);
		usgTf_kAdmin3.setText("");
		usgTf_kAdmin4.setEditable(false);
		usgTf_kAdmin4.setText("");
		usgTf_kAdmin5.setEditable(false);
		usgTf_kAdmin5.setText("");
		usgTf_eName1.setEditable(false);
		usgTf_eName1.setText("");
		usgTf_eName2.setEditable(false);
		usgTf_eName2.setText("");
		usgTf_fName1.setEditable(false);
		usgTf_fName1.setText("");
		usgTf_fName2.setEditable(false);
		usgTf_fName2.setText("");
		usgTf_kName1.setEditable(false);
		usgTf_kName1.setText("");
		usgTf_kName2.setEditable(false);
		usgTf_kName2.setText("");
		usgTf_kName3.setEditable(false);
		usgTf_kName3.setText("");
		usgTf_kName4.setEditable(false);
		usgTf_kName4.setText("");
		usgTf_kName5.setEditable(false);
		usgTf_kName5.setText("");
		jPanel8.setBorder(border1);
		jPanel8.setLayout(borderLayout6);
		jPanel9.setLayout(flowLayout3);
		jLabel8.setText("Downstream Filter Group:");
		flowLayout3.setAlignment(FlowLayout.LEFT);
		dsgCb.setPreferredSize(new Dimension(150, 24));
		jPanel10.setBorder(border5);
		jPanel10.setLayout(gridBagLayout2);
		jPanel11.setLayout(gridBagLayout3);
		jPanel11.setPreferredSize(new Dimension(0, 60));
		jLabel9.setText("Administrative State:");
		jLabel10.setText("Name:");
		dsgRb_Enable.setText("Enable");
		dsgRb_Disable.setText("Disable");
		jPanel6.setBorder(border3);
		jLabel11.setText("Name");
		jLabel12.setText("Administrative State");
		jLabel13.setText("Filter");
		dsgCheckBox_f1.setText("Fully Configured Filter 1");
		dsgTf_eName2.setEditable(false);
		dsgTf_fName2.setEditable(false);
		dsgCheckBox_f2.setText("Fully Configured Filter 2");
		dsgTf_eName1.setEditable(false);
		dsgTf_fName1.setEditable(false);
		dsgCheckBox_e2.setText("Ether-Type-Only Filter 2");
		dsgTf_eAdmin1.setEditable(false);
		dsgCheckBox_e1.setText("Ether-Type-Only Filter 1");
		dsgTf_eAdmin2.setEditable(false);
		dsgTf_fAdmin1.setEditable(false);
		dsgTf_fAdmin2.setEditable(false);
		// Layout of the screen: the buttons sit in the south bar, the slot selector in the north
		// bar and the two tabs in the centre.
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn);
		jPanel2.add(submitBtn);
		jPanel2.add(commitBtn);
		this.add(jPanel3, BorderLayout.NORTH);
		jPanel3.add(jLabel1);
		jPanel3.add(slotCb);
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jTabbedPane1, BorderLayout.CENTER);
		jTabbedPane1.add(usgPanel, "USG");
		jPanel4.add(jLabel2);
		jPanel4.add(usgCb);
		jTabbedPane1.add(dsgPanel, "DSG");
		usgPanel.add(jPanel4, BorderLayout.NORTH);
		usgPanel.add(jPanel5, BorderLayout.CENTER);
		jPanel5.add(jPanel6, BorderLayout.CENTER);
		jPanel5.add(jPanel7, BorderLayout.NORTH);
		buttonGroup1.add(usgRb_Enable);
		buttonGroup1.add(usgRb_Disable);
		// The upstream header grid puts the labels in column 0 and the Enable and Disable radios
		// in columns 1 and 2; the name field below spans both radio columns.
		jPanel7.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6,
						16, 0, 0), 0, 0));
		jPanel7.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						16, 3, 74), 0, 0));
		jPanel7.add(usgRb_Enable, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						6, 39, 0, 0), 0, 0));
		jPanel7.add(usgRb_Disable, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						6, 103, 0, 122), 0, 0));
		jPanel7.add(usgTf_Name, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 39, 3, 122), 231, 0));
		dsgPanel.add(jPanel8, BorderLayout.CENTER);
		dsgPanel.add(jPanel9, BorderLayout.NORTH);
		jPanel9.add(jLabel8);
		jPanel9.add(dsgCb);
		jPanel8.add(jPanel10, BorderLayout.CENTER);
		jPanel8.add(jPanel11, BorderLayout.NORTH);
		buttonGroup2.add(dsgRb_Enable);
		buttonGroup2.add(dsgRb_Disable);
		jPanel11.add(jLabel9, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6,
						23, 0, 0), 0, 0));
		jPanel11.add(jLabel10, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						23, 3, 74), 0, 0));
		jPanel11.add(dsgRb_Enable, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						6, 35, 0, 0), 0, 0));
		jPanel11.add(dsgRb_Disable, new GridBagConstraints(2, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(6, 97, 0, 125), 0, 0));
		jPanel11.add(dsgTf_Name, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 35, 3, 125), 225, 0));
		// The downstream filter grid has the checkbox in column 0, the admin state in column 1 and
		// the name in column 2; row 0 holds the headers and rows 1 to 4 hold e1, e2, f1 and f2.
		jPanel10.add(jLabel13, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10,
						83, 0, 63), 0, 0));
		jPanel10.add(dsgCheckBox_e1, new GridBagConstraints(0, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(6, 20, 0, 0), 0, 0));
		jPanel10.add(dsgTf_eAdmin1, new GridBagConstraints(1, 1, 1, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(7, 27, 0, 0), 124, 0));
		jPanel10.add(dsgTf_eName1, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(7, 30, 0, 23), 124, 0));
		jPanel10.add(dsgTf_eAdmin2, new GridBagConstraints(1, 2, 1, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 27, 0, 0), 124, 0));
		jPanel10.add(dsgTf_fAdmin1, new GridBagConstraints(1, 3, 1, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(6, 27, 0, 0), 124, 0));
		// The 167-pixel bottom inset on the row-4 cells leaves empty space below the four
		// downstream rows.
		jPanel10.add(dsgTf_fAdmin2, new GridBagConstraints(1, 4, 1, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(6, 27, 167, 0), 124, 0));
		jPanel10.add(dsgCheckBox_e2, new GridBagConstraints(0, 2, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 20, 0, 0), 0, 0));
		jPanel10.add(dsgTf_eName2, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 30, 0, 23), 124, 0));
		jPanel10.add(dsgCheckBox_f1, new GridBagConstraints(0, 3, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 20, 0, 0), 0, 0));
		jPanel10.add(dsgTf_fName1, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(6, 30, 0, 23), 124, 0));
		jPanel10.add(dsgCheckBox_f2, new GridBagConstraints(0, 4, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 20, 167, 0), 0, 0));
		jPanel10.add(dsgTf_fName2, new GridBagConstraints(2, 4, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(6, 30, 167, 23), 124, 0));
		// The upstream grid uses the same columns as the downstream one. Rows 1 to 9 show e1, e2,
		// f1, f2 and k1 to k5, which is not the bit order of the mask, where f1 and f2 come before
		// e1 and e2.
		jPanel6.add(usgCheckBox_e1, new GridBagConstraints(0, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(6, 20, 0, 0), 0, 0));
		jPanel6.add(usgCheckBox_e2, new GridBagConstraints(0, 2, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 20, 0, 0), 0, 0));
		jPanel6.add(usgCheckBox_f1, new GridBagConstraints(0, 3, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 20, 0, 0), 0, 0));
		jPanel6.add(usgCheckBox_f2, new GridBagConstraints(0, 4, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 20, 0, 0), 0, 0));
		jPanel6.add(usgCheckBox_k1, new GridBagConstraints(0, 5, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 20, 0, 50), 0, 0));
		jPanel6.add(usgCheckBox_k2, new GridBagConstraints(0, 6, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 20, 0, 50), 0, 0));
		jPanel6.add(usgCheckBox_k3, new GridBagConstraints(0, 7, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 20, 0, 50), 0, 0));
		jPanel6.add(usgCheckBox_k4, new GridBagConstraints(0, 8, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 20, 0, 50), 0, 0));
		jPanel6.add(usgCheckBox_k5, new GridBagConstraints(0, 9, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 20, 17, 50), 0, 0));
		jPanel6.add(jLabel5, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10,
						83, 0, 63), 0, 0));
		jPanel6.add(usgTf_eAdmin1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(7, 27, 0, 0), 124, 0));
		jPanel6.add(usgTf_eAdmin2, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 27, 0, 0), 124, 0));
		jPanel6.add(usgTf_fAdmin1, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 27, 0, 0), 124, 0));
		jPanel6.add(usgTf_fAdmin2, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 27, 0, 0), 124, 0));
		jPanel6.add(usgTf_kAdmin1, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 27, 0, 0), 124, 0));
		jPanel6.add(usgTf_kAdmin2, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 27, 0, 0), 124, 0));
		jPanel6.add(usgTf_kAdmin3, new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 27, 0, 0), 124, 0));
		jPanel6.add(usgTf_kAdmin4, new GridBagConstraints(1, 8, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 27, 0, 0), 124, 0));
		jPanel6.add(usgTf_kAdmin5, new GridBagConstraints(1, 9, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 27, 17, 0), 124, 0));
		jPanel6.add(usgTf_eName1, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(7, 30, 0, 23), 124, 0));
		jPanel6.add(usgTf_eName2, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 30, 0, 23), 124, 0));
		jPanel6.add(usgTf_fName1, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 30, 0, 23), 124, 0));
		jPanel6.add(usgTf_fName2, new GridBagConstraints(2, 4, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 30, 0, 23), 124, 0));
		jPanel6.add(usgTf_kName1, new GridBagConstraints(2, 5, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 30, 0, 23), 124, 0));
		jPanel6.add(usgTf_kName2, new GridBagConstraints(2, 6, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 30, 0, 23), 124, 0));
		jPanel6.add(usgTf_kName3, new GridBagConstraints(2, 7, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 30, 0, 23), 124, 0));
		jPanel6.add(usgTf_kName4, new GridBagConstraints(2, 8, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 30, 0, 23), 124, 0));
		jPanel6.add(usgTf_kName5, new GridBagConstraints(2, 9, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 30, 17, 23), 124, 0));
		jPanel6.add(jLabel7, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10,
						78, 0, 62), 0, 0));
		jPanel6.add(jLabel6, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10,
						38, 0, 11), 4, 0));
		jPanel10.add(jLabel12, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10,
						38, 0, 11), 4, 0));
		jPanel10.add(jLabel11, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10,
						78, 0, 62), 0, 0));
		// Slots are 1-based, so index 0 is slot 1; customInit relies on this when it selects
		// cardIndex - 1.
		for(int i = 1; i <= 14 ; i++)
		{
			slotCb.addItem(new Card(i));
		}
		usgCb.addItem("USG1");
		usgCb.addItem("USG2");
		usgCb.addItem("USG3");
		
		dsgCb.addItem("DSG1");
		dsgCb.addItem("DSG2");
		dsgCb.addItem("DSG3");
		dsgCb.addItem("DSG4");
		
		// These listeners are attached only after the items are added. Adding the first item to an
		// empty JComboBox selects it and fires an action event, which would otherwise start a
		// query while the screen is still being built.
		dsgCb
				.addActionListener(new PacketFilterGroup_Screen_dsgCb_actionAdapter(
						this));
		usgCb
				.addActionListener(new PacketFilterGroup_Screen_usgCb_actionAdapter(
						this));
		// Any config result from this helper is delivered to setResult.
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);

		// Runs after every component has been added, so each one gets the shared font.
		UIUtil.setAllComponentFont(this);
	}

	/**
	 * Called from run and config to show work in progress; setNormalCursor undoes it on every path
	 * that re-enables the controls.
	 */
	public void setBusyCursor()
	{
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor()
	{
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Must be called before customInit: it stores the properties and loads them into po.
	 */
	public void setProperties(Properties props)
	{
		this.props = props;
		po.setParameters(props);
	}

	/**
	 * Initialises the screen. It needs props to be set, selects the slot and then starts the first
	 * query.
	 */
	public void customInit(Applet applet)
	{
		miniDslamUtil.setParameterObject(po);
		// A missing or non-numeric "cardIndex" makes parseInt throw NumberFormatException, and the
		// query is then never started.
		cardIndex = Integer.parseInt(props.getProperty("cardIndex"));

		// For example, cardIndex 5 selects index 4, which is slot 5, while cardIndex 0 or 15
		// selects slot 1.
		if ((cardIndex >= 1) && (cardIndex <= 14))
		{
			slotCb.setSelectedIndex(cardIndex - 1);
		} else
		{
			slotCb.setSelectedIndex(0);
		}
		// The slot listener is attached after the selection is set, so the setSelectedIndex above
		// fires no query; the explicit startQueryThread below makes the only initial one.
		slotCb
				.addActionListener(new PacketFilterGroup_Screen_slotCb_actionAdapter(
						this));
		startQueryThread();
	}

	/**
	 * Tears down in a fixed order: listeners first, so no event starts another query, then the
	 * query thread is joined, then the SNMP helper is released.
	 */
	public void destroy()
	{
		RemoveListener.removeAllListener(this);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * Starts a new thread on each call and does not stop or join an earlier one. The
	 * setBtnState(false) at the start of run is what locks the controls while a query runs.
	 */
	public void startQueryThread()
	{
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Sets the flag, interrupts the last thread and joins it, so the caller waits until run
	 * returns. Any exception, including an interrupt during join, is dropped, and the reference is
	 * cleared either way.
	 */
	public void stopQueryThread()
	{
		try
		{
			isThreadStop = true;
			if (null != queryThread)
			{
				queryThread.interrupt();
				queryThread.join();
			}
			queryThread = null;
		} catch (Exception e)
		{
		}
	}

	/**
	 * Reloads the whole screen from the device. Edits that were not submitted are lost, because
	 * clearScreen runs before the query.
	 */
	public void run()
	{
		setBusyCursor();
		setBtnState(false);
		clearScreen();
		String enable = "Enable";
		String disable = "Disable";
		String temp = "";
		// The selectors are 0-based and the OID indexes are 1-based; for example, the third slot
		// with the second USG gives slotIndex 3 and usgIndex 2.
		int slotIndex = slotCb.getSelectedIndex() + 1;
		int usgIndex = usgCb.getSelectedIndex() + 1;
		int dsgIndex = dsgCb.getSelectedIndex() + 1;
		
		// Group OIDs end in slot.direction.group, with direction 1 for upstream and 2 for
		// downstream. Filter OIDs end in slot.direction.filter, and filters 1 and 2 are fully
		// configured, 3 and 4 are ether-type-only, and 5 to 9 are known. For example, slot 3 with
		// USG2 gives the name OID ending 4.2.1.4.3.1.2.
		String[] oid = new String[]{
				// 0 ~ 2 selected USG: name, filters, admin state
				".1.3.6.1.4.1.3646.1300.101.16.4.2.1.4." + slotIndex + ".1."
						+ usgIndex,
				".1.3.6.1.4.1.3646.1300.101.16.4.2.1.5." + slotIndex + ".1."
						+ usgIndex,
				".1.3.6.1.4.1.3646.1300.101.16.4.2.1.6." + slotIndex + ".1."
						+ usgIndex,
				// 3 ~ 5 selected DSG: name, filters, admin state
				".1.3.6.1.4.1.3646.1300.101.16.4.2.1.4." + slotIndex + ".2."
						+ dsgIndex,
				".1.3.6.1.4.1.3646.1300.101.16.4.2.1.5." + slotIndex + ".2."
						+ dsgIndex,
				".1.3.6.1.4.1.3646.1300.101.16.4.2.1.6." + slotIndex + ".2."
						+ dsgIndex,
				// 6 ~ 14 upstream filter names
				".1.3.6.1.4.1.3646.1300.101.16.4.1.1.4." + slotIndex + ".1.1",
				".1.3.6.1.4.1.3646.1300.101.16.4.1.1.4." + slotIndex + ".1.2",
				".1.3.6.1.4.1.3646.1300.101.16.4.1.1.4." + slotIndex + ".1.3",
				".1.3.6.1.4.1.3646.1300.101.16.4.1.1.4." + slotIndex + ".1.4",
				".1.3.6.1.4.1.3646.1300.101.16.4.1.1.4." + slotIndex + ".1.5",
				".1.3.6.1.4.1.3646.1300.101.16.4.1.1.4." + slotIndex + ".1.6",
				".1.3.6.1.4.1.3646.1300.101.16.4.1.1.4." + slotIndex + ".1.7",
				".1.3.6.1.4.1.3646.1300.101.16.4.1.1.4." + slotIndex + ".1.8",
				".1.3.6.1.4.1.3646.1300.101.16.4.1.1.4." + slotIndex + ".1.9",
				// 15 ~ 23 upstream filter admin states
				".1.3.6.1.4.1.3646.1300.101.16.4.1.1.12." + slotIndex + ".1.1",
				".1.3.6.1.4.1.3646.1300.101.16.4.1.1.12." + slotIndex + ".1.2",
				".1.3.6.1.4.1.3646.1300.101.16.4.1.1.12." + slotIndex + ".1.3",
				".1.3.6.1.4.1.3646.1300.101.16.4.1.1.12." + slotIndex + ".1.4",
				".1.3.6.1.4.1.3646.1300.101.16.4.1.1.12." + slotIndex + ".1.5",
				".1.3.6.1.4.1.3646.1300.101.16.4.1.1.12." + slotIndex + ".1.6",
				".1.3.6.1.4.1.3646.1300.101.16.4.1.1.12." + slotIndex + ".1.7",
				".1.3.6.1.4.1.3646.1300.101.16.4.1.1.12." + slotIndex + ".1.8",
				".1.3.6.1.4.1.3646.1300.101.16.4.1.1.12." + slotIndex + ".1.9",
				// 24 ~ 27 downstream filter names
				".1.3.6.1.4.1.3646.1300.101.16.4.1.1.4." + slotIndex + ".2.1",
				".1.3.6.1.4.1.3646.1300.101.16.4.1.1.4." + slotIndex + ".2.2",
				".1.3.6.1.4.1.3646.1300.101.16.4.1.1.4." + slotIndex + ".2.3",
				".1.3.6.1.4.1.3646.1300.101.16.4.1.1.4." + slotIndex + ".2.4",
				// 28 ~ 31 downstream filter admin states
				".1.3.6.1.4.1.3646.1300.101.16.4.1.1.12." + slotIndex + ".2.1",
				".1.3.6.1.4.1.3646.1300.101.16.4.1.1.12." + slotIndex + ".2.2",
				".1.3.6.1.4.1.3646.1300.101.16.4.1.1.12." + slotIndex + ".2.3",
				".1.3.6.1.4.1.3646.1300.101.16.4.1.1.12." + slotIndex + ".2.4", };
		
		// A multi-get of all 32 OIDs in one request; a null or SnmpNull result sends the code to
		// the error branch.
		Object result = miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI);
		
		if ((result != null) && (!(result instanceof SnmpNull)))
		{
			// val[i] answers oid[i], so adding or reordering OIDs means shifting every index used
			// below.
			SnmpVar[] val = (SnmpVar[]) result;
			usgTf_Name.setText(val[0].toString());
			// clearScreen has already unticked every box, so the parser only needs to tick the
			// bits that are set.
			parseUsgFilters(Integer.parseInt(val[1].toString()));
			temp = val[2].toString();
			// Only "1" selects Enable; any other value selects Disable.
			if (temp.equals("1"))
			{
				usgRb_Enable.setSelected(true);
			} else
			{
				usgRb_Disable.setSelected(true);
			}
			dsgTf_Name.setText(val[3].toString());
			parseDsgFilters(Integer.parseInt(val[4].toString()));
			temp = val[5].toString();
			if (temp.equals("1"))
			{
				dsgRb_Enable.setSelected(true);
			} else
			{
				dsgRb_Disable.setSelected(true);
			}
			
			// 6~9 UsgFilter1,2 FC,ET
			usgTf_fName1.setText(val[6].toString());
			usgTf_fName2.setText(val[7].toString());
			usgTf_eName1.setText(val[8].toString());
			usgTf_eName2.setText(val[9].toString());				
			
			// 10 ~ 14 Known 1~5
			usgTf_kName1.setText(val[10].toString());
			usgTf_kName2.setText(val[11].toString());
			usgTf_kName3.setText(val[12].toString());
			usgTf_kName4.setText(val[13].toString());
			usgTf_kName5.setText(val[14].toString());			
			
			// The admin states follow the same filter order as the names: 15 and 16 are fully
			// configured, 17 and 18 are ether-type-only, and 19 to 23 are known. For example,
			// val[17] equal to "1" shows Enable in eAdmin1.
			usgTf_fAdmin1.setText(val[15].toString().equals("1") ? enable
					: disable);
			usgTf_fAdmin2.setText(val[16].toString().equals("1") ? enable
					: disable);
			usgTf_eAdmin1.setText(val[17].toString().equals("1") ? enable
					: disable);
			usgTf_eAdmin2.setText(val[18].toString().equals("1") ? enable
					: disable);
			usgTf_kAdmin1.setText(val[19].toString().equals("1") ? enable
					: disable);
			usgTf_kAdmin2.setText(val[20].toString().equals("1") ? enable
					: disable);
			usgTf_kAdmin3.setText(val[21].toString().equals("1") ? enable
					: disable);
			usgTf_kAdmin4.setText(val[22].toString().equals("1") ? enable
					: disable);
			usgTf_kAdmin5.setText(val[23].toString().equals("1") ? enable
					: disable);					
			
			
			// Downstream values 24 and 25 are the fully configured filters and 26 and 27 the
			// ether-type-only ones; the admin states in 28 to 31 follow the same order.
			dsgTf_fName1.setText(val[24].toString());
			dsgTf_fName2.setText(val[25].toString());
			dsgTf_eName1.setText(val[26].toString());
			dsgTf_eName2.setText(val[27].toString());	
			
			dsgTf_fAdmin1.setText(val[28].toString().equals("1") ? enable
					: disable);
			dsgTf_fAdmin2.setText(val[29].toString().equals("1") ? enable
					: disable);
			dsgTf_eAdmin1.setText(val[30].toString().equals("1") ? enable
					: disable);
			dsgTf_eAdmin2.setText(val[31].toString().equals("1") ? enable
					: disable);															
			
			// The success path restores the controls and cursor itself and returns; the error
			// branch does the same after its dialog.
			setBtnState(true);
			setNormalCursor();
			return;
		} else
		{
			// 22: no response from the device
			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
			{
				// A timeout gets its own message. Other failures show the helper's last error
				// string, and when there is none, no dialog appears and only the controls are
				// restored.
				SNMPUtil
						.showStatus(UIUtil.getFrame(this), "Query Result",
								"Time out. Maybe device is unreachable. if not, please try it again.",
								JOptionPane.ERROR_MESSAGE);
			} else if (miniDslamUtil.getLastErrorString() != null)
			{
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						miniDslamUtil.getLastErrorString(),
						JOptionPane.ERROR_MESSAGE);
			}
			setBtnState(true);
			setNormalCursor();
		}
	}

	/**
	 * Empties every field and box on both tabs. clearSelection is needed because a radio button
	 * inside a ButtonGroup cannot be turned off with setSelected(false) alone.
	 */
	private void clearScreen()
	{
		usgCheckBox_e1.setSelected(false);
		usgCheckBox_e2.setSelected(false);
		usgCheckBox_f1.setSelected(false);
		usgCheckBox_f2.setSelected(false);
		usgCheckBox_k1.setSelected(false);
		usgCheckBox_k2.setSelected(false);
		usgCheckBox_k3.setSelected(false);
		usgCheckBox_k4.setSelected(false);
		usgCheckBox_k5.setSelected(false);
		usgRb_Enable.setSelected(false);
		usgRb_Disable.setSelected(false);
		buttonGroup1.clearSelection();
		usgTf_Name.setText("");
		usgTf_eAdmin1.setText("");
		usgTf_eAdmin2.setText("");
		usgTf_fAdmin1.setText("");
		usgTf_fAdmin2.setText("");
		usgTf_kAdmin1.setText("");
		usgTf_kAdmin2.setText("");
		usgTf_kAdmin3.setText("");
		usgTf_kAdmin4.setText("");
		usgTf_kAdmin5.setText("");
		usgTf_eName1.setText("");
		usgTf_eName2.setText("");
		usgTf_fName1.setText("");
		usgTf_fName2.setText("");
		usgTf_kName1.setText("");
		usgTf_kName2.setText("");
		usgTf_kName3.setText("");
		usgTf_kName4.setText("");
		usgTf_kName5.setText("");
		dsgCheckBox_e1.setSelected(false);
		dsgCheckBox_e2.setSelected(false);
		dsgCheckBox_f1.setSelected(false);
		dsgCheckBox_f2.setSelected(false);
		dsgRb_Enable.setSelected(false);
		dsgRb_Disable.setSelected(false);
		buttonGroup2.clearSelection();
		dsgTf_Name.setText("");
		dsgTf_eAdmin1.setText("");
		dsgTf_eAdmin2.setText("");
		dsgTf_fAdmin1.setText("");
		dsgTf_fAdmin2.setText("");
		dsgTf_eName1.setText("");
		dsgTf_eName2.setText("");
		dsgTf_fName1.setText("");
		dsgTf_fName2.setText("");
	}

	/**
	 * Decodes the upstream mask by padding its binary form to nine digits, so charAt(8) is bit 0.
	 * For example, 21 gives "000010101", which ticks f1, e1 and k1. The mapping holds for masks 0
	 * to 511.
	 */
	private void parseUsgFilters(int k)
	{
		String s = Integer.toBinaryString(k);
		// Left-pads with zeros so that the fixed positions below always exist for small values;
		// for example, 1 becomes "000000001".
		for(int i = s.length() ; i < 9 ; i++)
		{
			s = "0" + s;
		}
		if(s.charAt(8)=='1')
		{
			usgCheckBox_f1.setSelected(true);
		}
		if(s.charAt(7)=='1')
		{
			usgCheckBox_f2.setSelected(true);
		}
		if(s.charAt(6)=='1')
		{
			usgCheckBox_e1.setSelected(true);
		}
		if(s.charAt(5)=='1')
		{
			usgCheckBox_e2.setSelected(true);
		}
		if(s.charAt(4)=='1')
		{
			usgCheckBox_k1.setSelected(true);
		}
		if(s.charAt(3)=='1')
		{
			usgCheckBox_k2.setSelected(true);
		}
		if(s.charAt(2)=='1')
		{
			usgCheckBox_k3.setSelected(true);
		}
		if(s.charAt(1)=='1')
		{
			usgCheckBox_k4.setSelected(true);
		}
		if(s.charAt(0)=='1')
		{
			usgCheckBox_k5.setSelected(true);
		}
	}

	/**
	 * Decodes the downstream mask in the same way over four digits. For example, 12 becomes
	 * "1100", where positions 1 and 0 tick e1 and e2.
	 */
	private void parseDsgFilters(int k)
	{
		String s = Integer.toBinaryString(k);
		for(int i = s.length() ; i < 4 ; i++)
		{
			s = "0" + s;
		}
		if(s.charAt(3)=='1')
		{
			dsgCheckBox_f1.setSelected(true);
		}
		if(s.charAt(2)=='1')
		{
			dsgCheckBox_f2.setSelected(true);
		}
		if(s.charAt(1)=='1')
		{
			dsgCheckBox_e1.setSelected(true);
		}
		if(s.charAt(0)=='1')
		{
			dsgCheckBox_e2.setSelected(true);
		}
		
	}

	/**
	 * Locks or unlocks the three buttons and the three selectors together, so no new query or
	 * submit can start from the UI while one is pending.
	 */
	public void setBtnState(boolean state)
	{
		refreshBtn.setEnabled(state);
		submitBtn.setEnabled(state);
		commitBtn.setEnabled(state);
		slotCb.setEnabled(state);
		usgCb.setEnabled(state);
		dsgCb.setEnabled(state);
	}

	/**
	 * Receives the outcome of the set sent by config. It re-enables the controls first; on failure
	 * it shows the timeout message or the per-value result, and on success it re-queries so the
	 * form shows what the device now holds.
	 */
	public void setResult(ConfigResultEvent event)
	{
		setBtnState(true);

		Vector result = SNMPUtil.getConfigResult(event);
		if (!SNMPUtil.isConfigSuccess(result))
		{
			if (SNMPUtil.isTimeOut(result))
			{
				SNMPUtil
						.showStatus(
								UIUtil.getFrame(this),
								"Configuration Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.",
								JOptionPane.ERROR_MESSAGE);
			} else
			{
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
			}
		} else
		{
			startQueryThread();
		}
		setNormalCursor();
	}

	/**
	 * Test harness: builds the screen without an applet in an 800 by 600 frame and hands it to
	 * SNMPUtil.initForTest.
	 */
	public static void main(String[] args)
	{
		JFrame frame = new JFrame();
		frame.setSize(800, 600);
		PacketFilterGroup_Screen screen = new PacketFilterGroup_Screen();
		frame.getContentPane().add(screen);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(screen);
	}

	/**
	 * Refresh and the three selector handlers below all re-run the full query. Changing the slot,
	 * USG or DSG therefore drops any unsaved edits.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e)
	{
		startQueryThread();
	}

	public void usgCb_actionPerformed(ActionEvent e)
	{
		startQueryThread();
	}

	public void slotCb_actionPerformed(ActionEvent e)
	{
		startQueryThread();
	}

	public void dsgCb_actionPerformed(ActionEvent e)
	{
		startQueryThread();
	}

	/**
	 * Commits through a CommitDialog that uses the same po as this screen, then destroys the
	 * dialog right after commit returns.
	 */
	public void commitBtn_actionPerformed(ActionEvent e)
	{
		CommitDialog pd = new CommitDialog(UIUtil.getFrame(this), applet);
		pd.setParameterObject(po);
		pd.commit();
		pd.destroy();
	}

	/**
	 * Only starts the set; the final result is handled in setResult.
	 */
	public void submitBtn_actionPerformed(ActionEvent e)
	{
		config();
	}

	/**
	 * Encodes the upstream checkboxes as the inverse of parseUsgFilters. For example, f1, e1 and
	 * k1 ticked gives 1 + 4 + 16 = 21, and all nine ticked gives 511.
	 */
	private int getUsgFilters()
	{
		int f = 0;
		if(usgCheckBox_f1.isSelected())
		{
			f+=1;
		}
		if(usgCheckBox_f2.isSelected())
		{
			f+=2;
		}
		if(usgCheckBox_e1.isSelected())
		{
			f+=4;
		}
		if(usgCheckBox_e2.isSelected())
		{
			f+=8;
		}
		if(usgCheckBox_k1.isSelected())
		{
			f+=16;
		}
		if(usgCheckBox_k2.isSelected())
		{
			f+=32;
		}
		if(usgCheckBox_k3.isSelected())
		{
			f+=64;
		}
		if(usgCheckBox_k4.isSelected())
		{
			f+=128;
		}
		if(usgCheckBox_k5.isSelected())
		{
			f+=256;
		}
		return f;
	}

	/**
	 * Encodes the four downstream boxes with the same weights as the lowest four upstream bits.
	 * For example, e1 and e2 ticked gives 4 + 8 = 12.
	 */
	private int getDsgFilters()
	{
		int f = 0;
		if(dsgCheckBox_f1.isSelected())
		{
			f+=1;
		}
		if(dsgCheckBox_f2.isSelected())
		{
			f+=2;
		}
		if(dsgCheckBox_e1.isSelected())
		{
			f+=4;
		}
		if(dsgCheckBox_e2.isSelected())
		{
			f+=8;
		}
		return f;
	}

	/**
	 * Checks both group names and then writes both groups in one set request. The checks run in
	 * order: an empty name first, then a name longer than 20 characters, then characters refused
	 * by NameCheck, and only the first failing check is reported.
	 */
	private void config()
	{
		// Both names must be non-empty, even when only one tab was edited, because both groups are
		// always written together.
		if ((usgTf_Name.getText().length() == 0)||(dsgTf_Name.getText().length() == 0))
		{
			JOptionPane.showMessageDialog(this, "Data is blank.");
		}else if ((usgTf_Name.getText().length() > 20)||(dsgTf_Name.getText().length() > 20))
		{
			// A name of exactly 20 characters is accepted; 21 or more is rejected.
			JOptionPane.showMessageDialog(this, "A wrong length error occured.");
		}else if(NameCheck.isInvalidName(usgTf_Name.getText())||NameCheck.isInvalidName(dsgTf_Name.getText()))
		{
			// NameCheck decides which characters are allowed; the message lists the set it is
			// meant to accept.
			JOptionPane
			.showMessageDialog(
					this,
					"Valid characters are in '0'...'9', 'a'...'z', 'A'...'Z', or'-_@./'.");
		} else
		{
			// Locks the UI before the set, and setResult unlocks it when the result arrives.
			setBusyCursor();
			setBtnState(false);
			int slotIndex = slotCb.getSelectedIndex() + 1;
			int usgIndex = usgCb.getSelectedIndex() + 1;
			int dsgIndex = dsgCb.getSelectedIndex() + 1;
			
			// These are the first six OIDs read by run, and value[i] below is written to oid[i].
			// If neither Enable radio is selected, for example after a failed query, the admin
			// state is sent as 2.
			String[] oid = new String[]{
					".1.3.6.1.4.1.3646.1300.101.16.4.2.1.4." + slotIndex + ".1."
							+ usgIndex,
					".1.3.6.1.4.1.3646.1300.101.16.4.2.1.5." + slotIndex + ".1."
							+ usgIndex,
					".1.3.6.1.4.1.3646.1300.101.16.4.2.1.6." + slotIndex + ".1."
							+ usgIndex,
					".1.3.6.1.4.1.3646.1300.101.16.4.2.1.4." + slotIndex + ".2."
							+ dsgIndex,
					".1.3.6.1.4.1.3646.1300.101.16.4.2.1.5." + slotIndex + ".2."
							+ dsgIndex,
					".1.3.6.1.4.1.3646.1300.101.16.4.2.1.6." + slotIndex + ".2."
							+ dsgIndex, };
			
			// admin state: 1 = enable, 2 = disable
			SnmpVar[] value = new SnmpVar[]{
					new SnmpString(usgTf_Name.getText()),
					new SnmpInt(getUsgFilters()),
					new SnmpInt(usgRb_Enable.isSelected() ? 1 : 2),
					new SnmpString(dsgTf_Name.getText()),
					new SnmpInt(getDsgFilters()),
					new SnmpInt(dsgRb_Enable.isSelected() ? 1 : 2),
			};
			
			try
			{
				// The buttons are re-enabled in setResult. If setValues throws, the buttons and
				// cursor are restored here and the error is shown.
				miniDslamUtil.setValues(oid, value, SNMPUtil.SET_MULTIPLE_VALUE,
						"Config Packet Filter Group");
			} catch (Exception e)
			{
				setBtnState(true);
				setNormalCursor();
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
						e.toString(), JOptionPane.ERROR_MESSAGE);
			}
		}
	}

}
