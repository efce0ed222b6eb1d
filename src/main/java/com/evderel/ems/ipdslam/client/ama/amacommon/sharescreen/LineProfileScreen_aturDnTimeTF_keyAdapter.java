package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * The adapter for aturDnTimeTF: only keyTyped is forwarded to the screen.
 */
class LineProfileScreen_aturDnTimeTF_keyAdapter extends KeyAdapter {
	private LineProfileScreen adaptee;

	LineProfileScreen_aturDnTimeTF_keyAdapter(LineProfileScreen adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * keyTyped carries the character in getKeyChar; its getKeyCode is always VK_UNDEFINED for
	 * these events.
	 */
	public void keyTyped(KeyEvent e) {
		adaptee.aturDnTimeTF_keyTyped(e);
	}
}
