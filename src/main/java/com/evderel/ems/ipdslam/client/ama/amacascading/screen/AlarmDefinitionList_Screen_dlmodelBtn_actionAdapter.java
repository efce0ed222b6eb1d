/*
 * Passes each action event to dlmodelBtn_actionPerformed on the AlarmDefinitionList_Screen
 * supplied to the constructor, doing no filtering or work of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionList_Screen_dlmodelBtn_actionAdapter implements ActionListener {
	  private AlarmDefinitionList_Screen adaptee;
	  AlarmDefinitionList_Screen_dlmodelBtn_actionAdapter(AlarmDefinitionList_Screen adaptee) {
	    this.adaptee = adaptee;
	  }
	  public void actionPerformed(ActionEvent e) {
	    adaptee.dlmodelBtn_actionPerformed(e);
	  }
}
