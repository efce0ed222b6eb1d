package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

// Validates the profile add dialogs and writes new PM, traffic, multicast,
// TV channel and policing profiles to the device over SNMP.
public class ADSLProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
	private SNMPUtil miniDslamUtil = null;

	JPanel jPanel3 = new JPanel();
	SortTable jTable2 = new SortTable();
	SortTable jTable3 = new SortTable();
	SortTable jTable4 = new SortTable();
	SortTable jTable5 = new SortTable();

	JDialog profileDlg1 = null;
	JDialog profileDlg2 = null;
	JDialog profileDlg3 = null;
	JDialog profileDlg4 = null;
	JDialog profileDlg6 = null;

	//PMThreshold Profile
	XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
	//IP Traffic Classification Profile
	XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
	//Multicast Service Profile
	XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
	//TV Channel Profile
	XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
	//Traffic Policing Profile
	XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();
	SortTable jTable6 = new SortTable();

	//Traffic Policing Profile
	public void add5()
	{

		// The limit is checked against the rows shown in the table, before the name is looked at.
		// Once 60 rows are listed, every add is refused whatever is typed.
		if (jTable6.getRowCount() >= 60)
		{
			JOptionPane.showConfirmDialog(UIUtil
			        .getWindow(jPanel3),
			        "Failed to add Traffic Profile. Maybe there are too many Traffic Profiles in system.",
			        "XDSL Profile", JOptionPane.DEFAULT_OPTION,
			        JOptionPane.WARNING_MESSAGE, null);
			return;
		}

		if (profilePanel6.jTextField1.getText().equals(""))
		{
			JOptionPane.showConfirmDialog(UIUtil
			        .getWindow(profilePanel6),
			        "Data is blank!", "XDSL Profile",
			        JOptionPane.DEFAULT_OPTION,
			        JOptionPane.WARNING_MESSAGE, null);
			return;
		}

		// The limit counts Java chars, so a 32-character name passes and a 33-character name is
		// refused.
		if (profilePanel6.jTextField1.getText().length() > 32)
		{
			JOptionPane.showConfirmDialog(UIUtil
			        .getFrame(this),
			        "Traffic Profile name is too long! Its proper length must be no more than 32.",
			        "Invalid Traffic Profile name",
			        JOptionPane.DEFAULT_OPTION,
			        JOptionPane.WARNING_MESSAGE, null);
			return;
		}

		// Names are matched exactly, including case, against column 0. This only catches rows
		// already loaded into the table.
		if (jTable6.getRowCount() > 0)
		{
			for (int i = 0; i < jTable6.getRowCount(); i++)
			{

				if (profilePanel6.jTextField1.getText().equals(
				        jTable6.getValueAt(i, 0).toString()))
				{
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),
					        "The name has existed!", "XDSL Profile",
					        JOptionPane.DEFAULT_OPTION,
					        JOptionPane.WARNING_MESSAGE, null);
					return;
				}

			}
		}
		// The cursor and buttons are changed only after all checks pass. Each early return leaves
		// the dialog open with the buttons unchanged.
		setBusyCursor();
		setBtnState(false);

		String name = profilePanel6.jTextField1.getText();
		// The two arrays are paired by position, so value n is written to OID n. Column 5 of the
		// row is written first with 1 and again last with 1, and the two middle values land in
		// columns 2 and 4.
		SnmpVar[] snvb = { new SnmpInt(1),
		        new SnmpInt(Integer.parseInt(profilePanel6.jSpinner1
		                .getValue().toString())),
		        new SnmpInt(profilePanel6.jComboBox1.getSelectedIndex()),
		        new SnmpInt(1) };
		String[] strOid = {
		        ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.5."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.2."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.4."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.5."
		                + SNMPUtil.strToOid(name) };

		// If setValues throws, only the cursor is reset here. The buttons stay disabled and the
		// dialog is still hidden below.
		try
		{
			miniDslamUtil.setValues(strOid, snvb, 2,
			        "Profile Configuration");
		}
		catch (Exception e)
		{
			setNormalCursor();
		}

		// The dialog is hidden whether or not the set request threw.
		profileDlg6.setVisible(false);
	}

	//TV Channel Profile
	public void add4()
	{
		// Only the name is checked for blank input. The IP address field is passed to
		// SnmpIpAddress as typed.
		if (profilePanel4.jTextField1.getText().equals(""))
		{
			JOptionPane.showConfirmDialog(UIUtil
			        .getWindow(profilePanel4),
			        "Data is blank!", "XDSL Profile",
			        JOptionPane.DEFAULT_OPTION,
			        JOptionPane.WARNING_MESSAGE, null);
			return;
		}

		if (jTable5.getRowCount() > 0)
		{
			for (int i = 0; i < jTable5.getRowCount(); i++)
			{

				// The ID is compared as text against column 0 and the name against column 1.
				// Either match stops the add and shows a separate message for each case.
				if (profilePanel4.jSpinner1.getValue().toString().equals(
				        jTable5.getValueAt(i, 0).toString()))
				{
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
					        "The ID has existed!", "XDSL Profile",
					        JOptionPane.DEFAULT_OPTION,
					        JOptionPane.WARNING_MESSAGE, null);
					return;
				}

				if (profilePanel4.jTextField1.getText().equals(
				        jTable5.getValueAt(i, 1).toString()))
				{
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
					        "The name has existed!", "XDSL Profile",
					        JOptionPane.DEFAULT_OPTION,
					        JOptionPane.WARNING_MESSAGE, null);
					return;
				}

			}
		}
		setBusyCursor();
		setBtnState(false);

		// The spinner value is used directly as the table index. For an Integer, hashCode is the
		// value itself, so ID 7 gives the suffix ".7".
		int key = profilePanel4.jSpinner1.getValue().hashCode();

		SnmpVar[] snvb = {
		        new SnmpString(profilePanel4.jTextField1.getText()),
		        new SnmpIpAddress(profilePanel4.ipAddressField1.getText()),
		        new SnmpInt(profilePanel4.jComboBox1.getSelectedIndex()),
		        new SnmpInt(profilePanel4.jSpinner2.getValue().hashCode()),
		        new SnmpInt(1) };
		// The values are paired with these OIDs by position, so the column order here is 2, 3, 5,
		// 4, 6. It differs from the order of the fields in the dialog.
		String[] strOid = {
		        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2." + key,
		        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3." + key,
		        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.5." + key,
		        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.4." + key,
		        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.6." + key };

		try
		{
			miniDslamUtil.setValues(strOid, snvb, 2,
			        "Profile Configuration");
		}
		catch (Exception e)
		{
			setNormalCursor();
		}

		profileDlg4.setVisible(false);
	}

	//Multicast Service Profile
	public void add3()
	{

		if (profilePanel3.jTextField1.getText().equals(""))
		{
			JOptionPane.showConfirmDialog(UIUtil
			        .getWindow(profilePanel3),
			        "Data is blank!", "XDSL Profile",
			        JOptionPane.DEFAULT_OPTION,
			        JOptionPane.WARNING_MESSAGE, null);
			return;
		}

		if (jTable4.getRowCount() > 0)
		{
			for (int i = 0; i < jTable4.getRowCount(); i++)
			{

				if (profilePanel3.jTextField1.getText().equals(
				        jTable4.getValueAt(i, 0).toString()))
				{
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
					        "The name has existed!", "XDSL Profile",
					        JOptionPane.DEFAULT_OPTION,
					        JOptionPane.WARNING_MESSAGE, null);
					return;
				}

			}
		}
		setBusyCursor();
		setBtnState(false);

		// The name text becomes the row index through strToOid, so it must be the same string that
		// was checked for duplicates above.
		String key = profilePanel3.jTextField1.getText();

		//commit any pending cell edit before reading the table
		if (profilePanel3.jTable1.isEditing())
		{
			profilePanel3.jTable1.getCellEditor().stopCellEditing();
		}

		// The values are paired with the OIDs by position. Column 3 gets 4 first and 1 last, which
		// follows the standard SNMP RowStatus pattern of createAndWait and then active. This lets
		// the bitmap in column 2 be set while the row is not yet active.
		SnmpVar[] snvb = {
		        new SnmpInt(4),
		        ProfileListBitmap.getProfileListBitmap(profilePanel3.jTable1),
		        new SnmpInt(1) };
		String[] strOid = {
		        ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3."
		                + SNMPUtil.strToOid(key),
		        ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2."
		                + SNMPUtil.strToOid(key),
		        ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3."
		                + SNMPUtil.strToOid(key) };

		try
		{
			miniDslamUtil.setValues(strOid, snvb, 2,
			        "Profile Configuration");
		}
		catch (Exception e)
		{
			setNormalCursor();
		}

		// The add button is disabled and the table selection is reset before the dialog is hidden,
		// so the panel is ready when it is reopened.
		profilePanel3.jButton1.setEnabled(false);
		profilePanel3.jTable1.selectAll();
		profileDlg3.setVisible(false);
	}

	//IP Traffic Classification Profile
	public void add2()
	{
		if (profilePanel2.jTextField1.getText().equals(""))
		{
			JOptionPane.showConfirmDialog(UIUtil
			        .getWindow(profilePanel2),
			        "Data is blank!", "XDSL Profile",
			        JOptionPane.DEFAULT_OPTION,
			        JOptionPane.WARNING_MESSAGE, null);
			return;
		}

		if (jTable3.getRowCount() > 0)
		{
			for (int i = 0; i < jTable3.getRowCount(); i++)
			{

				if (profilePanel2.jTextField1.getText().equals(
				        jTable3.getValueAt(i, 0).toString()))
				{
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
					        "The name has existed!", "XDSL Profile",
					        JOptionPane.DEFAULT_OPTION,
					        JOptionPane.WARNING_MESSAGE, null);
					return;
				}

			}
		}
		setBusyCursor();
		setBtnState(false);

		String key = profilePanel2.jTextField1.getText();
		// These values are paired with columns 5, 4, 3 and 2 in that order. Column 5 receives 4,
		// and the remaining fields follow in descending column order.
		SnmpVar[] snvb = {
		        new SnmpInt(4),
		        new SnmpInt(profilePanel2.jComboBox1.getSelectedIndex()),
		        new SnmpInt(profilePanel2.jSpinner1.getValue().hashCode()),
		        new SnmpInt(profilePanel2.jComboBox2.getSelectedIndex()) };
		String[] strOid = {
		        ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5."
		                + SNMPUtil.strToOid(key),
		        ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.4."
		                + SNMPUtil.strToOid(key),
		        ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.3." + SNMPUtil.strToOid(key),
		        ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2." + SNMPUtil.strToOid(key) };

		try
		{
			miniDslamUtil.setValues(strOid, snvb, 2,
			        "Profile Configuration");
		}
		catch (Exception e)
		{
			setNormalCursor();
		}

		profileDlg2.setVisible(false);
	}

	//PMThreshold Profile
	public void add1()
	{

		// The 60-row limit is checked before the name, as in the policing profile add.
		if (jTable2.getRowCount() >= 60)
		{
			JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
			        "Failed to add PM Profile. Maybe there are too many PM Profiles in system.",
			        "XDSL Profile", JOptionPane.DEFAULT_OPTION,
			        JOptionPane.WARNING_MESSAGE, null);
			return;
		}

		if (profilePanel1.jTextField1.getText().equals(""))
		{
			JOptionPane.showConfirmDialog(UIUtil
			        .getWindow(profilePanel1),
			        "Data is blank!", "XDSL Profile",
			        JOptionPane.DEFAULT_OPTION,
			        JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		// The length limit is 32 chars, the same as for policing profile names.
		if (profilePanel1.jTextField1.getText().length() > 32)
		{
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
			        "PM Profile name is too long! Its proper length must be no more than 32.",
			        "Invalid PM Profile name", JOptionPane.DEFAULT_OPTION,
			        JOptionPane.WARNING_MESSAGE, null);
			return;
		}

		// The duplicate check is exact and case-sensitive against column 0 of the loaded rows.
		if (jTable2.getRowCount() > 0)
		{
			for (int i = 0; i < jTable2.getRowCount(); i++)
			{
				if (profilePanel1.jTextField1.getText().equals(
				        jTable2.getValueAt(i, 0).toString()))
				{
					JOptionPane.showConfirmDialog(UIUtil
					        .getWindow(profilePanel1),
					        "The name has existed!", "XDSL Profile",
					        JOptionPane.DEFAULT_OPTION,
					        JOptionPane.WARNING_MESSAGE, null);
					return;
				}
			}

		}
		setBusyCursor();
		setBtnState(false);

		String name = profilePanel1.jTextField1.getText();
		int ESfeTest, ESnearTest, LOSfeTest, LOSnearTest, SESLS, SESfeTest, SESnearTest, xdslRTX, xdslRTXUC, xdslLPRnearTest, xdslLPRfeTest, UASLA;
		// An unchecked box sends 0 for that threshold instead of the spinner value. Every check
		// box in the block follows the same rule.
		if (profilePanel1.jCheckBox1.isSelected())
		{
			// parseInt reads the value's text form, so a value that is not a whole number throws
			// NumberFormatException here. That happens before anything is sent to the device.
			ESfeTest = Integer.parseInt(profilePanel1.jTextField2.getValue()
			        .toString());
		}
		else
		{
			ESfeTest = 0;
		}
		if (profilePanel1.jCheckBox2.isSelected())
		{
			ESnearTest = Integer.parseInt(profilePanel1.jTextField3.getValue()
			        .toString());
		}
		else
		{
			ESnearTest = 0;
		}
		if (profilePanel1.jCheckBox3.isSelected())
		{
			LOSfeTest = Integer.parseInt(profilePanel1.jTextField4.getValue()
			        .toString());
		}
		else
		{
			LOSfeTest = 0;
		}
		if (profilePanel1.jCheckBox7.isSelected())
		{
			LOSnearTest = Integer.parseInt(profilePanel1.jTextField8.getValue()
			        .toString());
		}
		else
		{
			LOSnearTest = 0;
		}
		if (profilePanel1.jCheckBox8.isSelected())
		{
			SESLS = Integer.parseInt(profilePanel1.jTextField9.getValue()
			        .toString());
		}
		else
		{
			SESLS = 0;
		}
		if (profilePanel1.jCheckBox9.isSelected())
		{
			SESfeTest = Integer.parseInt(profilePanel1.jTextField10.getValue()
			        .toString());
		}
		else
		{
			SESfeTest = 0;
		}
		if (profilePanel1.jCheckBox4.isSelected())
		{
			SESnearTest = Integer.parseInt(profilePanel1.jTextField5.getValue()
			        .toString());
		}
		else
		{
			SESnearTest = 0;
		}
		if (profilePanel1.jCheckBox5.isSelected())
		{
			xdslRTX = Integer.parseInt(profilePanel1.jTextField6.getValue()
			        .toString());
		}
		else
		{
			xdslRTX = 0;
		}
		if (profilePanel1.jCheckBox6.isSelected())
		{
			xdslRTXUC = Integer.parseInt(profilePanel1.jTextField7.getValue()
			        .toString());
		}
		else
		{
			xdslRTXUC = 0;
		}
		if (profilePanel1.jCheckBox10.isSelected())
		{
			xdslLPRnearTest = Integer.parseInt(profilePanel1.jTextField11
			        .getValue().toString());
		}
		else
		{
			xdslLPRnearTest = 0;
		}
		if (profilePanel1.jCheckBox11.isSelected())
		{
			xdslLPRfeTest = Integer.parseInt(profilePanel1.jTextField12
			        .getValue().toString());
		}
		else
		{
			xdslLPRfeTest = 0;
		}
		if (profilePanel1.jCheckBox12.isSelected())
		{
			UASLA = Integer.parseInt(profilePanel1.jTextField13.getValue()
			        .toString());
		}
		else
		{
			UASLA = 0;
		}

		// Each value must stay in the same position as its OID below. For example, xdslRTX goes to
		// column 2 of the private table and ESfeTest goes to column 6 of the standard table.
		// Reordering either array silently writes thresholds into the wrong columns.
		SnmpVar[] snvb = { new SnmpInt(xdslRTX), new SnmpInt(SESnearTest),
		        new SnmpInt(xdslRTXUC), new SnmpInt(xdslLPRnearTest),
		        new SnmpInt(xdslLPRfeTest), new SnmpInt(UASLA),
		        new SnmpInt(ESnearTest), new SnmpInt(LOSfeTest),
		        new SnmpInt(SESLS), new SnmpInt(SESfeTest),
		        new SnmpInt(ESfeTest), new SnmpInt(LOSnearTest),
		        new SnmpInt(1) };
		// The first six OIDs are in the private table and the rest are in the standard ADSL line
		// MIB tables. All of them use the same name-derived index, and the final OID receives the
		// 1 at the end of the values array.
		String[] strOid = {
		        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.2."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.1."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.3."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.4."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.5."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.6."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.2.1.10.94.3.1.23.1.2."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.2.1.10.94.3.1.23.1.3."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.2.1.10.94.3.1.23.1.4."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.2.1.10.94.3.1.23.1.5."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.2.1.10.94.1.1.15.1.6."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.2.1.10.94.1.1.15.1.15."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.2.1.10.94.1.1.15.1.20."
		                + SNMPUtil.strToOid(name) };

		try
		{
			// The 2 and the title are passed the same way in every add method here.
			miniDslamUtil.setValues(strOid, snvb, 2,
			        "Profile Configuration");
		}
		catch (Exception e)
		{
			setNormalCursor();
		}

		// The dialog closes even when setValues threw, so the entered thresholds are not kept on
		// screen for a retry.
		profileDlg1.setVisible(false);
	}
}
