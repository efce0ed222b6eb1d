/*
 * Forwards key releases on the Refresh button to refreshBtn_keyReleased, where Enter clicks the
 * button if it is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LACPStatus_Screen_refreshBtn_keyAdapter
  extends KeyAdapter
{
  LACPStatus_Screen adaptee;
  
  LACPStatus_Screen_refreshBtn_keyAdapter(LACPStatus_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  
  public void keyReleased(KeyEvent e)
  {
    adaptee.refreshBtn_keyReleased(e);
  }
}
