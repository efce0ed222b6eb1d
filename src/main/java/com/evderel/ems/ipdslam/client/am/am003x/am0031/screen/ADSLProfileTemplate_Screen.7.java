package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.event.ActionEvent;
import java.util.Vector;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class ADSLProfileTemplate_Screen extends JPanel implements
		CustomInterface, Runnable, ConfigResultListener {
	private SNMPUtil miniDslamUtil = null;
	/**
	 * Selects which profile table the template button checks and downloads to.
	 */
	private int panel = 0;//0:line 1:pmThreshold 2:policy
	JProgressBar jProgressBar1 = new JProgressBar();

	public void templateBtn_actionPerformed(ActionEvent e) {
		int returnVal = 1;
		if(panel==0){
			returnVal =JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Please make sure there is no Line porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
		}else if(panel==1){
			returnVal =JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Please make sure there is no PM Threshold porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
		}else if(panel==2){
			returnVal =JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Please make sure there is no Traffic Policing porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
		}

		// Only the YES answer (0) proceeds; returnVal starts at 1 so a panel value outside 0..2
		// never downloads.
		if(returnVal==0){
            	
		// The query and download run off the event thread so the dialogs and progress bar can
		// update; every branch below must re-enable the button and restore the cursor.
		new Thread(new Runnable() {
				public void run() {			
					setBusyCursor();
					setBtnState(false);
					Vector profileFiles = getSelectedProfile(panel);
					// A null or empty selection skips the device check entirely and resets the bar
					// to 0 instead of filling it.
					if (profileFiles != null && profileFiles.size() != 0){
						// The bar's maximum is one step per selected template; every finished path
						// forces it to the maximum.
						jProgressBar1.setMaximum(profileFiles.size());
						if(panel==0){
							//判断是否存在line profile
							int returnValue = hasAdslLineProfile();
							// Query failure returns silently here because hasAdslLineProfile has
							// already shown the error.
							if(returnValue==-1){//查询失败
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1.getMaximum());
							}else if(returnValue==1){//存在
								showDialog("Please delete all Line profiles in profile list at first!");
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1.getMaximum());
							}else if(returnValue==0){//不存在
								if(addNewProfile0(profileFiles)){
									showDialog("Download to NE finished!");
									setBtnState(true);
									setNormalCursor();
									jProgressBar1.setValue(jProgressBar1.getMaximum());
								}else {
									showDialog("Download to NE failed!");
									setBtnState(true);
									setNormalCursor();
									jProgressBar1.setValue(jProgressBar1.getMaximum());
								}
								
							}
						}else if(panel==1){
							//判断是否存在PM profile
							int returnValue = hasPmThresholdProfile();
							if(returnValue==-1){//查询失败
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1.getMaximum());
							}else if(returnValue==1){//存在
								showDialog("Please delete all PM Threshold profiles in profile list at first!");
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1.getMaximum());
							}else if(returnValue==0){//不存在
								if(addNewProfile1(profileFiles)){
									showDialog("Download to NE finished!");
									setBtnState(true);
									setNormalCursor();
									jProgressBar1.setValue(jProgressBar1.getMaximum());
								}else{
									showDialog("Download to NE failed!");
									setBtnState(true);
									setNormalCursor();
									jProgressBar1.setValue(jProgressBar1.getMaximum());
								}
							}
						}else if(panel==2){
							//判断是否存在Traffic Policing profile
							int returnValue = hasTrafficPolicingProfile();
							if(returnValue==-1){//查询失败
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1.getMaximum());
							}else if(returnValue==1){//存在
								showDialog("Please delete all Traffic Policing profiles in profile list at first!");
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1.getMaximum());
							}else if(returnValue==0){//不存在
								// Traffic Policing templates go through addNewProfile5, not a
								// method numbered after the panel.
								if(addNewProfile5(profileFiles)){
									showDialog("Download to NE finished!");
									setBtnState(true);
									setNormalCursor();
									jProgressBar1.setValue(jProgressBar1.getMaximum());									
								}else{
									showDialog("Download to NE failed!");
									setBtnState(true);
									setNormalCursor();
									jProgressBar1.setValue(jProgressBar1.getMaximum());
								}							
					    	}
						}
					} else {
						showMessage("No profile template in table is selected.\nPlease secleted some profile templates first!");
						setBtnState(true);
						setNormalCursor();
						jProgressBar1.setValue(0);
					}
				}
      		}).start();	
		}
	}

	public void showDialog(String message){
			JOptionPane.showMessageDialog(UIUtil.getFrame(this),message);
	}

	//判断Line Profile
	public int hasAdslLineProfile() {
		String oid = ".1.3.6.1.2.1.10.94.1.1.14.1.30";
		Object obj = miniDslamUtil.queryValues(oid, 3);
		// A null or SnmpNull result is treated as a failed query, not an empty table, and returns
		// -1 so the caller aborts the download.
		if (obj == null || (obj instanceof SnmpNull)) {
			// Error code 22 is shown as a timeout; any other failure shows the library's error
			// string when one exists, otherwise no message appears.
			if (miniDslamUtil.getLastErrorCode() == 22)
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						JOptionPane.ERROR_MESSAGE);
			else if (miniDslamUtil.getLastErrorString() != null)
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
						JOptionPane.ERROR_MESSAGE);
			return -1;
		} else if (((SnmpVarBind) obj).getObjectID().toString().startsWith(oid + ".")) {
			return 1;
		}
		return 0;
	}
	//判断PM Profile
	public int hasPmThresholdProfile() {
		String oid = ".1.3.6.1.2.1.10.94.1.1.15.1.20";
		Object obj = miniDslamUtil.queryValues(oid, 3);
		if (obj == null || (obj instanceof SnmpNull)) {
			if (miniDslamUtil.getLastErrorCode() == 22)
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						JOptionPane.ERROR_MESSAGE);
			else if (miniDslamUtil.getLastErrorString() != null)
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
						JOptionPane.ERROR_MESSAGE);
			return -1;
		} else if (((SnmpVarBind) obj).getObjectID().toString().startsWith(oid + ".")) {
			return 1;
		}
		return 0;
	}

	//判断Traffic Profile
	public int hasTrafficPolicingProfile() {
		String oid = ".1.3.6.1.4.1.3646.1300.6.16.3.1.1.5";
		Object obj = miniDslamUtil.queryValues(oid, 3);
		if (obj == null || (obj instanceof SnmpNull)) {
			if (miniDslamUtil.getLastErrorCode() == 22)
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						JOptionPane.ERROR_MESSAGE);
			else if (miniDslamUtil.getLastErrorString() != null)
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
						JOptionPane.ERROR_MESSAGE);
			return -1;
		} else if (((SnmpVarBind) obj).getObjectID().toString().startsWith(oid + ".")) {
			return 1;
		}
		return 0;
	}



}
