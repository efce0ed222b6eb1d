/*
 * Forwards each key-release event to detailsBtn_keyReleased on the VLANProfileTemplate_Screen
 * passed to the constructor, so the handling logic stays in that screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANProfileTemplate_Screen_detailsBtn_keyAdapter extends KeyAdapter {
  VLANProfileTemplate_Screen adaptee;

  VLANProfileTemplate_Screen_detailsBtn_keyAdapter(VLANProfileTemplate_Screen adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * Only key release is forwarded; keyPressed and keyTyped keep KeyAdapter's empty bodies.
   */
  public void keyReleased(KeyEvent e) {
    adaptee.detailsBtn_keyReleased(e);
  }
}
