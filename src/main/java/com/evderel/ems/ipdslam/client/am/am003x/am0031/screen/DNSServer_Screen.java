/*
 * Swing panel that reads three DNS server addresses from a device over SNMP, shows them in IP
 * fields and writes back only the ones the user changed. Reads run on a background thread started
 * by startQueryThread, which stores the device values in valueList as the baseline that
 * getChangedCount, getConfigOIDs and getConfigVar compare against. Submit checks the entries
 * against four other queried values, then sends the changed OIDs with SnmpIpAddress values through
 * SNMPUtil, whose outcome comes back to setResult and starts a fresh read on success. Commit hands
 * the shared parameter object to a CommitDialog. Callers set properties, then call customInit, and
 * call destroy when done.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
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

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class DNSServer_Screen extends JPanel implements CustomInterface,Runnable, ConfigResultListener {
    /**
     * Connection parameters filled by setProperties; the same object is given to the SNMP helper
     * in customInit and to the CommitDialog on commit.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    /**
     * Background thread executing run(); replaced on every startQueryThread and set to null by
     * stopQueryThread once it has ended.
     */
    private Thread queryThread = null;
    /**
     * Last values read from the device, with indices 0 to 2 matching the first, second and third
     * field and OID; entries stay null until a query succeeds.
     */
    private String[] valueList = new String[3];

    /**
     * Set by stopQueryThread and cleared by startQueryThread; run and config check it once, before
     * their query, and return early when it is set.
     */
    boolean isThreadStop = false;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JButton refreshBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton commitBtn = new JButton();
    Border border1;
    TitledBorder titledBorder1;
    Border border2;
    Border border3;
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    CustomIPAddressField ipAddressField1 = new CustomIPAddressField();
    CustomIPAddressField ipAddressField2 = new CustomIPAddressField();
    CustomIPAddressField ipAddressField3 = new CustomIPAddressField();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    public DNSServer_Screen() {
            try {
                    jbInit();
            } catch (Exception e) {
                    e.printStackTrace();
            }
    }
    public DNSServer_Screen(Applet applet) {
            try {
                    this.applet = applet;
                    jbInit();
            } catch (Exception e) {
                    e.printStackTrace();
            }
    }
    /**
     * Builds the layout: jPanel1 centres the titled jPanel2, whose centre jPanel4 holds the labels
     * in column 0 and the IP fields in column 1 over rows 0 to 2, with the three buttons in
     * jPanel3 at the bottom. It then creates the SNMP helper and registers this panel as its
     * config result listener.
     */
    void jbInit() throws Exception {
            border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                       new Color(148, 145, 140));
            titledBorder1 = new TitledBorder(border1, "DNS Information");
            border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                       new Color(148, 145, 140));
            border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                       new Color(148, 145, 140));
            this.setLayout(borderLayout1);
            jPanel1.setLayout(gridBagLayout2);
            jPanel2.setLayout(borderLayout3);
            refreshBtn.setText("Refresh");
            refreshBtn.addKeyListener(new DNSServer_Screen_refreshBtn_keyAdapter(this));
            refreshBtn.addActionListener(new DNSServer_Screen_refreshBtn_actionAdapter(this));
            submitBtn.setText("Submit");
            submitBtn.addKeyListener(new DNSServer_Screen_submitBtn_keyAdapter(this));
            submitBtn.addActionListener(new DNSServer_Screen_submitBtn_actionAdapter(this));
            commitBtn.setText("Commit");
            commitBtn.addKeyListener(new DNSServer_Screen_commitBtn_keyAdapter(this));
            commitBtn.addActionListener(new DNSServer_Screen_commitBtn_actionAdapter(this));
            jPanel2.setBorder(titledBorder1);
            jPanel4.setBorder(border2);
            jPanel4.setLayout(gridBagLayout1);
            jPanel3.setBorder(border3);
            jLabel1.setText("The First DNS: ");
            jLabel2.setText("The Second DNS: ");
            jLabel3.setText("The Third DNS: ");
            ipAddressField1.setMinimumSize(new Dimension(100, 24));
            ipAddressField1.setPreferredSize(new Dimension(266, 22));
            ipAddressField2.setMinimumSize(new Dimension(100, 24));
            ipAddressField2.setPreferredSize(new Dimension(266, 22));
            ipAddressField3.setMinimumSize(new Dimension(100, 24));
            ipAddressField3.setPreferredSize(new Dimension(266, 22));
            this.add(jPanel1, BorderLayout.CENTER);
            // Internal padding of 18 and 122 pixels is added to the titled panel's size; with fill
            // NONE and anchor CENTER it stays centred in jPanel1.
            jPanel1.add(jPanel2,
                        new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                                               GridBagConstraints.CENTER,
                                               GridBagConstraints.NONE,
                                               new Insets(0, 0, 0, 0), 18,
                                               122));
            jPanel2.add(jPanel4, BorderLayout.CENTER);
            jPanel2.add(jPanel3, BorderLayout.SOUTH);
            jPanel3.add(refreshBtn, null);
            jPanel3.add(submitBtn, null);
            jPanel3.add(commitBtn, null);
            jPanel4.add(jLabel2,
                        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                               GridBagConstraints.WEST,
                                               GridBagConstraints.NONE,
                                               new Insets(10, 0, 10, 0), 0, 0));
            jPanel4.add(jLabel3,
                        new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                               GridBagConstraints.WEST,
                                               GridBagConstraints.NONE,
                                               new Insets(10, 0, 10, 0), 0, 0));
            jPanel4.add(ipAddressField1,
                        new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                                               GridBagConstraints.CENTER,
                                               GridBagConstraints.NONE,
                                               new Insets(0, 0, 0, 0), 0, 0));
            jPanel4.add(ipAddressField2,
                        new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                                               GridBagConstraints.CENTER,
                                               GridBagConstraints.NONE,
                                               new Insets(0, 0, 0, 0), 0, 0));
            jPanel4.add(ipAddressField3,
                        new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                                               GridBagConstraints.CENTER,
                                               GridBagConstraints.NONE,
                                               new Insets(0, 0, 0, 0), 0, 0));
            // GridBagLayout places by gridx and gridy, not by the order of add calls, so this
            // label added last still lands in row 0 beside ipAddressField1.
            jPanel4.add(jLabel1,
                        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                               GridBagConstraints.WEST,
                                               GridBagConstraints.NONE,
                                               new Insets(10, 0, 10, 0), 0, 0));

            // With the no-argument constructor, applet is still null here. Registering the
            // listener routes the outcome of setValues to setResult.
            miniDslamUtil = new SNMPUtil(this.applet);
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
    public void setProperties(Properties properties) {
            po.setParameters(properties);
    }
    /**
     * Gives the helper the parameter object before starting the first read, so the query in run
     * uses it; the applet argument is not used.
     */
    public void customInit(Applet applet) {
            this.miniDslamUtil.setParameterObject(this.po);
            this.startQueryThread();
    }
    /**
     * The query thread is joined before the helper's resources are released, so run has returned
     * before the helper is released.
     */
    public void destroy() {
            RemoveListener.removeAllListener(this);
            this.stopQueryThread();
            miniDslamUtil.releaseResources();
    }
    /**
     * Clears the stop flag so the new run is not cut short, then starts a fresh thread; the
     * earlier thread reference is simply replaced.
     */
    public void startQueryThread()
    {
            this.isThreadStop = false;
            queryThread = null;
            queryThread = new Thread(this);
            queryThread.start();
    }
    /**
     * Interrupts the thread and then joins it, so this call blocks until run has returned; any
     * exception, such as an interrupt of the calling thread during join, is only printed.
     */
    public void stopQueryThread()
    {
            try{
                    this.isThreadStop = true;
                    if(queryThread != null)
                    {
                            queryThread.interrupt();
                            queryThread.join();
                    }
                    queryThread = null;
            }
            catch(Exception e)
            {
                    e.printStackTrace();
            }
    }
    /**
     * Disables all buttons and shows a busy cursor, reads the three OIDs in one multi query,
     * stores each result as a string in valueList and shows them in the fields. After a successful
     * query the buttons and cursor are restored at the end; an exception is printed and the
     * restore still happens.
     */
    public void run() {
            setBusyCursor();
            setBtnState(false);
            String[] sNMPQueryStrings = new String[3];
            sNMPQueryStrings[0] = ".1.3.6.1.4.1.3646.1300.6.1.21.1.0";
            sNMPQueryStrings[1] = ".1.3.6.1.4.1.3646.1300.6.1.21.2.0";
            sNMPQueryStrings[2] = ".1.3.6.1.4.1.3646.1300.6.1.21.3.0";
            SnmpVar[] queryResult = null;
            try {
                    if(isThreadStop)
                            return;
                    Object obj = miniDslamUtil.queryValues(sNMPQueryStrings,
                                                    SNMPUtil.QUERY_TYPE_MULTI);
                    // A null or SnmpNull result means the query failed: a timeout gets a fixed
                    // message, any other error shows the helper's last error text, and only
                    // Refresh is enabled again before returning.
                    if (obj == null || obj instanceof SnmpNull) {
                            if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                            {
                                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                            }
                            else
                            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                            refreshBtn.setEnabled(true);
                            return;
                    }
                    // valueList is overwritten with the device values, which become the baseline
                    // for change detection on the next submit.
                    queryResult = (SnmpVar[]) obj;
                    for (int i = 0; i < queryResult.length; i++) {
                            valueList[i] = queryResult[i].toString();
                    }
                    ipAddressField1.setText(valueList[0]);
                    ipAddressField2.setText(valueList[1]);
                    ipAddressField3.setText(valueList[2]);
            } catch (Exception e) {
                    e.printStackTrace();
            }
            setBtnState(true);
            setNormalCursor();
    }
    /**
     * The order matches valueList and the OID order: first, second, third field.
     */
    public String[] getInputValues() {
            String[] inputValues = new String[3];
            inputValues[0] = ipAddressField1.getText();
            inputValues[1] = ipAddressField2.getText();
            inputValues[2] = ipAddressField3.getText();
            return inputValues;
    }
    public int getChangedCount(String[] inputValues) {
            int count = 0;
            for (int i = 0; i < inputValues.length; i++) {
                    if (!inputValues[i].equals(valueList[i]))
                            count++;
            }
            return count;
    }
    /**
     * Returns the OIDs of the changed positions in ascending index order; with the example above
     * it returns only the second OID. It applies the same test as getChangedCount, so the array is
     * filled exactly.
     */
    public String[] getConfigOIDs(String[] inputValues) {

            String fixedOIDs[] = new String[3];

            fixedOIDs[0] = ".1.3.6.1.4.1.3646.1300.6.1.21.1.0";
            fixedOIDs[1] = ".1.3.6.1.4.1.3646.1300.6.1.21.2.0";
            fixedOIDs[2] = ".1.3.6.1.4.1.3646.1300.6.1.21.3.0";

            String[] configOids = null;
            configOids = new String[this.getChangedCount(inputValues)];
            int count = 0;
            for (int i = 0; i < inputValues.length; i++) {
                     if (!inputValues[i].equals(valueList[i])) {
                            configOids[count] = fixedOIDs[i];
                            count++;
                     }
            }
            return configOids;
    }
    /**
     * Builds SnmpIpAddress values for the same changed positions in the same order as
     * getConfigOIDs, so configOids[j] and configVar[j] belong together.
     */
    public SnmpVar[] getConfigVar(String[] inputValues) {
            SnmpVar[] configVar = null;
            configVar = new SnmpVar[this.getChangedCount(inputValues)];
            int count = 0;
            for (int i = 0; i < inputValues.length; i++) {
                    if (!inputValues[i].equals(valueList[i])) {
                            configVar[count] = new SnmpIpAddress(inputValues[i]);
                            count++;
                    }
            }
            return configVar;
    }
    /**
     * Submit handler: reads four other OIDs and validates the entries against them, then sends
     * only the changed fields through setValues. Nothing is sent when no field changed.
     */
    public void config() {
            String[] inputValues = this.getInputValues();
            String fixedOIDs[] = new String[4];
            fixedOIDs[0] = ".1.3.6.1.4.1.3646.1300.6.1.1.1.1.0";
            fixedOIDs[1] = ".1.3.6.1.4.1.3646.1300.6.1.1.1.4.0";
            fixedOIDs[2] = ".1.3.6.1.4.1.3646.1300.6.1.1.2.1.0";
            fixedOIDs[3] = ".1.3.6.1.4.1.3646.1300.6.1.26.5.0";

            SnmpVar[] queryResult = null;
            try {
                    if(isThreadStop)
                            return;
                    // These four values are read only to compare against the entered addresses;
                    // they are never written here.
                    Object obj = miniDslamUtil.queryValues(fixedOIDs,
                                                    SNMPUtil.QUERY_TYPE_MULTI);
                    // Same failure handling as in run; the submit is abandoned before anything is
                    // sent.
                    if (obj == null || obj instanceof SnmpNull) {
                            if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                            {
                                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                            }
                            else
                            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                            refreshBtn.setEnabled(true);
                            return;
                    }
                    queryResult = (SnmpVar[]) obj;

                    // reject entered addresses that match a queried value or have a zero first/last octet
                    for (int i = 0; i < queryResult.length; i++) {
                        for (int k = 0; k < inputValues.length; k++) {
                            if(!inputValues[k].equals("0.0.0.0")) {
                            String ipSlice[] = inputValues[k].split("\\.");
                            // Missing octets stay 0, so a short entry such as "10.1.1" has a zero
                            // last octet and is rejected.
                            int[] ipOfInt = new int[]{0, 0, 0, 0};
                            for (int i2 = 0; i2 < ipSlice.length; i2++) {
                                ipOfInt[i2] = new Integer(ipSlice[i2]).intValue();
                            }
                            String ip = new StringBuffer().append(ipOfInt[0]).append(".").append(
                                    ipOfInt[1]).append(".").append(ipOfInt[2]).append(".")
                                .append(ipOfInt[3]).toString();
                            if (ip.equals(queryResult[i].toString()) || ipOfInt[0] == 0 || ipOfInt[3] == 0 ) {
                                JOptionPane.showMessageDialog(UIUtil.getFrame(this),
                                                              "IP Address is invalid!");
                                return;
                            }
                            }
                        }
                    }
            } catch (Exception e) {
                    e.printStackTrace();
            }
            // The busy state begins only after validation passes, so the early returns above leave
            // the buttons as they were.
            setBusyCursor();
            setBtnState(false);
            // With no change the controls are restored at once and no SNMP set is sent.
            if (getChangedCount(inputValues) == 0) {
                    setBtnState(true);
                    setNormalCursor();
                    return;
            }
            String[] configOids = this.getConfigOIDs(inputValues);
            SnmpVar[] configVar = this.getConfigVar(inputValues);
            try {
                    // The outcome is delivered to setResult through the listener registered in
                    // jbInit, which re-enables the buttons.
                    miniDslamUtil.setValues(configOids, configVar,
                                            SNMPUtil.SET_MULTIPLE_VALUE, "DNSServerSetting");
            } catch (Exception e) {
                    // If setValues throws, the controls are restored here.
                    setBtnState(true);
                    setNormalCursor();
            }
    }
    public void setBtnState(boolean value) {
            //set Button enabled/disabled
            submitBtn.setEnabled(value);
            commitBtn.setEnabled(value);
            refreshBtn.setEnabled(value);
    }
    /**
     * Listener callback for a finished set. The buttons are re-enabled first. On failure, a
     * timeout gets a fixed message and other failures show the per-value result. On success a new
     * read starts, so valueList and the fields reflect the device and the next comparison uses
     * fresh values.
     */
    public void setResult(ConfigResultEvent e) {
            setBtnState(true);
            //getConfigResult
            Vector cResult = SNMPUtil.getConfigResult(e);
            //check Config success or not
            if (!SNMPUtil.isConfigSuccess(cResult)) {
                    //if config fail , display the result
                    if(SNMPUtil.isTimeOut(cResult)) //if time out
                    {
                            SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                    }
                    else
                    SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),cResult);
            } else {
                    //if config success, refresh page
                    startQueryThread();
            }
            setNormalCursor();
    }
    /**
     * Standalone launcher that shows the panel in an 800 by 600 frame; the no-argument constructor
     * leaves applet null, and SNMPUtil.initForTest is called after the frame is visible.
     */
    public static void main(String[] args) {
            JFrame frame = new JFrame();
            frame.setTitle("DNS Setting");
            frame.setSize(800, 600);
            DNSServer_Screen dnsScreen = new DNSServer_Screen();
            frame.getContentPane().add(dnsScreen);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setVisible(true);
            frame.show();
            //InitForTest
            SNMPUtil.initForTest(dnsScreen);
    }

    void refreshBtn_actionPerformed(ActionEvent e) {
            this.startQueryThread();
    }

    void submitBtn_actionPerformed(ActionEvent e) {
        this.config();
    }

    /**
     * Builds a CommitDialog on the shared parameter object, runs its commit and destroys it;
     * unlike submit, it does not touch the buttons or the cursor.
     */
    void commitBtn_actionPerformed(ActionEvent e) {
            CommitDialog cmtDlg = new CommitDialog(UIUtil.getFrame(this),
                            this.applet);
            cmtDlg.setParameterObject(this.po);
            cmtDlg.commit();
            cmtDlg.destroy();
    }

    /**
     * Enter on an enabled button calls doClick, which fires the same action listener as a mouse
     * click; disabled buttons ignore Enter.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
            refreshBtn.doClick();
    }

    /**
     * Same Enter handling as Refresh, leading to config through the action adapter.
     */
    void submitBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && submitBtn.isEnabled())
            submitBtn.doClick();
    }

    /**
     * Same Enter handling, leading to the commit dialog through the action adapter.
     */
    void commitBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled())
            commitBtn.doClick();
    }

}/* End class */
