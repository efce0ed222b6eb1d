package com.evderel.ems.ipdslam.client.common.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/************************\
 * Event Adapter *
 * For from_to_Field *
 \************************/
class ListAlarms_from_to_Field_actionAdapter implements ActionListener {
	ListAlarms adaptee;

	ListAlarms_from_to_Field_actionAdapter(ListAlarms adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.setBusyCursor();
		adaptee.from_to_Field_actionPerformed(e);
		adaptee.setNormalCursor();
	}
}
