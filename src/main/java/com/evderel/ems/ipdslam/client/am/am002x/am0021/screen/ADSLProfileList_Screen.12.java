package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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

public class ADSLProfileList_Screen extends JPanel implements
    CustomInterface, Runnable, ConfigResultListener {

  Properties props = null;
  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
  private ParameterObject po = new ParameterObject();

  private Applet applet = null;
  private int actionType = 1; 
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
   * Removes every stored IP traffic profile template, keyed by profile name. It returns at once
   * when nothing is stored or getObjects gives null. Any failure is printed and ignored, so
   * deletion can stop partway through.
   */
  public void deleteOldTemplate2() {
    try {
      Vector templates = storageAPI.getObjects("IPTrafficProfileTemplate", null);
      if(templates == null || templates.size() == 0) return;
      IPTrafficProfileTemplate template = null;

      for (int i = 0; i < templates.size(); i++) {
        template = (IPTrafficProfileTemplate)templates.get(i);
        storageAPI.deleteObject( template, template.getProfileName() );
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Removes every stored multicast service profile template, keyed by profile name. A null or
   * empty result returns early.
   */
  public void deleteOldTemplate3() {
    try {
      Vector templates = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
      if(templates == null || templates.size() == 0) return;
      MulticastServiceProfileTemplate template = null;

      for (int i = 0; i < templates.size(); i++) {
        template = (MulticastServiceProfileTemplate)templates.get(i);
        storageAPI.deleteObject( template, template.getProfileName() );
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Removes every stored traffic policing profile template, keyed by profile name. A null or empty
   * result returns early.
   */
  public void deleteOldTemplate5() {
    try {
      Vector templates = storageAPI.getObjects("TrafficPolicingProfileTemplate", null);
      if(templates == null || templates.size() == 0) return;
      TrafficPolicingProfileTemplate template = null;

      for (int i = 0; i < templates.size(); i++) {
        template = (TrafficPolicingProfileTemplate)templates.get(i);
        storageAPI.deleteObject( template, template.getProfileName() );
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Multicast templates are deleted under their numeric profile ID turned into a string, not under
   * a profile name as the other template kinds are.
   */
  public void deleteOldTemplate4() {
    try {
      Vector templates = storageAPI.getObjects("MulticastProfileTemplate", null);
      if(templates == null || templates.size() == 0) return;
      MulticastProfileTemplate template = null;

      for (int i = 0; i < templates.size(); i++) {
        template = (MulticastProfileTemplate)templates.get(i);
        // Appending "" turns the ID into the string key, so ID 7 is deleted under the key "7".
        storageAPI.deleteObject( template, template.getProfileID() + "" );
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Builds the export for the selected tab's table: a title header, the default headers from
   * props, then a list whose row 0 holds the column names and whose later rows are the table rows
   * in order. A tab index with no branch shows the dialog without new data.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog exportDlg = ExportDialog.getInstance(UIUtil.getWindow(this));

    // rows are added at specific index locations: header first, then data
    Vector dataList = new Vector();
    Vector headerList = new Vector();

    if (jTabbedPane1.getSelectedIndex() == 0) {
      exportDlg.addExportHeader("Title", "Line Profile List");

      exportDlg.addDefaultExportHeader(props);

      // get the header and add into the list
      DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
      Vector rowVect = tableModel.getDataVector();
      for (int i=0; i<tableModel.getColumnCount(); i++) {
        headerList.add(tableModel.getColumnName(i));
      }
      // The header row goes to index 0 so the data rows that follow start at index 1; a table with
      // 3 rows gives a 4-entry list.
      dataList.add(0, headerList);

      for (int i=0; i<rowVect.size(); i++) {
        // Row i of the table lands at index i+1, one slot after the header.
        dataList.add(i+1, rowVect.get(i));
      }

      exportDlg.setExportData(dataList);
    }
    else if (jTabbedPane1.getSelectedIndex() == 1) {
      exportDlg.addExportHeader("Title", "PM Threshold Profile List");

      exportDlg.addDefaultExportHeader(props);

      // get the header and add into the list
      DefaultTableModel tableModel = (DefaultTableModel)jTable2.getModel();
      Vector rowVect = tableModel.getDataVector();
      for (int i=0; i<tableModel.getColumnCount(); i++) {
        headerList.add(tableModel.getColumnName(i));
      }
      dataList.add(0, headerList);

      for (int i=0; i<rowVect.size(); i++) {
        dataList.add(i+1, rowVect.get(i));
      }

      exportDlg.setExportData(dataList);
    }
    else if (jTabbedPane1.getSelectedIndex() == 2) {
      exportDlg.addExportHeader("Title", "Traffic Policing Profile List");

      exportDlg.addDefaultExportHeader(props);

      // get the header and add into the list
      DefaultTableModel tableModel = (DefaultTableModel)jTable6.getModel();
      // Tab 2 is the traffic policing list, which lives in jTable6, not jTable3.
      Vector rowVect = tableModel.getDataVector();
      for (int i=0; i<tableModel.getColumnCount(); i++) {
        headerList.add(tableModel.getColumnName(i));
      }
      dataList.add(0, headerList);

      for (int i=0; i<rowVect.size(); i++) {
        dataList.add(i+1, rowVect.get(i));
      }

      exportDlg.setExportData(dataList);
    }
    else if (jTabbedPane1.getSelectedIndex() == 4) {
      exportDlg.addExportHeader("Title", "Multicast Service Profile List");

      exportDlg.addDefaultExportHeader(props);

      // get the header and add into the list
      DefaultTableModel tableModel = (DefaultTableModel)jTable4.getModel();
      Vector rowVect = tableModel.getDataVector();
      for (int i=0; i<tableModel.getColumnCount(); i++) {
        headerList.add(tableModel.getColumnName(i));
      }
      dataList.add(0, headerList);

      for (int i=0; i<rowVect.size(); i++) {
        dataList.add(i+1, rowVect.get(i));
      }

      exportDlg.setExportData(dataList);
    }
    else if (jTabbedPane1.getSelectedIndex() == 3) {
      exportDlg.addExportHeader("Title", "Multicast Channel Profile List");

      exportDlg.addDefaultExportHeader(props);

      // get the header and add into the list
      DefaultTableModel tableModel = (DefaultTableModel)jTable5.getModel();
      Vector rowVect = tableModel.getDataVector();
      for (int i=0; i<tableModel.getColumnCount(); i++) {
        headerList.add(tableModel.getColumnName(i));
      }
      dataList.add(0, headerList);

      for (int i=0; i<rowVect.size(); i++) {
        dataList.add(i+1, rowVect.get(i));
      }

      exportDlg.setExportData(dataList);
    }

    exportDlg.setVisible(true);
  }

  /**
   * Tab index and panel number differ for the last two tabs: tab 4 sets panel 3 and tab 3 sets
   * panel 4. The export handler follows the same swap, so keep both in step when reordering tabs.
   */
  public void jTabbedPane1_stateChanged(ChangeEvent e) {
    // Switching tabs drops the previous table's selection context, so the row-dependent buttons
    // are turned off until a row is clicked on the new tab.
    detailsBtn.setEnabled(false);
    deleteBtn.setEnabled(false);
    modifyBtn.setEnabled(false);
    if (jTabbedPane1.getSelectedIndex() == 0) {
      if (panel != 0) {
        panel = 0;
      }
    }
    else if (jTabbedPane1.getSelectedIndex() == 1) {
      if (panel != 1) {
        panel = 1;
      }
    }
    else if (jTabbedPane1.getSelectedIndex() == 2) {
      if (panel != 2) {
        panel = 2;
      }
    }
    else if (jTabbedPane1.getSelectedIndex() == 4) {
      if (panel != 3) {
        panel = 3;
      }
    }
    else if (jTabbedPane1.getSelectedIndex() == 3) {
      if (panel != 4) {
        panel = 4;
      }
    }

    // The list for the newly selected tab is reloaded on every tab change, even when the panel
    // number did not change.
    startQueryThread();
  }

  public void jTable1_mouseClicked(MouseEvent e) {
    // Details, Delete and Modify need a selected row. They are turned on or off together on every
    // click, so they always match the current selection.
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

    // A double click opens the details dialog for the selected row. A single click only updates
    // which buttons are enabled.
    if (e.getClickCount() >= 2) {
      // actionType 2 marks a view-only opening. OK is hidden, Cancel becomes Close and the key
      // field is locked, so the dialog cannot save changes.
      actionType = 2;

      profilePanel0.okBtn.setVisible(false);
      profilePanel0.cancelBtn.setText("Close");
      profilePanel0.profileNameTF.setEditable(false);

      profileDlg0.setTitle("ADSL Line Profile");
      UIUtil.centerWindow(profileDlg0);
      
      // The detail data loads on a separate thread started before setVisible. The dialog can then
      // show at once, and loading is not held up if setVisible blocks until the dialog closes.
      new Thread( new Runnable() {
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
      actionType = 2;

      profilePanel1.okBtn.setVisible(false);
      profilePanel1.cancelBtn.setText("Close");
      profilePanel1.jTextField1.setEditable(false);

      profileDlg1.setTitle("ADSL PM Threshold Profile");
      UIUtil.centerWindow(profileDlg1);

      new Thread( new Runnable() {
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
      actionType = 2;

      profilePanel2.okBtn.setVisible(false);
      profilePanel2.cancelBtn.setText("Close");
      profilePanel2.jTextField1.setEditable(false);

      profileDlg2.setTitle("ADSL IP Traffic Profile");
      UIUtil.centerWindow(profileDlg2);

      new Thread( new Runnable() {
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
      // This is the only table handler that rebuilds headers and reloads a second table before
      // opening its dialog. jTable5's rows are cleared first, so refreshtable4 does not leave
      // stale rows beside the new ones.
      initTableHeader(false);
      actionType = 2;
      ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
      refreshtable4();
      profilePanel3.okBtn.setVisible(false);
      profilePanel3.cancelBtn.setText("Close");
      profilePanel3.jTextField1.setEditable(false);

      profileDlg3.setTitle("ADSL Multicast Service Profile");
      UIUtil.centerWindow(profileDlg3);

      new Thread( new Runnable() {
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
      actionType = 2;

      profilePanel4.okBtn.setVisible(false);
      profilePanel4.cancelBtn.setText("Close");
      // For channel profiles the spinner is the key field that gets locked, where other profile
      // types lock a text field.
      profilePanel4.jSpinner1.setEnabled(false);

      profileDlg4.setTitle("ADSL Multicast Channel Profile");
      UIUtil.centerWindow(profileDlg4);

      new Thread( new Runnable() {
        public void run() {
          refreshdlg4();
        }
      }).start();
      profileDlg4.setVisible(true);
    }
  }

  /**
   * Commits the pending changes held in po through a one-off dialog, which is destroyed right
   * after the commit returns.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog commitDlg = new CommitDialog(UIUtil.getFrame(this), applet);
    commitDlg.setParameterObject(po);
    commitDlg.commit();
    commitDlg.destroy();
  }

  /**
   * Enter on a focused button acts like a click, but only while the button is enabled, so keyboard
   * use cannot trigger a disabled action.
   */
  public void refreshBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
      refreshBtn.doClick();
    }
  }

  public void addBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled()) {
      addBtn.doClick();
    }
  }

  public void modifyBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled()) {
      modifyBtn.doClick();
    }
  }

  public void deleteBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled()) {
      deleteBtn.doClick();
    }
  }

  public void detailsBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && detailsBtn.isEnabled()) {
      detailsBtn.doClick();
    }
  }

  public void templateBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && templateBtn.isEnabled()) {
      templateBtn.doClick();
    }
  }

  public void commitBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled()) {
      commitBtn.doClick();
    }
  }

  public void exportBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()) {
      exportBtn.doClick();
    }
  }

  public void jTable6_mouseClicked(MouseEvent e) {
    if (jTable6.getSelectedRow() != -1) {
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
      actionType = 2;

      profilePanel6.okBtn.setVisible(false);
      profilePanel6.cancelBtn.setText("Close");
      profilePanel6.jTextField1.setEditable(false);

      profileDlg6.setTitle("ADSL Traffic Policing Profile");
      UIUtil.centerWindow(profileDlg6);

      new Thread( new Runnable() {
        public void run() {
          // The traffic policing dialog loads through refreshdlg5, not refreshdlg6.
          refreshdlg5();
        }
      }).start();
      profileDlg6.setVisible(true);
    }
  }
}
