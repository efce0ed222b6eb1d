/*
 * Forwards each action event from the Start button to jButton1_actionPerformed on the
 * FirmwareUpgrade_Screen it wraps, which starts the upgrade thread.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;

class FirmwareUpgrade_Screen_jButton1_actionAdapter implements java.awt.event.ActionListener {
  private FirmwareUpgrade_Screen adaptee;

  FirmwareUpgrade_Screen_jButton1_actionAdapter(FirmwareUpgrade_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
