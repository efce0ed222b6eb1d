/*
 * Forwards only key releases to SnmpHostCfg.addBtn_keyReleased, where Enter triggers a click;
 * other key callbacks stay empty.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SnmpHostCfg_addBtn_keyAdapter extends KeyAdapter
{
  SnmpHostCfg adaptee;

  SnmpHostCfg_addBtn_keyAdapter(SnmpHostCfg adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    adaptee.addBtn_keyReleased(e);
  }
}
