/*
 * Overrides only mouseClicked, passing the event to jTable1_mouseClicked on the stored Pvc_Screen;
 * other mouse events fall to MouseAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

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
