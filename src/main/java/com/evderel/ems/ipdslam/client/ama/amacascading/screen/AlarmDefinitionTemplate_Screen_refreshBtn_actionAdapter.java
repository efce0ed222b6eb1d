/*
 * Passes every action event to refreshBtn_actionPerformed on the AlarmDefinitionTemplate_Screen
 * captured at construction; a null screen fails only once an event is delivered.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionTemplate_Screen_refreshBtn_actionAdapter implements ActionListener {
	  private AlarmDefinitionTemplate_Screen adaptee;
	  AlarmDefinitionTemplate_Screen_refreshBtn_actionAdapter(AlarmDefinitionTemplate_Screen adaptee) {
	    this.adaptee = adaptee;
	  }
	  public void actionPerformed(ActionEvent e) {
	    adaptee.refreshBtn_actionPerformed(e);
	  }
}
