package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.PvcCheck;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.util.Properties;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class VLANProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener{
	private boolean wait = false;
	private boolean error = false;
	private String CONFIG_ACTION = "";
	
	Properties props = null;
	private SNMPUtil miniDslamUtil = null;
	SortTable jTable2 = new SortTable();
	SortTable jTable3 = new SortTable();
	
	JDialog profileDlg1 = null;
	JDialog profileDlg2 = null;
	
	XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
	XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
	
    // Modify Profile
	public void modify2() {
		// Assumes a selected row; with none, getSelectedRow returns -1 and getValueAt fails before
		// any SNMP call.
		int       row = jTable3.getSelectedRow();
		String    name = jTable3.getValueAt(row, 0).toString();
		
		int       priority = 0;
		
		// Both branches give 3, so dot1p is always 3 whatever the combo selection.
		int       dot1p = profilePanel2.jComboBox3.getSelectedIndex() == 0 ? 3 : 3;
		
		int       trust = 1;
		
		SnmpVar[] values = {
				new SnmpInt(profilePanel2.jComboBox1.getSelectedIndex()), 
		        new SnmpInt(profilePanel2.jSpinner1.getValue().hashCode()),
		        new SnmpInt(profilePanel2.jComboBox2.getSelectedIndex()), 
		        new SnmpInt(dot1p),
		        new SnmpInt(trust)
		    };
		
		// The five OIDs pair by position with the five values above: column 4 gets jComboBox1, 3
		// the spinner, 2 jComboBox2, 6 dot1p, 5 trust. Reordering either array alone writes values
		// to the wrong columns.
		String[] oids = { 	
				".1.3.6.1.4.1.3646.1300.100.11.2.2.1.4." + SNMPUtil.strToOid(name),
				".1.3.6.1.4.1.3646.1300.100.11.2.2.1.3." + SNMPUtil.strToOid(name),
				".1.3.6.1.4.1.3646.1300.100.11.2.2.1.2." + SNMPUtil.strToOid(name),
				".1.3.6.1.4.1.3646.1300.100.11.2.2.1.6." + SNMPUtil.strToOid(name),
				".1.3.6.1.4.1.3646.1300.100.11.2.2.1.5." + SNMPUtil.strToOid(name)
			};
		
		try {
					      
			//Check the PVCs using this profile before setting it
			this.wait = true;
			this.error = false;
			this.CONFIG_ACTION = "Check PVC";
			// wait and error are set before the check is sent so that waitForResponce sees a fresh
			// state. DEVICE_TYPE must be a numeric property, or parseInt throws and the method
			// skips to the catch block.
			PvcCheck.checkIpTraffic(this.miniDslamUtil, name, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
			// A false result aborts the change and leaves the dialog open.
			boolean b = waitForResponce();
			if( b == false ){
				return;
			}
		    
			int iRet = PvcCheck.getCheckPvcResult( miniDslamUtil, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
			// -999 from getCheckPvcResult is treated as a failed check, and the profile is left
			// unchanged.
			if( iRet == -999 ){
				JOptionPane.showMessageDialog(UIUtil.getWindow(profilePanel2), "Check Profile Failed!");
				return;
			}else{
				
				String str = PvcCheck.parseResult(iRet);
				// Any PVC whose parsed result contains "14" blocks the change, so no values are
				// written.
				if( str.contains("14") ){
					JOptionPane.showMessageDialog(UIUtil.getWindow(profilePanel2), "Some PVCs using this profile is DHCP/PPPoE. Can't \"drop\"!");
					return;
				}		
			}
			
			// Busy cursor and disabled buttons are set only once the checks pass. Early returns
			// leave the UI state unchanged.
			this.setBusyCursor();
			this.setBtnState(false);		
			this.miniDslamUtil.setValues(oids, values,2, "Profile Configuration");

			
		} catch( Exception ex ) {
			// Only the cursor is restored here; the button state stays as it was, and the dialog
			// is still hidden below.
			this.setNormalCursor();
			
		
		}
		profileDlg2.setVisible(false);
	}
	
	public void modify1() {
		this.setBusyCursor();
		this.setBtnState(false);
		int row = jTable2.getSelectedRow();
		String name = jTable2.getValueAt(row, 0).toString();

		int        RcvCerThreshold = 0;
		int        CercvSFErrors = 0;
		int        CerrxRSErrors = 0;
		int        RdcAlarmThreholdEsf = 0;
		int        RdcAlarmThreholdSes = 0;
		int        RdcAlarmThreholdEss = 0;
		int        RdcAlarmThreholdUas = 0;
		int        RdcAlarmThreholdLofs = 0;
		int        RdcAlarmThreholdLos = 0;
		int        RdcAlarmThreholdLinerr = 0;
		int        RdcAlarmThreholdInpNoise = 0;
		int        RdcAlarmThreholdOutpNoise = 0;
		
		// An unchecked box leaves its threshold at 0, so the device receives 0 for that field. A
		// checked box with non-numeric text throws NumberFormatException here, after the cursor is
		// already busy and the buttons disabled.
		if(profilePanel1.jCheckBox1.isSelected()){
			CercvSFErrors = Integer.parseInt(profilePanel1.jTextField2.getValue().toString());
		}
		if(profilePanel1.jCheckBox2.isSelected()){
			CerrxRSErrors = Integer.parseInt(profilePanel1.jTextField3.getValue().toString());
		}
		if(profilePanel1.jCheckBox3.isSelected()){
			RcvCerThreshold = Integer.parseInt(profilePanel1.jTextField4.getValue().toString());
		}
		
		if(profilePanel1.jCheckBox7.isSelected()){
			RdcAlarmThreholdLinerr = Integer.parseInt(profilePanel1.jTextField8.getValue().toString());
		}
		
		if(profilePanel1.jCheckBox8.isSelected()){
			RdcAlarmThreholdInpNoise = Integer.parseInt(profilePanel1.jTextField9.getValue().toString());
		}
		if(profilePanel1.jCheckBox9.isSelected()){
			RdcAlarmThreholdOutpNoise = Integer.parseInt(profilePanel1.jTextField10.getValue().toString());
		}
		if(profilePanel1.jCheckBox4.isSelected()){
			RdcAlarmThreholdEsf = Integer.parseInt(profilePanel1.jTextField5.getValue().toString());
		}
		if(profilePanel1.jCheckBox5.isSelected()){
			RdcAlarmThreholdSes = Integer.parseInt(profilePanel1.jTextField6.getValue().toString());
		}
		if(profilePanel1.jCheckBox6.isSelected()){
			RdcAlarmThreholdEss = Integer.parseInt(profilePanel1.jTextField7.getValue().toString());
		}
		if(profilePanel1.jCheckBox10.isSelected()){
			RdcAlarmThreholdUas = Integer.parseInt(profilePanel1.jTextField11.getValue().toString());
		}
		if(profilePanel1.jCheckBox11.isSelected()){
			RdcAlarmThreholdLofs = Integer.parseInt(profilePanel1.jTextField12.getValue().toString());
		}
		if(profilePanel1.jCheckBox12.isSelected()){
			RdcAlarmThreholdLos = Integer.parseInt(profilePanel1.jTextField13.getValue().toString());
		}
		
		// Each value pairs by position with the OID at the same index below; the last value, 1,
		// goes to the column 20 OID. Keep both arrays in the same order and length.
		SnmpVar[] values = 
			new SnmpVar[] {
				new SnmpInt( 	RdcAlarmThreholdSes ),
				new SnmpInt( 	RdcAlarmThreholdEsf ),
				new SnmpInt( 	RdcAlarmThreholdEss ),
				new SnmpInt( 	RdcAlarmThreholdUas),
				new SnmpInt( 	RdcAlarmThreholdLofs ),
				new SnmpInt( 	RdcAlarmThreholdLos ),
				new SnmpInt( 	CerrxRSErrors ),
	        	new SnmpInt( 	RcvCerThreshold ),
	    		new SnmpInt( 	RdcAlarmThreholdInpNoise ),
	    		new SnmpInt( 	RdcAlarmThreholdOutpNoise ),
	    		new SnmpInt( 	CercvSFErrors ),
	    		new SnmpInt( 	RdcAlarmThreholdLinerr ),    		
	    		new SnmpInt( 	1 ) 
		    };

		
		String[] oids = { 	
				".1.3.6.1.4.1.3646.1300.100.2.1.1.1.2." + SNMPUtil.strToOid(name),
				".1.3.6.1.4.1.3646.1300.100.2.1.1.1.1." + SNMPUtil.strToOid(name),
				".1.3.6.1.4.1.3646.1300.100.2.1.1.1.3." + SNMPUtil.strToOid(name),
				".1.3.6.1.4.1.3646.1300.100.2.1.1.1.4." + SNMPUtil.strToOid(name),
				".1.3.6.1.4.1.3646.1300.100.2.1.1.1.5." + SNMPUtil.strToOid(name),
				".1.3.6.1.4.1.3646.1300.100.2.1.1.1.6." + SNMPUtil.strToOid(name),
				".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(name),
				".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(name),
				".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(name),
				".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(name),
				".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(name),
				".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(name),
				".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(name)
				
			};
		  // On failure only the cursor is reset; the buttons set disabled above stay disabled.
		  try { 
			  this.miniDslamUtil.setValues(oids, values,2, "Profile Configuration");
		  } catch( Exception ex ) {
			  this.setNormalCursor();
		  } 
			  
		profileDlg1.setVisible(false);
	}

	
	public void showMessage(String message) {
		JOptionPane.showConfirmDialog(UIUtil.getFrame(this), message, "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
	}

}
