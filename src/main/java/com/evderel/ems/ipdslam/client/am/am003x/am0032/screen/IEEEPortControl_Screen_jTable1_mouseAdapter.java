/*
 * Forwards each mouseClicked event to jTable1_mouseClicked on the IEEEPortControl_Screen given at
 * construction; extending MouseAdapter leaves every other mouse callback empty.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class IEEEPortControl_Screen_jTable1_mouseAdapter
        extends MouseAdapter
{
	private IEEEPortControl_Screen adaptee;

	IEEEPortControl_Screen_jTable1_mouseAdapter(IEEEPortControl_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e)
	{
		adaptee.jTable1_mouseClicked(e);
	}
}
