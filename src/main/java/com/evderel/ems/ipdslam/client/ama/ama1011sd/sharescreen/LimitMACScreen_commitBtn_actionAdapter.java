/*
 * Forwards each action event from the Commit button to LimitMACScreen, which opens a commit dialog
 * and commits with its current parameters.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LimitMACScreen_commitBtn_actionAdapter implements ActionListener{
  private LimitMACScreen adaptee;
  LimitMACScreen_commitBtn_actionAdapter(LimitMACScreen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
