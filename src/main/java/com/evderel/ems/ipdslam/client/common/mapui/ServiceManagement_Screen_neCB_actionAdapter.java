/*
 * Forwards each action event from the component it is added to, unchanged, to neCB_actionPerformed
 * on the ServiceManagement_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ServiceManagement_Screen_neCB_actionAdapter implements ActionListener
{
	private ServiceManagement_Screen adaptee;

	ServiceManagement_Screen_neCB_actionAdapter(ServiceManagement_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.neCB_actionPerformed(e);
	}
}
