/*
 * Routes each action event to jRadioButton1_actionPerformed on the RSTP_Screen kept since
 * construction, passing the event through without changing it.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RSTP_Screen_jRadioButton1_actionAdapter implements ActionListener {
	private RSTP_Screen adaptee;
	
	RSTP_Screen_jRadioButton1_actionAdapter(RSTP_Screen adaptee) {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
	    adaptee.jRadioButton1_actionPerformed(e);
	  }

}
