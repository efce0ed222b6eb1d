/*
 * Sends mouse clicks on the template screen's jTable2 to its handler; presses, drags and motion
 * are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AlarmDefinitionTemplate_Screen_jTable2_mouseAdapter extends MouseAdapter{
	private AlarmDefinitionTemplate_Screen adaptee;

	AlarmDefinitionTemplate_Screen_jTable2_mouseAdapter(
			AlarmDefinitionTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}
	/**
	 * The event's click count lets the handler tell single clicks from double clicks.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		adaptee.jTable2_mouseClicked(e);
	}	
}
