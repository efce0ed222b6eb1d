/*
 * Passes key releases on the Clear button to clearBtn_keyReleased, which clicks the button when
 * Enter is released while it is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PingFromClient_Screen_clearBtn_keyAdapter extends KeyAdapter {
  PingFromClient_Screen adaptee;
  PingFromClient_Screen_clearBtn_keyAdapter(PingFromClient_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.clearBtn_keyReleased(e);
  }
}
