package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * The adapter for aturUpMarginTF.
 * 
 */
class LineProfileScreen_aturUpMarginTF_keyAdapter extends KeyAdapter {
	
	/**
	 * Only keyTyped is forwarded. Pressed and released events fall through to the empty KeyAdapter
	 * bodies and never reach the screen.
	 */
	private LineProfileScreen adaptee;

	/**
	 * Method to handle aturUpMarginTF.
	 * @param adaptee the LineProfileScreen.
	 * @return the new instance of the LineProfileScreen_aturUpMarginTF_keyAdapter.
	 */
	LineProfileScreen_aturUpMarginTF_keyAdapter(LineProfileScreen adaptee) {
		// No null check is made here, so a null adaptee fails only when the first key is typed.
		this.adaptee = adaptee;
	}

	/**
	 * Method to attach myself to the requested method.
	 * @param e event holder.
	 * @return void.
	 */
	public void keyTyped(KeyEvent e) {
		// Typed events carry the character in getKeyChar, while getKeyCode is VK_UNDEFINED.
		// Consuming the event in the handler keeps the character out of the field.
		adaptee.aturUpMarginTF_keyTyped(e);
	}
}
