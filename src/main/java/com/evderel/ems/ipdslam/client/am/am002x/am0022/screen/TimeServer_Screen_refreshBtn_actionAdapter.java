/*
 * Passes action events from the Refresh button to refreshBtn_actionPerformed on the
 * TimeServer_Screen that was given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimeServer_Screen_refreshBtn_actionAdapter implements ActionListener
{
    private TimeServer_Screen adaptee;

    TimeServer_Screen_refreshBtn_actionAdapter(TimeServer_Screen adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
