/*
 * Swing panel that reads and writes a device's time server settings over SNMP. A background thread
 * (run) queries eight values and fills the form: the protocol combo box, the period spinners,
 * three server address fields and three read-only status fields. It also caches the first five
 * values as strings in valueList. Submit (config) compares the form against that cache and sends
 * only the changed values in one set, and setResult re-reads the device when that set succeeds.
 * Buttons are disabled while a query or set is pending. setProperties has to run before
 * customInit, which hands the parameters to SNMPUtil and starts the first query.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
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

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class TimeServer_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    /**
     * Stop flag that run reads once, before it queries; startQueryThread clears it and
     * stopQueryThread sets it.
     */
    boolean isThreadStop = false;
    /**
     * Connection parameters filled by setProperties, then handed to SNMPUtil in customInit and to
     * the commit dialog on each commit.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Stays null when the panel is built with the no-argument constructor, as main does, and is
     * passed as is to SNMPUtil and CommitDialog.
     */
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    /**
     * Last queried values of the five writable items as strings, in the order protocol, period in
     * minutes, first, second and third server. All entries are null until a query succeeds, so
     * before that every form field counts as changed.
     */
    private String[] valueList = new String[5];
    /**
     * Labels indexed directly by the status integer the agent returns for each server, so a status
     * of 1 shows "Network Time".
     */
    public static String[] timeServerStatus = {"Not Set", "Network Time", "Backup Mode", "Fail to Resolve Domain Name", "No Response from Server"};

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JButton refreshBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton commitBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JComboBox netTPCmb = new JComboBox();
    JLabel jLabel2 = new JLabel();
    /**
     * Hour part of the update period, 0 to 23; with the minute spinner (0 to 59) the form can
     * express 0 to 1439 minutes.
     */
    NumberJSpinner jSpinner1 = new NumberJSpinner(0, 0, 23, 1, "hour");
    JLabel jLabel3 = new JLabel();
    NumberJSpinner jSpinner2 = new NumberJSpinner(0, 0, 59, 1, "minute");
    JLabel jLabel4 = new JLabel();
    JPanel jPanel4 = new JPanel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JTextField firstServerStatusTF = new JTextField();
    JTextField secondServerStatusTF = new JTextField();
    JTextField thirdServerStatusTF = new JTextField();

    GridBagLayout gridBagLayout3 = new GridBagLayout();
    Border border1;
    TitledBorder titledBorder1;
    Border border2;
    Border border3;
    JTextField firstServerTF = new JTextField();
    JTextField secondServerTF = new JTextField();
    JTextField thirdServerTF = new JTextField();
    JButton adjustBtn = new JButton();

    //Construct the panel
    public TimeServer_Screen() {

        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Construct the panel
    public TimeServer_Screen(Applet ap) {
        try {
            // Stored before jbInit runs, because jbInit passes it to the SNMPUtil constructor.
            applet = ap;
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Component initialization
    void jbInit() throws Exception {
        border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(border1, "Time Server Information");
        border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
        border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
        this.setLayout(borderLayout1);
        jPanel1.setLayout(gridBagLayout3);
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new TimeServer_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new TimeServer_Screen_refreshBtn_actionAdapter(this));
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new TimeServer_Screen_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new TimeServer_Screen_submitBtn_actionAdapter(this));
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new TimeServer_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new TimeServer_Screen_commitBtn_actionAdapter(this));
        jLabel1.setText("Network Timing Protocol: ");
        jPanel2.setLayout(gridBagLayout1);
        jLabel2.setText("Update Period: ");
        jLabel3.setOpaque(false);
        jLabel3.setText("hour");
        jLabel4.setText("minute");
        jPanel4.setLayout(gridBagLayout2);
        jSpinner1.setMinimumSize(new Dimension(80, 22));
        jSpinner1.setPreferredSize(new Dimension(80, 22));
        jSpinner2.setMinimumSize(new Dimension(80, 22));
        jSpinner2.setPreferredSize(new Dimension(80, 22));

        jLabel5.setAlignmentX((float) 0.0);
        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5.setHorizontalTextPosition(SwingConstants.TRAILING);
        jLabel5.setText("Status");
        jLabel6.setText("The First Server: ");
        jLabel7.setText("The Second Server: ");
        jLabel8.setText("The Third Server: ");
        firstServerStatusTF.setEditable(false);
        firstServerStatusTF.setText("");
        secondServerStatusTF.setEditable(false);
        secondServerStatusTF.setText("");
        thirdServerStatusTF.setEnabled(true);
        thirdServerStatusTF.setEditable(false);
        thirdServerStatusTF.setText("");
        jPanel1.setBorder(titledBorder1);
        jPanel2.setBorder(border2);
        jPanel3.setBorder(border3);
        thirdServerTF.setSelectionStart(11);
        thirdServerTF.setText("");
        secondServerTF.setText("");
        firstServerTF.setText("");
        adjustBtn.setText("Adjust Time");
        adjustBtn.addActionListener(new TimeServer_Screen_adjustBtn_actionAdapter(this));
        this.add(jPanel1, BorderLayout.CENTER);
        // Outer grid: row 0 holds the form (jPanel4 wrapping jPanel2), and row 1 holds the button
        // bar.
        jPanel1.add(jPanel3, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(refreshBtn, null);
        jPanel3.add(submitBtn, null);
        jPanel3.add(adjustBtn);
        jPanel3.add(commitBtn, null);
        // Form grid: row 0 is the protocol, row 1 the period with hour and minute labels, row 2
        // the Status header, and rows 3 to 5 each a server address in columns 1-2 with its status
        // in columns 3-4.
        jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
        jPanel2.add(netTPCmb, new GridBagConstraints(1, 0, 4, 1, 0.0, 0.0
                , GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 0), 0, 0));
        jPanel2.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
        jPanel2.add(jSpinner1, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
        jPanel2.add(jSpinner2, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jLabel4, new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(jPanel4, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), -99, -62));
        jPanel4.add(jPanel2, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jLabel3, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, -2));
        jPanel2.add(jLabel5, new GridBagConstraints(3, 2, 2, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 0), 0, 0));
        jPanel2.add(jLabel6, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
        jPanel2.add(jLabel7, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
        jPanel2.add(jLabel8, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
        jPanel2.add(firstServerStatusTF, new GridBagConstraints(3, 3, 2, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 0), 0, 0));
        jPanel2.add(secondServerStatusTF, new GridBagConstraints(3, 4, 2, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 0), 0, 0));
        jPanel2.add(thirdServerStatusTF, new GridBagConstraints(3, 5, 2, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 0), 0, 0));
        jPanel2.add(firstServerTF, new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(secondServerTF, new GridBagConstraints(1, 4, 2, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(thirdServerTF, new GridBagConstraints(1, 5, 2, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // Item order matters because the selected index is both sent as the protocol value and set
        // from the queried integer, so "none" must stay at 0 and "SNTP" at 1.
        netTPCmb.addItem("none");
        netTPCmb.addItem("SNTP");
        //init SNMP
        miniDslamUtil = new SNMPUtil(applet);
        // Registering this panel as the config result listener is what delivers set outcomes to
        // setResult.
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
        // Runs after every component is added, so each one gets the common font.
        UIUtil.setAllComponentFont(this);

    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    public void setProperties(Properties props) {
        po.setParameters(props);
    }

    public void customInit(Applet ap) {
        // The parameters must be installed before the first query starts; the applet argument is
        // ignored in favour of the one given to the constructor.
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    public void destroy() {
        // Listeners go first, then the query thread is stopped, and SNMP resources are released
        // last, after nothing should be left to use them.
        RemoveListener.removeAllListener(this);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    public void startQueryThread() {
        // Clears the stop flag and starts a fresh thread on each call; the field is simply pointed
        // at the new thread, and no earlier one is joined.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread() {
        // The flag is set before the interrupt, so a thread that has not yet reached its check in
        // run returns without querying.
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    public String[] getInputValues() {
        String[] values = new String[5];

        // The combo index doubles as the protocol value, so "none" becomes "0" and "SNTP" becomes
        // "1".
        values[0] = "" + netTPCmb.getSelectedIndex();
        int hour = ((Integer) jSpinner1.getValue()).intValue();
        int min = ((Integer) jSpinner2.getValue()).intValue();
        // Period is sent as total minutes, so 2 hours 15 minutes gives "135".
        values[1] = "" + (hour * 60 + min);
        values[2] = firstServerTF.getText();
        values[3] = secondServerTF.getText();
        values[4] = thirdServerTF.getText();
        return values;
    }

    /**
     * Counts the positions where the form text differs from valueList by string equality. values
     * must have non-null entries and no more than valueList's five.
     */
    public int getChangedCount(String[] values) {
        int count = 0;
        for (int i = 0; i < values.length; i++) {
            if (!values[i].equals(valueList[i])) {
                count++;
            }
        }
        return count;
    }

    public String[] getConfigOIDs(String values[]) {
        String[] oids = {".1.3.6.1.4.1.3646.1300.7.1.22.1.0"
                ,
                ".1.3.6.1.4.1.3646.1300.7.1.22.2.0"
                ,
                ".1.3.6.1.4.1.3646.1300.7.1.22.3.0"
                ,
                ".1.3.6.1.4.1.3646.1300.7.1.22.4.0"
                ,
                ".1.3.6.1.4.1.3646.1300.7.1.22.5.0"
        };
        String[] oidsChanged = null;
        // Sized by the same comparison the loop below uses, so every slot gets filled.
        oidsChanged = new String[getChangedCount(values)];

        int j = 0;
        for (int i = 0; i < values.length; i++) {
            // Unchanged entries are skipped in index order, the same order getConfigVar uses, so
            // the n-th OID pairs with the n-th value.
            if (!values[i].equals(valueList[i])) {
                oidsChanged[j] = oids[i];
                j++;
            }
        }
        return oidsChanged;
    }

    public SnmpVar[] getConfigVar(String values[]) {
        SnmpVar[] snmpvarChanged = null;
        snmpvarChanged = new SnmpVar[getChangedCount(values)];

        int j = 0;
        for (int i = 0; i < values.length; i++) {
            if (!values[i].equals(valueList[i])) {
                // Index 0 (protocol) goes out as an integer, index 1 (minutes) as an unsigned
                // integer, and the three addresses as strings.
                if (i == 0) {
                    snmpvarChanged[j] = new SnmpInt(Integer.parseInt(values[i]));
                } else if (i == 1) {
                    snmpvarChanged[j] = new SnmpUnsignedInt(Integer.parseInt(values[i]));
                } else {
                    snmpvarChanged[j] = new SnmpString(values[i]);
                }
                j++;
            }
        }
        return snmpvarChanged;
    }

    public void config() {
        // Buttons are disabled before the form is read. This method turns them back on only when
        // nothing changed or the set throws; otherwise setResult does it.
        setBusyCursor();
        setBtnState(false);
        String[] values = getInputValues();
        if (getChangedCount(values) == 0) {
            setBtnState(true);
            setNormalCursor();
            return;
        }
        String[] oids = getConfigOIDs(values);
        SnmpVar[] snmpvar = getConfigVar(values);
        try {
            // All changed items go out together in one multi-value set labelled
            // "TimeServerSetting".
            miniDslamUtil.setValues(oids, snmpvar, SNMPUtil.SET_MULTIPLE_VALUE, "TimeServerSetting");
        } catch (Exception e) {
            setBtnState(true);
            setNormalCursor();
        }
    }

    public void run() {
        // Runs on the query thread. It reads all eight items in one multi-value query and pushes
        // them into the form and the valueList cache.
        setBusyCursor();
        setBtnState(false);
        String[] oids = {".1.3.6.1.4.1.3646.1300.7.1.22.1.0"  //Network Timing Protocol (0:none, 1:SNTP)
                ,
                ".1.3.6.1.4.1.3646.1300.7.1.22.2.0"  //Update Period (in minutes)
                ,
                ".1.3.6.1.4.1.3646.1300.7.1.22.3.0"  //The First Server Address on the network
                ,
                ".1.3.6.1.4.1.3646.1300.7.1.22.4.0"  //The Second Server Address on the network
                ,
                ".1.3.6.1.4.1.3646.1300.7.1.22.5.0"  //The Third Server Address on the network
                ,
                ".1.3.6.1.4.1.3646.1300.7.1.22.6.0"  //The Status of First Server
                ,
                ".1.3.6.1.4.1.3646.1300.7.1.22.7.0"  //The Status of Second Server
                ,
                ".1.3.6.1.4.1.3646.1300.7.1.22.8.0"  //The Status of Third Server
        };
        try {
            // Honours a stop requested before the query starts; once the query is under way the
            // flag is not checked again.
            if (isThreadStop == true) {
                setBtnState(true);
                return;
            }
            Object result = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
            // A null or SnmpNull result means the query failed, and the last error code tells a
            // timeout apart from other errors. Only Refresh is re-enabled here, so Submit, Adjust
            // and Commit stay off until a query succeeds.
            if (result == null || result instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                } else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                }
                refreshBtn.setEnabled(true);
                return;
            }
            SnmpVar[] vars = (SnmpVar[]) result;

            //get values from remote agent and put it into combo box and TextField.
            for (int i = 0; i < vars.length - 3; i++) {
                // With eight queried values, vars.length - 3 is 5, so only the writable items are
                // cached and the three statuses are never compared on submit.
                valueList[i] = vars[i].toString();
            }
            //TIME
            SnmpInt snmpint = (SnmpInt) vars[0];
            // The protocol integer selects the combo item directly, so it has to be 0 or 1.
            netTPCmb.setSelectedIndex(snmpint.intValue());
            SnmpUnsignedInt val = (SnmpUnsignedInt) vars[1];
            // The stored minutes are split back into the spinners, so 135 gives hour 2 and minute
            // 15.
            int hour = (int) (val.longValue() / 60);
            int min = (int) (val.longValue() % 60);
            jSpinner1.setValue(new Integer(hour));
            jSpinner2.setValue(new Integer(min));

            // The address fields show the cached strings, which keeps an untouched field equal to
            // valueList on the next submit.
            firstServerTF.setText(valueList[2]);
            secondServerTF.setText(valueList[3]);
            thirdServerTF.setText(valueList[4]);

            SnmpInt firstServerStatus = (SnmpInt) vars[5];
            // Each status integer indexes timeServerStatus, so 4 shows "No Response from Server".
            firstServerStatusTF.setText(timeServerStatus[firstServerStatus.intValue()]);
            SnmpInt secondServerStatus = (SnmpInt) vars[6];
            secondServerStatusTF.setText(timeServerStatus[secondServerStatus.intValue()]);
            SnmpInt thirdServerStatus = (SnmpInt) vars[7];
            thirdServerStatusTF.setText(timeServerStatus[thirdServerStatus.intValue()]);

            setBtnState(true);
            // With protocol "none", Adjust Time is switched off again right after all buttons were
            // enabled.
            if (netTPCmb.getSelectedIndex() == 0) {
                adjustBtn.setEnabled(false);
            }
            setNormalCursor();
        } catch (Exception e) {
            // Any exception here, such as a failed cast of an unexpected value type, re-enables
            // only Refresh.
            e.printStackTrace();
            refreshBtn.setEnabled(true);
            setNormalCursor();
        }
    }

    /**
     * Enables or disables all four action buttons together, used around every query and set.
     */
    public void setBtnState(boolean status) {
        submitBtn.setEnabled(status);
        commitBtn.setEnabled(status);
        refreshBtn.setEnabled(status);
        adjustBtn.setEnabled(status);
    }

    //receive the configuration result
    public void setResult(ConfigResultEvent data) {
        // Receives the outcome of a set and re-enables the buttons first, whatever the result.
        setBtnState(true);
        Vector result = SNMPUtil.getConfigResult(data);
        if (!SNMPUtil.isConfigSuccess(result)) {
            // A timeout gets a fixed message, and other failures are shown per item by
            // showSingleConfigResult.
            if (SNMPUtil.isTimeOut(result)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
            }
        } else {
            // On success the device is re-read, so valueList matches it and the next submit
            // compares against fresh values.
            startQueryThread();
        }
        setNormalCursor();
    }

    /************************************************************/
    /*                        utilities                         */
    /************************************************************/
    public static void main(String[] args) {
        // Stand-alone test harness: it builds the panel without an applet and lets
        // SNMPUtil.initForTest set it up after the frame is shown.
        JFrame frame = new JFrame();
        frame.setTitle("Time Server");

        frame.setSize(800, 600);
        TimeServer_Screen panel = new TimeServer_Screen();
        frame.getContentPane().add(panel);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(panel);
    }

    public void submitBtn_actionPerformed(ActionEvent e) {
        config();
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        // Each click starts a new query thread that reloads the whole form.
        startQueryThread();
    }

    public void commitBtn_actionPerformed(ActionEvent e) {
        // Commit goes through a dialog built with the panel's frame and parameters, used for a
        // single commit and then destroyed.
        CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this), applet);
        dlg.setParameterObject(po);
        dlg.commit();
        dlg.destroy();
    }

    void refreshBtn_keyReleased(KeyEvent e) {
        // Releasing Enter on an enabled button acts as a click, which fires the button's action
        // adapter.
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && (refreshBtn.isEnabled())) {
            refreshBtn.doClick();
        }
    }

    void submitBtn_keyReleased(KeyEvent e) {
        // Same Enter handling as Refresh, so the key only submits while Submit is enabled.
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && (submitBtn.isEnabled())) {
            submitBtn.doClick();
        }
    }

    void commitBtn_keyReleased(KeyEvent e) {
        // Same Enter handling for Commit; when Commit is disabled the key does nothing.
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && (commitBtn.isEnabled())) {
            commitBtn.doClick();
        }
    }

    public void adjustBtn_actionPerformed(ActionEvent e) {
        // The buttons stay disabled after the set unless the call throws, as in config.
        setBusyCursor();
        setBtnState(false);
        try {
            // Writes 1 to the protocol item, the SNTP value in the combo order, labelled
            // "AdjustTime".
            miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.7.1.22.1.0", new SnmpInt(1), "AdjustTime");
        } catch (Exception ec) {
            setBtnState(true);
            setNormalCursor();
        }
    }

}
