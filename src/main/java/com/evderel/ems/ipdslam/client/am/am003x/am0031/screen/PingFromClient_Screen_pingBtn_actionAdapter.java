/*
 * Forwards Ping clicks to pingBtn_actionPerformed, which reads the count and host, stops any
 * running ping and starts a new worker.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PingFromClient_Screen_pingBtn_actionAdapter
implements ActionListener
{
    private PingFromClient_Screen adaptee;

    PingFromClient_Screen_pingBtn_actionAdapter(PingFromClient_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.pingBtn_actionPerformed(e);
    }
}
