/*
 * Passes "Reset NE" button clicks to ResetNE_Screen.jButton1_actionPerformed, which opens the
 * reset dialog and blocks until it closes.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetNE_Screen_jButton1_actionAdapter implements ActionListener
{
	private ResetNE_Screen adaptee;
	ResetNE_Screen_jButton1_actionAdapter(ResetNE_Screen adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButton1_actionPerformed(e);
	}
}
