package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

/**
 * Swing panel for editing an ADSL line profile (ADSL-LINE-MIB adslLineConfProfileTable plus the
 * vendor line profile extension). The profile screens put it in a dialog, fill it from the device
 * or a stored template and read it back when OK is pressed; the panel itself talks to no device.
 *
 * Tabs: 0 rate, 1 SNR margin, 2 line standard, 3 miscellaneous, 4 power management. Rates are in
 * kbit/s, SNR margins in tenths of a dB, shift times in seconds and interleave delays in ms.
 */
public class XDSLLineProfile extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  /**
   * border1 is shared by jPanel2, jPanel3 and the titled border2; a Swing border can be reused
   * across components.
   */
  Border border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
  Border border2 = new TitledBorder(border1, "Profile Information");
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  JLabel jLabel1 = new JLabel();
  public JTextField profileNameTF = new JTextField();
  /**
   * The panel registers no action listener on OK or Cancel; the hosting dialog must, and Enter
   * only calls doClick.
   */
  public JButton okBtn = new JButton();
  public JButton cancelBtn = new JButton();
  public JTabbedPane jTabbedPane1 = new JTabbedPane();

  // Tab 0: channel mode, rate mode, downstream and upstream rates.
  JPanel ratePanel = new JPanel();
  XYLayout xYLayout1 = new XYLayout();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  /** Interleave channel: the two interleave delay spinners are used. */
  public JRadioButton jRadioButton1 = new JRadioButton();
  /** Fast channel: no interleaving, both delays are 0. */
  public JRadioButton jRadioButton2 = new JRadioButton();
  /** Fixed rate: max rate follows min rate and the shift values are not used. */
  public JRadioButton jRadioButton3 = new JRadioButton();
  /** Rate adaptive at startup: min and max rates, no shift values. */
  public JRadioButton jRadioButton4 = new JRadioButton();
  /** Rate adaptive at runtime: every rate and shift value is used. */
  public JRadioButton jRadioButton5 = new JRadioButton();
  /**
   * buttonGroup1 holds the channel mode and buttonGroup2 the rate mode; jbInit selects one of
   * each, since a ButtonGroup starts with none.
   */
  ButtonGroup buttonGroup1 = new ButtonGroup();
  ButtonGroup buttonGroup2 = new ButtonGroup();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  XYLayout xYLayout2 = new XYLayout();
  XYLayout xYLayout3 = new XYLayout();
  Border border3 = new TitledBorder(BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140)), "Downstream");
  Border border4 = new TitledBorder(BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140)), "Upstream");
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  /** Upstream min rate (ATU-R), kbit/s. */
  public JSpinner jSpinner1 = new NumberJSpinner(64, 32, 3520, 32, "Upstream Min Rate");
  /** Upstream max rate (ATU-R), kbit/s. */
  public JSpinner jSpinner2 = new NumberJSpinner(2976, 32, 3520, 32, "Upstream Max Rate");
  /** Upstream max interleave delay (ATU-R), ms. */
  public JSpinner jSpinner3 = new NumberJSpinner(6, 0, 255, 1, "Upstream Max Interleave Delay");
  /** Downstream min rate (ATU-C), kbit/s. */
  public JSpinner jSpinner4 = new NumberJSpinner(64, 32, 29984, 32, "Downstream Min Rate");
  /** Downstream max rate (ATU-C), kbit/s. */
  public JSpinner jSpinner5 = new NumberJSpinner(29984, 32, 29984, 32, "Downstream Max Rate");
  /** Downstream max interleave delay (ATU-C), ms. */
  public JSpinner jSpinner6 = new NumberJSpinner(6, 0, 255, 1, "Downstream Max Interleave Delay");

  // Tab 1: SNR margins and shift times, downstream (ATU-C) and upstream (ATU-R).
  JPanel snrPanel = new JPanel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JPanel jPanel6 = new JPanel();
  JPanel jPanel7 = new JPanel();
  XYLayout xYLayout4 = new XYLayout();
  XYLayout xYLayout5 = new XYLayout();
  Border border5 = new TitledBorder(BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140)), "Downstream (0.1 dB)");
  Border border6 = new TitledBorder(BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140)), "Upstream (0.1 dB)");
  JLabel jLabel10 = new JLabel();
  JLabel jLabel11 = new JLabel();
  JLabel jLabel12 = new JLabel();
  JLabel jLabel13 = new JLabel();
  JLabel jLabel14 = new JLabel();
  JLabel jLabel15 = new JLabel();
  JLabel jLabel16 = new JLabel();
  JLabel jLabel17 = new JLabel();
  JLabel jLabel18 = new JLabel();
  JLabel jLabel19 = new JLabel();
  JLabel jLabel20 = new JLabel();
  JLabel jLabel21 = new JLabel();
  JLabel jLabel22 = new JLabel();
  JLabel jLabel23 = new JLabel();
  /** Downstream min up-shift time, s. */
  public JSpinner jSpinner7 = new NumberJSpinner(0, 0, 16383, 1, "Downstream Min Up-shift Time");
  /** Downstream min down-shift time, s. */
  public JSpinner jSpinner8 = new NumberJSpinner(0, 0, 16383, 1, "Downstream Min Down-shift Time");
  /**
   * Values are tenths of a dB, so the default 310 means 31.0 dB.
   */
  public JSpinner jSpinner9 = new NumberJSpinner(310, 0, 310, 1, "Downstream Max SNR Margin");
  /**
   * Up-shift and down-shift margins are forced to 0 and locked except in Adaptive at Runtime mode.
   */
  public JSpinner jSpinner10 = new NumberJSpinner(0, 0, 310, 1, "Downstream Up-shift SNR Margin");
  /**
   * The default 60 is a 6.0 dB target margin.
   */
  public JSpinner jSpinner11 = new NumberJSpinner(60, 0, 310, 1, "Downstream Target SNR Margin");
  public JSpinner jSpinner12 = new NumberJSpinner(0, 0, 310, 1, "Downstream Down-shift SNR Margin");
  public JSpinner jSpinner13 = new NumberJSpinner(0, 0, 310, 1, "Downstream Min SNR Margin");
  /** Upstream min up-shift time, s. */
  public JSpinner jSpinner14 = new NumberJSpinner(0, 0, 16383, 1, "Upstream Min Up-shift Time");
  /** Upstream min down-shift time, s. */
  public JSpinner jSpinner15 = new NumberJSpinner(0, 0, 16383, 1, "Upstream Min Down-shift Time");
  /**
   * Upstream margins use the same tenths-of-a-dB scale and defaults as the downstream ones above.
   */
  public JSpinner jSpinner16 = new NumberJSpinner(310, 0, 310, 1, "Upstream Max SNR Margin");
  public JSpinner jSpinner17 = new NumberJSpinner(0, 0, 310, 1, "Upstream Up-shift SNR Margin");
  public JSpinner jSpinner18 = new NumberJSpinner(60, 0, 310, 1, "Upstream Target SNR Margin");
  public JSpinner jSpinner19 = new NumberJSpinner(0, 0, 310, 1, "Upstream Down-shift SNR Margin");
  public JSpinner jSpinner20 = new NumberJSpinner(0, 0, 310, 1, "Upstream Min SNR Margin");

  // Tab 2: line standards, one bit each (jCheckBox1 = 1 ... jCheckBox8 = 128).
  JPanel standardPanel = new JPanel();
  XYLayout xYLayout6 = new XYLayout();
  public JCheckBox jCheckBox1 = new JCheckBox();
  public JCheckBox jCheckBox2 = new JCheckBox();
  public JCheckBox jCheckBox3 = new JCheckBox();
  public JCheckBox jCheckBox4 = new JCheckBox();
  public JCheckBox jCheckBox5 = new JCheckBox();
  public JCheckBox jCheckBox6 = new JCheckBox();
  public JCheckBox jCheckBox7 = new JCheckBox();
  public JCheckBox jCheckBox8 = new JCheckBox();

  // Tab 3: max nominal PSD and minimum impulse noise protection.
  JPanel miscPanel = new JPanel();
  XYLayout xYLayout7 = new XYLayout();
  JLabel jLabel24 = new JLabel();
  JLabel jLabel25 = new JLabel();
  JLabel jLabel26 = new JLabel();
  JLabel jLabel27 = new JLabel();
  /** Upstream (ATU-R) max nominal PSD. */
  public JSpinner jSpinner21 = new NumberJSpinner(0, -600, 600, 1, "Upstream Max Nominal PSD");
  /** Downstream (ATU-C) max nominal PSD. */
  public JSpinner jSpinner22 = new NumberJSpinner(0, -600, 600, 1, "Downstream Max Nominal PSD");
  /** Upstream (ATU-R) min INP; the selected index is the value sent to the device. */
  public JComboBox jComboBox1 = new JComboBox();
  /** Downstream (ATU-C) min INP; the selected index is the value sent to the device. */
  public JComboBox jComboBox2 = new JComboBox();

  // Tab 4: power management.
  JPanel powerPanel = new JPanel();
  XYLayout xYLayout8 = new XYLayout();
  JLabel jLabel28 = new JLabel();
  JLabel jLabel29 = new JLabel();
  JLabel jLabel30 = new JLabel();
  JLabel jLabel31 = new JLabel();
  JLabel jLabel32 = new JLabel();
  JLabel jLabel33 = new JLabel();
  /** Power management (L2) enabled: power mode 1. */
  public JRadioButton jRadioButton6 = new JRadioButton();
  /** Power management (L2) disabled: power mode 0. */
  public JRadioButton jRadioButton7 = new JRadioButton();
  ButtonGroup buttonGroup3 = new ButtonGroup();
  /** L2 state min rate, kbit/s. */
  public JSpinner jSpinner23 = new NumberJSpinner(32, 32, 29984, 32, "L2 State Min Rate");
  /** L2 state max rate, kbit/s. */
  public JSpinner jSpinner24 = new NumberJSpinner(29984, 32, 29984, 32, "L2 State Max Rate");
  /** L0 time, s. */
  public JSpinner jSpinner25 = new NumberJSpinner(900, 0, 65535, 1, "L0 Time");
  /** L2 time, s. */
  public JSpinner jSpinner26 = new NumberJSpinner(300, 0, 65535, 1, "L2 Time");
  /**
   * Enabled only while power management is enabled; locking keeps whichever choice was selected.
   */
  public JRadioButton CPEL3StateRequestAcceptRadio = new JRadioButton();
  public JRadioButton CPEL3StateRequestRejectRadio = new JRadioButton();
  ButtonGroup buttonGroup4 = new ButtonGroup();

  /**
   * An exception from jbInit is only printed, so construction still succeeds with whatever was
   * built so far.
   */
  public XDSLLineProfile() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel1.setBorder(border2);
    jPanel1.setPreferredSize(new Dimension(261, 70));
    jPanel1.setLayout(gridBagLayout1);
    jPanel2.setBorder(border1);
    jPanel2.setLayout(borderLayout2);
    jPanel3.setBorder(border1);
    jLabel1.setText("Profile Name: ");
    profileNameTF.setText("");
    okBtn.setText("OK");
    okBtn.addKeyListener(new XDSLLineProfile_okBtn_keyAdapter(this));
    cancelBtn.setText("Cancel");
    cancelBtn.addKeyListener(new XDSLLineProfile_cancelBtn_keyAdapter(this));

    // Tab 0
    ratePanel.setLayout(xYLayout1);
    jLabel2.setText("Channel Mode: ");
    jLabel3.setText("Rate Mode: ");
    jRadioButton1.setText("Interleave");
    jRadioButton1.addActionListener(new XDSLLineProfile_jRadioButton1_actionAdapter(this));
    jRadioButton2.setText("Fast");
    jRadioButton2.addActionListener(new XDSLLineProfile_jRadioButton2_actionAdapter(this));
    jRadioButton3.setText("Fixed");
    jRadioButton3.addActionListener(new XDSLLineProfile_jRadioButton3_actionAdapter(this));
    jRadioButton4.setText("Adaptive at Startup");
    jRadioButton4.addActionListener(new XDSLLineProfile_jRadioButton4_actionAdapter(this));
    jRadioButton5.setText("Adaptive at Runtime");
    jRadioButton5.addActionListener(new XDSLLineProfile_jRadioButton5_actionAdapter(this));
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);
    buttonGroup2.add(jRadioButton3);
    buttonGroup2.add(jRadioButton4);
    buttonGroup2.add(jRadioButton5);
    jPanel4.setBorder(border3);
    jPanel4.setLayout(xYLayout2);
    jPanel5.setBorder(border4);
    jPanel5.setLayout(xYLayout3);
    jLabel4.setText("Min Rate (kbit/s): ");
    jLabel5.setText("Max Rate (kbit/s): ");
    jLabel6.setText("Max Interleave Delay (ms): ");
    jLabel7.setText("Min Rate (kbit/s): ");
    jLabel8.setText("Max Rate (kbit/s): ");
    jLabel9.setText("Max Interleave Delay (ms): ");
    // In Fixed mode the max rate spinners follow the min rate spinners.
    jSpinner1.addChangeListener(new XDSLLineProfile_jSpinner1_changeAdapter(this));
    jSpinner4.addChangeListener(new XDSLLineProfile_jSpinner4_changeAdapter(this));
    // XYConstraints are x, y, width and height in pixels; -1 keeps the component's preferred size.
    ratePanel.add(jLabel2, new XYConstraints(20, 12, -1, -1));
    ratePanel.add(jRadioButton1, new XYConstraints(130, 8, -1, -1));
    ratePanel.add(jRadioButton2, new XYConstraints(240, 8, -1, -1));
    ratePanel.add(jLabel3, new XYConstraints(20, 40, -1, -1));
    ratePanel.add(jRadioButton3, new XYConstraints(130, 36, -1, -1));
    ratePanel.add(jRadioButton4, new XYConstraints(200, 36, -1, -1));
    ratePanel.add(jRadioButton5, new XYConstraints(340, 36, -1, -1));
    // The Upstream panel starts at y 174, which is 66 plus the 104 height plus a 4 gap, directly
    // below the Downstream panel.
    ratePanel.add(jPanel4, new XYConstraints(10, 66, 480, 104));
    ratePanel.add(jPanel5, new XYConstraints(10, 174, 480, 104));
    // The Downstream panel holds jSpinner4 to 6 and the Upstream panel holds jSpinner1 to 3; field
    // numbers do not follow screen order.
    jPanel4.add(jLabel4, new XYConstraints(20, 4, -1, -1));
    jPanel4.add(jSpinner4, new XYConstraints(200, 2, 120, -1));
    jPanel4.add(jLabel5, new XYConstraints(20, 30, -1, -1));
    jPanel4.add(jSpinner5, new XYConstraints(200, 28, 120, -1));
    jPanel4.add(jLabel6, new XYConstraints(20, 56, -1, -1));
    jPanel4.add(jSpinner6, new XYConstraints(200, 54, 120, -1));
    jPanel5.add(jLabel7, new XYConstraints(20, 4, -1, -1));
    jPanel5.add(jSpinner1, new XYConstraints(200, 2, 120, -1));
    jPanel5.add(jLabel8, new XYConstraints(20, 30, -1, -1));
    jPanel5.add(jSpinner2, new XYConstraints(200, 28, 120, -1));
    jPanel5.add(jLabel9, new XYConstraints(20, 56, -1, -1));
    jPanel5.add(jSpinner3, new XYConstraints(200, 54, 120, -1));

    // Tab 1
    snrPanel.setLayout(gridBagLayout2);
    jPanel6.setBorder(border5);
    jPanel6.setLayout(xYLayout4);
    jPanel7.setBorder(border6);
    jPanel7.setLayout(xYLayout5);
    jLabel10.setText("Max SNR Margin: ");
    jLabel11.setText("Up-shift SNR Margin: ");
    jLabel12.setText("Target SNR Margin: ");
    jLabel13.setText("Down-shift SNR Margin: ");
    jLabel14.setText("Min SNR Margin: ");
    jLabel15.setText("Min Up-shift Time (s): ");
    jLabel16.setText("Min Down-shift Time (s): ");
    jLabel17.setText("Max SNR Margin: ");
    jLabel18.setText("Up-shift SNR Margin: ");
    jLabel19.setText("Target SNR Margin: ");
    jLabel20.setText("Down-shift SNR Margin: ");
    jLabel21.setText("Min SNR Margin: ");
    jLabel22.setText("Min Up-shift Time (s): ");
    jLabel23.setText("Min Down-shift Time (s): ");
    // The row number alone sets vertical position, so each spinner's row must stay unique within
    // its panel.
    addRow(jPanel6, jLabel10, jSpinner9, 0);
    addRow(jPanel6, jLabel11, jSpinner10, 1);
    addRow(jPanel6, jLabel12, jSpinner11, 2);
    addRow(jPanel6, jLabel13, jSpinner12, 3);
    addRow(jPanel6, jLabel14, jSpinner13, 4);
    // The shift times follow the five margins as rows 5 and 6, giving each side seven rows.
    addRow(jPanel6, jLabel15, jSpinner7, 5);
    addRow(jPanel6, jLabel16, jSpinner8, 6);
    addRow(jPanel7, jLabel17, jSpinner16, 0);
    addRow(jPanel7, jLabel18, jSpinner17, 1);
    addRow(jPanel7, jLabel19, jSpinner18, 2);
    addRow(jPanel7, jLabel20, jSpinner19, 3);
    addRow(jPanel7, jLabel21, jSpinner20, 4);
    addRow(jPanel7, jLabel22, jSpinner14, 5);
    addRow(jPanel7, jLabel23, jSpinner15, 6);
    // Equal weights of 1.0 split the tab's width evenly between the downstream and upstream
    // panels.
    snrPanel.add(jPanel6, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
        GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    snrPanel.add(jPanel7, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
        GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

    // Tab 2
    standardPanel.setLayout(xYLayout6);
    jCheckBox1.setText("ANSI T1.413");
    jCheckBox2.setText("G.992.1 (G.dmt)");
    jCheckBox3.setText("G.992.2 (G.lite)");
    jCheckBox4.setText("G.992.3 (ADSL2)");
    jCheckBox5.setText("G.992.4 (ADSL2 lite)");
    jCheckBox6.setText("G.992.5 (ADSL2+)");
    jCheckBox7.setText("READSL2");
    jCheckBox8.setText("Annex M");
    standardPanel.add(jCheckBox1, new XYConstraints(40, 20, -1, -1));
    standardPanel.add(jCheckBox2, new XYConstraints(40, 50, -1, -1));
    standardPanel.add(jCheckBox3, new XYConstraints(40, 80, -1, -1));
    standardPanel.add(jCheckBox4, new XYConstraints(40, 110, -1, -1));
    standardPanel.add(jCheckBox5, new XYConstraints(260, 20, -1, -1));
    standardPanel.add(jCheckBox6, new XYConstraints(260, 50, -1, -1));
    standardPanel.add(jCheckBox7, new XYConstraints(260, 80, -1, -1));
    standardPanel.add(jCheckBox8, new XYConstraints(260, 110, -1, -1));

    // Tab 3
    miscPanel.setLayout(xYLayout7);
    jLabel24.setText("Downstream Max Nominal PSD: ");
    jLabel25.setText("Upstream Max Nominal PSD: ");
    jLabel26.setText("Downstream Min INP (symbols): ");
    jLabel27.setText("Upstream Min INP (symbols): ");
    // The selected index, not the text, is what goes to the device, so this order must stay fixed.
    // Choosing "2" means index 3.
    String[] inp = {"0", "0.5", "1", "2", "4", "8", "16"};
    // Both directions share one list, so an index means the same INP in either combo box.
    for (int i = 0; i < inp.length; i++) {
      jComboBox1.addItem(inp[i]);
      jComboBox2.addItem(inp[i]);
    }
    miscPanel.add(jLabel24, new XYConstraints(30, 24, -1, -1));
    miscPanel.add(jSpinner22, new XYConstraints(250, 22, 120, -1));
    miscPanel.add(jLabel25, new XYConstraints(30, 56, -1, -1));
    miscPanel.add(jSpinner21, new XYConstraints(250, 54, 120, -1));
    miscPanel.add(jLabel26, new XYConstraints(30, 88, -1, -1));
    // jComboBox2 is the downstream box and sits beside the downstream label, although the fields
    // are numbered the other way round.
    miscPanel.add(jComboBox2, new XYConstraints(250, 86, 120, -1));
    miscPanel.add(jLabel27, new XYConstraints(30, 120, -1, -1));
    miscPanel.add(jComboBox1, new XYConstraints(250, 118, 120, -1));

    // Tab 4
    powerPanel.setLayout(xYLayout8);
    jLabel28.setText("Power Management Mode: ");
    jRadioButton6.setText("Enable");
    jRadioButton6.addActionListener(new XDSLLineProfile_jRadioButton6_actionAdapter(this));
    jRadioButton7.setText("Disable");
    jRadioButton7.addActionListener(new XDSLLineProfile_jRadioButton7_actionAdapter(this));
    buttonGroup3.add(jRadioButton6);
    buttonGroup3.add(jRadioButton7);
    jLabel29.setText("L2 State Min Rate (kbit/s): ");
    jLabel30.setText("L2 State Max Rate (kbit/s): ");
    jLabel31.setText("L0 Time (s): ");
    jLabel32.setText("L2 Time (s): ");
    jLabel33.setText("CPE L3 State Request: ");
    CPEL3StateRequestAcceptRadio.setText("Accept");
    CPEL3StateRequestRejectRadio.setText("Reject");
    buttonGroup4.add(CPEL3StateRequestAcceptRadio);
    buttonGroup4.add(CPEL3StateRequestRejectRadio);
    powerPanel.add(jLabel28, new XYConstraints(30, 20, -1, -1));
    powerPanel.add(jRadioButton6, new XYConstraints(230, 16, -1, -1));
    powerPanel.add(jRadioButton7, new XYConstraints(310, 16, -1, -1));
    powerPanel.add(jLabel29, new XYConstraints(30, 54, -1, -1));
    powerPanel.add(jSpinner23, new XYConstraints(230, 52, 120, -1));
    powerPanel.add(jLabel30, new XYConstraints(30, 86, -1, -1));
    powerPanel.add(jSpinner24, new XYConstraints(230, 84, 120, -1));
    powerPanel.add(jLabel31, new XYConstraints(30, 118, -1, -1));
    powerPanel.add(jSpinner25, new XYConstraints(230, 116, 120, -1));
    powerPanel.add(jLabel32, new XYConstraints(30, 150, -1, -1));
    powerPanel.add(jSpinner26, new XYConstraints(230, 148, 120, -1));
    powerPanel.add(jLabel33, new XYConstraints(30, 186, -1, -1));
    powerPanel.add(CPEL3StateRequestAcceptRadio, new XYConstraints(230, 182, -1, -1));
    powerPanel.add(CPEL3StateRequestRejectRadio, new XYConstraints(310, 182, -1, -1));

    this.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(10, 45, 8, 0), 0, 0));
    jPanel1.add(profileNameTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(10, 30, 8, 43), 186, 0));
    this.add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(jTabbedPane1, BorderLayout.CENTER);
    // Tabs are added in the order that gives the indices 0 to 4 listed in the class comment.
    jTabbedPane1.add(ratePanel, "Rate");
    jTabbedPane1.add(snrPanel, "SNR Margin");
    jTabbedPane1.add(standardPanel, "Line Standard");
    jTabbedPane1.add(miscPanel, "Miscellaneous");
    jTabbedPane1.add(powerPanel, "Power Management");
    this.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(okBtn);
    jPanel3.add(cancelBtn);
    // The standalone window in main is 560 x 480, which is 40 px wider and 60 px taller than this
    // preferred size.
    this.setPreferredSize(new Dimension(520, 420));

    // Defaults are Interleave, Adaptive at Startup and power management off. setSelected fires no
    // ActionEvent, so the handlers are called directly; otherwise the shift and power spinners
    // would stay enabled.
    jRadioButton1.setSelected(true);
    jRadioButton4.setSelected(true);
    // Handlers called with null must never read the event; none of them does.
    jRadioButton4_actionPerformed(null);
    jRadioButton7.setSelected(true);
    // Starting with power management off locks the L2, L0 and CPE L3 fields.
    jRadioButton7_actionPerformed(null);
    CPEL3StateRequestAcceptRadio.setSelected(true);
    UIUtil.setAllComponentFont(this);
  }

  private void addRow(JPanel panel, JLabel label, JSpinner spinner, int row) {
    // Rows are 28 px apart; row 3 puts the label at y 88 and the spinner 2 px higher at y 86.
    panel.add(label, new XYConstraints(12, 4 + row * 28, -1, -1));
    panel.add(spinner, new XYConstraints(160, 2 + row * 28, 70, -1));
  }

  /**
   * Standalone launcher that shows the panel in its own window for viewing the layout.
   */
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setTitle("ADSL Line Profile");
    frame.setSize(560, 480);
    frame.getContentPane().add(new XDSLLineProfile());
    // EXIT_ON_CLOSE ends the whole JVM when the window closes, which suits only this standalone
    // launcher.
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
  }

  /** Interleave: both interleave delays are editable. */
  public void jRadioButton1_actionPerformed(ActionEvent e) {
    jSpinner3.setEnabled(true);
    jSpinner6.setEnabled(true);
  }

  /** Fast: no interleaving, so both delays are 0 and locked. */
  public void jRadioButton2_actionPerformed(ActionEvent e) {
    jSpinner3.setEnabled(false);
    // The delays are zeroed as well as locked, so a caller reading the spinners in Fast mode gets
    // a 0 ms delay.
    jSpinner3.setValue(new Integer(0));
    jSpinner6.setEnabled(false);
    jSpinner6.setValue(new Integer(0));
  }

  /** Fixed: max rates follow min rates; the shift margins and times are 0 and locked. */
  public void jRadioButton3_actionPerformed(ActionEvent e) {
    jSpinner2.setEnabled(false);
    // This copies the min at the moment Fixed is chosen; later min changes are carried over by
    // jSpinner1_stateChanged and jSpinner4_stateChanged.
    jSpinner2.setValue(new Integer(jSpinner1.getValue().toString()));
    jSpinner5.setEnabled(false);
    jSpinner5.setValue(new Integer(jSpinner4.getValue().toString()));
    setShiftEnabled(false);
  }

  /** Adaptive at startup: min and max rates; the shift margins and times are 0 and locked. */
  public void jRadioButton4_actionPerformed(ActionEvent e) {
    // Leaving Fixed re-enables the max rates but keeps them equal to the min until the user edits
    // them.
    jSpinner2.setEnabled(true);
    jSpinner5.setEnabled(true);
    setShiftEnabled(false);
  }

  /** Adaptive at runtime: every rate, shift margin and shift time is editable. */
  public void jRadioButton5_actionPerformed(ActionEvent e) {
    jSpinner2.setEnabled(true);
    jSpinner5.setEnabled(true);
    // Enabling does not restore earlier shift values; any other mode set them to 0, so they start
    // from 0.
    setShiftEnabled(true);
  }

  /**
   * The up-shift and down-shift margins and their min times are used only in runtime adaptive
   * mode; when locked they are set to 0.
   */
  private void setShiftEnabled(boolean enabled) {
    // Only the up-shift and down-shift margins (10, 12, 17, 19) and the shift times (7, 8, 14, 15)
    // are listed; the max, target and min margins stay editable in every mode.
    JSpinner[] shift = {jSpinner7, jSpinner8, jSpinner10, jSpinner12, jSpinner14, jSpinner15,
        jSpinner17, jSpinner19};
    for (int i = 0; i < shift.length; i++) {
      shift[i].setEnabled(enabled);
      if (!enabled) {
        // setValue fires the spinner's change listeners; none are registered on these eight
        // spinners here.
        shift[i].setValue(new Integer(0));
      }
    }
  }

  /** Power management enabled: the L2/L0 values and the CPE L3 request are editable. */
  public void jRadioButton6_actionPerformed(ActionEvent e) {
    setPowerEnabled(true);
  }

  /** Power management disabled: the L2/L0 values and the CPE L3 request are locked. */
  public void jRadioButton7_actionPerformed(ActionEvent e) {
    setPowerEnabled(false);
  }

  /**
   * Unlike setShiftEnabled, locking keeps the values and the L3 request choice, so disabling power
   * management does not reset them.
   */
  private void setPowerEnabled(boolean enabled) {
    jSpinner23.setEnabled(enabled);
    jSpinner24.setEnabled(enabled);
    jSpinner25.setEnabled(enabled);
    jSpinner26.setEnabled(enabled);
    CPEL3StateRequestAcceptRadio.setEnabled(enabled);
    CPEL3StateRequestRejectRadio.setEnabled(enabled);
  }

  /** Keeps the upstream max rate equal to the min rate while Fixed is selected. */
  public void jSpinner1_stateChanged(ChangeEvent e) {
    // setValue works on a disabled spinner, so the locked max rate keeps tracking the min rate.
    // For example, setting min to 640 in Fixed mode makes max 640.
    if (jRadioButton3.isSelected()) {
      jSpinner2.setValue(new Integer(jSpinner1.getValue().toString()));
    }
  }

  /** Keeps the downstream max rate equal to the min rate while Fixed is selected. */
  public void jSpinner4_stateChanged(ChangeEvent e) {
    if (jRadioButton3.isSelected()) {
      jSpinner5.setValue(new Integer(jSpinner4.getValue().toString()));
    }
  }

  /**
   * Enter on a focused button triggers its click; a disabled button ignores the key.
   */
  void okBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && okBtn.isEnabled()) {
      okBtn.doClick();
    }
  }

  /**
   * Same Enter handling as okBtn_keyReleased, applied to Cancel.
   */
  void cancelBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled()) {
      cancelBtn.doClick();
    }
  }
}
