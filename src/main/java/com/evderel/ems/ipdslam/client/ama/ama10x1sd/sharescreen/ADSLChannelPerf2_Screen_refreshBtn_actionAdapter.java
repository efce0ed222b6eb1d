/*
 * Routes each action event to refreshBtn_actionPerformed on a PortChannelPfmc. That target is
 * fixed by the constructor and is the only thing the listener holds.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;

class ADSLChannelPerf2_Screen_refreshBtn_actionAdapter implements java.awt.event.ActionListener
{
    private PortChannelPfmc adaptee;

    ADSLChannelPerf2_Screen_refreshBtn_actionAdapter(PortChannelPfmc adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
