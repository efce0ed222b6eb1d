/*
 * Passes every action event on the Sync Now button to syncBtn_actionPerformed, which sends the
 * one-shot sync request to the device.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RedundancyControl_Screen_syncBtn_actionAdapter implements ActionListener {
  private RedundancyControl_Screen adaptee;
  RedundancyControl_Screen_syncBtn_actionAdapter(RedundancyControl_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.syncBtn_actionPerformed(e);
  }
}
