package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import java.awt.event.ActionEvent;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.table.DefaultTableModel;

public class VLANProfileTemplate_Screen
    extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener
{

    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    private SNMPUtil miniDslamUtil = null;
    private int panel = 2;
    MultiColorTable jTable3 = new MultiColorTable();
    JDialog profileDlg0 = null;
    XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    MultiColorTable jTable4 = new MultiColorTable();
    MultiColorTable jTable5 = new MultiColorTable();
    JProgressBar jProgressBar1 = new JProgressBar();

    public void modify0() {
        // An empty profile name stops the save before any range checks run. A name made only of
        // spaces is not empty and passes.
        if (profilePanel0.profileNameTF.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
                                          "Data is blank!", "XDSL Profile",
                                          JOptionPane.DEFAULT_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        // Spinner values are compared through hashCode(). For an Integer value that is the number
        // itself, so 5 compared with 10 behaves as 5 < 10. When jRadioButton3 is selected, only
        // the minimum rates are used later, so the min < max check is skipped.
        if (!profilePanel0.jRadioButton3.isSelected() &&
            (profilePanel0.jSpinner1.getValue().hashCode() >=
             profilePanel0.jSpinner2.getValue().hashCode() ||
             profilePanel0.jSpinner4.getValue().hashCode() >=
             profilePanel0.jSpinner5.getValue().hashCode())) {
            // Switching to the tab that holds the invalid fields lets the user see what the
            // message refers to.
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
            showMessage("Maximum value should be greater than Minimum value!");
            return;
        }
        // With jRadioButton5, the five margins must strictly decrease for both directions: max >
        // up-shift > target > down-shift > min. For the Atuc side that is jSpinner9 > 10 > 11 > 12
        // > 13, and for the Atur side jSpinner16 > 17 > 18 > 19 > 20. Equal values are rejected.
        if (profilePanel0.jRadioButton5.isSelected()) {
            if (profilePanel0.jSpinner9.getValue().hashCode() <=
                profilePanel0.jSpinner10.getValue().hashCode() ||
                profilePanel0.jSpinner16.getValue().hashCode() <=
                profilePanel0.jSpinner17.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Up-shift value!");
                return;
            }
            if (profilePanel0.jSpinner10.getValue().hashCode() <=
                profilePanel0.jSpinner11.getValue().hashCode() ||
                profilePanel0.jSpinner17.getValue().hashCode() <=
                profilePanel0.jSpinner18.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Up-shift value should be greater than Target value!");
                return;
            }
            if (profilePanel0.jSpinner11.getValue().hashCode() <=
                profilePanel0.jSpinner12.getValue().hashCode() ||
                profilePanel0.jSpinner18.getValue().hashCode() <=
                profilePanel0.jSpinner19.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Target value should be greater than Down-shift value!");
                return;
            }
            if (profilePanel0.jSpinner12.getValue().hashCode() <=
                profilePanel0.jSpinner13.getValue().hashCode() ||
                profilePanel0.jSpinner19.getValue().hashCode() <=
                profilePanel0.jSpinner20.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Down-shift value should be greater than Minimum value!");
                return;
            }
        }
        else {
            // In the other modes, only max > target > min is required: jSpinner9 > 11 > 13 and
            // jSpinner16 > 18 > 20. The up-shift and down-shift values are not checked.
            if (profilePanel0.jSpinner9.getValue().hashCode() <=
                profilePanel0.jSpinner11.getValue().hashCode() ||
                profilePanel0.jSpinner16.getValue().hashCode() <=
                profilePanel0.jSpinner18.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Traget value!");
                return;
            }
            if (profilePanel0.jSpinner11.getValue().hashCode() <=
                profilePanel0.jSpinner13.getValue().hashCode() ||
                profilePanel0.jSpinner18.getValue().hashCode() <=
                profilePanel0.jSpinner20.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Traget value should be greater than Minimum value!");
                return;
            }
        }
        // Any storage failure is only printed. The dialog below is still hidden, so the user gets
        // no error message.
        try {
            // only an existing template can be modified
            if ( (LineProfileTemplate) storageAPI.getObject(
                profilePanel0.profileNameTF.getText(), "LineProfileTemplate") == null) {
                return;
            }
            // A new object is filled from the dialog fields and replaces the stored one under the
            // same name. No fields of the stored template are carried over.
            LineProfileTemplate template = new LineProfileTemplate();
            // Both stay 0 if none of their radio buttons is selected. lineType is 3 for
            // jRadioButton1 and 2 for jRadioButton2. rateMode is 1, 2 or 3 for jRadioButton3, 4 or
            // 5.
            int lineType = 0;
            int rateMode = 0;
            if (profilePanel0.jRadioButton1.isSelected()) {
                lineType = 3;
            }
            else if (profilePanel0.jRadioButton2.isSelected()) {
                lineType = 2;
            }
            if (profilePanel0.jRadioButton3.isSelected()) {
                rateMode = 1;
            }
            else if (profilePanel0.jRadioButton4.isSelected()) {
                rateMode = 2;
            }
            else if (profilePanel0.jRadioButton5.isSelected()) {
                rateMode = 3;
            }
            template.setConfProfileLineType(lineType);
            template.setProfileName(profilePanel0.profileNameTF.getText());
            template.setAtucConfRateMode(rateMode);
            template.setAtucConfRateChanRatio(0);
            template.setAtucConfTargetSnrMgn(profilePanel0.jSpinner11.getValue().hashCode());
            template.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9.getValue().hashCode());
            template.setAtucConfMinSnrMgn(profilePanel0.jSpinner13.getValue().hashCode());
            template.setAtucConfDownshiftSnrMgn(profilePanel0.jSpinner12.getValue().hashCode());
            template.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10.getValue().hashCode());
            template.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7.getValue().hashCode());
            template.setAtucConfMinDownshiftTime(profilePanel0.jSpinner8.getValue().hashCode());
            template.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
            template.setAturConfRateMode(rateMode);
            template.setAturConfRateChanRatio(0);
            template.setAturConfTargetSnrMgn(profilePanel0.jSpinner18.getValue().hashCode());
            template.setAturConfMaxSnrMgn(profilePanel0.jSpinner16.getValue().hashCode());
            template.setAturConfMinSnrMgn(profilePanel0.jSpinner20.getValue().hashCode());
            template.setAturConfDownshiftSnrMgn(profilePanel0.jSpinner19.getValue().hashCode());
            template.setAturConfUpshiftSnrMgn(profilePanel0.jSpinner17.getValue().hashCode());
            template.setAturConfMinUpshiftTime(profilePanel0.jSpinner14.getValue().hashCode());
            template.setAturConfMinDownshiftTime(profilePanel0.jSpinner15.getValue().hashCode());
            template.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
            template.setAtucConfMaxNominalPSD(profilePanel0.jSpinner22.getValue().hashCode());
            template.setAturConfMaxNominalPSD(profilePanel0.jSpinner21.getValue().hashCode());
            // The spinner rate is multiplied by 1000 before storing, so a spinner value of 512 is
            // stored as 512000. Fast and interleave minimum rates always get the same value.
            // jSpinner4 feeds the Atuc rates and jSpinner1 feeds the Atur rates.
            template.setAtucChanConfFastMinTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            template.setAtucChanConfInterleaveMinTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            template.setAturChanConfFastMinTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            template.setAturChanConfInterleaveMinTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            // This overrides the delays set above. jRadioButton2 stores 0 for both directions
            // instead of the spinner values.
            if (profilePanel0.jRadioButton1.isSelected()) {
                template.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
                template.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
            }
            else if (profilePanel0.jRadioButton2.isSelected()) {
                template.setAtucChanConfMaxInterleaveDelay(0);
                template.setAturChanConfMaxInterleaveDelay(0);
            }
            // This block must run after the generic setters above, because it overwrites the shift
            // margins and shift times they stored.
            if (profilePanel0.jRadioButton3.isSelected()) {
                template.setAtucConfDownshiftSnrMgn(0);
                template.setAtucConfUpshiftSnrMgn(0);
                template.setAtucConfMinDownshiftTime(0);
                template.setAtucConfMinUpshiftTime(0);
                template.setAturConfDownshiftSnrMgn(0);
                template.setAturConfUpshiftSnrMgn(0);
                template.setAturConfMinDownshiftTime(0);
                template.setAturConfMinUpshiftTime(0);
                // With jRadioButton3, the maximum rates are copied from the minimum spinners
                // (jSpinner4 and jSpinner1), so max equals min. For example, 1024 gives 1024000
                // for both. The shift margins and shift times are zeroed.
                template.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
                template.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
                template.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
                template.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            }
            else if (profilePanel0.jRadioButton4.isSelected()) {
                template.setAtucConfDownshiftSnrMgn(0);
                template.setAtucConfUpshiftSnrMgn(0);
                template.setAtucConfMinDownshiftTime(0);
                template.setAtucConfMinUpshiftTime(0);
                template.setAturConfDownshiftSnrMgn(0);
                template.setAturConfUpshiftSnrMgn(0);
                template.setAturConfMinDownshiftTime(0);
                template.setAturConfMinUpshiftTime(0);
                // With jRadioButton4, the maximum rates come from jSpinner5 and jSpinner2, times
                // 1000. The shift margins and shift times are zeroed, just as with jRadioButton3.
                template.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
                template.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
                template.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
                template.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
            }
            else if (profilePanel0.jRadioButton5.isSelected()) {
                // With jRadioButton5, the shift margins and times set above are kept. Only the
                // maximum rates are added here.
                template.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
                template.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
                template.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
                template.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
            }
            storageAPI.updateObject(template, profilePanel0.profileNameTF.getText());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        profileDlg0.setVisible(false);
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * The panelIndex argument is not read. The field panel chooses the table: 2 uses jTable3, 3
     * uses jTable4 and 4 uses jTable5. Any other value gives an empty Vector.
     */
    public Vector getSelectedProfile(int panelIndex) {
        DefaultTableModel model = null;
        Vector selectedProfile = new Vector();
        if (panel == 2) {
            model = (DefaultTableModel) jTable3.getModel();
            if (model.getRowCount() != 0) {
                for (int row = 0; row < model.getRowCount(); row++) {
                    // Column 0 must hold a Boolean check mark. A null or non-Boolean cell here
                    // throws. Column 1 supplies the profile name through toString().
                    if ( ( (Boolean) model.getValueAt(row, 0)).booleanValue()) {
                        selectedProfile.add( (String) model.getValueAt(row, 1).
                                            toString());
                    }
                }
            }
        }
        else if (panel == 4) {
            model = (DefaultTableModel) jTable5.getModel();
            if (model.getRowCount() != 0) {
                for (int row = 0; row < model.getRowCount(); row++) {
                    if ( ( (Boolean) model.getValueAt(row, 0)).booleanValue()) {
                        selectedProfile.add( (String) model.getValueAt(row, 1).
                                            toString());
                    }
                }
            }
        }

        else if (panel == 3) {
            model = (DefaultTableModel) jTable4.getModel();
            if (model.getRowCount() != 0) {
                for (int row = 0; row < model.getRowCount(); row++) {
                    if ( ( (Boolean) model.getValueAt(row, 0)).booleanValue()) {
                        selectedProfile.add( (String) model.getValueAt(row, 1).
                                            toString());
                    }
                }
            }
        }
        System.out.println("selectedProfile.size(): "+ selectedProfile.size());
        System.out.println("selectedProfile: "+ selectedProfile);
        return selectedProfile;
    }

    /**
     * isTemplate starts at 1, so nothing runs unless a confirm dialog was shown and answered with
     * YES, which is 0. A panel value outside 2 to 4 therefore does nothing.
     */
    public void templateBtn_actionPerformed(ActionEvent ae) {
        int isTemplate = 1;
        if (panel == 3) {
            isTemplate = JOptionPane.
                showConfirmDialog(UIUtil.getFrame(this),
                                  "Please make sure there is no Multicast Service porfiles in the profile list!\nAre you sure to download selected templates to NE?",
                                  "Template Information",
                                  JOptionPane.YES_NO_OPTION,
                                  JOptionPane.QUESTION_MESSAGE, null);
        }
        else if (panel == 4) {
            isTemplate = JOptionPane.
                showConfirmDialog(UIUtil.getFrame(this),
                                  "Please make sure there is no Multicast Channel porfiles in the profile list!\nAre you sure to download selected templates to NE?",
                                  "Template Information",
                                  JOptionPane.YES_NO_OPTION,
                                  JOptionPane.QUESTION_MESSAGE, null);
        }
        else if (panel == 2) {
            isTemplate = JOptionPane.
                showConfirmDialog(UIUtil.getFrame(this),
                                  "Please make sure there is no IP Traffic porfiles in the profile list!\nAre you sure to download selected templates to NE?",
                                  "Template Information",
                                  JOptionPane.YES_NO_OPTION,
                                  JOptionPane.QUESTION_MESSAGE, null);
        }
        if (isTemplate == 0) {
            // The SNMP check and the download run on a separate thread, so the confirm dialog's
            // event thread is not blocked. Every exit path re-enables the buttons and restores the
            // cursor.
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    setBusyCursor();
                    setBtnState(false);
                    Vector selectedProfile = getSelectedProfile(panel);
                    // When nothing is selected, the progress bar is reset to 0. On the other exits
                    // it is filled to its maximum instead.
                    if (selectedProfile == null || selectedProfile.size() == 0) {
                        showMessage(
                            "No profile template in table is selected.\nPlease secleted some profile templates first!");
                        setBtnState(true);
                        setNormalCursor();
                        jProgressBar1.setValue(0);
                    }
                    else {
                        // The progress maximum is the number of selected templates, presumably
                        // advanced per template by the addNewProfile methods.
                        jProgressBar1.setMaximum(selectedProfile.size());
                        if (panel == 3) { //multicast service profile operation
                            int hasProfile = hasMulticastServiceProfile();
                            // On -1, the has...Profile method has already shown the SNMP error, so
                            // no further dialog is shown here.
                            if (hasProfile == -1) {

                                setBtnState(true);
                                setNormalCursor();
                                jProgressBar1.setValue(jProgressBar1.getMaximum());
                                return;
                            }
                            else if (hasProfile == 1) {
                                showDialog(
                                    "Please delete all Line profiles in profile list at first!");

                                setBtnState(true);
                                setNormalCursor();
                                jProgressBar1.setValue(jProgressBar1.getMaximum());
                                return;
                            }
                            else if (hasProfile == 0) {

                                // addNewProfile3, addNewProfile4 and addNewProfile2 return false
                                // on failure. Either result is reported in a dialog, and then the
                                // thread ends.
                                if (addNewProfile3(selectedProfile) == false) {
                                    showDialog("Download to NE failed!");
                                    setBtnState(true);
                                    setNormalCursor();
                                    jProgressBar1.setValue(jProgressBar1.getMaximum());
                                    return;
                                }
                                else {
                                    showDialog("Download to NE finished!");
                                    setBtnState(true);
                                    setNormalCursor();
                                    jProgressBar1.setValue(jProgressBar1.getMaximum());
                                    return;
                                }
                            }
                        }
                        else if (panel == 4) { //multicast channel profile operation
                            int hasProfile = hasMulticastChannelProfile();
                            if (hasProfile == -1) {

                                setBtnState(true);
                                setNormalCursor();
                                jProgressBar1.setValue(jProgressBar1.getMaximum());
                                return;
                            }
                            else if (hasProfile == 1) {
                                showDialog(
                                    "Please delete all Line profiles in profile list at first!");

                                setBtnState(true);
                                setNormalCursor();
                                jProgressBar1.setValue(jProgressBar1.getMaximum());
                                return;
                            }
                            else if (hasProfile == 0) {
                                if (addNewProfile4(selectedProfile) == false) {
                                    showDialog("Download to NE failed!");
                                    setBtnState(true);
                                    setNormalCursor();
                                    jProgressBar1.setValue(jProgressBar1.getMaximum());
                                    return;
                                }
                                else {
                                    showDialog("Download to NE finished!");
                                    setBtnState(true);
                                    setNormalCursor();
                                    jProgressBar1.setValue(jProgressBar1.getMaximum());
                                    return;
                                }

                            }
                        }
                        else if (panel == 2) { //create ip traffic profile
                            int hasProfile = hasIpTrafficProfile();
                            if (hasProfile == -1) {

                                setBtnState(true);
                                setNormalCursor();
                                jProgressBar1.setValue(jProgressBar1.getMaximum());
                                return;
                            }
                            else if (hasProfile == 1) {
                                showDialog(
                                    "Please delete all Line profiles in profile list at first!");

                                setBtnState(true);
                                setNormalCursor();
                                jProgressBar1.setValue(jProgressBar1.getMaximum());
                                return;
                            }
                            else if (hasProfile == 0) {

                                if (addNewProfile2(selectedProfile) == false) {
                                    showDialog("Download to NE failed!");
                                    setBtnState(true);
                                    setNormalCursor();
                                    jProgressBar1.setValue(jProgressBar1.getMaximum());
                                    return;
                                }
                                else {
                                    showDialog("Download to NE finished!");
                                    setBtnState(true);
                                    setNormalCursor();
                                    jProgressBar1.setValue(jProgressBar1.getMaximum());
                                    return;
                                }
                            }
                        } //end if
                    } // end else
                }
            });
            thread.start();
        } //end if
    }

    /**
     * A plain modal message dialog centred on this panel's frame.
     */
    public void showDialog(String message) {
        JOptionPane.showMessageDialog(UIUtil.getFrame(this), message);
    }

    // Returns 1 if the device already has such profiles, 0 if not, -1 if the query failed.
    public int hasMulticastServiceProfile() {
        String MCAST_PROFILE = ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.6";
        Object prof = null;

        prof = miniDslamUtil.queryValues(MCAST_PROFILE, 3);
        if (prof == null || prof instanceof SnmpNull) {
            // Error code 22 is reported as a timeout, which may mean the device is unreachable or
            // the community is read-only. Other errors show the util's last error string, if there
            // is one. In both cases the result is -1.
            if (miniDslamUtil.getLastErrorCode() == 22) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
            }
            else if (miniDslamUtil.getLastErrorString() != null) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                    miniDslamUtil.getLastErrorString(),
                                    0);
            }
            return -1;
        }

        // A reply counts as an existing profile only if its OID lies under the queried column,
        // that is, it starts with the column OID followed by a dot. A reply from outside the
        // column, such as the next object after an empty table, gives 0.
        if ( ( (SnmpVarBind) prof).getObjectID().toString().startsWith(MCAST_PROFILE + ".")) {
              return 1;
        }

        return 0;
    }

    // Returns 1 if the device already has such profiles, 0 if not, -1 if the query failed.
    public int hasMulticastChannelProfile() {
        String CHANNEL_PROFILE = ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3";
        Object prof = null;

        prof = miniDslamUtil.queryValues(CHANNEL_PROFILE, 3);
        if (prof == null || prof instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == 22) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
            }
            else if (miniDslamUtil.getLastErrorString() != null) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                    miniDslamUtil.getLastErrorString(),
                                    0);
            }
            return -1;
        }

        // Same prefix test as for multicast service profiles. The trailing dot keeps a sibling
        // column whose number merely begins with the same digits from matching.
        if ( ( (SnmpVarBind) prof).getObjectID().toString().startsWith(CHANNEL_PROFILE + ".")) {
              return 1;
        }

        return 0;
    }

}
