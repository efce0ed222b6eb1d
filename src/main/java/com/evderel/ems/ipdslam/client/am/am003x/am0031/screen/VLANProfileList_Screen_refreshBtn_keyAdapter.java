/*
 * Passes key releases to the list screen's refreshBtn_keyReleased; key presses and typed keys hit
 * KeyAdapter's empty methods and do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANProfileList_Screen_refreshBtn_keyAdapter extends KeyAdapter
{
  VLANProfileList_Screen adaptee;

  VLANProfileList_Screen_refreshBtn_keyAdapter(VLANProfileList_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e)
  {
    adaptee.refreshBtn_keyReleased(e);
  }
}
