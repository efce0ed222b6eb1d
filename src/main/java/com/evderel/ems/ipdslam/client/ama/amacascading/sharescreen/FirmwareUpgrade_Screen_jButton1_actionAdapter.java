/*
 * Forwards each action event from the Start button to jButton1_actionPerformed on the
 * FirmwareUpgrade_Screen given at construction, which begins the upgrade.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirmwareUpgrade_Screen_jButton1_actionAdapter implements ActionListener {

  private FirmwareUpgrade_Screen adaptee;

  FirmwareUpgrade_Screen_jButton1_actionAdapter(FirmwareUpgrade_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
