/*
 * Forwards each action event from the refresh button to the screen's refreshBtn_actionPerformed,
 * passing the event unchanged to the screen stored at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InbandOutbandIPCfg_Screen_refreshBtn_actionAdapter implements ActionListener {

	private InbandOutbandIPCfg_Screen adaptee;

	InbandOutbandIPCfg_Screen_refreshBtn_actionAdapter(final InbandOutbandIPCfg_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(final ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}

}
