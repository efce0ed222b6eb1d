/*
 * Routes each action event to cancelBtn_actionPerformed on the RouteSetting_Screen given to the
 * constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;

class RouteSetting_Screen_cancelBtn_actionAdapter implements java.awt.event.ActionListener {
	/**
	 * Fixed at construction; the adapter has no setter.
	 */
	private RouteSetting_Screen adaptee;

	RouteSetting_Screen_cancelBtn_actionAdapter(RouteSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cancelBtn_actionPerformed(e);
	}
}
