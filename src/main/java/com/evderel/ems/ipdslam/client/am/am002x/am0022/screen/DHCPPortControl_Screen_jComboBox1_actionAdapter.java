/*
 * Forwards each action event from jComboBox1, such as a selection change, to
 * DHCPPortControl_Screen.jComboBox1_actionPerformed for handling.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPPortControl_Screen_jComboBox1_actionAdapter implements ActionListener 
{

  private DHCPPortControl_Screen adaptee;

  DHCPPortControl_Screen_jComboBox1_actionAdapter(DHCPPortControl_Screen adaptee) 
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) 
  {
    adaptee.jComboBox1_actionPerformed(e);
  }
}
