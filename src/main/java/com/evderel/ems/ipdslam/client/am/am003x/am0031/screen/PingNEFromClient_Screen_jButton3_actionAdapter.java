/*
 * Forwards the client screen's Ping button events to
 * PingNEFromClient_Screen.jButton3_actionPerformed, which starts a new ping thread for each click.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PingNEFromClient_Screen_jButton3_actionAdapter
    implements ActionListener
{
    private PingNEFromClient_Screen adaptee;

    PingNEFromClient_Screen_jButton3_actionAdapter(PingNEFromClient_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        adaptee.jButton3_actionPerformed(actionevent);
    }
}
