/*
 * Swing panel that reads and writes a device's spanning-tree bridge settings, plus the settings of
 * four ports shown on tabs GE1 to GE4, over SNMP through SNMPUtil. The host calls setProperties
 * and then customInit. customInit gives the stored parameters to SNMPUtil and starts a background
 * thread whose run method issues two multi-OID queries and copies the results into the controls.
 * Submit calls configure, which checks the timer values, packs 31 integers into one multi-value
 * set, and receives the outcome in setResult, which starts a new query on success. Radio,
 * check-box and combo handlers keep each port's editors enabled only while RSTP and that port are
 * enabled, and destroy stops the query thread and releases the SNMP resources.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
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

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * Implements CustomInterface so a host can drive setProperties, customInit and destroy, Runnable
 * so this same object is the body of queryThread, and ConfigResultListener so the SNMPUtil built
 * in jbInit can report set outcomes to setResult. Widget fields are package-visible and are wired
 * in jbInit to adapter objects that are constructed with this instance.
 */
public class RSTPSetting_Screen
    extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

  boolean gb1Stat = true;
  boolean gb2Stat = true;

  /**
   * Connection parameters filled by setProperties. customInit passes them to SNMPUtil, and
   * commitBtn_actionPerformed passes them to CommitDialog, so they must be set before either of
   * those runs.
   */
  private ParameterObject po = new ParameterObject();
  /**
   * Stays null when the no-argument constructor is used, as main does. It is passed to the
   * SNMPUtil constructor in jbInit and to CommitDialog.
   */
  private Applet applet = null;
  /**
   * Created at the end of jbInit and registered with this panel as its config result listener. run
   * uses it for both queries and configure uses it for the set.
   */
  private SNMPUtil miniDslamUtil = null;

  /**
   * Reference to the thread most recently started by startQueryThread. stopQueryThread sets it
   * back to null.
   */
  private Thread queryThread = null;
  /**
   * Set by stopQueryThread and cleared by startQueryThread. run checks it right after each of its
   * two blocking queries and returns without touching any control when it is set, so a stopped
   * refresh does not overwrite the screen.
   */
  private boolean isThreadStop = false;

// display 1
  private String[] queryOIDList1 = new String[] {
      ".1.3.6.1.4.1.3646.1300.101.1.17.1.0"
      , ".1.3.6.1.2.1.17.2.16.0"
      , ".1.3.6.1.2.1.17.2.2.0"
      , ".1.3.6.1.2.1.17.2.12.0"
      , ".1.3.6.1.2.1.17.2.13.0"
      , ".1.3.6.1.2.1.17.2.14.0"
      , ".1.3.6.1.2.1.17.2.17.0"
      , ".1.3.6.1.2.1.17.2.5.0"
  };

// display 2
  private String[] queryOIDList2 = new String[] {
                                   //  Port Enable
                                   ".1.3.6.1.2.1.17.2.15.1.4"
                                   //  Port Priority
                                   , ".1.3.6.1.2.1.17.2.15.1.2"
                                   //  Admin Path Cost
                                   , ".1.3.6.1.2.1.17.2.19.1.6"
                                   //  PathCost
                                   , ".1.3.6.1.2.1.17.2.15.1.5"
                                   //  Port Edge
                                   , ".1.3.6.1.2.1.17.2.19.1.2"
                                   //  Point to Point Link
                                   , ".1.3.6.1.2.1.17.2.19.1.4"
                                   //  Port Protocol Migration
                                   , ".1.3.6.1.2.1.17.2.19.1.1"
                                   //  Port ID
                                   , ".1.3.6.1.2.1.17.2.15.1.9"
  };

  /**
   * Administrative status panel holding the Enable/Disable radio pair and the version combo box.
   * It sits at grid row 0 of this panel.
   */
  JPanel jPanel1 = new JPanel();
  /**
   * Bridge parameter panel holding the bridge ID text, the bridge priority spinner with its hex
   * echo, and the max age, hello time, forward delay and tx hold count spinners. It sits at grid
   * row 1.
   */
  JPanel jPanel2 = new JPanel();
  /**
   * Port setting panel that wraps jTabbedPane1, which has one tab page per port. It sits at grid
   * row 2.
   */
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
  /**
   * The Enable radio. Admin state 1 read from the device selects it, configure writes 1 while it
   * is selected, and clicking it runs setScreenComponetStatus(true). jRadioButton2 is the Disable
   * counterpart and maps to 2 on write.
   */
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  /**
   * Version combo box. Item 0 ("STP Compatible") maps to device value 0 and item 1 ("RSTP") maps
   * to 2, in both directions. Index 0 also keeps every port's protocol-migration box disabled and
   * cleared.
   */
  JComboBox jComboBox1 = new JComboBox();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  /**
   * Bridge priority spinner. Its value is copied unscaled to and from result index 2, and
   * jSpinner1_stateChanged echoes it in hex into jTextField10.
   */
  NumberJSpinner jSpinner1 = new NumberJSpinner(0, 0, 61440, 4096,
      "Bridge Priority");
  /**
   * Max age spinner. run fills it with the device value divided by 100, and configure multiplies
   * it by 100 before sending and checks it against hello time and forward delay.
   */
  NumberJSpinner jSpinner2 = new NumberJSpinner(10, 6, 40, 1, "Max Age");
  /**
   * Hello time spinner, on the same divide-by-100 scale as max age.
   */
  NumberJSpinner jSpinner3 = new NumberJSpinner(10, 1, 10, 1, "Hello Time");
  /**
   * Forward delay spinner, on the same divide-by-100 scale as max age.
   */
  NumberJSpinner
      jSpinner4 = new NumberJSpinner(10, 4, 30, 1, "Forward Delay");
  /**
   * Tx hold count spinner. Its value is sent and read unscaled.
   */
  NumberJSpinner
      jSpinner5 = new NumberJSpinner(10, 1, 10, 1, "Tx Hold Count");
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JLabel jLabel17 = new JLabel();
  /**
   * Port enable boxes for GE1 (jCheckBox1) and GE2 (jCheckBox2). A device value of 1 ticks the
   * box, and configure writes 1 when ticked and 2 when not. Each box decides whether the rest of
   * its tab is editable.
   */
  JCheckBox jCheckBox1 = new JCheckBox();
  JCheckBox jCheckBox2 = new JCheckBox();
  /**
   * GE1 port priority spinner, echoed in hex into jTextField9 by jSpinner6_stateChanged. jSpinner7
   * is the GE2 counterpart and echoes into jTextField8.
   */
  NumberJSpinner
      jSpinner6 = new NumberJSpinner(0, 0, 240, 16, "GE1 Port Priority");
  NumberJSpinner
      jSpinner7 = new NumberJSpinner(0, 0, 240, 16, "GE2 Port Priority");
  /**
   * "Default" path-cost boxes for GE1 (jCheckBox3) and GE2 (jCheckBox4). When ticked, configure
   * writes path cost 0 and the matching cost spinner is disabled. run ticks the box when the
   * device's admin path cost reads 0.
   */
  JCheckBox jCheckBox3 = new JCheckBox();
  JCheckBox jCheckBox4 = new JCheckBox();
  /**
   * GE1 path cost spinner, jSpinner9 for GE2. It shows the admin path cost, or the second per-port
   * cost value (result index 3 or 11) when the admin cost is 0.
   */
  NumberJSpinner
      jSpinner8 = new NumberJSpinner(10, 1, 200000000, 1, "GE1 Path Cost");
  NumberJSpinner
      jSpinner9 = new NumberJSpinner(10, 1, 200000000, 1, "GE2 Path Cost");
  /**
   * Edge boxes for GE1 (jCheckBox5) and GE2 (jCheckBox6). Value 1 ticks the box, and configure
   * sends 1 or 2.
   */
  JCheckBox jCheckBox5 = new JCheckBox();
  JCheckBox jCheckBox6 = new JCheckBox();
  /**
   * Point-to-point combo boxes for GE1 (jComboBox2) and GE2 (jComboBox3). The item index Yes=0,
   * No=1, Auto=2 is both the value read and the value sent.
   */
  JComboBox jComboBox2 = new JComboBox();
  JComboBox jComboBox3 = new JComboBox();
  /**
   * Protocol migration boxes for GE1 (jCheckBox7) and GE2 (jCheckBox8). Value 1 ticks the box and
   * configure sends 1 or 2. They are forced off while the version combo is on "STP Compatible".
   */
  JCheckBox jCheckBox7 = new JCheckBox();
  JCheckBox jCheckBox8 = new JCheckBox();
  JPanel jPanel4 = new JPanel();
  /**
   * Commit, Submit and Refresh buttons. setBtnState turns all three on or off together, and a
   * query or a set in progress keeps them disabled.
   */
  JButton commitBtn = new JButton();
  JButton submitBtn = new JButton();
  JButton refreshBtn = new JButton();
  Border border7 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(148, 145, 140));
  /**
   * Makes the Enable and Disable radios mutually exclusive, so exactly one admin state is shown.
   */
  ButtonGroup buttonGroup1 = new ButtonGroup();
  JLabel jLabel19 = new JLabel();
  /**
   * Read-only bridge ID field, filled with the bytesToRootID text of result index 7 from the first
   * query.
   */
  JTextField jTextField1 = new JTextField();
  /**
   * Read-only port ID fields: jTextField2 for GE1, jTextField3 for GE2, jTextField4 for GE3 and
   * jTextField5 for GE4. Each shows the first six characters of bytesToRootID output, "0x" plus
   * the first two bytes.
   */
  JTextField jTextField2 = new JTextField();
  JTextField jTextField3 = new JTextField();
  JTextField jTextField4 = new JTextField();
  /**
   * Port priority spinner placed on the GE3 tab (jPanel11), whatever its title string says.
   * numberJSpinner1_stateChanged echoes it in hex into jTextField7.
   */
  NumberJSpinner
      numberJSpinner1 = new NumberJSpinner(0, 0, 240, 16, "GE2 Port Priority");
  /**
   * GE3 port enable box (jCheckBox9). jCheckBox10 next to it is GE3's "Default" path-cost box.
   */
  JCheckBox jCheckBox9 = new JCheckBox();
  JCheckBox jCheckBox10 = new JCheckBox();
  JPanel jPanel5 = new JPanel();
  /**
   * GE3 path cost spinner, placed on jPanel11 and fed from result indices 18 and 19.
   */
  NumberJSpinner
      numberJSpinner2 = new NumberJSpinner(10, 1, 200000000, 1, "GE2 Path Cost");
  /**
   * GE3 Edge box, read from result index 20 and written at set index 22.
   */
  JCheckBox jCheckBox11 = new JCheckBox();
  /**
   * GE3 point-to-point combo, read from result index 21 and written at set index 23.
   */
  JComboBox jComboBox4 = new JComboBox();
  /**
   * GE3 protocol migration box, read from result index 22 and written at set index 24.
   */
  JCheckBox jCheckBox12 = new JCheckBox();
  /**
   * GE4 protocol migration box. It sits on the GE4 tab even though its number falls between GE3
   * controls.
   */
  JCheckBox jCheckBox13 = new JCheckBox();
  /**
   * GE4 point-to-point combo, read from result index 29 and written at set index 29.
   */
  JComboBox jComboBox5 = new JComboBox();
  JTextField jTextField5 = new JTextField();
  /**
   * GE4 port enable box. It drives the editability of the GE4 tab through setActionJCheckBox14 and
   * setActionJCheckBox7.
   */
  JCheckBox jCheckBox14 = new JCheckBox();
  /**
   * GE4 Edge box (jCheckBox15). jCheckBox16 below it is GE4's "Default" path-cost box.
   */
  JCheckBox jCheckBox15 = new JCheckBox();
  JCheckBox jCheckBox16 = new JCheckBox();
  /**
   * GE4 path cost spinner, placed on jPanel12 and fed from result indices 26 and 27.
   */
  NumberJSpinner
      numberJSpinner3 = new NumberJSpinner(10, 1, 200000000, 1, "GE2 Path Cost");
  /**
   * GE4 port priority spinner. numberJSpinner4_stateChanged echoes it in hex into jTextField6.
   */
  NumberJSpinner
      numberJSpinner4 = new NumberJSpinner(0, 0, 240, 16, "GE2 Port Priority");
  /**
   * Tab pages in tab order: jPanel9 is GE1, jPanel10 is GE2, jPanel11 is GE3 and jPanel12 is GE4.
   */
  JPanel jPanel9 = new JPanel();
  JPanel jPanel10 = new JPanel();
  JPanel jPanel11 = new JPanel();
  JPanel jPanel12 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JLabel jLabel11 = new JLabel();
  JLabel jLabel12 = new JLabel();
  JLabel jLabel13 = new JLabel();
  JLabel jLabel14 = new JLabel();
  JLabel jLabel15 = new JLabel();
  JLabel jLabel16 = new JLabel();
  JLabel jLabel18 = new JLabel();
  JLabel jLabel20 = new JLabel();
  JLabel jLabel23 = new JLabel();
  JLabel jLabel24 = new JLabel();
  JLabel jLabel25 = new JLabel();
  JLabel jLabel26 = new JLabel();
  JLabel jLabel27 = new JLabel();
  GridBagLayout gridBagLayout7 = new GridBagLayout();
  JLabel jLabel21 = new JLabel();
  JLabel jLabel28 = new JLabel();
  JLabel jLabel29 = new JLabel();
  JLabel jLabel30 = new JLabel();
  JLabel jLabel31 = new JLabel();
  JLabel jLabel32 = new JLabel();
  JLabel jLabel33 = new JLabel();
  GridBagLayout gridBagLayout6 = new GridBagLayout();
  JLabel jLabel22 = new JLabel();
  JLabel jLabel34 = new JLabel();
  JLabel jLabel35 = new JLabel();
  JLabel jLabel36 = new JLabel();
  JLabel jLabel37 = new JLabel();
  JLabel jLabel38 = new JLabel();
  JLabel jLabel39 = new JLabel();
  GridBagLayout gridBagLayout5 = new GridBagLayout();
  /**
   * Read-only hex echoes of priority spinners: jTextField6 for GE4, jTextField7 for GE3,
   * jTextField8 for GE2, jTextField9 for GE1 and jTextField10 for the bridge priority.
   */
  JTextField jTextField6 = new JTextField();
  JTextField jTextField7 = new JTextField();
  JTextField jTextField8 = new JTextField();
  JTextField jTextField9 = new JTextField();
  JTextField jTextField10 = new JTextField();
  GridBagLayout gridBagLayout4 = new GridBagLayout();

  /**
   * Used by main for standalone testing. applet stays null, so jbInit builds SNMPUtil with null.
   * An exception from jbInit is only printed, which can leave a partly built panel.
   */
  public RSTPSetting_Screen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Constructor for embedding in a host applet. The applet is stored before jbInit runs, so jbInit
   * creates SNMPUtil with it.
   */
  public RSTPSetting_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * main
   *
   * @param args String[]
   */
  public static void main(String[] args) {
    // Test entry point: shows the panel in an 800x600 frame that exits the JVM on close, then
    // hands the panel to SNMPUtil.initForTest.
    JFrame jf = new JFrame();
    jf.setTitle("RSTP Setting Screen Test");
    jf.setSize(800, 600);
    RSTPSetting_Screen rs = new RSTPSetting_Screen();
    jf.getContentPane().add(rs);
    jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    jf.setVisible(true);
    jf.show();

    SNMPUtil.initForTest(rs);
  }

  /**
   * bytesToRootID
   *
   * @param bytes byte[]
   * @return String
   */
  public String bytesToRootID(byte[] bytes) {
    // Renders bytes as "0x" followed by two lowercase hex digits per byte, with "-" after the
    // second byte and ":" between later bytes. Trace for {-128, 0, 1, 2}: "0x80", then "0x8000-",
    // then "0x8000-01:", then "0x8000-01:02". An empty array returns "0x", and a two-byte array
    // ends with the dash, as in "0x8000-".
    String rst = "0x";
    int temp;
    for (int i = 0; i < bytes.length; i++) {
      // Yields the signed byte value in -128..127. Adding 256 to negatives maps them onto
      // 128..255, for example -1 becomes 255 and -128 becomes 128.
      temp = Integer.parseInt(Byte.toString(bytes[i]));
      if (temp < 0) {
        temp += 256;
      }
      // temp / 16 is the high nibble and temp minus (temp / 16) * 16 is the low nibble, so every
      // byte gives exactly two digits. For example, 10 gives "0a" and 255 gives "ff".
      rst = rst + Integer.toHexString(temp / 16) +
          Integer.toHexString(temp - (temp / 16) * 16);
      // The i == 1 test comes before the last-byte test, so the dash is written even when the
      // second byte is the final one. No separator follows byte 0, so the first two bytes print as
      // one four-digit group.
      if (i == 1) {
        rst = rst + "-";
      }
      else if (i != bytes.length - 1 && i >= 1) {
        rst = rst + ":";
      }
    }
    return rst;
  }

  /**
   * jbInit
   *
   * @throws Exception
   */
  private void jbInit() throws Exception {
    // Builds every panel, border, label and grid placement, attaches the event adapters, fills the
    // combo boxes, and sets the initial Disable state. SNMPUtil is created only after that, so an
    // SNMP helper exists as soon as the constructor returns, before customInit is called.
    this.setLayout(gridBagLayout1);
    jPanel1.setBorder(border2);
    jPanel1.setLayout(gridBagLayout2);
    jPanel2.setBorder(border4);
    jPanel2.setLayout(gridBagLayout3);
    jPanel3.setBorder(border6);
    jPanel3.setPreferredSize(new Dimension(397, 270));
    jPanel3.setLayout(borderLayout1);
    jLabel1.setText("Administrative Status: ");
    jLabel2.setMaximumSize(new Dimension(121, 18));
    jLabel2.setMinimumSize(new Dimension(121, 18));
    jLabel2.setPreferredSize(new Dimension(121, 18));
    jLabel2.setText("Version: ");
    jRadioButton1.setText("Enable");
    jRadioButton1.addActionListener(new
                                    RSTPSetting_Screen_jRadioButton1_actionAdapter(this));
    jRadioButton2.setText("Disable");
    jRadioButton2.addActionListener(new
                                    RSTPSetting_Screen_jRadioButton2_actionAdapter(this));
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
    jLabel17.setText("Port ID:");
    jCheckBox1.setText("Enable");
    jCheckBox1.addActionListener(new
                                 RSTPSetting_Screen_jCheckBox1_actionAdapter(this));
    jCheckBox2.setText("Enable");
    jCheckBox2.addActionListener(new
                                 RSTPSetting_Screen_jCheckBox2_actionAdapter(this));
    jCheckBox3.setText("Default");
    jCheckBox3.addActionListener(new
                                 RSTPSetting_Screen_jCheckBox3_actionAdapter(this));
    jCheckBox4.setText("Default");
    jCheckBox4.addActionListener(new
                                 RSTPSetting_Screen_jCheckBox4_actionAdapter(this));
    jCheckBox5.setText("Edge");
    jCheckBox5.addActionListener(new
                                 RSTPSetting_Screen_jCheckBox5_actionAdapter(this));
    jCheckBox6.setText("Edge");
    jCheckBox7.setText("Check");
    jCheckBox8.setText("Check");
    jCheckBox8.addActionListener(new
                                 RSTPSetting_Screen_jCheckBox8_actionAdapter(this));
    // Hooks bridge-priority changes to jSpinner1_stateChanged, which rewrites the hex echo in
    // jTextField10.
    jSpinner1.setPreferredSize(new Dimension(27, 24));
    jSpinner1.addChangeListener(new RSTPSetting_Screen_jSpinner1_changeAdapter(this));

    jSpinner2.setPreferredSize(new Dimension(27, 24));

    jSpinner3.setPreferredSize(new Dimension(27, 24));

    jSpinner4.setPreferredSize(new Dimension(27, 24));

    jSpinner5.setPreferredSize(new Dimension(27, 24));

    jSpinner6.setPreferredSize(new Dimension(27, 24));
    jSpinner6.addChangeListener(new RSTPSetting_Screen_jSpinner6_changeAdapter(this));

    jSpinner7.setPreferredSize(new Dimension(27, 24));
    jSpinner7.addChangeListener(new RSTPSetting_Screen_jSpinner7_changeAdapter(this));

    jSpinner8.setMaximumSize(new Dimension(32767, 27));
    jSpinner8.setMinimumSize(new Dimension(139, 20));
    jSpinner8.setPreferredSize(new Dimension(27, 24));

    jSpinner9.setPreferredSize(new Dimension(27, 24));
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new RSTPSetting_Screen_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new
                                RSTPSetting_Screen_commitBtn_actionAdapter(this));
    submitBtn.setText("Submit");
    submitBtn.addKeyListener(new RSTPSetting_Screen_submitBtn_keyAdapter(this));
    submitBtn.addActionListener(new
                                RSTPSetting_Screen_submitBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new RSTPSetting_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new
                                 RSTPSetting_Screen_refreshBtn_actionAdapter(this));
    jPanel4.setBorder(border7);
    jComboBox1.addActionListener(new
                                 RSTPSetting_Screen_jComboBox1_actionAdapter(this));
    jLabel19.setText("Bridge ID:");
    jTextField1.setEditable(false);
    jTextField3.setEditable(false);
    jTextField3.addActionListener(new RSTPSetting_Screen_jTextField3_actionAdapter(this));
    jTextField2.setEditable(false);
    jTextField2.addActionListener(new RSTPSetting_Screen_jTextField2_actionAdapter(this));
    jTextField4.setEditable(false);
    jTextField5.setEditable(false);
    jTextField4.setText("");
    jTextField4.addActionListener(new RSTPSetting_Screen_jTextField4_actionAdapter(this));

    // GE3 and GE4 editors start disabled here. setScreenComponetStatus(false) at the end of jbInit
    // resets the enabled state of all port controls anyway.
    numberJSpinner1.setEnabled(false);
    numberJSpinner1.setEditable(false);
    numberJSpinner1.addChangeListener(new RSTPSetting_Screen_numberJSpinner1_changeAdapter(this));
    numberJSpinner1.setPreferredSize(new Dimension(27, 24));
    jCheckBox9.setEnabled(false);
    jCheckBox9.setText("Enable");
    jCheckBox9.addActionListener(new RSTPSetting_Screen_jCheckBox9_actionAdapter(this));
    jCheckBox10.setEnabled(false);
    jCheckBox10.setText("Default");
    jCheckBox10.addActionListener(new RSTPSetting_Screen_jCheckBox10_actionAdapter(this));

    numberJSpinner2.setEnabled(false);
    numberJSpinner2.setPreferredSize(new Dimension(27, 24));
    jCheckBox11.setEnabled(false);
    jCheckBox11.setText("Edge");
    jCheckBox11.addActionListener(new RSTPSetting_Screen_jCheckBox11_actionAdapter(this));
    jCheckBox12.setEnabled(false);
    jCheckBox12.setText("Check");
    jComboBox4.setEnabled(false);
    jComboBox4.setMinimumSize(new Dimension(48, 20));
    jComboBox4.addActionListener(new RSTPSetting_Screen_jComboBox4_actionAdapter(this));
    jCheckBox13.setEnabled(false);
    jCheckBox13.setText("Check");
    jCheckBox13.addActionListener(new RSTPSetting_Screen_jCheckBox13_actionAdapter(this));
    jTextField5.setEnabled(true);
    jTextField5.setText("");
    jCheckBox14.setEnabled(false);
    jCheckBox14.setText("Enable");
    jCheckBox14.addActionListener(new RSTPSetting_Screen_jCheckBox14_actionAdapter(this));
    jCheckBox15.setEnabled(false);
    jCheckBox15.setText("Edge");
    jCheckBox16.setEnabled(false);
    jCheckBox16.setText("Default");
    jCheckBox16.addActionListener(new RSTPSetting_Screen_jCheckBox16_actionAdapter(this));

    numberJSpinner3.setEnabled(false);
    numberJSpinner3.setPreferredSize(new Dimension(27, 24));

    numberJSpinner4.setEnabled(false);
    numberJSpinner4.setEditable(false);
    numberJSpinner4.addChangeListener(new RSTPSetting_Screen_numberJSpinner4_changeAdapter(this));
    numberJSpinner4.setPreferredSize(new Dimension(27, 24));
    jComboBox5.setEnabled(false);
    jComboBox5.setMinimumSize(new Dimension(48, 20));
    jPanel9.setLayout(gridBagLayout4);
    jPanel9.setBorder(null);
    jPanel10.setLayout(gridBagLayout7);
    jComboBox2.addActionListener(new RSTPSetting_Screen_jComboBox2_actionAdapter(this));
    jPanel11.setLayout(gridBagLayout6);
    jPanel12.setLayout(gridBagLayout5);
    jPanel11.setBorder(null);
    jPanel10.setBorder(null);
    jPanel12.setBorder(null);
    jLabel11.setText("Port Enable:");
    jLabel12.setText("Port Priority:");
    jLabel13.setText("Path Cost:");
    jLabel14.setText("Edge Port:");
    jLabel15.setText("Point-to-Point Link:");
    jLabel16.setText("Protocol Migration:");
    jLabel18.setText("Prot ID:");
    jLabel20.setText("Prot Enable:");
    jLabel23.setText("Port Priority:");
    jLabel24.setText("Edige Port:");
    jLabel25.setText("Point-to-Point Link:");
    jLabel26.setText("Path Cost:");
    jLabel27.setText("Protocol Migration:");
    jComboBox3.addActionListener(new RSTPSetting_Screen_jComboBox3_actionAdapter(this));
    jLabel21.setText("Port ID:");
    jLabel28.setText("Port Enable:");
    jLabel29.setText("Port Priority:");
    jLabel30.setText("Path Cost:");
    jLabel31.setText("Edge Port:");
    jLabel32.setText("Protocol Migration:");
    jLabel33.setText("Point-to-Point Link:");
    jLabel22.setText("Port ID:");
    jLabel34.setText("Point-to-Point Link:");
    jLabel35.setText("Edge Port:");
    jLabel36.setText("Port Priority:");
    jLabel37.setText("Patn Cost:");
    jLabel38.setText("Port Enable:");
    jLabel39.setText("Protocol Migration:");
    jTextField6.setEnabled(true);
    jTextField6.setEditable(false);
    jTextField6.setText("");
    jTextField6.addActionListener(new RSTPSetting_Screen_jTextField6_actionAdapter(this));
    jTextField7.setEnabled(true);
    jTextField7.setEditable(false);
    jTextField8.setEnabled(true);
    jTextField8.setEditable(false);
    jTextField9.setEnabled(true);
    jTextField9.setDoubleBuffered(true);
    jTextField9.setEditable(false);
    jComboBox2.setMinimumSize(new Dimension(48, 20));
    jComboBox3.setMinimumSize(new Dimension(48, 20));
    jTextField10.setEditable(false);
    // jPanel4 keeps JPanel's default flow layout, so the buttons read Refresh, Submit, Commit from
    // left to right in add order.
    jPanel4.add(refreshBtn, null);
    jPanel4.add(submitBtn, null);
    jPanel4.add(commitBtn, null);
    jPanel1.add(jLabel1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 10, 0, 30), 0, 0));
    jPanel1.add(jLabel2,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 10, 5, 30), 0, 0));
    // GridBagConstraints fill 0 equals GridBagConstraints.NONE, so the radios keep their preferred
    // size.
    jPanel1.add(jRadioButton1,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       0, new Insets(5, 0, 0, 0), 0, 0));
    jPanel1.add(jRadioButton2,
                new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       0, new Insets(5, 20, 0, 10), 0, 0));
    jPanel1.add(jComboBox1,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 0, 5, 0), 0, 0));
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);
    this.add(jPanel5, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                                             , GridBagConstraints.CENTER,
                                             GridBagConstraints.NONE,
                                             new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel1, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
                                             , GridBagConstraints.CENTER,
                                             GridBagConstraints.BOTH,
                                             new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel2, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                                             , GridBagConstraints.CENTER,
                                             GridBagConstraints.BOTH,
                                             new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel3, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
                                             , GridBagConstraints.CENTER,
                                             GridBagConstraints.BOTH,
                                             new Insets(0, 0, 0, 0), 0, 0));
    // Tab order follows add order. GE1 and GE2 are added here and GE3 and GE4 after jPanel3
    // receives the pane, so the tabs read GE1 to GE4.
    jTabbedPane1.add(jPanel9, "GE1");
    jTabbedPane1.add(jPanel10, "GE2");
    this.add(jPanel4, new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0
                                             , GridBagConstraints.EAST,
                                             GridBagConstraints.HORIZONTAL,
                                             new Insets(0, 0, 0, 0), 0, 0));
    jPanel3.add(jTabbedPane1, BorderLayout.CENTER);
    jTabbedPane1.add(jPanel11, "GE3");
    jTabbedPane1.add(jPanel12, "GE4");
    // Every tab uses the same grid. Column 0 holds labels in rows 0 to 6 (port ID, enable,
    // priority, path cost, edge, point-to-point, migration) and column 1 holds the matching
    // controls. On rows 2 and 3 the spinner spans two columns and the hex echo or cost spinner
    // sits to its right.
    jPanel12.add(jLabel36,
                 new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 40, 0, 36), 19, 4));
    jPanel12.add(jLabel37,
                 new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 40, 0, 36), 27, 4));
    jPanel12.add(jLabel38,
                 new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 40, 0, 36), 17, 4));
    jPanel12.add(jLabel35,
                 new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 40, 0, 36), 27, 4));
    jPanel12.add(jLabel22,
                 new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(16, 40, 0, 36), 44, 4));
    jPanel12.add(jLabel34,
                 new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 40, 0, 0), 17, 4));
    jPanel12.add(jLabel39,
                 new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 40, 14, 0), 21, 4));
    jPanel12.add(jTextField5,
                 new GridBagConstraints(1, 0, 3, 1, 1.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(16, 43, 0, 168), 0, 0));
    jPanel12.add(jCheckBox14,
                 new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 43, 0, 0), 0, 0));
    jPanel12.add(jCheckBox16,
                 new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 43, 0, 0), 0, 0));
    jPanel12.add(jCheckBox15,
                 new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 43, 0, 0), 0, 0));
    jPanel12.add(jComboBox5,
                 new GridBagConstraints(1, 5, 3, 1, 1.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(6, 43, 0, 168), 0, 0));
    jPanel12.add(jCheckBox13,
                 new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 43, 14, 0), 0, 0));
    jPanel11.add(jLabel21,
                 new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(16, 40, 0, 36), 59, 4));
    jPanel11.add(jLabel28,
                 new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 40, 0, 29), 32, 4));
    jPanel11.add(jLabel31,
                 new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 40, 0, 29), 42, 4));
    jPanel11.add(jLabel33,
                 new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 40, 0, 0), 25, 4));
    jPanel11.add(jLabel32,
                 new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 40, 14, 6), 21, 4));
    jPanel11.add(jLabel30,
                 new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 40, 0, 29), 42, 4));
    jPanel11.add(jLabel29,
                 new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 40, 0, 29), 34, 4));
    jPanel11.add(jCheckBox9,
                 new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 43, 0, 0), 0, 0));
    jPanel11.add(jTextField4,
                 new GridBagConstraints(1, 0, 3, 1, 1.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(16, 43, 0, 168), 0, 0));
    jPanel11.add(jCheckBox11,
                 new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 43, 0, 0), 0, 0));
    jPanel11.add(jCheckBox10,
                 new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 43, 0, 0), 0, 0));
    jPanel11.add(jCheckBox12,
                 new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 43, 14, 0), 0, 0));
    jPanel11.add(jComboBox4,
                 new GridBagConstraints(1, 5, 3, 1, 1.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(6, 43, 0, 168), 0, 0));
    jPanel10.add(jLabel18,
                 new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(16, 40, 0, 36), 70, 4));
    jPanel10.add(jLabel20,
                 new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 40, 0, 0), 70, 4));
    jPanel10.add(jLabel23,
                 new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 40, 0, 0), 70, 4));
    jPanel10.add(jLabel26,
                 new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 40, 0, 10), 70, 4));
    jPanel10.add(jLabel24,
                 new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 40, 0, 7), 70, 4));
    jPanel10.add(jLabel27,
                 new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 40, 14, 19), 17, 4));
    jPanel10.add(jLabel25,
                 new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 40, 0, 13), 21, 4));
    jPanel10.add(jComboBox3,
                 new GridBagConstraints(1, 5, 3, 1, 1.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(6, 43, 0, 168), 0, 0));
    jPanel10.add(jTextField3,
                 new GridBagConstraints(1, 0, 3, 1, 1.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(16, 43, 0, 168), 0, 0));
    jPanel10.add(jCheckBox4,
                 new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.CENTER,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 43, 0, 0), 0, 0));
    jPanel10.add(jCheckBox6,
                 new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 43, 0, 0), 0, 0));
    jPanel10.add(jCheckBox8,
                 new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 43, 14, 0), 0, 0));
    jPanel10.add(jCheckBox2,
                 new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(6, 43, 0, 0), 0, 0));
    // Bridge panel grid: column 0 labels bridge ID, priority and max age in rows 0 to 2, columns 1
    // and 2 hold their controls, and columns 3 and 4 hold the hello time, forward delay and tx
    // hold count labels and spinners.
    jPanel2.add(jLabel8,
                new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 10, 0, 10), 0, 0));
    jPanel2.add(jLabel9,
                new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 10, 0, 10), 0, 0));
    jPanel2.add(jLabel10,
                new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 10, 0, 10), 0, 0));
    jPanel2.add(jLabel4,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 10, 0, 30), 0, 0));
    jPanel2.add(jLabel3,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 10, 0, 30), 0, 0));
    jPanel2.add(jLabel19,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 10, 0, 30), 0, 0));
    jPanel2.add(jSpinner3,
                new GridBagConstraints(4, 0, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 0, 0, 10), 0, 0));
    jPanel2.add(jSpinner4,
                new GridBagConstraints(4, 1, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 0, 0, 10), 0, 0));
    jPanel2.add(jSpinner5,
                new GridBagConstraints(4, 2, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 0, 5, 10), 0, 0));
    jPanel2.add(jTextField1,
                new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 0, 0, 10), 0, 0));
    jPanel2.add(jSpinner2,
                new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 0, 0, 10), 0, 0));
    jPanel2.add(jLabel7,
                new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 40, 5, 10), 0, 0));
    jPanel2.add(jLabel5,
                new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 40, 0, 0), 0, 0));
    jPanel2.add(jLabel6,
                new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 40, 0, 0), 0, 0));
    jPanel2.add(jSpinner1,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 0, 0, 0), 0, 0));
    jPanel2.add(jTextField10,
                new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.EAST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 0, 0, 10), 0, 0));
    jPanel10.add(jSpinner7,
                 new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(6, 43, 0, 0), 0, 0));
    jPanel11.add(numberJSpinner1,
                 new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(6, 43, 0, 0), 0, 0));
    jPanel12.add(numberJSpinner4,
                 new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(6, 43, 0, 0), 0, 0));
    // On each tab, the priority hex echo sits in column 3 of row 2, right of the priority spinner,
    // which spans columns 1 and 2.
    jPanel10.add(jTextField8,
                 new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
                                        , GridBagConstraints.EAST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(6, 0, 0, 168), 0, 0));
    jPanel11.add(jTextField7,
                 new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
                                        , GridBagConstraints.EAST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(6, 0, 0, 168), 0, 0));
    jPanel11.add(numberJSpinner2,
                 new GridBagConstraints(2, 3, 2, 1, 1.0, 0.0
                                        , GridBagConstraints.EAST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(6, 0, 0, 168), 0, 0));
    jPanel12.add(numberJSpinner3,
                 new GridBagConstraints(2, 3, 2, 1, 1.0, 0.0
                                        , GridBagConstraints.EAST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(6, 0, 0, 168), 0, 0));
    jPanel12.add(jTextField6,
                 new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
                                        , GridBagConstraints.EAST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(6, 0, 0, 168), 0, 0));
    jPanel10.add(jSpinner9,
                 new GridBagConstraints(2, 3, 2, 1, 1.0, 0.0
                                        , GridBagConstraints.EAST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(6, 0, 0, 168), 0, 0));
    jPanel9.add(jTextField2,
                new GridBagConstraints(1, 0, 3, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(16, 43, 0, 168), 0, 0));
    jPanel9.add(jCheckBox1,
                new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(6, 43, 0, 0), 0, 0));
    jPanel9.add(jSpinner6,
                new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(6, 43, 0, 0), 0, 0));
    jPanel9.add(jTextField9,
                new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.EAST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(6, 0, 0, 168), 0, 0));
      jPanel9.add(jCheckBox3,
                  new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                                         , GridBagConstraints.WEST,
                                         GridBagConstraints.NONE,
                                         new Insets(6, 43, 0, 0), 10, 0));
      jPanel9.add(jSpinner8,
                  new GridBagConstraints(2, 3, 2, 1, 1.0, 0.0
                                         , GridBagConstraints.EAST,
                                         GridBagConstraints.HORIZONTAL,
                                         new Insets(6, 0, 0, 168), 0, 0));
      jPanel9.add(jCheckBox5,
                  new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
                                         , GridBagConstraints.WEST,
                                         GridBagConstraints.NONE,
                                         new Insets(6, 43, 0, 0), 0, 0));
      jPanel9.add(jComboBox2,
                  new GridBagConstraints(1, 5, 3, 1, 1.0, 0.0
                                         , GridBagConstraints.WEST,
                                         GridBagConstraints.HORIZONTAL,
                                         new Insets(6, 43, 0, 168), 0, 0));
      jPanel9.add(jCheckBox7,
                  new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
                                         , GridBagConstraints.WEST,
                                         GridBagConstraints.NONE,
                                         new Insets(6, 56, 14, 0), 0, 0));
    jPanel9.add(jLabel17,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(16, 40, 0, 61), 0, 0));
    jPanel9.add(jLabel11,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(6, 40, 0, 34), 0, 0));
    jPanel9.add(jLabel12,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(6, 40, 0, 36), 0, 0));
    jPanel9.add(jLabel13,
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(6, 40, 0, 44), 0, 0));
    jPanel9.add(jLabel14,
                new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(6, 40, 0, 44), 0, 0));
    jPanel9.add(jLabel15,
                new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(6, 40, 0, 0), 0, 0));
    jPanel9.add(jLabel16,
                new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(6, 40, 14, 0), 0, 0));
    jSpinner1.setEditable(false);
    jSpinner6.setEditable(false);
    jSpinner7.setEditable(false);
    // The item order here is the value mapping used by run and configure. For jComboBox1, index 0
    // means device value 0 and index 1 means 2. For the point-to-point combos, the index itself is
    // the device value.
    jComboBox1.addItem("STP Compatible");
    jComboBox1.addItem("RSTP");
    jComboBox2.addItem("Yes");
    jComboBox2.addItem("No");
    jComboBox2.addItem("Auto");
    jComboBox3.addItem("Yes");
    jComboBox3.addItem("No");
    jComboBox3.addItem("Auto");
    jComboBox4.addItem("Yes");
    jComboBox4.addItem("No");
    jComboBox4.addItem("Auto");
    jComboBox5.addItem("Yes");
    jComboBox5.addItem("No");
    jComboBox5.addItem("Auto");
    // JRadioButton.setSelected does not fire an ActionEvent, so the Disable handler does not run
    // here. setScreenComponetStatus(false) is therefore called directly to match the radio state.
    jRadioButton2.setSelected(true);
    setScreenComponetStatus(false);
    // apply the common font to all components
    UIUtil.setAllComponentFont(this);

    // Registering this panel as listener is what routes the outcome of configure's setValues call
    // back into setResult.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * setBusyCursor
   */
  public void setBusyCursor() {
    // Called from run on the query thread and from configure. setNormalCursor undoes it on the
    // normal exits of both.
    this.setCursor(UIUtil.getBusyCursor());
  }

  /**
   * setNormalCursor
   */
  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * setBtnState
   *
   * @param flag boolean
   */
  public void setBtnState(boolean flag) {
    // Switches all three action buttons together. Callers disable them before a query or set and
    // enable them again when it ends.
    refreshBtn.setEnabled(flag);
    submitBtn.setEnabled(flag);
    commitBtn.setEnabled(flag);
  }

  /**
   * clearScreen
   */
  public void clearScreen() {

  }

  /**
   * setProperties
   *
   * @param properties Properties
   */
  public void setProperties(Properties properties) {
    // Only stores the parameters. customInit is what passes them to SNMPUtil, so this must be
    // called first.
    po.setParameters(properties);
  }

  /**
   * customInit
   *
   * @param applet Applet
   */
  public void customInit(Applet applet) {
    // The applet argument is not used. SNMPUtil already holds the applet given to the constructor.
    // Hands over the parameters, then starts the first read of the device.
    miniDslamUtil.setParameterObject(po);
    this.startQueryThread();
  }

  /**
   * destroy
   */
  public void destroy() {
    // Removes the listeners first so no handler fires during teardown, then signals the query
    // thread. stopQueryThread does not wait for the thread, so releaseResources can run while a
    // query call is still returning.
    RemoveListener.removeAllListener(this);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * startQueryThread
   */
  public void startQueryThread() {
    // Clears the stop flag before starting, otherwise the new run would return right after its
    // first query. Called from customInit, the Refresh button and setResult after a successful
    // set. The previous thread reference is replaced without being stopped.
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * stopQueryThread
   */
  public void stopQueryThread() {
    // Sets the flag before interrupting so a run blocked in queryValues sees it as soon as the
    // call returns. Dropping the reference lets a later startQueryThread begin cleanly.
    isThreadStop = true;
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * run
   */
  public void run() {
    // Marks the screen busy and locks the buttons before the two blocking queries, so Submit
    // cannot run while the controls are half filled.
    setBusyCursor();
    setBtnState(false);
    clearScreen();

    Object tempObj = null;

    try {
      // Reads the eight scalars of queryOIDList1 in a single request. The result is cast to an
      // SnmpVar array whose indices 0 to 7 follow the list order used below.
      tempObj = miniDslamUtil.queryValues(queryOIDList1, SNMPUtil.QUERY_TYPE_MULTI);

      // A stop requested during the query leaves the controls, cursor and buttons as they were.
      if (isThreadStop) {
        return;
      }

      // A null or SnmpNull result means the query failed. A timeout error code shows a fixed
      // message and any other code shows the library's last error string. Only Refresh is
      // re-enabled, and the early return skips the end of run, so the busy cursor stays and Submit
      // and Commit stay disabled until a read succeeds.
      if (tempObj == null || tempObj instanceof SnmpNull) {
        //query failed
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
              "Time out. Maybe device is unreachable or SNMP community is read only."
                              , javax.swing.JOptionPane.ERROR_MESSAGE);
        }
        else {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              javax.swing.JOptionPane.ERROR_MESSAGE);
        }

        refreshBtn.setEnabled(true);
        return;
      }

      // A result of another type throws ClassCastException. The catch below prints it, and run
      // then falls through to the closing block.
      SnmpVar[] tempArray = (SnmpVar[]) tempObj;

      // Display 1
      // 0: port.4.0_RSTP Admin State
      if ( ( (SnmpInt) tempArray[0]).intValue() == 1) {
        // setSelected fires no ActionEvent, so the enable state is applied here by hand.
        // setScreenComponetStatus reads each port box's current state, which the per-port
        // setAction calls below correct once the port values arrive.
        jRadioButton1.setSelected(true);
        setScreenComponetStatus(true);
      }
      else {
        jRadioButton2.setSelected(true);
        setScreenComponetStatus(false);
      }

      // 1: dot1dStpVersion
      int rstpVersion = ( (SnmpInt) tempArray[1]).intValue();
      if (rstpVersion == 0) {
        // Version 0 selects "STP Compatible" and version 2 selects "RSTP". Any other value leaves
        // the combo on its previous item.
        jComboBox1.setSelectedIndex(0);
      }

      if (rstpVersion == 2) {
        jComboBox1.setSelectedIndex(1);
      }

      // 2: dot1dStpBridgePriority
      int bridgePrio = ( (SnmpInt) tempArray[2]).intValue();
      // Bridge priority is stored unscaled, for example 32768 shows as 32768.
      jSpinner1.getModel().setValue(new Integer(bridgePrio));

      // 3: dot1dStpMaxAge
      int bridgeMaxAge = ( (SnmpInt) tempArray[3]).intValue() / 100;
      // Integer division truncates toward zero, so 2000 shows as 20 and 2050 also shows as 20.
      // configure sends 2000 back in both cases.
      jSpinner2.getModel().setValue(new Integer(bridgeMaxAge));

      // 4: dot1dStpHelloTime
      int helloTime = ( (SnmpInt) tempArray[4]).intValue() / 100;
      jSpinner3.getModel().setValue(new Integer(helloTime));

      // 5: dot1dStpForwardDelay
      int forwardDelay = ( (SnmpInt) tempArray[5]).intValue() / 100;
      jSpinner4.getModel().setValue(new Integer(forwardDelay));

      // 6: dot1dStpTxHoldCount
      int txHoldCount = ( (SnmpInt) tempArray[6]).intValue();
      // Tx hold count is taken as is, with no scaling.
      jSpinner5.getModel().setValue(new Integer(txHoldCount));

      // 7: dot1dStpDesignatedRoot
      jTextField1.setText(bytesToRootID(tempArray[7].toBytes()));

      // Display 2
      String portOIDArray[] = new String[4 * queryOIDList2.length];
      // Builds 32 port OIDs from the 8 column OIDs in queryOIDList2, with port number suffixes .1
      // to .4 in blocks of 8. Result index is (port - 1) * 8 + column, so port 2's priority
      // (column 1) lands at index 9.
      for (int i = 0; i < portOIDArray.length; i++) {
        // With a length of 32, the quarter bounds are 8, 16 and 24. For example, i = 10 falls in
        // [8, 16), so it takes queryOIDList2[10 - 8], the column 2 OID, with suffix ".2".
        if (i < portOIDArray.length / 4) {
          portOIDArray[i] = queryOIDList2[i] + ".1";
        }
        else if (i >= portOIDArray.length / 4 &&
                 i < portOIDArray.length / 2) {
          portOIDArray[i] = queryOIDList2[i - portOIDArray.length / 4] +
              ".2";
        }
        else if (i >= portOIDArray.length / 2 &&
                 i < portOIDArray.length * 3 / 4) {
          portOIDArray[i] = queryOIDList2[i - portOIDArray.length / 2] +
              ".3";
        }
        else {
          portOIDArray[i] = queryOIDList2[i - portOIDArray.length * 3 / 4] +
              ".4";
        }
      }

      // The second query asks for all 32 port values in one request. The stop check and failure
      // handling that follow repeat those of the first query.
      tempObj = miniDslamUtil.queryValues(portOIDArray, SNMPUtil.QUERY_TYPE_MULTI);
      if (isThreadStop) {
        return;
      }
      if (tempObj == null || tempObj instanceof SnmpNull) {
        //query failed
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
              "Time out. Maybe device is unreachable or SNMP community is read only."
                              , javax.swing.JOptionPane.ERROR_MESSAGE);
        }
        else {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              javax.swing.JOptionPane.ERROR_MESSAGE);
        }
        // Same failure exit as the first query: only Refresh comes back and the cursor stays busy.
        // The bridge fields already written keep their new values.
        refreshBtn.setEnabled(true);
        return;
      }
      tempArray = (SnmpVar[]) tempObj;

      // Port 1

      // 0: dot1dStpPortEnable
      if ( ( (SnmpInt) tempArray[0]).intValue() == 1) {
        // A port enable value of 1 ticks the box, and any other value clears it. configure writes
        // 1 or 2 back.
        jCheckBox1.setSelected(true);
      }
      else {
        jCheckBox1.setSelected(false);
      }
      // Called directly because setSelected fires no ActionEvent. It re-enables or disables GE1's
      // dependent editors to match the value just loaded.
      setActionJCheckBox1();

      // 1: dot1dStpPortPriority
      int gePrio = ( (SnmpInt) tempArray[1]).intValue();
      // GE1 priority is copied unscaled. The hex echo in jTextField9 shows the same value with a
      // "0x0" prefix, for example 128 shows as "0x080".
      jSpinner6.getModel().setValue(new Integer(gePrio));

      // 2: and 3: dot1dStpPortPathCost and dot1dStpPortPathCost32
      int tempPathCost32 = ( (SnmpInt) tempArray[2]).intValue();
      // An admin path cost of 0 means "use the default". The box is ticked and the spinner shows
      // index 3 instead, so a port set to default still displays a number. A nonzero admin cost is
      // shown as is with the box cleared.
      if (tempPathCost32 == 0) {
        jCheckBox3.setSelected(true);
        int tempPathCost = ( (SnmpInt) tempArray[3]).intValue();
        jSpinner8.getModel().setValue(new Integer(tempPathCost));
      }
      else {
        jCheckBox3.setSelected(false);
        jSpinner8.getModel().setValue(new Integer(tempPathCost32));
      }
      // Runs after the Default box is set so the cost spinner is enabled only when the port is
      // enabled and the box is clear.
      setActionJCheckBox3();

      // 4: dot1dRstpPortAdminEdgePort
      // Edge Port
      if ( ( (SnmpInt) tempArray[4]).intValue() == 1) {
        // Edge value 1 ticks the box, and any other value clears it.
        jCheckBox5.setSelected(true);
      }
      else {
        jCheckBox5.setSelected(false);
      }

      // 5: dot1dRstpPortAdminPointToPoint
      int pointToPoint0 = ( (SnmpInt) tempArray[5]).intValue();
      if (pointToPoint0 == 0) {
        // Device value 0 selects "Yes", 1 selects "No" and 2 selects "Auto", matching the item
        // indices that configure sends back. Other values leave the previous selection.
        jComboBox2.setSelectedItem("Yes");
      }
      else if (pointToPoint0 == 1) {
        jComboBox2.setSelectedItem("No");
      }
      else if (pointToPoint0 == 2) {
        jComboBox2.setSelectedItem("Auto");
      }

      // 6: dot1dRstpPortProtocolMigration
      if ( ( (SnmpInt) tempArray[6]).intValue() == 1) {
        // A protocol migration value of 1 ticks the box. Whether it is enabled is decided at the
        // end of run.
        jCheckBox7.setSelected(true);
      }
      else {
        jCheckBox7.setSelected(false);
      }

      // 7: Port ID
      String portID0 = bytesToRootID(tempArray[7].toBytes());
      // Keeps "0x" plus the first two bytes, for example "0x8000-01:02" becomes "0x8000". A value
      // shorter than two bytes makes substring throw. The catch then skips every later port field,
      // which keep their old contents.
      jTextField2.setText(portID0.substring(0, 6));

      // Port 2

      // 0: dot1dStpPortEnable
      if ( ( (SnmpInt) tempArray[8]).intValue() == 1) {
        // Port 2 reads indices 8 to 15 with the same order and rules as port 1 at 0 to 7. Port 3
        // uses 16 to 23 and port 4 uses 24 to 31.
        jCheckBox2.setSelected(true);
      }
      else {
        jCheckBox2.setSelected(false);
      }
      // Applies GE2's enable value to its dependent editors, the same way setActionJCheckBox1 does
      // for GE1.
      setActionJCheckBox2();

      // 1: dot1dStpPortPriority
      int gePrio1 = ( (SnmpInt) tempArray[9]).intValue();
      jSpinner7.getModel().setValue(new Integer(gePrio1));

      // 2: and 3: dot1dStpPortPathCost and dot1dStpPortPathCost32
      int tempPathCost32_0 = ( (SnmpInt) tempArray[10]).intValue();
      // Same default-cost rule as port 1. 0 at index 10 ticks jCheckBox4 and shows index 11
      // instead.
      if (tempPathCost32_0 == 0) {
        jCheckBox4.setSelected(true);
        int tempPathCost_0 = ( (SnmpInt) tempArray[11]).intValue();
        jSpinner9.getModel().setValue(new Integer(tempPathCost_0));
      }
      else {
        jCheckBox4.setSelected(false);
        jSpinner9.getModel().setValue(new Integer(tempPathCost32_0));
      }
      // Re-evaluates whether jSpinner9 is editable now that the GE2 Default box reflects the
      // device.
      setActionJCheckBox4();

      // 4: dot1dRstpPortAdminEdgePort
      //Edge Port
      if ( ( (SnmpInt) tempArray[12]).intValue() == 1) {
        jCheckBox6.setSelected(true);
      }
      else {
        jCheckBox6.setSelected(false);
      }

      // 5: dot1dRstpPortAdminPointToPoint
      int pointToPoint1 = ( (SnmpInt) tempArray[13]).intValue();
      if (pointToPoint1 == 0) {
        jComboBox3.setSelectedItem("Yes");
      }
      else if (pointToPoint1 == 1) {
        jComboBox3.setSelectedItem("No");
      }
      else if (pointToPoint1 == 2) {
        jComboBox3.setSelectedItem("Auto");
      }

      // 6: dot1dRstpPortProtocolMigration
      if ( ( (SnmpInt) tempArray[14]).intValue() == 1) {
        jCheckBox8.setSelected(true);
      }
      else {
        jCheckBox8.setSelected(false);
      }

      // 7: Port ID
      String portID1 = bytesToRootID(tempArray[15].toBytes());
      // GE2 port ID, trimmed to "0x" plus two bytes like GE1's.
      jTextField3.setText(portID1.substring(0, 6));

      // Port 3

      // 0: dot1dStpPortEnable
      if ( ( (SnmpInt) tempArray[16]).intValue() == 1) {
        jCheckBox9.setSelected(true);
      }
      else {
        jCheckBox9.setSelected(false);
      }
      // setActionJCheckBox5 performs the same steps as setActionJCheckBox9, so GE3's dependents
      // follow the enable value just loaded.
      setActionJCheckBox5();

      // 1: dot1dStpPortPriority
      int ge3Prio = ( (SnmpInt) tempArray[17]).intValue();
      numberJSpinner1.getModel().setValue(new Integer(ge3Prio));

      // 2: and 3: dot1dStpPortPathCost and dot1dStpPortPathCost32
      int tempPathCost32_1 = ( (SnmpInt) tempArray[18]).intValue();
      // GE3 default-cost rule: 0 at index 18 ticks jCheckBox10 and shows index 19.
      if (tempPathCost32_1 == 0) {
        jCheckBox10.setSelected(true);
        int tempPathCost_1 = ( (SnmpInt) tempArray[19]).intValue();
        numberJSpinner2.getModel().setValue(new Integer(tempPathCost_1));
      }
      else {
        jCheckBox10.setSelected(false);
        numberJSpinner2.getModel().setValue(new Integer(tempPathCost32_1));
      }
      // setActionJCheckBox6 matches setActionJCheckBox10 and sets numberJSpinner2's editability
      // from GE3's Default box.
      setActionJCheckBox6();

      // 4: dot1dRstpPortAdminEdgePort
      //Edge Port
      if ( ( (SnmpInt) tempArray[20]).intValue() == 1) {
        jCheckBox11.setSelected(true);
      }
      else {
        jCheckBox11.setSelected(false);
      }

      // 5: dot1dRstpPortAdminPointToPoint
      int pointToPoint2 = ( (SnmpInt) tempArray[21]).intValue();
      if (pointToPoint2 == 0) {
        jComboBox4.setSelectedItem("Yes");
      }
      else if (pointToPoint2 == 1) {
        jComboBox4.setSelectedItem("No");
      }
      else if (pointToPoint2 == 2) {
        jComboBox4.setSelectedItem("Auto");
      }

      // 6: dot1dRstpPortProtocolMigration
      if ( ( (SnmpInt) tempArray[22]).intValue() == 1) {
        jCheckBox12.setSelected(true);
      }
      else {
        jCheckBox12.setSelected(false);
      }

      // 7: Port ID
      String portID2 = bytesToRootID(tempArray[23].toBytes());
      // GE3 port ID, trimmed like the others.
      jTextField4.setText(portID2.substring(0, 6));

      // Port 4

      // 0: dot1dStpPortEnable
      if ( ( (SnmpInt) tempArray[24]).intValue() == 1) {
        jCheckBox14.setSelected(true);
      }
      else {
        jCheckBox14.setSelected(false);
      }
      // setActionJCheckBox7 matches setActionJCheckBox14 and applies GE4's enable value to its
      // editors.
      setActionJCheckBox7();

      // 1: dot1dStpPortPriority
      int ge4Prio = ( (SnmpInt) tempArray[25]).intValue();
      numberJSpinner4.getModel().setValue(new Integer(ge4Prio));

      // 2: and 3: dot1dStpPortPathCost and dot1dStpPortPathCost32
      int tempPathCost32_2 = ( (SnmpInt) tempArray[26]).intValue();
      // GE4 default-cost rule: 0 at index 26 ticks jCheckBox16 and shows index 27.
      if (tempPathCost32_2 == 0) {
        jCheckBox16.setSelected(true);
        int tempPathCost_2 = ( (SnmpInt) tempArray[27]).intValue();
        numberJSpinner3.getModel().setValue(new Integer(tempPathCost_2));
      }
      else {
        jCheckBox16.setSelected(false);
        numberJSpinner3.getModel().setValue(new Integer(tempPathCost32_2));
      }
      // setActionJCheckBox8 matches setActionJCheckBox16 and sets numberJSpinner3's editability.
      setActionJCheckBox8();

      // 4: dot1dRstpPortAdminEdgePort
      //Edge Port
      if ( ( (SnmpInt) tempArray[28]).intValue() == 1) {
        jCheckBox15.setSelected(true);
      }
      else {
        jCheckBox15.setSelected(false);
      }

      // 5: dot1dRstpPortAdminPointToPoint
      int pointToPoint3 = ( (SnmpInt) tempArray[29]).intValue();
      if (pointToPoint3 == 0) {
        jComboBox5.setSelectedItem("Yes");
      }
      else if (pointToPoint3 == 1) {
        jComboBox5.setSelectedItem("No");
      }
      else if (pointToPoint3 == 2) {
        jComboBox5.setSelectedItem("Auto");
      }

      // 6: dot1dRstpPortProtocolMigration
      if ( ( (SnmpInt) tempArray[30]).intValue() == 1) {
        jCheckBox13.setSelected(true);
      }
      else {
        jCheckBox13.setSelected(false);
      }

      // 7: Port ID
      String portID3 = bytesToRootID(tempArray[31].toBytes());
      // GE4 port ID, the last value read. Reaching this line means every control was refreshed.
      jTextField5.setText(portID3.substring(0, 6));
    }
    catch (Exception e) {
      // Any cast, index or substring exception is printed and swallowed. Controls filled before it
      // keep the new values and the rest keep old ones, and run continues to the closing block.
      e.printStackTrace();
    }

    // While RSTP is enabled, all four migration boxes are switched on here. This step does not
    // look at the port enable boxes or the version combo that the setAction calls above looked at.
    if (jRadioButton1.isSelected()) {
      jCheckBox7.setEnabled(true);
      jCheckBox8.setEnabled(true);
      jCheckBox12.setEnabled(true);
      jCheckBox13.setEnabled(true);
    }

    // set normal cursor
    setBtnState(true);
    // Reached after a complete read or a caught exception, but not after either query-failure
    // return.
    setNormalCursor();
  }

  /**
   * configure
   */
  public void configure() {

    // set busy cursor
    setBusyCursor();
    // Runs on the event thread from submitBtn_actionPerformed, so the validation and confirm
    // dialogs below are modal to the frame.
    setBtnState(false);

    // Lists the 31 writable values: 7 bridge scalars, then 6 per port for ports 1 to 4, each port
    // OID ending in its port number. Position k here must match intArray[k] and snmpVarArray1[k].
    // The port IDs, designated root and the second cost column are not written.
    String[] oidArray1 = new String[] {
        //  0: RSTP admin status
        ".1.3.6.1.4.1.3646.1300.101.1.17.1.0"
        //  1: dot1dStpVersion
        , ".1.3.6.1.2.1.17.2.16.0"
        //  2: dot1dStpBridgePriority
        , ".1.3.6.1.2.1.17.2.2.0"
        //  3: dot1dStpMaxAge
        , ".1.3.6.1.2.1.17.2.12.0"
        //  4: dot1dStpHelloTime
        , ".1.3.6.1.2.1.17.2.13.0"
        //  5: dot1dStpForwardDelay
        , ".1.3.6.1.2.1.17.2.14.0"
        //  6: dot1dStpTxHoldCount
        , ".1.3.6.1.2.1.17.2.17.0"
        //  7: dot1dStpPortEnable, Port1
        , ".1.3.6.1.2.1.17.2.15.1.4.1"
        //  8: dot1dStpPortPriority, Port1
        , ".1.3.6.1.2.1.17.2.15.1.2.1"
        //  9: Path Cost, Port1
        , ".1.3.6.1.2.1.17.2.19.1.6.1"
        //  10: dot1dRstpPortAdminEdgePort
        , ".1.3.6.1.2.1.17.2.19.1.2.1"
        //  11: dot1dRstpPortAdminPointToPoint
        , ".1.3.6.1.2.1.17.2.19.1.4.1"
        //  12: dot1dRstpPortProtocolMigration
        , ".1.3.6.1.2.1.17.2.19.1.1.1"
        //  13: dot1dStpPortEnable, Port2
        , ".1.3.6.1.2.1.17.2.15.1.4.2"
        //  14: dot1dStpPortPriority, Port2
        , ".1.3.6.1.2.1.17.2.15.1.2.2"
        //  15: Path Cost, Port2
        , ".1.3.6.1.2.1.17.2.19.1.6.2"
        //  16: dot1dRstpPortAdminEdgePort
        , ".1.3.6.1.2.1.17.2.19.1.2.2"
        //  17: dot1dRstpPortAdminPointToPoint
        , ".1.3.6.1.2.1.17.2.19.1.4.2"
        //  18: dot1dRstpPortProtocolMigration
        , ".1.3.6.1.2.1.17.2.19.1.1.2"
        //  19: dot1dStpPortEnable, Port3
        , ".1.3.6.1.2.1.17.2.15.1.4.3"
        //  20: dot1dStpPortPriority, Port3
        , ".1.3.6.1.2.1.17.2.15.1.2.3"
        //  21: Path Cost, Port3
        , ".1.3.6.1.2.1.17.2.19.1.6.3"
        //  22: dot1dRstpPortAdminEdgePort
        , ".1.3.6.1.2.1.17.2.19.1.2.3"
        //  23: dot1dRstpPortAdminPointToPoint
        , ".1.3.6.1.2.1.17.2.19.1.4.3"
        //  24: dot1dRstpPortProtocolMigration
        , ".1.3.6.1.2.1.17.2.19.1.1.3"
        //  25: dot1dStpPortEnable, Port4
        , ".1.3.6.1.2.1.17.2.15.1.4.4"
        //  26: dot1dStpPortPriority, Port4
        , ".1.3.6.1.2.1.17.2.15.1.2.4"
        //  27: Path Cost, Port4
        , ".1.3.6.1.2.1.17.2.19.1.6.4"
        //  28: dot1dRstpPortAdminEdgePort
        , ".1.3.6.1.2.1.17.2.19.1.2.4"
        //  29: dot1dRstpPortAdminPointToPoint
        , ".1.3.6.1.2.1.17.2.19.1.4.4"
        //  30: dot1dRstpPortProtocolMigration
        , ".1.3.6.1.2.1.17.2.19.1.1.4"
    };

    // One int per OID, filled in the same order as oidArray1.
    int[] intArray = new int[oidArray1.length];

    // Port Configuration - RSTP
    if (jRadioButton1.isSelected()) {
      // Admin status is sent as 1 for Enable and 2 for Disable.
      intArray[0] = 1;
    }
    else {
      intArray[0] = 2;
    }

    // Port Configuration - RSTP Version
    if (jComboBox1.getSelectedIndex() == 0) {
      // Version is sent as 0 for "STP Compatible" and 2 for "RSTP", the reverse of run's mapping.
      intArray[1] = 0;
    }
    else {
      intArray[1] = 2;
    }

    intArray[2] = ( (Integer) jSpinner1.getModel().getValue()).intValue();                // Bridge Priority
    // Spinner values are scaled back up by 100, for example a max age of 20 is sent as 2000 and a
    // hello time of 2 as 200.
    intArray[3] = ( (Integer) jSpinner2.getModel().getValue()).intValue() *
        100; // Max Age
    intArray[4] = ( (Integer) jSpinner3.getModel().getValue()).intValue() *
        100; // Hello Time
    intArray[5] = ( (Integer) jSpinner4.getModel().getValue()).intValue() *
        100; // Forward Delay
    intArray[6] = ( (Integer) jSpinner5.getModel().getValue()).intValue();                // TX Hold Count

    // Requires max age of at least 2 * (hello time + 1), checked on the scaled values. Max age 20
    // and hello 2 give 2000 against 2 * 300 = 600, which passes. Max age 6 and hello 3 give 600
    // against 800, which is rejected.
    if (intArray[3] < 2 * (intArray[4] + 100)) {
      javax.swing.JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                                "Please follow the rule: \"Max Age\" >= 2 * (\"Hello Time\" + 1)!", "Invalid Value",
                                                javax.swing.JOptionPane.CLOSED_OPTION,
                                                javax.swing.JOptionPane.WARNING_MESSAGE, null);
      // A rejected value restores the buttons and cursor and returns before anything is sent.
      setBtnState(true);
      setNormalCursor();
      return;
    }

    // Equivalent to max age at most 2 * (forward delay - 1). Forward delay 15 and max age 20 give
    // 1400 against 1000, which passes. Forward delay 4 gives 300 against 1000, which is rejected.
    // Integer division applies to odd scaled values, though multiples of 100 divide exactly.
    if (intArray[5] - 100 < (intArray[3] / 2)) {
      javax.swing.JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                                "Please follow the rule: \"Max Age\" <= 2 * (\"ForwardDelay\" - 1)!", "Invalid Value",
                                                javax.swing.JOptionPane.CLOSED_OPTION,
                                                javax.swing.JOptionPane.WARNING_MESSAGE, null);
      setBtnState(true);
      setNormalCursor();
      return;
    }

    // Port 1

    // Port1 Enable - State
    if (jCheckBox1.isSelected()) {
      // Port 1 fields occupy set indices 7 to 12: enable, priority, path cost, edge,
      // point-to-point and migration. Enable is sent as 1 or 2.
      intArray[7] = 1;
    }
    else {
      intArray[7] = 2;
    }

    // Port1 Priority
    intArray[8] = ( (Integer) jSpinner6.getModel().getValue()).intValue();

    // Port1 Path Cost
    if (jCheckBox3.isSelected()) {
      // A ticked Default box sends 0 as the admin path cost and ignores the spinner value. run
      // reads a 0 back the same way.
      intArray[9] = 0;
    }
    else {
      intArray[9] = ( (Integer) jSpinner8.getModel().getValue()).intValue();
    }

    // Port1 Edge Port
    if (jCheckBox5.isSelected()) {
      // Edge is sent as 1 when ticked and 2 when not.
      intArray[10] = 1;
    }
    else {
      intArray[10] = 2;
    }

    // Port1 Point-to-Point Link
    intArray[11] = jComboBox2.getSelectedIndex();

    // Port1 Protocol Migration
    if (jCheckBox7.isSelected()) {
      // Migration is sent from the box's selected state even when the box is disabled.
      // jComboBox1_actionPerformed clears it under "STP Compatible", so 2 is sent then.
      intArray[12] = 1;
    }
    else {
      intArray[12] = 2;
    }

      // Port 2

      // Port2 Enable - State
    if (jCheckBox2.isSelected()) {
      // Port 2 fills indices 13 to 18 with the same rules as port 1.
      intArray[13] = 1;
    }
    else {
      intArray[13] = 2;
    }

    // Port2 Priority
    intArray[14] = ( (Integer) jSpinner7.getModel().getValue()).intValue();

    // Port2 Path Cost
    if (jCheckBox4.isSelected()) {
      intArray[15] = 0;
    }
    else {
      intArray[15] = ( (Integer) jSpinner9.getModel().getValue()).intValue();
    }

    // Port2 Edge Port
    if (jCheckBox6.isSelected()) {
      intArray[16] = 1;
    }
    else {
      intArray[16] = 2;
    }

    // Port2 Point-to-Point Link
    intArray[17] = jComboBox3.getSelectedIndex();

    // Port2 Protocol Migration
    if (jCheckBox8.isSelected()) {
      intArray[18] = 1;
    }
    else {
      intArray[18] = 2;
    }

    // Port 3

    // Port3 Enable - State
    if (jCheckBox9.isSelected()) {
      // Port 3 fills indices 19 to 24 from the GE3 controls.
      intArray[19] = 1;
    }
    else {
      intArray[19] = 2;
    }

    // Port3 Priority
    intArray[20] = ( (Integer) numberJSpinner1.getModel().getValue()).intValue();

    // Port3 Path Cost
    if (jCheckBox10.isSelected()) {
      intArray[21] = 0;
    }
    else {
      intArray[21] = ( (Integer) numberJSpinner2.getModel().getValue()).intValue();
    }

    // Port3 Edge Port
    if (jCheckBox11.isSelected()) {
      intArray[22] = 1;
    }
    else {
      intArray[22] = 2;
    }

    // Port3 Point-to-Point Link
    intArray[23] = jComboBox4.getSelectedIndex();

    // Port3 Protocol Migration
    if (jCheckBox12.isSelected()) {
      intArray[24] = 1;
    }
    else {
      intArray[24] = 2;
    }

    // Port 4

    // Port4 Enable - State
    if (jCheckBox14.isSelected()) {
      // Port 4 fills indices 25 to 30 from the GE4 controls.
      intArray[25] = 1;
    }
    else {
      intArray[25] = 2;
    }

    // Port4 Priority
    intArray[26] = ( (Integer) numberJSpinner4.getModel().getValue()).intValue();

    // Port4 Path Cost
    if (jCheckBox16.isSelected()) {
      intArray[27] = 0;
    }
    else {
      intArray[27] = ( (Integer) numberJSpinner3.getModel().getValue()).intValue();
    }

    // Port4 Edge Port
    if (jCheckBox15.isSelected()) {
      intArray[28] = 1;
    }
    else {
      intArray[28] = 2;
    }

    // Port4 Point-to-Point Link
    intArray[29] = jComboBox5.getSelectedIndex();

    // Port4 Protocol Migration
    if (jCheckBox13.isSelected()) {
      intArray[30] = 1;
    }
    else {
      intArray[30] = 2;
    }

    // stop here if the user answers no to the submit confirmation
    if (javax.swing.JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
        "Are you sure to submit the data?", "Submit",
        javax.swing.JOptionPane.YES_NO_OPTION,
        javax.swing.JOptionPane.QUESTION_MESSAGE) != javax.swing.JOptionPane.
        YES_OPTION) {
      // Declining the confirmation restores the buttons and cursor and sends nothing.
      setBtnState(true);
      setNormalCursor();
      return;
    }

    // Wraps each int as an SnmpInt in the same order, so the set pairs oidArray1[k] with
    // intArray[k].
    SnmpVar[] snmpVarArray1 = new SnmpVar[] {
        new SnmpInt(intArray[0])
        , new SnmpInt(intArray[1])
        , new SnmpInt(intArray[2])
        , new SnmpInt(intArray[3])
        , new SnmpInt(intArray[4])
        , new SnmpInt(intArray[5])
        , new SnmpInt(intArray[6])
        , new SnmpInt(intArray[7])
        , new SnmpInt(intArray[8])
        , new SnmpInt(intArray[9])
        , new SnmpInt(intArray[10])
        , new SnmpInt(intArray[11])
        , new SnmpInt(intArray[12])
        , new SnmpInt(intArray[13])
        , new SnmpInt(intArray[14])
        , new SnmpInt(intArray[15])
        , new SnmpInt(intArray[16])
        , new SnmpInt(intArray[17])
        , new SnmpInt(intArray[18])
        , new SnmpInt(intArray[19])
        , new SnmpInt(intArray[20])
        , new SnmpInt(intArray[21])
        , new SnmpInt(intArray[22])
        , new SnmpInt(intArray[23])
        , new SnmpInt(intArray[24])
        , new SnmpInt(intArray[25])
        , new SnmpInt(intArray[26])
        , new SnmpInt(intArray[27])
        , new SnmpInt(intArray[28])
        , new SnmpInt(intArray[29])
        , new SnmpInt(intArray[30])
    };

    try {
      // Sends all 31 values in one multi-value set tagged "RSTPSetting". On the normal path the
      // buttons stay disabled here and are re-enabled by setResult.
      miniDslamUtil.setValues(oidArray1, snmpVarArray1, SNMPUtil.SET_MULTIPLE_VALUE,
                              "RSTPSetting");
    }
    catch (Exception e) {
      // On an exception only the cursor is reset.
      setNormalCursor();
    }
  }

  /**
   * setResult
   *
   * @param evt ConfigResultEvent
   */
  public void setResult(ConfigResultEvent evt) {
    //set button enabled
    setBtnState(true);
    // Buttons are re-enabled first, whatever the result. The outcome is taken from the event
    // through SNMPUtil's helpers.
    Vector resultVector = SNMPUtil.getConfigResult(evt);
    if (!SNMPUtil.isConfigSuccess(resultVector)) {
      if (SNMPUtil.isTimeOut(resultVector)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
            "Time out. Maybe device is unreachable or SNMP community is read only."
                            , javax.swing.JOptionPane.ERROR_MESSAGE);
        // After a timeout Submit stays disabled. The next read that reaches the end of run turns
        // it back on through setBtnState(true).
        submitBtn.setEnabled(false);
      }
      else {
        // Any non-timeout failure is shown by SNMPUtil's result dialog.
        SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), resultVector);
      }
      setNormalCursor();
    }
    else {
      // On success the screen is re-read, so it shows the values the device now holds instead of
      // what was typed. run also restores the normal cursor at its end.
      this.startQueryThread();
    }
  }

  /**
   * setScreenComponetStatus
   *
   * @param flag boolean
   */
  public void setScreenComponetStatus(boolean flag) {
    // First switches every editor to the flag. When the flag is true, it then disables the editors
    // of each port whose enable box is clear and the cost spinner of each port whose Default box
    // is ticked. The port enable boxes themselves always follow the flag. This pass does not look
    // at the version combo.
    jCheckBox1.setEnabled(flag);
    jCheckBox2.setEnabled(flag);
    jCheckBox3.setEnabled(flag);
    jCheckBox4.setEnabled(flag);
    jCheckBox5.setEnabled(flag);
    jCheckBox6.setEnabled(flag);
    jCheckBox7.setEnabled(flag);
    jCheckBox8.setEnabled(flag);
    jCheckBox9.setEnabled(flag);
    jCheckBox10.setEnabled(flag);
    jCheckBox11.setEnabled(flag);
    jCheckBox12.setEnabled(flag);
    jCheckBox14.setEnabled(flag);
    jCheckBox13.setEnabled(flag);
    jCheckBox15.setEnabled(flag);
    jCheckBox16.setEnabled(flag);

    jSpinner1.setEnabled(flag);
    jSpinner2.setEnabled(flag);
    jSpinner3.setEnabled(flag);
    jSpinner4.setEnabled(flag);
    jSpinner5.setEnabled(flag);
    jSpinner6.setEnabled(flag);
    jSpinner7.setEnabled(flag);
    jSpinner8.setEnabled(flag);
    jSpinner9.setEnabled(flag);
    numberJSpinner1.setEnabled(flag);
    numberJSpinner2.setEnabled(flag);
    numberJSpinner3.setEnabled(flag);
    numberJSpinner4.setEnabled(flag);

    jComboBox1.setEnabled(flag);
    jComboBox2.setEnabled(flag);
    jComboBox3.setEnabled(flag);
    jComboBox4.setEnabled(flag);
    jComboBox5.setEnabled(flag);

    // For example, with the flag true and GE1 unticked, GE1's Default, Edge and migration boxes,
    // its priority and cost spinners, and its point-to-point combo go off, while jCheckBox1 stays
    // on so the port can be re-enabled.
    if (flag && !jCheckBox1.isSelected()) {
      jCheckBox3.setEnabled(false);
      jCheckBox5.setEnabled(false);
      jCheckBox7.setEnabled(false);
      jSpinner6.setEnabled(false);
      jSpinner8.setEnabled(false);
      jComboBox2.setEnabled(false);
    }
    if (flag && !jCheckBox2.isSelected()) {
      jCheckBox4.setEnabled(false);
      jCheckBox6.setEnabled(false);
      jCheckBox8.setEnabled(false);
      jSpinner7.setEnabled(false);
      jSpinner9.setEnabled(false);
      jComboBox3.setEnabled(false);
    }
    if (flag && jCheckBox1.isSelected()) {
      // With GE1 enabled, its cost spinner is editable only while Default is clear, since a ticked
      // Default sends 0 and ignores the spinner.
      jSpinner8.setEnabled(!jCheckBox3.isSelected());
    }
    if (flag && jCheckBox2.isSelected()) {
      jSpinner9.setEnabled(!jCheckBox4.isSelected());
    }
    if (flag && !jCheckBox9.isSelected()) {
      jCheckBox10.setEnabled(false);
      jCheckBox11.setEnabled(false);
      jCheckBox12.setEnabled(false);
      numberJSpinner1.setEnabled(false);
      numberJSpinner2.setEnabled(false);
      jComboBox4.setEnabled(false);
    }
    if (flag && !jCheckBox14.isSelected()) {
      jCheckBox16.setEnabled(false);
      jCheckBox15.setEnabled(false);
      jCheckBox13.setEnabled(false);
      numberJSpinner4.setEnabled(false);
      numberJSpinner3.setEnabled(false);
      jComboBox5.setEnabled(false);
    }
    if (flag && jCheckBox9.isSelected()) {
      numberJSpinner2.setEnabled(!jCheckBox10.isSelected());
    }
    if (flag && jCheckBox14.isSelected()) {
      numberJSpinner3.setEnabled(!jCheckBox16.isSelected());
    }
  }

  /**
   * setActionJCheckBox1
   */
  public void setActionJCheckBox1() {
    // GE1 dependents follow its enable box only while RSTP is enabled. The migration box is also
    // kept off under "STP Compatible", and the cost spinner is kept off while Default is ticked.
    if (jRadioButton1.isSelected()) {
      boolean b1 = jCheckBox1.isSelected();
      jCheckBox3.setEnabled(b1);
      jCheckBox5.setEnabled(b1);
      jCheckBox7.setEnabled(b1);

      if (jComboBox1.getSelectedIndex() == 0) {
        jCheckBox7.setEnabled(false);
      }
      jSpinner6.setEnabled(b1);
      jSpinner8.setEnabled(b1);
      jComboBox2.setEnabled(b1);
      if (jCheckBox1.isSelected()) {
        jSpinner8.setEnabled(!jCheckBox3.isSelected());
      }
    }
    if (jRadioButton2.isSelected()) {
      // With RSTP disabled, the migration boxes of both GE1 and GE2 are forced off, even though
      // this method otherwise concerns GE1 only.
      jCheckBox7.setEnabled(false);
      jCheckBox8.setEnabled(false);
    }
  }

  /**
   * setActionJCheckBox14
   */
  public void setActionJCheckBox14() {
    // GE4 counterpart of setActionJCheckBox1, without a Disable branch. With RSTP disabled it
    // changes nothing.
    if (jRadioButton1.isSelected()) {
      boolean b2 = jCheckBox14.isSelected();
      jCheckBox16.setEnabled(b2);
      jCheckBox15.setEnabled(b2);
      jCheckBox13.setEnabled(b2);
      if (jComboBox1.getSelectedIndex() == 0) {
        jCheckBox13.setEnabled(false);
      }
      else {
        jCheckBox13.setEnabled(b2);
      }
      numberJSpinner4.setEnabled(b2);
      numberJSpinner3.setEnabled(b2);
      jComboBox5.setEnabled(b2);
      if (jCheckBox14.isSelected()) {
        numberJSpinner3.setEnabled(!jCheckBox16.isSelected());
      }
    }
  }

  /**
   * setActionJCheckBox9
   */
  public void setActionJCheckBox9() {
    // GE3 counterpart of setActionJCheckBox1, used by GE3's enable box. Its steps equal those of
    // setActionJCheckBox5.
    if (jRadioButton1.isSelected()) {
      boolean b3 = jCheckBox9.isSelected();
      jCheckBox10.setEnabled(b3);
      jCheckBox11.setEnabled(b3);
      jCheckBox12.setEnabled(b3);

      if (jComboBox1.getSelectedIndex() == 0) {
        jCheckBox12.setEnabled(false);
      }
      else {
        jCheckBox12.setEnabled(b3);
      }
      numberJSpinner1.setEnabled(b3);
      numberJSpinner2.setEnabled(b3);
      jComboBox4.setEnabled(b3);
      if (jCheckBox9.isSelected()) {
        numberJSpinner2.setEnabled(!jCheckBox10.isSelected());
      }
    }
  }

  /**
   * setActionJCheckBox2
   */
  public void setActionJCheckBox2() {
    // GE2 counterpart of setActionJCheckBox1, without a Disable branch.
    if (jRadioButton1.isSelected()) {
      boolean b4 = jCheckBox2.isSelected();
      jCheckBox4.setEnabled(b4);
      jCheckBox6.setEnabled(b4);
      jCheckBox8.setEnabled(b4);

      if (jComboBox1.getSelectedIndex() == 0) {
        jCheckBox8.setEnabled(false);
      }
      else {
        jCheckBox8.setEnabled(b4);
      }
      jSpinner7.setEnabled(b4);
      jSpinner9.setEnabled(b4);
      jComboBox3.setEnabled(b4);
      if (jCheckBox2.isSelected()) {
        jSpinner9.setEnabled(!jCheckBox4.isSelected());
      }
    }
  }

  /**
   * setActionJCheckBox3
   */
  public void setActionJCheckBox3() {
    // Toggles GE1's cost spinner only while RSTP and GE1 are both enabled. Otherwise the spinner
    // stays as the broader enable methods left it.
    if (jRadioButton1.isSelected() && jCheckBox1.isSelected()) {
      boolean b = jCheckBox3.isSelected();
      jSpinner8.setEnabled(!b);
    }
  }

  /**
   * setActionJCheckBox16
   */
  public void setActionJCheckBox16() {
    // GE4 Default-box rule, with the same guard as setActionJCheckBox3.
    if (jRadioButton1.isSelected() && jCheckBox14.isSelected()) {
      boolean b5 = jCheckBox16.isSelected();
      numberJSpinner3.setEnabled(!b5);
    }
  }

  /**
   * setActionJCheckBox10
   */
  public void setActionJCheckBox10() {
    // GE3 Default-box rule, with the same guard as setActionJCheckBox3.
    if (jRadioButton1.isSelected() && jCheckBox9.isSelected()) {
      boolean b6 = jCheckBox10.isSelected();
      numberJSpinner2.setEnabled(!b6);
    }
  }

  /**
   * setActionJCheckBox4
   */
  public void setActionJCheckBox4() {
    // GE2 Default-box rule, with the same guard as setActionJCheckBox3.
    if (jRadioButton1.isSelected() && jCheckBox2.isSelected()) {
      boolean b7 = jCheckBox4.isSelected();
      jSpinner9.setEnabled(!b7);
    }
  }

  /**
   * setActionJCheckBox5
   */
  public void setActionJCheckBox5() {
    // Same steps as setActionJCheckBox9. run calls this one after loading GE3's enable value.
    if (jRadioButton1.isSelected()) {
      boolean b8 = jCheckBox9.isSelected();
      jCheckBox10.setEnabled(b8);
      jCheckBox11.setEnabled(b8);
      jCheckBox12.setEnabled(b8);

      if (jComboBox1.getSelectedIndex() == 0) {
        jCheckBox12.setEnabled(false);
      }
      else {
        jCheckBox12.setEnabled(b8);
      }
      numberJSpinner1.setEnabled(b8);
      numberJSpinner2.setEnabled(b8);
      jComboBox4.setEnabled(b8);
      if (jCheckBox9.isSelected()) {
        numberJSpinner2.setEnabled(!jCheckBox10.isSelected());
      }
    }
  }

  /**
   * setActionJCheckBox6
   */
  public void setActionJCheckBox6() {
    // Same as setActionJCheckBox10. run calls it after loading GE3's Default box.
    if (jRadioButton1.isSelected() && jCheckBox9.isSelected()) {
      boolean b9 = jCheckBox10.isSelected();
      numberJSpinner2.setEnabled(!b9);
    }
  }

  /**
   * setActionJCheckBox7
   */
  public void setActionJCheckBox7() {
    // Same steps as setActionJCheckBox14. run calls it after loading GE4's enable value.
    if (jRadioButton1.isSelected()) {
      boolean b10 = jCheckBox14.isSelected();
      jCheckBox16.setEnabled(b10);
      jCheckBox15.setEnabled(b10);
      jCheckBox13.setEnabled(b10);
      if (jComboBox1.getSelectedIndex() == 0) {
        jCheckBox13.setEnabled(false);
      }
      else {
        jCheckBox13.setEnabled(b10);
      }
      numberJSpinner4.setEnabled(b10);
      numberJSpinner3.setEnabled(b10);
      jComboBox5.setEnabled(b10);

      if (jCheckBox14.isSelected()) {
        numberJSpinner3.setEnabled(!jCheckBox16.isSelected());
      }
    }
  }

  /**
   * setActionJCheckBox8
   */
  public void setActionJCheckBox8() {
    // Same as setActionJCheckBox16. run calls it after loading GE4's Default box.
    if (jRadioButton1.isSelected() && jCheckBox14.isSelected()) {
      boolean b11 = jCheckBox16.isSelected();
      numberJSpinner3.setEnabled(!b11);
    }
  }

  /**
   * jRadioButton1_actionPerformed
   *
   * @param e ActionEvent
   */
  public void jRadioButton1_actionPerformed(ActionEvent e) {
    // A user click on Enable opens the editors, narrowed by each port's enable and Default boxes.
    // Nothing is sent until Submit.
    setScreenComponetStatus(true);
  }

  /**
   * jRadioButton2_actionPerformed
   *
   * @param e ActionEvent
   */
  public void jRadioButton2_actionPerformed(ActionEvent e) {
    // A user click on Disable locks every port editor and the bridge spinners. Submit still sends
    // admin state 2 with the current values.
    setScreenComponetStatus(false);
  }

  /**
   * jCheckBox1_actionPerformed
   *
   * @param e ActionEvent
   */
  public void jCheckBox1_actionPerformed(ActionEvent e) {
    setActionJCheckBox1();
  }

  /**
   * jCheckBox2_actionPerformed
   *
   * @param e ActionEvent
   */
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
   * refreshBtn_actionPerformed
   *
   * @param e ActionEvent
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
    // Starts a fresh read from the device, replacing whatever the user has edited.
    startQueryThread();
  }

  /**
   * submitBtn_actionPerformed
   *
   * @param e ActionEvent
   */
  public void submitBtn_actionPerformed(ActionEvent e) {
    // Validation, confirmation and the set all happen in configure. This handler only forwards the
    // click.
    configure();
  }

  /**
   * commitBtn_actionPerformed
   *
   * @param e ActionEvent
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    // Builds a CommitDialog with the owning frame and applet, gives it the same parameters used
    // for queries, runs commit and disposes of it, all inside the click handler.
    CommitDialog cd = new CommitDialog(UIUtil.getFrame(this), applet);
    cd.setParameterObject(po);
    cd.commit();
    cd.destroy();
  }

  /**
   * refreshBtn_keyReleased
   *
   * @param ke KeyEvent
   */
  void refreshBtn_keyReleased(KeyEvent ke) {
    // Enter released on the focused Refresh button clicks it, but only when enabled, so a key
    // press cannot start a query while buttons are locked.
    if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
      if (refreshBtn.isEnabled()) {
        refreshBtn.doClick();
      }
    }
  }

  /**
   * submitBtn_keyReleased
   *
   * @param ke KeyEvent
   */
  void submitBtn_keyReleased(KeyEvent ke) {
    // Enter on Submit clicks it only when enabled, so a set cannot overlap a running query or set.
    if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
      if (submitBtn.isEnabled()) {
        submitBtn.doClick();
      }
    }
  }

  /**
   * commitBtn_keyReleased
   *
   * @param ke KeyEvent
   */
  void commitBtn_keyReleased(KeyEvent ke) {
    // Enter on Commit clicks it only when enabled.
    if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
      if (commitBtn.isEnabled()) {
        commitBtn.doClick();
      }
    }
  }

  /**
   * jComboBox1_actionPerformed
   *
   * @param e ActionEvent
   */
  public void jComboBox1_actionPerformed(ActionEvent e) {
    // "STP Compatible" disables and unticks every migration box, so configure then sends 2 for all
    // four ports.
    if (jComboBox1.getSelectedIndex() == 0) {
      jCheckBox7.setEnabled(false);
      jCheckBox8.setEnabled(false);
      jCheckBox7.setSelected(false);
      jCheckBox8.setSelected(false);
      jCheckBox12.setEnabled(false);
      jCheckBox13.setEnabled(false);
      jCheckBox12.setSelected(false);
      jCheckBox13.setSelected(false);
    }
    else {
      // Under "RSTP", each port's migration box is enabled exactly when that port's enable box is
      // ticked. This branch does not check the admin radio.
      if (jCheckBox1.isSelected()) {
        jCheckBox7.setEnabled(true);
      }
      else {
        jCheckBox7.setEnabled(false);
      }
      if (jCheckBox2.isSelected()) {
        jCheckBox8.setEnabled(true);
      }
      else {
        jCheckBox8.setEnabled(false);
      }
      if (jCheckBox9.isSelected()) {
        jCheckBox12.setEnabled(true);
      }
      else {
        jCheckBox12.setEnabled(false);
      }
      if (jCheckBox14.isSelected()) {
        jCheckBox13.setEnabled(true);
      }
      else {
        jCheckBox13.setEnabled(false);
      }
    }
  }

  public void jCheckBox11_actionPerformed(ActionEvent e) {

  }

  public void jComboBox4_actionPerformed(ActionEvent e) {

  }

  public void jCheckBox10_actionPerformed(ActionEvent e) {
    setActionJCheckBox10();
  }

  public void jCheckBox9_actionPerformed(ActionEvent e) {
    setActionJCheckBox9();
  }

  public void jCheckBox14_actionPerformed(ActionEvent e) {
    setActionJCheckBox14();
  }

  public void jCheckBox16_actionPerformed(ActionEvent e) {
    setActionJCheckBox16();
  }

  public void jTextField2_actionPerformed(ActionEvent e) {

  }

  public void jCheckBox5_actionPerformed(ActionEvent e) {

  }

  public void jComboBox2_actionPerformed(ActionEvent e) {

  }

  public void jCheckBox8_actionPerformed(ActionEvent e) {

  }

  public void jTextField3_actionPerformed(ActionEvent e) {

  }

  public void jComboBox3_actionPerformed(ActionEvent e) {

  }

  public void jTextField4_actionPerformed(ActionEvent e) {

  }

  public void jCheckBox13_actionPerformed(ActionEvent e) {

  }

  public void jTextField6_actionPerformed(ActionEvent e) {

  }

  public void jSpinner6_stateChanged(ChangeEvent e) {
    // The text is "0x0" plus toHexString with no padding, so 0 gives "0x00", 128 gives "0x080" and
    // 240 gives "0x0f0".
    int value = ( (Integer) jSpinner6.getModel().getValue()).intValue();
    jTextField9.setText("0x0" + Integer.toHexString(value));
  }

  public void jSpinner7_stateChanged(ChangeEvent e) {
    int value = ( (Integer) jSpinner7.getModel().getValue()).intValue();
    // GE2 priority echo, with the same "0x0" format as GE1.
    jTextField8.setText("0x0" + Integer.toHexString(value));
  }

  public void numberJSpinner1_stateChanged(ChangeEvent e) {
    int value = ( (Integer) numberJSpinner1.getModel().getValue()).intValue();
    // GE3 priority echo, written to jTextField7.
    jTextField7.setText("0x0" + Integer.toHexString(value));
  }

  public void numberJSpinner4_stateChanged(ChangeEvent e) {
    int value = ( (Integer) numberJSpinner4.getModel().getValue()).intValue();
    // GE4 priority echo, written to jTextField6.
    jTextField6.setText("0x0" + Integer.toHexString(value));
  }

  public void jSpinner1_stateChanged(ChangeEvent e) {
    int value = ( (Integer) jSpinner1.getModel().getValue()).intValue();
    // Bridge priority echo, with the same format. 4096 gives "0x01000" and 61440 gives "0x0f000".
    jTextField10.setText("0x0" + Integer.toHexString(value));
  }

}
