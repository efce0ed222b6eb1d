/*
 * Forwards key presses on CommitDialog's OK button to okButton_keyPressed, which hides the dialog
 * when Enter is pressed.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CommitDialog_okButton_keyAdapter extends KeyAdapter {
	private CommitDialog adaptee;

	CommitDialog_okButton_keyAdapter(CommitDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) 
	{
		adaptee.okButton_keyPressed(e);
	}
}
