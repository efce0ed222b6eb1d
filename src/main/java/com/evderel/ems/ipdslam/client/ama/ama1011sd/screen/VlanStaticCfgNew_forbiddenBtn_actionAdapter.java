/*
 * Relays action events to portSelectedBtn_actionPerformed, a handler shared with the static and
 * untagged adapters, so telling the three apart rests on the event itself.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;

class VlanStaticCfgNew_forbiddenBtn_actionAdapter implements java.awt.event.ActionListener
{
	  VlanStaticMgmt adaptee;

	VlanStaticCfgNew_forbiddenBtn_actionAdapter(VlanStaticMgmt adaptee)
	{
		this.adaptee = adaptee;
		
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.portSelectedBtn_actionPerformed(e);
	}

}
