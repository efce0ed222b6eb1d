package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Screen for editing XDSL profile templates; each profile kind has its own panel
 * (profilePanel0..4) and dialog, and is stored through storageAPI under its name, or under its ID
 * for the TV channel profile.
 */
public class VLANProfileTemplate_Screen extends javax.swing.JPanel implements CustomInterface,Runnable, ConfigResultListener {
	private UserStorageAPI storageAPI=ClientAPIUtil.getUserStorageAPI();
	MultiColorTable jTable1=new MultiColorTable();
	JDialog profileDlg0=null;
	JDialog profileDlg1=null;
	JDialog profileDlg2=null;	
	JDialog profileDlg3=null;

	XDSLLineProfile profilePanel0=new XDSLLineProfile();
	XDSLPMThresholdProfile profilePanel1=new XDSLPMThresholdProfile();
	XDSLIPTrafficProfile profilePanel2=new XDSLIPTrafficProfile();
	XDSLMulticastServiceProfile profilePanel3=new XDSLMulticastServiceProfile();
	XDSLTVChannelProfile profilePanel4=new XDSLTVChannelProfile();
	
	/**
	 * Validates the line profile panel and stores a new LineProfileTemplate. Checks run in order
	 * and the first failure shows a warning and returns with the dialog still open.
	 */
	public void add0() {

		// The name must be 1 to 32 characters long.
		if(profilePanel0.profileNameTF.getText().equals("")) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
					"Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if(profilePanel0.profileNameTF.getText().length()>32) {
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
					"Line Profile name is too long! Its proper length must be no more than 32.", "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		// The duplicate check is an exact, case-sensitive match against column 0 of every table
		// row.
		if(jTable1.getRowCount()>0){
			for(int i=0; i< jTable1.getRowCount(); i++) {
				if(profilePanel0.profileNameTF.getText().equals(jTable1.getValueAt(i,0).toString())) {
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
							"The name has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
					return;
				}
			}
		}
		// spinner values are compared through hashCode(), which for an Integer is its value
		if(!profilePanel0.jRadioButton3.isSelected()){		
			if(profilePanel0.jSpinner1.getValue().hashCode()>=profilePanel0.jSpinner2.getValue().hashCode() || profilePanel0.jSpinner4.getValue().hashCode()>=profilePanel0.jSpinner5.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(0);
				showMessage("Maximum value should be greater than Minimum value!");
				return;
			}
		}
		// With rate mode 3, the SNR margins must strictly descend in both directions: max >
		// up-shift > target > down-shift > min (jSpinner9..13 for atuc, jSpinner16..20 for atur).
		// For example, 16 > 12 > 6 > 3 > 0 passes, and an up-shift equal to max fails.
		if(profilePanel0.jRadioButton5.isSelected()) {
			if(profilePanel0.jSpinner9.getValue().hashCode()<=profilePanel0.jSpinner10.getValue().hashCode() ||profilePanel0.jSpinner16.getValue().hashCode()<=profilePanel0.jSpinner17.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Up-shift value!");
				return;
			} else if(profilePanel0.jSpinner10.getValue().hashCode()<=profilePanel0.jSpinner11.getValue().hashCode()||profilePanel0.jSpinner17.getValue().hashCode()<=profilePanel0.jSpinner18.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Up-shift value should be greater than Target value!");
				return;
			} else if(profilePanel0.jSpinner11.getValue().hashCode()<=profilePanel0.jSpinner12.getValue().hashCode()||profilePanel0.jSpinner18.getValue().hashCode()<=profilePanel0.jSpinner19.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Target value should be greater than Down-shift value!");
				return;
			} else if(profilePanel0.jSpinner12.getValue().hashCode()<=profilePanel0.jSpinner13.getValue().hashCode()||profilePanel0.jSpinner19.getValue().hashCode()<=profilePanel0.jSpinner20.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Down-shift value should be greater than Minimum value!");
				return;
			}
		} else {
			if(profilePanel0.jSpinner9.getValue().hashCode()<=profilePanel0.jSpinner11.getValue().hashCode() ||profilePanel0.jSpinner16.getValue().hashCode()<=profilePanel0.jSpinner18.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Traget value!");
				return;
			} else if(profilePanel0.jSpinner11.getValue().hashCode()<=profilePanel0.jSpinner13.getValue().hashCode() ||profilePanel0.jSpinner18.getValue().hashCode()<=profilePanel0.jSpinner20.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Traget value should be greater than Minimum value!");
				return;				
			}
		}
		try{

			// This second lookup in storage also catches a name that is stored but not shown in
			// the table. In that case the method returns without storing and leaves the dialog
			// open.
			LineProfileTemplate lineProfile = (LineProfileTemplate)storageAPI.getObject(profilePanel0.profileNameTF.getText(), "LineProfileTemplate");
			if(lineProfile==null) {
				lineProfile=new LineProfileTemplate();
			}else{                
				// a profile with this name is already stored
				return;
			}
			// lineType stays 0 and rateMode stays 0 if none of their radio buttons is selected.
			int lineType = 0;
			int rateMode = 0;
			if(profilePanel0.jRadioButton1.isSelected()){
				lineType = 3;
			} else if(profilePanel0.jRadioButton2.isSelected()){
				lineType = 2;
			}

			if (profilePanel0.jRadioButton3.isSelected()){
				rateMode = 1;
			}
			else if (profilePanel0.jRadioButton4.isSelected()){
				rateMode = 2;
			}
			else if (profilePanel0.jRadioButton5.isSelected()){
				rateMode = 3;
			}
			
			lineProfile.setConfProfileLineType(lineType);
			lineProfile.setProfileName(profilePanel0.profileNameTF.getText());
			lineProfile.setAtucConfRateMode(rateMode);
			lineProfile.setAtucConfRateChanRatio(0);
			lineProfile.setAtucConfTargetSnrMgn(profilePanel0.jSpinner11.getValue().hashCode());
			lineProfile.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9.getValue().hashCode());
			lineProfile.setAtucConfMinSnrMgn(profilePanel0.jSpinner13.getValue().hashCode());
			lineProfile.setAtucConfDownshiftSnrMgn(profilePanel0.jSpinner12.getValue().hashCode());
			lineProfile.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10.getValue().hashCode());
			lineProfile.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7.getValue().hashCode());
			lineProfile.setAtucConfMinDownshiftTime(profilePanel0.jSpinner8.getValue().hashCode());
			lineProfile.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
			lineProfile.setAturConfRateMode(rateMode);
			lineProfile.setAturConfRateChanRatio(0); 
			lineProfile.setAturConfTargetSnrMgn(profilePanel0.jSpinner18.getValue().hashCode());
			lineProfile.setAturConfMaxSnrMgn(profilePanel0.jSpinner16.getValue().hashCode());
			lineProfile.setAturConfMinSnrMgn(profilePanel0.jSpinner20.getValue().hashCode());
			lineProfile.setAturConfDownshiftSnrMgn(profilePanel0.jSpinner19.getValue().hashCode());
			lineProfile.setAturConfUpshiftSnrMgn(profilePanel0.jSpinner17.getValue().hashCode());
			lineProfile.setAturConfMinUpshiftTime(profilePanel0.jSpinner14.getValue().hashCode());
			lineProfile.setAturConfMinDownshiftTime(profilePanel0.jSpinner15.getValue().hashCode());
			lineProfile.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
			lineProfile.setAtucConfMaxNominalPSD(profilePanel0.jSpinner22.getValue().hashCode());
			lineProfile.setAturConfMaxNominalPSD(profilePanel0.jSpinner21.getValue().hashCode());
			// Rates are entered in thousands and stored multiplied by 1000, so 512 is stored as
			// 512000. Fast and interleaved minimum rates get the same value.
			lineProfile.setAtucChanConfFastMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
			lineProfile.setAtucChanConfInterleaveMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
			lineProfile.setAturChanConfFastMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
			lineProfile.setAturChanConfInterleaveMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);		
			
			// With jRadioButton2 (lineType 2) both interleave delays are forced to 0. With neither
			// button selected, the values set above are kept.
			if(profilePanel0.jRadioButton1.isSelected()) {
				lineProfile.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
				lineProfile.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
			}else if(profilePanel0.jRadioButton2.isSelected()) {
				lineProfile.setAtucChanConfMaxInterleaveDelay(0);
				lineProfile.setAturChanConfMaxInterleaveDelay(0);
			}
			
			// Rate mode 1 stores the minimum rate as the maximum as well, so min equals max. Modes
			// 1 and 2 both zero all shift margins and shift times.
			if(profilePanel0.jRadioButton3.isSelected()) {
				lineProfile.setAtucConfDownshiftSnrMgn(0);
				lineProfile.setAtucConfUpshiftSnrMgn(0);
				lineProfile.setAtucConfMinDownshiftTime(0);
				lineProfile.setAtucConfMinUpshiftTime(0);
				lineProfile.setAturConfDownshiftSnrMgn(0);
				lineProfile.setAturConfUpshiftSnrMgn(0);
				lineProfile.setAturConfMinDownshiftTime(0);
				lineProfile.setAturConfMinUpshiftTime(0);
				
				lineProfile.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
				lineProfile.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
				lineProfile.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
				lineProfile.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);	
			} else if(profilePanel0.jRadioButton4.isSelected()) {
				lineProfile.setAtucConfDownshiftSnrMgn(0);
				lineProfile.setAtucConfUpshiftSnrMgn(0);
				lineProfile.setAtucConfMinDownshiftTime(0);
				lineProfile.setAtucConfMinUpshiftTime(0);
				lineProfile.setAturConfDownshiftSnrMgn(0);
				lineProfile.setAturConfUpshiftSnrMgn(0);
				lineProfile.setAturConfMinDownshiftTime(0);
				lineProfile.setAturConfMinUpshiftTime(0);		
				lineProfile.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
				lineProfile.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
				lineProfile.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
				lineProfile.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);			
			} else if(profilePanel0.jRadioButton5.isSelected()) {
				lineProfile.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
				lineProfile.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
				lineProfile.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
				lineProfile.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);			
			}

			// Any exception is only printed, and the dialog is hidden below even if the store
			// failed.
			storageAPI.addObject(lineProfile,profilePanel0.profileNameTF.getText());

		}catch(Exception ex){
			ex.printStackTrace();
		}

		profileDlg0.setVisible(false);
	} 

	/**
	 * Replaces the stored TV channel profile whose key is the ID in jSpinner1 as text (ID 7 gives
	 * the key "7").
	 */
	public void modify4() {
		// This parsing is outside the try block. Text without four dot-separated integers throws
		// out of this method.
		String[] strValue=profilePanel4.ipAddressField1.getText().split("\\.");
		int intField1=Integer.parseInt(strValue[0]);
		int intField2=Integer.parseInt(strValue[1]);
		int intField3=Integer.parseInt(strValue[2]);
		int intField4=Integer.parseInt(strValue[3]);
				
		// only multicast addresses from 224.0.1.0 up to 239.255.255.255 are accepted
		if(intField1<224||intField1>=240 || (intField1==224&&intField2==0&&intField3==0)){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
					"Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
			
		if(intField4==0){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
					"The IP Address is invalid!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		
		try{

			MulticastProfileTemplate multicastProfile = (MulticastProfileTemplate)storageAPI.getObject(profilePanel4.jSpinner1.getValue().hashCode()+"", "MulticastProfileTemplate");
			// Only an existing ID can be modified. When the ID is missing, the method returns
			// silently.
			if(multicastProfile==null) {
				return;
			}             
				
			{	
				// The stored object only proves the ID exists. A fresh template is built from the
				// panel, so fields not set here are not carried over from the stored one.
				multicastProfile=new MulticastProfileTemplate();
				multicastProfile.setProfileID(profilePanel4.jSpinner1.getValue().hashCode());
				multicastProfile.setProfileName(profilePanel4.jTextField1.getText());
				multicastProfile.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
				multicastProfile.setProfileRate(profilePanel4.jSpinner2.getValue().hashCode());
				multicastProfile.setProfilePriority(profilePanel4.jComboBox1.getSelectedIndex());
			}

			storageAPI.updateObject(multicastProfile,profilePanel4.jSpinner1.getValue().hashCode()+"");

		}catch(Exception ex){
			ex.printStackTrace();
		}
	} 
	
	/**
	 * Replaces the stored multicast service profile named in jTextField1. If nothing is stored
	 * under that name, it returns before the dialog is hidden.
	 */
	public void modify3() {
		try{

			MulticastServiceProfileTemplate multicastServiceProfile = (MulticastServiceProfileTemplate)storageAPI.getObject(profilePanel3.jTextField1.getText(), "MulticastServiceProfileTemplate");
			if(multicastServiceProfile==null) 
				return;             

			multicastServiceProfile=new MulticastServiceProfileTemplate();
			multicastServiceProfile.setProfileName(profilePanel3.jTextField1.getText());
			// Commits the cell being edited so that the bitmap is read from the latest table
			// values.
			profilePanel3.jTable1.getCellEditor().stopCellEditing();

			// Keeps characters 1 to 300 of the bitmap text and drops the first character. Shorter
			// text throws, which is caught below, and the dialog still closes.
			multicastServiceProfile.setProfileBitMap(ProfileListBitmap.getProfileListBitmap0(profilePanel3.jTable1).toString().substring(1, 301));

			storageAPI.updateObject(multicastServiceProfile,profilePanel3.jTextField1.getText());

		}catch(Exception ex){
			ex.printStackTrace();
		}
		profilePanel3.jButton1.setEnabled(false);
		profilePanel3.jTable1.selectAll();
		profileDlg3.setVisible(false);
	} 
		
	/**
	 * Replaces the stored IP traffic profile named in jTextField1 with one rebuilt from the panel.
	 * Nothing happens if the name is not stored.
	 */
	public void modify2() {
		try{

			IPTrafficProfileTemplate iPTrafficProfile = (IPTrafficProfileTemplate)storageAPI.getObject(profilePanel2.jTextField1.getText(), "IPTrafficProfileTemplate");
			if(iPTrafficProfile==null) {
				return;
			}             

			iPTrafficProfile=new IPTrafficProfileTemplate();
			int bcastFilter=0;
			// Combo index 0 is stored as filter value 2, and any other index as 1.
			if(profilePanel2.jComboBox3.getSelectedIndex()==0)
				bcastFilter=2;
			else
				bcastFilter=1;
			iPTrafficProfile.setProfileName(profilePanel2.jTextField1.getText());
			// Priority and upstream rate limit are stored as combo indexes, so they depend on the
			// order of the combo items.
			iPTrafficProfile.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
			iPTrafficProfile.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
			iPTrafficProfile.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());
			iPTrafficProfile.setProfileDsBcastFilter(bcastFilter);
			
			storageAPI.updateObject(iPTrafficProfile, profilePanel2.jTextField1.getText());

		}catch(Exception ex){
			ex.printStackTrace();
		}
		profileDlg2.setVisible(false);
	} 
	
	/**
	 * Replaces the stored PM threshold profile named in jTextField1 with one rebuilt from the
	 * panel. Nothing happens if the name is not stored.
	 */
	public void modify1() {
		try{

			PMProfileTemplate pmProfile = (PMProfileTemplate)storageAPI.getObject(profilePanel1.jTextField1.getText(), "PMProfileTemplate");
			if(pmProfile==null) {
				return;
			}             

			pmProfile=new PMProfileTemplate();
			pmProfile.setProfileName(profilePanel1.jTextField1.getText());
			
			// an unchecked threshold is stored as 0
			if(profilePanel1.jCheckBox1.isSelected()) {
				// Values are parsed from the field value's text. A non-integer throws
				// NumberFormatException, which is caught below, and the profile is not updated.
				pmProfile.setAtuc15MinES(Integer.parseInt(profilePanel1.jTextField2.getValue().toString()));
			} else {
				pmProfile.setAtuc15MinES(0);
			}
			
			if(profilePanel1.jCheckBox2.isSelected()) {
				pmProfile.setAtuc15MinSES(Integer.parseInt(profilePanel1.jTextField3.getValue().toString()));
			} else {
				pmProfile.setAtuc15MinSES(0);
			}
			
			if(profilePanel1.jCheckBox3.isSelected()) {
				pmProfile.setAtuc15MinUAS(Integer.parseInt(profilePanel1.jTextField4.getValue().toString()));
			} else {
				pmProfile.setAtuc15MinUAS(0);
			}
			
			if(profilePanel1.jCheckBox7.isSelected()) {
				pmProfile.setAtur15MinES(Integer.parseInt(profilePanel1.jTextField8.getValue().toString()));
			} else {
				pmProfile.setAtur15MinES(0);
			}
			
			if(profilePanel1.jCheckBox8.isSelected()) {
				pmProfile.setAtur15MinSES(Integer.parseInt(profilePanel1.jTextField9.getValue().toString()));
			} else {
				pmProfile.setAtur15MinSES(0);
			}
			
			if(profilePanel1.jCheckBox9.isSelected()) {
				pmProfile.setAtur15MinUAS(Integer.parseInt(profilePanel1.jTextField10.getValue().toString()));
			} else {
				pmProfile.setAtur15MinUAS(0);
			}
			
			if(profilePanel1.jCheckBox4.isSelected()) {
				pmProfile.setAtuc1DayES(Integer.parseInt(profilePanel1.jTextField5.getValue().toString()));
			} else {
				pmProfile.setAtuc1DayES(0);
			}
			
			if(profilePanel1.jCheckBox5.isSelected()) {
				pmProfile.setAtuc1DaySES(Integer.parseInt(profilePanel1.jTextField6.getValue().toString()));
			} else {
				pmProfile.setAtuc1DaySES(0);
			}
			
			if(profilePanel1.jCheckBox6.isSelected()) {
				pmProfile.setAtuc1DayUAS(Integer.parseInt(profilePanel1.jTextField7.getValue().toString()));
			} else {
				pmProfile.setAtuc1DayUAS(0);
			}
			
			if(profilePanel1.jCheckBox10.isSelected()) {
				pmProfile.setAtur1DayES(Integer.parseInt(profilePanel1.jTextField11.getValue().toString()));
			} else {
				pmProfile.setAtur1DayES(0);
			}
		
			if(profilePanel1.jCheckBox11.isSelected()) {
				pmProfile.setAtur1DaySES(Integer.parseInt(profilePanel1.jTextField12.getValue().toString()));
			} else {
				pmProfile.setAtur1DaySES(0);
			}
			
			if(profilePanel1.jCheckBox12.isSelected()) {
				pmProfile.setAtur1DayUAS(Integer.parseInt(profilePanel1.jTextField13.getValue().toString()));
			} else {
				pmProfile.setAtur1DayUAS(0);
			}
			
			storageAPI.updateObject(pmProfile, profilePanel1.jTextField1.getText());

		}catch(Exception ex){
			ex.printStackTrace();
		}
		profileDlg1.setVisible(false);
	} 
	
	
	/**
	 * Shared warning dialog, centred on the frame holding this screen.
	 */
	public void showMessage(String str) {
		JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
				str, "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
	}
}
