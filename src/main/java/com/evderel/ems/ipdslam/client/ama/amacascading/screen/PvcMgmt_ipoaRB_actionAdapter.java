/*
 * Action listener that forwards each ActionEvent to ipoaRB_actionPerformed on the PvcMgmt given to
 * its constructor, adding no logic.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PvcMgmt_ipoaRB_actionAdapter implements ActionListener {
  private PvcMgmt adaptee;

  PvcMgmt_ipoaRB_actionAdapter(PvcMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.ipoaRB_actionPerformed(e);
  }
}
