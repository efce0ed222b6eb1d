/*
 * Shows read-only spanning tree status for a bridge and four ports, fetched over SNMP in a
 * background thread, and exports it on demand. Construction builds five two-column tables (one for
 * the bridge, four for ports) and two status fields, and creates the SNMPUtil that every query
 * goes through. customInit hands that helper the parameter object filled by setProperties and
 * starts run; the Refresh button starts run again. run sends one multi-value query for the fifteen
 * bridge-level OIDs and a second for the fourteen per-port OIDs repeated for port indexes 1 to 4.
 * It copies each answer into a fixed table row by its array position. Export copies the rows of
 * the selected tab into an ExportDialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Runs as its own query thread through Runnable. As a ConfigResultListener it only registers with
 * the SNMP helper and ignores what it receives.
 */
public class RSTPStatus_Screen extends JPanel implements CustomInterface,
		Runnable, ConfigResultListener {
	/**
	 * Parameter holder passed to the SNMP helper in customInit; setProperties loads it from the
	 * same Properties that are kept in props.
	 */
	private ParameterObject po = new ParameterObject();

	/**
	 * Null when the panel is built by the no-argument constructor, and the SNMP helper is then
	 * created with a null applet.
	 */
	private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;
	/**
	 * Current background query; replaced on every start and cleared on stop.
	 */
	private Thread queryThread = null;
	/**
	 * Set by stopQueryThread and checked by run after each of its two queries, so results that
	 * arrive after a stop are dropped.
	 */
	private boolean isThreadStop = false;

	/**
	 * Kept for export, where it feeds the default export header.
	 */
	private Properties props = null;

	// Bridge level values
	private String[] queryOIDList1 = new String[] {
			".1.3.6.1.4.1.3646.1300.101.1.17.1.0",
			".1.3.6.1.2.1.17.2.16.0",
			".1.3.6.1.2.1.17.2.2.0",
			".1.3.6.1.2.1.17.2.12.0",
			".1.3.6.1.2.1.17.2.13.0",
			".1.3.6.1.2.1.17.2.14.0",
			".1.3.6.1.2.1.17.2.17.0",
			".1.3.6.1.2.1.17.2.3.0",
			".1.3.6.1.2.1.17.2.4.0",
			".1.3.6.1.2.1.17.2.5.0",
			".1.3.6.1.2.1.17.2.6.0",
			".1.3.6.1.2.1.17.2.7.0",
			".1.3.6.1.2.1.17.2.8.0",
			".1.3.6.1.2.1.17.2.9.0",
			".1.3.6.1.2.1.17.2.11.0"
	};

	// Per-port columns, the port index is appended at query time
	private String[] queryOIDList2 = new String[] {
	".1.3.6.1.2.1.17.2.15.1.4",
			".1.3.6.1.2.1.17.2.15.1.2",
			".1.3.6.1.2.1.17.2.19.1.6",
			".1.3.6.1.2.1.17.2.19.1.2",
			".1.3.6.1.2.1.17.2.19.1.4",
			".1.3.6.1.2.1.17.2.15.1.3",
			".1.3.6.1.2.1.17.2.15.1.10",
			".1.3.6.1.2.1.17.2.15.1.5",
			".1.3.6.1.2.1.17.2.19.1.3",
			".1.3.6.1.2.1.17.2.19.1.5",
			".1.3.6.1.2.1.17.2.15.1.6",
			".1.3.6.1.2.1.17.2.15.1.7",
			".1.3.6.1.2.1.17.2.15.1.8",
			".1.3.6.1.2.1.17.2.15.1.9"

	};

	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JButton exportBtn = new JButton();
	JButton refreshBtn = new JButton();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JTextField jTextField1 = new JTextField();
	JTextField jTextField2 = new JTextField();
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	JPanel jPanel8 = new JPanel();
	JScrollPane jScrollPane1 = new JScrollPane();
	JScrollPane jScrollPane2 = new JScrollPane();
	JScrollPane jScrollPane3 = new JScrollPane();
	JScrollPane jScrollPane4 = new JScrollPane();
	JScrollPane jScrollPane5 = new JScrollPane();
	/**
	 * jTable1 holds the bridge rows and jTable2 to jTable5 hold the NC-GE1 to NC-GE4 rows,
	 * matching the tab indexes 0 to 4 that export reads.
	 */
	MultiColorTable jTable1 = new MultiColorTable();
	MultiColorTable jTable2 = new MultiColorTable();
	MultiColorTable jTable3 = new MultiColorTable();
	MultiColorTable jTable4 = new MultiColorTable();
	MultiColorTable jTable5 = new MultiColorTable();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	BorderLayout borderLayout5 = new BorderLayout();
	BorderLayout borderLayout6 = new BorderLayout();
	BorderLayout borderLayout7 = new BorderLayout();
	FlowLayout flowLayout1 = new FlowLayout();

	/**
	 * Construct the panel
	 */
	public RSTPStatus_Screen() {
		try {
			// A failure is only printed, which leaves the panel with whatever components were
			// built before it.
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Construct the panel
	 */
	public RSTPStatus_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stand-alone harness: shows the panel in an 800 by 600 frame, then passes it to
	 * SNMPUtil.initForTest; no applet is supplied.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setTitle("RSTP Status Screen Test");
		frame.setSize(800, 600);
		RSTPStatus_Screen rstp = new RSTPStatus_Screen();
		frame.getContentPane().add(rstp);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();

		SNMPUtil.initForTest(rstp);
	}

	/**
	 * Component initialization.
	 * 
	 * @throws Exception
	 */
	private void jbInit() throws Exception {
		// Layout puts the status fields in the north, the tabbed tables in the center and the
		// Refresh and Export buttons in the south.
		setLayout(borderLayout1);
		exportBtn.setText("Export");
		// The key adapters let Enter press a focused button; see the keyReleased handlers at the
		// end.
		exportBtn.addKeyListener(
				new RSTPStatus_Screen_exportBtn_keyAdapter(this));
		exportBtn.addActionListener(
				new RSTPStatus_Screen_exportBtn_actionAdapter(this));
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(
				new RSTPStatus_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(
				new RSTPStatus_Screen_refreshBtn_actionAdapter(this));
		jPanel3.setBorder(border1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(flowLayout1);
		jPanel2.setBorder(border1);
		jPanel2.setLayout(borderLayout2);
		jLabel1.setText("RSTP Status: ");
		jLabel2.setText("Version: ");
		jTextField1.setPreferredSize(new Dimension(150, 24));
		jTextField1.setEditable(false);
		jTextField1.setText("");
		jTextField2.setPreferredSize(new Dimension(150, 24));
		jTextField2.setEditable(false);
		jTextField2.setText("");
		jPanel4.setLayout(borderLayout3);
		jPanel5.setLayout(borderLayout4);
		jPanel6.setLayout(borderLayout5);
		jPanel7.setLayout(borderLayout6);
		jPanel8.setLayout(borderLayout7);
		flowLayout1.setAlignment(FlowLayout.LEFT);

		this.add(jPanel1, BorderLayout.NORTH);
		this.add(jPanel2, BorderLayout.CENTER);
		jPanel3.add(refreshBtn);
		jPanel3.add(exportBtn);
		this.add(jPanel3, BorderLayout.SOUTH);
		// This tab order fixes the indexes used by exportBtn_actionPerformed: Bridge is 0 and
		// NC-GE1 to NC-GE4 are 1 to 4.
		jTabbedPane1.add(jPanel4, "Bridge");
		jScrollPane1.getViewport().add(jTable1);
		jTabbedPane1.add(jPanel5, "NC-GE1");
		jScrollPane2.getViewport().add(jTable2);
		jTabbedPane1.add(jPanel6, "NC-GE2");
		jScrollPane3.getViewport().add(jTable3);
		jTabbedPane1.add(jPanel7, "NC-GE3");
		jScrollPane4.getViewport().add(jTable4);
		jTabbedPane1.add(jPanel8, "NC-GE4");
		jScrollPane5.getViewport().add(jTable5);
		jPanel2.add(jTabbedPane1, BorderLayout.CENTER);
		jPanel4.add(jScrollPane1, BorderLayout.CENTER);
		jPanel5.add(jScrollPane2, BorderLayout.CENTER);
		jPanel6.add(jScrollPane3, BorderLayout.CENTER);
		jPanel7.add(jScrollPane4, BorderLayout.CENTER);
		jPanel8.add(jScrollPane5, BorderLayout.CENTER);
		jPanel1.add(jLabel1, null);
		jPanel1.add(jTextField1, null);
		jPanel1.add(jLabel2, null);
		jPanel1.add(jTextField2, null);

		// run writes into these rows by row index, so any added or reordered label must be matched
		// there.
		initBridgeTable(jTable1);
		initGETable(jTable2);
		initGETable(jTable3);
		initGETable(jTable4);
		initGETable(jTable5);

		// Runs after all components and tables exist, so the font reaches every one of them.
		UIUtil.setAllComponentFont(this);

		// SNMP visit objects
		miniDslamUtil = new SNMPUtil(applet);
		// The helper reports to setResult, which ignores it; run uses the values that queryValues
		// returns instead.
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}

	/**
	 * Replaces the table model with a non-editable one that has an item column and a value column,
	 * then adds one row per bridge label with the value "--".
	 */
	void initBridgeTable(JTable table) {
		table.setModel(new DefaultTableModel() {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});
		DefaultTableModel dm = (DefaultTableModel) table.getModel();
		dm.addColumn("Item");
		dm.addColumn("Configured Value / Current Status");

		// Thirteen rows. run fills row 0 from answer 9, row 1 from answer 2, rows 2 to 5 from
		// answers 3 to 6, rows 6 to 9 from answers 7, 8, 10 and 11, and rows 10 to 12 from answers
		// 12 to 14. Answers 0 and 1 go to the two text fields instead.
		String[] item1 = { "Bridge ID", "Configured Priority",
				"Configured Bridge Max Age (sec)",
				"Configured Bridge Hello Time (sec)",
				"Configured Bridge Forward Delay (sec)",
				"Configured Tx Hold Count (sec)", "Time Since Last Topology Change",
				"Topology Change Count", "Root Cost", "Root Port",
				"Current Max Age (sec)", "Current Hello Time (sec)",
				"Current Forward Delay (sec)" };
		String[] item = null;

		for (int i = 0; i < item1.length; i++) {
			dm.addRow(new String[] { item1[i], "--" });
		}
	}

	/**
	 * Same model setup as the bridge table, but the value cells start empty rather than "--";
	 * clearScreen sets them to "--" before every query.
	 */
	void initGETable(JTable table) {
		table.setModel(new DefaultTableModel() {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});
		DefaultTableModel dm = (DefaultTableModel) table.getModel();
		dm.addColumn("Item");
		dm.addColumn("Configured Value / Current Status");

		// Fifteen rows fed from fourteen answers per port. For a port block at offset k, rows 0
		// and 14 both come from answer k+13, row 1 from k, row 2 from k+1, and rows 3 to 13 from
		// k+2 to k+12.
		String[] item1 = { "Port ID", "Enable State", "Priority",
				"Configured Path Cost", "Configured Edge Port",
				"Configured Point-to-Point Link", "Current Operation State",
				"Forward Transitions", "Current Path Cost",
				"Current Edge Port State", "Current Point-to-Point Link State",
				"DesignatedRoot", "DesignatedCost", "DesignatedBridge",
				"DesignatedPort" };
		String[] item = null;

		for (int i = 0; i < item1.length; i++) {
			dm.addRow(new String[] { item1[i], "" });
		}
	}

	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Both buttons are disabled while a query runs, so Refresh cannot start another thread in the
	 * meantime. The two query-failure paths in run re-enable only Refresh.
	 */
	public void setBtnState(boolean b) {
		refreshBtn.setEnabled(b);
		exportBtn.setEnabled(b);
	}

	/**
	 * Resets every value cell of all five tables to "--". A cell the next run leaves untouched (an
	 * unknown code, a root port of 0, or everything after a failed query) then shows "--" rather
	 * than an old value. The two text fields are not cleared.
	 */
	public void clearScreen() {
		DefaultTableModel dm = (DefaultTableModel) jTable1.getModel();
		for (int i = 0; i < dm.getRowCount(); i++) {
			dm.setValueAt("--", i, 1);
		}
		dm = (DefaultTableModel) jTable2.getModel();
		for (int i = 0; i < dm.getRowCount(); i++) {
			dm.setValueAt("--", i, 1);
		}
		dm = (DefaultTableModel) jTable3.getModel();
		for (int i = 0; i < dm.getRowCount(); i++) {
			dm.setValueAt("--", i, 1);
		}
		dm = (DefaultTableModel) jTable4.getModel();
		for (int i = 0; i < dm.getRowCount(); i++) {
			dm.setValueAt("--", i, 1);
		}
		dm = (DefaultTableModel) jTable5.getModel();
		for (int i = 0; i < dm.getRowCount(); i++) {
			dm.setValueAt("--", i, 1);
		}
	}

	/**
	 * Must be called before customInit for the first query to carry these parameters; props is
	 * also read later by export.
	 */
	public void setProperties(Properties ps) {
		props = ps;
		po.setParameters(ps);
	}

	/**
	 * Hands the parameter object to the SNMP helper before starting the first query, because run
	 * uses the helper straight away.
	 */
	public void customInit(Applet applet) {
		miniDslamUtil.setParameterObject(po);

		startQueryThread();
	}

	public void destroy() {
		// Stops the query. A query already in progress may still return, but run then drops its
		// result.
		stopQueryThread();
	}

	public void startQueryThread() {
		// Clearing the flag first keeps an earlier stop from cancelling this new thread. An
		// earlier thread, if any, is not stopped here; only the reference to it is replaced.
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	public void stopQueryThread() {
		// The flag is set before the interrupt, so that when the pending query returns, run sees
		// the stop and returns without touching the tables, buttons or cursor.
		isThreadStop = true;
		if (queryThread != null)
			queryThread.interrupt();
		queryThread = null;
	}

	/**
	 * Formats bytes as "0x" followed by two lowercase hex digits per byte, with a dash after the
	 * second byte and a colon between each later pair. For {-128, 0, 17, 34}: -128 becomes 128,
	 * giving "0x80"; then "00-", then "11:", then "22" with no trailing mark, so the result is
	 * "0x8000-11:22". An empty array yields just "0x".
	 */
	public String bytesToRootID(byte[] b) {
		String s = "0x";
		String ss = null;
		int ia;
		for (int i = 0; i < b.length; i++) {
			// Byte.toString followed by parseInt gives the signed value, -128 to 127; adding 256
			// to negative values maps the range to 0 to 255.
			ia = Integer.parseInt(Byte.toString(b[i]));
			if (ia < 0)
				ia = ia + 256;
			// The high digit is ia/16 and the low digit is ia minus 16 times that, one hex
			// character each, so 10 gives "0a" and keeps the leading zero.
			ss = Integer.toHexString(ia / 16) + Integer.toHexString(ia - ia / 16 * 16);
			s = s + ss;
			// With exactly two bytes the dash is still appended after the second one: {-128, 1}
			// gives "0x8001-". Callers that take substring(0, 6) cut this back to "0x8001".
			if (i == 1)
				s = s + "-";
			else if ((i != b.length - 1) && (i >= 1))
				s = s + ":";
		}
		return s;
	}

	/**
	 * Runs on the query thread. It locks the buttons, clears the tables, queries and fills the
	 * bridge tab, then queries and fills the four port tabs. Any exception is printed and leaves
	 * the remaining cells at "--"; examples are an answer that is not an SnmpInt where a cast
	 * expects one, or an answer array that is too short. The buttons and cursor are restored after
	 * the catch.
	 */
	public void run() {

		setBusyCursor();
		setBtnState(false);
		clearScreen();

		// build queryOIDList2's oids for ports 1 to 4
		String[] queryOIDList2_temp = new String[queryOIDList2.length * 4];
		// Expands the fourteen per-port OIDs into 56: indexes 0 to 13 end in .1, 14 to 27 in .2,
		// 28 to 41 in .3 and 42 to 55 in .4. For tmp 20, the value is at least 14 and below 28, so
		// it takes queryOIDList2[20 - 14], which is queryOIDList2[6], with ".2" appended. Port n's
		// answers therefore sit at 14*(n-1) to 14*(n-1)+13.
		for (int tmp = 0; tmp < queryOIDList2_temp.length; tmp++) {
			if (tmp < queryOIDList2_temp.length / 4)
				queryOIDList2_temp[tmp] = queryOIDList2[tmp] + ".1";
			else if ((tmp >= queryOIDList2_temp.length / 4)
					&& (tmp < queryOIDList2_temp.length / 2))
				queryOIDList2_temp[tmp] = queryOIDList2[tmp
						- queryOIDList2_temp.length / 4] + ".2";
			else if ((tmp >= queryOIDList2_temp.length / 2)
					&& (tmp < queryOIDList2_temp.length * 3 / 4))
				queryOIDList2_temp[tmp] = queryOIDList2[tmp
						- queryOIDList2_temp.length / 2] + ".3";
			else
				queryOIDList2_temp[tmp] = queryOIDList2[tmp
						- queryOIDList2_temp.length * 3 / 4] + ".4";
		}

		try {
			// One request for all fifteen bridge OIDs. The code expects an SnmpVar array in the
			// same order as queryOIDList1, or null or SnmpNull on failure.
			Object returnedObj = miniDslamUtil.queryValues(queryOIDList1, SNMPUtil.QUERY_TYPE_MULTI);
			// If stopQueryThread ran in the meantime, the result is dropped and the panel is left
			// as it is.
			if (isThreadStop)
				return;
			// A timeout gets a fixed message; any other failure shows the helper's last error
			// text.
			if ((returnedObj == null) || (returnedObj instanceof SnmpNull)) {
				// Fail to get values, no need to process other steps.
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
				} else {
					SNMPUtil.showStatus(UIUtil.getFrame(this),
							"Query Result",
							miniDslamUtil.getLastErrorString(),
							0);
				}

				// Only Refresh is re-enabled here; Export stays disabled until a later query
				// finishes.
				refreshBtn.setEnabled(true);
				setNormalCursor();
				return;
			}

			// ==========Query Bridge Information Group ==================
			SnmpVar[] rstpEntryList = (SnmpVar[]) returnedObj;
			// Only codes 1 and 2 are shown. Any other value leaves the field holding the previous
			// run's text, since clearScreen does not reset the text fields.
			int enable = ((SnmpInt) rstpEntryList[0]).intValue();
			if (enable == 1)
				jTextField1.setText("Enable");
			else if (enable == 2)
				jTextField1.setText("Disable");

			// Code 0 shows as STP compatible and 2 as RSTP; any other code leaves the field
			// unchanged.
			int protocol = ((SnmpInt) rstpEntryList[1]).intValue();
			if (protocol == 0)
				jTextField2.setText("STP Compatible");
			else if (protocol == 2)
				jTextField2.setText("RSTP");

			DefaultTableModel dm = (DefaultTableModel) jTable1.getModel();

			// Answer 9 feeds the first row, so table rows do not follow answer order; see
			// initBridgeTable for the full mapping.
			dm.setValueAt(bytesToRootID(rstpEntryList[9].toBytes()), 0, 1); // bridgeID

			dm.setValueAt(rstpEntryList[2].toString(), 1, 1); // priority

			// Timer values are divided by 100 in integer arithmetic: 2000 shows as "20" and 250
			// shows as "2".
			int maxAge = ((SnmpInt) rstpEntryList[3]).intValue();
			dm.setValueAt(maxAge / 100 + "", 2, 1); // bridgeMaxAge

			int helloTime = ((SnmpInt) rstpEntryList[4]).intValue();
			dm.setValueAt(helloTime / 100 + "", 3, 1); // bridgeHellotime

			int forwardDelay = ((SnmpInt) rstpEntryList[5]).intValue();
			dm.setValueAt(forwardDelay / 100 + "", 4, 1); // bridgeForwardDelay

			// Unlike the timers, the hold count is shown without dividing.
			int transmitHoldTime = ((SnmpInt) rstpEntryList[6]).intValue();
			dm.setValueAt(transmitHoldTime + "", 5, 1); // txHoldCount

			// Drops the last character of the value's text. An empty text would make substring
			// throw and end the fill in the catch.
			dm.setValueAt(rstpEntryList[7].toString().substring(0,
					rstpEntryList[7].toString().length() - 1), 6, 1);// SinceLastTopologyChange
			dm.setValueAt(rstpEntryList[8].toString(), 7, 1); // number of
																// topologyChanges

			dm.setValueAt(rstpEntryList[10].toString(), 8, 1); // RootCost

			// A root port of 0 or less leaves the cell at "--" from clearScreen.
			int rootPort = ((SnmpInt) rstpEntryList[11]).intValue();
			if (rootPort > 0)
				dm.setValueAt(String.valueOf(rootPort), 9, 1); // RootPort

			// Answers 12 to 14 use the same divide-by-100 conversion as the configured timer
			// values above.
			maxAge = ((SnmpInt) rstpEntryList[12]).intValue();
			dm.setValueAt(maxAge / 100 + "", 10, 1); // CurrentMaxAge

			helloTime = ((SnmpInt) rstpEntryList[13]).intValue();
			dm.setValueAt(helloTime / 100 + "", 11, 1); // currentHelloTime

			forwardDelay = ((SnmpInt) rstpEntryList[14]).intValue();
			dm.setValueAt(forwardDelay / 100 + "", 12, 1); // currentForwardDelay
			// ==================================================================

			returnedObj = miniDslamUtil.queryValues(queryOIDList2_temp, SNMPUtil.QUERY_TYPE_MULTI);
			if (isThreadStop)
				return;
			// A failure here leaves the bridge tab filled and all four port tabs at "--".
			if ((returnedObj == null) || (returnedObj instanceof SnmpNull)) {
				// Fail to get values, no need to process other steps.
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
				} else {
					SNMPUtil.showStatus(UIUtil.getFrame(this),
							"Query Result",
							miniDslamUtil.getLastErrorString(),
							0);
				}
				refreshBtn.setEnabled(true);
				setNormalCursor();
				return;
			}

			// ==================== NCGE1 ==============================
			SnmpVar[] stpPortEntryList = (SnmpVar[]) returnedObj;

			// Port block at offset 0. The NC-GE2, NC-GE3 and NC-GE4 blocks below repeat this code
			// with offsets 14, 28 and 42.
			dm = (DefaultTableModel) jTable2.getModel();

			// The port ID shows the first six characters of the formatted bytes: {-128, 1} becomes
			// "0x8001-" and then "0x8001". Fewer than two bytes makes substring throw.
			dm.setValueAt(
					bytesToRootID(stpPortEntryList[13].toBytes())
							.substring(0, 6), 0, 1);// portID

			enable = ((SnmpInt) stpPortEntryList[0]).intValue();
			if (enable == 1)
				dm.setValueAt("Enable", 1, 1);
			else if (enable == 2)
				dm.setValueAt("Disable", 1, 1);

			dm.setValueAt(((SnmpInt) stpPortEntryList[1]).intValue() + "", 2, 1);// priority
			// A value of 0 is shown as "Default"; any other value is shown as the number returned.
			if (((SnmpInt) stpPortEntryList[2]).intValue() == 0)
				dm.setValueAt("Default", 3, 1);
			else
				dm.setValueAt(stpPortEntryList[2].toString(), 3, 1);

			int configEdge = ((SnmpInt) stpPortEntryList[3]).intValue();
			if (configEdge == 1)
				dm.setValueAt("Yes", 4, 1);
			else if (configEdge == 2)
				dm.setValueAt("No", 4, 1);

			int configP2Plink = ((SnmpInt) stpPortEntryList[4]).intValue();
			// Here 0 means Yes, 1 means No and 2 means Auto, unlike the 1/2 coding of the
			// edge-port fields.
			if (configP2Plink == 0)
				dm.setValueAt("Yes", 5, 1);
			else if (configP2Plink == 1)
				dm.setValueAt("No", 5, 1);
			else if (configP2Plink == 2)
				dm.setValueAt("Auto", 5, 1);

			// Codes 1 to 6 map to Disabled, Discarding, Listening, Learning, Forwarding and
			// Broken; any other code keeps "--".
			int currentOperState = ((SnmpInt) stpPortEntryList[5]).intValue();
			if (currentOperState == 1)
				dm.setValueAt("Disabled", 6, 1);
			else if (currentOperState == 2)
				dm.setValueAt("Discarding", 6, 1);
			else if (currentOperState == 3)
				dm.setValueAt("Listening", 6, 1);
			else if (currentOperState == 4)
				dm.setValueAt("Learning", 6, 1);
			else if (currentOperState == 5)
				dm.setValueAt("Forwarding", 6, 1);
			else if (currentOperState == 6)
				dm.setValueAt("Broken", 6, 1);

			dm.setValueAt(stpPortEntryList[6].toString(), 7, 1); // forwardingTransitions
			dm.setValueAt(stpPortEntryList[7].toString(), 8, 1); // pathCost

			int edgePort = ((SnmpInt) stpPortEntryList[8]).intValue();
			if (edgePort == 1)
				dm.setValueAt("Yes", 9, 1);
			else if (edgePort == 2)
				dm.setValueAt("No", 9, 1);

			// Unlike the other coded fields, every value other than 1 shows as "No".
			if (((SnmpInt) stpPortEntryList[9]).intValue() == 1)
				dm.setValueAt("Yes", 10, 1);
			else
				dm.setValueAt("No", 10, 1);

			dm.setValueAt(bytesToRootID(stpPortEntryList[10].toBytes()), 11, 1);// designatedRoot
			// Stores the SnmpInt object itself, not a String as the other cells do.
			dm.setValueAt((SnmpInt) stpPortEntryList[11], 12, 1);// designatedCost
			dm.setValueAt(bytesToRootID(stpPortEntryList[12].toBytes()), 13, 1);// designatedBridge
			// Uses the same answer and formatting as row 0, so Port ID and DesignatedPort always
			// show the same text.
			dm.setValueAt(bytesToRootID(stpPortEntryList[13].toBytes()).substring(
					0, 6), 14, 1);// designatedPort

			// ==================== NCGE2 ==============================
			dm = (DefaultTableModel) jTable3.getModel();

			// Offset 14: answer 27 (14 + 13) gives the port ID, and the remaining cells follow the
			// NC-GE1 mapping shifted by 14.
			dm.setValueAt(
					bytesToRootID(stpPortEntryList[27].toBytes()).substring(0,
							6), 0, 1);// portID

			enable = ((SnmpInt) stpPortEntryList[14]).intValue();
			if (enable == 1)
				dm.setValueAt("Enable", 1, 1);
			else if (enable == 2)
				dm.setValueAt("Disable", 1, 1);

			dm
					.setValueAt(
							((SnmpInt) stpPortEntryList[15]).intValue() + "", 2,
							1);// priority
			if (((SnmpInt) stpPortEntryList[16]).intValue() == 0)
				dm.setValueAt("Default", 3, 1);
			else
				dm.setValueAt(stpPortEntryList[16].toString(), 3, 1);

			configEdge = ((SnmpInt) stpPortEntryList[17]).intValue();
			if (configEdge == 1)
				dm.setValueAt("Yes", 4, 1);
			else if (configEdge == 2)
				dm.setValueAt("No", 4, 1);

			configP2Plink = ((SnmpInt) stpPortEntryList[18]).intValue();
			if (configP2Plink == 0)
				dm.setValueAt("Yes", 5, 1);
			else if (configP2Plink == 1)
				dm.setValueAt("No", 5, 1);
			else if (configP2Plink == 2)
				dm.setValueAt("Auto", 5, 1);

			currentOperState = ((SnmpInt) stpPortEntryList[19]).intValue();
			if (currentOperState == 1)
				dm.setValueAt("Disabled", 6, 1);
			else if (currentOperState == 2)
				dm.setValueAt("Discarding", 6, 1);
			else if (currentOperState == 3)
				dm.setValueAt("Listening", 6, 1);
			else if (currentOperState == 4)
				dm.setValueAt("Learning", 6, 1);
			else if (currentOperState == 5)
				dm.setValueAt("Forwarding", 6, 1);
			else if (currentOperState == 6)
				dm.setValueAt("Broken", 6, 1);

			dm.setValueAt(stpPortEntryList[20].toString(), 7, 1); // forwardingTransitions
			dm.setValueAt(stpPortEntryList[21].toString(), 8, 1); // pathCost

			edgePort = ((SnmpInt) stpPortEntryList[22]).intValue();
			if (edgePort == 1)
				dm.setValueAt("Yes", 9, 1);
			else if (edgePort == 2)
				dm.setValueAt("No", 9, 1);

			if (((SnmpInt) stpPortEntryList[23]).intValue() == 1)
				dm.setValueAt("Yes", 10, 1);
			else
				dm.setValueAt("No", 10, 1);

			dm.setValueAt(bytesToRootID(stpPortEntryList[24].toBytes()), 11, 1);// designatedRoot
			dm.setValueAt((SnmpInt) stpPortEntryList[25], 12, 1);// designatedCost
			dm.setValueAt(bytesToRootID(stpPortEntryList[26].toBytes()), 13, 1);// designatedBridge
			dm.setValueAt(bytesToRootID(stpPortEntryList[27].toBytes()).substring(
					0, 6), 14, 1);// designatedPort

			// ==================== NCGE3 ==============================
			dm = (DefaultTableModel) jTable4.getModel();

			// Offset 28: answers 28 to 41, with the port ID from answer 41.
			dm.setValueAt(
					bytesToRootID(stpPortEntryList[41].toBytes()).substring(0,
							6), 0, 1);// portID

			enable = ((SnmpInt) stpPortEntryList[28]).intValue();
			if (enable == 1)
				dm.setValueAt("Enable", 1, 1);
			else if (enable == 2)
				dm.setValueAt("Disable", 1, 1);

			dm
					.setValueAt(
							((SnmpInt) stpPortEntryList[29]).intValue() + "", 2,
							1);// priority
			if (((SnmpInt) stpPortEntryList[30]).intValue() == 0)
				dm.setValueAt("Default", 3, 1);
			else
				dm.setValueAt(stpPortEntryList[30].toString(), 3, 1);

			configEdge = ((SnmpInt) stpPortEntryList[31]).intValue();
			if (configEdge == 1)
				dm.setValueAt("Yes", 4, 1);
			else if (configEdge == 2)
				dm.setValueAt("No", 4, 1);

			configP2Plink = ((SnmpInt) stpPortEntryList[32]).intValue();
			if (configP2Plink == 0)
				dm.setValueAt("Yes", 5, 1);
			else if (configP2Plink == 1)
				dm.setValueAt("No", 5, 1);
			else if (configP2Plink == 2)
				dm.setValueAt("Auto", 5, 1);

			currentOperState = ((SnmpInt) stpPortEntryList[33]).intValue();
			if (currentOperState == 1)
				dm.setValueAt("Disabled", 6, 1);
			else if (currentOperState == 2)
				dm.setValueAt("Discarding", 6, 1);
			else if (currentOperState == 3)
				dm.setValueAt("Listening", 6, 1);
			else if (currentOperState == 4)
				dm.setValueAt("Learning", 6, 1);
			else if (currentOperState == 5)
				dm.setValueAt("Forwarding", 6, 1);
			else if (currentOperState == 6)
				dm.setValueAt("Broken", 6, 1);

			dm.setValueAt(stpPortEntryList[34].toString(), 7, 1); // forwardingTransitions
			dm.setValueAt(stpPortEntryList[35].toString(), 8, 1); // pathCost

			edgePort = ((SnmpInt) stpPortEntryList[36]).intValue();
			if (edgePort == 1)
				dm.setValueAt("Yes", 9, 1);
			else if (edgePort == 2)
				dm.setValueAt("No", 9, 1);

			if (((SnmpInt) stpPortEntryList[37]).intValue() == 1)
				dm.setValueAt("Yes", 10, 1);
			else
				dm.setValueAt("No", 10, 1);

			dm.setValueAt(bytesToRootID(stpPortEntryList[38].toBytes()), 11, 1);// designatedRoot
			dm.setValueAt((SnmpInt) stpPortEntryList[39], 12, 1);// designatedCost
			dm.setValueAt(bytesToRootID(stpPortEntryList[40].toBytes()), 13, 1);// designatedBridge
			dm.setValueAt(bytesToRootID(stpPortEntryList[41].toBytes()).substring(
					0, 6), 14, 1);// designatedPort
			// ==================== NCGE4 ==============================
			dm = (DefaultTableModel) jTable5.getModel();

			// Offset 42: answers 42 to 55, the last block of the 56-entry answer.
			dm.setValueAt(
					bytesToRootID(stpPortEntryList[55].toBytes()).substring(0,
							6), 0, 1);// portID

			enable = ((SnmpInt) stpPortEntryList[42]).intValue();
			if (enable == 1)
				dm.setValueAt("Enable", 1, 1);
			else if (enable == 2)
				dm.setValueAt("Disable", 1, 1);

			dm
					.setValueAt(
							((SnmpInt) stpPortEntryList[43]).intValue() + "", 2,
							1);// priority
			if (((SnmpInt) stpPortEntryList[44]).intValue() == 0)
				dm.setValueAt("Default", 3, 1);
			else
				dm.setValueAt(stpPortEntryList[44].toString(), 3, 1);

			configEdge = ((SnmpInt) stpPortEntryList[45]).intValue();
			if (configEdge == 1)
				dm.setValueAt("Yes", 4, 1);
			else if (configEdge == 2)
				dm.setValueAt("No", 4, 1);

			configP2Plink = ((SnmpInt) stpPortEntryList[46]).intValue();
			if (configP2Plink == 0)
				dm.setValueAt("Yes", 5, 1);
			else if (configP2Plink == 1)
				dm.setValueAt("No", 5, 1);
			else if (configP2Plink == 2)
				dm.setValueAt("Auto", 5, 1);

			currentOperState = ((SnmpInt) stpPortEntryList[47]).intValue();
			if (currentOperState == 1)
				dm.setValueAt("Disabled", 6, 1);
			else if (currentOperState == 2)
				dm.setValueAt("Discarding", 6, 1);
			else if (currentOperState == 3)
				dm.setValueAt("Listening", 6, 1);
			else if (currentOperState == 4)
				dm.setValueAt("Learning", 6, 1);
			else if (currentOperState == 5)
				dm.setValueAt("Forwarding", 6, 1);
			else if (currentOperState == 6)
				dm.setValueAt("Broken", 6, 1);

			dm.setValueAt(stpPortEntryList[48].toString(), 7, 1); // forwardingTransitions
			dm.setValueAt(stpPortEntryList[49].toString(), 8, 1); // pathCost

			edgePort = ((SnmpInt) stpPortEntryList[50]).intValue();
			if (edgePort == 1)
				dm.setValueAt("Yes", 9, 1);
			else if (edgePort == 2)
				dm.setValueAt("No", 9, 1);

			if (((SnmpInt) stpPortEntryList[51]).intValue() == 1)
				dm.setValueAt("Yes", 10, 1);
			else
				dm.setValueAt("No", 10, 1);

			dm.setValueAt(bytesToRootID(stpPortEntryList[52].toBytes()), 11, 1);// designatedRoot
			dm.setValueAt((SnmpInt) stpPortEntryList[53], 12, 1);// designatedCost
			dm.setValueAt(bytesToRootID(stpPortEntryList[54].toBytes()), 13, 1);// designatedBridge
			dm.setValueAt(bytesToRootID(stpPortEntryList[55].toBytes()).substring(
					0, 6), 14, 1);// designatedPort
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached after a full fill or after the catch. The stop and failure paths return earlier
		// and skip this.
		setBtnState(true);
		setNormalCursor();
	}

	/**
	 * Required by ConfigResultListener and left empty; run reads values directly from what
	 * queryValues returns.
	 */
	public void setResult(ConfigResultEvent e) {
	}

	/**
	 * Starts a fresh query thread; run disables this button once it starts.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * Builds export data from the selected tab: a first row of column names, then each table row.
	 * The rows added are the model's own row vectors from getDataVector, not copies. The dialog
	 * from ExportDialog.getInstance gets a title header and the default header from props before
	 * the data.
	 */
	public void exportBtn_actionPerformed(ActionEvent e) {
		ExportDialog exportDialog = ExportDialog.getInstance(UIUtil
				.getWindow(this));
		Vector headerData = new Vector();
		Vector exportData = new Vector();
		// Indexes 0 to 4 follow the tab order set in jbInit; any other index adds no data but the
		// dialog is still shown.
		if (jTabbedPane1.getSelectedIndex() == 0) {
			exportDialog.addExportHeader("Title", "Rstp Status Bridge");
			exportDialog.addDefaultExportHeader(props);
			DefaultTableModel dm = (DefaultTableModel) jTable1.getModel();
			Vector dataVec = dm.getDataVector();
			for (int i = 0; i < dm.getColumnCount(); i++) {
				headerData.add(dm.getColumnName(i));
			}
			exportData.add(headerData);
			for (int i = 0; i < dataVec.size(); i++) {
				exportData.add(dataVec.get(i));
			}
			exportDialog.setExportData(exportData);
		} else if (jTabbedPane1.getSelectedIndex() == 1) {
			exportDialog.addExportHeader("Title", "Rstp Status Port GE1");
			exportDialog.addDefaultExportHeader(props);

			DefaultTableModel dm = (DefaultTableModel) jTable2.getModel();
			Vector dataVec = dm.getDataVector();
			for (int i = 0; i < dm.getColumnCount(); i++) {
				headerData.add(dm.getColumnName(i));
			}
			exportData.add(headerData);
			for (int i = 0; i < dataVec.size(); i++) {
				exportData.add(dataVec.get(i));
			}
			exportDialog.setExportData(exportData);
		} else if (jTabbedPane1.getSelectedIndex() == 2) {
			exportDialog.addExportHeader("Title", "Rstp Status Port GE2");
			exportDialog.addDefaultExportHeader(props);

			DefaultTableModel dm = (DefaultTableModel) jTable3.getModel();
			Vector dataVec = dm.getDataVector();
			for (int i = 0; i < dm.getColumnCount(); i++) {
				headerData.add(dm.getColumnName(i));
			}
			exportData.add(headerData);
			for (int i = 0; i < dataVec.size(); i++) {
				exportData.add(dataVec.get(i));
			}
			exportDialog.setExportData(exportData);
		} else if (jTabbedPane1.getSelectedIndex() == 3) {
			exportDialog.addExportHeader("Title", "Rstp Status Port GE3");
			exportDialog.addDefaultExportHeader(props);

			DefaultTableModel dm = (DefaultTableModel) jTable4.getModel();
			Vector dataVec = dm.getDataVector();
			for (int i = 0; i < dm.getColumnCount(); i++) {
				headerData.add(dm.getColumnName(i));
			}
			exportData.add(headerData);
			for (int i = 0; i < dataVec.size(); i++) {
				exportData.add(dataVec.get(i));
			}
			exportDialog.setExportData(exportData);
		} else if (jTabbedPane1.getSelectedIndex() == 4) {
			exportDialog.addExportHeader("Title", "Rstp Status Port GE4");
			exportDialog.addDefaultExportHeader(props);

			DefaultTableModel dm = (DefaultTableModel) jTable5.getModel();
			Vector dataVec = dm.getDataVector();
			for (int i = 0; i < dm.getColumnCount(); i++) {
				headerData.add(dm.getColumnName(i));
			}
			exportData.add(headerData);
			for (int i = 0; i < dataVec.size(); i++) {
				exportData.add(dataVec.get(i));
			}
			exportDialog.setExportData(exportData);
		}
		exportDialog.setVisible(true);
	}

	/**
	 * Enter on a focused, enabled button acts like a click, so the keyboard gives the same action
	 * as the mouse; a disabled button ignores it.
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (refreshBtn.isEnabled())
				refreshBtn.doClick();
		}
	}

	void exportBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (exportBtn.isEnabled())
				exportBtn.doClick();
		}
	}

}
