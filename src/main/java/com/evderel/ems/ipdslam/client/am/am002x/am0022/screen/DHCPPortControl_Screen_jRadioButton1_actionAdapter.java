/*
 * Forwards each action event from jRadioButton1, fired when the button is clicked, to
 * DHCPPortControl_Screen.jRadioButton1_actionPerformed for handling.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPPortControl_Screen_jRadioButton1_actionAdapter implements ActionListener 
{

  private DHCPPortControl_Screen adaptee;

  DHCPPortControl_Screen_jRadioButton1_actionAdapter(DHCPPortControl_Screen adaptee) 
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) 
  {
    adaptee.jRadioButton1_actionPerformed(e);
  }
}
