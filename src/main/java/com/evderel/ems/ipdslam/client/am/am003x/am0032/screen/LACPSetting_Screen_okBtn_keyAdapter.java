/*
 * Passes each key-release event it receives to okBtn_keyReleased on the given LACPSetting_Screen;
 * pressed and typed events keep KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LACPSetting_Screen_okBtn_keyAdapter extends KeyAdapter
{
  LACPSetting_Screen adaptee;

  LACPSetting_Screen_okBtn_keyAdapter(LACPSetting_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    adaptee.okBtn_keyReleased(e);
  }
}
