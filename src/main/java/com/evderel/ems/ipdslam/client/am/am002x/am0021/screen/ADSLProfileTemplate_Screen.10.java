package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Panel listing several xDSL profile tables. All tables share the same Details, Delete and Modify
 * buttons, and each table opens its own profile dialog.
 */
public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

	/**
	 * Starts at 1. A double-click on any table sets it to 2 before a dialog opens.
	 */
	private int actionType = 1;
	
	JButton refreshBtn = new JButton();
	JButton deleteBtn = new JButton();
	JButton addBtn = new JButton();
	JButton modifyBtn = new JButton();
	JButton detailsBtn = new JButton();
	
	JTable jTable2 = new JTable();
	JTable jTable3 = new JTable();
	
	
	JDialog profileDlg1 = null;
	JDialog profileDlg2 = null;
	JDialog profileDlg3 = null;
	JDialog profileDlg4 = null;
	JDialog profileDlg6 = null;
	
	XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
	XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
	XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
	XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
	XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();
	
	JTable jTable4 = new JTable();
	JTable jTable5 = new JTable();
	JTable jTable6 = new JTable();
	
	public void jTable2_mouseClicked(MouseEvent e) {
		// getSelectedRow() returns -1 when no row is selected. Because the buttons are shared,
		// whichever table was clicked last decides whether they are enabled.
		if(jTable2.getSelectedRow()!=-1){
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
	
			modifyBtn.setEnabled(true);
			
		}else{
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
	
			modifyBtn.setEnabled(false);
		}
		// A double-click (or more) on an enabled table opens the dialog in view mode, and
		// actionType is set to 2. A disabled table ignores the double-click. The dialog must
		// already be built here, because profileDlg1 starts out null.
		if(e.getClickCount() >= 2 && jTable2.isEnabled()){
			// open the profile dialog read-only
			actionType = 2;
			// The panel is made view-only by hiding OK and relabeling Cancel. Any path that
			// reopens it for editing has to restore these settings.
			profilePanel1.okBtn.setVisible(false);
			profilePanel1.cancelBtn.setText("Close");
			profilePanel1.jTextField1.setEditable(false);
			profileDlg1.setTitle("xDSL PM Threshold Profile");
			UIUtil.centerWindow(profileDlg1);
			// The data load starts on its own thread before setVisible(true). If the dialog is
			// modal, that call does not return until the dialog closes, so loading after it would
			// run too late.
			new Thread(new Runnable() {
				public void run() {
					refreshdlg1();
				}
			}).start();
			profileDlg1.setVisible(true);
		}
	}
	
	public void jTable3_mouseClicked(MouseEvent e) {
		if(jTable3.getSelectedRow()!=-1){
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
	
			modifyBtn.setEnabled(true);
			
		}else{
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
	
			modifyBtn.setEnabled(false);
		}
		if(e.getClickCount() >= 2 && jTable3.isEnabled()){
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

	public void jTable4_mouseClicked(MouseEvent e) {
		if(jTable4.getSelectedRow()!=-1){
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
	
			modifyBtn.setEnabled(true);
			
		}else{
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
	
			modifyBtn.setEnabled(false);
		}
		// This runs on every click, including single clicks, not only when the dialog opens.
		initTableHeader(false);
		if(e.getClickCount() >= 2 && jTable4.isEnabled()){
			actionType = 2;
			 ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
			refreshtable4();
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

	public void jTable5_mouseClicked(MouseEvent e) {
		if(jTable5.getSelectedRow()!=-1){
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
	
			modifyBtn.setEnabled(true);
			
		}else{
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
	
			modifyBtn.setEnabled(false);
		}
		if(e.getClickCount() >= 2 && jTable5.isEnabled()){
			actionType = 2;
			profilePanel4.okBtn.setVisible(false);
			profilePanel4.cancelBtn.setText("Close");
			// This panel is locked through its spinner, because it has no jTextField1 to make
			// read-only like the other panels.
			profilePanel4.jSpinner1.setEnabled(false);
			profileDlg4.setTitle("xDSL Multicast Channel Profile");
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
	 * Enter on a focused button triggers a click, but only while the button is enabled. This keeps
	 * keyboard use in step with the selection rules above.
	 */
	void refreshBtn_keyReleased(KeyEvent ke) {
		if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
			if (refreshBtn.isEnabled()) {
				refreshBtn.doClick();
			}
		}
	}

	void addBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (addBtn.isEnabled()) {
				addBtn.doClick();
			}
		}
	}

	void modifyBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (modifyBtn.isEnabled()) {
				modifyBtn.doClick();
			}
		}
	}

	void deleteBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (deleteBtn.isEnabled()) {
				deleteBtn.doClick();
			}
		}
	}

	void detailsBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (detailsBtn.isEnabled()) {
				detailsBtn.doClick();
			}
		}
	}
	
	public void jTable6_mouseClicked(MouseEvent e) {
		if(jTable6.getSelectedRow()!=-1){
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
	
			modifyBtn.setEnabled(true);
			
		}else{
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
	
			modifyBtn.setEnabled(false);
		}
		if(e.getClickCount() >= 2 && jTable6.isEnabled()){
			actionType = 2;
			profilePanel6.okBtn.setVisible(false);
			profilePanel6.cancelBtn.setText("Close");
			profilePanel6.jTextField1.setEditable(false);
			profileDlg6.setTitle("ADSL Traffic Policing Profile");
			UIUtil.centerWindow(profileDlg6);
			new Thread(new Runnable() {
				public void run() {
					refreshdlg5();
				}
			}).start();
			profileDlg6.setVisible(true);
		}
	
	}
	
}
