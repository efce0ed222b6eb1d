/*
 * Forwards mouse-click events to mouseClickedProfileTable on the given
 * LocalProfileManagementScreen; other mouse events use MouseAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ProfileTable_mouseAdapter extends MouseAdapter {
	LocalProfileManagementScreen adaptee;

	ProfileTable_mouseAdapter(LocalProfileManagementScreen adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.mouseClickedProfileTable(e);
	}
}
