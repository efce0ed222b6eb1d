/*
 * Relays every action event it receives, unchanged, to jComboBox1_actionPerformed on the
 * ADSLLineStatus passed to its constructor, and keeps no other state.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLLineStatus_Screen_jComboBox1_actionAdapter implements ActionListener {
  private ADSLLineStatus adaptee;
  ADSLLineStatus_Screen_jComboBox1_actionAdapter(ADSLLineStatus adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBox1_actionPerformed(e);
  }
}
