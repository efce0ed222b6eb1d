/*
 * Relays each action event, unchanged, to pppoaRb_actionPerformed on the Pvc_Screen instance
 * captured when this listener was created.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Pvc_Screen_pppoaRb_actionAdapter implements ActionListener {
	private Pvc_Screen adaptee;
	
	Pvc_Screen_pppoaRb_actionAdapter(Pvc_Screen adaptee) {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
	    adaptee.pppoaRb_actionPerformed(e);
	  }
}
