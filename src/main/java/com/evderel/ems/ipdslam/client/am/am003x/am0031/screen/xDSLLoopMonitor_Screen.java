/*
 * Runs a loop diagnosis on one line-card port over SNMP and shows the per-tone results in a
 * Magnitude table and a Quiet Line PSD table. Start launches a query thread that checks the card's
 * planned and online vender types in the topology database and the port status, then sets two
 * values that start the test and advances a progress bar. The outcome of that set comes back
 * through setResult, which starts a SetResultThread that polls a status value and, on success,
 * decodes four byte blocks into the tables. The isTestEnd and isCancelAction flags are shared by
 * the query thread, the result thread and the event thread, and setProperties must be called
 * before customInit.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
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
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;

public class xDSLLoopMonitor_Screen extends JPanel implements
		CustomInterface, Runnable, ConfigResultListener {
	private Logger logger = AskeyLogger.getLogger(this.getClass().getName());
	/**
	 * Receives the host's properties in setProperties. customInit hands it to the SNMP helper, and
	 * queryCardVenderType reads ManagedObjectName from it.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	/**
	 * Built in jbInit with this panel registered as its config result listener, so the outcome of
	 * each setValues call made here comes back through setResult.
	 */
	private SNMPUtil miniDslamUtil = null;
	private Thread queryThread = null;
	private SetResultThread setResultThread = null;
	/**
	 * Set to true on every path that ends a test. The progress loop in run reads it to stop early,
	 * and the cancel button reads it to decide whether a cancel request is still worth sending.
	 */
	private boolean isTestEnd = false;
	/**
	 * Decides how the next setResult callback is handled. When true, the callback is treated as
	 * the answer to a cancel request and not to a start request.
	 */
	private boolean isCancelAction = false;
	/**
	 * Card number times 100 plus port number, as computed by getInterfaceID.
	 */
	private int interfaceID = 0;
	/**
	 * Card and port numbers kept as strings. customInit and getInterfaceID set them, and the graph
	 * button parses them back into a Card and a Port.
	 */
	private String cardIndex;
	private String portIndex;
	private Properties props = null;
	private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();

	/**
	 * Starts at 1, which run rejects as "No Entity". A test proceeds only when queryCardVenderType
	 * replaces both this and the online type with 11.
	 */
	private int cardPlannedVenderType = 1;

	private int cardOnlineVenderType = 1;

	Border border1 = BorderFactory.createEtchedBorder(0,
			Color.white, new Color(148, 145, 140));

	/**
	 * Used without an applet, so the SNMP helper built in jbInit receives a null applet.
	 */
	public xDSLLoopMonitor_Screen() {

		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public xDSLLoopMonitor_Screen(Applet applet) {

		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the panel alone in an 800x600 frame that exits the program on close, then hands the
	 * panel to the SNMP helper's test setup.
	 */
	public static void main(String[] args) {

		JFrame frame = new JFrame();
		frame.setTitle("ADSL Loop Monitor");
		frame.setSize(800, 600);
		xDSLLoopMonitor_Screen screen = new xDSLLoopMonitor_Screen();
		frame.getContentPane().add(screen);
		frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(screen);
	}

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

	JComboBox jComboBox1 = new JComboBox();

	JComboBox jComboBox2 = new JComboBox();

	JComboBox jComboBox3 = new JComboBox();

	GridBagLayout gridBagLayout2 = new GridBagLayout();

	GridBagLayout gridBagLayout3 = new GridBagLayout();

	BorderLayout borderLayout2 = new BorderLayout();

	JPanel jPanel6 = new JPanel();

	JPanel jPanel7 = new JPanel();

	JLabel jLabel4 = new JLabel();

	JLabel jLabel5 = new JLabel();

	JTextField jTextField1 = new JTextField();

	JScrollPane jScrollPane1 = new JScrollPane();

	GridBagLayout gridBagLayout4 = new GridBagLayout();

	JButton startBtn = new JButton();

	GridBagLayout gridBagLayout5 = new GridBagLayout();

	JTabbedPane jTabbedPane1 = new JTabbedPane();

	JPanel jPanel8 = new JPanel();

	JPanel jPanel9 = new JPanel();

	JPanel jPanel10 = new JPanel();

	BorderLayout borderLayout3 = new BorderLayout();

	JButton graphBtn = new JButton();

	JButton exportBtn = new JButton();

	GridBagLayout gridBagLayout6 = new GridBagLayout();

	JScrollPane jScrollPane2 = new JScrollPane();

	JScrollPane jScrollPane3 = new JScrollPane();

	MultiColorTable jTable1 = new MultiColorTable();

	MultiColorTable jTable2 = new MultiColorTable();

	BorderLayout borderLayout4 = new BorderLayout();

	BorderLayout borderLayout5 = new BorderLayout();

	JTextArea jTextArea1 = new JTextArea();

	ExportDialog exportDlg = null;

	JPanel jPanel11 = new JPanel();

	BorderLayout borderLayout6 = new BorderLayout();

	JPanel jPanel12 = new JPanel();

	GridBagLayout gridBagLayout7 = new GridBagLayout();

	JProgressBar jProgressBar1 = new JProgressBar();

	JLabel jLabel6 = new JLabel();

	JButton cancelBtn = new JButton();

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
		startBtn
				.addKeyListener(new xDSLLoopMonitor_Screen_startBtn_keyAdapter(
						this));
		startBtn
				.addActionListener(new xDSLLoopMonitor_Screen_startBtn_actionAdapter(
						this));
		jPanel7.setLayout(gridBagLayout5);
		jPanel3.setLayout(borderLayout3);
		graphBtn.setPreferredSize(new Dimension(75, 27));
		graphBtn.setText("Graph");
		graphBtn
				.addKeyListener(new xDSLLoopMonitor_Screen_graphBtn_keyAdapter(
						this));
		graphBtn
				.addActionListener(new xDSLLoopMonitor_Screen_graphBtn_actionAdapter(
						this));
		exportBtn.setPreferredSize(new Dimension(75, 27));
		exportBtn.setText("Export");
		exportBtn
				.addKeyListener(new xDSLLoopMonitor_Screen_exportBtn_keyAdapter(
						this));
		exportBtn
				.addActionListener(new xDSLLoopMonitor_Screen_exportBtn_actionAdapter(
						this));
		jPanel10.setLayout(gridBagLayout6);
		jPanel8.setLayout(borderLayout4);
		jPanel9.setLayout(borderLayout5);
		jScrollPane1.setPreferredSize(new Dimension(4, 4));
		jTextArea1.setEditable(false);
		jTextArea1.setText("");
		jTextArea1.setLineWrap(true);
		jPanel3.setBorder(null);
		jPanel3.setPreferredSize(new Dimension(192, 69));
		jTabbedPane1.setBorder(border1);
		jPanel10.setBorder(null);
		jPanel7.setBorder(null);
		jPanel5.setBorder(null);
		jPanel11.setLayout(borderLayout6);
		jPanel12.setBorder(border1);
		jPanel12.setLayout(gridBagLayout7);
		jLabel6.setPreferredSize(new Dimension(75, 27));
		cancelBtn.setText("Cancel");
		cancelBtn
				.addKeyListener(new xDSLLoopMonitor_Screen_cancelBtn_keyAdapter(
						this));
		cancelBtn
				.addActionListener(new xDSLLoopMonitor_Screen_cancelBtn_actionAdapter(
						this));
		jPanel1.add(jPanel4, BorderLayout.CENTER);
		jPanel1.add(jPanel5, BorderLayout.EAST);
		// The outer grid stacks the selector row at y=0, the status row at y=1 and the results at
		// y=2. Only the results row has weight 1.0, so it takes all extra height when the panel
		// grows.
		this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		jScrollPane1.getViewport().add(jTextArea1);
		jTabbedPane1.add(jPanel8, "Magnitude");
		jPanel8.add(jScrollPane2, BorderLayout.CENTER);
		jTabbedPane1.add(jPanel9, "Quiet Line PSD");
		jPanel9.add(jScrollPane3, BorderLayout.CENTER);
		jScrollPane3.getViewport().add(jTable2);
		jScrollPane2.getViewport().add(jTable1);
		this.add(jPanel3, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		this.add(jPanel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel3.add(jPanel10, BorderLayout.EAST);
		jPanel3.add(jTabbedPane1, BorderLayout.CENTER);
		jPanel11.add(jPanel6, BorderLayout.CENTER);
		jPanel2.add(jPanel7, BorderLayout.EAST);
		jPanel2.add(jPanel11, BorderLayout.CENTER);
		jPanel11.add(jPanel12, BorderLayout.SOUTH);
		jPanel12.add(jProgressBar1, new GridBagConstraints(0, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						5, 10, 5, 0), 0, 0));
		jPanel4.add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(5, 10, 5, 10), 0, 0));
		jPanel6.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						10, 0, 10), 0, 0));
		jPanel6.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 10, 0, 10), 0, 0));
		jPanel6.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(
						5, 10, 5, 10), 0, 0));
		// A gridwidth and gridheight of 0 mean REMAINDER, so the reason area fills the rest of its
		// row and column. The ipady of 50 adds 50 pixels to its minimum height.
		jPanel6.add(jScrollPane1, new GridBagConstraints(1, 1, 0, 0, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(5, 10, 5, 10), 0, 50));
		jPanel10.add(graphBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(5, 10, 0, 10), 0, 0));
		jPanel10.add(exportBtn, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(5, 10, 5, 10), 0, 0));
		jPanel5.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(5, 10, 5, 10), 0, 0));
		// The negative top inset of -10 on both Start and Cancel pulls each button up into the
		// space above its cell.
		jPanel7.add(startBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0,
				GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(
						-10, 10, 20, 10), 0, 0));
		jPanel7.add(cancelBtn, new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0,
				GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(
						-10, 10, 20, 10), 0, 0));
		jPanel4.add(jLabel2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel4.add(jComboBox2, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel4.add(jLabel3, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel4.add(jComboBox3, new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));

		/** added for cancel action function -- includes btn and linked funcs */
		setCancelActionBtnState(false);

		// The shelf selector holds only "1" and is hidden. Cards 1 to 4 and ports 1 to 48 are
		// listed in order, so the selected index plus one always gives the card or port number
		// that getInterfaceID uses.
		jComboBox1.addItem("1");
		for (int i = 1; i <= 4; i++) {
			jComboBox2.addItem(new Card(i));
		}
		for (int i = 1; i <= 48; i++) {
			jComboBox3.addItem(new Port(i));
		}

		/** currently set as invisible temporally */
		jLabel1.setVisible(false);
		jComboBox1.setVisible(false);

		/** invoke init for CfgTable */
		initCfgTable(jTable1);
		// Both tables get the same 512-row, three-column layout, so every decoder below can write
		// to rows by tone index.
		initCfgTable(jTable2);

		UIUtil.setAllComponentFont(this);
		// Created after all components exist. setConfigResultListener(this) is what connects later
		// setValues calls to setResult.
		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}

	/**
	 * This method is used to initiate all CfgTable's modle which means to init
	 * all table's row label and column label.
	 * 
	 */
	void initCfgTable(final JTable table) {

		/**
		 * stop editing for all cell in table by add an empty class after
		 * DefaultTableModel
		 */
		table.setModel(new DefaultTableModel() {
			// Makes every cell read-only for the user. setValueAt called from code still changes
			// the cells.
			public boolean isCellEditable(int rowIndex, int vColIndex) {
				return false;
			}
		});
		// This cast always succeeds because the model was set just above.
		DefaultTableModel tm = (DefaultTableModel) table.getModel();

		/*
		 * init row label and column label by method addRow() and addColumn for
		 * effects of initiate table.
		 */
		/** add column */
		tm.addColumn("Tone");
		tm.addColumn("Upstream (dB)");
		tm.addColumn("Downstream (dB)");

		/* add row */
		Object[] rowValue = null;
		// There are 512 rows, one per tone 0 to 511. Only rows 0 to 63 get "--" in the Upstream
		// column, because the upstream decoders return 64 values. Higher rows stay blank, and
		// clearScreen restores this same pattern.
		for (int i = 0; i < 512; i++) {
			if (i < 64) {
				rowValue = new String[] { String.valueOf(i), "--", "--" };
				tm.addRow(rowValue);
			} else {
				rowValue = new String[] { String.valueOf(i), "", "--" };
				tm.addRow(rowValue);
			}
		}
	}

	/** set component's status as busy or normal */
	public void setBusyCursor() {

		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {

		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Passing false is the running state: only Cancel is enabled. Passing true is the
	 * finished-with-results state: Start, Graph, Export and both selectors are enabled and Cancel
	 * is disabled.
	 */
	public void setBtnState(boolean btnState) {

		startBtn.setEnabled(btnState);
		cancelBtn.setEnabled(!btnState);
		graphBtn.setEnabled(btnState);
		exportBtn.setEnabled(btnState);
		jComboBox2.setEnabled(btnState);
		jComboBox3.setEnabled(btnState);
	}

	/**
	 * Used at startup and after every failed or rejected test. A new test can be started, but
	 * Graph and Export stay off because the tables hold no valid results.
	 */
	public void setFailedBtnState() {

		startBtn.setEnabled(true);
		cancelBtn.setEnabled(false);
		graphBtn.setEnabled(false);
		exportBtn.setEnabled(false);
		jComboBox2.setEnabled(true);
		jComboBox3.setEnabled(true);
	}

	/** enables or disables all buttons and selectors together */
	public void setCancelActionBtnState(boolean btnState) {

		// Passing false disables every control, including Cancel. jbInit uses this until
		// customInit enables the Start controls, and setCancelAction uses it while the cancel
		// request is outstanding.
		startBtn.setEnabled(btnState);
		cancelBtn.setEnabled(btnState);
		graphBtn.setEnabled(btnState);
		exportBtn.setEnabled(btnState);
		jComboBox2.setEnabled(btnState);
		jComboBox3.setEnabled(btnState);
	}

	/**
	 * Resets both tables to the placeholders that initCfgTable wrote: "--" upstream for rows below
	 * 64, blank upstream above that, and "--" downstream everywhere. It also empties the status
	 * and reason fields.
	 */
	public void clearScreen() {

		/** clear Loop Monitor table - Magnitude */
		DefaultTableModel tm1 = (DefaultTableModel) jTable1.getModel();
		for (int i = 0; i < tm1.getRowCount(); i++) {
			if (i < 64) {
				tm1.setValueAt("--", i, 1);
			} else {
				tm1.setValueAt("", i, 1);
			}
			tm1.setValueAt("--", i, 2);
		}

		/** clear Loop Monitor table - Quiet Line PSD */
		DefaultTableModel tm2 = (DefaultTableModel) jTable2.getModel();
		for (int i = 0; i < tm2.getRowCount(); i++) {
			if (i < 64) {
				tm2.setValueAt("--", i, 1);
			} else {
				tm2.setValueAt("", i, 1);
			}
			tm2.setValueAt("--", i, 2);
		}

		/** clear status field and reason field */
		jTextField1.setText("");
		jTextArea1.setText("");
	}

	public int getInterfaceID() {

		// Card 2 and port 5 give indexes 1 and 4, so the result is 2*100+5 = 205. As a side
		// effect, cardIndex and portIndex are refreshed for the graph button.
		int device_instance = jComboBox2.getSelectedIndex() + 1;
		int port_instance = jComboBox3.getSelectedIndex() + 1;
		cardIndex = String.valueOf(device_instance);
		portIndex = String.valueOf(port_instance);
		return device_instance * 100 + port_instance;
	}

	/**
	 * Must run before customInit, which reads cardIndex and portIndex from props and would fail on
	 * a null props.
	 */
	public void setProperties(Properties p) {

		props = p;
		po.setParameters(props);
	}

	/**
	 * Preselects the card and port from the properties, where 0 means "none given". For example,
	 * cardIndex "3" with portIndex "0" selects card 3 and port 1, and a card of 0 selects card 1
	 * and port 1. A missing or non-numeric value throws NumberFormatException from here.
	 */
	public void customInit(Applet a) {

		/** currently set as invisible temporally */
		cancelBtn.setVisible(false);

		miniDslamUtil.setParameterObject(po);
		cardIndex = props.getProperty("cardIndex");
		portIndex = props.getProperty("portIndex");
		if ((Integer.parseInt(cardIndex) != 0)
				&& (Integer.parseInt(portIndex) != 0)) {
			jComboBox2.setSelectedIndex(Integer.parseInt(cardIndex) - 1);
			jComboBox3.setSelectedIndex(Integer.parseInt(portIndex) - 1);
		} else if ((Integer.parseInt(cardIndex) != 0)
				&& (Integer.parseInt(portIndex) == 0)) {
			jComboBox2.setSelectedIndex(Integer.parseInt(cardIndex) - 1);
			jComboBox3.setSelectedIndex(0);
		} else {
			jComboBox2.setSelectedIndex(0);
			jComboBox3.setSelectedIndex(0);
		}
		setFailedBtnState();
	}

	public void destroy() {

		// Removes listeners, interrupts any running query or result thread through
		// stopQueryThread, and then releases the SNMP helper.
		RemoveListener.removeAllListener(this);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/** query the planned vender type and online vender type of selected card */
	public void queryCardVenderType() {

		try {
			Properties prop = new Properties();
			// Looks up the line-card object named by the managed object name plus "_LC" and the
			// card number. For example, a device named D with card 2 selected gives the name
			// "D_LC2", of type "LC", under parent "D".
			prop.setProperty("parentKey", po.getParameter(
					"ManagedObjectName").toString());
			prop.setProperty("type", "LC");
			prop.setProperty("name", po.getParameter(
					"ManagedObjectName").toString()
					+ "_LC"
					+ String.valueOf(jComboBox2.getSelectedIndex() + 1));

			Vector vec = topoAPI.getObjects("DslamAlarm", prop);
			// Both types are accepted only when exactly one object matches. With no match or
			// several matches, the planned type is forced to 1 so that run rejects the card.
			if (vec.size() == 1) {
				DslamAlarm alarm = (DslamAlarm) vec.get(0);
				cardPlannedVenderType = alarm.getPlannedVenderType();
				cardOnlineVenderType = alarm.getOnlineVenderType();
			} else {
				cardPlannedVenderType = 1;
				throw new Exception(
						"An exception occured in getCardPlannedVenderType()");
			}
		} catch (Exception ex) {
			// Every failure, including a missing ManagedObjectName, ends here. Any type not yet
			// assigned keeps its value from the previous lookup.
			ex.printStackTrace();
		}
	}

	public void startQueryThread() {

		// Resets both flags for the new run. References to earlier threads are dropped without
		// interrupting them, and the new thread executes run().
		isTestEnd = false;
		queryThread = null;
		setResultThread = null;
		isCancelAction = false;
		queryThread = new Thread(this);
		queryThread.start();
	}

	public void stopQueryThread() {

		// Setting isTestEnd first makes the progress loop in run stop at its next check even if
		// the interrupt arrives between checks. isCancelAction is cleared here, which is why
		// setCancelAction sets it only after calling this.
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

	public void run() {

		// Runs on the query thread. It checks the card, then the port status, then sends the start
		// request and advances the progress bar. Each rejection or error writes a reason, restores
		// the Start controls and the normal cursor, and returns.
		setBusyCursor();
		setBtnState(false);
		clearScreen();

		/** only ADSL line cards are supported; other card types get an error message */
		/** step1: query planned vender type and online vender type */
		queryCardVenderType();
		// A planned or online type of 1 means no usable card. The test continues only when both
		// types are 11, and every other pair falls to the "Wrong Entity Type" branch at the end.
		if ((cardPlannedVenderType == 1)
				|| (cardOnlineVenderType == 1)) {
			isTestEnd = true;
			jTextField1.setText("No Entity");
			jTextArea1.setText("Entity type of "
					+ jComboBox2.getSelectedItem() + " is invalid!");
			setFailedBtnState();
			setNormalCursor();
			return;
		} else if ((cardPlannedVenderType == 11)
				&& (cardOnlineVenderType == 11)) {

			/** step 1: get interface id */
			interfaceID = getInterfaceID();

			/** step 1.1: test whether LTU in-service */
			/** forbid ADSL Loop Test when port is Link-Down */
			int device_instance = jComboBox2.getSelectedIndex() + 1;
			// For card 2 and port 5, the first OID ends in 10000+100*2 = 10200 and the second ends
			// in the interface ID 205. Both are read in one multi-value query.
			String[] queryOID1 = new String[] {
					".1.3.6.1.4.1.3646.1300.6.1.11.1.2."
							+ String.valueOf(10000 + 100 * device_instance),
					".1.3.6.1.4.1.3646.1300.6.1.12.1.1.2" + "." + interfaceID };

			/** step 1.2: test whether port in-service */
			Object result_o = null;
			int LtuOperStatus = 0;
			int i = 0;
			try {
				result_o = miniDslamUtil.queryValues(queryOID1, SNMPUtil.QUERY_TYPE_MULTI);
				// If a cancel was requested while the query was running, this returns without
				// touching the UI, because the cancel's own setResult callback restores the
				// screen.
				if (isCancelAction) {
					return;
				}
				if ((result_o == null) || (result_o instanceof SnmpNull)) {
					// received: error/null value/SnmpNull
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil
								.showStatus(
										UIUtil.getFrame(this),
										"Query Result",
										"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
					} else {
						// received: error/null value/SnmpNull
						SNMPUtil.showStatus(UIUtil.getFrame(this),
								"Query Result", miniDslamUtil
										.getLastErrorString(), 0);
					}
					isTestEnd = true;
					setFailedBtnState();
					setNormalCursor();
					return;
				}
				SnmpVar[] result_v = (SnmpVar[]) result_o;
				// Builds the port label shown in the link-down message by converting the interface
				// ID with IfIndex and dropping the first two characters of the result.
				String portName = IfIndex
						.IfIndextoS_S_P(String.valueOf(interfaceID));
				portName = portName.substring(2);
				// Only the second returned value, the one for the interface ID, decides the
				// outcome. A value of 1 lets the test proceed, and anything else is reported as
				// link-down.
				LtuOperStatus = ((SnmpInt) result_v[1]).intValue();
				if (LtuOperStatus != 1) {
					isTestEnd = true;
					jTextField1.setText("Link-down");
					jTextArea1.setText("Port " + portName + " is link-down status now. "
							+ "Please config it to be link-up status first.");
					setFailedBtnState();
					setNormalCursor();
					return;
				}
				jTextField1.setText("Available");
			} catch (Exception ex) {
				ex.printStackTrace();
				isTestEnd = true;
				setFailedBtnState();
				setNormalCursor();
				return;
			}

			// A query that threw has returned above with the buttons and cursor restored.
			if (LtuOperStatus == 1) {
				/** re-invoke getIntefaceID() */
				interfaceID = getInterfaceID();
				logger.debug("Port InterfaceID: " + interfaceID);

				/** step 2: set value → actually start ADSL Loop Monitor test */
				SnmpVar sSnmpArray[] = { new SnmpInt(interfaceID),
						new SnmpInt(1) };
				// Writes the interface ID and the value 1 in one request. setCancelAction writes 2
				// to the second OID of this pair.
				String sOIDArray[] = {
						".1.3.6.1.4.1.3646.1300.6.2.1.14.1.0",
						".1.3.6.1.4.1.3646.1300.6.2.1.14.2.0" };

				try {
					// This call does not wait for the test to finish. Its outcome arrives later
					// through setResult on the listener's thread, while this thread only drives
					// the progress bar.
					miniDslamUtil.setValues(sOIDArray, sSnmpArray, SNMPUtil.SET_MULTIPLE_VALUE,"Start ADSLLoopMonitor");
					int j = 0;
					/** added ProgressBar */
					int k = 15;
					result_o = null;

					/**
					 * advance the progress bar for about 15 seconds while the
					 * result arrives through setResult()
					 */
					for (i = 0; i <= k; i++) {
						// With k = 15 the loop runs 16 times, once a second. For example, i = 1
						// gives 100*1/15 = 6 and i = 15 gives 100. Integer division truncates each
						// step.
						j = 100 * i / k;

						// The loop stops early as soon as the result thread or a cancel sets
						// isTestEnd.
						if (!isTestEnd) {
							jProgressBar1.setValue(j);
						} else {
							break;
						}
						try {
							/** sleep one second */
							Thread.sleep(1000);
						} catch (InterruptedException localInterruptedException) {
							// stopQueryThread interrupts this thread, which ends the wait loop at
							// once.
							break;
						}
					}

				} catch (Exception e) {
					// A failed set is shown to the user, and both threads are stopped before the
					// Start controls return.
					SNMPUtil.showStatus(UIUtil.getWindow(this), e.toString());
					e.printStackTrace();
					stopQueryThread();
					setFailedBtnState();
					setNormalCursor();
				}
			}
		} else {
			isTestEnd = true;
			jTextField1.setText("Wrong Entity Type");
			jTextArea1.setText("Entity type of " + jComboBox2.getSelectedItem()
					+ " is wrong! "
					+ "Only ADSL Card is supported by this function. "
					+ "SHDSL Card is not supported.");
			setFailedBtnState();
			setNormalCursor();
		}
	}

	/**
	 * Callback from the SNMP helper after each setValues call. It handles both the start request
	 * sent by run and the cancel request sent by setCancelAction, and isCancelAction tells the two
	 * apart.
	 */
	public void setResult(ConfigResultEvent pe) {

		if (!isCancelAction) {
			// The polling in setResultMethod sleeps a second per pass, so it runs on its own
			// thread and this callback returns at once.
			setResultThread = new SetResultThread(this, pe);
			setResultThread.start();
			logger.debug("setResultThread Start");
		} else {
			logger.debug("cancelAction Start");
			// Cancel branch. The tables are cleared and Start is re-enabled whether or not the
			// device accepted the cancel.
			clearScreen();
			setFailedBtnState();
			Vector vec = SNMPUtil.getConfigResult(pe);
			if (!SNMPUtil.isConfigSuccess(vec)) {
				if (SNMPUtil.isTimeOut(vec)) {
					SNMPUtil
							.showStatus(UIUtil.getFrame(this), "Cancel Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				} else {
					SNMPUtil
							.showSingleConfigResult(UIUtil.getFrame(this), vec);
				}

				isTestEnd = true;
				setFailedBtnState();
				setNormalCursor();
				return;
			}
			// Cancel accepted. The flag is cleared so the next setResult callback is treated as a
			// start result again, and the progress bar that setCancelAction filled to 100 is
			// reset.
			jTextField1.setText("Cancelled");
			setNormalCursor();
			isCancelAction = false;
			logger.debug("cancelAction End");
			jProgressBar1.setValue(0);
		}
	}

	/**
	 * Runs on a SetResultThread. It first checks that the start request was accepted, then polls
	 * the test status until the status reaches a final value, then fills the tables or the reason
	 * text.
	 */
	public void setResultMethod(ConfigResultEvent pe) {

		String sOID = null;
		Object sValue = null;

		Vector vec = SNMPUtil.getConfigResult(pe);
		// The device rejected the start request or did not answer. The test ends without any
		// polling.
		if (!SNMPUtil.isConfigSuccess(vec)) {
			isTestEnd = true;
			if (SNMPUtil.isTimeOut(vec)) {
				SNMPUtil
						.showStatus(UIUtil.getFrame(this), "Configuration Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
			} else {
				SNMPUtil
						.showSingleConfigResult(UIUtil.getFrame(this), vec);
			}
			isTestEnd = true;
			setFailedBtnState();
			setNormalCursor();
			return;
		}

		// Status 1 means the test is still running and is polled about once a second. 2 means
		// success, 3 means failed and 0 means no status, and each of those ends the loop. Any
		// other value is polled again after the same one-second sleep.
		while (true) {
			sOID = new String(".1.3.6.1.4.1.3646.1300.6.2.1.14.3.0");
			try {
				// The status is read again on every pass. A null or SnmpNull answer ends the test
				// with the error shown to the user.
				sValue = miniDslamUtil.queryValues(sOID, SNMPUtil.QUERY_TYPE_SCALAR);
				if ((sValue == null) || (sValue instanceof SnmpNull)) {
					isTestEnd = true;
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil
								.showStatus(UIUtil.getFrame(this), "Query Result",
										"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
					} else {
						// throw error msg and induct false results loop
						// received: error/null value/SnmpNull

						SNMPUtil.showStatus(UIUtil.getFrame(this),
								"Query Result", miniDslamUtil
										.getLastErrorString(), 0);
					}
					isTestEnd = true;
					setFailedBtnState();
					setNormalCursor();
					return;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			// The status is compared as text using the SnmpVar's string form, so a status of 2
			// must print exactly as "2" to match.
			if (((SnmpVar) sValue).toString().equals("1")) {
				jTextField1.setText("On Process");
				try {
					/** sleep one second for loop */
					Thread.sleep(1000);
				} catch (InterruptedException localInterruptedException) {
					return;
				}
			} else if (((SnmpVar) sValue).toString().equals("2")) {
				jTextField1.setText("Success");
				jProgressBar1.setValue(100);
				// On success, getSuccessResult fills both tables. If it returns true,
				// setBtnState(true) enables Graph and Export. Otherwise the failed state keeps
				// them off.
				if (!getSuccessResult()) {
					isTestEnd = true;
					setFailedBtnState();
					setNormalCursor();
					jProgressBar1.setValue(0);
				} else {
					isTestEnd = true;
					setBtnState(true);
					setNormalCursor();
					jProgressBar1.setValue(0);
				}
					return;
			} else if (((SnmpVar) sValue).toString().equals("3")) {
				jTextField1.setText("Failed");
				jProgressBar1.setValue(100);
				// getFailedResult writes the reason text. The button, cursor and progress-bar
				// reset below then runs whatever it returns, so that reset can happen twice.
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
			} else if (((SnmpVar) sValue).toString().equals("0")) {
				// Status 0 is handled like a failure, and the reason text is read from the same
				// failure value.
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
				} catch (InterruptedException localInterruptedException) {
					return;
				}
			}
		}
	}

	public boolean setCancelAction() {

		// Stops the local threads first, so the progress loop in run and any status polling end
		// before the cancel request is sent. The bar shows 100 and all controls stay disabled
		// until setResult answers.
		stopQueryThread();
		jProgressBar1.setValue(100);
		setCancelActionBtnState(false);
		setBusyCursor();

		SnmpVar sSnmpArray1[] = { new SnmpInt(2) };
		String sOIDArray1[] = { ".1.3.6.1.4.1.3646.1300.6.2.1.14.2.0" };
		try {
			// Must be set after stopQueryThread, which clears this flag, and before setValues, so
			// the resulting callback takes the cancel branch of setResult.
			isCancelAction = true;
			miniDslamUtil.setValues(sOIDArray1, sSnmpArray1, SNMPUtil.SET_MULTIPLE_VALUE,"Cancel ADSLLoopMonitor");
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	public boolean getSuccessResult() {

		// Reads two magnitude blocks in one query. Element 0 fills the Downstream column for all
		// 512 tones, and element 1 fills the Upstream column for tones 0 to 63.
		String sOIDArray[] = {
				".1.3.6.1.4.1.3646.1300.6.2.1.14.5.0",
				".1.3.6.1.4.1.3646.1300.6.2.1.14.6.0" };
		try {
			Object result_o = miniDslamUtil.queryValues(sOIDArray, SNMPUtil.QUERY_TYPE_MULTI);
			if ((result_o == null) || (result_o instanceof SnmpNull)) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(UIUtil.getFrame(this), "Query Result",
									"Time out. Maybe device is unreachable. if not, please try it again.", 0);
				} else {
					SNMPUtil.showStatus(UIUtil.getFrame(this),
							"Query Result", miniDslamUtil
									.getLastErrorString(), 0);
				}
				isTestEnd = true;
				setFailedBtnState();
				setNormalCursor();
				return false;
			}
			SnmpVar result_v[] = (SnmpVar[]) result_o;
			DefaultTableModel tModel = (DefaultTableModel) jTable1.getModel();
			// getResultData1 reads 1024 bytes, two per tone. A shorter block throws
			// ArrayIndexOutOfBoundsException, which is caught at the end of this method and makes
			// it return false.
			byte[] data = result_v[0].toBytes();
			String[] maglist = getResultData1(data);

			for (int i = 0; i < maglist.length; i++) {
				tModel.setValueAt(maglist[i], i, 2);
			}
			data = result_v[1].toBytes();
			maglist = getResultData2(data);

			for (int i = 0; i < maglist.length; i++) {
				tModel.setValueAt(maglist[i], i, 1);
			}

			/** get Quiet line PSD test result */
			String sOIDArray1[] = {
					".1.3.6.1.4.1.3646.1300.6.2.1.14.7.0",
					".1.3.6.1.4.1.3646.1300.6.2.1.14.8.0" };

			// Second query, for the Quiet Line PSD tab. Element 0 is decoded with one byte per
			// tone into 512 downstream values, and element 1 into 64 upstream values.
			result_o = miniDslamUtil.queryValues(sOIDArray1, SNMPUtil.QUERY_TYPE_MULTI);
			if ((result_o == null) || (result_o instanceof SnmpNull)) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(UIUtil.getFrame(this), "Query Result",
									"Time out. Maybe device is unreachable. if not, please try it again.", 0);
				} else {
					SNMPUtil.showStatus(UIUtil.getFrame(this),
							"Query Result", miniDslamUtil
									.getLastErrorString(), 0);
				}
				isTestEnd = true;
				setFailedBtnState();
				setNormalCursor();
				return false;
			}
			result_v = (SnmpVar[]) result_o;
			tModel = (DefaultTableModel) jTable2.getModel();
			data = result_v[0].toBytes();
			String[] data_downstream = getResultData3(data);

			for (int i = 0; i < data_downstream.length; i++) {
				tModel.setValueAt(data_downstream[i], i, 2);
			}
			data = result_v[1].toBytes();
			String[] data_upstream = getResultData4(data);

			for (int i = 0; i < data_upstream.length; i++) {
				tModel.setValueAt(data_upstream[i], i, 1);
			}

			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Reached only after an exception. The buttons and cursor are not reset here, and the
		// caller setResultMethod does that when it sees false.
		return false;
	}

	/**
	 * this method used for enumbrate the detail value of getting byte array
	 * result from snmp query magnitude data (downstream)
	 * 
	 */
	public String[] getResultData1(byte[] data) {

		// Decodes 512 big-endian two-byte values from the first 1024 bytes. Byte.toString followed
		// by parseInt gives the signed byte value, and adding 256 maps negatives into 0 to 255, so
		// -1 becomes 255.
		int quitedata[] = new int[1024];
		for (int k = 0; k < quitedata.length; k++) {
			quitedata[k] = Integer.parseInt(Byte.toString(data[k]));
			if (quitedata[k] < 0)
				quitedata[k] += 256;
		}

		String[]Noise_Values= new String[512];
		int noise_value = 0;
		for (int i = 0; i < Noise_Values.length; i++) {
			// The byte pair (3, 255) is shown as "NA" and is not converted.
			if ((quitedata[2 * i] == 3) && (quitedata[2 * i + 1] == 255)) {
				Noise_Values[i] = "NA";
			} else {
				// Each value is the high byte times 256 plus the low byte, divided by 10 and
				// subtracted from 6, then rounded to one decimal. For example, bytes (0, 60) give
				// 60, then 6.0, then 0.0, and bytes (1, 44) give 300, then 30.0, then -24.0.
				noise_value = quitedata[2 * i] * 256 + quitedata[2 * i + 1];
				float noise_value_f = ((float) noise_value) / 10;
				noise_value_f = 6 - noise_value_f;
				noise_value_f = ((float) (Math.round(noise_value_f * 10))) / 10;
				Noise_Values[i] = String.valueOf(noise_value_f);
			}
		}
		return Noise_Values;
	}

	/** this method used for enumbrate the detail upstream's magnitude snmp query result */
	public String[] getResultData2(byte[] data) {

		// Same two-byte decoding as getResultData1, but over the first 128 bytes only, giving the
		// 64 upstream tone values.
		int quitedata1[] = new int[128];
		for (int k = 0; k < quitedata1.length; k++) {
			quitedata1[k] = Integer.parseInt(Byte.toString(data[k]));
			if (quitedata1[k] < 0)
				quitedata1[k] += 256;
		}

		String[] Noise_Values1 = new String[64];
		int noise_value = 0;
		for (int i = 0; i < Noise_Values1.length; i++) {
			if ((quitedata1[2 * i] == 3) && (quitedata1[2 * i + 1] == 255)) {
				Noise_Values1[i] = "NA";
			} else {
				noise_value = quitedata1[2 * i] * 256 + quitedata1[2 * i + 1];
				float noise_value_f = ((float) noise_value) / 10;
				noise_value_f = 6 - noise_value_f;
				noise_value_f = ((float) (Math.round(noise_value_f * 10))) / 10;
				Noise_Values1[i] = String.valueOf(noise_value_f);
			}
		}
		return Noise_Values1;
	}

	/**
	 * this method used for enumbrate the detail value of Quiet line PSD test
	 * downstream's snmp query result
	 */
	public String[] getResultData3(byte[] data) {

		// Uses one byte per tone over the first 512 bytes, after the same signed-to-unsigned
		// conversion as above.
		int quitedata[] = new int[512];
		for (int k = 0; k < quitedata.length; k++) {
			quitedata[k] = Integer.parseInt(Byte.toString(data[k]));
			if (quitedata[k] < 0)
				quitedata[k] += 256;
		}

		String[] data_downstream = new String[512];
		for (int i = 0; i < data_downstream.length; i++) {
			if (quitedata[i] == 255) {
				data_downstream[i] = "NA";
			} else {
				// A byte of 255 shows "NA". Any other byte b gives -(23 + b/2) rounded to one
				// decimal: b = 40 gives -43.0, b = 1 gives -23.5 and b = 0 gives -23.0.
				float data_f = -(23 + ((float) quitedata[i]) / 2);
				data_f = ((float) (Math.round(data_f * 10))) / 10;
				data_downstream[i] = String.valueOf(data_f);
			}
		}
		return data_downstream;
	}

	/**
	 * this method used for enumbrate the detail value of Quiet line PSD test
	 * upstream's snmp query result
	 */
	public String[] getResultData4(byte[] data) {

		// Same one-byte decoding as getResultData3, but over the first 64 bytes only, giving the
		// upstream values.
		int quitedata[] = new int[64];
		for (int k = 0; k < quitedata.length; k++) {
			quitedata[k] = Integer.parseInt(Byte.toString(data[k]));
			if (quitedata[k] < 0)
				quitedata[k] += 256;
		}

		String[] data_upstream = new String[64];
		for (int i = 0; i < data_upstream.length; i++) {
			if (quitedata[i] == 255) {
				data_upstream[i] = "NA";
			} else {
				float data_f = -(23 + ((float) quitedata[i]) / 2);
				data_f = ((float) (Math.round(data_f * 10))) / 10;
				data_upstream[i] = String.valueOf(data_f);
			}
		}
		return data_upstream;
	}

	/**
	 * Reads the failure-reason value and writes matching text into the reason area. It returns
	 * true once any text is written, and false on a query error or exception.
	 */
	public boolean getFailedResult() {

		String sOID = new String(
				".1.3.6.1.4.1.3646.1300.6.2.1.14.4.0");
		try {
			Object sValue = miniDslamUtil.queryValues(sOID, SNMPUtil.QUERY_TYPE_SCALAR);
			if ((sValue == null) || (sValue instanceof SnmpNull)) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(UIUtil.getFrame(this), "Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				} else {
					// received: error/null value/SnmpNull
					SNMPUtil.showStatus(UIUtil.getFrame(this),
							"Query Result", miniDslamUtil
									.getLastErrorString(), 0);
				}
				isTestEnd = true;
				setFailedBtnState();
				setNormalCursor();
				return false;
			}

			// Codes 1 to 10 each have a fixed message. Any other code is shown as "Unknown Fail
			// Reason: " followed by the raw value.
			if (((SnmpVar) sValue).toString().equals("1")) {
				jTextArea1.setText("IfIndex is not invalid.");
			} else if (((SnmpVar) sValue).toString().equals("2")) {
				jTextArea1.setText("Used profile does not exist or is inactive.");
			} else if (((SnmpVar) sValue).toString().equals("3")) {
				jTextArea1.setText("Line card does not exist.");
			} else if (((SnmpVar) sValue).toString().equals("4")) {
				jTextArea1.setText("HWAPI return error.");
			} else if (((SnmpVar) sValue).toString().equals("5")) {
				jTextArea1.setText("Cancelled by user.");
			} else if (((SnmpVar) sValue).toString().equals("6")) {
				jTextArea1.setText("Line initialization fail.");
			} else if (((SnmpVar) sValue).toString().equals("7")) {
				jTextArea1.setText("No atu-r is detected.");
			} else if (((SnmpVar) sValue).toString().equals("8")) {
				jTextArea1.setText("Line doesn't enter show-time state.");
			} else if (((SnmpVar) sValue).toString().equals("9")) {
				jTextArea1.setText("Timeout, result is not available.");
			} else if (((SnmpVar) sValue).toString().equals("10")) {
				jTextArea1
						.setText("Port monitoring is performing, loop diag can not perform at the same time.");
			} else {
				jTextArea1.setText("Unknown Fail Reason: "+ ((SnmpVar) sValue).toString());
			}
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	public void startBtn_actionPerformed(ActionEvent e) {

		// A click only starts a new query thread. All checks and UI updates happen in run on that
		// thread.
		startQueryThread();
	}
	
	public void cancelBtn_actionPerformed(ActionEvent e) {

		/** current set as Disabled */
		cancelBtn.setEnabled(false);

		// A cancel request is sent only while a test is still running. Once isTestEnd is set, the
		// click just leaves the button disabled.
		if (!isTestEnd) {
			setCancelAction();
		}
	}

	public void graphBtn_actionPerformed(ActionEvent e) {

		try {
			DefaultTableModel tModel1 = (DefaultTableModel) jTable1.getModel();
			DefaultTableModel tModel2 = (DefaultTableModel) jTable2.getModel();
			// getDataVector returns the models' own row vectors, so the chart receives the rows
			// exactly as the tables currently hold them.
			Vector tVector1 = tModel1.getDataVector();
			Vector tVector2 = tModel2.getDataVector();
			JDialog frame = new JDialog(UIUtil.getFrame(this));
			frame.setTitle("ADSL Loop Monitor");
			xDSLLoopMonitorChart chart = new xDSLLoopMonitorChart();

			/** set LoopMonitorChart size as fixture */
			chart.setPreferredSize(new Dimension(1024, 650));

			frame.setContentPane(chart);
			frame.pack();
			// The dialog is modal, so setVisible below blocks this handler until the chart window
			// is closed.
			frame.setModal(true);

			/**
			 * hand the table data vectors of both tabs and the selected card
			 * and port to the chart
			 */
			chart.paintChart(tVector1, tVector2,
					new Card(Integer.parseInt(cardIndex)),
					new Port(Integer.parseInt(portIndex)));
			UIUtil.centerWindow(frame);
			frame.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void exportBtn_actionPerformed(ActionEvent e) {

		// Exports only the tab currently shown. The first row holds the column names and each
		// later row is one table row.
		ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));
		Vector dataVector = new Vector();
		Vector dataRowVector = new Vector();

		// Index 0 is the Magnitude tab and index 1 is the Quiet Line PSD tab. These are the only
		// two tabs added in jbInit.
		if (jTabbedPane1.getSelectedIndex() == 0) /** for Quite Line mag Chart */
		{
			dialog.addExportHeader("Title", "ADSL Loop Diagnosis - Magnitude");
			dialog.addDefaultExportHeader(props);
			DefaultTableModel tModel = (DefaultTableModel) jTable1.getModel();
			Vector tVector = tModel.getDataVector();
			for (int i = 0; i < tModel.getColumnCount(); i++) {
				dataRowVector.add(tModel.getColumnName(i));
			}
			// The header row goes in first so the exported column names appear above the tone
			// rows.
			dataVector.add(dataRowVector);
			for (int i = 0; i < tVector.size(); i++) {
				dataVector.add(tVector.get(i));
			}
			dialog.setExportData(dataVector);
		} else if (jTabbedPane1.getSelectedIndex() == 1) /**
		 * for Quite Line PSD
		 * Chart
		 */
		{
			dialog
					.addExportHeader("Title", "ADSL Loop Diagnosis - Quite Line PSD");
			dialog.addDefaultExportHeader(props);
			DefaultTableModel tModel = (DefaultTableModel) jTable2.getModel();
			Vector tVector = tModel.getDataVector();
			for (int i = 0; i < tModel.getColumnCount(); i++) {
				dataRowVector.add(tModel.getColumnName(i));
			}
			dataVector.add(dataRowVector);
			for (int i = 0; i < tVector.size(); i++) {
				dataVector.add(tVector.get(i));
			}
			dialog.setExportData(dataVector);
		}
		dialog.setVisible(true);
	}

	void startBtn_keyReleased(KeyEvent e) {

		// Pressing and releasing Enter on a focused, enabled button clicks it, which runs the same
		// action as a mouse click.
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && startBtn.isEnabled())
			startBtn.doClick();
	}

	void cancelBtn_keyReleased(KeyEvent e) {

		// Same Enter handling as for Start. Because of the isEnabled check, it has no effect while
		// Cancel is disabled.
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && cancelBtn.isEnabled())
			cancelBtn.doClick();
	}

	void graphBtn_keyReleased(KeyEvent e) {

		// Same Enter handling, which lets Graph open the chart dialog from the keyboard.
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && graphBtn.isEnabled())
			graphBtn.doClick();
	}

	void exportBtn_keyReleased(KeyEvent e) {

		// Same Enter handling, which lets Export open the export dialog from the keyboard.
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && exportBtn.isEnabled())
			exportBtn.doClick();
	}

	/**
	 * Carries one config result event to setResultMethod on a separate thread. stopQueryThread
	 * interrupts it, which ends the status polling at its next sleep.
	 */
	static class SetResultThread extends Thread {

		private ConfigResultEvent pe;

		private final xDSLLoopMonitor_Screen pDlg;

		public SetResultThread(xDSLLoopMonitor_Screen dlg,
				ConfigResultEvent param) {

			pDlg = dlg;
			pe = null;
			pe = param;
		}

		public void run() {

			try {
				// Any exception from the polling or decoding is printed here and does not reach
				// the thread's default handler.
				pDlg.setResultMethod(pe);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			pDlg.logger.debug("setResultThread End");
		}
	}
}
