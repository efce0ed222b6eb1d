/*
 * Shows, in a table, which filter rules a device maps to which interface groups, and lets the user
 * add or delete those mappings over SNMP. customInit hands the parameter object to the SNMP
 * helper, builds the modal Add dialog and starts a background query. That query runs in
 * run/runQuery, reads one table column as rows and decodes the type and rule from each row's OID
 * index. It posts every table change to the event thread. Add and Delete write values through the
 * same helper. The helper reports each write back through setResult, which shows failures and
 * starts a fresh query, so the table always comes from the device.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class FilterMapping_Screen extends JPanel implements CustomInterface,
		Runnable, ConfigResultListener {
	Properties props = null;
	/**
	 * Filled by setProperties and given to miniDslamUtil in customInit.
	 */
	private ParameterObject po = new ParameterObject();
	boolean isThreadStop = false;
	private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;
	/**
	 * Holds only the most recently started thread; older ones keep running until their query ends.
	 */
	private Thread queryThread = null;
	/**
	 * Held for a whole runQuery, so one query's clear and row inserts are all queued before the
	 * next query's. Its rows therefore never interleave with another query's.
	 */
	private final Object queryLock = new Object();

	/**
	 * Stays null until customInit creates it, so Add and Cancel need customInit to have run first.
	 */
	JDialog cfgDlg = null;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	JButton deleteBtn = new JButton();
	JButton refreshBtn = new JButton();
	JButton addBtn = new JButton();
	JScrollPane jScrollPane1 = new JScrollPane();
	BorderLayout borderLayout2 = new BorderLayout();
	/**
	 * Columns are Rule ID, Mapping to Interface and Rule Order; only runQuery adds rows and only
	 * clearScreen removes them.
	 */
	MultiColorTable jTable1 = new MultiColorTable();
	JPanel cfgPanel = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JButton okBtn = new JButton();
	JButton cancelBtn = new JButton();
	JLabel jLabel1 = new JLabel();
	/**
	 * Holds rule numbers as decimal strings filled by refreshDlg; add() parses the selected one
	 * with Integer.parseInt.
	 */
	JComboBox jComboBox1 = new JComboBox();
	JLabel jLabel2 = new JLabel();
	JRadioButton jRadioButton1 = new JRadioButton();
	JRadioButton jRadioButton2 = new JRadioButton();
	JRadioButton jRadioButton3 = new JRadioButton();
	JRadioButton jRadioButton4 = new JRadioButton();
	/**
	 * Makes the four radio buttons exclusive; clearCfgDlg selects the first, so add() always finds
	 * one selected.
	 */
	ButtonGroup buttonGroup1 = new ButtonGroup();
	GridBagLayout gridBagLayout1 = new GridBagLayout();

	/**
	 * Used by main; applet stays null and is passed as such to SNMPUtil in jbInit.
	 */
	public FilterMapping_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public FilterMapping_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds both the main panel and cfgPanel, the Add dialog's content; cfgPanel is only placed
	 * in a window by initDlg.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel2.setBorder(border1);
		this.setBorder(null);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(borderLayout2);
		deleteBtn.setText("Delete");
		deleteBtn.addActionListener(new FilterMapping_Screen_deleteBtn_actionAdapter(
				this));
		refreshBtn.setText("Refresh");
		refreshBtn.addActionListener(new FilterMapping_Screen_refreshBtn_actionAdapter(
				this));
		addBtn.setText("Add");
		addBtn.addActionListener(new FilterMapping_Screen_addBtn_actionAdapter(
				this));
		cfgPanel.setLayout(borderLayout3);
		jPanel4.setBorder(border1);
		jPanel3.setBorder(border1);
		jPanel3.setLayout(gridBagLayout1);
		okBtn.setText("OK");
		okBtn.addActionListener(new FilterMapping_Screen_okBtn_actionAdapter(
				this));
		cancelBtn.setText("Cancel");
		cancelBtn.addActionListener(new FilterMapping_Screen_cancelBtn_actionAdapter(
				this));
		jLabel1.setText("Select a rule: ");
		jLabel2.setText("Mapping to");
		jRadioButton1.setText("All CPE interfaces");
		jRadioButton2.setText("All Ethernet interfaces");
		jRadioButton3.setText("All EOA interfaces");
		jRadioButton4.setText("All interfaces");
		jTable1.addFocusListener(new FilterMapping_Screen_jTable1_focusAdapter(
				this));
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(addBtn, null);
		jPanel2.add(deleteBtn, null);
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		cfgPanel.add(jPanel4, BorderLayout.SOUTH);
		jPanel4.add(okBtn, null);
		jPanel4.add(cancelBtn, null);
		cfgPanel.add(jPanel3, BorderLayout.CENTER);
		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);
		buttonGroup1.add(jRadioButton3);
		buttonGroup1.add(jRadioButton4);
		jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						25, 33, 0, 0), 0, 0));
		jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						37, 33, 0, 14), 0, 0));
		jPanel3.add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(25, 42, 0, 124), 94, 0));
		jPanel3.add(jRadioButton1, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						33, 42, 0, 124), 0, -3));
		jPanel3.add(jRadioButton2, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						42, 0, 102), 0, -3));
		jPanel3.add(jRadioButton3, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						42, 0, 124), 0, -3));
		jPanel3.add(jRadioButton4, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						42, 12, 152), 0, -3));

		initTable();

		UIUtil.setAllComponentFont(this);
		UIUtil.setAllComponentFont(cfgPanel);

		// Created last; registering this panel as listener is what routes the outcome of every
		// setValues call in add() and delete() to setResult.
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}

	void initTable() {
		// Read-only cells keep the table a pure copy of the last query; delete() reads its rule
		// and type straight from the selected row.
		jTable1.setModel(new DefaultTableModel() {
			// can't edit
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});

		DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
		model.addColumn("Rule ID");
		model.addColumn("Mapping to Interface");
		model.addColumn("Rule Order");
	}

	void initDlg() {
		cfgDlg.getContentPane().add(cfgPanel);
		cfgDlg.setModal(true);
		cfgDlg.setTitle("Filter Mapping");
		cfgDlg.setSize(500, 300);
		UIUtil.centerWindow(cfgDlg);
	}

	/**
	 * The parameter object must be set before startQueryThread so the first query already carries
	 * the device parameters from setProperties.
	 */
	public void customInit(Applet applet) {
		miniDslamUtil.setParameterObject(po);

		cfgDlg = new JDialog(UIUtil.getFrame(this));
		initDlg();

		this.startQueryThread();
	}

	public void destroy() {
		stopQueryThread();
	}

	public void setProperties(Properties props) {
		this.props = props;
		po.setParameters(props);
	}

	public void setBtnState(boolean enabled) {
		refreshBtn.setEnabled(enabled);
		addBtn.setEnabled(enabled);
		deleteBtn.setEnabled(enabled);
	}

	/**
	 * Entry point of each query thread; the lock makes overlapping Refresh clicks or setResult
	 * calls run their queries one after another.
	 */
	public void run() {
		synchronized (queryLock) {
			runQuery();
		}
	}

	/**
	 * Runs off the event thread, so every Swing change below is posted with invokeLater.
	 */
	private void runQuery() {
		// Start thinking "wait"
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				setBusyCursor();
				setBtnState(false);
				clearScreen();
			}
		});

		// Only this one column is read; the rule and type come from each row's OID index, not from
		// a value.
		String[] allElements = { ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.4" };
		try {
			Object result = miniDslamUtil.queryValues(allElements, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			// Error code and string are read here on the worker thread and copied into finals for
			// the posted task.
			if (result == null || result instanceof SnmpNull) {
				final int errorCode = miniDslamUtil.getLastErrorCode();
				final String errorString = miniDslamUtil.getLastErrorString();
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						if (errorCode == SNMPUtil.TIMEOUT) {
							SNMPUtil
									.showStatus(
											UIUtil.getFrame(FilterMapping_Screen.this),
											"Query Result",
											"Time out. Maybe device is unreachable or SNMP community is read only.",
											JOptionPane.ERROR_MESSAGE);
						} else if (errorString != null) {
							SNMPUtil.showStatus(UIUtil.getFrame(FilterMapping_Screen.this),
									"Query Result", errorString,
									JOptionPane.ERROR_MESSAGE);
						}
						// An empty result with no error string is not an error: it falls through as an
						// empty table. Any reported error returns early with only Refresh
						// enabled.
						refreshBtn.setEnabled(true);
						setNormalCursor();
					}
				});
				// On an error this return skips the final task below, so Add stays disabled and
				// only Refresh was re-enabled.
				if (miniDslamUtil.getLastErrorString() != null) {
					return;
				}
			}
			// Any other result type throws ClassCastException, which the catch prints; the final
			// task still runs and re-enables the buttons.
			SnmpVarBind[][] filterMappingPacketInfo = (SnmpVarBind[][]) result;
			Object[][] value = null;
			if (filterMappingPacketInfo != null
					&& filterMappingPacketInfo.length > 0) {
				value = new Object[filterMappingPacketInfo.length][3];

				for (int i = 0; i < value.length; i++) {
					// The column OID has 14 sub-identifiers, so index 14 is the type, 15 is the 1
					// that add() also writes, and 16 is the rule. For example,
					// ...10.10.1.4.4294967293.1.7 becomes rule "7" and "All Ethernet interfaces".
					// A long array keeps type codes above Integer.MAX_VALUE intact.
					long[] s = filterMappingPacketInfo[i][0].getObjectID()
							.toLongArray();
					value[i][0] = "" + s[16];

					// These four codes must stay identical to the ones add() and delete() use. A
					// type matching none of them is shown as its raw code in column 1.
					if (("" + s[14]).equals("4294967291"))// all-cpe
					{
						value[i][1] = "All CPE interfaces";
					} else if (("" + s[14]).equals("4294967293"))// all-eth
					{
						value[i][1] = "All Ethernet interfaces";
					} else if (("" + s[14]).equals("4294967294"))// all-eoa
					{
						value[i][1] = "All EOA interfaces";
					} else if (("" + s[14]).equals("4294967295"))// all-interfaces
					{
						value[i][1] = "All interfaces";
					} else {
						value[i][1] = "" + s[14];
					}

					// The row's value, as text, becomes the Rule Order column.
					value[i][2] = filterMappingPacketInfo[i][0].getVariable()
							.toString();
					if (value != null) {
						// Each row is captured in a final and posted on its own, after the
						// clearing task.
						final Object[] rowData = value[i];
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								((DefaultTableModel) jTable1.getModel())
										.addRow(rowData);
							}
						});
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after every row insert; Delete is not enabled here, only by jTable1_focusGained.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				refreshBtn.setEnabled(true);
				addBtn.setEnabled(true);
				setNormalCursor();
				refreshBtn.requestFocus();
			}
		});
	}

	/**
	 * Called with the outcome of each add() or delete() write; success shows nothing and only
	 * triggers the re-query.
	 */
	public void setResult(ConfigResultEvent e) {
		refreshBtn.setEnabled(true);
		addBtn.setEnabled(true);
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
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
						result);
			}
		}
		// The new query starts asynchronously, so its own busy cursor may appear after the normal
		// cursor set on the next line.
		this.startQueryThread();
		setNormalCursor();
	}

	/**
	 * Run before each opening of the dialog, so no rule choice or mapping type carries over from
	 * the last Add.
	 */
	public void clearCfgDlg() {
		jComboBox1.removeAllItems();
		jRadioButton1.setSelected(true);
	}

	public void clearScreen() {
		((DefaultTableModel) jTable1.getModel()).setRowCount(0);
	}

	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Each call starts a new query thread; the flag is only cleared here. Queries run one at a
	 * time, so a later query waits until an earlier one has filled the table.
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Called by destroy; the running query is not waited for.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	/**
	 * Test harness: shows the panel in a frame without calling customInit, so no query or dialog
	 * is set up on its own.
	 */
	public static void main(String[] args) {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		frame.setTitle("Access Control List");
		frame.setSize(400, 360);

		FilterMapping_Screen fm = new FilterMapping_Screen();
		frame.getContentPane().add(fm);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(fm);
	}

	/**
	 * Runs on the calling thread, the event thread when reached from Add, so the dialog opens only
	 * after this query returns.
	 */
	public void refreshDlg() {
		this.jComboBox1.removeAllItems();
		// This OID also has 14 sub-identifiers, so index 14 of each returned OID is the first
		// index part, taken as the rule number.
		String[] allElements = { ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2" };
		try {
			Object result = miniDslamUtil.queryValues(allElements, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if (result == null || result instanceof SnmpNull) {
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
				// On an error the combo stays empty; the dialog still opens, and OK then gives
				// "Please select a rule!".
				if (miniDslamUtil.getLastErrorString() != null) {
					return;
				}
			}

			SnmpVarBind[][] filterPacketInfo = (SnmpVarBind[][]) result;
			if (filterPacketInfo != null && filterPacketInfo.length > 0) {
				for (int i = 0; i < filterPacketInfo.length; i++) {
					// Int array here, unlike runQuery, because only the rule number is read, not a
					// type code.
					int[] s = filterPacketInfo[i][0].getObjectID()
							.toIntArray();
					jComboBox1.addItem("" + s[14]);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * setVisible on the modal dialog blocks until OK or Cancel hides it.
	 */
	public void addBtn_actionPerformed(ActionEvent e) {
		clearCfgDlg();
		refreshDlg();
		cfgDlg.setVisible(true);
	}

	public void cancelBtn_actionPerformed(ActionEvent e) {
		cfgDlg.setVisible(false);
	}

	public void showMessage(String msg, JPanel pnl) {
		JOptionPane.showConfirmDialog(UIUtil.getWindow(pnl), msg,
				"Filter Rule", JOptionPane.DEFAULT_OPTION,
				JOptionPane.WARNING_MESSAGE, null);
	}

	/**
	 * Checks run before any button is disabled, so a rejected input leaves the screen usable and
	 * the dialog open.
	 */
	public void add() {
		if (jComboBox1.getSelectedItem() == null) {
			showMessage("Please select a rule!", cfgPanel);
			return;
		}
		String rule = jComboBox1.getSelectedItem().toString();
		// Duplicates are found only among rows currently shown, comparing the chosen rule with
		// column 0.
		if (jTable1.getRowCount() > 0) {
			for (int i = 0; i < jTable1.getRowCount(); i++) {
				if (rule.equals(jTable1.getValueAt(i, 0).toString())) {
					showMessage("The Rule already mapping to "
							+ jTable1.getValueAt(i, 1).toString(), cfgPanel);
					return;
				}
			}
		}

		// These codes must match the ones runQuery decodes and delete() encodes, or the added
		// mapping shows as a raw number.
		String type = "";
		if (jRadioButton1.isSelected()) {
			type = "4294967291";
		} else if (jRadioButton2.isSelected()) {
			type = "4294967293";
		} else if (jRadioButton3.isSelected()) {
			type = "4294967294";
		} else if (jRadioButton4.isSelected()) {
			type = "4294967295";
		}

		// Refresh and Add stay disabled until setResult re-enables them.
		setBusyCursor();
		setBtnState(false);

		// Values pair with allElements by position: the first OID gets 4, the second gets the rule
		// number. For example, rule "7" with Ethernet writes 4 to ...10.10.1.5.4294967293.1.7 and
		// 7 to ...10.10.1.4.4294967293.1.7.
		SnmpVar[] snmpVars = { new SnmpInt(4),
				new SnmpInt(Integer.parseInt(rule)) };
		String[] allElements = {
				".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5." + type + ".1." + rule,
				".1.3.6.1.4.1.3646.1300.8.1.10.10.1.4." + type + ".1." + rule };
		try {
			miniDslamUtil.setValues(allElements, snmpVars, SNMPUtil.SET_MULTIPLE_VALUE,
					"Filter Mapping Add");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Hidden whatever the outcome; success or failure arrives later through setResult.
		cfgDlg.setVisible(false);
	}

	public void okBtn_actionPerformed(ActionEvent e) {
		add();
	}

	/**
	 * Rebuilds the row's OID index from the table, the reverse of runQuery's decoding.
	 */
	public void delete() {
		if (JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
				"Are you sure to delete?", "Filter Mapping",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
			setBusyCursor();
			setBtnState(false);
			int row = jTable1.getSelectedRow();
			String rule = jTable1.getValueAt(row, 0).toString();
			// A raw code that runQuery showed for an unknown type passes through unchanged as the
			// type.
			String type = jTable1.getValueAt(row, 1).toString();
			if (jTable1.getValueAt(row, 1).toString()
					.equals("All CPE interfaces"))// all-cpe
			{
				type = "4294967291";
			} else if (jTable1.getValueAt(row, 1).toString()
					.equals("All Ethernet interfaces"))// all-eth
			{
				type = "4294967293";
			} else if (jTable1.getValueAt(row, 1).toString()
					.equals("All EOA interfaces"))// all-eoa
			{
				type = "4294967294";
			} else if (jTable1.getValueAt(row, 1).toString()
					.equals("All interfaces"))// all-interfaces
			{
				type = "4294967295";
			}
			// A single value, 6, is written to the same column that add() sets to 4.
			SnmpVar[] snmpVars = { new SnmpInt(6) };
			String[] allElements = { ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5."
					+ type + ".1." + rule };
			try {
				miniDslamUtil.setValues(allElements, snmpVars, SNMPUtil.SET_MULTIPLE_VALUE,
						"Filter Mapping Delete");
			} catch (Exception ex) {
				this.setNormalCursor();
			}
		}
	}

	public void deleteBtn_actionPerformed(ActionEvent e) {
		delete();
	}

	/**
	 * In this class Delete is enabled only here, so the table must regain focus with a row
	 * selected after each query.
	 */
	public void jTable1_focusGained(FocusEvent e) {
		if (jTable1.getSelectedRow() != -1) {
			deleteBtn.setEnabled(true);
		}
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		this.startQueryThread();
	}
}
