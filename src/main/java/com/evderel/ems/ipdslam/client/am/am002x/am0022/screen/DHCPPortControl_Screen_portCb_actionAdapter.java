/*
 * Forwards each action event from the portCb component to
 * DHCPPortControl_Screen.portCb_actionPerformed, keeping the handling logic inside the screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPPortControl_Screen_portCb_actionAdapter implements ActionListener {
  DHCPPortControl_Screen adaptee;

  DHCPPortControl_Screen_portCb_actionAdapter(DHCPPortControl_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.portCb_actionPerformed(e);
  }
}
