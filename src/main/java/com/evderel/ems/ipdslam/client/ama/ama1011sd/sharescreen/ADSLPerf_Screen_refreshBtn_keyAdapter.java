/*
 * Hands each key press to refreshBtn_keyPressed on the stored ADSLLinePfmc.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class ADSLPerf_Screen_refreshBtn_keyAdapter
    extends java.awt.event.KeyAdapter {
  private ADSLLinePfmc adaptee;

  ADSLPerf_Screen_refreshBtn_keyAdapter(ADSLLinePfmc adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Key releases and typed keys stay as KeyAdapter's empty handlers.
   */
  public void keyPressed(KeyEvent e) {
    adaptee.refreshBtn_keyPressed(e);
  }
}
