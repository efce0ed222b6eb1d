/*
 * Forwards each mouse click to ListEvents.eventTable_mouseClicked with a busy cursor around it;
 * press, release and motion keep MouseAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * MouseListener for ListEvents.
 */
class ListEvents_eventTable_mouseAdapter extends MouseAdapter
{
	ListEvents adaptee;

	ListEvents_eventTable_mouseAdapter(ListEvents adaptee)
	{
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e)
	{
		adaptee.setBusyCursor();
		adaptee.eventTable_mouseClicked(e);
		adaptee.setNormalCursor();
	}
}
