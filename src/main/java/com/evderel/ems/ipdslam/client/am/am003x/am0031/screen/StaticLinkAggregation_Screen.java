/*
 * Swing panel that reads one SNMP integer from the device, shows it as an Enable or Disable radio
 * choice, and writes a changed choice back. customInit starts a background thread that runs run(),
 * which queries the value, stores it in value and selects the matching radio button. Submit calls
 * config(), which sends a set only when the selection differs from value; the outcome arrives
 * later in setResult, which on success starts a new query. The ParameterObject po is shared by the
 * SNMP helper and the commit dialog, and all three buttons are disabled together while a query or
 * set is in flight.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class StaticLinkAggregation_Screen extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener {
    /**
     * Cleared by startQueryThread and set by stopQueryThread; run checks it only once, before it
     * sends its query.
     */
    boolean isThreadStop = false;

    /**
     * Connection parameters filled by setProperties; the same object is handed to the SNMP helper
     * in customInit and to CommitDialog on commit.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;

    /**
     * Last state read from the device: 1 selects Enable, anything else selects Disable. It stays 0
     * until the first successful query, so before that config never finds a match and always
     * sends.
     */
    private int value = 0;

    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JButton submitBtn = new JButton();
    JButton refreshBtn = new JButton();
    Border border1;
    TitledBorder titledBorder1;
    Border border2;
    JLabel jLabel1 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    Border border3;
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JButton commitBtn = new JButton();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    public StaticLinkAggregation_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public StaticLinkAggregation_Screen(Applet applet) {
        try {
            this.applet = applet;
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void jbInit() throws Exception {
        border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(border1,"Static Link Aggregation");
        border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        jPanel1.setLayout(borderLayout2);
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new
                     StaticLinkAggregation_Screen_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new
                             StaticLinkAggregation_Screen_submitBtn_actionAdapter(this));
        refreshBtn.setActionCommand("jButton2");
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new
                StaticLinkAggregation_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new
                    StaticLinkAggregation_Screen_refreshBtn_actionAdapter(this));
        jPanel1.setBorder(titledBorder1);
        jPanel2.setBorder(border2);
        jPanel2.setLayout(gridBagLayout1);
        jLabel1.setText("Administrative State: ");
        jRadioButton1.setText("Enable");
        jRadioButton2.setText("Disable");
        jPanel3.setBorder(border3);
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new
                     StaticLinkAggregation_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new
                             StaticLinkAggregation_Screen_commitBtn_actionAdapter(this));
        this.setLayout(borderLayout1);
        jPanel4.setLayout(gridBagLayout2);
        // Label, Enable and Disable sit in one row in columns 0, 1 and 2, and each radio button
        // gets a 10-pixel left inset from the item before it.
        jPanel2.add(jLabel1,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jRadioButton1,
                    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 10, 0, 0), 0, 0));
        jPanel2.add(jRadioButton2,
                    new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 10, 0, 0), 0, 0));
        jPanel1.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(refreshBtn, null);
        jPanel3.add(submitBtn, null);
        jPanel3.add(commitBtn, null);
        jPanel1.add(jPanel2, BorderLayout.CENTER);
        // Grouping makes the two radio buttons mutually exclusive, which config relies on when it
        // reads only jRadioButton1.
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        this.add(jPanel4, BorderLayout.CENTER);
        // The internal padding of 144 by 205 pixels enlarges the titled panel, and with weight 1.0
        // and no fill it stays centred in jPanel4 at that padded size.
        jPanel4.add(jPanel1,
                    new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 144, 205));

        // With the no-argument constructor, applet is still null here. Registering this panel as
        // the config result listener is what routes the outcome of config's set to setResult.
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

    public void setProperties(Properties prop) {
        po.setParameters(prop);
    }

    /**
     * Passes po to the SNMP helper and starts the first query at once, so setProperties must
     * already have filled po.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    /**
     * Stops the query thread and waits for it, so a query already in progress delays the return
     * until run finishes.
     */
    public void destroy() {
        stopQueryThread();
    }

    /**
     * Clears the stop flag before creating the thread, so run does not exit at once after an
     * earlier stopQueryThread.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread() {
        try {
            isThreadStop = true;

            if (queryThread != null) {
                // interrupt wakes the thread if it is blocked in an interruptible call, and join
                // then blocks the caller until run has returned.
                queryThread.interrupt();
                queryThread.join();
            }

            queryThread = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void run() {
        // The buttons stay disabled from here until the query ends, so Submit cannot send while
        // value is being refreshed.
        setBusyCursor();
        setBtnState(false);

        String[] oids = {
            ".1.3.6.1.4.1.3646.1300.6.13.5.0"
        };
        Object rs = null;

        try {
            if (isThreadStop) {
                return;
            }

            rs = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

            // A null or SnmpNull result means the query failed; the helper's last error code
            // decides between the timeout text and the helper's own error string.
            if ((rs == null) || (rs instanceof SnmpNull)) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        0);
                } else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        miniDslamUtil.getLastErrorString(),
                                        0);
                }

                // Only Refresh is re-enabled on this path, so Submit and Commit stay disabled
                // until a later query completes.
                refreshBtn.setEnabled(true);

                return;
            }

            // The result is read as an array whose first element is an SnmpInt; any other shape
            // throws, is printed by the catch below, and leaves value and the radio buttons
            // unchanged. For example, a reply of 2 sets value to 2 and selects Disable.
            value = (((SnmpInt) ((SnmpVar[]) rs)[0]).intValue());
            if (value == 1) {
                jRadioButton1.setSelected(true);
            } else {
                jRadioButton2.setSelected(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setBtnState(true);
        setNormalCursor();
    }

    /**
     * Maps the selection to 1 for Enable and 2 otherwise, so with neither button selected it sends
     * 2. Example: if the last query left value at 2 and Enable is selected, st is 1, which
     * differs, so SnmpInt(1) is set; with Disable selected, st is 2 and the method returns without
     * any SNMP traffic.
     */
    public void config() {
        setBusyCursor();
        setBtnState(false);

        int st = 0;
        if (jRadioButton1.isSelected()) {
            st = 1;
        } else {
            st = 2;
        }

        // Nothing has changed since the last query and no setResult will follow, so the buttons
        // and cursor are restored here.
        if (st == value) {
            setNormalCursor();
            setBtnState(true);
            return;
        }
        String[] oids = {
            ".1.3.6.1.4.1.3646.1300.6.13.5.0"
        };
        SnmpVar[] setValues = new SnmpVar[] {
            new SnmpInt(st)
        };

        try {
            // The set targets the same object identifier that run queries. On a normal return the
            // buttons stay disabled, and setResult re-enables them when the result event arrives.
            miniDslamUtil.setValues(oids, setValues, SNMPUtil.SET_MULTIPLE_VALUE,
                                    "StaticLinkAggregation");
        } catch (Exception e) {
            // If the call throws, no result event is expected, so the panel is restored here.
            setNormalCursor();
            setBtnState(true);
        }
    }

    public void setBtnState(boolean enabled) {
        submitBtn.setEnabled(enabled);
        commitBtn.setEnabled(enabled);
        refreshBtn.setEnabled(enabled);
    }

    /**
     * Receives the outcome of config's set and re-enables the buttons first, whatever the outcome.
     * A failure shows either the timeout message or the helper's per-variable result window.
     * Success starts a new query, so value and the radio buttons then show what the device now
     * holds.
     */
    public void setResult(ConfigResultEvent evt) {
        setBtnState(true);
        Vector v = SNMPUtil.getConfigResult(evt);

        if (!SNMPUtil.isConfigSuccess(v)) {
            if (SNMPUtil.isTimeOut(v)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                    "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
            }
        } else {
            startQueryThread();
        }

        setNormalCursor();
    }

    /**
     * Opens the panel in a standalone frame; customInit is not called here, so the first query
     * that customInit starts does not run.
     */
    public static void main(String[] args) {
        JFrame f = new JFrame();
        f.setTitle("Static Link Aggregation");
        f.setSize(800, 600);
        StaticLinkAggregation_Screen m = new StaticLinkAggregation_Screen();
        f.getContentPane().add(m);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setVisible(true);
        f.show();
        SNMPUtil.initForTest(m);
    }

    void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    void submitBtn_actionPerformed(ActionEvent e) {
        config();
    }

    /**
     * Runs a commit through CommitDialog with the same parameter object and destroys the dialog
     * after commit returns.
     */
    void commitBtn_actionPerformed(ActionEvent e) {
        CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this), applet);
        dialog.setParameterObject(po);
        dialog.commit();
        dialog.destroy();
    }

    /**
     * Enter on a focused button clicks it only while it is enabled, so the keyboard cannot get
     * past the disabled state set by setBtnState.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && refreshBtn.isEnabled()) {
            refreshBtn.doClick();
        }
    }

    /**
     * Same Enter handling as refreshBtn_keyReleased, applied to the Submit button.
     */
    void submitBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && submitBtn.isEnabled()) {
            submitBtn.doClick();
        }
    }

    /**
     * Same Enter handling as refreshBtn_keyReleased, applied to the Commit button.
     */
    void commitBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && commitBtn.isEnabled()) {
            commitBtn.doClick();
        }
    }
}
