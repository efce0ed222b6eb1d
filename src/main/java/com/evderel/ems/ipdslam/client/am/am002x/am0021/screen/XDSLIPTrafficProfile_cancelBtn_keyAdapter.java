/*
 * Passes each key release it receives to cancelBtn_keyReleased on the XDSLIPTrafficProfile given
 * at construction, which clicks Cancel on Enter.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XDSLIPTrafficProfile_cancelBtn_keyAdapter
    extends KeyAdapter {
  XDSLIPTrafficProfile adaptee;

  XDSLIPTrafficProfile_cancelBtn_keyAdapter(XDSLIPTrafficProfile adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.cancelBtn_keyReleased(e);
  }
}
