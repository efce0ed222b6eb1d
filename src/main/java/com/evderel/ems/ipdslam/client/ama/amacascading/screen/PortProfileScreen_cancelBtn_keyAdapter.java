/*
 * Forwards each key press to cancelBtn_keyPressed of the PortProfileScreen given at construction;
 * other key events hit KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortProfileScreen_cancelBtn_keyAdapter extends KeyAdapter{

  private PortProfileScreen adaptee;

  PortProfileScreen_cancelBtn_keyAdapter(PortProfileScreen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.cancelBtn_keyPressed(e);
  }
}
