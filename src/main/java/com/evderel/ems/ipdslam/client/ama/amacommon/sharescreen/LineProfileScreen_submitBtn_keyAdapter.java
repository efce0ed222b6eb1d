package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * The adapter for submitBtn.
 * 
 */
class LineProfileScreen_submitBtn_keyAdapter extends KeyAdapter {
	
	/**
	 * Only keyPressed is forwarded. Typed and released events keep the empty KeyAdapter bodies,
	 * and any key filtering is left to the screen.
	 */
	private LineProfileScreen adaptee;

	/**
	 * Method to handle submitBtn.
	 * @param adaptee the LineProfileScreen.
	 * @return the new instance of the LineProfileScreen_submitBtn_keyAdapter.
	 */
	LineProfileScreen_submitBtn_keyAdapter(LineProfileScreen adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Method to attach myself to the requested method.
	 * @param e event holder.
	 * @return void.
	 */
	public void keyPressed(KeyEvent e) {
		// The raw event is passed on unchanged, so the screen decides which key codes trigger a
		// submit.
		adaptee.submitBtn_keyPressed(e);
	}
}
