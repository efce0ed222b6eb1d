/*
 * Forwards only key releases to jButton4_keyReleased on the SyncNEProfile_Screen; key presses and
 * typed keys use KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SyncNEProfile_Screen_jButton4_keyAdapter extends KeyAdapter
{
  SyncNEProfile_Screen adaptee;

  SyncNEProfile_Screen_jButton4_keyAdapter(SyncNEProfile_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent evt)
  {
    adaptee.jButton4_keyReleased(evt);
  }
}
