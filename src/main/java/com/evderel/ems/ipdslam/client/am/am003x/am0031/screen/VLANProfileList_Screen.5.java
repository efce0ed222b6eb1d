package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;

public class VLANProfileList_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener{

    /**SNMP instance for mini-dslam*/
    private SNMPUtil miniDslamUtil = null;

    JButton exportBtn = new JButton();
    JButton templateBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton addBtn = new JButton();

    JPanel jPanel3 = new JPanel();
    SortTable jTable1 = new SortTable();
    SortTable jTable2 = new SortTable();
    SortTable jTable3 = new SortTable();
    SortTable jTable4 = new SortTable();
    SortTable jTable5 = new SortTable();
    JDialog profileDlg1=null;
    JDialog profileDlg2=null;
    JDialog profileDlg3=null;
    JDialog profileDlg4=null;
    XDSLPMThresholdProfile profilePanel1=new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2 =new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 =new XDSLMulticastServiceProfile();
	XDSLTVChannelProfile profilePanel4=new XDSLTVChannelProfile();
	JButton commitBtn=new JButton();
	
	private String CONFIG_ACTION = "";
	
	/**
	 * Asks for confirmation, then refuses to delete while any PVC still refers to the selected
	 * profile name. If no PVC does, it sends one SET for the selected row of the first table.
	 */
	public void delete0() {

        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                          "Are you sure to delete?",
                                          "Profile Information", JOptionPane.YES_NO_OPTION,
                                          JOptionPane.QUESTION_MESSAGE) !=
            JOptionPane.YES_OPTION) {
            return;
        }
        
        setBusyCursor();
        setBtnState(false);
        int selectedRow = jTable1.getSelectedRow();
        String id = jTable1.getValueAt(selectedRow, 0).toString();
        // One value and one key. The selected name is turned into OID index form with strToOid,
        // matching how the add methods index their rows.
        SnmpVar[] snmpVars = new SnmpVar[] {
            new SnmpInt(6)};
        String[] keys = new String[] {
                '.' + "1.3.6.1.2.1.10.94.1.1.14.1.30" + '.' + SNMPUtil.strToOid(id)};

        try {
        	// Reads one column of the PVC table. Each returned row's first varbind is compared
        	// against the selected profile name to find PVCs that still use it.
        	Object obj = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.4",6);
        	
        	  // A null or SnmpNull answer only stops the delete when the error code is 22. Any
        	  // other failure here falls through and the delete request is still sent.
        	  if (obj == null || (obj instanceof SnmpNull)) {
                  if (miniDslamUtil.getLastErrorCode() == 22) {
                      SNMPUtil.showStatus(UIUtil.getFrame(this),
                                          "Query Result",
                                          "Time out. Maybe device is unreachable or SNMP community is read only.",
                                          0);

                      // After a timeout only the refresh button is turned back on; the other
                      // buttons stay disabled.
                      this.refreshBtn.setEnabled(true);
                      setNormalCursor();
                      return;
                  }
              } else {
              
              // the profile may not be deleted while a PVC still refers to it
              SnmpVarBind[][] rows = (SnmpVarBind[][]) obj;
              if (rows != null && rows.length>0) {
            	for(int i=0;i<rows.length;i++){
            		if(rows[i][0].getVariable().toString().equals(id)){
            			 JOptionPane.
                         showMessageDialog(UIUtil.getWindow(this),
                                           "Failed to delete data. It is still used on PVC.");
		                 // A refused delete re-enables the buttons one by one, because
		                 // setBtnState(false) above has already disabled them.
		                 this.addBtn.setEnabled(true);
		                 this.refreshBtn.setEnabled(true);
		                 this.exportBtn.setEnabled(true);
		                 this.templateBtn.setEnabled(true);
		                 this.commitBtn.setEnabled(true);
		                 setNormalCursor();
		                 return;
            		}
            	}
              }
              }
              
              // Set before the request goes out, so the field already names this action when the
              // configuration result comes back.
              CONFIG_ACTION = "DELETE PROFILE";
              miniDslamUtil.setValues(keys, snmpVars, 2, "Line Profile Delete");

            return;
        } catch (Exception e) {
            // Only the cursor is restored here; the buttons disabled above stay disabled.
            setNormalCursor();
            return;
        }
    }
	
	public void add4(){
		// At most 60 rows are allowed, counted from the rows currently in the table rather than
		// queried from the device.
		if(jTable5.getRowCount()>=60){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
                    "Failed to add Multicast Service Profile. Maybe there are too many Multicast Service Profiles in system.",
                    "VLAN Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE);
			return;
		}
		if(profilePanel4.jTextField1.getText().equals("")){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Data is blank!",
                    "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE);
			return;
		}
        // Names longer than 32 characters are rejected. An empty name has already been refused by
        // the check just above.
        if (profilePanel4.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                          "Multicast Service Profile name is too long! Its proper length must be no more than 32.",
                                          "Invalid Multicast Service Profile name",
                                          JOptionPane.DEFAULT_OPTION,
                                          JOptionPane.WARNING_MESSAGE);
            return;
        }
		// Column 0 of the service table holds the ID and column 1 holds the name. A clash on
		// either one blocks the add; the ID clash is reported first when both occur.
		if(jTable5.getRowCount()>0){
			for(int i=0;i<jTable5.getRowCount();i++){
				if((profilePanel4.jSpinner1.getValue().toString()).equals(jTable5.getValueAt(i, 0).toString()) ){
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The ID has existed!",
	                        "XDSL Profile",
	                        JOptionPane.DEFAULT_OPTION,
	                        JOptionPane.WARNING_MESSAGE);					
					return;
				}else if((profilePanel4.jTextField1.getText()).equals(jTable5.getValueAt(i, 1).toString())){
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The name has existed!",
	                        "XDSL Profile",
	                        JOptionPane.DEFAULT_OPTION,
	                        JOptionPane.WARNING_MESSAGE);	
					return;
				}
			}
		}
		
		// Splits the dotted address into its four octets. Only the first three take part in the
		// range check and the last is checked separately, so this assumes the field always yields
		// four numeric parts.
		String[] ip =profilePanel4.ipAddressField1.getText().split("\\.");
	    int i0 = Integer.parseInt(ip[0]);
	    int i1 = Integer.parseInt(ip[1]);
	    int i2 = Integer.parseInt(ip[2]);
	    int i3 = Integer.parseInt(ip[3]);
	    
	    // multicast range 224.0.1.0 - 239.255.255.255
	    if (i0 < 224 || i0 >= 240 || (i0 == 224 && i1 == 0 && i2 == 0)) {
	    	JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                    "Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!",
                    "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE);	
	        return;
	    }
	    if (i3 == 0) {
	    	JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                    "The IP Address is invalid!",
                    "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE);
	        return;
	    }
	    setBusyCursor();
	    setBtnState(false);
	    // For an Integer spinner value, hashCode is the int itself, so a spinner showing 17 gives
	    // row index 17. The index is appended to every key as a plain number, not converted with
	    // strToOid.
	    int id = profilePanel4.jSpinner1.getValue().hashCode();
	    // Values pair with keys by position, and the column suffixes are not in ascending order.
	    // The combo index goes to column .5 and the second spinner goes to .4, so reordering
	    // either array alone would swap those two columns.
	    SnmpVar[] snmpVars = new SnmpVar[] {
	        new SnmpString(profilePanel4.jTextField1.getText()),
	        new SnmpIpAddress(profilePanel4.ipAddressField1.getText()),
	        new SnmpInt(profilePanel4.jComboBox1.getSelectedIndex()),
	        new SnmpInt(profilePanel4.jSpinner2.getValue().hashCode()),
	        new SnmpInt(1)};
	    String[] keys = new String[] {
	    		'.' + "1.3.6.1.4.1.3646.1300.6.5.1.2.1.2" + '.' + id,
	    		'.' + "1.3.6.1.4.1.3646.1300.6.5.1.2.1.3" + '.' + id,
	    		'.' + "1.3.6.1.4.1.3646.1300.6.5.1.2.1.5" + '.' + id,
	    		'.' + "1.3.6.1.4.1.3646.1300.6.5.1.2.1.4" + '.' + id,
	    		'.' + "1.3.6.1.4.1.3646.1300.6.5.1.2.1.6" + '.' + id};

	    try {
	        miniDslamUtil.setValues(keys, snmpVars, 2,
	                                "Profile Configuration");
	    } catch (Exception e) {
	        setNormalCursor();
	    }
	    // The dialog is hidden even after an exception, because this line sits outside the try
	    // block.
	    this.profileDlg4.setVisible(false);
	}
	
	boolean isSelectTVChannel(JTable table){
		int rowCount=table.getRowCount();
		// With no rows, the loop is skipped and the method reports that nothing is selected.
		if(rowCount!=-1){
			for(int i=0;i<rowCount;i++){
				// Column 0 holds the selection flag. It is compared as the string "true", so this
				// works for both Boolean and String cell values.
				if(table.getValueAt(i,0).toString().equals("true")){
					return true;
				}
			}
		}
		return false;
	}
	
	public void add3(){
		// Channel profiles are capped at 800 table rows, compared with 60 for the other profile
		// kinds.
		if(jTable4.getRowCount()>=800){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
                    "Failed to add Multicast Channel Profile. Maybe there are too many Multicast Channel Profiles in system.",
                    "VLAN Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE);
			return;
		}
		if(profilePanel3.jTextField1.getText().equals("")){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "Data is blank!",
                    "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE);
			return;
		}
        if (profilePanel3.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                          "Multicast Channel Profile name is too long! Its proper length must be no more than 32.",
                                          "Invalid Multicast Channel Profile name",
                                          JOptionPane.DEFAULT_OPTION,
                                          JOptionPane.WARNING_MESSAGE);
            return;
        }
		if(jTable4.getRowCount()>0){
			for(int i=0;i<jTable4.getRowCount();i++){
				if((profilePanel3.jTextField1.getText()).equals(jTable4.getValueAt(i, 0).toString())){
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "The name has existed!",
	                        "XDSL Profile",
	                        JOptionPane.DEFAULT_OPTION,
	                        JOptionPane.WARNING_MESSAGE);	
					return;
				}
			}
		}
		setBusyCursor();
	    setBtnState(false);
	    String name = profilePanel3.jTextField1.getText();
	    
	    // Commits any checkbox edit still open in the channel table. Without this, the last click
	    // would be missing from both the selection check and the bitmap built below.
	    if (profilePanel3.jTable1.isEditing()) {
	    	profilePanel3.jTable1.getCellEditor().stopCellEditing();
	    }
	    
	    // The busy cursor is already set by this point, so this early return has to restore the
	    // normal cursor itself.
	    if (!isSelectTVChannel(profilePanel3.jTable1)) {
	        JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
	                                      "At least one Multicast Channel must be selected!",
	                                      "XDSL Profile",
	                                      JOptionPane.DEFAULT_OPTION,
	                                      JOptionPane.WARNING_MESSAGE);
	        setNormalCursor();
	        return;
	    }
	    
	    SnmpVar[] snmpVars = new SnmpVar[] {
	        new SnmpInt(4),
	        ProfileListBitmap.getProfileListBitmap(profilePanel3.jTable1),
	        new SnmpInt(1)};
	    // The first and last keys target the same column .3 with different values (4, then 1). The
	    // pair must stay in this order, since the value listed last is the one this request ends
	    // with.
	    String[] keys = new String[] {
	    		'.' + "1.3.6.1.4.1.3646.1300.6.5.3.2.1.3" + '.' + SNMPUtil.strToOid(name),
	    		'.' + "1.3.6.1.4.1.3646.1300.6.5.3.2.1.2" + '.' + SNMPUtil.strToOid(name),
	    		'.' + "1.3.6.1.4.1.3646.1300.6.5.3.2.1.3" + '.' + SNMPUtil.strToOid(name)};
	    
	    try {
	        miniDslamUtil.setValues(keys, snmpVars, 2,
	                                "Profile Configuration");
	    } catch (Exception e) {
	        setNormalCursor();
	    }
	    // Runs even when setValues threw, so the dialog closes whether or not the request was
	    // sent.
	    profilePanel3.jButton1.setEnabled(false);
	    profilePanel3.jTable1.selectAll();
	    this.profileDlg3.setVisible(false);
	}
	
	public void add2(){
		if(jTable3.getRowCount()>=60){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
                    "Failed to add IP Traffic Profile. Maybe there are too many IP Traffic Profiles in system.",
                    "VLAN Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE);
			return;
		}
		if(profilePanel2.jTextField1.getText().equals("")){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "Data is blank!",
                    "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE);
			return;
		}
        if (profilePanel2.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                          "IP Traffic Profile name is too long! Its proper length must be no more than 32.",
                                          "Invalid IP Traffic Profile name",
                                          JOptionPane.DEFAULT_OPTION,
                                          JOptionPane.WARNING_MESSAGE);
            return;
        }
		if(jTable3.getRowCount()>0){
			for(int i=0;i<jTable3.getRowCount();i++){
				if((profilePanel2.jTextField1.getText()).equals(jTable3.getValueAt(i, 0).toString())){
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "The name has existed!",
	                        "XDSL Profile",
	                        JOptionPane.DEFAULT_OPTION,
	                        JOptionPane.WARNING_MESSAGE);	
					return;
				}
			}
		}
		setBusyCursor();
	    setBtnState(false);
	    String name = profilePanel2.jTextField1.getText();
	    // The values line up with the keys by position. The leading 4 goes to column .5 and the
	    // three widget values go to columns .4, .3 and .2, in that order.
	    SnmpVar[] snmpVars = new SnmpVar[] {
	        new SnmpInt(4),
	        new SnmpInt(profilePanel2.jComboBox1.getSelectedIndex()),
	        new SnmpInt(profilePanel2.jSpinner1.getValue().hashCode()),
	        new SnmpInt(profilePanel2.jComboBox2.getSelectedIndex()),
	        new SnmpInt(profilePanel2.jComboBox3.getSelectedIndex() == 0? 2:3)};
	    String[] keys = new String[] {
	    		'.' + "1.3.6.1.4.1.3646.1300.6.11.2.2.1.5" + '.' + SNMPUtil.strToOid(name),
	    		'.' + "1.3.6.1.4.1.3646.1300.6.11.2.2.1.4" + '.' + SNMPUtil.strToOid(name),
	    		'.' + "1.3.6.1.4.1.3646.1300.6.11.2.2.1.3" + '.' + SNMPUtil.strToOid(name),
	    		'.' + "1.3.6.1.4.1.3646.1300.6.11.2.2.1.2" + '.' + SNMPUtil.strToOid(name),
	    		'.' + "1.3.6.1.4.1.3646.1300.6.11.2.2.1.6" + '.' + SNMPUtil.strToOid(name)};

	    try {
	        miniDslamUtil.setValues(keys, snmpVars, 2,
	                                "Profile Configuration");
	    } catch (Exception e) {
	        setNormalCursor();
	    }
	    this.profileDlg2.setVisible(false);
	}
	
	/**
	 * Unlike the other add methods, this one has no row-count limit.
	 */
	public void add1(){
		if(profilePanel1.jTextField1.getText().equals("")){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "Data is blank!",
                    "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE);
			return;
		}
        if (profilePanel1.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                          "PM Profile name is too long! Its proper length must be no more than 32.",
                                          "Invalid PM Profile name",
                                          JOptionPane.DEFAULT_OPTION,
                                          JOptionPane.WARNING_MESSAGE);
            return;
        }
		// Column 0 of the PM table holds the name. An exact, case-sensitive match blocks the add.
		if(jTable2.getRowCount()>0){
			for(int i=0;i<jTable2.getRowCount();i++){
				if((profilePanel1.jTextField1.getText()).equals(jTable2.getValueAt(i, 0).toString())){
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "The name has existed!",
	                        "XDSL Profile",
	                        JOptionPane.DEFAULT_OPTION,
	                        JOptionPane.WARNING_MESSAGE);	
					return;
				}
			}
		}
		setBusyCursor();
	    setBtnState(false);
	    String name = profilePanel1.jTextField1.getText();
	    // A threshold whose checkbox is cleared is sent as 0. A checked threshold is parsed from
	    // its field's value text, and a non-numeric value there throws before any request is sent.
	    int us0lor =profilePanel1.jCheckBox1.isSelected()? Integer.parseInt(profilePanel1.jTextField2.getValue().toString()):0;
	    int us0los =profilePanel1.jCheckBox2.isSelected()? Integer.parseInt(profilePanel1.jTextField3.getValue().toString()):0;
	    int us0lofs =profilePanel1.jCheckBox3.isSelected()? Integer.parseInt(profilePanel1.jTextField4.getValue().toString()):0;
	    int us0lols =profilePanel1.jCheckBox7.isSelected()? Integer.parseInt(profilePanel1.jTextField8.getValue().toString()):0;
	    int uslolrs =profilePanel1.jCheckBox8.isSelected()? Integer.parseInt(profilePanel1.jTextField9.getValue().toString()):0;
	    int dslord =profilePanel1.jCheckBox9.isSelected()? Integer.parseInt(profilePanel1.jTextField10.getValue().toString()):0;
	    int dslehec =profilePanel1.jCheckBox4.isSelected()? Integer.parseInt(profilePanel1.jTextField5.getValue().toString()):0;
	    int dslorlh =profilePanel1.jCheckBox5.isSelected()? Integer.parseInt(profilePanel1.jTextField6.getValue().toString()):0;
	    int dslrsec =profilePanel1.jCheckBox6.isSelected()? Integer.parseInt(profilePanel1.jTextField7.getValue().toString()):0;
	    int dslorss =profilePanel1.jCheckBox10.isSelected()? Integer.parseInt(profilePanel1.jTextField11.getValue().toString()):0;
	    int dslorls =profilePanel1.jCheckBox11.isSelected()? Integer.parseInt(profilePanel1.jTextField12.getValue().toString()):0;
	    int dslprs =profilePanel1.jCheckBox12.isSelected()? Integer.parseInt(profilePanel1.jTextField13.getValue().toString()):0;
	    // The order here is fixed by the keys array below: the first six values go to the private
	    // table, the next four to one standard table, and the last three to another. The final key
	    // receives the constant 1.
	    SnmpVar[] snmpVars = new SnmpVar[] {
	        new SnmpInt(dslorlh),
	        new SnmpInt(dslehec),
	        new SnmpInt(dslrsec),
	        new SnmpInt(dslorss),
	        new SnmpInt(dslorls),
	        new SnmpInt(dslprs),
	        new SnmpInt(us0los),
	        new SnmpInt(us0lofs),
	        new SnmpInt(uslolrs),
	        new SnmpInt(dslord),
	        new SnmpInt(us0lor),
	        new SnmpInt(us0lols),
	        new SnmpInt(1)};
	    String[] keys = new String[] {
	        '.' + "1.3.6.1.4.1.3646.1300.6.2.1.1.1.2" + '.' + SNMPUtil.strToOid(name),
	        '.' + "1.3.6.1.4.1.3646.1300.6.2.1.1.1.1" + '.' + SNMPUtil.strToOid(name),
	        '.' + "1.3.6.1.4.1.3646.1300.6.2.1.1.1.3" + '.' + SNMPUtil.strToOid(name),
	        '.' + "1.3.6.1.4.1.3646.1300.6.2.1.1.1.4" + '.' + SNMPUtil.strToOid(name),
	        '.' + "1.3.6.1.4.1.3646.1300.6.2.1.1.1.5" + '.' + SNMPUtil.strToOid(name),
	        '.' + "1.3.6.1.4.1.3646.1300.6.2.1.1.1.6" + '.' + SNMPUtil.strToOid(name),
	        '.' + "1.3.6.1.2.1.10.94.3.1.23.1.2" + '.' + SNMPUtil.strToOid(name),
	        '.' + "1.3.6.1.2.1.10.94.3.1.23.1.3" + '.' + SNMPUtil.strToOid(name),
	        '.' + "1.3.6.1.2.1.10.94.3.1.23.1.4" + '.' + SNMPUtil.strToOid(name),
	        '.' + "1.3.6.1.2.1.10.94.3.1.23.1.5" + '.' + SNMPUtil.strToOid(name),
	        '.' + "1.3.6.1.2.1.10.94.1.1.15.1.6" + '.' + SNMPUtil.strToOid(name),
	        '.' + "1.3.6.1.2.1.10.94.1.1.15.1.15" + '.' + SNMPUtil.strToOid(name),
	        '.' + "1.3.6.1.2.1.10.94.1.1.15.1.20" + '.' + SNMPUtil.strToOid(name)};

	    try {
	        miniDslamUtil.setValues(keys, snmpVars, 2,
	                                "Profile Configuration");
	    } catch (Exception e) {
	        setNormalCursor();
	    }
	    this.profileDlg1.setVisible(false);
	}

}
