/*
 * Key listener for the Reset NE button; each key release goes to jButton1_keyReleased, which turns
 * Enter into a click.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ResetNE_Screen_jButton1_keyAdapter extends KeyAdapter{
  ResetNE_Screen adaptee;
  ResetNE_Screen_jButton1_keyAdapter(ResetNE_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jButton1_keyReleased(e);
  }

}
