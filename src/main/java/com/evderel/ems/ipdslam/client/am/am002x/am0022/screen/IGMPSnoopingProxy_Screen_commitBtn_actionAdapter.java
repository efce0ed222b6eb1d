/*
 * Forwards each ActionEvent it receives, unchanged, to commitBtn_actionPerformed on the
 * IGMPSnoopingProxy_Screen given at construction, and keeps no other state.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IGMPSnoopingProxy_Screen_commitBtn_actionAdapter implements ActionListener {
	private IGMPSnoopingProxy_Screen adaptee;
    IGMPSnoopingProxy_Screen_commitBtn_actionAdapter(IGMPSnoopingProxy_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}
