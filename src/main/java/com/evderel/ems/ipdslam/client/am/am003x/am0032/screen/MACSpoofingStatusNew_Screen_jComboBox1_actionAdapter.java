/*
 * Forwards selector actions, including those fired when run refills the items, to
 * jComboBox1_actionPerformed on the screen it was built with.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MACSpoofingStatusNew_Screen_jComboBox1_actionAdapter implements ActionListener {
  private MACSpoofingStatusNew_Screen adaptee;

  MACSpoofingStatusNew_Screen_jComboBox1_actionAdapter(MACSpoofingStatusNew_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBox1_actionPerformed(e);
  }
}
