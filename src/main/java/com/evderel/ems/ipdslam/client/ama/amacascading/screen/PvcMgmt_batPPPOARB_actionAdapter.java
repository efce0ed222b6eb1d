/*
 * Action listener that forwards each ActionEvent to batPPPOARB_actionPerformed on the PvcMgmt
 * given to its constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PvcMgmt_batPPPOARB_actionAdapter implements ActionListener {
  private PvcMgmt adaptee;
  PvcMgmt_batPPPOARB_actionAdapter(PvcMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.batPPPOARB_actionPerformed(e);
  }
}
