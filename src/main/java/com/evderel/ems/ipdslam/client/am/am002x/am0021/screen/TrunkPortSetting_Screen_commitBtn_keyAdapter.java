/*
 * Sends only key releases to commitBtn_keyReleased on the given TrunkPortSetting_Screen. Key
 * presses and typed keys fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TrunkPortSetting_Screen_commitBtn_keyAdapter extends KeyAdapter
{
  TrunkPortSetting_Screen adaptee;

  TrunkPortSetting_Screen_commitBtn_keyAdapter(TrunkPortSetting_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    adaptee.commitBtn_keyReleased(e);
  }
}
