/*
 * Relays Commit button clicks to the screen's commitBtn_actionPerformed method, keeping the
 * listener separate from the panel class.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InbandOutbandIPCfg_Screen_commit_actionAdapter implements ActionListener{
	private InbandOutbandIPCfg_Screen adaptee;

	InbandOutbandIPCfg_Screen_commit_actionAdapter(InbandOutbandIPCfg_Screen adaptee) {
		this.adaptee = adaptee;
	}

 /**
  * Passes the original event through unchanged.
  */
 public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
 }
}
