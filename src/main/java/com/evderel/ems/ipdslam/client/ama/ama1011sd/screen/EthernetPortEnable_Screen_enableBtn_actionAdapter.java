/*
 * Forwards every action event from the enable button to the screen's enableBtn_actionPerformed
 * handler, so the event handling stays in one place on the screen.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EthernetPortEnable_Screen_enableBtn_actionAdapter
    implements ActionListener {
  private EthernetPortEnable_Screen adaptee;

  EthernetPortEnable_Screen_enableBtn_actionAdapter(EthernetPortEnable_Screen
      adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.enableBtn_actionPerformed(e);
  }
}
