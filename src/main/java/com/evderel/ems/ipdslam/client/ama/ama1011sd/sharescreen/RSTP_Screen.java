/*
 * Shows and edits the spanning-tree settings of a device over SNMP: six bridge-wide values and
 * five values for each of two ports, labelled GE1 and GE2. customInit or the Refresh button starts
 * a background thread whose run method reads the bridge values, then the port values for index 1
 * and index 2, and fills the widgets. It records which ports answered in gb1State and gb2State.
 * Submit runs configure, which checks the timer rules, writes the bridge values and then each port
 * that answered. setResult handles the outcome and re-reads the device once after a success. The
 * Enable/Disable radio buttons and the port checkboxes decide which widgets are enabled, and
 * Commit hands the shared ParameterObject to a CommitDialog.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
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
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * <p>Title: RSTP_Screen</p>
 * <p>Description: Configuration screen to set RSTP values of Mini IPDSLAM.
 * <ul>
 * <li>Send query for RSTP parameters upon normal start.
 * <li>Send set for RSTP parameters upon click of "Submit" button.
 * <li>Support Commit feature.
 * </ul>
 * </p>
 */
public class RSTP_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
   /**
    * Read and cleared by setResult, and set again at the end of configure. Only the first
    * successful result after a submit starts a new query; later successful results return early
    * while it is false.
    */
   public boolean refreshflag = true;//allows a single refresh after a successful submit
   /**
    * True when the last query of the index-1 port returned values. configure writes port 1
    * settings only while this is true, so a port the device did not answer for is never written.
    */
   private boolean gb1State = false;
   /**
    * Same as gb1State, but for the index-2 port; it gates the GE2 writes in configure.
    */
   private boolean gb2State = false;
    /**
     * Filled by setProperties. customInit passes it to miniDslamUtil, and
     * commitBtn_actionPerformed passes it to the CommitDialog.
     */
    private ParameterObject po = new ParameterObject();
  /**
   * Stays null when the no-argument constructor is used. jbInit passes it to the SNMPUtil
   * constructor and commitBtn_actionPerformed passes it to CommitDialog.
   */
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  /**
   * Set by stopQueryThread and reset by startQueryThread. run checks it after the bridge query and
   * after the port-1 query, and returns at once so a stopped query writes nothing more into the
   * widgets.
   */
  private boolean isThreadStop = false;
/**
 * Queried in this order, and run reads the answer by position: index 0 is status, 1 version, 2
 * priority, 3 max age, 4 hello time, 5 forward delay. configure's oids1 lists the same OIDs in the
 * same order.
 */
private String[] queryOIDList1 = {
    ".1.3.6.1.4.1.3646.1300.8.2.4.1.1.0",//RSTP Administrative Status
    ".1.3.6.1.4.1.3646.1300.8.2.4.1.2.0",//RSTP Version
    ".1.3.6.1.4.1.3646.1300.8.2.4.1.4.0",//Bridge Priority
    ".1.3.6.1.4.1.3646.1300.8.2.4.1.12.0",//Max Age
    ".1.3.6.1.4.1.3646.1300.8.2.4.1.13.0",//Hello Time
    ".1.3.6.1.4.1.3646.1300.8.2.4.1.14.0",//Forward Delay
  };

/**
 * Column OIDs without a port index. run appends ".1" or ".2" to each to query one port, so the
 * answer's positions 0 to 4 follow this order.
 */
private String[] queryOIDList2 = {
  ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.5",//Port Enable
       ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.3",//Port Priority
   ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.6",//Path Cost
   ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.11",//Edge Port
   ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.12", //Protocol Migration
  };

  /**
   * jPanel1 holds status and version, jPanel2 the bridge timers, jPanel3 the two port columns, and
   * jPanel4, declared below, the Refresh, Submit and Commit buttons.
   */
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  Border border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
  Border border2 = new TitledBorder(border1, "RSTP Administrative Status");
  Border border3 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
  Border border4 = new TitledBorder(border3, "RSTP Bridge Parameter");
  Border border5 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
  Border border6 = new TitledBorder(border5, "RSTP Port Setting");
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  JComboBox jComboBox1 = new JComboBox();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  NumberJSpinner jSpinner1 = new NumberJSpinner(10,0,61440,4096,"Bridge Priority");
  NumberJSpinner jSpinner2 = new NumberJSpinner(10,6,40,1,"Max Age"); 
	NumberJSpinner jSpinner3 = new NumberJSpinner(10,1,10,1,"Hello Time"); 
	NumberJSpinner jSpinner4 = new NumberJSpinner(10,4,30,1,"Forward Delay"); 
	NumberJSpinner jSpinner5 = new NumberJSpinner(10,0,10,1,"Tx Hold Count"); 
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JLabel jLabel11 = new JLabel();
  JLabel jLabel12 = new JLabel();
  JLabel jLabel13 = new JLabel();
  JLabel jLabel14 = new JLabel();
  JLabel jLabel15 = new JLabel();
  JLabel jLabel16 = new JLabel();
	JLabel jLabel17 = new JLabel();
	JLabel jLabel18 = new JLabel();
  JCheckBox jCheckBox1 = new JCheckBox();
  JCheckBox jCheckBox2 = new JCheckBox();
	NumberJSpinner jSpinner6 = new NumberJSpinner(0,0,240,16,"GE1 Port Priority");
	NumberJSpinner jSpinner7 = new NumberJSpinner(0,0,240,16,"GE2 Port Priority"); 
  JCheckBox jCheckBox3 = new JCheckBox();
  JCheckBox jCheckBox4 = new JCheckBox();
	NumberJSpinner jSpinner8 = new NumberJSpinner(10,1,200000000,1,"GE1 Path Cost");
	NumberJSpinner jSpinner9 = new NumberJSpinner(10,1,200000000,1, "GE2 Path Cost");	 
  JCheckBox jCheckBox5 = new JCheckBox();
  JCheckBox jCheckBox6 = new JCheckBox();
  JComboBox jComboBox2 = new JComboBox();
  JComboBox jComboBox3 = new JComboBox();
  JCheckBox jCheckBox7 = new JCheckBox();
  JCheckBox jCheckBox8 = new JCheckBox();
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  JPanel jPanel4 = new JPanel();
  JButton commitBtn = new JButton();
  JButton submitBtn = new JButton();
  JButton refreshBtn = new JButton();
  Border border7 = BorderFactory.createEtchedBorder(0,Color.white, new Color(148, 145, 140));
  /**
   * Groups the Enable and Disable radio buttons so that selecting one clears the other.
   */
  ButtonGroup buttonGroup1 = new ButtonGroup();

  /**
   * Constructor.
   */
  public RSTP_Screen() {
    try {
      // Builds the widgets and creates miniDslamUtil. An exception is only printed, which leaves a
      // partly built panel.
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Constructor.
   *
   * @param applet - an instance of Applet.
   */
  public RSTP_Screen(Applet applet) {
    // Must be stored before jbInit, because jbInit hands this applet to the SNMPUtil constructor.
    this.applet = applet;
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Shows the panel in a plain frame so it can be run by itself. It uses the no-argument
   * constructor, so no applet is passed on.
   */
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setTitle("RSTP Setting Screen Test");
    frame.setSize(800,600);
    RSTP_Screen rfe = new RSTP_Screen();
    frame.getContentPane().add(rfe);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    com.evderel.ems.ipdslam.client.common.util.SNMPUtil.initForTest(rfe);
  }

  /**
   * Lays out the four panels in one column: the three setting panels share extra height, and the
   * button bar only stretches sideways. It wires every listener through the adapter classes. It
   * ends with Disable selected and all settings disabled, so nothing is editable until a query
   * reports the device's state. Last it creates the SNMPUtil and registers this screen as its
   * config result listener, which is how setResult gets called.
   */
  private void jbInit() throws Exception {
    this.setLayout(gridBagLayout1);
    jPanel1.setBorder(border2);
    jPanel1.setLayout(gridBagLayout2);
    jPanel2.setBorder(border4);
    jPanel2.setLayout(gridBagLayout3);
    jPanel3.setBorder(border6);
    jPanel3.setLayout(gridBagLayout4);
    jLabel1.setText("Administrative Status: ");
    jLabel2.setMaximumSize(new Dimension(121, 18));
    jLabel2.setMinimumSize(new Dimension(121, 18));
    jLabel2.setPreferredSize(new Dimension(121, 18));
    jLabel2.setText("Version: ");
    jRadioButton1.setText("Enable");
    jRadioButton1.addActionListener(new com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.RSTP_Screen_jRadioButton1_actionAdapter(this));
    jRadioButton2.setText("Disable");
    jRadioButton2.addActionListener(new com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.RSTP_Screen_jRadioButton2_actionAdapter(this));
    jLabel3.setMaximumSize(new Dimension(121, 18));
    jLabel3.setMinimumSize(new Dimension(121, 18));
    jLabel3.setPreferredSize(new Dimension(121, 18));
    jLabel3.setText("Bridge Priority: ");
    jLabel4.setText("Max Age (sec): ");
    jLabel5.setText("Hello time (sec): ");
    jLabel6.setText("Forward Delay (sec): ");
    jLabel7.setText("Tx Hold Count: ");
    // jLabel8 to jLabel10 are empty and sit in column 2 of the bridge panel next to the timer
    // spinners, taking space in the grid.
    jLabel8.setText("");
    jLabel9.setText("");
    jLabel10.setText("");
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
    jLabel14.setText("Edge Port: ");
    jLabel15.setMaximumSize(new Dimension(121, 18));
    jLabel15.setMinimumSize(new Dimension(121, 18));
    jLabel15.setPreferredSize(new Dimension(121, 18));
    jLabel15.setText("Point-to-Point Link: ");
    jLabel16.setMaximumSize(new Dimension(121, 18));
    jLabel16.setMinimumSize(new Dimension(121, 18));
    jLabel16.setPreferredSize(new Dimension(121, 18));
    jLabel16.setText("Protocol Migration: ");
	jLabel17.setText("GE1");
	jLabel18.setToolTipText("");
	jLabel18.setText("GE2");
    jCheckBox1.setText("Enable");
    jCheckBox1.addActionListener(new com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.RSTP_Screen_jCheckBox1_actionAdapter(this));
    jCheckBox2.setText("Enable");
    jCheckBox2.addActionListener(new com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.RSTP_Screen_jCheckBox2_actionAdapter(this));
    jCheckBox3.setText("Default");
    jCheckBox3.addActionListener(new com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.RSTP_Screen_jCheckBox3_actionAdapter(this));
    jCheckBox4.setText("Default");
    jCheckBox4.addActionListener(new com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.RSTP_Screen_jCheckBox4_actionAdapter(this));
    jCheckBox5.setText("Edge");
    jCheckBox6.setText("Edge");
    jCheckBox7.setText("Check");
    jCheckBox8.setText("Check");
    jSpinner1.setPreferredSize(new Dimension(27, 24));
    jSpinner2.setPreferredSize(new Dimension(27, 24));
  	jSpinner3.setPreferredSize(new Dimension(27, 24));
  	jSpinner4.setPreferredSize(new Dimension(27, 24));
  	jSpinner5.setPreferredSize(new Dimension(27, 24));
  	jSpinner6.setPreferredSize(new Dimension(27, 24));
  	jSpinner7.setPreferredSize(new Dimension(27, 24));
  	jSpinner8.setPreferredSize(new Dimension(27, 24));
  	jSpinner9.setPreferredSize(new Dimension(27, 24));
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.RSTP_Screen_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.RSTP_Screen_commitBtn_actionAdapter(this));
    submitBtn.setText("Submit");
    submitBtn.addKeyListener(new com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.RSTP_Screen_submitBtn_keyAdapter(this));
    submitBtn.addActionListener(new com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.RSTP_Screen_submitBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.RSTP_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.RSTP_Screen_refreshBtn_actionAdapter(this));
    jPanel4.setBorder(border7);
    jPanel4.add(refreshBtn,null);
    jPanel4.add(submitBtn, null);
    jPanel4.add(commitBtn, null);
    this.add(jPanel1,  new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel2,  new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel3,  new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel4,   new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

    jPanel1.add(jLabel1,    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
    jPanel1.add(jLabel2,    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 30), 0, 0));
    jPanel1.add(jRadioButton1,   new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
    jPanel1.add(jRadioButton2,   new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 10), 0, 0));
    jPanel1.add(jComboBox1,    new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 0), 0, 0));
    jPanel2.add(jLabel3,       new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
    jPanel2.add(jSpinner1,     new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
    jPanel2.add(jLabel4,        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
    jPanel2.add(jSpinner2,     new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
    jPanel2.add(jLabel8,     new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
    jPanel2.add(jLabel5,         new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 3), 0, 0));
    jPanel2.add(jSpinner3,     new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
          ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
    jPanel2.add(jLabel9,    new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
    jPanel2.add(jSpinner4,        new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
    jPanel2.add(jLabel10,        new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
    jPanel2.add(jSpinner5,    new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
          ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 0), 0, 0));
	  jPanel2.add(jLabel7,    new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 30), 0, 0));
    // Port widgets use two grid columns per port: GE1 starts at column 1 and GE2 at column 3. The
    // Default checkboxes share row 3 with the path cost spinners.
    jPanel3.add(jLabel17,   new GridBagConstraints(1, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 16, -2));
	  jPanel3.add(jLabel18,   new GridBagConstraints(3, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 20, 5, 10), 0, 0));	
	  jPanel3.add(jLabel11,   new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));		  
	  jPanel3.add(jCheckBox1,    new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
	  jPanel3.add(jCheckBox2,    new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
	  jPanel3.add(jLabel12,    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));	
	  jPanel3.add(jSpinner6,     new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
      jPanel3.add(jSpinner7,     new GridBagConstraints(3, 2, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 20, 0, 10), 0, 0));  
    jPanel3.add(jLabel13,      new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
    jPanel3.add(jSpinner8,      new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
	jPanel3.add(jSpinner9,      new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 20, 0, 10), 0, 0));    
    jPanel3.add(jCheckBox5,     new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
    jPanel3.add(jLabel14,    new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
    jPanel3.add(jCheckBox6,    new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
    jPanel3.add(jLabel15, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
    jPanel3.add(jComboBox2,   new GridBagConstraints(1, 5, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
    jPanel3.add(jComboBox3,   new GridBagConstraints(3, 5, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 20, 0, 10), 0, 0));  
	jPanel3.add(jCheckBox7,   new GridBagConstraints(1, 6, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
    jPanel3.add(jLabel16,     new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 30), 0, 0));
    jPanel3.add(jCheckBox3,    new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 5), 0, 0));
    jPanel3.add(jCheckBox4,    new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 5), 0, 0));
   buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);
	jPanel2.add(jLabel6,   new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 7), 0, 0));	  
	jPanel3.add(jCheckBox8,  new GridBagConstraints(3, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 5, 0), 0, 0));		
	// Bridge Priority and the two port priority spinners cannot be typed into.
	jSpinner1.setEditable(false);
	jSpinner6.setEditable(false);
	jSpinner7.setEditable(false);
	// Index 0 stands for version value 0 and index 1 for version value 2; run and configure rely
	// on this order when converting between the device value and the combo box.
	jComboBox1.addItem("STP Compatible");
  	jComboBox1.addItem("RSTP");
  	// The Yes, No, Auto order is shared by both point-to-point combo boxes. No code here reads or
  	// writes their selection.
  	jComboBox2.addItem("Yes");
  	jComboBox2.addItem("No");
  	jComboBox2.addItem("Auto");
  	jComboBox3.addItem("Yes");
  	jComboBox3.addItem("No");
  	jComboBox3.addItem("Auto");
	// Disable is selected first and then setScreenComponetStatus(false) follows, matching the
	// disabled state.
	jRadioButton2.setSelected(true);
	setScreenComponetStatus(false);

    // set font
    UIUtil.setAllComponentFont(this);
    // initialize a MiniDslamUitl
    miniDslamUtil = new SNMPUtil(applet);
	// Registering this screen as the listener is what routes SET results into setResult.
	miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  public void setBusyCursor() {
    setCursor(com.evderel.ems.ipdslam.client.common.util.UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    setCursor(com.evderel.ems.ipdslam.client.common.util.UIUtil.getNormalCursor());
  }

  /**
   * Enables or disables all three action buttons together. run, configure and setResult call it to
   * block new actions while a request is running.
   */
  public void setBtnState(boolean state) {
    refreshBtn.setEnabled(state);
    submitBtn.setEnabled(state);
    commitBtn.setEnabled(state);
  }

  public void clearScreen() {
  }

  /**
   * Passes the given properties to the shared ParameterObject that the SNMP util and the commit
   * dialog use.
   */
  public void setProperties(Properties properties) {
    po.setParameters(properties);
  }
   /**
    * Enables or disables every GE1 port widget except the Default checkbox. run calls it with the
    * outcome of the port-1 query.
    */
   public void setGB1State(boolean flag){
        jCheckBox1.setEnabled(flag);
        jSpinner6.setEnabled(flag);
        jSpinner8.setEnabled(flag);
        jCheckBox5.setEnabled(flag);
        jCheckBox7.setEnabled(flag);
    }

    /**
     * Same as setGB1State for the GE2 column widgets.
     */
    public void setGB2State(boolean flag){
        jCheckBox2.setEnabled(flag);
        jSpinner7.setEnabled(flag);
        jSpinner9.setEnabled(flag);
        jCheckBox6.setEnabled(flag);
         jCheckBox8.setEnabled(flag);
    }

  /**********************************************************************************************
   * CustomInterface implementation.
   **********************************************************************************************/
  public void customInit(Applet applet) {
	// Hides Tx Hold Count, the point-to-point rows and both Default checkboxes for this device.
	// The hidden widgets are still enabled and disabled by the other methods.
	jSpinner5.setVisible(false);
	jLabel7.setVisible(false);
	jLabel15.setVisible(false);
	jComboBox2.setVisible(false);
	jComboBox3.setVisible(false);
	jCheckBox3.setVisible(false);
	jCheckBox4.setVisible(false);
	// The parameter object must be given to the util before the query thread starts, because run
	// uses the util right away.
	miniDslamUtil.setParameterObject(po);
    // start a thread to read device
    startQueryThread();
  }
  /**
   * Stops any running query by way of stopQueryThread.
   */
  public void destroy() {
    stopQueryThread();
  }

  /**********************************************************************************************
   * implementation of Runnable.
   **********************************************************************************************/
  public void startQueryThread() {
	// Clears the stop flag before starting, otherwise a new run would be cut short by an earlier
	// stop. An earlier thread is not stopped here; only its reference is replaced.
	isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Sets the flag first so that run, once its current query returns, sees it and exits. The
   * interrupt is sent to the thread that is still referenced.
   */
  public void stopQueryThread() {
   isThreadStop = true;
   if (queryThread!=null) {           
      queryThread.interrupt();            
   }     
   queryThread = null;    
  }

  /**
   * Reads the device in three steps: the bridge values, then port 1, then port 2. It blocks the
   * buttons and shows a busy cursor until it finishes. A failed bridge query ends the run with
   * only Refresh re-enabled. A failed port query just disables that port's widgets. A later value
   * that fails to cast is caught below, and buttons and cursor are then restored normally.
   */
  public void run() {
    setBusyCursor();
    setBtnState(false);
    clearScreen();
    try {
      Object values = miniDslamUtil.queryValues(queryOIDList1,SNMPUtil.QUERY_TYPE_MULTI);
      if (isThreadStop) {
        return;
      }
      // A timeout gets its own message. Any other error shows the util's last error string. Only
      // Refresh comes back, so a retry is the only action offered.
      if ( values == null || values instanceof SnmpNull) {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(com.evderel.ems.ipdslam.client.common.util.UIUtil.getFrame(this),
             "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
              JOptionPane.ERROR_MESSAGE);
        } else {
          SNMPUtil.showStatus(com.evderel.ems.ipdslam.client.common.util.UIUtil.getFrame(this),
             "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
        }
        refreshBtn.setEnabled(true);
        setNormalCursor();
        return;
      }
      SnmpVar[] vars = (SnmpVar[])values;
      // A status of 1 selects Enable and enables the settings. Any other value selects Disable and
      // disables them.
      int administatrivestatus = ((SnmpInt) (vars[0])).intValue();
       if(administatrivestatus ==1) {
        jRadioButton1.setSelected(true);
		setScreenComponetStatus(true);
      }
      else {
         jRadioButton2.setSelected(true);
		setScreenComponetStatus(false);
      }
      // Version 0 selects "STP Compatible" and 2 selects "RSTP". Any other value leaves the combo
      // box as it was.
      int version =((SnmpInt) (vars[1])).intValue();
      if(version == 0) {
        jComboBox1.setSelectedIndex(0);
      }
      if(version == 2) {
        jComboBox1.setSelectedIndex(1);
      }
      int priority =((SnmpInt) (vars[2])).intValue();
      jSpinner1.getModel().setValue(new Integer(priority));
      int maxAge =((SnmpInt) (vars[3])).intValue();
      jSpinner2.getModel().setValue(new Integer(maxAge));
      int helloTime =((SnmpInt) (vars[4])).intValue();
      jSpinner3.getModel().setValue(new Integer(helloTime));
      int forwardDelay =((SnmpInt) (vars[5])).intValue();
      jSpinner4.getModel().setValue(new Integer(forwardDelay));

       // Builds per-port OIDs. For example, the Port Enable column
       // ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.5" becomes ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.5.1" for
       // port 1 and ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.5.2" for port 2.
       String [] temp1 = new String[queryOIDList2.length];
        String [] temp2 = new String[queryOIDList2.length];
        for(int i=0; i<temp1.length; i++){
            temp1[i] = queryOIDList2[i] + ".1";
            temp2[i] = queryOIDList2[i] + ".2";
        }

         values = miniDslamUtil.queryValues(temp1,SNMPUtil.QUERY_TYPE_MULTI);
     if (isThreadStop) {
        return;
      }
      // Enabling the port widgets first lets setActionJCheckBox1 below narrow them by the Port
      // Enable value read here.
      if ( values != null && !(values instanceof SnmpNull)) {
        gb1State = true;
        setGB1State(true);
        vars = (SnmpVar[])values;
        int portEnable =((SnmpInt) (vars[0])).intValue();
        if(portEnable == 1)
            jCheckBox1.setSelected(true);
        else
            jCheckBox1.setSelected(false);
        // Applied right after Port Enable is set, so a port read as disabled greys out its
        // priority, cost, edge and migration widgets again.
        setActionJCheckBox1();
        int portPriority =((SnmpInt) (vars[1])).intValue();
        jSpinner6.getModel().setValue(new Integer(portPriority));

        int rstpPortPathCost =((SnmpInt) (vars[2])).intValue();
        jSpinner8.getModel().setValue(new Integer(rstpPortPathCost));

        int rstpPortEdgePort =((SnmpInt) (vars[3])).intValue();
        if (rstpPortEdgePort == 1){
            jCheckBox5.setSelected(true);
        }else
            jCheckBox5.setSelected(false);

        int rstpPortProtocolMigration =((SnmpInt) (vars[4])).intValue();
        if (rstpPortProtocolMigration == 1)
            jCheckBox7.setSelected(true);
         else
            jCheckBox7.setSelected(false);
      }
      else{
          // A port the device did not answer for stays disabled, and configure will not write it.
          gb1State = false;
         setGB1State(false);
     }

         // There is no stop check after this port-2 query; it is the last one.
         values = miniDslamUtil.queryValues(temp2,SNMPUtil.QUERY_TYPE_MULTI);
      if ( values != null && !(values instanceof SnmpNull)) {
        gb2State = true;
        setGB2State(true);
        vars = (SnmpVar[])values;
       int portEnable=((SnmpInt) (vars[0])).intValue();
        if(portEnable == 1)
            jCheckBox2.setSelected(true);
        else
            jCheckBox2.setSelected(false);
        // Narrows the GE2 widgets by the Port Enable value just read, as for port 1.
        setActionJCheckBox2();
        int portPriority =((SnmpInt) (vars[1])).intValue();
        jSpinner7.getModel().setValue(new Integer(portPriority));

        int rstpPortPathCost =((SnmpInt) (vars[2])).intValue();
        jSpinner9.getModel().setValue(new Integer(rstpPortPathCost));

        int rstpPortEdgePort =((SnmpInt) (vars[3])).intValue();
        if (rstpPortEdgePort == 1){
            jCheckBox6.setSelected(true);
        }else
            jCheckBox6.setSelected(false);

        int rstpPortProtocolMigration =((SnmpInt) (vars[4])).intValue();
        if (rstpPortProtocolMigration == 1)
            jCheckBox8.setSelected(true);
         else
             jCheckBox8.setSelected(false);
      }
      else{
          gb2State = false;
         setGB2State(false);
      }
	// setGB1State and setGB2State enable their widgets whatever the status value was. If the
	// device reported Disable, everything is disabled again here.
	if(jRadioButton2.isSelected())
		setScreenComponetStatus(false);
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
    setBtnState(true);
    setNormalCursor();
  }

 /**
  * Reads the widgets into three int arrays, checks two timer rules and stops with a warning if one
  * fails. It then sends the bridge values, followed by each port whose last query succeeded. On
  * the normal path the buttons stay disabled; setResult re-enables them when the util reports
  * back. Only an exception re-enables them here.
  */
 public void configure() {
    setBusyCursor();
    setBtnState(false);
    SnmpVar[] vars;
     // re-config rstp
     String[] oids1 = {
        ".1.3.6.1.4.1.3646.1300.8.2.4.1.1.0",
       ".1.3.6.1.4.1.3646.1300.8.2.4.1.2.0",
      ".1.3.6.1.4.1.3646.1300.8.2.4.1.4.0",
       ".1.3.6.1.4.1.3646.1300.8.2.4.1.12.0",
       ".1.3.6.1.4.1.3646.1300.8.2.4.1.13.0",
       ".1.3.6.1.4.1.3646.1300.8.2.4.1.14.0"};

      // Four OIDs per port: enable, priority, path cost and protocol migration. Edge port is not
      // in this list and is written by its own call below.
      String [] oids2 = {
        ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.5.1",
        ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.3.1",
        ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.6.1",
        ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.12.1"};
         String [] oids2Gb2 = {
            ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.5.2",
             ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.3.2",
              ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.6.2",
              ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.12.2"};
              
          // values1 follows the order of oids1. values2 and values3 hold one port each: 0 enable,
          // 1 priority, 2 path cost, 3 edge, 4 migration.
          int[] values1 = new int[6];
          int[] values2 = new int[5];
          int[] values3 = new int[5];
  	    if(jRadioButton1.isSelected())
          values1[0] =1;
        else
          values1[0] =0;

        // Maps the combo box back to the device value: index 0 sends 0 and any other index sends
        // 2.
        if(jComboBox1.getSelectedIndex() == 0)
            values1[1] =0;
	    else values1[1] =2;
        values1[2]= ((Integer)jSpinner1.getModel().getValue()).intValue();
        values1[3]= ((Integer)jSpinner2.getModel().getValue()).intValue();
        values1[4]= ((Integer)jSpinner3.getModel().getValue()).intValue();
        values1[5]= ((Integer)jSpinner4.getModel().getValue()).intValue();

        // For example, Max Age 6 with Hello Time 3 needs 6 >= 2*(3+1) = 8 and is rejected. Max Age
        // 20 with Hello Time 2 passes, since 20 >= 6.
        if(values1[3]<2*(values1[4]+1)){
            JOptionPane.
			showConfirmDialog(
			com.evderel.ems.ipdslam.client.common.util.UIUtil.getFrame(this),
			"Please follow the rule: \"Max Age\" >= 2 * (\"Hello Time\" + 1)!",
			"Invalid Value", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            setBtnState(true);
			setNormalCursor();
			return;
          }
        // For example, Max Age 20 with Forward Delay 15 passes, because (15-1)*2 = 28 >= 20. With
        // Forward Delay 10, (10-1)*2 = 18 < 20 and the submit stops before any SET.
        if(((values1[5]-1)*2)<values1[3]){
            JOptionPane.
			showConfirmDialog(
			com.evderel.ems.ipdslam.client.common.util.UIUtil.getFrame(this),
			"Please follow the rule: \"Max Age\" <= 2 * (\"ForwardDelay\" - 1)!",
			"Invalid Value", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
             setBtnState(true);
			setNormalCursor();
			return;
        }
          vars =new SnmpVar[]{
              new SnmpInt(values1[0]),
              new SnmpInt(values1[1]),
              new SnmpInt(values1[2]),
              new SnmpInt(values1[3]),
              new SnmpInt(values1[4]),
              new SnmpInt(values1[5])
               };

        try{
          // The bridge SET is sent before the port SETs. An exception in any call skips the port
          // writes that follow and lands in the catch below.
          miniDslamUtil.setValues(oids1,vars, SNMPUtil.SET_MULTIPLE_VALUE, "RSTPSetting");
          // gb1State comes from the last query, so a port that did not answer then is left
          // unwritten even if its widgets hold values.
          if(gb1State){
              if(jCheckBox1.isSelected())
                  values2[0] =1;
              else
                  values2[0] =0;
              values2[1]= ((Integer)jSpinner6.getModel().getValue() ).intValue();
              values2[2]= ((Integer)jSpinner8.getModel().getValue() ).intValue();
              if(jCheckBox5.isSelected())
                  values2[3]= 1;
              else
                   values2[3]= 0;

                if(jCheckBox7.isSelected())
                  values2[4]= 1;
              else
                  values2[4]= 0;

        // values2[3] is left out so the four values line up with oids2: enable, priority, path
        // cost, then migration from index 4.
        vars =new SnmpVar[]{new SnmpInt(values2[0]),new SnmpInt(values2[1]),new SnmpInt(values2[2]),new SnmpInt(values2[4])
           };

          miniDslamUtil.setValues(oids2,vars, SNMPUtil.SET_MULTIPLE_VALUE, "GB1RSTPSetting");
          // the edge port flag is set on its own
          miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.8.2.4.2.1.11.1",new SnmpInt(values2[3]), "GB1Egde RSTPSetting");
	}
		// Same steps as for port 1, using the GE2 widgets, the index-2 OIDs and values3.
		if(gb2State){
          if(jCheckBox2.isSelected())
              values3[0] =1;
          else
              values3[0] =0;
          values3[1]= ((Integer)jSpinner7.getModel().getValue() ).intValue();
          values3[2]= ((Integer)jSpinner9.getModel().getValue() ).intValue();
          if(jCheckBox6.isSelected())
            values3[3]= 1;
          else
            values3[3]= 0;

           if(jCheckBox8.isSelected())
            values3[4]= 1;
          else
            values3[4]= 0;

            // Skips values3[3] for the same reason as for port 1, so the values match oids2Gb2.
            vars =new SnmpVar[]{new SnmpInt(values3[0]),new SnmpInt(values3[1]),new SnmpInt(values3[2]),new SnmpInt(values3[4])
          };
 		
		miniDslamUtil.setValues(oids2Gb2,vars, SNMPUtil.SET_MULTIPLE_VALUE, "GB2RSTPSetting");
                miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.8.2.4.2.1.11.2",new SnmpInt(values3[3]), "GB2Egde RSTPSetting");
	}
        }catch(Exception ex){
            // The exception text is shown in a status dialog, and the buttons and cursor come back
            // because no result will re-enable them.
            ex.printStackTrace();
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", ex.toString(), 0);
            setBtnState(true);
            setNormalCursor();
        }
        // Arms setResult so that the next successful result starts one re-read of the device.
        refreshflag = true;
  }
  /**
   * Called through the ConfigResultListener registered in jbInit. Every result re-enables the
   * buttons. A failure shows a timeout message, which also disables Submit, or the util's detailed
   * result. A success starts a single re-query while refreshflag is set.
   */
  public void setResult(ConfigResultEvent event) {
    setBtnState(true);
    Vector results = SNMPUtil.getConfigResult(event);
    if (!SNMPUtil.isConfigSuccess(results)) {
      if (SNMPUtil.isTimeOut(results)) {
        SNMPUtil.showStatus(com.evderel.ems.ipdslam.client.common.util.UIUtil.getFrame(this),
          "Configuration Result",
          "Time out. Maybe device is unreachable or SNMP community is read only.",
          JOptionPane.ERROR_MESSAGE);
        submitBtn.setEnabled(false);
      } else {
        SNMPUtil.showSingleConfigResult(com.evderel.ems.ipdslam.client.common.util.UIUtil.getFrame(this), results);
      }
      setNormalCursor();
    } else {
      // Up to five SETs are sent per submit. If several successful results arrive, only the first
      // one passes this check and triggers a refresh.
      if(refreshflag == false)
       return;
      refreshflag = false;
      try{
          // This pauses the thread that delivers the result for one second before re-reading.
          Thread.sleep(1000);
      }catch(Exception e){
      }
     startQueryThread();
    }
  }

  /**
   * Enables or disables all settings widgets, but not the Port Enable checkboxes' own groups
   * alone. When enabling, each port's other widgets follow its Port Enable box, and each path cost
   * spinner is disabled while its Default box is ticked. Example: status true, GE1 enabled and
   * Default ticked leaves jSpinner8 disabled. Status true with GE1 unticked disables all of GE1's
   * widgets except jCheckBox1.
   */
  public void setScreenComponetStatus(boolean status){
    jCheckBox1.setEnabled(status);
    jCheckBox2.setEnabled(status);
    jCheckBox3.setEnabled(status);
    jCheckBox4.setEnabled(status);
    jCheckBox5.setEnabled(status);
    jCheckBox6.setEnabled(status);
    jCheckBox7.setEnabled(status);
    jCheckBox8.setEnabled(status);
    jSpinner1.setEnabled(status);
    jSpinner2.setEnabled(status);
    jSpinner3.setEnabled(status);
    jSpinner4.setEnabled(status);
    jSpinner5.setEnabled(status);
    jSpinner6.setEnabled(status);
    jSpinner7.setEnabled(status);
    jSpinner8.setEnabled(status);
    jSpinner9.setEnabled(status);
    jComboBox1.setEnabled(status);
    jComboBox2.setEnabled(status);
    jComboBox3.setEnabled(status);

        // Port 1's Enable checkbox itself stays enabled, so the user can switch the port back on.
        if(status == true&&!jCheckBox1.isSelected()){
        jCheckBox3.setEnabled(false);
        jCheckBox5.setEnabled(false);
        jCheckBox7.setEnabled(false);
        jSpinner6.setEnabled(false);
        jSpinner8.setEnabled(false);
        jComboBox2.setEnabled(false);
      }
	  
      if(status == true&&!jCheckBox2.isSelected()){
        jCheckBox4.setEnabled(false);
        jCheckBox6.setEnabled(false);
        jCheckBox8.setEnabled(false);
        jSpinner7.setEnabled(false);
        jSpinner9.setEnabled(false);
        jComboBox3.setEnabled(false);
      }
      // Runs after the blanket enable, so Default only overrides the path cost spinner for an
      // enabled port.
      if((status == true)&&(jCheckBox1.isSelected()))
          jSpinner8.setEnabled(!jCheckBox3.isSelected());

       if((status == true)&&(jCheckBox2.isSelected()))
           jSpinner9.setEnabled(!jCheckBox4.isSelected());
  }

  /**
   * Applies the GE1 Port Enable rule only while the bridge is set to Enable. Under Disable nothing
   * changes, and everything stays disabled.
   */
  public void setActionJCheckBox1(){
      if(jRadioButton1.isSelected())
    {
        boolean status = jCheckBox1.isSelected();
        jCheckBox3.setEnabled(status);
        jCheckBox5.setEnabled(status);
        jCheckBox7.setEnabled(status);
        jSpinner6.setEnabled(status);
        jSpinner8.setEnabled(status);
        jComboBox2.setEnabled(status);
         if(jCheckBox1.isSelected())
          jSpinner8.setEnabled(!jCheckBox3.isSelected());
    }
  }

  /**
   * GE2 counterpart of setActionJCheckBox1, driven by jCheckBox2 and jCheckBox4.
   */
  public void setActionJCheckBox2(){
       if(jRadioButton1.isSelected())
    {
      boolean status =jCheckBox2.isSelected();
      jCheckBox4.setEnabled(status);
      jCheckBox6.setEnabled(status);
      jCheckBox8.setEnabled(status);
      jSpinner7.setEnabled(status);
      jSpinner9.setEnabled(status);
      jComboBox3.setEnabled(status);
          if(jCheckBox2.isSelected())
          jSpinner9.setEnabled(!jCheckBox4.isSelected());
    }
  }

  /**
   * A ticked Default box disables the GE1 path cost spinner. This acts only when both the bridge
   * and the port are enabled, so it cannot re-enable a spinner that those settings disabled.
   */
  public void setActionJCheckBox3(){
      if(jRadioButton1.isSelected()&&jCheckBox1.isSelected()){
            boolean t = jCheckBox3.isSelected();
            jSpinner8.setEnabled(!t);
        }
  }

  /**
   * GE2 counterpart of setActionJCheckBox3, switching jSpinner9 by jCheckBox4.
   */
  public void setActionJCheckBox4(){
      if(jRadioButton1.isSelected()&&jCheckBox2.isSelected()){
            boolean t = jCheckBox4.isSelected();
            jSpinner9.setEnabled(!t);
        }
  }

  /**********************************************************************************************
   * java event handlers.
   **********************************************************************************************/
  public void jRadioButton1_actionPerformed(ActionEvent e) {
    setScreenComponetStatus(true);
  }

  public void jRadioButton2_actionPerformed(ActionEvent e) {
    setScreenComponetStatus(false);
  }

  public void jCheckBox1_actionPerformed(ActionEvent e) {
   setActionJCheckBox1();
  }

  public void jCheckBox2_actionPerformed(ActionEvent e) {
    setActionJCheckBox2();
  }

  public void jCheckBox3_actionPerformed(ActionEvent e) {
    setActionJCheckBox3();
  }

  public void jCheckBox4_actionPerformed(ActionEvent e) {
    setActionJCheckBox4();
  }

  /**
   * Starts a new query thread each time it is clicked.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Runs configure directly on the event thread, so its SNMP sets are made from the calling
   * thread.
   */
  public void submitBtn_actionPerformed(ActionEvent e) {
    configure();
  }

  /**
   * A new dialog is built on each click and given the shared ParameterObject before commit is
   * called.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this), applet);
    dlg.setParameterObject(po);
    dlg.commit();
  }
 /**
  * Enter released on the focused button acts as a click, and only while the button is enabled.
  * That keeps the keyboard from firing an action that setBtnState has blocked.
  */
 void refreshBtn_keyReleased(KeyEvent e) {
  switch (e.getKeyCode())
  {
    case KeyEvent.VK_ENTER :
      if(refreshBtn.isEnabled()) {
        refreshBtn.doClick();
      }
  }
 }

 /**
  * Same Enter-key handling as refreshBtn_keyReleased, for Submit.
  */
 void submitBtn_keyReleased(KeyEvent e) {
   if (e.getKeyCode()== KeyEvent.VK_ENTER)
    if(submitBtn.isEnabled()) {
        submitBtn.doClick();
    }
  }

 /**
  * Same Enter-key handling as refreshBtn_keyReleased, for Commit.
  */
 void commitBtn_keyReleased(KeyEvent e) {
   if (e.getKeyCode()== KeyEvent.VK_ENTER)
    if(commitBtn.isEnabled()) {
        commitBtn.doClick();
    }
   }
}
