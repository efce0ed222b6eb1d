/*
 * Sends each action event unchanged to LinePfmcMonitor.refreshBtn2_actionPerformed, which does all
 * the handling.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Port_ADSLPerfChart_Screen_refreshBtn2_actionAdapter implements ActionListener {
    LinePfmcMonitor adaptee;

    Port_ADSLPerfChart_Screen_refreshBtn2_actionAdapter( LinePfmcMonitor adaptee )
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed( ActionEvent e )
    {
        // The event is passed on as received, with no filtering, so the monitor sees every action.
        adaptee.refreshBtn2_actionPerformed( e );
    }
}
