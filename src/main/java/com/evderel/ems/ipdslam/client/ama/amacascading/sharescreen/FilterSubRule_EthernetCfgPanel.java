/*
 * Builds a bordered form for the Ethernet part of a filter sub-rule, with one row each for source
 * address, destination address, VID and priority tag, and checks the entered ranges. Each row has
 * a type combo box. Its action handler, reached through a small adapter class, decides which of
 * the row's From and To inputs accept input and resets them. The constructor fills the combos,
 * lays them out and wires them, then selects index 6 on each so those handlers set the starting
 * state. Callers can reset the form with clearPanel and validate it with checkVaule, which reports
 * the first bad range in a warning dialog.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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
import javax.swing.border.Border;

public class FilterSubRule_EthernetCfgPanel extends JPanel {
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  /**
   * Each type combo holds the shared FilterSubRule_Main_Screen.type list, and its selected index
   * sets the mode of the From and To inputs on its row.
   */
  JComboBox saType_CB = new JComboBox();
  JComboBox daType_CB = new JComboBox();
  JComboBox vidType_CB = new JComboBox();
  JComboBox priorityType_CB = new JComboBox();
  NumberJSpinner vidFrom_SP = new NumberJSpinner(1,0,4095,1,"");
  /**
   * The enabled state of the To spinners, set by the VID and priority handlers, tells checkVaule
   * whether a range comparison applies.
   */
  NumberJSpinner vidTo_SP = new NumberJSpinner(1,0,4095,1,"");
  NumberJSpinner priorityFrom_SP = new NumberJSpinner(1,0, 7, 1, "");
  NumberJSpinner priorityTo_SP = new NumberJSpinner(1,0, 7, 1, "");
  /**
   * The editable state of these address fields, set by the SA and DA handlers, decides which of
   * them checkVaule validates.
   */
  MacAddressField saFrom_TF = new MacAddressField();
  MacAddressField saTo_TF = new MacAddressField();
  MacAddressField daFrom_TF = new MacAddressField();
  MacAddressField daTo_TF = new MacAddressField();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  Border border1 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148,145,140));
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * The combos are filled before jbInit attaches listeners, so filling runs no handler. init2 runs
   * afterwards, so its selections do reach the handlers and set up each row. Any exception in
   * these steps is printed and swallowed, leaving the panel partly built.
   */
  public FilterSubRule_EthernetCfgPanel() {
    try {
      init1();
      jbInit();
      UIUtil.setAllComponentFont(this);
      init2();

    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Standalone launcher that shows the panel alone in a 400 by 360 frame; closing the frame ends
   * the JVM.
   */
  public static void main(String[] args) {
    FilterSubRule_EthernetCfgPanel ethernetPanel = new FilterSubRule_EthernetCfgPanel();
    JFrame frm1 = new JFrame();
    frm1.setTitle("Access Control List");
    frm1.setSize(400, 360);
    frm1.getContentPane().add(ethernetPanel);
    frm1.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frm1.setVisible(true);
    frm1.show();
  }

  /**
   * Loads the same items into all four combos. The later index 6 selections need this list to hold
   * at least seven entries, because JComboBox.setSelectedIndex throws IllegalArgumentException for
   * an index at or past the list size.
   */
  private void init1() {
    FilterSubRule_Main_Screen.addItems2JComboBox(daType_CB,FilterSubRule_Main_Screen.type );
    FilterSubRule_Main_Screen.addItems2JComboBox(priorityType_CB,FilterSubRule_Main_Screen.type );
    FilterSubRule_Main_Screen.addItems2JComboBox(saType_CB,FilterSubRule_Main_Screen.type );
    FilterSubRule_Main_Screen.addItems2JComboBox(vidType_CB,FilterSubRule_Main_Screen.type );
  }
  /**
   * Each selection runs that combo's handler, which locks both inputs and resets them to empty
   * text, VID 1 or priority 0. The VID and priority selections do not disturb each other, since
   * index 6 is not one of the indices that cross-reset the other row.
   */
  private void init2() {
    daType_CB.setSelectedIndex(6);
    saType_CB.setSelectedIndex(6);
    vidType_CB.setSelectedIndex(6);
    priorityType_CB.setSelectedIndex(6);

  }

  /**
   * JComboBox fires an action event even when the index is already 6, so the handlers run again
   * and discard typed addresses and spinner values.
   */
  public void clearPanel(){
    init2();
  }
  /**
   * Shows errString in a modal warning dialog titled Filter Rule, parented to the window that
   * UIUtil.getWindow returns for panel. The dialog's return value is ignored, so it works as a
   * plain message box.
   */
  public void showMessage(String errString, JPanel panel) {
    JOptionPane.showConfirmDialog(UIUtil.getWindow(panel), errString,
        "Filter Rule", JOptionPane.DEFAULT_OPTION,
        JOptionPane.WARNING_MESSAGE, null);
  }

  /**
   * Checks the rows in the order SA, DA, VID, priority and stops at the first fault, showing its
   * message and returning false. It returns true only when every active row passes. Which checks
   * apply depends on the state the type handlers left: an editable address field must hold exactly
   * 17 characters, and an active To input must be strictly greater than its From partner.
   */
  public boolean checkVaule(){
    if((saFrom_TF.isEditable()) && (saFrom_TF.getText().length() != 17)){
      showMessage("The value of SA Range is invalid !",this);
      return false;
    }
    if(saTo_TF.isEditable()){
      if( saTo_TF.getText().length()!= 17){
        showMessage("The value of SA Range is invalid !",this);
        return false;
      }
     // Addresses are compared as text with String.compareTo, so From must sort strictly before To
     // by character code. Identical texts give 0 and are rejected.
     if(saFrom_TF.getText().compareTo(saTo_TF.getText().toString())>= 0){
         showMessage("The value of SA Range is invalid !",this);
         return false;
       }
    }
    if((daFrom_TF.isEditable()) && (daFrom_TF.getText().length() != 17)){
      showMessage("The value of DA Range is invalid !",this);
      return false;
    }
    if(daTo_TF.isEditable()){
      if( daTo_TF.getText().length()!= 17)
      {
        showMessage("The value of DA Range is invalid !",this);
        return false;
      }
      else {
       // Same text comparison as for SA; for example, equal From and To addresses fail here.
       if(daFrom_TF.getText().compareTo(daTo_TF.getText().toString())>= 0){
         showMessage("The value of DA Range is invalid !",this);
         return false;
       }
     }
    }

    // Runs only when the To spinner is enabled, which the VID handler does for index 7 or 8.
    // Values are read through toString and parsed, so From 10 with To 10 fails while From 10 with
    // To 20 passes.
    if((vidTo_SP.isEnabled())&&(Integer.parseInt(vidFrom_SP.getValue().toString()) >= Integer.parseInt(vidTo_SP.getValue().toString()) )){
      showMessage("The value of VID Range is invalid !",this);
      return false;
    }

    // Same rule for priority: with To enabled, From 3 and To 3 fail, while From 2 and To 5 pass.
    if((priorityTo_SP.isEnabled())&&(Integer.parseInt(priorityFrom_SP.getValue().toString()) >= Integer.parseInt(priorityTo_SP.getValue().toString()) )){
      showMessage("The value of Priority Tag Range is invalid !",this);
        return false;
    }

    return true;
  }
  /**
   * Lays out a grid with labels in column 0, type combos in column 1, From inputs in column 2 and
   * To inputs in column 3. Row 0 holds the From and To headers, and rows 1 to 4 hold SA, DA, VID
   * and priority. Columns 1 to 3 have weightx 1.0, so they share any extra width while the labels
   * keep their size.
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
    saType_CB.addActionListener(new
        FilterSubRule_EthernetCfgPanel_saType_CB_actionAdapter(this));
    daType_CB.setMinimumSize(new Dimension(100, 24));
    daType_CB.setPreferredSize(new Dimension(100, 24));
    daType_CB.addActionListener(new
        FilterSubRule_EthernetCfgPanel_daType_CB_actionAdapter(this));
    vidType_CB.setMinimumSize(new Dimension(100, 24));
    vidType_CB.setPreferredSize(new Dimension(100, 24));
    vidType_CB.addActionListener(new
        FilterSubRule_EthernetCfgPanel_vidType_CB_actionAdapter(this));
    priorityType_CB.setMinimumSize(new Dimension(100, 24));
    priorityType_CB.setPreferredSize(new Dimension(100, 24));
    priorityType_CB.addActionListener(new
        FilterSubRule_EthernetCfgPanel_priorityType_CB_actionAdapter(this));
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
    this.add(jLabel3,
             new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                    , GridBagConstraints.WEST,
                                    GridBagConstraints.NONE,
                                    new Insets(27, 30, 0, 46), 0, 0));
    this.add(jLabel7,
             new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                    , GridBagConstraints.WEST,
                                    GridBagConstraints.NONE,
                                    new Insets(35, 61, 0, 35), 0, 0));
    this.add(jLabel8,
             new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                                    , GridBagConstraints.WEST,
                                    GridBagConstraints.NONE,
                                    new Insets(35, 63, 0, 94), 0, 0));
    this.add(saType_CB,
             new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(24, 21, 0, 0), 0, 0));
    this.add(saFrom_TF,
             new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0
                                    ,GridBagConstraints.WEST,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(24, 25, 0, 0), 0, 0));
    this.add(saTo_TF,
             new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
                                    , GridBagConstraints.WEST,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(24, 20, 0, 51), 0, 0));
    this.add(jLabel4,
             new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                    , GridBagConstraints.WEST,
                                    GridBagConstraints.NONE,
                                    new Insets(22, 30, 0, 45), 0, 0));
    this.add(daTo_TF,
             new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
                                    , GridBagConstraints.WEST,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(19, 20, 0, 51),  0, 0));
    this.add(jLabel5,
             new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                    , GridBagConstraints.WEST,
                                    GridBagConstraints.NONE,
                                    new Insets(22, 30, 0, 42), 0, 0));
    this.add(jLabel6,
             new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                                   ,  GridBagConstraints.WEST,
                                    GridBagConstraints.NONE,
                                    new Insets(22, 30, 36, 0), 0, 0));
    this.add(daType_CB,
             new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(19, 21, 0, 0), 0, 0));
    this.add(vidType_CB,
             new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(19, 21, 0, 0), 0, 0));
    this.add(priorityType_CB,
             new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(19, 21, 36, 0), 0, 0));
    this.add(daFrom_TF,
             new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0
                                    ,GridBagConstraints.WEST,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(19, 25, 0, 0), 0, 0));
    this.add(vidFrom_SP,
             new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
                                    ,GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(20, 25, 0, 0), 0, 0));
    this.add(priorityFrom_SP,
             new GridBagConstraints(2, 4, 1, 1, 1.0, 0.0
                                   ,GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(20, 25, 36, 0), 0, 0));
    this.add(vidTo_SP,
             new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(20, 20, 0, 51), 0, 0));
    this.add(priorityTo_SP,
             new GridBagConstraints(3, 4, 1, 1, 1.0, 0.0
                                   ,GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(20, 20, 36, 51), 0, 0));
  }
  /**
   * Maps the selected index to a mode for the SA pair. Indices 0 to 5 allow only a From address, 7
   * or 8 allow a From and To range, and 6 or any other index, such as -1 with nothing selected,
   * lock both. Every branch clears both fields, so changing the type always discards typed
   * addresses, and the editability set here decides which checks checkVaule applies.
   */
  public void saType_CB_actionPerformed(ActionEvent e) {
    int type = saType_CB.getSelectedIndex();
    if ((type >= 0) && (type <= 5))
    {
      saFrom_TF.setEditable(true);
      saTo_TF.setEditable(false);
      saFrom_TF.setText("");
      saTo_TF.setText("");
    } else if ((type == 7) || (type == 8)) {
      saFrom_TF.setEditable(true);
      saTo_TF.setEditable(true);
      saFrom_TF.setText("");
      saTo_TF.setText("");
    } else if (type == 6) {
      saFrom_TF.setEditable(false);
      saTo_TF.setEditable(false);
      saFrom_TF.setText("");
      saTo_TF.setText("");
    } else {
      saFrom_TF.setEditable(false);
      saTo_TF.setEditable(false);
      saFrom_TF.setText("");
      saTo_TF.setText("");
    }


  }
  /**
   * Applies the same index-to-mode mapping as the SA handler to the DA From and To fields.
   */
  public void daType_CB_actionPerformed(ActionEvent e) {
    int type = daType_CB.getSelectedIndex();
    if ((type >= 0) && (type <= 5)) {
      daFrom_TF.setEditable(true);
      daTo_TF.setEditable(false);
      daFrom_TF.setText("");
      daTo_TF.setText("");
    } else if ((type == 7) || (type == 8)) {
      daFrom_TF.setEditable(true);
      daTo_TF.setEditable(true);
      daFrom_TF.setText("");
      daTo_TF.setText("");
    }
    else if (type == 6) {
      daFrom_TF.setEditable(false);
      daTo_TF.setEditable(false);
      daFrom_TF.setText("");
      daTo_TF.setText("");
    }
    else {
      daFrom_TF.setEditable(false);
      daTo_TF.setEditable(false);
      daFrom_TF.setText("");
      daTo_TF.setText("");
    }
  }

  /**
   * Applies the SA-style mapping to the VID spinners and resets both to 1 in every branch. For
   * indices 0 to 5, 7 or 8 it first sets priorityType_CB to index 6, whose handler disables the
   * priority spinners and zeroes them, so VID and priority tag are never both active. The chain
   * stops there, because index 6 on the priority combo leaves vidType_CB alone.
   */
  public void vidType_CB_actionPerformed(ActionEvent e) {
    int type = vidType_CB.getSelectedIndex();

    if ((type >= 0) && (type <= 5)) {
      priorityType_CB.setSelectedIndex(6);
      vidFrom_SP.setEnabled(true);
      vidTo_SP.setEnabled(false);
      vidFrom_SP.setValue(new Integer("1"));
      vidTo_SP.setValue(new Integer("1"));
    } else if ((type == 7) || (type == 8)) {
      priorityType_CB.setSelectedIndex(6);
      vidFrom_SP.setEnabled(true);
      vidTo_SP.setEnabled(true);
      vidFrom_SP.setValue(new Integer("1"));
      vidTo_SP.setValue(new Integer("1"));
    }
    else if (type == 6) {
      vidFrom_SP.setEnabled(false);
      vidTo_SP.setEnabled(false);
      vidFrom_SP.setValue(new Integer("1"));
      vidTo_SP.setValue(new Integer("1"));
    } else {
      vidFrom_SP.setEnabled(false);
      vidTo_SP.setEnabled(false);
      vidFrom_SP.setValue(new Integer("1"));
      vidTo_SP.setValue(new Integer("1"));
    }
  }

  /**
   * Mirrors the VID handler for the priority spinners, resetting them to 0. Choosing index 0 to 5,
   * 7 or 8 sets vidType_CB to index 6, which disables the VID spinners and resets them to 1.
   */
  public void priorityType_CB_actionPerformed(ActionEvent e) {
    int type = priorityType_CB.getSelectedIndex();

    if ((type >= 0) && (type <= 5)) {
      vidType_CB.setSelectedIndex(6);
      priorityFrom_SP.setEnabled(true);
      priorityTo_SP.setEnabled(false);
      priorityFrom_SP.setValue(new Integer("0"));
      priorityTo_SP.setValue(new Integer("0"));
    } else if ((type == 7) || (type == 8)) {
      vidType_CB.setSelectedIndex(6);
      priorityFrom_SP.setEnabled(true);
      priorityTo_SP.setEnabled(true);
      priorityFrom_SP.setValue(new Integer("0"));
      priorityTo_SP.setValue(new Integer("0"));
    }
    else if (type == 6) {
      priorityFrom_SP.setEnabled(false);
      priorityTo_SP.setEnabled(false);
      priorityFrom_SP.setValue(new Integer("0"));
      priorityTo_SP.setValue(new Integer("0"));
    }
    else {
      priorityFrom_SP.setEnabled(false);
      priorityTo_SP.setEnabled(false);
      priorityFrom_SP.setValue(new Integer("0"));
      priorityTo_SP.setValue(new Integer("0"));
    }
  }
}
