/*
 * Forwards key releases on the commit button to DHCPOption82_Screen.commitBtn_keyReleased; key
 * presses and typed keys keep KeyAdapter's empty handlers.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPOption82_Screen_commitBtn_keyAdapter extends KeyAdapter {
  DHCPOption82_Screen adaptee;

  DHCPOption82_Screen_commitBtn_keyAdapter(DHCPOption82_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.commitBtn_keyReleased(e);
  }
}
