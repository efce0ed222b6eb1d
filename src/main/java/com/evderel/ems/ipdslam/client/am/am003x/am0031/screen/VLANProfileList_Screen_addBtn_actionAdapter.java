/*
 * Relays action events from the add button to VLANProfileList_Screen's addBtn_actionPerformed, so
 * that screen handles the add request.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

/**
 * Window's adapter class for action function
 */
class VLANProfileList_Screen_addBtn_actionAdapter implements java.awt.event.ActionListener {
  private VLANProfileList_Screen adaptee;

  VLANProfileList_Screen_addBtn_actionAdapter(VLANProfileList_Screen adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Hands over the event unchanged and returns once the screen's handler does; any errors it
   * throws propagate.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.addBtn_actionPerformed(e);
  }
}
