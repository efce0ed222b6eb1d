/*
 * Sends each action event unchanged to LinePfmcMonitor.refreshBtn_actionPerformed. This is a
 * different method from the refreshBtn2 handler that the related adapter targets.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Port_ADSLPerfChart_Screen_refreshBtn_actionAdapter implements ActionListener {
    LinePfmcMonitor adaptee;

    Port_ADSLPerfChart_Screen_refreshBtn_actionAdapter( LinePfmcMonitor adaptee )
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed( ActionEvent e )
    {
        // No filtering is done, so every action event reaches the monitor.
        adaptee.refreshBtn_actionPerformed( e );
    }
}
