/*
 * Passes action events from the Adjust Time button to adjustBtn_actionPerformed on the
 * TimeServer_Screen that was given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimeServer_Screen_adjustBtn_actionAdapter implements ActionListener
{
    private TimeServer_Screen adaptee;

    TimeServer_Screen_adjustBtn_actionAdapter(TimeServer_Screen adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.adjustBtn_actionPerformed(e);
    }
}
