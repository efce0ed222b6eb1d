/*
 * Passes key presses to refreshBtn_keyPressed on the PortChannelPfmc it holds, leaving key
 * releases and typed keys to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.KeyEvent;

class ADSLChannelPerf2_Screen_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter
{
    private PortChannelPfmc adaptee;

    ADSLChannelPerf2_Screen_refreshBtn_keyAdapter(PortChannelPfmc adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e)
    {
        adaptee.refreshBtn_keyPressed(e);
    }
}
