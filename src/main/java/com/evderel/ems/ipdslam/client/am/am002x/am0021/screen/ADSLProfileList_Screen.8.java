package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Swing panel listing line profiles; add0 checks the profile dialog's fields, builds one SNMP set
 * of 41 objects indexed by the profile name, and hides the dialog.
 */
public class ADSLProfileList_Screen extends JPanel implements
		CustomInterface, Runnable, ConfigResultListener {
	private int v2 = 0;
	private SNMPUtil miniDslamUtil = null;
	JPanel jPanel3 = new JPanel();
	SortTable jTable1 = new SortTable();
	JDialog profileDlg0 = null;
	XDSLLineProfile profilePanel0 = new XDSLLineProfile();

	/**
	 * Each check returns on its first failure before the busy cursor is set and buttons are
	 * disabled, so a rejected input leaves the screen usable and the dialog open.
	 */
	public void add0() {
		/*
		   if the number of Line Profile items reaches 60, a dialog should be popped up to warn the user that he can't
		   add Line Profile items any more in the system
		*/
		if (jTable1.getRowCount() >= 60)
		{
			   // The 60-row limit is checked against the rows already in jTable1, so it only holds
			   // while the table matches the device's profile list.
			   JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3), "Failed to add Line Profile. Maybe there are too many Line Profiles in system.", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		
		if (profilePanel0.profileNameTF.getText().equals(""))
		{
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Data is blank!", "XDSL Profile",
				JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		// Length is counted in Java chars; a name of 33 or more chars is rejected here before it
		// becomes part of every OID below.
		if (profilePanel0.profileNameTF.getText().length() > 32)
		{
			   JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
												"Line Profile name is too long!dIts proper length must be no more than 32.", "Invalid Line Profile name",
												   JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		// User should at least set one Line Standard item in Line Standard
		// panel
		int flag = (!profilePanel0.jCheckBox1.isSelected() ? 1 : 0) & (!profilePanel0.jCheckBox2.isSelected() ? 1 : 0)
				& (!profilePanel0.jCheckBox3.isSelected() ? 1 : 0) & (!profilePanel0.jCheckBox4.isSelected() ? 1 : 0)
				& (!profilePanel0.jCheckBox5.isSelected() ? 1 : 0) & (!profilePanel0.jCheckBox6.isSelected() ? 1 : 0)
				& (!profilePanel0.jCheckBox7.isSelected() ? 1 : 0) & (!profilePanel0.jCheckBox8.isSelected() ? 1 : 0);

		if (flag != 0)
		{
			showMessage("you must select one or more items from Line Standard!");
			return;
		}
		// L2 state Max Rate <= Downstream Rate
		if (Integer.parseInt(profilePanel0.
				jSpinner24.getValue().toString()) > Integer.parseInt(profilePanel0.
												   jSpinner5.getValue().toString()))

		{
			profilePanel0.jTabbedPane1.setSelectedIndex(4);
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
											"L2 State Max Rate value shouldn't be greater than Downstream Max Rate.",
											"Invalid Line Profile name", JOptionPane.DEFAULT_OPTION,
											JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		// Names are compared exactly and case-sensitively against column 0, so "ABC" and "abc"
		// both pass this check.
		if (jTable1.getRowCount() > 0)
		{
			for (int i = 0; i < jTable1.getRowCount(); i++)
			{
				if (profilePanel0.profileNameTF.getText().equals(jTable1.
						   getValueAt(i, 0).toString()))
				{
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "The name has existed!",
						 "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
					return;
				}
			}
		}
		// Comparisons use hashCode of the spinner value; for an Integer that equals its int value,
		// so 5 >= 3 compares as numbers.
		if (!profilePanel0.jRadioButton3.isSelected())
		{
			if (profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.
								   jSpinner2.getValue().hashCode() || profilePanel0.jSpinner4.
									 getValue().hashCode() >= profilePanel0.jSpinner5.getValue()
									   .hashCode())
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(0);
				showMessage("Maximum value should be greater than Minimum value!");
				return;
			}
		}
		// With jRadioButton5 both the jSpinner9..13 and jSpinner16..20 chains must strictly
		// decrease, one check per adjacent pair, and equal neighbours are rejected.
		if (profilePanel0.jRadioButton5.isSelected())
		{
			if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.
											jSpinner10.getValue().hashCode() ||
					profilePanel0.jSpinner16.getValue().hashCode() <=
					profilePanel0.jSpinner17.getValue().hashCode())
			{

				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Up-shift value!");
				return;
			} else if (profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().
														 hashCode() ||
						   profilePanel0.jSpinner17.getValue().hashCode() <=
							   profilePanel0.jSpinner18.getValue().hashCode())
			{

				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Up-shift value should be greater than Target value!");
				return;
			} else if (profilePanel0.jSpinner11.getValue().hashCode() <=
						   profilePanel0.jSpinner12.getValue().hashCode() ||
						   profilePanel0.jSpinner18.getValue().hashCode() <=
						   profilePanel0.jSpinner19.getValue().hashCode())
			{

				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Target value should be greater than Down-shift value!");
				return;

			} else if (profilePanel0.jSpinner12.getValue().hashCode() <=
						   profilePanel0.jSpinner13.getValue().hashCode() ||
						   profilePanel0.jSpinner19.getValue().hashCode() <=
						   profilePanel0.jSpinner20.getValue().hashCode())
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Down-shift value should be greater than Minimum value!");
				return;
			}

		}

		else
		{
			// Without jRadioButton5 only three points per chain are checked (9 > 11 > 13, 16 > 18
			// > 20); the up-shift and down-shift spinners are left unchecked here.
			if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.
											jSpinner11.getValue().hashCode() ||
					profilePanel0.jSpinner16.getValue().hashCode() <=
					profilePanel0.jSpinner18.getValue().hashCode())
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Traget value!");
				return;
			} else if (profilePanel0.jSpinner11.getValue().hashCode() <=
						   profilePanel0.jSpinner13.getValue().hashCode() ||
						   profilePanel0.jSpinner18.getValue().hashCode() <=
						   profilePanel0.jSpinner20.getValue().hashCode())
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Traget value should be greater than Minimum value!");
				return;
			}
		}
		// From here on the cursor is busy and buttons are disabled; nothing in this method turns
		// the buttons back on.
		setBusyCursor();
		setBtnState(false);

		String lpName = profilePanel0.profileNameTF.getText();
		int line_type = 0, framing = 0, path = 0, seamLesRa = 0;

		// With neither radio button 1 nor 2 selected, line_type stays 0 and is sent as is.
		if (profilePanel0.jRadioButton1.isSelected())
		{
			line_type = 3;

		} else if (profilePanel0.jRadioButton2.isSelected())
		{
			line_type = 2;
		}

		if (profilePanel0.jRadioButton3.isSelected())
		{
			framing = 1;
		} else if (profilePanel0.jRadioButton4.isSelected())
		{
			framing = 2;
		} else if (profilePanel0.jRadioButton5.isSelected())
		{
			framing = 3;
		}

		if (profilePanel0.jRadioButton6.isSelected())
		{
			path = 1;
		} else if (profilePanel0.jRadioButton7.isSelected())
		{
			path = 0;
		}

		if (profilePanel0.CPEL3StateRequestAcceptRadio.isSelected())
		{
			seamLesRa = 1;
		}

		// Every OID ends in the encoded profile name, so all 41 objects address the same table
		// row; oids[i] pairs with values[i], and the two arrays must keep the same length and
		// order.
		String[] oids = {".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(lpName) ,
						".1.3.6.1.4.1.3646.1300.7.2.1.5.1.1." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.4.1.3646.1300.7.2.1.5.1.2." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.4.1.3646.1300.7.2.1.5.1.4." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.4.1.3646.1300.7.2.1.5.1.5." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.4.1.3646.1300.7.2.1.5.1.6." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.4.1.3646.1300.7.2.1.5.1.7." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.4.1.3646.1300.7.2.1.5.1.8." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.4.1.3646.1300.7.2.1.5.1.9." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.4.1.3646.1300.7.2.1.5.1.10." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.4.1.3646.1300.7.2.1.5.1.11." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.4.1.3646.1300.7.2.1.5.1.12." + SNMPUtil.strToOid(lpName)
												};

		// Rates are entered in thousands and multiplied by 1000 before sending, e.g. 8 becomes
		// 8000; a value over 2147483 overflows int and sends a negative gauge.
		SnmpVar[] values = { new SnmpInt(line_type),
						  new SnmpInt( profilePanel0.jSpinner22.getValue().hashCode()	),
						  new SnmpInt( profilePanel0.jSpinner21.getValue().hashCode()),
						  new SnmpInt( path),
						  new SnmpGauge( Integer.parseInt(profilePanel0.jSpinner23.getValue().toString()) * 1000),
						  new SnmpGauge( Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()) * 1000),
						  new SnmpInt( Integer.parseInt(profilePanel0.jSpinner26.getValue().toString())),
						  new SnmpInt( Integer.parseInt(profilePanel0.jSpinner25.getValue().toString())),
						  new SnmpInt( seamLesRa),
						  new SnmpInt(profilePanel0.jComboBox2.getSelectedIndex()),
						  new SnmpInt( profilePanel0.jComboBox1.getSelectedIndex()),
						  new SnmpInt( framing),
						  new SnmpInt(  0),
						  new SnmpInt(  profilePanel0.jSpinner11.getValue().hashCode() ),
						  new SnmpInt(  profilePanel0.jSpinner9.getValue().hashCode() ),
						  new SnmpInt(  profilePanel0.jSpinner13.getValue().hashCode() ) ,
						  new SnmpInt(  profilePanel0.jSpinner12.getValue().hashCode() ),
						  new SnmpInt(  profilePanel0.jSpinner10.getValue().hashCode()),
						  new SnmpInt(	  profilePanel0.jSpinner7.getValue().hashCode()),
						  new SnmpInt(  profilePanel0.jSpinner8.getValue().hashCode() ) ,
						  new SnmpGauge(  profilePanel0.jSpinner4.getValue().
								 hashCode() * 1000),
						  new SnmpGauge(  profilePanel0.jSpinner4.getValue().
								 hashCode() * 1000),
						  new SnmpGauge(  profilePanel0.jSpinner4.getValue().
								 hashCode() * 1000),
						  new SnmpGauge(  profilePanel0.jSpinner4.getValue().
								 hashCode() * 1000),
						  new SnmpInt(  profilePanel0.jSpinner6.getValue().hashCode() ),
						  new SnmpInt(  framing),
						  new SnmpInt(   0 ),
						  new SnmpInt(  profilePanel0.jSpinner18.getValue().
								 hashCode() ),
						  new SnmpInt(  profilePanel0.jSpinner16.getValue().
								 hashCode() ),
						  new SnmpInt(  profilePanel0.jSpinner20.getValue().
								 hashCode() ),
						  new SnmpInt(  profilePanel0.jSpinner19.getValue().
								 hashCode() ),
						  new SnmpInt(  profilePanel0.jSpinner17.getValue().
								 hashCode() ),
						  new SnmpInt(  profilePanel0.jSpinner14.getValue().
								 hashCode() ),
						  new SnmpInt(  profilePanel0.jSpinner15.getValue().
								 hashCode() ),
						  new SnmpGauge(	   profilePanel0.jSpinner1.getValue().hashCode() * 1000),
						  new SnmpGauge(  profilePanel0.jSpinner1.getValue().
								 hashCode() * 1000),
						  new SnmpGauge(  profilePanel0.jSpinner1.getValue().
								 hashCode() * 1000),
						  new SnmpGauge(  profilePanel0.jSpinner1.getValue().
								 hashCode() * 1000),
						  new SnmpInt(  profilePanel0.jSpinner3.getValue().hashCode() ),
						  new SnmpInt( 		  1 ),
						  new SnmpInt( lineStandardDataAcces()) };
		// Index 24 carries jSpinner6 and index 38 jSpinner3 only for jRadioButton1; jRadioButton2
		// forces both to 0.
		if (profilePanel0.jRadioButton1.isSelected())
		{
			values[ (24)] = new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode());
			values[ (38)] = new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode());
		} else if (profilePanel0.jRadioButton2.isSelected())
		{
			values[ (24)] = new SnmpInt( 0 );
			values[ (38)] = new SnmpInt( 0 );
		}

		// jRadioButton3 and jRadioButton4 zero indexes 16-19 and 30-33, so the shift and target
		// values set above are not sent in those modes.
		if (profilePanel0.jRadioButton3.isSelected())

		{
			values[ (16)] = new SnmpInt(0) ;
			values[ (17)] = new SnmpInt(0) ;
			values[ (18)] = new SnmpInt(0) ;
			values[ (19)] = new SnmpInt(0) ;
			values[ (30)] = new SnmpInt(0) ;
			values[ (31)] = new SnmpInt(0) ;
			values[ (32)] = new SnmpInt(0) ;
			values[ (33)] = new SnmpInt(0) ;
			// With jRadioButton3 the minimum and maximum slots both take the jSpinner4 and
			// jSpinner1 values.
			values[ (20)] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() *
										  1000);
			values[ (21)] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() *
										  1000);
			values[ (22)] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() *
										  1000);
			values[ (23)] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() *
										  1000);
			values[ (34)] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() *
										  1000);
			values[ (35)] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() *
										  1000);
			values[ (36)] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() *
										  1000);
			values[ (37)] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() *
										  1000);
		}
		else if (profilePanel0.jRadioButton4.isSelected())

		{
			values[ (16)] = new SnmpInt(0) ;
			values[ (17)] = new SnmpInt(0) ;
			values[ (18)] = new SnmpInt(0) ;
			values[ (19)] = new SnmpInt(0) ;
			values[ (30)] = new SnmpInt(0) ;
			values[ (31)] = new SnmpInt(0) ;
			values[ (32)] = new SnmpInt(0) ;
			values[ (33)] = new SnmpInt(0) ;
			values[ (20)] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() *
										  1000);
			values[ (21)] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() *
										  1000);
			// From jRadioButton4 on, indexes 22-23 and 36-37 take the maximum spinners jSpinner5
			// and jSpinner2, while 20-21 and 34-36 keep the minimums.
			values[ (22)] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() *
										  1000);
			values[ (23)] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() *
										  1000);
			values[ (34)] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() *
										  1000);
			values[ (35)] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() *
										  1000);
			values[ (36)] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() *
										  1000);
			values[ (37)] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() *
										  1000);
		}
		else if (profilePanel0.jRadioButton5.isSelected())

		{
			values[ (20)] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() *
										  1000);
			values[ (21)] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() *
										  1000);
			values[ (22)] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() *
										  1000);
			values[ (23)] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() *
										  1000);
			values[ (34)] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() *
										  1000);
			values[ (35)] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() *
										  1000);
			values[ (36)] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() *
										  1000);
			values[ (37)] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() *
										  1000);
		}
		try
		{
			// Any exception only restores the cursor; the dialog is still hidden and v2 reset
			// below, so a failed set is not reported here.
			miniDslamUtil.setValues(oids, values, 2, "Line Profile Add");

		}
		catch (Exception ex)
		{

			//Exception in synchronous set
			setNormalCursor();
		}
		// v2 is reset and the dialog hidden after every set attempt, whether it succeeded or
		// threw.
		v2 = 0;
		profileDlg0.setVisible(false);

		
	}

}
