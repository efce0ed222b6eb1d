/*
 * Forwards only key typed events to atucDnTimeTF_keyTyped of the stored LineProfileScreen; pressed
 * and released keys use KeyAdapter's defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LineProfileScreen_atucDnTimeTF_keyAdapter extends KeyAdapter {
  private LineProfileScreen adaptee;

  LineProfileScreen_atucDnTimeTF_keyAdapter(LineProfileScreen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyTyped(KeyEvent e) {
    adaptee.atucDnTimeTF_keyTyped(e);
  }
}
