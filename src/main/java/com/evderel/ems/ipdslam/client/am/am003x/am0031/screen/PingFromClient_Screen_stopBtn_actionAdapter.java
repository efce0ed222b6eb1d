/*
 * Forwards Stop button clicks to stopBtn_actionPerformed, which raises the stop flag while a ping
 * worker thread is alive.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PingFromClient_Screen_stopBtn_actionAdapter
implements ActionListener
{
    private PingFromClient_Screen adaptee;

    PingFromClient_Screen_stopBtn_actionAdapter(PingFromClient_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.stopBtn_actionPerformed(e);
    }
}
