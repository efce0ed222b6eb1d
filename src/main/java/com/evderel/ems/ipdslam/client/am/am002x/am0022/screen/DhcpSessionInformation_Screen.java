/*
 * Shows the DHCP sessions of one slot and port in a read-only table filled over SNMP.
 * setProperties must come before customInit, which takes the starting slot and port from the
 * properties, selects them and starts the first query; after that, each slot change, port change
 * or Refresh starts another query thread. run() clears the table, checks tagging to show or hide
 * the VLAN ID column, queries five columns of one table for the chosen interface and turns each
 * returned row into nine display cells. Export copies the header names and the current rows into
 * the export dialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.TaggedCheck;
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
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class DhcpSessionInformation_Screen extends JPanel implements
		CustomInterface, Runnable
{
	/**
	 * Set by setProperties. customInit reads cardIndex and portIndex from it, and
	 * exportBtn_actionPerformed passes it to the dialog's default headers, so it must be set
	 * before either of these runs.
	 */
	Properties props = null;

	private ParameterObject po = new ParameterObject();

	private Applet applet = null;

	/**
	 * SNMP helper created in jbInit with the applet, which is null when the no-argument
	 * constructor is used; customInit gives it its ParameterObject before the first query starts.
	 */
	private SNMPUtil miniDslamUtil = null;

	/**
	 * Most recently started query thread; startQueryThread replaces it and stopQueryThread
	 * interrupts it and clears it.
	 */
	private Thread queryThread = null;

	/**
	 * run() holds this monitor for its whole body, so when query threads overlap, one finishes its
	 * clear-and-fill before the next starts, and rows from two selections never mix.
	 */
	private final Object queryLock = new Object();

	boolean isThreadStop = false;

	/**
	 * Static, so one value is shared by every instance of this screen; each run overwrites it with
	 * the latest tagging check before it sizes column 4.
	 */
	private static boolean tagged = false;

	private int cardIndex;

	private int portIndex;

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanel1 = new JPanel();

	JPanel jPanel2 = new JPanel();

	JPanel jPanel3 = new JPanel();

	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));

	JButton refreshBtn = new JButton();

	JButton exportBtn = new JButton();

	FlowLayout flowLayout1 = new FlowLayout();

	JLabel jLabel1 = new JLabel();

	JComboBox slotCb = new JComboBox();

	JLabel jLabel2 = new JLabel();

	JComboBox portCb = new JComboBox();

	BorderLayout borderLayout2 = new BorderLayout();

	JScrollPane jScrollPane1 = new JScrollPane();

	MultiColorTable jTable1 = new MultiColorTable();

	public DhcpSessionInformation_Screen()
	{
		try
		{
			jbInit();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public DhcpSessionInformation_Screen(Applet applet)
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

	private void jbInit() throws Exception
	{
		this.setLayout(borderLayout1);
		jPanel3.setBorder(border1);
		jPanel3.setLayout(flowLayout1);
		jPanel2.setBorder(border1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(borderLayout2);

		refreshBtn.setText("Refresh");
		refreshBtn.addActionListener(new DhcpSessionInformation_Screen_refreshBtn_actionAdapter(
				this));
		exportBtn.setText("Export");
		exportBtn.addActionListener(new DhcpSessionInformation_Screen_exportBtn_actionAdapter(
				this));
		flowLayout1.setAlignment(FlowLayout.LEFT);
		jLabel1.setText("Slot:");
		jLabel2.setText("Port:");
		slotCb.setPreferredSize(new Dimension(100, 24));
		portCb.setPreferredSize(new Dimension(100, 24));

		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);

		jPanel2.add(refreshBtn, null);
		jPanel2.add(exportBtn, null);

		this.add(jPanel3, java.awt.BorderLayout.NORTH);

		jPanel3.add(jLabel1, null);
		jPanel3.add(slotCb, null);

		jPanel3.add(jLabel2, null);
		jPanel3.add(portCb, null);

		jPanel1.add(jScrollPane1, java.awt.BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);

		// The item at index i-1 is Card(i) for slots 1 to 14, so the selected index plus one is
		// the slot number, an offset customInit and run both rely on.
		for (int i = 1; i < 15; i++)
		{
			slotCb.addItem(new Card(i));// loop from 1
		}

		portCb.setFont(new Font("SansSerif", 0, 12));
		portCb.setMinimumSize(new Dimension(100, 24));
		portCb.setPreferredSize(new Dimension(100, 24));
		// Ports 1 to 48 sit at indexes 0 to 47; customInit's 1..48 range check and run's
		// getSelectedIndex()+1 depend on this offset.
		for (int i = 1; i < 49; i++)
		{
			portCb.addItem(new Port(i));
		}
		// The columns must exist before any query, because run writes nine-cell rows and refers to
		// the VLAN ID column by index 4.
		initTableHeader(jTable1);
		UIUtil.setAllComponentFont(this);
		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);
	}

	/**
	 * Installs a new model in which no cell can be edited, then adds the nine headers in the order
	 * run fills data[i][0..8]; index 4, VLAN ID, is the column run hides or shows.
	 */
	void initTableHeader(JTable table)
	{
		table.setModel(new DefaultTableModel() {
			public boolean isCellEditable(int r, int c)
			{
				return false;
			}
		});
		DefaultTableModel model = (DefaultTableModel) table.getModel();
		model.addColumn("No.");
		model.addColumn("Slot-Port");
		model.addColumn("VPI");
		model.addColumn("VCI");
		model.addColumn("VLAN ID");
		model.addColumn("Transaction ID");
		model.addColumn("Client MAC");
		model.addColumn("Assigned IP");
		model.addColumn("State");
	}

	public void setBusyCursor()
	{
		this.setCursor(UIUtil.getBusyCursor());
	} // busy cursor

	public void setNormalCursor()
	{
		this.setCursor(UIUtil.getNormalCursor());
	} // normal cursor

	public void setBtnState(boolean state)
	{
		refreshBtn.setEnabled(state);
		exportBtn.setEnabled(state);
	}

	/**
	 * run relies on this reset, because its row numbers come from the current row count and must
	 * start again at 1.
	 */
	public void clearScreen()
	{
		((DefaultTableModel) jTable1.getModel()).setRowCount(0);
	}

	public void setProperties(Properties props)
	{
		this.props = props;
		po.setParameters(props);
	}

	/**
	 * Precondition: setProperties has been called and cardIndex and portIndex hold integer
	 * strings, or parseInt throws. Values outside 1..14 or 1..48 fall back to the first item; for
	 * example, cardIndex 3 selects index 2, which is Card(3).
	 */
	public void customInit(Applet applet)
	{
		miniDslamUtil.setParameterObject(po);
		cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
		portIndex = Integer.parseInt(props.getProperty("portIndex"));
		if (cardIndex >= 1 && cardIndex <= 14)
		{
			slotCb.setSelectedIndex(cardIndex - 1);
		} else
		{
			slotCb.setSelectedIndex(0);
		}
		if (portIndex >= 1 && portIndex <= 48)
		{
			portCb.setSelectedIndex(portIndex - 1);
		} else
		{
			portCb.setSelectedIndex(0);
		}
		// The listeners are added only after the first selection is made, so setting the indexes
		// above fires no query; the single explicit start below does the first load.
		slotCb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				startQueryThread();
			}
		});
		portCb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				startQueryThread();
			}
		});
		startQueryThread();
	}

	public void destroy()
	{
		stopQueryThread();
	}

	/**
	 * Every call spawns a new thread without stopping the previous one; run() takes the queries on
	 * the table one at a time.
	 */
	public void startQueryThread()
	{
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	public void stopQueryThread()
	{
		isThreadStop = true;
		if (queryThread != null)
		{
			queryThread.interrupt();
		}
		queryThread = null;
	}

	public void run()
	{
		synchronized (queryLock)
		{
		// The busy cursor, disabled buttons and empty table last for the whole query; both exit
		// paths below restore the cursor and re-enable buttons.
		this.setBusyCursor(); // busy cursor
		setBtnState(false);
		this.clearScreen();
		boolean afterRetry = false;
		// Slot and port come from the combo selections (index plus one); the resulting interface
		// index is appended to each column OID below.
		IfIndex ifIndex = new IfIndex(1,
				slotCb.getSelectedIndex() + 1, portCb.getSelectedIndex() + 1);
		// Five columns, .3 to .7, of one table; their order makes varBinds[i][0..4] the VLAN ID,
		// transaction ID, client MAC, assigned IP and state.
		String[] oids = {
				".1.3.6.1.4.1.3646.1300.101.7.8.1.1.3." + ifIndex,
				".1.3.6.1.4.1.3646.1300.101.7.8.1.1.4." + ifIndex,
				".1.3.6.1.4.1.3646.1300.101.7.8.1.1.5." + ifIndex,
				".1.3.6.1.4.1.3646.1300.101.7.8.1.1.6." + ifIndex,
				".1.3.6.1.4.1.3646.1300.101.7.8.1.1.7." + ifIndex
		};
		try
		{
			// Tagging is checked before every query, so the VLAN ID column matches the device's
			// current setting.
			tagged = TaggedCheck.isTagged(miniDslamUtil, 11);

			if (!tagged)
			{ // VLAN Disable

				// Setting the minimum, maximum and preferred widths to zero hides the column
				// without removing it from the model, so Export still includes the VLAN ID values.
				jTable1.getColumnModel().getColumn(4).setMinWidth(0);
				jTable1.getColumnModel().getColumn(4).setMaxWidth(0);
				jTable1.getColumnModel().getColumn(4).setPreferredWidth(0);
			} else
			{
				// Restores a visible width (maximum 500, preferred 100) after an earlier untagged
				// run hid the column.
				jTable1.getColumnModel().getColumn(4).setMinWidth(0);
				jTable1.getColumnModel().getColumn(4).setMaxWidth(500);
				jTable1.getColumnModel().getColumn(4).setPreferredWidth(100);
			}
			// Multi-row query: each element of the result is one table row, holding one
			// SnmpVarBind for each OID above, in the same order.
			Object object = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if (object == null || object instanceof SnmpNull)
			{
				// Only Refresh is re-enabled on this path, and run returns here when the helper
				// reports an error string; without one it continues, and a null result adds no
				// rows.
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				{
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
				} else if (miniDslamUtil.getLastErrorString() != null)
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this),
							"Query Result",
							miniDslamUtil.getLastErrorString(), 0);
				}
				refreshBtn.setEnabled(true);
				this.setNormalCursor();
				if (miniDslamUtil.getLastErrorString() != null)
				{
					return;
				}
				afterRetry = true;
			}

			SnmpVarBind[][] varBinds = (SnmpVarBind[][]) object;
			Object[][] data = null;
			// A null or empty result leaves the cleared table empty, and the buttons are
			// re-enabled further down.
			if (varBinds != null && varBinds.length > 0)
			{
				data = new Object[varBinds.length][9];
				for (int i = 0; i < data.length; i++)
				{
					// Sub-identifiers 0..13 of the returned OID are the 14-part column prefix
					// 1.3.6.1.4.1.3646.1300.101.7.8.1.1.3, so positions 14, 15 and 16 are the
					// first three index parts after it.
					int[] tempINT = varBinds[i][0].getObjectID().toIntArray();

					// One row is added in each iteration to a cleared table, so the first row is
					// numbered 1, the second 2, and so on.
					data[i][0] = jTable1.getRowCount() + 1 + ""; // no.
					// Index part 14 is turned into slot-port text by IfIndex.IfIndextoS_P; parts
					// 15 and 16 are shown as VPI and VCI.
					data[i][1] = IfIndex.IfIndextoS_P(tempINT[14] + ""); // slot-port
					data[i][2] = tempINT[15] + ""; // VPI
					data[i][3] = tempINT[16] + ""; // VCI

					// The VLAN ID is shown as returned. The next statement parses the transaction
					// ID as a decimal int and shows it in hex, so 255 becomes 0xff; a non-numeric
					// value throws and ends the loop in the catch below.
					data[i][4] = varBinds[i][0].getVariable().toString(); // VLAN
																			// ID

					data[i][5] = "0x"
							+ Integer.toHexString(Integer
									.parseInt(varBinds[i][1].getVariable()
											.toString())); // Transaction ID
					// Client MAC: the raw octet string of column .5, formatted by getMacAddress.
					data[i][6] = getMacAddress(varBinds[i][2].getVariable()
							.toString()); // MAC
					data[i][7] = varBinds[i][3].getVariable().toString(); // IP
					
					// State codes 1 to 5 map to Init, Select, Bound, Renew and Unknown; any other
					// code leaves cell 8 null.
					if (varBinds[i][4].getVariable().toString().equals("1"))	//status
					{
						data[i][8] = "Init";
					}
					else if(varBinds[i][4].getVariable().toString().equals("2"))
					{
						data[i][8] = "Select";
					}
					else if(varBinds[i][4].getVariable().toString().equals("3"))
					{
						data[i][8] = "Bound";
					}
					else if(varBinds[i][4].getVariable().toString().equals("4"))
					{
						data[i][8] = "Renew";
					}
					else if(varBinds[i][4].getVariable().toString().equals("5"))
					{
						data[i][8] = "Unknown";
					}
					
					((DefaultTableModel) jTable1.getModel()).addRow(data[i]);
				}
			}
		} catch (Exception ex)
		{
			// Parse or cast failures end up here; rows already added stay in the table, and the
			// buttons and cursor are still restored below.
			ex.printStackTrace();
		}
		if (afterRetry)
		{
			refreshBtn.setEnabled(true);
			exportBtn.setEnabled(true);
		} else
		{
			refreshBtn.setEnabled(true);
			exportBtn.setEnabled(true);
		}
		this.setNormalCursor(); // Normal cursor
		}
	}
	
	// Formats each character of the raw octet string as a two-digit hex byte, colon separated
	public String getMacAddress(String macStr)
	{
		String result = "";
		// Null or empty input returns an empty string without entering the loop.
		if (macStr==null || macStr.equals("")) return result;
		char[] carr = macStr.toCharArray();
		String temp;
		// Example: characters with codes 0, 17 and 171 give 00, 11 and ab, which become 00:11:ab
		// once the trailing colon is removed below.
		for (int i = 0; i < macStr.length(); i++)
		{
			temp = "" + Integer.toHexString(carr[i]);
			// toHexString drops leading zeros, so values below 16 get one zero added in front to
			// keep two digits.
			if (temp.length() == 1) 
			{
				temp = "0" + temp;				
			}
			result += temp  + ":";	
		}
		if (result.length()>0)
			result = result.substring(0, result.length()-1); 
		
		return result;
	}
	
	/**
	 * Standalone harness: a 600x480 frame around a screen built with the no-argument constructor,
	 * so the SNMP helper is created with a null applet.
	 */
	public static void main(String[] args)
	{
		JFrame frame = new JFrame();
		frame.setSize(600, 480);
		DhcpSessionInformation_Screen monitor = new DhcpSessionInformation_Screen();
		frame.getContentPane().add(monitor);
		frame.setDefaultCloseOperation(frame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(monitor);
	}

	/**
	 * Each click starts one more query thread; the lock in run keeps the threads from filling the
	 * table at the same time.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e)
	{
		startQueryThread();

	}

	/**
	 * Builds exportData with the header names at position 0 and each model row after them, so two
	 * table rows give three entries; the VLAN ID column is included even when it is hidden.
	 */
	public void exportBtn_actionPerformed(ActionEvent e)
	{
		ExportDialog expDialog = ExportDialog.getInstance(UIUtil
				.getWindow(this));
		expDialog.addExportHeader("Title", "DHCP Session Infomation");
		expDialog.addDefaultExportHeader(props);
		DefaultTableModel tempTableModel = (DefaultTableModel) this.jTable1
				.getModel();
		Vector dataVector = tempTableModel.getDataVector();
		Vector columnVector = new Vector();
		Vector exportData = new Vector();
		// add Column Name
		for (int i = 0; i < tempTableModel.getColumnCount(); i++)
		{
			columnVector.add(tempTableModel.getColumnName(i));
		}
		exportData.add(0, columnVector);
		// add data vector
		for (int m = 0; m < dataVector.size(); m++)
		{
			exportData.add(m + 1, dataVector.get(m));
		}
		// end build exportData
		expDialog.setExportData(exportData);
		expDialog.setVisible(true);
	}
}
