package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.TrafficPolicingProfile00x2Template;

import java.applet.Applet;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;

/**
 * Swing panel that lists the ADSL profile kinds in tabs, each backed by its own SortTable and
 * detail dialog. It also receives config results and runs as a Runnable.
 */
public class ADSLProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

	Properties props					= null;
	private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
	private ParameterObject po		= new ParameterObject();
	private Applet applet			= null;
	private SNMPUtil miniDslamUtil	= null;

    private int actionType				= 1;
    private int panel = 0;

    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JButton exportBtn = new JButton();
    JButton templateBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton addBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton detailsBtn = new JButton();
    SortTable jTable1 = new SortTable();
    SortTable jTable2 = new SortTable();
    SortTable jTable3 = new SortTable();
    SortTable jTable4 = new SortTable();
    SortTable jTable5 = new SortTable();
    JDialog profileDlg0 = null;
    JDialog profileDlg1 = null;
    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;
    JDialog profileDlg6 = null;
    XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
    XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();
    JButton commitBtn = new JButton();
    SortTable jTable6 = new SortTable();

	public void addNewTemplate4(){
		String multicastOidStrings[] = {
			".1.3.6.1.4.1.3646.1300.101.5.1.2.1.1",
			".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2",
			".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3",
			".1.3.6.1.4.1.3646.1300.101.5.1.2.1.4",
			".1.3.6.1.4.1.3646.1300.101.5.1.2.1.5"
		};


		try {
			Object result = miniDslamUtil.queryValues(multicastOidStrings, null, 6);
			if (result == null || result instanceof SnmpNull) {
				// Error code 22 is reported to the user as a timeout, meaning the device may be
				// unreachable or the community may be read-only. Any other failure shows the
				// utility's own error text if one is set.
				if (miniDslamUtil.getLastErrorCode() == 22) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
				}
				// The method returns only when there is no error string. If an error string was
				// shown, execution falls through to the cast below with a null or SnmpNull result.
				// A null result skips the loop, and an SnmpNull result throws in the cast and is
				// caught below.
				if (miniDslamUtil.getLastErrorString() == null)
					return;
			}

			// Each row holds one profile's varbinds in the order of multicastOidStrings: ID, name,
			// IP address, rate, priority.
			SnmpVarBind[][] results4Multicast = (SnmpVarBind[][])result;

			if (results4Multicast != null && results4Multicast.length > 0)
			for (int i = 0; i < results4Multicast.length; i++) {

				MulticastProfileTemplate multicastTemplate = new MulticastProfileTemplate();
				// A non-numeric ID, rate or priority throws NumberFormatException. That ends the
				// whole loop, so rows before it are stored and rows after it are not.
				multicastTemplate.setProfileID(Integer.parseInt(results4Multicast[i][0].getVariable().toString()));
				multicastTemplate.setProfileName(results4Multicast[i][1].getVariable().toString());
				multicastTemplate.setProfileIPAddress(results4Multicast[i][2].getVariable().toString());
				multicastTemplate.setProfileRate(Integer.parseInt(results4Multicast[i][3].getVariable().toString()));
				multicastTemplate.setProfilePriority(Integer.parseInt(results4Multicast[i][4].getVariable().toString()));

				// Multicast templates are stored under their numeric profile ID as a string, for
				// example ID 7 becomes key "7". deleteOldTemplate4 deletes with the same key form.
				storageAPI.addObject(multicastTemplate, results4Multicast[i][0].getVariable().toString());

			}
		}catch (Exception e) {
			e.printStackTrace();
	}
	}

    /**
     * Each deleteOldTemplate method removes every stored template of one type. It must use the
     * same key the template was added under, which here is the profile name.
     */
    public void deleteOldTemplate0() {
    	try {
    		Vector temp = storageAPI.getObjects("LineProfileTemplate", null);
            if (temp != null && temp.size() != 0) {
            	Iterator it = temp.iterator();
            	while(it.hasNext()){
            		LineProfileTemplate t = (LineProfileTemplate)it.next();
            		storageAPI.deleteObject(t, t.getProfileName());
            	}
            }
    	} catch (Exception e) {
    		e.printStackTrace();
        }
    }
    public void deleteOldTemplate1() {
    	try {
    		Vector temp = storageAPI.getObjects("PMProfileTemplate", null);
            if (temp != null && temp.size() != 0) {
            	Iterator it = temp.iterator();
            	while(it.hasNext()){
            		PMProfileTemplate t = (PMProfileTemplate)it.next();
            		storageAPI.deleteObject(t, t.getProfileName());
            	}
            }
    	} catch (Exception e) {
    		e.printStackTrace();
        }
    }
    public void deleteOldTemplate2() {
    	try {
    		Vector temp = storageAPI.getObjects("IPTrafficProfileTemplate", null);
            if (temp != null && temp.size() != 0) {
            	Iterator it = temp.iterator();
            	while(it.hasNext()){
            		IPTrafficProfileTemplate t = (IPTrafficProfileTemplate)it.next();
            		storageAPI.deleteObject(t, t.getProfileName());
            	}
            }
    	} catch (Exception e) {
    		e.printStackTrace();
        }
    }
    public void deleteOldTemplate3() {
    	try {
    		Vector temp = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
            if (temp != null && temp.size() != 0) {
            	Iterator it = temp.iterator();
            	while(it.hasNext()){
            		MulticastServiceProfileTemplate t = (MulticastServiceProfileTemplate)it.next();
            		storageAPI.deleteObject(t, t.getProfileName());
            	}
            }
    	} catch (Exception e) {
    		e.printStackTrace();
        }
    }
    public void deleteOldTemplate5() {
    	try {
    		Vector temp = storageAPI.getObjects("TrafficPolicingProfile00x2Template", null);
            if (temp != null && temp.size() != 0) {
            	Iterator it = temp.iterator();
            	while(it.hasNext()){
            		TrafficPolicingProfile00x2Template t = (TrafficPolicingProfile00x2Template)it.next();
            		storageAPI.deleteObject(t, t.getProfileName());
            	}
            }
    	} catch (Exception e) {
    		e.printStackTrace();
        }
    }
    /**
     * Clearing this type before addNewTemplate4 keeps templates for IDs no longer on the device
     * from lingering. An exception stops the deletion partway through and is only printed.
     */
    public void deleteOldTemplate4() {
    	try {
    		Vector temp = storageAPI.getObjects("MulticastProfileTemplate", null);
            if (temp != null && temp.size() != 0) {
            	Iterator it = temp.iterator();
            	while(it.hasNext()){
            		MulticastProfileTemplate t = (MulticastProfileTemplate)it.next();
            		// This type is keyed by profile ID rather than name, matching addNewTemplate4.
            		// Changing either side alone would leave old entries behind.
            		storageAPI.deleteObject(t, ""+t.getProfileID());
            	}
            }
    	} catch (Exception e) {
    		e.printStackTrace();
        }
    }

    /**
     * Exports the table of the selected tab. The first row of the exported data is the column
     * headers, followed by the model's data rows in model order, not in the sorted view order.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
    	ExportDialog export = ExportDialog.getInstance(UIUtil.getWindow(this));

    	Vector colHeadVec	= new Vector();
    	Vector newvector	= new Vector();


		if (jTabbedPane1.getSelectedIndex() == 0){
	    	export.addExportHeader("Title", "Line Profile List");
	    	export.addDefaultExportHeader(props);
			DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
			Vector tableVec = model.getDataVector();
	    	for (int i = 0; i < model.getColumnCount(); i++){
	    		colHeadVec.add(model.getColumnName(i));
	    	}
	    	newvector.add(0, colHeadVec);
	    	for(int i = 0; i < tableVec.size(); i++){
	    			// Row i of the table model becomes entry i+1, because entry 0 is already the
	    			// header vector.
	    			newvector.add(i+1, tableVec.get(i));
	    	}
	    	export.setExportData(newvector);

		}
		else if (jTabbedPane1.getSelectedIndex() == 1){
	    	export.addExportHeader("Title", "Alarm Profile List");
	    	export.addDefaultExportHeader(props);
			DefaultTableModel model = (DefaultTableModel)jTable2.getModel();
			Vector tableVec = model.getDataVector();
	    	for (int i = 0; i < model.getColumnCount(); i++){
	    		colHeadVec.add(model.getColumnName(i));
	    	}
	    	newvector.add(0, colHeadVec);
	    	for(int i = 0; i < tableVec.size(); i++){
	    			newvector.add(i+1, tableVec.get(i));
	    	}
	    	export.setExportData(newvector);

		}
		else if (jTabbedPane1.getSelectedIndex() == 2) {
			export.addExportHeader("Title", "Traffic Policing Profile List");
			export.addDefaultExportHeader(props);
			DefaultTableModel model = (DefaultTableModel)jTable6.getModel();
			Vector tableVec = model.getDataVector();
			for (int i = 0; i < model.getColumnCount(); i++){
				colHeadVec.add(model.getColumnName(i));
			}
			newvector.add(0, colHeadVec);
			for(int i = 0; i < tableVec.size(); i++){
				newvector.add(i+1, tableVec.get(i));
			}
			export.setExportData(newvector);
		}
		else if (jTabbedPane1.getSelectedIndex() == 4){
	    	export.addExportHeader("Title", "Multicast Service Profile List");
	    	export.addDefaultExportHeader(props);
			DefaultTableModel model = (DefaultTableModel)jTable4.getModel();
			Vector tableVec = model.getDataVector();
	    	for (int i = 0; i < model.getColumnCount(); i++){
	    		colHeadVec.add(model.getColumnName(i));
	    	}
	    	newvector.add(0, colHeadVec);
	    	for(int i = 0; i < tableVec.size(); i++){
	    			newvector.add(i+1, tableVec.get(i));
	    	}
	    	export.setExportData(newvector);
		}
		else if (jTabbedPane1.getSelectedIndex() == 3){
	    	export.addExportHeader("Title", "Multicast Channel Profile List");
	    	export.addDefaultExportHeader(props);
			DefaultTableModel model = (DefaultTableModel)jTable5.getModel();
			Vector tableVec = model.getDataVector();
	    	for (int i = 0; i < model.getColumnCount(); i++){
	    		colHeadVec.add(model.getColumnName(i));
	    	}
	    	newvector.add(0, colHeadVec);
	    	for(int i = 0; i < tableVec.size(); i++){
	    			newvector.add(i+1, tableVec.get(i));
	    	}
	    	export.setExportData(newvector);
		}
		// The dialog is shown even if no branch matched, in which case no title or data was set
		// here.
		export.setVisible(true);

    }

    public void jTabbedPane1_stateChanged(ChangeEvent e) {
    	// A selection on the previous tab does not carry over, so the row-dependent buttons are
    	// disabled until a row is clicked on the new tab.
    	detailsBtn.setEnabled(false);
    	deleteBtn.setEnabled(false);
    	modifyBtn.setEnabled(false);
    	// The panel != n checks only skip a redundant assignment. startQueryThread runs on every
    	// tab change whether or not panel changed.
    	if(jTabbedPane1.getSelectedIndex() == 0 && panel != 0){
    		panel = 0;
    	}
    	else if(jTabbedPane1.getSelectedIndex() == 1 && panel != 1){
    		panel = 1;
    	}
    	else if(jTabbedPane1.getSelectedIndex() == 2 && panel != 2){
    		panel = 2;
    	}
    	else if(jTabbedPane1.getSelectedIndex() == 4 && panel != 3){
    		panel = 3;
    	}
    	else if(jTabbedPane1.getSelectedIndex() == 3 && panel != 4){
    		panel = 4;
    	}

    	// The tab change always requeries, so it runs off the event thread.
    	startQueryThread();
    }

    /**
     * Any click updates the button state from the current selection. A double click also opens the
     * profile dialog read-only by hiding OK, relabelling Cancel to Close and locking the key
     * field.
     */
    public void jTable1_mouseClicked(MouseEvent e) {
    	if(jTable1.getSelectedRow() != -1){
    		detailsBtn.setEnabled(true);
        	deleteBtn.setEnabled(true);
        	modifyBtn.setEnabled(true);
    	}
    	else{
    		detailsBtn.setEnabled(false);
        	deleteBtn.setEnabled(false);
        	modifyBtn.setEnabled(false);
    	}
    	if (e.getClickCount() >= 2) {
    		// actionType 2 marks the dialog as open for viewing details, unlike add or modify.
    		actionType = 2;
    		profilePanel0.okBtn.setVisible(false);
    		profilePanel0.cancelBtn.setText("Close");
    		profilePanel0.profileNameTF.setEditable(false);
    		profileDlg0.setTitle("ADSL Line Profile");
    		UIUtil.centerWindow(profileDlg0);
    		// The dialog is filled on a separate thread because setVisible below may block when
    		// the dialog is modal. The fill therefore races with the dialog appearing.
    		new Thread(new Runnable() {
                public void run() {
                	refreshdlg0();
                }
            }).start();
    		profileDlg0.setVisible(true);
    	}
    }

    public void jTable2_mouseClicked(MouseEvent e) {
    	if(jTable2.getSelectedRow() != -1){
    		detailsBtn.setEnabled(true);
        	deleteBtn.setEnabled(true);
        	modifyBtn.setEnabled(true);
    	}
    	else{
    		detailsBtn.setEnabled(false);
        	deleteBtn.setEnabled(false);
        	modifyBtn.setEnabled(false);
    	}
    	if (e.getClickCount() >= 2) {
    		actionType = 2;
    		profilePanel1.okBtn.setVisible(false);
    		profilePanel1.cancelBtn.setText("Close");
    		profilePanel1.jTextField1.setEditable(false);
    		profileDlg1.setTitle("ADSL Alarm Profile");
    		UIUtil.centerWindow(profileDlg1);
    		new Thread(new Runnable() {
                public void run() {
                	refreshdlg1();
                }
            }).start();
    		profileDlg1.setVisible(true);
    	}
    }

    public void jTable3_mouseClicked(MouseEvent e) {
    	if(jTable3.getSelectedRow() != -1){
    		detailsBtn.setEnabled(true);
        	deleteBtn.setEnabled(true);
        	modifyBtn.setEnabled(true);
    	}
    	else{
    		detailsBtn.setEnabled(false);
        	deleteBtn.setEnabled(false);
        	modifyBtn.setEnabled(false);
    	}
    	if (e.getClickCount() >= 2) {
    		actionType = 2;
    		profilePanel2.okBtn.setVisible(false);
    		profilePanel2.cancelBtn.setText("Close");
    		profilePanel2.jTextField1.setEditable(false);
    		profileDlg2.setTitle("ADSL IP Traffic Profile");
    		UIUtil.centerWindow(profileDlg2);
    		new Thread(new Runnable() {
                public void run() {
                	refreshdlg2();
                }
            }).start();
    		profileDlg2.setVisible(true);
    	}
    }

    public void jTable4_mouseClicked(MouseEvent e) {
    	if(jTable4.getSelectedRow() != -1){
    		detailsBtn.setEnabled(true);
        	deleteBtn.setEnabled(true);
        	modifyBtn.setEnabled(true);
    	}
    	else{
    		detailsBtn.setEnabled(false);
        	deleteBtn.setEnabled(false);
        	modifyBtn.setEnabled(false);
    	}
    	// Before opening the service dialog, the channel table is emptied and refilled through
    	// refreshtable4, with initTableHeader(false) applied first. This runs on the event thread,
    	// unlike the dialog fill.
    	if (e.getClickCount() >= 2) {
    		initTableHeader(false);
    		actionType = 2;
    		((DefaultTableModel)jTable5.getModel()).setRowCount(0);
    		refreshtable4();
    		profilePanel3.okBtn.setVisible(false);
    		profilePanel3.cancelBtn.setText("Close");
    		profilePanel3.jTextField1.setEditable(false);
    		profileDlg3.setTitle("ADSL Multicast Service Profile");
    		UIUtil.centerWindow(profileDlg3);
    		new Thread(new Runnable() {
                public void run() {
                	refreshdlg3();
                }
            }).start();
    		profileDlg3.setVisible(true);
    	}
    }

    public void jTable5_mouseClicked(MouseEvent e) {
    	if(jTable5.getSelectedRow() != -1){
    		detailsBtn.setEnabled(true);
        	deleteBtn.setEnabled(true);
        	modifyBtn.setEnabled(true);
    	}
    	else{
    		detailsBtn.setEnabled(false);
        	deleteBtn.setEnabled(false);
        	modifyBtn.setEnabled(false);
    	}
    	if (e.getClickCount() >= 2) {
    		actionType = 2;
    		profilePanel4.okBtn.setVisible(false);
    		profilePanel4.cancelBtn.setText("Close");
    		// The channel dialog is keyed by a spinner, not a text field, so the spinner is
    		// disabled instead.
    		profilePanel4.jSpinner1.setEnabled(false);
    		profileDlg4.setTitle("ADSL Multicast Channel Profile");
    		UIUtil.centerWindow(profileDlg4);
    		new Thread(new Runnable() {
                public void run() {
                	refreshdlg4();
                }
            }).start();
    		profileDlg4.setVisible(true);
    	}
    }

    /**
     * A new CommitDialog is created, run and destroyed each time, with the shared parameter object
     * passed in before commit.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
        CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this), applet);
        dialog.setParameterObject(po);
        dialog.commit();
        dialog.destroy();
    }
    /**
     * Enter on a focused button acts like a click, but only while the button is enabled, so a
     * disabled action cannot be triggered from the keyboard.
     */
    public void templateBtn_keyReleased(KeyEvent e) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER){
            if (templateBtn.isEnabled())
                templateBtn.doClick();
        }
    }

    public void refreshBtn_keyReleased(KeyEvent e) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER){
            if (refreshBtn.isEnabled())
                refreshBtn.doClick();
        }
    }

    public void addBtn_keyReleased(KeyEvent e) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER){
            if (addBtn.isEnabled())
                addBtn.doClick();
        }
    }

    public void modifyBtn_keyReleased(KeyEvent e) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER){
            if (modifyBtn.isEnabled())
                modifyBtn.doClick();
        }
    }

    public void deleteBtn_keyReleased(KeyEvent e) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER){
            if (deleteBtn.isEnabled())
                deleteBtn.doClick();
        }
    }

    public void detailsBtn_keyReleased(KeyEvent e) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER){
            if (detailsBtn.isEnabled())
                detailsBtn.doClick();
        }
    }

    public void commitBtn_keyReleased(KeyEvent e) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER){
            if (commitBtn.isEnabled())
                commitBtn.doClick();
        }
    }

    public void exportBtn_keyReleased(KeyEvent e) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER){
            if (exportBtn.isEnabled())
                exportBtn.doClick();
        }
    }

    public void jTable6_mouseClicked(MouseEvent e) {
    	if(jTable6.getSelectedRow() != -1){
    		detailsBtn.setEnabled(true);
        	deleteBtn.setEnabled(true);
        	modifyBtn.setEnabled(true);
    	}
    	else{
    		detailsBtn.setEnabled(false);
        	deleteBtn.setEnabled(false);
        	modifyBtn.setEnabled(false);
    	}
    	if (e.getClickCount() >= 2) {
    		actionType = 2;
    		profilePanel6.okBtn.setVisible(false);
    		profilePanel6.cancelBtn.setText("Close");
    		profilePanel6.jTextField1.setEditable(false);
    		profileDlg6.setTitle("ADSL Traffic Policing Profile");
    		UIUtil.centerWindow(profileDlg6);
    		new Thread(new Runnable() {
                public void run() {
                	// jTable6 and profileDlg6 are filled by refreshdlg5, not refreshdlg6.
                	refreshdlg5();
                }
            }).start();
    		profileDlg6.setVisible(true);
    	}
    }

}
