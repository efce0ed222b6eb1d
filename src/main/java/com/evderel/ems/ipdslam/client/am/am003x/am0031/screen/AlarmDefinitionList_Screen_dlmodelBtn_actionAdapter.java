/*
 * Delegates every ActionEvent to AlarmDefinitionList_Screen.dlmodelBtn_actionPerformed and holds
 * nothing but the screen reference fixed at construction, so all handling happens in that screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class AlarmDefinitionList_Screen_dlmodelBtn_actionAdapter implements java.awt.event.ActionListener {
	private AlarmDefinitionList_Screen adaptee;

	AlarmDefinitionList_Screen_dlmodelBtn_actionAdapter(AlarmDefinitionList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.dlmodelBtn_actionPerformed(e);
	}
}
