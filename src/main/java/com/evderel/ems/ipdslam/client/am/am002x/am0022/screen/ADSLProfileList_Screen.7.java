package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

// ADSL profile list screen: the add handlers validate the entered name and
// push new profile rows to the device.
public class ADSLProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    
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
    
    /**add(ATDSLProfileList); add(Traffic Policing Profile);
     */
    public void add5(){
        // Checks run in order: blank, invalid characters, length over 32, then duplicate; the
        // first failure shows a warning and returns before the cursor or buttons change.
        if(profilePanel6.jTextField1.getText().equals("")){
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),"Data is blank!","XDSL Profile",
            JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }        
        if (NameCheck.isInvalidName( profilePanel6.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),"Invalid Profile name!","XDSL Profile",
            JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }
        // The length limit is checked after NameCheck, so a long name with bad characters reports
        // the invalid-name message first.
        if(profilePanel6.jTextField1.getText().length() > 32){
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),
            "Profile name is too long! Its proper length must be no more than 32.",
            "Invalid PM Profile name",JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,null);
            return;
        }
        // Duplicate names are matched against column 0 of the table as shown; the compare is exact
        // and case-sensitive, so a name differing only in case passes.
        if(jTable6.getRowCount()>0){
            for(int i=0;i<jTable6.getRowCount();i++){
                if(profilePanel6.jTextField1.getText().equals(jTable6.getValueAt(i,0).toString())){
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),"The name has existed!","XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
                    return ;
                }
            }
        }
        setBusyCursor();
        setBtnState(false);
        String name = profilePanel6.jTextField1.getText();
        SnmpVar val[] = null;
        String oid[] = null;
        // Spinner values go through toString and Integer.parseInt, so a value beyond int range
        // throws NumberFormatException before any set is sent; combo selections are sent as their
        // zero-based index.
        val = new SnmpVar[]{
            new SnmpGauge(Integer.parseInt(profilePanel6.jSpinner3.getValue().toString())),
            new SnmpGauge(Integer.parseInt(profilePanel6.jSpinner2.getValue().toString())),
            new SnmpGauge(Integer.parseInt(profilePanel6.jSpinner1.getValue().toString())),
            new SnmpGauge(Integer.parseInt(profilePanel6.jSpinner4.getValue().toString())),
            new SnmpInt(profilePanel6.jComboBox1.getSelectedIndex()),
            new SnmpInt(profilePanel6.jComboBox2.getSelectedIndex()),
            new SnmpInt(1)
        };
        // Each OID is the column prefix plus the name turned into an index by SNMPUtil.strToOid,
        // so a row is keyed by profile name; oid[k] is paired with val[k], so both arrays must
        // keep the same length and order.
        oid = new String[]{
            ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.4." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.3." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.2." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.5." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.6." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.7." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.8." + SNMPUtil.strToOid(name)
        };
        // If setValues throws, only the cursor is reset, and the dialog below is hidden either
        // way; buttons disabled by setBtnState(false) are not re-enabled here.
        try{
            // All seven columns go out in one setValues call; the trailing 1 is written last,
            // after the other columns of the row are set.
            miniDslamUtil.setValues(oid, val, 2, "Profile Configuration");
        }catch(Exception e){
            setNormalCursor();
        }
        profileDlg6.setVisible(false);
    }    
    
    /**add(ATDSLProfileList); add(TVChannelProfile);
     */
    public void add4(){
        if(profilePanel4.jTextField1.getText().equals("")){
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),"Data is blank!","XDSL Profile",
            JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }        
        if (NameCheck.isInvalidName( profilePanel4.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),"Invalid Profile name!","XDSL Profile",
            JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }
        if(profilePanel4.jTextField1.getText().length() > 32){
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
            "Profile name is too long! Its proper length must be no more than 32.",
            "Invalid PM Profile name",JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,null);
            return;
        }
        // This table holds the ID in column 0 and the name in column 1, so both are checked per
        // row; the ID clash is reported before the name clash.
        if(jTable5.getRowCount()>0){
            for(int i=0;i<jTable5.getRowCount();i++){
                if(profilePanel4.jSpinner1.getValue().toString().equals(jTable5.getValueAt(i,0).toString())){
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),"The ID has existed!","XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
                    return ;
                }
                if(profilePanel4.jTextField1.getText().equals(jTable5.getValueAt(i,1).toString())){
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),"The name has existed!","XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
                    return ;
                }
            }
        }
        setBusyCursor();
        setBtnState(false);
        // The row index is the spinner value's hashCode; for an Integer this equals its int value,
        // so ID 5 gives the suffix ".5" on every OID.
        int id = profilePanel4.jSpinner1.getValue().hashCode();
        SnmpVar val[] = null;
        String oid[] = null;
        val = new SnmpVar[]{
            new SnmpString(profilePanel4.jTextField1.getText()),
            new SnmpIpAddress(profilePanel4.ipAddressField1.getText()),
            new SnmpInt(profilePanel4.jComboBox1.getSelectedIndex()),
            new SnmpInt(profilePanel4.jSpinner2.getValue().hashCode()),
            new SnmpInt(1)
        };
        // These OIDs are indexed by the numeric ID, not by the encoded name as in the other add
        // methods; each val entry maps to the same position here.
        oid = new String[]{
            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2." + id,
            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3." + id,
            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.5." + id,
            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.4." + id,
            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.6." + id
        };
        try{
            miniDslamUtil.setValues(oid, val, 2, "Profile Configuration");
        }catch(Exception e){
            setNormalCursor();
        }
        profileDlg4.setVisible(false);
    }    
    
    /** add(ATDSLProfileList); add(Multicast Service Profile);
     */
    public void add3(){
        if(profilePanel3.jTextField1.getText().equals("")){
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),"Data is blank!","XDSL Profile",
            JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }               
        if (NameCheck.isInvalidName( profilePanel3.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),"Invalid Profile name!","XDSL Profile",
            JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }
        if(profilePanel3.jTextField1.getText().length() > 32){
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
            "Profile name is too long! Its proper length must be no more than 32.",
            "Invalid PM Profile name",JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,null);
            return;
        }
        if(jTable4.getRowCount()>0){
            for(int i=0;i<jTable4.getRowCount();i++){
                if(profilePanel3.jTextField1.getText().equals(jTable4.getValueAt(i,0).toString())){
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),"The name has existed!","XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
                    return ;
                }
            }
        }
        
        setBusyCursor();
        setBtnState(false);
        String name = profilePanel3.jTextField1.getText();
        // An open cell editor is stopped first so the value being typed is committed to the table
        // before the bitmap is built from it.
        if(profilePanel3.jTable1.isEditing()){
            profilePanel3.jTable1.getCellEditor().stopCellEditing();
        }
        
        SnmpVar val[] = null;
        String oid[] = null;
        // row status: create first, then set the channel bitmap, then activate
        val =new SnmpVar[] {
            new SnmpInt(4),
            ProfileListBitmap.getProfileListBitmap(profilePanel3.jTable1),
            new SnmpInt(1)
        };
        // The first and third OIDs are the same column, so one request writes it twice: 4 first,
        // then 1 after the bitmap column is set; reordering these entries changes what the device
        // sees.
        oid =new String[] {
            ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.2." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3." + SNMPUtil.strToOid(name)
            
        };
        try{
            miniDslamUtil.setValues(oid, val, 2, "Profile Configuration");
        }catch(Exception e){
            setNormalCursor();
        }
        // After the request the add button is disabled and all rows are selected, resetting the
        // panel for its next use.
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);
    }
    
    /** add(ATDSLProfileList); add(IP Traffic Profile);
     */
    public void add2(){
        if(profilePanel2.jTextField1.getText().equals("")){
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),"Data is blank!","XDSL Profile",
            JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }               
        if (NameCheck.isInvalidName( profilePanel2.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),"Invalid Profile name!","XDSL Profile",
            JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }
        if(profilePanel2.jTextField1.getText().length() > 32){
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
            "Profile name is too long! Its proper length must be no more than 32.",
            "Invalid PM Profile name",JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,null);
            return;
        }
        if(jTable3.getRowCount()>0){
            for(int i=0;i<jTable3.getRowCount();i++){
                if(profilePanel2.jTextField1.getText().equals(jTable3.getValueAt(i,0).toString())){
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),"The name has existed!","XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
                    return ;
                }
            }
        }
        setBusyCursor();
        setBtnState(false);
        String name = profilePanel2.jTextField1.getText();
        SnmpVar val[] = null;
        String oid[] = null;
        // Here the 4 is first, on column .5, and the remaining values follow in column order 4, 3,
        // 2; no closing 1 is sent in this request.
        val =new SnmpVar[] {
            new SnmpInt(4),
            new SnmpInt(profilePanel2.jComboBox1.getSelectedIndex()),
            new SnmpInt(profilePanel2.jSpinner1.getValue().hashCode()),
            new SnmpInt(profilePanel2.jComboBox2.getSelectedIndex())
        };
        // Value k goes to OID k; column .5 receives the leading 4.
        oid =new String[] {
            ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.5." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.4." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.3." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2." + SNMPUtil.strToOid(name)
            
        };
        
        try{
            miniDslamUtil.setValues(oid, val, 2, "Profile Configuration");
        }catch(Exception e){
            setNormalCursor();
        }
        profileDlg2.setVisible(false);
    }
    
    /** add(ATDSLProfileList); add(PM Threshold Profile);
     */
    public void add1(){
        if(profilePanel1.jTextField1.getText().equals("")){
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),"Data is blank!","XDSL Profile",
            JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }
        if (NameCheck.isInvalidName(profilePanel1.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),"Invalid Profile name!","XDSL Profile",
            JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }
        if(profilePanel1.jTextField1.getText().length() > 32){
            // This warning is parented with UIUtil.getFrame while the other checks use getWindow.
            JOptionPane.showConfirmDialog(UIUtil.getFrame(profilePanel1),
            "Profile name is too long! Its proper length must be no more than 32.",
            "Invalid PM Profile name",JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,null);
            return;
        }
        if(jTable2.getRowCount()>0){
            for(int i=0;i<jTable2.getRowCount();i++){
                if(profilePanel1.jTextField1.getText().equals(jTable2.getValueAt(i,0).toString())){
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),"The name has existed!","XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
                    return ;
                }
            }
        }
        setBusyCursor();
        setBtnState(false);
        String name = profilePanel1.jTextField1.getText();
        SnmpVar val[] = null;
        String oid[] = null;

        int lineFecParaFastCRCViolationIntervalThresholdValue = 0;
        int lineFecParaInterleavedFECErrorIntervalThresholdValue = 0;
        int lineFecParaFastFECErrorIntervalThresholdValue = 0;
        int lineFecParaInterleavedCRCViolationIntervalThresholdValue = 0;
        int lineFecParaFastUnCorrectedErrorIntervalThresholdValue = 0;
        int lineFecParaInterleavedUnCorrectedErrorIntervalThresholdValue = 0;
        int lineFecParaLinks_NewFECUncorrectableBlocksValue = 0;
        int lineFecParaLinks_NewFECCorrectedBlocksValue = 0;
        int lineFecParaLinks_NewFECTotalBlocksValue = 0;
        int lineFecParaLinks_CurrentETAValue = 0;
        int lineFecParaLinks_CurrentOCValue = 0;
        int lineFecParaLinks_CurrentDataRateDBValue = 0;
        // an unchecked threshold is sent as 0
        if (profilePanel1.jCheckBox1.isSelected()){
            lineFecParaFastCRCViolationIntervalThresholdValue =
                Integer.parseInt(profilePanel1.jTextField2.getValue().toString());
        }else{
            lineFecParaFastCRCViolationIntervalThresholdValue = 0;
        }
        
        if (profilePanel1.jCheckBox2.isSelected()){
            lineFecParaInterleavedFECErrorIntervalThresholdValue =
                Integer.parseInt(profilePanel1.jTextField3.getValue().toString());
        }else{
            lineFecParaInterleavedFECErrorIntervalThresholdValue = 0;
        }
        
        if (profilePanel1.jCheckBox3.isSelected()){
            lineFecParaFastFECErrorIntervalThresholdValue =
                Integer.parseInt(profilePanel1.jTextField4.getValue().toString());
        }else{
            lineFecParaFastFECErrorIntervalThresholdValue = 0;
        }
        
        if (profilePanel1.jCheckBox7.isSelected()){
            lineFecParaInterleavedCRCViolationIntervalThresholdValue =
                Integer.parseInt(profilePanel1.jTextField8.getValue().toString());
        }else{
            lineFecParaInterleavedCRCViolationIntervalThresholdValue = 0;
        }
        
        if (profilePanel1.jCheckBox8.isSelected()){
            lineFecParaFastUnCorrectedErrorIntervalThresholdValue =
                Integer.parseInt(profilePanel1.jTextField9.getValue().toString());
        }else{
            lineFecParaFastUnCorrectedErrorIntervalThresholdValue = 0;
        }
        
        if (profilePanel1.jCheckBox9.isSelected()){
            lineFecParaInterleavedUnCorrectedErrorIntervalThresholdValue =
                Integer.parseInt(profilePanel1.jTextField10.getValue().toString());
        }else{
            lineFecParaInterleavedUnCorrectedErrorIntervalThresholdValue = 0;
        }
        
        if (profilePanel1.jCheckBox4.isSelected()){
            lineFecParaLinks_NewFECUncorrectableBlocksValue =
                Integer.parseInt(profilePanel1.jTextField5.getValue().toString());
        }else{
            lineFecParaLinks_NewFECUncorrectableBlocksValue = 0;
        }
        
        if (profilePanel1.jCheckBox5.isSelected()){
            lineFecParaLinks_NewFECCorrectedBlocksValue =
                Integer.parseInt(profilePanel1.jTextField6.getValue().toString());
        }else{
            lineFecParaLinks_NewFECCorrectedBlocksValue = 0;
        }
        
        if (profilePanel1.jCheckBox6.isSelected()){
            lineFecParaLinks_NewFECTotalBlocksValue =
                Integer.parseInt(profilePanel1.jTextField7.getValue().toString());
        }else{
            lineFecParaLinks_NewFECTotalBlocksValue = 0;
        }
        if (profilePanel1.jCheckBox10.isSelected()){
            lineFecParaLinks_CurrentETAValue =
                Integer.parseInt(profilePanel1.jTextField11.getValue().toString());
        }else{
            lineFecParaLinks_CurrentETAValue = 0;
        }
        if (profilePanel1.jCheckBox11.isSelected()){
            lineFecParaLinks_CurrentOCValue =
                Integer.parseInt(profilePanel1.jTextField12.getValue().toString());
        }else{
            lineFecParaLinks_CurrentOCValue = 0;
        }
        if (profilePanel1.jCheckBox12.isSelected()){
            lineFecParaLinks_CurrentDataRateDBValue =
                Integer.parseInt(profilePanel1.jTextField13.getValue().toString());
        }else{
            lineFecParaLinks_CurrentDataRateDBValue = 0;
        }
        
        // The value order does not follow the checkbox order; each entry must line up with the OID
        // at the same position below, e.g. the FEC corrected-blocks value goes to column .2 and
        // the uncorrectable one to column .1.
        val =new SnmpVar[] {
            new SnmpInt(lineFecParaLinks_NewFECCorrectedBlocksValue),
            new SnmpInt(lineFecParaLinks_NewFECUncorrectableBlocksValue),
            new SnmpInt(lineFecParaLinks_NewFECTotalBlocksValue),
            new SnmpInt(lineFecParaLinks_CurrentETAValue),
            new SnmpInt(lineFecParaLinks_CurrentOCValue),
            new SnmpInt(lineFecParaLinks_CurrentDataRateDBValue),
            new SnmpInt(lineFecParaInterleavedFECErrorIntervalThresholdValue),
            new SnmpInt(lineFecParaFastFECErrorIntervalThresholdValue),
            new SnmpInt(lineFecParaFastUnCorrectedErrorIntervalThresholdValue),
            new SnmpInt(lineFecParaInterleavedUnCorrectedErrorIntervalThresholdValue),
            new SnmpInt(lineFecParaFastCRCViolationIntervalThresholdValue),
            new SnmpInt(lineFecParaInterleavedCRCViolationIntervalThresholdValue),
            new SnmpInt(1)
        };
        // The first six OIDs are in the enterprise subtree under 3646; the next six are under the
        // standard 1.3.6.1.2.1.10.94 subtree, split over two tables, and the last entry, column
        // .20, receives the trailing 1.
        oid =new String[]{
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.2." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.1." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.3." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.4." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.5." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.6." + SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(name)
        };
        // On an exception only the cursor is restored; the dialog is still hidden below whether or
        // not the set succeeded.
        try{
            miniDslamUtil.setValues(oid, val, 2, "Profile Configuration");
        }catch(Exception e){
            setNormalCursor();
        }
        profileDlg1.setVisible(false);
    }
    
}
