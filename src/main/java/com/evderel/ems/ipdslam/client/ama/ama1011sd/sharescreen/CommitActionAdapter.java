/*
 * Hides the commit dialog when its OK button is clicked; that hiding also runs the dialog's
 * stop().
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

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
