/*
 * Relays each ActionEvent to deleteBtn_actionPerformed on the privately held
 * ISPInfoforIPoverATM_Screen; a null adaptee fails with a NullPointerException at the first event,
 * not at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ISPInfoforIPoverATM_Screen_deleteBtn_actionAdapter implements
		ActionListener {
	private ISPInfoforIPoverATM_Screen adaptee;
    ISPInfoforIPoverATM_Screen_deleteBtn_actionAdapter(ISPInfoforIPoverATM_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.deleteBtn_actionPerformed(e);
    }
}
