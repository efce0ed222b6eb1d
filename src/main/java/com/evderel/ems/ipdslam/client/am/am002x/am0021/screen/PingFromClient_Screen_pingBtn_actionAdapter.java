/*
 * Forwards each Ping button action to the screen, which reads the count and host and starts a new
 * ping.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PingFromClient_Screen_pingBtn_actionAdapter implements ActionListener{
    private PingFromClient_Screen adaptee;
    PingFromClient_Screen_pingBtn_actionAdapter(PingFromClient_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.pingBtn_actionPerformed(e);
    }
}
