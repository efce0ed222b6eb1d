package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The adapter for refreshBtn.
 * 
 */
class LineProfileScreen_refreshBtn_actionAdapter implements ActionListener {
	
	/**
	 * Holds the screen that receives the event. The adapter keeps no state of its own and does
	 * nothing besides forwarding.
	 */
	private LineProfileScreen adaptee;

	/**
	 * Method to handle the refreshBtn.
	 * @param adaptee the LineProfileScreen.
	 * @return the new instance of the LineProfileScreen_refreshBtn_actionAdapter.
	 */
	LineProfileScreen_refreshBtn_actionAdapter(LineProfileScreen adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Method to attach myself to the requested method.
	 * @param e event holder.
	 * @return void.
	 */
	public void actionPerformed(ActionEvent e) {
		// Unlike the ListAlarms adapters, no busy cursor is set around this call, so any wait
		// feedback must come from the screen.
		adaptee.refreshBtn_actionPerformed(e);
	}
}
