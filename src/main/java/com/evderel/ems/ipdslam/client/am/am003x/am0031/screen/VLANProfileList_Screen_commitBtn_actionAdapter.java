/*
 * Routes action events from the commit button to VLANProfileList_Screen's
 * commitBtn_actionPerformed, so committing is driven from the screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

/**
 * Window's adapter class for action function
 */
class VLANProfileList_Screen_commitBtn_actionAdapter implements java.awt.event.ActionListener {
  private VLANProfileList_Screen adaptee;

  VLANProfileList_Screen_commitBtn_actionAdapter(VLANProfileList_Screen adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Performs no validation of its own; every action event from the button reaches the screen's
   * commit handler unchanged.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
