/*
 * Passes action events from the Commit button to commitBtn_actionPerformed on the
 * TimeServer_Screen that was given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimeServer_Screen_commitBtn_actionAdapter implements ActionListener
{
    private TimeServer_Screen adaptee;

    TimeServer_Screen_commitBtn_actionAdapter(TimeServer_Screen adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.commitBtn_actionPerformed(e);
    }
}
