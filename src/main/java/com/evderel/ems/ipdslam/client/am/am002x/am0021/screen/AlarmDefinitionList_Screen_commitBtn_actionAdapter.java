/*
 * Sends each commit button action event to the list screen's handler, holding no state beyond the
 * screen reference.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionList_Screen_commitBtn_actionAdapter implements ActionListener{
	
	private AlarmDefinitionList_Screen adaptee;
	
	/**
	 * The stored screen receives every later event, so it must be non-null before the first click.
	 */
	AlarmDefinitionList_Screen_commitBtn_actionAdapter(AlarmDefinitionList_Screen adaptee){
		this.adaptee = adaptee;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		adaptee.commitBtn_actionPerformed(e);		
	}
}
