/*
 * Forwards Add button action events to the screen's addBtn_actionPerformed, which resets and shows
 * the add-server dialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;

class DHCPRelay_Screen_addBtn_actionAdapter implements java.awt.event.ActionListener {
  private DHCPRelay_Screen adaptee;
  DHCPRelay_Screen_addBtn_actionAdapter(DHCPRelay_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.addBtn_actionPerformed(e);
  }
}
