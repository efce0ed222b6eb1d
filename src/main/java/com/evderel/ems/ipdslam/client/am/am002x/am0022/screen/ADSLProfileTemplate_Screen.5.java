package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.TrafficPolicingProfile00x2Template;
import java.awt.event.ActionEvent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class ADSLProfileTemplate_Screen extends JPanel
        implements CustomInterface, Runnable, ConfigResultListener {

    boolean template = true;
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    private int actionType = 1;
    JTabbedPane jTabbedPane1 = new JTabbedPane();

    JTable jTable1 = new JTable();
    JTable jTable2 = new JTable();
    JTable jTable3 = new JTable();
    JTable jTable4 = new JTable();
    JTable jTable5 = new JTable();
    JTable jTable6 = new JTable();
    /**
     * The dialogs start as null and are used without a null check. They must be created before any
     * button handler runs.
     */
    JDialog profileDlg0 = null;
    JDialog profileDlg1 = null;
    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;
    JDialog profileDlg6 = null;

    XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
    XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();

    public void addBtn_actionPerformed(ActionEvent e) {
        actionType  = 1;
        // Tab order is 0 Line, 1 PM, 2 Traffic Policing, 3 Multicast Channel, 4 Multicast Service.
        // The branches here and in deleteBtn_actionPerformed depend on this order, and each tab
        // maps to its own table, dialog and delete method.
        if (jTabbedPane1.getSelectedIndex() == 0) {       //Line
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
            profileDlg0.setTitle("xDSL Line Profile");
            UIUtil.centerWindow(profileDlg0);
            profilePanel0.okBtn.setVisible(true);
            profilePanel0.cancelBtn.setText("Cancel");
            profilePanel0.profileNameTF.setEditable(true);
            profilePanel0.profileNameTF.setText("");
            profilePanel0.jComboBox1.setSelectedIndex(0);
            profilePanel0.jComboBox2.setSelectedIndex(0);
            profilePanel0.jRadioButton1.setSelected(true);
            // The handler is called directly because setSelected alone does not fire the action,
            // and the panel's dependent controls would otherwise keep their old enabled state.
            profilePanel0.jRadioButton1_actionPerformed(null);

            profilePanel0.jRadioButton4.setSelected(true);
            profilePanel0.jRadioButton4_actionPerformed(null);

            // These are the default values for a new line profile. The dialog is shared, so every
            // field must be reset to stop values left over from a previous edit from carrying into
            // a new profile.
            profilePanel0.jSpinner1.setValue(new Integer(64));
            profilePanel0.jSpinner2.setValue(new Integer(2976));
            profilePanel0.jSpinner3.setValue(new Integer(6));
            profilePanel0.jSpinner4.setValue(new Integer(64));
            profilePanel0.jSpinner5.setValue(new Integer(29984));
            profilePanel0.jSpinner6.setValue(new Integer(6));
            profilePanel0.jSpinner7.setValue(new Integer(0));
            profilePanel0.jSpinner8.setValue(new Integer(0));
            profilePanel0.jSpinner9.setValue(new Integer(310));
            profilePanel0.jSpinner10.setValue(new Integer(0));
            profilePanel0.jSpinner11.setValue(new Integer(60));
            profilePanel0.jSpinner12.setValue(new Integer(0));

            profilePanel0.jSpinner13.setValue(new Integer(0));
            profilePanel0.jSpinner14.setValue(new Integer(0));
            profilePanel0.jSpinner15.setValue(new Integer(0));
            profilePanel0.jSpinner16.setValue(new Integer(310));
            profilePanel0.jSpinner17.setValue(new Integer(0));
            profilePanel0.jSpinner18.setValue(new Integer(60));
            profilePanel0.jSpinner19.setValue(new Integer(0));
            profilePanel0.jSpinner20.setValue(new Integer(0));
            profilePanel0.jSpinner21.setValue(new Integer(0));
            profilePanel0.jSpinner22.setValue(new Integer(0));

            profilePanel0.CPEL3StateRequestAcceptRadio.setSelected(true);

            profilePanel0.jCheckBox1.setSelected(true);
            profilePanel0.jCheckBox2.setSelected(true);
            profilePanel0.jCheckBox3.setSelected(true);
            profilePanel0.jCheckBox4.setSelected(true);
            profilePanel0.jCheckBox5.setSelected(true);
            profilePanel0.jCheckBox6.setSelected(true);
            profilePanel0.jCheckBox7.setSelected(true);
            profilePanel0.jCheckBox8.setSelected(true);
            profileDlg0.setVisible(true);

        } else if (jTabbedPane1.getSelectedIndex() == 1) { //PM
            profileDlg1.setTitle("xDSL Alarm Profile");
            UIUtil.centerWindow(profileDlg1);
            profilePanel1.okBtn.setVisible(true);
            profilePanel1.cancelBtn.setText("Cancel");
            profilePanel1.jTextField1.setEditable(true);
            profilePanel1.clear();
            profileDlg1.setVisible(true);

        } else if (jTabbedPane1.getSelectedIndex() == 2) { //Traffic Policing
            profileDlg6.setTitle("ADSL Traffic Policing Profile");
            UIUtil.centerWindow(profileDlg6);
            profilePanel6.okBtn.setVisible(true);
            profilePanel6.cancelBtn.setText("Cancel");
            profilePanel6.jTextField1.setEditable(true);
            profilePanel6.clear();
            profileDlg6.setVisible(true);

        }
        else if (jTabbedPane1.getSelectedIndex() == 4) { //Multicast Service
            // The channel table is rebuilt just before the service dialog opens, so the dialog
            // lists the channels as they stand now rather than a stale copy.
            this.initTableHeader(true);
            ((DefaultTableModel)this.jTable5.getModel()).setRowCount(0);
            this.refreshtable4();
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);
            ((DefaultTableModel)this.profilePanel3.jTable1.getModel()).setRowCount(0);
            // Each channel row gets an unchecked selection column in front
            String[][] Row = new String[jTable5.getRowCount()][4];
            for (int i = 0; i< jTable5.getRowCount(); i++){
                for (int j = 0; j < 3; j++){
                    Row[i][j+1] = jTable5.getValueAt(i, j).toString();
                }
                Row[i][0] = "false";
                ((DefaultTableModel)this.profilePanel3.jTable1.getModel()).addRow(Row[i]);
            }
            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            profilePanel3.jTextField1.setEditable(true);
            profilePanel3.jTextField1.setText("");
            profileDlg3.setVisible(true);
        }
        else if (jTabbedPane1.getSelectedIndex() == 3) { //Multicast Channel
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);
            profilePanel4.okBtn.setVisible(true);
            profilePanel4.cancelBtn.setText("Cancel");
            profilePanel4.jSpinner1.setEnabled(true);
            profilePanel4.clear();
            profileDlg4.setVisible(true);

        }
    }

    /**
     * Busy cursor is set before the per-tab delete and normal cursor after it. The table is
     * re-queried whether or not the user confirmed the delete.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {

        this.setBusyCursor();

        if (jTabbedPane1.getSelectedIndex() == 0) {
            delete0();
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            delete1();
        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            // Tab 2 goes to delete5, which works on the traffic policing table. delete2 is not
            // called from this switch.
            delete5();
        } else if (jTabbedPane1.getSelectedIndex() == 4) {
            delete3();
        } else if (jTabbedPane1.getSelectedIndex() == 3) {
            delete4();
        }
        startQueryThread();
        this.setNormalCursor();
    }

    /**
     * All deleteN methods follow the same pattern. Column 1 of the selected row is the storage
     * key, and the object is removed only if it still exists in storage. If no row is selected,
     * getSelectedRow() returns -1, and the exception that follows is caught here, which only
     * restores the cursor.
     */
    public void delete5() {
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                "Are you sure to delete?", "Profile Information",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) ==
            JOptionPane.YES_OPTION) {
            setBusyCursor();
            // Buttons are disabled here and not re-enabled in this method, so re-enabling depends
            // on the refresh that follows.
            this.setBtnState(false);
            Object rtv = null;
            try {
                String NameCheck = jTable6.getValueAt(jTable6.getSelectedRow(), 1).
                                   toString();
                rtv = this.storageAPI.
                      getObject(NameCheck,
                                "TrafficPolicingProfile00x2Template");
                if (rtv != null)
                    this.storageAPI.deleteObject(rtv, NameCheck);

            } catch (Exception e) {
                setNormalCursor();
            }
        }
    }
    public void delete4() {
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                "Are you sure to delete?", "Profile Information",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) ==
            JOptionPane.YES_OPTION) {
            setBusyCursor();
            this.setBtnState(false);
            Object rtv = null;
            try {
                String NameCheck = jTable5.getValueAt(jTable5.getSelectedRow(), 1).
                                   toString();
                rtv = this.storageAPI.getObject(NameCheck,
                        "MulticastProfileTemplate");
                if (rtv != null)
                    this.storageAPI.deleteObject(rtv, NameCheck);

            } catch (Exception e) {
                setNormalCursor();
            }
        }
    }

    public void delete3() {
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                "Are you sure to delete?", "Profile Information",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) ==
            JOptionPane.YES_OPTION) {
            setBusyCursor();
            this.setBtnState(false);
            Object rtv = null;
            try {
                String NameCheck = jTable4.getValueAt(jTable4.getSelectedRow(), 1).
                                   toString();
                rtv = this.storageAPI.getObject(
                        NameCheck, "MulticastServiceProfileTemplate");
                if (rtv != null)
                    this.storageAPI.deleteObject(rtv, NameCheck);

            } catch (Exception e) {
                setNormalCursor();
            }
        }
    }

    public void delete2() {
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                "Are you sure to delete?", "Profile Information",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) ==
            JOptionPane.YES_OPTION) {
            setBusyCursor();
            this.setBtnState(false);
            Object rtv = null;
            try {
                String NameCheck = jTable3.getValueAt(jTable3.getSelectedRow(), 1).
                                   toString();
                rtv = this.storageAPI.getObject(
                        NameCheck, "IPTrafficProfileTemplate");
                if (rtv != null)
                    this.storageAPI.deleteObject(rtv, NameCheck);

            } catch (Exception e) {
                setNormalCursor();
            }
        }
    }

    public void delete1() {
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                "Are you sure to delete?", "Profile Information",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) ==
            JOptionPane.YES_OPTION) {
            setBusyCursor();
            this.setBtnState(false);
            Object rtv = null;
            try {
                String NameCheck = jTable2.getValueAt(jTable2.getSelectedRow(), 1).
                                   toString();
                rtv = this.storageAPI.getObject(NameCheck,
                        "PMProfileTemplate");
                if (rtv != null)
                    this.storageAPI.deleteObject(rtv, NameCheck);

            } catch (Exception e) {
                setNormalCursor();
            }
        }
    }

    public void delete0() {
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                "Are you sure to delete?", "Profile Information",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) ==
            JOptionPane.YES_OPTION) {
            setBusyCursor();
            this.setBtnState(false);
            Object rtv = null;
            try {
                String NameCheck = jTable1.getValueAt(jTable1.getSelectedRow(), 1).
                                   toString();
                rtv = this.storageAPI.getObject(NameCheck,
                        "LineProfileTemplate");
                if (rtv != null)
                    this.storageAPI.deleteObject(rtv, NameCheck);
            } catch (Exception e) {
                setNormalCursor();
            }
        }
    }

    /**
     * All addN methods validate in the same order: blank, then invalid by NameCheck, then longer
     * than 32 characters, then a duplicate in the visible table. Each failure shows a warning and
     * leaves the dialog open so the user can correct the entry.
     */
    public void add5() {
        if (profilePanel6.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),
                                          "Data is blank!",
                                          "XDSL Profile Template",
                                          JOptionPane.CLOSED_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (NameCheck.isInvalidName(profilePanel6.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),
                                          "Invalid Profile name!",
                                          "XDSL Profile",
                                          JOptionPane.CLOSED_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (profilePanel6.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),
                                          "Profile name is too long! Its proper length must be no more than 32.",
                                          "Invalid PM Profile name",
                                          JOptionPane.CLOSED_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (this.jTable6.getRowCount() > 0) {
            for (int i = 0; i < this.jTable6.getRowCount(); i++) {
                if (profilePanel6.jTextField1.getText().equals(this.jTable6.
                        getValueAt(i, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),
                            "The name has existed!", "XDSL Profile Template",
                            JOptionPane.CLOSED_OPTION, JOptionPane.WARNING_MESSAGE,
                            null);
                    return;
                }
            }
        }
        try {
            TrafficPolicingProfile00x2Template p = (TrafficPolicingProfile00x2Template)this.storageAPI.getObject(profilePanel6.jTextField1.getText(),"TrafficPolicingProfile00x2Template");
            // An existing object under the same key is never overwritten; a new one is added only
            // when the lookup returns null.
            if (p == null) {
                p = new TrafficPolicingProfile00x2Template();
                p.setProfileName(profilePanel6.jTextField1.getText());
                // Spinner values go through toString and parseInt, which gives the same int as
                // hashCode does in the other add methods.
                p.setCIR(Integer.parseInt((profilePanel6.jSpinner1.getValue()).toString()));
                p.setCBS(Integer.parseInt((profilePanel6.jSpinner2.getValue()).toString()));
                p.setPIR(Integer.parseInt((profilePanel6.jSpinner3.getValue()).toString()));
                p.setPBS(Integer.parseInt((profilePanel6.jSpinner4.getValue()).toString()));
                p.setCIR_CBS_Action(profilePanel6.jComboBox1.getSelectedIndex());
                p.setPIR_PBS_Action(profilePanel6.jComboBox2.getSelectedIndex());
                // The profile name is both a field of the object and its storage key, which is how
                // delete5 finds it again through column 1.
                storageAPI.addObject(p, profilePanel6.jTextField1.getText());
            }
        }catch (Exception e) {
             e.printStackTrace();
         }
        // The dialog closes even when storing failed, because the exception is only printed.
        profileDlg6.setVisible(false);
    }

    public void add4() {
        if (profilePanel4.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                          "Data is blank!",
                                          "XDSL Profile Template",
                                          JOptionPane.CLOSED_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (NameCheck.isInvalidName(profilePanel4.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                          "Invalid Profile name!",
                                          "XDSL Profile",
                                          JOptionPane.CLOSED_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (profilePanel4.jTextField1.getText().length() > 32) {
                   JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                          "Profile name is too long! Its proper length must be no more than 32.",
                                          "Invalid PM Profile name",
                                          JOptionPane.CLOSED_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
                   return;
        }
        else if (this.jTable5.getRowCount() > 0) {
            for (int i = 0; i < this.jTable5.getRowCount(); i++) {
                // Both the ID (column 0) and the name (column 1) must be unique among the listed
                // channels. The ID is compared as text, so a spinner value of 7 matches a cell
                // that prints as "7".
                if (profilePanel4.jSpinner1.getValue().toString().equals(this.jTable5.getValueAt(i,0).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                                      "The ID has existed!", "XDSL Profile Template",
                                                      JOptionPane.CLOSED_OPTION, JOptionPane.WARNING_MESSAGE,
                                                      null);
                    return;
                }

                 if (profilePanel4.jTextField1.getText().equals(this.jTable5.getValueAt(i,1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                                  "The name has existed!",
                                                  "XDSL Profile Template",
                                                  JOptionPane.CLOSED_OPTION,
                                                  JOptionPane.WARNING_MESSAGE,
                                                  null);
                    return;
                }
            }
        }

        try {
            // Multicast channel templates are stored under the channel ID, not the name. For an
            // Integer spinner value, hashCode() is the int itself, so ID 12 is looked up and
            // stored under the key "12".
            MulticastProfileTemplate t0 = (MulticastProfileTemplate)this.storageAPI.getObject("" +  profilePanel4.jSpinner1.getValue().hashCode(), "MulticastProfileTemplate");
            if (t0 == null) {
                t0 = new MulticastProfileTemplate();
                t0.setProfileID(profilePanel4.jSpinner1.getValue().hashCode());
                t0.setProfileName(profilePanel4.jTextField1.getText());
                t0.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
                // The rate is stored as the spinner value's hashCode, which is the int value for
                // an Integer model.
                t0.setProfileRate(profilePanel4.jSpinner2.getValue().hashCode());
                t0.setProfilePriority(profilePanel4.jComboBox1.getSelectedIndex());
                storageAPI.addObject(t0, "" + profilePanel4.jSpinner1.getValue().hashCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        profileDlg4.setVisible(false);
    }

    public void add3() {
        if (profilePanel3.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                                          "Data is blank!",
                                          "XDSL Profile Template",
                                          JOptionPane.CLOSED_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (NameCheck.isInvalidName(profilePanel3.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                                          "Invalid Profile name!",
                                          "XDSL Profile",
                                          JOptionPane.CLOSED_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (profilePanel3.jTextField1.getText().length() > 32) {
                   JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                                          "Profile name is too long! Its proper length must be no more than 32.",
                                          "Invalid PM Profile name",
                                          JOptionPane.CLOSED_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
                   return;
        }
        else if (this.jTable4.getRowCount() > 0) {
            for (int i = 0; i < this.jTable4.getRowCount(); i++) {
                if (profilePanel3.jTextField1.getText().equals(this.jTable4.getValueAt(i,1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                                                  "The name has existed!",
                                                  "XDSL Profile Template",
                                                  JOptionPane.CLOSED_OPTION,
                                                  JOptionPane.WARNING_MESSAGE,
                                                  null);
                    return;
                }
            }
        }

        try {
            MulticastServiceProfileTemplate t0 = (MulticastServiceProfileTemplate)this.storageAPI.getObject(profilePanel3.jTextField1.getText(), "MulticastServiceProfileTemplate");
            if (t0 == null) {
                t0 = new MulticastServiceProfileTemplate();
                t0.setProfileName(profilePanel3.jTextField1.getText());
                // Any cell still being edited is committed first, so the bitmap reflects the last
                // checkbox the user changed.
                if (profilePanel3.jTable1.isEditing()) {
                    profilePanel3.jTable1.getCellEditor().stopCellEditing();
                }
                // The bitmap string is cut to characters 1 through 300, dropping the first
                // character. This throws StringIndexOutOfBoundsException if the bitmap text is
                // shorter than 301 characters; the catch below only prints it.
                t0.setProfileBitMap(ProfileListBitmap.getProfileListBitmap0(
                        profilePanel3.jTable1).toString().substring(1,301));
                storageAPI.addObject(t0, profilePanel3.jTextField1.getText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After a save, the dialog's button is disabled and all rows are selected before the
        // dialog is hidden, so the next open starts from that state.
        this.profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);
    }

    public void add2() {
        if (profilePanel2.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
                                          "Data is blank!",
                                          "XDSL Profile Template",
                                          JOptionPane.CLOSED_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (NameCheck.isInvalidName(profilePanel2.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
                                          "Invalid Profile name!",
                                          "XDSL Profile",
                                          JOptionPane.CLOSED_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (profilePanel2.jTextField1.getText().length() > 32) {
                   JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
                                          "Profile name is too long! Its proper length must be no more than 32.",
                                          "Invalid PM Profile name",
                                          JOptionPane.CLOSED_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
                   return;
        }
        else if (this.jTable3.getRowCount() > 0) {
            for (int i = 0; i < this.jTable3.getRowCount(); i++) {
                if (profilePanel2.jTextField1.getText().equals(this.jTable3.getValueAt(i,1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
                                                  "The name has existed!",
                                                  "XDSL Profile Template",
                                                  JOptionPane.CLOSED_OPTION,
                                                  JOptionPane.WARNING_MESSAGE,
                                                  null);
                    return;
                }
            }
        }
        try {
            // IP traffic templates are keyed by profile name, matching delete2, which reads that
            // name from column 1 of jTable3.
            IPTrafficProfileTemplate t0 = (IPTrafficProfileTemplate)this.storageAPI.getObject(profilePanel2.jTextField1.getText(), "IPTrafficProfileTemplate");
            if (t0 == null) {
                t0 = new IPTrafficProfileTemplate();
                t0.setProfileName(profilePanel2.jTextField1.getText());
                t0.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
                // The maximum downstream rate is taken the same way, as the hashCode of the
                // spinner's Integer value.
                t0.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
                t0.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());
                storageAPI.addObject(t0, profilePanel2.jTextField1.getText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        profileDlg2.setVisible(false);
    }


}
