/*
 * Forwards every tree selection change, whether paths were added or removed, to
 * treeSelection_valueChanged on the ACLPVCMgmt given at construction, without filtering.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class ACLPVC_Screen_treeSelectionAdapter implements TreeSelectionListener{
    ACLPVCMgmt adaptee;


	ACLPVC_Screen_treeSelectionAdapter(ACLPVCMgmt adaptee) {
	  this.adaptee = adaptee;

	}

	@Override
	public void valueChanged(TreeSelectionEvent e) {

		adaptee.treeSelection_valueChanged(e);
	}


}
