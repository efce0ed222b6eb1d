/*
 * Action listener that forwards each action event to jButton1_actionPerformed of the
 * VlanCurrentState object it was created with.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CurrentVLAN_jButton1_actionAdapter implements ActionListener {
  VlanCurrentState adaptee;

  CurrentVLAN_jButton1_actionAdapter(VlanCurrentState adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
