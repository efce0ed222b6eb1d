/*
 * Forwards each action event to ListEvents.nextBtn_actionPerformed, setting a busy cursor first
 * and restoring the normal cursor once that handler returns.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener for ListEvents.
 */
class ListEvents_nextBtn_actionAdapter implements ActionListener
{
	ListEvents adaptee;

	ListEvents_nextBtn_actionAdapter(ListEvents adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.setBusyCursor();
		adaptee.nextBtn_actionPerformed(e);
		adaptee.setNormalCursor();
	}
}
