/*
 * Sends the forbidden button's action to the shared portSelectedBtn handler on VlanMgmt, the same
 * handler that the static and untagged buttons use.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanCfgNew_forbiddenBtn_actionAdapter implements ActionListener
{
	VlanMgmt adaptee;

	VlanCfgNew_forbiddenBtn_actionAdapter(VlanMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.portSelectedBtn_actionPerformed(e);
	}
}
