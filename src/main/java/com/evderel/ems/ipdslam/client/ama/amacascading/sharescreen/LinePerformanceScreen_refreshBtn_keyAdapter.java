/*
 * Forwards each key press to refreshBtn_keyPressed of the stored LinePerformanceScreen; key typed
 * and key released events are dropped by KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LinePerformanceScreen_refreshBtn_keyAdapter extends KeyAdapter {
  private LinePerformanceScreen adaptee;

  LinePerformanceScreen_refreshBtn_keyAdapter(LinePerformanceScreen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.refreshBtn_keyPressed(e);
  }
}
