/*
 * Forwards each action event from a combo box to FilterWizard_Screen.jComboBox1_actionPerformed,
 * so the screen's own handler does the work.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;

class FilterWizard_Screen_jComboBox1_actionAdapter implements java.awt.event.ActionListener 
{
	private FilterWizard_Screen adaptee;
	
	FilterWizard_Screen_jComboBox1_actionAdapter(FilterWizard_Screen adaptee) 
	{   this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) 
	{   adaptee.jComboBox1_actionPerformed(e);
	}
}
