/*
 * Forwards key releases on the refresh button to the owning screen's handler, keeping the adapter
 * free of logic.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmOutputList_Screen_refreshBtn_keyAdapter extends KeyAdapter {
  AlarmOutputList_Screen adaptee;

  AlarmOutputList_Screen_refreshBtn_keyAdapter(AlarmOutputList_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    // Only releases are forwarded; presses and typed keys use KeyAdapter's empty methods.
    adaptee.refreshBtn_keyReleased(e);
  }
}
