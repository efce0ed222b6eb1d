/*
 * Swing panel that lists, adds and deletes filter sub-rules on a device over SNMP, with one table
 * per sub-rule kind plus a combined table. A refresh runs on a background thread: run reads seven
 * SNMP tables, formats each row into display strings, fills the per-kind tables and then builds
 * the combined rows. Adding and deleting share one sequence: read the parent rule's enable state,
 * disable it if enabled, send the row-status set, then enable it again. Each set is asynchronous:
 * the caller sets CONFIG_ACTION, wait and error, sends the request and polls in waitForResponce,
 * while setResult flips those flags and starts a refresh after a successful add or delete.
 * customInit must run before any button is used, because it creates the dialog, the SNMP helper
 * and the table models.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpMACAddress;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Runnable lets run serve as the body of each query thread that startQueryThread creates.
 * ConfigResultListener is how the outcome of every SNMP set reaches setResult, which drives the
 * wait and error flags that the add, delete, enable and disable paths poll.
 */
public class FilterSubRule_Main_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    /**
     * Created in init and reused for every add; addBtn_actionPerformed puts cfgPanel into it and
     * shows it, and add hides it once an add has been attempted.
     */
    JDialog dialog;
    /**
     * Single configuration panel shared by every add. Its fields are read directly by add and the
     * addXxx methods, and its OK button is wired to add in init.
     */
    FilterSubRule_Cfg_Screen cfgPanel = new FilterSubRule_Cfg_Screen();
    /**
     * Names the SNMP set now pending, so setResult can tell a rule enable or disable, where
     * failures only raise error, from an add or delete, which shows a result dialog or starts a
     * refresh. It must be assigned before setValues is called.
     */
    private String CONFIG_ACTION = "";
    /**
     * Cleared by setResult on a successful set; waitForResponce returns true once it reads false.
     * Volatile because the requester polls it while setResult writes it.
     */
    volatile boolean wait = true;
    /**
     * Set by setResult on a failed set; waitForResponce returns false as soon as it reads true.
     * Each request resets it to false first, so a failure left by an earlier request is not read
     * again.
     */
    volatile boolean error = false;
    Properties props = null;
    /**
     * Filled from the properties in setProperties and handed to the SNMP helper in customInit.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * Stays null until init runs, so every query and set path depends on customInit having been
     * called first.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Latest refresh thread. startQueryThread chains each new thread behind it and stopQueryThread
     * interrupts it.
     */
    private Thread queryThread = null;
    public static final String[] tansportHeader = { "Ethernet", "PPPoE" };
    /**
     * The order here is the index order of refreshTypeCB, which refreshTypeCB_actionPerformed and
     * deleteBtn_actionPerformed map to tables 0 = all through 7 = PPP. The configuration panel's
     * own type combo has no "All" entry, so add reads index 0 there as Ethernet.
     */
    public static final String[] subRuleType = { "All Sub Rule", "Ethernet Sub Rule", "IP Sub Rule", "ICMP Sub Rule", "IGMP Sub Rule", "TCP Sub Rule", "UDP Sub Rule", "PPP Sub Rule" };

    /**
     * Each header array must have as many entries as the rows its refresh method builds: 4 for the
     * combined table, 7 Ethernet, 6 IP, 5 ICMP, 6 IGMP, 5 TCP and UDP, 3 PPP; addRow fills the
     * columns in order.
     */
    String[] column_all = { "Rule ID", "Sub Rule ID", "Type", "Description" };
    String[] column_ethernet = { "Rule ID", "Ethernet Sub Rule ID", "Source MAC Address Range", "Destination MAC Address Range", "VLAN ID Range", "Priority Tag Range",
            "Ethernet Type" };
    String[] column_ip = { "Rule ID", "IP Sub Rule ID", "Source MAC Address Range", "Destination MAC Address Range", "Protocol Type Range", "Transport Header" };
    String[] column_icmp = { "Rule ID", "ICMP Sub Rule ID", "ICMP Type", "ICMP Code", "Tansport Header" };
    String[] column_igmp = { "Rule ID", "IGMP Sub Rule ID", "IGMP Type", "IGMP Code", "Group Address Range", "Tansport Header" };
    String[] column_tcp = { "Rule ID", "TCP Sub Rule ID", "Source Port Range", "Destination Port Range", "Tansport Header" };
    String[] column_udp = { "Rule ID", "UDP Sub Rule ID", "Source Port Range", "Destination Port Range", "Tansport Header" };
    String[] column_ppp = { "Rule ID", "PPP Sub Rule ID", "Protocol Type Range" };

    /**
     * Display names for the match-operator enum: a device value n is shown as type[n - 1]. For
     * example 8 gives "in range" and 7 gives "any". Values 1 to 6 take one operand, 8 and 9 a
     * range, and 7 none, which is how the refresh methods build their cells.
     */
    public static final String[] type = { "equal", "unequal", "less than", "less than and equal", "greater than", "greater than and equal", "any", "in range", "out range" };
    /**
     * Item list for the three-way type and code combos; addIcmp and addIgmp map its indexes 0, 1,
     * 2 to the enum values 1, 2, 7, which are type[0], type[1] and type[6] on refresh.
     */
    public static final String[] type2 = { "equal", "unequal", "any" };

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel jLabel1 = new JLabel();

    JComboBox refreshTypeCB = new JComboBox();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JButton deleteBtn = new JButton();
    JButton addBtn = new JButton();
    JButton refreshBtn = new JButton();

    /**
     * Tables start with whatever model MultiColorTable gives them; init replaces each model with a
     * read-only one carrying the matching header array.
     */
    MultiColorTable table_all = new MultiColorTable();
    MultiColorTable table_ethernet = new MultiColorTable();
    MultiColorTable table_ip = new MultiColorTable();
    MultiColorTable table_icmp = new MultiColorTable();
    MultiColorTable table_igmp = new MultiColorTable();
    MultiColorTable table_udp = new MultiColorTable();
    MultiColorTable table_tcp = new MultiColorTable();
    MultiColorTable table_ppp = new MultiColorTable();

    /**
     * Leaves applet null, so the SNMP helper created later in init receives a null applet. A
     * failure in jbInit is printed and the half-built panel is still returned.
     */
    public FilterSubRule_Main_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the applet for the SNMP helper built in init; layout errors are printed, not
     * rethrown.
     */
    public FilterSubRule_Main_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Standalone harness: shows the panel in a frame that exits on close and hands it to
     * SNMPUtil.initForTest. No code here calls customInit, so the dialog and the SNMP helper exist
     * only if that call leads to it.
     */
    public static void main(String args[]) {
        JFrame f = new JFrame();
        f.setTitle("Access Control List");
        f.setSize(400, 360);
        FilterSubRule_Main_Screen mainscreen = new FilterSubRule_Main_Screen();
        f.getContentPane().add(mainscreen);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setVisible(true);
        f.show();
        SNMPUtil.initForTest(mainscreen);
    }

    /**
     * Builds the layout only: the type combo and label on the north panel, the table scroll pane
     * in the centre and the Refresh, Add and Delete buttons in the south. The tables are not put
     * in view and no SNMP work is done until customInit.
     */
    private void jbInit() throws Exception {
        // Filled before the action listener is added. Adding the first item to an empty combo
        // selects it and fires an action event, and with the listener already attached that would
        // start a refresh before init has created the SNMP helper.
        FilterSubRule_Main_Screen.addItems2JComboBox(refreshTypeCB, subRuleType);

        this.setLayout(borderLayout1);
        jPanel3.setBorder(border1);
        jPanel3.setLayout(borderLayout2);
        jPanel1.setBorder(border1);

        jPanel1.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jLabel1.setText("Select a kind of Sub Rule:");
        refreshTypeCB.setPreferredSize(new Dimension(150, 24));
        // The four adapter classes forward each event to the matching *_actionPerformed method of
        // this panel.
        refreshTypeCB.addActionListener(new FilterSubRule_Main_Screen_refreshTypeCB_actionAdapter(this));
        deleteBtn.setText("Delete Sub Rule");
        deleteBtn.addActionListener(new FilterSubRule_Main_Screen_deleteBtn_actionAdapter(this));
        addBtn.setText("Add Sub Rule");
        addBtn.addActionListener(new FilterSubRule_Main_Screen_addBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new FilterSubRule_Main_Screen_refreshBtn_actionAdapter(this));

        jPanel4.setBorder(border1);

        jPanel1.add(jLabel1, null);
        jPanel1.add(refreshTypeCB, null);
        this.add(jPanel3, BorderLayout.CENTER);
        jPanel3.add(jScrollPane1, BorderLayout.CENTER);
        this.add(jPanel4, BorderLayout.SOUTH);
        jPanel4.add(refreshBtn, null);
        jPanel4.add(addBtn, null);
        jPanel4.add(deleteBtn, null);

        this.add(jPanel1, java.awt.BorderLayout.NORTH);
    }

    /**
     * Second stage of setup, reached only through customInit: creates the add dialog, installs a
     * read-only model with headers in each of the eight tables, applies the shared font, and
     * builds the SNMP helper with this panel as its result listener.
     */
    private void init() {
        dialog = new JDialog(UIUtil.getFrame(this), "Add Sub Rule");
        initTable(table_all, column_all);
        initTable(table_ethernet, column_ethernet);
        initTable(table_ip, column_ip);
        initTable(table_icmp, column_icmp);
        initTable(table_igmp, column_igmp);
        initTable(table_tcp, column_tcp);
        initTable(table_udp, column_udp);
        initTable(table_ppp, column_ppp);
        UIUtil.setAllComponentFont(this);
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
        // Registered on every init call, so calling customInit twice would make one OK click run
        // add twice.
        cfgPanel.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                add();
            }
        });
    }

    /**
     * Runs on the OK click: validates the form, refuses a rule/sub-rule pair that already exists,
     * then dispatches to the add method for the chosen kind. Returns without hiding the dialog
     * when a check fails, so the user can correct the input.
     */
    void add() {
        if (cfgPanel.ruleId_CB.getSelectedItem() == null) {
            showMessage("Please select a Rule ID!", cfgPanel);
            return;
        }
        String ruleId = cfgPanel.ruleId_CB.getSelectedItem().toString();
        String subRuleId = cfgPanel.subRuleId_SP.getValue().toString();
        if (!checkFilterRule(ruleId, subRuleId)) {
            return;
        }
        // Probes the row-status column of all seven sub-rule tables at this rule and sub-rule
        // index. Any non-null answer means the pair is taken, so a pair can be used by only one
        // kind of sub-rule across the whole device.
        if ((miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.31" + "." + ruleId + "." + subRuleId)) != null) {
            showMessage("This Sub Rule is existed!", cfgPanel);
            return;
        }
        if ((miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.20" + "." + ruleId + "." + subRuleId)) != null) {
            showMessage("This Sub Rule is existed!", cfgPanel);
            return;
        }
        if ((miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.10.4.1.9" + "." + ruleId + "." + subRuleId)) != null) {
            showMessage("This Sub Rule is existed!", cfgPanel);
            return;
        }
        if ((miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.10.5.1.12" + "." + ruleId + "." + subRuleId)) != null) {
            showMessage("This Sub Rule is existed!", cfgPanel);
            return;
        }
        if ((miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.10.6.1.11" + "." + ruleId + "." + subRuleId)) != null) {
            showMessage("This Sub Rule is existed!", cfgPanel);
            return;
        }
        if ((miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.10.7.1.11" + "." + ruleId + "." + subRuleId)) != null) {
            showMessage("This Sub Rule is existed!", cfgPanel);
            return;
        }
        if ((miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.10.15.1.7" + "." + ruleId + "." + subRuleId)) != null) {
            showMessage("This Sub Rule is existed!", cfgPanel);
            return;
        }
        // Index order of the configuration panel's type combo: 0 Ethernet, 1 IP, 2 ICMP, 3 IGMP, 4
        // TCP, 5 UDP, 6 PPP. It is one lower than refreshTypeCB, which starts with "All".
        int index = cfgPanel.subRuleTypeCB.getSelectedIndex();
        if (index == 0) { // ethernet
            if (!cfgPanel.ethernetPanel.checkVaule()) {
                return;
            }
            addEthernet(ruleId, subRuleId);
        } else if (index == 1) { // IP
            if (!cfgPanel.ipPanel.checkVaule()) {
                return;
            }
            addIp(ruleId, subRuleId);
        } else if (index == 2) { // ICMP
            // The ICMP branch calls no checkVaule before adding.
            addIcmp(ruleId, subRuleId);
        } else if (index == 3) { // IGMP
            if (!cfgPanel.igmpPanel.checkVaule()) {
                return;
            }
            addIgmp(ruleId, subRuleId);
        } else if (index == 4) { // TCP
            if (!cfgPanel.tcpPanel.checkVaule()) {
                return;
            }
            addTcp(ruleId, subRuleId);
        } else if (index == 5) { // UDP
            if (!cfgPanel.udpPanel.checkVaule()) {
                return;
            }
            addUdp(ruleId, subRuleId);
        } else if (index == 6) { // PPP
            if (!cfgPanel.pppPanel.checkVaule()) {
                return;
            }
            addPpp(ruleId, subRuleId);
        }
        // The boolean from the add method is not read, so the dialog closes whether the set
        // succeeded or not; a failed set is reported through setResult instead.
        dialog.setVisible(false);
    }

    /**
     * @param ruleId
     * @return -1 means occur error, 1 means enable, 2 means disable
     */
    private int queryRuelState(String ruleId) {
        // Starts at 1 so the only way to report disabled is a successful read whose value is not
        // "1".
        int enable = 1;
        String[] oids = { ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.15" + "." + ruleId };
        try {
            // Reads column 15 of the parent rule row; the callers use the result to decide whether
            // the rule must be disabled around the sub-rule change.
            Object configSnmpInfos = miniDslamUtil.queryValues(oids, null, 2);
            if (configSnmpInfos == null || configSnmpInfos instanceof SnmpNull) {
                // Error code 22 is the case this screen reports as a timeout; any other failure
                // shows the helper's last error string if it has one.
                if (miniDslamUtil.getLastErrorCode() == 22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);
                } else {
                    if (miniDslamUtil.getLastErrorString() != null) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                    }
                }
                // On the null-result path the buttons and cursor are restored here, because the
                // caller returns at once on -1. The exception path below prints the trace and
                // returns -1 without touching them.
                setBtnState(true);
                setNormalCursor();
                return -1;
            }
            String configInfoValue = ((SnmpVar[]) configSnmpInfos)[0].toString();
            // Any value other than "1", including an unexpected one, is treated as disabled, which
            // makes the caller skip the disable and re-enable steps.
            if (configInfoValue.equals("1")) {
                enable = 1;
            } else {
                enable = 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return enable;
    }

    /**
     * Blocks the calling thread, checking every 250 ms whether setResult has marked the pending
     * set as failed (error) or finished (wait false). error is checked first, so if both have
     * changed the result is a failure. i counts milliseconds already slept.
     */
    boolean waitForResponce() throws InterruptedException {
        int i = 0;
        while (true) {
            Thread.sleep(250l);
            if (error) {
                return false;
            }
            if (!wait) {
                return true;
            }
            // For example, if CONFIGTASK_TIME_OUT were 1000, the sixth check sees i = 1250 > 1000
            // and gives up after about 1.5 s. Only error and wait can end the wait earlier.
            if (i > SNMPUtil.CONFIGTASK_TIME_OUT) {
                return false;
            }
            i = i + 250;
        }
    }

    /**
     * Writes 2 to column 5 of the parent rule row, the value that enableRule replaces with 1, and
     * waits for the result. Returns true only when setResult reports success before the timeout.
     */
    private boolean disableRule(String ruleId) {
        SnmpVar[] snmpVar = { new SnmpInt(2) };
        String[] oids = { ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.5" + "." + ruleId };
        try {
            // setResult matches this exact text (ignoring case). For this action a failed result
            // sets error, so waitForResponce returns false.
            CONFIG_ACTION = "Disable Filter Rule";
            wait = true;
            error = false;
            // The last argument is the action label passed to the helper; setResult tells the
            // pending request apart through CONFIG_ACTION.
            miniDslamUtil.setValues(oids, snmpVar, 2, "Disable Filter Rule");

            if (waitForResponce()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // A throw from setValues or an interrupt while waiting lands here; the buttons and
            // cursor are restored because no result callback will do it.
            e.printStackTrace();
            setBtnState(true);
            setNormalCursor();
            return false;
        }
    }

    /**
     * Writes 1 to the same column that disableRule sets to 2. A failed result only raises error,
     * with no dialog, so callers see nothing but the false return.
     */
    private boolean enableRule(String ruleId) {
        SnmpVar[] snmpVar = { new SnmpInt(1) };
        String[] oids = { ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.5" + "." + ruleId };
        try {
            // Must be set before setValues, because setResult decides how to react from this text.
            CONFIG_ACTION = "Enable Filter Rule";
            wait = true;
            error = false;
            miniDslamUtil.setValues(oids, snmpVar, 2, "Enable Filter Rule");

            if (waitForResponce()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            setBtnState(true);
            setNormalCursor();
            return false;
        }
    }

    /**
     * Every add method follows the same order. If the parent rule is enabled, it is disabled
     * first. The sub-rule row is then written in one set request, and the rule is re-enabled only
     * if it was enabled before, also when that set fails. If any step fails, the method returns
     * false.
     */
    private boolean addEthernet(String ruleId, String subRuleId) {
        // -1 means the state could not be read and the add is abandoned before anything is
        // written; 2 means the rule is already disabled and is written without a disable/enable
        // pair.
        int state = queryRuelState(ruleId);
        if (state == -1) {
            return false;
        } else if (state == 1) {
            if (!disableRule(ruleId)) {
                return false;
            }
        }

        // Values and OIDs are built as two parallel lists: each step adds one entry to both, so
        // index k of v1 is the value for index k of v2.
        Vector v1 = new Vector(); // value
        Vector v2 = new Vector(); // oid
        // Row status
        v1.add(new SnmpInt(4));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.31" + "." + ruleId + "." + subRuleId);

        // A text field or spinner that the form has made non-editable or disabled is left out of
        // the set, so the device keeps its own value for that column.
        if (cfgPanel.ethernetPanel.saFrom_TF.isEditable()) {
            v1.add(new SnmpMACAddress(cfgPanel.ethernetPanel.saFrom_TF.getText()));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.3" + "." + ruleId + "." + subRuleId);
        }
        if (cfgPanel.ethernetPanel.saTo_TF.isEditable()) {
            v1.add(new SnmpMACAddress(cfgPanel.ethernetPanel.saTo_TF.getText()));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.4" + "." + ruleId + "." + subRuleId);
        }
        if (cfgPanel.ethernetPanel.daFrom_TF.isEditable()) {
            v1.add(new SnmpMACAddress(cfgPanel.ethernetPanel.daFrom_TF.getText()));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.5" + "." + ruleId + "." + subRuleId);
        }
        if (cfgPanel.ethernetPanel.daTo_TF.isEditable()) {
            v1.add(new SnmpMACAddress(cfgPanel.ethernetPanel.daTo_TF.getText()));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.6" + "." + ruleId + "." + subRuleId);
        }
        if (cfgPanel.ethernetPanel.vidFrom_SP.isEnabled()) {
            // The spinner value is sent through its string form and parsed back to an int; a value
            // whose text is not a plain integer throws NumberFormatException here, before any set
            // is sent.
            v1.add(new SnmpInt(Integer.parseInt(cfgPanel.ethernetPanel.vidFrom_SP.getValue().toString())));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.9" + "." + ruleId + "." + subRuleId);
        }
        if (cfgPanel.ethernetPanel.vidTo_SP.isEnabled()) {
            v1.add(new SnmpInt(Integer.parseInt(cfgPanel.ethernetPanel.vidTo_SP.getValue().toString())));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.10" + "." + ruleId + "." + subRuleId);
        }
        if (cfgPanel.ethernetPanel.priorityFrom_SP.isEnabled()) {
            v1.add(new SnmpInt(Integer.parseInt(cfgPanel.ethernetPanel.priorityFrom_SP.getValue().toString())));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.11" + "." + ruleId + "." + subRuleId);
        }
        if (cfgPanel.ethernetPanel.priorityTo_SP.isEnabled()) {
            v1.add(new SnmpInt(Integer.parseInt(cfgPanel.ethernetPanel.priorityTo_SP.getValue().toString())));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.12" + "." + ruleId + "." + subRuleId);
        }

        // !!! the index of cb should add 1 because the index of CB begins with 0 and the enum begins with 1, the
        // following cases are the same
        v1.add(new SnmpInt(cfgPanel.ethernetPanel.saType_CB.getSelectedIndex() + 1));
        // For example, if the user picks the seventh combo item (index 6) the device receives 7,
        // which refreshEthernetList later shows as type[6], "any", provided the combo lists the
        // items of type in that order.
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.17" + "." + ruleId + "." + subRuleId);

        v1.add(new SnmpInt(cfgPanel.ethernetPanel.daType_CB.getSelectedIndex() + 1));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.18" + "." + ruleId + "." + subRuleId);

        v1.add(new SnmpInt(cfgPanel.ethernetPanel.vidType_CB.getSelectedIndex() + 1));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.20" + "." + ruleId + "." + subRuleId);

        v1.add(new SnmpInt(cfgPanel.ethernetPanel.priorityType_CB.getSelectedIndex() + 1));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.21" + "." + ruleId + "." + subRuleId);

        // setValues takes typed arrays, so the two lists are copied element by element; both have
        // the same length because every step added to both.
        Object[] objs1 = v2.toArray();
        Object[] objs2 = v1.toArray();

        String[] oids = new String[objs1.length];
        SnmpVar[] snmpVar = new SnmpVar[objs2.length];
        for (int i = 0; i < objs1.length; i++) {
            oids[i] = (String) objs1[i];
            snmpVar[i] = (SnmpVar) objs2[i];
        }
        try {
            // The label and flags are reset just before the set so that setResult and
            // waitForResponce act on this request and not on leftovers from the disable step.
            CONFIG_ACTION = "Add Filter Sub Rule";
            wait = true;
            error = false;
            miniDslamUtil.setValues(oids, snmpVar, 2, "Add Filter Sub Rule");
            // On failure or timeout a rule that was enabled before is enabled again, and the
            // outcome of that enable is not checked, so the rule is not left disabled by a failed
            // add.
            if (!waitForResponce()) {
                if (state == 1) {
                    enableRule(ruleId);
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // After a successful add the rule is enabled only if it was enabled to begin with. A
        // failed enable makes the method return false even though the sub-rule row was written.
        if (state == 1) {
            if (!enableRule(ruleId)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Same sequence as addEthernet, for the IP sub-rule row: address bounds go as SnmpIpAddress
     * built from the text fields, the protocol bounds come from spinners, and the three match
     * types follow with index + 1.
     */
    private boolean addIp(String ruleId, String subRuleId) {
        int state = queryRuelState(ruleId);
        if (state == -1) {
            return false;
        } else if (state == 1) {
            if (!disableRule(ruleId)) {
                return false;
            }
        }
        Vector v1 = new Vector(); // value
        Vector v2 = new Vector(); // oid
        // Row status
        v1.add(new SnmpInt(4));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.20" + "." + ruleId + "." + subRuleId);

        if (cfgPanel.ipPanel.saFrom_IPTF.isEditable()) {
            v1.add(new SnmpIpAddress(cfgPanel.ipPanel.saFrom_IPTF.getText()));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.3" + "." + ruleId + "." + subRuleId);
        }
        if (cfgPanel.ipPanel.saTo_IPTF.isEditable()) {
            v1.add(new SnmpIpAddress(cfgPanel.ipPanel.saTo_IPTF.getText()));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.4" + "." + ruleId + "." + subRuleId);
        }
        if (cfgPanel.ipPanel.daFrom_IPTF.isEditable()) {
            v1.add(new SnmpIpAddress(cfgPanel.ipPanel.daFrom_IPTF.getText()));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.5" + "." + ruleId + "." + subRuleId);
        }
        if (cfgPanel.ipPanel.daTo_IPTF.isEditable()) {
            v1.add(new SnmpIpAddress(cfgPanel.ipPanel.daTo_IPTF.getText()));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.6" + "." + ruleId + "." + subRuleId);
        }
        if (cfgPanel.ipPanel.protocolFrom_SP.isEnabled()) {
            v1.add(new SnmpInt(Integer.parseInt(cfgPanel.ipPanel.protocolFrom_SP.getValue().toString())));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.7" + "." + ruleId + "." + subRuleId);
        }
        if (cfgPanel.ipPanel.protocolTo_SP.isEnabled()) {
            v1.add(new SnmpInt(Integer.parseInt(cfgPanel.ipPanel.protocolTo_SP.getValue().toString())));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.8" + "." + ruleId + "." + subRuleId);
        }

        v1.add(new SnmpInt(cfgPanel.ipPanel.saType_CB.getSelectedIndex() + 1));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.9" + "." + ruleId + "." + subRuleId);

        v1.add(new SnmpInt(cfgPanel.ipPanel.daType_CB.getSelectedIndex() + 1));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.10" + "." + ruleId + "." + subRuleId);

        v1.add(new SnmpInt(cfgPanel.ipPanel.protocolType_CB.getSelectedIndex() + 1));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.11" + "." + ruleId + "." + subRuleId);

        // Transport-header column: combo index 0 sends the first octet-string literal and any
        // other index the second. getTransportHeader reads the first octet of this column back
        // when the table is listed.
        v1.add(new SnmpString(cfgPanel.ipPanel.transType_CB.getSelectedIndex() == 0 ? "'80:00:00:00:'" : "'40:00:00:00:'"));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.15" + "." + ruleId + "." + subRuleId);

        Object[] objs1 = v2.toArray();
        Object[] objs2 = v1.toArray();

        String[] oids = new String[objs1.length];
        SnmpVar[] snmpVar = new SnmpVar[objs2.length];
        for (int i = 0; i < objs1.length; i++) {
            oids[i] = (String) objs1[i];
            snmpVar[i] = (SnmpVar) objs2[i];
        }
        try {
            CONFIG_ACTION = "Add Filter Sub Rule";
            wait = true;
            error = false;
            miniDslamUtil.setValues(oids, snmpVar, 2, "Add Filter Sub Rule");
            if (!waitForResponce()) {
                if (state == 1) {
                    enableRule(ruleId);
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        if (state == 1) {
            if (!enableRule(ruleId)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Same disable, set, enable sequence for the ICMP row. add calls no validation for this kind,
     * so the spinner values are sent as they stand.
     */
    private boolean addIcmp(String ruleId, String subRuleId) {
        int state = queryRuelState(ruleId);
        if (state == -1) {
            return false;
        } else if (state == 1) {
            if (!disableRule(ruleId)) {
                return false;
            }
        }

        Vector v1 = new Vector(); // value
        Vector v2 = new Vector(); // oid
        // Row status
        v1.add(new SnmpInt(4));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.4.1.9" + "." + ruleId + "." + subRuleId);

        if (cfgPanel.icmpPanel.icmpType_SP.isEnabled()) {
            v1.add(new SnmpInt(Integer.parseInt(cfgPanel.icmpPanel.icmpType_SP.getValue().toString())));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.4.1.3" + "." + ruleId + "." + subRuleId);
        }
        if (cfgPanel.icmpPanel.icmpCode_SP.isEnabled()) {
            v1.add(new SnmpInt(Integer.parseInt(cfgPanel.icmpPanel.icmpCode_SP.getValue().toString())));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.4.1.4" + "." + ruleId + "." + subRuleId);
        }
        // combo items equal / unequal / any map to the enum values 1 / 2 / 7
        int tmptype = 0;
        // Worked case: "unequal" at index 1 sends 2, which the ICMP list shows as type[1],
        // "unequal"; "any" at index 2 sends 7, shown as type[6].
        if (cfgPanel.icmpPanel.icmpType_CB.getSelectedIndex() == 0) {
            tmptype = 1;
        } else if (cfgPanel.icmpPanel.icmpType_CB.getSelectedIndex() == 1) {
            tmptype = 2;
        } else if (cfgPanel.icmpPanel.icmpType_CB.getSelectedIndex() == 2) {
            tmptype = 7;
        }
        v1.add(new SnmpInt(tmptype));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.4.1.5" + "." + ruleId + "." + subRuleId);

        if (cfgPanel.icmpPanel.icmpCode_CB.getSelectedIndex() == 0) {
            tmptype = 1;
        } else if (cfgPanel.icmpPanel.icmpCode_CB.getSelectedIndex() == 1) {
            tmptype = 2;
        } else if (cfgPanel.icmpPanel.icmpCode_CB.getSelectedIndex() == 2) {
            tmptype = 7;
        }
        v1.add(new SnmpInt(tmptype));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.4.1.6" + "." + ruleId + "." + subRuleId);

        // Uses the same two transport literals as addIp: index 0 selects the first, everything
        // else the second.
        v1.add(new SnmpString(cfgPanel.icmpPanel.transType_CB.getSelectedIndex() == 0 ? "'80:00:00:00:'"
                : "'40:00:00:00:'"));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.4.1.8" + "." + ruleId + "." + subRuleId);

        Object[] objs1 = v2.toArray();
        Object[] objs2 = v1.toArray();

        String[] oids = new String[objs1.length];
        SnmpVar[] snmpVar = new SnmpVar[objs2.length];
        for (int i = 0; i < objs1.length; i++) {
            oids[i] = (String) objs1[i];
            snmpVar[i] = (SnmpVar) objs2[i];
        }
        try {
            CONFIG_ACTION = "Add Filter Sub Rule";
            wait = true;
            error = false;
            miniDslamUtil.setValues(oids, snmpVar, 2, "Add Filter Sub Rule");

            if (!waitForResponce()) {
                if (state == 1) {
                    enableRule(ruleId);
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        if (state == 1) {
            if (!enableRule(ruleId)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Same sequence for the IGMP row: type and code come from spinners with three-way match
     * combos, and the group address range comes as SnmpIpAddress values from the two text fields.
     */
    private boolean addIgmp(String ruleId, String subRuleId) {
        int state = queryRuelState(ruleId);
        if (state == -1) {
            return false;
        } else if (state == 1) {
            if (!disableRule(ruleId)) {
                return false;
            }
        }
        Vector v1 = new Vector(); // value
        Vector v2 = new Vector(); // oid
        // Row status
        v1.add(new SnmpInt(4));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.5.1.12" + "." + ruleId + "." + subRuleId);

        if (cfgPanel.igmpPanel.igmpType_SP.isEnabled()) {
            v1.add(new SnmpInt(Integer.parseInt(cfgPanel.igmpPanel.igmpType_SP.getValue().toString())));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.5.1.3" + "." + ruleId + "." + subRuleId);
        }
        if (cfgPanel.igmpPanel.igmpCode_SP.isEnabled()) {
            v1.add(new SnmpInt(Integer.parseInt(cfgPanel.igmpPanel.igmpCode_SP.getValue().toString())));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.5.1.4" + "." + ruleId + "." + subRuleId);
        }
        if (cfgPanel.igmpPanel.groupAddressFrom_IPTF.isEditable()) {
            v1.add(new SnmpIpAddress(cfgPanel.igmpPanel.groupAddressFrom_IPTF.getText()));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.5.1.5" + "." + ruleId + "." + subRuleId);
        }
        if (cfgPanel.igmpPanel.groupAddressTo_IPTF.isEditable()) {
            v1.add(new SnmpIpAddress(cfgPanel.igmpPanel.groupAddressTo_IPTF.getText()));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.5.1.6" + "." + ruleId + "." + subRuleId);
        }

        // combo items equal / unequal / any map to the enum values 1 / 2 / 7
        int tmptype = 0;
        if (cfgPanel.igmpPanel.igmpType_CB.getSelectedIndex() == 0) {
            tmptype = 1;
        } else if (cfgPanel.igmpPanel.igmpType_CB.getSelectedIndex() == 1) {
            tmptype = 2;
        } else if (cfgPanel.igmpPanel.igmpType_CB.getSelectedIndex() == 2) {
            tmptype = 7;
        }
        v1.add(new SnmpInt(tmptype));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.5.1.7" + "." + ruleId + "." + subRuleId);

        // Reset so that a code-combo index outside 0 to 2 sends 0 rather than whatever the type
        // combo produced.
        tmptype = 0;
        if (cfgPanel.igmpPanel.igmpCode_CB.getSelectedIndex() == 0) {
            tmptype = 1;
        } else if (cfgPanel.igmpPanel.igmpCode_CB.getSelectedIndex() == 1) {
            tmptype = 2;
        } else if (cfgPanel.igmpPanel.igmpCode_CB.getSelectedIndex() == 2) {
            tmptype = 7;
        }
        v1.add(new SnmpInt(tmptype));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.5.1.8" + "." + ruleId + "." + subRuleId);

        // The group address match combo uses the plain index + 1 mapping, unlike the three-way
        // type and code combos above.
        v1.add(new SnmpInt(cfgPanel.igmpPanel.groupAddressType_CB.getSelectedIndex() + 1));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.5.1.9" + "." + ruleId + "." + subRuleId);

        v1.add(new SnmpString(cfgPanel.igmpPanel.transType_CB.getSelectedIndex() == 0 ? "'80:00:00:00:'"
                : "'40:00:00:00:'"));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.5.1.11" + "." + ruleId + "." + subRuleId);

        Object[] objs1 = v2.toArray();
        Object[] objs2 = v1.toArray();

        String[] oids = new String[objs1.length];
        SnmpVar[] snmpVar = new SnmpVar[objs2.length];
        for (int i = 0; i < objs1.length; i++) {
            oids[i] = (String) objs1[i];
            snmpVar[i] = (SnmpVar) objs2[i];
        }
        try {
            CONFIG_ACTION = "Add Filter Sub Rule";
            wait = true;
            error = false;
            miniDslamUtil.setValues(oids, snmpVar, 2, "Add Filter Sub Rule");
            if (!waitForResponce()) {
                if (state == 1) {
                    enableRule(ruleId);
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        if (state == 1) {
            if (!enableRule(ruleId)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Same sequence for the TCP row: source and destination port bounds from four spinners, two
     * match types with index + 1, then the transport literal in column 10.
     */
    private boolean addTcp(String ruleId, String subRuleId) {
        int state = queryRuelState(ruleId);
        if (state == -1) {
            return false;
        } else if (state == 1) {
            if (!disableRule(ruleId)) {
                return false;
            }
        }

        Vector v1 = new Vector(); // value
        Vector v2 = new Vector(); // oid
        // Row status
        v1.add(new SnmpInt(4));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.6.1.11" + "." + ruleId + "." + subRuleId);

        if (cfgPanel.tcpPanel.spFrom_SP.isEnabled()) {
            v1.add(new SnmpInt(Integer.parseInt(cfgPanel.tcpPanel.spFrom_SP.getValue().toString())));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.6.1.3" + "." + ruleId + "." + subRuleId);
        }
        if (cfgPanel.tcpPanel.spTo_SP.isEnabled()) {
            v1.add(new SnmpInt(Integer.parseInt(cfgPanel.tcpPanel.spTo_SP.getValue().toString())));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.6.1.4" + "." + ruleId + "." + subRuleId);
        }
        if (cfgPanel.tcpPanel.dpFrom_SP.isEnabled()) {
            v1.add(new SnmpInt(Integer.parseInt(cfgPanel.tcpPanel.dpFrom_SP.getValue().toString())));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.6.1.5" + "." + ruleId + "." + subRuleId);
        }
        if (cfgPanel.tcpPanel.dpTo_SP.isEnabled()) {
            v1.add(new SnmpInt(Integer.parseInt(cfgPanel.tcpPanel.dpTo_SP.getValue().toString())));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.6.1.6" + "." + ruleId + "." + subRuleId);
        }
        v1.add(new SnmpInt(cfgPanel.tcpPanel.spType_CB.getSelectedIndex() + 1));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.6.1.7" + "." + ruleId + "." + subRuleId);

        v1.add(new SnmpInt(cfgPanel.tcpPanel.dpType_CB.getSelectedIndex() + 1));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.6.1.8" + "." + ruleId + "." + subRuleId);

        v1.add(new SnmpString(cfgPanel.tcpPanel.transType_CB.getSelectedIndex() == 0 ? "'80:00:00:00:'" : "'40:00:00:00:'"));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.6.1.10" + "." + ruleId + "." + subRuleId);

        Object[] objs1 = v2.toArray();
        Object[] objs2 = v1.toArray();

        String[] oids = new String[objs1.length];
        SnmpVar[] snmpVar = new SnmpVar[objs2.length];
        for (int i = 0; i < objs1.length; i++) {
            oids[i] = (String) objs1[i];
            snmpVar[i] = (SnmpVar) objs2[i];
        }
        try {
            CONFIG_ACTION = "Add Filter Sub Rule";
            wait = true;
            error = false;
            miniDslamUtil.setValues(oids, snmpVar, 2, "Add Filter Sub Rule");

            if (!waitForResponce()) {
                if (state == 1) {
                    enableRule(ruleId);
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        if (state == 1) {
            if (!enableRule(ruleId)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Same sequence and column layout as addTcp, applied to the UDP sub-rule table.
     */
    private boolean addUdp(String ruleId, String subRuleId) {
        int state = queryRuelState(ruleId);
        if (state == -1) {
            return false;
        } else if (state == 1) {
            if (!disableRule(ruleId)) {
                return false;
            }
        }

        Vector v1 = new Vector(); // value
        Vector v2 = new Vector(); // oid
        // Row status
        v1.add(new SnmpInt(4));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.7.1.11" + "." + ruleId + "." + subRuleId);

        if (cfgPanel.udpPanel.spFrom_SP.isEnabled()) {
            v1.add(new SnmpInt(Integer.parseInt(cfgPanel.udpPanel.spFrom_SP.getValue().toString())));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.7.1.3" + "." + ruleId + "." + subRuleId);
        }
        if (cfgPanel.udpPanel.spTo_SP.isEnabled()) {
            v1.add(new SnmpInt(Integer.parseInt(cfgPanel.udpPanel.spTo_SP.getValue().toString())));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.7.1.4" + "." + ruleId + "." + subRuleId);
        }
        if (cfgPanel.udpPanel.dpFrom_SP.isEnabled()) {
            v1.add(new SnmpInt(Integer.parseInt(cfgPanel.udpPanel.dpFrom_SP.getValue().toString())));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.7.1.5" + "." + ruleId + "." + subRuleId);
        }
        if (cfgPanel.udpPanel.dpTo_SP.isEnabled()) {
            v1.add(new SnmpInt(Integer.parseInt(cfgPanel.udpPanel.dpTo_SP.getValue().toString())));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.7.1.6" + "." + ruleId + "." + subRuleId);
        }
        v1.add(new SnmpInt(cfgPanel.udpPanel.spType_CB.getSelectedIndex() + 1));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.7.1.7" + "." + ruleId + "." + subRuleId);

        v1.add(new SnmpInt(cfgPanel.udpPanel.dpType_CB.getSelectedIndex() + 1));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.7.1.8" + "." + ruleId + "." + subRuleId);

        v1.add(new SnmpString(cfgPanel.udpPanel.transType_CB.getSelectedIndex() == 0 ? "'80:00:00:00:'" : "'40:00:00:00:'"));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.7.1.10" + "." + ruleId + "." + subRuleId);

        Object[] objs1 = v2.toArray();
        Object[] objs2 = v1.toArray();

        String[] oids = new String[objs1.length];
        SnmpVar[] snmpVar = new SnmpVar[objs2.length];
        for (int i = 0; i < objs1.length; i++) {
            oids[i] = (String) objs1[i];
            snmpVar[i] = (SnmpVar) objs2[i];
        }
        try {
            CONFIG_ACTION = "Add Filter Sub Rule";
            wait = true;
            error = false;
            miniDslamUtil.setValues(oids, snmpVar, 2, "Add Filter Sub Rule");

            if (!waitForResponce()) {
                if (state == 1) {
                    enableRule(ruleId);
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        if (state == 1) {
            if (!enableRule(ruleId)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Same sequence for the PPP row, which carries only a protocol-type range, its match type and
     * the row status.
     */
    private boolean addPpp(String ruleId, String subRuleId) {
        int state = queryRuelState(ruleId);
        if (state == -1) {
            return false;
        } else if (state == 1) {
            if (!disableRule(ruleId)) {
                return false;
            }
        }
        Vector v1 = new Vector(); // value
        Vector v2 = new Vector(); // oid
        // Row status
        v1.add(new SnmpInt(4));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.15.1.7" + "." + ruleId + "." + subRuleId);

        if (cfgPanel.pppPanel.protocolTypeFrom_SP.isEnabled()) {
            v1.add(new SnmpInt(Integer.parseInt(cfgPanel.pppPanel.protocolTypeFrom_SP.getValue().toString())));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.15.1.3" + "." + ruleId + "." + subRuleId);
        }
        if (cfgPanel.pppPanel.protocolTypeTo_SP.isEnabled()) {
            v1.add(new SnmpInt(Integer.parseInt(cfgPanel.pppPanel.protocolTypeTo_SP.getValue().toString())));
            v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.15.1.4" + "." + ruleId + "." + subRuleId);
        }

        v1.add(new SnmpInt(cfgPanel.pppPanel.protocolType_CB.getSelectedIndex() + 1));
        v2.add(".1.3.6.1.4.1.3646.1300.8.1.10.15.1.5" + "." + ruleId + "." + subRuleId);

        Object[] objs1 = v2.toArray();
        Object[] objs2 = v1.toArray();

        String[] oids = new String[objs1.length];
        SnmpVar[] snmpVar = new SnmpVar[objs2.length];
        for (int i = 0; i < objs1.length; i++) {
            oids[i] = (String) objs1[i];
            snmpVar[i] = (SnmpVar) objs2[i];
        }
        try {
            CONFIG_ACTION = "Add Filter Sub Rule";
            wait = true;
            error = false;
            miniDslamUtil.setValues(oids, snmpVar, 2, "Add Filter Sub Rule");
            if (!waitForResponce()) {
                if (state == 1) {
                    enableRule(ruleId);
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        if (state == 1) {
            if (!enableRule(ruleId)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Appends the items in array order. A null combo, a null array or an empty array leaves the
     * combo unchanged; null entries inside the array are passed to addItem as they are.
     */
    public static void addItems2JComboBox(JComboBox cb, String items[]) {
        if (cb == null || items == null || items.length <= 0) {
            return;
        }
        for (int i = 0; i < items.length; i++) {
            cb.addItem(items[i]);
        }
    }

    /**
     * Replaces the table's model with a DefaultTableModel whose cells are never editable, then
     * adds one column per header. Any rows the old model held are dropped, so this must run before
     * the first refresh.
     */
    public void initTable(JTable table, String[] column) {
        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        });
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        for (int i = 0; i < column.length; i++) {
            model.addColumn(column[i]);
        }
    }

    /**
     * Runs init, hands the parameter object to the SNMP helper, then calls the type-combo handler
     * directly, which puts the selected table in view and starts the first refresh.
     */
    public void customInit(Applet applet) {
        init();
        miniDslamUtil.setParameterObject(po);
        this.refreshTypeCB_actionPerformed(null);
    }

    /**
     * Only interrupts the refresh thread; the dialog and SNMP helper are left as they are.
     */
    public void destroy() {
        this.stopQueryThread();
    }

    /**
     * Keeps the properties and copies them into the same ParameterObject that customInit hands to
     * the SNMP helper.
     */
    public void setProperties(Properties props) {
        this.props = props;
        this.po.setParameters(props);
    }

    /**
     * The three buttons are always switched together: refreshes and set failures turn them off and
     * on as a group.
     */
    public void setBtnState(boolean state) {
        refreshBtn.setEnabled(state);
        addBtn.setEnabled(state);
        deleteBtn.setEnabled(state);
    }

    /**
     * Refresh body executed on a query thread: busy cursor, buttons off, all eight tables emptied,
     * then the seven per-kind lists are read in a fixed order and merged into the combined table.
     */
    public void run() {
        this.setBusyCursor();
        this.setBtnState(false);
        this.clearScreen();

        // Each list method returns null only when its query failed with an error string. The
        // refresh stops at the first such failure and restores the controls, leaving the kinds
        // already read on screen and the combined table empty.
        String[][] ethernetRows = refreshEthernetList();
        if (ethernetRows == null) {
            setBtnState(true);
            setNormalCursor();
            return;
        }
        String[][] ipRows = refreshIpList();
        if (ipRows == null) {
            setBtnState(true);
            setNormalCursor();
            return;
        }
        String[][] icmpRows = refreshIcmpList();
        if (icmpRows == null) {
            setBtnState(true);
            setNormalCursor();
            return;
        }
        String[][] igmpRows = refreshIgmpList();
        if (igmpRows == null) {
            setBtnState(true);
            setNormalCursor();
            return;
        }
        String[][] tcpRows = refreshTcpList();
        if (tcpRows == null) {
            setBtnState(true);
            setNormalCursor();
            return;
        }
        String[][] udpRows = refreshUdpList();
        if (udpRows == null) {
            setBtnState(true);
            setNormalCursor();
            return;
        }
        String[][] pppRows = refreshPppList();
        if (pppRows == null) {
            setBtnState(true);
            setNormalCursor();
            return;
        }

        // Sized for every row, but each kind's loop restarts at index 0 and overwrites the same
        // slots. This works because DefaultTableModel.addRow copies the array into a new Vector,
        // so the rows already added are not changed.
        String[][] refreshRows = new String[ethernetRows.length + ipRows.length + icmpRows.length + igmpRows.length + tcpRows.length + udpRows.length + pppRows.length][4];
        if (ethernetRows.length > 0) {
            for (int i = 0; i < ethernetRows.length; i++) {
                refreshRows[i][0] = ethernetRows[i][0];
                refreshRows[i][1] = ethernetRows[i][1];
                refreshRows[i][2] = "Ethernet";
                // The summary text is built from the Ethernet row's columns 2 to 6: source MAC,
                // destination MAC, VLAN, priority and Ethernet type, each already prefixed with
                // its operator.
                refreshRows[i][3] = "SA " + ethernetRows[i][2] + " , DA " + ethernetRows[i][3] + " , VLAN ID " + ethernetRows[i][4] + " , Priority Tag " + ethernetRows[i][5]
                        + " , Ethernet Type " + ethernetRows[i][6];
                ((DefaultTableModel) table_all.getModel()).addRow(refreshRows[i]);
            }
        }
        if (ipRows.length > 0) {
            for (int i = 0; i < ipRows.length; i++) {
                refreshRows[i][0] = ipRows[i][0];
                refreshRows[i][1] = ipRows[i][1];
                refreshRows[i][2] = "IP";
                // Uses IP columns 2 to 5; column 4 holds the protocol range built by refreshIpList
                // and is shown here under the "Priority Tag" label.
                refreshRows[i][3] = "SA " + ipRows[i][2] + " , DA " + ipRows[i][3] + " , Priority Tag " + ipRows[i][4] + " , Tansport Header " + ipRows[i][5];
                ((DefaultTableModel) table_all.getModel()).addRow(refreshRows[i]);
            }
        }
        if (icmpRows.length > 0) {
            for (int i = 0; i < icmpRows.length; i++) {
                refreshRows[i][0] = icmpRows[i][0];
                refreshRows[i][1] = icmpRows[i][1];
                refreshRows[i][2] = "ICMP";
                refreshRows[i][3] = "ICMP Type " + icmpRows[i][2] + " , ICMP Code " + icmpRows[i][3] + " , Tansport Header " + icmpRows[i][4];
                ((DefaultTableModel) table_all.getModel()).addRow(refreshRows[i]);
            }
        }
        if (igmpRows.length > 0) {
            for (int i = 0; i < igmpRows.length; i++) {
                refreshRows[i][0] = igmpRows[i][0];
                refreshRows[i][1] = igmpRows[i][1];
                refreshRows[i][2] = "IGMP";
                refreshRows[i][3] = "IGMP Type " + igmpRows[i][2] + " , IGMP Code " + igmpRows[i][3] + " , Group Address " + igmpRows[i][4] + " , Tansport Header "
                        + igmpRows[i][5];
                ((DefaultTableModel) table_all.getModel()).addRow(refreshRows[i]);
            }
        }
        if (tcpRows.length > 0) {
            for (int i = 0; i < tcpRows.length; i++) {
                refreshRows[i][0] = tcpRows[i][0];
                refreshRows[i][1] = tcpRows[i][1];
                refreshRows[i][2] = "TCP";
                refreshRows[i][3] = "Source Port " + tcpRows[i][2] + " , Destination Port " + tcpRows[i][3] + " , Tansport Header " + tcpRows[i][4];
                ((DefaultTableModel) table_all.getModel()).addRow(refreshRows[i]);
            }
        }
        if (udpRows.length > 0) {
            for (int i = 0; i < udpRows.length; i++) {
                refreshRows[i][0] = udpRows[i][0];
                refreshRows[i][1] = udpRows[i][1];
                refreshRows[i][2] = "UDP";
                refreshRows[i][3] = "Source Port " + udpRows[i][2] + " , Destination Port " + udpRows[i][3] + " , Tansport Header " + udpRows[i][4];
                ((DefaultTableModel) table_all.getModel()).addRow(refreshRows[i]);
            }
        }
        if (pppRows.length > 0) {
            for (int i = 0; i < pppRows.length; i++) {
                refreshRows[i][0] = pppRows[i][0];
                refreshRows[i][1] = pppRows[i][1];
                refreshRows[i][2] = "PPP";
                // PPP rows have only the protocol-type column, so the summary holds just that
                // value.
                refreshRows[i][3] = "Protocol Type " + pppRows[i][2];
                ((DefaultTableModel) table_all.getModel()).addRow(refreshRows[i]);
            }
        }

        // Reached only when all seven reads succeeded; the buttons and cursor are restored as on
        // the abort paths.
        setBtnState(true);
        setNormalCursor();
    }

    /**
     * Walks the Ethernet sub-rule table and returns one 7-column string row per entry, also adding
     * each row to table_ethernet. Returns null when the query failed with an error string, and an
     * empty array when the query returned no rows.
     */
    private String[][] refreshEthernetList() {
        String[][] refreshRows = null;

        // The position of each OID in this array is the column index used below: 0 to 3 are the
        // source and destination MAC bounds, 4 and 5 VLAN, 6 and 7 priority, 8 to 11 their match
        // types, 12 and 13 the Ethernet type bounds, 14 its match type.
        String[] oids = { ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.3", ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.4",
                ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.5", ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.6",
                ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.9", ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.10",
                ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.11", ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.12",
                ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.17", ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.18",
                ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.20", ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.21",
                ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.7", ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.8",
                ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.19" };
        // The result is treated as one SnmpVarBind array per table row, holding the requested
        // columns in the order of oids.
        Object configSNMPObj = miniDslamUtil.queryValues(oids, null, 6);
        if (configSNMPObj == null || configSNMPObj instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == 22) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);
            } else {
                if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
            }
            // When the query gives nothing but the helper has no error string, execution falls
            // through; a null result then yields the empty array below, so an empty table is a
            // success for run.
            if (miniDslamUtil.getLastErrorString() != null) {
                return refreshRows;
            }
        }
        SnmpVarBind[][] configInfos = (SnmpVarBind[][]) configSNMPObj;

        refreshRows = new String[0][7];
        if (configInfos != null && configInfos.length > 0) {
            refreshRows = new String[configInfos.length][7];
            for (int i = 0; i < configInfos.length; i++) {
                SnmpVarBind[] configInfo = configInfos[i];
                // The last two components of the instance OID are the row index. For example,
                // ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.3.5.2" gives rule 5 and sub-rule 2.
                long[] keys = configInfo[0].getObjectID().toLongArray();
                refreshRows[i][0] = keys[keys.length - 2] + "";
                refreshRows[i][1] = keys[keys.length - 1] + "";

                String op = "";
                String str1 = "";
                String str2 = "";
                String str5 = "";
                // the six octets of a MAC address as two-digit hex strings
                String[] mac = new String[6];
                // Each character of the string form is taken as one octet and printed as two hex
                // digits, so 0x0a becomes "a" and then "0a". The string form must hold at least
                // six characters.
                for (int k = 0; k < 6; k++) {
                    mac[k] = Integer.toHexString(configInfo[0].getVariable().toString().charAt(k));
                    if (mac[k].length() == 1) {
                        mac[k] = "0" + mac[k];
                    }
                }
                str1 = " " + mac[0] + ":" + mac[1] + ":" + mac[2] + ":" + mac[3] + ":" + mac[4] + ":" + mac[5];
                for (int k = 0; k < 6; k++) {
                    mac[k] = Integer.toHexString(configInfo[1].getVariable().toString().charAt(k));
                    if (mac[k].length() == 1) {
                        mac[k] = "0" + mac[k];
                    }
                }
                str2 = " ~ " + mac[0] + ":" + mac[1] + ":" + mac[2] + ":" + mac[3] + ":" + mac[4] + ":" + mac[5];

                // The destination-from octets are decoded before the source operator is applied
                // and are kept in mac until the destination cell is built below, so nothing may
                // reuse mac in between.
                for (int k = 0; k < 6; k++) {
                    mac[k] = Integer.toHexString(configInfo[2].getVariable().toString().charAt(k));
                    if (mac[k].length() == 1) {
                        mac[k] = "0" + mac[k];
                    }
                }

                // Cell format: types 1 to 6 show the operator and the lower value, 8 and 9 show
                // "from ~ to", 7 shows only "any". For example, type 8 with VLAN 10 and 20 gives
                // "in range: 10 ~ 20"; a value outside 1 to 9 leaves the operator empty and shows
                // both ends.
                int opType = Integer.parseInt(configInfo[8].getVariable().toString());
                if (opType >= 1 && opType <= 6) {
                    op = type[opType - 1] + ":";
                    str2 = "";
                } else if (opType == 9 || opType == 8) {
                    op = type[opType - 1] + ":";
                } else if (opType == 7) {
                    op = type[opType - 1];
                    str1 = "";
                    str2 = "";
                }
                refreshRows[i][2] = op + str1 + str2;

                op = "";
                // Lower destination bound from the octets decoded before the source cell was
                // finished.
                str1 = " " + mac[0] + ":" + mac[1] + ":" + mac[2] + ":" + mac[3] + ":" + mac[4] + ":" + mac[5];

                for (int k = 0; k < 6; k++) {
                    mac[k] = Integer.toHexString(configInfo[3].getVariable().toString().charAt(k));
                    if (mac[k].length() == 1) {
                        mac[k] = "0" + mac[k];
                    }
                }
                str2 = " ~ " + mac[0] + ":" + mac[1] + ":" + mac[2] + ":" + mac[3] + ":" + mac[4] + ":" + mac[5];

                opType = Integer.parseInt(configInfo[9].getVariable().toString());
                if (opType >= 1 && opType <= 6) {
                    op = type[opType - 1] + ":";
                    str2 = "";
                } else if (opType == 9 || opType == 8) {
                    op = type[opType - 1] + ":";
                } else if (opType == 7) {
                    op = type[opType - 1];
                    str1 = "";
                    str2 = "";
                }
                refreshRows[i][3] = op + str1 + str2;

                op = "";
                // VLAN bounds are plain integers shown through their string form, with the
                // operator taken from column 10.
                str1 = " " + configInfo[4].getVariable().toString();
                str2 = " ~ " + configInfo[5].getVariable().toString();
                opType = Integer.parseInt(configInfo[10].getVariable().toString());
                if (opType >= 1 && opType <= 6) {
                    op = type[opType - 1] + ":";
                    str2 = "";
                } else if (opType == 9 || opType == 8) {
                    op = type[opType - 1] + ":";
                } else if (opType == 7) {
                    op = type[opType - 1];
                    str1 = "";
                    str2 = "";
                }
                refreshRows[i][4] = op + str1 + str2;

                op = "";
                str1 = " " + configInfo[6].getVariable().toString();
                str2 = " ~ " + configInfo[7].getVariable().toString();
                opType = Integer.parseInt(configInfo[11].getVariable().toString());
                if (opType >= 1 && opType <= 6) {
                    op = type[opType - 1] + ":";
                    str2 = "";
                } else if (opType == 9 || opType == 8) {
                    op = type[opType - 1] + ":";
                } else if (opType == 7) {
                    op = type[opType - 1];
                    str1 = "";
                    str2 = "";
                }
                refreshRows[i][5] = op + str1 + str2;

                op = "";
                // The Ethernet type is printed as four hex digits: 255 becomes "ff" and then
                // "00ff", giving " 0x00ff". The upper end is padded the same way but shown without
                // the "0x" prefix.
                str5 = Integer.toHexString(Integer.parseInt(configInfo[12].getVariable().toString()));
                while (str5.length() < 4) {
                    str5 = "0" + str5;
                }
                str1 = " 0x" + str5;
                str5 = Integer.toHexString(Integer.parseInt(configInfo[13].getVariable().toString()));
                while (str5.length() < 4) {
                    str5 = "0" + str5;
                }
                str2 = " ~ " + str5;

                opType = Integer.parseInt(configInfo[14].getVariable().toString());
                if (opType >= 1 && opType <= 6) {
                    op = type[opType - 1] + ":";
                    str2 = "";
                } else if (opType == 9 || opType == 8) {
                    op = type[opType - 1] + ":";
                } else if (opType == 7) {
                    op = type[opType - 1];
                    str1 = "";
                    str2 = "";
                }
                refreshRows[i][6] = op + str1 + str2;

                if (refreshRows != null) {
                    ((DefaultTableModel) table_ethernet.getModel()).addRow(refreshRows[i]);
                }
            }
        }
        return refreshRows;
    }

    /**
     * Walks the IP sub-rule table into 6-column rows for table_ip, with the same null and empty
     * rules as refreshEthernetList.
     */
    private String[][] refreshIpList() {
        String[][] refreshRows = null;
        // Column positions: 0 to 3 source and destination address bounds, 4 and 5 their match
        // types, 6 and 7 the protocol bounds, 8 the protocol match type, 9 the transport header.
        String[] oids = { ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.3", ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.4",
                ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.5", ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.6",
                ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.9", ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.10",
                ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.7", ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.8",
                ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.11", ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.15" };
        Object configSNMPObj = miniDslamUtil.queryValues(oids, null, 6);
        if (configSNMPObj == null || configSNMPObj instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == 22) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);
            } else {
                if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
            }
            if (miniDslamUtil.getLastErrorString() != null) {
                return refreshRows;
            }
        }
        refreshRows = new String[0][6];
        SnmpVarBind[][] configInfos = (SnmpVarBind[][]) configSNMPObj;
        if (configInfos != null && configInfos.length > 0) {
            refreshRows = new String[configInfos.length][6];
            for (int i = 0; i < configInfos.length; i++) {
                SnmpVarBind[] configInfo = configInfos[i];
                long[] keys = configInfo[0].getObjectID().toLongArray();
                refreshRows[i][0] = keys[keys.length - 2] + "";
                refreshRows[i][1] = keys[keys.length - 1] + "";
                String op = "";
                String str1 = "";
                String str2 = "";
                str1 = " " + configInfo[0].getVariable().toString();
                str2 = " ~ " + configInfo[1].getVariable().toString();
                int opType = Integer.parseInt(configInfo[4].getVariable().toString());
                if (opType >= 1 && opType <= 6) {
                    op = type[opType - 1] + ":";
                    str2 = "";
                } else if (opType == 9 || opType == 8) {
                    op = type[opType - 1] + ":";
                } else if (opType == 7) {
                    op = type[opType - 1];
                    str1 = "";
                    str2 = "";
                }
                refreshRows[i][2] = op + str1 + str2;

                op = "";
                str1 = "";
                str2 = "";

                str1 = " " + configInfo[2].getVariable().toString();
                str2 = " ~ " + configInfo[3].getVariable().toString();

                opType = Integer.parseInt(configInfo[5].getVariable().toString());
                if (opType >= 1 && opType <= 6) {
                    op = type[opType - 1] + ":";
                    str2 = "";
                } else if (opType == 9 || opType == 8) {
                    op = type[opType - 1] + ":";
                } else if (opType == 7) {
                    op = type[opType - 1];
                    str1 = "";
                    str2 = "";
                }
                refreshRows[i][3] = op + str1 + str2;

                op = "";
                str1 = "";
                str2 = "";
                str1 = " " + configInfo[6].getVariable().toString();
                str2 = " ~ " + configInfo[7].getVariable().toString();
                opType = Integer.parseInt(configInfo[8].getVariable().toString());
                if (opType >= 1 && opType <= 6) {
                    op = type[opType - 1] + ":";
                    str2 = "";
                } else if (opType == 9 || opType == 8) {
                    op = type[opType - 1] + ":";
                } else if (opType == 7) {
                    op = type[opType - 1];
                    str1 = "";
                    str2 = "";
                }
                refreshRows[i][4] = op + str1 + str2;

                // The transport cell is decoded from the octet string by getTransportHeader rather
                // than shown raw.
                refreshRows[i][5] = this.getTransportHeader(configInfo[9]);

                if (refreshRows != null) {
                    ((DefaultTableModel) table_ip.getModel()).addRow(refreshRows[i]);
                }
            }
        }
        return refreshRows;
    }

    /**
     * Walks the ICMP sub-rule table into 5-column rows for table_icmp, with the same null and
     * empty rules as the other list methods.
     */
    private String[][] refreshIcmpList() {
        String[][] refreshRows = null;
        String[] oids = { ".1.3.6.1.4.1.3646.1300.8.1.10.4.1.3", ".1.3.6.1.4.1.3646.1300.8.1.10.4.1.4",
                ".1.3.6.1.4.1.3646.1300.8.1.10.4.1.5", ".1.3.6.1.4.1.3646.1300.8.1.10.4.1.6",
                ".1.3.6.1.4.1.3646.1300.8.1.10.4.1.8" };
        Object configSNMPObj = miniDslamUtil.queryValues(oids, null, 6);
        if (configSNMPObj == null || configSNMPObj instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == 22) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);
            } else {
                if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
            }
            if (miniDslamUtil.getLastErrorString() != null) {
                return refreshRows;
            }
        }
        refreshRows = new String[0][5];
        SnmpVarBind[][] configInfos = (SnmpVarBind[][]) configSNMPObj;
        if (configInfos != null && configInfos.length > 0) {
            refreshRows = new String[configInfos.length][5];
            for (int i = 0; i < configInfos.length; i++) {
                SnmpVarBind[] configInfo = configInfos[i];
                long[] keys = configInfo[0].getObjectID().toLongArray();
                refreshRows[i][0] = keys[keys.length - 2] + "";
                refreshRows[i][1] = keys[keys.length - 1] + "";

                String op = "";
                String str1 = "";
                String str2 = "";
                // ICMP type and code are each read from a single column, so both ends of the range
                // text come from the same value; with match type 8 or 9 the value appears on both
                // sides of "~".
                str1 = " " + configInfo[0].getVariable().toString();
                str2 = " ~ " + configInfo[0].getVariable().toString();
                int opType = Integer.parseInt(configInfo[2].getVariable().toString());
                if (opType >= 1 && opType <= 6) {
                    op = type[opType - 1] + ":";
                    str2 = "";
                } else if (opType == 9 || opType == 8) {
                    op = type[opType - 1] + ":";
                } else if (opType == 7) {
                    op = type[opType - 1];
                    str1 = "";
                    str2 = "";
                }
                refreshRows[i][2] = op + str1 + str2;

                op = "";
                str1 = "";
                str2 = "";
                str1 = " " + configInfo[1].getVariable().toString();
                str2 = " ~ " + configInfo[1].getVariable().toString();
                opType = Integer.parseInt(configInfo[3].getVariable().toString());
                if (opType >= 1 && opType <= 6) {
                    op = type[opType - 1] + ":";
                    str2 = "";
                } else if (opType == 9 || opType == 8) {
                    op = type[opType - 1] + ":";
                } else if (opType == 7) {
                    op = type[opType - 1];
                    str1 = "";
                    str2 = "";
                }
                refreshRows[i][3] = op + str1 + str2;

                refreshRows[i][4] = this.getTransportHeader(configInfo[4]);

                if (refreshRows != null) {
                    ((DefaultTableModel) table_icmp.getModel()).addRow(refreshRows[i]);
                }
            }
        }
        return refreshRows;
    }

    /**
     * Walks the IGMP sub-rule table into 6-column rows for table_igmp: type, code, group address
     * range and transport header.
     */
    private String[][] refreshIgmpList() {
        String[][] refreshRows = null;
        String[] oids = { ".1.3.6.1.4.1.3646.1300.8.1.10.5.1.3", ".1.3.6.1.4.1.3646.1300.8.1.10.5.1.4",
                ".1.3.6.1.4.1.3646.1300.8.1.10.5.1.5", ".1.3.6.1.4.1.3646.1300.8.1.10.5.1.6",
                ".1.3.6.1.4.1.3646.1300.8.1.10.5.1.7", ".1.3.6.1.4.1.3646.1300.8.1.10.5.1.8",
                ".1.3.6.1.4.1.3646.1300.8.1.10.5.1.9", ".1.3.6.1.4.1.3646.1300.8.1.10.5.1.11" };
        Object configSNMPObj = miniDslamUtil.queryValues(oids, null, 6);
        if (configSNMPObj == null || configSNMPObj instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == 22) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);
            } else {
                if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
            }
            if (miniDslamUtil.getLastErrorString() != null) {
                return refreshRows;
            }
        }
        refreshRows = new String[0][6];
        SnmpVarBind[][] configInfos = (SnmpVarBind[][]) configSNMPObj;
        if (configInfos != null && configInfos.length > 0) {
            refreshRows = new String[configInfos.length][6];
            for (int i = 0; i < configInfos.length; i++) {
                SnmpVarBind[] configInfo = configInfos[i];
                long[] keys = configInfo[0].getObjectID().toLongArray();
                refreshRows[i][0] = keys[keys.length - 2] + "";
                refreshRows[i][1] = keys[keys.length - 1] + "";
                String op = "";
                String str1 = "";
                String str2 = "";
                str1 = " " + configInfo[0].getVariable().toString();
                str2 = " ~ " + configInfo[0].getVariable().toString();
                int opType = Integer.parseInt(configInfo[4].getVariable().toString());
                if (opType >= 1 && opType <= 6) {
                    op = type[opType - 1] + ":";
                    str2 = "";
                } else if (opType == 9 || opType == 8) {
                    op = type[opType - 1] + ":";
                } else if (opType == 7) {
                    op = type[opType - 1];
                    str1 = "";
                    str2 = "";
                }
                refreshRows[i][2] = op + str1 + str2;

                op = "";
                str1 = "";
                str2 = "";
                str1 = " " + configInfo[1].getVariable().toString();
                str2 = " ~ " + configInfo[1].getVariable().toString();
                opType = Integer.parseInt(configInfo[5].getVariable().toString());
                if (opType >= 1 && opType <= 6) {
                    op = type[opType - 1] + ":";
                    str2 = "";
                } else if (opType == 9 || opType == 8) {
                    op = type[opType - 1] + ":";
                } else if (opType == 7) {
                    op = type[opType - 1];
                    str1 = "";
                    str2 = "";
                }
                refreshRows[i][3] = op + str1 + str2;

                op = "";
                str1 = "";
                str2 = "";
                // The group address is the only IGMP field read from two columns, giving a real
                // from/to pair, with its match type at position 6.
                str1 = " " + configInfo[2].getVariable().toString();
                str2 = " ~ " + configInfo[3].getVariable().toString();
                opType = Integer.parseInt(configInfo[6].getVariable().toString());
                if (opType >= 1 && opType <= 6) {
                    op = type[opType - 1] + ":";
                    str2 = "";
                } else if (opType == 9 || opType == 8) {
                    op = type[opType - 1] + ":";
                } else if (opType == 7) {
                    op = type[opType - 1];
                    str1 = "";
                    str2 = "";
                }
                refreshRows[i][4] = op + str1 + str2;

                refreshRows[i][5] = this.getTransportHeader(configInfo[7]);

                if (refreshRows != null) {
                    ((DefaultTableModel) table_igmp.getModel()).addRow(refreshRows[i]);
                }
            }
        }
        return refreshRows;
    }

    /**
     * Walks the TCP sub-rule table into 5-column rows for table_tcp: source port cell, destination
     * port cell and transport header.
     */
    private String[][] refreshTcpList() {
        String[][] refreshRows = null;
        String[] oids = { ".1.3.6.1.4.1.3646.1300.8.1.10.6.1.3", ".1.3.6.1.4.1.3646.1300.8.1.10.6.1.4",
                ".1.3.6.1.4.1.3646.1300.8.1.10.6.1.5", ".1.3.6.1.4.1.3646.1300.8.1.10.6.1.6",
                ".1.3.6.1.4.1.3646.1300.8.1.10.6.1.7", ".1.3.6.1.4.1.3646.1300.8.1.10.6.1.8",
                ".1.3.6.1.4.1.3646.1300.8.1.10.6.1.10" };
        Object configSNMPObj = miniDslamUtil.queryValues(oids, null, 6);
        if (configSNMPObj == null || configSNMPObj instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == 22) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);
            } else {
                if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
            }
            if (miniDslamUtil.getLastErrorString() != null) {
                return refreshRows;
            }
        }
        refreshRows = new String[0][5];
        SnmpVarBind[][] configInfos = (SnmpVarBind[][]) configSNMPObj;
        if (configInfos != null && configInfos.length > 0) {
            refreshRows = new String[configInfos.length][5];
            for (int i = 0; i < configInfos.length; i++) {
                SnmpVarBind[] configInfo = configInfos[i];
                long[] keys = configInfo[0].getObjectID().toLongArray();
                refreshRows[i][0] = keys[keys.length - 2] + "";
                refreshRows[i][1] = keys[keys.length - 1] + "";

                String op = "";
                String str1 = "";
                String str2 = "";
                str1 = " " + configInfo[0].getVariable().toString();
                str2 = " ~ " + configInfo[1].getVariable().toString();
                int opType = Integer.parseInt(configInfo[4].getVariable().toString());
                if (opType >= 1 && opType <= 6) {
                    op = type[opType - 1] + ":";
                    str2 = "";
                } else if (opType == 9 || opType == 8) {
                    op = type[opType - 1] + ":";
                } else if (opType == 7) {
                    op = type[opType - 1];
                    str1 = "";
                    str2 = "";
                }
                refreshRows[i][2] = op + str1 + str2;

                op = "";
                str1 = "";
                str2 = "";
                str1 = " " + configInfo[2].getVariable().toString();
                str2 = " ~ " + configInfo[3].getVariable().toString();
                opType = Integer.parseInt(configInfo[5].getVariable().toString());
                if (opType >= 1 && opType <= 6) {
                    op = type[opType - 1] + ":";
                    str2 = "";
                } else if (opType == 9 || opType == 8) {
                    op = type[opType - 1] + ":";
                } else if (opType == 7) {
                    op = type[opType - 1];
                    str1 = "";
                    str2 = "";
                }
                refreshRows[i][3] = op + str1 + str2;

                refreshRows[i][4] = this.getTransportHeader(configInfo[6]);

                if (refreshRows != null) {
                    ((DefaultTableModel) table_tcp.getModel()).addRow(refreshRows[i]);
                }
            }
        }
        return refreshRows;
    }

    /**
     * Identical to refreshTcpList except for the UDP table OIDs and table_udp as the target.
     */
    private String[][] refreshUdpList() {
        String[][] refreshRows = null;
        String[] oids = { ".1.3.6.1.4.1.3646.1300.8.1.10.7.1.3", ".1.3.6.1.4.1.3646.1300.8.1.10.7.1.4",
                ".1.3.6.1.4.1.3646.1300.8.1.10.7.1.5", ".1.3.6.1.4.1.3646.1300.8.1.10.7.1.6",
                ".1.3.6.1.4.1.3646.1300.8.1.10.7.1.7", ".1.3.6.1.4.1.3646.1300.8.1.10.7.1.8",
                ".1.3.6.1.4.1.3646.1300.8.1.10.7.1.10" };
        Object configSNMPObj = miniDslamUtil.queryValues(oids, null, 6);
        if (configSNMPObj == null || configSNMPObj instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == 22) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);
            } else {
                if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
            }
            if (miniDslamUtil.getLastErrorString() != null) {
                return refreshRows;
            }
        }
        refreshRows = new String[0][5];
        SnmpVarBind[][] configInfos = (SnmpVarBind[][]) configSNMPObj;
        if (configInfos != null && configInfos.length > 0) {
            refreshRows = new String[configInfos.length][5];
            for (int i = 0; i < configInfos.length; i++) {
                SnmpVarBind[] configInfo = configInfos[i];
                long[] keys = configInfo[0].getObjectID().toLongArray();
                refreshRows[i][0] = keys[keys.length - 2] + "";
                refreshRows[i][1] = keys[keys.length - 1] + "";

                String op = "";
                String str1 = "";
                String str2 = "";
                str1 = " " + configInfo[0].getVariable().toString();
                str2 = " ~ " + configInfo[1].getVariable().toString();
                int opType = Integer.parseInt(configInfo[4].getVariable().toString());
                if (opType >= 1 && opType <= 6) {
                    op = type[opType - 1] + ":";
                    str2 = "";
                } else if (opType == 9 || opType == 8) {
                    op = type[opType - 1] + ":";
                } else if (opType == 7) {
                    op = type[opType - 1];
                    str1 = "";
                    str2 = "";
                }
                refreshRows[i][2] = op + str1 + str2;

                op = "";
                str1 = "";
                str2 = "";
                str1 = " " + configInfo[2].getVariable().toString();
                str2 = " ~ " + configInfo[3].getVariable().toString();
                opType = Integer.parseInt(configInfo[5].getVariable().toString());
                if (opType >= 1 && opType <= 6) {
                    op = type[opType - 1] + ":";
                    str2 = "";
                } else if (opType == 9 || opType == 8) {
                    op = type[opType - 1] + ":";
                } else if (opType == 7) {
                    op = type[opType - 1];
                    str1 = "";
                    str2 = "";
                }
                refreshRows[i][3] = op + str1 + str2;

                refreshRows[i][4] = this.getTransportHeader(configInfo[6]);

                if (refreshRows != null) {
                    ((DefaultTableModel) table_udp.getModel()).addRow(refreshRows[i]);
                }
            }
        }
        return refreshRows;
    }

    /**
     * Walks the PPP sub-rule table into 3-column rows for table_ppp; only the protocol-type range
     * and its match type are read.
     */
    private String[][] refreshPppList() {
        String[][] refreshRows = null;
        String[] oids = { ".1.3.6.1.4.1.3646.1300.8.1.10.15.1.3", ".1.3.6.1.4.1.3646.1300.8.1.10.15.1.4",
                ".1.3.6.1.4.1.3646.1300.8.1.10.15.1.5" };
        Object configSNMPObj = miniDslamUtil.queryValues(oids, null, 6);
        if (configSNMPObj == null || configSNMPObj instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == 22) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);
            } else {
                if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
            }
            if (miniDslamUtil.getLastErrorString() != null) {
                return refreshRows;
            }
        }
        refreshRows = new String[0][3];
        SnmpVarBind[][] configInfos = (SnmpVarBind[][]) configSNMPObj;
        if (configInfos != null && configInfos.length > 0) {
            refreshRows = new String[configInfos.length][3];
            for (int i = 0; i < configInfos.length; i++) {
                SnmpVarBind[] configInfo = configInfos[i];
                long[] keys = configInfo[0].getObjectID().toLongArray();
                refreshRows[i][0] = keys[keys.length - 2] + "";
                refreshRows[i][1] = keys[keys.length - 1] + "";

                String op = "";
                String str1 = "";
                String str2 = "";
                str1 = " " + configInfo[0].getVariable().toString();
                str2 = " ~ " + configInfo[1].getVariable().toString();
                int opType = Integer.parseInt(configInfo[2].getVariable().toString());
                if (opType >= 1 && opType <= 6) {
                    op = type[opType - 1] + ":";
                    str2 = "";
                } else if (opType == 9 || opType == 8) {
                    op = type[opType - 1] + ":";
                } else if (opType == 7) {
                    op = type[opType - 1];
                    str1 = "";
                    str2 = "";
                }
                refreshRows[i][2] = op + str1 + str2;
                if (refreshRows != null) {
                    ((DefaultTableModel) table_ppp.getModel()).addRow(refreshRows[i]);
                }
            }
        }
        return refreshRows;
    }

    /**
     * Takes the first character of the octet string's text form as its first octet. For example, a
     * first octet of 0xC0 has both bits set and reports "ethernet", because the 0x80 test comes
     * first; a first octet with neither bit set reports "unkonwn".
     */
    private String getTransportHeader(SnmpVarBind varBind) {
        // bit 0x80 of the first octet flags the Ethernet header, bit 0x40 the PPPoE header
        char ch0 = varBind.getVariable().toString().toCharArray()[0];
        // Masking and dividing by the bit's weight gives 1 exactly when that bit is set.
        if (((ch0 & 0x80) / 128) == 1) {
            return "ethernet";
        } else if (((ch0 & 0x40) / 64) == 1) {
            return "pppoe";
        } else {
            return "unkonwn";
        }
    }

    /**
     * Empties all eight tables but keeps their columns. run calls it before reading so rows from
     * an earlier refresh do not pile up.
     */
    public void clearScreen() {
        ((DefaultTableModel) table_all.getModel()).setRowCount(0);
        ((DefaultTableModel) table_ethernet.getModel()).setRowCount(0);
        ((DefaultTableModel) table_ip.getModel()).setRowCount(0);
        ((DefaultTableModel) table_icmp.getModel()).setRowCount(0);
        ((DefaultTableModel) table_igmp.getModel()).setRowCount(0);
        ((DefaultTableModel) table_udp.getModel()).setRowCount(0);
        ((DefaultTableModel) table_tcp.getModel()).setRowCount(0);
        ((DefaultTableModel) table_ppp.getModel()).setRowCount(0);
    }

    /**
     * Receives the outcome of every set sent through the SNMP helper. It updates the wait and
     * error flags that waitForResponce polls and decides, from CONFIG_ACTION, whether to show a
     * dialog or start a refresh.
     */
    public void setResult(ConfigResultEvent evt) {
        Vector errorResult = SNMPUtil.getConfigResult(evt);

        if (!SNMPUtil.isConfigSuccess(errorResult)) {
            // An enable or disable failure is flagged as an error, so the add or delete that
            // triggered it stops.
            if (CONFIG_ACTION.equalsIgnoreCase("Disable Filter Rule") || CONFIG_ACTION.equalsIgnoreCase("Enable Filter Rule")) {
                error = true;
                setBtnState(true);
                setNormalCursor();
                return;
            }
            // For an add or delete the failure is reported to the user: a timeout gets the fixed
            // message and any other failure the helper's own result dialog.
            error = true;
            if (SNMPUtil.isTimeOut(errorResult)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);

            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), errorResult);
            }
            setBtnState(true);
            setNormalCursor();
        } else {
            // check action
            wait = false;
            // A successful enable or disable only ends the wait; the add or delete that sent it
            // carries on. A successful add or delete starts a refresh, whose run restores the
            // buttons at the end.
            if (CONFIG_ACTION.equalsIgnoreCase("Disable Filter Rule") || CONFIG_ACTION.equalsIgnoreCase("Enable Filter Rule")) {
                setNormalCursor();
            } else {
                this.startQueryThread();
                setNormalCursor();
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
     * An earlier query thread is not stopped; the new one waits for it to finish, so refreshes
     * run one at a time.
     */
    public void startQueryThread() {
        final Thread previous = queryThread;
        queryThread = new Thread(new Runnable() {
            public void run() {
                if (previous != null) {
                    try {
                        // Waiting here keeps two refreshes from clearing and filling the tables at
                        // the same time. An interrupt during the wait ends this thread without
                        // refreshing.
                        previous.join();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                FilterSubRule_Main_Screen.this.run();
            }
        });
        queryThread.start();
    }

    /**
     * Interrupts the latest query thread and forgets it, so the next start has no predecessor to
     * join. run itself never checks the interrupt, so a refresh already past its join completes.
     */
    public void stopQueryThread() {
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Puts the table for the selected index into the scroll pane's viewport (0 = all, then the
     * kinds in subRuleType order) and starts a full refresh on every selection change. customInit
     * calls it with a null event for the first load.
     */
    public void refreshTypeCB_actionPerformed(ActionEvent e) {
        if (refreshTypeCB.getSelectedIndex() == 0) {
            jScrollPane1.getViewport().removeAll();
            jScrollPane1.getViewport().add(table_all);
        } else if (refreshTypeCB.getSelectedIndex() == 1) {
            jScrollPane1.getViewport().removeAll();
            jScrollPane1.getViewport().add(table_ethernet);
        } else if (refreshTypeCB.getSelectedIndex() == 2) {
            jScrollPane1.getViewport().removeAll();
            jScrollPane1.getViewport().add(table_ip);
        } else if (refreshTypeCB.getSelectedIndex() == 3) {
            jScrollPane1.getViewport().removeAll();
            jScrollPane1.getViewport().add(table_icmp);
        } else if (refreshTypeCB.getSelectedIndex() == 4) {
            jScrollPane1.getViewport().removeAll();
            jScrollPane1.getViewport().add(table_igmp);
        } else if (refreshTypeCB.getSelectedIndex() == 5) {
            jScrollPane1.getViewport().removeAll();
            jScrollPane1.getViewport().add(table_tcp);
        } else if (refreshTypeCB.getSelectedIndex() == 6) {
            jScrollPane1.getViewport().removeAll();
            jScrollPane1.getViewport().add(table_udp);
        } else if (refreshTypeCB.getSelectedIndex() == 7) {
            jScrollPane1.getViewport().removeAll();
            jScrollPane1.getViewport().add(table_ppp);
        }
        this.startQueryThread();
    }

    /**
     * A full refresh reads all seven tables whichever view is selected.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        this.startQueryThread();
    }

    /**
     * Works out which kind of sub-rule the selected row belongs to, picks the row-status OID of
     * that kind's table and passes rule and sub-rule IDs to delete.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {
        JTable currTable = null;
        String type = "";
        String ruleIdStr = "";
        String subRuleIdStr = "";
        if (refreshTypeCB.getSelectedIndex() == 0) {
            currTable = table_all;
            if (currTable.getSelectedRow() < 0) {
                this.showMessage("Please select a Sub Rule!", this);
                return;
            }
            // In the combined view the kind comes from the row's Type column, which run fills with
            // exactly the strings the OID choice below compares against.
            type = currTable.getValueAt(currTable.getSelectedRow(), 2).toString();
        } else if (refreshTypeCB.getSelectedIndex() == 1) {
            currTable = table_ethernet;
            type = "Ethernet";
        } else if (refreshTypeCB.getSelectedIndex() == 2) {
            currTable = table_ip;
            type = "IP";
        } else if (refreshTypeCB.getSelectedIndex() == 3) {
            currTable = table_icmp;
            type = "ICMP";
        } else if (refreshTypeCB.getSelectedIndex() == 4) {
            currTable = table_igmp;
            type = "IGMP";
        } else if (refreshTypeCB.getSelectedIndex() == 5) {
            currTable = table_tcp;
            type = "TCP";
        } else if (refreshTypeCB.getSelectedIndex() == 6) {
            currTable = table_udp;
            type = "UDP";
        } else if (refreshTypeCB.getSelectedIndex() == 7) {
            currTable = table_ppp;
            type = "PPP";
        } else {
            return;
        }

        if (currTable.getSelectedRow() < 0) {
            this.showMessage("Please select a Sub Rule!", this);
            return;
        }

        // Row-status columns for each kind, the same ones add probes to detect an existing pair.
        String oid = "";
        if (type.equals("Ethernet")) {
            oid = ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.31";
        } else if (type.equals("IP")) {
            oid = ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.20";
        } else if (type.equals("ICMP")) {
            oid = ".1.3.6.1.4.1.3646.1300.8.1.10.4.1.9";
        } else if (type.equals("IGMP")) {
            oid = ".1.3.6.1.4.1.3646.1300.8.1.10.5.1.12";
        } else if (type.equals("TCP")) {
            oid = ".1.3.6.1.4.1.3646.1300.8.1.10.6.1.11";
        } else if (type.equals("UDP")) {
            oid = ".1.3.6.1.4.1.3646.1300.8.1.10.7.1.11";
        } else if (type.equals("PPP")) {
            oid = ".1.3.6.1.4.1.3646.1300.8.1.10.15.1.7";
        } else {
            return;
        }

        int selectedRow = currTable.getSelectedRow();
        ruleIdStr = (currTable.getValueAt(selectedRow, 0)).toString();
        subRuleIdStr = (currTable.getValueAt(selectedRow, 1)).toString();
        // Sub-rule 1 of rules 1 and 2 is refused here before any confirmation or SNMP traffic.
        if ((ruleIdStr.equals("1") || ruleIdStr.equals("2"))) {
            if (subRuleIdStr.equals("1")) {
                this.showMessage("The Default Sub Rule ID can't be delete!", this);
                return;
            }
        }
        delete(oid, ruleIdStr, subRuleIdStr);
    }

    /**
     * Asks for confirmation, then follows the same order as the add methods: read the rule state,
     * disable an enabled rule, destroy the row, enable the rule again. A successful destroy makes
     * setResult start a refresh, which lists the table without the deleted row.
     */
    private void delete(String oid, String ruleId, String subRuleId) {
        if(JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "Are you sure to delete?", "Filter Rule", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) != JOptionPane.YES_OPTION) {
            return;
        }
        // The buttons stay off from here on; they come back through a refresh, a failure in
        // setResult, queryRuelState's error path or the exception handler.
        this.setBusyCursor();
        this.setBtnState(false);
        int state = queryRuelState(ruleId);
        if (state == -1) {
            return;
        } else if (state == 1) {
            if (!disableRule(ruleId)) {
                return;
            }
        }

        // row status destroy
        SnmpVar[] snmpVar = { new SnmpInt(6) };
        // The instance OID is the column OID followed by rule ID and sub-rule ID, matching the
        // two-component index that the list methods read back.
        String[] oids = { oid + "." + ruleId + "." + subRuleId };
        try {
            CONFIG_ACTION = "Delete Filter Sub Rule";
            wait = true;
            error = false;
            miniDslamUtil.setValues(oids, snmpVar, 2, "Delete Filter Sub Rule");

            // On failure or timeout the rule is enabled again if it was enabled before, whatever
            // that enable returns, and the delete stops.
            if (!waitForResponce()) {
                if (state == 1) {
                    enableRule(ruleId);
                }
                return;
            }

            // The re-enable runs only after the destroy succeeded; its own failure is reported
            // through setResult raising error.
            if (state == 1) {
                if (!enableRule(ruleId)) {
                    return;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            setBtnState(true);
            setNormalCursor();
            return;
        }
    }

    /**
     * Accepts every pair as shown; add calls it before probing the device, so a real check placed
     * here would stop an add before any SNMP traffic.
     */
    public boolean checkFilterRule(String ruleId, String subRuleId) {
        return true;
    }

    /**
     * Shows the text as a warning in a confirm dialog with a single default option, parented to
     * the window that holds the given panel; the choice is not read.
     */
    public void showMessage(String msg, JPanel panel) {
        JOptionPane.showConfirmDialog(UIUtil.getWindow(panel), msg, "Filter Rule", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
    }

    /**
     * Clears the form, reloads the rule IDs into the form's combo, then shows the dialog at 800 by
     * 500, centred. The form is added to the content pane on every click.
     */
    public void addBtn_actionPerformed(ActionEvent e) {
        cfgPanel.clearClean();
        this.refreshRuleId();
        dialog.getContentPane().add(cfgPanel);
        dialog.setSize(800, 500);
        UIUtil.centerWindow(dialog);
        dialog.setVisible(true);
    }

    /**
     * Loads rule IDs from the parent rule table into the form's rule combo. A failed query with an
     * error string shows it and adds nothing; an empty result adds nothing quietly.
     */
    public void refreshRuleId() {
        String[] oids = { ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2" };
        try {
            Object configSNMPObj = miniDslamUtil.queryValues(oids, null, 6);

            if (configSNMPObj == null || configSNMPObj instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == 22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);
                } else {
                    if (miniDslamUtil.getLastErrorString() != null) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                    }
                }
                if (miniDslamUtil.getLastErrorString() != null) {
                    return;
                }
            }
            SnmpVarBind[][] configInfos = (SnmpVarBind[][]) configSNMPObj;
            if (configInfos != null && configInfos.length > 0) {
                for (int i = 0; i < configInfos.length; i++) {
                    // Every row's instance OID is read as an int array; its last component becomes
                    // the combo item.
                    int[] ids = configInfos[i][0].getObjectID().toIntArray();

                    // Rows whose second-to-last OID component is 1 are skipped, so only the
                    // remaining IDs can be chosen for a new sub-rule.
                    if (ids[ids.length - 2] != 1) {
                        cfgPanel.ruleId_CB.addItem(ids[ids.length - 1] + "");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
