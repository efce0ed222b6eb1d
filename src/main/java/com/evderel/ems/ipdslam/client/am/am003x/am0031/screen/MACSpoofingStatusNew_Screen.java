/*
 * Shows the MAC addresses the device reports as spoofed and lets the user permit or deny each one
 * over SNMP. A query thread reads two SNMP columns across all rows, groups the rows by MAC address
 * into the combo box, and picking a MAC fills the table with that MAC's ports. Clicking a row
 * reads that entry's current action and enables Permit or Deny to match. Permit first runs an FDB
 * check and waits on flags that setResult updates, while Deny writes at once. setResult then
 * restores the buttons and, unless the write timed out, starts a fresh query; setProperties must
 * have run before Permit or Export, since both read props.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.FdbCheck;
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
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class MACSpoofingStatusNew_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener{

	/**
	 * These three fields link permitBtn_actionPerformed, setResult and waitForResponce: wait stays
	 * true until a successful FDB-check result arrives, error turns true on a failed one, and
	 * CONFIG_ACTION tells setResult which kind of result it is handling.
	 */
	private boolean wait = false;
	private boolean error = false;
	private String CONFIG_ACTION = "";

	/**
	 * This field is static, so its value is shared by every instance of this screen; getValue
	 * resets it from TaggedCheck on each query.
	 */
	private static boolean tagged = false;

	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;
	private Thread queryThread = null;
	private boolean isTimeout = false;
	private boolean isThreadStop = false;
	private Properties props = null;
	/**
	 * Holds the MacValue groups built by getValue, one per distinct MAC address, which run reads
	 * to fill the combo box.
	 */
	private Vector value = null;

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	JButton refreshBtn = new JButton();
	JButton permitBtn = new JButton();
	JButton denyBtn = new JButton();
	JButton exportBtn = new JButton();
	FlowLayout flowLayout1 = new FlowLayout();
	JLabel jLabel1 = new JLabel();
	JComboBox jComboBox1 = new JComboBox();
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	MultiColorTable jTable1 = new MultiColorTable();
  
  public MACSpoofingStatusNew_Screen() {
  	try {
      jbInit();
  	} catch (Exception e) {
      e.printStackTrace();
  	}
  }
  
  public MACSpoofingStatusNew_Screen(Applet applet) {
  	this.applet = applet;
  	try {
      jbInit();
  	} catch (Exception e) {
      e.printStackTrace();
  	}
  }
  
  public static void main(String[] args) {
		JFrame owner =new JFrame();
		owner.setTitle("MAC Spoofing Status");
		owner.setSize(600,480);

		MACSpoofingStatusNew_Screen test = new MACSpoofingStatusNew_Screen();		
		owner.getContentPane().add(test);
		owner.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		owner.setVisible(true);
		owner.show();
  	SNMPUtil.initForTest(test);
	}
  
  private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel3.setBorder(border1);
		jPanel3.setLayout(flowLayout1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(borderLayout2);
		jPanel2.setBorder(border1);
		refreshBtn.setText("Refresh");
		refreshBtn.addActionListener(new MACSpoofingStatusNew_Screen_refreshBtn_actionAdapter(this));
		permitBtn.setText("Permit");
		permitBtn.addActionListener(new MACSpoofingStatusNew_Screen_permitBtn_actionAdapter(this));
		denyBtn.setText("Deny All");
		denyBtn.addActionListener(new MACSpoofingStatusNew_Screen_denyBtn_actionAdapter(this));
		exportBtn.setText("Export");
		exportBtn.addActionListener(new MACSpoofingStatusNew_Screen_exportBtn_actionAdapter(this));
		flowLayout1.setAlignment(FlowLayout.LEFT);
		jLabel1.setText("Spoofed MAC Address:");
		jComboBox1.setPreferredSize(new Dimension(220, 24));
		jComboBox1.addActionListener(new MACSpoofingStatusNew_Screen_jComboBox1_actionAdapter(this));
		jTable1.addMouseListener(new MACSpoofingStatusNew_Screen_jTable1_mouseAdapter(this));
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn);
		jPanel2.add(permitBtn);
		jPanel2.add(denyBtn);
		jPanel2.add(exportBtn);
		this.add(jPanel3, BorderLayout.NORTH);
		jPanel3.add(jLabel1);
		jPanel3.add(jComboBox1);
		
		initTableHeader(jTable1);

		UIUtil.setAllComponentFont(this);
		
		// The SNMP helper is built here, so the no-argument constructor gives SNMPUtil a null
		// applet; results of setValues calls come back through setResult.
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}
  
  /**
   * Other methods refer to these columns by index: 1 Slot-Port, 2 VPI, 3 VCI and 4 MAC are read
   * when a row is acted on, and getValue hides or shows 6 VLAN ID.
   */
  void initTableHeader(JTable table){
  	table.setModel(new DefaultTableModel(){
      public boolean isCellEditable(int row, int column){
        return false;
      }
    });
  	
  	DefaultTableModel model = (DefaultTableModel)table.getModel();
  	model.addColumn("No.");
  	model.addColumn("Slot-Port");
  	model.addColumn("VPI");
  	model.addColumn("VCI");
  	model.addColumn("MAC Address");
  	model.addColumn("Status");
  	model.addColumn("VLAN ID");
  }
  
  public void setBusyCursor(){
  	this.setCursor(UIUtil.getBusyCursor());
  }
  
  public void setNormalCursor(){
  	this.setCursor(UIUtil.getNormalCursor());
  }
  
  public void setBtnState(boolean b){
  	refreshBtn.setEnabled(b);
    exportBtn.setEnabled(b);
    permitBtn.setEnabled(b);
    denyBtn.setEnabled(b);
    jComboBox1.setEnabled(b);
  }
  
  public void clearScreen(){
  	DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
  	model.setRowCount(0);
  }
  
  public void setProperties(Properties props){
  	this.props = props;
    po.setParameters(props);
	}

	/**
	 * Hands the parameters collected by setProperties to SNMPUtil before the first query, so
	 * setProperties is expected to run first.
	 */
	public void customInit(Applet applet) {
		miniDslamUtil.setParameterObject(po);			
		startQueryThread();
	}
	
	public void destroy(){
		stopQueryThread();
	}
	
	/**
	 * Each call starts a new thread running run and does not wait for any earlier one; Refresh and
	 * most write results come through here.
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	public void stopQueryThread(){
		isThreadStop = true;
		if(queryThread != null){
	  	queryThread.interrupt();
	  }
		queryThread = null;
	}
	
	/**
	 * Runs on the query thread and leaves value as an empty Vector when the query returns nothing,
	 * which run then shows as the single item none.
	 */
	public void getValue(){
		this.value = new Vector();

		String[] userOids = new String[2];
		userOids[0] = ".1.3.6.1.4.1.3646.1300.6.1.9.2.1.3";
		userOids[1] = ".1.3.6.1.4.1.3646.1300.6.1.9.2.1.2";

		tagged = TaggedCheck.isTagged(miniDslamUtil, 2);

		// When TaggedCheck reports untagged, the VLAN ID column is shrunk to zero width rather
		// than removed, so column indexes stay the same.
		if(!tagged){
			jTable1.getColumnModel().getColumn(6).setMinWidth(0);
			jTable1.getColumnModel().getColumn(6).setMaxWidth(0);
			jTable1.getColumnModel().getColumn(6).setPreferredWidth(0);
		}else{
			jTable1.getColumnModel().getColumn(6).setMinWidth(0);
			jTable1.getColumnModel().getColumn(6).setMaxWidth(500);
			jTable1.getColumnModel().getColumn(6).setPreferredWidth(100);
		}
		
		Object obj = miniDslamUtil.queryValues(userOids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

  	// A null or SnmpNull result ends the query with value empty; only a timeout is reported to the
  	// user.
  	if(obj == null || obj instanceof SnmpNull){
  		if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
  		  SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.", 0);
  		}
  		setNormalCursor();
  		refreshBtn.setEnabled(true);
  		return;
  	}
		
		// Each row holds two bindings in userOids order: [0] is the status value and [1] is the
		// VLAN ID.
		SnmpVarBind[][] varBinds = (SnmpVarBind[][])obj;
  	if(varBinds != null && varBinds.length > 0){
  		String rowData[] = null;
			for(int i=0; i<varBinds.length; i++){
				String macaddress = "";
				// OID index: MAC address (6 octets), ifIndex, VPI, VCI
				int[] a = varBinds[i][0].getObjectID().toIntArray();
				
				// rowData layout: 0 VPI, 1 VCI, 2 MAC text, 3 status, 4 the IfIndextoS_P text for
				// the ifIndex, 5 VLAN ID; jComboBox1_actionPerformed reorders these into table
				// columns.
				rowData = new String[6];
				// For an ifIndex of 21 or 22, the VPI, VCI and VLAN ID are left blank and the
				// second binding is not read.
				if(a[20] == 21 || a[20] == 22){
					rowData[0] = "";
					rowData[1] = "";
					macaddress = getMacAddress(new int[]{a[14],a[15],a[16],a[17],a[18],a[19]});
					rowData[2] = macaddress;
					rowData[3] = varBinds[i][0].getVariable().toString();
					rowData[4] = IfIndex.IfIndextoS_P(a[20]+"");
					rowData[5] = "";
				}else{
					rowData[0] = a[21]+"";
					rowData[1] = a[22]+"";
					macaddress = getMacAddress(new int[]{a[14],a[15],a[16],a[17],a[18],a[19]});
					rowData[2] = macaddress;
					rowData[3] = varBinds[i][0].getVariable().toString();
					rowData[4] = IfIndex.IfIndextoS_P(a[20]+"");
					rowData[5] = varBinds[i][1].getVariable().toString();
				}
				// Only rows with status 2 or 3 are kept. Rows are grouped by MAC: with groups [A,
				// B], a new row for A removes A, adds the row to it and appends it again, giving
				// [B, A].
				if(rowData[3].equals("2")  ||  rowData[3].equals("3")){
					if(value.size() <= 0){
						MacValue mac = new MacValue();
						mac.add(rowData);
						value.add(mac);
					}else{
						boolean isSwap = false;
						// The loop stops at the first match, so a group moved to the end is not met
						// again.
						for(int j=0; j<value.size(); j++){
							MacValue mac = (MacValue)value.get(j);
							if(mac.toString().equals(rowData[2])){
								isSwap = true;
								value.remove(mac);
								mac.add(rowData);
								value.add(mac);
								break;
							}
						}
						if(!isSwap){
							MacValue mac = new MacValue();
							mac.add(rowData);
							value.add(mac);
						}
					}
				}
			}
  	}
	}
	
	/**
	 * Formats each int as lower-case hex padded to two digits and joins the parts with colons: {0,
	 * 17, 255} gives 00:11:ff. An empty array returns an empty string, because the trailing colon
	 * is trimmed only when something was added.
	 */
	public String getMacAddress(int[] mACaddress){
  	String macAddress = "";

  	for(int i=0; i<mACaddress.length; i++){
    	String s = "" + Integer.toHexString(mACaddress[i]);
  		if(s.length() == 1){
  			s = "0" + s;
  		}
			macAddress += s+":";
    }
  	if(macAddress.length() > 0){
  		macAddress = macAddress.substring(0, macAddress.length()-1);
  	}else{
  		return "";
  	}
  	
  	return macAddress;
  }
  
	/**
	 * Body of the query thread: clears the table, queries, then rebuilds the combo box. Adding the
	 * first item can fire jComboBox1_actionPerformed, which fills the table; Permit and Deny stay
	 * disabled until a row is clicked.
	 */
	public void run(){
		setBusyCursor();
		setBtnState(false);

		clearScreen();
		getValue();
		
		jComboBox1.removeAllItems();
		if(value != null && value.size() > 0){
  		for(int i=0; i<value.size(); i++){
  			jComboBox1.addItem((MacValue)value.get(i));
  		}
		}else{
			jComboBox1.addItem("none");
		}
		
		setBtnState(true);
		permitBtn.setEnabled(false);
		denyBtn.setEnabled(false);
		setNormalCursor();
	}
	
	/**
	 * Polls the flags every 250 ms and returns false as soon as error is set, true once wait is
	 * cleared, and false once wTime has passed SNMPUtil.CONFIGTASK_TIME_OUT. With a limit of 1000,
	 * wTime reaches 1250 on the fifth poll and the sixth poll returns false, about 1.5 s in.
	 */
	boolean waitForResponce() throws InterruptedException {
		int wTime=0;
		while(true) {
			Thread.sleep(250);
			if(error) {
				return false;
			}else if(wait&&wTime<=SNMPUtil.CONFIGTASK_TIME_OUT) {
				wTime+=250;
			}else if(!wait){	
				return true;
			} else { //time out
				return false;				
			}
		}	
	}
	
	/**
	 * Handles two kinds of result. While CONFIG_ACTION is Check FDB, it only updates wait or error
	 * for waitForResponce and reports any failure, then clears CONFIG_ACTION so the next write
	 * takes the second path.
	 */
	public void setResult(ConfigResultEvent event){
    Vector result = SNMPUtil.getConfigResult(event);
    if(CONFIG_ACTION.equals("Check FDB")) {
    	if (SNMPUtil.isConfigSuccess(result)) {
    		wait = false;
			}else{
				error = true;
    		if(SNMPUtil.isTimeOut(result)){
  				SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.", 0);
  		  }else{
  		  	 SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
  		  }
			 }	
    	CONFIG_ACTION = "";
    	return;
    }
    
    // For a permit or deny write, the buttons come back with Permit and Deny disabled. The screen
    // is re-queried on success or on a failure that is not a timeout; a timeout leaves the current
    // table as it is.
    setBtnState(true);
		permitBtn.setEnabled(false);
		denyBtn.setEnabled(false);
		
    if(!SNMPUtil.isConfigSuccess(result)){
    	if(SNMPUtil.isTimeOut(result)){
  		  SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.", 0);
  	  }else{
  	  	SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
    		startQueryThread();
  	  }
    }else{
    	startQueryThread();
    }
    
    setNormalCursor();
	}
	
	/**
	 * Rebuilds the table from the selected MacValue, numbering rows from 1 and turning status 2
	 * and 3 into text; the none item and a null selection leave the table empty.
	 */
	public void jComboBox1_actionPerformed(ActionEvent e) {
		setBusyCursor();
		setBtnState(false);
		
		clearScreen();
		
  	if(jComboBox1.getSelectedItem() != null){
  		if(!jComboBox1.getSelectedItem().toString().equals("none")){
  			MacValue mac = (MacValue)jComboBox1.getSelectedItem();
  		  for(int i=0; i<mac.size(); i++){
  		  	String[] s = (String[])mac.get(i);
  		  	DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
  		  	String[] newRow = new String[jTable1.getColumnCount()];
  		  	newRow[0] = (i+1)+"";
  		  	newRow[1] = s[4];
  		  	newRow[2] = s[0];
  		  	newRow[3] = s[1];
  		  	newRow[4] = s[2];
  		  	if(s[3].equals("2")){
  		  		newRow[5] = "learned-spoofed-active";
  		  	}else if(s[3].equals("3")){
  		  		newRow[5] = "learned-spoofed-inactive";
  		  	}else{
  		  		newRow[5] = "";
  		  	}
  		  	newRow[6] = s[5];
  		  	model.addRow(newRow);
  		  } 			
  		}
  	}
  	
  	setBtnState(true);
  	permitBtn.setEnabled(false);
  	denyBtn.setEnabled(false);
		setNormalCursor();
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * The export data is a Vector whose first element is the column-name header, followed by the
	 * table's row vectors in model order.
	 */
	public void exportBtn_actionPerformed(ActionEvent e) {
  	ExportDialog ed = ExportDialog.getInstance(UIUtil.getWindow(this));
    ed.addExportHeader("Title", "MAC Spoofing Status");
    ed.addDefaultExportHeader(props);
    	
    DefaultTableModel model = (DefaultTableModel)this.jTable1.getModel();
    Vector tableData = model.getDataVector();
		Vector data = new Vector();
		Vector header = new Vector();
    for(int i=0; i<model.getColumnCount(); i++){
    	header.add(model.getColumnName(i));
    }
    data.add(0, header);
    for(int i=0; i<tableData.size(); i++){
    	data.add(i+1, tableData.get(i));
    }
    	
    ed.setExportData(data);
    ed.setVisible(true);
  }
	
	/**
	 * Does the reverse of getMacAddress to build OID text: 00:11:ff gives .0.17.255. A part that
	 * is not hex makes Integer.parseInt throw NumberFormatException.
	 */
	public String getMacOid(String mac){
		String macAddress = "";
		
		String[] s = mac.split(":");
  	for(int i=0; i<s.length; i++){
  		macAddress += "." + Integer.parseInt(s[i], 16);
  	}
  	
  	return macAddress;
	}
	
	/**
	 * Reads the current action for the clicked row's MAC and port and sets the buttons from it: 0
	 * enables both, 1 (the value Permit writes) disables Permit, 2 (the value Deny writes)
	 * disables Deny, and any other value leaves them as they are.
	 */
	public void jTable1_mouseClicked(MouseEvent e) {
		int selectedIndex = jTable1.getSelectedRow();
  	if(selectedIndex !=-1){
  		// Slot-Port text GE1 or GE2 maps to ifIndex 0; any other text gets a 1- prefix and goes to
  		// IfIndex.S_S_PtoIfIndex. permitBtn and denyBtn build the OID the same way.
  		String ifIndex = "";
  		if(jTable1.getValueAt(selectedIndex, 1).toString().equals("GE1") || jTable1.getValueAt(selectedIndex, 1).toString().equals("GE2")){
  			ifIndex = "0";
  		}else{
  			ifIndex = IfIndex.S_S_PtoIfIndex("1-"+jTable1.getValueAt(selectedIndex, 1).toString());
  		}

  		String macAddress = getMacOid(jTable1.getValueAt(selectedIndex, 4).toString());
  		
  		Object obj = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.1.9.3.1.2"+macAddress+"."+ifIndex, SNMPUtil.QUERY_TYPE_MULTI);
  		
  		// On a null result that is not a timeout, the buttons are set here and the handler
  		// returns.
  		if(obj == null || obj instanceof SnmpNull){
    		if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
    		  SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.", 0);
    		  isTimeout = true;
    		  setNormalCursor();
    	  	refreshBtn.setEnabled(true);
    		  return;
    		}
    		permitBtn.setEnabled(false);
	  		denyBtn.setEnabled(true);
	  		return;
  		}

  		SnmpVar[] snmpvar = (SnmpVar[])obj;
			if(snmpvar != null && snmpvar.length > 0){
				if(snmpvar[0].toString().equals("0")){
					permitBtn.setEnabled(true);
  		  	denyBtn.setEnabled(true);
				}else if(snmpvar[0].toString().equals("1")){
					permitBtn.setEnabled(false);
  		  	denyBtn.setEnabled(true);
				}else if(snmpvar[0].toString().equals("2")){
					permitBtn.setEnabled(true);
  		  	denyBtn.setEnabled(false);
				}
			}
  	}
	}

	/**
	 * Permit runs an FDB check first and blocks in waitForResponce until setResult reports on it.
	 * It writes 1 only when getCheckResult is not -999 and FdbCheck.checkResult returns -1, and
	 * both calls read DEVICE_TYPE from props.
	 */
	public void permitBtn_actionPerformed(ActionEvent e) {
		int selectedIndex = jTable1.getSelectedRow();
  	if(selectedIndex !=-1){
  		String ifIndex = "";
  		if(jTable1.getValueAt(selectedIndex, 1).toString().equals("GE1") || jTable1.getValueAt(selectedIndex, 1).toString().equals("GE2")){
  			ifIndex = "0";
  		}else{
  			ifIndex = IfIndex.S_S_PtoIfIndex("1-"+jTable1.getValueAt(selectedIndex, 1).toString());
  		}
  		String macAddress = getMacOid(jTable1.getValueAt(selectedIndex, 4).toString());
  		
  		String[] userOids = {".1.3.6.1.4.1.3646.1300.6.1.9.3.1.2"+macAddress+"."+ifIndex};
  		SnmpVar[] vars = {new SnmpInt(1)};  		
  		try {
				// The flags are set before checkFdb so that its result, arriving through
				// setResult, is treated as the FDB check.
				wait=true;
				error=false;
				CONFIG_ACTION="Check FDB";
				
				FdbCheck.checkFdb(miniDslamUtil, 5, jTable1.getValueAt(selectedIndex, 4).toString(), Integer.parseInt(ifIndex), 
						Integer.parseInt(jTable1.getValueAt(selectedIndex, 2).toString()), Integer.parseInt(jTable1.getValueAt(selectedIndex, 3).toString()), 1,						
						Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
				
				if(!waitForResponce()) return;
					int result = FdbCheck.getCheckResult(miniDslamUtil ,Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
					if(result == -999) {
						JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Check FDB Failed!");					
						return;
					}
					if(FdbCheck.checkResult(UIUtil.getWindow(this), result) == -1) {	
						setBtnState(false);
		  		  setBusyCursor();
		  			miniDslamUtil.setValues(userOids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Modify Spoofed Action Permit");
					}	
  		} catch (Exception e1) {
				// Clearing CONFIG_ACTION keeps a later write result from being taken for the FDB
				// check.
				CONFIG_ACTION="";
				e1.printStackTrace();
			}  					  			
  	}
	}

	/**
	 * Deny writes 2 at once with no FDB check; setResult re-enables the buttons disabled here when
	 * the write result arrives.
	 */
	public void denyBtn_actionPerformed(ActionEvent e) {
		int selectedIndex = jTable1.getSelectedRow();
  	if(selectedIndex !=-1){
  		setBtnState(false);
  	  setBusyCursor();
  	  
  		String ifIndex = "";
  		if(jTable1.getValueAt(selectedIndex, 1).toString().equals("GE1") || jTable1.getValueAt(selectedIndex, 1).toString().equals("GE2")){
  			ifIndex = "0";
  		}else{
  			ifIndex = IfIndex.S_S_PtoIfIndex("1-"+jTable1.getValueAt(selectedIndex, 1).toString());
  		}
  		String macAddress = getMacOid(jTable1.getValueAt(selectedIndex, 4).toString());
  		
  		String[] userOids = {".1.3.6.1.4.1.3646.1300.6.1.9.3.1.2"+macAddress+"."+ifIndex};
  		SnmpVar[] vars = {new SnmpInt(2)};
			try {
				miniDslamUtil.setValues(userOids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Modify Spoofed Action Deny");
			} catch (Exception e1) {
				e1.printStackTrace();
			} 
  	}
	}
	
	/**
	 * Groups the rowData arrays that share one MAC. toString gives the MAC of the first row, which
	 * serves as both the combo-box label and the key getValue matches on.
	 */
	private static class MacValue extends Vector{
		public String toString(){
			if(this == null || this.size() == 0){
				return null;
			}
			String[] s = (String[])this.get(0);
			return s[2]; 
		}
	}
}
