/*
 * Forwards only focus-lost events to LineProfileScreen.aturUpTimeTF_focusLost, using the screen
 * given at construction; focus-gained keeps FocusAdapter's empty handling and does nothing.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * FocusListener for LineProfileScreen.
 */
class LineProfileScreen_aturUpTimeTF_focusAdapter extends FocusAdapter
{
	private LineProfileScreen adaptee;
	LineProfileScreen_aturUpTimeTF_focusAdapter(LineProfileScreen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void focusLost(FocusEvent e)
	{
		
		adaptee.aturUpTimeTF_focusLost(e);
	}
}
