/*
 * Forwards port selector actions to the screen's portCb_actionPerformed, which starts a new VLAN
 * query for the chosen port.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ugeVlanStatus_Screen_portCb_actionAdapter implements ActionListener
{
  ugeVlanStatus_Screen adaptee;

  ugeVlanStatus_Screen_portCb_actionAdapter(ugeVlanStatus_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.portCb_actionPerformed(e);
  }
}
