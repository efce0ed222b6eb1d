package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import java.awt.event.ActionEvent;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/*
 * ADSL profile template screen. Saves edits made to the line, PM, IP traffic,
 * multicast service and TV channel profile panels back to storage, checks the
 * entered values, and collects the selected rows of the profile tables.
 */
public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    private int v2 = 0;
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();

    private int panel = 0;

    JTable jTable1 = new JTable();
    JTable jTable2 = new JTable();


    /**
     * tabNum is not used; the table read depends on the panel field: 0 reads jTable1, 1 reads
     * jTable2, 2 reads jTable6, and any other value gives an empty Vector.
     */
    public Vector getSelectedProfile(int tabNum) {
        Vector selectedProfileTabs = new Vector();
        if (panel == 0) {
            DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
            if (model.getRowCount() != 0) {
                for (int i = 0; i < model.getRowCount(); i++) {
                    // Column 0 must hold a Boolean; the unboxing throws on a null cell. Column 1's
                    // text is collected for checked rows, in row order.
                    if ((Boolean) model.getValueAt(i, 0) == true) {
                        selectedProfileTabs.add(model.getValueAt(i, 1).toString());
                    }
                }
            }
        } else if (panel == 1) {
            DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
            if (model.getRowCount() != 0) {
                for (int i = 0; i < model.getRowCount(); i++) {
                    if ((Boolean) model.getValueAt(i, 0) == true) {
                        selectedProfileTabs.add(model.getValueAt(i, 1).toString());
                    }
                }
            }
        } else if (panel == 2) {
            DefaultTableModel model = (DefaultTableModel) jTable6.getModel();
            if (model.getRowCount() != 0) {
                for (int i = 0; i < model.getRowCount(); i++) {
                    if ((Boolean) model.getValueAt(i, 0) == true) {
                        selectedProfileTabs.add(model.getValueAt(i, 1).toString());
                    }
                }
            }
        }
        System.out.println("selectedProfile.size(): " + selectedProfileTabs.size());
        System.out.println("selectedProfile: " + selectedProfileTabs);
        return selectedProfileTabs;
    }

    JDialog profileDlg0 = null;
    XDSLLineProfile profilePanel0 = new XDSLLineProfile();

    JDialog profileDlg1 = null;
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();

    JDialog profileDlg2 = null;
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();

    JDialog profileDlg3 = null;
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();

    JDialog profileDlg4 = null;
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
    JTable jTable6 = new JTable();

    public void modify4() {
        try {
            // The profile key is the spinner value's hashCode() as a string; for an Integer value
            // that is the number itself, so a spinner at 7 looks up key "7".
            MulticastProfileTemplate obj = (MulticastProfileTemplate) storageAPI.getObject(String.valueOf(profilePanel4.jSpinner1.getValue().hashCode()), "MulticastProfileTemplate");
            // A profile missing from storage returns before the dialog is hidden, so the dialog
            // stays open with no message.
            if (obj == null) {
                return;
            }
            MulticastProfileTemplate tempObj = new MulticastProfileTemplate();
            tempObj.setProfileID(profilePanel4.jSpinner1.getValue().hashCode());
            tempObj.setProfileName(profilePanel4.jTextField1.getText());
            tempObj.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
            // hashCode() is used as the numeric value throughout; this matches the entered number
            // only while the spinner holds Integer values.
            tempObj.setProfileRate(profilePanel4.jSpinner2.getValue().hashCode());
            tempObj.setProfilePriority(profilePanel4.jComboBox1.getSelectedIndex());

            // The record is replaced by a fresh object built only from the panel fields, so any
            // stored field not set here is not carried over from obj.
            storageAPI.updateObject(tempObj, String.valueOf(profilePanel4.jSpinner1.getValue().hashCode()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after a storage exception too, so the dialog closes even when the update failed;
        // only the stack trace records it.
        profileDlg4.setVisible(false);
    }

    public void modify3() {
        try {
            MulticastServiceProfileTemplate obj = (MulticastServiceProfileTemplate) storageAPI.getObject(profilePanel3.jTextField1.getText(), "MulticastServiceProfileTemplate");
            if (obj == null) {
                return;
            }
            MulticastServiceProfileTemplate tempObj = new MulticastServiceProfileTemplate();
            tempObj.setProfileName(profilePanel3.jTextField1.getText());
            // the table has no cell editor when no cell is being edited
            if (profilePanel3.jTable1.getCellEditor() != null) {
                profilePanel3.jTable1.getCellEditor().stopCellEditing();
            }
            // The bitmap's toString() is cut to characters 1 through 300, dropping the leading
            // character and keeping exactly 300; a shorter string makes substring throw, which the
            // catch below only prints, so nothing is saved.
            tempObj.setProfileBitMap(ProfileListBitmap.getProfileListBitmap0(profilePanel3.jTable1).toString().substring(1, 301));
            storageAPI.updateObject(tempObj, profilePanel3.jTextField1.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These three steps run after any exception in the try, but not after the early return for
        // a missing profile.
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);
    }

    public void modify2() {
        try {
            IPTrafficProfileTemplate obj = (IPTrafficProfileTemplate) storageAPI.getObject(profilePanel2.jTextField1.getText(), "IPTrafficProfileTemplate");
            if (obj == null) {
                return;
            }
            IPTrafficProfileTemplate tempObj = new IPTrafficProfileTemplate();
            tempObj.setProfileName(profilePanel2.jTextField1.getText());
            tempObj.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
            tempObj.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
            tempObj.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());
            storageAPI.updateObject(tempObj, profilePanel2.jTextField1.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        profileDlg2.setVisible(false);
    }

    public void modify1() {
        try {
            PMProfileTemplate obj = (PMProfileTemplate) storageAPI.getObject(profilePanel1.jTextField1.getText(), "PMProfileTemplate");
            if (obj == null) {
                return;
            }
            PMProfileTemplate tempObj = new PMProfileTemplate();
            tempObj.setProfileName(profilePanel1.jTextField1.getText());
            if (profilePanel1.jCheckBox1.isSelected()) {
                // A checked threshold is parsed from the field's value; an unchecked one is saved
                // as 0. A parse failure aborts the whole save through the catch below.
                tempObj.setAtuc15MinES(Integer.parseInt(profilePanel1.jTextField2.getValue().toString()));
            } else {
                tempObj.setAtuc15MinES(0);
            }
            if (profilePanel1.jCheckBox2.isSelected()) {
                tempObj.setAtuc15MinSES(Integer.parseInt(profilePanel1.jTextField3.getValue().toString()));
            } else {
                tempObj.setAtuc15MinSES(0);
            }
            if (profilePanel1.jCheckBox3.isSelected()) {
                tempObj.setAtuc15MinUAS(Integer.parseInt(profilePanel1.jTextField4.getValue().toString()));
            } else {
                tempObj.setAtuc15MinUAS(0);
            }
            if (profilePanel1.jCheckBox7.isSelected()) {
                tempObj.setAtur15MinES(Integer.parseInt(profilePanel1.jTextField8.getValue().toString()));
            } else {
                tempObj.setAtur15MinES(0);
            }
            if (profilePanel1.jCheckBox8.isSelected()) {
                tempObj.setAtur15MinSES(Integer.parseInt(profilePanel1.jTextField9.getValue().toString()));
            } else {
                tempObj.setAtur15MinSES(0);
            }
            if (profilePanel1.jCheckBox9.isSelected()) {
                tempObj.setAtur15MinUAS(Integer.parseInt(profilePanel1.jTextField10.getValue().toString()));
            } else {
                tempObj.setAtur15MinUAS(0);
            }
            if (profilePanel1.jCheckBox4.isSelected()) {
                tempObj.setAtuc1DayES(Integer.parseInt(profilePanel1.jTextField5.getValue().toString()));
            } else {
                tempObj.setAtuc1DayES(0);
            }
            if (profilePanel1.jCheckBox5.isSelected()) {
                tempObj.setAtuc1DaySES(Integer.parseInt(profilePanel1.jTextField6.getValue().toString()));
            } else {
                tempObj.setAtuc1DaySES(0);
            }
            if (profilePanel1.jCheckBox6.isSelected()) {
                tempObj.setAtuc1DayUAS(Integer.parseInt(profilePanel1.jTextField7.getValue().toString()));
            } else {
                tempObj.setAtuc1DayUAS(0);
            }
            if (profilePanel1.jCheckBox10.isSelected()) {
                tempObj.setAtur1DayES(Integer.parseInt(profilePanel1.jTextField11.getValue().toString()));
            } else {
                tempObj.setAtur1DayES(0);
            }
            if (profilePanel1.jCheckBox11.isSelected()) {
                tempObj.setAtur1DaySES(Integer.parseInt(profilePanel1.jTextField12.getValue().toString()));
            } else {
                tempObj.setAtur1DaySES(0);
            }
            if (profilePanel1.jCheckBox12.isSelected()) {
                tempObj.setAtur1DayUAS(Integer.parseInt(profilePanel1.jTextField13.getValue().toString()));
            } else {
                tempObj.setAtur1DayUAS(0);
            }

            storageAPI.updateObject(tempObj, profilePanel1.jTextField1.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        profileDlg1.setVisible(false);
    }

    public void showMessage(String message) {
        JOptionPane.showConfirmDialog(UIUtil.getFrame(this), message, "XDSL Profile Template", JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE, null);
    }

    public void modify0() {

        // Only an exactly empty name is rejected; whitespace passes.
        if (profilePanel0.profileNameTF.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        // When jRadioButton3 is selected the max spinners are not used (max rates are taken from
        // the min spinners further down), so the min/max check is skipped. Equal values fail: min
        // must be strictly below max.
        if (!profilePanel0.jRadioButton3.isSelected() && ((profilePanel0.jSpinner1).getValue().hashCode() >= (profilePanel0.jSpinner2).getValue().hashCode() || (profilePanel0.jSpinner4).getValue().hashCode() >= (profilePanel0.jSpinner5).getValue().hashCode())) {
            // Each failed check switches to the tab that holds the offending spinners before
            // warning, and returns without saving or closing.
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
            showMessage("Maximum value should be greater than Minimum value!");
            return;
        }
        // Non-short-circuit & evaluates every checkbox; the result is true only when all eight are
        // cleared.
        boolean isNoSelected = !profilePanel0.jCheckBox1.isSelected() & !profilePanel0.jCheckBox2.isSelected() & !profilePanel0.jCheckBox3.isSelected() & !profilePanel0.jCheckBox4.isSelected() & !profilePanel0.jCheckBox5.isSelected() & !profilePanel0.jCheckBox6.isSelected() & !profilePanel0.jCheckBox7.isSelected() & !profilePanel0.jCheckBox8.isSelected();
        if (isNoSelected) {
            showMessage("you must select one or more items from Line Standard!");
            return;
        }

        // Compares the L2 max rate with the downstream max spinner, both parsed as ints; equal
        // values pass.
        if (Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()) > Integer.parseInt(profilePanel0.jSpinner5.getValue().toString())) {
            profilePanel0.jTabbedPane1.setSelectedIndex(4);
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "L2 State Max Rate value shouldn't be greater than Downstream Max Rate.", "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        // With jRadioButton5 the chain must fall strictly: max > up-shift > target > down-shift >
        // min, for both directions, e.g. 12 > 9 > 6 > 3 > 0 passes, 12 > 9 > 9 fails at the second
        // check.
        if (profilePanel0.jRadioButton5.isSelected()) {
            if ((profilePanel0.jSpinner9).getValue().hashCode() <= (profilePanel0.jSpinner10).getValue().hashCode() || (profilePanel0.jSpinner16).getValue().hashCode() <= (profilePanel0.jSpinner17).getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Up-shift value!");
                return;
            }
            if ((profilePanel0.jSpinner10).getValue().hashCode() <= (profilePanel0.jSpinner11).getValue().hashCode() || (profilePanel0.jSpinner17).getValue().hashCode() <= (profilePanel0.jSpinner18).getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Up-shift value should be greater than Target value!");
                return;
            }
            if ((profilePanel0.jSpinner11).getValue().hashCode() <= (profilePanel0.jSpinner12).getValue().hashCode() || (profilePanel0.jSpinner18).getValue().hashCode() <= (profilePanel0.jSpinner19).getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Target value should be greater than Down-shift value!");
                return;
            }
            if ((profilePanel0.jSpinner12).getValue().hashCode() <= (profilePanel0.jSpinner13).getValue().hashCode() || (profilePanel0.jSpinner19).getValue().hashCode() <= (profilePanel0.jSpinner20).getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Down-shift value should be greater than Minimum value!");
                return;
            }
        } else {
            if ((profilePanel0.jSpinner9).getValue().hashCode() <= (profilePanel0.jSpinner11).getValue().hashCode() || (profilePanel0.jSpinner16).getValue().hashCode() <= (profilePanel0.jSpinner18).getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Traget value!");
                return;
            }
            if ((profilePanel0.jSpinner11).getValue().hashCode() <= (profilePanel0.jSpinner13).getValue().hashCode() || (profilePanel0.jSpinner18).getValue().hashCode() <= (profilePanel0.jSpinner20).getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Traget value should be greater than Minimum value!");
                return;
            }
        }

        try {
            LineProfileTemplate obj = (LineProfileTemplate) storageAPI.getObject(profilePanel0.profileNameTF.getText(), "LineProfileTemplate");
            if (obj == null) {
                return;
            }
            LineProfileTemplate tempObj = new LineProfileTemplate();
            // Stays 0 when neither line type button is selected; rateMode likewise stays 0 when no
            // rate mode button is selected.
            int lineType = 0;
            int rateMode = 0;
            if (profilePanel0.jRadioButton1.isSelected()) {
                lineType = 3;
            } else if (profilePanel0.jRadioButton2.isSelected()) {
                lineType = 2;
            }
            if (profilePanel0.jRadioButton3.isSelected()) {
                rateMode = 1;
            } else if (profilePanel0.jRadioButton4.isSelected()) {
                rateMode = 2;
            } else if (profilePanel0.jRadioButton5.isSelected()) {
                rateMode = 3;
            }

            tempObj.setConfProfileLineType(lineType);
            tempObj.setProfileName(profilePanel0.profileNameTF.getText());
            tempObj.setAtucConfRateMode(rateMode);
            // The rate channel ratio is always written as 0 for both directions.
            tempObj.setAtucConfRateChanRatio(0);
            tempObj.setAtucConfTargetSnrMgn((profilePanel0.jSpinner11).getValue().hashCode());
            tempObj.setAtucConfMaxSnrMgn((profilePanel0.jSpinner9).getValue().hashCode());
            tempObj.setAtucConfMinSnrMgn((profilePanel0.jSpinner13).getValue().hashCode());
            tempObj.setAtucConfDownshiftSnrMgn((profilePanel0.jSpinner12).getValue().hashCode());
            tempObj.setAtucConfUpshiftSnrMgn((profilePanel0.jSpinner10).getValue().hashCode());
            tempObj.setAtucConfMinUpshiftTime((profilePanel0.jSpinner7).getValue().hashCode());
            tempObj.setAtucConfMinDownshiftTime((profilePanel0.jSpinner8).getValue().hashCode());
            tempObj.setAtucChanConfMaxInterleaveDelay((profilePanel0.jSpinner6).getValue().hashCode());

            tempObj.setAturConfRateMode(rateMode);
            tempObj.setAturConfRateChanRatio(0);
            tempObj.setAturConfTargetSnrMgn((profilePanel0.jSpinner18).getValue().hashCode());
            tempObj.setAturConfMaxSnrMgn((profilePanel0.jSpinner16).getValue().hashCode());
            tempObj.setAturConfMinSnrMgn((profilePanel0.jSpinner20).getValue().hashCode());
            tempObj.setAturConfDownshiftSnrMgn((profilePanel0.jSpinner19).getValue().hashCode());
            tempObj.setAturConfUpshiftSnrMgn((profilePanel0.jSpinner17).getValue().hashCode());
            tempObj.setAturConfMinUpshiftTime((profilePanel0.jSpinner14).getValue().hashCode());
            tempObj.setAturConfMinDownshiftTime((profilePanel0.jSpinner15).getValue().hashCode());
            tempObj.setAturChanConfMaxInterleaveDelay((profilePanel0.jSpinner3).getValue().hashCode());

            tempObj.setAtucConfMaxNominalPSD((profilePanel0.jSpinner22).getValue().hashCode());
            tempObj.setAturConfMaxNominalPSD((profilePanel0.jSpinner21).getValue().hashCode());

            // Spinner rates are multiplied by 1000 when stored, e.g. 640 becomes 640000; fast and
            // interleave minimum rates share the same spinner.
            tempObj.setAtucChanConfFastMinTxRate((profilePanel0.jSpinner4).getValue().hashCode() * 1000);
            tempObj.setAtucChanConfInterleaveMinTxRate((profilePanel0.jSpinner4).getValue().hashCode() * 1000);

            tempObj.setAturChanConfFastMinTxRate((profilePanel0.jSpinner1).getValue().hashCode() * 1000);
            tempObj.setAturChanConfInterleaveMinTxRate((profilePanel0.jSpinner1).getValue().hashCode() * 1000);

            // Overrides the interleave delays set above: kept for jRadioButton1, forced to 0 for
            // jRadioButton2, left as set when neither is selected.
            if (profilePanel0.jRadioButton1.isSelected()) {
                tempObj.setAtucChanConfMaxInterleaveDelay((profilePanel0.jSpinner6).getValue().hashCode());
                tempObj.setAturChanConfMaxInterleaveDelay((profilePanel0.jSpinner3).getValue().hashCode());
            } else if (profilePanel0.jRadioButton2.isSelected()) {
                tempObj.setAtucChanConfMaxInterleaveDelay(0);
                tempObj.setAturChanConfMaxInterleaveDelay(0);
            }

            // In jRadioButton3 mode min and max rates come from the same spinners, so the stored
            // max equals the stored min.
            if (profilePanel0.jRadioButton3.isSelected()) {
                tempObj.setAtucConfDownshiftSnrMgn(0);
                tempObj.setAtucConfUpshiftSnrMgn(0);
                tempObj.setAtucConfMinDownshiftTime(0);
                tempObj.setAtucConfMinUpshiftTime(0);
                tempObj.setAturConfDownshiftSnrMgn(0);
                tempObj.setAturConfUpshiftSnrMgn(0);
                tempObj.setAturConfMinDownshiftTime(0);
                tempObj.setAturConfMinUpshiftTime(0);

                tempObj.setAtucChanConfFastMaxTxRate((profilePanel0.jSpinner4).getValue().hashCode() * 1000);
                tempObj.setAtucChanConfInterleaveMaxTxRate((profilePanel0.jSpinner4).getValue().hashCode() * 1000);
                tempObj.setAturChanConfFastMaxTxRate((profilePanel0.jSpinner1).getValue().hashCode() * 1000);
                tempObj.setAturChanConfInterleaveMaxTxRate((profilePanel0.jSpinner1).getValue().hashCode() * 1000);

            } else if (profilePanel0.jRadioButton4.isSelected()) {
                // Shift margins and shift times are zeroed in both jRadioButton3 and jRadioButton4
                // modes; only jRadioButton5 keeps the values set above.
                tempObj.setAtucConfDownshiftSnrMgn(0);
                tempObj.setAtucConfUpshiftSnrMgn(0);
                tempObj.setAtucConfMinDownshiftTime(0);
                tempObj.setAtucConfMinUpshiftTime(0);
                tempObj.setAturConfDownshiftSnrMgn(0);
                tempObj.setAturConfUpshiftSnrMgn(0);
                tempObj.setAturConfMinDownshiftTime(0);
                tempObj.setAturConfMinUpshiftTime(0);

                tempObj.setAtucChanConfFastMaxTxRate((profilePanel0.jSpinner5).getValue().hashCode() * 1000);
                tempObj.setAtucChanConfInterleaveMaxTxRate((profilePanel0.jSpinner5).getValue().hashCode() * 1000);
                tempObj.setAturChanConfFastMaxTxRate((profilePanel0.jSpinner2).getValue().hashCode() * 1000);
                tempObj.setAturChanConfInterleaveMaxTxRate((profilePanel0.jSpinner2).getValue().hashCode() * 1000);

            } else if (profilePanel0.jRadioButton5.isSelected()) {
                tempObj.setAtucChanConfFastMaxTxRate((profilePanel0.jSpinner5).getValue().hashCode() * 1000);
                tempObj.setAtucChanConfInterleaveMaxTxRate((profilePanel0.jSpinner5).getValue().hashCode() * 1000);
                tempObj.setAturChanConfFastMaxTxRate((profilePanel0.jSpinner2).getValue().hashCode() * 1000);
                tempObj.setAturChanConfInterleaveMaxTxRate((profilePanel0.jSpinner2).getValue().hashCode() * 1000);
            }

            // Power mode
            int power_mode = 0;
            if (profilePanel0.jRadioButton6.isSelected()) {
                power_mode = 1;
            } else if (profilePanel0.jRadioButton7.isSelected()) {
                power_mode = 0;
            }
            tempObj.setPowerMode(power_mode);
            // Power values are parsed from toString() rather than hashCode(), so a non-integer
            // text aborts the save through the catch.
            tempObj.setPowerL2MinRate(Integer.parseInt(profilePanel0.jSpinner23.getValue().toString()));
            tempObj.setPowerL2MaxRate(Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()));
            tempObj.setPowerL0Time(Integer.parseInt(profilePanel0.jSpinner25.getValue().toString()));
            tempObj.setPowerL2Time(Integer.parseInt(profilePanel0.jSpinner26.getValue().toString()));

            int l3_state = 0;
            if (profilePanel0.CPEL3StateRequestAcceptRadio.isSelected()) {
                l3_state = 1;
            }
            tempObj.setCpeL3State(l3_state);
            tempObj.setAtucMinINP(profilePanel0.jComboBox2.getSelectedIndex());
            tempObj.setAturMinINP(profilePanel0.jComboBox1.getSelectedIndex());
            tempObj.setLineStandard(lineStandardDataAcces());
            storageAPI.updateObject(tempObj, profilePanel0.profileNameTF.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reset before hiding the dialog; runs even after a storage exception, but not after any
        // early return.
        v2 = 0;
        profileDlg0.setVisible(false);
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }
}
