/*
 * Displays hardware sensor readings from a device in a table and lets the user read and change two
 * temperature thresholds over SNMP. Each refresh runs run() on a new background thread. It reads
 * the two threshold scalars into the spinners, walks a card-type table to build a slot-to-type
 * map, then walks the sensor table, grades each row's current value against its limits and fills
 * the table. Submitting thresholds sends one multi-value SET, and its outcome arrives later in
 * setResult, which starts a new query on success. An optional AutoRefreshThread restarts the query
 * every jSpinner3 seconds, and setProperties must be called before customInit.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.HardwareMonitorCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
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
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class HardwareMonitor_Screen extends JPanel implements CustomInterface, Runnable,
		ConfigResultListener {
	SortTableModel sortTableModel = null;
	AutoRefreshThread autoRefreshThread = null;
	/**
	 * False while auto-refresh is active; the failure paths in run() check it to decide whether to
	 * untick the checkbox and stop the loop.
	 */
	boolean isAutoRefreshStop;
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;
	/**
	 * Holds the newest query thread; every startQueryThread call replaces it with a fresh Thread.
	 */
	private Thread queryThread = null;
	/**
	 * run() checks this only once, right after the card-type walk; startQueryThread resets it to
	 * false.
	 */
	private boolean isThreadStop = false;
    private String cardIndex;
    private String portIndex;
	/**
	 * Holds the caller's properties as given; customInit reads cardIndex and portIndex from it and
	 * export uses it for headers, so setProperties must run before either.
	 */
	private Properties props = null;
	/**
	 * Sensor columns walked together: in each returned row, index 0 is shown as the name, 1 as the
	 * current value, 2 as the reference, 3 as the low threshold and 4 as the high threshold.
	 */
	private String[] queryOIDList = {
	        ".1.3.6.1.4.1.3646.1300.6.15.1.1.3",
	        ".1.3.6.1.4.1.3646.1300.6.15.1.1.4",
			".1.3.6.1.4.1.3646.1300.6.15.1.1.5",
				".1.3.6.1.4.1.3646.1300.6.15.1.1.6",
				".1.3.6.1.4.1.3646.1300.6.15.1.1.7" };
	/**
	 * run() uses only the second column of this walk: its value and the sub-identifier at index 13
	 * of its OID.
	 */
	private String[] cardTypeOID = {
	        ".1.3.6.1.4.1.3646.1300.6.1.11.1.1",
			".1.3.6.1.4.1.3646.1300.6.1.11.1.2"};

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
			new Color(148, 145, 140));
	JButton exportBtn = new JButton();
	JButton refreshBtn = new JButton();
	JScrollPane jScrollPane1 = new JScrollPane();
	BorderLayout borderLayout2 = new BorderLayout();
	SortTable jTable1 = new SortTable();
	JPanel jPanel3 = new JPanel();
	JLabel jLabel1 = new JLabel();
	/**
	 * The high-threshold spinner allows -20 to 100 in steps of 1 and starts at 95; run()
	 * overwrites it with the device value.
	 */
	SpinnerNumberModel spmodel = new SpinnerNumberModel(95, -20, 100, 1);
	JSpinner jSpinner1 = new JSpinner(spmodel);

	JButton submitBtn = new JButton();
	JLabel jLabel2 = new JLabel();
	NumberJSpinner jSpinner2 = new NumberJSpinner(5, -20, 100, 1, "");
	JCheckBox jCheckBox1 = new JCheckBox();
	/**
	 * Auto-refresh period in seconds, from 15 to 60 in steps of 5; AutoRefreshThread reads it on
	 * every pass, so a change applies to the next sleep.
	 */
	NumberJSpinner jSpinner3 = new NumberJSpinner(15, 15, 60, 5, "Auto-Refresh");
	GridBagLayout gridBagLayout1 = new GridBagLayout();

	public HardwareMonitor_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The applet is stored before jbInit because jbInit builds the SNMPUtil from it.
	 */
	public HardwareMonitor_Screen(Applet applet) {
		try {
			this.applet = applet;
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does not stop an existing refresh thread; jCheckBox1_actionPerformed calls
	 * stopAutoRefreshThread first so only one loop runs.
	 */
	public void startAutoRefreshThread() {
	    isAutoRefreshStop = false;
		autoRefreshThread = new AutoRefreshThread(this);
		autoRefreshThread.start();
	}

	/**
	 * Sets isAutoRefreshStop first, so failure paths in run() that start later skip their own stop
	 * call, then stops the current query before ending the loop thread.
	 */
	public void stopAutoRefreshThread() {
        isAutoRefreshStop = true;
	    stopQueryThread();
		try {
			isThreadStop = true;
			// The interrupt wakes AutoRefreshThread from its sleep; its handler returns, so join
			// finishes.
			if (autoRefreshThread != null && autoRefreshThread.isAlive()) {
				autoRefreshThread.interrupt();
				autoRefreshThread.join();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		autoRefreshThread = null;
	}

	/**
	 * Standalone test harness: shows the screen in an 800x600 frame and then hands it to
	 * SNMPUtil.initForTest.
	 */
	public static void main(String[] s) {
		JFrame frame = new JFrame();
		frame.setTitle("Hardware Monitoring Screen Test");
		frame.setSize(800, 600);
		HardwareMonitor_Screen hardwareMonitor_Screen1 = new HardwareMonitor_Screen();

		frame.getContentPane().add(hardwareMonitor_Screen1);

		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(hardwareMonitor_Screen1);
	}

	/**
	 * Builds a grid of three rows in the top panel, each pairing a label or checkbox with a
	 * spinner, with Submit spanning rows 1 and 2 in column 2; Refresh and Export sit in the bottom
	 * panel.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel2.setBorder(border1);
		jPanel3.setBorder(border1);
		exportBtn.setText("Export");
		exportBtn.addActionListener(new HardwareMonitor_Screen_exportBtn_actionAdapter(this));
		refreshBtn.setText("Refresh");
		refreshBtn.addActionListener(new HardwareMonitor_Screen_refreshBtn_actionAdapter(this));
		jPanel1.setBorder(border1);
		jPanel1.setLayout(borderLayout2);
		jPanel3.setPreferredSize(new Dimension(10, 110));
		jPanel3.setLayout(gridBagLayout1);
		jLabel1.setText("Temperature High Threshold:");
		submitBtn.setText("Submit");
		submitBtn.addKeyListener(new HardwareMonitor_Screen_submitBtn_keyAdapter(this));
		submitBtn.addActionListener(new HardwareMonitor_Screen_submitBtn_actionAdapter(this));
		jLabel2.setText("Temperature Low Threshold:");
		jSpinner2.setMinimumSize(new Dimension(53, 22));
		jSpinner2.setPreferredSize(new Dimension(53, 22));
		jCheckBox1.setText("Auto-Refresh Period(sec):");
		jCheckBox1.addActionListener(new HardwareMonitor_Screen_jCheckBox1_actionAdapter(this));
		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn);
		jPanel2.add(exportBtn);
		this.add(jPanel3, BorderLayout.NORTH);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1);
		jPanel3.add(submitBtn, new GridBagConstraints(2, 1, 1, 2, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(11, 24, 37, 17), 6, 0));
		jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(11, 16, 0, 0), 22, 0));
		jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(15, 16, 0, 0), 23, 0));
		jPanel3.add(jCheckBox1, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(15, 16, 9, 0), 24, -9));
		jPanel3.add(jSpinner1, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(11, 0, 0, 0), 20, 0));
		jPanel3.add(jSpinner2, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(14, 0, 0, 0), 20, 0));
		jPanel3.add(jSpinner3, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(14, 0, 9, 0), 31, 0));
		// Must run before the renderer loop, because setting the model rebuilds the table's
		// columns; column 0 holds the level string from run() and gets its own renderer.
		initTable(jTable1);
		for (int i = 0; i < jTable1.getColumnCount(); i++) {
			if (i == 0)
				jTable1.getColumnModel().getColumn(i).setCellRenderer(
						new HardwareMonitorCellRenderer());
			else
				jTable1.getColumnModel().getColumn(i).setCellRenderer(
						new MultiColorTableCellRenderer());
		}
		UIUtil.setAllComponentFont(this);
		// Created last and registered as the config-result listener, so SET outcomes reach
		// setResult.
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}

	/**
	 * jbInit passes a SortTable, so Java picks this more specific overload over initTable(JTable).
	 */
	public void initTable(SortTable table) {

		String[] columnName = new String[] { "No.", "Slot", "Name", "Current Value",
				"Reference Value", "Threshold-Low", "Threshold-High" };

		// Cells are read-only; every value comes from SNMP.
		sortTableModel = new SortTableModel(columnName, 0) {
			public boolean isCellEditable(int i, int j) {
				return false;
			}
		};
		table.setSortTableModel(sortTableModel);
		table.setModel(sortTableModel);

		jTable1.getColumn("No.").setMaxWidth(60);
		jTable1.getColumn("No.").setPreferredWidth(60);
		jTable1.getColumn("Slot").setMaxWidth(60);
		jTable1.getColumn("Slot").setPreferredWidth(60);
		jTable1.getColumn("Name").setMaxWidth(260);
		jTable1.getColumn("Name").setPreferredWidth(260);
	}

	void initTable(JTable table) {
		DefaultTableModel defaultTableModel = new DefaultTableModel() {
			public boolean isCellEditable(int i, int j) {
				return false;
			}
		};
		table.setModel(defaultTableModel);
		((DefaultTableModel) table.getModel()).setColumnIdentifiers(new String[] { "No.", "Slot",
				"Name", "Current Value", "Reference Value", "Threshold-Low", "Threshold-High" });
		jTable1.getColumn("No.").setMaxWidth(60);
		jTable1.getColumn("No.").setPreferredWidth(60);
		jTable1.getColumn("Slot").setMaxWidth(60);
		jTable1.getColumn("Slot").setPreferredWidth(60);
		jTable1.getColumn("Name").setMaxWidth(260);
		jTable1.getColumn("Name").setPreferredWidth(260);
	}

	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * run() turns all three buttons off for the length of a query and back on at its end.
	 */
	public void setBtnState(boolean b) {
		refreshBtn.setEnabled(b);
		submitBtn.setEnabled(b);
		exportBtn.setEnabled(b);
	}

	/**
	 * Removes all rows through setRowCount(0) and assumes the table's model is a
	 * DefaultTableModel.
	 */
	public void clearScreen() {
		((DefaultTableModel) jTable1.getModel()).setRowCount(0);
	}

	/**
	 * Copies the entries into a separate Properties with Timeout forced to "60". The parameter
	 * object gets the longer timeout, and props keeps the values as given.
	 */
	public void setProperties(Properties p) {
		this.props = p;
		Properties tmp = new Properties();
		tmp.putAll(p);
		tmp.setProperty("Timeout", "60");
		this.po.setParameters(tmp);
	}

	/**
	 * The parameter object must reach SNMPUtil before the first query, which starts here.
	 */
	public void customInit(Applet applet) {
		miniDslamUtil.setParameterObject(po);
		this.cardIndex = props.getProperty("cardIndex");
		this.portIndex = props.getProperty("portIndex");
		startQueryThread();
	}

	/**
	 * Resources are released last, after both threads are told to stop, so no running query is
	 * left holding them.
	 */
	public void destroy() {
		RemoveListener.removeAllListener(this);
		stopAutoRefreshThread();
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * Does not stop an earlier query thread; AutoRefreshThread calls stopQueryThread first.
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Only flags and interrupts the thread; the reference is dropped immediately without waiting
	 * for it to end.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null)
			queryThread.interrupt();
		queryThread = null;
	}

	/**
	 * Runs on the query thread: the thresholds come first, then card types, then the sensor table.
	 * Any exception lands in the catch below, and the buttons and cursor are reset afterwards.
	 */
	public void run() {
		setBusyCursor();
		setBtnState(false);
        // When this equals "10000", rows from every slot are shown; otherwise only rows whose slot
        // field equals it are shown.
        final String sspIndex = IfIndex.SSPtoPhysicalIndex("1", cardIndex, portIndex);
		try {
			Object temperatureValue = miniDslamUtil
					.queryValues(".1.3.6.1.4.1.3646.1300.6.15.2.1.0");
			// Null or SnmpNull counts as failure. A timeout gets a fixed message, anything else
			// the last error string. Only Refresh is re-enabled before returning, and a running
			// auto-refresh is unticked and stopped.
			if (temperatureValue == null || temperatureValue instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
					SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							JOptionPane.ERROR_MESSAGE);
				else
					SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result", miniDslamUtil
							.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
				refreshBtn.setEnabled(true);
				if (!isAutoRefreshStop) {
				    jCheckBox1.setSelected(false);
					stopAutoRefreshThread();
				}

				setNormalCursor();
				return;
			}
			// The value is parsed from its text; non-numeric text throws, and the catch below
			// skips straight to the button reset.
			jSpinner1.setValue(new Integer(temperatureValue.toString()));

			temperatureValue = miniDslamUtil
					.queryValues(".1.3.6.1.4.1.3646.1300.6.15.2.2.0");
			if (temperatureValue == null || temperatureValue instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
					SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							JOptionPane.ERROR_MESSAGE);
				else
					SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result", miniDslamUtil
							.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
				refreshBtn.setEnabled(true);
				setNormalCursor();
				if (!isAutoRefreshStop) {
                    jCheckBox1.setSelected(false);
					stopAutoRefreshThread();
				}
				return;
			}
			jSpinner2.setValue(new Integer(temperatureValue.toString()));

			// A multi-row walk; on success the result is cast to SnmpVarBind[][], with one row per
			// table entry and one varbind per requested column.
			Object result = miniDslamUtil.queryValues(
					cardTypeOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			// Returns here when stopQueryThread was called during the walks above.
			if (isThreadStop)
				return;
			SnmpVarBind[][] cardType = null;
			SnmpVarBind[][] cardInfo = null;
			Properties p = new Properties();
			if (result == null || result instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							JOptionPane.ERROR_MESSAGE);
				else
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil
							.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
				refreshBtn.setEnabled(true);
				setNormalCursor();
				if (!isAutoRefreshStop) {
                    jCheckBox1.setSelected(false);
					stopAutoRefreshThread();
				}
				return;
			} else {
				cardType = (SnmpVarBind[][]) result;
				if (cardType != null && cardType.length > 0) {
					String[][] show = new String[cardType.length][2];
					for (int i = 0; i < show.length; i++) {
						// The sub-identifier at index 13 becomes the slot key. For example, if it
						// is 3 and the value is "1", p maps "3" to "1", and sensor rows in slot 3
						// are later hidden.
						int[] index = cardType[i][1].getObjectID().toIntArray();
						show[i][0] = String.valueOf(index[13]);
						show[i][1] = cardType[i][1].getVariable().toString();
						p.setProperty(show[i][0], show[i][1]);
					}
				}
			}

			result = miniDslamUtil.queryValues(queryOIDList, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if (result == null || result instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							JOptionPane.ERROR_MESSAGE);
				else
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil
							.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
				refreshBtn.setEnabled(true);
				setNormalCursor();
				if (!isAutoRefreshStop) {
                    jCheckBox1.setSelected(false);
					stopAutoRefreshThread();
				}
				return;
			}
			cardInfo = (SnmpVarBind[][]) result;
			String[][] info = null;
			if (cardInfo != null && cardInfo.length > 0) {
				// Columns are 0 level, 1 slot, 2 name, 3 current, 4 reference, 5 low threshold, 6
				// high threshold.
				info = new String[cardInfo.length][jTable1.getColumnCount()];
				for (int i = 0; i < info.length; i++) {
					int[] index = cardInfo[i][0].getObjectID().toIntArray();
					info[i][1] = String.valueOf(index[13]);
					info[i][2] = cardInfo[i][0].getVariable().toString();
					info[i][3] = cardInfo[i][1].getVariable().toString();
					info[i][4] = cardInfo[i][2].getVariable().toString();
					// A reference of "0" on a Temperature or Fan row is shown as "--".
					if (info[i][4].equals("0")
							&& (info[i][2].startsWith("Temperature") || info[i][2]
									.startsWith("Fan")))
						info[i][4] = "--";
					info[i][5] = cardInfo[i][3].getVariable().toString();
					info[i][6] = cardInfo[i][4].getVariable().toString();
					// When the two thresholds are equal and non-zero, the low one is shown as
					// "--". The grading below parses the raw varbinds, not these display strings.
					if (info[i][5].equals(info[i][6]) && !info[i][5].equals("0"))
						info[i][5] = "--";
					String level = "";
					// For voltage rows, rate = high - low. A value inside [low, high] but within
					// 10% of rate of either edge is a warning, and a value outside is critical.
					// For example, with low 100 and high 200 the margin is 10: 195 warns, 150
					// leaves level empty and 210 is critical.
					if (info[i][2].endsWith("voltage)")) {
						int rate = (Integer.parseInt(cardInfo[i][4].getVariable().toString()))
								- (Integer.parseInt(cardInfo[i][3].getVariable().toString()));
						if ((Integer.parseInt(cardInfo[i][1].getVariable().toString()) <= Integer
								.parseInt(cardInfo[i][4].getVariable().toString()))
								&& (Integer.parseInt(cardInfo[i][1].getVariable().toString()) >= Integer
										.parseInt(cardInfo[i][3].getVariable().toString()))) {
							if (Integer.parseInt(cardInfo[i][1].getVariable().toString()) > Integer
									.parseInt(cardInfo[i][4].getVariable().toString())
									- (0.1 * rate)
									|| Integer.parseInt(cardInfo[i][1].getVariable().toString()) < Integer
											.parseInt(cardInfo[i][3].getVariable().toString())
											+ (0.1 * rate))
								level = "warning";
						} else {
							level = "critical";
						}

					} else if (info[i][2].endsWith("centigrade)")) {
						// For centigrade rows with distinct limits, the margin is 5. For example,
						// with low 0 and high 70, 68 warns, 40 is normal and 75 is critical.
						if (Integer.parseInt(cardInfo[i][4].getVariable().toString()) != Integer
								.parseInt(cardInfo[i][3].getVariable().toString())) {
							if ((Integer.parseInt(cardInfo[i][1].getVariable().toString()) <= Integer
									.parseInt(cardInfo[i][4].getVariable().toString()))
									&& (Integer.parseInt(cardInfo[i][1].getVariable().toString()) >= Integer
											.parseInt(cardInfo[i][3].getVariable().toString()))) {
								if (Integer.parseInt(cardInfo[i][1].getVariable().toString()) > Integer
										.parseInt(cardInfo[i][4].getVariable().toString()) - 5
										|| Integer.parseInt(cardInfo[i][1].getVariable().toString()) < Integer
												.parseInt(cardInfo[i][3].getVariable().toString()) + 5)
									level = "warning";
							} else {
								level = "critical";
							}
						} else {
							// When both limits are equal, 0 serves as the lower bound. For
							// example, with high 70, 3 warns, 66 warns and -1 is critical.
							if ((Integer.parseInt(cardInfo[i][1].getVariable().toString()) <= Integer
									.parseInt(cardInfo[i][4].getVariable().toString()))
									&& (Integer.parseInt(cardInfo[i][1].getVariable().toString()) >= 0)) {
								if (Integer.parseInt(cardInfo[i][1].getVariable().toString()) > Integer
										.parseInt(cardInfo[i][4].getVariable().toString()) - 5
										|| Integer.parseInt(cardInfo[i][1].getVariable().toString()) < 5)
									level = "warning";
							} else {
								level = "critical";
							}
						}
					} else if (info[i][2].endsWith("rpm)")) {
						// For rpm rows, the margin is 100. For example, with low 1000 and high
						// 5000, 1050 warns, 3000 is normal and 6000 is critical.
						if ((Integer.parseInt(cardInfo[i][1].getVariable().toString()) <= Integer
								.parseInt(cardInfo[i][4].getVariable().toString()))
								&& (Integer.parseInt(cardInfo[i][1].getVariable().toString()) >= Integer
										.parseInt(cardInfo[i][3].getVariable().toString()))) {
							if (Integer.parseInt(cardInfo[i][1].getVariable().toString()) > Integer
									.parseInt(cardInfo[i][4].getVariable().toString()) - 100
									|| Integer.parseInt(cardInfo[i][1].getVariable().toString()) < Integer
											.parseInt(cardInfo[i][3].getVariable().toString()) + 100)
								level = "warning";
						} else {
							level = "critical";
						}
					}
					// A name with none of the three suffixes keeps an empty level. A parse failure
					// on any row throws before clearScreen, so the table keeps the previous rows.
					info[i][0] = level;

				}
			}
			// The table is cleared only after every row has been built, so rows are swapped in one
			// step.
			clearScreen();
			DefaultTableModel tableMolde = (DefaultTableModel) jTable1.getModel();
			if (info != null) {
			    // In both branches, a slot that is missing from the card-type map is shown, and a
			    // mapped type that is not numeric throws from parseInt.
			    if (sspIndex.equals("10000")) {
   					for (int i = 0; i < info.length; i++) {
    				    String cardTypeIndex = p.getProperty(info[i][1]);
    					// rows whose slot reports the value 1 are skipped
    					if (cardTypeIndex == null || Integer.parseInt(cardTypeIndex) != 1) {
    						// The slot column shows the IfIndex.PhysicalIndextoS_P form of the raw
    						// slot index.
    						tableMolde.addRow(new String[] { info[i][0],
    			                    IfIndex.PhysicalIndextoS_P(info[i][1]), info[i][2],
    								info[i][3], info[i][4], info[i][5], info[i][6] });
    					}
    				}
			    } else {
					for (int i = 0; i < info.length; i++) {
					    String cardTypeIndex = p.getProperty(info[i][1]);
						if (cardTypeIndex == null || Integer.parseInt(cardTypeIndex) != 1) {
						    // Only the slot matching sspIndex is kept; every other row is skipped.
						    if (sspIndex.equals(info[i][1])) {
					            tableMolde.addRow(new String[] { info[i][0],
		                                IfIndex.PhysicalIndextoS_P(info[i][1]), info[i][2],
		                                info[i][3], info[i][4], info[i][5], info[i][6] });
						    } else {
						        continue;
						    }
						}
					}
			    }
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		setBtnState(true);
		setNormalCursor();
		// An empty table after a completed or exception-ended query is reported as an offline card
		// and also stops auto-refresh; the early returns above never reach this check.
		if (jTable1.getRowCount() == 0){
			SNMPUtil.showStatus(UIUtil.getFrame(this), "Hardware Monitor", "This Card is not online!",
					JOptionPane.ERROR_MESSAGE);
			if (!isAutoRefreshStop) {
                jCheckBox1.setSelected(false);
				stopAutoRefreshThread();
			}

		}
	}

	/**
	 * Receives the asynchronous SET outcome. Buttons are re-enabled first. On failure, it shows
	 * either the timeout text or the per-item result and returns. On success, it starts a query so
	 * the spinners and table show the device's new values; auto-refresh stays off.
	 */
	public void setResult(ConfigResultEvent e) {
		setBtnState(true);
		Vector configResult = SNMPUtil.getConfigResult(e);
		if (!SNMPUtil.isConfigSuccess(configResult)) {
			if (SNMPUtil.isTimeOut(configResult)) {

				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						JOptionPane.ERROR_MESSAGE);
			} else {

				SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), configResult);
			}
			setNormalCursor();
			refreshBtn.setEnabled(true);
			return;
		} else {
			startQueryThread();
		}
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * Builds a header row from the column names, then copies each data row with its first cell
	 * replaced by a 1-based row number. For example, the first row gets "1", so the level strings
	 * are not exported.
	 */
	public void exportBtn_actionPerformed(ActionEvent e) {
		ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
		exportDialog.addExportHeader("Title", "Hardware Monitor");
		exportDialog.addDefaultExportHeader(props);

		DefaultTableModel temp = (DefaultTableModel) jTable1.getModel();
		Vector dataVector = temp.getDataVector();
		Vector exportData = new Vector();
		Vector tmp = new Vector();
		for (int i = 0; i < temp.getColumnCount(); i++)
			tmp.add(temp.getColumnName(i));
		exportData.add(tmp);
		for (int i = 0; i < dataVector.size(); i++) {
			tmp = new Vector();
			tmp.add("" + (i + 1));
			for (int j = 1; j < ((Vector) dataVector.get(i)).size(); j++) {
				tmp.add(((Vector) dataVector.get(i)).get(j));
			}
			exportData.add(tmp);
		}
		exportDialog.setExportData(exportData);
		exportDialog.setVisible(true);
	}

	/**
	 * Auto-refresh is stopped and unticked first, so no refresh query runs alongside the SET. Both
	 * spinner values are parsed from their text and sent as one multi-value SET. setResult
	 * re-enables the buttons, except when setValues throws here.
	 */
	public void submitBtn_actionPerformed(ActionEvent e) {
		stopAutoRefreshThread();
        jCheckBox1.setSelected(false);
		setBusyCursor();
		setBtnState(false);
		SnmpVar[] value = new SnmpVar[2];
		String[] oid = new String[2];
		oid = new String[] { ".1.3.6.1.4.1.3646.1300.6.15.2.1.0",
				".1.3.6.1.4.1.3646.1300.6.15.2.2.0" };
		value[0] = new SnmpInt(Integer.parseInt(jSpinner1.getValue() + ""));
		value[1] = new SnmpInt(Integer.parseInt(jSpinner2.getValue() + ""));
		try {
			miniDslamUtil.setValues(oid, value, SNMPUtil.SET_MULTIPLE_VALUE,
					"Hardware Monitor Modify Threshold");
		} catch (Exception ex) {
			setBtnState(true);
			setNormalCursor();
			ex.printStackTrace();
		}
	}

	/**
	 * Enter on the focused Submit button goes through doClick, taking the same path as a mouse
	 * click.
	 */
	public void submitBtn_keyReleased(KeyEvent keyEvent) {
		if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER)
			submitBtn.doClick();

	}

	/**
	 * Ticking the box stops any existing loop before starting a new one, so only one
	 * AutoRefreshThread exists. Unticking stops it and gives Refresh back.
	 */
	public void jCheckBox1_actionPerformed(ActionEvent e) {
		if (jCheckBox1.isSelected()) {
			refreshBtn.setEnabled(false);
			stopAutoRefreshThread();
			startAutoRefreshThread();
		} else {
			stopAutoRefreshThread();
			refreshBtn.setEnabled(true);
		}
	}

	/**
	 * Each pass stops the previous query thread, starts a new one and sleeps for the period times
	 * 1000 ms; for example, 15 gives 15000 ms. The first query starts as soon as the thread
	 * starts.
	 */
	static class AutoRefreshThread extends Thread {
		private final HardwareMonitor_Screen screen;

		AutoRefreshThread(HardwareMonitor_Screen screen) {
			this.screen = screen;
		}

		public void run() {
			try {
				while (true) {
					screen.stopQueryThread();
					screen.startQueryThread();
					try {
						Thread.sleep(((Integer) screen.jSpinner3.getValue()).intValue() * 1000);
					} catch (InterruptedException e) {
					    screen.isAutoRefreshStop = true;
						screen.refreshBtn.setEnabled(true);
						return;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
