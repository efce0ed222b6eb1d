/*
 * Forwards each ActionEvent unchanged to submitBtn_actionPerformed on the RSTP_Screen given at
 * construction, with no logic or state of its own.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RSTP_Screen_submitBtn_actionAdapter implements ActionListener
{
	private RSTP_Screen adaptee;

	RSTP_Screen_submitBtn_actionAdapter(RSTP_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.submitBtn_actionPerformed(e);
	}
}
