/*
 * Hands each ActionEvent unchanged to submitBtn_actionPerformed on the IGMPSnoopingProxy_Screen
 * fixed at construction; the private screen reference is never reassigned here.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IGMPSnoopingProxy_Screen_submitBtn_actionAdapter implements ActionListener {
	private IGMPSnoopingProxy_Screen adaptee;
    IGMPSnoopingProxy_Screen_submitBtn_actionAdapter(IGMPSnoopingProxy_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.submitBtn_actionPerformed(e);
    }
}
