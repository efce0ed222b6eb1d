/*
 * Forwards each key press to refreshBtn_keyPressed of the PortProfileScreen given at construction;
 * other key events hit KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortProfileScreen_refreshBtn_keyAdapter extends KeyAdapter{

  private PortProfileScreen adaptee;

  PortProfileScreen_refreshBtn_keyAdapter(PortProfileScreen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.refreshBtn_keyPressed(e);
  }
}
