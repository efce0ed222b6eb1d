/*
 * Directs the untagged button's action to the shared portSelectedBtn handler, so static, forbidden
 * and untagged button clicks all end in one method.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanCfgNew_untaggedBtn_actionAdapter implements ActionListener
{
	VlanMgmt adaptee;

	VlanCfgNew_untaggedBtn_actionAdapter(VlanMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.portSelectedBtn_actionPerformed(e);
	}
}
