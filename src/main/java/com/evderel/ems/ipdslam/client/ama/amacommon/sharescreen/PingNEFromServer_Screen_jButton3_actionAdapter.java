/*
 * Routes the Ping button's action event to the panel's jButton3_actionPerformed, which starts a
 * background ping.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PingNEFromServer_Screen_jButton3_actionAdapter implements ActionListener
{
    PingNEFromServerScreen adaptee;

    PingNEFromServer_Screen_jButton3_actionAdapter(PingNEFromServerScreen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton3_actionPerformed(e);
    }
}
