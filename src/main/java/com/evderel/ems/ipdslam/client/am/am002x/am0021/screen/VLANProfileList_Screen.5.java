package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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

/********************************************************************
 * 
 * VLAN Profile List Screen.
 * 
 *********************************************************************/
public class VLANProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
	private String CONFIG_ACTION= "";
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
	 * Asks for confirmation first. Busy cursor and disabled buttons are set only after the user
	 * answers yes, so cancelling leaves the screen untouched.
	 */
	public void delete0() {
		if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0) {
			setBusyCursor();
			this.setBtnState(false);
			int selectedRow = this.jTable1.getSelectedRow();
			// snmp oid 
		    String[] snmpGetOIDs = new String[1];
		    // snmp value 
		    SnmpVar[] snmpSetValues = new SnmpVar[1];
		    SnmpVarBind[][] uplinkID = null;
		    Object result = null;
			// The profile name in column 0 of the selected row is both the name checked for use
			// and, through strToOid, the row index of the OID written below.
			String profileName = (this.jTable1.getValueAt(selectedRow, 0)).toString();
			snmpSetValues[0] = new SnmpInt(6);
			snmpGetOIDs[0] = ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(profileName);
			// The in-use check must run before setValues. Once the set is sent, nothing in this
			// method undoes it.
			try {
				// Query the line profile names in use to check whether this profile is still referenced.
			    result = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.4", 6);
			     if ((result == null) || (result instanceof SnmpNull))
			     {
			        // Only error code 22 is reported as a time-out and aborts. A null or SnmpNull
			        // result with any other code falls through to the delete.
			        if (miniDslamUtil.getLastErrorCode() == 22)
			        {
			          SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.", 0);
			          this.refreshBtn.setEnabled(true);
		              setNormalCursor();
			          return;
			        }
			     }
			     else {
			       uplinkID = (SnmpVarBind[][])result;
			    	 if ((uplinkID != null) && (uplinkID.length > 0)) {
			    	   	for (int i=0; i< uplinkID.length; i++) {
			    	   		String uplinkIDStr = uplinkID[i][0].getVariable().toString();
					    	if (uplinkIDStr.equals(profileName)) {
							   // Deletion is refused when any queried row names this profile. The
							   // buttons are re-enabled one by one here rather than through
							   // setBtnState.
							   JOptionPane.showMessageDialog(UIUtil.getWindow(this),"Failed to delete data. It is still used on PVC.");
							   this.addBtn.setEnabled(true);
							   this.refreshBtn.setEnabled(true);
							   this.exportBtn.setEnabled(true);
							   this.templateBtn.setEnabled(true);
							   commitBtn.setEnabled(true);
							   setNormalCursor();
							  return;
					    	}
			    	   	}
			    	 }	
			     }
				 // CONFIG_ACTION marks this request as a delete, separate from the add methods,
				 // which leave it unchanged.
				 this.CONFIG_ACTION = "DELETE PROFILE";
				 int messageType = 2;
				 String action   = "Line Profile Delete";
				 miniDslamUtil.setValues(snmpGetOIDs, snmpSetValues, messageType, action);
			} catch (Exception e) {
				setNormalCursor();
			}
		}
	}

	public void add4() {
		// At most 60 rows are allowed in jTable5. The count is checked before any field is read.
		if (this.jTable5.getRowCount() >= 60) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this.jPanel3),
					"Failed to add Multicast Service Profile. Maybe there are too many Multicast Service Profiles in system.", "VLAN Profile",
			        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if (this.profilePanel4.jTextField1.getText().equals("")) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel4), "Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		int nameLength = this.profilePanel4.jTextField1.getText().length();
	    // Names longer than 32 characters are rejected. An empty name was already rejected above.
	    if (nameLength > 32) {
	      JOptionPane.showConfirmDialog(UIUtil.getFrame(this), 
	        "Multicast Service Profile name is too long! Its proper length must be no more than 32.", "Invalid Multicast Service Profile name", 
	        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
	      return;
	    }
		if (this.jTable5.getRowCount() > 0) {
			for (int i = 0; i < this.jTable5.getRowCount(); i++) {
				// Column 0 holds the ID and column 1 the name. Either one matching an existing row
				// blocks the add.
				if (this.profilePanel4.jSpinner1.getValue().toString().equals(this.jTable5.getValueAt(i, 0).toString())) {
					JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel4), "The ID has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
					return;
				}
				if (this.profilePanel4.jTextField1.getText().equals(this.jTable5.getValueAt(i, 1).toString())) {
					JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel4), "The name has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
					return;
				}
			}
		}
		// Expects a dotted address with exactly four parts. Fewer parts cause an index error, and
		// non-numeric parts cause a NumberFormatException, before any SNMP is sent.
		String ipAddressSplit[] = this.profilePanel4.ipAddressField1.getText().split("\\.");
		int address1 = Integer.parseInt(ipAddressSplit[0]);
		int address2 = Integer.parseInt(ipAddressSplit[1]);
		int address3 = Integer.parseInt(ipAddressSplit[2]);
		int address4 = Integer.parseInt(ipAddressSplit[3]);
		if ((address1 < 224) || (address1 >= 240) || ((address1 == 224) && (address2 == 0) && (address3 == 0))) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel4),
					"Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!", "XDSL Profile",
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if (address4 == 0) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel4), "The IP Address is invalid!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		setBusyCursor();
		this.setBtnState(false);

		// For an Integer spinner value, hashCode is the int itself. A spinner showing 7 gives
		// index 7, which is appended to every OID below.
		int tMulticastServiceIndex = Integer.parseInt(this.profilePanel4.jSpinner1.getValue().hashCode() + "");
		// Values pair with the OIDs below by position: name with column 2, address with 3, combo
		// index with 5, second spinner with 4, and the constant 1 with column 6. Reordering one
		// array without the other sends values to the wrong columns.
		SnmpVar[] snmpSetValues = { 
				new SnmpString(this.profilePanel4.jTextField1.getText()),  new SnmpIpAddress(this.profilePanel4.ipAddressField1.getText()),
				new SnmpInt(this.profilePanel4.jComboBox1.getSelectedIndex()), 
				new SnmpInt(this.profilePanel4.jSpinner2.getValue().hashCode()), 
				new SnmpInt(1) };
		String[] snmpGetOIDs = { 
				".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2." + tMulticastServiceIndex, 
				".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3." + tMulticastServiceIndex, 
				".1.3.6.1.4.1.3646.1300.7.5.1.2.1.5." + tMulticastServiceIndex, 
				".1.3.6.1.4.1.3646.1300.7.5.1.2.1.4." + tMulticastServiceIndex, 
				".1.3.6.1.4.1.3646.1300.7.5.1.2.1.6." + tMulticastServiceIndex, };
		try {
			int messageType = 2;
			String action = "Profile Configuration";
			miniDslamUtil.setValues(snmpGetOIDs, snmpSetValues, messageType, action);
		} catch (Exception e) {
			setNormalCursor();
		}
		// The dialog is hidden even when setValues threw, so a failed add closes it too.
		this.profileDlg4.setVisible(false);
	}

	/**
	 * Reports whether any row has "true" in column 0, which is the check column of the channel
	 * table. An empty table returns false.
	 */
	boolean isSelectTVChannel(JTable table) {
		int rows = table.getRowCount();
		if (rows != -1) {
			for (int i = 0; i < rows; i++) {
				if (table.getValueAt(i, 0).toString().equals("true")) {
					return true;
				}
			}
		}
		return false;
	}

	public void add3() {
		// The limit here is 800 rows, higher than the 60 for the other lists.
		if (this.jTable4.getRowCount() >= 800) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this.jPanel3),
					"Failed to add Multicast Channel Profile. Maybe there are too many Multicast Channel Profiles in system.", "VLAN Profile",
			        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if (this.profilePanel3.jTextField1.getText().equals("")) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel3), "Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		int nameLength = this.profilePanel3.jTextField1.getText().length();
	    if (nameLength > 32) {
	      JOptionPane.showConfirmDialog(UIUtil.getFrame(this), 
	        "Multicast Channel Profile name is too long! Its proper length must be no more than 32.", "Invalid Multicast Channel Profile name", 
	        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
	      return;
	    }
		boolean duplicated = false;
		if (this.jTable4.getRowCount() > 0) {
			int i = 0;
			// The continue jumps to the while condition, so i still advances. The loop stops at
			// the first name match in column 0.
			do {
				if (!this.profilePanel3.jTextField1.getText().equals(this.jTable4.getValueAt(i, 0).toString()))
					continue;
				duplicated = true;
			} while ((!duplicated) && (++i < this.jTable4.getRowCount()));
			if (duplicated) {
				JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel3), "The name has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
				return;
			}
		}
		setBusyCursor();
		this.setBtnState(false);
		String profileName = this.profilePanel3.jTextField1.getText();
		// An edit still open in the table would not yet be stored in the model. Stopping it first
		// makes isSelectTVChannel and the bitmap see the last checkbox change.
		if(this.profilePanel3.jTable1.isEditing() ) {
			this.profilePanel3.jTable1.getCellEditor().stopCellEditing();
		}
		// This check runs after the busy cursor and disabled buttons are set. Only the cursor is
		// restored on this path.
		if (!this.isSelectTVChannel(this.profilePanel3.jTable1)) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel3), "At least one Multicast Channel must be selected!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			setNormalCursor();
			return;
		}
		// The same column 3 OID appears first and last. It is sent 4 before the bitmap is written
		// to column 2, then 1 afterwards, so the three entries must stay in this order.
		SnmpVar[] snmpSetValues = { 
				new SnmpInt(4), 
				ProfileListBitmap.getProfileListBitmap(this.profilePanel3.jTable1), 
				new SnmpInt(1) };
		String[] snmpGetOIDs = { 
				".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3." + SNMPUtil.strToOid(profileName) };
		try {
			int messageType = 2;
			String action = "Profile Configuration";
			miniDslamUtil.setValues(snmpGetOIDs, snmpSetValues, messageType, action);
		} catch (Exception e) {
			setNormalCursor();
		}
		// Clears the panel's button and selects all table rows once the request is sent, before
		// the dialog is hidden.
		this.profilePanel3.jButton1.setEnabled(false);
		this.profilePanel3.jTable1.selectAll();
		this.profileDlg3.setVisible(false);
	}

	public void add2() {
		// At most 60 IP Traffic Profiles, counted from jTable3.
		if (this.jTable3.getRowCount() >= 60) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this.jPanel3),
					"Failed to add IP Traffic Profile. Maybe there are too many IP Traffic Profiles in system.", "VLAN Profile",
			        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if (this.profilePanel2.jTextField1.getText().equals("")) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel2), "Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		int nameLength = this.profilePanel2.jTextField1.getText().length();
	    if (nameLength > 32) {
	      JOptionPane.showConfirmDialog(UIUtil.getFrame(this), 
	        "IP Traffic Profile name is too long! Its proper length must be no more than 32.", "Invalid IP Traffic Profile name", 
	        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
	      return;
	    }
		boolean duplicated = false;
		if (this.jTable3.getRowCount() > 0) {
			int i = 0;
			do {
				if (!this.profilePanel2.jTextField1.getText().equals(this.jTable3.getValueAt(i, 0).toString()))
					continue;
				duplicated = true;
			} while ((!duplicated) && (++i < this.jTable3.getRowCount()));
			if (duplicated) {
				JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel2), "The name has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
				return;
			}
		}
		setBusyCursor();
		this.setBtnState(false);
		String profileName = this.profilePanel2.jTextField1.getText();

		// Column 6 gets 2 when the first entry of jComboBox3 is chosen, and 3 for any other entry.
		int indicator = 2;
		if (this.profilePanel2.jComboBox3.getSelectedIndex() != 0) {
			indicator = 3;
		}
		// Each value goes to the OID at the same position: 4 to column 5, then columns 4, 3 and 2,
		// then the indicator to column 6. The spinner's hashCode is its int value.
		SnmpVar[] snmpSetValues = { 
				new SnmpInt(4), 
				new SnmpInt(this.profilePanel2.jComboBox1.getSelectedIndex()), 
				new SnmpInt(this.profilePanel2.jSpinner1.getValue().hashCode()), 
				new SnmpInt(this.profilePanel2.jComboBox2.getSelectedIndex()), 
				new SnmpInt(indicator) };
		String[] snmpGetOIDs = { 
				".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.4.1.3646.1300.7.11.2.2.1.4." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.4.1.3646.1300.7.11.2.2.1.3." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.4.1.3646.1300.7.11.2.2.1.6." + SNMPUtil.strToOid(profileName) };
		try {
			int messageType = 2;
			String action = "Profile Configuration";
			miniDslamUtil.setValues(snmpGetOIDs, snmpSetValues, messageType, action);
		} catch (Exception e) {
			setNormalCursor();
		}
		this.profileDlg2.setVisible(false);
	}

	public void add1() {
		// Unlike the other add methods, there is no row-count limit before validation.
		if (this.profilePanel1.jTextField1.getText().equals("")) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel1), "Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		int nameLength = this.profilePanel1.jTextField1.getText().length();
	    if (nameLength > 32) {
	      JOptionPane.showConfirmDialog(UIUtil.getFrame(this), 
	        "PM Profile name is too long! Its proper length must be no more than 32.", "Invalid PM Profile name", 
	        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
	      return;
	    }
		boolean duplicated = false;
		if (this.jTable2.getRowCount() > 0) {
			int i = 0;
			do {
				if (!this.profilePanel1.jTextField1.getText().equals(this.jTable2.getValueAt(i, 0).toString()))
					continue;
				duplicated = true;
			} while ((!duplicated) && (++i < this.jTable2.getRowCount()));
			if (duplicated) {
				JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel1), "The name has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
				return;
			}
		}
		setBusyCursor();
		this.setBtnState(false);
		String profileName = this.profilePanel1.jTextField1.getText();
		// A threshold whose checkbox is cleared is sent as 0. A checked one is parsed from the
		// field's value text, and text that is not a plain integer throws before anything is sent.
		int downstreamEs = 0;
		if (this.profilePanel1.jCheckBox1.isSelected()) {
			downstreamEs = Integer.parseInt(this.profilePanel1.jTextField2.getValue().toString());
		}
		int downstreamLoss = 0;
		if (this.profilePanel1.jCheckBox2.isSelected()) {
			downstreamLoss = Integer.parseInt(this.profilePanel1.jTextField3.getValue().toString());
		}
		int downstreamNcd = 0;
		if (this.profilePanel1.jCheckBox3.isSelected()) {
			downstreamNcd = Integer.parseInt(this.profilePanel1.jTextField4.getValue().toString());
		}
		int upstreamEs = 0;
		if (this.profilePanel1.jCheckBox7.isSelected()) {
			upstreamEs = Integer.parseInt(this.profilePanel1.jTextField8.getValue().toString());
		}
		int upstreamLoss = 0;
		if (this.profilePanel1.jCheckBox8.isSelected()) {
			upstreamLoss = Integer.parseInt(this.profilePanel1.jTextField9.getValue().toString());
		}
		int upstreamNcd = 0;
		if (this.profilePanel1.jCheckBox9.isSelected()) {
			upstreamNcd = Integer.parseInt(this.profilePanel1.jTextField10.getValue().toString());
		}
		int downstreamLos = 0;
		if (this.profilePanel1.jCheckBox4.isSelected()) {
			downstreamLos = Integer.parseInt(this.profilePanel1.jTextField5.getValue().toString());
		}
		int downstreamSes = 0;
		if (this.profilePanel1.jCheckBox5.isSelected()) {
			downstreamSes = Integer.parseInt(this.profilePanel1.jTextField6.getValue().toString());
		}
		int downstreamUas = 0;
		if (this.profilePanel1.jCheckBox6.isSelected()) {
			downstreamUas = Integer.parseInt(this.profilePanel1.jTextField7.getValue().toString());
		}
		int upstreamLos = 0;
		if (this.profilePanel1.jCheckBox10.isSelected()) {
			upstreamLos = Integer.parseInt(this.profilePanel1.jTextField11.getValue().toString());
		}
		int upstreamSes = 0;
		if (this.profilePanel1.jCheckBox11.isSelected()) {
			upstreamSes = Integer.parseInt(this.profilePanel1.jTextField12.getValue().toString());
		}
		int upstreamUas = 0;
		if (this.profilePanel1.jCheckBox12.isSelected()) {
			upstreamUas = Integer.parseInt(this.profilePanel1.jTextField13.getValue().toString());
		}
		// These 13 values pair by position with the 13 OIDs below. For example, downstreamSes goes
		// to column 2 and downstreamLos to column 1 of the enterprise table, and the closing 1
		// goes to column 20 of the standard table. Any edit has to keep both arrays aligned.
		SnmpVar[] snmpSetValues = { 
				new SnmpInt(downstreamSes), 
				new SnmpInt(downstreamLos), 
				new SnmpInt(downstreamUas), 
				new SnmpInt(upstreamLos), 
				new SnmpInt(upstreamSes), 
				new SnmpInt(upstreamUas), 
				new SnmpInt(downstreamLoss), 
				new SnmpInt(downstreamNcd), 
				new SnmpInt(upstreamLoss), 
				new SnmpInt(upstreamNcd), 
				new SnmpInt(downstreamEs), 
				new SnmpInt(upstreamEs), 
				new SnmpInt(1) };
		// The first six OIDs are in the enterprise subtree, and the rest are in the standard ADSL
		// line MIB subtree. All are indexed by the encoded profile name.
		String[] snmpGetOIDs = { 
				".1.3.6.1.4.1.3646.1300.7.2.1.1.1.2." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.4.1.3646.1300.7.2.1.1.1.1." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.4.1.3646.1300.7.2.1.1.1.3." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.4.1.3646.1300.7.2.1.1.1.4." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.4.1.3646.1300.7.2.1.1.1.5." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.4.1.3646.1300.7.2.1.1.1.6." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(profileName) };
		try {
			int messageType = 2;
			String action = "Profile Configuration";
			miniDslamUtil.setValues(snmpGetOIDs, snmpSetValues, messageType, action);
		} catch (Exception e) {
			setNormalCursor();
		}
		this.profileDlg1.setVisible(false);
	}

}
