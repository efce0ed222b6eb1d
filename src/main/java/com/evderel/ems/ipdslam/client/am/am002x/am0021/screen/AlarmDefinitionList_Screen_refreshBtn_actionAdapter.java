/*
 * Hands each refresh button action event to the list screen's handler without changing it.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionList_Screen_refreshBtn_actionAdapter implements ActionListener{
	
	private AlarmDefinitionList_Screen adaptee;
	
	AlarmDefinitionList_Screen_refreshBtn_actionAdapter(AlarmDefinitionList_Screen adaptee){
		this.adaptee = adaptee;
	}

	/**
	 * Each click triggers one call, so fast repeated clicks give repeated calls.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
