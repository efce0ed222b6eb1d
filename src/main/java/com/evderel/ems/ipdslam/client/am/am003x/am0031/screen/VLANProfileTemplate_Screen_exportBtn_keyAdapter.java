/*
 * Passes key releases to the template screen's exportBtn_keyReleased; key presses and typed keys
 * hit KeyAdapter's empty methods and do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANProfileTemplate_Screen_exportBtn_keyAdapter extends KeyAdapter
{
  VLANProfileTemplate_Screen adaptee;

  VLANProfileTemplate_Screen_exportBtn_keyAdapter(VLANProfileTemplate_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e)
  {
    adaptee.exportBtn_keyReleased(e);
  }
}
