/*
 * Forwards each action event from the component it is registered on to okBtn_actionPerformed on
 * the SysTrapMgmt screen held in adaptee.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SysTrapCfgNew_okBtn_actionAdapter implements ActionListener {
	SysTrapMgmt adaptee;
	SysTrapCfgNew_okBtn_actionAdapter(SysTrapMgmt adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.okBtn_actionPerformed(e);
	}
}
