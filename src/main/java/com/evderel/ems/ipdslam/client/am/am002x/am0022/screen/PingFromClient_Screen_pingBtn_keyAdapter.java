/*
 * Passes key releases on the Ping button to pingBtn_keyReleased, so releasing Enter starts a ping
 * just as a mouse click does.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PingFromClient_Screen_pingBtn_keyAdapter extends KeyAdapter {
  PingFromClient_Screen adaptee;
  PingFromClient_Screen_pingBtn_keyAdapter(PingFromClient_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.pingBtn_keyReleased(e);
  }
}
