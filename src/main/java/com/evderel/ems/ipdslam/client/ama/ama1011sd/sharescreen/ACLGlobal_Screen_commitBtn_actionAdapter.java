/*
 * Routes Commit button clicks to ACLGlobalMgmt.commitBtn_actionPerformed, which shows the commit
 * dialog under a busy cursor and then restores it.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACLGlobal_Screen_commitBtn_actionAdapter implements ActionListener {
  ACLGlobalMgmt adaptee;
  ACLGlobal_Screen_commitBtn_actionAdapter(ACLGlobalMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
