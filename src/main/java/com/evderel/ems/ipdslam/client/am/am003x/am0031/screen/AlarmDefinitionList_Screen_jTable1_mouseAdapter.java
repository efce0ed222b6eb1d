/*
 * Forwards only mouse clicks to AlarmDefinitionList_Screen.jTable1_mouseClicked. Presses,
 * releases, motion and wheel events keep MouseAdapter's empty handlers.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.MouseEvent;

class AlarmDefinitionList_Screen_jTable1_mouseAdapter extends java.awt.event.MouseAdapter {
	private AlarmDefinitionList_Screen adaptee;

	AlarmDefinitionList_Screen_jTable1_mouseAdapter(AlarmDefinitionList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jTable1_mouseClicked(e);
	}
}
