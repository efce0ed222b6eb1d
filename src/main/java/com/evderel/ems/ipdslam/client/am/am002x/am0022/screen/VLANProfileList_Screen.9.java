package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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

public class VLANProfileList_Screen
    extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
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

  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog exportDlg = ExportDialog.getInstance(UIUtil.getWindow(this));
    Vector headerVector = new Vector();
    Vector exportVector = new Vector();

    Vector tmpVec = new Vector();
    DefaultTableModel tableModel = null;

    // Tab index to table: tab 0 exports jTable3, tab 2 exports jTable4 and tab 1 exports jTable5.
    // The order of the tabs does not follow the table numbering. On any other index no data is set
    // here, yet the dialog is still shown below.
    if (jTabbedPane1.getSelectedIndex() == 0) {
      exportDlg.addExportHeader("Title","IP Traffic Profile List");
      exportDlg.addDefaultExportHeader(props);
      tableModel = (DefaultTableModel)jTable3.getModel();
      tmpVec = tableModel.getDataVector();
      for (int i=0;i<tableModel.getColumnCount();i++) {
        headerVector.add(tableModel.getColumnName(i));
      }
      // The column-name row goes at index 0, so each data row moves down by one. For example, 3
      // model rows end up at indices 1 to 3, and the export vector has 4 entries.
      exportVector.add(0,headerVector);
      for (int j=0;j<tmpVec.size();j++) {
        // These are the model's own row vectors, added by reference and not copied.
        exportVector.add(j+1,tmpVec.get(j));
      }
      exportDlg.setExportData(exportVector);
    } else if (jTabbedPane1.getSelectedIndex() == 2) {
      exportDlg.addExportHeader("Title","Multicast Service Profile List");
      exportDlg.addDefaultExportHeader(props);
      tableModel = (DefaultTableModel)jTable4.getModel();
      tmpVec = tableModel.getDataVector();
      for (int i=0;i<tableModel.getColumnCount();i++) {
        headerVector.add(tableModel.getColumnName(i));
      }
      exportVector.add(0,headerVector);
      for (int j=0;j<tmpVec.size();j++) {
        exportVector.add(j+1,tmpVec.get(j));
      }
      exportDlg.setExportData(exportVector);
    } else if (jTabbedPane1.getSelectedIndex() == 1) {
      exportDlg.addExportHeader("Title","Multicast Channel Profile List");
      exportDlg.addDefaultExportHeader(props);
      tableModel = (DefaultTableModel)jTable5.getModel();
      tmpVec = tableModel.getDataVector();
      for (int i=0;i<tableModel.getColumnCount();i++) {
        headerVector.add(tableModel.getColumnName(i));
      }
      exportVector.add(0,headerVector);
      for (int j=0;j<tmpVec.size();j++) {
        exportVector.add(j+1,tmpVec.get(j));
      }
      exportDlg.setExportData(exportVector);
    }
    exportDlg.setVisible(true);
  }

  public void jTabbedPane1_stateChanged(ChangeEvent e) {
    // Any selection belonged to the table on the tab just left, so the row buttons stay off until
    // a row is clicked on the new tab.
    detailsBtn.setEnabled(false);
    deleteBtn.setEnabled(false);
    modifyBtn.setEnabled(false);
    // Maps the tab to the profile type used by the query. Tab 0 gives panel 2, tab 2 gives 3 and
    // tab 1 gives 4.
    if (jTabbedPane1.getSelectedIndex() == 0 && panel != 0) {
      panel = 2;
    } else if (jTabbedPane1.getSelectedIndex() == 2 && panel != 3) {
      panel = 3;
    } else if (jTabbedPane1.getSelectedIndex() == 1 && panel != 4) {
      panel = 4;
    }
    // Reloads on every tab change, even when panel kept its value.
    startQueryThread();
  }

  public void jTable1_mouseClicked(MouseEvent e) {
    // A value of -1 means no row is selected, so the row actions are disabled.
    if (jTable1.getSelectedRow() != -1) {
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    } else {
      detailsBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
    }
    // double click
    if (e.getClickCount() >= 2) {
      // Detail mode is read-only. OK is hidden, Cancel becomes Close, and the key field cannot be
      // edited.
      actionType = 2; // detail
      profilePanel0.okBtn.setVisible(false);
      profilePanel0.cancelBtn.setText("Close");
      profilePanel0.profileNameTF.setEditable(false);
      profileDlg0.setTitle("xDSL Line Profile");
      UIUtil.centerWindow(profileDlg0);
      // The dialog is filled on a separate thread started before setVisible. If the dialog is
      // modal, setVisible would block this handler until it is closed, so the data has to load in
      // parallel.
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
    } else {
      detailsBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
    }
    // double click
    if (e.getClickCount() >= 2) {
      actionType = 2; // detail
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
    } else {
      detailsBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
    }
    // double click
    if (e.getClickCount() >= 2) {
      actionType = 2; // detail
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
    } else {
      detailsBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
    }

    // double click
    if (e.getClickCount() >= 2) {
      // Before the service profile details open, the channel table is emptied and then refilled by
      // refreshtable4. This runs on the event thread, not on a separate thread.
      initTableHeader(false);
      actionType = 2; // detail
      ( (DefaultTableModel) jTable5.getModel()).setRowCount(0);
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
    } else {
      detailsBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
    }
    // double click
    if (e.getClickCount() >= 2) {
      actionType = 2; // detail
      profilePanel4.okBtn.setVisible(false);
      profilePanel4.cancelBtn.setText("Close");
      // The channel profile has no name field, so disabling the spinner is what locks its key in
      // detail mode.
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

  public void commitBtn_actionPerformed(ActionEvent e) {
    // A new commit dialog is built for each click and destroyed once commit returns. It shares
    // this screen's parameter object.
    CommitDialog cd = new CommitDialog(UIUtil.getFrame(this), applet);
    cd.setParameterObject(po);
    cd.commit();
    cd.destroy();
  }

  void refreshBtn_keyReleased(KeyEvent e) {
    // Enter on a focused button acts like a click only while the button is enabled. doClick runs
    // the same action listeners as a mouse press.
    if ( (e.getKeyCode() == e.VK_ENTER) && (refreshBtn.isEnabled())) {
      refreshBtn.doClick();
    }
  }

  void addBtn_keyReleased(KeyEvent e) {
    if ( (e.getKeyCode() == e.VK_ENTER) && (addBtn.isEnabled())) {
      addBtn.doClick();
    }
  }

  void modifyBtn_keyReleased(KeyEvent e) {
    if ( (e.getKeyCode() == e.VK_ENTER) && (modifyBtn.isEnabled())) {
      modifyBtn.doClick();
    }
  }

  void deleteBtn_keyReleased(KeyEvent e) {
    if ( (e.getKeyCode() == e.VK_ENTER) && (deleteBtn.isEnabled())) {
      deleteBtn.doClick();
    }
  }

  void detailsBtn_keyReleased(KeyEvent e) {
    if ( (e.getKeyCode() == e.VK_ENTER) && (detailsBtn.isEnabled())) {
      detailsBtn.doClick();
    }
  }

  void templateBtn_keyReleased(KeyEvent e) {
    if ( (e.getKeyCode() == e.VK_ENTER) && (templateBtn.isEnabled())) {
      templateBtn.doClick();
    }
  }

  void commitBtn_keyReleased(KeyEvent e) {
    if ( (e.getKeyCode() == e.VK_ENTER) && (commitBtn.isEnabled())) {
      commitBtn.doClick();
    }
  }

  void exportBtn_keyReleased(KeyEvent e) {
    if ( (e.getKeyCode() == e.VK_ENTER) && (exportBtn.isEnabled())) {
      exportBtn.doClick();
    }
  }

}
