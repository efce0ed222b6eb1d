package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.TrafficPolicingProfileTemplate;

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

public class ADSLProfileList_Screen extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener {
  Properties props = null;

  /**
   * The storage API is fetched once when the panel is created and is used by all the template
   * delete methods.
   */
  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();

  private ParameterObject po = new ParameterObject();

  private Applet applet = null;
  /**
   * 2 marks a view-only (details) opening, as set by the double-click handlers.
   */
  private int actionType = 1;

  /**
   * This is the panel number, not the tab index. Tab 3 maps to 4 and tab 4 maps to 3.
   */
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

  /**
   * Deletes every stored IPTrafficProfileTemplate. A failure is only printed, so the caller cannot
   * tell whether all objects were removed.
   */
  public void deleteOldTemplate2(){
    try{
      String objName="IPTrafficProfileTemplate";
      Vector objects= storageAPI.getObjects(objName,null);
      // A null or empty result means there is nothing stored under this class name, so no delete
      // is attempted.
      if(objects == null || objects.size()==0)
        return;
      Object templateObject=null;
      // Each element is cast to the template type. An object of another class throws
      // ClassCastException, which is caught below and ends the loop, so later objects are left
      // undeleted.
      for(int i=0;i<objects.size();i++){
        templateObject=objects.elementAt(i);
        IPTrafficProfileTemplate ipTemplate =
            (IPTrafficProfileTemplate)templateObject;
        storageAPI.deleteObject(templateObject,ipTemplate.getProfileName());
      }
    }catch(Exception exception){
      exception.printStackTrace();
    }
  }

  /**
   * Deletes every stored MulticastServiceProfileTemplate, keyed by profile name. Failures are
   * printed and not passed on.
   */
  public void deleteOldTemplate3(){
    try{
      String objName="MulticastServiceProfileTemplate";
      Vector objects= storageAPI.getObjects(objName,null);
      if(objects == null || objects.size()==0)
        return;
      Object templateObject=null;
      for(int i=0;i<objects.size();i++){
        templateObject=objects.elementAt(i);
        MulticastServiceProfileTemplate mulTemplate =(MulticastServiceProfileTemplate)templateObject;
        storageAPI.deleteObject(templateObject,mulTemplate.getProfileName());
      }
    }catch(Exception exception){
      exception.printStackTrace();
    }
  }

  /**
   * Deletes every stored TrafficPolicingProfileTemplate, keyed by profile name. Failures are
   * printed and not passed on.
   */
  public void deleteOldTemplate5(){
    try{
      String objName="TrafficPolicingProfileTemplate";
      Vector objects= storageAPI.getObjects(objName,null);
      if(objects == null || objects.size()==0) return;
      Object templateObject=null;
      for(int i=0;i<objects.size();i++){
        templateObject=objects.elementAt(i);
        TrafficPolicingProfileTemplate polTemplate =
            (TrafficPolicingProfileTemplate)templateObject;
        storageAPI.deleteObject(templateObject,polTemplate.getProfileName());
      }
    }catch(Exception exception){
      exception.printStackTrace();
    }
  }

  /**
   * Deletes every stored MulticastProfileTemplate, keyed by the profile ID rather than a name.
   */
  public void deleteOldTemplate4(){
    try{
      String objName="MulticastProfileTemplate";
      Vector objects= storageAPI.getObjects(objName,null);
      if(objects == null || objects.size()==0)
        return;
      Object templateObject=null;
      for(int i=0;i<objects.size();i++){
        templateObject=objects.elementAt(i);
        MulticastProfileTemplate mul =(MulticastProfileTemplate)templateObject;
        // MulticastProfileTemplate objects are deleted by their profile ID turned into a string,
        // for example ID 7 becomes "7". The other template kinds are deleted by profile name.
        storageAPI.deleteObject(templateObject,new StringBuffer().append("").append(mul.getProfileID()).toString());
      }
    }catch(Exception exception){
      exception.printStackTrace();
    }
  }

  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog dlg=ExportDialog.getInstance(UIUtil.getWindow(this));
    Vector data=new Vector();
    Vector exportData=new Vector();
    if(jTabbedPane1.getSelectedIndex()==0){
      dlg.addExportHeader("Title","Line Profile List");
      dlg.addDefaultExportHeader(props);
      DefaultTableModel model=(DefaultTableModel)jTable1.getModel();
      Vector dataVector=model.getDataVector();
      for(int j=0;j<model.getColumnCount();j++){
        data.add(model.getColumnName(j));
      }
      // Row 0 of the exported data holds the column names and each model row follows at index i+1.
      // For a table with 3 rows, exportData holds 4 entries. The rows are added as the model's own
      // row vectors, not copies.
      exportData.add(0,data);
      for(int i=0;i<dataVector.size();i++){
        exportData.add(i+1,dataVector.get(i));
      }
      dlg.setExportData(exportData);
    }else if(jTabbedPane1.getSelectedIndex()==1){
      dlg.addExportHeader("Title","PM Threshold Profile List");
      dlg.addDefaultExportHeader(props);
      DefaultTableModel model=(DefaultTableModel)jTable2.getModel();
      Vector dataVector=model.getDataVector();
      for(int j=0;j<model.getColumnCount();j++){
        data.add(model.getColumnName(j));
      }
      exportData.add(0,data);
      for(int i=0;i<dataVector.size();i++){
        exportData.add(i+1,dataVector.get(i));
      }
      dlg.setExportData(exportData);
    }else if(jTabbedPane1.getSelectedIndex()==2){
      dlg.addExportHeader("Title","Traffic Policing Profile List");
      dlg.addDefaultExportHeader(props);
      DefaultTableModel model=(DefaultTableModel)jTable6.getModel();
      Vector dataVector=model.getDataVector();
      for(int j=0;j<model.getColumnCount();j++){
        data.add(model.getColumnName(j));
      }
      exportData.add(0,data);
      for(int i=0;i<dataVector.size();i++){
        exportData.add(i+1,dataVector.get(i));
      }
      dlg.setExportData(exportData);
    }else if(jTabbedPane1.getSelectedIndex()==4){
      dlg.addExportHeader("Title","Multicast Service Profile List");
      dlg.addDefaultExportHeader(props);
      DefaultTableModel model=(DefaultTableModel)jTable4.getModel();
      Vector dataVector=model.getDataVector();
      for(int j=0;j<model.getColumnCount();j++){
        data.add(model.getColumnName(j));
      }
      exportData.add(0,data);
      for(int i=0;i<dataVector.size();i++){
        exportData.add(i+1,dataVector.get(i));
      }
      dlg.setExportData(exportData);
    }else if(jTabbedPane1.getSelectedIndex()==3){
      dlg.addExportHeader("Title","Multicast Channel Profile List");
      dlg.addDefaultExportHeader(props);
      DefaultTableModel model=(DefaultTableModel)jTable5.getModel();
      Vector dataVector=model.getDataVector();
      for(int j=0;j<model.getColumnCount();j++){
        data.add(model.getColumnName(j));
      }
      exportData.add(0,data);
      for(int i=0;i<dataVector.size();i++){
        exportData.add(i+1,dataVector.get(i));
      }
      dlg.setExportData(exportData);
    }
    dlg.setVisible(true);
  }

  /**
   * Selection-dependent buttons are disabled first because the newly shown table may have no
   * selected row.
   */
  public void jTabbedPane1_stateChanged(ChangeEvent e) {
    detailsBtn.setEnabled(false);
    deleteBtn.setEnabled(false);
    modifyBtn.setEnabled(false);
    // Tab indices and panel numbers differ for the last two tabs: tab 3 sets panel 4 and tab 4
    // sets panel 3. The query thread is started on every tab change, even when panel already
    // matched the selected tab.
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
    startQueryThread();
  }

  public void jTable1_mouseClicked(MouseEvent e) {
    // Details, Delete and Modify are enabled only while this table has a selected row. Each tab
    // change disables them again.
    if(jTable1.getSelectedRow()!=-1){
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    }else{
      detailsBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
    }
    // A double-click opens the profile in view-only form: actionType 2, OK hidden, Cancel renamed
    // Close and the name field locked. These settings are not reset here, so any path that opens
    // the same panel for editing must undo them.
    if (e.getClickCount() >= 2) {
      actionType = 2;
      profilePanel0.okBtn.setVisible(false);
      profilePanel0.cancelBtn.setText("Close");
      profilePanel0.profileNameTF.setEditable(false);
      profileDlg0.setTitle("ADSL Line Profile");
      UIUtil.centerWindow(profileDlg0);
      // The dialog data is loaded on a separate thread that is started before setVisible. If the
      // dialog blocks this thread while it is open, the load still runs.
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
    if (e.getClickCount() >= 2) {
      actionType = 2;
      profilePanel1.okBtn.setVisible(false);
      profilePanel1.cancelBtn.setText("Close");
      profilePanel1.jTextField1.setEditable(false);
      profileDlg1.setTitle("ADSL PM Threshold Profile");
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
    if (e.getClickCount() >= 2) {
      actionType = 2;
      profilePanel2.okBtn.setVisible(false);
      profilePanel2.cancelBtn.setText("Close");
      profilePanel2.jTextField1.setEditable(false);
      profileDlg2.setTitle("ADSL IP Traffic Profile");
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
    // Before the service dialog opens, the header is reset, jTable5 is emptied and table 4 is
    // reloaded, so the dialog does not show channel rows left from an earlier profile.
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
      new Thread(new Runnable(){public void run(){
        refreshdlg3();
      }}).start();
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
    if (e.getClickCount() >= 2) {
      actionType = 2;
      profilePanel4.okBtn.setVisible(false);
      profilePanel4.cancelBtn.setText("Close");
      // The channel panel locks its spinner instead of a name text field.
      profilePanel4.jSpinner1.setEnabled(false);
      profileDlg4.setTitle("ADSL Multicast Channel Profile");
      UIUtil.centerWindow(profileDlg4);
      new Thread(new Runnable(){
        public void run(){
          refreshdlg4();
        }
      }).start();
      profileDlg4.setVisible(true);
    }
  }

  /**
   * A new CommitDialog is built for each commit and destroyed right after, using the shared
   * ParameterObject po.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog commitDlg = new CommitDialog(UIUtil.getFrame(this), applet);
    commitDlg.setParameterObject(po);
    commitDlg.commit();
    commitDlg.destroy();
  }

  /**
   * Enter on a focused button acts as a click, but only while the button is enabled, so keyboard
   * use follows the same enabling rules as the mouse.
   */
  public void refreshBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
      refreshBtn.doClick();
  }

  public void addBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled())
      addBtn.doClick();
  }

  public void modifyBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled())
      modifyBtn.doClick();
  }

  public void deleteBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled())
      deleteBtn.doClick();
  }

  public void detailsBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && detailsBtn.isEnabled())
      detailsBtn.doClick();
  }

  public void templateBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && templateBtn.isEnabled())
      templateBtn.doClick();
  }

  public void commitBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled())
      commitBtn.doClick();
  }

  public void exportBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled())
      exportBtn.doClick();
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
    if (e.getClickCount() >= 2) {
      actionType = 2;
      profilePanel6.okBtn.setVisible(false);
      profilePanel6.cancelBtn.setText("Close");
      profilePanel6.jTextField1.setEditable(false);
      profileDlg6.setTitle("ADSL Traffic Policing Profile");
      UIUtil.centerWindow(profileDlg6);
      new Thread(new Runnable(){
        public void run(){
          // This handler is for jTable6 but calls refreshdlg5.
          refreshdlg5();
        }
      }).start();
      profileDlg6.setVisible(true);
    }
  }

}
