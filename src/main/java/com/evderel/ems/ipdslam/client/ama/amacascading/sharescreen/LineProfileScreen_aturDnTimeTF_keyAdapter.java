/*
 * Forwards only key typed events to aturDnTimeTF_keyTyped of the stored LineProfileScreen; pressed
 * and released keys use KeyAdapter's defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LineProfileScreen_aturDnTimeTF_keyAdapter extends KeyAdapter {
  private LineProfileScreen adaptee;

  LineProfileScreen_aturDnTimeTF_keyAdapter(LineProfileScreen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyTyped(KeyEvent e) {
    adaptee.aturDnTimeTF_keyTyped(e);
  }
}
