/*
 * Shows one device's alarm output table and lets the user edit a row over SNMP. Refresh runs on a
 * background thread in run(), which reads this device's relay alarms from the topology database to
 * find the lowest severity number per physical index, walks five SNMP table columns, turns the
 * severity bitmask and state codes into text, and fills jTable1. Modify copies the selected row
 * into a modal dialog, and OK checks the input and sends one multi-value SNMP set. The outcome
 * comes back through setResult, which queries again after a pause on success. run reads
 * ManagedObjectName from po, which setProperties fills, and the dialog exists only after
 * customInit.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.RelayOutputCellRender;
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
import javax.swing.JCheckBox;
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
 * Implements Runnable so this same instance is the query thread's body, and ConfigResultListener
 * so SNMP set outcomes reach setResult.
 */
@SuppressWarnings({"unchecked","serial","deprecation"}) 
public class AlarmOutputList_Screen  extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
	// Filled by setProperties; run reads ManagedObjectName from it, and it is passed to the SNMP
	// helper in customInit and to CommitDialog on commit.
	private ParameterObject po			         = new ParameterObject();
	private TopoAPI topoAPI 			         = ClientAPIUtil.getTopoAPI();
	private Applet applet                      = null;
	// Created in jbInit with this screen as its result listener; the query in run and the set in
	// modifySetting both go through it.
	private SNMPUtil miniDslamUtil             = null;
	private Thread queryThread                 = null;
	// Set by stopQueryThread and tested by run only once, after the SNMP query returns.
	private boolean isThreadStop               = false;
	// One-based row ID taken from the ID column in modifyBtn_actionPerformed; modifySetting turns
	// it into the OID index suffix.
	private int currentRelayIndex              = 1;
	private Properties props                   = null;

	// Five column OIDs walked together as rows; entries 1 to 4 of each result row are read as
	// name, severity bitmask, admin state and current state, and entry 0 is not read.
	// modifySetting writes the .2, .3 and .4 columns of this same table.
	private String [] queryOIDList        = {".1.3.6.1.4.1.3646.1300.101.12.1.6.1.1",
			                                 ".1.3.6.1.4.1.3646.1300.101.12.1.6.1.2",
			                                 ".1.3.6.1.4.1.3646.1300.101.12.1.6.1.3",
			                                 ".1.3.6.1.4.1.3646.1300.101.12.1.6.1.4",
			                                 ".1.3.6.1.4.1.3646.1300.101.12.1.6.1.5"};
	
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
	// Main list; its last column, Severity, holds the per-row value from run and is kept out of
	// view and out of export.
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
	Border border3 = new TitledBorder(border2,"Alarm Output Setting");
	Border border4 = BorderFactory.createEtchedBorder(Color.white,new Color(148,145,140));
	Border border5 = new TitledBorder(border4,"Normal Status");

	// Created in customInit and null before that, so Modify, OK and Cancel depend on customInit
	// having run.
	JDialog cfgDlg = null;
	JLabel jLabel6 = new JLabel();
	JLabel jLabel7 = new JLabel();
	JTextField jTextField1 = new JTextField();
	JTextField jTextField2 = new JTextField();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	ButtonGroup buttonGroup1 = new ButtonGroup();
	JLabel jLabel8 = new JLabel();
	JButton commitBtn = new JButton();
	Border border6 = BorderFactory.createEtchedBorder(Color.white,new Color(148,145,140));
	Border border7 = new TitledBorder(border6,"Alarm Output Setting");
	JLabel jLabel9 = new JLabel();
	JLabel jLabel10 = new JLabel();
	JRadioButton jRadioButton1 = new JRadioButton();
	JRadioButton jRadioButton2 = new JRadioButton();
	JCheckBox jCheckBox1 = new JCheckBox();
	JCheckBox jCheckBox2 = new JCheckBox();
	JCheckBox jCheckBox3 = new JCheckBox();
	JCheckBox jCheckBox4 = new JCheckBox();
	GridBagLayout gridBagLayout5 = new GridBagLayout();

	// Used by main; the SNMP helper built in jbInit then gets a null applet.
	public AlarmOutputList_Screen()
	{
		try
		{
			jbInit();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	// The applet is kept for the SNMP helper built in jbInit and for CommitDialog in
	// commitBtn_actionPerformed.
	public AlarmOutputList_Screen(Applet applet)
	{
		this.applet = applet;
		try
		{
			jbInit();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}


	//Component initialization
	private void jbInit() throws Exception
	{
		// Builds both the main panel and cfgPanel, the dialog content, which initCfgDialog later
		// places in cfgDlg.
		this.setLayout(borderLayout1);
		jPanel2.setBorder(border1);
		exportBtn.setText("Export");
		exportBtn.addKeyListener(new AlarmOutputList_Screen_exportBtn_keyAdapter(this));
		exportBtn.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				exportBtn_actionPerformed(e);
			}
		});
		modifyBtn.setText("Modify");
		modifyBtn.addKeyListener(new AlarmOutputList_Screen_modifyBtn_keyAdapter(this));
		modifyBtn.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				modifyBtn_actionPerformed(e);
			}
		});
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new AlarmOutputList_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				refreshBtn_actionPerformed(e);
			}
		});
		jPanel1.setLayout(gridBagLayout1);
		jPanel3.setLayout(borderLayout3);
		jPanel3.setBorder(null);
		jLabel1.setText("Critical");
		jLabel2.setText("Major");
		jLabel3.setText("Minor");
		jLabel4.setText("Information");
		jLabel5.setText("Disable");
		jLabel1.setIcon(new ImageIcon(IPDSLAMConstants.dir+"/icons/critical.png"));
		jLabel2.setIcon(new ImageIcon(IPDSLAMConstants.dir+"/icons/major.png"));
		jLabel3.setIcon(new ImageIcon(IPDSLAMConstants.dir+"/icons/minor.png"));
		jLabel4.setIcon(new ImageIcon(IPDSLAMConstants.dir+"/icons/event.png"));
		jLabel5.setIcon(new ImageIcon(IPDSLAMConstants.dir+"/icons/disable.png"));
		jLabel8.setText("Normal");
		jLabel8.setIcon(new ImageIcon(IPDSLAMConstants.dir+"/icons/normal.png"));
		jPanel4.setBorder(null);
		jPanel4.setLayout(gridBagLayout2);
		jPanel1.setBorder(border1);
		cfgPanel.setLayout(borderLayout2);
		jPanel6.setBorder(border1);
		cancelBtn.setText("Cancel");
		cancelBtn.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				cancelBtn_actionPerformed(e);
			}
		});
		okBtn.setText("OK");
		okBtn.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				okBtn_actionPerformed(e);
			}
		});
		jPanel5.setBorder(border1);
		jPanel5.setLayout(gridBagLayout3);
		jPanel8.setBorder(border7);
		// Both inner panels report a 1 by 1 size, so their grid bag weights of 1.0 split jPanel5
		// between them rather than their content sizes.
		jPanel8.setMinimumSize(new Dimension(1, 1));
		jPanel8.setPreferredSize(new Dimension(1, 1));
		jPanel8.setLayout(gridBagLayout5);
		jPanel7.setBorder(border5);
		jPanel7.setMinimumSize(new Dimension(1, 1));
		jPanel7.setPreferredSize(new Dimension(1, 1));
		jPanel7.setLayout(gridBagLayout4);
		jLabel6.setText("ID: ");
		jLabel7.setText("Name: ");
		jTable1.addMouseListener(new AlarmOutputList_Screen_jTable1_mouseAdapter(this));
		// The ID is shown but not editable, since it comes from the selected row and picks the OID
		// index in modifySetting.
		jTextField1.setEditable(false);
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new AlarmOutputList_Screen_commitBtn_keyAdapter(this));
		commitBtn.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				commitBtn_actionPerformed(e);
			}
		});
		jLabel9.setText("Administrative State:");
		jLabel10.setText("Alarm Serverities:");
		jRadioButton1.setText("Enable");
		jRadioButton2.setText("Disable");
		jCheckBox1.setText("Critical");
		jCheckBox2.setText("Major");
		jCheckBox3.setText("Minor");
		jCheckBox4.setText("Warning");
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(modifyBtn, null);
		jPanel2.add(commitBtn, null);
		jPanel2.add(exportBtn, null);
		this.add(jPanel2, BorderLayout.SOUTH);
		jScrollPane1.getViewport().add(jTable1, null);
		jPanel3.add(jScrollPane1, BorderLayout.CENTER);
		jPanel1.add(jPanel3, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
		                                            , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(jPanel4, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
		                                            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		cfgPanel.add(jPanel5, BorderLayout.CENTER);
		cfgPanel.add(jPanel6, BorderLayout.SOUTH);
		jPanel6.add(okBtn, null);
		jPanel6.add(cancelBtn, null);
		jPanel5.add(jPanel7, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
		                                            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		jPanel7.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
		                                            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
		jPanel7.add(jLabel7, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				                                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 1, 0));
		jPanel7.add(jTextField2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
				                                            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 10), 0, 0));
		jPanel7.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				                                            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), 0, 0));
		jPanel4.add(jLabel5, new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0
				                                            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
		jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
				                                            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPanel4.add(jLabel2, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				                                            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
		jPanel4.add(jLabel3, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
				                                            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
		jPanel4.add(jLabel4, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
				                                            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
		jPanel4.add(jLabel8, new GridBagConstraints(4, 0, 1, 1, 1.0, 0.0
				                                            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);
		jPanel5.add(jPanel8, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
				                                            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		jPanel8.add(jLabel9, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				                                            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 15, 0, 0), 0, 0));
		jPanel8.add(jCheckBox4, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
				                                               ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 82, 9, 15), 0, 0));
		jPanel8.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				                                                  ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 25, 0, 0), 0, 0));
		jPanel8.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
				                                                  ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 82, 0, 15), 0, 0));
		jPanel8.add(jCheckBox3, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
				                                               ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 25, 9, 10), 0, 0));
		jPanel8.add(jCheckBox1, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
				                                               ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 25, 0, 0), 0, 0));
		jPanel8.add(jCheckBox2, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
				                                               ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 82, 0, 31), 0, 0));
		jPanel8.add(jLabel10, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				                                             ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 15, 0, 15), 0, 0));

		initTable(jTable1);
		UIUtil.setAllComponentFont(this);
		// cfgPanel is not inside this panel, so it needs its own font pass.
		UIUtil.setAllComponentFont(cfgPanel);

		this.miniDslamUtil = new SNMPUtil(applet);
		this.miniDslamUtil.setDebug(IPDSLAMConstants.debug);
		// With this registration, setResult receives the outcome of each setValues call.
		this.miniDslamUtil.setConfigResultListener(this);
	}

	// Runs again on every Modify; setSize after pack fixes the dialog at 400 by 400, and modality
	// makes setVisible(true) block until the dialog is hidden.
	void initCfgDialog()
	{
		cfgDlg.getContentPane().add(cfgPanel);
		cfgDlg.setModal(true);
		cfgDlg.pack();
		cfgDlg.setSize(400, 400);
		UIUtil.centerWindow(cfgDlg);
	}

	void initTable(JTable table)
	{
		// Every cell is read-only; changes go only through the dialog and an SNMP set.
		table.setDefaultRenderer(Object.class, new RelayOutputCellRender());
		table.setModel(new DefaultTableModel()
		{
			public boolean isCellEditable(int row, int col)
			{
				return false;
			}
		});

		DefaultTableModel model = (DefaultTableModel)table.getModel();
		model.addColumn("ID");
		model.addColumn("Name");
		model.addColumn("Severities");
		model.addColumn("Admin State");
		model.addColumn("Current State");
		model.addColumn("Severity");
		// Zero minimum, maximum and preferred widths hide Severity on screen while its values stay
		// in the model.
		table.getColumn("Severity").setMinWidth(0);
		table.getColumn("Severity").setMaxWidth(0);
		table.getColumn("Severity").setPreferredWidth(0);
	}

	//Set busy cursor
	public void setBusyCursor()
	{
		this.setCursor(UIUtil.getBusyCursor());
	}

	//Set Normal Cursor
	public void setNormalCursor()
	{
		this.setCursor(UIUtil.getNormalCursor());
	}

	// Also covers the dialog's OK and Cancel, so one call re-enables them after modifySetting
	// turns them off.
	public void setBtnState(boolean state)
	{
		refreshBtn.setEnabled(state);
		modifyBtn.setEnabled(state);
		commitBtn.setEnabled(state);
		exportBtn.setEnabled(state);

		okBtn.setEnabled(state);
		cancelBtn.setEnabled(state);
	}

	//Clear screen
	public void clearScreen()
	{
		// Drops every row but keeps the six columns set by initTable.
		DefaultTableModel model = (DefaultTableModel)this.jTable1.getModel();
		model.setRowCount(0);
	}

	public void setProperties(Properties props)
	{
		// The raw properties are also kept for the export header.
		this.props = props;
		this.po.setParameters(props);
	}


	public void customInit(Applet applet)
	{
		// The dialog and its content are set up here, and the SNMP helper gets po before the first
		// query starts.
		this.cfgDlg = new JDialog(UIUtil.getFrame(this));
		initCfgDialog();
		this.miniDslamUtil.setParameterObject(po);
		startQueryThread();
	}

	public void destroy()
	{
		// Listeners are stripped from both trees because cfgPanel lives in the dialog, not under
		// this panel.
		RemoveListener.removeAllListener(this);
		RemoveListener.removeAllListener(cfgPanel);
		//Stop the running thread
		stopQueryThread();
		//Release the package resources
		this.miniDslamUtil.releaseResources();
	}

	public void startQueryThread()
	{
		// Clears the stop flag and replaces the thread reference with a fresh thread that runs
		// this screen's run().
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}


	public void stopQueryThread()
	{
		// run tests the flag; interrupt also wakes a thread blocked in an interruptible wait.
		isThreadStop = true;
		if(queryThread != null)
		{
			queryThread.interrupt();
		}
		queryThread = null;
	}

	public void run()
	{
		// The buttons are off and the table empty during the query; on the normal path all buttons
		// come back with Modify off until a row is clicked, while an SNMP failure re-enables only
		// Refresh.
		setBusyCursor();
		setBtnState(false);
		clearScreen();
		try
		{
			Properties props = new Properties();
			// Limits the topology lookup to RelayOutputPort alarms whose parent is this device's
			// managed object.
			props.setProperty("parentKey", po.getParameter("ManagedObjectName").toString());
			props.setProperty("type", "RelayOutputPort");
			Vector allVt = this.topoAPI.getObjects("DslamAlarm", props);
			// One slot per physical index 12405 to 12408, each starting at "100" so any alarm with
			// a lower number replaces it; for example, alarms of severity 3 then 2 on 12406 leave
			// severity[1] as "2".
			String[] severity = new String[] {"100","100","100","100"};
			for(int i=0; i<allVt.size(); i++) {
				DslamAlarm alarm = (DslamAlarm)allVt.get(i);
				if(alarm.getPhysicalIndex() == 12405 && alarm.getAlarmSeverity() < Integer.parseInt(severity[0])) {
					severity[0] = String.valueOf(alarm.getAlarmSeverity());
				} else if(alarm.getPhysicalIndex() == 12406 && alarm.getAlarmSeverity() < Integer.parseInt(severity[1])) {
					severity[1] = String.valueOf(alarm.getAlarmSeverity());
				} else if(alarm.getPhysicalIndex() == 12407 && alarm.getAlarmSeverity() < Integer.parseInt(severity[2])) {
					severity[2] = String.valueOf(alarm.getAlarmSeverity());
				} else if(alarm.getPhysicalIndex() == 12408 && alarm.getAlarmSeverity() < Integer.parseInt(severity[3])) {
					severity[3] = String.valueOf(alarm.getAlarmSeverity());
				}
			}
		
			//Query all alarm output information
			Object obj = miniDslamUtil.queryValues(queryOIDList,null,
					                                SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			// A stop requested during the blocking query returns here, leaving the table and
			// buttons as they are.
			if (this.isThreadStop == true)
			{
				return;
			}
		
			// With no result, the message depends on whether the helper's last error was a
			// timeout; the table stays empty and only Refresh is re-enabled.
			if ((obj == null)||(obj instanceof SnmpNull))
			{
				if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				{
					SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
				}else
				{
					SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result",
							                this.miniDslamUtil.getLastErrorString(),
							                0);
			
				}
				this.refreshBtn.setEnabled(true);
				setNormalCursor();
				return;
			}
		
			SnmpVarBind[][] resultArr = (SnmpVarBind[][])obj;
		
			String[][] rowData = null;
			if ((resultArr != null)&&(resultArr.length > 0))
			{
				// One string per model column, six in all, so column 5 can take the severity slot.
				rowData = new String[resultArr.length][this.jTable1.getModel().getColumnCount()];
				for(int i = 0;i < rowData.length;i++)
				{
					// The shown ID is the row's one-based position in the walk, not a value read
					// from the agent; modifySetting rebuilds the OID index from it.
					rowData[i][0] = String.valueOf(i+1);
					rowData[i][1] = resultArr[i][1].getVariable().toString();
				
					//Gets all alarm serverities
					int state =((SnmpInt)resultArr[i][2].getVariable()).intValue();
					// Bits 1, 2, 4 and 8 mean Critical, Major, Minor and Warning; for example,
					// state 5 gives "Critical,Minor" once the trailing comma is cut, and state 0
					// gives an empty cell.
					String resultStr = "";
					if(((state&1)/1) == 1)
						resultStr+="Critical,";
					if(((state&2)/2) == 1)
						resultStr+="Major,";
					if(((state&4)/4) == 1)
						resultStr+="Minor,";
					if(((state&8)/8) == 1)
						resultStr+="Warning,";
					if(resultStr.equals(""))
						rowData[i][2] = "";
					else
						rowData[i][2] = resultStr.substring(0,resultStr.length()-1);
					// Admin state 1 shows Enable plus the current state, and 2 shows Disable with
					// N/A; any other code leaves both cells null, as does a current state other
					// than 1 or 2.
					int adminState = ((SnmpInt)resultArr[i][3].getVariable()).intValue();
					if(adminState == 1)
					{
						rowData[i][3] = "Enable";
						//Gets the current status				
						int currentState = ((SnmpInt)resultArr[i][4].getVariable()).intValue();
						if(currentState == 1)
							rowData[i][4] = "Enable";
						else if(currentState == 2)
							rowData[i][4] = "Disable";
					}else if(adminState == 2){
						rowData[i][3] = "Disable";
						rowData[i][4] = "N/A";
					}
					// Slot i of the topology tally goes to row i, the row whose ID is i+1.
					rowData[i][5] = severity[i];
				}	
			
			}
			// Rows are added only after every row is decoded, so an exception part way through
			// leaves the table empty.
			DefaultTableModel model = (DefaultTableModel)this.jTable1.getModel();
			if(rowData != null)
				for(int i=0;i<rowData.length;i++)
					model.addRow(rowData[i]);
		
		}catch (Exception ex)
		{
			// Any exception skips the table fill but still falls through to re-enable the buttons
			// and reset the cursor.
			ex.printStackTrace();
		}
		setBtnState(true);
		this.modifyBtn.setEnabled(false);
		setNormalCursor();
	}

   //Set the configuration result
   public void setResult(ConfigResultEvent e)
   {
   	// Called with the outcome of the set sent by modifySetting; every button, including OK and
   	// Cancel, is re-enabled first in every case.
   	setBtnState(true);
   	Vector result = SNMPUtil.getConfigResult(e);
   	// On failure, shows either a timeout message or the helper's per-item result, and leaves the
   	// table as it was.
   	if(!SNMPUtil.isConfigSuccess(result))
   	{
   		if (SNMPUtil.isTimeOut(result) == true)
   		{
   			SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
						 "Time out. Maybe device is unreachable or SNMP community is read only.",
						  0);
   		} else
   		{
   			SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),result);
   		}	
   		setNormalCursor();
   	}else
   	{
   		try
   		{
   			// On success, waits three seconds on the calling thread before querying again; an
   			// interrupt during the wait skips the refresh.
   			Thread.sleep(3000);
         }catch(InterruptedException ex)
         {
         	return;
   		}
   		startQueryThread();
   	}
	}
   
	public void refreshBtn_actionPerformed(ActionEvent e) {
		// Each click starts a new query thread.
		startQueryThread();
	}
	
	//Test
	public static void main(String[] args)
	{
		// Standalone harness: builds the screen without an applet, shows it in a frame and passes
		// it to the helper's test setup.
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);	
		AlarmOutputList_Screen contentPane = new
		                                          AlarmOutputList_Screen();
		frame.setSize(600,480);
		frame.getContentPane().add(contentPane, BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);
		SNMPUtil.initForTest(contentPane);
	}
	
	
	/** Modify setting for alarm output*/
	public void modifySetting() {
		// OK and Cancel are turned off first; each early return below re-enables all buttons,
		// while the send path leaves them off until setResult.
		setBusyCursor();
		
		this.okBtn.setEnabled(false);
		this.cancelBtn.setEnabled(false);
		
		String name = jTextField2.getText();
		// The length limit is checked before the character check, so a name that is too long
		// reports only its length.
		if (name.length() > 32) {
			JOptionPane.showConfirmDialog(this.cfgDlg,
					                        "Name is too long! Its proper length must be no more than 32.",
					                        "Invalid Name",
					                        JOptionPane.DEFAULT_OPTION,
					                        JOptionPane.WARNING_MESSAGE,
					                        null);
			setBtnState(true);
			setNormalCursor();
			return;
		}
		// check name
		String mac = name.toLowerCase();
		for (int i = 48; i < 58; i++)
		   mac = mac.replaceAll(String.valueOf((char) i), "");
		for (int i = 97; i < 123; i++)
		   mac = mac.replaceAll(String.valueOf((char) i), "");
		mac = mac.replaceAll("-","").replaceAll("_","").replaceAll("\\.","").replaceAll("@","");
		if(mac.length() != 0) {
			JOptionPane.showConfirmDialog(this.cfgDlg,
	                    "Valid Characters are in '0'~'9', 'a'~'z', 'A'~'Z', or '-_.@'.",
	                    "Invalid Name",
	                    JOptionPane.DEFAULT_OPTION,
	                    JOptionPane.WARNING_MESSAGE,
	                    null);
			setBtnState(true);
			setNormalCursor();
			return;
		}
			
	    // Builds the same bitmask run decodes: Critical 1, Major 2, Minor 4, Warning 8, so
	    // Critical plus Warning sends 9.
	    int severity= 0;
		
		if(jCheckBox1.isSelected())
			severity+=1;
		if(jCheckBox2.isSelected())
			severity+=2;
		if(jCheckBox3.isSelected())
			severity+=4;
		if(jCheckBox4.isSelected())
			severity+=8;
		// Uses run's admin codes, 1 for Enable and 2 for Disable; with neither radio button chosen
		// it sends 2.
		int state = 0;
		if(jRadioButton1.isSelected())
			state = 1;
		else
			state = 2;
		
			
		int result = JOptionPane.showConfirmDialog(this.cfgDlg,
                                                "Are you sure to modify the data?",
                                                 "Modify",
                                                JOptionPane.YES_NO_OPTION,
                                                JOptionPane.QUESTION_MESSAGE,
                                                null);
		// Abort the modification unless the user answers Yes
		if (result != JOptionPane.YES_OPTION) {
			// Answering No keeps the dialog open with the edited values.
			setBtnState(true);
			setNormalCursor();
			return;
		}
		
		// Values line up with oidList: name to .2, bitmask to .3, admin state to .4.
		SnmpVar[] values = {new SnmpString(name),new SnmpInt(severity),new SnmpInt(state)};
		String currentIndex = new String();
		// The suffix is ".124", a "0" when the ID is below 10, then ID plus 4; ID 1 gives ".12405"
		// and ID 4 gives ".12408", the physical indexes tallied in run.
		currentIndex = ".124";
		if(this.currentRelayIndex <10)
			currentIndex+="0";
		currentIndex += String.valueOf(this.currentRelayIndex+4);
		String oidList[] = {".1.3.6.1.4.1.3646.1300.101.12.1.6.1.2"+currentIndex,
			                ".1.3.6.1.4.1.3646.1300.101.12.1.6.1.3"+currentIndex,
			                ".1.3.6.1.4.1.3646.1300.101.12.1.6.1.4"+currentIndex};
		
		try {
			// Sent as one multi-value set; its outcome is reported through setResult, not returned
			// here.
			this.miniDslamUtil.setValues(oidList, values, 
					                      SNMPUtil.SET_MULTIPLE_VALUE, "Alarm Output Settings");
			
		}catch(Exception ex)
		{
			setNormalCursor();
		}
		// The dialog is hidden whether or not setValues threw.
		this.cfgDlg.setVisible(false);
	}
	
	/** the action for modify button */
	public void modifyBtn_actionPerformed(ActionEvent e) {
		// An empty table only shows a warning; with no row selected, the first row is edited.
		DefaultTableModel model = (DefaultTableModel)this.jTable1.getModel();
		String data[] = new String[model.getColumnCount()];
		if (model.getRowCount() == 0) {
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
					"No data is available!", "Board Setting",
	                JOptionPane.DEFAULT_OPTION,
	                JOptionPane.WARNING_MESSAGE,
	                null);
			return;
		}
		int selectedRow = this.jTable1.getSelectedRow();
		if(selectedRow == -1)
			selectedRow = 0;
		for (int i = 0; i < model.getColumnCount(); i++)
			data[i] =(String) model.getValueAt(selectedRow,i);
		
		// The ID column feeds currentRelayIndex, which modifySetting turns into the OID index.
		currentRelayIndex = Integer.parseInt(data[0]);
		jTextField1.setText(data[0]);
		jTextField2.setText(data[1]);
		
		jCheckBox1.setSelected(false);
		jCheckBox2.setSelected(false);
		jCheckBox3.setSelected(false);
		jCheckBox4.setSelected(false);
		
		// Boxes are ticked by substring match on the Severities text that run built.
		if(data[2].indexOf("Critical") != -1)
			jCheckBox1.setSelected(true);
		if(data[2].indexOf("Major") != -1)
			jCheckBox2.setSelected(true);
		if(data[2].indexOf("Minor") != -1)
			jCheckBox3.setSelected(true);
		if(data[2].indexOf("Warning") != -1)
			jCheckBox4.setSelected(true);
		
		// Any text other than "Enable", including null-free "Disable", selects the Disable button.
		if(data[3].equals("Enable"))
			jRadioButton1.setSelected(true);
		else
			jRadioButton2.setSelected(true);
		
		// Puts cfgPanel back and resizes the dialog each time; setVisible(true) then blocks on the
		// modal dialog until OK or Cancel hides it.
		initCfgDialog();
		this.cfgDlg.setTitle("Alarm Output List Modify");
		cfgDlg.setVisible(true);
	}

	public void exportBtn_actionPerformed(ActionEvent e) {
		// The export header carries a fixed title plus the properties saved by setProperties.
		ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
		exportDialog.addExportHeader("Title", "Alarm Output List");
		exportDialog.addDefaultExportHeader(this.props);

		DefaultTableModel model = (DefaultTableModel)this.jTable1.getModel();
		Vector source = model.getDataVector();
		Vector data = new Vector();
		Vector temp = new Vector();
		// Stops one short of the column count to leave the hidden Severity column out of the
		// header and every row; the data goes out as row vectors with the header first.
		for(int i=0; i<model.getColumnCount()-1; i++) {
			temp.add(model.getColumnName(i));
		}
		data.add(temp);
		for(int i=0; i<source.size(); i++) {
			temp = new Vector();
			for(int j=0; j<((Vector)source.get(i)).size()-1; j++) {
				temp.add(((Vector)source.get(i)).get(j));
			}
			data.add(temp);
		}
		
		exportDialog.setExportData(data);
		exportDialog.setVisible(true);
	}

	public void okBtn_actionPerformed(ActionEvent e) {
		modifySetting();
	}

	public void cancelBtn_actionPerformed(ActionEvent e) {
		// Hides without sending anything; the next Modify reloads the fields from the table.
		cfgDlg.setVisible(false);
	}

	public void jTable1_mouseClicked(MouseEvent e) {
		// A single click enables Modify, which run leaves off after each refresh; a double click
		// opens the dialog for the selected row.
		if(e.getClickCount() == 1) {
			if(!this.modifyBtn.isEnabled()) {
				this.modifyBtn.setEnabled(true);
			}
		}
		if(e.getClickCount() >= 2)
			this.modifyBtn_actionPerformed(null);
	}

	public void commitBtn_actionPerformed(ActionEvent e) {
		// The dialog gets this screen's frame, applet and po, runs the commit, and is destroyed
		// once commit returns.
		CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this), this.applet);
		commitDialog.setParameterObject(this.po);
		commitDialog.commit();
		commitDialog.destroy();
	}

	void refreshBtn_keyReleased(KeyEvent e) {
		// Pressing Enter on the focused button acts as a click, but only while the button is
		// enabled.
		if (e.getKeyCode() == KeyEvent.VK_ENTER && this.refreshBtn.isEnabled()) {
			this.refreshBtn.doClick();
		}
	}

	void modifyBtn_keyReleased(KeyEvent e) {
		// Enter opens the dialog only when a row click or refresh has left Modify enabled.
		if (e.getKeyCode() == KeyEvent.VK_ENTER && this.modifyBtn.isEnabled()) {
			this.modifyBtn.doClick();
		}
	}

	void commitBtn_keyReleased(KeyEvent e) {
		// Enter runs the commit only when Commit is enabled, which it is not during a query.
		if (e.getKeyCode() == KeyEvent.VK_ENTER && this.commitBtn.isEnabled()) {
			this.commitBtn.doClick();
		}
	}

	void exportBtn_keyReleased(KeyEvent e) {
		// Enter opens export only when Export is enabled, so it does nothing while a query is
		// running.
		if (e.getKeyCode() == KeyEvent.VK_ENTER && this.exportBtn.isEnabled()) {
			this.exportBtn.doClick();
		}
	}


}
