package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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

public class ADSLProfileList_Screen extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener
{
    SortTable jTable1 = new SortTable();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    private SNMPUtil miniDslamUtil = null;
    
    JDialog profileDlg0 = null;
    
    XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    
    private int modifying = 0;
    
    /**
     * Validates the line-profile dialog, builds one SNMP set for the profile in the selected table
     * row and closes the dialog. Each check returns before any SNMP work, leaving the dialog open
     * on the tab that holds the bad field.
     */
    public void modify0(){
    	if (profilePanel0.profileNameTF.getText().equals("")) {
    		JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
    				"Data is blank!",
    				"XDSL Profile", JOptionPane.DEFAULT_OPTION,
    				JOptionPane.WARNING_MESSAGE, null);
    		return;
    	}
        // Min/max order is checked only when jRadioButton3 is not selected, which matches the
        // later rule that jRadioButton3 sends the first spinner's value for all four rate slots
        // and ignores jSpinner2 and jSpinner5.
        if(!profilePanel0.jRadioButton3.isSelected() 
    		&& (profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2.getValue().hashCode()
    			|| profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode())) {
            profilePanel0.jTabbedPane1.setSelectedIndex(0);            
            showMessage("Maximum value should be greater than Minimum value!");        	
            return;
        }

        // The non-short-circuit & still evaluates every checkbox; the result is true only when all
        // eight are clear, so at least one line standard must be ticked.
        if((!profilePanel0.jCheckBox1.isSelected())&(!profilePanel0.jCheckBox2.isSelected())&
            (!profilePanel0.jCheckBox3.isSelected())&(!profilePanel0.jCheckBox4.isSelected())&
            (!profilePanel0.jCheckBox5.isSelected())&(!profilePanel0.jCheckBox6.isSelected())&
            (!profilePanel0.jCheckBox7.isSelected())&(!profilePanel0.jCheckBox8.isSelected())){            
            showMessage("you must select one or more items from Line Standard!");        	
            return;
        }

        // Both spinners are parsed from their text form; the L2 value is limited by the same
        // jSpinner5 maximum that feeds the rate slots.
        if((Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()) > Integer.parseInt(profilePanel0.jSpinner5.getValue().toString()))){
            profilePanel0.jTabbedPane1.setSelectedIndex(4);            
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
            		"L2 State Max Rate value shouldn't be greater than Downstream Max Rate.", 
            		"Invalid Line Profile name",
            		JOptionPane.DEFAULT_OPTION,
            		JOptionPane.WARNING_MESSAGE,
            		null);
            return;
        }
        
        // With jRadioButton5 the rule is a strict chain Maximum > Up-shift > Target > Down-shift >
        // Minimum for both directions. Equal neighbouring values are rejected because each test
        // uses <=.
        if (profilePanel0.jRadioButton5.isSelected()) {
        	if(profilePanel0.jSpinner9.getValue().hashCode()<=profilePanel0.jSpinner10.getValue().hashCode()
                    ||profilePanel0.jSpinner16.getValue().hashCode()<=profilePanel0.jSpinner17.getValue().hashCode() ){
                profilePanel0.jTabbedPane1.setSelectedIndex(1);            
                showMessage("Maximum value should be greater than Up-shift value!");        	
                return;
            }
            
            if(profilePanel0.jSpinner10.getValue().hashCode()<=profilePanel0.jSpinner11.getValue().hashCode()
                    ||profilePanel0.jSpinner17.getValue().hashCode()<=profilePanel0.jSpinner18.getValue().hashCode() ){
                profilePanel0.jTabbedPane1.setSelectedIndex(1);            
                showMessage("Up-shift value should be greater than Target value!");        	
                return;
            }
            
            if(profilePanel0.jSpinner11.getValue().hashCode()<=profilePanel0.jSpinner12.getValue().hashCode()
                    ||profilePanel0.jSpinner18.getValue().hashCode()<=profilePanel0.jSpinner19.getValue().hashCode() ){
                profilePanel0.jTabbedPane1.setSelectedIndex(1);            
                showMessage("Target value should be greater than Down-shift value!");        	
                return;
            }
            
            if(profilePanel0.jSpinner12.getValue().hashCode()<=profilePanel0.jSpinner13.getValue().hashCode()||profilePanel0.jSpinner19.getValue().hashCode()<=profilePanel0.jSpinner20.getValue().hashCode() ){
                profilePanel0.jTabbedPane1.setSelectedIndex(1);            
                showMessage("Down-shift value should be greater than Minimum value!");        	
                return;
            }
        } else {
        	// Without jRadioButton5 only Maximum > Target > Minimum is required; the shift
        	// spinners are not compared.
        	if(profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode()
                || profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode() ){
                profilePanel0.jTabbedPane1.setSelectedIndex(1);            
                showMessage("Maximum value should be greater than Traget value!");        	
                return;
            }
            
            if(profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode()
                || profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode() ){            	
                profilePanel0.jTabbedPane1.setSelectedIndex(1);            
                showMessage("Traget value should be greater than Minimum value!");        	
                return;
            }    		
        }
        // The cursor and buttons are put in the busy state only after every check has passed, so
        // an early return leaves them unchanged.
        setBusyCursor();
        setBtnState(false);

        // The profile key is read from column 0 of the selected row, so a row must be selected
        // while the dialog is open.
        int selectedIndex = jTable1.getSelectedRow(); // selected
        String profileName0 = jTable1.getValueAt(selectedIndex, 0).toString(); // get
                                                                                // profile
                                                                                // key
        
        int downstreamTxType    = 0;
        // With neither direction radio selected the type stays 0.
        if (profilePanel0.jRadioButton1.isSelected())
        	downstreamTxType = 3;
        else if (profilePanel0.jRadioButton2.isSelected())
        	downstreamTxType = 2;

        
        int lineTarget    = 0;
        if (profilePanel0.jRadioButton3.isSelected())
        	lineTarget = 1;
        else if (profilePanel0.jRadioButton4.isSelected())
        	lineTarget = 2;
        else if (profilePanel0.jRadioButton5.isSelected())
        	lineTarget = 3;
        
        // jRadioButton7 gives the same 0 as the default, so only jRadioButton6 changes the value
        // sent.
        int lineTarget2    = 0;
        if (profilePanel0.jRadioButton6.isSelected())
        	lineTarget2 = 1;
        else if (profilePanel0.jRadioButton7.isSelected())
        	lineTarget2 = 0;
        
        int cpeAcceptL3        = 0; 
        if (profilePanel0.CPEL3StateRequestAcceptRadio.isSelected())
        	cpeAcceptL3 = 1; 
        
	    // Each OID ends with the selected profile name encoded by strToOid, so every column is
	    // written for that one row. This array and avar below are matched by position: inserting,
	    // removing or reordering an entry here needs the same change in avar and in every fixed
	    // index used further down.
	    String snmpOids[] = new String[] { 
				//Line Profile
        		".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.4.1.3646.1300.7.2.1.5.1.1." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.4.1.3646.1300.7.2.1.5.1.2." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.4.1.3646.1300.7.2.1.5.1.4." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.4.1.3646.1300.7.2.1.5.1.5." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.4.1.3646.1300.7.2.1.5.1.6." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.4.1.3646.1300.7.2.1.5.1.7." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.4.1.3646.1300.7.2.1.5.1.8." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.4.1.3646.1300.7.2.1.5.1.9." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.4.1.3646.1300.7.2.1.5.1.10." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.4.1.3646.1300.7.2.1.5.1.11." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.4.1.3646.1300.7.2.1.5.1.12." + SNMPUtil.strToOid(profileName0)
			};
	    
	    // one value per OID above, in the same order
	    SnmpVar avar[] = {
	    		new SnmpInt(downstreamTxType),
		    	new SnmpInt(profilePanel0.jSpinner22.getValue().hashCode()),
		    	new SnmpInt(profilePanel0.jSpinner21.getValue().hashCode()),
		    	new SnmpInt(lineTarget2),
		    	new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner23.getValue().toString()) * 1000),
		    	new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()) * 1000),
		    	new SnmpInt(Integer.parseInt(profilePanel0.jSpinner26.getValue().toString())),
		    	new SnmpInt(Integer.parseInt(profilePanel0.jSpinner25.getValue().toString())),
		    	new SnmpInt(cpeAcceptL3),
		    	new SnmpInt(profilePanel0.jComboBox2.getSelectedIndex()),
		    	new SnmpInt(profilePanel0.jComboBox1.getSelectedIndex()),
		    	new SnmpInt(lineTarget),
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
		    	new SnmpInt(lineTarget),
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
		    	new SnmpInt(1),
		    	new SnmpInt(lineStandardDataAcces()),
		    };
		    //set Rate
			if (profilePanel0.jRadioButton1.isSelected()) {
				// Indices 24 and 38 hold the jSpinner6 and jSpinner3 values by default. With
				// jRadioButton2 they are forced to 0. With neither button selected the defaults
				// stay.
				avar[24]=new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode());
				avar[38]=new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode());
	        } else if (profilePanel0.jRadioButton2.isSelected()){
	        	avar[24]=new SnmpInt(0);
	        	avar[38]=new SnmpInt(0);
	        }
			
			//set Target Snr
			if (profilePanel0.jRadioButton3.isSelected()) {
				// Only jRadioButton5 keeps the spinner values in slots 16 to 19 and 30 to 33; the
				// other two modes send 0 there. These slots line up with the Up-shift and
				// Down-shift spinners that are checked only when jRadioButton5 is selected.
				avar[16]=new SnmpInt(0);
				avar[17]=new SnmpInt(0);
				avar[18]=new SnmpInt(0);
				avar[19]=new SnmpInt(0);
				avar[30]=new SnmpInt(0);
				avar[31]=new SnmpInt(0);
				avar[32]=new SnmpInt(0);
				avar[33]=new SnmpInt(0);
				
				// The four rate slots per direction are rebuilt here. With jRadioButton3 all four
				// take the first spinner's value; with the other modes the first two take
				// jSpinner4 or jSpinner1 and the last two take jSpinner5 or jSpinner2. Spinner
				// values are multiplied by 1000 before sending, so a spinner value of 8 is sent as
				// the gauge 8000.
				avar[20]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
				avar[21]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
				avar[22]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
				avar[23]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			
				avar[34]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
				avar[35]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
				avar[36]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
				avar[37]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
						
			} else if (profilePanel0.jRadioButton4.isSelected()){
				avar[16]=new SnmpInt(0);
				avar[17]=new SnmpInt(0);
				avar[18]=new SnmpInt(0);
				avar[19]=new SnmpInt(0);
				avar[30]=new SnmpInt(0);
				avar[31]=new SnmpInt(0);
				avar[32]=new SnmpInt(0);
				avar[33]=new SnmpInt(0);
				
				avar[20]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
				avar[21]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
				avar[22]=new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
				avar[23]=new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
				
				avar[34]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
				avar[35]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
				avar[36]=new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
				avar[37]=new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
	        } else if (profilePanel0.jRadioButton5.isSelected()){
	        	avar[20]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
				avar[21]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
				avar[22]=new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
				avar[23]=new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
				
				avar[34]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
				avar[35]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
				avar[36]=new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
				avar[37]=new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
	        }
			
	        // If setValues throws, only the cursor is restored. The dialog is still hidden and
	        // modifying is still reset below, because these lines run on both paths.
	        try {
	        	miniDslamUtil.setValues(snmpOids, avar, 2, "Profile Configuration");
	        } catch (Exception e) {
	    	   setNormalCursor();
	        }
			modifying = 0;
			profileDlg0.setVisible(false);
	}    
    
    public void refreshBtn_actionPerformed(ActionEvent e){
        startQueryThread();
    }
    
    /**
     * Each table tab maps to its own template set: tab 0 to set 0, tab 1 to set 1 and tab 2 to set
     * 5. Any other tab index does nothing.
     */
    public void templateBtn_actionPerformed(ActionEvent e){
    	if(jTabbedPane1.getSelectedIndex() == 0)
		{
			String showMsg = "Are you sure to save all Line profiles as template?\nAll of the Line profile template will be deleted!";
			if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this), showMsg, "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION)
			{
				setBusyCursor();
				// The old templates are deleted before the current profiles are added, as the
				// confirmation text warns. Reversing these two calls would delete the templates
				// just added.
				deleteOldTemplate0();
				addNewTemplate0();
				setNormalCursor();				
				// The success message follows unconditionally once the two calls return; nothing
				// here checks their outcome.
				JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
			}
		}
		else if(jTabbedPane1.getSelectedIndex() == 1)
		{
			String showMsg = "Are you sure to save all PM Threshold profiles as template?\nAll of the PM Threshold profile template will be deleted!";
			if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this), showMsg, "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION)
			{
				setBusyCursor();
				deleteOldTemplate1();
				addNewTemplate1();
				setNormalCursor();				
				JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
			}
		}
		else if(jTabbedPane1.getSelectedIndex() == 2)
		{
			String showMsg = "Are you sure to save all Traffic Policing profiles as template?\nAll of the Traffic Policing profile template will be deleted!";
			if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this), showMsg, "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION)
			{
				setBusyCursor();
				deleteOldTemplate5();
				addNewTemplate5();
				setNormalCursor();				
				JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
			}
		}		
    }

   
}
