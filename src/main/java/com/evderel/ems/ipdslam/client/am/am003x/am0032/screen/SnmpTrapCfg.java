/*
 * A Swing panel that lists a device's SNMP trap hosts in a table and lets the user add, modify,
 * delete, commit and export them. A background thread (run) reads three table columns as multiple
 * rows through SNMPUtil, converts each row to IP, community, version and status strings, and adds
 * them to the table on the event thread. Add, modify and delete send SNMP sets through the same
 * SNMPUtil. Their outcome arrives asynchronously in setResult, which reports a failure or restarts
 * the query to reload the table. One modal dialog edits a single host, and actionType decides
 * whether OK adds or modifies. customInit creates that dialog and starts the first query, so it
 * must run before Add, Modify or a double click can open the dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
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
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class SnmpTrapCfg
	extends JPanel
	implements CustomInterface, Runnable, ConfigResultListener {
	/**
	 * Filled from props in setProperties, handed to SNMPUtil in customInit and to CommitDialog on
	 * each commit.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;
	private Thread queryThread = null;
	/**
	 * Set by stopQueryThread and read by run only after queryValues returns, so a stopped query
	 * discards its result instead of filling the table.
	 */
	private boolean isThreadStop = false;
	private Properties props = null;

	/**
	 * Columns read per table row, in this order: run treats index 0 as the community string, index
	 * 1 as an integer version (2 means v2c) and index 2 as status ("1" means Enable). The set
	 * methods append the host IP to the first and third OIDs to address one row.
	 */
	private String[] queryOIDList = {
		".1.3.6.1.4.1.3646.1300.100.1.6.1.1.2",
		".1.3.6.1.4.1.3646.1300.100.1.6.1.1.3",
		".1.3.6.1.4.1.3646.1300.100.1.6.1.1.4"
	};
	private String[] communityOIDList = {
		".1.3.6.1.4.1.3646.1300.100.1.7.1.1.2"
	};

	/**
	 * ADD and MODIFY are the two values of actionType, set by addBtn, modifyBtn and a table double
	 * click and read by okBtn_actionPerformed to choose addTrapHost or modifyTrapHost.
	 */
	public static final int ADD = 1;
	public static final int MODIFY = 2;
	private int actionType = ADD;

	/**
	 * setBtnState keeps Add disabled once the table holds this many rows or more.
	 */
	public static final int MAXSIZE=8;

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTable jTable1 = new JTable();
	JButton refreshBtn = new JButton();
	JButton addBtn = new JButton();
	JButton modifyBtn = new JButton();
	JButton deleteBtn = new JButton();
	JButton commitBtn = new JButton();
	JPanel cfgPanel = new JPanel();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
	BorderLayout borderLayout3 = new BorderLayout();
	JButton cancelCfgBtn = new JButton();
	JButton okCfgBtn = new JButton();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	CustomIPAddressField trapHostAf = new CustomIPAddressField();
	JTextField trapCommCb = new JTextField();
	JComboBox trapVersionCb = new JComboBox();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	/**
	 * Stays null until customInit builds it, so anything that shows the dialog needs customInit
	 * first.
	 */
	JDialog cfgDlg;

	JButton exportBtn = new JButton();

	// for applet
	public SnmpTrapCfg() {
		try {
			jbInit();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// for applet
	public SnmpTrapCfg(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// for application
	public static void main(String[] args) {
		JFrame f = new JFrame();
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		SnmpTrapCfg comp = new SnmpTrapCfg();
		f.getContentPane().add(comp, BorderLayout.CENTER);
		f.pack();
		f.setVisible(true);
		SNMPUtil.initForTest(comp);
	}

	/**
	 * Builds the main panel, with the table in the center and the button row at the bottom, and
	 * separately builds cfgPanel, which only appears inside cfgDlg. It also creates SNMPUtil with
	 * this panel as its config result listener, so every set result comes back through setResult.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel1.setLayout(borderLayout2);
		refreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
		refreshBtn.setMaximumSize(new Dimension(79, 27));
		refreshBtn.setMinimumSize(new Dimension(79, 27));
		refreshBtn.setPreferredSize(new Dimension(79, 27));
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new SnmpTrapCfg_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new SnmpTrapCfg_refreshBtn_actionAdapter(this));
		addBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
		addBtn.setMaximumSize(new Dimension(55, 27));
		addBtn.setMinimumSize(new Dimension(55, 27));
		addBtn.setPreferredSize(new Dimension(55, 27));
		addBtn.setMnemonic('0');
		addBtn.setText("Add");
		addBtn.addKeyListener(new SnmpTrapCfg_addBtn_keyAdapter(this));
		addBtn.addActionListener(new SnmpTrapCfg_addBtn_actionAdapter(this));
		modifyBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
		modifyBtn.setMaximumSize(new Dimension(69, 27));
		modifyBtn.setMinimumSize(new Dimension(69, 27));
		modifyBtn.setPreferredSize(new Dimension(69, 27));
		modifyBtn.setText("Modify");
		modifyBtn.addKeyListener(new SnmpTrapCfg_modifyBtn_keyAdapter(this));
		modifyBtn.addActionListener(new SnmpTrapCfg_modifyBtn_actionAdapter(this));
		deleteBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
		deleteBtn.setMaximumSize(new Dimension(71, 27));
		deleteBtn.setMinimumSize(new Dimension(71, 27));
		deleteBtn.setPreferredSize(new Dimension(71, 27));
		deleteBtn.setText("Delete");
		deleteBtn.addKeyListener(new SnmpTrapCfg_deleteBtn_keyAdapter(this));
		deleteBtn.addActionListener(new SnmpTrapCfg_deleteBtn_actionAdapter(this));
		commitBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
		commitBtn.setMaximumSize(new Dimension(79, 27));
		commitBtn.setMinimumSize(new Dimension(79, 27));
		commitBtn.setPreferredSize(new Dimension(79, 27));
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new SnmpTrapCfg_commitBtn_keyAdapter(this));
		commitBtn.addActionListener(new SnmpTrapCfg_commitBtn_actionAdapter(this));
		jPanel2.setFont(new java.awt.Font("SansSerif", 0, 12));
		jPanel2.setBorder(border1);
		cfgPanel.setLayout(borderLayout3);
		cancelCfgBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
		cancelCfgBtn.setMaximumSize(new Dimension(73, 27));
		cancelCfgBtn.setMinimumSize(new Dimension(73, 27));
		cancelCfgBtn.setPreferredSize(new Dimension(73, 27));
		cancelCfgBtn.setText("Cancel");
		cancelCfgBtn.addKeyListener(new SnmpTrapCfg_cancelCfgBtn_keyAdapter(this));
		cancelCfgBtn.addActionListener(new SnmpTrapCfg_cancelBtn_actionAdapter(this));
		okCfgBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
		okCfgBtn.setMaximumSize(new Dimension(51, 27));
		okCfgBtn.setMinimumSize(new Dimension(51, 27));
		okCfgBtn.setPreferredSize(new Dimension(51, 27));
		okCfgBtn.setText("OK");
		okCfgBtn.addKeyListener(new SnmpTrapCfg_okCfgBtn_keyAdapter(this));
		okCfgBtn.addActionListener(new SnmpTrapCfg_okBtn_actionAdapter(this));
		jPanel4.setFont(new java.awt.Font("SansSerif", 0, 12));
		jPanel4.setBorder(border1);
		jPanel4.setPreferredSize(new Dimension(130, 174));
		jPanel4.setLayout(gridBagLayout1);
		jLabel1.setFont(new java.awt.Font("SansSerif", 0, 12));
		jLabel1.setText("Trap Host: ");
		jLabel3.setFont(new java.awt.Font("SansSerif", 0, 12));
		jLabel3.setText("Community: ");
		jLabel4.setFont(new java.awt.Font("SansSerif", 0, 12));
		jLabel4.setText("Trap Version: ");
		trapHostAf.setFont(new java.awt.Font("SansSerif", 0, 12));
		trapHostAf.setMinimumSize(new java.awt.Dimension(33, 24));
		trapHostAf.setPreferredSize(new java.awt.Dimension(307, 24));
		trapCommCb.setFont(new java.awt.Font("SansSerif", 0, 12));
		trapVersionCb.setFont(new java.awt.Font("SansSerif", 0, 12));
		jPanel5.setFont(new java.awt.Font("SansSerif", 0, 12));
		jPanel5.setBorder(border1);
		jPanel1.setFont(new java.awt.Font("SansSerif", 0, 12));
		jPanel1.setBorder(border1);
		jScrollPane1.setFont(new java.awt.Font("SansSerif", 0, 12));
		jScrollPane1.setMaximumSize(new java.awt.Dimension(32767, 32767));
		jTable1.setMaximumSize(new Dimension(0, 0));
		jTable1.addMouseListener(new SnmpTrapCfg_jTable1_mouseAdapter(this));
		exportBtn.setText("Export");
		exportBtn.addActionListener(new SnmpTrapCfg_exportBtn_actionAdapter(this));
		this.add(jPanel1, java.awt.BorderLayout.CENTER);
		jPanel1.add(jScrollPane1, java.awt.BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1);
		jPanel2.add(refreshBtn);
		jPanel2.add(addBtn);
		jPanel2.add(modifyBtn);
		jPanel2.add(deleteBtn);
		jPanel2.add(commitBtn);
		jPanel2.add(exportBtn);
		this.add(jPanel2, java.awt.BorderLayout.SOUTH);
		jPanel5.add(okCfgBtn);
		jPanel5.add(cancelCfgBtn);
		cfgPanel.add(jPanel4, java.awt.BorderLayout.CENTER);
		cfgPanel.add(jPanel5, java.awt.BorderLayout.SOUTH);
		jPanel4.add(jLabel1,new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
												   GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
		jPanel4.add(trapHostAf,new GridBagConstraints(1, 0, 1, 1, 0.1, 0.0
													  , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
													  new Insets(10, 10, 10, 10), 0, 0));
		jPanel4.add(jLabel3,new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
												   GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
		jPanel4.add(trapCommCb,new GridBagConstraints(1, 2, 1, 1, 0.1, 0.0
													  , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
													  new Insets(10, 10, 10, 10), 0, 0));
		jPanel4.add(jLabel4,new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
												   GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
		jPanel4.add(trapVersionCb,new GridBagConstraints(1, 3, 1, 1, 0.1, 0.0
														 , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
														 new Insets(10, 10, 10, 10), 0, 0));

		// Only one version item exists. setSelectedItem with a row's "v1" text matches nothing in
		// this non-editable combo box, so the selection stays on "v2c".
		trapVersionCb.addItem("v2c");

		initTable(jTable1);

		UIUtil.setAllComponentFont(this);
		UIUtil.setAllComponentFont(cfgPanel);
		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);

	}
	/**
	 * for initial cfgDialog size
	 */
	void initCfgDialog(){
    	cfgDlg.getContentPane().add(cfgPanel);
    	cfgDlg.setModal(true);
    	cfgDlg.pack();
    	cfgDlg.setSize(600, 480);
    	UIUtil.centerWindow(cfgDlg);
    }

	/**
	 * Cells cannot be edited in place, so every change goes through the dialog and an SNMP set.
	 * Column 3 (Status) gets AdminStatusCellRenderer and the other three get
	 * MultiColorTableCellRenderer.
	 */
	void initTable(JTable table){
		table.setModel(new DefaultTableModel(){
			public boolean isCellEditable(int row, int col) {
				return false;
			}
		});
		DefaultTableModel model = (DefaultTableModel)table.getModel();
		model.addColumn("IP Address");
		model.addColumn("Trap Community");
		model.addColumn("Trap Version");
		model.addColumn("Status");
		for (int i = 0; i < jTable1.getColumnCount(); i++) {
			if (i == 3) {
				jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
			} else {
				jTable1.getColumnModel().getColumn(i).
					setCellRenderer(new MultiColorTableCellRenderer());
			}
		}
	}

	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Turns all main buttons on or off together. When enabling, Add depends on the row count: 8
	 * rows disables it and 7 enables it.
	 */
	public void setBtnState(boolean enable) {
		refreshBtn.setEnabled(enable);
		commitBtn.setEnabled(enable);
		modifyBtn.setEnabled(enable);
		deleteBtn.setEnabled(enable);
		exportBtn.setEnabled(enable);
		if(enable){
			if(jTable1.getRowCount() >= MAXSIZE){
				addBtn.setEnabled(false);
			}else{
				addBtn.setEnabled(enable);
			}
		}else{
			addBtn.setEnabled(enable);
		}
	}

	public void clearScreen(){
		((DefaultTableModel)jTable1.getModel()).setRowCount(0);
	}

	/**
	 * Keeps the raw properties for the export header and copies them into po for SNMP access.
	 */
	public void setProperties(Properties props) {
		this.props = props;
		po.setParameters(props);
	}

	/**
	 * Owns the dialog to this panel's frame, passes po to SNMPUtil and starts the first load.
	 */
	public void customInit(Applet applet) {
		cfgDlg = new JDialog(UIUtil.getFrame(this));
		initCfgDialog();

		miniDslamUtil.setParameterObject(po);
		startQueryThread();
	}

	/* Removes the listeners from the buttons and the table, then stops the query thread
	 * and releases the SNMP resources
	 */
	public void destroy() {
		// Listener removal comes first, so no button or table event can start new work while the
		// thread stops and SNMPUtil resources are released.
		RemoveListener.removeButtonListener(refreshBtn);
		RemoveListener.removeButtonListener(addBtn);
		RemoveListener.removeButtonListener(modifyBtn);
		RemoveListener.removeButtonListener(deleteBtn);
		RemoveListener.removeButtonListener(commitBtn);
		RemoveListener.removeButtonListener(cancelCfgBtn);
		RemoveListener.removeButtonListener(okCfgBtn);
		RemoveListener.removeButtonListener(exportBtn);
		RemoveListener.removeTableListener(jTable1);

		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * Replaces the thread reference without stopping the previous thread. Because run is
	 * synchronized on this panel, a second refresh waits until the first one finishes.
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	public void stopQueryThread() {
		// Interrupting does not stop a blocking query by itself; the flag is what makes run return
		// without using the result.
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	/**
	 * Disables the buttons and clears the table, queries all rows, fills the table, and finally
	 * decides which buttons to re-enable.
	 */
	public synchronized void run() {
		SnmpVarBind[][] varBinds = null;
		setBusyCursor();
		setBtnState(false);
		// The clear is queued with invokeLater before the row insert is posted with invokeAndWait.
		// Event-thread tasks run in order, so old rows are gone before new ones arrive.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				clearScreen();
			}
		});
		boolean isQueryError = false;

		try {
			Object result = miniDslamUtil.queryValues(queryOIDList, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			// A stopped query returns here without touching the table or the buttons.
			if (isThreadStop) {
				return;
			}
			// When the last error has a message, it is shown and run returns with only Refresh
			// enabled. Without a message, isQueryError is set and the code goes on, so a null
			// result yields no rows and the tail enables only Refresh and Add.
			if (result == null || result instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(SnmpTrapCfg.this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(SnmpTrapCfg.this),"Query Result",miniDslamUtil.getLastErrorString(),0);
				}
				refreshBtn.setEnabled(true);
				setNormalCursor();
				if (miniDslamUtil.getLastErrorString() != null) {
					return;
				}
				isQueryError = true;
			}

			varBinds = (SnmpVarBind[][]) result;
			String[][] data = null;
			if (varBinds != null && varBinds.length > 0) {
				data = new String[varBinds.length][jTable1.getModel().getColumnCount()];
				for (int i = 0; i < data.length; i++) {
					// the host IP address is the table index at the end of the OID
					int[] obj = varBinds[i][0].getObjectID().toIntArray();
					data[i][0] = new StringBuffer().append(obj[14]).append(".").append(obj[15]).append(".").append(obj[16]).append(".").append(obj[17]).toString();
					data[i][1] = varBinds[i][0].getVariable().toString();
					// Version integer 2 shows as v2c, and any other value shows as v1.
					if (((SnmpInt) varBinds[i][1].getVariable()).intValue() == 2) {
						data[i][2] = "v2c";
					} else {
						data[i][2] = "v1";
					}
					// Only the exact string "1" counts as Enable; any other status shows as
					// Disable.
					if (varBinds[i][2].getVariable().toString().equals("1")) {
						data[i][3] = "Enable";
					}else {
						data[i][3] = "Disable";
					}
				}
			}

			if (data != null) {
				final String[][] rows = data;
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
				for (int i = 0; i < rows.length; i++) {
					((DefaultTableModel) jTable1.getModel()).addRow(rows[i]);
				}
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// After an error only Refresh and Add come back. Otherwise setBtnState applies the MAXSIZE
		// rule, and Modify and Delete stay off until a row is clicked.
		if (isQueryError) {
			refreshBtn.setEnabled(true);
			addBtn.setEnabled(true);
		} else {
			setBtnState(true);
			modifyBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
		}
		setNormalCursor();
	}

	/**
	 * Called by SNMPUtil after each set. On success the query restarts, which reloads the table
	 * from the device. On failure a timeout gets a fixed message, other errors show the
	 * per-variable result, and Modify and Delete are turned off until a row is clicked again.
	 */
	public void setResult(ConfigResultEvent event) {
		setBtnState(true);
		Vector result = SNMPUtil.getConfigResult(event);
		if (!SNMPUtil.isConfigSuccess(result)) {
			if (SNMPUtil.isTimeOut(result)) {
				SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getFrame(SnmpTrapCfg.this),result);
			}
			modifyBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			setNormalCursor();
		} else {
			startQueryThread();
		}
	}

	public void addTrapHost() {
		String ip = trapHostAf.getText();
		if (!CustomIPAddressField.isIpAddressValid(ip) ||
			ip.endsWith(".255")) {
			JOptionPane.showMessageDialog(UIUtil.getWindow(cfgDlg),"Invalid IP address!");
			return;
		}
		setBusyCursor();
		setBtnState(false);
		String community = trapCommCb.getText();

		// The duplicate check compares the typed text with column 0 of each row, so it only
		// catches an address written exactly as the table shows it.
		int len = jTable1.getRowCount();
		if (len > 0) {
			for (int i = 0; i < len; i++) {
				if (ip.equals(jTable1.getValueAt(i,0).toString())) {
					JOptionPane.showConfirmDialog(cfgDlg, "The host has already configured to device!", "Invalid Host IP", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null);
					setBtnState(true);
					setNormalCursor();
					return;
				}
			}
		}

		SnmpVar[] values = new SnmpVar[2];
		values[0] = new SnmpString(community);
		values[1] = new SnmpInt(1);

		String[] oids = new String[2];
		oids[0] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.100.1.6.1.1.2").append(".").append(ip).toString();
		oids[1] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.100.1.6.1.1.4").append(".").append(ip).toString();

		try {
			miniDslamUtil.setValues(oids,values,SNMPUtil.SET_MULTIPLE_VALUE,
											"SnmpCommunityConfiguration");
		} catch (Exception ex) {
			ex.printStackTrace();
			refreshBtn.setEnabled(true);
			setNormalCursor();
		}
		// The dialog hides whether or not setValues threw; a successful set reports back later
		// through setResult.
		cfgDlg.setVisible(false);
	}

	/**
	 * Only the community column is written, addressed by the IP in the read-only host field, which
	 * Modify or a double click filled from the selected row.
	 */
	public void modifyTrapHost() {
		setBusyCursor();
		setBtnState(false);
		String ip = trapHostAf.getText();
		String community = trapCommCb.getText();
		int version = trapVersionCb.getSelectedIndex() + 1;
		SnmpVar[] values = new SnmpVar[1];
		values[0] = new SnmpString(community);

		String[] oids = new String[1];
		oids[0] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.100.1.6.1.1.2").append(".").append(ip).toString();

		try {
			miniDslamUtil.setValues(oids,values,SNMPUtil.SET_MULTIPLE_VALUE,
											"SnmpCommunityConfiguration");
		} catch (Exception ex) {
			ex.printStackTrace();
			refreshBtn.setEnabled(true);
			setNormalCursor();
		}
		cfgDlg.setVisible(false);
	}

	/**
	 * After a Yes, one multi-value set writes the integer 6 into the third queried column of every
	 * selected row, addressed by each row's IP. A No restores the buttons and cursor.
	 */
	public void deleteTrapHost() {
		setBusyCursor();
		setBtnState(false);
		int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Are you sure to delete?","SNMP Trap",JOptionPane.YES_NO_OPTION,
									 JOptionPane.QUESTION_MESSAGE, null);
		if(result == JOptionPane.YES_OPTION){
			setBusyCursor();
			setBtnState(false);

			int[] row = jTable1.getSelectedRows();
			SnmpVar[] values = new SnmpVar[row.length];
			String[] oids = new String[row.length];
			for (int i = 0; i < row.length; i++) {
				String str = jTable1.getValueAt(row[i], 0).toString();
				values[i] = new SnmpInt(6);
				oids[i] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.100.1.6.1.1.4").append(".").append(str).toString();
			}

			try {
				miniDslamUtil.setValues(oids,values,SNMPUtil.SET_MULTIPLE_VALUE,
												"SnmpCommunityConfiguration");
			} catch (Exception ex) {
				ex.printStackTrace();
				refreshBtn.setEnabled(true);
				setNormalCursor();
			}
		}
		else{
			setBtnState(true);
			setNormalCursor();
		}
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	public void addBtn_actionPerformed(ActionEvent e) {
		actionType = ADD;
		trapHostAf.setEditable(true);
		trapHostAf.setText("0.0.0.0");
		trapCommCb.setText("");
		trapVersionCb.setSelectedIndex(0);

		initCfgDialog();
		cfgDlg.setTitle("Add Snmp Trap Configuration");
		cfgDlg.setVisible(true);
	}

	public void modifyBtn_actionPerformed(ActionEvent e) {
		// An empty table is rejected. With rows present but none selected, getSelectedRow
		// returns -1 and the dialog is not opened.
		if(((DefaultTableModel) jTable1.getModel()).getRowCount()==0){
			JOptionPane.showConfirmDialog(this,"No data is available!", "SNMP Community Configuration",
									  JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
			return;
		}
		int selectedRow = jTable1.getSelectedRow();
		if(selectedRow < 0){
			return;
		}
		actionType = MODIFY;
		trapHostAf.setEditable(false);
		trapHostAf.setText(jTable1.getValueAt(selectedRow,0).toString());
		trapCommCb.setText(jTable1.getValueAt(selectedRow,1).toString());
		trapVersionCb.setSelectedItem(jTable1.getValueAt(selectedRow,2).toString());

		cfgDlg.setTitle("Modify Snmp Trap Configuration");
		cfgDlg.setVisible(true);
	}

	public void deleteBtn_actionPerformed(ActionEvent e) {
		deleteTrapHost();
	}

	/**
	 * Builds a CommitDialog on this panel's frame, hands it the same parameter object as the SNMP
	 * calls, and calls commit and then destroy.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		CommitDialog commitSave = new CommitDialog(UIUtil.getFrame(this),applet);
		commitSave.setParameterObject(po);
		commitSave.commit();
		commitSave.destroy();
	}

	/**
	 * The checks run in order: blank, then NameCheck, then length, where 20 characters pass and 21
	 * fail. Any failure keeps the dialog open.
	 */
	public void okBtn_actionPerformed(ActionEvent e) {
		//check the communityName is valid
		if(trapCommCb.getText().equals("")){
			JOptionPane.showMessageDialog(UIUtil.getWindow(cfgDlg), "Community is blank!");
			return;
		}
		if(NameCheck.isInvalidName(trapCommCb.getText())){
			JOptionPane.showMessageDialog(UIUtil.getWindow(cfgDlg), "Community Name is Invalid!");
			return;
		}
		if(trapCommCb.getText().length()>20){
			JOptionPane.showMessageDialog(UIUtil.getWindow(cfgDlg), "Community Name is too long!");
			return;
		}
		if (actionType == ADD) {
			addTrapHost();
		} else if (actionType == MODIFY) {
			modifyTrapHost();
		}
	}

	public void cancelBtn_actionPerformed(ActionEvent e) {
		cfgDlg.setVisible(false);
	}

	/**
	 * A single left click (button 1) enables Modify and Delete. The first click of a double click
	 * arrives with count 1, which enables Modify, so the count-2 event that follows can open the
	 * dialog. While a query has Modify disabled, a double click does nothing.
	 */
	public void jTable1_mouseClicked(MouseEvent e) {
		if(e.getClickCount() == 1 && e.getButton()==1){
			modifyBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
		}
		else if (e.getClickCount() == 2 && modifyBtn.isEnabled()) {
			int selectedRow = jTable1.getSelectedRow();
			DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
			actionType = MODIFY;
			trapHostAf.setEditable(false);
			trapHostAf.setText(jTable1.getValueAt(selectedRow, 0).toString());
			trapCommCb.setText(jTable1.getValueAt(selectedRow, 1).toString());
			trapVersionCb.setSelectedItem(jTable1.getValueAt(selectedRow, 2).toString());

			cfgDlg.setTitle("Modify Snmp Trap Configuration");
			cfgDlg.setVisible(true);
		}
	}

	/**
	 * Builds a list of rows for the export dialog. Index 0 holds the column names, and each table
	 * row is inserted at row+1 so the header stays first.
	 */
	public void exportBtn_actionPerformed(ActionEvent e) {
		ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));
		dlg.addExportHeader("Title","SNMP Trap Configuration");
		dlg.addDefaultExportHeader(props);
		DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
		Vector data = model.getDataVector();
		Vector<Vector<String>> strVec = new Vector<Vector<String>>();
		Vector<String>strRow = new Vector<String>();
		for(int col=0;col<model.getColumnCount();col++)
			strRow.add(model.getColumnName(col));
		strVec.add(0,strRow);
		for(int row=0;row<data.size();row++){
			strVec.add(row+1,(Vector<String>)data.get(row));
		}
		dlg.setExportData(strVec);
		dlg.setVisible(true);
	}

	/**
	 * Enter released on a focused, enabled button calls doClick, which fires the same action
	 * listener as a mouse click. The handlers below follow the same pattern for their own buttons.
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
		if(e.getKeyCode()==KeyEvent.VK_ENTER && refreshBtn.isEnabled())
			refreshBtn.doClick();
	}

	void addBtn_keyReleased(KeyEvent e) {
		if(e.getKeyCode()==KeyEvent.VK_ENTER && addBtn.isEnabled())
			addBtn.doClick();
	}

	void modifyBtn_keyReleased(KeyEvent e) {
		if(e.getKeyCode()==KeyEvent.VK_ENTER && modifyBtn.isEnabled())
			modifyBtn.doClick();
	}

	void deleteBtn_keyReleased(KeyEvent e) {
		if(e.getKeyCode()==KeyEvent.VK_ENTER && deleteBtn.isEnabled())
			deleteBtn.doClick();
	}

	void commitBtn_keyReleased(KeyEvent e) {
		if(e.getKeyCode()==KeyEvent.VK_ENTER && commitBtn.isEnabled())
			commitBtn.doClick();
	}

	void okCfgBtn_keyReleased(KeyEvent e) {
		if(e.getKeyCode()==KeyEvent.VK_ENTER && okCfgBtn.isEnabled())
			okCfgBtn.doClick();
	}

	void cancelCfgBtn_keyReleased(KeyEvent e) {
		if(e.getKeyCode()==KeyEvent.VK_ENTER && cancelCfgBtn.isEnabled())
			cancelCfgBtn.doClick();
	}
}
