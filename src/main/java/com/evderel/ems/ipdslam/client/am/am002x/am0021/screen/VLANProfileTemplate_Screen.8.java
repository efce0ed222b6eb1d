package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;

/**
 * Screen listing profile templates per tab. It also queries the device over SNMP and is notified
 * of set results through ConfigResultListener.
 */
public class VLANProfileTemplate_Screen extends JPanel implements CustomInterface,
		Runnable,ConfigResultListener {
	
	Properties props = null;
	private SNMPUtil miniDslamUtil = null;
	/**
	 * Set to 2 before a dialog opens in read-only details mode.
	 */
	private int actionType = 1;
	/**
	 * Tracks which profile kind the current tab shows: tab 0 is 2, tab 1 is 4 and tab 2 is 3.
	 */
	private int panel = 2;
	/**
	 * Raised before each set in the deleteOldProfile methods, with error cleared, so
	 * waitForResponce waits for that one request.
	 */
	private boolean wait = false;
	private boolean error= false;

	
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JButton exportBtn = new JButton();
	JButton templateBtn = new JButton();
	JButton refreshBtn = new JButton();
	JButton deleteBtn = new JButton();
	JButton addBtn = new JButton();
	JButton modifyBtn = new JButton();
	JButton detailsBtn = new JButton();
	
	//JTable
	MultiColorTable jTable1 = new MultiColorTable();
	MultiColorTable jTable2 = new MultiColorTable();
	MultiColorTable jTable3 = new MultiColorTable();
	
	// Dialog
	JDialog profileDlg0 = null;
	JDialog profileDlg1 = null;
	JDialog profileDlg2 = null;
	JDialog profileDlg3 = null;
	JDialog profileDlg4 = null;

	// Panel
	XDSLLineProfile profilePanel0 = new XDSLLineProfile();
	XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
	XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
	XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
	XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();

	MultiColorTable jTable4 = new MultiColorTable(); 

	MultiColorTable jTable5 = new MultiColorTable();
	
	/**
	 * Sends the value 6 to every row of the queried column, one set per row. It does not wait for
	 * replies, unlike the other deleteOldProfile methods.
	 */
	public void deleteOldProfile1(){
		
		String[] targetOIDs = {".1.3.6.1.2.1.10.94.1.1.15.1.20"};
		try {
			Object result = miniDslamUtil.queryValues(targetOIDs, null,
					6);
			if (result == null || result instanceof SnmpNull) {

				// Code 22 gets the fixed timeout message. Other failures show the utility's own
				// error text.
				if (miniDslamUtil.getLastErrorCode() == 22) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", miniDslamUtil
							.getLastErrorString(), 0);
				}

				// With no error text the method returns without showing anything.
				if (miniDslamUtil.getLastErrorString() == null) {
					return;
				}
			}

			SnmpVarBind[][] vars = (SnmpVarBind[][]) result;
			
			if( vars != null){
				if( vars.length>0){
					for(int i=0;i < vars.length;i++){
						
						SnmpVar[] values = {
								new SnmpInt(6) };
						String[] targetOIDs1 = { vars[i][0].getObjectID().toString()};
						// The row's own OID is the set target, and the label is numbered from 1 so
						// each request can be told apart.
						miniDslamUtil.setValues(targetOIDs1, values, 2, "Old PM Profile Delete"+(i+1));				
					}		
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
	
	/**
	 * Returns the names of IP profiles that are still referenced, and sends the value 6 to every
	 * unreferenced row. Returns null as soon as one set is not confirmed, so callers can tell a
	 * failure from an empty list.
	 */
	public Vector deleteOldProfile2(){
		
		Vector mainProfile = new Vector();
		// Holds every non-empty name read from the first column, as keys mapped to "true". Only
		// key presence is tested later.
		Properties tempProfile = new Properties();
		try {
			
			Object result = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.11.1.1.8", 6);
			if (result != null && !(result instanceof SnmpNull)) {
				SnmpVarBind[][] vars = (SnmpVarBind[][])result;				
				for( int i = 0;i < vars.length;i++){
					// Empty values are not recorded, so an empty name never counts as referenced.
					if( vars[i][0].getVariable().toString().equals("")){
						
					}else{
						tempProfile.setProperty(vars[i][0].getVariable().toString(), "true");
					}
				}
				
			}else{
				// A failure here is not reported. The set of referenced names stays empty, so
				// every row below is treated as unreferenced.
				if (miniDslamUtil.getLastErrorCode() == 22) {
					
				} else if (miniDslamUtil.getLastErrorString() != null) {
					
				}
			}			
			
			
			String[] targetOIDs = {".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5"};
			Object result1 = miniDslamUtil.queryValues(targetOIDs, null,
					6);
			if (result1 == null || result1 instanceof SnmpNull) {

				if (miniDslamUtil.getLastErrorCode() == 22) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", miniDslamUtil
							.getLastErrorString(), 0);
				}

				if (miniDslamUtil.getLastErrorString() == null) {
					return mainProfile;
				}
			}

			SnmpVarBind[][] vars = (SnmpVarBind[][]) result1;
			if( vars != null){
				if( vars.length>0){
					for(int i=0;i < vars.length;i++){
						
						// profile name is encoded as characters in the OID suffix
						int[] value = vars[i][0].getObjectID().toIntArray();
						String mainProfileName = "";
						// Arcs before index 14 are skipped. Each later arc is narrowed to a byte
						// and then widened to a char, so arcs 65 and 66 give "AB", while an arc of
						// 321 wraps to 65.
						for(int k = 14;k < value.length;k++){
							mainProfileName+=String.valueOf((char)(byte)value[k]);
						}
						// A referenced name is kept and returned. Only unreferenced rows receive
						// the set.
						if( tempProfile.getProperty(mainProfileName) != null ){
							mainProfile.add(mainProfileName);
						}else{
							SnmpVar[] values = {
									new SnmpInt(6) };
							String[] targetOIDs1 = { vars[i][0].getObjectID().toString()};
							// Both flags are reset before every set, so a result left over from an
							// earlier row cannot satisfy this wait.
							wait = true;error=false;
							miniDslamUtil.setValues(targetOIDs1, values, 2, "Old IP Profile Delete"+(i+1));	
			            	if(!waitForResponce()){
			            		return null;
			            	}
						}
					}		
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mainProfile;
	}
	
	/**
	 * Same flow as deleteOldProfile2 but for multicast service profiles. Names from the first
	 * column are matched against names decoded from the second column's row OIDs.
	 */
	public Vector deleteOldProfile3(){
		
		Vector mainProfile = new Vector();
		Properties tempProfile = new Properties();
		try {
			
			Object result = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.5.2.1.5", 6);
			if (result != null && !(result instanceof SnmpNull)) {
				SnmpVarBind[][] vars = (SnmpVarBind[][])result;				
				for( int i = 0;i < vars.length;i++){
					if( vars[i][0].getVariable().toString().equals("")){
						
					}else{
						tempProfile.setProperty(vars[i][0].getVariable().toString(), "true");
					}
				}
				
			}else{
				if (miniDslamUtil.getLastErrorCode() == 22) {
					
				} else if (miniDslamUtil.getLastErrorString() != null) {
					
				}
			}			
			
			
			String[] targetOIDs = {".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3"};
			Object result1 = miniDslamUtil.queryValues(targetOIDs, null,
					6);
			if (result1 == null || result1 instanceof SnmpNull) {

				if (miniDslamUtil.getLastErrorCode() == 22) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", miniDslamUtil
							.getLastErrorString(), 0);
				}

				if (miniDslamUtil.getLastErrorString() == null) {
					return mainProfile;
				}
			}

			SnmpVarBind[][] vars = (SnmpVarBind[][]) result1;
			if( vars != null){
				if( vars.length>0){
					for(int i=0;i < vars.length;i++){
						
						// profile name is encoded as characters in the OID suffix
						int[] value = vars[i][0].getObjectID().toIntArray();
						String mainProfileName = "";
						for(int k = 14;k < value.length;k++){
							mainProfileName+=String.valueOf((char)(byte)value[k]);
						}
						if( tempProfile.getProperty(mainProfileName) != null ){
							mainProfile.add(mainProfileName);
						}else{
							SnmpVar[] values = {
									new SnmpInt(6) };
							String[] targetOIDs1 = { vars[i][0].getObjectID().toString()};
							wait = true;
							error = false;
							miniDslamUtil.setValues(targetOIDs1, values, 2, "Old Multicast Service Profile Delete"+(i+1));	
			            	if(!waitForResponce()){
			            		return null;
			            	}
						}
					}		
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mainProfile;
	}
	
	/**
	 * Same flow for channel profiles. A channel counts as referenced when it appears in any bitmap
	 * from the first query.
	 */
	public Vector deleteOldProfile4(){
		
		Vector mainProfile = new Vector();
		Properties tempProfile = new Properties();
		try {			
			
			Object result1 = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2", 6);
			if (result1 != null && !(result1 instanceof SnmpNull)) {
				SnmpVarBind[][] vars = (SnmpVarBind[][])result1;
				Vector temp = null;	
				for( int i = 0;i < vars.length;i++){
					
					// Each row's value is turned into a list of channels by the bitmap helper.
					// Every entry is recorded as referenced.
					temp = MulticastServiceProfileBitMap.BitMaptoChannel1(vars[i][0].getVariable().toString());
					if(!temp.isEmpty()){
						// The bound is the last index of the last element, so the loop covers the
						// whole list.
						for(int j = 0; j <= temp.lastIndexOf(temp.lastElement());j++){					
							tempProfile.setProperty(temp.get(j).toString(), "true");
						}				
					}
				}
			}else{
				if (miniDslamUtil.getLastErrorCode() == 22) {
					
				} else if (miniDslamUtil.getLastErrorString() != null) {
					
				}
			}			
			
			// Both columns are queried together so each result row pairs them. Column 0's OID is
			// the set target and column 1 holds the channel compared below.
			String[] targetOIDs = {".1.3.6.1.4.1.3646.1300.7.5.1.2.1.6",".1.3.6.1.4.1.3646.1300.7.5.1.2.1.1"};
			Object result = miniDslamUtil.queryValues(targetOIDs, null,
					6);
			if (result == null || result instanceof SnmpNull) {

				if (miniDslamUtil.getLastErrorCode() == 22) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", miniDslamUtil
							.getLastErrorString(), 0);
				}

				if (miniDslamUtil.getLastErrorString() == null) {
					return mainProfile;
				}
			}

			SnmpVarBind[][] vars = (SnmpVarBind[][]) result;
			if( vars != null){
				if( vars.length>0){
					for(int i=0;i < vars.length;i++){							
						
						String channel = vars[i][1].getVariable().toString();
						if( tempProfile.getProperty(channel) != null ){
							mainProfile.add(channel);
						}else{
							SnmpVar[] values = {
									new SnmpInt(6) };
							String[] targetOIDs1 = { vars[i][0].getObjectID().toString()};
							wait = true;
							error = false;
							miniDslamUtil.setValues(targetOIDs1, values, 2, "Old Multicast Profile Delete"+(i+1));	
			            	if(!waitForResponce()){
			            		return null;
			            	}
						}
					}		
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mainProfile;
	}	

	
	/**
	 * Exports the table of the selected tab, with the column names as the first row. Tab 0 uses
	 * jTable3, tab 1 uses jTable5 and tab 2 uses jTable4.
	 */
	public void exportBtn_actionPerformed(ActionEvent ae) {
		ExportDialog export = ExportDialog.getInstance(UIUtil
				.getWindow(this));
		Vector exportHeader = new Vector();
		Vector exportData = new Vector();
		
		if( jTabbedPane1.getSelectedIndex() == 0){
			
			export.addExportHeader("Title","IP Traffic Profile Template");
			export.addDefaultExportHeader(props);
			
			DefaultTableModel dm = (DefaultTableModel) jTable3.getModel();
			Vector v = dm.getDataVector();
			
			for (int i = 0; i < dm.getColumnCount(); i++) {
				exportHeader.add(dm.getColumnName(i));
			}
			exportData.add(0, exportHeader);

			for (int i = 0; i < v.size(); i++) {
				exportData.add(i + 1, v.get(i));
				// A first cell ending in Enable.png or Disable.png is replaced by the text
				// "enable" or "disable", so the export holds words instead of icon paths.
				if (((Vector) v.get(i)).get(0).toString().endsWith("Enable.png")) {
					((Vector) exportData.get(i + 1)).remove(0);
					((Vector) exportData.get(i + 1)).add(0, "enable");
				} else if (((Vector) v.get(i)).get(0).toString().endsWith("Disable.png")) {
					((Vector) exportData.get(i + 1)).remove(0);
					((Vector) exportData.get(i + 1)).add(0, "disable");
				}
			}
			export.setExportData(exportData);
		}else if( jTabbedPane1.getSelectedIndex() == 2){

			export.addExportHeader("Title","Multicast Service Profile Template");
			export.addDefaultExportHeader(props);
			
			DefaultTableModel dm = (DefaultTableModel) jTable4.getModel();
			Vector v = dm.getDataVector();
			for (int i = 0; i < dm.getColumnCount(); i++) {
				exportHeader.add(dm.getColumnName(i));
			}
			exportData.add(0, exportHeader);

			for (int i = 0; i < v.size(); i++) {
				exportData.add(i + 1, v.get(i));
				if (((Vector) v.get(i)).get(0).toString().endsWith("Enable.png")) {
					((Vector) exportData.get(i + 1)).remove(0);
					((Vector) exportData.get(i + 1)).add(0, "enable");
				} else if (((Vector) v.get(i)).get(0).toString().endsWith("Disable.png")) {
					((Vector) exportData.get(i + 1)).remove(0);
					((Vector) exportData.get(i + 1)).add(0, "disable");
				}
			}
			export.setExportData(exportData);
		}else if( jTabbedPane1.getSelectedIndex() == 1){

			export.addExportHeader("Title","Multicast Channel Profile Template");
			export.addDefaultExportHeader(props);
			
			DefaultTableModel dm = (DefaultTableModel) jTable5.getModel();
			Vector v = dm.getDataVector();
			for (int i = 0; i < dm.getColumnCount(); i++) {
				exportHeader.add(dm.getColumnName(i));
			}
			exportData.add(0, exportHeader);

			for (int i = 0; i < v.size(); i++) {
				exportData.add(i + 1, v.get(i));
				if (((Vector) v.get(i)).get(0).toString().endsWith("Enable.png")) {
					((Vector) exportData.get(i + 1)).remove(0);
					((Vector) exportData.get(i + 1)).add(0, "enable");
				} else if (((Vector) v.get(i)).get(0).toString().endsWith("Disable.png")) {
					((Vector) exportData.get(i + 1)).remove(0);
					((Vector) exportData.get(i + 1)).add(0, "disable");
				}
			}
			export.setExportData(exportData);
		}
			
			
		export.setVisible(true);
	}

	/**
	 * Any tab change clears the selection-driven buttons, because the new table has no selected
	 * row yet, and then starts a fresh query.
	 */
	public void jTabbedPane1_stateChanged(ChangeEvent changeEvent) {
		
		detailsBtn.setEnabled(false);
		deleteBtn.setEnabled(false);
		modifyBtn.setEnabled(false);
		if( jTabbedPane1.getSelectedIndex() == 0 && panel != 0 ){
			panel = 2;
		}else if (jTabbedPane1.getSelectedIndex() == 2 && panel != 3 ){
			panel = 3;
		}else if (jTabbedPane1.getSelectedIndex() == 1 && panel != 4 ){
			panel = 4;
		}
		startQueryThread();
	}

	public void jTable1_mouseClicked(MouseEvent mouseEvent) {

		// The details, delete and modify buttons are enabled only while a row is selected.
		if (jTable1.getSelectedRow() != -1) {
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		} else {
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}

		// A double click opens the dialog read-only: OK is hidden, Cancel becomes Close and the
		// name field is locked.
		if (mouseEvent.getClickCount() >= 2) {
			actionType = 2;
			profilePanel0.okBtn.setVisible(false);
			profilePanel0.cancelBtn.setText("Close");
			profilePanel0.profileNameTF.setEditable(false);
			profileDlg0.setTitle("xDSL Line Profile");
			UIUtil.centerWindow(profileDlg0);
			// The refresh runs on its own thread, started before the dialog is shown, so the SNMP
			// query does not hold up the event thread.
			new Thread(new Runnable() {
				public void run() {
					refreshdlg0();
				}
			}).start();
			profileDlg0.setVisible(true);
		}
	}

	public void jTable2_mouseClicked(MouseEvent mouseEvent) {
		if (jTable2.getSelectedRow() != -1) {
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		} else {
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}

		if (mouseEvent.getClickCount() >= 2) {
			actionType = 2;
			profilePanel1.okBtn.setVisible(false);
			profilePanel1.cancelBtn.setText("Close");
			profilePanel1.jTextField1.setEditable(false);
			profileDlg1.setTitle("xDSL PM Threshold Profile");
			UIUtil.centerWindow(profileDlg1);
			new Thread(new Runnable() {
				public void run() {
					refreshdlg1();
				}
			}).start();
			profileDlg1.setVisible(true);
		}
	}

	public void jTable3_mouseClicked(MouseEvent mouseEvent) {
		if (jTable3.getSelectedRow() != -1) {
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		} else {
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}

		if (mouseEvent.getClickCount() >= 2) {
			actionType = 2;
			profilePanel2.okBtn.setVisible(false);
			profilePanel2.cancelBtn.setText("Close");
			profilePanel2.jTextField1.setEditable(false);
			profileDlg2.setTitle("xDSL IP Traffic Profile");
			UIUtil.centerWindow(profileDlg2);
			new Thread(new Runnable() {
				public void run() {
					refreshdlg2();
				}
			}).start();
			profileDlg2.setVisible(true);
		}
	}

	public void jTable4_mouseClicked(MouseEvent mouseEvent) {
		if (jTable4.getSelectedRow() != -1) {
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		} else {
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}
		
		// Reset on every click, before the double-click check.
		this.initTableHeader(false);

		if (mouseEvent.getClickCount() >= 2) {
			actionType = 2;
			((DefaultTableModel) jTable5.getModel()).setRowCount(0);
			this.refreshtable4();
			profilePanel3.okBtn.setVisible(false);
			profilePanel3.cancelBtn.setText("Close");
			profilePanel3.jTextField1.setEditable(false);
			profileDlg3.setTitle("xDSL Multicast Service Profile");
			UIUtil.centerWindow(profileDlg3);
			new Thread(new Runnable() {
				public void run() {
					refreshdlg3();
				}
			}).start();
			profileDlg3.setVisible(true);
		}
	}

	public void jTable5_mouseClicked(MouseEvent mouseEvent) {
		if (jTable5.getSelectedRow() != -1) {
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		} else {
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}

		if (mouseEvent.getClickCount() >= 2) {
			actionType = 2;
			profilePanel4.okBtn.setVisible(false);
			profilePanel4.cancelBtn.setText("Close");
			// This dialog locks the spinner instead of a name field.
			profilePanel4.jSpinner1.setEnabled(false);
			profileDlg4.setTitle("xDSL Multicast Channel Profile");
			UIUtil.centerWindow(profileDlg4);
			new Thread(new Runnable() {
				public void run() {
					refreshdlg4();
				}
			}).start();
			profileDlg4 .setVisible(true);
		}
	}

	// -------------------------------------------------------------------
	// Enter key on a focused button triggers it
	void refreshBtn_keyReleased(KeyEvent e) {
		// Pressing Enter on an enabled focused button clicks it. A disabled button ignores the
		// key.
		if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
			refreshBtn.doClick();
		}
	}


	void addBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled()) {
			addBtn.doClick();
		}
	}

	void modifyBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled()) {
			modifyBtn.doClick();
		}
	}

	void deleteBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled()) {
			deleteBtn.doClick();
		}
	}

	void detailsBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && detailsBtn.isEnabled()) {
			detailsBtn.doClick();
		}
	}

	void templateBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && templateBtn.isEnabled()) {
			templateBtn.doClick();
		}
	}

	void exportBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()) {
			exportBtn.doClick();
		}
	}

}
