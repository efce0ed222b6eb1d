/*
 * Sends each action event from its source on to eoaRb_actionPerformed of the Pvc_Screen instance
 * captured when the listener is built.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Pvc_Screen_eoaRb_actionAdapter implements ActionListener {
	private Pvc_Screen adaptee;
	
	Pvc_Screen_eoaRb_actionAdapter(Pvc_Screen adaptee) {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
    adaptee.eoaRb_actionPerformed(e);
  }
}
