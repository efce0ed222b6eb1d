/*
 * Sends mouse clicks on jTable2 to the list screen, ignoring presses, drags and motion through
 * MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AlarmDefinitionList_Screen_jTable2_mouseAdapter extends MouseAdapter{
	private AlarmDefinitionList_Screen adaptee;

	AlarmDefinitionList_Screen_jTable2_mouseAdapter(
			AlarmDefinitionList_Screen adaptee) {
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
