package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;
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
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.table.DefaultTableModel;

public class VCtoVLAN_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    Properties props = null;
    private SNMPUtil miniDslamUtil = null;
    /**
     * Holds 1 for add or 2 for modify. The OK handler's worker reads it to pick add() or modify().
     */
    private int actionType = 1; //1:add 2:modify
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
     * VPI runs from 0 to 255 and VCI from 32 to 65535. The add handler resets both to their
     * minimums.
     */
    JSpinner vpiSpin = new NumberJSpinner(0, 0, 255, 1, "VPI");
    JSpinner vciSpin = new NumberJSpinner(32, 32, 65535, 1, "VCI");

    JComboBox pqCb = new JComboBox();
    JSpinner vlanidSpin = new NumberJSpinner(1, 1, 4094, 1, "VLAN ID");
    JSpinner userprSpin = new NumberJSpinner(0, 0, 7, 1, "User Priority");
    JComboBox macCountCB = new JComboBox();
    JDialog cfgDlg = null;

    JButton refreshBtn = new JButton();
    JComboBox jComboBox2 = new JComboBox();
    JComboBox jComboBox3 = new JComboBox();
    JComboBox ispCb = new JComboBox();
    JButton jButton1 = new JButton();
    JButton jButton4 = new JButton();
    JButton commitBtn = new JButton();
    JComboBox jComboBox4 = new JComboBox();
    JSpinner jSpinner2 = new NumberJSpinner(1, 1, 64, 1, "IP Count");
    JRadioButton jRadioButton4 = new JRadioButton();
    JRadioButton jRadioButton7 = new JRadioButton();

    JButton jButton5 = new JButton();
    JSpinner jSpinner4 = new NumberJSpinner(1, 1, 64, 1, "Client Limit");

    public void modifyBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        okCfgBtn.setVisible(true);
        cancelBtn.setText("Cancel");
        okCfgBtn.setEnabled(true);
        cancelBtn.setEnabled(true);
        // For modify, slot, port, VPI and VCI are disabled so the entry's key cannot be changed.
        // Add enables VPI and VCI.
        this.slotCb.setEnabled(false);
        this.portCb.setEnabled(false);
        this.vpiSpin.setEnabled(false);
        this.vciSpin.setEnabled(false);
        this.jTabbedPane1.setSelectedIndex(0);

        ((DefaultTableModel) jTable2.getModel()).setRowCount(0);
        // refreshdlg runs on its own thread, while actionType and the title are set straight away
        // on this one.
        new Thread(new Runnable() {
                   public void run() {
                         refreshdlg();
                   }
            }
        ).start();
        // actionType must be set before OK is pressed, because the OK worker picks add() or
        // modify() from it.
        actionType = 2;
        cfgDlg.setTitle("Modify VC-to-VLAN Configuration");
        UIUtil.centerWindow(cfgDlg);
        cfgDlg.setVisible(true);
        setNormalCursor();

    }

    public void addBtn_actionPerformed(ActionEvent e) {

        // jButton5 stays disabled while the background thread reloads the profile and ISP lists.
        // The thread enables it again when it is done.
        jButton5.setEnabled(false); //when user click add button,disable jButton5(Add). it set to true at last in this funtion.
        cfgPanel.setCursor(UIUtil.getBusyCursor());

        jSpinner2.setValue(new Integer(1));
        jSpinner4.setValue(new Integer(1));
        ((DefaultTableModel) jTable2.getModel()).setRowCount(0);
        okCfgBtn.setVisible(true);
        cancelBtn.setText("Cancel");
        okCfgBtn.setEnabled(true);
        cancelBtn.setEnabled(true);
        this.slotCb.setEnabled(false);
        this.portCb.setEnabled(false);
        this.vpiSpin.setEnabled(true);
        this.vciSpin.setEnabled(true);
        this.jRadioButton4.setSelected(true);
        this.jRadioButton7.setSelected(true);
        this.jTabbedPane1.setSelectedIndex(0);
        // Add starts in mode 3, which takes the IP count from the rows of jTable2. jTable2 was
        // cleared above, so the count starts at 0.
        jComboBox4.setSelectedIndex(3);
        // The combo lists are refilled off the calling thread, so the dialog can be shown before
        // pqCb and ispCb are populated.
        new Thread(new Runnable() {
                   public void run() {
                       jButton5.setEnabled(false);
                       cfgPanel.setCursor(UIUtil.getBusyCursor());
                       pqCb.removeAllItems();
                       String[] snmpoid = {
                                        ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2"};
                       String[] snmpoid1 = new String[snmpoid.length];
                       for (int i = 0; i < snmpoid1.length; i++) {
                           snmpoid1[i] = snmpoid[i];
                       }
                       // Each row's first varbind is read for its OID, or for its value in the ISP
                       // list below. An empty inner array would throw here.
                       SnmpVarBind varbinds[][] =
                                       (SnmpVarBind[][]) miniDslamUtil.
                                       queryValues(snmpoid, null, 6);
                       if (varbinds != null && varbinds.length > 0) {
                       // the profile name is encoded in the OID after its 14th sub-identifier
                       for (int a = 0; a < varbinds.length; a++) {
                               int[] pqMibName = varbinds[a][0].getObjectID().
                                                 toIntArray();
                               String pqAdd = "";
                               // Characters are taken from sub-identifier index 14 to the end of
                               // the OID, one character each. The (byte) cast keeps only the low 8
                               // bits, so sub-identifiers 80, 49 give "P1" and 336 also gives "P".
                               for (int j = 14; j < pqMibName.length; j++) {
                                   char tmpchar = (char) (byte) pqMibName[j];
                                   pqAdd = pqAdd + String.valueOf(tmpchar);
                               }

                               pqCb.addItem(pqAdd);

                               snmpoid1[0] = varbinds[a][0].getObjectID().
                                               toString();
                           }
                       }

                       ispCb.removeAllItems();
                       String[] snmpoidisp = {
                                             ".1.3.6.1.4.1.3646.1300.6.6.1.1.1"};
                       String[] snmpoidisp1 = new String[snmpoidisp.length];
                       for (int i = 0; i < snmpoidisp1.length; i++) {
                           snmpoidisp1[i] = snmpoidisp[i];
                       }

                       SnmpVarBind varbinds2[][] =
                                       (SnmpVarBind[][]) miniDslamUtil.
                                       queryValues(snmpoidisp, null, 6);
                       if (varbinds2 != null && varbinds2.length > 0) {
                           for (int a = 0; a < varbinds2.length; a++) {
                               ispCb.addItem(varbinds2[a][0].getVariable().
                                             toString());
                               snmpoidisp1[0] = varbinds2[a][0].getObjectID().
                                               toString();
                           }
                       }
                       // The buttons next to each list are enabled only when that list received at
                       // least one entry.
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

                       // This re-enables jButton5 once loading ends, whatever the query results
                       // were.
                       jButton5.setEnabled(true);
                       setNormalCursor();
                   }
            }
        ).start();

        // The dialog's slot and port follow the screen's current filter combos by index, so both
        // pairs must hold the same items in the same order.
        slotCb.setSelectedIndex(this.jComboBox2.getSelectedIndex());
        portCb.setSelectedIndex(this.jComboBox3.getSelectedIndex());
        vpiSpin.setValue(new Integer(0));
        vciSpin.setValue(new Integer(32));

        rfc2684modeCb.setSelectedIndex(0);
        vlanidSpin.setValue(new Integer(1));
        userprSpin.setValue(new Integer(0));
        macCountCB.setSelectedItem("1");
        // Selecting "" leaves the ISP combo as it is unless the list contains an empty item.
        this.ispCb.setSelectedItem("");
        actionType = 1;
        cfgDlg.setTitle("Add VC-to-VLAN Configuration");
        UIUtil.centerWindow(cfgDlg);
        cfgDlg.setVisible(true);
        // jButton5 is also enabled after setVisible returns. This does not wait for the loader
        // thread.
        jButton5.setEnabled(true);

        setNormalCursor();

    }

    public void deleteBtn_actionPerformed(ActionEvent e) {

        setBusyCursor();
        delete();
        setNormalCursor();
    }

    public void delete() {
        if (JOptionPane.
            showConfirmDialog(UIUtil.getFrame(VCtoVLAN_Screen.this),
                              "Are you sure to delete?", "VC to VLAN Information",
                              JOptionPane.YES_NO_OPTION,
                              JOptionPane.QUESTION_MESSAGE, null) ==
            JOptionPane.YES_OPTION) {
            // Buttons are disabled here. Every early return below re-enables only some of them: a
            // timeout re-enables just refreshBtn.
            setBusyCursor();
            setBtnState(false);
            int[] rows = jTable1.getSelectedRows();
            String[] oids = new String[rows.length];
            SnmpVar[] _values = new SnmpVar[rows.length];
            for (int i = 0; i < _values.length; i++) {
                String ifIndex;
                int row = rows[i];
                // The table's column 1 is prefixed with "1-" before IfIndex.S_S_PtoIfIndex
                // converts it. Columns 2 and 3 are then appended to it in every OID built below.
                ifIndex = "1-" + jTable1.getValueAt(row, 1).toString();
                ifIndex = IfIndex.S_S_PtoIfIndex(ifIndex);

                String slot = jTable1.getValueAt(row,
                                2).toString();
                String spt = jTable1.getValueAt(row,
                                3).toString();
                //check static IP entries
                String[] tmpoid = {
                                  ".1.3.6.1.4.1.3646.1300.6.11.4.1.2." +
                                  ifIndex +
                                  "." + slot + "." + spt + "" +
                                  ".0.0.0.0"};

                String tmpoidprefix=".1.3.6.1.4.1.3646.1300.6.11.4.1.2." +
                                ifIndex +
                                "." + slot + "." + spt + "";
                int[] snmpoidiftype = null;
                String TmpIfIndex = "";
                // This walks the static IP rows under tmpoidprefix. The first query starts from
                // prefix + ".0.0.0.0", and each returned OID becomes the next start point. The
                // loop ends as soon as a returned OID falls outside the prefix.
                do {
                    SnmpVarBind[] vt =
                            (SnmpVarBind[]) miniDslamUtil.queryValues(tmpoid, null, 4);
                    TmpIfIndex = vt[0].getObjectID().toString();
                    tmpoid[0] = TmpIfIndex;

                    String tmpstr=vt[0].toString();//for debug
                    snmpoidiftype = vt[0].getObjectID().toIntArray();
                    // Any returned OID still under this PVC's prefix means a static IP entry
                    // exists, so the whole delete is abandoned before any set is sent.
                    if(TmpIfIndex.startsWith(tmpoidprefix)){
                        if (snmpoidiftype != null) {
                            JOptionPane.showMessageDialog(UIUtil.getWindow(
                                    VCtoVLAN_Screen.this),
                                                          "Failed to delete data. There are Static IP entries on this PVC.");
                            refreshBtn.setEnabled(true);
                            addBtn.setEnabled(true);
                            commitBtn.setEnabled(true);
                            exportBtn.setEnabled(true);

                            setNormalCursor();
                            return;
                        }
                    }


                } while (TmpIfIndex.startsWith(tmpoidprefix));


                // oids[i] and _values[i] are filled only after every check for this row passes. A
                // row that fails returns from the method with its entries unset.
                _values[i] = new SnmpInt(6);
                oids[i] =
                        ".1.3.6.1.4.1.3646.1300.6.11.1.1.13." + ifIndex +
                        "." + slot + "." + spt + ""; //pvc rowstatus

                try {
                    Object result = null;
                    // check FDB entries on this PVC
                    result = miniDslamUtil.queryValues(
                                     ".1.3.6.1.4.1.3646.1300.6.1.9.1.1.4." +
                                     ifIndex + "." + slot + "." + spt + "",
                                     4);

                    if (result != null &&
                        !(result instanceof SnmpNull)) {
                        SnmpVarBind[] tmpvalues = (SnmpVarBind[]) result;
                        if (tmpvalues != null && tmpvalues.length > 0) {

                                // The prefix ends with "." so a different spt that starts with the
                                // same digits (spt 1 against 12) does not count as a match.
                                if (tmpvalues[0].toString().startsWith(
                                        ".1.3.6.1.4.1.3646.1300.6.1.9.1.1.4." +
                                        ifIndex + "." + slot + "." + spt +
                                        ".")) {

                                    JOptionPane.showMessageDialog(UIUtil.
                                        getWindow(VCtoVLAN_Screen.
                                        this),
                                                                  "Failed to delete data. There are Static or ACL FDB entries on this PVC.");
                                    refreshBtn.setEnabled(true);
                                    addBtn.setEnabled(true);
                                    commitBtn.setEnabled(true);
                                    exportBtn.setEnabled(true);

                                    setNormalCursor();
                                    return;
                                }
                        }
                    } else if (miniDslamUtil.getLastErrorCode() ==
                               22) {
                        SNMPUtil.showStatus(UIUtil.getFrame(VCtoVLAN_Screen.this),
                                            "Query Result",
                                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                                            0);
                        refreshBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }

                    result = miniDslamUtil.queryValues(
                            ".1.3.6.1.4.1.3646.1300.6.1.9.6.1.4." +
                                    ifIndex + "." + slot + "." + spt + "",
                                    4);
                    if (result != null &&
                            !(result instanceof SnmpNull)) {
                        SnmpVarBind[] tmpvalues = (SnmpVarBind[]) result;
                        if (tmpvalues != null && tmpvalues.length > 0) {

                            // This is the same check as the FDB query above, run on the second
                            // table. The trailing "." keeps a longer spt from matching.
                            if (tmpvalues[0].toString().startsWith(
                                    ".1.3.6.1.4.1.3646.1300.6.1.9.6.1.4." +
                                            ifIndex + "." + slot + "." + spt +
                                            ".")) {

                                JOptionPane.showMessageDialog(UIUtil.
                                        getWindow(VCtoVLAN_Screen.
                                                this),
                                                "Failed to delete data. There are Static or ACL FDB entries on this PVC.");
                                refreshBtn.setEnabled(true);
                                addBtn.setEnabled(true);
                                commitBtn.setEnabled(true);
                                exportBtn.setEnabled(true);

                                setNormalCursor();
                                return;
                            }
                        }
                    } else if (miniDslamUtil.getLastErrorCode() ==
                            22) {
                        SNMPUtil.showStatus(UIUtil.getFrame(VCtoVLAN_Screen.this),
                                "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                0);
                        refreshBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }



                    // MCAU status is checked only when the row being deleted is the last one whose
                    // column 9 reads "enable". When other rows are still enabled, the delete goes
                    // ahead without this query.
                    if(getEnableCount() == 1 && this.jTable1.getValueAt(row,9).toString().equalsIgnoreCase("enable")){
                    	//check mcau status
                    	Object resultTmp = miniDslamUtil.queryValues(
                                ".1.3.6.1.4.1.3646.1300.6.5.2.1.6." + ifIndex, 2);

                    	if (resultTmp != null &&
                                !(resultTmp instanceof SnmpNull)) {
                            SnmpVar[] snmpvbs = (SnmpVar[]) resultTmp;
                            // The delete is refused only when the first returned value prints as
                            // exactly "1".
                            if (snmpvbs[0].toString().equals("1")) {
                                JOptionPane.showMessageDialog(UIUtil.
                                    getWindow(VCtoVLAN_Screen.
                                    this), "There is enabled MCAU on this port!");
                                refreshBtn.setEnabled(true);
                                addBtn.setEnabled(true);
                                commitBtn.setEnabled(true);
                                exportBtn.setEnabled(true);



                                setNormalCursor();
                                return;
                            }
                        } else if (miniDslamUtil.getLastErrorCode() ==
                            22) {
                            SNMPUtil.showStatus(UIUtil.
                                getFrame(VCtoVLAN_Screen.this),
                                "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                JOptionPane.ERROR_MESSAGE);
                            refreshBtn.setEnabled(true);

                            setNormalCursor();
                            return;
                        }

                    }
                    // This set is sent inside the per-row loop, after that row's checks pass.
                    miniDslamUtil.setValues(oids, _values,
                                            2,
                                            "VC to VLAN Delete");

                } catch (Exception ex) {

                    setNormalCursor();
                }
            }
        }
    }

    /**
     * Counts every row in jTable1, not just the selected ones, whose column 9 reads "enable".
     */
    public int getEnableCount() {
        int i=0;
        int counter=0;
        for(i=0;i<this.jTable1.getRowCount();i++) {
            // Column 9 is compared ignoring case. A null cell would throw here, because toString
            // is called directly.
            if(this.jTable1.getValueAt(i,9).toString().equalsIgnoreCase("enable")){
                counter++;
            }
        }
        return counter;
    }

    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));
        dialog.addExportHeader("Title", "VC to VLAN");
        dialog.addDefaultExportHeader(props);
        DefaultTableModel dtmArp = (DefaultTableModel) jTable1.getModel();
        Vector vtmp = dtmArp.getDataVector();
        Vector vtmp2 = new Vector();
        Vector vtmp3 = new Vector();
        for (int i = 0; i < dtmArp.getColumnCount(); i++) {
            vtmp3.add(dtmArp.getColumnName(i));
        }
        // The column names go in row 0 and the data rows follow at index i+1, so 3 table rows give
        // 4 export rows.
        vtmp2.add(0, vtmp3);
        for (int i = 0; i < vtmp.size(); i++) {
            vtmp2.add(i + 1, vtmp.get(i));
        }
        dialog.setExportData(vtmp2);
        dialog.setVisible(true);
    }

    public void okCfgBtn_actionPerformed(ActionEvent e) {
        okCfgBtn.setEnabled(false);
        cancelBtn.setEnabled(false);
        Thread ipclienttab = new Thread(new Runnable() {
                          public void run() {
                          // For modes 0 to 2, jTable2 is cleared before counting, because those
                          // modes take their count from the spinners and not from the table.
                          if (jComboBox4.getSelectedIndex() == 0 ||
                              jComboBox4.getSelectedIndex() == 1 ||
                              jComboBox4.getSelectedIndex() == 2) {
                              ((DefaultTableModel) jTable2.getModel()).
                                      setRowCount(0);
                          }

                          // ipcount is the number of IPs the chosen service type needs. Mode 0
                          // needs 1 and mode 1 needs the spinner value. Mode 2 needs the spinner
                          // plus one, so a spinner of 3 gives 4. Mode 3 sums column 1 of jTable2
                          // and mode 4 adds one to that sum. Mode 5 uses the client limit spinner.
                          // Any other index leaves it at 0.
                          int ipcount = 0;
                          if (jComboBox4.getSelectedIndex() == 0) {
                              ipcount = 1;
                          } else if (jComboBox4.getSelectedIndex() == 1) {
                              ipcount = Integer.parseInt(jSpinner2.getValue().
                                                         toString());
                          } else if (jComboBox4.getSelectedIndex() == 2) {
                              ipcount = Integer.parseInt(jSpinner2.getValue().
                                                         toString()) + 1;

                          } else if (jComboBox4.getSelectedIndex() == 3) {
                              for (int i = 0; i < jTable2.getRowCount(); i++) {
                                  // Every cell in column 1 must parse as an int, or the thread
                                  // stops with a NumberFormatException. In that case no add or
                                  // modify runs and the buttons stay disabled.
                                  ipcount += Integer.parseInt(jTable2.getValueAt(i,
                                          1).toString());
                              }
                          } else if (jComboBox4.getSelectedIndex() == 4) {
                              for (int i = 0; i < jTable2.getRowCount(); i++) {
                                  ipcount += Integer.parseInt(jTable2.getValueAt(i,
                                          1).toString());
                              }
                              ipcount++;
                          }

                              else if (jComboBox4.getSelectedIndex() == 5) {
                              ipcount = Integer.parseInt(jSpinner4.getValue().
                                                         toString());
                          }

                          int allowIPCount = Integer.parseInt(macCountCB.
                                  getSelectedItem().toString());

                          // The count is checked against the MAC limit from macCountCB. When it is
                          // greater, nothing is sent and the OK and Cancel buttons are enabled
                          // again. An equal count is allowed.
                          if (ipcount > allowIPCount) {
                              JOptionPane.
                                      showConfirmDialog(UIUtil.getWindow(
                                              cfgPanel),
                                                        "Service type IP amount is greater than MAC limit!",
                                                        "VC to VLAN",
                                                        -1, 2, null);
                              setNormalCursor();
                              refreshBtn.requestFocus();
                              okCfgBtn.setEnabled(true);
                              cancelBtn.setEnabled(true);

                              return;
                          } else {
                              // actionType was set by whichever of the add or modify handlers
                              // opened the dialog. Any value other than 1 or 2 sends nothing.
                              if (actionType == 1) {
                                  add();
                              } else if (actionType == 2) {
                                  modify();
                              }
                          }
                  }
         }
        );

        // The reset warning appears only when jRadioButton4 is selected and the mode index is 0, 1
        // or 2. Other cases start the worker thread without asking.
        if (this.jRadioButton4.isSelected() && this.jComboBox4.getSelectedIndex() <= 2) {
            int k = JOptionPane.
                    showConfirmDialog(UIUtil.getWindow(cfgPanel),
                                      "This VCVLAN will be reset and all PPPoE Sessions and DHCP Transaction will be terminated.\n Are you sure to modify the data ?",
                                      "VC to VLAN",
                                      JOptionPane.YES_NO_OPTION,
                                      JOptionPane.QUESTION_MESSAGE, null);
            // Only an explicit No cancels. Closing the dialog returns CLOSED_OPTION, and that
            // still starts the worker thread.
            if (k != JOptionPane.NO_OPTION) {
                ipclienttab.start();
            } else {
                setNormalCursor();
                this.refreshBtn.requestFocus();
                this.okCfgBtn.setEnabled(true);
                this.cancelBtn.setEnabled(true);
                return;
            }

        } else {
            ipclienttab.start();
        }
        // This runs right after the thread starts, not after it finishes. The OK and Cancel
        // buttons stay disabled until the worker re-enables them.
        setNormalCursor();
        this.refreshBtn.requestFocus();
    }

}
