package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.table.DefaultTableModel;

/**
 * <p>
 * VCtoVLAN
 * </p>
 */
public class VCtoVLAN_Screen extends JPanel implements CustomInterface, Runnable,ConfigResultListener{
  
  // property file
  Properties props = null; 
  
  private SNMPUtil miniDslamUtil = null;
  
  private int actionType = 1; //1: Add ,2: Modify
  
  SortTable jTable1 = new SortTable();
  MultiColorTable jTable2 = new MultiColorTable();
  
  JButton exportBtn = new JButton();
  JButton addBtn = new JButton();

  JPanel cfgPanel = new JPanel();
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JButton cancelBtn = new JButton();
  JButton okCfgBtn = new JButton();
  JComboBox slotCb = new JComboBox();
  JComboBox portCb = new JComboBox();
  JComboBox rfc2684modeCb = new JComboBox();
  JSpinner vpiSpin = new NumberJSpinner(0, 0, 255, 1, "VPI");
  JSpinner vciSpin = new NumberJSpinner(32, 32, 65535, 1, "VCI");
  JComboBox pqCb = new JComboBox();
  JSpinner vlanidSpin = new NumberJSpinner(1, 1, 4094, 1, "VLAN ID");
  JSpinner userprSpin = new NumberJSpinner(0, 0, 7, 1, "User Priority");
  JComboBox macCountCB = new JComboBox();
  JDialog cfgDlg = null;
  
  JButton refreshBtn = new JButton();
  JComboBox jComboBox2 = new JComboBox();
  JComboBox jComboBox3 = new JComboBox();
  JComboBox ispCb = new JComboBox();

  JButton jButton1 = new JButton();
  JButton jButton4 = new JButton();

  JButton commitBtn = new JButton();
  JComboBox jComboBox4 = new JComboBox();
  JSpinner jSpinner2 = new NumberJSpinner(1, 1, 64, 1, "IP Count");
  JRadioButton jRadioButton4 = new JRadioButton();
  JRadioButton jRadioButton7 = new JRadioButton();
  JButton jButton5 = new JButton();
  JSpinner jSpinner4 = new NumberJSpinner(1, 1, 64, 1, "Client Limit");
  
 
  /**
 * <p>
  * modify button action performed 
 * </p>
  */
  public void modifyBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    okCfgBtn.setVisible(true);
    cancelBtn.setText("Cancel");
    okCfgBtn.setEnabled(true);
    cancelBtn.setEnabled(true);
    // Slot, port, VPI and VCI make up the row's index, so they stay fixed when modifying.
    slotCb.setEnabled(false);
    portCb.setEnabled(false);
    vpiSpin.setEnabled(false);
    vciSpin.setEnabled(false);
    jTabbedPane1.setSelectedIndex(0);
    ((DefaultTableModel)jTable2.getModel()).setRowCount(0);
    // refreshdlg runs on its own thread because cfgDlg.setVisible below can block until the dialog
    // closes.
    Thread t = new Thread(new Runnable() {
    	  public void run() {
    		refreshdlg();  
    	  }
      });
    t.start();
    // okCfgBtn uses actionType to choose between add and modify.
    actionType = 2;
    cfgDlg.setTitle("Modify VC-to-VLAN Configuration");
    UIUtil.centerWindow(cfgDlg);
    cfgDlg.setVisible(true);
    setNormalCursor();
  }
  
  /**
 * <p>
  * add button action performed 
 * </p>
  */
  public void addBtn_actionPerformed(ActionEvent e) {
	jButton5.setEnabled(false);
    cfgPanel.setCursor(UIUtil.getBusyCursor());
    
    jSpinner2.setValue(new Integer(1));
    jSpinner4.setValue(new Integer(1));
    ((DefaultTableModel)jTable2.getModel()).setRowCount(0);
    okCfgBtn.setVisible(true);
    cancelBtn.setText("Cancel");
    okCfgBtn.setEnabled(true);
    cancelBtn.setEnabled(true);
    slotCb.setEnabled(false);
    portCb.setEnabled(false);
    vpiSpin.setEnabled(true);
    vciSpin.setEnabled(true);
    jRadioButton4.setSelected(true);
    jRadioButton7.setSelected(true);
    jTabbedPane1.setSelectedIndex(0);
    // Index 3 is a service type whose IP count is the sum of the rows in jTable2, so the table is
    // cleared above.
    jComboBox4.setSelectedIndex(3);
    
    // The device queries run off the event thread so the dialog below can open while the lists are
    // still filling.
    Thread t = new Thread(new Runnable() {
    	  public void run() {
    		jButton5.setEnabled(false);
    		cfgPanel.setCursor(UIUtil.getBusyCursor());
    		
    	  // PQ name
    	  pqCb.removeAllItems();
    	  String[] oids = {".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2"};
	      String[] _oids = new String[oids.length];
	      for(int i = 0; i< _oids.length; i++)
	        _oids[i] = oids[i];
	      // Each result row's first varbind carries the full instance OID; only the OID is used
	      // here, not the value.
	      SnmpVarBind[][] val = (SnmpVarBind[][])miniDslamUtil.queryValues(oids, null, 6);
	      if(val != null && val.length > 0){
	        for(int i = 0; i< val.length; i++){
	          int[] ids = val[i][0].getObjectID().toIntArray();
	          // the name is encoded as characters in the OID suffix
	          String tmp = "";
	          // OID components from index 14 onward are the table index, each taken as one
	          // character of the PQ name; the first 14 components are the column prefix.
	          for(int j=14;j<ids.length;j++){
	        	  tmp = tmp + String.valueOf((char)(byte)ids[j]);
	          }
	          pqCb.addItem(tmp);
	          _oids[0] = val[i][0].getObjectID().toString();
	        }
	      }
	      // source interface ip address
	      ispCb.removeAllItems();
	      String[] zzoids = {".1.3.6.1.4.1.3646.1300.7.6.1.1.1"};
	      String[] zz_oids = new String[zzoids.length];
	      for(int i = 0; i< zz_oids.length; i++)
	        zz_oids[i] = zzoids[i];
	      SnmpVarBind[][] zzval = (SnmpVarBind[][])miniDslamUtil.queryValues(zzoids, null, 6);
	      if(zzval != null && zzval.length > 0){
	        for(int i = 0; i< zzval.length; i++){
	          ispCb.addItem(zzval[i][0].getVariable().toString());
	          zz_oids[0] = zzval[i][0].getObjectID().toString();
	        }
	      }
		  // The PQ and source-interface buttons are enabled only when the matching query returned
		  // at least one row.
		  if(pqCb.getItemCount() == 0)
			  jButton1.setEnabled(false);
		  else
			  jButton1.setEnabled(true);
		  if(ispCb.getItemCount() == 0)
			  jButton4.setEnabled(false);
		  else
			  jButton4.setEnabled(true);
		  jButton5.setEnabled(true);
		  setNormalCursor();
    	  }
      });
    t.start();
    // The slot and port in the dialog follow the selection of the two filter combo boxes, which is
    // why they are disabled for editing.
    slotCb.setSelectedIndex(jComboBox2.getSelectedIndex());
    portCb.setSelectedIndex(jComboBox3.getSelectedIndex());
    vpiSpin.setValue(new Integer(0));
    vciSpin.setValue(new Integer(32));
    rfc2684modeCb.setSelectedIndex(0);
    vlanidSpin.setValue(new Integer(1));
    userprSpin.setValue(new Integer(0));
    macCountCB.setSelectedItem("1");
    ispCb.setSelectedItem("");
    actionType = 1;
    cfgDlg.setTitle("Add VC-to-VLAN Configuration");
    UIUtil.centerWindow(cfgDlg);
    cfgDlg.setVisible(true);
    jButton5.setEnabled(true);
    setNormalCursor();
  }
  
  /**
 * <p>
  * delete button action performed 
 * </p>
  */
  public void deleteBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    delete();
    setNormalCursor();
  }
 /**
  * Any blocking entry found on a row ends the whole delete, so rows after it are not processed.
  */
 public void delete() {
    if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                      "Are you sure to delete?",
                                      "VC to VLAN Information",
                                      JOptionPane.YES_NO_OPTION,
                                           JOptionPane.QUESTION_MESSAGE,
                                           null)
        == JOptionPane.YES_OPTION) {
      setBusyCursor();
      setBtnState(false);
      int[] rows = jTable1.getSelectedRows();
      String[] oids = new String[rows.length];
      SnmpVar[] value = new SnmpVar[rows.length];
      for (int i = 0; i < value.length; i++) {
        // Column 1 holds slot-port text; the "1-" prefix gives the shelf-slot-port form that
        // S_S_PtoIfIndex takes.
        String ifsateV = IfIndex.S_S_PtoIfIndex("1-" + jTable1.getValueAt(rows[i], 1).toString());
        String vpi = jTable1.getValueAt(rows[i], 2).toString();
        String vci = jTable1.getValueAt(rows[i], 3).toString();
        // Walk starts from the PVC prefix plus a zero address so the first next-OID lands on the
        // first static IP entry under this PVC.
        String id[] = {".1.3.6.1.4.1.3646.1300.7.11.4.1.2." + ifsateV + "." + vpi + "." + vci + ".0.0.0.0"};
        String hi = ".1.3.6.1.4.1.3646.1300.7.11.4.1.2." + ifsateV + "." + vpi + "." + vci;
        String tmp = "";

        // Any returned OID still under the PVC prefix means a static IP entry exists and the
        // delete is refused; the loop ends at the first OID outside the prefix.
        while (true) {
        SnmpVarBind[] statisVarBind = (SnmpVarBind[])miniDslamUtil.queryValues(id, null, 4);
          tmp = statisVarBind[0].getObjectID().toString();

          id[0] = tmp;
          int[] check = statisVarBind[0].getObjectID().toIntArray();

          if (tmp.startsWith(hi) && check != null) {
            // Static IP entries exist, can't be deleted
          	JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. There are Static IP entries on this PVC.");
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
            commitBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            setNormalCursor();
            return;
          }
          else if (!tmp.startsWith(hi)) {
            break;
          }
        }
        // Value 6 is written to the row status column built on the next line.
        value[i] = new SnmpInt(6);
        oids[i] = ".1.3.6.1.4.1.3646.1300.7.11.1.1.13." + ifsateV + "." + vpi + "." + vci;
        try {
        	// check static FDB
        	Object res1 = miniDslamUtil.queryValues((".1.3.6.1.4.1.3646.1300.7.1.9.1.1.4." + ifsateV + "." + vpi + "." + vci), 4);
        	if (res1 != null && !(res1 instanceof SnmpNull)) {
             SnmpVarBind[] varandbindListAttava = (SnmpVarBind[])res1;
             if(varandbindListAttava != null && varandbindListAttava.length > 0){
               // Only a returned varbind whose OID lies under this PVC's prefix counts as an FDB
               // entry; a walk that runs past the PVC is ignored.
               if((varandbindListAttava[0].toString()).startsWith((".1.3.6.1.4.1.3646.1300.7.1.9.1.1.4." + ifsateV + "." + vpi + "." + vci + "."))){
                 JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. There are Static or ACL FDB entries on this PVC.");
                 refreshBtn.setEnabled(true);
                 addBtn.setEnabled(true);
                 commitBtn.setEnabled(true);
                 exportBtn.setEnabled(true);
                 setNormalCursor();
                 return;
               }
             }
           }else if (miniDslamUtil.getLastErrorCode()==22) {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", 
                            "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE); 
            refreshBtn.setEnabled(true);         
            setNormalCursor();  
             return;
           }
           
           Object res2 = miniDslamUtil.queryValues((".1.3.6.1.4.1.3646.1300.7.1.9.6.1.4." + ifsateV + "." + vpi + "." + vci), 4);
           if (res2 != null && !(res2 instanceof SnmpNull)) {
             SnmpVarBind[] varandbindListAttava = (SnmpVarBind[])res2;
             if(varandbindListAttava != null && varandbindListAttava.length > 0){
               if((varandbindListAttava[0].toString()).startsWith((".1.3.6.1.4.1.3646.1300.7.1.9.6.1.4." + ifsateV + "." + vpi + "." + vci + "."))){
                 JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. There are Static or ACL FDB entries on this PVC.");
                 refreshBtn.setEnabled(true);
                 addBtn.setEnabled(true);
                 commitBtn.setEnabled(true);
                 exportBtn.setEnabled(true);
                 setNormalCursor();
                 return;
               }
             }
           }else if (miniDslamUtil.getLastErrorCode()==22) {
        	SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", 
        	                "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE); 
            refreshBtn.setEnabled(true);         
        	setNormalCursor();  
             return;
           }
           // check if there exists enabled MCAU on this port
           if (getEnableCount() == 1 && jTable1.getValueAt(rows[i], 9).toString().equalsIgnoreCase("enable")) {
             Object res = miniDslamUtil.queryValues((".1.3.6.1.4.1.3646.1300.7.5.2.1.6." + ifsateV), 2);
             if(res != null && !(res instanceof SnmpNull)){
               SnmpVar[] _val = (SnmpVar[])res;
               if(_val[0].toString().equals("1")){
                 JOptionPane.showMessageDialog(UIUtil.getWindow(this), "There is enabled MCAU on this port!");
                 refreshBtn.setEnabled(true);
                 addBtn.setEnabled(true);
                 commitBtn.setEnabled(true);
                 exportBtn.setEnabled(true);
                 setNormalCursor();
                 return;
               }
             }else if (miniDslamUtil.getLastErrorCode()==22) {
             	SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", 
                             "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE); 
                 refreshBtn.setEnabled(true);         
             	setNormalCursor();  
                  return;
             }
           }
           // Each pass writes oids and value at their full length, so entries for rows not yet
           // checked are still null.
           miniDslamUtil.setValues(oids, value,2,"VC to VLAN Delete");          
        }
        catch (Exception ex) {
          setNormalCursor();
        }
      }
    }
  }
  
  /**
 * <p>
  * get enable count
 * </p>
  */
  public int getEnableCount(){
    int rowCount = jTable1.getRowCount();
    int count = 0;
    for(int i = 0; i< rowCount; i++){
      if(jTable1.getValueAt(i, 9).toString().equalsIgnoreCase("enable"))
        count++;
    }
    return count;
  }
  
  /**
 * <p>
  * export button action performed 
 * </p>
  */
  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));
    dialog.addExportHeader("Title", "VC to VLAN");
    dialog.addDefaultExportHeader(props);
    DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
    Vector vecs = model.getDataVector();
    Vector export = new Vector();
    Vector header = new Vector();
    for (int i = 0; i < model.getColumnCount(); i++) {
      header.add(model.getColumnName(i));
    }
    // Row 0 of the export is the column header; the data rows follow from index 1.
    export.add(0,header);
    for(int i = 0; i< vecs.size(); i++){
      export.add(i + 1,vecs.get(i));
    }
    dialog.setExportData(export);
    dialog.setVisible(true);
  }
  public void okCfgBtn_actionPerformed(ActionEvent e) {
    okCfgBtn.setEnabled(false);
    cancelBtn.setEnabled(false);
    Thread t	   =	new	Thread(new Runnable(){
		  public	void run(){
			// Service types 0 to 2 take their IP count from the spinners, so jTable2 is cleared.
			if(jComboBox4.getSelectedIndex() == 0 || jComboBox4.getSelectedIndex()==1 || jComboBox4.getSelectedIndex()==2){
		      ((DefaultTableModel)jTable2.getModel()).setRowCount(0);
		    }
		    // Example: type 2 with jSpinner2 at 4 gives an IP count of 5, and type 4 with table
		    // rows of 2 and 3 gives 6.
		    int ip4iCount = 0;
		    if(jComboBox4.getSelectedIndex() == 0){
		      ip4iCount = 1;
		    }else if(jComboBox4.getSelectedIndex()==1){
		      ip4iCount = Integer.parseInt(jSpinner2.getValue().toString());
		    }else if(jComboBox4.getSelectedIndex()==2){
		      ip4iCount = Integer.parseInt(jSpinner2.getValue().toString());
		      ip4iCount = ip4iCount + 1;
		    }else if(jComboBox4.getSelectedIndex()==3){
		      for(int i = 0; i< jTable2.getRowCount(); i++){
		        ip4iCount = ip4iCount + Integer.parseInt(jTable2.getValueAt(i, 1).toString());
		      }
		    }else if(jComboBox4.getSelectedIndex()==4){ 
		      for(int i = 0; i< jTable2.getRowCount(); i++){
		        ip4iCount = ip4iCount + Integer.parseInt(jTable2.getValueAt(i, 1).toString());
		      }
		      ip4iCount =ip4iCount + 1;
		    }else if(jComboBox4.getSelectedIndex()==5){
		      ip4iCount = Integer.parseInt(jSpinner4.getValue().toString());
		    }
		    int mac_count = Integer.parseInt(macCountCB.getSelectedItem().toString());	    
		    // The total IP count may not exceed the selected MAC limit; when it does, the buttons
		    // are enabled again and nothing is sent.
		    if(ip4iCount>mac_count){
		      JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel),"Service type IP amount is greater than MAC limit!", "VC to VLAN", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null);
		      setNormalCursor();
		      refreshBtn.requestFocus();
		      okCfgBtn.setEnabled(true);
		      cancelBtn.setEnabled(true);
		      return;
	        }    

// actionType is read only when the worker runs, after the dialog was set up for add or modify.
if(actionType == 1){
      add();
    }else if(actionType == 2){
      modify();
    }
		  }
	  });
	  // When jRadioButton4 is selected with service type 0 to 2, the user must confirm the reset
	  // of sessions before the worker thread starts.
	  if(jRadioButton4.isSelected()==true && jComboBox4.getSelectedIndex()<=2){
			  if (JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel),
					   		   			"This VCVLAN will be reset and all PPPoE Sessions and DHCP Transaction will be terminated.\n Are you sure to modify the data ?",
					                        "VC to VLAN",
					                        JOptionPane.YES_NO_OPTION,
					                        JOptionPane.QUESTION_MESSAGE,
					                        null)== JOptionPane.NO_OPTION){		    
			   setNormalCursor();
			   refreshBtn.requestFocus();
			   okCfgBtn.setEnabled(true);
			   cancelBtn.setEnabled(true);
			   return;
	       }else{	    
			   t.start();
	       }
	  }else{
		  t.start();
	  }
	  setNormalCursor();
	    refreshBtn.requestFocus();
  }
}
