/*
 * Forwards Export button actions to the screen's jButton2_actionPerformed, which fills the export
 * dialog with the table's column names and rows, then shows it.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MulticastChannelStatus_Screen_jButton2_actionAdapter implements ActionListener {
  private MulticastChannelStatus_Screen adaptee;
  MulticastChannelStatus_Screen_jButton2_actionAdapter(MulticastChannelStatus_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton2_actionPerformed(e);
  }
}
