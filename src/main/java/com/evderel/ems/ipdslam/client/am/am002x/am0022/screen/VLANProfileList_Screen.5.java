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

/**
 * Serves the line, multicast-service and TV-channel profile dialogs. Each add or modify method
 * checks its input, sets the busy cursor, disables the buttons and then writes a batch of SNMP
 * sets.
 */
public class VLANProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{

    /**
     * Static, so all instances share it. When jTable5 has no selection, modify4 keeps the row left
     * from an earlier call.
     */
    private static int selectRow = -1;

    private SNMPUtil miniDslamUtil = null;

    
    SortTable jTable1 = new SortTable();
    SortTable jTable4 = new SortTable();
    SortTable jTable5 = new SortTable();
    
    JDialog profileDlg0 = null;
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;
    
    XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
    
    
    /**
     * Checks the line-profile form, then writes the profile as 32 OID/value pairs keyed by the
     * encoded profile name. Each early return leaves the cursor and buttons untouched.
     */
    public void add0()
    {
  
        //check wheather invalid
        if(profilePanel0.profileNameTF.getText().equals(""))
        {
           JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Data is blank!","XDSL Profile",-1, 2, null);
            return;
        }
        if(NameCheck.isInvalidName(profilePanel0.profileNameTF.getText()))
        {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Invalid Profile name!","XDSL Profile",-1, 2, null);
            return;
        }
        // The name is checked for blank and invalid characters first, so the length limit is only
        // reached for otherwise valid names. A 33-character name is refused here.
        if(profilePanel0.profileNameTF.getText().length() > 32)
        {
           JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Line Profile name is too long! Its proper length must be no more than 32.", "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
           return;
        }
        // The match is exact and case-sensitive against column 0. "Fast" and "fast" count as
        // different names.
        if(jTable1.getRowCount() > 0)
        {
            for(int i = 0; i < jTable1.getRowCount(); i++)
            {
                if(profilePanel0.profileNameTF.getText().equals(jTable1.getValueAt(i, 0).toString()))
                {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "The name has existed!","XDSL Profile",-1, 2, null);
                return;
                }
            }
            
            
        }
        
       // The spinner values are compared through hashCode(). For Integer values this is the number
       // itself. When jRadioButton3 is selected the min/max pairs are not checked at all.
       if(!profilePanel0.jRadioButton3.isSelected() && (profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2.getValue().hashCode() || profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode()))
          {
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
              showMessage("Maximum value should be greater than Minimum value!");
              return;
          }
        // jRadioButton5 needs five strictly falling levels per direction: max > up-shift > target
        // > down-shift > min. For example 16 > 12 > 6 > 3 > 0 passes, while equal neighbours fail.
        if(profilePanel0.jRadioButton5.isSelected())
        {
              if(profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner10.getValue().hashCode() || profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner17.getValue().hashCode() )
              { 
                      profilePanel0.jTabbedPane1.setSelectedIndex(1);
                      showMessage("Maximum value should be greater than Up-shift value!");
                      return;
              }
              if(profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode() || profilePanel0.jSpinner17.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode())
              { 
                      profilePanel0.jTabbedPane1.setSelectedIndex(1);
                      showMessage("Up-shift value should be greater than Target value!");
                      return;
            }
            if(profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner12.getValue().hashCode() || profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner19.getValue().hashCode())
              { 
                      profilePanel0.jTabbedPane1.setSelectedIndex(1);
                      showMessage("Target value should be greater than Down-shift value!");
                      return;
            }
            if(profilePanel0.jSpinner12.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode() || profilePanel0.jSpinner19.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode())
              { 
                      profilePanel0.jTabbedPane1.setSelectedIndex(1);
                       showMessage("Down-shift value should be greater than Minimum value!");
                      return;
            }
        }
          else{
          // Without jRadioButton5 only max > target > min is required. The up- and down-shift
          // spinners are not checked here.
          if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode() || profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode())
            { 
              profilePanel0.jTabbedPane1.setSelectedIndex(1);
              showMessage("Maximum value should be greater than Traget value!");
                return;
            }
            if (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode() || profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode())
            {
              profilePanel0.jTabbedPane1.setSelectedIndex(1);
              showMessage("Traget value should be greater than Minimum value!");
                return;
            }
 
       }


        // This runs only after every check has passed, so a refused form never leaves the screen
        // in the busy state.
        setBusyCursor();
        setBtnState(false);
        
        int type = 0;
        int codingmode = 0;
        String pname = profilePanel0.profileNameTF.getText();
        
        // If neither radio button is selected, type stays 0. The same holds for codingmode.
        if(profilePanel0.jRadioButton1.isSelected())
            type = 3;
        else if(profilePanel0.jRadioButton2.isSelected())
            type = 2;
        

        if(profilePanel0.jRadioButton3.isSelected())
            codingmode = 1;
        else if(profilePanel0.jRadioButton4.isSelected())
            codingmode = 2;
        else if(profilePanel0.jRadioButton5.isSelected())
            codingmode = 3;
        
        
        // Position i of this array pairs with ps[i]. Both hold 32 entries, and reordering one
        // without the other writes values to the wrong objects.
        String oids[] = {
            ".1.3.6.1.2.1.10.94.3.1.22.1.1."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.1."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.2."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.2."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.3."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.4."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.5."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.6."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.7."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.8."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.9."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.10."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.11."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.12."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.13."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.14."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.15."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.16."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.17."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.18."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.19."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.20."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.21."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.22."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.23."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.24."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.25."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.26."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.27."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.28."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.29."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.30."+SNMPUtil.strToOid(pname)
        };;
        
        // Rate spinners are scaled by 1000 before they go into a gauge, so 512 is sent as 512000.
        // The other spinners are sent as entered.
        SnmpVar [] ps = {
            new SnmpInt(type)
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner22.getValue().hashCode()+""))
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner21.getValue().hashCode()+""))
            , new SnmpInt(codingmode)
            , new SnmpInt(0)
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner11.getValue().hashCode()+""))
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner9.getValue().hashCode()+""))
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner13.getValue().hashCode()+""))
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner12.getValue().hashCode()+""))
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner10.getValue().hashCode()+""))
             , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner7.getValue().hashCode()+""))
             , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner8.getValue().hashCode()+""))
            , new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner4.getValue().hashCode()+"")*1000)
            , new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner4.getValue().hashCode()+"")*1000)
            , new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner4.getValue().hashCode()+"")*1000)
            , new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner4.getValue().hashCode()+"")*1000)
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner6.getValue().hashCode()+""))
            , new SnmpInt(codingmode)
            , new SnmpInt(0)
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner18.getValue().hashCode()+""))
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner16.getValue().hashCode()+""))          
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner20.getValue().hashCode()+""))
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner19.getValue().hashCode()+""))
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner17.getValue().hashCode()+""))     
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner14.getValue().hashCode()+""))        
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner15.getValue().hashCode()+""))
            , new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1.getValue().hashCode()+"")*1000)
            , new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1.getValue().hashCode()+"")*1000)
            , new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1.getValue().hashCode()+"")*1000)
            , new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1.getValue().hashCode()+"")*1000)
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner3.getValue().hashCode()+""))
            , new SnmpInt(1)
        }; 
        
      // Entries 17 and 31 start as the jSpinner6 and jSpinner3 values. Only jRadioButton2 zeroes
      // them.
      if(profilePanel0.jRadioButton1.isSelected()){
             ps[17] = new SnmpInt(Integer.parseInt(profilePanel0.jSpinner6.getValue().hashCode()+""));
             ps[31] = new SnmpInt(Integer.parseInt(profilePanel0.jSpinner3.getValue().hashCode()+""));
      }
      else if(profilePanel0.jRadioButton2.isSelected()){
            ps[17] = new SnmpInt(0);
            ps[31] = new SnmpInt(0);
      }
      // jRadioButton3 and jRadioButton4 zero the up-shift, down-shift and their time entries (9-12
      // and 23-26). jRadioButton3 also sends the single minimum rate in all four rate slots of
      // each direction.
      if(profilePanel0.jRadioButton3.isSelected()) {  
            ps[9] = new SnmpInt(0);
            ps[10] = new SnmpInt(0);
            ps[11] = new SnmpInt(0);
            ps[12] = new SnmpInt(0);
            ps[23] = new SnmpInt(0);
            ps[24] = new SnmpInt(0);
            ps[25] = new SnmpInt(0);
            ps[26] = new SnmpInt(0);
            ps[13] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner4.getValue().hashCode()+"")*1000);
            ps[14] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner4.getValue().hashCode()+"")*1000);
            ps[15] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner4.getValue().hashCode()+"")*1000);
            ps[16] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner4.getValue().hashCode()+"")*1000);
            ps[27] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1.getValue().hashCode()+"")*1000);
            ps[28] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1.getValue().hashCode()+"")*1000);
            ps[29] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1.getValue().hashCode()+"")*1000);
            ps[30] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1.getValue().hashCode()+"")*1000);
       }
         
       else if(profilePanel0.jRadioButton4.isSelected()){
           
            ps[9] = new SnmpInt(0);
            ps[10] = new SnmpInt(0);
            ps[11] = new SnmpInt(0);
            ps[12] = new SnmpInt(0);
            ps[23] = new SnmpInt(0);
            ps[24] = new SnmpInt(0);
            ps[25] = new SnmpInt(0);
            ps[26] = new SnmpInt(0);
            ps[13] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner4.getValue().hashCode()+"")*1000);
            ps[14] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner4.getValue().hashCode()+"")*1000);
            ps[15] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner5.getValue().hashCode()+"")*1000);
            ps[16] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner5.getValue().hashCode()+"")*1000);
            ps[27] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1.getValue().hashCode()+"")*1000);
            ps[28] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1.getValue().hashCode()+"")*1000);
            ps[29] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner2.getValue().hashCode()+"")*1000);
            ps[30] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner2.getValue().hashCode()+"")*1000);
    
       }
       else if(profilePanel0.jRadioButton5.isSelected()){
           
            ps[13] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner4.getValue().hashCode()+"")*1000);
            ps[14] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner4.getValue().hashCode()+"")*1000);
            ps[15] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner5.getValue().hashCode()+"")*1000);
            ps[16] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner5.getValue().hashCode()+"")*1000);
            ps[27] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1.getValue().hashCode()+"")*1000);
            ps[28] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1.getValue().hashCode()+"")*1000);
            ps[29] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner2.getValue().hashCode()+"")*1000);
            ps[30] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner2.getValue().hashCode()+"")*1000);
       }
        
        // On failure only the cursor is restored. The dialog below is hidden whether or not the
        // set succeeded.
        try
        {
            miniDslamUtil.setValues(oids, ps, 2, "Line Profile Add");
        }
        catch(Exception e)
        { setNormalCursor(); }

          profileDlg0.setVisible(false);
       
    }
 
    
      /**
       * Rewrites the selected TV-channel row: name, group address, combo index, spinner value and
       * a trailing 1. All are addressed by the index held in column 0.
       */
      public void modify4()
    {
         // This expects four dotted numbers. Fewer parts throw ArrayIndexOutOfBoundsException, and
         // a non-numeric part throws NumberFormatException.
         String []temp = profilePanel4.ipAddressField1.getText().split("\\.");
         int p1 = Integer.parseInt(temp[0]);
         int p2 = Integer.parseInt(temp[1]);
         int p3 = Integer.parseInt(temp[2]);
         int p4 = Integer.parseInt(temp[3]);
         

         if ((p1 < 224) || (p1 >= 240) || ((p1 == 224) && (p2 == 0) && (p3 == 0)))
         {
             JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!","XDSL Profile",-1, 2, null);
             return;    
         }
         else
         {
            if (p4 == 0)
            {
                JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The IP Address is invalid!","XDSL Profile",-1, 2, null);
                return;  
            }
            else{
                if(jTable5.getRowCount()>0){
                    if(jTable5.getSelectedRow()!=-1)
                        selectRow = jTable5.getSelectedRow();
                    for(int i =0 ;i <jTable5.getRowCount();i++){
                        // The selected row is skipped so a channel can keep its own name. Names
                        // are compared against column 1.
                        if((profilePanel4.jTextField1.getText().equals(jTable5.getValueAt(i,1).toString())) &&i!=selectRow)
                            {
                                JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The name has existed!","XDSL Profile",-1, 2, null);
                                return;    
                            }
                    }
                }
   
                 setBusyCursor();
                 setBtnState(false);
  
                int index = jTable5.getSelectedRow();
                // The OID suffix comes from column 0 of the selected row, not from the row
                // position.
                int addindex = Integer.parseInt(jTable5.getValueAt(index,0).toString());

                SnmpVar [] values1 = {
            		new SnmpString(profilePanel4.jTextField1.getText())
                    ,new SnmpIpAddress(profilePanel4.ipAddressField1.getText())
                    ,new SnmpInt(profilePanel4.jComboBox1.getSelectedIndex())
                    ,new SnmpInt(profilePanel4.jSpinner2.getValue().hashCode())
                    ,new SnmpInt(1)
                };

                // These suffixes are not in numeric order. Column 5 pairs with the combo index and
                // column 4 with the spinner, so the two arrays must stay aligned by position.
                String [] oids1 = {
                    ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2."+addindex
                    ,".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3."+addindex
                    ,".1.3.6.1.4.1.3646.1300.101.5.1.2.1.5."+addindex
                    ,".1.3.6.1.4.1.3646.1300.101.5.1.2.1.4."+addindex
                    ,".1.3.6.1.4.1.3646.1300.101.5.1.2.1.6."+addindex
                };   

						try
						{
							miniDslamUtil.setValues(oids1, values1, 2,"Profile Configuration");
						}
						catch(Exception e)
						{ setNormalCursor(); }

						profileDlg4.setVisible(false);
            }
            
        }
    }
 
      /**
       * Writes the channel bitmap of the selected multicast-service profile. Unlike the other
       * methods, it sets the busy state before validating, so the refusal branch must undo it.
       */
      public void modify3()
		{

			setBusyCursor();
			setBtnState(false);

			// Commits a pending cell edit so the bitmap reads the checkbox the user last changed.
			if(profilePanel3.jTable1.isEditing())
				profilePanel3.jTable1.getCellEditor().stopCellEditing();

			if(isSelectTVChannel(profilePanel3.jTable1))
			{
				int index = jTable4.getSelectedRow();
				String name = jTable4.getValueAt(index, 0).toString();
				
				SnmpVar [] values3 = {
                    ProfileListBitmap.getProfileListBitmap(profilePanel3.jTable1)
					, new SnmpInt(1)
				};

				// The row is keyed by the profile name taken from column 0 of jTable4.
				String [] oids3 = {
					".1.3.6.1.4.1.3646.1300.101.5.3.2.1.2."+SNMPUtil.strToOid(name)
					,".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3."+SNMPUtil.strToOid(name)
				};		 

				try
				{
					miniDslamUtil.setValues(oids3, values3, 2, "Profile Configuration");
				}
				catch(Exception e)
				{ setNormalCursor(); }

				// jButton1 is disabled and all rows are selected again, so the panel opens in that
				// state next time.
				profilePanel3.jButton1.setEnabled(false);
						
				profilePanel3.jTable1.selectAll();

				profileDlg3.setVisible(false);
			}
			else 
			{
				JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "At least one Multicast Channel must be selected!","XDSL Profile",-1, 2, null);
				// Restores the state set at entry, because this path sends nothing.
				setBtnState(true);
				setNormalCursor();
			}

		}
 
  
}
