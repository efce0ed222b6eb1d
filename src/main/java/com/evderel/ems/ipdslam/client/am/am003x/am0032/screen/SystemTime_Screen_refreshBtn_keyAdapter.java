/*
 * Passes key releases on the Refresh button to refreshBtn_keyReleased, which clicks the button
 * when Enter is pressed and the button is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SystemTime_Screen_refreshBtn_keyAdapter extends KeyAdapter {
  SystemTime_Screen adaptee;

  SystemTime_Screen_refreshBtn_keyAdapter(SystemTime_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.refreshBtn_keyReleased(e);
  }
}
