/*
 * A Swing panel that reads and writes ten IGMP snooping and proxy settings on a device over SNMP.
 * customInit hands the stored parameter object to SNMPUtil and starts a background thread whose
 * run() sends one multi-OID query and maps the returned integers onto radio buttons, spinners and
 * check boxes. Submit calls configure(), which asks for confirmation, turns the controls back into
 * integers and sends them all in one multi-value set. The set outcome comes to setResult through
 * the listener registered in jbInit, and a successful set starts a fresh query. The position of
 * each value in queryOIDList, in the varbind array read by run and in the integer array built by
 * configure must stay aligned.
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
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class IGMPSnoopingProxy_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    /**
     * Filled by setProperties; customInit passes it to SNMPUtil and commitBtn_actionPerformed
     * passes it to each CommitDialog, so setProperties has to run before either of them.
     */
    private ParameterObject po = new ParameterObject();

    // remote scenario needs Applet as parameter
    private Applet applet = null;
    /**
     * Created at the end of jbInit, so both constructors must finish jbInit before customInit,
     * destroy or any query or set can use it.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Holds the most recent query thread only; startQueryThread overwrites it and stopQueryThread
     * clears it.
     */
    private Thread queryThread = null;
    /**
     * Read by run only after queryValues returns, so a stop during a query lets the request finish
     * but keeps its results off the screen.
     */
    private boolean isThreadStop = false;
    // snmp variables
    private String queryOIDList[] = {
    		".1.3.6.1.4.1.3646.1300.7.1.16.3.1.0",
    		".1.3.6.1.4.1.3646.1300.7.1.16.3.2.0",
    		".1.3.6.1.4.1.3646.1300.7.1.16.3.3.0",
    		".1.3.6.1.4.1.3646.1300.7.3.1.3.0",
    		".1.3.6.1.4.1.3646.1300.7.3.1.5.0",
    		".1.3.6.1.4.1.3646.1300.7.3.1.6.0",
    		".1.3.6.1.4.1.3646.1300.7.3.1.7.0",
    		".1.3.6.1.4.1.3646.1300.7.14.2.0",
    		".1.3.6.1.4.1.3646.1300.7.14.3.0",
    		".1.3.6.1.4.1.3646.1300.7.14.4.0"
    };

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JButton submitBtn = new JButton();
    JButton refreshBtn = new JButton();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
                                                      Color.white,
                                                      new Color(148, 145, 140));
    Border border2 = BorderFactory.createEtchedBorder(Color.white,
                                                      new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2, "IGMP Snooping / Proxy Setting");
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JRadioButton jRadioButton3 = new JRadioButton();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    Border border4 = BorderFactory.createEtchedBorder(Color.white,
                                                      new Color(148, 145, 140));
    Border border5 = new TitledBorder(border4, "IGMP Snooping Setting");
    Border border6 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    Border border7 = new TitledBorder(border6, "IGMP Proxy Parameter");
    JLabel jLabel1 = new JLabel();
    /**
     * Spinners 1, 4 and 5 are placed in the snooping panel (jPanel3) and spinners 2 and 3 in the
     * proxy panel (jPanel4); run and configure tie each one to a fixed index of the OID list.
     */
    NumberJSpinner jSpinner1 = new NumberJSpinner(30, 1, 600, 1, "Aging Time");
    NumberJSpinner jSpinner2 = new NumberJSpinner(2, 1, 5, 1, "Robustness (Query Retry)");
    NumberJSpinner jSpinner3 = new NumberJSpinner(100, 1, 6000, 1, "Query Response Interval");
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JCheckBox jCheckBox1 = new JCheckBox();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JButton commitBtn = new JButton();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    NumberJSpinner jSpinner4 = new NumberJSpinner(2, 1, 5, 1, "");
    NumberJSpinner jSpinner5 = new NumberJSpinner(100, 1, 6000, 1, "");
    JCheckBox jCheckBox2 = new JCheckBox();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JPanel jPanel5 = new JPanel();
    Border border8 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    Border border9 = new TitledBorder(border8, "IGMP Setting");
    Border border10 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    FlowLayout flowLayout1 = new FlowLayout();
    GridLayout gridLayout1 = new GridLayout();
    Border border11 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    Border border12 = new TitledBorder(border11, "IGMP Proxy Setting");
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JRadioButton jRadioButton4 = new JRadioButton();
    JRadioButton jRadioButton5 = new JRadioButton();
    JRadioButton jRadioButton6 = new JRadioButton();
    JRadioButton jRadioButton7 = new JRadioButton();
    JRadioButton jRadioButton8 = new JRadioButton();
    JRadioButton jRadioButton9 = new JRadioButton();
    ButtonGroup buttonGroup2 = new ButtonGroup();
    ButtonGroup buttonGroup3 = new ButtonGroup();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * Used by main for standalone testing; applet remains null here.
     */
    public IGMPSnoopingProxy_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // for remote scenario
    public IGMPSnoopingProxy_Screen(Applet applet) {
        this.applet = applet;

        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the panel in a frame, then lets SNMPUtil.initForTest prepare it without a browser or
     * applet context.
     */
    public static void main(String args[]) {
        JFrame f = new JFrame();
        f.setTitle("IGMP Snooping/Proxy Test");
        f.setSize(600, 480);
        IGMPSnoopingProxy_Screen ms = new IGMPSnoopingProxy_Screen();
        f.getContentPane().add(ms);
        f.setDefaultCloseOperation(f.EXIT_ON_CLOSE);
        f.pack();
        f.setVisible(true);

        SNMPUtil.initForTest(ms);
    }

    /**
     * Builds three titled sub-panels stacked by a three-row grid in jPanel1: jPanel5 for admin
     * state and IGMP versions, jPanel3 for snooping values and jPanel4 for proxy values, with the
     * three buttons along the bottom in jPanel2.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        submitBtn.setToolTipText("");
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new
                                    IGMPSnoopingProxy_Screen_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new
                                    IGMPSnoopingProxy_Screen_submitBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new
                                  IGMPSnoopingProxy_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new
                                     IGMPSnoopingProxy_Screen_refreshBtn_actionAdapter(this));
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        // The row count is set a few lines later; GridLayout reads it when laying out, so the
        // three sub-panels still stack vertically.
        jPanel1.setLayout(gridLayout1);
        jRadioButton1.setText("Disable");
        jRadioButton2.setText("Enable Snooping");
        jRadioButton3.setText("Enable Proxy");
        jPanel3.setBorder(border5);
        jPanel3.setLayout(gridBagLayout2);
        jPanel4.setBorder(border12);
        jPanel4.setLayout(gridBagLayout3);
        jLabel1.setMaximumSize(new Dimension(172, 18));
        jLabel1.setMinimumSize(new Dimension(172, 18));
        jLabel1.setPreferredSize(new Dimension(172, 18));
        jLabel1.setText("Aging Time (sec): ");
        jLabel2.setText("Query Retries: ");
        jLabel3.setText("Query Response Interval (0.1sec): ");
        jLabel4.setText("Immediate Leave: ");
        jSpinner1.setMinimumSize(new Dimension(31, 22));
        jSpinner1.setPreferredSize(new Dimension(31, 22));
        jSpinner2.setMinimumSize(new Dimension(200, 22));
        jSpinner2.setPreferredSize(new Dimension(200, 22));
        jSpinner3.setMinimumSize(new Dimension(200, 22));
        jSpinner3.setPreferredSize(new Dimension(200, 22));
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new IGMPSnoopingProxy_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new IGMPSnoopingProxy_Screen_commitBtn_actionAdapter(this));
        jLabel5.setText("Query Response Interval (0.1sec): ");
        jLabel6.setText("Query Retries: ");
        jLabel7.setText("Immediate Leave: ");
        jSpinner5.setMinimumSize(new Dimension(31, 22));
        jSpinner5.setPreferredSize(new Dimension(31, 22));
        jPanel5.setBorder(border9);
        jPanel5.setLayout(gridBagLayout1);
        gridLayout1.setRows(3);
        jLabel8.setText("Administrative State:");
        jLabel9.setText("Query Version:");
        jLabel10.setText("Report / Leave Version:");
        jRadioButton4.setText("IGMPv2");
        jRadioButton5.setText("IGMPv3");
        jRadioButton6.setText("Auto");
        jRadioButton7.setText("IGMPv2");
        jRadioButton8.setText("IGMPv3");
        jRadioButton9.setText("Auto");
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn);
        jPanel2.add(submitBtn);
        jPanel2.add(commitBtn);
        // Grouping makes Disable, Enable Snooping and Enable Proxy mutually exclusive, so run can
        // select one and configure can test them in turn.
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        buttonGroup1.add(jRadioButton3);
        // The proxy panel puts labels in column 0 and the matching control in column 1 on the same
        // row: retries, response interval, then immediate leave.
        jPanel4.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 0, 0), 0, 0));
        jPanel4.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 0, 0), 0, 0));
        jPanel4.add(jLabel4, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 10, 0), 0, 0));
        jPanel4.add(jCheckBox1, new GridBagConstraints(1, 2, 1, 1, 0.0, 1.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 30, 10, 15), 0, 0));
        jPanel4.add(jSpinner2, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 30, 0, 65), 0, 0));
        jPanel4.add(jSpinner3, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 30, 0, 65), 0, 0));
        // Snooping rows are aging time (row 0), query retries (row 1), response interval (row 2)
        // and immediate leave (row 3), matching jLabel1, 6, 5 and 7.
        jPanel3.add(jLabel6, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 19, 0, 24), 0, 0));
        jPanel3.add(jLabel7, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 19, 16, 71), 0, 0));
        jPanel3.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 19, 0, 0), 0, 0));
        jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 19, 0, 0), 0, 0));
        jPanel3.add(jSpinner5, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 26, 0, 111), 173, 0));
        jPanel3.add(jSpinner4, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 26, 0, 111), 173, 0));
        jPanel3.add(jCheckBox2, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 26, 16, 290), 0, 0));
        jPanel3.add(jSpinner1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 26, 0, 111), 173, 0));
        // Adding order decides the grid rows: jPanel5 on top, then jPanel3, then jPanel4.
        jPanel1.add(jPanel5, null);
        jPanel1.add(jPanel3, null);
        jPanel1.add(jPanel4, null);
        buttonGroup2.add(jRadioButton4);
        buttonGroup2.add(jRadioButton5);
        buttonGroup2.add(jRadioButton6);
        // jRadioButton7 joins its group here and 8 and 9 join after layout, so the three
        // report/leave choices are exclusive before the panel is shown.
        buttonGroup3.add(jRadioButton7);
        // In jPanel5, row 0 holds the admin-state choices, row 1 the query-version choices and row
        // 2 the report/leave-version choices; buttons 4, 5 and 6 use a height of two rows with
        // large bottom insets.
        jPanel5.add(jRadioButton5, new GridBagConstraints(2, 1, 1, 2, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 30, 61, 54), 0, 0));
        jPanel5.add(jRadioButton7, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(22, 31, 22, 0), 0, 0));
        jPanel5.add(jRadioButton9, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(22, 28, 22, 149), 0, 0));
        jPanel5.add(jRadioButton6, new GridBagConstraints(3, 1, 1, 2, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 28, 61, 149), 0, 0));
        jPanel5.add(jRadioButton8, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(22, 30, 22, 54), 0, 0));
        jPanel5.add(jLabel10, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(26, 19, 22, 0), 0, 0));
        jPanel5.add(jLabel9, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 19, 0, 47), 0, 0));
        jPanel5.add(jLabel8, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(18, 19, 0, 16), 0, 0));
        jPanel5.add(jRadioButton4, new GridBagConstraints(1, 1, 1, 2, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 31, 61, 0), 0, 0));
        jPanel5.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 31, 0, 0), 0, 0));
        jPanel5.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 30, 0, 0), 0, 0));
        jPanel5.add(jRadioButton3, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 28, 0, 101), 0, 0));
        buttonGroup3.add(jRadioButton8);
        buttonGroup3.add(jRadioButton9);

        // Runs after every component is added so the font change reaches all nested children.
        UIUtil.setAllComponentFont(this);

        // The result listener is this panel, so each set done by configure reports back through
        // setResult.
        this.miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);

        miniDslamUtil.setConfigResultListener(this);
    }

    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Commit is left alone, so it stays usable while a query or set is in progress.
     */
    public void setBtnState(boolean enableFlag) {
        refreshBtn.setEnabled(enableFlag);
        submitBtn.setEnabled(enableFlag);
    }

    /**
     * Does nothing, so a refresh keeps showing the previous values until the query returns.
     */
    public void clearScreen() {
    }

    public void setProperties(Properties properties) {
        po.setParameters(properties);
    }

    /**
     * The argument is not used; the parameter object from setProperties is given to SNMPUtil
     * before the first query starts.
     */
    public void customInit(Applet checkApp) {
        miniDslamUtil.setParameterObject(po);

        startQueryThread();
    }

    /**
     * Listeners are removed and the query thread stopped before SNMPUtil releases its resources,
     * so no late result reaches a disposed panel.
     */
    public void destroy() {
        RemoveListener.removeAllListener(this);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Clears the stop flag and starts a new thread without waiting for or stopping any earlier
     * one; run disables Refresh and Submit at its start while it queries.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;

        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * The flag is set before the interrupt so a thread that wakes from it sees the stop and
     * returns before touching the controls.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }


    /**
     * Runs on the query thread: it disables Refresh and Submit, queries all ten OIDs at once,
     * fills the controls, then re-enables the buttons and restores the cursor.
     */
    public void run() {
        setBusyCursor();
        setBtnState(false);
        clearScreen();

        try {
            // With QUERY_TYPE_MULTI all OIDs go in one request and the result is read as an
            // SnmpVar array in the same order as queryOIDList.
            Object object = miniDslamUtil.queryValues(queryOIDList, SNMPUtil.QUERY_TYPE_MULTI);

            // Leaves the controls and buttons as they are when the thread was stopped during the
            // query.
            if (isThreadStop) {
                return;
            }

            // fail to query
            if (object == null || object instanceof SnmpNull) {
                // A timeout gets a fixed message; any other failure shows the error text SNMPUtil
                // kept from the last request.
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                                        "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        JOptionPane.ERROR_MESSAGE);
                } else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                                        "Query Result",
                                        miniDslamUtil.getLastErrorString(),
                                        JOptionPane.ERROR_MESSAGE);
                }
                // Only Refresh is re-enabled here, so Submit stays disabled until a query
                // succeeds.
                refreshBtn.setEnabled(true);
                return;

            } else {
                // Each element is cast to SnmpInt; a different type or a shorter array throws,
                // which the catch below prints before the buttons are re-enabled.
                SnmpVar[] varBindArray = (SnmpVar[]) object;

                // Index 0 is the admin state: 3 selects Disable, 1 selects Enable Snooping, and
                // any other value, for example 2, selects Enable Proxy.
                SnmpInt snmpInt = (SnmpInt) varBindArray[0];
                int data = snmpInt.intValue();
                if (data == 3) {
                    jRadioButton1.setSelected(true);
                } else if (data == 1) {
                    jRadioButton2.setSelected(true);
                } else {
                    jRadioButton3.setSelected(true);
                }
                // Indices 1 and 2 use the same rule for query and report/leave versions: 2 selects
                // IGMPv2, 3 selects IGMPv3 and anything else, such as the 100 that configure
                // writes, selects Auto.
                snmpInt = (SnmpInt) varBindArray[1];
                data = snmpInt.intValue();
                if (data == 2) {
                    jRadioButton4.setSelected(true);
                } else if (data == 3) {
                    jRadioButton5.setSelected(true);
                } else {
                    jRadioButton6.setSelected(true);
                }
                snmpInt = (SnmpInt) varBindArray[2];
                data = snmpInt.intValue();
                if (data == 2) {
                  jRadioButton7.setSelected(true);
                } else if (data == 3) {
                  jRadioButton8.setSelected(true);
                } else {
                  jRadioButton9.setSelected(true);
                }
                // Values are read by OID index, not screen order: index 3 goes to the aging-time
                // spinner and indices 7 and 8 to the proxy retry and response spinners.
                snmpInt = (SnmpInt) varBindArray[3];
                data = snmpInt.intValue();
                jSpinner1.getModel().setValue(new Integer(data));
                snmpInt = (SnmpInt) varBindArray[7];
                data = snmpInt.intValue();
                jSpinner2.getModel().setValue(new Integer(data));
                snmpInt = (SnmpInt) varBindArray[8];
                data = snmpInt.intValue();
                jSpinner3.getModel().setValue(new Integer(data));
                snmpInt = (SnmpInt) varBindArray[9];
                data = snmpInt.intValue();
                // Index 9 sets the proxy immediate-leave box: only 1 ticks it, and every other
                // value, including the 2 that configure writes, clears it.
                if (data == 1) {
                  jCheckBox1.setSelected(true);
                } else {
                  jCheckBox1.setSelected(false);
                }
                // Index 4 sets the snooping immediate-leave box with the same 1-means-ticked rule;
                // indices 5 and 6 then fill the snooping retry and response spinners.
                snmpInt = (SnmpInt) varBindArray[4];
                data = snmpInt.intValue();
                if (data == 1) {
                  jCheckBox2.setSelected(true);
                } else {
                  jCheckBox2.setSelected(false);
                }
                snmpInt = (SnmpInt) varBindArray[5];
                data = snmpInt.intValue();
                jSpinner4.getModel().setValue(new Integer(data));
                snmpInt = (SnmpInt) varBindArray[6];
                data = snmpInt.intValue();
                jSpinner5.getModel().setValue(new Integer(data));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setBtnState(true);
        setNormalCursor();
    }

    /**
     * Runs on the event thread from Submit; it sends the values and leaves the buttons disabled
     * until setResult or the catch below re-enables them.
     */
    public void configure() {
        String msg = "Are you sure to submit the data?";
        // Choosing Enable Snooping replaces the generic question with a warning about the uplink
        // port.
        if (jRadioButton2.isSelected()) {
            msg = "IGMP snooping may be malfunctioned if the uplink port is connected to another NE's subtending port.\n Are you sure to modify the data? ";
        }
        // Only an explicit Yes goes ahead; No or closing the dialog cancels the submit.
        int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                                   msg, "Submit",
                                                   JOptionPane.YES_NO_OPTION,
                                                   JOptionPane.QUESTION_MESSAGE,
                                                   null);

        if (result != JOptionPane.YES_OPTION) {
            return;
        }

        // The busy cursor and disabled buttons last until setResult handles the outcome or the set
        // throws.
        setBusyCursor();
        setBtnState(false);
        // Sized from queryOIDList so each slot i pairs with OID i; the slots are filled out of
        // order to match the index mapping used in run.
        int[] integerArray = new int[queryOIDList.length];
        // Inverse of the mapping in run: Enable Snooping gives 1, Enable Proxy gives 2, Disable
        // gives 3.
        if (jRadioButton2.isSelected()) integerArray[0] = 1;
        else if (jRadioButton3.isSelected()) integerArray[0] = 2;
        else integerArray[0] = 3;  //disable
        // When neither IGMPv2 nor IGMPv3 is selected, 100 is sent for Auto; run shows any value
        // other than 2 or 3 as Auto, so a round trip keeps the choice.
        if (jRadioButton4.isSelected()) integerArray[1] = 2;  //igmpv2
        else if (jRadioButton5.isSelected()) integerArray[1] = 3;
        else integerArray[1] = 100;
        if (jRadioButton7.isSelected()) integerArray[2] = 2;  //igmpv2
        else if (jRadioButton8.isSelected()) integerArray[2] = 3;
        else integerArray[2] = 100;
        // The spinner values are cast to Integer and unboxed; these lines sit outside the try
        // block below.
        integerArray[3] = (Integer) jSpinner1.getModel().getValue();
        integerArray[7] = (Integer) jSpinner2.getModel().getValue();
        integerArray[8] = (Integer) jSpinner3.getModel().getValue();
        // Each check box is sent as 1 when ticked and 2 when clear, and run treats only 1 as
        // ticked.
        if (jCheckBox1.isSelected()) integerArray[9] = 1;
        else integerArray[9] = 2;
        if (jCheckBox2.isSelected()) integerArray[4] = 1;
        else integerArray[4] = 2;
        integerArray[5] = (Integer) jSpinner4.getModel().getValue();
        integerArray[6] = (Integer) jSpinner5.getModel().getValue();
        // Every value is wrapped as SnmpInt in index order, so ipArr[i] goes to queryOIDList[i] in
        // the set.
        SnmpVar[] ipArr = {
            new SnmpInt(integerArray[0]),
            new SnmpInt(integerArray[1]),
            new SnmpInt(integerArray[2]),
            new SnmpInt(integerArray[3]),
            new SnmpInt(integerArray[4]),
            new SnmpInt(integerArray[5]),
            new SnmpInt(integerArray[6]),
            new SnmpInt(integerArray[7]),
            new SnmpInt(integerArray[8]),
            new SnmpInt(integerArray[9])
        };
        try {
            // All ten values go out in one multi-value set; when this returns normally, the result
            // is delivered to setResult through the listener registered in jbInit.
            miniDslamUtil.setValues(queryOIDList, ipArr, SNMPUtil.SET_MULTIPLE_VALUE,
                                    "MACandIGMPConfiguration");
        } catch (Exception e) {
            // The error is shown and the buttons and cursor are reset if setValues throws.
            e.printStackTrace();
            SNMPUtil.showStatus(UIUtil.getFrame(this),
                                "Configuration Result",
                                String.valueOf(e.getMessage()),
                                JOptionPane.ERROR_MESSAGE);
            setBtnState(true);
            setNormalCursor();
        }

    }


    /**
     * Re-enables Refresh and Submit first, then on a timeout disables Submit again and shows a
     * timeout message; other failures are listed by showSingleConfigResult.
     */
    public void setResult(ConfigResultEvent cfgResEvent) {
        setBtnState(true);
        Vector resultVector = SNMPUtil.getConfigResult(cfgResEvent);

        if (!SNMPUtil.isConfigSuccess(resultVector)) {
            if (SNMPUtil.isTimeOut(resultVector)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                    "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    JOptionPane.ERROR_MESSAGE);
                submitBtn.setEnabled(false);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),
                                                resultVector);
            }
            // Restored only on failure; after a success the new query thread resets the cursor
            // when it finishes.
            setNormalCursor();
        } else {
            // Reloads all ten values so the screen shows what the device now holds.
            startQueryThread();
        }
    }


    // button action
    public void refreshBtn_actionPerformed(ActionEvent e) {
        // Starts a query thread; run disables Refresh and Submit at its start and re-enables them
        // when it finishes.
        startQueryThread();
    }

    public void submitBtn_actionPerformed(ActionEvent e) {
        // The confirmation dialog in configure decides whether anything is sent.
        configure();
    }

    /**
     * Opens a new CommitDialog with the same parameter object, runs commit and then destroy on it
     * in that order.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
        // show commit screen
        CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this),
                                                     applet);
        commitDialog.setParameterObject(po);
        commitDialog.commit();
        commitDialog.destroy();

    }

    // key released
    void refreshBtn_keyReleased(KeyEvent e) {
        // Enter pressed on the focused button clicks it, but only while enabled, so a key press
        // cannot start a second query while one is running.
        if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
            refreshBtn.doClick();
        }
    }

    void submitBtn_keyReleased(KeyEvent e) {
        // Goes through doClick, so a keyboard submit takes the same confirmation path in configure
        // as a mouse click.
        if (e.getKeyCode() == KeyEvent.VK_ENTER && submitBtn.isEnabled()) {
            submitBtn.doClick();
        }
    }

    void commitBtn_keyReleased(KeyEvent e) {
        // setBtnState never disables Commit, so Enter on it works even while a query or set is
        // running.
        if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled()) {
            commitBtn.doClick();
        }
    }

}
