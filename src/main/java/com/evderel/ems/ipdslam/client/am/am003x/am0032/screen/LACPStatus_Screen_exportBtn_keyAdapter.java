/*
 * Passes each key-release event it receives to exportBtn_keyReleased on the given
 * LACPStatus_Screen; pressed and typed events keep KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LACPStatus_Screen_exportBtn_keyAdapter extends KeyAdapter
{
  LACPStatus_Screen adaptee;

  LACPStatus_Screen_exportBtn_keyAdapter(LACPStatus_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    adaptee.exportBtn_keyReleased(e);
  }
}
