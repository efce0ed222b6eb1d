/*
 * Forwards each action event it receives, unchanged, to commitBtn_actionPerformed on the template
 * screen handed to the constructor, keeping only that screen reference as state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SHDSLProfileTemplate_Screen_commitBtn_actionAdapter implements ActionListener {
	private SHDSLProfileTemplate_Screen adaptee;

	SHDSLProfileTemplate_Screen_commitBtn_actionAdapter(SHDSLProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.commitBtn_actionPerformed(e);
	}
}
