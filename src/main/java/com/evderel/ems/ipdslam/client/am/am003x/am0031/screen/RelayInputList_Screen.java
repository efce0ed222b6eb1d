/*
 * Shows a device's alarm-input relays in a six-column table and lets the user edit one row's name,
 * normal state and admin state in a modal dialog. The table is filled on a background thread from
 * an SNMP multi-row query plus alarm severities read from the topology database. The host calls
 * setProperties, then customInit, which builds the dialog and starts the query; destroy stops the
 * thread and releases the SNMP helper. OK validates the edit and sends three SNMP sets, and the
 * outcome comes back through setResult, which reloads the table on success.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.RelayInputCellRender;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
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
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * Runnable supplies the query body that startQueryThread launches. ConfigResultListener receives
 * the outcome of SNMP sets, because jbInit registers this panel with miniDslamUtil.
 */
public class RelayInputList_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener
{

	/**
	 * Filled by setProperties. run reads its ManagedObjectName parameter to find the device's
	 * alarms, customInit hands it to the SNMP helper, and commitBtn_actionPerformed passes it to
	 * CommitDialog.
	 */
	private ParameterObject po = new ParameterObject();
	private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
	/**
	 * Stays null when the no-argument constructor is used, and is passed as it is to SNMPUtil and
	 * CommitDialog.
	 */
	private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;
	/**
	 * Replaced by every startQueryThread call and cleared by stopQueryThread.
	 */
	private Thread queryThread = null;
	/**
	 * run checks this flag only once, right after the SNMP query returns, so a stop request cannot
	 * cut short the query itself.
	 */
	private boolean isThreadStop = false;

	/**
	 * The 1-based row number taken from column 0 of the row opened for editing. modifySetting
	 * builds the SNMP index suffix of the three set OIDs from it.
	 */
	private int currentRelayIndex = 1;

	/**
	 * Kept only so exportBtn_actionPerformed can add the default export header.
	 */
	private Properties props = null;

	// number name normal admin current
	private String[] queryOIDList = {
			".1.3.6.1.4.1.3646.1300.6.12.1.5.1.1",
			".1.3.6.1.4.1.3646.1300.6.12.1.5.1.2",
			".1.3.6.1.4.1.3646.1300.6.12.1.5.1.3",
			".1.3.6.1.4.1.3646.1300.6.12.1.5.1.4",
			".1.3.6.1.4.1.3646.1300.6.12.1.5.1.5" };

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148,145,140));
	JButton exportBtn = new JButton();
	JButton modifyBtn = new JButton();
	JButton refreshBtn = new JButton();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTable jTable1 = new JTable();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JPanel cfgPanel = new JPanel();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JButton cancelBtn = new JButton();
	JButton okBtn = new JButton();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	JPanel jPanel7 = new JPanel();
	JPanel jPanel8 = new JPanel();
	Border border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148,145,140));
	Border border3 = new TitledBorder(border2, "Alarm Input Setting");
	Border border4 = BorderFactory.createEtchedBorder(Color.white,new Color(148,145,140));
	Border border5 = new TitledBorder(border4, "Normal Status");
	/**
	 * Stays null until customInit creates it. The Modify, OK and Cancel paths all need customInit
	 * to have run first.
	 */
	JDialog cfgDlg = null;
	JLabel jLabel6 = new JLabel();
	JLabel jLabel7 = new JLabel();
	JTextField jTextField1 = new JTextField();
	JTextField jTextField2 = new JTextField();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	/**
	 * Makes Enable and Disable exclusive. buttonGroup2 does the same for Close and Open.
	 */
	ButtonGroup buttonGroup1 = new ButtonGroup();
	JLabel jLabel8 = new JLabel();
	JButton commitBtn = new JButton();
	Border border6 = BorderFactory.createEtchedBorder(Color.white,new Color(148,145,140));
	Border border7 = new TitledBorder(border6,"Alarm Input Setting");
	JLabel jLabel9 = new JLabel();
	JLabel jLabel10 = new JLabel();
	JRadioButton jRadioButton1 = new JRadioButton();
	JRadioButton jRadioButton2 = new JRadioButton();
	JRadioButton jRadioButton3 = new JRadioButton();
	JRadioButton jRadioButton4 = new JRadioButton();
	GridBagLayout gridBagLayout5 = new GridBagLayout();
	ButtonGroup buttonGroup2 = new ButtonGroup();

	/**
	 * Used by main, so applet stays null. Any exception from jbInit is printed and the panel is
	 * still built.
	 */
	public RelayInputList_Screen()
	{
		try
		{
			jbInit();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public RelayInputList_Screen(Applet applet)
	{
		this.applet = applet;
		try
		{
			jbInit();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Opens the panel in a test frame with no applet, then hands it to SNMPUtil.initForTest.
	 */
	public static void main(String[] args)
	{
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		RelayInputList_Screen db = new RelayInputList_Screen();
		frame.setSize(600,480);
		frame.getContentPane().add(db,BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);

		SNMPUtil.initForTest(db);
	}

	/**
	 * Lays out the table, the legend row and the button bar on this panel, and separately builds
	 * cfgPanel for the edit dialog. It ends by creating the SNMP helper and registering this panel
	 * as its result listener.
	 */
	private void jbInit() throws Exception
	{
		this.setLayout(borderLayout1);

		jPanel2.setBorder(border1);

		exportBtn.setText("Export");
		exportBtn.addKeyListener(new RelayInputList_Screen_exportBtn_keyAdapter(this));
		exportBtn.addActionListener(new RelayInputList_Screen_exportBtn_actionAdapter(this));

		modifyBtn.setText("Modify");
		modifyBtn.addKeyListener(new RelayInputList_Screen_modifyBtn_keyAdapter(this));
		modifyBtn.addActionListener(new RelayInputList_Screen_modifyBtn_actionAdapter(this));

		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new RelayInputList_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new RelayInputList_Screen_refreshBtn_actionAdapter(this));

		jPanel1.setLayout(gridBagLayout1);

		jPanel3.setLayout(borderLayout3);

		jPanel3.setBorder(null);
		jLabel1.setText("Critical");
		jLabel2.setText("Major");
		jLabel3.setText("Minor");
		jLabel4.setText("Information");
		jLabel5.setText("Disable");
		jLabel1.setIcon(new ImageIcon(IPDSLAMConstants.dir + "/icons/critical.png"));
		jLabel2.setIcon(new ImageIcon(IPDSLAMConstants.dir + "/icons/major.png"));
		jLabel3.setIcon(new ImageIcon(IPDSLAMConstants.dir + "/icons/minor.png"));
		jLabel4.setIcon(new ImageIcon(IPDSLAMConstants.dir + "/icons/event.png"));
		jLabel5.setIcon(new ImageIcon(IPDSLAMConstants.dir + "/icons/disable.png"));

		jLabel8.setText("Normal");
		jLabel8.setIcon(new ImageIcon(IPDSLAMConstants.dir + "/icons/normal.png"));

		jPanel4.setBorder(null);
		jPanel4.setLayout(gridBagLayout2);
		jPanel1.setBorder(border1);
		cfgPanel.setLayout(borderLayout2);
		jPanel6.setBorder(border1);
		cancelBtn.setText("Cancel");
		cancelBtn.addActionListener(new RelayInputList_Screen_cancelBtn_actionAdapter(this));
		okBtn.setText("OK");
		okBtn.addActionListener(new RelayInputList_Screen_okBtn_actionAdapter(this));
		jPanel5.setBorder(border1);
		jPanel5.setLayout(gridBagLayout3);
		jPanel8.setBorder(border7);
		// jPanel7 and jPanel8 both get a 1x1 minimum and preferred size with weighty 1.0, so
		// GridBag splits jPanel5's height between them by weight instead of by content.
		jPanel8.setMinimumSize(new Dimension(1,1));
		jPanel8.setPreferredSize(new Dimension(1,1));
		jPanel8.setLayout(gridBagLayout5);
		jPanel7.setBorder(border5);
		jPanel7.setMinimumSize(new Dimension(1,1));
		jPanel7.setPreferredSize(new Dimension(1,1));
		jPanel7.setLayout(gridBagLayout4);
		jLabel6.setText("Number: ");
		jLabel7.setText("Name: ");
		jTable1.addMouseListener(new RelayInputList_Screen_jTable1_mouseAdapter(this));
		// The number is the row position, which sets the OID suffix, so only the name can be
		// typed.
		jTextField1.setEditable(false);

		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new RelayInputList_Screen_commitBtn_keyAdapter(this));
		commitBtn.addActionListener(new RelayInputList_Screen_commitBtn_actionAdapter(this));
		jLabel9.setText("Administrative State:");
		jLabel10.setText("Normal State:");
		jRadioButton1.setText("Enable");
		jRadioButton2.setText("Disable");
		jRadioButton3.setText("Close");
		jRadioButton4.setText("Open");

		add(jPanel1,BorderLayout.CENTER);
		jPanel2.add(refreshBtn,null);
		jPanel2.add(modifyBtn,null);
		jPanel2.add(commitBtn,null);
		jPanel2.add(exportBtn,null);
		add(jPanel2,BorderLayout.SOUTH);

		jScrollPane1.getViewport().add(jTable1,null);
		jPanel3.add(jScrollPane1,BorderLayout.CENTER);

		jPanel1.add(jPanel3,new GridBagConstraints(0,0,1,1,1.0,1.0
				,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));
		jPanel1.add(jPanel4,new GridBagConstraints(0,1,1,1,1.0,0.0
				,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0),0,0));

		cfgPanel.add(jPanel5,BorderLayout.CENTER);

		cfgPanel.add(jPanel6,BorderLayout.SOUTH);
		jPanel6.add(okBtn,null);
		jPanel6.add(cancelBtn,null);

		jPanel5.add(jPanel7,new GridBagConstraints(0,0,1,1,1.0,1.0
				,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));
		jPanel7.add(jLabel6,new GridBagConstraints(0,0,1,1,0.0,0.0
				,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,10,0,10),0,0));
		jPanel7.add(jLabel7,new GridBagConstraints(0,1,1,1,0.0,0.0
				,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,10,5,10),1,0));
		jPanel7.add(jTextField2,new GridBagConstraints(1,1,1,1,1.0,0.0
				,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(5,10,5,10),0,0));
		jPanel7.add(jTextField1,new GridBagConstraints(1,0,1,1,1.0,0.0
				,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(5,10,0,10),0,0));

		jPanel4.add(jLabel5,new GridBagConstraints(5,0,1,1,1.0,0.0
				,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(5,0,5,5),0,0));
		jPanel4.add(jLabel1,new GridBagConstraints(0,0,1,1,1.0,0.0
				,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(5,5,5,5),0,0));
		jPanel4.add(jLabel2,new GridBagConstraints(1,0,1,1,1.0,0.0
				,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(5,0,5,5),0,0));
		jPanel4.add(jLabel3,new GridBagConstraints(2,0,1,1,1.0,0.0
				,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(5,0,5,5),0,0));
		jPanel4.add(jLabel4,new GridBagConstraints(3,0,1,1,1.0,0.0
				,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(5,0,5,5),0,0));
		jPanel4.add(jLabel8,new GridBagConstraints(4,0,1,1,1.0,0.0
				,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(5,0,5,5),0,0));

		jPanel8.add(jLabel9,new GridBagConstraints(0,0,1,1,0.0,0.0
				,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(1,18,0,0),0,0));
		jPanel8.add(jLabel10,new GridBagConstraints(0,1,1,1,0.0,0.0
				,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(6,18,0,36),0,0));
		jPanel8.add(jRadioButton1,new GridBagConstraints(1,0,1,1,0.0,0.0
				,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(1,22,0,0),0,0));
		jPanel8.add(jRadioButton2,new GridBagConstraints(2,0,1,1,0.0,0.0
				,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(1,82,0,17),0,0));
		jPanel8.add(jRadioButton3,new GridBagConstraints(1,1,1,1,0.0,0.0
				,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(0,22,0,6),0,0));
		jPanel8.add(jRadioButton4,new GridBagConstraints(2,1,1,1,0.0,0.0
				,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(0,82,0,31),0,0));
		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);
		buttonGroup2.add(jRadioButton3);
		buttonGroup2.add(jRadioButton4);
		jPanel5.add(jPanel8,new GridBagConstraints(0,1,1,1,1.0,1.0
				,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));

		// Replaces the table model with six fixed columns. run sizes its result rows from that
		// column count.
		initTable(jTable1);

		UIUtil.setAllComponentFont(this);
		UIUtil.setAllComponentFont(cfgPanel);

		// Built with the applet field, which is null in the main test path.
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}

	/**
	 * Called from customInit and again on every Modify. It re-adds cfgPanel and fixes the size at
	 * 400x400 after pack, then centers the dialog. Because the dialog is modal, setVisible(true)
	 * blocks until OK or Cancel hides it.
	 */
	void initCfgDialog()
	{
		cfgDlg.getContentPane().add(cfgPanel);
		cfgDlg.setModal(true);
		cfgDlg.pack();
		cfgDlg.setSize(400,400);
		UIUtil.centerWindow(cfgDlg);
	}

	void initTable(JTable table)
	{
		// One renderer draws every cell, the Severity column included, whose cells hold severity
		// codes as strings.
		table.setDefaultRenderer(Object.class,new RelayInputCellRender());

		// Cells cannot be edited, so double clicks go to the mouse listener and open the Modify
		// dialog.
		table.setModel(new DefaultTableModel()
		{
			public boolean isCellEditable(int row,int column)
			{
				return false;
			}
		});

		DefaultTableModel tableModel = (DefaultTableModel) table.getModel();
		tableModel.addColumn("No.");
		tableModel.addColumn("Name");
		tableModel.addColumn("Normal State");
		tableModel.addColumn("Admin State");
		tableModel.addColumn("Current State");
		tableModel.addColumn("Severity");
	}

	public void setBusyCursor()
	{
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor()
	{
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Toggles every action button, dialog buttons included. This keeps the user from starting a
	 * second query or set while one is pending.
	 */
	public void setBtnState(boolean status)
	{
		refreshBtn.setEnabled(status);
		modifyBtn.setEnabled(status);
		commitBtn.setEnabled(status);
		exportBtn.setEnabled(status);

		okBtn.setEnabled(status);
		cancelBtn.setEnabled(status);
	}

	/**
	 * Empties the rows but keeps the six columns.
	 */
	public void clearScreen()
	{
		((DefaultTableModel) jTable1.getModel()).setRowCount(0);
	}

	/**
	 * Must be called before customInit, since run reads the ManagedObjectName parameter through
	 * po.
	 */
	public void setProperties(Properties props)
	{
		this.props = props;
		po.setParameters(props);
	}

	// =======================================CustomInterface
	// method============================================
	public void customInit(Applet applet)
	{
		// The dialog's owner frame is looked up from this panel, and the parameter object reaches
		// the SNMP helper before the first query starts.
		cfgDlg = new JDialog(UIUtil.getFrame(this));
		initCfgDialog();

		miniDslamUtil.setParameterObject(po);
		startQueryThread();
	}

	public void destroy()
	{
		// Listeners are removed and the thread is stopped before the SNMP helper's resources are
		// released.
		RemoveListener.removeAllListener(this);
		RemoveListener.removeAllListener(cfgPanel);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	public void startQueryThread()
	{
		// Clears the stop flag and starts a fresh thread running run. It is used on first display,
		// by Refresh, and after a successful set.
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	public void stopQueryThread()
	{
		// Interrupts the thread and drops the reference. run still returns early only when it sees
		// isThreadStop after its query.
		isThreadStop = true;
		if (queryThread != null)
			queryThread.interrupt();
		queryThread = null;
	}

	/**
	 * implements Runnable interface *
	 */
	public void run()
	{
		// Locks the buttons and empties the table before the slow alarm and SNMP queries.
		setBusyCursor();
		setBtnState(false);
		clearScreen();

		try
		{
			// Start to get severity
			Properties props = new Properties();
			// Selects the DslamAlarm objects of type RelayInputPort whose parent is this device. A
			// missing ManagedObjectName makes toString throw, which the catch at the end handles.
			props.setProperty("parentKey",po.getParameter("ManagedObjectName").toString());
			props.setProperty("type","RelayInputPort");
			Vector alarmVector = topoAPI.getObjects("DslamAlarm",props);

			// Four slots filled by physical index: 10901 goes to slot 0 and so on up to 10904 at
			// slot 3. Alarms with any other index are ignored, and slots with no alarm stay null.
			String[] severityArray = new String[4];
			for (int i = 0; i < alarmVector.size(); i++)
			{
				DslamAlarm alarm = (DslamAlarm) (alarmVector.get(i));
				int physicalIndex = alarm.getPhysicalIndex();
				if (physicalIndex == 10901)
					severityArray[0] = String.valueOf(alarm.getAlarmSeverity());
				else if (physicalIndex == 10902)
					severityArray[1] = String.valueOf(alarm.getAlarmSeverity());
				else if (physicalIndex == 10903)
					severityArray[2] = String.valueOf(alarm.getAlarmSeverity());
				else if (physicalIndex == 10904)
					severityArray[3] = String.valueOf(alarm.getAlarmSeverity());
			}
			// End of getting severity

			// Table query; null or SnmpNull means an error occurred
			Object variableBinding = miniDslamUtil.queryValues(queryOIDList,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			// If a stop was requested during the query, run returns without filling the table or
			// restoring the buttons.
			if (isThreadStop == true) return;
			// A null or SnmpNull result shows either the timeout text or the helper's last error
			// string. Only Refresh is enabled again, so the user can retry.
			if (variableBinding == null || variableBinding instanceof SnmpNull)
			{
				// 22: timeout error code
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				{
					SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
				} else
				{
					SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result",
							miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
				}
				refreshBtn.setEnabled(true);
				setNormalCursor();
				return;
			}

			// One row per relay, each holding one binding per OID in queryOIDList order; the code
			// reads indexes 1 to 4 of every row.
			SnmpVarBind[][] bind = (SnmpVarBind[][]) variableBinding;

			int rowsNumber = 0;
			int columnsNumber = 0;
			String[][] result = null;

			// value != null does not mean the array length > 0;
			// the array length may still be 0.
			if (bind != null && bind.length > 0)
			{
				rowsNumber = bind.length;
				// Six model columns, one more than the five queried OIDs, since Severity comes
				// from severityArray.
				columnsNumber = jTable1.getModel().getColumnCount();
				result = new String[rowsNumber][columnsNumber];

				for (int i = 0; i < rowsNumber; i++)
				{
					// Column 0 is the 1-based row position, not bind[i][0]. Modify later uses this
					// number to build the set OID.
					result[i][0] = String.valueOf(i + 1);
					result[i][1] = bind[i][1].getVariable().toString();

					// Normal state 1 reads as Open and 2 as Close; other values leave the cell
					// null. Current state uses the same decoding, and admin state maps 1 to Enable
					// and 2 to Disable.
					int normalState =
							((SnmpInt) bind[i][2].getVariable()).intValue();
					if (normalState == 1)
						result[i][2] = "Open";
					else if (normalState == 2)
						result[i][2] = "Close";

					int adminState =
							((SnmpInt) bind[i][3].getVariable()).intValue();
					if (adminState == 1)
						result[i][3] = "Enable";
					else if (adminState == 2)
						result[i][3] = "Disable";

					int currentState =
							((SnmpInt) bind[i][4].getVariable()).intValue();
					if (currentState == 1)
						result[i][4] = "Open";
					else if (currentState == 2)
						result[i][4] = "Close";

					// Row i takes slot i, so the first row gets the 10901 alarm's severity.
					result[i][5] = severityArray[i];

				}// end of for
			}

			// Rows are added only after all bindings have been decoded, so a decoding failure adds
			// no rows.
			DefaultTableModel model = (DefaultTableModel) jTable1.getModel();

			if (result != null)
			{
				for (int i = 0; i < result.length; i++)
					model.addRow(result[i]);
			}
		} catch (Exception e)
		{
			// Any exception is printed and control falls through, so the buttons and cursor are
			// restored on failure too.
			e.printStackTrace();
		}
		setBtnState(true);
		// Modify stays disabled until a row is clicked.
		modifyBtn.setEnabled(false);
		setNormalCursor();
	}// end of method

	/**
	 * Called with the outcome of modifySetting's SNMP set. Buttons are enabled first, whatever the
	 * outcome.
	 */
	public void setResult(ConfigResultEvent e)
	{
		setBtnState(true);
		Vector v = SNMPUtil.getConfigResult(e);
		if (SNMPUtil.isConfigSuccess(v))
		{
			try
			{
				// Waits 2000 ms and then requeries, so the table shows the values read back from
				// the device. If the sleep is interrupted, the method returns without requerying.
				Thread.sleep(2000);
			} catch (InterruptedException f)
			{
				return;
			}
			startQueryThread();
		} else
		{
			// On failure, a timeout gets a fixed message and any other error shows the helper's
			// per-result dialog. The table is left as it was.
			if (SNMPUtil.isTimeOut(v))
				SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
			else
				SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),v);

			setNormalCursor();
		}
	}

	public void refreshBtn_actionPerformed(ActionEvent e)
	{
		startQueryThread();

	}

	// ======================================================================================================================
	public void modifySetting()
	{
		// Validates the dialog's name, maps the radio buttons to SNMP integers, asks for
		// confirmation and sends one multi-value set. Every rejection path re-enables the buttons
		// and restores the cursor.
		setBusyCursor();
		okBtn.setEnabled(false);
		cancelBtn.setEnabled(false);

		// ===========Check the Relay name is vaild or not
		String relayName = jTextField2.getText();

		// A name over 32 characters is refused before the character check.
		if (relayName.length() > 32)
		{
			JOptionPane.showConfirmDialog(cfgDlg,
					"Name is too long! Its proper length must be no more than 32.",
					"Invalid Name",JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,null);
			setBtnState(true);
			setNormalCursor();
			return;
		}

		// After lower-casing, each digit, letter and the characters - _ . @ are deleted, and
		// anything left means an invalid character. For example "Relay_1" becomes "relay_1" and
		// then "", so it is accepted, while "relay 1" leaves " " and is refused. An empty name
		// passes.
		String tempRelayName = relayName.toLowerCase();
		// Remove numbers, from 0 to 9
		for (int i = 0x30; i <= 0x39; i++)
			tempRelayName = tempRelayName.replaceAll(String.valueOf((char) i),""); // 48-57
																					// 0-9
																					// 0x30-0x39
		// Remove English letters, from a to z (name was lower-cased)
		for (int i = 0x61; i <= 0x7a; i++)
			tempRelayName = tempRelayName.replaceAll(String.valueOf((char) i),""); // 97-122
																					// a-z
																					// 0x61-0x7a

		tempRelayName = tempRelayName.replaceAll("-","");
		tempRelayName = tempRelayName.replaceAll("_","");
		// The dot is escaped because replaceAll takes a regex.
		tempRelayName = tempRelayName.replaceAll("\\.","");
		tempRelayName = tempRelayName.replaceAll("@","");

		if (tempRelayName.length() != 0)
		{
			JOptionPane.showConfirmDialog(cfgDlg,
					"Valid Characters are in '0'~'9', 'a'~'z', 'A'~'Z', or '-_.@'.",
					"Invalid Name",JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,null);
			setBtnState(true);
			setNormalCursor();
			return;
		}

		// ===========end UsernameValidCheck=======================================
		SnmpVar[] value = null;

		int selectedIndex = 0;
		int adminState = 0;
		int normalState = 0;

		// Enable gives admin state 1; anything else, including no selection, gives 2, the same
		// numbers run decodes.
		if (jRadioButton1.isSelected())
			selectedIndex = 0;
		else
			selectedIndex = 1;

		if (selectedIndex == 0)
			adminState = 1;
		else
			adminState = 2;

		// Close (jRadioButton3) gives normal state 2 and anything else gives 1, matching run's
		// decoding of 1 as Open and 2 as Close.
		if (jRadioButton3.isSelected())
			selectedIndex = 0;
		else
			selectedIndex = 1;

		// Close means close,Open means open.
		if (selectedIndex == 0)
			normalState = 2;
		else
			normalState = 1;

		// Declining the confirmation leaves the dialog open with its buttons enabled again.
		if (JOptionPane.showConfirmDialog(cfgDlg,"Are you sure to modify the data?",
				"Modify",JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE,null) != JOptionPane.YES_OPTION)
		{
			setBtnState(true);
			setNormalCursor();
			return;
		}

		// The order must match oid: the name goes to column 2, the normal state to column 3 and
		// the admin state to column 4.
		value =
				new SnmpVar[] { new SnmpString(relayName), new SnmpInt(normalState),
						new SnmpInt(adminState) };

		String temp = new String();
		// The suffix is ".109" plus the row number padded to two digits: row 3 gives ".10903" and
		// row 12 gives ".10912".
		temp =
				".109" + ((currentRelayIndex < 10) ? "0" : "")
						+ String.valueOf(currentRelayIndex);

		String[] oid = new String[3];

		oid[0] = ".1.3.6.1.4.1.3646.1300.6.12.1.5.1.2" + temp;
		oid[1] = ".1.3.6.1.4.1.3646.1300.6.12.1.5.1.3" + temp;
		oid[2] = ".1.3.6.1.4.1.3646.1300.6.12.1.5.1.4" + temp;

		try
		{
			// Only the request is sent here; the outcome arrives later through setResult. An
			// exception only restores the cursor.
			miniDslamUtil.setValues(oid,value,SNMPUtil.SET_MULTIPLE_VALUE,
					"Alarm Input Settings");
		} catch (Exception f)
		{
			setNormalCursor();
		}

		// Hiding the modal dialog returns control to modifyBtn_actionPerformed.
		cfgDlg.setVisible(false);

	}

	/**
	 * Also called with a null event on a table double click. Copies the selected row into the
	 * dialog and shows it modally.
	 */
	public void modifyBtn_actionPerformed(ActionEvent e)
	{
		DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
		String[] temp = new String[model.getColumnCount()];

		if (model.getRowCount() == 0)
		{
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
					"No data is available!","Board Setting",
					JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,
					null);
			return;
		}

		int selectedRow = jTable1.getSelectedRow();
		// With no selection, the first row is edited.
		if (selectedRow == -1) selectedRow = 0;

		for (int i = 0; i < model.getColumnCount(); i++)
		{
			temp[i] = (String) (model.getValueAt(selectedRow,i));
		}

		// Parses the row number written by run into column 0.
		currentRelayIndex = Integer.parseInt(temp[0]);

		jTextField1.setText(temp[0]);
		jTextField2.setText(temp[1]);

		// If a state cell is null, the radio buttons keep their earlier selection.
		if (temp[2].equals("Open"))
			jRadioButton4.setSelected(true);
		else if (temp[2].equals("Close"))
			jRadioButton3.setSelected(true);

		if (temp[3].equals("Enable"))
			jRadioButton1.setSelected(true);
		else if (temp[3].equals("Disable"))
			jRadioButton2.setSelected(true);

		// The dialog must already exist from customInit.
		initCfgDialog();
		cfgDlg.setTitle("Alarm Input List Modify");
		cfgDlg.setVisible(true);
	}

	/**
	 * Builds a header row and then one row per table row, with the Severity code turned into a
	 * word, and hands the rows to the shared export dialog.
	 */
	public void exportBtn_actionPerformed(ActionEvent e)
	{
		ExportDialog export;
		export = ExportDialog.getInstance(UIUtil.getWindow(this));

		// Set Title
		// Call this function to add data to the export file first,then call
		// export()
		export.addExportHeader("Title","Alarm Input List");

		// Add default export header
		export.addDefaultExportHeader(props);

		// Set table
		DefaultTableModel tableModel = (DefaultTableModel) jTable1.getModel();
		// Get table data as a Vector(data must be a two dimension Vector)
		Vector data = tableModel.getDataVector();
		// The first element is the column header row, followed by the data rows.
		Vector data1 = new Vector();

		// Set column headers
		Vector column = new Vector();
		for (int i = 0; i < tableModel.getColumnCount(); i++)
		{
			column.add(tableModel.getColumnName(i));
		}
		data1.add(column);

		System.out.println(data);
		// Get the data whose length equals table's column.
		for (int i = 0; i < data.size(); i++)
		{
			Vector tmp = new Vector();
			// Copies every column but the last, which is translated below.
			for (int j = 0; j < ((Vector) data.get(i)).size() - 1; j++)
			{
				tmp.add(((Vector) data.get(i)).get(j));
			}
			String severityStr = "";
			String temp =
					String.valueOf(((Vector) data.get(i)).get(((Vector) data.get(i)).size() - 1));
			// 1, 2, 3, 4 and 99 become Critical, Major, Minor, Warning and Normal. Any other
			// value, including a null cell, which reads as "null", exports as an empty string.
			if (temp.equals("1"))
				severityStr = "Critical";
			else if (temp.equals("2"))
				severityStr = "Major";
			else if (temp.equals("3"))
				severityStr = "Minor";
			else if (temp.equals("4"))
				severityStr = "Warning";
			else if (temp.equals("99")) severityStr = "Normal";
			tmp.add(severityStr);
			data1.add(tmp);
		}

		export.setExportData(data1);

		// Make dialog visible
		export.setVisible(true);
	}

	/**
	 * All validation, confirmation and sending happens in modifySetting.
	 */
	public void okBtn_actionPerformed(ActionEvent e)
	{
		modifySetting();
	}

	/**
	 * Closes the dialog without sending anything.
	 */
	public void cancelBtn_actionPerformed(ActionEvent e)
	{
		cfgDlg.setVisible(false);
	}

	/**
	 * The first single click enables Modify, which run disables after every load. A double click
	 * opens the edit dialog at once.
	 */
	public void jTable1_mouseClicked(MouseEvent e)
	{

		if (e.getClickCount() == 1 && !modifyBtn.isEnabled()) modifyBtn.setEnabled(true);

		if (e.getClickCount() >= 2)
		{
			modifyBtn_actionPerformed(null);
		}
	}

	/**
	 * A new CommitDialog is built for each press with this device's parameters, and it is
	 * destroyed right after commit returns.
	 */
	public void commitBtn_actionPerformed(ActionEvent e)
	{
		CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this),applet);
		dialog.setParameterObject(po);
		dialog.commit();
		dialog.destroy();
	}

	/**
	 * Releasing Enter on an enabled button clicks it, which runs the same action listener as a
	 * mouse press. The three handlers below do the same for their buttons.
	 */
	void refreshBtn_keyReleased(KeyEvent e)
	{
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && refreshBtn.isEnabled())
		{
			refreshBtn.doClick();
		}
	}

	void modifyBtn_keyReleased(KeyEvent e)
	{
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && modifyBtn.isEnabled())
		{
			modifyBtn.doClick();
		}

	}

	void commitBtn_keyReleased(KeyEvent e)
	{
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && commitBtn.isEnabled())
		{
			commitBtn.doClick();
		}

	}

	void exportBtn_keyReleased(KeyEvent e)
	{
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && exportBtn.isEnabled())
		{
			exportBtn.doClick();
		}

	}

}
