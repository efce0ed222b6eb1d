/*
 * Passes only mouse clicks to AlarmDefinitionTemplate_Screen.jTable1_mouseClicked. Every other
 * MouseAdapter callback keeps its empty default and reaches nothing.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.MouseEvent;

class AlarmDefinitionTemplate_Screen_jTable1_mouseAdapter extends java.awt.event.MouseAdapter {
	private AlarmDefinitionTemplate_Screen adaptee;

	AlarmDefinitionTemplate_Screen_jTable1_mouseAdapter(AlarmDefinitionTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jTable1_mouseClicked(e);
	}
}
