/*
 * Passes key releases to the template screen's detailsBtn_keyReleased; key presses and typed keys
 * hit KeyAdapter's empty methods and do nothing at all.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANProfileTemplate_Screen_detailsBtn_keyAdapter extends KeyAdapter
{
  VLANProfileTemplate_Screen adaptee;

  VLANProfileTemplate_Screen_detailsBtn_keyAdapter(VLANProfileTemplate_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e)
  {
    adaptee.detailsBtn_keyReleased(e);
  }
}
