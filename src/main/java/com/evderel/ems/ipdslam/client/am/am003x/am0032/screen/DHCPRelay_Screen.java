/*
 * Shows a device's DHCP relay server table, read over SNMP, and lets the user add, delete, commit,
 * refresh and export its entries. customInit puts the form panel jPanel3 into the dialog Dlg and
 * starts a background thread. That thread's run method queries two table columns and fills the
 * sort table, with one row per server IP taken from the row index. Add and delete send SNMP sets
 * through the shared SNMPUtil, which uses the parameter object filled by setProperties. The set
 * result comes back to setResult, which re-enables the buttons and starts a new query so the table
 * shows the device's rows. Buttons are disabled while a query or set is pending, and after a query
 * Delete stays off until the table gains focus with a row selected.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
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

/***************************************************************************
 * This is class is main panel of DHCP relay 
 *
 ***************************************************************************/
public class DHCPRelay_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener{
	/**
	 * Kept from setProperties so the export dialog can add its default header from it.
	 */
	Properties props = null;
	/**
	 * Set by stopQueryThread and cleared by startQueryThread; run reads it once, before sending
	 * its query, so a query already sent is not cut short by it.
	 */
	boolean isThreadStop = false;
	/**
	 * Filled from props in setProperties; the same object is handed to miniDslamUtil in customInit
	 * and to each CommitDialog.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	private SNMPUtil miniDslamUtil = null; 
	private Thread queryThread = null;
    /**
     * Column OIDs read together as one multi-row table; each has 13 sub-identifiers, so in a
     * returned OID indices 13 to 16 hold the four numbers of the server IP used as the row index.
     * Column .2 is also the one add writes the VLAN ID into.
     */
    private String[] queryOIDList = {".1.3.6.1.4.1.3646.1300.100.7.3.1.2",
            ".1.3.6.1.4.1.3646.1300.100.7.3.1.3"
            };
    private boolean isQueryEnd = false;
	ImageIcon enable=new ImageIcon(IPDSLAMConstants.dir + "/icons/Enable.png");
	ImageIcon disable=new ImageIcon(IPDSLAMConstants.dir + "/icons/Disable.png");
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
	 * Created in customInit around jPanel3 (IP field, VLAN spinner, OK and Cancel);
	 * addBtn_actionPerformed shows it, and it is hidden by Cancel or after add sends its set.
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
	JButton refreshBtn = new JButton();
	JButton commitBtn = new JButton();
	JLabel jLabel2 = new JLabel();
	NumberJSpinner jSpinner1 = new NumberJSpinner(1,1,4094,1,"VLAN ID");
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	/**
	 * DHCPRelay_Screen
	 */	
	public DHCPRelay_Screen(){
		try{
			jbInit();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * DHCPRelay_Screen
	 *
	 * @param applet Applet
	 */	
	public DHCPRelay_Screen(Applet applet){
		// The applet is stored before jbInit because jbInit hands it to the SNMPUtil it creates;
		// the no-argument constructor leaves it null.
		this.applet = applet;
		try{
			jbInit();
		}catch(Exception e){
			e.printStackTrace();
		}		
	}
	/**
	 * jbInit
	 *
	 */	
	private void jbInit() throws Exception{
		// Builds two separate trees: this panel with the table and the button row, and jPanel3,
		// the entry form that only customInit places in Dlg.
		this.setLayout(borderLayout1);
		jPanel1.setLayout(borderLayout2);
		deleteBtn.setText("Delete");
		// Each button gets a key adapter, which clicks it when Enter is released, and an action
		// adapter that calls the matching _actionPerformed method.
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
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new DHCPRelay_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new DHCPRelay_Screen_refreshBtn_actionAdapter(this));
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new DHCPRelay_Screen_commitBtn_keyAdapter(this));
		commitBtn.addActionListener(new DHCPRelay_Screen_commitBtn_actionAdapter(this));
		jLabel2.setText("VLAN ID:");
		this.add(jPanel1,  BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn);
		jPanel2.add(addBtn);
		jPanel2.add(deleteBtn);
		jPanel2.add(commitBtn);
		jPanel2.add(exportBtn);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1);
		jPanel3.add(jPanel4, BorderLayout.CENTER);
		jPanel3.add(jPanel5, BorderLayout.SOUTH);
		jPanel5.add(jButton2);
		jPanel5.add(jButton1);
		jPanel4.add(jLabel1,      new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(60, 45, 6, 0), 0, 0));
		jPanel4.add(ipAddressField1,      new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(60, 21, 0, 39), -49, -25));
        jPanel4.add(jLabel2,      new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(38, 45, 88, 9), 0, 0));
        jPanel4.add(jSpinner1,      new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(35, 21, 88, 39), 192, 4));
		initTable(jTable1);
		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);
		// Registering this screen makes SNMPUtil report the outcome of each setValues call to
		// setResult.
		miniDslamUtil.setConfigResultListener(this);	
		// jPanel3 is not inside this panel, so its fonts are set in a separate call.
		UIUtil.setAllComponentFont(jPanel3);
		UIUtil.setAllComponentFont(this);
	}
	/**
	 * initTable
	 *
	 * @param table SortTable
	 */	
	void initTable(SortTable table){
		String[] title = {"No.",
			"Server IP",
			"VALN ID",
			"MAC Address"};
        // Starts with zero rows; run adds one row per result and clearScreen empties it again.
        sortTableModel = new SortTableModel(title,0){

			/**
			 * Every table cell is not editable
			 * @param row Row
             * @param column Column
			 */
			public boolean isCellEditable(int row, int column){
				return false;
			}
		};
		table.setSortTableModel(sortTableModel);
		table.setModel(sortTableModel);
		// The column count is read after setModel, so every one of the four titled columns gets
		// the renderer.
		for(int i = 0;i < jTable1.getColumnCount();i++){
			jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
		}
	}
	/**
	 * setBusyCursor
	 *
	 */	
	public void setBusyCursor(){
		this.setCursor(UIUtil.getBusyCursor());
	}
	/**
	 * setNormalCursor
	 *
	 */	
	public void setNormalCursor(){
		this.setCursor(UIUtil.getNormalCursor());
	}
	/**
	 * setProperties
	 *
	 * @param props
	 */
	public void setProperties(Properties props){
		this.props = props;
		// po holds the parameters that the SNMP helper and CommitDialog use.
		po.setParameters(props);
	}
	/**
	 * customInit
	 *
	 * @param applet
	 */
	public void customInit(Applet applet){
		// The query started at the end of this method uses po, so setProperties is expected to
		// have filled it already.
		miniDslamUtil.setParameterObject(po);
        // Dlg exists only from here on, so the Add button depends on customInit having run.
        Dlg = new JDialog(UIUtil.getFrame(this));			
		Dlg.getContentPane().setLayout(borderLayout4);
		Dlg.getContentPane().add(jPanel3, BorderLayout.CENTER);
		startQueryThread();
	}
	public void destroy(){
		 // jPanel3 lives in Dlg rather than in this panel, so its listeners are removed separately
		 // before the query is stopped and the SNMP resources released.
		 RemoveListener.removeAllListener(this);
	     RemoveListener.removeAllListener(jPanel3);
		 stopQueryThread();
		 miniDslamUtil.releaseResources();
	}
	/**
	 * startQueryThread
	 *
	 */	
	public void startQueryThread(){
		// Each call makes a new thread running run(); the field only keeps the latest one.
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}
	/**
	 * stopQueryThread
	 *
	 */	
	public void stopQueryThread(){
        // The flag is read by run only before its query; the interrupt is sent to the current
        // thread as well.
        isThreadStop = true;
		if(queryThread != null){
			queryThread.interrupt();
		}
		queryThread = null;
	}
	/**
	 * run
	 *
	 */	
	public void run(){
		// Buttons stay disabled while the query runs and are enabled again after it, including
		// after an exception. If the query returns early on an error, only Refresh is enabled
		// again.
		setBusyCursor();
		setBtnState(false);
		// Rows from the previous query are removed so that a refresh does not repeat them.
		clearScreen();
		boolean noResult = false;
		try{
            if(isThreadStop){
				return;
			}    
            // Returns one array per table row, holding that row's varbinds in queryOIDList order:
            // [0] from the VLAN column, [1] from the MAC column.
            Object resultObj = miniDslamUtil.queryValues(queryOIDList, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if(resultObj == null || resultObj instanceof SnmpNull){
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
            		SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", 
                        "Time out. Maybe device is unreachable or SNMP community is read only.", 
                        JOptionPane.OK_OPTION);
                }else if(miniDslamUtil.getLastErrorString() != null){
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", 
                            miniDslamUtil.getLastErrorString(), JOptionPane.OK_OPTION);
                }

                if(miniDslamUtil.getLastErrorString() != null){
                    refreshBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }

                // With no error string, the query is treated as an empty result and the table
                // stays empty.
                noResult = true;
            }
            SnmpVarBind[][] varBindList = (SnmpVarBind[][])resultObj;           
			Object[][] data =null;
			if(varBindList!=null && varBindList.length>0){
				data = new Object[varBindList.length][4];
				int[] oid;
				for(int i = 0; i < data.length; i++){
					oid = varBindList[i][0].getObjectID().toIntArray();
					// Each row is added before the next one is built, so rowCount + 1 numbers the
					// rows 1, 2, 3 and so on.
					data[i][0] = String.valueOf(jTable1.getRowCount() + 1);
					data[i][1] = new StringBuffer().append(oid[13]).append(".").
							append(oid[14]).append(".").append(oid[15]).append(".").append(oid[16]).toString();
					// The VLAN ID is whatever follows the last colon of the varbind's text; unlike
					// the MAC, it is not trimmed.
					data[i][2] = varBindList[i][0].toString().substring(varBindList[i][0].
							toString().lastIndexOf(":")+1,varBindList[i][0].toString().length());
					String mac = varBindList[i][1].toString().substring(
							varBindList[i][1].toString().lastIndexOf(":")+1,varBindList[i][1].toString().length()).trim();
					// The MAC text is trimmed first, so only the exact string "00 00 00 00 00 00"
					// shows as N/A.
					if(mac.equals("00 00 00 00 00 00")){
						data[i][3] = "N/A";
					}else{
						data[i][3] = mac;
					}								
					if(data != null){
						((DefaultTableModel)jTable1.getModel()).addRow(data[i]);
					}
				}	
			}	
		}catch(Exception e){
			e.printStackTrace();
		}
		// Both branches enable the same four buttons; Delete stays off until jTable1_focusGained
		// sees a selected row.
		exportBtn.requestFocus();
		if(noResult){
			addBtn.setEnabled(true);
			refreshBtn.setEnabled(true);
			exportBtn.setEnabled(true);
			commitBtn.setEnabled(true);
		}else{
			addBtn.setEnabled(true);
			refreshBtn.setEnabled(true);
			exportBtn.setEnabled(true);
			commitBtn.setEnabled(true);
		}	 
		setNormalCursor();
	}
	/**
	 * clearScreen
	 *
	 */	
	public void clearScreen(){
		((DefaultTableModel)(jTable1.getModel())).setRowCount(0); 
	}
	/**
	 * setBtnState
	 *
	 * @param enable boolean
	 */	
	public void setBtnState(boolean enable){
		// Toggles all five buttons of the main row; the dialog's OK and Cancel are not touched.
		exportBtn.setEnabled(enable);
		commitBtn.setEnabled(enable);
		refreshBtn.setEnabled(enable);
		addBtn.setEnabled(enable);
		deleteBtn.setEnabled(enable);
	}
	/**
	 * setResult
	 *
	 * @param evt ConfigResultEvent
	 */	
	public void setResult(ConfigResultEvent evt){
		// Runs when SNMPUtil reports a set made by add or delete. A timeout gets its own message
		// and other failures show the result list. A new query starts whether or not the set
		// succeeded, so the table shows the device's current rows.
		setBtnState(true);
		Vector configResult = SNMPUtil.getConfigResult(evt);
		if(!SNMPUtil.isConfigSuccess(configResult)){
			if(SNMPUtil.isTimeOut(configResult)){
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", 
				"Time out. Maybe device is unreachable or SNMP community is read only.", 
				JOptionPane.OK_OPTION);
			}else{
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), configResult);
			}
		}
		startQueryThread();
		setNormalCursor();
	}
    
	/**
	 * main
	 * @param args String[]
	 */	
	public static void main(String[] args){
		// Standalone run in a frame using the no-argument constructor, so the applet is null; the
		// screen is passed to SNMPUtil.initForTest after the frame is shown.
		JFrame f = new JFrame();
		f.setTitle("DHCP Server List for DHCP Relay");
		f.setSize(800, 600);
		DHCPRelay_Screen am4031Main_Screen1 = new DHCPRelay_Screen();
		f.getContentPane().add(am4031Main_Screen1);
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setVisible(true);
		f.show();
		SNMPUtil.initForTest(am4031Main_Screen1);		
	}
	/**
	 * addBtn_actionPerformed
	 *
	 * @param e
	 */
	public void addBtn_actionPerformed(ActionEvent e) {
        ipAddressField1.setText("0.0.0.0");
        jSpinner1.setValue(new Integer(1));
		Dlg.pack();
		Dlg.setTitle("DHCP Sever List for DHCP Relay");
		UIUtil.centerWindow(Dlg);
		Dlg.setVisible(true);
	}

	/**
	 * jButton1_actionPerformed
	 *
	 * @param e ActionEvent
	 */	
	public void jButton1_actionPerformed(ActionEvent e) {
		// Cancel only hides the dialog; nothing is sent to the device.
		Dlg.setVisible(false);
	}
	/**
	 * exportBtn_actionPerformed
	 *
	 * @param e ActionEvent
	 */
	public void exportBtn_actionPerformed(ActionEvent e) {
		ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
        exportDialog.addExportHeader("Title", "DHCP Relay");
        exportDialog.addDefaultExportHeader(props);		
		// The export rows are the column titles followed by the model's own row vectors, in model
		// order.
		DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
        Vector tableData = tableModel.getDataVector();
        Vector exportData = new Vector();
        int count = tableModel.getColumnCount();
        Vector columnHeader = new Vector();
		for(int i = 0; i < count; i++){
			columnHeader.add(tableModel.getColumnName(i));
		}	     
        exportData.add(0, columnHeader);
        for(int i = 0; i < tableData.size(); i++){
            exportData.add(i+1, tableData.get(i));
        }
        exportDialog.setExportData(exportData);
		exportDialog.setVisible(true);		
	}
	/**
	 * deleteBtn_actionPerformed
	 *
	 * @param e ActionEvent
	 */
	public void deleteBtn_actionPerformed(ActionEvent e) {
		delete();
	}
	/**
	 * delete
	 *
	 */
	public void delete() {
		// Returns silently when no row is selected.
		if(jTable1.getSelectedRow() == -1){
			return;
		}
        if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Are you sure to delete?","VC to VLAN Information",
        		JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null)==JOptionPane.YES_OPTION){	            
			setBusyCursor();
			setBtnState(false);
			// Delete can stay enabled after the row is deselected, so the selection is checked
			// above.
			int selectedRow = jTable1.getSelectedRow();
			String serverIp = jTable1.getValueAt(selectedRow,1).toString();	
			SnmpVar[] snmpVar = { 
					new SnmpInt(6)};
			String[] oids = { 
					new StringBuffer().append(".1.3.6.1.4.1.3646.1300.100.7.3.1.4.").append(serverIp).toString()};
			try{
				miniDslamUtil.setValues(oids, snmpVar, SNMPUtil.SET_MULTIPLE_VALUE, "DHCP Relay Delete");
			}catch(Exception e1){
				// Only the cursor is reset here; when the set goes through, setResult re-enables
				// the buttons and queries again.
				setNormalCursor();
			}
		}
	}
	/**
	 * jButton2_actionPerformed
	 *
	 * @param e ActionEvent
	 */		
	public void jButton2_actionPerformed(ActionEvent e) {
		add();
	}
	/**
	 * add
	 *
	 */
	public void add() {
		// Checks run in order: IP format, the four-row limit, then duplicates. Each failure warns
		// and leaves the dialog open.
		if(!ipAddressField1.isIpAddressValid(ipAddressField1.getText())){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
			"Incorrect IP Address!", "DHCP Relay",JOptionPane.DEFAULT_OPTION,
			JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		// Four rows is the limit this screen allows; a fifth add is refused before any SNMP
		// request.
		if(jTable1.getRowCount() >= 4){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
			"Failed to add DHCP server. Maybe there are too many DHCP servers in system.", "DHCP Relay",JOptionPane.DEFAULT_OPTION,
			JOptionPane.WARNING_MESSAGE, null);
			return;			
		}
		if(jTable1.getRowCount() > 0){
			for(int i = 0; i < jTable1.getRowCount(); i++){
				// The duplicate check compares the text exactly with the Server IP column built in
				// run.
				if(ipAddressField1.getText().equals(jTable1.getValueAt(i,1).toString())){
					JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
					"The IP has existed!", "DHCP Relay",JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
					return;
				}
			}
		}
		setBusyCursor();
		setBtnState(false);
		String serverIp = ipAddressField1.getText();
		// The spinner value is read through its text form and parsed as an int.
		int vlanID = Integer.parseInt(jSpinner1.getModel().getValue().toString());
		SnmpVar[] snmpVar = { 
				new SnmpInt(vlanID),
				new SnmpInt(1)};
		String[] oids = { 
                new StringBuffer().append(".1.3.6.1.4.1.3646.1300.100.7.3.1.2.").append(serverIp).toString(),
				new StringBuffer().append(".1.3.6.1.4.1.3646.1300.100.7.3.1.4.").append(serverIp).toString()
				};
		try{
			miniDslamUtil.setValues(oids, snmpVar, SNMPUtil.SET_MULTIPLE_VALUE, "DHCP Relay Add");
		}catch(Exception e1){
			setNormalCursor();
		}	
		// The dialog closes once the set is sent or has thrown; the outcome is shown through
		// setResult.
		Dlg.setVisible(false);
	}
	/**
	 * jTable1_focusGained
	 *
	 * @param e FocusEvent
	 */
	public void jTable1_focusGained(FocusEvent e) {
		// Delete is turned on here only when a row is selected; a finished query always leaves it
		// disabled.
		if(jTable1.getSelectedRow() != -1){
			deleteBtn.setEnabled(true);
		}
	}
	/**
	 * refreshBtn_actionPerformed
	 *
	 * @param e ActionEvent
	 */
	public void refreshBtn_actionPerformed(ActionEvent e) {
		// A fresh query thread is started; run clears the table before filling it.
		startQueryThread();
	}
	/**
	 * commitBtn_actionPerformed
	 *
	 * @param e ActionEvent
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		// The dialog uses the same po as the SNMP requests, runs commit at once and is destroyed
		// straight after.
		CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this), applet);
		commitDialog.setParameterObject(po);
		commitDialog.commit();
		commitDialog.destroy();
	}	
	/**
	 * Listener for one text field of a multi-field IP entry. Focus or a double-click selects the
	 * field's text. Releasing either of the two tested key codes while field number order has
	 * focus moves focus to field order + 1.
	 */
	static class IPAddressField_IPAddressField_conn extends MouseAdapter implements FocusListener,Serializable,KeyListener{
        private JTextField textField = null;
        private Vector ipAddressFieldVec = null;
        private boolean isSelectAll = true;
        private int order = 0;
        private final DHCPRelay_Screen screen;
        
        /**
         * Constructor
         * 
         * @param textField JTextField
         * @param ipAddressFieldVec Vector
         */
        public IPAddressField_IPAddressField_conn(DHCPRelay_Screen screen, JTextField textField, Vector ipAddressFieldVec, int order)
        {
            super();
            this.screen = screen;
            this.textField = textField;
            this.ipAddressFieldVec = ipAddressFieldVec;
            this.order = order;
        }

        public void focusLost(FocusEvent evt){

        }
        public void focusGained(FocusEvent evt){
            textField.selectAll();
        }
 
        public void mousePressed(MouseEvent evt){

        }
        public void mouseClicked(MouseEvent evt){
            if(evt.getClickCount() >= 2)
                textField.selectAll();
        }
        public void mouseExited(MouseEvent evt){

        }
        public void keyPressed(KeyEvent evt){

        }
        public void keyReleased(KeyEvent evt){
            // Field 3 gets no forward move, so order + 1 never goes past 3 in the vector.
            if((evt.getKeyCode() == 110 || evt.getKeyCode() == 46) &&
               ((JTextField)ipAddressFieldVec.get(order)).hasFocus() &&
               order != 3){
                ((JTextField)ipAddressFieldVec.get(order + 1)).requestFocus();
            }
        }
        public void keyTyped(KeyEvent evt){

        }
    }
 
	/**
	 * Each key handler below clicks its button when Enter is released and the button is enabled,
	 * so the keyboard follows the same enabled state as the mouse; jButton1 is the dialog's
	 * Cancel.
	 */
	void jButton1_keyReleased(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_ENTER){
			if(jButton1.isEnabled()){
				jButton1.doClick();
			}
		}
	}
	void exportBtn_keyReleased(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_ENTER){
			if(exportBtn.isEnabled()){
				exportBtn.doClick();
			}
		}		
	}
	void commitBtn_keyReleased(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_ENTER){
			if(commitBtn.isEnabled()){
				commitBtn.doClick();
			}
		}	
	}
	void deleteBtn_keyReleased(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_ENTER){
			if(deleteBtn.isEnabled()){
				deleteBtn.doClick();
			}
		}		
	}
	void addBtn_keyReleased(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_ENTER){
			if(addBtn.isEnabled()){
				addBtn.doClick();
			}
		}	
	}
	void refreshBtn_keyReleased(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_ENTER){
			if(refreshBtn.isEnabled()){
				refreshBtn.doClick();
			}
		}
	}
	/**
	 * jButton2 is the dialog's OK, so Enter there runs add() through the action adapter.
	 */
	void jButton2_keyReleased(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_ENTER){
			if(jButton2.isEnabled()){
				jButton2.doClick();
			}
		}		
	}
}
