/*
 * Shows the device's list of DHCP relay server addresses in a table and lets the user add, delete,
 * export and commit them over SNMP. A background thread running run() walks one table column and
 * turns each row's OID index into an IP string. add() and delete() write to that column at one
 * address and leave the buttons disabled until setResult, the config callback registered in
 * jbInit, reports the outcome and restarts the query. Callers must call setProperties before
 * customInit, which hands the parameter object to SNMPUtil, builds the Add dialog around jPanel3
 * and starts the first query.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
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
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class DHCPRelay_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

	/**
	 * Kept so the export header can be built from the same properties that were given to
	 * setProperties.
	 */
	Properties props = null;

	/**
	 * Set by stopQueryThread; run() and add() check it once before querying and skip the SNMP
	 * request when it is set.
	 */
	boolean isThreadStop = false;	

	/**
	 * Filled in setProperties and shared with SNMPUtil in customInit and with CommitDialog on
	 * commit, so the queries, the sets and the commit use the same parameters.
	 */
	private ParameterObject po = new ParameterObject();

	private Applet applet = null;
	/**
	 * Created in jbInit with this screen as its config result listener, so each completed
	 * setValues call arrives in setResult.
	 */
	private SNMPUtil miniDslamUtil = null;

	private Thread queryThread = null;

	/**
	 * Queried as multiple rows in run(); each returned row's OID is this column followed by a
	 * server address, and add() and delete() append an address to it to reach one entry.
	 */
	private String[] queryOIDList = new String[] {
			".1.3.6.1.4.1.3646.1300.6.7.3.1.2" //DHCP Relay Information
	};

	private boolean isQueryEnd = false;

    ImageIcon enable = new ImageIcon(IPDSLAMConstants.dir + "/icons/Enable.png");
    ImageIcon disable = new ImageIcon(IPDSLAMConstants.dir + "/icons/Disable.png");
    
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JScrollPane jScrollPane1 = new JScrollPane();
	BorderLayout borderLayout2 = new BorderLayout();
	SortTable jTable1 = new SortTable();
	SortTableModel sortTableModel = null; 

	JButton deleteBtn = new JButton();
	JButton addBtn = new JButton();
	JButton exportBtn = new JButton();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	/**
	 * Created in customInit, so Add works only after that call; it holds jPanel3 with the IP field
	 * and the OK and Cancel buttons.
	 */
	JDialog Dlg = null;
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border3 = new TitledBorder(border2,"DHCP Server Information");
	JLabel jLabel1 = new JLabel();
	CustomIPAddressField ipAddressField1 = new CustomIPAddressField();
	JButton jButton1 = new JButton();
	JButton jButton2 = new JButton();
	//create button
	JButton refreshBtn = new JButton();
	JButton commitBtn = new JButton();  
	GridBagLayout gridBagLayout1 = new GridBagLayout();

	public DHCPRelay_Screen() {
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public DHCPRelay_Screen(Applet parentApplet) {
		this.applet = parentApplet;
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}		
	}

	
	/**
	 * Builds two separate hierarchies: this panel, with the table above a row of buttons, and
	 * jPanel3 for the Add dialog, which is not added here and is placed into Dlg later by
	 * customInit.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel1.setLayout(borderLayout2);
		deleteBtn.setText("Delete");
		deleteBtn.addKeyListener(new DHCPRelay_Screen_deleteBtn_keyAdapter(this));
		deleteBtn.addActionListener(new DHCPRelay_Screen_deleteBtn_actionAdapter(this));
		addBtn.setText("Add");
		addBtn.addKeyListener(new DHCPRelay_Screen_addBtn_keyAdapter(this));
		addBtn.addActionListener(new DHCPRelay_Screen_addBtn_actionAdapter(this));
		exportBtn.setToolTipText("");
		exportBtn.setText("Export");	
		exportBtn.addKeyListener(new DHCPRelay_Screen_exportBtn_keyAdapter(this));
		exportBtn.addActionListener(new DHCPRelay_Screen_exportBtn_actionAdapter(this));
		jPanel1.setBorder(border1);
		jPanel2.setBorder(border1);
		jPanel3.setLayout(borderLayout3);
		jPanel5.setBorder(border1);
		jPanel4.setBorder(border3);
		jPanel4.setLayout(gridBagLayout1);
		jLabel1.setText("IP Address: ");
		jButton1.setText("Cancel");
		jButton1.addKeyListener(new DHCPRelay_Screen_jButton1_keyAdapter(this));
		jButton1.addActionListener(new DHCPRelay_Screen_jButton1_actionAdapter(this));
		jButton2.setText("OK");
		jButton2.addKeyListener(new DHCPRelay_Screen_jButton2_keyAdapter(this));
		jButton2.addActionListener(new DHCPRelay_Screen_jButton2_actionAdapter(this));
		jTable1.addFocusListener(new DHCPRelay_Screen_jTable1_focusAdapter(this));	
		//add action to refreshBtn
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new DHCPRelay_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new DHCPRelay_Screen_refreshBtn_actionAdapter(this));
		//add action to commitBtn
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new DHCPRelay_Screen_commitBtn_keyAdapter(this));
		commitBtn.addActionListener(new DHCPRelay_Screen_commitBtn_actionAdapter(this));

		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(addBtn, null);
		jPanel2.add(deleteBtn, null);
		jPanel2.add(commitBtn, null);
		jPanel2.add(exportBtn, null);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		jPanel3.add(jPanel4, BorderLayout.CENTER);
		jPanel3.add(jPanel5, BorderLayout.SOUTH);
		jPanel5.add(jButton2, null);
		jPanel5.add(jButton1, null);
		jPanel4.add(jLabel1,                  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(92, 40, 115, 0), 0, 0));
		jPanel4.add(ipAddressField1,                     new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
						,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(92, 32, 115, 33), -49, -25));
	    
		// The table and SNMP helper are set up after the panels exist; SNMPUtil receives the
		// applet given to the constructor, and the no-argument constructor leaves that field null.
		initTable(jTable1);
		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);

		// jPanel3 gets its own font pass because it is not inside this panel's hierarchy.
		UIUtil.setAllComponentFont(jPanel3);
		UIUtil.setAllComponentFont(this);    	    	
	}
	
	
	void initTable(SortTable table)
	{
		String headers[] = {"No.", "Server IP"};

		// Users cannot edit cells; rows change only through clearScreen and the rows added in
		// run().
		sortTableModel = new SortTableModel(headers, 0) {
			public boolean isCellEditable(int rowIndex, int vColIndex) {
				return false;
			}
		};
		table.setSortTableModel(sortTableModel);
		table.setModel(sortTableModel);
		for(int i=0;i<jTable1.getColumnCount();i++)
		{				
				if(i==3)
					jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());  
				else
					jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
		}
		DefaultTableModel tableModel = (DefaultTableModel)table.getModel();

	}
	
	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	public void setProperties(Properties props) {
		this.props = props;		
		po.setParameters(props);	
	}
	
	public void customInit(Applet applet) {
		miniDslamUtil.setParameterObject(po);
		Dlg = new JDialog(UIUtil.getFrame(this));
		Dlg.getContentPane().setLayout(borderLayout4);
		Dlg.getContentPane().add(jPanel3, BorderLayout.CENTER);	
		startQueryThread();	
	}
	
	
	public void destroy() {
		RemoveListener.removeAllListener(this);
		RemoveListener.removeAllListener(jPanel3);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}
	
	/**
	 * Clears the stop flag and starts a new thread on run(), so every call performs one fresh
	 * query of the table; Refresh and setResult both use it.
	 */
	public void startQueryThread() {		
		this.isThreadStop = false;
		this.queryThread = null;
		this.queryThread = new Thread(this);
		this.queryThread.start();
	}
	


	/**
	 * The flag is set before interrupting, so a thread that has not yet reached its query returns
	 * without sending it.
	 */
	public void stopQueryThread() {
		this.isThreadStop = true;
		if(queryThread != null) {
			queryThread.interrupt();		
		}
		queryThread = null;
	}
	
	/**
	 * Clears the table and disables all buttons, queries the table (third argument 6), then adds
	 * one row per varbind. If an error string exists after a failed query, it returns early with
	 * the buttons enabled again and the normal cursor.
	 */
	public void run() {
		setBusyCursor();		
		setBtnState(false);
		// The table is emptied before the query so that the No. column, taken from the row count,
		// starts at 1.
		clearScreen();
		boolean result = true;
		try {
			if(isThreadStop) return;			
			Object obj = miniDslamUtil.queryValues(queryOIDList,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if(obj == null || obj instanceof SnmpNull ) {
				// error code 22 is a time out
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					com.evderel.ems.ipdslam.client.common.util.SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				}
				else if(miniDslamUtil.getLastErrorString() != null){
					com.evderel.ems.ipdslam.client.common.util.SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(), 0);
				}
				// With an error string the table stays empty and the method ends here; without one
				// it sets result to false and continues, and casting the null result gives a null
				// array, so no rows are added.
				if (miniDslamUtil.getLastErrorString() != null ) {
					addBtn.setEnabled(true);
					refreshBtn.setEnabled(true);
					exportBtn.setEnabled(true);
					commitBtn.setEnabled(true);
					setNormalCursor();
					return;
				}
				else{
						result=false;
				}
			}


			SnmpVarBind[][] vb = (SnmpVarBind[][])obj;
			Object[][] tabData = null;
			int[] row = null;

			if(vb != null && vb.length > 0) {
				tabData = new Object[vb.length][3]; 

				for(int i = 0; i < tabData.length; i++) {
								
					// The column prefix has 13 sub-identifiers, so indices 13 to 16 are the
					// appended address; for an OID ending in .2.10.0.0.5 the cell becomes
					// 10.0.0.5.
					row = vb[i][0].getObjectID().toIntArray();				
					// The row number is one more than the rows already in the table, giving 1, 2,
					// 3 in query order.
					tabData[i][0] = String.valueOf(jTable1.getRowCount()+1);
					// the server IP is the last four sub-identifiers of the OID
					tabData[i][1] = new StringBuffer()
							.append(row[13])
							.append(".")
							.append(row[14])
							.append(".")
							.append(row[15])
							.append(".")
							.append(row[16])
							.toString();		
					if(tabData != null) {
						((DefaultTableModel)jTable1.getModel()).addRow(tabData[i]);
					}
				}
			}
		}
		catch(Exception e) {

			// Any failure while reading rows, such as an unexpected result type, is printed, and
			// the rows added so far stay in the table.
			e.printStackTrace();
		}
		// Delete is not re-enabled here; jTable1_focusGained enables it once the table has focus
		// with a row selected, so it acts only on a chosen entry.
		exportBtn.requestFocus();
		if(result == false)
		{
				addBtn.setEnabled(true);			
				refreshBtn.setEnabled(true);
				exportBtn.setEnabled(true);
				commitBtn.setEnabled(true);
		}
		else {
				addBtn.setEnabled(true);			
				refreshBtn.setEnabled(true);
				exportBtn.setEnabled(true);
				commitBtn.setEnabled(true);
		}
		setNormalCursor();

	}

	public void clearScreen() {
		((DefaultTableModel)jTable1.getModel()).setRowCount(0);		
	}
	
	public void setBtnState(boolean b) {
		exportBtn.setEnabled(b);
		commitBtn.setEnabled(b);	
		refreshBtn.setEnabled(b);
		addBtn.setEnabled(b);
		deleteBtn.setEnabled(b);
	}

	/**
	 * Callback for the setValues calls made by add() and delete(). It re-enables all buttons and,
	 * on failure, reports a timeout or the per-item result. It then restarts the query so the
	 * table shows the device's current list.
	 */
	public void setResult(ConfigResultEvent aConfigEvent) {
		setBtnState(true);
        Vector pResult = com.evderel.ems.ipdslam.client.common.util.SNMPUtil.getConfigResult(aConfigEvent);	    
	    if (!com.evderel.ems.ipdslam.client.common.util.SNMPUtil.isConfigSuccess(pResult)) {
		   if (com.evderel.ems.ipdslam.client.common.util.SNMPUtil.isTimeOut(pResult)) {
			  com.evderel.ems.ipdslam.client.common.util.SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
		   }
		   else {			   
			  com.evderel.ems.ipdslam.client.common.util.SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), pResult);
		   }
	    }
		startQueryThread();
		setNormalCursor();
	}
	
    /**
     * Standalone harness: it shows the screen in an 800 by 600 frame and lets SNMPUtil.initForTest
     * prepare it, without the applet used in normal startup.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("DHCP Server List for DHCP Relay");
        frame.setSize(800, 600);
        DHCPRelay_Screen com = new DHCPRelay_Screen();
        frame.getContentPane().add(com);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(com);    	
    }

	public void addBtn_actionPerformed(ActionEvent e) {
		// Each time the dialog opens, the address field is reset to 0.0.0.0.
		ipAddressField1.setText("0.0.0.0");
		Dlg.pack();
		Dlg.setTitle("DHCP Sever List for DHCP Relay");
		UIUtil.centerWindow(Dlg);
		Dlg.setVisible(true);		
	}

	public void jButton1_actionPerformed(ActionEvent e) {
		Dlg.setVisible(false);	
	}

	/**
	 * The export data is a vector whose first element holds the column names and whose following
	 * elements are the model's row vectors in model order; for two rows it holds three elements.
	 */
	public void exportBtn_actionPerformed(ActionEvent event) {
		 ExportDialog ATMList = ExportDialog.getInstance(UIUtil.getWindow(DHCPRelay_Screen.this));
		 ATMList.addExportHeader("Title", "DHCP Relay");
		 ATMList.addDefaultExportHeader(props);
		 DefaultTableModel model = (DefaultTableModel)(jTable1.getModel());
		 Vector vct = model.getDataVector();
		 Vector export_table_vct = new Vector();
		 Vector export_table_header = new Vector();
			 for(int i=0; i < model.getColumnCount(); i++){
				 export_table_header.add(model.getColumnName(i));
			 }
			 export_table_vct.add(0,export_table_header);
			 for(int i=0; i<vct.size();i++){
				 export_table_vct.add(i+1, vct.get(i));		
			 }
			 ATMList.setExportData(export_table_vct);	
			 ATMList.setVisible(true);			
	}

	public void deleteBtn_actionPerformed(ActionEvent e) {		
		delete();
	}
	
	/**
	 * Uses the selected row's IP to address the entry, so the OID is the column prefix plus four
	 * octets. With no selection, getSelectedRow is -1 and it returns without sending anything.
	 */
	public void delete() {
		if(jTable1.getSelectedRow() == -1) {
			return;
		}
		if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
				"Are you sure to delete?",
				"VC to VLAN Information",
				JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE,
				null) == JOptionPane.YES_OPTION) {
			setBusyCursor();			
			setBtnState(false);
			int selectRow = jTable1.getSelectedRow();
			String ipaddress = jTable1.getValueAt(selectRow,1).toString();
			// row status 6 = destroy
			SnmpVar[] varList = new SnmpVar[]{
					new SnmpInt(6)
			};

			String delOIDList  = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.7.3.1.2.")
			.append(ipaddress).toString();
			try {					
				miniDslamUtil.setValues(new String[]{delOIDList}, varList, SNMPUtil.SET_MULTIPLE_VALUE, "DHCP Relay Delete");
			}
			catch (Exception e) {
				setNormalCursor();
			}
		}
	}

	public void jButton2_actionPerformed(ActionEvent e) {
		add();
		
	}
	
	/**
	 * Validates the address in the dialog before writing it, checking format, the entry limit,
	 * duplicates against the table, and a device query for addresses that may not be used. Each
	 * failed check shows a warning and returns with the dialog still open. On success it sends the
	 * add and hides the dialog, and setResult then reloads the table.
	 */
	public void add()
	{
		if(!CustomIPAddressField.isIpAddressValid(ipAddressField1.getText()))
		{
			JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),"Incorrect IP Address!","DHCP Relay",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
			return;
		}
		//only allow 4 DHCP server exist
		if(jTable1.getRowCount()>=4)
		{
			JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),"Failed to add DHCP server. Maybe there are too many DHCP servers in system.","DHCP Relay",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
			return;
		}
		
		// The duplicate check is an exact string comparison with the address text shown in column
		// 1.
		if(jTable1.getRowCount()>0)        
		{
			for(int idx=0 ; idx<jTable1.getRowCount() ; idx++)
			{
				if(ipAddressField1.getText().equals(jTable1.getValueAt(idx , 1).toString()))
				{
					JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),"The IP has existed!","DHCP Relay",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
					return;
				}
			}
		}
		//check DHCP Server IP
		String queryOIDList[] =  {".1.3.6.1.4.1.3646.1300.6.1.1.1.1.0"
				,".1.3.6.1.4.1.3646.1300.6.1.1.1.4.0"
				,".1.3.6.1.4.1.3646.1300.6.1.1.2.1.0"
				,".1.3.6.1.4.1.3646.1300.6.1.26.5.0"
				};
		try
		{
                    
		    if(isThreadStop) 
		    	return;	
		    
		    // Reads four scalar values from the device; each one is compared below with the
		    // entered address.
		    Object value =  miniDslamUtil.queryValues(queryOIDList, SNMPUtil.QUERY_TYPE_MULTI);
		    if ( value == null || value instanceof SnmpNull ) {					
				// error code 22 is a time out
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					com.evderel.ems.ipdslam.client.common.util.SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
	                        "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				} 
				else{
					com.evderel.ems.ipdslam.client.common.util.SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(), 0);
				}	
				// After a failed query Refresh is re-enabled and the method returns without
				// adding, leaving the dialog open.
				refreshBtn.setEnabled(true);
				return;
			}
		    SnmpVar vb[] = (SnmpVar[])value;
		    for ( int i=0; i<vb.length; i++){				 
		    	//split ipaddress
		    	String splitIP[] = ipAddressField1.getText().split("\\.");
				int[] ip = new int[] {0, 0, 0, 0};
				for (int k = 0; k < splitIP .length; k++) {
					ip[k] = new Integer(splitIP[k]).intValue();

				}
				String IP = new StringBuffer()
				.append(ip[0])
				.append(".")
				.append(ip[1])
				.append(".")
				.append(ip[2])
				.append(".")
				.append(ip[3])
				.toString();
		    if(IP.equals(vb[i].toString())||ip[0]==0||ip[3]==0)
		    {
		    	JOptionPane.showMessageDialog(UIUtil.getFrame(this), "IP Address is reserved!");
		    	return;
		    }	
		    }
		    
		    
		}
		catch(Exception event)
		{
			// A failed check query is only printed, and the add below still goes ahead.
			event.printStackTrace();
		}
		
		setBusyCursor();		
		setBtnState(false);
		String ipaddress = ipAddressField1.getText();	
		// Writes 1 to the same column OID that delete() writes 6 to, using the raw field text as
		// the index.
		SnmpVar[] varList = new SnmpVar[]{
				new SnmpInt(1)	
		};
		String setOIDList[] ={new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.7.3.1.2.")
				.append(ipaddress).toString()};

		try {					
			miniDslamUtil.setValues(setOIDList, varList, SNMPUtil.SET_MULTIPLE_VALUE, "DHCP Relay Add");
		}
		catch (Exception e) {
			setNormalCursor();
		}
		// The dialog is hidden whether or not setValues threw.
		Dlg.setVisible(false);
	}

	/**
	 * After a query this is the only place that enables Delete, so the table must gain focus with
	 * a row selected first.
	 */
	public void jTable1_focusGained(FocusEvent e) {
		if( jTable1.getSelectedRow() != -1) {
			deleteBtn.setEnabled(true);
		}
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}
	
	public void commitBtn_actionPerformed(ActionEvent e) {
		// Uses the same parameter object as the queries; the dialog is destroyed right after its
		// commit call.
		CommitDialog commitForm = new CommitDialog(UIUtil.getFrame(this), applet);
		commitForm.setParameterObject(po);
		commitForm.commit();
		commitForm.destroy();	
	}


	/**
	 * Listener for one octet field of a four-field address entry. It selects the field's text on
	 * focus or double-click. On a period or keypad decimal it moves focus to the field at order+1,
	 * except from the last field, at order 3.
	 */
	static class IPAddressField_IPAddressField_conn extends MouseAdapter implements FocusListener, Serializable, KeyListener {
		private JTextField textField = null;
		private Vector ipAddressFieldVec = null;
		private boolean isSelectAll = true;
		private int order = 0;
		private final DHCPRelay_Screen screen;

		public IPAddressField_IPAddressField_conn(DHCPRelay_Screen screen, JTextField textField, Vector ipAddressFieldVec, int order) {
			super();
			this.screen = screen;
			this.textField = textField;
			this.ipAddressFieldVec = ipAddressFieldVec;
			this.order = order;
		}

		public void focusLost(FocusEvent e) {
		}

		public void focusGained(FocusEvent e) {
				textField.selectAll();
		}

		public void mousePressed(MouseEvent e) {	
		}

		public void mouseClicked(MouseEvent e) {
			if(e.getClickCount() >= 2) {
				textField.selectAll();
			}
		}

		public void mouseExited(MouseEvent e) {
		}

		
		public void keyPressed(KeyEvent e) {
		}

		public void keyReleased(KeyEvent e) {	
			
			if((e.getKeyCode() == KeyEvent.VK_PERIOD || e.getKeyCode() == KeyEvent.VK_DECIMAL)
					&& (((JTextField)ipAddressFieldVec.get(order)).hasFocus() ) && order != 3) {								
				((JTextField)ipAddressFieldVec.get(order+1)).requestFocus();
			}
		}
		public void keyTyped(KeyEvent e) {
		}
	}

	/**
	 * Enter on an enabled button calls doClick, so the keyboard takes the same path as a mouse
	 * click; the handlers below do the same for their own buttons.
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

	void jButton1_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton1.isEnabled()) {
			jButton1.doClick();
		}	
	}

	void jButton2_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton2.isEnabled()) {
			jButton2.doClick();
		}	
	}

}
