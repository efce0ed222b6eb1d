/*
 * Forwards clicks on the Enable MAC Aging radio button to the screen, whose handler enables the
 * aging time spinner again.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MacAging_Screen_jRadioButton2_actionAdapter implements ActionListener {
  private MacAging_Screen adaptee;

  MacAging_Screen_jRadioButton2_actionAdapter(MacAging_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButton2_actionPerformed(e);
  }
}
