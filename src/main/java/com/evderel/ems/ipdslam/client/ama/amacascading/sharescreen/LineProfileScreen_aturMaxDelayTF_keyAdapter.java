/*
 * Forwards only key typed events to aturMaxDelayTF_keyTyped of the stored LineProfileScreen; key
 * pressed and released use KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LineProfileScreen_aturMaxDelayTF_keyAdapter extends KeyAdapter {
  private LineProfileScreen adaptee;

  LineProfileScreen_aturMaxDelayTF_keyAdapter(LineProfileScreen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyTyped(KeyEvent e) {
    adaptee.aturMaxDelayTF_keyTyped(e);
  }
}
