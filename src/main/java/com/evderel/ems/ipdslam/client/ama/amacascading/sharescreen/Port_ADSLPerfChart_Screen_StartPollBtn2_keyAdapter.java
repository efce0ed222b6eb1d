/*
 * Sends key presses to LinePfmcMonitor.StartPollBtn2_keyPressed. Key releases and typed keys reach
 * KeyAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Port_ADSLPerfChart_Screen_StartPollBtn2_keyAdapter extends KeyAdapter {
    private LinePfmcMonitor adaptee;

    Port_ADSLPerfChart_Screen_StartPollBtn2_keyAdapter( LinePfmcMonitor adaptee )
    {
        this.adaptee = adaptee;
    }

    /**
     * Only keyPressed is overridden, so key-pressed events are the only ones that reach the
     * monitor.
     */
    public void keyPressed( KeyEvent e )
    {
        adaptee.StartPollBtn2_keyPressed( e );
    }
}
