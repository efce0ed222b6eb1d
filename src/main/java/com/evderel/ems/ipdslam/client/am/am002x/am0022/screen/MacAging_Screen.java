/*
 * Reads one integer setting, an aging time in seconds, from a device over SNMP through an SNMPUtil
 * helper, shows it in a spinner and writes a new value back. customInit hides the two radio
 * buttons, passes the parameter object to the helper and starts a background thread. That thread's
 * run method queries the single OID and loads the answer into the spinner. Submit asks for
 * confirmation and sends the spinner value to the same OID; the outcome arrives later in
 * setResult, which reads the value again on success. Buttons and cursor are switched off and on
 * across these steps, and destroy stops the thread and releases the helper.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class MacAging_Screen extends JPanel implements CustomInterface, Runnable,ConfigResultListener {
    /**
     * Filled by setProperties, then given to the SNMP helper in customInit and to the commit
     * dialog, so all three work from one parameter set.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * Created at the end of jbInit with the applet, which is null when the no-argument constructor
     * is used; it does every SNMP read and write here and reports set outcomes to setResult.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Replaced on each startQueryThread; stopQueryThread interrupts it and clears the reference.
     */
    private Thread queryThread = null;
    /**
     * Checked by run right after the query returns, so a query stopped by stopQueryThread ends
     * without writing to the screen.
     */
    private boolean isThreadStop = false;
    /**
     * The one OID that run reads and configure writes; the answer at index 0 is read as an
     * integer.
     */
    private String[] queryOIDList = {".1.3.6.1.2.1.17.4.2.0"};

    JPanel jPanel1 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    Border border2 = new TitledBorder(border1,"MAC Aging Setting");
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JPanel jPanel2 = new JPanel();
    Border border3 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    Border border4 = new TitledBorder(border3,"MAC Aging Setting");
    JLabel jLabel1 = new JLabel();
    /**
     * Holds the aging time: run writes the device value into its model and configure reads it back
     * as an Integer.
     */
    NumberJSpinner jSpinner1 = new NumberJSpinner(10,10,1000,1,"Aging Time");
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JPanel jPanel3 = new JPanel();
    JButton refreshBtn = new JButton();
    JButton submitBtn = new JButton();
    Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    /**
     * Makes the two radio buttons mutually exclusive; their handlers only enable or disable the
     * spinner.
     */
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JButton commitBtn = new JButton();
    Border border6 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    Border border7 = new TitledBorder(border6,"MAC Aging Setting");
    BorderLayout borderLayout1 = new BorderLayout();

    /**
     * Builds the panel without an applet, as main does, so the SNMP helper is created with a null
     * applet.
     */
    public MacAging_Screen() {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Used when embedded in an applet; the applet goes to the SNMP helper made in jbInit and later
     * to the commit dialog.
     */
    public MacAging_Screen(Applet _applet) {
    	applet = _applet;
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the panel alone in a frame for testing, then passes it to SNMPUtil.initForTest;
     * customInit is not called on this path.
     */
    public static void main(String[] arg) {
        JFrame f = new JFrame();
        f.setTitle("MAC Aging Test");
        f.setSize(600, 480);
        MacAging_Screen m = new MacAging_Screen();
        f.getContentPane().add(m);
        f.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
        f.pack();
        f.setVisible(true);
        SNMPUtil.initForTest(m);
    }

    /**
     * Lays out the radio buttons and spinner in the centre and the three buttons along the bottom.
     * It wires each button and radio button to its adapter class, then creates the SNMP helper and
     * registers this panel as its result listener.
     */
    private void jbInit() throws Exception {
        this.setLayout(gridBagLayout3);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout1);
        jRadioButton1.setText("Disable MAC Aging");
        jRadioButton1.addActionListener(new MacAging_Screen_jRadioButton1_actionAdapter(this));
        jRadioButton2.setText("Enable MAC Aging");
        jRadioButton2.addActionListener(new MacAging_Screen_jRadioButton2_actionAdapter(this));
        jPanel2.setBorder(border4);
        jPanel2.setLayout(gridBagLayout2);
        jLabel1.setText("Aging Time (sec): ");
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new MacAging_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new MacAging_Screen_refreshBtn_actionAdapter(this));
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new MacAging_Screen_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new MacAging_Screen_submitBtn_actionAdapter(this));
        jPanel3.setBorder(border5);
        jSpinner1.setMinimumSize(new Dimension(200, 22));
        jSpinner1.setPreferredSize(new Dimension(200, 22));
        jPanel4.setBorder(border1);
        // jPanel4 has a fixed preferred size and is centred without stretching, so the form keeps
        // its size when the panel grows.
        jPanel4.setMinimumSize(new Dimension(457, 340));
        jPanel4.setPreferredSize(new Dimension(457, 340));
        jPanel4.setLayout(borderLayout2);
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new MacAging_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new MacAging_Screen_commitBtn_actionAdapter(this));
        jPanel3.add(refreshBtn);
        jPanel3.add(submitBtn);
        jPanel3.add(commitBtn);
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        // Label in column 0 and spinner in column 1; only the spinner's cell takes spare space,
        // because its weights are 1.0.
        jPanel2.add(jLabel1,new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 0, 0));
        jPanel2.add(jSpinner1,new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 30, 0, 15), 0, 0));
        jPanel4.add(jPanel3, BorderLayout.SOUTH);
        this.add(jPanel4,new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jRadioButton1, BorderLayout.NORTH);
        jPanel1.add(jRadioButton2, BorderLayout.WEST);
        jPanel1.add(jPanel2, BorderLayout.CENTER);

        UIUtil.setAllComponentFont(this);
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        // Registration has to happen before any Submit, because configure returns without waiting
        // and only setResult learns whether the set worked.
        miniDslamUtil.setConfigResultListener(this);
    }

    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Commit is left out, so it stays usable while a query or a set is in progress.
     */
    public void setBtnState(boolean state) {
        refreshBtn.setEnabled(state);
        submitBtn.setEnabled(state);
    }

    /**
     * Called by run before each query; it clears nothing, so the spinner keeps its old value until
     * the new one arrives.
     */
    public void clearScreen() {
    }

    public void setProperties(Properties prop) {
        po.setParameters(prop);
    }

    /**
     * ---------------------------- CustomInterface ----------------------------
     */
    public void customInit(Applet _applet) {
        // Hidden radio buttons cannot be clicked, so the spinner stays enabled. The parameter
        // object reaches the helper before the first query starts.
        jRadioButton1.setVisible(false);
        jRadioButton2.setVisible(false);
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    public void destroy() {
        // isThreadStop is set before releaseResources, so a query that returns afterwards leaves
        // run without touching the screen.
        RemoveListener.removeAllListener(this);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * ---------------------------- Query ----------------------------
     */
    public void startQueryThread() {
        // A thread started earlier is neither stopped nor joined here; its reference is simply
        // replaced.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread() {
        isThreadStop = true;
        if(queryThread != null) {
            // Interrupt only ends a wait that responds to interruption; run relies on the flag
            // once the query returns.
            queryThread.interrupt();
        }
        queryThread = null;
    }

    public void run() {
        // Runs on the query thread: it disables Refresh and Submit, reads the OID, shows the
        // value, then re-enables both and restores the cursor.
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        try {
            Object obj = miniDslamUtil.queryValues(queryOIDList, SNMPUtil.QUERY_TYPE_MULTI);
            // A stopped query returns here with the buttons still disabled and the busy cursor
            // still set.
            if(isThreadStop) return;

            // A null or SnmpNull answer counts as a failed query. Only Refresh is turned back on,
            // so Submit stays disabled until a later query succeeds.
            if(obj == null || obj instanceof SnmpNull) {
                // 22: the query timed out
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                } else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                }
                refreshBtn.setEnabled(true);
                return;
            }

            SnmpVar[] valuesSnmpVars = (SnmpVar[])obj;

            // If the device answers 300, the spinner model gets Integer 300. A value that is not
            // an SnmpInt makes the cast throw, and the catch below absorbs it before the buttons
            // are re-enabled.
            int time_value = ((SnmpInt)valuesSnmpVars[0]).intValue();

            jSpinner1.getModel().setValue(new Integer(time_value));

        } catch(Exception e) {
            e.printStackTrace();
        }
        setBtnState(true);
        setNormalCursor();
    }

    /**
     * ---------------------------- Configure ----------------------------
     */
    public void configure() {
        // Runs on the event thread after Submit; nothing is disabled or sent unless the user
        // answers Yes.
        int reply = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to submit the data?", "Submit", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        // Only Yes submits; closing the dialog returns CLOSED_OPTION and cancels like No.
        if(reply != JOptionPane.YES_OPTION) return;

        // On a normal send the buttons stay disabled; setResult turns them back on when the helper
        // reports the outcome.
        setBusyCursor();
        setBtnState(false);

        int enable;
        if(jRadioButton2.isSelected()) {
            enable = 1;
        } else {
            enable = 2;
        }

        // The model's Integer is unboxed here, so a spinner value of 300 is sent as SnmpInt 300 to
        // the OID that run reads.
        int aging_time = (Integer)jSpinner1.getModel().getValue();
        SnmpVar[] setvar = new SnmpVar[1];

        setvar[0] = new SnmpInt(aging_time);
        try {
            miniDslamUtil.setValues(queryOIDList, setvar, SNMPUtil.SET_MULTIPLE_VALUE, "MACandIGMPConfiguration");
        } catch(Exception e) {
            // A send that throws never reaches setResult, so the buttons and cursor are restored
            // here instead.
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", e.toString(), JOptionPane.ERROR_MESSAGE);
            setBtnState(true);
            setNormalCursor();
        }
    }


    /**
     * ---------------------------- ConfigResultListener ----------------------------
     */
    public void setResult(ConfigResultEvent evt) {
        // Called by the helper once the set has finished; the buttons come back first, whatever
        // the result.
        setBtnState(true);
        Vector v = SNMPUtil.getConfigResult(evt);
        if(SNMPUtil.isConfigSuccess(v)) {
            // A successful set is followed by a fresh read; that query resets the cursor when it
            // finishes, so it is not reset on this path.
            startQueryThread();
        } else {
            if(SNMPUtil.isTimeOut(v)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                // After a timeout Submit stays disabled until a later successful query turns it
                // back on through run.
                submitBtn.setEnabled(false);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), v);
            }
            setNormalCursor();
        }
    }

    /**
     * ---------------------------- Button ----------------------------
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    public void submitBtn_actionPerformed(ActionEvent e) {
        configure();
    }

    public void jRadioButton1_actionPerformed(ActionEvent e) {
        // Disable greys out the spinner and Enable turns it back on; both change only the screen,
        // and nothing is sent until Submit.
        jSpinner1.setEnabled(false);
    }

    public void jRadioButton2_actionPerformed(ActionEvent e) {
        jSpinner1.setEnabled(true);
    }

    public void commitBtn_actionPerformed(ActionEvent e) {
        // The dialog gets the same applet and parameter object as this screen, and is created, run
        // and destroyed within this one handler.
        CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this), this.applet);
        dlg.setParameterObject(po);
        dlg.commit();
        dlg.destroy();
    }

    /**
     * ---------------------------- Key ----------------------------
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        // Releasing Enter on the focused button clicks it only while it is enabled, so the
        // keyboard follows the same rules as the mouse.
        if(e.getKeyCode() == KeyEvent.VK_ENTER) {
            if(refreshBtn.isEnabled()) {
                refreshBtn.doClick();
            }
        }
    }

    void submitBtn_keyReleased(KeyEvent e) {
        // Same as Refresh: Enter clicks Submit only when enabled, which leads to the confirmation
        // in configure.
        if(e.getKeyCode() == KeyEvent.VK_ENTER) {
            if(submitBtn.isEnabled()) {
                submitBtn.doClick();
            }
        }
    }

    void commitBtn_keyReleased(KeyEvent e) {
        // Commit is never disabled by setBtnState, so Enter here normally opens the commit dialog.
        if(e.getKeyCode() == KeyEvent.VK_ENTER) {
            if(commitBtn.isEnabled()) {
                commitBtn.doClick();
            }
        }
    }
}
