/*
 * Forwards commitBtn actions to RemoteCPEManagement_Screen.commitBtn_actionPerformed, which passes
 * the screen's parameters to a CommitDialog and calls its commit.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoteCPEManagement_Screen_commitBtn_actionAdapter implements ActionListener {
  private RemoteCPEManagement_Screen adaptee;

  RemoteCPEManagement_Screen_commitBtn_actionAdapter(RemoteCPEManagement_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
