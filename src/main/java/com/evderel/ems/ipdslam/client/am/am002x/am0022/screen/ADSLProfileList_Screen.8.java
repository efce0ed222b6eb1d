package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class ADSLProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

	private int v2 = 0;
	private SNMPUtil miniDslamUtil = null;

	SortTable jTable1 = new SortTable();

	JDialog profileDlg0 = null;

	XDSLLineProfile profilePanel0 = new XDSLLineProfile();

	public void add0() {
		// Only a name of length 0 is rejected here. A name made only of spaces passes this check
		// and is left to NameCheck.
		if (profilePanel0.profileNameTF.getText().equals("")) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
					"Data is blank!", "XDSL Profile", -1, 2, null);
			return;
		}

		if (NameCheck.isInvalidName(profilePanel0.profileNameTF
				.getText())) {

			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
					"Invalid Profile name!", "XDSL Profile", -1,
					2, null);
			return;
		}

		// The limit is 32 characters: a 32-character name is accepted and a 33-character one is
		// rejected.
		if (profilePanel0.profileNameTF.getText().length() > 32) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
					"Profile name is too long!Its proper length must be no more than 32.",
					"Invalid Line Profile name", -1, 2, null);
			return;
		}

		// at least one line standard must be chosen
		if (!profilePanel0.jCheckBox1.isSelected()
				&& !profilePanel0.jCheckBox2.isSelected()
				&& !profilePanel0.jCheckBox3.isSelected()
				&& !profilePanel0.jCheckBox4.isSelected()
				&& !profilePanel0.jCheckBox5.isSelected()
				&& !profilePanel0.jCheckBox6.isSelected()
				&& !profilePanel0.jCheckBox7.isSelected()
				&& !profilePanel0.jCheckBox8.isSelected()) {
			showMessage("you must select one or more items from Line Standard!");
			return;
		}

		//l2 state max rate must small than downStream rate.
		if (Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()) >
		Integer.parseInt(profilePanel0.jSpinner5.getValue().toString())) {
			// Tab 4 is selected before the message so the user sees the offending fields.
			profilePanel0.jTabbedPane1.setSelectedIndex(4);
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
					"L2 State Max Rate value shouldn't be greater than Downstream Max Rate.",
					"Invalid Line Profile name", -1, 2, null);
			return;
		}

		if (Integer.parseInt(profilePanel0.jSpinner23.getValue().toString()) >
		Integer.parseInt(profilePanel0.jSpinner24.getValue().toString())) {
			profilePanel0.jTabbedPane1.setSelectedIndex(4);
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
					"L2 State Min Rate value shouldn't be greater than L2 State Max Rate value.",
					"Invalid Line Profile name", -1, 2, null);
			return;
		}

		// A name that exactly matches, case included, a name in column 0 of the table is rejected
		// as already existing.
		if (this.jTable1.getRowCount() > 0) {
			for (int i = 0; i < this.jTable1.getRowCount(); i++) {
				if (profilePanel0.profileNameTF.getText().equals(this.jTable1.getValueAt(i, 0).toString())) {
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
							"The name has existed!", "XDSL Profile",
							-1, 2, null);
					return;
				}
			}
		}

		// This min/max check is skipped when jRadioButton3 is selected. In that mode (rateMode 1)
		// only the minimum spinners are sent, as both the low and the high gauges.
		if (!profilePanel0.jRadioButton3.isSelected()) {
			// For an Integer value, hashCode() returns the int itself, so these comparisons are
			// numeric. With spinner1 = 2 and spinner2 = 8 the check passes; with equal values it
			// fails.
			if (profilePanel0.jSpinner1.getValue().hashCode() >=
			profilePanel0.jSpinner2.getValue().hashCode() ||
			profilePanel0.jSpinner4.getValue().hashCode() >=
			profilePanel0.jSpinner5.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(0);
				showMessage("Maximum value should be greater than Minimum value!");
				return;
			}
		}

		// With jRadioButton5 (rateMode 3) the two chains must be strictly decreasing: 9 > 10 > 11
		// > 12 > 13 and 16 > 17 > 18 > 19 > 20. The first broken link decides which message is
		// shown.
		if (profilePanel0.jRadioButton5.isSelected()) {
			if (profilePanel0.jSpinner9.getValue().hashCode() <=
			profilePanel0.jSpinner10.getValue().hashCode() ||
			profilePanel0.jSpinner16.getValue().hashCode() <=
			profilePanel0.jSpinner17.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Maximum value should be greater than Up-shift value!");
				return;
			} else if (profilePanel0.jSpinner10.getValue().hashCode() <=
			profilePanel0.jSpinner11.getValue().hashCode() ||
			profilePanel0.jSpinner17.getValue().hashCode() <=
			profilePanel0.jSpinner18.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Up-shift value should be greater than Target value!");
				return;
			} else if (profilePanel0.jSpinner11.getValue().hashCode() <=
			profilePanel0.jSpinner12.getValue().hashCode() ||
			profilePanel0.jSpinner18.getValue().hashCode() <=
			profilePanel0.jSpinner19.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Target value should be greater than Down-shift value!");
				return;
			} else if (profilePanel0.jSpinner12.getValue().hashCode() <=
			profilePanel0.jSpinner13.getValue().hashCode() ||
			profilePanel0.jSpinner19.getValue().hashCode() <=
			profilePanel0.jSpinner20.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Down-shift value should be greater than Minimum value!");
				return;
			}
		} else {
			// Without jRadioButton5 only three points per chain are checked: 9 > 11 > 13 and 16 >
			// 18 > 20. Spinners 10, 12, 17 and 19 are checked only in rateMode 3.
			if (profilePanel0.jSpinner9.getValue().hashCode() <=
			profilePanel0.jSpinner11.getValue().hashCode() ||
			profilePanel0.jSpinner16.getValue().hashCode() <=
			profilePanel0.jSpinner18.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Maximum value should be greater than Traget value!");
				return;
			} else if (profilePanel0.jSpinner11.getValue().hashCode() <=
			profilePanel0.jSpinner13.getValue().hashCode() ||
			profilePanel0.jSpinner18.getValue().hashCode() <=
			profilePanel0.jSpinner20.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Traget value should be greater than Minimum value!");
				return;
			}
		}

		// The cursor and buttons are switched before the SNMP set. This method restores the cursor
		// itself only when setValues throws.
		setBusyCursor();
		setBtnState(false);
		String profileName = profilePanel0.profileNameTF.getText();

		//type
		int type = 0;
		//rate mode
		int rateMode = 0;
		//interleave
		int interleave = 0;
		//cpe l3 state
		int cpeL3State = 0;

		// type stays 0 if neither jRadioButton1 nor jRadioButton2 is selected. rateMode likewise
		// stays 0 if none of jRadioButton3, 4 and 5 is selected.
		if (profilePanel0.jRadioButton1.isSelected()) {
			type = 3;
		} else if (profilePanel0.jRadioButton2.isSelected()) {
			type = 2;
		}

		//rate mode
		if (profilePanel0.jRadioButton3.isSelected()) {
			rateMode = 1;
		} else if (profilePanel0.jRadioButton4.isSelected()) {
			rateMode = 2;
		} else if (profilePanel0.jRadioButton5.isSelected()) {
			rateMode = 3;
		}

		//interleave
		if (profilePanel0.jRadioButton6.isSelected()) {
			interleave = 1;
		} else if (profilePanel0.jRadioButton7.isSelected()) {
			interleave = 0;
		}
		//cpe l3 state
		if (profilePanel0.CPEL3StateRequestAcceptRadio.isSelected()) {
			cpeL3State = 1;
		}

		// Every OID ends with the profile name turned into an index suffix by SNMPUtil.strToOid.
		// All rows of one profile therefore share the same index.
		String[] oids = {
				".1.3.6.1.2.1.10.94.3.1.22.1.1."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.1."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.2."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.4."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.5."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.6."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.7."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.8."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.9."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.10."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.11."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.2."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.3."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.4."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.5."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.6."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.7."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.8."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.9."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.10."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.11."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.12."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.13."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.14."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.15."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.16."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.17."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.18."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.19."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.20."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.21."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.22."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.23."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.24."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.25."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.26."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.27."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.28."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.29."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.30."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.12."+SNMPUtil.strToOid(profileName) // lineStandard
		};

		// Each entry pairs by position with the same index in oids, so an entry must never be
		// added, removed or reordered in one array alone. The overrides below write by index, e.g.
		// values[24] goes to oids[24].
		SnmpVar[] values = {
				new SnmpInt(type),
				new SnmpInt(profilePanel0.jSpinner22.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner21.getValue().hashCode()),
				new SnmpInt(interleave),
				new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner23.getValue().toString())*1000),
				new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner24.getValue().toString())*1000),
				new SnmpInt(Integer.parseInt(profilePanel0.jSpinner26.getValue().toString())),
				new SnmpInt(Integer.parseInt(profilePanel0.jSpinner25.getValue().toString())),
				new SnmpInt(cpeL3State),
				new SnmpInt(profilePanel0.jComboBox2.getSelectedIndex()),
				new SnmpInt(profilePanel0.jComboBox1.getSelectedIndex()),
				new SnmpInt(rateMode),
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
				new SnmpInt(rateMode),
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
				new SnmpInt(lineStandardDataAcces())
		};

		// Entries 24 and 38 are sent as 0 for type 2. For type 3 they are sent from spinner6 and
		// spinner3, which are the same values they were built with.
		if (profilePanel0.jRadioButton1.isSelected()) {
			values[24] = new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode());
			values[38] = new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode());
		} else if (profilePanel0.jRadioButton2.isSelected()) {
			values[24] = new SnmpInt(0);
			values[38] = new SnmpInt(0);
		}
		//rate mode
		if (profilePanel0.jRadioButton3.isSelected()) {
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
		} else if (profilePanel0.jRadioButton4.isSelected()) {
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
		} else if (profilePanel0.jRadioButton5.isSelected()) {
			values[20] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[21] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[22] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			values[23] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			values[34] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[35] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[36] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
			values[37] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
		}

		try{
			miniDslamUtil.setValues(oids,values,2,"Line Profile Add");	
		}catch(Exception e){
			setNormalCursor();
		}
		// v2 is reset and the dialog is hidden whether or not setValues threw.
		v2 = 0;
		profileDlg0.setVisible(false);
	}
	
}
