/*
 * Forwards each Refresh button click to refreshBtn_actionPerformed on the given screen, which
 * clears the table and starts a new query thread.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

  class PortDSLCurrentPM_Screen_refreshBtn_actionAdapter implements ActionListener {
  PortDSLCurrentPM_Screen adaptee;
  PortDSLCurrentPM_Screen_refreshBtn_actionAdapter(PortDSLCurrentPM_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
