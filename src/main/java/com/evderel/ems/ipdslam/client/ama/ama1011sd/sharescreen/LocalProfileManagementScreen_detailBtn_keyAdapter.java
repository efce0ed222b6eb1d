/*
 * Key listener on the Details button; it passes each key press to detailBtn_keyPressed, where
 * Enter on the focused, enabled button acts like a click.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LocalProfileManagementScreen_detailBtn_keyAdapter extends KeyAdapter {
  private LocalProfileManagementScreen adaptee;

  LocalProfileManagementScreen_detailBtn_keyAdapter(LocalProfileManagementScreen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.detailBtn_keyPressed(e);
  }
}
