/*
 * Shows the SNMP communities configured on a device in a read-only table and lets the user add,
 * modify, delete, commit and export them. A background thread running run() queries the permission
 * and status columns, turns each row's OID suffix back into a community name and fills the table.
 * Add, Modify and Delete send SNMP sets through the shared SNMPUtil, and the outcome comes back
 * through setResult, which on success starts a fresh query to reload the table. The host is
 * expected to call setProperties and customInit before the user acts (customInit creates the
 * dialog and starts the first query), and destroy when done. One ParameterObject is shared by the
 * properties, the SNMPUtil and the CommitDialog, and actionType tells the OK button of the modal
 * dialog whether to add or to modify.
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
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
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
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class SnmpCommunityCfg
		extends JPanel
		implements CustomInterface, Runnable, ConfigResultListener {

	/**
	 * Holds the connection parameters; setProperties fills it, and it is handed to the SNMPUtil in
	 * customInit and to each CommitDialog.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;
	private Thread queryThread = null;
	/**
	 * Set by stopQueryThread; run and deleteCommunity check it after their query returns and drop
	 * the result if it is set.
	 */
	private boolean isThreadStop = false;
	/**
	 * Read by deleteCommunity (the COMMUNITY and WRITECOMMUNITY keys) and by export, so those need
	 * setProperties to have been called first.
	 */
	private Properties props = null;

	/**
	 * run reads each returned row by position: element 0 of a row comes from the permission column
	 * and element 1 from the status column.
	 */
	private String queryOIDList[] = {
			".1.3.6.1.4.1.3646.1300.101.1.7.1.1.2",				// 0, Snmp community permission
			".1.3.6.1.4.1.3646.1300.101.1.7.1.1.3",				// 1, Snmp community status
	};

	public static final int ADD = 1;
	public static final int MODIFY = 2;
	/**
	 * Chosen by the Add, Modify and double-click handlers; okBtn_actionPerformed reads it to pick
	 * addCommunity or modifyCommunity.
	 */
	private int actionType = ADD;
	/**
	 * Once the table holds this many rows, setBtnState(true) leaves Add disabled.
	 */
	public static final int MAXSIZE = 8;

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTable jTable1 = new JTable();
	BorderLayout borderLayout2 = new BorderLayout();
	JButton commitBtn = new JButton();
	JButton refreshBtn = new JButton();
	JButton deleteBtn = new JButton();
	JButton addBtn = new JButton();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
	JButton modifyBtn = new JButton();

	JPanel cfgPanel = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JButton cancelBtn = new JButton();
	JButton okBtn = new JButton();
	Border border2 = BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151));
	Border border3 = new TitledBorder(border2, "Snmp Community Information");
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JTextField communityTf = new JTextField();
	JComboBox permissionCb = new JComboBox();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	/**
	 * Created only in customInit, so the Add and Modify handlers depend on customInit having run.
	 */
	JDialog cfgDlg;
	JButton exportBtn = new JButton();

	public SnmpCommunityCfg() {
		try {
			// An exception here is only printed, so the panel may be left half built.
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public SnmpCommunityCfg(Applet a) {
		applet = a;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs the panel in a frame without an applet, so the SNMPUtil is built with a null applet.
	 */
	public static void main(String args[]) {
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		SnmpCommunityCfg sc = new SnmpCommunityCfg();
		frame.setSize(600, 480);
		frame.getContentPane().add(sc, BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);
		SNMPUtil.initForTest(sc);
	}

	/**
	 * Builds both the main panel and the separate cfgPanel used by the dialog. It wires every
	 * button to a key adapter and an action adapter, and ends by creating the SNMPUtil and
	 * registering this panel as the listener for configuration results.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel1.setLayout(borderLayout2);
		commitBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new SnmpCommunityCfg_commitBtn_keyAdapter(this));
		commitBtn.addActionListener(new SnmpCommunityCfg_commitBtn_actionAdapter(this));
		refreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new SnmpCommunityCfg_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new SnmpCommunityCfg_refreshBtn_actionAdapter(this));
		deleteBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
		deleteBtn.setText("Delete");
		deleteBtn.addKeyListener(new SnmpCommunityCfg_deleteBtn_keyAdapter(this));
		deleteBtn.addActionListener(new SnmpCommunityCfg_deleteBtn_actionAdapter(this));
		addBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
		addBtn.setText("Add");
		addBtn.addKeyListener(new SnmpCommunityCfg_addBtn_keyAdapter(this));
		addBtn.addActionListener(new SnmpCommunityCfg_addBtn_actionAdapter(this));
		jPanel1.setFont(new java.awt.Font("SansSerif", 0, 12));
		jPanel1.setBorder(border1);
		jPanel2.setFont(new java.awt.Font("SansSerif", 0, 12));
		jPanel2.setBorder(border1);
		jPanel2.setPreferredSize(new Dimension(708, 41));
		jScrollPane1.setFont(new java.awt.Font("SansSerif", 0, 12));
		modifyBtn.setText("Modify");
		modifyBtn.addKeyListener(new SnmpCommunityCfg_modifyBtn_keyAdapter(this));
		modifyBtn.addActionListener(new SnmpCommunityCfg_modifyBtn_actionAdapter(this));
		cfgPanel.setLayout(borderLayout3);
		jPanel4.setBorder(border1);
		cancelBtn.setText("Cancel");
		cancelBtn.addKeyListener(new SnmpCommunityCfg_cancelBtn_keyAdapter(this));
		cancelBtn.addActionListener(new SnmpCommunityCfg_cancelBtn_actionAdapter(this));
		okBtn.setText("OK");
		okBtn.addKeyListener(new SnmpCommunityCfg_okBtn_keyAdapter(this));
		okBtn.addActionListener(new SnmpCommunityCfg_okBtn_actionAdapter(this));
		jPanel3.setBorder(border3);
		jPanel3.setLayout(gridBagLayout1);

		jLabel1.setText("Community Name: ");
		jLabel2.setText("Permission: ");
		communityTf.setText("");
		jTable1.addMouseListener(new SnmpCommunityCfg_jTable1_mouseAdapter(this));
		exportBtn.setText("Export");
		exportBtn.addKeyListener(new SnmpCommunityCfg_exportBtn_keyAdapter(this));
		exportBtn.addActionListener(new SnmpCommunityCfg_exportBtn_actionAdapter(this));
		this.add(jPanel1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(addBtn, null);
		jPanel2.add(modifyBtn, null);
		jPanel2.add(deleteBtn, null);
		jPanel2.add(commitBtn, null);
		jPanel2.add(exportBtn, null);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		cfgPanel.add(jPanel3, BorderLayout.CENTER);
		cfgPanel.add(jPanel4, BorderLayout.SOUTH);
		jPanel4.add(okBtn, null);
		jPanel4.add(cancelBtn, null);
		jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
		jPanel3.add(jLabel2,	 new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
		jPanel3.add(permissionCb, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
		jPanel3.add(communityTf, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
		// The index of these two items plus one is the permission value written to the device:
		// "Read Only" gives 1 and "Read & Write" gives 2.
		permissionCb.addItem("Read Only");
		permissionCb.addItem("Read & Write");
		initTable(jTable1);
		UIUtil.setAllComponentFont(this);
		UIUtil.setAllComponentFont(cfgPanel);

		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		// Without this registration setResult would never be called, and the buttons would stay
		// disabled after a set.
		miniDslamUtil.setConfigResultListener(this);
	}

	/**
	 * Runs before each showing of the dialog, adding cfgPanel to it again and resetting its size
	 * and position. Being modal, the dialog blocks the calling handler until it is hidden.
	 */
	void initCfgDialog() {
		cfgDlg.getContentPane().add(cfgPanel);
		cfgDlg.setModal(true);
		cfgDlg.pack();
		cfgDlg.setSize(600, 480);
		UIUtil.centerWindow(cfgDlg);
	}

	/**
	 * The model refuses all cell edits, so changes go only through the dialog. The Status column
	 * (index 2) gets an AdminStatusCellRenderer and the other two columns get a
	 * MultiColorTableCellRenderer.
	 */
	void initTable(JTable table) {
		table.setModel(new DefaultTableModel() {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});
		DefaultTableModel model = (DefaultTableModel) table.getModel();
		model.addColumn("SNMP Community");
		model.addColumn("Access Permission");
		model.addColumn("Status");

		for (int c = 0; c < jTable1.getColumnCount(); c++) {
			if (c == 2) {
				jTable1.getColumnModel().getColumn(c).setCellRenderer(new AdminStatusCellRenderer());
			}
			else {
				jTable1.getColumnModel().getColumn(c).setCellRenderer(new MultiColorTableCellRenderer());
			}
		}
	}

//=====================================================
//:::::::::::::::::::::::Interface::::::::::::::::::::::
//=====================================================
	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Passing true re-enables everything except Add when the table already has MAXSIZE rows. For
	 * example, with 8 rows Add stays off, and with 7 rows it comes back on.
	 */
	public void setBtnState(boolean b) {
		refreshBtn.setEnabled(b);
		commitBtn.setEnabled(b);
		modifyBtn.setEnabled(b);
		deleteBtn.setEnabled(b);
		exportBtn.setEnabled(b);

		if (b && jTable1.getRowCount() >= MAXSIZE) {
			addBtn.setEnabled(false);
		}
		else {
			addBtn.setEnabled(b);
		}
	}

	public void clearScreen() {
		((DefaultTableModel) jTable1.getModel()).setRowCount(0);
	}

	/**
	 * The same properties object is kept for later lookups and copied into the shared
	 * ParameterObject.
	 */
	public void setProperties(Properties p) {
		props = p;
		po.setParameters(p);
	}

	/**
	 * Must come after the panel is in a window, because the dialog's owner frame is looked up from
	 * this panel. It hands po to the SNMPUtil before the first query starts.
	 */
	public void customInit(Applet a) {
		cfgDlg = new JDialog(UIUtil.getFrame(this));
		initCfgDialog();
		miniDslamUtil.setParameterObject(po);
		startQueryThread();
	}

	/**
	 * Removes the listeners from every button and the table, stops any running query and releases
	 * the SNMPUtil's resources.
	 */
	public void destroy() {
		RemoveListener.removeButtonListener(refreshBtn);
		RemoveListener.removeButtonListener(addBtn);
		RemoveListener.removeButtonListener(modifyBtn);
		RemoveListener.removeButtonListener(deleteBtn);
		RemoveListener.removeButtonListener(commitBtn);
		RemoveListener.removeButtonListener(exportBtn);

		RemoveListener.removeButtonListener(okBtn);
		RemoveListener.removeButtonListener(cancelBtn);

		RemoveListener.removeTableListener(jTable1);

		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

//====================================================
//:::::::::::::::::::Runnable Part::::::::::::::::::::
//====================================================
	public void startQueryThread() {
		// Clears the stop flag before starting, so a thread started after stopQueryThread is not
		// dropped at once.
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Interrupting does not cut short the work after the query. The flag is what makes run return
	 * without touching the table.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	/**
	 * Disables the buttons and empties the table, then queries both columns. For each returned row
	 * it decodes the name, permission and status and adds the row to the model. Finally it
	 * restores the buttons according to how the query ended.
	 */
	public void run() {
		setBusyCursor();
		setBtnState(false);
		clearScreen();

		boolean status = false;
		try {
			Object result = miniDslamUtil.queryValues(queryOIDList, null, 0x6);
			// A stop requested while the query was running leaves the table empty and the buttons
			// disabled.
			if (isThreadStop) {
				return;
			}

			// With an error string set, only Refresh is re-enabled and the method returns. With no
			// error string, status becomes true, so the table stays empty and only Refresh and Add
			// come back.
			if (result == null || result instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
				}
				else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
				}

				setNormalCursor();
				refreshBtn.setEnabled(true);
				if (miniDslamUtil.getLastErrorString() != null) {
					return;
				}
				status = true;
			}

			SnmpVarBind varBinds[][] = (SnmpVarBind[][]) result;
			String[][] tableData = null;
			if (varBinds != null && varBinds.length > 0) {
				tableData = new String[varBinds.length][jTable1.getModel().getColumnCount()];

				for (int v = 0; v < tableData.length; v++) {
					// the community name is encoded in the OID index
					int[] oid = varBinds[v][0].getObjectID().toIntArray();
					String community = new String();
					for (int i = 14; i < oid.length; i++) {
						// Each remaining component becomes one character through a byte cast. For
						// example, suffix components 97 and 98 give "ab".
						community += String.valueOf((char) (byte) oid[i]);
					}

					tableData[v][0] = community;
					// Only the value 1 shows "Read Only". Any other permission value shows "Read &
					// Write".
					if (((SnmpInt) varBinds[v][0].getVariable()).intValue() == 1) {
						tableData[v][1] = "Read Only";
					}
					else {
						tableData[v][1] = "Read & Write";
					}

					// The status is compared as text: only "1" shows "Enable", and anything else
					// shows "Disable".
					if (varBinds[v][1].getVariable().toString().equals("1")) {
						tableData[v][2] = "Enable";
					}
					else {
						tableData[v][2] = "Disable";
					}
				}
			}

			if (tableData != null) {
				for (int t = 0; t < tableData.length; t++) {
					((DefaultTableModel) jTable1.getModel()).addRow(tableData[t]);
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}


		if (status) {
			refreshBtn.setEnabled(true);
			addBtn.setEnabled(true);
		}
		else {
			// After a normal load every button is re-enabled, subject to the MAXSIZE rule for Add.
			// Modify and Delete stay off until a row is clicked.
			setBtnState(true);
			modifyBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
		}
		setNormalCursor();
	}

//===================================================
//::::::::::::::::::::::::Event::::::::::::::::::::::
//===================================================
	public void setResult(ConfigResultEvent e) {
		setBtnState(true);
		Vector result = SNMPUtil.getConfigResult(e);
		if (!SNMPUtil.isConfigSuccess(result)) {
			if (SNMPUtil.isTimeOut(result)) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
			}
			else {
				SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), result);
			}
			modifyBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			setNormalCursor();
		}
		else {
			startQueryThread();
		}
	}

	/**
	 * Each validation failure re-enables the buttons and returns before the dialog is hidden, so
	 * the user can correct the name in place.
	 */
	public void addCommunity() {
		setBusyCursor();
		setBtnState(false);

		String community = communityTf.getText();
		// check for empty
		if (community.length() == 0) {
			JOptionPane.showConfirmDialog(cfgDlg, "Community name is blank!", "Invalid Community Name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			setBtnState(true);
			setNormalCursor();
			return;
		}
		// check for the length of the Community name
		if (community.length() > 20) {
			JOptionPane.showConfirmDialog(cfgDlg, "Community name is too long! Its proper length must be no more than " + 20 + ".", "Invalid Community Name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			setBtnState(true);
			setNormalCursor();
			return;
		}
		// check for duplication
		int size = jTable1.getRowCount();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				// The comparison is exact and case-sensitive against column 0 of the currently
				// loaded rows.
				if (community.equals(jTable1.getValueAt(i, 0).toString())) {
					JOptionPane.showConfirmDialog(cfgDlg, "The community has already configured to device!", "Invalid Community Name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
					setBtnState(true);
					setNormalCursor();
					return;
				}
			}
		}

		// The permission value is the selected index plus one, as with the combo box items: 1 for
		// "Read Only" and 2 for "Read & Write".
		int right = permissionCb.getSelectedIndex() + 1;
		SnmpVar[] values = new SnmpVar[3];
		values[0] = new SnmpInt(1);
		values[1] = new SnmpInt(right);
		values[2] = new SnmpInt(1);
		String[] oids = new String[3];
		// The community name is turned into an OID suffix by SNMPUtil.strToOid and appended to the
		// column OIDs. All three values go out in one SET_MULTIPLE_VALUE request.
		oids[0] = ".1.3.6.1.4.1.3646.1300.101.1.7.1.1.3." + SNMPUtil.strToOid(community);
		oids[1] = ".1.3.6.1.4.1.3646.1300.101.1.7.1.1.2." + SNMPUtil.strToOid(community);
		oids[2] = ".1.3.6.1.4.1.3646.1300.101.1.7.1.1.3." + SNMPUtil.strToOid(community);
		try {
			miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "SnmpCommunityConfiguration");
		}
		catch (Exception e) {
			// If the set call throws, only Refresh is re-enabled. Either way the dialog is hidden.
			e.printStackTrace();
			refreshBtn.setEnabled(true);
			setNormalCursor();
		}
		cfgDlg.setVisible(false);
	}

	/**
	 * The name field is read-only in modify mode, so the name always comes from the selected row.
	 * Only the permission column is written.
	 */
	public void modifyCommunity() {
		setBusyCursor();
		setBtnState(false);

		String community = communityTf.getText();
		// Unlike the add checks, this refusal also hides the dialog.
		if (community.equals("netman") || community.equals("public")) {
			JOptionPane.showConfirmDialog(cfgDlg, "Community " + community + " is not allowed to modify by default!", "Invalid Community modification", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			setBtnState(true);
			setNormalCursor();
			cfgDlg.setVisible(false);
			return;
		}

		int right = permissionCb.getSelectedIndex() + 1;
		SnmpVar[] values = new SnmpVar[1];
		values[0] = new SnmpInt(right);
		String[] oids = new String[1];
		oids[0] = ".1.3.6.1.4.1.3646.1300.101.1.7.1.1.2." + SNMPUtil.strToOid(community);
		try {
			miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "SnmpCommunityConfiguration");
		}
		catch (Exception e) {
			e.printStackTrace();
			refreshBtn.setEnabled(true);
			setNormalCursor();
		}
		cfgDlg.setVisible(false);
	}

	public void deleteCommunity() {
		setBusyCursor();
		setBtnState(false);

		// The trap host table is read first, so that a community still named by any trap host can
		// be refused.
		String[] trapOids = {
				".1.3.6.1.4.1.3646.1300.101.1.6.1.1.2",			// 0, Snmp notify community
				".1.3.6.1.4.1.3646.1300.101.1.6.1.1.3",
		};

		try {
			// This query runs on the thread that called deleteCommunity, not on the query thread.
			Object result = miniDslamUtil.queryValues(trapOids, null, 0x6);
			if (isThreadStop) {
				return;
			}
			SnmpVarBind varBinds[][] = (SnmpVarBind[][]) result;
			String[][] tableData = null;
			if (varBinds != null && varBinds.length > 0) {
				tableData = new String[varBinds.length][2];
				for (int i = 0; i < tableData.length; i++) {
					// the trap host IP is encoded in the OID index
					int[] ipIndex = varBinds[i][0].getObjectID().toIntArray();
					tableData[i][0] = ipIndex[14] + "." + ipIndex[15] + "." + ipIndex[16] + "." + ipIndex[17];
					// Only element 0 of each row is used, the value from the notify community
					// column.
					tableData[i][1] = varBinds[i][0].getVariable().toString();
				}
			}
			// Every selected row is checked before anything is sent, and the first rejected row
			// cancels the whole delete. With no row selected the loop does nothing and the
			// confirmation still appears.
			int[] rows = jTable1.getSelectedRows();
			int r = 0;
			for (r = 0; r < rows.length; r++) {
				String community = jTable1.getValueAt(rows[r], 0).toString();
				if (community.equals("netman") || community.equals("public")) {
					JOptionPane.showConfirmDialog(cfgDlg, "Community " + community + " is not allowed to delete by default!", "Invalid Community Deletion", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
					setBtnState(true);
					setNormalCursor();
					return;
				}
				else if (community.equals(props.getProperty("COMMUNITY")) || community.equals(props.getProperty("WRITECOMMUNITY"))) {
					JOptionPane.showConfirmDialog(cfgDlg, "Community " + community + " is still in use on current device!", "Invalid Community Deletion", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
					setBtnState(true);
					setNormalCursor();
					return;
				}

				if (tableData != null) {
					for (int t = 0; t < tableData.length; t++) {
						if (community.equals(tableData[t][1])) {
							JOptionPane.showConfirmDialog(cfgDlg, "Community " + community + " is still in use on trap host " + tableData[t][0] + "!", "Invalid Community Deletion", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
							setBtnState(true);
							setNormalCursor();
							return;
						}
					}
				}

			}

			// show the confirm dialog
			int confirm = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "SNMP Community", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
			if (confirm == JOptionPane.YES_OPTION) {
				SnmpVar[] values = new SnmpVar[rows.length];
				String[] oids = new String[rows.length];
				for (r = 0; r < rows.length; r++) {
					String community = jTable1.getValueAt(rows[r], 0).toString();
					// Every selected community gets status value 6 in a single multi-value set.
					// The answer arrives through setResult.
					values[r] = new SnmpInt(6);
					oids[r] = ".1.3.6.1.4.1.3646.1300.101.1.7.1.1.3." + SNMPUtil.strToOid(community);
				}
				try {
					miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "SnmpCommunityConfiguration");
				}
				catch (Exception e) {
					e.printStackTrace();
					refreshBtn.setEnabled(true);
					setNormalCursor();
				}
			}
			else {
				setBtnState(true);
				setNormalCursor();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			refreshBtn.setEnabled(true);
			setNormalCursor();
		}
	}

//=====================================================
//:::::::::::::::::::::Action Event:::::::::::::::::::::
//=====================================================
	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	public void addBtn_actionPerformed(ActionEvent e) {
		actionType = ADD;
		communityTf.setEditable(true);
		communityTf.setText("");
		permissionCb.setSelectedIndex(0);
		initCfgDialog();
		cfgDlg.setTitle("Add Snmp Community Configuration");
		cfgDlg.setVisible(true);
	}

	/**
	 * Copies the selected row into the dialog with the name locked. The permission text must match
	 * a combo box item exactly to be selected.
	 */
	public void modifyBtn_actionPerformed(ActionEvent e) {
		// An empty table stops Modify here. A non-empty table with no selected row also stops it.
		if (((DefaultTableModel) jTable1.getModel()).getRowCount() == 0) {
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "No data is available!", "SNMP Community Configuration", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		int selectedRow = jTable1.getSelectedRow();
		if (selectedRow < 0) {
			return;
		}
		actionType = MODIFY;
		communityTf.setEditable(false);
		communityTf.setText(jTable1.getValueAt(selectedRow, 0).toString());
		permissionCb.setSelectedItem(jTable1.getValueAt(selectedRow, 1).toString());
		initCfgDialog();
		cfgDlg.setTitle("Modify Snmp Community Configuration");
		cfgDlg.setVisible(true);
	}

	public void deleteBtn_actionPerformed(ActionEvent e) {
		deleteCommunity();
	}

	/**
	 * Builds a CommitDialog on the shared ParameterObject, runs commit and destroys it within the
	 * same click.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		CommitDialog commitDlg = new CommitDialog(UIUtil.getFrame(this), applet);
		commitDlg.setParameterObject(po);
		commitDlg.commit();
		commitDlg.destroy();
	}

	/**
	 * Does nothing if actionType is neither ADD nor MODIFY.
	 */
	public void okBtn_actionPerformed(ActionEvent e) {
		if (actionType == ADD) {
			addCommunity();
		}
		else if (actionType == MODIFY) {
			modifyCommunity();
		}
	}

	public void cancelBtn_actionPerformed(ActionEvent e) {
		cfgDlg.setVisible(false);
	}

	/**
	 * A single left click turns on Modify and Delete. A double click with any button opens the
	 * modify dialog for the row under the pointer, but only when Modify is already enabled.
	 */
	public void jTable1_mouseClicked(MouseEvent e) {
		if (e.getClickCount() == 1 && e.getButton() == MouseEvent.BUTTON1) {
			modifyBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
		}
		else if (e.getClickCount() >= 2 && modifyBtn.isEnabled()) {
			int selectedRow = jTable1.rowAtPoint(e.getPoint());
			DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
			actionType = MODIFY;
			communityTf.setEditable(false);
			communityTf.setText(jTable1.getValueAt(selectedRow, 0).toString());
			permissionCb.setSelectedItem(jTable1.getValueAt(selectedRow, 1).toString());
			initCfgDialog();
			cfgDlg.setTitle("Modify SNMP Community Configuration");
			cfgDlg.setVisible(true);
		}
	}

	/**
	 * Builds the export rows with the column names at index 0 and one entry per table row after
	 * them. For example, a table with 3 rows gives 4 entries.
	 */
	public void exportBtn_actionPerformed(ActionEvent e) {
		ExportDialog exportDlg = ExportDialog.getInstance(UIUtil.getWindow(this));
		exportDlg.addExportHeader("Title", "SNMP Community Configuration");
		exportDlg.addDefaultExportHeader(props);
		DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
		Vector dataV = model.getDataVector();
		Vector exportData = new Vector();
		Vector columnV = new Vector();
		for (int c = 0; c < model.getColumnCount(); c++) {
			columnV.add(model.getColumnName(c));
		}
		exportData.add(0, columnV);
		for (int r = 0; r < dataV.size(); r++) {
			exportData.add(r + 1, dataV.get(r));
		}
		exportDlg.setExportData(exportData);
		exportDlg.setVisible(true);
	}

	/**
	 * The Enter key triggers a click only while the button is enabled, so disabled buttons ignore
	 * the keyboard as well as the mouse. The other key handlers below follow the same pattern.
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
			refreshBtn.doClick();
		}
	}

	void addBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled()) {
			addBtn.doClick();
		}
	}

	void modifyBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled()) {
			modifyBtn.doClick();
		}
	}

	void deleteBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled()) {
			deleteBtn.doClick();
		}
	}

	void commitBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled()) {
			commitBtn.doClick();
		}
	}

	void exportBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()) {
			exportBtn.doClick();
		}
	}

	/**
	 * Enter on OK leads through okBtn_actionPerformed to an add or a modify, chosen by actionType.
	 */
	void okBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && okBtn.isEnabled()) {
			okBtn.doClick();
		}
	}

	void cancelBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled()) {
			cancelBtn.doClick();
		}
	}
}
