/*
 * Action listener that forwards each action event, unchanged, to accessCB_actionPerformed of the
 * DHCPPPPOERelay_Screen object it was created with.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPPPPOERelay_Screen_accessCB_actionAdapter implements ActionListener {
  private DHCPPPPOERelay_Screen adaptee;

  DHCPPPPOERelay_Screen_accessCB_actionAdapter(DHCPPPPOERelay_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.accessCB_actionPerformed(e);
  }
}
