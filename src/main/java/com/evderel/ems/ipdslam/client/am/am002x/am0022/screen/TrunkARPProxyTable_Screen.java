/*
 * Builds a panel that reads an ARP proxy table from a device over SNMP and shows it in a read-only
 * five-column table, with an administrative-state field above it and Refresh and Export buttons
 * below. The host calls setProperties, then customInit, which reads cardIndex and portIndex and
 * starts run on a new thread; destroy stops that thread and releases the SNMP helper. run first
 * reads one scalar for the state field and decides whether the VLAN ID column is visible, then
 * walks two table columns and turns each row's OID index and values into a table row. Refresh
 * restarts run, and Export copies the header and rows into an export dialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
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
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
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

public class TrunkARPProxyTable_Screen extends JPanel implements
		CustomInterface, Runnable
{
	private int cardIndex;

	private int portIndex;

	/**
	 * Set by setProperties and read by customInit and exportBtn_actionPerformed, so setProperties
	 * must come before either of them.
	 */
	Properties props = null;

	/**
	 * Carries the same properties to the SNMP helper: it is filled in setProperties and attached
	 * to the helper in customInit.
	 */
	private ParameterObject po = new ParameterObject();

	private Applet applet = null;

	/**
	 * Created in jbInit with the applet given to the constructor, which is null for the
	 * no-argument constructor, so it exists before customInit or destroy can run.
	 */
	private SNMPUtil miniDslamUtil = null;

	/**
	 * Refers to the thread that is running run; startQueryThread replaces it and stopQueryThread
	 * clears it.
	 */
	private Thread queryThread = null;

	boolean isThreadStop = false;

	/**
	 * Holds the result of the tagged check in run; because the field is static, the last value is
	 * shared by every instance of this screen.
	 */
	private static boolean tagged = false;

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanel1 = new JPanel();

	JPanel jPanel2 = new JPanel();

	Border border1;

	JButton refreshBtn = new JButton();

	JButton exportBtn = new JButton();

	BorderLayout borderLayout2 = new BorderLayout();

	JScrollPane jScrollPane1 = new JScrollPane();

	MultiColorTable jTable1 = new MultiColorTable();

	JPanel jPanel3 = new JPanel();

	JLabel jLabel1 = new JLabel();

	/**
	 * Read-only field that run fills with Enable or Disable.
	 */
	JTextField jLabel2 = new JTextField();

	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(165, 163, 151));

	Border border3 = new TitledBorder(border2, "ARP Proxy");

	Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(158, 158, 158));

	Border border5 = new TitledBorder(border4, "ARP Proxy");

	Border border6 = BorderFactory.createEmptyBorder();

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	public TrunkARPProxyTable_Screen()
	{
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public TrunkARPProxyTable_Screen(Applet applet)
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

	void jbInit() throws Exception
	{
		// The same etched border object is used for both the button panel and the table panel.
		border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
				165, 163, 151));
		this.setLayout(borderLayout1);
		jPanel2.setBorder(border1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(borderLayout2);
		refreshBtn.setText("Refresh");
		refreshBtn
				.addActionListener(new TrunkARPProxyTable_Screen_refreshBtn_actionAdapter(
						this));
		exportBtn.setText("Export");
		exportBtn
				.addActionListener(new TrunkARPProxyTable_Screen_exportBtn_actionAdapter(
						this));
		jPanel3.setLayout(gridBagLayout1);
		jLabel1.setText("Administrative State:");
		jLabel2.setBorder(BorderFactory.createLoweredBevelBorder());
		jLabel2.setEditable(false);
		jLabel2.setText("");
		jPanel3.setBorder(border5);
		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(exportBtn, null);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		this.add(jPanel3, BorderLayout.NORTH);
		jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2,
						83, 0, 0), 3, 0));
		jPanel3.add(jLabel2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2,
						33, 2, 55), 90, 0));

		// Installs the non-editable five-column model that run fills and the export reads.
		initTableHeader(jTable1);
		UIUtil.setAllComponentFont(this);

		// Built at construction time; customInit only attaches the parameter object to it.
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
	}

	public void setBusyCursor()
	{
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor()
	{
		this.setCursor(UIUtil.getNormalCursor());
	}

	public void setBtnState(boolean isEnabled)
	{
		refreshBtn.setEnabled(isEnabled);
		exportBtn.setEnabled(isEnabled);
	}

	/**
	 * Drops every row but keeps the five columns, so the numbering in run starts again at 1.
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
	 * setProperties must be called first. props must hold cardIndex and portIndex as decimal
	 * integers, or parseInt throws and the query thread is never started. The applet argument is
	 * not used; the helper keeps the applet given at construction.
	 */
	public void customInit(Applet applet)
	{
		miniDslamUtil.setParameterObject(po);

		cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
		portIndex = Integer.parseInt(props.getProperty("portIndex"));

		startQueryThread();
	}

	/**
	 * Signals the query thread before releasing the helper that the thread uses for its SNMP
	 * calls.
	 */
	public void destroy()
	{
		RemoveListener.removeAllListener(this);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * Each call starts a new thread that runs run; the Refresh button also calls this method.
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
			queryThread.interrupt();
		queryThread = null;
	}

	/**
	 * Runs on the query thread. It disables the buttons and clears the table first, and every path
	 * that leaves the method re-enables at least the Refresh button.
	 */
	public void run()
	{
		setBusyCursor();
		setBtnState(false);
		clearScreen();
		
		String[] oids = new String[] {
				".1.3.6.1.4.1.3646.1300.101.17.2.3.1.4", //address
				".1.3.6.1.4.1.3646.1300.101.17.2.3.1.7" };  //vlan id

		try {
			// Column 4 (VLAN ID) is collapsed to zero width when the check returns false and gets
			// a preferred width of 100 pixels otherwise. The column stays in the model either way,
			// so the export still includes it.
			tagged = TaggedCheck.isTagged(miniDslamUtil, 11);
			if (!tagged)
			{
				jTable1.getColumnModel().getColumn(4).setMinWidth(0);
				jTable1.getColumnModel().getColumn(4).setMaxWidth(0);
				jTable1.getColumnModel().getColumn(4).setPreferredWidth(0);
			} else
			{
				jTable1.getColumnModel().getColumn(4).setMinWidth(0);
				jTable1.getColumnModel().getColumn(4).setMaxWidth(500);
				jTable1.getColumnModel().getColumn(4).setPreferredWidth(100);
			}
			
			// Reads a single scalar for the state field: a value of 1 shows Enable, and any other
			// integer shows Disable.
			Object result0 = miniDslamUtil
					.queryValues(
							".1.3.6.1.4.1.3646.1300.101.17.1.1.0",
							SNMPUtil.QUERY_TYPE_MULTI);
			
			if (result0 != null && !(result0 instanceof SnmpNull))
			{
				SnmpVar v = ((SnmpVar[]) result0)[0];
				if(((SnmpInt) v).intValue()==1)
					jLabel2.setText("Enable");
				else
				jLabel2.setText("Disable");
			} else
			{
				// On failure, a timeout gets a fixed message and any other error gets the helper's
				// last error text, and the table walk is skipped.
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				{
					SNMPUtil
							.showStatus(
									UIUtil.getWindow(TrunkARPProxyTable_Screen.this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									JOptionPane.ERROR_MESSAGE);
				} else
				{
					SNMPUtil
							.showStatus(
									UIUtil.getWindow(TrunkARPProxyTable_Screen.this),
									"Query Result", miniDslamUtil
											.getLastErrorString(),
									JOptionPane.ERROR_MESSAGE);
				}
				this.refreshBtn.setEnabled(true);
				return;
			}
			
		}catch (Exception e) {
			  e.printStackTrace();
			  
			
		}
		

		// One array is reused for every row; DefaultTableModel.addRow copies it into a new Vector,
		// so earlier rows are not overwritten.
		String[] rowData = new String[7];
		try {
			// walk the ARP proxy table
			Object result = miniDslamUtil.queryValues(oids, null,
					SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			// A null or SnmpNull result shows a dialog only when the helper reports a nonzero
			// error code; with code 0 the buttons are restored and no dialog appears.
			if (result == null || result instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(
									UIUtil.getWindow(TrunkARPProxyTable_Screen.this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									JOptionPane.ERROR_MESSAGE);
				} else if (miniDslamUtil.getLastErrorCode() != 0) {
					SNMPUtil
							.showStatus(
									UIUtil.getWindow(TrunkARPProxyTable_Screen.this),
									"Query Result", miniDslamUtil
											.getLastErrorString(),
									JOptionPane.ERROR_MESSAGE);
				}

				setBtnState(true);
				setNormalCursor();
				return;
			}

			SnmpVarBind[][] tempResult = (SnmpVarBind[][]) result;
			for (int i = 0; i < tempResult.length; i++) {
				String oid0 = tempResult[i][0].toString();
				String oid1 = tempResult[i][1].toString();
				// The row index comes from the first varbind's OID. The fifth-from-last number
				// goes to IfIndex.PhysicalIndextoS_P for the Slot-Port column, and the last four
				// numbers are joined with dots for the IP column. For example, an OID ending
				// .7.10.0.0.1 passes 7 and shows 10.0.0.1.
				int[] pindex_array = tempResult[i][0].getObjectID().toIntArray();
				String pindex = IfIndex.PhysicalIndextoS_P(pindex_array[pindex_array.length - 5] + "");
				
				// Rows whose slot-port text does not start with NC are left out of the table.
				if (!pindex.startsWith("NC"))
					continue;
				
				// Numbers are based on the current row count, so they count only the rows that
				// were kept: 1, 2, 3 and so on.
				rowData[0] = String.valueOf(jTable1.getRowCount() + 1);
				rowData[1] = pindex;
				rowData[2] = pindex_array[pindex_array.length - 4] + "." +
				pindex_array[pindex_array.length - 3] + "." +
				pindex_array[pindex_array.length - 2] + "." +
				pindex_array[pindex_array.length - 1];
				// The MAC and VLAN ID columns take the text after the last colon in each varbind's
				// string form.
				rowData[3] = tempResult[i][0].toString().substring(oid0
						.lastIndexOf(":") + 1, oid0.length());
				rowData[4] = oid1.substring(oid1.lastIndexOf(":") + 1, oid1
						.length());

				((DefaultTableModel) jTable1.getModel()).addRow(rowData);
			}
		}catch (Exception e) {
			  e.printStackTrace();
		}

		// Normal end of the method: the buttons and the cursor are restored after all rows have
		// been added.
		setBtnState(true);
		setNormalCursor();
	}
	
	/**
	 * Standalone launcher that shows the screen in a 600 by 480 frame; the no-argument constructor
	 * gives the SNMP helper a null applet.
	 */
	public static void main(String[] args)
	{
		JFrame jFrame = new JFrame();
		jFrame.setTitle("Trunk ARP Proxy Table");
		jFrame.setSize(600, 480);
		TrunkARPProxyTable_Screen trunkARPProxyTable_Screen = new TrunkARPProxyTable_Screen();
		jFrame.getContentPane().add(trunkARPProxyTable_Screen);
		jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		jFrame.setVisible(true);
		jFrame.show();

		SNMPUtil.initForTest(trunkARPProxyTable_Screen);	
	}
	
	/**
	 * Replaces the table's model with one whose cells can never be edited, then adds the five
	 * columns; column index 4, VLAN ID, is the one run hides or shows.
	 */
	void initTableHeader(JTable jTable)
	{
		jTable.setModel(new DefaultTableModel()
		{
			public boolean isCellEditable(int row, int column)
			{
				return false;
			}
             
		});
		
		DefaultTableModel model = (DefaultTableModel) jTable.getModel();
		
		model.addColumn("No.");
		model.addColumn("Slot-Port");
		model.addColumn("IP Address");
		model.addColumn("MAC");
		model.addColumn("VLAN ID");
		
		
	}
	/**
	 * Reruns the whole query, including the state read and the clearing of the table, on a new
	 * thread.
	 */
	void refreshBtn_actionPerformed(ActionEvent e) {
	    startQueryThread();	
	  }

	  /**
	   * Builds the export data as a header row of column names followed by the model's own row
	   * Vectors in table order, then opens the dialog. Hidden columns such as VLAN ID are still
	   * exported.
	   */
	  void exportBtn_actionPerformed(ActionEvent e) {
	             
                ExportDialog export = ExportDialog.getInstance(UIUtil.getWindow(this));
		export.addExportHeader("Title", "Trunk ARP Proxy Table");
		export.addDefaultExportHeader(props);
                
                DefaultTableModel model = ((DefaultTableModel) jTable1.getModel());
                Vector data = model.getDataVector(), temp = new Vector();

                Vector column = new Vector();
                for (int column_count = 0; column_count < model.getColumnCount(); column_count++) {
                    column.add(model.getColumnName(column_count));
                }
                
                temp.add(0, column);
                
                for (int data_count = 0; data_count < data.size(); data_count++) {
                    temp.add(data.get(data_count));
                }

                export.setExportData(temp);
		export.setVisible(true);
	  }
	
}
