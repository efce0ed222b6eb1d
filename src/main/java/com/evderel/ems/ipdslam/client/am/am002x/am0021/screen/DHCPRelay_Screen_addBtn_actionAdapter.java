/*
 * Forwards the Add button's action events to DHCPRelay_Screen.addBtn_actionPerformed, which resets
 * the address and opens the add dialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPRelay_Screen_addBtn_actionAdapter implements
    ActionListener
{
  private DHCPRelay_Screen adaptee;
  DHCPRelay_Screen_addBtn_actionAdapter(DHCPRelay_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.addBtn_actionPerformed(e);
  }
}
