/*
 * Swing panel for the table of DHCP servers used by DHCP relay on a device reached over SNMP. run
 * fills the table on a background thread from an SNMP multi-row query. add() and delete() send
 * SNMP sets. The outcome arrives later in setResult, which shows errors and starts a new query to
 * reload the table. Dlg, created in customInit, hosts jPanel3 as the add form. Buttons are
 * disabled while a query or set is running and re-enabled when it finishes.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * DHCP Relay
 */
public class DHCPRelay_Screen extends JPanel implements CustomInterface,
		Runnable, ConfigResultListener {
	/**
	 * Set by setProperties; also supplies the default headers for export.
	 */
	Properties props = null;
	/**
	 * Set by stopQueryThread; run checks it only once, before it sends the query.
	 */
	boolean isThreadStop = false;
	/**
	 * Shared by miniDslamUtil (given it in customInit) and each CommitDialog, so both see the
	 * parameters set in setProperties.
	 */
	private ParameterObject po = new ParameterObject(); // used by commitDialog
														// to init
	private java.applet.Applet applet = null;
	private SNMPUtil miniDslamUtil = null;
	private Thread queryThread = null;
	/**
	 * Two table columns walked together; in each result row, element 0 comes from the first OID
	 * and is read as the VLAN, and element 1 is read as the MAC.
	 */
	private String[] queryOIDList = {
			".1.3.6.1.4.1.3646.1300.101.7.3.1.2",
			".1.3.6.1.4.1.3646.1300.101.7.3.1.3"
	};
	private boolean isQueryEnd = false;
	ImageIcon enable = new ImageIcon(IPDSLAMConstants.dir + "/icons/"
			+ "Enable.png");
	ImageIcon disable = new ImageIcon(IPDSLAMConstants.dir + "/icons/"
			+ "Disable.png");

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JScrollPane jScrollPane1 = new JScrollPane();
	BorderLayout borderLayout2 = new BorderLayout();
	SortTable jTable1 = new SortTable();
	SortTableModel sortTableModel = null;
	JButton deleteBtn = new JButton();
	JButton addBtn = new JButton();
	JButton exportBtn = new JButton();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	/**
	 * Stays null until customInit runs, so the Add button depends on customInit having been
	 * called.
	 */
	JDialog Dlg = null;
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border3 = new TitledBorder(border2, "DHCP Server Information");
	JLabel jLabel1 = new JLabel();
	CustomIPAddressField ipAddressField1 = new CustomIPAddressField();
	JButton jButton1 = new JButton();
	JButton jButton2 = new JButton();
	JButton refreshBtn = new JButton();
	JButton commitBtn = new JButton();
	JLabel jLabel2 = new JLabel();
	/**
	 * Initial value 1, limited to 1..4094 with step 1; add() reads it as the VLAN.
	 */
	NumberJSpinner jSpinner1 = new NumberJSpinner(1, 1, 4094, 1, "VLAN ID");
	GridBagLayout gridBagLayout1 = new GridBagLayout();

	public DHCPRelay_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The applet is passed to SNMPUtil and CommitDialog; the no-argument constructor used by main
	 * leaves it null.
	 */
	public DHCPRelay_Screen(java.applet.Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Component initialization
	private void jbInit() throws Exception {

		setLayout(borderLayout1);
		jPanel1.setLayout(borderLayout2);
		deleteBtn.setText("Delete");
		deleteBtn.addKeyListener(new DHCPRelay_Screen_deleteBtn_keyAdapter(this));
		deleteBtn
				.addActionListener(new DHCPRelay_Screen_deleteBtn_actionAdapter(
						this));
		addBtn.setText("Add");
		addBtn.addKeyListener(new DHCPRelay_Screen_addBtn_keyAdapter(this));
		addBtn.addActionListener(new DHCPRelay_Screen_addBtn_actionAdapter(
				this));
		exportBtn.setToolTipText("");
		exportBtn.setText("Export");
		exportBtn.addKeyListener(new DHCPRelay_Screen_exportBtn_keyAdapter(
				this));
		exportBtn
				.addActionListener(new DHCPRelay_Screen_exportBtn_actionAdapter(
						this));
		jPanel1.setBorder(border1);
		jPanel2.setBorder(border1);
		jPanel3.setLayout(borderLayout3);
		jPanel5.setBorder(border1);
		jPanel4.setBorder(border3);
		jPanel4.setLayout(gridBagLayout1);
		jLabel1.setText("IP Address: ");
		jButton1.setText("Cancel");
		jButton1.addKeyListener(new DHCPRelay_Screen_jButton1_keyAdapter(this));
		jButton1.addActionListener(new DHCPRelay_Screen_jButton1_actionAdapter(
				this));
		jButton2.setText("OK");
		jButton2.addKeyListener(new DHCPRelay_Screen_jButton2_keyAdapter(this));
		jButton2.addActionListener(new DHCPRelay_Screen_jButton2_actionAdapter(
				this));
		jTable1.addFocusListener(new DHCPRelay_Screen_jTable1_focusAdapter(
				this));
		refreshBtn.setText("Refresh");
		refreshBtn
				.addKeyListener(new DHCPRelay_Screen_refreshBtn_keyAdapter(this));
		refreshBtn
				.addActionListener(new DHCPRelay_Screen_refreshBtn_actionAdapter(
						this));
		commitBtn.setText("Commit");
		commitBtn
				.addKeyListener(new DHCPRelay_Screen_commitBtn_keyAdapter(this));
		commitBtn
				.addActionListener(new DHCPRelay_Screen_commitBtn_actionAdapter(this));
		jLabel2.setText("VLAN ID:");
		add(jPanel1, BorderLayout.CENTER);
		add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(addBtn, null);
		jPanel2.add(deleteBtn, null);
		jPanel2.add(commitBtn, null);
		jPanel2.add(exportBtn, null);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		// jPanel3 is not placed in this panel; customInit moves it into Dlg as the add-server
		// form.
		jPanel3.add(jPanel4, java.awt.BorderLayout.CENTER);
		jPanel3.add(jPanel5, java.awt.BorderLayout.SOUTH);
		jPanel5.add(jButton2, null);
		jPanel5.add(jButton1, null);
		jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				java.awt.GridBagConstraints.WEST,
				java.awt.GridBagConstraints.NONE,
				new java.awt.Insets(60, 45, 6, 0), 0, 0));
		jPanel4.add(ipAddressField1, new GridBagConstraints(1, 0, 1, 1, 1.0,
				1.0, java.awt.GridBagConstraints.CENTER,
				java.awt.GridBagConstraints.BOTH, new java.awt.Insets(60, 21, 0,
						39), -49, -25));
		jPanel4.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				java.awt.GridBagConstraints.WEST,
				java.awt.GridBagConstraints.NONE,
				new java.awt.Insets(38, 45, 88, 9), 0, 0));
		jPanel4.add(jSpinner1, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
				java.awt.GridBagConstraints.CENTER,
				java.awt.GridBagConstraints.BOTH, new java.awt.Insets(35, 21,
						88, 39), 192, 4));
		initTable(jTable1);
		// set snmp
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
		// jPanel3 is styled separately because it is not a child of this panel.
		UIUtil.setAllComponentFont(jPanel3);
		UIUtil.setAllComponentFont(this);
	}

	/**
	 * Cells are read-only; rows change only through run and the SNMP round trip. Each column gets
	 * a MultiColorTableCellRenderer.
	 */
	void initTable(SortTable table) {
		String[] columnNames = { "No.",
				"Server IP",
				"VALN ID",
				"MAC Address"
		};
		sortTableModel = new SortTableModel(columnNames, 0) {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		table.setSortTableModel(sortTableModel);
		table.setModel(sortTableModel);
		for (int i = 0; i < jTable1.getColumnCount(); i++) {
			jTable1.getColumnModel().getColumn(i).setCellRenderer(
					new MultiColorTableCellRenderer());
		}
		DefaultTableModel dft = (DefaultTableModel) table.getModel();
	}

	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * The same ParameterObject instance is used later by miniDslamUtil and CommitDialog, so they
	 * pick up these properties.
	 */
	public void setProperties(Properties props) {
		this.props = props;
		po.setParameters(props);
	}

	/**
	 * customInit
	 * 
	 * @param applet
	 *            Applet
	 */
	public void customInit(java.applet.Applet applet) {
		// Builds the add dialog with this panel's frame as owner, then starts the first query.
		miniDslamUtil.setParameterObject(po);
		Dlg = new JDialog(UIUtil.getFrame(this));
		Dlg.getContentPane().setLayout(borderLayout4);
		Dlg.getContentPane().add(jPanel3, BorderLayout.CENTER);
		startQueryThread();
	}

	/**
	 * destroy
	 */
	public void destroy() {
		// Listeners are removed from both this panel and the detached jPanel3. The query thread is
		// then stopped before SNMP resources are released.
		RemoveListener.removeAllListener(this);
		RemoveListener.removeAllListener(jPanel3);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * startQueryThread
	 */
	public void startQueryThread() {
		// Each call starts a fresh thread running run and clears the stop flag set by an earlier
		// stop.
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * stopQueryThread
	 */
	public void stopQueryThread() {
		// The interrupt and flag only matter if they happen before run reaches its stop check; a
		// query already sent is not cancelled.
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	/**
	 * run
	 */
	public void run() {
		// Disables every button and empties the table first, so rows from the last query never mix
		// with new ones.
		setBusyCursor();
		setBtnState(false);
		clearScreen();
		boolean isEmptyResult = false;
		try {
			if (isThreadStop) {
				return;
			}
			// Returns a SnmpVarBind[][] with one row per table entry, or null or SnmpNull when
			// nothing came back.
			Object obj = miniDslamUtil.queryValues(queryOIDList, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if (obj == null || obj instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							"Time out. Maybe device is unreachable or SNMP "
									+ "community is read only.",
							JOptionPane.ERROR_MESSAGE);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							JOptionPane.ERROR_MESSAGE);
				}
				// With an error string, only Refresh is re-enabled and the method returns early.
				// Without one, the empty result is treated as an empty table.
				if (miniDslamUtil.getLastErrorString() != null) {
					refreshBtn.setEnabled(true);
					setNormalCursor();
					return;
				} else {
					isEmptyResult = true;
				}
			}
			SnmpVarBind[][] types = (SnmpVarBind[][]) obj;
			Object[][] values = null;
			if (types != null && types.length > 0) {
				values = new Object[types.length][4];
				for (int i = 0; i < values.length; i++) {
					int[] ix = types[i][0].getObjectID().toIntArray();
					// Rows are added one at a time, so the row count plus one numbers them 1, 2, 3
					// in order.
					values[i][0] = String.valueOf(jTable1.getRowCount() + 1);
					values[i][1] = ix[13] + "." + ix[14] + "." + ix[15] + "."
							+ ix[16];
					// The value is taken as the text after the last ':' in the varbind's string
					// form.
					values[i][2] = (types[i][0].toString().substring(
							types[i][0].toString().lastIndexOf(":") + 1,
							types[i][0].toString().length()));
					String mac = (types[i][1].toString().substring(
							types[i][1].toString().lastIndexOf(":") + 1,
							types[i][1].toString().length())).trim();
					// A MAC of all zero bytes is shown as N/A.
					if (mac.equals("00 00 00 00 00 00")) {
						values[i][3] = "N/A";
					} else {
						values[i][3] = mac;
					}
					if (values != null) {
						((DefaultTableModel) jTable1.getModel())
								.addRow(values[i]);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		exportBtn.requestFocus();
		// Both branches enable the same four buttons. Delete stays disabled until the table gains
		// focus with a row selected.
		if (isEmptyResult) {
			addBtn.setEnabled(true);
			refreshBtn.setEnabled(true);
			exportBtn.setEnabled(true);
			commitBtn.setEnabled(true);
		} else {
			addBtn.setEnabled(true);
			refreshBtn.setEnabled(true);
			exportBtn.setEnabled(true);
			commitBtn.setEnabled(true);
		}
		setNormalCursor();
	}

	/**
	 * clearScreen()
	 */
	public void clearScreen() {
		((DefaultTableModel) jTable1.getModel()).setRowCount(0);
	}

	/**
	 * setBtnState
	 * 
	 * @param state
	 *            boolean
	 */
	public void setBtnState(boolean state) {
		exportBtn.setEnabled(state);
		commitBtn.setEnabled(state);
		refreshBtn.setEnabled(state);
		addBtn.setEnabled(state);
		deleteBtn.setEnabled(state);
	}

	/**
	 * setResult
	 * 
	 * @param cre
	 *            ConfigResultEvent
	 */
	public void setResult(ConfigResultEvent cre) {
		// Called once a set from add or delete completes. Failures are reported as a timeout or as
		// the detailed result; in every case the table is reloaded.
		setBtnState(true);
		Vector result = SNMPUtil.getConfigResult(cre);
		if (!SNMPUtil.isConfigSuccess(result)) {
			if (SNMPUtil.isTimeOut(result)) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						JOptionPane.ERROR_MESSAGE);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
			}
		}
		startQueryThread();
		setNormalCursor();
	}

	/**
	 * Standalone harness: shows the panel in an 800x600 frame and sets up SNMPUtil test mode;
	 * customInit is not called here.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setTitle("DHCP Server List for DHCP Relay");
		frame.setSize(800, 600);
		DHCPRelay_Screen panel = new DHCPRelay_Screen();
		frame.getContentPane().add(panel);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(panel);
	}

	public void addBtn_actionPerformed(ActionEvent e) {
		ipAddressField1.setText("0.0.0.0");

		jSpinner1.setValue(new Integer(1));

		Dlg.pack();
		Dlg.setTitle("DHCP Sever List for DHCP Relay");
		UIUtil.centerWindow(Dlg);
		Dlg.setVisible(true);
	}

	public void jButton1_actionPerformed(ActionEvent e) {
		Dlg.setVisible(false);
	}

	/**
	 * The export data is a list of rows with the column names as row 0; for example, two table
	 * rows give three export rows.
	 */
	public void exportBtn_actionPerformed(ActionEvent e) {
		ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));
		dialog.addExportHeader("Title", "DHCP Relay");
		dialog.addDefaultExportHeader(props);
		DefaultTableModel tm = (DefaultTableModel) jTable1.getModel();
		Vector dataVector = tm.getDataVector();
		Vector exportData = new Vector();
		Vector column = new Vector();
		for (int i = 0; i < tm.getColumnCount(); i++) {
			column.add(tm.getColumnName(i));
		}
		exportData.add(0, column);
		for (int i = 0; i < dataVector.size(); i++) {
			exportData.add(i + 1, dataVector.get(i));
		}
		dialog.setExportData(exportData);
		dialog.setVisible(true);
	}

	public void deleteBtn_actionPerformed(ActionEvent e) {
		delete();
	}

	public void delete() {
		// Does nothing when no row is selected or the user declines the confirmation.
		if (jTable1.getSelectedRow() == -1) {
			return;
		}
		if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
				"Are you sure to delete?", "VC to VLAN Information",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) != JOptionPane.YES_OPTION) {
			return;
		}
		setBusyCursor();
		setBtnState(false);
		int selectedRow = jTable1.getSelectedRow();
		// A selected row is checked for above; getSelectedRow returns -1 when nothing is selected.
		String row = jTable1.getValueAt(selectedRow, 1).toString();
		// The server IP from column 1 is the row index suffix; the value 6 is written to column 4
		// of that row. The table reloads later through setResult.
		SnmpVar[] values2 = { new SnmpInt(6) };
		String[] oids2 = { ".1.3.6.1.4.1.3646.1300.101.7.3.1.4." + row, };
		try {
			miniDslamUtil.setValues(oids2, values2, SNMPUtil.SET_MULTIPLE_VALUE, "DHCP Relay Delete");
		} catch (Exception ex) {
			setNormalCursor();
		}
	}

	public void jButton2_actionPerformed(ActionEvent e) {
		add();
	}

	public void add() {
		// Checks run in order: valid IP, fewer than four rows, then no row already holding the
		// same IP. Each failure shows a message and leaves the dialog open.
		if (!CustomIPAddressField.isIpAddressValid(ipAddressField1.getText())) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
					"Incorrect IP Address!",
					"DHCP Relay", -1, 2, null);
			return;
		}
		if (jTable1.getRowCount() >= 4) {
			JOptionPane
					.showConfirmDialog(
							UIUtil.getWindow(jPanel3),
							"Failed to add DHCP server. Maybe there are too many DHCP servers in system.",
							"DHCP Relay", -1, 2, null);
			return;
		}
		if (jTable1.getRowCount() > 0) {
			for (int i = 0; i < jTable1.getRowCount(); i++) {
				if (ipAddressField1.getText()
						.equals(jTable1.getValueAt(i, 1).toString())) {
					JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
							"The IP has existed!",
							"DHCP Relay", -1, 2, null);
					return;
				}
			}
		}
		setBusyCursor();
		setBtnState(false);
		String ip = ipAddressField1.getText();
		// The spinner value goes through its string form to an int. It is within 1..4094 because
		// of the spinner bounds.
		int vlan = Integer.parseInt(jSpinner1.getModel().getValue().toString());
		SnmpVar[] values2 = { new SnmpInt(vlan), new SnmpInt(1) };
		String[] oids2 = { ".1.3.6.1.4.1.3646.1300.101.7.3.1.2." + ip,
				".1.3.6.1.4.1.3646.1300.101.7.3.1.4." + ip, };
		try {
			miniDslamUtil.setValues(oids2, values2, SNMPUtil.SET_MULTIPLE_VALUE, "DHCP Relay Add");
		} catch (Exception ex1) {
			setNormalCursor();
		}
		// The dialog closes once the request is sent, before its result arrives in setResult.
		Dlg.setVisible(false);
	}

	/**
	 * Listener for one of four IP address part fields, given by order 0 to 3 in ipAddressFieldVec.
	 * It selects the text on focus or double-click and moves to the next field on a period key.
	 */
	static class IPAddressField_IPAddressField_conn extends MouseAdapter
			implements java.awt.event.FocusListener, java.io.Serializable,
			java.awt.event.KeyListener {
		private JTextField textField = null;
		private Vector ipAddressFieldVec = null;
		private boolean isSelectAll = true;
		private int order = 0;
		private final DHCPRelay_Screen screen;

		public IPAddressField_IPAddressField_conn(
				DHCPRelay_Screen screen_, JTextField field, Vector vector, int i) {
			screen =  screen_;
			textField = field;
			ipAddressFieldVec = vector;
			order = i;
		}

		public void focusLost(FocusEvent e) {

		}

		/**
		 * focusGained
		 * 
		 * @param e
		 *            FocusEvent
		 */
		public void focusGained(FocusEvent e) {
			textField.selectAll();
		}

		/**
		 * mousePressed
		 * 
		 * @param e
		 *            MouseEvent
		 */
		public void mousePressed(MouseEvent e) {
		}

		/**
		 * mouseClicked
		 * 
		 * @param e
		 *            MouseEvent
		 */
		public void mouseClicked(MouseEvent e) {
			if (e.getClickCount() >= 2) {
				textField.selectAll();
			}
		}

		/**
		 * mouseExited
		 * 
		 * @param e
		 *            MouseEvent
		 */
		public void mouseExited(MouseEvent e) {

		}

		/**
		 * keyPressed
		 * 
		 * @param e
		 *            KeyEvent
		 */
		public void keyPressed(KeyEvent e) {

		}

		/**
		 * keyReleased
		 * 
		 * @param e
		 *            KeyEvent
		 */
		public void keyReleased(KeyEvent e) {

			// NUMPAD_DECIMAL, Unicode: 46, VK:110
			if (e.getKeyCode() == e.VK_DECIMAL || e.getKeyCode() == e.VK_PERIOD) {
				// Moves focus only when the field at this listener's position holds focus. The
				// last field, order 3, has no next field, so focus stays there.
				if (((JTextField) ipAddressFieldVec.get(order)).hasFocus()) {
					if (order != 3) {
						((JTextField) ipAddressFieldVec.get(order + 1))
								.requestFocus();
					}
				}
			}
		}

		/**
		 * keyTyped
		 * 
		 * @param e
		 *            KeyEvent
		 */
		public void keyTyped(KeyEvent e) {

		}
	}

	/**
	 * This is the only place Delete is enabled after a query, and only when a row is selected.
	 */
	public void jTable1_focusGained(FocusEvent e) {
		if (jTable1.getSelectedRow() != -1) {
			deleteBtn.setEnabled(true);
		}
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * A new CommitDialog is built for each click, given the shared parameter object, used for one
	 * commit and destroyed.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this),
				applet);
		commitDialog.setParameterObject(po);
		commitDialog.commit();
		commitDialog.destroy();
	}

	/**
	 * Each of these key handlers makes Enter on an enabled button act like a click; disabled
	 * buttons ignore it.
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (refreshBtn.isEnabled()) {
				refreshBtn.doClick();
			}
		}
	}

	void addBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (addBtn.isEnabled()) {
				addBtn.doClick();
			}
		}
	}

	void deleteBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (deleteBtn.isEnabled()) {
				deleteBtn.doClick();
			}
		}
	}

	void commitBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (commitBtn.isEnabled()) {
				commitBtn.doClick();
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

	void jButton1_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (jButton1.isEnabled()) {
				jButton1.doClick();
			}
		}
	}

	void jButton2_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (jButton2.isEnabled()) {
				jButton2.doClick();
			}
		}
	}
}
