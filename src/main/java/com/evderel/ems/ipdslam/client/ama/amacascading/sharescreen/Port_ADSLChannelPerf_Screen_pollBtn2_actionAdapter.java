/*
 * Sends each action event, such as a button click, unchanged to
 * ChannelPfmcMonitor.pollBtn2_actionPerformed, which does all the handling.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Port_ADSLChannelPerf_Screen_pollBtn2_actionAdapter implements ActionListener 
{
    ChannelPfmcMonitor adaptee;

    Port_ADSLChannelPerf_Screen_pollBtn2_actionAdapter( ChannelPfmcMonitor adaptee )
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed( ActionEvent e )
    {
        // The event is passed on exactly as received, with no filtering or checks.
        adaptee.pollBtn2_actionPerformed( e );
    }
}
