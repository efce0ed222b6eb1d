/*
 * Sends each action event unchanged to LinePfmcMonitor.startPollBtn_actionPerformed. The
 * lowercase-s method is separate from StartPollBtn2_actionPerformed.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Port_ADSLPerfChart_Screen_startPollBtn_actionAdapter implements ActionListener {
    LinePfmcMonitor adaptee;

    Port_ADSLPerfChart_Screen_startPollBtn_actionAdapter( LinePfmcMonitor adaptee )
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed( ActionEvent e )
    {
        // There is no filtering, so every action event reaches the monitor.
        adaptee.startPollBtn_actionPerformed( e );
    }
}
