/*
 * Forwards each key release on the Commit button to the screen, which treats Enter as a click.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MacAging_Screen_commitBtn_keyAdapter extends KeyAdapter {
	MacAging_Screen adaptee;

	MacAging_Screen_commitBtn_keyAdapter(MacAging_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.commitBtn_keyReleased(e);
	}
}
