/*
 * Relays each action event from the export button to
 * DHCPPortControl_Screen.exportBtn_actionPerformed, keeping the handling logic inside the screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPPortControl_Screen_exportBtn_actionAdapter implements ActionListener {
  DHCPPortControl_Screen adaptee;

  DHCPPortControl_Screen_exportBtn_actionAdapter(DHCPPortControl_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.exportBtn_actionPerformed(e);
  }
}
