/*
 * Passes mouse-click events to Pvc_Screen.jTable1_mouseClicked; presses, releases and moves fall
 * to MouseAdapter's empty defaults and do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Pvc_Screen_jTable1_mouseAdapter extends MouseAdapter {
	private Pvc_Screen adaptee;
	
	Pvc_Screen_jTable1_mouseAdapter(Pvc_Screen adaptee) {
		this.adaptee = adaptee;
	}
	
	  public void mouseClicked(MouseEvent e) {
	    adaptee.jTable1_mouseClicked(e);
	  }
}
