/*
 * Forwards every action event from the Ping button to pingBtn_actionPerformed, which settles the
 * count and host and starts a new ping thread.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;

class PingFromServer_Screen_pingBtn_actionAdapter implements java.awt.event.ActionListener {
    private PingFromServer_Screen adaptee;

    PingFromServer_Screen_pingBtn_actionAdapter(PingFromServer_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.pingBtn_actionPerformed(e);
    }
}
