/*
 * Reads and changes one SNMP integer on the device, shown as an Enable/Disable radio pair. A
 * background thread started by startQueryThread runs run(), which reads the object, stores it in
 * value and selects the matching button. config compares the selection with value and sends a set
 * only when they differ. The set's outcome comes back through setResult, which re-queries on
 * success so that value follows the device again. While a query or set runs, the three buttons are
 * disabled and the busy cursor is shown.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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

public class StaticLinkAggregation_Screen
    extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    //----------------------------------------------------------------------------------------
    // global variables and constants
    //----------------------------------------------------------------------------------------

    boolean isThreadStop = false;

    /**
     * Parameters filled by setProperties; the same object goes to miniDslamUtil in customInit and
     * to each CommitDialog, so properties should be set before customInit starts the first query.
     */
    private ParameterObject po = new ParameterObject();

    /**
     * Stays null when the no-argument constructor is used, as main does.
     */
    private Applet applet = null;

    /**
     * SNMP helper used both for the read in run and for the write in config.
     */
    private SNMPUtil miniDslamUtil = null;

    /**
     * Replaced by each startQueryThread call and cleared by stopQueryThread.
     */
    private Thread queryThread = null;

    /**
     * Last value read from the device, where 1 means Enable; it stays 0 until a query succeeds, so
     * any selection differs from it and config sends it.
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

    //----------------------------------------------------------------------------------------
    // constructor
    //----------------------------------------------------------------------------------------

    public StaticLinkAggregation_Screen() {
        // applet stays null on this path, so jbInit builds the SNMPUtil with a null applet.
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    public StaticLinkAggregation_Screen(Applet applet) {

        try {
            // Stored before jbInit because jbInit passes it to the SNMPUtil it creates.
            this.applet = applet;
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    //----------------------------------------------------------------------------------------
    // initiation
    //----------------------------------------------------------------------------------------

    void jbInit() throws Exception {

        // jPanel1 gets a titled border and holds the label and radio pair in its centre and
        // Refresh, Submit and Commit at the bottom. Each button gets an action adapter and an
        // Enter-key adapter that call back into this panel.
        border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(border1, "Static Link Aggregation");
        border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        jPanel1.setLayout(borderLayout2);
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.StaticLinkAggregation_Screen_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new StaticLinkAggregation_Screen_submitBtn_actionAdapter(this));
        refreshBtn.setActionCommand("jButton2");
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.StaticLinkAggregation_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new StaticLinkAggregation_Screen_refreshBtn_actionAdapter(this));
        jPanel1.setBorder(titledBorder1);
        jPanel2.setBorder(border2);
        jPanel2.setLayout(gridBagLayout1);
        jLabel1.setText("Administrative State: ");
        jRadioButton1.setText("Enable");
        jRadioButton2.setText("Disable");
        jPanel3.setBorder(border3);
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.StaticLinkAggregation_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new StaticLinkAggregation_Screen_commitBtn_actionAdapter(this));
        setLayout(borderLayout1);
        jPanel4.setLayout(gridBagLayout2);
        jPanel2.add(jLabel1,
                    new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jRadioButton1,
                    new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        jPanel2.add(jRadioButton2,
                    new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        jPanel1.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(refreshBtn, null);
        jPanel3.add(submitBtn, null);
        jPanel3.add(commitBtn, null);
        jPanel1.add(jPanel2, BorderLayout.CENTER);
        // Grouping makes Enable and Disable exclusive; until the first query succeeds neither is
        // selected.
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        this.add(jPanel4, BorderLayout.CENTER);
        // Weights of 1.0 with fill NONE keep jPanel1 centred at its own size, enlarged by internal
        // padding of 144 and 205.
        jPanel4.add(jPanel1,
                    new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 144,
                                           205));

        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        // This registration is what routes the outcome of config's set request to setResult.
        miniDslamUtil.setConfigResultListener(this);

        // Runs after every component has been added.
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

    //----------------------------------------------------------------------------------------
    // CustomInterface function
    //----------------------------------------------------------------------------------------

    public void customInit(Applet applet) {

        // set paramter object before query
        miniDslamUtil.setParameterObject(po);

        // query on init
        startQueryThread();
    }

    /**
     * Stops query thread
     */
    public void destroy() {
        // join blocks until run finishes, so destroy does not return while a query is still
        // running.
        stopQueryThread();
    }

    //----------------------------------------------------------------------------------------
    // Threading relevant functions
    //----------------------------------------------------------------------------------------

    /**
     * Start query thread
     */
    public void startQueryThread() {
        // Clearing the flag first lets the new thread get past run's isThreadStop check.
        isThreadStop = false;
        queryThread  = null;

        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Stop query thread
     */
    public void stopQueryThread() {
        try {
            // run checks the flag only once, before the query is sent.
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
     * Runs on queryThread. A reply of 1 selects Enable and any other value selects Disable; for
     * example, a reply of 2 stores value 2, so a later Submit with Disable still selected sends
     * nothing.
     */
    public void run() {

        setBusyCursor();
        setBtnState(false);

        String[] oneSubTree = {".1.3.6.1.4.1.3646.1300.101.13.5.0"};

        try {
            if (isThreadStop) {
                return;
            }

            Object result = miniDslamUtil.queryValues(oneSubTree, SNMPUtil.QUERY_TYPE_MULTI);

            // The last error code picks the dialog text, a fixed message for a timeout and the
            // helper's error string otherwise.
            if (result == null || result instanceof SnmpNull) {
                // error code 22 means the request timed out
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        "Time out. Maybe device is unreachable or " +
                                        "SNMP community is read only.", 0);
                }
                else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        miniDslamUtil.getLastErrorString(), 0);
                }

                // Refresh is re-enabled here so that the query can be retried.
                refreshBtn.setEnabled(true);

                return;
            }
            else {
                // Element 0 holds the only requested object; a reply of another type throws
                // ClassCastException, which the catch prints before the buttons are re-enabled.
                value = ( (SnmpInt) ( (SnmpVar[]) result)[0]).intValue();

                if (value == 1) {
                    jRadioButton1.setSelected(true);
                }
                else {
                    jRadioButton2.setSelected(true);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        setBtnState(true);
        setNormalCursor();
    }

    /**
     * Enable maps to 1, and Disable or no selection maps to 2; for example, with value 1 read from
     * the device and Disable chosen, newValue is 2 and a set of 2 is sent.
     */
    public void config() {

        setBusyCursor();
        setBtnState(false);


        int newValue;
        if(jRadioButton1.isSelected()) {
            newValue = 1;
        }
        else {
            newValue = 2;
        }

        //value not changed
        if (newValue == value) {
            // No set is sent, so the buttons and cursor are restored here instead of in setResult.
            setBtnState(true);
            setNormalCursor();
            return;
        }

        String[] oneSubtree = {".1.3.6.1.4.1.3646.1300.101.13.5.0"};
        SnmpVar[] oneValue = { new SnmpInt(newValue) };

        try {
            // On the normal path the buttons stay disabled until setResult handles the result; the
            // catch restores them if setValues throws.
            miniDslamUtil.setValues(oneSubtree, oneValue, SNMPUtil.SET_MULTIPLE_VALUE, "StaticLinkAggregation");
        }
        catch (Exception ex) {
            setBtnState(true);
            setNormalCursor();
        }
    }

    public void setBtnState(boolean canSubmit) {
        submitBtn.setEnabled(canSubmit);
        commitBtn.setEnabled(canSubmit);
        refreshBtn.setEnabled(canSubmit);
    }

    /**
     * Buttons are re-enabled first; on success startQueryThread disables them again while the new
     * value is read back, which refreshes value and the radio pair.
     */
    public void setResult(ConfigResultEvent evt) {
        setBtnState(true);

        Vector result = SNMPUtil.getConfigResult(evt);
        if (!SNMPUtil.isConfigSuccess(result)) {
            if (SNMPUtil.isTimeOut(result)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                                    "Time out. Maybe device is unreachable or " +
                                    "SNMP community is read only.", 0);
            }
            else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
            }
        }
        else {
            startQueryThread();
        }

        setNormalCursor();
    }

    //----------------------------------------------------------------------------------------
    // Test function
    //----------------------------------------------------------------------------------------

    public static void main(String[] args) {

        // Runs the panel in a frame without an applet.
        JFrame frame = new JFrame();
        frame.setTitle("Static Link Aggregation");
        frame.setSize(800, 600);

        StaticLinkAggregation_Screen displayScreen = new StaticLinkAggregation_Screen();
        frame.getContentPane().add(displayScreen);
        frame.setDefaultCloseOperation(frame.EXIT_ON_CLOSE);

        frame.setVisible(true);
        frame.show();

        SNMPUtil.initForTest(displayScreen);
    }

    //----------------------------------------------------------------------------------------
    // event handler
    //----------------------------------------------------------------------------------------

    void refreshBtn_actionPerformed(ActionEvent e) {
        // Each click starts a fresh query thread that reloads the value.
        startQueryThread();
    }

    void submitBtn_actionPerformed(ActionEvent e) {
        config();
    }

    void commitBtn_actionPerformed(ActionEvent e) {
        // A new dialog is made for each click, given the shared parameter object, asked to commit
        // and then destroyed.
        CommitDialog cmt_Dlg = new CommitDialog(UIUtil.getFrame(this), applet);

        cmt_Dlg.setParameterObject(po);

        cmt_Dlg.commit();

        cmt_Dlg.destroy();
    }

    //work with keyboard
    void refreshBtn_keyReleased(KeyEvent e) {
        // Releasing Enter on the enabled button calls doClick, which fires the same action
        // listener as a mouse click.
        if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
            refreshBtn.doClick();
        }
    }

    void submitBtn_keyReleased(KeyEvent e) {
        // Same Enter handling as Refresh, for Submit.
        if(e.getKeyCode() == KeyEvent.VK_ENTER && submitBtn.isEnabled()) {
            submitBtn.doClick();
        }

    }

    void commitBtn_keyReleased(KeyEvent e) {
        // Same Enter handling, for Commit.
        if(e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled()) {
            commitBtn.doClick();
        }
    }
}
