package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;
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

public class ADSLProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

	private int v2=0;
	private SNMPUtil miniDslamUtil = null;

	SortTable jTable1 = new SortTable();

	JDialog profileDlg0 = null;
	XDSLLineProfile profilePanel0 = new XDSLLineProfile();

	public void modify0() {

		if (profilePanel0.profileNameTF.getText().equals("")) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
					"Data is blank!",
					"XDSL Profile", JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}

		// The min/max rate ordering is only enforced when jRadioButton3 is not selected, because
		// that mode sends the minimum spinner value for every rate slot anyway.
		if (!profilePanel0.jRadioButton3.isSelected()) {
			// Spinner values are compared through hashCode(), which for an Integer value equals
			// the int itself, so these are plain numeric comparisons; minimum must be strictly
			// below maximum for both directions.
			if(profilePanel0.jSpinner1.getValue().hashCode()>=profilePanel0.jSpinner2.getValue().hashCode()
					||profilePanel0.jSpinner4.getValue().hashCode()>=profilePanel0.jSpinner5.getValue().hashCode()){
				profilePanel0.jTabbedPane1.setSelectedIndex(0);
				showMessage("Maximum value should be greater than Minimum value!");
				return;
			}
		}
		
		// At least one line standard checkbox must be ticked; the non-short-circuit & still
		// evaluates every box, which is harmless here since isSelected has no side effects.
		if (((!profilePanel0.jCheckBox1.isSelected()) &  (!profilePanel0.jCheckBox2.isSelected())
				&   (!profilePanel0.jCheckBox3.isSelected())&   (!profilePanel0.jCheckBox4.isSelected())
				&    (!profilePanel0.jCheckBox5.isSelected())&    (!profilePanel0.jCheckBox6.isSelected())
				&     (!profilePanel0.jCheckBox7.isSelected())&     (!profilePanel0.jCheckBox8.isSelected()))) {			
			showMessage("you must select one or more items from Line Standard!");
			return;
		}
		
		// L2 rates are checked before anything is sent: L2 max may not exceed downstream max, and
		// L2 min may not exceed L2 max. Equal values pass.
		if(Integer.parseInt(profilePanel0.jSpinner24.getValue().toString())>Integer.parseInt(profilePanel0.jSpinner5.getValue().toString()))
		{
			profilePanel0.jTabbedPane1.setSelectedIndex(4);
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
					"L2 State Max Rate value shouldn't be greater than Downstream Max Rate.",
					"Invalid Line Profile name",
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if(Integer.parseInt(profilePanel0.jSpinner23.getValue().toString())>Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()))
		{
			profilePanel0.jTabbedPane1.setSelectedIndex(4);
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
					"L2 State Min Rate value shouldn't be greater than L2 State Max Rate value.",
					"Invalid Line Profile name",
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		
		// Noise margins must be ordered: Maximum > Up-shift > Target > Down-shift > Minimum
		if (profilePanel0.jRadioButton5.isSelected()) {
			if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner10.getValue().hashCode() 
					|| profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner17.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Maximum value should be greater than Up-shift value!");				
				return;
			} 
			if (profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode() 
					|| profilePanel0.jSpinner17.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Up-shift value should be greater than Target value!");
				return;
			} 
			if (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner12.getValue().hashCode() 
					|| profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner19.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
					showMessage("Target value should be greater than Down-shift value!");
				return;
			} 
			if (profilePanel0.jSpinner12.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode() 
					|| profilePanel0.jSpinner19.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
					showMessage("Down-shift value should be greater than Minimum value!");
				return;
			}
		}else{
			if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode()
					|| profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
					showMessage("Maximum value should be greater than Traget value!");
				return;
			}
			if (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode()
					|| profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
					showMessage("Traget value should be greater than Minimum value!");
				return;
			}
		}
		// From here the busy cursor is set and buttons are disabled; only the exception path below
		// restores the cursor, so the success path relies on the result callback to undo both.
		setBusyCursor();
		setBtnState(false);
		int lineRow = jTable1.getSelectedRow();
		// Assumes a row is selected; getSelectedRow returns -1 otherwise and getValueAt would
		// throw.
		String lineIndex = jTable1.getValueAt(lineRow, 0).toString();
		int lineProfile = 0;
		int shiftProfile = 0;
		int bitswap = 0;
		int cpeL3state = 0;

		// lineProfile stays 0 if neither radio button is selected.
		if (profilePanel0.jRadioButton1.isSelected())
			lineProfile = 3;
		else if (profilePanel0.jRadioButton2.isSelected())
			lineProfile = 2;

		if (profilePanel0.jRadioButton3.isSelected())
			shiftProfile = 1;
		else if (profilePanel0.jRadioButton4.isSelected())
			shiftProfile = 2;
		else if (profilePanel0.jRadioButton5.isSelected())
			shiftProfile = 3;

		if (profilePanel0.jRadioButton6.isSelected()) bitswap = 1;
		else if (profilePanel0.jRadioButton7.isSelected()) bitswap = 0;

		// cpeL3state is 1 only when request accept is chosen, otherwise 0.
		if (profilePanel0.CPEL3StateRequestAcceptRadio.isSelected())
			cpeL3state = 1;

		// OIDs of the selected profile; each is set with the value at the same index below
		String[] OIDS = {
				".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.1." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.2." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.4." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.5." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.6." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.7." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.8." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.9." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.10." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.11." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.12." + SNMPUtil.strToOid(lineIndex)};
		// Rates are entered in kbps-style units and multiplied by 1000 before being sent as
		// gauges, so a spinner value of 512 goes out as 512000.
		SnmpVar[] values = new SnmpVar[] { new SnmpInt(lineProfile),
				new SnmpInt(profilePanel0.jSpinner22.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner21.getValue().hashCode()),
				new SnmpInt(bitswap),
				new SnmpGauge(1000 * Integer.parseInt(profilePanel0.jSpinner23
						.getValue().toString())),
				new SnmpGauge(1000 * Integer.parseInt(profilePanel0.jSpinner24
						.getValue().toString())),
				new SnmpInt(Integer.parseInt(profilePanel0.jSpinner26
						.getValue().toString())),
				new SnmpInt(Integer.parseInt(profilePanel0.jSpinner25
						.getValue().toString())),
				new SnmpInt(cpeL3state),
				new SnmpInt(profilePanel0.jComboBox2.getSelectedIndex()),
				new SnmpInt(profilePanel0.jComboBox1.getSelectedIndex()),
				new SnmpInt(shiftProfile),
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
				new SnmpInt(shiftProfile),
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
				new SnmpInt(lineStandardDataAcces()) };
		// The values array is positional: index N is sent to OIDS[N], so the overrides below must
		// keep indices aligned with the OID list; inserting an OID shifts every later index.
		if(profilePanel0.jRadioButton1.isSelected()){
			// With jRadioButton1 the values from jSpinner6 and jSpinner3 are sent at these two
			// slots; with jRadioButton2 both are forced to 0. If neither is selected the defaults
			// built above are kept.
			values[24]=new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode());
			values[38]=new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode());
		}else if(profilePanel0.jRadioButton2.isSelected()){
			values[24]=new SnmpInt(0);
			values[38]=new SnmpInt(0);
		}
		// In jRadioButton3 mode the up-shift/down-shift margin slots are zeroed and all four rate
		// slots per direction carry the minimum rate, e.g. jSpinner4 = 256 gives 256000 in indices
		// 20 to 23.
		if(profilePanel0.jRadioButton3.isSelected()){
			values[16]=new SnmpInt(0);
			values[17]=new SnmpInt(0);
			values[18]=new SnmpInt(0);
			values[19]=new SnmpInt(0);
			values[30]=new SnmpInt(0);
			values[31]=new SnmpInt(0);
			values[32]=new SnmpInt(0);
			values[33]=new SnmpInt(0);
			values[20]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[21]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[22]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[23]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[34]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[35]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[36]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[37]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
		} else if(profilePanel0.jRadioButton4.isSelected()){
			values[16]=new SnmpInt(0);
			values[17]=new SnmpInt(0);
			values[18]=new SnmpInt(0);
			values[19]=new SnmpInt(0);
			values[30]=new SnmpInt(0);
			values[31]=new SnmpInt(0);
			values[32]=new SnmpInt(0);
			values[33]=new SnmpInt(0);
			values[20]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[21]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[22]=new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			values[23]=new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			values[34]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[35]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[36]=new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
			values[37]=new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
		} else if(profilePanel0.jRadioButton5.isSelected()){
			values[20]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[21]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[22]=new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			values[23]=new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			values[34]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[35]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[36]=new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
			values[37]=new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
		}
		try {
			// The whole profile goes out in one setValues call with the given label; a thrown
			// exception only resets the cursor, and the dialog is still hidden below.
			miniDslamUtil.setValues(OIDS, values, 2, "Profile Configuration");
		} catch (Exception e) {
			setNormalCursor();
		}
		// v2 is cleared and the dialog hidden whether or not the set call threw.
		v2=0;
		profileDlg0.setVisible(false);

	}
	/**
	 * Refresh runs the query on a separate thread via startQueryThread rather than on the event
	 * thread.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

}
