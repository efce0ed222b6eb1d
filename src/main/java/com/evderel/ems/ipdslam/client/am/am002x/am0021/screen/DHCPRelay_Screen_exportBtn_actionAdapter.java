/*
 * Forwards each action event to the screen's exportBtn_actionPerformed, so the screen holds the
 * handling logic and this adapter holds none.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPRelay_Screen_exportBtn_actionAdapter implements ActionListener {
  private DHCPRelay_Screen adaptee;
  /**
   * The screen given here must not be null, because every event dereferences it.
   */
  DHCPRelay_Screen_exportBtn_actionAdapter(DHCPRelay_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.exportBtn_actionPerformed(e);
  }
}
