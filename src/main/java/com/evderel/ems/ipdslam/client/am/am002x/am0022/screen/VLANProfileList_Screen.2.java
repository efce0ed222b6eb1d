package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class VLANProfileList_Screen
        extends JPanel
        implements CustomInterface, Runnable, ConfigResultListener {

    private SNMPUtil miniDslamUtil = null;

    boolean isThreadStop = false; //for stop thread

    /**
     * Read by run() to choose which table to reload; only values 2, 3 and 4 load anything.
     */
    private int panel = 2; // tab panel number

    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JButton exportBtn = new JButton();
    JButton templateBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton addBtn = new JButton();
    SortTable jTable1 = new SortTable();
    SortTable jTable2 = new SortTable();
    XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();

    JButton commitBtn = new JButton();

    /**
     * Body of the query thread. Controls are disabled and the screen cleared first, so the user
     * cannot start a second action while the table reloads. Exceptions are only printed, so the
     * controls are re-enabled even after a failed refresh.
     */
    public void run() {
        setBusyCursor();
        setBtnState(false);
        jTabbedPane1.setEnabled(false);
        clearScreen();

        try {
            // Returning here skips the re-enable steps below, so the buttons and tabs stay
            // disabled and the busy cursor stays on.
            if (isThreadStop) {
                return;
            }
            // panel selects which table loader runs; any value other than 2, 3 or 4 just clears
            // the screen.
            if (panel == 4) {
                refreshtable4();
            } else if (panel == 3) {
                refreshtable3();
            } else if (panel == 2) {
                refreshtable2();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        templateBtn.setEnabled(true);
        commitBtn.setEnabled(true);
        jTabbedPane1.setEnabled(true);
        jTabbedPane1.requestFocus();
        setNormalCursor();
    }

    private boolean wait = false;
    private boolean error = false;
    /**
     * Set before a configuration request; setResult uses it to tell a "Check PVC" reply from
     * others and clears it once handled.
     */
    private String CONFIG_ACTION = "";

    // polls every 250 ms until the result arrives, an error is reported or the timeout elapses
    boolean waitForResponce() throws InterruptedException {
        int count = 0;
        while (true) {
            Thread.sleep(250);
            if (error) {
                return false;
            }
            if (!wait) {
                return true;
            }
            if (count > SNMPUtil.CONFIGTASK_TIME_OUT) {
                return false;
            }
            count = count + 250;
        }
    }

    public void setResult(ConfigResultEvent e) {
        Vector v = SNMPUtil.getConfigResult(e);
        // A "Check PVC" result only releases or fails the waiting thread and clears the action; it
        // returns early, so the buttons are not re-enabled and no requery is started here.
        if (this.CONFIG_ACTION.equals("Check PVC")) {
            if (SNMPUtil.isConfigSuccess(v)) {
                wait = false;
            } else {
                error = true;
                if (SNMPUtil.isTimeOut(v)) {
                    SNMPUtil.showStatus(
                            UIUtil.getFrame(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                } else {
                    SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
                }
            }
            CONFIG_ACTION = "";
            return;
        }
        // For every other action the buttons are re-enabled, and after any message a new query
        // thread reloads the table.
        addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        templateBtn.setEnabled(true);
        commitBtn.setEnabled(true);

        // The success message is shown only for a delete. A failed delete falls through to the
        // generic failure display below.
        if (CONFIG_ACTION.equals("DELETE PROFILE")) {
            CONFIG_ACTION = "";
            if (SNMPUtil.isConfigSuccess(v)) {
                showMessage("Delete Profile Successed!");
            }
        }

        if (!SNMPUtil.isConfigSuccess(v)) {
            if (SNMPUtil.isTimeOut(v)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
            }
        }
        startQueryThread();
        setNormalCursor();
    }

    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("xDSL Profile List Test");
        frame.setSize(600, 480);
        VLANProfileList_Screen screen = new VLANProfileList_Screen();
        frame.getContentPane().add(screen);
        // 3 is JFrame.EXIT_ON_CLOSE, so closing this test window ends the JVM.
        frame.setDefaultCloseOperation(3);
        frame.setVisible(true);
        frame.show();
        // Test entry point only; it sets up SNMPUtil with this screen.
        SNMPUtil.initForTest(screen);
    }

    // xDSL LINE SNMP OID REFRESH
    public void refreshdlg0() {
        // Assumes a row is selected; with no selection getSelectedRow returns -1 and getValueAt
        // fails before any query is made.
        int cur = jTable1.getSelectedRow();
        profilePanel0.profileNameTF.setText(jTable1.getValueAt(cur, 0).toString());
        String oids[] = null;
        String temp = jTable1.getValueAt(cur, 0).toString();
        oids = new String[]{
            ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.1." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.2." + SNMPUtil.strToOid(temp)
        };
        // Result array is positional: index i holds the value for oids[i], so every snmpvars[n]
        // below depends on the order of the OID list above. The list has 28 entries (indexes 0 to
        // 27); the .15 and .29 columns appear twice, at indexes 0/20 and 1/25, so inserting or
        // removing an entry shifts every later index.
        SnmpVar snmpvars[] = (SnmpVar[]) miniDslamUtil.queryValues(oids, 2);

        // Column 3 chooses which radio button is set; a text matching none of the three leaves the
        // previous selection and its dependent field states unchanged. The action handler is
        // called directly because setSelected does not fire it.
        if (jTable1.getValueAt(cur, 3).toString().equals("Fixed")) {
            profilePanel0.jRadioButton3.setSelected(true);
            profilePanel0.jRadioButton3_actionPerformed(null);
        } else if (jTable1.getValueAt(cur, 3).toString().equals("Adaptive/Startup")) {
            profilePanel0.jRadioButton4.setSelected(true);
            profilePanel0.jRadioButton4_actionPerformed(null);
        } else if (jTable1.getValueAt(cur, 3).toString().equals("Adaptive/Runtime")) {
            profilePanel0.jRadioButton5.setSelected(true);
            profilePanel0.jRadioButton5_actionPerformed(null);
        }

        // Rate values are divided by 1000 before display, so a device value of 8128000 shows as
        // 8128 in the spinner. Integer division drops any remainder, e.g. 1500 becomes 1. A
        // non-numeric value throws NumberFormatException and stops the refresh partway.
        profilePanel0.jSpinner1.setValue(new Integer(Integer.parseInt(snmpvars[21].toString()) / 1000));
        profilePanel0.jSpinner2.setValue(new Integer(Integer.parseInt(snmpvars[23].toString()) / 1000));
        profilePanel0.jSpinner4.setValue(new Integer(Integer.parseInt(snmpvars[16].toString()) / 1000));
        profilePanel0.jSpinner5.setValue(new Integer(Integer.parseInt(snmpvars[18].toString()) / 1000));
        profilePanel0.jSpinner9.setValue(new Integer(snmpvars[2].toString()));
        profilePanel0.jSpinner10.setValue(new Integer(snmpvars[3].toString()));
        profilePanel0.jSpinner11.setValue(new Integer(snmpvars[4].toString()));
        profilePanel0.jSpinner12.setValue(new Integer(snmpvars[5].toString()));
        profilePanel0.jSpinner13.setValue(new Integer(snmpvars[6].toString()));
        profilePanel0.jSpinner16.setValue(new Integer(snmpvars[7].toString()));
        profilePanel0.jSpinner17.setValue(new Integer(snmpvars[8].toString()));
        profilePanel0.jSpinner18.setValue(new Integer(snmpvars[9].toString()));
        profilePanel0.jSpinner19.setValue(new Integer(snmpvars[10].toString()));
        profilePanel0.jSpinner20.setValue(new Integer(snmpvars[11].toString()));
        profilePanel0.jSpinner7.setValue(new Integer(snmpvars[12].toString()));
        profilePanel0.jSpinner8.setValue(new Integer(snmpvars[13].toString()));
        profilePanel0.jSpinner14.setValue(new Integer(snmpvars[14].toString()));
        profilePanel0.jSpinner15.setValue(new Integer(snmpvars[15].toString()));
        profilePanel0.jSpinner22.setValue(new Integer(snmpvars[26].toString()));
        profilePanel0.jSpinner21.setValue(new Integer(snmpvars[27].toString()));

        // Both branches load the same two spinners, so only the radio choice differs. Any other
        // column-2 text leaves jSpinner6 and jSpinner3 holding stale values.
        if (jTable1.getValueAt(cur, 2).toString().equals("Interleave")) {
            profilePanel0.jRadioButton1.setSelected(true);
            profilePanel0.jRadioButton1_actionPerformed(null);
            profilePanel0.jSpinner6.setValue(new Integer(snmpvars[20].toString()));
            profilePanel0.jSpinner3.setValue(new Integer(snmpvars[25].toString()));
        } else if (jTable1.getValueAt(cur, 2).toString().equals("Fast")) {
            profilePanel0.jRadioButton2.setSelected(true);
            profilePanel0.jRadioButton2_actionPerformed(null);
            profilePanel0.jSpinner6.setValue(new Integer(snmpvars[20].toString()));
            profilePanel0.jSpinner3.setValue(new Integer(snmpvars[25].toString()));
        }
    }

    // xDSL Threshold PROFILE SNMP OID REFRESH
    public void refreshdlg1() {
        // Same selection precondition as refreshdlg1's sibling: no selected row means index -1 and
        // an exception.
        int cur = jTable2.getSelectedRow();
        profilePanel1.jTextField1.setText(jTable2.getValueAt(cur, 0).toString());
        String oids[] = null;
        String temp = jTable2.getValueAt(cur, 0).toString();
        oids = new String[]{
            ".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.1." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.2." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.3." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.4." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.5." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.6." + SNMPUtil.strToOid(temp)
        };
        // Twelve OIDs map in order to snmpvars[0..11]; the check box numbers do not follow that
        // order, e.g. index 3 drives jCheckBox7 and index 6 drives jCheckBox4.
        SnmpVar snmpvars[] = (SnmpVar[]) miniDslamUtil.queryValues(oids, 2);

        // Each threshold follows one rule: a device value of "0" means disabled, so the check box
        // is cleared and its field shows 0. Any other value turns the check box on and shows the
        // value. The handler is called before setEnabled, so the explicit enable state set here is
        // the one that stays.
        if (snmpvars[0].toString().equals("0")) {
            profilePanel1.jCheckBox1.setSelected(false);
            profilePanel1.jCheckBox1_actionPerformed(null);
            profilePanel1.jTextField2.setEnabled(false);
            profilePanel1.jTextField2.setValue(new Integer("0"));
        } else {
            profilePanel1.jCheckBox1.setSelected(true);
            profilePanel1.jCheckBox1_actionPerformed(null);
            profilePanel1.jTextField2.setEnabled(true);
            profilePanel1.jTextField2.setValue(new Integer(snmpvars[0].toString()));
        }
        if (snmpvars[1].toString().equals("0")) {
            profilePanel1.jCheckBox2.setSelected(false);
            profilePanel1.jCheckBox2_actionPerformed(null);
            profilePanel1.jTextField3.setEnabled(false);
            profilePanel1.jTextField3.setValue(new Integer("0"));
        } else {
            profilePanel1.jCheckBox2.setSelected(true);
            profilePanel1.jCheckBox2_actionPerformed(null);
            profilePanel1.jTextField3.setEnabled(true);
            profilePanel1.jTextField3.setValue(new Integer(snmpvars[1].toString()));
        }
        if (snmpvars[2].toString().equals("0")) {
            profilePanel1.jCheckBox3.setSelected(false);
            profilePanel1.jCheckBox3_actionPerformed(null);
            profilePanel1.jTextField4.setEnabled(false);
            profilePanel1.jTextField4.setValue(new Integer("0"));
        } else {
            profilePanel1.jCheckBox3.setSelected(true);
            profilePanel1.jCheckBox3_actionPerformed(null);
            profilePanel1.jTextField4.setEnabled(true);
            profilePanel1.jTextField4.setValue(new Integer(snmpvars[2].toString()));
        }
        if (snmpvars[3].toString().equals("0")) {
            profilePanel1.jCheckBox7.setSelected(false);
            profilePanel1.jCheckBox7_actionPerformed(null);
            profilePanel1.jTextField8.setEnabled(false);
            profilePanel1.jTextField8.setValue(new Integer("0"));
        } else {
            profilePanel1.jCheckBox7.setSelected(true);
            profilePanel1.jCheckBox7_actionPerformed(null);
            profilePanel1.jTextField8.setEnabled(true);
            profilePanel1.jTextField8.setValue(new Integer(snmpvars[3].toString()));
        }
        if (snmpvars[4].toString().equals("0")) {
            profilePanel1.jCheckBox8.setSelected(false);
            profilePanel1.jCheckBox8_actionPerformed(null);
            profilePanel1.jTextField9.setEnabled(false);
            profilePanel1.jTextField9.setValue(new Integer("0"));
        } else {
            profilePanel1.jCheckBox8.setSelected(true);
            profilePanel1.jCheckBox8_actionPerformed(null);
            profilePanel1.jTextField9.setEnabled(true);
            profilePanel1.jTextField9.setValue(new Integer(snmpvars[4].toString()));
        }
        if (snmpvars[5].toString().equals("0")) {
            profilePanel1.jCheckBox9.setSelected(false);
            profilePanel1.jCheckBox9_actionPerformed(null);
            profilePanel1.jTextField10.setEnabled(false);
            profilePanel1.jTextField10.setValue(new Integer("0"));
        } else {
            profilePanel1.jCheckBox9.setSelected(true);
            profilePanel1.jCheckBox9_actionPerformed(null);
            profilePanel1.jTextField10.setEnabled(true);
            profilePanel1.jTextField10.setValue(new Integer(snmpvars[5].toString()));
        }
        if (snmpvars[6].toString().equals("0")) {
            profilePanel1.jCheckBox4.setSelected(false);
            profilePanel1.jCheckBox4_actionPerformed(null);
            profilePanel1.jTextField5.setEnabled(false);
            profilePanel1.jTextField5.setValue(new Integer("0"));
        } else {
            profilePanel1.jCheckBox4.setSelected(true);
            profilePanel1.jCheckBox4_actionPerformed(null);
            profilePanel1.jTextField5.setEnabled(true);
            profilePanel1.jTextField5.setValue(new Integer(snmpvars[6].toString()));
        }
        if (snmpvars[7].toString().equals("0")) {
            profilePanel1.jCheckBox5.setSelected(false);
            profilePanel1.jCheckBox5_actionPerformed(null);
            profilePanel1.jTextField6.setEnabled(false);
            profilePanel1.jTextField6.setValue(new Integer("0"));
        } else {
            profilePanel1.jCheckBox5.setSelected(true);
            profilePanel1.jCheckBox5_actionPerformed(null);
            profilePanel1.jTextField6.setEnabled(true);
            profilePanel1.jTextField6.setValue(new Integer(snmpvars[7].toString()));
        }
        if (snmpvars[8].toString().equals("0")) {
            profilePanel1.jCheckBox6.setSelected(false);
            profilePanel1.jCheckBox6_actionPerformed(null);
            profilePanel1.jTextField7.setEnabled(false);
            profilePanel1.jTextField7.setValue(new Integer("0"));
        } else {
            profilePanel1.jCheckBox6.setSelected(true);
            profilePanel1.jCheckBox6_actionPerformed(null);
            profilePanel1.jTextField7.setEnabled(true);
            profilePanel1.jTextField7.setValue(new Integer(snmpvars[8].toString()));
        }
        if (snmpvars[9].toString().equals("0")) {
            profilePanel1.jCheckBox10.setSelected(false);
            profilePanel1.jCheckBox10_actionPerformed(null);
            profilePanel1.jTextField11.setEnabled(false);
            profilePanel1.jTextField11.setValue(new Integer("0"));
        } else {
            profilePanel1.jCheckBox10.setSelected(true);
            profilePanel1.jCheckBox10_actionPerformed(null);
            profilePanel1.jTextField11.setEnabled(true);
            profilePanel1.jTextField11.setValue(new Integer(snmpvars[9].toString()));
        }
        if (snmpvars[10].toString().equals("0")) {
            profilePanel1.jCheckBox11.setSelected(false);
            profilePanel1.jCheckBox11_actionPerformed(null);
            profilePanel1.jTextField12.setEnabled(false);
            profilePanel1.jTextField12.setValue(new Integer("0"));
        } else {
            profilePanel1.jCheckBox11.setSelected(true);
            profilePanel1.jCheckBox11_actionPerformed(null);
            profilePanel1.jTextField12.setEnabled(true);
            profilePanel1.jTextField12.setValue(new Integer(snmpvars[10].toString()));
        }
        if (snmpvars[11].toString().equals("0")) {
            profilePanel1.jCheckBox12.setSelected(false);
            profilePanel1.jCheckBox12_actionPerformed(null);
            profilePanel1.jTextField13.setEnabled(false);
            profilePanel1.jTextField13.setValue(new Integer("0"));
        } else {
            profilePanel1.jCheckBox12.setSelected(true);
            profilePanel1.jCheckBox12_actionPerformed(null);
            profilePanel1.jTextField13.setEnabled(true);
            profilePanel1.jTextField13.setValue(new Integer(snmpvars[11].toString()));
        }
    }
}
