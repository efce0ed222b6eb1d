package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;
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

/**
 * Swing panel for editing two profile tables: jTable2 rows are edited through profilePanel1 and
 * written by modify1, jTable3 rows through profilePanel2 and written by modify2.
 */
public class VLANProfileList_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener {
	private boolean wait = false;
	private boolean error = false;
	private String CONFIG_ACTION = "";
	Properties props = null;
	private SNMPUtil miniDslamUtil =null;
	SortTable jTable2 =  new SortTable();
	SortTable jTable3 =  new SortTable();
	JDialog profileDlg1 = null;
	JDialog profileDlg2 = null;
	XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
	XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
	
	
	public void modify2()
	{
		int index = 0;
		index = jTable3.getSelectedRow();
		String rowName = jTable3.getValueAt(index, 0).toString();
		SnmpVar[] varnames = null;
		String[] oids = null;
		
		int  direction = 0;
		// Combo index 0 is sent as direction value 2 and every other index as 1, so the list order
		// in the combo must match this mapping.
		if((profilePanel2.jComboBox3.getSelectedIndex() == 0)){
			direction = 2;
		}else
			direction = 1;
		
		// Each value pairs by position with the OID at the same index below; reordering one array
		// without the other writes values to the wrong columns.
		varnames = new SnmpVar[] {			
			new SnmpInt(profilePanel2.jComboBox1.getSelectedIndex()),
			new SnmpInt(profilePanel2.jSpinner1.getValue().hashCode()),
			new SnmpInt(profilePanel2.jComboBox2.getSelectedIndex()),
			new SnmpInt(direction),
			new SnmpInt(1)
		};
		
		
		// Every OID ends with the row name turned into an OID suffix, so all five writes go to the
		// same table row.
		oids = new String[] {
			    ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.4." +  SNMPUtil.strToOid(rowName),
				".1.3.6.1.4.1.3646.1300.101.11.2.2.1.3." +  SNMPUtil.strToOid(rowName),
				".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2." +  SNMPUtil.strToOid(rowName),
				".1.3.6.1.4.1.3646.1300.101.11.2.2.1.6." +  SNMPUtil.strToOid(rowName),
				".1.3.6.1.4.1.3646.1300.101.11.2.2.1.5." +  SNMPUtil.strToOid(rowName)
				};
		
		try {
			// The wait and error flags are reset before the check so that waitForResponce only
			// reacts to the reply to this request.
			wait = true;
			error = false;			 	
			CONFIG_ACTION = "Check PVC";
			// make sure no PVC using this profile is DHCP/PPPoE before applying the change
			PvcCheck.checkIpTraffic(miniDslamUtil, rowName, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
			// If no reply arrives, the method returns before the write, and the dialog stays open.
			if (waitForResponce() == false) return;
			int i = 0;
			// -999 means the check result could not be read, and nothing is written.
			if ((i = PvcCheck.getCheckPvcResult(miniDslamUtil, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()))) == -999) {
				JOptionPane.showMessageDialog(UIUtil.getWindow(profilePanel2), "Check Profile Failed!");
				return;
			} else {
				String result = PvcCheck.parseResult(i);
				// A "14" anywhere in the parsed result blocks the change.
				if (result.contains("14")) {
					
					JOptionPane.showMessageDialog(UIUtil.getWindow(profilePanel2), "Some PVCs using this profile is DHCP/PPPoE. Can't \"drop\"!");
					return;
				}
			}
			
			this.setBusyCursor();
			this.setBtnState(false);
			miniDslamUtil.setValues(oids, varnames, 2, "Profile Configuration");
                                         
   		}catch(Exception e)  
   		{
                       this.setNormalCursor();	
   		}
		// The dialog closes whether or not setValues threw; on failure only the cursor is
		// restored.
		profileDlg2.setVisible(false);
		
	}
	
	
	public void modify1()
	{	
		int index = 0;
		// The busy cursor and disabled buttons are set before the table row is read, so a parse
		// exception from the fields below leaves them in that state.
		this.setBusyCursor();
		this.setBtnState(false);
		index = jTable2.getSelectedRow();
		String rowName = jTable2.getValueAt(index, 0).toString();
		SnmpVar[] varnames = null;
		String[] oids = null;
		
		// A field whose box is unchecked is sent as 0 and its text is ignored; a checked field
		// must hold an integer or parseInt throws.
		int min_rate = (profilePanel1.jCheckBox1.isSelected() ? Integer.parseInt(profilePanel1.jTextField2.getValue().toString()):0);
		int max_rate = (profilePanel1.jCheckBox2.isSelected() ? Integer.parseInt(profilePanel1.jTextField3.getValue().toString()):0);
		int cur_rate = (profilePanel1.jCheckBox3.isSelected() ? Integer.parseInt(profilePanel1.jTextField4.getValue().toString()):0);
		int pvc_max = (profilePanel1.jCheckBox7.isSelected() ? Integer.parseInt(profilePanel1.jTextField8.getValue().toString()):0);
		int pvc_min = (profilePanel1.jCheckBox8.isSelected() ? Integer.parseInt(profilePanel1.jTextField9.getValue().toString()):0);
		int pvc_default = (profilePanel1.jCheckBox9.isSelected() ? Integer.parseInt(profilePanel1.jTextField10.getValue().toString()):0);
		int upstream_min = (profilePanel1.jCheckBox4.isSelected() ? Integer.parseInt(profilePanel1.jTextField5.getValue().toString()):0);
		int upstream_max = (profilePanel1.jCheckBox5.isSelected() ? Integer.parseInt(profilePanel1.jTextField6.getValue().toString()):0);
		int upstream_default = (profilePanel1.jCheckBox6.isSelected() ? Integer.parseInt(profilePanel1.jTextField7.getValue().toString()):0);	
		int user_min = (profilePanel1.jCheckBox10.isSelected() ? Integer.parseInt(profilePanel1.jTextField11.getValue().toString()):0);	
		int user_max = (profilePanel1.jCheckBox11.isSelected() ? Integer.parseInt(profilePanel1.jTextField12.getValue().toString()):0);	
		int user_default = (profilePanel1.jCheckBox12.isSelected() ? Integer.parseInt(profilePanel1.jTextField13.getValue().toString()):0);
		
		// The order here differs from the variable declarations above; each value must stay at the
		// same index as its OID in the array below.
		varnames = new SnmpVar[] {
									new SnmpInt(upstream_max),
									new SnmpInt(upstream_min),
									new SnmpInt(upstream_default),
									new SnmpInt(user_min),
									new SnmpInt(user_max),
									new SnmpInt(user_default),
									new SnmpInt(max_rate),									
									new SnmpInt(cur_rate),
									new SnmpInt(pvc_min),
									new SnmpInt(pvc_default),
									new SnmpInt(min_rate),
									new SnmpInt(pvc_max),
									new SnmpInt(1)
		};
		
		
		// One request writes to three different table groups; the last entry receives the constant
		// 1.
		oids = new String[] {
		                    ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.2."+ SNMPUtil.strToOid(rowName),
							".1.3.6.1.4.1.3646.1300.101.2.1.1.1.1."+ SNMPUtil.strToOid(rowName),
			                ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.3."+ SNMPUtil.strToOid(rowName),
			                ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.4."+ SNMPUtil.strToOid(rowName),
			                ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.5."+ SNMPUtil.strToOid(rowName),
			                ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.6."+ SNMPUtil.strToOid(rowName),
			                ".1.3.6.1.2.1.10.94.3.1.23.1.2."+ SNMPUtil.strToOid(rowName),
			                ".1.3.6.1.2.1.10.94.3.1.23.1.3."+ SNMPUtil.strToOid(rowName),
			                ".1.3.6.1.2.1.10.94.3.1.23.1.4."+ SNMPUtil.strToOid(rowName),
			                ".1.3.6.1.2.1.10.94.3.1.23.1.5."+ SNMPUtil.strToOid(rowName),
			                ".1.3.6.1.2.1.10.94.1.1.15.1.6."+ SNMPUtil.strToOid(rowName),
			                ".1.3.6.1.2.1.10.94.1.1.15.1.15."+ SNMPUtil.strToOid(rowName),
			                ".1.3.6.1.2.1.10.94.1.1.15.1.20."+ SNMPUtil.strToOid(rowName)
		};
		
		try {
				  
			miniDslamUtil.setValues(oids, varnames, 2, "Profile Configuration");
                                           	
		} catch (Exception e) {
			this.setNormalCursor();
			
		}
		// As in modify2, the dialog closes even when the write throws.
		profileDlg1.setVisible(false);
	}

	public void showMessage(String str) {		
		JOptionPane.showConfirmDialog( UIUtil.getFrame(this), str, "XDSL Profile",JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
	  }

}
