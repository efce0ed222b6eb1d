/*
 * Forwards every key-release event to jButton1_keyReleased on the DSLBitsAllocationChart given at
 * construction; key presses and typed keys fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DSLBitsAllocationChart_jButton1_keyAdapter extends KeyAdapter{
  DSLBitsAllocationChart adaptee;

  DSLBitsAllocationChart_jButton1_keyAdapter(DSLBitsAllocationChart adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jButton1_keyReleased(e);
  }
}
