/*
 * Passes key releases to the template screen's addBtn_keyReleased; key presses and typed keys hit
 * KeyAdapter's empty methods and do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANProfileTemplate_Screen_addBtn_keyAdapter extends KeyAdapter
{
  VLANProfileTemplate_Screen adaptee;

  VLANProfileTemplate_Screen_addBtn_keyAdapter(VLANProfileTemplate_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e)
  {
    adaptee.addBtn_keyReleased(e);
  }
}
