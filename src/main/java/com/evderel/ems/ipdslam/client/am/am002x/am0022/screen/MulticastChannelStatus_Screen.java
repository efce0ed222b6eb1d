/*
 * Shows, in a table, the multicast entries a device reports over SNMP for one chosen slot and
 * port. setProperties stores the screen parameters, and customInit then reads cardIndex and
 * portIndex from them, selects matching combo entries, wires both combo boxes to startQueryThread
 * and starts a first query; Refresh does the same. Each query runs run() on a new thread: it
 * clears the table, reads one scalar to choose the column layout, then fills rows from a multi-row
 * SNMP query. Export copies the header and current rows into the shared export dialog.
 * setProperties must come before customInit, because customInit parses values from the stored
 * properties.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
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
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

/**
 * The screen to show multicast channel status. It is a panel to be
 * assembled into other application.
 * 
 */

public class MulticastChannelStatus_Screen extends javax.swing.JPanel
		implements CustomInterface, Runnable {

	/**
	 * Parameters needed to initiate this screen.
	 */
	Properties props = null;
	/**
	 * One-based slot and port read in customInit. Values outside 1–14 and 1–48 fall back to the
	 * first combo entry instead.
	 */
	private int cardIndex, portIndex;

	/**
	 * Filled from the properties in setProperties and handed to the SNMP helper in customInit
	 * before any query runs.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	/**
	 * Performs every SNMP query on this screen. It is created in jbInit with the stored applet,
	 * which is null when the no-argument constructor is used.
	 */
	private SNMPUtil miniDslamUtil = null;
	/**
	 * Holds the most recently started query thread; stopQueryThread interrupts only this one.
	 */
	private Thread queryThread = null;
	/**
	 * The query methods check this just before sending their request. stopQueryThread sets it, and
	 * each startQueryThread clears it again.
	 */
	boolean isThreadStop = false;

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JButton exportBtn = new JButton();
	JButton refreshBtn = new JButton();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JComboBox slotCb = new JComboBox();
	JComboBox portCb = new JComboBox();
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	/**
	 * Result table. initTableHeader replaces its model, and igmpSnoopUI or igmpProxyUI sets its
	 * columns on each query.
	 */
	MultiColorTable jTable1 = new MultiColorTable();
	Font font1 = new java.awt.Font("SansSerif", Font.PLAIN, 12);
	Font font2 = new java.awt.Font("SansSerif", Font.PLAIN, 12);
	Border border1 = BorderFactory.createEtchedBorder(
			javax.swing.border.EtchedBorder.RAISED, Color.WHITE,
			new Color(148, 145, 140));
	Border border2 = BorderFactory.createEtchedBorder(
			javax.swing.border.EtchedBorder.RAISED, Color.WHITE,
			new Color(148, 145, 140));
	FlowLayout flowLayout1 = new FlowLayout();
	JLabel jLabel3 = new JLabel();
	JComboBox shelfCb = new JComboBox();

	public MulticastChannelStatus_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public MulticastChannelStatus_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel2.setLayout(borderLayout2);
		jLabel2.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		jLabel2.setText("Port: ");
		jPanel1.setLayout(flowLayout1);
		exportBtn.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		exportBtn.addKeyListener(new
				MulticastChannelStatus_Screen_exportBtn_keyAdapter(this));
		exportBtn.addActionListener(new
				MulticastChannelStatus_Screen_jButton2_actionAdapter(this));

		refreshBtn.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		refreshBtn.addKeyListener(new
				MulticastChannelStatus_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new
				MulticastChannelStatus_Screen_refreshBtn_actionAdapter(this));
		jLabel1.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		slotCb.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		slotCb.setMinimumSize(new Dimension(100, 24));
		slotCb.setPreferredSize(new Dimension(100, 24));
		// Fourteen entries for slots 1 to 14, so combo index i stands for slot i+1. customInit and
		// the query methods rely on this offset.
		for (int i = 1; i < 15; i++) {
			slotCb.addItem(new Card(i));
		}
		portCb.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		portCb.setMinimumSize(new Dimension(100, 24));
		portCb.setPreferredSize(new Dimension(100, 24));
		// Forty-eight entries for ports 1 to 48, with the same offset of one between combo index
		// and port number.
		for (int i = 1; i < 49; i++) {
			portCb.addItem(new Port(i));
		}
		jPanel1.setBorder(border1);
		jPanel2.setBorder(border2);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		jLabel3.setText("Shelf: ");
		shelfCb.setPreferredSize(new Dimension(100, 24));
		shelfCb.addItem("1");
		// The shelf is fixed at "1" and disabled; customInit later hides it along with its label.
		shelfCb.setEnabled(false);
		shelfCb.setMinimumSize(new Dimension(100, 24));
		this.add(jPanel2, java.awt.BorderLayout.CENTER);
		jPanel2.add(jScrollPane1, java.awt.BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		this.add(jPanel3, java.awt.BorderLayout.SOUTH);
		exportBtn.setText("Export");
		refreshBtn.setText("Refresh");
		jLabel1.setText("Slot: ");
		jPanel3.add(refreshBtn);
		jPanel3.add(exportBtn);
		this.add(jPanel1, java.awt.BorderLayout.NORTH);
		jPanel1.add(jLabel3);
		jPanel1.add(shelfCb);
		jPanel1.add(jLabel1, null);
		jPanel1.add(slotCb, null);
		jPanel1.add(jLabel2, null);
		jPanel1.add(portCb, null);
		initTableHeader(jTable1);
		// Runs after every child is added, so the font reaches all of them.
		UIUtil.setAllComponentFont(this);
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
	}

	// initialize jTable1 instance
	void initTableHeader(JTable table) {
		// The read-only model starts with no columns. They appear only when igmpSnoopUI or
		// igmpProxyUI runs.
		table.setModel(new DefaultTableModel() {
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return false;
			}
		});
	}

	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Enable/Disable buttons on screen.
	 * 
	 * @param isEnabled
	 *            true|false
	 */
	public void setBtnState(boolean isEnabled) {
		refreshBtn.setEnabled(isEnabled);
		exportBtn.setEnabled(isEnabled);
	}

	// clear all rows of the table.
	public void clearScreen() {
		// The cast holds because initTableHeader installs a DefaultTableModel subclass.
		DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
		model.setRowCount(0);
	}

	// initialize the properties of this screen.
	public void setProperties(Properties props) {
		this.props = props;
		po.setParameters(props);
	}

	/**
	 * start action after the panel is created.
	 */
	public void customInit(Applet applet) {
		// The SNMP helper must get the parameter object before the first query below.
		shelfCb.setVisible(false);
		jLabel3.setVisible(false);
		miniDslamUtil.setParameterObject(po);
		// Integer.parseInt throws NumberFormatException if either property is missing or not a
		// number, and this method does not catch it.
		cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
		portIndex = Integer.parseInt(props.getProperty("portIndex"));

		// Example: cardIndex 3 selects index 2, shown as slot 3; cardIndex 0 or 15 selects the
		// first slot.
		if (cardIndex >= 1 && cardIndex <= 14) {
			slotCb.setSelectedIndex(cardIndex - 1);
		} else {
			slotCb.setSelectedIndex(0);
		}
		if (portIndex >= 1 && portIndex <= 48) {
			portCb.setSelectedIndex(portIndex - 1);
		} else {
			portCb.setSelectedIndex(0);
		}

		// The listeners are added after the default selections are made, so setting those defaults
		// starts no queries. Only the explicit call below starts the first one.
		slotCb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startQueryThread();

			}
		});
		portCb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startQueryThread();
			}
		});
		startQueryThread();
	}

	/**
	 * stop action when the panel is destroyed.
	 */
	public void destroy() {
		stopQueryThread();
	}

	/**
	 * Each call starts a new thread and does not stop the previous one; run is synchronized, so
	 * queries from quick changes of slot or port run one after another.
	 */
	public void startQueryThread() {
		// Clearing the flag lets queries run again after an earlier stopQueryThread.
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Only the latest thread is interrupted; threads started earlier keep running.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	// returns the bit positions that are set in the port bitmap, most
	// significant bit of each byte first
	public Vector parseAllPort(SnmpVar var) {
		System.out.println("parse ports");
		Vector v = new Vector();
		// Masks run from the high bit to the low bit. Example: bytes {0x80, 0x01} give positions 0
		// and 15.
		int[] byteValue = { 128, 64, 32, 16, 8, 4, 2, 1 };
		byte[] b2 = var.toBytes();

		int index = 0;
		byte b = 0x00;
		int temp = 0;
		for (int i = 0; i < b2.length; i++) {
			b = b2[i];
			for (int j = 0; j < byteValue.length; j++) {

				index++;
				// A byte with its high bit set is sign-extended to a negative int. Masking with a
				// single low-8 bit still yields 0 or that bit, so the quotient is always 0 or 1.
				temp = ((int) b & byteValue[j]) / byteValue[j];

				if (temp == 1) {
					Integer integer = new Integer(index - 1);
					System.out.println(integer);
					v.add(integer);
				}
			}

		}

		return v;
	}

	/**
	 * Reads one multi-row column and decodes each row's value as a port bitmap. It adds a table
	 * row for every set bit that maps to the selected slot and port.
	 */
	public void getIGMPSnoopInfo() {
		// get group mac
		String[] oids = new String[1];
		oids[0] = ".1.3.6.1.4.1.3646.1300.101.3.1.4.1.3";
		System.out.println(".1.3.6.1.4.1.3646.1300.101.3.1.4.1.3");

		try {
			SnmpVarBind vbs[][];
			if (isThreadStop)
				return;
			Object result = miniDslamUtil
					.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			// On a failed query, a dialog shows the timeout or error text and Refresh is
			// re-enabled. The method returns here only when an error string is set.
			if (result == null || result instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
				else if (miniDslamUtil.getLastErrorString() != null)
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							0);
				refreshBtn.setEnabled(true);
				if (miniDslamUtil.getLastErrorString() != null) {

					return;
				}
			}

			vbs = (SnmpVarBind[][]) result;

			if (vbs == null || vbs.length <= 0) {

				return;
			}

			for (int i = 0; i < vbs.length; i++) {

				// Parts of each row's OID supply the table cells: part 14 becomes the VLAN column,
				// and parts 15 to 20 form the MAC address.
				int[] temp = vbs[i][0].getObjectID().toIntArray();
				System.out.println(vbs[i][0].getVariable());
				Vector port = parseAllPort(vbs[i][0].getVariable());
				for (int j = 0; j < port.size(); j++) {
					Integer ps = (Integer) port.get(j);
					// A bit position is split into slot and port at 48 ports per slot. Example:
					// position 50 gives slot 2, port 3.
					int p = ps.intValue() % 48 + 1;
					int c = ps.intValue() / 48 + 1;
					System.out.println("LC" + c + ", " + "Port " + p);
					if (c == slotCb.getSelectedIndex() + 1
							&& p == portCb.getSelectedIndex() + 1) {
						String[] data = new String[4];
						// The row number is the current row count plus one, so numbering continues
						// across all rows added.
						data[0] = String.valueOf(jTable1.getRowCount() + 1);
						data[1] = "LC" + c + "-" + p;
						// Each part is printed in hex without zero padding. Example: parts
						// 1,0,94,0,0,1 give "1:0:5e:0:0:1".
						data[2] = Integer.toHexString(temp[15]) + ":"
								+ Integer.toHexString(temp[16]) + ":"
								+ Integer.toHexString(temp[17]) + ":"
								+ Integer.toHexString(temp[18]) + ":"
								+ Integer.toHexString(temp[19]) + ":"
								+ Integer.toHexString(temp[20]);
						data[3] = (temp[14]) + "";
						if (data != null)
							((DefaultTableModel) jTable1.getModel())
									.addRow(data);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// end get group mac

	}

	/**
	 * Queries two columns as rows and keeps only rows whose OID part 13 equals the interface index
	 * of the selected slot and port. For each match it adds a six-column row in igmpProxyUI's
	 * column order.
	 */
	public void getIGMPProxyInfo0() {

		// Shelf is always "1"; slot and port come from the combo indexes plus one.
		String dlc = IfIndex.SSPtoIfIndex("1",
				(slotCb.getSelectedIndex() + 1) + "",
				(portCb.getSelectedIndex() + 1) + "");
		System.out.println(dlc);

		String[] oids = new String[2];
		oids[0] = ".1.3.6.1.4.1.3646.1300.101.14.6.1.3";
		oids[1] = ".1.3.6.1.4.1.3646.1300.101.14.6.1.4";

		try {

			SnmpVarBind vbs[][];
			if (isThreadStop)
				return;
			Object result = miniDslamUtil
					.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if (result == null || result instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
				else if (miniDslamUtil.getLastErrorString() != null)
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							0);
				refreshBtn.setEnabled(true);
				setNormalCursor();
				if (miniDslamUtil.getLastErrorString() != null) {
					return;
				}
			}

			vbs = (SnmpVarBind[][]) result;

			if (vbs == null || vbs.length <= 0) {
				return;
			}

			for (int i = 0; i < vbs.length; i++) {

				int[] temp = vbs[i][0].getObjectID().toIntArray();

				// Compared as text, so the interface index must match the decimal form of part 13
				// exactly.
				if (dlc.equals(temp[13] + "")) {
					String[] data = new String[6];
					data[0] = String.valueOf(jTable1.getRowCount() + 1);
					data[1] = IfIndex.IfIndextoS_P(temp[13] + "");
					// OID parts 14–17 become the channel address and parts 18–21 the client
					// address, each joined with dots.
					data[2] = temp[14] + "." + temp[15] + "." + temp[16] + "."
							+ temp[17] + "";
					data[3] = temp[18] + "." + temp[19] + "." + temp[20] + "."
							+ temp[21] + "";
					// The first column's value is formatted as a colon-separated hex MAC by
					// getMacAddress.
					data[4] = getMacAddress(vbs[i][0].getVariable().toString());
					// State values 0, 1 and 2 map to Idle, Poll and Active; any other value leaves
					// this cell null.
					if (vbs[i][1].getVariable().toString().equals("0"))
						data[5] = "Idle";
					else if (vbs[i][1].getVariable().toString().equals("1"))
						data[5] = "Poll";
					else if (vbs[i][1].getVariable().toString().equals("2"))
						data[5] = "Active";

					((DefaultTableModel) jTable1.getModel()).addRow(data);

				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Each character becomes at least two hex digits, and the results are joined by colons.
	 * Example: the characters 0x01 and 0x5e give "01:5e". Null or empty input gives "".
	 */
	public String getMacAddress(String macString) {
		if (macString == null || macString.equals(""))
			return "";
		String out = "";

		char[] c = macString.toCharArray();

		for (int i = 0; i < macString.length(); i++) {
			String str = Integer.toHexString(c[i]) + "";
			if (str.length() == 1)
				str = "0" + str;
			out += str + ":";
		}

		// Drops the trailing colon left by the loop.
		if (out.length() > 0)
			return out.substring(0, out.length() - 1);

		return "";
	}

	/**
	 * Queries one column with the selected interface index appended to the OID. Returned rows
	 * outside that prefix are skipped, and each kept row becomes a four-column table row.
	 */
	public void getIGMPProxyInfo() {

		String dlc = IfIndex.SSPtoIfIndex("1",
				(slotCb.getSelectedIndex() + 1) + "",
				(portCb.getSelectedIndex() + 1) + "");

		String[] oids = new String[1];
		oids[0] = ".1.3.6.1.4.1.3646.1300.101.14.6.1.2." + dlc;
		System.out.println(".1.3.6.1.4.1.3646.1300.101.14.6.1.2." + dlc);

		try {

			SnmpVarBind vbs[][];
			if (isThreadStop)
				return;
			Object result = miniDslamUtil
					.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if (result == null || result instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
				else if (miniDslamUtil.getLastErrorString() != null)
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							0);
				refreshBtn.setEnabled(true);
				setNormalCursor();
				if (miniDslamUtil.getLastErrorString() != null) {
					return;
				}
			}

			vbs = (SnmpVarBind[][]) result;

			if (vbs == null || vbs.length <= 0) {
				return;
			}

			for (int i = 0; i < vbs[0].length; i++) {

				System.out.println("State:" + vbs[i][0]);

				// A multi-row walk can return entries past the requested subtree; the prefix check
				// skips them.
				if (!vbs[0][i].getObjectID().toString().startsWith(oids[0])) {
					continue;
				}
				String[] data = new String[4];
				int[] temp = vbs[i][0].getObjectID().toIntArray();
				data[0] = String.valueOf(jTable1.getRowCount() + 1);
				data[1] = IfIndex.IfIndextoS_P(temp[13] + "");
				data[2] = temp[14] + "." + temp[15] + "." + temp[16] + "."
						+ temp[17] + "";
				if (vbs[i][0].getVariable().toString().equals("0"))
					data[3] = "Idle";
				else if (vbs[i][0].getVariable().toString().equals("1"))
					data[3] = "Poll";
				else if (vbs[i][0].getVariable().toString().equals("2"))
					data[3] = "Active";

				((DefaultTableModel) jTable1.getModel()).addRow(data);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns the integer value of one scalar. It returns -1 when the query fails, comes back
	 * empty or holds a non-numeric value, and run treats -1 as a failed query.
	 */
	public int getSystemManageIgmp() {
		String OID = ".1.3.6.1.4.1.3646.1300.101.1.16.3.1.0";
		Object NodeArray = miniDslamUtil.queryValues(OID, SNMPUtil.QUERY_TYPE_MULTI);

		if (NodeArray == null || NodeArray instanceof SnmpNull) {
			return -1;
		}
		SnmpVar vbs[] = (SnmpVar[]) NodeArray;
		if (vbs.length == 0 || vbs[0] == null) {
			return -1;
		}

		// A non-numeric value from the device is treated as a failed query.
		try {
			return Integer.parseInt(vbs[0].toString());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * Opens the panel on its own in a frame for testing.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setTitle("Multicast Channel Status List");
		frame.setSize(600, 480);
		MulticastChannelStatus_Screen panel = new MulticastChannelStatus_Screen();
		frame.getContentPane().add(panel);
		frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(panel);
	}

	public void jButton2_actionPerformed(ActionEvent e) {
		ExportDialog ed = ExportDialog.getInstance(UIUtil.getWindow(this));
		ed.addExportHeader("Title", "Multicast Channel Status");
		ed.addDefaultExportHeader(props);
		DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
		// The header row goes first, so table row i becomes export entry i+1.
		Vector v = model.getDataVector();
		Vector exportData = new Vector();
		Vector header = new Vector();
		for (int i = 0; i < model.getColumnCount(); i++) {
			header.add(model.getColumnName(i));
		}
		exportData.add(0, header);
		for (int i = 0; i < v.size(); i++) {
			exportData.add(i + 1, v.get(i));
		}
		ed.setExportData(exportData);
		ed.setVisible(true);

	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * Enter presses Refresh only while it is enabled, and it is disabled while a query is running.
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (refreshBtn.isEnabled()) {
				refreshBtn.doClick();
			}
		}
	}

	void exportBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (exportBtn.isEnabled()) {
				exportBtn.doClick();
			}
		}
	}

	/**
	 * Show a dialog expressing IGMP disabled status.
	 */
	public void showIGMPDisabledStatus() {
		// run returns right after this without calling setBtnState(true), so all controls stay
		// disabled.
		slotCb.setEnabled(false);
		portCb.setEnabled(false);
		refreshBtn.setEnabled(false);
		exportBtn.setEnabled(false);
		JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
				"Both IGMP Snooping and IGMP proxy functions are disabled!",
				"Multicast Channel Status",
				javax.swing.JOptionPane.DEFAULT_OPTION,
				javax.swing.JOptionPane.WARNING_MESSAGE, null);
		setNormalCursor();
	}

	/**
	 * Show a dialog expressing timeout status.
	 */
	public void showTimeoutStatus() {
		// The dialog text depends on the helper's last error. Refresh is re-enabled, but Export
		// stays disabled because run returns before setBtnState(true).
		if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
			SNMPUtil
					.showStatus(
							UIUtil.getFrame(this),
							"Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
		else if (miniDslamUtil.getLastErrorString() != null)
			SNMPUtil.showStatus(UIUtil.getFrame(this),
					"Query Result", miniDslamUtil.getLastErrorString(),
					0);
		refreshBtn.setEnabled(true);
		setNormalCursor();
	}

	public void igmpSnoopUI() {
		// set different table header according to different protocol.
		((DefaultTableModel) jTable1.getModel()).setColumnIdentifiers(new String[] {
				"No.", "Slot-Port", "Multicast Group MAC", "VLAN" });
	}

	/**
	 * Six columns, matching the order of the data array built in getIGMPProxyInfo0.
	 */
	public void igmpProxyUI() {
		((DefaultTableModel) jTable1.getModel()).setColumnIdentifiers(new String[] {
				"No.", "Slot-Port", "Multicast Channel", "Client IP",
				"Client MAC", "State" });
	}

	/**
	 * synchronized, so threads started by quick selection changes fill the table one at a time.
	 * Each one clears the old rows first.
	 */
	public synchronized void run() {

		setBusyCursor();
		setBtnState(false);
		clearScreen();

		// This value chooses the layout. -1 is treated as a failed query, and 3 shows the disabled
		// dialog.
		int igmp = getSystemManageIgmp();
		System.out
				.println("Get System Manage Igmp:" + igmp);
		if (igmp == -1) {
			showTimeoutStatus();
			return;
		}

		// Values 1 and 2 both use the proxy layout and getIGMPProxyInfo0. Any other value adds no
		// rows and keeps the previous columns.
		if (igmp == 3) {
			showIGMPDisabledStatus();
			return;
		} else if (igmp == 1) {
			this.igmpProxyUI();
			System.out.println("IGMP Proxy");
			this.getIGMPProxyInfo0();
		}

		else if (igmp == 2) {
			this.igmpProxyUI();
			System.out.println("IGMP Proxy");
			this.getIGMPProxyInfo0();
		}

		// Reached only after a completed query path; the early returns above leave the buttons in
		// the states their dialogs set.
		setBtnState(true);
		setNormalCursor();
	}

}
