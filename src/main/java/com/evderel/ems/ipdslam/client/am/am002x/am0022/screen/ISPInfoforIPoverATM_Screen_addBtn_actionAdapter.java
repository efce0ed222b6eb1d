/*
 * Delegates each ActionEvent to addBtn_actionPerformed on the ISPInfoforIPoverATM_Screen supplied
 * to the constructor, passing the event through without inspecting it.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ISPInfoforIPoverATM_Screen_addBtn_actionAdapter implements ActionListener {
	private ISPInfoforIPoverATM_Screen adaptee;
    ISPInfoforIPoverATM_Screen_addBtn_actionAdapter(ISPInfoforIPoverATM_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.addBtn_actionPerformed(e);
    }
}
