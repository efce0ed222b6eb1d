package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.event.ActionEvent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.table.DefaultTableModel;

public class ADSLProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
  public void refreshdlg1()
  {
       // The dialog is only opened from a selected row, but if no row is selected getSelectedRow
       // returns -1 and getValueAt throws.
       int selectedRow = jTable2.getSelectedRow();
       profilePanel1.jTextField1.setText(jTable2.getValueAt(selectedRow, 0).toString());
        String profileName = jTable2.getValueAt(selectedRow, 0).toString();
       
        // threshold values; "0" means the threshold is disabled
        String[] ss =
        new String[] {
        new StringBuffer().append(".1.3.6.1.2.1.10.94.1.1.15.1.6.").append(SNMPUtil.strToOid(profileName)).toString(),
        new StringBuffer().append(".1.3.6.1.2.1.10.94.3.1.23.1.2.").append(SNMPUtil.strToOid(profileName)).toString(),
        new StringBuffer().append(".1.3.6.1.2.1.10.94.3.1.23.1.3.").append(SNMPUtil.strToOid(profileName)).toString(),
        new StringBuffer().append(".1.3.6.1.2.1.10.94.1.1.15.1.15.").append(SNMPUtil.strToOid(profileName)).toString(),
        new StringBuffer().append(".1.3.6.1.2.1.10.94.3.1.23.1.4.").append(SNMPUtil.strToOid(profileName)).toString(),
        new StringBuffer().append(".1.3.6.1.2.1.10.94.3.1.23.1.5.").append(SNMPUtil.strToOid(profileName)).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.2.1.1.1.1.").append(SNMPUtil.strToOid(profileName)).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.2.1.1.1.2.").append(SNMPUtil.strToOid(profileName)).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.2.1.1.1.3.").append(SNMPUtil.strToOid(profileName)).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.2.1.1.1.4.").append(SNMPUtil.strToOid(profileName)).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.2.1.1.1.5.").append(SNMPUtil.strToOid(profileName)).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.2.1.1.1.6.").append(SNMPUtil.strToOid(profileName)).toString()
        };                 
      
      // The length and order of retVar follow ss, and all twelve indexes are read below with no
      // length check.
      SnmpVar[] retVar = (SnmpVar[]) miniDslamUtil.queryValues(ss, 2);

  // Each returned value is matched to its checkbox and field by position in ss, so reordering the
  // OID array silently moves thresholds into the wrong fields. A value of "0" unchecks the box and
  // disables the field; any other value has to parse as an Integer, or new Integer throws.
  if(retVar[0].toString().equals("0")) {
          profilePanel1.jCheckBox1.setSelected(false);
          // The checkbox handler is called by hand because setSelected does not fire the action
          // listener. The explicit setEnabled call after it then sets the field state regardless
          // of what the handler did.
          profilePanel1.jCheckBox1_actionPerformed(null);
          profilePanel1.jTextField2.setEnabled(false);
          profilePanel1.jTextField2.setValue(new Integer("0"));
        }else {
          profilePanel1.jCheckBox1.setSelected(true);
          profilePanel1.jCheckBox1_actionPerformed(null);
          profilePanel1.jTextField2.setEnabled(true);
          profilePanel1.jTextField2.setValue(new Integer(retVar[0].toString()));
        }
if(retVar[1].toString().equals("0")) {
          profilePanel1.jCheckBox2.setSelected(false);
          profilePanel1.jCheckBox2_actionPerformed(null);
          profilePanel1.jTextField3.setEnabled(false);
          profilePanel1.jTextField3.setValue(new Integer("0"));
        }else {
          profilePanel1.jCheckBox2.setSelected(true);
          profilePanel1.jCheckBox2_actionPerformed(null);
          profilePanel1.jTextField3.setEnabled(true);
          profilePanel1.jTextField3.setValue(new Integer(retVar[1].toString()));
        }
if(retVar[2].toString().equals("0")) {
          profilePanel1.jCheckBox3.setSelected(false);
          profilePanel1.jCheckBox3_actionPerformed(null);
          profilePanel1.jTextField4.setEnabled(false);
          profilePanel1.jTextField4.setValue(new Integer("0"));
        }else {
          profilePanel1.jCheckBox3.setSelected(true);
          profilePanel1.jCheckBox3_actionPerformed(null);
          profilePanel1.jTextField4.setEnabled(true);
          profilePanel1.jTextField4.setValue(new Integer(retVar[2].toString()));
        }
       if(retVar[3].toString().equals("0")) {
          profilePanel1.jCheckBox7.setSelected(false);
          profilePanel1.jCheckBox7_actionPerformed(null);
          profilePanel1.jTextField8.setEnabled(false);
          profilePanel1.jTextField8.setValue(new Integer("0"));
        }else {
          profilePanel1.jCheckBox7.setSelected(true);
          profilePanel1.jCheckBox7_actionPerformed(null);
          profilePanel1.jTextField8.setEnabled(true);
          profilePanel1.jTextField8.setValue(new Integer(retVar[3].toString()));
        }
 if(retVar[4].toString().equals("0")) {
          profilePanel1.jCheckBox8.setSelected(false);
          profilePanel1.jCheckBox8_actionPerformed(null);
          profilePanel1.jTextField9.setEnabled(false);
          profilePanel1.jTextField9.setValue(new Integer("0"));
        }else {
          profilePanel1.jCheckBox8.setSelected(true);
          profilePanel1.jCheckBox8_actionPerformed(null);
          profilePanel1.jTextField9.setEnabled(true);
          profilePanel1.jTextField9.setValue(new Integer(retVar[4].toString()));
        }
if(retVar[5].toString().equals("0")) {
          profilePanel1.jCheckBox9.setSelected(false);
          profilePanel1.jCheckBox9_actionPerformed(null);
          profilePanel1.jTextField10.setEnabled(false);
          profilePanel1.jTextField10.setValue(new Integer("0"));
        }else {
          profilePanel1.jCheckBox9.setSelected(true);
          profilePanel1.jCheckBox9_actionPerformed(null);
          profilePanel1.jTextField10.setEnabled(true);
          profilePanel1.jTextField10.setValue(new Integer(retVar[5].toString()));
        }
 // From index 6 on, the values come from the enterprise subtree, and they map to checkboxes 4 to 6
 // and 10 to 12 instead of following panel order.
 if(retVar[6].toString().equals("0")) {
          profilePanel1.jCheckBox4.setSelected(false);
          profilePanel1.jCheckBox4_actionPerformed(null);
          profilePanel1.jTextField5.setEnabled(false);
          profilePanel1.jTextField5.setValue(new Integer("0"));
        }else {
          profilePanel1.jCheckBox4.setSelected(true);
          profilePanel1.jCheckBox4_actionPerformed(null);
          profilePanel1.jTextField5.setEnabled(true);
          profilePanel1.jTextField5.setValue(new Integer(retVar[6].toString()));
        }
if(retVar[7].toString().equals("0")) {
          profilePanel1.jCheckBox5.setSelected(false);
          profilePanel1.jCheckBox5_actionPerformed(null);
          profilePanel1.jTextField6.setEnabled(false);
          profilePanel1.jTextField6.setValue(new Integer("0"));
        }else {
          profilePanel1.jCheckBox5.setSelected(true);
          profilePanel1.jCheckBox5_actionPerformed(null);
          profilePanel1.jTextField6.setEnabled(true);
          profilePanel1.jTextField6.setValue(new Integer(retVar[7].toString()));
        }
if(retVar[8].toString().equals("0")) {
          profilePanel1.jCheckBox6.setSelected(false);
          profilePanel1.jCheckBox6_actionPerformed(null);
          profilePanel1.jTextField7.setEnabled(false);
          profilePanel1.jTextField7.setValue(new Integer("0"));
        }else {
          profilePanel1.jCheckBox6.setSelected(true);
          profilePanel1.jCheckBox6_actionPerformed(null);
          profilePanel1.jTextField7.setEnabled(true);
          profilePanel1.jTextField7.setValue(new Integer(retVar[8].toString()));
        }
       if(retVar[9].toString().equals("0")) {
          profilePanel1.jCheckBox10.setSelected(false);
          profilePanel1.jCheckBox10_actionPerformed(null);
          profilePanel1.jTextField11.setEnabled(false);
          profilePanel1.jTextField11.setValue(new Integer("0"));
        }else {
          profilePanel1.jCheckBox10.setSelected(true);
          profilePanel1.jCheckBox10_actionPerformed(null);
          profilePanel1.jTextField11.setEnabled(true);
          profilePanel1.jTextField11.setValue(new Integer(retVar[9].toString()));
        }
 if(retVar[10].toString().equals("0")) {
          profilePanel1.jCheckBox11.setSelected(false);
          profilePanel1.jCheckBox11_actionPerformed(null);
          profilePanel1.jTextField12.setEnabled(false);
          profilePanel1.jTextField12.setValue(new Integer("0"));
        }else {
          profilePanel1.jCheckBox11.setSelected(true);
          profilePanel1.jCheckBox11_actionPerformed(null);
          profilePanel1.jTextField12.setEnabled(true);
          profilePanel1.jTextField12.setValue(new Integer(retVar[10].toString()));
        }
 if(retVar[11].toString().equals("0")) {
          profilePanel1.jCheckBox12.setSelected(false);
          profilePanel1.jCheckBox12_actionPerformed(null);
          profilePanel1.jTextField13.setEnabled(false);
          profilePanel1.jTextField13.setValue(new Integer("0"));
        }else {
          profilePanel1.jCheckBox12.setSelected(true);
          profilePanel1.jCheckBox12_actionPerformed(null);
          profilePanel1.jTextField13.setEnabled(true);
          profilePanel1.jTextField13.setValue(new Integer(retVar[11].toString()));
        }
  }
  public void refreshdlg2()
  {
   
   int selectedRow = jTable3.getSelectedRow();
   profilePanel2.jTextField1.setText(jTable3.getValueAt(selectedRow, 0).toString());
    
    String profileName = jTable3.getValueAt(selectedRow, 0).toString();
    // Only profilePanel2 is filled here, and showBtn and modifyBtn never call this method.
    String[] ss = new String[] {
  new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.11.2.2.1.4.").append(SNMPUtil.strToOid(profileName)).toString(),//"AliveCheck" 0
  new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.11.2.2.1.3.").append(SNMPUtil.strToOid(profileName)).toString(),//"AliveCheckInterval" 1
  new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2.").append(SNMPUtil.strToOid(profileName)).toString() //"AliveCheckPolicy" 2
   };
  
    SnmpVar[] retVar = (SnmpVar[]) miniDslamUtil.queryValues(ss, 2);
    // The stored values are used directly as combo box indexes, so a value outside the list's
    // range throws IllegalArgumentException.
    profilePanel2.jComboBox1.setSelectedIndex(Integer.parseInt(retVar[0].toString()));
    profilePanel2.jSpinner1.setValue(new Integer(retVar[1].toString()));
    profilePanel2.jComboBox2.setSelectedIndex(Integer.parseInt(retVar[2].toString()));
  }
  public void refreshdlg3()
  {
  int selectedRow = jTable4.getSelectedRow();
  profilePanel3.jTextField1.setText(jTable4.getValueAt(selectedRow, 0).toString());
   ( (DefaultTableModel)profilePanel3.jTable1.getModel()).setRowCount(0);
    // Column 0 is left empty here and later filled with "true" or "false" for the membership
    // checkbox; columns 1 to 3 copy jTable5 columns 0 to 2, so tempStr[i][1] holds the channel
    // index.
    String[][] tempStr = new String[jTable5.getRowCount()][4];
    for(int i=0;i<jTable5.getRowCount();i++) 
     for(int j=1;j<4;j++)
     tempStr[i][j] = jTable5.getValueAt(i, j-1).toString();
     
     // mark each channel contained in the profile's comma-separated channel list
     for(int i=0;i<jTable5.getRowCount();i++) 
     {
      // The profile's channel list is read from column 1 of the selected jTable4 row.
      String group = jTable4.getValueAt(selectedRow, 1).toString()+",";
      // A channel counts as a member only when its index appears as a whole comma-delimited entry,
      // so index 1 does not match 10 or 21. The trailing comma added above lets the startsWith
      // test also catch a list holding a single entry, such as "7" becoming "7,".
      if((!group.startsWith(tempStr[i][1]+","))&&(!group.endsWith(","+tempStr[i][1]))&&(group.indexOf(","+tempStr[i][1]+",")==-1))
      tempStr[i][0]="false";
      else tempStr[i][0]="true";
     }
     // Membership in jTable4 and the channel rows in jTable5 are combined here, so jTable5 has to
     // be filled before this runs; showBtn and modifyBtn call refreshtable4 first for that reason.
     for(int i=0;i<jTable5.getRowCount();i++)
      ((DefaultTableModel)profilePanel3.jTable1.getModel()).addRow(tempStr[i]);
  }
   
  public void refreshdlg5()
  {
   int selectedRow = jTable6.getSelectedRow();
    profilePanel6.jTextField1.setText(jTable6.getValueAt(selectedRow, 0).toString()); 
    // The traffic policing dialog is filled from the table row alone, with no SNMP query, so it
    // shows whatever the table last loaded.
    profilePanel6.jSpinner1.setValue(new Integer(jTable6.getValueAt(selectedRow, 1).toString()));
    profilePanel6.jComboBox1.setSelectedItem(jTable6.getValueAt(selectedRow, 2).toString());
  }
  public void refreshdlg4()
  {
    int selectedRow = jTable5.getSelectedRow();
    profilePanel4.jSpinner1.setValue(new Integer(jTable5.getValueAt(selectedRow, 0).toString()));
    
    // Channel rows are indexed by the plain integer index, while the other profiles use the name
    // converted by strToOid.
    int i = Integer.parseInt(jTable5.getValueAt(selectedRow, 0).toString());    
 // Entry 0 is fetched but never read, and entries 3 and 4 are requested in the order 5 then 4, so
 // the comments here give the positions used below.
 String[] ss = new String[] {
  new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.5.1.2.1.1.").append(i).toString(),//Channel Index 0 
  new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.5.1.2.1.2.").append(i).toString(),//Channel Name 1
  new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.5.1.2.1.3.").append(i).toString(), //Channel Destination Address 2
  new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.5.1.2.1.5.").append(i).toString(),//Channel Action Policy 3 
  new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.5.1.2.1.4.").append(i).toString()//Channel Vlan ID 4
   };
   
    SnmpVar[] retVar = (SnmpVar[]) miniDslamUtil.queryValues(ss, 2);
    profilePanel4.jTextField1.setText(retVar[1].toString());
    profilePanel4.ipAddressField1.setText(retVar[2].toString());
    // The action policy value is used directly as a combo box index.
    profilePanel4.jComboBox1.setSelectedIndex(Integer.parseInt(retVar[3].toString()));
    profilePanel4.jSpinner2.setValue(new Integer(retVar[4].toString()));
  }
  
  /**
   * The tab index selects which dialog opens, and tabs 3 and 4 do not follow dialog numbering: tab
   * 3 opens profileDlg4 and tab 4 opens profileDlg3. In this mode OK is hidden and the name field
   * locked, so the dialog can only display values.
   */
  public void showBtn_actionPerformed(ActionEvent e) {
    if (jTabbedPane1.getSelectedIndex() == 0) {
      profilePanel0.jTabbedPane1.setSelectedIndex(0);
      profilePanel0.profileNameTF.setEditable(false);
      profilePanel0.okBtn.setVisible(false);
      profilePanel0.cancelBtn.setText("Close");
      profileDlg0.setTitle("ADSL Line Profile");
      UIUtil.centerWindow(profileDlg0);
      
      // The SNMP query runs on a new thread so the modal setVisible call below can block the event
      // thread while the data loads. As a result the fields are written from outside the event
      // thread, and the dialog may appear before they are filled.
      new Thread(new Runnable(){
        public void run() {
            refreshdlg0();
        }
       }).start();
      
      UIUtil.centerWindow(profileDlg0);
      profileDlg0.setVisible(true);
    } else if (jTabbedPane1.getSelectedIndex() == 1) {
      profilePanel1.jTextField1.setEditable(false);
      profilePanel1.okBtn.setVisible(false);
      profilePanel1.cancelBtn.setText("Close");
      profileDlg1.setTitle("ADSL PM Threshold Profile");
      UIUtil.centerWindow(profileDlg1);
      new Thread(new Runnable(){
        public void run() {
            refreshdlg1();
        }
       }).start();
      profileDlg1.setVisible(true);
    } else if (jTabbedPane1.getSelectedIndex() == 2) {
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
    } else if (jTabbedPane1.getSelectedIndex() == 4) {
      // Tab 4 fills jTable5 with the channel rows synchronously, before the worker thread starts,
      // because refreshdlg3 reads jTable5 to build its rows.
      initTableHeader(false);
       ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
        refreshtable4();
      profilePanel3.jTextField1.setEditable(false);
      profilePanel3.okBtn.setVisible(false);
      profilePanel3.cancelBtn.setText("Close");
      profileDlg3.setTitle("ADSL Multicast Service Profile");
      UIUtil.centerWindow(profileDlg3);
      profilePanel3.cancelBtn.requestFocus();
        new Thread(new Runnable(){
        public void run() {
          refreshdlg3();
        }
        }).start();
     
      profileDlg3.setVisible(true);
    } else if(jTabbedPane1.getSelectedIndex() == 3) {
      profilePanel4.jSpinner1.setEnabled(false);
      profilePanel4.okBtn.setVisible(false);
      profilePanel4.cancelBtn.setText("Close");
      profileDlg4.setTitle("ADSL Multicast Channel Profile");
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
   * This method sets actionType to 2 for the dialogs' OK handling, which is the same setup as
   * showBtn except that OK is visible and Cancel keeps its label.
   */
  public void modifyBtn_actionPerformed(ActionEvent e) {
    actionType = 2;
    if (jTabbedPane1.getSelectedIndex() == 0) {
      profilePanel0.jTabbedPane1.setSelectedIndex(0);
      profilePanel0.okBtn.setVisible(true);
      profilePanel0.cancelBtn.setText("Cancel");
      profilePanel0.profileNameTF.setEditable(false);
      profileDlg0.setTitle("ADSL Line Profile");
      UIUtil.centerWindow(profileDlg0);
      new Thread(new Runnable(){
        public void run() {
            refreshdlg0();
        }
       }).start();
      
      profileDlg0.setVisible(true);
    } else if (jTabbedPane1.getSelectedIndex() == 1) {
      profilePanel1.okBtn.setVisible(true);
      profilePanel1.cancelBtn.setText("Cancel");
      profilePanel1.jTextField1.setEditable(false);
      profileDlg1.setTitle("ADSL PM Threshold Profile");
      UIUtil.centerWindow(profileDlg1);
      new Thread(new Runnable(){
        public void run() {
           refreshdlg1();
        }
       }).start();
      profileDlg1.setVisible(true);
    } else if (jTabbedPane1.getSelectedIndex() == 2) {
     profilePanel6.okBtn.setVisible(true);
      profilePanel6.cancelBtn.setText("Cancel");
      profilePanel6.jTextField1.setEditable(false);
      profileDlg6.setTitle("ADSL Traffic Policing Profile");
      UIUtil.centerWindow(profileDlg6);
      new Thread(new Runnable(){
        public void run() {
            refreshdlg5();
        }
       }).start();
      profileDlg6.setVisible(true);
    } else if (jTabbedPane1.getSelectedIndex() == 4) {
     initTableHeader(true);
     ( (DefaultTableModel)jTable5.getModel()).setRowCount(0);
     refreshtable4(); 
      profilePanel3.okBtn.setVisible(true);
      profilePanel3.cancelBtn.setText("Cancel");
      profilePanel3.jTextField1.setEditable(false);
      profileDlg3.setTitle("ADSL Multicast Service Profile");
      UIUtil.centerWindow(profileDlg3);
       new Thread(new Runnable(){
        public void run() {
            refreshdlg3();
        }
       }).start();
      profileDlg3.setVisible(true);
    } else if (jTabbedPane1.getSelectedIndex() == 3) {
      profilePanel4.okBtn.setVisible(true);
      profilePanel4.cancelBtn.setText("Cancel");
      profilePanel4.jSpinner1.setEnabled(false);
      profileDlg4.setTitle("ADSL Multicast Channel Profile");
      UIUtil.centerWindow(profileDlg4);
      new Thread(new Runnable(){
        public void run() {
           refreshdlg4();
        }
       }).start();
      profileDlg4.setVisible(true);
    }
  }

  JTabbedPane jTabbedPane1 = new JTabbedPane();
  /**
   * It starts as 1 and is set to 2 by modifyBtn_actionPerformed.
   */
  private int actionType = 1;
  private SNMPUtil miniDslamUtil = null;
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
  XDSLTrafficPolicingProfile profilePanel6 =new XDSLTrafficPolicingProfile(); 
  
  SortTable jTable6 = new SortTable();
}
