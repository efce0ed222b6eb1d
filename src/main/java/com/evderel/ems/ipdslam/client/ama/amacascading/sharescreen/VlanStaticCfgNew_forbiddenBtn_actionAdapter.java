/*
 * Action events go to VlanStaticMgmt.portSelectedBtn_actionPerformed, while the forbiddenBtn key
 * adapter calls forbiddenBtn_keyPressed instead.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;

class VlanStaticCfgNew_forbiddenBtn_actionAdapter implements java.awt.event.ActionListener {
  VlanStaticMgmt adaptee;

  VlanStaticCfgNew_forbiddenBtn_actionAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.portSelectedBtn_actionPerformed(e);
  }
}
