package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpString;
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
 * Profile-list screen. The modify methods write edited profile values back
 * to the device over SNMP, one method per profile type.
 */
public class ADSLProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    
    private boolean wait = false;
    private boolean error = false;
    private String CONFIG_ACTION = "";
    Properties props=null;
    private SNMPUtil miniDslamUtil = null;
    SortTable jTable2 = new SortTable();
    SortTable jTable3 = new SortTable();
    SortTable jTable4 = new SortTable();
    SortTable jTable5 = new SortTable();
    JDialog profileDlg1 = null;
    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;
    JDialog profileDlg6 = null;
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
    XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();    
    SortTable jTable6 = new SortTable();
    
    public void modify5(){
        int i = jTable6.getSelectedRow();
        String rowIndex = jTable6.getValueAt(i, 0).toString();
                
        // Each value in varBinds pairs with the OID at the same position in objIDs, so reorder
        // both arrays together.
        SnmpVar[] varBinds={
            new SnmpInt(Integer.parseInt(profilePanel6.jSpinner1.getValue().toString())),
            new SnmpInt(profilePanel6.jComboBox1.getSelectedIndex()),            
            new SnmpInt(1)};

        String[] objIDs={
            ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.2."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.4."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.5."+SNMPUtil.strToOid(rowIndex)};
            
        try {   
            // Only selections other than the first two entries need the PVC check. Indexes 0 and 1
            // go straight to the SNMP set.
            if (profilePanel6.jComboBox1.getSelectedIndex() != 0 && profilePanel6.jComboBox1.getSelectedIndex() != 1){
                // Set the wait flags before sending the check so that waitForResponce sees a fresh
                // state rather than the result of an earlier action.
                wait=true;
                error=false;
                ADSLProfileList_Screen.this.CONFIG_ACTION="Check PVC";
                
                PvcCheck.checkMetering(this.miniDslamUtil, rowIndex, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
                // If no response arrives, the method returns before anything is written, and the
                // dialog stays open.
                if (ADSLProfileList_Screen.this.waitForResponce()){
                    int pvcResult = PvcCheck.getCheckPvcResult(this.miniDslamUtil, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
                    // -999 from getCheckPvcResult is treated as a failed check, and the profile is
                    // not written.
                    if (pvcResult==-999){
                        JOptionPane.showMessageDialog(UIUtil.getWindow(profilePanel2), "Check Profile Failed!");
                        return;
                    }else{
                        String error = PvcCheck.parseResult(pvcResult);
                        // A parsed result containing "25" blocks the write. The message shown to
                        // the user ties this to PPPoE PVCs that use the profile.
                        if (error.contains("25")){
                            JOptionPane.showMessageDialog(UIUtil.getWindow(profilePanel2), "Some PVCs using this profile is PPPoE. Can't set DSCP!");
                            return;
                        }
                    }
                }else{
                    return;
                }
            }
            
            setBusyCursor();
            setBtnState(false);
            // This set only runs once the PVC check above has passed or was not needed.
            miniDslamUtil.setValues(objIDs,varBinds, 2, "Profile Configuration");
            
        }catch(Exception e) {
            setNormalCursor();
        }
        this.profileDlg6.setVisible(false);
    }
    
    public void modify4(){
        setBusyCursor();
        setBtnState(false);
        int i = jTable5.getSelectedRow();
        // This table's index column is parsed as an int and appended directly, unlike the other
        // profile types, which go through strToOid.
        int rowIndex = Integer.parseInt(jTable5.getValueAt(i, 0).toString());
        
        // For an Integer spinner value, hashCode() returns the int itself, so the spinner number
        // is sent unchanged.
        SnmpVar[] varBinds={
            new SnmpString(profilePanel4.jTextField1.getText()),
            new SnmpIpAddress(profilePanel4.ipAddressField1.getText()),
            new SnmpInt(profilePanel4.jComboBox1.getSelectedIndex()),            
            new SnmpInt(profilePanel4.jSpinner2.getValue().hashCode()),
            new SnmpInt(1)};

        // Columns are listed as 2, 3, 5, 4, 6 to match the varBind order above: the combo box goes
        // to column 5 and the spinner to column 4.
        String[] objIDs={
            "."+"1.3.6.1.4.1.3646.1300.7.5.1.2.1.2."+rowIndex,
            "."+"1.3.6.1.4.1.3646.1300.7.5.1.2.1.3."+rowIndex,
            "."+"1.3.6.1.4.1.3646.1300.7.5.1.2.1.5."+rowIndex,
            "."+"1.3.6.1.4.1.3646.1300.7.5.1.2.1.4."+rowIndex,
            "."+"1.3.6.1.4.1.3646.1300.7.5.1.2.1.6."+rowIndex};
            
        try {   
            miniDslamUtil.setValues(objIDs,varBinds, 2, "Profile Configuration");
            
        }catch(Exception e) {
            setNormalCursor();
        }
        this.profileDlg4.setVisible(false);
    }
    
    public void modify3(){
        setBusyCursor();
        setBtnState(false);
        // Commit any cell still being edited so that the bitmap built below includes the last
        // change.
        if (profilePanel3.jTable1.isEditing()) {
            profilePanel3.jTable1.getCellEditor().stopCellEditing();
        }
        int i = jTable4.getSelectedRow();
        String rowIndex = jTable4.getValueAt(i, 0).toString();        
        
        SnmpVar[] varBinds={
            ProfileListBitmap.getProfileListBitmap(profilePanel3.jTable1),
            new SnmpInt(1)};

        String[] objIDs={
            ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3."+SNMPUtil.strToOid(rowIndex)};
            
        try {   
            miniDslamUtil.setValues(objIDs,varBinds, 2, "Profile Configuration");
            
        }catch(Exception e) {
            setNormalCursor();
        }
        // The panel is reset, with its button disabled and all rows selected, before the dialog is
        // hidden so that it reopens in that state.
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);
    }
    
    public void modify2(){
        setBusyCursor();
        setBtnState(false);
        int i = jTable3.getSelectedRow();
        String rowIndex = jTable3.getValueAt(i, 0).toString();        
        
        SnmpVar[] varBinds={
            new SnmpInt(profilePanel2.jComboBox1.getSelectedIndex()),
            new SnmpInt(profilePanel2.jSpinner1.getValue().hashCode()),
            new SnmpInt(profilePanel2.jComboBox2.getSelectedIndex()),
            new SnmpInt(1)};

        // OID columns run 4, 3, 2, 5 so that jComboBox1, the spinner and jComboBox2 each reach
        // their own column. Keep them in step with varBinds.
        String[] objIDs={
            ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.4."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.3."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5."+SNMPUtil.strToOid(rowIndex)};
            
        try {   
            miniDslamUtil.setValues(objIDs,varBinds, 2, "Profile Configuration");
            
        }catch(Exception e) {
            setNormalCursor();
        }
        this.profileDlg2.setVisible(false);
    }
    
    public void modify1(){
        setBusyCursor();
        setBtnState(false);
        int i = jTable2.getSelectedRow();
        String rowIndex = jTable2.getValueAt(i, 0).toString();
                
        // Any threshold whose checkbox is cleared is sent as 0 instead of being left out of the
        // set.
        int upF = 0;
        int downF = 0;
        int upbcF = 0;
        int downbcF = 0;
        int upfcF = 0;
        int downfcF = 0;
        
        if (this.profilePanel1.jCheckBox1.isSelected())
            upbcF = Integer.parseInt(this.profilePanel1.jTextField2.getValue().toString());
        if (this.profilePanel1.jCheckBox2.isSelected())
            upfcF = Integer.parseInt(this.profilePanel1.jTextField3.getValue().toString());
        if (this.profilePanel1.jCheckBox3.isSelected())
            upF = Integer.parseInt(this.profilePanel1.jTextField4.getValue().toString());    
        if (this.profilePanel1.jCheckBox7.isSelected())
            downF = Integer.parseInt(this.profilePanel1.jTextField8.getValue().toString());    
        if (this.profilePanel1.jCheckBox8.isSelected())
            downbcF = Integer.parseInt(this.profilePanel1.jTextField9.getValue().toString());
        if (this.profilePanel1.jCheckBox9.isSelected())
            downfcF = Integer.parseInt(this.profilePanel1.jTextField10.getValue().toString());
        
        int upatt = 0;
        int upmargin = 0;
        int upcells = 0;
        int upRS = 0;
        int upRildT = 0;
        int rild = 0;
            
        if (this.profilePanel1.jCheckBox4.isSelected())
            upatt = Integer.parseInt(this.profilePanel1.jTextField5.getValue().toString());
        if (this.profilePanel1.jCheckBox5.isSelected())
            upmargin = Integer.parseInt(this.profilePanel1.jTextField6.getValue().toString());
        if (this.profilePanel1.jCheckBox6.isSelected())
            upcells = Integer.parseInt(this.profilePanel1.jTextField7.getValue().toString());
        if (this.profilePanel1.jCheckBox10.isSelected())
            upRS = Integer.parseInt(this.profilePanel1.jTextField11.getValue().toString());
        if (this.profilePanel1.jCheckBox11.isSelected())
            upRildT = Integer.parseInt(this.profilePanel1.jTextField12.getValue().toString());
        if (this.profilePanel1.jCheckBox12.isSelected())
            rild = Integer.parseInt(this.profilePanel1.jTextField13.getValue().toString());
        
        // These are in the same order as objIDs, not in field-declaration order. For example,
        // upmargin goes to column 2 and upatt to column 1.
        SnmpVar[] varBinds={
            new SnmpInt(upmargin),
            new SnmpInt(upatt),
            new SnmpInt(upcells),
            new SnmpInt(upRS),
            new SnmpInt(upRildT),
            new SnmpInt(rild),
            new SnmpInt(upfcF),
            new SnmpInt(upF),
            new SnmpInt(downbcF),
            new SnmpInt(downfcF),
            new SnmpInt(upbcF),
            new SnmpInt(downF),
            new SnmpInt(1)};

        // One set spans the enterprise table (the first six) and the standard ADSL-LINE-MIB tables
        // under 1.3.6.1.2.1.10.94 (the rest). All entries use the same profile-name index.
        String[] objIDs={
            ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.2."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.1."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.3."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.4."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.5."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.6."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.2.1.10.94.3.1.23.1.2."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.2.1.10.94.3.1.23.1.3."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.2.1.10.94.3.1.23.1.4."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.2.1.10.94.3.1.23.1.5."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.2.1.10.94.1.1.15.1.6."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.2.1.10.94.1.1.15.1.15."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.2.1.10.94.1.1.15.1.20."+SNMPUtil.strToOid(rowIndex) };
            
        // The SNMP set is requested with the action label "Profile Configuration" and the argument
        // 2. Any exception here restores only the cursor.
        try {   
            miniDslamUtil.setValues(objIDs,varBinds, 2, "Profile Configuration");
            
        }catch(Exception e) {
            setNormalCursor();
        }
        
        // The dialog is hidden whether or not the set call threw.
        this.profileDlg1.setVisible(false);
    }
    
      
    /**
     * Shows a warning with a single default button, parented to the frame that holds this panel.
     */
    public void showMessage(String msg){
        JOptionPane.showConfirmDialog(UIUtil.getFrame(this), msg, "XDSL Profile",
        JOptionPane.DEFAULT_OPTION,
        JOptionPane.WARNING_MESSAGE, null);
    }
    

}
