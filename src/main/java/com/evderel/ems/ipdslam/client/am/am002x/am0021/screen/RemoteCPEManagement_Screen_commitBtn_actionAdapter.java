/*
 * Forwards each action event from the Commit button to the screen's commitBtn_actionPerformed,
 * which runs a commit through a CommitDialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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
