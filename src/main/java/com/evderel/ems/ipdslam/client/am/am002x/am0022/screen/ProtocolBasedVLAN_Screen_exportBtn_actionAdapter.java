/*
 * Routes each action event to ProtocolBasedVLAN_Screen.exportBtn_actionPerformed. The screen
 * reference is private and is set only once, by the package-private constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProtocolBasedVLAN_Screen_exportBtn_actionAdapter implements ActionListener {
  private ProtocolBasedVLAN_Screen adaptee;
  ProtocolBasedVLAN_Screen_exportBtn_actionAdapter(ProtocolBasedVLAN_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.exportBtn_actionPerformed(e);
  }

}
