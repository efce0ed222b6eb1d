/*
 * Builds a Swing form for the IP part of a filter sub-rule. The SA, DA and protocol-type rows each
 * pair a type combo box with From and To inputs, and a transport-header row has a combo box alone.
 * Choosing an index in one of the first three combos reaches that row's handler through an adapter
 * class, and the handler opens or closes the From and To inputs and blanks them. checkVaule reads
 * back only the rows whose To input is open and reports the first bad range in a warning dialog.
 * The constructor fills the combos, then attaches the listeners, then selects the defaults, so the
 * handlers set the starting state of the inputs.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.evderel.ems.ipdslam.client.am.amcommon.util.IpCheck;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Grid layout: column 0 holds captions, column 1 the type combos, column 2 the From inputs and
 * column 3 the To inputs. Row 0 holds the From and To headings, and rows 1 to 4 hold SA, DA,
 * protocol type and transport header.
 */
public class FilterSubRule_IpCfgPanel extends JPanel {
  /**
   * Raised etched border (type 0) with a white highlight and a grey shadow; jbInit sets it as the
   * panel border.
   */
  Border border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148,
      145, 140));
  /**
   * jLabel1 to jLabel4 caption rows 1 to 4 in column 0, and jLabel5 and jLabel6 head columns 2 and
   * 3 as From and To.
   */
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  /**
   * The first three combos are filled from the same FilterSubRule_Main_Screen.type list, so the
   * three handlers use one index table. transType_CB is filled from tansportHeader and gets no
   * listener.
   */
  JComboBox saType_CB = new JComboBox();
  JComboBox daType_CB = new JComboBox();
  JComboBox protocolType_CB = new JComboBox();
  JComboBox transType_CB = new JComboBox();
  /**
   * Protocol range inputs; checkVaule compares their values only while protocolTo_SP is enabled.
   */
  NumberJSpinner protocolFrom_SP = new NumberJSpinner(0, 0, 65535, 1, "");
  NumberJSpinner protocolTo_SP = new NumberJSpinner(0, 0, 65535, 1, "");
  /**
   * Address inputs for the SA and DA rows; the type handlers toggle whether they are editable, and
   * checkVaule tests isEditable to decide which pairs to compare.
   */
  CustomIPAddressField saFrom_IPTF = new CustomIPAddressField();
  CustomIPAddressField saTo_IPTF = new CustomIPAddressField();
  CustomIPAddressField daFrom_IPTF = new CustomIPAddressField();
  CustomIPAddressField daTo_IPTF = new CustomIPAddressField();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * The order matters. init1 fills the combos before any listener exists, jbInit attaches the
   * listeners and lays out the panel, and init2 then selects the defaults so the listeners fire
   * and set the starting state. Any exception from these steps is printed and swallowed, and the
   * panel keeps whatever partial state it reached.
   */
  public FilterSubRule_IpCfgPanel() {
    try {
      init1();
      jbInit();
      UIUtil.setAllComponentFont(this);
      init2();

    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Standalone launcher that shows the panel alone in a 400 by 360 frame; closing the frame exits
   * the JVM.
   */
  public static void main(String[] args) {
    FilterSubRule_IpCfgPanel panel = new FilterSubRule_IpCfgPanel();
    JFrame frame = new JFrame();
    frame.setTitle("Access Control List");
    frame.setSize(400, 360);
    frame.getContentPane().add(panel);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
  }

  /**
   * Runs before jbInit, so no handler reacts while the items are being added.
   */
  private void init1() {
    FilterSubRule_Main_Screen.addItems2JComboBox(daType_CB, FilterSubRule_Main_Screen.type);
    FilterSubRule_Main_Screen.addItems2JComboBox(protocolType_CB, FilterSubRule_Main_Screen.type);
    FilterSubRule_Main_Screen.addItems2JComboBox(saType_CB, FilterSubRule_Main_Screen.type);
    FilterSubRule_Main_Screen.addItems2JComboBox(transType_CB, FilterSubRule_Main_Screen.tansportHeader);


  }

  /**
   * Index 6 maps to both inputs closed and blank in each handler, and transType_CB goes back to
   * its first entry. FilterSubRule_Main_Screen.type needs at least seven entries, or
   * setSelectedIndex throws IllegalArgumentException.
   */
  private void init2() {
    daType_CB.setSelectedIndex(6);
    saType_CB.setSelectedIndex(6);
    protocolType_CB.setSelectedIndex(6);
    transType_CB.setSelectedIndex(0);
  }


  /**
   * JComboBox fires an action event on each selection, even when index 6 is already selected, so
   * the handlers blank and close the inputs again.
   */
  public void clearPanel() {
    init2();
  }

  /**
   * Shows info in a modal warning dialog with the default option set, parented to the window that
   * UIUtil.getWindow finds for source; the value the dialog returns is ignored.
   */
  public void showMessage(String info, JPanel source) {
    Window frame = UIUtil.getWindow(source);
    JOptionPane.showConfirmDialog(frame,
                                  info,
                                  "Filter Rule",
                                  JOptionPane.DEFAULT_OPTION,
                                  JOptionPane.WARNING_MESSAGE,
                                  null);
  }

  /**
   * Checks the SA, DA and protocol ranges in that order and stops at the first bad one, showing
   * its message and returning false; true means every open range passed. A range is checked only
   * while its To input is open, and the handlers open it only for type indexes 7 and 8.
   */
  public boolean checkVaule() {
    // SA
    if (saFrom_IPTF.isEditable()) {

    }
    // The To text is passed first and the From text second, and the range fails whenever
    // IpCheck.isGreaterThan returns false for that order.
    if (saTo_IPTF.isEditable()) {
      String to = saTo_IPTF.getText();
      String from = saFrom_IPTF.getText();
      if (!IpCheck.isGreaterThan(to, from)) {
        showMessage("The value of SA Range is invalid !",
                    this);
        return false;
      }
    }

    // DA
    if (daFrom_IPTF.isEditable()) {

    }
    // Same rule as the SA check, applied to the DA pair.
    if (daTo_IPTF.isEditable()) {
      String to = daTo_IPTF.getText();
      String from = daFrom_IPTF.getText();
      if (!IpCheck.isGreaterThan(to, from)) {
        showMessage("The value of DA Range is invalid !",
                    this);
        return false;
      }
    }

    // Protocol
    if (protocolTo_SP.isEnabled()) {

      // Both values are parsed from their string form, so each must read as an int.
      int From_Protocol = Integer.parseInt(protocolFrom_SP.getValue().toString());
      int To_Protocol = Integer.parseInt(protocolTo_SP.getValue().toString());
      // Equal bounds are rejected: From 5 and To 5 fails because 5 >= 5, while From 5 and To 6
      // passes.
      if (From_Protocol >= To_Protocol) {
        showMessage("The value of Protocol Type Range is invalid !",
                    this);
        return false;
      }
    }

    return true;
  }

  /**
   * Sets the border and grid layout, writes the captions, sizes the combos, attaches the three
   * type-combo adapters and places every component in the grid.
   */
  private void jbInit() throws Exception {
    this.setBorder(border1);
    this.setLayout(gridBagLayout1);
    jLabel1.setText("SA Range:");
    jLabel2.setText("DA Range:");
    jLabel3.setText("Protocol Type Range:");
    jLabel4.setText("Transport Header:");
    jLabel5.setText("From");
    jLabel6.setText("To");
    protocolType_CB.setMinimumSize(new Dimension(100, 24));
    protocolType_CB.setPreferredSize(new Dimension(100, 24));
    protocolType_CB.addActionListener(new FilterSubRule_IpCfgPanel_protocolType_CB_actionAdapter(this));
    // The IP fields get a preferred height of 49, and their grid constraints use ipady -25, so the
    // laid-out height is 49 - 25 = 24, the same as the 24-pixel combo height.
    daTo_IPTF.setPreferredSize(new Dimension(150, 49));
    saFrom_IPTF.setPreferredSize(new Dimension(150, 49));
    daType_CB.setMinimumSize(new Dimension(100, 24));
    daType_CB.setPreferredSize(new Dimension(100, 24));
    daType_CB.addActionListener(new FilterSubRule_IpCfgPanel_daType_CB_actionAdapter(this));
    saType_CB.setMinimumSize(new Dimension(100, 24));
    saType_CB.setPreferredSize(new Dimension(100, 24));
    saType_CB.addActionListener(new FilterSubRule_IpCfgPanel_saType_CB_actionAdapter(this));
    transType_CB.setMinimumSize(new Dimension(100, 24));
    transType_CB.setPreferredSize(new Dimension(100, 24));

    daFrom_IPTF.setPreferredSize(new Dimension(150, 49));
    saTo_IPTF.setPreferredSize(new Dimension(150, 49));
    protocolTo_SP.setPreferredSize(new Dimension(150, 22));
    // Captions take weightx 0 and inputs take weightx 1.0, so extra panel width goes to columns 1
    // to 3.
    this.add(jLabel1,
             new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                    , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                    new Insets(22, 30, 0, 59), 0, 0));
    this.add(jLabel2,
             new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                    , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                    new Insets(22, 30, 0, 58), 0, 0));
    this.add(jLabel3,
             new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                    , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                    new Insets(17, 30, 0, 0), 0, 0));
    this.add(jLabel4,
             new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                                    , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                    new Insets(22, 30, 55, 17), 0, 0));
    this.add(saType_CB,
             new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(19, 0, 0, 0), 0, 0));

    this.add(daType_CB,
             new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(21, 0, 0, 0), 0, 0));
    this.add(protocolType_CB,
             new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(14, 0, 0, 0), 0, 0));
    // The bottom inset of 55, also set on jLabel4, leaves space below the last row.
    this.add(transType_CB,
             new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(19, 0, 55, 0), 0, 0));
    this.add(jLabel5,
             new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                    , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                    new Insets(40, 81, 0, 60), 0, 0));
    this.add(jLabel6,
             new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                                    , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                    new Insets(40, 88, 0, 101), 0, 0));
    this.add(saFrom_IPTF,
             new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(19, 20, 0, 0), 0, -25));
    this.add(daFrom_IPTF,
             new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(21, 20, 0, 0), 0, -25));
    // ipadx 97 widens protocolFrom_SP by 97 pixels beyond its own preferred width, which jbInit
    // does not set, unlike the 150 it gives protocolTo_SP.
    this.add(protocolFrom_SP,
             new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(15, 20, 0, 0), 97, 0));
    this.add(saTo_IPTF,
             new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(19, 20, 0, 33), 0, -25));
    this.add(daTo_IPTF,
             new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(21, 20, 0, 33), 0, -25));
    this.add(protocolTo_SP,
             new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(15, 20, 0, 33), 0, 0));
  }

  /**
   * Maps the SA type index to input states: 0 to 5 open saFrom_IPTF only, 7 and 8 open both, and 6
   * or any other index, including -1 for no selection, closes both. Every branch blanks both
   * texts, so any selection discards typed addresses; for example, picking 3 leaves From editable
   * and empty and To read-only and empty.
   */
  public void saType_CB_actionPerformed(ActionEvent e) {
    int select = saType_CB.getSelectedIndex();
    switch (select) {
      case 0:
        saFrom_IPTF.setEditable(true);
        saTo_IPTF.setEditable(false);
        saFrom_IPTF.setText("");
        saTo_IPTF.setText("");
        break;
      case 1:
        saFrom_IPTF.setEditable(true);
        saTo_IPTF.setEditable(false);
        saFrom_IPTF.setText("");
        saTo_IPTF.setText("");
        break;
      case 2:
        saFrom_IPTF.setEditable(true);
        saTo_IPTF.setEditable(false);
        saFrom_IPTF.setText("");
        saTo_IPTF.setText("");
        break;
      case 3:
        saFrom_IPTF.setEditable(true);
        saTo_IPTF.setEditable(false);
        saFrom_IPTF.setText("");
        saTo_IPTF.setText("");
        break;
      case 4:
        saFrom_IPTF.setEditable(true);
        saTo_IPTF.setEditable(false);
        saFrom_IPTF.setText("");
        saTo_IPTF.setText("");
        break;
      case 5:
        saFrom_IPTF.setEditable(true);
        saTo_IPTF.setEditable(false);
        saFrom_IPTF.setText("");
        saTo_IPTF.setText("");
        break;
      case 6:
        saFrom_IPTF.setEditable(false);
        saTo_IPTF.setEditable(false);
        saFrom_IPTF.setText("");
        saTo_IPTF.setText("");
        break;
      case 7:
        saFrom_IPTF.setEditable(true);
        saTo_IPTF.setEditable(true);
        saFrom_IPTF.setText("");
        saTo_IPTF.setText("");
        break;
      case 8:
        saFrom_IPTF.setEditable(true);
        saTo_IPTF.setEditable(true);
        saFrom_IPTF.setText("");
        saTo_IPTF.setText("");
        break;
      default:
        saFrom_IPTF.setEditable(false);
        saTo_IPTF.setEditable(false);
        saFrom_IPTF.setText("");
        saTo_IPTF.setText("");
        break;
    }
  }

  /**
   * Same index table as saType_CB_actionPerformed, applied to the DA inputs.
   */
  public void daType_CB_actionPerformed(ActionEvent e) {
    int select = daType_CB.getSelectedIndex();
    switch (select) {
      case 0:
        daFrom_IPTF.setEditable(true);
        daTo_IPTF.setEditable(false);
        daFrom_IPTF.setText("");
        daTo_IPTF.setText("");
        break;
      case 1:
        daFrom_IPTF.setEditable(true);
        daTo_IPTF.setEditable(false);
        daFrom_IPTF.setText("");
        daTo_IPTF.setText("");
        break;
      case 2:
        daFrom_IPTF.setEditable(true);
        daTo_IPTF.setEditable(false);
        daFrom_IPTF.setText("");
        daTo_IPTF.setText("");
        break;
      case 3:
        daFrom_IPTF.setEditable(true);
        daTo_IPTF.setEditable(false);
        daFrom_IPTF.setText("");
        daTo_IPTF.setText("");
        break;
      case 4:
        daFrom_IPTF.setEditable(true);
        daTo_IPTF.setEditable(false);
        daFrom_IPTF.setText("");
        daTo_IPTF.setText("");
        break;
      case 5:
        daFrom_IPTF.setEditable(true);
        daTo_IPTF.setEditable(false);
        daFrom_IPTF.setText("");
        daTo_IPTF.setText("");
        break;
      case 6:
        daFrom_IPTF.setEditable(false);
        daTo_IPTF.setEditable(false);
        daFrom_IPTF.setText("");
        daTo_IPTF.setText("");
        break;
      case 7:
        daFrom_IPTF.setEditable(true);
        daTo_IPTF.setEditable(true);
        daFrom_IPTF.setText("");
        daTo_IPTF.setText("");
        break;
      case 8:
        daFrom_IPTF.setEditable(true);
        daTo_IPTF.setEditable(true);
        daFrom_IPTF.setText("");
        daTo_IPTF.setText("");
        break;
      default:
        daFrom_IPTF.setEditable(false);
        daTo_IPTF.setEditable(false);
        daFrom_IPTF.setText("");
        daTo_IPTF.setText("");
        break;
    }
  }

  /**
   * Same index table, but it toggles enabled rather than editable, since checkVaule tests
   * protocolTo_SP.isEnabled, and every branch resets both spinners to 0. Picking 7 therefore opens
   * both at 0, and checkVaule rejects that 0 to 0 range until To is raised.
   */
  public void protocolType_CB_actionPerformed(ActionEvent e) {
    int select = protocolType_CB.getSelectedIndex();
    switch (select) {
      case 0:
        protocolFrom_SP.setEnabled(true);
        protocolTo_SP.setEnabled(false);
        protocolFrom_SP.setValue(new Integer(0));
        protocolTo_SP.setValue(new Integer(0));

        break;
      case 1:
        protocolFrom_SP.setEnabled(true);
        protocolTo_SP.setEnabled(false);
        protocolFrom_SP.setValue(new Integer(0));
        protocolTo_SP.setValue(new Integer(0));

        break;
      case 2:
        protocolFrom_SP.setEnabled(true);
        protocolTo_SP.setEnabled(false);
        protocolFrom_SP.setValue(new Integer(0));
        protocolTo_SP.setValue(new Integer(0));

        break;
      case 3:
        protocolFrom_SP.setEnabled(true);
        protocolTo_SP.setEnabled(false);
        protocolFrom_SP.setValue(new Integer(0));
        protocolTo_SP.setValue(new Integer(0));

        break;
      case 4:
        protocolFrom_SP.setEnabled(true);
        protocolTo_SP.setEnabled(false);
        protocolFrom_SP.setValue(new Integer(0));
        protocolTo_SP.setValue(new Integer(0));

        break;
      case 5:
        protocolFrom_SP.setEnabled(true);
        protocolTo_SP.setEnabled(false);
        protocolFrom_SP.setValue(new Integer(0));
        protocolTo_SP.setValue(new Integer(0));

        break;
      case 6:
        protocolFrom_SP.setEnabled(false);
        protocolTo_SP.setEnabled(false);
        protocolFrom_SP.setValue(new Integer(0));
        protocolTo_SP.setValue(new Integer(0));

        break;
      case 7:
        protocolFrom_SP.setEnabled(true);
        protocolTo_SP.setEnabled(true);
        protocolFrom_SP.setValue(new Integer(0));
        protocolTo_SP.setValue(new Integer(0));

        break;
      case 8:
        protocolFrom_SP.setEnabled(true);
        protocolTo_SP.setEnabled(true);
        protocolFrom_SP.setValue(new Integer(0));
        protocolTo_SP.setValue(new Integer(0));

        break;
      default:
        protocolFrom_SP.setEnabled(false);
        protocolTo_SP.setEnabled(false);
        protocolFrom_SP.setValue(new Integer(0));
        protocolTo_SP.setValue(new Integer(0));

        break;
    }
  }
}
