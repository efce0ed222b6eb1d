/*
 * Forwards each tree selection change to treeSelection_valueChanged on the held VlanStaticMgmt,
 * implementing TreeSelectionListener's single method directly with no filtering or logic.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import javax.swing.event.TreeSelectionEvent;

class VlanStaticCfgNew_treeSelectionAdapter implements javax.swing.event.TreeSelectionListener
{
	

	VlanStaticMgmt adaptee;
	
	VlanStaticCfgNew_treeSelectionAdapter(VlanStaticMgmt adaptee)
	{
		this.adaptee = adaptee;
	}
	
	
	public void valueChanged(TreeSelectionEvent e)
	{
		adaptee.treeSelection_valueChanged(e);
		
	}

}
