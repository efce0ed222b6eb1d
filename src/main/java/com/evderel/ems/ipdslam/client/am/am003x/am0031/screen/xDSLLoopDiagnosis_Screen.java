/*
 * Runs a loop diagnosis on one xDSL port of a DSLAM over SNMP and shows the results in a Swing
 * panel: a rate table, three 512-tone tables, and a read-only view of the chosen line profile.
 * Once setProperties and customInit have supplied the device parameters and loaded the profile
 * names, Start launches a query thread. That thread checks the card type and whether a diagnosis
 * is already running, then writes the port, the profile and a start value, and advances a progress
 * bar for about 150 seconds. The write's completion comes back through setResult. For a start
 * write it launches SetResultThread to poll the device status and fill the tables; for a cancel
 * write it reports the cancel outcome. The threads coordinate only through the shared flags
 * isTestEnd, isTimeout, isCancelAction and isOccupied.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.XDSLLineProfile;

public class xDSLLoopDiagnosis_Screen extends JPanel implements
		CustomInterface, Runnable, ConfigResultListener {

	/**
	 * Also used by SetResultThread, through its screen reference, to log when the poll ends.
	 */
	private Logger logger = AskeyLogger.getLogger(this.getClass().getName());

	/**
	 * Holds the properties given to setProperties. It is handed to the SNMP helper in customInit
	 * and read for the managed object name in queryCardVenderType.
	 */
	private ParameterObject po = new ParameterObject();

	/**
	 * Passed to the SNMP helper in jbInit. It stays null when the no-argument constructor is used,
	 * as main does.
	 */
	private Applet applet = null;

	/**
	 * Eight flags decoded by lineStandardDataAccess from the profile's standard value: index 0
	 * holds the 128 bit and index 7 the 1 bit. showProfile copies them to the check boxes and then
	 * clears them, because the decoder only ever sets flags.
	 */
	private boolean[] standardDataFlags = { false, false, false, false, false,
			false, false, false };

	/**
	 * SNMP helper used for all queries and writes on this screen. jbInit registers this panel as
	 * its config result listener, so write completions come back through setResult.
	 */
	private SNMPUtil miniDslamUtil = null;

	/**
	 * Thread running run(). A new one is made on each Start, and stopQueryThread interrupts it.
	 */
	private Thread queryThread = null;

	/**
	 * Thread created by setResult to poll the device status. An interrupt during one of its
	 * one-second sleeps ends the poll loop.
	 */
	private SetResultThread setResultThread = null;

	/**
	 * Set true when a run finishes, fails, times out or is stopped. The progress loop in run
	 * checks it once per second and stops when it becomes true. cancelBtn_actionPerformed reads it
	 * to decide whether a cancel is needed.
	 */
	private boolean isTestEnd = false;

	/**
	 * True only when the profile query returns nothing and the helper reports no error string;
	 * customInit then leaves every control disabled.
	 */
	private boolean isProfileEmpty = false;

	/**
	 * Tells setResult that the write just made was a cancel rather than a start, so it reports the
	 * cancel instead of starting a poll. It also lets run return quietly when a cancel lands
	 * during its occupancy query.
	 */
	private boolean isCancelAction = false;

	/**
	 * Set by run when the progress loop reaches its limit. The cancel result in setResult then
	 * shows the time-out text instead of "Cancelled".
	 */
	private boolean isTimeout = false;

	/**
	 * Set when the device reports a diagnosis already running. It lets Cancel send a reset even
	 * though this screen's own test has ended, and it is cleared after a successful cancel result.
	 */
	private boolean isOccupied = false;

	/**
	 * Slot and port packed as slot * 100 + port; this value is written to the device as the port
	 * under test.
	 */
	private int interfaceID = 0;

	/**
	 * One-based slot and port as strings. They are first taken from the properties in customInit,
	 * refreshed by each getInterfaceID call, and parsed by the Graph button to label the chart.
	 */
	private String cardIndex;

	private String portIndex;

	/**
	 * Screen properties that must carry cardIndex and portIndex as integer strings. customInit
	 * parses both, so setProperties must run before it.
	 */
	private Properties props = null;

	/**
	 * Created in customInit with this panel's frame as owner; the profile view only works after
	 * that.
	 */
	private JDialog profileDlg = null;

	/**
	 * Shared profile view. jbInit hides its OK button and makes its name field read-only, and
	 * showProfile refills it before each display.
	 */
	private XDSLLineProfile profilePanel = new XDSLLineProfile();

	private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();

	/**
	 * Vendor types of the selected slot's card, read from the topology by queryCardVenderType.
	 * Both start at 1, which run reports as "No Entity". A start goes ahead only when both equal
	 * 11.
	 */
	private int cardPlannedVenderType = 1;
	private int cardOnlineVenderType = 1;

	public xDSLLoopDiagnosis_Screen() {
		// Errors from jbInit are only printed, which can leave the panel partly built.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public xDSLLoopDiagnosis_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stand-alone harness: shows the panel in an 800 x 600 frame, then lets the SNMP helper
	 * prepare itself for testing through initForTest.
	 */
	public static void main(String[] args) {
		JFrame f = new JFrame();
		f.setTitle("ADSL Loop Diagnosis Screen");
		f.setSize(800, 600);
		xDSLLoopDiagnosis_Screen comp = new xDSLLoopDiagnosis_Screen();
		f.getContentPane().add(comp);
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setVisible(true);
		f.show();
		com.evderel.ems.ipdslam.client.common.util.SNMPUtil
				.initForTest((CustomInterface) comp);
	}

	/**
	 * Raised etched border shared by the selection, status and progress panels and by the tab
	 * pane.
	 */
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));

	JPanel jPanel1 = new JPanel();

	JPanel jPanel2 = new JPanel();

	JPanel jPanel3 = new JPanel();

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanel4 = new JPanel();

	JPanel jPanel5 = new JPanel();

	JLabel jLabel1 = new JLabel();

	JLabel jLabel2 = new JLabel();

	JLabel jLabel3 = new JLabel();

	/**
	 * Shelf chooser. It holds one fixed value and jbInit hides it along with its label.
	 */
	JComboBox jComboBox1 = new JComboBox();

	/**
	 * Slot chooser. Its selected index plus one is the slot number used for the interface id and
	 * the topology lookup.
	 */
	JComboBox jComboBox2 = new JComboBox();

	/**
	 * Port chooser. Its selected index plus one is the port number.
	 */
	JComboBox jComboBox3 = new JComboBox();

	GridBagLayout gridBagLayout2 = new GridBagLayout();

	GridBagLayout gridBagLayout3 = new GridBagLayout();

	BorderLayout borderLayout2 = new BorderLayout();

	JPanel jPanel6 = new JPanel();

	JPanel jPanel7 = new JPanel();

	JLabel jLabel4 = new JLabel();

	JLabel jLabel5 = new JLabel();

	/**
	 * Status line, written by run, by the status poll and by the cancel result.
	 */
	JTextField jTextField1 = new JTextField();

	JScrollPane jScrollPane1 = new JScrollPane();

	GridBagLayout gridBagLayout4 = new GridBagLayout();

	JButton startBtn = new JButton();

	GridBagLayout gridBagLayout5 = new GridBagLayout();

	JTabbedPane jTabbedPane1 = new JTabbedPane();

	JPanel jPanel10 = new JPanel();

	BorderLayout borderLayout3 = new BorderLayout();

	JButton graphBtn = new JButton();

	JButton exportBtn = new JButton();

	GridBagLayout gridBagLayout6 = new GridBagLayout();

	/**
	 * Reason area, filled by getFailedResult and by the card-type, occupied and no-profile checks.
	 */
	JTextArea jTextArea1 = new JTextArea();

	JLabel jLabel6 = new JLabel();

	/**
	 * Profile chooser filled by queryProfileName. Its selection is written to the device as the
	 * run's profile and read by showProfile.
	 */
	JComboBox jComboBox4 = new JComboBox();

	JButton showBtn = new JButton();

	JPanel jPanel8 = new JPanel();

	JPanel jPanel9 = new JPanel();

	JPanel jPanel11 = new JPanel();

	JPanel jPanel12 = new JPanel();

	BorderLayout borderLayout4 = new BorderLayout();

	JScrollPane jScrollPane2 = new JScrollPane();

	/**
	 * Rate table: five items with Downstream and Upstream columns, filled by getSuccessResult.
	 */
	MultiColorTable jTable1 = new MultiColorTable();

	BorderLayout borderLayout5 = new BorderLayout();

	JScrollPane jScrollPane3 = new JScrollPane();

	/**
	 * Magnitude table with one row per tone, 0 to 511.
	 */
	MultiColorTable jTable2 = new MultiColorTable();

	BorderLayout borderLayout6 = new BorderLayout();

	JScrollPane jScrollPane4 = new JScrollPane();

	/**
	 * Quiet Line PSD table, laid out like the Magnitude table.
	 */
	MultiColorTable jTable3 = new MultiColorTable();

	BorderLayout borderLayout7 = new BorderLayout();

	JScrollPane jScrollPane5 = new JScrollPane();

	/**
	 * SNR table, laid out like the Magnitude table.
	 */
	MultiColorTable jTable4 = new MultiColorTable();

	JPanel jPanel13 = new JPanel();

	BorderLayout borderLayout8 = new BorderLayout();

	JPanel jPanel14 = new JPanel();

	GridBagLayout gridBagLayout7 = new GridBagLayout();

	/**
	 * Progress bar. The loop in run sets it as a percent of 150 seconds; a status result sets it
	 * to 100 and then resets it to 0.
	 */
	JProgressBar jProgressBar1 = new JProgressBar();

	JLabel jLabel7 = new JLabel();

	JButton cancelBtn = new JButton();

	/**
	 * Stacks three rows: the port choice, the status and profile area, and the results area with
	 * Graph and Export. It wires each button's click handler and Enter-key handler, fills the
	 * choosers, builds the four tables, and creates the SNMP helper with this panel as its result
	 * listener.
	 */
	private void jbInit() throws Exception {
		this.setLayout(gridBagLayout1);
		jPanel1.setLayout(borderLayout1);
		jPanel4.setBorder(border1);
		jPanel4.setLayout(gridBagLayout2);
		jPanel1.setBorder(null);
		jLabel1.setText("Shelf: ");
		jLabel2.setText("Slot: ");
		jLabel3.setText("Port: ");
		jComboBox1.setEnabled(false);
		jComboBox1.setPreferredSize(new Dimension(125, 24));
		jComboBox2.setMinimumSize(new Dimension(100, 24));
		jComboBox2.setPreferredSize(new Dimension(100, 24));
		jComboBox3.setMinimumSize(new Dimension(100, 24));
		jComboBox3.setPreferredSize(new Dimension(100, 24));
		jPanel5.setLayout(gridBagLayout3);
		jPanel2.setLayout(borderLayout2);
		jPanel6.setBorder(border1);
		jPanel6.setDoubleBuffered(false);
		jPanel6.setLayout(gridBagLayout4);
		jPanel2.setBorder(null);
		jLabel4.setText("Status: ");
		jLabel5.setText("Reason for Failure: ");
		jTextField1.setEditable(false);
		jTextField1.setText("");
		startBtn.setPreferredSize(new Dimension(75, 27));
		startBtn.setText("Start");
		startBtn.addKeyListener(new xDSLLoopDiagnosis_Screen_startBtn_keyAdapter(
				this));
		startBtn.addActionListener(new xDSLLoopDiagnosis_Screen_startBtn_actionAdapter(
				this));
		jPanel7.setLayout(gridBagLayout5);
		jPanel3.setLayout(borderLayout3);
		graphBtn.setPreferredSize(new Dimension(75, 27));
		graphBtn.setText("Graph");
		graphBtn.addKeyListener(new xDSLLoopDiagnosis_Screen_graphBtn_keyAdapter(
				this));
		graphBtn.addActionListener(new xDSLLoopDiagnosis_Screen_graphBtn_actionAdapter(
				this));
		exportBtn.setPreferredSize(new Dimension(75, 27));
		exportBtn.setText("Export");
		exportBtn.addKeyListener(new xDSLLoopDiagnosis_Screen_exportBtn_keyAdapter(
				this));
		exportBtn.addActionListener(new xDSLLoopDiagnosis_Screen_exportBtn_actionAdapter(
				this));
		jPanel10.setLayout(gridBagLayout6);
		jScrollPane1.setPreferredSize(new Dimension(4, 4));
		jTextArea1.setEditable(false);
		jTextArea1.setText("");
		jTextArea1.setLineWrap(true);
		jTextArea1.setWrapStyleWord(true);
		jPanel3.setBorder(null);
		jPanel3.setPreferredSize(new Dimension(192, 94));
		jTabbedPane1.setBorder(border1);
		jPanel10.setBorder(null);
		jPanel7.setBorder(null);
		jPanel5.setBorder(null);
		jLabel6.setText("Line Profile: ");
		showBtn.setText("Details");
		showBtn.addKeyListener(new xDSLLoopDiagnosis_Screen_showBtn_keyAdapter(
				this));
		showBtn.addActionListener(new xDSLLoopDiagnosis_Screen_showBtn_actionAdapter(
				this));
		jPanel8.setLayout(borderLayout4);
		jPanel9.setLayout(borderLayout5);
		jPanel11.setLayout(borderLayout6);
		jPanel12.setLayout(borderLayout7);
		jPanel13.setLayout(borderLayout8);
		jPanel14.setLayout(gridBagLayout7);
		jPanel14.setBorder(border1);
		jLabel7.setPreferredSize(new Dimension(75, 27));
		cancelBtn.setText("Cancel");
		cancelBtn.addKeyListener(new xDSLLoopDiagnosis_Screen_cancelBtn_keyAdapter(
				this));
		cancelBtn
				.addActionListener(new xDSLLoopDiagnosis_Screen_cancelBtn_actionAdapter(
						this));
		jPanel1.add(jPanel4, BorderLayout.CENTER);
		jPanel1.add(jPanel5, BorderLayout.EAST);
		add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel3.add(jTabbedPane1, BorderLayout.CENTER);
		jPanel3.add(jPanel10, BorderLayout.EAST);
		// Only the results row carries weight, so it takes all extra height while the two rows
		// above keep their preferred size.
		add(jPanel3, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		add(jPanel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		jScrollPane1.getViewport().add(jTextArea1, null);
		jTabbedPane1.add(jPanel8, "Rate");
		jScrollPane2.getViewport().add(jTable1, null);
		jTabbedPane1.add(jPanel9, "Magnitude");
		jTabbedPane1.add(jPanel11, "Quiet Line PSD");
		jTabbedPane1.add(jPanel12, "SNR");
		jPanel8.add(jScrollPane2, BorderLayout.CENTER);
		jPanel9.add(jScrollPane3, BorderLayout.CENTER);
		jPanel11.add(jScrollPane4, BorderLayout.CENTER);
		jPanel12.add(jScrollPane5, BorderLayout.CENTER);
		jScrollPane5.getViewport().add(jTable4, null);
		jScrollPane4.getViewport().add(jTable3, null);
		jScrollPane3.getViewport().add(jTable2, null);
		jPanel13.add(jPanel6, BorderLayout.CENTER);
		jPanel2.add(jPanel7, BorderLayout.EAST);
		jPanel2.add(jPanel13, BorderLayout.CENTER);
		jPanel13.add(jPanel14, BorderLayout.SOUTH);
		jPanel14.add(jProgressBar1, new GridBagConstraints(0, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						5, 10, 5, 0), 0, 0));
		jPanel4.add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5,
						10, 5, 10), 0, 0));
		jPanel6.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						10, 0, 10), 0, 0));
		jPanel6.add(jComboBox4, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 10, 0, 10), 0, 0));
		jPanel6.add(showBtn, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5,
						10, 0, 10), 0, 0));
		jPanel6.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						10, 0, 10), 0, 0));
		jPanel6.add(jTextField1, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 10, 0, 10), 0, 0));
		jPanel6.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(
						5, 10, 5, 10), 0, 0));
		// A width and height of 0 equal GridBagConstraints.REMAINDER, so the reason area fills the
		// rest of its row and column. The ipady of 50 adds that many pixels to its height.
		jPanel6.add(jScrollPane1, new GridBagConstraints(1, 2, 0, 0, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(5, 10, 5, 10), 0, 50));
		jPanel10.add(graphBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5,
						10, 0, 10), 0, 0));
		jPanel10.add(exportBtn, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5,
						10, 5, 10), 0, 0));

		jPanel5.add(jLabel7, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5,
						10, 5, 10), 0, 0));
		// The negative top insets, together with a vertical weight of 1 on both buttons, push
		// Start to the bottom of its cell and Cancel to the top of its cell, keeping the pair
		// close together.
		jPanel7.add(startBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0,
				GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(
						-15, 10, 20, 10), 0, 0));
		jPanel7.add(cancelBtn, new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0,
				GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(
						-15, 10, 20, 10), 0, 0));

		jPanel4.add(jLabel2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel4.add(jComboBox2, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel4.add(jLabel3, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel4.add(jComboBox3, new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		// Every control starts disabled; customInit enables them once the profile names have
		// loaded.
		setCancelActionBtnState(false);
		jComboBox1.addItem("1");

		// Slots 1 to 4 sit at indices 0 to 3. getInterfaceID and customInit rely on the rule index
		// = slot - 1.
		for (int i = 1; i <= 4; i++) {
			jComboBox2.addItem(new Card(i));
		}

		// Ports 1 to 48 sit at indices 0 to 47, following the same index rule.
		for (int i = 1; i <= 48; i++) {
			jComboBox3.addItem(new Port(i));
		}

		jLabel1.setVisible(false);
		jComboBox1.setVisible(false);

		initRateTable(jTable1);
		initCfgTable(jTable2);
		initCfgTable(jTable3);
		initCfgTable(jTable4);

		profilePanel.profileNameTF.setEditable(false);
		profilePanel.okBtn.setVisible(false);

		// The dialog's Cancel only hides it, so the same dialog and panel are reused for later
		// views.
		profilePanel.cancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				profileDlg.setVisible(false);
			}
		});

		// Called after every component has been added so the font reaches all of them.
		UIUtil.setAllComponentFont(this);

		// The helper's parameter object is only supplied later, in customInit.
		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener((ConfigResultListener) this);
	}

	/**
	 * Called from customInit and again before each profile display. It returns the panel to its
	 * first tab, adds it to the dialog, and sizes and centres the modal dialog. profileDlg must
	 * already exist.
	 */
	void initProflieDialog() {
		profilePanel.jTabbedPane1.setSelectedIndex(0);
		profileDlg.getContentPane().add(profilePanel);
		profileDlg.setModal(true);
		profileDlg.pack();
		profileDlg.setSize(600, 500);
		UIUtil.centerWindow(profileDlg);
	}

	/**
	 * Fills column 0 with five fixed items and puts "--" in both direction columns.
	 * getSuccessResult writes rows 0 to 4 in this same order.
	 */
	void initRateTable(JTable table) {

		table.setModel(new DefaultTableModel() {
			// Prevent user from editing the table
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});
		DefaultTableModel model = (DefaultTableModel) table.getModel();
		model.addColumn("Item");
		model.addColumn("Downstream");
		model.addColumn("Upstream");

		String[] title = new String[] { "Attainable Rate (bps)",
				"Loop Attenuation (0.1dB)", "Signal Attenuation (0.1dB)",
				"SNR Margin (0.1dB)", "Tx Power (0.1dBm)" };

		Object[] dataObj = null;
		for (int i = 0; i < title.length; i++) {
			dataObj = new String[] { title[i], "--", "--" };
			model.addRow(dataObj);
		}
	}

	/**
	 * Builds a 512-row tone table for tones 0 to 511. Upstream cells below tone 64 start as "--"
	 * and the rest stay blank, because the upstream decoders return 64 values while the downstream
	 * ones return 512. clearScreen restores exactly this pattern.
	 */
	void initCfgTable(JTable table) {
		table.setModel(new DefaultTableModel() {
			// Prevent user from editing the table
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});

		DefaultTableModel model = (DefaultTableModel) table.getModel();
		model.addColumn("Tone");
		model.addColumn("Upstream (dB)");
		model.addColumn("Downstream (dB)");

		Object[] dataObj = null;
		for (int i = 0; i < 512; i++) {
			if (i < 64) {
				dataObj = new String[] { i + "", "--", "--" };
			} else {
				dataObj = new String[] { i + "", "", "--" };
			}

			model.addRow(dataObj);
		}
	}

	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Switches between idle and busy. true enables the inputs and result buttons and disables
	 * Cancel; false does the reverse while a query or run is under way.
	 */
	public void setBtnState(boolean isEnabled) {
		startBtn.setEnabled(isEnabled);

		cancelBtn.setEnabled(!isEnabled);

		graphBtn.setEnabled(isEnabled);

		exportBtn.setEnabled(isEnabled);

		showBtn.setEnabled(isEnabled);

		jComboBox2.setEnabled(isEnabled);

		jComboBox3.setEnabled(isEnabled);

		jComboBox4.setEnabled(isEnabled);
	}

	/**
	 * State after a failed or unfinished run: the inputs and Start are enabled, while Graph and
	 * Export stay disabled because the tables hold no new result, and Cancel is disabled.
	 */
	public void setFailedBtnState() {
		startBtn.setEnabled(true);

		cancelBtn.setEnabled(false);

		graphBtn.setEnabled(false);

		exportBtn.setEnabled(false);

		showBtn.setEnabled(true);

		jComboBox2.setEnabled(true);

		jComboBox3.setEnabled(true);

		jComboBox4.setEnabled(true);
	}

	/**
	 * Puts every control, Cancel included, into one state. false is used while a cancel write is
	 * pending, so nothing can be clicked until setResult answers.
	 */
	public void setCancelActionBtnState(boolean isEnabled) {
		startBtn.setEnabled(isEnabled);
		cancelBtn.setEnabled(isEnabled);
		graphBtn.setEnabled(isEnabled);
		exportBtn.setEnabled(isEnabled);
		showBtn.setEnabled(isEnabled);
		jComboBox2.setEnabled(isEnabled);
		jComboBox3.setEnabled(isEnabled);
		jComboBox4.setEnabled(isEnabled);
	}

	/**
	 * Resets the four tables to their initial placeholders and clears the status and reason. It
	 * runs at the start of each run and whenever a cancel result arrives.
	 */
	public void clearScreen() {
		DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
		for (int i = 0; i < model.getRowCount(); i++) {
			model.setValueAt("--", i, 1);
			model.setValueAt("--", i, 2);
		}

		DefaultTableModel model2 = (DefaultTableModel) jTable2.getModel();
		for (int i = 0; i < model2.getRowCount(); i++) {

			if (i < 64) {
				model2.setValueAt("--", i, 1);
			} else {
				model2.setValueAt("", i, 1);
			}

			model2.setValueAt("--", i, 2);
		}

		DefaultTableModel model3 = (DefaultTableModel) jTable3.getModel();
		for (int i = 0; i < model3.getRowCount(); i++) {
			if (i < 64) {
				model3.setValueAt("--", i, 1);
			} else {
				model3.setValueAt("", i, 1);
			}

			model3.setValueAt("--", i, 2);
		}

		DefaultTableModel model4 = (DefaultTableModel) jTable4.getModel();
		for (int i = 0; i < model4.getRowCount(); i++) {

			if (i < 64) {
				model4.setValueAt("--", i, 1);
			} else {
				model4.setValueAt("", i, 1);
			}

			model4.setValueAt("--", i, 2);
		}

		jTextField1.setText("");

		jTextArea1.setText("");
	}

	public void clearProfileScreen() {
		jComboBox4.removeAllItems();
	}

	/**
	 * Derives the one-based slot and port from the chooser indices, stores them as strings for the
	 * chart, and packs them. For example, slot index 1 and port index 4 give slot 2 and port 5, so
	 * the id is 2 * 100 + 5 = 205.
	 */
	public int getInterfaceID() {
		// The round trip through a string leaves the number unchanged.
		int cardNo = Integer.parseInt(jComboBox2.getSelectedIndex() + 1 + "");
		int portNo = Integer.parseInt(jComboBox3.getSelectedIndex() + 1 + "");

		cardIndex = String.valueOf(cardNo);
		portIndex = String.valueOf(portNo);

		return cardNo * 100 + portNo;
	}

	/**
	 * Must be called before customInit, which reads props and hands po to the SNMP helper.
	 */
	public void setProperties(Properties props) {
		this.props = props;
		po.setParameters(props);
	}

	/**
	 * Second stage of setup, needing the frame, the properties and the SNMP helper. It preselects
	 * the slot and port from the properties and loads the profile names. It then either locks the
	 * screen when there are no profiles or enables the inputs.
	 */
	public void customInit(Applet applet) {
		profileDlg = new JDialog(UIUtil.getFrame(this));
		initProflieDialog();

		miniDslamUtil.setParameterObject(po);

		cardIndex = props.getProperty("cardIndex");
		portIndex = props.getProperty("portIndex");
		
		// Zero means "not given". Both non-zero selects that slot and port; only a slot selects
		// that slot and port 1; otherwise slot 1 and port 1 are chosen. For example, "3" and "0"
		// select slot index 2 and port index 0. A non-numeric value throws NumberFormatException
		// out of this method.
		if (Integer.parseInt(cardIndex) != 0 && Integer.parseInt(portIndex) != 0) {
			jComboBox2.setSelectedIndex(Integer.parseInt(cardIndex)-1);
			jComboBox3.setSelectedIndex(Integer.parseInt(portIndex)-1);
		} else if (Integer.parseInt(cardIndex) != 0 && Integer.parseInt(portIndex) == 0) {
			jComboBox2.setSelectedIndex(Integer.parseInt(cardIndex)-1);
			jComboBox3.setSelectedIndex(0);
		} else {
			jComboBox2.setSelectedIndex(0);
			jComboBox3.setSelectedIndex(0);
		}

		// Runs on the caller's thread and blocks until the SNMP query returns.
		queryProfileName();

		if (isProfileEmpty) {
			JOptionPane
					.showConfirmDialog(
							UIUtil.getFrame(this),
							"No line profile is available! Please add a line profile first.",
							"ADSL Loop Diagnosis", JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null);

			jTextField1.setText("no line profile available");
			jTextArea1
					.setText("No line profile is available! Please add a line profile first.");
			// With no profile available, every control, Start included, stays disabled.
			setCancelActionBtnState(false);
			return;
		}

		// Start becomes enabled, while Graph and Export stay off until a successful run.
		setFailedBtnState();
	}

	/**
	 * Detaches listeners from this panel and the profile panel, interrupts both worker threads and
	 * releases the SNMP helper. It is meant to be called when the screen closes.
	 */
	public void destroy() {
		RemoveListener.removeAllListener(this);
		RemoveListener.removeAllListener(profilePanel);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * Reads the profile-name column as rows and adds each row's first value to the profile
	 * chooser. isProfileEmpty becomes true only when the result is null or SnmpNull and the helper
	 * has no error string. A time-out or other error shows a dialog and returns with the buttons
	 * still disabled, leaving customInit to set them.
	 */
	public void queryProfileName() {
		setBusyCursor();
		setBtnState(false);

		clearProfileScreen();
		isProfileEmpty = false;

		String[] OIDs = new String[] { ".1.3.6.1.2.1.10.94.1.1.14.1.1" };

		try {
			Object result = miniDslamUtil.queryValues(OIDs, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if (result == null || result instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(), 0);
				}

				setNormalCursor();

				if (miniDslamUtil.getLastErrorString() == null) {
					isProfileEmpty = true;
				}
				return;
			}

			SnmpVarBind[][] values = (SnmpVarBind[][]) result;

			String[][] originProfileNames = null;

			// One chooser entry per returned row; profileNames only sets the loop count.
			if (values != null && values.length > 0) {
				String[][] profileNames = new String[values.length][1];
				for (int i = 0; i < profileNames.length; i++) {
					jComboBox4.addItem(values[i][0].getVariable().toString());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		setBtnState(true);
		setNormalCursor();
	}

	/**
	 * Looks up the card in the topology database by parent managed object, type "LC", and a name
	 * made of the managed object name, "_LC" and the one-based slot (slot index 1 gives "_LC2").
	 * Exactly one match sets both vendor types. Any other count sets the planned type to 1 so run
	 * reports "No Entity". Other exceptions are printed and leave both types as they were.
	 */
	public void queryCardVenderType() {
		try {
			Properties prop = new Properties();
			prop.setProperty("parentKey", po
					.getParameter("ManagedObjectName").toString());
			prop.setProperty("type", "LC");
			prop
					.setProperty(
							"name",
							po.getParameter("ManagedObjectName").toString()
									+ "_LC"
									+ String.valueOf(jComboBox2
											.getSelectedIndex() + 1));
			Vector result = topoAPI.getObjects("DslamAlarm", prop);
			if (result.size() != 1) {
				cardPlannedVenderType = 1;
				throw new Exception("An exception occured in "
						+ "getCardPlannedVenderType()");
			}
			DslamAlarm card = (DslamAlarm) result.get(0);

			cardPlannedVenderType = card.getPlannedVenderType();
			cardOnlineVenderType = card.getOnlineVenderType();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Clears the run flags and the old thread references, then starts a new thread running run().
	 */
	public void startQueryThread() {
		isTestEnd = false;
		isTimeout = false;
		queryThread = null;
		setResultThread = null;
		isCancelAction = false;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Sets isTestEnd first, so the progress loop in run stops at its next check even if the
	 * interrupt arrives outside a sleep. It then interrupts the poll thread and the query thread.
	 * Clearing isCancelAction means the next write result starts a poll unless a cancel sets the
	 * flag again.
	 */
	public void stopQueryThread() {
		isTestEnd = true;
		if (setResultThread != null) {
			setResultThread.interrupt();
		}
		setResultThread = null;
		isCancelAction = false;

		if (queryThread != null) {
			queryThread.interrupt();
		}

		queryThread = null;
	}

	/**
	 * Does the same as stopQueryThread but leaves the query thread running; run calls it from that
	 * thread on time-out.
	 */
	public void stopSetResultThread() {
		isTestEnd = true;
		if (setResultThread != null) {
			setResultThread.interrupt();
		}
		setResultThread = null;
		isCancelAction = false;
	}

	/**
	 * Body of the query thread. It clears the screen, checks the card's vendor types and reads
	 * whether the device is busy. If the device is free, it writes the port, profile and start
	 * value and then advances the progress bar once per second. SetResultThread polls separately
	 * and sets isTestEnd when it finishes, which ends this loop; if the loop reaches its limit
	 * first, run sends the cancel itself.
	 */
	public void run() {
		setBusyCursor();

		setBtnState(false);

		clearScreen();

		queryCardVenderType();

		// A type of 1 on either side is reported as "No Entity".
		if (cardPlannedVenderType == 1 || cardOnlineVenderType == 1) {
			isTestEnd = true;
			jTextField1.setText("No Entity");
			jTextArea1.setText("Entity type of "
					+ jComboBox2.getSelectedItem() + " is invalid!");
			setFailedBtnState();
			setNormalCursor();
			return;
		} else if (cardPlannedVenderType != 11
				|| cardOnlineVenderType != 11) {
			isTestEnd = true;
			jTextField1.setText("Wrong Entity Type");
			jTextArea1
					.setText("Entity type of " + jComboBox2.getSelectedItem()
							+ " is wrong! "
							+ "Only ADSL Card is supported by this function. "
							+ "SHDSL Card is not supported.");
			setFailedBtnState();
			setNormalCursor();
			return;
		} else {
			// Check whether a diagnosis is already running on the device.
			// If it is occupied, stop here and leave the Cancel button
			// enabled so the user can reset it; otherwise start the action.
			interfaceID = getInterfaceID();
			// Reads two values in one request. The first OID's suffix is 10000 + 100 * cardNo
			// (slot 2 gives 10200); the second is the status object that setResultMethod polls
			// later.
			int cardNo = jComboBox2.getSelectedIndex() + 1;
			String[] OIDs = new String[] {
					".1.3.6.1.4.1.3646.1300.6.1.11.1.2."
							+ String.valueOf(10000 + 100 * cardNo),
							".1.3.6.1.4.1.3646.1300.6.2.1.4.4.0" };

			int AdminStatus = 0;
			int IfSpeed = 0;
			try {
				Object result = miniDslamUtil.queryValues(OIDs, SNMPUtil.QUERY_TYPE_MULTI);

				// Cancel was pressed while this query was in flight; setCancelAction has already
				// taken over the screen, so run returns without touching it.
				if (isCancelAction) {
					return;
				}

				if (result == null || result instanceof SnmpNull) {
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil
								.showStatus(
										UIUtil.getFrame(this),
										"Query Result",
										"Time out. Maybe device is unreachable or SNMP community is read only.",
										0);

					} else {
						SNMPUtil.showStatus(UIUtil.getFrame(this),
								"Query Result", miniDslamUtil
										.getLastErrorString(),
								0);
					}
					isTestEnd = true;
					setFailedBtnState();
					setNormalCursor();
					return;
				}

				SnmpVar[] vars = (SnmpVar[]) result;

				IfIndex.IfIndextoS_S_P(String.valueOf(interfaceID));
				
				// This is the status object setResultMethod reads, where 1 means a diagnosis is in
				// progress, so a 1 here marks the device as busy.
				IfSpeed = ((SnmpInt) vars[1]).intValue();

				// If interface is occupied, no action can start , cancel
				// pannel is available , show message about on process

				if (IfSpeed == 1) {
					isTestEnd = true;
					isOccupied = true;
					jTextField1.setText("Occupied");
					jTextArea1
							.setText("The device is occupied now. Please wait for it to be availble, or press the cancel button to reset it to be availble. Attention! The cancel action will interupt the processing ADSL Loop Diagnosis of other users.");
					setFailedBtnState();
					// Cancel stays enabled so the user can reset the other run;
					// cancelBtn_actionPerformed allows this because isOccupied is true.
					cancelBtn.setEnabled(true);
					setNormalCursor();
					return;
				} else {
					jTextField1.setText("Available");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// interface is available, start to process the action
			if (IfSpeed != 1) {
				interfaceID = getInterfaceID();
				String profileName = (String) jComboBox4.getSelectedItem();
				logger.debug("Port InterfaceID: " + interfaceID);
				// Three values are written together: the packed port id, the profile name and 1.
				// setCancelAction and the time-out path later write 2 to that third object.
				// Because isCancelAction is false, the completion of this write makes setResult
				// start SetResultThread.
				SnmpVar[] parm = new SnmpVar[] { new SnmpInt(interfaceID),
						new SnmpString(profileName), new SnmpInt(1) };
				String[] parmOIDs = new String[] {
						".1.3.6.1.4.1.3646.1300.6.2.1.4.1.0",
						".1.3.6.1.4.1.3646.1300.6.2.1.4.2.0",
						".1.3.6.1.4.1.3646.1300.6.2.1.4.3.0" };

				try {
					miniDslamUtil.setValues(parmOIDs, parm, SNMPUtil.SET_MULTIPLE_VALUE,
							"ADSLLoopDiagnosis");
					int elapsedTime = 0;
					int maxTime = 150;
					int processStatus = 0;
					SnmpVar[] vars = null;

					// Ticks about once per second, up to 150 ticks, until isTestEnd is set or the
					// thread is interrupted.
					while (elapsedTime <= maxTime) {
						// Update progress bar (base 100)
						int percent = (100 * elapsedTime) / maxTime;
						int t = elapsedTime;

						if (!isTestEnd) {
							jProgressBar1.setValue(percent);
						}

						if (isTestEnd) {
							break;
						}

						// On the last tick the flags are set before the final sleep. The loop then
						// ends by its own condition, and isTimeout triggers the cancel below.
						if (elapsedTime == maxTime) {
							isTimeout = true;
							isTestEnd = true;
						}

						// Sleep for one second between progress updates
						try {
							Thread.sleep(1000);
							elapsedTime++;
						} catch (InterruptedException e) {
							break;
						}

					}
				} catch (Exception ex) {
					// If the start write throws, the exception is shown, both threads are stopped
					// and the inputs are enabled again.
					SNMPUtil.showStatus(UIUtil.getWindow(this), ex.toString());
					ex.printStackTrace();
					stopQueryThread();
					setFailedBtnState();
					setNormalCursor();
				}
			}

			// Time-out path: it stops the poll thread, locks the controls and asks the device to
			// cancel. isCancelAction is set before the write so that setResult reports a cancel,
			// and it shows the time-out reason because isTimeout is still true.
			if (isTimeout) {
				stopSetResultThread();

				setCancelActionBtnState(false);

				setBusyCursor();

				SnmpVar[] objs = new SnmpVar[] { new SnmpInt(2) };

				String[] oids = new String[] { ".1.3.6.1.4.1.3646.1300.6.2.1.4.3.0" };

				try {
					isCancelAction = true;
					miniDslamUtil.setValues(oids, objs, SNMPUtil.SET_MULTIPLE_VALUE,
							"ADSLLoopDiagnosis");
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}

	}

	/**
	 * Listener callback for completed writes. A start write (isCancelAction false) hands the event
	 * to a new SetResultThread, so the status poll does not block the caller. A cancel write shows
	 * the write error if it failed. If it succeeded, the status shows "Failed" with a time-out
	 * reason when run's time-out sent it, and "Cancelled" otherwise.
	 */
	public void setResult(ConfigResultEvent cfgEvent) {
		if (!isCancelAction) {
			setResultThread = new SetResultThread(this, cfgEvent);
			setResultThread.start();

			logger.debug("setResultThread Start");
		} else {
			logger.debug("cancelAction Start");

			// The tables are cleared before the outcome is known, so any cancel result leaves them
			// empty.
			clearScreen();

			setFailedBtnState();

			Vector result = SNMPUtil.getConfigResult(cfgEvent);

			if (!SNMPUtil.isConfigSuccess(result)) {
				if (SNMPUtil.isTimeOut(result)) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Cancel Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
				} else {
					SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),
							result);
				}

				isTestEnd = true;
				setFailedBtnState();
				setNormalCursor();
				return;
			}

			if (isTimeout) {
				jTextField1.setText("Failed");
				jTextArea1
						.setText(" Time out because device had no response to EMS. Perhaps the port of device has lost the connection with the CPE, or the port of device hasn't connected with a CPE.");
			} else {
				jTextField1.setText("Cancelled");
			}

			setNormalCursor();

			// Reset so the next write result counts as a start again and a later Cancel no longer
			// takes the occupied path.
			isCancelAction = false;
			isOccupied = false;

			jProgressBar1.setValue(0);

			logger.debug("cancelAction End");
		}
	}

	/**
	 * Runs on SetResultThread. If the start request failed it stops at once. Otherwise it polls
	 * the status object once per second. 1 means still running, 2 means success (tables are
	 * filled), and 3 or 0 means failure (the reason is fetched). Any other status value waits
	 * the same second before the next poll.
	 */
	public void setResultMethod(ConfigResultEvent cfgEvent) {
		SnmpVar objValue = null;
		Object result = null;

		Vector cfgResult = SNMPUtil.getConfigResult(cfgEvent);

		if (!SNMPUtil.isConfigSuccess(cfgResult)) {
			isTestEnd = true;
			if (SNMPUtil.isTimeOut(cfgResult)) {
				SNMPUtil
						.showStatus(
								UIUtil.getFrame(this),
								"Configuration Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.",
								0);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), cfgResult);
			}

			isTestEnd = true;
			setFailedBtnState();
			setNormalCursor();
			return;
		}

		while (true) {
			String oid = ".1.3.6.1.4.1.3646.1300.6.2.1.4.4.0";

			try {
				result = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR);

				// A failed status read ends the run, and setting isTestEnd also stops the progress
				// loop in run.
				if (result == null || result instanceof SnmpNull) {
					isTestEnd = true;
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil
								.showStatus(
										UIUtil.getFrame(this),
										"Query Result",
										"Time out. Maybe device is unreachable or SNMP community is read only.",
										0);
					} else {
						SNMPUtil.showStatus(UIUtil.getFrame(this),
								"Query Result", miniDslamUtil
										.getLastErrorString(),
								0);
					}
					isTestEnd = true;
					setFailedBtnState();
					setNormalCursor();
					return;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			objValue = (SnmpVar) result;

			// The status is compared as text, so any SnmpVar whose string form is "1" counts as in
			// progress.
			if (objValue.toString().equals("1")) {
				jTextField1.setText("On Process");
				try {
					Thread.sleep(1000);
				} catch (InterruptedException ex) {
					break;
				}
			} else if (objValue.toString().equals("2")) {
				jTextField1.setText("Success");
				// The bar is set to full before the results are fetched. getSuccessResult reports
				// its own errors, so a false return here only resets the state.
				jProgressBar1.setValue(100);
				if (!getSuccessResult()) {
					isTestEnd = true;
					setFailedBtnState();
					setNormalCursor();
					jProgressBar1.setValue(0);
					return;
				}
				isTestEnd = true;
				setBtnState(true);
				setNormalCursor();
				jProgressBar1.setValue(0);
				return;
			} else if (objValue.toString().equals("3")) {
				jTextField1.setText("Failed");
				jProgressBar1.setValue(100);
				// The failure reason is fetched. The run ends in the failed state either way, so
				// the lines after this block apply the same reset whatever the fetch returned.
				if (!getFailedResult()) {
					isTestEnd = true;
					setFailedBtnState();
					setNormalCursor();
					jProgressBar1.setValue(0);
				}
				isTestEnd = true;
				setFailedBtnState();
				setNormalCursor();
				jProgressBar1.setValue(0);
				return;
			} else if (objValue.toString().equals("0")) {
				jTextField1.setText("No Status");
				jProgressBar1.setValue(100);
				if (!getFailedResult()) {
					isTestEnd = true;
					setFailedBtnState();
					setNormalCursor();
					jProgressBar1.setValue(0);
				}
				isTestEnd = true;
				setFailedBtnState();
				setNormalCursor();
				jProgressBar1.setValue(0);
				return;
			} else {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException ex) {
					break;
				}
			}
		}
	}

	/**
	 * Cancel from the button. It stops both threads, fills the bar, locks every control and writes
	 * 2 to the start object with isCancelAction set, so setResult treats the completion as a
	 * cancel and restores the screen. Returns false only when setValues throws.
	 */
	public boolean setCancelAction() {
		stopQueryThread();

		// A successful cancel result later resets the bar to 0.
		jProgressBar1.setValue(100);

		setCancelActionBtnState(false);

		setBusyCursor();

		SnmpVar[] objs = new SnmpVar[] { new SnmpInt(2) };

		String[] oids = new String[] { ".1.3.6.1.4.1.3646.1300.6.2.1.4.3.0" };

		try {
			isCancelAction = true;
			miniDslamUtil.setValues(oids, objs, SNMPUtil.SET_MULTIPLE_VALUE,
					"ADSLLoopDiagnosis");
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Called on status 2. It reads the results in four requests: ten rate values, then the
	 * Magnitude, Quiet Line PSD and SNR byte strings, each as a downstream/upstream pair. Any null
	 * result shows the error, sets the failed state and returns false. A cast or decode exception
	 * is printed and also returns false.
	 */
	public boolean getSuccessResult() {

		String[] OIDs1 = new String[] {
				".1.3.6.1.4.1.3646.1300.6.2.1.4.6.0",
				".1.3.6.1.4.1.3646.1300.6.2.1.4.7.0",
				".1.3.6.1.4.1.3646.1300.6.2.1.4.8.0",
				".1.3.6.1.4.1.3646.1300.6.2.1.4.9.0",
				".1.3.6.1.4.1.3646.1300.6.2.1.4.10.0",
				".1.3.6.1.4.1.3646.1300.6.2.1.4.11.0",
				".1.3.6.1.4.1.3646.1300.6.2.1.4.12.0",
				".1.3.6.1.4.1.3646.1300.6.2.1.4.13.0",
				".1.3.6.1.4.1.3646.1300.6.2.1.4.14.0",
				".1.3.6.1.4.1.3646.1300.6.2.1.4.15.0" };

		try {
			Object result = miniDslamUtil.queryValues(OIDs1, SNMPUtil.QUERY_TYPE_MULTI);

			if (result == null || result instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);

				} else {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(), 0);
				}

				isTestEnd = true;
				setFailedBtnState();
				setNormalCursor();

				return false;
			}

			SnmpVar[] vars = (SnmpVar[]) result;

			// The first five values fill the Downstream column, rows 0 to 4, and the next five
			// fill the Upstream column. The casts expect gauges for the first three of each half
			// and integers for the last two; any other type throws, and the method returns false.
			DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
			model
					.setValueAt(((SnmpGauge) vars[0]).toString(), 0,
							1);
			model
					.setValueAt(((SnmpGauge) vars[1]).toString(), 1,
							1);
			model
					.setValueAt(((SnmpGauge) vars[2]).toString(), 2,
							1);
			model.setValueAt(((SnmpInt) vars[3]).toString(), 3, 1);
			model.setValueAt(((SnmpInt) vars[4]).toString(), 4, 1);
			model
					.setValueAt(((SnmpGauge) vars[5]).toString(), 0,
							2);
			model
					.setValueAt(((SnmpGauge) vars[6]).toString(), 1,
							2);
			model
					.setValueAt(((SnmpGauge) vars[7]).toString(), 2,
							2);
			model.setValueAt(((SnmpInt) vars[8]).toString(), 3, 2);
			model.setValueAt(((SnmpInt) vars[9]).toString(), 4, 2);

			String[] OIDs2 = new String[] {
					".1.3.6.1.4.1.3646.1300.6.2.1.4.16.0",
					".1.3.6.1.4.1.3646.1300.6.2.1.4.17.0" };

			Object result2 = miniDslamUtil.queryValues(OIDs2, SNMPUtil.QUERY_TYPE_MULTI);

			if (result2 == null || result2 instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);

				} else {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(), 0);
				}

				isTestEnd = true;
				setFailedBtnState();
				setNormalCursor();

				return false;
			}

			SnmpVar[] vs2 = (SnmpVar[]) result2;
			DefaultTableModel model2 = (DefaultTableModel) jTable2.getModel();

			// In each pair, the first byte string decodes to 512 downstream values for column 2
			// and the second to 64 upstream values for column 1. Tones 64 and up keep their blank
			// upstream cell.
			byte[] data1 = vs2[0].toBytes();
			String[] str1 = getResultData1(data1);

			for (int i = 0; i < str1.length; i++) {
				model2.setValueAt(str1[i], i, 2);
			}

			byte[] data2 = vs2[1].toBytes();
			String[] str2 = getResultData2(data2);

			for (int i = 0; i < str2.length; i++) {
				model2.setValueAt(str2[i], i, 1);
			}

			String[] OIDs3 = new String[] {
					".1.3.6.1.4.1.3646.1300.6.2.1.4.18.0",
					".1.3.6.1.4.1.3646.1300.6.2.1.4.19.0", };

			Object result3 = miniDslamUtil.queryValues(OIDs3, SNMPUtil.QUERY_TYPE_MULTI);

			if (result3 == null || result3 instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);

				} else {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(), 0);
				}

				isTestEnd = true;
				setFailedBtnState();
				setNormalCursor();

				return false;
			}

			SnmpVar[] vs3 = (SnmpVar[]) result3;
			DefaultTableModel model3 = (DefaultTableModel) jTable3.getModel();
			byte[] data3 = vs3[0].toBytes();
			String[] str3 = getResultData3(data3);

			for (int i = 0; i < str3.length; i++) {
				model3.setValueAt(str3[i], i, 2);
			}

			byte[] data4 = vs3[1].toBytes();
			String[] str4 = getResultData4(data4);

			for (int i = 0; i < str4.length; i++) {
				model3.setValueAt(str4[i], i, 1);
			}

			String[] OIDs4 = new String[] {
					".1.3.6.1.4.1.3646.1300.6.2.1.4.20.0",
					".1.3.6.1.4.1.3646.1300.6.2.1.4.21.0", };

			Object result4 = miniDslamUtil.queryValues(OIDs4, SNMPUtil.QUERY_TYPE_MULTI);

			if (result4 == null || result4 instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);

				} else {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(), 0);
				}

				isTestEnd = true;
				setFailedBtnState();
				setNormalCursor();

				return false;
			}

			SnmpVar[] vs4 = (SnmpVar[]) result4;
			DefaultTableModel model4 = (DefaultTableModel) jTable4.getModel();

			byte[] data5 = vs4[0].toBytes();
			String[] str5 = getResultData5(data5);

			for (int i = 0; i < str5.length; i++) {
				model4.setValueAt(str5[i], i, 2);
			}

			byte[] data6 = vs4[1].toBytes();
			String[] str6 = getResultData6(data6);

			for (int i = 0; i < str6.length; i++) {
				model4.setValueAt(str6[i], i, 1);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Decodes 1024 bytes as 512 big-endian unsigned 16-bit values and maps each value v to 6.0 - v
	 * / 10, rounded to one decimal. Bytes 0x01, 0x2C give v = 300, which becomes -24.0; the byte
	 * pair 3, 255 becomes "NA". A shorter array throws ArrayIndexOutOfBoundsException, which
	 * getSuccessResult catches.
	 */
	public String[] getResultData1(byte[] origData) {
		int[] intData1 = new int[512 * 2];

		for (int i = 0; i < intData1.length; i++) {
			// Byte.toString followed by parseInt gives the signed value, and adding 256 to
			// negative values makes it unsigned, so byte -1 becomes 255.
			intData1[i] = Integer.parseInt(Byte.toString(origData[i]));
			if (intData1[i] < 0) {
				intData1[i] += 256;
			}
		}

		String[] result1 = new String[0x200];

		for (int i = 0; i < result1.length; i++) {
			if (intData1[2 * i] == 3 && intData1[2 * i + 1] == 255) {
				result1[i] = "NA";
			} else {
				// Math.round(x * 10) / 10.0 keeps one decimal: v = 299 gives 6 - 29.9 = -23.9.
				result1[i] = String
						.valueOf((float) (Math
								.round((6.0f - ((256 * intData1[2 * i] + intData1[2 * i + 1]) / 10.0f)) * 10.0f) / 10.0));
			}
		}
		return result1;
	}

	/**
	 * Same decoding as getResultData1, but for 64 upstream values taken from the first 128 bytes.
	 * Bytes 0x00, 0x0A give 6.0 - 1.0 = 5.0.
	 */
	public String[] getResultData2(byte[] origData) {

		int[] intData1 = new int[64 * 2];

		for (int i = 0; i < intData1.length; i++) {
			intData1[i] = Integer.parseInt(Byte.toString(origData[i]));
			if (intData1[i] < 0) {
				intData1[i] += 256;
			}
		}

		String[] result2 = new String[64];

		for (int i = 0; i < result2.length; i++) {
			if (intData1[2 * i] == 3 && intData1[2 * i + 1] == 255) {
				result2[i] = "NA";
			} else {
				result2[i] = String
						.valueOf((float) (Math
								.round((6.0f - ((256 * intData1[2 * i] + intData1[2 * i + 1]) / 10.0f)) * 10.0f) / 10.0));
			}
		}
		return result2;

	}

	/**
	 * Reads one unsigned byte per tone for 512 tones and maps each byte b to -23 - b / 2. Byte 10
	 * gives -28.0, and 255 becomes "NA".
	 */
	public String[] getResultData3(byte[] origData) {
		int[] intData1 = new int[0x200];

		for (int i = 0; i < intData1.length; i++) {
			intData1[i] = Integer.parseInt(Byte.toString(origData[i]));
			if (intData1[i] < 0) {
				intData1[i] += 256;
			}
		}

		String[] result1 = new String[0x200];

		for (int i = 0; i < result1.length; i++) {
			if (intData1[i] == 255) {
				result1[i] = "NA";
			} else {
				result1[i] = String
						.valueOf((float) (Math
								.round((-23.0f - (intData1[i] / 2.0f)) * 10) / 10.0));
			}
		}
		return result1;
	}

	/**
	 * Same mapping as getResultData3, applied to the first 64 bytes for the upstream tones.
	 */
	public String[] getResultData4(byte[] origData) {
		int[] intData1 = new int[0x40];

		for (int i = 0; i < intData1.length; i++) {
			intData1[i] = Integer.parseInt(Byte.toString(origData[i]));
			if (intData1[i] < 0) {
				intData1[i] += 256;
			}
		}

		String[] result1 = new String[0x40];

		for (int i = 0; i < result1.length; i++) {
			if (intData1[i] == 255) {
				result1[i] = "NA";
			} else {
				result1[i] = String
						.valueOf((float) (Math
								.round((-23.0f - (intData1[i] / 2.0f)) * 10) / 10.0));
			}
		}
		return result1;
	}

	/**
	 * Maps each unsigned byte b to -32 + b / 2, with no "NA" case: 100 gives 18.0 and 255 gives
	 * 95.5.
	 */
	public String[] getResultData5(byte[] origData) {
		int[] intData1 = new int[0x200];

		for (int i = 0; i < intData1.length; i++) {
			intData1[i] = Integer.parseInt(Byte.toString(origData[i]));
			if (intData1[i] < 0) {
				intData1[i] += 256;
			}
		}

		String[] result1 = new String[0x200];

		for (int i = 0; i < result1.length; i++) {
			result1[i] = String
					.valueOf((float) (Math
							.round((-32.0f + (intData1[i] / 2.0f)) * 10) / 10.0));
		}
		return result1;
	}

	/**
	 * Same mapping for 64 upstream bytes. Byte 255, which gives 95.5, is shown as "NA" by
	 * comparing the formatted text.
	 */
	public String[] getResultData6(byte[] origData) {
		int[] intData1 = new int[0x40];

		for (int i = 0; i < intData1.length; i++) {
			intData1[i] = Integer.parseInt(Byte.toString(origData[i]));
			if (intData1[i] < 0) {
				intData1[i] += 256;
			}
		}

		String[] result1 = new String[0x40];

		for (int i = 0; i < result1.length; i++) {
			String s = String
					.valueOf((float) (Math
							.round((-32.0f + (intData1[i] / 2.0f)) * 10) / 10.0));
			result1[i] = s.equals("95.5") ? "NA" : s;
		}

		return result1;
	}

	/**
	 * Reads the failure reason code and writes its text into the reason area. Codes 1 to 10 have
	 * fixed texts; any other value is shown after "Unknown Fail Reason: ". Returns false after a
	 * failed read, once the failed state is set, or on an exception.
	 */
	public boolean getFailedResult() {
		String oid = ".1.3.6.1.4.1.3646.1300.6.2.1.4.5.0";
		try {
			Object result = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR);

			if (result == null || result instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);

				} else {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(), 0);
				}

				isTestEnd = true;
				setFailedBtnState();
				setNormalCursor();

				return false;
			}

			if (((SnmpVar) result).toString().equals("1")) {
				jTextArea1.setText("IfIndex is not invalid.");
			} else if (((SnmpVar) result).toString().equals("2")) {
				jTextArea1.setText("Used profile does not exist or is inactive.");
			} else if (((SnmpVar) result).toString().equals("3")) {
				jTextArea1.setText("Line card does not exist.");
			} else if (((SnmpVar) result).toString().equals("4")) {
				jTextArea1.setText("HWAPI return error.");
			} else if (((SnmpVar) result).toString().equals("5")) {
				jTextArea1.setText("Cancelled by user.");
			} else if (((SnmpVar) result).toString().equals("6")) {
				jTextArea1.setText("Line initialization fail.");
			} else if (((SnmpVar) result).toString().equals("7")) {
				jTextArea1.setText("No atu-r is detected.");
			} else if (((SnmpVar) result).toString().equals("8")) {
				jTextArea1.setText("Line doesn\'t enter show-time state.");
			} else if (((SnmpVar) result).toString().equals("9")) {
				jTextArea1.setText("Timeout, result is not available.");
			} else if (((SnmpVar) result).toString().equals("10")) {
				jTextArea1.setText("Port monitoring is performing, loop diag can not perform at the same time.");
			} else {
				jTextArea1.setText("Unknown Fail Reason: "
						+ ((SnmpVar) result).toString());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Fills the shared profile panel from one 39-value request, indexed by the trailing comments,
	 * with the selected name encoded into each OID by SNMPUtil.strToOid. Details is disabled
	 * during the query, and it and the dialog's Cancel are re-enabled on all three return paths. A
	 * false return means nothing should be displayed.
	 */
	public boolean showProfile() {
		String profileName = (String) jComboBox4.getSelectedItem();

		profilePanel.profileNameTF.setText(profileName);

		String[] OIDs = new String[] { ".1.3.6.1.2.1.10.94.3.1.22.1.1."
				+ SNMPUtil.strToOid(profileName) };

		String[] OIDs_1 = new String[] {
				".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profileName),// 0
				".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profileName),// 1
				".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(profileName),// 2
				".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(profileName),// 3
				".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(profileName),// 4
				".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(profileName),// 5
				".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(profileName),// 6
				".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(profileName),// 7
				".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(profileName),// 8
				".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(profileName),// 9
				".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(profileName),// 10
				".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(profileName),// 11
				".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(profileName),// 12
				".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(profileName),// 13
				".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(profileName),// 14
				".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(profileName),// 15
				".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(profileName),// 16
				".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(profileName),// 17
				".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(profileName),// 18
				".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(profileName),// 19
				".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profileName),// 20
				".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(profileName),// 21
				".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(profileName),// 22
				".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(profileName),// 23
				".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(profileName),// 24
				".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profileName),// 25
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.1." + SNMPUtil.strToOid(profileName),// 26
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.2." + SNMPUtil.strToOid(profileName),  // 27
				".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(profileName),  // 28
				".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(profileName) ,// 29
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.4." + SNMPUtil.strToOid(profileName),// 30
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.5." + SNMPUtil.strToOid(profileName), // 31
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.6." + SNMPUtil.strToOid(profileName), // 32
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.7." + SNMPUtil.strToOid(profileName), // 33
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.8." + SNMPUtil.strToOid(profileName), // 34
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.9." + SNMPUtil.strToOid(profileName), // 35
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.10." + SNMPUtil.strToOid(profileName), // 36
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.11." + SNMPUtil.strToOid(profileName), // 37
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.12." + SNMPUtil.strToOid(profileName)// 38
		};

		setBusyCursor();

		showBtn.setEnabled(false);

		try {
			Object result = miniDslamUtil.queryValues(OIDs_1, SNMPUtil.QUERY_TYPE_MULTI);

			if (result == null || result instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);

				} else {
					SNMPUtil.showStatus(UIUtil.getFrame(this),
							"Query Result", miniDslamUtil
									.getLastErrorString(),
							0);
				}
				showBtn.setEnabled(true);
				profilePanel.cancelBtn.setEnabled(true);
				setNormalCursor();
				return false;
			}

			SnmpVar[] vars = (SnmpVar[]) result;

			// Index 28 selects the noise monitor mode and index 29 the line standard radio; values
			// outside the handled ones leave the radios unchanged.
			int noiseMonitorEnabled = ((SnmpInt) vars[28]).intValue();
			int lineStandardType = ((SnmpInt) vars[29]).intValue();

			if (lineStandardType == 1) {
				profilePanel.jRadioButton3.setSelected(true);
				profilePanel.jRadioButton3_actionPerformed(null);
			} else if (lineStandardType == 2) {
				profilePanel.jRadioButton4.setSelected(true);
				profilePanel.jRadioButton4_actionPerformed(null);
			} else if (lineStandardType == 3) {
				profilePanel.jRadioButton5.setSelected(true);
				profilePanel.jRadioButton5_actionPerformed(null);
			}

			// These four values are divided by 1000 before display, so 8000000 shows as 8000;
			// integer division drops any remainder.
			profilePanel.jSpinner1.setValue(new Integer(Integer
					.parseInt(vars[21].toString()) / 1000));
			profilePanel.jSpinner2.setValue(new Integer(Integer
					.parseInt(vars[23].toString()) / 1000));
			profilePanel.jSpinner4.setValue(new Integer(Integer
					.parseInt(vars[16].toString()) / 1000));
			profilePanel.jSpinner5.setValue(new Integer(Integer
					.parseInt(vars[18].toString()) / 1000));
			profilePanel.jSpinner9
					.setValue(new Integer(vars[2].toString()));
			profilePanel.jSpinner10.setValue(new Integer(vars[3]
					.toString()));
			profilePanel.jSpinner11.setValue(new Integer(vars[4]
					.toString()));
			profilePanel.jSpinner12.setValue(new Integer(vars[5]
					.toString()));
			profilePanel.jSpinner13
					.setValue(new Integer(vars[6].toString()));
			profilePanel.jSpinner16
					.setValue(new Integer(vars[7].toString()));
			profilePanel.jSpinner17.setValue(new Integer(vars[8]
					.toString()));
			profilePanel.jSpinner18.setValue(new Integer(vars[9]
					.toString()));
			profilePanel.jSpinner19.setValue(new Integer(vars[10]
					.toString()));
			profilePanel.jSpinner20.setValue(new Integer(vars[11]
					.toString()));
			profilePanel.jSpinner7
					.setValue(new Integer(vars[12].toString()));
			profilePanel.jSpinner8
					.setValue(new Integer(vars[13].toString()));
			profilePanel.jSpinner14.setValue(new Integer(vars[14]
					.toString()));
			profilePanel.jSpinner15.setValue(new Integer(vars[15]
					.toString()));
			profilePanel.jSpinner22.setValue(new Integer(vars[26]
					.toString()));
			profilePanel.jSpinner21.setValue(new Integer(vars[27]
					.toString()));

			// At index 30, "0" and "1" select opposite radios; any other value changes nothing.
			if (vars[30].toString().equals("0")) {
				profilePanel.jRadioButton7.setSelected(true);
				profilePanel.jRadioButton7_actionPerformed(null);
			} else if (vars[30].toString().equals("1")) {
				profilePanel.jRadioButton6.setSelected(true);
				profilePanel.jRadioButton6_actionPerformed(null);
			}

			profilePanel.jSpinner23.setValue(new Integer(Integer
					.parseInt(vars[31].toString()) / 1000));
			profilePanel.jSpinner24.setValue(new Integer(Integer
					.parseInt(vars[32].toString()) / 1000));
			profilePanel.jSpinner25.setValue(new Integer(vars[34]
					.toString()));
			profilePanel.jSpinner26.setValue(new Integer(vars[33]
					.toString()));

			// At index 35, 0 selects reject and any other number selects accept.
			if (Integer.parseInt(vars[35].toString()) == 0) {
				profilePanel.CPEL3StateRequestRejectRadio.setSelected(true);
			} else {
				profilePanel.CPEL3StateRequestAcceptRadio.setSelected(true);
			}

			// Indices 36 and 37 are used directly as chooser indices. An out-of-range value makes
			// setSelectedIndex throw, which the catch below turns into a false return.
			profilePanel.jComboBox2.setSelectedIndex(Integer.parseInt(vars[36]
					.toString()));
			profilePanel.jComboBox1.setSelectedIndex(Integer.parseInt(vars[37]
					.toString()));

			// Modes 3 and 2 both load jSpinner6 and jSpinner3 from indices 20 and 25; any other
			// mode leaves those spinners and radios as they were.
			if (noiseMonitorEnabled == 3) {
				profilePanel.jRadioButton1.setSelected(true);
				profilePanel.jRadioButton1_actionPerformed(null);
				profilePanel.jSpinner6.setValue(new Integer(vars[20]
						.toString()));
				profilePanel.jSpinner3.setValue(new Integer(vars[25]
						.toString()));
			} else if (noiseMonitorEnabled == 2) {
				profilePanel.jRadioButton2.setSelected(true);
				profilePanel.jRadioButton2_actionPerformed(null);
				profilePanel.jSpinner6.setValue(new Integer(vars[20]
						.toString()));
				profilePanel.jSpinner3.setValue(new Integer(vars[25]
						.toString()));
			}

			// Index 38 is the bit mask decoded into standardDataFlags.
			int standardData = Integer.parseInt(vars[38].toString());

			lineStandardDataAccess(standardData);

			// The check boxes map in reverse: jCheckBox1 gets the 1 bit (flag 7) and jCheckBox8
			// the 128 bit (flag 0).
			profilePanel.jCheckBox1.setSelected(standardDataFlags[7]);
			profilePanel.jCheckBox2.setSelected(standardDataFlags[6]);
			profilePanel.jCheckBox3.setSelected(standardDataFlags[5]);
			profilePanel.jCheckBox4.setSelected(standardDataFlags[4]);
			profilePanel.jCheckBox5.setSelected(standardDataFlags[3]);
			profilePanel.jCheckBox6.setSelected(standardDataFlags[2]);
			profilePanel.jCheckBox7.setSelected(standardDataFlags[1]);
			profilePanel.jCheckBox8.setSelected(standardDataFlags[0]);

			// Cleared here because lineStandardDataAccess only sets flags and never clears them.
			for (int i = 0; i < standardDataFlags.length; i++) {
				standardDataFlags[i] = false;
			}

		} catch (Exception e) {
			e.printStackTrace();
			showBtn.setEnabled(true);
			profilePanel.cancelBtn.setEnabled(true);
			setNormalCursor();
			return false;
		}

		showBtn.setEnabled(true);
		profilePanel.cancelBtn.setEnabled(true);
		setNormalCursor();
		return true;
	}

	/**
	 * Splits an 8-bit mask from the high bit down. For each power from 128 to 1, a quotient of 1
	 * sets the matching flag and the power is subtracted. For example, 165 = 128 + 32 + 4 + 1 sets
	 * flags 0, 2, 5 and 7.
	 */
	private void lineStandardDataAccess(int standardData) {
		if (standardData / 128 == 1) {
			standardDataFlags[0] = true;
			standardData = standardData - 128;
		}

		if (standardData / 64 == 1) {
			standardDataFlags[1] = true;
			standardData = standardData - 64;
		}

		if (standardData / 32 == 1) {
			standardDataFlags[2] = true;
			standardData = standardData - 32;
		}

		if (standardData / 16 == 1) {
			standardDataFlags[3] = true;
			standardData = standardData - 16;
		}

		if (standardData / 8 == 1) {
			standardDataFlags[4] = true;
			standardData = standardData - 8;
		}

		if (standardData / 4 == 1) {
			standardDataFlags[5] = true;
			standardData = standardData - 4;
		}

		if (standardData / 2 == 1) {
			standardDataFlags[6] = true;
			standardData = standardData - 2;
		}

		if (standardData / 1 == 1) {
			standardDataFlags[7] = true;
			standardData = standardData - 1;
		}
		return;
	}

	/**
	 * Static nested thread that carries the screen and the write event. Its run calls
	 * setResultMethod, prints any exception, and then logs that it has ended.
	 */
	static class SetResultThread extends Thread {
		private ConfigResultEvent event = null;

		private final xDSLLoopDiagnosis_Screen screen;

		public SetResultThread(xDSLLoopDiagnosis_Screen screen,
				ConfigResultEvent event) {
			this.screen = screen;
			this.event = event;
		}

		public void run() {
			try {
				screen.setResultMethod(event);
			} catch (Exception e) {
				e.printStackTrace();
			}

			screen.logger.debug("setResultThread End");
		}
	}

	/**
	 * Disables Details before the query; showProfile enables it again. The dialog is modal, so
	 * setVisible blocks until the panel's Cancel hides it.
	 */
	public void showBtn_actionPerformed(ActionEvent e) {

		showBtn.setEnabled(false);

		if (showProfile()) {
			initProflieDialog();
			profileDlg.setTitle("ADSL Line Profile");
			profileDlg.setVisible(true);
		}

	}

	/**
	 * Start only launches the query thread; all the work, including the SNMP calls, happens in
	 * run.
	 */
	public void startBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * Asks for confirmation first. Resetting another user's run (occupied and ended) uses message
	 * type 2, WARNING_MESSAGE; cancelling this screen's own run uses 3, QUESTION_MESSAGE.
	 */
	public void cancelBtn_actionPerformed(ActionEvent e) {
		cancelBtn.setEnabled(false);

		String message = "";
		int msgType = 0;

		if (isOccupied && isTestEnd) {
			message = "Are you sure to interrupt the processing operation on this device!";
			msgType = 2;
		} else {
			message = "Are you sure to cancel the processing xDSL Loop Diagnosis?";
			msgType = 3;
		}

		int value = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
				message, "Cancel", JOptionPane.YES_NO_OPTION, msgType, null);

		// Any answer other than Yes, including closing the window, gives Cancel back to the user
		// and sends nothing.
		if (value != JOptionPane.YES_OPTION) {
			cancelBtn.setEnabled(true);
			return;
		}

		// The cancel write is sent only while this screen's run is active or the device was found
		// occupied; otherwise a Yes changes nothing and Cancel stays disabled.
		if (!isTestEnd || isOccupied) {
			setCancelAction();
		}

	}
	/**
	 * Passes the live row vectors of the Magnitude, Quiet Line PSD and SNR tables to a new chart
	 * panel in a modal dialog, labelled with the slot and port parsed from cardIndex and
	 * portIndex. Any exception, such as a non-numeric index, is printed and no chart is shown.
	 */
	public void graphBtn_actionPerformed(ActionEvent e) {
		try {
			DefaultTableModel model2 = (DefaultTableModel) jTable2.getModel();
			DefaultTableModel model3 = (DefaultTableModel) jTable3.getModel();
			DefaultTableModel model4 = (DefaultTableModel) jTable4.getModel();
			
			Vector upData = model2.getDataVector();
			Vector downData = model3.getDataVector();
			Vector snrData = model4.getDataVector();

			JDialog chartDlg = new JDialog(UIUtil.getFrame(this));
			xDSLLoopDiagnosisChart chartPanel = new xDSLLoopDiagnosisChart();
			chartPanel.setPreferredSize(new Dimension(1024, 650));
			chartDlg.setContentPane(chartPanel);
			chartDlg.pack();
			chartDlg.setModal(true);
			chartPanel.paintChart(upData, downData, snrData, new Card(Integer.parseInt(cardIndex)), new Port(Integer.parseInt(portIndex)));
			UIUtil.centerWindow((java.awt.Window)chartDlg);
			chartDlg.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Exports the table on the selected tab. It writes a title header and the default headers from
	 * props, then a row of column names followed by each table row. The rows are the model's own
	 * vectors. A tab index outside 0 to 3 adds no data but still opens the dialog.
	 */
	public void exportBtn_actionPerformed(ActionEvent e) {
		ExportDialog exDlg = ExportDialog.getInstance(UIUtil
				.getWindow(this));

		Vector<Vector> vtContent = new Vector<Vector>();
		Vector<String> vtHeader = new Vector<String>();

		if (jTabbedPane1.getSelectedIndex() == 0) {
			exDlg.addExportHeader("Title", "ADSL Loop Diagnosis - Rate");
			exDlg.addDefaultExportHeader(props);

			DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
			Vector data = model.getDataVector();
			for (int i = 0; i < model.getColumnCount(); i++) {
				vtHeader.add(model.getColumnName(i));
			}

			vtContent.add(vtHeader);

			for (int j = 0; j < data.size(); j++) {
				vtContent.add((Vector<String>) data.get(j));
			}

			exDlg.setExportData(vtContent);

		} else if (jTabbedPane1.getSelectedIndex() == 1) {
			exDlg.addExportHeader("Title", "ADSL Loop Diagnosis - Magnitude");
			exDlg.addDefaultExportHeader(props);

			DefaultTableModel model2 = (DefaultTableModel) jTable2.getModel();
			Vector data2 = model2.getDataVector();
			for (int i = 0; i < model2.getColumnCount(); i++) {
				vtHeader.add(model2.getColumnName(i));
			}

			vtContent.add(vtHeader);

			for (int j = 0; j < data2.size(); j++) {
				vtContent.add((Vector<String>) data2.get(j));
			}

			exDlg.setExportData(vtContent);
		} else if (jTabbedPane1.getSelectedIndex() == 2) {
			exDlg.addExportHeader("Title", "ADSL Loop Diagnosis - Quite Line PSD");
			exDlg.addDefaultExportHeader(props);

			DefaultTableModel model3 = (DefaultTableModel) jTable3.getModel();
			Vector data3 = model3.getDataVector();
			for (int i = 0; i < model3.getColumnCount(); i++) {
				vtHeader.add(model3.getColumnName(i));
			}

			vtContent.add(vtHeader);

			for (int j = 0; j < data3.size(); j++) {
				vtContent.add((Vector<String>) data3.get(j));
			}

			exDlg.setExportData(vtContent);

		} else if (jTabbedPane1.getSelectedIndex() == 3) {
			exDlg.addExportHeader("Title", "ADSL Loop Diagnosis - SNR");
			exDlg.addDefaultExportHeader(props);

			DefaultTableModel model4 = (DefaultTableModel) jTable4.getModel();
			Vector data4 = model4.getDataVector();
			for (int i = 0; i < model4.getColumnCount(); i++) {
				vtHeader.add(model4.getColumnName(i));
			}

			vtContent.add(vtHeader);

			for (int j = 0; j < data4.size(); j++) {
				vtContent.add((Vector<String>) data4.get(j));
			}

			exDlg.setExportData(vtContent);
		}

		exDlg.setVisible(true);
	}

	/**
	 * Enter on the focused button clicks it only while the button is enabled, so the keyboard
	 * follows the same enable state as the mouse.
	 */
	void startBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && startBtn.isEnabled()) {
			startBtn.doClick();
		}
	}

	/**
	 * Same Enter rule as Start; doClick runs cancelBtn_actionPerformed, including its
	 * confirmation.
	 */
	void cancelBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled()) {
			cancelBtn.doClick();
		}
	}

	/**
	 * Same Enter rule for Graph, which opens the chart dialog.
	 */
	void graphBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && graphBtn.isEnabled()) {
			graphBtn.doClick();
		}
	}

	/**
	 * Same Enter rule for Export, which opens the export dialog for the selected tab.
	 */
	void exportBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()) {
			exportBtn.doClick();
		}
	}

	/**
	 * Same Enter rule for Details, which queries the profile and shows it.
	 */
	void showBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && showBtn.isEnabled()) {
			showBtn.doClick();
		}
	}
}
