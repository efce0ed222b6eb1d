/*
 * Overrides only mouseClicked and forwards each click event to jTable1_mouseClicked on the given
 * MulticastChannel_Screen. Press, release and motion events keep MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MulticastChannel_Screen_jTable1_mouseAdapter extends MouseAdapter {
	private MulticastChannel_Screen adaptee;

	MulticastChannel_Screen_jTable1_mouseAdapter(MulticastChannel_Screen adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		adaptee.jTable1_mouseClicked(e);
	}
}
