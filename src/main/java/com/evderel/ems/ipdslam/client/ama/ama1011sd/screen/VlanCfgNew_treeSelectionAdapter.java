/*
 * Hands every tree selection change to VlanMgmt's treeSelection_valueChanged; VlanGvrpMgmt has a
 * matching adapter of its own with the same method name.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class VlanCfgNew_treeSelectionAdapter implements TreeSelectionListener
{
	VlanMgmt adaptee;

	VlanCfgNew_treeSelectionAdapter(VlanMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void valueChanged(TreeSelectionEvent e)
	{
		adaptee.treeSelection_valueChanged(e);
	}
}
