/*
 * Sends each action event unchanged to LinePfmcMonitor.StartPollBtn2_actionPerformed, which does
 * all the handling.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Port_ADSLPerfChart_Screen_StartPollBtn2_actionAdapter implements ActionListener {
    /**
     * The field is package-private and not final, so any class in this package can read or replace
     * the target.
     */
    LinePfmcMonitor adaptee;

    Port_ADSLPerfChart_Screen_StartPollBtn2_actionAdapter( LinePfmcMonitor adaptee )
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed( ActionEvent e )
    {
        adaptee.StartPollBtn2_actionPerformed( e );
    }
}
