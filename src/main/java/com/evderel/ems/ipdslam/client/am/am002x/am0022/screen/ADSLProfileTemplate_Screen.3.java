package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Panel that lists the stored xDSL profile templates in tables and loads the selected row into the
 * matching edit panel. Each refreshtable method reads every template of one type from user
 * storage. Each refreshdlg method copies the selected table row, and the stored template it names,
 * into a profile panel.
 */
public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    boolean template = true;

    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    
    JTable jTable1 = new JTable();
    JTable jTable2 = new JTable();
    JTable jTable3 = new JTable();
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
    XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();
    
    JTable jTable4 = new JTable();
    JTable jTable5 = new JTable();
    JTable jTable6 = new JTable();
    
    public void refreshdlg1() {
        try{
            // With no selection, getSelectedRow returns -1 and getValueAt throws. The catch below
            // prints that exception and leaves the panel unchanged.
            String pmprofile = jTable2.getValueAt(jTable2.getSelectedRow(),1).toString();
            
            // The name is shown before the storage lookup, so it appears even when no stored
            // template exists and the other fields keep their previous values.
            profilePanel1.jTextField1.setText(pmprofile);
            
            Object object = storageAPI.getObject(pmprofile,"PMProfileTemplate");
            if (object == null)
                return;
            
            PMProfileTemplate pmprofiletemplate = (PMProfileTemplate)object;
            
            // A stored value of 0 means the threshold is off, so the checkbox is cleared and its
            // field is disabled and reset to 0. setSelected does not fire the action handler, so
            // the handler is called directly with a null event to apply its dependent state. The
            // field is set after that call so the handler cannot override it. Every block below
            // follows the same pattern.
            if (pmprofiletemplate.getAtuc15MinES() == 0){
                profilePanel1.jCheckBox1.setSelected(false);
                profilePanel1.jCheckBox1_actionPerformed(null);
                profilePanel1.jTextField2.setEnabled(false);
                profilePanel1.jTextField2.setValue(new Integer("0"));
            }
            else
            {
                profilePanel1.jCheckBox1.setSelected(true);
                profilePanel1.jCheckBox1_actionPerformed(null);
                profilePanel1.jTextField2.setEnabled(true);
                profilePanel1.jTextField2.setValue(new Integer("" + pmprofiletemplate.getAtuc15MinES()));
            }
            if (pmprofiletemplate.getAtuc15MinSES() == 0){
                profilePanel1.jCheckBox2.setSelected(false);
                profilePanel1.jCheckBox2_actionPerformed(null);
                profilePanel1.jTextField3.setEnabled(false);
                profilePanel1.jTextField3.setValue(new Integer("0"));
            }
            else
            {
                profilePanel1.jCheckBox2.setSelected(true);
                profilePanel1.jCheckBox2_actionPerformed(null);
                profilePanel1.jTextField3.setEnabled(true);
                profilePanel1.jTextField3.setValue(new Integer("" + pmprofiletemplate.getAtuc15MinSES()));
            }
            
            if (pmprofiletemplate.getAtuc15MinUAS() == 0){
                profilePanel1.jCheckBox3.setSelected(false);
                profilePanel1.jCheckBox3_actionPerformed(null);
                profilePanel1.jTextField4.setEnabled(false);
                profilePanel1.jTextField4.setValue(new Integer("0"));
            }
            else
            {
                profilePanel1.jCheckBox3.setSelected(true);
                profilePanel1.jCheckBox3_actionPerformed(null);
                profilePanel1.jTextField4.setEnabled(true);
                profilePanel1.jTextField4.setValue(new Integer("" + pmprofiletemplate.getAtuc15MinUAS()));
            }
            if (pmprofiletemplate.getAtur15MinES() == 0){
                profilePanel1.jCheckBox7.setSelected(false);
                profilePanel1.jCheckBox7_actionPerformed(null);
                profilePanel1.jTextField8.setEnabled(false);
                profilePanel1.jTextField8.setValue(new Integer("0"));
            }
            else
            {
                profilePanel1.jCheckBox7.setSelected(true);
                profilePanel1.jCheckBox7_actionPerformed(null);
                profilePanel1.jTextField8.setEnabled(true);
                profilePanel1.jTextField8.setValue(new Integer("" + pmprofiletemplate.getAtur15MinES()));
            }
            if (pmprofiletemplate.getAtur15MinSES() == 0){
                profilePanel1.jCheckBox8.setSelected(false);
                profilePanel1.jCheckBox8_actionPerformed(null);
                profilePanel1.jTextField9.setEnabled(false);
                profilePanel1.jTextField9.setValue(new Integer("0"));
            }
            else
            {
                profilePanel1.jCheckBox8.setSelected(true);
                profilePanel1.jCheckBox8_actionPerformed(null);
                profilePanel1.jTextField9.setEnabled(true);
                profilePanel1.jTextField9.setValue(new Integer("" + pmprofiletemplate.getAtur15MinSES()));
            }
           
            if (pmprofiletemplate.getAtur15MinUAS() == 0){
                profilePanel1.jCheckBox9.setSelected(false);
                profilePanel1.jCheckBox9_actionPerformed(null);
                profilePanel1.jTextField10.setEnabled(false);
                profilePanel1.jTextField10.setValue(new Integer("0"));
            }
            else
            {
                profilePanel1.jCheckBox9.setSelected(true);
                profilePanel1.jCheckBox9_actionPerformed(null);
                profilePanel1.jTextField10.setEnabled(true);
                profilePanel1.jTextField10.setValue(new Integer("" + pmprofiletemplate.getAtur15MinUAS()));
            }
            
            if (pmprofiletemplate.getAtuc1DayES() == 0){
                profilePanel1.jCheckBox4.setSelected(false);
                profilePanel1.jCheckBox4_actionPerformed(null);
                profilePanel1.jTextField5.setEnabled(false);
                profilePanel1.jTextField5.setValue(new Integer("0"));
            }
            else
            {
                profilePanel1.jCheckBox4.setSelected(true);
                profilePanel1.jCheckBox4_actionPerformed(null);
                profilePanel1.jTextField5.setEnabled(true);
                profilePanel1.jTextField5.setValue(new Integer("" + pmprofiletemplate.getAtuc1DayES()));
            }
            if (pmprofiletemplate.getAtuc1DaySES() == 0){
                profilePanel1.jCheckBox5.setSelected(false);
                profilePanel1.jCheckBox5_actionPerformed(null);
                profilePanel1.jTextField6.setEnabled(false);
                profilePanel1.jTextField6.setValue(new Integer("0"));
            }
            else
            {
                profilePanel1.jCheckBox5.setSelected(true);
                profilePanel1.jCheckBox5_actionPerformed(null);
                profilePanel1.jTextField6.setEnabled(true);
                profilePanel1.jTextField6.setValue(new Integer("" + pmprofiletemplate.getAtuc1DaySES()));
            }
            if (pmprofiletemplate.getAtuc1DayUAS() == 0){
                profilePanel1.jCheckBox6.setSelected(false);
                profilePanel1.jCheckBox6_actionPerformed(null);
                profilePanel1.jTextField7.setEnabled(false);
                profilePanel1.jTextField7.setValue(new Integer("0"));
            }
            else
            {
                profilePanel1.jCheckBox6.setSelected(true);
                profilePanel1.jCheckBox6_actionPerformed(null);
                profilePanel1.jTextField7.setEnabled(true);
                profilePanel1.jTextField7.setValue(new Integer("" + pmprofiletemplate.getAtuc1DayUAS()));
            }
            if (pmprofiletemplate.getAtur1DayES() == 0){
                profilePanel1.jCheckBox10.setSelected(false);
                profilePanel1.jCheckBox10_actionPerformed(null);
                profilePanel1.jTextField11.setEnabled(false);
                profilePanel1.jTextField11.setValue(new Integer("0"));
            }
            else
            {
                profilePanel1.jCheckBox10.setSelected(true);
                profilePanel1.jCheckBox10_actionPerformed(null);
                profilePanel1.jTextField11.setEnabled(true);
                profilePanel1.jTextField11.setValue(new Integer("" + pmprofiletemplate.getAtur1DayES()));
            }
            if (pmprofiletemplate.getAtur1DaySES() == 0){
                profilePanel1.jCheckBox11.setSelected(false);
                profilePanel1.jCheckBox11_actionPerformed(null);
                profilePanel1.jTextField12.setEnabled(false);
                profilePanel1.jTextField12.setValue(new Integer("0"));
            }
            else
            {
                profilePanel1.jCheckBox11.setSelected(true);
                profilePanel1.jCheckBox11_actionPerformed(null);
                profilePanel1.jTextField12.setEnabled(true);
                profilePanel1.jTextField12.setValue(new Integer("" + pmprofiletemplate.getAtur1DaySES()));
            }
            if (pmprofiletemplate.getAtur1DayUAS() == 0){
                profilePanel1.jCheckBox12.setSelected(false);
                profilePanel1.jCheckBox12_actionPerformed(null);
                profilePanel1.jTextField13.setEnabled(false);
                profilePanel1.jTextField13.setValue(new Integer("0"));
            }
            else
            {
                profilePanel1.jCheckBox12.setSelected(true);
                profilePanel1.jCheckBox12_actionPerformed(null);
                profilePanel1.jTextField13.setEnabled(true);
                profilePanel1.jTextField13.setValue(new Integer("" + pmprofiletemplate.getAtur1DayUAS()));
            }
            
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    
    public void refreshdlg2() {
        try{
            String iptrafficprofile = jTable3.getValueAt(jTable3.getSelectedRow(),1).toString();
            
            profilePanel2.jTextField1.setText(iptrafficprofile);
            
            Object object = storageAPI.getObject(iptrafficprofile,"IPTrafficProfileTemplate");
            if (object == null)
                return;
            
            IPTrafficProfileTemplate iptrafficprofiletemplate = (IPTrafficProfileTemplate)object;
            
            // The stored priority is used directly as the combo index, so it has to be in range
            // for the combo's items. An out-of-range index throws and ends the refresh at the
            // catch below.
            profilePanel2.jComboBox1.setSelectedIndex(iptrafficprofiletemplate.getProfileDsPriority());
            profilePanel2.jSpinner1.setValue(new Integer(iptrafficprofiletemplate.getProfileMaxDsRate()));
            // Index 0 stands for no limit, in the same order as the labels refreshtable2 writes.
            profilePanel2.jComboBox2.setSelectedIndex(iptrafficprofiletemplate.getProfileUsRateLimit());
            
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    
    public void refreshdlg3() {
        try{
            String multicastserviceprofile = jTable4.getValueAt(jTable4.getSelectedRow(),1).toString();
            
            profilePanel3.jTextField1.setText(multicastserviceprofile);
            
            // A stored template is only checked for here, not read. Without one, the member table
            // keeps its previous rows.
            if (storageAPI.getObject(multicastserviceprofile,"MulticastServiceProfileTemplate") == null)
                return;
            
            ((DefaultTableModel)profilePanel3.jTable1.getModel()).setRowCount(0);
            // Column 0 is the membership flag set in the next loop. Columns 1 to 3 copy jTable5
            // columns 0 to 2, so jTable5 needs at least three columns.
            String[][] multicastids = new String[jTable5.getRowCount()][4];
            
            for(int i = 0; i < jTable5.getRowCount(); i++) {
                for (int k = 0; k < 3; k++){
                    multicastids[i][k+1] = jTable5.getValueAt(i,k).toString();
                }
            }
            
            // Column 0 marks whether the id appears in the selected service profile's comma-separated list
            for(int i = 0; i < jTable5.getRowCount(); i++) {
                // This list is read again for each row, always from column 1 of the row selected
                // in jTable4.
                String mcastid = jTable4.getValueAt(jTable4.getSelectedRow(),1).toString() + ",";
                // The list gets a trailing comma added on the line above. Whole ids are then
                // matched against comma boundaries instead of raw substrings, so id 1 is not found
                // inside "11". For example, "3,7" becomes "3,7,", the first test finds id 3 and
                // the ",7," test finds id 7.
                if (!mcastid.startsWith(multicastids[i][1] + ",") && !mcastid.endsWith("," + multicastids[i][1]) && mcastid.indexOf("," + multicastids[i][1] + ",")==-1) 
                	multicastids[i][0] = "false";
                else 
                    multicastids[i][0] = "true";
            }
            
            // The old rows were dropped before filling, so each refresh shows exactly one row per
            // jTable5 row.
            for(int i = 0; i < jTable5.getRowCount(); i++)
                ((DefaultTableModel)profilePanel3.jTable1.getModel()).addRow(multicastids[i]);
            
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * This method has no try block, so a missing selection (row -1) or a non-numeric cell in
     * columns 2 to 5 throws to the caller. It reads the row from jTable6 only and does not use
     * storage.
     */
    public void refreshdlg5() {
        int row = jTable6.getSelectedRow();
        
        profilePanel6.jTextField1.setText(jTable6.getValueAt(row,1).toString());

        profilePanel6.jSpinner1.setValue(new Integer(jTable6.getValueAt(row,2).toString()));
        profilePanel6.jSpinner2.setValue(new Integer(jTable6.getValueAt(row,3).toString()));
        profilePanel6.jSpinner3.setValue(new Integer(jTable6.getValueAt(row,4).toString()));
        profilePanel6.jSpinner4.setValue(new Integer(jTable6.getValueAt(row,5).toString()));

        // setSelectedItem matches the items by equals. A text that matches no item leaves the
        // current selection unchanged in a non-editable combo box.
        profilePanel6.jComboBox1.setSelectedItem(jTable6.getValueAt(row,6).toString());
        profilePanel6.jComboBox2.setSelectedItem(jTable6.getValueAt(row,7).toString());
    }
    
    public void refreshdlg4() {
        try{
            String multicastprofile= jTable5.getValueAt(jTable5.getSelectedRow(),1).toString();
            
            // The selected value must parse as an integer. If it doesn't, NumberFormatException
            // ends the method before the storage lookup.
            profilePanel4.jSpinner1.setValue(new Integer(multicastprofile));
            
            Object object = storageAPI.getObject(multicastprofile,"MulticastProfileTemplate");
            if (object == null)
                return;
            
            MulticastProfileTemplate multicastprofiletemplate = (MulticastProfileTemplate)object;
            
            profilePanel4.jTextField1.setText(multicastprofiletemplate.getProfileName());
            profilePanel4.ipAddressField1.setText(multicastprofiletemplate.getProfileIPAddress());
            profilePanel4.jComboBox1.setSelectedIndex(multicastprofiletemplate.getProfilePriority());
            profilePanel4.jSpinner2.setValue(new Integer(multicastprofiletemplate.getProfileRate()));
            
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Rows are appended to the existing model and never cleared here, so each call adds another
     * copy of every template. A null or empty result leaves the table as it was.
     */
    public void refreshtable0() {
        try{
            Vector linetemplate = storageAPI.getObjects("LineProfileTemplate",null);
            if ((linetemplate == null) || (linetemplate.size() == 0))
                return;
            
            Object object = null;
            for (Iterator iter = linetemplate.iterator(); iter.hasNext(); ) {
                Object[] rowData = new Object[7];
                
                LineProfileTemplate lineprofiletemplate= (LineProfileTemplate)iter.next();
                
                // Column 0 is an unchecked selection flag.
                rowData[0] = false;
                rowData[1] = new StringBuffer().append("").append(lineprofiletemplate.getProfileName()).toString();
                rowData[2] = "ADSL";
                // 2 and 3 are the only line types mapped. Any other value leaves column 3 empty.
                if (lineprofiletemplate.getConfProfileLineType() == 2)
                	rowData[3] = "Fast";
                else if (lineprofiletemplate.getConfProfileLineType() == 3)
                	rowData[3] = "Interleave";
                
                // Rate modes 1 to 3 map to labels. Any other value leaves column 4 empty.
                if (lineprofiletemplate.getAtucConfRateMode() == 1)
                	rowData[4] = "Fixed";
                else if (lineprofiletemplate.getAtucConfRateMode() == 2)
                	rowData[4] = "Adaptive/Startup";
                else if (lineprofiletemplate.getAtucConfRateMode() == 3)
                	rowData[4] = "Adaptive/Runtime";
                
                // Comparing by identity works here because rowData[3] is only ever set to these
                // same string literals just above. Any other line type leaves rowData[3] null, and
                // then both rate columns stay empty.
                if (rowData[3] == "Fast") 
                {
                	// Integer division truncates. For example, 1535999 / 1000 shows 1535. Each
                	// cell reads as "max / min".
                	rowData[5] = lineprofiletemplate.getAturChanConfFastMaxTxRate() / 1000 + " / " + lineprofiletemplate.getAturChanConfFastMinTxRate()/ 1000;
                	rowData[6] = lineprofiletemplate.getAtucChanConfFastMaxTxRate() / 1000 + " / " + lineprofiletemplate.getAtucChanConfFastMinTxRate()/ 1000;
                }
                else if (rowData[3] == "Interleave")
                {
                	rowData[5] = lineprofiletemplate.getAturChanConfInterleaveMaxTxRate() / 1000 + " / " + lineprofiletemplate.getAturChanConfInterleaveMinTxRate()/ 1000;
                	rowData[6] = lineprofiletemplate.getAtucChanConfInterleaveMaxTxRate() / 1000 + " / " + lineprofiletemplate.getAtucChanConfInterleaveMinTxRate()/ 1000;
                }
                
                ((DefaultTableModel)jTable1.getModel()).addRow(rowData);
            }
            
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Rows are appended to the existing model without clearing it, the same as refreshtable0.
     */
    public void refreshtable1() {
        try{
            Vector pmprofiletemplate = storageAPI.getObjects("PMProfileTemplate",null);
            if ((pmprofiletemplate == null) || (pmprofiletemplate.size() == 0))
                return;
            
            Object object = null;
            for (Iterator iter = pmprofiletemplate.iterator(); iter.hasNext(); ) {
                Object[] rowData = new Object[6];
                String[] displayValue = new String[12];
                
                PMProfileTemplate pmprofiletmplate= (PMProfileTemplate)iter.next();
                
                rowData[0] = false;
                rowData[1] = new StringBuffer().append("").append(pmprofiletmplate.getProfileName()).toString();
                
                displayValue[0] = new StringBuffer().append("").append(pmprofiletmplate.getAtuc15MinES()).toString();
                displayValue[1] = new StringBuffer().append("").append(pmprofiletmplate.getAtuc15MinSES()).toString();
                displayValue[2] = new StringBuffer().append("").append(pmprofiletmplate.getAtuc15MinUAS()).toString();
                displayValue[3] = new StringBuffer().append("").append(pmprofiletmplate.getAtuc1DayES()).toString();
                displayValue[4] = new StringBuffer().append("").append(pmprofiletmplate.getAtuc1DaySES()).toString();
                displayValue[5] = new StringBuffer().append("").append(pmprofiletmplate.getAtuc1DayUAS()).toString();
                displayValue[6] = new StringBuffer().append("").append(pmprofiletmplate.getAtur15MinES()).toString();
                displayValue[7] = new StringBuffer().append("").append(pmprofiletmplate.getAtur15MinSES()).toString();
                displayValue[8] = new StringBuffer().append("").append(pmprofiletmplate.getAtur15MinUAS()).toString();
                displayValue[9] = new StringBuffer().append("").append(pmprofiletmplate.getAtur1DayES()).toString();
                displayValue[10] = new StringBuffer().append("").append(pmprofiletmplate.getAtur1DaySES()).toString();
                displayValue[11] = new StringBuffer().append("").append(pmprofiletmplate.getAtur1DayUAS()).toString();
                
                // 0 is shown as "---", matching refreshdlg1, which treats 0 as a disabled
                // threshold.
                for (int i=0; i<12; i++){
                    if (displayValue[i].equals("0"))
                        displayValue[i] = "---";
                }
                
                // Each cell joins three counters as "ES / SES / UAS". Columns 2 to 5 hold the atuc
                // 15-minute, atuc 1-day, atur 15-minute and atur 1-day groups.
                rowData[2] = new StringBuffer().append(displayValue[0]).append(" / ").append(displayValue[1]).append(" / ").append(displayValue[2]).toString();
                rowData[3] = new StringBuffer().append(displayValue[3]).append(" / ").append(displayValue[4]).append(" / ").append(displayValue[5]).toString();
                rowData[4] = new StringBuffer().append(displayValue[6]).append(" / ").append(displayValue[7]).append(" / ").append(displayValue[8]).toString();
                rowData[5] = new StringBuffer().append(displayValue[9]).append(" / ").append(displayValue[10]).append(" / ").append(displayValue[11]).toString();
                
                ((DefaultTableModel)jTable2.getModel()).addRow(rowData);
            }
            
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Rows are appended to the existing model without clearing it, the same as refreshtable0.
     */
    public void refreshtable2() {
        try{
            Vector iptrafficprofiletemplate = storageAPI.getObjects("IPTrafficProfileTemplate",null);
            if ((iptrafficprofiletemplate == null) || (iptrafficprofiletemplate.size() == 0))
                return;
            
            Object object = null;
            for (Iterator iter = iptrafficprofiletemplate.iterator(); iter.hasNext(); ) {
                Object[] rowData = new Object[5];
                
                IPTrafficProfileTemplate iptrafficprofiletmplate= (IPTrafficProfileTemplate)iter.next();
                
                rowData[0] = false;
                rowData[1] = new StringBuffer().append("").append(iptrafficprofiletmplate.getProfileName()).toString();
                
                // Priorities 0 to 3 map to labels in the same order as the combo indexes used in
                // refreshdlg2. Any other value leaves the cell empty.
                if (iptrafficprofiletmplate.getProfileDsPriority() == 0)
                    rowData[2] = "low";
                else if (iptrafficprofiletmplate.getProfileDsPriority() == 1)
                    rowData[2] = "medium";
                else if (iptrafficprofiletmplate.getProfileDsPriority() == 2)
                    rowData[2] = "high";
                else if (iptrafficprofiletmplate.getProfileDsPriority() == 3)
                    rowData[2] = "highest";
                    
                rowData[3] = new StringBuffer().append("").append(iptrafficprofiletmplate.getProfileMaxDsRate()).toString();
                
                // Index 0 means no limit, and indexes 1 to 7 map to fixed rate labels. Any other
                // value leaves the cell empty.
                if (iptrafficprofiletmplate.getProfileUsRateLimit() == 0)
                    rowData[4] = "<no limit>";
                else if (iptrafficprofiletmplate.getProfileUsRateLimit() == 1)
                    rowData[4] = "32";
                else if (iptrafficprofiletmplate.getProfileUsRateLimit() == 2)
                    rowData[4] = "64";
                else if (iptrafficprofiletmplate.getProfileUsRateLimit() == 3)
                    rowData[4] = "128";
                else if (iptrafficprofiletmplate.getProfileUsRateLimit() == 4)
                    rowData[4] = "256";
                else if (iptrafficprofiletmplate.getProfileUsRateLimit() == 5)
                    rowData[4] = "384";
                else if (iptrafficprofiletmplate.getProfileUsRateLimit() == 6)
                    rowData[4] = "512";
                else if (iptrafficprofiletmplate.getProfileUsRateLimit() == 7)
                    rowData[4] = "768";
                
                ((DefaultTableModel)jTable3.getModel()).addRow(rowData);
            }
            
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    
}
