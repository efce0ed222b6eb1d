/*
 * Adapter that forwards only key-release events from the submit button to the hardware monitor
 * screen's submitBtn_keyReleased handler.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class HardwareMonitor_Screen_submitBtn_keyAdapter extends KeyAdapter  {
  private HardwareMonitor_Screen adaptee;

  HardwareMonitor_Screen_submitBtn_keyAdapter(HardwareMonitor_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.submitBtn_keyReleased(e);
  }
}
