/*
 * Forwards Commit button action events to the screen's commitBtn_actionPerformed, which runs a
 * CommitDialog with the shared parameter object.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;

class DHCPRelay_Screen_commitBtn_actionAdapter implements java.awt.event.ActionListener {
  private DHCPRelay_Screen adaptee;
  DHCPRelay_Screen_commitBtn_actionAdapter(DHCPRelay_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
