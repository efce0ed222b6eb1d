/*
 * Relays each action event from the refresh button to
 * DHCPPortControl_Screen.refreshBtn_actionPerformed, keeping the handling logic inside the screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPPortControl_Screen_refreshBtn_actionAdapter implements ActionListener {
  DHCPPortControl_Screen adaptee;

  DHCPPortControl_Screen_refreshBtn_actionAdapter(DHCPPortControl_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
