/*
 * Forwards key presses on EthernetConfigrationScreen's add button to addBtn_keyPressed; the final
 * field binds each adapter to one screen for its lifetime.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EthernetConfigrationScreen_addBtn_keyAdapter extends KeyAdapter {
  private final EthernetConfigrationScreen screen;

  EthernetConfigrationScreen_addBtn_keyAdapter(final EthernetConfigrationScreen ethernetConfigrationScreen) {
    this.screen = ethernetConfigrationScreen;
  }

  /** {@inheritDoc} */
  @Override
  public void keyPressed(final KeyEvent e) {
    this.screen.addBtn_keyPressed(e);
  }
}
