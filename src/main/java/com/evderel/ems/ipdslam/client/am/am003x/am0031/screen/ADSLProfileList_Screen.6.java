package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class ADSLProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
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

    private SNMPUtil miniDslamUtil = null;
    private String CONFIG_ACTION = "";

    private int actionType = 1;

    /* Profile Panel */
    public void addBtn_actionPerformed(ActionEvent e) {
        // 1 marks the dialogs as opened for adding; the same OK button is reused with another
        // actionType for editing.
        actionType = 1;

        // The add branches assume the profile dialogs were already created; a dialog still null at
        // this point throws when the button is pressed.
        if (jTabbedPane1.getSelectedIndex() == 0) { // XDSL Line
            // Profile
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
            profileDlg0.setTitle("ADSL Line Profile");
            UIUtil.centerWindow(profileDlg0);
            profilePanel0.okBtn.setVisible(true);
            profilePanel0.cancelBtn.setText("Cancel");
            profilePanel0.profileNameTF.setEditable(true);
            profilePanel0.profileNameTF.setText("");

            // Default Profile
            // ADSL Basic Line Plan
            profilePanel0.jComboBox1.setSelectedIndex(0);
            profilePanel0.jComboBox2.setSelectedIndex(0);

            profilePanel0.jRadioButton1.setSelected(true); // Yes, PSD Limit is allowed
            // The handlers are called directly because setSelected does not fire an action event,
            // and without the call the enabled state of the dependent fields would not follow the
            // new radio selection.
            profilePanel0.jRadioButton1_actionPerformed(null);
            profilePanel0.jRadioButton4.setSelected(true); // No, SRA is not allowed
            profilePanel0.jRadioButton4_actionPerformed(null);

            // Downstream Definition
            // Including AT-C-W series
            profilePanel0.jSpinner1.setValue(new Integer(64));
            // These are the default values offered for a new line profile, not limits; the spinner
            // models enforce the actual ranges.
            profilePanel0.jSpinner2.setValue(new Integer(2976));
            profilePanel0.jSpinner3.setValue(new Integer(6));
            // Not including AT-C-W series
            profilePanel0.jSpinner4.setValue(new Integer(64));
            profilePanel0.jSpinner5.setValue(new Integer(29984));
            profilePanel0.jSpinner6.setValue(new Integer(6));

            // Upstream Definition
            profilePanel0.jSpinner7.setValue(new Integer(0));
            profilePanel0.jSpinner8.setValue(new Integer(0));
            profilePanel0.jSpinner9.setValue(new Integer(310));
            profilePanel0.jSpinner10.setValue(new Integer(0));
            profilePanel0.jSpinner11.setValue(new Integer(60));
            profilePanel0.jSpinner12.setValue(new Integer(0));

            // Target Noise Margin
            // Including AT-C-W series
            profilePanel0.jSpinner13.setValue(new Integer(0));
            profilePanel0.jSpinner14.setValue(new Integer(0));
            profilePanel0.jSpinner15.setValue(new Integer(0));
            profilePanel0.jSpinner16.setValue(new Integer(310));
            // Not including AT-C-W series
            profilePanel0.jSpinner17.setValue(new Integer(0));
            profilePanel0.jSpinner18.setValue(new Integer(60));
            profilePanel0.jSpinner19.setValue(new Integer(0));
            profilePanel0.jSpinner20.setValue(new Integer(0));

            // Minimum Noise Margin at Any Time
            profilePanel0.jSpinner21.setValue(new Integer(0));
            profilePanel0.jSpinner22.setValue(new Integer(0));

            // Maximum Line Attenuation at Any Time
            profilePanel0.jRadioButton7.setSelected(true); // Yes, maximum line
            // attenuation are allowed
            profilePanel0.jRadioButton7_actionPerformed(null);
            // Upstream
            profilePanel0.jSpinner23.setValue(new Integer(32));

            // Downstream
            profilePanel0.jSpinner24.setValue(new Integer(29984));

            // Minimum Data Rate at Any Time
            // Fast Path
            profilePanel0.jSpinner25.setValue(new Integer(900));
            // Interleaved Path
            profilePanel0.jSpinner26.setValue(new Integer(300));

            // CPE L3 State Request
            // System Behavior When Receiving L3 State Request from CPE
            profilePanel0.CPEL3StateRequestAcceptRadio.setSelected(true); // Accept Request

            // ADSL Standard Settings
            profilePanel0.jCheckBox1.setSelected(true);
            profilePanel0.jCheckBox2.setSelected(true);
            profilePanel0.jCheckBox3.setSelected(true);
            profilePanel0.jCheckBox4.setSelected(true);
            profilePanel0.jCheckBox5.setSelected(true);
            profilePanel0.jCheckBox6.setSelected(true);
            profilePanel0.jCheckBox7.setSelected(true);
            profilePanel0.jCheckBox8.setSelected(true);

            profileDlg0.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 1) { // XDSL PM
            // Threshold
            // Profile

            profileDlg1.setTitle("ADSL PM Threshold Profile");
            UIUtil.centerWindow(profileDlg1);
            profilePanel1.okBtn.setVisible(true);
            profilePanel1.cancelBtn.setText("Cancel");

            profilePanel1.jTextField1.setEditable(true);
            // clear() resets the panel so values left over from a previously viewed or edited
            // profile do not carry into the new one.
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
        } else if (jTabbedPane1.getSelectedIndex() == 4) { // XDSL
            // Multicast
            // Service
            // Profile

            profileDlg3.setTitle("ADSL Multicast Service Profile");
            // The model is rebuilt on every add so that stale rows and columns from a previous
            // dialog are dropped before repopulating.
            initTableHeader(true);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            // jTable5 is cleared, then reloaded from the device, before its rows are copied, so
            // the picker shows the current channel list.
            refreshtable4(); // Reload the channel table (jTable5) used to fill
            // profilePanel3.jTable1
            UIUtil.centerWindow(profileDlg3);

            ((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
            // Each row is shifted right by one: column 0 holds the selection flag and columns 1 to
            // 3 take channel columns 0 to 2.
            String[][] newdata = new String[jTable5.getRowCount()][4];
            for (int i = 0; i < jTable5.getRowCount(); i++) {
                for (int j = 1; j < 4; j++) {
                    // A null cell in jTable5 would throw here, because toString is called on each
                    // value.
                    newdata[i][j] = jTable5.getValueAt(i, j - 1).toString();
                }
                newdata[i][0] = "false";
                ((DefaultTableModel) profilePanel3.jTable1.getModel()).addRow(newdata[i]);
            }

            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");

            profilePanel3.jTextField1.setEditable(true);
            profilePanel3.jTextField1.setText("");

            profileDlg3.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 3) { // XDSL
            // Multicast
            // Channel
            // Profile

            profileDlg4.setTitle("ADSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);
            profilePanel4.okBtn.setVisible(true);
            profilePanel4.cancelBtn.setText("Cancel");
            // The id spinner is enabled because a new channel profile needs a fresh id; viewing or
            // editing an existing one would presumably keep it fixed.
            profilePanel4.jSpinner1.setEnabled(true);

            profilePanel4.clear();

            profileDlg4.setVisible(true);
        }
    }

    void initTableHeader(boolean isSetRender) {
        JTable table = profilePanel3.jTable1;

        if (isSetRender) {
            // With rendering on, only the checkbox column can be edited; the other columns are
            // read-only.
            table.setModel(new DefaultTableModel() {
                public boolean isCellEditable(int row, int column) {
                    if (column == 0) {
                        return true;
                    } else {
                        return false;
                    }
                }

                public Class getColumnClass(int columnIndex) {
                    // The column class is taken from the first row's actual values, so the model
                    // must not be asked for a column class while empty, and every row must put the
                    // same type in each column. In this class, column 0 is filled with the String
                    // "false".
                    Vector v = (Vector) dataVector.elementAt(0);
                    return v.elementAt(columnIndex).getClass();
                }
            });
        } else {
            table.setModel(new DefaultTableModel() {
                public boolean isCellEditable(int row, int column) {
                    return false;
                }

            });
        }

        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // The empty header name is also the key used by getColumn("") below to size the checkbox
        // column, so it must stay unique.
        model.addColumn("");
        model.addColumn("ID");
        model.addColumn("Group Profile Name");
        model.addColumn("Multicast Channel IP Address");

        table.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(JLabel.LEFT));
        table.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());

        for (int i = 1; i < table.getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(JLabel.LEFT));
        }
        table.getColumn("").setMaxWidth(20);
        table.getColumn("").setPreferredWidth(20);
        table.getColumn("ID").setMaxWidth(60);
        table.getColumn("ID").setPreferredWidth(60);
    }

    /**
     * The tab pane is disabled first so the selected tab cannot change while the worker thread
     * decides which delete to run; each path that refuses or fails re-enables the controls itself.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {
        jTabbedPane1.setEnabled(false);

        Thread thread = new Thread(new Runnable() {
            public void run() {
                // Tab 2 maps to delete5 and jTable6, tab 3 to delete4 and tab 4 to delete3; the
                // tab indices do not follow the method numbering. delete2 is never reached from
                // here.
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
            }
        });
        thread.start();

    }

    /**
     * Runs on the worker thread started by deleteBtn_actionPerformed, so the confirm dialog and
     * table reads happen off the event dispatch thread. A row must be selected in jTable6.
     */
    public void delete5() {
        int status = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (status == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);

            int selectedrow = jTable6.getSelectedRow();
            String profileName = jTable6.getValueAt(selectedrow, 0).toString();

            // PROFILE DELETE
            String oid = ".1.3.6.1.4.1.3646.1300.6.16.3.1.1.5." + SNMPUtil.strToOid(profileName);
            // SnmpInt(6) written to the row's status column asks the agent to destroy that row;
            // the same value is used by every deleteN method.
            SnmpVar[] action = new SnmpVar[] { new SnmpInt(6) };
            String[] argument = new String[] { oid };

            try {
                oid = ".1.3.6.1.4.1.3646.1300.6.16.1.1.1.1";
                // Before deleting, every port's assigned traffic policing profile is read; if any
                // port still names this profile, the delete is refused so the device is never
                // asked to remove a profile in use.
                Object result = miniDslamUtil.queryValues(oid, 6);
                // A null or SnmpNull result means nothing came back. Only error code 22 is treated
                // as a failure and stops the delete; any other empty result falls through and the
                // delete goes ahead as if no port used the profile.
                if (result == null || result instanceof SnmpNull) {
                    if (miniDslamUtil.getLastErrorCode() == 22) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                        refreshBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                } else {
                    SnmpVarBind[][] result_ = (SnmpVarBind[][]) result;
                    if (result_ != null && result_.length > 0) {
                        for (int i = 0; i < result_.length; i++) {
                            // Only column 0 of each returned row is compared, and the match is
                            // exact and case-sensitive against the name shown in the table.
                            if (result_[i][0].getVariable().toString().equals(profileName)) {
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
                // Must be assigned before setValues, because the result callback may arrive as
                // soon as the request completes.
                CONFIG_ACTION = "DELETE PROFILE";
                // The outcome of this set is reported asynchronously through the
                // ConfigResultListener callbacks; CONFIG_ACTION is set just before so that handler
                // can tell which kind of operation finished.
                miniDslamUtil.setValues(argument, action, 2, "Traffic Policing Profile Delete");
            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }

    public void delete4() {
        int status = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (status == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);

            int selectedrow = jTable5.getSelectedRow();
            // Channel profiles are keyed by a numeric id in column 0, appended directly to the
            // OID, rather than by an encoded name.
            int vid = Integer.parseInt(jTable5.getValueAt(selectedrow, 0).toString());

            // PROFILE DELETE
            String oid = ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.6." + vid;
            SnmpVar[] action = new SnmpVar[] { new SnmpInt(6) };
            String[] argument = new String[] { oid };
            // PROFILE DELETE - END

            try {
                // Column 1 of the channel table is the identifier that multicast service profiles
                // list in their comma-separated column 1.
                String strId = new String(jTable5.getValueAt(selectedrow, 1).toString());

                // The check runs against the rows already loaded in jTable4 and does not query the
                // device, so a stale service table can let the delete go through.
                for (int i = 0; i < jTable4.getRowCount(); i++) {
                    // The three tests match the id as the first, last or a middle element of the
                    // comma list, so id 1 is not found inside "11,12". A list holding only the id,
                    // with no comma, matches none of the three tests.
                    if (jTable4.getValueAt(i, 1).toString().startsWith(strId + ",") == true || jTable4.getValueAt(i, 1).toString().endsWith("," + strId) == true || jTable4.getValueAt(i, 1).toString().indexOf("," + strId + ",") != -1) {
                        // Unlike the other refusal paths, this one leaves jTabbedPane1 disabled.
                        JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "The profile is still in use in multicast service profile " + jTable4.getValueAt(i, 0).toString() + "!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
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

                miniDslamUtil.setValues(argument, action, 2, "Profile Delete");
            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }

    public void delete3() {
        int status = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (status == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);

            int selectedrow = jTable4.getSelectedRow();
            String profileName = jTable4.getValueAt(selectedrow, 0).toString();

            // PROFILE DELETE
            String oid = ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3." + SNMPUtil.strToOid(profileName);
            SnmpVar[] action = new SnmpVar[] { new SnmpInt(6) };
            String[] argument = new String[] { oid };
            // PROFILE DELETE - END
            try {
                oid = ".1.3.6.1.4.1.3646.1300.6.5.2.1.5";
                // This read passes null as an extra argument and casts the result directly, so a
                // timeout is not reported separately; an unexpected result type ends up in the
                // catch below.
                SnmpVarBind[][] result = (SnmpVarBind[][]) miniDslamUtil.queryValues(oid, null, 6);
                if (result != null && result.length > 0) {
                    for (int i = 0; i < result.length; i++) {
                        if (result[i][0].getVariable().toString().equals(profileName)) {
                            int[] oidA = result[i][0].getObjectID().toIntArray();
                            // oidA[13] is the index element that follows the 13-element column
                            // OID, i.e. the interface index, which IfIndex.IfIndextoS_S_P turns
                            // into a readable port label.
                            JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "The profile is still in use on " + IfIndex.IfIndextoS_S_P(oidA[13] + "") + "!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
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

                miniDslamUtil.setValues(argument, action, 2, "Profile Delete");
            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }

    public void delete2() {
        int status = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (status == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);

            int selectedrow = jTable3.getSelectedRow();
            String profileName = jTable3.getValueAt(selectedrow, 0).toString();

            // PROFILE DELETE
            String oid = ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.5." + SNMPUtil.strToOid(profileName);
            SnmpVar[] action = new SnmpVar[] { new SnmpInt(6) };
            String[] argument = new String[] { oid };
            // PROFILE DELETE - END

            try {
                // delete2 checks port usage against this column before destroying the row.
                oid = ".1.3.6.1.4.1.3646.1300.6.11.1.1.8";
                Object result = miniDslamUtil.queryValues(oid, 6);
                if (result == null || result instanceof SnmpNull) {
                    if (miniDslamUtil.getLastErrorCode() == 22) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                        refreshBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                } else {
                    SnmpVarBind[][] result_ = (SnmpVarBind[][]) result;
                    if (result_ != null && result_.length > 0) {
                        for (int i = 0; i < result_.length; i++) {
                            if (result_[i][0].getVariable().toString().equals(profileName)) {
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
                miniDslamUtil.setValues(argument, action, 2, "Profile Delete");
            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }

    public void delete1() {
        int status = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (status == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);

            int selectedrow = jTable2.getSelectedRow();
            String profileName = jTable2.getValueAt(selectedrow, 0).toString();

            // PROFILE DELETE
            String oid = ".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(profileName);
            SnmpVar[] action = new SnmpVar[] { new SnmpInt(6) };
            String[] argument = new String[] { oid };
            // PROFILE DELETE - END
            try {
                // PM threshold profiles are checked against column 5 of the line configuration
                // table, while line profiles (delete0) use column 4 of the same table.
                oid = ".1.3.6.1.2.1.10.94.1.1.1.1.5";
                Object result = miniDslamUtil.queryValues(oid, 6);
                if (result == null || result instanceof SnmpNull) {
                    if (miniDslamUtil.getLastErrorCode() == 22) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                        refreshBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                } else {
                    SnmpVarBind[][] result_ = (SnmpVarBind[][]) result;
                    if (result_ != null && result_.length > 0) {
                        for (int i = 0; i < result_.length; i++) {
                            if (result_[i][0].getVariable().toString().equals(profileName)) {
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
                miniDslamUtil.setValues(argument, action, 2, "Profile Delete");
            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }

    public void delete0() {
        int status = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (status == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);

            int selectedrow = jTable1.getSelectedRow();
            String profileName = jTable1.getValueAt(selectedrow, 0).toString();

            // PROFILE DELETE
            String oid = ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(profileName);
            SnmpVar[] action = new SnmpVar[] { new SnmpInt(6) };
            String[] argument = new String[] { oid };
            // PROFILE DELETE - END
            try {
                oid = ".1.3.6.1.2.1.10.94.1.1.1.1.4";
                Object result = miniDslamUtil.queryValues(oid, 6);
                if (result == null || result instanceof SnmpNull) {
                    if (miniDslamUtil.getLastErrorCode() == 22) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                        refreshBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                } else {
                    SnmpVarBind[][] result_ = (SnmpVarBind[][]) result;
                    if (result_ != null && result_.length > 0) {
                        for (int i = 0; i < result_.length; i++) {
                            if (result_[i][0].getVariable().toString().equals(profileName)) {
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
                miniDslamUtil.setValues(argument, action, 2, "Line Profile Delete");
            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }

}
