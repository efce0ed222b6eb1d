package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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

/**
 * Panel for managing profile templates kept in user storage. There is one tab per template type,
 * each with its own table, add dialog and delete method. Table column 1 holds the template name.
 */
public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    boolean template = true;
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    private int actionType = 1;

    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JTable jTable1 = new JTable();
    JTable jTable2 = new JTable();
    JTable jTable3 = new JTable();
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
    JTable jTable4 = new JTable();
    JTable jTable5 = new JTable();
    JTable jTable6 = new JTable();

    /**
     * Prepares and shows the add dialog for the selected tab. Every field is reset, so values left
     * from a previous add or view do not carry over.
     */
    public void addBtn_actionPerformed(ActionEvent e) {
        // The action type is set to 1 before any dialog opens.
        actionType = 1;
        if (jTabbedPane1.getSelectedIndex() == 0) {
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
            profileDlg0.setTitle("xDSL Line Profile");
            UIUtil.centerWindow(profileDlg0);
            profilePanel0.okBtn.setVisible(true);
            profilePanel0.cancelBtn.setText("Cancel");
            // The name is editable only when adding.
            profilePanel0.profileNameTF.setEditable(true);
            profilePanel0.profileNameTF.setText("");
            profilePanel0.jComboBox1.setSelectedIndex(0);
            profilePanel0.jComboBox2.setSelectedIndex(0);

            profilePanel0.jRadioButton1.setSelected(true);
            // The radio handlers are called directly, because setSelected alone does not fire an
            // ActionEvent, and the dependent controls must match the chosen buttons.
            profilePanel0.jRadioButton1_actionPerformed(null);
            profilePanel0.jRadioButton4.setSelected(true);
            profilePanel0.jRadioButton4_actionPerformed(null);

            // These spinner values are the defaults for a new line profile.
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
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            profileDlg1.setTitle("xDSL Alarm Profile");
            UIUtil.centerWindow(profileDlg1);
            profilePanel1.okBtn.setVisible(true);
            profilePanel1.cancelBtn.setText("Cancel");
            profilePanel1.jTextField1.setEditable(true);
            profilePanel1.clear();
            profileDlg1.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            profileDlg6.setTitle("ADSL Traffic Policing Profile");
            UIUtil.centerWindow(profileDlg6);
            profilePanel6.okBtn.setVisible(true);
            profilePanel6.cancelBtn.setText("Cancel");
            profilePanel6.jTextField1.setEditable(true);
            profilePanel6.clear();
            profileDlg6.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 4) {
            initTableHeader(true);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            refreshtable4();
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);
            ((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
            // Each row copies the three columns of the channel table into positions 1 to 3.
            // Position 0 is the selection column and starts as "false", so a new service profile
            // begins with no channels chosen.
            String[][] data = new String[jTable5.getRowCount()][4];
            for (int i = 0; i < jTable5.getRowCount(); i++) {
                for (int j = 0; j < 3; j++) {
                    data[i][j + 1] = jTable5.getValueAt(i, j).toString();
                }
                data[i][0] = "false";
                ((DefaultTableModel) profilePanel3.jTable1.getModel()).addRow(data[i]);
            }

            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            profilePanel3.jTextField1.setEditable(true);
            profilePanel3.jTextField1.setText("");

            profileDlg3.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 3) {
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);
            profilePanel4.okBtn.setVisible(true);
            profilePanel4.cancelBtn.setText("Cancel");
            // The channel ID spinner is enabled so that a new ID can be entered.
            profilePanel4.jSpinner1.setEnabled(true);
            profilePanel4.clear();
            profileDlg4.setVisible(true);
        }
    }


    /**
     * Dispatches on the selected tab using the same index mapping as addBtn_actionPerformed. The
     * tables are re-queried afterwards even if the user answered No.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        if (jTabbedPane1.getSelectedIndex() == 0) {
            delete0();
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            delete1();
        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            delete5();
        } else if (jTabbedPane1.getSelectedIndex() == 4) {
            delete3();
        } else if (jTabbedPane1.getSelectedIndex() == 3) {
            delete4();
        }
        // The refresh runs for every tab, so the table shows what storage holds after a delete or
        // after a cancelled one.
        startQueryThread();
        setNormalCursor();
    }

    /**
     * Deletes the traffic policing template named in column 1 of the selected jTable6 row. With no
     * row selected, getSelectedRow returns -1, getValueAt throws, and the catch only restores the
     * cursor.
     */
    public void delete5() {
        int res = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (res == JOptionPane.YES_OPTION) {
            setBusyCursor();
            // The buttons are disabled here and this method does not re-enable them.
            setBtnState(false);
            try {
                Object profileTemplate = null;
                String name = jTable6.getValueAt(jTable6.getSelectedRow(), 1).toString();

                // A name that is missing from storage is skipped without a message.
                profileTemplate = storageAPI.getObject(name, "TrafficPolicingProfile00x2Template");
                if (profileTemplate != null) {
                    storageAPI.deleteObject(profileTemplate, name);
                }
            } catch (Exception e) {
                setNormalCursor();
            }
        }
    }

    /**
     * Deletes the multicast channel template. Column 1 of jTable5 is passed as the storage key,
     * while add4 stores these templates under their ID.
     */
    public void delete4() {
        int res = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (res == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                Object profileTemplate = null;
                String name = jTable5.getValueAt(jTable5.getSelectedRow(), 1).toString();

                profileTemplate = storageAPI.getObject(name, "MulticastProfileTemplate");
                if (profileTemplate != null) {
                    storageAPI.deleteObject(profileTemplate, name);
                }
            } catch (Exception e) {
                setNormalCursor();
            }
        }
    }

    /**
     * Deletes the multicast service template named in column 1 of the selected jTable4 row.
     */
    public void delete3() {
        int res = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (res == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                Object profileTemplate = null;
                String name = jTable4.getValueAt(jTable4.getSelectedRow(), 1).toString();

                profileTemplate = storageAPI.getObject(name, "MulticastServiceProfileTemplate");
                if (profileTemplate != null) {
                    storageAPI.deleteObject(profileTemplate, name);
                }
            } catch (Exception e) {
                setNormalCursor();
            }
        }
    }


    /**
     * Deletes the IP traffic template named in column 1 of the selected jTable3 row.
     */
    public void delete2() {
        int res = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (res == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                Object profileTemplate = null;
                String name = jTable3.getValueAt(jTable3.getSelectedRow(), 1).toString();

                profileTemplate = storageAPI.getObject(name, "IPTrafficProfileTemplate");
                if (profileTemplate != null) {
                    storageAPI.deleteObject(profileTemplate, name);
                }
            } catch (Exception e) {
                setNormalCursor();
            }
        }
    }

    /**
     * Deletes the PM threshold template named in column 1 of the selected jTable2 row.
     */
    public void delete1() {
        int res = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (res == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                Object profileTemplate = null;
                String name = jTable2.getValueAt(jTable2.getSelectedRow(), 1).toString();

                profileTemplate = storageAPI.getObject(name, "PMProfileTemplate");
                if (profileTemplate != null) {
                    storageAPI.deleteObject(profileTemplate, name);
                }
            } catch (Exception e) {
                setNormalCursor();
            }
        }
    }

    /**
     * Deletes the line template named in column 1 of the selected jTable1 row.
     */
    public void delete0() {
        int res = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (res == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                Object profileTemplate = null;
                String name = jTable1.getValueAt(jTable1.getSelectedRow(), 1).toString();

                profileTemplate = storageAPI.getObject(name, "LineProfileTemplate");
                if (profileTemplate != null) {
                    storageAPI.deleteObject(profileTemplate, name);
                }
            } catch (Exception e) {
                setNormalCursor();
            }
        }
    }

    /**
     * Validates and stores a traffic policing template under its name. The checks run in this
     * order: blank name, invalid name, more than 32 characters, then a name already in jTable6.
     * Each failing check warns and leaves the dialog open.
     */
    public void add5() {

        if (profilePanel6.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),
                    "Data is blank!",
                    "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (NameCheck.isInvalidName(profilePanel6.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),
                    "Invalid Profile name!",
                    "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null);

            return;
        }
        // A name of exactly 32 characters is accepted; 33 or more is rejected.
        if (profilePanel6.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),
                    "Profile name is too long! Its proper length must be no more than 32.",
                    "Invalid PM Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        // Matching is exact and case-sensitive against column 1.
        if (jTable6.getRowCount() > 0) {
            for (int i = 0; i < jTable6.getRowCount(); i++) {
                if (profilePanel6.jTextField1.getText().equals(jTable6.getValueAt(i, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),
                            "The name has existed!",
                            "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }

        try {
            TrafficPolicingProfile00x2Template xdSLLineProfile = null;
            xdSLLineProfile = (TrafficPolicingProfile00x2Template) storageAPI.getObject(profilePanel6.jTextField1.getText(), "TrafficPolicingProfile00x2Template");
            // If storage already holds the name but the table did not show it, the method returns
            // without a warning and the dialog stays open.
            if (xdSLLineProfile != null) {
                return;
            }

            TrafficPolicingProfile00x2Template profileTemplate = new TrafficPolicingProfile00x2Template();
            profileTemplate.setProfileName(profilePanel6.jTextField1.getText());
            // Spinner values are read through toString and parseInt, so they must be whole
            // numbers.
            profileTemplate.setCIR(Integer.parseInt(profilePanel6.jSpinner1.getValue().toString()));
            profileTemplate.setCBS(Integer.parseInt(profilePanel6.jSpinner2.getValue().toString()));
            profileTemplate.setPIR(Integer.parseInt(profilePanel6.jSpinner3.getValue().toString()));
            profileTemplate.setPBS(Integer.parseInt(profilePanel6.jSpinner4.getValue().toString()));
            // The two actions are stored as combo box indices, so reordering the combo items
            // changes the stored values.
            profileTemplate.setCIR_CBS_Action(profilePanel6.jComboBox1.getSelectedIndex());
            profileTemplate.setPIR_PBS_Action(profilePanel6.jComboBox2.getSelectedIndex());
            storageAPI.addObject(profileTemplate, profilePanel6.jTextField1.getText());
        } catch (Exception e) {
            e.printStackTrace();

        }
        // The dialog closes after a successful save and also after an exception is printed.
        profileDlg6.setVisible(false);
    }

    /**
     * Validates and stores a multicast channel template. The name checks match add5, and
     * uniqueness is then checked on both ID and name.
     */
    public void add4() {

        if (profilePanel4.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                    "Data is blank!",
                    "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (NameCheck.isInvalidName(profilePanel4.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                    "Invalid Profile name!",
                    "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null);

            return;
        }
        if (profilePanel4.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                    "Profile name is too long! Its proper length must be no more than 32.",
                    "Invalid PM Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (jTable5.getRowCount() > 0) {
            for (int i = 0; i < jTable5.getRowCount(); i++) {
                // Two rules are checked here. Column 0 of jTable5 holds the ID and column 1 the
                // name, and both must be unique. A row with a matching ID is reported before its
                // name is compared.
                if (profilePanel4.jSpinner1.getValue().toString().equals(jTable5.getValueAt(i, 0).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                            "The ID has existed!",
                            "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                } else if (profilePanel4.jTextField1.getText().equals(jTable5.getValueAt(i, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                            "The name has existed!",
                            "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }

        try {
            MulticastProfileTemplate xdSLLineProfile = null;
            // Multicast channel templates are stored under their numeric ID, not their name.
            // Integer.hashCode returns the int value itself, so a spinner value of 5 gives the key
            // "5". The same key is used for the lookup, for setProfileID and for addObject.
            xdSLLineProfile = (MulticastProfileTemplate) storageAPI.getObject(profilePanel4.jSpinner1.getValue().hashCode() + "", "MulticastProfileTemplate");
            if (xdSLLineProfile != null) {
                return;
            }

            MulticastProfileTemplate profileTemplate = new MulticastProfileTemplate();
            // The ID comes from the spinner's Integer via hashCode, which is the same number shown
            // in the spinner.
            profileTemplate.setProfileID(profilePanel4.jSpinner1.getValue().hashCode());
            profileTemplate.setProfileName(profilePanel4.jTextField1.getText());
            profileTemplate.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
            // The rate uses the same hashCode trick as the ID, so it is the spinner's int value.
            profileTemplate.setProfileRate(profilePanel4.jSpinner2.getValue().hashCode());
            profileTemplate.setProfilePriority(profilePanel4.jComboBox1.getSelectedIndex());

            storageAPI.addObject(profileTemplate, profilePanel4.jSpinner1.getValue().hashCode() + "");
        } catch (Exception e) {
            e.printStackTrace();

        }
        profileDlg4.setVisible(false);
    }

    /**
     * Validates and stores a multicast service template under its name, together with the bitmap
     * of the channels chosen in the dialog table.
     */
    public void add3() {

        if (profilePanel3.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                    "Data is blank!",
                    "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (NameCheck.isInvalidName(profilePanel3.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                    "Invalid Profile name!",
                    "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null);

            return;
        }
        if (profilePanel3.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                    "Profile name is too long! Its proper length must be no more than 32.",
                    "Invalid PM Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (jTable4.getRowCount() > 0) {
            for (int i = 0; i < jTable4.getRowCount(); i++) {
                if (profilePanel3.jTextField1.getText().equals(jTable4.getValueAt(i, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                            "The name has existed!",
                            "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }

        try {
            MulticastServiceProfileTemplate xdSLLineProfile = null;
            xdSLLineProfile = (MulticastServiceProfileTemplate) storageAPI.getObject(profilePanel3.jTextField1.getText(), "MulticastServiceProfileTemplate");
            if (xdSLLineProfile != null) {
                return;
            }

            MulticastServiceProfileTemplate profileTemplate = new MulticastServiceProfileTemplate();
            profileTemplate.setProfileName(profilePanel3.jTextField1.getText());
            // Any cell still being edited is committed first, so a checkbox the user just toggled
            // is part of the bitmap read on the next line.
            if (profilePanel3.jTable1.isEditing()) {
                profilePanel3.jTable1.getCellEditor().stopCellEditing();
            }
            // The bitmap string is cut to the 300 characters from index 1 through 300, dropping
            // its first character. A string shorter than 301 characters throws
            // StringIndexOutOfBoundsException, which the catch below prints, and the dialog still
            // closes.
            profileTemplate.setProfileBitMap(ProfileListBitmap.getProfileListBitmap0(profilePanel3.jTable1).toString().substring(1, 301));
            storageAPI.addObject(profileTemplate, profilePanel3.jTextField1.getText());
        } catch (Exception e) {
            e.printStackTrace();

        }
        // These run even when saving failed.
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);
    }

    /**
     * Validates and stores an IP traffic template under its name, with the same checks and order
     * as add5.
     */
    public void add2() {

        if (profilePanel2.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
                    "Data is blank!",
                    "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (NameCheck.isInvalidName(profilePanel2.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
                    "Invalid Profile name!",
                    "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null);

            return;
        }
        if (profilePanel2.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
                    "Profile name is too long! Its proper length must be no more than 32.",
                    "Invalid PM Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (jTable3.getRowCount() > 0) {
            for (int i = 0; i < jTable3.getRowCount(); i++) {
                if (profilePanel2.jTextField1.getText().equals(jTable3.getValueAt(i, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
                            "The name has existed!",
                            "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }

        try {
            IPTrafficProfileTemplate xdSLLineProfile = null;
            xdSLLineProfile = (IPTrafficProfileTemplate) storageAPI.getObject(profilePanel2.jTextField1.getText(), "IPTrafficProfileTemplate");
            if (xdSLLineProfile != null) {
                return;
            }

            IPTrafficProfileTemplate profileTemplate = new IPTrafficProfileTemplate();
            profileTemplate.setProfileName(profilePanel2.jTextField1.getText());
            // Priority and upstream limit are stored as combo box indices; the maximum downstream
            // rate is the spinner's int value.
            profileTemplate.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
            profileTemplate.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
            profileTemplate.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());
            storageAPI.addObject(profileTemplate, profilePanel2.jTextField1.getText());
        } catch (Exception e) {
            e.printStackTrace();

        }
        profileDlg2.setVisible(false);
    }
}
