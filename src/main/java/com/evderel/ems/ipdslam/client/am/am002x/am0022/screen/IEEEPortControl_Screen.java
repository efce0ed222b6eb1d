/*
 * Swing panel that reads per-port settings over SNMP into a five-column table and lets the user
 * view or change one row's admin state and port control in a modal dialog. The host calls
 * setProperties and then customInit, which gives the parameters to the SNMPUtil helper, builds the
 * dialog and starts run on a background thread. destroy removes listeners, stops the thread and
 * releases the helper. run walks three table columns and decodes each row into display text.
 * okBtn_actionPerformed encodes the dialog's radio choices back into integers and sets two columns
 * for the selected port. Configuration results come back to setResult, which re-queries on
 * success.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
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
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * IEEE Port Control. Query table:
 * 2.1.1--->Administractive State, 2.1.3--->Port Control, 2.1.2--->Authorized.
 * 
 */
public class IEEEPortControl_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

	/**
	 * 卡索引.
	 */
	private int cardIndex;

	/**
	 * 端口索引.
	 */
	private int portIndex;

	/**
	 * Product parameters from setProperties; customInit reads cardIndex and portIndex from them
	 * and the export adds them as default headers, so they must be set before either runs.
	 */
	Properties props = null;

	/**
	 * Filled from props in setProperties; the same object is given to the SNMP helper in
	 * customInit and to CommitDialog on commit.
	 */
	private ParameterObject po = new ParameterObject();

	private Applet applet = null;

	/**
	 * One modal dialog reused by Detail, Modify and double-click; it stays null until customInit
	 * creates it, so those actions need customInit to have run.
	 */
	JDialog cfgDlg = null;

	private SNMPUtil miniDslamUtil = null;

	/**
	 * Refers only to the most recently started query thread.
	 */
	private Thread queryThread = null;

	/**
	 * Set true by stopQueryThread and false again by startQueryThread.
	 */
	boolean isThreadStop = false;

	private boolean wait = false;

	private boolean error = false;

	private String CONFIG_ACTION = "";

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanel1 = new JPanel();

	JPanel jPanel2 = new JPanel();

	Border border1;

	JButton refreshBtn = new JButton();

	JButton exportBtn = new JButton();

	BorderLayout borderLayout2 = new BorderLayout();

	JScrollPane jScrollPane1 = new JScrollPane();

	/**
	 * Read-only result table; initTableHeader fixes its columns and column 2 is drawn with
	 * AdminStatusCellRenderer.
	 */
	MultiColorTable jTable1 = new MultiColorTable();

	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(165, 163, 151));

	Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(158, 158, 158));

	Border border6 = BorderFactory.createEmptyBorder();

	JButton modifyBtn = new JButton();

	JButton commitBtn = new JButton();

	JButton detailBtn = new JButton();

	/**
	 * Content of cfgDlg: jPanel3 at the top holds the port label, jPanel4 holds the two radio
	 * groups and jPanel5 at the bottom holds OK and Cancel.
	 */
	JPanel cfgPanel = new JPanel();

	BorderLayout borderLayout3 = new BorderLayout();

	JPanel jPanel4 = new JPanel();

	JPanel jPanel5 = new JPanel();

	JButton okBtn = new JButton();

	JButton cancelBtn = new JButton();

	Border border7 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(158, 158, 158));

	Border border8 = new TitledBorder(border7, "ADSL Port");

	JLabel jLabel2 = new JLabel();

	JLabel jLabel3 = new JLabel();

	JRadioButton jRadioButton1 = new JRadioButton();

	JRadioButton jRadioButton2 = new JRadioButton();

	JRadioButton jRadioButton3 = new JRadioButton();

	JRadioButton jRadioButton4 = new JRadioButton();

	JRadioButton jRadioButton5 = new JRadioButton();

	JLabel jLabel4 = new JLabel();

	Border border9 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(158, 158, 158));

	Border border10 = BorderFactory.createEtchedBorder(Color.white, new Color(
			158, 158, 158));

	/**
	 * Makes Enable and Disable mutually exclusive; buttonGroup2 does the same for the three port
	 * control choices.
	 */
	ButtonGroup buttonGroup1 = new ButtonGroup();

	ButtonGroup buttonGroup2 = new ButtonGroup();

	JPanel jPanel3 = new JPanel();

	Border border11 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(158, 158, 158));

	Border border12 = new TitledBorder(border11, "ADSL Port");

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	GridBagLayout gridBagLayout2 = new GridBagLayout();

	Border border13 = BorderFactory.createEtchedBorder(Color.white, new Color(
			158, 158, 158));

	Border border14 = new TitledBorder(border13, "Port Authentication Setting");

	Border border15 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(158, 158, 158));

	Border border16 = new TitledBorder(border15, "Port Authentication Setting");

	/**
	 * Used by main; applet stays null, so jbInit builds the SNMP helper with a null applet.
	 */
	public IEEEPortControl_Screen() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The applet must be stored before jbInit, because jbInit builds the SNMP helper from it.
	 */
	public IEEEPortControl_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Builds both the main panel and the dialog panel, wires each button to its adapter and
	 * creates the SNMP helper. It does no querying; that starts in customInit.
	 */
	void jbInit() throws Exception {
		border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
				165, 163, 151));
		this.setLayout(borderLayout1);
		jPanel2.setBorder(border1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(borderLayout2);
		refreshBtn.setText("Refresh");
		refreshBtn.addActionListener(new IEEEPortControl_Screen_refreshBtn_actionAdapter(
				this));
		exportBtn.setText("Export");
		exportBtn.addActionListener(new IEEEPortControl_Screen_exportBtn_actionAdapter(
				this));
		modifyBtn.setText("Modify");
		modifyBtn.addActionListener(new IEEEPortControl_Screen_modifyBtn_actionAdapter(
				this));
		commitBtn.setText("Commit");
		commitBtn.addActionListener(new IEEEPortControl_Screen_commitBtn_actionAdapter(
				this));
		detailBtn.setText("Detail");
		detailBtn.addActionListener(new IEEEPortControl_Screen_detailBtn_actionAdapter(
				this));
		cfgPanel.setLayout(borderLayout3);
		jPanel4.setBorder(border16);
		jPanel4.setLayout(gridBagLayout2);
		jPanel5.setBorder(BorderFactory.createEtchedBorder());
		okBtn.setText("OK");
		okBtn.addActionListener(new IEEEPortControl_Screen_okBtn_actionAdapter(
				this));
		cancelBtn.setText("Cancel");
		cancelBtn.addActionListener(new IEEEPortControl_Screen_cancelBtn_actionAdapter(
				this));
		jLabel2.setText("Administractive State:");
		jLabel3.setText("Port Control:");
		jRadioButton1.setText("Enable");
		jRadioButton2.setText("Disable");
		jRadioButton3.setToolTipText("");
		jRadioButton3.setText("Force Unauthorized");
		jRadioButton4.setText("Auto");
		jRadioButton5.setText("Force Authorized");
		jLabel4.setBorder(border10);
		jPanel3.setBorder(border12);
		jPanel3.setLayout(gridBagLayout1);
		// Table clicks are what enable Detail and Modify, since run disables both.
		jTable1.addMouseListener(new IEEEPortControl_Screen_jTable1_mouseAdapter(
				this));
		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(modifyBtn);
		jPanel2.add(detailBtn);
		jPanel2.add(commitBtn);
		jPanel2.add(exportBtn, null);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		cfgPanel.add(jPanel5, java.awt.BorderLayout.SOUTH);
		jPanel5.add(okBtn);
		jPanel5.add(cancelBtn);
		cfgPanel.add(jPanel3, java.awt.BorderLayout.NORTH);
		cfgPanel.add(jPanel4, java.awt.BorderLayout.CENTER);

		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);

		buttonGroup2.add(jRadioButton3);
		buttonGroup2.add(jRadioButton4);
		buttonGroup2.add(jRadioButton5);

		// In jPanel4, column 0 holds the labels and columns 1 and 2 hold the radio buttons; admin
		// state is on row 0 and the port control choices are on rows 1 to 3.
		jPanel4.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						25, 45, 0, 49), 0, 0));
		jPanel4.add(jRadioButton3, new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						25, 9, 0, 95), 0, 0));
		jPanel4.add(jRadioButton4, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						25, 9, 0, 15), 0, 0));
		jPanel4.add(jRadioButton5, new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						25, 9, 56, 109), 0, 0));
		jPanel4.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						40, 45, 0, 0), 0, 0));
		jPanel4.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						40, 9, 0, 0), 0, 0));
		jPanel4.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						40, 18, 0, 73), 0, 0));
		jPanel3.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(3, 128, 2, 127), 150, 10));
		// The renderer can only be set after this call, because the column model gets its five
		// columns from the new model; getColumn(2) is Admin State.
		initTableHeader(jTable1);
        TableColumn column=jTable1.getColumnModel().getColumn(2);
        column.setCellRenderer(new AdminStatusCellRenderer());
		UIUtil.setAllComponentFont(this);
		UIUtil.setAllComponentFont(cfgPanel);
		// This panel registers as the helper's ConfigResultListener, so configuration results are
		// delivered to setResult.
		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}

	/**
	 * The anonymous model returns false for every cell, so the table cannot be edited in place and
	 * all changes go through the dialog.
	 */
	void initTableHeader(JTable table) {
		table.setModel(new DefaultTableModel() {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});
		DefaultTableModel tableModel = (DefaultTableModel) table.getModel();
		tableModel.addColumn("No.");
		tableModel.addColumn("Slot-Port");
		tableModel.addColumn("Admin State");
		tableModel.addColumn("Port Control");
		tableModel.addColumn("Authorized");
	}

	/**
	 * Requires cfgDlg to be non-null. setSize after pack replaces the packed size with a fixed 400
	 * by 380.
	 */
	void initCfgDialog() {
		cfgDlg.getContentPane().add(cfgPanel);
		cfgDlg.setModal(true);
		cfgDlg.pack();
		cfgDlg.setSize(400, 380);
	}

	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Covers Refresh, Export and Commit only; Detail and Modify are switched separately by run and
	 * by table clicks.
	 */
	public void setBtnState(boolean state) {
		refreshBtn.setEnabled(state);
		exportBtn.setEnabled(state);
		commitBtn.setEnabled(state);
	}

	/**
	 * 清空界面.
	 */
	public void clearScreen() {
		((DefaultTableModel) jTable1.getModel()).setRowCount(0);
	}

	/**
	 * 设置产品参数.
	 */
	public void setProperties(Properties props) {
		// Must run before customInit, which parses indices from props and hands po to the helper.
		this.props = props;
		this.po.setParameters(props);
	}

	/**
	 * 用户自定义初始化函数.
	 */
	public void customInit(Applet applet) {
		// The helper must have po before the first query starts below. parseInt throws
		// NumberFormatException when cardIndex or portIndex is missing or is not a number, and in
		// that case no thread is started.
		miniDslamUtil.setParameterObject(po);
		cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
		portIndex = Integer.parseInt(props.getProperty("portIndex"));

		// The dialog is owned by the frame that contains this panel.
		cfgDlg = new JDialog(UIUtil.getFrame(this));
		initCfgDialog();

		// Loads the table for the first time.
		startQueryThread();
	}

	/**
	 * 用户自定义析构函数.
	 */
	public void destroy() {
		// Listeners are removed before the thread is stopped and the helper is released.
		RemoveListener.removeAllListener(this);
		RemoveListener.removeAllListener(cfgPanel);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * 启动查询线程.
	 */
	public void startQueryThread() {
		// Each call starts a new thread running run(); queryThread then refers to the newest one.
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * 停止正在进行的查询.
	 */
	public void stopQueryThread() {
		// Interrupts the current thread, if there is one, and drops the reference; with no thread
		// it only sets the flag.
		isThreadStop = true;
		if (queryThread != null)
			queryThread.interrupt();
		queryThread = null;
	}

	/**
	 * Reloads the table from scratch. Buttons are disabled and rows are cleared first, and the
	 * buttons and cursor are restored on every path out.
	 */
	public void run() {
		setBusyCursor();
		setBtnState(false);
		// The table is about to be cleared, so no row stays selected; these two buttons come back
		// only through a table click.
		detailBtn.setEnabled(false);
		modifyBtn.setEnabled(false);
		clearScreen();
		// The order of these OIDs sets the varbind positions used below: index 0 becomes Admin
		// State, 1 becomes Port Control and 2 becomes Authorized.
		String oidStr[] = { ".1.3.6.1.4.1.3646.1300.101.18.1.2.1.1",
				".1.3.6.1.4.1.3646.1300.101.18.1.2.1.3",
				".1.3.6.1.4.1.3646.1300.101.18.1.2.1.2", };
		// One array serves every row, because DefaultTableModel.addRow copies it into a new row
		// vector.
		String tableValues[] = new String[5];
		try {
			// A multi-row query returns SnmpVarBind[][], with one inner array per table row
			// holding the columns in oidStr order.
			Object results = miniDslamUtil.queryValues(oidStr, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			// On a null or SnmpNull result, a timeout shows the unreachable message and any other
			// nonzero error code shows the helper's error string. Error code 0 shows nothing.
			// Every case re-enables the buttons and skips the loop.
			if (results == null || results instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(
									UIUtil.getWindow(IEEEPortControl_Screen.this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									JOptionPane.ERROR_MESSAGE);
				} else if (miniDslamUtil.getLastErrorCode() != 0) {
					SNMPUtil.showStatus(
							UIUtil.getWindow(IEEEPortControl_Screen.this),
							"Query Result", miniDslamUtil.getLastErrorString(),
							JOptionPane.ERROR_MESSAGE);
				}
				setBtnState(true);
				setNormalCursor();
				return;
			}
			for (int i = 0; i < ((SnmpVarBind[][]) results).length; i++) {
				String disable = "";
				String portcontrol = "";
				SnmpVarBind vbs[] = ((SnmpVarBind[][]) results)[i];

				// Only the last character of each varbind's text is kept and compared against
				// single digits; for example, a port control text ending in 2 becomes Auto.
				disable = vbs[0].toString();
				disable = disable.substring(disable.length() - 1);
				portcontrol = vbs[1].toString();
				portcontrol = portcontrol.substring(portcontrol.length() - 1);
				String authorized = vbs[2].toString();
				authorized = authorized.substring(authorized.length() - 1);

				// The last sub-identifier of the row's first OID is given to
				// IfIndex.PhysicalIndextoS_P to build the Slot-Port text.
				int[] oid = ((SnmpVarBind[][]) results)[i][0].getObjectID()
						.toIntArray();
				// The table was cleared at the start, so numbering runs 1, 2, 3 in query order.
				tableValues[0] = String.valueOf(jTable1.getRowCount() + 1);
				tableValues[1] = IfIndex
						.PhysicalIndextoS_P(oid[oid.length - 1] + "");
				// "1" shows Enable; any other digit shows Disable.
				tableValues[2] = disable.equals("1") ? "Enable" : "Disable";

				if (portcontrol.equals("1"))
					tableValues[3] = "Force Unauthorized";
				else if (portcontrol.equals("2"))
					tableValues[3] = "Auto";
				else if (portcontrol.equals("3"))
					tableValues[3] = "Force Authorized";

				// "1" shows Yes; any other digit shows No.
				tableValues[4] = authorized.equals("1") ? "Yes" : "No";

				((DefaultTableModel) jTable1.getModel()).addRow(tableValues);
			}
		} catch (Exception ex) {
			// An exception ends the loop, for example a result that is not SnmpVarBind[][] or a
			// row with fewer than three varbinds. Rows added so far remain.
			ex.printStackTrace();
		}
		// Reached after both a complete loop and a caught exception.
		setBtnState(true);
		setNormalCursor();
	}

	/**
	 * Standalone window for trying the screen; SNMPUtil.initForTest receives the screen after the
	 * frame is shown.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setTitle("IEEE Port Control");
		frame.setSize(600, 480);
		IEEEPortControl_Screen adCfg = new IEEEPortControl_Screen();
		frame.getContentPane().add(adCfg);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(adCfg);
	}

	/**
	 * Re-runs the query, as Refresh does.
	 */
	void portCb_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * Reloads the whole table by starting a new query thread.
	 */
	void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * Export data is a vector whose index 0 is the header row of column names, followed by each
	 * table row taken from the model's data vector.
	 */
	void exportBtn_actionPerformed(ActionEvent e) {
		ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));
		dialog.addExportHeader("Title", "IEEE Port Control Screen");
		dialog.addDefaultExportHeader(props);
		DefaultTableModel tableModel = (DefaultTableModel) jTable1.getModel();
		Vector rowVector = tableModel.getDataVector();
		Vector data = new Vector();
		Vector headerVector = new Vector();
		for (int i = 0; i < tableModel.getColumnCount(); i++)
			headerVector.add(tableModel.getColumnName(i));
		data.add(0, headerVector);
		for (int i = 0; i < rowVector.size(); i++)
			data.add(rowVector.get(i));
		dialog.setExportData(data);
		dialog.setVisible(true);
	}

	/**
	 * Copies the selected row's Slot-Port, Admin State and Port Control into the dialog's label
	 * and radio buttons.
	 */
	private void refreshdlg() {
		// With no row selected, getSelectedRow returns -1 and getValueAt throws. The buttons that
		// lead here are enabled only after a table click.
		int row = jTable1.getSelectedRow();

		String portNO = jTable1.getValueAt(row, 1).toString();
		String dis = jTable1.getValueAt(row, 2).toString();
		String port = jTable1.getValueAt(row, 3).toString();

		jLabel4.setText(portNO);
		// Any text other than Enable selects Disable.
		if (dis.equals("Enable"))
			jRadioButton1.setSelected(true);
		else
			jRadioButton2.setSelected(true);
		// Anything other than Force Unauthorized or Auto selects Force Authorized.
		if (port.equals("Force Unauthorized"))
			jRadioButton3.setSelected(true);
		else if (port.equals("Auto"))
			jRadioButton4.setSelected(true);
		else
			jRadioButton5.setSelected(true);
	}

	/**
	 * Read-only view: OK is hidden and Cancel is relabelled Close. The dialog is modal, so
	 * setVisible blocks and setNormalCursor runs only after the dialog is closed.
	 */
	public void detailBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		okBtn.setVisible(false);
		cancelBtn.setText("Close");
		cancelBtn.setEnabled(true);
		new Thread(new Runnable() {
			public void run() {
				refreshdlg();
			}
		}).start();
		cfgDlg.setTitle("Show Port Control");
		UIUtil.centerWindow(cfgDlg);
		cfgDlg.setVisible(true);
		setNormalCursor();
	}

	/**
	 * A click event has a click count of at least 1, so any click enables Detail and Modify. A
	 * double-click also opens the same read-only view that Detail does.
	 */
	public void jTable1_mouseClicked(MouseEvent e) {
		if (e.getClickCount() > 0) {
			detailBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		} else {
			detailBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}
		if (e.getClickCount() >= 2) {
			setBusyCursor();
			okBtn.setVisible(false);
			cancelBtn.setText("Close");
			cancelBtn.setEnabled(true);
			new Thread(new Runnable() {
				public void run() {
					refreshdlg();
				}
			}).start();
			cfgDlg.setTitle("Show Port Control");
			UIUtil.centerWindow(cfgDlg);
			cfgDlg.setVisible(true);
			setNormalCursor();
		}
	}

	/**
	 * Only hides the dialog; it is kept for reuse.
	 */
	public void cancelBtn_actionPerformed(ActionEvent e) {
		cfgDlg.setVisible(false);
	}

	/**
	 * Same dialog in editable mode, with OK shown. Cancel's text is reset because Detail or a
	 * double-click may have changed it to Close.
	 */
	public void modifyBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		cancelBtn.setText("Cancel");
		okBtn.setVisible(true);
		cancelBtn.setEnabled(true);
		new Thread(new Runnable() {
			public void run() {
				refreshdlg();
			}
		}).start();
		cfgDlg.setTitle("Modify Port Control");
		UIUtil.centerWindow(cfgDlg);
		cfgDlg.setVisible(true);
		setNormalCursor();
	}

	/**
	 * Disables OK and Cancel while the set is in progress.
	 */
	public void okBtn_actionPerformed(ActionEvent e) {
		okBtn.setEnabled(false);
		cancelBtn.setEnabled(false);
		cfgDlg.setCursor(UIUtil.getBusyCursor());

		int row = jTable1.getSelectedRow();
		String slotPort = jTable1.getValueAt(row, 1).toString();
		// "1-" is prefixed to the Slot-Port text before conversion, and the resulting ifIndex is
		// appended as the instance suffix of both OIDs.
		String ifIndex = IfIndex.S_S_PtoIfIndex("1-" + slotPort);

		// Mirrors the decoding in run: Enable gives 1 and Disable gives 2; Force Unauthorized
		// gives 1, Auto gives 2 and anything else gives 3. Authorized is not written.
		int dis = jRadioButton1.isSelected() ? 1 : 2;
		int port;
		if (jRadioButton3.isSelected())
			port = 1;
		else if (jRadioButton4.isSelected())
			port = 2;
		else
			port = 3;
		// vbs and oid are paired by position: admin state first, port control second.
		SnmpVar vbs[] = { new SnmpInt(dis), new SnmpInt(port) };
		String[] oid = {
				".1.3.6.1.4.1.3646.1300.101.18.1.2.1.1." + ifIndex ,
				".1.3.6.1.4.1.3646.1300.101.18.1.2.1.3." + ifIndex };
		try {
			// Both values go in one setValues call with SET_MULTIPLE_VALUE. This panel is the
			// helper's registered ConfigResultListener, so setResult receives the outcome.
			miniDslamUtil.setValues(oid, vbs, SNMPUtil.SET_MULTIPLE_VALUE,"IEEE Port Control");
		} catch (Exception ex) {
			okBtn.setEnabled(true);
			cancelBtn.setEnabled(true);
			cfgPanel.setCursor(UIUtil.getNormalCursor());
			ex.printStackTrace();
		}
		// Runs whether or not setValues threw, so the dialog is always hidden afterwards.
		okBtn.setEnabled(true);
		cancelBtn.setEnabled(true);
		cfgDlg.setCursor(UIUtil.getNormalCursor());
		cfgDlg.setVisible(false);
	}

	/**
	 * Builds a new CommitDialog for each click, hands it the shared po, commits and then destroys
	 * it.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		CommitDialog dialog = new CommitDialog(
				UIUtil.getFrame(this), applet);
		dialog.setParameterObject(po);
		dialog.commit();
		dialog.destroy();
	}

	/**
	 * Called with configuration results. Failure shows a timeout message or the per-item result;
	 * success re-queries.
	 */
	public void setResult(ConfigResultEvent event) {
		setBtnState(true);
		Vector resultList = SNMPUtil.getConfigResult(event);
		setBusyCursor();

		if (!SNMPUtil.isConfigSuccess(resultList)) {
			if (SNMPUtil.isTimeOut(resultList))
				SNMPUtil
						.showStatus(
								UIUtil.getFrame(this),
								"Configuration Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.",
								JOptionPane.ERROR_MESSAGE);
			else
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
						resultList);
		} else {
			// Re-reading the table shows the device's values after the change, and run restores
			// the normal cursor when it finishes.
			startQueryThread();
		}
	}
}
