/*
 * Hands every action event to dlmodelBtn_actionPerformed on the AlarmDefinitionTemplate_Screen
 * captured in the constructor, with no filtering or state kept in this listener.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionTemplate_Screen_dlmodelBtn_actionAdapter implements ActionListener {
	  private AlarmDefinitionTemplate_Screen adaptee;
	  AlarmDefinitionTemplate_Screen_dlmodelBtn_actionAdapter(AlarmDefinitionTemplate_Screen adaptee) {
	    this.adaptee = adaptee;
	  }
	  public void actionPerformed(ActionEvent e) {
	    adaptee.dlmodelBtn_actionPerformed(e);
	  }
}
