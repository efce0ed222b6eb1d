/*
 * Action listener that forwards each ActionEvent to batIPOARB_actionPerformed on the PvcMgmt given
 * to its constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PvcMgmt_batIPOARB_actionAdapter implements ActionListener {
  private PvcMgmt adaptee;
  PvcMgmt_batIPOARB_actionAdapter(PvcMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.batIPOARB_actionPerformed(e);
  }
}
