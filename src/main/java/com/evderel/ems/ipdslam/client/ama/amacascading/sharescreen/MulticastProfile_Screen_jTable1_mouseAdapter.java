/*
 * Forwards each mouse click to jTable1_mouseClicked of the given MulticastProfile_Screen; other
 * mouse events keep MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MulticastProfile_Screen_jTable1_mouseAdapter extends MouseAdapter {
	private MulticastProfile_Screen adaptee;
	MulticastProfile_Screen_jTable1_mouseAdapter(MulticastProfile_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jTable1_mouseClicked(e);
	}
}
