package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;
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
 * Screen for the XDSL profile templates. Holds, among others, the handlers
 * that validate and save the profile dialogs for the XDSL line, PM threshold,
 * IP traffic, multicast service and multicast channel profiles.
 */
public class VLANProfileTemplate_Screen extends JPanel  implements CustomInterface,Runnable,ConfigResultListener {

//---------------------------------------------------------------------------------------------------
//------------------ The Object of XDSL Profile on UserStorageDB Object  
//--------------------------------------------------------------------------------------------------

    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    MultiColorTable jTable1 = new MultiColorTable();
    JDialog profileDlg0;
    JDialog profileDlg1;
    JDialog profileDlg2;
    JDialog profileDlg3;
    XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
    
//-----------------------------------------------------------------------------------------
//------------------------------1. ADD LINE PROFILE 
//-----------------------------------------------------------------------------------------
 
    public void add0(){
     
        if(profilePanel0.profileNameTF.getText().equals("")){
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return; 
        } else if (profilePanel0.profileNameTF.getText().length() > 32 ) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Line Profile name is too long! Its proper length must be no more than 32.", "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        
        if(this.jTable1.getRowCount()>0){
            for(int i=0; i<this.jTable1.getRowCount(); i++){
                if (profilePanel0.profileNameTF.getText().equals(this.jTable1.getValueAt(i, 0).toString())){
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "The name has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return; 
                }
            }
        }
        
        if(!profilePanel0.jRadioButton3.isSelected()){  
            // For an Integer spinner value, hashCode returns the int itself, so these checks
            // compare the numbers shown. In every mode except jRadioButton3, each minimum rate
            // must be strictly below its maximum; equal values are rejected.
            if(profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2.getValue().hashCode()) {
                // Switches to the first tab so the user sees the fields that failed the check.
                profilePanel0.jTabbedPane1.setSelectedIndex(0);
                showMessage("Maximum value should be greater than Minimum value!");
                return;
            }
            if(profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(0);
                showMessage("Maximum value should be greater than Minimum value!");
                return;
            }  
        } 
                  
            // With jRadioButton5 the five margins must strictly decrease in this order: maximum,
            // upshift, target, downshift, minimum. The check is made for both directions: spinners
            // 9 to 13 and 16 to 20.
            if(profilePanel0.jRadioButton5.isSelected()){
            
        /*     
                 ----------------------------  
                |                            |
                |          Maximum           |
                |                            |
                 ----------------------------                
                
                 ------------------------------
                |                              |         
                |          Upshift             |        
                |                              |
                 ------------------------------ 
                  ------------------------------
                 |                              |         
                 |          Target              |        
                 |                              |
                  ------------------------------
                   ------------------------------
                  |                              |    
                  |          Downshift           |
                  |                              |
                   ------------------------------
                   ------------------------------
                  |                              |         
                  |          Minimum             |        
                  |                              |
                   ------------------------------
                        
        */        
            if( profilePanel0.jSpinner9.getValue().hashCode() <=  profilePanel0.jSpinner10.getValue().hashCode() ||
                profilePanel0.jSpinner16.getValue().hashCode() <=  profilePanel0.jSpinner17.getValue().hashCode()) {
                // Margin errors point the user to the second tab.
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Up-shift value!");
                return;
            }  else if(profilePanel0.jSpinner10.getValue().hashCode() <=  profilePanel0.jSpinner11.getValue().hashCode() ||
                profilePanel0.jSpinner17.getValue().hashCode() <=  profilePanel0.jSpinner18.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Up-shift value should be greater than Target value!");
                return;
            }  else if(profilePanel0.jSpinner11.getValue().hashCode() <=  profilePanel0.jSpinner12.getValue().hashCode() ||
                profilePanel0.jSpinner18.getValue().hashCode() <=  profilePanel0.jSpinner19.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Target value should be greater than Down-shift value!");
                return;
            }  else if(profilePanel0.jSpinner12.getValue().hashCode() <=  profilePanel0.jSpinner13.getValue().hashCode() ||
                profilePanel0.jSpinner19.getValue().hashCode() <=  profilePanel0.jSpinner20.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Down-shift value should be greater than Minimum value!");
                return;
            }
                
            }else{        
                        
             /*             
                 ----------------------------  
                |                            |
                |          Maximum           |
                |                            |
                 ----------------------------                
               
                 ----------------------------  
                |                            |
                |          Target            |
                |                            |
                 ---------------------------- 
                
                 ----------------------------
                |                            |
                |          Minimum           |
                |                            |
                 ----------------------------   
             */                  
                        
                if( profilePanel0.jSpinner9.getValue().hashCode() <=  profilePanel0.jSpinner11.getValue().hashCode() ||
                    profilePanel0.jSpinner16.getValue().hashCode() <=  profilePanel0.jSpinner18.getValue().hashCode()) {
                    // In the other modes only maximum > target > minimum is enforced. The upshift
                    // and downshift spinners are not checked here, and modes 3 and 4 later
                    // overwrite them with 0.
                    profilePanel0.jTabbedPane1.setSelectedIndex(1);
                    showMessage("Maximum value should be greater than Traget value!");
                    return;
                }  else if(profilePanel0.jSpinner11.getValue().hashCode() <=  profilePanel0.jSpinner13.getValue().hashCode() ||
                    profilePanel0.jSpinner18.getValue().hashCode() <=  profilePanel0.jSpinner20.getValue().hashCode()) {
                    profilePanel0.jTabbedPane1.setSelectedIndex(1);
                    showMessage("Traget value should be greater than Minimum value!");
                    return;
                } 
            }
        
        try {
            
            // A name that already exists in storage ends the method silently and leaves the dialog
            // open. The table scan above only catches names already shown in the table.
            LineProfileTemplate attsignalTable = (LineProfileTemplate)storageAPI.getObject((Object)profilePanel0.profileNameTF.getText(), "LineProfileTemplate");
            if(attsignalTable!=null){
                return;
            }
            
            attsignalTable = new LineProfileTemplate();
            // If neither line-type radio button is selected, the type stays 0. Likewise ratemode
            // stays 0 if no rate-mode button is selected.
            int type = 0;
            int ratemode =0;
            if((profilePanel0.jRadioButton1.isSelected())) 
                type = 3;
            else if((profilePanel0.jRadioButton2.isSelected()))
                type = 2;
            
            if((profilePanel0.jRadioButton3.isSelected())) 
                ratemode = 1;
            else if((profilePanel0.jRadioButton4.isSelected()))
                ratemode = 2;
            else if((profilePanel0.jRadioButton5.isSelected()))
                ratemode = 3;
            
            attsignalTable.setConfProfileLineType(type);   
            attsignalTable.setProfileName(profilePanel0.profileNameTF.getText());
            attsignalTable.setAtucConfRateMode(ratemode);
            attsignalTable.setAtucConfRateChanRatio(0);          
            attsignalTable.setAtucConfTargetSnrMgn(profilePanel0.jSpinner11.getValue().hashCode());
            attsignalTable.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9.getValue().hashCode());
            attsignalTable.setAtucConfMinSnrMgn(profilePanel0.jSpinner13.getValue().hashCode());
            attsignalTable.setAtucConfDownshiftSnrMgn(profilePanel0.jSpinner12.getValue().hashCode());
            attsignalTable.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10.getValue().hashCode());
            attsignalTable.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7.getValue().hashCode());
            attsignalTable.setAtucConfMinDownshiftTime(profilePanel0.jSpinner8.getValue().hashCode());
            // This interleave delay is written again below, and for type 2 it is overwritten with
            // 0, so the order of these two steps matters.
            attsignalTable.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
            attsignalTable.setAturConfRateMode(ratemode);
            attsignalTable.setAturConfRateChanRatio(0);
            attsignalTable.setAturConfTargetSnrMgn(profilePanel0.jSpinner18.getValue().hashCode());
            attsignalTable.setAturConfMaxSnrMgn(profilePanel0.jSpinner16.getValue().hashCode());
            attsignalTable.setAturConfMinSnrMgn(profilePanel0.jSpinner20.getValue().hashCode());
            attsignalTable.setAturConfDownshiftSnrMgn(profilePanel0.jSpinner19.getValue().hashCode());
            attsignalTable.setAturConfUpshiftSnrMgn(profilePanel0.jSpinner17.getValue().hashCode());
            attsignalTable.setAturConfMinUpshiftTime(profilePanel0.jSpinner14.getValue().hashCode());
            attsignalTable.setAturConfMinDownshiftTime(profilePanel0.jSpinner15.getValue().hashCode());     
            attsignalTable.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
            attsignalTable.setAtucConfMaxNominalPSD(profilePanel0.jSpinner22.getValue().hashCode());
            attsignalTable.setAturConfMaxNominalPSD(profilePanel0.jSpinner21.getValue().hashCode());
            
            // Spinner rates are multiplied by 1000 before they are stored; for example, a spinner
            // value of 512 is saved as 512000. The same minimum is written to both the fast and
            // the interleaved setting.
            attsignalTable.setAtucChanConfFastMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            attsignalTable.setAtucChanConfInterleaveMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            attsignalTable.setAturChanConfFastMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            attsignalTable.setAturChanConfInterleaveMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            
            // Type 3 keeps the interleave delays. Type 2 forces them to 0.
            if((profilePanel0.jRadioButton1.isSelected())) {
                attsignalTable.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
                attsignalTable.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
            } else if((profilePanel0.jRadioButton2.isSelected())) {
                attsignalTable.setAtucChanConfMaxInterleaveDelay(0);
                attsignalTable.setAturChanConfMaxInterleaveDelay(0);
            } 
               
            // Mode 1 stores the minimum rate as the maximum as well, so min equals max. Modes 1
            // and 2 clear the shift margins and shift times, so only mode 3 keeps the upshift and
            // downshift values that were set above.
            if((profilePanel0.jRadioButton3.isSelected())) {
                attsignalTable.setAtucConfDownshiftSnrMgn(0);
                attsignalTable.setAtucConfUpshiftSnrMgn(0);
                attsignalTable.setAtucConfMinDownshiftTime(0);
                attsignalTable.setAtucConfMinUpshiftTime(0);
                
                attsignalTable.setAturConfDownshiftSnrMgn(0);
                attsignalTable.setAturConfUpshiftSnrMgn(0);
                attsignalTable.setAturConfMinDownshiftTime(0);
                attsignalTable.setAturConfMinUpshiftTime(0);
                
                attsignalTable.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
                attsignalTable.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
                attsignalTable.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
                attsignalTable.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            } else if((profilePanel0.jRadioButton4.isSelected())) {
                attsignalTable.setAtucConfDownshiftSnrMgn(0);
                attsignalTable.setAtucConfUpshiftSnrMgn(0);
                attsignalTable.setAtucConfMinDownshiftTime(0);
                attsignalTable.setAtucConfMinUpshiftTime(0);
                
                attsignalTable.setAturConfDownshiftSnrMgn(0);
                attsignalTable.setAturConfUpshiftSnrMgn(0);
                attsignalTable.setAturConfMinDownshiftTime(0);
                attsignalTable.setAturConfMinUpshiftTime(0);
                
                // Modes 2 and 3 take the maximum rates from spinners 5 and 2.
                attsignalTable.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
                attsignalTable.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
                attsignalTable.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
                attsignalTable.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
            } else if((profilePanel0.jRadioButton5.isSelected())) {
                attsignalTable.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
                attsignalTable.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
                attsignalTable.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
                attsignalTable.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
            }             
            // The profile name is the storage key, which is the same key used for the existence
            // check above.
            storageAPI.addObject((Object)attsignalTable, (Object)profilePanel0.profileNameTF.getText());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // The dialog closes only after a save attempt; the early returns above keep it open so the
        // user can correct the input.
        profileDlg0.setVisible(false);
    }    
    
//--------------------------------------------------------------------------------------------------------------------------
//------------------------------5. MODIFY MULTICAST CHANNEL PROFILE 
//--------------------------------------------------------------------------------------------------------------------------
    
    public void modify4(){
        
        // The address text must split on dots into at least four numeric parts. This parsing runs
        // outside the try, so malformed text throws out of the method instead of showing a
        // warning.
        String[] ip = profilePanel4.ipAddressField1.getText().split("\\.");
               
        int a1 = Integer.parseInt(ip[0]);
        int b1 = Integer.parseInt(ip[1]);
        int c1 = Integer.parseInt(ip[2]);
        int d1 = Integer.parseInt(ip[3]);
        
        if(a1 < 224 || a1 >=240 || (a1==224 && b1==0 && c1 ==0))  {       
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        } 
        
        if(d1==0) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The IP Address is invalid!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }  
        
        try {
            // The record is looked up by the ID spinner value written as a decimal string, and the
            // same key is used for the update below. The ID therefore selects which stored channel
            // profile is replaced.
            MulticastProfileTemplate attsignalTable = (MulticastProfileTemplate)storageAPI.getObject(profilePanel4.jSpinner1.getValue().hashCode()+"","MulticastProfileTemplate");
            // If no channel profile exists under this ID, the method returns without a message and
            // leaves the dialog as it is.
            if(attsignalTable == null ){
                return;
            }
            // A fresh object replaces the stored one, so any field that is not set below is saved
            // with the object's default value rather than the old value.
            attsignalTable = new MulticastProfileTemplate();
            attsignalTable.setProfileID(profilePanel4.jSpinner1.getValue().hashCode()); 
            attsignalTable.setProfileName(profilePanel4.jTextField1.getText());        
            attsignalTable.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
            attsignalTable.setProfileRate(profilePanel4.jSpinner2.getValue().hashCode());
            attsignalTable.setProfilePriority(profilePanel4.jComboBox1.getSelectedIndex());
            storageAPI.updateObject((Object)attsignalTable, (Object)new StringBuffer().append("").append(profilePanel4.jSpinner1.getValue().hashCode()).toString());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

//--------------------------------------------------------------------------------------------------------------------------
//------------------------------4. MODIFY MULTICAST SERVICE PROFILE 
//--------------------------------------------------------------------------------------------------------------------------
    
    public void modify3(){
        try {
            MulticastServiceProfileTemplate attsignalTable = (MulticastServiceProfileTemplate)storageAPI.getObject((Object)profilePanel3.jTextField1.getText(), "MulticastServiceProfileTemplate");
            // A missing record returns before the button, selection and dialog are reset below.
            if(attsignalTable==null) return;
            attsignalTable = new MulticastServiceProfileTemplate();
            attsignalTable.setProfileName(profilePanel3.jTextField1.getText());
            // Commits any value still being typed in a table cell before the bitmap is built from
            // the table. This assumes a cell editor is active; if none is, the call fails and the
            // save is skipped.
            profilePanel3.jTable1.getCellEditor().stopCellEditing();
            // Keeps characters 1 to 300 of the bitmap text, dropping the first one. The text must
            // be at least 301 characters long, or substring throws and the catch below swallows
            // it. The dialog still closes afterwards.
            attsignalTable.setProfileBitMap(ProfileListBitmap.getProfileListBitmap0(profilePanel3.jTable1).toString().substring(1, 301));
            storageAPI.updateObject((Object)attsignalTable, (Object)profilePanel3.jTextField1.getText());
            
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // These reset steps run even when the update throws, because the exception is caught
        // above.
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);
    }

//-----------------------------------------------------------------------------------------
//------------------------------6. MODIFY IP Traffic PROFILE 
//-----------------------------------------------------------------------------------------
    
    public void modify2() {
        try {
            IPTrafficProfileTemplate attsignalTable = (IPTrafficProfileTemplate)storageAPI.getObject((Object)profilePanel2.jTextField1.getText(), "IPTrafficProfileTemplate");
            // A missing record ends the method without closing the dialog.
            if(attsignalTable==null) return;
            // The stored profile is replaced by a new object built from the form, so unset fields
            // fall back to defaults.
            attsignalTable = new IPTrafficProfileTemplate();
            
            int bc, flt;
            // Combo index 0 maps the broadcast filter to 2 and any other index maps it to 1. The
            // flt variable is assigned but never stored.
            if(profilePanel2.jComboBox3.getSelectedIndex()==0) {
                bc = 2;
                flt = 0;
            } else {
                bc = 1;
                flt = 0;
            }
            
            attsignalTable.setProfileName(profilePanel2.jTextField1.getText());
            attsignalTable.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
            // For an Integer spinner value, hashCode yields the number itself; it is stored
            // without scaling, unlike the line-profile rates.
            attsignalTable.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
            attsignalTable.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());
            attsignalTable.setProfileDsBcastFilter(bc);
            storageAPI.updateObject((Object)attsignalTable, (Object)profilePanel2.jTextField1.getText());
            
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        profileDlg2.setVisible(false);
    }
    
//-----------------------------------------------------------------------------------------
//------------------------------7. MODIFY PM THRESHOLD PROFILE 
//-----------------------------------------------------------------------------------------
    
    
    public void modify1() {
        try {
            PMProfileTemplate attsignalTable = (PMProfileTemplate)storageAPI.getObject((Object)profilePanel1.jTextField1.getText(), "PMProfileTemplate");
            if(attsignalTable==null) return;
            // Each threshold is taken from its field only when its checkbox is ticked; otherwise
            // it is stored as 0. A ticked field whose value is not an integer throws, the catch
            // swallows the error, and the profile is not updated.
            attsignalTable = new PMProfileTemplate();
            
            attsignalTable.setProfileName(profilePanel1.jTextField1.getText());
            
            // Naming: checkboxes 1 to 3 cover the Atuc 15-minute ES, SES and UAS thresholds, 7 to
            // 9 cover Atur 15-minute, 4 to 6 cover Atuc 1-day, and 10 to 12 cover Atur 1-day.
            if(profilePanel1.jCheckBox1.isSelected())
                attsignalTable.setAtuc15MinES(Integer.parseInt(profilePanel1.jTextField2.getValue().toString()));
            else
                attsignalTable.setAtuc15MinES(0);
            if(profilePanel1.jCheckBox2.isSelected())
                attsignalTable.setAtuc15MinSES(Integer.parseInt(profilePanel1.jTextField3.getValue().toString()));
            else
                attsignalTable.setAtuc15MinSES(0);
            if(profilePanel1.jCheckBox3.isSelected())
                attsignalTable.setAtuc15MinUAS(Integer.parseInt(profilePanel1.jTextField4.getValue().toString()));
            else
                attsignalTable.setAtuc15MinUAS(0);
            
            if(profilePanel1.jCheckBox7.isSelected())
                attsignalTable.setAtur15MinES(Integer.parseInt(profilePanel1.jTextField8.getValue().toString()));
            else
                attsignalTable.setAtur15MinES(0);
            if(profilePanel1.jCheckBox8.isSelected())
                attsignalTable.setAtur15MinSES(Integer.parseInt(profilePanel1.jTextField9.getValue().toString()));
            else
                attsignalTable.setAtur15MinSES(0);
            if(profilePanel1.jCheckBox9.isSelected())
                attsignalTable.setAtur15MinUAS(Integer.parseInt(profilePanel1.jTextField10.getValue().toString()));
            else
                attsignalTable.setAtur15MinUAS(0);
            
            if(profilePanel1.jCheckBox4.isSelected())
                attsignalTable.setAtuc1DayES(Integer.parseInt(profilePanel1.jTextField5.getValue().toString()));
            else
                attsignalTable.setAtuc1DayES(0);
            if(profilePanel1.jCheckBox5.isSelected())
                attsignalTable.setAtuc1DaySES(Integer.parseInt(profilePanel1.jTextField6.getValue().toString()));
            else
                attsignalTable.setAtuc1DaySES(0);
            if(profilePanel1.jCheckBox6.isSelected())
                attsignalTable.setAtuc1DayUAS(Integer.parseInt(profilePanel1.jTextField7.getValue().toString()));
            else
                attsignalTable.setAtuc1DayUAS(0);
            
            if(profilePanel1.jCheckBox10.isSelected())
                attsignalTable.setAtur1DayES(Integer.parseInt(profilePanel1.jTextField11.getValue().toString()));
            else
                attsignalTable.setAtur1DayES(0);
            if(profilePanel1.jCheckBox11.isSelected())
                attsignalTable.setAtur1DaySES(Integer.parseInt(profilePanel1.jTextField12.getValue().toString()));
            else
                attsignalTable.setAtur1DaySES(0);
            if(profilePanel1.jCheckBox12.isSelected())
                attsignalTable.setAtur1DayUAS(Integer.parseInt(profilePanel1.jTextField13.getValue().toString()));
            else
                attsignalTable.setAtur1DayUAS(0);
                
            
            // The profile name field is both the lookup key and the update key, so changing the
            // name here would target a different record.
            storageAPI.updateObject((Object)attsignalTable, (Object)profilePanel1.jTextField1.getText());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        profileDlg1.setVisible(false);
    }
    
    
    /**
     * Warning dialog parented to the frame; the user's choice is ignored.
     */
    public void showMessage(String str) {
        JOptionPane.showConfirmDialog(UIUtil.getFrame(this), str, "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
    }
    
}
