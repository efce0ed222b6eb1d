/*
 * Passes each action event fired by the text field straight to VCToVLANFastProvisionList, so the
 * handling logic lives in that screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

/**
 * Window's adapter class for action function
 */
class VCToVLANFastProvisionList_jTextField12_actionAdapter implements java.awt.event.ActionListener {
  private VCToVLANFastProvisionList adaptee;

  /**
   * The screen must not be null, since it is stored unchecked and used on every event.
   */
  VCToVLANFastProvisionList_jTextField12_actionAdapter(VCToVLANFastProvisionList adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jTextField12_actionPerformed(e);
  }
}
