/*
 * Builds a Swing panel for provisioning VC-to-VLAN settings in bulk over a range of slots. It
 * loads the selectable profile names from the device over SNMP, then passes the user's choices to
 * a VCToVLANFastProvisionList shown in a modal dialog. The expected call order is a constructor
 * (which runs jbInit and creates the SNMPUtil), then setProperties, then customInit, which picks
 * the initial slots, creates the profile dialogs and starts run() on a worker thread; destroy
 * tears this down. run() refills the profile combo boxes for the selected board type and runs
 * again on each board-type change, with profileQueryLock keeping those refills from overlapping.
 * Each Details button queries one profile's attributes by OID and shows them read-only in its own
 * modal dialog, while jButton3_actionPerformed gathers every setting into a Properties object for
 * the list screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SHDSLLineProfile;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SHDSLPMThresholdProfile;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.XDSLLineProfile;

public class VCToVLANFastProvision2_Screen extends JPanel implements
							CustomInterface, Runnable
{
	/**
	 * Set only by setProperties. customInit reads "cardIndex" from it, and
	 * jButton3_actionPerformed passes it to the list screen's constructor, so setProperties must
	 * run before either of them.
	 */
	Properties props = null;
	/**
	 * Filled from props in setProperties and handed to miniDslamUtil, which uses it for every
	 * later query.
	 */
	ParameterObject po = new ParameterObject();
	/**
	 * Created in jbInit, so it exists before setProperties runs; every profile query in this class
	 * goes through it, and destroy releases its resources.
	 */
	SNMPUtil miniDslamUtil = null;

	/**
	 * Stays null when the no-argument constructor is used, and is passed on as is to SNMPUtil and
	 * to the list screen.
	 */
	Applet applet = null;
	/**
	 * Scratch array filled by lineStandardDataAccess: index 0 holds bit 128 of the mask and index
	 * 7 holds bit 1. That method only ever sets entries to true, so the caller clears all eight
	 * after use before the next decode.
	 */
	private boolean[] lineStandardFlags = { false, false, false, false, false,
						false, false, false, };
	/**
	 * Created on the first List click and reused afterwards; its content pane is swapped for each
	 * new list screen.
	 */
	JDialog listDialog = null;
	/**
	 * Each profileDlgN shows profilePanelN, except profileDlg3, which shows the next-hop panel
	 * jPanel9. All of them stay null until initDialogs runs from customInit.
	 */
	JDialog profileDlg0 = null;
	JDialog profileDlg1 = null;
	JDialog profileDlg4 = null;
	JDialog profileDlg5 = null;
	JDialog profileDlg2 = null;
	JDialog profileDlg3 = null;
	JDialog profileDlg6 = null;
	/**
	 * These panels are used as read-only viewers: jbInit hides each OK button and renames each
	 * Cancel button to Close.
	 */
	XDSLLineProfile profilePanel4 = new XDSLLineProfile();
	XDSLPMThresholdProfile profilePanel5 = new XDSLPMThresholdProfile();
	XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
	XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();
	SHDSLLineProfile profilePanel0 = new SHDSLLineProfile();
	SHDSLPMThresholdProfile profilePanel1 = new SHDSLPMThresholdProfile();
	JPanel jPanel1 = new JPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel3 = new JLabel();
	/**
	 * Start slot (jComboBox1) and end slot (jComboBox2) each hold the same four Card items; the
	 * jComboBox1 and jComboBox2 handlers keep start at or below end.
	 */
	JComboBox jComboBox1 = new JComboBox();
	JComboBox jComboBox2 = new JComboBox();
	JLabel jLabel4 = new JLabel();
	/**
	 * Board type. Its item order (0 ADSL AnnexA, 1 SHDSLx48, 2 ADSL AnnexB) is the index that run,
	 * the Details handlers and the "Type" property all branch on.
	 */
	JComboBox jComboBox3 = new JComboBox();
	JLabel jLabel5 = new JLabel();
	/**
	 * RFC2684 mode; index 0 is "bridged" and index 1 is "routed". The routed case shows the
	 * next-hop panel and makes a next-hop name required.
	 */
	JComboBox jComboBox4 = new JComboBox();
	JPanel jPanel2 = new JPanel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	Border border1;
	TitledBorder titledBorder1;
	Border border2;
	TitledBorder titledBorder2;
	Border border3;
	TitledBorder titledBorder3;
	Border border4;
	TitledBorder titledBorder4;
	JPanel jPanel7 = new JPanel();
	Border border5;
	TitledBorder titledBorder5;
	JLabel jLabel6 = new JLabel();
	JRadioButton jRadioButton1 = new JRadioButton();
	JRadioButton jRadioButton2 = new JRadioButton();
	JLabel jLabel7 = new JLabel();
	/**
	 * Line profile names, with "none" kept at index 0 through every refill; jComboBox6 does the
	 * same for PM threshold profiles.
	 */
	JComboBox jComboBox5 = new JComboBox();
	JButton jButton1 = new JButton();
	JLabel jLabel8 = new JLabel();
	JComboBox jComboBox6 = new JComboBox();
	JButton jButton2 = new JButton();
	JLabel jLabel9 = new JLabel();
	JLabel jLabel10 = new JLabel();
	JLabel jLabel11 = new JLabel();
	/**
	 * The VPI, VCI and VLAN start spinners each pair with an increment spinner. Listeners in
	 * jbInit stop the VPI and VCI increments from both being zero.
	 */
	NumberJSpinner jSpinner1 = new NumberJSpinner(0, 0, 255, 1, "VPI");
	NumberJSpinner jSpinner2 = new NumberJSpinner(0, 0, 128, 1, "VPIIncrement");
	NumberJSpinner jSpinner3 = new NumberJSpinner(32, 32, 65535, 1, "VCI");
	NumberJSpinner jSpinner4 = new NumberJSpinner(1, 0, 32752, 1, "VCIIncrement");
	NumberJSpinner jSpinner5 = new NumberJSpinner(1, 1, 4094, 1, "VLAN ID");
	NumberJSpinner jSpinner6 = new NumberJSpinner(1, 0, 2047, 1, "VLANIDIncrement");
	NumberJSpinner jSpinner7 = new NumberJSpinner(1, 1, 8, 1, "");
	NumberJSpinner jSpinner9 = new NumberJSpinner(0, 0, 7, 1, "");
	/**
	 * Holds 1 through 16, then 32, 40, 48, 56 and 64, 21 items in all; the chosen text becomes the
	 * "MacCount" property.
	 */
	JComboBox macCountCB = new JComboBox();
	/**
	 * Continuous VLAN ID flag, stored as a Boolean under "VLANCountinuous"; it is hidden in routed
	 * mode.
	 */
	JCheckBox jCheckBox1 = new JCheckBox();
	JLabel jLabel18 = new JLabel();
	JLabel jLabel19 = new JLabel();
	JLabel jLabel12 = new JLabel();
	JLabel jLabel13 = new JLabel();
	JLabel jLabel14 = new JLabel();
	JLabel jLabel15 = new JLabel();
	JPanel jPanel8 = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	JButton jButton3 = new JButton();
	ButtonGroup buttonGroup1 = new ButtonGroup();
	JLabel jLabel2 = new JLabel();
	/**
	 * IP traffic profile names. Unlike the other profile combos it has no "none" entry, so run
	 * empties it fully and List rejects a missing selection.
	 */
	JComboBox jComboBox7 = new JComboBox();
	JButton jButton4 = new JButton();
	JLabel jLabel16 = new JLabel();
	/**
	 * Next-hop names; run only appends to this combo, and its selection becomes the "Next-hop"
	 * property in routed mode.
	 */
	JComboBox jComboBox8 = new JComboBox();
	JButton jButton5 = new JButton();
	ButtonGroup buttonGroup2 = new ButtonGroup();
	/**
	 * Next-hop detail panel, built once with the four read-only fields and a Close button, and
	 * hosted by profileDlg3.
	 */
	JPanel jPanel9 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel10 = new JPanel();
	JPanel jPanel11 = new JPanel();
	JButton jButton6 = new JButton();
	Border border6;
	Border border7;
	TitledBorder titledBorder6;
	GridBagLayout gridBagLayout9 = new GridBagLayout();
	JLabel jLabel17 = new JLabel();
	JLabel jLabel20 = new JLabel();
	JLabel jLabel21 = new JLabel();
	JLabel jLabel22 = new JLabel();
	/**
	 * Filled by jButton5_actionPerformed, in this order: name, next-hop address, VLAN ID, MAC
	 * address.
	 */
	JTextField jTextField1 = new JTextField();
	JTextField jTextField2 = new JTextField();
	JTextField jTextField3 = new JTextField();
	JTextField jTextField4 = new JTextField();

	/**
	 * Set to four rows of two columns in jbInit; it holds the eight setting panels added to
	 * jPanel2.
	 */
	GridLayout gridLayout1 = new GridLayout();
	JPanel jPanel12 = new JPanel();
	Border border8 = BorderFactory.createEtchedBorder(Color.white, new Color(
								148, 145, 140));
	Border border9 = new TitledBorder(border8, "Service Type");
	JLabel jLabel23 = new JLabel();
	JLabel jLabel24 = new JLabel();
	/**
	 * Service type; the index selects which limit spinners are enabled and, plus one, becomes the
	 * "ServiceType" property.
	 */
	JComboBox jComboBox9 = new JComboBox();
	/**
	 * DHCP IP limit, enabled only for service types 0 to 2 and reset to 1 otherwise.
	 */
	NumberJSpinner jSpinner8 = new NumberJSpinner(1, 1, 64, 1, "IP Count");
	JLabel jLabel25 = new JLabel();
	CustomIPAddressField ipAddressField2 = new CustomIPAddressField();
	JLabel jLabel26 = new JLabel();
	/**
	 * Traffic policing profile names with "none" at index 0; shown only for ADSL boards.
	 */
	JComboBox jComboBox10 = new JComboBox();
	JButton jButton7 = new JButton();
	JLabel jLabel27 = new JLabel();
	/**
	 * Radio buttons for the wireless function. jbInit hides them and their label, and no handler
	 * in this class reads them.
	 */
	JRadioButton jRadioButton3 = new JRadioButton();
	JRadioButton jRadioButton4 = new JRadioButton();
	ButtonGroup buttonGroup3 = new ButtonGroup();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	JPanel jPanel13 = new JPanel();
	Border border10 = BorderFactory.createEtchedBorder(Color.white, new Color(
								148, 145, 140));
	Border border11 = new TitledBorder(border10, "Next-hop");
	GridBagLayout gridBagLayout10 = new GridBagLayout();
	JLabel jLabel28 = new JLabel();
	/**
	 * Non-aged choice: Enable (jRadioButton5) becomes "2" and Disable becomes "1" in the
	 * "Non-aged" property.
	 */
	JRadioButton jRadioButton5 = new JRadioButton();
	JRadioButton jRadioButton6 = new JRadioButton();
	ButtonGroup buttonGroup4 = new ButtonGroup();
	GridBagLayout gridBagLayout7 = new GridBagLayout();
	GridBagLayout gridBagLayout6 = new GridBagLayout();
	JPanel jPanel14 = new JPanel();
	Border border12 = BorderFactory.createEtchedBorder(Color.white, new Color(
								148, 145, 140));
	Border border13 = new TitledBorder(border12, "Packet Filter Groups");
	JLabel jLabel29 = new JLabel();
	JLabel jLabel30 = new JLabel();
	/**
	 * Upstream groups 1 to 3 add bits 0x01, 0x02 and 0x04 in getUpstreamPacketFilterGroup.
	 */
	JCheckBox usg1CheckBox = new JCheckBox();
	JCheckBox usg2CheckBox = new JCheckBox();
	JCheckBox usg3CheckBox = new JCheckBox();

	/**
	 * Downstream groups 1 to 4 add bits 0x01 through 0x08 in getDownstreamPacketFilterGroup.
	 */
	JCheckBox dsg1CheckBox = new JCheckBox();
	JCheckBox dsg2CheckBox = new JCheckBox();
	JCheckBox dsg3CheckBox = new JCheckBox();
	JCheckBox dsg4CheckBox = new JCheckBox();
	GridBagLayout gridBagLayout11 = new GridBagLayout();
	/**
	 * IP address increment per port (numberJSpinner1) and static IP limit (numberJSpinner2); both
	 * are enabled only for the two static-IP service types.
	 */
	NumberJSpinner numberJSpinner1 = new NumberJSpinner(256, 1, 256, 1,
								"IPIncrement");
	NumberJSpinner numberJSpinner2 = new NumberJSpinner(1, 1, 64, 1,
							"StaticIPLimit");
	JLabel jLabel31 = new JLabel();
	JLabel jLabel32 = new JLabel();

	/**
	 * The most recent worker started by customInit. Threads started by board-type changes are not
	 * stored, so destroy interrupts only this one.
	 */
	Thread profileNameQueryThread;
	/**
	 * Guards the whole body of run, so a board change made while a query runs waits its turn
	 * instead of clearing combos mid-fill.
	 */
	private final Object profileQueryLock = new Object();
	/**
	 * The current list screen. It is torn down with destory() before a new one is built and again
	 * in destroy.
	 */
	VCToVLANFastProvisionList screen;

	JLabel jLabel33 = new JLabel();
	/**
	 * Row state choice, written as "RowState" Enable or Disable; it is separate from the port
	 * admin state in jRadioButton1 and jRadioButton2.
	 */
	JRadioButton jRadioButton7 = new JRadioButton();
	JRadioButton jRadioButton8 = new JRadioButton();
	ButtonGroup buttonGroup5 = new ButtonGroup();
	GridBagLayout gridBagLayout5 = new GridBagLayout();
	JLabel jLabel34 = new JLabel();
	/**
	 * Client limit, enabled only for the Transparent service type (index 5).
	 */
	NumberJSpinner jSpinner10 = new NumberJSpinner(1, 1, 64, 1, "Client Limit");
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	GridBagLayout gridBagLayout8 = new GridBagLayout();

	/**
	 * Used by main; the applet stays null. An exception from jbInit is only printed, which leaves
	 * a partly built panel.
	 */
	public VCToVLANFastProvision2_Screen()
	{
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Keeps the applet before jbInit runs, because jbInit passes it to the SNMPUtil it creates.
	 */
	public VCToVLANFastProvision2_Screen(Applet a)
	{
		this.applet = a;
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Stand-alone test harness. It shows the panel in an 800 by 600 frame but never calls
	 * setProperties or customInit, so no profile query starts from here.
	 */
	public static void main(String[] args)
	{
		VCToVLANFastProvision2_Screen vcvlan = new VCToVLANFastProvision2_Screen();
		JFrame f = new JFrame();
		f.setIconImage(UIUtil.getFrameIcon());
		f.setTitle("VC to VLAN Fast Provision Test");
		f.setSize(800, 600);
		f.getContentPane().add(vcvlan);
		// If close the main window, then close the main frame.
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		UIUtil.centerWindow(f);
		// Runs after the panel and frame are built so the test setup can act on a fully
		// constructed panel.
		SNMPUtil.initForTest(vcvlan);
		f.setVisible(true);
		f.show();
	}

	// Component initialization
	void jbInit() throws Exception
	{
		// The wireless row is hidden before layout, so it takes no visible space in the Port
		// Setting box.
		jLabel27.setVisible(false);
		jRadioButton3.setVisible(false);
		jRadioButton4.setVisible(false);
		// Every titled box uses the same etched white and grey border; border3 is created but
		// titledBorder3 builds its own border inline.
		border1 = BorderFactory.createEtchedBorder(Color.white, new Color(
								148, 145, 140));
		titledBorder1 = new TitledBorder(border1, "Port Setting");
		border2 = BorderFactory.createEtchedBorder(Color.white, new Color(
								148, 145, 140));
		titledBorder2 = new TitledBorder(border2, "Channel Setting");
		border3 = BorderFactory.createEtchedBorder(Color.white, new Color(
								148, 145, 140));
		titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(
					Color.white, new Color(148, 145, 140)),
					"IP Traffic Profile");
		border4 = BorderFactory.createEtchedBorder(Color.white, new Color(
								148, 145, 140));
		titledBorder4 = new TitledBorder(border4, "802.1P");
		border5 = BorderFactory.createEtchedBorder(Color.white, new Color(
								148, 145, 140));
		titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(
					Color.white, new Color(148, 145, 140)),
					"MAC Control");
		border6 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
								148, 145, 140));
		border7 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
								148, 145, 140));
		titledBorder6 = new TitledBorder(border7, "Next-hop Information");
		// The outer panel stacks three rows: slot and type selectors, the grid of setting boxes,
		// and the List button bar.
		setLayout(gridBagLayout1);
		jLabel1.setText("Slot:  ");
		jLabel3.setText("To");
		jLabel4.setText("Type: ");
		jLabel5.setText("RFC2684 Mode: ");
		jComboBox1.setMaximumSize(new Dimension(70, 22));
		jComboBox1.setMinimumSize(new Dimension(70, 22));
		jComboBox1.setPreferredSize(new Dimension(100, 22));
		jComboBox2.setMaximumSize(new Dimension(70, 22));
		jComboBox2.setMinimumSize(new Dimension(70, 22));
		jComboBox2.setPreferredSize(new Dimension(100, 22));
		jComboBox2.setPopupVisible(false);
		jPanel1.setLayout(gridBagLayout2);
		jComboBox3.setMaximumSize(new Dimension(120, 22));
		jComboBox3.setMinimumSize(new Dimension(120, 22));
		jComboBox3.setPreferredSize(new Dimension(150, 22));
		jComboBox4.setMaximumSize(new Dimension(100, 22));
		jComboBox4.setMinimumSize(new Dimension(100, 22));
		jComboBox4.setPreferredSize(new Dimension(150, 22));
		// This listener switches between the bridged and routed layouts whenever the RFC2684 mode
		// changes.
		jComboBox4
					.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox4_actionAdapter(
								this));
		jPanel2.setLayout(gridLayout1);
		jPanel3.setBorder(titledBorder1);
		jPanel3.setMinimumSize(new Dimension(250, 128));
		jPanel3.setPreferredSize(new Dimension(250, 128));
		jPanel3.setLayout(gridBagLayout4);
		jPanel4.setBorder(titledBorder2);
		jPanel4.setMinimumSize(new Dimension(250, 185));
		jPanel4.setPreferredSize(new Dimension(250, 185));
		jPanel4.setLayout(gridBagLayout5);
		jPanel5.setBorder(titledBorder3);
		jPanel5.setMinimumSize(new Dimension(250, 147));
		jPanel5.setPreferredSize(new Dimension(250, 147));
		jPanel5.setLayout(gridBagLayout6);
		jPanel6.setBorder(titledBorder4);
		jPanel6.setMinimumSize(new Dimension(250, 147));
		jPanel6.setPreferredSize(new Dimension(250, 147));
		jPanel6.setToolTipText("");
		jPanel6.setLayout(gridBagLayout8);
		jPanel7.setBorder(titledBorder5);
		jPanel7.setMinimumSize(new Dimension(250, 147));
		jPanel7.setPreferredSize(new Dimension(250, 147));
		jPanel7.setLayout(gridBagLayout7);
		jLabel6.setToolTipText("");
		jLabel6.setText("Admin State: ");
		jRadioButton1.setText("Enable");
		jRadioButton2.setText("Disable");
		jLabel7.setText("Line Profile: ");
		jComboBox5.setMaximumSize(new Dimension(50, 22));
		jComboBox5.setMinimumSize(new Dimension(50, 22));
		jComboBox5.setPreferredSize(new Dimension(50, 22));
		jComboBox5
					.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox5_actionAdapter(
								this));
		jButton1.setMaximumSize(new Dimension(75, 22));
		jButton1.setMinimumSize(new Dimension(75, 22));
		jButton1.setPreferredSize(new Dimension(75, 22));
		jButton1.setText("Details");
		jButton1
					.addKeyListener(new VCToVLANFastProvision2_Screen_jButton1_keyAdapter(
								this));
		jButton1
					.addActionListener(new VCToVLANFastProvision2_Screen_jButton1_actionAdapter(
								this));
		jLabel8.setText("PM Threshold:  ");
		jButton2.setMaximumSize(new Dimension(75, 22));
		jButton2.setMinimumSize(new Dimension(75, 22));
		jButton2.setPreferredSize(new Dimension(75, 22));
		jButton2.setMnemonic('0');
		jButton2.setText("Details");
		jButton2
					.addKeyListener(new VCToVLANFastProvision2_Screen_jButton2_keyAdapter(
								this));
		jButton2
					.addActionListener(new VCToVLANFastProvision2_Screen_jButton2_actionAdapter(
								this));
		jComboBox6.setMaximumSize(new Dimension(50, 22));
		jComboBox6.setMinimumSize(new Dimension(50, 22));
		jComboBox6.setPreferredSize(new Dimension(50, 22));
		jComboBox6
					.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox6_actionAdapter(
								this));
		jLabel9.setText("Start");
		jLabel10.setText("Increment");
		jLabel11.setText("VPI: ");
		jLabel12.setRequestFocusEnabled(true);
		jLabel12.setText("VCI: ");
		jLabel13.setText("VLAN ID: ");
		jLabel14.setText("PVC / Port: ");
		jLabel15.setText("Continuous VLAN ID: ");
		jSpinner1.setMaximumSize(new Dimension(100, 22));
		jSpinner1.setMinimumSize(new Dimension(100, 22));
		jSpinner1.setPreferredSize(new Dimension(60, 22));
		jSpinner2.setMaximumSize(new Dimension(100, 22));
		jSpinner2.setMinimumSize(new Dimension(100, 22));
		jSpinner2.setPreferredSize(new Dimension(60, 22));
		jSpinner4.setMaximumSize(new Dimension(100, 22));
		jSpinner4.setMinimumSize(new Dimension(100, 22));
		jSpinner4.setPreferredSize(new Dimension(60, 22));
		jSpinner3.setMaximumSize(new Dimension(100, 22));
		jSpinner3.setMinimumSize(new Dimension(100, 22));
		jSpinner3.setPreferredSize(new Dimension(60, 22));
		jSpinner5.setMaximumSize(new Dimension(100, 22));
		jSpinner5.setMinimumSize(new Dimension(100, 22));
		jSpinner5.setPreferredSize(new Dimension(60, 22));
		jSpinner6.setMaximumSize(new Dimension(100, 22));
		jSpinner6.setMinimumSize(new Dimension(100, 22));
		jSpinner6.setPreferredSize(new Dimension(60, 22));
		jSpinner7.setMaximumSize(new Dimension(100, 22));
		jSpinner7.setMinimumSize(new Dimension(100, 22));
		jSpinner7.setPreferredSize(new Dimension(60, 22));
		jCheckBox1.setText("");
		jLabel18.setText("User Priority: ");
		jLabel19.setText("MAC Count: ");
		jSpinner9.setMaximumSize(new Dimension(100, 22));
		jSpinner9.setMinimumSize(new Dimension(100, 22));
		jSpinner9.setPreferredSize(new Dimension(100, 22));
		macCountCB.setMaximumSize(new Dimension(100, 22));
		macCountCB.setMinimumSize(new Dimension(100, 22));
		macCountCB.setPreferredSize(new Dimension(100, 22));

		// Fills MAC counts 1 through 16 one by one, then adds the larger steps below.
		for (int i = 1; i <= 16; i++)
			macCountCB.addItem(new StringBuffer().append("").append(i)
						.toString());

		macCountCB.addItem("32");
		macCountCB.addItem("40");
		macCountCB.addItem("48");
		macCountCB.addItem("56");
		macCountCB.addItem("64");

		jPanel8.setLayout(flowLayout1);
		jButton3.setMaximumSize(new Dimension(80, 25));
		jButton3.setMinimumSize(new Dimension(80, 25));
		jButton3.setPreferredSize(new Dimension(80, 25));
		jButton3.setText("List");
		jButton3
					.addKeyListener(new VCToVLANFastProvision2_Screen_jButton3_keyAdapter(
								this));
		jButton3
					.addActionListener(new VCToVLANFastProvision2_Screen_jButton3_actionAdapter(
								this));
		jPanel8.setBorder(BorderFactory.createEtchedBorder());
		jLabel2.setText("IP Traffic Profile:  ");
		jComboBox7.setMinimumSize(new Dimension(100, 22));
		jComboBox7.setPreferredSize(new Dimension(100, 22));
		jComboBox7
					.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox7_actionAdapter(
								this));
		jButton4.setMaximumSize(new Dimension(75, 22));
		jButton4.setMinimumSize(new Dimension(75, 22));
		jButton4.setPreferredSize(new Dimension(75, 22));
		jButton4.setText("Details");
		jButton4
					.addKeyListener(new VCToVLANFastProvision2_Screen_jButton4_keyAdapter(
								this));
		jButton4
					.addActionListener(new VCToVLANFastProvision2_Screen_jButton4_actionAdapter(
								this));
		jLabel16.setText("Next-hop Name: ");
		jButton5.setMaximumSize(new Dimension(75, 22));
		jButton5.setMinimumSize(new Dimension(75, 22));
		jButton5.setPreferredSize(new Dimension(75, 22));
		jButton5.setText("Details");
		jButton5
					.addKeyListener(new VCToVLANFastProvision2_Screen_jButton5_keyAdapter(
								this));
		jButton5
					.addActionListener(new VCToVLANFastProvision2_Screen_jButton5_actionAdapter(
								this));
		jComboBox8.setMinimumSize(new Dimension(100, 22));
		jComboBox8.setPreferredSize(new Dimension(100, 22));
		jComboBox8
					.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox8_actionAdapter(
								this));
		jPanel9.setLayout(borderLayout1);
		jButton6.setText("Close");
		jButton6
					.addKeyListener(new VCToVLANFastProvision2_Screen_jButton6_keyAdapter(
								this));
		jButton6
					.addActionListener(new VCToVLANFastProvision2_Screen_jButton6_actionAdapter(
								this));
		jPanel11.setBorder(border6);
		jPanel10.setBorder(titledBorder6);
		jPanel10.setLayout(gridBagLayout9);
		jLabel17.setText("MAC Address: ");
		jLabel20.setText("VLAN ID: ");
		jLabel21.setText("Next-hop Address: : ");
		jLabel22.setText("Name: ");
		jTextField1.setEditable(false);
		jTextField1.setText("");
		jTextField2.setEditable(false);
		jTextField2.setText("");
		jTextField3.setEditable(false);
		jTextField3.setText("");
		jTextField4.setEditable(false);
		jTextField4.setText("");
		// Two columns by four rows matches the eight boxes added to jPanel2 further down.
		gridLayout1.setColumns(2);
		gridLayout1.setRows(4);

		jPanel12.setBorder(border9);
		jPanel12.setMinimumSize(new Dimension(250, 167));
		jPanel12.setPreferredSize(new Dimension(250, 167));
		jPanel12.setLayout(gridBagLayout3);
		jLabel23.setText("Service Type: ");
		jLabel24.setText("DHCP IP Limit:");
		// This order fixes the service type indexes used in customInit, jComboBox9_actionPerformed
		// and jButton3_actionPerformed; reordering it would change the "ServiceType" value sent
		// on.
		jComboBox9.addItem("PPPoE");
		jComboBox9.addItem("DHCP");
		jComboBox9.addItem("PPPoE + DHCP");
		jComboBox9.addItem("Static IP");
		jComboBox9.addItem("PPPoE + Static IP");
		jComboBox9.addItem("Transparent");
		jComboBox9.setMinimumSize(new Dimension(80, 22));
		jComboBox9.setPreferredSize(new Dimension(100, 22));
		jComboBox9
					.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox9_actionAdapter(
								this));
		jSpinner8.setMinimumSize(new Dimension(100, 22));
		jSpinner8.setPreferredSize(new Dimension(80, 22));
		jLabel25.setRequestFocusEnabled(true);
		jLabel25.setText("Static IP's Base Address: ");
		ipAddressField2.setMinimumSize(new Dimension(100, 22));
		ipAddressField2.setPreferredSize(new Dimension(80, 22));
		ipAddressField2
					.addActionListener(new VCToVLANFastProvision2_Screen_ipAddressField2_actionAdapter(
								this));
		jLabel26.setText("Traffic Policing: ");
		// Starts disabled; jComboBox10_actionPerformed enables it once a policing profile other
		// than "none" is selected.
		jButton7.setEnabled(false);
		jButton7.setMaximumSize(new Dimension(75, 22));
		jButton7.setMinimumSize(new Dimension(75, 22));
		jButton7.setPreferredSize(new Dimension(75, 22));
		jButton7.setText("Details");
		jButton7
					.addKeyListener(new VCToVLANFastProvision2_Screen_jButton7_keyAdapter(
								this));
		jButton7
					.addActionListener(new VCToVLANFastProvision2_Screen_jButton7_actionAdapter(
								this));
		jComboBox10
					.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox10_actionAdapter(
								this));
		jLabel27.setText("Wireless Function: ");
		jRadioButton3.setText("On");
		jRadioButton4.setText("Off");
		jPanel13.setBorder(border11);
		jPanel13.setMinimumSize(new Dimension(250, 147));
		jPanel13.setPreferredSize(new Dimension(250, 147));
		jPanel13.setLayout(gridBagLayout10);
		jLabel28.setText("Non-aged:");
		jRadioButton5.setText("Enable");
		jRadioButton6.setText("Disable");
		jPanel14.setBorder(border13);
		jPanel14.setMinimumSize(new Dimension(250, 149));
		jPanel14.setPreferredSize(new Dimension(250, 149));
		jPanel14.setLayout(gridBagLayout11);
		jLabel29.setText("Upstream:");
		jLabel30.setText("Downstream:");
		usg1CheckBox.setText("Group1");
		usg2CheckBox.setText("Group2");
		usg3CheckBox.setText("Group3");

		dsg1CheckBox.setText("Group1");
		dsg2CheckBox.setText("Group2");
		dsg3CheckBox.setText("Group3");
		dsg4CheckBox.setText("Group4");

		jLabel31.setText("Static IP's Limit:");
		jLabel32.setText("IP Address Increment / Port:");
		jComboBox9
					.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox9_actionAdapter(
								this));
		jLabel33.setToolTipText("");
		jLabel33.setText("Admin State: ");
		jRadioButton7.setText("Enable");
		jRadioButton8.setText("Disable");
		jLabel34.setText("Client Limit:");
		jSpinner10.setPreferredSize(new Dimension(80, 20));
		numberJSpinner2.setPreferredSize(new Dimension(80, 20));
		numberJSpinner1.setPreferredSize(new Dimension(80, 20));
		jComboBox10.setMaximumSize(new Dimension(50, 22));
		jComboBox10.setMinimumSize(new Dimension(50, 22));
		jComboBox10.setPreferredSize(new Dimension(50, 22));
		// Row 1 spans two columns and stretches horizontally; the setting grid in row 2 takes all
		// spare height.
		this.add(jPanel1, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0,
					10, 0), 0, 0));
		jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(5, 10, 5, 0), 0,
					0));
		jPanel1.add(jComboBox1, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0,
					0));
		jPanel1.add(jLabel3, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0,
					0));
		jPanel1.add(jComboBox2, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0,
					0));
		jPanel1.add(jLabel4, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(5, 15, 5, 0), 0,
					0));
		jPanel1.add(jLabel5, new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(5, 15, 5, 0), 0,
					0));
		this.add(jPanel2, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.BOTH,
					new Insets(0, 0, 0, 0), 0, 0));
		this.add(jPanel8, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
					0), 0, 0));
		jPanel8.add(jButton3, null);
		// The Details buttons start disabled until their combo handlers see a real selection.
		jButton1.setEnabled(false);
		jButton2.setEnabled(false);
		jButton4.setEnabled(false);
		jButton5.setEnabled(false);
		// The profile panels are reused as viewers only: OK is hidden and Cancel becomes Close.
		profilePanel0.cancelBtn.setText("Close");
		profilePanel0.okBtn.setVisible(false);
		profilePanel1.cancelBtn.setText("Close");
		profilePanel1.okBtn.setVisible(false);
		profilePanel4.cancelBtn.setText("Close");
		profilePanel4.okBtn.setVisible(false);
		profilePanel5.cancelBtn.setText("Close");
		profilePanel5.okBtn.setVisible(false);
		profilePanel6.cancelBtn.setText("Close");
		profilePanel6.okBtn.setVisible(false);
		profilePanel2.cancelBtn.setText("Close");
		profilePanel2.okBtn.setVisible(false);
		// Each handler hides its matching dialog. The dialogs are created only in initDialogs, so
		// these handlers depend on customInit having run first.
		profilePanel4.cancelBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				profileDlg4.setVisible(false);
			}
		});
		profilePanel4.okBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				profileDlg4.setVisible(false);
			}
		});
		profilePanel0.cancelBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				profileDlg0.setVisible(false);
			}
		});
		profilePanel0.okBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				profileDlg0.setVisible(false);
			}
		});
		profilePanel1.cancelBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				profileDlg1.setVisible(false);
			}
		});
		profilePanel1.okBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				profileDlg1.setVisible(false);
			}
		});
		profilePanel5.cancelBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				profileDlg5.setVisible(false);
			}
		});
		profilePanel5.okBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				profileDlg5.setVisible(false);
			}
		});
		profilePanel6.cancelBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				profileDlg6.setVisible(false);
			}
		});
		profilePanel6.okBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				profileDlg6.setVisible(false);
			}
		});
		profilePanel2.cancelBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				profileDlg2.setVisible(false);
			}
		});
		profilePanel2.okBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				profileDlg2.setVisible(false);
			}
		});
		// Stops both VPI and VCI increments from being zero. For example, if the VCI increment is
		// 0 and the VPI increment is moved to 0, the VCI increment is set to 1.
		jSpinner2.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent e)
			{
				if (((Integer) jSpinner2.getValue()).intValue() == 0
							&& ((Integer) jSpinner4
										.getValue()).intValue() == 0)
					jSpinner4.setValue(new Integer(1));
			}
		});
		// The mirror rule: when the VCI increment drops to 0 while the VPI increment is already 0,
		// the VPI increment becomes 1.
		jSpinner4.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent e)
			{
				if (((Integer) jSpinner4.getValue()).intValue() == 0
							&& ((Integer) jSpinner2
										.getValue()).intValue() == 0)
					jSpinner2.setValue(new Integer(1));
			}
		});
		// Both slot combos get Card(1) through Card(4), so the same index means the same slot in
		// each.
		for (int i = 1; i <= 4; i++) {
			jComboBox1.addItem(new Card(i));
			jComboBox2.addItem(new Card(i));
		}
		// This order defines the board-type indexes noted at the top of run.
		jComboBox3.addItem("ADSL AnnexA Board");
		jComboBox3.addItem("SHDSLx48 Board");
		jComboBox3.addItem("ADSL AnnexB Board");
		jComboBox4.addItem("bridged");
		jComboBox4.addItem("routed");
		// The "none" entries sit at index 0; run's clearing loops stop at index 1 so they survive
		// every refill.
		jComboBox5.addItem("none");
		jComboBox6.addItem("none");
		jComboBox10.addItem("none");
		// Grouping makes Enable and Disable mutually exclusive; customInit later selects Enable.
		buttonGroup1.add(jRadioButton2);
		buttonGroup1.add(jRadioButton1);
		// Builds the next-hop detail panel: labels in column 0 and read-only fields in column 1,
		// with the Close button below.
		jPanel9.add(jPanel10, BorderLayout.CENTER);
		jPanel10.add(jLabel21, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0,
					0));
		jPanel10.add(jLabel22, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0,
					0));
		jPanel10.add(jLabel20, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0,
					0));
		jPanel10.add(jLabel17, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0,
					0));
		jPanel10.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(20, 20,
					20, 20), 0, 0));
		jPanel10.add(jTextField2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(20, 20,
					20, 20), 0, 0));
		jPanel10.add(jTextField3, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(20, 20,
					20, 20), 0, 0));
		jPanel10.add(jTextField4, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(20, 20,
					20, 20), 0, 0));
		jPanel9.add(jPanel11, BorderLayout.SOUTH);
		jPanel11.add(jButton6, null);
		// The eight boxes fill the four-by-two grid in this order, left to right and top to
		// bottom.
		jPanel2.add(jPanel3, null);
		jPanel2.add(jPanel4, null);
		jPanel2.add(jPanel5, null);
		jPanel2.add(jPanel6, null);
		jPanel2.add(jPanel7, null);
		jPanel2.add(jPanel12, null);
		jPanel2.add(jPanel13, null);
		jPanel2.add(jPanel14, null);
		jSpinner8.setValue(new Integer("1"));
		jSpinner10.setValue(new Integer("1"));
		ipAddressField2.setText("0.0.0.0");
		buttonGroup3.add(jRadioButton3);
		jPanel3.add(jLabel27, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0,
					0));
		jPanel3.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(0, 10, 0, 33), 0,
					0));
		jPanel3.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(0, 13, 0, 0),
					11, 0));
		jPanel3.add(jRadioButton3, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(0, 13, 0, 35),
					0, 0));
		jPanel3.add(jRadioButton4, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(0, 0, 0, 72), 0,
					0));

		buttonGroup3.add(jRadioButton4);
		jPanel13.add(jLabel16, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(46, 11, 51, 0),
					0, 0));
		buttonGroup4.add(jRadioButton5);
		jPanel7.add(jRadioButton6, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.NONE, new Insets(16, 16, 23, 39),
					0, 0));
		jPanel7.add(jRadioButton5, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(16, 27, 23, 0),
					0, 0));
		jPanel7.add(macCountCB, new GridBagConstraints(1, 0, 2, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(31, 27, 0, 64),
					25, 0));
		buttonGroup4.add(jRadioButton6);
		jPanel14.add(usg2CheckBox, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.NONE, new Insets(5, 13, 0, 95), 0,
					0));
		jPanel14.add(usg3CheckBox, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.NONE, new Insets(0, 26, 0, 0), 0,
					0));
		jPanel14.add(dsg1CheckBox, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.NONE, new Insets(0, 26, 0, 0), 0,
					0));
		jPanel14.add(dsg2CheckBox, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.NONE, new Insets(0, 13, 0, 95), 0,
					0));
		jPanel14.add(dsg4CheckBox, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.NONE, new Insets(0, 13, 8, 95), 0,
					0));
		jPanel14.add(usg1CheckBox, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.NONE, new Insets(5, 26, 0, 0), 0,
					0));
		jPanel14.add(jLabel30, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(7, 20, 0, 0), 0,
					0));
		jPanel14.add(dsg3CheckBox, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.NONE, new Insets(0, 26, 8, 0), 0,
					0));
		jPanel14.add(jLabel29, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(5, 20, 0, 16), 0,
					0));

		// Created here so setProperties, called next, can give it its parameters; the applet may
		// be null.
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		// Applies the shared font to each viewer panel and to this panel before any dialog shows
		// them.
		UIUtil.setAllComponentFont(profilePanel0);
		UIUtil.setAllComponentFont(profilePanel1);
		UIUtil.setAllComponentFont(profilePanel4);
		UIUtil.setAllComponentFont(profilePanel5);
		UIUtil.setAllComponentFont(profilePanel6);
		UIUtil.setAllComponentFont(profilePanel2);
		UIUtil.setAllComponentFont(jPanel9);
		UIUtil.setAllComponentFont(this);

		// Row-state radios, grouped apart from the port admin-state radios.
		buttonGroup5.add(jRadioButton7);
		buttonGroup5.add(jRadioButton8);
		jPanel4.add(jCheckBox1, new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.NONE, new Insets(0, 14, 7, 40),
					0, 0));
		jPanel4.add(jLabel11, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(0, 17, 0, 94),
					0, 0));
		jPanel4.add(jLabel12, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(0, 17, 0, 93),
					0, 0));
		jPanel4.add(jLabel13, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(0, 17, 0, 67),
					0, 0));
		jPanel4.add(jLabel14, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(0, 17, 0, 57),
					0, 0));
		jPanel4.add(jLabel15, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(0, 17, 7, 0), 0,
					0));
		jPanel4.add(jLabel33, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(-4, 17, 0, 46),
					0, 0));
		jPanel4.add(jRadioButton7, new GridBagConstraints(1, 0, 2, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.NONE, new Insets(-4, 0, 0, 35),
					0, 0));
		jPanel4.add(jRadioButton8, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.NONE, new Insets(-4, 10, 0, 48),
					0, 0));
		jPanel4.add(jLabel9, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0,
					0));
		jPanel4.add(jLabel10, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(0, 10, 0, 62),
					0, 0));
		jPanel12.add(jLabel23, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(10, 20, 0, 77),
					0, 0));
		jPanel12.add(jLabel32, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(1, 20, 10, 0),
					0, 0));

		jPanel12.add(jLabel31, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE,
					new Insets(1, 20, 0, 46), 20, 0));

		jPanel12.add(jLabel25, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(1, 20, 0, 12),
					0, 0));
		jPanel12.add(jLabel34, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(1, 20, 0, 12),
					75, 0));
		jPanel12.add(jLabel24, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(1, 20, 0, 70),
					0, 0));
		// Line profile, PM profile and traffic policing combos sit in rows 2 to 4, each with a
		// Details button in column 2.
		jPanel3.add(jComboBox5, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, 13, 0, 12),
					-36, 0));
		jPanel3.add(jComboBox6, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, 13, 0, 12),
					-36, 0));
		jPanel3.add(jComboBox10, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, 13, 7, 12),
					35, -2));
		// Start spinners span columns 1 and 2 and increment spinners sit in column 3, under the
		// "Start" and "Increment" headers.
		jPanel4.add(jSpinner1, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0,
					0));
		jPanel4.add(jSpinner3, new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0,
					0));
		jPanel4.add(jSpinner5, new GridBagConstraints(1, 4, 2, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0,
					0));
		jPanel4.add(jSpinner7, new GridBagConstraints(1, 5, 2, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0,
					0));
		jPanel4.add(jSpinner6, new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.BOTH, new Insets(0, 10, 0, 17),
					0, 0));
		jPanel4.add(jSpinner4, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.BOTH, new Insets(0, 10, 0, 17),
					0, 0));
		jPanel4.add(jSpinner2, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.BOTH, new Insets(0, 10, 0, 17),
					0, 0));
		jPanel1.add(jComboBox3, new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 0), 0,
					0));
		jPanel1.add(jComboBox4, new GridBagConstraints(8, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 74),
					0, 0));
		// Service type column: type, DHCP limit, client limit, static base, static limit and IP
		// increment, in rows 0 to 5.
		jPanel12.add(jComboBox9, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(10, 20, 0, 17),
					40, -3));
		jPanel12.add(jSpinner8, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(1, 20, 0, 17),
					40, -3));
		jPanel12.add(jSpinner10, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(1, 20, 0, 17),
					115, -1));
		jPanel12.add(ipAddressField2, new GridBagConstraints(1, 3, 1, 1, 0.0,
					0.0, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(1, 20, 0, 17),
					41, -3));
		jPanel12.add(numberJSpinner2, new GridBagConstraints(1, 4, 1, 1, 0.0,
					0.0, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(1, 20, 0, 17),
					100, -1));
		jPanel12.add(numberJSpinner1, new GridBagConstraints(1, 5, 1, 1, 0.0,
					0.0, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(1, 20, 10, 17),
					89, -1));

		jPanel6.add(jLabel18, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(75, 20, 74, 0),
					14, 0));
		jPanel6.add(jSpinner9, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(75, 40, 74, 90),
					31, 0));
		jPanel5.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(48, 10, 49, 19),
					0, 0));
		jPanel7.add(jLabel19, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(31, 10, 0, 19),
					0, 0));
		jPanel7.add(jLabel28, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(20, 10, 23, 19),
					0, 0));
		jPanel3.add(jLabel7, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(0, 10, 0, 33), 0,
					0));
		jPanel3.add(jLabel8, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(0, 10, 0, 33), 0,
					0));
		jPanel3.add(jLabel26, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(0, 10, 7, 33), 0,
					0));
		jPanel3.add(jButton1, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.NONE, new Insets(0, 0, 0, 19),
					0, 0));
		jPanel3.add(jButton2, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.NONE, new Insets(0, 0, 0, 19),
					0, 0));
		jPanel3.add(jButton7, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.NONE, new Insets(0, 0, 7, 19),
					0, 0));
		jPanel3.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(0, 0, 0, 19),
					0, 0));
		jPanel5.add(jButton4, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.NONE, new Insets(48, 0, 49, 19),
					0, 0));
		jPanel5.add(jComboBox7, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.NONE, new Insets(48, 0, 49, 12),
					0, 0));
		jPanel13.add(jComboBox8, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.NONE, new Insets(46, 10, 51, 12),
					0, 0));
		jPanel13.add(jButton5, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.SOUTHWEST,
					GridBagConstraints.NONE, new Insets(46, 0, 51, 24),
					0, 0));

	}

	/**
	 * Every dialog is owned by the frame that holds this panel, so this needs the panel to be in a
	 * window already; customInit calls it.
	 */
	void initDialogs()
	{
		profileDlg4 = new JDialog(UIUtil.getFrame(this));
		profileDlg5 = new JDialog(UIUtil.getFrame(this));
		profileDlg6 = new JDialog(UIUtil.getFrame(this));
		profileDlg2 = new JDialog(UIUtil.getFrame(this));
		profileDlg3 = new JDialog(UIUtil.getFrame(this));
		profileDlg0 = new JDialog(UIUtil.getFrame(this));
		profileDlg1 = new JDialog(UIUtil.getFrame(this));
		initDialog(profileDlg4, profilePanel4);
		initDialog(profileDlg5, profilePanel5);
		initDialog(profileDlg6, profilePanel6);
		initDialog(profileDlg0, profilePanel0);
		initDialog(profileDlg1, profilePanel1);
		initDialog(profileDlg2, profilePanel2);
		initDialog(profileDlg3, jPanel9);
	}

	/**
	 * Makes the dialog modal, then overrides the packed size with a fixed 600 by 500.
	 */
	void initDialog(JDialog d, JPanel c)
	{
		d.getContentPane().add(c);
		d.setModal(true);
		d.pack();
		d.setSize(600, 500);
	}

	/**
	 * Needs listDialog to exist; it is called only right after listDialog is created in
	 * jButton3_actionPerformed.
	 */
	void initListDialog()
	{
		listDialog.setModal(true);
		listDialog.pack();
		listDialog.setSize(600, 650);
	}

	/**
	 * The busy cursor is set here and cleared by each query path before it returns or shows a
	 * dialog.
	 */
	public void setBusyCursor()
	{
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor()
	{
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Must run before customInit and any query, since it supplies props and the SNMP parameters.
	 */
	public void setProperties(Properties p)
	{
		this.props = p;
		po.setParameters(props);
		miniDslamUtil.setParameterObject(po);
	}

	/**
	 * Expects setProperties to have run; otherwise props is null and reading cardIndex fails.
	 */
	public void customInit(Applet a)
	{
		this.setBusyCursor();
		jRadioButton1.setSelected(true);
		jRadioButton7.setSelected(true);

		// Service type indexes: 0 PPPoE, 1 DHCP, 2 PPPoE + DHCP,
		// 3 Static IP, 4 PPPoE + Static IP, 5 Transparent
		jComboBox9.setSelectedIndex(5);
		// With index 5 just set, only the last branch applies: client limit enabled, everything
		// else disabled.
		if (jComboBox9.getSelectedIndex() == 0
					|| jComboBox9.getSelectedIndex() == 1
					|| jComboBox9.getSelectedIndex() == 2) {
			jSpinner8.setEnabled(true);
			jSpinner10.setEnabled(false);
			numberJSpinner1.setEnabled(false);
			numberJSpinner2.setEnabled(false);
		} else if (jComboBox9.getSelectedIndex() == 3
					|| jComboBox9.getSelectedIndex() == 4) {
			jSpinner8.setEnabled(false);
			jSpinner10.setEnabled(false);
			numberJSpinner1.setEnabled(true);
			numberJSpinner2.setEnabled(true);
		} else if (jComboBox9.getSelectedIndex() == 5) {
			jSpinner8.setEnabled(false);
			jSpinner10.setEnabled(true);
			numberJSpinner1.setEnabled(false);
			numberJSpinner2.setEnabled(false);
		}

		// A missing cardIndex selects the first slot, and "0" does the same. Any other value n
		// selects slot n, so "3" selects index 2; a value above 4 makes setSelectedIndex throw
		// IllegalArgumentException.
		String cardIndex = props.getProperty("cardIndex");
		int index = 1;
		if (cardIndex == null)
			index = 1;
		else
			index = Integer.parseInt(cardIndex);
		if (index == 0)
		{
			jComboBox1.setSelectedIndex(0);
			jComboBox2.setSelectedIndex(0);
		}
		else
		{
			jComboBox1.setSelectedIndex(index - 1);
			jComboBox2.setSelectedIndex(index - 1);
		}
		jRadioButton5.setSelected(true);
		// These listeners are attached only after the initial selections above, so those
		// selections neither adjust the slot order nor start an extra query thread.
		jComboBox1
					.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox1_actionAdapter(
								this));
		jComboBox2
					.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox2_actionAdapter(
								this));
		jComboBox3
					.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox3_actionAdapter(
								this));
		// The dialogs are built before the query thread starts, so the Details handlers find their
		// dialogs ready.
		initDialogs();

		// Loads the profile names in the background. The busy cursor set at the start of this
		// method is cleared when run finishes.
		profileNameQueryThread = new Thread(this);
		profileNameQueryThread.start();
	}

	/**
	 * Tears down in order: the list screen, listeners on this panel and on each viewer, the stored
	 * query thread, then the SNMP resources.
	 */
	public void destroy()
	{
		if (screen != null) {
			screen.destory();
			screen = null;
		}
		RemoveListener.removeAllListener(this);
		RemoveListener.removeAllListener(profilePanel0);
		RemoveListener.removeAllListener(profilePanel1);
		RemoveListener.removeAllListener(profilePanel2);
		RemoveListener.removeAllListener(profilePanel4);
		RemoveListener.removeAllListener(profilePanel5);
		RemoveListener.removeAllListener(profilePanel6);
		RemoveListener.removeAllListener(jPanel9);

		// interrupt only signals the thread; an SNMP call already under way in run is not shown to
		// check for it.
		if (null != profileNameQueryThread)
			profileNameQueryThread.interrupt();
		profileNameQueryThread = null;
		miniDslamUtil.releaseResources();
	}

	public void run()
	{
		// The whole refill runs under the lock, so a second thread started by a board change waits
		// until the first has finished filling the combos.
		synchronized(profileQueryLock)
		{
		// Removes from the end down to index 1, which keeps "none" at index 0 in the line and PM
		// combos.
		for (int i = jComboBox5.getItemCount() - 1; i >= 1; i--)
			jComboBox5.removeItemAt(i);
		for (int i = jComboBox6.getItemCount() - 1; i >= 1; i--)
			jComboBox6.removeItemAt(i);
		// The IP traffic combo has no placeholder, so it is emptied completely.
		jComboBox7.removeAllItems();
		try {
			String[] sa;
			SnmpVarBind[][] vbs;
			// Card type indexes: 0 ADSL AnnexA, 1 SHDSLx48, 2 ADSL AnnexB
			if (jComboBox3.getSelectedIndex() == 0
						|| jComboBox3.getSelectedIndex() == 2) {
				// ADSL boards show the packet filter box and the traffic policing row.
				jPanel14.setVisible(true);
				sa = new String[] { ".1.3.6.1.2.1.10.94.1.1.14.1.30" };
				// A multi-row query of one column returns one row per profile, whose OIDs carry
				// the profile name as their index.
				Object obj = miniDslamUtil.queryValues(sa, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				// A null or SnmpNull result counts as a failure only when an error code is set.
				// With code 0 the method goes on and the empty result simply adds no names.
				if ((obj == null) || (obj instanceof SnmpNull)) {
					// error code 22: request timed out
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil
									.showStatus(
												UIUtil.getWindow(this),
												"Query Line Profile Result",
												"Time out. Maybe "
															+ "device is unreachable or SNMP community is wrong.\r\n",
												JOptionPane.INFORMATION_MESSAGE);
						this.setNormalCursor();
						return;
					}
					// Any other nonzero error shows the library's error text and stops, so none of
					// the later queries run.
					if (miniDslamUtil.getLastErrorCode() != 0) {
						SNMPUtil
									.showStatus(
												UIUtil.getWindow(this),
												"Query Line Profile Result",
												miniDslamUtil
															.getLastErrorString(),
												JOptionPane.ERROR_MESSAGE);
						this.setNormalCursor();
						return;
					}
				}
				// The instanceof check turns anything other than a row array into null, so an
				// unexpected result type adds no names instead of throwing.
				vbs = (obj instanceof SnmpVarBind[][]) ? (SnmpVarBind[][]) obj : null;
				if (vbs != null && vbs.length > 0) {
					for (int i = 0; i < vbs.length; i++) {
						// Only the first var-bind of each row is used; its OID carries the profile
						// name.
						int[] oids = vbs[i][0].getObjectID()
									.toIntArray();
						String name = "";
						// The queried column OID has 13 components, so components from index 13 on
						// form the name, one character each. For example, trailing components 97
						// and 98 give "ab". Each value is narrowed to a byte before becoming a
						// char, so only values 0 to 127 map unchanged.
						for (int j = 13; j < oids.length; j++)
							name += ((char) (byte) oids[j]);
						jComboBox5.addItem(name);
					}
				}
				// These were hidden if an SHDSL board was chosen earlier, so they are shown again
				// for ADSL.
				jLabel26.setVisible(true);
				jComboBox10.setVisible(true);
				jButton7.setVisible(true);
				// Query Traffic Policing
				sa = new String[] { ".1.3.6.1.4.1.3646.1300.6.16.3.1.1.5" };
				// Unlike the other queries, this one reports no errors; a failed policing query
				// just leaves jComboBox10 as it was.
				Object policing = miniDslamUtil.queryValues(sa, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				vbs = (policing instanceof SnmpVarBind[][]) ? (SnmpVarBind[][]) policing : null;
				if (vbs != null && vbs.length > 0) {
					// The old policing names are cleared only when new ones arrived, and the loop
					// stops before index 0 to keep "none".
					for (int i = jComboBox10.getItemCount() - 1; i > 0; i--)
						jComboBox10.removeItemAt(i);
					for (int i = 0; i < vbs.length; i++) {
						int[] oids = vbs[i][0].getObjectID()
									.toIntArray();
						String name = "";
						// This column OID has 14 components, so the name starts at index 14.
						for (int j = 14; j < oids.length; j++)
							name += ((char) (byte) oids[j]);
						jComboBox10.addItem(name);
					}
				}
				// PM threshold profile names come from a separate column with the same
				// 13-component prefix length.
				sa = new String[] { ".1.3.6.1.2.1.10.94.1.1.15.1.20" };
				obj = miniDslamUtil.queryValues(sa, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				if ((obj == null) || (obj instanceof SnmpNull)) {
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil
									.showStatus(
												UIUtil.getWindow(this),
												"Query PM Profile Result",
												"Time out. Maybe "
															+ "device is unreachable or SNMP community is wrong.\r\n",
												JOptionPane.ERROR_MESSAGE);
						this.setNormalCursor();
						return;
					}
					if (miniDslamUtil.getLastErrorCode() != 0) {
						SNMPUtil
									.showStatus(
												UIUtil.getWindow(this),
												"Query PM Profile Result",
												miniDslamUtil
															.getLastErrorString(),
												JOptionPane.ERROR_MESSAGE);
						this.setNormalCursor();
						return;
					}
				}
				// A null result that passed the error checks casts to null here and is skipped by
				// the check below.
				vbs = ((SnmpVarBind[][]) obj);
				if (vbs != null && vbs.length > 0) {
					for (int i = 0; i < vbs.length; i++) {
						int[] oids = vbs[i][0].getObjectID()
									.toIntArray();
						String name = "";
						for (int j = 13; j < oids.length; j++)
							name += ((char) (byte) oids[j]);
						jComboBox6.addItem(name);
					}
				}
			}
			else if (jComboBox3.getSelectedIndex() == 1) {
				// SHDSL boards have no packet filter groups or traffic policing, so those controls
				// are hidden.
				jPanel14.setVisible(false);
				jLabel26.setVisible(false);
				jComboBox10.setVisible(false);
				jButton7.setVisible(false);
				// SHDSL line profile names; this column OID has 12 components, hence the name loop
				// below starts at 12.
				sa = new String[] { ".1.3.6.1.2.1.10.48.1.10.1.2" };
				Object obj = miniDslamUtil.queryValues(sa, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				if ((obj == null) || (obj instanceof SnmpNull)) {
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil
									.showStatus(
												UIUtil.getWindow(this),
												"Query Line Profile Result",
												"Time out. Maybe "
															+ "device is unreachable or SNMP community is wrong.\r\n",
												JOptionPane.INFORMATION_MESSAGE);
						this.setNormalCursor();
						return;
					}
					if (miniDslamUtil.getLastErrorCode() != 0) {
						SNMPUtil
									.showStatus(
												UIUtil.getWindow(this),
												"Query Line Profile Result",
												miniDslamUtil
															.getLastErrorString(),
												JOptionPane.ERROR_MESSAGE);
						this.setNormalCursor();
						return;
					}
				}
				vbs = ((SnmpVarBind[][]) obj);
				if (vbs != null && vbs.length > 0) {
					for (int i = 0; i < vbs.length; i++) {
						int[] oids = vbs[i][0].getObjectID()
									.toIntArray();
						String name = "";
						for (int j = 12; j < oids.length; j++)
							name += ((char) (byte) oids[j]);
						jComboBox5.addItem(name);
					}
				}
				// SHDSL PM threshold profile names, also under a 12-component column.
				sa = new String[] { ".1.3.6.1.2.1.10.48.1.11.1.2" };
				Object obj2 = miniDslamUtil.queryValues(sa, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				if ((obj2 == null) || (obj2 instanceof SnmpNull)) {
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil
									.showStatus(
												UIUtil.getWindow(this),
												"Query PM Profile Result",
												"Time out. Maybe "
															+ "device is unreachable or SNMP community is wrong.\r\n",
												JOptionPane.ERROR_MESSAGE);
						this.setNormalCursor();
						return;
					}
					if (miniDslamUtil.getLastErrorCode() != 0) {
						SNMPUtil
									.showStatus(
												UIUtil.getWindow(this),
												"Query PM Profile Result",
												miniDslamUtil
															.getLastErrorString(),
												JOptionPane.ERROR_MESSAGE);
						this.setNormalCursor();
						return;
					}
				}
				vbs = ((SnmpVarBind[][]) obj2);
				if (vbs != null && vbs.length > 0) {
					for (int i = 0; i < vbs.length; i++) {
						int[] oids = vbs[i][0].getObjectID()
									.toIntArray();
						String name = "";
						for (int j = 12; j < oids.length; j++)
							name += ((char) (byte) oids[j]);
						jComboBox6.addItem(name);
					}
				}
			}
			// Query IP traffic profile
			sa = new String[] { ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.5" };

			// The IP traffic and next-hop queries run for every board type, after the
			// board-specific ones.
			Object obj = miniDslamUtil.queryValues(sa, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if ((obj == null) || (obj instanceof SnmpNull)) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
								.showStatus(
											UIUtil.getWindow(this),
											"Query IP Traffic Profile Result",
											"Time out. Maybe "
														+ "device is unreachable or SNMP community is wrong.\r\n",
											JOptionPane.ERROR_MESSAGE);
					this.setNormalCursor();
					return;
				}
				if (miniDslamUtil.getLastErrorCode() != 0) {
					SNMPUtil
								.showStatus(
											UIUtil.getWindow(this),
											"Query IP Traffic Profile Result",
											miniDslamUtil
														.getLastErrorString(),
											JOptionPane.ERROR_MESSAGE);
					this.setNormalCursor();
					return;
				}
			}
			// The column OID above has 14 components, matching the name loop's start at 14.
			SnmpVarBind[][] vbs0 = ((SnmpVarBind[][]) obj);
			if (vbs0 != null && vbs0.length > 0) {
				for (int i = 0; i < vbs0.length; i++) {
					int[] oids = vbs0[i][0].getObjectID()
								.toIntArray();
					String name = "";
					for (int j = 14; j < oids.length; j++)
						name += ((char) (byte) oids[j]);
					jComboBox7.addItem(name);
				}
			}

			// Query next-hop profile names
			String[] sa1 = new String[] { ".1.3.6.1.4.1.3646.1300.6.6.1.1.5" };
			// Next-hop names come from a 13-component column, so their names start at component
			// 13.
			Object obj1 = miniDslamUtil.queryValues(sa1, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if ((obj1 == null) || (obj1 instanceof SnmpNull)) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
								.showStatus(
											UIUtil.getWindow(this),
											"Query Next-hop Server Name Profile Result",
											"Time out. Maybe "
														+ "device is unreachable or SNMP community is wrong.\r\n",
											JOptionPane.ERROR_MESSAGE);
					this.setNormalCursor();
					return;
				}
				if (miniDslamUtil.getLastErrorCode() != 0) {
					SNMPUtil
								.showStatus(
											UIUtil.getWindow(this),
											"Query Next-hop Server Name Profile Result",
											miniDslamUtil
														.getLastErrorString(),
											JOptionPane.ERROR_MESSAGE);
					this.setNormalCursor();
					return;
				}
			}
			SnmpVarBind[][] vbs1 = ((SnmpVarBind[][]) obj1);
			if (vbs1 != null && vbs1.length > 0) {
				for (int i = 0; i < vbs1.length; i++) {
					int[] oids = vbs1[i][0].getObjectID()
								.toIntArray();
					String name = "";
					for (int j = 13; j < oids.length; j++)
						name += ((char) (byte) oids[j]);
					jComboBox8.addItem(name);
				}
			}
		}
		catch (Exception e) {
			// Any exception, such as a failed cast, is only printed; the cursor is still reset
			// below.
			e.printStackTrace();
		}
		// Reached on success or after a caught exception; the early error returns reset the cursor
		// themselves.
		this.setNormalCursor();
		}
	}

	/**
	 * Sums the bits of the checked upstream groups. For example, groups 1 and 3 give 0x01 + 0x04 =
	 * 5, and no groups give 0.
	 */
	private int getUpstreamPacketFilterGroup()
	{
		int ret = 0;

		if (usg1CheckBox.isSelected())
			ret += 0x01;
		if (usg2CheckBox.isSelected())
			ret += 0x02;
		if (usg3CheckBox.isSelected())
			ret += 0x04;

		return ret;
	}

	/**
	 * Same encoding for the four downstream groups: all four checked give 15.
	 */
	private int getDownstreamPacketFilterGroup()
	{
		int ret = 0;

		if (dsg1CheckBox.isSelected())
			ret += 0x01;
		if (dsg2CheckBox.isSelected())
			ret += 0x02;
		if (dsg3CheckBox.isSelected())
			ret += 0x04;
		if (dsg4CheckBox.isSelected())
			ret += 0x08;

		return ret;
	}

	/**
	 * Gathers every setting into a new Properties object, checks the required selections, then
	 * builds a fresh list screen and shows it in the modal list dialog. A failed check shows an
	 * error and returns before any screen is built.
	 */
	void jButton3_actionPerformed(ActionEvent e)
	{
		// This local shadows the props field; it holds the settings, while the field is still
		// passed to the list screen's constructor below.
		Properties props = new Properties();
		if (jRadioButton1.isSelected())
			props.setProperty("AdminState", "Enable");
		else
			props.setProperty("AdminState", "Disable");
		if (jRadioButton7.isSelected())
			props.setProperty("RowState", "Enable");
		else
			props.setProperty("RowState", "Disable");
		// ADSL boards write generic profile keys plus filter groups; SHDSL boards write
		// SHDSL-specific keys instead.
		if (jComboBox3.getSelectedIndex() == 0
					|| jComboBox3.getSelectedIndex() == 2) {
			// "none" is sent as an empty string, meaning no profile.
			String name = jComboBox5.getSelectedItem().toString();
			if (name.trim().equals("none"))
				props.setProperty("LineProfile", "");
			else
				props.setProperty("LineProfile", name);
			// Traffic Policing
			name = jComboBox10.getSelectedItem().toString();
			if (name.trim().equals("none"))
				props.setProperty("TrafficPolicing", "");
			else
				props.setProperty("TrafficPolicing", name);
			name = jComboBox6.getSelectedItem().toString();
			if (name.trim().equals("none"))
				props.setProperty("PMProfile", "");
			else
				props.setProperty("PMProfile", name);
			// Upstream Packet filter
			props.setProperty("UpstreamPacketFilterGroups", new StringBuffer()
						.append("").append(
									getUpstreamPacketFilterGroup())
						.toString());
			// Downstream Packet filter
			props.setProperty("DownstreamPacketFilterGroups",
						new StringBuffer().append("")
									.append(getDownstreamPacketFilterGroup())
									.toString());
		}
		else if (jComboBox3.getSelectedIndex() == 1) {
			String name = jComboBox5.getSelectedItem().toString();
			if (name.trim().equals("none"))
				props.setProperty("SHDSLLineProfile", "");
			else
				props.setProperty("SHDSLLineProfile", name);
			name = jComboBox6.getSelectedItem().toString();
			if (name.trim().equals("none"))
				props.setProperty("SHDSLPMProfile", "");
			else
				props.setProperty("SHDSLPMProfile", name);
		}
		// The mode is sent as its display text, "bridged" or "routed".
		props.setProperty("RFC2684Mode", jComboBox4.getSelectedItem()
					.toString());
		props.setProperty("UserPriority", new StringBuffer().append("").append(
					jSpinner9.getValue()).toString());
		// A null selection happens when run found no IP traffic profiles, since this combo has no
		// placeholder.
		if (jComboBox7.getSelectedItem() == null) {
			JOptionPane.showMessageDialog(this,
						"At least one IP Traffic Profile must "
									+ "be selected!", "Fast Provision",
						JOptionPane.ERROR_MESSAGE);
			return;
		}
		String name = jComboBox7.getSelectedItem().toString();
		if (name.trim().equals("")) {
			JOptionPane.showMessageDialog(this,
						"At least one IP Traffic Profile must "
									+ "be selected!", "Fast Provision",
						JOptionPane.ERROR_MESSAGE);
			return;
		}

		int iptraffic = 0;
		int iphost = 0;
		int nextHop = 0;

		if (jComboBox9.getSelectedIndex() == 0) {
			iptraffic = 1;
			iphost = 1;
			nextHop = 1;
		} else if (jComboBox9.getSelectedIndex() == 1)
			iptraffic = Integer.parseInt(jSpinner8.getValue().toString());
		else if (jComboBox9.getSelectedIndex() == 2) {
			iptraffic = Integer.parseInt(jSpinner8.getValue().toString());
			iphost = iptraffic + 1;
			nextHop = iptraffic + 1;
		} else if (jComboBox9.getSelectedIndex() == 3)
			iptraffic = Integer.parseInt(numberJSpinner2.getValue()
						.toString());
		else if (jComboBox9.getSelectedIndex() == 4) {
			iptraffic = Integer.parseInt(numberJSpinner2.getValue()
						.toString());
			iphost = iptraffic + 1;
			nextHop = iptraffic + 1;
		} else if (jComboBox9.getSelectedIndex() == 5) {
			iptraffic = Integer.parseInt(jSpinner10.getValue()
						.toString());
		}
		// Reached only after the checks above, so the name here is non-blank.
		props.setProperty("IPTrafficProfile", name);
		props.setProperty("MacCount", new StringBuffer().append("").append(
					macCountCB.getSelectedItem()).toString());
		// Stored with put because the values are Card objects. Properties.getProperty returns null
		// for non-String values, so readers must use get.
		props.put("StartSlot", jComboBox1.getSelectedItem());
		props.put("EndSlot", jComboBox2.getSelectedItem());
		// Sends the board-type index as text, for example "1" for SHDSL.
		props.setProperty("Type", new StringBuffer().append("").append(
					jComboBox3.getSelectedIndex()).toString());
		props.setProperty("VPIStart", new StringBuffer().append("").append(
					jSpinner1.getValue()).toString());
		props.setProperty("VPIIncrement", new StringBuffer().append("")
					.append(jSpinner2.getValue()).toString());
		props.setProperty("VCIStart", new StringBuffer().append("").append(
					jSpinner3.getValue()).toString());
		props.setProperty("VCIIncrement", new StringBuffer().append("")
					.append(jSpinner4.getValue()).toString());
		props.setProperty("VLANID", new StringBuffer().append("").append(
					jSpinner5.getValue()).toString());
		props.setProperty("VLANIncrement", new StringBuffer().append("")
					.append(jSpinner6.getValue()).toString());
		props.setProperty("PVCCount", new StringBuffer().append("").append(
					jSpinner7.getValue()).toString());

		// Service type index plus one: "Static IP" at index 3 is sent as 4 and "Transparent" at
		// index 5 as 6.
		int sType = jComboBox9.getSelectedIndex() + 1;
		int ipInc = 0;
		int nonaged = 0;
		// Enable maps to 2 and Disable to 1.
		if (jRadioButton5.isSelected())
			nonaged = 2;
		else
			nonaged = 1;
		props.setProperty("Non-aged", new StringBuffer().append("").append(
					nonaged).toString());
		props.setProperty("ServiceType", new StringBuffer().append("").append(
					sType).toString());
		// Both limits are written for every service type; jComboBox9_actionPerformed resets the
		// inactive one to 1 so stale values are not sent.
		props.setProperty("DHCPIPLimit", new StringBuffer().append("").append(
					jSpinner8.getValue()).toString());
		props.setProperty("ClientLimit", new StringBuffer().append("").append(
					jSpinner10.getValue()).toString());

		// Real static-IP values are sent only for the two static service types and only when a
		// non-zero base address was entered; otherwise fixed placeholder text is sent.
		if ((jComboBox9.getSelectedIndex() != 3 && jComboBox9.getSelectedIndex() != 4)
					|| ipAddressField2.getText().equals("0.0.0.0")) {
			props.setProperty("StaticIP", "---.---.---");
			props.setProperty("StaticIPLimit", "-");
			props.setProperty("IPAddressIncrement", "");
		}
		else {
			props.setProperty("StaticIP", ipAddressField2.getText());
			props.setProperty("StaticIPLimit",
						new StringBuffer().append("").append(
									numberJSpinner2.getValue())
									.toString());
			props.setProperty("IPAddressIncrement", new StringBuffer()
						.append("").append(
									numberJSpinner1.getValue())
						.toString());
		}
		// Stored as a Boolean object with put, so it too must be read with get.
		props.put("VLANCountinuous", new Boolean(jCheckBox1.isSelected()));
		// A next-hop name is required only in routed mode (index 1); bridged mode sends no
		// "Next-hop" key.
		if (jComboBox4.getSelectedIndex() == 1) {
			Object obj = jComboBox8.getSelectedItem();
			if (obj == null) {
				JOptionPane.showMessageDialog(this,
							"At least one Next-hop must be selected"
										+ "!", "Fast Provision",
							JOptionPane.ERROR_MESSAGE);
				return;
			}
			name = obj.toString();
			if (name.trim().equals("")) {
				JOptionPane.showMessageDialog(this,
							"At least one Next-hop must be selected"
										+ "!", "Fast Provision",
							JOptionPane.ERROR_MESSAGE);
				return;
			}
			props.setProperty("Next-hop", name);
		}

		// Any earlier list screen is torn down first, so only one is alive at a time.
		if (screen != null) {
			screen.destory();
			screen = null;
		}
		// The constructor receives the field props from setProperties, while init receives the
		// settings gathered above.
		screen = new VCToVLANFastProvisionList(applet, this.props);
		screen.init(props);
		// Created on first use and owned by this panel's frame; later clicks reuse the same
		// dialog.
		if (listDialog == null) {
			listDialog = new JDialog(UIUtil.getFrame(this));
			listDialog.setTitle("xDSL Fast Provision List");
			this.initListDialog();
		}
		// Disables the list screen's second button before it is shown.
		screen.jButton2.setEnabled(false);
		// Replaces the previous list screen in the reused dialog with the new one.
		listDialog.getContentPane().removeAll();
		listDialog.getContentPane().add(screen);
		UIUtil.centerWindow(listDialog);
		listDialog.setVisible(true);
	}

	/**
	 * Switches the layout between bridged and routed modes. Routed mode hides the VLAN controls,
	 * shows the next-hop box and moves the service type to Static IP (index 3), which fires
	 * jComboBox9_actionPerformed.
	 */
	void jComboBox4_actionPerformed(ActionEvent e)
	{
		String s = jComboBox4.getSelectedItem().toString();
		if (s.equals("bridged")) {
			jLabel13.setVisible(true);
			jSpinner5.setVisible(true);
			jSpinner6.setVisible(true);
			jLabel15.setVisible(true);
			jCheckBox1.setVisible(true);
			jPanel13.setVisible(false);
			jComboBox9.setEnabled(true);
		}
		else if (s.equals("routed")) {
			// These VLAN controls are only hidden; their values are still written to the
			// properties in jButton3_actionPerformed.
			jLabel13.setVisible(false);
			jSpinner5.setVisible(false);
			jSpinner6.setVisible(false);
			jLabel15.setVisible(false);
			jCheckBox1.setVisible(false);
			jPanel13.setVisible(true);
			jComboBox9.setSelectedIndex(3);
			jComboBox9.setEnabled(true);
		}
	}

	/**
	 * Shows the selected line profile read-only: ADSL boards use profilePanel4 in profileDlg4,
	 * SHDSL boards use profilePanel0 in profileDlg0. The busy cursor is cleared before each modal
	 * dialog opens.
	 */
	void jButton1_actionPerformed(ActionEvent e)
	{
		String s;
		if (jComboBox3.getSelectedIndex() == 0
					|| jComboBox3.getSelectedIndex() == 2) {
			// ADSL
			profilePanel4.okBtn.setEnabled(true);
			// The name field is read-only because the dialog only displays an existing profile.
			profilePanel4.profileNameTF.setEditable(false);
			profileDlg4.setTitle("ADSL Line Profile");
			UIUtil.centerWindow(profileDlg4);
			this.setBusyCursor();
			profilePanel4.profileNameTF.setText(jComboBox5.getSelectedItem()
						.toString());
			s = jComboBox5.getSelectedItem().toString();
			// Builds 39 OIDs, each a column prefix plus the OID form of the profile name from
			// SNMPUtil.strToOid. The code below reads vs[i] as the value of oids[i], so the order
			// of this array must not change.
			String[] oids = {
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.1.1.14.1.15.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.1.1.14.1.29.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.1.1.14.1.5.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.1.1.14.1.8.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.1.1.14.1.4.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.1.1.14.1.7.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.1.1.14.1.6.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.1.1.14.1.19.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.1.1.14.1.22.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.1.1.14.1.18.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.1.1.14.1.21.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.1.1.14.1.20.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.1.1.14.1.9.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.1.1.14.1.10.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.1.1.14.1.23.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.1.1.14.1.24.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.1.1.14.1.11.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.1.1.14.1.12.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.1.1.14.1.13.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.1.1.14.1.14.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.1.1.14.1.15.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.1.1.14.1.25.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.1.1.14.1.26.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.1.1.14.1.27.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.1.1.14.1.28.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.1.1.14.1.29.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.4.1.3646.1300"
															+ ".6.2.1.5.1.1.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.4.1.3646.1300"
															+ ".6.2.1.5.1.2.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.3.1.22.1.1.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.2.1.10.94.1.1.14.1.2.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.4.1.3646.1300"
															+ ".6.2.1.5.1.4.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.4.1.3646.1300"
															+ ".6.2.1.5.1.5.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.4.1.3646.1300"
															+ ".6.2.1.5.1.6.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.4.1.3646.1300"
															+ ".6.2.1.5.1.7.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.4.1.3646.1300"
															+ ".6.2.1.5.1.8.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.4.1.3646.1300"
															+ ".6.2.1.5.1.9.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.4.1.3646.1300"
															+ ".6.2.1.5.1.10.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.4.1.3646.1300"
															+ ".6.2.1.5.1.11.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer()
									.append(
												".1.3.6.1.4.1.3646.1300"
															+ ".6.2.1.5.1.12.")
									.append(SNMPUtil.strToOid(s))
									.toString(), };
			// A single request for all 39 values; a null or SnmpNull result skips the fill and
			// shows the dialog with whatever values it held.
			Object vObj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
			if ((vObj != null) && !(vObj instanceof SnmpNull)) {
				SnmpVar[] vs = (SnmpVar[]) vObj;

				// vs[0] to vs[15] map one to one onto spinners; vs[16] to vs[25] depend on the
				// mode in vs[28] further down.
				profilePanel4.jSpinner3.setValue(new Integer(vs[0]
							.toString()));
				profilePanel4.jSpinner6.setValue(new Integer(vs[1]
							.toString()));
				profilePanel4.jSpinner9.setValue(new Integer(vs[2]
							.toString()));
				profilePanel4.jSpinner10.setValue(new Integer(vs[3]
							.toString()));
				profilePanel4.jSpinner11.setValue(new Integer(vs[4]
							.toString()));
				profilePanel4.jSpinner12.setValue(new Integer(vs[5]
							.toString()));
				profilePanel4.jSpinner13.setValue(new Integer(vs[6]
							.toString()));
				profilePanel4.jSpinner16.setValue(new Integer(vs[7]
							.toString()));
				profilePanel4.jSpinner17.setValue(new Integer(vs[8]
							.toString()));
				profilePanel4.jSpinner18.setValue(new Integer(vs[9]
							.toString()));
				profilePanel4.jSpinner19.setValue(new Integer(vs[10]
							.toString()));
				profilePanel4.jSpinner20.setValue(new Integer(vs[11]
							.toString()));
				profilePanel4.jSpinner7.setValue(new Integer(vs[12]
							.toString()));
				profilePanel4.jSpinner8.setValue(new Integer(vs[13]
							.toString()));
				profilePanel4.jSpinner14.setValue(new Integer(vs[14]
							.toString()));
				profilePanel4.jSpinner15.setValue(new Integer(vs[15]
							.toString()));
				// vs[26] and vs[27] fill jSpinner22 and jSpinner21, in that order.
				profilePanel4.jSpinner22.setValue(new Integer(vs[26]
							.toString()));
				profilePanel4.jSpinner21.setValue(new Integer(vs[27]
							.toString()));

				// "0" and "1" pick the two radio buttons, and the panel's own handlers are called
				// so the dependent controls update; any other value leaves the radios unchanged.
				if (vs[30].toString().equals("0")) {
					profilePanel4.jRadioButton7.setSelected(true);
					profilePanel4.jRadioButton7_actionPerformed(null);
				}
				else if (vs[30].toString().equals("1")) {
					profilePanel4.jRadioButton6.setSelected(true);
					profilePanel4.jRadioButton6_actionPerformed(null);
				}

				// These values are divided by 1000 before display; for example 8000000 shows as
				// 8000.
				profilePanel4.jSpinner23.setValue(new Integer(Integer
							.parseInt(vs[31].toString()) / 1000));
				profilePanel4.jSpinner24.setValue(new Integer(Integer
							.parseInt(vs[32].toString()) / 1000));
				profilePanel4.jSpinner25
							.setValue(new Integer(vs[34].toString()));
				profilePanel4.jSpinner26
							.setValue(new Integer(vs[33].toString()));

				// Zero selects Reject; any other number selects Accept.
				if (Integer.parseInt(vs[35].toString()) == 0)
					profilePanel4.CPEL3StateRequestRejectRadio
								.setSelected(true);
				else
					profilePanel4.CPEL3StateRequestAcceptRadio
								.setSelected(true);

				// vs[36] and vs[37] are used directly as combo indexes, so they must be within
				// each combo's item count.
				profilePanel4.jComboBox2.setSelectedIndex(Integer
							.parseInt(vs[36].toString()));
				profilePanel4.jComboBox1.setSelectedIndex(Integer
							.parseInt(vs[37].toString()));

				// Mode value 3 reads the odd-indexed values vs[17], vs[19], vs[22] and vs[24];
				// mode 2 reads vs[16], vs[18], vs[21] and vs[23]. Each is divided by 1000. Any
				// other value leaves these spinners unchanged.
				if ((((SnmpInt) vs[28]).intValue()) == 3)
				{
					profilePanel4.jRadioButton1.setSelected(true);
					profilePanel4.jSpinner3.setEnabled(true);
					profilePanel4.jSpinner6.setEnabled(true);
					profilePanel4.jSpinner4.setValue(new Integer(Integer
								.parseInt(vs[17].toString()) / 1000));
					profilePanel4.jSpinner5.setValue(new Integer(Integer
								.parseInt(vs[19].toString()) / 1000));
					profilePanel4.jSpinner6.setValue(new Integer(vs[20]
								.toString()));
					profilePanel4.jSpinner1.setValue(new Integer(Integer
								.parseInt(vs[22].toString()) / 1000));
					profilePanel4.jSpinner2.setValue(new Integer(Integer
								.parseInt(vs[24].toString()) / 1000));
					profilePanel4.jSpinner3
								.setValue(new Integer(vs[25].toString()));
				}
				else if ((((SnmpInt) vs[28]).intValue()) == 2)
				{
					// jSpinner3 and jSpinner6 are disabled and zeroed here, then given vs[25] and
					// vs[20] again below, so they end up showing those values while disabled.
					profilePanel4.jRadioButton2.setSelected(true);
					profilePanel4.jSpinner3.setEnabled(false);
					profilePanel4.jSpinner3
								.setValue(new Integer(0));
					profilePanel4.jSpinner6.setEnabled(false);
					profilePanel4.jSpinner6
								.setValue(new Integer(0));
					profilePanel4.jSpinner4.setValue(new Integer(Integer
								.parseInt(vs[16].toString()) / 1000));
					profilePanel4.jSpinner5.setValue(new Integer(Integer
								.parseInt(vs[18].toString()) / 1000));
					profilePanel4.jSpinner6.setValue(new Integer(vs[20]
								.toString()));
					profilePanel4.jSpinner1.setValue(new Integer(Integer
								.parseInt(vs[21].toString()) / 1000));
					profilePanel4.jSpinner2.setValue(new Integer(Integer
								.parseInt(vs[23].toString()) / 1000));
					profilePanel4.jSpinner3
								.setValue(new Integer(vs[25].toString()));
				}
				// Value 1 makes jSpinner2 and jSpinner5 copies of jSpinner1 and jSpinner4 and
				// zeroes eight more spinners. Value 2 enables the first pair and zeroes the same
				// eight. Value 3 enables all ten.
				if ((((SnmpInt) vs[29]).intValue()) == 1) {
					profilePanel4.jRadioButton3.setSelected(true);
					profilePanel4.jSpinner2.setEnabled(false);
					// For an Integer value, hashCode is the int value itself, so this copies
					// jSpinner1's number; jSpinner5 copies jSpinner4's the same way.
					profilePanel4.jSpinner2
								.setValue(new Integer(profilePanel4.jSpinner1
											.getValue().hashCode()));
					profilePanel4.jSpinner5.setEnabled(false);
					profilePanel4.jSpinner5
								.setValue(new Integer(profilePanel4.jSpinner4
											.getValue().hashCode()));
					profilePanel4.jSpinner10.setEnabled(false);
					profilePanel4.jSpinner10
								.setValue(new Integer(0));
					profilePanel4.jSpinner12.setEnabled(false);
					profilePanel4.jSpinner12
								.setValue(new Integer(0));
					profilePanel4.jSpinner8.setEnabled(false);
					profilePanel4.jSpinner8
								.setValue(new Integer(0));
					profilePanel4.jSpinner7.setEnabled(false);
					profilePanel4.jSpinner7
								.setValue(new Integer(0));
					profilePanel4.jSpinner19.setEnabled(false);
					profilePanel4.jSpinner19
								.setValue(new Integer(0));
					profilePanel4.jSpinner17.setEnabled(false);
					profilePanel4.jSpinner17
								.setValue(new Integer(0));
					profilePanel4.jSpinner15.setEnabled(false);
					profilePanel4.jSpinner15
								.setValue(new Integer(0));
					profilePanel4.jSpinner14.setEnabled(false);
					profilePanel4.jSpinner14
								.setValue(new Integer(0));
				}
				else if ((((SnmpInt) vs[29]).intValue()) == 2)
				{
					profilePanel4.jRadioButton4.setSelected(true);
					profilePanel4.jSpinner2.setEnabled(true);
					profilePanel4.jSpinner5.setEnabled(true);
					profilePanel4.jSpinner10.setEnabled(false);
					profilePanel4.jSpinner10
								.setValue(new Integer(0));
					profilePanel4.jSpinner12.setEnabled(false);
					profilePanel4.jSpinner12
								.setValue(new Integer(0));
					profilePanel4.jSpinner8.setEnabled(false);
					profilePanel4.jSpinner8
								.setValue(new Integer(0));
					profilePanel4.jSpinner7.setEnabled(false);
					profilePanel4.jSpinner7
								.setValue(new Integer(0));
					profilePanel4.jSpinner19.setEnabled(false);
					profilePanel4.jSpinner19
								.setValue(new Integer(0));
					profilePanel4.jSpinner17.setEnabled(false);
					profilePanel4.jSpinner17
								.setValue(new Integer(0));
					profilePanel4.jSpinner15.setEnabled(false);
					profilePanel4.jSpinner15
								.setValue(new Integer(0));
					profilePanel4.jSpinner14.setEnabled(false);
					profilePanel4.jSpinner14
								.setValue(new Integer(0));

				}
				else if ((((SnmpInt) vs[29]).intValue()) == 3) {
					profilePanel4.jRadioButton5.setSelected(true);
					profilePanel4.jSpinner2.setEnabled(true);
					profilePanel4.jSpinner5.setEnabled(true);
					profilePanel4.jSpinner10.setEnabled(true);
					profilePanel4.jSpinner12.setEnabled(true);
					profilePanel4.jSpinner8.setEnabled(true);
					profilePanel4.jSpinner7.setEnabled(true);
					profilePanel4.jSpinner19.setEnabled(true);
					profilePanel4.jSpinner17.setEnabled(true);
					profilePanel4.jSpinner15.setEnabled(true);
					profilePanel4.jSpinner14.setEnabled(true);

				}

				// Decodes the mask in vs[38] into lineStandardFlags. The check boxes take them in
				// reverse, so jCheckBox1 gets bit 1 and jCheckBox8 gets bit 128; a mask of 5 ticks
				// jCheckBox1 and jCheckBox3.
				lineStandardDataAccess(Integer.parseInt(vs[38].toString()));
				profilePanel4.jCheckBox1
							.setSelected(lineStandardFlags[7]);
				profilePanel4.jCheckBox2
							.setSelected(lineStandardFlags[6]);
				profilePanel4.jCheckBox3
							.setSelected(lineStandardFlags[5]);
				profilePanel4.jCheckBox4
							.setSelected(lineStandardFlags[4]);
				profilePanel4.jCheckBox5
							.setSelected(lineStandardFlags[3]);
				profilePanel4.jCheckBox6
							.setSelected(lineStandardFlags[2]);
				profilePanel4.jCheckBox7
							.setSelected(lineStandardFlags[1]);
				profilePanel4.jCheckBox8
							.setSelected(lineStandardFlags[0]);

				// Clears the scratch flags because lineStandardDataAccess never sets any back to
				// false.
				for (int i = 0; i < lineStandardFlags.length; i++)
					lineStandardFlags[i] = false;
			}

			this.setNormalCursor();
			profileDlg4.setVisible(true);

		}
		else if (jComboBox3.getSelectedIndex() == 1) {
			// initValue runs before the query, so fields the device does not report keep the
			// panel's initial values.
			profilePanel0.okBtn.setEnabled(true);
			profilePanel0.initValue();
			profilePanel0.jTabbedPane1.setSelectedIndex(0);
			profilePanel0.jTextField1.setEditable(false);
			profilePanel0.okBtn.setVisible(false);
			profilePanel0.cancelBtn.setText("Close");
			profileDlg0.setTitle("SHDSL Line Profile");
			UIUtil.centerWindow(profileDlg0);
			this.setBusyCursor();
			profilePanel0.jTextField1.setText(jComboBox5.getSelectedItem()
						.toString());
			s = jComboBox5.getSelectedItem().toString();
			// Fifteen OIDs built from consecutive columns 2 to 16 of one table, each with the
			// profile name's OID form appended.
			String[] oids = {
						new StringBuffer().append(
									".1.3.6.1.2.1.10.48.1.10.1.2.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.2.1.10.48.1.10.1.3.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.2.1.10.48.1.10.1.4.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.2.1.10.48.1.10.1.5.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.2.1.10.48.1.10.1.6.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.2.1.10.48.1.10.1.7.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.2.1.10.48.1.10.1.8.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.2.1.10.48.1.10.1.9.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.2.1.10.48.1.10.1.10.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.2.1.10.48.1.10.1.11.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.2.1.10.48.1.10.1.12.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.2.1.10.48.1.10.1.13.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.2.1.10.48.1.10.1.14.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.2.1.10.48.1.10.1.15.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.2.1.10.48.1.10.1.16.")
									.append(SNMPUtil.strToOid(s))
									.toString(), };
			// A null or SnmpNull result shows the dialog with its initial values. Otherwise the vs
			// indexes assume the query returned all 15 values.
			Object vObj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
			if ((vObj == null) || (vObj instanceof SnmpNull)) {
				this.setNormalCursor();
				profileDlg0.setVisible(true);
				return;
			}
			SnmpVar[] vs = (SnmpVar[]) vObj;
			// Selects jRadioButton2 and runs its handler before the spinners are filled, so they
			// are set in that mode.
			profilePanel0.jRadioButton2.setSelected(true);
			profilePanel0.jRadioButton2_actionPerformed(null);
			profilePanel0.jSpinner1.setValue(new Integer(Integer
						.parseInt(vs[1].toString()) / 1000));
			profilePanel0.jSpinner2.setValue(new Integer(Integer
						.parseInt(vs[2].toString()) / 1000));
			// Only the first character of vs[11] is examined, as a bit mask.
			char select = vs[11].toString().charAt(0);
			// Each test isolates one bit: (select & 0x80) / 128 is 1 only when bit 0x80 is set. A
			// first character of 0xA0 ticks jCheckBox3 (0x80) and jCheckBox1 (0x20).
			if ((select & 0x80) / 128 == 1) {
				profilePanel0.jCheckBox3.setSelected(true);
				profilePanel0.jCheckBox3_actionPerformed(null);
			}
			if ((select & 0x40) / 64 == 1) {
				profilePanel0.jCheckBox4.setSelected(true);
				profilePanel0.jCheckBox4_actionPerformed(null);
			}
			if ((select & 0x20) / 32 == 1) {
				profilePanel0.jCheckBox1.setSelected(true);
				profilePanel0.jCheckBox1_actionPerformed(null);
			}
			if ((select & 0x10) / 16 == 1) {
				profilePanel0.jCheckBox2.setSelected(true);
				profilePanel0.jCheckBox2_actionPerformed(null);
			}
			// vs[9], vs[10], vs[7] and vs[8] go to spinners 3 to 6, in that order.
			profilePanel0.jSpinner3.setValue(new Integer(vs[9].toString()));
			profilePanel0.jSpinner4.setValue(new Integer(vs[10].toString()));
			profilePanel0.jSpinner5.setValue(new Integer(vs[7].toString()));
			profilePanel0.jSpinner6.setValue(new Integer(vs[8].toString()));
			// "1" selects jRadioButton3 and "2" selects jRadioButton4; other values keep the state
			// initValue set.
			if (vs[3].toString().equals("1")) {
				profilePanel0.jRadioButton3.setSelected(true);
			}
			else if (vs[3].toString().equals("2")) {
				profilePanel0.jRadioButton4.setSelected(true);
			}

			// Compares the first character of vs[4] with three exact values; any other value
			// selects none of the three radios.
			if (vs[4].toString().charAt(0) == 0x80)
				profilePanel0.jRadioButton5.setSelected(true);
			else if (vs[4].toString().charAt(0) == 0x40)
				profilePanel0.jRadioButton6.setSelected(true);
			else if (vs[4].toString().charAt(0) == 0xc0)
				profilePanel0.jRadioButton7.setSelected(true);
			// Note the reversed pairing: "1" selects jRadioButton9 and "2" selects jRadioButton8.
			if (vs[13].toString().equals("1")) {
				profilePanel0.jRadioButton9.setSelected(true);
			}
			else if (vs[13].toString().equals("2")) {
				profilePanel0.jRadioButton8.setSelected(true);
			}
			this.setNormalCursor();
			profileDlg0.setVisible(true);
		}
	}

	// Splits the line standard bit mask, highest bit first, into lineStandardFlags.
	private void lineStandardDataAccess(int data)
	{
		// Tests the bits from 128 down to 1, subtracting each set bit so later quotients see only
		// the lower bits. For example, 5 sets index 5 (bit 4) and index 7 (bit 1). Data of 256 or
		// more sets nothing, because each quotient is then above 1.
		if ((data / 128) == 1) {
			lineStandardFlags[0] = true;
			data -= 128;
		}
		if ((data / 64) == 1) {
			lineStandardFlags[1] = true;
			data -= 64;
		}
		if ((data / 32) == 1) {
			lineStandardFlags[2] = true;
			data -= 32;
		}
		if ((data / 16) == 1) {
			lineStandardFlags[3] = true;
			data -= 16;
		}
		if ((data / 8) == 1) {
			lineStandardFlags[4] = true;
			data -= 8;
		}
		if ((data / 4) == 1) {
			lineStandardFlags[5] = true;
			data -= 4;
		}
		if ((data / 2) == 1) {
			lineStandardFlags[6] = true;
			data -= 2;
		}
		if ((data / 1) == 1) {
			lineStandardFlags[7] = true;
			data -= 1;
		}
	}

	/**
	 * Enables Details for any line profile except "none"; keeping "none" at index 0 means the
	 * combo is never empty here.
	 */
	void jComboBox5_actionPerformed(ActionEvent e)
	{
		if (!jComboBox5.getSelectedItem().toString().equals("none"))
			jButton1.setEnabled(true);
		else
			jButton1.setEnabled(false);
	}

	/**
	 * Same rule for the PM threshold profile and its Details button.
	 */
	void jComboBox6_actionPerformed(ActionEvent e)
	{
		if (!jComboBox6.getSelectedItem().toString().equals("none"))
			jButton2.setEnabled(true);
		else
			jButton2.setEnabled(false);
	}

	/**
	 * The IP traffic combo has no "none", so Details depends only on whether any profile was
	 * loaded.
	 */
	void jComboBox7_actionPerformed(ActionEvent e)
	{
		if (jComboBox7.getItemCount() == 0)
			jButton4.setEnabled(false);
		else
			jButton4.setEnabled(true);
	}

	/**
	 * Enables next-hop Details for any selected name other than "none".
	 */
	void jComboBox8_actionPerformed(ActionEvent e)
	{
		if (!jComboBox8.getSelectedItem().toString().equals("none"))
			jButton5.setEnabled(true);
		else
			jButton5.setEnabled(false);
	}

	/**
	 * Shows the selected PM threshold profile read-only: ADSL boards use profilePanel5, SHDSL
	 * boards use profilePanel1 after resetting it with initValue.
	 */
	void jButton2_actionPerformed(ActionEvent e)
	{
		if (jComboBox3.getSelectedIndex() == 0
					|| jComboBox3.getSelectedIndex() == 2) {
			// ADSL
			profilePanel5.okBtn.setEnabled(true);
			profilePanel5.jTextField1.setEditable(false);
			profileDlg5.setTitle("ADSL PM Threshold Profile");
			UIUtil.centerWindow(profileDlg5);
			this.setBusyCursor();
			profilePanel5.jTextField1.setText(jComboBox6.getSelectedItem()
						.toString());
			String s = jComboBox6.getSelectedItem().toString();
			// Twelve OIDs mixing three column prefixes; vs[i] below is read as the value of
			// oids[i].
			String[] oids = {
						new StringBuffer().append(
									".1.3.6.1.2.1.10.94.1.1.15.1.6.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.2.1.10.94.3.1.23.1.2.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.2.1.10.94.3.1.23.1.3.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.2.1.10.94.1.1.15.1.15.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.2.1.10.94.3.1.23.1.4.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.2.1.10.94.3.1.23.1.5.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.4.1.3646.1300.6.2.1.1.1.1.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.4.1.3646.1300.6.2.1.1.1.2.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.4.1.3646.1300.6.2.1.1.1.3.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.4.1.3646.1300.6.2.1.1.1.4.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.4.1.3646.1300.6.2.1.1.1.5.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.4.1.3646.1300.6.2.1.1.1.6.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
				};
			// If the query returns null or SnmpNull, none of the fields below change and the
			// dialog opens with its previous contents.
			Object obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
			if ((obj != null) && !(obj instanceof SnmpNull)) {
				SnmpVar[] vs = (SnmpVar[]) obj;
				// Each threshold follows one rule: "0" unticks its check box and disables its
				// field at 0; any other value ticks the box and shows the number.
				if (vs[0].toString().equals("0")) {
					profilePanel5.jCheckBox1.setSelected(false);
					profilePanel5.jCheckBox1_actionPerformed(null);
					profilePanel5.jTextField2.setEnabled(false);
					profilePanel5.jTextField2.setValue(new Integer(
								"0"));
				}
				else {
					profilePanel5.jCheckBox1.setSelected(true);
					profilePanel5.jCheckBox1_actionPerformed(null);
					profilePanel5.jTextField2.setEnabled(true);
					profilePanel5.jTextField2.setValue(new Integer(vs[0]
								.toString()));
				}
				if (vs[1].toString().equals("0")) {
					profilePanel5.jCheckBox2.setSelected(false);
					profilePanel5.jCheckBox2_actionPerformed(null);
					profilePanel5.jTextField3.setEnabled(false);
					profilePanel5.jTextField3.setValue(new Integer(
								"0"));
				}
				else {
					profilePanel5.jCheckBox2.setSelected(true);
					profilePanel5.jCheckBox2_actionPerformed(null);
					profilePanel5.jTextField3.setEnabled(true);
					profilePanel5.jTextField3.setValue(new Integer(vs[1]
								.toString()));
				}
				if (vs[2].toString().equals("0")) {
					profilePanel5.jCheckBox3.setSelected(false);
					profilePanel5.jCheckBox3_actionPerformed(null);
					profilePanel5.jTextField4.setEnabled(false);
					profilePanel5.jTextField4.setValue(new Integer(
								"0"));
				}
				else {
					profilePanel5.jCheckBox3.setSelected(true);
					profilePanel5.jCheckBox3_actionPerformed(null);
					profilePanel5.jTextField4.setEnabled(true);
					profilePanel5.jTextField4.setValue(new Integer(vs[2]
								.toString()));
				}
				// From here the pairings are not in field order: vs[3] to vs[5] go to jCheckBox7
				// to jCheckBox9 with jTextField8 to jTextField10.
				if (vs[3].toString().equals("0")) {
					profilePanel5.jCheckBox7.setSelected(false);
					profilePanel5.jCheckBox7_actionPerformed(null);
					profilePanel5.jTextField8.setEnabled(false);
					profilePanel5.jTextField8.setValue(new Integer(
								"0"));
				}
				else {
					profilePanel5.jCheckBox7.setSelected(true);
					profilePanel5.jCheckBox7_actionPerformed(null);
					profilePanel5.jTextField8.setEnabled(true);
					profilePanel5.jTextField8.setValue(new Integer(vs[3]
								.toString()));
				}
				if (vs[4].toString().equals("0")) {
					profilePanel5.jCheckBox8.setSelected(false);
					profilePanel5.jCheckBox8_actionPerformed(null);
					profilePanel5.jTextField9.setEnabled(false);
					profilePanel5.jTextField9.setValue(new Integer(
								"0"));
				}
				else {
					profilePanel5.jCheckBox8.setSelected(true);
					profilePanel5.jCheckBox8_actionPerformed(null);
					profilePanel5.jTextField9.setEnabled(true);
					profilePanel5.jTextField9.setValue(new Integer(vs[4]
								.toString()));
				}
				if (vs[5].toString().equals("0")) {
					profilePanel5.jCheckBox9.setSelected(false);
					profilePanel5.jCheckBox9_actionPerformed(null);
					profilePanel5.jTextField10.setEnabled(false);
					profilePanel5.jTextField10.setValue(new Integer(
								"0"));
				}
				else {
					profilePanel5.jCheckBox9.setSelected(true);
					profilePanel5.jCheckBox9_actionPerformed(null);
					profilePanel5.jTextField10.setEnabled(true);
					profilePanel5.jTextField10
								.setValue(new Integer(vs[5].toString()));
				}
				// vs[6] to vs[8] go to jCheckBox4 to jCheckBox6 with jTextField5 to jTextField7;
				// vs[9] to vs[11] go to jCheckBox10 to jCheckBox12.
				if (vs[6].toString().equals("0")) {
					profilePanel5.jCheckBox4.setSelected(false);
					profilePanel5.jCheckBox4_actionPerformed(null);
					profilePanel5.jTextField5.setEnabled(false);
					profilePanel5.jTextField5.setValue(new Integer(
								"0"));
				}
				else {
					profilePanel5.jCheckBox4.setSelected(true);
					profilePanel5.jCheckBox4_actionPerformed(null);
					profilePanel5.jTextField5.setEnabled(true);
					profilePanel5.jTextField5.setValue(new Integer(vs[6]
								.toString()));
				}
				if (vs[7].toString().equals("0")) {
					profilePanel5.jCheckBox5.setSelected(false);
					profilePanel5.jCheckBox5_actionPerformed(null);
					profilePanel5.jTextField6.setEnabled(false);
					profilePanel5.jTextField6.setValue(new Integer(
								"0"));
				}
				else {
					profilePanel5.jCheckBox5.setSelected(true);
					profilePanel5.jCheckBox5_actionPerformed(null);
					profilePanel5.jTextField6.setEnabled(true);
					profilePanel5.jTextField6.setValue(new Integer(vs[7]
								.toString()));
				}
				if (vs[8].toString().equals("0")) {
					profilePanel5.jCheckBox6.setSelected(false);
					profilePanel5.jCheckBox6_actionPerformed(null);
					profilePanel5.jTextField7.setEnabled(false);
					profilePanel5.jTextField7.setValue(new Integer(
								"0"));
				}
				else {
					profilePanel5.jCheckBox6.setSelected(true);
					profilePanel5.jCheckBox6_actionPerformed(null);
					profilePanel5.jTextField7.setEnabled(true);
					profilePanel5.jTextField7.setValue(new Integer(vs[8]
								.toString()));
				}
				if (vs[9].toString().equals("0")) {
					profilePanel5.jCheckBox10.setSelected(false);
					profilePanel5.jCheckBox10_actionPerformed(null);
					profilePanel5.jTextField11.setEnabled(false);
					profilePanel5.jTextField11.setValue(new Integer(
								"0"));
				}
				else {
					profilePanel5.jCheckBox10.setSelected(true);
					profilePanel5.jCheckBox10_actionPerformed(null);
					profilePanel5.jTextField11.setEnabled(true);
					profilePanel5.jTextField11.setValue(new Integer(vs[9]
								.toString()));
				}
				if (vs[10].toString().equals("0")) {
					profilePanel5.jCheckBox11.setSelected(false);
					profilePanel5.jCheckBox11_actionPerformed(null);
					profilePanel5.jTextField12.setEnabled(false);
					profilePanel5.jTextField12.setValue(new Integer(
								"0"));
				}
				else {
					profilePanel5.jCheckBox11.setSelected(true);
					profilePanel5.jCheckBox11_actionPerformed(null);
					profilePanel5.jTextField12.setEnabled(true);
					profilePanel5.jTextField12.setValue(new Integer(vs[10]
								.toString()));
				}
				if (vs[11].toString().equals("0")) {
					profilePanel5.jCheckBox12.setSelected(false);
					profilePanel5.jCheckBox12_actionPerformed(null);
					profilePanel5.jTextField13.setEnabled(false);
					profilePanel5.jTextField13.setValue(new Integer(
								"0"));
				}
				else {
					profilePanel5.jCheckBox12.setSelected(true);
					profilePanel5.jCheckBox12_actionPerformed(null);
					profilePanel5.jTextField13.setEnabled(true);
					profilePanel5.jTextField13.setValue(new Integer(vs[11]
								.toString()));
				}
			}
			this.setNormalCursor();
			profileDlg5.setVisible(true);
		}
		else if (jComboBox3.getSelectedIndex() == 1) {
			// Resetting first means thresholds the loop below skips keep their initial state
			// rather than values left from the last profile.
			profilePanel1.initValue();
			profilePanel1.jTextField1.setEditable(false);
			profilePanel1.okBtn.setVisible(false);
			profilePanel1.cancelBtn.setText("Close");
			profileDlg1.setTitle("SHDSL PM Threshold Profile");
			UIUtil.centerWindow(profileDlg1);
			this.setBusyCursor();
			profilePanel1.jTextField1.setText(jComboBox6.getSelectedItem()
						.toString());
			String s = jComboBox6.getSelectedItem().toString();
			// Eight OIDs for columns 2 to 9; the code below uses only vs[0] to vs[6].
			String[] oids = {
						new StringBuffer().append(
									".1.3.6.1.2.1.10.48.1.11.1.2.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.2.1.10.48.1.11.1.3.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.2.1.10.48.1.11.1.4.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.2.1.10.48.1.11.1.5.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.2.1.10.48.1.11.1.6.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.2.1.10.48.1.11.1.7.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.2.1.10.48.1.11.1.8.")
									.append(SNMPUtil.strToOid(s))
									.toString(),
						new StringBuffer().append(
									".1.3.6.1.2.1.10.48.1.11.1.9.")
									.append(SNMPUtil.strToOid(s))
									.toString(), };
			Object vObj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
			if ((vObj == null) || (vObj instanceof SnmpNull)) {
				this.setNormalCursor();
				profileDlg1.setVisible(true);
				return;
			}
			SnmpVar[] vs = (SnmpVar[]) vObj;
			// The first threshold counts as unset when it equals "127"; the others count as unset
			// at "0". Unset values leave the initValue state.
			if (!vs[0].toString().equals("127")) {
				profilePanel1.jCheckBox2.setSelected(true);
				profilePanel1.jCheckBox2_actionPerformed(null);
				profilePanel1.jSpinner2.setValue(new Integer(vs[0]
							.toString()));
			}
			if (!vs[1].toString().equals("0")) {
				profilePanel1.jCheckBox1.setSelected(true);
				profilePanel1.jCheckBox1_actionPerformed(null);
				profilePanel1.jSpinner1.setValue(new Integer(vs[1]
							.toString()));
			}
			if (!vs[2].toString().equals("0")) {
				profilePanel1.jCheckBox3.setSelected(true);
				profilePanel1.jCheckBox3_actionPerformed(null);
				profilePanel1.jSpinner3.setValue(new Integer(vs[2]
							.toString()));
			}
			if (!vs[3].toString().equals("0")) {
				profilePanel1.jCheckBox4.setSelected(true);
				profilePanel1.jCheckBox4_actionPerformed(null);
				profilePanel1.jSpinner4.setValue(new Integer(vs[3]
							.toString()));
			}
			// vs[4] to vs[6] go to check boxes 7, 6 and 5 in that order, each with the spinner of
			// the same number.
			if (!vs[4].toString().equals("0")) {
				profilePanel1.jCheckBox7.setSelected(true);
				profilePanel1.jCheckBox7_actionPerformed(null);
				profilePanel1.jSpinner7.setValue(new Integer(vs[4]
							.toString()));
			}
			if (!vs[5].toString().equals("0")) {
				profilePanel1.jCheckBox6.setSelected(true);
				profilePanel1.jCheckBox6_actionPerformed(null);
				profilePanel1.jSpinner6.setValue(new Integer(vs[5]
							.toString()));
			}
			if (!vs[6].toString().equals("0")) {
				profilePanel1.jCheckBox5.setSelected(true);
				profilePanel1.jCheckBox5_actionPerformed(null);
				profilePanel1.jSpinner5.setValue(new Integer(vs[6]
							.toString()));
			}
			this.setNormalCursor();
			profileDlg1.setVisible(true);
		}
	}

	/**
	 * Shows the selected IP traffic profile. It runs only when jComboBox7 has items, since Details
	 * stays disabled otherwise.
	 */
	void jButton4_actionPerformed(ActionEvent e)
	{
		profilePanel2.okBtn.setEnabled(true);
		profilePanel2.jTextField1.setEditable(false);
		profileDlg2.setTitle("ADSL IP Traffic Profile");
		UIUtil.centerWindow(profileDlg2);
		this.setBusyCursor();
		profilePanel2.jTextField1.setText(jComboBox7.getSelectedItem()
					.toString());
		String s = jComboBox7.getSelectedItem().toString();
		// Four OIDs, read back as vs[0] to vs[3].
		String[] oids = {
					new StringBuffer().append(
								".1.3.6.1.4.1.3646.1300.6.11.2.2.1.4.")
								.append(SNMPUtil.strToOid(s))
								.toString(),
					new StringBuffer().append(
								".1.3.6.1.4.1.3646.1300.6.11.2.2.1.3.")
								.append(SNMPUtil.strToOid(s))
								.toString(),
					new StringBuffer().append(
								".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2.")
								.append(SNMPUtil.strToOid(s))
								.toString(),
					new StringBuffer().append(
								".1.3.6.1.4.1.3646.1300.6.11.2.2.1.6.")
								.append(SNMPUtil.strToOid(s))
								.toString(),
			};
		// On failure only a console line is printed; the dialog still opens with its earlier
		// values.
		Object obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
		if ((obj == null) || (obj instanceof SnmpNull)) {
			System.out.println("null");
		}
		else {
			SnmpVar[] vs = (SnmpVar[]) obj;

			// vs[0] and vs[2] are used directly as combo indexes.
			profilePanel2.jComboBox1.setSelectedIndex(Integer.parseInt(vs[0]
						.toString()));
			profilePanel2.jSpinner1.setValue(new Integer(vs[1].toString()));
			profilePanel2.jComboBox2.setSelectedIndex(Integer.parseInt(vs[2]
						.toString()));
			// This combo's index is the value minus two, so a device value of 2 selects the first
			// item.
			profilePanel2.jComboBox3.setSelectedIndex(Integer.parseInt(vs[3]
						.toString()) - 2);
		}
		this.setNormalCursor();
		profileDlg2.setVisible(true);
	}

	/**
	 * Fills the next-hop panel for the selected name and shows it in profileDlg3.
	 */
	void jButton5_actionPerformed(ActionEvent e)
	{
		profileDlg3.setTitle("Next-hop Information");
		UIUtil.centerWindow(profileDlg3);
		this.setBusyCursor();
		// The name field is set before the query so something shows even if the query fails; on
		// success it is replaced by vs[0].
		jTextField1.setText(jComboBox8.getSelectedItem().toString());
		String s = jComboBox8.getSelectedItem().toString();
		String[] oids = {
					new StringBuffer()
								.append(".1.3.6.1.4.1.3646.1300.6.6.1.1.1.")
								.append(SNMPUtil.strToOid(s))
								.toString(),
					new StringBuffer()
								.append(".1.3.6.1.4.1.3646.1300.6.6.1.1.2.")
								.append(SNMPUtil.strToOid(s))
								.toString(),
					new StringBuffer()
								.append(".1.3.6.1.4.1.3646.1300.6.6.1.1.3.")
								.append(SNMPUtil.strToOid(s))
								.toString(),
					new StringBuffer()
								.append(".1.3.6.1.4.1.3646.1300.6.6.1.1.4.")
								.append(SNMPUtil.strToOid(s))
								.toString(), };
		Object obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
		if ((obj == null) || (obj instanceof SnmpNull)) {
			System.out.println("NULL");
		}
		else {
			SnmpVar[] vs = (SnmpVar[]) obj;

			// vs[1] and vs[3] fill the address and VLAN ID fields; vs[2] is formatted as a MAC
			// address below.
			jTextField1.setText(vs[0].toString());
			jTextField2.setText(vs[1].toString());
			jTextField3.setText(vs[3].toString());
			// Turns the first six characters of vs[2] into two-digit lowercase hex, padding single
			// digits with a zero. For example, characters 0x00 and 0x1B give "00" and "1b". vs[2]
			// must have at least six characters, otherwise charAt throws.
			String[] ms = new String[6];
			for (int i = 0; i < ms.length; i++) {
				ms[i] = Integer.toHexString(vs[2].toString().charAt(i));
				if (ms[i].length() == 1)
					ms[i] = "0" + ms[i];
			}
			// Joins the six pairs with colons, for example "00:1b:...".
			String mac = ms[0] + ":" + ms[1] + ":" + ms[2] + ":" + ms[3]
						+ ":" + ms[4] + ":" + ms[5];
			jTextField4.setText(mac);
		}
		this.setNormalCursor();
		profileDlg3.setVisible(true);
	}

	/**
	 * Close button of the next-hop panel: hides whichever dialog or frame holds jPanel9, which is
	 * profileDlg3 after initDialogs.
	 */
	void jButton6_actionPerformed(ActionEvent e)
	{
		// Walks up the parents until it reaches a window of either type.
		Container cont = jPanel9.getParent();
		while (!(cont instanceof JDialog) && !(cont instanceof JFrame))
			cont = cont.getParent();
		if (cont instanceof JDialog) ((JDialog) cont).setVisible(false);
		else ((JFrame) cont).setVisible(false);
	}

	/**
	 * Keeps the start slot at or below the end slot. For example, choosing start 3 while end is 1
	 * moves end to 3.
	 */
	void jComboBox1_actionPerformed(ActionEvent e)
	{
		if (jComboBox1.getSelectedIndex() > jComboBox2.getSelectedIndex())
			jComboBox2.setSelectedIndex(jComboBox1.getSelectedIndex());
	}

	/**
	 * The mirror rule: choosing end 2 while start is 4 moves start down to 2.
	 */
	void jComboBox2_actionPerformed(ActionEvent e)
	{
		if (jComboBox2.getSelectedIndex() < jComboBox1.getSelectedIndex())
			jComboBox1.setSelectedIndex(jComboBox2.getSelectedIndex());
	}

	/**
	 * Each board change starts a new worker; profileQueryLock in run makes these workers refill
	 * the combos one at a time.
	 */
	public void jComboBox3_actionPerformed(ActionEvent e)
	{
		new Thread(this).start();
	}

	/**
	 * Enter released on a focused Details button clicks it, but only while enabled; the other key
	 * handlers below follow the same rule.
	 */
	void jButton1_keyReleased(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (jButton1.isEnabled()) jButton1.doClick();
		}
	}

	void jButton2_keyReleased(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (jButton2.isEnabled()) jButton2.doClick();
		}
	}

	void jButton4_keyReleased(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (jButton4.isEnabled()) jButton4.doClick();
		}
	}

	void jButton3_keyReleased(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (jButton3.isEnabled()) jButton3.doClick();
		}
	}

	void jButton6_keyReleased(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (jButton6.isEnabled()) jButton6.doClick();
		}
	}

	void jButton5_keyReleased(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (jButton5.isEnabled()) jButton5.doClick();
		}
	}

	/**
	 * Besides enabling the limits that apply, resets the disabled ones to their defaults (limits
	 * to 1, IP increment to 256). The values then sent by List for inactive limits are
	 * predictable.
	 */
	void jComboBox9_actionPerformed(ActionEvent e)
	{
		// Uses the index order set up in jbInit: 0 to 2 are the PPPoE and DHCP types, 3 and 4 are
		// static IP, 5 is Transparent.
		int item = jComboBox9.getSelectedIndex();
		if (item == 0 || item == 1 || item == 2) {
			jSpinner8.setEnabled(true);
			jSpinner10.setEnabled(false);
			jSpinner10.setValue(new Integer(1));
			numberJSpinner1.setEnabled(false);
			numberJSpinner1.setValue(new Integer(256));
			numberJSpinner2.setEnabled(false);
			numberJSpinner2.setValue(new Integer(1));
		} else if (item == 3 || item == 4) {
			// Static-IP types enable the static limit and IP increment spinners and reset the DHCP
			// and client limits to 1.
			jSpinner8.setEnabled(false);
			jSpinner10.setEnabled(false);
			jSpinner8.setValue(new Integer(1));
			jSpinner10.setValue(new Integer(1));
			numberJSpinner1.setEnabled(true);
			numberJSpinner2.setEnabled(true);
		} else if (item == 5) {
			// Transparent enables only the client limit and resets every other limit to its
			// default.
			jSpinner8.setEnabled(false);
			jSpinner10.setEnabled(true);
			numberJSpinner1.setEnabled(false);
			numberJSpinner1.setValue(new Integer(256));
			numberJSpinner2.setEnabled(false);
			jSpinner8.setValue(new Integer(1));
			numberJSpinner2.setValue(new Integer(1));
		}

	}

	/**
	 * Enables policing Details for any profile except "none".
	 */
	public void jComboBox10_actionPerformed(ActionEvent e)
	{
		if (!jComboBox10.getSelectedItem().toString().equals("none"))
			jButton7.setEnabled(true);
		else
			jButton7.setEnabled(false);
	}

	/**
	 * Shows the selected traffic policing profile read-only in profileDlg6.
	 */
	public void jButton7_actionPerformed(ActionEvent e)
	{
		profilePanel6.okBtn.setEnabled(true);
		profilePanel6.jTextField1.setEditable(false);
		profileDlg6.setTitle("ADSL Traffic Policing Profile");
		UIUtil.centerWindow(profileDlg6);
		this.setBusyCursor();
		profilePanel6.jTextField1.setText(jComboBox10.getSelectedItem()
					.toString());
		String s = jComboBox10.getSelectedItem().toString();
		// Two OIDs: vs[0] fills the spinner and vs[1] selects the action text.
		String[] oids = {
					new StringBuffer().append(
								".1.3.6.1.4.1.3646.1300.6.16.3.1.1.2.")
								.append(SNMPUtil.strToOid(s))
								.toString(),
					new StringBuffer().append(
								".1.3.6.1.4.1.3646.1300.6.16.3.1.1.4.")
								.append(SNMPUtil.strToOid(s))
								.toString(),
			};
		Object obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
		if ((obj != null) && !(obj instanceof SnmpNull)) {
			SnmpVar[] vs = (SnmpVar[]) obj;

			profilePanel6.jSpinner1
						.setValue(new Integer(vs[0].toString()));
			// Maps action codes 0 to 15 to fixed display strings; any other code leaves cosName
			// empty.
			String cosName = "";
			if (vs[1].toString().equals("0"))
				cosName = "no action";
			else if (vs[1].toString().equals("1")) cosName = "drop";
			else if (vs[1].toString().equals("2"))
				cosName = "change DSCP as Best Effort";
			else if (vs[1].toString().equals("3"))
				cosName = "change DSCP as AF11";
			else if (vs[1].toString().equals("4"))
				cosName = "change DSCP as AF12";
			else if (vs[1].toString().equals("5"))
				cosName = "change DSCP as AF13";
			else if (vs[1].toString().equals("6"))
				cosName = "change DSCP as AF21";
			else if (vs[1].toString().equals("7"))
				cosName = "change DSCP as AF22";
			else if (vs[1].toString().equals("8"))
				cosName = "change DSCP as AF23";
			else if (vs[1].toString().equals("9"))
				cosName = "change DSCP as AF31";
			else if (vs[1].toString().equals("10"))
				cosName = "change DSCP as AF32";
			else if (vs[1].toString().equals("11"))
				cosName = "change DSCP as AF33";
			else if (vs[1].toString().equals("12"))
				cosName = "change DSCP as AF41";
			else if (vs[1].toString().equals("13"))
				cosName = "change DSCP as AF42";
			else if (vs[1].toString().equals("14"))
				cosName = "change DSCP as AF43";
			else if (vs[1].toString().equals("15"))
				cosName = "change DSCP as Expedited Forwarding";
			// Selects by text, so each string above must match an item of the panel's combo
			// exactly.
			profilePanel6.jComboBox1.setSelectedItem(cosName);
		}
		this.setNormalCursor();
		profileDlg6.setVisible(true);
	}

	public void jButton7_keyReleased(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (jButton7.isEnabled()) jButton7.doClick();
		}
	}

	/**
	 * Attached as the action listener of the static IP address field in jbInit; it takes no
	 * action.
	 */
	public void ipAddressField2_actionPerformed(ActionEvent e)
	{

	}
}
