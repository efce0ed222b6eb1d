/*
 * Sends key presses to LinePfmcMonitor.startPollBtn_keyPressed. Key releases and typed keys reach
 * KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Port_ADSLPerfChart_Screen_startPollBtn_keyAdapter extends KeyAdapter {
    private LinePfmcMonitor adaptee;

    Port_ADSLPerfChart_Screen_startPollBtn_keyAdapter( LinePfmcMonitor adaptee )
    {
        this.adaptee = adaptee;
    }

    public void keyPressed( KeyEvent e )
    {
        // Only key-pressed events are forwarded, and the event object is passed unchanged.
        adaptee.startPollBtn_keyPressed( e );
    }
}
