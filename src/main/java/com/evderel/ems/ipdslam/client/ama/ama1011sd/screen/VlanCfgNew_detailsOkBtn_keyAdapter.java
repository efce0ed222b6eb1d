/*
 * Forwards each key press on the details OK button to the VlanMgmt screen; key releases and typed
 * characters are ignored here.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanCfgNew_detailsOkBtn_keyAdapter extends KeyAdapter
{
	private VlanMgmt adaptee;

	VlanCfgNew_detailsOkBtn_keyAdapter(VlanMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e)
	{
		adaptee.detailsOkBtn_keyPressed(e);
	}
}
