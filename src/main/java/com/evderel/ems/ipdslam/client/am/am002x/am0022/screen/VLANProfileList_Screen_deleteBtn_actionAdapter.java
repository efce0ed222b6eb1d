/*
 * Relays each ActionEvent it receives to deleteBtn_actionPerformed on the VLANProfileList_Screen
 * given at construction, keeping the handling logic in that screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLANProfileList_Screen_deleteBtn_actionAdapter implements ActionListener {
  private VLANProfileList_Screen adaptee;
  VLANProfileList_Screen_deleteBtn_actionAdapter(VLANProfileList_Screen adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * The event is passed through unchanged; a null adaptee only fails here, with a
   * NullPointerException, when the first action arrives.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.deleteBtn_actionPerformed(e);
  }
}
