/*
 * Reads and writes spanning-tree settings of a device over SNMP in a Swing panel, both for the
 * bridge as a whole and for two ports labelled GB1 and GB2. Refresh, and customInit at start-up,
 * start a background thread. Its run method makes one multi-value query for the bridge and one per
 * port, then fills the widgets in the fixed order of the OID lists. Submit calls configure, which
 * checks the timer rules and sends SNMP sets through the shared SNMPUtil; setResult, the
 * registered result listener, then starts a refresh after a successful set. The values that run
 * reads back (stpOldvalue, oldEth1, oldEth2, gb1State, gb2State) decide which sets configure
 * sends, so port values are written only after a successful query.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpCounter;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpTimeticks;
import com.adventnet.snmp.snmp2.SnmpVar;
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
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class STP_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    /**
     * Port-enable value last read for GB1. configure sends the GB1 enable set only when the
     * selected index plus one differs from it: after a query reading 1, choosing "Disable" sends
     * 2.
     */
    public int oldEth1 = 1;
    /**
     * GB2 counterpart of oldEth1, compared in configure before the GB2 enable set.
     */
    public int oldEth2 = 1;

    /**
     * Combo index of the STP status after the last completed query. configure sends the status set
     * only when stpCB's index differs from it. Starts at 0, the "Enable" entry.
     */
    public int stpOldvalue = 0;
    /**
     * Lets setResult start one refresh per configure call. configure sets it to true and the first
     * successful result clears it, so later successful results from the same submit return early.
     */
    public boolean refreshFlag = true;

    /**
     * True only when the last GB1 query returned values. configure sends GB1 sets only while it is
     * true, so before any query no port values are written.
     */
    private boolean gb1State = false;
    /**
     * GB2 counterpart of gb1State, set by the GB2 query in run.
     */
    private boolean gb2State = false;

    /**
     * Holds the properties given to setProperties. customInit passes it to the SNMPUtil and
     * commitBtn_actionPerformed passes it to the CommitDialog, so setProperties must run before
     * customInit.
     */
    private ParameterObject po = new ParameterObject();

    private Applet applet = null;

    /**
     * Performs every SNMP query and set of this panel. It is created at the end of jbInit, with
     * this panel as its config result listener.
     */
    private SNMPUtil miniDslamUtil = null;

    // query thread
    private Thread queryThread = null;
    /**
     * Set by stopQueryThread and cleared by startQueryThread. run checks it after each of its
     * three queries and returns without touching the widgets once it is set.
     */
    private boolean isThreadStop = false;
    /**
     * Bridge-wide OIDs queried together in run. run reads the reply by position and casts each
     * entry to a fixed type, so moving or adding an entry here means changing the reads in run as
     * well.
     */
    private String[] queryOIDList1 = new String[] { ".1.3.6.1.4.1.3646.1300.8.1.3.10.1.0", // STP
            // Enable/Disable
            ".1.3.6.1.2.1.17.2.4.0",     //STP topology changes
            ".1.3.6.1.2.1.17.2.2.0",     //STP priority
            ".1.3.6.1.2.1.17.2.12.0",    //STP max age
            ".1.3.6.1.2.1.17.2.13.0",    //STP hello time
            ".1.3.6.1.2.1.17.2.14.0",    //STP forward delay
            ".1.3.6.1.2.1.17.2.6.0",     //STP root cost
            ".1.3.6.1.2.1.17.2.3.0",     //STP time since topology change
            ".1.3.6.1.2.1.17.2.5.0",     //STP designated root
            ".1.3.6.1.2.1.17.2.7.0",     //STP root port
            ".1.3.6.1.2.1.17.2.8.0",     //STP max age
            ".1.3.6.1.2.1.17.2.9.0",     //STP hello time
            ".1.3.6.1.2.1.17.2.10.0",    //STP hold time
            ".1.3.6.1.2.1.17.2.11.0"     //STP forward delay

    };
    /**
     * Per-port OID prefixes, each ending in a dot. run appends "385" for GB1 and "386" for GB2 to
     * build two complete lists, then reads each reply by position in this order.
     */
    private String[] queryOIDList2 = new String[] { ".1.3.6.1.4.1.3646.1300.8.1.3.11.1.1.", // STP
            // Enable/Disable
            ".1.3.6.1.2.1.17.2.15.1.2.", //GB1/GB2 STP Port Priority
            ".1.3.6.1.2.1.17.2.15.1.11.", //GB1/GB2 STP Port Cost
            ".1.3.6.1.2.1.17.2.15.1.9.", //GB1/GB2 Designated port id
            ".1.3.6.1.2.1.17.2.15.1.3.", //GB1/GB2 Port state
            ".1.3.6.1.2.1.17.2.15.1.8.", //GB1/GB2 Designated Bridge id
            ".1.3.6.1.2.1.17.2.15.1.6.", //GB1/GB2 Designated Root id
            ".1.3.6.1.2.1.17.2.15.1.7."  //GB1/GB2 Designated Cost
    };

    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    Border border2 = new TitledBorder(border1, "STP Administrative Status");
    Border border3 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    Border border4 = new TitledBorder(border3, "STP Bridge Parameter");
    Border border5 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    Border border6 = new TitledBorder(border5, "STP Port Setting");
    JLabel jLabel4 = new JLabel();
    JLabel jLabel6 = new JLabel();

    JLabel jLabel7 = new JLabel();
    NumberJSpinner prioritySP = new NumberJSpinner(0, 0, 65535, 1, "Bridge Priority");
    /**
     * The three timer spinners hold whole seconds. run divides the device's hundredths by 100, and
     * configure multiplies by 100 before sending.
     */
    NumberJSpinner bMxAgSP = new NumberJSpinner(10, 6, 40, 1, "Max Age");
    NumberJSpinner bHelloSP = new NumberJSpinner(10, 1, 10, 1, "Hello Time");
    NumberJSpinner bForwardSP = new NumberJSpinner(10, 4, 30, 1, "Forward Delay");
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JLabel jLabel11 = new JLabel();
    JLabel jLabel12 = new JLabel();
    JLabel jLabel13 = new JLabel();
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();

    /**
     * The port spinners and combo boxes for each port are switched on or off by setGB1State and
     * setGB2State, depending on whether that port answered the last query.
     */
    NumberJSpinner priority1SP = new NumberJSpinner(0, 0, 63, 1, "GE1 Port Priority");
    NumberJSpinner priority2SP = new NumberJSpinner(0, 0, 63, 1, "GE2 Port Priority");
    NumberJSpinner pathcost1SP = new NumberJSpinner(10, 1, 65535, 1, "GE1 Path Cost");
    NumberJSpinner pathcost2SP = new NumberJSpinner(10, 1, 65535, 1, "GE2 Path Cost");
    JPanel jPanel4 = new JPanel();
    JButton commitBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton refreshBtn = new JButton();
    Border border7 = BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED, Color.white,
            new Color(148, 145, 140));
    ButtonGroup buttonGroup1 = new ButtonGroup();
    /**
     * Bridge STP status selector; its entry order is fixed in jbInit and relied on by run and
     * configure.
     */
    JComboBox stpCB = new JComboBox();
    JLabel jLabel19 = new JLabel();
    JLabel jLabel20 = new JLabel();
    JLabel jLabel21 = new JLabel();
    JLabel jLabel22 = new JLabel();
    JLabel jLabel23 = new JLabel();
    JLabel jLabel24 = new JLabel();
    JTextField topText = new JTextField();
    JTextField rootcostText = new JTextField();
    JTextField topTimeText = new JTextField();
    JTextField desRootText = new JTextField();
    JTextField rootPortText = new JTextField();
    JTextField maxAgeText = new JTextField();
    JTextField helloTimeText = new JTextField();
    JTextField holdTimeText = new JTextField();
    JLabel jLabel25 = new JLabel();
    JTextField forwardText = new JTextField();
    JLabel jLabel18 = new JLabel();
    JLabel jLabel26 = new JLabel();
    JLabel jLabel27 = new JLabel();
    JLabel jLabel28 = new JLabel();
    JTextField portstate1Text = new JTextField();
    JTextField desbrg1Text = new JTextField();
    JTextField desrt1Text = new JTextField();
    JTextField portstate2Text = new JTextField();
    JTextField desbrg2Text = new JTextField();
    JTextField desrt2Text = new JTextField();
    JTextField portID1Text = new JTextField();
    JTextField portID2Text = new JTextField();
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jLabel16 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * Port-enable selectors for GB1 and GB2, with the same two entries and the same value mapping
     * as stpCB.
     */
    JComboBox eth1StatusCB = new JComboBox();
    JComboBox eth2StatusCB = new JComboBox();
    JLabel jLabel1 = new JLabel();
    JTextField descost1Text = new JTextField();
    JTextField descost2Text = new JTextField();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    //Construct the screen
    public STP_Screen() {
        // Builds the widgets and the SNMPUtil. A failure in jbInit is only printed, leaving a
        // partly built panel.
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public STP_Screen(Applet applet) {
        // Must be stored before jbInit, which passes this applet to the SNMPUtil constructor.
        this.applet = applet;

        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Main method
    public static void main(String[] args) {
        // Opens the panel in an 800 by 600 frame for a manual test. The no-argument constructor
        // leaves applet null, and the panel is then passed to SNMPUtil.initForTest.
        JFrame jf = new JFrame();
        jf.setTitle("STP Setting Screen Test");
        jf.setSize(800, 600);
        STP_Screen frame = new STP_Screen();
        jf.getContentPane().add(frame);
        jf.setDefaultCloseOperation(jf.EXIT_ON_CLOSE);
        jf.setVisible(true);
        jf.show();

        // for test
        SNMPUtil.initForTest(frame);
    }


    //Component initialization
    private void jbInit() throws Exception {

        // Entry order fixes what each index means: index 0 stands for device value 1 and index 1
        // for value 2, both when run reads a value and when configure sends one.
        stpCB.addItem("Enable");
        stpCB.addItem("Disable");
        eth1StatusCB.addItem("Enable");
        eth1StatusCB.addItem("Disable");
        eth2StatusCB.addItem("Enable");
        eth2StatusCB.addItem("Disable");

        // The bridge parameters go NORTH, the port grid CENTER and the buttons SOUTH of this
        // BorderLayout, as added further down.
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border4);
        jPanel2.setLayout(gridBagLayout1);
        jPanel3.setBorder(border6);
        // Only the height of 350 matters here, since the CENTER region of a BorderLayout stretches
        // the width to fit.
        jPanel3.setPreferredSize(new Dimension(1, 350));
        jPanel3.setLayout(gridBagLayout2);

        jLabel4.setText("Bridge Max Age (sec): ");
        jLabel6.setText("Bridge forward delay (sec):");
        jLabel7.setText("Root cost :");
        jLabel8.setText("DSLAM STP status:");
        jLabel9.setText("Priority:");
        jLabel10.setText("Bridge hello time(sec):");
        jLabel11.setMaximumSize(new Dimension(121, 18));
        jLabel11.setMinimumSize(new Dimension(121, 18));
        jLabel11.setPreferredSize(new Dimension(121, 18));
        jLabel11.setText("Port Enable: ");
        jLabel12.setMaximumSize(new Dimension(121, 18));
        jLabel12.setMinimumSize(new Dimension(121, 18));
        jLabel12.setPreferredSize(new Dimension(121, 18));
        jLabel12.setText("Port Priority: ");
        jLabel13.setMaximumSize(new Dimension(121, 18));
        jLabel13.setMinimumSize(new Dimension(121, 18));
        jLabel13.setPreferredSize(new Dimension(121, 18));
        jLabel13.setText("Path Cost: ");
        jLabel14.setMaximumSize(new Dimension(121, 18));
        jLabel14.setMinimumSize(new Dimension(121, 18));
        jLabel14.setPreferredSize(new Dimension(121, 18));
        jLabel14.setText("Designated port ID: ");
        jLabel15.setMaximumSize(new Dimension(121, 18));
        jLabel15.setMinimumSize(new Dimension(121, 18));
        jLabel15.setPreferredSize(new Dimension(121, 18));
        jLabel15.setText("Designated bridge: ");

        prioritySP.setEnabled(true);
        prioritySP.setPreferredSize(new Dimension(27, 24));
        bMxAgSP.setEnabled(true);
        bMxAgSP.setPreferredSize(new Dimension(27, 24));
        bHelloSP.setEnabled(true);
        bHelloSP.setPreferredSize(new Dimension(27, 24));
        bForwardSP.setEnabled(true);
        bForwardSP.setPreferredSize(new Dimension(27, 24));
        priority1SP.setPreferredSize(new Dimension(27, 24));
        priority2SP.setPreferredSize(new Dimension(27, 24));
        pathcost1SP.setPreferredSize(new Dimension(27, 24));
        pathcost2SP.setPreferredSize(new Dimension(27, 24));

        // Each button gets an action adapter for clicks and a key adapter that turns a released
        // Enter key into a click.
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new STP_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new STP_Screen_commitBtn_actionAdapter(this));
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new STP_Screen_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new STP_Screen_submitBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new STP_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new STP_Screen_refreshBtn_actionAdapter(this));
        jPanel4.setBorder(border7);
        jLabel19.setText("Max age(sec):");
        jLabel20.setText("Hold time(sec):");
        jLabel21.setText("Time since topology changed:");
        jLabel22.setText("Root port:");
        jLabel23.setText("Hello time(sec):");
        jLabel24.setText("Forward delay(sec):");
        // The text fields are read-only displays that run fills from query results; only the
        // spinners and combo boxes feed configure.
        topText.setEditable(false);
        topText.setText("");
        rootcostText.setEditable(false);
        rootcostText.setText("");
        topTimeText.setEditable(false);
        topTimeText.setText("");
        desRootText.setEditable(false);
        desRootText.setText("");
        rootPortText.setEditable(false);
        rootPortText.setText("");
        maxAgeText.setEditable(false);
        maxAgeText.setText("");
        helloTimeText.setEditable(false);
        helloTimeText.setText("");
        holdTimeText.setEditable(false);
        holdTimeText.setText("");
        jLabel25.setText("Topology changes:");
        forwardText.setEditable(false);
        forwardText.setText("");
        jLabel18.setText("GB1");
        jLabel26.setText("GB2");
        jLabel27.setText("Designated root:");
        jLabel28.setText("Designated cost:");
        portstate1Text.setEditable(false);
        portstate1Text.setText("");
        desbrg1Text.setEditable(false);
        desbrg1Text.setText("");
        desrt1Text.setEditable(false);
        desrt1Text.setText("");
        portstate2Text.setEditable(false);
        portstate2Text.setText("");
        desbrg2Text.setEditable(false);
        desbrg2Text.setText("");
        desrt2Text.setEditable(false);
        desrt2Text.setText("");
        portID1Text.setEditable(false);
        portID1Text.setText("");
        portID2Text.setEditable(false);
        portID2Text.setText("");
        jLabel16.setText("Designated root:");
        jLabel1.setText("Port status:");
        descost1Text.setEditable(false);
        descost1Text.setText("");
        descost2Text.setEditable(false);
        descost2Text.setText("");
        jPanel4.add(refreshBtn, null);
        jPanel4.add(submitBtn, null);
        jPanel4.add(commitBtn, null);
        this.add(jPanel3, java.awt.BorderLayout.CENTER);
        this.add(jPanel4, java.awt.BorderLayout.SOUTH);
        this.add(jPanel2, java.awt.BorderLayout.NORTH);
        // jPanel2 is a four-column grid, with labels in columns 0 and 2, values in columns 1 and
        // 3, and rows 0 to 6.
        jPanel2.add(jLabel25, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 62, 0, 53), 34, 2));
        jPanel2.add(jLabel4, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 62, 0, 53), 56, 2));
        jPanel2.add(jLabel6, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 62, 0, 41), 4, 2));
        jPanel2.add(jLabel22, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 62, 0, 53), 85, 2));
        jPanel2.add(jLabel23, new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 62, 0, 53), 51, 2));
        jPanel2.add(jLabel24, new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 62, 22, 53), 30, 2));
        jPanel2.add(helloTimeText, new GridBagConstraints(3, 5, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 0, 0, 54), 68, -3));
        jPanel2.add(jLabel7, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 30, 0, 0), 80, 2));
        jPanel2.add(jLabel16, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 30, 0, 0), 47, 2));
        jPanel2.add(jLabel8, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 30, 0, 0), 32, 2));
        jPanel2.add(jLabel20, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 30, 22, 0), 54, 2));
        jPanel2.add(jLabel19, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 30, 0, 0), 62, 2));
        jPanel2.add(jLabel9, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 30, 0, 0), 98, 2));
        jPanel2.add(jLabel10, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 30, 0, 0), 14, 2));
        jPanel2.add(stpCB, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(14, 8, 0, 0), 111, -2));
        jPanel2.add(topText, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(14, 0, 0, 54), 68, -3));
        jPanel2.add(rootPortText, new GridBagConstraints(3, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 0, 0, 54), 68, -3));
        jPanel2.add(rootcostText, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 8, 0, 0), 68, -3));
        jPanel2.add(desRootText, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 8, 0, 0), 68, -3));
        jPanel2.add(maxAgeText, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 8, 0, 0), 68, -3));
        jPanel2.add(holdTimeText, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 8, 22, 0), 68, -3));
        jPanel2.add(forwardText, new GridBagConstraints(3, 6, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(17, 0, 22, 54), 68, -3));
        jPanel2.add(topTimeText, new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 0, 0, 54), 68, -3));
        jPanel2.add(jLabel21, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 62, 0, 0), 27, 2));

        // The four bridge spinners have a weight of 1.0 in both directions, so they share any
        // spare space in jPanel2.
        jPanel2.add(prioritySP,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(16, 8, 0, 0), 111, -4));

        jPanel2.add(bHelloSP,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
                        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(16, 8, 0, 0), 111, -4));

        jPanel2.add(bForwardSP,
                new GridBagConstraints(3, 2, 1, 1, 1.0, 1.0
                        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(16, 0, 0, 54), 111, -4));

        jPanel2.add(bMxAgSP,
                new GridBagConstraints(3, 1, 1, 1, 1.0, 1.0
                        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(16, 0, 0, 54), 111, -4));

        // jPanel3 puts labels in column 0, GB1 widgets in column 1 and GB2 widgets in column 2.
        // Row 0 holds the two headings and rows 1 to 8 one port attribute each.
        jPanel3.add(jLabel18, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 126, 0, 79), 24, 0));
        jPanel3.add(jLabel26, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 175, 0, 134), 24, 0));
        jPanel3.add(portstate1Text, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(13, 47, 0, 0), 129, 1));
        jPanel3.add(desbrg1Text, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(14, 47, 0, 0), 129, 1));
        jPanel3.add(desrt1Text, new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(13, 47, 0, 0), 129, 1));
        jPanel3.add(portstate2Text, new GridBagConstraints(2, 5, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(13, 96, 0, 55), 129, 1));
        jPanel3.add(desbrg2Text, new GridBagConstraints(2, 6, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(14, 96, 0, 55), 129, 1));
        jPanel3.add(desrt2Text, new GridBagConstraints(2, 7, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(13, 96, 0, 55), 129, 1));
        jPanel3.add(jLabel13, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(19, 31, 0, 0), 0, 0));
        jPanel3.add(portID1Text, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(14, 47, 0, 0), 129, 1));
        jPanel3.add(portID2Text, new GridBagConstraints(2, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(14, 96, 0, 55), 129, 1));
        jPanel3.add(jLabel12, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 31, 0, 0), 0, 0));
        jPanel3.add(jLabel11, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 31, 0, 0), 0, 0));
        jPanel3.add(eth1StatusCB, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 47, 0, 0), 139, 2));
        jPanel3.add(eth2StatusCB, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 96, 0, 55), 139, 2));
        jPanel3.add(descost1Text, new GridBagConstraints(1, 8, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(12, 47, 18, 0), 136, 1));
        jPanel3.add(descost2Text, new GridBagConstraints(2, 8, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(12, 96, 18, 55), 136, 1));
        jPanel3.add(jLabel27, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 31, 0, 16), 14, 0));
        jPanel3.add(jLabel15, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 31, 0, 0), 0, 0));
        jPanel3.add(jLabel28, new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 31, 18, 8), 20, 0));
        jPanel3.add(jLabel1, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 31, 0, 8), 51, 0));
        jPanel3.add(jLabel14, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 31, 0, 8), -8, 0));
        jPanel3.add(pathcost1SP, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(16, 47, 0, 0), 179, 0));
        jPanel3.add(priority1SP, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(17, 47, 0, 0), 179, 0));
        jPanel3.add(priority2SP, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(17, 96, 0, 55), 179, 0));
        jPanel3.add(pathcost2SP, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(16, 96, 0, 55), 179, 0));

        prioritySP.setEditable(false);
        priority1SP.setEditable(false);
        priority2SP.setEditable(false);
        // change all component font
        UIUtil.setAllComponentFont(this);

        // Created last so that it receives the applet stored by the constructor. Registering this
        // panel as listener makes setResult receive the outcome of each set.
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
     * Switches all three buttons together; run and configure turn them off while their work is
     * under way.
     */
    public void setBtnState(boolean state) {
        refreshBtn.setEnabled(state);
        submitBtn.setEnabled(state);
        commitBtn.setEnabled(state);
    }

    public void clearScreen() {
    }

    public void setProperties(Properties prop) {
        // Properties set here reach the device calls only through po, which customInit later
        // passes to the SNMPUtil.
        po.setParameters(prop);
    }

    /**
     * Enables or disables the three editable GB1 controls; run calls it with whether the GB1 query
     * answered.
     */
    public void setGB1State(boolean b) {
        priority1SP.setEnabled(b);
        pathcost1SP.setEnabled(b);
        eth1StatusCB.setEnabled(b);
    }

    /**
     * GB2 counterpart of setGB1State.
     */
    public void setGB2State(boolean b) {
        priority2SP.setEnabled(b);
        pathcost2SP.setEnabled(b);
        eth2StatusCB.setEnabled(b);
    }

    //===========================================================
    // Implements interface: CustomInterface
    //===========================================================
    public void customInit(Applet applet) {
        // The parameter object must be in place before the first query thread starts, because run
        // queries through miniDslamUtil.
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    public void destroy() {
        // Stops polling by flagging the query thread. A query call already under way still
        // finishes, but run then returns.
        stopQueryThread();
    }

    //===========================================================
    // Query methods
    //===========================================================
    public void startQueryThread() {
        // Clears the stop flag first, so a thread started after stopQueryThread is not told to
        // stop at once.
        isThreadStop = false;
        queryThread = null;
        // Each call starts a new thread running run; threads started earlier are not stopped here.
        queryThread = new Thread(STP_Screen.this);
        queryThread.start();
    }

    public void stopQueryThread() {
        // run itself checks only this flag, after each of its queries, to decide whether to
        // return.
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    public void run() {
        // The busy cursor and disabled buttons last until the end of run. A failed bridge query
        // returns early and re-enables only Refresh.
        setBusyCursor();
        setBtnState(false);
        clearScreen();

        try {
            // First query: all fourteen bridge values in one request, answered as an SnmpVar array
            // in queryOIDList1 order.
            Object result = miniDslamUtil.queryValues(queryOIDList1, SNMPUtil.QUERY_TYPE_MULTI);
            // A stop requested during the query makes run return without updating widgets, leaving
            // buttons and cursor as they are.
            if (isThreadStop) {
                return;
            }
            // A null or SnmpNull reply means the query failed. A timeout gets a fixed message;
            // other errors show the SNMPUtil's last error string.
            if ((result == null) || (result instanceof SnmpNull)) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result"
                            , "Time out. Maybe device is unreachable or SNMP community is read only."
                            , JOptionPane.ERROR_MESSAGE);
                } else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString()
                            , JOptionPane.ERROR_MESSAGE);
                }

                // Only Refresh is re-enabled, so Submit and Commit stay off until a query
                // succeeds, and stpOldvalue keeps its earlier value.
                refreshBtn.setEnabled(true);
                setNormalCursor();
                return;
            }

            // The cast assumes a successful multi query returns an SnmpVar array. Any other type
            // throws a ClassCastException, caught at the end of run.
            SnmpVar[] values = (SnmpVar[]) result;
            // count walks the reply in queryOIDList1 order and every read below advances it by
            // one, so each cast depends on that order.
            int count = 0;
            SnmpCounter da;
            String vl = "";
            int dResult;

            // Device value 1 selects "Enable"; any other value selects "Disable".
            if (((SnmpInt) values[count++]).intValue() == 1) {
                stpCB.setSelectedIndex(0);
            } else {
                stpCB.setSelectedIndex(1);
            }

            // Topology changes arrive as an SnmpCounter and are shown as its numeric value.
            da = (SnmpCounter) values[count++];
            vl = da.toValue() + "";
            topText.setText(vl);

            dResult = ((SnmpInt) values[count++]).intValue();
            prioritySP.setValue(new Integer(dResult));

            // Timer values arrive in hundredths of a second, and integer division turns them into
            // whole seconds: 2000 shows as 20, and 150 as 1.
            dResult = ((SnmpInt) values[count++]).intValue() / 100;
            bMxAgSP.setValue(new Integer(dResult));

            dResult = ((SnmpInt) values[count++]).intValue() / 100;
            bHelloSP.setValue(new Integer(dResult));

            dResult = ((SnmpInt) values[count++]).intValue() / 100;
            bForwardSP.setValue(new Integer(dResult));

            dResult = ((SnmpInt) values[count++]).intValue();
            rootcostText.setText(dResult + "");

            // Time since the last topology change is shown in the string form of SnmpTimeticks.
            SnmpTimeticks time = (SnmpTimeticks) values[count++];
            vl = time.toString();
            topTimeText.setText(vl);

            // Designated root is shown as colon-separated hex bytes, formatted by Ten216.
            vl = Ten216(values[count++]);
            desRootText.setText(vl);

            dResult = ((SnmpInt) values[count++]).intValue();
            rootPortText.setText(dResult + "");

            // These four values are also in hundredths of a second and are divided by 100, like
            // the spinner values above.
            dResult = ((SnmpInt) values[count++]).intValue() / 100;
            maxAgeText.setText(dResult + "");

            dResult = ((SnmpInt) values[count++]).intValue() / 100;
            helloTimeText.setText(dResult + "");

            dResult = ((SnmpInt) values[count++]).intValue() / 100;
            holdTimeText.setText(dResult + "");

            dResult = ((SnmpInt) values[count++]).intValue() / 100;
            forwardText.setText(dResult + "");


            // Builds the two per-port lists. For example, prefix ".1.3.6.1.2.1.17.2.15.1.2."
            // becomes ".1.3.6.1.2.1.17.2.15.1.2.385" for GB1 and the same prefix plus "386" for
            // GB2.
            String oidex1[] = new String[queryOIDList2.length];
            String oidex2[] = new String[queryOIDList2.length];
            for (int i = 0; i < oidex1.length; i++) {
                oidex1[i] = queryOIDList2[i] + "385";
                oidex2[i] = queryOIDList2[i] + "386";
            }

            // Second query, for GB1. A failed reply only disables the GB1 controls and does not
            // skip the GB2 query.
            result = miniDslamUtil.queryValues(oidex1, SNMPUtil.QUERY_TYPE_MULTI);
            if (isThreadStop) {
                return;
            }
            if ((result == null) || (result instanceof SnmpNull)) {
                gb1State = false;
                setGB1State(false);
            } else {
                // gb1State lets configure send GB1 sets, and the value read into oldEth1 becomes
                // the baseline for the GB1 enable set.
                gb1State = true;
                setGB1State(true);

                values = (SnmpVar[]) result;
                count = 0;

                oldEth1 = ((SnmpInt) values[count++]).intValue();
                if (oldEth1 == 1) {
                    eth1StatusCB.setSelectedIndex(0);
                } else {
                    eth1StatusCB.setSelectedIndex(1);
                }

                dResult = ((SnmpInt) values[count++]).intValue();
                priority1SP.getModel().setValue(new Integer(dResult));

                dResult = ((SnmpInt) values[count++]).intValue();
                pathcost1SP.getModel().setValue(new Integer(dResult));

                // Port ID is shown as hex with the colons removed: bytes 0x80 and 0x01 give
                // "80:01" and then "8001".
                vl = Ten216(values[count++]);
                vl = vl.replaceAll(":", "");
                portID1Text.setText(vl);

                dResult = ((SnmpInt) values[count++]).intValue();
                // Values 1 to 6 get a name; any other port state is shown as "Unknow".
                portstate1Text.setText(portStateName(dResult));

                vl = Ten216(values[count++]);
                desbrg1Text.setText(vl);

                vl = Ten216(values[count++]);
                desrt1Text.setText(vl);

                dResult = ((SnmpInt) values[count++]).intValue();
                descost1Text.setText(dResult + "");
            }

            // Third query, for GB2, handled like GB1 above but with the second set of widgets.
            result = miniDslamUtil.queryValues(oidex2, SNMPUtil.QUERY_TYPE_MULTI);
            if (isThreadStop) {
                return;
            }
            if ((result == null) || (result instanceof SnmpNull)) {
                gb2State = false;
                setGB2State(false);
            } else {
                gb2State = true;
                setGB2State(true);

                values = (SnmpVar[]) result;
                count = 0;

                oldEth2 = ((SnmpInt) values[count++]).intValue();
                if (oldEth2 == 1) {
                    eth2StatusCB.setSelectedIndex(0);
                } else {
                    eth2StatusCB.setSelectedIndex(1);
                }

                dResult = ((SnmpInt) values[count++]).intValue();
                priority2SP.getModel().setValue(new Integer(dResult));

                dResult = ((SnmpInt) values[count++]).intValue();
                pathcost2SP.getModel().setValue(new Integer(dResult));

                vl = Ten216(values[count++]);
                vl = vl.replaceAll(":", "");
                portID2Text.setText(vl);

                dResult = ((SnmpInt) values[count++]).intValue();
                portstate2Text.setText(portStateName(dResult));

                vl = Ten216(values[count++]);
                desbrg2Text.setText(vl);

                vl = Ten216(values[count++]);
                desrt2Text.setText(vl);

                dResult = ((SnmpInt) values[count++]).intValue();
                descost2Text.setText(dResult + "");
            }
        } catch (Exception ex) {
            // Any cast or index error while reading replies lands here and is only printed; the
            // buttons are still re-enabled below.
            ex.printStackTrace();
        }

        setBtnState(true);
        setNormalCursor();

        // Recorded only after a pass that gets past the bridge query, so configure compares
        // against the status shown by the last query.
        stpOldvalue = stpCB.getSelectedIndex();
    }

    // Names a port state value: 1 disabled, 2 blocking, 3 listening, 4 learning, 5 forwarding, 6 broken
    private String portStateName(int state) {
        // The index is state minus 1, so state 5 gives names[4], "Forwarding". A state of 0, a
        // negative state, or 7 and above fails the range check.
        String[] names = {"Disable", "Blocking", "Listening", "Learning", "Forwarding", "Broken"};
        if (state >= 1 && state <= names.length) {
            return names[state - 1];
        }
        return "Unknow";
    }

    // Formats the bytes of the value as colon-separated lowercase hex pairs
    public String Ten216(SnmpVar var) {
        // Needs at least one byte. With an empty array val stays empty, and the final substring(0,
        // -1) throws.
        byte[] by = var.toBytes();
        String val = "";
        int vl;
        int a, b;
        for (int i = 0; i < by.length; i++) {
            // Maps the signed byte to 0..255: -1 becomes (-1 + 256) % 256 = 255, and 127 stays
            // 127.
            vl = (Integer.parseInt(by[i] + "") + 256) % 256;
            // Splits the byte into its high and low nibble: 171 gives a = 10 and b = 11, written
            // as "ab".
            a = vl / 16;
            b = vl % 16;
            // Nibbles 10 to 15 become lowercase letters; 0 to 9 are appended as their decimal
            // digit.
            if (a == 10) {
                val += "a";
            } else {
                if (a == 11) {
                    val += "b";
                } else {
                    if (a == 12) {
                        val += "c";
                    } else {
                        if (a == 13) {
                            val += "d";
                        } else {
                            if (a == 14) {
                                val += "e";
                            } else {
                                if (a == 15) {
                                    val += "f";
                                } else {
                                    val += a;
                                }
                            }
                        }
                    }
                }
            }
            if (b == 10) {
                val += "a";
            } else {
                if (b == 11) {
                    val += "b";
                } else {
                    if (b == 12) {
                        val += "c";
                    } else {
                        if (b == 13) {
                            val += "d";
                        } else {
                            if (b == 14) {
                                val += "e";
                            } else {
                                if (b == 15) {
                                    val += "f";
                                } else {
                                    val += b;
                                }
                            }
                        }
                    }
                }
            }
            // Every byte is followed by a colon, and the last colon is cut off below, so two bytes
            // give "80:01".
            val += ":";
        }
        val = val.substring(0, val.length() - 1);
        return val;
    }

    //===========================================================
    // Configure methods
    //===========================================================
    public void configure() {
        setBusyCursor();
        setBtnState(false);

        // Bridge priority, max age, hello time and forward delay, in the same order as vals1[1] to
        // vals1[4].
        String oids1[] = new String[]{".1.3.6.1.2.1.17.2.2.0",
                ".1.3.6.1.2.1.17.2.12.0", ".1.3.6.1.2.1.17.2.13.0", ".1.3.6.1.2.1.17.2.14.0"
        };
        // Port priority and path cost of GB1, in the same order as vals2[1] and vals2[2].
        String oids2[] = new String[]{
                ".1.3.6.1.2.1.17.2.15.1.2.385",
                ".1.3.6.1.2.1.17.2.15.1.11.385",
        };
        // Port priority and path cost of GB2, in the same order as vals3[1] and vals3[2].
        String oids3[] = new String[]{
                ".1.3.6.1.2.1.17.2.15.1.2.386",
                ".1.3.6.1.2.1.17.2.15.1.11.386",
        };

        // Index 0 of each array is an enable value sent by its own set. The other entries go out
        // together as one multi-value set.
        int vals1[] = new int[5];
        int vals2[] = new int[3];
        int vals3[] = new int[3];

        // Combo index plus one: "Enable" sends 1 and "Disable" sends 2.
        vals1[0] = stpCB.getSelectedIndex() + 1;

        vals1[1] = Integer.parseInt(prioritySP.getValue() + "");

        // times are sent in hundredths of a second
        vals1[2] = Integer.parseInt(bMxAgSP.getValue() + "") * 100;
        vals1[3] = Integer.parseInt(bHelloSP.getValue() + "") * 100;
        vals1[4] = Integer.parseInt(bForwardSP.getValue() + "") * 100;

        // Max age must be at least twice (hello time plus one second), checked in hundredths. Max
        // age 6 with hello 10 gives 600 < 2 * (1000 + 100), so the warning shows and nothing is
        // sent.
        if (vals1[2] < 2 * (vals1[3] + 100)) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                    "Please follow the rule: \"Max Age\" >= 2 * (\"Hello Time\" + 1)!"
                    , "Invalid Value", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            setBtnState(true);
            setNormalCursor();
            return;
        }

        // Max age may be at most twice (forward delay minus one second). Forward delay 4 gives 2 *
        // (400 - 100) = 600, so a max age of 7 (700) is refused.
        if (2 * (vals1[4] - 100) < vals1[2]) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                    "Please follow the rule: \"Max Age\" <= 2 * (\"ForwardDelay\" - 1)!"
                    , "Invalid Value", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            setBtnState(true);
            setNormalCursor();
            return;
        }

        // Starts at index 1 and skips vals1[0], so the four SnmpInts line up with oids1.
        SnmpVar var[] = new SnmpVar[vals1.length - 1];
        int count = 0;
        for (int i = 1; i < vals1.length; i++) {
            var[count++] = new SnmpInt(vals1[i]);
        }

        try {
            // The status set is sent only when the combo has changed since the last query.
            if (stpOldvalue != stpCB.getSelectedIndex()) {
                miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.3.10.1.0"
                        , new SnmpInt(vals1[0]), "STPStatusSetting");
            }
            // Priority and the three timers are always sent together, whatever changed. The
            // outcome of each set reaches setResult.
            miniDslamUtil.setValues(oids1, var, SNMPUtil.SET_MULTIPLE_VALUE, "STPSetting");
            // Port sets are sent only for ports that answered the last query.
            if (gb1State) {
                vals2[0] = eth1StatusCB.getSelectedIndex() + 1;

                vals2[1] = ((Integer) priority1SP.getModel().getValue()).intValue();

                vals2[2] = ((Integer) pathcost1SP.getModel().getValue()).intValue();

                var = new SnmpVar[vals2.length - 1];
                count = 0;
                for (int i = 1; i < vals2.length; i++) {
                    var[count++] = new SnmpInt(vals2[i]);
                }
                // The GB1 enable set is sent only when it differs from the value run read into
                // oldEth1.
                if (vals2[0] != oldEth1) {
                    miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.3.11.1.1.385"
                            , new SnmpInt(vals2[0]), "GB1STPEnableSetting");
                }
                miniDslamUtil.setValues(oids2, var, SNMPUtil.SET_MULTIPLE_VALUE, "GB1STPSetting");
            }

            if (gb2State) {
                vals3[0] = eth2StatusCB.getSelectedIndex() + 1;

                vals3[1] = ((Integer) priority2SP.getModel().getValue()).intValue();

                vals3[2] = ((Integer) pathcost2SP.getModel().getValue()).intValue();

                var = new SnmpVar[vals3.length - 1];
                count = 0;
                for (int i = 1; i < vals3.length; i++) {
                    var[count++] = new SnmpInt(vals3[i]);
                }
                if (vals3[0] != oldEth2) {
                    miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.3.11.1.1.386"
                            , new SnmpInt(vals3[0]), "GB2STPEnableSetting");
                }
                miniDslamUtil.setValues(oids3, var, SNMPUtil.SET_MULTIPLE_VALUE, "GB2STPSetting");
            }
        } catch (Exception ex) {
            // An exception stops the remaining sets, shows its text and re-enables the buttons;
            // refreshFlag is still set below.
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", ex.toString()
                    , JOptionPane.ERROR_MESSAGE);
            setBtnState(true);
            setNormalCursor();
        }
        // Set after the sends so that the first successful result in setResult starts one refresh.
        refreshFlag = true;
    }

    /**
     * Writes to a separate group of OIDs, six bridge values and five per port. The timer rules
     * here compare plain units with +1 and -1 rather than hundredths.
     */
    public void configureback() {
        setBusyCursor();
        setBtnState(false);

        String oids1[] = new String[]{".1.3.6.1.4.1.3646.1300.8.2.4.1.1.0",
                ".1.3.6.1.4.1.3646.1300.8.2.4.1.2.0",
                ".1.3.6.1.4.1.3646.1300.8.2.4.1.4.0",
                ".1.3.6.1.4.1.3646.1300.8.2.4.1.12.0",
                ".1.3.6.1.4.1.3646.1300.8.2.4.1.13.0",
                ".1.3.6.1.4.1.3646.1300.8.2.4.1.14.0",};
        String oids2[] = new String[]{".1.3.6.1.4.1.3646.1300.8.2.4.2.1.5.1",
                ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.3.1",
                ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.6.1",
                ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.11.1",
                ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.12.1",};
        String oids3[] = new String[]{".1.3.6.1.4.1.3646.1300.8.2.4.2.1.5.2",
                ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.3.2",
                ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.6.2",
                ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.11.2",
                ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.12.2",};

        // The checks below read vals1 by index: 3 as max age, 4 as hello time and 5 as forward
        // delay.
        int vals1[] = new int[6];
        int vals2[] = new int[5];
        int vals3[] = new int[5];

        if (vals1[3] < 2 * (vals1[4] + 1)) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                    "Please follow the rule: \"Max Age\" >= 2 * (\"Hello Time\" + 1)!"
                    , "Invalid Value", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            setBtnState(true);
            setNormalCursor();
            return;
        }

        if (2 * (vals1[5] - 1) < vals1[3]) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                    "Please follow the rule: \"Max Age\" <= 2 * (\"ForwardDelay\" - 1)!"
                    , "Invalid Value", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            setBtnState(true);
            setNormalCursor();
            return;
        }

        // All six values are sent, including index 0, matching the six OIDs in oids1.
        SnmpVar var[] = new SnmpVar[vals1.length];
        int count = 0;
        for (int i = 0; i < vals1.length; i++) {
            var[count++] = new SnmpInt(vals1[i]);
        }

        try {
            miniDslamUtil.setValues(oids1, var, SNMPUtil.SET_MULTIPLE_VALUE, "STPSetting");
            // As in configure, a port is written only when the last query saw it; only indexes 1
            // and 2 come from the spinners.
            if (gb1State) {
                vals2[1] = ((Integer) priority1SP.getModel().getValue()).intValue();

                vals2[2] = ((Integer) pathcost1SP.getModel().getValue()).intValue();

                var = new SnmpVar[vals2.length];
                count = 0;
                for (int i = 0; i < vals2.length; i++) {
                    var[count++] = new SnmpInt(vals2[i]);
                }
                miniDslamUtil.setValues(oids2, var, SNMPUtil.SET_MULTIPLE_VALUE, "GB1STPSetting");
            }

            if (gb2State) {
                vals3[1] = ((Integer) priority2SP.getModel().getValue()).intValue();

                vals3[2] = ((Integer) pathcost2SP.getModel().getValue()).intValue();

                var = new SnmpVar[vals3.length];
                count = 0;
                for (int i = 0; i < vals3.length; i++) {
                    var[count++] = new SnmpInt(vals3[i]);
                }
                miniDslamUtil.setValues(oids3, var, SNMPUtil.SET_MULTIPLE_VALUE, "GB2STPSetting");
            }
        } catch (Exception ex) {
            // A failure here restores only the cursor and shows no message.
            setNormalCursor();
        }
    }

    public void setResult(ConfigResultEvent configevent) {
        // Buttons come back on for every result, success or failure.
        setBtnState(true);
        // Each setValues call made by configure leads to its own result event here.
        Vector result = miniDslamUtil.getConfigResult(configevent);
        if (!miniDslamUtil.isConfigSuccess(result)) {
            // On a timeout, Submit is turned off again after setBtnState, leaving Refresh and
            // Commit usable.
            if (miniDslamUtil.isTimeOut(result)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE); // NOI18N
                submitBtn.setEnabled(false);
            } else {
                miniDslamUtil.showSingleConfigResult(UIUtil.getFrame(this), result);
            }
            setNormalCursor();
        } else {
            // Only the first successful result after configure starts a refresh. Clearing
            // refreshFlag makes later successes from the same submit return here.
            if (!refreshFlag)
                return;
            refreshFlag = false;
            try {
                // Pauses the current thread for one second.
                Thread.sleep(1000);
            } catch (Exception ex) {
            }
            // The new query thread re-reads the values just set, and its run restores the busy
            // cursor left by configure.
            startQueryThread();
        }
    }

    /**
     * Enables or disables all eight spinners together; the combo boxes are left as they are.
     */
    public void setScreenComponetStatus(boolean state) {
        prioritySP.setEnabled(state);
        bMxAgSP.setEnabled(state);
        bHelloSP.setEnabled(state);
        bForwardSP.setEnabled(state);
        priority1SP.setEnabled(state);
        priority2SP.setEnabled(state);
        pathcost1SP.setEnabled(state);
        pathcost2SP.setEnabled(state);
    }

    public void jRadioButton1_actionPerformed(ActionEvent e) {
        setScreenComponetStatus(true);
    }

    public void jRadioButton2_actionPerformed(ActionEvent e) {
        setScreenComponetStatus(false);
    }

    /**
     * Refresh re-reads everything on a new query thread.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Submit sends the edits; the refresh afterwards is started by setResult.
     */
    public void submitBtn_actionPerformed(ActionEvent e) {
        configure();
    }

    public void commitBtn_actionPerformed(ActionEvent e) {
        // Hands the dialog the same parameter object that the queries use.
        CommitDialog dia = new CommitDialog(UIUtil.getFrame(this), applet);
        dia.setParameterObject(po);
        dia.commit();
    }

    /**
     * Releasing Enter on a focused, enabled Refresh button acts as a click; the two handlers below
     * do the same for Submit and Commit.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
            refreshBtn.doClick();
        }
    }

    void submitBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && submitBtn.isEnabled()) {
            submitBtn.doClick();
        }
    }

    void commitBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled()) {
            commitBtn.doClick();
        }
    }
}
