/*
 * Shows the device's static link aggregation administrative state, a single SNMP integer, as an
 * Enable/Disable radio pair and lets the user read and change it. A background thread, started by
 * customInit or Refresh, reads the value, stores it in value and selects the matching button.
 * Submit runs config, which sends an SNMP set only when the selection differs from value. The
 * result of the set arrives later through setResult, which either reports an error or starts
 * another read on success. The host calls setProperties before customInit, and calls destroy to
 * stop the reader; Commit hands the same parameter object to a CommitDialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class StaticLinkAggregation_Screen
    extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener {
    /**
     * Connection parameters filled by setProperties. customInit passes them to miniDslamUtil, and
     * each CommitDialog also uses them, so setProperties must run before customInit.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;

    /**
     * Current read thread. startQueryThread replaces it, and stopQueryThread joins it and then
     * clears it.
     */
    private Thread queryThread = null;

    // last administrative state read from the device (1 = enable, 2 = disable)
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

    /**
     * stopQueryThread sets this flag and startQueryThread clears it. run checks it once, before
     * sending the query, so setting it cannot cancel a query already sent.
     */
    boolean isThreadStop = false;

    /**
     * The no-argument constructor leaves applet null, so the SNMPUtil built in jbInit receives
     * null; main uses this constructor. Exceptions from jbInit are printed, and the panel may be
     * left partly built.
     */
    public StaticLinkAggregation_Screen() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public StaticLinkAggregation_Screen(Applet applet) {
        try {
            this.applet = applet;
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the layout: a titled panel with the label and both radio buttons in one GridBag row,
     * and Refresh, Submit and Commit in a panel to the south. It then creates the SNMP helper.
     * Each button gets both an action adapter and a key adapter, so pressing Enter works like a
     * click.
     */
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
        // Grouping the radio buttons makes them mutually exclusive, so config only has to check
        // jRadioButton1. If neither button is selected yet, config treats the choice as Disable
        // (2).
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        this.add(jPanel4, BorderLayout.CENTER);
        jPanel4.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0), 144, 205));
        // Registering this panel as the config result listener routes the outcome of config's
        // setValues call to setResult. The parameter object is attached later, in customInit.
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
     * for CustomInterface
     *
     * @param ps Properties
     */
    public void setProperties(Properties ps) {
        po.setParameters(ps);
    }

    /**
     * for CustomInterface
     *
     * @param applet Applet
     */
    public void customInit(Applet applet) {
        // The parameter object must be handed over before startQueryThread, because run uses
        // miniDslamUtil right away.
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    /**
     * for CustomInterface
     */
    public void destroy() {
        stopQueryThread();
    }

    public void startQueryThread() {

        // The stop flag is cleared first, so that after an earlier stopQueryThread the new
        // thread's check in run does not make it exit at once.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Sets the stop flag, interrupts the thread and joins it, so the caller waits until run has
     * returned. Exceptions are printed, including an InterruptedException from join.
     */
    public void stopQueryThread() {
        try {
            isThreadStop = true;

            if (queryThread != null) {
                queryThread.interrupt();
                queryThread.join();
            }
            queryThread = null;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the administrative state with one SNMP query of a single OID and selects the matching
     * radio button. All three buttons are disabled and the cursor is busy while this runs.
     */
    public void run() {

        setBusyCursor();
        setBtnState(false);

        String[] stringOID = {".1.3.6.1.4.1.3646.1300.7.13.5.0"};

        try {
            if (isThreadStop)
                return;

            Object result_o =
                miniDslamUtil.queryValues(stringOID, SNMPUtil.QUERY_TYPE_MULTI);

            // A null or SnmpNull result means the query failed. A timeout gets a fixed message,
            // and any other error gets the helper's last error string. Only Refresh is re-enabled
            // before returning, so Submit and Commit stay disabled until a later read succeeds.
            if (result_o == null || result_o instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                                        "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        JOptionPane.ERROR_MESSAGE);
                else
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                                        "Query Result",
                                        miniDslamUtil.getLastErrorString(),
                                        JOptionPane.ERROR_MESSAGE);
                refreshBtn.setEnabled(true);
                return;
            }

            // The result is taken as an SnmpVar array whose first element is an SnmpInt. 1 selects
            // Enable and any other number selects Disable; for example, 2 selects jRadioButton2. A
            // result of another shape throws a ClassCastException, which the catch below prints.
            value = ( (SnmpInt) ( (SnmpVar[]) result_o)[0]).intValue();
            if (value == 1) {
                jRadioButton1.setSelected(true);
            }
            else
                jRadioButton2.setSelected(true);

        }
        catch (Exception e) {
            // After a caught exception, control still reaches the lines below, so the buttons and
            // cursor are restored.
            e.printStackTrace();
        }
        setBtnState(true);
        setNormalCursor();
    }

    /**
     * Writes the selected state (Enable is 1, Disable is 2) to the same OID that run reads. When
     * setValues returns normally, the buttons stay disabled and the cursor stays busy; setResult
     * restores them once the outcome arrives.
     */
    public void config() {
        setBusyCursor();
        setBtnState(false);

        int iState = 0;

        if (jRadioButton1.isSelected())
            iState = 1;
        else
            iState = 2;

        // No set is sent when the selection equals the last value read; for example, the device
        // read 1 and Enable is still selected. Because value starts at 0, any selection is sent if
        // no read has succeeded yet.
        if (iState == value) {
            setBtnState(true);
            setNormalCursor();
            return;
        }

        String[] oids = {".1.3.6.1.4.1.3646.1300.7.13.5.0"};
        SnmpVar[] values = {new SnmpInt(iState)};

        try {
            miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE,"StaticLinkAggregation");
        }
        catch (Exception e) {
            // If setValues throws, the error is shown and the buttons and cursor are restored.
            e.printStackTrace();
            SNMPUtil.showStatus(UIUtil.getFrame(this),
                                "Configuration Result",
                                e.toString(),
                                JOptionPane.ERROR_MESSAGE);
            setBtnState(true);
            setNormalCursor();
        }

    }

    /**
     * Enables or disables all three buttons together, so a second query, set or commit cannot be
     * started from these buttons while one is in progress.
     */
    public void setBtnState(boolean enable) {
        submitBtn.setEnabled(enable);
        commitBtn.setEnabled(enable);
        refreshBtn.setEnabled(enable);
    }

    /**
     * Receives the outcome of config's setValues call. The buttons are re-enabled first. On
     * failure, a timeout gets a fixed message and other errors go through showSingleConfigResult.
     * On success, a new read thread starts so that value and the radio buttons match the device
     * again.
     */
    public void setResult(ConfigResultEvent event) {
        setBtnState(true);
        Vector vector = SNMPUtil.getConfigResult(event);

        if (!SNMPUtil.isConfigSuccess(vector)) {
            if (SNMPUtil.isTimeOut(vector))
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                        "Configuration Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        JOptionPane.ERROR_MESSAGE);
            else
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vector);
        }
        else {
            startQueryThread();
        }
        setNormalCursor();
    }



    /**
     * Shows the panel, built with the no-argument constructor, in an 800 by 600 frame that exits
     * the program on close, then passes the panel to SNMPUtil.initForTest.
     */
    public static void main(String[] args) {

        javax.swing.JFrame jframe = new javax.swing.JFrame();
        jframe.setTitle("Static Link Aggregation");
        jframe.setSize(800, 600);
        StaticLinkAggregation_Screen screen = new
            StaticLinkAggregation_Screen();
        jframe.getContentPane().add(screen);
        jframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jframe.setVisible(true);
        jframe.show();

        SNMPUtil.initForTest(screen);
    }


    void refreshBtn_actionPerformed(ActionEvent e) {
        // Re-reads the state by starting a new read thread; run disables the buttons while it
        // works.
        startQueryThread();
    }

    void submitBtn_actionPerformed(ActionEvent e) {
        config();
    }

    void commitBtn_actionPerformed(ActionEvent e) {
        // The dialog gets the same parameter object as the SNMP helper, so it works with the
        // device set through setProperties. The dialog is destroyed as soon as commit returns.
        CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this), applet);
        dialog.setParameterObject(po);
        dialog.commit();
        dialog.destroy();
    }

    void refreshBtn_keyReleased(KeyEvent e) {
        // Releasing Enter becomes doClick, which fires the button's action adapter. The isEnabled
        // check stops Enter from acting while a request keeps the buttons disabled.
        if (e.getKeyCode() == KeyEvent.VK_ENTER &&
            refreshBtn.isEnabled())
            refreshBtn.doClick();
    }

    void submitBtn_keyReleased(KeyEvent e) {
        // Same Enter-to-click handling as Refresh, guarded by isEnabled, which ends in config.
        if (e.getKeyCode() == KeyEvent.VK_ENTER &&
            submitBtn.isEnabled())
            submitBtn.doClick();
    }

    void commitBtn_keyReleased(KeyEvent e) {
        // Same Enter-to-click handling, guarded by isEnabled, which ends in
        // commitBtn_actionPerformed.
        if (e.getKeyCode() == KeyEvent.VK_ENTER &&
            commitBtn.isEnabled())
            commitBtn.doClick();
    }
}
