package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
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
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;

public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface,Runnable, ConfigResultListener {

    Properties props = null;

    private int actionType=1;
    private int panel=0;

    JTabbedPane jTabbedPane1 = new JTabbedPane();

    JButton refreshBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton addBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton detailsBtn = new JButton();

    JTable jTable1 = new JTable();
    JTable jTable2 = new JTable();
    JTable jTable3 = new JTable();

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

    JTable jTable4 = new JTable();
    JTable jTable5 = new JTable();
    JTable jTable6 = new JTable();

    public void exportBtn_actionPerformed(ActionEvent e){
        ExportDialog export=ExportDialog.getInstance(UIUtil.getWindow(this));

        Vector header=new Vector();
        Vector data=new Vector();

        // Export branches follow tab index, not panel number: tab 2 exports jTable6, tab 3 jTable5
        // and tab 4 jTable4. A tab index outside 0 to 4 adds no title or data, yet the dialog is
        // still shown.
        if(jTabbedPane1.getSelectedIndex()==0){
            export.addExportHeader("Title","Line Profile Template");
            export.addDefaultExportHeader(props);
            DefaultTableModel model=(DefaultTableModel)jTable1.getModel();
            Vector v=model.getDataVector();
            for(int i=0; i<model.getColumnCount(); i++){
                header.add(model.getColumnName(i));
            }
            // Row 0 of the export data is always the column header, so table row i lands at data
            // index i+1.
            data.add(0, header);

            for (int i=0; i<v.size(); i++) {
                // The row vector is added to data by reference, so the enable/disable rewrite
                // below changes the table model's own row, and the table cell loses its icon path
                // after an export.
                data.add(i+1, v.get(i));
                // Column 0 may hold an icon path; a value ending in "Enable.png" or "Disable.png"
                // is written to the export as the word "enable" or "disable". Any other value is
                // exported unchanged. A null first cell would throw here.
                if(((Vector)v.get(i)).get(0).toString().endsWith("Enable.png")
                   ||((Vector)v.get(i)).get(0).toString().endsWith("Disable.png") ){
                    if(((Vector)v.get(i)).get(0).toString().endsWith("Enable.png")){
                        ((Vector)data.get(i+1)).remove(0);
                        ((Vector)data.get(i+1)).add(0, "enable");
                    }else if(((Vector)v.get(i)).get(0).toString().endsWith("Disable.png")){
                        ((Vector)data.get(i+1)).remove(0);
                        ((Vector)data.get(i+1)).add(0, "disable");
                    }
                }
            }
            export.setExportData(data);
        }else if(jTabbedPane1.getSelectedIndex()==1){
            export.addExportHeader("Title","Alarm Profile Template");
            export.addDefaultExportHeader(props);
            DefaultTableModel model=(DefaultTableModel)jTable2.getModel();
            Vector v=model.getDataVector();
            for(int i=0; i<model.getColumnCount(); i++){
                header.add(model.getColumnName(i));
            }
            data.add(0, header);

            for (int i=0; i<v.size(); i++) {
                data.add(i+1, v.get(i));
                if(((Vector)v.get(i)).get(0).toString().endsWith("Enable.png")
                   ||((Vector)v.get(i)).get(0).toString().endsWith("Disable.png") ){
                    if(((Vector)v.get(i)).get(0).toString().endsWith("Enable.png")){
                        ((Vector)data.get(i+1)).remove(0);
                        ((Vector)data.get(i+1)).add(0, "enable");
                    }else if(((Vector)v.get(i)).get(0).toString().endsWith("Disable.png")){
                        ((Vector)data.get(i+1)).remove(0);
                        ((Vector)data.get(i+1)).add(0, "disable");
                    }
                }
            }
            export.setExportData(data);
        }else if(jTabbedPane1.getSelectedIndex()==2){
            export.addExportHeader("Title","Traffic Policing Profile Template");
            export.addDefaultExportHeader(props);
            DefaultTableModel model=(DefaultTableModel)jTable6.getModel();
            Vector v=model.getDataVector();
            for(int i=0; i<model.getColumnCount(); i++){
                header.add(model.getColumnName(i));
            }
            data.add(0, header);

            for (int i=0; i<v.size(); i++) {
                // Traffic policing rows are copied as they are, with no icon-to-word rewrite of
                // column 0.
                data.add(i+1, v.get(i));
            }
            export.setExportData(data);
        }else if(jTabbedPane1.getSelectedIndex()==4){
            export.addExportHeader("Title","Multicast Service Profile Template");
            export.addDefaultExportHeader(props);
            DefaultTableModel model=(DefaultTableModel)jTable4.getModel();
            Vector v=model.getDataVector();
            for(int i=0; i<model.getColumnCount(); i++){
                header.add(model.getColumnName(i));
            }
            data.add(0, header);

            for (int i=0; i<v.size(); i++) {
                data.add(i+1, v.get(i));
                if(((Vector)v.get(i)).get(0).toString().endsWith("Enable.png")
                   ||((Vector)v.get(i)).get(0).toString().endsWith("Disable.png") ){
                    if(((Vector)v.get(i)).get(0).toString().endsWith("Enable.png")){
                        ((Vector)data.get(i+1)).remove(0);
                        ((Vector)data.get(i+1)).add(0, "enable");
                    }else if(((Vector)v.get(i)).get(0).toString().endsWith("Disable.png")){
                        ((Vector)data.get(i+1)).remove(0);
                        ((Vector)data.get(i+1)).add(0, "disable");
                    }
                }
            }
            export.setExportData(data);
        }else if(jTabbedPane1.getSelectedIndex()==3){
            export.addExportHeader("Title","Multicast Channel Profile Template");
            export.addDefaultExportHeader(props);
            DefaultTableModel model=(DefaultTableModel)jTable5.getModel();
            Vector v=model.getDataVector();
            for(int i=0; i<model.getColumnCount(); i++){
                header.add(model.getColumnName(i));
            }
            data.add(0, header);

            for (int i=0; i<v.size(); i++) {
                data.add(i+1, v.get(i));
                if(((Vector)v.get(i)).get(0).toString().endsWith("Enable.png")
                   ||((Vector)v.get(i)).get(0).toString().endsWith("Disable.png") ){
                    if(((Vector)v.get(i)).get(0).toString().endsWith("Enable.png")){
                        ((Vector)data.get(i+1)).remove(0);
                        ((Vector)data.get(i+1)).add(0, "enable");
                    }else if(((Vector)v.get(i)).get(0).toString().endsWith("Disable.png")){
                        ((Vector)data.get(i+1)).remove(0);
                        ((Vector)data.get(i+1)).add(0, "disable");
                    }
                }
            }
            export.setExportData(data);
        }
        export.setVisible(true);
    }

    public void jTabbedPane1_stateChanged(ChangeEvent e) {
        // Switching tabs clears any row selection context, so the row-bound buttons are disabled
        // until a row in the new tab's table is clicked.
        detailsBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);

        // tab 3 shows channel profiles (panel 4), tab 4 service profiles (panel 3)
        if(jTabbedPane1.getSelectedIndex()==0&&panel!=0){
            panel=0;
        }else if(jTabbedPane1.getSelectedIndex()==1&&panel!=1){
            panel=1;
        }else if(jTabbedPane1.getSelectedIndex()==2&&panel!=2){
            panel=2;
        }else if(jTabbedPane1.getSelectedIndex()==4&&panel!=3){
            panel=3;
        }else if(jTabbedPane1.getSelectedIndex()==3&&panel!=4){
            panel=4;
        }
        // The query thread is started on every tab change, even when panel already matched the
        // selected tab, so reselecting a tab also reloads its table.
        startQueryThread();
    }

    public void jTable1_mouseClicked(MouseEvent e) {
        if(jTable1.getSelectedRow()!=-1){
            detailsBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        }else{
            detailsBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }
        // A double click opens the profile dialog in view-only mode: the OK button is hidden,
        // Cancel becomes Close and the name field cannot be edited. actionType 2 marks this view
        // mode.
        if(e.getClickCount()>=2&&jTable1.isEnabled()){
            // A double click on column 0 opens no dialog; only the button states above are
            // updated.
            if(jTable1.getSelectedColumn()==0){
                return;
            }
            actionType = 2;
            profilePanel0.okBtn.setVisible(false);
            profilePanel0.cancelBtn.setText("Close");
            profilePanel0.profileNameTF.setEditable(false);
            profileDlg0.setTitle("xDSL Line Profile");
            UIUtil.centerWindow(profileDlg0);

            // The dialog is filled on a separate thread because setVisible on a dialog can block
            // until it closes; loading first on this thread would hold the dialog back until the
            // data arrives.
            new Thread(new Runnable(){
                public void run(){
                    refreshdlg0();
                }
            }).start();
            profileDlg0.setVisible(true);
        }
    }

    public void jTable2_mouseClicked(MouseEvent e) {
        if(jTable2.getSelectedRow()!=-1){
            detailsBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        }else{
            detailsBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }
        if(e.getClickCount()>=2&&jTable2.isEnabled()){
            actionType= 2;
            profilePanel1.okBtn.setVisible(false);
            profilePanel1.cancelBtn.setText("Close");
            profilePanel1.jTextField1.setEditable(false);
            profileDlg1.setTitle("xDSL Alarm Profile");
            UIUtil.centerWindow(profileDlg1);
            new Thread(new Runnable(){
                public void run(){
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
        if(e.getClickCount()>=2&&jTable3.isEnabled()){
            actionType=2;
            profilePanel2.okBtn.setVisible(false);
            profilePanel2.cancelBtn.setText("Close");
            profilePanel2.jTextField1.setEditable(false);
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);
            new Thread(new Runnable(){
                public void run(){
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
        // The table header is reset on every click in this table, whether single or double.
        initTableHeader(false);
        if(e.getClickCount()>=2&&jTable4.isEnabled()){
            actionType=2;
            ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
            refreshtable4();
            profilePanel3.okBtn.setVisible(false);
            profilePanel3.cancelBtn.setText("Close");
            profilePanel3.jTextField1.setEditable(false);
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);
            new Thread(new Runnable(){
                public void run(){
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
        if(e.getClickCount()>=2&&jTable5.isEnabled()){
            actionType=2;
            profilePanel4.okBtn.setVisible(false);
            profilePanel4.cancelBtn.setText("Close");
            // Channel profiles lock a spinner instead of a name text field for view-only mode.
            profilePanel4.jSpinner1.setEnabled(false);
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);
            new Thread(new Runnable(){
                public void run(){
                    refreshdlg4();
                }
            }).start();
            profileDlg4.setVisible(true);
        }
    }

    void refreshBtn_keyReleased(KeyEvent e) {
        // Enter on a focused button fires it only while it is enabled, matching what a mouse click
        // would allow.
        if(e.getKeyCode()==KeyEvent.VK_ENTER && refreshBtn.isEnabled()){
            refreshBtn.doClick();
        }
    }

    void addBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode()==KeyEvent.VK_ENTER && addBtn.isEnabled()){
            addBtn.doClick();
        }
    }

    void modifyBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode()==KeyEvent.VK_ENTER && modifyBtn.isEnabled()){
            modifyBtn.doClick();
        }
    }

    void deleteBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode()==KeyEvent.VK_ENTER && deleteBtn.isEnabled()){
            deleteBtn.doClick();
        }
    }

    void detailsBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode()==KeyEvent.VK_ENTER && detailsBtn.isEnabled()){
            detailsBtn.doClick();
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
        if(e.getClickCount()>=2&&jTable6.isEnabled()){
            actionType=2;
            profilePanel6.okBtn.setVisible(false);
            profilePanel6.cancelBtn.setText("Close");
            profilePanel6.jTextField1.setEditable(false);
            profileDlg6.setTitle("ADSL Traffic Policing Profile");
            UIUtil.centerWindow(profileDlg6);
            new Thread(new Runnable(){
                public void run(){
                    // Panel 6 is loaded by refreshdlg5; the dialog number and the refresh method
                    // number differ by one.
                    refreshdlg5();
                }
            }).start();
            profileDlg6.setVisible(true);
        }
    }

    /**
     * Looks up a class by name and rethrows a missing class as NoClassDefFoundError, an unchecked
     * error, so callers need no checked-exception handling.
     */
    static Class class$(String name){
        try{
            return Class.forName(name);
        } catch (ClassNotFoundException ex){
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
