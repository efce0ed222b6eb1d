/*
 * Passes mouse clicks to AlarmDefinitionList_Screen.jTable2_mouseClicked and ignores all other
 * mouse callbacks, which stay as MouseAdapter's no-op defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.MouseEvent;

class AlarmDefinitionList_Screen_jTable2_mouseAdapter extends java.awt.event.MouseAdapter {
	private AlarmDefinitionList_Screen adaptee;

	AlarmDefinitionList_Screen_jTable2_mouseAdapter(AlarmDefinitionList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jTable2_mouseClicked(e);
	}
}
