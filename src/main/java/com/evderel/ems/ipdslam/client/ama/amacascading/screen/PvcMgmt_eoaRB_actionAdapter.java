/*
 * Action listener that forwards each ActionEvent to eoaRB_actionPerformed on the PvcMgmt given to
 * its constructor, adding no logic.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PvcMgmt_eoaRB_actionAdapter implements ActionListener {

  private PvcMgmt adaptee;
  PvcMgmt_eoaRB_actionAdapter(PvcMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.eoaRB_actionPerformed(e);
  }
}
