/*
 * Sends key presses to ChannelPfmcMonitor.pollBtn1_keyPressed. Key releases and typed keys reach
 * KeyAdapter's empty default methods, so nothing happens for them.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Port_ADSLChannelPerf_Screen_pollBtn1_keyAdapter extends KeyAdapter {
    private ChannelPfmcMonitor adaptee;

    /**
     * A null adaptee is accepted here and only fails on the first key press.
     */
    Port_ADSLChannelPerf_Screen_pollBtn1_keyAdapter( ChannelPfmcMonitor adaptee )
    {
        this.adaptee = adaptee;
    }

    public void keyPressed( KeyEvent e )
    {
        adaptee.pollBtn1_keyPressed( e );
    }
}
