/*
 * Forwards only keyPressed events to RefreshBtn_keyPressed on the IGMPSnoopingMgmt it wraps; typed
 * and released keys fall to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class IGMPSnoopingCfgNew_RefreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
  private IGMPSnoopingMgmt adaptee;

  IGMPSnoopingCfgNew_RefreshBtn_keyAdapter(IGMPSnoopingMgmt adaptee) {
    this.adaptee= adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.RefreshBtn_keyPressed(e);
  }
}
