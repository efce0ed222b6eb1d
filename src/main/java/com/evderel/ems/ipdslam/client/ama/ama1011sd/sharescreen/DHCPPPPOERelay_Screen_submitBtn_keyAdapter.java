/*
 * Key listener that forwards each key press, unchanged, to submitBtn_keyPressed of the
 * DHCPPPPOERelay_Screen object it was created with.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPPPPOERelay_Screen_submitBtn_keyAdapter extends KeyAdapter {
  private DHCPPPPOERelay_Screen adaptee;
  DHCPPPPOERelay_Screen_submitBtn_keyAdapter(DHCPPPPOERelay_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.submitBtn_keyPressed(e);
  }
}
