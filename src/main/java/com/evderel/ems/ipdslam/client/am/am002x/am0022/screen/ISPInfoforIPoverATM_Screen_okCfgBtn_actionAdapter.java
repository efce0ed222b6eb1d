/*
 * Delegates each ActionEvent to okCfgBtn_actionPerformed on the privately held
 * ISPInfoforIPoverATM_Screen, which the constructor sets once; the event is passed on as received.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ISPInfoforIPoverATM_Screen_okCfgBtn_actionAdapter implements
		ActionListener {
	private ISPInfoforIPoverATM_Screen adaptee;
    ISPInfoforIPoverATM_Screen_okCfgBtn_actionAdapter(ISPInfoforIPoverATM_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.okCfgBtn_actionPerformed(e);
    }
}
