/*
 * Shows a device's VLAN membership as a grid of true/false flags, lets the user toggle them and
 * writes them back over SNMP. A background thread, started by customInit or Refresh, clears the
 * grid, reads one octet string and unpacks its bits into the table. Submit packs the table back
 * into a hex string and sends it through the same SNMPUtil, whose result arrives later in
 * setResult. The ParameterObject filled by setProperties is shared with that SNMPUtil and with the
 * commit dialog. Buttons are disabled while a query or submit is pending.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.VLANMembershipTable;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;

public class ManualVlanSetting_Screen extends JPanel
	implements CustomInterface, Runnable, ConfigResultListener {

	/**
	 * Connection parameters loaded by setProperties; the same instance goes to miniDslamUtil in
	 * customInit and to the commit dialog.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	/**
	 * Performs this screen's SNMP get and set and reports set results back through setResult.
	 */
	private SNMPUtil miniDslamUtil = null;
	Properties props = null;
	boolean isThreadStop = false;
	private Thread queryThread = null;
	private boolean isQueryEnd = false;
	
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	Border border1;
	JButton refreshBtn = new JButton();
	JButton submitBtn = new JButton();
	JButton commitBtn = new JButton();
	JButton exportBtn = new JButton();
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	/**
	 * Each row holds ten VLANs: column 0 is the row number, column 1 the VLAN range and columns 2
	 * to 11 the "true"/"false" flags.
	 */
	JTable jTable1 = new VLANMembershipTable();

	/**
	 * Without an applet, the SNMPUtil created in jbInit receives null; a setup failure is only
	 * printed.
	 */
	public ManualVlanSetting_Screen() {
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	public ManualVlanSetting_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Lays out the table above four buttons and wires each button to its adapter. Then it creates
	 * the SNMPUtil with this screen as result listener, so submits report back to setResult.
	 */
	void jbInit() throws Exception {
		
		border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
		this.setLayout(borderLayout1);
		jPanel2.setBorder(border1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(borderLayout2);
		refreshBtn.setText("Refresh");
		refreshBtn.addActionListener(new ManualVlanSetting_Screen_refreshBtn_actionAdapter(this));
		submitBtn.setMaximumSize(new Dimension(73, 25));
		submitBtn.setText("Submit");
		submitBtn.addActionListener(new ManualVlanSetting_Screen_submitBtn_actionAdapter(this));
		commitBtn.setText("Commit");
		commitBtn.addActionListener(new ManualVlanSetting_Screen_commitBtn_actionAdapter(this));
		exportBtn.setText("Export");
		exportBtn.addActionListener(new ManualVlanSetting_Screen_exportBtn_actionAdapter(this));
		jTable1.addMouseListener(new ManualVlanSetting_Screen_jTable1_mouseAdapter(this));
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(submitBtn, null);
		jPanel2.add(commitBtn, null);
		jPanel2.add(exportBtn, null);
		
		this.initTableHeader(jTable1);
		
		miniDslamUtil = new SNMPUtil(this.applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
		UIUtil.setAllComponentFont(this);
	}
	
	/**
	 * The model refuses cell editing, so flags change only through the click toggle and the query;
	 * twelve columns are added.
	 */
	void initTableHeader(JTable table) {
		DefaultTableModel tableModel= new DefaultTableModel() {
			public boolean isCellEditable(int rowIndex, int mColIndex) {
				return false;
			}
		};
		table.setModel(tableModel);
		tableModel = (DefaultTableModel)table.getModel();
		tableModel.addColumn("");
		tableModel.addColumn("VLAN List");
		tableModel.addColumn("1");
		tableModel.addColumn("2");
		tableModel.addColumn("3");
		tableModel.addColumn("4");
		tableModel.addColumn("5");
		tableModel.addColumn("6");	
		tableModel.addColumn("7");		
		tableModel.addColumn("8");		
		tableModel.addColumn("9");		
		tableModel.addColumn("10");	
		
	}
	
	/**
	 * Runs the screen alone in a frame and hands it to SNMPUtil.initForTest after it is shown.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setTitle("Manual VLAN Setting");
		frame.setSize(400,300);
		ManualVlanSetting_Screen screen = new ManualVlanSetting_Screen();
		frame.getContentPane().add(screen);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(screen);
	}
	
	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}
	
	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}
	
	/**
	 * Toggles all four buttons together so no new action starts while a query or submit is
	 * pending.
	 */
	public void setBtnState(boolean value) {
		this.submitBtn.setEnabled(value);
		this.refreshBtn.setEnabled(value);
		this.exportBtn.setEnabled(value);
		this.commitBtn.setEnabled(value);

	}
	
	/**
	 * Rebuilds the grid with every flag "false"; the 409 rows cover VLANs 1 to 4090, and row 3,
	 * for example, shows "21 -- 30".
	 */
	public void clearScreen() {
		((DefaultTableModel)jTable1.getModel()).setRowCount(0);
		for (int i = 1; i <= 409; i ++) {
			String[] sValues = new String[12];
			sValues[0] = i + "";
			sValues[1] = (i * 10 - 9) + " -- " + (i * 10);
			for (int j = 2; j < sValues.length; j ++) {
				sValues[j] = "false";
			}
			((DefaultTableModel)jTable1.getModel()).addRow(sValues);
		}
	
		// The last row covers only VLANs 4091 to 4094, so flag columns 2 to 5 get "false" and
		// columns 6 to 11 stay blank; blank cells are never toggled or submitted as set.
		String[] sValues = new String[12];
		sValues[0] = "410";
		sValues[1] = "4091 -- 4094";
		for (int j = 2; j < 6; j ++) {
			sValues[j] = "false";
		}
		for (int j = 6; j < sValues.length; j ++) {
			sValues[j] = "";
		}
		((DefaultTableModel)jTable1.getModel()).addRow(sValues);
	}

	/**
	 * Hands the shared parameters to miniDslamUtil before the first query, shows an empty grid and
	 * starts reading the device.
	 */
	public void customInit(Applet applet) {
		miniDslamUtil.setParameterObject(po);
		
		clearScreen();
		
		startQueryThread();
	}
	
	public void destroy() {
		RemoveListener.removeAllListener(this);
		stopQueryThread();
		miniDslamUtil.releaseResources();
		
	}

	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}
	
	public void stopQueryThread() {
		isThreadStop = true;
		if(queryThread != null) queryThread.interrupt();
		queryThread = null;
	}
	
	/**
	 * Runs on the query thread: disables the buttons, resets the grid, reads the VLAN octet string
	 * and unpacks it with getVlanListValue. On a null or SnmpNull reply it shows a timeout or the
	 * last error, if any, and returns early. Every path ends with the buttons enabled and the
	 * normal cursor.
	 */
	public void run() {
		setBusyCursor();
		setBtnState(false);
		// Clearing first means only flags present in this reply end up "true"; stale flags from an
		// earlier read cannot survive.
		clearScreen();
      	try {
        	String[] sOIDs = new String[1];
        	sOIDs[0] = ".1.3.6.1.4.1.3646.1300.6.1.23.4.1.2.22";
        	int iSyncGetMethod = 2;
        	Object objData = miniDslamUtil.queryValues(sOIDs, iSyncGetMethod);
			
        	// An error code of 0 shows no message, so an empty reply with no recorded error just
        	// restores the buttons.
        	if( objData == null  || (objData instanceof SnmpNull) ) {
                 if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                           
                 	SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                           "Time out. Maybe device is unreachable or SNMP community is read only.", 0) ;
                 }else if (miniDslamUtil.getLastErrorCode() != 0) {
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), 0) ;
                 }
                 setBtnState(true);
                 setNormalCursor();
                 return;
            } else {
            	SnmpVar[] vbs = (SnmpVar[])objData;
            	if (vbs != null && vbs.length > 0)
            		getVlanListValue(vbs[0].toString());
            }
        
        } catch(Exception ex) {
         	ex.printStackTrace();
        }
        setBtnState(true);
        setNormalCursor();
	}
	
	/**
	 * Turns each set bit of the reply into a VLAN number, counting positions from the most
	 * significant bit of the first character, and marks that VLAN's cell. A first character of
	 * 0x40, for example, sets VLAN 1, shown at row 0, column 2.
	 */
	public void getVlanListValue(String vlanListValue) {
	    // Commas before and after every number make the lookup below match whole numbers only, so
	    // ",1," is not found inside ",11,".
	    String vlanList = ",";
		char[] chars = vlanListValue.toCharArray();
		
		// Each character carries eight VLAN flags, most significant bit first.
		for (int i = 0; i < chars.length; i ++) {

			if ((chars[i] & 0x80) / 0x80 == 0x01)
				vlanList += (i * 8 + 0) + ",";
			
			if ((chars[i] & 0x40) / 0x40 == 0x01)
				vlanList += (i * 8 + 1) + ",";
			
			if ((chars[i] & 0x20) / 0x20 == 0x01)
				vlanList += (i * 8 + 2) + ",";
			
			if ((chars[i] & 0x10) / 0x10 == 0x01) 
				vlanList += (i * 8 + 3) + ",";
			
			if ((chars[i] & 0x08) / 0x08 == 0x01)
				vlanList += (i * 8 + 4) + ",";
			
			if ((chars[i] & 0x04) / 0x04 == 0x01) 
				vlanList += (i * 8 + 5) + ",";
			
			if ((chars[i] & 0x02) / 0x02 == 0x01) 
				vlanList += (i * 8 + 6) + ",";
			
			if ((chars[i] & 0x01) / 0x01 == 0x01) 
				vlanList += (i * 8 + 7) + ",";
		  
		}
		// Only VLANs 1 to 4094 have cells, so a set bit for VLAN 0 or above 4094 is ignored; VLAN
		// 57 maps to row (56/10)=5, column (56%10)+2=8.
		for (int i = 1; i <= 4094; i ++) {
			if (vlanList.indexOf("," + i + ",") != -1)
				jTable1.setValueAt("true", (i - 1) / 10, ((i - 1) % 10) + 2);
		}
		
		    
	}
	
	
	/**
	 * Receives the outcome of a submit from miniDslamUtil. Success enables all buttons. On failure
	 * it shows a timeout or the item result and enables only Refresh, so submitting again first
	 * needs a re-read.
	 */
	public void setResult(ConfigResultEvent event) {
			Vector v = SNMPUtil.getConfigResult(event);
			if(SNMPUtil.isConfigSuccess(v)){
				this.setBtnState(true);
			}else{
				if (SNMPUtil.isTimeOut(v)) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				} else {
					SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v) ;
				}
				this.refreshBtn.setEnabled(true);
			}
			this.setNormalCursor();
    }
	
	/**
	 * Keeps the properties for the export header and loads them into the shared ParameterObject.
	 */
	public void setProperties(Properties p) {
		this.props = p;
		po.setParameters(p);
	}
	
	void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}
	
	/**
	 * Runs CommitDialog.commit with the shared parameters and destroys the dialog once that call
	 * returns.
	 */
	void commitBtn_actionPerformed(ActionEvent e) {
		CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this), this.applet);
		dialog.setParameterObject(po);
		dialog.commit();
		dialog.destroy();
	}
	
	/**
	 * Exports the grid as a list whose first entry is the column-name row, followed by the model's
	 * own row vectors in table order.
	 */
	void exportBtn_actionPerformed(ActionEvent e) {
		ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
		exportDialog.addExportHeader("Title", "Manual VLAN Setting");
		exportDialog.addDefaultExportHeader(props);
		DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
		Vector data = model.getDataVector();
		
		
		Vector ccData = new Vector();
		Vector ccColumn = new Vector();

		for (int i = 0; i < model.getColumnCount(); i++) {
			ccColumn.add(model.getColumnName(i));
		}
		ccData.add(0, ccColumn);

		for (int i = 0; i < data.size(); i++) {
			ccData.add(i + 1, data.get(i));
		}
		
		exportDialog.setExportData(ccData);
		
		exportDialog.setVisible(true);
	}
	
	/**
	 * A left click flips the selected cell between "true" and "false"; the index and range columns
	 * and blank cells hold other text and stay unchanged.
	 */
	void jTable1_mouseClicked(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) {
			if (jTable1.getValueAt(jTable1.getSelectedRow(), jTable1.getSelectedColumn()).toString().equals("true"))
				jTable1.setValueAt("false", jTable1.getSelectedRow(), jTable1.getSelectedColumn());
			else if (jTable1.getValueAt(jTable1.getSelectedRow(), jTable1.getSelectedColumn()).toString().equals("false"))
				jTable1.setValueAt("true", jTable1.getSelectedRow(), jTable1.getSelectedColumn());
	
		}
	}
	
	/**
	 * Collects every "true" cell into a VLAN list and packs VLANs 1 to 4095 into 512 bytes, each
	 * written as two hex digits and ':'. It then sets that value on the device. Buttons stay
	 * disabled until setResult reports or the call throws.
	 */
	void submitBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		setBtnState(false);
		
		// Uses the same comma-wrapped form as getVlanListValue; cell (i, j) is VLAN i*10 + j - 1,
		// so row 0, column 2 is VLAN 1.
		String vlanList = ",";
		
		for (int i = 0; i < jTable1.getRowCount(); i ++) {
			for (int j = 2; j < jTable1.getColumnCount(); j ++) {
				if (jTable1.getValueAt(i, j).toString().equals("true"))
					vlanList += (i * 10 + j - 1) + ",";
			}
		}
		
		// Encode the VLAN flags as hex nibbles, one ':' after every byte.
		String sValue = "";
		int xValue = 0;
		// Index i stands for VLAN i - 1, whose bit in its byte is 2^(8 - i%8), or 1 when i%8 is 0;
		// VLAN 1 (i=2) adds 64, VLAN 7 (i=8) adds 1, and VLAN 0's bit is never set.
		for (int i = 2; i <= 4096; i ++) {
			if (vlanList.indexOf("," + (i - 1) + ",") != -1)
				if (i % 8 != 0)
					xValue += (int)Math.pow(2, 8 - (i % 8));
				else
					xValue = xValue + (int)Math.pow(2, 8 - 8);
			
			// Every fourth index closes a nibble. A high-nibble sum is a multiple of 16, so its
			// first hex digit is the nibble: 112 gives "70", then '7'. A low-nibble sum stays
			// below 16 and gives one digit. Every eighth index also adds ':'.
			if (i % 4 == 0){
				
				if (i % 8 == 0)
					sValue += Integer.toString(xValue, 16).charAt(0) + ":";
				else
					sValue += Integer.toString(xValue, 16).charAt(0) + "";
				xValue = 0;
			}
		}
		
 		// Wraps the hex string as the value for the same object the query reads.
 		ProfileListBitmap lb = new ProfileListBitmap(sValue);

	    	String[] sOIDs = new String[1];
	    	SnmpVar[] sVars = new SnmpVar[1];
	    	sOIDs[0] = ".1.3.6.1.4.1.3646.1300.6.1.23.4.1.2.22";
	    	sVars[0] = lb;
	    	int iSyncGetMethod = 2;
	    	try {
	    		// The outcome of this set arrives later through setResult, which re-enables the
	    		// buttons.
	    		miniDslamUtil.setValues(sOIDs,sVars, iSyncGetMethod, "Manual VLAN Setting");
	    	} catch(Exception ex) {
	        	// On an exception no result arrives, so Refresh comes back as on a failed result and
	        	// the cursor is reset.
	        	ex.printStackTrace();
	        	this.refreshBtn.setEnabled(true);
	        	setNormalCursor();
	     	}	
	}
}
