package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxCellEditor;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxRender;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.FastProvisionTableRender;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.event.ActionEvent;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

public class VLANProfileList_Screen extends JPanel implements CustomInterface,Runnable, ConfigResultListener{
    private String CONFIG_ACTION = "";
    private SNMPUtil miniDslamUtil = null;
    private int actionType = 1;

    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JButton exportBtn = new JButton();
    JButton templateBtn = new JButton();
    JButton refreshBtn= new JButton();
    JButton addBtn = new JButton();

    SortTable jTable2 = new SortTable();
    SortTable jTable3 = new SortTable();
    SortTable jTable4 = new SortTable();
    SortTable jTable5 = new SortTable();

    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;

    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();

    JButton commitBtn = new JButton();

   
    public void refreshdlg2(){
        // A row must be selected. getSelectedRow returns -1 otherwise, and getValueAt then throws.
        int row = jTable3.getSelectedRow();
        profilePanel2.jTextField1.setText(jTable3.getValueAt(row, 0).toString());

        String pname = jTable3.getValueAt(row, 0).toString();
        // table .1.3.6.1.4.1.3646.1300.7.11.2.2, indexed by the profile name as OID
        String item[] = {
        	     ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.4." +SNMPUtil.strToOid(pname),
        	     ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.3." +SNMPUtil.strToOid(pname),
        	     ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2." +SNMPUtil.strToOid(pname),
        	     ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.6." +SNMPUtil.strToOid(pname)
        	    };
        // The results come back in the order of the item array: temp[0] is column 4, temp[1] is
        // column 3, temp[2] is column 2 and temp[3] is column 6.
        SnmpVar[] temp = (SnmpVar[])miniDslamUtil.queryValues(item ,2);
        // The SNMP integer is used directly as a combo index, so the combo items must stay in the
        // device's value order. A non-numeric value throws NumberFormatException on the worker
        // thread, and the fields are left partly filled.
        profilePanel2.jComboBox1.setSelectedIndex(Integer.parseInt(temp[0].toString()));
            profilePanel2.jSpinner1.setValue(new Integer(temp[1].toString()));
            profilePanel2.jComboBox2.setSelectedIndex(Integer.parseInt(temp[2].toString()));//7.11.2.2.1.2
            // Only the value "3" selects the second item; every other value selects the first.
            if(temp[3].toString().equals("3")){//7.11.2.2.1.6
        	profilePanel2.jComboBox3.setSelectedIndex(1);
        	}
            else{
            	profilePanel2.jComboBox3.setSelectedIndex(0);
            }

    }
    public void refreshdlg3(){
      int row = jTable4.getSelectedRow();
      profilePanel3.jTextField1.setText(jTable4.getValueAt(row, 0).toString());
      ((DefaultTableModel)profilePanel3.jTable1.getModel()).setRowCount(0);

      // Column 0 is left for the check box state. Columns 1 to 3 copy jTable5 columns 0 to 2. The
      // callers empty and reload jTable5 first, so these rows reflect the channels just queried.
      String[][] tbldata = new String[jTable5.getRowCount()][4];
      for(int i = 0 ; i < jTable5.getRowCount();i++){
          for(int j = 1 ; j < 4;j++){
            tbldata[i][j] = jTable5.getValueAt(i, j-1).toString();
          }
      }

      // check the channels contained in the selected profile's comma separated list
      for(int i = 0 ; i < jTable5.getRowCount();i++){
      	// The selected profile's column 1 holds its comma separated channel IDs.
      	String value= jTable4.getValueAt(row, 1).toString()+",";
      	
    	// The list gets a trailing comma, so each channel ID is matched only as a whole entry. For
    	// example, list "1,12" becomes "1,12,", which matches ID "1" by its prefix and ID "12" by
    	// ",12,". ID "2" matches neither.
    	if(value.startsWith(tbldata[i][1]+",")||value.endsWith(","+tbldata[i][1]) ||value.indexOf(","+tbldata[i][1]+",") !=-1) 
    	{
    		tbldata[i][0] =  "true" ;
    	}
    	else
    	{
    		tbldata[i][0] =  "false" ;
    	}
      }
       for(int i = 0 ; i < jTable5.getRowCount();i++){
            ((DefaultTableModel)profilePanel3.jTable1.getModel()).addRow(tbldata[i]);
       }
    }

    public void refreshdlg4(){
        int row = jTable5.getSelectedRow();
        profilePanel4.jSpinner1.setValue(new Integer(jTable5.getValueAt(row, 0).toString()));

        int id = Integer.parseInt(jTable5.getValueAt(row, 0).toString());
        // This table is indexed by the numeric channel ID from jTable5 column 0.
        String item[] = {
        	     ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.1." +id,
        	     ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2." +id,
        	     ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3." +id,
        	     ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.5." +id,
        	     ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.4." +id         
        	    };
            SnmpVar[] temp = (SnmpVar[])miniDslamUtil.queryValues(item ,2);
            // temp[1] to temp[4] map to columns 2, 3, 5 and 4, in the order the item array lists
            // them.
            profilePanel4.jTextField1.setText(temp[1].toString());
            profilePanel4.ipAddressField1.setText(temp[2].toString());
            profilePanel4.jComboBox1.setSelectedIndex(Integer.parseInt(temp[3].toString()));
            profilePanel4.jSpinner2.setValue(new Integer(temp[4].toString()));

    }

    public void showBtn_actionPerformed(ActionEvent e) {
         if (jTabbedPane1.getSelectedIndex() == 0) {
             profilePanel2.jTextField1.setEditable(false);
             profilePanel2.okBtn.setVisible(false);
             profilePanel2.cancelBtn.setText("Close");
             profileDlg2.setTitle("xDSL IP Traffic Profile");
         UIUtil.centerWindow(profileDlg2);
         // The query runs off the event thread, so opening the dialog below is not held up by the
         // SNMP round trip.
         new Thread(
                 new Runnable() {
                                    public void run() {
                                         refreshdlg2();
                                    }
         }
      ).start();
             profileDlg2.setVisible(true);
         }else if (jTabbedPane1.getSelectedIndex() == 2) {
                  // The model must be replaced, here read-only, before refreshdlg3 adds rows.
                  // initTableHeader discards any existing rows and columns.
                  initTableHeader(false);
                  ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
                  // jTable5 must be emptied and reloaded before refreshdlg3 copies its rows into
                  // the dialog table.
                  refreshtable4();
                  profilePanel3.jTextField1.setEditable(false);
                  profilePanel3.okBtn.setVisible(false);
                  profilePanel3.cancelBtn.setText("Close");
                  profileDlg3.setTitle("xDSL Multicast Service Profile");
           UIUtil.centerWindow(profileDlg3);
                profilePanel3.cancelBtn.requestFocus();
           new Thread(
                   new Runnable() {
                  public void run() {
                       refreshdlg3();
                  }
               }
           ).start();
                  profileDlg3.setVisible(true);
           }else if (jTabbedPane1.getSelectedIndex() == 1) {
                        profilePanel4.jSpinner1.setEnabled(false);
                        profilePanel4.okBtn.setVisible(false);
                        profilePanel4.cancelBtn.setText("Close");
                        profileDlg4.setTitle("xDSL Multicast Channel Profile");
             UIUtil.centerWindow(profileDlg4);
             new Thread(
                     new Runnable() {
                                        public void run() {
                                             refreshdlg4();
                                        }
                                    }
                                ).start();
                        profileDlg4.setVisible(true);
           }
    }

    public void modifyBtn_actionPerformed(ActionEvent e) {
         // 2 marks a modify. The dialog's OK handling reads actionType, so it is set before the
         // dialog opens.
         actionType = 2;
        if (jTabbedPane1.getSelectedIndex() == 0) {
            profilePanel2.okBtn.setVisible(true);
            profilePanel2.cancelBtn.setText("Cancel");
            profilePanel2.jTextField1.setEditable(false);
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);
            new Thread(
                         new Runnable() {
                         public void run() {
                             refreshdlg2();
                         }
                       }
            ).start();
            profileDlg2.setVisible(true);
        }else if (jTabbedPane1.getSelectedIndex() == 2) {
                 // The editable model is used so the check box column can be ticked while
                 // modifying.
                 initTableHeader(true);
                 ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
                  refreshtable4();
                  profilePanel3.okBtn.setVisible(true);
                  profilePanel3.cancelBtn.setText("Cancel");
                  profilePanel3.jTextField1.setEditable(false);
                  profileDlg3.setTitle("xDSL Multicast Service Profile");
           UIUtil.centerWindow(profileDlg3);
                  new Thread(
                          new Runnable() {
                                          public void run() {
                                          refreshdlg3();
                                          }
                              }
                          ).start();
           profileDlg3.setVisible(true);

        }else if (jTabbedPane1.getSelectedIndex() == 1) {
                        profilePanel4.okBtn.setVisible(true);
            profilePanel4.cancelBtn.setText("Cancel");
            profilePanel4.jSpinner1.setEnabled(false);
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
             UIUtil.centerWindow(profileDlg4);
             new Thread(
                     new Runnable() {
                                    public void run() {
                                    refreshdlg4();
                                    }
                                }
                            ).start();
                        profileDlg4.setVisible(true);
         }
    }

    public void addBtn_actionPerformed(ActionEvent e) {
         // 1 marks an add, and the name field is made editable for a new profile.
         actionType = 1;
        if (jTabbedPane1.getSelectedIndex() == 0) {
        profileDlg2.setTitle("xDSL IP Traffic Profile");
        UIUtil.centerWindow(profileDlg2);
             profilePanel2.okBtn.setVisible(true);
             profilePanel2.cancelBtn.setText("Cancel");
             profilePanel2.jTextField1.setEditable(true);
             profilePanel2.clear();
        profileDlg2.setVisible(true);
        }else if (jTabbedPane1.getSelectedIndex() == 2) {
              profileDlg3.setTitle("xDSL Multicast Service Profile");
              initTableHeader(true);
                 ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
                  refreshtable4();
                  UIUtil.centerWindow(profileDlg3);
                  ((DefaultTableModel)profilePanel3.jTable1.getModel()).setRowCount(0);
                  // For an add, every channel starts unticked.
                  String[][] tbldata = new String[jTable5.getRowCount()][4];
                  for(int i = 0 ; i < jTable5.getRowCount();i++){
                      for(int j = 1 ; j < 4;j++){
                        tbldata[i][j] = jTable5.getValueAt(i, j-1).toString();
                      }
                      tbldata[i][0] =  "false" ;
                      ((DefaultTableModel)profilePanel3.jTable1.getModel()).addRow(tbldata[i]);
                  }
                  profilePanel3.okBtn.setVisible(true);
                  profilePanel3.cancelBtn.setText("Cancel");
                  profilePanel3.jTextField1.setEditable(true);
                  profilePanel3.jTextField1.setText("");
                  profileDlg3.setVisible(true);
        }else if (jTabbedPane1.getSelectedIndex() == 1) {
                        profileDlg4.setTitle("xDSL Multicast Channel Profile");
                        UIUtil.centerWindow(profileDlg4);
                        profilePanel4.okBtn.setVisible(true);
                        profilePanel4.cancelBtn.setText("Cancel");
                        profilePanel4.jSpinner1.setEnabled(true);
                        profilePanel4.clear();
                       
                        profileDlg4.setVisible(true);
       }
    }
    /**
     * Each call installs a new model, which drops all rows. When flag is true, only column 0 (the
     * check box) is editable; when false, nothing is. getColumn looks columns up by header text,
     * so the "" and "ID" headers must stay unique and match the addColumn calls.
     */
    void initTableHeader(boolean flag) {
         JTable jtable = profilePanel3.jTable1;
         if(flag){
               // only the check box column can be edited
               jtable.setModel(new DefaultTableModel(){
                              private static final long serialVersionUID = -7298067722463518752L;

                            public boolean isCellEditable(int row, int column) {
                                  if(column == 0)
                                    return true;
                                  else
                                    return false;
                               }
                           });
              }else{
                        jtable.setModel(new DefaultTableModel(){
                            private static final long serialVersionUID = 7801149361098559241L;

                           public boolean isCellEditable(int row, int column) {
                                 return false;
                              }
                          });
               }

         DefaultTableModel model = (DefaultTableModel)jtable.getModel();
             model.addColumn("");
             model.addColumn("ID");
             model.addColumn("Group Profile Name");
             model.addColumn("Multicast Channel IP Address");

         jtable.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(SwingConstants.LEFT));
         jtable.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());

           for(int i =1;i<jtable.getColumnCount();i++){
                 jtable.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(SwingConstants.LEFT));
           }
           jtable.getColumn("").setMaxWidth(20);
           jtable.getColumn("").setPreferredWidth(20);
           jtable.getColumn("ID").setMaxWidth(60);
           jtable.getColumn("ID").setPreferredWidth(60);

    }

    public void deleteBtn_actionPerformed(ActionEvent e) {
        // The tab is disabled so the selected index, read later on the worker thread, cannot
        // change mid-delete. The in-use branches enable it again.
        jTabbedPane1.setEnabled(false);
        new Thread(
        new Runnable(){
                             public void run(){
                                  // Tab 0 is IP traffic profiles (jTable3), tab 1 is channels
                                  // (jTable5) and tab 2 is multicast service profiles (jTable4).
                                  if (jTabbedPane1.getSelectedIndex() == 0) {
               delete2();
          }else if (jTabbedPane1.getSelectedIndex() == 2) {
                            delete3();
          }else if (jTabbedPane1.getSelectedIndex() == 1) {
                 delete4();

          }
                             }
                        }
          ).start();
    }

    /**
     * This refuses to delete a channel while any multicast service profile's channel bitmap
     * includes it. Otherwise it writes 6 to column 6 of the channel row.
     */
    public void delete4(){
          if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Are you sure to delete?","Profile Information",
               JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) != JOptionPane.YES_OPTION)
               return;
          setBusyCursor();
          setBtnState(false);
          int row = jTable5.getSelectedRow();
          int id = Integer.parseInt(jTable5.getValueAt(row, 0).toString());
          SnmpVar[] temp = {new SnmpInt(6)};
          String oid = ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.6."+id;
          String[] oids = {oid};

          try{
                 // Here the "profile name" is the channel ID from column 0, the same value as id.
                 String profilename = jTable5.getValueAt(row, 0).toString();
             // Mode 6 returns the column as a SnmpVarBind[][]. null or SnmpNull means no rows or a
             // failed query. Only error code 22, reported as a timeout, aborts the delete; any
             // other empty result goes on to the set.
             Object obj =miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2",6);
             
             if(obj==null||obj instanceof SnmpNull){
                 if(miniDslamUtil.getLastErrorCode()==22){
                     SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                     refreshBtn.setEnabled(true);
                     setNormalCursor();
                     return;
                 }
             }
             else{
                 SnmpVarBind[][] tbl = (SnmpVarBind[][]) obj;
                 
                 if(tbl!=null&&tbl.length>0){
                      for(int k=0;k<tbl.length;k++){
                     	 // the service profile's channel list, wrapped in commas for a whole-entry match
                     	 String temp1 = MulticastServiceProfileBitMap.BitMaptoChannel0(tbl[k][0].getVariable().toString());
                     	 String temp2 =",";
                     	 temp2+=temp1;
                     	 temp2+=",";
                     	 String temp3 =",";
                     	 temp3+=profilename;
                     	 temp3+=",";
                     	if(temp2.indexOf(temp3)!=-1 ){
                           JOptionPane.showMessageDialog(UIUtil.getWindow(this),"Failed to delete data. It is still used on Multicast Service.");
                           jTabbedPane1.setEnabled(true);
                           addBtn.setEnabled(true);
                           refreshBtn.setEnabled(true);
                           exportBtn.setEnabled(true);
                           templateBtn.setEnabled(true);
                           commitBtn.setEnabled(true);
                           setNormalCursor();
                           return;
                         }
                      }
                   }
                 }

              // The action name is recorded before the set is issued, so the result listener can
              // tell which operation finished.
              CONFIG_ACTION = "DELETE PROFILE";
              miniDslamUtil.setValues(oids,temp,2,"Profile Delete");
          }
              catch(Exception ex){
                   setNormalCursor();
                   return;
              }
   }





    /**
     * This refuses to delete a multicast service profile while any row of the port column names it
     * exactly. Otherwise it writes 6 to column 3 of the profile row.
     */
    public void delete3(){
                 if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Are you sure to delete?","Profile Information",
                     JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) != JOptionPane.YES_OPTION)
                     return;
                 setBusyCursor();
                 setBtnState(false);
                 int row = jTable4.getSelectedRow();
                 String pname = jTable4.getValueAt(row, 0).toString();
                 SnmpVar[] temp = {new SnmpInt(6)};
                 // multicast service profile name: ascii to OID
                 String oid = ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3."+SNMPUtil.strToOid(pname);
                 String[] oids = {oid};
                 try{
                    Object obj =miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.5.2.1.5",6);
                    if(obj==null||obj instanceof SnmpNull){
                     if(miniDslamUtil.getLastErrorCode()==22){
                         SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                         refreshBtn.setEnabled(true);
                         setNormalCursor();
                         return;
                     }
                     }
                     else{
                         SnmpVarBind[][] tbl = (SnmpVarBind[][]) obj;
                         if(tbl!=null&&tbl.length>0){
                          for(int k=0;k<tbl.length;k++){
                             // The comparison is exact and case-sensitive, so a name differing
                             // only in case is not seen as in use.
                             if(tbl[k][0].getVariable().toString().equals(pname)){
                               JOptionPane.showMessageDialog(UIUtil.getWindow(this),"Failed to delete data. It is still used on some ports.");
                               jTabbedPane1.setEnabled(true);
                               addBtn.setEnabled(true);
                               refreshBtn.setEnabled(true);
                               exportBtn.setEnabled(true);
                               templateBtn.setEnabled(true);
                               commitBtn.setEnabled(true);
                               setNormalCursor();
                               return;
                             }
                          }
                        }
                      }
                    CONFIG_ACTION = "DELETE PROFILE";
                    miniDslamUtil.setValues(oids,temp,2,"Profile Delete");
                 }catch(Exception ex){
                     setNormalCursor();
                     return;
                 }
      }
    /**
     * This refuses to delete an IP traffic profile while a PVC column entry names it exactly.
     * Otherwise it writes 6 to column 5 of the profile row.
     */
    public void delete2(){
                  if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Are you sure to delete?","Profile Information",
                      JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) != JOptionPane.YES_OPTION)
                      return;
                  setBusyCursor();
                  setBtnState(false);
                  int row = jTable3.getSelectedRow();
                  String pname = jTable3.getValueAt(row, 0).toString();
                  SnmpVar[] temp = {new SnmpInt(6)};
                  // xDSL IP traffic profile name: ascii to OID
                  String oid = ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5."+SNMPUtil.strToOid(pname);
                  String[] oids = {oid};

                  try{
                     // This column is scanned for references to the profile name before the delete
                     // is sent.
                     Object obj =miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.11.1.1.8",6);
                     if(obj==null||obj instanceof SnmpNull){
                         if(miniDslamUtil.getLastErrorCode()==22){
                             SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                             refreshBtn.setEnabled(true);
                             setNormalCursor();
                             return;
                       }
                       }
                      else{
                          SnmpVarBind[][] tbl = (SnmpVarBind[][]) obj;
                          if(tbl!=null&&tbl.length>0){
                           for(int k=0;k<tbl.length;k++){
                              if(tbl[k][0].getVariable().toString().equals(pname)){
                                JOptionPane.showMessageDialog(UIUtil.getWindow(this),"Failed to delete data. It is still used on PVC.");
                                jTabbedPane1.setEnabled(true);
                                addBtn.setEnabled(true);
                                refreshBtn.setEnabled(true);
                                exportBtn.setEnabled(true);
                                templateBtn.setEnabled(true);
                                commitBtn.setEnabled(true);
                                setNormalCursor();
                                return;
                              }
                           }
                         }
                       }

                     CONFIG_ACTION = "DELETE PROFILE";
                     miniDslamUtil.setValues(oids,temp,2,"Profile Delete");
                  }catch(Exception ex){
                      setNormalCursor();
                      return;
                  }
       }
    /**
     * This applies the same in-use check for the profile in jTable2, against a column under the
     * ADSL line MIB subtree, and then writes 6 to column 20 of the profile row.
     */
    public void delete1(){
                   if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Are you sure to delete?","Profile Information",
                       JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) != JOptionPane.YES_OPTION)
                       return;
                   setBusyCursor();
                   setBtnState(false);
                   int row = jTable2.getSelectedRow();
                   String pname = jTable2.getValueAt(row, 0).toString();
                   SnmpVar[] temp = {new SnmpInt(6)};
                   // vlan profile name: ascii to OID
                   String oid = ".1.3.6.1.2.1.10.94.1.1.15.1.20."+SNMPUtil.strToOid(pname);
                   String[] oids = {oid};

                   try{
                      Object obj =miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.5",6);
                      if(obj==null||obj instanceof SnmpNull){
                         if(miniDslamUtil.getLastErrorCode()==22){
                             SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                             refreshBtn.setEnabled(true);
                             setNormalCursor();
                             return;
                       }
                       }
                       else{
                           SnmpVarBind[][] tbl = (SnmpVarBind[][]) obj;
                           if(tbl!=null&&tbl.length>0){
                            for(int k=0;k<tbl.length;k++){

                               // When the profile is still in use, this path does not re-enable
                               // the tab, because this method never disabled it.
                               if(tbl[k][0].getVariable().toString().equals(pname)){
                                   JOptionPane.showMessageDialog(UIUtil.getWindow(this),"Failed to delete data. It is still used on PVC.");
                                   addBtn.setEnabled(true);
                                   refreshBtn.setEnabled(true);
                                   exportBtn.setEnabled(true);
                                   templateBtn.setEnabled(true);
                                   commitBtn.setEnabled(true);
                                   setNormalCursor();
                                   return;
                               }
                            }
                          }
                        }
                      CONFIG_ACTION = "DELETE PROFILE";
                      miniDslamUtil.setValues(oids,temp,2,"Profile Delete");
                   }catch(Exception ex){
                       setNormalCursor();
                       return;
                   }
                   }



}
