/*
 * Action listener on the Ping button that forwards each click to jButton3_actionPerformed, which
 * starts a new ServerPing thread per click.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PingNEFromServer_Screen_jButton3_actionAdapter
		implements ActionListener {
	PingNEFromServerScreen adaptee;
	PingNEFromServer_Screen_jButton3_actionAdapter(
			PingNEFromServerScreen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButton3_actionPerformed(e);
	}
}
