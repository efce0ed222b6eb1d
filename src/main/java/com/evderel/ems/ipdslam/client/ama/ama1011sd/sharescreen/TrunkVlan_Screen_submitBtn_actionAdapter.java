/*
 * Connects the submit button's action events to TrunkVlan_Screen.submitBtn_actionPerformed,
 * handing over the same event object.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrunkVlan_Screen_submitBtn_actionAdapter
	implements ActionListener
    {
	private TrunkVlan_Screen adaptee;	  
	TrunkVlan_Screen_submitBtn_actionAdapter(TrunkVlan_Screen adaptee)
	    {
		this.adaptee = adaptee;
	    }
	/**
	 * Called by AWT on the event dispatch thread each time the submit button fires an action.
	 */
	public void actionPerformed(ActionEvent e)
	{
    		adaptee.submitBtn_actionPerformed(e);
	}
}
