/*
 * Shows and edits spanning-tree settings for a device over SNMP in a Swing panel. Each refresh
 * runs on a background thread that reads fourteen bridge scalars, then the per-port table rows for
 * GB1 and GB2, and fills the form from them. Submit checks the bridge timer rules, then writes the
 * bridge, status and port values through the shared SNMPUtil, which reports back through
 * setResult. setResult restarts the query thread once per submit, gated by refreshFlag. The
 * refresh also stores oldEth1, oldEth2, stpOldvalue and the two gb*State flags, which configure
 * reads to decide which writes to send.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Acts as the screen itself (a JPanel), as the hosting framework's CustomInterface, as the
 * Runnable body of the query thread, and as the listener that receives SNMP set results.
 */
public class STP_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    /**
     * Raw GB1 port-enable value from the last successful refresh. configure compares it with the
     * combo index plus one and writes the enable OID only when they differ. It starts at 1, which
     * matches the "Enable" entry.
     */
    public int oldEth1 = 1;

    public int oldEth2 = 1;

    /**
     * Combo index of the STP status as left by the last refresh. configure sends the status OID
     * only when the selection has moved away from it.
     */
    public int stpOldvalue = 0;

    /**
     * Lets only one successful set result per submit restart the query thread. configure sets it
     * and setResult clears it.
     */
    public boolean refreshFlag = true;

    /**
     * True only when the last refresh could read the GB1 row. configure skips every GB1 write
     * while it is false.
     */
    private boolean gb1State = false;

    private boolean gb2State = false;

    /**
     * Connection parameters filled by setProperties and shared, as the same object, with the SNMP
     * helper in customInit and with the commit dialog.
     */
    private ParameterObject po = new ParameterObject();

    private Applet applet = null;

    private SNMPUtil miniDslamUtil = null;

    /**
     * Thread running run(). It is replaced on each start and cleared on stop.
     */
    private Thread queryThread = null;

    /**
     * Set by stopQueryThread. run checks it after each blocking query and returns at once, without
     * touching the form, buttons or cursor.
     */
    private boolean isThreadStop = false;

    /**
     * Bridge scalars read in one request. run reads reply element i as the value for entry i, so
     * the order here must match the index comments and the casts in run.
     */
    private String[] queryOIDList1 = {".1.3.6.1.4.1.3646.1300.8.1.3.10.1.0", // STP Status                 0
            ".1.3.6.1.2.1.17.2.4.0", // Topology Change Count      1
            ".1.3.6.1.2.1.17.2.2.0", // Bridge Priority            2
            ".1.3.6.1.2.1.17.2.12.0", // Bridge Max Age            3
            ".1.3.6.1.2.1.17.2.13.0", // Bridge Hello Time         4
            ".1.3.6.1.2.1.17.2.14.0", // Bridge Forward Delay      5
            ".1.3.6.1.2.1.17.2.6.0", // Root Cost                  6
            ".1.3.6.1.2.1.17.2.3.0", // Time Since Topology Change 7
            ".1.3.6.1.2.1.17.2.5.0", // Designated Root            8
            ".1.3.6.1.2.1.17.2.7.0", // Root Port                  9
            ".1.3.6.1.2.1.17.2.8.0", // Max Age                    10
            ".1.3.6.1.2.1.17.2.9.0", // Hello Time                 11
            ".1.3.6.1.2.1.17.2.10.0", // Hold Time                 12
    ".1.3.6.1.2.1.17.2.11.0"}; // Forward Delay                  13

    /**
     * Port-table column prefixes ending in a dot. run appends "385" to build the GB1 row and "386"
     * to build the GB2 row. Element order must match the vars[] indices read in both port branches
     * of run.
     */
    private String[] queryOIDList2 = {".1.3.6.1.4.1.3646.1300.8.1.3.11.1.1.", // Ethernet Status   0
            ".1.3.6.1.2.1.17.2.15.1.2.", // GB priority       1
            ".1.3.6.1.2.1.17.2.15.1.11.", // GB Path Cost      2
            ".1.3.6.1.2.1.17.2.15.1.9.", // Designated port ID 3
            ".1.3.6.1.2.1.17.2.15.1.3.", // Port Status       4
            ".1.3.6.1.2.1.17.2.15.1.8.", // Designated bridge 5
            ".1.3.6.1.2.1.17.2.15.1.6.", // Designated root 6
    ".1.3.6.1.2.1.17.2.15.1.7." }; // Designated cost 7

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

    NumberJSpinner priority1SP = new NumberJSpinner(0, 0, 63, 1, "GE1 Port Priority");

    NumberJSpinner priority2SP = new NumberJSpinner(0, 0, 63, 1, "GE2 Port Priority");

    NumberJSpinner pathcost1SP = new NumberJSpinner(10, 1, 65535, 1, "GE1 Path Cost");

    NumberJSpinner pathcost2SP = new NumberJSpinner(10, 1, 65535, 1, "GE2 Path Cost");

    JPanel jPanel4 = new JPanel();

    JButton commitBtn = new JButton();

    JButton submitBtn = new JButton();

    JButton refreshBtn = new JButton();

    Border border7 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));

    ButtonGroup buttonGroup1 = new ButtonGroup();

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

    JComboBox eth1StatusCB = new JComboBox();

    JComboBox eth2StatusCB = new JComboBox();

    JLabel jLabel1 = new JLabel();

    JTextField descost1Text = new JTextField();

    JTextField descost2Text = new JTextField();

    GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * Used by main; applet stays null, so jbInit builds the SNMP helper with a null applet.
     */
    public STP_Screen() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Keeps the applet so it is passed to SNMPUtil here and to CommitDialog on commit.
     */
    public STP_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs the panel alone in an 800x600 frame. SNMPUtil.initForTest is given the panel in place
     * of the normal customInit start-up.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("STP Setting Screen Test");
        frame.setSize(800, 600);

        STP_Screen panel = new STP_Screen();
        frame.getContentPane().add(panel);

        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();

        SNMPUtil.initForTest(panel);
    }

    // Component initialization
    private void jbInit() throws Exception {
        // Item order is meaningful: index 0 ("Enable") maps to SNMP value 1 and index 1
        // ("Disable") maps to value 2, both in run and in configure's index + 1.
        stpCB.addItem("Enable");
        stpCB.addItem("Disable");

        eth1StatusCB.addItem("Enable");
        eth1StatusCB.addItem("Disable");

        eth2StatusCB.addItem("Enable");
        eth2StatusCB.addItem("Disable");

        // The bridge panel goes in NORTH, the port panel in CENTER with a fixed preferred height
        // of 350, and the button bar in SOUTH.
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border4);
        jPanel2.setLayout(gridBagLayout1);
        jPanel3.setBorder(border6);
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
        // Status fields are read-only because run overwrites them on every refresh and configure
        // never reads them back.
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
        // Buttons are added left to right as Refresh, Submit, Commit. Each one also has a key
        // adapter so that Enter triggers it.
        jPanel4.add(refreshBtn);
        jPanel4.add(submitBtn);
        jPanel4.add(commitBtn);
        this.add(jPanel3, BorderLayout.CENTER);
        this.add(jPanel4, BorderLayout.SOUTH);

        // panel 2
        this.add(jPanel2, BorderLayout.NORTH);
        // The bridge grid uses label/value pairs in columns 0-1 and 2-3 across rows 0 to 6. Rows 1
        // and 2 hold the four editable spinners and every other value cell is a read-only text
        // field.
        jPanel2.add(jLabel25, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(14, 62, 0, 53), 34, 2));
        jPanel2.add(jLabel4, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(16, 62, 0, 53), 56, 2));
        jPanel2.add(jLabel6, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(16, 62, 0, 41), 4, 2));
        jPanel2.add(jLabel22, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(15, 62, 0, 53), 85, 2));
        jPanel2.add(jLabel23, new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(16, 62, 0, 53), 51, 2));
        jPanel2.add(jLabel24, new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(16, 62, 22, 53), 30, 2));
        jPanel2.add(helloTimeText, new GridBagConstraints(3, 5, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(16, 0, 0, 54), 68, -3));
        jPanel2.add(jLabel7, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(16, 30, 0, 0), 80, 2));
        jPanel2.add(jLabel16, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(15, 30, 0, 0), 47, 2));
        jPanel2.add(jLabel8, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(14, 30, 0, 0), 32, 2));
        jPanel2.add(jLabel20, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(16, 30, 22, 0), 54, 2));
        jPanel2.add(jLabel19, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(16, 30, 0, 0), 62, 2));
        jPanel2.add(jLabel9, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(16, 30, 0, 0), 98, 2));
        jPanel2.add(jLabel10, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(16, 30, 0, 0), 14, 2));
        jPanel2.add(stpCB, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(14, 8, 0, 0), 111, -2));
        jPanel2.add(topText, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(14, 0, 0, 54), 68, -3));
        jPanel2.add(rootPortText, new GridBagConstraints(3, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(15, 0, 0, 54), 68, -3));
        jPanel2.add(rootcostText, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(16, 8, 0, 0), 68, -3));
        jPanel2.add(desRootText, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(15, 8, 0, 0), 68, -3));
        jPanel2.add(maxAgeText, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(16, 8, 0, 0), 68, -3));
        jPanel2.add(holdTimeText, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(16, 8, 22, 0), 68, -3));
        jPanel2.add(forwardText, new GridBagConstraints(3, 6, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(17, 0, 22, 54), 68, -3));
        jPanel2.add(topTimeText, new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(16, 0, 0, 54), 68, -3));
        jPanel2.add(jLabel21, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(16, 62, 0, 0), 27, 2));
        jPanel2.add(prioritySP, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(16, 8, 0, 0), 111, -4));
        jPanel2.add(bHelloSP, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(16, 8, 0, 0), 111, -4));
        jPanel2.add(bForwardSP, new GridBagConstraints(3, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(16, 0, 0, 54), 111, -4));
        jPanel2.add(bMxAgSP, new GridBagConstraints(3, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(16, 0, 0, 54), 111, -4));

        // panel 3
        jPanel3.add(jLabel18, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 126, 0, 79), 24, 0));
        // The port grid uses column 0 for the row labels, column 1 for GB1 and column 2 for GB2,
        // with header labels in row 0 and value rows 1 to 8.
        jPanel3.add(jLabel26, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 175, 0, 134), 24, 0));
        jPanel3.add(portstate1Text, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(13, 47, 0, 0), 129, 1));
        jPanel3.add(desbrg1Text, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(14, 47, 0, 0), 129, 1));
        jPanel3.add(desrt1Text, new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(13, 47, 0, 0), 129, 1));
        jPanel3.add(portstate2Text, new GridBagConstraints(2, 5, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(13, 96, 0, 55), 129, 1));
        jPanel3.add(desbrg2Text, new GridBagConstraints(2, 6, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(14, 96, 0, 55), 129, 1));
        jPanel3.add(desrt2Text, new GridBagConstraints(2, 7, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(13, 96, 0, 55), 129, 1));
        jPanel3.add(jLabel13, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(19, 31, 0, 0), 0, 0));
        jPanel3.add(portID1Text, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(14, 47, 0, 0), 129, 1));
        jPanel3.add(portID2Text, new GridBagConstraints(2, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(14, 96, 0, 55), 129, 1));
        jPanel3.add(jLabel12, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(20, 31, 0, 0), 0, 0));
        jPanel3.add(jLabel11, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 31, 0, 0), 0, 0));
        jPanel3.add(eth1StatusCB, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(0, 47, 0, 0), 139, 2));
        jPanel3.add(eth2StatusCB, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(0, 96, 0, 55), 139, 2));
        jPanel3.add(descost1Text, new GridBagConstraints(1, 8, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(12, 47, 18, 0), 136, 1));
        jPanel3.add(descost2Text, new GridBagConstraints(2, 8, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(12, 96, 18, 55), 136, 1));
        jPanel3.add(jLabel27, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(16, 31, 0, 16), 14, 0));
        jPanel3.add(jLabel15, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(17, 31, 0, 0), 0, 0));
        jPanel3.add(jLabel28, new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(15, 31, 18, 8), 20, 0));
        jPanel3.add(jLabel1, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(16, 31, 0, 8), 51, 0));
        jPanel3.add(jLabel14, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(17, 31, 0, 8), -8, 0));
        jPanel3.add(pathcost1SP, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(16, 47, 0, 0), 179, 0));
        jPanel3.add(priority1SP, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(17, 47, 0, 0), 179, 0));
        jPanel3.add(priority2SP, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(17, 96, 0, 55), 179, 0));
        jPanel3.add(pathcost2SP, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(16, 96, 0, 55), 179, 0));

        // Called after layout so the editability set here is not overridden by any later
        // construction step.
        prioritySP.setEditable(false);
        priority1SP.setEditable(false);
        priority2SP.setEditable(false);

        // Runs last, once every component is in this panel's tree.
        UIUtil.setAllComponentFont(this);

        // Creates the one SNMP helper that every query and set on this screen uses. Registering
        // this panel as its listener is what routes set outcomes into setResult.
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
     * Disables all three buttons while a query or set is in progress, so that no second request
     * can be started from the buttons.
     */
    public void setBtnState(boolean state) {
        refreshBtn.setEnabled(state);
        submitBtn.setEnabled(state);
        commitBtn.setEnabled(state);
    }

    /**
     * Intentionally empty; run calls it before each query, so old values stay visible until they
     * are overwritten.
     */
    public void clearScreen() {}

    /**
     * Loads connection properties into the shared po. Any change made here after customInit
     * reaches the helper only if the helper keeps this same object.
     */
    public void setProperties(Properties prop) {
        po.setParameters(prop);
    }

    /**
     * Turns the GB1 editing controls on or off. run uses it to lock the column when the GB1 row
     * cannot be read.
     */
    public void setGB1State(boolean state) {
        priority1SP.setEnabled(state);
        pathcost1SP.setEnabled(state);
        eth1StatusCB.setEnabled(state);
    }

    public void setGB2State(boolean state) {
        priority2SP.setEnabled(state);
        pathcost2SP.setEnabled(state);
        eth2StatusCB.setEnabled(state);
    }

    /**
     * Entry point called by the host: hands po to the helper, then starts the first refresh. The
     * applet argument is ignored in favour of the one given to the constructor.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    /**
     * Stops the refresh thread when the screen is torn down.
     */
    public void destroy() {
        stopQueryThread();
    }

    /**
     * Always creates a fresh Thread, since a Java thread cannot be restarted. Clearing the flag
     * first keeps the new run from exiting at its first check.
     */
    public void startQueryThread() {
        this.isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Sets the flag before interrupting so that, once the blocking query returns, run sees the
     * stop and leaves the form untouched.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Refresh cycle: bridge scalars first, then the GB1 row, then the GB2 row. A failed bridge
     * read ends the cycle, while a failed port read only disables that port's column. Any cast or
     * index error jumps to the catch, which still re-enables the buttons.
     */
    public void run() {
        setBusyCursor();
        setBtnState(false);
        clearScreen();

        try {
            Object obj = null;

            // One multi-OID request; the reply is an SnmpVar[] in queryOIDList1 order, or null or
            // SnmpNull on failure.
            obj = miniDslamUtil.queryValues(queryOIDList1, SNMPUtil.QUERY_TYPE_MULTI);
            if (isThreadStop) {
                return;
            }
            // On failure the helper's last error code separates a timeout from other errors. Only
            // Refresh is re-enabled, so Submit and Commit stay off until a refresh succeeds.
            if (obj == null || (obj instanceof SnmpNull)) {
                // 22: request timed out
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
                } else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                }
                refreshBtn.setEnabled(true);
                setNormalCursor();
                return;
            }

            // Each cast below assumes the device answers with that SNMP type. For example, an
            // SnmpCounter in slot 2 would throw ClassCastException and skip all later fields.
            SnmpVar[] vars = (SnmpVar[]) obj;
            String graph = "";

            // Status 1 selects "Enable"; every other value, not only 2, selects "Disable".
            if (((SnmpInt) vars[0]).intValue() == 1) {
                stpCB.setSelectedIndex(0);
            } else {
                stpCB.setSelectedIndex(1);
            }

            // Concatenating with "" turns the counter's value object into display text.
            graph = ((SnmpCounter) vars[1]).toValue() + "";
            topText.setText(graph);

            // Bridge priority is shown as received, without scaling.
            int p = ((SnmpInt) vars[2]).intValue();
            prioritySP.setValue(new Integer(p));

            // Timer values arrive in hundredths of a second, and integer division truncates, so
            // 2000 shows as 20 and 150 shows as 1.
            p = ((SnmpInt) vars[3]).intValue();
            p = p / 100;
            bMxAgSP.setValue(new Integer(p));

            p = ((SnmpInt) vars[4]).intValue();
            p = p / 100;
            bHelloSP.setValue(new Integer(p));

            p = ((SnmpInt) vars[5]).intValue();
            p = p / 100;
            bForwardSP.setValue(new Integer(p));

            // Root cost and root port (below) are plain integers shown unchanged.
            p = ((SnmpInt) vars[6]).intValue();
            rootcostText.setText(p + "");

            // Time since the last topology change uses the library's own timeticks text form.
            graph = ((SnmpTimeticks) vars[7]).toString();
            topTimeText.setText(graph);

            // The designated root is shown as colon-separated lowercase hex of its raw bytes.
            graph = this.Ten216(vars[8]);
            desRootText.setText(graph);

            p = ((SnmpInt) vars[9]).intValue();
            rootPortText.setText(p + "");

            // Like the bridge values above, these are converted from hundredths to whole
            // seconds by dividing by 100.
            p = ((SnmpInt) vars[10]).intValue();
            p = p / 100;
            maxAgeText.setText(p + "");

            p = ((SnmpInt) vars[11]).intValue();
            p = p / 100;
            helloTimeText.setText(p + "");

            p = ((SnmpInt) vars[12]).intValue();
            p = p / 100;
            holdTimeText.setText(p + "");

            p = ((SnmpInt) vars[13]).intValue();
            p = p / 100;
            forwardText.setText(p + "");

            // Check if GB1 existed
            String[] gb1List = new String[queryOIDList2.length];
            String[] gb2List = new String[queryOIDList2.length];
            // Builds both row queries from the same prefixes. For example, prefix
            // ".1.3.6.1.2.1.17.2.15.1.2." becomes ".1.3.6.1.2.1.17.2.15.1.2.385" for GB1 and
            // ".1.3.6.1.2.1.17.2.15.1.2.386" for GB2.
            for (int i = 0; i < gb1List.length; i++) {
                gb1List[i] = queryOIDList2[i] + "385";
                gb2List[i] = queryOIDList2[i] + "386";
            }

            // A failed GB1 read is treated as the port being absent: it does not show an error
            // dialog and does not stop the GB2 query.
            Object obj2 = miniDslamUtil.queryValues(gb1List, SNMPUtil.QUERY_TYPE_MULTI);

            if (isThreadStop) {
                return;
            }
            // gb1State must follow what was read, because configure uses it to decide whether to
            // send GB1 writes.
            if (obj2 == null || (obj2 instanceof SnmpNull)) {
                gb1State = false;
                setGB1State(false);
            } else {
                gb1State = true;
                setGB1State(true);
                vars = (SnmpVar[]) obj2;

                // The raw value is saved before being mapped to the combo, so configure can later
                // tell whether the user changed it.
                p = ((SnmpInt) vars[0]).intValue();
                oldEth1 = p;
                if (p == 1) {
                    eth1StatusCB.setSelectedIndex(0);
                } else {
                    eth1StatusCB.setSelectedIndex(1);
                }

                // Port priority and path cost are written straight into the spinner models.
                p = ((SnmpInt) vars[1]).intValue();
                priority1SP.getModel().setValue(new Integer(p));

                p = ((SnmpInt) vars[2]).intValue();
                pathcost1SP.getModel().setValue(new Integer(p));

                // Hex with the colons removed, so bytes 0x80 0x01 show as "8001".
                graph = this.Ten216(vars[3]);
                graph = graph.replaceAll(":", "");
                portID1Text.setText(graph);

                p = ((SnmpInt) vars[4]).intValue();
                // The spanning-tree port state is shown by name; values outside 1..6 show as "Unknow".
                portstate1Text.setText(portStateText(p));

                // Designated bridge and root (below) keep the colon form, for example "00:1a:ff".
                graph = this.Ten216(vars[5]);
                desbrg1Text.setText(graph);

                graph = this.Ten216(vars[6]);
                desrt1Text.setText(graph);

                p = ((SnmpInt) vars[7]).intValue();
                descost1Text.setText(p + "");
            }

            // Same handling as GB1, using the row ending in 386 and the second column of controls.
            obj2 = miniDslamUtil.queryValues(gb2List, SNMPUtil.QUERY_TYPE_MULTI);

            if (isThreadStop) {
                return;
            }
            // A missing GB2 row locks only the GB2 column; GB1 values already filled stay as they
            // are.
            if (obj2 == null || (obj2 instanceof SnmpNull)) {
                gb2State = false;
                setGB2State(false);
            } else {
                gb2State = true;
                setGB2State(true);
                vars = (SnmpVar[]) obj2;

                // Saved for configure's change check, as for oldEth1.
                p = ((SnmpInt) vars[0]).intValue();
                oldEth2 = p;
                if (p == 1) {
                    eth2StatusCB.setSelectedIndex(0);
                } else {
                    eth2StatusCB.setSelectedIndex(1);
                }

                p = ((SnmpInt) vars[1]).intValue();
                priority2SP.getModel().setValue(new Integer(p));

                p = ((SnmpInt) vars[2]).intValue();
                pathcost2SP.getModel().setValue(new Integer(p));

                // Same hex decoding and colon stripping as the GB1 port ID.
                graph = this.Ten216(vars[3]);
                graph = graph.replaceAll(":", "");
                portID2Text.setText(graph);

                // Uses the same name table as GB1.
                p = ((SnmpInt) vars[4]).intValue();
                portstate2Text.setText(portStateText(p));

                graph = this.Ten216(vars[5]);
                desbrg2Text.setText(graph);

                graph = this.Ten216(vars[6]);
                desrt2Text.setText(graph);

                p = ((SnmpInt) vars[7]).intValue();
                descost2Text.setText(p + "");
            }
        } catch (Exception e) {
            // Errors are only printed; execution falls through so the buttons and cursor are
            // restored below.
            e.printStackTrace();
        }

        // Reached after success, after a caught exception, or after a failed port read, but not
        // after the bridge-read failure or a stop request, which both return early.
        setBtnState(true);
        setNormalCursor();
        // Recorded last so that configure compares against what this refresh displayed, or against
        // the untouched selection if the casts failed.
        stpOldvalue = stpCB.getSelectedIndex();
    }

    /**
     * Maps values 1..6 to names by position, for example 5 gives "Forwarding". 0, negative values
     * and 7 or more give "Unknow".
     */
    private String portStateText(int p) {
        String[] states = {"Disable", "Blocking", "Listening", "Learning", "Forwarding", "Broken"};
        if (p >= 1 && p <= states.length) {
            return states[p - 1];
        }
        return "Unknow";
    }

    /**
     * Converts the variable's raw bytes to lowercase hex, two digits per byte, joined by ":". For
     * example, bytes 0x00, 0x1A and 0xFF give "00:1a:ff".
     */
    public String Ten216(SnmpVar snmpHex) {
        // An empty array leaves addr empty, and then substring(0, -1) throws
        // StringIndexOutOfBoundsException, which run's catch handles.
        byte[] mac = snmpHex.toBytes();

        String addr = "";
        int ab = 0, bb = 0;
        for (int i = 0; i < mac.length; i++) {
            byte b = mac[i];
            // Round-trips the signed byte through its decimal text. For example, byte 0xFF gives
            // "-1", which parses to -1.
            bb = Integer.parseInt(b + "");
            // Adding 256 and taking the remainder maps signed bytes to 0..255, so -1 becomes 255
            // and 26 stays 26.
            bb = (bb + 256) % 256;

            // High nibble, then low nibble. For example, 255 gives 15 and 15 ("ff"), and 26 gives
            // 1 and 10 ("1a").
            ab = bb / 16;
            bb = bb % 16;

            // Nibbles 10 to 15 become a to f, and digits 0 to 9 are appended as numbers. This
            // gives exactly one character per nibble, so every byte gives two characters.
            if (ab == 10) {
                addr += "a";
            } else if (ab == 11) {
                addr += "b";
            } else if (ab == 12) {
                addr += "c";
            } else if (ab == 13) {
                addr += "d";
            } else if (ab == 14) {
                addr += "e";
            } else if (ab == 15) {
                addr += "f";
            } else {
                addr += ab;
            }

            if (bb == 10) {
                addr += "a";
            } else if (bb == 11) {
                addr += "b";
            } else if (bb == 12) {
                addr += "c";
            } else if (bb == 13) {
                addr += "d";
            } else if (bb == 14) {
                addr += "e";
            } else if (bb == 15) {
                addr += "f";
            } else {
                addr += bb;
            }

            // A separator follows every byte, including the last one, which is why the final
            // character is cut off below.
            addr += ":";
        }
        // Drops the trailing ":", so "00:1a:" becomes "00:1a".
        addr = addr.substring(0, (addr.length() - 1));
        return addr;
    }

    /**
     * Submit handler: reads the form, checks the two timer rules, then sends the status, bridge
     * and port sets. Results arrive in setResult, which restores the buttons and triggers the
     * refresh. Buttons and cursor are restored directly only when validation fails or an exception
     * is thrown.
     */
    public void configure() {
        setBusyCursor();
        setBtnState(false);

        // Writable bridge OIDs, in the same order as the settings array built below.
        String oids[] = {".1.3.6.1.2.1.17.2.2.0", // Bridge Priority
                ".1.3.6.1.2.1.17.2.12.0", // Bridge Max age
                ".1.3.6.1.2.1.17.2.13.0", // Bridge Hello time
                ".1.3.6.1.2.1.17.2.14.0" // Bridge Forward Delay
        };
        // The GB1 and GB2 port-priority and path-cost OIDs use the same row suffixes as the
        // refresh query.
        String oids1[] = {".1.3.6.1.2.1.17.2.15.1.2.385", // Port1 priority
                ".1.3.6.1.2.1.17.2.15.1.11.385" }; // Path Cost1
        String oids2[] = {".1.3.6.1.2.1.17.2.15.1.2.386", // Port2 priority
                ".1.3.6.1.2.1.17.2.15.1.11.386" }; // Path Cost2

        int[] value = new int[5]; // [0]STP Select, [1]Bridge Priority [2]Bridge Max age, [3]Bridge Hello
        // time, [4]Bridge Forward Delay
        int[] value1 = new int[3]; // [0]State , [1]GB Priority [2]GB Path Cost
        int[] value2 = new int[3]; // [0]State , [1]GB Priority [2]GB Path Cost

        // Combo index 0 sends 1 ("Enable") and index 1 sends 2 ("Disable"), the reverse of the
        // mapping in run.
        value[0] = stpCB.getSelectedIndex() + 1;
        // Each spinner value is turned into text and parsed back to int. A non-numeric value would
        // throw NumberFormatException out of this method before any set is sent.
        value[1] = Integer.parseInt(new StringBuffer().append(prioritySP.getValue()).append("").toString());
        value[2] = Integer.parseInt(new StringBuffer().append(bMxAgSP.getValue()).append("").toString());
        // Seconds are scaled back to hundredths for the device, so 20 becomes 2000, reversing the
        // division in run.
        value[2] = value[2] * 100;
        value[3] = Integer.parseInt(new StringBuffer().append(bHelloSP.getValue()).append("").toString());
        value[3] = value[3] * 100;
        value[4] = Integer.parseInt(new StringBuffer().append(bForwardSP.getValue()).append("").toString());
        value[4] = value[4] * 100;

        // times are in hundredths of a second, so one second is 100
        if (value[2] < 2 * (value[3] + 100)) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please follow the rule: \"Max Age\" >= 2 * (\"Hello Time\" + 1)!", "Invalid Value", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.ERROR_MESSAGE, null);
            setBtnState(true);
            setNormalCursor();
            return;
        }

        // Rejects values when the max age is more than twice the forward delay minus one second.
        // For example, forward 15 s gives 2 * 1400 = 2800, so a max age of 20 s (2000) passes and
        // 30 s (3000) fails.
        if (2 * (value[4] - 100) < value[2]) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please follow the rule: \"Max Age\" <= 2 * (\"ForwardDelay\" - 1)!", "Invalid Value",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
            setBtnState(true);
            setNormalCursor();
            return;
        }

        // Bridge priority and the three scaled timers, in the same order as oids.
        SnmpVar[] settings = { new SnmpInt(value[1]), new SnmpInt(value[2]), new SnmpInt(value[3]), new SnmpInt(value[4]) };

        try {
            // The STP status is written only when its selection differs from the last refresh, so
            // an unchanged status is not re-sent.
            if (stpOldvalue != stpCB.getSelectedIndex()) {
                miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.3.10.1.0", new SnmpInt(value[0]), "STPStatusSetting");
            }

            // The four bridge values are always written, changed or not, in one multi-value set.
            miniDslamUtil.setValues(oids, settings, SNMPUtil.SET_MULTIPLE_VALUE, "STPSetting");

            // GB1 writes happen only when the last refresh read that row, so a port absent at
            // refresh time is never configured.
            if (gb1State) {
                // The combo index plus one gives the same 1/2 encoding that oldEth1 stores.
                value1[0] = this.eth1StatusCB.getSelectedIndex() + 1;
                value1[1] = ((Integer) this.priority1SP.getModel().getValue()).intValue();
                value1[2] = ((Integer) this.pathcost1SP.getModel().getValue()).intValue();
                settings = new SnmpVar[] { new SnmpInt(value1[1]), new SnmpInt(value1[2]) };

                // The enable value is sent before the priority and cost set, and only when it
                // differs from what was read.
                if (value1[0] != oldEth1) {
                    miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.3.11.1.1.385", new SnmpInt(value1[0]), "GB1STPEnableSetting");
                }
                miniDslamUtil.setValues(oids1, settings, SNMPUtil.SET_MULTIPLE_VALUE, "GB1STPSetting");

            }

            // Same sequence for GB2 as for GB1, using the rows ending in 386.
            if (gb2State) {
                value2[0] = this.eth2StatusCB.getSelectedIndex() + 1;
                value2[1] = ((Integer) this.priority2SP.getModel().getValue()).intValue();
                value2[2] = ((Integer) this.pathcost2SP.getModel().getValue()).intValue();
                settings = new SnmpVar[] { new SnmpInt(value2[1]), new SnmpInt(value2[2]) };

                if (value2[0] != oldEth2) {
                    miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.3.11.1.1.386", new SnmpInt(value2[0]), "GB2STPEnableSetting");
                }
                miniDslamUtil.setValues(oids2, settings, SNMPUtil.SET_MULTIPLE_VALUE, "GB2STPSetting");
            }

        } catch (Exception e) {
            // A thrown exception is shown as text and the controls are restored here, because no
            // result event will re-enable them.
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", e.toString()
                    , JOptionPane.ERROR_MESSAGE);
            setBtnState(true);
            setNormalCursor();
        }
        // Allows the next successful set result to start a refresh, even when an exception was
        // caught above.
        refreshFlag = true;
    }

    public void configureback() {
        setBusyCursor();
        setBtnState(false);

        String oids[] = {".1.3.6.1.4.1.3646.1300.8.2.4.1.1.0",
                ".1.3.6.1.4.1.3646.1300.8.2.4.1.2.0",
                ".1.3.6.1.4.1.3646.1300.8.2.4.1.4.0",
                ".1.3.6.1.4.1.3646.1300.8.2.4.1.12.0", // Bridge Max age
                ".1.3.6.1.4.1.3646.1300.8.2.4.1.13.0", // Bridge Hello time
                ".1.3.6.1.4.1.3646.1300.8.2.4.1.14.0" // Bridge Forward Delay
        };
        String oids1[] = {".1.3.6.1.4.1.3646.1300.8.2.4.2.1.5.1",
                ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.3.1", // Port1 priority
                ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.6.1", // Path Cost1
                ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.11.1",
                ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.12.1" };
        String oids2[] = {".1.3.6.1.4.1.3646.1300.8.2.4.2.1.5.2",
                ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.3.2", // Port2 priority
                ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.6.2", // Path Cost2
                ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.11.2",
                ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.12.2" };

        int[] value = new int[6]; // [3]Bridge Max age, [4]Bridge Hello time, [5]Bridge Forward Delay
        int[] value1 = new int[5]; // [1]GB Priority [2]GB Path Cost
        int[] value2 = new int[5]; // [1]GB Priority [2]GB Path Cost

        if (value[3] < 2 * (value[4] + 1)) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please follow the rule: \"Max Age\" >= 2 * (\"Hello Time\" + 1)!", "Invalid Value", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.ERROR_MESSAGE, null);
            setBtnState(true);
            setNormalCursor();
            return;
        }

        if (2 * (value[5] - 1) < value[3]) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please follow the rule: \"Max Age\" <= 2 * (\"ForwardDelay\" - 1)!", "Invalid Value",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
            setBtnState(true);
            setNormalCursor();
            return;
        }

        SnmpVar[] settings = { new SnmpInt(value[0]), new SnmpInt(value[1]), new SnmpInt(value[2]), new SnmpInt(value[3]), new SnmpInt(value[4]), new SnmpInt(value[5]) };

        try {
            miniDslamUtil.setValues(oids, settings, SNMPUtil.SET_MULTIPLE_VALUE, "STPSetting");

            if (gb1State) {
                value1[1] = ((Integer) this.priority1SP.getModel().getValue()).intValue();
                value1[2] = ((Integer) this.pathcost1SP.getModel().getValue()).intValue();
                settings = new SnmpVar[] { new SnmpInt(value1[0]), new SnmpInt(value1[1]), new SnmpInt(value1[2]), new SnmpInt(value1[3]), new SnmpInt(value1[4]) };
                miniDslamUtil.setValues(oids1, settings, SNMPUtil.SET_MULTIPLE_VALUE, "GB1STPSetting");
            }

            if (gb2State) {
                value2[1] = ((Integer) this.priority2SP.getModel().getValue()).intValue();
                value2[2] = ((Integer) this.pathcost2SP.getModel().getValue()).intValue();
                settings = new SnmpVar[] { new SnmpInt(value2[0]), new SnmpInt(value2[1]), new SnmpInt(value2[2]), new SnmpInt(value2[3]), new SnmpInt(value2[4]) };
                miniDslamUtil.setValues(oids2, settings, SNMPUtil.SET_MULTIPLE_VALUE, "GB2STPSetting");
            }

        } catch (Exception e) {
            setNormalCursor();
        }
    }

    /**
     * Receives each set outcome from the helper and re-enables the buttons first. A failure shows
     * a timeout message or the detailed result and ends the handling. A success starts a refresh
     * only when refreshFlag allows it.
     */
    public void setResult(ConfigResultEvent event) {
        this.setBtnState(true);
        // Turns the event into the result vector that the helper's checks work on.
        Vector v = SNMPUtil.getConfigResult(event);

        if (!SNMPUtil.isConfigSuccess(v)) {
            if (SNMPUtil.isTimeOut(v)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
                        JOptionPane.ERROR_MESSAGE);
                // After a timeout only Submit is switched off again, while Refresh and Commit stay
                // on, so a refresh is needed before the next submit.
                submitBtn.setEnabled(false);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), v);
            }
            setNormalCursor();
            return;
        }

        // For refresh safe
        if (!refreshFlag) {
            // After one submit, further successful results are ignored until configure sets the
            // flag again, so one submit starts at most one refresh.
            return;
        }
        // Cleared before the wait and the thread start, so a result arriving during the wait does
        // not start a second thread.
        refreshFlag = false;
        try {
            // Waits one second on the calling thread before re-querying. An interrupt only
            // shortens the wait.
            Thread.sleep(1000);
        } catch (Exception e) {
        }

        // Re-reads everything so the form shows what the device now reports.
        this.startQueryThread();
    }

    /**
     * Switches all eight spinners together. Unlike setGB1State and setGB2State, it leaves the
     * three combo boxes as they are.
     */
    public void setScreenComponetStatus(boolean status) {
        prioritySP.setEnabled(status);
        bMxAgSP.setEnabled(status);
        bHelloSP.setEnabled(status);
        bForwardSP.setEnabled(status);
        priority1SP.setEnabled(status);
        priority2SP.setEnabled(status);
        pathcost1SP.setEnabled(status);
        pathcost2SP.setEnabled(status);
    }

    /**
     * The first radio handler re-enables all spinners and the second (below) locks them.
     */
    public void jRadioButton1_actionPerformed(ActionEvent e) {
        setScreenComponetStatus(true);
    }

    public void jRadioButton2_actionPerformed(ActionEvent e) {
        setScreenComponetStatus(false);
    }

    /**
     * Each Refresh click starts a new query thread; the thread disables the buttons as soon as it
     * runs.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Runs configure directly on the calling thread.
     */
    public void submitBtn_actionPerformed(ActionEvent e) {
        configure();
    }

    /**
     * Builds a CommitDialog on this panel's frame and applet, gives it the same po as the SNMP
     * helper, and calls commit on it.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
        CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this), this.applet);
        dlg.setParameterObject(po);
        dlg.commit();
    }

    /**
     * Enter on a focused, enabled button acts like a click, and doClick fires the same action
     * listener a mouse click would. The same pattern is used for Submit and Commit below.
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
