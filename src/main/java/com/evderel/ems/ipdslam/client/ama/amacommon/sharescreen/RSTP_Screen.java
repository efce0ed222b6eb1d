/*
 * Swing panel that reads and writes a device's rapid spanning tree settings over SNMP: six
 * bridge-wide values, plus five per-port values for each of two ports, GE1 and GE2. A background
 * thread started by customInit, Refresh or a successful write runs run(). That method fetches the
 * bridge values, then each port's values, fills the widgets and records in gb1State/gb2State
 * whether each port answered. Submit calls configure(), which checks the timer rules and sends the
 * bridge values, then only the ports that answered the last query. The panel is registered as the
 * SNMP helper's result listener, and setResult() requeries on success. Widget enabling follows the
 * Enable radio button, each port's Enable box and its Default box, and is recomputed by
 * setScreenComponetStatus and the setActionJCheckBox methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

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
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Implements Runnable for the background query thread and ConfigResultListener to receive SNMP
 * write results; customInit and destroy start and stop the query thread.
 */
public class RSTP_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{

  /**
   * True only when the most recent GE1 port query returned values; configure() writes GE1 settings
   * only while it is true, so a port that gave no answer is left out of the write.
   */
  private boolean gb1State = false;
  /**
   * Same rule as gb1State for GE2.
   */
  private boolean gb2State = false;
  /**
   * Connection parameters filled by setProperties(); this one instance is handed to the SNMP
   * helper in customInit() and to the commit dialog.
   */
  private ParameterObject po = new ParameterObject();
  /**
   * Stays null when the panel is built with the no-argument constructor; it is passed as is to
   * SNMPUtil and CommitDialog.
   */
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  /**
   * Most recently started query thread; replaced on each startQueryThread() and cleared by
   * stopQueryThread().
   */
  private Thread queryThread = null;
  /**
   * Set by stopQueryThread() and checked by run() after the bridge query and after the GE1 query,
   * so a stop at those points skips the remaining widget updates and also the final button
   * re-enable.
   */
  private boolean isThreadStop = false;
  /**
   * Bridge-wide values, read together and written back in this exact order: run() and configure()
   * map index 0 to the Enable/Disable radio buttons, 1 to the version box, 2 to bridge priority, 3
   * to max age, 4 to hello time and 5 to forward delay, so reordering entries would mix the values
   * up.
   */
  private String[] queryOIDList1 =
  {
    ".1.3.6.1.4.1.3646.1300.300.8.4.1.1.0",
    ".1.3.6.1.4.1.3646.1300.300.8.4.1.2.0",
    ".1.3.6.1.4.1.3646.1300.300.8.4.1.4.0",
    ".1.3.6.1.4.1.3646.1300.300.8.4.1.12.0",
    ".1.3.6.1.4.1.3646.1300.300.8.4.1.13.0",
    ".1.3.6.1.4.1.3646.1300.300.8.4.1.14.0"
  };
  // per-port column OIDs; the port index (.1 = GE1, .2 = GE2) is appended
  private String[] queryOIDList2 =
  {
    ".1.3.6.1.4.1.3646.1300.300.8.4.2.1.5",
    ".1.3.6.1.4.1.3646.1300.300.8.4.2.1.3",
    ".1.3.6.1.4.1.3646.1300.300.8.4.2.1.6",
    ".1.3.6.1.4.1.3646.1300.300.8.4.2.1.11",
    ".1.3.6.1.4.1.3646.1300.300.8.4.2.1.12"
  };
  /**
   * Three titled group boxes stacked vertically: jPanel1 holds administrative status and version,
   * jPanel2 the bridge parameters, and jPanel3 the two-column GE1/GE2 port settings; jPanel4 holds
   * the buttons.
   */
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  Border border1 = BorderFactory.createEtchedBorder(Color.white,
      new Color(148, 145, 140));
  Border border2 = new TitledBorder(border1, "RSTP Administrative Status");
  Border border3 = BorderFactory.createEtchedBorder(Color.white,
      new Color(148, 145, 140));
  Border border4 = new TitledBorder(border3, "RSTP Bridge Parameter");
  Border border5 = BorderFactory.createEtchedBorder(Color.white,
      new Color(148, 145, 140));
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
  /**
   * Bridge editors; configure() casts their model values to Integer, so the models must hold
   * Integer objects, which run() supplies.
   */
  NumberJSpinner jSpinner1 =
      new NumberJSpinner(10, 0, 61440, 4096, "Bridge Priority");
  NumberJSpinner jSpinner2 =
      new NumberJSpinner(10, 6, 40, 1, "Max Age");
  NumberJSpinner jSpinner3 =
      new NumberJSpinner(10, 1, 10, 1, "Hello Time");
  NumberJSpinner jSpinner4 =
      new NumberJSpinner(10, 4, 30, 1, "Forward Delay");
  NumberJSpinner jSpinner5 =
      new NumberJSpinner(10, 0, 10, 1, "Tx Hold Count");
  /**
   * Empty labels in column 2 of the bridge panel; they carry horizontal weight beside max age,
   * hello time and forward delay.
   */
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
  /**
   * Port widgets come in GE1/GE2 pairs: boxes 1/2 are port enable, 3/4 Default path cost, 5/6 edge
   * and 7/8 protocol migration; spinners 6/7 are port priority and 8/9 path cost.
   */
  JCheckBox jCheckBox1 = new JCheckBox();
  JCheckBox jCheckBox2 = new JCheckBox();
  NumberJSpinner jSpinner6 =
      new NumberJSpinner(0, 0, 240, 16, "GE1 Port Priority");
  NumberJSpinner jSpinner7 =
      new NumberJSpinner(0, 0, 240, 16, "GE2 Port Priority");
  JCheckBox jCheckBox3 = new JCheckBox();
  JCheckBox jCheckBox4 = new JCheckBox();
  NumberJSpinner jSpinner8 =
      new NumberJSpinner(10, 1, 200000000, 1, "GE1 Path Cost");
  NumberJSpinner jSpinner9 =
      new NumberJSpinner(10, 1, 200000000, 1, "GE2 Path Cost");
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
  Border border7 = BorderFactory.createEtchedBorder(0, Color.white,
      new Color(148, 145, 140));
  /**
   * Groups the Enable and Disable radio buttons so that selecting one deselects the other.
   */
  ButtonGroup buttonGroup1 = new ButtonGroup();
  
  /**
   * Builds the widgets with a null applet; main() uses this for a standalone test.
   */
  public RSTP_Screen()
  {
    try
    {
      jbInit();
    }
    catch (Exception excp)
    {
      excp.printStackTrace();
    }
  }

  /**
   * The applet is stored before jbInit() so that the SNMP helper created there receives it.
   */
  public RSTP_Screen(Applet applet)
  {
    this.applet = applet;
    try
    {
      jbInit();
    }
    catch (Exception excp)
    {
      excp.printStackTrace();
    }
  }

  /**
   * Standalone harness: shows the panel in a frame and hands it to SNMPUtil.initForTest.
   */
  public static void main(String[] args)
  {
    JFrame frame = new JFrame();
    frame.setTitle("RSTP Setting Screen Test");
    frame.setSize(800, 600);
    RSTP_Screen panel = new RSTP_Screen();
    frame.getContentPane().add(panel);
    frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(panel);
  }

  /**
   * Builds the layout, wires listeners to the adapter classes and fills the combo boxes. It then
   * starts in the Disable state with every editor disabled until a query reports the status. The
   * SNMP helper is created last and registered to report write results to setResult().
   */
  private void jbInit() throws Exception
  {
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
    jRadioButton1.addActionListener(new RSTP_Screen_jRadioButton1_actionAdapter(this));
    jRadioButton2.setText("Disable");
    jRadioButton2.addActionListener(new RSTP_Screen_jRadioButton2_actionAdapter(this));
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
    commitBtn.addKeyListener(new RSTP_Screen_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new RSTP_Screen_commitBtn_actionAdapter(this));
    submitBtn.setText("Submit");
    submitBtn.addKeyListener(new RSTP_Screen_submitBtn_keyAdapter(this));
    submitBtn.addActionListener(new RSTP_Screen_submitBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new RSTP_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new RSTP_Screen_refreshBtn_actionAdapter(this));
    jPanel4.setBorder(border7);


    jPanel4.add(refreshBtn);
    jPanel4.add(submitBtn);
    jPanel4.add(commitBtn);
    // Outer grid: the three settings panels share vertical space in rows 0 to 2, while the button
    // bar in row 3 has zero vertical weight and only stretches horizontally.
    this.add(jPanel1,
             new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                    , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                    new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel2,
             new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                                    , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                    new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel3,
             new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
                                    , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                    new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel4,
             new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(0, 0, 0, 0), 0, 0));
    jPanel1.add(jLabel1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(5, 10, 0, 30), 0, 0));
    jPanel1.add(jLabel2,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(5, 10, 5, 30), 0, 0));
    jPanel1.add(jRadioButton1,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(5, 0, 0, 0), 0, 0));
    jPanel1.add(jRadioButton2,
                new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(5, 20, 0, 10), 0, 0));
    jPanel1.add(jComboBox1,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 0, 5, 0), 0, 0));
    jPanel2.add(jLabel3,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(5, 10, 0, 30), 0, 0));
    jPanel2.add(jSpinner1,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 0, 0, 0), 0, 0));
    jPanel2.add(jLabel4,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(5, 10, 0, 30), 0, 0));
    jPanel2.add(jSpinner2,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 0, 0, 0), 0, 0));
    jPanel2.add(jLabel8,
                new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(5, 10, 0, 10), 0, 0));
    jPanel2.add(jLabel5,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(5, 10, 0, 3), 0, 0));
    jPanel2.add(jSpinner3,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 0, 0, 0), 0, 0));
    jPanel2.add(jLabel9,
                new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(5, 10, 0, 10), 0, 0));
    jPanel2.add(jSpinner4,
                new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 0, 0, 0), 0, 0));
    jPanel2.add(jLabel10,
                new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(5, 10, 0, 10), 0, 0));
    jPanel2.add(jSpinner5,
                new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 0, 5, 0), 0, 0));
    jPanel2.add(jLabel7,
                new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(5, 10, 5, 30), 0, 0));
    // Port panel columns: labels sit in column 0, GE1 widgets from column 1 and GE2 widgets from
    // column 3, with some spanning two columns.
    jPanel3.add(jLabel17,
                new GridBagConstraints(1, 0, 2, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 0, 5, 0), 16, -2));
    jPanel3.add(jLabel18,
                new GridBagConstraints(3, 0, 2, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 20, 5, 10), 0, 0));
    jPanel3.add(jLabel11,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(5, 10, 0, 30), 0, 0));
    jPanel3.add(jCheckBox1,
                new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(5, 0, 0, 0), 0, 0));
    jPanel3.add(jCheckBox2,
                new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(5, 20, 0, 0), 0, 0));
    jPanel3.add(jLabel12,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(5, 10, 0, 30), 0, 0));
    jPanel3.add(jSpinner6,
                new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 0, 0, 0), 0, 0));
    jPanel3.add(jSpinner7,
                new GridBagConstraints(3, 2, 2, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 20, 0, 10), 0, 0));
    jPanel3.add(jLabel13,
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(5, 10, 0, 30), 0, 0));
    jPanel3.add(jSpinner8,
                new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 0, 0, 0), 0, 0));
    jPanel3.add(jSpinner9,
                new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 20, 0, 10), 0, 0));
    jPanel3.add(jCheckBox5,
                new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(5, 0, 0, 0), 0, 0));
    jPanel3.add(jLabel14,
                new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(5, 10, 0, 30), 0, 0));
    jPanel3.add(jCheckBox6,
                new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(5, 20, 0, 0), 0, 0));
    jPanel3.add(jLabel15,
                new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(5, 10, 0, 30), 0, 0));
    jPanel3.add(jComboBox2,
                new GridBagConstraints(1, 5, 2, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 0, 0, 0), 0, 0));
    jPanel3.add(jComboBox3,
                new GridBagConstraints(3, 5, 2, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 20, 0, 10), 0, 0));
    jPanel3.add(jCheckBox7,
                new GridBagConstraints(1, 6, 2, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(5, 0, 5, 0), 0, 0));
    jPanel3.add(jLabel16,
                new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(5, 10, 5, 30), 0, 0));
    jPanel3.add(jCheckBox3,
                new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(5, 0, 0, 5), 0, 0));
    jPanel3.add(jCheckBox4,
                new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(5, 20, 0, 5), 0, 0));
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);
    jPanel2.add(jLabel6,
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(5, 10, 0, 7), 0, 0));
    jPanel3.add(jCheckBox8,
                new GridBagConstraints(3, 6, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(5, 20, 5, 0), 0, 0));
    // Bridge and port priority spinners are made non-editable through NumberJSpinner; run() still
    // sets their values through the model.
    jSpinner1.setEditable(false);
    jSpinner6.setEditable(false);
    jSpinner7.setEditable(false);
    // Version box index 0 stands for device value 0 and index 1 for value 2; run() and configure()
    // translate between them.
    jComboBox1.addItem("STP Compatible");
    jComboBox1.addItem("RSTP");
    jComboBox2.addItem("Yes");
    jComboBox2.addItem("No");
    jComboBox2.addItem("Auto");
    jComboBox3.addItem("Yes");
    jComboBox3.addItem("No");
    jComboBox3.addItem("Auto");

    // set the default value
    jRadioButton2.setSelected(true);
    // With Disable selected, every editor is turned off until run() reads an enabled status from
    // the device.
    setScreenComponetStatus(false);
    UIUtil.setAllComponentFont(this);
    // Created here rather than in a field initializer because field initializers run before the
    // constructor body stores the applet, so the helper would see null.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  public void setBusyCursor()
  {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor()
  {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Switches all three buttons together; run() and configure() turn them off while they work.
   */
  public void setBtnState(boolean enable)
  {
    refreshBtn.setEnabled(enable);
    submitBtn.setEnabled(enable);
    commitBtn.setEnabled(enable);
  }

  /**
   * Called at the start of each query; it clears nothing, so widgets keep their previous values
   * until new ones arrive.
   */
  public void clearScreen()
  {
  }

  /**
   * Copies the connection properties into the shared ParameterObject that customInit() later gives
   * to the SNMP helper.
   */
  public void setProperties(Properties props)
  {
    po.setParameters(props);
  }

  /**
   * Sets GE1 widgets by whether the GE1 query succeeded; run() then calls setActionJCheckBox1(),
   * which narrows them by the Enable box only while the administrative status radio is Enable.
   */
  public void setGB1State(boolean state)
  {
    jCheckBox1.setEnabled(state);
    jSpinner6.setEnabled(state);
    jSpinner8.setEnabled(state);
    jCheckBox5.setEnabled(state);
    jCheckBox7.setEnabled(state);
  }

  /**
   * GE2 counterpart of setGB1State.
   */
  public void setGB2State(boolean state)
  {
    jCheckBox2.setEnabled(state);
    jSpinner7.setEnabled(state);
    jSpinner9.setEnabled(state);
    jCheckBox6.setEnabled(state);
    jCheckBox8.setEnabled(state);
  }

  /**
   * Hides Tx hold count, the point-to-point link boxes and the Default path cost boxes. It then
   * binds the SNMP helper to the shared parameters and starts the first query. None of the hidden
   * widgets is read or written by run() or configure(), so hiding them does not change what is
   * sent.
   */
  public void customInit(Applet applet)
  {
    jSpinner5.setVisible(false);
    jLabel7.setVisible(false);
    jLabel15.setVisible(false);
    jComboBox2.setVisible(false);
    jComboBox3.setVisible(false);
    jCheckBox3.setVisible(false);
    jCheckBox4.setVisible(false);
    miniDslamUtil.setParameterObject(po);
    startQueryThread();
  }

  public void destroy()
  {
    // Stops the query thread when the screen is torn down.
    stopQueryThread();
  }

  /**
   * Resets the stop flag before starting a new thread, so a stop requested earlier does not cut
   * the new query short. Only the field is replaced; a thread started earlier is not interrupted
   * here.
   */
  public void startQueryThread()
  {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Raises the flag first, then interrupts the thread so a blocked query may return early; run()
   * only looks at the flag after each of its first two queries.
   */
  public void stopQueryThread()
  {
    isThreadStop = true;
    if (queryThread != null)
    {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  //  run for query, queryThread.start cause this run
  public void run()
  {
    setBusyCursor();
    setBtnState(false);
    clearScreen();
    try
    {
      Object result = miniDslamUtil.queryValues(queryOIDList1, SNMPUtil.QUERY_TYPE_MULTI);
      if (isThreadStop)
      {
        return;
      }
      // A null or SnmpNull result means the multi-get failed; the last error code separates a
      // timeout from other failures to pick the message.
      if (result == null || result instanceof SnmpNull)
      {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
        {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);
        }
        else
        {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              0);
        }
        refreshBtn.setEnabled(true);
        setNormalCursor();
        return;
      }

      SnmpVar[] values = (SnmpVar[]) result;
      // Device value 1 selects Enable and turns the editors on; any other value selects Disable
      // and turns them off.
      if ( ( (SnmpInt) values[0]).intValue() == 1)
      {
        jRadioButton1.setSelected(true);
        setScreenComponetStatus(true);
      }
      else
      {
        jRadioButton2.setSelected(true);
        setScreenComponetStatus(false);
      }
      // Device value 0 selects STP Compatible and 2 selects RSTP; any other value leaves the box
      // on its previous selection.
      int value = ( (SnmpInt) values[1]).intValue();
      if (value == 0)
      {
        jComboBox1.setSelectedIndex(0);
      }
      if (value == 2)
      {
        jComboBox1.setSelectedIndex(1);
      }
      value = ( (SnmpInt) values[2]).intValue();
      // Spinner models receive Integer objects, which match the Integer casts in configure().
      jSpinner1.getModel().setValue(new Integer(value));
      value = ( (SnmpInt) values[3]).intValue();
      jSpinner2.getModel().setValue(new Integer(value));
      value = ( (SnmpInt) values[4]).intValue();
      jSpinner3.getModel().setValue(new Integer(value));
      value = ( (SnmpInt) values[5]).intValue();
      jSpinner4.getModel().setValue(new Integer(value));
      
      // Each port list keeps queryOIDList2's order, which the code below maps to port enable, port
      // priority, path cost, edge and protocol migration.
      String[] strGB1 = new String[queryOIDList2.length];
      String[] strGB2 = new String[queryOIDList2.length];
      for (int i = 0; i < strGB1.length; i++)
      {
          strGB1[i] = queryOIDList2[i] + ".1";
          strGB2[i] = queryOIDList2[i] + ".2";
      }
      
      // query for GB1
      result = null;
      result = miniDslamUtil.queryValues(strGB1, SNMPUtil.QUERY_TYPE_MULTI);
      // A stop request here skips both port updates and leaves the buttons disabled.
      if (isThreadStop)
      {
        return;
      }
      // On failure the GE1 widgets are disabled and gb1State cleared, so configure() will not
      // write GE1.
      if (result == null || result instanceof SnmpNull)
      {
        gb1State = false;
        setGB1State(false);
      }
      else
      {
        // setGB1State(true) first enables every GE1 widget; setActionJCheckBox1() below then
        // disables the dependent ones when GE1 Enable is unchecked, provided the administrative
        // status is Enable.
        gb1State = true;
        setGB1State(true);
        values = (SnmpVar[]) result;
        if ( ( (SnmpInt) values[0]).intValue() == 1)
        {
          jCheckBox1.setSelected(true);
        }
        else
        {
          jCheckBox1.setSelected(false);
        }
        // Must follow the setSelected call above, since it reads the box's new state.
        setActionJCheckBox1();
        value = ( (SnmpInt) values[1]).intValue();
        jSpinner6.getModel().setValue(new Integer(value));
        value = ( (SnmpInt) values[2]).intValue();
        jSpinner8.getModel().setValue(new Integer(value));
        // Edge and protocol migration show as checked only for device value 1.
        if ( ( (SnmpInt) values[3]).intValue() == 1)
        {
          jCheckBox5.setSelected(true);
        }
        else
        {
          jCheckBox5.setSelected(false);
        }
        if ( ( (SnmpInt) values[4]).intValue() == 1)
        {
          jCheckBox7.setSelected(true);
        }
        else
        {
          jCheckBox7.setSelected(false);
        }
      }

      // query for GB2
      result = null;
      // Same handling for GE2, with gb2State and the GE2 widgets.
      result = miniDslamUtil.queryValues(strGB2, SNMPUtil.QUERY_TYPE_MULTI);
      if (result == null || result instanceof SnmpNull)
      {
        gb2State = false;
        setGB2State(false);
      }
      else
      {
        gb2State = true;
        setGB2State(true);
        values = (SnmpVar[]) result;
        
        if ( ( (SnmpInt) values[0]).intValue() == 1)
        {
          jCheckBox2.setSelected(true);
        }
        else
        {
          jCheckBox2.setSelected(false);
        }
        setActionJCheckBox2();
        value = ( (SnmpInt) values[1]).intValue();
        jSpinner7.getModel().setValue(new Integer(value));
        value = ( (SnmpInt) values[2]).intValue();
        jSpinner9.getModel().setValue(new Integer(value));
        if ( ( (SnmpInt) values[3]).intValue() == 1)
        {
          jCheckBox6.setSelected(true);
        }
        else
        {
          jCheckBox6.setSelected(false);
        }
        if ( ( (SnmpInt) values[4]).intValue() == 1)
        {
          jCheckBox8.setSelected(true);
        }
        else
        {
          jCheckBox8.setSelected(false);
        }
      }
    }
    catch (Exception excp)
    {
      excp.printStackTrace();
    }
    // Reached after a complete query or after an exception; the early returns above bypass it.
    setBtnState(true);
    setNormalCursor();
  }

  /**
   * Validates and writes the settings. Buttons are disabled and the cursor made busy first; a
   * validation failure or an exception restores them, while a successful send leaves them for
   * setResult() to restore. Bridge values are sent first, then each port whose last query
   * succeeded, each as one multi-value set under its own label.
   */
  public void configure()
  {
    setBusyCursor();
    setBtnState(false);
    // Reuses the bridge OID list, so the values array below must follow its order.
    String[] strGlobal = queryOIDList1;
    String[] strGB1 = new String[queryOIDList2.length];
    String[] strGB2 = new String[queryOIDList2.length];
    for (int i = 0; i < strGB1.length; i++)
    {
      strGB1[i] = queryOIDList2[i] + ".1";
      strGB2[i] = queryOIDList2[i] + ".2";
    }
    
    int[] value = new int[6];
    int[] valueGB1 = new int[5];
    int[] valueGB2 = new int[5];
    // Enable is written as 1 and Disable as 2, while run() treats only 1 as enabled.
    if (jRadioButton1.isSelected())
    {
      value[0] = 1;
    }
    else
    {
      value[0] = 2;
    }
    // Combo index 0 is written as 0 and any other index as 2, mirroring the mapping in run().
    if (jComboBox1.getSelectedIndex() == 0)
    {
      value[1] = 0;
    }
    else
    {
      value[1] = 2;
    }
    value[2] = ( (Integer) jSpinner1.getModel().getValue()).intValue();
    value[3] = ( (Integer) jSpinner2.getModel().getValue()).intValue();
    value[4] = ( (Integer) jSpinner3.getModel().getValue()).intValue();
    value[5] = ( (Integer) jSpinner4.getModel().getValue()).intValue();

    // Max age must be at least twice (hello time + 1): hello time 2 needs max age 6 or more, so
    // max age 5 is rejected.
    if (value[3] < 2 * (value[4] + 1))
    {
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                    "Please follow the rule: \"Max Age\" >= 2 * (\"Hello Time\" + 1)!",
                                    "Invalid Value",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE, null);
      setBtnState(true);
      setNormalCursor();
      return;
    }
    // Max age must also be at most twice (forward delay - 1): forward delay 15 allows up to 28, so
    // max age 20 passes and 30 is rejected. With hello time 2 and forward delay 4, only max age 6
    // passes both checks.
    if (2 * (value[5] - 1) < value[3])
    {
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                    "Please follow the rule: \"Max Age\" <= 2 * (\"ForwardDelay\" - 1)!",
                                    "Invalid Value",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE, null);
      setBtnState(true);
      setNormalCursor();
      return;
    }

    // set value
    SnmpVar[] valuesGlobal = new SnmpVar[]
        {
        new SnmpInt(value[0]),
        new SnmpInt(value[1]),
        new SnmpInt(value[2]),
        new SnmpInt(value[3]),
        new SnmpInt(value[4]),
        new SnmpInt(value[5])};
    try
    {
      // The bridge set runs before the port sets; if it throws, the catch skips both port sets.
      miniDslamUtil.setValues(strGlobal, valuesGlobal, SNMPUtil.SET_MULTIPLE_VALUE, "RSTPSetting");
      // Ports whose last query failed are left out, since their widgets do not hold device values.
      if (gb1State)
      {
        // Port enable, edge and protocol migration are written as 1 when checked and 0 otherwise,
        // while run() treats only 1 as checked.
        if (jCheckBox1.isSelected())
        {
          valueGB1[0] = 1;
        }
        else
        {
          valueGB1[0] = 0;
        }
        valueGB1[1] = ( (Integer) jSpinner6.getModel().getValue()).intValue();
        valueGB1[2] = ( (Integer) jSpinner8.getModel().getValue()).intValue();
        if (jCheckBox5.isSelected())
        {
          valueGB1[3] = 1;
        }
        else
        {
          valueGB1[3] = 0;
        }
        if (jCheckBox7.isSelected())
        {
          valueGB1[4] = 1;
        }
        else
        {
          valueGB1[4] = 0;
        }
        SnmpVar[] valuesGB1 = new SnmpVar[]
            {
            new SnmpInt(valueGB1[0]),
            new SnmpInt(valueGB1[1]),
            new SnmpInt(valueGB1[2]),
            new SnmpInt(valueGB1[3]),
            new SnmpInt(valueGB1[4])};
        miniDslamUtil.setValues(strGB1, valuesGB1, SNMPUtil.SET_MULTIPLE_VALUE, "GB1RSTPSetting");
      }
      // Same encoding as GE1, applied to the GE2 widgets and OIDs.
      if (gb2State)
      {
        if (jCheckBox2.isSelected())
        {
          valueGB2[0] = 1;
        }
        else
        {
          valueGB2[0] = 0;
        }
        valueGB2[1] = ( (Integer) jSpinner7.getModel().getValue()).intValue();
        valueGB2[2] = ( (Integer) jSpinner9.getModel().getValue()).intValue();
        if (jCheckBox6.isSelected())
        {
          valueGB2[3] = 1;
        }
        else
        {
          valueGB2[3] = 0;
        }
        if (jCheckBox8.isSelected())
        {
          valueGB2[4] = 1;
        }
        else
        {
          valueGB2[4] = 0;
        }
        SnmpVar[] valuesGB2 = new SnmpVar[]
            {
            new SnmpInt(valueGB2[0]),
            new SnmpInt(valueGB2[1]),
            new SnmpInt(valueGB2[2]),
            new SnmpInt(valueGB2[3]),
            new SnmpInt(valueGB2[4])};
        miniDslamUtil.setValues(strGB2, valuesGB2, SNMPUtil.SET_MULTIPLE_VALUE, "GB2RSTPSetting");
      }
    }
    catch (Exception ex)
    {
      // Shows the exception text and restores the buttons and cursor, which the success path
      // leaves to setResult().
      ex.printStackTrace();
      SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", ex.toString(), 0);
      setBtnState(true);
      setNormalCursor();
    }

  }

  /**
   * Handles the outcome of a set. On success a new query reloads the screen from the device, and
   * that query's run() restores the cursor. On timeout Submit is disabled right after all buttons
   * were re-enabled, leaving Refresh and Commit usable. Other failures show the per-item result
   * dialog.
   */
  public void setResult(ConfigResultEvent event)
  {
    setBtnState(true);
    Vector result = SNMPUtil.getConfigResult(event);
    if (!SNMPUtil.isConfigSuccess(result))
    {
      if (SNMPUtil.isTimeOut(result))
      {
        SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
        submitBtn.setEnabled(false);
      }
      else
      {
        SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), result);
      }
      setNormalCursor();
    }
    else
    {
      startQueryThread();
    }
  }

  /**
   * First every editor follows enable. Then, when enabled, each port's dependent widgets are
   * disabled if its Enable box is unchecked, and its path cost spinner is disabled while its
   * Default box is checked. For example, enable true with GE1 Enable and Default both checked
   * leaves GE1 priority editable but path cost off. The two Enable boxes follow enable alone.
   */
  public void setScreenComponetStatus(boolean enable)
  {
    jCheckBox1.setEnabled(enable);
    jCheckBox2.setEnabled(enable);
    jCheckBox3.setEnabled(enable);
    jCheckBox4.setEnabled(enable);
    jCheckBox5.setEnabled(enable);
    jCheckBox6.setEnabled(enable);
    jCheckBox7.setEnabled(enable);
    jCheckBox8.setEnabled(enable);
    jSpinner1.setEnabled(enable);
    jSpinner2.setEnabled(enable);
    jSpinner3.setEnabled(enable);
    jSpinner4.setEnabled(enable);
    jSpinner5.setEnabled(enable);
    jSpinner6.setEnabled(enable);
    jSpinner7.setEnabled(enable);
    jSpinner8.setEnabled(enable);
    jSpinner9.setEnabled(enable);
    jComboBox1.setEnabled(enable);
    jComboBox2.setEnabled(enable);
    jComboBox3.setEnabled(enable);
    
    if (enable && !jCheckBox1.isSelected())
    {
      jCheckBox3.setEnabled(false);
      jCheckBox5.setEnabled(false);
      jCheckBox7.setEnabled(false);
      jSpinner6.setEnabled(false);
      jSpinner8.setEnabled(false);
      jComboBox2.setEnabled(false);
    }
    if (enable && !jCheckBox2.isSelected())
    {
      jCheckBox4.setEnabled(false);
      jCheckBox6.setEnabled(false);
      jCheckBox8.setEnabled(false);
      jSpinner7.setEnabled(false);
      jSpinner9.setEnabled(false);
      jComboBox3.setEnabled(false);
    }
    if (enable && jCheckBox1.isSelected())
    {
      jSpinner8.setEnabled(!jCheckBox3.isSelected());
    }
    if (enable && jCheckBox2.isSelected())
    {
      jSpinner9.setEnabled(!jCheckBox4.isSelected());
    }
  }

  /**
   * Makes no change while the administrative status is Disable. Otherwise it sets GE1's dependent
   * widgets to match the Enable box, with path cost also off while Default is checked.
   */
  public void setActionJCheckBox1()
  {
    if (jRadioButton1.isSelected())
    {
      boolean checked = jCheckBox1.isSelected();
      jCheckBox3.setEnabled(checked);
      jCheckBox5.setEnabled(checked);
      jCheckBox7.setEnabled(checked);
      jSpinner6.setEnabled(checked);
      jSpinner8.setEnabled(checked);
      jComboBox2.setEnabled(checked);
      if (jCheckBox1.isSelected())
      {
        jSpinner8.setEnabled(!jCheckBox3.isSelected());
      }
    }
  }

  /**
   * GE2 counterpart of setActionJCheckBox1, using the GE2 Enable and Default boxes.
   */
  public void setActionJCheckBox2()
  {
    if (jRadioButton1.isSelected())
    {
      boolean checked = jCheckBox2.isSelected();
      jCheckBox4.setEnabled(checked);
      jCheckBox6.setEnabled(checked);
      jCheckBox8.setEnabled(checked);
      jSpinner7.setEnabled(checked);
      jSpinner9.setEnabled(checked);
      jComboBox3.setEnabled(checked);
      if (jCheckBox2.isSelected())
      {
        jSpinner9.setEnabled(!jCheckBox4.isSelected());
      }
    }
  }

  /**
   * Toggles GE1 path cost editing against its Default box, but only when the administrative status
   * and GE1 are both enabled.
   */
  public void setActionJCheckBox3()
  {
    if (jRadioButton1.isSelected() && jCheckBox1.isSelected())
    {
      boolean checked = jCheckBox3.isSelected();
      jSpinner8.setEnabled(!checked);
    }
  }

  /**
   * GE2 counterpart of setActionJCheckBox3.
   */
  public void setActionJCheckBox4()
  {
    if (jRadioButton1.isSelected() && jCheckBox2.isSelected())
    {
      boolean checked = jCheckBox4.isSelected();
      jSpinner9.setEnabled(!checked);
    }
  }

  /**
   * Selecting Enable or Disable only changes widget state; nothing is sent to the device until
   * Submit.
   */
  public void jRadioButton1_actionPerformed(ActionEvent e)
  {
    setScreenComponetStatus(true);
  }

  public void jRadioButton2_actionPerformed(ActionEvent e)
  {
    setScreenComponetStatus(false);
  }

  public void jCheckBox1_actionPerformed(ActionEvent e)
  {
    setActionJCheckBox1();
  }

  public void jCheckBox2_actionPerformed(ActionEvent e)
  {
    setActionJCheckBox2();
  }

  public void jCheckBox3_actionPerformed(ActionEvent e)
  {
    setActionJCheckBox3();
  }

  public void jCheckBox4_actionPerformed(ActionEvent e)
  {
    setActionJCheckBox4();
  }

  public void refreshBtn_actionPerformed(ActionEvent e)
  {
    // Refresh starts a new background query; the buttons stay disabled until that query finishes.
    startQueryThread();
  }

  /**
   * configure() runs directly on the Swing event thread here, unlike queries, which run on their
   * own thread.
   */
  public void submitBtn_actionPerformed(ActionEvent e)
  {
    configure();
  }

  /**
   * Opens a commit dialog built on the same ParameterObject and applet, then calls its commit().
   */
  public void commitBtn_actionPerformed(ActionEvent e)
  {
    CommitDialog cd = new CommitDialog(UIUtil.getFrame(this), applet);
    cd.setParameterObject(po);
    cd.commit();
  }

  /**
   * Enter on a focused button clicks it only when it is enabled, so the key cannot run an action
   * the screen has disabled.
   */
  void refreshBtn_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
    {
      if (refreshBtn.isEnabled())
      {
        refreshBtn.doClick();
      }
    }
  }

  /**
   * Same Enter handling for Submit.
   */
  void submitBtn_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
    {
      if (submitBtn.isEnabled())
      {
        submitBtn.doClick();
      }
    }
  }

  /**
   * Same Enter handling for Commit.
   */
  void commitBtn_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
    {
      if (commitBtn.isEnabled())
      {
        commitBtn.doClick();
      }
    }
  }

}
