/*
 * Forwards each Stop button action to the screen, which raises the stop flag for a running ping.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PingFromClient_Screen_stopBtn_actionAdapter implements ActionListener{
    private PingFromClient_Screen adaptee;
    PingFromClient_Screen_stopBtn_actionAdapter(PingFromClient_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.stopBtn_actionPerformed(e);
    }
}
