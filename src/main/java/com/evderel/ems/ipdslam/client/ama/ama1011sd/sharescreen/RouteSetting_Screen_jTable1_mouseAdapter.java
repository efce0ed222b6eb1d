/*
 * Forwards mouse clicks on the table to jTable1_mouseClicked on the RouteSetting_Screen given at
 * construction; all other mouse events are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RouteSetting_Screen_jTable1_mouseAdapter extends MouseAdapter {
	private RouteSetting_Screen adaptee;
	RouteSetting_Screen_jTable1_mouseAdapter(RouteSetting_Screen adaptee) 
	{
    this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) 
	{
		adaptee.jTable1_mouseClicked(e);
	}
}
