package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.event.ActionEvent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class VLANProfileList_Screen extends JPanel
                         implements CustomInterface, Runnable, ConfigResultListener
{
    private SNMPUtil miniDslamUtil = null;
    
    JTabbedPane jTabbedPane1 = new JTabbedPane();                
    SortTable jTable1 = new SortTable();
    

    
    JDialog profileDlg0 = null;
    XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    
    
    /**
     * Validates the edited profile, writes it back to the row selected in jTable1 as one SNMP set,
     * then hides profileDlg0. A row must be selected, because its first column supplies the
     * profile name used as the index of every OID.
     */
    public void modify0() {                                                      
        //Data Verification  
        if (profilePanel0.profileNameTF.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
                "Data is blank!",
                "XDSL Profile",
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE,
                null);
            return;
        }
        else if (profilePanel0.jRadioButton3.isSelected() == false) {
            // This min/max check runs only when jRadioButton3 is not selected. With jRadioButton3
            // the writes below fill all four rate slots from jSpinner4 and jSpinner1 alone, so
            // jSpinner2 and jSpinner5 are not used.
            if (profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2.getValue().hashCode() || 
                profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode())    
            {    
                // Switches to the tab holding the failing fields so the user sees them. The first
                // failing check returns before anything is sent.
                profilePanel0.jTabbedPane1.setSelectedIndex(0);
                showMessage("Maximum value should be greater than Minimum value!");
                return;
            }
        }
        if (profilePanel0.jRadioButton5.isSelected() == true) {
            // With jRadioButton5 every level must be strictly below the one before it in both
            // directions: 9 > 10 > 11 > 12 > 13 and 16 > 17 > 18 > 19 > 20. Equal values fail, so
            // 10,10 is rejected.
            if (!(profilePanel0.jSpinner9.getValue().hashCode() > profilePanel0.jSpinner10.getValue().hashCode() && 
                profilePanel0.jSpinner16.getValue().hashCode() > profilePanel0.jSpinner17.getValue().hashCode()))   {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Up-shift value!");
                return;
            }   
            else if (!(profilePanel0.jSpinner10.getValue().hashCode() > profilePanel0.jSpinner11.getValue().hashCode() && 
                profilePanel0.jSpinner17.getValue().hashCode() > profilePanel0.jSpinner18.getValue().hashCode()))   {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Up-shift value should be greater than Target value!");
                return;
            }    
            else if (!(profilePanel0.jSpinner11.getValue().hashCode() > profilePanel0.jSpinner12.getValue().hashCode() && 
                profilePanel0.jSpinner18.getValue().hashCode() > profilePanel0.jSpinner19.getValue().hashCode()))   {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Target value should be greater than Down-shift value!");
                return;
            }       
            else if (!(profilePanel0.jSpinner12.getValue().hashCode() > profilePanel0.jSpinner13.getValue().hashCode() && 
                profilePanel0.jSpinner19.getValue().hashCode() > profilePanel0.jSpinner20.getValue().hashCode()))   {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Down-shift value should be greater than Minimum value!");
                return;
            }          
        }
        else {
            // Without jRadioButton5 only three levels are checked, 9 > 11 > 13 and 16 > 18 > 20.
            // Spinners 10, 12, 17 and 19 are not compared here.
            if (!(profilePanel0.jSpinner9.getValue().hashCode() > profilePanel0.jSpinner11.getValue().hashCode() && 
                profilePanel0.jSpinner16.getValue().hashCode() > profilePanel0.jSpinner18.getValue().hashCode()))   {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Traget value!");
                return;
            }      
            else if (!(profilePanel0.jSpinner11.getValue().hashCode() > profilePanel0.jSpinner13.getValue().hashCode() && 
                profilePanel0.jSpinner18.getValue().hashCode() > profilePanel0.jSpinner20.getValue().hashCode()))   {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Traget value should be greater than Minimum value!");
                return;
            }       
        }
        // The busy cursor and disabled buttons are set only after validation passes, so an early
        // return leaves the buttons as they were.
        this.setBusyCursor();
        setBtnState(false);
      
        int index = 0;
        int interleaveDelayUp = 0;
        int interleaveDelayDown = 0;
        index = jTable1.getSelectedRow();
        String profileName = jTable1.getValueAt(index, 0).toString();

        // Stays 0 if neither jRadioButton1 nor jRadioButton2 is selected.
        if (profilePanel0.jRadioButton1.isSelected()) {
            interleaveDelayUp = 3;
        }
        else if (profilePanel0.jRadioButton2.isSelected()){
            interleaveDelayUp = 2;
        }
        
        // Stays 0 if none of jRadioButton3, 4 or 5 is selected. The same value is written at
        // positions 5 and 19.
        if (profilePanel0.jRadioButton3.isSelected()) {
            interleaveDelayDown = 1;
        }
        else if (profilePanel0.jRadioButton4.isSelected()){
            interleaveDelayDown = 2;
        }
        else if (profilePanel0.jRadioButton5.isSelected()){
            interleaveDelayDown = 3;
        }
        
        // Every entry is a column OID followed by the encoded profile name. Column .30 appears at
        // positions 0, 1 and 33, so the array order is part of what is sent. Keep this array and
        // var the same length and order: the fixed indexes below depend on it.
        String[] oid = {
            ".1.3.6.1.2.1.10.94.1.1.14.1.30."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.30."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.3.1.22.1.1."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.1."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.2."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.2."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.3."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.4."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.5."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.6."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.7."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.8."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.9."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.10."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.11."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.12."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.13."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.14."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.15."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.16."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.17."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.18."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.19."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.20."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.21."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.22."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.23."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.24."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.25."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.26."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.27."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.28."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.29."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.30."+SNMPUtil.strToOid(profileName)
        };                               
        
        //one value per OID above, in the same order
        SnmpVar[] var = {
            new SnmpInt(6),
            new SnmpInt(1),
            new SnmpInt(interleaveDelayUp),
            new SnmpInt(profilePanel0.jSpinner22.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner21.getValue().hashCode()),
            new SnmpInt(interleaveDelayDown),        
            new SnmpInt(0),
            new SnmpInt(profilePanel0.jSpinner11.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner9.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner13.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner12.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner10.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner7.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner8.getValue().hashCode()),
            new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000),
            new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000),
            new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000),
            new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000),            
            new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode()),
            new SnmpInt(interleaveDelayDown),            
            new SnmpInt(0),            
            new SnmpInt(profilePanel0.jSpinner18.getValue().hashCode()), 
            new SnmpInt(profilePanel0.jSpinner16.getValue().hashCode()),  
            new SnmpInt(profilePanel0.jSpinner20.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner19.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner17.getValue().hashCode()),                             
            new SnmpInt(profilePanel0.jSpinner14.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner15.getValue().hashCode()),
            new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000),
            new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000),
            new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000),
            new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000),            
            new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode()),
            new SnmpInt(1)
        };
                                                                                             
        // Position 18 goes to column .19 and position 32 goes to column .29. jRadioButton2 zeroes
        // both. With jRadioButton1 they keep their initial spinner values.
        if (profilePanel0.jRadioButton1.isSelected()) {
            var[18] = new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode());
            var[32] = new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode());
        }
        else if (profilePanel0.jRadioButton2.isSelected()){
            var[18] = new SnmpInt(0);
            var[32] = new SnmpInt(0);
        }
        
        // jRadioButton3 zeroes positions 10-13 and 24-27. It also sets all four rate slots per
        // direction to the same value: jSpinner4 × 1000 for 14-17 and jSpinner1 × 1000 for 28-31.
        // For example, a spinner value of 8 becomes 8000 in each gauge.
        if (profilePanel0.jRadioButton3.isSelected()) {
            var[10] = new SnmpInt(0);            
            var[11] = new SnmpInt(0);
            var[12] = new SnmpInt(0);        
            var[13] = new SnmpInt(0);            
            var[24] = new SnmpInt(0);
            var[25] = new SnmpInt(0);
            var[26] = new SnmpInt(0);
            var[27] = new SnmpInt(0);
            var[14] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            var[15] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            var[16] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            var[17] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            var[28] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);  
            var[29] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);  
            var[30] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);  
            var[31] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);           
        }
        else if (profilePanel0.jRadioButton4.isSelected()) {
            var[10] = new SnmpInt(0);            
            var[11] = new SnmpInt(0);
            var[12] = new SnmpInt(0);        
            var[13] = new SnmpInt(0);
            var[24] = new SnmpInt(0);
            var[25] = new SnmpInt(0);
            var[26] = new SnmpInt(0);
            var[27] = new SnmpInt(0);
            var[14] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            var[15] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            var[16] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
            var[17] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
            var[28] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000); 
            var[29] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);  
            var[30] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);  
            var[31] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000); 
                   
        }
        else if (profilePanel0.jRadioButton5.isSelected()) {            
            // jRadioButton5 keeps the spinner values from the initial array at positions 10-13 and
            // 24-27, so the validated shift levels are sent. Only the rate pairs are overwritten,
            // as with jRadioButton4.
            var[14] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            var[15] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            var[16] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
            var[17] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
            var[28] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            var[29] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000); 
            var[30] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000); 
            var[31] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);                
        }
        
        // If setValues throws, only the cursor is reset. The dialog is hidden below in either
        // case.
        try {
            miniDslamUtil.setValues(oid, var, 2, "Profile Configuration");             
        }
        catch (Exception e) {
            this.setNormalCursor();
        }
        
        profileDlg0.setVisible(false);
    }
                                                        

    /**
     * Re-reads the table by starting the query thread.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        this.startQueryThread();
    } 
    
    //save the profile list as the template
    public void templateBtn_actionPerformed(ActionEvent e) {
        // The selected tab decides which template set is replaced. Tab 0 uses the *Template2
        // methods, tab 1 uses *Template4 and tab 2 uses *Template3. Any other index does nothing.
        if (jTabbedPane1.getSelectedIndex() == 0) {
            if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                "Are you sure to save all IP Traffic profiles as template?\nAll of the IP Traffic profile template will be deleted!",
                                "Profile Information",
                                JOptionPane.YES_NO_OPTION,
                                JOptionPane.QUESTION_MESSAGE,
                                null
            ) == JOptionPane.YES_OPTION) {
                this.setBusyCursor();
                // Delete runs before add so the template set holds only the current profiles
                // afterwards. The success message is shown whatever these calls do, as long as
                // they return.
                deleteOldTemplate2();
                addNewTemplate2();
                this.setNormalCursor();
                JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
            }
        }
        else if (jTabbedPane1.getSelectedIndex() == 1) {
            if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                "Are you sure to save all Multicast Channel profiles as template?\nAll of the Multicast Channel profile template will be deleted!",
                                "Profile Information",
                                JOptionPane.YES_NO_OPTION,
                                JOptionPane.QUESTION_MESSAGE,
                                null
            ) == JOptionPane.YES_OPTION) {
                this.setBusyCursor();
                deleteOldTemplate4();
                addNewTemplate4();
                this.setNormalCursor();
                JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
            }
        }
        else if (jTabbedPane1.getSelectedIndex() == 2) {
            if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                "Are you sure to save all Multicast Service profiles as template?\nAll of the Multicast Service profile template will be deleted!",
                                "Profile Information",
                                JOptionPane.YES_NO_OPTION,
                                JOptionPane.QUESTION_MESSAGE,
                                null
            ) == JOptionPane.YES_OPTION) {
                this.setBusyCursor();
                deleteOldTemplate3();
                addNewTemplate3();
                this.setNormalCursor();
                JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
            }
        }        
        
    }    
    
}
