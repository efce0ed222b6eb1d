/*
 * Passes each key press to rebootBtn_keyPressed on the stored RebootScreen.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class AMA1011RebootScreen_rebootBtn_keyAdapter
    extends java.awt.event.KeyAdapter {
  private RebootScreen adaptee;

  AMA1011RebootScreen_rebootBtn_keyAdapter(RebootScreen adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Releases and typed keys stay as KeyAdapter's empty handlers.
   */
  public void keyPressed(KeyEvent e) {
    adaptee.rebootBtn_keyPressed(e);
  }
}
