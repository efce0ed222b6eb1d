/*
 * Shows and edits the settings of four trunk ports on a device over SNMP, in a read-only table
 * plus a modal edit dialog. A background thread running run() queries seven values per port, turns
 * them into display strings and hands each row to the Swing event thread. Modify copies the
 * selected row into the dialog. OK first checks the device for RSTP and link-aggregation
 * conflicts, then modifySetting sends three SET values, and setResult either reports a failure or
 * closes the dialog and queries again. The parameter object is shared with the SNMP helper and the
 * commit dialog, and customInit must run before a query or an edit because it creates the dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.LinkStatusCellRenderer;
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
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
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
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class TrunkPortSetting_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

	/**
	 * Connection parameters filled by setProperties; the same object is handed to the SNMP helper
	 * in customInit and to the commit dialog, so all of them work from one set of settings.
	 */
	private ParameterObject po = new ParameterObject();

	/**
	 * Stays null when the no-argument constructor is used, and is passed on to the SNMP helper and
	 * the commit dialog as it stands.
	 */
	private Applet applet = null; // The main applet.
	private SNMPUtil miniDslamUtil = null; // For SNMP communication

	/**
	 * Replaced by a new thread on every start; stopQueryThread sets it back to null.
	 */
	private Thread queryThread = null; // Queries the port table.
	/**
	 * Checked only once in run(), right after the SNMP query returns, so a stop that comes later
	 * does not keep the rows from being added.
	 */
	private boolean isThreadStop = false; // Used to stop the thread.
	private Properties props = null;
	private int portMode = 0;
	
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	JButton exportBtn = new JButton();
	JButton modifyBtn = new JButton();
	JButton refreshBtn = new JButton();
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTable jTable1 = new JTable();
	JButton commitBtn = new JButton();
	JPanel cfgPanel = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JButton cancelBtn = new JButton();
	JButton okBtn = new JButton();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JTextField jTextField1 = new JTextField();
	JRadioButton jRadioButton1 = new JRadioButton();
	JRadioButton jRadioButton2 = new JRadioButton();
	JDialog cfgDlg;
	ButtonGroup buttonGroup1 = new ButtonGroup();
	JLabel jLabel3 = new JLabel();
	JRadioButton jRadioButton3 = new JRadioButton();
	JRadioButton jRadioButton4 = new JRadioButton();
	ButtonGroup buttonGroup2 = new ButtonGroup();
	JLabel jLabel4 = new JLabel();
	JRadioButton jRadioButton5 = new JRadioButton();
	JRadioButton jRadioButton6 = new JRadioButton();
	ButtonGroup buttonGroup3 = new ButtonGroup();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	
	/**
	 * Builds the UI without an applet; main uses this form.
	 */
	public TrunkPortSetting_Screen() {
		try {
			jbInit();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
	
	public TrunkPortSetting_Screen(Applet ap) {
		this.applet = ap;
		try {
			jbInit();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Puts the screen in a standalone frame and prepares the SNMP helper for testing, with no
	 * applet.
	 */
	public static void main(String[] args) {
		JFrame f = new JFrame();
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		TrunkPortSetting_Screen panel = new TrunkPortSetting_Screen();

		f.setSize(800, 600);
		f.getContentPane().add(panel, BorderLayout.CENTER);
		f.pack();
		f.setVisible(true);
		SNMPUtil.initForTest(panel);
	}
	
	/**
	 * Builds both the main panel and the edit dialog's panel, and adds a key adapter and an action
	 * adapter to each button. It ends by creating the SNMP helper and registering this screen as
	 * its config-result listener, which is how setResult is reached after a SET.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel2.setBorder(border1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(borderLayout2);
		exportBtn.setText("Export");
		exportBtn
				.addKeyListener(new TrunkPortSetting_Screen_exportBtn_keyAdapter(
						this));
		exportBtn
				.addActionListener(new TrunkPortSetting_Screen_exportBtn_actionAdapter(
						this));
		modifyBtn.setText("Modify");
		modifyBtn
				.addKeyListener(new TrunkPortSetting_Screen_modifyBtn_keyAdapter(
						this));
		modifyBtn
				.addActionListener(new TrunkPortSetting_Screen_modifyBtn_actionAdapter(
						this));
		refreshBtn.setText("Refresh");
		refreshBtn
				.addKeyListener(new TrunkPortSetting_Screen_refreshBtn_keyAdapter(
						this));
		refreshBtn
				.addActionListener(new TrunkPortSetting_Screen_refreshBtn_actionAdapter(
						this));
		commitBtn.setText("Commit");
		commitBtn
				.addKeyListener(new TrunkPortSetting_Screen_commitBtn_keyAdapter(
						this));
		commitBtn
				.addActionListener(new TrunkPortSetting_Screen_commitBtn_actionAdapter(
						this));
		cfgPanel.setLayout(borderLayout3);
		cancelBtn.setText("Cancel");
		cancelBtn
				.addKeyListener(new TrunkPortSetting_Screen_cancelBtn_keyAdapter(
						this));
		cancelBtn
				.addActionListener(new TrunkPortSetting_Screen_cancelBtn_actionAdapter(
						this));
		okBtn.setMaximumSize(new Dimension(73, 25));
		okBtn.setMinimumSize(new Dimension(73, 25));
		okBtn.setPreferredSize(new Dimension(73, 25));
		okBtn.setText("OK");
		okBtn
				.addKeyListener(new TrunkPortSetting_Screen_okBtn_keyAdapter(
						this));
		okBtn
				.addActionListener(new TrunkPortSetting_Screen_okBtn_actionAdapter(
						this));
		jPanel4.setBorder(border1);
		jPanel3.setBorder(border1);
		jPanel3.setLayout(gridBagLayout1);
		jLabel1.setText("Slot-Port: ");
		jLabel2.setText("Admin State: ");
		jTextField1.setEditable(false);
		jRadioButton1.setText("Enable");
		jRadioButton1.addActionListener(new TrunkPortSetting_Screen_jRadioButton1_actionAdapter(this));
		jRadioButton2.setMaximumSize(new Dimension(71, 25));
		jRadioButton2.setMinimumSize(new Dimension(71, 25));
		jRadioButton2.setPreferredSize(new Dimension(71, 25));
		jRadioButton2.setText("Disable");
		jRadioButton2.addActionListener(new TrunkPortSetting_Screen_jRadioButton2_actionAdapter(this));
		jTable1.addMouseListener(new TrunkPortSetting_Screen_jTable1_mouseAdapter(this));
		jLabel3.setText("Configured Use Mode:");
		jRadioButton3.setMaximumSize(new Dimension(65, 25));
		jRadioButton3.setMinimumSize(new Dimension(65, 25));
		jRadioButton3.setPreferredSize(new Dimension(65, 25));
		jRadioButton3.setText("Uplink");
		jRadioButton4.setText("Subtend");
		jRadioButton4.addActionListener(new TrunkPortSetting_Screen_jRadioButton4_actionAdapter(this));
		jLabel4.setText("Auto-Negociation: ");
		jRadioButton5.setText("Enable");
		jRadioButton6.setText("Disable");
		jRadioButton6.addActionListener(new TrunkPortSetting_Screen_jRadioButton6_actionAdapter(this));
		jTable1.addFocusListener(new TrunkPortSetting_Screen_jTable1_focusAdapter(this));
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn);
		jPanel2.add(modifyBtn);
		jPanel2.add(commitBtn);
		jPanel2.add(exportBtn);
		jPanel4.add(okBtn);
		jPanel4.add(cancelBtn);
		// The table model and renderers have to be in place before run() sets column widths and
		// adds rows.
		initTable();
		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);
		buttonGroup2.add(jRadioButton3);
		buttonGroup2.add(jRadioButton4);
		buttonGroup3.add(jRadioButton5);
		buttonGroup3.add(jRadioButton6);
		cfgPanel.add(jPanel3, BorderLayout.CENTER);
		cfgPanel.add(jPanel4, BorderLayout.SOUTH);
		// The grid has one row per field, 0 to 3, with labels in column 0. The first choice of
		// each radio pair goes in column 1 and the second in column 2, and the read-only Slot-Port
		// field spans columns 1 and 2.
		jPanel3.add(jRadioButton1,
				new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(40, 25, 0, 0), 2, 0));
		jPanel3.add(jRadioButton3,
				new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(25, 25, 0, 0), 2, 0));
		jPanel3.add(jRadioButton5,
				new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(25, 25, 30, 0), 2, 0));
		jPanel3.add(jLabel1,
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(28, 40, 0, 47), 0, 0));
		jPanel3.add(jLabel2,
				new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(40, 40, 0, 28), 0, 0));
		jPanel3.add(jLabel3,
				new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(25, 40, 0, 41), 0, 0));
		jPanel3.add(jLabel4,
				new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(25, 40, 30, 0), 0, 0));
		jPanel3.add(jTextField1,
				new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(28, 25, 0, 40), 181, 0));
		jPanel3.add(jRadioButton2,
				new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(40, 50, 0, 40), 2, 0));
		jPanel3.add(jRadioButton4,
				new GridBagConstraints(2, 2, 1, 2, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(25, 50, 75, 40), 2, 0));
		jPanel3.add(jRadioButton6,
				new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(25, 50, 30, 40), 2, 0));
		UIUtil.setAllComponentFont(this);
		UIUtil.setAllComponentFont(cfgPanel);
		// Built with the applet field, which is still null when the no-argument constructor was
		// used.
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}
	
	/**
	 * Called from customInit and again each time Modify is used. Each call adds cfgPanel to the
	 * content pane again, packs, sets the size to 480x350 and centers the dialog. Because the
	 * dialog is modal, setVisible(true) blocks the caller until OK succeeds or Cancel hides it.
	 */
	void initCfgDialog() {
		cfgDlg.getContentPane().add(cfgPanel);
		cfgDlg.setModal(true);
		cfgDlg.pack();
		cfgDlg.setSize(480, 350);
		UIUtil.centerWindow(cfgDlg);
	}

	/**
	 * The model refuses all edits, so changes can only be made through the dialog. Column 2 gets
	 * the admin-state renderer, column 3 the link-state renderer, and every other column the
	 * multi-color renderer.
	 */
	void initTable() {
		// Set Model
		jTable1.setModel(new DefaultTableModel() {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});

		// Set column names and renderers
		((DefaultTableModel)jTable1.getModel()).setColumnIdentifiers(new String[]{"No.",
				"Slot-Port", "Admin State", "Oper State", "Medium", "Speed",
				"Auto-Negotiation", "Configured Use-Mode", "Run-Time Use-Mode"});
		for (int i = 0; i < jTable1.getColumnCount(); i++) {
			if (i == 2)
				jTable1.getColumnModel().getColumn(i).setCellRenderer(
						new AdminStatusCellRenderer());
			else if (i == 3)
				jTable1.getColumnModel().getColumn(i).setCellRenderer(
						new LinkStatusCellRenderer());			
			else
				jTable1.getColumnModel().getColumn(i).setCellRenderer(
						new MultiColorTableCellRenderer());
		}
	}
	
	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}
	
	/**
	 * Also covers the dialog's OK and Cancel buttons. Callers that want Modify to depend on the
	 * table selection turn it back off afterwards.
	 */
	public void setBtnState(boolean state) {
		refreshBtn.setEnabled(state);
		commitBtn.setEnabled(state);
		modifyBtn.setEnabled(state);
		exportBtn.setEnabled(state);
		okBtn.setEnabled(state);
		cancelBtn.setEnabled(state);
	}

	// Removes all rows from the table.
	public void clearScreen() {
		((DefaultTableModel)jTable1.getModel()).setRowCount(0);
	}

	/**
	 * Kept in props so exportBtn_actionPerformed can write the default export header, and copied
	 * into po for the SNMP calls.
	 */
	public void setProperties(Properties props) {
    	this.props = props;
		po.setParameters(props);
	}

	/**
	 * Uplink is the default use mode. The dialog's owner frame is found from this panel, so the
	 * panel has to be placed in a window first. The parameter object must reach the SNMP helper
	 * before the first query thread starts.
	 */
	public void customInit(Applet ap) {
		jRadioButton3.setSelected(true);
	    cfgDlg= new JDialog(UIUtil.getFrame(this));
		initCfgDialog();
		clearScreen();
		miniDslamUtil.setParameterObject(po);
		startQueryThread();
	}

	// Releases listeners, the query thread and SNMP resources.
	public void destroy() {
		// Removes listeners from both the main panel and the dialog panel, because the dialog
		// panel is not a child of this panel.
		RemoveListener.removeAllListener(this);
		RemoveListener.removeAllListener(cfgPanel);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	// Start refresh thread.
	public void startQueryThread() {
		// Clears the stop flag before the new thread starts, so a stop flag left over from
		// stopQueryThread does not end the new query early.
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	// Stop refresh thread.
	public void stopQueryThread() {
		// The flag is what run() checks; the interrupt only affects a thread that is blocked at
		// that moment.
		isThreadStop = true;
		if (queryThread != null)
			queryThread.interrupt();
		queryThread = null;
	}
	
	/**
	 * Runs on the query thread, so every table and button change is wrapped in invokeLater. Those
	 * jobs run in the order they are queued, which makes the clear-and-resize step below finish
	 * before any row is added.
	 */
	public void run() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
		setBusyCursor();
		setBtnState(false);

		clearScreen();

		// Set No. cell width to minimum
		jTable1.getColumnModel().getColumn(0).setMinWidth(0);
		jTable1.getColumnModel().getColumn(0).setMaxWidth(500);
		jTable1.getColumnModel().getColumn(0).setPreferredWidth(35);

		// Set Slot-Port cell width
		jTable1.getColumnModel().getColumn(1).setMinWidth(0);
		jTable1.getColumnModel().getColumn(1).setMaxWidth(500);
		jTable1.getColumnModel().getColumn(1).setPreferredWidth(80);

		// Set Admin State cell width
		jTable1.getColumnModel().getColumn(2).setMinWidth(0);
		jTable1.getColumnModel().getColumn(2).setMaxWidth(500);
		jTable1.getColumnModel().getColumn(2).setPreferredWidth(80);

		// Set Oper State cell width
		jTable1.getColumnModel().getColumn(3).setMinWidth(0);
		jTable1.getColumnModel().getColumn(3).setMaxWidth(500);
		jTable1.getColumnModel().getColumn(3).setPreferredWidth(80);

		// Set Medium cell width
		jTable1.getColumnModel().getColumn(4).setMinWidth(0);
		jTable1.getColumnModel().getColumn(4).setMaxWidth(500);
		jTable1.getColumnModel().getColumn(4).setPreferredWidth(55);

		// Set Speed cell width
		jTable1.getColumnModel().getColumn(5).setMinWidth(0);
		jTable1.getColumnModel().getColumn(5).setMaxWidth(500);
		jTable1.getColumnModel().getColumn(5).setPreferredWidth(60);
			}
		});

		try {
			String ifAdminStatusOid = ".1.3.6.1.2.1.2.2.1.7";
			String ifOperStatusOid = ".1.3.6.1.2.1.2.2.1.8";
			String mediumOid = ".1.3.6.1.4.1.3646.1300.100.1.23.2.1.4";
			String ifSpeedOid = ".1.3.6.1.2.1.2.2.1.5";
			String miniDSlamAutoNegoOid = ".1.3.6.1.4.1.3646.1300.100.1.23.2.1.1";
			String miniDSlamConfiguredUseModeOid = ".1.3.6.1.4.1.3646.1300.100.1.23.2.1.2";
			String miniDSlamRunTimeModeOid = ".1.3.6.1.4.1.3646.1300.100.1.23.2.1.3";
			
			// Seven OIDs per port, for the ports with ifIndex 21 to 24.
			int portNumber = 0x15;
			// The order of this array sets the offset of each value inside a port's block of
			// results: 0 admin, 1 oper, 2 medium, 3 speed, 4 auto-negotiation, 5 configured mode,
			// 6 run-time mode.
			String[] oid = {ifAdminStatusOid, ifOperStatusOid,
					mediumOid, ifSpeedOid,
					miniDSlamAutoNegoOid, miniDSlamConfiguredUseModeOid,
					miniDSlamRunTimeModeOid};
			// Twenty-eight OIDs, seven per port, each with the ifIndex appended. Port 1 uses .21,
			// port 2 .22, port 3 .23 and port 4 .24, since 0x15 is 21.
			String[] queryOID = {oid[0] + "." + portNumber, oid[1] + "." + portNumber, oid[2] + "." + portNumber, oid[3] + "." + portNumber,
					oid[4] + "." + portNumber, oid[5] + "." + portNumber, oid[6] + "." + portNumber,
					oid[0] + "." + (portNumber + 1), oid[1] + "." + (portNumber + 1), oid[2] + "." + (portNumber + 1), oid[3] + "." + (portNumber + 1),
					oid[4] + "." + (portNumber + 1), oid[5] + "." + (portNumber + 1), oid[6] + "." + (portNumber + 1),
					oid[0] + "." + (portNumber + 2), oid[1] + "." + (portNumber + 2), oid[2] + "." + (portNumber + 2), oid[3] + "." + (portNumber + 2),
					oid[4] + "." + (portNumber + 2), oid[5] + "." + (portNumber + 2), oid[6] + "." + (portNumber + 2),
					oid[0] + "." + (portNumber + 3), oid[1] + "." + (portNumber + 3), oid[2] + "." + (portNumber + 3), oid[3] + "." + (portNumber + 3),
					oid[4] + "." + (portNumber + 3), oid[5] + "." + (portNumber + 3), oid[6] + "." + (portNumber + 3)};
			
			SnmpVar[] sv;
			// On failure the result is null or SnmpNull. On success it is cast to an SnmpVar
			// array, and the parsing below takes that array to line up one-to-one with queryOID.
			Object o = miniDslamUtil.queryValues(queryOID, null, SNMPUtil.QUERY_TYPE_MULTI);
			// Returning here also skips the final job that re-enables the buttons and restores the
			// cursor.
			if (isThreadStop)
				return;
					
			// On a failed query the error is shown on the event thread, Refresh is re-enabled so
			// the user can try again, and the method returns without queuing the general re-enable
			// step at the end.
			if ((o == null) || (o instanceof SnmpNull)) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(TrunkPortSetting_Screen.this), "Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							JOptionPane.ERROR_MESSAGE);
						refreshBtn.setEnabled(true);	
				} else {
					SNMPUtil.showStatus(UIUtil.getFrame(TrunkPortSetting_Screen.this), "Query Result", miniDslamUtil.getLastErrorString(),
							JOptionPane.ERROR_MESSAGE);
				}
				refreshBtn.setEnabled(true);
				setNormalCursor();
					}
				});
				return;
			} else {
				sv = (SnmpVar[])o;
			}
		
			final DefaultTableModel dtm;
			// Add data into the table.
			dtm = (DefaultTableModel)jTable1.getModel();
			// queryOID.length / oid.length is 28 / 7 = 4, so there is one table row per port.
			for (int i = 0; i < queryOID.length / oid.length; i++) {
				// The array is sized from the table's nine columns, so the column order here must
				// match the identifiers set in initTable.
				String[] data = new String[jTable1.getColumnCount()];

				data[0] = String.valueOf(i + 1);
				// Row labels run from NC-GE1 to NC-GE4. modifySetting maps these suffixes back to
				// ifIndex 21 to 24.
				data[1] = "NC-GE"
						+ String.valueOf(i + 1);
				// Port i's values start at i*7. For example, row 2 (i=1) reads its admin status
				// from sv[7] and its run-time mode from sv[13]. A value of "1" means Enable, and
				// any other value means Disable.
				if (sv[i * oid.length].toString().equals("1"))
					data[2] = "Enable";
				else
					data[2] = "Disable";
				if (sv[i * oid.length + 1].toString().equals("1"))
					data[3] = "Up";
				else
					data[3] = "Down";
				// Medium "1" is shown as Fiber and "2" as Copper. Any other value, including "0",
				// is shown as N/A.
				if (sv[i * oid.length + 2].toString().equals("1"))
					data[4] = "Fiber";
				else if (sv[i * oid.length + 2].toString().equals("2"))
					data[4] = "Copper";
				else
					data[4] = "N/A";
				// When the medium value is "0" the speed is not read at all and is shown as N/A.
				if (sv[i * oid.length + 2].toString().equals("0"))
					data[5] = "N/A";
				else {
					// Integer division turns the raw value into a unit. 100000000 gives 100 and
					// "100Mbps", and 1000000000 gives 1 and "1Gbps".
					int speed = Integer.parseInt(sv[i * oid.length + 3].toString());
					if (speed < 1000000000)
						data[5] = speed / 1000000 + "Mbps";
					else
						data[5] = speed / 1000000000 + "Gbps";
				}
				if (sv[i * oid.length + 4].toString().equals("1"))
					data[6] = "Enable";
				else
					data[6] = "Disable";
				// The configured mode has two outcomes, "1" for Uplink and anything else for
				// Subtend, while the run-time mode below has a third outcome, N/A.
				if (sv[i * oid.length + 5].toString().equals("1"))
					data[7] = "Uplink";
				else
					data[7] = "Subtend";
				if (sv[i * oid.length + 6].toString().equals("1"))
					data[8] = "Uplink";
				else if (sv[i * oid.length + 6].toString().equals("2"))
					data[8] = "Subtend";
				else
					data[8] = "N/A";
				
				// Each row gets its own final array so the queued job adds the values built in
				// this pass, not a later one.
				final String[] addedRow = data;
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						dtm.addRow(addedRow);
					}
				});
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		// Runs after the try block even when an exception was caught, so a parse error still
		// restores the buttons and cursor. Modify stays off until the table gets focus with a row
		// selected.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
		setBtnState(true);
		modifyBtn.setEnabled(false);
		refreshBtn.requestFocus();
		setNormalCursor();
			}
		});
	}
	
	// Shows the result on failure, otherwise closes the dialog and refreshes.
	public void setResult(ConfigResultEvent event) {
		setBtnState(true);
		Vector result = SNMPUtil.getConfigResult(event);

		if (!SNMPUtil.isConfigSuccess(result)) {
			if (SNMPUtil.isTimeOut(result))
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						JOptionPane.ERROR_MESSAGE);
			else
				SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), result);
			setNormalCursor();
		} else {
			// Modify successfully.
			cfgDlg.setVisible(false);
			startQueryThread();
		}
	}
	
	/**
	 * Asks for confirmation with the dialog as parent. OK and Cancel stay disabled until setResult
	 * re-enables them, or until failure brings them back through setBtnState.
	 */
	public void modifySetting() {
		// Show confirmation window.
		if (JOptionPane.showConfirmDialog(cfgDlg, "Are you sure to modify the data?",
				"Modify", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
				null) != JOptionPane.YES_OPTION)
			return;

		setBusyCursor();
		
		okBtn.setEnabled(false);
		cancelBtn.setEnabled(false);
	
		// The port starts at 21 and is then chosen from the Slot-Port text. For example, "NC-GE3"
		// ends with "GE3", which gives 0x17, so the OIDs end in .23.
		int portNumber = 0x15;
		int adminState = 1;
		int autoNego = 1;
		int portStatus = 1;
		
		if (jTextField1.getText().endsWith("GE1"))
			portNumber = 0x15;
		else if (jTextField1.getText().endsWith("GE2"))
			portNumber = 0x16;
		else if (jTextField1.getText().endsWith("GE3"))
			portNumber = 0x17;
		else if (jTextField1.getText().endsWith("GE4"))
			portNumber = 0x18;
		
		// 1 = enable, 2 = disable
		if (jRadioButton1.isSelected())
			adminState = 1;
		else
			adminState = 2;

		// Auto-negotiation uses the same 1 = enable, 2 = disable encoding as the admin state.
		if (jRadioButton5.isSelected())
			autoNego = 1;
		else
			autoNego = 2;
		
		// 1 = uplink, 2 = subtend
		if (jRadioButton3.isSelected())
			portStatus = 1;
		else
			portStatus = 2;

		// The three values line up by position with the three OIDs below: admin state,
		// auto-negotiation and configured use mode.
		SnmpVar[] snmpVar = new SnmpVar[] {
				new SnmpInt(adminState),
				new SnmpInt(autoNego),
				new SnmpInt(portStatus)};
		String[] oid = new String[] {
				".1.3.6.1.2.1.2.2.1.7." + String.valueOf(portNumber),
				".1.3.6.1.4.1.3646.1300.100.1.23.2.1.1." + String.valueOf(portNumber),
				".1.3.6.1.4.1.3646.1300.100.1.23.2.1.2." + String.valueOf(portNumber)};
			
		try {
			// SET_MULTIPLE_VALUE sends all three values in one call, and the outcome arrives in
			// setResult. If the call throws, only the cursor is reset here.
			miniDslamUtil.setValues(oid, snmpVar, SNMPUtil.SET_MULTIPLE_VALUE, "Trunk Port Setting");
		} catch (Exception ex) {
			setNormalCursor();
		}
	}
	
	// Double click to modify the port state.
	public void jTable1_mouseClicked(MouseEvent e) {
		// A double-click works only while Modify is enabled, which takes a selected row and table
		// focus.
		if ((e.getClickCount() >= 2) && modifyBtn.isEnabled())
			modifyBtn_actionPerformed(null);
	}

	/**
	 * Fills the dialog from the selected row, reading the same strings that run() wrote: column 1
	 * for Slot-Port, 2 for admin state, 6 for auto-negotiation and 7 for configured use mode. The
	 * dialog is then re-initialized and shown modally.
	 */
	public void modifyBtn_actionPerformed(ActionEvent e) {
		DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
		int index = jTable1.getSelectedRow();
		int port = 0x15;
		
		jTextField1.setText((String)dtm.getValueAt(index, 1));
		if (((String)dtm.getValueAt(index, 2)).equals("Enable"))
			jRadioButton1.setSelected(true);
		else
			jRadioButton2.setSelected(true);

		if (((String)dtm.getValueAt(index, 7)).equals("Uplink"))
			jRadioButton3.setSelected(true);
		else
			jRadioButton4.setSelected(true);
					
		if (((String)dtm.getValueAt(index, 6)).equals("Enable"))
			jRadioButton5.setSelected(true);
		else
			jRadioButton6.setSelected(true);
		
		if (((String)dtm.getValueAt(index, 1)).equals("NC-GE1"))
			port = 0x15;
		else if (((String)dtm.getValueAt(index, 1)).equals("NC-GE2"))
			port = 0x16;
		
		initCfgDialog();
	    cfgDlg.setTitle("Trunk Port Setting");
		cfgDlg.setVisible(true);
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * The commit dialog gets the same parameter object, runs its commit, and is destroyed as soon
	 * as that call returns.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		CommitDialog comWin = new CommitDialog(UIUtil.getFrame(this), applet);
		comWin.setParameterObject(po);
		comWin.commit();
		comWin.destroy();
	}

	/**
	 * The export data starts with one vector of column names, followed by each row vector of the
	 * table model, in table order.
	 */
	public void exportBtn_actionPerformed(ActionEvent e) {
		ExportDialog export = ExportDialog.getInstance(UIUtil.getWindow(this));
		export.addExportHeader("Title", "Trunk Port Setting List");
		export.addDefaultExportHeader(props);

		DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
		Vector tableData = dtm.getDataVector();
		Vector exportData = new Vector();
		Vector headerName = new Vector();
	
		for (int i = 0; i < dtm.getColumnCount(); i++)
			headerName.add(dtm.getColumnName(i));
		exportData.add(headerName);
		for (int i = 0; i < tableData.size(); i++)
			exportData.add(tableData.get(i));
		export.setExportData(exportData);
		export.setVisible(true);
	}
	
	/**
	 * Reads the RSTP status and link-aggregation values from the device before any change is sent.
	 * If Subtend is selected and RSTP reads "1", or link aggregation reads "1" or "3", a warning
	 * is shown and nothing is sent. In every other case modifySetting continues.
	 */
	public void okBtn_actionPerformed(ActionEvent e) {
		String rstpStatusOid = ".1.3.6.1.4.1.3646.1300.100.1.17.1.0";
		String linkAggregationOid = ".1.3.6.1.4.1.3646.1300.100.13.3.0";
		String[] oid = new String[] {rstpStatusOid,
				linkAggregationOid};
		
		// A subtending trunk port excludes RSTP and link aggregation.
		Object o = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI);
		// On a failed query no SET is attempted and the dialog stays open.
		if ((o == null) || (o instanceof SnmpNull)) {
			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						JOptionPane.ERROR_MESSAGE);
			} else {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
						JOptionPane.ERROR_MESSAGE);
			}
			refreshBtn.setEnabled(true);
			setNormalCursor();
			return;
		} else {
			SnmpVar[] sv = (SnmpVar[])o;
		
			if (sv[0].toString().equals("1") && (jRadioButton4.isSelected())) {
				JOptionPane.showConfirmDialog(UIUtil.getFrame(this), 
						"'Subtending Trunk Port' and 'RSTP' are exclusive!" , "Link Aggregation",
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
				setNormalCursor();
				return;
			} else {
				if ((sv[1].toString().equals("1") || sv[1].toString().equals("3")) && (jRadioButton4.isSelected())) {
					JOptionPane.showConfirmDialog(UIUtil.getFrame(this), 
							"'Subtending Trunk Port' and 'Link Aggregation' are exclusive!" , "Link Aggregation",
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
					setNormalCursor();
					return;
				}
			}
		}
		
		modifySetting();
	}

	/**
	 * Hiding the modal dialog lets modifyBtn_actionPerformed return, and leaves the table
	 * unchanged.
	 */
	public void cancelBtn_actionPerformed(ActionEvent e) {
		cfgDlg.setVisible(false);
	}

	/**
	 * Enter on a focused button clicks it only while the button is enabled; the other key handlers
	 * below work the same way.
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && (refreshBtn.isEnabled()))
			refreshBtn.doClick();
	}

	void modifyBtn_keyReleased(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && (modifyBtn.isEnabled()))
			modifyBtn.doClick();
	}

	void commitBtn_keyReleased(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && (commitBtn.isEnabled()))
			commitBtn.doClick();
	}

	void exportBtn_keyReleased(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && (exportBtn.isEnabled()))
			exportBtn.doClick();
	}

	void okBtn_keyReleased(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && (okBtn.isEnabled()))
			okBtn.doClick();
	}

	void cancelBtn_keyReleased(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && (cancelBtn.isEnabled()))
			cancelBtn.doClick();
	}

	/**
	 * Together with focusLost, this lets Modify turn on when the table gains focus with a row
	 * selected. Modify turns off when the table loses focus only if nothing is selected.
	 */
	public void jTable1_focusGained(FocusEvent e) {
		if (jTable1.getSelectedRow() != -1)
			modifyBtn.setEnabled(true);
	}
	
	public void jTable1_focusLost(FocusEvent e) {
		if (jTable1.getSelectedRow() == -1)
			modifyBtn.setEnabled(false);
	}

	public void jRadioButton1_actionPerformed(ActionEvent e) {

	}

	public void jRadioButton2_actionPerformed(ActionEvent e) {

	}

	public void jRadioButton4_actionPerformed(ActionEvent e) {

	}

	public void jRadioButton6_actionPerformed(ActionEvent e) {

	}
}
