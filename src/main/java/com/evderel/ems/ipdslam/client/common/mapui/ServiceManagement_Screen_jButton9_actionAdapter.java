/*
 * Forwards each action event, unchanged, to jButton9_actionPerformed on the
 * ServiceManagement_Screen passed in, so the handling stays in that screen class.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ServiceManagement_Screen_jButton9_actionAdapter implements ActionListener
{
	private ServiceManagement_Screen adaptee;

	ServiceManagement_Screen_jButton9_actionAdapter(ServiceManagement_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton9_actionPerformed(e);
	}
}
