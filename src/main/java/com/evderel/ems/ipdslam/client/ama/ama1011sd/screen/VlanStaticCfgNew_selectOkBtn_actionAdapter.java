/*
 * Relays each action event to selectOkBtn_actionPerformed on the VlanStaticMgmt passed to the
 * constructor, holding only that reference and adding no logic.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;

class VlanStaticCfgNew_selectOkBtn_actionAdapter implements java.awt.event.ActionListener
	{
		VlanStaticMgmt adaptee;
		VlanStaticCfgNew_selectOkBtn_actionAdapter(VlanStaticMgmt adaptee)
		{
			this.adaptee = adaptee;
			
		}
		public void actionPerformed(ActionEvent e)
		{
			adaptee.selectOkBtn_actionPerformed(e);
		}

	}
