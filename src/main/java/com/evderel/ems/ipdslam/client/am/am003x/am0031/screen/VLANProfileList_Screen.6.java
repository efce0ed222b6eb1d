package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpGauge;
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

public class VLANProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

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
     * Validates the line-profile form and, if every check passes, sends the new profile as one
     * SNMP set whose row index is derived from the profile name. Each failed check shows a warning
     * and returns before anything is sent.
     */
    public void add0() {
        if (profilePanel0.profileNameTF.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
                    "Data is blank!", "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        // The limit counts Java chars. A name of exactly 32 is accepted.
        if (profilePanel0.profileNameTF.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(VLANProfileList_Screen.this),
                    "Line Profile name is too long! Its proper length must be no more than 32.",
                    "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        // Duplicate names are matched exactly, case included, against column 0 of the listed
        // profiles.
        if (jTable1.getRowCount() > 0) {
            for (int i = 0; i < jTable1.getRowCount(); i++) {
                if (profilePanel0.profileNameTF.getText().equals(
                        jTable1.getValueAt(i, 0).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
                            "The name has existed!", "XDSL Profile",
                            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }


        // The min/max rate pair is only checked when jRadioButton3 is not selected. Both pairs
        // must pass, and a failure switches to tab 0 so the offending fields are visible.
        if (!profilePanel0.jRadioButton3.isSelected()) {
            // For an Integer spinner value, hashCode() is the int itself, so these compare the
            // numbers shown. The rule is strict: equal minimum and maximum are rejected.
            if (profilePanel0.jSpinner1.getValue().hashCode() < profilePanel0.jSpinner2.getValue().hashCode()
                    && profilePanel0.jSpinner4.getValue().hashCode() < profilePanel0.jSpinner5.getValue().hashCode()) {
            } else {
                profilePanel0.jTabbedPane1.setSelectedIndex(0);
                showMessage("Maximum value should be greater than Minimum value!");
                return;
            }
        }

        // The margin checks depend on the mode. Without jRadioButton5, each group needs Maximum >
        // Target > Minimum. With it, each group needs Maximum > Up-shift > Target > Down-shift >
        // Minimum. Each check runs twice, once per spinner group (9..13 and 16..20). A failure
        // jumps to tab 1.
        if (!profilePanel0.jRadioButton5.isSelected()) {
            if (profilePanel0.jSpinner9.getValue().hashCode() > profilePanel0.jSpinner11.getValue().hashCode()) {
            } else {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Traget value!");
                return;
            }

            if (profilePanel0.jSpinner16.getValue().hashCode() > profilePanel0.jSpinner18.getValue().hashCode()) {
            } else {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Traget value!");
                return;
            }
            if (profilePanel0.jSpinner11.getValue().hashCode() > profilePanel0.jSpinner13.getValue().hashCode()) {
            } else {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Traget value should be greater than Minimum value!");
                return;
            }
            if (profilePanel0.jSpinner18.getValue().hashCode() > profilePanel0.jSpinner20.getValue().hashCode()) {
            } else {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Traget value should be greater than Minimum value!");
                return;
            }
        } else {
            if (profilePanel0.jSpinner9.getValue().hashCode() > profilePanel0.jSpinner10.getValue().hashCode()) {
            } else {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Up-shift value!");
                return;
            }

            if (profilePanel0.jSpinner16.getValue().hashCode() > profilePanel0.jSpinner17.getValue().hashCode()) {
            } else {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Up-shift value!");
                return;
            }
            if (profilePanel0.jSpinner10.getValue().hashCode() > profilePanel0.jSpinner11.getValue().hashCode()) {
            } else {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Up-shift value should be greater than Target value!");
                return;
            }
            if (profilePanel0.jSpinner17.getValue().hashCode() > profilePanel0.jSpinner18.getValue().hashCode()) {
            } else {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Up-shift value should be greater than Target value!");
                return;
            }

            if (profilePanel0.jSpinner11.getValue().hashCode() > profilePanel0.jSpinner12.getValue().hashCode()) {
            } else {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Target value should be greater than Down-shift value!");
                return;
            }
            if (profilePanel0.jSpinner18.getValue().hashCode() > profilePanel0.jSpinner19.getValue().hashCode()) {
            } else {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Target value should be greater than Down-shift value!");
                return;
            }

            if (profilePanel0.jSpinner12.getValue().hashCode() > profilePanel0.jSpinner13.getValue().hashCode()) {
            } else {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Down-shift value should be greater than Minimum value!");
                return;
            }
            if (profilePanel0.jSpinner19.getValue().hashCode() > profilePanel0.jSpinner20.getValue().hashCode()) {
            } else {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Down-shift value should be greater than Minimum value!");
                return;
            }
        }

        // The busy cursor and disabled buttons are set only after all checks pass, so early
        // returns leave the screen usable.
        setBusyCursor();
        setBtnState(false);
        int upRate = 0, downRate = 0;
        String profileName;
        profileName = profilePanel0.profileNameTF.getText();

        // If neither radio button is selected, upRate stays 0. The same holds for downRate below.
        if (profilePanel0.jRadioButton1.isSelected()) {
            upRate = 3;
        } else if (profilePanel0.jRadioButton2.isSelected()) {
            upRate = 2;
        }

        if (profilePanel0.jRadioButton3.isSelected()) {
            downRate = 1;
        } else if (profilePanel0.jRadioButton4.isSelected()) {
            downRate = 2;
        } else if (profilePanel0.jRadioButton5.isSelected()) {
            downRate = 3;
        }

        String[] profileStr = new String[]{
            ".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.1." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.2." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(profileName),
        };

        // Each entry here is written to the OID at the same index in profileStr, so both arrays
        // must keep the same length (32) and order. The overrides below address slots by number,
        // so inserting an entry shifts every later pairing.
        SnmpVar[] profileVar = new SnmpVar[]{
            new SnmpInt(upRate),
            new SnmpInt(profilePanel0.jSpinner22.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner21.getValue().hashCode()),
            new SnmpInt(downRate),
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
            new SnmpInt(downRate),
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
            new SnmpInt(1)};

        // Overrides by index. From profileStr[3] on, slot i goes to column i-1 of the ...14.1
        // table, so profileVar[17] lands on ...14.1.16 and profileVar[31] on ...14.1.30.
        if (profilePanel0.jRadioButton1.isSelected()) {
            profileVar[17] = new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode());
            profileVar[31] = new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode());
        } else if (profilePanel0.jRadioButton2.isSelected()) {
            profileVar[17] = new SnmpInt(0);
            profileVar[31] = new SnmpInt(0);
        }

        // Under jRadioButton3 or jRadioButton4, slots 9-12 and 23-26 are zeroed. Under
        // jRadioButton3, all four gauges in each block use a single spinner. Under jRadioButton4
        // and jRadioButton5, the last two gauges of each block take jSpinner5/jSpinner2 instead of
        // jSpinner4/jSpinner1.
        if (profilePanel0.jRadioButton3.isSelected()) {
            profileVar[9] = new SnmpInt(0);
            profileVar[10] = new SnmpInt(0);
            profileVar[11] = new SnmpInt(0);
            profileVar[12] = new SnmpInt(0);
            profileVar[23] = new SnmpInt(0);
            profileVar[24] = new SnmpInt(0);
            profileVar[25] = new SnmpInt(0);
            profileVar[26] = new SnmpInt(0);

            profileVar[13] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            profileVar[14] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            profileVar[15] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            profileVar[16] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            profileVar[27] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            profileVar[28] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            profileVar[29] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            profileVar[30] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
        } else if (profilePanel0.jRadioButton4.isSelected()) {
            profileVar[9] = new SnmpInt(0);
            profileVar[10] = new SnmpInt(0);
            profileVar[11] = new SnmpInt(0);
            profileVar[12] = new SnmpInt(0);
            profileVar[23] = new SnmpInt(0);
            profileVar[24] = new SnmpInt(0);
            profileVar[25] = new SnmpInt(0);
            profileVar[26] = new SnmpInt(0);

            profileVar[13] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            profileVar[14] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            profileVar[15] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
            profileVar[16] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
            profileVar[27] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            profileVar[28] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            profileVar[29] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
            profileVar[30] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
        } else if (profilePanel0.jRadioButton5.isSelected()) {
            profileVar[13] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            profileVar[14] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            profileVar[15] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
            profileVar[16] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
            profileVar[27] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            profileVar[28] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            profileVar[29] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
            profileVar[30] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
        }

        // Whether or not setValues throws, the dialog is hidden next. The catch only restores the
        // cursor.
        try {
            miniDslamUtil.setValues(profileStr, profileVar, 2, "Line Profile Add");
        } catch (Exception ex) {
            setNormalCursor();
        }
        profileDlg0.setVisible(false);
    }

    public void modify4() {
        // The text is expected as four dotted decimal parts. A non-numeric part makes parseInt
        // throw, and fewer than four parts throws an index exception, before any warning is shown.
        String[] addressStr = profilePanel4.ipAddressField1.getText().split("\\.");
        int multicastStart = Integer.parseInt(addressStr[0]);
        int multicastEnd = Integer.parseInt(addressStr[1]);
        int multicastStart2 = Integer.parseInt(addressStr[2]);
        int multicastEnd2 = Integer.parseInt(addressStr[3]);
        if (multicastStart < 224 || multicastStart >= 240) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                    "Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!", "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        // This rejects the whole 224.0.0.x block, so the lowest accepted address is 224.0.1.x.
        if (multicastStart == 224 && multicastEnd == 0 && multicastStart2 == 0) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                    "Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!", "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        // An address ending in .0 is rejected, even when it lies inside the allowed range.
        if (multicastEnd2 == 0) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                    "The IP Address is invalid!", "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        setBusyCursor();
        setBtnState(false);

        // With no row selected, getSelectedRow returns -1 and getValueAt would throw. Column 0
        // must hold a numeric index.
        int selectedRow = jTable5.getSelectedRow();
        int itemIndex = Integer.parseInt(jTable5.getValueAt(selectedRow, 0).toString());

        // The trailing SnmpInt(1) goes to column .6, as it does in the other profile writes here.
        SnmpVar[] tvVar = new SnmpVar[]{
            new SnmpString(profilePanel4.jTextField1.getText()),
            new SnmpIpAddress(profilePanel4.ipAddressField1.getText()),
            new SnmpInt(profilePanel4.jComboBox1.getSelectedIndex()),
            new SnmpInt(profilePanel4.jSpinner2.getValue().hashCode()),
            new SnmpInt(1)};

        // The pairing is by position, not column number. The combo index is written to column .5
        // and the spinner value to column .4.
        String[] tvStr = new String[]{
            ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.2." + itemIndex,
            ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.3." + itemIndex,
            ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.5." + itemIndex,
            ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.4." + itemIndex,
            ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.6." + itemIndex
        };

        try {
            miniDslamUtil.setValues(tvStr, tvVar, 2, "Profile Configuration");
        } catch (Exception ex) {
            setNormalCursor();
        }
        profileDlg4.setVisible(false);
    }

    public void modify3() {
        setBusyCursor();
        setBtnState(false);

        // Ending an active cell edit commits the pending value to the table model before the
        // selection is checked and the bitmap is built.
        if (profilePanel3.jTable1.isEditing()) {
            profilePanel3.jTable1.getCellEditor().stopCellEditing();
        }

        if (!isSelectTVChannel(profilePanel3.jTable1)) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "At least one Multicast Channel must be selected!",
                    "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        // The profile name in column 0 of the selected row is encoded with strToOid to form the
        // row index, the same way add0 builds its OIDs.
        int selectedRow = jTable4.getSelectedRow();
        String profileName = jTable4.getValueAt(selectedRow, 0).toString();
        SnmpVar[] itf6TVCVar = new SnmpVar[]{
            ProfileListBitmap.getProfileListBitmap(profilePanel3.jTable1),
            new SnmpInt(1)};

        String[] itf6TVCStr = new String[]{
            ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.2." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3." + SNMPUtil.strToOid(profileName),};

        try {
            miniDslamUtil.setValues(itf6TVCStr, itf6TVCVar, 2, "Profile Configuration");
        } catch (Exception ex) {
            setNormalCursor();
        }

        // These run after the set is attempted, whether or not it threw.
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);
    }
}
