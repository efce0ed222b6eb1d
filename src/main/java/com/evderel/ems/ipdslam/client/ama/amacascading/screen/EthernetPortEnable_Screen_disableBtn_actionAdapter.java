/*
 * Hands each click of the Disable button to EthernetPortEnable_Screen.disableBtn_actionPerformed,
 * which writes status 2 to the selected port.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EthernetPortEnable_Screen_disableBtn_actionAdapter implements ActionListener {
  private EthernetPortEnable_Screen adaptee;

  EthernetPortEnable_Screen_disableBtn_actionAdapter(EthernetPortEnable_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.disableBtn_actionPerformed(e);
  }
}
