/*
 * Hands every ActionEvent unchanged to AlarmDefinitionTemplate_Screen.modifyBtn_actionPerformed.
 * The screen reference from the constructor is its only state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class AlarmDefinitionTemplate_Screen_modifyBtn_actionAdapter implements java.awt.event.ActionListener {
	private AlarmDefinitionTemplate_Screen adaptee;

	AlarmDefinitionTemplate_Screen_modifyBtn_actionAdapter(AlarmDefinitionTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.modifyBtn_actionPerformed(e);
	}
}
