/*
 * Forwards each action event from the Refresh button, unchanged, to refreshBtn_actionPerformed on
 * the PPPoESetting_Screen given to the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PPPoESetting_Screen_refreshBtn_actionAdapter implements ActionListener {
    PPPoESetting_Screen adaptee;

    PPPoESetting_Screen_refreshBtn_actionAdapter(PPPoESetting_Screen adaptee) {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
	adaptee.refreshBtn_actionPerformed(e);
    }
}
