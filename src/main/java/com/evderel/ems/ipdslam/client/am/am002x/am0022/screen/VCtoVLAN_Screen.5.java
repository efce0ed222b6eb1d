package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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

public class VCtoVLAN_Screen extends javax.swing.JPanel implements CustomInterface,Runnable,ConfigResultListener {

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
    JSpinner jSpinner2 = new NumberJSpinner(1, 1, 64, 1, "IP Limit");
    JRadioButton jRadioButton4 = new JRadioButton();
    JRadioButton jRadioButton5 = new JRadioButton();
    JRadioButton jRadioButton6 = new JRadioButton();

    /**
     * Adds one PVC-to-VLAN mapping from the dialog fields. It checks the PVC on the device once
     * for each static host row (or once when there are none), then writes the row, then each host
     * entry, then the priority. Every early exit re-enables OK and Cancel and restores the cursor,
     * so the user can retry.
     */
    public void add() {
        cfgPanel.setCursor(UIUtil.getBusyCursor());
        // The combo boxes are zero-based but slots and ports count from 1. Index 0 gives slot 1.
        int slot = slotCb.getSelectedIndex() + 1;
        int port = portCb.getSelectedIndex() + 1;
        String strIfIndex = IfIndex.SSPtoIfIndex("1", Integer.toString(slot), Integer.toString(port));
        // The spinner holds an Integer, and Integer.hashCode() is its int value, so this reads the
        // VPI as a number.
        int vpi = vpiSpin.getValue().hashCode();
        int vci = vciSpin.getValue().hashCode();

        // Rejects a PVC already in the table. Columns 1-3 hold the slot/port text and the VPI and
        // VCI, so the comparison uses the same forms.
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            if (jTable1.getValueAt(i, 1).toString().equals(IfIndex.IfIndextoS_P(strIfIndex)) && jTable1.getValueAt(i, 2).toString().equals(vpi + "") && jTable1.getValueAt(i, 3).toString().equals(vci + "")) {
                JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "This PVC is existed!", "VC to VLAN", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
                return;
            }
        }

        // The MAC count combo holds numeric strings. Anything else throws NumberFormatException
        // before any SNMP traffic is sent.
        int maclimit = Integer.parseInt(macCountCB.getSelectedItem().toString());
        int rfc2684mode;
        String defaultgw;
        // Index 0 sends mode 2 with an empty gateway. Any other index sends mode 1 and needs a
        // next-hop from ispCb.
        if (rfc2684modeCb.getSelectedIndex() == 0) {
            rfc2684mode = 2;
            defaultgw = "";
        } else {
            rfc2684mode = 1;
            if (ispCb.getSelectedItem() != null) {
                defaultgw = ispCb.getSelectedItem().toString();
            } else {
                JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The Next-hop hasn't been selected!", "VC to VLAN", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
                return;
            }
        }
        if (pqCb.getSelectedItem() != null) {
            String qosprofile = pqCb.getSelectedItem().toString();
            int vlanid = vlanidSpin.getValue().hashCode();
            int userpr = userprSpin.getValue().hashCode();
            // Host check is sent one-based, matching the combo index plus 1. The same index (0, or
            // 1/2) picks the IP limit in the loop below.
            int hostchk = jComboBox4.getSelectedIndex() + 1;
            int priority = 0;
            if (jRadioButton4.isSelected()) {
                priority = 1;
            } else if (jRadioButton5.isSelected()) {
                priority = 2;
            }
            int dscppriority = 0;

            int pppcase = 0;
            if (jRadioButton6.isSelected()) {
                pppcase = 2;
            } else {
                pppcase = 1;
            }

            // svb2[i] is the value for soids[i], so the two arrays must stay the same length and
            // in the same order.
            SnmpVar svb2[] = new SnmpVar[11];

            svb2[0] = new SnmpInt(vlanid);
            svb2[1] = new SnmpInt(userpr);
            svb2[2] = new SnmpInt(maclimit);
            svb2[3] = new SnmpInt(rfc2684mode);
            svb2[4] = new SnmpString(defaultgw);
            svb2[5] = new SnmpString(qosprofile);
            svb2[6] = new SnmpInt(hostchk);
            svb2[7] = new SnmpIpAddress("0.0.0.0");
            svb2[8] = new SnmpInt(Integer.parseInt(jSpinner2.getValue().toString()));
            svb2[9] = new SnmpInt(pppcase);
            // Column 13 is written here as 2 and written again after the host entries with the
            // chosen priority (0, 1 or 2). That later write is the one that remains.
            svb2[10] = new SnmpInt(2);

            String[] soids = new String[11];
            soids[0] = ".1.3.6.1.4.1.3646.1300.101.11.1.1.3." + strIfIndex + "." + vpi + "." + vci;
            soids[1] = ".1.3.6.1.4.1.3646.1300.101.11.1.1.4." + strIfIndex + "." + vpi + "." + vci;
            soids[2] = ".1.3.6.1.4.1.3646.1300.101.11.1.1.5." + strIfIndex + "." + vpi + "." + vci;
            soids[3] = ".1.3.6.1.4.1.3646.1300.101.11.1.1.6." + strIfIndex + "." + vpi + "." + vci;
            soids[4] = ".1.3.6.1.4.1.3646.1300.101.11.1.1.7." + strIfIndex + "." + vpi + "." + vci;
            soids[5] = ".1.3.6.1.4.1.3646.1300.101.11.1.1.8." + strIfIndex + "." + vpi + "." + vci;
            soids[6] = ".1.3.6.1.4.1.3646.1300.101.11.1.1.9." + strIfIndex + "." + vpi + "." + vci;
            soids[7] = ".1.3.6.1.4.1.3646.1300.101.11.1.1.10." + strIfIndex + "." + vpi + "." + vci;
            soids[8] = ".1.3.6.1.4.1.3646.1300.101.11.1.1.11." + strIfIndex + "." + vpi + "." + vci;
            // Index 9 goes to column 14 and index 10 to column 13, so the columns are out of order
            // on purpose. Keep each value paired with its column.
            soids[9] = ".1.3.6.1.4.1.3646.1300.101.11.1.1.14." + strIfIndex + "." + vpi + "." + vci;
            soids[10] = ".1.3.6.1.4.1.3646.1300.101.11.1.1.13." + strIfIndex + "." + vpi + "." + vci;

            String peer_ip = "0.0.0.0";
            int iplimit = 1;
            // The do/while runs at least once, so a PVC with no rows in jTable2 is still checked
            // once, using the peer IP and limit picked from jComboBox4.
            int i2 = 0;
            do {
                if (jTable2.getRowCount() >= 1) {
                    peer_ip = jTable2.getValueAt(i2, 0).toString();
                    iplimit = Integer.parseInt(jTable2.getValueAt(i2, 1).toString());
                } else if (jComboBox4.getSelectedIndex() == 0) {
                    peer_ip = "0.0.0.0";
                    iplimit = 1;
                } else if (jComboBox4.getSelectedIndex() == 1 || jComboBox4.getSelectedIndex() == 2) {
                    peer_ip = "0.0.0.0";
                    iplimit = Integer.parseInt(jSpinner2.getValue().toString());
                }
                // wait and error are reset before each request so that waitForResponce() sees only
                // the reply to this call. CONFIG_ACTION names the request in the result callback.
                try {
                    wait = true;
                    error = false;
                    CONFIG_ACTION = "Check PVC";
                    PvcCheck.checkPvc(miniDslamUtil, Integer.parseInt(strIfIndex), vpi, vci,
                            vlanid, userpr, maclimit, rfc2684mode, defaultgw, qosprofile, hostchk, peer_ip, iplimit,
                            Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
                    if (!waitForResponce()) {
                        okCfgBtn.setEnabled(true);
                        cancelBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                    int resultInt = PvcCheck.getCheckPvcResult(miniDslamUtil, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
                    // -999 is the value getCheckPvcResult returns when no result could be read. It
                    // is handled before parseResult is called.
                    if (resultInt == -999) {
                        JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Check PVC Failed!");
                        okCfgBtn.setEnabled(true);
                        cancelBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }

                    Vector results = PvcCheck.parseResult(resultInt);
                    Vector resultCodes = new Vector();
                    // Codes 5, 7, 15, 18, 20-24, 27 and 29 are passed to checkResult only when
                    // priority 1 is selected. The codes added after them are always passed.
                    if (priority == 1) {
                        resultCodes.add("5");
                        resultCodes.add("7");
                        resultCodes.add("15");
                        resultCodes.add("18");
                        resultCodes.add("20");
                        resultCodes.add("21");
                        resultCodes.add("22");
                        resultCodes.add("23");
                        resultCodes.add("24");
                        resultCodes.add("27");
                        resultCodes.add("29");
                    }
                    resultCodes.add("6");
                    resultCodes.add("8");
                    resultCodes.add("9");
                    resultCodes.add("10");
                    resultCodes.add("11");
                    resultCodes.add("12");
                    resultCodes.add("13");
                    resultCodes.add("14");
                    resultCodes.add("25");
                    resultCodes.add("26");

                    int checkPvcCode = PvcCheck.checkResult(results, resultCodes, UIUtil.getWindow(cfgPanel));

                    // Code 26 means a static IP conflict. The device reports the number of
                    // conflicting PVCs, and when that number is nonzero it also reports the first
                    // one.
                    if (checkPvcCode == 26) {
                        SnmpVar sv = (SnmpVar) miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.11.3.19.0", null, 1);
                        int conflictpvcs = Integer.parseInt(sv.toString());
                        if (conflictpvcs == 0) {
                            JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Static IP is invalid or conflicts with another PVC (active)!");
                            okCfgBtn.setEnabled(true);
                            cancelBtn.setEnabled(true);
                            setNormalCursor();
                            return;
                        } else {
                            String[] soid1 = {".1.3.6.1.4.1.3646.1300.101.11.3.20.0", ".1.3.6.1.4.1.3646.1300.101.11.3.21.0", ".1.3.6.1.4.1.3646.1300.101.11.3.22.0"};
                            SnmpVar[] sv1 = (SnmpVar[]) miniDslamUtil.queryValues(soid1, null, 2);
                            // The first digit of the returned value is taken as the line-card slot
                            // and the next two as the port. For example, "112" gives LC1-12. A
                            // value shorter than three characters throws, and the catch below
                            // handles it.
                            String strslot = sv1[0].toString().substring(0, 1);
                            String strport = sv1[0].toString().substring(1, 3);
                            String strvpi = sv1[1].toString();
                            String strvci = sv1[2].toString();
                            JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Static IP is invalid or conflicts with another PVC (active)!\n" +
                                    "Total conflict PVCs:" + conflictpvcs + "\n line port LC" + strslot + "-" + strport + ", PVC " + strvpi + "/" + strvci);
                            okCfgBtn.setEnabled(true);
                            cancelBtn.setEnabled(true);
                            setNormalCursor();
                            return;
                        }
                    } else if (checkPvcCode != -1) {
                        okCfgBtn.setEnabled(true);
                        cancelBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    } else {
                        //Check PVC Passed
                        String[] fdboids = {".1.3.6.1.4.1.3646.1300.101.1.9.6.1.4"};
                        Object quest_result = miniDslamUtil.queryValues(fdboids, null, 6);
                        // A null or SnmpNull result with neither a known error code nor an error
                        // string falls through, and the add goes on without the FDB check.
                        if (quest_result == null || quest_result instanceof SnmpNull) {
                            if (miniDslamUtil.getLastErrorCode() == 22) {
                                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                                okCfgBtn.setEnabled(true);
                                cancelBtn.setEnabled(true);
                                setNormalCursor();
                                return;
                            } else if (miniDslamUtil.getLastErrorString() != null) {
                                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                                okCfgBtn.setEnabled(true);
                                cancelBtn.setEnabled(true);
                                setNormalCursor();
                                return;
                            }
                        } else {
                            int fdbNum = 0;
                            SnmpVarBind[][] snmpVb = (SnmpVarBind[][]) quest_result;
                            // Counts the leading FDB entries whose OID is under this PVC's index.
                            // Counting stops at the first entry that is not.
                            for (int i = 0; i < snmpVb.length; i++) {
                                if (snmpVb[i][0].getObjectID().toString().startsWith(".1.3.6.1.4.1.3646.1300.101.1.9.6.1.4." + strIfIndex + "." + vpi + "." + vci)) {
                                    fdbNum++;
                                } else
                                    break;
                            }
                            // A PVC that has already learned more MACs than the new limit is
                            // rejected.
                            if (fdbNum > maclimit) {
                                JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Number of FDB entries is greater than MAC limit on PVC!");
                                okCfgBtn.setEnabled(true);
                                cancelBtn.setEnabled(true);
                                setNormalCursor();
                                return;
                            }
                        }
                    }
                } catch (Exception ex) {
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    ex.printStackTrace();
                }

                // With rows present, i2 walks over every row. With no rows, the condition stops
                // the loop after one pass.
                i2++;
            } while (i2 < jTable2.getRowCount());

            try {
                // The buttons are disabled and the screen cleared before the table row is written.
                setBtnState(false);
                clearScreen();
                wait = true;
                error = false;
                CONFIG_ACTION = "Check PVC";
                // All eleven columns are sent in one set request, and the row is written only
                // after every check has passed. Host entries come later because they are indexed
                // under this PVC.
                miniDslamUtil.setValues(soids, svb2, 2, "Vc to VLAN Add");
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

            // Writes one host entry for each static IP row, with that row's IP limit. The second
            // OID gets value 1 in every case. The IP address text is appended directly as the last
            // OID components.
            for (int i = 0; i < jTable2.getRowCount(); i++) {
                String[] hostSoids = new String[2];
                String ipAddress = jTable2.getValueAt(i, 0).toString();
                int hostLimit = Integer.parseInt(jTable2.getValueAt(i, 1).toString());

                SnmpVar[] shostVb = new SnmpVar[2];
                shostVb[0] = new SnmpInt(hostLimit);
                shostVb[1] = new SnmpInt(1);

                hostSoids[0] = ".1.3.6.1.4.1.3646.1300.101.11.4.1.2." + strIfIndex + "." + vpi + "." + vci + "." + ipAddress;
                hostSoids[1] = ".1.3.6.1.4.1.3646.1300.101.11.4.1.3." + strIfIndex + "." + vpi + "." + vci + "." + ipAddress;
                try {
                    wait = true;
                    error = false;
                    CONFIG_ACTION = "Check PVC";
                    miniDslamUtil.setValues(hostSoids, shostVb, 2, "Vc to VLAN Add");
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

            try {
                String soid0[] = new String[1];
                // Overwrites column 13, which was set to 2 in the row write above, with the
                // priority chosen by the radio buttons. This set is not followed by
                // waitForResponce().
                soid0[0] = ".1.3.6.1.4.1.3646.1300.101.11.1.1.13." + strIfIndex + "." + vpi + "." + vci;

                SnmpVar svb[] = new SnmpVar[1];
                svb[0] = new SnmpInt(priority);

                miniDslamUtil.setValues(soid0, svb, 2, "Vc to VLAN Add");
            } catch (Exception ex) {
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
            }
            // The dialog closes even if the host or priority sets threw, because those catches do
            // not return.
            cfgDlg.setVisible(false);
            setNormalCursor();
        } else {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The IP Traffic Profile hasn't been selected!", "VC to VLAN", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            okCfgBtn.setEnabled(true);
            cancelBtn.setEnabled(true);
            setNormalCursor();
            return;
        }
    }
}
