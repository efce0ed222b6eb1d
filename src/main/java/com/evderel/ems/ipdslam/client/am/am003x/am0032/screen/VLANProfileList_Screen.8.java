package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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

public class VLANProfileList_Screen extends JPanel implements CustomInterface,
		Runnable, ConfigResultListener {

	private SNMPUtil miniDslamUtil = null;
	JTabbedPane jTabbedPane1 = new JTabbedPane();

	SortTable jTable1 = new SortTable();

	JDialog profileDlg0 = null;
	XDSLLineProfile profilePanel0 = new XDSLLineProfile();

	/**
	 * This applies the edits in the XDSL profile dialog to the selected table row. A blank name or
	 * any failed range check shows a message, switches to the offending tab and returns with
	 * nothing sent.
	 */
	public void modify0()
	{
		if (this.profilePanel0.profileNameTF.getText().equals(""))
		{
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel0), "Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}

		// With the third radio button selected, the minimum/maximum pairs (1/2 and 4/5) are not
		// checked. The values are still sent.
		if (!this.profilePanel0.jRadioButton3.isSelected())
		{
			// Spinner values are compared through hashCode(), which for Integer values is the int
			// itself. So 3 vs 5 compares as 3 >= 5. The same holds for every hashCode() use in
			// this method.
			if ((this.profilePanel0.jSpinner1.getValue().hashCode() >= this.profilePanel0.jSpinner2.getValue().hashCode()) || (this.profilePanel0.jSpinner4.getValue().hashCode() >= this.profilePanel0.jSpinner5.getValue().hashCode()))
			{
				this.profilePanel0.jTabbedPane1.setSelectedIndex(0);
				showMessage("Maximum value should be greater than Minimum value!");
				return;
			}
		}

		// With the fifth radio button selected, both columns must strictly descend in five steps:
		// 9 > 10 > 11 > 12 > 13 and 16 > 17 > 18 > 19 > 20. Example: 16, 12, 8, 4, 0 passes; any
		// equal neighbours fail.
		if (this.profilePanel0.jRadioButton5.isSelected())
		{
			if ((this.profilePanel0.jSpinner9.getValue().hashCode() <= this.profilePanel0.jSpinner10.getValue().hashCode()) || (this.profilePanel0.jSpinner16.getValue().hashCode() <= this.profilePanel0.jSpinner17.getValue().hashCode()))
			{
				this.profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Up-shift value!");
				return;
			}
			if ((this.profilePanel0.jSpinner10.getValue().hashCode() <= this.profilePanel0.jSpinner11.getValue().hashCode()) || (this.profilePanel0.jSpinner17.getValue().hashCode() <= this.profilePanel0.jSpinner18.getValue().hashCode()))
			{
				this.profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Up-shift value should be greater than Target value!");
				return;
			}
			if ((this.profilePanel0.jSpinner11.getValue().hashCode() <= this.profilePanel0.jSpinner12.getValue().hashCode()) || (this.profilePanel0.jSpinner18.getValue().hashCode() <= this.profilePanel0.jSpinner19.getValue().hashCode()))
			{
				this.profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Target value should be greater than Down-shift value!");
				return;
			}
			if ((this.profilePanel0.jSpinner12.getValue().hashCode() <= this.profilePanel0.jSpinner13.getValue().hashCode()) || (this.profilePanel0.jSpinner19.getValue().hashCode() <= this.profilePanel0.jSpinner20.getValue().hashCode()))
			{
				this.profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Down-shift value should be greater than Minimum value!");
				return;
			}
		} else {
			if ((this.profilePanel0.jSpinner9.getValue().hashCode() <= this.profilePanel0.jSpinner11.getValue().hashCode()) || (this.profilePanel0.jSpinner16.getValue().hashCode() <= this.profilePanel0.jSpinner18.getValue().hashCode()))
			{
				this.profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Traget value!");
				return;
			}

			if ((this.profilePanel0.jSpinner11.getValue().hashCode() <= this.profilePanel0.jSpinner13.getValue().hashCode()) || (this.profilePanel0.jSpinner18.getValue().hashCode() <= this.profilePanel0.jSpinner20.getValue().hashCode()))
			{
				this.profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Traget value should be greater than Minimum value!");
				return;
			}
		}
		// Validation passed. From here on the cursor is busy and the buttons are disabled until
		// the set completes.
		setBusyCursor();
		setBtnState(false);
		int rowIndex = this.jTable1.getSelectedRow();
		// A table row must be selected. The profile id is taken from column 0 of that row.
		String id = this.jTable1.getValueAt(rowIndex, 0).toString();
		int channelObject = 0;
		int NPBCObject = 0;
		// The result stays 0 when neither the first nor the second radio button is selected.
		if (this.profilePanel0.jRadioButton1.isSelected())
			channelObject = 3;
		else if (this.profilePanel0.jRadioButton2.isSelected())
			channelObject = 2;

		// The result is 0 when none of radio buttons 3–5 is selected. This value is sent at
		// indices 5 and 19.
		if (this.profilePanel0.jRadioButton3.isSelected())
			NPBCObject = 1;
		else if (this.profilePanel0.jRadioButton4.isSelected())
			NPBCObject = 2;
		else if (this.profilePanel0.jRadioButton5.isSelected())
			NPBCObject = 3;

		// The 34 OIDs are all indexed by the selected profile name and pair one-to-one, by
		// position, with objValue below. Reordering or inserting an entry in one array without the
		// other sends values to the wrong columns.
		String[] objOid = { ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(id), ".1.3.6.1.4.1.3646.1300.100.2.1.5.1.1." + SNMPUtil.strToOid(id), ".1.3.6.1.4.1.3646.1300.100.2.1.5.1.2." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(id) };

		// Column 30 is written twice: first with 6, then last with 1. Keep the first two positions
		// of both arrays in step. Indices 14–17 and 28–31 are gauges scaled by 1000; a spinner
		// value of 512 becomes 512000.
		SnmpVar[] objValue = { new SnmpInt(6), new SnmpInt(1), new SnmpInt(channelObject), new SnmpInt(this.profilePanel0.jSpinner22.getValue().hashCode()), new SnmpInt(this.profilePanel0.jSpinner21.getValue().hashCode()), new SnmpInt(NPBCObject), new SnmpInt(0), new SnmpInt(this.profilePanel0.jSpinner11.getValue().hashCode()), new SnmpInt(this.profilePanel0.jSpinner9.getValue().hashCode()), new SnmpInt(this.profilePanel0.jSpinner13.getValue().hashCode()), new SnmpInt(this.profilePanel0.jSpinner12.getValue().hashCode()), new SnmpInt(this.profilePanel0.jSpinner10.getValue().hashCode()), new SnmpInt(this.profilePanel0.jSpinner7.getValue().hashCode()), new SnmpInt(this.profilePanel0.jSpinner8.getValue().hashCode()), new SnmpGauge(this.profilePanel0.jSpinner4.getValue().hashCode() * 1000), new SnmpGauge(this.profilePanel0.jSpinner4.getValue().hashCode() * 1000), new SnmpGauge(this.profilePanel0.jSpinner4.getValue().hashCode() * 1000), new SnmpGauge(this.profilePanel0.jSpinner4.getValue().hashCode() * 1000), new SnmpInt(this.profilePanel0.jSpinner6.getValue().hashCode()), new SnmpInt(NPBCObject), new SnmpInt(0), new SnmpInt(this.profilePanel0.jSpinner18.getValue().hashCode()), new SnmpInt(this.profilePanel0.jSpinner16.getValue().hashCode()), new SnmpInt(this.profilePanel0.jSpinner20.getValue().hashCode()), new SnmpInt(this.profilePanel0.jSpinner19.getValue().hashCode()), new SnmpInt(this.profilePanel0.jSpinner17.getValue().hashCode()), new SnmpInt(this.profilePanel0.jSpinner14.getValue().hashCode()), new SnmpInt(this.profilePanel0.jSpinner15.getValue().hashCode()), new SnmpGauge(this.profilePanel0.jSpinner1.getValue().hashCode() * 1000), new SnmpGauge(this.profilePanel0.jSpinner1.getValue().hashCode() * 1000), new SnmpGauge(this.profilePanel0.jSpinner1.getValue().hashCode() * 1000), new SnmpGauge(this.profilePanel0.jSpinner1.getValue().hashCode() * 1000), new SnmpInt(this.profilePanel0.jSpinner3.getValue().hashCode()), new SnmpInt(1) };

		// This overrides the defaults at 18 and 32. With the second radio button they are forced
		// to 0. With neither button they keep the spinner values set above.
		if (this.profilePanel0.jRadioButton1.isSelected()) {
			objValue[18] = new SnmpInt(this.profilePanel0.jSpinner6.getValue().hashCode());
			objValue[32] = new SnmpInt(this.profilePanel0.jSpinner3.getValue().hashCode());
		} else if (this.profilePanel0.jRadioButton2.isSelected()) {
			objValue[18] = new SnmpInt(0);
			objValue[32] = new SnmpInt(0);
		}
		// The third and fourth radio buttons zero indices 10–13 and 24–27. The third sends the
		// spinner 4 / spinner 1 rates at all four gauge slots. The fourth and fifth send spinners
		// 5 and 2 in the second pair of slots.
		if (this.profilePanel0.jRadioButton3.isSelected()) {
			objValue[10] = new SnmpInt(0);
			objValue[11] = new SnmpInt(0);
			objValue[12] = new SnmpInt(0);
			objValue[13] = new SnmpInt(0);
			objValue[24] = new SnmpInt(0);
			objValue[25] = new SnmpInt(0);
			objValue[26] = new SnmpInt(0);
			objValue[27] = new SnmpInt(0);
			objValue[14] = new SnmpGauge(this.profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			objValue[15] = new SnmpGauge(this.profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			objValue[16] = new SnmpGauge(this.profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			objValue[17] = new SnmpGauge(this.profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			objValue[28] = new SnmpGauge(this.profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			objValue[29] = new SnmpGauge(this.profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			objValue[30] = new SnmpGauge(this.profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			objValue[31] = new SnmpGauge(this.profilePanel0.jSpinner1.getValue().hashCode() * 1000);
		} else if (this.profilePanel0.jRadioButton4.isSelected()) {
			objValue[10] = new SnmpInt(0);
			objValue[11] = new SnmpInt(0);
			objValue[12] = new SnmpInt(0);
			objValue[13] = new SnmpInt(0);
			objValue[24] = new SnmpInt(0);
			objValue[25] = new SnmpInt(0);
			objValue[26] = new SnmpInt(0);
			objValue[27] = new SnmpInt(0);
			objValue[14] = new SnmpGauge(this.profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			objValue[15] = new SnmpGauge(this.profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			objValue[16] = new SnmpGauge(this.profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			objValue[17] = new SnmpGauge(this.profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			objValue[28] = new SnmpGauge(this.profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			objValue[29] = new SnmpGauge(this.profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			objValue[30] = new SnmpGauge(this.profilePanel0.jSpinner2.getValue().hashCode() * 1000);
			objValue[31] = new SnmpGauge(this.profilePanel0.jSpinner2.getValue().hashCode() * 1000);
		} else if (this.profilePanel0.jRadioButton5.isSelected()) {
			objValue[14] = new SnmpGauge(this.profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			objValue[15] = new SnmpGauge(this.profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			objValue[16] = new SnmpGauge(this.profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			objValue[17] = new SnmpGauge(this.profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			objValue[28] = new SnmpGauge(this.profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			objValue[29] = new SnmpGauge(this.profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			objValue[30] = new SnmpGauge(this.profilePanel0.jSpinner2.getValue().hashCode() * 1000);
			objValue[31] = new SnmpGauge(this.profilePanel0.jSpinner2.getValue().hashCode() * 1000);
		}

		// The 2 and the label are passed through to setValues unchanged.
		try {
			this.miniDslamUtil.setValues(objOid, objValue, 2, "Profile Configuration");
		} catch (Exception e) {
			setNormalCursor();
		}
		this.profileDlg0.setVisible(false);
	}

	/**
	 * This reloads the table on a separate thread through startQueryThread.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e)
	{
		startQueryThread();
	}

	/**
	 * This saves the profiles of the current tab as templates. Tab 0 is IP Traffic, tab 1 is
	 * Multicast Channel and tab 2 is Multicast Service. Any other tab does nothing.
	 */
	public void templateBtn_actionPerformed(ActionEvent e)
	{
		if (this.jTabbedPane1.getSelectedIndex() == 0)
		{
			// 0 and 3 are YES_NO_OPTION and QUESTION_MESSAGE. A return of 0 means YES.
			if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to save all IP Traffic profiles as template?\nAll of the IP Traffic profile template will be deleted!", "Profile Information", 0, 3, null) == 0)
			{
				setBusyCursor();
				// The old templates are deleted before the new ones are added, so the saved set
				// replaces, rather than merges with, the previous one.
				deleteOldTemplate2();
				addNewTemplate2();
				setNormalCursor();
				// The success message is shown unconditionally once both calls return.
				JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
			}
		}
		else if (this.jTabbedPane1.getSelectedIndex() == 1)
		{
			if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to save all Multicast Channel profiles as template?\nAll of the Multicast Channel profile template will be deleted!", "Profile Information", 0, 3, null) == 0)
			{
				setBusyCursor();
				deleteOldTemplate4();
				addNewTemplate4();
				setNormalCursor();
				JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
			}
		}
		else if ((this.jTabbedPane1.getSelectedIndex() == 2) && 
				(JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to save all Multicast Service profiles as template?\nAll of the Multicast Service profile template will be deleted!", "Profile Information", 0, 3, null) == 0))
		{
			setBusyCursor();
			deleteOldTemplate3();
			addNewTemplate3();
			setNormalCursor();
			JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
		}
	}
}
