/*
 * Forwards each key press on CommitScreen's Commit button to jButton1_keyPressed, which starts a
 * commit on Enter.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Commit_Screen_jButton1_keyAdapter extends KeyAdapter {
    private CommitScreen adaptee;
	Commit_Screen_jButton1_keyAdapter(CommitScreen adaptee) {
		this.adaptee = adaptee;
	}
			
	public void keyPressed(KeyEvent e) {
		adaptee.jButton1_keyPressed(e);
	}
		
}
