/*
 * Forwards every resize event of the component it listens to to the detailsDlg_componentResized
 * method of its VlanCurrentState.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class CurrentVLAN_detailsDlg_componentAdapter extends ComponentAdapter {
  VlanCurrentState adaptee;
  CurrentVLAN_detailsDlg_componentAdapter(VlanCurrentState adaptee) {
    this.adaptee = adaptee;
  }
  public void componentResized(ComponentEvent e) {
    adaptee.detailsDlg_componentResized(e);
  }
}
