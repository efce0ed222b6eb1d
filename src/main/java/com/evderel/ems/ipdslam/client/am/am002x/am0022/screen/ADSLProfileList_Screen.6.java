package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxCellEditor;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxRender;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.FastProvisionTableRender;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.event.ActionEvent;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Panel for the xDSL profile tabs. Tab index to table and dialog: 0 is jTable1 with profileDlg0, 1
 * is jTable2 with profileDlg1, 2 is jTable6 with profileDlg6, 3 is jTable5 with profileDlg4, and 4
 * is jTable4 with profileDlg3. Keep this mapping the same in the add and delete handlers.
 */
public class ADSLProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    /**
     * Each delete sets this just before its set request is sent, so it already holds the action
     * when a result for that request comes back.
     */
    private String CONFIG_ACTION = "";

    private SNMPUtil miniDslamUtil = null;
    /**
     * A value of 1 means the dialogs are opened for adding a new profile; addBtn_actionPerformed
     * always resets it to 1.
     */
    private int actionType = 1;
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JButton exportBtn = new JButton();
    JButton templateBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton addBtn = new JButton();
    SortTable jTable1 = new SortTable();
    SortTable jTable2 = new SortTable();
    SortTable jTable3 = new SortTable();
    SortTable jTable4 = new SortTable();
    SortTable jTable5 = new SortTable();
    JDialog profileDlg0 = null;
    JDialog profileDlg1 = null;
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;
    JDialog profileDlg6 = null;
    XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();

    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();

    XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();

    JButton commitBtn = new JButton();
    SortTable jTable6 = new SortTable();

    /**
     * Opens the add dialog for the selected tab and resets its fields to defaults. Indexes 3 and 4
     * are checked out of order, and index 4 opens profileDlg3 while index 3 opens profileDlg4.
     */
    public void addBtn_actionPerformed(ActionEvent e) {
        // Set before the dialog opens, because the dialog is shown modally or on its own, and it
        // must already be in add mode.
        actionType = 1;
        if (jTabbedPane1.getSelectedIndex() == 0) {
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
            profileDlg0.setTitle("ADSL Line Profile");
            UIUtil.centerWindow(profileDlg0);
            profilePanel0.okBtn.setVisible(true);
            profilePanel0.cancelBtn.setText("Cancel");
            // The name is the table key and can only be typed when adding a profile.
            profilePanel0.profileNameTF.setEditable(true);
            profilePanel0.profileNameTF.setText("");
            profilePanel0.jComboBox1.setSelectedIndex(0);
            profilePanel0.jComboBox2.setSelectedIndex(0);
            profilePanel0.jRadioButton1.setSelected(true);
            // setSelected does not fire an ActionEvent, so the handler is called directly to
            // update the controls that depend on this choice. The same applies to jRadioButton4
            // and jRadioButton7.
            profilePanel0.jRadioButton1_actionPerformed(null);
            profilePanel0.jRadioButton4.setSelected(true);
            profilePanel0.jRadioButton4_actionPerformed(null);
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
            profilePanel0.jRadioButton7.setSelected(true);
            profilePanel0.jRadioButton7_actionPerformed(null);
            profilePanel0.jSpinner23.setValue(new Integer(32));
            profilePanel0.jSpinner24.setValue(new Integer(29984));
            profilePanel0.jSpinner25.setValue(new Integer(900));
            profilePanel0.jSpinner26.setValue(new Integer(300));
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
            profileDlg1.setTitle("ADSL Alarm Profile");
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
            profileDlg3.setTitle("ADSL Multicast Service Profile");
            // The table model is rebuilt so that only the checkbox column can be edited while
            // adding a profile.
            initTableHeader(true);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            refreshtable4();
            UIUtil.centerWindow(profileDlg3);
            ((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
            // Each row in the dialog is the checkbox flag followed by the first three columns of
            // jTable5, shifted right by one. For example, jTable5 column 0 becomes dialog column
            // 1.
            String[][] row = new String[jTable5.getRowCount()][4];
            for (int i = 0; i < jTable5.getRowCount(); i++) {
                for (int j = 1; j < 4; j++) {
                    row[i][j] = jTable5.getValueAt(i, j - 1).toString();
                }
                // Every channel starts unchecked in a new profile.
                row[i][0] = "false";
                ((DefaultTableModel) profilePanel3.jTable1.getModel()).addRow(row[i]);
            }
            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            profilePanel3.jTextField1.setEditable(true);
            profilePanel3.jTextField1.setText("");

            profileDlg3.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 3) {
            profileDlg4.setTitle("ADSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);
            profilePanel4.okBtn.setVisible(true);
            profilePanel4.cancelBtn.setText("Cancel");
            profilePanel4.jSpinner1.setEnabled(true);
            profilePanel4.clear();
            profileDlg4.setVisible(true);
        }
    }

    /**
     * Replaces the dialog table's model with a new one on every call, so columns, renderers and
     * editors are added again each time. If isEditable is true, only column 0 (the checkbox) can
     * be edited; otherwise no cell can be edited.
     */
    void initTableHeader(boolean isEditable) {
        JTable table = profilePanel3.jTable1;
        if (isEditable) {
            table.setModel(new DefaultTableModel() {
                public boolean isCellEditable(int row, int col) {
                    return col == 0;
                }
            });
        } else {
            table.setModel(new DefaultTableModel() {
                public boolean isCellEditable(int row, int col) {
                    return false;
                }
            });
        }
        DefaultTableModel model = (DefaultTableModel) profilePanel3.jTable1.getModel();
        model.addColumn("");
        model.addColumn("ID");
        model.addColumn("Group Profile Name");
        model.addColumn("Multicast Channel IP Address");
        table.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(SwingConstants.LEFT));
        table.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());

        for (int i = 1; i < table.getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(SwingConstants.LEFT));
        }
        // Columns are looked up by header text, so the headers "" and "ID" must stay unique in
        // this model.
        table.getColumn("").setMaxWidth(20);
        table.getColumn("").setPreferredWidth(20);
        table.getColumn("ID").setMaxWidth(60);
        table.getColumn("ID").setPreferredWidth(60);
    }

    /**
     * The tab pane is disabled first, so the selected tab cannot change while the background
     * delete reads getSelectedIndex.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {
        jTabbedPane1.setEnabled(false);
        // the delete runs off the event thread since it queries the device first
        new Thread( new Runnable() { public void run() {
        if (jTabbedPane1.getSelectedIndex() == 0) {
            delete0();
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            delete1();
        } else if (jTabbedPane1.getSelectedIndex()==2){
            delete5();
        } else if (jTabbedPane1.getSelectedIndex() == 4) {
            delete3();
        } else if (jTabbedPane1.getSelectedIndex() == 3) {
            delete4();
        }

       }
       }).start();
}

        /**
         * Deletes the selected traffic policing profile. It first queries a device table and
         * refuses to delete if any row's first value equals the profile name.
         */
        public void delete5(){
            if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?",
                "Profile Information", JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null) == 0) {
            setBusyCursor();
            setBtnState(false);
            int row = jTable6.getSelectedRow();
            // Column 0 holds the profile name. It is encoded into the OID suffix as the row index.
            String deleteName = jTable6.getValueAt(row, 0).toString();
            // Every delete in this class writes the same SnmpInt(6) to one column of the profile
            // row.
            SnmpVar var[] = {
                      new SnmpInt(6)
            };
            String oid[] = {
                    ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.8." + SNMPUtil.strToOid(deleteName)};
            try {
                Object value = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.16.1.1.1.1", 6);
                // A null or SnmpNull result stops the delete only when the last error code is 22,
                // which is reported as a timeout. With any other error the in-use check is skipped
                // and the delete still goes ahead.
                if (value == null || value instanceof SnmpNull) {
                    if (miniDslamUtil.getLastErrorCode() == 22) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                        // setBtnState(false) disabled the buttons earlier, so each exit path has
                        // to re-enable them itself.
                        refreshBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                } else {
                    SnmpVarBind vbs[][] = (SnmpVarBind[][]) value;
                    if (vbs != null && vbs.length > 0) {
                        for (int i = 0; i < vbs.length; i++) {
                            // Only the first varbind in each row is compared, and the match is an
                            // exact string match against the profile name.
                            if (vbs[i][0].getVariable().toString().equals(deleteName)) {
                                JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. It is still used on some ports.");
                                jTabbedPane1.setEnabled(true);
                                addBtn.setEnabled(true);
                                refreshBtn.setEnabled(true);
                                exportBtn.setEnabled(true);
                                templateBtn.setEnabled(true);
                                commitBtn.setEnabled(true);
                                setNormalCursor();
                                return;
                            }
                        }
                    }
                }

                CONFIG_ACTION = "DELETE PROFILE";
                miniDslamUtil.setValues(oid, var, 2, "Traffic Policing Profile Delete");

            } catch (Exception ex){
                setNormalCursor();
                return;
                }
            }
      }

        /**
         * Deletes the selected multicast channel profile (tab 3). Its ID is numeric and is
         * appended to the OID as is, without strToOid.
         */
        public void delete4() {
            if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?",
                "Profile Information", JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null) == 0) {

            setBusyCursor();
            setBtnState(false);
            int row = jTable5.getSelectedRow();
            // Column 0 must parse as an int; otherwise NumberFormatException is thrown here,
            // outside the try block.
            int deleteName = Integer.parseInt(jTable5.getValueAt(row, 0).toString());
            SnmpVar var[] = {
                      new SnmpInt(6)
            };
            String oid[] = {
                    ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.6." + deleteName};
            try {
              // Column 1 of jTable5 is the value searched for in the comma-separated lists in
              // column 1 of jTable4.
              String profile = jTable5.getValueAt(row, 1).toString();
              for (int i = 0; i < jTable4.getRowCount(); i++) {
                                // These checks match the value as the first, last or a middle item
                                // of the list. For example, with the list "3,5,7", profile "5"
                                // matches through ",5," and profile "3" matches through "3,".
                                // Because the comma is part of each pattern, "5" does not match
                                // "15".
                                if (jTable4.getValueAt(i, 1).toString().startsWith(profile + ",")
                                        || jTable4.getValueAt(i, 1).toString().endsWith("," + profile)
                                        || jTable4.getValueAt(i, 1).toString().indexOf("," + profile + ",") != -1) {
                                    // The message names the multicast service profile found in
                                    // column 0 of the row that matched.
                                    JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "The profile is still in use in multicast service profile " +
                                            jTable4.getValueAt(i, 0).toString() + "!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                                    addBtn.setEnabled(true);
                                    refreshBtn.setEnabled(true);
                                    exportBtn.setEnabled(true);
                                    templateBtn.setEnabled(true);
                                    commitBtn.setEnabled(true);
                                    setNormalCursor();
                                    return;
                                }

              }
                CONFIG_ACTION = "DELETE PROFILE";
                miniDslamUtil.setValues(oid, var, 2, "Profile Delete");

            } catch (Exception ex) {
                setNormalCursor();
                return;
            }

        }
        }

        /**
         * Deletes the selected multicast service profile (tab 4). The in-use check here uses a
         * table query with a null argument, and the result is cast directly to SnmpVarBind[][].
         */
        public void delete3() {
            if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?",
                "Profile Information", JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null) == 0) {
            setBusyCursor();
            setBtnState(false);
            int row = jTable4.getSelectedRow();

            String deleteName = jTable4.getValueAt(row, 0).toString();
            SnmpVar var[] = {
                      new SnmpInt(6)
            };
            String oid[] = {
                    ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3." + SNMPUtil.strToOid(deleteName)};
            try {
                // A null or empty result counts as "not in use", and the delete goes ahead.
                SnmpVarBind vbs[][] = (SnmpVarBind[][]) miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.5.2.1.5", null, 6);
                if (vbs != null && vbs.length > 0) {
                    for (int i = 0; i < vbs.length; i++) {
                        if (vbs[i][0].getVariable().toString().equals(deleteName)) {
                            // The queried column OID has 13 sub-identifiers
                            // (1.3.6.1.4.1.3646.1300.101.5.2.1.5), so temp[13] is the first index
                            // sub-identifier after it. That value is passed to IfIndex to build
                            // the port text shown in the message.
                            int[] temp = vbs[i][0].getObjectID().toIntArray();
                            JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "The profile is still in use on " + IfIndex.IfIndextoS_S_P(temp[13] + "") + "!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                            addBtn.setEnabled(true);
                            refreshBtn.setEnabled(true);
                            exportBtn.setEnabled(true);
                            templateBtn.setEnabled(true);
                            commitBtn.setEnabled(true);
                            setNormalCursor();
                            return;
                        }
                    }

                }
                CONFIG_ACTION = "DELETE PROFILE";
                miniDslamUtil.setValues(oid, var, 2, "Profile Delete");
            } catch (Exception ex) {
                setNormalCursor();
                return;
            }
        }
        }

        /**
         * Same flow as delete1, but for jTable3 and its own device tables.
         */
        public void delete2() {
            if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?",
                "Profile Information", JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null) == 0) {
            setBusyCursor();
            setBtnState(false);
            int row = jTable3.getSelectedRow();

            String deleteName = jTable3.getValueAt(row, 0).toString();
            SnmpVar var[] = {
                      new SnmpInt(6)
            };
            String oid[] = {
                    ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.5." + SNMPUtil.strToOid(deleteName)};
            try {
                Object value = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.11.1.1.8", 6);
                if (value == null || value instanceof SnmpNull) {
                    if (miniDslamUtil.getLastErrorCode() == 22) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                        refreshBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                } else {
                    SnmpVarBind vbs[][] = (SnmpVarBind[][]) value;
                    if (vbs != null && vbs.length > 0) {
                        for (int i = 0; i < vbs.length; i++) {
                            if (vbs[i][0].getVariable().toString().equals(deleteName)) {
                                JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. It is still used on some ports.");
                                jTabbedPane1.setEnabled(true);
                                addBtn.setEnabled(true);
                                refreshBtn.setEnabled(true);
                                exportBtn.setEnabled(true);
                                templateBtn.setEnabled(true);
                                commitBtn.setEnabled(true);
                                setNormalCursor();
                                return;
                            }
                        }
                    }
                }
                CONFIG_ACTION = "DELETE PROFILE";
                miniDslamUtil.setValues(oid, var, 2, "Profile Delete");
            } catch (Exception ex) {
                setNormalCursor();
                return;
            }
        }
    }

    /**
     * Deletes the selected alarm profile (tab 1). It refuses to delete if any row in the queried
     * column has a value equal to the profile name.
     */
    public void delete1() {
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?",
                "Profile Information", JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null) == 0) {
            setBusyCursor();
            setBtnState(false);
            int row = jTable2.getSelectedRow();

            String deleteName = jTable2.getValueAt(row, 0).toString();
            SnmpVar var[] = {
                      new SnmpInt(6)
            };
            String oid[] = {
                    ".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(deleteName)};
            try {
                Object value = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.5", 6);
                if (value == null || value instanceof SnmpNull) {
                    if (miniDslamUtil.getLastErrorCode() == 22) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                        refreshBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                } else {
                    SnmpVarBind vbs[][] = (SnmpVarBind[][]) value;
                    if (vbs != null && vbs.length > 0) {
                        for (int i = 0; i < vbs.length; i++) {                            if (vbs[i][0].getVariable().toString().equals(deleteName)) {
                                JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. It is still used on some ports.");
                                jTabbedPane1.setEnabled(true);
                                addBtn.setEnabled(true);
                                refreshBtn.setEnabled(true);
                                exportBtn.setEnabled(true);
                                templateBtn.setEnabled(true);
                                commitBtn.setEnabled(true);
                                setNormalCursor();
                                return;
                            }
                        }
                    }
                }

                CONFIG_ACTION = "DELETE PROFILE";
                miniDslamUtil.setValues(oid, var, 2, "Profile Delete");
            } catch (Exception ex) {
                setNormalCursor();
                return;
            }
        }
    }

    /**
     * Deletes the selected line profile (tab 0). It refuses to delete if any row in the queried
     * column has a value equal to the profile name.
     */
    public void delete0() {
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?",
                "Profile Information", JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null) == 0) {
            setBusyCursor();
            setBtnState(false);
            int row = jTable1.getSelectedRow();

            String deleteName = jTable1.getValueAt(row, 0).toString();
            SnmpVar var[] = {
                      new SnmpInt(6)
            };
            String oid[] = {
                    ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(deleteName)};
            try {
                Object value = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.4", 6);
                if (value == null || value instanceof SnmpNull) {
                    if (miniDslamUtil.getLastErrorCode() == 22) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                        refreshBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                } else {
                    SnmpVarBind vbs[][] = (SnmpVarBind[][]) value;
                    if (vbs != null && vbs.length > 0) {
                        for (int i = 0; i < vbs.length; i++) {                            if (vbs[i][0].getVariable().toString().equals(deleteName)) {
                                JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. It is still used on some ports.");
                                jTabbedPane1.setEnabled(true);
                                addBtn.setEnabled(true);
                                refreshBtn.setEnabled(true);
                                exportBtn.setEnabled(true);
                                templateBtn.setEnabled(true);
                                commitBtn.setEnabled(true);
                                setNormalCursor();
                                return;
                            }
                        }
                    }
                }

                // This is set only after the in-use check passes, so a refused delete leaves the
                // previous action value unchanged.
                CONFIG_ACTION = "DELETE PROFILE";
                miniDslamUtil.setValues(oid, var, 2, "Line Profile Delete");


            } catch (Exception ex) {
                setNormalCursor();
                return;
            }

        }
    }

}
