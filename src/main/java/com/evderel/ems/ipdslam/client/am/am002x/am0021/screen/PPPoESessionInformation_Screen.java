/*
 * Shows PPPoE session rows for one chosen slot and port in a read-only table, fetched over SNMP on
 * a background thread. The host calls setProperties and then customInit, which presets the two
 * combo boxes, wires their listeners and starts the first query. Each slot or port change, and
 * each Refresh click, starts a new thread running run(), which clears the table, builds four
 * column OIDs from the selection, queries multiple rows and turns each returned row into eight
 * cells. Export hands the header plus the current rows to ExportDialog, and run() being
 * synchronized makes overlapping queries refill the shared table model one at a time.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.TaggedCheck;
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
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

public class PPPoESessionInformation_Screen extends JPanel implements CustomInterface, Runnable {

	/**
	 * Set by setProperties and read by customInit and the export header, so customInit must not
	 * run before setProperties.
	 */
	Properties props = null;
	private ParameterObject po = new ParameterObject();
	private java.applet.Applet applet = null;
	private SNMPUtil miniDslamUtil = null;
	/**
	 * Holds only the most recently started thread, which is the one stopQueryThread interrupts.
	 */
	private Thread queryThread = null;
	boolean isThreadStop = false;

	/**
	 * Static, so it is shared by every instance of this screen and overwritten by each run().
	 */
	private static boolean tagged = false;

	private int cardIndex;
	private int portIndex;

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();

	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(0, Color.white,
			new Color(148, 145, 140));
	JButton refreshBtn = new JButton();
	JButton exportBtn = new JButton();
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	MultiColorTable jTable1 = new MultiColorTable();
	FlowLayout flowLayout1 = new FlowLayout();
	JLabel jLabel1 = new JLabel();
	JComboBox slotCb = new JComboBox();
	JLabel jLabel2 = new JLabel();
	JComboBox portCb = new JComboBox();

	public PPPoESessionInformation_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public PPPoESessionInformation_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(borderLayout2);
		jPanel2.setBorder(border1);
		jPanel3.setBorder(border1);
		jPanel3.setLayout(flowLayout1);

		refreshBtn.setText("Refresh");
		refreshBtn
				.addActionListener(new PPPoESessionInformation_Screen_refreshBtn_actionAdapter(
						this));
		exportBtn.setText("Export");
		exportBtn
				.addActionListener(new PPPoESessionInformation_Screen_exportBtn_actionAdapter(
						this));
		flowLayout1.setAlignment(FlowLayout.LEFT);
		jLabel1.setText("Slot:");
		jLabel2.setText("Port:");

		slotCb.setPreferredSize(new Dimension(100, 24));
		portCb.setPreferredSize(new Dimension(100, 24));

		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(exportBtn, null);

		this.add(jPanel3, BorderLayout.NORTH);

		jPanel3.add(jLabel1, null);
		jPanel3.add(slotCb, null);
		jPanel3.add(jLabel2, null);
		jPanel3.add(portCb, null);

		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);

		// Slots 1 to 4 and ports 1 to 48 sit at combo index number minus 1, a mapping that
		// customInit and run() both rely on.
		for (int i = 1; i < 5; i++) {
			slotCb.addItem(new Card(i));
		}

		portCb.setFont(new Font("SansSerif", 0, 12));
		portCb.setMinimumSize(new Dimension(100, 24));
		portCb.setPreferredSize(new Dimension(100, 24));

		for (int i = 1; i < 49; i++) {
			portCb.addItem(new Port(i));
		}

		initTableHeader(jTable1);
		UIUtil.setAllComponentFont(this);
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
	}

	/**
	 * Cells cannot be edited, and run() writes cells by position and hides the VLAN column by
	 * index 4, so this column order must stay in step with both.
	 */
	void initTableHeader(JTable table) {
		DefaultTableModel dtm = new DefaultTableModel() {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		table.setModel(dtm);
		DefaultTableModel model = (DefaultTableModel) table.getModel();

		model.addColumn("No.");
		model.addColumn("Slot-Port");
		model.addColumn("VPI");
		model.addColumn("VCI");
		model.addColumn("VLAN ID");
		model.addColumn("Session ID");
		model.addColumn("SA MAC");
		model.addColumn("State");
	}

	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	public void setBtnState(boolean enable) {
		refreshBtn.setEnabled(enable);
		exportBtn.setEnabled(enable);
	}

	public void clearScreen() {
		DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
		model.setRowCount(0);
	}

	public void setProperties(Properties p) {
		props = p;
		po.setParameters(props);
	}

	public void customInit(Applet a) {
		miniDslamUtil.setParameterObject(po);

		// parseInt throws NumberFormatException if either property is missing or not numeric. An
		// out-of-range value falls back to the first entry, so cardIndex 3 selects index 2 and
		// cardIndex 7 selects index 0.
		cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
		portIndex = Integer.parseInt(props.getProperty("portIndex"));

		if (cardIndex >= 1 && cardIndex <= 4) {
			slotCb.setSelectedIndex(cardIndex - 1);
		} else {
			slotCb.setSelectedIndex(0);
		}
		if (portIndex >= 1 && portIndex <= 48) {
			portCb.setSelectedIndex(portIndex - 1);
		} else {
			portCb.setSelectedIndex(0);
		}

		// The listeners are added only after the preset selections, because setSelectedIndex fires
		// action events and would otherwise start extra queries before the explicit one below.
		slotCb.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				startQueryThread();
			}
		});

		portCb.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				startQueryThread();
			}
		});

		startQueryThread();

	}

	public void destroy() {
		stopQueryThread();
	}

	/**
	 * Starts a new thread without stopping the previous one; run() is synchronized, so queries
	 * from quick slot or port changes fill the table one after another.
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Interrupts the current query thread and drops the reference. destroy calls it when the
	 * screen is torn down.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	/**
	 * Synchronized on the screen, so a query started while another is running waits and then
	 * clears and refills the table itself.
	 */
	public synchronized void run() {

		setBusyCursor();
		setBtnState(false);
		clearScreen();

		boolean isQueryError = false;

		// Combo indexes are turned back into 1-based numbers, so the first slot and the third port
		// give slot 1 and port 3.
		IfIndex slotPort = new IfIndex(1, (slotCb.getSelectedIndex() + 1),
				(portCb.getSelectedIndex() + 1));

		// The four columns are read together as multiple rows. Each returned row holds the session
		// ID, VLAN, source MAC and state, in that order, and the loop below reads them in that
		// order.
		String[] oids = new String[] {
				".1.3.6.1.4.1.3646.1300.7.19.1.1.1.3." + slotPort,
				".1.3.6.1.4.1.3646.1300.7.19.1.1.1.4." + slotPort,
				".1.3.6.1.4.1.3646.1300.7.19.1.1.1.5." + slotPort,
				".1.3.6.1.4.1.3646.1300.7.19.1.1.1.6." + slotPort };

		try {

			// When the device is not tagged, the VLAN column is collapsed to zero width but stays
			// in the model. The else branch makes it visible again, because the same table is
			// reused across queries.
			tagged = TaggedCheck.isTagged(miniDslamUtil, 1);
			if (!tagged) {
				jTable1.getColumnModel().getColumn(4).setMinWidth(00);
				jTable1.getColumnModel().getColumn(4).setMaxWidth(00);
				jTable1.getColumnModel().getColumn(4).setPreferredWidth(00);
			}else{
				jTable1.getColumnModel().getColumn(4).setMinWidth(00);
				jTable1.getColumnModel().getColumn(4).setMaxWidth(500);
				jTable1.getColumnModel().getColumn(4).setPreferredWidth(100);
			}

			// A null or SnmpNull result means the query failed, and the error branch below decides
			// whether to stop.
			Object results = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			// error handling
			if (results == null || results instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							0);
				}

				refreshBtn.setEnabled(true);

				setNormalCursor();
				// When an error string exists the method returns here, leaving Refresh enabled and
				// Export disabled. Without one it falls through, and a null result adds no rows.
				if (miniDslamUtil.getLastErrorString() == null) {
					isQueryError = true;
				} else {
					return;
				}

			}

			SnmpVarBind[][] values = (SnmpVarBind[][]) results;
			Object[][] data = null;
			if (values != null && values.length > 0) {
				data = new Object[values.length][8];
				for (int i = 0; i < data.length; i++) {
					// The column OID prefix has 14 components (positions 0 to 13), so positions 14
					// to 16 are the first three index components that follow it, used for the
					// Slot-Port, VPI and VCI cells.
					int[] _id = values[i][0].getObjectID().toIntArray();
					// current row index
					int index = i;
					// The table was cleared at the start and gains one row per pass, so numbering
					// runs 1, 2, 3 and so on.
					data[i][0] = String.valueOf(jTable1.getRowCount() + 1);
					data[i][1] = IfIndex.IfIndextoS_P(_id[14] + "");
					data[i][2] = _id[15] + "";
					data[i][3] = _id[16] + "";
					data[i][4] = values[i][1].getVariable().toString(); // vlan

					int tmp = Integer.parseInt(values[i][0].getVariable()
							.toString()); // session id
					// The session ID is shown in hex, so a value of 255 becomes "0xff".
					data[i][5] = "0x" + Integer.toHexString(tmp);

					data[i][6] = getMacAddress(values[i][2].getVariable()
							.toString()); // mac address

					// Only states 1 to 4 are mapped, and any other value leaves the State cell
					// null.
					if (values[i][3].getVariable().toString().equals("1")) {
						data[i][7] = "Idle";
					} else if (values[i][3].getVariable().toString()
							.equals("2")) {
						data[i][7] = "Init";
					} else if (values[i][3].getVariable().toString()
							.equals("3")) {
						data[i][7] = "Session";
					} else if (values[i][3].getVariable().toString()
							.equals("4")) {
						data[i][7] = "Poll";
					}

					// add a row
					DefaultTableModel model = (DefaultTableModel) jTable1
							.getModel();
					model.addRow(data[index]);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		if (isQueryError == true) {
			refreshBtn.setEnabled(true);
			exportBtn.setEnabled(true);
		} else {
			refreshBtn.setEnabled(true);
			exportBtn.setEnabled(true);
		}

		setNormalCursor();

	}

	/**
	 * Treats each char as one byte of the address and writes it as two lowercase hex digits,
	 * joined with colons. For example, chars 0, 26 and 171 give "00:1a:ab". Null or empty input
	 * gives "".
	 */
	public String getMacAddress(String macaddress) {
		if (macaddress == null || macaddress.equals("")) {
			return "";
		}

		String buffer = "";
		char[] s = macaddress.toCharArray();
		for (int i = 0; i < macaddress.length(); i++) {
			// Single-digit results are padded, so char 10 becomes "a" and then "0a".
			String ss = Integer.toHexString(s[i]) + "";
			if (ss.length() == 1)
				ss = "0" + ss;
			buffer += ss + ":";
		}

		// delete the last ':'
		if (buffer.length() > 0)
			buffer = buffer.substring(0, buffer.length() - 1);

		return buffer;
	}

	/**
	 * Runs the screen in a standalone frame. No properties are set and customInit is not called
	 * here, so no query starts automatically.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setSize(600, 480);
		PPPoESessionInformation_Screen screen = new PPPoESessionInformation_Screen();
		frame.getContentPane().add(screen);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(screen);
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {

		startQueryThread();
	}

	public void exportBtn_actionPerformed(ActionEvent e) {

		// The row vectors from the model's data vector are added as they are, after a first vector
		// of column names, so the export layout follows the table's column order, including the
		// hidden VLAN column.
		ExportDialog ed = ExportDialog.getInstance(UIUtil.getWindow(this));
		ed.addExportHeader("Title", "PPPoE Session Infomation");
		ed.addDefaultExportHeader(props);

		DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
		Vector data = model.getDataVector();
		Vector toExport = new Vector();
		Vector header = new Vector();
		for (int i = 0; i < model.getColumnCount(); i++) {
			header.add(model.getColumnName(i));
		}
		toExport.add(0, header);
		for (int i = 0; i < data.size(); i++) {

			toExport.add(i + 1, data.get(i));
		}
		ed.setExportData(toExport);
		ed.setVisible(true);
	}
}
