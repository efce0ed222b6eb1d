/*
 * Shows a read-only, four-tab dialog with the line profile of one of 48 DSL ports, and reloads
 * that profile from the device over SNMP. The caller passes in a shared array of profile
 * templates, indexed by zero-based port, which the screen both displays and updates in place.
 * Choosing a port in the combo box clears the form and fills it from the cached template for that
 * port; it never queries the device. Pressing Refresh builds one OID per field for the selected
 * port and starts an asynchronous query. The QueryAdapter then parses the positional reply into
 * the template and repaints the form if that port is still selected.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.AskeyDataQuery;
import com.evderel.ems.ipdslam.client.common.util.AskeyQueryAdapter;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Is both the panel's content and the owner of the modal dialog that hosts it; showScreen must be
 * called after construction to display it.
 */
public class PortProfileScreen extends JPanel {
	/**
	 * Caller's array, indexed by zero-based port; QueryAdapter writes refreshed templates back
	 * into it, so the caller sees the new values. A null slot means the form stays blank for that
	 * port.
	 */
	AMAProfileTemplate[] profiles = null;
	/**
	 * Zero-based index of the port currently shown; -1 until the constructor sets it from the
	 * one-based port argument.
	 */
	int portIndex = -1;
	/**
	 * Port whose query is in flight, frozen in setQueryOIDs so a reply is stored under the port it
	 * was asked for even if the user has switched ports since.
	 */
	private int queryPortIndex = -1;
	/**
	 * Placeholder dialog; the constructor replaces it with a modal dialog owned by the parent
	 * frame.
	 */
	private JDialog frame = new JDialog();
	private AskeyDataQuery query = null;
	private Applet applet = null;
	private ParameterObject po = new ParameterObject();
	/**
	 * Used with the port number to build the device's profile index; overwritten in the
	 * constructor by the DEVICE_TYPE parameter, which getParameter defaults to 5 when nothing
	 * supplies it.
	 */
	private int deviceType = 3;

	/**
	 * Each option array below pairs with the value array that follows it, position by position:
	 * option i stands for value i.
	 */
	String[] standardOption = {
			"adsl",
			"adsl2",
			"adsl2Plus",
			"readsl2",
			"adsl2Auto",
			"adsl2PlusAuto",
	};

	/**
	 * Numeric codes matching standardOption by position, e.g. "adsl2Plus" at index 2 pairs with
	 * 27.
	 */
	int[] standerdValue = {4, 26, 27, 28, 29, 30};


	String[] lineTypeOption = {
			"fastOnly",//0x2;
			"interleavedOnly",//0x3;
	};

	int[] lineTypeValue = {0x2, 0x3};


	String[] psdMaskTypeOption = {
			"adsl",
			"hsadslM1",
			"hsadslM2",
			"msk2Rfi",
			"flatMskRfi",
			"cabMsk2Rfi",
			"coMsk2Rfi0",
			"adsl2NonovlpM1",
			"adsl2NonovlpM2",
			"adsl2NonovlpFlat",

	};

	int[] padMaskTypeValue = {0x0, 0x3, 0x4, 0x00008000, 0x00008003, 0x00008004, 0x0000c000, 0x113, 0x123, 0x103};

	String[] atucConfRateModeOption = {
			"fixed",// 0x1:
			"adaptAtStartup", // 0x2:
			"adaptAtRuntime", // 0x3:
	};

	int[] atucConfRateModeValue = {0x1, 0x2, 0x3};

	String[] dmtConfModeOption = {
			"ecMode",// 0x1:
			"fdmMode", // 0x2:
	};

	int[] dmtConfModeValue = {0x1, 0x2};

	String[] dmtTrellisOption = {
			"on",// 0x1:
			"off", // 0x2:
	};

	int[] dmtTrellisValue = {0x1, 0x2};

	String[] pmStateOption = {
			"Disable",
			"L2 Enable",
			"L3 Enable",
			"L2&L3 Enable",
	};

	int[] pmStateValue = {0x0, 0x2, 0x1};

	// Order must match the parsing order in QueryAdapter.setQueryResultSet
	String[] oidList = {
			".1.3.6.1.4.1.3646.1300.8.1.2.11.1.12.",
			".1.3.6.1.4.1.3646.1300.8.1.2.11.1.3.",
			".1.3.6.1.4.1.3646.1300.8.1.2.11.1.32.",

			".1.3.6.1.2.1.10.94.1.1.14.1.2.",
			".1.3.6.1.4.1.3646.1300.8.1.2.11.1.33.",
			".1.3.6.1.4.1.3646.1300.8.1.2.11.1.38.",

			".1.3.6.1.2.1.10.94.1.1.14.1.4.",
			".1.3.6.1.2.1.10.94.1.1.14.1.5.",
			".1.3.6.1.2.1.10.94.1.1.14.1.6.",
			".1.3.6.1.2.1.10.94.1.1.14.1.7.",
			".1.3.6.1.2.1.10.94.1.1.14.1.8.",

			".1.3.6.1.2.1.10.94.1.1.14.1.9.",
			".1.3.6.1.2.1.10.94.1.1.14.1.10.",
			".1.3.6.1.2.1.10.94.1.1.14.1.11.",
			".1.3.6.1.2.1.10.94.1.1.14.1.13.",
			".1.3.6.1.2.1.10.94.1.1.14.1.15.",

			".1.3.6.1.2.1.10.94.1.1.14.1.18.",
			".1.3.6.1.2.1.10.94.1.1.14.1.19.",
			".1.3.6.1.2.1.10.94.1.1.14.1.20.",
			".1.3.6.1.2.1.10.94.1.1.14.1.21.",
			".1.3.6.1.2.1.10.94.1.1.14.1.22.",

			".1.3.6.1.2.1.10.94.1.1.14.1.23.",
			".1.3.6.1.2.1.10.94.1.1.14.1.24.",
			".1.3.6.1.2.1.10.94.1.1.14.1.25.",
			".1.3.6.1.2.1.10.94.1.1.14.1.27.",
			".1.3.6.1.2.1.10.94.1.1.14.1.29.",

			//PM State
			".1.3.6.1.4.1.3646.1300.8.1.2.11.1.41.",
			".1.3.6.1.4.1.3646.1300.8.1.2.11.1.42.",
			".1.3.6.1.4.1.3646.1300.8.1.2.11.1.43.",
			".1.3.6.1.4.1.3646.1300.8.1.2.11.1.44.",
			".1.3.6.1.4.1.3646.1300.8.1.2.11.1.45.",
			".1.3.6.1.4.1.3646.1300.8.1.2.11.1.53.",
			".1.3.6.1.4.1.3646.1300.8.1.2.11.1.52.",
			".1.3.6.1.4.1.3646.1300.8.1.2.11.1.54.",
	};


	//~ Instance variables ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

	BorderLayout borderLayout1 = new BorderLayout();
	/**
	 * Top strip holding the port label and port combo, placed at fixed coordinates by XYLayout.
	 */
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JLabel jLabel1 = new JLabel();
	JComboBox portCbx = new JComboBox();
	JButton refreshBtn = new JButton();
	
	Border border1 = BorderFactory.createEtchedBorder(BevelBorder.RAISED,Color.white,new Color(148, 145, 140));
	BorderLayout borderLayout2 = new BorderLayout();
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	Border border2 = BorderFactory.createEtchedBorder(BevelBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border3 = BorderFactory.createEtchedBorder(BevelBorder.RAISED,Color.white,new Color(148, 145, 140));
	XYLayout xYLayout1 = new XYLayout();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	JPanel jPanel8 = new JPanel();
	Border border4 = BorderFactory.createEtchedBorder(BevelBorder.RAISED,Color.white,new Color(148, 145, 140));
	JPanel jPanel9 = new JPanel();
	JPanel jPanel11 = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	Border border5 = BorderFactory.createEtchedBorder(BevelBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border6 = BorderFactory.createEtchedBorder(BevelBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border7 = BorderFactory.createEtchedBorder(BevelBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border8 = BorderFactory.createEtchedBorder(BevelBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border9 = new TitledBorder(border8,"hjgfjhg");
	Border border10 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
	Border border11 = new TitledBorder(border10,"SNR Margin(dB/10)");
	Border border12 = BorderFactory.createEtchedBorder(BevelBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border13 = new TitledBorder(border12,"Minimum Time(sec)");
	Border border14 = BorderFactory.createEtchedBorder(BevelBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border15 = new TitledBorder(border14,"Tx Rate(Kbps) and Delay(sec)");
	Border border16 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
	Border border17 = new TitledBorder(border16,"TX Rate(Kbps) and Delay(ms)");
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JTextField aturTargetMarginTF = new JTextField();
	JTextField aturMaxMarginTF = new JTextField();
	JTextField aturMinMarginTF = new JTextField();
	JLabel jLabel11 = new JLabel();
	JLabel jLabel12 = new JLabel();
	JLabel jLabel13 = new JLabel();
	JTextField aturMaxDelayTF = new JTextField();
	/**
	 * ATU-R rate spinners allow 32 to 2784 Kbps in steps of 32, starting at 32.
	 */
	JSpinner aturMinRateSP = new JSpinner(new SpinnerNumberModel(32, 32, 2784, 32));
	JSpinner aturMaxRateSP = new JSpinner(new SpinnerNumberModel(32, 32, 2784, 32));


	GridBagLayout gridBagLayout2 = new GridBagLayout();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	Border border18 = BorderFactory.createEtchedBorder(BevelBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border19 = BorderFactory.createEtchedBorder(BevelBorder.RAISED,Color.white,new Color(148, 145, 140));
	JLabel jLabel14 = new JLabel();
	JLabel jLabel15 = new JLabel();
	JLabel jLabel16 = new JLabel();
	JLabel jLabel17 = new JLabel();
	JComboBox standardCB = new JComboBox();
	JComboBox lineTypeCB = new JComboBox();
	JComboBox psdMaskTypeCB = new JComboBox();
	JComboBox rateModeCB = new JComboBox();
	GridBagLayout gridBagLayout5 = new GridBagLayout();
	JPanel jPanel12 = new JPanel();
	JPanel jPanel14 = new JPanel();
	GridLayout gridLayout2 = new GridLayout();
	Border border20 = BorderFactory.createEtchedBorder(BevelBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border21 = new TitledBorder(border20,"SNR Margin(dB/10)");
	Border border22 = BorderFactory.createEtchedBorder(BevelBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border23 = new TitledBorder(border22,"Minimum Time(sec)");
	Border border24 = BorderFactory.createEtchedBorder(BevelBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border25 = new TitledBorder(border24,"TX Rate(Kbps) and Delay(ms)");
	JLabel jLabel20 = new JLabel();
	JLabel jLabel21 = new JLabel();
	JLabel jLabel22 = new JLabel();
	JLabel jLabel27 = new JLabel();
	JLabel jLabel28 = new JLabel();
	JLabel jLabel29 = new JLabel();
	JTextField atucTargetMarginTF = new JTextField();
	JTextField atucMaxMarginTF = new JTextField();
	JTextField atucMinMarginTF = new JTextField();
	JTextField atucMaxDelayTF = new JTextField();
	/**
	 * ATU-C rate spinners allow a wider range, 32 to 28000 Kbps, also in steps of 32.
	 */
	JSpinner atucMinRateSP = new JSpinner(new SpinnerNumberModel(32, 32, 28000, 32));
	JSpinner atucMaxRateSP = new JSpinner(new SpinnerNumberModel(32, 32, 28000, 32));
	GridBagLayout gridBagLayout6 = new GridBagLayout();
	GridBagLayout gridBagLayout8 = new GridBagLayout();
	Border border26 = BorderFactory.createEtchedBorder(BevelBorder.RAISED,Color.white,new Color(148, 145, 140));
	JLabel jLabel30 = new JLabel();
	JLabel jLabel34 = new JLabel();
	JLabel jLabel35 = new JLabel();
	JLabel jLabel36 = new JLabel();
	JLabel jLabel37 = new JLabel();
	JTextField l2ExitThresholdRateTF = new JTextField();
	JTextField l2EntryThresholdRateTF = new JTextField();
	JTextField l2EntryRateMinTimeTF = new JTextField();
	JTextField l2MinRateTF = new JTextField();
	JComboBox pmStateCB = new JComboBox();
	GridBagLayout gridBagLayout9 = new GridBagLayout();
	Border border27 = BorderFactory.createEmptyBorder();
	JButton cancelBtn = new JButton();
	Border border28 = BorderFactory.createEtchedBorder(BevelBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border29 = new TitledBorder(border28,"SNR Margin(dB/10)");
	Border border30 = BorderFactory.createEtchedBorder(BevelBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border31 = new TitledBorder(border30,"TX Rate(Kbps) and Delay(ms)");

	//~ Constructors ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

	public PortProfileScreen(AMAProfileTemplate[] profiles, int port,
							   Applet ap, ParameterObject po, JFrame parent) {
		// Any exception during setup, such as a non-numeric DEVICE_TYPE or a port outside 1..48,
		// is printed and swallowed; the panel is then left partly built.
		try {
			frame = new JDialog(parent);
			frame.setModal(true);
			this.profiles = profiles;
			// The caller passes a one-based port; everything inside the screen works zero-based,
			// so port 1 becomes index 0.
			portIndex = port - 1;
			applet = ap;
			this.po = po;
			// Must run after po and applet are assigned, because getParameter looks in both.
			deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
			// jbInit also runs screenInit and paraInit, so the query object exists once the
			// constructor returns normally.
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//Component initialization
	private void jbInit() throws Exception {
		// Builds the layout: port selector on top, a tabbed pane in the center, and the Refresh
		// and Cancel buttons at the bottom.
		this.setLayout(borderLayout1);
		jLabel1.setText("Port: ");
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new PortProfileScreen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new PortProfileScreen_refreshBtn_actionAdapter(this));
		jPanel2.setBorder(border27);
		jPanel2.setLayout(borderLayout2);
		jTabbedPane1.setBorder(border3);
		jPanel1.setLayout(xYLayout1);
		jPanel5.setBorder(border4);
		jPanel5.setLayout(gridLayout1);
		jPanel9.setBorder(border29);
		jPanel9.setLayout(gridBagLayout2);
		jPanel11.setBorder(border31);
		jPanel11.setLayout(gridBagLayout4);
		jLabel4.setText("Target SNR Margin: ");
		jLabel5.setText("Max SNR Margin: ");
		jLabel6.setText("Min SNR Margin: ");
		jLabel11.setText("Min TX Rate: ");
		jLabel12.setText("Max TX Rate: ");
		jLabel13.setText("Max Interleave Delay: ");
		jPanel6.setBorder(border18);
		jPanel6.setLayout(gridLayout2);
		jPanel7.setBorder(border19);
		jPanel7.setLayout(gridBagLayout5);
		jLabel14.setText("Standard: ");
		jLabel15.setText("Line Type: ");
		jLabel16.setText("AnnexM: ");
		jLabel17.setText("Rate Mode: ");
		jPanel14.setBorder(border21);
		jPanel14.setLayout(gridBagLayout6);
		jPanel12.setBorder(border25);
		jPanel12.setLayout(gridBagLayout8);
		jLabel20.setText("Target SNR Margin: ");
		jLabel21.setText("Max SNR Margin: ");
		jLabel22.setText("Min SNR Margin: ");
		jLabel27.setText("Min TX Rate: ");
		jLabel28.setText("Max TX Rate: ");
		jLabel29.setText("Max Interleave Delay: ");
		jPanel8.setBorder(border26);
		jPanel8.setLayout(gridBagLayout9);
		jLabel30.setText("PM State: ");
		jLabel34.setText("L2 Min Rate(Kbit/s): ");
		jLabel35.setText("L2 Exit Threshold Rate(Kbit/s): ");
		jLabel36.setText("L2 Entry Threshold Rate(Kbit/s): ");
		jLabel37.setText("L2 Entry Rate Min Time(sec): ");
		cancelBtn.setText("Cancel");
		cancelBtn.addKeyListener(new PortProfileScreen_cancelBtn_keyAdapter(this));
		cancelBtn.addActionListener(new PortProfileScreen_cancelBtn_actionAdapter(this));

		// The four tabs are Line Interface (jPanel7), ATUC (jPanel6), ATUR (jPanel5) and Power
		// Management Mode (jPanel8). Each ATU tab splits into a margin panel and a rate panel.
		this.add(jPanel1,BorderLayout.NORTH);
		this.add(jPanel2,BorderLayout.CENTER);
		this.add(jPanel3,BorderLayout.SOUTH);
		jPanel3.add(refreshBtn);
		jPanel3.add(cancelBtn);
		jPanel2.add(jTabbedPane1,BorderLayout.CENTER);
		jTabbedPane1.add(jPanel7,"Line Interface");
		jTabbedPane1.add(jPanel6,"ATUC");
		jTabbedPane1.add(jPanel5,"ATUR");
		jTabbedPane1.add(jPanel8,"Power Management Mode");
		// gridLayout1 uses the default single row, so the ATUR margin panel and rate panel sit
		// side by side; jPanel6 does the same for ATUC.
		jPanel5.add(jPanel9, null);
		jPanel5.add(jPanel11, null);
		jPanel11.add(jLabel11,   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPanel11.add(jLabel12,  new GridBagConstraints(0, 1, 1, 2, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPanel11.add(jLabel13,  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPanel11.add(aturMinRateSP,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel11.add(aturMaxRateSP,   new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel11.add(aturMaxDelayTF,    new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel7.add(jLabel14,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPanel7.add(jLabel15,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPanel7.add(jLabel17,  new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPanel7.add(standardCB,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel7.add(lineTypeCB,  new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel7.add(rateModeCB, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel6.add(jPanel14, null);
		jPanel6.add(jPanel12, null);
		jPanel12.add(jLabel27,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPanel12.add(jLabel28,   new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPanel12.add(jLabel29,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPanel12.add(atucMaxDelayTF,     new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel12.add(atucMinRateSP,    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
		jPanel12.add(atucMaxRateSP,   new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
		jPanel8.add(jLabel30,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPanel8.add(jLabel35, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPanel1.add(jLabel1, new XYConstraints(12, 6, 75, -1));
		jPanel1.add(portCbx, new XYConstraints(97, 2, 99, -1));
		jPanel8.add(pmStateCB,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel8.add(l2ExitThresholdRateTF,   new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
						   ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel7.add(psdMaskTypeCB,  new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel7.add(jLabel16,   new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPanel14.add(jLabel20,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPanel14.add(jLabel21,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPanel14.add(jLabel22,   new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPanel14.add(atucTargetMarginTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel14.add(atucMaxMarginTF,  new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel14.add(atucMinMarginTF,  new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel9.add(jLabel4,    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPanel9.add(jLabel5,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPanel9.add(jLabel6,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPanel9.add(aturTargetMarginTF,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel9.add(aturMaxMarginTF,  new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel9.add(aturMinMarginTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel8.add(jLabel34,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPanel8.add(l2MinRateTF,   new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel8.add(jLabel36,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPanel8.add(l2EntryThresholdRateTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
						   ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel8.add(l2EntryRateMinTimeTF,  new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel8.add(jLabel37,  new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

		// Tooltips only document the accepted ranges; the fields are made read-only in screenInit,
		// so the user cannot type values here.
		aturMaxRateSP.setToolTipText("32~2784, multiple of 32");
		aturMinRateSP.setToolTipText("32~2784, multiple of 32");
		aturTargetMarginTF.setToolTipText("0..310");
		aturMaxMarginTF.setToolTipText("0..310");
		aturMinMarginTF.setToolTipText("0..310");
		aturMaxDelayTF.setToolTipText("0 .. 255");
		atucMaxRateSP.setToolTipText("32~28000, multiple of 32");
		atucMinRateSP.setToolTipText("32~28000, multiple of 32");
		atucTargetMarginTF.setToolTipText("0..310");
		atucMaxMarginTF.setToolTipText("0..310");
		atucMinMarginTF.setToolTipText("0..310");
		atucMaxDelayTF.setToolTipText("0 .. 255");
		l2ExitThresholdRateTF.setToolTipText("0 .. 30000");
		l2EntryThresholdRateTF.setToolTipText("0 .. 30000");
		l2EntryRateMinTimeTF.setToolTipText("900 .. 65535");
		l2MinRateTF.setToolTipText("8 .. 1024");

		// Order matters: screenInit fills the combos and creates the query before setScreenValues
		// selects items in them.
		screenInit();
		setScreenValues(portIndex);
	}

	/**
	 * Fills the combos, wires the rate-mode layout switch, blanks and locks the form, attaches the
	 * panel to the dialog, then hands off to paraInit.
	 */
	private void screenInit() {
		// The port list is fixed at 48 entries; combo index i is port i+1, matching portIndex.
		for (int i = 1; i <= 48; i++) {
			portCbx.addItem("Port " + i);
		}
		for (int i = 0; i < standardOption.length; i++) {
			standardCB.addItem(standardOption[i]);
		}

		for (int i = 0; i < lineTypeOption.length; i++) {
			lineTypeCB.addItem(lineTypeOption[i]);
		}

		for (int i = 0; i < psdMaskTypeOption.length; i++) {
			psdMaskTypeCB.addItem(psdMaskTypeOption[i]);
		}

		for (int i = 0; i < atucConfRateModeOption.length; i++) {
			rateModeCB.addItem(atucConfRateModeOption[i]);
		}

		for (int i = 0; i < pmStateOption.length; i++) {
			pmStateCB.addItem(pmStateOption[i]);
		}

		// Reshapes both rate panels whenever the rate mode changes. The listener is registered
		// before setScreenValues selects a mode, so loading a profile also applies the matching
		// layout.
		rateModeCB.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// clearScreen sets the selection to -1, which still fires this listener; with
				// nothing selected the layout is left alone.
				if (rateModeCB.getSelectedIndex() < 0)
					return;
				// In "fixed" mode only one rate applies, so the Min TX Rate rows are removed and
				// the max label becomes a plain "TX Rate".
				if (rateModeCB.getSelectedItem().toString().equals(atucConfRateModeOption[0])) {
					jPanel11.remove(jLabel11);
					jLabel12.setText("TX Rate: ");
					jPanel11.remove(aturMinRateSP);
					jPanel12.remove(jLabel27);
					jLabel28.setText("TX Rate: ");
					jPanel12.remove(atucMinRateSP);
				} else {
					// Any adaptive mode puts the min-rate label and spinner back in row 0 and
					// restores the "Max TX Rate" wording.
					jPanel11.add(jLabel11,   new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
							,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
					jLabel12.setText("Max TX Rate: ");
					jPanel11.add(aturMinRateSP,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
							,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
					jPanel12.add(jLabel27,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
							,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
					jLabel28.setText("Max TX Rate: ");
					jPanel12.add(atucMinRateSP,    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
							,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
				}
				// Adding or removing components does not repaint by itself; these calls refresh
				// both panels after the change.
				jPanel11.updateUI();
				jPanel12.updateUI();
			}
		});

		// The fields start blank and stay read-only, so the dialog is a viewer only;
		// setScreenEditable is called only with false here.
		clearScreen();
		setScreenEditable(false);

		frame.setTitle("Port Profile");
		frame.getContentPane().add(this, BorderLayout.CENTER);
		// paraInit must run after the combos are filled, because it selects an index in portCbx.
		paraInit();
	}

	/**
	 * Applies the shared font, creates the SNMP query with the connection parameters, and hooks
	 * the port combo.
	 */
	private void paraInit() {
		UIUtil.setAllComponentFont(this);

		query = new AskeyDataQuery(applet);
		query.setParameterObject(po);
		// Query results arrive through this adapter, which parses them into profiles and updates
		// the form.
		query.addQueryListener(new QueryAdapter(this));

		// The initial port is selected before its listener is attached, so opening the dialog does
		// not fire a clear-and-reload.
		portCbx.setSelectedIndex(portIndex);
		// Switching ports only redraws from the cached templates; the device is queried only
		// through Refresh.
		portCbx.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				clearScreen();
				portIndex = portCbx.getSelectedIndex();
				setScreenValues(portIndex);
			}
		});
	}

	/**
	 * Looks up a setting first in the ParameterObject, then in the applet, or otherwise through
	 * Utility. Known keys fall back to defaults when none of these has a value.
	 */
	public String getParameter(String key) {
		// A null po, or a po without the key, falls through to the applet or Utility lookup.
		if (po != null && po.getParameter(key) != null)
			return ((String) po.getParameter(key));
		String ret = null;
		if (applet != null) {
			ret = applet.getParameter(key);
		} else {
			ret = (String) Utility.getParameter(key);
		}
		// Keys without a built-in default, or any unknown key, still return null.
		if (ret == null) {
			if (key.equals("HOST")) {
				ret = "localhost";
			}
			if (key.equals("MS_HOST")) {
				ret = "localhost";
			}
			if (key.equals("MS_MODE")) {
				ret = "3";
			}
			if (key.equals("PORT")) {
				ret = "161";
			}
			if (key.equals("MS_PORT")) {
				ret = "9001";
			}
			if (key.equals("CLIENT_CLASS_NAME")) {
				ret = "com.adventnet.management.transport.TcpClientTransportImpl";
			}
			if (key.equals("CLIENT_SERVER")) {
				ret = "TCP";
			}
			if (key.equals("URLPREFIX")) {
				ret = "./projects/MiniDslamChassis/xml";
			}
			// This default makes the constructor's Integer.parseInt succeed when no source
			// supplies DEVICE_TYPE.
			if (key.equals("DEVICE_TYPE")) {
				ret = String.valueOf(5);
			}
		}
		return ret;
	}

	/**
	 * Call after construction. The dialog is modal, so setVisible(true) blocks the caller until
	 * Cancel hides it.
	 */
	public void showScreen() {
		frame.pack();
		// The fixed size replaces whatever pack computed; pack still realizes the components
		// first.
		frame.setSize(660, 440);

		Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the 660x440 dialog; on a 1920x1080 screen it is placed at (630, 320).
		frame.setLocation(new Point(size.width / 2 - frame.getSize().width / 2, size.height / 2 - frame.getSize().height / 2));
		frame.setVisible(true);
	}

	private void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	private void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Copies one cached template into the form. It returns early for a negative index or a null
	 * slot, leaving the form as clearScreen left it.
	 */
	private void setScreenValues(int portIndex) {
		if (portIndex < 0)
			return;
		// The index must be within the caller's array; an index past its end throws.
		AMAProfileTemplate profile = profiles[portIndex];
		if (profile == null)
			return;
		// Combos are selected by their strings. JComboBox ignores a string that is not in its
		// list, so an unknown value leaves the cleared (blank) selection.
		standardCB.setSelectedItem(profile.getStandard());
		lineTypeCB.setSelectedItem(profile.getLineType());
		psdMaskTypeCB.setSelectedItem(profile.getPsdMaskType());
		// Selecting the rate mode also fires the layout listener, which hides or shows the
		// min-rate rows.
		rateModeCB.setSelectedItem(profile.getRateMode());

		// The rates are stored as longs in Kbps; SpinnerNumberModel takes any Number.
		aturMaxRateSP.setValue(new Long(profile.getAturMaxTXRate()));
		aturMinRateSP.setValue(new Long(profile.getAturMinTXRate()));
		aturTargetMarginTF.setText(String.valueOf(profile.getAturTargetMargin()));
		aturMaxMarginTF.setText(String.valueOf(profile.getAturMaxMargin()));
		aturMinMarginTF.setText(String.valueOf(profile.getAturMinMargin()));
		aturMaxDelayTF.setText(String.valueOf(profile.getAturMaxDelay()));

		atucMaxRateSP.setValue(new Long(profile.getAtucMaxTXRate()));
		atucMinRateSP.setValue(new Long(profile.getAtucMinTXRate()));
		atucTargetMarginTF.setText(String.valueOf(profile.getAtucTargetMargin()));
		atucMaxMarginTF.setText(String.valueOf(profile.getAtucMaxMargin()));
		atucMinMarginTF.setText(String.valueOf(profile.getAtucMinMargin()));
		atucMaxDelayTF.setText(String.valueOf(profile.getAtucMaxDelay()));

		// Maps the stored four-octet text to the PM combo: 00, 40, 80 and C0 in the first octet
		// give indexes 0 to 3. Any other text leaves the PM combo unchanged.
		if (profile.getPmState().equals("00:00:00:00:")) {
			pmStateCB.setSelectedIndex(0);
		} else if (profile.getPmState().equals("40:00:00:00:")) {
			pmStateCB.setSelectedIndex(1);
		} else if (profile.getPmState().equals("80:00:00:00:")) {
			pmStateCB.setSelectedIndex(2);
		} else if (profile.getPmState().equals("C0:00:00:00:")) {
			pmStateCB.setSelectedIndex(3);
		}
		l2ExitThresholdRateTF.setText(String.valueOf(profile.getL2ExitThresholdRate()));
		l2EntryThresholdRateTF.setText(String.valueOf(profile.getL2EntryThresholdRate()));
		l2EntryRateMinTimeTF.setText(String.valueOf(profile.getL2EntryRateMinTime()));
		l2MinRateTF.setText(String.valueOf(profile.getL2MinRate()));
	}

	/**
	 * Locks or unlocks every profile field at once. Combos and spinners are disabled, while text
	 * fields are only made non-editable, so their text can still be selected.
	 */
	private void setScreenEditable(boolean editable) {
		standardCB.setEnabled(editable);
		lineTypeCB.setEnabled(editable);
		psdMaskTypeCB.setEnabled(editable);
		rateModeCB.setEnabled(editable);

		aturMaxRateSP.setEnabled(editable);
		aturMinRateSP.setEnabled(editable);
		aturTargetMarginTF.setEditable(editable);
		aturMaxMarginTF.setEditable(editable);
		aturMinMarginTF.setEditable(editable);
		aturMaxDelayTF.setEditable(editable);

		atucMaxRateSP.setEnabled(editable);
		atucMinRateSP.setEnabled(editable);
		atucTargetMarginTF.setEditable(editable);
		atucMaxMarginTF.setEditable(editable);
		atucMinMarginTF.setEditable(editable);
		atucMaxDelayTF.setEditable(editable);

		pmStateCB.setEnabled(editable);
		l2ExitThresholdRateTF.setEditable(editable);
		l2EntryThresholdRateTF.setEditable(editable);
		l2EntryRateMinTimeTF.setEditable(editable);
		l2MinRateTF.setEditable(editable);
	}

	/**
	 * Blanks all profile fields. It runs before each reload so that values missing from a template
	 * do not carry over from the previous port.
	 */
	private void clearScreen() {
		standardCB.setSelectedIndex(-1);
		lineTypeCB.setSelectedIndex(-1);
		psdMaskTypeCB.setSelectedIndex(-1);
		rateModeCB.setSelectedIndex(-1);

		// Zero is shown as the cleared marker for the spinners, even though it is below their
		// minimum of 32.
		aturMaxRateSP.setValue(new Integer(0));
		aturMinRateSP.setValue(new Integer(0));
		aturTargetMarginTF.setText("");
		aturMaxMarginTF.setText("");
		aturMinMarginTF.setText("");
		aturMaxDelayTF.setText("");

		atucMaxRateSP.setValue(new Integer(0));
		atucMinRateSP.setValue(new Integer(0));
		atucTargetMarginTF.setText("");
		atucMaxMarginTF.setText("");
		atucMinMarginTF.setText("");
		atucMaxDelayTF.setText("");

		pmStateCB.setSelectedIndex(-1);
		l2ExitThresholdRateTF.setText("");
		l2EntryThresholdRateTF.setText("");
		l2EntryRateMinTimeTF.setText("");
		l2MinRateTF.setText("");
	}

	/**
	 * Linear search of a value array; the first match wins. A missing value yields 0 rather than
	 * -1, so it silently selects the first option.
	 */
	private int getCbxIndexByValue(int[] values, int value) {
		for (int i = 0; i < values.length; i++) {
			if (values[i] == value)
				return i;
		}
		return 0;
	}

	/**
	 * Direct lookup with no range check; an index of -1 or one past the end throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private int getValueByCbxIndex(int[] values, int index) {
		return values[index];
	}

	/**
	 * Maps a code to its label through the parallel arrays, e.g. standardOption with standerdValue
	 * and 27 gives "adsl2Plus"; unknown codes give "".
	 */
	private String getStringByValue(String[] options, int[] values, int value) {
		for (int i = 0; i < values.length; i++) {
			if (values[i] == value)
				return options[i];
		}
		return "";
	}

	/**
	 * Reverse of getStringByValue, matching labels exactly with equals. An unknown label gives 0.
	 */
	private int getValueByString(String[] options, int[] values, String option) {
		for (int i = 0; i < options.length; i++) {
			if (options[i].equals(option))
				return values[i];
		}
		return 0;
	}

	/**
	 * Prepares the query for the selected port: it records which port is asked for, derives the
	 * device's profile index, and builds one OID per oidList entry.
	 */
	private void setQueryOIDs() {
		portIndex = portCbx.getSelectedIndex();
		// Saved separately from portIndex because portIndex changes with the combo while the reply
		// may still be pending.
		queryPortIndex = portIndex;
		// The index helper takes a one-based port, hence the +1, together with the device type.
		String idx = AMAIndexUtil.getProfileIndexByLinePortIndex(portIndex + 1, deviceType);

		// Clears OIDs left from an earlier refresh; without this the positional parse in
		// QueryAdapter would read the wrong values.
		query.resetOIDs();
		Vector oidVec = new Vector();
		// Every prefix already ends in a dot, so appending the index gives a full instance OID.
		// The vector keeps oidList order, which the reply parser relies on.
		for (int i = 0; i < oidList.length; i++) {
			oidVec.add(oidList[i] + idx);
		}

		query.addOIDList(oidVec, 1);
	}

	public static void main(String[] args) {}

	/**
	 * Starts an asynchronous fetch. The busy cursor and the disabled button stay in place until
	 * QueryAdapter handles the reply or the error.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		// Disabling Refresh keeps a second query from resetting the OIDs and changing
		// queryPortIndex while one is still running.
		refreshBtn.setEnabled(false);
		setQueryOIDs();
		query.queryValues();
	}

	/**
	 * Hiding the modal dialog releases the caller blocked in showScreen; nothing from the form is
	 * written back.
	 */
	public void cancelBtn_actionPerformed(ActionEvent e) {
		frame.setVisible(false);
	}

	/**
	 * Key code 10 is Enter; it works only while the button has focus and is enabled, matching a
	 * mouse click. The handler is passed null because it does not read the event.
	 */
	public void refreshBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == 10) && refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
			refreshBtn_actionPerformed(null);
		}
	}

	public void cancelBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == 10) && cancelBtn.hasFocus() && cancelBtn.isEnabled()) {
			cancelBtn_actionPerformed(null);
		}
	}

	/**
	 * Receives the query result. It writes the parsed values into profiles[queryPortIndex] and
	 * restores the cursor and the Refresh button on both success and failure.
	 */
	class QueryAdapter extends AskeyQueryAdapter {
		PortProfileScreen adaptee = null;

		public QueryAdapter(PortProfileScreen adaptee) {
			this.adaptee = adaptee;
		}

		/**
		 * A non-null array is read strictly by position, 34 values in oidList order. Each value is
		 * cast to the SNMP type its field expects.
		 */
		public void setQueryResultSet(SnmpVar[] resvbs, int status) {
			if (resvbs != null) {
				// Uses the port recorded when the query was built, not the one shown now.
				AMAProfileTemplate profile = profiles[queryPortIndex];
				// A port with no cached template gets a fresh one, which is stored back into the
				// array below.
				if (profile == null) profile = new AMAProfileTemplate();
				int i = 0;
				// The ProfileConstants helpers turn the device's numeric codes into the strings
				// the combos list.
				profile.setStandard(ProfileConstants.getStandardString(((SnmpInt) resvbs[i++]).intValue()));
				profile.setLineType(ProfileConstants.getLineTypeString(((SnmpInt) resvbs[i++]).intValue()));
				profile.setPsdMaskType(ProfileConstants.getPsdMaskTypeString(((SnmpInt) resvbs[i++]).intValue()));
				profile.setRateMode(ProfileConstants.getRateModeString(((SnmpInt) resvbs[i++]).intValue()));
				profile.setDmtCfgMode(ProfileConstants.getDmtConfModeString(((SnmpInt) resvbs[i++]).intValue()));
				profile.setDmtTrellisOp(ProfileConstants.getDmtTrellisString(((SnmpInt) resvbs[i++]).intValue()));

				profile.setAtucTargetMargin(((SnmpInt) resvbs[i++]).intValue());
				profile.setAtucMaxMargin(((SnmpInt) resvbs[i++]).intValue());
				profile.setAtucMinMargin(((SnmpInt) resvbs[i++]).intValue());
				profile.setAtucDownMargin(((SnmpInt) resvbs[i++]).intValue());
				profile.setAtucUpMargin(((SnmpInt) resvbs[i++]).intValue());
				profile.setAtucUpTime(((SnmpInt) resvbs[i++]).intValue());
				profile.setAtucDownTime(((SnmpInt) resvbs[i++]).intValue());
				// Device rates are divided by 1000 to give the Kbps shown in the spinners;
				// 2,784,000 becomes 2784, and the integer division drops any remainder.
				profile.setAtucMinTXRate(((SnmpUnsignedInt) resvbs[i++]).longValue() / 1000);
				profile.setAtucMaxTXRate(((SnmpUnsignedInt) resvbs[i++]).longValue() / 1000);
				profile.setAtucMaxDelay(((SnmpInt) resvbs[i++]).intValue());

				profile.setAturTargetMargin(((SnmpInt) resvbs[i++]).intValue());
				profile.setAturMaxMargin(((SnmpInt) resvbs[i++]).intValue());
				profile.setAturMinMargin(((SnmpInt) resvbs[i++]).intValue());
				profile.setAturDownMargin(((SnmpInt) resvbs[i++]).intValue());
				profile.setAturUpMargin(((SnmpInt) resvbs[i++]).intValue());
				profile.setAturUpTime(((SnmpInt) resvbs[i++]).intValue());
				profile.setAturDownTime(((SnmpInt) resvbs[i++]).intValue());
				profile.setAturMinTXRate(((SnmpUnsignedInt) resvbs[i++]).longValue() / 1000);
				profile.setAturMaxTXRate(((SnmpUnsignedInt) resvbs[i++]).longValue() / 1000);
				profile.setAturMaxDelay(((SnmpInt) resvbs[i++]).intValue());

				// First octet holds the PM state bits as a signed byte
				byte[] pmState = resvbs[i++].toBytes();
				// Java bytes are signed, so first octets 0x00, 0x40, 0x80 and 0xC0 arrive as 0,
				// 64, -128 and -64. Any other value keeps the template's previous PM state.
				if (Integer.parseInt("" + pmState[0]) == 0) {
					profile.setPmState("00:00:00:00:");
				} else if (Integer.parseInt("" + pmState[0]) == 64) {
					profile.setPmState("40:00:00:00:");
				} else if (Integer.parseInt("" + pmState[0]) == -128) {
					profile.setPmState("80:00:00:00:");
				} else if (Integer.parseInt("" + pmState[0]) == -64) {
					profile.setPmState("C0:00:00:00:");
				}
				profile.setL0Time(((SnmpInt) resvbs[i++]).intValue());
				profile.setL2Time(((SnmpInt) resvbs[i++]).intValue());
				profile.setL2ATPR(((SnmpInt) resvbs[i++]).intValue());
				// The L2 rates are scaled down by 1000 like the TX rates; L2EntryRateMinTime at
				// the end is kept as returned.
				profile.setL2MinRate(((SnmpInt) resvbs[i++]).intValue() / 1000);
				profile.setL2ExitThresholdRate(((SnmpInt) resvbs[i++]).intValue() / 1000);
				profile.setL2EntryThresholdRate(((SnmpInt) resvbs[i++]).intValue() / 1000);
				profile.setL2EntryRateMinTime(((SnmpInt) resvbs[i++]).intValue());

				// Storing back also updates the caller's array, so the refreshed template survives
				// closing the dialog.
				profiles[queryPortIndex] = profile;
				// If the user has moved to another port during the query, the form is left alone;
				// the new data appears when they return to the queried port.
				if (queryPortIndex == portIndex) {
					clearScreen();
					setScreenValues(portIndex);
				}
				// Re-enabling only after parsing keeps the one-query-at-a-time rule set up in
				// refreshBtn_actionPerformed.
				refreshBtn.setEnabled(true);
				setNormalCursor();
			} else {
				// A null result means the query failed; the UI is unlocked first so the error
				// dialog does not leave the form busy.
				setNormalCursor();
				refreshBtn.setEnabled(true);

				// Error code 22 gets a fixed timeout message; any other code shows the query's own
				// error text.
				if (query.getErrorCode() == 22) {
					SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "QUERY Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.OK_OPTION);
				} else {
					SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), query.getErrorString());
				}
				// Stops the failed query before the next Refresh resets its OIDs.
				query.breakQuery();
			}
		}
	}

}
