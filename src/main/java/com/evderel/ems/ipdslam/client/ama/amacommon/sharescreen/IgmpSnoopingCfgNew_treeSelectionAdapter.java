/*
 * Forwards every tree selection change to IGMPSnoopingMgmt.treeSelection_valueChanged, which
 * receives the event with its added and removed paths.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class IgmpSnoopingCfgNew_treeSelectionAdapter implements TreeSelectionListener
{
	IGMPSnoopingMgmt adaptee;

	IgmpSnoopingCfgNew_treeSelectionAdapter(IGMPSnoopingMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void valueChanged(TreeSelectionEvent e)
	{
		adaptee.treeSelection_valueChanged(e);
	}
}
