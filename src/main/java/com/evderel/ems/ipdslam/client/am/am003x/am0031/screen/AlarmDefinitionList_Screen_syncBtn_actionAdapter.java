/*
 * Delegates each ActionEvent to AlarmDefinitionList_Screen.syncBtn_actionPerformed and keeps only
 * the screen reference supplied at construction.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class AlarmDefinitionList_Screen_syncBtn_actionAdapter implements java.awt.event.ActionListener {
	private AlarmDefinitionList_Screen adaptee;

	AlarmDefinitionList_Screen_syncBtn_actionAdapter(AlarmDefinitionList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.syncBtn_actionPerformed(e);
	}
}
