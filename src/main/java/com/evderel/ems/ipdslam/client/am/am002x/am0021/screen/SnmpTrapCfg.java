/*
 * Manages the device's trap host table over SNMP in a Swing panel. A background query walks three
 * table columns, turns each returned row into an IP address, community, version and status, and
 * fills a read-only table. Add, Modify and Delete send SNMP sets through the shared SNMPUtil, and
 * the result arrives later in setResult, which reloads the table on success by starting the query
 * again. customInit must run after construction and setProperties, because it builds the modal
 * dialog, hands the parameter object to SNMPUtil and starts the first query. Button enabling is
 * shared state: queries and sets turn the buttons off, and the completion paths turn them back on.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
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

/**
 * One object acts as the panel, the body of the query thread and the listener for set results. The
 * dialog contents in cfgPanel serve both add and modify, switched by actionType.
 */
public class SnmpTrapCfg extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
	/**
	 * Holds the connection parameters. setProperties fills it, and it goes to SNMPUtil in
	 * customInit and to the commit dialog. It stays empty until setProperties runs.
	 */
	private ParameterObject po = new ParameterObject();

	private Applet applet = null;

	/**
	 * Carries out every query and set of this panel. It is created in jbInit with the applet,
	 * which is null when the no-argument constructor is used.
	 */
	private SNMPUtil miniDslamUtil = null;

	/**
	 * Runs run(). It is replaced on each refresh and cleared by stopQueryThread.
	 */
	private Thread queryThread = null;

	/**
	 * Checked after the query returns and before addTrapHost queries, so results that arrive after
	 * destroy are dropped.
	 */
	private boolean isThreadStop = false;

	private Properties props = null;

	/**
	 * Columns walked as rows. run reads the first as the community, the second as an integer
	 * version and the third as the status, in this order.
	 */
	private String[] queryOIDList = { ".1.3.6.1.4.1.3646.1300.7.1.6.1.1.2", ".1.3.6.1.4.1.3646.1300.7.1.6.1.1.3",
			".1.3.6.1.4.1.3646.1300.7.1.6.1.1.4" };

	private String[] communityOIDList = { ".1.3.6.1.4.1.3646.1300.7.1.7.1.1.2" };

	public static final int ADD = 1;

	public static final int MODIFY = 2;

	/**
	 * Tells okBtn_actionPerformed whether to add or modify the dialog contents. The Add button,
	 * the Modify button and a double click set it.
	 */
	private int actionType = ADD;

	public static final int MAXSIZE = 8; // max number of trap hosts that can be added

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

	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));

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
	 * Created only in customInit, with the panel's frame as owner. The Add and Modify paths expect
	 * it to exist already.
	 */
	JDialog cfgDlg;

	JButton exportBtn = new JButton();

	/**
	 * Builds the widgets without an applet. main uses this for standalone testing.
	 */
	public SnmpTrapCfg() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public SnmpTrapCfg(Applet applet) {
		// The applet is stored before jbInit so that the SNMPUtil created there receives it.
		this.applet = applet;

		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Main method for testing
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		SnmpTrapCfg panel = new SnmpTrapCfg();
		frame.getContentPane().add(panel, BorderLayout.CENTER);

		frame.pack();
		frame.setVisible(true);

		// SNMPUtil.initForTest does the test setup on the panel after it is visible.
		SNMPUtil.initForTest(panel);
	}

	/**
	 * Builds the main panel, with the table above a button row, and the separate cfgPanel for the
	 * dialog. It then sets fonts and creates the SNMP helper. The dialog itself is built later, in
	 * customInit.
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
		trapHostAf.setMinimumSize(new Dimension(33, 24));
		trapHostAf.setPreferredSize(new Dimension(307, 24));
		trapCommCb.setFont(new java.awt.Font("SansSerif", 0, 12));
		trapVersionCb.setFont(new java.awt.Font("SansSerif", 0, 12));
		jPanel5.setFont(new java.awt.Font("SansSerif", 0, 12));
		jPanel5.setBorder(border1);
		jPanel1.setFont(new java.awt.Font("SansSerif", 0, 12));
		jPanel1.setBorder(border1);
		jScrollPane1.setFont(new java.awt.Font("SansSerif", 0, 12));
		jScrollPane1.setMaximumSize(new Dimension(32767, 32767));
		jTable1.setMaximumSize(new Dimension(0, 0));
		jTable1.addMouseListener(new SnmpTrapCfg_jTable1_mouseAdapter(this));
		exportBtn.setText("Export");
		exportBtn.addActionListener(new SnmpTrapCfg_exportBtn_actionAdapter(this));
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1);
		jPanel2.add(refreshBtn);
		jPanel2.add(addBtn);
		jPanel2.add(modifyBtn);
		jPanel2.add(deleteBtn);
		jPanel2.add(commitBtn);
		jPanel2.add(exportBtn);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel5.add(okCfgBtn);
		jPanel5.add(cancelCfgBtn);
		cfgPanel.add(jPanel4, BorderLayout.CENTER);
		cfgPanel.add(jPanel5, BorderLayout.SOUTH);
		jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10,
				10, 10, 10), 0, 0));
		jPanel4.add(trapHostAf, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 10, 10, 10), 0, 0));
		jPanel4.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10,
				10, 10, 10), 0, 0));
		jPanel4.add(trapCommCb, new GridBagConstraints(1, 2, 1, 1, 0.1, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 10, 10, 10), 0, 0));
		jPanel4.add(jLabel4, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10,
				10, 10, 10), 0, 0));
		jPanel4.add(trapVersionCb, new GridBagConstraints(1, 3, 1, 1, 0.1, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 10, 10, 10), 0, 0));
		// Only one version is offered, so Add always starts with v2c selected.
		trapVersionCb.addItem("v2c");

		// Fonts are applied after the table and both panels exist. cfgPanel is not a child of this
		// panel, so it needs its own call.
		initTable(this.jTable1);
		UIUtil.setAllComponentFont(this);
		UIUtil.setAllComponentFont(cfgPanel);

		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);

		// The panel registers itself so that results of setValues arrive in setResult.
		miniDslamUtil.setConfigResultListener(this);
	}

	/**
	 * Each Add calls this again and re-adds the same cfgPanel. A Swing component has only one
	 * parent, so it is moved, not duplicated. pack runs before the fixed 600 by 480 size, which
	 * then wins, and the dialog is centred afterwards.
	 */
	void initCfgDialog() {
		cfgDlg.getContentPane().add(cfgPanel);
		cfgDlg.setModal(true);
		cfgDlg.pack();
		cfgDlg.setSize(600, 480);
		UIUtil.centerWindow(cfgDlg);
	}

	/**
	 * Installs a model whose cells cannot be edited, so changes only go through the dialog. The
	 * fourth column, Status, gets the admin status renderer and the others get the multi-colour
	 * renderer.
	 */
	void initTable(JTable table) {
		table.setModel(new DefaultTableModel() {
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return false;
			}

		});
		DefaultTableModel model = (DefaultTableModel) table.getModel();

		model.addColumn("IP Address");
		model.addColumn("Trap Community");
		model.addColumn("Trap Version");
		model.addColumn("Status");
		// The loop reads jTable1 rather than the table parameter, so the renderers take effect
		// when jTable1 is passed, as jbInit does.
		for (int i = 0; i < jTable1.getColumnCount(); i++) {
			if (i == 3) {
				jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
			} else {
				jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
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
	 * Turns all main buttons on or off together. Add also keeps the MAXSIZE limit.
	 */
	public void setBtnState(boolean state) {
		refreshBtn.setEnabled(state);
		commitBtn.setEnabled(state);
		modifyBtn.setEnabled(state);
		deleteBtn.setEnabled(state);
		exportBtn.setEnabled(state);
		// At 8 or more rows Add stays off even when enabling. For example, 8 rows with state true
		// turns the other buttons on and leaves Add disabled.
		if (state && jTable1.getRowCount() >= MAXSIZE) {
			addBtn.setEnabled(false);
		} else {
			addBtn.setEnabled(state);
		}
	}

	public void clearScreen() {
		DefaultTableModel dt = (DefaultTableModel) jTable1.getModel();
		dt.setRowCount(0);
	}

	/**
	 * Must run before customInit, which passes po to SNMPUtil. props is kept for the export
	 * headers.
	 */
	public void setProperties(Properties props) {
		this.props = props;
		po.setParameters(props);
	}

	/**
	 * Order matters here. The dialog needs the parent frame, so it is created once the panel is
	 * placed. The parameter object must reach SNMPUtil before the first query starts.
	 */
	public void customInit(Applet app) {
		cfgDlg = new JDialog(UIUtil.getFrame(this));
		initCfgDialog();
		miniDslamUtil.setParameterObject(po);
		startQueryThread();
	}

	/**
	 * Removes the listeners and sets the stop flag so a running query drops its result. Then it
	 * frees the SNMP resources.
	 */
	public void destroy() {
		RemoveListener.removeButtonListener(refreshBtn);
		RemoveListener.removeButtonListener(addBtn);
		RemoveListener.removeButtonListener(modifyBtn);
		RemoveListener.removeButtonListener(deleteBtn);
		RemoveListener.removeButtonListener(commitBtn);
		RemoveListener.removeButtonListener(cancelCfgBtn);
		RemoveListener.removeButtonListener(okCfgBtn);
		RemoveListener.removeButtonListener(exportBtn);

		// Remove mouse listener
		RemoveListener.removeTableListener(jTable1);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * Each call replaces the thread reference and clears the stop flag. An earlier thread still
	 * running is not interrupted, so two queries run one after the other.
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	public void stopQueryThread(){
		// The flag is set before the interrupt, so the query thread sees it once queryValues
		// returns and leaves without touching the table.
		isThreadStop = true;		
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}
	
	/**
	 * Synchronized on the panel, so a second refresh waits for the first to finish. The steps are:
	 * turn the buttons off, clear the table on the event thread, walk the table, convert each row,
	 * add the rows on the event thread, then turn the buttons back on.
	 */
	public synchronized void run() {
		setBusyCursor();
		setBtnState(false);
		// The clear is queued with invokeLater before the rows are sent with invokeAndWait, so on
		// the event queue the clear runs first.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				clearScreen();
			}
		});
		boolean noResult = false;
		try {
			// Cast below to a two-dimensional array of var binds: one inner array per table row,
			// with one entry per queried column. It is null or SnmpNull when nothing came back.
			Object result = miniDslamUtil.queryValues(queryOIDList, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if(isThreadStop){
				return; // query was stopped meanwhile
			}
			// No response, SNMP agent might be down or unreachable
			if (result == null || result instanceof SnmpNull) {
				// A timeout gets its own message. Other errors show SNMPUtil's last error text if
				// there is one.
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) // time out
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
				} else {
					if (miniDslamUtil.getLastErrorString() != null)
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
				}
				refreshBtn.setEnabled(true);
				setNormalCursor();
				// If there is error text, the method returns with only Refresh turned back on. If
				// there is none, the empty reply is treated as an empty table, and noResult turns
				// Refresh and Add back on.
				if (miniDslamUtil.getLastErrorString() != null)
					return;
				noResult = true;
			}

			//search result
			SnmpVarBind[][] vbs = null;
			String[][] OID = null;		
			if (result != null)
				vbs = (SnmpVarBind[][]) result;

			if (vbs != null && vbs.length > 0) {
				// One string per model column, four here, filled in table column order.
				OID = new String[vbs.length][jTable1.getModel().getColumnCount()];

				for (int i = 0; i < OID.length; i++) {
					// handle IP Address
					int PUnit[] = vbs[i][0].getObjectID().toIntArray();
					// The row index is the four sub-identifiers that follow the 14 of the column
					// OID. For example, a community column OID ending .2.10.0.0.5 gives host
					// 10.0.0.5.
					OID[i][0] = new StringBuffer().append(PUnit[14]).append(".").append(PUnit[15]).append(".").append(PUnit[16]).append(".").append(
							PUnit[17]).toString();

					OID[i][1] = vbs[i][0].getVariable().toString();
					// A version value of 2 shows as v2c and any other value as v1. A status text
					// of 1 shows as Enable and anything else as Disable.
					if ((((SnmpInt)vbs[i][1].getVariable()).intValue()) == 2)
						OID[i][2] = "v2c";
					else
						OID[i][2] = "v1";
					if (vbs[i][2].getVariable().toString().equals("1")) {
						OID[i][3] = "Enable";
					} else {
						OID[i][3] = "Disable";
					}
				}
			}
			if (OID != null) {
				final String[][] rows = OID;
				// invokeAndWait keeps the thread from turning the buttons back on before the rows
				// are in the table, so setBtnState sees the real row count for the MAXSIZE check.
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
				for (int i = 0; i < rows.length; i++) {
					DefaultTableModel dt = (DefaultTableModel) jTable1.getModel();
					dt.addRow(rows[i]);
				}
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		

		// After an empty reply only Refresh and Add come back on. Otherwise all buttons come back,
		// but Modify and Delete wait for a row click.
		if (noResult) {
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
	 * SNMPUtil calls this when a set sent by add, modify or delete completes.
	 */
	public void setResult(ConfigResultEvent cre) {
		setBtnState(true);
		Vector resultVector = SNMPUtil.getConfigResult(cre);
		// On failure the table is not reloaded, so it still shows the rows from before the set.
		if (!SNMPUtil.isConfigSuccess(resultVector)) {
			if (SNMPUtil.isTimeOut(resultVector)) //when configuration timeout
			{
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), resultVector);
			}
			modifyBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			setNormalCursor();
		} 
		else{
			// On success the table is reloaded from the device to show the change. The query
			// thread then restores the buttons and the cursor.
			startQueryThread();
		}
	}

	/**
	 * Checks run in stages: first the address syntax and a .255 ending, then the device's own
	 * addresses, then the rows already in the table. The set is sent only after all of them pass.
	 */
	public void addTrapHost() {
		String ipaddress = this.trapHostAf.getText();
		boolean isValidIP = CustomIPAddressField.isIpAddressValid(ipaddress);

		if (isValidIP && !ipaddress.endsWith(".255")) {
			// device addresses the trap host must not collide with
			String[] oids = { ".1.3.6.1.4.1.3646.1300.7.1.1.1.1.0",
					".1.3.6.1.4.1.3646.1300.7.1.1.1.4.0",
					".1.3.6.1.4.1.3646.1300.7.1.1.2.1.0",
					".1.3.6.1.4.1.3646.1300.7.1.26.5.0"};
			
			try {
				// Once destroy has run, nothing is queried or sent.
				if(isThreadStop){
					return;
				}
				// Reads four scalar values from the device. Each one is compared with the entered
				// host below.
				Object result = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
				if (result == null || result instanceof SnmpNull) {
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) // time out
					{
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
					} else {
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
								JOptionPane.ERROR_MESSAGE);
					}
					refreshBtn.setEnabled(true);
					return;
				}

				SnmpVar[] values = (SnmpVar[]) result;
				for (int i = 0; i < values.length; i++) {
					// address
					String str[] = trapHostAf.getText().split("\\.");
					int nIp[] = { 0, 0, 0, 0 };
					for (int loop = 0; loop < str.length; loop++) {
						nIp[loop] = new Integer(str[loop]).intValue();
					}

					String address = new StringBuffer().append(nIp[0]).append(".").append(nIp[1]).append(".").append(nIp[2]).append(".").append(
							nIp[3]).toString();
					if (address.equals(values[i].toString()) || nIp[0] == 0 || nIp[3] == 0) {

						JOptionPane.showMessageDialog(UIUtil.getFrame(this), "IP Address is reserved!");

						return;
					} // end if
				} // end for
			}
			catch (Exception e) {
				// An exception during these checks is only printed, and the add goes on.
				e.printStackTrace();
			}// end try/catch
			
			setBusyCursor();
			setBtnState(false);

			String community = trapCommCb.getText();

			// Duplicates are found by comparing the typed text with the IP column. On a match the
			// buttons are restored and the dialog stays open.
			int rows = jTable1.getRowCount();
			if (rows > 0) {
				for (int i = 0; i < rows; i++) {
					if (ipaddress.equals(jTable1.getValueAt(i, 0).toString())) {
						JOptionPane.showConfirmDialog(this.cfgDlg, "The host has already configured to device!", "Invalid Host IP",
								JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
						setBtnState(true);
						setNormalCursor();
						return;
					}
				}
			}

			// Creates the row by writing the community and the value 1 to the status column, which
			// run shows as Enable. The version column is not written.
			SnmpVar[] var = { new SnmpString(community), new SnmpInt(1) };

			// The row index is the dotted address appended to each column OID, the same suffix
			// that run decodes.
			String[] mib = { ".1.3.6.1.4.1.3646.1300.7.1.6.1.1.2." + ipaddress, ".1.3.6.1.4.1.3646.1300.7.1.6.1.1.4." + ipaddress };

			try {
				// The result comes back later in setResult, which turns the buttons back on.
				miniDslamUtil.setValues(mib, var, SNMPUtil.SET_MULTIPLE_VALUE, "SnmpCommunityConfiguration");
			} catch (Exception e) {
				e.printStackTrace();
				refreshBtn.setEnabled(true);
				setNormalCursor();
			}
			// The dialog is hidden whether or not the set call threw.
			cfgDlg.setVisible(false);
		} else {
			JOptionPane.showMessageDialog(UIUtil.getWindow(cfgDlg), "Incorrect IP address!");
		}
	}

	/**
	 * Writes only the community column of the chosen host. The host field is read-only in this
	 * mode, so the index matches an existing row.
	 */
	public void modifyTrapHost() {
		setBusyCursor();
		setBtnState(false);

		String community = "";
		int seq = 0;
		String ipaddress = trapHostAf.getText();
		community = trapCommCb.getText();
		seq = trapVersionCb.getSelectedIndex() + 1;

		SnmpVar[] var = { new SnmpString(community) };

		String[] mib = { ".1.3.6.1.4.1.3646.1300.7.1.6.1.1.2." + ipaddress };

		try {
			miniDslamUtil.setValues(mib, var, SNMPUtil.SET_MULTIPLE_VALUE, "SnmpCommunityConfiguration");
		} catch (Exception e) {
			e.printStackTrace();
			refreshBtn.setEnabled(true);
			setNormalCursor();
		}
		cfgDlg.setVisible(false);
	}

	/**
	 * Deletes all selected rows in one set.
	 */
	public void deleteTrapHost() {
		setBusyCursor();
		setBtnState(false);

		int action = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "SNMP Trap",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);

		// Choosing No restores the buttons and the cursor. With no row selected, the arrays below
		// are empty.
		if (action == JOptionPane.YES_OPTION) {
			setBusyCursor();
			setBtnState(false);
			int[] nRows = jTable1.getSelectedRows();
			SnmpVar[] var = new SnmpVar[nRows.length];
			String[] mib = new String[nRows.length];

			for (int i = 0; i < nRows.length; i++) {
				String address = jTable1.getValueAt(nRows[i], 0).toString();

				// Each selected host gets the value 6 written to its status column, indexed by its
				// address.
				var[i] = new SnmpInt(6);
				mib[i] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.1.6.1.1.4.").append(address).toString();
			}

			try {
				miniDslamUtil.setValues(mib, var, SNMPUtil.SET_MULTIPLE_VALUE, "SnmpCommunityConfiguration");
			} catch (Exception e) {
				e.printStackTrace();
				refreshBtn.setEnabled(true);
				setNormalCursor();
			}
		} else {
			setBtnState(true);
			setNormalCursor();
		}
	}

	/** *********************************Event Process ************************************ */
	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * Resets the fields to their defaults and re-adds cfgPanel before showing it. The dialog is
	 * modal, so this returns only when it closes.
	 */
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
		// nothing to modify on an empty table
		int count = ((DefaultTableModel) jTable1.getModel()).getRowCount();

		if (count == 0) {
			JOptionPane.showConfirmDialog(this, "No data is available!", "SNMP Community Configuration", JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		// If no row is selected, getSelectedRow returns -1 and the dialog is not opened.
		int row = jTable1.getSelectedRow();
		if (row < 0) {
			return;
		}
		actionType = MODIFY;
		trapHostAf.setEditable(false);

		trapHostAf.setText(jTable1.getValueAt(row, 0).toString());
		trapCommCb.setText(jTable1.getValueAt(row, 1).toString());
		trapVersionCb.setSelectedItem(jTable1.getValueAt(row, 2).toString());

		cfgDlg.setTitle("Modify Snmp Trap Configuration");
		cfgDlg.setVisible(true);
	}

	public void deleteBtn_actionPerformed(ActionEvent e) {
		deleteTrapHost();
	}

	public void commitBtn_actionPerformed(ActionEvent e) {

		// The dialog runs the commit while this method waits and is destroyed right after.
		CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this), applet);
		dialog.setParameterObject(po);
		dialog.commit();
		dialog.destroy();
	}

	public void okBtn_actionPerformed(ActionEvent e) {
		// A blank community blocks both add and modify and leaves the dialog open.
		if (trapCommCb.getText().equals("")) {
			JOptionPane.showMessageDialog(UIUtil.getWindow(cfgDlg), "Community is blank!");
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

	public void jTable1_mouseClicked(MouseEvent e) {
		// A single left click turns on Modify and Delete. A double click opens the modify dialog
		// only if Modify is already on, which the first click of the double click has done.
		if (e.getClickCount() == 1 && e.getButton() == MouseEvent.BUTTON1) {
			modifyBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
		} else if (e.getClickCount() == 2 && modifyBtn.isEnabled()) {
			int row = jTable1.getSelectedRow();
			DefaultTableModel dt = (DefaultTableModel) jTable1.getModel();
			actionType = MODIFY;
			trapHostAf.setEditable(false);

			trapHostAf.setText(jTable1.getValueAt(row, 0).toString());
			trapCommCb.setText(jTable1.getValueAt(row, 1).toString());
			trapVersionCb.setSelectedItem(jTable1.getValueAt(row, 2).toString());

			cfgDlg.setTitle("Modify Snmp Trap Configuration");
			cfgDlg.setVisible(true);
		}
	}

	public void exportBtn_actionPerformed(ActionEvent e) {
		// Builds the rows for the export dialog: first the column names, then the model's row
		// vectors as they are.
		ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));
		dlg.addExportHeader("Title", "SNMP Trap Configuration");
		dlg.addDefaultExportHeader(props);
		DefaultTableModel tableModel = (DefaultTableModel) jTable1.getModel();
		Vector data = tableModel.getDataVector();

		Vector exportData = new Vector();
		Vector firstRow = new Vector();
		for (int i = 0; i < tableModel.getColumnCount(); i++) {
			firstRow.add(tableModel.getColumnName(i));
		}
		exportData.add(0, firstRow);
		for (int i = 0; i < data.size(); i++) {
			exportData.add(i + 1, data.get(i));
		}
		dlg.setExportData(exportData);
		dlg.setVisible(true);
	}

	void refreshBtn_keyReleased(KeyEvent e) {
		// Enter on a focused button acts as a click, but only while that button is enabled. The
		// other key handlers below follow the same pattern.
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

	void modifyBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (modifyBtn.isEnabled()) {
				modifyBtn.doClick();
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

	void okCfgBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (okCfgBtn.isEnabled()) {
				okCfgBtn.doClick();
			}
		}
	}

	void cancelCfgBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (cancelCfgBtn.isEnabled()) {
				cancelCfgBtn.doClick();
			}
		}
	}
}
