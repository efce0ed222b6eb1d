/*
 * Sends key presses to LinePfmcMonitor.refreshBtn_keyPressed. Key releases and typed keys reach
 * KeyAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Port_ADSLPerfChart_Screen_refreshBtn_keyAdapter extends KeyAdapter {
    private LinePfmcMonitor adaptee;

    Port_ADSLPerfChart_Screen_refreshBtn_keyAdapter( LinePfmcMonitor adaptee )
    {
        this.adaptee = adaptee;
    }

    public void keyPressed( KeyEvent e )
    {
        // Only key-pressed events are forwarded, and the event object is passed unchanged.
        adaptee.refreshBtn_keyPressed( e );
    }
}
