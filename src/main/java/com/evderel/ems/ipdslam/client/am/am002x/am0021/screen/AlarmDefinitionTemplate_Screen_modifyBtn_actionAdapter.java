/*
 * Passes each modify button action event to the template screen's handler, unchanged and without
 * filtering.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionTemplate_Screen_modifyBtn_actionAdapter implements ActionListener{
	
	private AlarmDefinitionTemplate_Screen adaptee;
	
	/**
	 * The screen must be non-null before the first click, since every action dereferences it.
	 */
	AlarmDefinitionTemplate_Screen_modifyBtn_actionAdapter(AlarmDefinitionTemplate_Screen adaptee){
		this.adaptee = adaptee;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		adaptee.modifyBtn_actionPerformed(e);
	}
}
