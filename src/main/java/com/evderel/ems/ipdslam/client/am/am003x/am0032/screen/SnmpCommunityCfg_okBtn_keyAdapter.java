/*
 * Forwards key releases to okBtn_keyReleased on the stored SnmpCommunityCfg; key presses and typed
 * keys are ignored by KeyAdapter's defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SnmpCommunityCfg_okBtn_keyAdapter extends KeyAdapter
{
  SnmpCommunityCfg adaptee;

  SnmpCommunityCfg_okBtn_keyAdapter(SnmpCommunityCfg adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    adaptee.okBtn_keyReleased(e);
  }
}
