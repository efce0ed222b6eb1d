/*
 * Passes mouse clicks to jTable1_mouseClicked on the stored SnmpCommunityCfg; presses, releases
 * and motion use MouseAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SnmpCommunityCfg_jTable1_mouseAdapter extends MouseAdapter
{
  private SnmpCommunityCfg adaptee;

  SnmpCommunityCfg_jTable1_mouseAdapter(SnmpCommunityCfg adaptee)
  {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e)
  {
    adaptee.jTable1_mouseClicked(e);
  }
}
