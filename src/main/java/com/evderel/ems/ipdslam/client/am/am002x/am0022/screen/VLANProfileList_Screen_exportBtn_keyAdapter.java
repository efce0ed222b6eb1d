/*
 * Forwards each key-release event to exportBtn_keyReleased on the VLANProfileList_Screen passed to
 * the constructor, so the handling logic stays in that screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANProfileList_Screen_exportBtn_keyAdapter extends KeyAdapter {
  VLANProfileList_Screen adaptee;

  VLANProfileList_Screen_exportBtn_keyAdapter(VLANProfileList_Screen adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * Only key release is forwarded; keyPressed and keyTyped keep KeyAdapter's empty bodies.
   */
  public void keyReleased(KeyEvent e) {
    adaptee.exportBtn_keyReleased(e);
  }
}
