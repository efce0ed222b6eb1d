/*
 * Forwards Commit button clicks to ACLGlobalMgmt.commitBtn_actionPerformed, which builds a
 * CommitDialog with the panel's parameters and calls commit.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACLGlobal_Screen_commitBtn_actionAdapter
    implements ActionListener {

  ACLGlobalMgmt adaptee;

  ACLGlobal_Screen_commitBtn_actionAdapter(ACLGlobalMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
