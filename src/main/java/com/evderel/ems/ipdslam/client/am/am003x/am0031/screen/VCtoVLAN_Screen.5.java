package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.PvcCheck;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;

public class VCtoVLAN_Screen
        extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    private boolean wait = false;
    private boolean error = false;
    private String CONFIG_ACTION = "";

    Properties props = null;

    private SNMPUtil miniDslamUtil = null;
    SortTable jTable1 = new SortTable();
    MultiColorTable jTable2 = new MultiColorTable();
    JPanel cfgPanel = new JPanel();
    JButton cancelBtn = new JButton();
    JButton okCfgBtn = new JButton();
    JComboBox slotCb = new JComboBox();
    JComboBox portCb = new JComboBox();
    JComboBox rfc2684modeCb = new JComboBox();
    JSpinner vpiSpin = new NumberJSpinner(0, 0, 255, 1, "VPI");
    JSpinner vciSpin = new NumberJSpinner(32, 32, 65535, 1, "VCI");
    JComboBox pqCb = new JComboBox();
    JSpinner vlanidSpin = new NumberJSpinner(1, 1, 4094, 1, "VLAN ID");
    JSpinner userprSpin = new NumberJSpinner(0, 0, 7, 1, "User Priority");
    JComboBox macCountCB = new JComboBox();
    JDialog cfgDlg = null;
    JComboBox ispCb = new JComboBox();
    JComboBox jComboBox4 = new JComboBox();
    JSpinner jSpinner2 = new NumberJSpinner(1, 1, 64, 1, "IP Count");
    JRadioButton jRadioButton4 = new JRadioButton();
    JRadioButton jRadioButton5 = new JRadioButton();
    JRadioButton jRadioButton6 = new JRadioButton();
    JSpinner jSpinner4 = new NumberJSpinner(1, 1, 64, 1, "Client Limit");

    /**
     * Adds a VC-to-VLAN entry: validates the selected values, checks the PVC
     * on the device and writes the new entry over SNMP.
     */
    public void add() {
        cfgPanel.setCursor(UIUtil.getBusyCursor());
        // Slot and port combo indexes are zero-based while the ifIndex uses 1-based numbers, so
        // index 0 of each combo maps to slot "1" and port "1".
        String ifIndex = IfIndex.SSPtoIfIndex("1",
                Integer.toString(slotCb.getSelectedIndex() + 1),
                Integer.toString(portCb.getSelectedIndex() + 1));
        // For an Integer spinner value, hashCode() equals the int value itself, so a VPI of 8
        // yields 8 here.
        int vpi = vpiSpin.getValue().hashCode();
        int vci = vciSpin.getValue().hashCode();

        // Columns 1, 2 and 3 of the entry table hold slot/port, VPI and VCI as text, so a PVC
        // counts as a duplicate only when all three strings match.
        for (int j = 0; j < jTable1.getRowCount(); j++) {
            if (jTable1.getValueAt(j, 1).toString().equals(IfIndex.IfIndextoS_P(ifIndex)) && jTable1.getValueAt(j, 2).toString().equals("" + vpi) &&
                    jTable1.getValueAt(j, 3).toString().equals("" + vci)) {
                // Every early return must re-enable OK and Cancel and restore the cursor, or the
                // dialog is left blocked.
                JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "This PVC is existed!", "VC to VLAN", -1, JOptionPane.WARNING_MESSAGE, null);
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
                return;
            }
        }

        int encap;
        int macLimit = Integer.parseInt(macCountCB.getSelectedItem().toString());

        String nextHopName;
        // Mode index 0 selects encapsulation 2 and needs no next hop; any other mode selects 1 and
        // requires a next-hop selection.
        if (rfc2684modeCb.getSelectedIndex() == 0) {
            encap = 2;
            nextHopName = "";
        } else {
            encap = 1;
            if (ispCb.getSelectedItem() == null) {
                JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The Next-hop hasn't been selected!", "VC to VLAN", -1, JOptionPane.WARNING_MESSAGE, null);
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
                return;
            }
            nextHopName = ispCb.getSelectedItem().toString();
        }
        if (pqCb.getSelectedItem() == null) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The IP Traffic Profile hasn't been selected!", "VC to VLAN", -1, JOptionPane.WARNING_MESSAGE, null);
            okCfgBtn.setEnabled(true);
            cancelBtn.setEnabled(true);
            setNormalCursor();
            return;
        }
        String trafficProfile = pqCb.getSelectedItem().toString();
        int vlanId = vlanidSpin.getValue().hashCode();
        int userPriority = userprSpin.getValue().hashCode();

        // The IP mode value is the combo index plus one, so index 0 sends 1.
        int ipMode = jComboBox4.getSelectedIndex() + 1;
        int vcMode = 0;
        if (jRadioButton4.isSelected()) {
            vcMode = 1;
        } else if (jRadioButton5.isSelected()) {
            vcMode = 2;
        }
        // The PVC flag is 2 when jRadioButton6 is selected and 1 otherwise; it is never left at 0.
        int pvcFlag = 0;
        if (jRadioButton6.isSelected()) {
            pvcFlag = 2;
        } else {
            pvcFlag = 1;
        }
        int clientLimit = Integer.parseInt(jSpinner4.getValue().toString());

        // Each value here pairs with the OID at the same position in oidstrVCtemplate, so both
        // arrays must keep the same length and order.
        SnmpVar[] datavarsVCtemplate = {
                new SnmpInt(vlanId), new SnmpInt(userPriority), new SnmpInt(macLimit),
                new SnmpInt(encap), new SnmpString(nextHopName), new SnmpString(trafficProfile),
                new SnmpInt(ipMode), new SnmpIpAddress("0.0.0.0"),
                new SnmpInt(Integer.parseInt(jSpinner2.getValue().toString())),new SnmpInt(pvcFlag),
                new SnmpInt(clientLimit),new SnmpInt(2)};

        // Every column is indexed by ifIndex.VPI.VCI. Column 13 first receives 2 from the
        // template, and is later overwritten with vcMode.
        String[] oidstrVCtemplate = {
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.3." + ifIndex + "." + vpi + "." + vci,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.4." + ifIndex + "." + vpi + "." + vci,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.5." + ifIndex + "." + vpi + "." + vci,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.6." + ifIndex + "." + vpi + "." + vci,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.7." + ifIndex + "." + vpi + "." + vci,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.8." + ifIndex + "." + vpi + "." + vci,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.9." + ifIndex + "." + vpi + "." + vci,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.10." + ifIndex + "." + vpi + "." + vci,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.11." + ifIndex + "." + vpi + "." + vci,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.14." + ifIndex + "." + vpi + "." + vci,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.15."+ifIndex+"."+vpi+"."+vci,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.13." + ifIndex + "." + vpi + "." + vci
        };

        // The do-while body runs at least once, so the PVC check still happens when jTable2 has no
        // rows; i then walks each row of jTable2.
        int i = 0;
        String strIP = "0.0.0.0";
        int count = 1;

        // Get static ip & client limit or dhcp address & Lease limit
        do {
            if (jTable2.getRowCount() >= 1) {
                strIP = jTable2.getValueAt(i, 0).toString();
                count = Integer.parseInt(jTable2.getValueAt(i, 1).toString());
            } else if (jComboBox4.getSelectedIndex() == 0) {
                strIP = "0.0.0.0";
                count = 1;
            } else {
                if (jComboBox4.getSelectedIndex() == 1 || jComboBox4.getSelectedIndex() == 2) {
                    strIP = "0.0.0.0";
                    count = Integer.parseInt(jSpinner2.getValue().toString());
                } else if (jComboBox4.getSelectedIndex() == 5) {
                    strIP = "0.0.0.0";
                    count = Integer.parseInt(jSpinner4.getValue().toString());
                }
            }

            try {
                wait = true;
                error = false;
                CONFIG_ACTION = "Check PVC";
                PvcCheck.checkPvc(miniDslamUtil, Integer.parseInt(ifIndex), vpi, vci, vlanId, userPriority, macLimit, encap, nextHopName,
                        trafficProfile, ipMode, strIP, count, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
                // waitForResponce() returns false when the check does not complete, and the add is
                // abandoned.
                if (!waitForResponce()) {
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }
                int checkResult = PvcCheck.getCheckPvcResult(miniDslamUtil, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
                // -999 is the value getCheckPvcResult uses to report that the check itself failed.
                if (checkResult == -999)    // check pvc occurs error, -999 return
                {
                    JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Check PVC Failed!");
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }
                Vector vPvcCheck = PvcCheck.parseResult(checkResult);
                // check result codes passed to PvcCheck.checkResult
                Vector alow_error = new Vector();

                // In VC mode 1, more result codes are tolerated than in the other modes; the codes
                // from 6 onward are tolerated in every mode.
                if (vcMode == 1) {
                    alow_error.add("5");
                    alow_error.add("7");
                    alow_error.add("15");
                    alow_error.add("18");
                    alow_error.add("20");
                    alow_error.add("21");
                    alow_error.add("22");
                    alow_error.add("23");
                    alow_error.add("24");
                    alow_error.add("27");
                    alow_error.add("29");
                }
                alow_error.add("6");
                alow_error.add("8");
                alow_error.add("9");
                alow_error.add("10");
                alow_error.add("11");
                alow_error.add("12");
                alow_error.add("13");
                alow_error.add("14");
                alow_error.add("25");
                alow_error.add("26");
                checkResult = PvcCheck.checkResult(vPvcCheck, alow_error, UIUtil.getWindow(cfgPanel));

                // 26 is in the tolerated list but still blocks the add here, after the device is
                // asked how many PVCs conflict.
                if (checkResult == 26) {
                    // Uniqueness of static IP addresses across DSL ports
                    int number = Integer.parseInt(((SnmpVar) miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.11.3.19.0", null, 1)).toString());
                    if (number != 0) {    // conflict error, check PVC exist
                        String[] oidstr = new String[]{".1.3.6.1.4.1.3646.1300.6.11.3.20.0",
                                ".1.3.6.1.4.1.3646.1300.6.11.3.21.0", ".1.3.6.1.4.1.3646.1300.6.11.3.22.0"};
                        SnmpVar[] result = (SnmpVar[]) miniDslamUtil.queryValues(oidstr, null, 2);

                        // The first conflict value is read as one LC digit followed by two port
                        // digits, so it must be at least three characters long.
                        String lcNumber = result[0].toString().substring(0, 1);
                        String port = result[0].toString().substring(1, 3);
                        String vpiNumber = result[1].toString();
                        String vciNumber = result[2].toString();

                        JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),
                                "Static IP is invalid or conflicts with another PVC (active)!\nTotal conflict PVCs:" + number + "\n"+ " line port LC" + lcNumber + "-" + port + ", PVC " + vpiNumber + "/" + vciNumber);
                        okCfgBtn.setEnabled(true);
                        cancelBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                    else
                    {
                        JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Static IP is invalid or conflicts with another PVC (active)!");
                        okCfgBtn.setEnabled(true);
                        cancelBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                } else if (checkResult != -1) {
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                } else {
                    // This walks the forwarding entries to count the MAC addresses already learned
                    // on this PVC.
                    String[] oidstr = new String[]{".1.3.6.1.4.1.3646.1300.6.1.9.6.1.4"};
                    Object getObject = miniDslamUtil.queryValues(oidstr, null, 6);
                    // When the query returns nothing but reports neither a timeout nor an error
                    // string, the MAC count check is skipped and the loop goes on.
                    if (getObject == null || getObject instanceof SnmpNull) {
                        // Error code 22 is shown as a timeout message.
                        if (miniDslamUtil.getLastErrorCode() == 22) {
                            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                            okCfgBtn.setEnabled(true);
                            cancelBtn.setEnabled(true);
                            setNormalCursor();
                            return;
                        } else if (miniDslamUtil.getLastErrorString() != null) {
                            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                            okCfgBtn.setEnabled(true);
                            cancelBtn.setEnabled(true);
                            setNormalCursor();
                            return;
                        }
                    } else {
                        SnmpVarBind[][] results = (SnmpVarBind[][]) getObject;
                        int addCount = 0;
                        int j = 0;
                        // Only the leading run of rows whose OID starts with this PVC's index is
                        // counted; counting stops at the first row that does not match.
                        while (j < results.length) {
                            if (results[j][0].getObjectID().toString().startsWith(".1.3.6.1.4.1.3646.1300.6.1.9.6.1.4." + ifIndex + "." + vpi + "." + vci)) {
                                addCount++;
                            } else {
                                break;
                            }
                            j++;
                        }

                        // The add is refused only when the learned entries exceed the limit; a
                        // count equal to the limit passes.
                        if (addCount > macLimit) {
                            JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Number of FDB entries is greater than MAC limit on PVC!");
                            okCfgBtn.setEnabled(true);
                            cancelBtn.setEnabled(true);
                            setNormalCursor();
                            return;
                        }
                    }
                }
            } catch (Exception ee) {
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
                ee.printStackTrace();
            }
        }
        while (++i < jTable2.getRowCount());

        try {
            // The buttons are disabled and the screen is cleared before the SET is sent.
            this.setBtnState(false);
            this.clearScreen();
            wait = true;
            error = false;
            CONFIG_ACTION = "Check PVC";
            // All twelve template columns go out in a single SET call.
            miniDslamUtil.setValues(oidstrVCtemplate, datavarsVCtemplate, 2, "Vc to VLAN Add");
            if (!waitForResponce()) {
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
                return;
            }
        } catch (Exception ex) {
            okCfgBtn.setEnabled(true);
            cancelBtn.setEnabled(true);
            setNormalCursor();
            ex.printStackTrace();
        }

        // Add VC to VLAN port
        for (int j = 0; j < jTable2.getRowCount(); j++) {
            String ip = jTable2.getValueAt(j, 0).toString();
            int macEntry = Integer.parseInt(jTable2.getValueAt(j, 1).toString());
            SnmpVar[] databNames = {
                    new SnmpInt(macEntry), new SnmpInt(1)};

            String[] oidstrb = {
                    ".1.3.6.1.4.1.3646.1300.6.11.4.1.2." + ifIndex + "." + vpi + "." + vci + "." + ip,
                    ".1.3.6.1.4.1.3646.1300.6.11.4.1.3." + ifIndex + "." + vpi + "." + vci + "." + ip};

            try {
                wait = true;
                error = false;
                CONFIG_ACTION = "Check PVC";
                miniDslamUtil.setValues(oidstrb, databNames, 2, "Vc to VLAN Add");
                if (!waitForResponce()) {
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }
            } catch (Exception ex) {
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
            }
        }

        // Set the VC mode
        try {
            String[] oidstrVlan = {
                    ".1.3.6.1.4.1.3646.1300.6.11.1.1.13." + ifIndex + "." + vpi + "." + vci};

            SnmpVar[] datavarsVlan = {
                    new SnmpInt(vcMode)};
            miniDslamUtil.setValues(oidstrVlan, datavarsVlan, 2, "Vc to VLAN Add");
        } catch (Exception ex) {
            okCfgBtn.setEnabled(true);
            cancelBtn.setEnabled(true);
            setNormalCursor();
        }

        // The dialog is hidden once the sequence reaches this point, including after the
        // exceptions above that fall through to here.
        cfgDlg.setVisible(false);
        setNormalCursor();
    }
}
