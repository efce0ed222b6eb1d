/*
 * Shows and edits a device's ARP broadcast control list over SNMP, one table row per VLAN. A
 * background thread first reads a global admin state, then walks five table columns and fills the
 * Swing table. The Add, Modify and Detail actions share one modal dialog whose widgets are loaded
 * from the selected row or reset to defaults. OK writes four column values indexed by VLAN, and
 * Delete writes a single value for one VLAN. When SNMPUtil reports a successful write through
 * setResult, the query thread reloads the table, while Commit hands the same parameter object to a
 * CommitDialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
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
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class ARPBroadcastList_Screen extends JPanel implements
		CustomInterface, Runnable, ConfigResultListener {
	/**
	 * Parsed from the "cardIndex" property in customInit, so setProperties must run first.
	 */
	private int cardIndex;

	/**
	 * Parsed from the "portIndex" property in customInit, under the same precondition as
	 * cardIndex.
	 */
	private int portIndex;

	/**
	 * Set by setProperties and read again by customInit and by the export header.
	 */
	Properties props = null;
	/**
	 * Filled from props in setProperties and shared by miniDslamUtil and the CommitDialog, so both
	 * talk to the same target.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;

	// configDialog
	JDialog cfgDlg = null;

	// ems util
	private SNMPUtil miniDslamUtil = null;

	// Execute thread
	private Thread queryThread = null;
	boolean isThreadStop = false;
	private boolean wait = false;
	private boolean error = false;
	
	//action type - add or modify
	public static final int ADD = 0x01;
	public static final int MODIFY = 0x02;
	/**
	 * Chooses whether okBtn_actionPerformed runs the duplicate-VLAN check: only ADD does, and
	 * MODIFY skips it because the VLAN is fixed.
	 */
	private int actionType = ADD;


	private String CONFIG_ACTION = "";

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	Border border1;
	JButton refreshBtn = new JButton();
	JButton exportBtn = new JButton();
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	MultiColorTable jTable1 = new MultiColorTable();
	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(165, 163, 151));
	Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(158, 158, 158));
	Border border6 = BorderFactory.createEmptyBorder();
	JButton modifyBtn = new JButton();
	JButton commitBtn = new JButton();
	JButton detailBtn = new JButton();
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
	Border border9 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(158, 158, 158));
	Border border10 = BorderFactory.createEtchedBorder(Color.white, new Color(
			158, 158, 158));
	ButtonGroup buttonGroup1 = new ButtonGroup();
	ButtonGroup buttonGroup2 = new ButtonGroup();
	JPanel jPanel3 = new JPanel();
	Border border11 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(158, 158, 158));
	Border border12 = new TitledBorder(border11, "ADSL Port");
	Border border13 = BorderFactory.createEtchedBorder(Color.white, new Color(
			158, 158, 158));
	Border border14 = new TitledBorder(border13,
			"Port Authentication Setting");
	Border border15 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(158, 158, 158));
	Border border16 = new TitledBorder(border15,
			"Port Authentication Setting");
	JButton deleteBtn = new JButton();
	JPanel jPanel6 = new JPanel();
	Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(158, 158, 158));
	Border border5 = new TitledBorder(border3, "ARP Broadcast Control");
	JLabel jLabel1 = new JLabel();
	Border border17 = BorderFactory.createEtchedBorder(Color.white, new Color(
			158, 158, 158));
	JTextField jTextField1 = new JTextField();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	JLabel jLabel4 = new JLabel();
	/**
	 * VLAN spinner of the config dialog; when the untagged box is ticked its value is ignored and
	 * VLAN 0 is used instead.
	 */
	NumberJSpinner jSpinner1 = new NumberJSpinner(1,1,4094,1,"vlan id");
	JCheckBox jCheckBox1 = new JCheckBox();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	Border border18 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(158, 158, 158));
	Border border19 = new TitledBorder(border18, "Limiter ID");
	Border border20 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(158, 158, 158));
	Border border21 = new TitledBorder(border20,
			"ARP Broadcast Control Setting");
	NumberJSpinner jSpinner2 = new NumberJSpinner(1,1,100,1,"rate limit");
	NumberJSpinner jSpinner3 = new NumberJSpinner(0,0,100,1,"brust tolerance");
	/**
	 * The item order matters: okBtn_actionPerformed sends the selected index as the action code,
	 * and run maps codes 0 to 3 back to these same labels.
	 */
	JComboBox jComboBox1 = new JComboBox();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JButton addBtn = new JButton();

	/**
	 * Builds the panel without an applet, as main does for a standalone test frame.
	 */
	public ARPBroadcastList_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ARPBroadcastList_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds both the main panel and the off-screen cfgPanel, which is only placed into cfgDlg
	 * later by initCfgDialog.
	 */
	void jbInit() throws Exception {
		border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
				165, 163, 151));
		this.setLayout(borderLayout1);
		jPanel2.setBorder(border1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(borderLayout2);
		refreshBtn.setText("Refresh");
		refreshBtn
				.addActionListener(new ARPBroadcastList_Screen_refreshBtn_actionAdapter(this));
		exportBtn.setText("Export");
		exportBtn
				.addActionListener(new ARPBroadcastList_Screen_exportBtn_actionAdapter(this));
		modifyBtn.setText("Modify");
		modifyBtn.addActionListener(new ARPBroadcastList_Screen_modifyBtn_actionAdapter(this));
		commitBtn.setText("Commit");
		commitBtn.addActionListener(new ARPBroadcastList_Screen_commitBtn_actionAdapter(this));
		detailBtn.setText("Detail");
		detailBtn.addActionListener(new ARPBroadcastList_Screen_detailBtn_actionAdapter(this));
		cfgPanel.setLayout(borderLayout3);
		jPanel4.setBorder(border21);
		jPanel4.setLayout(gridBagLayout2);
		jPanel5.setBorder(BorderFactory.createEtchedBorder());
		okBtn.setText("OK");
		okBtn
				.addActionListener(new ARPBroadcastList_Screen_okBtn_actionAdapter(this));
		cancelBtn.setText("Cancel");
		cancelBtn
				.addActionListener(new ARPBroadcastList_Screen_cancelBtn_actionAdapter(this));
		jLabel2.setText("Administractive State:");
		jLabel3.setText("Rate Limit(packets/sec):");
		jRadioButton1.setText("Enable");
		jRadioButton1
				.addActionListener(new ARPBroadcastList_Screen_jRadioButton1_actionAdapter(this));
		jRadioButton2.setText("Disable");
		jPanel3.setBorder(border19);
		jPanel3.setLayout(gridBagLayout1);
		jTable1.addMouseListener(new ARPBroadcastList_Screen_jTable1_mouseAdapter(this));
		deleteBtn.setText("Delete");
		deleteBtn.addActionListener(new ARPBroadcastList_Screen_deleteBtn_actionAdapter(this));
		jPanel6.setBorder(border5);
		jPanel6.setLayout(gridBagLayout3);
		jLabel1.setText("Administrative State:");
		jTextField1.setEnabled(true);
		jTextField1.setBorder(BorderFactory.createLoweredBevelBorder());
		jTextField1.setEditable(false);
		jLabel4.setText("VALN ID:");
		jCheckBox1.setText("Untagged VALN");
		jCheckBox1.addActionListener(new ARPBroadcastList_Screen_jCheckBox1_actionAdapter(this));
		jLabel5.setText("Burst Tolerance(packets):");
		jLabel6.setText("Action:");
		jComboBox1.addActionListener(new ARPBroadcastList_Screen_jComboBox1_actionAdapter(this));
		jComboBox1.addItem("no Action");
		jComboBox1.addItem("Drop");
		jComboBox1.addItem("Alarm");
		jComboBox1.addItem("Drop And Alarm");
		addBtn.setText("Add");
		addBtn.addActionListener(new ARPBroadcastList_Screen_addBtn_actionAdapter(this));
		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(addBtn);
		jPanel2.add(modifyBtn);
		jPanel2.add(deleteBtn);
		jPanel2.add(detailBtn);
		jPanel2.add(commitBtn);
		jPanel2.add(exportBtn, null);
		this.add(jPanel6, BorderLayout.NORTH);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		cfgPanel.add(jPanel5, java.awt.BorderLayout.SOUTH);
		jPanel5.add(okBtn);
		jPanel5.add(cancelBtn);
		cfgPanel.add(jPanel3, java.awt.BorderLayout.NORTH);
		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);
		jPanel6.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(3,
						53, 0, 0), 0, 0));
		jPanel6.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3,
						36, 0, 116), 68, -4));
		jPanel3.add(jCheckBox1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
						50, 0, 80), 0, 0));
		jPanel3.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 80, 10, 0), 0, 0));

		cfgPanel.add(jPanel4, java.awt.BorderLayout.CENTER);
		jPanel4.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						13, 45, 0, 0), 24, 0));
		jPanel4.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						13, 29, 0, 0), 0, 0));
		jPanel4.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						13, 7, 0, 73), 0, 0));
		jPanel4.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						15, 45, 0, 0), 8, 0));
		jPanel4.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						15, 45, 0, 0), 0, 0));
		jPanel4.add(jLabel6, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						15, 45, 33, 0), 105, 0));
		jPanel3.add(jSpinner1, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 83, 10, 80), 0, 0));
		jPanel4.add(jComboBox1, new GridBagConstraints(1, 3, 2, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(15, 29, 33, 73), 0, 0));
		jPanel4.add(jSpinner3, new GridBagConstraints(1, 2, 2, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(15, 29, 0, 73), 0, 0));
		jPanel4.add(jSpinner2, new GridBagConstraints(1, 1, 2, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(15, 29, 0, 73), 0, 0));
		// The model must get its columns before column 5's renderer is set, because getColumn(5)
		// needs that column to exist in the column model.
		this.initTableHeader(jTable1);
		//set ADMIN table cell renderer
		jTable1.getColumnModel().getColumn(5).setCellRenderer(new AdminStatusCellRenderer());


		UIUtil.setAllComponentFont(this);
		UIUtil.setAllComponentFont(this.cfgPanel);

		// Registering this panel as the result listener is what routes each write's outcome to
		// setResult.
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}

	/**
	 * Replaces the table model with one that refuses edits, so rows change only through SNMP
	 * reloads; the seven columns match the seven slots of rowData in run.
	 */
	void initTableHeader(JTable table) {
		table.setModel(new DefaultTableModel() {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});
		DefaultTableModel model = (DefaultTableModel) table.getModel();
		model.addColumn("No.");
		model.addColumn("VLAN ID");
		model.addColumn("Rate Limit");
		model.addColumn("Burst Tolerance");
		model.addColumn("Action");
		model.addColumn("Admin State");
		model.addColumn("Over Limit Occur Time");
	}

	/**
	 * Needs cfgDlg to be created first, which customInit does; setSize after pack overrides the
	 * packed size with a fixed 480x400.
	 */
	void initCfgDialog() {
		cfgDlg.getContentPane().add(cfgPanel);
		cfgDlg.setModal(true);
		// pack lays out cfgPanel before the fixed size is applied.
		cfgDlg.pack();
		cfgDlg.setSize(480, 400);
	}

	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Toggles only the buttons that do not need a selected row; callers enable or disable Detail,
	 * Modify and Delete separately.
	 */
	public void setBtnState(boolean flag) {

		refreshBtn.setEnabled(flag);
		exportBtn.setEnabled(flag);

		commitBtn.setEnabled(flag);
		addBtn.setEnabled(flag);
	}

	/**
	 * Setting the row count to zero drops every row before a reload, so rows from an earlier query
	 * do not stay in the table.
	 */
	public void clearScreen() {
		((DefaultTableModel) jTable1.getModel()).setRowCount(0);
	}

	public void setProperties(Properties props) {
		this.props = props;
		this.po.setParameters(props);
	}

	/**
	 * Call order matters here: setProperties must run first, or props is null and parsing the
	 * indexes fails. The dialog is created and filled before the first query starts, and a missing
	 * or non-numeric index property makes parseInt throw.
	 */
	public void customInit(Applet applet) {
		miniDslamUtil.setParameterObject(po);
		cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
		portIndex = Integer.parseInt(props.getProperty("portIndex"));
		cfgDlg =  new JDialog(UIUtil.getFrame(this));
		initCfgDialog();
		startQueryThread();
	}

	/**
	 * Tears down in order: listeners on the panel and the dialog content, then the query thread,
	 * then the SNMP resources.
	 */
	public void destroy() {
		RemoveListener.removeAllListener(this);
		RemoveListener.removeAllListener(cfgPanel);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * Every refresh, successful write and customInit comes here, and each call starts a new thread
	 * running run.
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;

		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Clears the thread reference after interrupting so a later startQueryThread begins from a
	 * fresh thread.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	/**
	 * Runs on the query thread started by startQueryThread. It locks the buttons, clears the
	 * table, reads the scalar admin state, then walks the table and adds one row per VLAN.
	 */
	public void run() {
		this.setBusyCursor();
		this.setBtnState(false);
		detailBtn.setEnabled(false);
		modifyBtn.setEnabled(false);
		deleteBtn.setEnabled(false);
		this.clearScreen();
		// columns of the ARP broadcast control table
		final String[] t_OIDS = {".1.3.6.1.4.1.3646.1300.100.17.3.2.1.3.1",
				".1.3.6.1.4.1.3646.1300.100.17.3.2.1.4.1",
				".1.3.6.1.4.1.3646.1300.100.17.3.2.1.5.1",
				".1.3.6.1.4.1.3646.1300.100.17.3.2.1.6.1",
				".1.3.6.1.4.1.3646.1300.100.17.3.2.1.7.1"};
		// One array is reused for every row; DefaultTableModel.addRow(Object[]) copies it into a
		// new Vector, so overwriting it for the next row leaves earlier rows unchanged.
		String[] rowData = new String[7];

		try{
			String t_OID_admin = ".1.3.6.1.4.1.3646.1300.100.17.3.1.0";
			// 1: get request
			Object objectAdmin = miniDslamUtil.queryValues(t_OID_admin, SNMPUtil.QUERY_TYPE_SCALAR);
			// On failure only Refresh is turned back on before returning, so the user can retry
			// the query.
			if (objectAdmin == null || objectAdmin instanceof SnmpNull) {
				// 22: timeout error code
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(
									UIUtil.getWindow(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
				} else {
					SNMPUtil.showStatus(UIUtil.getWindow(this),
							"Query Result", miniDslamUtil.getLastErrorString(),
							0);
				}
				refreshBtn.setEnabled(true);
				return;
			}
			// An admin value of 1 shows Enable; any other integer shows Disable.
			int state = ((SnmpInt)((SnmpVar) objectAdmin)).intValue();
			if(state == 1){jTextField1.setText("Enable");}
			else{jTextField1.setText("Disable");}

			// 6: walk request
			Object object = miniDslamUtil.queryValues(t_OIDS, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			// A failed walk with error code 0 shows no message and leaves the table empty, which
			// covers a device with no entries.
			if (object == null || object instanceof SnmpNull) {

				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(
									UIUtil.getWindow(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
				} else if (miniDslamUtil.getLastErrorCode() != 0) {
					SNMPUtil.showStatus(UIUtil.getWindow(this),
							"Query Result", miniDslamUtil.getLastErrorString(),
							0);
				}
				setBtnState(true);
				this.setNormalCursor();
				return;
			}
			SnmpVarBind[][] r = null;
			// Each row holds one varbind per walked column, in the same order as t_OIDS: rate
			// limit, burst tolerance, action, admin state and occurrence time.
			r = (SnmpVarBind[][]) object;
			for (int i = 0; i < r.length; i++) {
				int[] oid = r[i][0].getObjectID().toIntArray();
				// The last OID arc is the VLAN index, so a row ending in .100 gives VLAN 100, and
				// 0 is shown as Untagged.
				int vlan_id = oid[oid.length - 1];
				//there is redundency,so sub the string
				int size1 = r[i][0].toString().length();
				int index1 = r[i][0].toString().indexOf(":");
				final String rateLimit = r[i][0].toString().substring(index1+1,size1);
				int size2 = r[i][1].toString().length();
				int index2 = r[i][1].toString().indexOf(":");
				final String burstTolerance = r[i][1].toString().substring(index2+1,size2);
				int size3 = r[i][2].toString().length();
				// Action and admin state keep only the last character, so a varbind string ending
				// in "3" maps to "Drop And Alarm".
				final String action = r[i][2].toString().substring(size3-1,size3);
				int size4 = r[i][3].toString().length();
				final String admin_state = r[i][3].toString().substring(size4-1,size4);
				int size5 = r[i][4].toString().length();
				int index3 = r[i][4].toString().indexOf(":");
				// Only this column is trimmed; rate limit and burst tolerance keep any leading
				// space, which refreshdlg trims before parsing.
				final String occ_time = r[i][4].toString().substring(index3+1,size5).trim();

				// Numbers rows from 1 by counting what is already in the table, so the third row
				// added gets "3".
				rowData[0] = String.valueOf(jTable1.getRowCount() + 1); // row number
				rowData[1] = (vlan_id==0?"Untagged":vlan_id+""); 		// vlan id
				rowData[2] = rateLimit;
				rowData[3] = burstTolerance;
				if(action.equals("0")){rowData[4] = "no Action";}
				else if(action.equals("1")){rowData[4] = "Drop";}
				else if(action.equals("2")){rowData[4] = "Alarm";}
				else if(action.equals("3")){rowData[4] = "Drop And Alarm";}
				if(admin_state.equals("1")){rowData[5] = "Enable";}
				else{rowData[5] = "Disable";}
				// An empty occurrence time is shown as "N/A".
				if(occ_time.equals("")){rowData[6] = "N/A";}
				else
					rowData[6] = occ_time;

				((DefaultTableModel)jTable1.getModel()).addRow(rowData);

			}
		}catch(Exception e){
			e.printStackTrace();
		}
		setBtnState(true);
		this.setNormalCursor();
	}

	/**
	 * Standalone test entry: shows the panel in a frame, then hands it to SNMPUtil.initForTest.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setTitle("ARP Broadcast Control List");
		frame.setSize(600, 500);

		ARPBroadcastList_Screen screenPanel = new ARPBroadcastList_Screen();
		frame.getContentPane().add(screenPanel);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(screenPanel);
	}

	/**
	 * Re-runs the query in the same way as Refresh.
	 */
	void portCb_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * The export data is the column titles as the first row, followed by the model's row vectors
	 * in table order.
	 */
	void exportBtn_actionPerformed(ActionEvent e) {
		ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));

		dlg.addExportHeader("Title", "ARP Broadcast Control List Screen");
		dlg.addDefaultExportHeader(props);

		DefaultTableModel model=(DefaultTableModel) jTable1.getModel();
		// getDataVector returns the model's own row vectors, and these are added to the export
		// list by reference.
		Vector dataVector=model.getDataVector();
		Vector dataVector1=new Vector();
		Vector title=new Vector();
		for(int i=0;i<model.getColumnCount();i++){
			title.add(model.getColumnName(i));
		}
		dataVector1.add(0,title);

		for(int i=0;i<dataVector.size();i++){
			dataVector1.add(dataVector.get(i));
		}
		dlg.setExportData(dataVector1);
		dlg.setVisible(true);
	}

	/**
	 * Loads the selected row into the dialog widgets; a row must be selected, which a table click
	 * ensures because it enables the buttons that call this. The VLAN box and spinner are disabled
	 * because the VLAN is the row's index and cannot change on modify.
	 */
	private void refreshdlg() {
		this.jCheckBox1.setEnabled(false);
		this.jSpinner1.setEnabled(false);
		int rowIndex = jTable1.getSelectedRow();
		final String va = jTable1.getValueAt(rowIndex, 1).toString().trim();
		// Both values are trimmed first because run can store them with a leading space after the
		// colon.
		final int rl = Integer.parseInt(jTable1.getValueAt(rowIndex, 2).toString().trim());
		final int bt = Integer.parseInt(jTable1.getValueAt(rowIndex, 3).toString().trim());
		final String ac = jTable1.getValueAt(rowIndex, 4).toString().trim();
		final String as = jTable1.getValueAt(rowIndex, 5).toString().trim();
		
		// An "Untagged" row ticks the box and sets the spinner to 0; otherwise the VLAN text is
		// parsed back to a number.
		if(va.equals("Untagged")){this.jCheckBox1.setSelected(true);jSpinner1.setValue(new Integer(0));}
		else{this.jCheckBox1.setSelected(false);jSpinner1.setValue(new Integer(Integer.parseInt(va)));}
		jSpinner2.setValue( new Integer(rl));
		jSpinner3.setValue( new Integer(bt));
		// Selecting by label works because run stores exactly the combo box item strings.
		jComboBox1.getModel().setSelectedItem(ac);
		if(as.equals("Enable")){jRadioButton1.setSelected(true);}
		else{jRadioButton2.setSelected(true);}
	}

	/**
	 * Opens the dialog view-only: OK is hidden and Cancel becomes Close. The widgets are filled on
	 * a separate thread, and because the dialog is modal, setVisible blocks until it closes, so
	 * the cursor resets only afterward.
	 */
	public void detailBtn_actionPerformed(ActionEvent e) {
		this.setBusyCursor();
		okBtn.setVisible(false);
		cancelBtn.setText("Close");
		cancelBtn.setEnabled(true);
		Thread t = new Thread(new Runnable() {
			public void run() {
				refreshdlg();
			}
		});
		t.start();
		cfgDlg.setTitle("Show Port Control");
		UIUtil.centerWindow(cfgDlg);
		cfgDlg.setVisible(true);
		this.setNormalCursor();
	}

	/**
	 * Any click enables the row buttons, and a double click also opens the same view-only dialog
	 * as Detail.
	 */
	public void jTable1_mouseClicked(MouseEvent e) {
		if( e.getClickCount()> 0){detailBtn.setEnabled(true);modifyBtn.setEnabled(true);deleteBtn.setEnabled(true);}
		else{detailBtn.setEnabled(false);modifyBtn.setEnabled(false);deleteBtn.setEnabled(false);}
		if (e.getClickCount() >= 2 ) {
			setBusyCursor();
			okBtn.setVisible(false);
			cancelBtn.setText("Close");
			cancelBtn.setEnabled(true);
			Thread t = new Thread(new Runnable() {
				public void run() {
					refreshdlg();
				}
			});
			t.start();
			cfgDlg.setTitle("Show Port Control");
			UIUtil.centerWindow(cfgDlg);
			cfgDlg.setVisible(true);

			setNormalCursor();
		}

	}

	/**
	 * Only hides the dialog; widget values stay as they are until the next Add, Modify or Detail
	 * reloads or resets them.
	 */
	public void cancelBtn_actionPerformed(ActionEvent e) {
		cfgDlg.setVisible(false);
	}

	/**
	 * Same as Detail, but with OK shown and actionType set to MODIFY, so OK writes the row back
	 * without the duplicate check.
	 */
	public void modifyBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		cancelBtn.setText("Cancel");
		okBtn.setVisible(true);
		cancelBtn.setEnabled(true);
		actionType = MODIFY;
		Thread t = new Thread(new Runnable() {
			public void run() {
				refreshdlg();
			}
		});
		t.start();
		cfgDlg.setTitle("Show Port Control");
		UIUtil.centerWindow(cfgDlg);
		cfgDlg.setVisible(true);
		setNormalCursor();
	}

	/**
	 * In ADD mode it first rejects a VLAN already in the table, comparing "Untagged" or the
	 * spinner text with column 1, for example spinner 100 against a row showing "100". It then
	 * writes rate limit, burst, action and admin state to the four column OIDs with the VLAN
	 * appended.
	 */
	public void okBtn_actionPerformed(ActionEvent e) {
		// 0x01 is ADD.
		if(actionType == 0x01){
			for(int i = 0; i< jTable1.getRowCount(); i++ ){
				if( (jCheckBox1.isSelected() &&
						jTable1.getValueAt(i, 1).toString().equals("Untagged"))
						|| (!jCheckBox1.isSelected() && jTable1.getValueAt(i, 1).toString().equals(jSpinner1.getValue().toString()))){
					JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "This VLAN ID is existed!",
							"Port Control",
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
					return;
				}
			}
		}
		okBtn.setEnabled(false);
		cancelBtn.setEnabled(false);
		cfgDlg.setCursor(UIUtil.getBusyCursor());
		
		String t_OID_vlan = "";
		// Untagged uses index 0, matching how run shows VLAN 0 as "Untagged".
		if(jCheckBox1.isSelected()){t_OID_vlan = "0";}
		else{t_OID_vlan = jSpinner1.getValue().toString();}
		int t_BindValue1 = 0;
		int admin_state = 0;
		// Enable is sent as 1 and Disable as 2.
		if(jRadioButton1.isSelected())admin_state=1;
		else admin_state=2;
		int t_BindValue2 = Integer.parseInt(jSpinner2.getValue().toString().trim());
		int t_BindValue3 = Integer.parseInt(jSpinner3.getValue().toString().trim());
		int t_BindValue4 = 0;
		// The action code equals the combo index, from 0 for "no Action" to 3 for "Drop And
		// Alarm".
		if(jComboBox1.getSelectedIndex()==0) t_BindValue4 = 0;
		else if(jComboBox1.getSelectedIndex()==1) t_BindValue4 = 1;
		else if(jComboBox1.getSelectedIndex()==2) t_BindValue4 = 2;
		else if(jComboBox1.getSelectedIndex()==3) t_BindValue4 = 3;
		// Each value lines up with the OID at the same position in oids: the two gauges go to
		// columns 3 and 4, and the two ints go to columns 5 and 6.
		SnmpVar[] vars = {new SnmpGauge(t_BindValue2),new SnmpGauge(t_BindValue3),new SnmpInt(t_BindValue4),new SnmpInt(admin_state)};
		// With VLAN 100, the first OID ends in ".3.1.100"; the outcome arrives later through
		// setResult.
		String[] oids = {".1.3.6.1.4.1.3646.1300.100.17.3.2.1.3.1."+t_OID_vlan,
				".1.3.6.1.4.1.3646.1300.100.17.3.2.1.4.1."+t_OID_vlan,
				".1.3.6.1.4.1.3646.1300.100.17.3.2.1.5.1."+t_OID_vlan,
				".1.3.6.1.4.1.3646.1300.100.17.3.2.1.6.1."+t_OID_vlan};
		try {
			// 2: set request
			miniDslamUtil.setValues(oids,vars,SNMPUtil.SET_MULTIPLE_VALUE,"ARP Broadcast Control list");
		} catch (Exception e1) {
			okBtn.setEnabled(true);
			cancelBtn.setEnabled(true);
			cfgPanel.setCursor(UIUtil.getNormalCursor());
			e1.printStackTrace();
		}

		// The buttons are re-enabled and the dialog hidden whether or not setValues threw.
		okBtn.setEnabled(true);
		cancelBtn.setEnabled(true);
		cfgDlg.setCursor(UIUtil.getNormalCursor());
		cfgDlg.setVisible(false);
	}
	/**
	 * Sends the commit with the same parameter object used for queries and writes, then releases
	 * the dialog.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		CommitDialog commitDlg = new CommitDialog(UIUtil.getFrame(this), applet);
		commitDlg.setParameterObject(this.po);
		commitDlg.commit();
		commitDlg.destroy();
	}

	/**
	 * Callback from SNMPUtil after a write. On success it restarts the query thread, which redraws
	 * the table from the device; on failure it shows a timeout message or the per-item result.
	 */
	public void setResult(ConfigResultEvent configResultEvent) {
		this.setBtnState(true);
		Vector v = SNMPUtil.getConfigResult(configResultEvent);
		this.setBusyCursor();
		if (!SNMPUtil.isConfigSuccess(v)) {
			if (SNMPUtil.isTimeOut(v)) {
				SNMPUtil
						.showStatus(
								UIUtil.getFrame(this),
								"Configuration Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.",
								0);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
			}
		} else {
			startQueryThread();
		}
	}

	/**
	 * Ticking Untagged disables the VLAN spinner because VLAN 0 is used instead of its value.
	 */
	public void jCheckBox1_actionPerformed(ActionEvent e) {
		if(jCheckBox1.isSelected()){ jSpinner1.setEnabled(false); }
		else{jSpinner1.setEnabled(true);}
	}

	public void jComboBox1_actionPerformed(ActionEvent e) {
	}

	public void jRadioButton1_actionPerformed(ActionEvent e) {
	}
	
	/**
	 * Resets the dialog for Add: VLAN 1, rate 1, burst 0, "no Action", Disable. It also re-enables
	 * the VLAN controls that refreshdlg turned off.
	 */
	private void clearCfgDlg(){
		jCheckBox1.setEnabled(true);
		jCheckBox1.setSelected(false);
		jSpinner1.setEnabled(true);
		jRadioButton2.setSelected(true);
		jSpinner1.getModel().setValue(new Integer(1));
		jSpinner2.getModel().setValue(new Integer(1));
		jSpinner3.getModel().setValue(new Integer(0));
		jComboBox1.setSelectedIndex(0);
	}
	/**
	 * Uses ADD mode, so OK runs the duplicate-VLAN check; the widgets are reset before the modal
	 * dialog opens and blocks.
	 */
	public void addBtn_actionPerformed(ActionEvent e) {
		this.setBusyCursor();
		cancelBtn.setText("Cancel");
		okBtn.setVisible(true);
		cancelBtn.setEnabled(true);
		actionType = ADD;
		cfgDlg.setTitle("Show Port Control");
		UIUtil.centerWindow(cfgDlg);
		clearCfgDlg();
		cfgDlg.setVisible(true);
		this.setNormalCursor();
	}

	/**
	 * Writes integer 6 to the column-6 OID of the selected row's VLAN, with "Untagged" mapped to
	 * index 0. The buttons stay disabled until the reload started by a successful setResult; on an
	 * exception they are re-enabled and the error is shown.
	 */
	public void deleteBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		setBtnState(false);
		detailBtn.setEnabled(false);
		modifyBtn.setEnabled(false);
		deleteBtn.setEnabled(false);
		int rowIndex = jTable1.getSelectedRow();
		String va = jTable1.getValueAt(rowIndex, 1).toString().trim();
		if(va.equals("Untagged"))va="0";
		String oids = ".1.3.6.1.4.1.3646.1300.100.17.3.2.1.6.1."+va;
		try{
			miniDslamUtil.setValues(oids, new SnmpInt(6), "ARP Broadcast Control delete");
		}catch(Exception e1){
			e1.printStackTrace();
			setBtnState(true);
			detailBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			this.setNormalCursor();
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
					e1.toString(), 0);
		}
	}
}
