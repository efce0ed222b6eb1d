package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * The adapter for refreshBtn.
 * 
 */
class LineProfileScreen_refreshBtn_keyAdapter extends KeyAdapter {
	
	/**
	 * Only keyPressed is forwarded. Typed and released events keep the empty KeyAdapter bodies,
	 * and any key filtering is left to the screen.
	 */
	private LineProfileScreen adaptee;

	/**
	 * Method to handle the refreshBtn.
	 * @param adaptee the LineProfileScreen.
	 * @return the new instance of the LineProfileScreen_refreshBtn_keyAdapter.
	 */
	LineProfileScreen_refreshBtn_keyAdapter(LineProfileScreen adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Method to attach myself to the requested method.
	 * @param e event holder.
	 * @return void.
	 */
	public void keyPressed(KeyEvent e) {
		// The raw event is passed on unchanged, so the screen decides which key codes trigger a
		// refresh.
		adaptee.refreshBtn_keyPressed(e);
	}
}
