/*
 * Provides a Swing panel that reads and writes DHCP relay agent and PPPoE intermediate agent
 * settings of a managed device over SNMP, sending every GET and SET through one SNMPUtil instance.
 * customInit reads the launch parameters and starts a background thread. On its first pass, that
 * thread's run method may provision relay rules with a chain of SET requests separated by fixed
 * sleeps. It then reads the agent-wide sub-option values into the checkboxes, spinners and combo
 * boxes, and calls getDataFromDB to fill pvcCB from stored PVC rows. Choosing a pvcCB entry may
 * create per-bridge rows when a query finds none, and then reads that bridge's settings; Submit
 * writes both per-bridge and agent-wide values. The state shared across these paths is the ACTION
 * field, which tells setResult whether to react to SET results, and bridgeVec, which holds the
 * bridge index for each pvcCB position.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpAskeyBits;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class DHCPPPPOERelay_Screen extends JPanel implements CustomInterface,
        Runnable, ConfigResultListener {
    /**
     * Mode flag shared by the query and submit paths. run and pvcCB_actionPerformed set it to
     * "AGENT" and submitBtn_actionPerformed sets it to "SUBMIT"; setResult ignores every result
     * unless it holds "SUBMIT".
     */
    String ACTION = "AGENT";

    /**
     * True until the first run of the query thread finishes its provisioning block. run clears it
     * and nothing in this class sets it back, so later refreshes on the same panel only read
     * values.
     */
    boolean startAgent = true;

    /**
     * Bridge index strings kept in the same order as pvcCB's items, so bridgeVec.get(i) is the
     * bridge for item i. It stays null until getDataFromDB fills pvcCB, and it gets a new Vector
     * on that fill.
     */
    Vector bridgeVec = null;

    /**
     * Starts at 3 and is overwritten in customInit with the parsed DEVICE_TYPE parameter.
     */
    private int deviceType = 3;

    /**
     * Read from the ManagedObjectName parameter in customInit and used as the neName filter when
     * getDataFromDB loads stored PVC rows.
     */
    private String currentManagedObject = null;

    /**
     * Static, so every panel instance shares the storage handle assigned by the latest customInit
     * call; getDataFromDB needs it set before run reaches that method.
     */
    private static UserStorageAPI userDbApi = null;

    Border border1 = BorderFactory.createEtchedBorder(Color.white, new Color(
            148, 145, 140));

    /**
     * Parameter store filled by setProperties. getParameter looks here first, and the same object
     * is handed to SNMPUtil in customInit and to each CommitDialog.
     */
    private ParameterObject po = new ParameterObject();

    private Applet applet = null;

    private CommitDialog commitDialog = null;

    /**
     * Created in jbInit with the constructor's applet, then replaced in customInit by an instance
     * built from the applet passed there; all SNMP reads and writes in this class go through it.
     */
    private SNMPUtil miniDslamUtil = null;

    /**
     * Thread running run(). startQueryThread replaces the reference on each call, and
     * stopQueryThread interrupts it and clears it.
     */
    private Thread queryThread = null;

    /**
     * Set to true by stopQueryThread and back to false by startQueryThread.
     */
    private boolean isThreadStop = false;

    JPanel jPanel1 = new JPanel();

    BorderLayout borderLayout1 = new BorderLayout();

    JPanel jPanel2 = new JPanel();

    BorderLayout borderLayout2 = new BorderLayout();

    JPanel jPanel3 = new JPanel();

    JButton refreshBtn = new JButton();

    JButton submitBtn = new JButton();

    JButton commitBtn = new JButton();

    TitledBorder titleborder1 = new TitledBorder(BorderFactory
            .createEtchedBorder(Color.white, new Color(44, 44, 44)), "Relay");

    TitledBorder titleborder2 = new TitledBorder(BorderFactory
            .createEtchedBorder(Color.white, new Color(44, 44, 44)), "Agent");

    JPanel jPanel4 = new JPanel();

    JLabel jLabel1 = new JLabel();

    JLabel jLabel2 = new JLabel();

    JCheckBox circCKB = new JCheckBox();

    JCheckBox accessCKB = new JCheckBox();

    JCheckBox chassisCKB = new JCheckBox();

    JCheckBox rackCKB = new JCheckBox();

    JCheckBox frameCKB = new JCheckBox();

    JCheckBox slotCKB = new JCheckBox();

    JCheckBox subslotCKB = new JCheckBox();

    JCheckBox l2CKB = new JCheckBox();

    JCheckBox portCKB = new JCheckBox();

    JCheckBox vpiCKB = new JCheckBox();

    JCheckBox vciCKB = new JCheckBox();

    JCheckBox remoteCKB = new JCheckBox();

    JCheckBox entypeCKB = new JCheckBox();

    JCheckBox accessloopCKB = new JCheckBox();

    JTextField prefixText = new JTextField();

    JComboBox accessCB = new JComboBox();

    JTextField accessText = new JTextField();

    /**
     * Each of the five number models starts at 0 and steps by 1 between 0 and 99. run fills the
     * spinners from device strings, and Submit sends their current values as text.
     */
    JSpinner chassisSP = new JSpinner(new SpinnerNumberModel(0, 0, 99, 1));

    JSpinner rackSP = new JSpinner(new SpinnerNumberModel(0, 0, 99, 1));

    JSpinner frameSP = new JSpinner(new SpinnerNumberModel(0, 0, 99, 1));

    JSpinner slotSP = new JSpinner(new SpinnerNumberModel(0, 0, 99, 1));

    JSpinner subslotSP = new JSpinner(new SpinnerNumberModel(0, 0, 99, 1));

    JComboBox pvcCB = new JComboBox();

    /**
     * Guards getDataFromDB. It is set on entry so pvcCB is filled at most once per panel, and
     * reset only when no stored rows were found, so the next run can try again.
     */
    boolean pvcaction = false;

    JLabel jLabel3 = new JLabel();

    JComboBox dhcpCB = new JComboBox();

    JLabel jLabel4 = new JLabel();

    JComboBox dStatusCB = new JComboBox();

    JLabel jLabel5 = new JLabel();

    JComboBox dOptionCB = new JComboBox();

    JLabel jLabel6 = new JLabel();

    JTextField dRemoteText = new JTextField();

    JLabel jLabel7 = new JLabel();

    JTextField dCircuitText = new JTextField();

    JLabel jLabel8 = new JLabel();

    JComboBox pppoeCB = new JComboBox();

    JLabel jLabel9 = new JLabel();

    JLabel jLabel10 = new JLabel();

    JLabel jLabel11 = new JLabel();

    JLabel jLabel12 = new JLabel();

    JComboBox pStatusCB = new JComboBox();

    JComboBox pOptionCB = new JComboBox();

    JTextField pRemoteText = new JTextField();

    JTextField pCircuitText = new JTextField();

    GridBagLayout gridBagLayout1 = new GridBagLayout();

    GridBagLayout gridBagLayout2 = new GridBagLayout();

    JComboBox ethstatusCB = new JComboBox();

    JLabel jLabel13 = new JLabel();

    /**
     * No-argument form, used by main. The UI is built with a null applet, and no parameters are
     * read and no queries start until customInit is called.
     */
    public DHCPPPPOERelay_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the applet before jbInit, so the SNMPUtil made there and later getParameter lookups
     * can read applet parameters.
     */
    public DHCPPPPOERelay_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the panel in a fixed order: storage handle, SNMP helper with this panel as result
     * listener and po as its parameters, then managed object name and device type, and only then
     * the query thread, so run finds everything set. DEVICE_TYPE falls back to "5" in
     * getParameter, so parseInt fails only when a non-numeric value is supplied.
     */
    public void customInit(Applet applet) {
        userDbApi = ClientAPIUtil.getUserStorageAPI();
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setConfigResultListener(this);
        miniDslamUtil.setParameterObject(po);
        this.currentManagedObject = getParameter("ManagedObjectName");
        this.deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
        startQueryThread();
    }

    /**
     * Stops the background query when the hosting container tears the panel down.
     */
    public void destroy() {
        stopQueryThread();
    }

    /**
     * Each call starts a new thread on this panel's run. A thread that is already running is not
     * stopped first; only its reference is dropped.
     */
    public void startQueryThread() {
        this.isThreadStop = false;
        this.queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Interrupting the thread makes a pending Thread.sleep in the provisioning methods throw
     * InterruptedException, which those methods catch before returning early.
     */
    public void stopQueryThread() {
        this.isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Provisions the DHCP relay rule set with eight multi-value SET requests in a fixed order:
     * rule, subrule and rulemap for the PVC index, the same three for the Ethernet index, then
     * enabling both rules and creating the first IA profile. Each request is followed by a 4
     * second pause and the end adds 9 more, so the calling thread blocks for about 41 seconds plus
     * SNMP time. Any exception, including an interrupt during a pause, ends the method silently
     * with the remaining requests unsent.
     */
    public void startDHCP() {
        try {
            String setoid = "";
            String setoid1 = "";
            // Row index suffixes appended to column OIDs: the PVC rule uses .3, the Ethernet rule
            // .2, both subrules .2 and the IA profile .1. The two large rule indexes are the same
            // ones isStartDHCP reads back in its rulemap OIDs.
            String pvcIndex = ".3";
            String ethIndex = ".2";
            String subIndex = ".2";
            String iaIndex = ".1";
            String pvcRuleIndex = ".4294967294";
            String ethRuleIndex = ".4294967293";
            // Four columns of the PVC rule row go out in one request, pairing oids[i] with
            // values[i]. The two arrays must keep the same length and order.
            setoid = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2" + pvcIndex;
            setoid1 = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3" + pvcIndex;
            String setoid2 = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.11" + pvcIndex;
            String setoid3 = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.15" + pvcIndex;
            String[] oids = { setoid, setoid1, setoid2, setoid3 };
            SnmpVar[] values = { new SnmpInt(4),
                    new SnmpAskeyBits("DRA_CNTRL"), new SnmpInt(2),
                    new SnmpInt(4) };
            miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE,
                    "create rule for pvc1");
            // Fixed pause between requests. Later groups address the rows created earlier by the
            // same index suffixes, so the order rule, subrule, rulemap is kept.
            Thread.sleep(4000);
            // Subrule OIDs append the rule index and then the subrule index; for example, column 3
            // becomes ...10.7.1.3.3.2.
            setoid = ".1.3.6.1.4.1.3646.1300.8.1.10.7.1.3" + pvcIndex + subIndex;
            setoid1 = ".1.3.6.1.4.1.3646.1300.8.1.10.7.1.7" + pvcIndex
                    + subIndex;
            setoid2 = ".1.3.6.1.4.1.3646.1300.8.1.10.7.1.11" + pvcIndex
                    + subIndex;
            String[] oidstwo = { setoid, setoid1, setoid2 };
            SnmpVar[] valuestwo = { new SnmpInt(68), new SnmpInt(1),
                    new SnmpInt(4) };
            miniDslamUtil.setValues(oidstwo, valuestwo,
                    SNMPUtil.SET_MULTIPLE_VALUE, "create subrule for pvc1");
            Thread.sleep(4000);
            // Rulemap OIDs are the column, the rule index, .1, then the PVC index. Column 4 gives
            // ...10.10.1.4.4294967294.1.3, which is exactly the second OID isStartDHCP queries.
            setoid = ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.4" + pvcRuleIndex
                    + ".1" + pvcIndex;
            setoid1 = ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5" + pvcRuleIndex
                    + ".1" + pvcIndex;
            String[] oidsthr = { setoid, setoid1 };
            SnmpVar[] valuesthr = { new SnmpInt(1), new SnmpInt(4) };
            miniDslamUtil.setValues(oidsthr, valuesthr,
                    SNMPUtil.SET_MULTIPLE_VALUE, "create rulemap for pvc1");
            Thread.sleep(4000);

            setoid = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2" + ethIndex;
            setoid1 = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3" + ethIndex;
            String setoid5 = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.11" + ethIndex;
            String setoid6 = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.15" + ethIndex;
            String[] oids2 = { setoid, setoid1, setoid5, setoid6 };
            SnmpVar[] values2 = { new SnmpInt(4),
                    new SnmpAskeyBits("sendtocontrol"), new SnmpInt(2),
                    new SnmpInt(4) };
            miniDslamUtil.setValues(oids2, values2,
                    SNMPUtil.SET_MULTIPLE_VALUE, "create rule for eth1");
            Thread.sleep(4000);
            // Same subrule layout for the Ethernet rule, e.g. ...10.7.1.3.2.2, with 67 in column 3
            // where the PVC subrule used 68.
            setoid = ".1.3.6.1.4.1.3646.1300.8.1.10.7.1.3" + ethIndex + subIndex;
            setoid1 = ".1.3.6.1.4.1.3646.1300.8.1.10.7.1.7" + ethIndex
                    + subIndex;
            setoid2 = ".1.3.6.1.4.1.3646.1300.8.1.10.7.1.11" + ethIndex
                    + subIndex;
            String[] oidstwo2 = { setoid, setoid1, setoid2 };
            SnmpVar[] valuestwo2 = { new SnmpInt(67), new SnmpInt(1),
                    new SnmpInt(4) };
            miniDslamUtil.setValues(oidstwo2, valuestwo2,
                    SNMPUtil.SET_MULTIPLE_VALUE, "create subrule for eth1");
            Thread.sleep(4000);
            // Ethernet rulemap; column 4 here is ...10.10.1.4.4294967293.1.2, the third OID
            // isStartDHCP queries.
            setoid = ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.4" + ethRuleIndex
                    + ".1" + ethIndex;
            setoid1 = ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5" + ethRuleIndex
                    + ".1" + ethIndex;
            String[] oidsfour = { setoid, setoid1 };
            SnmpVar[] valuesfour = { new SnmpInt(1), new SnmpInt(4) };
            miniDslamUtil.setValues(oidsfour, valuesfour,
                    SNMPUtil.SET_MULTIPLE_VALUE, "create rulemap for eth1");
            Thread.sleep(4000);

            // One request sets columns 5 and 6 of both rule rows to 1, after both rulemaps have
            // been sent.
            setoid = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.5" + pvcIndex;
            setoid1 = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6" + pvcIndex;
            setoid2 = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.5" + ethIndex;
            setoid3 = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6" + ethIndex;
            String[] oidsfive = { setoid, setoid1, setoid2, setoid3 };
            SnmpVar[] valuesfive = { new SnmpInt(1), new SnmpInt(1),
                    new SnmpInt(1), new SnmpInt(1) };
            miniDslamUtil.setValues(oidsfive, valuesfive,
                    SNMPUtil.SET_MULTIPLE_VALUE, "eanble rule");
            Thread.sleep(4000);
            // IA profile row .1 gets 4 in column 12; startPPPOE creates row .2 the same way.
            setoid = ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.12" + iaIndex;
            SnmpVar[] value = { new SnmpInt(4) };
            miniDslamUtil.setValues(new String[] { setoid },
                    value,
                    SNMPUtil.SET_MULTIPLE_VALUE, "create iaprofile1");
            Thread.sleep(4000);
            Thread.sleep(9000);
            return;
        } catch (Exception e) {
        }
    }

    /**
     * Sends one SET of 1 to the VLAN column OID ending in 17.1, then waits 6 seconds; any
     * exception, including an interrupt during the wait, is swallowed. run calls it on the first
     * pass whether or not provisioning ran.
     */
    public void createDHCPDRAClient() {
        try {
            Thread.sleep(10);
            String vlanindex = "4097";
            String[] oids = {
                    ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.3.1." + vlanindex,
                    ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.4.1." + vlanindex,
                    ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.8.1." + vlanindex,
                    ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.18.1." + vlanindex };
            SnmpVar[] values = { new SnmpInt(1), new SnmpInt(2),
                    new SnmpString("Acme Lab"), new SnmpInt(4) };
            String tempvar = "385";
            String[] oids2 = {
                    ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.3." + tempvar + "."
                            + vlanindex,
                    ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.4." + tempvar + "."
                            + vlanindex,
                    ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.18." + tempvar + "."
                            + vlanindex, };
            SnmpVar[] value2 = { new SnmpInt(1), new SnmpInt(3), new SnmpInt(4) };
            // Enable vlan
            miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.3.8.1.17.1",
                    new SnmpInt(1), "enable vlan drastatus1");
            Thread.sleep(6000);
        } catch (Exception e) {
        }
    }

    /**
     * Provisions the PPPoE intermediate agent rule on PVC index .5 with six SET requests: rule,
     * Ethernet subrule, columns 5 and 6 set to 1, rulemap, columns 5 and 6 set to 1 again, and IA
     * profile .2. Five 4 second pauses and a final 12 second pause keep the calling thread busy
     * for about 32 seconds plus SNMP time. It shares the large rule index with startDHCP, so its
     * rulemap OID ends in .4294967294.1.5.
     */
    public void startPPPOE() {
        try {
            String pvcRuleIndex = ".4294967294";
            String pvcIndex = ".5";
            String ethIndex = ".5";
            String iaIndex = ".2";
            String setoid = "";
            String setoid1 = "";
            String setoid2 = "";
            String setoid3 = "";
            // Create rule for PVC
            setoid = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2" + pvcIndex;
            setoid1 = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3" + pvcIndex;
            setoid2 = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.11" + pvcIndex;
            setoid3 = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.15" + pvcIndex;
            String[] oids = { setoid, setoid1, setoid2, setoid3 };
            SnmpVar[] values = { new SnmpInt(4),
                    new SnmpAskeyBits("PIA_CTRL"), new SnmpInt(2),
                    new SnmpInt(4) };
            miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE,
                    "create pppoe rule for pvc");
            Thread.sleep(4000);
            // Subrule OID is the column, then the PVC index, then the Ethernet index, e.g.
            // ...10.2.1.3.5.5, since both suffixes are .5 here.
            setoid = ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.3" + pvcIndex + ethIndex;
            setoid1 = ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.19" + pvcIndex
                    + ethIndex;
            setoid2 = ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.31" + pvcIndex
                    + ethIndex;
            String[] oids2 = { setoid, setoid1, setoid2 };
            SnmpVar[] values2 = { new SnmpInt(34915), new SnmpInt(1),
                    new SnmpInt(4) };
            miniDslamUtil.setValues(oids2, values2,
                    SNMPUtil.SET_MULTIPLE_VALUE,
                    "create ether subrule for pvc");
            Thread.sleep(4000);
            setoid = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.5" + pvcIndex;
            setoid1 = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6" + pvcIndex;
            String[] oids3 = { setoid, setoid1 };
            SnmpVar[] values3 = { new SnmpInt(1), new SnmpInt(1) };
            miniDslamUtil.setValues(oids3, values3,
                    SNMPUtil.SET_MULTIPLE_VALUE, "modify pppoe rule for pvc");
            Thread.sleep(4000);
            setoid = ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.4" + pvcRuleIndex
                    + ".1" + pvcIndex;
            setoid1 = ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5" + pvcRuleIndex
                    + ".1" + pvcIndex;
            String[] oids4 = { setoid, setoid1 };
            SnmpVar[] values4 = { new SnmpInt(1), new SnmpInt(4) };
            miniDslamUtil.setValues(oids4, values4,
                    SNMPUtil.SET_MULTIPLE_VALUE, "create pppoe rulemap for pvc");
            Thread.sleep(4000);
            setoid = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.5" + pvcIndex;
            setoid1 = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6" + pvcIndex;
            String[] oids5 = { setoid, setoid1 };
            SnmpVar[] values5 = { new SnmpInt(1), new SnmpInt(1) };
            miniDslamUtil.setValues(oids5, values5,
                    SNMPUtil.SET_MULTIPLE_VALUE, "eanble rule");
            Thread.sleep(4000);
            setoid = ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.12" + iaIndex;
            String[] oidsix = { setoid };
            SnmpVar[] valuesix = { new SnmpInt(4) };
            miniDslamUtil.setValues(oidsix, valuesix,
                    SNMPUtil.SET_MULTIPLE_VALUE, "create pppoe iaprofile");
            Thread.sleep(12000);

            return;
        } catch (Exception e) {
        }
    }

    /**
     * Sends one SET of 1 to the VLAN column OID ending in 18.1 and waits 6 seconds; exceptions are
     * swallowed as in createDHCPDRAClient.
     */
    public void createPPPOEDRAClient() {
        try {
            String setoid = "";
            String setoid1 = "";
            setoid = ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.3.1." + "4097";
            setoid1 = ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.4.1." + "4097";
            String setoid2 = ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.8.1." + "4097";
            String setoid3 = ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.17.1."
                    + "4097";
            String[] oids10 = { setoid, setoid1, setoid2, setoid3 };
            SnmpVar[] values10 = { new SnmpInt(1), new SnmpInt(1),
                    new SnmpString("Acme Corp"), new SnmpInt(4) };
            // Enable vlan
            miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.3.8.1.18.1",
                    new SnmpInt(1), "enable vlan pppoestatus");
            Thread.sleep(6000);
        } catch (Exception e) {
        }
    }

    /**
     * Treats the DHCP rules as present when the three-OID query returns any result object other
     * than null or SnmpNull; the individual values are not examined. A failed or timed-out query
     * therefore reports false, which makes run provision again.
     */
    public boolean isStartDHCP() {
        String[] oids = {
                ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.2.1",
                ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.4.4294967294.1.3",
                ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.4.4294967293.1.2" };
        Object objValue = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
        if (objValue == null || objValue instanceof SnmpNull) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Runs on the query thread. On the first pass per panel it provisions rules when isStartDHCP
     * finds none, then sends the two VLAN SETs in either case. With provisioning, this first pass
     * waits about 41 + 32 + 6 + 6 = 85 seconds before the read below starts. After that it reads
     * the agent-wide values, fills the controls and calls getDataFromDB.
     */
    public void run() {
        this.ACTION = "AGENT";
        setBusyCursor();
        setBtnState(false);
        if (startAgent) {
            if (!isStartDHCP()) {
                startDHCP();
                startPPPOE();
            }
            createDHCPDRAClient();
            createPPPOEDRAClient();
            startAgent = false;
        }
        // Twelve OIDs whose positions in the answer are fixed. Position 0 is the access type, 1
        // the access node id, 2 the prefix, 3 to 7 the chassis, rack, frame, slot and subslot
        // strings, 8 and 9 the PPPoE and DHCP relay status, and 10 and 11 the DRA and PIA
        // sub-option bit fields. Changing this list means changing every snmpVars index below.
        String[] oids = {
                ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.2.1",
                ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.3.1",
                ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.4.1",
                ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.7.1",
                ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.8.1",
                ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.9.1",
                ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.10.1",
                ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.11.1",
                ".1.3.6.1.4.1.3646.1300.8.1.29.4.1.0",
                ".1.3.6.1.4.1.3646.1300.8.1.29.8.1.0",
                ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.5.1",
                ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.6.1" };
        Object objValue = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
        if (objValue != null && !(objValue instanceof SnmpNull)) {

            // The casts assume the device returns the types listed. A different type throws
            // ClassCastException, which run does not catch, so the thread ends with the buttons
            // still disabled and the busy cursor shown.
            SnmpVar snmpVars[] = (SnmpVar[]) objValue;
            int nAccessType = ((SnmpInt) snmpVars[0]).intValue();
            String sAccessNodeId = ((SnmpString) snmpVars[1]).toString();
            String sPrefix = ((SnmpString) snmpVars[2]).toString();
            String sChassisNo = ((SnmpString) snmpVars[3]).toString();
            String sRackNo = ((SnmpString) snmpVars[4]).toString();
            String sFrameNo = ((SnmpString) snmpVars[5]).toString();
            String sSlotNo = ((SnmpString) snmpVars[6]).toString();
            String sSubSlotNo = ((SnmpString) snmpVars[7]).toString();
            int nPPPOEStatus = ((SnmpInt) snmpVars[8]).intValue();
            int nDHCPRStatus = ((SnmpInt) snmpVars[9]).intValue();
            // Both bit fields become strings of '0' and '1', eight characters per byte, most
            // significant bit first.
            String sDRASubOption = Ten216(snmpVars[10]);
            String sPIASubOption = Ten216(snmpVars[11]);

            // Characters are consumed left to right, one per checkbox, so the first ten bits map
            // to these ten boxes in order. For example, "1010000011" selects access node, rack,
            // VPI and VCI. The value needs at least two bytes: with one byte the string is empty
            // after eight boxes, and substring(1) then throws StringIndexOutOfBoundsException.
            JCheckBox[] jcx = { accessCKB, chassisCKB, rackCKB, frameCKB,
                    slotCKB, subslotCKB, l2CKB, portCKB, vpiCKB, vciCKB };
            for (int i = 0; i < 10; i++) {
                if (sDRASubOption.startsWith("1")) {
                    jcx[i].setSelected(true);
                } else {
                    jcx[i].setSelected(false);
                }
                sDRASubOption = sDRASubOption.substring(1);
            }
            // The PIA field is read only for its first four bits, for circuit ID, remote ID,
            // encapsulation type and access loop characteristic, so a one-byte value covers it.
            JCheckBox[] jcx1 = { circCKB, remoteCKB, entypeCKB, accessloopCKB };
            for (int i = 0; i < 4; i++) {
                if (sPIASubOption.startsWith("1")) {
                    jcx1[i].setSelected(true);
                } else {
                    jcx1[i].setSelected(false);
                }
                sPIASubOption = sPIASubOption.substring(1);
            }

            // Access type 1 shows "auto." with an empty read-only field; any other value shows
            // "config" with the device's node id, editable. Selecting the index fires accessCB's
            // listener, which clears the text, so the text is set after the selection.
            if (nAccessType == 1) {
                accessCB.setSelectedIndex(0);
                accessText.setText("");
                accessText.setEditable(false);
            } else {
                accessCB.setSelectedIndex(1);
                accessText.setText(sAccessNodeId);
                accessText.setEditable(true);
            }

            prefixText.setText(sPrefix);

            // An empty string from the device disables the spinner and leaves its value unchanged.
            // Otherwise the text must be a decimal integer, or new Integer throws
            // NumberFormatException and the thread ends.
            if (sChassisNo.equals("")) {
                chassisSP.setEnabled(false);
            } else {
                chassisSP.setEnabled(true);
                chassisSP.setValue(new Integer(sChassisNo));
            }
            if (sRackNo.equals("")) {
                rackSP.setEnabled(false);
            } else {
                rackSP.setEnabled(true);
                rackSP.setValue(new Integer(sRackNo));
            }
            if (sFrameNo.equals("")) {
                frameSP.setEnabled(false);
            } else {
                frameSP.setEnabled(true);
                frameSP.setValue(new Integer(sFrameNo));
            }
            if (sSlotNo.equals("")) {
                slotSP.setEnabled(false);
            } else {
                slotSP.setEnabled(true);
                slotSP.setValue(new Integer(sSlotNo));
            }
            if (sSubSlotNo.equals("")) {
                subslotSP.setEnabled(false);
            } else {
                subslotSP.setEnabled(true);
                subslotSP.setValue(new Integer(sSubSlotNo));
            }

            // Status 1 selects "Enable" (index 0) and every other value selects "Disable". Submit
            // writes index + 1, so Enable round-trips as 1 and Disable as 2.
            if (nPPPOEStatus == 1) {
                pppoeCB.setSelectedIndex(0);
            } else {
                pppoeCB.setSelectedIndex(1);
            }
            if (nDHCPRStatus == 1) {
                dhcpCB.setSelectedIndex(0);
            } else {
                dhcpCB.setSelectedIndex(1);
            }
            // Buttons are enabled before getDataFromDB, which disables Submit and Commit again
            // when no stored PVC rows exist.
            setBtnState(true);
            // After the first successful fill, getDataFromDB returns false without changes, so
            // later runs reload only the agent-wide controls here; per-bridge values are reloaded
            // through the pvcCB listener.
            getDataFromDB();

            setNormalCursor();
        } else { // error
            // On a failed read only Refresh is re-enabled; Submit and Commit stay disabled from
            // the start of run.
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            } else {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                        miniDslamUtil.getLastErrorString(), 0);
            }
            refreshBtn.setEnabled(true);
            setNormalCursor();
        }

    }

    /**
     * Converts the raw bytes of an SNMP value into a bit string. Each byte is made unsigned with
     * (b + 256) % 256 and written as eight digits by dividing by 128, 64, down to 1. For example,
     * byte -96 gives 160; 160/128 = 1 rest 32, 32/64 = 0, 32/32 = 1 rest 0, then five zeros, so
     * the result is "10100000". An empty byte array gives "".
     */
    public String Ten216(SnmpVar VAlue) {
        byte[] snmpBytes = VAlue.toBytes();
        String Value = "";

        for (int i = 0; i < snmpBytes.length; i++) {
            byte c = snmpBytes[i];
            int j = (Integer.parseInt(c + "") + 256) % 256;
            int m = 128;
            for (int k = 0; k < 8; k++) {
                Value = Value + j / m;
                j = j % m;
                m = m / 2;
            }
        }
        return Value;
    }

    /**
     * Loads stored PVC rows and turns the EOA ones into pvcCB entries, keeping bridgeVec in step.
     * It returns true only on the call that fills pvcCB, and false when there are no rows or pvcCB
     * was already filled.
     */
    public boolean getDataFromDB() {
        // Fills pvcCB once per panel; when no rows are stored it tries again on the next call.
        // Later calls return false without touching pvcCB, which also keeps
        // the action listener from being added twice.
        if (!this.pvcaction) {
            this.pvcaction = true;
            Vector pvcdata = new Vector();
            Properties prop = new Properties();
            // The lookup filters on the managed object name and on the static
            // AMA1011SDChassis.currentPagePort value at the moment of the call, so the rows
            // returned depend on that value.
            prop.setProperty("neName", this.currentManagedObject);
            prop.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort
                    + "");

            try {
                // If the lookup throws, pvcdata stays the empty Vector created above, and the
                // no-rows branch below runs.
                pvcdata = userDbApi.getObjects("CCAMAPVC", prop);
            } catch (Exception esx) {
                esx.printStackTrace();
            }
            // With no stored PVC rows, the user is told to refresh PVCs first. Commit and Submit
            // stay disabled and pvcCB is left unfilled.
            if (pvcdata == null || pvcdata.size() == 0) {
                SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                        "Information", "Please refresh pvc first.", 0);
                this.pvcaction = false;
                setNormalCursor();
                commitBtn.setEnabled(false);
                submitBtn.setEnabled(false);
                return false;
            } else {
                CCAMAPVC ccamapvc = null;
                int max = -1;
                int mux = -1;
                int min = -1;
                int tmp = -1;
                Vector vec = null;
                int[] pvcnum = new int[pvcdata.size()];
                String[] pvcname = new String[pvcdata.size()];
                String[] pvcs = new String[pvcdata.size()];
                Vector timevec = new Vector();
                bridgeVec = new Vector();
                Vector temvec = new Vector();
                // Only rows of type "EOA" produce an entry. Each gets a label such as "port 3
                // (0/35)" in timevec and its bridge index in temvec, at the same position.
                for (int i = 0; i < pvcdata.size(); i++) {
                    ccamapvc = (CCAMAPVC) pvcdata.elementAt(i);
                    int portIndex = ccamapvc.getPortIndex();
                    int bridgeIndex = ccamapvc.getBridgeIndex();
                    int vpi = ccamapvc.getVpi();
                    int vci = ccamapvc.getVci();
                    if (ccamapvc.getType().equals("EOA")) {
                        String tmpportindex = "port " + portIndex + " (" + vpi
                                + "/" + vci + ")";
                        timevec.add(tmpportindex);
                        temvec.add(bridgeIndex + "");
                        pvcnum[i] = portIndex;
                        pvcs[i] = tmpportindex;
                    }
                }
                // pvcCB has no action listener yet at this point, because the listener is added
                // once just below and this block is reached only once. So clearing and adding
                // items here triggers no per-bridge queries.
                this.pvcCB.removeAllItems();
                // The two Ethernet entries always take indexes 0 and 1, with bridge strings "385"
                // and "386". submitBtn_actionPerformed and startBridgeDCHPAndPPPOE rely on this
                // layout.
                this.pvcCB.addItem("Ethernet-1");
                this.pvcCB.addItem("Ethernet-2");
                this.bridgeVec.add("385");
                this.bridgeVec.add("386");
                // sort by port number
                for (int i = 1; i < 49; i++) {
                    for (int j = 0; j < timevec.size(); j++) {
                        if (timevec.get(j).toString().startsWith(
                                "port " + i + " (")) {
                            this.pvcCB.addItem(timevec.get(j));
                            bridgeVec.add(temvec.get(j));
                        }
                    }
                }
                this.pvcCB
                        .addActionListener(new DHCPPPPOERelay_Screen_pvcCB_actionAdapter(
                                this));
                // Selects the first PVC entry, which runs pvcCB_actionPerformed. Without any EOA
                // row only two items exist, so Ethernet-1 is selected instead.
                this.pvcCB.setSelectedIndex(this.pvcCB.getItemCount() > 2 ? 2 : 0);
                tmp = pvcnum.length;
                // sort
                for (int i = 0; i < tmp - 1; i++) {
                    for (int j = 0; j < tmp - 1 - i; j++) {
                        if (pvcnum[j] > pvcnum[j + 1]) { // swap
                            max = pvcnum[j];
                            pvcnum[j] = pvcnum[j + 1];
                            pvcnum[j + 1] = max;

                            String M = pvcname[j];
                            pvcname[j] = pvcname[j + 1];
                            pvcname[j + 1] = M;

                            String N = pvcs[j];
                            pvcs[j] = pvcs[j + 1];
                            pvcs[j + 1] = N;
                        }
                    }
                }
                for (int i = 0; i < tmp; i++) {
                }
                this.submitBtn.setEnabled(true);
                this.commitBtn.setEnabled(true);
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Resolves a parameter in this order: po, then the applet if one was given (otherwise
     * Utility.getParameter), then a built-in default for a fixed set of keys. For example, PORT
     * missing everywhere gives "161", and a key without a default gives null.
     */
    public String getParameter(String key) {
        String value = null;
        if (po != null && po.getParameter(key) != null)
            return (String) po.getParameter(key);

        if (applet != null) {
            value = applet.getParameter(key);
        } else {
            value = (String) Utility.getParameter(key);
        }
        if (value == null) {
            if (key.equals("HOST")) {
                value = "localhost";
            }
            if (key.equals("MS_HOST")) {
                value = "localhost";
            }
            if (key.equals("MS_MODE")) {
                value = "3";
            }
            if (key.equals("PORT")) {
                value = "161";
            }
            if (key.equals("MS_PORT")) {
                value = "9001";
            }
            if (key.equals("DEVICE_TYPE")) {
                value = String.valueOf(5);
            }
            if (key.equals("CLIENT_CLASS_NAME")) {
                value = "com.adventnet.management.transport.TcpClientTransportImpl";
            }
            if (key.equals("CLIENT_SERVER")) {
                value = "TCP";
            }
            if (key.equals("URLPREFIX")) {
                value = "./projects/MiniDslamChassis/xml";
            }
            if (key.equals("DEVICE_TYPE")) {
                value = String.valueOf(5);
            }
        }
        return value;
    }

    /**
     * Values set here win over applet values and defaults in getParameter, because po is checked
     * first.
     */
    public void setProperties(Properties prop) {
        po.setParameters(prop);
    }

    /**
     * Enables or disables all three buttons together, to block input while a query or submit is
     * under way.
     */
    public void setBtnState(boolean state) {
        this.refreshBtn.setEnabled(state);
        this.commitBtn.setEnabled(state);
        this.submitBtn.setEnabled(state);
    }

    /**
     * Receives SET results as the listener registered with miniDslamUtil. Outside SUBMIT mode
     * results are ignored, so provisioning and row-creation SETs raise no dialogs here. On failure
     * it shows a timeout message or the detailed result and re-enables only Refresh. On success it
     * waits 4 seconds on the calling thread and starts a new query thread, which only re-reads
     * values once startAgent is false.
     */
    public void setResult(ConfigResultEvent cnfEvent) {
        if (ACTION.equals("SUBMIT")) {
            Vector configResult = SNMPUtil.getConfigResult(cnfEvent);
            if (!SNMPUtil.isConfigSuccess(configResult)) {
                if (SNMPUtil.isTimeOut(configResult)) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                } else {
                    SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),
                            configResult);
                }
                refreshBtn.setEnabled(true);
                setNormalCursor();
            } else {
                try {
                    Thread.sleep(4000);
                } catch (Exception e) {
                }
                startQueryThread();
            }
        }
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Standalone test entry: shows the panel in an 800 by 600 frame and then calls
     * SNMPUtil.initForTest with it. This method does not call customInit itself.
     */
    public static void main(final String args[]) {
        DHCPPPPOERelay_Screen p1 = new DHCPPPPOERelay_Screen();
        javax.swing.JFrame frame = new javax.swing.JFrame();
        frame.setTitle("DHCPPPPOE Relay Test");
        frame.setSize(800, 600);
        frame.getContentPane().add(p1);
        frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();

        SNMPUtil.initForTest(p1);

    }

    /**
     * Builds the UI. Combo item order is part of the SNMP encoding: for pppoeCB and dhcpCB, index
     * 0 "Enable" is written as 1 and index 1 "Disable" as 2, and accessCB index 0 "auto." is
     * access type 1. ethstatusCB and its label stay hidden until an Ethernet entry is chosen in
     * pvcCB.
     */
    private void jbInit() throws Exception {
        accessCB.addItem("auto.");
        accessCB.addItem("config");
        pppoeCB.addItem("Enable");
        pppoeCB.addItem("Disable");
        dhcpCB.addItem("Enable");
        dhcpCB.addItem("Disable");
        this.ethstatusCB.addItem("Disable");
        this.ethstatusCB.addItem("Server");
        this.jLabel13.setVisible(false);
        this.ethstatusCB.setVisible(false);
        jPanel2.setBorder(titleborder1);
        jPanel4.setBorder(titleborder2);
        jPanel3.setBorder(border1);
        this.setLayout(borderLayout1);
        jPanel2.setLayout(gridBagLayout2);
        jPanel1.setLayout(borderLayout2);

        jPanel3.setPreferredSize(new Dimension(10, 41));
        refreshBtn.setText("Refresh");
        // Each button gets a key adapter as well as an action adapter, so Enter on a focused,
        // enabled button runs the same handler as a click.
        refreshBtn
                .addKeyListener(new DHCPPPPOERelay_Screen_refreshBtn_keyAdapter(
                        this));
        refreshBtn
                .addActionListener(new DHCPPPPOERelay_Screen_refreshBtn_actionAdapter(
                        this));

        submitBtn.setText("Submit");
        submitBtn
                .addKeyListener(new DHCPPPPOERelay_Screen_submitBtn_keyAdapter(
                        this));
        submitBtn
                .addActionListener(new DHCPPPPOERelay_Screen_submitBtn_actionAdapter(
                        this));

        commitBtn.setText("Commit");
        commitBtn
                .addKeyListener(new DHCPPPPOERelay_Screen_commitBtn_keyAdapter(
                        this));
        commitBtn
                .addActionListener(new DHCPPPPOERelay_Screen_commitBtn_actionAdapter(
                        this));
        jPanel4.setPreferredSize(new Dimension(10, 430));
        jPanel4.setLayout(gridBagLayout1);
        jLabel1.setText("Sub option");
        jLabel2.setText("Prefix string");

        circCKB.setText("Circuit ID");
        accessCKB.setText("Access node identifier");
        chassisCKB.setText("Chassis No.");
        // The chassis through subslot checkboxes toggle the matching spinner's enabled state
        // through their adapters.
        chassisCKB
                .addActionListener(new DHCPPPPOERelay_Screen_chassisCKB_actionAdapter(
                        this));
        rackCKB.setText("Rack No.");
        rackCKB
                .addActionListener(new DHCPPPPOERelay_Screen_rackCKB_actionAdapter(
                        this));

        frameCKB.setText("Frame No.");
        frameCKB
                .addActionListener(new DHCPPPPOERelay_Screen_frameCKB_actionAdapter(
                        this));

        slotCKB.setText("Slot No.");
        slotCKB
                .addActionListener(new DHCPPPPOERelay_Screen_slotCKB_actionAdapter(
                        this));
        subslotCKB.setText("Sub slot No.");
        subslotCKB
                .addActionListener(new DHCPPPPOERelay_Screen_subslotCKB_actionAdapter(
                        this));

        l2CKB.setText("L2 type");
        portCKB.setText("Port");
        vpiCKB.setText("VPI");
        vciCKB.setText("VCI");
        remoteCKB.setText("Remote ID");
        entypeCKB.setText("Encapsulation type");
        accessloopCKB.setText("Access loop characteristic");

        prefixText.setText("");
        accessCB
                .addActionListener(new DHCPPPPOERelay_Screen_accessCB_actionAdapter(
                        this));
        accessText.setText("");

        jLabel3.setText("DHCP relay agent status");
        jLabel4.setText("Status");
        jLabel5.setText("option82");
        jLabel6.setText("Remote ID");
        dRemoteText.setText("");
        jLabel7.setText("Circuit ID");
        // Circuit ID fields are read-only; pvcCB_actionPerformed fills them from device values or
        // composed strings.
        dCircuitText.setEditable(false);
        dCircuitText.setText("");
        jLabel8.setText("PPPoE intermediate agent status");
        jLabel9.setText("Status");
        jLabel10.setText("Remote ID");
        jLabel11.setText("VSA option");
        jLabel12.setText("Circuit ID");
        pRemoteText.setText("");
        pCircuitText.setEditable(false);
        pCircuitText.setText("");
        jLabel13.setText("Status");

        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(refreshBtn);
        jPanel3.add(submitBtn);
        jPanel3.add(commitBtn);
        jPanel1.add(jPanel2, BorderLayout.CENTER);
        jPanel1.add(jPanel4, BorderLayout.NORTH);

        jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
                15, 0, 26), 92, 0));
        jPanel4.add(jLabel2, new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        17, 0, 0, 10), 74, 0));
        jPanel4.add(accessCKB, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(19, 0, 0, 0), 1, -9));
        jPanel4.add(chassisCKB, new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(17, 0, 0, 10), 43, -13));
        jPanel4.add(rackCKB, new GridBagConstraints(1, 4, 2, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(16, 0, 0, 10), 63, -13));
        jPanel4.add(frameCKB, new GridBagConstraints(1, 5, 2, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(17, 0, 0, 10), 55, -14));
        jPanel4.add(slotCKB, new GridBagConstraints(1, 6, 2, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(16, 0, 0, 10), 69, -13));
        jPanel4.add(remoteCKB, new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(16, 15, 0, 14), 78, -9));
        jPanel4.add(rackSP, new GridBagConstraints(4, 4, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(13, 0, 0, 0), 27, 1));
        jPanel4.add(frameSP, new GridBagConstraints(4, 5, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(13, 0, 0, 0), 27, 1));
        jPanel4.add(slotSP, new GridBagConstraints(4, 6, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(13, 0, 0, 0), 27, 1));
        jPanel4.add(subslotSP, new GridBagConstraints(4, 7, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(13, 0, 0, 0), 27, 1));
        jPanel4.add(prefixText, new GridBagConstraints(4, 1, 2, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(15, 0, 0, 47), 165, -2));
        jPanel4.add(accessloopCKB, new GridBagConstraints(0, 11, 1, 1, 0.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(16, 15, 20, 0), 8, -9));
        jPanel4.add(entypeCKB, new GridBagConstraints(0, 10, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(17, 15, 0, 14), 34, -9));
        jPanel4.add(circCKB, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(17, 15, 0, 25), 77, -9));
        jPanel4.add(subslotCKB, new GridBagConstraints(1, 7, 2, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(16, 0, 0, 10), 45, -13));
        jPanel4.add(accessText, new GridBagConstraints(5, 2, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(17, 13, 0, 47), 86, -2));
        jPanel4.add(vciCKB, new GridBagConstraints(4, 8, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(11, 0, 0, 8), 2, -9));

        jPanel2.add(jLabel5, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(22, 0, 0, 19), 35, 0));
        jPanel2.add(dOptionCB, new GridBagConstraints(2, 3, 2, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(19, 0, 0, 0), 102, 0));
        jPanel2.add(jLabel7, new GridBagConstraints(4, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        22, 9, 0, 22), 14, 0));
        jPanel2.add(jLabel10, new GridBagConstraints(4, 5, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        23, 9, 0, 22), 5, 0));
        jPanel2.add(jLabel12, new GridBagConstraints(4, 6, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        23, 9, 10, 27), 9, 0));
        jPanel2.add(pStatusCB, new GridBagConstraints(2, 5, 2, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(20, 0, 0, 0), 102, 0));
        jPanel2.add(pvcCB, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(3, 20, 0, 0), 101, 0));
        jPanel2.add(pOptionCB, new GridBagConstraints(2, 6, 2, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(20, 0, 10, 0), 102, 0));
        jPanel2.add(jLabel11, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        23, 0, 10, 19), 24, 0));
        jPanel2.add(jLabel9, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        23, 0, 0, 19), 48, 0));
        jPanel2.add(jLabel6, new GridBagConstraints(4, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        23, 9, 0, 0), 27, 0));
        jPanel2.add(jLabel4, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        23, 0, 0, 19), 48, 0));
        jPanel2.add(jLabel3, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        21, 101, 0, 0), 13, 0));
        jPanel2.add(dhcpCB, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(19, 0, 0, 0), 14, 0));
        jPanel2.add(jLabel8, new GridBagConstraints(0, 4, 3, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        22, 101, 0, 0), 15, 0));
        jPanel2.add(pppoeCB, new GridBagConstraints(3, 4, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(20, 0, 0, 0), 5, 0));
        jPanel2.add(pCircuitText, new GridBagConstraints(5, 6, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(20, 0, 10, 24), 50, -1));
        jPanel2.add(pRemoteText, new GridBagConstraints(5, 5, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(20, 0, 0, 24), 50, -1));
        jPanel2.add(dCircuitText, new GridBagConstraints(5, 3, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(19, 0, 0, 24), 50, -1));
        jPanel2.add(dRemoteText, new GridBagConstraints(5, 2, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(21, 0, 0, 24), 50, -1));
        jPanel2.add(dStatusCB, new GridBagConstraints(2, 2, 2, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(21, 0, 0, 0), 102, 0));

        jPanel4.add(l2CKB, new GridBagConstraints(1, 8, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(11, 2, 0, -2), 4, -9));
        jPanel4.add(vpiCKB, new GridBagConstraints(3, 8, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(11, 2, 0, -2), 7, -9));
        jPanel4.add(portCKB, new GridBagConstraints(2, 8, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(11, 13, 0, 16), 8, -9));
        jPanel4.add(chassisSP, new GridBagConstraints(4, 3, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(14, 0, 0, 0), 27, 1));
        jPanel4.add(accessCB, new GridBagConstraints(4, 2, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(17, 0, 0, 0), 10, -1));
        jPanel2.add(jLabel13, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 48, 0));
        jPanel2.add(ethstatusCB, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 14, 0));
        // Fonts are applied after every component has been added, so all children receive them.
        UIUtil.setAllComponentFont(this);
        // This helper uses the constructor's applet, which is null for the no-argument
        // constructor; customInit replaces it.
        miniDslamUtil = new SNMPUtil(this.applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);

    }

    /**
     * Builds a new CommitDialog on each call, with the shared po, and returns its commit result.
     */
    public boolean commit() {
        commitDialog = new CommitDialog(this, applet);
        commitDialog.setParameterObject(po);
        return commitDialog.commit();
    }

    /**
     * Runs commit on the event thread between the busy and normal cursor; the boolean result is
     * not used.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        commit();
        setNormalCursor();

    }

    /**
     * Once getDataFromDB has added the listener, selecting the current index again fires it,
     * because JComboBox fires an action event on every setSelectedItem call. The per-bridge values
     * are therefore re-read before the new query thread reloads the agent-wide ones.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        pvcCB.setSelectedIndex(pvcCB.getSelectedIndex());
        startQueryThread();
    }

    /**
     * Writes the selected bridge's settings and then the agent-wide sub-options, on the event
     * thread. ACTION is set to SUBMIT first so setResult reacts to the results. The bridge comes
     * from bridgeVec at pvcCB's selected index, so the two must still be in step.
     */
    public void submitBtn_actionPerformed(ActionEvent e) {
        this.ACTION = "SUBMIT";
        setBusyCursor();
        setBtnState(false);
        try {
            int index = pvcCB.getSelectedIndex();
            String bridge = bridgeVec.get(index) + "";
            // Indexes 0 and 1 are the Ethernet entries, and only the status column of their DRA
            // row is written, from ethstatusCB. Index 0 "Disable" gives 1 and index 1 "Server"
            // gives 1 + 1 + 1 = 3; the read side shows Disable for 1 and Server otherwise.
            if (index < 2) {
                String[] oids = { ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.4."
                        + bridge + ".4097" };
                int i = pStatusCB.getSelectedIndex() + 1;
                if (pStatusCB.getSelectedIndex() == 1) {
                    i = i + 1;
                }
                int j = this.ethstatusCB.getSelectedIndex() + 1;
                if (this.ethstatusCB.getSelectedIndex() == 1) {
                    j = j + 1;
                }
                SnmpVar[] values = { new SnmpInt(j) };
                miniDslamUtil.setValues(oids, values,
                        SNMPUtil.SET_MULTIPLE_VALUE, "DHCP PPPOE Relay setting");
                String[] disoid = { ".1.3.6.1.4.1.3646.1300.8.1.29.8.1.0" };
                // Agent-wide DHCP relay and PPPoE agent status are written as combo index + 1, so
                // Enable is 1 and Disable is 2.
                SnmpVar[] dis = { new SnmpInt(dhcpCB.getSelectedIndex() + 1) };
                miniDslamUtil.setValues(disoid, dis,
                        SNMPUtil.SET_MULTIPLE_VALUE, "DHCP one setting");
                String[] pisoid = { ".1.3.6.1.4.1.3646.1300.8.1.29.4.1.0" };
                SnmpVar[] pis = { new SnmpInt(pppoeCB.getSelectedIndex() + 1) };
                miniDslamUtil.setValues(pisoid, pis,
                        SNMPUtil.SET_MULTIPLE_VALUE, "PPPOE one setting");
            } else {
                String[] oids = {
                        ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.4." + bridge
                                + ".4097",
                        ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.5." + bridge
                                + ".4097",
                        ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.4." + bridge
                                + ".4097",
                        ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.5." + bridge
                                + ".4097",
                        ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.8." + bridge
                                + ".4097",
                        ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.8." + bridge
                                + ".4097" };
                // PIA status is encoded the other way round from DRA status. Index 0 "Disable"
                // becomes 2 and index 1 "Client" becomes 1, while dStatus uses index + 1 (Disable
                // 1, Client 2). pvcCB_actionPerformed decodes both the same way.
                int pStatus = pStatusCB.getSelectedIndex();
                if (pStatusCB.getSelectedIndex() == 0) {
                    pStatus = 2;
                }
                // Option combos map as index + 1: Disable 1, Add Always 2, Add if not exists 3. On
                // the read side, 1, 2 and any other value select those entries.
                int pOption = pOptionCB.getSelectedIndex() + 1;
                int dStatus = dStatusCB.getSelectedIndex() + 1;
                int dOption = dOptionCB.getSelectedIndex() + 1;
                // The two option columns are first written alone, each followed by a 1 second
                // pause on the event thread, and then written again inside the six-value request
                // below.
                miniDslamUtil.setValues(
                        ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.5." + bridge
                                + ".4097", new SnmpInt(pOption),
                        "DHCP status setting");
                Thread.sleep(1000);
                miniDslamUtil.setValues(
                        ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.5." + bridge
                                + ".4097", new SnmpInt(dOption),
                        "PPPOE status setting");
                Thread.sleep(1000);
                // Values pair with oids by position: PIA status and option, DRA status and option,
                // then the PIA and DRA column 8 strings taken from the two remote ID fields.
                SnmpVar[] values = { new SnmpInt(pStatus), new SnmpInt(pOption),
                        new SnmpInt(dStatus), new SnmpInt(dOption),
                        new SnmpString(pRemoteText.getText()),
                        new SnmpString(dRemoteText.getText()), };
                miniDslamUtil.setValues(oids, values,
                        SNMPUtil.SET_MULTIPLE_VALUE, "DHCP PPPOE setting");
                // Same agent-wide status writes as the Ethernet branch, sent as single-value
                // requests.
                miniDslamUtil.setValues(
                        ".1.3.6.1.4.1.3646.1300.8.1.29.8.1.0", new SnmpInt(
                                dhcpCB.getSelectedIndex() + 1),
                        "DHCP one setting");
                miniDslamUtil.setValues(
                        ".1.3.6.1.4.1.3646.1300.8.1.29.4.1.0", new SnmpInt(
                                pppoeCB.getSelectedIndex() + 1),
                        "PPPOE one setting");
            }

            // Same agent row columns as run's query, without the two status scalars, in the order
            // 2, 3, 4, 7 to 11, 5, 6. The values below must keep that order.
            String[] oids = { ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.2.1",
                    ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.3.1",
                    ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.4.1",
                    ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.7.1",
                    ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.8.1",
                    ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.9.1",
                    ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.10.1",
                    ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.11.1",
                    ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.5.1",
                    ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.6.1" };
            JCheckBox[] jcx = { accessCKB, chassisCKB, rackCKB, frameCKB,
                    slotCKB, subslotCKB, l2CKB, portCKB, vpiCKB, vciCKB };
            String sDRA = "";
            int dra = 0;
            int m = 128;
            // The first eight checkboxes form one byte with weights 128 down to 1: access node
            // 128, chassis 64, rack 32, frame 16, slot 8, subslot 4, L2 type 2, port 1. For
            // example, access, rack and port give 128 + 32 + 1 = 161.
            for (int i = 0; i < 8; i++) {
                int k = 0;
                if (jcx[i].isSelected()) {
                    k = 1;
                }
                dra = dra + m * k;
                m = m / 2;
            }
            // VPI and VCI flags form the second byte
            String sVpiVci;
            // Written directly as hex text: both boxes selected give "C0", only VPI gives "80",
            // only VCI gives "40", and neither gives "00".
            if (vpiCKB.isSelected() && vciCKB.isSelected()) {
                sVpiVci = "C0";
            } else if (vpiCKB.isSelected() && !vciCKB.isSelected()) {
                sVpiVci = "80";
            } else if (!vpiCKB.isSelected() && vciCKB.isSelected()) {
                sVpiVci = "40";
            } else {
                sVpiVci = "00";
            }
            // 161 becomes "A1" through Ten216(int), so with VPI and VCI also selected the first
            // bit value is "A1:C0:0:0".
            sDRA = Ten216(dra);
            JCheckBox[] jcx1 = { circCKB, remoteCKB, entypeCKB, accessloopCKB };
            String sPIA = "";
            int pia = 0;
            m = 128;
            // The PIA byte uses the four PIA boxes with weights 128, 64, 32 and 16. Circuit ID
            // plus encapsulation type give 160, written as "A0" and sent as "A0:0:0:0".
            for (int i = 0; i < 4; i++) {
                int k = 0;
                if (jcx1[i].isSelected()) {
                    k = 1;
                }
                pia = pia + m * k;
                m = m / 2;
            }
            sPIA = Ten216(pia);

            // Access type is index + 1, so "auto." is 1. Each spinner's current number is sent as
            // text even when the spinner is disabled, e.g. "0".
            SnmpVar[] values = { new SnmpInt(accessCB.getSelectedIndex() + 1),
                    new SnmpString(accessText.getText()),
                    new SnmpString(prefixText.getText()),
                    new SnmpString(chassisSP.getValue() + ""),
                    new SnmpString(rackSP.getValue() + ""),
                    new SnmpString(frameSP.getValue() + ""),
                    new SnmpString(slotSP.getValue() + ""),
                    new SnmpString(subslotSP.getValue() + ""),
                    new SnmpAskeyBits(sDRA + ":" + sVpiVci + ":0:0"),
                    new SnmpAskeyBits(sPIA + ":0:0:0") };
            miniDslamUtil.setValues(oids, values,
                    SNMPUtil.SET_MULTIPLE_VALUE, "Agent sub option setting");
            setNormalCursor();
        } catch (Exception mE) // if fail
        {
            // Any exception lands here, for example bridgeVec still null or no pvcCB selection
            // giving index -1. Only Refresh is re-enabled, and SETs already sent stay applied.
            mE.printStackTrace();
            setNormalCursor();
            refreshBtn.setEnabled(true);
        }

    }

    /**
     * Formats a value as two uppercase hex digits from value / 16 and value % 16. For example, 161
     * / 16 = 10 gives "A" and 161 % 16 = 1 gives "1", so "A1"; 8 gives "08". Inputs 0 to 255 yield
     * two digits, and Submit passes only sums of distinct weights within that range.
     */
    public String Ten216(final int VAlue) {
        String Value = "";
        int aa = VAlue / 16;
        int bb = VAlue % 16;

        if (aa == 10) {
            Value = Value + "A";
        } else if (aa == 11) {
            Value = Value + "B";
        } else if (aa == 12) {
            Value = Value + "C";
        } else if (aa == 13) {
            Value = Value + "D";
        } else if (aa == 14) {
            Value = Value + "E";
        } else if (aa == 15) {
            Value = Value + "F";
        } else {
            Value = Value + aa;
        }

        if (bb == 10) {
            Value = Value + "A";
        } else if (bb == 11) {
            Value = Value + "B";
        } else if (bb == 12) {
            Value = Value + "C";
        } else if (bb == 13) {
            Value = Value + "D";
        } else if (bb == 14) {
            Value = Value + "E";
        } else if (bb == 15) {
            Value = Value + "F";
        } else {
            Value = Value + bb;
        }

        return Value;
    }

    /**
     * Both choices clear the text: "auto." (index 0) also makes the field read-only, and "config"
     * makes it editable. A programmatic selection in run fires this listener too, which is why run
     * sets the node id afterwards.
     */
    public void accessCB_actionPerformed(ActionEvent e) {
        if (accessCB.getSelectedIndex() == 0) {
            accessText.setText("");
            accessText.setEditable(false);
        } else {
            accessText.setText("");
            accessText.setEditable(true);
        }
    }

    /**
     * The checkbox drives the spinner's enabled state here. run instead enables spinners by
     * whether the device string is empty, without looking at the checkbox.
     */
    public void chassisCKB_actionPerformed(ActionEvent e) {
        if (chassisCKB.isSelected()) {
            chassisSP.setEnabled(true);
        } else {
            chassisSP.setEnabled(false);
        }
    }

    public void rackCKB_actionPerformed(ActionEvent e) {
        if (rackCKB.isSelected()) {
            rackSP.setEnabled(true);
        } else {
            rackSP.setEnabled(false);
        }
    }

    public void frameCKB_actionPerformed(ActionEvent e) {
        if (frameCKB.isSelected()) {
            frameSP.setEnabled(true);
        } else {
            frameSP.setEnabled(false);
        }
    }

    public void slotCKB_actionPerformed(ActionEvent e) {
        if (slotCKB.isSelected()) {
            slotSP.setEnabled(true);
        } else {
            slotSP.setEnabled(false);
        }
    }

    public void subslotCKB_actionPerformed(ActionEvent e) {
        if (subslotCKB.isSelected()) {
            subslotSP.setEnabled(true);
        } else {
            subslotSP.setEnabled(false);
        }
    }

    /**
     * Makes sure the per-bridge rows exist before pvcCB_actionPerformed reads them. For the
     * Ethernet bridges "385" and "386" it checks one DRA column, and for other bridges eight PIA
     * and DRA columns. Any answer other than null or SnmpNull counts as present and the method
     * returns. Otherwise it sends the create requests, which also happens after a timed-out query.
     * Exceptions are printed and swallowed.
     */
    public void startBridgeDCHPAndPPPOE(String bridge) {
        try {
            if (bridge.equals("385") || bridge.equals("386")) {
                String[] oids = { ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.3."
                        + bridge + ".4097" };
                Object objValue = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
                if (objValue != null && !(objValue instanceof SnmpNull))
                    return;
                String[] oids2 = {
                        ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.3." + bridge
                                + ".4097",
                        ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.4." + bridge
                                + ".4097",
                        ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.18." + bridge
                                + ".4097" };
                // Ethernet bridges get only a DRA row, three columns in one request, followed by a
                // 3 second pause.
                SnmpVar[] values = { new SnmpInt(1), new SnmpInt(1),
                        new SnmpInt(5) };
                miniDslamUtil.setValues(oids2, values,
                        SNMPUtil.SET_MULTIPLE_VALUE, "create ethernet-"
                                + bridge + " instance1");
                Thread.sleep(3000);
                return;
            } else {
                String[] oids = {
                        ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.4." + bridge
                                + ".4097",
                        ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.5." + bridge
                                + ".4097",
                        ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.7." + bridge
                                + ".4097",
                        ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.4." + bridge
                                + ".4097",
                        ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.5." + bridge
                                + ".4097",
                        ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.7." + bridge
                                + ".4097",
                        ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.8." + bridge
                                + ".4097",
                        ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.8." + bridge
                                + ".4097" };
                Object objValue = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
                if (objValue != null && !(objValue instanceof SnmpNull))
                    return;
                String[] oids2 = {
                        ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.3." + bridge
                                + ".4097",
                        ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.4." + bridge
                                + ".4097",
                        ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.8." + bridge
                                + ".4097",
                        ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.18." + bridge
                                + ".4097" };
                // Other bridges get a DRA row and then a PIA row, each in its own request, with
                // one 3 second pause after both.
                SnmpVar[] values = { new SnmpInt(1), new SnmpInt(1),
                        new SnmpString("Acme Lab"), new SnmpInt(5) };
                miniDslamUtil.setValues(oids2, values,
                        SNMPUtil.SET_MULTIPLE_VALUE, "create dra client instance"
                                + bridge);
                String[] oids3 = {
                        ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.3." + bridge
                                + ".4097",
                        ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.4." + bridge
                                + ".4097",
                        ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.8." + bridge
                                + ".4097",
                        ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.17." + bridge
                                + ".4097" };
                SnmpVar[] values3 = { new SnmpInt(1), new SnmpInt(2),
                        new SnmpString("Acme Corp"), new SnmpInt(5) };
                miniDslamUtil.setValues(oids3, values3,
                        SNMPUtil.SET_MULTIPLE_VALUE, "create pppoe pia instance"
                                + bridge);
                Thread.sleep(3000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on whichever thread changes the selection: the query thread during getDataFromDB's
     * first fill, the event thread for user choices and Refresh. Its SNMP calls block that thread.
     * ACTION returns to AGENT so setResult ignores the creation SETs from startBridgeDCHPAndPPPOE.
     * With an empty combo it returns before any query, keeping the busy cursor and disabled
     * buttons set just above.
     */
    public void pvcCB_actionPerformed(ActionEvent e) {
        setBusyCursor();
        setBtnState(false);
        this.ACTION = "AGENT";
        if (pvcCB.getItemCount() == 0) {
            return;
        }
        try {
            String bridge = bridgeVec.get(pvcCB.getSelectedIndex()) + "";
            startBridgeDCHPAndPPPOE(bridge);
            // Ethernet entries have no PIA or per-port DRA options: those controls are emptied and
            // disabled. Only the status combo is shown, filled from the DRA status column, where 1
            // shows Disable and anything else Server.
            if (pvcCB.getSelectedItem().toString().startsWith("Eth")) {
                jLabel13.setVisible(true);
                this.ethstatusCB.setVisible(true);
                pStatusCB.removeAllItems();
                pStatusCB.setEnabled(false);
                pOptionCB.removeAllItems();
                pOptionCB.setEnabled(false);
                pRemoteText.setEditable(false);
                pCircuitText.setEditable(false);
                pRemoteText.setText("");
                pCircuitText.setText("");
                dStatusCB.removeAllItems();
                dStatusCB.setEnabled(false);
                dOptionCB.removeAllItems();
                dOptionCB.setEnabled(false);
                dRemoteText.setEditable(false);
                dRemoteText.setText("");
                dCircuitText.setText("");
                String[] oids1 = { ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.4."
                        + bridge + ".4097" };
                Object objValue = miniDslamUtil.queryValues(oids1, SNMPUtil.QUERY_TYPE_MULTI);
                // On a failed read only Refresh stays usable; Submit and Commit are disabled and
                // the cursor is restored.
                if (objValue == null || objValue instanceof SnmpNull) {
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                    } else {
                        SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                miniDslamUtil.getLastErrorString(), 0);
                    }
                    refreshBtn.setEnabled(true);
                    submitBtn.setEnabled(false);
                    commitBtn.setEnabled(false);
                    setNormalCursor();
                    return;
                }
                SnmpVar snmpVars[] = (SnmpVar[]) objValue;
                int ethStatus = ((SnmpInt) snmpVars[0]).intValue();
                if (ethStatus == 1) {
                    this.ethstatusCB.setSelectedIndex(0);
                } else {
                    this.ethstatusCB.setSelectedIndex(1);
                }
            } else {
                // For PVC entries the combos are refilled on every selection, so their index order
                // (Disable, Client; Disable, Add Always, Add if not exists) must match what
                // submitBtn_actionPerformed encodes.
                jLabel13.setVisible(false);
                this.ethstatusCB.setVisible(false);
                pStatusCB.setEnabled(true);
                pStatusCB.removeAllItems();
                pStatusCB.addItem("Disable");
                pStatusCB.addItem("Client");
                pOptionCB.removeAllItems();
                pOptionCB.setEnabled(true);
                pOptionCB.addItem("Disable");
                pOptionCB.addItem("Add Always");
                pOptionCB.addItem("Add if not exists");
                pRemoteText.setEditable(true);
                dStatusCB.setEnabled(true);
                dStatusCB.removeAllItems();
                dStatusCB.addItem("Disable");
                dStatusCB.addItem("Client");
                dOptionCB.removeAllItems();
                dOptionCB.setEnabled(true);
                dOptionCB.addItem("Disable");
                dOptionCB.addItem("Add Always");
                dOptionCB.addItem("Add if not exists");
                dRemoteText.setEditable(true);
                // Eight columns read by position: 0 PIA status, 1 PIA option, 3 DRA status, 4 DRA
                // option, 6 PIA column 8 text and 7 DRA column 8 text.
                String[] oids = {
                        ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.4." + bridge
                                + ".4097",
                        ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.5." + bridge
                                + ".4097",
                        ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.7." + bridge
                                + ".4097",
                        ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.4." + bridge
                                + ".4097",
                        ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.5." + bridge
                                + ".4097",
                        ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.7." + bridge
                                + ".4097",
                        ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.8." + bridge
                                + ".4097",
                        ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.8." + bridge
                                + ".4097" };

                Object objValue = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
                if (objValue == null || objValue instanceof SnmpNull) {
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                    } else {
                        SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                miniDslamUtil.getLastErrorString(), 0);
                    }
                    refreshBtn.setEnabled(true);
                    submitBtn.setEnabled(false);
                    commitBtn.setEnabled(false);
                    setNormalCursor();
                    return;
                }
                // Parses the label built by getDataFromDB. For "port 3 (0/35)", characters from 5
                // up to " (" give 3, and the text inside the parentheses gives "0/35", turned into
                // ":0:35". A label in any other format throws here and ends in the catch below.
                String tem = pvcCB.getSelectedItem() + "";
                int ii = tem.indexOf("(");
                int atmIdx = Integer
                        .parseInt(tem.substring(5, tem.indexOf(" (")));
                String vpivcipattern = tem.substring(tem.indexOf("(") + 1, tem
                        .indexOf(")"));
                String vpivci = ":" + vpivcipattern.replaceAll("/", ":");
                SnmpVar snmpVars[] = (SnmpVar[]) objValue;
                int nPStatus = ((SnmpInt) snmpVars[0]).intValue();
                int nPOption = ((SnmpInt) snmpVars[1]).intValue();
                String sPCircuitId = ((SnmpString) snmpVars[6]).toString();
                // The composed ID is prefix text + access node text + " atm" + slot spinner + "/"
                // + (port + 149) + vpivci. For example, prefix "DSL", empty access text, slot 1
                // and port 3 give "DSL atm1/152:0:35". It uses the panel's current controls, not
                // device values.
                String sPRemoteId = prefixText.getText()
                        + accessText.getText() + " atm" + slotSP.getValue()
                        + "/" + (atmIdx + 149) + vpivci;
                int nDStatus = ((SnmpInt) snmpVars[3]).intValue();
                int nDOption = ((SnmpInt) snmpVars[4]).intValue();
                String sDRemoteId = ((SnmpString) snmpVars[7]).toString();
                String sDCircuitId = prefixText.getText()
                        + accessText.getText() + " atm" + slotSP.getValue()
                        + "/" + (atmIdx + 149) + vpivci;
                // Device status 2 shows Disable and anything else Client. Option 1, 2 or any other
                // value selects index 0, 1 or 2.
                if (nPStatus == 2) {
                    pStatusCB.setSelectedIndex(0);
                } else {
                    pStatusCB.setSelectedIndex(1);
                }
                if (nPOption == 1) {
                    pOptionCB.setSelectedIndex(0);
                } else if (nPOption == 2) {
                    pOptionCB.setSelectedIndex(1);
                } else {
                    pOptionCB.setSelectedIndex(2);
                }
                pRemoteText.setText(sPRemoteId);
                pCircuitText.setText(sPCircuitId);
                if (nDStatus == 1) {
                    dStatusCB.setSelectedIndex(0);
                } else {
                    dStatusCB.setSelectedIndex(1);
                }
                if (nDOption == 1) {
                    dOptionCB.setSelectedIndex(0);
                } else if (nDOption == 2) {
                    dOptionCB.setSelectedIndex(1);
                } else {
                    dOptionCB.setSelectedIndex(2);
                }
                dRemoteText.setText(sDRemoteId);
                dCircuitText.setText(sDCircuitId);
                // These final assignments replace the PIA texts set a few lines above. The remote
                // ID field shows the device's column 8 value, which Submit writes back to that
                // column, and the read-only circuit ID field shows the composed string.
                pRemoteText.setText(sPCircuitId);
                pCircuitText.setText(sPRemoteId);
            }

            // Buttons are enabled only when the whole read has succeeded.
            setNormalCursor();
            setBtnState(true);
        } catch (Exception e1) {
            // Any exception here, for example from label parsing or an unexpected value type,
            // restores only the cursor; the buttons stay disabled as set on entry.
            setNormalCursor();
        }
    }

    /**
     * Enter on the focused, enabled Commit button runs the click handler with a null event, which
     * the handler never reads.
     */
    public void commitBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.hasFocus()
                && commitBtn.isEnabled()) {
            commitBtn_actionPerformed(null);
        }
    }

    /**
     * Same Enter handling for Submit; submitBtn_actionPerformed does not read its event either.
     */
    public void submitBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && submitBtn.hasFocus()
                && submitBtn.isEnabled()) {
            submitBtn_actionPerformed(null);
        }
    }

    /**
     * Same Enter handling for Refresh, which re-fires the pvcCB listener and restarts the query
     * thread.
     */
    public void refreshBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus()
                && refreshBtn.isEnabled()) {
            refreshBtn_actionPerformed(null);
        }
    }

}
