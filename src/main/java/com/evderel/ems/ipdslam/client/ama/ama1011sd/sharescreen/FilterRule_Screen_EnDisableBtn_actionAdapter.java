/*
 * Forwards clicks on the enable/disable button to FilterRule_Screen.EnDisableBtn_actionPerformed,
 * holding the screen passed in at construction.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterRule_Screen_EnDisableBtn_actionAdapter implements ActionListener {
	private FilterRule_Screen adaptee;

	FilterRule_Screen_EnDisableBtn_actionAdapter(FilterRule_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.EnDisableBtn_actionPerformed(e);
	}
}
