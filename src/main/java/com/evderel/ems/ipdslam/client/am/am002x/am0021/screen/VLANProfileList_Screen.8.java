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

public class VLANProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    private SNMPUtil miniDslamUtil = null;
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    SortTable jTable1 = new SortTable();
    JDialog profileDlg0 = null;
    XDSLLineProfile profilePanel0 = new XDSLLineProfile();

    public void modify0() {

        // Check Data validity -----------------------------------------------------
        if (profilePanel0.profileNameTF.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
                    "Data is blank!",
                    "XDSL Profile", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        // Min/max rate check is skipped when the first operation mode is chosen, because that mode
        // writes only the minimum spinner values below. Spinner values are compared by hashCode,
        // which for an Integer is the int value itself, so 3 versus 5 compares as 3 < 5.
        if (!(profilePanel0.jRadioButton3.isSelected())
                && ((profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2.getValue().hashCode()
                || profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode()))) {
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
            showMessage("Maximum value should be greater than Minimum value!");
            return;
        }
        // Mode with shift margins requires, for each direction, maximum > up-shift > target >
        // down-shift > minimum; the first violated pair stops the save and switches to the second
        // tab so the user sees the field.
        if (profilePanel0.jRadioButton5.isSelected()) {
            if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner10.getValue().hashCode()
                    || profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner17.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Up-shift value!");
                return;
            } else if (profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode()
                    || profilePanel0.jSpinner17.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Up-shift value should be greater than Target value!");
                return;
            } else if (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner12.getValue().hashCode()
                    || profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner19.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Target value should be greater than Down-shift value!");
                return;
            } else if (profilePanel0.jSpinner12.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode()
                    || profilePanel0.jSpinner19.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Down-shift value should be greater than Minimum value!");
                return;
            }
        } else {
            // Without shift margins only maximum > target > minimum is enforced, since the
            // up-shift and down-shift spinners are not written in that mode.
            if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode()
                    || profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Traget value!");
                return;
            } else if (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode()
                    || profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Traget value should be greater than Minimum value!");
                return;
            }
        }

        // End Check Data validity -------------------------------------------------
        setBusyCursor();
        setBtnState(false);
        int selectedrow0 = jTable1.getSelectedRow();
        // Row index from getSelectedRow is used unchecked; with no selected row it is -1 and
        // getValueAt fails here.
        String profileName0 = jTable1.getValueAt(selectedrow0, 0).toString();
        String[] oids0;

        // A zero stays in linkTypeInt or opTypeInt when none of the matching radio buttons is
        // selected, and that zero is sent as is.
        int linkTypeInt = 0;
        int opTypeInt = 0;
        if (profilePanel0.jRadioButton1.isSelected()) {
            linkTypeInt = 3;
        } else {
            if (profilePanel0.jRadioButton2.isSelected()) {
                linkTypeInt = 2;
            }
        }
        if (profilePanel0.jRadioButton3.isSelected()) {
            opTypeInt = 1;
        } else {
            if (profilePanel0.jRadioButton4.isSelected()) {
                opTypeInt = 2;
            } else {
                if (profilePanel0.jRadioButton5.isSelected()) {
                    opTypeInt = 3;
                }
            }
        }
        // every OID is indexed by the selected profile name
        oids0 = new String[]{
            ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.1." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.2." + SNMPUtil.strToOid(profileName0),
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
            ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(profileName0)
        };

        // one value per OID above, in the same order
        SnmpVar vars0[] = new SnmpVar[]{
            new SnmpInt(6),
            new SnmpInt(1),
            new SnmpInt(linkTypeInt),
            new SnmpInt(profilePanel0.jSpinner22.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner21.getValue().hashCode()),
            new SnmpInt(opTypeInt),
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
            new SnmpInt(opTypeInt),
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
            new SnmpInt(1)
        };

        // Link type 3 restores both items 18 and 32 to the two spinner values; link type 2 forces
        // both to 0, so the two directions are never sent independent values for that item.
        if (profilePanel0.jRadioButton1.isSelected()) {
            vars0[18] = new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode());
            vars0[32] = new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode());
        } else {
            if (profilePanel0.jRadioButton2.isSelected()) {
                vars0[18] = new SnmpInt(0);
                vars0[32] = new SnmpInt(0);
            }
        }
        // Operation type 1 and 2 zero items 10 to 13 and 24 to 27 in both directions, so only
        // operation type 3 sends the shift values; the first mode sends the same minimum value in
        // all four rate slots of each direction.
        if (profilePanel0.jRadioButton3.isSelected()) {
            vars0[10] = new SnmpInt(0);
            vars0[11] = new SnmpInt(0);
            vars0[12] = new SnmpInt(0);
            vars0[13] = new SnmpInt(0);
            vars0[24] = new SnmpInt(0);
            vars0[25] = new SnmpInt(0);
            vars0[26] = new SnmpInt(0);
            vars0[27] = new SnmpInt(0);
            vars0[14] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            vars0[15] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            vars0[16] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            vars0[17] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            vars0[28] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            vars0[29] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            vars0[30] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            vars0[31] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
        } else if (profilePanel0.jRadioButton4.isSelected()) {
            vars0[10] = new SnmpInt(0);
            vars0[11] = new SnmpInt(0);
            vars0[12] = new SnmpInt(0);
            vars0[13] = new SnmpInt(0);
            vars0[24] = new SnmpInt(0);
            vars0[25] = new SnmpInt(0);
            vars0[26] = new SnmpInt(0);
            vars0[27] = new SnmpInt(0);
            vars0[14] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            vars0[15] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            vars0[16] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
            vars0[17] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
            vars0[28] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            vars0[29] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            vars0[30] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
            vars0[31] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
        } else if (profilePanel0.jRadioButton5.isSelected()) {
            vars0[14] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            vars0[15] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            vars0[16] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
            vars0[17] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
            vars0[28] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            vars0[29] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            vars0[30] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
            vars0[31] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
        }
        // A failed set only resets the cursor; buttons stay disabled and the dialog is hidden
        // anyway at the next step.
        try {
            miniDslamUtil.setValues(oids0, vars0, 2, "Profile Configuration");
        } catch (Exception exe) {
            setNormalCursor();
        }

        // Profile dialog is closed whether or not the set succeeded.
        profileDlg0.setVisible(false);
    }

    // Refresh Button Clicked Function ---------------------------------------------------------
    public void refreshBtn_actionPerformed(ActionEvent e) {
        // Querying runs on a separate thread so the button handler returns at once.
        startQueryThread();
    }

    // Save All As Template Button Clicked Function ---------------------------------------------
    public void templateBtn_actionPerformed(ActionEvent e) {
        // Tab index selects the profile family: 0 uses the template 2 methods, 1 uses 4 and 2 uses
        // 3, so numbers in the method names do not follow tab order.
        if (this.jTabbedPane1.getSelectedIndex() == 0) {
            int showNum0 = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                    "Are you sure to save all IP Traffic profiles as template?\n"
                    + "All of the IP Traffic profile template will be deleted!",
                    "Profile Information", JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE, null);
            if (showNum0 == JOptionPane.YES_OPTION) {
                setBusyCursor();
                // Old templates are deleted before new ones are added; reversing the order would
                // remove the templates just saved. The success message is shown without checking
                // either step.
                deleteOldTemplate2();
                addNewTemplate2();
                setNormalCursor();
                JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
            }
        } else if (this.jTabbedPane1.getSelectedIndex() == 1) {
            int showNum0 = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                    "Are you sure to save all Multicast Channel profiles as template?\n"
                    + "All of the Multicast Channel profile template will be deleted!",
                    "Profile Information", JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE, null);
            if (showNum0 == JOptionPane.YES_OPTION) {
                setBusyCursor();
                deleteOldTemplate4();
                addNewTemplate4();
                setNormalCursor();
                JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
            }
        } else if (this.jTabbedPane1.getSelectedIndex() == 2) {
            int showNum0 = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                    "Are you sure to save all Multicast Service profiles as template?\n"
                    + "All of the Multicast Service profile template will be deleted!",
                    "Profile Information", JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE, null);
            if (showNum0 == JOptionPane.YES_OPTION) {
                setBusyCursor();
                deleteOldTemplate3();
                addNewTemplate3();
                setNormalCursor();
                JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
            }
        }

    }

}
