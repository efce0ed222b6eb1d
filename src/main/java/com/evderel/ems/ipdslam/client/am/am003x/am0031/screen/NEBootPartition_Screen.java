/*
 * Shows the NE's current boot partition in a read-only field and lets the user pick the next-time
 * partition from a combo box, reading and writing both over SNMP through one SNMPUtil.
 * setProperties fills a shared parameter object, and customInit hands it to SNMPUtil and starts a
 * background thread whose run queries both values and fills the fields. Submit asks for
 * confirmation, then sets the next-time value; the outcome comes back through setResult, which on
 * success queries again so the screen shows what the device now reports. Commit passes the same
 * parameter object to a CommitDialog, and Refresh and Submit are disabled while a query or set is
 * in progress.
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
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * Configuration screen for the current and next-time boot partition of the NE.
 */
public class NEBootPartition_Screen extends JPanel implements CustomInterface,
        Runnable, ConfigResultListener
{
    /**
     * Shared by reference: setProperties fills it, customInit hands it to miniDslamUtil, and every
     * commit passes it to a new CommitDialog.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;

    /**
     * Created at the end of jbInit; every query in run and the set in configure go through this
     * one instance.
     */
    private SNMPUtil miniDslamUtil = null;

    /**
     * Latest thread started by startQueryThread; each start replaces the reference without waiting
     * for an earlier thread to finish.
     */
    private Thread queryThread = null;

    // current boot partition, next-time boot partition
    private String[] queryOIDList = {
            ".1.3.6.1.4.1.3646.1300.6.1.16.2.2.0",
            ".1.3.6.1.4.1.3646.1300.6.1.16.2.1.0" };

    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));
    JButton commitBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton refreshBtn = new JButton();
    Border border2 = BorderFactory.createEtchedBorder(Color.white, new Color(
            148, 145, 140));
    Border border3 = new TitledBorder(border2, "Boot Partition");
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JComboBox jComboBox1 = new JComboBox();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * Leaves applet null, as main does for standalone testing; an exception from jbInit is
     * printed, not rethrown, so the panel may be only partly built.
     */
    public NEBootPartition_Screen()
    {
        try
        {
            jbInit();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public NEBootPartition_Screen(Applet applet)
    {
        // Must come before jbInit, which passes applet to the SNMPUtil it creates.
        this.applet = applet;

        try
        {
            jbInit();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Shows the screen in an 800x600 window with a null applet; initForTest is called after the
     * frame is visible.
     */
    public static void main(String[] args)
    {
        JFrame frame = new JFrame();
        frame.setTitle("NE Boot Partition Test");
        frame.setSize(800, 600);
        NEBootPartition_Screen screen = new NEBootPartition_Screen();
        frame.getContentPane().add(screen);
        frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(screen);
    }

    private void jbInit() throws Exception
    {
        this.setLayout(gridBagLayout2);
        jPanel2.setBorder(border1);
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new NEBootPartition_Screen_commitBtn_keyAdapter(
                this));
        commitBtn
                .addActionListener(new NEBootPartition_Screen_commitBtn_actionAdapter(
                        this));
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new NEBootPartition_Screen_submitBtn_keyAdapter(
                this));
        submitBtn
                .addActionListener(new NEBootPartition_Screen_submitBtn_actionAdapter(
                        this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new NEBootPartition_Screen_refreshBtn_keyAdapter(
                this));
        refreshBtn
                .addActionListener(new NEBootPartition_Screen_refreshBtn_actionAdapter(
                        this));
        jPanel1.setBorder(border3);
        jPanel1.setLayout(gridBagLayout1);
        jLabel1.setText("Current Boot Partition: ");
        jLabel2.setText("Next Time Boot Partition:");
        // The current partition is display-only; the next-time value is chosen in jComboBox1.
        jTextField1.setEditable(false);
        jPanel3.setLayout(borderLayout2);
        jPanel3.setBorder(border1);
        jPanel3.setMinimumSize(new Dimension(400, 300));
        jPanel3.setPreferredSize(new Dimension(400, 300));
        jPanel2.add(refreshBtn);
        jPanel2.add(submitBtn);
        jPanel2.add(commitBtn);
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        10, 20, 0, 30), 0, 0));
        jPanel1.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        10, 20, 10, 30), 0, 0));
        jPanel1.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(10, 0, 0, 20), 0, 0));
        jPanel1.add(jComboBox1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(10, 0, 10, 20), 0, 0));
        this.add(jPanel3, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(jPanel1, java.awt.BorderLayout.CENTER);
        jPanel3.add(jPanel2, java.awt.BorderLayout.SOUTH);
        // Item order is the value mapping: configure writes index 0 (opCodeA) as 1 and index 1
        // (opCodeB) as 2, and run selects these same strings for 1 and 2.
        jComboBox1.addItem("opCodeA");
        jComboBox1.addItem("opCodeB");

        UIUtil.setAllComponentFont(this);
        this.miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        // Registering this screen here is what routes the outcome of the set in configure to
        // setResult.
        miniDslamUtil.setConfigResultListener(this);
    }

    public void setBusyCursor()
    {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * commitBtn is not touched, so Commit stays usable while a query or set is running.
     */
    public void setBtnState(boolean b)
    {
        refreshBtn.setEnabled(b);
        submitBtn.setEnabled(b);
    }

    public void clearScreen()
    {
    }

    public void setProperties(Properties properties)
    {
        po.setParameters(properties);
    }

    public void customInit(Applet applet)
    {
        // po is handed over before the first query starts, so that query runs with whatever
        // parameters po holds at this point.
        miniDslamUtil.setParameterObject(this.po);
        startQueryThread();
    }

    public void destroy()
    {
        stopQueryThread();
    }

    // query thread ---- start
    public void startQueryThread()
    {
        // Each call creates and starts a new thread on run(); it is called from customInit, from
        // the Refresh action and from a successful setResult.
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread()
    {
        queryThread = null;
    }

    // query thread ---- end

    public void run()
    {
        // Runs on the query thread; Refresh and Submit stay disabled for the whole read.
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        try
        {
            Object resultObject = miniDslamUtil.queryValues(queryOIDList, SNMPUtil.QUERY_TYPE_MULTI);
            // A null or SnmpNull result means the query failed; the SNMPUtil error code picks
            // between the timeout text and SNMPUtil's own error string.
            if (resultObject == null || resultObject instanceof SnmpNull)
            {
                // error code 22: request timed out
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil
                            .showStatus(
                                    UIUtil.getWindow(this),
                                    "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    JOptionPane.ERROR_MESSAGE);
                } else
                {
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                            miniDslamUtil.getLastErrorString(),
                            JOptionPane.ERROR_MESSAGE);
                }
                // Only Refresh comes back so the user can retry; the return skips the shared
                // button and cursor reset at the end of the method.
                refreshBtn.setEnabled(true);
                return;
            }

            // Entries follow queryOIDList order; a result that is not an SnmpVar array of SnmpInt
            // values throws here, the exception is printed, and the buttons are still re-enabled
            // below.
            SnmpVar[] snmpVars = (SnmpVar[]) resultObject;
            // snmpVars[0]: current boot partition
            int i = ((SnmpInt) snmpVars[0]).intValue();
            if (i == 1)
            {
                jTextField1.setText("opCodeA");
            } else if (i == 2)
            {
                jTextField1.setText("opCodeB");
            } else
            {
                // Any value other than 1 or 2, for example 0 or 3, is shown as FTP Network.
                jTextField1.setText("FTP Network");
            }
            // snmpVars[1]: next-time boot partition
            int j = ((SnmpInt) snmpVars[1]).intValue();
            // A next-time value other than 1 or 2 leaves the combo box on its previous selection.
            if (j == 1)
            {
                jComboBox1.setSelectedItem("opCodeA");
            } else if (j == 2)
            {
                jComboBox1.setSelectedItem("opCodeB");
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // Reached after a successful read or after a caught exception.
        setBtnState(true);
        setNormalCursor();
    }

    public void configure()
    {
        int result = JOptionPane.showConfirmDialog(this,
                "Are you sure to submit the data?", "Submit",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        // Only an explicit Yes goes ahead; No or closing the dialog (CLOSED_OPTION) aborts the
        // submit.
        if (result != JOptionPane.YES_OPTION)
        {
            return;
        }
        // Refresh and Submit stay disabled until setResult, or the catch below, re-enables them.
        setBusyCursor();
        setBtnState(false);
        // Example: selecting opCodeB at index 1 sends 2, which run later maps back to opCodeB.
        int i = jComboBox1.getSelectedIndex() + 1; // combox index start from 0,
        // need to change to 1 or 2

        SnmpVar snmpVars[] = { new SnmpInt(i) };
        // Same OID as the second queryOIDList entry, so the query after a successful set reads the
        // new value back into jComboBox1.
        String OIDList[] = { ".1.3.6.1.4.1.3646.1300.6.1.16.2.1.0" };

        try
        {
            // Only one OID is written, and its result is reported through setResult.
            miniDslamUtil.setValues(OIDList, snmpVars, SNMPUtil.SET_MULTIPLE_VALUE,
                    "NE Boot Partition");
        } catch (Exception e)
        {
            // setResult is not reached on this path, so the buttons are re-enabled here.
            e.printStackTrace();
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
                    e.toString(), JOptionPane.ERROR_MESSAGE);
            setBtnState(true);
            setNormalCursor();
        }
    }

    public void setResult(ConfigResultEvent resultEvent)
    {
        // Re-enables Refresh and Submit before the result is checked; the timeout branch below
        // relies on this order to turn Submit off again.
        setBtnState(true);
        Vector result = SNMPUtil.getConfigResult(resultEvent);

        if (!SNMPUtil.isConfigSuccess(result))
        {
            if (SNMPUtil.isTimeOut(result))
            {
                SNMPUtil
                        .showStatus(
                                UIUtil.getWindow(this),
                                "Configuration Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                JOptionPane.ERROR_MESSAGE);
                // After a timeout Submit stays off, while Refresh, enabled above, stays on for a
                // retry.
                submitBtn.setEnabled(false);
            } else
            {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
            }
            // On failure the cursor is reset here; on success run resets it when the new query
            // ends.
            setNormalCursor();
        } else
        {
            // Reads both values back so the screen shows what the device now reports.
            startQueryThread();
        }
    }

    public void refreshBtn_actionPerformed(ActionEvent e)
    {
        startQueryThread();
    }

    public void submitBtn_actionPerformed(ActionEvent e)
    {
        configure();
    }

    public void commitBtn_actionPerformed(ActionEvent e)
    {
        // The dialog is built on the panel's frame and given the shared po; commit and then
        // destroy run in turn, and no button state changes.
        CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this),
                applet);
        commitDialog.setParameterObject(this.po);
        commitDialog.commit();
        commitDialog.destroy();
    }

    void refreshBtn_keyReleased(KeyEvent e)
    {
        // Enter released on the enabled button calls doClick, which fires the action listeners, so
        // the keyboard takes the same path as a mouse click.
        if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
        {
            refreshBtn.doClick();
        }
    }

    void submitBtn_keyReleased(KeyEvent e)
    {
        // Same Enter handling as Refresh, so Submit still goes through the confirmation in
        // configure.
        if (e.getKeyCode() == KeyEvent.VK_ENTER && submitBtn.isEnabled())
        {
            submitBtn.doClick();
        }
    }

    void commitBtn_keyReleased(KeyEvent e)
    {
        // Same Enter handling, opening the commit dialog just as a click would.
        if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled())
        {
            commitBtn.doClick();
        }
    }
}
