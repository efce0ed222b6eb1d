/*
 * Sends mouse clicks on jTable1 to the list screen; other mouse events fall to MouseAdapter's
 * empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AlarmDefinitionList_Screen_jTable1_mouseAdapter  extends MouseAdapter{
	private AlarmDefinitionList_Screen adaptee;

	AlarmDefinitionList_Screen_jTable1_mouseAdapter(
			AlarmDefinitionList_Screen adaptee) {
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
