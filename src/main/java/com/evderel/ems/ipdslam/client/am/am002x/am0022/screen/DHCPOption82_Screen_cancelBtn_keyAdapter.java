/*
 * Forwards key releases on the cancel button to DHCPOption82_Screen.cancelBtn_keyReleased; key
 * presses and typed keys keep KeyAdapter's empty handlers.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPOption82_Screen_cancelBtn_keyAdapter extends KeyAdapter {
  DHCPOption82_Screen adaptee;

  DHCPOption82_Screen_cancelBtn_keyAdapter(DHCPOption82_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.cancelBtn_keyReleased(e);
  }
}
