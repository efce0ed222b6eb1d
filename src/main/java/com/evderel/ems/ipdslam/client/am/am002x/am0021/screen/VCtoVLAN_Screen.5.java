package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.PvcCheck;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;

/**
 * Swing panel for adding a VC-to-VLAN mapping. Each SNMP request sets wait/error and
 * CONFIG_ACTION, then blocks in waitForResponce() until the ConfigResultListener callback answers.
 */
public class VCtoVLAN_Screen extends JPanel implements CustomInterface,
		Runnable, ConfigResultListener {

	// state of the pending SNMP request
	private boolean wait = false;
	private boolean error = false;
	private String  CONFIG_ACTION = "";
	
	// common variable
	private SNMPUtil miniDslamUtil = null;	
	Properties props = null;

	// ----- Variables for UI -----
	// for main panel
	SortTable jTable1 = new SortTable();
	
	// for config Panel
	MultiColorTable jTable2 = new MultiColorTable();
	JPanel cfgPanel = new JPanel();
	JButton cancelBtn = new javax.swing.JButton();
	JButton okCfgBtn = new javax.swing.JButton();
	JComboBox slotCb = new JComboBox();
	JComboBox portCb = new JComboBox();
	JComboBox rfc2684modeCb = new JComboBox();
	JSpinner vpiSpin = new NumberJSpinner(0, 0, 255, 1, "VPI");
	JSpinner vciSpin = new NumberJSpinner(32, 32, 65535, 1, "VCI");
	JComboBox pqCb = new JComboBox();
	JSpinner vlanidSpin = new NumberJSpinner(1, 1, 4094, 1, "VLAN ID");
	JSpinner userprSpin = new NumberJSpinner(0, 0, 7, 1, "User Priority");
	JComboBox macCountCB = new JComboBox();

	// for ip service table
	JDialog cfgDlg = null;
	javax.swing.JComboBox ispCb = new javax.swing.JComboBox();
	javax.swing.JComboBox jComboBox4 = new javax.swing.JComboBox();
	javax.swing.JSpinner jSpinner2 = new NumberJSpinner(1,1,64,1,"IP Count");
	javax.swing.JRadioButton jRadioButton4 = new javax.swing.JRadioButton();
	javax.swing.JRadioButton jRadioButton5 = new javax.swing.JRadioButton();
	javax.swing.JRadioButton jRadioButton6 = new javax.swing.JRadioButton();
	javax.swing.JSpinner jSpinner4 = new NumberJSpinner(1,1,64,1,"Client Limit");

	public void add() {
		cfgPanel.setCursor(UIUtil.getBusyCursor());
		// Combo indexes are 0-based and slot and port numbers are 1-based, so index 0 maps to slot
		// 1 or port 1.
		int slot = slotCb.getSelectedIndex() + 1;
		int port = portCb.getSelectedIndex() + 1;
		String hexIfIndex = IfIndex.SSPtoIfIndex("1",Integer.toString(slot),Integer.toString(port));
		// For an Integer value, hashCode() returns the int itself, so this yields the spinner's
		// VPI (0..255) as set in the constructor.
		int vpi = vpiSpin.getValue().hashCode();
		int vci = vciSpin.getValue().hashCode();

		// Refuses a duplicate PVC. Column 1 holds the slot/port text built by IfIndextoS_P, and
		// columns 2 and 3 hold VPI and VCI as plain decimal strings.
		for(int i=0; i< jTable1.getRowCount(); i++){
			if (jTable1.getValueAt(i, 1).toString().equals(IfIndex.IfIndextoS_P(hexIfIndex)) 
					&& jTable1.getValueAt(i, 2).toString().equals(vpi+"") 
					&& jTable1.getValueAt(i, 3).toString().equals(vci+"") 
					) {
				JOptionPane.showConfirmDialog(
						UIUtil.getWindow(cfgPanel),
						"This PVC is existed!",
						"VC to VLAN", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null);
				// Every early return re-enables OK and Cancel and restores the cursor, because the
				// caller left the dialog busy when add() started.
				okCfgBtn.setEnabled(true);
				cancelBtn.setEnabled(true);
				setNormalCursor();
				return;
			}
		}

		int macLimits = Integer.parseInt(macCountCB.getSelectedItem().toString());
		int rfc2684Ecap = 0;
		String nextHop = "";
		// Combo index 0 sends encapsulation value 2. Any other index sends 1 and also requires a
		// next-hop selection.
		if(rfc2684modeCb.getSelectedIndex() == 0){
			rfc2684Ecap = 2;
		}
		else{
			rfc2684Ecap = 1;

			if(ispCb.getSelectedItem() == null){
				JOptionPane.showConfirmDialog(
						UIUtil.getWindow(cfgPanel),
						"The Next-hop hasn't been selected!",
						"VC to VLAN", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null);
				okCfgBtn.setEnabled(true);
				cancelBtn.setEnabled(true);
				setNormalCursor();
				return;
			}

			nextHop = ispCb.getSelectedItem().toString();
		}

		if(pqCb.getSelectedItem() == null){
			JOptionPane.showConfirmDialog(
					UIUtil.getWindow(cfgPanel),
					"The IP Traffic Profile hasn't been selected!",
					"VC to VLAN", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			okCfgBtn.setEnabled(true);
			cancelBtn.setEnabled(true);
			setNormalCursor();
			return;
		}

		String ipTrafficProfile = pqCb.getSelectedItem().toString();
		int vlanId = vlanidSpin.getValue().hashCode();
		int priority = userprSpin.getValue().hashCode();
		int ipProfileIdx = jComboBox4.getSelectedIndex() + 1;		
		
		// ipMode stays 0 when neither radio button 4 nor 5 is selected. It is written separately
		// at the end, after the row and the table entries exist.
		int ipMode = 0;
		if(jRadioButton4.isSelected()){
			ipMode = 1;
		}
		else if(jRadioButton5.isSelected()){
			ipMode = 2;
		}

		int ipAssignMode = 0;
		if(jRadioButton6.isSelected()){
			ipAssignMode = 2;
		}
		else{
			ipAssignMode = 1;
		}
		
		// The value array must stay index-aligned with the object array below. Column 13 is
		// deliberately last, matching the final SnmpInt(2), even though its OID number is lower
		// than 14 and 15.
		SnmpVar[] value = {
				new SnmpInt(vlanId),
				new SnmpInt(priority),
				new SnmpInt(macLimits),
				new SnmpInt(rfc2684Ecap),
				new SnmpString(nextHop),
				new SnmpString(ipTrafficProfile),
				new SnmpInt(ipProfileIdx),
				new SnmpIpAddress(String.valueOf("0.0.0.0")),
				new SnmpInt(Integer.parseInt(jSpinner2.getValue().toString())),
				new SnmpInt(ipAssignMode),
				new SnmpInt(Integer.parseInt(jSpinner4.getValue().toString())),
				new SnmpInt(2)
		};
		
		// Each OID is column OID + "." + ifIndex + "." + vpi + "." + vci. For example, column 3
		// with vpi 0 and vci 35 ends in ".3.<hexIfIndex>.0.35".
		String[] object = {
				".1.3.6.1.4.1.3646.1300.7.11.1.1.3." + hexIfIndex + "." + vpi
						+ "." + vci,
				".1.3.6.1.4.1.3646.1300.7.11.1.1.4." + hexIfIndex + "." + vpi
						+ "." + vci,
				".1.3.6.1.4.1.3646.1300.7.11.1.1.5." + hexIfIndex + "." + vpi
						+ "." + vci,
				".1.3.6.1.4.1.3646.1300.7.11.1.1.6." + hexIfIndex + "." + vpi
						+ "." + vci,
				".1.3.6.1.4.1.3646.1300.7.11.1.1.7." + hexIfIndex + "." + vpi
						+ "." + vci,
				".1.3.6.1.4.1.3646.1300.7.11.1.1.8." + hexIfIndex + "." + vpi
						+ "." + vci,
				".1.3.6.1.4.1.3646.1300.7.11.1.1.9." + hexIfIndex + "." + vpi
						+ "." + vci,
				".1.3.6.1.4.1.3646.1300.7.11.1.1.10." + hexIfIndex + "." + vpi
						+ "." + vci,
				".1.3.6.1.4.1.3646.1300.7.11.1.1.11." + hexIfIndex + "." + vpi
						+ "." + vci,
				".1.3.6.1.4.1.3646.1300.7.11.1.1.14." + hexIfIndex + "." + vpi
						+ "." + vci,
				".1.3.6.1.4.1.3646.1300.7.11.1.1.15." + hexIfIndex + "." + vpi
						+ "." + vci,
				".1.3.6.1.4.1.3646.1300.7.11.1.1.13." + hexIfIndex + "." + vpi
						+ "." + vci
		};
		
		String ip = "0.0.0.0";
		int count = 1;
		
		// do/while runs the check at least once. With an empty jTable2, a single check uses values
		// chosen by the jComboBox4 index. With rows, each row's IP and count are checked in turn.
		int n = 0;
		do{			
			if(jTable2.getRowCount() >= 1){
				ip = jTable2.getValueAt(n, 0).toString();
				count = Integer.parseInt(jTable2.getValueAt(n, 1).toString());
			}
			else{
				if(jComboBox4.getSelectedIndex() == 0){
					ip = "0.0.0.0";
					count = 1;
				}
				else if(jComboBox4.getSelectedIndex() == 1
						|| jComboBox4.getSelectedIndex() == 2){		
					ip = "0.0.0.0";
					count = Integer.parseInt(jSpinner2.getValue().toString());
				}
				else if(jComboBox4.getSelectedIndex() == 5){
					ip = "0.0.0.0";
					count = Integer.parseInt(jSpinner4.getValue().toString());
				}
			}
	
			//Check PvC
			try {
				wait = true;
				error = false;
				CONFIG_ACTION = "Check PVC";
				// Integer.parseInt on hexIfIndex throws NumberFormatException if the string holds
				// hex letters. That exception is caught below and only printed, and the loop then
				// goes on to the next row.
				PvcCheck.checkPvc(miniDslamUtil, Integer.parseInt(hexIfIndex), vpi,
						vci, vlanId, priority, 
						macLimits,
						rfc2684Ecap, nextHop, ipTrafficProfile, ipProfileIdx, ip, count,
												Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
		
				if (!waitForResponce()){
					okCfgBtn.setEnabled(true);
					cancelBtn.setEnabled(true);
					setNormalCursor();
					return;
				}
				int retValue = PvcCheck.getCheckPvcResult(miniDslamUtil, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
		
				// -999 is treated as the device returning no usable check result.
				if (retValue == -999){
					JOptionPane.showMessageDialog(
							UIUtil.getWindow(cfgPanel), 
							"Check PVC Failed!");
					okCfgBtn.setEnabled(true);
					cancelBtn.setEnabled(true);
					setNormalCursor();
					return;
				}
		
				Vector err = PvcCheck.parseResult(retValue);
				Vector checkResult = new Vector();
				
				// The error codes PvcCheck.checkResult should consider. The longer list applies
				// only when ipMode is 1, and the second group is always included.
				if(ipMode == 1 ){
					checkResult.add("5");
					checkResult.add("7");
					checkResult.add("15");
					checkResult.add("18");
					checkResult.add("20");
					checkResult.add("21");
					checkResult.add("22");
					checkResult.add("23");
					checkResult.add("24");
					checkResult.add("27");
					checkResult.add("29");
				}	
				checkResult.add("6");
				checkResult.add("8");
				checkResult.add("9");
				checkResult.add("10");
				checkResult.add("11");
				checkResult.add("12");
				checkResult.add("13");
				checkResult.add("14");
				checkResult.add("25");
				checkResult.add("26");
				int nRet = PvcCheck.checkResult(err, checkResult, UIUtil.getWindow(cfgPanel));
				// 26 is the only result that needs extra queries before the user sees a message.
				// -1 lets the add continue, and any other value aborts.
				if (nRet == 26 ) { //check IP static address
					// number of PVCs the static IP conflicts with
					int ncountipAddress = 
								Integer.parseInt(((SnmpVar)miniDslamUtil.queryValues
																	  (".1.3.6.1.4.1.3646.1300.7.11.3.19.0", null, 1))
																	   .toString());
					if(ncountipAddress == 0){
						JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),
								   "Static IP is invalid or conflicts with another PVC (active)!");
						okCfgBtn.setEnabled(true);
						cancelBtn.setEnabled(true);
						setNormalCursor();
						return;
					}
					else
					{
						// line port and PVC of the conflicting entry
						String [] saSNMPOid = {".1.3.6.1.4.1.3646.1300.7.11.3.20.0",
												".1.3.6.1.4.1.3646.1300.7.11.3.21.0",
												".1.3.6.1.4.1.3646.1300.7.11.3.22.0"};

						SnmpVar[] retSnmpVar=(SnmpVar[])miniDslamUtil.queryValues(saSNMPOid, null, 2);
						// The first character of the returned value is shown as the line card and
						// the next two characters as the port, so a value shorter than 3
						// characters throws here.
						String strChecnlineport = retSnmpVar[0].toString().substring(0,1);
						String strChecknUmber = retSnmpVar[0].toString().substring(1,3);

						String strVPI = retSnmpVar[1].toString();
						String strVCI = retSnmpVar[2].toString();

						JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),
												"Static IP is invalid or conflicts with another PVC (active)!\nTotal conflict PVCs:" 
												+ "" + ncountipAddress + "\n line port LC" + strChecnlineport + "-" + strChecknUmber 
												+ ", PVC " + strVPI + "/" + strVCI );				
						
						okCfgBtn.setEnabled(true);
						cancelBtn.setEnabled(true);
						setNormalCursor();
						return;
					}
				}
				else if(nRet == -1){
					//check ethernet-bridge contains over MAC Limits on PVCs
					
					try
					{	
						  Object objRow=null;
						  String[] saSNMPOid = {".1.3.6.1.4.1.3646.1300.7.1.9.6.1.4"};
						  // Walks the FDB column. Rows are read in order until the first OID
						  // outside this ifIndex.vpi.vci prefix, so only a contiguous leading run
						  // is counted.
						  objRow=miniDslamUtil.queryValues(saSNMPOid,null,6);
						  if(objRow==null || (objRow instanceof SnmpNull))
						  {
						  	// Error code 22 is reported as a timeout. If the result is null with
						  	// no error string, execution falls through and the add continues.
						  	if(miniDslamUtil.getLastErrorCode()==22)
							{  	
							  	SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
						  		okCfgBtn.setEnabled(true);
						  		cancelBtn.setEnabled(true);
								setNormalCursor();
							  	return;							  	
							}
							else if(miniDslamUtil.getLastErrorString()!=null)
				    		{
				    			SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(),0);
						  		okCfgBtn.setEnabled(true);
						  		cancelBtn.setEnabled(true);
								setNormalCursor();							  
						  		return;
							}	
						  }
						  else
						  {
							  SnmpVarBind[][] snmpvar=(SnmpVarBind[][])objRow;
	
							  int mac=0;
				    	  
							  for (int row=0;row<snmpvar.length;row++)
							  {
							  		if(!snmpvar[row][0].getObjectID().toString().startsWith(".1.3.6.1.4.1.3646.1300.7.1.9.6.1.4."+hexIfIndex+"."+vpi+"."+vci))
										break;
									
									mac++;
							  }
							  // Blocks the add when more FDB entries exist than the chosen MAC
							  // limit allows.
							  if(mac > macLimits){
									JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),
											   "Number of FDB entries is greater than MAC limit on PVC!");
									okCfgBtn.setEnabled(true);
									cancelBtn.setEnabled(true);
									setNormalCursor();
									return;
							  }
						  }
					}
					catch(Exception e)
					{
						okCfgBtn.setEnabled(true);
						cancelBtn.setEnabled(true);
						setNormalCursor();
						e.printStackTrace();
					}
				}
				else{
					okCfgBtn.setEnabled(true);
					cancelBtn.setEnabled(true);
					setNormalCursor();
					return;
				}
			} catch (Exception e) {
				okCfgBtn.setEnabled(true);
				cancelBtn.setEnabled(true);
				setNormalCursor();
				e.printStackTrace();
			}
			n++;
		}while(n < jTable2.getRowCount());

		try {
			setBtnState(false);
			// The PVC row is created only after every row has passed its checks. clearScreen runs
			// before the set request is sent.
			clearScreen();
			
			wait = true;
			error = false;
			CONFIG_ACTION = "Check PVC";
			// A single set request creates the whole row, so all twelve columns go to the device
			// together.
			miniDslamUtil.setValues(object, value, 2,"Vc to VLAN Add");
			
			if(!waitForResponce()) {
				okCfgBtn.setEnabled(true);
				cancelBtn.setEnabled(true);
				setNormalCursor();
				return;
			}			
		} catch (Exception e) {
			okCfgBtn.setEnabled(true);
			cancelBtn.setEnabled(true);
			setNormalCursor();
			e.printStackTrace();
		}
		
		// Each jTable2 row is written as a sub-entry indexed by PVC plus the row's column 0 value,
		// with the limit from column 1 and a status of 1.
		for(int k = 0; k < jTable2.getRowCount(); k++){
			String mac = jTable2.getValueAt(k, 0).toString();
			int clientLimit = Integer.parseInt(jTable2.getValueAt(k, 1).toString());

			SnmpVar[] value2 = {
					new SnmpInt(clientLimit),
					new SnmpInt(1)
			};
			
			String[] object2 = {
					".1.3.6.1.4.1.3646.1300.7.11.4.1.2." + hexIfIndex + "." + vpi + "." + vci  + "." + mac,
					".1.3.6.1.4.1.3646.1300.7.11.4.1.3." + hexIfIndex + "." +  vpi + "." + vci  + "." + mac
			};
	
			try {
				
				wait = true;
				error = false;
				CONFIG_ACTION = "Check PVC";
				miniDslamUtil.setValues(object2, value2, 2,"Vc to VLAN Add");
				
				if(!waitForResponce()) {
					okCfgBtn.setEnabled(true);
					cancelBtn.setEnabled(true);
					setNormalCursor();
					return;
				}	
			} catch (Exception e) {
				okCfgBtn.setEnabled(true);
				cancelBtn.setEnabled(true);
				setNormalCursor();
			}
		}		

		// ipMode is written last, in its own request, without waiting for a response. Its errors
		// only re-enable the buttons, and the dialog still closes.
		try {
			String[] object3 = {
					".1.3.6.1.4.1.3646.1300.7.11.1.1.13." + hexIfIndex + "."
							+ vpi + "." + vci,
			};
			SnmpVar[] value3 = { new SnmpInt(ipMode),
			};
			miniDslamUtil.setValues(object3, value3, 2,
					"Vc to VLAN Add");

		} catch (Exception e) {
			okCfgBtn.setEnabled(true);
			cancelBtn.setEnabled(true);
			setNormalCursor();
		}
		

		
		cfgDlg.setVisible(false);
		setNormalCursor();		
	}	
	
}
