/*
 * Relays each action event from the delete button to
 * DHCPPortControl_Screen.deleteBtn_actionPerformed; a null adaptee would throw
 * NullPointerException on the first event.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPPortControl_Screen_deleteBtn_actionAdapter implements ActionListener 
{

  private DHCPPortControl_Screen adaptee;

  DHCPPortControl_Screen_deleteBtn_actionAdapter(DHCPPortControl_Screen adaptee) 
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) 
  {
    adaptee.deleteBtn_actionPerformed(e);
  }
}
