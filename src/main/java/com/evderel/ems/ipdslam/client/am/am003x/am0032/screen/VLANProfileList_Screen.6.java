package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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

public class VLANProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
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
	 * Validates the line profile form, then writes a new line profile by setting 32 OIDs indexed
	 * by the profile name. It returns early with a message on the first failed check, before any
	 * SNMP call.
	 */
	public void add0()
	{ 
		
		if ( profilePanel0.profileNameTF.getText().equals("") ){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
					"Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE, null);
			return;
		}
		
		if (NameCheck.isInvalidName(profilePanel0.profileNameTF.getText())) 
		{
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
					"Invalid Profile name!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE, null);
			return;
		}
		if (profilePanel0.profileNameTF.getText().length() > 32) {
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
					"Line Profile name is too long! Its proper length must be no more than 32.",
					"Invalid Line Profile name", JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE, null);
			return;
		}
		// Name must be unique in column 0 of jTable1, compared exactly, with case counting.
		if ( jTable1.getRowCount() > 0 ) {
			for (int i = 0; i < jTable1.getRowCount(); i++) {
					if ( profilePanel0.profileNameTF.getText().equals ( jTable1.getValueAt(i,0).toString() ) ) {
						JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
								"The name has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null);
						return;
					}
				}
			}

		// Skipped when jRadioButton3 is selected, because that mode sends only the jSpinner1 and
		// jSpinner4 values. Spinner values are compared through hashCode(), which for an Integer
		// equals its int value.
		if ( !profilePanel0.jRadioButton3.isSelected()
				&& ( profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2.getValue().hashCode()
				|| profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode() ) ) {
			profilePanel0.jTabbedPane1.setSelectedIndex(0);
			showMessage("Maximum value should be greater than Minimum value!");
			return;
		}

		// With jRadioButton5 each direction must be strictly descending: 9 > 10 > 11 > 12 > 13 and
		// 16 > 17 > 18 > 19 > 20. For example 20 > 15 > 10 > 5 > 0 passes, and any equal pair
		// fails.
		if ( profilePanel0.jRadioButton5.isSelected() ) {
			if ( profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner10.getValue().hashCode()
					|| profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner17.getValue().hashCode() ) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Up-shift value!");
				return;
			}
			if ( profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode()
					|| profilePanel0.jSpinner17.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode() ) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Up-shift value should be greater than Target value!");
				return;
			}
			if ( profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner12.getValue().hashCode()
					|| profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner19.getValue().hashCode() ) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Target value should be greater than Down-shift value!");
				return;
			}
			if ( profilePanel0.jSpinner12.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode()
					|| profilePanel0.jSpinner19.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode() ) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Down-shift value should be greater than Minimum value!");
				return;
			}
		}else {
			// Without jRadioButton5 only the chain 9 > 11 > 13 and 16 > 18 > 20 is checked, since
			// the shift values are not used.
			if ( profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode()
					|| profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode() ) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Traget value!");
				return;
			}
			if ( profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode()
					|| profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode() ) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Traget value should be greater than Minimum value!");
				return;
			}
		}
		
		// From here the buttons stay disabled and the cursor stays busy. The failure path below
		// restores only the cursor.
		setBusyCursor();
		setBtnState(false);

		// Stays 0 when neither line type radio button is selected.
		int line_type = 0;
		int Gwaccelerate_shift_mode = 0;

		String profileName = profilePanel0.profileNameTF.getText();
		
			if (profilePanel0.jRadioButton1.isSelected() )
		    {
		        line_type = 3;
		    } else if (profilePanel0.jRadioButton2.isSelected()) {
		        line_type = 2;
		    }
		
		   if (profilePanel0.jRadioButton3.isSelected() ) { 
		       Gwaccelerate_shift_mode = 1;
		   } else if ( profilePanel0.jRadioButton4.isSelected() ) {
		       Gwaccelerate_shift_mode = 2;
		   } else if (profilePanel0.jRadioButton5.isSelected()) {
		   		Gwaccelerate_shift_mode = 3;
		   }
		    
	         
		// one OID per value below, each indexed by the profile name
		String oidLineDis[] = {
								".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(profileName)
								,".1.3.6.1.4.1.3646.1300.100.2.1.5.1.1." + SNMPUtil.strToOid(profileName)
								,".1.3.6.1.4.1.3646.1300.100.2.1.5.1.2." + SNMPUtil.strToOid(profileName)
								,".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid( profileName ) 
								,".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid( profileName ) 
								,".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(profileName)
								,".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(profileName) 
								,".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(profileName)
								,".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid( profileName )
								
							   } ;
		
		// Order must match oidLineDis one for one: index n is written to OID n. Indices 13-16 and
		// 27-30 carry spinner value times 1000, so a spinner value of 512 is sent as 512000.
		SnmpVar valueLineDis[] = { 
				new SnmpInt(line_type ),
				new SnmpInt(profilePanel0.jSpinner22.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner21.getValue().hashCode()),
				new SnmpInt( Gwaccelerate_shift_mode ),
				new SnmpInt(0),
				new SnmpInt(profilePanel0.jSpinner11.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner9.getValue().hashCode()),
                new SnmpInt(profilePanel0.jSpinner13.getValue().hashCode()),
                new SnmpInt(profilePanel0.jSpinner12.getValue().hashCode()),
                new SnmpInt(profilePanel0.jSpinner10.getValue().hashCode()),
                new SnmpInt(profilePanel0.jSpinner7.getValue().hashCode()),
                new SnmpInt(profilePanel0.jSpinner8.getValue().hashCode()),
                
                new SnmpGauge( profilePanel0.jSpinner4.getValue().hashCode() * 1000 ),
                new SnmpGauge( profilePanel0.jSpinner4.getValue().hashCode() * 1000 ),
                new SnmpGauge( profilePanel0.jSpinner4.getValue().hashCode() * 1000 ),
                new SnmpGauge( profilePanel0.jSpinner4.getValue().hashCode() * 1000 ),
                new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode()),
                new SnmpInt( Gwaccelerate_shift_mode ),
                new SnmpInt(0),
                new SnmpInt(profilePanel0.jSpinner18.getValue().hashCode()),
                new SnmpInt(profilePanel0.jSpinner16.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner20.getValue().hashCode()), 
				new SnmpInt(profilePanel0.jSpinner19.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner17.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner14.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner15.getValue().hashCode()),
                new SnmpGauge( profilePanel0.jSpinner1.getValue().hashCode() * 1000 ),
                new SnmpGauge( profilePanel0.jSpinner1.getValue().hashCode() * 1000 ),
                new SnmpGauge( profilePanel0.jSpinner1.getValue().hashCode() * 1000 ),
                new SnmpGauge( profilePanel0.jSpinner1.getValue().hashCode() * 1000 ),
                new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode()),
                new SnmpInt(1)
		
		}; 
		
		// Overrides slots 17 and 31 after the array is built. The first radio button keeps the
		// spinner values and the second forces 0. Index 31 otherwise defaults to 1.
		if (profilePanel0.jRadioButton1.isSelected() ) {
			valueLineDis[17] = new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode() );
			valueLineDis[31] = new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode() );
	        } else if (profilePanel0.jRadioButton2.isSelected() ) {
	        	valueLineDis[17] = new SnmpInt(0);
	        	valueLineDis[31] = new SnmpInt(0);
	        }
		
			// Each mode branch rewrites the gauge slots. In this mode both halves of each group
			// take only the jSpinner4 or jSpinner1 value, so the jSpinner5 and jSpinner2 values
			// are not sent.
			if (profilePanel0.jRadioButton3.isSelected()) { 
				// shift settings are cleared in this mode
				valueLineDis[9]=  new SnmpInt(0); valueLineDis[10]= new SnmpInt(0); valueLineDis[11]=  new SnmpInt(0); valueLineDis[12]=  new SnmpInt(0); valueLineDis[23]=  new SnmpInt(0); valueLineDis[24]= new SnmpInt(0); valueLineDis[25]= new SnmpInt(0); valueLineDis[26]= new SnmpInt(0);
	 
			    valueLineDis[13] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			    valueLineDis[14] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			    valueLineDis[15] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			    valueLineDis[16] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			    
			    valueLineDis[27] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			    valueLineDis[28] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			    valueLineDis[29] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			    valueLineDis[30] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
		    } else if (profilePanel0.jRadioButton4.isSelected() ) {
		        valueLineDis[9]=  new SnmpInt(0); valueLineDis[10]= new SnmpInt(0); valueLineDis[11]= new SnmpInt(0); valueLineDis[12]= new SnmpInt(0); valueLineDis[23]= new SnmpInt(0); valueLineDis[24]= new SnmpInt(0); valueLineDis[25]= new SnmpInt(0); valueLineDis[26]= new SnmpInt(0);
		        
			    valueLineDis[13] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			    valueLineDis[14] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			    valueLineDis[15] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			    valueLineDis[16] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			    
			    valueLineDis[27] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			    valueLineDis[28] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			    valueLineDis[29] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
			    valueLineDis[30] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
		    } else if (profilePanel0.jRadioButton5.isSelected()) {
			    valueLineDis[13] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			    valueLineDis[14] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			    valueLineDis[15] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			    valueLineDis[16] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);

			    valueLineDis[27] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			    valueLineDis[28] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			    valueLineDis[29] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
			    valueLineDis[30] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
		    }
		
		
		// On an exception only the cursor is reset. The dialog below is hidden on both success and
		// failure.
		try {
			miniDslamUtil.setValues( oidLineDis, valueLineDis , 2 , "Line Profile Add");
		} catch ( Exception e ) {
			setNormalCursor();
		}
		profileDlg0.setVisible(false);
		
		
	}
	/**
	 * Updates the selected TV channel row in jTable5. The address must be in dotted form with at
	 * least four parts, or split and parseInt throw.
	 */
	public void modify4()
	{
		
		String str1=profilePanel4.ipAddressField1.getText();
		String as[] = str1.split("\\.");
		
		int value1 = Integer.parseInt(as[0]);
		int value2 = Integer.parseInt(as[1]);
		int value3 = Integer.parseInt(as[2]);
		int value4 = Integer.parseInt(as[3]);
		
		if ((value1 < 224) || (value1 >= 240)|| (value1 == 224 && value2 == 0 && value3 == 0)) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
					"Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!",
					"XDSL Profile", JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE, null);

			return;
		}	
		else{
			
			// A last octet of 0 is rejected even inside the allowed range.
			if (value4 == 0) {
				JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
						"The IP Address is invalid!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
						JOptionPane.ERROR_MESSAGE, null);
				return;
			}
		
		
			// Updates the static selectRow only while a row is selected, so the row being edited
			// is excluded from the duplicate check by name (column 1).
			if ( jTable5.getRowCount() > 0 ) {
 					if ( jTable5.getSelectedRow() != -1 )
 						selectRow = jTable5.getSelectedRow();
	  				for (int i = 0; i < jTable5.getRowCount(); i++)  
						if ( profilePanel4.jTextField1.getText().equals ( jTable5.getValueAt(i,1).toString() ) && i != selectRow) {
							JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
										"The name has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
										JOptionPane.ERROR_MESSAGE, null);
										return;
						}
		
			}
			
			setBusyCursor();
			setBtnState(false);
			// This local selectRow shadows the static field. getSelectedRow() returns -1 when
			// nothing is selected, and getValueAt then fails.
			int selectRow = jTable5.getSelectedRow();
			// Column 0 holds the numeric table index appended to each OID.
			int rowIndex = Integer.parseInt( jTable5.getValueAt(selectRow,0).toString() );

			SnmpVar[] vValue = {	new SnmpString( profilePanel4.jTextField1.getText() ),
					              	new SnmpIpAddress( profilePanel4.ipAddressField1.getText() ),
                                    new SnmpInt( profilePanel4.jComboBox1.getSelectedIndex() ),
                                    new SnmpInt( profilePanel4.jSpinner2.getValue().hashCode() ),
					                new SnmpInt( 1 )
			};
			// Order matches vValue: the combo index goes to column 5 and the spinner value to
			// column 4.
			String[] vOID = {
					".1.3.6.1.4.1.3646.1300.100.5.1.2.1.2." + rowIndex
				    ,".1.3.6.1.4.1.3646.1300.100.5.1.2.1.3." + rowIndex 
				    ,".1.3.6.1.4.1.3646.1300.100.5.1.2.1.5." + rowIndex 
				    ,".1.3.6.1.4.1.3646.1300.100.5.1.2.1.4." + rowIndex
				    ,".1.3.6.1.4.1.3646.1300.100.5.1.2.1.6." + rowIndex   
			};
			
			try {
				miniDslamUtil.setValues(vOID, vValue, 2 , "Profile Configuration");
			} catch ( Exception e ) {
				setNormalCursor();
			}
			profileDlg4.setVisible(false);
		}
		
	}
	/**
	 * Sets the channel bitmap of the profile selected in jTable4. The busy state is entered before
	 * validation, so the error path must undo it itself.
	 */
	public void modify3()
	{	
		
		setBusyCursor();
		setBtnState(false);
		// Commits any in-progress cell edit so the bitmap reads the latest checkbox values.
		if ( profilePanel3.jTable1.isEditing() )
			profilePanel3.jTable1.getCellEditor().stopCellEditing();
		
		if ( ! isSelectTVChannel(profilePanel3.jTable1) ) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
					"At least one Multicast Channel must be selected!", "XDSL Profile", 
					JOptionPane.DEFAULT_OPTION,	JOptionPane.ERROR_MESSAGE, null);
			setBtnState(true);
			setNormalCursor();
			return;
		}
		int selectRow = jTable4.getSelectedRow();

		String profileName = jTable4.getValueAt(selectRow,0).toString();
		// The second value, 1, is written to column 3 alongside the bitmap.
		SnmpVar[] vValue = { ProfileListBitmap.getProfileListBitmap(profilePanel3.jTable1), new SnmpInt( 1 )	};
		String[] vOID = {
				".1.3.6.1.4.1.3646.1300.100.5.3.2.1.2." + SNMPUtil.strToOid( profileName )
			   ,".1.3.6.1.4.1.3646.1300.100.5.3.2.1.3." + SNMPUtil.strToOid( profileName )
		};
		
		try {
			miniDslamUtil.setValues(vOID, vValue, 2 , "Profile Configuration");
		} catch ( Exception e ) {
			setNormalCursor();
		}
		// Resets the panel state for the next time the dialog opens.
		profilePanel3.jButton1.setEnabled(false);
		profilePanel3.jTable1.selectAll();
		profileDlg3.setVisible(false);
	}

}
