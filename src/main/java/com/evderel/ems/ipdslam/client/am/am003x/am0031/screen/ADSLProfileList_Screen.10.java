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

/**
 * Panel listing xDSL profiles; modify0 validates the edited profile in profilePanel0 and writes it
 * to the device as one SNMP set, and the template button replaces the stored templates for the
 * current tab.
 */
public class ADSLProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
	private int v2 = 0;
	private SNMPUtil miniDslamUtil = null;
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	SortTable jTable1 = new SortTable();
	JDialog profileDlg0 = null;
	XDSLLineProfile profilePanel0 = new XDSLLineProfile();

	public void modify0()
	{
		// An empty profile name stops here, before any range checks or SNMP work.
		if (profilePanel0.profileNameTF.getText().equals(""))
		{
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		//check min and max
		if (!profilePanel0.jRadioButton3.isSelected()
				&& (profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2.getValue().hashCode() || profilePanel0.jSpinner4
						.getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode()))
		{
			profilePanel0.jTabbedPane1.setSelectedIndex(0);
			showMessage("Maximum value should be greater than Minimum value!");
			return;
		}
		//Check Line standard 
		if ((!profilePanel0.jCheckBox1.isSelected()) & (!profilePanel0.jCheckBox2.isSelected()) & (!profilePanel0.jCheckBox3.isSelected())
				& (!profilePanel0.jCheckBox4.isSelected()) & (!profilePanel0.jCheckBox5.isSelected()) & (!profilePanel0.jCheckBox6.isSelected())
				& (!profilePanel0.jCheckBox7.isSelected()) & (!profilePanel0.jCheckBox8.isSelected()))
		{
			showMessage("you must select one or more items from Line Standard!");
			return;
		}
		//Check L2 State max rate against downstream max rate
		if (Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()) > Integer.parseInt(profilePanel0.jSpinner5.getValue().toString()))
		{
			profilePanel0.jTabbedPane1.setSelectedIndex(4);
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "L2 State Max Rate value shouldn't be greater than Downstream Max Rate.",
					"Invalid Line Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		//Check ordering of max, up-shift, target, down-shift and min values
		if (profilePanel0.jRadioButton5.isSelected())
		{
			if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner10.getValue().hashCode()
					|| profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner17.getValue().hashCode())
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Up-shift value!");
				return;
			}

			if (profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode()
					|| profilePanel0.jSpinner17.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode())
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Up-shift value should be greater than Target value!");
				return;
			}

			if (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner12.getValue().hashCode()
					|| profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner19.getValue().hashCode())

			{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Target value should be greater than Down-shift value!");
				return;
			}

			if (profilePanel0.jSpinner12.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode()
					|| profilePanel0.jSpinner19.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode())

			{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Down-shift value should be greater than Minimum value!");
				return;
			}
		}
		else
		{
			// Without jRadioButton5 only max > target > min is enforced (9 > 11 > 13 and 16 > 18 >
			// 20). The shift spinners are not compared here.
			if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode()
					|| profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode())
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Traget value!");
				return;
			}

			if (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode()
					|| profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode())
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Traget value should be greater than Minimum value!");
				return;
			}
		}
		// The cursor and buttons change before the SNMP set. This method never re-enables the
		// buttons.
		setBusyCursor();
		setBtnState(false);

		// A table row must be selected. getSelectedRow returns -1 when none is, and its name in
		// column 0 becomes the OID index of every attribute.
		int row = jTable1.getSelectedRow();
		String pn = jTable1.getValueAt(row, 0).toString();
		// Each mode stays 0 when none of its radio buttons is selected, and that 0 is what gets
		// sent.
		int activeitue = 0;
		int psdhirate = 0;
		int g7 = 0;
		int tsh = 0;

		if (profilePanel0.jRadioButton1.isSelected())
		{
			activeitue = 3;
		}
		else if (profilePanel0.jRadioButton2.isSelected())
		{
			activeitue = 2;
		}

		if (profilePanel0.jRadioButton3.isSelected())
		{
			g7 = 1;
		}
		else if (profilePanel0.jRadioButton4.isSelected())
		{
			g7 = 2;
		}
		else if (profilePanel0.jRadioButton5.isSelected())
		{
			g7 = 3;
		}

		if (profilePanel0.jRadioButton6.isSelected())
		{
			psdhirate = 1;
		}
		else if (profilePanel0.jRadioButton7.isSelected())
		{
			psdhirate = 0;
		}

		if (profilePanel0.CPEL3StateRequestAcceptRadio.isSelected())
		{
			tsh = 1;
		}
		else
		{
			tsh = 0;
		}
		// attrs and values are parallel arrays with 41 entries each; values[i] is written to
		// attrs[i]. Inserting or reordering an entry in one array shifts every hard-coded index
		// used in the overrides below.
		String[] attrs =
		{ ".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(pn),
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.1." + SNMPUtil.strToOid(pn),
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.2." + SNMPUtil.strToOid(pn),
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.4." + SNMPUtil.strToOid(pn),
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.5." + SNMPUtil.strToOid(pn),
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.6." + SNMPUtil.strToOid(pn),
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.7." + SNMPUtil.strToOid(pn),
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.8." + SNMPUtil.strToOid(pn),
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.9." + SNMPUtil.strToOid(pn),
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.10." + SNMPUtil.strToOid(pn),
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.11." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.29."
				+ SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.30."
				+ SNMPUtil.strToOid(pn),
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.12." + SNMPUtil.strToOid(pn),
		};

		// Rate spinners are multiplied by 1000 before being sent as gauges, e.g. a spinner value
		// of 8 is sent as 8000. The 1000 applies only to spinners 1, 4, 23 and 24 here.
		SnmpVar[] values =
		{ new SnmpInt(activeitue),
				new SnmpInt(profilePanel0.jSpinner22.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner21.getValue().hashCode()),
				new SnmpInt(psdhirate),
				new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner23.getValue().toString()) * 1000),
				new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()) * 1000),
				new SnmpInt(Integer.parseInt(profilePanel0.jSpinner26.getValue().toString())),
				new SnmpInt(Integer.parseInt(profilePanel0.jSpinner25.getValue().toString())),
				new SnmpInt(tsh),
				new SnmpInt(profilePanel0.jComboBox2.getSelectedIndex()),
				new SnmpInt(profilePanel0.jComboBox1.getSelectedIndex()),
				new SnmpInt(g7),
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
				new SnmpInt(g7),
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

		//Override entries depending on the selected modes
		if (profilePanel0.jRadioButton1.isSelected())
		{
			// Index 24 pairs with the .14.1.27 column and index 38 with .14.1.41's neighbour
			// .14.1.30 entry. Both are taken from spinners 6 and 3 only in mode jRadioButton1 and
			// are forced to 0 in jRadioButton2.
			values[24] = new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode());
			values[38] = new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode());
		}
		else if (profilePanel0.jRadioButton2.isSelected())
		{
			values[24] = new SnmpInt(0);
			values[38] = new SnmpInt(0);

		}

		// jRadioButton3 (g7 = 1) zeroes the shift/time entries 16–19 and 30–33. All four rate
		// slots per direction then come from a single spinner: 4 for indices 20–23, 1 for 34–37.
		if (profilePanel0.jRadioButton3.isSelected())
		{
			values[16] = new SnmpInt(0);
			values[17] = new SnmpInt(0);
			values[18] = new SnmpInt(0);
			values[19] = new SnmpInt(0);
			values[30] = new SnmpInt(0);
			values[31] = new SnmpInt(0);
			values[32] = new SnmpInt(0);
			values[33] = new SnmpInt(0);

			values[20] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[21] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[22] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[23] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[34] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[35] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[36] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[37] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
		}
		else if (profilePanel0.jRadioButton4.isSelected())
		{
			// jRadioButton4 zeroes the same shift/time entries. Slots 20–21 and 34–35 take the min
			// spinners (4, 1), and slots 22–23 and 36–37 take the max spinners (5, 2).
			values[16] = new SnmpInt(0);
			values[17] = new SnmpInt(0);
			values[18] = new SnmpInt(0);
			values[19] = new SnmpInt(0);
			values[30] = new SnmpInt(0);
			values[31] = new SnmpInt(0);
			values[32] = new SnmpInt(0);
			values[33] = new SnmpInt(0);

			values[20] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[21] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[22] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			values[23] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			values[34] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[35] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[36] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
			values[37] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
		}

		else if (profilePanel0.jRadioButton5.isSelected())
		{
			// jRadioButton5 keeps the shift entries from the initial array and only rebuilds the
			// rate slots, split min/max as in jRadioButton4.
			values[20] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[21] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[22] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			values[23] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			values[34] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[35] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[36] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
			values[37] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
		}

		try
		{
			// A thrown exception only restores the cursor. The code below still runs, so the
			// dialog closes even when the set fails.
			miniDslamUtil.setValues(attrs, values, 2, "Profile Configuration");
		}
		catch (Exception e)
		{
			setNormalCursor();
		}
		// v2 returns to 0 and the dialog is hidden on every path that reaches the SNMP step.
		v2 = 0;
		profileDlg0.setVisible(false);
	}

	public void refreshBtn_actionPerformed(ActionEvent ae)
	{
		startQueryThread();
	}

	/**
	 * Tab index selects the template pair: 0 is Line (pair 0), 1 is PM Threshold (pair 1), 2 is
	 * Traffic Policing (pair 5). Any other tab does nothing.
	 */
	public void templateBtn_actionPerformed(ActionEvent ae)
	{ //Save As Templates
		if (jTabbedPane1.getSelectedIndex() == 0)
		{
			// showConfirmDialog returns 0 for YES_OPTION, so only an explicit Yes proceeds.
			if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
					"Are you sure to save all Line profiles as template?\nAll of the Line profile template will be deleted!",
					"Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == 0)
			{

				setBusyCursor();
				// Old templates are deleted before the new ones are added, which is why the prompt
				// warns that all existing templates of that kind are removed. The success message
				// is shown without checking either call's outcome.
				deleteOldTemplate0();
				addNewTemplate0();
				setNormalCursor();
				JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
			}

		}

		//save PMT template
		else if (jTabbedPane1.getSelectedIndex() == 1)
		{
			if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
					"Are you sure to save all PM Threshold profiles as template?\nAll of the PM Threshold profile template will be deleted!",
					"Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == 0)
			{

				setBusyCursor();
				deleteOldTemplate1();
				addNewTemplate1();
				setNormalCursor();
				JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
			}

		}

		//save template for Policing
		else if (jTabbedPane1.getSelectedIndex() == 2)
		{
			if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
					"Are you sure to save all Traffic Policing profiles as template?\nAll of the Traffic Policing profile template will be deleted!",
					"Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == 0)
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
