/*
 * Sends mouse clicks on the template screen's jTable1 to its handler; other mouse events use
 * MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AlarmDefinitionTemplate_Screen_jTable1_mouseAdapter  extends MouseAdapter{
	private AlarmDefinitionTemplate_Screen adaptee;

	AlarmDefinitionTemplate_Screen_jTable1_mouseAdapter(
			AlarmDefinitionTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}
	/**
	 * Fires once per completed click, so a double click reaches the handler as two events.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		adaptee.jTable1_mouseClicked(e);
	}
}
