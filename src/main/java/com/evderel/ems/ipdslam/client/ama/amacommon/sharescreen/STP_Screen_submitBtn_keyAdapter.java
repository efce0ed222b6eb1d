/*
 * Relays key-release events to submitBtn_keyReleased on STP_Screen; KeyAdapter's empty defaults
 * ignore key presses and typed keys.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class STP_Screen_submitBtn_keyAdapter
  extends KeyAdapter
{
  STP_Screen adaptee;
  
  STP_Screen_submitBtn_keyAdapter(STP_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  
  public void keyReleased(KeyEvent e)
  {
    this.adaptee.submitBtn_keyReleased(e);
  }
}
