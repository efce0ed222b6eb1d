/*
 * Forwards each action event to ListAlarms.firstBtn_actionPerformed, setting a busy cursor first
 * and restoring the normal cursor once that handler returns.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener for ListAlarms.
 */
class ListAlarms_firstBtn_actionAdapter implements ActionListener
{
	ListAlarms adaptee;

	ListAlarms_firstBtn_actionAdapter(ListAlarms adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.setBusyCursor();
		adaptee.firstBtn_actionPerformed(e);
		adaptee.setNormalCursor();
	}
}
