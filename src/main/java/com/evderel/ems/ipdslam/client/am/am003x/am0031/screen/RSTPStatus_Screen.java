/*
 * Shows a device's spanning-tree status as two read-only text fields and three two-column tables
 * (bridge, and two ports), filled by SNMP queries that run on a background thread. setProperties
 * must run before customInit, which hands the parameters to the SNMP helper and starts the first
 * query; Refresh starts another query and destroy stops the current one. Each query run clears the
 * tables, asks for fifteen bridge values, then asks for fourteen port values at instance 1 and
 * instance 2. It writes the decoded values into fixed rows, whose order must match the row labels
 * set at init. Export copies the selected tab's column names and rows into an export dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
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
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 * This class used to show the rstp status.
 */
public class RSTPStatus_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
	// parameter object
	private ParameterObject po = new ParameterObject();

	// Applet instance, get from constructor
	private Applet applet = null;

	/**
	 * Created in jbInit with the applet, which is null when the no-arg constructor is used; run
	 * uses it for both queries and for the last error code and text.
	 */
	private SNMPUtil miniDslamUtil = null;

	// thread to run query
	private Thread queryThread = null;
	// boolean to control query thread stop or not.
	private boolean isThreadStop = false;
	
	/**
	 * Kept only so exportBtn_actionPerformed can pass it to the dialog's default header; it stays
	 * null until setProperties is called.
	 */
	private Properties props = null;

	// query OID
	private String[] queryOIDList1 = {".1.3.6.1.4.1.3646.1300.6.1.17.1.0",
			".1.3.6.1.2.1.17.2.16.0", ".1.3.6.1.2.1.17.2.2.0",
			".1.3.6.1.2.1.17.2.12.0", ".1.3.6.1.2.1.17.2.13.0",
			".1.3.6.1.2.1.17.2.14.0", ".1.3.6.1.2.1.17.2.17.0",
			".1.3.6.1.2.1.17.2.3.0", ".1.3.6.1.2.1.17.2.4.0",
			".1.3.6.1.2.1.17.2.5.0", ".1.3.6.1.2.1.17.2.6.0",
			".1.3.6.1.2.1.17.2.7.0", ".1.3.6.1.2.1.17.2.8.0",
			".1.3.6.1.2.1.17.2.9.0", ".1.3.6.1.2.1.17.2.11.0"};

	/**
	 * Base OIDs for the port tabs. run appends ".1" and ".2" to each, so the reply holds 28
	 * values: index k for port 1 and index k+14 for port 2 of the same base OID.
	 */
	private String[] queryOIDList2 = {".1.3.6.1.2.1.17.2.15.1.4",
			".1.3.6.1.2.1.17.2.15.1.2", ".1.3.6.1.2.1.17.2.19.1.6",
			".1.3.6.1.2.1.17.2.19.1.2", ".1.3.6.1.2.1.17.2.19.1.4",
			".1.3.6.1.2.1.17.2.15.1.3", ".1.3.6.1.2.1.17.2.15.1.10",
			".1.3.6.1.2.1.17.2.15.1.5", ".1.3.6.1.2.1.17.2.19.1.3",
			".1.3.6.1.2.1.17.2.19.1.5", ".1.3.6.1.2.1.17.2.15.1.6",
			".1.3.6.1.2.1.17.2.15.1.7", ".1.3.6.1.2.1.17.2.15.1.8",
			".1.3.6.1.2.1.17.2.15.1.9"};

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JButton exportBtn = new JButton();
	JButton refreshBtn = new JButton();
	/**
	 * One etched border instance shared by the top, centre and button panels.
	 */
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JTextField jTextField1 = new JTextField();
	JTextField jTextField2 = new JTextField();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	/**
	 * Tab order matters: index 0 is Bridge (jTable1), 1 is NC-GE1 (jTable2) and 2 is NC-GE2
	 * (jTable3), and exportBtn_actionPerformed picks the table by this index.
	 */
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	JScrollPane jScrollPane1 = new JScrollPane();
	JScrollPane jScrollPane2 = new JScrollPane();
	JScrollPane jScrollPane3 = new JScrollPane();
	/**
	 * run writes cells by hard-coded row and column numbers, so these tables must keep the row
	 * order set by initBridgeTable and initGETable.
	 */
	MultiColorTable jTable1 = new MultiColorTable();
	MultiColorTable jTable2 = new MultiColorTable();
	MultiColorTable jTable3 = new MultiColorTable();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	BorderLayout borderLayout5 = new BorderLayout();

	/**
	 * Constructor method.
	 */
	public RSTPStatus_Screen()
	{
		// Errors from jbInit are printed and swallowed, so the constructor still returns a panel
		// even if it is only partly built.
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Constructor method.
	 * 
	 * @param applet Applet, applet that includes this object.
	 */
	public RSTPStatus_Screen(Applet applet)
	{
		// Stored before jbInit because jbInit passes it to the SNMPUtil constructor.
		this.applet = applet;

		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Test method. start program from this class.
	 * 
	 * @param args String[], command line arguments, not used.
	 */
	public static void main(String[] args)
	{
		// Uses the no-arg constructor, so the SNMP helper is built with a null applet.
		JFrame frame = new JFrame();
		frame.setTitle("RSTP Status Screen Test");
		frame.setSize(800, 600);
		RSTPStatus_Screen screen = new RSTPStatus_Screen();
		frame.getContentPane().add(screen);
		frame
				.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();

		SNMPUtil.initForTest(screen);
	}

	/**
	 * Init components.
	 * 
	 * @throws Exception
	 */
	private void jbInit() throws Exception {
		setLayout(borderLayout1);


		exportBtn.setText("Export");
		exportBtn.addKeyListener(new RSTPStatus_Screen_exportBtn_keyAdapter(
				this));
		exportBtn
				.addActionListener(new RSTPStatus_Screen_exportBtn_actionAdapter(
						this));
		refreshBtn.setText("Refresh");
		refreshBtn
				.addKeyListener(new RSTPStatus_Screen_refreshBtn_keyAdapter(
						this));
		refreshBtn
				.addActionListener(new RSTPStatus_Screen_refreshBtn_actionAdapter(
						this));
		jPanel3.setBorder(border1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(gridBagLayout1);
		jPanel2.setBorder(border1);
		jPanel2.setLayout(borderLayout2);
		jLabel1.setText("RSTP Status: ");
		jLabel2.setText("Version: ");
		jTextField1.setPreferredSize(new Dimension(150, 24));
		jTextField1.setEditable(false);
		jTextField1.setText("");
		jTextField2.setPreferredSize(new Dimension(150, 24));
		jTextField2.setEditable(false);
		jTextField2.setText("");
		jPanel4.setLayout(borderLayout3);
		jPanel5.setLayout(borderLayout4);
		jPanel6.setLayout(borderLayout5);
		add(jPanel1, BorderLayout.NORTH);
		add(jPanel2, BorderLayout.CENTER);
		jPanel3.add(refreshBtn, null);
		jPanel3.add(exportBtn, null);
		add(jPanel3, BorderLayout.SOUTH);
		// Grid layout: status label in column 0, status field in 1, version label in 2, version
		// field in 3; the field cells get weightx 1.0, so they take the spare width.
		jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 10, 10, 10), 0, 0));
		jPanel1.add(jLabel2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 10, 10, 10), 0, 0));
		jPanel1.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 0, 10, 0), 0, 0));
		jPanel1.add(jTextField2, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 0, 10, 0), 0, 0));
		jTabbedPane1.add(jPanel4, "Bridge");
		jScrollPane1.getViewport().add(jTable1, null);
		jTabbedPane1.add(jPanel5, "NC-GE1");
		jScrollPane2.getViewport().add(jTable2, null);
		jTabbedPane1.add(jPanel6, "NC-GE2");
		jPanel2.add(jTabbedPane1, BorderLayout.CENTER);
		jPanel4.add(jScrollPane1, BorderLayout.CENTER);
		jPanel5.add(jScrollPane2, BorderLayout.CENTER);
		jPanel6.add(jScrollPane3, BorderLayout.CENTER);
		jScrollPane3.getViewport().add(jTable3, null);
		// Columns and rows are created here, before any query, so clearScreen and run find 14
		// bridge rows and 15 rows in each port table.
		initBridgeTable(jTable1);
		initGETable(jTable2);
		initGETable(jTable3);
		UIUtil.setAllComponentFont(this);
		// The helper is created last; setConfigResultListener registers this screen, whose
		// setResult has an empty body.
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}

	/**
	 * Init table bridge.
	 * 
	 * @param table JTable, table to be init.
	 */
	void initBridgeTable(JTable table)
	{
		// The anonymous model makes every cell read-only for the user; run can still update cells
		// through setValueAt, which isCellEditable does not block.
		table.setModel(new DefaultTableModel()
		{
			public boolean isCellEditable(int row, int column)
			{
				return false;
			}
		});
		DefaultTableModel model = (DefaultTableModel) table.getModel();
		model.addColumn("Item");
		model.addColumn("Configured Value / Current Status");

		String[] items = {"Bridge ID", "Configured Priority",
				"Configured Bridge Max Age (sec)",
				"Configured Bridge Hello Time (sec)",
				"Configured Bridge Forward Delay (sec)",
				"Configured Tx Hold Count (sec)",
				"Time Since Last Topology Change", "Topology Change Count",
				"Designated Root ID", "Root Cost", "Root Port",
				"Current Max Age (sec)", "Current Hello Time (sec)",
				"Current Forward Delay (sec)",};

		Object[] rows = null;
		// Rows start with "--" placeholders in column 1; run overwrites them by index, so row i
		// here is the row i that run writes.
		for (int i = 0; i < items.length; i++)
		{
			rows = new String[]{items[i], "--"};
			model.addRow(rows);
		}
	}

	/**
	 * Init table port.
	 * 
	 * @param table JTable, table to be init.
	 */
	void initGETable(JTable table)
	{
		table.setModel(new DefaultTableModel()
		{
			public boolean isCellEditable(int row, int column)
			{
				return false;
			}
		});
		DefaultTableModel model = (DefaultTableModel) table.getModel();
		model.addColumn("Item");
		model.addColumn("Configured Value / Current Status");

		String[] items = {"Port ID", "Enable State", "Priority",
				"Configured Path Cost", "Configured Edge Port",
				"Configured Point-to-Point Link", "Current Operation State",
				"Forward Transitions", "Current Path Cost",
				"Current Edge Port State", "Current Point-to-Point Link State",
				"DesignatedRoot", "DesignatedCost", "DesignatedBridge",
				"DesignatedPort",};

		Object[] rows = null;
		for (int i = 0; i < items.length; i++)
		{
			// Port rows start empty, unlike bridge rows; the first run's clearScreen turns them
			// into "--".
			rows = new String[]{items[i], ""};
			model.addRow(rows);
		}
	}

	/**
	 * Set cursor to busy turn.
	 */
	public void setBusyCursor()
	{
		setCursor(UIUtil.getBusyCursor());
	}

	/**
	 * Set cursor to normal.
	 */
	public void setNormalCursor()
	{
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Set button state, enable/disable.
	 * 
	 * @param state boolean, true/false means enable/disable.
	 */
	public void setBtnState(boolean state) {
		refreshBtn.setEnabled(state);
		exportBtn.setEnabled(state);
	}


	/**
	 * Clear screen, reset all query values to "--".
	 */
	public void clearScreen()
	{
		// Resets only column 1 of the three tables; the two text fields at the top keep their
		// previous text.
		DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
		for (int i = 0; i < model.getRowCount(); i++)
		{
			model.setValueAt("--", i, 1);
		}

		DefaultTableModel model1 = (DefaultTableModel) jTable2.getModel();
		for (int i = 0; i < model1.getRowCount(); i++)
		{
			model1.setValueAt("--", i, 1);
		}

		DefaultTableModel model2 = (DefaultTableModel) jTable3.getModel();
		for (int i = 0; i < model2.getRowCount(); i++)
		{
			model2.setValueAt("--", i, 1);
		}
	}

	/**
	 * This method set parameter object.
	 * 
	 * @param props Properties, all parameters.
	 */
	public void setProperties(Properties props)
	{
		// po must be filled here before customInit passes it to the SNMP helper.
		this.props = props;
		po.setParameters(props);
	}

	/**
	 * This method init after set properties finished.
	 * 
	 * @param applet Applet, applet that includes this object.
	 */
	public void customInit(Applet applet)
	{
		// Must follow setProperties, because this passes po to the helper before the first query
		// starts.
		miniDslamUtil.setParameterObject(po);
		startQueryThread();
	}

	/**
	 * This method release resources, such as stop thread.
	 */
	public void destroy()
	{
		stopQueryThread();
	}

	/**
	 * Start query thread to query data.
	 */
	public void startQueryThread()
	{
		// Clears the stop flag first, so a thread started after stopQueryThread is not cancelled
		// by the old flag; any earlier thread is not interrupted here.
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Stop query thread.
	 */
	public void stopQueryThread()
	{
		// run checks this flag only after each queryValues call returns, and then exits without
		// restoring the buttons or the cursor.
		this.isThreadStop = true;
		if (queryThread != null)
		{
			queryThread.interrupt();
		}

		queryThread = null;
	}

	/**
	 * This method convert byte[] to a hex string like "0x8000-00:11:22:33:44:55".
	 * 
	 * @param datas byte[], bytes to be converted.
	 */
	public String bytesToRootID(byte[] datas)
	{
		int temp;
		String s = "0x";
		for (int i = 0; i < datas.length; i++)
		{
			// Byte.toString followed by parseInt yields the signed value, so negatives get 256
			// added; for example, byte 0x80 gives -128, which becomes 128.
			temp = Integer.parseInt(Byte.toString(datas[i]));
			if (temp < 0)
			{
				temp += 256;
			}
			// temp / 16 and temp - temp / 16 * 16 are the high and low nibbles, one hex digit
			// each, so 128 becomes "80" and 5 becomes "05", keeping the leading zero.
			s += Integer.toHexString(temp / 16) + Integer.toHexString(temp - temp / 16 * 16);
			// A 2-byte input ends in "-", for example "0x8001-", a 1-byte input gets no separator,
			// and an empty array returns just "0x".
			if (i == 1)
			{
				s += "-";
			}
			else if (i != datas.length - 1 && i >= 1)
			{
				s += ":";
			}
		}
		return s;
	}

	/**
	 * This method query data and set query value to table.
	 */
	public void run()
	{
		// Buttons stay disabled for the whole run, so Refresh cannot start a second query thread
		// until this one re-enables them.
		setBusyCursor();
		setBtnState(false);

		clearScreen();
		// first half queries port 1, second half queries port 2
		String[] queryOIDList = new String[queryOIDList2.length * 2];
		// Builds 28 OIDs because length / 2 is 14: i = 0 takes base 0 plus ".1", and i = 14 takes
		// base 0 plus ".2".
		for (int i = 0; i < queryOIDList.length; i++)
		{
			if (i < queryOIDList.length / 2)
			{
				queryOIDList[i] = queryOIDList2[i] + ".1";
			}
			else
			{
				queryOIDList[i] = queryOIDList2[i - queryOIDList.length / 2]
						+ ".2";
			}
		}

		try
		{
			// On success, the result is cast to SnmpVar[] in the same order as queryOIDList1.
			Object objects = miniDslamUtil.queryValues(this.queryOIDList1, SNMPUtil.QUERY_TYPE_MULTI);
			// A stop request made during the query ends the run here, leaving the buttons disabled
			// and the busy cursor set.
			if (isThreadStop)
			{
				return;
			}
			// A null or SnmpNull result is treated as a failed query; a timeout gets a fixed
			// message, and any other error gets the helper's last error text.
			if(objects == null || objects instanceof SnmpNull)
			{
				if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.", 
							0);
				}
				else
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(), 
							0);
				}
				
				refreshBtn.setEnabled(true);
				this.setNormalCursor();
				return;
			}
			SnmpVar[] values = (SnmpVar[]) objects;

			// Status 1 maps to Enable and 2 to Disable; any other value leaves the field's earlier
			// text, because clearScreen does not touch it.
			int rstpStatus = ((SnmpInt)values[0]).intValue();
			if(rstpStatus == 1)
			{
				jTextField1.setText("Enable");
			}
			else if(rstpStatus == 2)
			{
				jTextField1.setText("Disable");
			}
			// Version 0 shows STP Compatible and 2 shows RSTP; other values also leave the field
			// unchanged.
			int rstpVersion = ((SnmpInt)values[1]).intValue();
			if(rstpVersion == 0)
			{
				jTextField2.setText("STP Compatible");
			}
			else if(rstpVersion == 2)
			{
				jTextField2.setText("RSTP");
			}


			DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
			// Row 0 is filled from values[9], the same value that is later written to row 8, and
			// is formatted by bytesToRootID.
			model.setValueAt(bytesToRootID(values[9].toBytes()), 0, 1);
			model.setValueAt(values[2].toString(), 1, 1);

			// Timer values are divided by 100 with integer division, so 2000 shows "20" and 250
			// shows "2".
			int temp = ((SnmpInt) values[3]).intValue();
			model.setValueAt(temp / 100 + "", 2, 1);
			temp = ((SnmpInt) values[4]).intValue();
			model.setValueAt(temp / 100 + "", 3, 1);
			temp = ((SnmpInt) values[5]).intValue();
			model.setValueAt(temp / 100 + "", 4, 1);
			temp = ((SnmpInt) values[6]).intValue();
			// Row 5 shows the value as received, without the division by 100.
			model.setValueAt(temp + "", 5, 1);
			// The last character of values[7]'s text form is dropped; an empty text would throw
			// here and end in the catch below.
			model.setValueAt(values[7].toString().substring(0,
					values[7].toString().length() - 1), 6, 1);
			model.setValueAt(values[8].toString(), 7, 1);
			model.setValueAt(bytesToRootID(values[9].toBytes()), 8, 1);
			model.setValueAt(values[10].toString(), 9, 1);
			temp = ((SnmpInt) values[11]).intValue();
			// Row 10 is written only for positive values, so 0 leaves the "--" placeholder.
			if (temp > 0)
			{
				model.setValueAt(String.valueOf(temp), 10, 1);
			}
			temp = ((SnmpInt) values[12]).intValue();
			model.setValueAt(temp / 100 + "", 11, 1);
			temp = ((SnmpInt) values[13]).intValue();
			model.setValueAt(temp / 100 + "", 12, 1);
			temp = ((SnmpInt) values[14]).intValue();
			model.setValueAt(temp / 100 + "", 13, 1);

			// Second query, for port instances 1 and 2, with the same stop check and error
			// handling as the first.
			objects = miniDslamUtil.queryValues(queryOIDList, SNMPUtil.QUERY_TYPE_MULTI);
			if (isThreadStop)
			{
				return;
			}
			if(objects == null || objects instanceof SnmpNull)
			{
				if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.", 
							0);
				}
				else
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(), 
							0);
				}
				
				refreshBtn.setEnabled(true);
				this.setNormalCursor();
				return;
			}
			values = (SnmpVar[]) objects;

			DefaultTableModel model1 = (DefaultTableModel) jTable2.getModel();
			// Port ID is the first 6 characters of bytesToRootID, that is "0x" plus the first two
			// bytes, such as "0x8001"; the same text goes to row 14.
			model1.setValueAt(bytesToRootID(values[13].toBytes()).substring(0, 6), 0, 1);
			temp = ((SnmpInt) values[0]).intValue();
			if (temp == 1)
			{
				model1.setValueAt("Enable", 1, 1);
			}
			else if (temp == 2)
			{
				model1.setValueAt("Disable", 1, 1);
			}
			temp = ((SnmpInt) values[1]).intValue();
			model1.setValueAt(temp + "", 2, 1);
			temp = ((SnmpInt) values[2]).intValue();
			// A configured path cost of 0 shows "Default"; any other value shows its text form.
			if (temp == 0)
			{
				model1.setValueAt("Default", 3, 1);
			}
			else
			{
				model1.setValueAt(values[2].toString(), 3, 1);
			}
			temp = ((SnmpInt) values[3]).intValue();
			if (temp == 1)
			{
				model1.setValueAt("Yes", 4, 1);
			}
			else if (temp == 2)
			{
				model1.setValueAt("No", 4, 1);
			}
			// Configured point-to-point: 0 shows Yes, 1 shows No and 2 shows Auto; other values
			// leave "--".
			temp = ((SnmpInt) values[4]).intValue();
			if (temp == 0)
			{
				model1.setValueAt("Yes", 5, 1);
			}
			else if (temp == 1)
			{
				model1.setValueAt("No", 5, 1);
			}
			else if (temp == 2)
			{
				model1.setValueAt("Auto", 5, 1);
			}

			// Operational state codes 1 to 6 map to the six names below; any other code leaves
			// "--".
			temp = ((SnmpInt) values[5]).intValue();
			if (temp == 1)
			{
				model1.setValueAt("Disabled", 6, 1);
			}
			else if (temp == 2)
			{
				model1.setValueAt("Discarding", 6, 1);
			}
			else if (temp == 3)
			{
				model1.setValueAt("Listening", 6, 1);
			}
			else if (temp == 4)
			{
				model1.setValueAt("Learning", 6, 1);
			}
			else if (temp == 5)
			{
				model1.setValueAt("Forwarding", 6, 1);
			}
			else if (temp == 6)
			{
				model1.setValueAt("Broken", 6, 1);
			}

			model1.setValueAt(values[6].toString(), 7, 1);
			model1.setValueAt(values[7].toString(), 8, 1);

			temp = ((SnmpInt) values[8]).intValue();
			if (temp == 1)
			{
				model1.setValueAt("Yes", 9, 1);
			}
			else if (temp == 2)
			{
				model1.setValueAt("No", 9, 1);
			}

			// Row 10 shows "Yes" only for 1; every other value, including 0, shows "No".
			temp = ((SnmpInt) values[9]).intValue();
			if (temp == 1)
			{
				model1.setValueAt("Yes", 10, 1);
			}
			else
			{
				model1.setValueAt("No", 10, 1);
			}

			model1.setValueAt(bytesToRootID(values[10].toBytes()), 11, 1);
			// Stores the SnmpInt object itself rather than a String, so the cell shows whatever
			// the table renders for that object.
			model1.setValueAt((SnmpInt) values[11], 12, 1);
			model1.setValueAt(bytesToRootID(values[12].toBytes()), 13, 1);
			model1.setValueAt(bytesToRootID(values[13].toBytes()).substring(0, 6), 14, 1);

			// The port 2 tab repeats the port 1 decoding with every index shifted by 14; for
			// example, the port ID comes from values[27] instead of values[13].
			DefaultTableModel model2 = (DefaultTableModel) jTable3.getModel();
			model2.setValueAt(bytesToRootID(values[27].toBytes()).substring(0, 6), 0, 1);
			temp = ((SnmpInt) values[14]).intValue();
			if (temp == 1)
			{
				model2.setValueAt("Enable", 1, 1);
			}
			else if (temp == 2)
			{
				model2.setValueAt("Disable", 1, 1);
			}
			temp = ((SnmpInt) values[15]).intValue();
			model2.setValueAt(temp + "", 2, 1);
			temp = ((SnmpInt) values[16]).intValue();
			if (temp == 0)
			{
				model2.setValueAt("Default", 3, 1);
			}
			else
			{
				model2.setValueAt(values[16].toString(), 3, 1);
			}
			temp = ((SnmpInt) values[17]).intValue();
			if (temp == 1)
			{
				model2.setValueAt("Yes", 4, 1);
			}
			else if (temp == 2)
			{
				model2.setValueAt("No", 4, 1);
			}
			temp = ((SnmpInt) values[18]).intValue();
			if (temp == 0)
			{
				model2.setValueAt("Yes", 5, 1);
			}
			else if (temp == 1)
			{
				model2.setValueAt("No", 5, 1);
			}
			else if (temp == 2)
			{
				model2.setValueAt("Auto", 5, 1);
			}

			temp = ((SnmpInt) values[19]).intValue();
			if (temp == 1)
			{
				model2.setValueAt("Disabled", 6, 1);
			}
			else if (temp == 2)
			{
				model2.setValueAt("Discarding", 6, 1);
			}
			else if (temp == 3)
			{
				model2.setValueAt("Listening", 6, 1);
			}
			else if (temp == 4)
			{
				model2.setValueAt("Learning", 6, 1);
			}
			else if (temp == 5)
			{
				model2.setValueAt("Forwarding", 6, 1);
			}
			else if (temp == 6)
			{
				model2.setValueAt("Broken", 6, 1);
			}

			model2.setValueAt(values[20].toString(), 7, 1);
			model2.setValueAt(values[21].toString(), 8, 1);

			temp = ((SnmpInt) values[22]).intValue();
			if (temp == 1)
			{
				model2.setValueAt("Yes", 9, 1);
			}
			else if (temp == 2)
			{
				model2.setValueAt("No", 9, 1);
			}

			temp = ((SnmpInt) values[23]).intValue();
			if (temp == 1)
			{
				model2.setValueAt("Yes", 10, 1);
			}
			else
			{
				model2.setValueAt("No", 10, 1);
			}

			model2.setValueAt(bytesToRootID(values[24].toBytes()), 11, 1);
			model2.setValueAt((SnmpInt) values[25], 12, 1);
			model2.setValueAt(bytesToRootID(values[26].toBytes()), 13, 1);
			model2.setValueAt(bytesToRootID(values[27].toBytes()).substring(0, 6), 14, 1);
		}
		catch (Exception e)
		{
			// Any failure while decoding, such as a value that is not an SnmpInt or a reply
			// shorter than expected, is printed here, and control falls through to re-enable the
			// buttons. Rows filled before the failure keep their new values.
			e.printStackTrace();
		}

		// Reached after success or after a caught exception, but not after the early returns
		// above.
		this.setBtnState(true);
		this.setNormalCursor();
	}

	/**
	 * Implement method, not be used in this class.
	 */
	public void setResult(ConfigResultEvent event)
	{
		
	}

	public void refreshBtn_actionPerformed(ActionEvent e)
	{
		// Starts a new query thread; run itself clears and refills every table.
		startQueryThread();
	}

	/**
	 * This method called when click export button, export table data of the selected tab.
	 * 
	 * @param e ActionEvent
	 */
	public void exportBtn_actionPerformed(ActionEvent e)
	{
		// Each export adds a Title header and the default headers from props to the dialog before
		// setting its data and showing it.
		ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));
		Vector datas_temp = new Vector();
		// datas holds the column-name vector first, then each row vector of the selected model,
		// for example ["Item", "Configured Value / Current Status"] followed by ["Bridge ID",
		// "--"] and so on.
		Vector datas = new Vector();
		if(jTabbedPane1.getSelectedIndex() == 0)
		{
			dialog.addExportHeader("Title", "Rstp Status Bridge");
			dialog.addDefaultExportHeader(props);
			DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
			Vector temp = model.getDataVector();
			for(int i = 0; i < model.getColumnCount(); i++)
			{
				datas_temp.add(model.getColumnName(i));
			}
			datas.add(datas_temp);
			for(int i = 0; i < temp.size(); i++)
			{
				datas.add(temp.get(i));
			}

			dialog.setExportData(datas);
		}
		else if(jTabbedPane1.getSelectedIndex() == 1)
		{
			dialog.addExportHeader("Title", "Rstp Status Port GE1");
			dialog.addDefaultExportHeader(props);
			DefaultTableModel model = (DefaultTableModel)jTable2.getModel();
			Vector temp = model.getDataVector();
			for(int i = 0; i < model.getColumnCount(); i++)
			{
				datas_temp.add(model.getColumnName(i));
			}
			datas.add(datas_temp);
			for(int i = 0; i < temp.size(); i++)
			{
				datas.add(temp.get(i));
			}

			dialog.setExportData(datas);
		}
		else if(jTabbedPane1.getSelectedIndex() == 2)
		{
			dialog.addExportHeader("Title", "Rstp Status Port GE2");
			dialog.addDefaultExportHeader(props);
			DefaultTableModel model = (DefaultTableModel)jTable3.getModel();
			Vector temp = model.getDataVector();
			for(int i = 0; i < model.getColumnCount(); i++)
			{
				datas_temp.add(model.getColumnName(i));
			}
			datas.add(datas_temp);
			for(int i = 0; i < temp.size(); i++)
			{
				datas.add(temp.get(i));
			}

			dialog.setExportData(datas);
		}

		dialog.setVisible(true);
	}

	void refreshBtn_keyReleased(KeyEvent e) {
		// Enter clicks the button only while it is enabled, so a key press during a running query
		// does nothing.
		if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
		{
			refreshBtn.doClick();
		}		
	}

	void exportBtn_keyReleased(KeyEvent e) {
		// Same Enter handling for Export, which is also disabled while run is active.
		if(e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled())
		{
			exportBtn.doClick();
		}
	}
}
