/*
 * Hands every action event it gets to refreshBtn_actionPerformed of the MulticastProfile_Screen
 * given to its constructor, adding no checks or state of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MulticastProfile_Screen_refreshBtn_actionAdapter implements ActionListener {
  private MulticastProfile_Screen adaptee;

  MulticastProfile_Screen_refreshBtn_actionAdapter(MulticastProfile_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
