/*
 * Forwards each action event from the Disable button to disableBtn_actionPerformed on the
 * EthernetPortEnable_Screen given when this adapter was created.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EthernetPortEnable_Screen_disableBtn_actionAdapter implements ActionListener {
  private EthernetPortEnable_Screen adaptee;

  EthernetPortEnable_Screen_disableBtn_actionAdapter(EthernetPortEnable_Screen
      adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.disableBtn_actionPerformed(e);
  }
}
