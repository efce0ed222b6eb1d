/*
 * Notifies VlanMgmt when the VLAN index text field loses focus; gaining focus is left to
 * FocusAdapter's empty default, so it is not reported.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class VlanMgmt_vlanIndexCfgTF_focusAdapter extends FocusAdapter
{
	private VlanMgmt adaptee;

	VlanMgmt_vlanIndexCfgTF_focusAdapter(VlanMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void focusLost(FocusEvent e)
	{
		adaptee.vlanIndexCfgTF_focusLost(e);
	}
}
