/*
 * Forwards only key typed events to aturTargetMarginTF_keyTyped of the stored LineProfileScreen;
 * key pressed and released use KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LineProfileScreen_aturTargetMarginTF_keyAdapter extends KeyAdapter {
  private LineProfileScreen adaptee;

  LineProfileScreen_aturTargetMarginTF_keyAdapter(LineProfileScreen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyTyped(KeyEvent e) {
    adaptee.aturTargetMarginTF_keyTyped(e);
  }
}
