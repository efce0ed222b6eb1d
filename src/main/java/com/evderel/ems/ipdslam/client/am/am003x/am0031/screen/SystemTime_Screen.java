/*
 * Shows a network element's date, time, up time and GMT offset read over SNMP, and lets the user
 * set the date, time and offset in a modal dialog. customInit gives the parameter object filled by
 * setProperties to the SNMPUtil, builds the dialog and starts a thread. That thread's run loop
 * queries three OIDs about once a second and writes them into read-only fields and a disabled
 * spinner. Modify copies the shown values into the dialog, OK validates them and configure sends
 * them in one SNMP set. The outcome returns through setResult, which rediscovers the element and
 * reports failures, and destroy stops the thread and frees the SNMP resources.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * Acts as the screen's panel, as the body of the polling thread through run, and as the listener
 * that SNMPUtil calls with the result of each set sent by configure.
 */
public class SystemTime_Screen
    extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener {

    /**
     * Element properties from setProperties; syncNE reads the HOST entry from them to find the
     * device to rediscover, so this is null until setProperties runs.
     */
    Properties props = null;
    /**
     * Stop flag shared by the Swing thread and the polling thread: run loops while it is false and
     * stopQueryThread sets it to true.
     */
    boolean isThreadStop = false;
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * Created at the end of jbInit with the applet, which is null when the no-argument constructor
     * is used; every query and set on this screen goes through it.
     */
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    /**
     * Modal edit dialog, created only in customInit, so Modify and OK depend on customInit having
     * run.
     */
    JDialog cfgDlg = null;
    /**
     * Queried together on each poll, and run depends on this order: entry 0 is read as date and
     * time text, entry 1 as up time text and entry 2 as an integer offset. configure sets entries
     * 0 and 2 using the same OID strings.
     */
    private String[] queryOIDList = new String[3];
    {
        queryOIDList[0] = ".1.3.6.1.4.1.3646.1300.6.1.2.1.0";
        queryOIDList[1] = ".1.3.6.1.2.1.1.3.0";
        queryOIDList[2] = ".1.3.6.1.4.1.3646.1300.6.1.2.2.0";
    }
    /**
     * Shows the offset read from the device and is disabled in jbInit; sp2 is the editable copy in
     * the dialog, and configure sends its value.
     */
    NumberJSpinner sp = new NumberJSpinner(0, -12, 13, 1, "TimeZone");
    NumberJSpinner sp2 = new NumberJSpinner(0, -12, 13, 1, "TimeZone");
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(0, Color.white,
        new Color(148,
                   145,
                   140));
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JTextField jTextField2 = new JTextField();
    JTextField jTextField3 = new JTextField();
    JButton refreshBtn = new JButton();
    JButton modifyBtn = new JButton();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel cfgPanel = new JPanel();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel5 = new JPanel();
    JButton okBtn = new JButton();
    JButton cancelBtn = new JButton();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    /**
     * Date and time edit fields in the dialog; okBtn_actionPerformed checks them against the
     * yyyy-mm-dd and hh:mm:ss formats shown beneath them.
     */
    JTextField jTextField4 = new JTextField();
    JTextField jTextField5 = new JTextField();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JLabel jLabel9 = new JLabel();

    public SystemTime_Screen() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public SystemTime_Screen(Applet _applet) {
        applet = _applet;
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        sp.setEnabled(false);
        this.setLayout(gridBagLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setMinimumSize(new Dimension(350, 205));
        jPanel1.setPreferredSize(new Dimension(350, 205));
        jPanel1.setLayout(gridBagLayout2);
        jLabel1.setText("Date: ");
        jLabel2.setText("Time: ");
        jLabel3.setText("Up Time: ");
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new
            SystemTime_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new
                                     SystemTime_Screen_refreshBtn_actionAdapter(
            this));
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new
            SystemTime_Screen_modifyBtn_keyAdapter(this));
        modifyBtn.addActionListener(new
                                    SystemTime_Screen_modifyBtn_actionAdapter(this));
        jPanel3.setLayout(borderLayout1);
        jPanel3.setBorder(border1);
        jPanel3.setMinimumSize(new Dimension(500, 300));
        jPanel3.setPreferredSize(new Dimension(500, 300));
        jTextField1.setMinimumSize(new Dimension(500, 24));
        jTextField1.setPreferredSize(new Dimension(500, 24));
        jTextField1.setEditable(false);
        jTextField2.setMinimumSize(new Dimension(500, 24));
        jTextField2.setPreferredSize(new Dimension(500, 24));
        jTextField2.setEditable(false);
        jTextField3.setMinimumSize(new Dimension(500, 24));
        jTextField3.setPreferredSize(new Dimension(500, 24));
        jTextField3.setEditable(false);
        cfgPanel.setLayout(borderLayout2);
        jPanel5.setBorder(border1);
        jPanel4.setBorder(border1);
        // Null layout: the setBounds calls below fix each dialog component's position and size in
        // pixels.
        jPanel4.setLayout(null);
        okBtn.setText("OK");
        okBtn.addActionListener(new SystemTime_Screen_okBtn_actionAdapter(this));
        cancelBtn.setText("Cancel");
        cancelBtn.addActionListener(new
                                    SystemTime_Screen_cancelBtn_actionAdapter(this));
        jLabel4.setText("Date: ");
        jLabel4.setBounds(new Rectangle(42, 63, 113, 18));
        jLabel5.setText("Time: ");
        jLabel5.setBounds(new Rectangle(42, 134, 113, 18));
        jTextField4.setText("");
        jTextField4.setBounds(new Rectangle(168, 61, 172, 23));
        jTextField5.setText("");
        jTextField5.setBounds(new Rectangle(168, 132, 172, 23));
        jLabel6.setText("(yyyy-mm-dd)");
        jLabel6.setBounds(new Rectangle(168, 90, 72, 24));
        jLabel7.setText("(hh:mm:ss)");
        jLabel7.setBounds(new Rectangle(168, 160, 64, 24));
        jLabel8.setText("TimeZone(GMT):");
        sp2.setBounds(new Rectangle(168, 202, 172, 23));
        jLabel9.setText("TimeZone(GMT):");
        jLabel9.setBounds(new Rectangle(42, 204, 113, 18));
        jPanel2.add(refreshBtn);
        jPanel2.add(modifyBtn);
        jPanel3.add(jPanel1, BorderLayout.CENTER);
        cfgPanel.add(jPanel4, BorderLayout.CENTER);
        cfgPanel.add(jPanel5, BorderLayout.SOUTH);
        jPanel5.add(okBtn);
        jPanel5.add(cancelBtn);
        jPanel3.add(jPanel2, BorderLayout.SOUTH);
        this.add(jPanel3,
                 new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
 GridBagConstraints.CENTER,
            GridBagConstraints.NONE,
            new Insets(10, 16, 13, 15), 0, 0));

        // GridBagLayout adds ipadx to the field's size, so -343 against the 500-pixel preferred
        // width asks for about 157 pixels, and HORIZONTAL fill then stretches the field to the
        // column's width.
        jPanel1.add(jTextField3,
                    new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(24, 10, 0, 42),
                                           -343, 0));

        jPanel1.add(jTextField2,
                    new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(27, 10, 0, 42),
                                           -343, 0));

        jPanel1.add(jLabel1,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(38, 49, 0, 0),
                                           71, 0));

        jPanel1.add(jLabel8,
                    new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(27, 49, 22, 0), 11,
                                           0));

        jPanel1.add(jLabel3,
                    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(27, 49, 0, 0),
                                           50, 0));

        jPanel1.add(jLabel2,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(30, 49, 0, 0),
                                           69, 0));

        jPanel1.add(jTextField1,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(38, 10, 0, 42), 0,
                                           0));
        jPanel4.add(jTextField5, null);
        jPanel4.add(jTextField4, null);
        jPanel4.add(sp2, null);
        jPanel4.add(jLabel4, null);
        jPanel4.add(jLabel9, null);
        jPanel4.add(jLabel5, null);
        jPanel4.add(jLabel7, null);
        jPanel4.add(jLabel6, null);
        jPanel1.add(sp,
                    new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(24, 10, 22, 42),
                                           106, 4));

        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(cfgPanel);
        // Registering this as the config result listener is what routes the outcome of configure's
        // set to setResult.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }
    /**
     * This function is used to set the Properties Object required
     * for retrieving the properties for the current selected NE
     * from the client.
     */
    public void setProperties(Properties _props) {
        props = _props;
        // Stores the properties in po, the object that customInit later gives to miniDslamUtil.
        po.setParameters(props);
    }

    /**
     * Requires cfgDlg to exist, so it is called only from customInit after the dialog is created;
     * setSize after pack replaces the packed size with 400 by 350.
     */
    void initCfgDialog() {
        cfgDlg.getContentPane().add(cfgPanel);
        cfgDlg.setModal(true);
        cfgDlg.pack();
        cfgDlg.setSize(400,350);
    }

    /**
     * The parameter object is set on miniDslamUtil before the polling thread starts, so the first
     * query already uses it. The Refresh button is hidden; the thread already rewrites the fields
     * about once a second.
     */
    public void customInit(Applet applet) {
       miniDslamUtil.setParameterObject(po);
       cfgDlg = new JDialog(UIUtil.getFrame(this));
       refreshBtn.setVisible(false);
       initCfgDialog();
       startQueryThread();
    }

    /**
     * Removes listeners from this panel and also from cfgPanel, which lives in the dialog and not
     * in this panel's tree, then stops the polling thread before releasing the SNMP resources.
     */
    public void destroy() {
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(cfgPanel);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Polling loop that runs until stopQueryThread sets isThreadStop. Any exception, including the
     * interrupt from stopQueryThread and a failed cast or substring, is swallowed and the loop
     * goes round again after one second unless it has been stopped.
     */
    public void run() {
        while(!isThreadStop) {
            try {
                // One request for all three OIDs; a null or SnmpNull result means the query
                // failed, and the last error code or string says why.
                Object val = miniDslamUtil.queryValues(queryOIDList, SNMPUtil.QUERY_TYPE_MULTI);
                if (val == null || val instanceof SnmpNull) {
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil.
                            showStatus(UIUtil.getFrame(this),
                                       "Query Result",
                                       "Time out. Maybe device is unreachable or SNMP community is read only.",
                                       JOptionPane.ERROR_MESSAGE);
                    }
                    else {
                        // Errors whose text starts with Response show no dialog; the loop just
                        // waits one second and tries again.
                        if (miniDslamUtil.getLastErrorString().
                            startsWith("Response") == true) {
                            Thread.
                                sleep(Long.parseLong("1000"));
                            continue;
                        }
                        SNMPUtil.
                            showStatus(UIUtil.getFrame(this),
                                       "Query Result",
                                       miniDslamUtil.
                                       getLastErrorString(),
                                       JOptionPane.ERROR_MESSAGE);
                    }
                    // After an error dialog the next query waits one second.
                    Thread.sleep(Long.parseLong("1000"));
                    continue;
                }
                SnmpVar[] result = (SnmpVar[])val;
                // Entry 0 is read as 10 characters of date, one separator, then time. Characters 0
                // to 9 fill Date and everything from index 11 fills Time, which is the same layout
                // that configure writes.
                jTextField1.setText(result[0].toString().substring(0,10));
                jTextField2.setText(result[0].toString().substring(11));
                // Drops the last character of the up time text, so a 20-character value shows its
                // first 19.
                jTextField3.setText(result[1].toString().substring(0,result[1].toString().length()-1));
                // A non-numeric offset throws here after the three text fields have already been
                // updated; a short array or text also throws above, and the catch waits before the
                // next poll.
                sp.setValue(new Integer(result[2].toString()));
                Thread.sleep(Long.parseLong("1000"));
            }
            catch (Exception e) {
                // When stopQueryThread interrupts a sleep, the flag is already true, so the catch
                // skips the extra sleep and the while test ends the loop.
                if (!isThreadStop) {
                    try {
                        Thread.sleep(Long.parseLong("1000"));
                    }
                    catch (InterruptedException ie) {
                    }
                }
            }
        }
    }

    /**
     * Finds the device in the topology by the HOST property and asks discovery to rediscover it;
     * any failure, including props not yet set, is only printed.
     */
    public void syncNE() {
        try {
            ClientAPIUtil.getAMSDiscoveryAPI().rediscover(
                (IPDSLAMDevice)ClientAPIUtil.getTopoAPI().getByName(
                props.getProperty("HOST")));
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rediscovery and re-enabling Refresh happen before the result is checked, so both run on
     * success and on failure. Only failures are reported: a timeout gets the fixed message, and
     * any other failure gets the per-variable result.
     */
    public void setResult(ConfigResultEvent configResultEvent) {
        syncNE();
        refreshBtn.setEnabled(true);
        Vector vec = SNMPUtil.getConfigResult(configResultEvent);
        if (SNMPUtil.isConfigSuccess(vec)==false) {
            if (SNMPUtil.isTimeOut(vec)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                    "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    JOptionPane.ERROR_MESSAGE);
            }
            else {
            SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),vec);
            }
        }
    }

    /**
     * Clears the stop flag and starts a new thread on run; a thread that is already running is not
     * stopped here, so call stopQueryThread first if one exists.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * The flag is set before the interrupt, so a run woken from its sleep sees it and leaves the
     * loop.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null) queryThread.interrupt();
        queryThread = null;
    }

    public static void main(String[] args) {
        JFrame f = new JFrame();
        f.setTitle("System Time");
        f.setSize(400,360);
        SystemTime_Screen p = new SystemTime_Screen();
        f.getContentPane().add(p);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setVisible(true);
        f.show();
        SNMPUtil.initForTest(p);
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
    }

    /**
     * Seeds the dialog with the values currently displayed, so fields the user leaves unchanged
     * are sent back as they were read; the modal dialog blocks here until OK or Cancel hides it.
     */
    public void modifyBtn_actionPerformed(ActionEvent e) {
        jTextField4.setText(jTextField1.getText());
        jTextField5.setText(jTextField2.getText());
        sp2.setValue(sp.getValue());
        cfgDlg.setTitle("System Time");
        UIUtil.centerWindow(cfgDlg);
        cfgDlg.setVisible(true);
    }

    public void cancelBtn_actionPerformed(ActionEvent e) {
        isThreadStop = false;
        cfgDlg.setVisible(false);
    }

    public void okBtn_actionPerformed(ActionEvent e) {
        // Busy cursor during validation and the send; each early return and the normal end restore
        // the normal cursor.
        cfgPanel.setCursor(UIUtil.getBusyCursor());
        String date = jTextField4.getText();
        String time = jTextField5.getText();
        try {
        Calendar ca = new GregorianCalendar();
        // Sets the calendar to day 1 of the entered month, using month minus 1 because Calendar
        // months start at 0, so that getActualMaximum gives the month's day count; for example,
        // month 04 gives 30. A string shorter than 7 characters throws here.
        ca.set(Integer.parseInt(date.substring(0,4)), Integer.parseInt(date.substring(0,7).substring(5))-1, 1);
        // Date rules: exactly 10 characters, dashes at index 4 and 7, year 1990 to 2099, month 1
        // to 12, and day from 1 to the month's length. For example, day 31 in month 04 fails
        // against a maximum of 30.
        if (date.length() != 10 || date.charAt(4) != '-' || date.charAt(7) != '-' || Integer.parseInt(date.substring(0,4)) < 1990
            || Integer.parseInt(date.substring(0,4)) > 2099 || Integer.parseInt(date.substring(0,7).substring(5)) <= 0 || Integer.parseInt(date.substring(0,7).substring(5)) > 12 || Integer.parseInt(date.substring(8)) > ca.getActualMaximum(Calendar.DAY_OF_MONTH) || Integer.parseInt(date.substring(8)) <= 0) {
          cfgPanel.setCursor(UIUtil.getNormalCursor());
          JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel),"The value is invalid!", "System Time",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
          return;
        }
        // Time rules: exactly 8 characters, colons at index 2 and 5, hour 0 to 23, and minute and
        // second 0 to 59, so 24:00:00 fails.
        if (time.length() != 8 || time.charAt(2) != ':' || time.charAt(5) != ':' || Integer.parseInt(time.substring(0,2)) > 23
        || Integer.parseInt(time.substring(0,2)) < 0 || Integer.parseInt(time.substring(0,5).substring(3)) < 0 || Integer.parseInt(time.substring(0,5).substring(3)) > 59 || Integer.parseInt(time.substring(6)) < 0
        || Integer.parseInt(time.substring(6)) > 59) {
            cfgPanel.setCursor(UIUtil.getNormalCursor());
            JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel),"The value is invalid!", "System Time",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
          }
        }
        catch (Exception ex) {
            cfgPanel.setCursor(UIUtil.getNormalCursor());
            JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel),"The value is invalid!", "System Time",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }
        // Runs only after both checks pass, and the dialog is hidden only after configure returns.
        configure();
        isThreadStop = false;
        cfgDlg.setVisible(false);
        cfgPanel.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Sends one set of two values: the date and time joined by a single space go under the first
     * polled OID, and sp2's offset goes as an integer under the third. Exceptions from setValues
     * are caught and ignored here.
     */
    public void configure() {
        SnmpVar[] value = new SnmpVar[2];
        value[0] = new SnmpString(jTextField4.getText()+" "+jTextField5.getText());
        value[1] = new SnmpInt(Integer.parseInt(sp2.getValue().toString()));
        String[] oid = new String[2];
        oid[0] = ".1.3.6.1.4.1.3646.1300.6.1.2.1.0";
        oid[1] = ".1.3.6.1.4.1.3646.1300.6.1.2.2.0";
        try {
            miniDslamUtil.setValues(oid,value,SNMPUtil.SET_MULTIPLE_VALUE,"System Time Modify");
        }
        catch (Exception ex) {
        }
    }

    /**
     * Turns an Enter key release into a click, only while the button is enabled, so the action
     * listener runs just as it would for a mouse click.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
            refreshBtn.doClick();
        }
    }

    void modifyBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled()) {
            modifyBtn.doClick();
        }
    }
}
