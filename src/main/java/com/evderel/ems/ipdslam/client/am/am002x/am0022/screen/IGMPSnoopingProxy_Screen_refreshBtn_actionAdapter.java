/*
 * Relays every ActionEvent to refreshBtn_actionPerformed on its IGMPSnoopingProxy_Screen; a null
 * screen passed to the constructor only fails with a NullPointerException when an event arrives.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IGMPSnoopingProxy_Screen_refreshBtn_actionAdapter implements
		ActionListener {

	private IGMPSnoopingProxy_Screen adaptee;
    IGMPSnoopingProxy_Screen_refreshBtn_actionAdapter(IGMPSnoopingProxy_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
