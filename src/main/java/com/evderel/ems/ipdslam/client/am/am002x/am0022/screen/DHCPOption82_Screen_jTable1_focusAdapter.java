/*
 * Passes focus-gained events from the table to DHCPOption82_Screen.jTable1_focusGained; focus-lost
 * events fall through to FocusAdapter's empty default.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class DHCPOption82_Screen_jTable1_focusAdapter extends FocusAdapter 
{

  private DHCPOption82_Screen adaptee;

  DHCPOption82_Screen_jTable1_focusAdapter(DHCPOption82_Screen adaptee) 
  {
    this.adaptee = adaptee;
  }

  public void focusGained(FocusEvent e) 
  {
    adaptee.jTable1_focusGained(e);
  }
}
