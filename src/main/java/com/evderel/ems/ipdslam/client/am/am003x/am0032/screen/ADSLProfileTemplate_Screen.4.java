package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpString;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxCellEditor;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxRender;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.FastProvisionTableRender;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.TrafficPolicingProfile00x2Template;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface,
    Runnable, ConfigResultListener {

  /**
   * Starts true. It is set to false only when a configuration result fails, and it controls
   * whether the selection column is editable.
   */
  boolean template = true;

  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();

  boolean isThreadStop;

  JTabbedPane jTabbedPane1 = new JTabbedPane();

  JButton exportBtn = new JButton();

  JButton templateBtn = new JButton();

  JButton refreshBtn = new JButton();

  JButton addBtn = new JButton();

  JDialog profileDlg0 = null;

  JDialog profileDlg1 = null;

  JDialog profileDlg2 = null;

  JDialog profileDlg3 = null;

  JDialog profileDlg4 = null;

  JDialog profileDlg6 = null;

  XDSLLineProfile profilePanel0 = new XDSLLineProfile();

  XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();

  XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();

  XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();

  XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();

  JTable jTable4 = new JTable();

  JTable jTable5 = new JTable();

  JTable jTable6 = new JTable();

  private int actionType = 1;

  private boolean wait;

  private boolean error;

  /**
   * Selects which table run() reloads: 0 and 1 are the line and alarm tables, 2 traffic policing,
   * 3 multicast service, 4 multicast channel.
   */
  private int panel = 0;


  /**
   * refresh Multicast Service Profile
   */
  public void refreshtable3() {
    // Rows are appended to the existing model and never cleared here, so callers must empty the
    // table first. An empty or null pool returns without touching the table.
    Object newRow[];
    try {
      Vector pool = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
      if (pool == null || pool.size() == 0) {
        return;
      }
      MulticastServiceProfileTemplate icmprs = null;
      Iterator it = pool.iterator();
      while (it.hasNext()) {
        newRow = new Object[3];
        icmprs = (MulticastServiceProfileTemplate) it.next();
        newRow[0] = Boolean.valueOf(false);
        newRow[1] = "" + icmprs.getProfileName();
        // The bitmap is wrapped in single quotes and passed through SnmpString before conversion,
        // so BitMaptoChannel0 receives the string form SnmpString produces rather than the raw
        // stored value.
        newRow[2] = MulticastServiceProfileBitMap.BitMaptoChannel0((new SnmpString("'"
            + icmprs.getProfileBitMap() + "'")).toString());
        ((DefaultTableModel) this.jTable4.getModel()).addRow(newRow);
      }
    }
    catch (Exception ee) {
      ee.printStackTrace();

    }
  }

  /**
   * refresh IPDSLAM Traffic Policing Profile
   */

  public void refreshtable5() {
    // Same append-only contract as refreshtable3. This fills jTable6 with eight columns: the
    // selection box, the name, CIR, CBS, PIR, PBS and the two action labels.
    Object newRow[];
    try {
      Vector pool = storageAPI.getObjects("TrafficPolicingProfile00x2Template", null);
      if (pool == null || pool.size() == 0) {
        return;
      }
      TrafficPolicingProfile00x2Template icmprs = null;
      Iterator it = pool.iterator();
      while (it.hasNext()) {
        newRow = new Object[8];
        icmprs = (TrafficPolicingProfile00x2Template) it.next();
        newRow[0] = Boolean.valueOf(false);
        newRow[1] = "" + icmprs.getProfileName();
        newRow[2] = "" + icmprs.getCIR();
        newRow[3] = "" + icmprs.getCBS();
        newRow[4] = "" + icmprs.getPIR();
        newRow[5] = "" + icmprs.getPBS();
        // Codes 1 to 5 map to a drop action or one of the AF remarking labels, and 0 maps to "no
        // action". Any other code leaves the cell null.
        if (!("" + icmprs.getCIR_CBS_Action()).equals("0")) {
          if (("" + icmprs.getCIR_CBS_Action()).equals("1")) {
            newRow[6] = "drop";
          }
          else if (("" + icmprs.getCIR_CBS_Action()).equals("2")) {
            newRow[6] = "change DSCP as AF1";
          }
          else if (("" + icmprs.getCIR_CBS_Action()).equals("3")) {
            newRow[6] = "change DSCP as AF2";
          }
          else if (("" + icmprs.getCIR_CBS_Action()).equals("4")) {
            newRow[6] = "change DSCP as AF3";
          }
          else if (("" + icmprs.getCIR_CBS_Action()).equals("5")) {
            newRow[6] = "change DSCP as AF4";
          }
        }
        else {
          newRow[6] = "no action";
        }
        if (!("" + icmprs.getPIR_PBS_Action()).equals("0")) {
          if (("" + icmprs.getPIR_PBS_Action()).equals("1")) {
            newRow[7] = "drop";
          }
          else if (("" + icmprs.getPIR_PBS_Action()).equals("2")) {
            newRow[7] = "change DSCP as AF1";
          }
          else if (("" + icmprs.getPIR_PBS_Action()).equals("3")) {
            newRow[7] = "change DSCP as AF2";
          }
          else if (("" + icmprs.getPIR_PBS_Action()).equals("4")) {
            newRow[7] = "change DSCP as AF3";
          }
          else if (("" + icmprs.getPIR_PBS_Action()).equals("5")) {
            newRow[7] = "change DSCP as AF4";
          }
        }
        else {
          newRow[7] = "no action";
        }
        ((DefaultTableModel) this.jTable6.getModel()).addRow(newRow);
      }
    }
    catch (Exception ee) {
      ee.printStackTrace();

    }
  }

  /**
   * refresh Multicast Channel Profile
   */
  public void refreshtable4() {
    // This fills jTable5. It is also called from the show and modify handlers after they reset the
    // row count to 0, which keeps rows from doubling.
    Object newRow[];
    try {
      Vector pool = storageAPI.getObjects("MulticastProfileTemplate", null);
      if (pool == null || pool.size() == 0) {
        return;
      }
      MulticastProfileTemplate icmprs = null;
      Iterator it = pool.iterator();
      while (it.hasNext()) {
        newRow = new Object[6];
        icmprs = (MulticastProfileTemplate) it.next();
        newRow[0] = Boolean.valueOf(false);
        newRow[1] = "" + icmprs.getProfileID();
        newRow[2] = icmprs.getProfileName();
        newRow[3] = icmprs.getProfileIPAddress();
        // Only priorities 0 to 3 get a label. Any other value leaves the cell null.
        if (icmprs.getProfilePriority() == 0) {
          newRow[4] = "low";
        }
        else if (icmprs.getProfilePriority() == 1) {
          newRow[4] = "medium";
        }
        else if (icmprs.getProfilePriority() == 2) {
          newRow[4] = "high";
        }
        else if (icmprs.getProfilePriority() == 3) {
          newRow[4] = "highest";
        }
        newRow[5] = "" + icmprs.getProfileRate();
        ((DefaultTableModel) this.jTable5.getModel()).addRow(newRow);
      }
    }
    catch (Exception ee) {
      ee.printStackTrace();

    }
  }

  /**
   * Worker body for refreshing the selected tab. The buttons and tabs are disabled while the table
   * is rebuilt so no second refresh or dialog can start against a half-filled model.
   */
  public void run() {
    setBusyCursor();
    setBtnState(false);
    jTabbedPane1.setEnabled(false);
    clearScreen();
    try {
      // This return leaves the try block before the re-enable steps below, so the buttons, tabs
      // and busy cursor are left as set above.
      if (isThreadStop)
        return;
      if (panel == 4) {
        refreshtable4();
      }
      else if (panel == 3) {
        refreshtable3();
      }
      else if (panel == 2) {
        refreshtable5();
      }
      else if (panel == 1) {
        refreshtable1();
      }
      else if (panel == 0) {
        refreshtable0();
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    addBtn.setEnabled(true);
    refreshBtn.setEnabled(true);
    exportBtn.setEnabled(true);
    templateBtn.setEnabled(true);
    jTabbedPane1.setEnabled(true);
    jTabbedPane1.requestFocus();
    setNormalCursor();
  }

  /**
   * Success only clears the wait flag. Failure sets the error flag, which ends waitForResponce
   * with false. It also clears the template flag, which makes column 0 of the table built by
   * initTableHeader(true) editable.
   */
  public void setResult(ConfigResultEvent configResultEvent) {
    Vector result = SNMPUtil.getConfigResult(configResultEvent);
    if (SNMPUtil.isConfigSuccess(result)) {
      wait = false;
    }
    else {
      template = false;
      error = true;
      if (SNMPUtil.isTimeOut(result)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
            "Time out. Maybe device is unreachable or SNMP community is read only.",
            JOptionPane.ERROR_MESSAGE);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
      }
    }
  }

  /**
   * Polls every 250 ms. The error flag is checked before the wait flag, so a failure reported by
   * setResult wins over a success. The timer is checked before it is advanced. If
   * CONFIGTASK_TIME_OUT were 5000, the loop would first see a timer above 5000 at 5250, after 22
   * sleeps, about 5.5 s.
   */
  boolean waitForResponce() throws InterruptedException {
    int timer = 0;
    int timeOut = SNMPUtil.CONFIGTASK_TIME_OUT;
    while (true) {
      Thread.sleep(250);
      if (this.error == true) {
        return false;
      }
      else if (!this.wait) {
        return true;
      }
      else if (timer > timeOut) {
        return false;
      }
      timer += 250;
    }
  }

  /**
   * Stand-alone launcher that shows the screen in its own frame and initialises SNMP for testing.
   */
  public static void main(String[] args) {
    JFrame f = new JFrame();
    f.setTitle("xDSL Profile Template Test");
    f.setSize(600, 480);
    ADSLProfileTemplate_Screen screen = new ADSLProfileTemplate_Screen();
    f.getContentPane().add(screen);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.setVisible(true);
    f.show();
    SNMPUtil.initForTest(screen);
  }

  public void showBtn_actionPerformed(ActionEvent ae) {
    if (jTabbedPane1.getSelectedIndex() == 0) {
      profilePanel0.jTabbedPane1.setSelectedIndex(0);
      profilePanel0.okBtn.setVisible(false);
      profilePanel0.cancelBtn.setText("Close");
      profilePanel0.profileNameTF.setEditable(false);
      profileDlg0.setTitle("xDSL Line Profile");
      UIUtil.centerWindow(profileDlg0);
      // Dialog contents load on a separate thread, started before setVisible, so the load begins
      // even if a modal dialog blocks this call until it is closed.
      new Thread(new Runnable(){
        public void run() {
          refreshdlg0();
        }
      }).start();
      profileDlg0.setVisible(true);
    }
    else if (jTabbedPane1.getSelectedIndex() == 1) {
      profilePanel1.okBtn.setVisible(false);
      profilePanel1.cancelBtn.setText("Close");
      profilePanel1.jTextField1.setEditable(false);
      profileDlg1.setTitle("xDSL Alarm Profile");
      UIUtil.centerWindow(profileDlg1);
      new Thread(new Runnable(){
        public void run() {
          refreshdlg1();
        }
      }).start();
      profileDlg1.setVisible(true);
    }
    else if (jTabbedPane1.getSelectedIndex() == 2) {
      profilePanel6.jTextField1.setEditable(false);
      profilePanel6.okBtn.setVisible(false);
      profilePanel6.cancelBtn.setText("Close");
      profileDlg6.setTitle("ADSL Traffic Policing Profile");
      UIUtil.centerWindow(profileDlg6);
      new Thread(new Runnable(){
        public void run() {
          refreshdlg5();
        }
      }).start();
      profileDlg6.setVisible(true);
    }
    else if (jTabbedPane1.getSelectedIndex() == 4) {
      // The service-profile dialog's table gets a fresh read-only model. The channel list in
      // jTable5 is then emptied and reloaded before the dialog opens.
      initTableHeader(false);
      ( (DefaultTableModel) this.jTable5.getModel()).setRowCount(0);
      refreshtable4();
      profilePanel3.okBtn.setVisible(false);
      profilePanel3.cancelBtn.setText("Close");
      profilePanel3.jTextField1.setEditable(false);
      profileDlg3.setTitle("xDSL Multicast Service Profile");
      UIUtil.centerWindow(profileDlg3);
      new Thread(new Runnable(){
        public void run() {
          refreshdlg3();
        }
      }).start();
      profileDlg3.setVisible(true);
    }
    else if (jTabbedPane1.getSelectedIndex() == 3) {
      profilePanel4.okBtn.setVisible(false);
      profilePanel4.cancelBtn.setText("Close");
      profilePanel4.jSpinner1.setEnabled(false);
      profileDlg4.setTitle("xDSL Multicast Channel Profile");
      UIUtil.centerWindow(profileDlg4);
      new Thread(new Runnable(){
        public void run() {
          refreshdlg4();
        }
      }).start();
      profileDlg4.setVisible(true);
    }
  }

  public void modifyBtn_actionPerformed(ActionEvent ae) {
    // The modify path marks the action type as 2. The show handler never changes it, so it keeps
    // whatever value was last set, 1 at start.
    actionType = 2;
    if (jTabbedPane1.getSelectedIndex() == 0) {
      profilePanel0.jTabbedPane1.setSelectedIndex(0);
      profilePanel0.okBtn.setVisible(true);
      profilePanel0.cancelBtn.setText("Cancel");
      profilePanel0.profileNameTF.setEditable(false);
      profileDlg0.setTitle("xDSL Line Profile");
      UIUtil.centerWindow(profileDlg0);
      new Thread(new Runnable(){
        public void run() {
          refreshdlg0();
        }
      }).start();
      profileDlg0.setVisible(true);
    }
    else if (jTabbedPane1.getSelectedIndex() == 1) {
      profilePanel1.okBtn.setVisible(true);
      profilePanel1.cancelBtn.setText("Cancel");
      profilePanel1.jTextField1.setEditable(false);
      profileDlg1.setTitle("xDSL Alarm Profile");
      UIUtil.centerWindow(profileDlg1);
      new Thread(new Runnable(){
        public void run() {
          refreshdlg1();
        }
      }).start();
      profileDlg1.setVisible(true);
    }
    else if (jTabbedPane1.getSelectedIndex() == 2) { //ADSL Traffic Policing Profile
      profilePanel6.okBtn.setVisible(true);
      profilePanel6.cancelBtn.setText("Cancel");
      profilePanel6.jTextField1.setEditable(false);
      profileDlg2.setTitle("ADSL Traffic Policing Profile");
      UIUtil.centerWindow(profileDlg6);
      new Thread(new Runnable(){
        public void run() {
          refreshdlg5();
        }
      }).start();
      profileDlg6.setVisible(true);
    }
    else if (jTabbedPane1.getSelectedIndex() == 4) { //Multicast Service Profile
      // An editable header is used here. Column 0 becomes editable only once the template flag is
      // false.
      initTableHeader(true);
      ( (DefaultTableModel) this.jTable5.getModel()).setRowCount(0);
      refreshtable4();
      profilePanel3.okBtn.setVisible(true);
      profilePanel3.cancelBtn.setText("Cancel");
      profilePanel3.jTextField1.setEditable(false);
      profileDlg3.setTitle("xDSL Multicast Service Profile");
      UIUtil.centerWindow(profileDlg3);
      new Thread(new Runnable(){
        public void run() {
          refreshdlg3();
        }
      }).start();
      profileDlg3.setVisible(true);
    }
    else if (jTabbedPane1.getSelectedIndex() == 3) { //Multicast Channel Profile
      profilePanel4.okBtn.setVisible(true);
      profilePanel4.cancelBtn.setText("Cancel");
      profilePanel4.jSpinner1.setEnabled(false);
      profileDlg4.setTitle("xDSL Multicast Channel Profile");
      UIUtil.centerWindow(profileDlg4);
      new Thread(new Runnable(){
        public void run() {
          refreshdlg4();
        }
      }).start();
      profileDlg4.setVisible(true);
    }
  }

  /**
   * Each call installs a new model, so the four columns are added once per call and never stack up
   * on an old model. Renderers, editors and widths must come after addColumn, because the columns
   * do not exist before it.
   */
  void initTableHeader(boolean enable) {
    JTable table = profilePanel3.jTable1;
    if (enable) {
      table.setModel(new javax.swing.table.DefaultTableModel() {
        public boolean isCellEditable(int row, int col) {
          // Only the checkbox column can ever be edited, and only when the template flag is false.
          if ( (!template) && (col == 0)) {
            return true;
          }
          return false;
        }

        public Class getColumnClass(int column) {
          // Column 0 reports Boolean so the checkbox renderer and editor receive Boolean values.
          // The other columns are strings.
          return (column == 0) ? Boolean.class : String.class;
        }
      });
    }
    else {
      table.setModel(new javax.swing.table.DefaultTableModel() {
        public boolean isCellEditable(int row, int col) {
          return false;
        }

        public Class getColumnClass(int column) {
          return String.class;
        }
      });

    }
    DefaultTableModel model = (DefaultTableModel) table.getModel();
    model.addColumn("");
    model.addColumn("ID");
    model.addColumn("Group Profile Name");
    model.addColumn("Multicast Channel IP Address");

    table.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(JLabel.
        LEFT));
    table.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());
    for (int i = 1; i < table.getColumnCount(); i++) {
      table.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(
          JLabel.LEFT));
    }
    // Column 0 is found by its empty header name, so renaming that header breaks these lookups.
    table.getColumn("").setMaxWidth(20);
    table.getColumn("").setPreferredWidth(20);

    table.getColumn("ID").setMaxWidth(60);
    table.getColumn("ID").setPreferredWidth(60);
  }

}
