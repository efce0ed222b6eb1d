/*
 * Forwards each key release to refreshBtn_keyReleased on the given screen; presses and typed keys
 * fall through to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TrunkPortSetting_Screen_refreshBtn_keyAdapter extends KeyAdapter
{
  TrunkPortSetting_Screen adaptee;

  TrunkPortSetting_Screen_refreshBtn_keyAdapter(TrunkPortSetting_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  // Override keyReleased
  public void keyReleased(KeyEvent e)
  {
    adaptee.refreshBtn_keyReleased(e);
  }

}
