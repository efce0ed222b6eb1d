/*
 * Passes every action event from a UserConf commit button to its commitBtn_actionPerformed method;
 * the listener only holds the target and delegates.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UserConf_commitBtn_actionAdapter implements ActionListener {
  private UserConf adaptee;

  UserConf_commitBtn_actionAdapter(UserConf adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
