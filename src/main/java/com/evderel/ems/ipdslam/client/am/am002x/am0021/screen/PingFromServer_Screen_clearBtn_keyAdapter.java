/*
 * Key listener that passes each key release on the Clear button to clearBtn_keyReleased, where
 * Enter becomes a click.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyEvent;

class PingFromServer_Screen_clearBtn_keyAdapter extends java.awt.event.KeyAdapter {
  PingFromServer_Screen adaptee;

  PingFromServer_Screen_clearBtn_keyAdapter(PingFromServer_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.clearBtn_keyReleased(e);
  }
}
