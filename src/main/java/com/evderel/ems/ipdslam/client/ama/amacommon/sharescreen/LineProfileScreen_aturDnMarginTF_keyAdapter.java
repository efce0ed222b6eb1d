package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * The adapter for aturDnMarginTF: only keyTyped is forwarded to the screen.
 */
class LineProfileScreen_aturDnMarginTF_keyAdapter extends KeyAdapter {
	private LineProfileScreen adaptee;

	LineProfileScreen_aturDnMarginTF_keyAdapter(LineProfileScreen adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Only keyTyped is overridden, so key presses and releases on the field are not forwarded.
	 */
	public void keyTyped(KeyEvent e) {
		adaptee.aturDnMarginTF_keyTyped(e);
	}
}
