/*
 * Passes each mouse click on the mapping table to jTable1_mouseClicked on the given screen, which
 * copies the clicked row's bridge into both range combos.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MulticastProfileMapping_Screen_jTable1_mouseAdapter extends MouseAdapter {
	private MulticastProfileMapping_Screen adaptee;
	MulticastProfileMapping_Screen_jTable1_mouseAdapter(MulticastProfileMapping_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jTable1_mouseClicked(e);
	}
}
