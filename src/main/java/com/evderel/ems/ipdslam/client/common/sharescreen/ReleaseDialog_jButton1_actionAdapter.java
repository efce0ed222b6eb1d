/*
 * Forwards OK-button action events to ReleaseDialog.jButton1_actionPerformed, which disposes the
 * dialog the adapter was built with.
 */
package com.evderel.ems.ipdslam.client.common.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReleaseDialog_jButton1_actionAdapter implements ActionListener {
  private ReleaseDialog adaptee;

  ReleaseDialog_jButton1_actionAdapter(ReleaseDialog adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
