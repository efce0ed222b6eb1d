package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.TrafficPolicingProfile00x2Template;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * 
 * This class is main panel for 'XDSL Profile Template' model.
 * 
 */
public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener {
    boolean template = true;

    private int v2 = 0;

    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();

    JTable jTable1 = new JTable();;

    JTable jTable2 = new JTable();;

    JDialog profileDlg0 = null;

    JDialog profileDlg1 = null;

    JDialog profileDlg6 = null;

    XDSLLineProfile profilePanel0 = new XDSLLineProfile();

    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();

    XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();

    /**
     * Builds a PM threshold template from profilePanel1 and stores it under its profile name.
     */
    public void add1() {
        // Checks run in order: blank name, invalid characters, length over 32, then a duplicate in
        // the table. Each failure shows a warning and keeps the dialog open.
        if (profilePanel1.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),
                    "Data is blank!", "XDSL Profile Template",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                    null);
            return;
        }
        if (NameCheck.isInvalidName(profilePanel1.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),
                    "Invalid Profile name!",
                    "XDSL Profile", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        // The limit is 32 characters. A name of exactly 32 characters is accepted.
        if (profilePanel1.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),
                    "Profile name is too long!" + " "
                            + "Its proper length must be no more than 32.",
                    "Invalid PM Profile name", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        // The duplicate check compares the name exactly, including case, with column 1 of every
        // table row.
        if (jTable2.getRowCount() > 0) {
            for (int i = 0; i < jTable2.getRowCount(); i++) {
                if (profilePanel1.jTextField1.getText().equals(
                        jTable2.getValueAt(i, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil
                            .getWindow(profilePanel1),
                            "The name has existed!",
                            "XDSL Profile Template",
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }
        try {
            PMProfileTemplate profileObject = (PMProfileTemplate) storageAPI
                    .getObject(profilePanel1.jTextField1.getText(),
                            "PMProfileTemplate");
            // If a template with this name is already stored, the method returns silently and
            // leaves the dialog open. This catches names that are stored but missing from jTable2.
            if (profileObject != null) {
                return;
            }

            profileObject = new PMProfileTemplate();
            profileObject.setProfileName(profilePanel1.jTextField1.getText());
            // An unchecked threshold is stored as 0, whatever its field holds. A checked one must
            // parse as an int, or the exception skips the store.
            if (profilePanel1.jCheckBox1.isSelected()) {
                profileObject.setAtuc15MinES(Integer
                        .parseInt(profilePanel1.jTextField2.getValue()
                                .toString()));
            } else {
                profileObject.setAtuc15MinES(0);
            }
            if (profilePanel1.jCheckBox2.isSelected()) {
                profileObject.setAtuc15MinSES(Integer
                        .parseInt(profilePanel1.jTextField3.getValue()
                                .toString()));
            } else {
                profileObject.setAtuc15MinSES(0);
            }
            if (profilePanel1.jCheckBox3.isSelected()) {
                profileObject.setAtuc15MinUAS(Integer
                        .parseInt(profilePanel1.jTextField4.getValue()
                                .toString()));
            } else {
                profileObject.setAtuc15MinUAS(0);
            }
            if (profilePanel1.jCheckBox7.isSelected()) {
                profileObject.setAtur15MinES(Integer
                        .parseInt(profilePanel1.jTextField8.getValue()
                                .toString()));
            } else {
                profileObject.setAtur15MinES(0);
            }
            if (profilePanel1.jCheckBox8.isSelected()) {
                profileObject.setAtur15MinSES(Integer
                        .parseInt(profilePanel1.jTextField9.getValue()
                                .toString()));
            } else {
                profileObject.setAtur15MinSES(0);
            }
            if (profilePanel1.jCheckBox9.isSelected()) {
                profileObject.setAtur15MinUAS(Integer
                        .parseInt(profilePanel1.jTextField10.getValue()
                                .toString()));
            } else {
                profileObject.setAtur15MinUAS(0);
            }

            if (profilePanel1.jCheckBox4.isSelected()) {
                profileObject.setAtuc1DayES(Integer
                        .parseInt(profilePanel1.jTextField5.getValue()
                                .toString()));
            } else {
                profileObject.setAtuc1DayES(0);
            }
            if (profilePanel1.jCheckBox5.isSelected()) {
                profileObject.setAtuc1DaySES(Integer
                        .parseInt(profilePanel1.jTextField6.getValue()
                                .toString()));
            } else {
                profileObject.setAtuc1DaySES(0);
            }
            if (profilePanel1.jCheckBox6.isSelected()) {
                profileObject.setAtuc1DayUAS(Integer
                        .parseInt(profilePanel1.jTextField7.getValue()
                                .toString()));
            } else {
                profileObject.setAtuc1DayUAS(0);
            }
            if (profilePanel1.jCheckBox10.isSelected()) {
                profileObject.setAtur1DayES(Integer
                        .parseInt(profilePanel1.jTextField11.getValue()
                                .toString()));
            } else {
                profileObject.setAtur1DayES(0);
            }
            if (profilePanel1.jCheckBox11.isSelected()) {
                profileObject.setAtur1DaySES(Integer
                        .parseInt(profilePanel1.jTextField12.getValue()
                                .toString()));
            } else {
                profileObject.setAtur1DaySES(0);
            }
            if (profilePanel1.jCheckBox12.isSelected()) {
                profileObject.setAtur1DayUAS(Integer
                        .parseInt(profilePanel1.jTextField13.getValue()
                                .toString()));
            } else {
                profileObject.setAtur1DayUAS(0);
            }
            storageAPI.addObject(profileObject, profilePanel1.jTextField1
                    .getText());
        } catch (Exception e) {
            // After an exception is printed, execution continues and the dialog is still hidden,
            // even though nothing was stored.
            e.printStackTrace();
        }
        profileDlg1.setVisible(false);
    }

    /**
     * Builds a line profile template from profilePanel0 and stores it under its profile name,
     * after validating the name and the rate ordering.
     */
    public void add0() {
        // Validation order decides which message the user sees first: name checks, line standard,
        // L2 rates, duplicate name, then the SNR margin order.
        if (profilePanel0.profileNameTF.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
                    "Data is blank!", "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                    null);
            return;
        }
        if (NameCheck.isInvalidName(profilePanel0.profileNameTF.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
                    "Invalid Profile name!",
                    "XDSL Profile", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (profilePanel0.profileNameTF.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
                    "Line Profile name is too long!"
                            + "Its proper length must be no more than 32.",
                    "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        // The non-short-circuit & still evaluates every box. The condition is true only when none
        // of the eight line standard boxes is selected.
        if ((!profilePanel0.jCheckBox1.isSelected())
                & (!profilePanel0.jCheckBox2.isSelected())
                & (!profilePanel0.jCheckBox3.isSelected())
                & (!profilePanel0.jCheckBox4.isSelected())
                & (!profilePanel0.jCheckBox5.isSelected())
                & (!profilePanel0.jCheckBox6.isSelected())
                & (!profilePanel0.jCheckBox7.isSelected())
                & (!profilePanel0.jCheckBox8.isSelected())) {
            showMessage("you must select one or more items from Line Standard!");
            return;
        }
        
        // The L2 checks run in this order: the L2 max rate must not exceed the downstream max rate
        // (jSpinner5), then the L2 min rate must not exceed the L2 max rate. Together they require
        // min <= L2 max <= jSpinner5. Equal values pass.
        if (Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()) >
            Integer.parseInt(profilePanel0.jSpinner5.getValue().toString())) {
            // Tab 4 holds the L2 spinners, so it is selected before the warning to show the
            // offending fields.
            profilePanel0.jTabbedPane1.setSelectedIndex(4);
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
                "L2 State Max Rate value shouldn't be greater than Downstream Max Rate.",
                "Invalid Line Profile name",
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE,
                null);
            return;
        }
        if (Integer.parseInt(profilePanel0.jSpinner23.getValue().toString()) >
            Integer.parseInt(profilePanel0.jSpinner24.getValue().toString())) {
            profilePanel0.jTabbedPane1.setSelectedIndex(4);
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
                "L2 State Min Rate value shouldn't be greater than L2 State Max Rate value.",
                "Invalid Line Profile name",
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE,
                null);
            return;
        }
        if (jTable1.getRowCount() > 0) {
            for (int i = 0; i < jTable1.getRowCount(); i++) {
                if (profilePanel0.profileNameTF.getText().equals(
                        jTable1.getValueAt(i, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil
                            .getWindow(profilePanel0),
                            "The name has existed!", "XDSL Profile",
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }
        if (!profilePanel0.jRadioButton3.isSelected()) {
            // For an Integer spinner value, hashCode() is the int value itself, so these are
            // numeric comparisons. Rate mode 1 (jRadioButton3) skips this check, because that mode
            // stores the minimum rates as the maximum rates further down.
            if (((profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2
                    .getValue().hashCode())
                    || (profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5
                            .getValue().hashCode()))) {

                profilePanel0.jTabbedPane1.setSelectedIndex(0);
                showMessage("Maximum value should be greater than Minimum value!");
                return;
            }
        }

        // With rate mode 3, both directions must keep a strict order: max > upshift > target >
        // downshift > min. For example, 16 > 12 > 6 > 3 > 0 passes, but an upshift equal to the
        // target is rejected. On failure, tab 2 is shown so the offending spinners are visible.
        if (profilePanel0.jRadioButton5.isSelected()) {
            if ((profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner10
                    .getValue().hashCode())
                    || (profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner17
                            .getValue().hashCode())) {

                profilePanel0.jTabbedPane1.setSelectedIndex(2);
                showMessage("Maximum value should be greater than Up-shift value!");
                return;
            }
            if ((profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11
                    .getValue().hashCode())
                    || (profilePanel0.jSpinner17.getValue().hashCode() <= profilePanel0.jSpinner18
                            .getValue().hashCode())) {

                profilePanel0.jTabbedPane1.setSelectedIndex(2);
                showMessage("Up-shift value should be greater than Target value!");
                return;
            }
            if ((profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner12
                    .getValue().hashCode())
                    || (profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner19
                            .getValue().hashCode())) {

                profilePanel0.jTabbedPane1.setSelectedIndex(2);
                showMessage("Target value should be greater than Down-shift value!");
                return;
            }
            if ((profilePanel0.jSpinner12.getValue().hashCode() <= profilePanel0.jSpinner13
                    .getValue().hashCode())
                    || (profilePanel0.jSpinner19.getValue().hashCode() <= profilePanel0.jSpinner20
                            .getValue().hashCode())) {

                profilePanel0.jTabbedPane1.setSelectedIndex(2);
                showMessage("Down-shift value should be greater than Minimum value!");
                return;
            }
        } else {
            // In the other rate modes the upshift and downshift spinners are not compared. Only
            // max > target > min is required, in both directions.
            if ((profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11
                    .getValue().hashCode())
                    || (profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18
                            .getValue().hashCode())) {

                profilePanel0.jTabbedPane1.setSelectedIndex(2);
                showMessage("Maximum value should be greater than Traget value!");
                return;
            }
            if ((profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13
                    .getValue().hashCode())
                    || (profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20
                            .getValue().hashCode())) {

                profilePanel0.jTabbedPane1.setSelectedIndex(2);
                showMessage("Traget value should be greater than Minimum value!");
                return;
            }
        }
        try {
            LineProfileTemplate profileObject = (LineProfileTemplate) storageAPI
                    .getObject(profilePanel0.profileNameTF.getText(),
                            "LineProfileTemplate");

            // If the name is already stored, the method returns silently. The dialog stays open
            // and v2 is not reset.
            if (profileObject != null) {
                return;
            }

            profileObject = new LineProfileTemplate();
            // If neither line type radio is selected, lineType stays 0. Likewise, rateMode stays 0
            // if none of the three rate radios is selected.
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
            } else if (profilePanel0.jRadioButton5.isSelected()){
                rateMode = 3;
            }

            profileObject.setConfProfileLineType(lineType);
            profileObject.setProfileName(profilePanel0.profileNameTF.getText());
            profileObject.setAtucConfRateMode(rateMode);
            profileObject.setAtucConfRateChanRatio(0);
            profileObject
                    .setAtucConfTargetSnrMgn(profilePanel0.jSpinner11
                            .getValue().hashCode());
            profileObject.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9
                    .getValue().hashCode());
            profileObject.setAtucConfMinSnrMgn(profilePanel0.jSpinner13
                    .getValue().hashCode());
            profileObject.setAtucConfDownshiftSnrMgn(profilePanel0.jSpinner12
                    .getValue().hashCode());
            profileObject.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10
                    .getValue().hashCode());
            profileObject.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7
                    .getValue().hashCode());
            profileObject.setAtucConfMinDownshiftTime(profilePanel0.jSpinner8
                    .getValue().hashCode());
            profileObject
                    .setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6
                            .getValue().hashCode());
            profileObject.setAturConfRateMode(rateMode);
            profileObject.setAturConfRateChanRatio(0);
            profileObject
                    .setAturConfTargetSnrMgn(profilePanel0.jSpinner18
                            .getValue().hashCode());
            profileObject.setAturConfMaxSnrMgn(profilePanel0.jSpinner16
                    .getValue().hashCode());
            profileObject.setAturConfMinSnrMgn(profilePanel0.jSpinner20
                    .getValue().hashCode());
            profileObject.setAturConfDownshiftSnrMgn(profilePanel0.jSpinner19
                    .getValue().hashCode());
            profileObject.setAturConfUpshiftSnrMgn(profilePanel0.jSpinner17
                    .getValue().hashCode());
            profileObject.setAturConfMinUpshiftTime(profilePanel0.jSpinner14
                    .getValue().hashCode());
            profileObject.setAturConfMinDownshiftTime(profilePanel0.jSpinner15
                    .getValue().hashCode());
            profileObject
                    .setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3
                            .getValue().hashCode());
            profileObject
                    .setAtucConfMaxNominalPSD(profilePanel0.jSpinner22
                            .getValue().hashCode());
            profileObject.setAturConfMaxNominalPSD(profilePanel0.jSpinner21
                    .getValue().hashCode());

            // update fast/interleaved min tx rate
            profileObject.setAtucChanConfFastMinTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            // Spinner rates are multiplied by 1000 before storing, so 512 becomes 512000. Any
            // spinner value above 2147483 would overflow int here.
            profileObject.setAtucChanConfInterleaveMinTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            profileObject.setAturChanConfFastMinTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            profileObject.setAturChanConfInterleaveMinTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);

            // This overrides the interleave delays set above. Line type 3 keeps the spinner
            // values, and line type 2 forces both delays to 0. If neither radio is selected, the
            // earlier spinner values remain.
            if (profilePanel0.jRadioButton1.isSelected()) {
                profileObject
                        .setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6
                                .getValue().hashCode());
                profileObject
                        .setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3
                                .getValue().hashCode());

            } else if (profilePanel0.jRadioButton2.isSelected()) {
                profileObject
                        .setAtucChanConfMaxInterleaveDelay(0);
                profileObject
                        .setAturChanConfMaxInterleaveDelay(0);
            }

            // Rate mode 1 zeroes every shift margin and shift time, and uses the minimum rates
            // (jSpinner4/jSpinner1) as the max rates, so minimum and maximum end up equal. Rate
            // mode 2 also zeroes the shift fields but takes the max rates from
            // jSpinner5/jSpinner2. Rate mode 3 keeps the shift fields.
            if (profilePanel0.jRadioButton3.isSelected()) {
                profileObject.setAtucConfDownshiftSnrMgn(0);
                profileObject.setAtucConfUpshiftSnrMgn(0);
                profileObject.setAtucConfMinDownshiftTime(0);
                profileObject.setAtucConfMinUpshiftTime(0);

                profileObject.setAturConfDownshiftSnrMgn(0);
                profileObject.setAturConfUpshiftSnrMgn(0);
                profileObject.setAturConfMinDownshiftTime(0);
                profileObject.setAturConfMinUpshiftTime(0);

                profileObject.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
                profileObject.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
                profileObject.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
                profileObject.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);

            } else if (profilePanel0.jRadioButton4.isSelected()) {
                profileObject.setAtucConfDownshiftSnrMgn(0);
                profileObject.setAtucConfUpshiftSnrMgn(0);
                profileObject.setAtucConfMinDownshiftTime(0);
                profileObject.setAtucConfMinUpshiftTime(0);

                profileObject.setAturConfDownshiftSnrMgn(0);
                profileObject.setAturConfUpshiftSnrMgn(0);
                profileObject.setAturConfMinDownshiftTime(0);
                profileObject.setAturConfMinUpshiftTime(0);

                profileObject.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
                profileObject.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
                profileObject.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
                profileObject.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
            } else if (profilePanel0.jRadioButton5.isSelected()) {
                profileObject.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
                profileObject.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
                profileObject.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
                profileObject.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
            }

            // update L2 and L0 parameters
            int powerMode = 0;
            // Power mode is 1 only when jRadioButton6 is selected. In every other case it is 0.
            if (profilePanel0.jRadioButton6.isSelected()) {
                powerMode = 1;
            } else if (profilePanel0.jRadioButton7.isSelected()) {
                powerMode = 0;
            }
            profileObject.setPowerMode(powerMode);
            profileObject.setPowerL2MinRate(Integer.parseInt(
                profilePanel0.jSpinner23.getValue().toString()));
            profileObject.setPowerL2MaxRate(Integer.parseInt(
                profilePanel0.jSpinner24.getValue().toString()));
            profileObject.setPowerL0Time(Integer.parseInt(
                profilePanel0.jSpinner25.getValue().toString()));
            profileObject.setPowerL2Time(Integer.parseInt(
                profilePanel0.jSpinner26.getValue().toString()));

            // update L3 parameters
            int cpeL3State = 0;
            // The CPE L3 state is 1 only when the accept radio is selected, and 0 otherwise.
            if (profilePanel0.CPEL3StateRequestAcceptRadio.isSelected()) {
                cpeL3State = 1;
            }
            profileObject.setCpeL3State(cpeL3State);
            // The combo's selected index is stored, not its displayed text. The order of the combo
            // items therefore defines the stored value, and no selection gives -1.
            profileObject.setAtucMinINP(profilePanel0.jComboBox2.getSelectedIndex());
            profileObject.setAturMinINP(profilePanel0.jComboBox1.getSelectedIndex());

            // update line standard parameters
            profileObject.setLineStandard(lineStandardDataAcces());


            storageAPI.addObject(profileObject, profilePanel0.profileNameTF.getText());
        } catch (Exception e) {
            // After a parse or storage exception, v2 is still reset and the dialog closed, even
            // though nothing was stored.
            e.printStackTrace();
        }
        v2 = 0;
        profileDlg0.setVisible(false);
    }

    /**
     * Rewrites the stored traffic policing template named in profilePanel6 with the panel's
     * current values.
     */
    public void modify5() {
        try {
            TrafficPolicingProfile00x2Template profileObject = (TrafficPolicingProfile00x2Template) storageAPI
                    .getObject(profilePanel6.jTextField1.getText(),
                            "TrafficPolicingProfile00x2Template");
            // Modify requires an existing stored template with this name; otherwise the method
            // returns and the dialog stays open.
            if (profileObject == null) {
                return;
            }
            // A fresh template replaces the fetched one. Any field not set below is stored with
            // the new object's default, not with the value previously stored.
            profileObject = new TrafficPolicingProfile00x2Template();

            profileObject.setProfileName(profilePanel6.jTextField1.getText());
            profileObject
                    .setCIR(Integer.parseInt(profilePanel6.jSpinner1.getValue()
                            .toString()));
            profileObject
                    .setCBS(Integer.parseInt(profilePanel6.jSpinner2.getValue()
                            .toString()));
            profileObject
                    .setPIR(Integer.parseInt(profilePanel6.jSpinner3.getValue()
                            .toString()));
            profileObject
                    .setPBS(Integer.parseInt(profilePanel6.jSpinner4.getValue()
                            .toString()));
            profileObject
                    .setCIR_CBS_Action(profilePanel6.jComboBox1
                            .getSelectedIndex());
            profileObject
                    .setPIR_PBS_Action(profilePanel6.jComboBox2
                            .getSelectedIndex());
            // The object is stored under the name in jTextField1, the same key used for the lookup
            // above.
            storageAPI.updateObject(profileObject, profilePanel6.jTextField1
                    .getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        profileDlg6.setVisible(false);
    }

}
