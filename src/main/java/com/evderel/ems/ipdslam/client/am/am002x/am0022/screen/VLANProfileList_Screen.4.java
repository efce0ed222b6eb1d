package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;

public class VLANProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    private String CONFIG_ACTION = "";
    private SNMPUtil miniDslamUtil = null;
    JButton exportBtn = new JButton();
    JButton templateBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton addBtn = new JButton();
    SortTable jTable1 = new SortTable();
    SortTable jTable2 = new SortTable();
    SortTable jTable3 = new SortTable();
    SortTable jTable4 = new SortTable();
    SortTable jTable5 = new SortTable();
    JDialog profileDlg1 = null;
    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
    JButton commitBtn = new JButton();

    /**
     * Asks for confirmation, refuses when any line profile entry still refers to the name, and
     * otherwise sends a delete for the selected row.
     */
    public void delete0() {
		if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?","Profile Information",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE, null)==JOptionPane.YES_OPTION){
			 setBusyCursor();
			 setBtnState(false);
			 // Relies on a row being selected; with no selection getSelectedRow returns -1 and
			 // getValueAt fails.
			 int row = jTable1.getSelectedRow();
			 String profileName = jTable1.getValueAt(row,0).toString();
			 // The value 6 is written to the row status column of the entry indexed by the encoded
			 // profile name.
			 SnmpVar[] values = {new SnmpInt(6)};
			 String[] oids = {".1.3.6.1.2.1.10.94.1.1.14.1.30."+ SNMPUtil.strToOid(profileName)};
			 try{
	    		// the profile may not be deleted while a line still refers to it
	    		Object obj = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.4", 6);
	    		// A null or SnmpNull result means the reference query produced nothing; only error
	    		// code 22 stops the delete, and any other failure still goes on to send the
	    		// delete.
	    		if(!(obj == null || obj instanceof SnmpNull)){
	    			SnmpVarBind[][] result = (SnmpVarBind[][]) obj;
	    			if(result != null && result.length > 0){		    		
	    				for(int i = 0; i < result.length; i++ ){
	    					// A match compares the first varbind of each returned row with the
	    					// profile name as text, so the name must match exactly, including
	    					// case.
	    					if(result[i][0].getVariable().toString().equals(profileName)){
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
	    		}else{
	    			// On a time out only the refresh button is re-enabled, so the other buttons
	    			// stay off until a refresh brings them back.
	    			if(22 == miniDslamUtil.getLastErrorCode()){
	    				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
	    				refreshBtn.setEnabled(true);
	    				setNormalCursor();
	    				return;
	    			}	    				
	    		}
	    		// The action is recorded before the set so the result callback can tell a delete
	    		// apart from the add requests.
	    		CONFIG_ACTION = "DELETE PROFILE";
				miniDslamUtil.setValues(oids, values, 2, "Line Profile Delete");
			 }catch(Exception e){
				 setNormalCursor();
			 }
		}

    }
    
    /**
     * Validates the channel form and sends one set request that creates the entry indexed by the
     * chosen ID.
     */
    public void add4() {
    	// The name checks run in order: blank, invalid characters, then longer than 32 characters,
    	// each stopping the add with a warning.
    	if(profilePanel4.jTextField1.getText().equals("")){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Data is blank!", 
					"XDSL Profile", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if(NameCheck.isInvalidName(profilePanel4.jTextField1.getText())){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Invalid Profile name!", "XDSL Profile",
					JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if (profilePanel4.jTextField1.getText().length() > 32){
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Multicast Service Profile name is too long! Its proper length must be no more than 32.", 
					"Invalid Multicast Service Profile name", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,  null);
			return;
		}
		// Both the ID and the name must be unique against the rows already listed in the channel
		// table.
		if(jTable5.getRowCount() > 0){
			for(int i = 0 ; i < jTable5.getRowCount() ; i++){
				if((profilePanel4.jSpinner1.getValue().toString()).equals(jTable5.getValueAt(i, 0).toString())){
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The ID has existed!", "XDSL Profile"
							,JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,  null);
					return;
				}
				if(profilePanel4.jTextField1.getText().equals(jTable5.getValueAt(i, 1).toString())){
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The name has existed!", "XDSL Profile"
							,JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,  null);
					return;
				}
			}
		}
    	String[] ip = (profilePanel4.ipAddressField1.getText()).split("\\.");
		int i1 = Integer.parseInt(ip[0]);
		int i2 = Integer.parseInt(ip[1]);
		int i3 = Integer.parseInt(ip[2]);
		int i4 = Integer.parseInt(ip[3]);
		if(i1 < 224 || (i1 >= 240) || ((i1 == 224) && (i2 == 0) && (i3 == 0))){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Multicast Channel IP Address must is between 224.0.1.0"
					+ " and 239.255.255.255!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		// An address whose last octet is 0 is refused even inside the multicast range, e.g.
		// 230.1.1.0.
		if(i4 == 0){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The IP Address is invalid!", "XDSL Profile"
					,JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,  null);
			return;
		}
		setBusyCursor();
		setBtnState(false);
		// The spinner value is used as the table index; its hashCode is the int itself, so an ID
		// of 5 yields the suffix ".5" on every column OID.
		int index = profilePanel4.jSpinner1.getValue().hashCode();
		SnmpVar[] values = {new SnmpString(profilePanel4.jTextField1.getText()),
				new SnmpIpAddress(profilePanel4.ipAddressField1.getText()),
				new SnmpInt(profilePanel4.jComboBox1.getSelectedIndex()),
				new SnmpInt(profilePanel4.jSpinner2.getValue().hashCode()),
				new SnmpInt(1)};
		// The column order here must match the values array position by position: name, address,
		// combo index, second spinner, then the status value 1.
		String[] oids = {".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2."+index,
				         ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3."+index,
				         ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.5."+index,
				         ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.4."+index,
				         ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.6."+index};
		try{
    		miniDslamUtil.setValues(oids,values, 2, "Profile Configuration");
		}catch(Exception e){
			setNormalCursor();
		}
		profileDlg4.setVisible(false);
	}
    /**
     * Returns true as soon as any row has the text "true" in column 0, the selection column.
     */
    boolean isSelectTVChannel(JTable table) {
        int rowCount = table.getRowCount();
        // getRowCount never returns a negative number for a Swing table, and an empty table falls
        // through to false.
        if(rowCount == -1) {
            return false;
        }
        for(int i=0; i<rowCount; i++) {
            if(table.getValueAt(i, 0).toString().equals("true")) {
                return true;
            }
        }
        return false;
    }
    /**
     * Validates the name, requires at least one selected channel, and creates the entry indexed by
     * the encoded name.
     */
    public void add3() {
    	if(profilePanel3.jTextField1.getText().equals("")){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
					"Data is blank!", "XDSL Profile",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if(NameCheck.isInvalidName(profilePanel3.jTextField1.getText())){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "Invalid Profile name!", "XDSL Profile"
					,JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,  null);
			return;
		}
		if (profilePanel3.jTextField1.getText().length() > 32){
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Multicast Channel Profile name is too long! Its proper length must be no more than 32.", 
					"Invalid Multicast Channel Profile name",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,   null);
			return;
		}
		// Name uniqueness is checked only against rows currently shown, so a list that has not
		// been refreshed may miss a clash.
		if(jTable4.getRowCount() > 0){
			for(int i = 0 ; i < jTable4.getRowCount() ; i++){				
				if((profilePanel3.jTextField1.getText()).equals(jTable4.getValueAt(i, 0).toString())){
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "The name has existed!", "XDSL Profile"
							,JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,  null);
					return;
				}
			}			
		}
		setBusyCursor();
		setBtnState(false);
		String name = profilePanel3.jTextField1.getText();
		// Commits a cell edit still in progress so the check and the bitmap below see the latest
		// check box value.
		if(profilePanel3.jTable1.isEditing()) {
			profilePanel3.jTable1.getCellEditor().stopCellEditing();
		}
		// This check runs after the busy cursor and disabled buttons, so on failure it restores
		// both before returning.
		if(!VLANProfileList_Screen.this.isSelectTVChannel(profilePanel3.jTable1)) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "At least one Multicast Channel must be selected!", "XDSL Profile"
					,JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,  null);
			setBtnState(true);
			setNormalCursor();
			return;
		}
		// The bitmap is built from the channel table selections and sent together with a status
		// value of 1.
		SnmpVar[] values = {ProfileListBitmap.getProfileListBitmap(profilePanel3.jTable1),
				new SnmpInt(1)};
		String[] oids = {".1.3.6.1.4.1.3646.1300.101.5.3.2.1.2."+SNMPUtil.strToOid(name),
				         ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3."+SNMPUtil.strToOid(name)};
		try{
    		miniDslamUtil.setValues(oids,values, 2, "Profile Configuration");
		}catch(Exception e){
			setNormalCursor();
		}
		// The panel is reset after the request is sent; the dialog closes even when setValues
		// throws.
		profilePanel3.jButton1.setEnabled(false);
		profilePanel3.jTable1.selectAll();
		profileDlg3.setVisible(false);

	}
    /**
     * Validates the name and creates the IP traffic entry indexed by the encoded name.
     */
    public void add2() {
    	if(profilePanel2.jTextField1.getText().equals("")){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "Data is blank!", "XDSL Profile"
					,JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,  null);
			return;
		}
		if(NameCheck.isInvalidName(profilePanel2.jTextField1.getText())){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "Invalid Profile name!", "XDSL Profile"
					,JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,  null);
			return;
		}
		if (profilePanel2.jTextField1.getText().length() > 32){
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"IP Traffic Profile name is too long! Its proper length must be no more than 32.", 
					"Invalid IP Traffic Profile name", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,   null);
			return;
		}
		if(jTable3.getRowCount() > 0){
			for(int i = 0 ; i < jTable3.getRowCount() ; i++){				
				if((profilePanel2.jTextField1.getText()).equals(jTable3.getValueAt(i, 0).toString())){
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "The name has existed!", "XDSL Profile"
							,JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,  null);
					return;
				}
			}			
		}
		setBusyCursor();
		setBtnState(false);
		String name = profilePanel2.jTextField1.getText();
		int select = 0;
		// The first combo entry maps to 2 and every other entry maps to 3.
		if(profilePanel2.jComboBox3.getSelectedIndex() == 0){
			select = 2;
		}else{
			select = 3;
		}
		// The values follow the oids order, column 5 first; reordering one array without the other
		// writes values into the wrong columns.
		SnmpVar[] values = {new SnmpInt(4),
				new SnmpInt(profilePanel2.jComboBox1.getSelectedIndex()),
				new SnmpInt(profilePanel2.jSpinner1.getValue().hashCode()),
				new SnmpInt(profilePanel2.jComboBox2.getSelectedIndex()),
				new SnmpInt(select)};
		String[] oids = {".1.3.6.1.4.1.3646.1300.101.11.2.2.1.5."+SNMPUtil.strToOid(name),
				         ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.4."+SNMPUtil.strToOid(name),
				         ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.3."+SNMPUtil.strToOid(name),
				         ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2."+SNMPUtil.strToOid(name),
				         ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.6."+SNMPUtil.strToOid(name)};
		try{
    		miniDslamUtil.setValues(oids,values, 2, "Profile Configuration");
		}catch(Exception e){
			setNormalCursor();
		}
		profileDlg2.setVisible(false);    	
	}
    /**
     * Validates the name and creates the threshold entry, sending 0 for every threshold left
     * unchecked.
     */
    public void add1() {
    	if(profilePanel1.jTextField1.getText().equals("")){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "Data is blank!", "XDSL Profile"
					,JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,  null);
			return;
		}
		if(NameCheck.isInvalidName(profilePanel1.jTextField1.getText())){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "Invalid Profile name!", "XDSL Profile"
					,JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,  null);
			return;
		}
		if (profilePanel1.jTextField1.getText().length() > 32){
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"PM Profile name is too long! Its proper length must be no more than 32.", 
					"Invalid PM Profile name",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,   null);
			return;
		}
		if(jTable2.getRowCount() > 0){
			for(int i = 0 ; i < jTable2.getRowCount() ; i++){				
				if((profilePanel1.jTextField1.getText()).equals(jTable2.getValueAt(i, 0).toString())){
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "The name has existed!", "XDSL Profile"
							,JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,  null);
					return;
				}
			}			
		}
		setBusyCursor();
		setBtnState(false);
    	String name = profilePanel1.jTextField1.getText();
    	// thresholds whose check box is not selected are sent as 0
    	int sesLOF = 0;
    	int sesLOS = 0;
    	int sesLOL = 0;
    	int sesLPR = 0;
    	int lofs = 0;
    	int los = 0;
    	int losw = 0;
    	int dataLCD = 0;
		int tempDataLCD = 0;
		int rLCD = 0;
		int xLOF = 0;
		int xRT = 0;
		
		if(profilePanel1.jCheckBox1.isSelected()){
    		sesLOF = Integer.parseInt(profilePanel1.jTextField2.getValue().toString());
    	}
    	if(profilePanel1.jCheckBox2.isSelected()){
    		sesLOS = Integer.parseInt(profilePanel1.jTextField3.getValue().toString());
    	}
    	if(profilePanel1.jCheckBox3.isSelected()){
    		sesLOL = Integer.parseInt(profilePanel1.jTextField4.getValue().toString());
    	}
    	if(profilePanel1.jCheckBox7.isSelected()){
    		sesLPR = Integer.parseInt(profilePanel1.jTextField8.getValue().toString());
    	}
    	if(profilePanel1.jCheckBox8.isSelected()){
    		dataLCD = Integer.parseInt(profilePanel1.jTextField9.getValue().toString());
    	}
    	if(profilePanel1.jCheckBox9.isSelected()){
    		tempDataLCD = Integer.parseInt(profilePanel1.jTextField10.getValue().toString());
    	}
    	if(profilePanel1.jCheckBox4.isSelected()){
    		lofs = Integer.parseInt(profilePanel1.jTextField5.getValue().toString());
    	}
    	if(profilePanel1.jCheckBox5.isSelected()){
    		los = Integer.parseInt(profilePanel1.jTextField6.getValue().toString());
    	}
    	if(profilePanel1.jCheckBox6.isSelected()){
    		losw = Integer.parseInt(profilePanel1.jTextField7.getValue().toString());
    	}
    	if(profilePanel1.jCheckBox10.isSelected()){
    		rLCD = Integer.parseInt(profilePanel1.jTextField11.getValue().toString());
    	}
    	if(profilePanel1.jCheckBox11.isSelected()){
    		xLOF = Integer.parseInt(profilePanel1.jTextField12.getValue().toString());
    	}
    	if(profilePanel1.jCheckBox12.isSelected()){
    		xRT = Integer.parseInt(profilePanel1.jTextField13.getValue().toString());
    	}
			// The thirteen values map by position to the thirteen OIDs below, mixing the vendor
			// columns with the standard ADSL table columns, and end with a status value of 1.
			SnmpVar[] values = {new SnmpInt(los),new SnmpInt(lofs),new SnmpInt(losw),
					new SnmpInt(rLCD),new SnmpInt(xLOF),new SnmpInt(xRT),
					new SnmpInt(sesLOS),new SnmpInt(sesLOL),new SnmpInt(dataLCD),new SnmpInt(tempDataLCD),new SnmpInt(sesLOF),new SnmpInt(sesLPR),
					new SnmpInt(1)};
			// Every OID is suffixed with the encoded profile name, so all columns land in the same
			// row named by the user.
			String[] oids = {".1.3.6.1.4.1.3646.1300.101.2.1.1.1.2."+SNMPUtil.strToOid(name),
					         ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.1."+SNMPUtil.strToOid(name),
					         ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.3."+SNMPUtil.strToOid(name),
					         ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.4."+SNMPUtil.strToOid(name),
					         ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.5."+SNMPUtil.strToOid(name),
					         ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.6."+SNMPUtil.strToOid(name),
					         ".1.3.6.1.2.1.10.94.3.1.23.1.2."+SNMPUtil.strToOid(name),
					         ".1.3.6.1.2.1.10.94.3.1.23.1.3."+SNMPUtil.strToOid(name),
					         ".1.3.6.1.2.1.10.94.3.1.23.1.4."+SNMPUtil.strToOid(name),
					         ".1.3.6.1.2.1.10.94.3.1.23.1.5."+SNMPUtil.strToOid(name),
					         ".1.3.6.1.2.1.10.94.1.1.15.1.6."+SNMPUtil.strToOid(name),
					         ".1.3.6.1.2.1.10.94.1.1.15.1.15."+SNMPUtil.strToOid(name),
					         ".1.3.6.1.2.1.10.94.1.1.15.1.20."+SNMPUtil.strToOid(name)};

			// If setValues throws, only the cursor is reset; the buttons stay disabled and the
			// dialog still closes.
			try{
	    		miniDslamUtil.setValues(oids,values, 2, "Profile Configuration");
			}catch(Exception e){
				setNormalCursor();
			}
			profileDlg1.setVisible(false);

	}

}
