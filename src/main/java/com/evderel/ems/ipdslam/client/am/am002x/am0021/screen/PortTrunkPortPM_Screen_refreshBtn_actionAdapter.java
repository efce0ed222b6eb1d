/*
 * Relays each action event from the refresh button to
 * PortTrunkPortPM_Screen.refreshBtn_actionPerformed unchanged; this class keeps no state beyond
 * the screen reference.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortTrunkPortPM_Screen_refreshBtn_actionAdapter implements ActionListener{
	PortTrunkPortPM_Screen adaptee;

    PortTrunkPortPM_Screen_refreshBtn_actionAdapter(PortTrunkPortPM_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
