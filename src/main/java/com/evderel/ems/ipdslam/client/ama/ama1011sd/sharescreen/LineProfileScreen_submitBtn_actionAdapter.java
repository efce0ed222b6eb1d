/*
 * Passes each action event, unchanged and unfiltered, straight to
 * LineProfileScreen.submitBtn_actionPerformed on the screen reference fixed when this adapter is
 * constructed.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener for LineProfileScreen.
 */
class LineProfileScreen_submitBtn_actionAdapter implements ActionListener
{
	private LineProfileScreen adaptee;
	LineProfileScreen_submitBtn_actionAdapter(LineProfileScreen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		
		adaptee.submitBtn_actionPerformed(e);
	}
}
