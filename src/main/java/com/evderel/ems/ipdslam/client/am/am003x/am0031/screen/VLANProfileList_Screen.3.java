package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Panel that lists xDSL profiles in tabbed tables and fills the line or PM threshold editor from
 * the device for the selected row.
 */
public class VLANProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
	private String CONFIG_ACTION = "";
	private SNMPUtil miniDslamUtil = null;
	boolean isThreadStop = false;
	/**
	 * Selects which table run() reloads: 2, 3 or 4. Any other value reloads nothing, but the
	 * controls are still re-enabled.
	 */
	private int panel = 2;
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JButton exportBtn = new JButton();
	JButton templateBtn = new JButton();
	JButton refreshBtn = new JButton();
	JButton addBtn = new JButton();
	SortTable jTable1 = new SortTable();
	SortTable jTable2 = new SortTable();
	XDSLLineProfile profilePanel0 = new XDSLLineProfile();
	XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();

	JButton commitBtn = new JButton();

	/*
	 * Query thread: reloads the table of the current panel
	 */
	public void run() {
		// Controls are disabled before the table is cleared, so the user cannot start an action on
		// rows that are being reloaded.
		setBusyCursor();
		setBtnState(false);
		jTabbedPane1.setEnabled(false);
		clearScreen();
		try {
			// Returning here skips the re-enable steps below, so the buttons, the tab pane and the
			// busy cursor stay as they were set above.
			if (isThreadStop) {
				return;
			}
			if (panel == 4) {
				refreshtable4();
			} else if (panel == 3) {
				refreshtable3();
			} else if (panel == 2) {
				refreshtable2();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		addBtn.setEnabled(true);
		refreshBtn.setEnabled(true);
		exportBtn.setEnabled(true);
		templateBtn.setEnabled(true);
		commitBtn.setEnabled(true);
		jTabbedPane1.setEnabled(true);
		jTabbedPane1.requestFocus();
		setNormalCursor();
	}

	//Flags for SNMP Request Timeout
	private boolean wait = false;
	private boolean error = false;	
	/**
	 * Polls every 250 ms. Returns true once wait is cleared and false on error or timeout. error
	 * is checked first, so a failure wins over a cleared wait. The counter is tested before it is
	 * increased, so the real wait runs past CONFIGTASK_TIME_OUT. For example, with 1000 it sleeps
	 * 6 times, about 1500 ms, before it returns false.
	 */
	boolean waitForResponce() throws InterruptedException{
		int timeCounter=0;
		while(true){	
			 Thread.sleep(250);
			 if( error ){
				 return false;
			 }
			 if( !wait ){
				 return true;
			 }
			 // The timeout is counted in milliseconds of sleep only, not in wall-clock time.
			 if(timeCounter>SNMPUtil.CONFIGTASK_TIME_OUT){
				 return false;
			 }
			 timeCounter+=250;		
		}		
	}

	/*
	 * Refresh table after set or commit action finished
	 */
	public void setResult(ConfigResultEvent e) {
		Vector result = SNMPUtil.getConfigResult(e);
		// "Check PVC" only signals waitForResponce. It re-enables no buttons and starts no
		// refresh, because the waiting caller goes on by itself.
		if (CONFIG_ACTION.equals("Check PVC")) {
			if (!SNMPUtil.isConfigSuccess(result)) {
				error = true;
				if (SNMPUtil.isTimeOut(result)) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),
							"Configuration Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
				} else {
					SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
							result);	
				}
			}
			else{
			  wait = false;
			}			
			CONFIG_ACTION = "";
		} else {
			// Every other action ends a user-started change, so the buttons are re-enabled
			// whatever the result.
			addBtn.setEnabled(true);
			refreshBtn.setEnabled(true);			
			exportBtn.setEnabled(true);
			templateBtn.setEnabled(true);
			commitBtn.setEnabled(true);

			if (CONFIG_ACTION.equals("DELETE PROFILE")) {
				CONFIG_ACTION = "";
				// The success message appears only for a delete. Failures of any action are
				// reported by the block below.
				if (SNMPUtil.isConfigSuccess(result)) {
					showMessage("Delete Profile Successed!");
				}
			}
			if (!SNMPUtil.isConfigSuccess(result)) {
				if (SNMPUtil.isTimeOut(result)) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Configuration Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
				} else {
					SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
							result);
				}
			}
				// The table is reloaded even after a failed set, so it shows the device's actual
				// state.
				startQueryThread();
				setNormalCursor();
		}

	}

	/*
	 * Entry point for testing this class
	 */
	public static void main(String args[]) {
		JFrame frame = new JFrame();
		frame.setTitle("xDSL Profile List Test");
		frame.setSize(600, 480);
		VLANProfileList_Screen testpanel = new VLANProfileList_Screen();
		frame.getContentPane().add(testpanel);
		frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(testpanel);
	}

	/*
	 * Fill the line profile panel with the values of the selected profile
	 */
	public void refreshdlg0() {
		int row = jTable1.getSelectedRow();
		profilePanel0.profileNameTF.setText(jTable1.getValueAt(row, 0)
				.toString());

		String profileName = jTable1.getValueAt(row, 0).toString();
		// Each OID is a column followed by the profile name encoded as an index. The array
		// positions are read by number below, so new entries must go at the end or every index
		// below must be updated.
		String profile_OID[] = {
				".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.1." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.2." + SNMPUtil.strToOid(profileName)
		};
		// Values come back in the same order as profile_OID and are read by position.
		SnmpVar profile_NEW_OID2[] = (SnmpVar[]) miniDslamUtil
				.queryValues(profile_OID, 2);
		//rate adaptation mode radio
			if(jTable1.getValueAt(row, 3).toString()=="Fixed"){
				profilePanel0.jRadioButton3.setSelected(true);
				profilePanel0.jRadioButton3_actionPerformed(null);
			}else if(jTable1.getValueAt(row, 3).toString()=="Adaptive/Startup"){
				profilePanel0.jRadioButton4.setSelected(true);
				profilePanel0.jRadioButton4_actionPerformed(null);
			}else if(jTable1.getValueAt(row, 3).toString()=="Adaptive/Runtime"){
				profilePanel0.jRadioButton5.setSelected(true);
				profilePanel0.jRadioButton5_actionPerformed(null);
			}
		//Init values of profile
		
		profilePanel0.jSpinner1.setValue(new Integer(Integer
				.parseInt(profile_NEW_OID2[21].toString())/1000));
		profilePanel0.jSpinner2.setValue(new Integer(Integer
				.parseInt(profile_NEW_OID2[23].toString())/1000));

		profilePanel0.jSpinner4.setValue(new Integer(Integer
				.parseInt(profile_NEW_OID2[16].toString())/1000));
		profilePanel0.jSpinner5.setValue(new Integer(Integer
				.parseInt(profile_NEW_OID2[18].toString())/1000));
		// The remaining values are shown as read. new Integer throws NumberFormatException if the
		// device returns a value that is not an integer.
		profilePanel0.jSpinner9.setValue(new Integer(profile_NEW_OID2[2]
				.toString()));
		profilePanel0.jSpinner10.setValue(new Integer(profile_NEW_OID2[3]
				.toString()));
		profilePanel0.jSpinner11.setValue(new Integer(profile_NEW_OID2[4]
				.toString()));
		profilePanel0.jSpinner12.setValue(new Integer(profile_NEW_OID2[5]
				.toString()));
		profilePanel0.jSpinner13.setValue(new Integer(profile_NEW_OID2[6]
				.toString()));
		profilePanel0.jSpinner16.setValue(new Integer(profile_NEW_OID2[7]
				.toString()));
		profilePanel0.jSpinner17.setValue(new Integer(profile_NEW_OID2[8]
				.toString()));
		profilePanel0.jSpinner18.setValue(new Integer(profile_NEW_OID2[9]
				.toString()));
		profilePanel0.jSpinner19.setValue(new Integer(profile_NEW_OID2[10]
				.toString()));
		profilePanel0.jSpinner20.setValue(new Integer(profile_NEW_OID2[11]
				.toString()));
		profilePanel0.jSpinner7.setValue(new Integer(profile_NEW_OID2[12]
				.toString()));
		profilePanel0.jSpinner8.setValue(new Integer(profile_NEW_OID2[13]
				.toString()));
		profilePanel0.jSpinner14.setValue(new Integer(profile_NEW_OID2[14]
				.toString()));
		profilePanel0.jSpinner15.setValue(new Integer(profile_NEW_OID2[15]
				.toString()));
		// Positions 26 and 27 are the two enterprise columns at the end of the array.
		profilePanel0.jSpinner22.setValue(new Integer(profile_NEW_OID2[26]
		       				.toString()));
		profilePanel0.jSpinner21.setValue(new Integer(profile_NEW_OID2[27]
				.toString()));
		//radio interleave or fast
		if(jTable1.getValueAt(row,2).toString()=="Interleave"){
			profilePanel0.jRadioButton1.setSelected(true);
			profilePanel0.jRadioButton1_actionPerformed(null);
			profilePanel0.jSpinner6.setValue(new Integer(profile_NEW_OID2[20]
			        				.toString()));
			profilePanel0.jSpinner3.setValue(new Integer(profile_NEW_OID2[25]
	        				.toString()));
		}
		else if(jTable1.getValueAt(row,2).toString()=="Fast"){
			profilePanel0.jRadioButton2.setSelected(true);
			profilePanel0.jRadioButton2_actionPerformed(null);
			profilePanel0.jSpinner6.setValue(new Integer(profile_NEW_OID2[20]
			        				.toString()));
			profilePanel0.jSpinner3.setValue(new Integer(profile_NEW_OID2[25]
	        				.toString()));
		}

	}

	/*
	 * Fill the PM threshold panel; a value of 0 means the threshold is disabled
	 */
	public void refreshdlg1() {
		int row = jTable2.getSelectedRow();
		profilePanel1.jTextField1.setText(jTable2.getValueAt(row, 0)
				.toString());
		String profileName = jTable2.getValueAt(row, 0).toString();
		String profile_OID[] = {
				".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.6.2.1.1.1.1." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.6.2.1.1.1.2." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.6.2.1.1.1.3." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.6.2.1.1.1.4." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.6.2.1.1.1.5." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.6.2.1.1.1.6." + SNMPUtil.strToOid(profileName)
				};
		// pmvalue follows the order of profile_OID. Positions 0 to 2 go to checkboxes 1 to 3,
		// position 3 to checkbox 7, positions 4 and 5 to checkboxes 8 and 9, positions 6 to 8 to
		// checkboxes 4 to 6, and positions 9 to 11 to checkboxes 10 to 12.
		SnmpVar pmvalue[] = (SnmpVar[]) miniDslamUtil.queryValues(profile_OID,2);
		if(pmvalue[0].toString().equals("0")){
			    profilePanel1.jCheckBox1.setSelected(false);
			    // The checkbox handler runs before the field is enabled or disabled explicitly, so
			    // the explicit setEnabled call decides the final state.
			    profilePanel1.jCheckBox1_actionPerformed(null);
    			profilePanel1.jTextField2.setEnabled(false);
    			profilePanel1.jTextField2.setValue(new Integer("0"));
        }else{
        	profilePanel1.jCheckBox1.setSelected(true);
        	profilePanel1.jCheckBox1_actionPerformed(null);
			profilePanel1.jTextField2.setEnabled(true);
			profilePanel1.jTextField2.setValue(new Integer(pmvalue[0].toString()));
        }
        if(pmvalue[1].toString().equals("0")){
        	profilePanel1.jCheckBox2.setSelected(false);
        	profilePanel1.jCheckBox2_actionPerformed(null);
			profilePanel1.jTextField3.setEnabled(false);
			profilePanel1.jTextField3.setValue(new Integer("0"));
        }else{
        	profilePanel1.jCheckBox2.setSelected(true);
        	profilePanel1.jCheckBox2_actionPerformed(null);
			profilePanel1.jTextField3.setEnabled(true);
			profilePanel1.jTextField3.setValue(new Integer(pmvalue[1].toString()));
        }
        if(pmvalue[2].toString().equals("0")){
        	profilePanel1.jCheckBox3.setSelected(false);
        	profilePanel1.jCheckBox3_actionPerformed(null);
			profilePanel1.jTextField4.setEnabled(false);
			profilePanel1.jTextField4.setValue(new Integer("0"));
        }else{
        	profilePanel1.jCheckBox3.setSelected(true);
        	profilePanel1.jCheckBox3_actionPerformed(null);
			profilePanel1.jTextField4.setEnabled(true);
			profilePanel1.jTextField4.setValue(new Integer(pmvalue[2].toString()));
        }
        // Position 3 goes to checkbox 7 and field 8, not to the fourth checkbox.
        if(pmvalue[3].toString().equals("0")){
        	profilePanel1.jCheckBox7.setSelected(false);
        	profilePanel1.jCheckBox7_actionPerformed(null);
			profilePanel1.jTextField8.setEnabled(false);
			profilePanel1.jTextField8.setValue(new Integer("0"));
        }else{
        	profilePanel1.jCheckBox7.setSelected(true);
        	profilePanel1.jCheckBox7_actionPerformed(null);
			profilePanel1.jTextField8.setEnabled(true);
			profilePanel1.jTextField8.setValue(new Integer(pmvalue[3].toString()));
        }
        if(pmvalue[4].toString().equals("0")){
        	profilePanel1.jCheckBox8.setSelected(false);
        	profilePanel1.jCheckBox8_actionPerformed(null);
			profilePanel1.jTextField9.setEnabled(false);
			profilePanel1.jTextField9.setValue(new Integer("0"));
        }else{
        	profilePanel1.jCheckBox8.setSelected(true);
        	profilePanel1.jCheckBox8_actionPerformed(null);
			profilePanel1.jTextField9.setEnabled(true);
			profilePanel1.jTextField9.setValue(new Integer(pmvalue[4].toString()));
        }
        if(pmvalue[5].toString().equals("0")){
        	profilePanel1.jCheckBox9.setSelected(false);
        	profilePanel1.jCheckBox9_actionPerformed(null);
			profilePanel1.jTextField10.setEnabled(false);
			profilePanel1.jTextField10.setValue(new Integer("0"));
        }else{
        	profilePanel1.jCheckBox9.setSelected(true);
        	profilePanel1.jCheckBox9_actionPerformed(null);
			profilePanel1.jTextField10.setEnabled(true);
			profilePanel1.jTextField10.setValue(new Integer(pmvalue[5].toString()));
        }
        // Position 6 goes back to checkbox 4 and field 5.
        if(pmvalue[6].toString().equals("0")){
        	profilePanel1.jCheckBox4.setSelected(false);
        	profilePanel1.jCheckBox4_actionPerformed(null);
			profilePanel1.jTextField5.setEnabled(false);
			profilePanel1.jTextField5.setValue(new Integer("0"));
        }else{
        	profilePanel1.jCheckBox4.setSelected(true);
        	profilePanel1.jCheckBox4_actionPerformed(null);
			profilePanel1.jTextField5.setEnabled(true);
			profilePanel1.jTextField5.setValue(new Integer(pmvalue[6].toString()));
        }
        if(pmvalue[7].toString().equals("0")){
        	profilePanel1.jCheckBox5.setSelected(false);
        	profilePanel1.jCheckBox5_actionPerformed(null);
			profilePanel1.jTextField6.setEnabled(false);
			profilePanel1.jTextField6.setValue(new Integer("0"));
        }else{
        	profilePanel1.jCheckBox5.setSelected(true);
        	profilePanel1.jCheckBox5_actionPerformed(null);
			profilePanel1.jTextField6.setEnabled(true);
			profilePanel1.jTextField6.setValue(new Integer(pmvalue[7].toString()));
        }
        if(pmvalue[8].toString().equals("0")){
        	profilePanel1.jCheckBox6.setSelected(false);
        	profilePanel1.jCheckBox6_actionPerformed(null);
			profilePanel1.jTextField7.setEnabled(false);
			profilePanel1.jTextField7.setValue(new Integer("0"));
        }else{
        	profilePanel1.jCheckBox6.setSelected(true);
        	profilePanel1.jCheckBox6_actionPerformed(null);
			profilePanel1.jTextField7.setEnabled(true);
			profilePanel1.jTextField7.setValue(new Integer(pmvalue[8].toString()));
        }
        if(pmvalue[9].toString().equals("0")){
        	profilePanel1.jCheckBox10.setSelected(false);
        	profilePanel1.jCheckBox10_actionPerformed(null);
			profilePanel1.jTextField11.setEnabled(false);
			profilePanel1.jTextField11.setValue(new Integer("0"));
        }else{
        	profilePanel1.jCheckBox10.setSelected(true);
        	profilePanel1.jCheckBox10_actionPerformed(null);
			profilePanel1.jTextField11.setEnabled(true);
			profilePanel1.jTextField11.setValue(new Integer(pmvalue[9].toString()));
        }
        if(pmvalue[10].toString().equals("0")){
        	profilePanel1.jCheckBox11.setSelected(false);
        	profilePanel1.jCheckBox11_actionPerformed(null);
			profilePanel1.jTextField12.setEnabled(false);
			profilePanel1.jTextField12.setValue(new Integer("0"));
        }else{
        	profilePanel1.jCheckBox11.setSelected(true);
        	profilePanel1.jCheckBox11_actionPerformed(null);
			profilePanel1.jTextField12.setEnabled(true);
			profilePanel1.jTextField12.setValue(new Integer(pmvalue[10].toString()));
        }
        if(pmvalue[11].toString().equals("0")){
        	profilePanel1.jCheckBox12.setSelected(false);
        	profilePanel1.jCheckBox12_actionPerformed(null);
			profilePanel1.jTextField13.setEnabled(false);
			profilePanel1.jTextField13.setValue(new Integer("0"));
        }else{
        	profilePanel1.jCheckBox12.setSelected(true);
        	profilePanel1.jCheckBox12_actionPerformed(null);
			profilePanel1.jTextField13.setEnabled(true);
			profilePanel1.jTextField13.setValue(new Integer(pmvalue[11].toString()));
        }
	}

}
