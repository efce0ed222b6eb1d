/*
 * Builds a Swing form for provisioning a range of DSL ports in one pass (slot range, board type,
 * bridged or routed mode, VPI/VCI/VLAN start and increment, service type, MAC limit and profile
 * choices) and turns the entries into a Properties set that VCToVLANFastProvisionList shows in a
 * modal dialog. The constructors lay out the form and create the SNMPUtil. setProperties must then
 * hand in the connection properties before customInit, which reads cardIndex, creates the detail
 * dialogs and starts run on a background thread. run walks SNMP tables and fills the profile
 * drop-downs with names read from each row's OID index, holding profileQueryLock so that refreshes
 * do not interleave. The Details buttons each start a thread that reads one profile's columns into
 * a read-only profile panel while its modal dialog is open, and the List button checks the form
 * before building the list; destroy releases the list panel, listeners, query thread and SNMP
 * resources.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SHDSLLineProfile;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SHDSLPMThresholdProfile;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.XDSLPMThresholdProfile;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.XDSLLineProfile;
import com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.XDSLTrafficPolicingProfile;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;

/**
 * The panel is its own Runnable: run() is the profile-name refresh, started once from customInit
 * and again for every change of the board-type combo (jComboBox3), each time on a new Thread.
 */
public class VCToVLANFastProvision2_Screen extends JPanel implements
		CustomInterface, Runnable {
	/**
	 * Connection properties handed in by setProperties. customInit reads "cardIndex" from them,
	 * and jButton3 passes this same object, not the provisioning set it builds, to the
	 * VCToVLANFastProvisionList constructor. It stays null until setProperties runs.
	 */
	Properties props = null;
	/**
	 * Parameter holder filled from props in setProperties and then given to miniDslamUtil, so
	 * every SNMP query made by this panel uses the parameters it carries.
	 */
	ParameterObject po = new ParameterObject();
	/**
	 * Created in jbInit from the applet field, which is null when the no-argument constructor is
	 * used. run, every Details thread and destroy all call through this one instance.
	 */
	SNMPUtil miniDslamUtil = null;
	Applet applet = null;
	/**
	 * Eight flags filled by lineStandardDataAccess from a bitmap, index 0 holding bit 0x80 and
	 * index 7 bit 0x01. The jButton1 thread copies them into profilePanel4's check boxes and then
	 * clears them all, because lineStandardDataAccess only ever sets flags to true.
	 */
	private boolean[] standardDataFlags = { false, false, false, false, false,
			false, false, false };
	/**
	 * Created on the first List click and reused after that; each later click swaps the list panel
	 * inside its content pane.
	 */
	JDialog listDialog = null;

	/**
	 * Dialogs that host the read-only profile panels. All seven stay null until initDialogs, which
	 * customInit calls, so the Details buttons and the close listeners registered in jbInit need
	 * customInit to have run first.
	 */
	JDialog profileDlg4 = null;
	JDialog profileDlg5 = null;
	JDialog profileDlg2 = null;
	JDialog profileDlg3 = null;
	JDialog profileDlg6 = null;

	/**
	 * ADSL profile panels (line, PM threshold, IP traffic, traffic policing) shown with their OK
	 * button hidden and Cancel relabelled Close, so each one serves only to display values read
	 * from the device.
	 */
	XDSLLineProfile profilePanel4 = new XDSLLineProfile();
	XDSLPMThresholdProfile profilePanel5 = new XDSLPMThresholdProfile();
	XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
	XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();

	/**
	 * SHDSL counterparts: profileDlg0 with profilePanel0 for the line profile and profileDlg1 with
	 * profilePanel1 for the PM threshold profile, used when jComboBox3 is at index 1.
	 */
	JDialog profileDlg0 = null;
	JDialog profileDlg1 = null;
	SHDSLLineProfile profilePanel0 = new SHDSLLineProfile();
	SHDSLPMThresholdProfile profilePanel1 = new SHDSLPMThresholdProfile();
	JPanel jPanel1 = new JPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JComboBox jComboBox1 = new JComboBox();
	JComboBox jComboBox2 = new JComboBox();
	JLabel jLabel4 = new JLabel();
	JComboBox jComboBox3 = new JComboBox();
	JLabel jLabel5 = new JLabel();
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
	JComboBox jComboBox5 = new JComboBox();
	JButton jButton1 = new JButton();
	JLabel jLabel8 = new JLabel();
	JComboBox jComboBox6 = new JComboBox();
	JButton jButton2 = new JButton();
	JLabel jLabel9 = new JLabel();
	JLabel jLabel10 = new JLabel();
	JLabel jLabel11 = new JLabel();
	/**
	 * VPI and VCI start values (jSpinner1, jSpinner3) and their increments (jSpinner2, jSpinner4).
	 * The change listeners set up in jbInit keep the two increments from both resting at 0.
	 */
	NumberJSpinner jSpinner1 = new NumberJSpinner(0, 0, 255, 1, "VPI");
	NumberJSpinner jSpinner2 = new NumberJSpinner(0, 0, 128, 1, "VPIIncrement");
	NumberJSpinner jSpinner3 = new NumberJSpinner(32, 32, 65535, 1, "VCI");
	NumberJSpinner jSpinner4 = new NumberJSpinner(1, 0, 32752, 1,
			"VCIIncrement");
	/**
	 * VLAN ID start and its increment; jComboBox4_actionPerformed hides these rows in routed mode,
	 * and jButton3 still sends their values as VLANID and VLANIncrement.
	 */
	NumberJSpinner jSpinner5 = new NumberJSpinner(1, 1, 4094, 1, "VLAN ID");
	NumberJSpinner jSpinner6 = new NumberJSpinner(1, 0, 2047, 1,
			"VLANIDIncrement");
	/**
	 * PVC count per port, sent as PVCCount.
	 */
	NumberJSpinner jSpinner7 = new NumberJSpinner(1, 1, 8, 1, "");
	NumberJSpinner jSpinner9 = new NumberJSpinner(0, 0, 7, 1, ""); // user
																	// priority

	JComboBox macCountCB = new JComboBox();
	/**
	 * Continuous VLAN ID flag; jButton3 stores it in the provisioning set as a Boolean object
	 * under "VLANCountinuous", not as a string.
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
	JComboBox jComboBox7 = new JComboBox();
	JButton jButton4 = new JButton();
	JLabel jLabel16 = new JLabel();
	JComboBox jComboBox8 = new JComboBox();
	JButton jButton5 = new JButton();
	ButtonGroup buttonGroup2 = new ButtonGroup();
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
	JTextField jTextField1 = new JTextField();
	JTextField jTextField2 = new JTextField();
	JTextField jTextField3 = new JTextField();
	JTextField jTextField4 = new JTextField();
	GridLayout gridLayout1 = new GridLayout();
	JPanel jPanel12 = new JPanel();
	Border border8 = BorderFactory.createEtchedBorder(Color.white,
			new Color(148, 145, 140));
	Border border9 = new TitledBorder(border8, "Service Type");
	JLabel jLabel23 = new JLabel();
	JLabel jLabel24 = new JLabel();
	JComboBox jComboBox9 = new JComboBox();
	/**
	 * DHCP IP limit. It is enabled only for service types 0 to 2 (PPPoE, DHCP, PPPoE + DHCP), and
	 * jButton3 uses it to work out the IP count that is checked against the MAC count.
	 */
	NumberJSpinner jSpinner8 = new NumberJSpinner(1, 1, 64, 1, "IP Count");

	JLabel jLabel25 = new JLabel();
	CustomIPAddressField ipAddressField2 = new CustomIPAddressField();
	JLabel jLabel26 = new JLabel();
	JComboBox jComboBox10 = new JComboBox();
	JButton jButton7 = new JButton();
	JLabel jLabel27 = new JLabel();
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
	JRadioButton jRadioButton5 = new JRadioButton();
	JRadioButton jRadioButton6 = new JRadioButton();

	ButtonGroup buttonGroup4 = new ButtonGroup();
	GridBagLayout gridBagLayout7 = new GridBagLayout();
	GridBagLayout gridBagLayout6 = new GridBagLayout();
	GridBagLayout gridBagLayout8 = new GridBagLayout();
	JPanel jPanel14 = new JPanel();
	Border border12 = BorderFactory.createEtchedBorder(Color.white, new Color(
			148, 145, 140));
	Border border13 = new TitledBorder(border12, "Packet Filter Groups");
	JLabel jLabel29 = new JLabel();
	JLabel jLabel30 = new JLabel();
	/**
	 * Upstream packet filter groups; getUpstreamPacketFilterGroup sums them as bits 1, 2 and 4.
	 * They are sent only for the ADSL board type, the only type for which jPanel14 is shown.
	 */
	JCheckBox usg1CheckBox = new JCheckBox();
	JCheckBox usg2CheckBox = new JCheckBox();
	JCheckBox usg3CheckBox = new JCheckBox();
	/**
	 * Downstream groups, summed as bits 1, 2, 4 and 8 by getDownstreamPacketFilterGroup.
	 */
	JCheckBox dsg1CheckBox = new JCheckBox();
	JCheckBox dsg2CheckBox = new JCheckBox();
	JCheckBox dsg3CheckBox = new JCheckBox();
	JCheckBox dsg4CheckBox = new JCheckBox();
	GridBagLayout gridBagLayout11 = new GridBagLayout();
	/**
	 * IP address increment per port. jComboBox9_actionPerformed resets it to 256 and disables it
	 * for the non-static service types.
	 */
	NumberJSpinner numberJSpinner1 = new NumberJSpinner(256, 1, 256, 1,
			"IPIncrement");
	/**
	 * Static IP limit. It is reset to 1 for non-static service types and is used as the IP count
	 * for Static IP (plus one for PPPoE + Static IP).
	 */
	NumberJSpinner numberJSpinner2 = new NumberJSpinner(1, 1, 64, 1,
			"StaticIPLimit");
	JLabel jLabel31 = new JLabel();
	JLabel jLabel32 = new JLabel();
	GridBagLayout gridBagLayout3 = new GridBagLayout();

	/**
	 * The refresh thread started by customInit and interrupted by destroy. Threads started from
	 * jComboBox3 changes are not stored here.
	 */
	Thread profileNameQueryThread;
	/**
	 * Guards the whole body of run, so the initial refresh and any board-type refreshes clear and
	 * refill the combos one at a time instead of interleaving removals and additions.
	 */
	private final Object profileQueryLock = new Object();
	/**
	 * The list panel from the last List click. It is destroyed before a new one is built and again
	 * in destroy.
	 */
	VCToVLANFastProvisionList screen;

	JLabel jLabel33 = new JLabel();
	JRadioButton jRadioButton7 = new JRadioButton();
	JRadioButton jRadioButton8 = new JRadioButton();
	ButtonGroup buttonGroup5 = new ButtonGroup();
	GridBagLayout gridBagLayout5 = new GridBagLayout();

	/**
	 * Any exception thrown while building the layout is only printed, so the panel can come back
	 * partly built.
	 */
	public VCToVLANFastProvision2_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same as the no-argument constructor, except that the applet is stored first so jbInit
	 * creates the SNMPUtil with it.
	 */
	public VCToVLANFastProvision2_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stand-alone test window. It calls SNMPUtil.initForTest but neither setProperties nor
	 * customInit, so the profile lists keep only their placeholders.
	 */
	public static void main(String[] args) {
		VCToVLANFastProvision2_Screen panel = new VCToVLANFastProvision2_Screen();
		JFrame f = new JFrame();
		f.setIconImage(UIUtil.getFrameIcon());
		f.setTitle("VC to VLAN Fast Provision Test");
		f.setSize(800, 600);
		f.getContentPane().add(panel);
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		UIUtil.centerWindow(f);
		SNMPUtil.initForTest(panel);
		f.setVisible(true);
		f.show();
	}

	/**
	 * Builds every component, border and layout, wires the listeners and creates miniDslamUtil.
	 * Listeners on the slot and board-type combos are added later in customInit, after their first
	 * selection has been set.
	 */
	void jbInit() throws Exception {
		// The wireless on/off row is laid out but kept hidden.
		jLabel27.setVisible(false);
		jRadioButton3.setVisible(false);
		jRadioButton4.setVisible(false);

		border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
				145, 140));
		titledBorder1 = new TitledBorder(border1, "Port Setting");
		border2 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
				145, 140));
		titledBorder2 = new TitledBorder(border2, "Channel Setting");
		border3 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
				145, 140));
		titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white, new Color(148, 145, 140)), "IP Traffic Profile");
		border4 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
				145, 140));
		titledBorder4 = new TitledBorder(border4, "802.1P");
		border5 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
				145, 140));
		titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white, new Color(148, 145, 140)), "MAC Control");
		border6 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
				148, 145, 140));
		border7 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
				148, 145, 140));
		titledBorder6 = new TitledBorder(border7, "Next-hop Information");
		this.setLayout(gridBagLayout1);
		jLabel1.setText("Slot:  ");
		jLabel3.setText("To");
		jLabel4.setText("Type: ");
		jLabel5.setText("RFC2684 Mode: ");
		jComboBox1.setMaximumSize(new Dimension(70, 22));
		jComboBox1.setMinimumSize(new Dimension(70, 22));
		jComboBox1.setPreferredSize(new Dimension(70, 22));
		jComboBox2.setMaximumSize(new Dimension(70, 22));
		jComboBox2.setMinimumSize(new Dimension(70, 22));
		jComboBox2.setPreferredSize(new Dimension(70, 22));
		jComboBox2.setPopupVisible(false);
		jPanel1.setLayout(gridBagLayout2);
		jComboBox3.setMaximumSize(new Dimension(120, 22));
		jComboBox3.setMinimumSize(new Dimension(120, 22));
		jComboBox3.setPreferredSize(new Dimension(120, 22));
		jComboBox4.setMaximumSize(new Dimension(100, 22));
		jComboBox4.setMinimumSize(new Dimension(100, 22));
		jComboBox4.setPreferredSize(new Dimension(100, 22));

		// Registered here, before "bridged" and "routed" are added, so the mode handler follows
		// every selection of the RFC2684 mode combo.
		jComboBox4
				.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox4_actionAdapter(
						this));
		jPanel2.setLayout(gridLayout1);
		jPanel3.setBorder(titledBorder1);
		jPanel3.setLayout(gridBagLayout4);
		jPanel4.setBorder(titledBorder2);
		jPanel4.setLayout(gridBagLayout5);
		jPanel5.setBorder(titledBorder3);
		jPanel5.setLayout(gridBagLayout6);
		jPanel6.setBorder(titledBorder4);
		jPanel6.setLayout(gridBagLayout8);
		jPanel7.setBorder(titledBorder5);
		jPanel7.setLayout(gridBagLayout7);
		jLabel6.setToolTipText("");
		jLabel6.setText("Admin State: ");
		jRadioButton1.setText("Enable");
		jRadioButton2.setText("Disable");
		jLabel7.setText("Line Profile: ");
		jComboBox5.setMaximumSize(new Dimension(100, 22));
		jComboBox5.setMinimumSize(new Dimension(100, 22));
		jComboBox5.setPreferredSize(new Dimension(100, 22));
		jComboBox5
				.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox5_actionAdapter(
						this));
		jButton1.setMaximumSize(new Dimension(75, 22));
		jButton1.setMinimumSize(new Dimension(75, 22));
		jButton1.setPreferredSize(new Dimension(75, 22));
		jButton1.setText("Details");
		jButton1.addKeyListener(new VCToVLANFastProvision2_Screen_jButton1_keyAdapter(
				this));
		jButton1.addActionListener(new VCToVLANFastProvision2_Screen_jButton1_actionAdapter(
				this));
		jLabel8.setText("PM Threshold:  ");
		jButton2.setMaximumSize(new Dimension(75, 22));
		jButton2.setMinimumSize(new Dimension(75, 22));
		jButton2.setPreferredSize(new Dimension(75, 22));
		jButton2.setMnemonic('0');
		jButton2.setText("Details");
		jButton2.addKeyListener(new VCToVLANFastProvision2_Screen_jButton2_keyAdapter(
				this));
		jButton2.addActionListener(new VCToVLANFastProvision2_Screen_jButton2_actionAdapter(
				this));
		jComboBox6.setMaximumSize(new Dimension(100, 22));
		jComboBox6.setMinimumSize(new Dimension(100, 22));
		jComboBox6.setPreferredSize(new Dimension(100, 22));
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
		jSpinner1.setPreferredSize(new Dimension(100, 22));
		jSpinner2.setMaximumSize(new Dimension(100, 22));
		jSpinner2.setMinimumSize(new Dimension(100, 22));
		jSpinner2.setPreferredSize(new Dimension(100, 22));
		jSpinner4.setMaximumSize(new Dimension(100, 22));
		jSpinner4.setMinimumSize(new Dimension(100, 22));
		jSpinner4.setPreferredSize(new Dimension(100, 22));
		jSpinner3.setMaximumSize(new Dimension(100, 22));
		jSpinner3.setMinimumSize(new Dimension(100, 22));
		jSpinner3.setPreferredSize(new Dimension(100, 22));
		jSpinner5.setMaximumSize(new Dimension(100, 22));
		jSpinner5.setMinimumSize(new Dimension(100, 22));
		jSpinner5.setPreferredSize(new Dimension(100, 22));
		jSpinner6.setMaximumSize(new Dimension(100, 22));
		jSpinner6.setMinimumSize(new Dimension(100, 22));
		jSpinner6.setPreferredSize(new Dimension(100, 22));
		jSpinner7.setMaximumSize(new Dimension(100, 22));
		jSpinner7.setMinimumSize(new Dimension(100, 22));
		jSpinner7.setPreferredSize(new Dimension(100, 22));
		jCheckBox1.setText("");
		jLabel18.setText("User Priority: ");
		jLabel19.setText("MAC Count: ");
		jSpinner9.setMaximumSize(new Dimension(100, 22));
		jSpinner9.setMinimumSize(new Dimension(100, 22));
		jSpinner9.setPreferredSize(new Dimension(100, 22));
		macCountCB.setMaximumSize(new Dimension(100, 22));
		macCountCB.setMinimumSize(new Dimension(100, 22));
		macCountCB.setPreferredSize(new Dimension(100, 22));
		// MAC count choices are 1 to 16, then 32, 40, 48, 56 and 64, 21 entries in all. Every
		// entry must stay numeric, because jButton3 parses the selected one with Integer.parseInt.
		for (int i = 1; i <= 16; i++) {
			macCountCB.addItem("" + i);
		}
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
		jButton3.addKeyListener(new VCToVLANFastProvision2_Screen_jButton3_keyAdapter(
				this));
		jButton3.addActionListener(new VCToVLANFastProvision2_Screen_jButton3_actionAdapter(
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
		jButton4.addKeyListener(new VCToVLANFastProvision2_Screen_jButton4_keyAdapter(
				this));
		jButton4.addActionListener(new VCToVLANFastProvision2_Screen_jButton4_actionAdapter(
				this));
		jLabel16.setText("Next-hop Name: ");
		jButton5.setMaximumSize(new Dimension(75, 22));
		jButton5.setMinimumSize(new Dimension(75, 22));
		jButton5.setPreferredSize(new Dimension(75, 22));
		jButton5.setText("Details");
		jButton5.addKeyListener(new VCToVLANFastProvision2_Screen_jButton5_keyAdapter(
				this));
		jButton5.addActionListener(new VCToVLANFastProvision2_Screen_jButton5_actionAdapter(
				this));
		jComboBox8.setMinimumSize(new Dimension(100, 22));
		jComboBox8.setPreferredSize(new Dimension(100, 22));
		jComboBox8
				.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox8_actionAdapter(
						this));
		jPanel9.setLayout(borderLayout1);
		jButton6.setText("Close");
		jButton6.addKeyListener(new VCToVLANFastProvision2_Screen_jButton6_keyAdapter(
				this));
		jButton6.addActionListener(new VCToVLANFastProvision2_Screen_jButton6_actionAdapter(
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
		gridLayout1.setColumns(2);
		gridLayout1.setRows(4);
		jPanel12.setBorder(border9);
		jPanel12.setLayout(gridBagLayout3);
		jLabel23.setText("Service Type: ");
		jLabel24.setText("DHCP IP Limit:");

		// The order of these items is relied on by index: 0 to 2 use the DHCP limit, 3 and 4 use
		// the static IP fields, ServiceType is sent as index + 1, and routed mode forces index 3.
		jComboBox9.addItem("PPPoE");
		jComboBox9.addItem("DHCP");
		jComboBox9.addItem("PPPoE + DHCP");
		jComboBox9.addItem("Static IP");
		jComboBox9.addItem("PPPoE + Static IP");
		jComboBox9.setMinimumSize(new Dimension(100, 22));
		jComboBox9.setPreferredSize(new Dimension(100, 22));
		jComboBox9
				.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox9_actionAdapter(
						this));
		jSpinner8.setMinimumSize(new Dimension(100, 22));
		jSpinner8.setPreferredSize(new Dimension(100, 22));
		jLabel25.setRequestFocusEnabled(true);
		jLabel25.setText("Static IP's Base Address: ");
		ipAddressField2.setMinimumSize(new Dimension(100, 22));
		ipAddressField2.setPreferredSize(new Dimension(100, 22));
		jLabel26.setText("Traffic Policing: ");
		// Disabled until jComboBox10_actionPerformed sees a policing profile other than "none".
		jButton7.setEnabled(false);
		jButton7.setMaximumSize(new Dimension(75, 22));
		jButton7.setMinimumSize(new Dimension(75, 22));
		jButton7.setPreferredSize(new Dimension(75, 22));
		jButton7.setText("Details");
		jButton7.addKeyListener(new VCToVLANFastProvision2_Screen_jButton7_keyAdapter(
				this));
		jButton7.addActionListener(new VCToVLANFastProvision2_Screen_jButton7_actionAdapter(
				this));
		jComboBox10
				.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox10_actionAdapter(
						this));
		jLabel27.setText("Wireless Function: ");
		jRadioButton3.setText("On");
		jRadioButton4.setText("Off");
		jPanel13.setBorder(border11);
		jPanel13.setLayout(gridBagLayout10);
		jLabel28.setText("Non-aged:");
		jRadioButton5.setText("Enable");
		jRadioButton6.setText("Disable");
		jPanel14.setBorder(border13);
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

		this
				.add(
						jPanel1,
						new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0,
								GridBagConstraints.CENTER,
								GridBagConstraints.HORIZONTAL, new Insets(0, 0,
										10, 0), 0, 0));
		jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						10, 5, 0), 0, 0));
		jPanel1.add(jComboBox1, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						5, 0, 5, 0), 0, 0));
		jPanel1.add(jLabel3, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						5, 5, 5, 5), 0, 0));
		jPanel1.add(jComboBox2, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						5, 0, 5, 0), 0, 0));
		jPanel1.add(jLabel4, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						15, 5, 0), 0, 0));
		jPanel1.add(jComboBox3, new GridBagConstraints(6, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 0, 5, 0), 0, 0));
		jPanel1.add(jLabel5, new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						15, 5, 0), 0, 0));
		jPanel1.add(jComboBox4, new GridBagConstraints(8, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 0, 5, 74), 0, 0));
		this.add(jPanel2, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						0, 0, 0, 0), 0, 0));
		this.add(jPanel8, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel8.add(jButton3, null);

		// The Details buttons start disabled; the combo handlers enable each one once a real
		// profile is selected.
		jButton1.setEnabled(false);
		jButton2.setEnabled(false);
		jButton4.setEnabled(false);
		jButton5.setEnabled(false);

		// The profile panels are used for display only: OK is hidden and Cancel becomes Close.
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

		// These listeners read profileDlgN at click time, not at registration, so they hide the
		// dialogs that initDialogs creates later.
		profilePanel4.cancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				profileDlg4.setVisible(false);
			}
		});
		profilePanel4.okBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				profileDlg4.setVisible(false);
			}
		});
		// for SHDSL
		profilePanel0.cancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				profileDlg0.setVisible(false);
			}
		});

		profilePanel0.okBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				profileDlg0.setVisible(false);
			}
		});
		profilePanel1.cancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				profileDlg1.setVisible(false);
			}
		});

		profilePanel1.okBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				profileDlg1.setVisible(false);
			}
		});
		profilePanel5.cancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				profileDlg5.setVisible(false);
			}
		});

		profilePanel5.okBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				profileDlg5.setVisible(false);
			}
		});
		profilePanel6.cancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				profileDlg6.setVisible(false);
			}
		});

		profilePanel6.okBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				profileDlg6.setVisible(false);
			}
		});
		profilePanel2.cancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				profileDlg2.setVisible(false);
			}
		});

		profilePanel2.okBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				profileDlg2.setVisible(false);
			}
		});

		// If the VPI increment is set to 0 while the VCI increment is already 0, the VCI increment
		// becomes 1. For example, VPI inc 0 with VCI inc 0 leaves VCI inc at 1.
		jSpinner2.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				if (((Integer) jSpinner2.getValue()).intValue() == 0
						&& ((Integer) jSpinner4.getValue()).intValue() == 0) {
					jSpinner4.setValue(new Integer(1));
				}
			}
		});
		// Mirror of the listener above: a VCI increment of 0 while the VPI increment is 0 sets the
		// VPI increment to 1.
		jSpinner4.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				if (((Integer) jSpinner4.getValue()).intValue() == 0
						&& ((Integer) jSpinner2.getValue()).intValue() == 0) {
					jSpinner2.setValue(new Integer(1));
				}
			}
		});

		// Slot combos hold Card(1) to Card(4) at indexes 0 to 3. customInit relies on the index
		// being the card number minus 1.
		for (int i = 1; i <= 4; i++) {
			jComboBox1.addItem(new Card(i));
			jComboBox2.addItem(new Card(i));
		}
		// Board type. Index 0 is the ADSL branch and index 1 the SHDSL branch in run, jButton1,
		// jButton2 and jButton3.
		jComboBox3.addItem("ADSLx48 Board");
		jComboBox3.addItem("SHDSLx48 Board");

		// The mode handler compares the item text, while jButton3 treats index 1 as routed, so the
		// text and the order must both be kept.
		jComboBox4.addItem("bridged");
		jComboBox4.addItem("routed");

		// "none" stays at index 0 of these combos. run removes items from the end down to index 1
		// so that the placeholder survives each refresh, and jButton3 sends "" when it is
		// selected.
		jComboBox5.addItem("none");
		jComboBox6.addItem("none");
		jComboBox10.addItem("none");

		buttonGroup1.add(jRadioButton2);
		buttonGroup1.add(jRadioButton1);
		// jPanel9 is the next-hop information view. initDialogs puts it into profileDlg3, and its
		// Close button (jButton6) hides whatever dialog or frame contains it.
		jPanel9.add(jPanel10, "Center");
		jPanel10.add(jLabel21, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						20, 0, 0), 0, 0));
		jPanel10.add(jLabel22, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						20, 0, 0), 0, 0));
		jPanel10.add(jLabel20, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						20, 0, 0), 0, 0));
		jPanel10.add(jLabel17, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						20, 0, 0), 0, 0));

		jPanel10.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(20, 20, 20, 20), 0, 0));
		jPanel10.add(jTextField2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(20, 20, 20, 20), 0, 0));
		jPanel10.add(jTextField3, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(20, 20, 20, 20), 0, 0));
		jPanel10.add(jTextField4, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(20, 20, 20, 20), 0, 0));
		jPanel9.add(jPanel11, "South");
		jPanel11.add(jButton6, null);
		jPanel2.add(jPanel3, null);
		jPanel2.add(jPanel4, null);
		jPanel2.add(jPanel5, null);
		jPanel2.add(jPanel6, null);
		jPanel2.add(jPanel7, null);

		// jPanel2 uses a 4 by 2 grid, so these three panels plus the five added above fill its
		// eight cells in order.
		jPanel2.add(jPanel12);
		jPanel2.add(jPanel13, null);
		jPanel2.add(jPanel14, null);

		// Defaults: DHCP IP limit 1 and static base address 0.0.0.0. With the default address, a
		// static service type with row state Enable is rejected until an address is entered.
		jSpinner8.setValue(new Integer("1"));
		ipAddressField2.setText("0.0.0.0");
		buttonGroup3.add(jRadioButton3);
		jPanel3.add(jComboBox5, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 13, 0, 12), -36, 0));
		jPanel3.add(jButton1, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						0, 0, 0, 38), 0, 0));
		jPanel3.add(jComboBox6, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 13, 0, 12), -36, 0));
		jPanel3.add(jButton2, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						0, 0, 0, 38), 0, 0));
		jPanel3.add(jComboBox10, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 13, 7, 12), 35, -2));
		jPanel3.add(jLabel7, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						10, 0, 37), 0, 0));
		jPanel3.add(jLabel8, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						10, 0, 20), 0, 0));
		jPanel3.add(jLabel26, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						10, 7, 19), 0, 0));

		jPanel3.add(jButton7, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						0, 0, 7, 38), 0, 0));
		jPanel3.add(jLabel27, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						10, 0, 0), 0, 0));
		jPanel3.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						10, 0, 33), 0, 0));
		jPanel3.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						13, 0, 0), 11, 0));
		jPanel3.add(jRadioButton3, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						13, 0, 35), 0, 0));
		jPanel3.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 44), 0, 0));
		jPanel3.add(jRadioButton4, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 72), 0, 0));
		buttonGroup3.add(jRadioButton4);
		jPanel13.add(jButton5, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						46, 10, 51, 5), 0, 0));
		jPanel13.add(jLabel16, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						46, 11, 51, 0), 0, 0));
		buttonGroup4.add(jRadioButton5);
		jPanel7.add(jLabel19, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						31, 17, 0, 0), 0, 0));
		jPanel7.add(jLabel28, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						20, 17, 23, 9), 0, 0));
		jPanel7.add(jRadioButton6, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						16, 16, 23, 39), 0, 0));
		buttonGroup4.add(jRadioButton6);

		jPanel13.add(jComboBox8, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						46, 7, 51, 0), 0, 0));
		jPanel7.add(macCountCB, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						31, 27, 0, 64), 25, 0));
		jPanel7.add(jRadioButton5, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						16, 27, 23, 0), 0, 0));

		jPanel5.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						48, 13, 49, 0), 0, 0));
		jPanel5.add(jButton4, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						48, 0, 49, 13), 0, 0));
		jPanel5.add(jComboBox7, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						48, 0, 49, 0), 0, 0));

		jPanel6.add(jLabel18, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						49, 20, 48, 0), 0, 0));
		jPanel6.add(jSpinner9, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						49, 48, 48, 59), 0, 0));

		jPanel14.add(usg2CheckBox, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						5, 13, 0, 95), 0, 0));
		jPanel14.add(usg3CheckBox, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
						26, 0, 0), 0, 0));
		jPanel14.add(dsg1CheckBox, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
						26, 0, 0), 0, 0));
		jPanel14.add(dsg2CheckBox, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
						13, 0, 95), 0, 0));
		jPanel14.add(dsg4CheckBox, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
						13, 8, 95), 0, 0));
		jPanel14.add(usg1CheckBox, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5,
						26, 0, 0), 0, 0));
		jPanel14.add(jLabel30, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(7,
						20, 0, 0), 0, 0));
		jPanel14.add(dsg3CheckBox, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
						26, 8, 0), 0, 0));
		jPanel14.add(jLabel29, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						20, 0, 16), 0, 0));
		jPanel12.add(jLabel32, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						20, 15, 0), 0, 0));
		jPanel12.add(jLabel31, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						20, 0, 46), 20, 0));
		jPanel12.add(jLabel25, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						20, 0, 12), 0, 0));
		jPanel12.add(jLabel24, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						20, 0, 70), 0, 0));
		jPanel12.add(jLabel23, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1,
						20, 0, 77), 0, 0));
		jPanel12.add(jComboBox9, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(1,
						39, 0, 41), 40, -3));
		jPanel12
				.add(jSpinner8, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(0, 39, 0, 41), 40, -3));
		jPanel12.add(ipAddressField2, new GridBagConstraints(1, 2, 1, 1, 1.0,
				1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 39, 0, 41), 41, -3));
		jPanel12
				.add(numberJSpinner2, new GridBagConstraints(1, 3, 1, 1, 1.0,
						1.0, GridBagConstraints.CENTER,
						GridBagConstraints.NONE, new Insets(0, 39, 0, 41),
						100, -1));
		jPanel12.add(numberJSpinner1, new GridBagConstraints(1, 4, 1, 1, 1.0,
				1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 39, 15, 41), 89, -1));

		// Created only after the layout is built; with the no-argument constructor the applet
		// passed here is null.
		this.miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		// Fonts are set on the profile panels and on jPanel9 here, before initDialogs places them
		// in their dialogs.
		UIUtil.setAllComponentFont(profilePanel0);
		UIUtil.setAllComponentFont(profilePanel1);
		UIUtil.setAllComponentFont(profilePanel4);
		UIUtil.setAllComponentFont(profilePanel5);
		UIUtil.setAllComponentFont(profilePanel6);
		UIUtil.setAllComponentFont(profilePanel2);
		UIUtil.setAllComponentFont(jPanel9);
		UIUtil.setAllComponentFont(this);

		buttonGroup5.add(jRadioButton7);
		buttonGroup5.add(jRadioButton8);

		jPanel4.add(jCheckBox1, new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
						14, 7, 40), 0, 0));
		jPanel4.add(jLabel11, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						17, 0, 94), 0, 0));
		jPanel4
				.add(jSpinner1, new GridBagConstraints(1, 2, 2, 1, 1.0, 1.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.BOTH, new Insets(0, 0, 0, 0),
						0, 0));
		jPanel4.add(jSpinner2, new GridBagConstraints(3, 2, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 10, 0, 17), 0, 0));
		jPanel4.add(jSpinner4, new GridBagConstraints(3, 3, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 10, 0, 17), 0, 0));
		jPanel4
				.add(jSpinner3, new GridBagConstraints(1, 3, 2, 1, 1.0, 1.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.BOTH, new Insets(0, 0, 0, 0),
						0, 0));
		jPanel4.add(jLabel12, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						17, 0, 93), 0, 0));
		jPanel4.add(jLabel13, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						17, 0, 67), 0, 0));
		jPanel4.add(jLabel14, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						17, 0, 57), 0, 0));
		jPanel4.add(jLabel15, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 17, 7, 0), 0, 0));
		jPanel4
				.add(jSpinner5, new GridBagConstraints(1, 4, 2, 1, 1.0, 1.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.BOTH, new Insets(0, 0, 0, 0),
						0, 0));
		jPanel4.add(jSpinner6, new GridBagConstraints(3, 4, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 10, 0, 17), 0, 0));
		jPanel4
				.add(jSpinner7, new GridBagConstraints(1, 5, 2, 1, 1.0, 1.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.BOTH, new Insets(0, 0, 0, 0),
						0, 0));
		jPanel4.add(jLabel33, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						-4, 17, 0, 46), 0, 0));
		jPanel4.add(jRadioButton7, new GridBagConstraints(1, 0, 2, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						-4, 0, 0, 35), 0, 0));
		jPanel4.add(jRadioButton8, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						-4, 10, 0, 48), 0, 0));
		jPanel4.add(jLabel9, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jPanel4.add(jLabel10, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						10, 0, 62), 0, 0));
	}

	/**
	 * Every dialog gets the frame that UIUtil finds for this panel as its owner, so this runs from
	 * customInit rather than from the constructor. Each Details handler uses its dialog unchecked.
	 */
	void initDialogs() {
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
		// The next-hop panel goes into profileDlg3; no profile panel uses that dialog.
		initDialog(profileDlg3, jPanel9);

	}

	/**
	 * The dialogs are modal, so setVisible(true) blocks the calling event thread until Close is
	 * pressed. That is why each Details handler starts its query thread before showing the dialog.
	 */
	void initDialog(JDialog dlg, JPanel panel) {
		dlg.getContentPane().add(panel);
		dlg.setModal(true);
		dlg.pack();
		// The fixed size replaces whatever size pack() worked out.
		dlg.setSize(600, 500);
	}

	/**
	 * Needs listDialog to exist already; jButton3 creates it just before calling this.
	 */
	void initListDialog() {
		this.listDialog.setModal(true);
		this.listDialog.pack();
		this.listDialog.setSize(600, 650);
	}

	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Must be called before customInit, which reads cardIndex from props. It also relies on jbInit
	 * having created miniDslamUtil.
	 */
	public void setProperties(Properties props) {
		this.props = props;
		this.po.setParameters(props);
		this.miniDslamUtil.setParameterObject(this.po);
	}

	/**
	 * Sets defaults, selects the slot range and adds the slot and board listeners, then creates
	 * the dialogs and starts the first refresh. The busy cursor set here is cleared by run when
	 * the refresh ends or fails.
	 */
	public void customInit(Applet applet) {
		setBusyCursor();
		this.jRadioButton1.setSelected(true);
		jRadioButton7.setSelected(true);

		// Static IP is the default service type. The jComboBox9 listener from jbInit already fires
		// for this selection, and the block below sets the same enabled states again.
		jComboBox9.setSelectedIndex(3);

		if (jComboBox9.getSelectedIndex() == 0
				|| jComboBox9.getSelectedIndex() == 1
				|| jComboBox9.getSelectedIndex() == 2) {
			jSpinner8.setEnabled(true);
			numberJSpinner1.setEnabled(false);
			numberJSpinner2.setEnabled(false);
		} else {
			jSpinner8.setEnabled(false);
			numberJSpinner1.setEnabled(true);
			numberJSpinner2.setEnabled(true);
		}
		// A missing cardIndex means card 1. A non-numeric value throws NumberFormatException, and
		// a value above 4 makes setSelectedIndex throw IllegalArgumentException.
		String slotIndex = this.props.getProperty("cardIndex");
		int index = 1;
		if (slotIndex == null)
			index = 1;
		else
			index = Integer.parseInt(slotIndex);

		// cardIndex 0 selects the full range Card 1 to Card 4; any other value n selects Card n
		// for both ends. For example "2" selects index 1 in both combos.
		if (index == 0) {
			this.jComboBox1.setSelectedIndex(0);
			this.jComboBox2.setSelectedIndex(3);

		} else {
			this.jComboBox1.setSelectedIndex(index - 1);
			this.jComboBox2.setSelectedIndex(index - 1);
		}
		jRadioButton5.setSelected(true);
		// The slot-range and board-type listeners are added only after the initial selections, so
		// those selections neither adjust the range nor start a second refresh.
		this.jComboBox1
				.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox1_actionAdapter(
						this));
		this.jComboBox2
				.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox2_actionAdapter(
						this));
		this.jComboBox3
				.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox3_actionAdapter(
						this));

		// The dialogs must exist before the Details buttons can be used, and the dialog owner is
		// found from the panel's frame.
		initDialogs();

		// The first refresh runs with jComboBox3 at index 0, the first item added, so the ADSL
		// branch fills the lists.
		profileNameQueryThread = new Thread(this);
		profileNameQueryThread.start();
	}

	/**
	 * Order: the open list panel is destroyed, then listeners are stripped from this panel, the
	 * profile panels and the next-hop panel, then the refresh thread is interrupted and SNMP
	 * resources are released.
	 */
	public void destroy() {
		if (screen != null) {
			screen.destory();
			screen = null;
		}
		RemoveListener.removeAllListener(this);
		RemoveListener.removeAllListener(this.profilePanel0);
		RemoveListener.removeAllListener(this.profilePanel1);
		RemoveListener.removeAllListener(this.profilePanel2);
		RemoveListener.removeAllListener(this.profilePanel4);
		RemoveListener.removeAllListener(this.profilePanel5);
		RemoveListener.removeAllListener(this.profilePanel6);

		RemoveListener.removeAllListener(this.jPanel9);
		if (profileNameQueryThread != null) {
			profileNameQueryThread.interrupt();
		}
		profileNameQueryThread = null;
		// Any later query on this SNMPUtil, for example from a Details thread still running,
		// happens after its resources have been released.
		miniDslamUtil.releaseResources();
	}

	/**
	 * Refreshes the profile-name combos for the selected board type. Each table walk returns one
	 * row per profile. An SNMP error, or a timeout, shows a status dialog and returns at once,
	 * leaving the later combos empty.
	 */
	public void run() {
		synchronized (profileQueryLock) {
		// jComboBox5 and jComboBox6 keep index 0 ("none"). jComboBox7 and jComboBox8 are emptied
		// completely, so after a refresh their first discovered name becomes the selection.
		int count = this.jComboBox5.getItemCount();
		for (int i = count - 1; i >= 1; i--) {
			this.jComboBox5.removeItemAt(i);
		}
		count = this.jComboBox6.getItemCount();
		for (int i = count - 1; i >= 1; i--) {
			this.jComboBox6.removeItemAt(i);
		}
		// If a walk finds no IP traffic profiles, jComboBox7 stays empty, and jButton3 then
		// refuses to build the list.
		this.jComboBox7.removeAllItems();
		this.jComboBox8.removeAllItems();

		try {
			// When ADSL, do follows.
			if (this.jComboBox3.getSelectedIndex() == 0) {
				// The packet filter groups and the traffic policing row are shown only for ADSL;
				// the SHDSL branch hides them.
				jPanel14.setVisible(true);
				String lineProfileOIDs[] = { ".1.3.6.1.2.1.10.94.1.1.14.1.30" };
				Object result = this.miniDslamUtil
						.queryValues(lineProfileOIDs, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				if (result == null || result instanceof SnmpNull) {
					// Error code 22 is reported to the user as a timeout. Any other non-zero code
					// shows the SNMP error string. A null or SnmpNull result with code 0 falls
					// through and adds nothing.
					if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil
								.showStatus(
										UIUtil.getWindow(this),
										"Query Line Profile Result",
										"Time out. Maybe device is unreachable or SNMP community is read only.",
										1);
						setNormalCursor();
						return;
					} else if (this.miniDslamUtil.getLastErrorCode() != 0) {
						SNMPUtil.showStatus(UIUtil.getWindow(this),
								"Query Line Profile Result",
								this.miniDslamUtil.getLastErrorString(),
								0);
						setNormalCursor();
						return;
					}
				}

				// The instanceof test lets a null or SnmpNull result with error code 0 reach this
				// point and add nothing.
				SnmpVarBind[][] resArr = (result instanceof SnmpVarBind[][]) ? (SnmpVarBind[][]) result : null;
				if (resArr != null && resArr.length > 0) {
					for (int i = 0; i < resArr.length; i++) {
						int oid[] = resArr[i][0].getObjectID().toIntArray();
						// the profile name is carried in the OID index, one character per sub-identifier
						String value = "";
						// The start offset equals the number of sub-identifiers in the column OID
						// queried (13 here), so only the index part is read. If a column OID is
						// changed, its offset must change with it.
						for (int ii = 13; ii < oid.length; ii++) {
							// Each sub-identifier is narrowed to a byte before the char cast.
							// Values 0 to 127 keep their ASCII meaning (97, 98 gives "ab"), while
							// 200 becomes byte -56 and so char 0xFFC8.
							value += (char) ((byte) oid[ii]);
						}
						this.jComboBox5.addItem(value);
					}
				}

				// Traffic policing profile names
				jLabel26.setVisible(true);
				jComboBox10.setVisible(true);
				jButton7.setVisible(true);

				String trafficPolicingNewOIDs[] = { ".1.3.6.1.4.1.3646.1300.100.16.3.1.1.5" };

				// Any result other than a table (null or SnmpNull) leaves the list as it is.
				Object result4 = this.miniDslamUtil
						.queryValues(trafficPolicingNewOIDs, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				SnmpVarBind[][] resArr4 = (result4 instanceof SnmpVarBind[][]) ? (SnmpVarBind[][]) result4 : null;

				// The placeholder and any older names are kept unless the walk returns rows. A
				// failed or empty walk is not reported and leaves the previous list in place.
				if (resArr4 != null && resArr4.length > 0) {
					int count5 = jComboBox10.getItemCount();
					// The loop stops at index 1, so "none" stays at index 0 of the policing list.
					for (int i = count5 - 1; i > 0; i--) {
						jComboBox10.removeItemAt(i);
					}

					for (int i = 0; i < resArr4.length; i++) {
						int oid[] = resArr4[i][0].getObjectID().toIntArray();
						String value = "";
						// The column OID for policing names has 14 sub-identifiers, so the name
						// starts at index 14.
						for (int ii = 14; ii < oid.length; ii++) {
							value += (char) ((byte) oid[ii]);
						}
						this.jComboBox10.addItem(value);
					}
				}

				// The PM threshold names use the same 13-component layout as the line profile
				// column, so the offset is again 13.
				String pmProfileOIDs[] = { ".1.3.6.1.2.1.10.94.1.1.15.1.20" };
				Object result2 = this.miniDslamUtil.queryValues(pmProfileOIDs,
						null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				if (result2 == null || result2 instanceof SnmpNull) {
					if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil
								.showStatus(
										UIUtil.getWindow(this),
										"Query PM Profile Result",
										"Time out. Maybe device is unreachable or SNMP community is read only.",
										0);
						setNormalCursor();
						return;
					} else if (this.miniDslamUtil.getLastErrorCode() != 0) {
						SNMPUtil.showStatus(UIUtil.getWindow(this),
								"Query PM Profile Result",
								this.miniDslamUtil.getLastErrorString(),
								0);
						setNormalCursor();
						return;
					}
				}

				SnmpVarBind[][] resArr2 = (SnmpVarBind[][]) result2;
				if (resArr2 != null && resArr2.length > 0) {
					for (int i = 0; i < resArr2.length; i++) {
						int oid[] = resArr2[i][0].getObjectID().toIntArray();
						String value = "";
						for (int ii = 13; ii < oid.length; ii++) {
							value += (char) ((byte) oid[ii]);
						}
						this.jComboBox6.addItem(value);
					}
				}
			} else if (this.jComboBox3.getSelectedIndex() == 1) {
				// SHDSL: jButton3 sends only the SHDSL line and PM keys, so the ADSL-only controls
				// are hidden.
				jPanel14.setVisible(false);
				jLabel26.setVisible(false);
				jComboBox10.setVisible(false);
				jButton7.setVisible(false);

				String lineProfileOIDs[] = { ".1.3.6.1.2.1.10.48.1.10.1.2" };
				Object result = this.miniDslamUtil
						.queryValues(lineProfileOIDs, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				if (result == null || result instanceof SnmpNull) {
					if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil
								.showStatus(
										UIUtil.getWindow(this),
										"Query Line Profile Result",
										"Time out. Maybe device is unreachable or SNMP community is read only.",
										1);
						setNormalCursor();
						return;
					} else if (this.miniDslamUtil.getLastErrorCode() != 0) {
						SNMPUtil.showStatus(UIUtil.getWindow(this),
								"Query Line Profile Result",
								this.miniDslamUtil.getLastErrorString(),
								0);
						setNormalCursor();
						return;
					}
				}

				SnmpVarBind[][] resArr = (SnmpVarBind[][]) result;
				if (resArr != null && resArr.length > 0) {
					for (int i = 0; i < resArr.length; i++) {
						int oid[] = resArr[i][0].getObjectID().toIntArray();
						String value = "";
						// The SHDSL column OIDs have 12 sub-identifiers, so names start at index
						// 12.
						for (int ii = 12; ii < oid.length; ii++) {
							value += (char) ((byte) oid[ii]);
						}
						this.jComboBox5.addItem(value);
					}
				}

				String pmProfileOIDs[] = { ".1.3.6.1.2.1.10.48.1.11.1.2" };
				Object result2 = this.miniDslamUtil.queryValues(pmProfileOIDs,
						null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				if (result2 == null || result2 instanceof SnmpNull) {
					if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil
								.showStatus(
										UIUtil.getWindow(this),
										"Query PM Profile Result",
										"Time out. Maybe device is unreachable or SNMP community is read only.",
										0);
						setNormalCursor();
						return;
					} else if (this.miniDslamUtil.getLastErrorCode() != 0) {
						SNMPUtil.showStatus(UIUtil.getWindow(this),
								"Query PM Profile Result",
								this.miniDslamUtil.getLastErrorString(),
								0);
						setNormalCursor();
						return;
					}
				}

				SnmpVarBind[][] resArr2 = (SnmpVarBind[][]) result2;
				if (resArr2 != null && resArr2.length > 0) {
					for (int i = 0; i < resArr2.length; i++) {
						int oid[] = resArr2[i][0].getObjectID().toIntArray();
						String value = "";
						for (int ii = 12; ii < oid.length; ii++) {
							value += (char) ((byte) oid[ii]);
						}
						this.jComboBox6.addItem(value);
					}
				}
			}

			// IP traffic and next-hop names are queried for both board types, after the
			// type-specific lists.
			String ipTrafficOIDs[] = { ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.5" };
			Object result3 = this.miniDslamUtil.queryValues(ipTrafficOIDs,
					null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if (result3 == null || result3 instanceof SnmpNull) {
				if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(
									UIUtil.getWindow(this),
									"Query IP Traffic Profile Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
					setNormalCursor();
					return;
				} else if (this.miniDslamUtil.getLastErrorCode() != 0) {
					SNMPUtil.showStatus(UIUtil.getWindow(this),
							"Query IP Traffic Profile Result",
							this.miniDslamUtil.getLastErrorString(),
							0);
					setNormalCursor();
					return;
				}
			}

			SnmpVarBind[][] resArr3 = (SnmpVarBind[][]) result3;
			if (resArr3 != null && resArr3.length > 0) {
				for (int i = 0; i < resArr3.length; i++) {
					int oid[] = resArr3[i][0].getObjectID().toIntArray();
					String value = "";
					for (int ii = 14; ii < oid.length; ii++) {
						value += (char) ((byte) oid[ii]);
					}
					this.jComboBox7.addItem(value);
				}
			}

			// The next-hop column OID has 13 sub-identifiers, matching the offset used below.
			String nextHopOIDs[] = { ".1.3.6.1.4.1.3646.1300.100.6.1.1.5" };
			Object result5 = this.miniDslamUtil.queryValues(nextHopOIDs,
					null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if (result5 == null || result5 instanceof SnmpNull) {
				if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(
									UIUtil.getWindow(this),
									"Query Next-hop Server Name Profile Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
					setNormalCursor();
					return;
				} else if (this.miniDslamUtil.getLastErrorCode() != 0) {
					SNMPUtil.showStatus(UIUtil.getWindow(this),
							"Query Next-hop Server Name Profile Result",
							this.miniDslamUtil.getLastErrorString(),
							0);
					setNormalCursor();
					return;
				}
			}

			SnmpVarBind[][] resArr5 = (SnmpVarBind[][]) result5;
			if (resArr5 != null && resArr5.length > 0) {
				for (int i = 0; i < resArr5.length; i++) {
					int oid[] = resArr5[i][0].getObjectID().toIntArray();
					String value = "";
					for (int ii = 13; ii < oid.length; ii++) {
						value += (char) ((byte) oid[ii]);
					}
					this.jComboBox8.addItem(value);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		setNormalCursor();
		}
	}

	/**
	 * Bit mask of the selected upstream groups, from 0 to 7. For example, Group1 and Group3 give 1
	 * + 4 = 5.
	 */
	private int getUpstreamPacketFilterGroup() {
		int result = 0;
		if (usg1CheckBox.isSelected()) {
			result += 1;
		}
		if (usg2CheckBox.isSelected()) {
			result += 2;
		}
		if (usg3CheckBox.isSelected()) {
			result += 4;
		}
		return result;
	}

	/**
	 * Bit mask of the selected downstream groups, from 0 to 15. For example, Group2 and Group4
	 * give 2 + 8 = 10.
	 */
	private int getDownstreamPacketFilterGroup() {
		int result = 0;
		if (dsg1CheckBox.isSelected()) {
			result += 1;
		}
		if (dsg2CheckBox.isSelected()) {
			result += 2;
		}
		if (dsg3CheckBox.isSelected()) {
			result += 4;
		}
		if (dsg4CheckBox.isSelected()) {
			result += 8;
		}
		return result;
	}

	/**
	 * Collects the form into a fresh Properties set, checks it, and opens the list dialog. Each
	 * failed check shows an error and returns before any list panel is built or replaced.
	 */
	void jButton3_actionPerformed(ActionEvent e) {
		// This local set shadows the props field. The list panel is built with the field, its
		// connection properties, and initialised with this provisioning set.
		Properties props = new Properties();
		if (this.jRadioButton1.isSelected()) {
			props.setProperty("AdminState", "Enable");
		} else {
			props.setProperty("AdminState", "Disable");
		}
		if (jRadioButton7.isSelected()) {
			props.setProperty("RowState", "Enable");
		} else {
			props.setProperty("RowState", "Disable");
		}

		// ADSL and SHDSL profiles go under different keys, so the list panel can tell the board
		// types apart by key as well as by "Type".
		if (this.jComboBox3.getSelectedIndex() == 0) {
			String lineProfile = this.jComboBox5.getSelectedItem().toString();
			// The "none" placeholder becomes an empty string, meaning no profile.
			if (lineProfile.trim().equals("none")) {
				props.setProperty("LineProfile", "");

			} else {
				props.setProperty("LineProfile", lineProfile);
			}
			String trafficPolicing = this.jComboBox10.getSelectedItem()
					.toString();

			if (trafficPolicing.trim().equals("none")) {
				props.setProperty("TrafficPolicing", "");
			} else {
				props.setProperty("TrafficPolicing", trafficPolicing);
			}

			String pmProfile = this.jComboBox6.getSelectedItem().toString();
			if (pmProfile.trim().equals("none")) {
				props.setProperty("PMProfile", "");
			} else {
				props.setProperty("PMProfile", pmProfile);
			}

			props.setProperty("UpstreamPacketFilterGroups", getUpstreamPacketFilterGroup()
					+ "");
			props.setProperty("DownstreamPacketFilterGroups",
					getDownstreamPacketFilterGroup() + "");
		} else if (this.jComboBox3.getSelectedIndex() == 1) {

			String lineProfile = this.jComboBox5.getSelectedItem().toString();
			if (lineProfile.trim().equals("none")) {
				props.setProperty("SHDSLLineProfile", "");

			} else {
				props.setProperty("SHDSLLineProfile", lineProfile);
			}

			String pmProfile = this.jComboBox6.getSelectedItem().toString();
			if (pmProfile.trim().equals("none")) {
				props.setProperty("SHDSLPMProfile", "");
			} else {
				props.setProperty("SHDSLPMProfile", pmProfile);
			}
		}
		// RFC2684Mode is sent as the item text, "bridged" or "routed".
		props.setProperty("RFC2684Mode", this.jComboBox4
				.getSelectedItem().toString());
		props.setProperty("UserPriority", jSpinner9.getValue() + "");

		// jComboBox7 has no placeholder, so a null selection means the last refresh found no IP
		// traffic profiles.
		if (this.jComboBox7.getSelectedItem() == null) {
			JOptionPane.showMessageDialog(this, "At least one IP Traffic "
					+ "Profile must be selected!", "Fast Provision",
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		String ipTrafficProfile = this.jComboBox7.getSelectedItem().toString();

		if (ipTrafficProfile.trim().equals("")) {
			JOptionPane.showMessageDialog(this, "At least one IP Traffic "
					+ "Profile must be selected!", "Fast Provision",
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		if (ipAddressField2.getText().equals("0.0.0.0") && jRadioButton7.isSelected() &&
				(jComboBox9.getSelectedIndex() == 3 || jComboBox9.getSelectedIndex() == 4)) {
			JOptionPane.showMessageDialog(this, "IP-base address should not be 0.0.0.0 for this service type!",
					"Fast Provision", JOptionPane.ERROR_MESSAGE);
			return;
		}

		// IP count per port by service type: PPPoE 1, DHCP the DHCP limit, PPPoE + DHCP that limit
		// + 1, Static IP the static limit, PPPoE + Static IP that limit + 1.
		int tmpIPLimit = 0;

		if (this.jComboBox9.getSelectedIndex() == 0)
			tmpIPLimit = 1;	
		else if (this.jComboBox9.getSelectedIndex() == 1)
			tmpIPLimit = Integer.parseInt(jSpinner8.getValue().toString());
		else if (this.jComboBox9.getSelectedIndex() == 2) {
			tmpIPLimit = Integer.parseInt(jSpinner8.getValue().toString());
			tmpIPLimit ++;
		} else if (this.jComboBox9.getSelectedIndex() == 3)
			tmpIPLimit = Integer.parseInt(numberJSpinner2.getValue().toString());
		else if (this.jComboBox9.getSelectedIndex() == 4) {
			tmpIPLimit = Integer.parseInt(numberJSpinner2.getValue().toString());
			tmpIPLimit ++;
		}

		// The count may not exceed the MAC count. For example, PPPoE + DHCP with a DHCP limit of 8
		// needs 9, so a MAC count of 8 is rejected.
		if( tmpIPLimit > Integer.parseInt(this.macCountCB.getSelectedItem().toString())) {
			JOptionPane.showMessageDialog(this, "Service type IP amount is greater than MAC Limit!",
					"Fast Provision", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		props.setProperty("IPTrafficProfile",
				ipTrafficProfile);
		props.setProperty("MacCount",
				this.macCountCB.getSelectedItem() + "");
		// The slots are stored as Card objects with put, not setProperty; Properties.getProperty
		// returns null for non-String values, so readers must use get.
		props.put("StartSlot", this.jComboBox1.getSelectedItem());
		props.put("EndSlot", this.jComboBox2.getSelectedItem());
		props.setProperty("Type", this.jComboBox3.getSelectedIndex() + "");
		props.setProperty("VPIStart", this.jSpinner1.getValue()
				+ "");
		props.setProperty("VPIIncrement", this.jSpinner2
				.getValue()
				+ "");
		props.setProperty("VCIStart", this.jSpinner3.getValue()
				+ "");
		props.setProperty("VCIIncrement", this.jSpinner4
				.getValue()
				+ "");

		props.setProperty("VLANID",
				this.jSpinner5.getValue() + "");

		props.setProperty("VLANIncrement", this.jSpinner6
				.getValue()
				+ "");
		props.setProperty("PVCCount", this.jSpinner7.getValue()
				+ "");

		// ServiceType is the combo index plus one, so Static IP (index 3) is sent as "4".
		int valueTmp = this.jComboBox9.getSelectedIndex();
		valueTmp++;
		int valueTmp4 = 0;
		// Non-aged Enable is sent as 2 and Disable as 1.
		if (this.jRadioButton5.isSelected())
			valueTmp4 = 2;
		else
			valueTmp4 = 1;
		props.setProperty("Non-aged", valueTmp4 + "");
		props.setProperty("ServiceType", valueTmp + "");
		props.setProperty("DHCPIPLimit", jSpinner8
				.getValue()
				+ "");
		// The static IP keys carry real values only for service types 3 and 4; other types get
		// fixed placeholder strings.
		if (this.jComboBox9.getSelectedIndex() == 3
				|| this.jComboBox9.getSelectedIndex() == 4) {
			props.setProperty("StaticIP", ipAddressField2
					.getText());
			props.setProperty("StaticIPLimit", this.numberJSpinner2.getValue()+"");
			props.setProperty("IPAddressIncrement", this.numberJSpinner1.getValue()+"");
		} else {
			props.setProperty("StaticIP", "---.---.---");
			props.setProperty("StaticIPLimit", "-");
			props.setProperty("IPAddressIncrement", "");
		}
		// Stored as a Boolean object, so as with the slots, getProperty returns null for this key.
		props.put("VLANCountinuous", new Boolean(this.jCheckBox1
				.isSelected()));
		// Only routed mode (index 1) needs a next-hop name; in bridged mode no "Next-hop" key is
		// written.
		if (this.jComboBox4.getSelectedIndex() == 1) {
			Object obj = jComboBox8.getSelectedItem();
			if (obj == null) {
				JOptionPane.showMessageDialog(this, "At least one Next-hop"
						+ " must be selected!", "Fast Provision",
						JOptionPane.ERROR_MESSAGE);
				return;
			}
			String nextHop = obj.toString();
			if (nextHop.trim().equals("")) {
				JOptionPane.showMessageDialog(this, "At least one Next-hop"
						+ " must be selected!", "Fast Provision",
						JOptionPane.ERROR_MESSAGE);
				return;
			}
			props.setProperty("Next-hop", nextHop);
		}

		// The previous list panel is destroyed before it is replaced, so only one exists at a
		// time.
		if (screen != null) {
			screen.destory();
			screen = null;
		}

		screen = new VCToVLANFastProvisionList(this.applet, this.props);

		screen.init(props);

		// The list dialog is created and sized once; later clicks reuse it and only swap its
		// content.
		if (listDialog == null) {
			listDialog = new JDialog(UIUtil.getFrame(this));
			listDialog.setTitle("ADSL Fast Provision List");
			initListDialog();
		}
		screen.jButton2.setEnabled(false);
		listDialog.getContentPane().removeAll();
		listDialog.getContentPane().add(screen);
		UIUtil.centerWindow(listDialog);
		// Modal: this blocks until the list dialog is closed.
		listDialog.setVisible(true);
	}

	/**
	 * Bridged mode shows the VLAN rows and hides the next-hop panel. Routed mode does the reverse
	 * and locks the service type at Static IP, which also makes the jComboBox9 handler enable the
	 * static fields.
	 */
	void jComboBox4_actionPerformed(ActionEvent e) {
		String mode = this.jComboBox4.getSelectedItem().toString();
		if (mode.equals("bridged")) {
			jLabel13.setVisible(true);
			jSpinner5.setVisible(true);
			jSpinner6.setVisible(true);
			jLabel15.setVisible(true);
			jCheckBox1.setVisible(true);
			jPanel13.setVisible(false);
			jComboBox9.setEnabled(true);
		} else if (mode.equals("routed")) {
			jLabel13.setVisible(false);
			jSpinner5.setVisible(false);
			jSpinner6.setVisible(false);
			jLabel15.setVisible(false);
			jCheckBox1.setVisible(false);
			jPanel13.setVisible(true);
			jComboBox9.setSelectedIndex(3);
			jComboBox9.setEnabled(false);

		}
	}

	/**
	 * Opens the selected line profile read-only. A thread queries its columns and fills the panel
	 * while the modal dialog is open; if the query returns null or SnmpNull, the panel keeps
	 * whatever values it already shows.
	 */
	void jButton1_actionPerformed(ActionEvent e) {
		if (this.jComboBox3.getSelectedIndex() == 0) {
			profilePanel4.okBtn.setEnabled(true);
			profilePanel4.profileNameTF.setEditable(false);
			profileDlg4.setTitle("ADSL Line Profile");
			UIUtil.centerWindow(profileDlg4);
			// The thread is started before setVisible, because the modal setVisible blocks this
			// event thread until Close is pressed.
			Thread t = new Thread(new Runnable() {
				public void run() {
					profilePanel4.profileNameTF.setText(jComboBox5
							.getSelectedItem().toString());
					String str = jComboBox5.getSelectedItem().toString();
					// Each OID is a column of the line-profile row, addressed by the profile name
					// turned into an index with SNMPUtil.strToOid. There are 39 entries, and the
					// resArr indexes below refer to positions in this array.
					String oids[] = {
							".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(str),
							".1.3.6.1.4.1.3646.1300.100.2.1.5.1.1." + SNMPUtil.strToOid(str),
							".1.3.6.1.4.1.3646.1300.100.2.1.5.1.2." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(str),
							".1.3.6.1.4.1.3646.1300.100.2.1.5.1.4." + SNMPUtil.strToOid(str),
							".1.3.6.1.4.1.3646.1300.100.2.1.5.1.5." + SNMPUtil.strToOid(str),
							".1.3.6.1.4.1.3646.1300.100.2.1.5.1.6." + SNMPUtil.strToOid(str),
							".1.3.6.1.4.1.3646.1300.100.2.1.5.1.7." + SNMPUtil.strToOid(str),
							".1.3.6.1.4.1.3646.1300.100.2.1.5.1.8." + SNMPUtil.strToOid(str),
							".1.3.6.1.4.1.3646.1300.100.2.1.5.1.9." + SNMPUtil.strToOid(str),
							".1.3.6.1.4.1.3646.1300.100.2.1.5.1.10." + SNMPUtil.strToOid(str),
							".1.3.6.1.4.1.3646.1300.100.2.1.5.1.11." + SNMPUtil.strToOid(str),
							".1.3.6.1.4.1.3646.1300.100.2.1.5.1.12." + SNMPUtil.strToOid(str) };
					// QUERY_TYPE_MULTI returns one SnmpVar per requested OID, in request order.
					Object obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
					if (obj == null || obj instanceof SnmpNull) {
						return;
					}
					SnmpVar resArr[] = (SnmpVar[]) obj;
					profilePanel4.jSpinner3.setValue(new Integer(resArr[0]
							.toString()));
					profilePanel4.jSpinner6.setValue(new Integer(resArr[1]
							.toString()));
					profilePanel4.jSpinner9.setValue(new Integer(resArr[2]
							.toString()));
					profilePanel4.jSpinner10.setValue(new Integer(resArr[3]
							.toString()));
					profilePanel4.jSpinner11.setValue(new Integer(resArr[4]
							.toString()));
					profilePanel4.jSpinner12.setValue(new Integer(resArr[5]
							.toString()));
					profilePanel4.jSpinner13.setValue(new Integer(resArr[6]
							.toString()));
					profilePanel4.jSpinner16.setValue(new Integer(resArr[7]
							.toString()));
					profilePanel4.jSpinner17.setValue(new Integer(resArr[8]
							.toString()));
					profilePanel4.jSpinner18.setValue(new Integer(resArr[9]
							.toString()));
					profilePanel4.jSpinner19.setValue(new Integer(resArr[10]
							.toString()));
					profilePanel4.jSpinner20.setValue(new Integer(resArr[11]
							.toString()));
					profilePanel4.jSpinner7.setValue(new Integer(resArr[12]
							.toString()));
					profilePanel4.jSpinner8.setValue(new Integer(resArr[13]
							.toString()));
					profilePanel4.jSpinner14.setValue(new Integer(resArr[14]
							.toString()));
					profilePanel4.jSpinner15.setValue(new Integer(resArr[15]
							.toString()));
					profilePanel4.jSpinner22
							.setValue(new Integer(resArr[26].toString()));
					profilePanel4.jSpinner21
							.setValue(new Integer(resArr[27].toString()));
					
					if (resArr[30].toString().equals("0")) {
						profilePanel4.jRadioButton7.setSelected(true);
						profilePanel4.jRadioButton7_actionPerformed(null);
					} else if (resArr[30].toString().equals("1")) {
						profilePanel4.jRadioButton6.setSelected(true);
						profilePanel4.jRadioButton6_actionPerformed(null);
					}
					// These values are divided by 1000 with integer truncation before display; for
					// example 8160999 shows as 8160.
					profilePanel4.jSpinner23.setValue(new Integer(Integer
							.parseInt(resArr[31].toString()) / 1000));
					profilePanel4.jSpinner24.setValue(new Integer(Integer
							.parseInt(resArr[32].toString()) / 1000));
					// resArr[34] goes to jSpinner25 and resArr[33] to jSpinner26, the reverse of
					// their positions in the OID array.
					profilePanel4.jSpinner25.setValue(new Integer(resArr[34]
							.toString()));
					profilePanel4.jSpinner26.setValue(new Integer(resArr[33]
							.toString()));
					
					// 0 selects Reject; any other number selects Accept.
					if (Integer.parseInt(resArr[35].toString()) == 0) {
						profilePanel4.CPEL3StateRequestRejectRadio.setSelected(true);
					} else {
						profilePanel4.CPEL3StateRequestAcceptRadio.setSelected(true);
					}
					// The device values are used directly as combo indexes, so each must lie
					// within the item range of those combos.
					profilePanel4.jComboBox2.setSelectedIndex(Integer.parseInt(resArr[36].toString()));
					profilePanel4.jComboBox1.setSelectedIndex(Integer.parseInt(resArr[37].toString()));
					
					// resArr[28] must be an SnmpInt. A value of 3 takes the odd-position rates
					// (17, 19, 22, 24) and 2 the even ones (16, 18, 21, 23); any other value
					// changes none of them.
					if (((SnmpInt) resArr[28]).intValue() == 3) {
						profilePanel4.jRadioButton1.setSelected(true);
						profilePanel4.jSpinner3.setEnabled(true);
						profilePanel4.jSpinner6.setEnabled(true);
						profilePanel4.jSpinner4.setValue(new Integer(Integer
								.parseInt(resArr[17].toString()) / 1000));
						profilePanel4.jSpinner5.setValue(new Integer(Integer
								.parseInt(resArr[19].toString()) / 1000));
						profilePanel4.jSpinner6.setValue(new Integer(resArr[20]
								.toString()));
						profilePanel4.jSpinner1.setValue(new Integer(Integer
								.parseInt(resArr[22].toString()) / 1000));
						profilePanel4.jSpinner2.setValue(new Integer(Integer
								.parseInt(resArr[24].toString()) / 1000));
						profilePanel4.jSpinner3.setValue(new Integer(resArr[25]
								.toString()));
					} else if (((SnmpInt) resArr[28]).intValue() == 2) {
						profilePanel4.jRadioButton2.setSelected(true);
						profilePanel4.jSpinner3.setEnabled(false);
						profilePanel4.jSpinner3.setValue(new Integer(0));
						profilePanel4.jSpinner6.setEnabled(false);
						profilePanel4.jSpinner6.setValue(new Integer(0));
						profilePanel4.jSpinner4.setValue(new Integer(Integer
								.parseInt(resArr[16].toString()) / 1000));
						profilePanel4.jSpinner5.setValue(new Integer(Integer
								.parseInt(resArr[18].toString()) / 1000));
						profilePanel4.jSpinner6.setValue(new Integer(resArr[20]
								.toString()));
						profilePanel4.jSpinner1.setValue(new Integer(Integer
								.parseInt(resArr[21].toString()) / 1000));
						profilePanel4.jSpinner2.setValue(new Integer(Integer
								.parseInt(resArr[23].toString()) / 1000));
						profilePanel4.jSpinner3.setValue(new Integer(resArr[25]
								.toString()));
					}
					if (((SnmpInt) resArr[29]).intValue() == 1) {
						profilePanel4.jRadioButton3.setSelected(true);
						profilePanel4.jSpinner2.setEnabled(false);
						// Integer.hashCode returns the int value, so this copies jSpinner1's
						// number into jSpinner2, and the next step copies jSpinner4 into
						// jSpinner5.
						profilePanel4.jSpinner2.setValue(new Integer(
								profilePanel4.jSpinner1.getValue().hashCode()));
						profilePanel4.jSpinner5.setEnabled(false);
						profilePanel4.jSpinner5.setValue(new Integer(
								profilePanel4.jSpinner4.getValue().hashCode()));
						profilePanel4.jSpinner10.setEnabled(false);
						profilePanel4.jSpinner10.setValue(new Integer(0));
						profilePanel4.jSpinner12.setEnabled(false);
						profilePanel4.jSpinner12.setValue(new Integer(0));

						profilePanel4.jSpinner8.setEnabled(false);
						profilePanel4.jSpinner8.setValue(new Integer(0));
						profilePanel4.jSpinner7.setEnabled(false);
						profilePanel4.jSpinner7.setValue(new Integer(0));

						profilePanel4.jSpinner19.setEnabled(false);
						profilePanel4.jSpinner19.setValue(new Integer(0));
						profilePanel4.jSpinner17.setEnabled(false);
						profilePanel4.jSpinner17.setValue(new Integer(0));

						profilePanel4.jSpinner15.setEnabled(false);
						profilePanel4.jSpinner15.setValue(new Integer(0));
						profilePanel4.jSpinner14.setEnabled(false);
						profilePanel4.jSpinner14.setValue(new Integer(0));

					} else if (((SnmpInt) resArr[29]).intValue() == 2) {
						profilePanel4.jRadioButton4.setSelected(true);
						profilePanel4.jSpinner2.setEnabled(true);
						profilePanel4.jSpinner5.setEnabled(true);
						profilePanel4.jSpinner10.setEnabled(false);
						profilePanel4.jSpinner10.setValue(new Integer(0));

						profilePanel4.jSpinner12.setEnabled(false);
						profilePanel4.jSpinner12.setValue(new Integer(0));

						profilePanel4.jSpinner8.setEnabled(false);
						profilePanel4.jSpinner8.setValue(new Integer(0));

						profilePanel4.jSpinner7.setEnabled(false);
						profilePanel4.jSpinner7.setValue(new Integer(0));
						profilePanel4.jSpinner19.setEnabled(false);
						profilePanel4.jSpinner19.setValue(new Integer(0));

						profilePanel4.jSpinner17.setEnabled(false);
						profilePanel4.jSpinner17.setValue(new Integer(0));
						profilePanel4.jSpinner15.setEnabled(false);
						profilePanel4.jSpinner15.setValue(new Integer(0));

						profilePanel4.jSpinner14.setEnabled(false);
						profilePanel4.jSpinner14.setValue(new Integer(0));

					} else if (((SnmpInt) resArr[29]).intValue() == 3) {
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

					// Expands the bitmap, then maps it in reverse: jCheckBox1 gets bit 0x01 (flag
					// 7) and jCheckBox8 gets bit 0x80 (flag 0).
					lineStandardDataAccess(Integer.parseInt(resArr[38].toString()));
					profilePanel4.jCheckBox1.setSelected(standardDataFlags[7]);
					profilePanel4.jCheckBox2.setSelected(standardDataFlags[6]);
					profilePanel4.jCheckBox3.setSelected(standardDataFlags[5]);
					profilePanel4.jCheckBox4.setSelected(standardDataFlags[4]);
					profilePanel4.jCheckBox5.setSelected(standardDataFlags[3]);
					profilePanel4.jCheckBox6.setSelected(standardDataFlags[2]);
					profilePanel4.jCheckBox7.setSelected(standardDataFlags[1]);
					profilePanel4.jCheckBox8.setSelected(standardDataFlags[0]);
					// The flags are cleared after use, because lineStandardDataAccess only sets
					// flags and never clears them.
					for (int i = 0; i < standardDataFlags.length; i++) {
						standardDataFlags[i] = false;
					}
				}
			});
			t.start();
			profileDlg4.setVisible(true);
		} else if (this.jComboBox3.getSelectedIndex() == 1) {
			profilePanel0.okBtn.setEnabled(true);
			// SHDSL: the panel is reset with initValue and the first tab selected before the
			// thread fills in the 15 queried columns.
			profilePanel0.initValue();
			profilePanel0.jTabbedPane1.setSelectedIndex(0);
			profilePanel0.jTextField1.setEditable(false);
			profilePanel0.okBtn.setVisible(false);
			profilePanel0.cancelBtn.setText("Close");
			profileDlg0.setTitle("SHDSL Line Profile");
			UIUtil.centerWindow(profileDlg0);
			Thread t = new Thread(new Runnable() {
				public void run() {
					profilePanel0.jTextField1.setText(jComboBox5
							.getSelectedItem().toString());
					String str = jComboBox5.getSelectedItem().toString();
					String oids[] = {
							".1.3.6.1.2.1.10.48.1.10.1.2." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.48.1.10.1.3." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.48.1.10.1.4." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.48.1.10.1.5." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.48.1.10.1.6." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.48.1.10.1.7." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.48.1.10.1.8." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.48.1.10.1.9." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.48.1.10.1.10." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.48.1.10.1.11." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.48.1.10.1.12." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.48.1.10.1.13." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.48.1.10.1.14." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.48.1.10.1.15." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.48.1.10.1.16." + SNMPUtil.strToOid(str) };

					Object obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
					if (obj == null || obj instanceof SnmpNull) {
						return;
					}
					SnmpVar resArr[] = (SnmpVar[]) obj;

					profilePanel0.jRadioButton2.setSelected(true);
					profilePanel0.jRadioButton2_actionPerformed(null);
					// The rate values are divided by 1000 with integer truncation, as in the ADSL
					// branch.
					profilePanel0.jSpinner1.setValue(new Integer(Integer
							.parseInt(resArr[1].toString()) / 1000));
					profilePanel0.jSpinner2.setValue(new Integer(Integer
							.parseInt(resArr[2].toString()) / 1000));

					// Only the first character of the returned octet string is used, taken as its
					// code point.
					int value = resArr[11].toString().charAt(0);
					
					// Each test checks one bit: (value & 0x80) / 0x80 is 1 exactly when 0x80 is
					// set. For example, code 160 (0xA0) checks jCheckBox3 and jCheckBox1; boxes
					// are only ever checked here, never cleared.
					if ((value & 0x80) / 0x80 == 1) {
						profilePanel0.jCheckBox3.setSelected(true);
						profilePanel0.jCheckBox3_actionPerformed(null);
					}

					if ((value & 0x40) / 0x40 == 1) {
						profilePanel0.jCheckBox4.setSelected(true);
						profilePanel0.jCheckBox4_actionPerformed(null);
					}

					if ((value & 0x20) / 0x20 == 1) {
						profilePanel0.jCheckBox1.setSelected(true);
						profilePanel0.jCheckBox1_actionPerformed(null);
					}

					if ((value & 0x10) / 0x10 == 1) {
						profilePanel0.jCheckBox2.setSelected(true);
						profilePanel0.jCheckBox2_actionPerformed(null);
					}

					profilePanel0.jSpinner3.setValue(new Integer(resArr[9]
							.toString()));
					profilePanel0.jSpinner4.setValue(new Integer(resArr[10]
							.toString()));
					profilePanel0.jSpinner5.setValue(new Integer(resArr[7]
							.toString()));
					profilePanel0.jSpinner6.setValue(new Integer(resArr[8]
							.toString()));
					
					if (resArr[3].toString().equals("1"))
						profilePanel0.jRadioButton3.setSelected(true);
					else if (resArr[3].toString().equals("2"))
						profilePanel0.jRadioButton4.setSelected(true);

					// '\200', '\100' and '\300' are octal char literals for 0x80, 0x40 and 0xC0;
					// any other first character selects none of the three radios.
					if (resArr[4].toString().charAt(0) == '\200')
						profilePanel0.jRadioButton5.setSelected(true);
					else if (resArr[4].toString().charAt(0) == '\100')
						profilePanel0.jRadioButton6.setSelected(true);
					else if (resArr[4].toString().charAt(0) == '\300')
						profilePanel0.jRadioButton7.setSelected(true);

					if (resArr[13].toString().equals("1"))
						profilePanel0.jRadioButton9.setSelected(true);
					else if (resArr[13].toString().equals("2"))
						profilePanel0.jRadioButton8.setSelected(true);

				}
			});
			t.start();
			profileDlg0.setVisible(true);
		}
	}

	// Splits the 8-bit standard bitmap into flags, most significant bit first.
	private void lineStandardDataAccess(int value2) {
		// The value must lie between 0 and 255; each test works on the remainder after the higher
		// bits are subtracted. For 133 (0x85): 133/128 = 1 sets flag 0 and leaves 5, 5/4 = 1 sets
		// flag 5 and leaves 1, and 1/1 sets flag 7. For 256 every quotient differs from 1, so no
		// flag is set.
		if (value2 / 0x80 == 1) {
			standardDataFlags[0] = true;
			value2 -= 0x80;
		}

		if ((value2) / 0x40 == 1) {
			standardDataFlags[1] = true;
			value2 -= 0x40;
		}

		if ((value2) / 0x20 == 1) {
			standardDataFlags[2] = true;
			value2 -= 0x20;
		}

		if ((value2) / 0x10 == 1) {
			standardDataFlags[3] = true;
			value2 -= 0x10;
		}

		if ((value2) / 0x08 == 1) {
			standardDataFlags[4] = true;
			value2 -= 0x08;
		}

		if ((value2) / 0x04 == 1) {
			standardDataFlags[5] = true;
			value2 -= 0x04;
		}
		if (value2 / 0x02 == 1) {
			standardDataFlags[6] = true;
			value2 -= 0x02;
		}
		if (value2 / 0x01 == 1) {
			standardDataFlags[7] = true;
			value2 -= 0x01;
		}
	}

	/**
	 * Details is enabled for any real line profile and disabled for the "none" placeholder.
	 */
	void jComboBox5_actionPerformed(ActionEvent e) {
		if (!this.jComboBox5.getSelectedItem().toString().equals("none"))
			this.jButton1.setEnabled(true);
		else
			this.jButton1.setEnabled(false);
	}

	void jComboBox6_actionPerformed(ActionEvent e) {
		if (!this.jComboBox6.getSelectedItem().toString().equals("none"))
			this.jButton2.setEnabled(true);
		else
			this.jButton2.setEnabled(false);
	}

	/**
	 * Unlike the others, this checks the item count rather than the selection, because jComboBox7
	 * has no "none" entry.
	 */
	void jComboBox7_actionPerformed(ActionEvent e) {
		if (this.jComboBox7.getItemCount() == 0)
			jButton4.setEnabled(false);
		else
			jButton4.setEnabled(true);
	}

	/**
	 * A null selection, seen when the next-hop list is empty, disables Details just as "none"
	 * does.
	 */
	void jComboBox8_actionPerformed(ActionEvent e) {
		if (this.jComboBox8.getSelectedItem() != null && !this.jComboBox8.getSelectedItem().toString().equals("none"))
			jButton5.setEnabled(true);
		else
			jButton5.setEnabled(false);
	}

	/**
	 * Same pattern as jButton1 for the PM threshold profile: the thread fills the panel while the
	 * modal dialog is open, and a null or SnmpNull result leaves the panel unchanged.
	 */
	void jButton2_actionPerformed(ActionEvent e) {
		if (this.jComboBox3.getSelectedIndex() == 0) {
			profilePanel5.okBtn.setEnabled(true);
			profilePanel5.jTextField1.setEditable(false);
			profileDlg5.setTitle("ADSL PM Threshold Profile");
			UIUtil.centerWindow(profileDlg5);
			Thread t = new Thread(new Runnable() {
				public void run() {
					profilePanel5.jTextField1.setText(jComboBox6
							.getSelectedItem().toString());
					String str = jComboBox6.getSelectedItem().toString();
					String oids[] = {
							".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(str),
							".1.3.6.1.4.1.3646.1300.100.2.1.1.1.1." + SNMPUtil.strToOid(str),
							".1.3.6.1.4.1.3646.1300.100.2.1.1.1.2." + SNMPUtil.strToOid(str),
							".1.3.6.1.4.1.3646.1300.100.2.1.1.1.3." + SNMPUtil.strToOid(str),
							".1.3.6.1.4.1.3646.1300.100.2.1.1.1.4." + SNMPUtil.strToOid(str),
							".1.3.6.1.4.1.3646.1300.100.2.1.1.1.5." + SNMPUtil.strToOid(str),
							".1.3.6.1.4.1.3646.1300.100.2.1.1.1.6." + SNMPUtil.strToOid(str) };
					Object obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
					if (obj == null || obj instanceof SnmpNull) {
						return;
					}
					SnmpVar resArr[] = (SnmpVar[]) obj;
					// A value of "0" means the threshold is unset: the box is cleared and the
					// field disabled and zeroed. Any other value checks the box and shows the
					// number. The panel's own handler runs first, and these lines then set the
					// field state directly.
					if (resArr[0].toString().equals("0")) {
						profilePanel5.jCheckBox1.setSelected(false);
						profilePanel5.jCheckBox1_actionPerformed(null);
						profilePanel5.jTextField2.setEnabled(false);
						profilePanel5.jTextField2.setValue(new Integer("0"));
					} else {
						profilePanel5.jCheckBox1.setSelected(true);
						profilePanel5.jCheckBox1_actionPerformed(null);
						profilePanel5.jTextField2.setEnabled(true);
						profilePanel5.jTextField2.setValue(new Integer(resArr[0]
								.toString()));
					}

					if (resArr[1].toString().equals("0")) {
						profilePanel5.jCheckBox2.setSelected(false);
						profilePanel5.jCheckBox2_actionPerformed(null);
						profilePanel5.jTextField3.setEnabled(false);
						profilePanel5.jTextField3.setValue(new Integer("0"));
					} else {
						profilePanel5.jCheckBox2.setSelected(true);
						profilePanel5.jCheckBox2_actionPerformed(null);
						profilePanel5.jTextField3.setEnabled(true);
						profilePanel5.jTextField3.setValue(new Integer(resArr[1]
								.toString()));
					}

					if (resArr[2].toString().equals("0")) {
						profilePanel5.jCheckBox3.setSelected(false);
						profilePanel5.jCheckBox3_actionPerformed(null);
						profilePanel5.jTextField4.setEnabled(false);
						profilePanel5.jTextField4.setValue(new Integer("0"));
					} else {
						profilePanel5.jCheckBox3.setSelected(true);
						profilePanel5.jCheckBox3_actionPerformed(null);
						profilePanel5.jTextField4.setEnabled(true);
						profilePanel5.jTextField4.setValue(new Integer(resArr[2]
								.toString()));
					}

					// The result order does not follow the check-box numbering: resArr[3] drives
					// jCheckBox7/jTextField8 and resArr[6] drives jCheckBox4/jTextField5.
					if (resArr[3].toString().equals("0")) {
						profilePanel5.jCheckBox7.setSelected(false);
						profilePanel5.jCheckBox7_actionPerformed(null);
						profilePanel5.jTextField8.setEnabled(false);
						profilePanel5.jTextField8.setValue(new Integer("0"));
					} else {
						profilePanel5.jCheckBox7.setSelected(true);
						profilePanel5.jCheckBox7_actionPerformed(null);
						profilePanel5.jTextField8.setEnabled(true);
						profilePanel5.jTextField8.setValue(new Integer(resArr[3]
								.toString()));
					}

					if (resArr[4].toString().equals("0")) {
						profilePanel5.jCheckBox8.setSelected(false);
						profilePanel5.jCheckBox8_actionPerformed(null);
						profilePanel5.jTextField9.setEnabled(false);
						profilePanel5.jTextField9.setValue(new Integer("0"));
					} else {
						profilePanel5.jCheckBox8.setSelected(true);
						profilePanel5.jCheckBox8_actionPerformed(null);
						profilePanel5.jTextField9.setEnabled(true);
						profilePanel5.jTextField9.setValue(new Integer(resArr[4]
								.toString()));
					}

					if (resArr[5].toString().equals("0")) {
						profilePanel5.jCheckBox9.setSelected(false);
						profilePanel5.jCheckBox9_actionPerformed(null);
						profilePanel5.jTextField10.setEnabled(false);
						profilePanel5.jTextField10.setValue(new Integer("0"));
					} else {
						profilePanel5.jCheckBox9.setSelected(true);
						profilePanel5.jCheckBox9_actionPerformed(null);
						profilePanel5.jTextField10.setEnabled(true);
						profilePanel5.jTextField10.setValue(new Integer(
								resArr[5].toString()));
					}

					if (resArr[6].toString().equals("0")) {
						profilePanel5.jCheckBox4.setSelected(false);
						profilePanel5.jCheckBox4_actionPerformed(null);
						profilePanel5.jTextField5.setEnabled(false);
						profilePanel5.jTextField5.setValue(new Integer("0"));
					} else {
						profilePanel5.jCheckBox4.setSelected(true);
						profilePanel5.jCheckBox4_actionPerformed(null);
						profilePanel5.jTextField5.setEnabled(true);
						profilePanel5.jTextField5.setValue(new Integer(resArr[6]
								.toString()));
					}

					if (resArr[7].toString().equals("0")) {
						profilePanel5.jCheckBox5.setSelected(false);
						profilePanel5.jCheckBox5_actionPerformed(null);
						profilePanel5.jTextField6.setEnabled(false);
						profilePanel5.jTextField6.setValue(new Integer("0"));
					} else {
						profilePanel5.jCheckBox5.setSelected(true);
						profilePanel5.jCheckBox5_actionPerformed(null);
						profilePanel5.jTextField6.setEnabled(true);
						profilePanel5.jTextField6.setValue(new Integer(resArr[7]
								.toString()));
					}
					if (resArr[8].toString().equals("0")) {
						profilePanel5.jCheckBox6.setSelected(false);
						profilePanel5.jCheckBox6_actionPerformed(null);
						profilePanel5.jTextField7.setEnabled(false);
						profilePanel5.jTextField7.setValue(new Integer("0"));
					} else {
						profilePanel5.jCheckBox6.setSelected(true);
						profilePanel5.jCheckBox6_actionPerformed(null);
						profilePanel5.jTextField7.setEnabled(true);
						profilePanel5.jTextField7.setValue(new Integer(resArr[8]
								.toString()));
					}

					if (resArr[9].toString().equals("0")) {
						profilePanel5.jCheckBox10.setSelected(false);
						profilePanel5.jCheckBox10_actionPerformed(null);
						profilePanel5.jTextField11.setEnabled(false);
						profilePanel5.jTextField11.setValue(new Integer("0"));
					} else {
						profilePanel5.jCheckBox10.setSelected(true);
						profilePanel5.jCheckBox10_actionPerformed(null);
						profilePanel5.jTextField11.setEnabled(true);
						profilePanel5.jTextField11.setValue(new Integer(resArr[9]
								.toString()));
					}

					if (resArr[10].toString().equals("0")) {
						profilePanel5.jCheckBox11.setSelected(false);
						profilePanel5.jCheckBox11_actionPerformed(null);
						profilePanel5.jTextField12.setEnabled(false);
						profilePanel5.jTextField12.setValue(new Integer("0"));
					} else {
						profilePanel5.jCheckBox11.setSelected(true);
						profilePanel5.jCheckBox11_actionPerformed(null);
						profilePanel5.jTextField12.setEnabled(true);
						profilePanel5.jTextField12.setValue(new Integer(resArr[10]
								.toString()));
					}

					if (resArr[11].toString().equals("0")) {
						profilePanel5.jCheckBox12.setSelected(false);
						profilePanel5.jCheckBox12_actionPerformed(null);
						profilePanel5.jTextField13.setEnabled(false);
						profilePanel5.jTextField13.setValue(new Integer("0"));
					} else {
						profilePanel5.jCheckBox12.setSelected(true);
						profilePanel5.jCheckBox12_actionPerformed(null);
						profilePanel5.jTextField13.setEnabled(true);
						profilePanel5.jTextField13.setValue(new Integer(resArr[11]
								.toString()));
					}

				}
			});
			t.start();
			profileDlg5.setVisible(true);
		} else if (this.jComboBox3.getSelectedIndex() == 1) {
			// SHDSL PM: initValue resets the panel, so thresholds the device reports as unset keep
			// the reset values.
			profilePanel1.initValue();
			profilePanel1.jTextField1.setEditable(false);
			profilePanel1.okBtn.setVisible(false);
			profilePanel1.cancelBtn.setText("Close");
			profileDlg1.setTitle("SHDSL PM Threshold Profile");
			UIUtil.centerWindow(profileDlg1);
			Thread t = new Thread(new Runnable() {
				public void run() {
					profilePanel1.jTextField1.setText(jComboBox6
							.getSelectedItem().toString());
					String str = jComboBox6.getSelectedItem().toString();
					String oids[] = {
							".1.3.6.1.2.1.10.48.1.11.1.2." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.48.1.11.1.3." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.48.1.11.1.4." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.48.1.11.1.5." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.48.1.11.1.6." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.48.1.11.1.7." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.48.1.11.1.8." + SNMPUtil.strToOid(str),
							".1.3.6.1.2.1.10.48.1.11.1.9." + SNMPUtil.strToOid(str)

					};

					Object obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
					if (obj == null || obj instanceof SnmpNull) {
						return;
					}
					SnmpVar resArr[] = (SnmpVar[]) obj;

					// resArr[0] counts as unset when it equals 127, and the others when they equal
					// 0; only set values check their box and fill the spinner.
					if (!resArr[0].toString().equals("127")) {
						profilePanel1.jCheckBox2.setSelected(true);
						profilePanel1.jCheckBox2_actionPerformed(null);
						profilePanel1.jSpinner2.setValue(new Integer(resArr[0]
								.toString()));
					}
					if (!resArr[1].toString().equals("0")) {
						profilePanel1.jCheckBox1.setSelected(true);
						profilePanel1.jCheckBox1_actionPerformed(null);
						profilePanel1.jSpinner1.setValue(new Integer(resArr[1]
								.toString()));
					}

					if (!resArr[2].toString().equals("0")) {
						profilePanel1.jCheckBox3.setSelected(true);
						profilePanel1.jCheckBox3_actionPerformed(null);
						profilePanel1.jSpinner3.setValue(new Integer(resArr[2]
								.toString()));
					}

					if (!resArr[3].toString().equals("0")) {
						profilePanel1.jCheckBox4.setSelected(true);
						profilePanel1.jCheckBox4_actionPerformed(null);
						profilePanel1.jSpinner4.setValue(new Integer(resArr[3]
								.toString()));
					}
					if (!resArr[4].toString().equals("0")) {
						profilePanel1.jCheckBox7.setSelected(true);
						profilePanel1.jCheckBox7_actionPerformed(null);
						profilePanel1.jSpinner7.setValue(new Integer(resArr[4]
								.toString()));
					}

					if (!resArr[5].toString().equals("0")) {
						profilePanel1.jCheckBox6.setSelected(true);
						profilePanel1.jCheckBox6_actionPerformed(null);
						profilePanel1.jSpinner6.setValue(new Integer(resArr[5]
								.toString()));
					}

					if (!resArr[6].toString().equals("0")) {
						profilePanel1.jCheckBox5.setSelected(true);
						profilePanel1.jCheckBox5_actionPerformed(null);
						profilePanel1.jSpinner5.setValue(new Integer(resArr[6]
								.toString()));
					}
				}
			});
			t.start();
			profileDlg1.setVisible(true);
		}
	}

	/**
	 * Shows the selected IP traffic profile. jComboBox7 must have a selection, since the thread
	 * calls toString on it, and a failed query leaves the panel as it was.
	 */
	void jButton4_actionPerformed(ActionEvent e) {
		profilePanel2.okBtn.setEnabled(true);
		profilePanel2.jTextField1.setEditable(false);
		profileDlg2.setTitle("ADSL IP Traffic Profile");
		UIUtil.centerWindow(profileDlg2);
		Thread t = new Thread(new Runnable() {
			public void run() {
				profilePanel2.jTextField1.setText(jComboBox7.getSelectedItem()
						.toString());
				String str = jComboBox7.getSelectedItem().toString();
				String oids[] = {
						".1.3.6.1.4.1.3646.1300.100.11.2.2.1.4." + SNMPUtil.strToOid(str),
						".1.3.6.1.4.1.3646.1300.100.11.2.2.1.3." + SNMPUtil.strToOid(str),
						".1.3.6.1.4.1.3646.1300.100.11.2.2.1.2." + SNMPUtil.strToOid(str),
						".1.3.6.1.4.1.3646.1300.100.11.2.2.1.6." + SNMPUtil.strToOid(str) };
				Object obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
				if (obj != null && !(obj instanceof SnmpNull)) {

					SnmpVar resArr[] = (SnmpVar[]) obj;
					// The first and third values are used directly as combo indexes.
					profilePanel2.jComboBox1.setSelectedIndex(Integer
							.parseInt(resArr[0].toString()));
					profilePanel2.jSpinner1.setValue(new Integer(resArr[1]
							.toString()));
					profilePanel2.jComboBox2.setSelectedIndex(Integer
							.parseInt(resArr[2].toString()));
					// This combo's index is the device value minus 2, so a value of 2 selects the
					// first item.
					profilePanel2.jComboBox3.setSelectedIndex(Integer
							.parseInt(resArr[3].toString()) - 2);
				} else {
					System.out.println("null");
				}
			}
		});
		t.start();
		profileDlg2.setVisible(true);
	}

	/**
	 * Fills the next-hop view in jPanel9 inside profileDlg3. The text fields come from columns 1,
	 * 2 and 4, and column 3 is shown as a MAC address.
	 */
	void jButton5_actionPerformed(ActionEvent e) {
		profileDlg3.setTitle("Next-hop Information");
		UIUtil.centerWindow(profileDlg3);
		Thread t = new Thread(new Runnable() {
			public void run() {
				jTextField1.setText(jComboBox8.getSelectedItem().toString());
				String str = jComboBox8.getSelectedItem().toString();
				String oids[] = {
						".1.3.6.1.4.1.3646.1300.100.6.1.1.1." + SNMPUtil.strToOid(str),
						".1.3.6.1.4.1.3646.1300.100.6.1.1.2." + SNMPUtil.strToOid(str),
						".1.3.6.1.4.1.3646.1300.100.6.1.1.3." + SNMPUtil.strToOid(str),
						".1.3.6.1.4.1.3646.1300.100.6.1.1.4." + SNMPUtil.strToOid(str) };
				Object obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
				if (obj != null && !(obj instanceof SnmpNull)) {

					SnmpVar resArr[] = (SnmpVar[]) obj;
					jTextField1.setText(resArr[0].toString());
					jTextField2.setText(resArr[1].toString());
					// resArr[1] goes to the row labelled next-hop address and resArr[3] to the
					// VLAN ID row.
					jTextField3.setText(resArr[3].toString());
					// MAC address: each of the six characters becomes a two-digit hex byte
					String str2[] = new String[6];
					// The MAC address needs at least six characters. Each character code becomes
					// two hex digits, so a code of 10 gives "0a" and the address reads like
					// "00:0a:...".
					for (int i = 0; i < 6; i++) {
						str2[i] = Integer.toHexString(resArr[2].toString()
								.charAt(i));
						if (str2[i].length() == 1) {
							str2[i] = "0" + str2[i];
						}
					}
					String tmp = str2[0] + ":" + str2[1] + ":" + str2[2] + ":"
							+ str2[3] + ":" + str2[4] + ":" + str2[5];
					jTextField4.setText(tmp);
				} else {
					System.out.println("NULL");
				}
			}
		});
		t.start();
		profileDlg3.setVisible(true);
	}

	/**
	 * Walks up from jPanel9 to the nearest JDialog or JFrame and hides it, which closes
	 * profileDlg3 because that is where initDialogs put the panel.
	 */
	void jButton6_actionPerformed(ActionEvent e) {
		Container parent = this.jPanel9.getParent();
		while (true) {
			if (parent instanceof JDialog || parent instanceof JFrame)
				break;
			parent = parent.getParent();
		}
		parent.setVisible(false);
	}

	/**
	 * Keeps start ≤ end. For example, choosing start Card 3 while the end is Card 2 moves the end
	 * to Card 3. The resulting event on the other combo finds the order correct and changes
	 * nothing.
	 */
	void jComboBox1_actionPerformed(ActionEvent e) {
		if (this.jComboBox1.getSelectedIndex() > this.jComboBox2
				.getSelectedIndex())
			this.jComboBox2.setSelectedIndex(this.jComboBox1.getSelectedIndex());

	}

	/**
	 * Mirror of the start handler: an end below the start pulls the start down to it.
	 */
	void jComboBox2_actionPerformed(ActionEvent e) {
		if (this.jComboBox2.getSelectedIndex() < this.jComboBox1
				.getSelectedIndex())
			this.jComboBox1.setSelectedIndex(this.jComboBox2.getSelectedIndex());
	}

	/**
	 * Each board-type change starts a new refresh thread. profileQueryLock makes these threads run
	 * their bodies one after another.
	 */
	public void jComboBox3_actionPerformed(final ActionEvent e) {
		new Thread(this).start();
	}

	/**
	 * Enter releases on the Details, List and Close buttons act as a click, but only while the
	 * button is enabled.
	 */
	void jButton1_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && this.jButton1.isEnabled())
			this.jButton1.doClick();
	}

	void jButton2_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && this.jButton2.isEnabled())
			this.jButton2.doClick();
	}

	void jButton4_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && this.jButton4.isEnabled())
			this.jButton4.doClick();
	}

	void jButton3_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && this.jButton3.isEnabled())
			this.jButton3.doClick();
	}

	void jButton6_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && this.jButton6.isEnabled())
			this.jButton6.doClick();
	}

	void jButton5_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && this.jButton5.isEnabled())
			this.jButton5.doClick();
	}

	/**
	 * Indexes 0 to 2 (PPPoE, DHCP, PPPoE + DHCP) use the DHCP limit and reset the static fields to
	 * their defaults of 256 and 1. Indexes 3 and 4 use the static fields and reset the DHCP limit
	 * to 1.
	 */
	void jComboBox9_actionPerformed(ActionEvent e) {

		if (this.jComboBox9.getSelectedIndex() == 0
				|| this.jComboBox9.getSelectedIndex() == 1
				|| this.jComboBox9.getSelectedIndex() == 2) {
			jSpinner8.setEnabled(true);
			numberJSpinner1.setEnabled(false);
			numberJSpinner1.setValue(new Integer(256));
			numberJSpinner2.setEnabled(false);
			numberJSpinner2.setValue(new Integer(1));
		} else {
			jSpinner8.setEnabled(false);
			jSpinner8.setValue(new Integer(1));
			numberJSpinner1.setEnabled(true);
			numberJSpinner2.setEnabled(true);
		}
	}

	/**
	 * Enables policing Details for any real profile and disables it for "none".
	 */
	public void jComboBox10_actionPerformed(ActionEvent e) {
		if (!this.jComboBox10.getSelectedItem().toString().equals("none"))
			jButton7.setEnabled(true);
		else
			jButton7.setEnabled(false);
	}

	/**
	 * Shows the selected traffic policing profile. Its first column goes to a spinner and its
	 * second, an action code, is mapped to the text of an action.
	 */
	public void jButton7_actionPerformed(ActionEvent e) {
		profilePanel6.okBtn.setEnabled(true);
		profilePanel6.jTextField1.setEditable(false);
		profileDlg6.setTitle("ADSL Traffic Policing Profile");
		UIUtil.centerWindow(profileDlg6);
		Thread t = new Thread(new Runnable() {
			public void run() {
				profilePanel6.jTextField1.setText(jComboBox10.getSelectedItem()
						.toString());
				String str = jComboBox10.getSelectedItem().toString();
				String oids[] = {
						".1.3.6.1.4.1.3646.1300.100.16.3.1.1.2." + SNMPUtil.strToOid(str),

						".1.3.6.1.4.1.3646.1300.100.16.3.1.1.4." + SNMPUtil.strToOid(str) };
				Object obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
				if (obj != null && !(obj instanceof SnmpNull)) {

					SnmpVar resArr[] = (SnmpVar[]) obj;
					profilePanel6.jSpinner1.setValue(new Integer(resArr[0]
							.toString()));
					// Codes 0 to 15 map to the action texts below. Any other code leaves value
					// empty, which is then passed to setSelectedItem unchanged.
					String value = "";
					if (resArr[1].toString().equals("0")) {
						value = "no action";
					} else if (resArr[1].toString().equals("1")) {
						value = "drop";
					} else if (resArr[1].toString().equals("2")) {
						value = "change DSCP as Best Effort";
					} else if (resArr[1].toString().equals("3")) {
						value = "change DSCP as AF11";
					} else if (resArr[1].toString().equals("4")) {
						value = "change DSCP as AF12";
					} else if (resArr[1].toString().equals("5")) {
						value = "change DSCP as AF13";
					} else if (resArr[1].toString().equals("6")) {
						value = "change DSCP as AF21";
					} else if (resArr[1].toString().equals("7")) {
						value = "change DSCP as AF22";
					} else if (resArr[1].toString().equals("8")) {
						value = "change DSCP as AF23";
					} else if (resArr[1].toString().equals("9")) {
						value = "change DSCP as AF31";
					} else if (resArr[1].toString().equals("10")) {
						value = "change DSCP as AF32";
					} else if (resArr[1].toString().equals("11")) {
						value = "change DSCP as AF33";
					} else if (resArr[1].toString().equals("12")) {
						value = "change DSCP as AF41";
					} else if (resArr[1].toString().equals("13")) {
						value = "change DSCP as AF42";
					} else if (resArr[1].toString().equals("14")) {
						value = "change DSCP as AF43";
					} else if (resArr[1].toString().equals("15")) {
						value = "change DSCP as Expedited Forwarding";
					}
					// Matching is by the text, so these strings must equal the items in
					// profilePanel6.jComboBox1 exactly.
					profilePanel6.jComboBox1.setSelectedItem(value);
				}
			}
		});
		t.start();
		profileDlg6.setVisible(true);
	}

	/**
	 * Enter on the enabled policing Details button acts as a click, like the other key handlers.
	 */
	public void jButton7_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && this.jButton7.isEnabled())
			this.jButton7.doClick();
	}
}

/**
 * Each adapter class below holds the screen and forwards one event to the matching handler method;
 * they are created in jbInit or, for the slot and board-type combos, in customInit.
 */
class VCToVLANFastProvision2_Screen_jButton7_keyAdapter extends
		java.awt.event.KeyAdapter {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jButton7_keyAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.jButton7_keyReleased(e);
	}
}

/**
 * Forwards clicks on the traffic policing Details button.
 */
class VCToVLANFastProvision2_Screen_jButton7_actionAdapter implements
		java.awt.event.ActionListener {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jButton7_actionAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton7_actionPerformed(e);
	}
}

/**
 * Forwards policing-profile selection changes, which enable or disable jButton7.
 */
class VCToVLANFastProvision2_Screen_jComboBox10_actionAdapter implements
		java.awt.event.ActionListener {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jComboBox10_actionAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox10_actionPerformed(e);
	}
}

/**
 * Forwards service-type changes to the handler that switches between the DHCP and static IP
 * fields.
 */
class VCToVLANFastProvision2_Screen_jComboBox9_actionAdapter implements
		java.awt.event.ActionListener {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jComboBox9_actionAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox9_actionPerformed(e);
	}
}

/**
 * Forwards Enter releases on the next-hop Close button.
 */
class VCToVLANFastProvision2_Screen_jButton6_keyAdapter extends
		java.awt.event.KeyAdapter {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jButton6_keyAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.jButton6_keyReleased(e);
	}
}

class VCToVLANFastProvision2_Screen_jButton5_keyAdapter extends
		java.awt.event.KeyAdapter {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jButton5_keyAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.jButton5_keyReleased(e);
	}
}

class VCToVLANFastProvision2_Screen_jButton3_keyAdapter extends
		java.awt.event.KeyAdapter {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jButton3_keyAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.jButton3_keyReleased(e);
	}
}

class VCToVLANFastProvision2_Screen_jButton4_keyAdapter extends
		java.awt.event.KeyAdapter {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jButton4_keyAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.jButton4_keyReleased(e);
	}
}

class VCToVLANFastProvision2_Screen_jButton2_keyAdapter extends
		java.awt.event.KeyAdapter {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jButton2_keyAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.jButton2_keyReleased(e);
	}
}

class VCToVLANFastProvision2_Screen_jButton1_keyAdapter extends
		java.awt.event.KeyAdapter {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jButton1_keyAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.jButton1_keyReleased(e);
	}
}

/**
 * Forwards board-type changes, each of which starts a new refresh thread; it is registered in
 * customInit after the initial selection.
 */
class VCToVLANFastProvision2_Screen_jComboBox3_actionAdapter implements
		java.awt.event.ActionListener {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jComboBox3_actionAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox3_actionPerformed(e);
	}
}

/**
 * Registered in customInit, so setting the initial end slot does not trigger the range check.
 */
class VCToVLANFastProvision2_Screen_jComboBox2_actionAdapter implements
		java.awt.event.ActionListener {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jComboBox2_actionAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox2_actionPerformed(e);
	}
}

/**
 * Registered in customInit after the initial start slot is chosen.
 */
class VCToVLANFastProvision2_Screen_jComboBox1_actionAdapter implements
		java.awt.event.ActionListener {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jComboBox1_actionAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox1_actionPerformed(e);
	}
}

/**
 * Forwards Close clicks from the next-hop view.
 */
class VCToVLANFastProvision2_Screen_jButton6_actionAdapter implements
		java.awt.event.ActionListener {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jButton6_actionAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton6_actionPerformed(e);
	}
}

class VCToVLANFastProvision2_Screen_jComboBox8_actionAdapter implements
		java.awt.event.ActionListener {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jComboBox8_actionAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox8_actionPerformed(e);
	}
}

/**
 * Forwards clicks on the next-hop Details button, which open profileDlg3.
 */
class VCToVLANFastProvision2_Screen_jButton5_actionAdapter implements
		java.awt.event.ActionListener {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jButton5_actionAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton5_actionPerformed(e);
	}
}

/**
 * Forwards IP traffic profile selection changes.
 */
class VCToVLANFastProvision2_Screen_jComboBox7_actionAdapter implements
		java.awt.event.ActionListener {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jComboBox7_actionAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox7_actionPerformed(e);
	}

}

class VCToVLANFastProvision2_Screen_jComboBox6_actionAdapter implements
		java.awt.event.ActionListener {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jComboBox6_actionAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox6_actionPerformed(e);
	}
}

/**
 * Forwards clicks on the PM threshold Details button.
 */
class VCToVLANFastProvision2_Screen_jButton2_actionAdapter implements
		java.awt.event.ActionListener {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jButton2_actionAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton2_actionPerformed(e);
	}
}

class VCToVLANFastProvision2_Screen_jComboBox5_actionAdapter implements
		java.awt.event.ActionListener {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jComboBox5_actionAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox5_actionPerformed(e);
	}
}

/**
 * Forwards clicks on the line profile Details button.
 */
class VCToVLANFastProvision2_Screen_jButton1_actionAdapter implements
		java.awt.event.ActionListener {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jButton1_actionAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton1_actionPerformed(e);
	}
}

/**
 * Forwards RFC2684 mode changes, which switch between the bridged and routed layouts.
 */
class VCToVLANFastProvision2_Screen_jComboBox4_actionAdapter implements
		java.awt.event.ActionListener {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jComboBox4_actionAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox4_actionPerformed(e);
	}
}

/**
 * Forwards List clicks to jButton3_actionPerformed, which checks the form and opens the
 * provisioning list.
 */
class VCToVLANFastProvision2_Screen_jButton3_actionAdapter implements
		java.awt.event.ActionListener {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jButton3_actionAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton3_actionPerformed(e);
	}
}
