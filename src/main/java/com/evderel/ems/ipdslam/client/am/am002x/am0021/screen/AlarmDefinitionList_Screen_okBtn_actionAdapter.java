/*
 * Relays each OK button action event to the list screen's handler, holding only the screen
 * reference.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionList_Screen_okBtn_actionAdapter implements ActionListener{
	private AlarmDefinitionList_Screen adaptee;
	
	/**
	 * The screen must be non-null before the first click, since every action dereferences it.
	 */
	AlarmDefinitionList_Screen_okBtn_actionAdapter(AlarmDefinitionList_Screen adaptee){
		this.adaptee = adaptee;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		adaptee.okBtn_actionPerformed(e);
	}
}
