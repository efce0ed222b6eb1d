/*
 * Forwards each action event to ListAlarms.backBtn_actionPerformed, setting a busy cursor first
 * and restoring the normal cursor once that handler returns.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener for ListAlarms.
 */
class ListAlarms_backBtn_actionAdapter implements ActionListener
{
	ListAlarms adaptee;
	ListAlarms_backBtn_actionAdapter(ListAlarms adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.setBusyCursor();
		adaptee.backBtn_actionPerformed(e);
		adaptee.setNormalCursor();
	}
}
