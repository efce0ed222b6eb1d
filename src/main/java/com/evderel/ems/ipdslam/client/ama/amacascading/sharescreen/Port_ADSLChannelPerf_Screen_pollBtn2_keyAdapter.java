/*
 * Sends key presses to ChannelPfmcMonitor.pollBtn2_keyPressed. KeyAdapter turns key releases and
 * typed keys into no-ops.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Port_ADSLChannelPerf_Screen_pollBtn2_keyAdapter extends KeyAdapter {
    private ChannelPfmcMonitor adaptee;

    /**
     * There is no null check, so a null adaptee only fails on the first key press.
     */
    Port_ADSLChannelPerf_Screen_pollBtn2_keyAdapter( ChannelPfmcMonitor adaptee )
    {
        this.adaptee = adaptee;
    }

    public void keyPressed( KeyEvent e )
    {
        adaptee.pollBtn2_keyPressed( e );
    }
}
