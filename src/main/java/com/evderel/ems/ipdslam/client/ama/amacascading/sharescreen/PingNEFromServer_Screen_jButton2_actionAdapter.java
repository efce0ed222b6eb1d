/*
 * Action listener on the Clear button that forwards each click to the panel's
 * jButton2_actionPerformed, which empties the result area.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PingNEFromServer_Screen_jButton2_actionAdapter
		implements ActionListener {
	PingNEFromServerScreen adaptee;
	PingNEFromServer_Screen_jButton2_actionAdapter(
			PingNEFromServerScreen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButton2_actionPerformed(e);
	}
}
