/*
 * Passes action events from the delete button to VLANProfileList_Screen's
 * deleteBtn_actionPerformed, which holds the deletion logic.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

/**
 * Window's adapter class for action function
 */
class VLANProfileList_Screen_deleteBtn_actionAdapter implements java.awt.event.ActionListener {
  private VLANProfileList_Screen adaptee;

  VLANProfileList_Screen_deleteBtn_actionAdapter(VLANProfileList_Screen adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Makes no check of its own before calling the screen, so any confirmation or selection check
   * belongs in the screen.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.deleteBtn_actionPerformed(e);
  }
}
