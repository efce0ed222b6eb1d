/*
 * Relays each action event from the modify button to
 * DHCPPortControl_Screen.modifyBtn_actionPerformed; a null adaptee would throw
 * NullPointerException on the first event.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPPortControl_Screen_modifyBtn_actionAdapter implements ActionListener 
{

  private DHCPPortControl_Screen adaptee;

  DHCPPortControl_Screen_modifyBtn_actionAdapter(DHCPPortControl_Screen adaptee) 
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) 
  {
    adaptee.modifyBtn_actionPerformed(e);
  }
}
