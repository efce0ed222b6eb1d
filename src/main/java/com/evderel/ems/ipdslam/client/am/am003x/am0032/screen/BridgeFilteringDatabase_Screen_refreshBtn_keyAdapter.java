/*
 * Passes key releases on the refresh button to
 * BridgeFilteringDatabase_Screen.refreshBtn_keyReleased. Other key events use KeyAdapter's empty
 * defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class BridgeFilteringDatabase_Screen_refreshBtn_keyAdapter
    extends KeyAdapter {
  BridgeFilteringDatabase_Screen adaptee;

  BridgeFilteringDatabase_Screen_refreshBtn_keyAdapter(BridgeFilteringDatabase_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.refreshBtn_keyReleased(e);
  }
}
