/*
 * Forwards action events from the button it is attached to into jButton2_actionPerformed on the
 * wrapped VlanMembership instance.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLANMembership_Screen_jButton2_actionAdapter implements ActionListener {
  private VlanMembership adaptee;
  VLANMembership_Screen_jButton2_actionAdapter(VlanMembership adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton2_actionPerformed(e);
  }
}
