/*
 * Forwards key presses on the commit dialog's OK button to okButton_keyPressed, which hides the
 * dialog on Enter.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CommitDialog_okButton_keyAdapter extends KeyAdapter {
	private CommitDialog adaptee;

	CommitDialog_okButton_keyAdapter(CommitDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.okButton_keyPressed(e);
	}
}
