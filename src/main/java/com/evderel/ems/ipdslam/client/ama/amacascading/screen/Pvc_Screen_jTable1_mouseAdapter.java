/*
 * Passes only mouse clicks to jTable1_mouseClicked on the held Pvc_Screen; other mouse events hit
 * MouseAdapter's empty defaults and are dropped.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Pvc_Screen_jTable1_mouseAdapter extends MouseAdapter {
	private Pvc_Screen adaptee;
	Pvc_Screen_jTable1_mouseAdapter(Pvc_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jTable1_mouseClicked(e);
	}
}
