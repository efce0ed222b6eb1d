/*
 * Swing panel that lists, adds, edits and removes per-port DHCP rate-limit entries on a device
 * over SNMP through one SNMPUtil helper. A query thread, started by customInit, by Refresh or by a
 * successful configuration result, reads one scalar for the global administrative state and five
 * table columns, and turns each row into a line of the read-only table. Add, Modify, Detail and a
 * table double click all share one modal dialog built from cfgPanel, filled either by clearCfgDlg
 * or from the selected row by refreshdlg. OK writes four columns in one multi-value set, Delete
 * writes a single column, and both outcomes come back through setResult, which reloads the table
 * on success. Callers must call setProperties before customInit, and destroy to stop the thread
 * and release SNMP resources.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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

/**
 * run is the body of each table query and executes on a fresh Thread per refresh; the
 * ConfigResultListener side receives set outcomes in setResult once jbInit has registered this
 * panel with the SNMP helper.
 */
public class DHCPPortControl_Screen extends JPanel implements
		CustomInterface, Runnable, ConfigResultListener {
	/**
	 * Parsed from props in customInit; a missing or non-numeric property makes that parse throw
	 * before the dialog is created or the query starts.
	 */
	private int cardIndex;
	private int portIndex;
	Properties  props = null;
	/**
	 * Filled by setProperties, then handed to the SNMP helper in customInit and to CommitDialog in
	 * commitBtn_actionPerformed, so both work from the same parameters.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	/**
	 * Created only in customInit; every handler that opens the configuration dialog uses it, so
	 * those handlers depend on customInit having run first.
	 */
	JDialog cfgDlg = null;
	private SNMPUtil miniDslamUtil = null;
	private Thread queryThread = null;
	/**
	 * Set false by startQueryThread and true by stopQueryThread.
	 */
	boolean isThreadStop = false;
	
	private boolean wait = false;
	private boolean error = false;
	private String CONFIG_ACTION = "";
  public static final int ADD = 1;
  public static final int MODIFY = 2;
  /**
   * ADD makes the OK handler reject a slot-port already shown in the table; MODIFY skips that
   * check. addBtn and modifyBtn set it before opening the dialog.
   */
  private int actionType = ADD;
	public DHCPPortControl_Screen() {
		try {
			jbInit();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * The applet is passed on to SNMPUtil in jbInit; the no-argument constructor leaves it null,
	 * as main does.
	 */
	public DHCPPortControl_Screen(Applet applet2) {
		applet = applet2;
		try {
			jbInit();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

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

	Border border14 = new TitledBorder(border13, "Port Authentication Setting");

	Border border15 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(158, 158, 158));
  JButton deleteBtn = new JButton();

	Border border16 = new TitledBorder(border15, "Port Authentication Setting");

	JPanel jPanel6 = new JPanel();

	Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(158, 158, 158));

	Border border5 = new TitledBorder(border3, "DHCP Port Control");

	JLabel jLabel1 = new JLabel();

	Border border17 = BorderFactory.createEtchedBorder(Color.white, new Color(
			158, 158, 158));

	JTextField jTextField1 = new JTextField();

	GridBagLayout gridBagLayout3 = new GridBagLayout();

	Border border18 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(158, 158, 158));

	Border border19 = new TitledBorder(border18, "Limiter ID");

	Border border20 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(158, 158, 158));

	Border border21 = new TitledBorder(border20, "DHCP Port Control Setting");

	/**
	 * clearCfgDlg resets these two spinners to 1 and 0, the same values they are built with here.
	 */
	NumberJSpinner jSpinner2 = new NumberJSpinner(1, 1, 100, 1, "rate limit");

	NumberJSpinner jSpinner3 = new NumberJSpinner(0, 0, 100, 1,
			"brust tolerance");

	/**
	 * The item order below gives the selected index that the OK handler sends as the action value,
	 * and run maps a digit 0 to 3 back to these same texts.
	 */
	JComboBox jComboBox1 = new JComboBox();

	JLabel jLabel5 = new JLabel();

	JLabel jLabel6 = new JLabel();

	GridBagLayout gridBagLayout2 = new GridBagLayout();
  JButton addBtn = new JButton();

  Border border22 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(158, 158, 158));

	Border border23 = new TitledBorder(border22, "Limiter ID");

	/**
	 * Port and slot choosers; refreshdlg disables them so a Modify keeps the row's key, and
	 * clearCfgDlg re-enables them for Add.
	 */
	JComboBox jComboBox2= new JComboBox();

  JComboBox jComboBox3= new JComboBox();

  JLabel jLabel7= new JLabel();

  JLabel jLabel4= new JLabel();

  Border border24 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(158, 158, 158));

	Border border25 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(158, 158, 158));

	Border border26 = new TitledBorder(border25, "xDsl Port");

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	/**
	 * Builds both the list view and cfgPanel; cfgPanel is not added to this panel but is placed in
	 * cfgDlg later by initCfgDialog. The method ends by creating the SNMP helper and registering
	 * this panel as its result listener.
	 */
	void jbInit() throws Exception {
		border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
		this.setLayout(borderLayout1);
		jPanel2.setBorder(border1);
		
		jPanel1.setBorder(border1);
		jPanel1.setLayout(borderLayout2);
		refreshBtn.setText("Refresh");
		refreshBtn
				.addActionListener(new DHCPPortControl_Screen_refreshBtn_actionAdapter(
						this));
		exportBtn.setText("Export");
		exportBtn
				.addActionListener(new DHCPPortControl_Screen_exportBtn_actionAdapter(
						this));
		modifyBtn.setText("Modify");
		modifyBtn
				.addActionListener(new DHCPPortControl_Screen_modifyBtn_actionAdapter(
						this));
		commitBtn.setText("Commit");
		commitBtn
				.addActionListener(new DHCPPortControl_Screen_commitBtn_actionAdapter(
						this));
		detailBtn.setText("Detail");
		detailBtn
				.addActionListener(new DHCPPortControl_Screen_detailBtn_actionAdapter(
						this));
		cfgPanel.setLayout(borderLayout3);
		jPanel4.setBorder(border21);
		jPanel4.setLayout(gridBagLayout2);
		jPanel5.setBorder(BorderFactory.createEtchedBorder());

		okBtn.setText("OK");
		okBtn
				.addActionListener(new DHCPPortControl_Screen_okBtn_actionAdapter(
						this));
		cancelBtn.setText("Cancel");
		cancelBtn
				.addActionListener(new DHCPPortControl_Screen_cancelBtn_actionAdapter(
						this));
		
		jLabel2.setText("Administractive State:");


        jLabel3.setText("Rate Limit(packets/sec):");

		jRadioButton1.setText("Enable");
		jRadioButton1
				.addActionListener(new DHCPPortControl_Screen_jRadioButton1_actionAdapter(
						this));
		jRadioButton2.setText("Disable");

		jPanel3.setLayout(gridBagLayout1);

		jTable1.addMouseListener(new
				DHCPPortControl_Screen_jTable1_mouseAdapter(this));

		deleteBtn.setText("Delete");
		deleteBtn.addActionListener(new
				DHCPPortControl_Screen_deleteBtn_actionAdapter(this));
		jPanel6.setBorder(border5);
		jPanel6.setLayout(gridBagLayout3);
		
    jLabel1.setText("Administrative State:");

		jTextField1.setEnabled(true);
		jTextField1.setBorder(BorderFactory.createLoweredBevelBorder());
		jTextField1.setEditable(false);
		
    jLabel5.setText("Burst Tolerance(packets):");

		jLabel6.setText("Action:");

		jComboBox1.addActionListener(new
				DHCPPortControl_Screen_jComboBox1_actionAdapter(this));
		jComboBox1.addItem("no Action");
    jComboBox1.addItem("Drop");
    jComboBox1.addItem("Alarm");
    jComboBox1.addItem("Drop And Alarm");

		// 48 port entries and 14 slot entries; refreshdlg selects among them by string, and okBtn
		// builds the slot-port text from their toString values.
		for (int i = 1; i <= 48; i++) {
			jComboBox2.addItem(new Port(i));
		}
		for (int i = 1; i <= 14; i++) {
			jComboBox3.addItem(new Card(i));
		}

    addBtn.setText("Add");
    addBtn.addActionListener(new
        DHCPPortControl_Screen_addBtn_actionAdapter(this));

	jLabel7.setText("Port:");
	
    jLabel4.setText("Slot:");
    
    jPanel3.setBorder(border26);
		add(jPanel1, BorderLayout.CENTER);
		add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
    jPanel2.add(addBtn);
		jPanel2.add(modifyBtn);
		jPanel2.add(deleteBtn);
		jPanel2.add(detailBtn);
		jPanel2.add(commitBtn);
		jPanel2.add(exportBtn, null);
		add(jPanel6, BorderLayout.NORTH);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		
		jScrollPane1.getViewport().add(jTable1, null);
		cfgPanel.add(jPanel5, BorderLayout.SOUTH);

		jPanel5.add(okBtn);
		jPanel5.add(cancelBtn);
		cfgPanel.add(jPanel3, BorderLayout.NORTH);
		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);
		jPanel6.add(jLabel1,
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(3, 53, 0, 0), 0, 0));

		jPanel6.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(3, 36, 0, 116), 68, -4));

		cfgPanel.add(jPanel4, BorderLayout.CENTER);
		
		jPanel4.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						13, 45, 0, 0), 24, 0)); 
		
		jPanel4.add(jRadioButton1, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(13, 29,
						0, 0), 0, 0));
		
		jPanel4.add(jRadioButton2, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(13, 7,
						0, 73), 0, 0));
		
		jPanel4.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						15, 45, 0, 0), 8, 0));
		
		jPanel4.add(jLabel5, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						15, 45, 0, 0), 0, 0));
		
		jPanel4.add(jLabel6, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						15, 45, 33, 0), 105, 0));
		
		jPanel4.add(jComboBox1, new GridBagConstraints(1, 4, 2, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(
						15, 29, 33, 73), 0, 0));
		
		jPanel4.add(jSpinner3, new GridBagConstraints(1, 3, 2, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(
						15, 29, 0, 73), 0, 0));
		
		jPanel4.add(jSpinner2, new GridBagConstraints(1, 2, 2, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(
						15, 29, 0, 73), 0, 0));
		
		jPanel3.add(jComboBox3, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				 GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(
						1, 142, 2, 0), 45, -4));
		
		jPanel3.add(jComboBox2, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1,
						4, 2, 117), 45, -4));
		
		jPanel3.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1,
						113, 2, 60), 16, 0));
		
		jPanel3.add(jLabel7, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1,
						17, 2, 0), 0, 0));
		
		// Must come before the renderer line, because column 5 only exists once the header columns
		// are added; with the order in initTableHeader, index 5 is Admin State.
		initTableHeader(jTable1);

    jTable1.getColumnModel().getColumn(5).
        setCellRenderer(new AdminStatusCellRenderer());

		UIUtil.setAllComponentFont(this);
    // cfgPanel is outside this panel's component tree, so it needs its own font pass.
    UIUtil.setAllComponentFont(cfgPanel);

		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);

	}

	void initTableHeader(JTable table1) {
		// Cells are display-only, so every change goes through the dialog. The column order set
		// here fixes the indices 1 to 6 that run writes and that refreshdlg, okBtn and deleteBtn
		// read.
		table1.setModel(new DefaultTableModel() {
			public boolean isCellEditable(int rowIndex, int mColIndex) {
				return false;
			}
		});

		DefaultTableModel tableModel = (DefaultTableModel) table1.getModel();

		tableModel.addColumn("No.");

		tableModel.addColumn("Slot-Port");

		tableModel.addColumn("Rate Limit");

		tableModel.addColumn("Burst Tolerance");

		tableModel.addColumn("Action");

    tableModel.addColumn("Admin State");

		tableModel.addColumn("Over Limit Occur Time");

	}
	
	/**
	 * pack followed by setSize means the fixed 480 by 400 size wins. Because the dialog is modal,
	 * setVisible(true) blocks the calling handler until the dialog is hidden.
	 */
	void initCfgDialog() {
		cfgDlg.getContentPane().add(cfgPanel);
		cfgDlg.setModal(true);
		cfgDlg.pack();
		cfgDlg.setSize(480, 400);
	}

	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());

	}

	/**
	 * Covers only the buttons that need no selected row; Detail, Modify and Delete are enabled
	 * separately by a table click.
	 */
	public void setBtnState(boolean isEnabled) {
		refreshBtn.setEnabled(isEnabled);
		exportBtn.setEnabled(isEnabled);
		commitBtn.setEnabled(isEnabled);
    addBtn.setEnabled(isEnabled);
	}

	/**
	 * Drops all rows but keeps the columns, so run can rebuild the list from a numbering of 1.
	 */
	public void clearScreen() {
		DefaultTableModel tableModel = (DefaultTableModel) jTable1.getModel();
		tableModel.setRowCount(0);
	}

	/**
	 * Must precede customInit, which reads cardIndex and portIndex from these properties.
	 */
	public void setProperties(Properties props2) {

		props = props2;
		po.setParameters(props);
	}

	/**
	 * Order matters: the helper gets the parameters first, then the dialog is built with the
	 * enclosing frame as owner, and only then does the first query start.
	 */
	public void customInit(Applet applet2) {
		miniDslamUtil.setParameterObject(po);
		cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
		portIndex = Integer.parseInt(props.getProperty("portIndex")); 
    	cfgDlg = new JDialog(UIUtil.getFrame(this));
		 
    	initCfgDialog();
		startQueryThread();
	}

	/**
	 * Strips listeners from both the panel and the separately held cfgPanel, then interrupts the
	 * query thread before the helper's resources are released.
	 */
	public void destroy() {
		RemoveListener.removeAllListener(this);

		RemoveListener.removeAllListener(cfgPanel);
		stopQueryThread();
		miniDslamUtil.releaseResources();

	}

	// --------Start Thread
	public void startQueryThread() {
		// Each call starts a new thread and does not stop or wait for one already running.
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Sets the stop flag and interrupts the current thread, then drops the reference so a later
	 * start creates a fresh one.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	
	/**
	 * Runs on the query thread. It disables every button, reads the global state, then reads the
	 * table and fills one row per entry. The normal cursor and the button state are restored at
	 * the end, including after an exception caught below.
	 */
	public void run() {
		setBusyCursor();
		setBtnState(false);
		detailBtn.setEnabled(false);
    modifyBtn.setEnabled(false);
    deleteBtn.setEnabled(false);
		clearScreen();

    int i = 0;
    
    String adminStateOid = ".1.3.6.1.4.1.3646.1300.101.7.5.1.0";

		String[] portCircuitIdOid = {
				".1.3.6.1.4.1.3646.1300.101.7.5.2.1.3.2",
				".1.3.6.1.4.1.3646.1300.101.7.5.2.1.4.2",
				".1.3.6.1.4.1.3646.1300.101.7.5.2.1.5.2",
				".1.3.6.1.4.1.3646.1300.101.7.5.2.1.6.2",
        ".1.3.6.1.4.1.3646.1300.101.7.5.2.1.7.2" };

    String[] items = new String[7];
		try {
      // A scalar read; a null or SnmpNull result means the query failed.
      SnmpVar snmpvar = (SnmpVar) miniDslamUtil.queryValues(adminStateOid, SNMPUtil.QUERY_TYPE_SCALAR);
      // A timeout gets a fixed reachability message and any other failure gets the helper's last
      // error text. Only the Refresh button is re-enabled before returning, so the user can retry.
      if (snmpvar == null || (snmpvar instanceof SnmpNull)) {
        // 22 is the timeout error code
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getWindow(this),
                              "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              JOptionPane.ERROR_MESSAGE);
        } else {
          SNMPUtil.showStatus(UIUtil.getWindow(this),
                              "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              JOptionPane.ERROR_MESSAGE);
        }
        refreshBtn.setEnabled(true);
        return;
      }
			
			// 1 shows Enable and any other integer shows Disable. A value that is not an SnmpInt
			// throws ClassCastException, which the catch below takes.
			SnmpInt snmpInt = (SnmpInt) snmpvar;
			int value1 = snmpInt.intValue();
			if (value1 == 1) {
				jTextField1.setText("Enable");
			} else {
				jTextField1.setText("Disable");
			}

			// Reads the five columns together. The result is treated as an SnmpVarBind[][] with
			// one inner array per table row, holding the columns in the order of portCircuitIdOid.
			Object obRes = miniDslamUtil.queryValues(portCircuitIdOid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			// A null result with error code 0 shows no message and leaves the table empty; in
			// every case the buttons and cursor are restored before returning.
			if (obRes == null || (obRes instanceof SnmpNull)) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getWindow(this),
					                    "Query Result",
					                    "Time out. Maybe device is unreachable or SNMP community is read only.",
					                    JOptionPane.ERROR_MESSAGE);
				} else if (miniDslamUtil.getLastErrorCode() != 0) {
					SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							JOptionPane.ERROR_MESSAGE);
				}
				setBtnState(true);
        setNormalCursor();
				return;
			}
			SnmpVarBind[][] vars = (SnmpVarBind[][]) obRes;

			for (i = 0; i < vars.length; i++) {
				// ifindex is the last sub-identifier of the first cell's OID. For an instance OID
				// ending in .37 it is 37, which IfIndex then turns into the slot-port text shown
				// in column 1.
				int ifindex = vars[i][0].getObjectID().toIntArray()[vars[i][0].getObjectID()
						.toIntArray().length - 1];
        String physicalPort = IfIndex
						.PhysicalIndextoS_P(ifindex + "");
				
				
        String sRate = null;
        String sBurst  = null;
        String sAction = null;
        String sAdminState = null;
        int ls = 0;
        ls = vars[i][0].toString().length();
        // Rate, burst and time keep everything after the first colon of the varbind's text. If the
        // text is "x: 20", sRate is " 20", and refreshdlg trims it before parsing. With no colon,
        // indexOf gives -1 and the whole text is kept.
        ls = vars[i][0].toString().indexOf(":");
        sRate = vars[i][0].toString().substring(ls + 1,
            vars[i][0].toString().length());

        ls = vars[i][1].toString().length();
        ls = vars[i][1].toString().indexOf(":");
        sBurst = vars[i][1].toString().substring(ls + 1,
            vars[i][1].toString().length());

        ls = vars[i][2].toString().length();
        // Action and admin state keep only the last character of the varbind's text, so they are
        // compared below as single digits.
        sAction = vars[i][2].toString().substring(ls - 1,
                                                  vars[i][2].toString().length());

        ls = vars[i][3].toString().length();
        sAdminState = vars[i][3].toString().substring(ls - 1,
            vars[i][3].toString().length());

        String sTime = null;
        ls = vars[i][4].toString().length();
        ls = vars[i][4].toString().indexOf(":");
        // Trimmed so that a blank value becomes the empty string, which is shown as N/A below.
        sTime = vars[i][4].toString().substring(ls + 1,
        		vars[i][4].toString().length()).trim();
        
				// Row numbers are 1-based and continue from the rows already added.
				items[0] = String.valueOf(jTable1.getRowCount() + 1);
				items[1] = physicalPort;

        items[2] = String.valueOf(sRate);

        items[3] = String.valueOf(sBurst);

        // The digits 0 to 3 map to the jComboBox1 texts, so refreshdlg can select the matching
        // combo item by string.
        if (sAction.equals("0")) {
          items[4] = String.valueOf("no Action");
        }
        else if (sAction.equals("1")) {
          items[4] = String.valueOf("Drop");
        }
        else if (sAction.equals("2")) {
          items[4] = String.valueOf("Alarm");
        }
        else if (sAction.equals("3")) {
          items[4] = String.valueOf("Drop And Alarm");
        }
        if (sAdminState.equals("1")) {
          items[5] = String.valueOf("Enable");
        }
        else {
          items[5] = String.valueOf("Disable");
        }

        if(sTime.equals("")){
        	items[6] = String.valueOf("N/A");
        }else
        {
        	items[6] = String.valueOf(sTime);
        }

				((DefaultTableModel) jTable1.getModel()).addRow(items);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		setBtnState(true);
    setNormalCursor();
	}

	/**
	 * Test harness: runs the panel in a frame with a null applet and lets SNMPUtil set up its test
	 * state. No setProperties or customInit call happens here.
	 */
	public static void main(String args[]) {
		JFrame f = new JFrame();
		f.setTitle("DHCP Port Control List");
		f.setSize(600, 500);
		DHCPPortControl_Screen l = new DHCPPortControl_Screen();
		f.getContentPane().add(l);
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setVisible(true);
		f.show();
    SNMPUtil.initForTest(l);

	}

	void portCb_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();

	}

	/**
	 * Builds a vector whose first element holds the column names and whose later elements are the
	 * table's row vectors, then hands it to the shared export dialog.
	 */
	void exportBtn_actionPerformed(ActionEvent e) {
		ExportDialog expDlg = ExportDialog.getInstance(UIUtil
				.getWindow(this));
		expDlg.addExportHeader("Title", "DHCP Port Control List Screen");
		expDlg.addDefaultExportHeader(props);
		DefaultTableModel dtm = (DefaultTableModel) jTable1.getModel();
		Vector v = dtm.getDataVector();
		Vector es = new Vector();
		Vector tv = new Vector();
		for (int i = 0; i < dtm.getColumnCount(); i++) {
			tv.add(dtm.getColumnName(i));
		}
		es.add(0, tv);
		for (int i = 0; i < v.size(); i++) {
			es.add(v.get(i));
		}
		expDlg.setExportData(es);
		expDlg.setVisible(true);
	}

	// Fills the configuration dialog from the selected table row
	private void refreshdlg() {
		// Needs a selected row: getSelectedRow gives -1 with no selection, and getValueAt would
		// then fail. Rate and burst cells must parse as integers after trimming.
		String tempSlotPort = "";

		int tempRowCount = 0;

		jComboBox2.setEnabled(false);
		jComboBox3.setEnabled(false);

		tempRowCount = jTable1.getSelectedRow();

		String tempjtable1slotport =  jTable1.getValueAt(tempRowCount, 1).toString().trim();
		
		int tempjtable1rate = Integer.parseInt(jTable1.getValueAt(tempRowCount, 2).toString().trim());
		int tempjtable1burst = Integer.parseInt(jTable1.getValueAt(tempRowCount, 3).toString().trim());
		String tempjtable1action = jTable1.getValueAt(tempRowCount, 4).toString().trim();
		String tempjtable1adminstate = jTable1.getValueAt(tempRowCount, 5).toString().trim();

		// Skips the first two characters of the slot-port cell. A cell such as "LC3-12" gives
		// "LC3" for the slot combo and "Port 12" for the port combo, matched by equality against
		// the combo items.
		tempSlotPort = tempSlotPort + "LC" + tempjtable1slotport.substring(2, tempjtable1slotport.indexOf("-"));
		jComboBox3.getModel().setSelectedItem(tempSlotPort);
		tempSlotPort = "";
		tempSlotPort = tempSlotPort + "Port " + tempjtable1slotport.substring(tempjtable1slotport.indexOf("-") + 1, tempjtable1slotport.length());
		jComboBox2.getModel().setSelectedItem(tempSlotPort);
		jSpinner2.setValue(new java.lang.Integer(tempjtable1rate));
		jSpinner3.setValue(new java.lang.Integer(tempjtable1burst));
		// Works because run fills column 4 with the exact item texts of jComboBox1.
		jComboBox1.getModel().setSelectedItem(tempjtable1action);

    if (tempjtable1adminstate.equals("Enable")) {
      jRadioButton1.setSelected(true);
    }
    else {
      jRadioButton2.setSelected(true);
    }

	}

	/**
	 * The modal setVisible call blocks until the dialog closes, so refreshdlg is started on
	 * another thread first to fill the fields while the dialog is shown. With OK hidden the dialog
	 * cannot send a set, and the normal cursor returns only after the dialog closes.
	 */
	public void detailBtn_actionPerformed(ActionEvent evt) {
		setBusyCursor();

		okBtn.setVisible(false);
		cancelBtn.setText("Close");
		cancelBtn.setEnabled(true);
		(new Thread(new Runnable() {
			public void run() {
				refreshdlg();
			}
		})).start();

		cfgDlg.setTitle("Show Port Control");
		UIUtil.centerWindow(cfgDlg);
		cfgDlg.setVisible(true);
		setNormalCursor();

	}

	/**
	 * Any click enables the row buttons; a double click also opens the same read-only view that
	 * detailBtn_actionPerformed opens.
	 */
	public void jTable1_mouseClicked(MouseEvent evt) {
		if (evt.getClickCount() > 0) {
			detailBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
		}
		else {
			detailBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
      deleteBtn.setEnabled(false);

		}

		if (evt.getClickCount() >= 2) {
			setBusyCursor();

			okBtn.setVisible(false);
			cancelBtn.setText("Close");
			cancelBtn.setEnabled(true);
			(new Thread(new Runnable() {
				public void run() {
					refreshdlg();
				}
			})).start();

			cfgDlg.setTitle("Show Port Control");
			UIUtil.centerWindow(cfgDlg);
			cfgDlg.setVisible(true);
			setNormalCursor();
		}

	}

  /**
   * Only hides the dialog; its fields keep their values until refreshdlg or clearCfgDlg next fills
   * them.
   */
  public void cancelBtn_actionPerformed(ActionEvent evt) {
    cfgDlg.setVisible(false);
  }

  /**
   * Same dialog as Detail, but with OK shown and actionType set to MODIFY so the duplicate check
   * is skipped. refreshdlg locks the slot and port combos to the selected row.
   */
  public void modifyBtn_actionPerformed(ActionEvent evt) {
    setBusyCursor();

    cancelBtn.setText("Cancel");
    okBtn.setVisible(true);
    cancelBtn.setEnabled(true);
    actionType = MODIFY;

    (new Thread(new Runnable() {
      public void run() {
        refreshdlg();
      }
    })).start();

    cfgDlg.setTitle("Show Port Control");
    UIUtil.centerWindow(cfgDlg);
    cfgDlg.setVisible(true);
    setNormalCursor();
  }

  /**
   * The port text is cut after its first "t", so "Port 5" gives "5". It is joined to the slot text
   * with "-", which must match the column 1 form for the duplicate check and for IfIndex.
   */
  public void okBtn_actionPerformed(ActionEvent evt) {
    String tempSlotPort = jComboBox2.getSelectedItem().toString();
    String tempjtable1slotport = jComboBox3.getSelectedItem().toString() + "-" +
        tempSlotPort.substring(tempSlotPort.indexOf("t") + 1,
                               tempSlotPort.length()).trim();
    String physicalPort = IfIndex.S_PtoPhysicalIndex(tempjtable1slotport);
    // On Add, a slot-port already in the table stops the save with a warning and leaves the dialog
    // open.
    if (actionType == ADD) {
      for (int i = 0; i < jTable1.getRowCount(); i++) {
        if (jTable1.getValueAt(i, 1).toString().equals(tempjtable1slotport)) {
          JOptionPane.showConfirmDialog(UIUtil
                                        .getWindow(cfgPanel),
                                        "This Slot-Port is existed!",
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
    int adminstate = 0;
    int rate = 0;
    int burst = 0;
    int action = 0;

    // Admin state is sent as 1 for Enable and 2 for Disable.
    if (jRadioButton1.isSelected() == true) {
      adminstate = 1;
    }
    else {
      adminstate = 2;
    }

    rate = Integer.parseInt(jSpinner2.getValue().toString().trim());
    burst = Integer.parseInt(jSpinner3.getValue().toString().trim());

    // The combo index is used directly as the action value, 0 to 3, in the same order run decodes.
    if (jComboBox1.getSelectedIndex() == 0) {
      action = 0;
    }
    else if (jComboBox1.getSelectedIndex() == 1) {
      action = 1;
    }
    else if (jComboBox1.getSelectedIndex() == 2) {
      action = 2;
    }
    else if (jComboBox1.getSelectedIndex() == 3) {
      action = 3;
    }


    // The value order must match oids below: rate, burst, action, admin state. Rate and burst go
    // as gauges, the other two as integers.
    SnmpVar[] snmpVar = {
        new SnmpGauge(rate), new SnmpGauge(burst), new SnmpInt(action), new SnmpInt(adminstate)
    };

    String[] oids = new String[4];

    // Each OID is a column prefix from the query list plus the physical index; only the first four
    // of the five queried columns are written, and the over-limit time column is display-only.
    oids[0] =
        ".1.3.6.1.4.1.3646.1300.101.7.5.2.1.3.2." + physicalPort;
    oids[1] =
        ".1.3.6.1.4.1.3646.1300.101.7.5.2.1.4.2." + physicalPort;
    oids[2] =
        ".1.3.6.1.4.1.3646.1300.101.7.5.2.1.5.2." + physicalPort;
    oids[3] =
        ".1.3.6.1.4.1.3646.1300.101.7.5.2.1.6.2." + physicalPort;

      try {
        // The outcome arrives later through setResult, which reloads the table on success; the
        // dialog is hidden here whether or not the call threw.
        miniDslamUtil.setValues(oids, snmpVar, SNMPUtil.SET_MULTIPLE_VALUE, "DHCP Port Control list");

      }
      catch (Exception ex) {
        okBtn.setEnabled(true);
        cancelBtn.setEnabled(true);
        cfgPanel.setCursor(UIUtil.getNormalCursor());
        ex.printStackTrace();
      }

      okBtn.setEnabled(true);
      cancelBtn.setEnabled(true);
      cfgDlg.setCursor(UIUtil.getNormalCursor());

      cfgDlg.setVisible(false);


  }

	/**
	 * Uses the same ParameterObject as the SNMP helper, and destroys the dialog right after commit
	 * returns.
	 */
	public void commitBtn_actionPerformed(ActionEvent evt) {
		CommitDialog commitDlg = new CommitDialog(UIUtil
				.getFrame(this), applet);
		commitDlg.setParameterObject(po);
		commitDlg.commit();
		commitDlg.destroy();
	}

	/**
	 * Called by the helper after setValues. The four list buttons are re-enabled first; success
	 * restarts the query to show the new values, while failure shows a timeout message or the
	 * per-item result.
	 */
	public void setResult(ConfigResultEvent cre) {
		setBtnState(true);
		Vector resultVec = SNMPUtil.getConfigResult(cre);
		setBusyCursor();
		if (!SNMPUtil.isConfigSuccess(resultVec)) {
			if (SNMPUtil.isTimeOut(resultVec)) {
				SNMPUtil
						.showStatus(
								UIUtil.getFrame(this),
								"Configuration Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.",
								JOptionPane.ERROR_MESSAGE);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
						resultVec);
			}
		} else {
			startQueryThread();
		}
	}

	public void jComboBox1_actionPerformed(ActionEvent e) {

	}

	public void jRadioButton1_actionPerformed(ActionEvent e) {
	}

	/**
	 * Resets the dialog for Add: first slot and port, Disable, rate 1, burst 0 and the "no Action"
	 * item, with the slot and port combos editable again.
	 */
	private void clearCfgDlg() {
		jComboBox2.setSelectedIndex(0);
		jComboBox3.setSelectedIndex(0);
		jComboBox2.setEnabled(true);
		jComboBox3.setEnabled(true);
		jRadioButton2.setSelected(true);
		jSpinner2.getModel().setValue(new java.lang.Integer(1));
		jSpinner3.getModel().setValue(new java.lang.Integer(0));
		jComboBox1.setSelectedIndex(0);
	}

  /**
   * Unlike Modify, no row is read; clearCfgDlg resets the fields before the modal dialog opens.
   */
  public void addBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();

    cancelBtn.setText("Cancel");
    okBtn.setVisible(true);
		cancelBtn.setEnabled(true);

    cfgDlg.setTitle("Show Port Control");
    actionType = ADD;
    UIUtil.centerWindow(cfgDlg);
    clearCfgDlg();

    cfgDlg.setVisible(true);
    setNormalCursor();

  }

  /**
   * Needs a selected row, as refreshdlg does. All buttons stay disabled until setResult or the
   * exception path below restores them.
   */
  public void deleteBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    setBtnState(false);
    detailBtn.setEnabled(false);
    modifyBtn.setEnabled(false);
    deleteBtn.setEnabled(false);
    int rowIndex = jTable1.getSelectedRow();
    String sPort = jTable1.getValueAt(rowIndex, 1).toString();
    sPort = sPort.trim();

    String physicalIndex = IfIndex.S_PtoPhysicalIndex(sPort);
    String oid = ".1.3.6.1.4.1.3646.1300.101.7.5.2.1.6.2." + physicalIndex;

    try {
       // A single set of SnmpInt 6 on the same column the OK handler uses for the admin state,
       // keyed by the row's physical index; the result comes back through setResult.
       miniDslamUtil.setValues(oid, new SnmpInt(6), "DHCP Port Control delete");

    }
    catch (Exception ex) {
      setBtnState(true);
      detailBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      setNormalCursor();
      ex.printStackTrace();
    }

  }

}
