/*
 * Forwards each key pressed event to IGMPSnoopingMgmt.RefreshBtn_keyPressed on the adaptee
 * supplied at construction, ignoring other key events.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class IGMPSnoopingCfgNew_RefreshBtn_keyAdapter extends KeyAdapter {

  private IGMPSnoopingMgmt adaptee;

  IGMPSnoopingCfgNew_RefreshBtn_keyAdapter(IGMPSnoopingMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.RefreshBtn_keyPressed(e);
  }
}
