/*
 * Forwards every action event from the refresh button to the screen's refreshBtn_actionPerformed
 * handler, so the event handling stays in one place on the screen.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EthernetPortEnable_Screen_refreshBtn_actionAdapter
    implements ActionListener {
  private EthernetPortEnable_Screen adaptee;

  EthernetPortEnable_Screen_refreshBtn_actionAdapter(EthernetPortEnable_Screen
      adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
