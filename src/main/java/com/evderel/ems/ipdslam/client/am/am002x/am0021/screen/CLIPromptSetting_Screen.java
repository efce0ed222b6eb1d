/*
 * Swing panel that reads two CLI prompt strings, labelled Master and Slave, from a device over
 * SNMP and writes edited values back. Reads happen in run() on a thread started by
 * startQueryThread, which customInit, the Refresh button and each configuration result trigger.
 * Submit sends both text fields in one multi-value set, and the outcome comes back through
 * setResult because jbInit registers the panel as miniDslamUtil's config result listener.
 * setResult then re-queries so the fields show the device's values again. The ParameterObject po,
 * filled by setProperties, goes to miniDslamUtil in customInit and to the commit dialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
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
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class CLIPromptSetting_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    /**
     * Keeps the last Properties given; their contents are copied into po by setProperties.
     */
    Properties props = null;
    boolean isThreadStop = false;
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * Created in jbInit from the applet field, which is null when the no-argument constructor is
     * used; every SNMP read and write of this panel goes through it.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Replaced by each startQueryThread call and interrupted and cleared by stopQueryThread.
     */
    private Thread queryThread = null;

    JPanel jPanel1 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2, "CLI Prompt");
    JButton refreshBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton commitBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    JTextField jTextField1 = new JTextField();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border5 = new TitledBorder(border4, "CLI  Prompt Name");
    JTextField jTextField2 = new JTextField();
    JLabel jLabel2 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * Used by main; applet stays null, so SNMPUtil is built with a null applet.
     */
    public CLIPromptSetting_Screen() {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public CLIPromptSetting_Screen(Applet applet) {
        // The applet must be stored before jbInit, since jbInit passes this.applet to the SNMPUtil
        // constructor; reversing the order would hand it null.
        this.applet = applet;

        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        this.setLayout(gridBagLayout2);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout1);
        jPanel3.setBorder(border5);
        jPanel3.setLayout(gridBagLayout1);
        jPanel2.setBorder(border1);
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CLIPromptSetting_Screen_refreshBtn_actionAdapter(this));
        submitBtn.setToolTipText("");
        submitBtn.setText("Submit");
        submitBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CLIPromptSetting_Screen_submitBtn_actionAdapter(this));
        commitBtn.setText("Commit");
        commitBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CLIPromptSetting_Screen_commitBtn_actionAdapter(this));
        jLabel1.setText("Master:");
        jTextField2.setToolTipText("");
        jTextField2.setText("");
        jLabel2.setText("Slave:");
        jPanel1.add(jPanel2, java.awt.BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(submitBtn, null);
        jPanel2.add(commitBtn, null);
        jPanel1.add(jPanel3, java.awt.BorderLayout.CENTER);
        // jPanel1 fills the single cell of this panel with zero weights and no fill, so it keeps
        // its preferred size, centred inside these margins.
        this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 27, 26, 30), 0, 0));
        jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(26, 25, 0, 0), 0, 0));
        // The text fields sit in column 1 with weightx 1.0 and horizontal fill, so they take any
        // extra width of jPanel3; ipadx 98 widens their preferred width.
        jPanel3.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(26, 45, 0, 18), 98, 0));
        jPanel3.add(jTextField2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(31, 45, 30, 18), 98, 0));
        jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(33, 25, 30, 7), 0, 0));
        miniDslamUtil = new SNMPUtil(this.applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        // This registration is what routes the outcome of submit's setValues call into setResult.
        miniDslamUtil.setConfigResultListener(this);
        // Fonts are applied after every component has been added so that all of them are covered.
        UIUtil.setAllComponentFont(jPanel3);
        UIUtil.setAllComponentFont(this);
    }

    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * po carries whatever setProperties put into it; it is handed to miniDslamUtil before the
     * first query is started.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    public void destroy() {
        stopQueryThread();
    }

    /**
     * Starts a fresh run() thread on every call; callers are customInit, the Refresh button and
     * setResult.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread() {
        isThreadStop = true;

        if (queryThread != null) {
            queryThread.interrupt();
        }

        queryThread = null;
    }

    public void run() {
        // All three buttons stay disabled while the read is in progress, so Submit and Commit
        // cannot act on fields that are about to be overwritten.
        setBusyCursor();
        setBtnState(false);

        // master and slave CLI prompt OIDs
        String[] oids = new String[] {
             ".1.3.6.1.4.1.3646.1300.7.1.16.8.0",
             ".1.3.6.1.4.1.3646.1300.7.1.16.9.0"
        };

        try {
            Object results = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

            // A null or SnmpNull result means the query failed; a timeout is told apart from other
            // errors by the last error code.
            if ((results == null) || (results instanceof SnmpNull)) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                } else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }

                // Only Refresh is re-enabled here, so Submit and Commit stay disabled until a
                // query succeeds.
                refreshBtn.setEnabled(true);
                setNormalCursor();
                return;
            } else {
                // Results come back in OID order: element 0 fills the Master field and element 1
                // the Slave field.
                SnmpVar[] contactName = (SnmpVar[]) results;
                jTextField1.setText(contactName[0].toString());
                jTextField2.setText(contactName[1].toString());
            }
        } catch(Exception e) {
            // On an exception such as a failed cast or a short array, the fields keep their old
            // text and execution falls through to re-enable all buttons.
            e.printStackTrace();
        }

        setBtnState(true);
        setNormalCursor();
    }

    public void setBtnState(boolean isEnabled) {
        commitBtn.setEnabled(isEnabled);
        refreshBtn.setEnabled(isEnabled);
        submitBtn.setEnabled(isEnabled);
    }

    /**
     * Buttons are re-enabled first, a dialog is shown only when the set failed, and then a new
     * query reloads both fields from the device.
     */
    public void setResult(ConfigResultEvent e) {
        setBtnState(true);

        Vector vResult = SNMPUtil.getConfigResult(e);

        if (SNMPUtil.isConfigSuccess(vResult) == false) {
            if (SNMPUtil.isTimeOut(vResult) == true) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vResult);
            }
        }

        // The re-query disables the buttons again until its read finishes.
        startQueryThread();
        setNormalCursor();
    }

    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setSize(800, 600);

        CLIPromptSetting_Screen panel = new CLIPromptSetting_Screen();
        frame.getContentPane().add(panel);

        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();

        // Test setup runs after the frame is visible, using the panel built without an applet.
        SNMPUtil.initForTest(panel);
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    public void submitBtn_actionPerformed(ActionEvent e) {
        // The busy cursor and disabled buttons remain until setResult runs or the catch below
        // restores them.
        setBusyCursor();
        setBtnState(false);

        // master and slave CLI prompt OIDs
        String[] oids = new String[] {
             ".1.3.6.1.4.1.3646.1300.7.1.16.8.0",
             ".1.3.6.1.4.1.3646.1300.7.1.16.9.0"
        };

        // Values are in the same order as oids, Master then Slave; field text is sent as typed,
        // including empty strings.
        SnmpVar[] values = new SnmpVar[] {
             new SnmpString(jTextField1.getText().toString()),
             new SnmpString(jTextField2.getText().toString())
        };

        // If setValues throws, the buttons are re-enabled, the cursor restored and the error shown.
        try {
            miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "CLI Prompt Setting");
        } catch(Exception ex) {
            setBtnState(true);
            setNormalCursor();
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", ex.toString(), 0);
        }
    }

    public void commitBtn_actionPerformed(ActionEvent e) {
        // Commit runs with the same po as the queries, and the dialog is destroyed right after
        // commit returns.
        CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this), applet);
        dialog.setParameterObject(po);
        dialog.commit();
        dialog.destroy();
    }
}
