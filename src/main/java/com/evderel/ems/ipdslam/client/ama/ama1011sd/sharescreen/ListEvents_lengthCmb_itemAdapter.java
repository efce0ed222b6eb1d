/*
 * Passes every item state change, selection and deselection alike, to
 * ListEvents.lengthCmb_itemStateChanged, bracketed by a busy cursor and then the normal one.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * ItemListener for ListEvents.
 */
class ListEvents_lengthCmb_itemAdapter implements ItemListener
{
	ListEvents adaptee;

	ListEvents_lengthCmb_itemAdapter(ListEvents adaptee)
	{
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e)
	{
		adaptee.setBusyCursor();
		adaptee.lengthCmb_itemStateChanged(e);
		adaptee.setNormalCursor();
	}
}
