/*
 * Forwards each action event from this field to ListAlarms.from_to_Field_actionPerformed, setting
 * a busy cursor before the call and the normal cursor after it returns.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener for ListAlarms.
 */
class ListAlarms_from_to_Field_actionAdapter implements ActionListener
{
	ListAlarms adaptee;
	ListAlarms_from_to_Field_actionAdapter(ListAlarms adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.setBusyCursor();
		adaptee.from_to_Field_actionPerformed(e);
		adaptee.setNormalCursor();
	}
}
