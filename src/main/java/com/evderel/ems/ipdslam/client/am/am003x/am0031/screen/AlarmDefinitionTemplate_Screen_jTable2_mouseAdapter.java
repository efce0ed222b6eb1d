/*
 * Forwards mouse clicks to AlarmDefinitionTemplate_Screen.jTable2_mouseClicked. Presses, releases
 * and motion events fall to MouseAdapter's no-op methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.MouseEvent;

class AlarmDefinitionTemplate_Screen_jTable2_mouseAdapter extends java.awt.event.MouseAdapter {
	private AlarmDefinitionTemplate_Screen adaptee;

	AlarmDefinitionTemplate_Screen_jTable2_mouseAdapter(AlarmDefinitionTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jTable2_mouseClicked(e);
	}
}
