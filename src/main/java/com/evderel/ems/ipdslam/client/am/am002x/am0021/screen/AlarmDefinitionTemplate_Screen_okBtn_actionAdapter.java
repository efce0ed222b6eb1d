/*
 * Forwards each ActionEvent it receives, unchanged, to the okBtn_actionPerformed method of the
 * AlarmDefinitionTemplate_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionTemplate_Screen_okBtn_actionAdapter implements ActionListener{
	/**
	 * Set once in the constructor and used on every event.
	 */
	private AlarmDefinitionTemplate_Screen adaptee;
	AlarmDefinitionTemplate_Screen_okBtn_actionAdapter(AlarmDefinitionTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		adaptee.okBtn_actionPerformed(e);
	}
}
