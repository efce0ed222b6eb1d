/*
 * Swing panel that reads and edits a device's spanning tree settings over SNMP: the bridge-wide
 * values and two ports labelled GB1 and GB2. A refresh runs run() on its own thread. It makes one
 * multi-OID query for the bridge values and one for each port, then copies each reply into the
 * widgets in the fixed order of the OID arrays. Submit calls configure(), which sends SNMP sets
 * through the same SNMPUtil; the outcome arrives at setResult(), which queries again on success.
 * The gb1State and gb2State flags, written by each query, decide whether configure() sends the
 * per-port sets. setProperties() must fill the shared ParameterObject before customInit() hands it
 * to SNMPUtil and starts the first query.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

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
 * Implements Runnable so the panel itself is the body of the query thread, and
 * ConfigResultListener so the outcomes of SNMP sets arrive at setResult().
 */
public class STP_Screen extends JPanel implements  CustomInterface,Runnable,ConfigResultListener{   
    /**
     * True only when the last GB1 row query returned a usable reply; configure() sends the GB1 set
     * only while it is true. gb2State plays the same part for GB2.
     */
    private boolean gb1State=false;
    private boolean gb2State=false;
    /**
     * Parameter holder filled by setProperties(); the same object goes to SNMPUtil in customInit()
     * and to the commit dialog in commitBtn_actionPerformed().
     */
    private ParameterObject po=new ParameterObject();
    /**
     * Stays null when the no-argument constructor is used, and is passed as it is to SNMPUtil and
     * CommitDialog.
     */
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    
    /**
     * Thread running run(); replaced on every startQueryThread() and cleared by stopQueryThread().
     */
    private Thread queryThread = null;
    /**
     * run() checks this after each blocking query; once it is set, run() returns at once without
     * touching further widgets, the cursor or the buttons.
     */
    private boolean isThreadStop = false;
    /**
     * Bridge-wide OIDs read in one request. run() consumes the reply strictly by position: 0 STP
     * status, 1 topology change count, 2 priority, 3 to 5 the three timers fed to the spinners, 6
     * root cost, 7 time since topology change, 8 designated root, 9 root port, 10 to 13 the
     * read-only timers. Adding, dropping or reordering an entry means changing the parsing in
     * run() to match.
     */
    private String[] queryOIDList1 = {//common stp part
    		".1.3.6.1.4.1.4900.1.2.10.3.10.1.0",
    		".1.3.6.1.2.1.17.2.4.0",
    		".1.3.6.1.2.1.17.2.2.0",
    		".1.3.6.1.2.1.17.2.12.0",
    		".1.3.6.1.2.1.17.2.13.0",
    		".1.3.6.1.2.1.17.2.14.0",
    		".1.3.6.1.2.1.17.2.6.0",
    		".1.3.6.1.2.1.17.2.3.0",
    		".1.3.6.1.2.1.17.2.5.0",
    		".1.3.6.1.2.1.17.2.7.0",
    		".1.3.6.1.2.1.17.2.8.0",
    		".1.3.6.1.2.1.17.2.9.0",
    		".1.3.6.1.2.1.17.2.10.0",
    		".1.3.6.1.2.1.17.2.11.0"
    };
    /**
     * Column prefixes for the per-port rows. Each ends in a dot so run() can append the port
     * index, e.g. ".1.3.6.1.2.1.17.2.15.1.3." plus "385" gives ".1.3.6.1.2.1.17.2.15.1.3.385". The
     * reply is read by position: enable status, priority, path cost, port ID, state, designated
     * bridge, designated root, designated cost.
     */
    private String[] queryOIDList2 = {
    		// portTable
    		".1.3.6.1.2.1.17.2.15.1.2.",
    		".1.3.6.1.2.1.17.2.15.1.2.",
    		".1.3.6.1.2.1.17.2.15.1.11.",
    		".1.3.6.1.2.1.17.2.15.1.9.",
    		".1.3.6.1.2.1.17.2.15.1.3.",
    		".1.3.6.1.2.1.17.2.15.1.8.",
    		".1.3.6.1.2.1.17.2.15.1.6.",
    		".1.3.6.1.2.1.17.2.15.1.7."
    };
    
    /**
     * jPanel2 holds the bridge parameters at the top, jPanel3 the per-port grid in the centre and
     * jPanel4 the three buttons at the bottom, as placed in jbInit().
     */
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    Border border2 = new TitledBorder(border1,"STP Administrative Status");
    Border border3 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    Border border4 = new TitledBorder(border3,"STP Bridge Parameter");
    Border border5 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    Border border6 = new TitledBorder(border5,"STP Port Setting");
    JLabel jLabel4 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    /**
     * Bridge-level spinners; run() loads them from positions 2 to 5 of the bridge reply, dividing
     * the three timers by 100 first.
     */
    NumberJSpinner prioritySP = new NumberJSpinner(10,0, 61440,4096,"Bridge Priority");
    NumberJSpinner bMxAgSP = new NumberJSpinner(10,6,40,1,"Max Age");
    NumberJSpinner bHelloSP = new NumberJSpinner(10,1,10,1,"Hello Time");
    NumberJSpinner bForwardSP = new NumberJSpinner(10,4,30,1,"Forward Delay");
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JLabel jLabel11 = new JLabel();
    JLabel jLabel12 = new JLabel();
    JLabel jLabel13 = new JLabel();
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    /**
     * Per-port spinners, one pair per port; setGB1State and setGB2State switch them on or off
     * together with that port's enable combo.
     */
    NumberJSpinner priority1SP = new NumberJSpinner(0,0, 240,16,"GE1 Port Priority");
    NumberJSpinner priority2SP = new NumberJSpinner(0,0, 240,16,"GE2 Port Priority");
    NumberJSpinner pathcost1SP = new NumberJSpinner(10,1, 200000000,1,"GE1 Path Cost");
    NumberJSpinner pathcost2SP = new NumberJSpinner(10,1, 200000000,1,"GE2 Path Cost");
    JPanel jPanel4 = new JPanel();
    JButton commitBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton refreshBtn = new JButton();
    Border border7 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    ButtonGroup buttonGroup1 = new ButtonGroup();
	JComboBox stpCB = new JComboBox();
    JLabel jLabel19 = new JLabel();
    JLabel jLabel20 = new JLabel();
    JLabel jLabel21 = new JLabel();
    JLabel jLabel22 = new JLabel();
    JLabel jLabel23 = new JLabel();
    JLabel jLabel24 = new JLabel();
    /**
     * Read-only fields for bridge status; they show the placeholder text set in jbInit() until a
     * query fills them.
     */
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
    /**
     * Read-only per-port fields; names ending in 1 belong to the GB1 column and names ending in 2
     * to the GB2 column.
     */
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
     * Builds the panel without an applet, so jbInit() creates SNMPUtil with null; any exception
     * while building is only printed, which leaves a partly built panel.
     */
    public STP_Screen() {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }   
    }
    
    /**
     * Stores the applet before jbInit() so that SNMPUtil is constructed with it.
     */
    public STP_Screen(Applet a) {
        applet = a;
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }   
    }

    /**
     * Test launcher: shows the panel in an 800 by 600 frame, then passes it to
     * SNMPUtil.initForTest.
     */
    public static void main(String[] args) {
        JFrame f = new JFrame();
        f.setTitle("STP Setting Screen Test");
        f.setSize(800,600);
        STP_Screen s = new STP_Screen();
        f.getContentPane().add(s);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setVisible(true);
        f.show();
        SNMPUtil.initForTest(s);
    }
    
    /**
     * Builds every widget and the layout, then creates the SNMPUtil as the last step.
     */
    private void jbInit() throws Exception 
    {
        // In all three combos item 0 is "Enable" and item 1 is "Disable"; run() selects index 0
        // when the device reports 1 and index 1 for any other value.
        stpCB.addItem("Enable");
        stpCB.addItem("Disable");
        eth1StatusCB.addItem("Enable");
        eth1StatusCB.addItem("Disable");
        eth2StatusCB.addItem("Enable");
        eth2StatusCB.addItem("Disable");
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
        // Each button gets a key adapter as well as an action adapter, so releasing Enter on a
        // focused button clicks it (see the *_keyReleased methods).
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
        // The placeholder texts stay until run() overwrites them; the fields of a port whose query
        // fails keep them.
        topText.setEditable(false);
        topText.setText("jTextField1");
        rootcostText.setEditable(false);
        rootcostText.setText("jTextField2");
        topTimeText.setEditable(false);
        topTimeText.setText("jTextField3");
        desRootText.setEditable(false);
        desRootText.setText("jTextField4");
        rootPortText.setEditable(false);
        rootPortText.setText("jTextField5");
        maxAgeText.setEditable(false);
        maxAgeText.setText("jTextField6");
        helloTimeText.setEditable(false);
        helloTimeText.setText("jTextField7");
        holdTimeText.setEditable(false);
        holdTimeText.setText("jTextField8");
        jLabel25.setText("Topology changes:");
        forwardText.setEditable(false);
        forwardText.setText("jTextField9");
        jLabel18.setText("GB1");
        jLabel26.setText("GB2");
        jLabel27.setText("Designated root:");
        jLabel28.setText("Designated cost:");
        portstate1Text.setEditable(false);
        portstate1Text.setText("jTextField10");
        desbrg1Text.setEditable(false);
        desbrg1Text.setText("jTextField11");
        desrt1Text.setEditable(false);
        desrt1Text.setText("jTextField12");
        portstate2Text.setEditable(false);
        portstate2Text.setText("jTextField13");
        desbrg2Text.setEditable(false);
        desbrg2Text.setText("jTextField14");
        desrt2Text.setEditable(false);
        desrt2Text.setText("jTextField15");
        portID1Text.setEditable(false);
        portID1Text.setText("jTextField16");
        portID2Text.setEditable(false);
        portID2Text.setText("jTextField17");
        jLabel16.setText("Designated root:");
        jLabel1.setText("Port status:");
        descost1Text.setEditable(false);
        descost1Text.setText("jTextField1");
        descost2Text.setEditable(false);
        descost2Text.setText("jTextField2");   
        
        // Button order from left to right: Refresh, Submit, Commit.
        jPanel4.add(refreshBtn, null);
        jPanel4.add(submitBtn, null);
        jPanel4.add(commitBtn, null);
       
        this.add(jPanel3, BorderLayout.CENTER);
        this.add(jPanel4, BorderLayout.SOUTH);
        this.add(jPanel2, BorderLayout.NORTH);
        // jPanel2 uses four columns, with labels in columns 0 and 2 and values in 1 and 3. In row
        // 0, for example, "DSLAM STP status" sits beside stpCB and "Topology changes" beside
        // topText.
        jPanel2.add(jLabel25,      new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 62, 0, 53), 34, 2));
        jPanel2.add(jLabel4,       new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 62, 0, 53), 56, 2));
        jPanel2.add(jLabel6,    new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 62, 0, 41), 4, 2));
        jPanel2.add(jLabel22,    new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 62, 0, 53), 85, 2));
        jPanel2.add(jLabel23,   new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 62, 0, 53), 51, 2));
        jPanel2.add(jLabel24,   new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 62, 22, 53), 30, 2));
        jPanel2.add(helloTimeText,   new GridBagConstraints(3, 5, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 0, 0, 54), 68, -3));
        jPanel2.add(jLabel7,  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 30, 0, 0), 80, 2));
        jPanel2.add(jLabel16,     new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 30, 0, 0), 47, 2));
        jPanel2.add(jLabel8,   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 30, 0, 0), 32, 2));
        jPanel2.add(jLabel20,  new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 30, 22, 0), 54, 2));
        jPanel2.add(jLabel19,   new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 30, 0, 0), 62, 2));
        jPanel2.add(jLabel9,    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 30, 0, 0), 98, 2));
        jPanel2.add(jLabel10,            new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 30, 0, 0), 14, 2));
        jPanel2.add(stpCB,    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(14, 8, 0, 0), 111, -2));
        jPanel2.add(topText, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(14, 0, 0, 54), 68, -3));
        jPanel2.add(rootPortText,    new GridBagConstraints(3, 4, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 0, 0, 54), 68, -3));
        jPanel2.add(rootcostText,    new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 8, 0, 0), 68, -3));
        jPanel2.add(desRootText,  new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 8, 0, 0), 68, -3));
        jPanel2.add(maxAgeText,   new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 8, 0, 0), 68, -3));
        jPanel2.add(holdTimeText, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 8, 22, 0), 68, -3));
        jPanel2.add(forwardText,   new GridBagConstraints(3, 6, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(17, 0, 22, 54), 68, -3));
        jPanel2.add(topTimeText, new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 0, 0, 54), 68, -3));
        jPanel2.add(jLabel21,  new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 62, 0, 0), 27, 2));
        jPanel2.add(prioritySP,  new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(16, 8, 0, 0), 111, -4));
        jPanel2.add(bHelloSP,  new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(16, 8, 0, 0), 111, -4));
        jPanel2.add(bForwardSP, new GridBagConstraints(3, 2, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(16, 0, 0, 54), 111, -4));
        jPanel2.add(bMxAgSP,   new GridBagConstraints(3, 1, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(16, 0, 0, 54), 111, -4));
        // jPanel3 puts labels in column 0, GB1 widgets in column 1 and GB2 widgets in column 2.
        // Row 0 holds the column headings, and rows 1 to 8 hold enable, priority, path cost, port
        // ID, state, designated bridge, designated root and designated cost.
        jPanel3.add(jLabel18,     new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 126, 0, 79), 24, 0));
        jPanel3.add(jLabel26,     new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 175, 0, 134), 24, 0));
        jPanel3.add(portstate1Text,    new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(13, 47, 0, 0), 129, 1));
        jPanel3.add(desbrg1Text,    new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(14, 47, 0, 0), 129, 1));
        jPanel3.add(desrt1Text,    new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(13, 47, 0, 0), 129, 1));
        jPanel3.add(portstate2Text,                      new GridBagConstraints(2, 5, 1, 1, 1.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(13, 96, 0, 55), 129, 1));
        jPanel3.add(desbrg2Text,        new GridBagConstraints(2, 6, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(14, 96, 0, 55), 129, 1));
        jPanel3.add(desrt2Text,         new GridBagConstraints(2, 7, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(13, 96, 0, 55), 129, 1));
        jPanel3.add(jLabel13,        new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(19, 31, 0, 0), 0, 0));
        jPanel3.add(portID1Text,   new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(14, 47, 0, 0), 129, 1));
        jPanel3.add(portID2Text,     new GridBagConstraints(2, 4, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(14, 96, 0, 55), 129, 1));
        jPanel3.add(jLabel12,             new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 31, 0, 0), 0, 0));
        jPanel3.add(jLabel11,               new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 31, 0, 0), 0, 0));
        jPanel3.add(eth1StatusCB,    new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 47, 0, 0), 139, 2));
        jPanel3.add(eth2StatusCB,    new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 96, 0, 55), 139, 2));
        jPanel3.add(descost1Text,   new GridBagConstraints(1, 8, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(12, 47, 18, 0), 136, 1));
        jPanel3.add(descost2Text,        new GridBagConstraints(2, 8, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(12, 96, 18, 55), 136, 1));
        jPanel3.add(jLabel27,                   new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 31, 0, 16), 14, 0));
        jPanel3.add(jLabel15,               new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 31, 0, 0), 0, 0));
        jPanel3.add(jLabel28,         new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 31, 18, 8), 20, 0));
        jPanel3.add(jLabel1,  new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 31, 0, 8), 51, 0));
        jPanel3.add(jLabel14,  new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 31, 0, 8), -8, 0));
        jPanel3.add(pathcost1SP,  new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(16, 47, 0, 0), 179, 0));
        jPanel3.add(priority1SP,  new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(17, 47, 0, 0), 179, 0));
        jPanel3.add(priority2SP,  new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(17, 96, 0, 55), 179, 0));
        jPanel3.add(pathcost2SP,  new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(16, 96, 0, 55), 179, 0));
        
        prioritySP.setEditable(false);
        priority1SP.setEditable(false);
        priority2SP.setEditable(false);
        
        UIUtil.setAllComponentFont(this);
        
        // Registering this panel as the ConfigResultListener routes the results of the sets sent
        // by configure() to setResult().
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    public void setBusyCursor(){
    	this.setCursor(UIUtil.getBusyCursor());
    }
    
    public void setNormalCursor(){
    	this.setCursor(UIUtil.getNormalCursor());
    }
    
    /**
     * Switches all three buttons together; run() turns them off for the length of a query and
     * configure() for a submit.
     */
    public void setBtnState(boolean b){
    	refreshBtn.setEnabled(b);
    	submitBtn.setEnabled(b);
    	commitBtn.setEnabled(b);
    }
    
    /**
     * Called at the start of every query; its body is empty, so widgets keep their previous values
     * until run() overwrites them.
     */
    public void clearScreen() {
    }
    
    /**
     * Copies the properties into po; this must happen before customInit() passes po to SNMPUtil.
     */
    public void setProperties(Properties p) {
    	po.setParameters(p);
    }
    
    /**
     * Switches the three GB1 editing controls together; run() calls it with the outcome of the GB1
     * query.
     */
    public void setGB1State(boolean b){
        priority1SP.setEnabled(b);
        pathcost1SP.setEnabled(b);
        eth1StatusCB.setEnabled(b);
    }
    
    public void setGB2State(boolean b){
        priority2SP.setEnabled(b);
        pathcost2SP.setEnabled(b);
        eth2StatusCB.setEnabled(b);
    }
    
    /**
     * Gives SNMPUtil the shared parameter object, then starts the first query. The applet argument
     * is not read here; SNMPUtil keeps the one passed to the constructor.
     */
    public void customInit(Applet a) {
        miniDslamUtil.setParameterObject(po);
    	startQueryThread();
    }
    
	/**
	 * Stops the query thread, so a pending run() returns after its current query and makes no
	 * further changes to the screen.
	 */
	public void destroy(){
    	stopQueryThread();
    }
	
	/**
	 * Resets the stop flag, then starts a new thread on this panel. It serves the first load, the
	 * Refresh button and the reload after a successful set. The reset must come first: after a
	 * stopQueryThread() the flag is still true, and the new run() would return after its first
	 * query.
	 */
	public void startQueryThread(){
    	isThreadStop = false;
		queryThread = null;
    	queryThread = new Thread(this);
    	queryThread.start();
    }

    /**
     * Raises the stop flag and interrupts the thread; run() sees the flag once its current query
     * returns. The field is cleared whether or not a thread existed.
     */
    public void stopQueryThread(){
    	isThreadStop = true;
    	if (queryThread != null)
    		queryThread.interrupt();
    	queryThread = null;
    }
    
	/**
	 * Body of the query thread. It disables the buttons and shows a busy cursor, reads the bridge
	 * values, then reads the GB1 and GB2 rows in turn, and at the end re-enables the buttons and
	 * restores the cursor. An exception while casting or formatting a reply, such as a reply of
	 * another SNMP type, is printed, and the partly filled screen stays as it is.
	 */
	public void run(){
		setBusyCursor();
		setBtnState(false);
		
		clearScreen();
		
		try{
	        // first query common Spanning Tree value
	        Object result = miniDslamUtil.queryValues(queryOIDList1,SNMPUtil.QUERY_TYPE_MULTI);
	        
	        // A stop request during the query ends the run before any widget changes.
	        if(isThreadStop) return;
	        // if query not suceess, show error message and exit
	        if (result==null || result instanceof SnmpNull){
	        	if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
	        		SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
	        	}else{
	        		SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
	        	}
	        	
	        	refreshBtn.setEnabled(true);
	        	setNormalCursor();
	            return;
	        }
	        // The reply array follows the order of queryOIDList1; index moves forward once for
	        // each field below.
	        SnmpVar[] stp = (SnmpVar[])result;
	        
	        int index = 0;
	        
	        String str_value="";
            int temp=0;
            int temp1=0;
	        // commont stp part
			if( ((SnmpInt)stp[index]).intValue() == 1){
				stpCB.setSelectedIndex(0);
			}else{
				stpCB.setSelectedIndex(1);
			}
			index++;
			str_value = ((SnmpCounter)stp[index]).toValue()+"" ;
            topText.setText(str_value);
            index++;
            temp = ((SnmpInt)stp[index]).intValue();
            prioritySP.setValue(new Integer(temp));
            index++;
            // The timers are divided by 100 with integer division before display, e.g. a raw 2000
            // shows as 20 and 1550 as 15.
            temp = ((SnmpInt)stp[index]).intValue()/100;
            bMxAgSP.setValue(new Integer(temp));
            index++;
            temp = ((SnmpInt)stp[index]).intValue()/100;
            bHelloSP.setValue(new Integer(temp));
            index++;
            temp = ((SnmpInt)stp[index]).intValue()/100;
            bForwardSP.setValue(new Integer(temp));
            index++;
            temp = ((SnmpInt)stp[index]).intValue();
            rootcostText.setText(temp+"");
            index++;
            // The timeticks value is shown in the library's own string form, not as a plain
            // number.
            str_value = ((SnmpTimeticks)stp[index]).toString();
            topTimeText.setText(str_value);
            index++;
            // The designated root is shown as colon-separated hex through Ten216.
            str_value = Ten216(stp[index]);
            desRootText.setText(str_value);
            index++;
            temp = ((SnmpInt)stp[index]).intValue();
            rootPortText.setText(temp+"");
            index++;
            temp = ((SnmpInt)stp[index]).intValue()/100;
            // Like the spinners above, these read-only timers are shown in whole seconds, with
            // the /100 scaling.
            maxAgeText.setText(temp+"");
            index++;
            temp = ((SnmpInt)stp[index]).intValue()/100;
            helloTimeText.setText(temp+"");
            index++;
            temp = ((SnmpInt)stp[index]).intValue()/100;
            holdTimeText.setText(temp+"");
            index++;
            temp = ((SnmpInt)stp[index]).intValue()/100;
            forwardText.setText(temp+"");
            
	        //GB1
	        String index1[] = new String[queryOIDList2.length];
	        String index2[] = new String[queryOIDList2.length];
	        String gb1 = "385";
	        String gb2 = "386";
	        for(int i=0; i<index1.length; i++){
	        	index1[i] = queryOIDList2[i]+gb1;
	        	index2[i] = queryOIDList2[i]+gb2;
        	}
            // GB1 row query. A null or SnmpNull reply disables the GB1 controls without showing an
            // error, and the GB2 query still runs.
            Object result1 = miniDslamUtil.queryValues(index1,SNMPUtil.QUERY_TYPE_MULTI);
            if(isThreadStop) return;
            if(result1!=null && !(result1 instanceof SnmpNull)){
                // Records the success so that configure() will send the GB1 set.
                gb1State=true;
                setGB1State(true);
                SnmpVar[] stp1 = (SnmpVar[])result1;
            
                int index3 = 0;
    			if( ((SnmpInt)stp1[index3]).intValue() == 1){
    				eth1StatusCB.setSelectedIndex(0);
    			}else{
    				eth1StatusCB.setSelectedIndex(1);
    			}
    			index3++;
    			temp=((SnmpInt)stp1[index3]).intValue();	//priority
    			// The value goes in through the spinner's model; path cost below is set the same
    			// way.
    			priority1SP.getModel().setValue(new Integer(temp));
    			index3++;
    			temp=((SnmpInt)stp1[index3]).intValue();	//pathcost
    			pathcost1SP.getModel().setValue(new Integer(temp));
                index3++;
                str_value=Ten216(stp1[index3]); 
                // The port ID drops the colons, so bytes shown as "80:01" become "8001".
                str_value=str_value.replaceAll(":","");   //portId
                portID1Text.setText(str_value);
                index3++;
                temp1=((SnmpInt)stp1[index3]).intValue();	//state
                // State values 1 to 6 have their own text. Every other value shows the same
                // fallback text.
                portstate1Text.setText(portStateName(temp1));
			    index3++;
                str_value=Ten216(stp1[index3]); 			//designed bridge
               	desbrg1Text.setText(str_value);
               	index3++;
                str_value=Ten216(stp1[index3]); 			//designated root
               	desrt1Text.setText(str_value);
               	index3++;
    			temp=((SnmpInt)stp1[index3]).intValue();	//designed cost
    			descost1Text.setText(temp+"");
			}else{
			    gb1State=false;
			    setGB1State(false);
			}
            //GB2
            Object result2 = miniDslamUtil.queryValues(index2,SNMPUtil.QUERY_TYPE_MULTI);
            if(isThreadStop) return;
            if(result2!=null && !(result2 instanceof SnmpNull)){
                gb2State=true;
                setGB2State(true);
                SnmpVar[] stp2 = (SnmpVar[])result2;
            
                int index4 = 0;
    			if( ((SnmpInt)stp2[index4]).intValue() == 1){
    				eth2StatusCB.setSelectedIndex(0);
    			}else{
    				eth2StatusCB.setSelectedIndex(1);
    			}
    			index4++;
    			temp=((SnmpInt)stp2[index4]).intValue();	//priority
    			priority2SP.getModel().setValue(new Integer(temp));
    			index4++;
    			temp=((SnmpInt)stp2[index4]).intValue();	//pathcost
    			pathcost2SP.getModel().setValue(new Integer(temp));
                index4++;
                str_value=Ten216(stp2[index4]);
                str_value=str_value.replaceAll(":","");   //portId
                portID2Text.setText(str_value);    
                index4++;         
                temp1=((SnmpInt)stp2[index4]).intValue();	//state
                portstate2Text.setText(portStateName(temp1));
                index4++;
                str_value=Ten216(stp2[index4]); 			//designed bridge
               	desbrg2Text.setText(str_value);
               	index4++; 
                str_value=Ten216(stp2[index4]); 			//designated root
               	desrt2Text.setText(str_value);
               	index4++;
    			temp=((SnmpInt)stp2[index4]).intValue();	//designed cost
    			descost2Text.setText(temp+"");      
			}else{
			    gb2State=false;
			    setGB2State(false);
			}
		}catch(Exception e){
			e.printStackTrace();
		}//end try
		// Reached after a normal finish or a caught exception, but not after the early returns
		// above.
		setBtnState(true);
		setNormalCursor();
    }
    
    // Names a port state value: 1 disabled, 2 blocking, 3 listening, 4 learning, 5 forwarding, 6 broken
    private String portStateName(int state){
    	// For state 5 the lookup returns names[4], "Forwarding"; 0 and 7 fall outside the range 1
    	// to 6.
    	String[] names = {"Disable", "Blocking", "Listening", "Learning", "Forwarding", "Broken"};
    	if (state >= 1 && state <= names.length){
    		return names[state - 1];
    	}
    	return "Unknow";
    }

    // Formats the value's bytes as colon-separated lowercase hex pairs
    public String Ten216(SnmpVar v){
    	// Each byte becomes two hex digits followed by a colon, and the last colon is cut off at
    	// the end.
    	byte myBytes[] = v.toBytes();
 	
        String str_value="";
        int a = 0;
        int b = 0;
        for (int i=0; i <  myBytes.length; i++)
        {
        	byte byteValue = myBytes[i];
        	// Maps the signed byte to 0..255, e.g. -1 gives (-1+256)%256 = 255, and 10 stays 10.
        	a= (Integer.parseInt(""+byteValue)+256)%256;
        	// High nibble: 255/16 = 15 is written "f"; values 0 to 9 are appended as decimal
        	// digits.
        	b=a/16;
        	if(b==10){
        		str_value+="a";
        	}else if(b==11){
        		str_value+="b";
        	}else if(b==12){
        		str_value+="c";
        	}else if(b==13){
        		str_value+="d";
        	}else if(b==14){
        		str_value+="e";
        	}else if(b==15){
        		str_value+="f";
        	}else{
        		str_value+=b;
        	}
        	// Low nibble: 255%16 = 15 gives "f", so byte -1 becomes "ff" and byte 10 becomes "0a".
        	b=a%16;
        	if(b==10){
        		str_value+="a";
        	}else if(b==11){
        		str_value+="b";
        	}else if(b==12){
        		str_value+="c";
        	}else if(b==13){
        		str_value+="d";
        	}else if(b==14){
        		str_value+="e";
        	}else if(b==15){
        		str_value+="f";
        	}else{
        		str_value+=b;
        	}
        	str_value+=":";
        }
        // For bytes {-128, 1} the string is "80:01:" and this returns "80:01". A zero-length value
        // gives an end index of -1, which throws StringIndexOutOfBoundsException; in run() the
        // catch block handles it.
        return str_value.substring(0,str_value.length()-1);
    }
       
    /**
     * Sends the bridge values in one multi-value set, then the GB1 and GB2 rows if their flags
     * show the last query reached them. Each setValues call carries its own label ("STPSetting",
     * "GB1STPSetting", "GB2STPSetting"). The outcome reaches setResult() through the listener
     * registered in jbInit(), and setResult() re-enables the buttons. The set OIDs differ from the
     * ones run() reads.
     */
    public void configure(){
    	setBusyCursor();
		setBtnState(false);
        //Common stp part
        String stpOIDList[]={".1.3.6.1.4.1.3646.1300.300.8.4.1.1.0",
        		".1.3.6.1.4.1.3646.1300.300.8.4.1.2.0",
        		".1.3.6.1.4.1.3646.1300.300.8.4.1.4.0",
        		".1.3.6.1.4.1.3646.1300.300.8.4.1.12.0",
        		".1.3.6.1.4.1.3646.1300.300.8.4.1.13.0",
        		".1.3.6.1.4.1.3646.1300.300.8.4.1.14.0"};
        
        // These per-port OIDs end in .1 for GB1 and .2 for GB2, while the query side addresses the
        // rows with 385 and 386.
        String gb1[]={".1.3.6.1.4.1.3646.1300.300.8.4.2.1.5.1",
        		".1.3.6.1.4.1.3646.1300.300.8.4.2.1.3.1",
        		".1.3.6.1.4.1.3646.1300.300.8.4.2.1.6.1",
        		".1.3.6.1.4.1.3646.1300.300.8.4.2.1.11.1",
        		".1.3.6.1.4.1.3646.1300.300.8.4.2.1.12.1"};
        
        String gb2[]={".1.3.6.1.4.1.3646.1300.300.8.4.2.1.5.2",
        		".1.3.6.1.4.1.3646.1300.300.8.4.2.1.3.2",
        		".1.3.6.1.4.1.3646.1300.300.8.4.2.1.6.2",
        		".1.3.6.1.4.1.3646.1300.300.8.4.2.1.11.2",
        		".1.3.6.1.4.1.3646.1300.300.8.4.2.1.12.2"};
        
        // Value arrays that supply the SnmpInt payloads; their positions line up with the OID
        // arrays above.
        int stpIntFiledValueList[] = new int[6];
        int gb1IntFiledValueList[] = new int[5];
        int gb2IntFiledValueList[] = new int[5];

        //if maxage>=2*(hellotime+1)
        if (!(stpIntFiledValueList[3] >=2*(stpIntFiledValueList[4]+1)) ){
            // A rejected value shows a warning, re-enables the buttons and restores the cursor
            // before returning, so nothing is sent. Example: max age 20 with hello time 2 passes,
            // since 20 >= 2*(2+1) = 6.
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please follow the rule: \"Max Age\" >= 2 * (\"Hello Time\" + 1)!","Invalid Value",JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			setBtnState(true);
			setNormalCursor();
            return;
        }
        //if maxage<=2*(forwarddelay-1)
        if (!(2*(stpIntFiledValueList[5]-1) >=stpIntFiledValueList[3])){
            // Example: a forward delay of 15 allows a max age up to 2*(15-1) = 28, so 20 passes.
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please follow the rule: \"Max Age\" <= 2 * (\"ForwardDelay\" - 1)!","Invalid Value",JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			setBtnState(true);
			setNormalCursor();
            return;
        }
        
        // Each int is wrapped as an SnmpInt, in OID order.
        SnmpVar[] stpVars = new SnmpVar[6];
        stpVars[0] = new SnmpInt(stpIntFiledValueList[0]);
        stpVars[1] = new SnmpInt(stpIntFiledValueList[1]);
        stpVars[2] = new SnmpInt(stpIntFiledValueList[2]);
        stpVars[3] = new SnmpInt(stpIntFiledValueList[3]);
        stpVars[4] = new SnmpInt(stpIntFiledValueList[4]);
        stpVars[5] = new SnmpInt(stpIntFiledValueList[5]);
        
        try {
        	// The bridge set goes first; if it throws, the port sets in this block are skipped.
        	miniDslamUtil.setValues(stpOIDList, stpVars, SNMPUtil.SET_MULTIPLE_VALUE,"STPSetting");
            if(gb1State){
    			// Only slots 1 and 2 are taken from widgets here, from the priority and path cost
    			// spinners; the cast requires the spinner models to hold Integer values.
    			gb1IntFiledValueList[1] = ((Integer)priority1SP.getModel().getValue());
    			gb1IntFiledValueList[2] = ((Integer)pathcost1SP.getModel().getValue());
    	        SnmpVar[] stpVars1 = new SnmpVar[5];
    	        stpVars1[0] = new SnmpInt(gb1IntFiledValueList[0]);
    	        stpVars1[1] = new SnmpInt(gb1IntFiledValueList[1]);
    	        stpVars1[2] = new SnmpInt(gb1IntFiledValueList[2]);
    	        stpVars1[3] = new SnmpInt(gb1IntFiledValueList[3]);
    	        stpVars1[4] = new SnmpInt(gb1IntFiledValueList[4]);
            	miniDslamUtil.setValues(gb1, stpVars1, SNMPUtil.SET_MULTIPLE_VALUE,"GB1STPSetting");
            }
            if(gb2State){
    			gb2IntFiledValueList[1] = ((Integer)priority2SP.getModel().getValue());
    			gb2IntFiledValueList[2] = ((Integer)pathcost2SP.getModel().getValue());
    	        SnmpVar[] stpVars2 = new SnmpVar[5];
    	        stpVars2[0] = new SnmpInt(gb2IntFiledValueList[0]);
    	        stpVars2[1] = new SnmpInt(gb2IntFiledValueList[1]);
    	        stpVars2[2] = new SnmpInt(gb2IntFiledValueList[2]);
    	        stpVars2[3] = new SnmpInt(gb2IntFiledValueList[3]);
    	        stpVars2[4] = new SnmpInt(gb2IntFiledValueList[4]);
    			miniDslamUtil.setValues(gb2, stpVars2, SNMPUtil.SET_MULTIPLE_VALUE,"GB2STPSetting");
            }		
        }catch (Exception e){
        	setNormalCursor();
        }
    }
    
    /**
     * Handles the result of a set. The buttons are re-enabled first. Success starts a new query
     * that reloads the screen and restores the cursor when done; a timeout shows a message and
     * disables Submit; any other result is shown through showSingleConfigResult.
     */
    public void setResult(ConfigResultEvent cre){
    	setBtnState(true);
    	Vector v = SNMPUtil.getConfigResult(cre);
    	if (SNMPUtil.isConfigSuccess(v)){
    		startQueryThread();
    	}else if (SNMPUtil.isTimeOut(v)){
    		SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
    		// Submit stays off after a timeout until a query runs to its end, because run()
    		// finishes with setBtnState(true).
    		submitBtn.setEnabled(false); 
    		setNormalCursor();  		
    	}else{
            SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),v);
            setNormalCursor();
    	}
    }
    
    /**
     * Switches all eight spinners, bridge and per-port alike, without touching the combos or the
     * buttons.
     */
    public void setScreenComponetStatus(boolean b){
        prioritySP.setEnabled(b);
        bMxAgSP.setEnabled(b);
        bHelloSP.setEnabled(b);
        bForwardSP.setEnabled(b);
        priority1SP.setEnabled(b);
        priority2SP.setEnabled(b);
        pathcost1SP.setEnabled(b);
        pathcost2SP.setEnabled(b);
    }

    /**
     * The first handler enables the spinners and the second one below disables them.
     */
    public void jRadioButton1_actionPerformed(ActionEvent e){
        setScreenComponetStatus(true);
    }
    
    public void jRadioButton2_actionPerformed(ActionEvent e){
        setScreenComponetStatus(false);
    }
    
    /**
     * Starts a new query thread; Refresh stays disabled while run() is active.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
    	startQueryThread();
    }

    /**
     * Submit calls configure() on the calling thread, whereas Refresh works through a separate
     * thread.
     */
    public void submitBtn_actionPerformed(ActionEvent e) {
        configure();
    }

    /**
     * Opens the commit dialog with the same ParameterObject used for queries and sets, then calls
     * commit() on it.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
		CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this),applet);
		dialog.setParameterObject(po);
		dialog.commit();
    }
    /**
     * Releasing Enter on the focused button calls doClick(), which fires the same action listener
     * as a mouse click; a disabled button ignores it.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && refreshBtn.isEnabled())
        	refreshBtn.doClick();
    }

    void submitBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && submitBtn.isEnabled())
        	submitBtn.doClick();
    }

    /**
     * Same Enter handling for Commit as for Refresh and Submit above.
     */
    void commitBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && commitBtn.isEnabled())
        	commitBtn.doClick();
    }

}
