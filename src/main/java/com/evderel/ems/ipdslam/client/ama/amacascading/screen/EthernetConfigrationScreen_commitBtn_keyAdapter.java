/*
 * Forwards key presses on EthernetConfigrationScreen's commit button to commitBtn_keyPressed; the
 * final field binds each adapter to one screen for its lifetime.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EthernetConfigrationScreen_commitBtn_keyAdapter extends KeyAdapter {
  private final EthernetConfigrationScreen screen;

  EthernetConfigrationScreen_commitBtn_keyAdapter(final EthernetConfigrationScreen ethernetConfigrationScreen) {
    this.screen = ethernetConfigrationScreen;
  }

  /** {@inheritDoc} */
  @Override
  public void keyPressed(final KeyEvent e) {
    this.screen.commitBtn_keyPressed(e);
  }
}
