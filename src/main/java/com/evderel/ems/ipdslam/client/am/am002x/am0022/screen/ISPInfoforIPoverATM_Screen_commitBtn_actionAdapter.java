/*
 * Passes each ActionEvent straight to commitBtn_actionPerformed on the ISPInfoforIPoverATM_Screen
 * fixed at construction, handing over the event object as received.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ISPInfoforIPoverATM_Screen_commitBtn_actionAdapter implements ActionListener {
	private ISPInfoforIPoverATM_Screen adaptee;
    ISPInfoforIPoverATM_Screen_commitBtn_actionAdapter(ISPInfoforIPoverATM_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}
