/*
 * Routes action events from the Check button to jButton3_actionPerformed on the screen it was
 * built with, which starts a background SNMP ping.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckSNMPConnectionScreen_jButton3_actionAdapter implements ActionListener
{
  CheckSNMPConnectionScreen adaptee;

  CheckSNMPConnectionScreen_jButton3_actionAdapter(CheckSNMPConnectionScreen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton3_actionPerformed(e);
  }
}
