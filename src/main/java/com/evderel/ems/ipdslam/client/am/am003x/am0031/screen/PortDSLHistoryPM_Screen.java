/*
 * Shows the history of DSL port performance counters for one slot and port of a device, read over
 * SNMP into a read-only table. setProperties must come before customInit, which picks the first
 * slot and port and starts a query. Each query clears the table and looks up the card's planned
 * type in the topology database. It then sets the columns for ADSL (11) or SHDSL (20) and starts
 * this panel's run() on a worker thread. The worker walks the SNMP columns with repeated
 * multi-next queries and queues rows to the event thread through addRowLater. The queryThread
 * field is the shared marker of the current worker: replacing or nulling it makes an older worker
 * quit and drops the rows it has queued. Export and Graph read their data back from the table
 * model.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.util.Date;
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
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.xDSLHistoryPerfChart_Screen;

/**
 * startThread wraps this panel in a new Thread, so run() executes off the Swing event thread while
 * the listeners and buttons run on it.
 */
public class PortDSLHistoryPM_Screen extends JPanel implements Runnable,
		CustomInterface {

	// 0-ATUC-LOSs,ESs,SESs,UASs,TxCells,RxCells,CVs,Inits,FailedInits,
	// 9-ATUR-ESs,SESs,UASs,LOSWs,CVs
	String[] oidList1 = { ".1.3.6.1.2.1.10.94.1.1.8.1.3",
			".1.3.6.1.2.1.10.94.1.1.8.1.6",
			".1.3.6.1.2.1.10.94.3.1.19.1.3",
			".1.3.6.1.2.1.10.94.3.1.19.1.4",
			".1.3.6.1.4.1.3646.1300.6.2.1.12.1.1",
			".1.3.6.1.4.1.3646.1300.6.2.1.12.1.2",
			".1.3.6.1.4.1.3646.1300.6.2.1.12.1.3",
			".1.3.6.1.2.1.10.94.1.1.8.1.7",
			".1.3.6.1.4.1.3646.1300.6.2.1.12.1.4",
			".1.3.6.1.2.1.10.94.1.1.9.1.3",
			".1.3.6.1.2.1.10.94.1.1.9.1.5",
			".1.3.6.1.2.1.10.94.3.1.21.1.1",
			".1.3.6.1.2.1.10.94.3.1.21.1.2",
			".1.3.6.1.4.1.3646.1300.6.2.1.13.1.1" };

	/**
	 * The order fixes the SHDSL row layout: resultData[0..4] fill the ESs, SESs, UASs, LOSWs and
	 * CRCs columns, and the graph reads them back in that order.
	 */
	String[] oidList2 = { ".1.3.6.1.2.1.10.48.1.6.1.2", // ShdslEndpointEs
			".1.3.6.1.2.1.10.48.1.6.1.3", // ShdslEndpointSes
			".1.3.6.1.2.1.10.48.1.6.1.6", // ShdslEndpointUas
			".1.3.6.1.2.1.10.48.1.6.1.5", // ShdslEndpointLoss
			".1.3.6.1.2.1.10.48.1.6.1.4" }; // ShdslEndpointCrcAnomalies

	/**
	 * Replaced in jbInit by an instance bound to the applet; customInit then hands it the
	 * parameter object.
	 */
	SNMPUtil miniDslamUtil = new SNMPUtil();
	/**
	 * Identity of the worker whose results still count; it is written on the event thread and read
	 * by workers, and stale workers compare it with Thread.currentThread() to see that they were
	 * replaced.
	 */
	volatile Thread queryThread = null;
	Properties props = new Properties();
	/**
	 * Filled by setProperties; its ManagedObjectName parameter names the device for the topology
	 * lookup.
	 */
	private ParameterObject po = new ParameterObject();
	private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
	/**
	 * Set by queryCardPlannedVenderType before each query; it selects the column layout, the
	 * branch run() takes and the graph type, and 1 marks a failed lookup.
	 */
	private int cardPlannedVenderType;

	/**
	 * One-based slot number; the slot combo position is always this value minus one.
	 */
	int cardIndex;
	int portIndex;

	/**
	 * Set by stopThread and cleared again by startThread, so on its own it cannot tell an old
	 * worker from a new one.
	 */
	boolean isThreadStop = false;

	Applet applet = null;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JButton refreshBtn = new JButton();
	JButton exportBtn = new JButton();
	JButton graphBtn = new JButton();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel3 = new JPanel();
	JScrollPane jScrollPane1 = new JScrollPane();
	JLabel jLabel1 = new JLabel();
	JComboBox jComboBox1 = new JComboBox();
	JLabel jLabel2 = new JLabel();
	JComboBox jComboBox2 = new JComboBox();
	FlowLayout flowLayout1 = new FlowLayout();
	MultiColorTable jTable1 = new MultiColorTable();
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	Border border1;
	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));

	public PortDSLHistoryPM_Screen() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public PortDSLHistoryPM_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Places the Refresh, Export and Graph buttons at the bottom, the slot and port selectors at
	 * the top and the table in the middle, then fills the selectors.
	 */
	void jbInit() throws Exception {
		border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
				145, 140));
		this.setLayout(borderLayout1);
		refreshBtn.setText("Refresh");
		refreshBtn
				.addKeyListener(new PortDSLHistoryPM_Screen_refreshBtn_keyAdapter(
						this));
		refreshBtn
				.addActionListener(new PortDSLHistoryPM_Screen_refreshBtn_actionAdapter(
						this));
		exportBtn.setText("Export");
		exportBtn
				.addKeyListener(new PortDSLHistoryPM_Screen_exportBtn_keyAdapter(
						this));
		exportBtn
				.addActionListener(new PortDSLHistoryPM_Screen_exportBtn_actionAdapter(
						this));
		graphBtn.setText("Graph");
		graphBtn
				.addKeyListener(new PortDSLHistoryPM_Screen_graphBtn_keyAdapter(
						this));
		graphBtn
				.addActionListener(new PortDSLHistoryPM_Screen_graphBtn_actionAdapter(
						this));
		jPanel1.setLayout(borderLayout2);
		jLabel1.setText("Slot: ");
		jLabel2.setText("Port: ");
		jComboBox1.setMinimumSize(new Dimension(100, 24));
		jComboBox1.setPreferredSize(new Dimension(100, 24));
		jComboBox2.setMinimumSize(new Dimension(100, 24));
		jComboBox2.setPreferredSize(new Dimension(100, 24));
		jPanel3.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		flowLayout1.setHgap(8);
		jPanel4.setLayout(borderLayout3);
		jPanel4.setBorder(border1);
		jPanel3.setBorder(border2);
		jPanel2.setBorder(border2);
		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(exportBtn, null);
		jPanel2.add(graphBtn, null);
		jPanel1.add(jPanel3, BorderLayout.NORTH);
		jPanel3.add(jLabel1, null);
		jPanel3.add(jComboBox1, null);
		jPanel3.add(jLabel2, null);
		jPanel3.add(jComboBox2, null);
		jPanel1.add(jPanel4, BorderLayout.CENTER);
		jPanel4.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);

		initTableHeader();

		for (int i = 0; i < jTable1.getColumnCount(); i++) {
			jTable1.getColumnModel().getColumn(i).setCellRenderer(
					new MultiColorTableCellRenderer());
		}

		// Offers slots 1 to 4; combo position i stands for slot i+1, which customInit and the
		// selection listeners depend on.
		for (int i = 0; i < 4; i++) {
			jComboBox1.addItem(new Card(i + 1));
		}
		// Offers ports 1 to 48, with the same rule of position plus one.
		for (int i = 0; i < 48; i++) {
			jComboBox2.addItem(new Port(i + 1));
		}
		UIUtil.setAllComponentFont(this);

		// Built here because the applet passed to the constructor is known by now; the no-argument
		// constructor leaves it null.
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
	}

	void initTableHeader() {
		// The columns are set later, per card type, by setTableHeader; every cell stays read-only.
		jTable1.setModel(new DefaultTableModel() {
			public boolean isCellEditable(int x, int y) {
				return false;
			}
		});
	}

	/**
	 * startThread calls this after the type lookup so the columns match the branch run() takes;
	 * any type other than 11 or 20 gets no columns at all.
	 */
	public void setTableHeader() {
		// 11: ADSL card, 20: SHDSL card
		if(cardPlannedVenderType==11){
			setTable1();
		}else if(cardPlannedVenderType==20){
			setTable2();
		}else{
			setTable3();
		}
	}

	/**
	 * ATUC and ATUR rows share these eleven columns: time, side, then the counter values.
	 */
	public void setTable1() {
		((DefaultTableModel) jTable1.getModel())
		.setColumnIdentifiers(new String[] { "Create Time", "Side",
				"LOSs (sec)", "ESs (sec)",
				"SESs (sec)",

				"UASs (sec)", "TxCells", "RxCells","CVs","Inits","FailedInits" });
		jTable1.repaint();
	}

	public void setTable2() {
		((DefaultTableModel) jTable1.getModel())
		.setColumnIdentifiers(new String[] { "Create Time", "Side",
				"ESs (sec)", "SESs (sec)",
				"UASs (sec)",
				"LOSWs (sec)", "CRCs" });
		jTable1.repaint();
	}
	
	/**
	 * Used for unknown card types, which leaves the table empty.
	 */
	public void setTable3() {
		((DefaultTableModel) jTable1.getModel())
				.setColumnIdentifiers(new String[] {  });
		jTable1.repaint();
	}

	/**
	 * Must run before customInit, which reads the slot and port indices from these properties.
	 */
	public void setProperties(Properties props) {
		po.setParameters(props);
		this.props = props;
	}

	public void customInit(Applet applet) {
		miniDslamUtil.setParameterObject(po);
		String tmpCardIndex = props.getProperty("cardIndex");
		String tmpPortIndex = props.getProperty("portIndex");
		// A missing or zero index falls back to 1: "0" becomes 1 and "3" stays 3, while a
		// non-numeric value makes parseInt throw.
		if (tmpCardIndex == null) {
			cardIndex = 1;
		} else {
			cardIndex = (Integer.parseInt(tmpCardIndex));
			if (cardIndex == 0) {
				cardIndex = 1;
			}
		}
		if (tmpPortIndex == null) {
			portIndex = 1;
		} else {
			portIndex = (Integer.parseInt(tmpPortIndex));
			if (portIndex == 0) {
				portIndex = 1;
			}
		}
		// The initial selection is set before the listener is attached, so it does not fire a
		// query; the startThread call at the end runs the first one.
		jComboBox1.setSelectedIndex(cardIndex - 1);
		// Any new selection restarts the query: the running worker is made stale and a new one
		// starts for the new slot or port.
		jComboBox1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				cardIndex = jComboBox1.getSelectedIndex() + 1;
				stopThread();
				startThread();
			}
		});
		jComboBox2.setSelectedIndex(portIndex - 1);
		jComboBox2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				portIndex = jComboBox2.getSelectedIndex() + 1;
				stopThread();
				startThread();
			}
		});
		// The buttons stay disabled until a worker finishes with results.
		setBtnState(false);
		startThread();
	}

	/**
	 * The lookup runs on the caller's thread, which is the event thread when it comes from a
	 * listener or button, and it blocks until the topology query returns.
	 */
	public void queryCardPlannedVenderType() {
		try {
			Properties searchProp = new Properties();
			searchProp.setProperty("parentKey", po
					.getParameter("ManagedObjectName")
					.toString());
			searchProp.setProperty("type", "LC");
			// The card is looked up by the name device + "_LC" + slot: device "D" and slot 2 give
			// "D_LC2". The slot comes from the combo selection, not from cardIndex.
			searchProp
					.setProperty("name", po.getParameter(
							"ManagedObjectName").toString()
							+ "_LC"
							+ String.valueOf(jComboBox1.getSelectedIndex() + 1));
			Vector<?> devices = topoAPI.getObjects("DslamAlarm", searchProp);
			// Only exactly one match is accepted. Zero or several matches set the type to 1 and
			// throw to reach the catch, which logs the error; run() then shows the invalid-entity
			// dialog.
			if (devices.size() == 1) {
				DslamAlarm alarmObj = (DslamAlarm) devices.get(0);
				cardPlannedVenderType = alarmObj.getPlannedVenderType();
			} else {
				cardPlannedVenderType = 1;
				throw new Exception(
						"An exception occured in getCardPlannedVenderType()");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Makes any running worker stale and then releases the SNMP resources.
	 */
	public void destroy() {
		stopThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * The three buttons are toggled together here, but the error paths in run() re-enable only
	 * Refresh.
	 */
	void setBtnState(boolean state) {
		refreshBtn.setEnabled(state);
		exportBtn.setEnabled(state);
		graphBtn.setEnabled(state);
	}

	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	public void clearScreen() {
		((DefaultTableModel) jTable1.getModel()).setRowCount(0);
	}

	/**
	 * Captures the calling worker so that the row is added on the event thread only if that worker
	 * is still queryThread when the task runs; rows from a replaced worker are dropped there.
	 */
	private void addRowLater(final Object[] row) {
		final Thread worker = Thread.currentThread();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (queryThread == worker)
					((DefaultTableModel) jTable1.getModel()).addRow(row);
			}
		});
	}

	/**
	 * The lookup and the header are set synchronously before the worker starts, so run() sees the
	 * type those columns were built for; Thread.start makes the earlier writes visible to the new
	 * thread.
	 */
	public void startThread() {
		isThreadStop = false;
		setBusyCursor();
		setBtnState(false);
		clearScreen();
		queryCardPlannedVenderType();
		setTableHeader();
		
		// Assigning a new thread makes any previous worker stale, because its identity check in
		// run() now fails.
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Does not wait for the running query; rows the old thread queues afterwards are dropped
	 * because it is no longer queryThread, so the combo listeners do not block the UI.
	 */
	public void stopThread() {
		try {
			// A selection change calls startThread right after this, which clears the flag again,
			// so an old worker is stopped mainly by the queryThread identity check.
			isThreadStop = true;
			if (queryThread != null && queryThread.isAlive()) {
				queryThread.interrupt();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		((DefaultTableModel) jTable1.getModel()).setRowCount(0);
		queryThread = null;
	}

	/**
	 * The worker body: it builds the per-port OIDs, walks the history table one step per query
	 * until the first column leaves this port, and hands each row to the event thread.
	 */
	public void run() {

		if (cardPlannedVenderType == 11) {
			try {
				String[] queryOID = new String[oidList1.length];
				// The query OIDs are each base column OID with the port's ifIndex appended, so the
				// first query starts at this port's rows.
				String ifIndex = IfIndex.SSPtoIfIndex("1", cardIndex + "",
						portIndex + "");
				for (int i = 0; i < oidList1.length; i++) {
					queryOID[i] = oidList1[i] + "." + ifIndex;
				}
				// round up to the next 15 minute boundary
				long cal = (new Date()).getTime() + (15 * 60 * 1000);
				// Worked example: at 10:07, cal becomes 10:22 and is then cut to 10:15; at exactly
				// 10:00 it becomes 10:15.
				cal = cal - cal % (15 * 60 * 1000);
				DateFormat formatter = DateFormat.getDateTimeInstance(
						DateFormat.MEDIUM, DateFormat.MEDIUM);
				boolean finish = false;
				while (!finish) {
					// The decrement comes before each row, so from 10:15 the rows read 10:00,
					// 09:45 and so on; ADSL times come only from the loop count, never from the
					// OID.
					cal = cal - 15 * 60 * 1000;
					// All columns are queried in one request, and each returned OID is the next
					// one after the OID sent for that column.
					Object result = miniDslamUtil.queryValues(queryOID, null,
							SNMPUtil.QUERY_TYPE_MULTI_NEXT);
					// Checked after the blocking query: a replaced worker returns without touching
					// the table, buttons or cursor, which now belong to the newer worker.
					if (isThreadStop || queryThread != Thread.currentThread()) {
						return;
					}
					if (result != null && !(result instanceof SnmpNull)) {
						DefaultTableModel tm = (DefaultTableModel) jTable1
								.getModel();
						SnmpVarBind[] resultData = (SnmpVarBind[]) result;
						// The walk ends once the first column's OID no longer has the
						// base-plus-ifIndex prefix; only column 0 is checked, and the others are
						// taken to stay in step.
						if (resultData[0]
								.getObjectID()
								.toString()
								.startsWith(
										oidList1[0] + "." + ifIndex) == false) {
							// With finish set, the loop exits and falls through to enable every
							// button.
							finish = true;
							continue;
						}

						// The ATUC row maps resultData[0..8] in order onto the LOSs through
						// FailedInits columns.
						addRowLater(new String[] {
								formatter.format(new Date(cal)),
								"ATUC",
								resultData[0].getVariable().toString(),
								resultData[1].getVariable().toString(),
								resultData[2].getVariable().toString(),
								resultData[3].getVariable().toString(),
								resultData[4].getVariable().toString(),
								resultData[5].getVariable().toString(),
								resultData[6].getVariable().toString(),
								resultData[7].getVariable().toString(),
								resultData[8].getVariable().toString()});

						// The ATUR row holds five values and "--" in the columns it has no value
						// for; graphBtn_actionPerformed reads ATUR values from columns 2 to 5 and
						// 8, so these positions must stay in step.
						addRowLater(new String[] { formatter.format(new Date(cal)),
								"ATUR",
								resultData[9].getVariable().toString(),
								resultData[10].getVariable().toString(),
								resultData[11].getVariable().toString(),
								resultData[12].getVariable().toString(),
								"--", "--",
								resultData[13].getVariable().toString(),
								"--","--" });

						// Feeding back the returned OIDs makes the next multi-next request
						// continue each column from where this step ended.
						queryOID[0] = resultData[0].getObjectID().toString();
						queryOID[1] = resultData[1].getObjectID().toString();
						queryOID[2] = resultData[2].getObjectID().toString();
						queryOID[3] = resultData[3].getObjectID().toString();
						queryOID[4] = resultData[4].getObjectID().toString();
						queryOID[5] = resultData[5].getObjectID().toString();
						queryOID[6] = resultData[6].getObjectID().toString();
						queryOID[7] = resultData[7].getObjectID().toString();
						queryOID[8] = resultData[8].getObjectID().toString();
						queryOID[9] = resultData[9].getObjectID().toString();
						queryOID[10] = resultData[10].getObjectID().toString();
						queryOID[11] = resultData[11].getObjectID().toString();
						queryOID[12] = resultData[12].getObjectID().toString();
						queryOID[13] = resultData[13].getObjectID().toString();

					} else {
						// No usable result ends the query: a timeout or a nonzero error index
						// shows a dialog, any other case ends silently, and only Refresh is
						// re-enabled.
						if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
							SNMPUtil
									.showStatus(
											UIUtil.getWindow(this),
											"Query Result",
											"Time out. Maybe device is unreachable or SNMP community is read only.",
											JOptionPane.ERROR_MESSAGE);
						} else if (miniDslamUtil.getLastErrorIndex() != 0) {
							SNMPUtil.showStatus(UIUtil.getWindow(this),
									"Query Result", miniDslamUtil
											.getLastErrorString(),
									JOptionPane.ERROR_MESSAGE);
						}
						refreshBtn.setEnabled(true);
						setNormalCursor();
						return;
					}
				}
			} catch (Exception e) {
				// Any exception, such as a short result array, is logged and leaves the screen
				// ready to refresh.
				e.printStackTrace();
				refreshBtn.setEnabled(true);
				setNormalCursor();
				return;
			}
		} else if (cardPlannedVenderType == 20) {
			try {
				String[] queryOID = new String[oidList2.length];

				String ifIndex = IfIndex.SSPtoIfIndex("1", cardIndex + "",
						portIndex + "");
				for (int i = 0; i < oidList2.length; i++) {
					queryOID[i] = oidList2[i] + "." + ifIndex;
				}
				// round up to the next 15 minute boundary
				long cal = (new Date()).getTime() + (15 * 60 * 1000);
				// Unlike ADSL, cal is not decremented here; each row's time is cal minus 15
				// minutes per interval number. From 10:07, cal is 10:15, interval 1 gives 10:00
				// and interval 4 gives 09:15.
				cal = cal - cal % (15 * 60 * 1000);
				DateFormat formatter = DateFormat.getDateTimeInstance(
						DateFormat.MEDIUM, DateFormat.MEDIUM);
				boolean finish = false;
				// Each step gives one row, with STUC and STUR rows in the order the walk returns
				// them.
				while (!finish) {
					Object result = miniDslamUtil.queryValues(queryOID, null,
							SNMPUtil.QUERY_TYPE_MULTI_NEXT);
					if (isThreadStop || queryThread != Thread.currentThread()) {
						return;
					}
					if (result != null && !(result instanceof SnmpNull)) {
						DefaultTableModel tm = (DefaultTableModel) jTable1
								.getModel();
						SnmpVarBind[] resultData = (SnmpVarBind[]) result;
						if (resultData[0]
								.getObjectID()
								.toString()
								.startsWith(
										oidList2[0] + "." + ifIndex) == false) {
							finish = true;
							continue;
						}
						
						// OID element 13 is the side, element 16 the interval number
						int[] oidData = resultData[0].getObjectID().toIntArray();
						
						String[] tmp = new String[] {
								formatter.format(new Date(cal-15 * 60 * 1000* oidData[16])),
								null,
								resultData[0].getVariable().toString(),
								resultData[1].getVariable().toString(),
								resultData[2].getVariable().toString(),
								resultData[3].getVariable().toString(),
								resultData[4].getVariable().toString()
								};
						
						// Side values other than 1 or 2 are shown as "Unknown".
						if(oidData[13]==1){
							tmp[1]="STUC";
						}else if(oidData[13]==2){
							tmp[1]="STUR";
						}else{
							tmp[1]="Unknown";
						}
						
						addRowLater(tmp);


						// The returned OIDs become the next request, as in the ADSL walk.
						queryOID[0] = resultData[0].getObjectID().toString();
						queryOID[1] = resultData[1].getObjectID().toString();
						queryOID[2] = resultData[2].getObjectID().toString();
						queryOID[3] = resultData[3].getObjectID().toString();
						queryOID[4] = resultData[4].getObjectID().toString();

					} else {
						if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
							SNMPUtil
									.showStatus(
											UIUtil.getWindow(this),
											"Query Result",
											"Time out. Maybe device is unreachable or SNMP community is read only.",
											JOptionPane.ERROR_MESSAGE);
						} else if (miniDslamUtil.getLastErrorIndex() != 0) {
							SNMPUtil.showStatus(UIUtil.getWindow(this),
									"Query Result", miniDslamUtil
											.getLastErrorString(),
									JOptionPane.ERROR_MESSAGE);
						}
						refreshBtn.setEnabled(true);
						setNormalCursor();
						return;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				refreshBtn.setEnabled(true);
				setNormalCursor();
				return;
			}
		} else if (cardPlannedVenderType == 1) {
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Entity type of "
					+ jComboBox1.getSelectedItem() + " is invalid!", "No Entity",
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			refreshBtn.setEnabled(true);
			setNormalCursor();
			return;
		}
		// Reached after a completed walk, or for an unknown type, and enables all three buttons.
		setBtnState(true);
		setNormalCursor();
	}

	/**
	 * The indices are taken from the selected items instead of combo positions, and a fresh query
	 * runs for them.
	 */
	void refreshBtn_actionPerformed(ActionEvent e) {
		cardIndex = ((Card) jComboBox1.getSelectedItem()).getIndex();
		portIndex = ((Port) jComboBox2.getSelectedItem()).getIndex();
		startThread();
	}

	/**
	 * A standalone harness: it has no applet, and SNMPUtil.initForTest prepares SNMP access for
	 * it.
	 */
	public static void main(String args[]) {
		JFrame w = new JFrame();
		w.setTitle("History PM");
		w.setSize(600, 480);
		PortDSLHistoryPM_Screen local = new PortDSLHistoryPM_Screen();
		w.getContentPane().add(local);
		w.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		SNMPUtil.initForTest(local);
		w.setVisible(true);
		w.show();
	}

	/**
	 * The export data is a vector whose first element is the column-name vector, followed by each
	 * table row vector in display order.
	 */
	void exportBtn_actionPerformed(ActionEvent e) {
		ExportDialog exportDialog = ExportDialog.getInstance(UIUtil
				.getWindow(this));
		exportDialog.addExportHeader("Title", "xDSL History Performance");
		exportDialog.addDefaultExportHeader(props);

		DefaultTableModel tm = (DefaultTableModel) jTable1.getModel();
		Vector exportTableData = tm.getDataVector();
		Vector header = new Vector();
		Vector columns = new Vector();
		for (int i = 0; i < tm.getColumnCount(); i++) {
			columns.add(tm.getColumnName(i));
		}
		header.add(columns);

		for (int i = 0; i < exportTableData.size(); i++) {
			header.add(exportTableData.get(i));
		}

		exportDialog.setExportData(header);
		exportDialog.setVisible(true);
	}

	/**
	 * The chart is built from the rows already in the table, not from a new query; for any type
	 * other than 11 or 20 nothing happens.
	 */
	void graphBtn_actionPerformed(ActionEvent e) {
		if (cardPlannedVenderType == 11) {

			try {
				DateFormat formatter = DateFormat.getDateTimeInstance(
						DateFormat.MEDIUM, DateFormat.MEDIUM);

				Vector data = ((DefaultTableModel) jTable1.getModel())
						.getDataVector();
				Vector graphData = new Vector();

				// each interval occupies an ATUC row followed by an ATUR row
				for (int i = 0; i < data.size() / 2; i++) {
					Vector graphRow = new Vector();
					Vector tmpData = ((Vector) data.get(i * 2));
					Vector tmpData2 = ((Vector) data.get(i * 2 + 1));

					// The time text is parsed with the same format run() used to write it; a parse
					// failure is logged and no graph is shown.
					graphRow.add(formatter.parse(tmpData.get(0).toString()));	//time
					graphRow.add(tmpData.get(2));	// 0nLOSs
					graphRow.add(tmpData.get(3));	// 1nESs
					graphRow.add(tmpData.get(4));	// 2nSESs
					graphRow.add(tmpData.get(5));	// 3nUASs
					graphRow.add(tmpData.get(6));	// 4nTxCells
					graphRow.add(tmpData.get(7));	// 5nRxCells
					graphRow.add(tmpData.get(8));	// 6nCVs
					graphRow.add(tmpData.get(9));	// 7nInits
					graphRow.add(tmpData.get(10));	// 8nFailedInits
					
					// ATUR values come from the columns where run() placed them: 2 to 5 and 8.
					graphRow.add(tmpData2.get(2)); // 9faESs
					graphRow.add(tmpData2.get(3)); // 10faSESs
					graphRow.add(tmpData2.get(4)); // 11faUASs
					graphRow.add(tmpData2.get(5)); // 12faLOFS
					graphRow.add(tmpData2.get(8)); // 13faCRC
					
					graphData.add(graphRow);
				}
				// Being modal, setVisible blocks here until the chart dialog is closed.
				JDialog showGraph = new JDialog(UIUtil.getFrame(this));
				showGraph.setTitle("ADSL History Performance");
				xDSLHistoryPerfChart_Screen gs = new xDSLHistoryPerfChart_Screen();
				showGraph.setContentPane(gs);
				showGraph.pack();
				showGraph.setModal(true);
				gs.paintChart(graphData, new Card(cardIndex), new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Port(
						portIndex));
				UIUtil.centerWindow(showGraph);
				showGraph.setVisible(true);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		if (cardPlannedVenderType == 20) {

			try {
				DateFormat formatter = DateFormat.getDateTimeInstance(
						DateFormat.MEDIUM, DateFormat.MEDIUM);

				Vector data = ((DefaultTableModel) jTable1.getModel())
						.getDataVector();
				Vector graphData = new Vector();

				// Each table row becomes one graph row, with the side text added last so the chart
				// can separate STUC from STUR.
				for (int i = 0; i < data.size(); i++) {
					Vector graphRow = new Vector();
					Vector tmpData = ((Vector) data.get(i));

					graphRow.add(formatter.parse(tmpData.get(0).toString()));	//time
					graphRow.add(tmpData.get(2));	// nES
					graphRow.add(tmpData.get(3));	// nSES
					graphRow.add(tmpData.get(4));	// nUAS
					graphRow.add(tmpData.get(5));	// faLoss
					graphRow.add(tmpData.get(6));	// faCRC
					graphRow.add(tmpData.get(1));	// side
					
					graphData.add(graphRow);
				}
				JDialog showGraph = new JDialog(UIUtil.getFrame(this));
				showGraph.setTitle("SHDSL History Performance");
				xDSLHistoryPerfChart_Screen2 gs = new xDSLHistoryPerfChart_Screen2();
				showGraph.setContentPane(gs);
				showGraph.pack();
				showGraph.setModal(true);
				gs.paintChart(graphData, new Card(cardIndex), new Port(
						portIndex));
				UIUtil.centerWindow(showGraph);
				showGraph.setVisible(true);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Enter on a focused, enabled button clicks it, so the keyboard runs the same action as the
	 * mouse; a disabled button ignores it.
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
			refreshBtn.doClick();
		}
	}

	void exportBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()) {
			exportBtn.doClick();
		}
	}

	void graphBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && graphBtn.isEnabled()) {
			graphBtn.doClick();
		}
	}

}
