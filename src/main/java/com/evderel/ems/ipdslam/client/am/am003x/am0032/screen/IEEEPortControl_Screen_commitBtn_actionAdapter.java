/*
 * Forwards action events from the Commit button to the screen's commitBtn_actionPerformed handler,
 * which runs a commit through CommitDialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IEEEPortControl_Screen_commitBtn_actionAdapter implements ActionListener {
  private IEEEPortControl_Screen adaptee;

  IEEEPortControl_Screen_commitBtn_actionAdapter(IEEEPortControl_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
