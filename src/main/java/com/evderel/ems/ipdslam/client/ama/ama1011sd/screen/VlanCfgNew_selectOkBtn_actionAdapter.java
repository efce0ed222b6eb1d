/*
 * Passes the select OK button's action event straight to VlanMgmt's selectOkBtn_actionPerformed,
 * so all of that button's logic lives on the screen.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanCfgNew_selectOkBtn_actionAdapter implements ActionListener
{
	VlanMgmt adaptee;

	VlanCfgNew_selectOkBtn_actionAdapter(VlanMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.selectOkBtn_actionPerformed(e);
	}
}
