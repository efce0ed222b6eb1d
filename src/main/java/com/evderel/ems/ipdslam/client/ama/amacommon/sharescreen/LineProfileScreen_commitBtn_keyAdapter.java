package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * The adapter for commitBtn.
 * 
 */
class LineProfileScreen_commitBtn_keyAdapter extends KeyAdapter {
	
	/**
	 * Only keyPressed is forwarded. Typed and released events keep the empty KeyAdapter bodies,
	 * and any key filtering is left to the screen.
	 */
	private LineProfileScreen adaptee;

	/**
	 * Method to handle the commitBtn.
	 * @param adaptee the LineProfileScreen.
	 * @return the new instance of the LineProfileScreen_commitBtn_keyAdapter.
	 */
	LineProfileScreen_commitBtn_keyAdapter(LineProfileScreen adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Method to attach myself to the requested method.
	 * @param e event holder.
	 * @return void.
	 */
	public void keyPressed(KeyEvent e) {
		// The raw event is passed on unchanged, so the screen decides which key codes act on the
		// commit button.
		adaptee.commitBtn_keyPressed(e);
	}
}
