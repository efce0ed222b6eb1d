/*
 * Hides the commit dialog when its OK button fires an action, so the dialog's modal
 * setVisible(true) call in commit() returns.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommitActionAdapter implements ActionListener {
	CommitDialog adaptee;
    CommitActionAdapter(CommitDialog adaptee) {
  	  this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
  	  adaptee.setVisible(false);
    }
}
