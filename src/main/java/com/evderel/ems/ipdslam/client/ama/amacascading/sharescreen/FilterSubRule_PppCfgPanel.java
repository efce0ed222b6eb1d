/*
 * Builds a Swing form with a single protocol-type row: a type combo box and a From and a To
 * spinner. Selecting a combo index reaches protocolType_CB_actionPerformed through an adapter, and
 * the handler enables or disables the spinners and zeroes them. checkVaule compares the spinners
 * only while the To spinner is enabled and shows a warning dialog when the range is bad. The
 * constructor fills the combo, then attaches the listener, then selects the default so the handler
 * sets the starting state.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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
 * Grid layout: column 0 holds the caption, column 1 the type combo, column 2 the From spinner and
 * column 3 the To spinner. Row 0 holds the From and To headings and row 1 the inputs.
 */
public class FilterSubRule_PppCfgPanel extends JPanel {
  /**
   * Raised etched border (type 0) with a white highlight and a grey shadow, set on the panel in
   * jbInit.
   */
  Border border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148,
      145, 140));
  JLabel jLabel1 = new JLabel();
  /**
   * Filled from FilterSubRule_Main_Screen.type, so its indexes follow the same table as the type
   * combos of the IP panel.
   */
  JComboBox protocolType_CB = new JComboBox();
  NumberJSpinner protocolTypeFrom_SP = new NumberJSpinner(0, 0, 65535, 1, "");
  NumberJSpinner protocolTypeTo_SP = new NumberJSpinner(0, 0, 65535, 1, "");
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * The order matters: init1 fills the combo before its listener is attached, jbInit attaches it,
   * and init2 then selects the default so the handler runs. Exceptions are printed and swallowed,
   * which leaves a partly built panel.
   */
  public FilterSubRule_PppCfgPanel() {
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
   * Standalone launcher that shows the panel in a 400 by 360 frame; closing the frame exits the
   * JVM.
   */
  public static void main(String[] args) {
    FilterSubRule_PppCfgPanel panel = new FilterSubRule_PppCfgPanel();
    JFrame frame = new JFrame();
    frame.setTitle("Access Control List");
    frame.setSize(400, 360);
    frame.getContentPane().add(panel);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
  }

  private void init1() {
    FilterSubRule_Main_Screen.addItems2JComboBox(protocolType_CB,
        FilterSubRule_Main_Screen.type);
  }

  /**
   * Index 6 maps to both spinners disabled at 0; the type list needs at least seven entries, or
   * setSelectedIndex throws IllegalArgumentException.
   */
  private void init2() {
    protocolType_CB.setSelectedIndex(6);
  }

  /**
   * Reselecting index 6 fires the combo's action event again, so the spinners go back to disabled
   * and 0.
   */
  public void clearPanel() {
    init2();
  }

  /**
   * Modal warning dialog parented to the window that UIUtil.getWindow finds for source; the value
   * it returns is ignored.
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
   * Returns true while the To spinner is disabled, and the handler enables it only for indexes 7
   * and 8. When it is enabled, From must be strictly below To: From 3 and To 3 fails, while From 3
   * and To 4 passes.
   */
  public boolean checkVaule() {

    // Protocol
    if (protocolTypeTo_SP.isEnabled()) {

      // Values are parsed from their string form, so each must read as an int.
      int From_Protocol = Integer.parseInt(protocolTypeFrom_SP.getValue().toString());
      int To_Protocol = Integer.parseInt(protocolTypeTo_SP.getValue().toString());
      if (From_Protocol >= To_Protocol) {
        showMessage("The value of Protocol Type Range is invalid !",
                    this);
        return false;
      }
    }

    return true;
  }

  /**
   * Writes the captions, sizes the combo and spinners, attaches
   * FilterSubRule_PppCfgPanel_protocolType_CB_actionAdapter built with this panel, and places the
   * components. The bottom inset of 52 on the row-1 components leaves space under the only input
   * row.
   */
  private void jbInit() throws Exception {
    this.setBorder(border1);
    this.setLayout(gridBagLayout1);
    jLabel1.setText("Protocol Type Range:");
    jLabel2.setText("From");
    jLabel3.setText("To");
    protocolType_CB.setMinimumSize(new Dimension(100, 24));
    protocolType_CB.setPreferredSize(new Dimension(100, 24));
    protocolType_CB.addActionListener(new
                                      FilterSubRule_PppCfgPanel_protocolType_CB_actionAdapter(this));
    protocolTypeFrom_SP.setPreferredSize(new Dimension(150, 22));
    protocolTypeTo_SP.setPreferredSize(new Dimension(150, 22));
    this.add(jLabel2,
             new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                    , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                    new Insets(40, 81, 0, 60), 0, 0));
    this.add(jLabel1,
             new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                    , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                    new Insets(22, 30, 52, 0), 0, 0));
    this.add(protocolType_CB,
             new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(19, 13, 52, 0), 0, 0));
    this.add(jLabel3,
             new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                                    , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                    new Insets(40, 88, 0, 89), 0, 0));
    this.add(protocolTypeFrom_SP,
             new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(20, 20, 52, 0), 0, 0));
    this.add(protocolTypeTo_SP,
             new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(20, 20, 52, 21), 0, 0));
  }

  /**
   * Index 0 to 5 enables the From spinner alone, 7 and 8 enable both, and 6 or any other index, -1
   * included, disables both. Every branch zeroes both spinners, so picking 7 gives a 0 to 0 range
   * that checkVaule rejects until To is raised.
   */
  public void protocolType_CB_actionPerformed(ActionEvent e) {
    int select = protocolType_CB.getSelectedIndex();
    switch (select) {
      case 0:
        protocolTypeFrom_SP.setEnabled(true);
        protocolTypeTo_SP.setEnabled(false);
        protocolTypeFrom_SP.setValue(new Integer(0));
        protocolTypeTo_SP.setValue(new Integer(0));

        break;
      case 1:
        protocolTypeFrom_SP.setEnabled(true);
        protocolTypeTo_SP.setEnabled(false);
        protocolTypeFrom_SP.setValue(new Integer(0));
        protocolTypeTo_SP.setValue(new Integer(0));

        break;
      case 2:
        protocolTypeFrom_SP.setEnabled(true);
        protocolTypeTo_SP.setEnabled(false);
        protocolTypeFrom_SP.setValue(new Integer(0));
        protocolTypeTo_SP.setValue(new Integer(0));

        break;
      case 3:
        protocolTypeFrom_SP.setEnabled(true);
        protocolTypeTo_SP.setEnabled(false);
        protocolTypeFrom_SP.setValue(new Integer(0));
        protocolTypeTo_SP.setValue(new Integer(0));

        break;
      case 4:
        protocolTypeFrom_SP.setEnabled(true);
        protocolTypeTo_SP.setEnabled(false);
        protocolTypeFrom_SP.setValue(new Integer(0));
        protocolTypeTo_SP.setValue(new Integer(0));

        break;
      case 5:
        protocolTypeFrom_SP.setEnabled(true);
        protocolTypeTo_SP.setEnabled(false);
        protocolTypeFrom_SP.setValue(new Integer(0));
        protocolTypeTo_SP.setValue(new Integer(0));

        break;
      case 6:
        protocolTypeFrom_SP.setEnabled(false);
        protocolTypeTo_SP.setEnabled(false);
        protocolTypeFrom_SP.setValue(new Integer(0));
        protocolTypeTo_SP.setValue(new Integer(0));

        break;
      case 7:
        protocolTypeFrom_SP.setEnabled(true);
        protocolTypeTo_SP.setEnabled(true);
        protocolTypeFrom_SP.setValue(new Integer(0));
        protocolTypeTo_SP.setValue(new Integer(0));

        break;
      case 8:
        protocolTypeFrom_SP.setEnabled(true);
        protocolTypeTo_SP.setEnabled(true);
        protocolTypeFrom_SP.setValue(new Integer(0));
        protocolTypeTo_SP.setValue(new Integer(0));

        break;
      default:
        protocolTypeFrom_SP.setEnabled(false);
        protocolTypeTo_SP.setEnabled(false);
        protocolTypeFrom_SP.setValue(new Integer(0));
        protocolTypeTo_SP.setValue(new Integer(0));

        break;
    }
  }
}
