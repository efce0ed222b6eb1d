package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import java.awt.event.ActionEvent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Swing panel that edits stored xDSL profile templates through five dialog panels: line (0), PM
 * threshold (1), IP traffic (2), multicast service (3) and TV channel (4). Each modifyN method
 * only overwrites a template that already exists under its key; it never creates one.
 */
public class ADSLProfileTemplate_Screen
        extends JPanel
        implements CustomInterface,Runnable, ConfigResultListener
{
    boolean template        = true;    //Are we in  Profile Template Mode
    private int v2 = 0;
    private UserStorageAPI storageAPI  = ClientAPIUtil.getUserStorageAPI ();
    JDialog profileDlg0 = null;
    JDialog profileDlg1 = null;
    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;
    XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
   

    public void modify4() {
    	try {
    	MulticastProfileTemplate multic;
    	// The key is the spinner value's hashCode turned into a string. For an Integer that is the
    	// number itself, so a spinner showing 7 looks up "7". If no template is stored under that
    	// key, the method returns at once and the dialog stays open.
    	if ((MulticastProfileTemplate) storageAPI.getObject (""+profilePanel4.jSpinner1.getValue().hashCode(),"MulticastProfileTemplate")==null) return; 
		
		// A fresh object is filled from the panel and replaces the stored one under the same key,
		// so any field not set here is not carried over from the old template.
		multic=  new MulticastProfileTemplate();	
		multic.setProfileID(profilePanel4.jSpinner1.getValue().hashCode());
		multic.setProfileName(profilePanel4.jTextField1.getText());
		multic.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
		multic.setProfileRate(profilePanel4.jSpinner2.getValue().hashCode());
		multic.setProfilePriority(profilePanel4.jComboBox1.getSelectedIndex());
		storageAPI.updateObject(multic,""+profilePanel4.jSpinner1.getValue().hashCode());		
    	}catch(Exception ex){ ex.printStackTrace();};
    	profileDlg4.setVisible(false); 
	}
    
    public void modify3() {
		try {
	    	MulticastServiceProfileTemplate multiser;
	    	// The profile name typed in the text field is the storage key. A name that has no
	    	// stored template makes the method return before the dialog is hidden or the button
	    	// and table are reset.
	    	if ((MulticastServiceProfileTemplate) storageAPI.getObject (profilePanel3.jTextField1.getText(),"MulticastServiceProfileTemplate")==null) return; 

			multiser=  new MulticastServiceProfileTemplate();
			multiser.setProfileName(profilePanel3.jTextField1.getText());
			
			// the table has no cell editor when no cell is being edited
			if (profilePanel3.jTable1.getCellEditor() != null)
				profilePanel3.jTable1.getCellEditor().stopCellEditing();
			// The pending cell edit is committed first, so the bitmap reflects the last value
			// typed. The bitmap's string form is then cut to characters 1 through 300: the first
			// character is dropped, and the string must be at least 301 characters long. Otherwise
			// substring throws, the catch prints it, and nothing is stored.
			multiser.setProfileBitMap(ProfileListBitmap.getProfileListBitmap0(profilePanel3.jTable1).toString().substring(1,301));
			storageAPI.updateObject(multiser,profilePanel3.jTextField1.getText());	
			
		}catch(Exception ex){ ex.printStackTrace(); }
		// After the attempt, whether it succeeded or failed, the button is disabled and the table
		// selection is reset before the dialog is hidden.
		profilePanel3.jButton1.setEnabled(false);
		profilePanel3.jTable1.selectAll();
		profileDlg3.setVisible(false); 
	}
    
    public void modify2() {
		try {
	    	IPTrafficProfileTemplate ipTraffic;
	    	if ((IPTrafficProfileTemplate) storageAPI.getObject (profilePanel2.jTextField1.getText(),"IPTrafficProfileTemplate")==null) return; 
		
			ipTraffic=  new IPTrafficProfileTemplate();
	
			ipTraffic.setProfileName(profilePanel2.jTextField1.getText());
			ipTraffic.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
			// hashCode of the spinner value is used as its int value. This matches the number only
			// while the spinner model holds Integer values.
			ipTraffic.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
			ipTraffic.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());
		
			storageAPI.updateObject(ipTraffic,profilePanel2.jTextField1.getText());	
		}catch(Exception ex){ ex.printStackTrace(); }
		profileDlg2.setVisible(false); 
	}  
    
    public void modify1() {
		try {
	    	PMProfileTemplate pmThreshold;
	    	// Lookup is by profile name. The method returns without hiding the dialog when no
	    	// template exists under that name.
	    	if ((PMProfileTemplate) storageAPI.getObject (profilePanel1.jTextField1.getText(),"PMProfileTemplate")==null) return; 
		
			pmThreshold=  new PMProfileTemplate();
			pmThreshold.setProfileName(profilePanel1.jTextField1.getText());
			// Each threshold is stored only when its check box is ticked; an unticked box stores
			// 0. An unticked threshold and a ticked threshold of 0 therefore look the same in the
			// stored template.
			if (profilePanel1.jCheckBox1.isSelected())
				pmThreshold.setAtuc15MinES(Integer.parseInt(profilePanel1.jTextField2.getValue().toString()));
			else
				pmThreshold.setAtuc15MinES(0);
			if (profilePanel1.jCheckBox2.isSelected())
				pmThreshold.setAtuc15MinSES(Integer.parseInt(profilePanel1.jTextField3.getValue().toString()));
			else
				pmThreshold.setAtuc15MinSES(0);
			if (profilePanel1.jCheckBox3.isSelected())
				pmThreshold.setAtuc15MinUAS(Integer.parseInt(profilePanel1.jTextField4.getValue().toString()));
			else
				pmThreshold.setAtuc15MinUAS(0);
			
			if (profilePanel1.jCheckBox7.isSelected())
				pmThreshold.setAtur15MinES(Integer.parseInt(profilePanel1.jTextField8.getValue().toString()));
			else
				pmThreshold.setAtur15MinES(0);
			if (profilePanel1.jCheckBox8.isSelected())
				pmThreshold.setAtur15MinSES(Integer.parseInt(profilePanel1.jTextField9.getValue().toString()));
			else
				pmThreshold.setAtur15MinSES(0);
			if (profilePanel1.jCheckBox9.isSelected())
				pmThreshold.setAtur15MinUAS(Integer.parseInt(profilePanel1.jTextField10.getValue().toString()));
			else
				pmThreshold.setAtur15MinUAS(0);
			
			if (profilePanel1.jCheckBox4.isSelected())
				pmThreshold.setAtuc1DayES(Integer.parseInt(profilePanel1.jTextField5.getValue().toString()));
			else
				pmThreshold.setAtuc1DayES(0);
			if (profilePanel1.jCheckBox5.isSelected())
				pmThreshold.setAtuc1DaySES(Integer.parseInt(profilePanel1.jTextField6.getValue().toString()));
			else
				pmThreshold.setAtuc1DaySES(0);
			if (profilePanel1.jCheckBox6.isSelected())
				pmThreshold.setAtuc1DayUAS(Integer.parseInt(profilePanel1.jTextField7.getValue().toString()));
			else
				pmThreshold.setAtuc1DayUAS(0);
			
			if (profilePanel1.jCheckBox10.isSelected())
				pmThreshold.setAtur1DayES(Integer.parseInt(profilePanel1.jTextField11.getValue().toString()));
			else
				pmThreshold.setAtur1DayES(0);
			if (profilePanel1.jCheckBox11.isSelected())
				pmThreshold.setAtur1DaySES(Integer.parseInt(profilePanel1.jTextField12.getValue().toString()));
			else
				pmThreshold.setAtur1DaySES(0);
			if (profilePanel1.jCheckBox12.isSelected())
				pmThreshold.setAtur1DayUAS(Integer.parseInt(profilePanel1.jTextField13.getValue().toString()));
			else
				pmThreshold.setAtur1DayUAS(0);
			
			storageAPI.updateObject(pmThreshold,profilePanel1.jTextField1.getText());	
		}catch(Exception ex){ ex.printStackTrace(); }
		profileDlg1.setVisible(false); 
	}
   
    
    /**
     * Warning with only an OK button, parented to the frame that holds this panel.
     */
    public void showMessage(String msg){
		JOptionPane.showConfirmDialog(UIUtil.getFrame(this),msg,"XDSL Profile Template",
				JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,null);
	}
   
    
	/**
	 * The checks run in a fixed order and stop at the first failure. Where a failure switches the
	 * tabbed pane, it shows the tab that holds the offending field: 0 for rates, 2 for SNR
	 * margins, 4 for power.
	 */
	public void modify0() {
		if (profilePanel0.profileNameTF.getText().equals(""))
		{
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),"Data is blank!","XDSL Profile",JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,null);
			return;
		}
		else
		{
			// The min/max rate pair only has to hold when jRadioButton3 is not selected. In that
			// mode just the minimum spinners (jSpinner1 and jSpinner4) are written, as both min
			// and max rate.
			if ((!profilePanel0.jRadioButton3.isSelected())&&((profilePanel0.jSpinner1.getValue().hashCode()>=profilePanel0.jSpinner2.getValue().hashCode())||
					(profilePanel0.jSpinner4.getValue().hashCode()>=profilePanel0.jSpinner5.getValue().hashCode())))
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(0);
				showMessage("Maximum value should be greater than Minimum value!");
				return;
			}
		}
		// A non-short-circuit & is used, so every check box is read. The result is the same as
		// with &&, since there are no side effects.
		if ((!profilePanel0.jCheckBox1.isSelected())&(!profilePanel0.jCheckBox2.isSelected())&
				(!profilePanel0.jCheckBox3.isSelected())&(!profilePanel0.jCheckBox4.isSelected())&
				(!profilePanel0.jCheckBox5.isSelected())&(!profilePanel0.jCheckBox6.isSelected())&
				(!profilePanel0.jCheckBox7.isSelected())&(!profilePanel0.jCheckBox8.isSelected()))
		{
			showMessage("you must select one or more items from Line Standard!");
			return;
		}
		// Power checks: L2 max must not exceed downstream max (jSpinner5), and L2 min must not
		// exceed L2 max. Equal values pass here, while the rate and SNR checks require a strict
		// ordering.
		if(Integer.parseInt(profilePanel0.jSpinner24.getValue().toString())>Integer.parseInt( profilePanel0.jSpinner5.getValue().toString())){
			profilePanel0.jTabbedPane1.setSelectedIndex(4);
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this),"L2 State Max Rate value shouldn't be greater than Downstream Max Rate.","Invalid Line Profile name",
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE,null);
			return;
		}
		if(Integer.parseInt(profilePanel0.jSpinner23.getValue().toString())>Integer.parseInt(profilePanel0.jSpinner24.getValue().toString())){
			profilePanel0.jTabbedPane1.setSelectedIndex(4);
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this),"L2 State Min Rate value shouldn't be greater than L2 State Max Rate value.","Invalid Line Profile name",
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE,null);
			return;
		}
		
		// With jRadioButton5 selected, the SNR margins must fall strictly in the order max >
		// up-shift > target > down-shift > min, for both directions (jSpinner9 to 13 and
		// jSpinner16 to 20). Other modes only check max > target > min, because the shift margins
		// are zeroed below.
		if (profilePanel0.jRadioButton5.isSelected())
		{
			if((profilePanel0.jSpinner9.getValue().hashCode()<=profilePanel0.jSpinner10.getValue().hashCode())||
					(profilePanel0.jSpinner16.getValue().hashCode()<=profilePanel0.jSpinner17.getValue().hashCode()))
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Maximum value should be greater than Up-shift value!");
				return;
			}
			if((profilePanel0.jSpinner10.getValue().hashCode()<=profilePanel0.jSpinner11.getValue().hashCode())||
					(profilePanel0.jSpinner17.getValue().hashCode()<=profilePanel0.jSpinner18.getValue().hashCode()))
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Up-shift value should be greater than Target value!");
				return;
			}
			if((profilePanel0.jSpinner11.getValue().hashCode()<=profilePanel0.jSpinner12.getValue().hashCode())||
					(profilePanel0.jSpinner18.getValue().hashCode()<=profilePanel0.jSpinner19.getValue().hashCode()))
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Target value should be greater than Down-shift value!");
				return;
			}
			if((profilePanel0.jSpinner12.getValue().hashCode()<=profilePanel0.jSpinner13.getValue().hashCode())||
					(profilePanel0.jSpinner19.getValue().hashCode()<=profilePanel0.jSpinner20.getValue().hashCode()))
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Down-shift value should be greater than Minimum value!");
				return;
			}
		}
		else
		{
			if((profilePanel0.jSpinner9.getValue().hashCode()<=profilePanel0.jSpinner11.getValue().hashCode())||
					(profilePanel0.jSpinner16.getValue().hashCode()<=profilePanel0.jSpinner18.getValue().hashCode()))
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Maximum value should be greater than Traget value!");
				return;
			}
			
			if((profilePanel0.jSpinner11.getValue().hashCode()<=profilePanel0.jSpinner13.getValue().hashCode())||
					(profilePanel0.jSpinner18.getValue().hashCode()<=profilePanel0.jSpinner20.getValue().hashCode()))
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Traget value should be greater than Minimum value!");
				return;
			}
		}
		
		try {
			// The template is replaced only if one already exists under this name. When it does
			// not exist, the method returns without hiding the dialog and without resetting v2.
			if ((LineProfileTemplate) storageAPI.getObject (profilePanel0.profileNameTF.getText(),"LineProfileTemplate")==null) return;
			LineProfileTemplate lineTemplate;
			int type,mode;
			type=0;
			mode=0;
			// type is 3 for jRadioButton1, 2 for jRadioButton2, and stays 0 if neither is
			// selected. mode is 1, 2 or 3 for radio buttons 3, 4 and 5, and stays 0 otherwise. The
			// same mode is written for both directions.
			if (profilePanel0.jRadioButton1.isSelected()) type=3;
			else if (profilePanel0.jRadioButton2.isSelected()) type=2;
			if (profilePanel0.jRadioButton3.isSelected()) mode=1;
			else if (profilePanel0.jRadioButton4.isSelected()) mode=2;
			else if (profilePanel0.jRadioButton5.isSelected()) mode=3;
			lineTemplate=  new LineProfileTemplate();
			
			lineTemplate.setConfProfileLineType(type);
			
			lineTemplate.setProfileName(profilePanel0.profileNameTF.getText());
            lineTemplate.setAtucConfRateMode(mode);
            lineTemplate.setAtucConfRateChanRatio(0);
            lineTemplate.setAtucConfTargetSnrMgn(profilePanel0.jSpinner11.getValue().hashCode());
            lineTemplate.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9.getValue().hashCode());
            lineTemplate.setAtucConfMinSnrMgn(profilePanel0.jSpinner13.getValue().hashCode());
            lineTemplate.setAtucConfDownshiftSnrMgn(profilePanel0.jSpinner12.getValue().hashCode());
            lineTemplate.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10.getValue().hashCode());
            lineTemplate.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7.getValue().hashCode());
            lineTemplate.setAtucConfMinDownshiftTime(profilePanel0.jSpinner8.getValue().hashCode());
            lineTemplate.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());

            lineTemplate.setAturConfRateMode(mode);
            lineTemplate.setAturConfRateChanRatio(0);
            lineTemplate.setAturConfTargetSnrMgn(profilePanel0.jSpinner18.getValue().hashCode());
            lineTemplate.setAturConfMaxSnrMgn(profilePanel0.jSpinner16.getValue().hashCode());
            lineTemplate.setAturConfMinSnrMgn(profilePanel0.jSpinner20.getValue().hashCode());
            lineTemplate.setAturConfDownshiftSnrMgn(profilePanel0.jSpinner19.getValue().hashCode());
            lineTemplate.setAturConfUpshiftSnrMgn(profilePanel0.jSpinner17.getValue().hashCode());
            lineTemplate.setAturConfMinUpshiftTime(profilePanel0.jSpinner14.getValue().hashCode());
            lineTemplate.setAturConfMinDownshiftTime(profilePanel0.jSpinner15.getValue().hashCode());
            lineTemplate.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());

            lineTemplate.setAtucConfMaxNominalPSD(profilePanel0.jSpinner22.getValue().hashCode());
            lineTemplate.setAturConfMaxNominalPSD(profilePanel0.jSpinner21.getValue().hashCode());

            // Spinner rates are multiplied by 1000 before storing. For example, 512 becomes
            // 512000. Minimum rates go to both the fast and interleave channel fields.
            lineTemplate.setAtucChanConfFastMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            lineTemplate.setAtucChanConfInterleaveMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            lineTemplate.setAturChanConfFastMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            lineTemplate.setAturChanConfInterleaveMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            // This overrides the interleave delays set above: they are kept for jRadioButton1 and
            // forced to 0 for jRadioButton2.
            if (profilePanel0.jRadioButton1.isSelected())
		    {
            	lineTemplate.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
    			lineTemplate.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
    		}
		    else if (profilePanel0.jRadioButton2.isSelected())
		    { 
		    	lineTemplate.setAtucChanConfMaxInterleaveDelay(0);
    			lineTemplate.setAturChanConfMaxInterleaveDelay(0);
		    }
            // In modes 1 and 2 the shift margins and shift times are zeroed. Mode 1 reuses the
            // minimum rate spinners as the maximum rate, so min equals max. Mode 2 takes the
            // maximum from jSpinner5 and jSpinner2.
            if (profilePanel0.jRadioButton3.isSelected())
            {
                lineTemplate.setAtucConfDownshiftSnrMgn(0);
                lineTemplate.setAtucConfUpshiftSnrMgn(0);
                lineTemplate.setAtucConfMinDownshiftTime(0);
                lineTemplate.setAtucConfMinUpshiftTime(0);
                lineTemplate.setAturConfDownshiftSnrMgn(0);
                lineTemplate.setAturConfUpshiftSnrMgn(0);
                lineTemplate.setAturConfMinDownshiftTime(0);
                lineTemplate.setAturConfMinUpshiftTime(0);
                lineTemplate.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
                lineTemplate.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
                lineTemplate.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
                lineTemplate.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            }
            else if (profilePanel0.jRadioButton4.isSelected())
            {
                lineTemplate.setAtucConfDownshiftSnrMgn(0);
                lineTemplate.setAtucConfUpshiftSnrMgn(0);
                lineTemplate.setAtucConfMinDownshiftTime(0);
                lineTemplate.setAtucConfMinUpshiftTime(0);
                lineTemplate.setAturConfDownshiftSnrMgn(0);
                lineTemplate.setAturConfUpshiftSnrMgn(0);
                lineTemplate.setAturConfMinDownshiftTime(0);
                lineTemplate.setAturConfMinUpshiftTime(0);
                lineTemplate.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
                lineTemplate.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
                lineTemplate.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
                lineTemplate.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
            }
            else if (profilePanel0.jRadioButton5.isSelected())
            {
		    	lineTemplate.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
		        lineTemplate.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
		        lineTemplate.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
		        lineTemplate.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
            }
            // Power mode is 1 when jRadioButton6 is selected and 0 otherwise.
            int mode1=0;
            if (profilePanel0.jRadioButton6.isSelected()) mode1=1;
            else if (profilePanel0.jRadioButton7.isSelected()) mode1=0;
            
            lineTemplate.setPowerMode(mode1);
            lineTemplate.setPowerL2MinRate(Integer.parseInt(profilePanel0.jSpinner23.getValue().toString()));
            lineTemplate.setPowerL2MaxRate(Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()));
            lineTemplate.setPowerL0Time(Integer.parseInt(profilePanel0.jSpinner25.getValue().toString()));
            lineTemplate.setPowerL2Time(Integer.parseInt(profilePanel0.jSpinner26.getValue().toString()));
            
            int cpeL3State = 0;
            if (profilePanel0.CPEL3StateRequestAcceptRadio.isSelected()) cpeL3State=1;
            lineTemplate.setCpeL3State(cpeL3State);
            lineTemplate.setAtucMinINP(profilePanel0.jComboBox2.getSelectedIndex());
            lineTemplate.setAturMinINP(profilePanel0.jComboBox1.getSelectedIndex());
            // lineStandardDataAcces() builds the value from the Line Standard check boxes; at
            // least one of them was required to be selected above.
            lineTemplate.setLineStandard(lineStandardDataAcces());
			
			storageAPI.updateObject(lineTemplate,profilePanel0.profileNameTF.getText());	
		}catch(Exception ex){ ex.printStackTrace(); }
		// This runs even after an exception caught above, so v2 is cleared and the dialog is
		// hidden whether or not the update was stored.
		v2 = 0;		
		profileDlg0.setVisible(false); 
	}
	
	public void refreshBtn_actionPerformed (ActionEvent evt)
    {
        startQueryThread ();
    }
}
