/*
 * Routes action events from the Clear button of CheckSNMPConnectionScreen to
 * jButton2_actionPerformed, which empties the result text area.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckSNMPConnectionScreen_jButton2_actionAdapter implements ActionListener
{
  CheckSNMPConnectionScreen adaptee;

  CheckSNMPConnectionScreen_jButton2_actionAdapter(CheckSNMPConnectionScreen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton2_actionPerformed(e);
  }
}
