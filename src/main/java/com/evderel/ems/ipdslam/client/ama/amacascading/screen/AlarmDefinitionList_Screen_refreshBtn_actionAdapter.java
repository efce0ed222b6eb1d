/*
 * Passes each action event to refreshBtn_actionPerformed on the AlarmDefinitionList_Screen given
 * to the constructor; a null screen fails only once an event arrives.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionList_Screen_refreshBtn_actionAdapter implements ActionListener {
	  private AlarmDefinitionList_Screen adaptee;
	  AlarmDefinitionList_Screen_refreshBtn_actionAdapter(AlarmDefinitionList_Screen adaptee) {
	    this.adaptee = adaptee;
	  }
	  public void actionPerformed(ActionEvent e) {

	    adaptee.refreshBtn_actionPerformed(e);
	  }
}
