/*
 * Shows and changes one on/off setting on a device over SNMP, reading and writing the same scalar
 * OID. A panel holds Enable/Disable radio buttons plus Refresh, Submit and Commit buttons, and
 * their events reach it through small adapter classes. The host calls setProperties and then
 * customInit, which hands the parameter object to the SNMPUtil and starts the background query in
 * run. Submit calls configure, which writes the selected value. The result comes back through
 * setResult, which on success queries again so the radio buttons show the device's value.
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
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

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

public class ARPBroadcastSetting_Screen
extends JPanel
implements CustomInterface, Runnable, ConfigResultListener {

    /**
     * Filled by setProperties; the same object is handed to the SNMPUtil in customInit and to each
     * CommitDialog.
     */
    private ParameterObject po   = new ParameterObject();
    /**
     * Stays null with the no-argument constructor, as in main; it is passed as is to SNMPUtil and
     * CommitDialog.
     */
    private Applet applet    = null;
    private SNMPUtil miniDslamUtil = null;

    /**
     * Holds only the most recently started thread; earlier ones are not tracked.
     */
    private Thread queryThread = null;

    JPanel jPanel1 = new JPanel();

    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JButton commitBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton refreshBtn = new JButton();
    Border border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2,"Boot Partition");
    JLabel jLabel1 = new JLabel();

    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    Border border4 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    Border border5 = new TitledBorder(border4,"ARP Proxy Setting");
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    XYLayout xYLayout1 = new XYLayout();
    Border border6 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    Border border7 = new TitledBorder(border6,"ARP Broadcast Control Setting");
    Border border8 = BorderFactory.createEtchedBorder(Color.white,Color.blue);
    Border border9 = new TitledBorder(border8,"ARP Broadcast Control Setting");
    Border border10 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,Color.blue);
    Border border11 = new TitledBorder(border10,"ARP Broadcast Control Setting");
    Border border12 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(226, 226, 226));
    Border border13 = new TitledBorder(border12,"ARP Broadcast Control Setting");
    Border border14 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border15 = new TitledBorder(border14,"ARP Broadcast Control Setting");
    Border border16 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
    Border border17 = new TitledBorder(border16,"ARP Broadcast Control Setting");


    public ARPBroadcastSetting_Screen() {

        try { jbInit(); } catch(Exception e) { e.printStackTrace(); }
    }


    public ARPBroadcastSetting_Screen(Applet applet) {

        this.applet = applet;

        try { jbInit(); } catch(Exception e) { e.printStackTrace(); }
    }


    /**
     * Runs the panel alone in an 800 by 600 window with no applet, then calls SNMPUtil.initForTest
     * on it.
     */
    public static void main(String[] args) {

        JFrame frame = new JFrame();
        frame.setTitle("ARP Broadcast Control Setting Test");
        frame.setSize(800,600);
        ARPBroadcastSetting_Screen oPanel = new ARPBroadcastSetting_Screen();
        frame.getContentPane().add(oPanel);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();

        SNMPUtil.initForTest(oPanel);
    }


    /**
     * Builds the layout, wires each button to its action and key adapters, and registers this
     * panel as the SNMPUtil's ConfigResultListener so write results arrive in setResult. The
     * constructors catch and only print any exception from here, which can leave the panel partly
     * built.
     */
    private void jbInit() throws Exception {

        this.setLayout(gridBagLayout2);

        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new ARPBroadcastSetting_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new ARPBroadcastSetting_Screen_commitBtn_actionAdapter(this));
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new ARPBroadcastSetting_Screen_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new ARPBroadcastSetting_Screen_submitBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new ARPBroadcastSetting_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new ARPBroadcastSetting_Screen_refreshBtn_actionAdapter(this));
        jPanel1.setLayout(xYLayout1);
        jLabel1.setText("Administrative State:");
        jPanel3.setLayout(borderLayout2);
        jPanel3.setBorder(border1);
        // Minimum and preferred sizes match, and the grid bag constraint below uses no fill. The
        // bordered panel therefore stays 400 by 300 and is centered by its 1.0 weights when the
        // screen grows.
        jPanel3.setMinimumSize(new Dimension(400, 300));
        jPanel3.setPreferredSize(new Dimension(400, 300));
        jRadioButton1.setText("Enable");
        jRadioButton2.setText("Disable");

        jPanel1.setBorder(border17);
        jPanel2.setBorder(BorderFactory.createEtchedBorder());
        jPanel2.add(refreshBtn, null);
        jPanel2.add(submitBtn, null);
        jPanel2.add(commitBtn, null);

        jPanel3.add(jPanel1, BorderLayout.CENTER);
        jPanel3.add(jPanel2, BorderLayout.SOUTH);

        UIUtil.setAllComponentFont(this);
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);

        // Grouping makes the two buttons exclusive, so calling setSelected on one clears the
        // other.
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);

        // XYConstraints give absolute pixel positions; a width and height of -1 keep each
        // component's preferred size.
        jPanel1.add(jLabel1, new XYConstraints(23, 103, -1, -1));
        jPanel1.add(jRadioButton1, new XYConstraints(182, 99, -1, -1));
        jPanel1.add(jRadioButton2, new XYConstraints(272, 99, -1, -1));

        this.add(jPanel3, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(3, 0, 0, 0), 0, 0));


        UIUtil.setAllComponentFont(this);
        // This SNMPUtil replaces the one created above and is the instance every later call uses.
        miniDslamUtil = new SNMPUtil(applet);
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
     * Covers Refresh and Submit only; Commit stays enabled during queries and writes.
     */
    public void setBtnState(boolean isAllow) {

        refreshBtn.setEnabled(isAllow);
        submitBtn.setEnabled(isAllow);
    }


    public void clearScreen() {

    }


    public void setProperties(Properties properties) {

        this.po.setParameters(properties);
    }


    /**
     * Must follow setProperties, because the parameter object is handed over as it stands. The
     * applet argument is not used; the SNMPUtil keeps the applet given to the constructor.
     */
    public void customInit(Applet applet) {

        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }


    public void destroy() {

        stopQueryThread();
    }


    /**
     * Each call starts a fresh thread that executes run. Refresh is disabled while run works, so
     * clicking it cannot start a second query.
     */
    public void startQueryThread() {

        queryThread = new Thread(this);
        queryThread.start();
    }


    /**
     * Only drops the reference; a thread already inside run is not interrupted and finishes its
     * query.
     */
    public void stopQueryThread() {

        queryThread = null;
    }


    /**
     * Disables Refresh and Submit while the single scalar query runs, then maps the returned
     * integer onto the radio buttons. A value of 1 selects Enable; any other integer, for example
     * 2 or 0, selects Disable.
     */
    public void run() {

        setBusyCursor();
        setBtnState(false);
        clearScreen();

        String oid = ".1.3.6.1.4.1.3646.1300.100.17.3.1.0";

        try {

            Object object = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR);
            // A null result or SnmpNull counts as failure. A timeout gets a fixed message; any
            // other failure shows the SNMPUtil's last error string.
            if (object == null || object instanceof SnmpNull) {

                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {

                    SNMPUtil.showStatus(UIUtil.getWindow(this)
                                        ,"Query Result"
                                        ,"Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.OK_OPTION);
                }
                else {

                    SNMPUtil.showStatus(UIUtil.getWindow(this)
                                        ,"Query Result"
                                        ,miniDslamUtil.getLastErrorString(), JOptionPane.OK_OPTION);
                }

                // Only Refresh is re-enabled before the early return, so Submit stays disabled
                // until a later query succeeds.
                refreshBtn.setEnabled(true);

                return;
            }

            // Throws ClassCastException if the value is not an SnmpInt. The catch below prints it,
            // the radio buttons keep their previous state and the buttons are re-enabled.
            int state = ((SnmpInt)((SnmpVar)object)).intValue();
            if (state == 1) {

                jRadioButton1.setSelected(true);
            } else {

                jRadioButton2.setSelected(true);
            }

        } catch (Exception ex) { ex.printStackTrace(); }

        setBtnState(true);
        setNormalCursor();
    }


    /**
     * Asks for confirmation, then writes 1 if Enable is selected and 2 otherwise to the OID that
     * run reads. On the normal path the buttons stay disabled until setResult handles the outcome.
     */
    public void configure() {

        String oid = "";
        String title = "ARP Broadcast Control Setting";

        String msg = "Are you sure to submit the data?";
        String submitTitle = "Submit";

        int optionType = JOptionPane.YES_NO_OPTION;
        int messageType = JOptionPane.QUESTION_MESSAGE;
        int selectedValue = JOptionPane.showConfirmDialog(this, msg, submitTitle
                                            ,optionType, messageType, null);
        // Anything but Yes aborts. Closing the dialog returns CLOSED_OPTION, which also cancels
        // the submit.
        if (selectedValue != JOptionPane.YES_OPTION)  return;

        setBusyCursor();
        setBtnState(false);

        // Defaults to 2, so if neither radio button is selected, as before any successful query,
        // Submit writes the Disable value.
        int state = 2;
        if (jRadioButton1.isSelected()) {

            state = 1;
        }

        oid = ".1.3.6.1.4.1.3646.1300.100.17.3.1.0";

        // If setValues throws, the error is shown and the buttons and cursor are reset.
        try { miniDslamUtil.setValues(oid, new SnmpInt(state), title); }
        catch (Exception ex) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result", ex.toString(), JOptionPane.OK_OPTION);
            setBtnState(true);
            setNormalCursor();
        }
    }


    /**
     * Receives the outcome of setValues and enables Refresh and Submit first. On success a new
     * query reloads the shown value and run restores the cursor; on failure the cursor is reset
     * here.
     */
    public void setResult(ConfigResultEvent cre) {

        setBtnState(true);
        Vector v = SNMPUtil.getConfigResult(cre);

        if (SNMPUtil.isConfigSuccess(v) == false) {

            if (SNMPUtil.isTimeOut(v)) {

                SNMPUtil.showStatus(UIUtil.getWindow(this)
                                    ,"Configuration Result"
                                    ,"Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.OK_OPTION);
                // After a timeout Submit is disabled again, so only a later successful query
                // through Refresh enables it.
                submitBtn.setEnabled(false);
            }
            else {

                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
            }

            setNormalCursor();
        }
        else startQueryThread();
    }


    public void refreshBtn_actionPerformed(ActionEvent e) {

        startQueryThread();
    }


    public void submitBtn_actionPerformed(ActionEvent e) {

        configure();
    }


    /**
     * Shares this screen's parameter object with a new CommitDialog, then calls commit and destroy
     * on it in that order.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {

        CommitDialog dd = new CommitDialog(UIUtil.getFrame(this), applet);
        dd.setParameterObject(po);
        dd.commit();
        dd.destroy();
    }

    /**
     * Enter on a focused button clicks it only while it is enabled, so Enter on a disabled button
     * does nothing. The Submit and Commit handlers below work the same way.
     */
    void refreshBtn_keyReleased(KeyEvent e) {

        if (e.getKeyCode() == KeyEvent.VK_ENTER
            && refreshBtn.isEnabled()) {
                refreshBtn.doClick();
        }
    }
    void submitBtn_keyReleased(KeyEvent e) {

        if (e.getKeyCode() == KeyEvent.VK_ENTER
            && submitBtn.isEnabled()) {
                submitBtn.doClick();
        }
    }
    void commitBtn_keyReleased(KeyEvent e) {

        if (e.getKeyCode() == KeyEvent.VK_ENTER
            && commitBtn.isEnabled()) {
                commitBtn.doClick();
        }
    }
}
