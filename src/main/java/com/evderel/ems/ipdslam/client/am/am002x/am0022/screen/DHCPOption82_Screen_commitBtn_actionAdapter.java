/*
 * Relays each action event from the commit button to
 * DHCPOption82_Screen.commitBtn_actionPerformed, so the screen holds the handling logic.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPOption82_Screen_commitBtn_actionAdapter implements ActionListener 
{

  private DHCPOption82_Screen adaptee;

  DHCPOption82_Screen_commitBtn_actionAdapter(DHCPOption82_Screen adaptee) 
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) 
  {
    adaptee.commitBtn_actionPerformed(e);
  }
}
