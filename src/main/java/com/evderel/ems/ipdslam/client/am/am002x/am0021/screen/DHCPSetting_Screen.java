/*
 * Shows and edits a device's DHCP relay, option 82 and DHCP broadcast-control settings over SNMP.
 * A query thread (run) reads five scalar values, keeps their string forms in valueList and sets
 * the radio buttons, spinner and combo box. It then checks a table column to decide whether the
 * relay choice may be switched. Submit (config) compares the screen's values with valueList and
 * sends SNMP sets only for positions that differ; the outcome arrives in setResult, which re-reads
 * the device on success. The host calls setProperties, then customInit to start the first query,
 * and destroy to stop the thread and release the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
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
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Implements the host's CustomInterface lifecycle, runs itself as the query thread, and receives
 * SNMP set outcomes as the ConfigResultListener registered in jbInit.
 */
public class DHCPSetting_Screen extends JPanel implements CustomInterface,
        Runnable, ConfigResultListener {
    /**
     * Set by stopQueryThread and read by run only once, before the query is sent, so a stop
     * requested after that point is not seen by run.
     */
    boolean isThreadStop = false;
    /**
     * Holds the connection parameters given through setProperties; this same object is passed to
     * the SNMP helper in customInit and to the commit dialog.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * SNMP helper created in jbInit, used for the query in run and the sets in config, and
     * released in destroy.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Latest query thread; replaced on each start and set to null on stop.
     */
    private Thread queryThread = null;
    /**
     * Last values read from the device, as strings, in this order: relay, option 82, broadcast
     * admin state, rate limit, violation action. The same indexes are used by getInputValues and
     * by both OID arrays, and config sends only positions whose input differs from this list.
     * Entries are null until a query succeeds, so before that every position counts as changed.
     */
    private String[] valueList = new String[5];

    JPanel jPanel1 = new JPanel();

    JPanel jPanel2 = new JPanel();

    Border border1 = BorderFactory.createEtchedBorder(
            EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));

    Border border2 = new TitledBorder(border1, "Administrative State");

    Border border3 = BorderFactory.createEtchedBorder(
            EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));

    JLabel jLabel1 = new JLabel();

    JLabel jLabel2 = new JLabel();

    ButtonGroup buttonGroup1 = new ButtonGroup();

    ButtonGroup buttonGroup2 = new ButtonGroup();

    JRadioButton jRadioButton1 = new JRadioButton();

    JRadioButton jRadioButton2 = new JRadioButton();

    JRadioButton jRadioButton3 = new JRadioButton();

    JRadioButton jRadioButton4 = new JRadioButton();

    JButton okBtn = new JButton();

    JButton refreshBtn = new JButton();

    JPanel jPanel3 = new JPanel();

    BorderLayout borderLayout1 = new BorderLayout();

    JPanel jPanel4 = new JPanel();

    BorderLayout borderLayout2 = new BorderLayout();

    JPanel jPanel5 = new JPanel();

    BorderLayout borderLayout3 = new BorderLayout();

    JButton commitBtn = new JButton();

    GridBagLayout gridBagLayout1 = new GridBagLayout();

    GridBagLayout gridBagLayout2 = new GridBagLayout();

    JPanel jPanel6 = new JPanel();

    GridBagLayout gridBagLayout3 = new GridBagLayout();

    JPanel jPanel7 = new JPanel();

    GridBagLayout gridBagLayout4 = new GridBagLayout();

    Border border4 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
            new Color(148, 145, 140));

    TitledBorder titledBorder1 = new TitledBorder(border4,
            "Administrative State");

    Border border5 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
            new Color(148, 145, 140));

    TitledBorder titledBorder2 = new TitledBorder(border5,
            "DHCP Broadcast Control");

    JLabel jLabel3 = new JLabel();

    JLabel jLabel4 = new JLabel();

    JLabel jLabel5 = new JLabel();

    JRadioButton jRadioButton5 = new JRadioButton();

    JRadioButton jRadioButton6 = new JRadioButton();

    NumberJSpinner jSpinner1 = new NumberJSpinner(1, 1, 100000, 1, "action");

    JLabel jLabel6 = new JLabel();

    /**
     * Item order matters: the selected index is the value sent and read for the violation action,
     * so index 0 is "no action" and 3 is "drop packet and send alarm".
     */
    JComboBox jComboBox1 = new JComboBox();

    ButtonGroup buttonGroup3 = new ButtonGroup();

    public DHCPSetting_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the applet before jbInit runs, because jbInit builds the SNMP helper from it; the
     * no-argument constructor leaves it null.
     */
    public DHCPSetting_Screen(Applet applet1) {
        try {
            this.applet = applet1;
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the component tree: this panel holds jPanel3, then jPanel4, then the titled jPanel1,
     * whose centre jPanel6 stacks the relay and option 82 rows (jPanel5) above the
     * broadcast-control rows (jPanel7), with the Refresh, Submit and Commit buttons in jPanel2 at
     * the bottom. It ends by creating the SNMP helper and registering this screen for set results.
     */
    private void jbInit() throws Exception {
        titledBorder1 = new TitledBorder(border4, "Administrative State");
        // border2 is replaced here, so jPanel1 shows "DHCP Setting" rather than the title given in
        // its field initializer.
        border2 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,
                Color.white, new Color(148, 145, 140)), "DHCP Setting");
        titledBorder2 = new TitledBorder(border5, "DHCP Broadcast Control");
        this.setLayout(borderLayout1);
        jPanel1.setBorder(border2);
        jPanel1.setLayout(borderLayout3);
        jPanel2.setBorder(border3);
        jLabel1.setText("DHCP Relay: ");
        jLabel2.setText("DHCP Option 82: ");
        jRadioButton1.setText("Enable");
        jRadioButton2.setText("Disable");
        jRadioButton3.setText("Enable");
        jRadioButton4.setText("Disable");
        okBtn.setMnemonic('0');
        okBtn.setText("Submit");
        okBtn.addKeyListener(new DHCPSetting_Screen_okBtn_keyAdapter(this));
        okBtn.addActionListener(new DHCPSetting_Screen_okBtn_actionAdapter(
                this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new DHCPSetting_Screen_refreshBtn_keyAdapter(
                this));
        refreshBtn
                .addActionListener(new DHCPSetting_Screen_refreshBtn_actionAdapter(
                        this));
        jPanel3.setLayout(borderLayout2);
        jPanel4.setBorder(border1);
        jPanel4.setLayout(gridBagLayout2);
        jPanel5.setLayout(gridBagLayout1);
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new DHCPSetting_Screen_commitBtn_keyAdapter(
                this));
        commitBtn.addActionListener(new DHCPSetting_Screen_commitBtn_actionAdapter(
                this));
        jPanel5.setBorder(titledBorder1);
        jPanel5.setMinimumSize(new Dimension(372, 200));
        jPanel5.setPreferredSize(new Dimension(372, 200));
        jPanel6.setLayout(gridBagLayout3);
        jPanel7.setLayout(gridBagLayout4);
        jPanel7.setBorder(titledBorder2);
        jLabel3.setText("Admin State: ");
        jLabel4.setText("Rate Limit: ");
        jLabel5.setText("Action to Vialoation:");
        jRadioButton5.setText("Enable");
        jRadioButton6.setText("Disable");
        jLabel6.setText("Packets / sec");
        jPanel2.add(refreshBtn);
        jPanel2.add(okBtn);
        jPanel2.add(commitBtn);
        jPanel1.add(jPanel6, BorderLayout.CENTER);
        jPanel6.add(jPanel5, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));
        // Each Enable/Disable pair shares a group so only one button of the pair can be selected.
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        buttonGroup2.add(jRadioButton3);
        buttonGroup2.add(jRadioButton4);
        this.add(jPanel3, BorderLayout.CENTER);
        jPanel3.add(jPanel4, java.awt.BorderLayout.CENTER);
        jPanel1.add(jPanel2, java.awt.BorderLayout.SOUTH);
        jPanel5.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20,
                        0, 20, 50), 0, 0));
        jPanel5.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 20), 0, 0));
        jPanel5.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
        jPanel5.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20,
                        0, 20, 0), 0, 0));
        jPanel5.add(jRadioButton3, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 20), 0, 0));
        jPanel5.add(jRadioButton4, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
        jPanel6.add(jPanel7, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));

        jPanel7.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20,
                        0, 20, 50), 0, 0));
        jPanel7.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20,
                        0, 20, 0), 0, 0));
        jPanel7.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20,
                        0, 20, 0), 0, 0));

        jPanel7.add(jRadioButton5, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 20), 0, 0));
        jPanel7.add(jRadioButton6, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
        jPanel7.add(jSpinner1, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0));
        jPanel7.add(jLabel6, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
                        0, 0, 0, 0), 0, 0));

        // The combo box spans the second and third columns so it lines up under the spinner and
        // its unit label.
        jPanel7.add(jComboBox1, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
                        29, 8, 0, 4), 0, 0));

        buttonGroup3.add(jRadioButton5);
        buttonGroup3.add(jRadioButton6);

        jComboBox1.addItem("no action");
        jComboBox1.addItem("drop packet");
        jComboBox1.addItem("send alarm");
        jComboBox1.addItem("drop packet and send alarm");
        // Created last, after the constructor has set the applet; registering this screen means
        // set outcomes come back through setResult.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
        UIUtil.setAllComponentFont(this);
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Set properties to Client
     * 
     * @param newProps
     *             The set of properties as incapuslated in 
     *             <code>com.adventnet.apiutils.ParameterObject</code>
     */
    public void setProperties(Properties newProps) {
        po.setParameters(newProps);
    }

    /**
     * CustomInterface
     * 
     * @param theApplet the applet that will be instantiating this object.
     */
    public void customInit(Applet theApplet) {
        // Passes po to the helper before starting the first query, so setProperties is expected to
        // have filled it by then.
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    /**
     * CustomInterface
     */
    public void destroy() {
        // Order: listeners removed, query thread flagged and interrupted, then the SNMP helper
        // released.
        RemoveListener.removeAllListener(this);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    public void startQueryThread() {
        // Clears the stop flag and starts a fresh thread on each call; an earlier thread is not
        // stopped here.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread() {
        // Sets the flag and interrupts the thread; run checks the flag only once, before its
        // query.
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    public String[] getInputValues() {
        // Radio choices map to "1" when Enable is selected and "2" otherwise, matching what run
        // reads from the device; the rate limit is the spinner value as text and the action is the
        // combo box index.
        String[] ips = new String[5];
        if (jRadioButton1.isSelected())
            ips[0] = "1";
        else
            ips[0] = "2";
        
        if (jRadioButton3.isSelected())
            ips[1] = "1";
        else
            ips[1] = "2";
        
        if (jRadioButton5.isSelected())
            ips[2] = "1";
        else
            ips[2] = "2";
        ips[3] = jSpinner1.getValue().toString();
        ips[4] = jComboBox1.getSelectedIndex() + "";
        
        return ips;
    }

    /**
     * Counts positions where the input differs from valueList. Example: valueList
     * {"1","2","1","10","0"} and input {"1","1","1","20","0"} give 2.
     */
    public int getChangedCount(String[] ips) {
        int count = 0;
        for (int i = 0; i < ips.length; i++) {
            if (!ips[i].equals(valueList[i])) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Picks the OIDs at the changed positions in index order; with the example above the result is
     * the second and fourth entries, option 82 and rate limit.
     */
    public String[] getConfigOIDs(String[] ips) {
        // Must list the same OIDs in the same order as the array in run, because the valueList
        // indexes are shared between them.
        String[] oids = new String[] {
            ".1.3.6.1.4.1.3646.1300.7.7.1.0",
            ".1.3.6.1.4.1.3646.1300.7.7.2.0",
            ".1.3.6.1.4.1.3646.1300.7.7.5.0",
            ".1.3.6.1.4.1.3646.1300.7.7.6.0",
            ".1.3.6.1.4.1.3646.1300.7.7.7.0",
        };
        String[] configOIDs = null;
        configOIDs = new String[getChangedCount(ips)];
        int count = 0;
        for (int i = 0; i < ips.length; i++) {
            if (!ips[i].equals(valueList[i])) {
                configOIDs[count] = oids[i];
                count++;
            }
        }
        return configOIDs;
    }

    /**
     * Builds integer values for the same changed positions, so entry k here belongs to entry k of
     * getConfigOIDs; for the example the result is SnmpInt 1 and SnmpInt 20.
     */
    public SnmpVar[] getConfigVar(String[] ips) {
        SnmpVar[] configVar = null;
        configVar = new SnmpVar[getChangedCount(ips)];
        int count = 0;
        for (int i = 0; i < ips.length; i++) {
            if (!ips[i].equals(valueList[i])) {
                // Every input is parsed as an integer, which relies on the "1"/"2" flags, the
                // combo index and the spinner value all printing as whole numbers.
                configVar[count] = new SnmpInt(Integer.parseInt(ips[i]));
                count++;
            }
        }
        return configVar;
    }

    public void config() {
        // Buttons stay disabled for the whole set; they come back only in the early return, in the
        // catch below, or when setResult is called with the outcome.
        setBusyCursor();
        setBtnState(false);
        String[] inputIps = getInputValues();
        // Nothing changed: nothing is sent and the screen is restored at once.
        if (getChangedCount(inputIps) == 0) {
            setNormalCursor();
            setBtnState(true);
            return;
        }
        String[] configOIDs = null;
        SnmpVar[] configVar = null;
        configOIDs = getConfigOIDs(inputIps);
        configVar = getConfigVar(inputIps);
        try {
            // All changed values go in one request of SET_MULTIPLE_VALUE type; its outcome is
            // handled in setResult rather than here.
            miniDslamUtil.setValues(configOIDs, configVar,
                    SNMPUtil.SET_MULTIPLE_VALUE, "DHCP Setting");
        } catch (Exception ve) {
            SNMPUtil.showStatus(UIUtil.getFrame(DHCPSetting_Screen.this),
                    "Configuration Result", ve.toString(), 0);
            setBtnState(true);
            setNormalCursor();
        }
    }

    public void run() {
        // Runs on the query thread, started by customInit, by Refresh and after a successful set;
        // buttons stay disabled until it finishes.
        setBusyCursor();
        setBtnState(false);
        String[] oids = new String[] {
            ".1.3.6.1.4.1.3646.1300.7.7.1.0",
            ".1.3.6.1.4.1.3646.1300.7.7.2.0",
            ".1.3.6.1.4.1.3646.1300.7.7.5.0",
            ".1.3.6.1.4.1.3646.1300.7.7.6.0",
            ".1.3.6.1.4.1.3646.1300.7.7.7.0",
        };
        try {
            // Returning here skips the re-enable at the end, leaving buttons disabled and the busy
            // cursor on.
            if (isThreadStop)
                return;
            // One request for the five scalars; a null or SnmpNull result means the query failed.
            Object result = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
            if ((result == null) || (result instanceof SnmpNull)) {
                // 22: time-out error code
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil
                            .showStatus(
                                    UIUtil.getFrame(DHCPSetting_Screen.this),
                                    "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
                } else {
                    SNMPUtil
                            .showStatus(UIUtil.getFrame(DHCPSetting_Screen.this),
                                    "Query Result",
                                    miniDslamUtil.getLastErrorString(),
                                    0);
                }
                // Only Refresh is re-enabled on failure, so Submit and Commit stay off until a
                // query succeeds.
                refreshBtn.setEnabled(true);
                setNormalCursor();
                return;
            }
            SnmpVar[] sb = (SnmpVar[]) result;
            for (int i = 0; i < sb.length; i++) {
                // Stores every returned value before the controls are set, so a later Submit
                // compares against what the device reported.
                valueList[i] = sb[i].toString();
            }
            // Relay and option 82 react only to "1" or "2"; any other value leaves the radio
            // selection as it was.
            if (sb[0].toString().equals("2")) {
                jRadioButton2.setSelected(true);
            } else if (sb[0].toString().equals("1")) {
                jRadioButton1.setSelected(true);
            }

            if (sb[1].toString().equals("2")) {
                jRadioButton4.setSelected(true);
            } else if (sb[1].toString().equals("1")) {
                jRadioButton3.setSelected(true);
            }

            // Broadcast admin state is Enable only for "1"; any other value selects Disable.
            if (sb[2].toString().equals("1")) {
                jRadioButton5.setSelected(true);
            } else {
                jRadioButton6.setSelected(true);
            }
            jSpinner1.setValue(Integer.valueOf(sb[3].toString()));
            // The action arrives as an integer and is used directly as the combo index, e.g. 2
            // selects "send alarm".
            int action = ((SnmpInt)sb[4]).intValue();
            jComboBox1.setSelectedIndex(action);
            // Queried as rows of a table column rather than as a scalar, using
            // QUERY_TYPE_MULTI_ROWS.
            String[] oids1 = new String[] {
                ".1.3.6.1.4.1.3646.1300.7.7.3.1.2", 
            };
            // A null result disables the relay choice and forces Disable on screen. valueList
            // is set to match, so Submit does not send relay as a change.
            Object result1 = miniDslamUtil.queryValues(oids1, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // DHCP relay can only be switched when this table has entries
            if ( result1 == null) {
                jRadioButton1.setEnabled(false);
                jRadioButton2.setEnabled(false);
                jRadioButton2.setSelected(true);
                valueList[0] = "2";
            } else {
                jRadioButton1.setEnabled(true);
                jRadioButton2.setEnabled(true);
            }
        } catch (Exception e) {
            // Any exception from parsing or the queries is only printed; controls keep whatever
            // values were set before it, and buttons are re-enabled below.
            e.printStackTrace();
        }
        setBtnState(true);
        setNormalCursor();
    }

    /**
     * Submit, Commit and Refresh are always switched together.
     */
    public void setBtnState(boolean enable) {
        okBtn.setEnabled(enable);
        commitBtn.setEnabled(enable);
        refreshBtn.setEnabled(enable);
    }

    /**
     * Called with the outcome of the set sent by config. Buttons are re-enabled first; on success
     * a new query reloads valueList and the controls from the device, and on failure a time-out
     * message or the per-value result is shown.
     */
    public void setResult(ConfigResultEvent configResultEvent) {
        setBtnState(true);
        Vector result = SNMPUtil.getConfigResult(configResultEvent);
        if (!SNMPUtil.isConfigSuccess(result)) {
            if (SNMPUtil.isTimeOut(result)) {
                SNMPUtil
                        .showStatus(
                                UIUtil.getFrame(DHCPSetting_Screen.this),
                                "Configuration Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                0);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil
                        .getWindow(DHCPSetting_Screen.this), result);
            }
        } else {
            startQueryThread();
        }
        setNormalCursor();
    }

    /**
     * Runs the screen alone in a frame without an applet, so the SNMP helper is created with a
     * null applet.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("DHCP Setting");
        frame.setSize(800, 600);
        DHCPSetting_Screen screen = new DHCPSetting_Screen();
        frame.getContentPane().add(screen);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(screen);
    }

    public void okBtn_actionPerformed(ActionEvent e) {
        config();
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    public void commitBtn_actionPerformed(ActionEvent e) {
        // Runs on the event thread: the dialog gets the same parameter object, then commit and
        // destroy are called in one pass.
        CommitDialog dialog = new CommitDialog(UIUtil
                .getFrame(DHCPSetting_Screen.this), applet);
        dialog.setParameterObject(po);
        dialog.commit();
        dialog.destroy();
    }

    void refreshBtn_keyReleased(KeyEvent e) {
        // Enter on the focused button clicks it only while it is enabled, so the key does nothing
        // while a query or set has the buttons disabled.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (refreshBtn.isEnabled()) {
                refreshBtn.doClick();
            }
        }
    }

    void okBtn_keyReleased(KeyEvent e) {
        // Same Enter handling as Refresh, applied to Submit.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (okBtn.isEnabled()) {
                okBtn.doClick();
            }
        }
    }

    void commitBtn_keyReleased(KeyEvent e) {
        // Same Enter handling as Refresh, applied to Commit.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (commitBtn.isEnabled()) {
                commitBtn.doClick();
            }
        }
    }
}
