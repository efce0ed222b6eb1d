/*
 * Sends key presses to LinePfmcMonitor.refreshBtn2_keyPressed. Key releases and typed keys reach
 * KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Port_ADSLPerfChart_Screen_refreshBtn2_keyAdapter extends KeyAdapter {
    private LinePfmcMonitor adaptee;

    /**
     * A null adaptee is accepted here and only fails on the first key press.
     */
    Port_ADSLPerfChart_Screen_refreshBtn2_keyAdapter( LinePfmcMonitor adaptee )
    {
        this.adaptee = adaptee;
    }

    public void keyPressed( KeyEvent e )
    {
        adaptee.refreshBtn2_keyPressed( e );
    }
}
