/*
 * Relays key-release events to refreshBtn_keyReleased on STP_Screen; KeyAdapter's empty defaults
 * ignore key presses and typed keys.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class STP_Screen_refreshBtn_keyAdapter
  extends KeyAdapter
{
  STP_Screen adaptee;
  
  STP_Screen_refreshBtn_keyAdapter(STP_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  
  public void keyReleased(KeyEvent e)
  {
    this.adaptee.refreshBtn_keyReleased(e);
  }
}
