/*
 * Passes every mouse click, single or double, to VlanStaticTableModel_handleDoubleClick on the
 * held VlanStaticMgmt; no click-count filtering happens here, so that method receives all clicks.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.MouseEvent;

class VlanStaticCfgNew_VlanStaticTableModel_mouseAdapter extends java.awt.event.MouseAdapter
{
	VlanStaticMgmt adaptee;
	VlanStaticCfgNew_VlanStaticTableModel_mouseAdapter(
			VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
		
	}
	public void mouseClicked(MouseEvent e)
	{
		adaptee.VlanStaticTableModel_handleDoubleClick(e);
		
		
	}

}
