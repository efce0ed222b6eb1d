/*
 * Forwards key releases to jButton1_keyReleased on PortDSLCurrentPMPanel, while key presses and
 * typed characters go to KeyAdapter's no-op methods and are dropped.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// swing component listener

class PortDSLCurrentPMPanel_jButton1_keyAdapter extends KeyAdapter {
 
  PortDSLCurrentPMPanel adaptee;

  PortDSLCurrentPMPanel_jButton1_keyAdapter(PortDSLCurrentPMPanel adaptee) {
  this.adaptee = adaptee;
}
  
  public void keyReleased(KeyEvent e) {
    adaptee.jButton1_keyReleased(e);
  }
}
