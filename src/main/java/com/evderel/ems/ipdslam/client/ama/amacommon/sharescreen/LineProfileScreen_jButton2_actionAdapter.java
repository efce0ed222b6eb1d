package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The adapter for jButton2.
 * 
 */
class LineProfileScreen_jButton2_actionAdapter implements ActionListener {
	
	/**
	 * Holds the screen that receives the event. The adapter keeps no state of its own and does
	 * nothing besides forwarding.
	 */
	private LineProfileScreen adaptee;

	/**
	 * Method to handle the jButton2.
	 * @param adaptee the LineProfileScreen.
	 * @return the new instance of the LineProfileScreen_jButton2_actionAdapter.
	 */
	LineProfileScreen_jButton2_actionAdapter(LineProfileScreen adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Method to attach myself to the requested method.
	 * @param e event holder.
	 * @return void.
	 */
	public void actionPerformed(ActionEvent e) {
		// The call runs on the event thread, so the window stays unresponsive until
		// jButton2_actionPerformed returns.
		adaptee.jButton2_actionPerformed(e);
	}
}
