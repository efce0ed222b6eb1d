/*
 * Builds a Swing panel that reads one integer SNMP value from the device and lets the user set it
 * to 1 (Enable) or 2 (Disable) through two radio buttons. Queries run on a background thread whose
 * run method selects the matching radio button and stores the read number in the value field.
 * config compares the current selection with that field and sends an SNMP set only when they
 * differ. The SNMP helper reports each finished set to setResult, which re-enables the buttons and
 * starts a fresh query. setProperties fills the shared parameter object, customInit hands it to
 * the helper and runs the first query, and destroy stops the query thread.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class RemoteCPEManagement_Screen extends JPanel implements
        CustomInterface, Runnable, ConfigResultListener {
    /**
     * Set false by startQueryThread and true by stopQueryThread; run reads it once, before sending
     * its query.
     */
    boolean isThreadStop = false;
    /**
     * One parameter object shared by three users: setProperties fills it, customInit hands it to
     * the SNMP helper, and the commit button passes it to CommitDialog.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * Created in jbInit with the applet, which is null when the no-argument constructor is used;
     * every query and set in this class goes through it.
     */
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    /**
     * Last value read from the device, 0 until a query succeeds, so before that point any
     * selection counts as a change in config.
     */
    private int value = 0;
    JPanel jPanel1 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));
    Border border2 = new TitledBorder(border1,
            "Remote CPE Management Setting");
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));
    Border border4 = new TitledBorder(border3, "Wireless");
    JButton refreshBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton commitBtn = new JButton();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JLabel jLabel1 = new JLabel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * Builds the panel with no applet; main uses this form together with SNMPUtil.initForTest.
     */
    public RemoteCPEManagement_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The applet is stored before jbInit runs because jbInit passes it to the SNMPUtil
     * constructor; commitBtn_actionPerformed later passes it to CommitDialog.
     */
    public RemoteCPEManagement_Screen(Applet applet) {
        try {
            this.applet = applet;
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays out the widgets, wires each button to its key and action adapters, and creates the SNMP
     * helper with this panel registered as its result listener, so setResult gets the outcome of
     * each set.
     */
    private void jbInit() throws Exception {
        this.setLayout(gridBagLayout1);
        jPanel1.setBorder(border2);
        jPanel1.setMinimumSize(new Dimension(170, 124));
        jPanel1.setPreferredSize(new Dimension(170, 124));
        jPanel1.setLayout(borderLayout1);
        jPanel3.setBorder(border1);
        jPanel2.setBorder(border4);
        jPanel2.setLayout(gridBagLayout2);
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new RemoteCPEManagement_Screen_refreshBtn_keyAdapter(
                this));
        refreshBtn.addActionListener(new RemoteCPEManagement_Screen_refreshBtn_actionAdapter(
                this));
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new RemoteCPEManagement_Screen_submitBtn_keyAdapter(
                this));
        submitBtn.addActionListener(new RemoteCPEManagement_Screen_submitBtn_actionAdapter(
                this));
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new RemoteCPEManagement_Screen_commitBtn_keyAdapter(
                this));
        commitBtn.addActionListener(new RemoteCPEManagement_Screen_commitBtn_actionAdapter(
                this));
        jRadioButton1.setText("Enable");
        jRadioButton2.setText("Disable");
        jLabel1.setText("Administrative State: ");
        jPanel1.add(jPanel2, java.awt.BorderLayout.CENTER);
        jPanel1.add(jPanel3, java.awt.BorderLayout.SOUTH);
        jPanel3.add(refreshBtn, null);
        jPanel3.add(submitBtn, null);
        jPanel3.add(commitBtn, null);
        this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(23, 45, 32, 41), 292, 208));
        // The button group keeps Enable and Disable mutually exclusive, so config can treat "not
        // Enable" as Disable.
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        // Grid columns place the label at 0, Enable at 1 and Disable at 2, so the order of these
        // add calls does not change the on-screen order.
        jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(39,
                        13, 82, 0), 0, 0));
        jPanel2.add(jRadioButton2,
                new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.CENTER, GridBagConstraints.NONE,
                        new Insets(39, 7, 82, 12), 0, 0));
        jPanel2.add(jRadioButton1,
                new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.CENTER, GridBagConstraints.NONE,
                        new Insets(39, 10, 82, 0), 0, 0));
        // The helper exists from construction on, but it only gets the parameter object later in
        // customInit.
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
     * Only stores the parameters; nothing is queried until customInit.
     */
    public void setProperties(Properties prop) {
        po.setParameters(prop);
    }

    /**
     * Hands the parameter object to the helper before the first query starts, because run queries
     * through that helper right away.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    /**
     * Blocks until the query thread has finished, through stopQueryThread.
     */
    public void destroy() {
        stopQueryThread();
    }

    /**
     * Clears the stop flag and starts a new thread running run(); the refresh button, customInit
     * and setResult all come through here.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Sets the stop flag, interrupts the thread, then joins it, so the caller waits until run has
     * returned; exceptions, including an interrupt of the caller during join, are only printed.
     */
    public void stopQueryThread() {
        try {
            isThreadStop = true;
            if (queryThread != null) {
                queryThread.interrupt();
                queryThread.join();
            }
            queryThread = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the selection to 1 for Enable or 2 for Disable and sends it only when it differs from
     * the last read value. For example, if value is 2 and Enable is selected, newValue is 1, so
     * the set is sent; if value is already 1, the method returns and restores the buttons without
     * contacting the device.
     */
    public void config() {
        setBusyCursor();
        // Disables all three buttons first, so a second submit, commit or refresh cannot start
        // while this set is in progress.
        setBtnState(false);
        int newValue = 0;
        if (jRadioButton1.isSelected())
            newValue = 1;
        else
            newValue = 2;
        if (newValue == value) {
            setBtnState(true);
            setNormalCursor();
            return;
        }
        // The same single OID is read in run, so a successful set is followed by a query of that
        // same value.
        String oids[] = { ".1.3.6.1.4.1.3646.1300.100.2.1.17.1.0" };
        SnmpVar snmpvars[] = { new SnmpInt(newValue) };
        try {
            // The buttons stay disabled until setResult re-enables them. If this call throws, the
            // error is shown and the buttons and cursor are restored.
            miniDslamUtil.setValues(oids, snmpvars, SNMPUtil.SET_MULTIPLE_VALUE,
                    "RemoteCPEManagementSetting");
        } catch (Exception e) {
            e.printStackTrace();
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                    String.valueOf(e), 0);
            setBtnState(true);
            setNormalCursor();
        }
    }

    /**
     * Query body run on each new thread. It disables the buttons, reads the one OID, and on
     * success records the number and selects a radio button. A null or SnmpNull result shows a
     * time-out or error dialog and returns early. Any exception is only printed and falls through
     * to re-enable the buttons.
     */
    public void run() {
        setBusyCursor();
        setBtnState(false);
        String oids[] = { ".1.3.6.1.4.1.3646.1300.100.2.1.17.1.0" };
        try {
            // Checked once, before the query; a stop request that arrives during queryValues is
            // handled by the interrupt and join in stopQueryThread.
            if (isThreadStop)
                return;
            Object obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
            if ((obj == null) || (obj instanceof SnmpNull)) {
                // error code 22 is the query time-out
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil
                            .showStatus(
                                    UIUtil.getFrame(this),
                                    "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    JOptionPane.ERROR_MESSAGE);
                } else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(),
                            JOptionPane.ERROR_MESSAGE);
                }
                // only refresh stays usable when the current value is unknown
                refreshBtn.setEnabled(true);
                return;
            } else {
                SnmpVar[] var = (SnmpVar[]) obj;
                // The result is taken as an array whose first element is an SnmpInt; a different
                // type throws ClassCastException, which the catch below only prints.
                value = ((SnmpInt) var[0]).intValue();
                // Only 1 selects Enable; 2, or any other number such as 0 or 3, selects Disable.
                if (value == 1)
                    jRadioButton1.setSelected(true);
                else
                    jRadioButton2.setSelected(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after success or after a caught exception, but not after the early return above.
        setBtnState(true);
        setNormalCursor();
    }

    /**
     * Enables or disables all three buttons together; run and config disable them while a request
     * is in progress, and setResult or the end of run enables them again.
     */
    public void setBtnState(boolean state) {
        submitBtn.setEnabled(state);
        commitBtn.setEnabled(state);
        refreshBtn.setEnabled(state);
    }

    /**
     * Called by the SNMP helper when a set started in config finishes. It re-enables the buttons,
     * shows a time-out message or the per-variable result when the set failed, and in every case
     * starts a new query, so the radio buttons and value reflect what the device now holds.
     */
    public void setResult(ConfigResultEvent evt) {
        setBtnState(true);
        Vector v = SNMPUtil.getConfigResult(evt);
        if (!SNMPUtil.isConfigSuccess(v)) {
            if (SNMPUtil.isTimeOut(v)) {
                SNMPUtil
                        .showStatus(
                                UIUtil.getFrame(this),
                                "Configuration Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                JOptionPane.ERROR_MESSAGE);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
            }
        }
        startQueryThread();
    }

    // test and debug
    public static void main(String[] args) {
        // Standalone harness: shows the panel in an 800 by 600 window that exits on close, then
        // lets SNMPUtil.initForTest set up the panel for testing.
        JFrame jFrame = new JFrame();
        jFrame.setTitle("Remote CPE Management");
        jFrame.setSize(800, 600);
        RemoteCPEManagement_Screen screen = new RemoteCPEManagement_Screen();
        jFrame.getContentPane().add(screen);
        jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jFrame.setVisible(true);
        jFrame.show();
        SNMPUtil.initForTest(screen);
    }

    /**
     * A refresh is simply a new query thread; run re-reads the value and resets the radio buttons.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Sends the selection only if it differs from the last read value, as config decides.
     */
    public void submitBtn_actionPerformed(ActionEvent e) {
        config();
    }

    /**
     * Opens a CommitDialog for the same parameter object and applet, calls commit, then destroys
     * the dialog within this single handler.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
        CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this), applet);
        dlg.setParameterObject(po);
        dlg.commit();
        dlg.destroy();
    }

    /**
     * Enter released on the enabled refresh button acts as a click, which fires
     * refreshBtn_actionPerformed; while a query has the buttons disabled, Enter does nothing.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && refreshBtn.isEnabled())
            refreshBtn.doClick();
    }

    /**
     * Enter released on the enabled submit button acts as a click and so reaches config; it does
     * nothing while the buttons are disabled.
     */
    void submitBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && submitBtn.isEnabled())
            submitBtn.doClick();
    }

    /**
     * Enter released on the enabled commit button acts as a click and so reaches
     * commitBtn_actionPerformed; it does nothing while the buttons are disabled.
     */
    void commitBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && commitBtn.isEnabled())
            commitBtn.doClick();
    }

}
