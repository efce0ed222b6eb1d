/*
 * Forwards typed characters in the VLAN index field to VlanMgmt's vlanIndexCfgTF_keyTyped; unlike
 * the key adapters above, key presses and releases are not forwarded.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanMgmt_vlanIndexCfgTF_keyAdapter extends KeyAdapter
{
	private VlanMgmt adaptee;

	VlanMgmt_vlanIndexCfgTF_keyAdapter(VlanMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyTyped(KeyEvent e)
	{
		adaptee.vlanIndexCfgTF_keyTyped(e);
	}
}
