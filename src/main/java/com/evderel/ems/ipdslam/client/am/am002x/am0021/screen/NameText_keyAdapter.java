/*
 * Filters the characters typed into a ProtocolBasedVLAN_Screen's name field; a consumed keyTyped
 * event never reaches the field.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NameText_keyAdapter extends KeyAdapter {

	private ProtocolBasedVLAN_Screen adaptee;

	NameText_keyAdapter(ProtocolBasedVLAN_Screen adaptee) {
		this.adaptee = adaptee;
	}

	// Limits the name to 32 characters of letters, digits and - _ @ .
	@Override
	public void keyTyped(KeyEvent e) {
		char ch = e.getKeyChar();
		// Backspace passes even at 32 characters, so a full name can still be shortened.
		if (adaptee.nameText.getText().length() >= 32 && ch != '\b') {
			e.consume();
		}
		if(!((ch >= 'a' && ch <= 'z') || 
				(ch >= 'A' && ch <= 'Z') || 
				(ch >= '0' && ch <= '9') || 
				ch == '\b'|| ch == '-' || ch == '_' || ch == '@' || ch == '.')){
				e.consume();
		}
	}
}
