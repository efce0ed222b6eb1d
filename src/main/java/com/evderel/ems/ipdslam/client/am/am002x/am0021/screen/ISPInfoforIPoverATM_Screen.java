/*
 * A Swing panel that reads next-hop rows from a device over SNMP, shows them in a six-column
 * table, and lets the user add, delete, commit and export them. The caller sets properties first,
 * then calls customInit, which gives the parameter object to the SNMP helper, builds the modal add
 * dialog around cfgPanel and starts the first query. Each query runs run() on a new thread that
 * clears the table and refills it from a multi-row read. Add (configure) and delete send SNMP
 * sets, and setResult, the config-result callback registered in jbInit, restores the buttons and
 * queries again. The isThreadStop flag and queryThread are shared between the UI thread and the
 * query thread, and destroy clears listeners, stops the query and releases the helper.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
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
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class ISPInfoforIPoverATM_Screen extends JPanel implements
		CustomInterface, Runnable, ConfigResultListener {
	/**
	 * Set by setProperties and passed to the export dialog's default headers; it stays null until
	 * then.
	 */
	Properties props = null;
	ImageIcon enable = new ImageIcon(IPDSLAMConstants.dir + "/icons/Enable.png");
	ImageIcon disable = new ImageIcon(IPDSLAMConstants.dir
			+ "/icons/Disable.png");
	/**
	 * Cleared by startQueryThread and set by stopQueryThread; run and configure check it only
	 * once, before their first SNMP query.
	 */
	boolean isThreadStop = false;

	/**
	 * Filled from props in setProperties; customInit hands it to the SNMP helper and
	 * commitBtn_actionPerformed hands it to each CommitDialog.
	 */
	private ParameterObject po = new ParameterObject();

	private Applet applet = null;

	/**
	 * Built in jbInit from the applet field, so the constructor that takes an applet must store it
	 * before jbInit runs; every query and set on this screen goes through it.
	 */
	private SNMPUtil miniDslamUtil = null;

	/**
	 * Holds only the most recent query thread; startQueryThread replaces it without stopping an
	 * earlier one.
	 */
	private Thread queryThread = null;

	/**
	 * Read together as a multi-row table, so each result row has one varbind per entry in this
	 * order; run relies on index 2 being VLAN and index 3 being the MAC, even though the OID
	 * suffixes run 4 then 3.
	 */
	private String[] queryOIDList = {
			".1.3.6.1.4.1.3646.1300.7.6.1.1.1", // nextHopName
			".1.3.6.1.4.1.3646.1300.7.6.1.1.2", // nextHopIpAddr
			".1.3.6.1.4.1.3646.1300.7.6.1.1.4", // AtmVlanId
			".1.3.6.1.4.1.3646.1300.7.6.1.1.3", // nextHopMacAddress
			".1.3.6.1.4.1.3646.1300.7.6.1.1.5" // Status
	};

	private String[] configOidList = {
			".1.3.6.1.4.1.3646.1300.7.6.1.1.1", // nextHopName
			".1.3.6.1.4.1.3646.1300.7.6.1.1.2", // nextHopIpAddr
			".1.3.6.1.4.1.3646.1300.7.6.1.1.4", // AtmVlanId
	};

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanel1 = new JPanel();

	JPanel jPanel2 = new JPanel();

	Border border1 = BorderFactory.createEtchedBorder(0, Color.white,
			new Color(148, 145, 140));

	JButton exportBtn = new JButton();

	JButton refreshBtn = new JButton();

	JButton deleteBtn = new JButton();

	JButton addBtn = new JButton();

	JScrollPane jScrollPane1 = new JScrollPane();

	BorderLayout borderLayout2 = new BorderLayout();

	JTable jTable1 = new JTable();

	JPanel cfgPanel = new JPanel();

	JPanel jPanel3 = new JPanel();

	JPanel jPanel4 = new JPanel();

	BorderLayout borderLayout3 = new BorderLayout();

	JButton cancelCfgBtn = new JButton();

	JButton okCfgBtn = new JButton();

	Border border2 = BorderFactory.createEtchedBorder(0, Color.white,
			new Color(148, 145, 140));

	Border border3 = new TitledBorder(border2, "Next-hop Informaition");

	JLabel jLabel1 = new JLabel();

	JLabel jLabel2 = new JLabel();

	JLabel jLabel3 = new JLabel();

	JTextField jTextField1 = new JTextField();

	CustomIPAddressField ipAddressField1 = new CustomIPAddressField();

	NumberJSpinner jSpinner1 = new NumberJSpinner(1, 1, 4094, 1, "VLAN ID");

	/**
	 * Stays null until customInit creates it, so Add, OK and Cancel only work after customInit.
	 */
	JDialog cfgDlg = null;

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	JButton commitBtn = new JButton();

	/**
	 * Construct the panel
	 */
	public ISPInfoforIPoverATM_Screen() {
		// An exception from jbInit is only printed, which can leave the panel partly built.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The applet is stored before jbInit because jbInit passes it to the SNMPUtil constructor.
	 */
	public ISPInfoforIPoverATM_Screen(Applet anApplet) {
		applet = anApplet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Component initialization
	 */
	private void jbInit() throws Exception {
		// Each main and dialog button gets both an action adapter and a key adapter, so Enter on a
		// focused button goes through the same handlers as a click.
		setLayout(borderLayout1);
		jPanel2.setBorder(border1);
		exportBtn.setText("Export");
		exportBtn
				.addKeyListener(new ISPInfoforIPoverATM_Screen_exportBtn_keyAdapter(
						this));
		exportBtn
				.addActionListener(new ISPInfoforIPoverATM_Screen_exportBtn_actionAdapter(
						this));
		refreshBtn.setText("Refresh");
		refreshBtn
				.addKeyListener(new ISPInfoforIPoverATM_Screen_refreshBtn_keyAdapter(
						this));
		refreshBtn
				.addActionListener(new ISPInfoforIPoverATM_Screen_refreshBtn_actionAdapter(
						this));
		deleteBtn.setText("Delete");
		deleteBtn
				.addKeyListener(new ISPInfoforIPoverATM_Screen_deleteBtn_keyAdapter(
						this));
		deleteBtn
				.addActionListener(new ISPInfoforIPoverATM_Screen_deleteBtn_actionAdapter(
						this));
		addBtn.setText("Add");
		addBtn.addKeyListener(new ISPInfoforIPoverATM_Screen_addBtn_keyAdapter(
				this));
		addBtn
				.addActionListener(new ISPInfoforIPoverATM_Screen_addBtn_actionAdapter(
						this));
		jPanel1.setLayout(borderLayout2);
		jPanel1.setBorder(border1);
		cfgPanel.setLayout(borderLayout3);
		cancelCfgBtn.setText("Cancel");
		cancelCfgBtn
				.addKeyListener(new ISPInfoforIPoverATM_Screen_cancelCfgBtn_keyAdapter(
						this));
		cancelCfgBtn
				.addActionListener(new ISPInfoforIPoverATM_Screen_cancelCfgBtn_actionAdapter(
						this));
		okCfgBtn.setText("OK");
		okCfgBtn
				.addKeyListener(new ISPInfoforIPoverATM_Screen_okCfgBtn_keyAdapter(
						this));
		okCfgBtn
				.addActionListener(new ISPInfoforIPoverATM_Screen_okCfgBtn_actionAdapter(
						this));
		jPanel3.setLayout(gridBagLayout1);
		jPanel3.setBorder(border3);
		jPanel4.setBorder(border1);
		jLabel1.setText("Name: ");
		jLabel2.setText("IP Address: ");
		jLabel3.setText("VLAN ID: ");
		jTextField1.setPreferredSize(new Dimension(100, 24));
		jTextField1.setText("");
		ipAddressField1.setPreferredSize(new Dimension(100, 24));
		jSpinner1.setPreferredSize(new Dimension(100, 24));
		jTable1
				.addFocusListener(new ISPInfoforIPoverATM_Screen_jTable1_focusAdapter(
						this));
		commitBtn.setToolTipText("");
		commitBtn.setText("Commit");
		commitBtn
				.addKeyListener(new ISPInfoforIPoverATM_Screen_commitBtn_keyAdapter(
						this));
		commitBtn
				.addActionListener(new ISPInfoforIPoverATM_Screen_commitBtn_actionAdapter(
						this));
		add(jPanel1, BorderLayout.CENTER);
		add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(addBtn, null);
		jPanel2.add(deleteBtn, null);
		jPanel2.add(commitBtn, null);
		jPanel2.add(exportBtn, null);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		cfgPanel.add(jPanel3, BorderLayout.CENTER);
		cfgPanel.add(jPanel4, BorderLayout.SOUTH);
		jPanel4.add(okCfgBtn, null);
		jPanel4.add(cancelCfgBtn, null);
		// cfgPanel's form is a three-row grid with labels in column 0 and inputs in column 1: name
		// in row 0, IP in row 1, VLAN in row 2.
		jPanel3.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(15, 15, 71, 15), 0, 0));
		jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						15, 15, 6, 0), 0, 0));
		jPanel3.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(64, 45, 0, 30), 132, 0));
		jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						64, 15, 0, 26), 0, 0));
		jPanel3.add(ipAddressField1, new GridBagConstraints(1, 1, 1, 1, 1.0,
				1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(15, 45, 0, 30), 132, 0));
		jPanel3.add(jSpinner1, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(15, 45, 65, 30), 132, 0));
		// Delete starts disabled, and only the table focus handlers enable it again.
		deleteBtn.setEnabled(false);
		this.initTable(jTable1);

		UIUtil.setAllComponentFont(this);

		// cfgPanel is not a child of this panel (it goes into cfgDlg later), so its fonts need a
		// separate call.
		UIUtil.setAllComponentFont(cfgPanel);
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		// Registers this screen so that set outcomes arrive at setResult.
		miniDslamUtil.setConfigResultListener(this);
	}

	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Toggles all five main buttons; run, delete and configure turn them off while a request is
	 * pending.
	 */
	public void setBtnState(boolean enabled) {
		deleteBtn.setEnabled(enabled);
		refreshBtn.setEnabled(enabled);
		addBtn.setEnabled(enabled);
		exportBtn.setEnabled(enabled);
		commitBtn.setEnabled(enabled);
	}

	/**
	 * Requires cfgDlg to be non-null, so it is only called from customInit; the fixed 400x350 size
	 * set after pack overrides the packed size.
	 */
	void initCfgDialog() {
		cfgDlg.getContentPane().add(cfgPanel);
		cfgDlg.setModal(true);
		cfgDlg.pack();
		cfgDlg.setSize(400, 350);
	}

	/**
	 * The anonymous model rejects every edit, so rows change only through addRow and setRowCount;
	 * the column order here must match the tableData indexes filled in run.
	 */
	void initTable(JTable table) {
		table.setModel(new DefaultTableModel() {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});
		DefaultTableModel dtm = (DefaultTableModel) table.getModel();
		dtm.addColumn("No.");
		dtm.addColumn("Next-hop Name");
		dtm.addColumn("Next-hop IP");
		dtm.addColumn("VLAN");
		dtm.addColumn("MAC Address");
		dtm.addColumn("Status");
		// This loop and the width settings below act on jTable1 rather than on the table argument;
		// jbInit passes jTable1.
		for (int i = 0; i < jTable1.getColumnCount(); i++) {
			if (i == 5) {
				jTable1.getColumnModel().getColumn(i).setCellRenderer(
						new AdminStatusCellRenderer());
			} else {
				jTable1.getColumnModel().getColumn(i).setCellRenderer(
						new MultiColorTableCellRenderer());
			}
		}
		jTable1.getColumn("No.").setMaxWidth(60);
		jTable1.getColumn("No.").setPreferredWidth(60);
		jTable1.getColumn("Next-hop IP").setMaxWidth(100);
		jTable1.getColumn("Next-hop IP").setPreferredWidth(100);
		jTable1.getColumn("VLAN").setMaxWidth(100);
		jTable1.getColumn("VLAN").setPreferredWidth(100);
	}

	/**
	 * Removes every row; run calls it first, so the No. column restarts at 1 on each refresh.
	 */
	public void clearScreen() {
		((DefaultTableModel) jTable1.getModel()).setRowCount(0);
	}

	/**
	 * Must come before customInit, which passes po on to the SNMP helper.
	 */
	public void setProperties(Properties p) {
		props = p;
		po.setParameters(props);
	}

	/**
	 * UIUtil.getFrame(this) is used for the dialog owner, so this is meant to run once the panel
	 * is placed in a window; the applet argument is not read here.
	 */
	public void customInit(Applet applet) {
		miniDslamUtil.setParameterObject(po);
		cfgDlg = new JDialog(UIUtil.getFrame(this));
		initCfgDialog();
		startQueryThread();
	}

	/**
	 * Listeners are removed from both this panel and cfgPanel, because cfgPanel is held by the
	 * dialog and not by this panel.
	 */
	public void destroy() {
		RemoveListener.removeAllListener(this);
		RemoveListener.removeAllListener(cfgPanel);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * Runs on the query thread: it sets a busy cursor, disables the buttons, empties the table,
	 * reads all rows and appends one table row per result row.
	 */
	public void run() {
		boolean requestTimeOut = false;
		this.setBusyCursor();
		this.setBtnState(false);
		clearScreen();
		SnmpVarBind[][] result = null;
		try {
			// A stop requested before this point skips the query; the cursor and buttons then stay
			// as set above.
			if (isThreadStop)
				return;
			Object snmpResult = miniDslamUtil.queryValues(queryOIDList, null,
					SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if (snmpResult == null || (snmpResult instanceof SnmpNull)) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									JOptionPane.ERROR_MESSAGE);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							JOptionPane.ERROR_MESSAGE);
				}
				refreshBtn.setEnabled(true);
				// When the helper reports an error string, only Refresh is re-enabled and the
				// method returns before the rest of the button handling and the cursor reset.
				if (miniDslamUtil.getLastErrorString() != null) {
					return;
				}
				// With no error string, the failed read is treated as an empty result, and the
				// normal button restore below still runs.
				requestTimeOut = true;
			}
			// A null result casts to null and leaves the table empty; a result of any other type
			// throws here and is caught below.
			result = (SnmpVarBind[][]) snmpResult;
			Object[][] tableData = null;
			if (result == null || result.length <= 0) {
			} else {
				tableData = new Object[result.length][6];
				String MACAddr = "";
				for (int i = 0; i < tableData.length; i++) {
					// Status column index 4 maps to the text shown in column 5: a value of "1"
					// shows as Enable, and any other value shows as Disable.
					if (result[i][4].getVariable().toString().equals("1")) {
						tableData[i][5] = "Enable";

					} else {
						tableData[i][5] = "Disable";
					}
					// The row count grows by one with each addRow in this loop, so on the cleared
					// table the numbers run 1, 2, 3 in result order.
					tableData[i][0] = String
							.valueOf(jTable1.getRowCount() + 1);
					tableData[i][1] = result[i][0].getVariable().toString();
					tableData[i][2] = result[i][1].getVariable().toString();
					tableData[i][3] = result[i][2].getVariable().toString();
					// Format the six MAC octets as two-digit hex values
					String[] macValue = new String[6];
					// Each character of the MAC value is taken as one octet and written in hex.
					// For example, octets 0, 27, 10, 255, 1, 2 become "00-1b-0a-ff-01-02". A value
					// shorter than six characters throws, and the catch below stops adding further
					// rows.
					for (int j = 0; j < 6; j++) {
						macValue[j] = Integer.toHexString(result[i][3]
								.getVariable().toString().charAt(j));
						if (macValue[j].length() == 1)
							macValue[j] = "0" + macValue[j];
					}
					MACAddr += macValue[0] + "-";
					MACAddr += macValue[1] + "-";
					MACAddr += macValue[2] + "-";
					MACAddr += macValue[3] + "-";
					MACAddr += macValue[4] + "-";
					MACAddr += macValue[5];
					tableData[i][4] = MACAddr.toString();
					// Reset so that the next row's MAC does not build on this one.
					MACAddr = "";

					// Adding inside the loop is what makes the No. numbering above count up.
					if (tableData != null) {
						((DefaultTableModel) jTable1.getModel())
								.addRow(tableData[i]);
					}
				}
			}
		} catch (Exception ex) {
			// Any failure while filling the table ends the fill early, but the code after the
			// catch still restores the buttons and the cursor.
			ex.printStackTrace();
		}
		// Both branches enable the same four buttons, and Delete is not among them: it waits for
		// the table focus handlers.
		if (requestTimeOut) {
			refreshBtn.setEnabled(true);
			addBtn.setEnabled(true);
			exportBtn.setEnabled(true);
			commitBtn.setEnabled(true);
		} else {

			refreshBtn.setEnabled(true);
			addBtn.setEnabled(true);
			exportBtn.setEnabled(true);
			commitBtn.setEnabled(true);
		}
		// When the table holds exactly four rows, Add is disabled; any other count enables it.
		if (jTable1.getRowCount() == 4) {
			addBtn.setEnabled(false);
		} else {
			addBtn.setEnabled(true);
		}
		this.setNormalCursor();
		refreshBtn.requestFocus();
	}

	/**
	 * Called with the outcome of an add or delete set. It re-enables four buttons, shows a timeout
	 * or per-variable failure message, and then queries again so the table matches the device.
	 */
	public void setResult(ConfigResultEvent e) {
		refreshBtn.setEnabled(true);
		addBtn.setEnabled(true);
		exportBtn.setEnabled(true);
		commitBtn.setEnabled(true);
		Vector result = SNMPUtil.getConfigResult(e);
		if (!SNMPUtil.isConfigSuccess(result)) {
			if (SNMPUtil.isTimeOut(result)) {
				SNMPUtil
						.showStatus(
								UIUtil.getFrame(this),
								"Configuration Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.",
								JOptionPane.ERROR_MESSAGE);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
			}
		}
		this.startQueryThread();
		this.setNormalCursor();
	}

	/**
	 * Each call starts a new thread running run(); it does not wait for or stop a thread started
	 * earlier.
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Sets the flag that run and configure check before querying, interrupts the current query
	 * thread if there is one, and drops the reference.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null)
			queryThread.interrupt();
		queryThread = null;
	}

	/**
	 * For testing
	 *
	 * @param args
	 *            String[]
	 */
	public static void main(String[] args) {

		// A 400x360 test frame around a screen built with the no-applet constructor, which is then
		// passed to SNMPUtil.initForTest.
		JFrame frame = new JFrame();
		frame.setTitle("ISP Infomation for IP over ATM Test");
		frame.setSize(400, 360);
		ISPInfoforIPoverATM_Screen aObj = new ISPInfoforIPoverATM_Screen();
		frame.getContentPane().add(aObj);

		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(aObj);
	}

	/**
	 *
	 * @param e
	 *            ActionEvent
	 */
	public void addBtn_actionPerformed(ActionEvent e) {
		// The dialog is modal, so this call blocks until OK succeeds or Cancel hides it; the form
		// fields are not cleared between uses.
		cfgDlg.setTitle("Add Next-hop Infomation for IP over ATM");
		UIUtil.centerWindow(cfgDlg);
		cfgDlg.setVisible(true);
	}

	/**
	 *
	 * @param e
	 *            ActionEvent
	 */
	public void deleteBtn_actionPerformed(ActionEvent e) {
		delete();
	}

	/**
	 * After the user confirms, the selected row's name is checked against another device table,
	 * and the delete goes ahead only if no entry there matches that name.
	 */
	public void delete() {
		if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
				"Are you sure to delete?", "Next-hop Information",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null)
				== JOptionPane.YES_OPTION) {
			this.setBusyCursor();
			setBtnState(false);
			// Delete is enabled only when the table gains focus with a row selected, and this
			// index is assumed to point at a row.
			int currentRow = jTable1.getSelectedRow();
			String name = jTable1.getValueAt(currentRow, 1).toString();
			// The delete is a single write of the value 6 to the status column, indexed by the
			// name encoded with strToOid.
			SnmpVar[] desValues = { new com.adventnet.snmp.snmp2.SnmpInt(6) };
			String[] desOids = { ".1.3.6.1.4.1.3646.1300.7.6.1.1.5."
					+ SNMPUtil.strToOid(name) };
			try {
				Object obj = miniDslamUtil
						.queryValues(".1.3.6.1.4.1.3646.1300.7.11.1.1.7", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				// A failure that is not a timeout shows no message here, and control falls through
				// to the set below.
				if (obj == null || obj instanceof SnmpNull) {
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil
								.showStatus(
										UIUtil.getFrame(this),
										"Query Result",
										"Time out. Maybe device is unreachable or SNMP community is read only.",
										JOptionPane.ERROR_MESSAGE);
						refreshBtn.setEnabled(true);
						this.setNormalCursor();
						return;
					}
				} else {
					SnmpVarBind[][] r = (SnmpVarBind[][]) obj;
					if (r == null || r.length <= 0) {
					} else {
						for (int i = 0; i < r.length; i++) {
							// Exact string match on the first varbind of each row; on a match
							// nothing is written and four buttons are restored.
							if (r[i][0].getVariable().toString().equals(name)) {
								JOptionPane
										.showMessageDialog(
												UIUtil.getWindow(this),
												"Failed to delete data. It is still used on PVC.");
								refreshBtn.setEnabled(true);
								addBtn.setEnabled(true);
								commitBtn.setEnabled(true);
								exportBtn.setEnabled(true);
								this.setNormalCursor();
								return;
							}
						}
					}
				}
				// The outcome is reported to setResult, which restores the buttons and refreshes
				// the table.
				miniDslamUtil.setValues(desOids, desValues, SNMPUtil.SET_MULTIPLE_VALUE,
						"Next-hop Information Delete");
			} catch (Exception ex) {
				// On an exception only the cursor is reset, and the buttons stay disabled.
				this.setNormalCursor();
			}
		}
	}

	/**
	 *
	 * @param e
	 *            ActionEvent
	 */
	public void refreshBtn_actionPerformed(ActionEvent e) {
		this.startQueryThread();
	}

	/**
	 *
	 * @param e
	 *            ActionEvent
	 */

	public void exportBtn_actionPerformed(ActionEvent e) {
		// The export data is a Vector whose element 0 holds the column names, followed by the
		// model's row vectors in table order.
		ExportDialog exd = ExportDialog.getInstance(UIUtil.getWindow(this));
		exd.addExportHeader("Title", "Next-hop Information");
		exd.addDefaultExportHeader(props);
		DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
		// getDataVector returns the model's own row vectors, so the export shares these rows
		// rather than copying them.
		Vector dataVector = model.getDataVector();
		Vector data = new Vector();
		Vector columnNames = new Vector();
		for (int i = 0; i < model.getColumnCount(); i++) {
			columnNames.add(model.getColumnName(i));
		}
		data.add(0, columnNames);
		for (int i = 0; i < dataVector.size(); i++) {
			data.add(i + 1, dataVector.get(i));
		}
		exd.setExportData(data);
		exd.setVisible(true);
	}

	/**
	 * Validates the dialog input in order: a non-empty name, at most 32 characters, a name and IP
	 * not already in the table, and an IP not matching a device address. It then checks the device
	 * for the name and writes a new row; every validation failure returns with the dialog still
	 * open.
	 */
	public void configure() {
		if (jTextField1.getText().equals("")) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel),
					"Please enter the name!", "Next-hop Information",
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null);
			return;
		}
		// A 33-character name is rejected here; a name of exactly 32 characters passes.
		if (jTextField1.getText().length() > 32) {
			JOptionPane
					.showConfirmDialog(
							UIUtil.getFrame(this),
							"Next-hop name is too long! Its proper length must be no more than 32.",
							"Invalid Next-hop name",
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		// Each existing row is compared with the new name and IP. The device address query below
		// runs once after this loop, also when the table is empty.
		if (jTable1.getRowCount() > 0) {
			for (int i = 0; i < jTable1.getRowCount(); i++) {
				if (jTextField1.getText().toString().equals(
						jTable1.getValueAt(i, 1).toString())) {
					JOptionPane.showConfirmDialog(UIUtil
							.getWindow(cfgPanel), "The name has existed!",
							"Next-hop Information", JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
					return;
				}
				if (ipAddressField1.getText().toString().equals(
						jTable1.getValueAt(i, 2).toString())) {
					JOptionPane.showConfirmDialog(UIUtil
							.getWindow(cfgPanel), "The IP has existed!",
							"Next-hop Information", JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
					return;
				}
			}
		}
		String[] queryOid = {
				".1.3.6.1.4.1.3646.1300.7.1.1.1.1.0",// Layer1 IP
				".1.3.6.1.4.1.3646.1300.7.1.1.1.4.0", // Layer1 Gateway
				".1.3.6.1.4.1.3646.1300.7.1.1.2.1.0", // Layer3 IP
				".1.3.6.1.4.1.3646.1300.7.1.26.5.0" // Layer3 Gateway
		};
		try {
			// After destroy has stopped the screen, OK returns silently here.
			if (isThreadStop) {
				return;
			}
			Object obj = miniDslamUtil.queryValues(queryOid, SNMPUtil.QUERY_TYPE_MULTI);
			// After a failed address query, only Refresh is re-enabled and the add is abandoned.
			if (obj == null || obj instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									JOptionPane.ERROR_MESSAGE);
				} else {
					SNMPUtil.showStatus(UIUtil.getFrame(this),
							"Query Result",
							miniDslamUtil.getLastErrorString(),
							JOptionPane.ERROR_MESSAGE);
				}
				refreshBtn.setEnabled(true);
				return;
			} else {
				SnmpVar[] configIps = (SnmpVar[]) obj;
				// Dotted text is split into up to four integers, and any part that is missing
				// stays 0.
				String[] literalIpAddress = ipAddressField1.getText()
						.split("\\.");
				int[] ipAddress = { 0, 0, 0, 0 };
				for (int j = 0; j < literalIpAddress.length; j++) {
					ipAddress[j] = new Integer(literalIpAddress[j])
							.intValue();
				}
				for (int j = 0; j < configIps.length; j++) {
					if (ipAddress[3] == 0
							|| (ipAddress[0] + "." + ipAddress[1] + "."
									+ ipAddress[2] + "." + ipAddress[3]).equals(configIps[j]
									.toString())) {
						JOptionPane
								.showConfirmDialog(
										UIUtil.getFrame(this),
										"IP Address is invalid, please input right ip address!",
										"Invalid IP Address",
										JOptionPane.DEFAULT_OPTION,
										JOptionPane.WARNING_MESSAGE, null);
						return;
					}
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// The busy cursor and disabled buttons last until setResult or the name-exists branch
		// below restores them.
		this.setBusyCursor();
		setBtnState(false);

		String ispName = this.jTextField1.getText();
		SnmpVar[] desValues = null;
		// The add goes ahead only if a query for this name's row returns null. If the row is
		// found, nothing is written, a warning is shown and the buttons are restored.
		Object obj = miniDslamUtil
				.queryValues(".1.3.6.1.4.1.3646.1300.7.6.1.1.1."
						+ SNMPUtil.strToOid(ispName));
		if (obj == null) {
			String IP = this.ipAddressField1.getText();
			// If the spinner value is an Integer, its hashCode is the int itself, so a VLAN of 100
			// is written as 100.
			int vlanID = ((jSpinner1.getValue()).hashCode());
			// The four values match desOids position by position: name, IP, VLAN, and status 1,
			// all indexed by the encoded name.
			desValues = new SnmpVar[] { new SnmpString(ispName),
					new SnmpIpAddress(IP), new SnmpInt(vlanID),
					new SnmpInt(1) };
			String[] desOids = { ".1.3.6.1.4.1.3646.1300.7.6.1.1.1."
					+ SNMPUtil.strToOid(ispName),
					".1.3.6.1.4.1.3646.1300.7.6.1.1.2."
							+ SNMPUtil.strToOid(ispName),
					".1.3.6.1.4.1.3646.1300.7.6.1.1.4."
							+ SNMPUtil.strToOid(ispName),
					".1.3.6.1.4.1.3646.1300.7.6.1.1.5."
							+ SNMPUtil.strToOid(ispName) };
			try {
				miniDslamUtil.setValues(desOids, desValues, SNMPUtil.SET_MULTIPLE_VALUE,
						"Next-hop Information Add");
			} catch (Exception ex) {
				this.setNormalCursor();
			}
			// The dialog closes as soon as the set is sent, whether or not it succeeds; the
			// outcome arrives at setResult.
			cfgDlg.setVisible(false);
		} else {
			// The device already has a row for this name, so nothing is written and four buttons
			// are restored here, since no setResult call will follow.
			JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The name has existed!",
					"Next-hop Information", JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			refreshBtn.setEnabled(true);
			addBtn.setEnabled(true);
			commitBtn.setEnabled(true);
			exportBtn.setEnabled(true);
			setNormalCursor();
		}
	}

	/**
	 *
	 * @param e
	 *            ActionEvent
	 */
	public void okCfgBtn_actionPerformed(ActionEvent e) {
		configure();
	}

	/**
	 *
	 * @param e
	 *            ActionEvent
	 */
	public void cancelCfgBtn_actionPerformed(ActionEvent e) {
		cfgDlg.setVisible(false);
	}

	/**
	 *
	 * @param e
	 *            FocusEvent
	 */
	public void jTable1_focusGained(FocusEvent e) {
		// Delete is enabled only if a row is already selected when the table gains focus.
		if (jTable1.getSelectedRow() != -1)
			deleteBtn.setEnabled(true);
	}

	/**
	 *
	 * @param e
	 *            FocusEvent
	 */
	public void jTable1_focusLost(FocusEvent e) {
		// Delete stays enabled when focus leaves with a row still selected, for example when focus
		// moves onto the Delete button itself.
		if (jTable1.getSelectedRow() == -1)
			deleteBtn.setEnabled(false);
	}

	/**
	 *
	 * @param e
	 *            ActionEvent
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		// Each press creates its own CommitDialog, runs commit with this screen's parameter
		// object, and then destroys the dialog.
		CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this),
				this.applet);
		commitDialog.setParameterObject(po);
		commitDialog.commit();
		commitDialog.destroy();
	}

	/**
	 *
	 * @param e
	 *            KeyEvent
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
		// Releasing Enter on an enabled button performs a click, so it goes through the same
		// action handler as the mouse; the key handlers below work the same way.
		if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {

			refreshBtn.doClick();

		}
	}

	/**
	 *
	 * @param e
	 *            KeyEvent
	 */
	void addBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled()) {
			addBtn.doClick();
		}
	}

	/**
	 *
	 * @param e
	 *            KeyEvent
	 */
	void deleteBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled()) {
			deleteBtn.doClick();
		}
	}

	/**
	 *
	 * @param e
	 *            KeyEvent
	 */
	void commitBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled()) {
			commitBtn.doClick();
		}
	}

	/**
	 *
	 * @param e
	 *            KeyEvent
	 */
	void exportBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()) {
			exportBtn.doClick();
		}
	}

	/**
	 *
	 * @param e
	 *            KeyEvent
	 */
	void okCfgBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && okCfgBtn.isEnabled()) {
			okCfgBtn.doClick();
		}
	}

	/**
	 *
	 * @param e
	 *            KeyEvent
	 */
	void cancelCfgBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && cancelCfgBtn.isEnabled()) {
			cancelCfgBtn.doClick();
		}
	}

	/**
	 * A listener for a group of four IP octet text fields held in ipAddressFieldVec. It selects
	 * all the text on focus or on a double click, and moves focus to the next octet field when a
	 * period is typed.
	 */
	static class IPAddressField_IPAddressField_conn extends MouseAdapter
			implements FocusListener, Serializable, KeyListener {
		private JTextField textField = null;

		private Vector ipAddressFieldVec = null;

		private boolean isSelectAll = true;

		/**
		 * Position of this listener's field in ipAddressFieldVec, from 0 to 3, where 3 is the last
		 * octet.
		 */
		private int order = 0;
		private final ISPInfoforIPoverATM_Screen screen;

		public IPAddressField_IPAddressField_conn(
				ISPInfoforIPoverATM_Screen screen, JTextField field,
				Vector ipAddressFieldVec, int anOrder) {
			super();
			this.screen = screen;
			this.textField = field;
			this.ipAddressFieldVec = ipAddressFieldVec;
			order = anOrder;
		}

		public void focusLost(FocusEvent e) {
		}

		public void focusGained(FocusEvent e) {
			textField.selectAll();
		}

		public void mousePressed(MouseEvent e) {
		}

		public void mouseClicked(MouseEvent e) {
			if (e.getClickCount() >= 2) {
				textField.selectAll();
			}
		}

		public void mouseExited(MouseEvent e) {
		}

		public void keyPressed(KeyEvent keyEvent) {
		}

		public void keyReleased(KeyEvent e) {
			// A period or keypad decimal released in the focused field at position order moves
			// focus to order + 1 (for example 1 to 2); position 3 is excluded, so there is no move
			// past the last field.
			if (((e.getKeyCode() == KeyEvent.VK_DECIMAL) || (e.getKeyCode() == KeyEvent.VK_PERIOD))
					&& ((JTextField) ipAddressFieldVec.get(order)).hasFocus()
					&& order != 3) {
				((JTextField) ipAddressFieldVec.get(order + 1)).requestFocus();
			}
		}

		public void keyTyped(KeyEvent keyEvent) {
		}
	}
}
