/*
 * Passes mouse clicks on the table to DHCPPortControl_Screen.jTable1_mouseClicked; presses,
 * releases and movement keep MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DHCPPortControl_Screen_jTable1_mouseAdapter extends MouseAdapter 
{

  private DHCPPortControl_Screen adaptee;

  DHCPPortControl_Screen_jTable1_mouseAdapter(DHCPPortControl_Screen adaptee) 
  {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) 
  {
    adaptee.jTable1_mouseClicked(e);
  }
}
