/*
 * Forwards each ActionEvent to refreshBtn_actionPerformed on the ISPInfoforIPoverATM_Screen set at
 * construction; the explicit this qualifier refers to the same private field.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ISPInfoforIPoverATM_Screen_refreshBtn_actionAdapter implements
		ActionListener {
	private ISPInfoforIPoverATM_Screen adaptee;
    ISPInfoforIPoverATM_Screen_refreshBtn_actionAdapter(ISPInfoforIPoverATM_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        this.adaptee.refreshBtn_actionPerformed(e);
    }
}
