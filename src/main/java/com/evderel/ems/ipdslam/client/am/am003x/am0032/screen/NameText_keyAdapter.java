/*
 * Filters typing into the screen's nameText field by consuming rejected keystrokes, so the field
 * never inserts them.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NameText_keyAdapter extends KeyAdapter {
	private ProtocolBasedVLAN_Screen adaptee;

	NameText_keyAdapter(ProtocolBasedVLAN_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyTyped(KeyEvent e) {
		char c = e.getKeyChar();
		// The cap is 32 characters, with backspace still allowed; for example, at 32 characters a
		// typed 'a' is consumed.
		if (adaptee.nameText.getText().length() >= 32
				&& KeyEvent.VK_BACK_SPACE != c)
			e.consume();
		// Allowed characters are ASCII letters, digits, backspace, '-', '_', '@' and '.'; anything
		// else, such as a space, is consumed.
		if (('a' > c || c > 'z') && ('A' > c || c > 'Z')
				&& ('0' > c || c > '9') && KeyEvent.VK_BACK_SPACE != c
				&& KeyEvent.VK_MINUS != c && '_' != c
				&& '@' != c && KeyEvent.VK_PERIOD != c)
			e.consume();
	}
}
