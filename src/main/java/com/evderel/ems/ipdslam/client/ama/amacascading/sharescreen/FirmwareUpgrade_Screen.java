/*
 * Swing panel that asks a remote back/restore interface to TFTP a firmware image to the managed
 * device, then polls one SNMP value to drive a progress bar and report the outcome. Pressing Start
 * disables the button, sets a busy cursor and starts a query thread running run(). run() builds
 * the file name and port, starts a WaitResult watcher, then calls tftp. The watcher loops in
 * waitForResult, calling getResult once a second. The button, cursor and progress bar are shared
 * between these threads, and each ending branch re-enables the button and restores the cursor.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDMenuAction;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMARemoteBackRestoreInterface;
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

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class FirmwareUpgrade_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    /**
     * Connection settings filled by setProperties; getParameter consults these before the applet
     * or Utility, and customInit hands the same object to the SNMP utility.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Stays null when the no-argument constructor is used, which sends getParameter to
     * Utility.getParameter and gives SNMPUtil a null applet.
     */
    private Applet applet = null;
    /**
     * Built at the end of jbInit, so it exists by the time customInit or getResult use it.
     */
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    AMA1021SDMenuAction action = null;

    public void setChassis(AMA1021SDMenuAction obj) {
        action = obj;
    }

    /**
     * Construct the screen
     */
    public FirmwareUpgrade_Screen() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Construct the screen
     */
    public FirmwareUpgrade_Screen(Applet applet) {
        this.applet = applet;

        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Passes the parameter object to the SNMP utility.
     */
    public void customInit(Applet applet) {
        // The SNMP queries made later in getResult read their connection settings from this shared
        // parameter object.
        miniDslamUtil.setParameterObject(po);
    }

    /**
     * Stops the query thread.
     */
    public void destroy() {
        stopQueryThread();
    }

    /**
     * Starts a new query thread.
     */
    public void startQueryThread() {
        queryThread = null;
        // A Thread can be started only once, so each Start press builds a fresh one that runs
        // run().
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Stops the query thread if active.
     */
    public void stopQueryThread() {
        if (queryThread != null) {
            // This interrupts only the query thread; the WaitResult watcher that run() starts is a
            // separate thread and keeps polling.
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Starts the TFTP transfer of the firmware image and a thread waiting for its result.
     */
    public void run() {

        String fileName = jTextField1.getText();
        // An empty text field falls back to the default image name; the key filter keeps path
        // separators out, so the name is a bare file name.
        if (fileName.equals("")) {
            fileName = "TEImage.bin.gz";
        }

        fileName = "AMAImage/" + fileName;
        // Put the configured port value for the TFTPFildPath.
        int TFTPPort = 69;
        // Index 0 is the "69" item; indices 1 to 9 hold the items 7001 to 7009 added in jbInit, so
        // index 3 gives 7000 + 3 = 7003.
        if (jComboBox1.getSelectedIndex() > 0) {
            // TE TFTP Port is 7001 - 7009
            TFTPPort = 7000 + jComboBox1.getSelectedIndex();
        }
        AMARemoteBackRestoreInterface rbi = ClientAPIUtil.getBackRestoreInterface();
        // The target address comes from the ManagedObjectName parameter, resolved through the same
        // lookup chain as every other parameter.
        String ip = getParameter("ManagedObjectName");
        Thread watcher = null;
        try {
            // The watcher thread starts before the transfer call so the progress bar moves while
            // tftp blocks; a failure from tftp stops it and re-enables the Start button.
            watcher = new Thread(new WaitResult());
            watcher.start();
            // A false return is turned into an exception so refusal and remote failure share the
            // one recovery path below.
            if (!rbi.tftp(ip, fileName, TFTPPort)) {
                throw new Exception("TFTP transfer refused.");
            }
        } catch (Exception ex) {
            // watcher is null only if creating or starting it threw; otherwise interrupting it
            // ends its polling.
            if (watcher != null) {
                watcher.interrupt();
            }
            jButton1.setEnabled(true);
            setNormalCursor();
            JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Firmware Upgrade Failed!\n" + ex.getMessage());
        }
    }

    //Waiting for result
    class WaitResult implements Runnable {
        public void run() {
            waitForResult();
        }
    }

    void waitForResult() {
        // The bar spans 0 to 2900: 0 to 2000 for the transfer phase and 2000 to 2900 for the 300
        // three-unit steps of the later phase.
        jProgressBar1.setMaximum(2900);
        jProgressBar1.setMinimum(0);
        jProgressBar1.setValue(0);
        // An interrupt from run()'s failure path lands in the empty catch below and ends polling
        // with no message, because run() shows its own dialog.
        try {
            while (true) {
                // A result of 1 keeps the transfer loop running; -1 is reported as a timeout, 3 as
                // an uncompress failure and 5 as success.
                if (getResult() == 1) { // Handle TFTP
                    // Progress bar change fastly when time is 0<=t<2s, Careful about the computation.
                    int timeDelta = 2000;
                    double rate = 0.03;
                    // Total Time is about 60s. 2000x0.03=60;
                    while (getResult() == 1) {
                        // Each second the bar moves 3% of the gap to 2000: 0 becomes 60, then
                        // (2000 - 60) * 0.03 + 60 = 118.2, truncated to 118. Once the gap is under
                        // about 34 the step truncates to 0, so the bar stops short of 2000.
                        jProgressBar1.setValue((int) ((timeDelta - jProgressBar1.getValue()) * rate + jProgressBar1.getValue()));
                        Thread.sleep(1000);
                    }
                    //If the TFTP can't access
                    if (getResult() == -1) {
                        SNMPUtil.showStatus(UIUtil.getWindow(FirmwareUpgrade_Screen.this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                        jProgressBar1.setValue(jProgressBar1.getMaximum());
                        jButton1.setEnabled(true);
                        setNormalCursor();
                        break;
                    } else {
                        // The time set for the displacement of Progress Bar, 0<=t<2s
                        jProgressBar1.setValue(2000);
                        // Handle Decompression
                        if (getResult() == 3) {
                            jButton1.setEnabled(true);
                            setNormalCursor();
                            jProgressBar1.setValue(jProgressBar1.getMaximum());
                            JOptionPane.showMessageDialog(UIUtil.getFrame(FirmwareUpgrade_Screen.this), "Uncompress Failed!");
                            break;
                        } else {
                            //Count the time, 3 times longer
                            for (int i = 0; i < 300; i++) {
                                // 300 polls one second apart take the bar from 2000 to 2897. If 5
                                // never appears in that time, the upgrade is reported as timed out
                                // after about five minutes.
                                jProgressBar1.setValue(2000 + i * 3);
                                if (getResult() == 5) {
                                    jProgressBar1.setValue(jProgressBar1.getMaximum());
                                    jButton1.setEnabled(true);
                                    setNormalCursor();
                                    JOptionPane.showMessageDialog(UIUtil.getFrame(FirmwareUpgrade_Screen.this), "Firmware Upgrade Success!\nPlease reboot NE!");
                                    return;
                                }
                                Thread.sleep(1000);
                            }
                            jButton1.setEnabled(true);
                            setNormalCursor();
                            JOptionPane.showMessageDialog(UIUtil.getFrame(FirmwareUpgrade_Screen.this), "Firmware Upgrade Timeout!");
                            break;
                        }
                    }
                }
                // When the first poll is not 1, the loop waits a second and polls again. -1 ends
                // with the timeout message, and any other value keeps waiting for a 1.
                Thread.sleep(1000);
                // For the other Error,return -1
                if (getResult() == -1) {
                    SNMPUtil.showStatus(UIUtil.getWindow(FirmwareUpgrade_Screen.this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                    jProgressBar1.setValue(jProgressBar1.getMaximum());
                    jButton1.setEnabled(true);
                    setNormalCursor();
                    break;
                }
            }
        } catch (InterruptedException ex) {
        }
    }

    public int getResult() {
        int res = -1;
        // Reads a single object from the device through the shared SNMPUtil.
        String[] OIDs = new String[]{".1.3.6.1.4.1.3646.1300.8.2.9.1.1.0"};
        Object tempObj = miniDslamUtil.queryValues(OIDs, SNMPUtil.QUERY_TYPE_MULTI);
        // A null or SnmpNull reply (no answer or no value) is mapped to -1, which waitForResult
        // treats as a timeout.
        if ((tempObj == null) || (tempObj instanceof SnmpNull)) {
            res = -1;
        } else {
            // Any other reply is taken as an array whose first element is an SnmpInt holding the
            // status value.
            SnmpInt s = (SnmpInt) ((SnmpVar[]) tempObj)[0];
            res = s.intValue();
        }
        return res;
    }

    /**
     * Retrieve the connection parameters out of the Parameter Object.
     */
    public String getParameter(String key) {
        // Lookup order is the parameter object, then the applet, or Utility when there is no
        // applet, then the built-in defaults below.
        if ((po != null) && (po.getParameter(key) != null)) {
            return (String) po.getParameter(key);
        }
        String ret = null;
        if (applet != null) {
            ret = applet.getParameter(key);
        } else {
            ret = (String) Utility.getParameter(key);
        }
        // Defaults exist only for the listed keys; any other key that no source supplies, such as
        // ManagedObjectName, comes back null.
        if (ret == null) {
            if (key.equals("HOST")) {
                ret = "localhost";
            }
            if (key.equals("MS_HOST")) {
                ret = "localhost";
            }
            if (key.equals("MS_MODE")) {
                ret = "3";
            }
            if (key.equals("PORT")) {
                ret = "161";
            }
            if (key.equals("MS_PORT")) {
                ret = "9001";
            }
            if (key.equals("DEVICE_TYPE")) {
                ret = String.valueOf(5);
            }
            if (key.equals("CLIENT_CLASS_NAME")) {
                ret = "com.adventnet.management.transport.TcpClientTransportImpl";
            }
            if (key.equals("CLIENT_SERVER")) {
                ret = "TCP";
            }
            if (key.equals("URLPREFIX")) {
                ret = "./projects/MiniDslamChassis/xml";
            }
            if (key.equals("DEVICE_TYPE")) {
                ret = String.valueOf(5);
            }
        }
        return ret;
    }

    /**
     * This method is used to set the properties from outside.
     */
    public void setProperties(Properties props) {
        // Values set here take priority over applet and Utility parameters in getParameter.
        po.setParameters(props);
    }

    public void setBtnState(boolean state) {
        jButton1.setEnabled(state);
    }

    public void setResult(ConfigResultEvent conresultevent) {
    }

    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Main method
     * @param args java.lang.String[]
     */
    public static void main(String[] args) {
        // Runs the panel standalone in an 800x600 frame with no applet, so parameters come from
        // Utility or the defaults in getParameter.
        FirmwareUpgrade_Screen applet = new FirmwareUpgrade_Screen();

        JFrame frame = new JFrame();
        frame.setTitle("TFTP Test");
        frame.setSize( 800, 600 );
        frame.getContentPane().add(applet);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        // Test initialisation runs after the frame is shown and receives the panel itself.
        SNMPUtil.initForTest(applet);

    }

    BorderLayout borderLayout1 = new BorderLayout();

    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));

    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JProgressBar jProgressBar1 = new JProgressBar();
    JButton jButton1 = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    JTextField jTextField1 = new JTextField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * Lays out the two labelled fields in the centre, the progress bar beneath them and the Start
     * button along the bottom. It then prepares the SNMP utility that getResult relies on.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setLayout(borderLayout2);

        jPanel4.setBorder(border1);
        jPanel4.setLayout(borderLayout3);
        jPanel3.setBorder(border1);
        jPanel3.setLayout(gridBagLayout1);

        jButton1.setText("Start");
        // Both listeners reach this panel through small adapter classes that forward to
        // jButton1_actionPerformed and jTextField1_keyTyped.
        jButton1.addActionListener(new FirmwareUpgrade_Screen_jButton1_actionAdapter(this));
        jLabel1.setText("TFTP Port:");
        jLabel2.setText("File Name:");
        jTextField1.addKeyListener(new FirmwareUpgrade_Screen_jTextField1_keyAdapter(this));
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(jButton1);
        jPanel1.add(jPanel3, BorderLayout.CENTER);
        jPanel1.add(jPanel4, BorderLayout.SOUTH);
        jPanel4.add(jProgressBar1, BorderLayout.CENTER);
        jPanel3.add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                                       ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(69, 41, 0, 55), 138, 0));
        jPanel3.add(jTextField1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(51, 41, 67, 55), 186, 0));
        // First element is TFTp Port List,Second is FileNameTextField
        jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(54, 48, 67, 0), 0, 0));
        jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(69, 48, 0, 0), 0, 0));
        // Set the default port list.
        jComboBox1.addItem("69");
        // The item order matters: run() maps the selected index, not the item text, to a port
        // number.
        for (int i = 7001; i < 7010; i++) {
            jComboBox1.addItem("" + i + "");
        }
        //***UIUtil packagle to set the font.
        UIUtil.setAllComponentFont(this);
        //**prepare SNMPUtil for Query
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        // Registers this panel to receive configuration results from the SNMP utility.
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Discards characters like : or * or / that are not allowed
     * in the file name.
     *
     * @param e KeyEvent
     */
    public void jTextField1_keyTyped(KeyEvent e) {
        //Avoid detail protocol header such as tftp:// ,http:// ,just allow file name
        char filterChar = e.getKeyChar();
        if (filterChar == ':' || filterChar == '*' || filterChar == '?' || filterChar == '\"' || filterChar == '/' ||
            filterChar == '\\' || filterChar == '|' || filterChar == '<' || filterChar == '>') {
            e.consume();
        }
    }

    public void jButton1_actionPerformed(ActionEvent e) {
        setBusyCursor();
        // Disabling the button keeps a second upgrade from starting until one of the result
        // branches re-enables it.
        this.jButton1.setEnabled(false);
        startQueryThread();
    }
}
