/*
 * Shows an ACL table read from the device over SNMP and lets the user permit, deny or delete the
 * selected entry, commit, or export the rows. setProperties and then customInit must run first,
 * because they give the SNMP helper its parameters and start the background thread whose run
 * method fills the table. The button handlers rebuild each row's SNMP index from the table cells
 * and issue a set, and the helper reports the outcome through setResult, which re-enables the
 * buttons. Permit first runs an FDB check and blocks in waitForResponce until setResult changes
 * the wait or error flag it shares with the handler.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.FdbCheck;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class AclNew_Screen extends JPanel implements CustomInterface, Runnable,ConfigResultListener {

	/**
	 * Cleared by setResult when a Check FDB request succeeds; waitForResponce polls it to know the
	 * check is done.
	 */
	private boolean wait=false;
	/**
	 * Set by setResult when the Check FDB request fails, which makes waitForResponce return false.
	 */
	private boolean error=false;
	/**
	 * Routes the next setResult call: "Check FDB" selects the flag-setting branch, and any other
	 * value selects the normal result display.
	 */
	private String CONFIG_ACTION="";
	private ParameterObject po=new ParameterObject();
	private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;//snmp agent
	private Thread queryThread = null;
	private boolean isTimeout = false;
	private boolean isThreadStop=false;
	/**
	 * Kept for the export headers and for the DEVICE_TYPE entry that permit reads; it is null
	 * until setProperties runs.
	 */
	private Properties props=null;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	MultiColorTable jTable1 = new MultiColorTable();//acl table
	JButton refreshBtn = new JButton();//refresh
	JButton commitBtn = new JButton();//commit
	JButton exportBtn = new JButton();//export
	JButton permitBtn = new JButton();//permit
	JButton denyBtn = new JButton();//deny
	JButton deleteBtn = new JButton();//delete
	

	public AclNew_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public AclNew_Screen(Applet applet) {
		// The applet is stored before jbInit because jbInit hands it to the SNMP helper.
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] arg) {
		JFrame testFrame = new JFrame();
		testFrame.setSize(600, 480);
		AclNew_Screen panel = new AclNew_Screen();
		testFrame.getContentPane().add(panel);
		testFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		testFrame.setVisible(true);
		testFrame.show();
		SNMPUtil.initForTest(panel);
	}

	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(borderLayout2);
		jPanel2.setBorder(border1);
		refreshBtn.setText("Refresh");
		refreshBtn.addActionListener(new AclNew_Screen_refreshBtn_actionAdapter(this));
		commitBtn.setText("Commit");
		commitBtn.addActionListener(new AclNew_Screen_commitBtn_actionAdapter(this));
		exportBtn.setText("Export");
		exportBtn.addActionListener(new AclNew_Screen_exportBtn_actionAdapter(this));
		permitBtn.setText("Permit");
		permitBtn.addActionListener(new AclNew_Screen_permitBtn_actionAdapter(this));
		denyBtn.setText("Deny");
		denyBtn.addActionListener(new AclNew_Screen_denyBtn_actionAdapter(this));
		deleteBtn.setText("Delete");
		deleteBtn.addActionListener(new AclNew_Screen_deleteBtn_actionAdapter(this));
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn);
		jPanel2.add(permitBtn);
		jPanel2.add(denyBtn);
		jPanel2.add(deleteBtn);
		jPanel2.add(commitBtn);
		jPanel2.add(exportBtn);
		initTableHeader(jTable1);
		UIUtil.setAllComponentFont(this);
		// Built last, with whatever applet is held at this point (null for the no-argument
		// constructor); registering this screen as the config listener is what routes set outcomes
		// to setResult.
		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}

	void initTableHeader(JTable jTable1) {
		jTable1.setModel(new DefaultTableModel() {
			public boolean isCellEditable(int row, int col) {
				return false;
			}
		});
		// Column positions matter: run fills cells by index, and the handlers read columns 1, 2, 3
		// and 5 back to rebuild the SNMP index.
		DefaultTableModel defaultTableModel1 = (DefaultTableModel) jTable1
				.getModel();
		defaultTableModel1.addColumn("No.");
		defaultTableModel1.addColumn("Slot-Port");
		defaultTableModel1.addColumn("VPI");
		defaultTableModel1.addColumn("VCI");
		defaultTableModel1.addColumn("Control State");
		defaultTableModel1.addColumn("Source MAC Address");
		defaultTableModel1.addColumn("VLAN ID");

	}

	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());

	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	public void setBtnState(boolean boo) {
		refreshBtn.setEnabled(boo);
		exportBtn.setEnabled(boo);
		permitBtn.setEnabled(boo);
		denyBtn.setEnabled(boo);
		deleteBtn.setEnabled(boo);
		commitBtn.setEnabled(boo);
	}

	public void clearScreen() {
		DefaultTableModel m = (DefaultTableModel) jTable1.getModel();
		m.setRowCount(0);
	}

	/**
	 * Method setProperties @param p
	 */
	public void setProperties(Properties p) {
		this.props = p;
		// po is later handed to the SNMP helper in customInit and to CommitDialog, so this must be
		// called before either of them.
		this.po.setParameters(p);
	}

	/**
	 * Method customInit 
	 */
	public void customInit(Applet applet) {
		miniDslamUtil.setParameterObject(po);
		startQueryThread();//query acl table and show
	}

	/**
	 * Method destroy 
	 */
	public void destroy() {
		stopQueryThread();//interrupt the query thread
	}

	/**
	 * Method startQueryThread 
	 */
	public void startQueryThread() {
		// A new thread is created on every call, and the flag is reset so that run does not return
		// at once after an earlier stop.
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Method stopQueryThread 
	 */
	public void stopQueryThread() {
		// run reads this flag only once, before the SNMP query starts.
		isThreadStop = true;
		if(queryThread!=null){
			queryThread.interrupt();
		}
		queryThread = null;
	}

	/**
	 * Method run query acl table and show it 
	 */
	public void run() {
		setBusyCursor();
		setBtnState(false);//disable all buttons
		clearScreen();
		try {
			 if(isThreadStop)return;
			// The three columns are read together, so each result row holds the MAC, the VLAN ID
			// and the control state for one ACL index, in that order.
			String[] oid = { ".1.3.6.1.4.1.3646.1300.7.1.9.4.1.1", ".1.3.6.1.4.1.3646.1300.7.1.9.4.1.2",
					".1.3.6.1.4.1.3646.1300.7.1.9.4.1.3" };
			Object snmpRawResult = miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			// After an error is shown the code still reaches the cast below; a null result leaves
			// the table empty, and any exception is caught and printed.
			if (snmpRawResult == null || snmpRawResult instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),
							"Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							JOptionPane.ERROR_MESSAGE);
					setBtnState(true);
					setNormalCursor();
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),
							"Query Result",
							miniDslamUtil.getLastErrorString(),
							JOptionPane.ERROR_MESSAGE);
					setBtnState(true);
					setNormalCursor();
				}

			}
			SnmpVarBind[][] snmpResult = (SnmpVarBind[][]) snmpRawResult;

			String[][] data = (String[][]) null;
			if (snmpResult != null && snmpResult.length > 0) {
				data = new String[snmpResult.length][jTable1.getColumnCount()];
				for (int i = 0; i < data.length; i++) {
					// Each cell's OID is the 14-element column OID followed by the row index, so
					// elements 14, 15 and 16 are ifIndex, VPI and VCI and the rest are the MAC
					// octets; for example, a suffix .1001.0.35.0.26.255 gives ifIndex 1001, VPI 0
					// and VCI 35.
					int[] index = snmpResult[i][0].getObjectID().toIntArray();
					data[i][0] = String.valueOf(i + 1);
					data[i][1] = IfIndex.IfIndextoS_P(index[14] + "");//convert the ifIndex to slot/port
					data[i][2] = index[15] + "";
					data[i][3] = index[16] + "";
					// State codes 4 and 5 are the same values that denyBtn and permitBtn write.
					if(snmpResult[i][2].getVariable().toString().equals("4")){
						data[i][4] = "deny";
					}else if(snmpResult[i][2].getVariable().toString().equals("5")){
						data[i][4] = "permit";
					}else{
						data[i][4] = "unkonwn";
					}
					// The MAC arrives as a string with one char per octet, which getMacAddress
					// turns into hex text.
					data[i][5] = getMacAddress(snmpResult[i][0].getVariable().toString());
					data[i][6] = snmpResult[i][1].getVariable().toString();
					((DefaultTableModel) jTable1.getModel()).addRow(data[i]);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached both after a normal fill and after a caught exception, so the buttons and cursor
		// are restored on both paths.
		setBtnState(true);
		setNormalCursor();
	}
	// convert each character to a two-digit hex octet, joined by ":"
	public String getMacAddress(String data) {
		// Example: a string with chars of code 0, 26 and 255 yields "00:1a:ff"; a char above 255
		// gives more than two hex digits.
		if (data == null || data.equals("")) {
			return "";
		}
		String temp = "";
		char[] bb = data.toCharArray();
		for (int j = 0; j < data.length(); j++) {
			String str = "";
			str = str + Integer.toHexString(bb[j]);
			if (str.length() == 1) {
				str = "0" + str;
			}
			temp = temp + str + ":";
		}
		// Drops the trailing colon that was added after the last octet.
		if (temp.length() > 0) {
			temp = temp.substring(0, temp.length() - 1);
			return temp;
		} else {
			return "";
		}
	}
	// convert a ":"-joined hex MAC into dotted decimal OID elements
	private String macToOidIndex(String mac) {
		// Reverses getMacAddress for the table text, so "00:1a:ff" becomes "0.26.255"; a part that
		// is not hex makes parseInt throw NumberFormatException.
		if (mac == null || mac.equals("")) {
			return "";
		}
		String[] parts = mac.split(":");
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) {
				sb.append(".");
			}
			sb.append(Integer.parseInt(parts[i], 16));
		}
		return sb.toString();
	}
	//wait for setting result
	boolean waitForResponce() throws InterruptedException {
		// t counts the milliseconds slept, so the wait ends about one poll after it passes
		// SNMPUtil.CONFIGTASK_TIME_OUT; error is checked before wait, so a failure takes priority.
		int t=0;
		while(true){
			Thread.sleep(250L);//sleep for a period of time
			if(error){//if snmp agent's return is false
				return false;
			}
			if(!wait){
				return true;
			}else{
				 if(t>SNMPUtil.CONFIGTASK_TIME_OUT){
					 return false;
				 }
			}
			t=t+250;
			}
	}
	//configuration result handle
	public void setResult(ConfigResultEvent evt) {
		   Vector result=SNMPUtil.getConfigResult(evt);
		   // In this branch only the flags change and the buttons are left alone, since permit has
		   // not yet disabled them; CONFIG_ACTION is cleared so the later permit set takes the
		   // normal branch.
		   if(CONFIG_ACTION.equals("Check FDB")){//if config action is "check fdb"
			   if(!SNMPUtil.isConfigSuccess(result)){//config setting is fail
				   this.error=true;//get false,surely not continue
				   if(SNMPUtil.isTimeOut(result)){//timeout
						SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
				   }else{//not timeout, show the error detailed message
						SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
				   }
			   }else{
				   this.wait=false;
			   }
			   CONFIG_ACTION = "";
			   return;
		   }
		   //normal handle
		   if (!SNMPUtil.isConfigSuccess(result)) {
				if(SNMPUtil.isTimeOut(result)){//timeout
		            SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
				}else{//not timeout, show the error detailed message
			        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);	
				}
			}
			setBtnState(true);
			setNormalCursor();
		    
	   }

	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();//refresh
	}

	public void permitBtn_actionPerformed(ActionEvent e) {
		int row=this.jTable1.getSelectedRow();//permit operate handle
		if(row==-1){
			JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Please select a ACL!");
			return;
		}
		// Row values are turned back into OID index parts; each hex octet of the MAC becomes
		// one decimal OID element.
		String ifIndex=IfIndex.S_PtoIfIndex(jTable1.getValueAt(row, 1)//permit operate handle, find row data to operation
				.toString());
		String vpi=jTable1.getValueAt(row, 2).toString();
		String vci=jTable1.getValueAt(row, 3).toString();
		String macAddress=macToOidIndex(jTable1.getValueAt(row, 5).toString());
		String[] oids = {
				".1.3.6.1.4.1.3646.1300.7.1.9.4.1.3"+"."+ifIndex+"."+vpi+"."+vci+"."+macAddress,};
		SnmpVar values[] = new SnmpVar[] {
				new SnmpInt(5),};
		try {
			// The flags and CONFIG_ACTION are set before checkFdb so that its result callback
			// takes the Check FDB branch of setResult.
			wait=true;
			error=false;
			CONFIG_ACTION = "Check FDB";
			// props must hold DEVICE_TYPE as an integer string; otherwise an exception is thrown
			// and caught below.
			FdbCheck.checkFdb(miniDslamUtil, 5, jTable1.getValueAt(row, 5).toString(), Integer.parseInt(ifIndex), Integer.parseInt(vpi), Integer.parseInt(vci), 0, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
			// Blocks the calling thread in 250 ms steps until setResult reports the check or the
			// time limit passes.
			boolean result=waitForResponce();
			if(!result){
				CONFIG_ACTION = "";
				return;
			}
			int checkResult=FdbCheck.getCheckResult(miniDslamUtil,Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
			// The code treats -999 as a failed check; any other value goes through
			// FdbCheck.checkResult, and only a returned -1 lets the permit set proceed.
			if(checkResult==-999){
				JOptionPane.showMessageDialog(UIUtil.getWindow(this),"Check FDB Failed!");
				return;
			}
			checkResult=FdbCheck.checkResult(UIUtil.getWindow(this), checkResult);
			if(checkResult!=-1)return;
			// The buttons stay disabled until setResult handles the outcome of this set.
			setBtnState(false);
			setBusyCursor();
			// Writes 5 to the control state entry, which is the value run shows as permit.
			miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "Permit ACL");//permit acl
		} catch (Exception ex) {
			CONFIG_ACTION = "";
			ex.printStackTrace();
		}

	}

	public void denyBtn_actionPerformed(ActionEvent e) {
		int row=this.jTable1.getSelectedRow();//deny operate handle
		if(row==-1){
			JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Please select a ACL!");
			return;
		}
		String ifIndex=IfIndex.S_PtoIfIndex(jTable1.getValueAt(row, 1)
				.toString());
		String vpi=jTable1.getValueAt(row, 2).toString();
		String vci=jTable1.getValueAt(row, 3).toString();
		String macAddress=macToOidIndex(jTable1.getValueAt(row, 5).toString());
		String[] oids = {
				".1.3.6.1.4.1.3646.1300.7.1.9.4.1.3"+"."+ifIndex+"."+vpi+"."+vci+"."+macAddress,};
		SnmpVar values[] = new SnmpVar[] {
				new SnmpInt(4),};
		try {
			// Unlike permit, deny sends the set at once with no FDB check; 4 is the state that run
			// shows as deny.
			setBtnState(false);
			setBusyCursor();
			miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "Deny ACL");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void deleteBtn_actionPerformed(ActionEvent e) {
		int row=this.jTable1.getSelectedRow();//delete operate handle
		if(row==-1){
			JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Please select a ACL!");
			return;
		}
		String ifIndex=IfIndex.S_PtoIfIndex(jTable1.getValueAt(row, 1)
				.toString());
		String vpi=jTable1.getValueAt(row, 2).toString();
		String vci=jTable1.getValueAt(row, 3).toString();
		String macAddress=macToOidIndex(jTable1.getValueAt(row, 5).toString());
		String[] oids = {
				".1.3.6.1.4.1.3646.1300.7.1.9.4.1.3"+"."+ifIndex+"."+vpi+"."+vci+"."+macAddress,};
		SnmpVar values[] = new SnmpVar[] {
				new SnmpInt(0),};
		try {
			// Writes 0 to the same control state entry; setResult re-enables the buttons when the
			// outcome arrives.
			setBtnState(false);
			setBusyCursor();
			miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "Delete ACL");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	public void commitBtn_actionPerformed(ActionEvent e) {
		// The dialog gets the same parameter object as the SNMP helper and is destroyed as soon as
		// commit returns.
		CommitDialog dialog=new CommitDialog(UIUtil.getFrame(this),applet);
		dialog.setParameterObject(po);
		dialog.commit();
		dialog.destroy();
	}

	public void exportBtn_actionPerformed(ActionEvent e) {
		ExportDialog exportDlg=ExportDialog.getInstance(UIUtil.getWindow(this));
		exportDlg.addExportHeader("Title", "Access Control List");
		exportDlg.addDefaultExportHeader(props);
		DefaultTableModel m = (DefaultTableModel) jTable1.getModel();
		Vector dat = m.getDataVector();
		Vector header = new Vector();
		Vector data = new Vector();
		for (int i = 0; i < m.getColumnCount(); i++) {
			header.add(m.getColumnName(i));
		}
		// The export data is a vector whose first element is the column-name row, followed by each
		// table row vector in display order.
		data.add(0, header);
		for (int i = 0; i < dat.size(); i++) {
			data.add(i + 1, dat.get(i));
		}
		exportDlg.setExportData(data);
		exportDlg.setVisible(true);
	}
}
