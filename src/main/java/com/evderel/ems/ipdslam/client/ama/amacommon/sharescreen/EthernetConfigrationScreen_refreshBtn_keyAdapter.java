/*
 * Key listener that passes each key-pressed event to refreshBtn_keyPressed on the given
 * EthernetConfigrationScreen; key-released and key-typed events fall back to KeyAdapter's empty
 * methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EthernetConfigrationScreen_refreshBtn_keyAdapter extends KeyAdapter {
  private EthernetConfigrationScreen adaptee;

  EthernetConfigrationScreen_refreshBtn_keyAdapter(EthernetConfigrationScreen
      adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.refreshBtn_keyPressed(e);
  }
}
