/*
 * Forwards each action event from the start button to startBtn_actionPerformed on the SELTTest
 * instance given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SELTTest_Screen_startBtn_actionAdapter implements ActionListener 
{
	private SELTTest adaptee;

	SELTTest_Screen_startBtn_actionAdapter(SELTTest adaptee) 
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) 
	{
		adaptee.startBtn_actionPerformed(e);
	}
}
