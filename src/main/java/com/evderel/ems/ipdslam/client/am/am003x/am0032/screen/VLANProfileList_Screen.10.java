package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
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

public class VLANProfileList_Screen extends JPanel implements CustomInterface,
        Runnable, ConfigResultListener {
    
    Properties props = null;
    private ParameterObject po = new ParameterObject();

    private Applet applet = null;
    private int actionType = 1;
    private int panel = 2;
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
    XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
    JButton commitBtn = new JButton();
    
    /**
     * Exports the table on the selected tab. Tab 0 maps to jTable3, tab 1 to jTable5 and tab 2 to
     * jTable4, so tab order and table numbering differ.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
      
        ExportDialog d = ExportDialog.getInstance(UIUtil.getWindow(this));
        
        Vector tableHeaders = new Vector();        
        Vector exportData = new Vector();  
        
        // Any other index, such as -1 when no tab is selected, sets no header or data, but the
        // dialog is still shown.
        if (this.jTabbedPane1.getSelectedIndex() == 0) {         
            d.addExportHeader("Title", "IP Traffic Profile List");
            d.addDefaultExportHeader(props);
            DefaultTableModel table = (DefaultTableModel) this.jTable3.getModel();
            Vector data = table.getDataVector();
            for(int i=0;i<table.getColumnCount();i++) {
                tableHeaders.add(table.getColumnName(i));            
            }          
        // Row 0 of the export is the column-name row and table rows follow from index 1. An empty
        // table exports only the header row.
        exportData.add(0, tableHeaders );
        for(int i=0;i<data.size();i++) { 
            exportData.add(i+1, data.get(i));
        }
        d.setExportData(exportData);
        } else if (this.jTabbedPane1.getSelectedIndex() == 2) { 
            d.addExportHeader("Title", "Multicast Service Profile List");
            d.addDefaultExportHeader(props);
            DefaultTableModel table = (DefaultTableModel) this.jTable4.getModel();
            Vector data = table.getDataVector();
            for(int i=0;i<table.getColumnCount();i++) {
                tableHeaders.add(table.getColumnName(i));            
            }          
        exportData.add(0, tableHeaders );
        for(int i=0;i<data.size();i++) { 
            exportData.add(i+1, data.get(i));
        }
        d.setExportData(exportData);   
        } else if (this.jTabbedPane1.getSelectedIndex() == 1) { 
            d.addExportHeader("Title", "Multicast Channel Profile List");
            d.addDefaultExportHeader(props);
            DefaultTableModel table = (DefaultTableModel) this.jTable5.getModel();
            Vector data = table.getDataVector();
            for(int i=0;i<table.getColumnCount();i++) {
                tableHeaders.add(table.getColumnName(i));            
            }          
        exportData.add(0, tableHeaders );
        for(int i=0;i<data.size();i++) { 
            exportData.add(i+1, data.get(i));
        }
        d.setExportData(exportData);     
        }
        d.setVisible(true);
        
    }

     /**
      * Switching tabs clears the row selection context, so row actions are disabled until a row is
      * clicked again.
      */
     public void jTabbedPane1_stateChanged(ChangeEvent e) {
         detailsBtn.setEnabled(false);
         deleteBtn.setEnabled(false);
         modifyBtn.setEnabled(false);
         
        // The panel value follows the table and profile-panel numbering rather than the tab index:
        // tab 0 is 2, tab 2 is 3 and tab 1 is 4.
        if(jTabbedPane1.getSelectedIndex()==0 &&  panel!=0){
             
         this.panel =2;   
        
        }else if(jTabbedPane1.getSelectedIndex()==2 && panel!=3){
            
         this.panel=3;
      
           
        }else if(jTabbedPane1.getSelectedIndex()==1 && panel!=4){
            
           this.panel=4;
           
        }
   
        // This reloads on every tab change, even when panel was not updated.
        startQueryThread(); 
    }

    /**
     * Row actions are enabled only while the table has a selected row.
     */
    public void jTable1_mouseClicked(MouseEvent e) {
        if (jTable1.getSelectedRow() != -1) {
            detailsBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        }
        else {
            detailsBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }
        // A double-click opens the profile read-only. actionType 2 marks detail mode, OK is hidden
        // and Cancel becomes Close.
        if (e.getClickCount() >= 2) {
            this.actionType = 2;
            profilePanel0.okBtn.setVisible(false);
            profilePanel0.cancelBtn.setText("Close");
            profilePanel0.profileNameTF.setEditable(false);
            profileDlg0.setTitle("xDSL Line Profile");
            UIUtil.centerWindow(profileDlg0);
            // The load starts before setVisible, so the dialog fields are filled while it is
            // shown.
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg0();
                }
            }).start();
            profileDlg0.setVisible(true);
        }

    }

    public void jTable2_mouseClicked(MouseEvent e) {
        if (jTable2.getSelectedRow() != -1) {
            detailsBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        }
        else {
            detailsBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }
        if (e.getClickCount() >= 2) {
            this.actionType = 2;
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
    

    public void jTable3_mouseClicked(MouseEvent e) {
        if (jTable3.getSelectedRow() != -1) {
            detailsBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        }
        else {
            detailsBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }
        if (e.getClickCount() >= 2) {
            this.actionType = 2;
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
        if (jTable4.getSelectedRow() != -1) {
            detailsBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        }
        else {
            detailsBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }
        if (e.getClickCount() >= 2) {
        // Before the service profile opens, the channel table (jTable5) is emptied and refilled
        // for the clicked row.
        initTableHeader(false);
            this.actionType = 2;
            DefaultTableModel tm = (DefaultTableModel) jTable5.getModel();
           tm.setRowCount(0);
          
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
        if (jTable5.getSelectedRow() != -1) {
            detailsBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        }
        else {
            detailsBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }
        if (e.getClickCount() >= 2) {
            this.actionType = 2;
            profilePanel4.okBtn.setVisible(false);
            profilePanel4.cancelBtn.setText("Close");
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
     * The commit dialog is built for one commit and destroyed right after.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
        CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this), applet);
        dlg.setParameterObject(po);
        dlg.commit();
        dlg.destroy();
    }

    /**
     * Enter on a focused button acts as a click, but only while the button is enabled.
     */
    void refreshBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(refreshBtn.isEnabled())
                refreshBtn.doClick();
        }
    }
    
    void addBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(addBtn.isEnabled())
                addBtn.doClick();
        }
    }
    
    void modifyBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(modifyBtn.isEnabled())
                modifyBtn.doClick();
        }
    }
    
    void deleteBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(deleteBtn.isEnabled())
                deleteBtn.doClick();
        }
    }
    
    void detailsBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(detailsBtn.isEnabled())
                detailsBtn.doClick();
        }
    }
    
    void templateBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(templateBtn.isEnabled())
                templateBtn.doClick();
        }
    }
    
    void commitBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(commitBtn.isEnabled())
                commitBtn.doClick();
        }
    }
    
    void exportBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(exportBtn.isEnabled())
                exportBtn.doClick();
        }
    }
    
}
