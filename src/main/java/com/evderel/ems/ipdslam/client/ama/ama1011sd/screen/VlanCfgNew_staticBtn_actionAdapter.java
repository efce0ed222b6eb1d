/*
 * Routes the static button's action to the shared portSelectedBtn handler, the same one used by
 * the forbidden and untagged buttons.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanCfgNew_staticBtn_actionAdapter implements ActionListener
{
	VlanMgmt adaptee;

	VlanCfgNew_staticBtn_actionAdapter(VlanMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.portSelectedBtn_actionPerformed(e);
	}
}
