/*
 * Action listener that forwards Commit button clicks to
 * PPPoESetting_Screen.commitBtn_actionPerformed(), which runs the commit dialog with the screen's
 * parameters.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PPPoESetting_Screen_commitBtn_actionAdapter implements ActionListener {
	PPPoESetting_Screen adaptee;

	PPPoESetting_Screen_commitBtn_actionAdapter(PPPoESetting_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.commitBtn_actionPerformed(e);
	}
}
