package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxCellEditor;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxRender;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.FastProvisionTableRender;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.TrafficPolicingProfileTemplate;
import java.awt.event.ActionEvent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Panel for xDSL profile templates. Each tab of jTabbedPane1 has its own table, dialog and editor
 * panel, and the tab index alone picks which set is used: 0 is line profiles (jTable1,
 * profileDlg0, profilePanel0), 1 is PM threshold (jTable2, profileDlg1, profilePanel1), 2 is
 * traffic policing (jTable6, profileDlg6, profilePanel6), 3 is multicast channel (jTable5,
 * profileDlg4, profilePanel4) and 4 is multicast service (jTable4, profileDlg3, profilePanel3).
 * The numbers in the field names do not follow the tab order, so any tab reorder must be mirrored
 * in the add, modify and delete branches.
 */
public class ADSLProfileTemplate_Screen extends JPanel
        implements CustomInterface, Runnable, ConfigResultListener {
    
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    
    // 1 = add, 2 = modify
    private int actionType = 1;

    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JPanel jPanel3 = new JPanel();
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
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
    XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();

    JTable jTable4 = new JTable();
    JTable jTable5 = new JTable();
    
    JTable jTable6 = new JTable();

    public void modifyBtn_actionPerformed(ActionEvent e) {
        // actionType 2 marks a modify. The name field is made read-only because the name is the
        // storage key of the profile being edited.
        actionType = 2;
        if (jTabbedPane1.getSelectedIndex() == 0) {
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
            profilePanel0.okBtn.setVisible(true);
            profilePanel0.cancelBtn.setText("Cancel");
            profilePanel0.profileNameTF.setEditable(false);
            profileDlg0.setTitle("xDSL Line Profile");
            UIUtil.centerWindow(profileDlg0);
            // Loading runs on a separate thread started before setVisible. If the dialog is modal,
            // setVisible blocks this handler until the dialog closes, so the data has to be
            // fetched in parallel.
            Thread t0 = new Thread(new Runnable() {
                @Override
                public void run() {
                    refreshdlg0();
                }
            });
            t0.start();
            profileDlg0.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            profilePanel1.okBtn.setVisible(true);
            profilePanel1.cancelBtn.setText("Cancel");
            profilePanel1.jTextField1.setEditable(false);
            profileDlg1.setTitle("xDSL PM Threshold Profile");
            UIUtil.centerWindow(profileDlg1);
            Thread t1 = new Thread(new Runnable() {
                @Override
                public void run() {
                    refreshdlg1();
                }
            });
            t1.start();
            profileDlg1.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            profilePanel6.okBtn.setVisible(true);
            profilePanel6.cancelBtn.setText("Cancel");
            profilePanel6.jTextField1.setEditable(false);
            profileDlg6.setTitle("ADSL Traffic Policing Profile");
            UIUtil.centerWindow(profileDlg6);
            Thread t6 = new Thread(new Runnable() {
                @Override
                public void run() {
                    refreshdlg5();
                }
            });
            t6.start();
            profileDlg6.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 4) {
            // The same reset as in add is done before loading, so the modify dialog starts from a
            // fresh channel list.
            initTableHeader(true);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            refreshtable4();
            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            profilePanel3.jTextField1.setEditable(false);
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);
            Thread t3 = new Thread(new Runnable() {
                @Override
                public void run() {
                    refreshdlg3();
                }
            });
            t3.start();
            profileDlg3.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 3) {
            profilePanel4.okBtn.setVisible(true);
            profilePanel4.cancelBtn.setText("Cancel");
            profilePanel4.jSpinner1.setEnabled(false);
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);
            Thread t4 = new Thread(new Runnable() {
                @Override
                public void run() {
                    refreshdlg4();
                }
            });
            t4.start();
            profileDlg4.setVisible(true);
        }
    }

    /**
     * Both branches install identical models: only column 0, the checkbox, is editable. The column
     * widths below are looked up by header text, so the "" and "ID" column names must stay
     * unchanged.
     */
    void initTableHeader(boolean modifyServ) {
        JTable table = profilePanel3.jTable1;
        if (modifyServ) {
            table.setModel(new DefaultTableModel() {
                Class[] types = new Class[]{Boolean.class, String.class, String.class, String.class};
                boolean[] canEdit = new boolean[]{true, false, false, false};

                @Override
                public Class getColumnClass(int columnIndex) {
                    return types[columnIndex];
                }

                @Override
                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return canEdit[columnIndex];
                }
            });
        } else {
            table.setModel(new DefaultTableModel() {
                Class[] types = new Class[]{Boolean.class, String.class, String.class, String.class};
                boolean[] canEdit = new boolean[]{true, false, false, false};

                @Override
                public Class getColumnClass(int columnIndex) {
                    return types[columnIndex];
                }

                @Override
                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return canEdit[columnIndex];
                }
            });
        }

        DefaultTableModel modelAsso = (DefaultTableModel) table.getModel();
        modelAsso.addColumn("");
        modelAsso.addColumn("ID");
        modelAsso.addColumn("Group Profile Name");

        modelAsso.addColumn("Multicast Channel IP Address");

        table.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(2));
        table.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());

        for (int i = 1; i < table.getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(2));
        }
        table.getColumn("").setMaxWidth(20);
        table.getColumn("").setPreferredWidth(20);
        table.getColumn("ID").setMaxWidth(60);
        table.getColumn("ID").setPreferredWidth(60);
    }

    public void addBtn_actionPerformed(ActionEvent e) {
        // actionType 1 marks an add. Every editor is reset to its defaults so values from an
        // earlier edit do not leak into a new profile.
        actionType = 1;
        if (jTabbedPane1.getSelectedIndex() == 0) {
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
            profilePanel0.jRadioButton1_actionPerformed(null);
            profilePanel0.jRadioButton4.setSelected(true);
            profilePanel0.jRadioButton4_actionPerformed(null);
            // These are the default values for a new line profile. The radio button handlers are
            // called directly because setSelected does not fire their actions.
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
            profileDlg1.setTitle("xDSL PM Threshold Profile");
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
            // The model is rebuilt before rows are added, so rows from a previous dialog use never
            // carry over. jTable5 is cleared and reloaded so the copied channel list is current.
            initTableHeader(true);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            refreshtable4();
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);
            ((DefaultTableModel) profilePanel3.jTable1.getModel()).
                    setRowCount(0);
            String temp[][];
            // Each row copies three table columns into positions 1 to 3. Position 0 holds "false"
            // so every checkbox starts unticked for a new profile. With an empty jTable5 no rows
            // are added.
            temp = new String[jTable5.getRowCount()][4];
            for (int mI = 0; mI < jTable5.getRowCount(); mI++) {
                for (int m = 0; m < 3; m++) {
                    temp[mI][m + 1] = jTable5.getValueAt(
                            mI, m).toString();
                }
                temp[mI][0] = "false";
                ((DefaultTableModel) profilePanel3.jTable1.getModel()).
                        addRow(temp[mI]);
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
            profilePanel4.jSpinner1.setEnabled(true);
            profilePanel4.clear();
            profileDlg4.setVisible(true);
        }
    }

    public void deleteBtn_actionPerformed(ActionEvent e) {
        this.setBusyCursor();
        if (jTabbedPane1.getSelectedIndex() == 0) {
            delete0();
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            delete1();
        }else if (jTabbedPane1.getSelectedIndex() == 2) {
            delete5();
        }else if (jTabbedPane1.getSelectedIndex() == 4) {
            delete3();
        }else if (jTabbedPane1.getSelectedIndex() == 3) {
            delete4();
        }
        // The query refresh runs after every branch, including a cancelled confirmation, so the
        // tables are always reloaded.
        startQueryThread();
        this.setNormalCursor();
    }

    public void delete5() {
        int confirmDialogResult = JOptionPane.showConfirmDialog(UIUtil.getFrame(
                this), "Are you sure to delete?", "Profile Information", 0, 3,
                null);
        // Any answer except Yes, including closing the dialog, leaves storage untouched.
        if (confirmDialogResult != JOptionPane.YES_OPTION) {

            return;
        }
        setBusyCursor();
        setBtnState(false);
        try {
            // The profile name is read from column 1 of the selected row. With no selection,
            // getSelectedRow returns -1 and getValueAt throws. The catch then only restores the
            // cursor and leaves the buttons disabled by setBtnState(false).
            String name = jTable6.getValueAt(
                    jTable6.getSelectedRow(), 1).toString();

            Object profile = (Object) storageAPI.getObject(name,"TrafficPolicingProfileTemplate");
            // The name may no longer exist in storage. In that case nothing is deleted and no
            // message is shown.
            if (profile != null) {
                storageAPI.deleteObject(profile, name);
            }
        } catch (Exception ex) {
            this.setNormalCursor();
        }
    }
    
    public void delete4() {
        int confirmDialogResult = JOptionPane.showConfirmDialog(UIUtil.getFrame(
                this), "Are you sure to delete?", "Profile Information", 0, 3,
                null);
        if (confirmDialogResult != JOptionPane.YES_OPTION) {

            return;
        }
        setBusyCursor();
        setBtnState(false);
        try {
            String name = jTable5.getValueAt(
                    jTable5.getSelectedRow(), 1).toString();

            Object profile = (Object) storageAPI.getObject(name,"MulticastProfileTemplate");
            if (profile != null) {
                storageAPI.deleteObject(profile, name);
            }
        } catch (Exception ex) {
            this.setNormalCursor();
        }
    }
    
    public void delete3() {
        int confirmDialogResult = JOptionPane.showConfirmDialog(UIUtil.getFrame(
                this), "Are you sure to delete?", "Profile Information", 0, 3,
                null);
        if (confirmDialogResult != JOptionPane.YES_OPTION) {
            return;
        }
        setBusyCursor();
        setBtnState(false);
        try {
            String name = jTable4.getValueAt(
                    jTable4.getSelectedRow(), 1).toString();

            Object profile = (Object) storageAPI.getObject(name,"MulticastServiceProfileTemplate");
            if (profile != null) {
                storageAPI.deleteObject(profile, name);
            }
        } catch (Exception ex) {
            this.setNormalCursor();
        }
    }
    
    public void delete2() {
        int confirmDialogResult = JOptionPane.showConfirmDialog(UIUtil.getFrame(
                this), "Are you sure to delete?", "Profile Information", 0, 3,
                null);
        if (confirmDialogResult != JOptionPane.YES_OPTION) {
            return;
        }
        setBusyCursor();
        setBtnState(false);
        try {
            String name = jTable3.getValueAt(
                    jTable3.getSelectedRow(), 1).toString();

            Object profile = (Object) storageAPI.getObject(name, "IPTrafficProfileTemplate");
            if (profile != null) {
                storageAPI.deleteObject(profile, name);
            }
        } catch (Exception ex) {
            this.setNormalCursor();
        }
    }
    
    public void delete1() {
        int confirmDialogResult = JOptionPane.showConfirmDialog(UIUtil.getFrame(
                this), "Are you sure to delete?", "Profile Information", 0, 3,
                null);
        if (confirmDialogResult != JOptionPane.YES_OPTION) {
            return;
        }
        setBusyCursor();
        setBtnState(false);
        try {
            String name = jTable2.getValueAt(
                    jTable2.getSelectedRow(), 1).toString();

            Object profile = (Object) storageAPI.getObject(name, "PMProfileTemplate");
            if (profile != null) {
                storageAPI.deleteObject(profile, name);
            }
        } catch (Exception ex) {
            this.setNormalCursor();
        }
    }

    public void delete0() {
        int confirmDialogResult = JOptionPane.showConfirmDialog(UIUtil.getFrame(
                this), "Are you sure to delete?", "Profile Information", 0, 3,
                null);
        if (confirmDialogResult != JOptionPane.YES_OPTION) {
            return;
        }
        setBusyCursor();
        setBtnState(false);
        try {
            String name = jTable1.getValueAt(
                    jTable1.getSelectedRow(), 1).toString();

            Object profile = (Object) storageAPI.getObject(name, "LineProfileTemplate");
            if (profile != null) {
                storageAPI.deleteObject(profile, name);
            }
        } catch (Exception ex) {
            this.setNormalCursor();
        }
    }

    public void add5() {

        // At most 60 traffic policing rows are accepted. A table already holding 60 rows blocks
        // the add before any other check runs.
        if (jTable6.getRowCount() >= 60) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
                    "Failed to add Traffic Profile. Maybe there are too many Traffic Profiles in system.",
                    "XDSL Profile", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (profilePanel6.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),
            "Data is blank!", "XDSL Profile Template",
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        
        // Names of 33 or more characters are rejected. A 32-character name passes.
        int iTrafficProfileNameMaxLen = 32;
        if (profilePanel6.jTextField1.getText().length() > iTrafficProfileNameMaxLen) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                    "Traffic Profile name is too long! Its proper length must be no more than "
                    + iTrafficProfileNameMaxLen + ".", "Invalid Traffic Profile name", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        
        // This duplicate check only covers rows currently loaded in the table. The storage lookup
        // below also covers entries not shown.
        if (jTable6.getRowCount() > 0) {
            for (int m = 0; m < jTable6.getRowCount(); m++) {
                if (profilePanel6.jTextField1.getText().equals(
                        jTable6.getValueAt(m, 0).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(
                            profilePanel6), "The name has existed!",
                            "XDSL Profile Template",
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }
               
        try {

            TrafficPolicingProfileTemplate profile = (TrafficPolicingProfileTemplate) storageAPI.getObject(
                    profilePanel6.jTextField1.getText(), "TrafficPolicingProfileTemplate");
            
            if (profile != null) {
                return;
            }
            profile = new TrafficPolicingProfileTemplate();
            profile.setProfileName(profilePanel6.jTextField1.getText());
            profile.setCIR(Integer.parseInt(profilePanel6.jSpinner1.getValue().toString()));
            profile.setCIR(0);
            profile.setAction(profilePanel6.jComboBox1.getSelectedIndex());
            
            // The profile name is also the storage key, matching the lookup above.
            storageAPI.addObject(profile, profilePanel6.jTextField1.getText());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        profileDlg6.setVisible(false);
    }

     public void add4() {
        if (profilePanel4.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                          "Data is blank!",
                                          "XDSL Profile Template",
                                          JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        // The ID (column 0) and the name (column 1) must both be unique among loaded rows. The
        // first match on either one aborts the add.
        if (jTable5.getRowCount() > 0) {
            for (int m = 0; m < jTable5.getRowCount(); m++) {
                if (profilePanel4.jSpinner1.getValue().toString().equals(jTable5.getValueAt(m, 0).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The ID has existed!",
                                                  "XDSL Profile Template", JOptionPane.DEFAULT_OPTION,
                                                  JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
                if (profilePanel4.jTextField1.getText().equals(jTable5.getValueAt(m, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The name has existed!",
                                                  "XDSL Profile Template", JOptionPane.DEFAULT_OPTION,
                                                  JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }
        try {

            // The stored key is the text form of the spinner value's hashCode. For an Integer that
            // is the number itself, so ID 7 is stored and looked up under "7". Lookup,
            // setProfileID and addObject must keep using the same key or the existence check will
            // miss stored entries.
            MulticastProfileTemplate profile = (MulticastProfileTemplate) storageAPI.getObject("" +
                    profilePanel4.jSpinner1.getValue().hashCode(), "MulticastProfileTemplate");
            
            // An existing object under the same key ends the add silently: no message is shown and
            // the dialog stays open.
            if (profile != null) {
                return;
            }
            profile = new MulticastProfileTemplate();
            profile.setProfileID(profilePanel4.jSpinner1.getValue().hashCode());
            profile.setProfileName(profilePanel4.jTextField1.getText());
            profile.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
            profile.setProfileRate(profilePanel4.jSpinner2.getValue().hashCode());
            profile.setProfilePriority(profilePanel4.jComboBox1.getSelectedIndex());

            storageAPI.addObject(profile, "" + profilePanel4.jSpinner1.getValue().hashCode());
            
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        profileDlg4.setVisible(false);
    }
    
    public void add3() {
        if (profilePanel3.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                                          "Data is blank!",
                                          "XDSL Profile Template",
                                          JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (jTable4.getRowCount() > 0) {
            for (int m = 0; m < jTable4.getRowCount(); m++) {
                if (profilePanel3.jTextField1.getText().equals(jTable4.getValueAt(m, 0).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "The name has existed!",
                                                  "XDSL Profile Template", JOptionPane.DEFAULT_OPTION,
                                                  JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }

        }
        try {
            MulticastServiceProfileTemplate profile = (MulticastServiceProfileTemplate) storageAPI.getObject(
                    profilePanel3.jTextField1.getText(), "MulticastServiceProfileTemplate");
            
            if (profile != null) {
                return;
            }
            profile = new MulticastServiceProfileTemplate();
            profile.setProfileName(profilePanel3.jTextField1.getText());
            // A checkbox still being edited has not reached the model yet. Stopping the edit first
            // makes the bitmap see the user's last click.
            if (profilePanel3.jTable1.isEditing()) {
                profilePanel3.jTable1.getCellEditor().stopCellEditing();
            }
            // The bitmap string loses its first character and is cut to exactly 300 characters
            // (indexes 1 to 300). A string shorter than 301 characters throws
            // StringIndexOutOfBoundsException. The catch below swallows it, nothing is stored, and
            // the dialog still closes.
            profile.setProfileBitMap(ProfileListBitmap.getProfileListBitmap0(profilePanel3.jTable1).toString().substring(1, 301));
            
            storageAPI.addObject(profile, profilePanel3.jTextField1.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs whether or not the store succeeded, since exceptions are only printed.
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);
    }
}
