/*
 * Swing panel that reads a device's Rapid Spanning Tree settings over SNMP, lets the user edit
 * them, and writes them back. A background thread running run() first fetches six bridge-wide
 * scalars, then the per-port rows indexed 1 and 2 (shown as GE1 and GE2), and loads each answer
 * into its widget. configure() goes the other way: it checks two timer rules, then sends the
 * bridge values and each port that answered the last query through the shared SNMPUtil. Set
 * outcomes come back through setResult, which after a success waits a second and starts a fresh
 * query so the screen shows what the device now holds. setScreenComponetStatus and the
 * setActionJCheckBox methods keep each port's controls enabled or greyed according to the bridge
 * and port enable choices.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Besides being the panel, the class is its own query Runnable and the listener for SNMP set
 * results, so the widgets, the port-presence flags and the stop flag are shared between the Swing
 * thread, the query thread and whichever thread delivers setResult.
 */
public class RSTP_Screen
    extends JPanel
    implements CustomInterface,
          Runnable,
          ConfigResultListener {

//for config use
  public boolean refreshflag = true;
  //state of gb1
  private boolean gb1State = false;
  //state of gb2
  private boolean gb2State = false;

  //Parameter Object
  private ParameterObject po = new ParameterObject();
  //Applet Object
  private Applet applet = null;
  //SNMP Sync Util
  private SNMPUtil miniDslamUtil = null;
  //server connection thread
  private Thread queryThread = null;
  //thread stop?
  private boolean isThreadStop = false;
  /**
   * Six bridge scalar OIDs, each ending in .0; run() reads the answers by position, so index 0
   * must stay admin state, 1 version, 2 bridge priority, 3 max age, 4 hello time and 5 forward
   * delay. configure() keeps its own list in the same order.
   */
  private String[] queryOIDList1 = {
      ".1.3.6.1.4.1.3646.1300.8.2.4.1.1.0", //rstp admin state
      ".1.3.6.1.4.1.3646.1300.8.2.4.1.2.0", //rstp version
      ".1.3.6.1.4.1.3646.1300.8.2.4.1.4.0", //rstp bridge priority
      ".1.3.6.1.4.1.3646.1300.8.2.4.1.12.0", //rstp max age
      ".1.3.6.1.4.1.3646.1300.8.2.4.1.13.0", //rstp hello age
      ".1.3.6.1.4.1.3646.1300.8.2.4.1.14.0", //rstp forward delay
  };

  /**
   * Per-port column OIDs without a row index; run() appends .1 and .2 to each to build the GE1 and
   * GE2 queries and reads the answers by position: 0 enable, 1 priority, 2 path cost, 3 edge, 4
   * point-to-point link.
   */
  private String[] queryOIDList2 = {
      ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.5", //rstp port enable


      ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.3", //rstp port priority
      ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.6", //rstp port path cost
      ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.11", //rstp port edge port
      ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.12" //rstp port p2p link mode
  };

  /*panels*/
  JPanel jPanel1 = new JPanel();
  /**
   * jPanel1 to jPanel3 hold the admin status, bridge parameter and port setting sections, each
   * with its own GridBagLayout; jPanel4 holds the button strip.
   */
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();

  /*border*/
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  /**
   * Each titled border wraps its own etched border; border2, border4 and border6 go on jPanel1,
   * jPanel2 and jPanel3 in jbInit.
   */
  Border border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
  Border border2 = new TitledBorder(border1, "RSTP Administrative Status");
  Border border3 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
  Border border4 = new TitledBorder(border3, "RSTP Bridge Parameter");
  Border border5 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
  Border border6 = new TitledBorder(border5, "RSTP Port Setting");

  /*labels*/
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  /*radio buttons*/
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  //rstp version selector
  JComboBox jComboBox1 = new JComboBox();

  /*bridge parameter panel components*/
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  /**
   * Labels for the five bridge parameter rows; jLabel7 (Tx Hold Count) is hidden with its spinner
   * in customInit.
   */
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  //bridge priority
  NumberJSpinner jSpinner1 = new NumberJSpinner(10, 0, 61440, 4096, "Bridge Priority");
  //max age
  NumberJSpinner jSpinner2 = new NumberJSpinner(10, 6, 40, 1, "Max Age");
  //hello time
  NumberJSpinner jSpinner3 = new NumberJSpinner(10, 1, 10, 1, "Hello Time");
  //forward delay
  NumberJSpinner jSpinner4 = new NumberJSpinner(10, 4, 30, 1, "Forward Delay");
  //tx hold count, hidden in customInit
  NumberJSpinner jSpinner5 = new NumberJSpinner(10, 0, 10, 1, "Tx Hold Count");
  /**
   * jLabel8 to jLabel10 carry empty text and sit in column 2 with weightx 1.0, so they take the
   * spare width to the right of the spinners.
   */
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();

  /*port setting panel components*/
  JLabel jLabel11 = new JLabel();
  /**
   * Row labels for the port section, all in column 0; jLabel15 is hidden in customInit together
   * with both point-to-point link combo boxes.
   */
  JLabel jLabel12 = new JLabel();
  JLabel jLabel13 = new JLabel();
  JLabel jLabel14 = new JLabel();
  JLabel jLabel15 = new JLabel();
  JLabel jLabel16 = new JLabel();
  //gb1 label
  JLabel jLabel17 = new JLabel();
  //gb2 label
  JLabel jLabel18 = new JLabel();
  //enable gb1
  JCheckBox jCheckBox1 = new JCheckBox();
  //enable gb2
  JCheckBox jCheckBox2 = new JCheckBox();
  //gb1 port prio
  NumberJSpinner jSpinner6 = new NumberJSpinner(0, 0, 240, 16, "GE1 Port Priority");
  //gb2 port prio
  NumberJSpinner jSpinner7 = new NumberJSpinner(0, 0, 240, 16, "GE2 Port Priority");
  //gb1 default path cost check box
  JCheckBox jCheckBox3 = new JCheckBox();
  //gb2 default path cost check box
  JCheckBox jCheckBox4 = new JCheckBox();
  //gb1 path cost
  NumberJSpinner jSpinner8 = new NumberJSpinner(10, 1, 200000000, 1, "GE1 Path Cost");
  //gb2 path cost
  NumberJSpinner jSpinner9 = new NumberJSpinner(10, 1, 200000000, 1, "GE2 Path Cost");
  //gb1 edge port
  JCheckBox jCheckBox5 = new JCheckBox();
  //gb2 edge port
  JCheckBox jCheckBox6 = new JCheckBox();
  //gb1 point-to-point link selector
  JComboBox jComboBox2 = new JComboBox();
  //gb2 point-to-point link selector
  JComboBox jComboBox3 = new JComboBox();
  //gb1 protocol migration check
  JCheckBox jCheckBox7 = new JCheckBox();
  //gb2 protocol migration check
  JCheckBox jCheckBox8 = new JCheckBox();
  GridBagLayout gridBagLayout4 = new GridBagLayout();

  /**
   * Button strip added as the last row of the panel with a raised etched border.
   */
  JPanel jPanel4 = new JPanel();
  JButton commitBtn = new JButton();
  JButton submitBtn = new JButton();
  JButton refreshBtn = new JButton();
  Border border7 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(148, 145, 140));
  /**
   * Groups the Enable and Disable radio buttons so selecting one clears the other; which one is
   * selected drives setScreenComponetStatus and the admin state written by configure().
   */
  ButtonGroup buttonGroup1 = new ButtonGroup();

  /*default constructor*/
  public RSTP_Screen() {
    // Exceptions while building the widgets are printed and swallowed, so the constructor can
    // return a partly built panel.
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /*for applet use*/
  public RSTP_Screen(Applet applet) {
    // The applet must be stored before jbInit, because jbInit passes it to the SNMPUtil
    // constructor; the no-argument constructor leaves it null there.
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Test entry point that shows the panel alone in an 800 by 600 frame and hands it to
   * SNMPUtil.initForTest.
   */
  public static void main(String[] args) {
    JFrame jFrame1 = new JFrame();
    jFrame1.setTitle("RSTP Setting Screen Test");
    jFrame1.setSize(800, 600);
    RSTP_Screen rstpScreen = new RSTP_Screen();
    jFrame1.getContentPane().add(rstpScreen);
    jFrame1.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    jFrame1.setVisible(true);
    jFrame1.show();

    //call customInit function to start query
    SNMPUtil.initForTest(rstpScreen);
  }

  /*job of initialize*/
  private void jbInit() throws Exception {
    // Builds every widget, lays the four sections out in a single column, fills the combo boxes,
    // starts in the Disabled state and creates the SNMP helper; no device query happens here.
    this.setLayout(gridBagLayout1);

    jPanel1.setBorder(border2); //administrative status panel
    jPanel1.setLayout(gridBagLayout2);

    jPanel2.setBorder(border4); //bridge parameter panel
    jPanel2.setLayout(gridBagLayout3);

    jPanel3.setBorder(border6); //port setting panel
    jPanel3.setLayout(gridBagLayout4);

/*placement administrative status panel components*/
    jLabel1.setText("Administrative Status: ");

    // The fixed 121 by 18 size makes the label column of this section at least 121 pixels wide;
    // the port section labels get the same size below.
    jLabel2.setMaximumSize(new Dimension(121, 18));
    jLabel2.setMinimumSize(new Dimension(121, 18));
    jLabel2.setPreferredSize(new Dimension(121, 18));
    jLabel2.setText("Version: ");

    jRadioButton1.setText("Enable");
    jRadioButton1.addActionListener(new RSTP_Screen_jRadioButton1_actionAdapter(this));

    jRadioButton2.setText("Disable");
    jRadioButton2.addActionListener(new RSTP_Screen_jRadioButton2_actionAdapter(this));

    /*placement bridge parameter components*/
    jLabel3.setMaximumSize(new Dimension(121, 18));
    jLabel3.setMinimumSize(new Dimension(121, 18));
    jLabel3.setPreferredSize(new Dimension(121, 18));
    jLabel3.setText("Bridge Priority: ");

    jLabel4.setText("Max Age (sec): ");

    jLabel5.setText("Hello time (sec): ");

    jLabel6.setText("Forward Delay (sec): ");

    jLabel7.setText("Tx Hold Count: ");

    jLabel8.setText("");
    jLabel9.setText("");
    jLabel10.setText("");

    /*placement port setting components*/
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
    jCheckBox1.addActionListener(new RSTP_Screen_jCheckBox1_actionAdapter(this));

    jCheckBox2.setText("Enable");
    jCheckBox2.addActionListener(new RSTP_Screen_jCheckBox2_actionAdapter(this));

    jCheckBox3.setText("Default");
    jCheckBox3.addActionListener(new RSTP_Screen_jCheckBox3_actionAdapter(this));

    jCheckBox4.setText("Default");
    jCheckBox4.addActionListener(new RSTP_Screen_jCheckBox4_actionAdapter(this));

    // The Edge and Check boxes get no listener; run() sets them from the device and configure()
    // reads them.
    jCheckBox5.setText("Edge");
    jCheckBox6.setText("Edge");

    jCheckBox7.setText("Check");
    jCheckBox8.setText("Check");

    //change the preferred size of spinners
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
    commitBtn.addKeyListener(new RSTP_Screen_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new RSTP_Screen_commitBtn_actionAdapter(this));

    submitBtn.setText("Submit");
    submitBtn.addKeyListener(new RSTP_Screen_submitBtn_keyAdapter(this));
    submitBtn.addActionListener(new RSTP_Screen_submitBtn_actionAdapter(this));

    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new RSTP_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new RSTP_Screen_refreshBtn_actionAdapter(this));

    jPanel4.setBorder(border7);
    // Added in the order Refresh, Submit, Commit, which is their left-to-right order under the
    // panel's default flow layout.
    jPanel4.add(refreshBtn);
    jPanel4.add(submitBtn);
    jPanel4.add(commitBtn);

    // The three sections share extra height equally through weighty 1.0 and fill their cells; the
    // button strip at row 3 has weighty 0.0, so it keeps its natural height and only stretches
    // sideways.
    this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                                             GridBagConstraints.CENTER,
                                             GridBagConstraints.BOTH,
                                             new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel2, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                                             GridBagConstraints.CENTER,
                                             GridBagConstraints.BOTH,
                                             new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel3, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
                                             GridBagConstraints.CENTER,
                                             GridBagConstraints.BOTH,
                                             new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel4, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0,
                                         GridBagConstraints.CENTER,
                                         GridBagConstraints.HORIZONTAL,
                                         new Insets(0, 0, 0, 0), 0, 0));

    jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(5, 10, 0, 30), 0, 0));
    jPanel1.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(5, 10, 5, 30), 0, 0));
    // Enable and Disable sit in columns 1 and 2 of row 0; the version combo takes column 1 of row
    // 1.
    jPanel1.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                                      GridBagConstraints.WEST,
                                                      GridBagConstraints.NONE,
                                                      new Insets(5, 0, 0, 0), 0, 0));
    jPanel1.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0,
                                                      GridBagConstraints.WEST,
                                                      GridBagConstraints.NONE,
                                                      new Insets(5, 20, 0, 10), 0, 0));
    jPanel1.add(jComboBox1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                                   GridBagConstraints.CENTER,
                                                   GridBagConstraints.
                                                   HORIZONTAL,
                                                   new Insets(5, 0, 5, 0), 0, 0));

    jPanel2.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(5, 10, 0, 30), 0, 0));
    jPanel2.add(jSpinner1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                                  GridBagConstraints.CENTER,
                                                  GridBagConstraints.HORIZONTAL,
                                                  new Insets(5, 0, 0, 0), 0, 0));
    jPanel2.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(5, 10, 0, 30), 0, 0));
    jPanel2.add(jSpinner2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                                  GridBagConstraints.CENTER,
                                                  GridBagConstraints.HORIZONTAL,
                                                  new Insets(5, 0, 0, 0), 0, 0));
    jPanel2.add(jLabel8, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(5, 10, 0, 10), 0, 0));
    jPanel2.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(5, 10, 0, 3), 0, 0));
    jPanel2.add(jSpinner3, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                                                  GridBagConstraints.CENTER,
                                                  GridBagConstraints.HORIZONTAL,
                                                  new Insets(5, 0, 0, 0), 0, 0));
    jPanel2.add(jLabel9, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(5, 10, 0, 10), 0, 0));
    jPanel2.add(jSpinner4, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                                                  GridBagConstraints.CENTER,
                                                  GridBagConstraints.HORIZONTAL,
                                                  new Insets(5, 0, 0, 0), 0, 0));
    jPanel2.add(jLabel10, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0,
                                                 GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(5, 10, 0, 10), 0,
                                                 0));
    jPanel2.add(jSpinner5, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
                                                  GridBagConstraints.CENTER,
                                                  GridBagConstraints.HORIZONTAL,
                                                  new Insets(5, 0, 5, 0), 0, 0));
    jPanel2.add(jLabel7, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(5, 10, 5, 30), 0, 0));

    // Port grid: column 0 holds the row labels, GE1 controls start in column 1 and GE2 controls in
    // column 3, and the headers and several controls span two columns.
    jPanel3.add(jLabel17, new GridBagConstraints(1, 0, 2, 1, 0.0, 0.0,
                                                 GridBagConstraints.CENTER,
                                                 GridBagConstraints.NONE,
                                                 new Insets(5, 0, 5, 0),
                                                 16, -2));
    jPanel3.add(jLabel18, new GridBagConstraints(3, 0, 2, 1, 0.0, 0.0,
                                                 GridBagConstraints.CENTER,
                                                 GridBagConstraints.NONE,
                                                 new Insets(5, 20, 5, 10), 0, 0));
    jPanel3.add(jLabel11, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(5, 10, 0, 30), 0, 0));
    jPanel3.add(jCheckBox1, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE,
                                                   new Insets(5, 0, 0, 0), 0, 0));
    jPanel3.add(jCheckBox2, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE,
                                                   new Insets(5, 20, 0, 0), 0, 0));
    jPanel3.add(jLabel12, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(5, 10, 0, 30), 0, 0));
    jPanel3.add(jSpinner6, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0,
                                                  GridBagConstraints.CENTER,
                                                  GridBagConstraints.HORIZONTAL,
                                                  new Insets(5, 0, 0, 0), 0, 0));
    jPanel3.add(jSpinner7, new GridBagConstraints(3, 2, 2, 1, 1.0, 0.0,
                                                  GridBagConstraints.CENTER,
                                                  GridBagConstraints.HORIZONTAL,
                                                  new Insets(5, 20, 0, 10), 0, 0));
    jPanel3.add(jLabel13, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(5, 10, 0, 30), 0, 0));
    jPanel3.add(jSpinner8, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                                                  GridBagConstraints.CENTER,
                                                  GridBagConstraints.HORIZONTAL,
                                                  new Insets(5, 0, 0, 0), 0, 0));
    jPanel3.add(jSpinner9, new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0,
                                                  GridBagConstraints.CENTER,
                                                  GridBagConstraints.HORIZONTAL,
                                                  new Insets(5, 20, 0, 10), 0, 0));
    jPanel3.add(jCheckBox5, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE,
                                                   new Insets(5, 0, 0, 0), 0, 0));
    jPanel3.add(jLabel14, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(5, 10, 0, 30), 0, 0));
    jPanel3.add(jCheckBox6, new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE,
                                                   new Insets(5, 20, 0, 0), 0, 0));
    jPanel3.add(jLabel15, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(5, 10, 0, 30), 0, 0));
    jPanel3.add(jComboBox2, new GridBagConstraints(1, 5, 2, 1, 1.0, 0.0,
                                                   GridBagConstraints.CENTER,
                                                   GridBagConstraints.
                                                   HORIZONTAL,
                                                   new Insets(5, 0, 0, 0), 0, 0));
    jPanel3.add(jComboBox3, new GridBagConstraints(3, 5, 2, 1, 1.0, 0.0,
                                                   GridBagConstraints.CENTER,
                                                   GridBagConstraints.
                                                   HORIZONTAL,
                                                   new Insets(5, 20, 0, 10), 0,
                                                   0));
    jPanel3.add(jCheckBox7, new GridBagConstraints(1, 6, 2, 1, 0.0, 0.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE,
                                                   new Insets(5, 0, 5, 0), 0, 0));
    jPanel3.add(jLabel16, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(5, 10, 5, 30), 0, 0));
    jPanel3.add(jCheckBox3, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE,
                                                   new Insets(5, 0, 0, 5), 0, 0));
    jPanel3.add(jCheckBox4, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE,
                                                   new Insets(5, 20, 0, 5), 0,
                                                   0));

    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);
    jPanel2.add(jLabel6, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(5, 10, 0, 7), 0, 0));
    jPanel3.add(jCheckBox8, new GridBagConstraints(3, 6, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE,
                                                   new Insets(5, 20, 5, 0), 0,
                                                   0));
    jSpinner1.setEditable(false);
    jSpinner6.setEditable(false);
    jSpinner7.setEditable(false);

// fill items into jComboBox1
    jComboBox1.addItem("STP Compatible");
    jComboBox1.addItem("RSTP");

//fill options into point-to-point link selectors
    jComboBox2.addItem("Yes");
    jComboBox2.addItem("No");
    jComboBox2.addItem("Auto");
    jComboBox3.addItem("Yes");
    jComboBox3.addItem("No");
    jComboBox3.addItem("Auto");

//set the defaut status
    jRadioButton2.setSelected(true); //set the Administrative Status to Disable
    // With Disable selected, every editable control starts greyed until run() reads the real admin
    // state.
    setScreenComponetStatus(false);
    //set all component font



    UIUtil.setAllComponentFont(this);

    // The helper is built with the applet field, which is null after the no-argument constructor.
    // This panel is registered as its config result listener so set outcomes reach setResult.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);

  }

  public void setBusyCursor() {this.setCursor(UIUtil.getBusyCursor());}

  public void setNormalCursor() {this.setCursor(UIUtil.getNormalCursor());}

  /**
   * Refresh, Submit and Commit are switched together; run() and configure() disable them while
   * they work.
   */
  public void setBtnState(boolean state) {
    refreshBtn.setEnabled(state);
    submitBtn.setEnabled(state);
    commitBtn.setEnabled(state);
  }

  /**
   * Empty, so when run() calls it the old values stay on screen until the new answers replace
   * them.
   */
  public void clearScreen() {}

  /**
   * Fills the one ParameterObject field that customInit hands to the SNMP helper and
   * commitBtn_actionPerformed hands to the commit dialog.
   */
  public void setProperties(Properties properties) {
    po.setParameters(properties);
  }

  /**
   * Switches GE1's port-enable, priority, path cost, edge and migration controls as a block; run()
   * calls it depending on whether row 1 answered. The Default checkbox and the link combo are not
   * touched here.
   */
  public void setGB1State(boolean status) {
    jCheckBox1.setEnabled(status);
    jSpinner6.setEnabled(status);
    jSpinner8.setEnabled(status);
    jCheckBox5.setEnabled(status);
    jCheckBox7.setEnabled(status);
  }

  /**
   * Same block switch for GE2's controls, driven by the row 2 answer.
   */
  public void setGB2State(boolean status) {
    jCheckBox2.setEnabled(status);
    jSpinner7.setEnabled(status);
    jSpinner9.setEnabled(status);
    jCheckBox6.setEnabled(status);
    jCheckBox8.setEnabled(status);
  }

  /**
   * customInit
   *
   * @param paramApplet Applet
   * hide the unused components, pass the parameter object to the SNMP util
   * and start the query thread
   */
  public void customInit(Applet paramApplet) {
    //set component visible or invisible on the screen
    jSpinner5.setVisible(false);
    // Hides the controls that the shown query and configure code never exchange with the device:
    // Tx Hold Count, the link label and combos, and both Default path cost checkboxes.
    jLabel7.setVisible(false);
    jLabel15.setVisible(false);
    jComboBox2.setVisible(false);
    jComboBox3.setVisible(false);
    jCheckBox3.setVisible(false);
    jCheckBox4.setVisible(false);
    // Hands over the parameter object before the first query thread starts, since run() queries
    // through this helper right away.
    miniDslamUtil.setParameterObject(po);
    startQueryThread();

  }

  /**
   * destroy: stop the query thread
   */
  public void destroy() {
    // Sets the stop flag and interrupts the query thread; run() looks at the flag only after its
    // first and second queries.
    stopQueryThread();
  }

  /**
   * Each call starts a new thread running run(); Refresh, customInit and a successful setResult
   * all come here.
   */
  public void startQueryThread() {
    //create the query thread
    isThreadStop = false;
    this.queryThread = null;
    this.queryThread = new Thread(this);
    this.queryThread.start();
  }

  public void stopQueryThread() {
    // The flag is what makes run() return early; the interrupt only reaches the thread while it is
    // blocked in an interruptible call.
    isThreadStop = true;
    if (this.queryThread != null) {
      this.queryThread.interrupt();
    }
    queryThread = null;
  }

  //get values from server
  public void run() {

    // The busy cursor and disabled buttons last for the whole query. The normal and exception
    // paths both reach the re-enable at the end, while a failed first query returns early with
    // only Refresh enabled.
    setBusyCursor();
    this.setBtnState(false);
    clearScreen(); //clear screen
    try {
      Object rstp_result = null;
      Object rstp = null;
      //String[] queryOIDList1 for Administrative Status and Bridge Parameter
      rstp_result = miniDslamUtil.queryValues(queryOIDList1, SNMPUtil.QUERY_TYPE_MULTI);
      // A stop request during the first query discards its answer and leaves the cursor and
      // buttons as they are.
      if (this.isThreadStop == true) {
        return;
      }

      // A null or SnmpNull answer means the bridge query failed. A timeout gets its own message,
      // any other failure shows the helper's last error text, and only Refresh is re-enabled so
      // the user can retry.
      if (rstp_result == null || rstp_result instanceof SnmpNull) {
        //22: request timed out
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        }
        else {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
        }
        this.refreshBtn.setEnabled(true);
        this.setNormalCursor();
        return;
      }

      //get result in rstp
      rstp = (SnmpVar[]) rstp_result;
      //rstp state
      int temp = ( (SnmpInt) ((SnmpVar[]) rstp)[0]).intValue();
      // Admin state 1 selects Enable and enables the screen; any other value selects Disable. The
      // port checkboxes still hold their previous values at this point, so setActionJCheckBox1 and
      // 2 re-apply the per-port rules once the port answers arrive.
      if (temp == 1) {
        jRadioButton1.setSelected(true);
        setScreenComponetStatus(true);
      }
      else {
        jRadioButton2.setSelected(true);
        setScreenComponetStatus(false);
      }
      //version
      temp = ( (SnmpInt) ((SnmpVar[]) rstp)[1]).intValue();
      // Version 0 maps to item 0 and 2 to item 1; any other value leaves the previous selection in
      // place.
      if (temp == 0) {
        jComboBox1.setSelectedIndex(0);
      }
      if (temp == 2) {
        jComboBox1.setSelectedIndex(1);
      }
      //bridge priority
      temp = ( (SnmpInt) ((SnmpVar[]) rstp)[2]).intValue();
      // Values go into the spinner models as Integer, the type configure() casts back.
      jSpinner1.getModel().setValue(new Integer(temp));
      //max age
      temp = ( (SnmpInt) ((SnmpVar[]) rstp)[3]).intValue();
      jSpinner2.getModel().setValue(new Integer(temp));
      //hello age
      temp = ( (SnmpInt) ((SnmpVar[]) rstp)[4]).intValue();
      jSpinner3.getModel().setValue(new Integer(temp));
      //forward delay
      temp = ( (SnmpInt) ((SnmpVar[]) rstp)[5]).intValue();
      jSpinner4.getModel().setValue(new Integer(temp));

      //other values in rstp_port_table
      //String[] queryOIDList2 for Port Setting
      Object rstp_port_temp = null; //port results, temp
      // Builds the full per-port OIDs: for example the enable column ending in .2.1.5 becomes
      // .2.1.5.1 for GE1 and .2.1.5.2 for GE2, with both arrays keeping the column order of
      // queryOIDList2.
      String[] qOIDList_gb1 = new String[queryOIDList2.length];
      String[] qOIDList_gb2 = new String[queryOIDList2.length];
      for (int i = 0; i < qOIDList_gb1.length; i++) {
        qOIDList_gb1[i] = queryOIDList2[i] + ".1";
        qOIDList_gb2[i] = queryOIDList2[i] + ".2";
      }
      //first get information for gb1
      rstp_port_temp = miniDslamUtil.queryValues(qOIDList_gb1, SNMPUtil.QUERY_TYPE_MULTI);
      if (this.isThreadStop == true) {
        return;
      }

      //gb1 is valid
      if (rstp_port_temp != null && !(rstp_port_temp instanceof SnmpNull)) {
        // A usable answer for row 1 marks GE1 present; configure() writes GE1 settings only while
        // gb1State is true.
        gb1State = true;
        setGB1State(true);

        //first field: port enable
        temp = ( (SnmpInt) ((SnmpVar[]) rstp_port_temp)[0]).intValue();
        if (temp == 1) {
          jCheckBox1.setSelected(true);
        }
        else {
          jCheckBox1.setSelected(false);
        }
        // Runs after jCheckBox1 is set, so the GE1 priority, path cost and other controls follow
        // the freshly loaded port-enable value; it does nothing while Disable is selected.
        setActionJCheckBox1();

        //second field: port priority
        temp = ( (SnmpInt) ((SnmpVar[]) rstp_port_temp)[1]).intValue();
        jSpinner6.getModel().setValue(new Integer(temp));

        //third field: port path cost
        temp = ( (SnmpInt) ((SnmpVar[]) rstp_port_temp)[2]).intValue();
        jSpinner8.getModel().setValue(new Integer(temp));

        //fourth field: edge port
        temp = ( (SnmpInt) ((SnmpVar[]) rstp_port_temp)[3]).intValue();
        if (temp == 1) {
          jCheckBox5.setSelected(true);
        }
        else {
          jCheckBox5.setSelected(false);
        }

        //fifth field: point to point link
        temp = ( (SnmpInt) ((SnmpVar[]) rstp_port_temp)[4]).intValue();
        // The fifth answer, from the point-to-point link column, selects jCheckBox7 only when it
        // equals 1, and configure() writes jCheckBox7 back to that same column.
        if (temp == 1) {
          jCheckBox7.setSelected(true);
        }
        else {
          jCheckBox7.setSelected(false);
        }
      } // end gb1
      else { //gb1 is invalid
        // No answer for row 1 greys GE1's controls and keeps configure() from writing them.
        gb1State = false;
        setGB1State(false);
      }

      //process gb2 now
      //then get information for gb2
      rstp_port_temp = miniDslamUtil.queryValues(qOIDList_gb2, SNMPUtil.QUERY_TYPE_MULTI);
      //gb2 is valid
      if (rstp_port_temp != null && !(rstp_port_temp instanceof SnmpNull)) {
        // Row 2 is handled like row 1, setting gb2State for configure() and loading the GE2
        // widgets by the same positions.
        gb2State = true;
        setGB2State(true);

        //first field: port enable
        temp = ( (SnmpInt) ((SnmpVar[]) rstp_port_temp)[0]).intValue();
        if (temp == 1) {
          jCheckBox2.setSelected(true);
        }
        else {
          jCheckBox2.setSelected(false);
        }
        setActionJCheckBox2();

        //second field: port priority
        temp = ( (SnmpInt) ((SnmpVar[]) rstp_port_temp)[1]).intValue();
        jSpinner7.getModel().setValue(new Integer(temp));

        //third field: port path cost
        temp = ( (SnmpInt) ((SnmpVar[]) rstp_port_temp)[2]).intValue();
        jSpinner9.getModel().setValue(new Integer(temp));

        //fourth field: edge port
        temp = ( (SnmpInt) ((SnmpVar[]) rstp_port_temp)[3]).intValue();
        if (temp == 1) {
          jCheckBox6.setSelected(true);
        }
        else {
          jCheckBox6.setSelected(false);
        }

        //fifth field: point to point link
        temp = ( (SnmpInt) ((SnmpVar[]) rstp_port_temp)[4]).intValue();
        if (temp == 1) {
          jCheckBox8.setSelected(true);
        }
        else {
          jCheckBox8.setSelected(false);
        }
      }
      else { //gb2 is invalid
        gb2State = false;
        setGB2State(false);
      }

      // Disable must win over the port blocks: setGB1State and setGB2State above may have enabled
      // controls although the bridge is administratively disabled, so everything is greyed again.
      if (jRadioButton2.isSelected() == true) {
        setScreenComponetStatus(false);
      }
    }
    catch (Exception e) {
      // Any exception, such as a ClassCastException when an answer is not an SnmpInt or an index
      // past the end of a short answer array, is printed, and the buttons are still re-enabled
      // below.
      e.printStackTrace();
    }

    this.setBtnState(true);
    this.setNormalCursor();

  }

  /**
   * Reads the widgets into int arrays, checks the two timer rules, then sends the bridge scalars
   * followed by each present port. The buttons stay disabled until setResult or an error path
   * re-enables them.
   */
  public void configure() {

    setBusyCursor();
    this.setBtnState(false);

    //set RSTP Status
    String[] qOIDList1 = {
        ".1.3.6.1.4.1.3646.1300.8.2.4.1.1.0", //rstp admin state
        ".1.3.6.1.4.1.3646.1300.8.2.4.1.2.0", //rstp version
        ".1.3.6.1.4.1.3646.1300.8.2.4.1.4.0", //rstp bridge priority
        ".1.3.6.1.4.1.3646.1300.8.2.4.1.12.0", //rstp max age
        ".1.3.6.1.4.1.3646.1300.8.2.4.1.13.0", //rstp hello age
        ".1.3.6.1.4.1.3646.1300.8.2.4.1.14.0", //rstp forward delay
    };

    // Only four grouped OIDs per port: the edge column (.11) is left out here and sent on its own
    // after the group.
    String[] queryOIDList2_1 = {
        ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.5.1", //rstp port enable
        ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.3.1", //rstp port priority
        ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.6.1", //rstp port path cost
        ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.12.1" //rstp port point to point link
    };
    String[] queryOIDList2_2 = {
        ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.5.2", //rstp port enable
        ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.3.2", //rstp port priority
        ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.6.2", //rstp port path cost
        ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.12.2" //rstp port point to point link
    };

    // Index layout matches the OID lists: rstpStatus follows qOIDList1, and each port array uses 0
    // enable, 1 priority, 2 path cost, 3 edge, 4 point-to-point link.
    int[] rstpStatus = new int[6];
    int[] rstpPortStatus_gb1 = new int[5];
    int[] rstpPortStatus_gb2 = new int[5];

    //first: get all information on the screen and fill into data container
    //RSTP Status information
    if (jRadioButton1.isSelected() == true) {
      rstpStatus[0] = 1; //set rstp state to enable(1)
    }
    else {
      rstpStatus[0] = 0;
    }
    // Item 0 is sent as version 0; any other selected index, including -1 when nothing is
    // selected, is sent as 2.
    if (jComboBox1.getSelectedIndex() == 0) {
      rstpStatus[1] = 0; //set version STP COMPATIBLE(0), otherwise RSTP(2)
    }
    else {
      rstpStatus[1] = 2;
    }
    // The casts rely on each spinner model holding an Integer, as run() stores.
    rstpStatus[2] = ( (Integer) jSpinner1.getModel().getValue()).intValue();
    rstpStatus[3] = ( (Integer) jSpinner2.getModel().getValue()).intValue();
    rstpStatus[4] = ( (Integer) jSpinner3.getModel().getValue()).intValue();
    rstpStatus[5] = ( (Integer) jSpinner4.getModel().getValue()).intValue();

    //the rstp has relation of time
    if (rstpStatus[3] < 2 * (rstpStatus[4] + 1)) {
      // Max age must be at least 2 * (hello + 1): hello 4 needs max age 10 or more, so 8 is
      // refused here. On refusal nothing is sent and the buttons and cursor are restored.
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                    "Please follow the rule: \"Max Age\" >= 2 * (\"Hello Time\" + 1)!",
                                    "Invalid Value", JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE, null);
      this.setBtnState(true);
      this.setNormalCursor();
      return;
    }
    // Second rule, max age at most 2 * (forward delay - 1): forward delay 15 allows up to 28, so
    // max age 20 passes, while forward delay 10 allows only 18 and max age 20 is refused.
    if (2 * (rstpStatus[5] - 1) < rstpStatus[3]) {
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                    "Please follow the rule: \"Max Age\" <= 2 * (\"ForwardDelay\" - 1)!",
                                    "Invalid Value", JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE, null);
      this.setBtnState(true);
      this.setNormalCursor();
      return;
    }

    //Assign all Values to SnmpVar

    SnmpVar[] var_rstpStatus = new SnmpVar[] {
        new SnmpInt(rstpStatus[0]), new SnmpInt(rstpStatus[1]),
        new SnmpInt(rstpStatus[2]), new SnmpInt(rstpStatus[3]),
        new SnmpInt(rstpStatus[4]), new SnmpInt(rstpStatus[5])
    };

    // Bridge scalars go first, then GE1, then GE2; an exception from any setValues call skips
    // every send after it.
    try {
      //set rstp status first
      miniDslamUtil.setValues(qOIDList1, var_rstpStatus, SNMPUtil.SET_MULTIPLE_VALUE, "RSTPSetting");

      //set gb1 parameters
      if (gb1State == true) {
        if (jCheckBox1.isSelected() == true) {
          rstpPortStatus_gb1[0] = 1; //set rstp port state to enable(1)
        }
        else {
          rstpPortStatus_gb1[0] = 0;
        }
        rstpPortStatus_gb1[1] = ( (Integer) jSpinner6.getModel().getValue()).
            intValue(); //set rstp port priority
        rstpPortStatus_gb1[2] = ( (Integer) jSpinner8.getModel().getValue()).
            intValue(); //set rstp port path cost
        if (jCheckBox5.isSelected() == true) {
          rstpPortStatus_gb1[3] = 1; //rstp port edge port, set separately
        }
        else {
          rstpPortStatus_gb1[3] = 0;
        }
        if (jCheckBox7.isSelected() == true) {
          rstpPortStatus_gb1[4] = 1; //set rstp port p2p link
        }
        else {
          rstpPortStatus_gb1[4] = 0;
        }

        // Reuses var_rstpStatus for the four grouped port values, taking index 4 (link) and
        // skipping index 3 (edge) so the values line up with queryOIDList2_1.
        var_rstpStatus = new SnmpVar[] {
            new SnmpInt(rstpPortStatus_gb1[0]), new SnmpInt(rstpPortStatus_gb1[1]),
            new SnmpInt(rstpPortStatus_gb1[2]), new SnmpInt(rstpPortStatus_gb1[4])};

        miniDslamUtil.setValues(queryOIDList2_1, var_rstpStatus, SNMPUtil.SET_MULTIPLE_VALUE,
                                "GB1RSTPSetting");

        //special operation handling gb1 edgeport
        miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.8.2.4.2.1.11.1",
                                new SnmpInt(rstpPortStatus_gb1[3]),
                                "GB1Egde RSTPSetting");

      }

      //set gb2 parameters
      if (gb2State == true) {
        if (jCheckBox2.isSelected() == true) {
          rstpPortStatus_gb2[0] = 1;
        }
        else {
          rstpPortStatus_gb2[0] = 0;
        }
        rstpPortStatus_gb2[1] = ( (Integer) jSpinner7.getModel().getValue()).
            intValue(); //set rstp port priority
        rstpPortStatus_gb2[2] = ( (Integer) jSpinner9.getModel().getValue()).
            intValue(); //set rstp port path cost
        if (jCheckBox6.isSelected() == true) {
          rstpPortStatus_gb2[3] = 1; //rstp port edge port
        }
        else {
          rstpPortStatus_gb2[3] = 0;
        }
        if (jCheckBox8.isSelected() == true) {
          rstpPortStatus_gb2[4] = 1; //rstp port p2p link
        }
        else {
          rstpPortStatus_gb2[4] = 0;
        }

        // Same four-value grouping for GE2, matched to queryOIDList2_2, with edge again sent on
        // its own afterwards.
        var_rstpStatus = new SnmpVar[] {
            new SnmpInt(rstpPortStatus_gb2[0]), new SnmpInt(rstpPortStatus_gb2[1]),
            new SnmpInt(rstpPortStatus_gb2[2]), new SnmpInt(rstpPortStatus_gb2[4])};

        //set gb2 port parameters
        miniDslamUtil.setValues(queryOIDList2_2, var_rstpStatus, SNMPUtil.SET_MULTIPLE_VALUE,
                                "GB2RSTPSetting");

        //special operation handling gb2 edgeport
        miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.8.2.4.2.1.11.2",
                                new SnmpInt(rstpPortStatus_gb2[3]),
                                "GB2Egde RSTPSetting");

      }
    }
    catch (Exception e) {
      // A thrown exception is shown and the buttons and cursor restored here, since the remaining
      // sends were not attempted.
      e.printStackTrace();
      SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", e.toString(), 0);
      this.setBtnState(true);
      this.setNormalCursor();
    }
    // Set on every path that reaches here, normal or exception, so the next successful result in
    // setResult starts one refresh.
    refreshflag = true;
  } //configure

  /**
   * Receives set-operation results. The buttons come back first; a failure then shows a message
   * and restores the cursor, while a success refreshes the screen at most once per configure()
   * call.
   */
  public void setResult(ConfigResultEvent configResultEvent) {
    this.setBtnState(true);
    Vector resultEvent = SNMPUtil.getConfigResult(configResultEvent);
    if (!SNMPUtil.isConfigSuccess(resultEvent)) {
      // On a timeout Submit is disabled again after setBtnState(true), leaving Refresh and Commit
      // usable.
      if (SNMPUtil.isTimeOut(resultEvent)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        this.submitBtn.setEnabled(false);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), resultEvent);
      }
      this.setNormalCursor();
    }
    else {
      // refreshflag lets only the first successful result after configure() start a re-query;
      // later successes return here until configure() sets the flag again.
      if (refreshflag == false) {
        return;
      }
      //if success, refresh the the panel
      refreshflag = false;
      try {
        // Waits one second on the calling thread before re-querying; an interruption is ignored
        // and the query starts anyway.
        Thread.sleep(1000);
      }
      catch (Exception e) {}
      this.startQueryThread();
    }
  }

  //set components state
  public void setScreenComponetStatus(boolean status) {
    //rstp status including change, gb1 and gb2
    jCheckBox1.setEnabled(status);
    // Every editable control first follows the bridge status. When enabling, each port's dependent
    // controls are then greyed if its port-enable box is clear, and each path cost spinner stays
    // enabled only while its Default box is clear. The radio buttons and button strip are not
    // touched.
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

    //chechbox preoperty handling
    if (status == true && jCheckBox1.isSelected() == false) { //disable gb1 part
      // For example, with Enable selected and GE1's port-enable clear, GE1's Default, edge,
      // migration, priority, path cost and link controls are greyed, but the port-enable box
      // itself stays enabled so the user can tick it.
      jCheckBox3.setEnabled(false);
      jCheckBox5.setEnabled(false);
      jCheckBox7.setEnabled(false);
      jSpinner6.setEnabled(false);
      jSpinner8.setEnabled(false);
      jComboBox2.setEnabled(false);
    }
    if (status == true && jCheckBox2.isSelected() == false) { //disable gb2 part
      jCheckBox4.setEnabled(false);
      jCheckBox6.setEnabled(false);
      jCheckBox8.setEnabled(false);
      jSpinner7.setEnabled(false);
      jSpinner9.setEnabled(false);
      jComboBox3.setEnabled(false);
    }

    // While the Default boxes stay unselected, these lines leave the path cost spinners of enabled
    // ports editable.
    if (status == true && jCheckBox1.isSelected() == true) { //enable Default then disable pathcost
      jSpinner8.setEnabled(!jCheckBox3.isSelected());
    }
    if (status == true && jCheckBox2.isSelected() == true) { //enable Default then disable pathcost
      jSpinner9.setEnabled(!jCheckBox4.isSelected());
    }

  }

  //CheckBox process
  public void setActionJCheckBox1() { //acction performed
    // Does nothing while Disable is selected, so the greyed state from
    // setScreenComponetStatus(false) is not undone. Otherwise GE1's dependent controls follow the
    // port-enable box, and path cost is then re-checked against Default.
    if (jRadioButton1.isSelected() == true) {
      boolean b = jCheckBox1.isSelected();
      jCheckBox3.setEnabled(b);
      jCheckBox5.setEnabled(b);
      jCheckBox7.setEnabled(b);
      jSpinner6.setEnabled(b);
      jSpinner8.setEnabled(b);
      jComboBox2.setEnabled(b);
      if (jCheckBox1.isSelected() == true) {
        jSpinner8.setEnabled(! (jCheckBox3.isSelected()));
      }
    }
  }

  /**
   * Same rule for GE2, using jCheckBox2, jCheckBox4 and jSpinner9.
   */
  public void setActionJCheckBox2() { //acction performed
    if (jRadioButton1.isSelected() == true) {
      boolean b = jCheckBox2.isSelected();
      jCheckBox4.setEnabled(b);
      jCheckBox6.setEnabled(b);
      jCheckBox8.setEnabled(b);
      jSpinner7.setEnabled(b);
      jSpinner9.setEnabled(b);
      jComboBox3.setEnabled(b);
      if (jCheckBox2.isSelected() == true) {
        jSpinner9.setEnabled(! (jCheckBox4.isSelected()));
      }
    }
  }

  /**
   * Acts only when both the bridge and GE1 are enabled, the only case where
   * setScreenComponetStatus leaves path cost enabled; a ticked Default greys the spinner.
   */
  public void setActionJCheckBox3() {
    if (jRadioButton1.isSelected() == true && jCheckBox1.isSelected() == true) {
      boolean b = jCheckBox3.isSelected();
      jSpinner8.setEnabled(! (b));
    }
  }

  /**
   * Same Default rule for GE2's path cost spinner.
   */
  public void setActionJCheckBox4() {
    if (jRadioButton1.isSelected() == true && jCheckBox2.isSelected() == true) {
      boolean b = jCheckBox4.isSelected();
      jSpinner9.setEnabled(! (b));
    }
  }

  /**
   * Re-applies the whole enable tree, so the per-port rules use the current checkbox states.
   */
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

  //refresh Button Pressed
  public void refreshBtn_actionPerformed(ActionEvent e) {
    // Refresh starts another query thread, the same path customInit and a successful setResult
    // use.
    this.startQueryThread();
  }

  //submit Button Pressed
  public void submitBtn_actionPerformed(ActionEvent e) {
    //set rstp status and port info to server
    this.configure();
  }

  //commit Button pressed
  public void commitBtn_actionPerformed(ActionEvent e) {
    // The commit dialog gets the owning frame, the applet (null after the no-argument constructor)
    // and the same parameter object the SNMP helper uses; commit() is called right away.
    CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this),
        applet);
    commitDialog.setParameterObject(po);
    commitDialog.commit();
  }

  /**
   * click the button when Enter is released on it
   *
   * @param e KeyEvent
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    // A released Enter on the Refresh button clicks it, but only while it is enabled, so a
    // keypress cannot start a query while the buttons are switched off.
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        this.refreshBtn.isEnabled() == true) {
      refreshBtn.doClick();
    }
  }

  /**
   * Same Enter handling for Submit, gated on its enabled state.
   */
  void submitBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        this.submitBtn.isEnabled() == true) {
      submitBtn.doClick();
    }
  }

  /**
   * Same Enter handling for Commit, gated on its enabled state.
   */
  void commitBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        this.commitBtn.isEnabled() == true) {
      commitBtn.doClick();
    }
  }
}
