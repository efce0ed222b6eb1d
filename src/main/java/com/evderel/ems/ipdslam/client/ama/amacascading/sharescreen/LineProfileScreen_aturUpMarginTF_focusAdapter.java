package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * The adapter for aturUpMarginTF.
 * 
 */
class LineProfileScreen_aturUpMarginTF_focusAdapter extends FocusAdapter {
	
	/**
	 * Only focusLost is forwarded. Focus gained keeps the empty FocusAdapter body, so the screen
	 * sees the field only when the user leaves it.
	 */
	private LineProfileScreen adaptee;

	/** 
	 * Method to handle the LineProfileScreen_aturUpMarginTF_focusAdapter.
	 * @param adaptee the LineProfileScreen.
	 * @return the new instance of the LineProfileScreen_aturUpMarginTF_focusAdapter.
	 * 
	 */
	LineProfileScreen_aturUpMarginTF_focusAdapter(LineProfileScreen adaptee) {
		// No null check is made here, so a null adaptee fails only on the first focus loss.
		this.adaptee = adaptee;
	}

	/**
	 * Method to attach myself to the requested method.
	 * @param e event holder.
	 * @return void.
	 */
	public void focusLost(FocusEvent e) {
		// The event is passed on unchanged, so the handler can check isTemporary to tell a window
		// switch apart from the user moving to another component. This runs on the event dispatch
		// thread.
		adaptee.aturUpMarginTF_focusLost(e);
	}
}
