/*
 * Shows the DSL line profile of one port in a modal dialog with four tabs (line interface, ATUC,
 * ATUR, power management), filled from an array of AMAProfileTemplate objects indexed by
 * zero-based port. The constructor builds the widgets, fills them and places the panel in its own
 * dialog; the caller then calls showScreen, which blocks until Cancel hides the dialog. Picking
 * another port only redisplays the cached template for that port. Refresh builds one SNMP OID per
 * entry of oidList, each suffixed with the port's profile index, and sends them through an
 * AskeyDataQuery. QueryAdapter reads the reply by position into a template, writes it back into
 * the shared array and redraws the screen when that port is still selected.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.AskeyDataQuery;
import com.evderel.ems.ipdslam.client.common.util.AskeyQueryAdapter;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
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
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * The panel adds itself to the content pane of its own JDialog in screenInit; showScreen sizes and
 * shows that dialog, and cancelBtn_actionPerformed hides it.
 */
public class PortProfileScreen extends JPanel {

	/**
	 * Shared with the caller and written back by QueryAdapter. It is indexed by zero-based port,
	 * and any slot may be null, in which case setScreenValues shows nothing for that port until a
	 * refresh creates a template.
	 */
	AMAProfileTemplate[] profiles = null;
	/**
	 * Zero-based index of the port shown in portCbx, e.g. 2 for "Port 3"; -1 means none, which
	 * setScreenValues ignores.
	 */
	int portIndex = -1;
	/**
	 * Port whose profile the pending query asks for, fixed in setQueryOIDs, so a reply that
	 * arrives after the user picked another port is still stored under the port it was requested
	 * for.
	 */
	private int queryPortIndex = -1;

	/**
	 * Replaced in the constructor by a modal dialog owned by the parent frame.
	 */
	private JDialog frame = new JDialog();

	/**
	 * Created in paraInit during construction; setQueryOIDs and QueryAdapter both use it, so they
	 * rely on construction having finished.
	 */
	private AskeyDataQuery query = null;

	private java.applet.Applet applet = null; // The parent applet
	/**
	 * Checked first by getParameter; the constructor replaces this empty default with the caller's
	 * object, and screenInit reads DEVICE_TYPE from it directly.
	 */
	private ParameterObject po = new ParameterObject();
	/**
	 * Overwritten in the constructor from the DEVICE_TYPE parameter; setQueryOIDs passes it to
	 * AMAIndexUtil when turning a port into a profile index.
	 */
	private int deviceType = 3;

	/**
	 * Display strings for standardCB. setScreenValues selects by string, so these must equal the
	 * strings a template holds, and the standardCB listener relies on the entries at positions 1,
	 * 3, 4 and 5.
	 */
	String[] standardOption = { "adsl", "adsl2", "adsl2Plus", "readsl2",
			"adsl2Auto", "adsl2PlusAuto" };
	/**
	 * Index-aligned with standardOption, e.g. position 2 pairs "adsl2Plus" with 27, which is the
	 * layout the lookup helpers below expect of each option/value pair.
	 */
	int[] standerdValue = { 4, 26, 27, 28, 29, 30 };
	String[] lineTypeOption = { "fastOnly", "interleavedOnly" };
	int[] lineTypeValue = { 2, 3 };
	String[] psdMaskTypeOption = { "adsl", "hsadslM1", "hsadslM2", "msk2Rfi",
			"flatMskRfi", "cabMsk2Rfi", "coMsk2Rfi0", "adsl2NonovlpM1",
			"adsl2NonovlpM2", "adsl2NonovlpFlat" };
	/**
	 * Index-aligned with psdMaskTypeOption, e.g. getStringByValue(psdMaskTypeOption,
	 * padMaskTypeValue, 32768) returns "msk2Rfi".
	 */
	int[] padMaskTypeValue = { 0, 3, 4, 32768, 32771, 32772, 49152, 275, 291,
			259 };
	String[] atucConfRateModeOption = { "fixed", "adaptAtStartup",
			"adaptAtRuntime" };
	int[] atucConfRateModeValue = { 1, 2, 3 };
	String[] dmtConfModeOption = { "ecMode", "fdmMode" };
	int[] dmtConfModeValue = { 1, 2 };
	String[] dmtTrellisOption = { "on", "off" };
	int[] dmtTrellisValue = { 1, 2 };
	/**
	 * Positions 0 to 3 match the four PM state strings setScreenValues compares, from
	 * "00:00:00:00:" to "C0:00:00:00:".
	 */
	String[] pmStateOption = { "Disable", "L2 Enable", "L3 Enable",
			"L2&L3 Enable" };
	int[] pmStateValue = { 0, 2, 1 };

	/**
	 * Column prefixes, each ending in a dot so setQueryOIDs can append the profile index.
	 * QueryAdapter reads the reply strictly by position: entries 0 to 5 are the line interface
	 * settings, 6 to 15 the ATUC ones, 16 to 25 the ATUR ones, 26 the PM state bytes and 27 to 33
	 * the L0/L2 settings. Reordering, adding or removing an entry here needs the same change
	 * there.
	 */
	String[] oidList = {
			".1.3.6.1.4.1.4900.1.2.10.2.11.1.12.",
			".1.3.6.1.4.1.4900.1.2.10.2.11.1.3.",
			".1.3.6.1.4.1.4900.1.2.10.2.11.1.32.",
			".1.3.6.1.2.1.10.94.1.1.14.1.2.",
			".1.3.6.1.4.1.4900.1.2.10.2.11.1.33.",
			".1.3.6.1.4.1.4900.1.2.10.2.11.1.38.",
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
			".1.3.6.1.4.1.4900.1.2.10.2.11.1.41.",
			".1.3.6.1.4.1.4900.1.2.10.2.11.1.42.",
			".1.3.6.1.4.1.4900.1.2.10.2.11.1.43.",
			".1.3.6.1.4.1.4900.1.2.10.2.11.1.44.",
			".1.3.6.1.4.1.4900.1.2.10.2.11.1.45.",
			".1.3.6.1.4.1.4900.1.2.10.2.11.1.53.",
			".1.3.6.1.4.1.4900.1.2.10.2.11.1.52.",
			".1.3.6.1.4.1.4900.1.2.10.2.11.1.54." };

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JLabel jLabel1 = new JLabel();
	JComboBox portCbx = new JComboBox();
	JButton refreshBtn = new JButton();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	BorderLayout borderLayout2 = new BorderLayout();
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	XYLayout xYLayout1 = new XYLayout();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	JPanel jPanel8 = new JPanel();
	Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	JPanel jPanel9 = new JPanel();
	JPanel jPanel10 = new JPanel();
	JPanel jPanel11 = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border7 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border9 = new TitledBorder(border8, "hjgfjhg");
	Border border10 = BorderFactory.createEtchedBorder(Color.white,
			new Color(148, 145, 140));
	Border border11 = new TitledBorder(border10, "SNR Margin(dB/10)");
	Border border12 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border13 = new TitledBorder(border12, "Minimum Time(sec)");
	Border border14 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border15 = new TitledBorder(border14, "Tx Rate(Kbps) and Delay(sec)");
	Border border16 = BorderFactory.createEtchedBorder(Color.white,
			new Color(148, 145, 140));
	Border border17 = new TitledBorder(border16,
			"TX Rate(Kbps) and Delay(ms)");
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JLabel jLabel7 = new JLabel();
	JLabel jLabel8 = new JLabel();
	JTextField aturTargetMarginTF = new JTextField();
	JTextField aturMaxMarginTF = new JTextField();
	JTextField aturMinMarginTF = new JTextField();
	JTextField aturDownMarginTF = new JTextField();
	JTextField aturUpMarginTF = new JTextField();
	JLabel jLabel9 = new JLabel();
	JLabel jLabel10 = new JLabel();
	JLabel jLabel11 = new JLabel();
	JLabel jLabel12 = new JLabel();
	JLabel jLabel13 = new JLabel();
	JTextField aturUpShiftTimeTF = new JTextField();
	JTextField aturDownShiftTimeTF = new JTextField();
	JTextField aturMaxDelayTF = new JTextField();
	JSpinner aturMinRateSP = new NumberJSpinner(32, 32, 2800, 32, "");
	JSpinner aturMaxRateSP = new NumberJSpinner(32, 32, 2800, 32, "");
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	Border border18 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border19 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	JLabel jLabel14 = new JLabel();
	JLabel jLabel15 = new JLabel();
	JLabel jLabel16 = new JLabel();
	JLabel jLabel17 = new JLabel();
	JLabel jLabel18 = new JLabel();
	JLabel jLabel19 = new JLabel();
	JComboBox standardCB = new JComboBox();
	JComboBox lineTypeCB = new JComboBox();
	JComboBox psdMaskTypeCB = new JComboBox();
	JComboBox rateModeCB = new JComboBox();
	JComboBox dmtCfgModeCB = new JComboBox();
	JComboBox dmtTrellisOpCB = new JComboBox();
	GridBagLayout gridBagLayout5 = new GridBagLayout();
	JPanel jPanel12 = new JPanel();
	JPanel jPanel13 = new JPanel();
	JPanel jPanel14 = new JPanel();
	GridLayout gridLayout2 = new GridLayout();
	Border border20 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border21 = new TitledBorder(border20, "SNR Margin(dB/10)");
	Border border22 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border23 = new TitledBorder(border22, "Minimum Time(sec)");
	Border border24 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border25 = new TitledBorder(border24, "TX Rate(Kbps) and Delay(ms)");
	JLabel jLabel20 = new JLabel();
	JLabel jLabel21 = new JLabel();
	JLabel jLabel22 = new JLabel();
	JLabel jLabel23 = new JLabel();
	JLabel jLabel24 = new JLabel();
	JLabel jLabel25 = new JLabel();
	JLabel jLabel26 = new JLabel();
	JLabel jLabel27 = new JLabel();
	JLabel jLabel28 = new JLabel();
	JLabel jLabel29 = new JLabel();
	JTextField atucTargetMarginTF = new JTextField();
	JTextField atucMaxMarginTF = new JTextField();
	JTextField atucMinMarginTF = new JTextField();
	JTextField atucDownMarginTF = new JTextField();
	JTextField atucUpMarginTF = new JTextField();
	JTextField atucMinUpShiftTimeTF = new JTextField();
	JTextField atucMinDownShiftTimeTF = new JTextField();
	JTextField atucMaxDelayTF = new JTextField();
	/**
	 * SpinnerNumberModel arguments are value, minimum, maximum and step: it starts at 32 and the
	 * arrows move by 32 between 32 and 28000. setValue on this model checks neither bounds nor
	 * step, so the 0 written by clearScreen and the rates loaded by setScreenValues are shown
	 * unchanged.
	 */
	JSpinner atucMinRateSP = new JSpinner(new SpinnerNumberModel(32, 32, 28000,
			32));
	JSpinner atucMaxRateSP = new JSpinner(new SpinnerNumberModel(32, 32, 28000,
			32));
	GridBagLayout gridBagLayout6 = new GridBagLayout();
	GridBagLayout gridBagLayout7 = new GridBagLayout();
	GridBagLayout gridBagLayout8 = new GridBagLayout();
	Border border26 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	JLabel jLabel30 = new JLabel();
	JLabel jLabel31 = new JLabel();
	JLabel jLabel32 = new JLabel();
	JLabel jLabel33 = new JLabel();
	JLabel jLabel34 = new JLabel();
	JLabel jLabel35 = new JLabel();
	JLabel jLabel36 = new JLabel();
	JLabel jLabel37 = new JLabel();
	JTextField l0TimeTF = new JTextField();
	JTextField l2TimeTF = new JTextField();
	JTextField l2AtprTF = new JTextField();
	JTextField l2ExitThresholdRateTF = new JTextField();
	JTextField l2EntryThresholdRateTF = new JTextField();
	JTextField l2EntryRateMinTimeTF = new JTextField();
	JTextField l2MinRateTF = new JTextField();
	JComboBox pmStateCB = new JComboBox();
	GridBagLayout gridBagLayout9 = new GridBagLayout();
	Border border27 = BorderFactory.createEmptyBorder();
	JButton cancelBtn = new JButton();
	Border border28 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border29 = new TitledBorder(border28, "SNR Margin(dB/10)");
	Border border30 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border31 = new TitledBorder(border30,
			"TX Rate(Kbps) and Delay(ms)");

	/**
	 * Callers pass a one-based port, e.g. port 3 becomes portIndex 2; it must be a valid index
	 * into tps and into portCbx, or 0 for no selection. Any exception is printed and swallowed,
	 * leaving the panel partly built.
	 */
	public PortProfileScreen(AMAProfileTemplate[] tps, int port,
			java.applet.Applet applet, ParameterObject inPO, JFrame parent) {

		try {
			frame = new JDialog(parent);
			frame.setModal(true);
			profiles = tps;
			portIndex = port - 1;
			this.applet = applet;
			this.po = inPO;
			// Goes through getParameter, so when po, the applet and Utility all lack a value this
			// yields 5. A non-numeric value throws here, and jbInit never runs.
			deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Component initialization
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jLabel1.setText("Port: ");
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new PortProfileScreen_refreshBtn_keyAdapter(
				this));
		refreshBtn
				.addActionListener(new PortProfileScreen_refreshBtn_actionAdapter(
						this));
		jPanel2.setBorder(border27);
		jPanel2.setLayout(borderLayout2);
		jTabbedPane1.setBorder(border3);
		jPanel1.setLayout(xYLayout1);
		jPanel5.setBorder(border4);
		jPanel5.setLayout(gridLayout1);
		jPanel9.setBorder(border29);
		jPanel9.setLayout(gridBagLayout2);
		jPanel10.setBorder(border13);
		jPanel10.setLayout(gridBagLayout3);
		jPanel11.setBorder(border31);
		jPanel11.setLayout(gridBagLayout4);
		jLabel4.setText("Target SNR Margin: ");
		jLabel5.setText("Max SNR Margin: ");
		jLabel6.setText("Min SNR Margin: ");
		jLabel7.setText("DnShift SNR Margin: ");
		jLabel8.setText("UpShift SNR Margin: ");
		jLabel9.setText("Min UpShift Time: ");
		jLabel10.setText("Min DnShift Time: ");
		jLabel11.setText("Min TX Rate: ");
		jLabel12.setText("Max TX Rate: ");
		jLabel13.setText("Max Interleave Delay: ");
		jPanel6.setBorder(border18);
		jPanel6.setLayout(gridLayout2);
		jPanel7.setBorder(border19);
		jPanel7.setLayout(gridBagLayout5);
		jLabel14.setText("Standard: ");
		jLabel15.setText("Line Type: ");
		jLabel16.setText("Psd Mask Type: ");
		jLabel17.setText("Rate Mode: ");
		jLabel18.setText("Dmt Configure Mode: ");
		jLabel19.setText("Dmt Trellis Operation: ");
		jPanel14.setBorder(border21);
		jPanel14.setLayout(gridBagLayout6);
		jPanel13.setBorder(border23);
		jPanel13.setLayout(gridBagLayout7);
		jPanel12.setBorder(border25);
		jPanel12.setLayout(gridBagLayout8);
		jLabel20.setText("Target SNR Margin: ");
		jLabel21.setText("Max SNR Margin: ");
		jLabel22.setText("Min SNR Margin: ");
		jLabel23.setText("DnShift SNR Margin: ");
		jLabel24.setText("UpShift SNR Margin: ");
		jLabel25.setText("Min UpShift Time: ");
		jLabel26.setText("Min DnShift Time: ");
		jLabel27.setText("Min TX Rate: ");
		jLabel28.setText("Max TX Rate: ");
		jLabel29.setText("Max Interleave Delay: ");
		jPanel8.setBorder(border26);
		jPanel8.setLayout(gridBagLayout9);
		jLabel30.setText("PM State: ");
		jLabel31.setText("L0 Time(sec): ");
		jLabel32.setText("L2 Time(sec): ");
		jLabel33.setText("L2 ATPR(dB/10): ");
		jLabel34.setText("L2 Min Rate(Kbit/s): ");
		jLabel35.setText("L2 Exit Threshold Rate(Kbit/s): ");
		jLabel36.setText("L2 Entry Threshold Rate(Kbit/s): ");
		jLabel37.setText("L2 Entry Rate Min Time(sec): ");
		cancelBtn.setText("Cancel");
		cancelBtn.addKeyListener(new PortProfileScreen_cancelBtn_keyAdapter(
				this));
		cancelBtn.addActionListener(new PortProfileScreen_cancelBtn_actionAdapter(
				this));
		// North holds the port selector, center the tabbed settings, and south the Refresh and
		// Cancel buttons.
		this.add(jPanel1, BorderLayout.NORTH);
		this.add(jPanel2, BorderLayout.CENTER);
		this.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(refreshBtn, null);
		jPanel3.add(cancelBtn, null);
		jPanel2.add(jTabbedPane1, java.awt.BorderLayout.CENTER);
		// Tabs appear in the order they are added: line interface first, then ATUC, ATUR and power
		// management.
		jTabbedPane1.add(jPanel7, "Line Interface");
		jTabbedPane1.add(jPanel6, "ATUC");
		jTabbedPane1.add(jPanel5, "ATUR");
		jTabbedPane1.add(jPanel8, "Power Management Mode");
		jPanel5.add(jPanel9, null);
		jPanel5.add(jPanel10, null);
		jPanel5.add(jPanel11, null);
		jPanel9.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel9.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel9.add(jLabel6, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel9.add(jLabel7, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel9.add(jLabel8, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel10.add(jLabel9, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel10.add(jLabel10, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel11.add(jLabel11, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel11.add(jLabel12, new GridBagConstraints(0, 1, 1, 2, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel11.add(jLabel13, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel9.add(aturTargetMarginTF, new GridBagConstraints(1, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel9.add(aturMaxMarginTF, new GridBagConstraints(1, 1, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel9.add(aturMinMarginTF, new GridBagConstraints(1, 2, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel9.add(aturDownMarginTF, new GridBagConstraints(1, 3, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel9.add(aturUpMarginTF, new GridBagConstraints(1, 4, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel10.add(aturUpShiftTimeTF, new GridBagConstraints(1, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel10.add(aturDownShiftTimeTF, new GridBagConstraints(1, 1, 1, 1,
				1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel11.add(aturMinRateSP, new GridBagConstraints(1, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel11.add(aturMaxRateSP, new GridBagConstraints(1, 1, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel11.add(aturMaxDelayTF, new GridBagConstraints(1, 3, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel7.add(jLabel14, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel7.add(jLabel15, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel7.add(jLabel16, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel7.add(jLabel17, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel7.add(jLabel18, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel7.add(jLabel19, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel7.add(standardCB, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel7.add(lineTypeCB, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel7.add(psdMaskTypeCB, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel7.add(rateModeCB, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel7.add(dmtCfgModeCB, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel7.add(dmtTrellisOpCB, new GridBagConstraints(3, 2, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel6.add(jPanel14, null);
		jPanel6.add(jPanel13, null);
		jPanel6.add(jPanel12, null);
		jPanel14.add(jLabel20, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel14.add(jLabel21, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel14.add(jLabel22, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel14.add(jLabel23, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel14.add(jLabel24, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel14.add(atucTargetMarginTF, new GridBagConstraints(1, 0, 1, 1,
				1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel14.add(atucMaxMarginTF, new GridBagConstraints(1, 1, 1, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel14.add(atucMinMarginTF, new GridBagConstraints(1, 2, 1, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel14.add(atucDownMarginTF, new GridBagConstraints(1, 3, 1, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel14.add(atucUpMarginTF, new GridBagConstraints(1, 4, 1, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel13.add(jLabel25, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel13.add(jLabel26, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel13.add(atucMinUpShiftTimeTF, new GridBagConstraints(1, 0, 1, 1,
				1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel13.add(atucMinDownShiftTimeTF, new GridBagConstraints(1, 1, 1, 1,
				1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel12.add(jLabel27, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel12.add(jLabel28, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel12.add(jLabel29, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel12.add(atucMaxDelayTF, new GridBagConstraints(1, 2, 1, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel12.add(atucMinRateSP, new GridBagConstraints(1, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel12.add(atucMaxRateSP, new GridBagConstraints(1, 1, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel8.add(jLabel30, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel8.add(jLabel31, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel8.add(jLabel32, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel8.add(jLabel33, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel8.add(jLabel34, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel8.add(jLabel35, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel8.add(jLabel37, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel1.add(jLabel1, new XYConstraints(12, 6, 75, -1));
		jPanel1.add(portCbx, new XYConstraints(97, 2, 99, -1));
		jPanel8.add(jLabel36, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel8.add(pmStateCB, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel8.add(l0TimeTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel8.add(l2TimeTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel8.add(l2AtprTF, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel8.add(l2MinRateTF, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel8.add(l2ExitThresholdRateTF, new GridBagConstraints(3, 1, 1, 1,
				1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel8.add(l2EntryThresholdRateTF, new GridBagConstraints(3, 2, 1, 1,
				1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel8.add(l2EntryRateMinTimeTF, new GridBagConstraints(3, 3, 1, 1,
				1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		// The ranges below appear only as tooltips; nothing in this class parses the text fields
		// or checks their values, since the fields only display what a template holds.
		aturMaxRateSP.setToolTipText("32~2800, multiple of 32");
		aturMinRateSP.setToolTipText("32~2800, multiple of 32");
		aturTargetMarginTF.setToolTipText("0..310");
		aturMaxMarginTF.setToolTipText("0..310");
		aturMinMarginTF.setToolTipText("0..310");
		aturDownMarginTF.setToolTipText("0..310");
		aturUpMarginTF.setToolTipText("0..310");
		aturUpShiftTimeTF.setToolTipText("0 .. 16383");
		aturDownShiftTimeTF.setToolTipText("0 .. 16383");
		aturMaxDelayTF.setToolTipText("0 .. 255");
		atucMaxRateSP.setToolTipText("32~28000, multiple of 32");
		atucMinRateSP.setToolTipText("32~28000, multiple of 32");
		atucTargetMarginTF.setToolTipText("0..310");
		atucMaxMarginTF.setToolTipText("0..310");
		atucMinMarginTF.setToolTipText("0..310");
		atucDownMarginTF.setToolTipText("0..310");
		atucUpMarginTF.setToolTipText("0..310");
		atucMinUpShiftTimeTF.setToolTipText("0 .. 16383");
		atucMinDownShiftTimeTF.setToolTipText("0 .. 16383");
		atucMaxDelayTF.setToolTipText("0 .. 255");
		l0TimeTF.setToolTipText("0 .. 255");
		l2TimeTF.setToolTipText("0 .. 255");
		l2AtprTF.setToolTipText("0 .. 310");
		l2ExitThresholdRateTF.setToolTipText("0 .. 30000");
		l2EntryThresholdRateTF.setToolTipText("0 .. 30000");
		l2EntryRateMinTimeTF.setToolTipText("900 .. 65535");
		l2MinRateTF.setToolTipText("8 .. 1024");
		// screenInit must run first. It fills the combos, and setSelectedItem on an empty
		// non-editable JComboBox selects nothing. It also clears and locks the screen, so values
		// are loaded into an empty, read-only form.
		screenInit();
		setScreenValues(portIndex);
	}

	/**
	 * init screen
	 */
	private void screenInit() {
		// Reads DEVICE_TYPE straight from po rather than through getParameter, so po must hold
		// that parameter here. The port count it yields sets how many entries portCbx gets, with
		// "Port i" at combo index i-1.
		int portNum = IPDSLAMConstants.DeviceTypeConstants
				.getDslPortNumber(Integer.parseInt(po.getParameter(
						"DEVICE_TYPE").toString()));
		for (int i = 1; i <= portNum; i++)
			portCbx.addItem("Port " + i);

		// Every combo is filled before any listener is attached. Adding the first item to an empty
		// JComboBox selects it and fires an action event, which would otherwise reach the
		// listeners below.
		for (int i = 0; i < standardOption.length; i++)
			standardCB.addItem(standardOption[i]);

		for (int i = 0; i < lineTypeOption.length; i++)
			lineTypeCB.addItem(lineTypeOption[i]);

		for (int i = 0; i < psdMaskTypeOption.length; i++)
			psdMaskTypeCB.addItem(psdMaskTypeOption[i]);

		for (int i = 0; i < atucConfRateModeOption.length; i++)
			rateModeCB.addItem(atucConfRateModeOption[i]);

		for (int i = 0; i < dmtConfModeOption.length; i++)
			dmtCfgModeCB.addItem(dmtConfModeOption[i]);

		for (int i = 0; i < dmtTrellisOption.length; i++)
			dmtTrellisOpCB.addItem(dmtTrellisOption[i]);

		for (int i = 0; i < pmStateOption.length; i++)
			pmStateCB.addItem(pmStateOption[i]);

		// Runs whenever standardCB's selection changes, including the changes made by
		// setScreenValues and clearScreen.
		standardCB.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// clearScreen sets index -1, which can fire this listener with no item selected;
				// returning here keeps getSelectedItem().toString() from failing on null.
				if (standardCB.getSelectedIndex() < 0)
					return;
				String selectedStandard = standardCB.getSelectedItem()
						.toString();
				// Positions 1, 3, 4 and 5 (adsl2, readsl2, adsl2Auto, adsl2PlusAuto) force the DMT
				// mode to index 1, "fdmMode", and lock it; "adsl" and "adsl2Plus" leave it
				// selectable. Because this sets the enabled state directly, it overrides
				// setScreenEditable(false) for dmtCfgModeCB.
				if (selectedStandard.equals(standardOption[1])
						|| selectedStandard.equals(standardOption[3])
						|| selectedStandard.equals(standardOption[4])
						|| selectedStandard.equals(standardOption[5])) {
					// setScreenValues sets standardCB before dmtCfgModeCB, so the profile's own
					// DMT mode is applied after this forced choice.
					dmtCfgModeCB.setSelectedIndex(1);
					dmtCfgModeCB.setEnabled(false);
				} else {
					dmtCfgModeCB.setEnabled(true);
				}
			}
		});

		// Rebuilds both rate panels to match the rate mode: "fixed" shows a single rate per side,
		// the adaptive modes show a min and a max.
		rateModeCB.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Same guard as the standard listener, for the -1 selection set by clearScreen.
				if (rateModeCB.getSelectedIndex() < 0)
					return;
				// In fixed mode the min label and min spinner are removed on both the ATUR and the
				// ATUC side, and the max row is relabelled, so the max spinner alone shows the
				// rate.
				if (rateModeCB.getSelectedItem().toString().equals(
						atucConfRateModeOption[0])) {
					// Fixed
					jPanel11.remove(jLabel11);
					jLabel12.setText("TX Rate: ");
					jPanel11.remove(aturMinRateSP);
					jPanel12.remove(jLabel27);
					jLabel28.setText("TX Rate: ");
					jPanel12.remove(atucMinRateSP);
				} else {
					// Container.add takes a component out of its current parent first, so
					// re-adding a label or spinner that is still shown does not duplicate it. This
					// branch runs on every non-fixed selection, not only after a fixed one.
					jPanel11.add(jLabel11, new GridBagConstraints(0, 0, 2, 1,
							0.0, 0.0, GridBagConstraints.WEST,
							GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0,
							0));
					jLabel12.setText("Max TX Rate: ");
					jPanel11.add(aturMinRateSP, new GridBagConstraints(1, 0, 1,
							1, 1.0, 0.0, GridBagConstraints.CENTER,
							GridBagConstraints.HORIZONTAL,
							new Insets(5, 5, 5, 5), 0, 0));
					jPanel12.add(jLabel27, new GridBagConstraints(0, 0, 1, 1,
							0.0, 0.0, GridBagConstraints.WEST,
							GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0,
							0));
					jLabel28.setText("Max TX Rate: ");
					jPanel12.add(atucMinRateSP, new GridBagConstraints(1, 0, 1,
							1, 1.0, 0.0, GridBagConstraints.CENTER,
							GridBagConstraints.HORIZONTAL,
							new Insets(5, 5, 5, 5), 0, 0));
				}
				// updateUI resets the UI delegate, which revalidates and repaints the panels so
				// the added or removed rows show at once.
				jPanel11.updateUI();
				jPanel12.updateUI();
			}
		});
		// Cleared and locked before paraInit, so the screen is empty and read-only until the
		// constructor's setScreenValues fills it.
		clearScreen();
		setScreenEditable(false);
		frame.setTitle("Port Profile");
		frame.getContentPane().add(this, BorderLayout.CENTER);
		// paraInit must come after portCbx has its items, because it selects portIndex in that
		// combo.
		paraInit();
	}

	/**
	 * param init
	 */
	private void paraInit() {
		UIUtil.setAllComponentFont(this);
		query = new AskeyDataQuery(applet);
		query.setParameterObject(po);
		// Registers QueryAdapter on the query; its setQueryResultSet handles the reply, and this
		// one adapter serves every Refresh.
		query.addQueryListener(new QueryAdapter(this));
		// Selected before the listener below is added, so this initial selection neither clears
		// the screen nor reloads it. An index past the last port throws IllegalArgumentException,
		// which the constructor catches.
		portCbx.setSelectedIndex(portIndex);
		portCbx.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				clearScreen();
				// Switching ports shows only the cached template from profiles, and nothing is
				// fetched until Refresh. Clearing first keeps a port with a null template from
				// showing the previous port's values.
				portIndex = portCbx.getSelectedIndex();
				setScreenValues(portIndex);
			}
		});

	}

	// Returns the named parameter, falling back to defaults when none is set
	public String getParameter(String str) {
		// Lookup order is po, then the applet, or Utility when there is no applet. The cast
		// assumes po stores String values; any other type throws ClassCastException.
		if (po != null && po.getParameter(str) != null) {
			return (String) po.getParameter(str);
		}

		Object objValue = null;
		String strParaValue = null;
		if (applet != null) {
			strParaValue = applet.getParameter(str);
		} else {
			strParaValue = (String) Utility.getParameter(str);
		}

		// Only the keys listed here get a built-in default, and any other missing key returns
		// null. For example, with no value found, DEVICE_TYPE yields "5", PORT yields "161" and
		// MS_PORT yields "9001".
		if (strParaValue == null) {
			// Protection for running as application
			if (str.equals("HOST")) {
				strParaValue = "localhost";
			}
			if (str.equals("MS_HOST")) {
				strParaValue = "localhost";
			}

			if (str.equals("MS_MODE")) {
				strParaValue = "3";
			}

			if (str.equals("PORT")) {
				strParaValue = "161";
			}

			if (str.equals("MS_PORT")) {
				strParaValue = "9001";
			}

			if (str.equals("CLIENT_CLASS_NAME")) {
				strParaValue = "com.adventnet.management.transport.TcpClientTransportImpl";
			}

			if (str.equals("CLIENT_SERVER")) {
				strParaValue = "TCP";
			}

			if (str.equals("URLPREFIX")) {
				strParaValue = "./projects/MiniDslamChassis/xml";
			}

			if (str.equals("DEVICE_TYPE")) {
				strParaValue = String.valueOf(5);
			}
		}

		return strParaValue;
	}

	public void showScreen() {
		// pack lays the dialog out first; setSize then fixes it at 660 by 440 regardless of the
		// packed size.
		frame.pack();
		frame.setSize(660, 440);
		Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the dialog on the screen, e.g. a 1280 by 1024 screen gives (640 - 330, 512 -
		// 220) = (310, 292).
		frame.setLocation(new Point(scrSize.width / 2
				- (frame.getSize().width / 2), scrSize.height / 2
				- (frame.getSize().height / 2)));
		// The dialog is modal, so this call blocks until cancelBtn_actionPerformed hides it.
		frame.setVisible(true);

	}

	private void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	private void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	private void setScreenValues(int index) {
		// Both guards return without touching the widgets, so callers clear the screen first when
		// stale values must not remain.
		if (index < 0)
			return;
		AMAProfileTemplate apt = profiles[index];
		if (apt == null) {
			return;
		}
		// Combos are set by string. setSelectedItem on a non-editable JComboBox ignores a string
		// that is not in its list, so an unknown template value leaves the current selection,
		// which is none after clearScreen.
		standardCB.setSelectedItem(apt.getStandard());
		lineTypeCB.setSelectedItem(apt.getLineType());
		psdMaskTypeCB.setSelectedItem(apt.getPsdMaskType());
		rateModeCB.setSelectedItem(apt.getRateMode());
		dmtCfgModeCB.setSelectedItem(apt.getDmtCfgMode());
		dmtTrellisOpCB.setSelectedItem(apt.getDmtTrellisOp());
		aturMaxRateSP.setValue(new Long(apt.getAturMaxTXRate()));
		aturMinRateSP.setValue(new Long(apt.getAturMinTXRate()));
		aturTargetMarginTF.setText(String.valueOf(apt.getAturTargetMargin()));
		aturMaxMarginTF.setText(String.valueOf(apt.getAturMaxMargin()));
		aturMinMarginTF.setText(String.valueOf(apt.getAturMinMargin()));
		aturDownMarginTF.setText(String.valueOf(apt.getAturDownMargin()));
		aturUpMarginTF.setText(String.valueOf(apt.getAturUpMargin()));
		aturUpShiftTimeTF.setText(String.valueOf(apt.getAturUpTime()));
		aturDownShiftTimeTF.setText(String.valueOf(apt.getAturDownTime()));
		aturMaxDelayTF.setText(String.valueOf(apt.getAturMaxDelay()));
		atucMaxRateSP.setValue(new Long(apt.getAtucMaxTXRate()));
		atucMinRateSP.setValue(new Long(apt.getAtucMinTXRate()));
		atucTargetMarginTF.setText(String.valueOf(apt.getAtucTargetMargin()));
		atucMaxMarginTF.setText(String.valueOf(apt.getAtucMaxMargin()));
		atucMinMarginTF.setText(String.valueOf(apt.getAtucMinMargin()));
		atucDownMarginTF.setText(String.valueOf(apt.getAtucDownMargin()));
		atucUpMarginTF.setText(String.valueOf(apt.getAtucUpMargin()));
		atucMinUpShiftTimeTF.setText(String.valueOf(apt.getAtucUpTime()));
		atucMinDownShiftTimeTF.setText(String.valueOf(apt.getAtucDownTime()));
		atucMaxDelayTF.setText(String.valueOf(apt.getAtucMaxDelay()));
		// Maps the four PM state strings that QueryAdapter produces to positions 0 to 3 of
		// pmStateCB; any other string leaves the combo unchanged.
		if (apt.getPmState().equals("00:00:00:00:")) {
			pmStateCB.setSelectedIndex(0);
		} else if (apt.getPmState().equals("40:00:00:00:")) {
			pmStateCB.setSelectedIndex(1);
		} else if (apt.getPmState().equals("80:00:00:00:")) {
			pmStateCB.setSelectedIndex(2);
		} else if (apt.getPmState().equals("C0:00:00:00:")) {
			pmStateCB.setSelectedIndex(3);
		}
		l0TimeTF.setText(String.valueOf(apt.getL0Time()));
		l2TimeTF.setText(String.valueOf(apt.getL2Time()));
		l2AtprTF.setText(String.valueOf(apt.getL2ATPR()));
		l2ExitThresholdRateTF.setText(String
				.valueOf(apt.getL2ExitThresholdRate()));
		l2EntryThresholdRateTF.setText(String.valueOf(apt
				.getL2EntryThresholdRate()));
		l2EntryRateMinTimeTF
				.setText(String.valueOf(apt.getL2EntryRateMinTime()));
		l2MinRateTF.setText(String.valueOf(apt.getL2MinRate()));
	}

	/**
	 * Combos and spinners are disabled, while text fields are only made non-editable, so their
	 * text can still be selected and copied. The class calls this only with false, from
	 * screenInit.
	 */
	private void setScreenEditable(boolean editable) {
		standardCB.setEnabled(editable);
		lineTypeCB.setEnabled(editable);
		psdMaskTypeCB.setEnabled(editable);
		rateModeCB.setEnabled(editable);
		dmtCfgModeCB.setEnabled(editable);
		dmtTrellisOpCB.setEnabled(editable);
		aturMaxRateSP.setEnabled(editable);
		aturMinRateSP.setEnabled(editable);
		aturTargetMarginTF.setEditable(editable);
		aturMaxMarginTF.setEditable(editable);
		aturMinMarginTF.setEditable(editable);
		aturDownMarginTF.setEditable(editable);
		aturUpMarginTF.setEditable(editable);
		aturUpShiftTimeTF.setEditable(editable);
		aturDownShiftTimeTF.setEditable(editable);
		aturMaxDelayTF.setEditable(editable);
		atucMaxRateSP.setEnabled(editable);
		atucMinRateSP.setEnabled(editable);
		atucTargetMarginTF.setEditable(editable);
		atucMaxMarginTF.setEditable(editable);
		atucMinMarginTF.setEditable(editable);
		atucDownMarginTF.setEditable(editable);
		atucUpMarginTF.setEditable(editable);
		atucMinUpShiftTimeTF.setEditable(editable);
		atucMinDownShiftTimeTF.setEditable(editable);
		atucMaxDelayTF.setEditable(editable);
		pmStateCB.setEnabled(editable);
		l0TimeTF.setEditable(editable);
		l2TimeTF.setEditable(editable);
		l2AtprTF.setEditable(editable);
		l2ExitThresholdRateTF.setEditable(editable);
		l2EntryThresholdRateTF.setEditable(editable);
		l2EntryRateMinTimeTF.setEditable(editable);
		l2MinRateTF.setEditable(editable);
	}

	/**
	 * Resets every widget: combos to no selection (listeners fired by that return early), spinners
	 * to 0 and fields to empty text. The rate panels keep whichever rows the last rate mode left
	 * them with.
	 */
	private void clearScreen() {
		standardCB.setSelectedIndex(-1);
		lineTypeCB.setSelectedIndex(-1);
		psdMaskTypeCB.setSelectedIndex(-1);
		rateModeCB.setSelectedIndex(-1);
		dmtCfgModeCB.setSelectedIndex(-1);
		dmtTrellisOpCB.setSelectedIndex(-1);
		aturMaxRateSP.setValue(new Integer(0));
		aturMinRateSP.setValue(new Integer(0));
		aturTargetMarginTF.setText("");
		aturMaxMarginTF.setText("");
		aturMinMarginTF.setText("");
		aturDownMarginTF.setText("");
		aturUpMarginTF.setText("");
		aturUpShiftTimeTF.setText("");
		aturDownShiftTimeTF.setText("");
		aturMaxDelayTF.setText("");
		atucMaxRateSP.setValue(new Integer(0));
		atucMinRateSP.setValue(new Integer(0));
		atucTargetMarginTF.setText("");
		atucMaxMarginTF.setText("");
		atucMinMarginTF.setText("");
		atucDownMarginTF.setText("");
		atucUpMarginTF.setText("");
		atucMinUpShiftTimeTF.setText("");
		atucMinDownShiftTimeTF.setText("");
		atucMaxDelayTF.setText("");
		pmStateCB.setSelectedIndex(-1);
		l0TimeTF.setText("");
		l2TimeTF.setText("");
		l2AtprTF.setText("");
		l2ExitThresholdRateTF.setText("");
		l2EntryThresholdRateTF.setText("");
		l2EntryRateMinTimeTF.setText("");
		l2MinRateTF.setText("");
	}

	/**
	 * Returns the position of the first entry equal to ch, e.g. 27 in standerdValue gives 2. An
	 * absent value also gives 0, the same result as a match at position 0.
	 */
	private int getCbxIndexByValue(int[] value, int ch) {
		for (int i = 0; i < value.length; i++) {
			if (value[i] == ch) {

				return i;
			}
		}
		return 0;
	}

	/**
	 * Inverse of the lookup above, by position, e.g. index 1 in lineTypeValue gives 3. An index of
	 * -1, as a cleared combo reports, throws ArrayIndexOutOfBoundsException.
	 */
	private int getValueByCbxIndex(int[] value, int index) {
		return value[index];
	}

	/**
	 * Walks value rather than string, so the two arrays must be aligned and string must be at
	 * least as long. A value with no match returns the empty string.
	 */
	private String getStringByValue(String[] string, int[] value, int ch) {

		for (int i = 0; i < value.length; i++) {
			if (value[i] == ch) {

				return string[i];
			}
		}
		return "";
	}

	/**
	 * Matches str exactly, case included, e.g. "interleavedOnly" against lineTypeOption gives 3.
	 * No match returns 0, which is also a real value in some tables, such as padMaskTypeValue.
	 */
	private int getValueByString(String[] string, int[] value, String str) {
		for (int i = 0; i < string.length; i++) {
			if (string[i].equals(str)) {
				return value[i];
			}
		}
		return 0;
	}

	/**
	 * Prepares the request for one port. It reads the selected port, remembers it in
	 * queryPortIndex for the reply, and appends that port's profile index to each column prefix.
	 */
	private void setQueryOIDs() {
		portIndex = portCbx.getSelectedIndex();
		queryPortIndex = portIndex;
		// The helper takes a one-based port, hence portIndex + 1; with no port selected this
		// passes 0.
		String profileIndex = AMAIndexUtil.getProfileIndexByLinePortIndex(
				portIndex + 1, deviceType);
		query.resetOIDs();
		Vector v = new Vector();
		// Keeps oidList order, which is the order QueryAdapter reads the reply in.
		for (int i = 0; i < oidList.length; i++) {
			v.add(oidList[i] + profileIndex);
		}
		query.addOIDList(v, 1);
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		// The busy cursor and the disabled button stay until QueryAdapter handles the reply, where
		// both of its branches undo them. While the button is disabled, neither a click nor the
		// Enter handler can send another request.
		setBusyCursor();
		refreshBtn.setEnabled(false);
		setQueryOIDs();
		query.queryValues();
	}

	public static void main(String[] args) {
	}

	/**
	 * Only hides the dialog, which lets the blocking setVisible call in showScreen return; the
	 * panel, its query and the profiles array are left as they are.
	 */
	public void cancelBtn_actionPerformed(ActionEvent e) {
		frame.setVisible(false);

	}

	/**
	 * Enter on the focused Refresh button runs the same action as a click. Passing a null event is
	 * fine because refreshBtn_actionPerformed never reads it.
	 */
	public void refreshBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
				refreshBtn_actionPerformed(null);
			}
		}

	}

	/**
	 * Enter on the focused Cancel button hides the dialog the same way a click does.
	 */
	public void cancelBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (cancelBtn.hasFocus() && cancelBtn.isEnabled()) {
				cancelBtn_actionPerformed(null);
			}
		}

	}

	/**
	 * Registered on the query in paraInit. As an inner class it updates the outer profiles array
	 * and widgets directly.
	 */
	class QueryAdapter extends AskeyQueryAdapter {
		PortProfileScreen adaptee = null;

		public QueryAdapter(PortProfileScreen adaptee) {
			this.adaptee = adaptee;
		}

		/**
		 * A non-null responseList is taken as a full reply in oidList order; null is the failure
		 * path, which reports the query's error.
		 */
		public void setQueryResultSet(SnmpVar[] responseList, int indices) {
			if (responseList != null) {
				// Writes into the array passed to the constructor, so the caller sees the
				// refreshed profile after the dialog closes. queryPortIndex is the one set by
				// setQueryOIDs when the query was sent.
				AMAProfileTemplate profile = profiles[queryPortIndex];
				// index walks the reply one entry per setter, so the reads must stay in oidList
				// order. Each entry is cast to the SNMP type expected at that position, and an
				// entry of any other type throws ClassCastException.
				int index = 0;
				// A port with no cached template gets a new one, which is stored in profiles at
				// the end of this branch.
				if (profile == null) {
					profile = new AMAProfileTemplate();

				}
				// The six line interface codes are turned into strings by ProfileConstants. To
				// show up, those strings must equal entries of the matching option arrays, because
				// setScreenValues selects by string.
				profile.setStandard(ProfileConstants
						.getStandardString(((SnmpInt) responseList[index++])
								.intValue()));
				profile.setLineType(ProfileConstants
						.getLineTypeString(((SnmpInt) responseList[index++])
								.intValue()));
				profile.setPsdMaskType(ProfileConstants
						.getPsdMaskTypeString(((SnmpInt) responseList[index++])
								.intValue()));
				profile.setRateMode(ProfileConstants
						.getRateModeString(((SnmpInt) responseList[index++])
								.intValue()));
				profile.setDmtCfgMode(ProfileConstants
						.getDmtConfModeString(((SnmpInt) responseList[index++])
								.intValue()));
				profile.setDmtTrellisOp(ProfileConstants
						.getDmtTrellisString(((SnmpInt) responseList[index++])
								.intValue()));
				profile.setAtucTargetMargin(((SnmpInt) responseList[index++])
						.intValue());
				profile.setAtucMaxMargin(((SnmpInt) responseList[index++])
						.intValue());
				profile.setAtucMinMargin(((SnmpInt) responseList[index++])
						.intValue());
				profile.setAtucDownMargin(((SnmpInt) responseList[index++])
						.intValue());
				profile.setAtucUpMargin(((SnmpInt) responseList[index++])
						.intValue());
				profile.setAtucUpTime(((SnmpInt) responseList[index++])
						.intValue());
				profile.setAtucDownTime(((SnmpInt) responseList[index++])
						.intValue());
				// TX rates arrive as unsigned values and are divided by 1000 with truncation, e.g.
				// 2048000 becomes 2048, and so does 2048999.
				profile
						.setAtucMinTXRate(((SnmpUnsignedInt) responseList[index++])
								.longValue() / 1000);
				profile
						.setAtucMaxTXRate(((SnmpUnsignedInt) responseList[index++])
								.longValue() / 1000);
				profile.setAtucMaxDelay(((SnmpInt) responseList[index++])
						.intValue());
				profile.setAturTargetMargin(((SnmpInt) responseList[index++])
						.intValue());
				profile.setAturMaxMargin(((SnmpInt) responseList[index++])
						.intValue());
				profile.setAturMinMargin(((SnmpInt) responseList[index++])
						.intValue());
				profile.setAturDownMargin(((SnmpInt) responseList[index++])
						.intValue());
				profile.setAturUpMargin(((SnmpInt) responseList[index++])
						.intValue());
				profile.setAturUpTime(((SnmpInt) responseList[index++])
						.intValue());
				profile.setAturDownTime(((SnmpInt) responseList[index++])
						.intValue());
				profile
						.setAturMinTXRate(((SnmpUnsignedInt) responseList[index++])
								.longValue() / 1000);
				profile
						.setAturMaxTXRate(((SnmpUnsignedInt) responseList[index++])
								.longValue() / 1000);
				profile.setAturMaxDelay(((SnmpInt) responseList[index++])
						.intValue());
				// The PM state arrives as raw bytes, and only the first one is used. Java bytes
				// are signed, so first bytes written in hex as 40, 80 and C0 compare as 64, -128
				// and -64. Any other first byte leaves the template's PM state unchanged.
				byte[] pmStateBytes = responseList[index++]
						.toBytes();

				// The first byte holds the power management state bits
				if (Integer.parseInt(pmStateBytes[0] + "") == 0) {
					profile.setPmState("00:00:00:00:");
				} else if (Integer.parseInt(pmStateBytes[0] + "") == 64) {
					profile.setPmState("40:00:00:00:");
				} else if (Integer.parseInt(pmStateBytes[0] + "") == -128) {
					profile.setPmState("80:00:00:00:");
				} else if (Integer.parseInt(pmStateBytes[0] + "") == -64) {
					profile.setPmState("C0:00:00:00:");
				}
				profile.setL0Time(((SnmpInt) responseList[index++]).intValue());
				profile.setL2Time(((SnmpInt) responseList[index++]).intValue());
				profile.setL2ATPR(((SnmpInt) responseList[index++]).intValue());
				// The three L2 rates are divided by 1000 like the TX rates, e.g. 512000 becomes
				// 512; the L0 and L2 times and the ATPR are stored unchanged.
				profile.setL2MinRate(((SnmpInt) responseList[index++])
						.intValue() / 1000);
				profile
						.setL2ExitThresholdRate(((SnmpInt) responseList[index++])
								.intValue() / 1000);
				profile
						.setL2EntryThresholdRate(((SnmpInt) responseList[index++])
								.intValue() / 1000);
				profile.setL2EntryRateMinTime(((SnmpInt) responseList[index++])
						.intValue());
				// Stores the result, then, if that port is still selected, clears and redraws the
				// screen. Clearing first keeps a field from showing the previous port's value if
				// the template lacks it.
				profiles[queryPortIndex] = profile;
				// If the user switched ports while waiting, the result is only cached and shows
				// when that port is picked again.
				if (queryPortIndex == portIndex) {
					clearScreen();
					setScreenValues(portIndex);
				}
				// Re-enabling here and in the error branch ends the busy state set by
				// refreshBtn_actionPerformed, whichever way the query ends.
				refreshBtn.setEnabled(true);
				setNormalCursor();

			} else {
				setNormalCursor();
				refreshBtn.setEnabled(true);
				// Error code 22 gets a timeout message; any other code shows the query's own error
				// string.
				if (query.getErrorCode() == 22) {
					SNMPUtil
							.showStatus(
									UIUtil.getWindow(jPanel1),
									"QUERY Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
				} else
					SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), query
							.getErrorString());
				query.breakQuery();
			}

		}
	}
}

