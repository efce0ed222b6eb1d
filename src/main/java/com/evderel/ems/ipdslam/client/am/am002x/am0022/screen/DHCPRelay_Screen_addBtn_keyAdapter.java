/*
 * Forwards key releases on the Add button to the screen, where Enter on an enabled button triggers
 * a click.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyEvent;

class DHCPRelay_Screen_addBtn_keyAdapter extends java.awt.event.KeyAdapter {
  DHCPRelay_Screen adaptee;

  DHCPRelay_Screen_addBtn_keyAdapter(DHCPRelay_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.addBtn_keyReleased(e);
  }
}
