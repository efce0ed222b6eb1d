package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.event.ActionEvent;
import java.util.Properties;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.table.DefaultTableModel;

/**
 * Config screen for mapping a DSL port PVC (slot, port, VPI, VCI) to a VLAN; reads and writes
 * device rows over SNMP through miniDslamUtil.
 */
public class VCtoVLAN_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    /**
     * Set by the add and modify handlers before the dialog opens; okCfgBtn's worker reads it to
     * choose add() or modify().
     */
    private int actionType = 1; //1:add, 2:modify

    SortTable jTable1 = new SortTable();
    MultiColorTable jTable2 = new MultiColorTable();
    JButton exportBtn = new JButton();
    JButton addBtn = new JButton();
    JPanel cfgPanel = new JPanel();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JButton cancelBtn = new JButton();
    JButton okCfgBtn = new JButton();
    JComboBox slotCb = new JComboBox();
    JComboBox portCb = new JComboBox();
    JComboBox rfc2684modeCb = new JComboBox();
    /**
     * Spinner bounds match the ATM cell header fields: VPI 0..255, VCI from 32 up to 65535.
     */
    JSpinner vpiSpin = new NumberJSpinner(0, 0, 255, 1, "VPI");
    JSpinner vciSpin = new NumberJSpinner(32, 32, 65535, 1, "VCI");
    JComboBox pqCb = new JComboBox();
    /**
     * VLAN IDs 1..4094; user priority 0..7 fits the 3-bit 802.1p field.
     */
    JSpinner vlanidSpin = new NumberJSpinner(1, 1, 4094, 1, "VLAN ID");
    JSpinner userprSpin = new NumberJSpinner(0, 0, 7, 1, "User Priority");
    JComboBox macCountCB = new JComboBox();
    Properties props = null;
    JDialog cfgDlg = null;
    JButton refreshBtn = new JButton();
    JComboBox jComboBox2 = new JComboBox();
    JComboBox jComboBox3 = new JComboBox();
    JComboBox ispCb = new JComboBox();
    JButton jButton1 = new JButton();
    JButton jButton4 = new JButton();
    private SNMPUtil miniDslamUtil = null;
    JButton commitBtn = new JButton();
    JComboBox jComboBox4 = new JComboBox();
    JSpinner jSpinner2 = new NumberJSpinner(1, 1, 64, 1, "IP Limit");
    JRadioButton jRadioButton4 = new JRadioButton();
    JRadioButton jRadioButton7 = new JRadioButton();
    JButton jButton5 = new JButton();

    /**
     * Opens the dialog in modify mode; slot, port, VPI and VCI stay locked because they form the
     * row index and cannot change on modify.
     */
    public void modifyBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        okCfgBtn.setVisible(true);
        cancelBtn.setText("Cancel");
        okCfgBtn.setEnabled(true);
        cancelBtn.setEnabled(true);
        slotCb.setEnabled(false);
        portCb.setEnabled(false);
        vpiSpin.setEnabled(false);
        vciSpin.setEnabled(false);
        jTabbedPane1.setSelectedIndex(0);

        DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
        model.setRowCount(0);
        // refreshdlg runs off the event thread so the SNMP reads do not freeze the UI while the
        // modal dialog is shown.
        Thread t = new Thread(new Runnable() {
            public void run() {
               refreshdlg();
            }
        });
        t.start();
        // Must be set before setVisible, since a modal dialog blocks here until it closes and OK
        // may be pressed meanwhile.
        actionType = 2;
        cfgDlg.setTitle("Modify VC-to-VLAN Configuration");
        UIUtil.centerWindow(cfgDlg);
        // Modal dialog, so setNormalCursor below runs only after the dialog closes.
        cfgDlg.setVisible(true);
        setNormalCursor();
    }

    /**
     * Opens the dialog in add mode with default values and fills the two reference combo boxes in
     * a background thread.
     */
    public void addBtn_actionPerformed(ActionEvent e) {

        jSpinner2.setValue(new Integer(1));
        DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
        model.setRowCount(0);
        okCfgBtn.setVisible(true);
        cancelBtn.setText("Cancel");
        okCfgBtn.setEnabled(true);
        cancelBtn.setEnabled(true);
        slotCb.setEnabled(false);
        portCb.setEnabled(false);
        vpiSpin.setEnabled(true);
        vciSpin.setEnabled(true);

        // Default radio choices for a new entry; okCfgBtn's reset warning depends on
        // jRadioButton4.
        jRadioButton4.setSelected(true);
        jRadioButton7.setSelected(true);

        jTabbedPane1.setSelectedIndex(0);
        // Index 3 makes the IP total come from the rows of jTable2, which is empty here, so the
        // total starts at 0.
        jComboBox4.setSelectedIndex(3);

        // This worker clears and fills pqCb and ispCb while the modal dialog is already open;
        // jButton5 stays disabled until the lists are complete.
        Thread t2 = new Thread(new Runnable() {
            public void run() {
                jButton5.setEnabled(false);
                cfgPanel.setCursor(UIUtil.getBusyCursor());
                pqCb.removeAllItems();
                String[] pqQueryOid = new String[1];
                pqQueryOid[0] = ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2";
                String[] pqOids = new String[pqQueryOid.length];
                for (int i = 0; i < pqOids.length; i++) {
                    pqOids[i] = pqQueryOid[i];
                }
                // Each result row holds the walked varbinds for the queried columns; only the
                // first column is read.
                SnmpVarBind[][] pqValues = (SnmpVarBind[][]) miniDslamUtil.queryValues(pqQueryOid, null, 6);
                if (pqValues != null && pqValues.length > 0) {
                    for (int i = 0; i < pqValues.length; i++) {
                        // the entry name is encoded as characters in the OID suffix
                        int[] tmpObjectID = pqValues[i][0].getObjectID().toIntArray();
                        String tmpstr = "";
                        // Indexes from 14 on are the name's characters; each sub-identifier is
                        // cast to a byte and then a char, so only values 0..255 map as intended.
                        for (int k = 14; k < tmpObjectID.length; k++) {
                            tmpstr += String.valueOf((char) (byte) tmpObjectID[k]);
                        }
                        pqCb.addItem(tmpstr);
                        // Holds the last OID seen; pqOids is not read after the loop.
                        pqOids[0] = pqValues[i][0].getObjectID().toString();
                    }
                }

                ispCb.removeAllItems();
                String[] ispQueryOid = new String[1];
                ispQueryOid[0] = ".1.3.6.1.4.1.3646.1300.101.6.1.1.1";
                String[] ispOids = new String[ispQueryOid.length];
                for (int i = 0; i < ispOids.length; i++) {
                    ispOids[i] = ispQueryOid[i];
                }
                SnmpVarBind[][] ispValues = (SnmpVarBind[][]) miniDslamUtil.queryValues(ispQueryOid, null, 6);
                if (ispValues != null && ispValues.length > 0) {
                    for (int i = 0; i < ispValues.length; i++) {
                        ispCb.addItem(ispValues[i][0].getVariable().toString());
                        ispOids[0] = ispValues[i][0].getObjectID().toString();
                    }
                }

                // The buttons that act on a chosen entry are enabled only when the list has at
                // least one item.
                if (pqCb.getItemCount() == 0) {
                    jButton1.setEnabled(false);
                } else {
                    jButton1.setEnabled(true);
                }

                if (ispCb.getItemCount() == 0) {
                    jButton4.setEnabled(false);
                } else {
                    jButton4.setEnabled(true);
                }
                jButton5.setEnabled(true);
                setNormalCursor();
            }
        });

        t2.start();

        // Slot and port start from the main screen's filter combos, so their item lists must line
        // up index for index.
        slotCb.setSelectedIndex(jComboBox2.getSelectedIndex());
        portCb.setSelectedIndex(jComboBox3.getSelectedIndex());
        vpiSpin.setValue(new Integer(0));
        vciSpin.setValue(new Integer(32));
        rfc2684modeCb.setSelectedIndex(0);
        vlanidSpin.setValue(new Integer(1));
        userprSpin.setValue(new Integer(0));
        macCountCB.setSelectedItem("1");
        ispCb.setSelectedItem("");

        actionType = 1;
        cfgDlg.setTitle("Add VC-to-VLAN Configuration");
        UIUtil.centerWindow(cfgDlg);
        cfgDlg.setVisible(true);
    }

    public void deleteBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        delete();
        setNormalCursor();
    }

    /**
     * Deletes each selected row only after checking that it has no static IP entries, static or
     * ACL FDB entries, or, for the last enabled row, an enabled MCAU on the port.
     */
    public void delete() {
        int n = JOptionPane.showConfirmDialog(
                UIUtil.getFrame(this), "Are you sure to delete?",
                "VC to VLAN Information", JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null);

        // 0 is YES_OPTION.
        if (n == 0) {
            setBusyCursor();
            setBtnState(false);

            int[] rows = jTable1.getSelectedRows();
            String[] oids = new String[rows.length];
            SnmpVar[] values = new SnmpVar[rows.length];

            for (int i = 0; i < values.length; i++) {

                int row = rows[i];
                // The slot-port text in column 1 is prefixed with "1-" to build the
                // shelf-slot-port string that IfIndex turns into an ifIndex.
                String ifindex = IfIndex.S_S_PtoIfIndex("1-" + jTable1.getValueAt(row, 1).toString());
                String vpi = jTable1.getValueAt(row, 2).toString();
                String vci = jTable1.getValueAt(row, 3).toString();

                String queryOid[] = new String[1];
                // A GETNEXT walk starts at .0.0.0.0 under this PVC's index; any result still under
                // the prefix means a static IP entry exists on the PVC.
                queryOid[0] = ".1.3.6.1.4.1.3646.1300.101.11.4.1.2." + ifindex + "." + vpi + "." + vci + ".0.0.0.0";
                SnmpVarBind[] ipResult = null;
                String oiddata = ".1.3.6.1.4.1.3646.1300.101.11.4.1.2." + ifindex + "." + vpi + "." + vci;
                String tempStr = "";
                // The loop advances queryOid to each returned OID, but the first hit under the
                // prefix already returns; it ends on the first OID outside the PVC.
                do {
                    ipResult = (SnmpVarBind[]) miniDslamUtil.queryValues(queryOid, null, 4);
                    tempStr = ipResult[0].getObjectID().toString();
                    queryOid[0] = tempStr;

                    ipResult[0].toString();
                    int[] intData = ipResult[0].getObjectID().toIntArray();

                    if (tempStr.startsWith(oiddata) && intData != null) {
                        JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. There are Static IP entries on this PVC.");
                        refreshBtn.setEnabled(true);
                        addBtn.setEnabled(true);
                        commitBtn.setEnabled(true);
                        exportBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                } while (tempStr.startsWith(oiddata));

                // Value 6 is written to the row status column; in SNMP RowStatus, 6 is destroy.
                values[i] = new SnmpInt(6);

                oids[i] = ".1.3.6.1.4.1.3646.1300.101.11.1.1.13." + ifindex + "." + vpi + "." + vci;

                try {
                    Object obj = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.1.9.1.1.4." + ifindex + "." + vpi + "." + vci, 4);

                    if (obj != null && !(obj instanceof SnmpNull)) {
                        SnmpVarBind[] snmpvarbind = (SnmpVarBind[]) obj;
                        if (snmpvarbind != null && snmpvarbind.length > 0) {
                            // A GETNEXT result that still starts with this PVC's index plus "."
                            // means an FDB entry remains under it.
                            if (snmpvarbind[0].toString().startsWith(".1.3.6.1.4.1.3646.1300.101.1.9.1.1.4." + ifindex + "." + vpi + "." + vci + ".")) {
                                JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. There are Static or ACL FDB entries on this PVC.");
                                refreshBtn.setEnabled(true);
                                addBtn.setEnabled(true);
                                commitBtn.setEnabled(true);
                                exportBtn.setEnabled(true);
                                setNormalCursor();
                                return;
                            }
                        }
                    } else {
                        int errorCode = miniDslamUtil.getLastErrorCode();
                        // Error code 22 is reported as a timeout. On that path only refreshBtn is
                        // re-enabled, unlike the other early returns.
                        if (errorCode == 22) {
                            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only."
                                    , 0);
                            refreshBtn.setEnabled(true);
                            setNormalCursor();

                            return;
                        }
                    }

                    obj = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.1.9.6.1.4." + ifindex + "." + vpi + "." + vci, 4);

                    if (obj != null && !(obj instanceof SnmpNull)) {
                        SnmpVarBind[] snmpvarbind = (SnmpVarBind[]) obj;
                        if (snmpvarbind != null && snmpvarbind.length > 0) {
                            if (snmpvarbind[0].toString().startsWith(".1.3.6.1.4.1.3646.1300.101.1.9.6.1.4." + ifindex + "." + vpi + "." + vci + ".")) {
                                JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. There are Static or ACL FDB entries on this PVC.");
                                refreshBtn.setEnabled(true);
                                addBtn.setEnabled(true);
                                commitBtn.setEnabled(true);
                                exportBtn.setEnabled(true);
                                setNormalCursor();
                                return;
                            }
                        }
                    } else {
                        int errorCode = miniDslamUtil.getLastErrorCode();
                        if (errorCode == 22) {
                            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only."
                                    , 0);
                            refreshBtn.setEnabled(true);
                            setNormalCursor();

                            return;
                        }
                    }

                    // The MCAU check applies only when this row is the last one with "enable" in
                    // column 9, so deleting it would leave the port with none enabled.
                    if (getEnableCount() == 1 && jTable1.getValueAt(row, 9).toString().equalsIgnoreCase("enable")) {
                        obj = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.5.2.1.6." + ifindex, 2);
                        if (obj != null && !(obj instanceof SnmpNull)) {
                            SnmpVar[] snmpvar = (SnmpVar[]) obj;
                            // A value of "1" for the port's MCAU object is treated as enabled.
                            if (snmpvar[0].toString().equals("1")) {
                                JOptionPane.showMessageDialog(UIUtil.getWindow(this), "There is enabled MCAU on this port!");
                                refreshBtn.setEnabled(true);
                                addBtn.setEnabled(true);
                                commitBtn.setEnabled(true);
                                exportBtn.setEnabled(true);
                                setNormalCursor();
                                return;
                            }
                        } else {
                            int errorCode = miniDslamUtil.getLastErrorCode();
                            if (errorCode == 22) {
                                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only."
                                        , 0);
                                refreshBtn.setEnabled(true);
                                setNormalCursor();

                                return;
                            }
                        }
                    }

                    // oids and values fill up one row per pass, so each set sends every row
                    // checked so far. Rows sent earlier are sent again.
                    miniDslamUtil.setValues(oids, values, 2, "VC to VLAN Delete");
                } catch (Exception ex) {
                    setNormalCursor();
                }
            }
        }
    }

    /**
     * Counts the rows of jTable1 whose column 9 reads "enable", ignoring case.
     */
    public int getEnableCount() {
        int count = 0;
        int rowCount = jTable1.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            if (jTable1.getValueAt(i, 9).toString().equalsIgnoreCase("enable")) {
                count++;
            }
        }
        return count;
    }

    /**
     * Exports the model data with the column names as the first row, then each data row in table
     * order.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
        exportDialog.addExportHeader("Title", "VC to VLAN");
        exportDialog.addDefaultExportHeader(props);

        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        java.util.Vector data = model.getDataVector();
        java.util.Vector dataList = new java.util.Vector();

        java.util.Vector columnList = new java.util.Vector();
        for (int i = 0; i < model.getColumnCount(); ++i) {
            columnList.add(model.getColumnName(i));
        }
        dataList.add(0, columnList);
        for (int i = 0; i < data.size(); ++i) {
            dataList.add(i + 1, data.get(i));
        }
        exportDialog.setExportData(dataList);
        exportDialog.setVisible(true);
    }

    /**
     * Checks that the planned IP count fits the MAC limit, then runs add() or modify() off the
     * event thread. A confirmation may come first.
     */
    public void okCfgBtn_actionPerformed(ActionEvent event) {

        okCfgBtn.setEnabled(false);
        cancelBtn.setEnabled(false);
        Thread t = new Thread(new Runnable() {
            public void run() {
                // Modes 0..2 set the IP count directly, so the per-entry rows in jTable2 are
                // cleared.
                if (jComboBox4.getSelectedIndex() == 0 || jComboBox4.getSelectedIndex() == 1 || jComboBox4.getSelectedIndex() == 2) {
                    DefaultTableModel model2 = (DefaultTableModel) jTable2.getModel();
                    model2.setRowCount(0);
                }

                // Example: mode 2 with jSpinner2 at 4 gives 5. Mode 4 with jTable2 counts 2 and 3
                // gives 6.
                int totalIpCount = 0;
                if (jComboBox4.getSelectedIndex() == 0) {
                    totalIpCount = 1;
                } else if (jComboBox4.getSelectedIndex() == 1) {
                    totalIpCount = Integer.parseInt(jSpinner2.getValue().toString());
                } else if (jComboBox4.getSelectedIndex() == 2) {
                    totalIpCount = Integer.parseInt(jSpinner2.getValue().toString());
                    totalIpCount = totalIpCount + 1;
                } else if (jComboBox4.getSelectedIndex() == 3) {
                    for (int i = 0; i < jTable2.getRowCount(); i++) {
                        totalIpCount = totalIpCount + Integer.parseInt(jTable2.getValueAt(i, 1).toString());
                    }
                } else if (jComboBox4.getSelectedIndex() == 4) {
                    for (int i = 0; i < jTable2.getRowCount(); i++) {
                        totalIpCount = totalIpCount + Integer.parseInt(jTable2.getValueAt(i, 1).toString());
                    }
                    totalIpCount = totalIpCount + 1;
                }

                // The total must not exceed the MAC limit picked in macCountCB; otherwise the
                // buttons come back and nothing is sent.
                if (totalIpCount > Integer.parseInt(macCountCB.getSelectedItem().toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "Service type IP amount is greater than MAC limit!", "VC to VLAN", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    setNormalCursor();
                    refreshBtn.requestFocus();
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    return;
                }
                if (actionType == 1) {
                    add();
                } else if (actionType == 2) {
                    modify();
                }
            }
        });

        // This confirmation runs on the event thread before the worker starts. Answering No (1)
        // cancels; closing the dialog returns -1 and still goes ahead.
        if (jRadioButton4.isSelected() && jComboBox4.getSelectedIndex() <= 2) {

            int m = JOptionPane.showConfirmDialog(
                    UIUtil.getWindow(cfgPanel), "This VCVLAN will be reset and all PPPoE Sessions and DHCP Transaction will be terminated.\n Are you sure to modify the data ?",
                    "VC to VLAN", JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE, null);
            if (m == 1) {
                setNormalCursor();
                refreshBtn.requestFocus();
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                return;
            }
        }
        // The worker starts only after the confirmation, so add() and modify() never run while it
        // is open.
        t.start();
        setNormalCursor();
        refreshBtn.requestFocus();
    }
}
