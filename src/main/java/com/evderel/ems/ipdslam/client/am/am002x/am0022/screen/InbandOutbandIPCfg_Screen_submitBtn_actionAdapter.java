/*
 * Routes each submit-button action event to submitBtn_actionPerformed on the stored screen; a null
 * screen is accepted here and fails only when an event arrives.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InbandOutbandIPCfg_Screen_submitBtn_actionAdapter implements ActionListener {

	private InbandOutbandIPCfg_Screen adaptee;

	InbandOutbandIPCfg_Screen_submitBtn_actionAdapter(final InbandOutbandIPCfg_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(final ActionEvent e) {
		adaptee.submitBtn_actionPerformed(e);
	}

}
