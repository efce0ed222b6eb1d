/*
 * Builds a Swing panel for the Ethernet match fields of a filter sub-rule: SA and DA address
 * ranges, a VID range and a priority tag range. Each of the four type combo boxes is filled from
 * FilterSubRule_Main_Screen.type. Each box's action handler, reached through a small adapter
 * class, decides which of its row's From/To inputs can be used and then clears or resets them.
 * Choosing VID criteria moves the priority box to index 6, and choosing priority criteria moves
 * the VID box to 6, so only one of the two rows is active at a time. checkVaule reads only the
 * inputs that are active and reports the first bad range in a warning dialog.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.MacAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class FilterSubRule_EthernetCfgPanel extends JPanel {
  /**
   * Row labels for SA, DA, VID and priority; jbInit sets their text and places them in column 0 of
   * rows 1 to 4.
   */
  JLabel jLabel3 = new JLabel();

  JLabel jLabel4 = new JLabel();

  JLabel jLabel5 = new JLabel();

  JLabel jLabel6 = new JLabel();

  /**
   * All four type boxes share one item list. The selected index decides which inputs in that row
   * accept input, as traced in the action handlers below.
   */
  JComboBox saType_CB = new JComboBox();

  JComboBox daType_CB = new JComboBox();

  JComboBox vidType_CB = new JComboBox();

  JComboBox priorityType_CB = new JComboBox();

  /**
   * VID spinners; vidType_CB_actionPerformed resets both to 1 and enables none, one or both of
   * them.
   */
  NumberJSpinner vidFrom_SP = new NumberJSpinner(1, 0, 4095, 1, "");

  NumberJSpinner vidTo_SP = new NumberJSpinner(1, 0, 4095, 1, "");

  /**
   * Priority spinners; priorityType_CB_actionPerformed resets both to 0.
   */
  NumberJSpinner priorityFrom_SP = new NumberJSpinner(1, 0, 7, 1, "");

  NumberJSpinner priorityTo_SP = new NumberJSpinner(1, 0, 7, 1, "");

  /**
   * MAC address inputs. The SA and DA handlers set their editable flag, and that flag decides
   * whether checkVaule validates them.
   */
  MacAddressField saFrom_TF = new MacAddressField();

  MacAddressField saTo_TF = new MacAddressField();

  MacAddressField daFrom_TF = new MacAddressField();

  MacAddressField daTo_TF = new MacAddressField();

  /**
   * Column headers that sit over the From and To columns in row 0.
   */
  JLabel jLabel7 = new JLabel();

  JLabel jLabel8 = new JLabel();

  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));

  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * Call order matters here. init1 fills the combo boxes before jbInit attaches the listeners, so
   * filling them runs no handler. init2 runs last, after the listeners exist, so selecting index 6
   * in each box runs its handler and locks every input. If any step throws, the exception is
   * printed and the panel is left partly built.
   */
  public FilterSubRule_EthernetCfgPanel() {
    try {
      this.init1();
      jbInit();

      UIUtil.setAllComponentFont(this);

      this.init2();

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Standalone harness that shows the panel by itself and ends the process when the window closes.
   */
  public static void main(String args[]) {
    FilterSubRule_EthernetCfgPanel ethernetCfgPanel = new FilterSubRule_EthernetCfgPanel();

    JFrame jFrame = new JFrame();
    jFrame.setTitle("Access Control List");
    jFrame.setSize(400, 360);
    jFrame.getContentPane().add(ethernetCfgPanel);
    jFrame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    jFrame.setVisible(true);
    jFrame.show();
  }

  /**
   * Every box gets the same list. It must hold at least seven entries, because init2 selects index
   * 6 and JComboBox.setSelectedIndex throws IllegalArgumentException for an index past the end.
   */
  private void init1() {
    FilterSubRule_Main_Screen.addItems2JComboBox(daType_CB, FilterSubRule_Main_Screen.type);
    FilterSubRule_Main_Screen.addItems2JComboBox(priorityType_CB, FilterSubRule_Main_Screen.type);
    FilterSubRule_Main_Screen.addItems2JComboBox(saType_CB, FilterSubRule_Main_Screen.type);
    FilterSubRule_Main_Screen.addItems2JComboBox(vidType_CB, FilterSubRule_Main_Screen.type);
  }

  /**
   * In every handler, index 6 locks both inputs of its row and clears or resets them, so this call
   * brings the whole panel to its starting state.
   */
  private void init2() {
    this.daType_CB.setSelectedIndex(6);
    this.saType_CB.setSelectedIndex(6);
    this.vidType_CB.setSelectedIndex(6);
    this.priorityType_CB.setSelectedIndex(6);

  }

  /**
   * Reuses init2 to reset the panel. Unlike in the constructor, an exception from setSelectedIndex
   * here reaches the caller.
   */
  public void clearPanel() {
    this.init2();
  }

  /**
   * Shows a warning with one default button and ignores the dialog's return value. The dialog's
   * parent is the window that contains the given panel.
   */
  public void showMessage(String msg, JPanel panel) {
    JOptionPane.showConfirmDialog(UIUtil.getWindow(panel), msg, "Filter Rule", JOptionPane.DEFAULT_OPTION,
        JOptionPane.WARNING_MESSAGE, null);
  }

  /**
   * Checks SA, DA, VID and priority in that order and stops at the first failure, showing one
   * dialog and returning false. Inputs that are not editable or not enabled are skipped, so a row
   * at index 6 always passes.
   */
  public boolean checkVaule() {
    if (this.saFrom_TF.isEditable()) {
      // A MAC text must be exactly 17 characters long, which is six two-digit groups joined by
      // five separators. An empty field has length 0 and fails.
      if (this.saFrom_TF.getText().length() != 17) {
        showMessage("The value of SA Range is invalid !", this);
        return false;
      }
    }
    if (this.saTo_TF.isEditable()) {
      if (this.saTo_TF.getText().length() != 17) {
        showMessage("The value of SA Range is invalid !", this);
        return false;
      } else {
        // Range order uses String.compareTo, so From must sort strictly before To. For example,
        // "00:00:00:00:00:10" against "00:00:00:00:00:02" differs at the 16th character ('1' >
        // '0'), gives a positive result and fails. Equal texts give 0 and fail as well.
        if (this.saFrom_TF.getText().compareTo(this.saTo_TF.getText().toString()) >= 0) {
          showMessage("The value of SA Range is invalid !", this);
          return false;
        }
      }
    }

    if (this.daFrom_TF.isEditable()) {
      if (this.daFrom_TF.getText().length() != 17) {
        showMessage("The value of DA Range is invalid !", this);
        return false;
      }
    }
    // Applies the same length and order rules as the SA pair, to the DA fields.
    if (this.daTo_TF.isEditable()) {
      if (this.daTo_TF.getText().length() != 17) {
        showMessage("The value of DA Range is invalid !", this);
        return false;
      } else {
        if (this.daFrom_TF.getText().compareTo(this.daTo_TF.getText().toString()) >= 0) {
          showMessage("The value of DA Range is invalid !", this);
          return false;
        }
      }
    }

    // This runs only when To is enabled, which the VID handler does only for index 7 or 8. From
    // must be strictly less than To, so the reset pair 1 and 1 fails until the user raises To.
    if (this.vidTo_SP.isEnabled()) {
      if (
          Integer.parseInt(this.vidFrom_SP.getValue().toString()) >= Integer.parseInt(
              this.vidTo_SP.getValue().toString())) {
        showMessage("The value of VID Range is invalid !", this);
        return false;
      }
    }
    // Same check for priority. Its handler resets both spinners to 0, so a fresh range of 0 to 0
    // fails.
    if (this.priorityTo_SP.isEnabled()) {
      if (
          Integer.parseInt(this.priorityFrom_SP.getValue().toString()) >= Integer.parseInt(
              this.priorityTo_SP.getValue().toString())) {
        showMessage("The value of Priority Tag Range is invalid !", this);
        return false;
      }
    }

    return true;
  }

  /**
   * Lays out a four-column grid. Row 0 holds the From and To headers over columns 2 and 3. Rows 1
   * to 4 hold SA, DA, VID and priority, each with its label in column 0, type box in column 1,
   * From input in column 2 and To input in column 3. This method also registers the combo box
   * listeners, which is why the constructor calls it between init1 and init2.
   */
  private void jbInit() throws Exception {
    this.setLayout(gridBagLayout1);
    jLabel3.setText("SA Range:");
    jLabel4.setText("DA Range:");
    jLabel5.setText("VID Range:");
    jLabel6.setText("Priority Tag Range:");
    jLabel7.setText("From");
    jLabel8.setText("To");
    saType_CB.setMinimumSize(new Dimension(100, 24));
    saType_CB.setPreferredSize(new Dimension(100, 24));
    saType_CB.addActionListener(new FilterSubRule_EthernetCfgPanel_saType_CB_actionAdapter(this));
    daType_CB.setMinimumSize(new Dimension(100, 24));
    daType_CB.setPreferredSize(new Dimension(100, 24));
    daType_CB.addActionListener(new FilterSubRule_EthernetCfgPanel_daType_CB_actionAdapter(this));
    vidType_CB.setMinimumSize(new Dimension(100, 24));
    vidType_CB.setPreferredSize(new Dimension(100, 24));
    vidType_CB.addActionListener(new FilterSubRule_EthernetCfgPanel_vidType_CB_actionAdapter(this));
    priorityType_CB.setMinimumSize(new Dimension(100, 24));
    priorityType_CB.setPreferredSize(new Dimension(100, 24));
    priorityType_CB.addActionListener(new FilterSubRule_EthernetCfgPanel_priorityType_CB_actionAdapter(this));
    priorityFrom_SP.setMinimumSize(new Dimension(100, 22));
    priorityFrom_SP.setPreferredSize(new Dimension(100, 22));
    vidFrom_SP.setMinimumSize(new Dimension(100, 22));
    vidFrom_SP.setPreferredSize(new Dimension(100, 22));
    daFrom_TF.setMinimumSize(new Dimension(100, 24));
    daFrom_TF.setPreferredSize(new Dimension(100, 24));
    saFrom_TF.setMinimumSize(new Dimension(100, 24));
    saFrom_TF.setPreferredSize(new Dimension(100, 24));
    saTo_TF.setMinimumSize(new Dimension(100, 24));
    saTo_TF.setPreferredSize(new Dimension(100, 24));
    daTo_TF.setMinimumSize(new Dimension(100, 24));
    daTo_TF.setPreferredSize(new Dimension(100, 24));
    vidTo_SP.setMinimumSize(new Dimension(100, 22));
    vidTo_SP.setPreferredSize(new Dimension(100, 22));
    priorityTo_SP.setMinimumSize(new Dimension(100, 22));
    priorityTo_SP.setPreferredSize(new Dimension(100, 22));
    this.setBorder(border1);
    this.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(27, 30, 0, 46), 0, 0));
    this.add(jLabel7, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(35, 61, 0, 35), 0, 0));
    this.add(jLabel8, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(35, 63, 0, 94), 0, 0));
    // Inputs get a horizontal weight of 1.0 and labels 0.0, so extra width goes to the box and
    // input columns.
    this.add(saType_CB, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(24, 21, 0, 0), 0, 0));
    this.add(saFrom_TF, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(24, 25, 0, 0), 0, 0));
    this.add(saTo_TF, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(24, 20, 0, 51), 0, 0));
    this.add(jLabel4, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(22, 30, 0, 45), 0, 0));
    this.add(daTo_TF, new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(19, 20, 0, 51), 0, 0));
    this.add(jLabel5, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(22, 30, 0, 42), 0, 0));
    this.add(jLabel6, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(22, 30, 36, 0), 0, 0));
    this.add(daType_CB, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(19, 21, 0, 0), 0, 0));
    this.add(vidType_CB, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(19, 21, 0, 0), 0, 0));
    this.add(priorityType_CB, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(19, 21, 36, 0), 0, 0));
    this.add(daFrom_TF, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(19, 25, 0, 0), 0, 0));
    this.add(vidFrom_SP, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(20, 25, 0, 0), 0, 0));
    this.add(priorityFrom_SP, new GridBagConstraints(2, 4, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(20, 25, 36, 0), 0, 0));
    this.add(vidTo_SP, new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(20, 20, 0, 51), 0, 0));
    this.add(priorityTo_SP, new GridBagConstraints(3, 4, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(20, 20, 36, 51), 0, 0));
  }

  /**
   * ACTION MODULE
   */
  public void saType_CB_actionPerformed(ActionEvent e) {
    // Index 0 to 5 makes only From editable, 7 or 8 makes both editable, and 6 or any other index,
    // including -1 for no selection, locks both. Every branch empties both fields, so changing the
    // type always discards typed addresses.
    int selected = this.saType_CB.getSelectedIndex();
    if (selected >= 0 && selected <= 5) {
      this.saFrom_TF.setEditable(true);
      this.saTo_TF.setEditable(false);
      this.saFrom_TF.setText("");
      this.saTo_TF.setText("");
    } else if (selected == 7 || selected == 8) {
      this.saFrom_TF.setEditable(true);
      this.saTo_TF.setEditable(true);
      this.saFrom_TF.setText("");
      this.saTo_TF.setText("");
    } else if (selected == 6) {
      this.saFrom_TF.setEditable(false);
      this.saTo_TF.setEditable(false);
      this.saFrom_TF.setText("");
      this.saTo_TF.setText("");
    } else {
      this.saFrom_TF.setEditable(false);
      this.saTo_TF.setEditable(false);
      this.saFrom_TF.setText("");
      this.saTo_TF.setText("");
    }
  }

  /**
   * Applies the same index rules as the SA handler, to the DA fields.
   */
  public void daType_CB_actionPerformed(ActionEvent e) {
    int selected = this.daType_CB.getSelectedIndex();
    if (selected >= 0 && selected <= 5) {
      this.daFrom_TF.setEditable(true);
      this.daTo_TF.setEditable(false);
      this.daFrom_TF.setText("");
      this.daTo_TF.setText("");
    } else if (selected == 7 || selected == 8) {
      this.daFrom_TF.setEditable(true);
      this.daTo_TF.setEditable(true);
      this.daFrom_TF.setText("");
      this.daTo_TF.setText("");
    } else if (selected == 6) {
      this.daFrom_TF.setEditable(false);
      this.daTo_TF.setEditable(false);
      this.daFrom_TF.setText("");
      this.daTo_TF.setText("");
    } else {
      this.daFrom_TF.setEditable(false);
      this.daTo_TF.setEditable(false);
      this.daFrom_TF.setText("");
      this.daTo_TF.setText("");
    }
  }

  /**
   * Applies the same index rules as the SA handler to the VID spinners, which are reset to 1. When
   * VID becomes active, the handler first moves the priority box to index 6, and the priority
   * handler then disables the priority spinners.
   */
  public void vidType_CB_actionPerformed(ActionEvent e) {
    int selected = this.vidType_CB.getSelectedIndex();
    if (selected >= 0 && selected <= 5) {
      this.priorityType_CB.setSelectedIndex(6);
      this.vidFrom_SP.setEnabled(true);
      this.vidTo_SP.setEnabled(false);
      this.vidFrom_SP.setValue(new Integer("1"));
      this.vidTo_SP.setValue(new Integer("1"));

    } else if (selected == 7 || selected == 8) {
      this.priorityType_CB.setSelectedIndex(6);
      this.vidFrom_SP.setEnabled(true);
      this.vidTo_SP.setEnabled(true);
      this.vidFrom_SP.setValue(new Integer("1"));
      this.vidTo_SP.setValue(new Integer("1"));

    } else if (selected == 6) {
      // This branch leaves priorityType_CB untouched. That ends the chain when the priority
      // handler moves this box to 6, so the two handlers do not keep triggering each other.
      this.vidFrom_SP.setEnabled(false);
      this.vidTo_SP.setEnabled(false);
      this.vidFrom_SP.setValue(new Integer("1"));
      this.vidTo_SP.setValue(new Integer("1"));
    } else {
      this.vidFrom_SP.setEnabled(false);
      this.vidTo_SP.setEnabled(false);
      this.vidFrom_SP.setValue(new Integer("1"));
      this.vidTo_SP.setValue(new Integer("1"));
    }
  }

  /**
   * Mirrors the VID handler: an active priority index first moves the VID box to 6, and both
   * priority spinners reset to 0.
   */
  public void priorityType_CB_actionPerformed(ActionEvent e) {
    int selected = this.priorityType_CB.getSelectedIndex();
    if (selected >= 0 && selected <= 5) {
      this.vidType_CB.setSelectedIndex(6);
      this.priorityFrom_SP.setEnabled(true);
      this.priorityTo_SP.setEnabled(false);
      this.priorityFrom_SP.setValue(new Integer("0"));
      this.priorityTo_SP.setValue(new Integer("0"));
    } else if (selected == 7 || selected == 8) {
      this.vidType_CB.setSelectedIndex(6);
      this.priorityFrom_SP.setEnabled(true);
      this.priorityTo_SP.setEnabled(true);
      this.priorityFrom_SP.setValue(new Integer("0"));
      this.priorityTo_SP.setValue(new Integer("0"));

    } else if (selected == 6) {
      // Like the VID handler's index-6 branch, this one does not touch the other box, which ends
      // the chain started by vidType_CB_actionPerformed.
      this.priorityFrom_SP.setEnabled(false);
      this.priorityTo_SP.setEnabled(false);
      this.priorityFrom_SP.setValue(new Integer("0"));
      this.priorityTo_SP.setValue(new Integer("0"));
    } else {
      this.priorityFrom_SP.setEnabled(false);
      this.priorityTo_SP.setEnabled(false);
      this.priorityFrom_SP.setValue(new Integer("0"));
      this.priorityTo_SP.setValue(new Integer("0"));
    }
  }


}
