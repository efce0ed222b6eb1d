/*
 * Forwards each mouse click on the OAM test button to OAMTest.jButton1_mouseClicked, using the
 * panel given to the constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class OAM_Screen_jButton1_mouseAdapter extends MouseAdapter {
	OAMTest adaptee;

	OAM_Screen_jButton1_mouseAdapter(OAMTest adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton1_mouseClicked(e);
	}
}
