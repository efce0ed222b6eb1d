package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;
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
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class VLANProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    private String CONFIG_ACTION = "";
    private SNMPUtil miniDslamUtil = null;

    private int actionType = 1; //{1:ADD;2:MODIFY}
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JButton exportBtn = new JButton();
    JButton templateBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton addBtn = new JButton();
    SortTable jTable2 = new SortTable();
    SortTable jTable3 = new SortTable();
    SortTable jTable4 = new SortTable();
    SortTable jTable5 = new SortTable();
    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
    JButton commitBtn = new JButton();

    public void refreshdlg2() {
        int row = jTable3.getSelectedRow();
        profilePanel2.jTextField1.setText(jTable3.getValueAt(row, 0).toString());

        String AcsMib = ".1.3.6.1.4.1.3646.1300.100.11.2.2.1";
        String str = jTable3.getValueAt(row, 0).toString();
        String reference_id = SNMPUtil.strToOid(str);
        // Each column OID is the table entry OID, the column number, then the profile name encoded
        // as an OID index by strToOid.
        String cos = new StringBuffer().append(AcsMib).append(".4.").append(reference_id).toString();
        String dscp = new StringBuffer().append(AcsMib).append(".3.").append(reference_id).toString();
        String pppoe = new StringBuffer().append(AcsMib).append(".2.").append(reference_id).toString();
        String tos = new StringBuffer().append(AcsMib).append(".6.").append(reference_id).toString();
        // The order here fixes the meaning of sv below: 0 is column 4, 1 is column 3, 2 is column
        // 2, 3 is column 6.
        String[] oids = {cos, dscp, pppoe,
            tos
        };
        SnmpVar[] sv = (SnmpVar[]) miniDslamUtil.queryValues(oids, 2);
        // The device values are used directly as combo box indexes, so they must lie within the
        // combo's item range or setSelectedIndex fails.
        profilePanel2.jComboBox1.setSelectedIndex(Integer.parseInt(sv[0].toString()));
        profilePanel2.jSpinner1.setValue(new Integer(sv[1].toString()));
        profilePanel2.jComboBox2.setSelectedIndex(Integer.parseInt(sv[2].toString()));
        // A value of 3 selects the second item; any other value selects the first.
        if (sv[3].toString().equals("3")) {
            profilePanel2.jComboBox3.setSelectedIndex(1);
        } else {
            profilePanel2.jComboBox3.setSelectedIndex(0);
        }
    }

    public void refreshdlg3() {
        int row = jTable4.getSelectedRow();
        profilePanel3.jTextField1.setText(jTable4.getValueAt(row, 0).toString());
        ((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
        // Column 0 of each row holds the checkbox state; columns 1 to 3 copy columns 0 to 2 of the
        // channel table.
        String[][] data = new String[jTable5.getRowCount()][4];
        for (int i = 0; i < jTable5.getRowCount(); i++) {
            for (int j = 1; j < 4; j++) {
                data[i][j] = jTable5.getValueAt(i, j - 1).toString();
            }
        }
        for (int i = 0; i < jTable5.getRowCount(); i++) {
            // The selected profile's channel list is comma-separated; a channel ID matches only as
            // a whole entry, at the start ("5,"), the end (",5") or the middle (",5,"), so ID 5
            // does not match 15 or 51.
            String tmpChannelID = new StringBuffer().append(jTable4.getValueAt(row, 1).toString()).append(",").toString();
            String chId = new StringBuffer().append(data[i][1]).append(",").toString();
            String chId1 = new StringBuffer().append(",").append(data[i][1]).toString();
            String chId2 = new StringBuffer().append(",").append(data[i][1]).append(",").toString();
            // Comma suffixes keep one-digit IDs from matching longer ones: with list "15,25", "5,"
            // is not a prefix, ",5" is not a suffix, and ",5," is not contained, so the row stays
            // unchecked.
            if (tmpChannelID.startsWith(chId)
                    || tmpChannelID.endsWith(chId1)
                    || tmpChannelID.indexOf(chId2) != -1) {
                data[i][0] = "true";
            } else {
                data[i][0] = "false";
            }
        }
        for (int i = 0; i < jTable5.getRowCount(); i++) {
            ((DefaultTableModel) profilePanel3.jTable1.getModel()).addRow(data[i]);
        }
    }

    public void refreshdlg4() {
        int row = jTable5.getSelectedRow();
        profilePanel4.jSpinner1.setValue(new Integer(jTable5.getValueAt(row, 0).toString()));
        int iKey = Integer.parseInt(jTable5.getValueAt(row, 0).toString());
        String BaseOID = ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.";
        String oid1 = new StringBuffer().append(BaseOID).append("1.").append(iKey).toString();
        String oid2 = new StringBuffer().append(BaseOID).append("2.").append(iKey).toString();
        String oid3 = new StringBuffer().append(BaseOID).append("3.").append(iKey).toString();
        // oid4 reads column 5 and oid10 reads column 4, so sv[3] is column 5 and sv[4] is column
        // 4.
        String oid4 = new StringBuffer().append(BaseOID).append("5.").append(iKey).toString();
        String oid10 = new StringBuffer().append(BaseOID).append("4.").append(iKey).toString();
        String[] oids = {oid1, oid2, oid3, oid4, oid10
        };
        SnmpVar[] sv = (SnmpVar[]) miniDslamUtil.queryValues(oids, 2);
        // sv[0] (column 1) is queried but not shown; the spinner already holds the key taken from
        // the table.
        profilePanel4.jTextField1.setText(sv[1].toString());
        profilePanel4.ipAddressField1.setText(sv[2].toString());
        profilePanel4.jComboBox1.setSelectedIndex(Integer.parseInt(sv[3].toString()));
        profilePanel4.jSpinner2.setValue(new Integer(sv[4].toString()));
    }

    public void showBtn_actionPerformed(ActionEvent e) {
        if (jTabbedPane1.getSelectedIndex() == 0) {
            profilePanel2.jTextField1.setEditable(false);
            profilePanel2.okBtn.setVisible(false);
            profilePanel2.cancelBtn.setText("Close");
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);
            // The SNMP query runs on a separate thread because setVisible on the modal dialog
            // blocks this thread until the dialog closes; the fields fill in after the dialog
            // appears.
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg2();
                }
            }).start();
            profileDlg2.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            // In view mode the model is rebuilt read-only, so the channel checkboxes cannot be
            // changed.
            initTableHeader(false);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            refreshtable4();
            profilePanel3.jTextField1.setEditable(false);
            profilePanel3.okBtn.setVisible(false);
            profilePanel3.cancelBtn.setText("Close");
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);
            profilePanel3.cancelBtn.requestFocus();
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg3();
                }
            }).start();
            profileDlg3.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            profilePanel4.jSpinner1.setEnabled(false);
            profilePanel4.okBtn.setVisible(false);
            profilePanel4.cancelBtn.setText("Close");
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg4();
                }
            }).start();
            profileDlg4.setVisible(true);
        }
    }

    public void modifyBtn_actionPerformed(ActionEvent e) {
        // Records that the dialog's OK should modify an existing profile rather than add one.
        this.actionType = 2;
        if (jTabbedPane1.getSelectedIndex() == 0) {
            profilePanel2.okBtn.setVisible(true);
            profilePanel2.cancelBtn.setText("Cancel");
            profilePanel2.jTextField1.setEditable(false);
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg2();
                }
            }).start();
            profileDlg2.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            initTableHeader(true);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            refreshtable4();
            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            profilePanel3.jTextField1.setEditable(false);
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg3();
                }
            }).start();
            profileDlg3.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            profilePanel4.okBtn.setVisible(true);
            profilePanel4.cancelBtn.setText("Cancel");
            profilePanel4.jSpinner1.setEnabled(false);
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg4();
                }
            }).start();
            profileDlg4.setVisible(true);
        }
    }

    public void addBtn_actionPerformed(ActionEvent e) {
        actionType = 1;
        if (jTabbedPane1.getSelectedIndex() == 0) {
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);
            profilePanel2.okBtn.setVisible(true);
            profilePanel2.cancelBtn.setText("Cancel");
            profilePanel2.jTextField1.setEditable(true);
            // Add mode clears the fields and does no SNMP read, so it needs no worker thread.
            profilePanel2.clear();
            profileDlg2.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            initTableHeader(true);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            refreshtable4();
            UIUtil.centerWindow(profileDlg3);
            ((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
            String[][] data = new String[jTable5.getRowCount()][4];
            for (int i = 0; i < jTable5.getRowCount(); i++) {
                for (int j = 1; j < 4; j++) {
                    data[i][j] = jTable5.getValueAt(i, j - 1).toString();
                }
                // A new service profile starts with no channels selected.
                data[i][0] = "false";
                ((DefaultTableModel) profilePanel3.jTable1.getModel()).addRow(data[i]);
            }
            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            profilePanel3.jTextField1.setEditable(true);
            profilePanel3.jTextField1.setText("");
            profileDlg3.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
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
     * Replacing the model drops all columns, so the headers, renderers, editor and widths are set
     * again after every call.
     */
    void initTableHeader(boolean isEnabled) {
        JTable table = profilePanel3.jTable1;
        if (isEnabled == true) {
            table.setModel(new DefaultTableModel() {
                public boolean isCellEditable(int row, int col) {
                    // Only the checkbox column can be edited; ID, name and address stay read-only.
                    if (col == 0) {
                        return true;
                    }
                    return false;
                }

                public Class getColumnClass(int col) {
                    if (col == 0) {
                        return Boolean.class;
                    } else {
                        return String.class;
                    }
                }
            });
        } else {
            table.setModel(new DefaultTableModel() {
                public boolean isCellEditable(int row, int col) {
                    return false;
                }

                public Class getColumnClass(int col) {
                    if (col == 0) {
                        return Boolean.class;
                    } else {
                        return String.class;
                    }
                }
            });
        }
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.addColumn("");
        model.addColumn("ID");
        model.addColumn("Group Profile Name");
        model.addColumn("Multicast Channel IP Address");
        table.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(JLabel.LEFT));
        table.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());

        for (int i = 1; i < table.getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(JLabel.LEFT));
        }
        // The checkbox column is looked up by its empty header name, so no other column may also
        // be named "".
        table.getColumn("").setMaxWidth(20);
        table.getColumn("").setPreferredWidth(20);
        table.getColumn("ID").setMaxWidth(60);
        table.getColumn("ID").setPreferredWidth(60);
    }

    public void deleteBtn_actionPerformed(ActionEvent e) {
        // The tabbed pane is disabled before the worker thread starts so the selected tab, which
        // picks the delete routine, cannot change while the thread reads it.
        jTabbedPane1.setEnabled(false);
        new Thread(new Runnable() {
            public void run() {
                // Tab 0 holds IP traffic profiles, tab 1 channel profiles and tab 2 service
                // profiles; the delete routines are numbered after their tables, not after the tab
                // order.
                if (jTabbedPane1.getSelectedIndex() == 0) {
                    delete2();
                } else if (jTabbedPane1.getSelectedIndex() == 2) {
                    delete3();
                } else if (jTabbedPane1.getSelectedIndex() == 1) {
                    delete4();
                }
            }
        }).start();
    }

    public void delete4() {
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0) {
            setBusyCursor();
            setBtnState(false);
            int row = jTable5.getSelectedRow();
            int key = Integer.parseInt(jTable5.getValueAt(row, 0).toString());
            String BaseOID = ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.";
            // Writing 6 to the row-status column asks the agent to destroy the row; the same value
            // is used by every delete in this class.
            SnmpVar[] sv = {new SnmpInt(6)
            };
            String[] oids = {new StringBuffer().append(BaseOID).append("6.").append(key).toString()};
            try {
                String value = jTable5.getValueAt(row, 0).toString();
                String chField = ".1.3.6.1.4.1.3646.1300.100.5.3.2.1.2";
                Object o = miniDslamUtil.queryValues(chField, 6);
                if (o != null && !(o instanceof SnmpNull)) {
                    SnmpVarBind[][] uRecords = (SnmpVarBind[][]) o;
                    if (uRecords != null && uRecords.length > 0) {
                        for (int i = 0; i < uRecords.length; i++) {
                            // A channel profile in use by any multicast service row blocks the
                            // delete; the service table stores channels as a bitmap, which is
                            // first turned into a comma-separated ID list.
                            String tmpChannelID = MulticastServiceProfileBitMap.BitMaptoChannel0(uRecords[i][0].getVariable().toString());
                            String chId2 = new StringBuffer().append(",").append(value).append(",").toString();
                            // Both the channel list and the ID are wrapped in commas so that one
                            // indexOf covers first, middle and last entries: list "3,7" becomes
                            // ",3,7," and ID 7 becomes ",7,", which is found.
                            tmpChannelID = new StringBuffer().append(",").append(tmpChannelID).append(",").toString();
                            if (tmpChannelID.indexOf(chId2) != -1) {
                                JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. It is still used on Multicast Service.");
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
                } else if (miniDslamUtil.getLastErrorCode() == 22) {
                    // 22: the query timed out
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                    refreshBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }
                // Set before the request so the config result callback can tell which action the
                // reply belongs to.
                CONFIG_ACTION = "DELETE PROFILE";
                miniDslamUtil.setValues(oids, sv, 2, "Profile Delete");

            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }

    public void delete3() {
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0) {
            setBusyCursor();
            setBtnState(false);
            int row = jTable4.getSelectedRow();
            String key = jTable4.getValueAt(row, 0).toString();
            String BaseOID = ".1.3.6.1.4.1.3646.1300.100.5.3.2.1.";
            SnmpVar[] sv = {new SnmpInt(6)
            };
            String[] oids = {new StringBuffer().append(BaseOID).append("3.").append(SNMPUtil.strToOid(key)).toString()};
            try {
                String connField = ".1.3.6.1.4.1.3646.1300.100.5.2.1.5";
                Object o = miniDslamUtil.queryValues(connField, 6);
                if (o != null && !(o instanceof SnmpNull)) {
                    SnmpVarBind[][] uRecords = (SnmpVarBind[][]) o;
                    if (uRecords != null && uRecords.length > 0) {
                        for (int i = 0; i < uRecords.length; i++) {
                            // A service profile is in use when any row of this connection column
                            // holds its name exactly; one match is enough to abort the delete.
                            if (uRecords[i][0].getVariable().toString().equals(key)) {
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
                } else if (miniDslamUtil.getLastErrorCode() == 22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                    refreshBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }
                CONFIG_ACTION = "DELETE PROFILE";
                miniDslamUtil.setValues(oids, sv, 2, "Profile Delete");

            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }

    public void delete2() {
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0) {
            setBusyCursor();
            setBtnState(false);
            int row = jTable3.getSelectedRow();
            String key = jTable3.getValueAt(row, 0).toString();
            String BaseOID = ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.5.";
            SnmpVar[] sv = {new SnmpInt(6)
            };
            String[] oids = {new StringBuffer().append(BaseOID).append(SNMPUtil.strToOid(key)).toString()};
            try {
                String pvcField = ".1.3.6.1.4.1.3646.1300.100.11.1.1.8";
                Object o = miniDslamUtil.queryValues(pvcField, 6);
                if (o != null && !(o instanceof SnmpNull)) {
                    SnmpVarBind[][] uRecords = (SnmpVarBind[][]) o;
                    if (uRecords != null && uRecords.length > 0) {
                        for (int i = 0; i < uRecords.length; i++) {
                            // An IP traffic profile still referenced by any PVC row cannot be
                            // deleted; the match is by exact name.
                            if (uRecords[i][0].getVariable().toString().equals(key)) {
                                JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. It is still used on PVC.");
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
                } else if (miniDslamUtil.getLastErrorCode() == 22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                    refreshBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }
                CONFIG_ACTION = "DELETE PROFILE";
                miniDslamUtil.setValues(oids, sv, 2, "Profile Delete");

            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }

    public void delete1() {
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0) {
            setBusyCursor();
            setBtnState(false);
            int row = jTable2.getSelectedRow();
            String key = jTable2.getValueAt(row, 0).toString();
            String BaseOID = ".1.3.6.1.2.1.10.94.1.1.15.1.20.";
            SnmpVar[] sv = {new SnmpInt(6)
            };
            String[] oids = {new StringBuffer().append(BaseOID).append(SNMPUtil.strToOid(key)).toString()};
            try {
                String pvcField = ".1.3.6.1.2.1.10.94.1.1.1.1.5";
                Object o = miniDslamUtil.queryValues(pvcField, 6);
                if (o != null && !(o instanceof SnmpNull)) {
                    SnmpVarBind[][] uRecords = (SnmpVarBind[][]) o;
                    if (uRecords != null && uRecords.length > 0) {
                        for (int i = 0; i < uRecords.length; i++) {
                            // Unlike the other delete paths, this early return leaves the tabbed
                            // pane as it was.
                            if (uRecords[i][0].getVariable().toString().equals(key)) {
                                JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. It is still used on PVC.");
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
                } else if (miniDslamUtil.getLastErrorCode() == 22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                    refreshBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }
                CONFIG_ACTION = "DELETE PROFILE";
                miniDslamUtil.setValues(oids, sv, 2, "Profile Delete");

            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }
}
