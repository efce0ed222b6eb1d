/*
 * Forwards mouse clicks on the OAM Test button to OAMTest.jButton1_mouseClicked, which starts the
 * test when a port is selected.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class OAM_Screen_jButton1_mouseAdapter extends MouseAdapter
{
  OAMTest adaptee;

  OAM_Screen_jButton1_mouseAdapter(OAMTest adaptee)
  {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    this.adaptee.jButton1_mouseClicked(e);
  }
}
