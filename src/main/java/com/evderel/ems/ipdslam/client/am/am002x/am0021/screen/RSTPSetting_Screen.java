/*
 * Shows the rapid spanning tree settings of a bridge and its two GE ports, and writes edits back
 * to the device over SNMP. run() reads two batches of values on a background thread and fills the
 * controls, converting device units and codes into what the screen shows. configure() reverses
 * those conversions into one multi-variable set, and the device's answer arrives later in
 * setResult, which re-queries on success. The setScreenComponetStatus and setAction* methods share
 * one enabling rule: port controls depend on the admin status, the port's own Enable box, its
 * Default cost box and the protocol version. The host calls setProperties, then customInit, which
 * starts the first query, and finally destroy.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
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
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class RSTPSetting_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
  /**
   * Holds the connection parameters given to setProperties. The same object is handed to SNMPUtil
   * in customInit and to each CommitDialog.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread  = null;
  /**
   * Set by stopQueryThread and checked by run() after each query returns, so a query that finishes
   * after a stop leaves the screen untouched.
   */
  private boolean isThreadStop = false;
  /**
   * Scalar variables read by run(), and the array index is the index into the result. 0 is admin
   * status, 1 version, 2 bridge priority, 3 to 5 the three timers, 6 Tx hold count and 7 bridge
   * ID. configure() writes entries 0 to 6 again from its own copy of the list.
   */
  private String queryOIDList1[] = {
      ".1.3.6.1.4.1.3646.1300.7.1.17.1.0",      // 0
      ".1.3.6.1.2.1.17.2.16.0",                 // 1
      ".1.3.6.1.2.1.17.2.2.0",                  // 2
      ".1.3.6.1.2.1.17.2.12.0",                 // 3
      ".1.3.6.1.2.1.17.2.13.0",                 // 4
      ".1.3.6.1.2.1.17.2.14.0",                 // 5
      ".1.3.6.1.2.1.17.2.17.0",                  // 6
      ".1.3.6.1.2.1.17.2.5.0"              // 7
  };
  /**
   * Per-port table columns, written without an instance suffix. run() appends ".1" or ".2" to pick
   * the GE1 or GE2 row. Index 3 is read as the shown path cost when index 2 is 0, and index 7
   * supplies the port ID.
   */
  private String queryOIDList2[] = {
      ".1.3.6.1.2.1.17.2.15.1.4",               // 0
      ".1.3.6.1.2.1.17.2.15.1.2",                // 1
      ".1.3.6.1.2.1.17.2.19.1.6",               // 2
      ".1.3.6.1.2.1.17.2.15.1.5",               // 3
      ".1.3.6.1.2.1.17.2.19.1.2",               // 4
      ".1.3.6.1.2.1.17.2.19.1.4",               // 5
      ".1.3.6.1.2.1.17.2.19.1.1",               // 6
      ".1.3.6.1.2.1.17.2.15.1.9"               // 7
    };

  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  Border border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
  Border border2 = new TitledBorder(border1,"RSTP Administrative Status");
  Border border3 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
  Border border4 = new TitledBorder(border3,"RSTP Bridge Parameter");
  Border border5 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
  Border border6 = new TitledBorder(border5,"RSTP Port Setting");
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
  NumberJSpinner jSpinner1 = new NumberJSpinner(0, 0, 61440, 4096, "Bridge Priority");
  NumberJSpinner jSpinner2 = new NumberJSpinner(10, 6, 40, 1, "Max Age");
  NumberJSpinner jSpinner3 = new NumberJSpinner(10, 1, 10, 1, "Hello Time");
  NumberJSpinner jSpinner4 = new NumberJSpinner(10, 4, 30, 1, "Forward Delay");
  NumberJSpinner jSpinner5 = new NumberJSpinner(10, 1, 10, 1, "Tx Hold Count");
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
  NumberJSpinner jSpinner6 = new NumberJSpinner(0, 0, 240, 16, "GE1 Port Priority");
  NumberJSpinner jSpinner7 = new NumberJSpinner(0, 0, 240, 16, "GE2 Port Priority");
  JCheckBox jCheckBox3 = new JCheckBox();
  JCheckBox jCheckBox4 = new JCheckBox();
  NumberJSpinner jSpinner8 = new NumberJSpinner(10, 1, 200000000, 1, "GE1 Path Cost");
  NumberJSpinner jSpinner9 = new NumberJSpinner(10, 1, 200000000, 1, "GE2 Path Cost");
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
  Border border7 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
  ButtonGroup buttonGroup1 = new ButtonGroup();
  JLabel jLabel19 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JLabel jLabel20 = new JLabel();
  JTextField jTextField2 = new JTextField();
  JTextField jTextField3 = new JTextField();

  /**
   * Leaves applet null, so jbInit builds SNMPUtil with a null applet; main uses this form for
   * standalone testing.
   */
  public RSTPSetting_Screen() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Keeps the applet before jbInit runs, because jbInit passes it to SNMPUtil and
   * commitBtn_actionPerformed later gives it to CommitDialog.
   */
  public RSTPSetting_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Opens the panel in an 800x600 frame with no applet; the final call hands the screen to
   * SNMPUtil's test setup.
   */
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setTitle("RSTP Setting Screen Test");
    frame.setSize(800, 600);
    RSTPSetting_Screen screen = new RSTPSetting_Screen();
    frame.getContentPane().add(screen);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(screen);
  }

  /**
   * Turns raw ID bytes into text as two hex digits per byte, a "-" after the second byte and ":"
   * between the remaining ones. For example, bytes 80 00 00 11 22 33 44 55 become
   * "0x8000-00:11:22:33:44:55". An empty array gives "0x".
   */
  public String bytesToRootID(byte b[]) {
    String temp = "0x";
    int p = 0;
    for ( int k = 0; k < b.length; k++ ) {
      // Byte values are signed, so a byte such as 0x80 parses as -128. The next line adds 256 to
      // bring it back to 0..255.
      p = Integer.parseInt(Byte.toString(b[k]));
      if (p < 0) p = p + 256;
      // Writes the high and low nibble separately so every byte yields exactly two digits. For p =
      // 10 this gives "0" and "a", where a single toHexString(p) would give only "a".
      temp = temp + Integer.toHexString(p/16) + Integer.toHexString(p-(p/16)*16);
      // The "-" is added even when the second byte is the last one. A two-byte port ID such as 80
      // 01 therefore comes out as "0x8001-", which is why run() keeps only substring(0, 6),
      // "0x8001", for the port ID fields.
      if (k == 1)
        temp = temp + "-";
      else if (k!= b.length-1 && k >=1)
        temp = temp + ":";
    }
    return temp;
  }

  /**
   * Builds four panels stacked in rows 0 to 3: admin status and version, bridge parameters, the
   * GE1/GE2 port grid, and the button bar. It ends by creating the SNMPUtil that every query and
   * set goes through.
   */
  private void jbInit() throws Exception {

    this.setLayout(gridBagLayout1);
    jPanel1.setBorder(border2);
    jPanel1.setLayout(gridBagLayout2);
    jPanel2.setBorder(border4);
    jPanel2.setLayout(gridBagLayout3);
    jPanel3.setBorder(border6);
    jPanel3.setPreferredSize(new Dimension(397, 270));
    jPanel3.setLayout(gridBagLayout4);
    jLabel1.setText("Administrative Status: ");
    jLabel2.setMaximumSize(new Dimension(121, 18));
    jLabel2.setMinimumSize(new Dimension(121, 18));
    jLabel2.setPreferredSize(new Dimension(121, 18));
    jLabel2.setText("Version: ");
    jRadioButton1.setText("Enable");
    jRadioButton1.addActionListener(new RSTPSetting_Screen_jRadioButton1_actionAdapter(this));
    jRadioButton2.setText("Disable");
    jRadioButton2.addActionListener(new RSTPSetting_Screen_jRadioButton2_actionAdapter(this));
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
    jCheckBox1.addActionListener(new RSTPSetting_Screen_jCheckBox1_actionAdapter(this));
    jCheckBox2.setText("Enable");
    jCheckBox2.addActionListener(new RSTPSetting_Screen_jCheckBox2_actionAdapter(this));
    jCheckBox3.setText("Default");
    jCheckBox3.addActionListener(new RSTPSetting_Screen_jCheckBox3_actionAdapter(this));
    jCheckBox4.setText("Default");
    jCheckBox4.addActionListener(new RSTPSetting_Screen_jCheckBox4_actionAdapter(this));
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
    commitBtn.addKeyListener(new RSTPSetting_Screen_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new RSTPSetting_Screen_commitBtn_actionAdapter(this));
    submitBtn.setText("Submit");
    submitBtn.addKeyListener(new RSTPSetting_Screen_submitBtn_keyAdapter(this));
    submitBtn.addActionListener(new RSTPSetting_Screen_submitBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new RSTPSetting_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new RSTPSetting_Screen_refreshBtn_actionAdapter(this));
    jPanel4.setBorder(border7);
    jComboBox1.addActionListener(new RSTPSetting_Screen_jComboBox1_actionAdapter(this));
    jLabel19.setText("Bridge ID:");
    jTextField1.setEditable(false);
    jLabel20.setText("Port ID:");
    jTextField2.setEditable(false);
    jTextField3.setEditable(false);
    jPanel4.add(refreshBtn);
    jPanel4.add(submitBtn);
    jPanel4.add(commitBtn);
    // The three setting panels share the extra vertical space. The button bar in row 3 has a y
    // weight of 0, so it keeps its height and only stretches horizontally.
    this.add(jPanel1,     new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel2,     new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel3,    new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel4,    new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
    jPanel1.add(jLabel2,    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 30), 0, 0));
    jPanel1.add(jRadioButton1,   new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
    jPanel1.add(jRadioButton2,  new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 10), 0, 0));
    jPanel1.add(jComboBox1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 0), 0, 0));
    jPanel2.add(jLabel8, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
    jPanel2.add(jLabel9, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
    jPanel2.add(jLabel10, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
    jPanel3.add(jLabel17,  new GridBagConstraints(1, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 16, -2));
    jPanel3.add(jLabel18, new GridBagConstraints(3, 0, 2, 1, 0.0, 0.0
           ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 20, 5, 10), 0, 0));
    // Grouping makes Enable and Disable mutually exclusive. Only their action listeners, not the
    // group, drive the enabling of the other controls.
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);
    jPanel2.add(jLabel4, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
    jPanel2.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
    jPanel2.add(jLabel19, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
             ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
    jPanel3.add(jLabel16, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 30), 0, 0));
    jPanel3.add(jCheckBox7, new GridBagConstraints(1, 7, 2, 1, 0.0, 0.0
             ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
    jPanel3.add(jCheckBox8, new GridBagConstraints(3, 7, 1, 1, 0.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 20, 5, 0), 0, 0));
    jPanel3.add(jLabel15, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
    jPanel3.add(jComboBox2,  new GridBagConstraints(1, 6, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
    jPanel3.add(jComboBox3,  new GridBagConstraints(3, 6, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 20, 0, 10), 0, 0));
    jPanel3.add(jLabel14, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
    jPanel3.add(jCheckBox5, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
    jPanel3.add(jCheckBox6, new GridBagConstraints(3, 5, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
    jPanel3.add(jLabel13, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
    jPanel3.add(jCheckBox3, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 5), 0, 0));
    jPanel3.add(jSpinner8, new GridBagConstraints(2, 4, 1, 1, 1.0, 0.0
             ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
    jPanel3.add(jCheckBox4, new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 5), 0, 0));
    jPanel3.add(jSpinner9, new GridBagConstraints(4, 4, 1, 1, 1.0, 0.0
               ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 10), 0, 0));
    jPanel3.add(jLabel12, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
    jPanel3.add(jSpinner6, new GridBagConstraints(1, 3, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
    jPanel3.add(jSpinner7, new GridBagConstraints(3, 3, 2, 1, 1.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 20, 0, 10), 0, 0));
    jPanel3.add(jCheckBox2, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
    jPanel3.add(jLabel11, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
    jPanel3.add(jLabel20, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
             ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
    jPanel3.add(jCheckBox1, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
    jPanel3.add(jTextField2, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
             ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
    jPanel3.add(jTextField3, new GridBagConstraints(3, 1, 2, 1, 1.0, 0.0
               ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 20, 0, 10), 0, 0));
    jPanel2.add(jLabel5, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 40, 0, 0), 0, 0));
    jPanel2.add(jLabel6, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 40, 0, 0), 0, 0));
    jPanel2.add(jLabel7, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
                 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 40, 5, 0), 0, 0));
    jPanel2.add(jSpinner3, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
                 ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5,0,0,10), 0, 0));
    jPanel2.add(jSpinner4, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
                  ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5,0,0,10), 0, 0));
    jPanel2.add(jSpinner5, new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
                 ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5,0,5,10), 0, 0));
    jPanel2.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
             ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5,0, 0, 10), 0, 0));
    jPanel2.add(jSpinner1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                 ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5,0, 0, 10), 0, 0));
    jPanel2.add(jSpinner2, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                  ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5,0, 0, 10), 0, 0));
    jSpinner1.setEditable(false);
    jSpinner6.setEditable(false);
    jSpinner7.setEditable(false);

    jComboBox1.addItem("STP Compatible");
    jComboBox1.addItem("RSTP");
    jComboBox2.addItem("Yes");
    jComboBox2.addItem("No");
    jComboBox2.addItem("Auto");
    jComboBox3.addItem("Yes");
    jComboBox3.addItem("No");
    jComboBox3.addItem("Auto");
    // Starts in the Disable state with every setting control disabled, so nothing can be edited
    // until run() has read the real admin status.
    jRadioButton2.setSelected(true);
    setScreenComponetStatus(false);
    UIUtil.setAllComponentFont(this);

    // Registering this panel as the config result listener is what routes the outcome of
    // configure()'s set into setResult.
    miniDslamUtil = new SNMPUtil(applet);
    miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Toggles all three buttons together. run() and configure() turn them off while they work so a
   * second request cannot start before the first finishes.
   */
  public void setBtnState(boolean isEnable) {
    refreshBtn.setEnabled(isEnable);
    submitBtn.setEnabled(isEnable);
    commitBtn.setEnabled(isEnable);
  }

  // ---------- CustomInterface使用的方法 -- Start ----------
  public void clearScreen() {
  }

  /**
   * Values passed here reach SNMPUtil through po when customInit runs.
   */
  public void setProperties(Properties prop) { this.po.setParameters(prop); }

  /**
   * The applet argument is not used here; SNMPUtil was already built with the constructor's applet
   * in jbInit. The parameter object must be set before the first query, so it comes ahead of
   * starting the thread.
   */
  public void customInit(Applet applet) {
    miniDslamUtil.setParameterObject(po);
    startQueryThread();
  }

  /**
   * The thread is marked stopped before SNMPUtil's resources are released. A query that returns
   * after this point then exits at its isThreadStop check without updating the screen.
   */
  public void destroy() {
    // 把所有的ActionListener都刪除掉，目的是釋放資源。
    RemoveListener.removeAllListener(this);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Each call creates a fresh thread running run(), with the stop flag cleared first. This is used
   * for the first load, for Refresh and after a successful set.
   */
  public void startQueryThread() {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Interrupting does not cut a query short by itself here. The flag is what makes run() return
   * once the current query comes back.
   */
  public void stopQueryThread() {
    isThreadStop = true;
    if (queryThread != null)
      queryThread.interrupt();
    queryThread = null;
  }

 
  /**
   * Loads the screen in two queries: scalar bridge values first, then the two per-port rows.
   * Either failure shows an error and re-enables only Refresh, so Submit and Commit stay off until
   * a load succeeds. Any exception thrown while filling the controls is printed, and control falls
   * through to re-enabling the buttons.
   */
  public void run() {
    setBusyCursor();
    setBtnState(false);
    // clearScreen is empty, so the previous values stay visible while the refresh runs.
    clearScreen();
    try {
      // A null result or an SnmpNull means the query failed. The last error code then tells a
      // timeout apart from any other error, and each gets its own message.
      Object qResult = miniDslamUtil.queryValues(queryOIDList1, SNMPUtil.QUERY_TYPE_MULTI);
      if (isThreadStop) return;
      if (qResult == null || qResult instanceof SnmpNull) {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
        } else {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
        }
        refreshBtn.setEnabled(true);
        return;
      } else {
        SnmpVar[] value = (SnmpVar[])qResult;
        //Administrative Status
        if (((SnmpInt)value[0]).intValue() == 1){
          jRadioButton1.setSelected(true);
            setScreenComponetStatus(true);
        }
        else {
          jRadioButton2.setSelected(true);
          setScreenComponetStatus(false);
        }
        //Version
        int temp = ((SnmpInt)value[1]).intValue();
        // Version code 0 selects "STP Compatible" and 2 selects "RSTP"; any other code leaves the
        // combo box as it was. The version handler is called directly so the protocol-migration
        // boxes follow the admin status and version just applied.
        if (temp == 0){
          jComboBox1.setSelectedIndex(0);
          // This runs after setScreenComponetStatus, so it can disable again the migration boxes
          // that the enabling step had just turned on when the version is STP Compatible.
          jComboBox1_actionPerformed(null);
        }
        if (temp == 2){
          jComboBox1.setSelectedIndex(1);
          jComboBox1_actionPerformed(null);
        }
        //Bridge Priority
        temp = ((SnmpInt)value[2]).intValue();
        jSpinner1.getModel().setValue(new Integer(temp));
        //Max Age
            temp = ((SnmpInt)value[3]).intValue()/100;
            // The device timers come in hundredths of the seconds shown, so 2000 displays as 20.
            // configure() multiplies by 100 again before writing.
            jSpinner2.getModel().setValue(new Integer(temp));
        //Hello Time
            temp = ((SnmpInt)value[4]).intValue()/100;
            jSpinner3.getModel().setValue(new Integer(temp));
        //Forward Delay
            temp = ((SnmpInt)value[5]).intValue()/100;
            jSpinner4.getModel().setValue(new Integer(temp));
        //Tx Hold Count
        temp = ((SnmpInt)value[6]).intValue();
        jSpinner5.getModel().setValue(new Integer(temp));
        //Bridge ID
        jTextField1.setText(bytesToRootID(value[7].toBytes()));
      }
      
      // per-port OIDs: first half for port 1, second half for port 2
      String[] queryOIDList2A = new String[queryOIDList2.length*2];
        // Doubles the column list into per-port instances. With 8 columns the array has 16
        // entries: i 0 to 7 get column i + ".1", and i 8 to 15 get column i-8 + ".2". A port 2
        // value therefore sits 8 places after its port 1 value.
        for (int i=0;i<queryOIDList2A.length;i++) {
            if (i<queryOIDList2A.length/2)
                queryOIDList2A[i] = queryOIDList2[i]+".1";
            else
                queryOIDList2A[i] = queryOIDList2[i-queryOIDList2A.length/2]+".2";
        }
      // Runs only after the first batch has succeeded, because a failure there returns early.
      qResult = miniDslamUtil.queryValues(queryOIDList2A, SNMPUtil.QUERY_TYPE_MULTI);
      if (isThreadStop) return;
      if (qResult == null || qResult instanceof SnmpNull) {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
        } else {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
        }
        refreshBtn.setEnabled(true);
        return;
      } else {
        // Indices 0 to 7 fill the GE1 column and 8 to 15 fill GE2 in the same order: enable,
        // priority, path cost, shown cost, edge, point-to-point, migration and port ID.
        SnmpVar[] value = (SnmpVar[])qResult;
            //GE1 Port Enable
            if (((SnmpInt)value[0]).intValue() == 1)
                jCheckBox1.setSelected(true);
            else
                jCheckBox1.setSelected(false);
            // setSelected does not fire an ActionEvent, so the checkbox's enabling rule is applied
            // here by hand after each programmatic change.
            setActionJCheckBox1();
            //GE1 Port priority
            int temp = ((SnmpInt)value[1]).intValue();
            jSpinner6.getModel().setValue(new Integer(temp));
            //GE1 Port Path Cost
            temp = ((SnmpInt)value[2]).intValue();
            // A configured cost of 0 means the port uses its default. In that case the Default box
            // is checked and the spinner shows the value from column index 3. Otherwise the
            // configured cost itself is shown.
            if (temp == 0){
              jCheckBox3.setSelected(true);
                temp = ((SnmpInt)value[3]).intValue();
                jSpinner8.getModel().setValue(new Integer(temp));
            }
            else {
              jCheckBox3.setSelected(false);
              jSpinner8.getModel().setValue(new Integer(temp));
            }
            setActionJCheckBox3();
            //GE1 Port Edge Port
          if (((SnmpInt)value[4]).intValue() == 1)
            jCheckBox5.setSelected(true);
          else jCheckBox5.setSelected(false);
          //GE1 Port Point-to-Point Link
          temp = ((SnmpInt)value[5]).intValue();
          // Point-to-point code 0 shows Yes, 1 shows No and 2 shows Auto; any other code leaves
          // the selection unchanged. configure() writes the selected index back, so the combo
          // order must stay Yes, No, Auto.
          if (temp == 0) {
            jComboBox2.setSelectedItem("Yes");
          } else {
            if (temp == 1) {
              jComboBox2.setSelectedItem("No");
            } else {
              if (temp == 2) {
                jComboBox2.setSelectedItem("Auto");
              }
            }
          }
          //GE1 Port Protocol Migration
          if (((SnmpInt)value[6]).intValue() == 1)
            jCheckBox7.setSelected(true);
            else jCheckBox7.setSelected(false);
          //GE1 Port ID
            jTextField2.setText(bytesToRootID(value[7].toBytes()).substring(0, 6));
        //GE2 Port Enable
            if (((SnmpInt)value[8]).intValue() == 1)
                jCheckBox2.setSelected(true);
            else
                jCheckBox2.setSelected(false);
            // Applies the GE2 enabling rule after its Enable box has been set, the same way as for
            // GE1.
            setActionJCheckBox2();
            //GE2 Port priority
            temp = ((SnmpInt)value[9]).intValue();
            jSpinner7.getModel().setValue(new Integer(temp));
            //GE2 Port Path Cost
            temp = ((SnmpInt)value[10]).intValue();
            // Same default-cost rule as GE1: code 0 checks Default and shows column index 3, read
            // from value[11].
            if (temp == 0){
              jCheckBox4.setSelected(true);
                temp = ((SnmpInt)value[11]).intValue();
                jSpinner9.getModel().setValue(new Integer(temp));
            }
            else {
              jCheckBox4.setSelected(false);
              jSpinner9.getModel().setValue(new Integer(temp));
            }
            setActionJCheckBox4();
            //GE2 Port Edge Port
          if (((SnmpInt)value[12]).intValue() == 1)
            jCheckBox6.setSelected(true);
          else jCheckBox6.setSelected(false);
          //GE2 Port Point-to-Point Link
          temp = ((SnmpInt)value[13]).intValue();
          if (temp == 0) {
            jComboBox3.setSelectedItem("Yes");
          } else {
            if (temp == 1) {
              jComboBox3.setSelectedItem("No");
            } else {
              if (temp == 2) {
                jComboBox3.setSelectedItem("Auto");
              }
            }
          }
          //GE2 Port Protocol Migration
          if (((SnmpInt)value[14]).intValue() == 1)
            jCheckBox8.setSelected(true);
            else jCheckBox8.setSelected(false);
          //GE2 Port ID
            jTextField3.setText(bytesToRootID(value[15].toBytes()).substring(0, 6));
      }
    } catch (Exception e) {
      // Reached for cast failures, an index out of range or a port ID shorter than two bytes. Its
      // substring would throw, and the controls filled so far keep their new values.
      e.printStackTrace();
    }
    // Only reached after a full load or a caught exception. The early error returns above leave
    // Submit and Commit disabled.
    setBtnState(true);
    setNormalCursor();
  }

  /**
   * Collects all controls into 19 integer values and checks the two timer rules. After asking for
   * confirmation it sends everything in one multi-value set. Port IDs and the displayed cost
   * column are never written. The buttons stay disabled until setResult re-enables them.
   */
  public void configure() {
    setBusyCursor();
    setBtnState(false);
    // Entries 0 to 6 repeat the first seven scalar OIDs. Entries 7 to 12 are GE1's writable
    // columns with suffix ".1" and 13 to 18 the same for GE2, matching the values array index by
    // index.
    String[] oids = {
      ".1.3.6.1.4.1.3646.1300.7.1.17.1.0",      // 0
      ".1.3.6.1.2.1.17.2.16.0",                 // 1
      ".1.3.6.1.2.1.17.2.2.0",                  // 2
      ".1.3.6.1.2.1.17.2.12.0",                 // 3
      ".1.3.6.1.2.1.17.2.13.0",                 // 4
      ".1.3.6.1.2.1.17.2.14.0",                 // 5
      ".1.3.6.1.2.1.17.2.17.0",                 // 6
      ".1.3.6.1.2.1.17.2.15.1.4.1",             // 7
      ".1.3.6.1.2.1.17.2.15.1.2.1",             // 8
      ".1.3.6.1.2.1.17.2.19.1.6.1",             // 9
      ".1.3.6.1.2.1.17.2.19.1.2.1",             // 10
      ".1.3.6.1.2.1.17.2.19.1.4.1",             // 11
      ".1.3.6.1.2.1.17.2.19.1.1.1",             // 12
      ".1.3.6.1.2.1.17.2.15.1.4.2",             // 13
      ".1.3.6.1.2.1.17.2.15.1.2.2",             // 14
      ".1.3.6.1.2.1.17.2.19.1.6.2",             // 15
      ".1.3.6.1.2.1.17.2.19.1.2.2",             // 16
      ".1.3.6.1.2.1.17.2.19.1.4.2",             // 17
      ".1.3.6.1.2.1.17.2.19.1.1.2",             // 18
    };
    // The encodings are: admin status 1 enable, 2 disable; version 0 for STP Compatible, 2 for
    // RSTP; check boxes 1 checked, 2 unchecked; path cost 0 when Default is checked;
    // point-to-point is the combo index.
    int[] values = new int[oids.length];
    //Administrative Status
    if (jRadioButton1.isSelected())
      values[0] = 1;
    else
      values[0] = 2;
    //Version
    if (jComboBox1.getSelectedIndex() == 0)
      values[1] = 0;
    else
      values[1] = 2;
    //Bridge Priority
    values[2] = ((Integer) jSpinner1.getModel().getValue()).intValue();
    //Max Age
    int m = ((Integer) jSpinner2.getModel().getValue()).intValue();
    values[3] = m*100;
    //Hello Time
    int n = ((Integer) jSpinner3.getModel().getValue()).intValue();
    values[4] = n*100;
    //Forward Delay
    int l = ((Integer) jSpinner4.getModel().getValue()).intValue();
    // Both timer checks compare values in hundredths. The first rule requires Max Age >= 2 *
    // (Hello Time + 1): with Hello 2, a Max Age of 6 passes (600 is not < 600) and 5 fails (500 <
    // 600).
    values[5] = l*100;
    //Tx Hold Count
    values[6] = ((Integer) jSpinner5.getModel().getValue()).intValue();
    //Check Max Age against Hello Time and Forward Delay
    if (m*100 < 2*(n*100+100)) {
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please follow the rule: \"Max Age\" >= 2 * (\"Hello Time\" + 1)!", "Invalid Value", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
      setBtnState(true);
      setNormalCursor();
      return;
    }
    // Second rule, Max Age <= 2 * (Forward Delay - 1). Forward Delay 15 with Max Age 20 passes,
    // because 2800 is not below 2000. Forward Delay 4 with Max Age 10 fails, because 600 < 1000. A
    // failed check restores the buttons and cursor without sending anything.
    if (2*(l*100-100) < m*100) {
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please follow the rule: \"Max Age\" <= 2 * (\"ForwardDelay\" - 1)!", "Invalid Value", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
      setBtnState(true);
      setNormalCursor();
      return;
    }
    //GE1 Port Enable
    if (jCheckBox1.isSelected())
      values[7] = 1;
    else
      values[7] = 2;
    //GE1 Port Priority
    values[8] = ((Integer) jSpinner6.getModel().getValue()).intValue();
    //GE1 Port Path Cost
    if (jCheckBox3.isSelected())
      values[9] = 0;
    else
      values[9] = ((Integer) jSpinner8.getModel().getValue()).intValue();
    //GE1 Port Edge Port
    if (jCheckBox5.isSelected())
      values[10] = 1;
    else
      values[10] = 2;
    //GE1 Port Point-to-Point Link
    values[11] = jComboBox2.getSelectedIndex();
    //GE1 Port Protocol Migration
    if (jCheckBox7.isSelected())
      values[12] = 1;
    else
      values[12] = 2;
      //GE2 Port Enable
      if (jCheckBox2.isSelected())
          values[13] = 1;
      else
          values[13] = 2;
      //GE2 Port Priority
      values[14] = ((Integer) jSpinner7.getModel().getValue()).intValue();
      //GE2 Port Path Cost
      if (jCheckBox4.isSelected())
          values[15] = 0;
      else
          values[15] = ((Integer) jSpinner9.getModel().getValue()).intValue();
      //GE2 Port Edge Port
      if (jCheckBox6.isSelected())
          values[16] = 1;
      else
          values[16] = 2;
      //GE2 Port Point-to-Point Link
    values[17] = jComboBox3.getSelectedIndex();
      //GE2 Port Protocol Migration
      if (jCheckBox8.isSelected())
          values[18] = 1;
      else
          values[18] = 2;
    // Anything but Yes cancels, closing the dialog too.
    if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to submit the data?", "Submit", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null)
      != JOptionPane.YES_OPTION) {
      setBtnState(true);
      setNormalCursor();
      return;
    }
    // Wraps each integer in an SnmpInt in oids order, so the two arrays must keep the same length
    // and order.
    SnmpVar[] vals = new SnmpVar[] {new SnmpInt(values[0]), new SnmpInt(values[1]), new SnmpInt(values[2]), new SnmpInt(values[3]),
                                    new SnmpInt(values[4]), new SnmpInt(values[5]), new SnmpInt(values[6]), new SnmpInt(values[7]),
                                    new SnmpInt(values[8]), new SnmpInt(values[9]), new SnmpInt(values[10]), new SnmpInt(values[11]),
                                    new SnmpInt(values[12]), new SnmpInt(values[13]), new SnmpInt(values[14]), new SnmpInt(values[15]),
                                    new SnmpInt(values[16]), new SnmpInt(values[17]), new SnmpInt(values[18])};
    try {
      // The set is tagged "RSTPSetting", and its outcome reaches setResult through the listener
      // registered in jbInit.
      miniDslamUtil.setValues(oids, vals, SNMPUtil.SET_MULTIPLE_VALUE, "RSTPSetting");
    } catch (Exception e) {
      setNormalCursor();
    }
  }

  /**
   * Receives the outcome of configure()'s set. On success it reloads from the device, and that
   * reload resets the cursor when it finishes. On failure it shows either a timeout message or the
   * per-variable results.
   */
  public void setResult(ConfigResultEvent evt) {
    setBtnState(true);
    Vector v = SNMPUtil.getConfigResult(evt);
    if (!SNMPUtil.isConfigSuccess(v)) {
      if (SNMPUtil.isTimeOut(v)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
        // After a timeout Submit stays disabled, while Refresh and Commit are re-enabled by the
        // first line of this method.
        submitBtn.setEnabled(false);
      } else {
        SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), v);
      }
      setNormalCursor();
    } else {
      startQueryThread();
    }
  }

  /**
   * First sets every setting control to flag. When flag is true it then disables each port's
   * dependent controls whose Enable box is unchecked, and keeps the path-cost spinner disabled
   * while Default is checked. For example, enabling with GE1 unchecked leaves only GE1's Enable
   * box usable in its column.
   */
  public void setScreenComponetStatus(boolean flag) {
    jCheckBox1.setEnabled(flag);
    jCheckBox2.setEnabled(flag);
    jCheckBox3.setEnabled(flag);
    jCheckBox4.setEnabled(flag);
    jCheckBox5.setEnabled(flag);
    jCheckBox6.setEnabled(flag);
    jCheckBox7.setEnabled(flag);
    jCheckBox8.setEnabled(flag);
    jSpinner1.setEnabled(flag);
    jSpinner2.setEnabled(flag);
    jSpinner3.setEnabled(flag);
    jSpinner4.setEnabled(flag);
    jSpinner5.setEnabled(flag);
    jSpinner6.setEnabled(flag);
    jSpinner7.setEnabled(flag);
    jSpinner8.setEnabled(flag);
    jSpinner9.setEnabled(flag);
    jComboBox1.setEnabled(flag);
    jComboBox2.setEnabled(flag);
    jComboBox3.setEnabled(flag);
    // The Enable boxes themselves are left enabled so the user can switch a port on again.
    if (flag == true && jCheckBox1.isSelected()==false){
    jCheckBox3.setEnabled(false);
    jCheckBox5.setEnabled(false);
    jCheckBox7.setEnabled(false);
    jSpinner6.setEnabled(false);
    jSpinner8.setEnabled(false);
    jComboBox2.setEnabled(false);
    }
    if (flag == true && jCheckBox2.isSelected()==false){
      jCheckBox4.setEnabled(false);
      jCheckBox6.setEnabled(false);
      jCheckBox8.setEnabled(false);
      jSpinner7.setEnabled(false);
      jSpinner9.setEnabled(false);
      jComboBox3.setEnabled(false);
      }
    // For an enabled port, the cost spinner is usable only when Default is unchecked, because a
    // checked Default makes configure() send 0.
    if (flag == true && jCheckBox1.isSelected()==true)
    jSpinner8.setEnabled(!jCheckBox3.isSelected());
        if (flag == true && jCheckBox2.isSelected()==true)
            jSpinner9.setEnabled(!jCheckBox4.isSelected());
  }

  /**
   * Re-applies GE1's enabling after its Enable box changes. This only takes effect while admin
   * status is Enable. The migration box stays disabled under STP Compatible, and the cost spinner
   * is disabled while Default is checked. When admin status is Disable, it only disables both
   * migration boxes.
   */
  public void setActionJCheckBox1() {
    if (jRadioButton1.isSelected()){
      boolean f = jCheckBox1.isSelected();
      jCheckBox3.setEnabled(f);
      jCheckBox5.setEnabled(f);
      jCheckBox7.setEnabled(f);
      // This runs after the line above on purpose, so the version rule overrides the port-enable
      // state for the migration box.
      if (jComboBox1.getSelectedIndex()==0)
        jCheckBox7.setEnabled(false);
      jSpinner6.setEnabled(f);
      jSpinner8.setEnabled(f);
      jComboBox2.setEnabled(f);
      if (jCheckBox1.isSelected()==true)
        jSpinner8.setEnabled(!jCheckBox3.isSelected());
    }
    if (jRadioButton2.isSelected()) {
      jCheckBox7.setEnabled(false);
      jCheckBox8.setEnabled(false);
    }
  }

    /**
     * GE2 counterpart of setActionJCheckBox1, without the separate handling for the Disable state.
     */
    public void setActionJCheckBox2() {
    if (jRadioButton1.isSelected()){
      boolean f2 = jCheckBox2.isSelected();
        jCheckBox4.setEnabled(f2);
        jCheckBox6.setEnabled(f2);
        jCheckBox8.setEnabled(f2);
      if (jComboBox1.getSelectedIndex()==0)
        jCheckBox8.setEnabled(false);
        jSpinner7.setEnabled(f2);
        jSpinner9.setEnabled(f2);
        jComboBox3.setEnabled(f2);
      if (jCheckBox2.isSelected()==true)
        jSpinner9.setEnabled(!jCheckBox4.isSelected());
    }
  }

  /**
   * Only acts while admin status and GE1 are both enabled. Otherwise the spinner keeps the state
   * that setScreenComponetStatus or setActionJCheckBox1 gave it.
   */
  public void setActionJCheckBox3() {
    if (jRadioButton1.isSelected()&& jCheckBox1.isSelected()== true){
    boolean f3 = jCheckBox3.isSelected();
    jSpinner8.setEnabled(!f3);
    }
  }

    /**
     * Only acts while admin status and GE2 are both enabled, mirroring setActionJCheckBox3.
     */
    public void setActionJCheckBox4() {
    if (jRadioButton1.isSelected() && jCheckBox2.isSelected()== true){
    boolean f4 = jCheckBox4.isSelected();
    jSpinner9.setEnabled(!f4);
    }
  }

  /**
   * Enabling goes through setScreenComponetStatus, which also honours each port's Enable and
   * Default boxes.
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

  /**
   * Starts a new reload thread; run() disables the buttons until it finishes.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Before configuring, reads one table column and refuses the submit if either of the first two
   * entries holds "1" while admin status is Enable. For example, a "1" in the first entry with
   * Enable selected shows the exclusivity warning and sends nothing.
   */
  public void submitBtn_actionPerformed(ActionEvent e) {
    String linkaggr[] = {
      ".1.3.6.1.4.1.3646.1300.7.1.23.4.1.1"
    };
    // This query runs on the calling thread, and the busy cursor and button disabling begin only
    // inside configure().
    Object qResult = miniDslamUtil.queryValues(linkaggr, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    if (qResult == null || qResult instanceof SnmpNull) {
          if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
          } else {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
          }
          refreshBtn.setEnabled(true);
          setNormalCursor();
          return;
        } else {
          SnmpVarBind[][] value = (SnmpVarBind[][])qResult;
          // Selecting Disable skips the check, so RSTP can always be switched off regardless of
          // that column.
          if ((value[0][0].getVariable().toString().equals("1")||value[1][0].getVariable().toString().equals("1"))&&
          !jRadioButton2.isSelected()) {
              JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "'Subtending Trunk Port' and 'RSTP' are exclusive!", "Link Aggregation", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
              setNormalCursor();
              return;
          }
          // Reached only when the check passes; validation, confirmation and the set all happen in
          // configure().
          configure();
        }
  }

  /**
   * The dialog gets the same parameter object as the screen's queries. It is destroyed right after
   * commit returns.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this), applet);
    dialog.setParameterObject(po);
    dialog.commit();
    dialog.destroy();
  }

  /**
   * Pressing Enter on a focused, enabled button clicks it; a disabled button ignores the key.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) refreshBtn.doClick();
  }

  void submitBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && submitBtn.isEnabled()) submitBtn.doClick();
  }

  void commitBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled()) commitBtn.doClick();
  }

  /**
   * Under STP Compatible, or while admin status is Disable, both migration boxes are disabled and
   * also unchecked. configure() then sends 2 for them. Under RSTP each box follows its port's
   * Enable box.
   */
  public void jComboBox1_actionPerformed(ActionEvent e) {
    if (jComboBox1.getSelectedIndex()==0 || jRadioButton2.isSelected()) {
        jCheckBox7.setEnabled(false);
        jCheckBox8.setEnabled(false);
        jCheckBox7.setSelected(false);
        jCheckBox8.setSelected(false);
    } else {
      // Only the GE1 Enable box is checked here, not whether the port's other controls are
      // enabled, so this matches setActionJCheckBox1 only while admin status is Enable.
      if (jCheckBox1.isSelected())
        jCheckBox7.setEnabled(true);
      else
        jCheckBox7.setEnabled(false);
      if (jCheckBox2.isSelected())
          jCheckBox8.setEnabled(true);
        else
            jCheckBox8.setEnabled(false);
    }
  }
 }
